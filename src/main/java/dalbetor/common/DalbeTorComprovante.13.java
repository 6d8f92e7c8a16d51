package dalbetor.common;

import lib.type.VeSString;

/**
 * Receipt templates for Cielo 4106 card transactions: pre-authorization (with and
 * without currency conversion), installment (crediario), installment query,
 * debit and balance query, as customer copy, merchant copy or summary.
 */
public final class DalbeTorComprovante
{
	/**
	 * Customer copy of a pre-authorization with currency conversion. Unlike the other constants,
	 * this one calls VeSString.Align, so it is not a compile-time constant expression. It is built
	 * once, when the class is first initialized. The two Align calls each place a marker name in a
	 * 19-character field, giving a 38-character row. The values are substituted later into a row
	 * whose width was fixed by the length of the marker names, not by the real amounts. Whatever
	 * fills <VALOR_FINAL> and <VALOR_CONVERTIDO> therefore has to keep that row's alignment in
	 * mind. The trailing .toString() on the concatenated String returns the same string. Every
	 * line ends in "\r\n", and the printer or output stream relies on that CRLF line ending. The
	 * first and last banner lines differ in length by two "/\\" pairs, and the same pair of
	 * banners frames every template in this class.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_PRE_AUTORIZACAO_COM_CONVERSAO_DE_MOEDA_1VIA = ("/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
  		 	  																																								"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
	  		  																																								"<ESTABELECIMENTO_NOME>\r\n" + 
	  		  																																								"<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
	  		  																																								"1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" + 
	  		  																																								"DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" + 
	  		  																																								"<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR ORIGINAL (BRL):<VALOR_VENDA>\r\n" +
	  		  																																								"EMBARQ.:<TAXA_EMBARQUE>\r\n" + 
	  		  																																								"SERVICO:<TAXA_SERVICO>\r\n" + 
	  		  																																								"FINAL ORIGINAL (BRL):<VALOR_FINAL>\r\n" +
	  		  																																								"\r\n" +
	  		  																																								"FX RATE      *1 BRL= <COTACAO_MOEDA> <CODIGO_MOEDA>\r\n" +
	  		  																																								"CHECK BOX [X] TO PICK TRANSACTION\r\n" +
	  		  																																								"CURRENCY\r\n" +
	  		  																																								"\r\n" +
	  		  																																								"BRL []     OR             <CODIGO_MOEDA> [X]\r\n" +
                                                                                                                                                                                                                                                                                               VeSString.Align("<VALOR_FINAL>"      , 19, 1, " ") + 
                                                                                                                                                                                                                                                                                               VeSString.Align("<VALOR_CONVERTIDO>", 19, 2, " ") + "\r\n" +
                                                                                                                                                                                                                                                                                               "<DISCLOSURE>" + " + " + "<TAXA_COMISSAO>" + "%" + "\r\n" +
	  		  																																								"<ADICIONAIS_MEIO>\r\n" + 
	  		  																																								"<MENSAGEM_MEIO>\r\n" + 
	  		  																																								"<MENSAGEM_FINAL>\r\n" +
	  		  																																								"<ADICIONAIS_FIM>" +
	  		  																																								"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n").toString();
 
	/**
	 * Merchant copy of a pre-authorization without conversion. It prints the establishment code
	 * and terminal and prefixes DOC with <CODIGO_VENDA>, while the customer copies print only DOC.
	 * <REIMPRESSAO> appears twice: once on the card-brand line and again before the amounts.
	 * Whatever substitutes it must expect both occurrences.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_PRE_AUTORIZACAO_2VIA =  "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																						"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
                                                                                        "<ESTABELECIMENTO_NOME>\r\n" +
                                                                                        "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
                                                                                        "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" + 
                                                                                        "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
                                                                                        "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" + 
                                                                                        "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>EMBARQ.:<TAXA_EMBARQUE>\r\n" + 
                                                                                        "SERVICO:<TAXA_SERVICO>\r\n" + 
                                                                                        "<ADICIONAIS_MEIO>\r\n" +
                                                                                        "<MENSAGEM_MEIO>\r\n\r\n" + 
                                                                                        "<_>\r\n" +
                                                                                        "<PORTADOR_CARTAO>\r\n" + 
                                                                                        "<CARTAO_NUMERO_EMBOSSADO>\r\n" + 
                                                                                        "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL><MENSAGEM_FINAL>\r\n" + 
                                                                                        "<ADICIONAIS_FIM>" +
                                                                                        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	

	/**
	 * Merchant copy of the pre-authorization with currency conversion. It repeats the conversion
	 * block and the 19+19 column Align row from the customer copy. Any change to the layout of one
	 * copy must be made in the other as well, or the two copies will print different amounts.
	 * After <MENSAGEM_MEIO>, it adds the <_>, <PORTADOR_CARTAO>, <CARTAO_NUMERO_EMBOSSADO> and
	 * card application lines that only the merchant copies carry.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_PRE_AUTORIZACAO_COM_CONVERSAO_DE_MOEDA_2VIA =  "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
		  																																	"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
		  																																	"<ESTABELECIMENTO_NOME>\r\n" + 
		  																																	"<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
		  																																	"2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" + 
		  																																	"<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
		  																																	"<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" + 
		  																																	"<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR ORIGINAL (BRL):<VALOR_VENDA>\r\n" +
		  																																	"EMBARQ.:<TAXA_EMBARQUE>\r\n" + 
		  																																	"SERVICO:<TAXA_SERVICO>\r\n" + 
		  																																	"FINAL ORIGINAL (BRL):<VALOR_FINAL>\r\n" +
		  																																	"\r\n" +
		  																																	"FX RATE      *1 BRL= <COTACAO_MOEDA> <CODIGO_MOEDA>\r\n" +
		  																																	"CHECK BOX [X] TO PICK TRANSACTION\r\n" +
		  																																	"CURRENCY\r\n" +
		  																																	"\r\n" +
		  																																	"BRL []     OR             <CODIGO_MOEDA> [X]\r\n" +
		  																																	VeSString.Align("<VALOR_FINAL>"      , 19, 1, " ") + 
		  																																	VeSString.Align("<VALOR_CONVERTIDO>", 19, 2, " ") + "\r\n" +
                                                                                                                                                                                                                    "<DISCLOSURE>" + " + " + "<TAXA_COMISSAO>" + "%" + "\r\n" +
		  																																	"<ADICIONAIS_MEIO>\r\n" + 
		  																																	"<MENSAGEM_MEIO>\r\n" + 
		  																																	"\r\n" +
		  																																	"<_>" + "\r\n" +
		  																																	"<PORTADOR_CARTAO>" + "\r\n" + 
		  																																	"<CARTAO_NUMERO_EMBOSSADO>" + "\r\n" + 
		  																																	"<APPLICATION_IDENTIFIER>" + "<AID_CRIPTOGRAMA_FINAL>" + "<APLICATION_LABEL>" + "<MENSAGEM_FINAL>\r\n" + 
		  																																	"<ADICIONAIS_FIM>" +
		  																																	"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Summary layout used for the pre-authorization receipt. Unlike the customer and merchant
	 * copies, it has no <ADICIONAIS_*> or <MENSAGEM_MEIO>/<MENSAGEM_FINAL> markers, and no
	 * ADICIONAIS/MENSAGEM markers except <MENSAGEM_INICIO> and <ADICIONAIS_INICIO> on the second
	 * line. Text that fills those markers therefore only prints on the full copies. The closing
	 * banner line is built the same way as in every other template.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_PRE_AUTORIZACAO_RESUMO =  	"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																						"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
                                                                                        "<ESTABELECIMENTO_NOME>\r\n" +
                                                                                        "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
                                                                                        "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" + 
                                                                                        "VALOR:<VALOR_VENDA>\r\n" + 
                                                                                        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Customer copy of an installment (crediario) sale. The issuer disclaimer is fixed text and is
	 * always printed, including the accented "CARTÃO". Unlike the rest of the class, this is not
	 * plain ASCII, so the output encoding must be able to represent it. <JUROS_CREDIARIO> fills
	 * the interest/charges line and <JUROS> fills the tax/IOF line. These are two different
	 * markers, and the code filling them must keep them distinct.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_CREDIARIO_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																			"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
                                                                            "<ESTABELECIMENTO_NOME>\r\n" +
                                                                            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
                                                                            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" + 
                                                                            "\r\n" +
                                                                            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" + 
                                                                            "CREDIARIO<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" + 
                                                                            "PARCELAS:<NUMERO_PARCELAS>\r\n" + 
                                                                            "VLR. PARCELA:<VALOR_PARCELA>\r\n" + 
                                                                            "JUROS/ENCARGOS:<JUROS_CREDIARIO>\r\n" + 
                                                                            "IMPOSTOS/IOF:<JUROS>\r\n" + 
                                                                            "CET ANUAL:CET(ANUAL)   :<VALOR_CUSTO_EFETIVO_ANUAL>\r\n" + 
                                                                            "FINAL:<VALOR_FINAL>\r\n" +
                                                                            "\r\n" +
                                                                            "<ADICIONAIS_MEIO>\r\n" +
                                                                            "<MENSAGEM_MEIO>\r\n\r\n" + 
                                                                            "AS INFORMACOES DE TAXA E ENCARGOS\r\n" +
                                                                            " ACIMA FORAM FORNECIDAS PELO EMISSOR\r\n" + 
                                                                            " DO CARTÃO. DUVIDAS DEVERAO SER\r\n" + 
                                                                            " TRATADAS DIRETAMENTE COM O EMISSOR\r\n" + 
                                                                            " DE SEU CARTAO\r\n\r\n\r\n" +
                                                                            "<MENSAGEM_FINAL>\r\n" + 
                                                                            "<ADICIONAIS_FIM>" +
                                                                            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	

	/**
	 * Merchant copy of an installment sale. The card line starts with <CIELO_NOME_ISSUER> and has
	 * no <CIELO_NOME_BANDEIRA>, so the brand name does not print on this copy. It is the only
	 * template with ARQC and CNE lines. Those labels always print, even when the values
	 * substituted for them are empty.
	 */
	public static final String SS_CIELO_4106_CARTAO_CREDITO_CREDIARIO_2VIA =  "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
			"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<CIELO_NOME_ISSUER><REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" + 
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" + 
            "CREDIARIO<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" + 
            "<ADICIONAIS_MEIO>\r\n" +
            "<MENSAGEM_MEIO>\r\n\r\n" + 
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" + 
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" + 
            "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r\n" + 
            "ARQC: <ARQC>\r\n" + 
            "CNE: <CNE>\r\n" +
            "<MENSAGEM_FINAL>\r\n" + 
            "<ADICIONAIS_FIM>" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	

