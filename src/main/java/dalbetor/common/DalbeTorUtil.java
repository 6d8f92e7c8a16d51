package dalbetor.common;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import lib.comm.structure.VeSCommService;
import lib.file.VBIFile;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;

import dalbetor.exception.DalbeTorException;
import dalbetor.structure.DalbeTorAuthenticate;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorOSConsult;
import dalbetor.structure.DalbeTorParametroInfo;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorTransactionConsult;
import dalbetor.structure.DalbeTorUpdate;
import dalbetor.structure.DalbeTorValorLojaBitsConfiguracao;
import dalbetor.structure.VSPagueFileLogGet;

/**
 * Constantes e utilitarios comuns do V$Pague (client, servidor e utilitarios de cada rede, que
 * estendem esta classe e podem refazer {@link #LojaRedeIdentificacaoConsistir(String)}).
 * <p>Valores: onde o codigo mostra o texto (tooltips, menus, nomes da automacao, comentarios) ele
 * foi usado; os demais foram escolhidos aqui, distintos entre si, e assim estao marcados.</p>
 */
public class DalbeTorUtil {

	//------------------------------------------------------------------------------------------
	// Tipos de transacao: frases como nos tooltips de VSPagueClientShortCut ("Cartão Vender",
	// "Pré-Autorização Solicitar"...); a automacao compara VeSString.AcentoTirar(valor).
	//------------------------------------------------------------------------------------------
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR                  = "Administração Cancelar";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CANCELAR           = "Administração Cartão Cancelar";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CONSULTAR          = "Administração Cartão Consultar";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_RESGATAR           = "Administração Cartão Resgatar";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_CLIENT_ATIVAR             = "Administração Client Ativar";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_CLIENT_DESATIVAR          = "Administração Client Desativar";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_CONSULTAR                 = "Administração Consultar";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO                   = "Administração Extrato";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL             = "Administração Extrato Geral";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_ATUALIZAR      = "Administração Manutenção Atualizar";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO         = "Administração Manutenção Cartão";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE           = "Administração Manutenção Rede";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE_CONSULTAR = "Administração Manutenção Rede Consultar";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE                  = "Administração Pendente";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE_BACKGROUND       = "Administração Pendente Background";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR                = "Administração Reimprimir";
	public static final String TRANSACAO_TIPO_ADMINISTRACAO_SENHA_ALTERAR             = "Administração Senha Alterar";
	public static final String TRANSACAO_TIPO_CARTAO_CONFIRMAR                        = "Cartão Confirmar";
	public static final String TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO               = "Cartão Consultar Endereço";
	public static final String TRANSACAO_TIPO_CARTAO_CONSULTAR_EXTRATO                = "Cartão Consultar Extrato";
	public static final String TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO             = "Cartão Consultar Financiado";
	public static final String TRANSACAO_TIPO_CARTAO_CONSULTAR_SALDO                  = "Cartão Consultar Saldo";
	public static final String TRANSACAO_TIPO_CARTAO_FATURA_PAGAR                     = "Cartão Fatura Pagar";
	public static final String TRANSACAO_TIPO_CARTAO_MOEDA_CONSULTAR                  = "Cartão Moeda Consultar";
	public static final String TRANSACAO_TIPO_CARTAO_PAGAR                            = "Cartão Pagar";
	public static final String TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_ADICIONAR         = "Pré-Autorização Adicionar";
	public static final String TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR          = "Pré-Autorização Capturar";
	public static final String TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_PESQUISAR         = "Pré-Autorização Pesquisar";
	public static final String TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR         = "Pré-Autorização Solicitar";
	public static final String TRANSACAO_TIPO_CARTAO_RECARREGAR                       = "Cartão Recarregar";
	public static final String TRANSACAO_TIPO_CARTAO_SACAR                            = "Cartão Sacar";
	public static final String TRANSACAO_TIPO_CARTAO_SENHA_TROCAR                     = "Cartão Senha Trocar";
	public static final String TRANSACAO_TIPO_CARTAO_VENDER                           = "Cartão Vender";
	public static final String TRANSACAO_TIPO_CHEQUE_BLOQUEAR                         = "Cheque Bloquear";
	public static final String TRANSACAO_TIPO_CHEQUE_CONSULTAR                        = "Cheque Consultar";
	public static final String TRANSACAO_TIPO_CHEQUE_GARANTIR                         = "Cheque Garantir";
	public static final String TRANSACAO_TIPO_COMUNICACAO_TESTAR                      = "Comunicação Testar";
	public static final String TRANSACAO_TIPO_CONFIRMACAO                             = "Confirmação";
	public static final String TRANSACAO_TIPO_CONTA_BOLETO_GERAR                      = "Conta Boleto Gerar";
	public static final String TRANSACAO_TIPO_CONTA_CARNE_PAGAR                       = "Conta Carnê Pagar";
	public static final String TRANSACAO_TIPO_CONTA_CARTAO_CONSULTAR                  = "Conta Cartão Consultar";
	public static final String TRANSACAO_TIPO_CONTA_CONSULTAR                         = "Conta Consultar";
	public static final String TRANSACAO_TIPO_CONTA_PAGAR                             = "Conta Pagar";
	public static final String TRANSACAO_TIPO_DESFAZ                                  = "Desfaz";
	public static final String TRANSACAO_TIPO_FIDELIDADE_CADASTRAR                    = "Fidelidade Cadastrar";
	public static final String TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR              = "Fidelidade Pontos Acumular";
	public static final String TRANSACAO_TIPO_FIDELIDADE_PONTOS_ESTORNAR              = "Fidelidade Pontos Estornar";
	public static final String TRANSACAO_TIPO_FIDELIDADE_PONTOS_RESGATAR              = "Fidelidade Pontos Resgatar";
	public static final String TRANSACAO_TIPO_INICIALIZACAO                           = "Inicialização";
	public static final String TRANSACAO_TIPO_LOGOFF                                  = "Logoff";
	public static final String TRANSACAO_TIPO_LOGON                                   = "Logon";
	public static final String TRANSACAO_TIPO_LOTE_PROCESSAR                          = "Lote Processar";
	public static final String TRANSACAO_TIPO_SONDA                                   = "Sonda";
	public static final String TRANSACAO_TIPO_TELEFONE_CONFIRMAR                      = "Telefone Confirmar";
	public static final String TRANSACAO_TIPO_TELEFONE_CONSULTAR                      = "Telefone Consultar";
	public static final String TRANSACAO_TIPO_TELEFONE_RECARREGAR                     = "Telefone Recarregar";

