package dalbetor.common;

//  Comprovante das redes de pagamentos
public final class DalbeTorComprovante {

//<editor-fold defaultstate="collapsed" desc="Redes">
    public static final String SS_SICREDI_ESTORNO_COMPRA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "        SICRED CARTOES\r\n\r\n"
            + "ESTORNO DE COMPRA <TIPO_TRANSACAO>\r\n"
            + "DATA : <DATA>    HORA: <HORA>\r\n"
            + "LOJA : <LOJA><TERMINAL>\r\n"
            + "ESTAB: <ESTABELECIMENTO_NOME>\r\n"
            + "AUTOR    : <AUTORIZACAO_CODIGO>\r\n"
            + "ESTORNO  : <NSU_CODIGO_REDE>\r\n\r\n"
            + "     DADOS DA TRANSACAO ESTORNADA.\r\n"
            + "CARTAO: <CARTAO_NUMERO_VALIDADE>\r\n"
            + "<PORTADOR_CARTAO>\r\n"
            + "DATA  : <DATA_ORIGINAL>   HORA: <HORA_ORIGINAL>\r\n"
            + "VALOR :    <VALOR_VENDA>  PARCELAS: <NUMERO_PARCELAS>\r\n"
            + "<TERMINAL>\r\n"
            + "AUTOR    : <AUTORIZACAO_CODIGO>\r\n"
            + "CV: <CODIGO_VENDA>\r\n\r\n"
            + "     A TRANSACAO INDICADA NESTE\r\n"
            + "      COMPROVANTE ESTA ESTORNADA.\r\n\r\n"
            + "<CUPOM_FISCAL><NSU_CODIGO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Lines end in "\r\n" like the other network receipts. <ESTABELECIMENTO_ENDERECO> and
     * <ESTABELECIMENTO_CIDADE_ESTADO> share one line with no separator, so any spacing between
     * them has to come from the values.
     */
    public static final String SS_SCCARD_CARTAO_CREDITO_A_VISTA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n\r\n"
            + "<REDE_NOME>\r\n\r\n"
            + "<DATA_HORA_ATUAL>         NSU: <NSU_CODIGO_REDE>\r\n"
            + "<PRODUTO>  <CARTAO_NUMERO>\r\n"
            + "A VISTA                 <VALOR_VENDA>\r\n"
            + "                 SALDO: <SALDO_DISPONIVEL>\r\n\r\n"
            + "      TRANSAÇÃO AUTORIZADA MEDIANTE\r\n"
            + "          USO DE SENHA PESSOAL\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Differs from the cash version only in the instalment line, which also carries the "SALDO"
     * line after its own "\r\n". Keep the two layouts in step when editing either one.
     */
    public static final String SS_SCCARD_CARTAO_PARCELADO_ESTABELECIMENTO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n\r\n"
            + "<REDE_NOME>\r\n\r\n"
            + "<DATA_HORA_ATUAL>         NSU: <NSU_CODIGO_REDE>\r\n"
            + "<PRODUTO>  <CARTAO_NUMERO>\r\n"
            + "PARC. EM <NUMERO_PARCELAS> VEZES       <VALOR_VENDA_PARCELADA>\r\n                 SALDO: <SALDO_DISPONIVEL>\r\n\r\n"
            + "      TRANSAÇÃO AUTORIZADA MEDIANTE\r\n"
            + "          USO DE SENHA PESSOAL\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The Serasa templates end with an extra blank line after the closing banner, unlike the card
     * receipts.
     */
    public static final String SS_SERASA_MENSAGEM =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_CONFIRMEI =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Nome: <NOME_TITULAR>\r\n\r\n"
            + "Nome da Mãe: <NOME_MAE>\r\n\r\n"
            + "Data de Nascimento ou Fundação: \r\n"
            + "<DATA>\r\n\r\n"
            + "CPF/CNPJ: <CPF_CNPJ>\r\n\r\n"
            + "Situação: <SITUACAO>\r\n"
            + "Data Situação: <DATA_SITUACAO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    /**
     * The "Contrato / Praça" header has no "\r\n" before <CONTRATO>, so the header and the values
     * print on the same line. Adding a break changes the printed layout.
     */
    public static final String SS_SERASA_PENDENCIAS =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Pendência  - <PARCELA>\r\n\r\n"
            + "Data da Ocorrência\r\n"
            + "<DATA>              <OPCAO> avalista\r\n\r\n"
            + "Modalidade\r\n"
            + "<MODALIDADE>\r\n\r\n"
            + "Valor                   Moeda\r\n"
            + "<VALOR_CONTA><CODIGO_MOEDA>\r\n\r\n"
            + "Contrato                Praça"
            + "<CONTRATO><PRACA_NOME>\r\n\r\n"
            + "Origem\r\n"
            + "<MENSAGEM_INSTITUCIONAL>\r\n\r\n"
            + "Numero de Ocorrências\r\n"
            + "<NUMERO_PARCELAS>\r\n\r\n"
            + "Data da Primeira: <DATA_PRIMEIRA>\r\n"
            + "Data da Ultima  : <DATA_ULTIMA>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_CHEQUE_SEM_FUNDO_VAREJO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Quant. de Cheques    Ultima Ocorrencia\r\n"
            + "<QUANTIDADE><DATA>\r\n\r\n"
            + "Nome do Banco  Compensação  Agencia\r\n"
            + "<BANCO_NOME><CHEQUE_COMPENSACAO><CHEQUE_AGENCIA>\r\n\r\n"
            + "Origem\r\n"
            + "<MENSAGEM_INSTITUCIONAL>\r\n\r\n"
            + "Praça         Numero da loja ou filial\r\n"
            + "<PRACA_NOME><CODIGO_ORIGINAL>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_CHEQUE_SEM_FUNDO_CCF_BACEN =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Quant. de Cheques\r\n"
            + "<QUANTIDADE>\r\n\r\n"
            + "Ocorrênias\r\n"
            + "Data da Primeira: <DATA_PRIMEIRA>\r\n"
            + "Data da Ultima  : <DATA_ULTIMA>\r\n\r\n"
            + "Nome do Banco  Compensação  Agencia\r\n"
            + "<BANCO_NOME><CHEQUE_COMPENSACAO><CHEQUE_AGENCIA>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    /**
     * The "Motivo / Fonte / Data de Cadastro" header runs straight into <MOTIVO> with no line
     * break, as in the next template.
     */
    public static final String SS_SERASA_RECHEQUE_DETALHE =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Dados do cheque\r\n"
            + "Compensação  Agencia   Conta\r\n"
            + "<CHEQUE_COMPENSACAO><CHEQUE_AGENCIA><CHEQUE_CONTA>\r\n\r\n"
            + "Cheque inicial: <CHEQUE_NUMERO>\r\n"
            + "Cheque final  : <CHEQUE_NUMERO_FINAL>\r\n\r\n"
            + "Motivo        Fonte   Data de Cadastro"
            + "<MOTIVO><FONTE><DATA>\r\n"
            + "<OPCAO> original\r\n"
            + "<CPF_CNPJ>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_RECHEQUE_OUTRAS_OCORRENCIAS =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Dados do cheque\r\n"
            + "Compensação  Agencia   Conta\r\n"
            + "<CHEQUE_COMPENSACAO><CHEQUE_AGENCIA><CHEQUE_CONTA>\r\n\r\n"
            + "Cheque inicial: <CHEQUE_NUMERO>\r\n"
            + "Cheque final  : <CHEQUE_NUMERO_FINAL>\r\n\r\n"
            + "Motivo        Fonte   Data de Cadastro"
            + "<MOTIVO><FONTE><DATA>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_TELECONFIRMA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "O documeto do assinante <OPCAO> confere\r\n"
            + "com o documento consultado.\r\n\r\n"
            + "Dados do Assinante\r\n"
            + "Nome\r\n"
            + "<NOME_TITULAR>\r\n\r\n"
            + "Tipo de Pessoa         Classe\r\n"
            + "<TIPO_PESSOA><TIPO_ENDERECO>\r\n"
            + "Data da Instalação\r\n"
            + "<DATA>\r\n"
            + "Logradouro\r\n"
            + "<LOGRADOURO>\r\n"
            + "Bairro\r\n"
            + "<BAIRRO>\r\n"
            + "Cidade\r\n"
            + "<CIDADE>\r\n"
            + "CEP\r\n"
            + "<CEP>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    /**
     * This template has no banner and ends in a line break, so per-entry fragments can be appended
     * after it without merging lines.
     */
    public static final String SS_SERASA_REGISTRO_CONSULTAS =
            "\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n";

