package dalbetor.common;

/**
 * Holds receipt templates as plain strings, one per transaction type and each a customer copy.
 * Every <NAME> token is a placeholder the caller fills in before printing. Any token left unfilled
 * prints as literal text. Lines end in CRLF, and the closing banner is one "/\" pair longer on
 * each side than the opening banner.
 */
public final class DalbeTorComprovante {

	/**
	 * Pre-authorization reversal request. <AUTORIZACAO_CODIGO> appears twice here, so whatever
	 * fills it must replace every occurrence, not just the first.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_PRE_AUTORIZACAO_SOLICITACAO = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "ESTORNO DE PRE-AUTORIZACAO\r\n"
			+ "COD. PRE-AUTORIZ:  <AUTORIZACAO_CODIGO>\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Confirmation reversal. It has the same layout as the pre-authorization reversal and differs
	 * only in the operation title line.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_PRE_AUTORIZACAO_CONFIRMACAO = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "ESTORNO DE CONFIRMACAO\r\n"
			+ "COD. PRE-AUTORIZ:  <AUTORIZACAO_CODIGO>\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Confirmation of a pre-authorization paid in merchant-financed installments. The tabs align
	 * the amount and installment count, so their printed width depends on the printer's tab stops.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_PRE_AUTORIZACAO_PARCELADO_ESTABELECIMENTO_CONFIRMACAO = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "PRE-AUTORIZACAO - CONFIRMACAO\r\n"
			+ "COD. PRE-AUTORIZ:  <AUTORIZACAO_CODIGO>\r\n"
			+ "TOT.APROVADO  \t\t<VALOR_VENDA>\r\n"
			+ "NUMERO DE PARCELAS \t<NUMERO_PARCELAS>\r\n"
			+ "<MENSAGEM_FINAL>\r\n"
			+

			"\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Reversal of the merchant-installment confirmation. Unlike the confirmation, it has no
	 * <MENSAGEM_FINAL> line and no blank line before the footer.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_PRE_AUTORIZACAO_PARCELADO_ESTABELECIMENTO_CONFIRMACAO = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "ESTORNO DE CONFIRMACAO\r\n"
			+ "COD. PRE-AUTORIZ:  <AUTORIZACAO_CODIGO>\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n"
			+ "NUMERO DE PARCELAS <NUMERO_PARCELAS>\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Chip variant of the merchant-installment sale. It prints <ARQC> in place of the
	 * pre-authorization code and has no <TIPO_CAPTURA> token.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_PARCELADO_ESTABELECIMENTO_CHIP = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "VENDA PARCELADO ESTAB\r\n"
			+ "ARQC:  <ARQC>\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n"
			+ "NUMERO DE PARCELAS <NUMERO_PARCELAS>\r\n"
			+ "<MENSAGEM_FINAL>\r\n"
			+

			"\r\n"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Cash credit sale. The wide gap before <VALOR_VENDA> right-aligns the amount only if the
	 * filled value keeps the width the spacing assumes.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_A_VISTA = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "CREDITO A VISTA\r\n"
			+ "TOT.APROVADO             <VALOR_VENDA>\r\n"
			+ "<MENSAGEM_FINAL>\r\n"
			+
			"\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Reversal of a keyed-in cash credit sale. Apart from the title line, it matches the cash
	 * credit sale template.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_A_VISTA_ESTORNO_DIGITADO = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "ESTORNO CREDITO A VISTA\r\n"
			+ "TOT.APROVADO             <VALOR_VENDA>\r\n"
			+ "<MENSAGEM_FINAL>\r\n"
			+

			"\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Cash debit sale. There is no <MENSAGEM_FINAL> and no blank line, so the total line runs
	 * straight into the footer banner.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_DEBITO_A_VISTA = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD MAESTRO - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "VENDA DEBITO A VISTA\r\n"
			+ "TOT.APROVADO             <VALOR_VENDA>\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Cash debit reversal. Unlike the sale, the amount here is not padded to the same column.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_DEBITO_A_VISTA = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD MAESTRO - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "ESTORNO DEBITO A VISTA\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n"
			+
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Post-dated debit sale. <DATA_DEBITO> is the future debit date and is separate from <DATA>,
	 * the transaction date printed on the CV line.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_DEBITO_PRE_DATADO = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD MAESTRO - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "VENDA DEBITO PRE DATADO\r\n"
			+ "PRE-DATADO ITAU\r\n"
			+ "TOT.APROVADO             <VALOR_VENDA>\r\n"
			+ "DATA DEBITO:  \t\t  <DATA_DEBITO>\r\n"
			+ "AUTORIZO O ITAU A DE-\r\n"
			+ "BITAR O VALOR NA DATA DO\r\n"
			+ "DEBITO ACIMA\r\n"
			+ "\r\n"
			+
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Post-dated debit reversal. It keeps the debit authorization text of the sale and ends with
	 * two blank lines before the footer.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_DEBITO_PRE_DATADO = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD MAESTRO - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "ESTORNO DEBITO PRE DATADO\r\n"
			+ "PRE-DATADO ITAU\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n"
			+ "DATA DEBITO:   <DATA_DEBITO>\r\n"
			+ "AUTORIZO O ITAU A DE-\r\n"
			+ "BITAR O VALOR NA DATA DO\r\n"
			+ "DEBITO ACIMA\r\n"
			+
			"\r\n" +

			"\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Installment debit sale. The installment count in the authorization text is literal, so only
	 * <TARIFA> and the common tokens get filled.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_DEBITO_TRISHOP = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>\t  TRISHOP - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "VENDA DEBITO PARCELADO\r\n"
			+ "      TRISHOP ELETRONICO\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n"
			+ "TARIFA: <TARIFA>\r\n"
			+ "AUTORIZO ITAU A DEBITAR\r\n"
			+ "O VALOR EM XX VEZES, EM\r\n"
			+ "1/30/60 DIAS, MAIS IOF\r\n"
			+ "E TARIFA.\r\n"
			+ "AUTORIZO O DEBITO\r\n"
			+ "DO VALOR NA DATA ACIMA\r\n"
			+ "\r\n"
			+
			"\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Installment debit reversal. It has the same body as the sale, with the title changed and the
	 * blank lines before the footer arranged differently.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_DEBITO_TRISHOP = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>\t  TRISHOP - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "ESTORNO DEBITO PARCELADO\r\n"
			+ "      TRISHOP ELETRONICO\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n"
			+ "TARIFA: <TARIFA>\r\n"
			+ "AUTORIZO ITAU A DEBITAR\r\n"
			+ "O VALOR EM XX VEZES, EM\r\n"
			+ "1/30/60 DIAS, MAIS IOF\r\n"
			+ "E TARIFA.\r\n"
			+ "AUTORIZO O DEBITO\r\n"
			+ "DO VALOR NA DATA ACIMA\r\n"
			+

			"\r\n" +

			"\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Chip post-dated debit sale. The header shows DEBIT instead of a card brand, and <ARQC> comes
	 * before the post-dated block.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_DEBITO_PRE_DATADO_CHIP = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>\tDEBIT - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "VENDA DEBITO PRE-DATADO\r\n"
			+ "ARQC:  <ARQC>\r\n"
			+ "PRE DATADO ITAU\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n"
			+ "DATA DEBITO:  <DATA_DEBITO>\r\n"
			+ "AUTORIZO O ITAU A DE-\r\n"
			+ "BITAR O VALOR NA DATA DO\r\n"
			+ "DEBITO ACIMA\r\n"
			+

			"\r\n" +

			"\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Chip post-dated debit reversal. It mirrors the chip sale and changes only the title line.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_DEBITO_PRE_DATADO_CHIP = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>\tDEBIT - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "ESTORNO DEBITO PRE-DATADO\r\n"
			+ "ARQC:  <ARQC>\r\n"
			+ "PRE DATADO ITAU\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n"
			+ "DATA DEBITO:  <DATA_DEBITO>\r\n"
			+ "AUTORIZO O ITAU A DE-\r\n"
			+ "BITAR O VALOR NA DATA DO\r\n"
			+ "DEBITO ACIMA\r\n"
			+

			"\r\n" +

			"\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	public static final String SS_REDECARD_RESUMO_VENDA_OPERACAO_CDC = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD MAESTRO - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "VENDA CDC\r\n"
			+ "ITAU S/A\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n"
			+ "J.MES:<JUROS>% M\u00caS     J.ANO <VALOR_PARCELAS>\r\n"
			+ "VAL.PARCELA  <VALOR_PARCELA>\r\n"
			+ "VENC.1 PARC: <DATA_VENCIMENTO>\r\n"
			+ "QTD PARC: <NUMERO_PARCELAS>MORA: %\r\n"
			+ "VAL. A PRAZO: \r\n"
			+ "TAC: <VALOR_TAC>     <MULTA>\r\n"
			+ "<EMISSOR_NOME>\r\n"
			+ "<CPF_CNPJ>\r\n"
			+ "\r\n"
			+ "RECONHECO COMO LIQUIDA\r\n"
			+ "E CERTA A DIVIDA SUPRA\r\n"
			+ "E COMPROMETO-ME A EFETUAR\r\n"
			+ "OS RESPECTIVOS PAGAMENTOS\r\n"
			+ "A INSTITUICAO FINANCEIRA\r\n"
			+ "\r\n"
			+ "\r\n"
			+ "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * CDC reversal. It matches the CDC sale, except that no blank line separates <CPF_CNPJ> from
	 * the debt acknowledgement text.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_OPERACAO_CDC = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD MAESTRO - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "ESTORNO CDC\r\n"
			+ "ITAU S/A\r\n"
			+ "TOT.APROVADO  <VALOR_VENDA>\r\n"
			+ "J.MES:<JUROS>% M\u00caS     J.ANO <VALOR_PARCELAS>\r\n"
			+ "VAL.PARCELA  <VALOR_PARCELA>\r\n"
			+ "VENC.1 PARC: <DATA_VENCIMENTO>\r\n"
			+ "QTD PARC: <NUMERO_PARCELAS>MORA: %\r\n"
			+ "VAL. A PRAZO: \r\n"
			+ "TAC: <VALOR_TAC>     <MULTA>\r\n"
			+ "<EMISSOR_NOME>\r\n"
			+ "<CPF_CNPJ>\r\n"
			+ "RECONHECO COMO LIQUIDA\r\n"
			+ "E CERTA A DIVIDA SUPRA\r\n"
			+ "E COMPROMETO-ME A EFETUAR\r\n"
			+ "OS RESPECTIVOS PAGAMENTOS\r\n"
			+ "A INSTITUICAO FINANCEIRA\r\n"
			+
			"\r\n" +

			"\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Construcard debit sale. It reuses the cash debit title and adds two fixed brand lines, and
	 * it has no <TIPO_CAPTURA> token.
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_CONSTRUCARD = ""
			+ "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
			+

			"<REIMPRESSAO>     MASTERCARD MAESTRO - VIA CLIENTE\r\n"
			+ "<ESTABELECIMENTO_NOME>\r\n"
			+ "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>"
			+ "<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n"
			+ "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n"
			+ "VENDA DEBITO A VISTA\r\n"
			+ "REDESHOP\r\n"
			+ "CONTRUCARD\r\n"
			+ "TOT.APROVADO             <VALOR_VENDA>\r\n" +

			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

}