	//------------------------------------------------------------------------------------------
	// Redes: o nome com a primeira letra maiuscula (a automacao normaliza assim os nomes que
	// recebe; "Firstdata" aparece ao lado destas constantes em DalbeTorConfiguracaoPesquisar).
	// Sao chaves de mapas, logo distintas.
	//------------------------------------------------------------------------------------------
	public static final String TRANSACAO_REDE_ALGORIX     = "Algorix";
	public static final String TRANSACAO_REDE_AMEX        = "Amex";
	public static final String TRANSACAO_REDE_BANESCARD   = "Banescard";
	public static final String TRANSACAO_REDE_BANESE      = "Banese";
	public static final String TRANSACAO_REDE_BANESECARD  = "Banesecard";
	public static final String TRANSACAO_REDE_BANRISUL    = "Banrisul";
	public static final String TRANSACAO_REDE_BASECARD    = "Basecard";
	public static final String TRANSACAO_REDE_BIN         = "Bin";
	public static final String TRANSACAO_REDE_BRADESCO    = "Bradesco";
	public static final String TRANSACAO_REDE_CIELO       = "Cielo";
	public static final String TRANSACAO_REDE_CONVCARD    = "Convcard";
	public static final String TRANSACAO_REDE_DACASACARD  = "Dacasacard";
	public static final String TRANSACAO_REDE_DMCARD      = "Dmcard";
	public static final String TRANSACAO_REDE_EDENRED     = "Edenred";
	public static final String TRANSACAO_REDE_EDMCARD     = "Edmcard";
	public static final String TRANSACAO_REDE_ELAVON      = "Elavon";
	public static final String TRANSACAO_REDE_EXTRACARD   = "Extracard";
	public static final String TRANSACAO_REDE_FCDLSC      = "Fcdlsc";
	public static final String TRANSACAO_REDE_FIRSTDATA   = "Firstdata";
	public static final String TRANSACAO_REDE_GETNET      = "Getnet";
	public static final String TRANSACAO_REDE_GETNETLAC   = "Getnetlac";
	public static final String TRANSACAO_REDE_GLOBALPAY   = "Globalpay";
	public static final String TRANSACAO_REDE_GWCEL       = "Gwcel";
	public static final String TRANSACAO_REDE_HIPERCARD   = "Hipercard";
	public static final String TRANSACAO_REDE_PLENOCARD   = "Plenocard";
	public static final String TRANSACAO_REDE_POLICARD    = "Policard";
	public static final String TRANSACAO_REDE_PORTALCARD  = "Portalcard";
	public static final String TRANSACAO_REDE_REDECARD    = "Redecard";
	public static final String TRANSACAO_REDE_REDETREL    = "Redetrel";
	public static final String TRANSACAO_REDE_SCCARD      = "Sccard";
	public static final String TRANSACAO_REDE_SENFF       = "Senff";
	public static final String TRANSACAO_REDE_SERASA      = "Serasa";
	public static final String TRANSACAO_REDE_SICREDI     = "Sicredi";
	public static final String TRANSACAO_REDE_SIPAG       = "Sipag";
	public static final String TRANSACAO_REDE_SOROCRED    = "Sorocred";
	public static final String TRANSACAO_REDE_STONE       = "Stone";
	public static final String TRANSACAO_REDE_TECBAN      = "Tecban";
	public static final String TRANSACAO_REDE_TELENET     = "Telenet";
	public static final String TRANSACAO_REDE_TENDENCIA   = "Tendencia";
	public static final String TRANSACAO_REDE_TRENDCARD   = "Trendcard";
	public static final String TRANSACAO_REDE_TRICARD     = "Tricard";
	public static final String TRANSACAO_REDE_USEREDE     = "Userede";
	public static final String TRANSACAO_REDE_VALECARD    = "Valecard";
	public static final String TRANSACAO_REDE_VALECONCARD = "Valeconcard";
	public static final String TRANSACAO_REDE_VERO        = "Vero";

