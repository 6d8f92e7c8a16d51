/*
 * Builds a final application object that hands fixed identifiers, a caller's name and title, and
 * the current version string "4.2.12" to its superclass. It then passes a release-notes history to
 * the inherited io_version object, one AboutAdd call per version, in ascending version order. A
 * static initializer sets the JVM-wide user.timezone property once, when the class is initialized,
 * so it runs before either constructor. The one-argument constructor only supplies a default title
 * and delegates to the two-argument constructor, which does all the work. Every new instance
 * repeats the whole history on its own io_version.
 */
package dalbetor.common;

import lib.VBIApplication;

/*!
 ------------------------------------------------------------------------------
 *## <b>Nome da Aplicação: V$Pague</b>
 *
 ------------------------------------------------------------------------------
 *
 *## <b>Objetivo:</b>
 *
 *## V$Pague - Controle de Versões
 *#
 ------------------------------------------------------------------------------
 */
public final class DalbeTorVersao extends VBIApplication
{
  // TIMEZONE DEFAULT
  static
  {
    // Runs once per class initialization and replaces any user.timezone value already set,
    // including one given with -D on the command line. java.util.TimeZone reads this property only
    // when it first works out its default zone. If some earlier code already asked for the default
    // zone, this line does not change TimeZone.getDefault(). America/Recife is a standard IANA
    // zone identifier.
    System.setProperty("user.timezone", "America/Recife");
  }
  
  /*!
  ----------------------------------------------------------------------------
  *## <b>Nome Método: DalbeTorVersao</b>
  *
  *## <b>Objetivo:</b>
  *#
  *## Construtor do método.
  *#
  *## @param as_name
  *
  ----------------------------------------------------------------------------
  */
  public DalbeTorVersao(String as_name)
  {
    // Delegates with this(...), so both constructors end in the same super call and the same
    // history. The only difference is this fixed Portuguese title, which reads as "electronic
    // funds transfer" with its abbreviation.
    this(as_name, "(TEF) Transferência Eletrônica de Fundos");
  }