	/**
	 * Customer copy of an installment-amount query. The marker "<VALOR ENTRADA>" contains a space
	 * instead of the underscore used by every other marker. Substitution must look for that exact
	 * text, or the raw marker will appear on the receipt. <PARCELAS_VISA_CDC> is expected to
	 * expand into rows under the fixed header "N. PARC.    JUROS          VALOR", so the expanded
	 * rows must match that column spacing.
	 */
	public static final String SS_CIELO_4106_CARTAO_CONSULTA_CREDIARIO_1VIA  = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																			   "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
                                                                               "<ESTABELECIMENTO_NOME>\r\n" +
                                                                               "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
                                                                               "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" + 
                                                                               "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" + 
                                                                               "CONSULTA VALOR DE PARCELA\r\n" +
                                                                               "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" + 
                                                                               "ENTRADA:<VALOR ENTRADA>\r\n" + 
                                                                               "FINAL:<VALOR_FINAL>\r\n" +
                                                                               "\r\n" +
                                                                               "VENCIMENTO 1a PARCELA:<DATA_PRIMEIRA_PARCELA>\r\n" + 
                                                                               "VALOR DA PARCELA:<VALOR_PRIMEIRA_PARCELA_CREDIARIO>\r\n" + 
                                                                               "<VALOR_TAC_CREDIARIO><JUROS_CREDIARIO>\r\n" + 
                                                                               "N. PARC.    JUROS          VALOR\r\n" +
                                                                               "<PARCELAS_VISA_CDC>\r\n" +
                                                                               "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n" + 
                                                                               "AS INFORMACOES CONSTANTES NESTE\r\n" + 
                                                                               "    COMPROVANTE PODERAO SER \r\n" + 
                                                                               "  ALTERADAS A QUALQUER TEMPO,\r\n" + 
                                                                               "    SEM COMUNICACAO PREVIA\r\n\r\n" + 
                                                                               "<MENSAGEM_FINAL>\r\n" + 
                                                                               "<ADICIONAIS_FIM>" +
                                                                               "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	