	/** Redes conhecidas (chave e valor: o nome da rede). */
	public static final Map<String, String> TRANSACAO_REDE_GRUPO = GrupoCriar(TRANSACAO_REDE_ALGORIX, TRANSACAO_REDE_AMEX, TRANSACAO_REDE_BANESCARD, TRANSACAO_REDE_BANESE, TRANSACAO_REDE_BANESECARD, TRANSACAO_REDE_BANRISUL, TRANSACAO_REDE_BASECARD, TRANSACAO_REDE_BIN, TRANSACAO_REDE_BRADESCO, TRANSACAO_REDE_CIELO, TRANSACAO_REDE_CONVCARD, TRANSACAO_REDE_DACASACARD, TRANSACAO_REDE_DMCARD, TRANSACAO_REDE_EDENRED, TRANSACAO_REDE_EDMCARD, TRANSACAO_REDE_ELAVON, TRANSACAO_REDE_EXTRACARD, TRANSACAO_REDE_FCDLSC, TRANSACAO_REDE_FIRSTDATA, TRANSACAO_REDE_GETNET, TRANSACAO_REDE_GETNETLAC, TRANSACAO_REDE_GLOBALPAY, TRANSACAO_REDE_GWCEL, TRANSACAO_REDE_HIPERCARD, TRANSACAO_REDE_PLENOCARD, TRANSACAO_REDE_POLICARD, TRANSACAO_REDE_PORTALCARD, TRANSACAO_REDE_REDECARD, TRANSACAO_REDE_REDETREL, TRANSACAO_REDE_SCCARD, TRANSACAO_REDE_SENFF, TRANSACAO_REDE_SERASA, TRANSACAO_REDE_SICREDI, TRANSACAO_REDE_SIPAG, TRANSACAO_REDE_SOROCRED, TRANSACAO_REDE_STONE, TRANSACAO_REDE_TECBAN, TRANSACAO_REDE_TELENET, TRANSACAO_REDE_TENDENCIA, TRANSACAO_REDE_TRENDCARD, TRANSACAO_REDE_TRICARD, TRANSACAO_REDE_USEREDE, TRANSACAO_REDE_VALECARD, TRANSACAO_REDE_VALECONCARD, TRANSACAO_REDE_VERO);

	//------------------------------------------------------------------------------------------
	// Cartao, produto, pagamento e financiamento. O produto de credito/debito e o proprio tipo do
	// cartao (o simulador oferece os produtos como "tipo cartão"); produtos "Private Label" contem
	// esse texto (DalbeTorConfiguracaoPesquisar procura is_produto.contains("Private Label")).
	// Os demais textos foram escolhidos aqui.
	//------------------------------------------------------------------------------------------
	public static final String TRANSACAO_CARTAO_TIPO_CREDITO  = "Crédito";
	public static final String TRANSACAO_CARTAO_TIPO_DEBITO   = "Débito";
	public static final String TRANSACAO_CARTAO_TIPO_MULTIPLO = "Múltiplo";

	/**
	 * The same instance as the card type, so a == test against either constant matches both.
	 */
	public static final String TRANSACAO_PRODUTO_TIPO_CREDITO             = TRANSACAO_CARTAO_TIPO_CREDITO;
	public static final String TRANSACAO_PRODUTO_TIPO_DEBITO              = TRANSACAO_CARTAO_TIPO_DEBITO;
	public static final String TRANSACAO_PRODUTO_TIPO_CDC                 = "CDC";
	public static final String TRANSACAO_PRODUTO_TIPO_CHEQUE              = "Cheque";
	public static final String TRANSACAO_PRODUTO_TIPO_CONSULTA_AVS        = "Consulta AVS";
	public static final String TRANSACAO_PRODUTO_TIPO_CONSULTA_CHEQUE     = "Consulta Cheque";
	public static final String TRANSACAO_PRODUTO_TIPO_CONSULTA_PARCELAS   = "Consulta Parcelas";
	/**
	 * Same text as TRANSACAO_PAGAMENTO_CREDIARIO, so both are one interned instance and == holds
	 * between them.
	 */
	public static final String TRANSACAO_PRODUTO_TIPO_CREDIARIO           = "Crediário";
	public static final String TRANSACAO_PRODUTO_TIPO_DINHEIRO            = "Dinheiro";
	public static final String TRANSACAO_PRODUTO_TIPO_PRIVATE_LABEL_CASH  = "Private Label Cash";
	public static final String TRANSACAO_PRODUTO_TIPO_PRIVATE_LABEL_VENDA = "Private Label Venda";
	public static final String TRANSACAO_PRODUTO_TIPO_TELEFONE            = "Telefone";
	public static final String TRANSACAO_PRODUTO_TIPO_VOUCHER             = "Voucher";

	public static final String TRANSACAO_PRODUTO_ADMINISTRACAO_BAIXA_TECNICA       = "Baixa Técnica";
	public static final String TRANSACAO_PRODUTO_ADMINISTRACAO_ESTATISTICA         = "Estatística";
	public static final String TRANSACAO_PRODUTO_ADMINISTRACAO_INJECAO_CHAVE       = "Injeção de Chave";
	public static final String TRANSACAO_PRODUTO_ADMINISTRACAO_TESTE_COMUNICACAO   = "Teste de Comunicação";

	public static final String TRANSACAO_PAGAMENTO_A_VISTA     = "À Vista";
	public static final String TRANSACAO_PAGAMENTO_PARCELADO   = "Parcelado";
	public static final String TRANSACAO_PAGAMENTO_PRE_DATADO  = "Pré-Datado";
	public static final String TRANSACAO_PAGAMENTO_CREDIARIO   = "Crediário";
	// Formas de pagamento como apresentadas para a Cielo (Visanet).
	public static final String TRANSACAO_PAGAMENTO_A_VISTA_VISANET          = "À Vista - Cielo";
	public static final String TRANSACAO_PAGAMENTO_PARCELADO_VISANET        = "Parcelado - Cielo";
	public static final String TRANSACAO_PAGAMENTO_PARCELADO_ADM_VISANET    = "Parcelado Administradora - Cielo";
	public static final String TRANSACAO_PAGAMENTO_PARCELADO_LOJA_VISANET   = "Parcelado Loja - Cielo";
	public static final String TRANSACAO_PAGAMENTO_PRE_DATADO_VISANET       = "Pré-Datado - Cielo";
	public static final String TRANSACAO_PAGAMENTO_CREDIARIO_VISANET        = "Crediário - Cielo";

