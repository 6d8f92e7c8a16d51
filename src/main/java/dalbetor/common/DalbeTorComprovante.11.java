package dalbetor.common;
import lib.type.VeSString;

/**
 * Receipt templates kept as constants. Each is raw text plus placeholder tokens in angle brackets,
 * and a caller is expected to replace every token before printing. The only code run here is
 * VeSString.Align, which executes once when the class initialises. A template's layout is
 * therefore fixed at that point, and edits need a restart to take effect. Lines end in CRLF, and
 * many tokens are written with no line break after them, so any break there has to come from the
 * value put in the token. A token left unreplaced will print as literal text.
 */
public final class DalbeTorComprovante {

	//	SS_CIELO
	public static final String SS_CIELO_4106_CARTAO_CREDITO_A_VISTA_COM_CONVERSAO_DE_MOEDA_1VIA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "1a VIA-CLIENTE"
			+ "<AUTORIZACAO_CODIGO>"
			+ "\r\n"
			+ "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  "
			+ "<PROCESSAMENTO>-<TIPO_CAPTURA>"
			+ "\r\n"
			+ "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>"
			+ "VALOR ORIGINAL (BRL):<VALOR_VENDA>"
			+ "\r\n"
			+ "EMBARQ.:<TAXA_EMBARQUE>"
			+ "\r\n"
			+ "SERVICO:<TAXA_SERVICO>"
			+ "\r\n"
			+ "FINAL ORIGINAL (BRL):<VALOR_FINAL>"
			+ "\r\n\r\n"
			+ "FX RATE      *1 BRL= <COTACAO_MOEDA> <CODIGO_MOEDA>"
			+ "\r\n"
			+ "CHECK BOX [X] TO PICK TRANSACTION\r\n"
			+ "CURRENCY\r\n"
			+ "\r\n"
			+ "BRL []     OR             <CODIGO_MOEDA> [X]\r\n"
			+ VeSString.Align("<VALOR_FINAL>", 19, 1, " ")
			+ VeSString.Align("<VALOR_CONVERTIDO>", 19, 2, " ")
			+ "\r\n"
			+ "<DISCLOSURE>" + " + " + "<TAXA_COMISSAO>" + "%"
			+ "\r\n"
			+ "<ADICIONAIS_MEIO>"
			+ "\r\n"
			+ "<MENSAGEM_MEIO>"
			+ "\r\n"
			+ "<MENSAGEM_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_FIM>"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Merchant copy for a cash credit sale. Compared with the customer copy it adds
	 * ESTABELECIMENTO_CODIGO, NUMERO_TERMINAL and CODIGO_VENDA. It also adds the signature block:
	 * the "<_>" token, then the cardholder, the embossed card number, application identifier,
	 * cryptogram and label, and then the ARQC and CNE lines. CNE is followed directly by
	 * MENSAGEM_FINAL with no line break between them.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_A_VISTA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n2a VIA-ESTABELECIMENTO"
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>"
			+ "\r\n"
			+ "<CODIGO_VENDA>"
			+ "DOC=<NSU_CODIGO>  "
			+ "<DATA_HORA_ATUAL>  <PROCESSAMENTO>-"
			+ "<TIPO_CAPTURA>"
			+ "\r\n"
			+ "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>"
			+ "VALOR:<VALOR_VENDA>"
			+ "\r\n"
			+ "EMBARQ.:<TAXA_EMBARQUE>"
			+ "\r\n"
			+ "SERVICO:<TAXA_SERVICO>"
			+ "\r\n"
			+ "FINAL:<VALOR_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_MEIO>"
			+ "\r\n"
			+ "<MENSAGEM_MEIO>"
			+ "\r\n\r\n"
			+ "<_>\r\n<PORTADOR_CARTAO>" + "\r\n"
			+ "<CARTAO_NUMERO_EMBOSSADO>" + "\r\n"
			+ "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>"
			+ "\r\n"
			+ "ARQC: <ARQC>"
			+ "\r\n"
			+ "CNE: <CNE>"
			+ "<MENSAGEM_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_FIM>"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Same as the plain merchant copy, plus the currency-conversion block from the customer copy.
	 * VALOR_FINAL and CODIGO_MOEDA each occur twice, so the replacement must hit every occurrence,
	 * not just the first. Align is applied to the token text itself, not to the value that later
	 * replaces it. Since "<VALOR_FINAL>" is 13 characters, it is padded to 19, giving 6 pad
	 * spaces; "<VALOR_CONVERTIDO>" is 18 characters and gets 1. If a replaced value differs in
	 * length from its token, the two columns shift by the difference. Keep these Align arguments
	 * the same as in the customer copy so both vias line up the same way.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_A_VISTA_COM_CONVERSAO_DE_MOEDA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "2a VIA-ESTABELECIMENTO"
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>"
			+ "\r\n"
			+ "<CODIGO_VENDA>"
			+ "DOC=<NSU_CODIGO>  "
			+ "<DATA_HORA_ATUAL>  <PROCESSAMENTO>-"
			+ "<TIPO_CAPTURA>"
			+ "\r\n"
			+ "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>"
			+ "VALOR ORIGINAL (BRL):<VALOR_VENDA>"
			+ "\r\n"
			+ "EMBARQ.:<TAXA_EMBARQUE>"
			+ "\r\n"
			+ "SERVICO:<TAXA_SERVICO>"
			+ "\r\n"
			+ "FINAL ORIGINAL (BRL):<VALOR_FINAL>"
			+ "\r\n"
					+ "\r\n"
					+ "FX RATE      *1 BRL= <COTACAO_MOEDA> <CODIGO_MOEDA>"
					+ "\r\n"
					+ "CHECK BOX [X] TO PICK TRANSACTION\r\n"
					+ "CURRENCY\r\n"
					+ "\r\n"
					+ "BRL []     OR             <CODIGO_MOEDA> [X]\r\n"
					+ VeSString.Align("<VALOR_FINAL>", 19, 1, " ")
					+ VeSString.Align("<VALOR_CONVERTIDO>", 19, 2, " ")
					+ "\r\n"
			+ "<DISCLOSURE>" + " + " + "<TAXA_COMISSAO>" + "%"
			+ "\r\n"
			+ "<ADICIONAIS_MEIO>"
			+ "\r\n"
			+ "<MENSAGEM_MEIO>"
			+ "\r\n"
			+ "\r\n"
			+ "<_>\r\n<PORTADOR_CARTAO>" + "\r\n"
			+ "<CARTAO_NUMERO_EMBOSSADO>" + "\r\n"
			+ "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>"
			+ "\r\n"
			+ "ARQC: <ARQC>"
			+ "\r\n"
			+ "CNE: <CNE>"
			+ "<MENSAGEM_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_FIM>"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Customer copy for an instalment credit sale. Its text is the same as the cash credit
	 * customer copy without conversion.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_PARCELADA_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "1a VIA-CLIENTE"
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "DOC=<NSU_CODIGO>  "
			+ "<DATA_HORA_ATUAL>  <PROCESSAMENTO>-"
			+ "<TIPO_CAPTURA>"
			+ "\r\n"
			+ "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>"
			+ "VALOR:<VALOR_VENDA>"
			+ "\r\n"
			+ "EMBARQ.:<TAXA_EMBARQUE>"
			+ "\r\n"
			+ "SERVICO:<TAXA_SERVICO>"
			+ "\r\n"
			+ "FINAL:<VALOR_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_MEIO>"
			+ "\r\n"
			+ "<MENSAGEM_MEIO>"
			+ "\r\n"
			+ "<MENSAGEM_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_FIM>"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Merchant copy for an instalment credit sale. Its layout is identical to the cash credit
	 * merchant copy.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_PARCELADA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "2a VIA-ESTABELECIMENTO"
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>"
			+ "\r\n"
			+ "<CODIGO_VENDA>"
			+ "DOC=<NSU_CODIGO>  "
			+ "<DATA_HORA_ATUAL>  <PROCESSAMENTO>-"
			+ "<TIPO_CAPTURA>"
			+ "\r\n"
			+ "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>"
			+ "VALOR:<VALOR_VENDA>"
			+ "\r\n"
			+ "EMBARQ.:<TAXA_EMBARQUE>"
			+ "\r\n"
			+ "SERVICO:<TAXA_SERVICO>"
			+ "\r\n"
			+ "FINAL:<VALOR_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_MEIO>"
			+ "\r\n"
			+ "<MENSAGEM_MEIO>"
			+ "\r\n\r\n"
			+ "<_>\r\n<PORTADOR_CARTAO>" + "\r\n"
			+ "<CARTAO_NUMERO_EMBOSSADO>" + "\r\n"
			+ "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>"
			+ "\r\n"
			+ "ARQC: <ARQC>"
			+ "\r\n"
			+ "CNE: <CNE>"
			+ "<MENSAGEM_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_FIM>"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Short summary form: terminal, DOC and authorisation on one line, then the sale value. This
	 * form has no ADICIONAIS_MEIO, MENSAGEM_MEIO, MENSAGEM_FINAL or ADICIONAIS_FIM tokens, and no
	 * date or capture type.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_A_VISTA_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "  POS=<NUMERO_TERMINAL>"
			+ " DOC=<NSU_CODIGO> "
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "VALOR:<VALOR_VENDA>\r\n"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Summary for an instalment credit sale. Its text is the same as the cash credit summary.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_PARCELADA_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "  POS=<NUMERO_TERMINAL>"
			+ " DOC=<NSU_CODIGO> "
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "VALOR:<VALOR_VENDA>\r\n"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Customer copy for a debit sale. It adds the SAQUE line with VALOR_SAQUE.
	 */
	public static final String SS_CIELO_4106_CARTAO_DEBITO_A_VISTA_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "1a VIA-CLIENTE"
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "DOC=<NSU_CODIGO>  "
			+ "<DATA_HORA_ATUAL>  <PROCESSAMENTO>-"
			+ "<TIPO_CAPTURA>"
			+ "\r\n"
			+ "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>"
			+ "VALOR:<VALOR_VENDA>"
			+ "\r\n"
			+ "SAQUE:<VALOR_SAQUE>"
			+ "\r\n"
			+ "EMBARQ.:<TAXA_EMBARQUE>"
			+ "\r\n"
			+ "SERVICO:<TAXA_SERVICO>"
			+ "\r\n"
			+ "FINAL:<VALOR_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_MEIO>"
			+ "\r\n"
			+ "<MENSAGEM_MEIO>"
			+ "\r\n"
			+ "<MENSAGEM_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_FIM>"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Merchant copy for a debit sale: the credit merchant layout plus the SAQUE line.
	 */
	public static final String SS_CIELO_4106_CARTAO_DEBITO_A_VISTA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "2a VIA-ESTABELECIMENTO"
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>"
			+ "\r\n"
			+ "<CODIGO_VENDA>"
			+ "DOC=<NSU_CODIGO>  "
			+ "<DATA_HORA_ATUAL>  <PROCESSAMENTO>-"
			+ "<TIPO_CAPTURA>"
			+ "\r\n"
			+ "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>"
			+ "VALOR:<VALOR_VENDA>"
			+ "\r\n"
			+ "SAQUE:<VALOR_SAQUE>"
			+ "\r\n"
			+ "EMBARQ.:<TAXA_EMBARQUE>"
			+ "\r\n"
			+ "SERVICO:<TAXA_SERVICO>"
			+ "\r\n"
			+ "FINAL:<VALOR_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_MEIO>"
			+ "\r\n"
			+ "<MENSAGEM_MEIO>"
			+ "\r\n\r\n"
			+ "<_>\r\n<PORTADOR_CARTAO>" + "\r\n"
			+ "<CARTAO_NUMERO_EMBOSSADO>" + "\r\n"
			+ "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>"
			+ "\r\n"
			+ "ARQC: <ARQC>"
			+ "\r\n"
			+ "CNE: <CNE>"
			+ "<MENSAGEM_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_FIM>"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Summary for a debit sale, with the same layout as the credit summaries.
	 */
	public static final String SS_CIELO_4106_CARTAO_DEBITO_A_VISTA_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "  POS=<NUMERO_TERMINAL>"
			+ " DOC=<NSU_CODIGO> "
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "VALOR:<VALOR_VENDA>\r\n"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Customer copy for an instalment debit sale. It adds ENTRADA, VALOR_TAC, JUROS and the first
	 * instalment's date and value, followed by the fixed debt-acknowledgement text. The "<VALOR
	 * ENTRADA>" token contains a space where the other tokens use an underscore, so the
	 * replacement must use exactly that spelling.
	 */
	public static final String SS_CIELO_4106_CARTAO_DEBITO_PARCELADA_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "1a VIA-CLIENTE"
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "DOC=<NSU_CODIGO>  "
			+ "<DATA_HORA_ATUAL>  <PROCESSAMENTO>-"
			+ "<TIPO_CAPTURA>"
			+ "\r\n"
			+ "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>"
			+ "VALOR:<VALOR_VENDA>"
			+ "\r\n"
			+ "SAQUE:<VALOR_SAQUE>"
			+ "\r\n"
			+ "EMBARQ.:<TAXA_EMBARQUE>"
			+ "\r\n"
			+ "SERVICO:<TAXA_SERVICO>"
			+ "\r\n"
			+ "ENTRADA:<VALOR ENTRADA>"
			+ "\r\n"
			+ "FINAL:<VALOR_FINAL>"
			+ "\r\n"
			+ "<VALOR_TAC>JUROS: <JUROS>"
			+ " 1a PARC.: <DATA_PRIMEIRA_PARCELA>"
			+ "\r\n"
			+ "VALOR 1a PARC.:<VALOR_PRIMEIRA_PARCELA>"
			+ "\r\n"
			+ "<ADICIONAIS_MEIO>"
			+ "<MENSAGEM_MEIO>\r\n"
			+ "RECONHECO COMO LIQUIDA E CERTA A DI-" + "\r\n"
			+ "VIDA POR MIM ASSUMIDA EM DECORRENCIA" + "\r\n"
			+ "DO CONTRATO CELEBRADO COM A INSTITUI-" + "\r\n"
			+ "CAO FINANCEIRA EMISSORA DO MEU CARTAO" + "\r\n"
			+ "\r\n"
			+ "\r\n"
			+ "<MENSAGEM_FINAL>"
			+ "\r\n"
			+ "\r\n"
			+ "<ADICIONAIS_FIM>"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Merchant copy for an instalment debit sale. It carries the same extra fields and
	 * acknowledgement text as the customer copy, then the signature block, but without the ARQC
	 * and CNE lines.
	 */
	public static final String SS_CIELO_4106_CARTAO_DEBITO_PARCELADA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "2a VIA-ESTABELECIMENTO"
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>"
			+ "\r\n"
			+ "<CODIGO_VENDA>"
			+ "DOC=<NSU_CODIGO>  "
			+ "<DATA_HORA_ATUAL>  <PROCESSAMENTO>-"
			+ "<TIPO_CAPTURA>"
			+ "\r\n"
			+ "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>"
			+ "VALOR:<VALOR_VENDA>"
			+ "\r\n"
			+ "SAQUE:<VALOR_SAQUE>"
			+ "\r\n"
			+ "EMBARQ.:<TAXA_EMBARQUE>"
			+ "\r\n"
			+ "SERVICO:<TAXA_SERVICO>"
			+ "\r\n"
			+ "ENTRADA:<VALOR ENTRADA>"
			+ "\r\n"
			+ "FINAL:<VALOR_FINAL>"
			+ "\r\n"
			+ "<VALOR_TAC>JUROS: <JUROS>"
			+ " 1a PARC.: <DATA_PRIMEIRA_PARCELA>"
			+ "\r\n"
			+ "VALOR 1a PARC.:<VALOR_PRIMEIRA_PARCELA>"
			+ "\r\n"
			+ "<ADICIONAIS_MEIO>"
			+ "<MENSAGEM_MEIO>\r\n"
			+ "RECONHECO COMO LIQUIDA E CERTA A DI-" + "\r\n"
			+ "VIDA POR MIM ASSUMIDA EM DECORRENCIA" + "\r\n"
			+ "DO CONTRATO CELEBRADO COM A INSTITUI-" + "\r\n"
			+ "CAO FINANCEIRA EMISSORA DO MEU CARTAO" + "\r\n"
			+ "\r\n"
			+ "<_>\r\n<PORTADOR_CARTAO>" + "\r\n"
			+ "<CARTAO_NUMERO_EMBOSSADO>" + "\r\n"
			+ "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>"
			+ "\r\n"
			+ "<MENSAGEM_FINAL>"
			+ "\r\n"
			+ "<ADICIONAIS_FIM>"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Summary for an instalment debit sale. It ends with the number of instalments instead of the
	 * sale value.
	 */
	public static final String SS_CIELO_4106_CARTAO_DEBITO_PARCELADA_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+ "<MENSAGEM_INICIO><ADICIONAIS_INICIO>"
			+ "<ESTABELECIMENTO_ENDERECO>"
			+ "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>"
			+ "\r\n"
			+ "  POS=<NUMERO_TERMINAL>"
			+ " DOC=<NSU_CODIGO> "
			+ "<AUTORIZACAO_CODIGO>\r\n"
			+ "VENDA DEBITO EM <NUMERO_PARCELAS> PARCELAS"
			+ "\r\n"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

}