    /**
     * This fragment has no banner of its own and ends in a blank line, so consecutive copies stay
     * separated.
     */
    public static final String SS_SERASA_REGISTRO_CONSULTAS_1 =
            "<OPCAO>\r\n\r\n"
            + "Cheque à vista\r\n"
            + "Primeiro  : <DATA_PRIMEIRA>\r\n"
            + "Ultimo    : <DATA_ULTIMA>\r\n\r\n"
            + "Total emitidos nos ultimos 15 dias\r\n"
            + "<TOTAL_EMITIDO_15_DIAS>\r\n\r\n"
            + "Cheque à prazo\r\n"
            + "Emitidos nos ultimos\r\n"
            + "30 dias     : <TOTAL_EMITIDO_30_DIAS>\r\n"
            + "31 a 60 dias: <TOTAL_EMITIDO_60_DIAS>\r\n"
            + "61 a 90 dias: <TOTAL_EMITIDO_90_DIAS>\r\n"
            + "Total       : <TOTAL_EMITIDO>\r\n\r\n";

    public static final String SS_SERASA_REGISTRO_CONSULTAS_REFERENCIA =
            "*** REFERENCIA COMERCIAL ***\r\n\r\n"
            + "Nome Empresa               Data Consulta\r\n";

    /**
     * This is a single-line fragment ending in "\r\n", so each appended copy occupies exactly one
     * line below the reference header.
     */
    public static final String SS_SERASA_REGISTRO_CONSULTAS_REFERENCIA_1 =
            "<NOME_TITULAR><DATA>\r\n";