	public static final String TRANSACAO_FINANCIADO_ADMINISTRADORA  = "Administradora";
	public static final String TRANSACAO_FINANCIADO_ESTABELECIMENTO = "Estabelecimento";

	/** Formas de pagamento de conta; comparadas por referencia (==) e ordenadas, por isso textos. */
	public static final String TRANSACAO_VALOR_TIPO_CARTAO         = "Cartão";
	/**
	 * The natural String order of these texts is their declared order: "Cartão", "Cartão Crédito",
	 * "Cartão Débito", "Cheque", "Dinheiro". A new text sorts by its characters, not by where it
	 * is declared.
	 */
	public static final String TRANSACAO_VALOR_TIPO_CARTAO_CREDITO = "Cartão Crédito";
	public static final String TRANSACAO_VALOR_TIPO_CARTAO_DEBITO  = "Cartão Débito";
	/**
	 * Equal string literals are one interned instance. This constant is ==
	 * TRANSACAO_PRODUTO_TIPO_CHEQUE, and the Dinheiro value is == TRANSACAO_PRODUTO_TIPO_DINHEIRO,
	 * so a reference comparison cannot tell them apart.
	 */
	public static final String TRANSACAO_VALOR_TIPO_CHEQUE         = "Cheque";
	public static final String TRANSACAO_VALOR_TIPO_DINHEIRO       = "Dinheiro";

	/** Respostas que aprovam: "000", a do V$PagueServer (e a que o client grava); "00", a de duas posicoes de uma rede (bit 57 da Cielo, resposta ao pinpad). */
	public static final Collection<String> TRANSACAO_RESPOSTA_OK_GRUPO = Collections.unmodifiableList(Arrays.asList("00", "000"));

	/** AIDs de debito Mastercard (Maestro); escolhidos aqui. */
	public static final Collection<String> AID_ESTENDIDO_MASTERCARD = Collections.unmodifiableList(Arrays.asList("A0000000043060", "A0000000042203"));

	//------------------------------------------------------------------------------------------
	// Trilha magnetica. O padrao indefinido e null (DalbeTorConfiguracaoPesquisar testa != null);
	// os padroes sao os nomes que VSPaguePinpadAbecs compara por referencia.
	//------------------------------------------------------------------------------------------
	public static final String CARTAO_TRILHA_PADRAO_INDEFINIDO = null;
	/**
	 * Private, so callers get these instances only through CartaoTrilhaPadraoVerificar. Names
	 * equal to a network constant, such as "Amex", are the same interned instance as that
	 * constant. "TecBan" differs from "Tecban" in case and is a different string.
	 */
	private static final String[] CARTAO_TRILHA_PADRAO_GRUPO = { "TecBan", "Amex", "Extracard", "Verdecard", "Sorocred", "Goodcard", "Convcard", "Simcred", "Valeconcard", "19 Digitos", "Plenocard", "Valecard" };

	// Campos do layout de trilhas (codigos escolhidos aqui).
	public static final int CARTAO_TRILHA_CAMPO_NUMERO_CARTAO   = 1;
	public static final int CARTAO_TRILHA_CAMPO_NOME_PORTADOR   = 2;
	public static final int CARTAO_TRILHA_CAMPO_DATA_VENCIMENTO = 3;
	public static final int CARTAO_TRILHA_CAMPO_CODIGO_SERVICO  = 4;
	/**
	 * The five field codes must stay distinct.
	 */
	public static final int CARTAO_TRILHA_CAMPO_DADOS_EMISSOR   = 5;

	//------------------------------------------------------------------------------------------
	// Codigos gravados pela configuracao (os rotulos estao nos combos de DalbeTorValorLojaRedeConfiguracao
	// e DalbeTorConfiguracaoTerminal; os codigos foram escolhidos aqui, na ordem dos rotulos).
	//------------------------------------------------------------------------------------------
	public static final String CLIENTE_TIPO_PRESENTE   = "0";
	public static final String CLIENTE_TIPO_INDEFINIDO = "1";
	public static final String CLIENTE_TIPO_CORREIO    = "2";
	public static final String CLIENTE_TIPO_TELEFONE   = "3";
	public static final String CLIENTE_TIPO_RECORRENTE = "4";
	public static final String CLIENTE_TIPO_INTERNET   = "5";

	public static final String OPERACAO_SEM_TERMINAL                                  = "0";
	public static final String OPERACAO_INTERNA_ATENDIMENTO                           = "1";
	public static final String OPERACAO_INTERNA_AUTO_ATENDIMENTO                      = "2";
	public static final String OPERACAO_EXTERNA_ATENDIMENTO                           = "3";
	public static final String OPERACAO_EXTERNA_AUTO_ATENDIMENTO                      = "4";
	public static final String OPERACAO_EXTERNA_DEPENDENCIAS_PORTADOR_AUTO_ATENDIMENTO = "5";

	public static final String COMPROVANTE_VIA_1 = "1ª Via";
	public static final String COMPROVANTE_VIA_2 = "2ª Via";
	/**
	 * Iteration follows the order given: first copy, then second.
	 */
	public static final Map<String, String> COMPROVANTE_GRUPO = GrupoCriar(COMPROVANTE_VIA_1, COMPROVANTE_VIA_2);

