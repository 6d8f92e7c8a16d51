package dalbetor.common;

/**
 * Modelos de texto de comprovantes.
 */
public final class DalbeTorComprovante
{
	// Voucher Redecard
	
	/**
	 * Layout de comprovante de venda para pagamento com Voucher
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_VOUCHER =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REIMPRESSAO>            VOUCHER - VIA CLIENTE\r\n" +
			"<ESTABELECIMENTO_NOME>\r\n" +
			"<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>" + 
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" +
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>\r\n" +
			"<DATA>\r\n" +
			"\r\n" +
			"VENDA CARTÃO VOUCHER\r\n" +
			"VOUCHER\r\n" +
			"TOTAL <VALOR_VENDA>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	
	
	/**
	 * Layout de comprovante de estorno de venda para pagamento com Voucher
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_VOUCHER =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REIMPRESSAO>            VOUCHER - VIA CLIENTE\r\n" +
			"<ESTABELECIMENTO_NOME>\r\n" +
			"<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>" + 
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" +
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>\r\n" +
			"<DATA>\r\n" +
			"\r\n" +
			"ESTORNO CARTÃO VOUCHER\r\n" +
			"VOUCHER\r\n" +
			"TOTAL <VALOR_VENDA>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * Layout de comprovante de venda a vista do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_PRIVATE_LABEL_A_VISTA =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REIMPRESSAO>\t       Private Label - VIA\r\n" +
			"CLIENTE<ESTABELECIMENTO_ENDERECO>" + 
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" +
			"<TIPO_CAPTURA>\r\n" +
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>\r\n" +
			"<DATA>\r\n" +
			"VENDA A VISTA PRIVATE LABEL\r\n" +
			"\r\n" +
			"TOTAL \r\n"+
			"<VALOR_FINAL>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Layout de comprovante de estorno de venda a vista do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_PRIVATE_LABEL =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REIMPRESSAO>\t       Private Label - VIA\r\n" +
			"CLIENTE<ESTABELECIMENTO_ENDERECO>" + 
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" +
			"<TIPO_CAPTURA>\r\n" +
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>\r\n" +
			"<DATA>\r\n" +
			"ESTORNO A VISTA PRIVATE LABEL\r\n" +
			"\r\n" +
			"TOTAL \r\n"+
			"<VALOR_FINAL>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Layout de comprovante de venda pre datado do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_PRIVATE_LABEL_PRE_DATADO =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
    		"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
    		"<ESTABELECIMENTO_ENDERECO>\r\n" + 
    		"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" + 
    		"<TIPO_CAPTURA>\r\n" +
    		"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>\r\n" +
    		"<DATA>\r\n" + 
    		"VENDA PRÉ-DATADO PRIVATE LABEL\r\n" +
    		"VALOR VENDA \r\n"+
			"<VALOR_FINAL>\r\n"+
			"VENCIMENTO A PULAR \t NN\r\n"+ 
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Layout de comprovante de estorno de venda pre datado do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_PRIVATE_LABEL_PRE_DATADO =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" +
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" + 
			"<TIPO_CAPTURA>\r\n" +
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>\r\n" +
			"<DATA>\r\n" + 
			"ESTORNO PRÉ-DATADO PRIVATE\r\n" +
			"LABEL\r\n" +
			"VALOR VENDA \r\n"+
			"<VALOR_FINAL>\r\n"+
			"VENCIMENTO A PULAR\r\n"+
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * Layout de comprovante de venda parcelado do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_PRIVATE_LABEL_PARCELADO =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
    		"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
    		"<ESTABELECIMENTO_ENDERECO>\r\n" +
    		"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" + 
    		"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
    		"VENDA FINANCIADO PRIVATE LABEL\r\n" + 
    		"VALOR FINANCIADO <VALOR_FINAL>\r\n" +
    		"NUMERO DE PARCELAS <NUMERO_PARCELAS>\r\n" + 
    		"ENC.MENSAL S/ IOF  % <ENC_MENSAL>\r\n" + 
    		"TOT.APROVADO  <VALOR_VENDA>\r\n" + 
    		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Layout de comprovante de estorno de venda parcelado do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_PRIVATE_LABEL_PARCELADO =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
			"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" +
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" +
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
			"ESTORNO FINANCIADO PRIVATE LABEL\r\n" +
			"VALOR FINANCIADO <VALOR_FINAL>\r\n" +
			"NUMERO DE PARCELAS <NUMERO_PARCELAS>\r\n" +
			"ENC.MENSAL S/ IOF  % <ENC_MENSAL>\r\n" +
			"TOT.APROVADO  <VALOR_VENDA>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Layout de comprovante de venda pre datado parcelado do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_PRIVATE_LABEL_PARCELADO_PRE_DATADO =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
    		"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
    		"<ESTABELECIMENTO_ENDERECO>\r\n" +
    		"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" + 
    		"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
    		"VENDA FINANCIADO PRE-DATADA\r\n" + 
    		"VLR FINANCIADO <VALOR_FINAL>\r\n" +
    		"NUMERO DE PARCELAS <NUMERO_PARCELAS>\r\n" + 
    		"ENC.MENSAL S/ IOF  % <ENC_MENSAL>\r\n" + 
    		"TOT.APROVADO  <VALOR_VENDA>\r\n" + 
    		"VENCIMENTOS A PULAR\r\n" + 
    		"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

	/**
	 * Layout de comprovante de estorno de venda pre datado parcelado do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_PRIVATE_LABEL_PARCELADO_PRE_DATADO =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" +
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" + 
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
			"ESTORNO FINANCIADO PRE-DATADA\r\n" + 
			"VLR FINANCIADO <VALOR_FINAL>\r\n" +
			"NUMERO DE PARCELAS <NUMERO_PARCELAS>\r\n" + 
			"ENC.MENSAL S/ IOF  % <ENC_MENSAL>\r\n" + 
			"TOT.APROVADO  <VALOR_VENDA>\r\n" + 
			"VENCIMENTOS A PULAR\r\n" + 
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	
	
	/**
	 * Layout de comprovante de consulta de venda parcelado do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_PRIVATE_LABEL_CONSULTA_PARCELADO =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
			"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" +
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" + 
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
			"CONSULTA VENDA FANANCIADA\r\n" + 
			"VENDA <VALOR_FINAL>\r\n" +
			"\r\n" +
			"N.PARC VALOR R$ TOTAL  ENC.%MÊS\r\n" + 
			" <NUMERO_PARCELAS>     <VALOR_FINAL>   <ENC_MENSAL>\r\n" +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";		
	
	/**
	 * Layout de comprovante de saque do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_PRIVATE_LABEL_SAQUE =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" +
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" + 
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
			"SAQUE/EMPRESTIMO\r\n" + 
			"VALOR EMPRESTIMO <VALOR_FINAL>\r\n" +
			"ENC.MENSAL % <ENC_MENSAL>\r\n" + 
			"TOT.APROVADO <VALOR_FINAL>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";		
	
	/**
	 * Layout de comprovante de estorno de saque do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_PRIVATE_LABEL_SAQUE =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" +
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" + 
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
			"ESTORNO SAQUE/EMPRESTIMO\r\n" + 
			"VALOR EMPRESTIMO <VALOR_FINAL>\r\n" +
			"ENC.MENSAL % <ENC_MENSAL>\r\n" + 
			"TOT.APROVADO <VALOR_FINAL>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";		

	
	/**
	 * Layout de comprovante de saque parcelado do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_PRIVATE_LABEL_SAQUE_PARCELADO =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" +
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" + 
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
			"SAQUE/EMPRESTIMO FINANCIADO\r\n" + 
			"VLR EMPRESTIMO <VALOR_FINAL>\r\n" +
			"NUMERO DE PARCELAS <NUMERO_PARCELAS>\r\n" + 
			"ENC.MENSAL % <ENC_MENSAL>\r\n" + 
			"TOT.APROVADO <VALOR_FINAL>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";		
	
	/**
	 * Layout de comprovante de estorno de saque parcelado do Cartão Private Label
	 */
	public static final String SS_REDECARD_RESUMO_VENDA_ESTORNO_PRIVATE_LABEL_SAQUE_PARCELADO =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REIMPRESSAO>   Private Label - VIA CLIENTE\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" +
			"<CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" + 
			"CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
			"ESTORNO SAQUE/EMPRESTIMO FINANCIADO\r\n" + 
			"VLR EMPRESTIMO <VALOR_FINAL>\r\n" +
			"NUMERO DE PARCELAS <NUMERO_PARCELAS>\r\n" + 
			"ENC.MENSAL % <ENC_MENSAL>\r\n" + 
			"TOT.APROVADO <VALOR_FINAL>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";		
	
	
	/**
	 * Layout de comprovante de venda offline
	 */
	public static final String SS_REDECARD_OFFLINE =
				"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
				"<REDE_NOME>\r\n" + 
				"<EMISSOR_NOME>\r\n" +
				"<ESTABELECIMENTO_NOME>\r\n" + 
				"<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>\r\n" +
				"CARTAO: <CARTAO_NUMERO>\r\n" +
				"ESTAB:<ESTABELECIMENTO_CODIGO><DATA>\r\n" +
				"TERM:<NUMERO_TERMINAL>/<AUTORIZACAO_CODIGO><HORA>\r\n" +
				"COMPROV(DOC):<AUTORIZACAO_CODIGO>           AUTO:OFF\r\n" +
				"<MENSAGEM_MEIO>\r\n"+
				"\r\n" +
				"<REIMPRESSAO>TC: <TRANSACTION_CERTIFICATE>\r\n" +
				"TOT.APROVADO:<VALOR_VENDA>\r\n"+
				"<RODAPE>\r\n" +
				"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
				