  /*!
  ----------------------------------------------------------------------------
  *## <b>Nome Método: DalbeTorVersao</b>
  *
  *## <b>Objetivo:</b>
  *#
  *## Construtor do método.
  *#
  *## @param as_name
  *## @param as_title
  *
  ----------------------------------------------------------------------------
  */
  public DalbeTorVersao(String as_name, String as_title)
  {
    // Java requires super(...) to be the first statement, so the history below is added only after
    // the superclass constructor has returned. Any superclass code that runs during construction
    // sees none of these entries. The calls below also need io_version to be non-null by then, or
    // the first AboutAdd throws a NullPointerException. The last argument is the current version
    // and matches the key of the final entry.
    super("VSPague", "V$Pague", as_name, as_title, "4.2.12");

    // Each call passes a version key and one note string. Java concatenation inserts nothing
    // between the pieces, so every line break comes only from an explicit "\n". Because every
    // operand is a literal, the whole expression is a constant, and the call receives one finished
    // string. This older style repeats the key in a heading line inside the text, so a change to
    // the key also needs a change to that heading.
    io_version.AboutAdd("3.1.0", "Informações sobre a versão 3.1.0:\n" +
      "- Certificação PCI/PA-DSS.\n" +
      "- Oracle 11g.\n" +
      "- Implementado a rede Elavon.\n" +
      "- Implementado a rede Credishop.\n" +
      "- Implementado a rede Sysdata.\n" +
      "- Implementado o Correspondente Bancário Santander.\n" +
      "- Implementada funcionalidade para trabalhar com multiconexões.");

    // The "$" in these literals is plain text, because Java strings have no interpolation. The
    // bullets say the server can open paused until a RESUME command, and that PIN-pad
    // communication is aborted only when card-number capture is not running. They also mention
    // ignoring blank exception messages and allowing the server to open when its version is at or
    // below the database version.
    io_version.AboutAdd("3.1.52", "Informações sobre a versão 3.1.52:\n" +
      "- Implementado para abrir o V$PagueServer em modo pausado, sem processar qualquer transação enquanto não for executado o comando RESUME.\n" +
      "- Abortando a comunicação com o PIN-Pad somente se não estiver fazendo a coleta do número do cartão.\n" +
      "- Ignorando as mensagens de exceção que contém apenas espaços vazios e/ou enter.\n" +
      "- Validando o conteúdo de qualquer lista do V$PagueClient para montar a tag automacao_coleta_opcao.\n" +
      "- Ajuste para fazer corretamente o download do executável contido na pasta /../VBI/V$Pague/Server.\n" +
      "- Permitindo abrir o V$PagueServer quando sua versão for inferir ou igual a versão da base de dados (ajuste para o banco multi-versão).");

    // This entry lists newly supported and re-certified networks, each with the network version
    // written in parentheses or as a code. It also lists two new communication protocols, ISO20022
    // and HTTPS with a certificate.
    io_version.AboutAdd("3.4.0", "Informações sobre a versão 3.4.0:\n" +
      "- Homologada nova versão da rede Userede (L0503VB).\n" +
      "- Homologada nova versão da rede Getnet (7.03).\n" +
      "- Implementado a rede Stone (1.04).\n" +
      "- Implementado a rede Nutricard (1.0).\n" +
      "- Implementado a rede Algorix (0101).\n" +
      "- Implementado os protocolos de comunicação: ISO20022 e https com certificado.");

    // The bullets carry the same text as the 3.1.52 entry, word for word. They are separate
    // literals, so an edit to one entry does not reach the other.
    io_version.AboutAdd("3.4.53", "Informações sobre a versão 3.4.53:\n" +
      "- Implementado para abrir o V$PagueServer em modo pausado, sem processar qualquer transação enquanto não for executado o comando RESUME.\n" +
      "- Abortando a comunicação com o PIN-Pad somente se não estiver fazendo a coleta do número do cartão.\n" +
      "- Ignorando as mensagens de exceção que contém apenas espaços vazios e/ou enter.\n" +
      "- Validando o conteúdo de qualquer lista do V$PagueClient para montar a tag automacao_coleta_opcao.\n" +
      "- Ajuste para fazer corretamente o download do executável contido na pasta /../VBI/V$Pague/Server.\n" +
      "- Permitindo abrir o V$PagueServer quando sua versão for inferir ou igual a versão da base de dados (ajuste para o banco multi-versão).");

    // The notes record that the windowed user interface was removed. In its place the text
    // describes connecting to the server from the command line, alongside several added or
    // re-certified networks.
    io_version.AboutAdd("3.5.0", "Informações sobre a versão 3.5.0:\n" +
      "- Implementado a rede Bin (Firstdata).\n" +
      "- Homologada nova versão da rede Banescard (chip).\n" +
      "- Homologada nova versão da rede Cielo (Contactless) (4101).\n" +
      "- Homologada nova versão da rede Simcred.\n" +
      "- Retirada a interface de usuário com janelas e incluída funcionalidade para conectar no V$PagueServer via linha de comando.\n" +
      "- Implementado a rede Comunix.");

    io_version.AboutAdd("3.5.4", "Informações sobre a versão 3.5.4:\n" +
      "- .");

    // The escaped quotes \" put literal quote marks around the command names getlog and
    // clientupdate. The other bullets mention multi-version network support and partial
    // reconciliation.
    io_version.AboutAdd("4.0.0", "Informações sobre a versão 4.0.0:\n" +
      "- Implementada funcionalidade para trabalhar com multiversões das redes.\n" + 
      "- Implementada conciliação parcial.\n" + 
      "- Iniciado a certificação PA-DSS 3.1.\n" + 
      "- Incluídos novos comandos no V$PagueServer, tais como \"getlog\", \"clientupdate\" por terminal.");

    // This text is written without accents, unlike the heading style above. It is passed on
    // exactly as spelled.
    io_version.AboutAdd("4.1.0", "Informações sobre a versão 4.1.0:\n" +
      "- Versao contendo a implementacao das adquirentes Banrisul 0318 e Rede 0603.");

    // One-line note for a pilot release, still in the heading-plus-bullet format.
    io_version.AboutAdd("4.1.1", "Informações sobre a versão 4.1.1:\n" +
      "- Ajustes para versao piloto.");

    // Bullets prefix each item with the component or network it concerns. The items cover a
    // data-encryption adjustment, statistics data in a message field, clearing only confidential
    // data, and removing column sorting from a pending-transaction screen.
    io_version.AboutAdd("4.1.2", "Informações sobre a versão 4.1.2:\n" +
      "- Vero: Ajuste no processo de criptografia dos dados.\n" +
      "- Cielo: Ajuste no BIT047, dados de estatistica da transacao.\n" +
      "- Convcard: Limpando somente os dados confidenciais no envio da transacao\n" + 
      "- V$PagueConsole: Retirando a ordenacao das colunas da tela de transacao pendente.");

    // This entry ends each bullet with a semicolon and the last bullet with a period, a pattern
    // many later entries follow. It is the last entry that uses the heading style.
    io_version.AboutAdd("4.1.3", "Informações sobre a versão 4.1.3:\n" +
      "- Prioridade: Ajuste para obter corretamente a prioridade configurada;\n" +
      "- V$PagueClient: Implementado tela para coleta dos campo necessários para transações Contactless;\n" +
      "- Vero: Ajuste para informar o saldo do cliente no comprovante;\n" +
      "- V$PagueServer: Ajuste para encontrar a transação quando a mesma foi SONDADA;\n" +
      "- V$PagueServer: Atualizando a liste de AIDs e Administradoras;\n" +
      "- V$PagueClient: Permitindo transações com cartão Hipercard com AID da MASTERCARD.");

    // From here on, the text starts with a date line instead of a version heading. The leading ""
    // adds no characters; it only lets every following piece start with "+". The key is now the
    // only place the version number appears.
    io_version.AboutAdd("4.1.4", ""
      + "19/07/2018:\n"
      + "- Incluidos novos BINs para a Telenet.\n"
      + "- V$PagueServer: Corrgindo a criptografia da senha para a adquirente Softnex;\n"
      + "- V$PagueServer: Corrigindo a montagem do floor limit para a adquirente Firstdata;\n"
      + "- V$PagueServer: Incluindo funcionalidades ao comando status;\n"
      + "- V$PagueClient: Corrigindo a coleta do campo valor quando venda com Contactless.");

    // The last bullet has no trailing "\n". Each entry is a separate string, so nothing is joined
    // after it.
    io_version.AboutAdd("4.1.5", ""
      + "09/08/2018:\n"
      + "- V$PagueClient: Corrigindo para nao efetuar carga de tabelas sem necessidade;\n"
      + "- V$PagueClient: Correcao ao obter a configuracao dos produtos disponiveis;\n"
      + "- V$PagueClient: Zerando o sequencial de coleta quando envio do servico EXECUTAR, conforme API.\n"
      + "- V$PagueConsole: Correção no campo CNPJ de Cadastro > Rede");

    // This key and the next one pass the identical one-line text. The keys are distinct, so both
    // versions get an entry.
    io_version.AboutAdd("4.1.6", "Versão beta.");

    io_version.AboutAdd("4.1.7", "Versão beta.");

    // A single key can hold several dated blocks joined into one string. The blocks build up notes
    // about server terminal commands, client tags, PIN-pad messages and the communication between
    // the commercial application and the client.
    io_version.AboutAdd("4.1.8", ""
      + "26/10/2018:\n"
      + "- V$PagueServer: Inclusão das funções de tipo de relatório e pendência no terminal;\n"
      + "- V$PagueClient: Inclusão das Tags da Pay&Go (Gerenciador padrao);\n"
      + "- V$PagueServer: Inclusão da nova verso Telenet 3300;\n"
      + "- V$PagueClient: Corrigido o código de mensagem PP_FinshChip;\n"
      + "- V$PagueClient: Correção na leitura do cartao quando não informar o indice da adquirente;\n"
      + "- V$PagueClient: Correção na configuração de porta de comunicação com o PIN-Pad;\n"
      + "- V$PagueServer: Inclusão da nova versão da adquirente Globalpay 0103;\n"
      + "- Melhorias e correções no código em geral."
      + "23/01/2019:\n"
      + "- V$PagueServer: Inclusão das funções de tipo de relatório e pendência no terminal;\n"
      + "- V$PagueClient: Inclusão das Tags da Pay&Go (Gerenciador padrao);\n"
      + "- V$PagueServer: Inclusão da nova verso Telenet 3300;\n"
      + "- V$PagueClient: Corrigido o código de mensagem PP_FinshChip;\n"
      + "- V$PagueClient: Correção na leitura do cartao quando não informar o indice da adquirente;\n"
      + "- V$PagueClient: Correção na configuração de porta de comunicação com o PIN-Pad;\n"
      + "- V$PagueServer: Inclusão da nova versão da adquirente Globalpay 0103;\n"
      + "- Melhorias e correções no código em geral.\n"
      + "27/02/2019:\n"
      + "- Voltando a utilizar o TRAY ICON do V$PagueServer;\n"
      + "- Incluindo o comando DEBUG no V$PagueServer;\n"
      + "- Ajustado para atualizar o V$PagueClient através do V$PagueServer."
      + "14/03/2019:\n"
      + "- Ajustes na Globalpay versão 1.03."
      + "02/04/2019:\n"
      + "- Permitindo a alteração de fonte na impressão do comprovante quando trabalhando em modo StandAlone;\n"
      + "- Retirando a duplicidade de exceções nas mensagens apresentadas ao usuário;\n"
      + "- Reformulada a comunicação entre Aplicação Comercial e V$PagueClient para tornar a troca de informações mais consistentes e condizentes com a realidade ocorrida;\n"
      + "- Ajustes em todas as estruturas para não ocorrer mais incompatibilidade em V$PagueClient e V$PagueServer;");

    // The four dated blocks cover the following: closing unused database accesses, fixing
    // concurrent database access during a sync or store start, auto-detecting the PIN-pad port,
    // and adding a debit BIN.
    io_version.AboutAdd("4.1.9", ""
      + "09/04/2019:\n"
      + "- Melhorando a comunicação entre V$PagueClient e V$PagueServer;\n"
      + "- Fechando os acessos à base de dados não mais utilizados para liberar memória e cursores;\n"
      + "- Inclusão do cabeçalho e rodapé nos comprovantes da Safra;\n"
      + "- Corrigida a concorrência no acesso à base de dados quando estiver realizando um sincronismo ou o start de uma loja.\n"
      + "10/04/2019:\n"
      + "- Automatizando a identificação do PIN-Pad para não precisar fechar a aplicação caso a porta seja alterada;\n"
      + "- Melhorando a comunicação e integração com a Aplicação Comercial;\n"
      + "- Corrigido para permitir desbloquear um usuário na tela Cadastro -> Usuário;\n"
      + "- Retiradas algumas colunas desnecessárias na tela Transação -> Histórico;\n"
      + "11/04/2019:\n"
      + "- Apresentando na tela de expiração apenas os estabelecimentos habilitados.\n"
      + "12/04/2019:\n"
      + "- Ajuste para conseguir coletar corretamente a senha do cartão em PIN-Pads Ingenico;\n"
      + "- Ajuste para gerar corretamente os comprovantes da Banesecard;\n"
      + "- Inserido o BIN 636659 Débito para a Banesecard.");

    // The notes name the PIN-pad calls PP_FinishChip and PP_GetTimestamp, and EMV tag 8A, as the
    // text gives them. They also mention a processing-mode choice in the client simulator.
    io_version.AboutAdd("4.1.10", ""
      + "28/04/2019:\n"
      + "- Corrigido para enviar 05 no PP_FinishChip quando a transação for negada e não tiver conteúdo na tag 8A.\n"
      + "30/04/2019:\n"
      + "- Corrigido para validar se o PP_GetTimestamp e uma data valida;\n"
      + "- Corrigindo a desmontagem do BIT 70 do Safra;\n"
      + "03/05/2019:\n"
      + "- Criando a possibilidade de escolher o modo de processamento no V$PagueClientSimulator;\n"
      + "- Incluídos mais alguns arquivos de configuração (.conf) para o V$PagueClientSimulator.");

    // A single dated bullet about the client simulator.
    io_version.AboutAdd("4.1.11", ""
      + "09/05/2019:\n"
      + "- Melhorias e implementações no V$PagueClientSimulator.");

    // The notes mention simulator receipt changes, filtering the expired-establishment screen,
    // writing the communication trace in File mode, and removing users correctly.
    io_version.AboutAdd("4.1.12", ""
      + "09/05/2019:\n"
      + "- V$PagueClientSimulator: melhorando o comprovante e ajustado o CNPJ para usar da VBI.\n"
      + "10/05/2019:\n"
      + "- Ajuste na tela de estabelecimentos expirados para apresentar apenas aqueles que tenham data de expiração preenchidos.\n"
      + "15/05/2019:\n"
      + "- - Implementado para gravar o trace de comunicação em modo File;\n"
      + "- Corrigida a tela de usuários para removê-lo corretamente.");

    // The notes say the card type is cleared when the flow steps back, and that a second receipt
    // copy is always stored for one acquirer.
    io_version.AboutAdd("4.1.13", ""
      + "17/05/2019:\n"
      + "- Limpando o tipo do cartão ao retroceder o fluxo."
      + "23/05/2019:\n"
      + "- Correção na formatação do Category Code da adquirente Globalpay0103\n"
      + "- Gravar sempre a segunda via do cupom para a adquirente Policard.");

    // The bullets say the show, collect and ask services force a PIN-pad connection, and that the
    // consult service returns only transactions that have a transactional flow.
    io_version.AboutAdd("4.1.14", ""
      + "29/05/2019:\n"
      + "- Forçando uma conexão com o PIN-Pad quando utilizar os serviços mostrar, coletar e perguntar;\n"
      + "- Retornando no serviço consultar apenas transações que contenham fluxo transacional;\n"
      + "- Corrigido a seleção do tipo do cartão quando venda contactless.");

    // The text names the client's HOST_HARDWARE_ADDRESS value and an issuer-table update.
    io_version.AboutAdd("4.1.15", ""
      + "05/06/2019:\n"
      + "- Atualizando a tabela de emissores para a adquirente Banrisul (Vero).\n"
      + "12/06/2019:\n"
      + "- Corrigido problemas com o HOST_HARDWARE_ADDRESS do V$PagueClient;\n"
      + "- Incluindo a adquirente Safrapay no V$PagueClient.");

    // The space before the closing quote is part of the text and is kept as written.
    io_version.AboutAdd("4.1.16", ""
      + "17/06/2019:\n"
      + "- Correção nas janelas do V$PagueClient para Linux. ");

    // The notes describe reconnecting to the database automatically after a lost connection. They
    // also name the aplicacao_tela tag of the INICIAR service.
    io_version.AboutAdd("4.1.17", ""
      + "18/06/2019:\n"
      + "- Reconectar automaticamente banco de dados quando houver perda ou quebra de conexão.\n"
      + "26/06/2019:\n"
      + "- Permitindo colocar o nome da Aplicação Comercial mesmo se ela não envio a tag aplicacao_tela no servico INICIAR.");

    // The notes cover avoiding a duplicate packet when card insertion is cancelled, and printing a
    // summary receipt only when the database is configured for it.
    io_version.AboutAdd("4.1.18", ""
      + "09/07/2019:\n"
      + "- Evitando duplicidade de pacote ao cancelar a inserção do cartão;\n"
      + "- Imprimindo o comprovante resumido da Safrapay e Stone somente se configurado na base de dados.");

    // The bullets mention tag 003-199 in the File interface for the original amount of a
    // transaction being cancelled. They also mention a two-second delay when closing the
    // processing window, so PIN-pad messages can be shown.
    io_version.AboutAdd("4.1.19", ""
      + "12/07/2019:\n"
      + "- Criando no File (GP) a tag 003-199 para o valor original da transação a ser cancelada;\n"
      + "- Ajuste na pesquisa das transações que podem ser canceladas para a Stone;\n"
      + "- Acrescentando 2 segundos ao fechar a janela de processamento da transação para apresentar as mensagens necessárias no PIN-Pad.");

    // The bullets repeat the 4.1.19 text under a different date line. They are independent
    // literals, so they must be edited separately.
    io_version.AboutAdd("4.1.20", ""
      + "18/07/2019:\n"
      + "- Criando no File (GP) a tag 003-199 para o valor original da transação a ser cancelada;\n"
      + "- Ajuste na pesquisa das transações que podem ser canceladas para a Stone;\n"
      + "- Acrescentando 2 segundos ao fechar a janela de processamento da transação para apresentar as mensagens necessárias no PIN-Pad.");

    // The text names the transacao_produto and transacao_rede tags. It also says the server
    // records its version as soon as it opens.
    io_version.AboutAdd("4.1.21", ""
      + "19/07/2019:\n"
      + "- Gravando a versão do V$PagueServer assim que for aberto;\n"
      + "- Ajustado para assumir a adquirente recebida em transacao_produto quando não recebeu transacao_rede.");

    // Some bullets wrap with "\n" in mid-sentence and go on in the next piece without a "- "
    // marker, so the continuation line is shown without a bullet. The notes are mostly about
    // memory use, sync performance and PIN-pad library choice.
    io_version.AboutAdd("4.1.22", ""
      + "05/08/2019:\n"
      + "- Retirada a coleta duplicada do valor quando é contactless que era feita no campo de coleta do cartão;\n"
      + "- Passando a dar a possibilidade de usar a nova biblioteca de comunicação com o PIN-Pad;\n"
      + "- Melhorando as mensagens na ativação do V$PagueClient;\n"
      + "- Deixando de criar um arquivo de configuração para o V$PagueClientSimulator;\n"
      + "- Ajustes gerais para funcionamento correto da Conciliação;\n"
      + "- Instanciando corretamente o xml gráfico do terminal conforme biblioteca de comunicação usada para o PIN-Pad;\n"
      + "- Passando para mensagem de depuração várias mensagens do V$PagueServer;\n"
      + "- Evitando concorrência no acesso a base de dados quando carregando adquirentes;\n"
      + "- Liberando memória do V$PagueServer ao passar a gerar os fluxos transacionais na ativação do V$PagueClient ao\n"
      + "invés de quando carregar as adquirentes (no sincronismo ou start de uma loja);\n"
      + "- Refeito o sincronismo para melhorar desempenho e utilizar sempre uma mesma conexão com a base de dados,\n"
      + "evitando concorrência com outros serviços;\n"
      + "- Incluídos traces de depuração no serviço do servidor de ativação de um V$PagueClient;\n"
      + "- Alterado para o V$PagueClientSimulator sempre utilizar a nova biblioteca de comunicação com o PIN-Pad;\n"
      + "- Tornando configurável a autenticação após o handshake SSL;\n"
      + "- Incluído dados resumidos de uma conexão com o servidor;\n"
      + "- Ajuste na Banesecard para gravar todos os BINs recebidos na inicialização;\n"
      + "- Corrigido na Gwcel 0005 para não baixar as tabelas das filiais sempre.");

    // A single dated line enabling one acquirer version.
    io_version.AboutAdd("4.1.23", ""
      + "07/08/2019:\n"
      + "- Habilitada a Getnetlac 0297.");

    // The notes cover loading the graphic XML on the store network screen, receipt assembly for
    // two acquirers, and adding card AIDs to the database.
    io_version.AboutAdd("4.1.24", ""
      + "15/08/2019:\n"
      + "- Ajustada a tela Cadastro -> Loja -> Rede para carregar corretamente o xml gráfico"
      + "quando alterada a estrutura de comunicação serial;\n"
      + "- Corrigindo a montagem do comprovante da Banrisul e Gwcel;\n"
      + "- Incluídos os AIDs para Mastercard Credit e Debit na base de dados.");

    // The escaped quotes mark the ini tag ib_pinpad_nova_biblioteca and the "version X.Y.Z" server
    // command. The text says that command shows the history of a version other than the running
    // one.
    io_version.AboutAdd("4.1.25", ""
      + "20/08/2019:\n"
      + "- Corrigida a montagem do BIT 57 da Firstdata 0302;\n"
      + "- Corrigida a montagem do BIT 126 da Globalpay 0103;\n"
      + "- Corrigida a inicialização da Banesecard para montar os parâmetros conforme semente da base de dados;\n"
      + "- Aumentando o tamanho da janela Cadastro -> Estabelecimento, aba PIN-Pad;\n"
      + "- Implementado no V$PagueClientSimulator.ini a tag \"ib_pinpad_nova_biblioteca\" informando se deseja usar a nova biblioteca de comunicação com o PIN-Pad.\n"
      + "26/08/2019:\n"
      + "- Definindo a fonte padrão do Java para os campos de lista do V$PagueClient.\n"
      + "28/08/2019:\n"
      + "- Corrigida a demora na autenticação do usuário lojista.\n"
      + "29/08/2019:\n"
      + "- Ordenando a lista de V$PagueClient's permitidos para atualização de versão;\n"
      + "- Implementado o comando \"version X.Y.Z\" que apresenta o histórico de uma versão diferente da versão corrente do V$PagueServer.");

    // This entry groups bullets under component lines that have no "- " prefix. The text describes
    // the server building its services at run time and a connection factory for database access.
    io_version.AboutAdd("4.1.26", ""
      + "06/09/2019:\n"
      + "- Senff: corrigida a criptografia da senha.\n"
      + "09/09/2019:\n"
      + "V$PagueServer:\n"
      + "- Reformulado todo o processamento dos serviços, instanciando tudo em tempo de execução;\n"
      + "- Criando a fábrica de conexões com a base de dados para uso nos serviços.\n"
      + "V$PagueClient:\n"
      + "- Garantindo que um serviço recebido fora do tempo (timeout) nunca seja processado.");

    // The notes say the main server class instance is no longer kept in each acquirer. They also
    // raise the limit to 100 physical connections, so that up to 100 services can run at the same
    // time.
    io_version.AboutAdd("4.1.27", ""
      + "10/09/2019:\n"
      + "- Retirando a instância da classe principal (DalbeTorServer) de cada uma das adquirentes instanciadas.\n"
      + "Para resolver isso, foi propagado o objeto de comunicação que já contém esta classe em memória;\n"
      + "- Aumentando para 100 conexões físicas afim de processar 100 serviços simultâneos caso necessário;\n"
      + "- Apresentando no V$PagueServer o motivo da não autenticação do usuário lojista.");

    // The notes say getlog no longer creates its own thread, because each executed service now
    // gets one. They also mention removing a duplicate cursor close on a database view.
    io_version.AboutAdd("4.1.28", ""
      + "13/09/2019:\n"
      + "- Retirando duplicidade no fechamento de cursores da view VALOR_LOJA_TRANSACAO_V957;\n"
      + "- Retirada a thread criada no serviço \"getlog\" porque agora já é criada uma thread para cada serviço executado;\n"
      + "- Melhoradas as mensagens do serviço \"getlog\".");

    // Two server bullets under a component line: one about a message-field parse being commented
    // out, and one about enabling a processing list for transaction-type services.
    io_version.AboutAdd("4.1.29", ""
      + "18/09/2019:\n"
      + "V$PagueServer:\n"
      + "- Comentada a desmontagem do BIT 003 da Gwcel 0005 que deixava as inicializações pendentes de forma equivocada;\n"
      + "- Habilitada a lista que processa os serviços de transação, reimpressão, cancelamento e extrato.");

    // The notes introduce the "status -u" command for uptime and last sync time, plus timed-button
    // click handling and the font size of touch-screen list fields.
    io_version.AboutAdd("4.1.30", ""
      + "24/09/2019:\n"
      + "- Criado parâmetro para habilitar trace com a base de dados no V$PagueConsole.\n"
      + "25/09/2019:\n"
      + "- Ajustados alguns nomes de bandeiras de cartão conforme seu AID.\n"
      + "01/10/2019:\n"
      + "- Ajuste no botão com temporizador para desabilitá-lo após o clique automático, não permitindo clicá-lo novamente;\n"
      + "- Incluindo o contador de clique automático dos botões para todos os modos de processamento;\n"
      + "- Criado o comando status -u para apresentar o tempo que o V$PagueServer está no ar e a data/hora do último sincronismo.\n"
      + "02/10/2019:\n"
      + "- Criando a configuração para o tamanho da fonte dos campos de lista do V$PagueClient nos monitores touch screen;\n"
      + "- Corrigindo algumas mensagens da Valecard conforme especificação;\n"
      + "- Mudando de \"File\" para \"Gerenciador Padrão (File)\" o menú no ícone do V$PagueClientSimulator.");

    // Continuation lines begin with "\n" followed by two spaces, which indents wrapped sentences
    // under their bullet. The notes also say the "status -c" command was removed for a time
    // because it could block the command line.
    io_version.AboutAdd("4.1.31", ""
      + "29/09/2019:\n"
      + "- Ajuste nas trigger's VALOR_LOJA_PARAMETRO_BI e BU para não pegar o xml o conteúdo da coluna Concessionaria;\n"
      + "- Corrigida a tag \"transacao_produto\" para que o nome da adquirente fique apenas com a primeira letra maiúscula;\n"
      + "- Corrigido para identificar a sequência final do pacote da aplicação comercial ao desmontá-lo, evitando erro de\n"
      + "  FIELD NEAR POSITION (só surtirá efeito para quem envia a sequência final);\n"
      + "- Corrigido para voltar a apresentar a linha no servidor que indica TO em uma transação;\n"
      + "- Corrigido na Senff para que monte o comprovante somente quando a transação for aprovada;\n"
      + "- Retirando temporariamente o comando \"status -c\" que testa as conexões com as adquirentes. Isto estava travando\n"
      + "  a linha de comando em casos onde a conexão demorava a retornar uma resposta;\n"
      + "- Ajuste no sincronismo para usar conexões com a base de dados recuperadas da fábrica de conexões;\n"
      + "- Ajuste no sincronismo para carregar lojas que estejam configurados com diferentes servidores;\n"
      + "- Corrigido o logon e inicialização automáticos para que não reenvie estas transações mais de uma vez\n"
      + "  (problema encontrado após a mudança de algumas máquinas para o horário de verão);\n"
      + "- Corrigido para não ocorrer novamente o erro \"Conjunto de Resultados Fechado: getStatement\";\n"
      + "- Corrigido para não ocorrer novamente o erro \"ORA-17273: Não foi possível fazer commit com o commit automático definido como ativado\".");

    // The text, written without accents, says daylight saving time is ignored to avoid table
    // reloads and wrong timestamps in logs.
    io_version.AboutAdd("4.1.32", ""
      + "30/10/2019:\n"
      + "- Ignorando o horario de verao para evitar problemas de carga de tabelas em toda transacao e data/hora errada nos logs.");

    // The notes mention receiving a single byte, listing the communication ports found, and
    // handling transactions left in the TO state.
    io_version.AboutAdd("4.1.33", ""
      + "27/11/2019:\n"
      + "- Correção recebimento de 1 byte VeSComm;\n"
      + "- Identificando as porta de comunicação que encontrou;\n"
      + "- Ajuste no processo que trata as transações que estão com estado TO;\n"
      + "- Stone: Ajuste do tipo do cartão conforme a tag BrandType e Ajuste na mensagem 1008;\n"
      + "- Safrapay: Correção para transações ELO DEBITO;\n"
      + "- Banesecard: Inserindo as configurações de AID´s conforme a base de dados.");

    // The notes say the transaction-flow generation moved out of server startup and is now done
    // when a terminal's configuration file is created. They also say the PIN-pad is no longer
    // contacted for reprint, pending-transaction and statement services.
    io_version.AboutAdd("4.1.34", ""
      + "09/12/2019:\n"
      + "- Correção no comprovante Banesecard para apresentar as informações corretas da transação corrente;\n"
      + "- Correção na criptografia da senha da adquirente Senff;\n"
      + "- Corrigido o problema de atualizar as tabelas do PIN-Pad quando o TimeZone estava com horario de verao ativo;\n"
      + "24/12/2019:\n"
      + "- Liberando memória (mais de 50%) do V$PagueServer apenas realocando a geração dos fluxos das transações. Antes era feito ao abrir o V$PagueServer e mantido\n"
      + "  em memória durante todo o seu ciclo de vida. Agora não é mais mantido em memória e é gerado dinamicamente ao criar um novo arquivo de configuração (.conf)\n"
      + "  quando um terminal estiver sendo ativado;\n"
      + "- Removendo algumas mensagens de exceção quando há desconexão com a base de dados.\n"
      + "26/12/2019:\n"
      + "- Garantindo que a palavra-chave \"transacao_cartao_numero\" seja sempre retornada neste campo;\n"
      + "- Deixando de se comunicacar com o PIN-Pad nos serviços que não o utilizam (reimpressão, transação pendente, extrato).");

    // The text explains that a received configuration file is now saved before any PIN-pad
    // interaction. Earlier, a PIN-pad error in the same try/catch caused the file to be renamed as
    // corrupt and ended the thread that waits for new files.
    io_version.AboutAdd("4.1.35", ""
      + "09/01/2019:\n"
      + "- Gerenciador Padrão: Retirada a confirmação em tela do NCN;\n"
      + "- Corrigido para primeiro gravar o arquivo de configuração recebido e somente depois fazer as demais validações.\n"
      + "  Estava ocorrendo um problema onde havia uma interação com o PIN-Pad no mesmo bloco (try/catch) onde o arquivo\n"
      + "  de configuração é salvo no disco. Por ocorrer erro na comunicação com o PIN-Pad, o arquivo era renomeado para\n"
      + "  corrompido e a thread exclusiva que aguarda novos arquivos de configuração era finalizada erroneamente;\n"
      + "- Passando a gravar o usuário que autenticou no V$PagueConsole;\n"
      + "- Otimizando a carga de mapas de bits ao ler o seu xml de configuração.");

    // The notes cover enabling and disabling acquirers faster in the console, and avoiding a
    // database session lock while processing transactions.
    io_version.AboutAdd("4.1.36", ""
      + "15/01/2019:\n"
      + "- Corrigido para melhorar a performance ao habilitar/desabilitar uma adquirente no V$PagueConsole (menú Cadastro -> Loja -> Rede);\n"
      + "- Evitando travamento de sessão com a base de dados no serviço de processamento de transações;\n"
      + "- Ajustado o nome da administradora gravada na inicialização para a Banesecard 8191.");

    // The notes cover per-acquirer priority values not being overwritten, and the document number
    // handling decimal places automatically.
    io_version.AboutAdd("4.1.37", ""
      + "30/01/2019:\n"
      + "- Ajuste na prioridade por adquirente para garantir que os valores não sejam sobrescritos e monte a ordem errada de prioridade;\n"
      + "- Ajuste para que o número do documento (doc) trate automaticamente casas decimais;\n"
      + "- Ajuste no BIT14 da Getnetlac versão 0295.");

    // The largest entry, with many dated blocks under one key. The 90% and 80% memory thresholds
    // and the two-second idle disconnect it mentions are note text only. Nothing in this class
    // enforces them.
    io_version.AboutAdd("4.2.0", ""
      + "21/02/2020:\n"
      + "- Primeira versao 4.2 contendo a adquirente Pagseguro.\n"
      + "08/04/2020:\n"
      + "- Implementação do modo driver com ativação automática;\n"
      + "- Voltando a tratar o retorno do serviço de identificação logo após recebê-lo.\n"
      + "09/04/2020:\n"
      + "- Incluídas validações na ativação automática de terminal;\n"
      + "- Ajuste para recuperar corretamente o conteúdo da tag computador_endereco no serviço de identificação do terminal;\n"
      + "- Tornando obrigatório o envio de estabelecimento, loja e terminal quando não for ativação automática;\n"
      + "- Deixando de validar se o endereço do terminal (Computador_Endereco) é um MAC ADDRESS permitindo que seja carregado qualquer conteúdo.\n"
      + "10/04/2020:\n"
      + "- Implementado no serviço de identificação a validação se é permitido inserir mais um terminal para o estabelecimento, conforme licença de uso da aplicação;\n"
      + "- Corrigido o xml de comunicação com o V$PagueServer retirando a reconexão automática e incluído queda automática de conexão após 2 segundos de ociosidade;\n"
      + "- Corrigido o problema na confirmação de transações da PagSeguro;\n"
      + "- Passando a inserir o stack completo de erro, caso exista, ao gravar log na base de dados;\n"
      + "- Retirando a inserção nos log's da base de dados da mensagem de LOGON ou INICIALIZAÇÃO NÃO PERMITIDO quando é loja redirecionada.\n"
      + "13/04/2020:\n"
      + "- VSPagueClientMainInstance: Corrigindo a inserção e remoção de V$PagueClient's;\n"
      + "- Gravando na base de dados as informações do dispositivo (PIN-Pad, POS) utilizado no terminal;\n"
      + "14/04/2020:\n"
      + "- Retornando do V$PagueServer a mensagem de terminal ativado ou recuperado;\n"
      + "- Corrigindo a gravação da versão do V$PagueClient no serviço de ativação;\n"
      + "- Corrigindo para validar o bloqueio de inserção de terminal antes de efetivá-lo como inserido (commit).\n"
      + "15/04/2020:\n"
      + "- Implementada a gravação das informações do GetInfo em arquivo para não precisar carregar do device em toda transação;\n"
      + "- Carregando automaticamente no V$PagueServer um terminal que teve alteração no seu dispositivo.\n"
      + "18/04/2020:\n"
      + "- Retirada a concorrência entre múltiplas instâncias nas mensagens do PIN-Pad;\n"
      + "- Utilizando a gravação de arquivo para PP_GetInfo e KeymapLoad apenas no modelo de múltiplas instâncias automáticas;\n"
      + "- Implementada uma nova feature para o redirecionamento onde a loja redirecionada não pertence ao mesmo estabelecimento;\n"
      + "- Corrigido o redirecionamento para carregar os dados da loja como prioridade quando não for redirecionamento do mesmo estabelecimento;\n"
      + "20/04/2020:\n"
      + "- Implementado o reínicio automática da aplicação (V$PagueClientMain) quando a memória chegar a 90% de uso.\n"
      + "23/04/2020:\n"
      + "- Retirada a inserção no banco de dados da transação de teste de comunicação da Adiq;\n"
      + "- Implementado para fechar a aplicação V$PagueClient quando atingir mais de 80% de memória usada.\n"
      + "  A aplicação V$PagueClientManager estará sendo executada e subirá automaticamente o V$PagueClient, avisando do status por e-mail.\n"
      + "04/05/2020:\n"
      + "- Corrigido para apresentar no PIN-Pad tanto a mensagem de transação arovada ou negada mais a mensagem para retirar o cartão;\n"
      + "- Retirada a inserção no banco de dados da transação de teste de comunicação da Rede 0700.");

    // The notes cover the communication test and required fields when collecting extra
    // information.
    io_version.AboutAdd("4.2.1", ""
      + "06/05/2020:\n"
      + "- Corrigido o teste de comunicação para enviá-lo e recebê-lo corretamente;\n"
      + "- Trantando corretamente os campos obrigatórios na coleta de informação adicional.");

    // The notes say contactless is allowed for any transaction type when it is enabled, and that
    // the PIN-pad key map is shown.
    io_version.AboutAdd("4.2.2", ""
      + "06/05/2020:\n"
      + "- Corrigida a mensagem de retirada do cartão;\n"
      + "- Corrigindo a montagem do comprovante da Brasilcard;\n"
      + "- Apresentando o mapa de chaves do PIN-Pad;\n"
      + "- Permitindo o uso do contactless para qualquer tipo de transação, desde que o mesmo esteja habilitado.");

    // A single bullet about a communication test not being inserted into the database.
    io_version.AboutAdd("4.2.3", ""
      + "15/07/2020:\n"
      + "- Corrigido para o teste de comunicação da Adiq não ser inserido na base de dados.");

    // The notes list a two-minute maximum for field collection with the commercial application, a
    // memory-management thread in driver mode, and three sync attempts on the server. As before,
    // these numbers are text only.
    io_version.AboutAdd("4.2.4", ""
      + "29/10/2020:\n"
      + "- Definido timeout máximo de 2 minutos para coleta de campo na interação com aplicação comercial;\n"
      + "- Criada a configuração para solicitar confirmação de desfazimento no File (Gerenciado Padrão);\n"
      + "- Criada uma thread para gerenciamento de memória quando usando Driver;\n"
      + "- Gravando a taxa aplicada para a transação quando usando Driver;\n"
      + "- Corrigindo para tratar corretamente o erro 401 (Unauthorized);\n"
      + "- Deixando de limpar a lista de serviços a serem recebidos para evitar erros;\n"
      + "- Voltando a configuração para o estado inicial antes de comunicar com o PIN-Pad para evitar carga de tabelas desnecessárias;\n"
      + "- Corrigindo o objeto compartilhado (VSPagueClientComm) para identificar pacotes perdidos e não parar o processamento;\n"
      + "- Corrigindo a inicialização para atualizar a tabela de AIDs somente quando necessário;\n"
      + "- Atualizado o valor da circular 3290 do Bradesco de R$10.000,00 para R$2.000,01;\n"
      + "- Corrigido na PagSeguro para não inserir mesmo AID com índices diferentes;\n"
      + "- Escondendo dados sensíveis da Stone no XML que é gravado na base de dados;\n"
      + "- Implementado no sincronismo do V$PagueServer para tentar 3 vezes.");

    // The notes say a terminal is added automatically when a store has none, and mention a new
    // per-store user column and a restart at 50% memory use.
    io_version.AboutAdd("4.2.5", ""
      + "05/11/2020:\n"
      + "- Serviço Identificar: Incluindo automaticamente um terminal caso a loja ainda não tenha nenhum;\n"
      + "- Incluindo a coluna VALOR_USUARIO.Loja para acesso de usuário por loja;\n"
      + "- Reiniciando automaticamente a aplicação após 50% de memória utilizada;\n"
      + "12/11/2020:\n"
      + "- Ajustes para Vero com GPOS700 usando DUKPT 3DES.\n"
      + "16/11/2020:\n"
      + "- Enviando a tag automacao_coleta_opcao quando a transação for aprovada (antes de enviar o comprovante);\n"
      + "- Incluindo log de instâncias ativas para identificar início de transação no modo DRIVER;\n"
      + "23/11/2020:\n"
      + "- Incluindo a segunda via do comprovante de cancelamento da Vero;\n"
      + "- Corrigindo a tela Transação -> Histórico para apresentar corretamente os comprovantes.");

    // This text has no final period or newline. It is passed on exactly as written.
    io_version.AboutAdd("4.2.6", ""
      + "15/12/2020:\n"
      + "- Corrigindo problemas ao realizar o cancelamento de transações");

    // The notes say the environment, production or test, is named in the subject of e-mails the
    // client sends.
    io_version.AboutAdd("4.2.7", ""
      + "14/01/2021:\n"
      + "- Identificando o ambiente (produção ou testes) no título dos e-mails enviados pelo V$PagueClient;\n"
      + "- Correção na PagSeguro para aprovação das bandeiras Amex.");
    
    // The notes mention a contactless-capable acquirer version and a message-field adjustment.
    io_version.AboutAdd("4.2.8", ""
      + "19/01/2021:\n"
      + "- Inclusão da Stone com versão 3.10 (NFC/Contactless);\n"
      + "- Ajuste no BIT 48 da PagSeguro;");
    
    // The notes include a fix so that activation does not duplicate acquirers that differ only by
    // version.
    io_version.AboutAdd("4.2.9", ""
      + "29/01/2021:\n"
      + "- Correção no BIT 48 da PagSeguro;\n"
      + "- Correção do DOC no comprovante da Stone;\n"
      + "- Correção na ativação (.conf) para não duplicar adquirentes com versões diferentes.");
    
    // Single quotes inside the literal need no escaping. The notes cover a transactions-by-period
    // report, an XML column in the history screen, automatic card-brand association and a CTRL+C
    // key event in the console.
    io_version.AboutAdd("4.2.10", ""
      + "05/02/2021:\n"
      + "- Implementado o envio no serviço IDENTIFICAR dos dados para acesso aos servidores que buscam a melhor taxa.\n"
      + "08/02/2021:\n"
      + "- Implementado o relatório de transações por período.\n"
      + "23/02/2021:\n"
      + "- Criada a coluna 'Transação Xml' no menú Transação->Histórico para visualizar os XML's das adquirentes que utilizam este protocolo;\n"
      + "- Implementado um método único e utilizado por todas as adquirentes para buscar o nome da bandeira correto ao inserir os dados da inicialização;\n"
      + "- Inserindo automaticamente uma associação caso o nome da bandeira recebido da adquirente ainda não tenha uma associação feita manualmente;\n"
      + "- V$PagueConsole: Criado um evento de tecla para CTRL+C organizando o conteúdo da linha selecionada.\n"
      + "25/02/2021:\n"
      + "- Inclusão do campo \"Nome\" para cadastro da razão social ou nome do CNPJ ou CPF sendo inserido para o estabelecimento.\n"
      + "26/02/2021:\n"
      + "- Corrigido para encontrar a configuração semente correta quando alterar a versão de uma adquirente no menú Cadastro -> Loja -> Rede;\n"
      + "- Recriados os mapas de bits da Firstdata e Bin 0400 para sair default o TPDU de produção;\n"
      + "- Ajustado o comprovante da Safrapay para apresentar a razão social/nome ao invés do código do estabelecimento.\n"
      + "27/02/2021:\n"
      + "- Incluído o nome/razão social do estabelecimento nos comprovantes da Stone 0310.");
      
    // The notes mention a seven-day limit on the search period in two console menus, and keeping
    // the store START thread alive.
    io_version.AboutAdd("4.2.11", ""
      + "02/03/2021:\n"
      + "- Correção para não reenviar inicialização com timeout quando não for PagSeguro;\n"
      + "10/03/2021:\n"
      + "- Corrigido para a thread que processar o START das lojas nunca morra;\n"
      + "- Bloqueando em 7 dias o período máximo de pesquisa para os menus Ferramenta -> Mensagem e Transação -> Histórico.");
    
    // This final key equals the version string passed to super. A new release therefore means
    // changing that argument and adding a new entry here, with the keys kept in numeric order.
    // That order is not string order: "4.1.10" comes after "4.1.9" here, but compares lower than
    // it as a String.
    io_version.AboutAdd("4.2.12", ""
      + "17/03/2021:\n"
      + "- Atualização de versão 4.2.12 para criar os mapas de bits de cancelamento para Voucher na Stone 0310.");
  }
}
