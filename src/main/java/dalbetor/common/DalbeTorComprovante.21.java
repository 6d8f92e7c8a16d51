package dalbetor.common;

/**
 * Receipt layouts as plain text templates. Each angle-bracket token such as <NSU_CODIGO> is a
 * placeholder to be replaced by whatever fills in the receipt; the class itself does no
 * substitution, so a token renamed here must be renamed wherever it is replaced, or it will print
 * literally. Every line ends in CRLF, and each template opens and closes with a V$Pague banner
 * line. The backslashes in the banners are Java escapes, so "/\\" prints as "/\" and the printed
 * banner is half as many backslashes as appear in the source.
 */
public final class DalbeTorComprovante {

	/**
	 * Second copy for the customer of an issuer-installment credit sale. Some placeholders sit
	 * directly against each other with no separator, as in
	 * <ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO> and
	 * <BANRISUL_AUTENTICACAO><AID>; any spacing or line break between them must come from the
	 * substituted values. <BANRISUL_CREDITO_PARCELADO> occupies a line of its own, so the value
	 * put there can expand into a whole block. The "\t" before the M.O.T.O line prints a real tab,
	 * whose width depends on the printer.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_CREDITO_PARCELADO_EMISSOR_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
																						"----------- 2ª via - cliente ---------\r\n" +
																						"\r\n" +
																						"VERO - <EMISSOR_NOME>\r\n" +
																						"VENDA CREDITO PARCELADO EMISSOR\r\n" +
																						"\r\n" +
																						"<REIMPRESSAO>\r\n" +
																						"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																						"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																						"\r\n" +
																						"DATA: <DATA>        HORA: <HORA>\r\n" +
																						"NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n" +
																						"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
																						"NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n" +
																						"\tTRANSAÇÃO DIGITADA (M.O.T.O)\r\n" +
																						"\r\n" +
																						"<BANRISUL_CREDITO_PARCELADO>\r\n" +
																						"\r\n" + 
																						"<BANRISUL_AUTENTICACAO><AID>\r\n" +
																						"NSU V$Pague: <NSU_CODIGO>\r\n" +
																						"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * First copy for the store of a C1M payment. The brand line is fixed text rather than
	 * <EMISSOR_NOME>, unlike the installment and pre-authorization layouts.
	 */
	public static final String SS_BANRISUL_0318_CREDITO_1_MINUTO_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																		"------------ 1ª via - loja -----------\r\n" +
																		"\r\n" +
																		"VERO - BANRICOMPRAS\r\n" +
																		"PAGAMENTO COM C1M\r\n" +
																		"\r\n" +
																		"<REIMPRESSAO>\r\n" +
																		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																		"\r\n" +
																		"DATA: <DATA>        HORA: <HORA>\r\n" +
																		"NSU BERGS: <NSU_CODIGO_REDE>\r\n" +
																		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
																		"\r\n" + 
																		"<BANRISUL_AUTENTICACAO><AID>\r\n" +
																		"NSU V$Pague: <NSU_CODIGO>\r\n" +
																		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Customer copy of the same C1M payment. Unlike the store copy, it carries the full financing
	 * block: installments, first and remaining installment values, due date, monthly and annual
	 * interest, CET, financed amount and total. The labels are padded with spaces so the colons
	 * line up in a fixed-width font, so a label edited to a different length will break that
	 * column.
	 */
	public static final String SS_BANRISUL_0318_CREDITO_1_MINUTO_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																		"----------- 2ª via - cliente ---------\r\n" +
																		"\r\n" +
																		"VERO - BANRICOMPRAS\r\n" +
																		"PAGAMENTO COM C1M\r\n" +
																		"\r\n" +
																		"<REIMPRESSAO>\r\n" +
																		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																		"\r\n" +
																		"DATA: <DATA>        HORA: <HORA>\r\n" +
																		"NSU BERGS: <NSU_CODIGO_REDE>\r\n" +
																		"CARTAO: <CARTAO_NUMERO>      VALOR: <VALOR_VENDA>\r\n" +
																		"NUMERO DE PARCELAS     : <NUMERO_PARCELAS>\r\n" + 
																		"VALOR PRIMEIRA PARCELA : <VALOR_PARCELA>\r\n" +
																		"VALOR DEMAIS  PARCELAS : <VALOR_PARCELAS>\r\n" +
																		"DATA DO VENCIMENTO     : <DATA_VENCIMENTO>\r\n" +
																		"TAXA DE JUROS MENSAL   : <PARCELAS_JUROS>\r\n" +
																		"TAXA DE JUROS ANUAL    : <JUROS>\r\n" +
																		"CET-CUSTO EFETIVO TOTAL: CET(ANUAL)   :<VALOR_CUSTO_EFETIVO_ANUAL>\r\n" +
																		"VALOR FINANCIADO       : <VALOR_FINANCIADO>\r\n" +
																		"VALOR TOTAL            : <VALOR_FINAL>\r\n" +
																		"\r\n" + 
																		"<BANRISUL_AUTENTICACAO><AID>\r\n" +
																		"NSU V$Pague: <NSU_CODIGO>\r\n" +
																		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * Store copy of a pre-authorization. Only this copy has the debt acknowledgement text and the
	 * signature line, with <PORTADOR_CARTAO> printed underneath it.
	 */
	public static final String SS_BANRISUL_0318_PRE_AUTORIZACAO_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
																		"------------ 1ª via - loja -----------\r\n" +
																		"\r\n" +
																		"VERO - <EMISSOR_NOME>\r\n" +
																		"PRÉ-AUTORIZAÇÃO DE PAGAMENTO\r\n" +
																		"\r\n" +
																		"<REIMPRESSAO>\r\n" +
																		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																		"\r\n" +
																		"DATA: <DATA>        HORA: <HORA>\r\n" +
																		"NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n" + 
																		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
																		"\tTRANSAÇÃO DIGITADA (M.O.T.O)\r\n" +
																		"\r\n" + 
																		"       RECONHECO E PAGAREI A DIVIDA\r\n" +
																		"            AQUI REPRESENTADA\r\n" +
																		"\r\n" +
																		"    ________________________________\r\n" +
																		"<PORTADOR_CARTAO>\r\n" +
																		"         CONFIRA A ASSINATURA\r\n" +
																		"\r\n" + 
																		"<BANRISUL_AUTENTICACAO><AID>\r\n" + 
																		"NSU V$Pague: <NSU_CODIGO>\r\n" +
																		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Customer copy of a pre-authorization. It is identical to the store copy up to the M.O.T.O
	 * line, but it has no signature block.
	 */
	public static final String SS_BANRISUL_0318_PRE_AUTORIZACAO_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
																		"----------- 2ª via - cliente ---------\r\n" +
																		"\r\n" +
																		"VERO - <EMISSOR_NOME>\r\n" +
																		"PRÉ-AUTORIZAÇÃO DE PAGAMENTO\r\n" +
																		"\r\n" +
																		"<REIMPRESSAO>\r\n" +
																		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																		"\r\n" +
																		"DATA: <DATA>        HORA: <HORA>\r\n" +
																		"NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n" + 
																		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
																		"\tTRANSAÇÃO DIGITADA (M.O.T.O)\r\n" +
																		"\r\n" + 
																		"<BANRISUL_AUTENTICACAO><AID>\r\n" + 
																		"NSU V$Pague: <NSU_CODIGO>\r\n" +
																		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Compact customer copy of a pre-authorization. The "NSU BAND.:" label is filled from
	 * <NSU_CODIGO>, while the full layouts fill "NSU BANDEIRA" from <NSU_CODIGO_REDE_ORIGINAL>.
	 * <NSU_CODIGO> therefore appears twice in this template. <AID> is followed directly by "NSU
	 * V$Pague" with no line break between them.
	 */
	public static final String SS_BANRISUL_0318_PRE_AUTORIZACAO_2VIA_REDUZIDO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																				"----------- 2ª via - cliente ---------\r\n" +
																				"VERO <EMISSOR_NOME> PRÉ-AUTORIZAÇÃO\r\n" +
																				"<ESTABELECIMENTO_CNPJ> <DATA> - <HORA>\r\n" +
																				"PDV:<NUMERO_TERMINAL> NSU:<NSU_CODIGO_REDE> CARTAO:<CARTAO_NUMERO>\r\n" +
																				"NSU BAND.:<NSU_CODIGO> <VALOR_VENDA>\r\n" +
																				"<AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
																				"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * Customer first copy of a Refeisul convenio purchase. Here the first copy goes to the
	 * customer and the second copy to the store, the reverse of the credit layouts. Only the
	 * customer side shows SALDO DISPONIVEL.
	 */
	public static final String SS_BANRISUL_0318_CONVENIO_REFEISUL_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
																			"----------- 1ª via - cliente ---------\r\n" +
																			"\r\n" + 
																			"VERO\r\n" +
																			"CONVENIO <PRODUTO>\r\n" +
																			"\r\n" +
																			"<REIMPRESSAO>\r\n" +
																			"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																			"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																			"\r\n" +
																			"DATA: <DATA>        HORA: <HORA>\r\n" +
																			"NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>\r\n" +
																			"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
																			"\r\n" +
																			"SALDO DISPONIVEL: <SALDO_DISPONIVEL>\r\n" +
																			"\r\n" +
																			"NSU V$Pague: <NSU_CODIGO>\r\n" +
																			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Store second copy of a Refeisul convenio purchase. It matches the first copy except for the
	 * header and the missing balance line.
	 */
	public static final String SS_BANRISUL_0318_CONVENIO_REFEISUL_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
																			"------------ 2ª via - loja -----------\r\n" +
																			"\r\n" + 
																			"VERO\r\n" +
																			"CONVENIO <PRODUTO>\r\n" +
																			"\r\n" +
																			"<REIMPRESSAO>\r\n" +
																			"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																			"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																			"\r\n" +
																			"DATA: <DATA>        HORA: <HORA>\r\n" +
																			"NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>\r\n" +
																			"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
																			"\r\n" +
																			"NSU V$Pague: <NSU_CODIGO>\r\n" +
																			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Compact customer copy of a convenio purchase, including the available balance. It prints
	 * CNPJ, date and time on one line, and the value follows the authorization code with no label.
	 */
	public static final String SS_BANRISUL_0318_CONVENIO_REFEISUL_2VIA_REDUZIDO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																					"----------- 2ª via - cliente ---------\r\n" +
																					"VERO CONVENIO <PRODUTO>\r\n" +
																					"<ESTABELECIMENTO_CNPJ> <DATA> - <HORA>\r\n" +
																					"PDV:<NUMERO_TERMINAL> NSU:<NSU_CODIGO_REDE> CARTAO:<CARTAO_NUMERO>\r\n" +
																					"COD AUT: <AUTORIZACAO_CODIGO> <VALOR_VENDA>\r\n" +
																					"SALDO DISPONIVEL: <SALDO_DISPONIVEL>\r\n" +
																					"NSU V$Pague: <NSU_CODIGO>\r\n" +
																					"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Customer first copy of a fuel convenio purchase. Unlike every other full layout, it has no
	 * blank line between the via header and "VERO". Besides the usual fields, it adds vehicle
	 * plate, odometer, quantity, service and registration number, followed by the balance.
	 */
	public static final String SS_BANRISUL_0318_CONVENIO_COMBUSTIVEL_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																			"----------- 1ª via - cliente ---------\r\n" + 
																			"VERO\r\n" + 
																			"CONVENIO <PRODUTO>\r\n" + 
																			"\r\n" + 
																			"<REIMPRESSAO>\r\n" + 
																			"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" + 
																			"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" + 
																			"\r\n" + 
																			"DATA: <DATA>        HORA: <HORA>\r\n" + 
																			"NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>\r\n" + 
																			"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" + 
																			"\r\n" + 
																			"PLACA: <PLACA>     HODOMETRO: <HODOMETRO>\r\n" + 
																			"QTDE.: <QUANTIDADE>\r\n" + 
																			"SERVICO: <SERVICO>\r\n" + 
																			"\r\n" + 
																			"MATRICULA: <MATRICULA>\r\n" + 
																			"\r\n" + 
																			"SALDO DISPONIVEL: <SALDO_DISPONIVEL>\r\n" + 
																			"\r\n" + 
																			"NSU V$Pague: <NSU_CODIGO>\r\n" +
																			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Store second copy of a fuel convenio purchase. It has the same vehicle fields as the
	 * customer copy but no balance line.
	 */
	public static final String SS_BANRISUL_0318_CONVENIO_COMBUSTIVEL_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																			"------------ 2ª via - loja -----------\r\n" +
																			"\r\n" + 
																			"VERO\r\n" +
																			"CONVENIO <PRODUTO>\r\n" +
																			"\r\n" +
																			"<REIMPRESSAO>\r\n" +
																			"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																			"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																			"\r\n" +
																			"DATA: <DATA>        HORA: <HORA>\r\n" +
																			"NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>\r\n" +
																			"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
																			"\r\n" +
																			"PLACA: <PLACA>     HODOMETRO: <HODOMETRO>\r\n" + 
																			"QTDE.: <QUANTIDADE>\r\n" + 
																			"SERVICO: <SERVICO>\r\n" + 
																			"\r\n" + 
																			"MATRICULA: <MATRICULA>\r\n" +
																			"\r\n" +
																			"NSU V$Pague: <NSU_CODIGO>\r\n" +
																			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * Balance inquiry receipt. It has no via header, no establishment name or CNPJ line and no
	 * amount; it shows only the balance.
	 */
	public static final String SS_BANRISUL_0318_REFEISUL_CONSULTA_SALDO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
																			"\r\n" +
																			"VERO\r\n" +
																			"CONVENIO <PRODUTO>\r\n" +
																			"\r\n" +
																			"<REIMPRESSAO>\r\n" +
																			"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																			"\r\n" +
																			"CONSULTA SALDO\r\n" +
																			"DATA: <DATA>        HORA: <HORA>\r\n" +
																			"NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>\r\n" +
																			"CARTAO: <CARTAO_NUMERO>\r\n" +
																			"\r\n" +
																			"SALDO DISPONIVEL: <SALDO_DISPONIVEL>\r\n" +
																			"\r\n" + 
																			"NSU V$Pague: <NSU_CODIGO>\r\n" +
																			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Compact balance inquiry receipt, labelled as the customer second copy. Unlike the other
	 * compact layouts, it ends without the V$Pague NSU line.
	 */
	public static final String SS_BANRISUL_0318_REFEISUL_CONSULTA_SALDO_REDUZIDO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
																					"----------- 2ª via - cliente ---------\r\n" +
																					"VERO - <PRODUTO>\r\n" +
																					"CNPJ: <ESTABELECIMENTO_CNPJ> PDV:<NUMERO_TERMINAL>\r\n" +
																					"<DATA> - <HORA> NSU:<NSU_CODIGO_REDE>\r\n" +
																					"COD AUT: <AUTORIZACAO_CODIGO> CARTAO:<CARTAO_NUMERO>\r\n" +
																					"SALDO DISPONIVEL: <SALDO_DISPONIVEL>\r\n" +
																					"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * Cheque inquiry receipt. <PORTADOR_CARTAO> is reused here to fill the account holder name,
	 * and <CHEQUE_NUMERO> is on its own line, so a value listing several cheques can span several
	 * lines. The inner quotes around 00 are escaped Java quotes and print as plain quotation
	 * marks.
	 */
	public static final String SS_BANRISUL_0318_CHEQUE_CONSULTAR = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																	"VERO - CONSULTA DE CHEQUES \r\n" + 
																	"<REIMPRESSAO>\r\n" + 
																	"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																	"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																	"\r\n" + 
																	"DATA/HORA CONSULTA: <DATA_SITUACAO>\r\n" + 
																	"AGENCIA: <AGENCIA>      CONTA: <CONTA>\r\n" + 
																	"SITUACAO DA CONTA: <SITUACAO>\r\n" + 
																	"NOME: <PORTADOR_CARTAO>\r\n" + 
																	"CHEQUE ALINEA\r\n" + 
																	"<CHEQUE_NUMERO>\r\n" + 
																	"ALINEA \"00\" NADA CONSTA\r\n" + 
																	"DIFERENTE DE \"00\" CHEQUE COM RESTRICAO\r\n" + 
																	"\r\n" + 
																	"DATA: <DATA>        NSU: <NSU_CODIGO_REDE>\r\n" + 
																	"\r\n" + 
																	"ESTE DEMONSTRATIVO E VALIDO COMO\r\n" + 
																	"COMPROVANTE DE CONSULTA ATE ESTE\r\n" + 
																	"MOMENTO, SENDO OS DADOS INFORMADOS DE\r\n" + 
																	"RESPONSABILIDADE DO CLIENTE.\r\n" + 
																	"ESTA CONSULTA NAO IMPLICA NA EXISTENCIA\r\n" + 
																	"DE SALDO E/OU GARANTIA DE PAGAMENTO.\r\n" + 
																	"NSU V$Pague: <NSU_CODIGO>\r\n" + 
																	"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Cancellation receipt. It prints <VALOR_CANCELADO> and the date and NSU of the original
	 * operation. It is the only layout with neither a <REIMPRESSAO> line nor a V$Pague NSU line.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_CANCELAMENTO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
																		"VERO\r\n" + 																
																		"DEMONSTRATIVO DE CANCELAMENTO\r\n" + 	
																		"\r\n" +	
																		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																		"\r\n" + 
																		"DATA DO CANCELAMENTO: <DATA>\r\n" + 
																		"NSU BERGS: <NSU_CODIGO_REDE>  HORA: <HORA>\r\n" +
																		"\r\n" + 
																		"VALOR: <VALOR_CANCELADO>\r\n" + 
																		"\r\n" + 
																		"DATA OPERACAO CANCELADA: <DATA_ORIGINAL>\r\n" +
																		"NSU OPERACAO CANCELADA: <NSU_CODIGO_REDE_ORIGINAL>\r\n" +
																		"\r\n" +
																		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Store copy of a debit sale, either immediate or post-dated. <A_VISTA_BANRISUL> and
	 * <PRE_DATADO_BANRISUL> sit on the same line, so presumably only one of them is meant to carry
	 * text. Unlike the 0318 layouts, the via header comes after <REIMPRESSAO>.
	 * <BANRISUL_AUTENTICACAO> is placed directly before the fiscal notice text, so any separation
	 * between them must come from the substituted value.
	 */
	public static final String SS_BANRISUL_0312_CARTAO_A_VISTA_PRE_DATADO_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																				"\r\n" + 
																				"VERO - BANRICOMPRAS\r\n" +
																				"<A_VISTA_BANRISUL><PRE_DATADO_BANRISUL>\r\n" + 
																				"<REIMPRESSAO>\r\n" + 
																				"------------ 1ª via - loja -----------\r\n" + 
																				"\r\n" + 
																				"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																				"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																				"\r\n" + 
																				"DATA: <DATA>        HORA: <HORA>\r\n" + 
																				"NSU BERGS: <NSU_CODIGO_REDE>\r\n" + 
																				"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" + 
																				"\r\n" + 
																				"PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n" + 
																				"DEBITO EM: <DATA_LANCAMENTO>\r\n" + 
																				"NOME: <PORTADOR_CARTAO>\r\n" + 
																				"<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n" + 
																				"\r\n" + 
																				"NSU V$Pague: <NSU_CODIGO>\r\n" + 
																				"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Customer copy of the same debit sale. It is identical to the store copy apart from the via
	 * header line.
	 */
	public static final String SS_BANRISUL_0312_CARTAO_A_VISTA_PRE_DATADO_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
																				"\r\n" + 
																				"VERO - BANRICOMPRAS\r\n" +
																				"<A_VISTA_BANRISUL><PRE_DATADO_BANRISUL>\r\n" + 
																				"<REIMPRESSAO>\r\n" + 
																				"----------- 2ª via - cliente ---------\r\n" + 
																				"\r\n" + 
																				"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
																				"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
																				"\r\n" + 
																				"DATA: <DATA>        HORA: <HORA>\r\n" + 
																				"NSU BERGS: <NSU_CODIGO_REDE>\r\n" + 
																				"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" + 
																				"\r\n" + 
																				"PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n" + 
																				"DEBITO EM: <DATA_LANCAMENTO>\r\n" + 
																				"NOME: <PORTADOR_CARTAO>\r\n" + 
																				"<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n" + 
																				"\r\n" + 
																				"NSU V$Pague: <NSU_CODIGO>\r\n" + 
																				"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
}