	/**
	 * Layout de comprovante de venda offline 0502, com o nome estendido do portador
	 */
	public static final String SS_REDECARD_OFFLINE_0502 =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REDE_NOME>\r\n" + 
			"<EMISSOR_NOME><ESTABELECIMENTO_NOME>\r\n" + 
			"<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>\r\n" +
			"CARTAO: <CARTAO_NUMERO>\r\n" +
			"ESTAB:<ESTABELECIMENTO_CODIGO><DATA>\r\n" +
			"TERM:<NUMERO_TERMINAL>/<AUTORIZACAO_CODIGO><HORA>\r\n" +
			"COMPROV(DOC):<AUTORIZACAO_CODIGO>           AUTO:OFF\r\n" +
			"<MENSAGEM_MEIO>\r\n" +
			"\r\n" +
			"<REIMPRESSAO>TC: <TRANSACTION_CERTIFICATE>\r\n" +
			"<CARDHOLDER_NAME_EXTENDED>"+
			"TOT.APROVADO:<VALOR_VENDA>\r\n" +
			"<RODAPE>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * Layout de comprovante de cancelamento de venda offline
	 */
	public static final String SS_REDECARD_CANCELAMENTO_OFFLINE =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"<REDE_NOME>\r\n" + 
			"<EMISSOR_NOME><ESTABELECIMENTO_NOME>\r\n" + 
			"<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE>\r\n" +
			"CARTAO: <CARTAO_NUMERO>\r\n" +
			"ESTAB:<ESTABELECIMENTO_CODIGO><DATA>\r\n" +
			"TERM:<NUMERO_TERMINAL>/<AUTORIZACAO_CODIGO><HORA>\r\n" +
			"COMPROV(DOC):<AUTORIZACAO_CODIGO>        AUTO:OFF(*)\r\n" +
			"<MENSAGEM_MEIO>\r\n" +
			"\r\n" +
			"<REIMPRESSAO>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	
	/**
	 * Rodapé de comprovante de venda offline com assinatura do portador
	 */
	public static final String SS_REDECARD_RODAPE_OFFLINE_COM_ASSINATURA_PORTADOR =
				"\r\n"+
				"<_>\r\n"+
				"ASSINATURA DO CLIENTE\r\n"+
				"<PORTADOR_CARTAO>"; 	

