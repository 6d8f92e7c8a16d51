package dalbetor.common;

/**
 * Holds the receipt templates as constants. Each line ends in "\r\n", and every field appears as
 * an angle-bracket token such as <DATA>. Renaming a token means changing it everywhere the same
 * name is used.
 */
public final class DalbeTorComprovante {

	//
	//TEMPLATES
	//
	public static final String SS_BANRISUL_0318_CARTAO_DEBITO_OUTRAS_REDES_2VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"----------- 2ª via - cliente ---------\r\n" +
		"\r\n" +
		"VERO - <EMISSOR_NOME>\r\n" +
		"VENDA DEBITO A VISTA\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"DATA: <DATA>        HORA: <HORA>\r\n" +
		"NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n" +
		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
		"\r\n" +
		"<SALDO_DISPONIVEL><BANRISUL_AUTENTICACAO><AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * This condensed client copy puts the CNPJ, date and time on one line. It uses neither the
	 * establishment name nor the city and state tokens.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_DEBITO_OUTRAS_REDES_2VIA_RESUMIDO = 
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"----------- 2ª via - cliente ---------\r\n" +
		"VERO - <EMISSOR_NOME> DÉBITO À VISTA\r\n" +
		"<REIMPRESSAO>\r\n" +
		"<ESTABELECIMENTO_CNPJ> <DATA> - <HORA>\r\n" +
		"PDV:<NUMERO_TERMINAL> NSU:<NSU_CODIGO_REDE> CARTAO: <CARTAO_NUMERO>\r\n" +
		"NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL> <VALOR_VENDA>\r\n" +
		"<AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * The installment store copy has only one NSU, shown after "NSU BERGS: ". It takes the table
	 * of installments from the single <PARCELA> token, placed under the "PARCELA / VALOR / DEBITO
	 * EM" heading. That token has to carry every installment row itself.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_PARCELADO_1VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"------------ 1ª via - loja -----------\r\n" +
		"\r\n" +
		"VERO - BANRICOMPRAS\r\n" +
		"PAGAMENTO PARCELADO\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"DATA: <DATA>        HORA: <HORA>\r\n" +
		"NSU BERGS: <NSU_CODIGO_REDE>\r\n" +
		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
		"NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n" +
		"\r\n" +
		"PARCELA            VALOR    DEBITO EM\r\n" +
		"<PARCELA>\r\n" +
		"<BANRISUL_AUTENTICACAO><AID>NSU V$Pague: <NSU_CODIGO>\r\n" + 
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * This matches the 1ª via installment template except for the copy label line.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_PARCELADO_2VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"----------- 2ª via - cliente ---------\r\n" +
		"\r\n" +
		"VERO - BANRICOMPRAS\r\n" +
		"PAGAMENTO PARCELADO\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"DATA: <DATA>        HORA: <HORA>\r\n" +
		"NSU BERGS: <NSU_CODIGO_REDE>\r\n" +
		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
		"NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n" +
		"\r\n" +
		"PARCELA            VALOR    DEBITO EM\r\n" +
		"<PARCELA>\r\n" +
		"<BANRISUL_AUTENTICACAO><AID>NSU V$Pague: <NSU_CODIGO>\r\n" + 
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * The condensed installment copy shows the count and the total on one line. It has no
	 * per-installment table.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_PARCELADO_2VIA_RESUMIDO = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"----------- 2ª via - cliente ---------\r\n" +
			"VERO - BANRICOMPRAS PARCELADO\r\n" +
			"<REIMPRESSAO>\r\n" +
			"<ESTABELECIMENTO_CNPJ> <DATA> - <HORA>\r\n" +
			"PDV:<NUMERO_TERMINAL> NSU:<NSU_CODIGO_REDE> CARTAO: <CARTAO_NUMERO>\r\n" +
			"NRO PARCELAS: <NUMERO_PARCELAS> - <VALOR_VENDA>\r\n" +
			"<AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * The store copy of a cash credit sale adds a signature block and the <PORTADOR_CARTAO> line.
	 * The client copy below leaves out both.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_CREDITO_A_VISTA_1VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"------------ 1ª via - loja -----------\r\n" +
		"\r\n" +
		"VERO - <EMISSOR_NOME>\r\n" +
		"VENDA CREDITO A VISTA\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"DATA: <DATA>        HORA: <HORA>\r\n" +
		"NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n" +
		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
		"\r\n" +
		"\tTRANSAÇÃO DIGITADA (M.O.T.O)\r\n" +
		"\r\n" +
		"       RECONHECO E PAGAREI A DIVIDA\r\n" +
		"            AQUI REPRESENTADA\r\n" +
		"\r\n" +
		"    ________________________________\r\n" +
		"<PORTADOR_CARTAO>\r\n" +
		"         CONFIRA A ASSINATURA\r\n" +
		"\r\n" +
		"<BANRISUL_AUTENTICACAO><AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	public static final String SS_BANRISUL_0318_CARTAO_CREDITO_A_VISTA_2VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"----------- 2ª via - cliente ---------\r\n" +
		"\r\n" +
		"VERO - <EMISSOR_NOME>\r\n" +
		"VENDA CREDITO A VISTA\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"DATA: <DATA>        HORA: <HORA>\r\n" +
		"NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n" +
		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
		"\r\n" +
		"\tTRANSAÇÃO DIGITADA (M.O.T.O)\r\n" +
		"\r\n" +
		"<BANRISUL_AUTENTICACAO><AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * The line labelled "NSU BAND." reads <NSU_CODIGO_REDE>, the same token as "NSU:" above it,
	 * not <NSU_CODIGO_REDE_ORIGINAL>. Both spots print the same value. This template also has no
	 * <REIMPRESSAO> token.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_CREDITO_A_VISTA_2VIA_REDUZIDO = 
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"----------- 2ª via - cliente ---------\r\n" +
		"VERO <EMISSOR_NOME> CRÉDITO A VISTA\r\n" +
		"<ESTABELECIMENTO_CNPJ> <DATA> - <HORA>\r\n" +
		"PDV:<NUMERO_TERMINAL> NSU:<NSU_CODIGO_REDE> CARTAO:<CARTAO_NUMERO>\r\n" +
		"NSU BAND.:<NSU_CODIGO_REDE> <VALOR_VENDA>\r\n" +
		"<AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * The installment-by-store template adds the installment count to the cash credit layout. It
	 * keeps the same signature block and tab-indented M.O.T.O line.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_CREDITO_PARCELADO_LOJISTA_1VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"------------ 1ª via - loja -----------\r\n" +
		"\r\n" +
		"VERO - <EMISSOR_NOME>\r\n" +
		"VENDA CREDITO PARCELADO LOJISTA\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"DATA: <DATA>        HORA: <HORA>\r\n" +
		"NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n" +
		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
		"NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n" +
		"\r\n" +
		"\tTRANSAÇÃO DIGITADA (M.O.T.O)\r\n" +
		"\r\n" +
		"       RECONHECO E PAGAREI A DIVIDA\r\n" +
		"            AQUI REPRESENTADA\r\n" +
		"\r\n" +
		"    ________________________________\r\n" +
		"<PORTADOR_CARTAO>\r\n" +
		"         CONFIRA A ASSINATURA\r\n" +
		"\r\n" +
		"<BANRISUL_AUTENTICACAO><AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	public static final String SS_BANRISUL_0318_CARTAO_CREDITO_PARCELADO_LOJISTA_2VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"----------- 2ª via - cliente ---------\r\n" +
		"\r\n" +
		"VERO - <EMISSOR_NOME>\r\n" +
		"VENDA CREDITO PARCELADO LOJISTA\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
		"<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"DATA: <DATA>        HORA: <HORA>\r\n" +
		"NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n" +
		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
		"NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n" +
		"\r\n" +
		"\tTRANSAÇÃO DIGITADA (M.O.T.O)\r\n" +
		"\r\n" +
		"<BANRISUL_AUTENTICACAO><AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * <NSU_CODIGO> appears on two lines here, so the same value is printed twice. <EMISSOR_NOME>
	 * runs straight into "PARC. LOJISTA" with no space.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_CREDITO_PARCELADO_LOJISTA_2VIA_REDUZIDO = 
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"----------- 2ª via - cliente ---------\r\n" +
		"VERO - <EMISSOR_NOME>PARC. LOJISTA\r\n" +
		"<ESTABELECIMENTO_CNPJ> <DATA> - <HORA>\r\n" +
		"PDV:<NUMERO_TERMINAL> NSU:<NSU_CODIGO_REDE> CARTAO:<CARTAO_NUMERO>\r\n" +
		"<NSU_CODIGO>  NRO PARC.:<NUMERO_PARCELAS> <VALOR_VENDA>\r\n" +
		"<AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	//
	//RECARGA DE CELULAR:
	//
	public static final String SS_BANRISUL_0318_RECARGA_DINHEIRO_1VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"------------ 1ª via - loja -----------\r\n" +
		"\r\n" +
		"VERO - BANRICOMPRAS\r\n" +
		"RECARGA DE CELULAR - via loja\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO><ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"<DATA> - <HORA>  NSU: <NSU_CODIGO_REDE>\r\n" +
		"EM DINHEIRO   VALOR: <VALOR_VENDA>\r\n" +
		"<CONCESSIONARIA_FILIAL>\r\n" +
		"<TELEFONE_DDD>  BONUS: <BONUS_RECARGA>\r\n" +
		"<MENSAGEM_FINAL>\r\n" +
		"\r\n" +
		"ESTE DEMONSTRATIVO É VALIDO COMO\r\n" +
		"COMPROVANTE DE PAGAMENTO, SENDO\r\n" +
		"OS DADOS INFORMADOS DE\r\n" +
		"RESPONSABILIDADE DO CLIENTE.\r\n" +
		"NSU V$Pague: <NSU_CODIGO>\r\n" + 
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * This differs from the 1ª via cash top-up only in the copy label and the "via cliente" title.
	 */
	public static final String SS_BANRISUL_0318_RECARGA_DINHEIRO_2VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"----------- 2ª via - cliente ---------\r\n" +
		"\r\n" +
		"VERO - BANRICOMPRAS\r\n" +
		"RECARGA DE CELULAR - via cliente\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +	
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO><ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"<DATA> - <HORA>  NSU: <NSU_CODIGO_REDE>\r\n" +
		"EM DINHEIRO   VALOR: <VALOR_VENDA>\r\n" +
		"<CONCESSIONARIA_FILIAL>\r\n" +
		"<TELEFONE_DDD>  BONUS: <BONUS_RECARGA>\r\n" +
		"<MENSAGEM_FINAL>\r\n" +
		"\r\n" +
		"ESTE DEMONSTRATIVO É VALIDO COMO\r\n" +
		"COMPROVANTE DE PAGAMENTO, SENDO\r\n" +
		"OS DADOS INFORMADOS DE\r\n" +
		"RESPONSABILIDADE DO CLIENTE.\r\n" +
		"NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * The card top-up adds the card number, the debit date from <DATA_LANCAMENTO>, and the
	 * authentication and AID tokens. Those two tokens sit on their own line before the legal text.
	 */
	public static final String SS_BANRISUL_0318_RECARGA_CARTAO_1VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"------------ 1ª via - loja -----------\r\n" +
		"\r\n" +
		"VERO - BANRICOMPRAS\r\n" +
		"RECARGA DE CELULAR - via loja\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +	
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO><ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"<DATA> - <HORA>  NSU: <NSU_CODIGO_REDE>\r\n" +
		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"+
		"DEBITO EM: <DATA_LANCAMENTO>\r\n" +
		"<CONCESSIONARIA_FILIAL>\r\n" +
		"<TELEFONE_DDD>  BONUS: <BONUS_RECARGA>\r\n" +
		"<MENSAGEM_FINAL>\r\n" +
		"<BANRISUL_AUTENTICACAO><AID>\r\n" +
		"ESTE DEMONSTRATIVO É VALIDO COMO\r\n" +
		"COMPROVANTE DE PAGAMENTO, SENDO\r\n" +
		"OS DADOS INFORMADOS DE\r\n" +
		"RESPONSABILIDADE DO CLIENTE.\r\n" +
		"NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	public static final String SS_BANRISUL_0318_RECARGA_CARTAO_2VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"----------- 2ª via - cliente ---------\r\n" +
		"\r\n" +
		"VERO - BANRICOMPRAS\r\n" +
		"RECARGA DE CELULAR - via cliente\r\n" +
		"\r\n" +
		"<REIMPRESSAO>\r\n" +	
		"<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO><ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
		"\r\n" +
		"<DATA> - <HORA>  NSU: <NSU_CODIGO_REDE>\r\n" +
		"CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
		"DEBITO EM: <DATA_LANCAMENTO>\r\n" +
		"<CONCESSIONARIA_FILIAL>\r\n" +
		"<TELEFONE_DDD>  BONUS: <BONUS_RECARGA>\r\n" +
		"<MENSAGEM_FINAL>\r\n" +
		"<BANRISUL_AUTENTICACAO><AID>\r\n" +
		"ESTE DEMONSTRATIVO É VALIDO COMO\r\n" +
		"COMPROVANTE DE PAGAMENTO, SENDO\r\n" +
		"OS DADOS INFORMADOS DE\r\n" +
		"RESPONSABILIDADE DO CLIENTE.\r\n" +
		"NSU V$Pague: <NSU_CODIGO>\r\n" +
		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * The issuer-installment store copy repeats the installment-by-store layout. The only
	 * difference is that the V$Pague NSU line is separate from the authentication and AID tokens.
	 */
	public static final String SS_BANRISUL_0318_CARTAO_CREDITO_PARCELADO_EMISSOR_1VIA =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
		"------------ 1ª via - loja -----------\r\n" +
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
		"\r\n" +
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
	
}