    public static final String SS_SERASA_TELEFONES_ANTERIORES =
            "\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Lista de Telefones\r\n";

    /**
     * This is a single-line fragment ending in "\r\n", so consecutive copies form a list under
     * "Lista de Telefones".
     */
    public static final String SS_SERASA_TELEFONES_ANTERIORES_1 =
            "<OPCAO> - <TELEFONE>\r\n";

    public static final String SS_SERASA_RECHEQUE_ONLINE =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n\r\n"
            + "Data de Abertura/Encerramento da conta\r\n"
            + "<DATA>\r\n\r\n"
            + "Tipo de Pessoa     Documento\r\n"
            + "<TIPO_PESSOA><CPF_CNPJ>\r\n\r\n"
            + "Nome / Razão Social\r\n"
            + "<NOME_TITULAR>\r\n\r\n"
            + "Tipo documento      Numero\r\n"
            + "<TEXTO_BANCO1><TEXTO_BANCO2>\r\n\r\n"
            + "Orgão emissor  UF   Data emissão\r\n"
            + "<TEXTO_BANCO3><TEXTO_BANCO4><DATA_ORIGINAL>\r\n\r\n"
            + "(*) Campo não informado pelo banco\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_RECHEQUE_ONLINE_NADA_CONSTA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Codigo do banco\r\n"
            + "<BANCO_CODIGO>\r\n\r\n"
            + "<TEXTO_BANCO1>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_ENDERECO_CEP =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n\r\n"
            + "Endereço\r\n"
            + "<LOGRADOURO>\r\n\r\n"
            + "Bairro\r\n"
            + "<BAIRRO>\r\n"
            + "Estado  Cidade\r\n"
            + "<OPCAO><CIDADE>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_ENDERECO_AGENCIA_BANCARIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Nome\r\n"
            + "<NOME_TITULAR>\r\n\r\n"
            + "Endereço\r\n"
            + "<LOGRADOURO>\r\n\r\n"
            + "Estado  Cidade\r\n"
            + "<OPCAO><CIDADE>\r\n"
            + "Ultima Atualização\r\n"
            + "<DATA>\r\n"
            + "Telefone         FAX(<TELEFONE_DDD>)<TELEFONE>(<FAX_DDD>)<FAX>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_MENSAGEM_DOCUMENTO_ROUBADO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Numero da Mensagem<OPCAO>\r\n\r\n"
            + "Total de Mensagens\r\n"
            + "<TOTAL_EMITIDO>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n\r\n"
            + "Telefone\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    /**
     * This is a single-line fragment ending in "\r\n". Note that the DDD parentheses are literal
     * text, not part of the placeholder.
     */
    public static final String SS_SERASA_MENSAGEM_DOCUMENTO_ROUBADO_1 =
            "<OPCAO>(<TELEFONE_DDD>) <TELEFONE>\r\n";