	/**
	 * Merchant copy of the installment-amount query. It carries the same "<VALOR ENTRADA>" marker
	 * with a space and the same fixed column header as the customer copy. It adds the
	 * merchant-only cardholder and card application lines after the disclaimer.
	 */
	public static final String SS_CIELO_4106_CARTAO_CONSULTA_CREDIARIO_2VIA  = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
			"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" + 
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" + 
            "CONSULTA VALOR DE PARCELA\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" + 
            "ENTRADA:<VALOR ENTRADA>\r\n" + 
            "FINAL:<VALOR_FINAL>\r\n" +
            "\r\n" +
            "VENCIMENTO 1a PARCELA:<DATA_PRIMEIRA_PARCELA>\r\n" + 
            "VALOR DA PARCELA:<VALOR_PRIMEIRA_PARCELA_CREDIARIO>\r\n" + 
            "<VALOR_TAC_CREDIARIO><JUROS_CREDIARIO>\r\n" + 
            "N. PARC.    JUROS          VALOR\r\n" +
            "<PARCELAS_VISA_CDC>\r\n" +
            "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n" + 
            "AS INFORMACOES CONSTANTES NESTE\r\n" + 
            "    COMPROVANTE PODERAO SER \r\n" + 
            "  ALTERADAS A QUALQUER TEMPO,\r\n" + 
            "    SEM COMUNICACAO PREVIA\r\n\r\n" + 
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" + 
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" + 
            "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r\n" + 
            "<MENSAGEM_FINAL>\r\n" + 
            "<ADICIONAIS_FIM>" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	