	/**
	 * Rodapé de comprovante de venda offline sem senha e sem assinatura
	 */
	public static final String SS_REDECARD_RODAPE_OFFLINE_SEM_SENHA_SEM_ASSINATURA_PORTADOR =
				"TRANSAÇÃO APROVADA PELO EMISSOR";
	
	/**
	 * Rodapé de comprovante de venda offline com senha e com assinatura
	 */
	public static final String SS_REDECARD_RODAPE_OFFLINE_COM_SENHA_ASSINATURA_PORTADOR =
				"\r\n" +
				"<_>\r\n" +
				"ASSINATURA DO CLIENTE\r\n" +
				"<PORTADOR_CARTAO>\r\n" +
				"AUTORIZADA MEDIANTE SENHA PESSOAL";
	
	/**
	 * Rodapé de comprovante de venda offline com senha e sem assinatura
	 */
	public static final String SS_REDECARD_RODAPE_OFFLINE_COM_SENHA_SEM_ASSINATURA_PORTADOR =
								"AUTORIZADA MEDIANTE SENHA PESSOAL";	

	// -- Banese Card (SEAC) -- 
	
	/**
	 * Comprovante de venda Banese Card
	 */
	public static final String SS_BANESE_CARTAO_CREDITO_A_VISTA =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"             BANESE CARD               \r\n" + 
			"<ESTABELECIMENTO_NOME>\r\n" +
			"<ESTABELECIMENTO_CNPJ>\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" + 
			"<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" + 
			"-------------------------------------\r\n" + 
			"SEAC-SERGIPE ADM CARTOES\r\n" +
			"Logon: <ESTABELECIMENTO_CODIGO>\r\n" +
			"NSU:<NSU_CODIGO_REDE> Estacao: <NUMERO_TERMINAL>\r\n" +
			"Dt:<DATA>  Hr: <HORA>\r\n" +
			"Cartao: <CARTAO_NUMERO>\r\n" +
			"\r\n"+
			"       VENDA CREDITO A VISTA\r\n" +
			"$ Total: <VALOR_VENDA>\r\n" +
			"\r\n"+
			"\r\n"+
			"<_>\r\n"+
			"<PORTADOR_CARTAO>\r\n" +
			"\r\n"+
			"\r\n"+
			"Reconheco e pagarei a \r\n" + 
			"divida apresentada acima\r\n" +
			"<COMPROVANTE_NAO_FISCAL>\r\n" +
			"exija o documento fiscal\r\n" +
			"de numero indicado neste\r\n" + 
			"comprovante\r\n" + 
			"Nro. Fiscal:      <NUMERO_FISCAL>\r\n" +
			"-------------------------------------\r\n" + 
			"NSU V$PAGUE:<NSU_CODIGO>\r\n" + 
			"<REIMPRESSAO>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";	
}