	public static final String RELATORIO_TIPO_DETALHADO = "Detalhado";
	/**
	 * "Resumido" has no constant of its own, so code can name only the detailed type directly.
	 */
	public static final Map<String, String> RELATORIO_TIPO_GRUPO = GrupoCriar(RELATORIO_TIPO_DETALHADO, "Resumido");

	/** Acao sobre uma transacao inacabada do terminal. */
	public static final Map<String, String> TRANSACAO_PENDENTE_GRUPO = GrupoCriar("Confirmar", "Desfazer");

	/**
	 * Modos de criptografia: MASTERKEY_DES, MASTERKEY_3DES, DUKPT_DES, DUKPT_3DES e NEWDES sao 0 a
	 * 4 (DalbeTorConfiguracaoPesquisar); os valores sao os codigos gravados pelo combo.
	 */
	public static final Map<Integer, String> CRYPTOGRAPH_MODE_GRUPO = CodigoGrupoCriar(5);

	/** Aplicacoes da chave: PASSWORD 0 e DADOS 1 (os dados sao cifrados com a aplicacao 1). */
	public static final Map<Integer, String> APPLICATION_CRYPTOGRAPH_GRUPO = CodigoGrupoCriar(2);

	/** Tipo de usuario que se autentica no client. */
	public static final String USUARIO_LOJISTA = "Lojista";

	//------------------------------------------------------------------------------------------
	// Codigos de retorno da automacao: 0 confirma a transacao pendente, 1 e uma nova transacao,
	// 9 cancela/desfaz e 8 e o estouro de tempo (os valores que o client escreve); os demais erros
	// foram escolhidos entre eles. Todo sucesso e menor que todo erro.
	//------------------------------------------------------------------------------------------
	public static final VeSInteger RETURN_CODE_SUCESS_CONFIRMATION      = new VeSInteger(0);
	public static final VeSInteger RETURN_CODE_SUCESS_NOT_CONFIRMATION  = new VeSInteger(1);
	/**
	 * Errors start at 2. Under the rule above, a new success code must stay below every error
	 * code.
	 */
	public static final VeSInteger RETURN_CODE_ERROR_CLIENT_TO_SERVER   = new VeSInteger(2);
	public static final VeSInteger RETURN_CODE_ERROR_CLIENT_CANCEL      = new VeSInteger(3);
	public static final VeSInteger RETURN_CODE_ERROR_INVALID_PARAMETERS = new VeSInteger(4);
	public static final VeSInteger RETURN_CODE_ERROR_SERVER_TO_ACQUIRER = new VeSInteger(5);
	public static final VeSInteger RETURN_CODE_ERROR_OPERATOR_CANCEL    = new VeSInteger(6);
	public static final VeSInteger RETURN_CODE_ERROR_INVALID_SEQUENCE   = new VeSInteger(7);
	public static final VeSInteger RETURN_CODE_ERROR_TIMEOUT            = new VeSInteger(8);
	public static final VeSInteger RETURN_CODE_ERROR_INDEFINED          = new VeSInteger(9);

	// Servicos que a aplicacao comercial pede ao client (campo "servico").
	public static final String SERVICO_CLIENT_INICIAR   = "iniciar";
	public static final String SERVICO_CLIENT_ATIVAR    = "ativar";
	public static final String SERVICO_CLIENT_CONSULTAR = "consultar";
	public static final String SERVICO_CLIENT_EXECUTAR  = "executar";
	public static final String SERVICO_CLIENT_DESATIVAR = "desativar";
	public static final String SERVICO_CLIENT_FINALIZAR = "finalizar";
	public static final String SERVICO_CLIENT_COLETAR   = "coletar";
	public static final String SERVICO_CLIENT_PERGUNTAR = "perguntar";
	public static final String SERVICO_CLIENT_MOSTRAR   = "mostrar";
	/**
	 * Keys are the lower-case names, and the lookup is exact, so "Iniciar" is not found.
	 */
	public static final Map<String, String> SERVICO_CLIENT_GRUPO = GrupoCriar(SERVICO_CLIENT_INICIAR, SERVICO_CLIENT_ATIVAR, SERVICO_CLIENT_CONSULTAR, SERVICO_CLIENT_EXECUTAR, SERVICO_CLIENT_DESATIVAR, SERVICO_CLIENT_FINALIZAR, SERVICO_CLIENT_COLETAR, SERVICO_CLIENT_PERGUNTAR, SERVICO_CLIENT_MOSTRAR);