	/**
	 * Customer copy of a debit sale. The transaction type and description come from markers rather
	 * than fixed text, and the available balance follows on its own line.
	 */
	public static final String SS_CIELO_4106_CARTAO_AUTO_1VIA   = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
			"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" + 
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>" + "VALOR:<VALOR_VENDA>\r\n" +
            "SALDO DISP:<SALDO_DISPONIVEL>" + "\r\n" + 
            "<ADICIONAIS_MEIO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" + 
            "<MENSAGEM_FINAL>\r\n" + 
            "<ADICIONAIS_FIM>" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	

	/**
	 * Merchant copy of a debit sale. The transaction title is the fixed text "VENDA A DEBITO"
	 * rather than the <TIPO_TRANSACAO><TRANSACAO_DESCRICAO> markers used by the customer copy. As
	 * a result, a description substituted for the customer copy will not appear here.
	 */
	public static final String SS_CIELO_4106_CARTAO_AUTO_2VIA   = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
			"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" + 
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" + 
            "VENDA A DEBITO\r\n\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SALDO DISP:<SALDO_DISPONIVEL>\r\n\r\n" + 
            "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n\r\n" + 
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" + 
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" + 
            "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r\n" + 
            "<MENSAGEM_FINAL>\r\n" + 
            "<ADICIONAIS_FIM>" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Summary layout for debit and balance transactions. "VALOR:<VALOR_VENDA>" and "SALDO
	 * DISP:<SALDO_DISPONIVEL>" are joined with no line break between them, so both values print on
	 * the same line. Compare SS_CIELO_4106_CARTAO_AUTO_1VIA, where each value has its own line.
	 * Adding a "\r\n" between them would change the height of the printed summary.
	 */
	public static final String SS_CIELO_4106_CARTAO_AUTO_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
			"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" + 
            "VALOR:<VALOR_VENDA>" + "SALDO DISP:<SALDO_DISPONIVEL>\r\n" + 
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	

	/**
	 * Customer copy of a balance query. It has no VALOR line, only the available balance. No
	 * merchant copy or summary is defined for this transaction in this class.
	 */
	public static final String SS_CIELO_4106_CARTAO_CONSULTA_SALDO_1VIA 		= "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
			"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" + 
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>SALDO DISP:<SALDO_DISPONIVEL>" + "\r\n" + 
            "<ADICIONAIS_MEIO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" + 
            "<MENSAGEM_FINAL>\r\n" + 
            "<ADICIONAIS_FIM>" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	

}