    /**
     * The same five header lines are repeated at the top of every Edenred template below, so a
     * change here is not picked up by them and must be mirrored by hand. The "\t" separators align
     * columns only as far as the output device expands tabs.
     */
    public static final String SS_EDENRED_CABECALHO_PADRAO =
            "<VIA>\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "ESTAB:<ESTABELECIMENTO_CODIGO>\tTERM:<NUMERO_TERMINAL>\r\n"
            + "\r\n";

    /**
     * This template has no V$Pague banner and uses "\r\n" throughout. It starts with <VIA>, so one
     * template serves every copy of the receipt.
     */
    public static final String SS_EDENRED_COMPRA_ONLINE =
            "<VIA>\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "ESTAB:<ESTABELECIMENTO_CODIGO>\tTERM:<NUMERO_TERMINAL>\r\n\r\n"
            + "--- COMPROVANTE COMPRA ON-LINE –\r\n"
            + "SERV:<SERVICO>\r\n"
            + "<DATA_HORA_ATUAL>\tAUTE:<NSU_CODIGO>\r\n"
            + "AUTO:<NSU_COD_ORIGINAL>\tCV:<NSU_CODIGO_REDE>\r\n"
            + "CRIPTO:<AID_CRIPTOGRAMA>\r\n"
            + "CARTAO:<CARTAO_NUMERO>\r\n"
            + "<NOME_TITULAR>\r\n"
            + "<NOME_ENTIDADE>\r\n"
            + "COD. MOTORISTA:<CODIGO_MOTORISTA>\r\n\r\n"
            + "MOTOR.:<MOTORISTA>\r\n\r\n"
            + "KM:<QUILOMETRAGEM>\tHR:<HORIMETRO>\r\n"
            + "<MERCADORIA>\r\n"
            + "<TIPO_MERCADORIA>\r\n"
            + "QTD:<QUANTIDADE>\r\n"
            + "VLR:<VALOR_CONTA>\r\n"
            + "DESC:<DESCONTO>\r\n\r\n"
            + "VLR.TOTAL\t:<VALOR_FINAL>\r\n\r\n\r\n"
            + "<MENSAGEM_ADICIONAL_1>\r\n\r\n"
            + "SALDO CARTAO:<SALDO_DISPONIVEL>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n\r\n"
            + "----- TRANSACAO AUTORIZADA -----\r\n"
            + "---- VIA SENHA CONFIDENCIAL ----\r\n";