	//------------------------------------------------------------------------------------------
	// Servicos entre client e V$PagueServer. O nome de cada servico (a chave das filas do client)
	// e o is_service da sua definicao; os componentes dos nomes foram escolhidos aqui.
	//------------------------------------------------------------------------------------------
	public static final String SERVICO_NOME_IDENTIFY            = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "Identify" });
	/**
	 * Each name is a queue key on the client, so no two services may be built from the same
	 * components.
	 */
	public static final String SERVICO_NOME_ATIVAR              = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "Ativar" });
	public static final String DALBETOR_TRANSACAO               = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "Transacao" });
	public static final String SERVICO_NOME_AUTENTICAR          = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "Autenticar" });
	public static final String SERVICO_NOME_OSCONSULT           = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "OSConsult" });
	public static final String SERVICO_NOME_TRANSACTION_CONSULT = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "TransactionConsult" });
	public static final String SERVICO_NOME_PENDENTE_UPDATE     = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "PendenteUpdate" });
	public static final String SERVICO_NOME_SENHA_ALTERAR       = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "SenhaAlterar" });
	public static final String SERVICO_NOME_ATUALIZAR           = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "Atualizar" });
	public static final String SERVICO_NOME_LOG_GET             = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "LogGet" });
	public static final String SERVICO_NOME_RESOLVE_TRANSACTION = VeSCommService.ServiceNameCreate(new String[] { "V$Pague", "ResolveTransaction" });

	// (nome, mensagem unica, classe da resposta obrigatoria?, classe da resposta, classe do pedido obrigatoria?, classe do pedido)
	public static final VeSCommService SERVICE_IDENTIFY               = new VeSCommService(SERVICO_NOME_IDENTIFY, true, true, String[].class, true, String[].class);
	/** A resposta e um DalbeTorActivate, ou o Byte 22 quando o servidor pede a atualizacao dos parametros: sem classe fixa. */
	public static final VeSCommService SERVICE_ACTIVE                 = new VeSCommService(SERVICO_NOME_ATIVAR, false, false, null, true, DalbeTorParametroInfo.class);
	/** Pedido e resposta em texto de DalbeTorTransacaoKeyword; varias respostas ate a do sequencial enviado. */
	public static final VeSCommService SERVICE_DALBETOR_TRANSACAO     = new VeSCommService(DALBETOR_TRANSACAO, false, true, String.class, true, String.class);
	/**
	 * Marked as a single message, unlike SERVICE_ACTIVE, SERVICE_DALBETOR_TRANSACAO,
	 * SERVICE_UPDATE and SERVICE_LOG_GET, which pass false.
	 */
	public static final VeSCommService SERVICE_AUTHENTICATION         = new VeSCommService(SERVICO_NOME_AUTENTICAR, true, true, Boolean.class, true, DalbeTorAuthenticate.class);
	public static final VeSCommService SERVICE_CONSULTAR_OS           = new VeSCommService(SERVICO_NOME_OSCONSULT, true, true, DalbeTorOSConsult.class, true, DalbeTorOSConsult.class);
	public static final VeSCommService SERVICE_TRANSACTION_CONSULT    = new VeSCommService(SERVICO_NOME_TRANSACTION_CONSULT, true, true, DalbeTorTransactionConsult.class, true, DalbeTorTransactionConsult.class);
	public static final VeSCommService SERVICE_CONSULT_PENDING_UPDATE = new VeSCommService(SERVICO_NOME_PENDENTE_UPDATE, true, true, Boolean.class, true, Object[].class);
	public static final VeSCommService SERVICE_PASSWORD_CHANGE        = new VeSCommService(SERVICO_NOME_SENHA_ALTERAR, true, true, ArrayList.class, true, ArrayList.class);
	/** Atualizacao em partes: varias mensagens. */
	public static final VeSCommService SERVICE_UPDATE                 = new VeSCommService(SERVICO_NOME_ATUALIZAR, false, true, DalbeTorUpdate.class, true, DalbeTorUpdate.class);
	/** Pedido do servidor e envio dos arquivos de log em partes. */
	public static final VeSCommService SERVICE_LOG_GET                = new VeSCommService(SERVICO_NOME_LOG_GET, false, true, VSPagueFileLogGet.class, true, VSPagueFileLogGet.class);

	/**
	 * Public so each network utility can extend this class and override
	 * LojaRedeIdentificacaoConsistir.
	 */
	public DalbeTorUtil() {
	}

	/**
	 * Regra basica do codigo de identificacao do terminal na rede: ate 15 digitos (vazio ou null
	 * passam). Devolve o codigo como deve ser usado; as redes que tem outra regra refazem este metodo.
	 */
	public String LojaRedeIdentificacaoConsistir(String as_identificacao) throws DalbeTorException {
		// Null passes, and so does the empty string (zero digits). 15 digits pass; 16 fail, as
		// does any space or sign. The value is returned unchanged.
		if (as_identificacao != null && !as_identificacao.matches("\\d{0,15}"))
			throw new DalbeTorException("Código de identificação deve conter de 0 a 15 digitos");
		return as_identificacao;
	}

	/** O produto de um mapa de bits (null: mapa sem produto). */
	public static String ProdutoGet(DalbeTorValorLojaBitsConfiguracao ao_bits) {
		// ao_bits must not be null.
		return ao_bits.is_produto;
	}

	/** Os fluxos de coleta de um mapa de bits a partir dos textos da configuracao (um por fluxo). */
	public static DalbeTorValorLojaBitsConfiguracao.Fluxo[] FluxosGerar(String[] as_fluxos) {
		// Null gives null, and an empty array gives an empty one. The flows keep the order of the
		// texts.
		if (as_fluxos == null)
			return null;
		DalbeTorValorLojaBitsConfiguracao.Fluxo[] lo_fluxos = new DalbeTorValorLojaBitsConfiguracao.Fluxo[as_fluxos.length];
		for (int ln_1 = 0; ln_1 < as_fluxos.length; ln_1++)
			lo_fluxos[ln_1] = new DalbeTorValorLojaBitsConfiguracao.Fluxo(as_fluxos[ln_1]);
		return lo_fluxos;
	}

	/**
	 * Edita o numero do cartao para exibicao. Na mascara, as letras A a M mostram o digito dessa
	 * posicao a partir do inicio (A e o primeiro) e as letras N a Z a partir do fim (Z e o ultimo);
	 * os demais digitos sao trocados por ac_preencher. No formato, cada '#' recebe o proximo
	 * caractere do numero editado e os outros caracteres sao copiados; o formato termina com o
	 * numero. Exemplo: "4111111111111111", "ABCDEF?????WXYZ", "####################", '*' da
	 * "411111******1111".
	 */
	public static String CartaoNumeroEditar(String as_cartao_numero, String as_mascara, String as_formato, char ac_preencher) {
		if (as_cartao_numero == null)
			return null;
		char[] lc_numero = as_cartao_numero.toCharArray();
		boolean[] lb_mostrar = new boolean[lc_numero.length];
		// A null mask marks nothing, so every digit becomes ac_preencher.
		for (int ln_1 = 0; as_mascara != null && ln_1 < as_mascara.length(); ln_1++) {
			char lc_mascara = Character.toUpperCase(as_mascara.charAt(ln_1));
			// Letters A to M give indexes 0 to 12 from the start. N to Z count back from the end,
			// so for 16 digits N is index 3 and Z is index 15. Any other character gives -1 and
			// shows nothing. An index past the number, such as M on a 10-digit number, is ignored.
			int ln_posicao = lc_mascara >= 'A' && lc_mascara <= 'M' ? lc_mascara - 'A' : (lc_mascara >= 'N' && lc_mascara <= 'Z' ? lc_numero.length - 1 - ('Z' - lc_mascara) : -1);
			if (ln_posicao >= 0 && ln_posicao < lc_numero.length)
				lb_mostrar[ln_posicao] = true;
		}
		StringBuilder lo_editado = new StringBuilder();
		int ln_numero = 0;
		// Stops at the end of the format or when the digits run out. Extra digits are dropped, and
		// format text after the last used '#' is not written. A null format throws here.
		for (int ln_1 = 0; ln_1 < as_formato.length() && ln_numero < lc_numero.length; ln_1++) {
			if (as_formato.charAt(ln_1) == '#') {
				lo_editado.append(lb_mostrar[ln_numero] ? lc_numero[ln_numero] : ac_preencher);
				ln_numero++;
			} else
				lo_editado.append(as_formato.charAt(ln_1));
		}
		return lo_editado.toString();
	}

	/**
	 * O padrao de trilha conhecido com o nome dado (a mesma instancia das constantes que o pinpad
	 * compara com ==), ou {@link #CARTAO_TRILHA_PADRAO_INDEFINIDO}.
	 */
	public static String CartaoTrilhaPadraoVerificar(String as_padrao) {
		// The match is exact and case-sensitive. Null matches no entry.
		for (String ls_padrao : CARTAO_TRILHA_PADRAO_GRUPO)
			if (ls_padrao.equals(as_padrao))
				return ls_padrao;
		return CARTAO_TRILHA_PADRAO_INDEFINIDO;
	}

	/** Copia os elementos da lista no array dado (de qualquer tipo de componente) e o devolve. */
	public static Object ListToArray(Collection<?> ao_list, Object ao_array) {
		int ln_1 = 0;
		// ao_array must be an array at least as long as the collection. A shorter one throws
		// ArrayIndexOutOfBoundsException, and a wrong element type throws
		// IllegalArgumentException. Slots past the collection size keep their values.
		for (Iterator<?> lo_iterator = ao_list.iterator(); lo_iterator.hasNext(); )
			Array.set(ao_array, ln_1++, lo_iterator.next());
		return ao_array;
	}

	/**
	 * Copia o array de origem no de destino (do mesmo tamanho ou maior) e devolve o destino; os
	 * elementos passam um a um, entao Integer[] vai para int[].
	 */
	public static Object arraycopy(Object ao_origem, Object ao_destino) {
		// The length is taken from the origin only, so a shorter destination throws
		// ArrayIndexOutOfBoundsException. For a primitive destination each element is unwrapped,
		// and a null element then throws IllegalArgumentException.
		for (int ln_1 = 0; ln_1 < Array.getLength(ao_origem); ln_1++)
			Array.set(ao_destino, ln_1, Array.get(ao_origem, ln_1));
		return ao_destino;
	}

	/**
	 * A mascara da automacao para uma informacao adicional, pelo codigo do combo de
	 * DalbeTorValorLojaRedeConfiguracao (0 Alfanumerico, 1 Data, 2 Valor, 3 CPF, 4 Telefone,
	 * 5 Mascarado, 6 Numerico, 7 CNPJ, 8 COD.BARRAS), no formato de mascaras do client ('#' digito,
	 * 'A' letra ou digito, '*' qualquer caractere, ".##" valor, "dd/MM/yyyy" data). Sem codigo a
	 * pergunta indica data ou valor; senao nao ha mascara. Sem tamanho maximo usam-se 20 posicoes.
	 */
	public static String TipoMascaraGet(VeSInteger an_codigo_mascara, String as_pergunta, VeSInteger an_tamanho_maximo, Boolean ab_char_special) {
		// Example: a size of null, 0 or -5 gives 20, so code 5 returns twenty '*'.
		int ln_tamanho = an_tamanho_maximo != null && an_tamanho_maximo.intValue() > 0 ? an_tamanho_maximo.intValue() : 20;
		// A given code always wins over the question. The question is tested for "DATA" before
		// "VALOR", so "Data e valor" gives the date mask. With neither, -1 falls to the default
		// and null is returned.
		int ln_codigo = an_codigo_mascara != null ? an_codigo_mascara.intValue() : (as_pergunta != null && as_pergunta.toUpperCase().contains("DATA") ? 1 : (as_pergunta != null && as_pergunta.toUpperCase().contains("VALOR") ? 2 : -1));
		switch (ln_codigo) {
		case 0:
			// A null ab_char_special counts as false, giving letters or digits only.
			return Repetir(Boolean.TRUE.equals(ab_char_special) ? '*' : 'A', ln_tamanho);
		case 1:
			return "dd/MM/yyyy";
		case 2:
			// Codes 1 to 4 and 7 return fixed masks that ignore the size.
			return ".##";
		case 3:
			return "###.###.###-##";
		case 4:
			return "(##)####-####";
		case 5:
			return Repetir('*', ln_tamanho);
		case 6:
		// Numeric and bar code share the digits-only mask.
		case 8:
			return Repetir('#', ln_tamanho);
		case 7:
			return "##.###.###/####-##";
		default:
			return null;
		}
	}

	/** Grava a configuracao recebida do servidor no arquivo (serializada, comprimida quando ab_deflat). */
	public static void ConfigurationToFile(String as_arquivo, DalbeTorConfiguracaoData ao_cfg_data, boolean ab_deflat) throws VBIFile.VBIFileFileNotFoundException, VBIFile.VBIFileInputOutputException {
		VBIFile.ObjectToFile(as_arquivo, ao_cfg_data, ab_deflat);
	}

	/**
	 * Antes do envio ao servidor: os dados do cartao em texto (numero e codigo de seguranca) so
	 * seguem nos campos em bytes, que o pinpad cifra quando a rede pede (DalbeTorConfiguracaoPesquisar);
	 * os campos em texto sao limpos.
	 */
	public static void TransactionEncript(DalbeTorTransacao ao_transaction) {
		DalbeTorTransacao.TransacaoCartao lo_cartao = ao_transaction.TransacaoCartaoGet();
		if (lo_cartao != null) {
			// Bytes that are already filled, for example by the pinpad, are kept. The text is
			// copied only when no bytes exist. getBytes here and new String in TransactionDecript
			// both use the platform default charset.
			if (lo_cartao.ih_cartao_numero == null && lo_cartao.is_cartao_numero != null)
				lo_cartao.ih_cartao_numero = lo_cartao.is_cartao_numero.getBytes();
			if (lo_cartao.ih_codigo_seguranca == null && lo_cartao.is_cvv2 != null)
				lo_cartao.ih_codigo_seguranca = lo_cartao.is_cvv2.getBytes();
			// Both text fields are cleared even when the bytes came from elsewhere, so after this
			// call only the byte fields carry card data.
			lo_cartao.is_cartao_numero = null;
			lo_cartao.is_cvv2 = null;
		}
	}

	/**
	 * Depois do envio ou da resposta: refaz os campos em texto do cartao a partir dos campos em
	 * bytes que nao foram cifrados pelo pinpad (in_data_encript_type vazio); com
	 * ab_codigo_seguranca tambem o codigo de seguranca.
	 */
	public static void TransactionDecript(DalbeTorTransacao ao_transaction, boolean ab_codigo_seguranca) {
		DalbeTorTransacao.TransacaoCartao lo_cartao = ao_transaction.TransacaoCartaoGet();
		// Any encryption type on the card means the bytes are not plain text, so the text fields
		// are left as they are.
		if (lo_cartao != null && lo_cartao.in_data_encript_type == null) {
			if (lo_cartao.ih_cartao_numero != null)
				lo_cartao.is_cartao_numero = new String(lo_cartao.ih_cartao_numero);
			// The security code is rebuilt only on request. Otherwise is_cvv2 keeps its value,
			// which is null after TransactionEncript.
			if (ab_codigo_seguranca && lo_cartao.ih_codigo_seguranca != null)
				lo_cartao.is_cvv2 = new String(lo_cartao.ih_codigo_seguranca);
		}
	}

	private static String Repetir(char ac_caracter, int an_tamanho) {
		// Callers here pass at least 1. A negative size would throw NegativeArraySizeException.
		char[] lc_texto = new char[an_tamanho];
		Arrays.fill(lc_texto, ac_caracter);
		return new String(lc_texto);
	}

	private static Map<String, String> GrupoCriar(String... as_valores) {
		// LinkedHashMap keeps iteration in argument order, and a repeated value collapses into one
		// entry. The result is read-only, so put throws UnsupportedOperationException.
		LinkedHashMap<String, String> lo_grupo = new LinkedHashMap<String, String>();
		for (String ls_valor : as_valores)
			lo_grupo.put(ls_valor, ls_valor);
		return Collections.unmodifiableMap(lo_grupo);
	}

	private static Map<Integer, String> CodigoGrupoCriar(int an_quantidade) {
		// Example: 5 gives 0 to "0" up to 4 to "4", in that order.
		LinkedHashMap<Integer, String> lo_grupo = new LinkedHashMap<Integer, String>();
		for (int ln_1 = 0; ln_1 < an_quantidade; ln_1++)
			lo_grupo.put(ln_1, String.valueOf(ln_1));
		return Collections.unmodifiableMap(lo_grupo);
	}

	/**
	 * Controle das transacoes do client gravado no arquivo de log (VSPagueClientLog): respostas
	 * por "perna;sequencial", sequenciais por dia (yyyyMMdd), estatisticas do pinpad e o periodo
	 * on-line.
	 */
	public static class TransactionResolve implements Serializable {
		/**
		 * The serialVersionUID is fixed and this object is written serialized to the log file.
		 * Renaming, removing or retyping a field changes what can be read back from files already
		 * written.
		 */
		private static final long serialVersionUID = 1L;

		public Map<String, String>            io_respostas        = new HashMap<String, String>();
		/**
		 * One list of sequentials per day key.
		 */
		public Map<String, ArrayList<String>> io_datas            = new HashMap<String, ArrayList<String>>();
		public Map<Integer, Object>           io_estatistica      = new HashMap<Integer, Object>();
		public Map<Integer, String>           io_estatistica_data = new HashMap<Integer, String>();
		public VBIDatetime                    id_periodo_online;
	}
}