    /**
     * After the shared header, this template switches from "\r\n" to bare "\n". Anything that
     * splits lines on "\r\n" alone would see the body as a single line. <MENSAGEM_ADICIONAL_1>
     * occurs twice and must be filled at both places.
     */
    public static final String SS_EDENRED_COMPRA_OFFLINE =
            "<VIA>\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "ESTAB:<ESTABELECIMENTO_CODIGO>\tTERM:<NUMERO_TERMINAL>\r\n\r\n"
            + "--- COMPROVANTE COMPRA OFFLINE –\n"
            + "SERV:<SERVICO>\n"
            + "<DATA_HORA_ORIGINAL>\tAUTE:<NSU_CODIGO>\n"
            + "CRIPTO:<CARTAO_NUMERO_EMBOSSADO>\n"
            + "CARTAO:<CARTAO_NUMERO>\n"
            + "<NOME_TITULAR>\n"
            + "<ESTABELECIMENTO_NOME>\n\n\n\n\n\n"
            + "COD. MOTORISTA:<CODIGO_MOTORISTA>\n\n"
            + "MOTOR.: <MOTORISTA>\n\n"
            + "KM: <QUILOMETRAGEM>\tHR:<HORIMETRO>\n\n\n"
            + "\n\n\n<MENSAGEM_ADICIONAL_1>\n"
            + "<CODIGO_TIPO_MERCADORIA> - <NOME_TIPO_MERCADORIA>\n"
            + "<CODIGO_MERCADORIA> - <NOME_MERCADORIA>\n"
            + "QTD:<QUANTIDADE>\n\n\n\n"
            + "\n\n<MENSAGEM_ADICIONAL_1>\n"
            + "VLR.TOTAL : <VALOR_CONTA>\n"
            + "----- TRANSACAO AUTORIZADA -----\n"
            + "---- VIA SENHA CONFIDENCIAL ----\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The body uses bare "\n". <NSU_COD_ORIGINAL> fills both the AUTO and the AUTE ORIGINAL
     * fields. The text ends on <SALDO_DISPONIVEL> with no trailing line break and no banner, so
     * anything appended continues on that same line.
     */
    public static final String SS_EDENRED_ESTORNO_ONLINE =
            "<VIA>\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "ESTAB:<ESTABELECIMENTO_CODIGO>\tTERM:<NUMERO_TERMINAL>\r\n\r\n"
            + "-- COMPROVANTE ESTORNO ON-LINE –-\n"
            + "SERV:<SERVICO>\n"
            + "<DATA_HORA_ORIGINAL>\tAUTE:<NSU_CODIGO>\n"
            + "AUTO:<NSU_COD_ORIGINAL>\tCV:<NSU_CODIGO_REDE>\n"
            + "AUTE ORIGINAL: <NSU_COD_ORIGINAL>\n"
            + "CRIPTO:<CARTAO_NUMERO_EMBOSSADO>\n"
            + "CARTAO:<CARTAO_NUMERO>\n"
            + "<NOME_TITULAR>\n"
            + "<NOME_ENTIDADE>\n"
            + "VALOR ESTORNO: <VALOR_CANCELADO>\n"
            + "<SALDO_DISPONIVEL>";

    /**
     * Like the offline purchase, this template mixes a "\r\n" header with a "\n" body and closes
     * with the 41-character banner. <ESTABELECIMENTO_NOME> and <ESTABELECIMENTO_CODIGO> each
     * appear twice, once in the header and once in the body.
     */
    public static final String SS_EDENRED_ESTORNO_OFFLINE =
            "<VIA>\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "ESTAB:<ESTABELECIMENTO_CODIGO>\tTERM:<NUMERO_TERMINAL>\r\n\r\n"
            + "<MENSAGEM_INICIO>\n"
            + "SERV: <SERVICO>\n"
            + "<DATA_HORA_ORIGINAL>\n"
            + "AUTE:<NSU_CODIGO>\n"
            + "AUTE ORIGINAL: <NSU_COD_ORIGINAL>\n"
            + "CRIPTO:<CARTAO_NUMERO_EMBOSSADO>\n"
            + "CARTAO:<CARTAO_NUMERO>\n"
            + "<NOME_TITULAR>\n"
            + "<ESTABELECIMENTO_NOME>\n"
            + "<ESTABELECIMENTO_CODIGO>\n"
            + "VALOR ESTORNO: <VALOR_CANCELADO>\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
//</editor-fold>

}
