package dalbetor.common;

/**
 * Holds only constant receipt templates; every <NAME> token is a placeholder that some caller
 * replaces with transaction data before printing. Each full template ends its lines with "\r\n",
 * so printed layout depends on keeping that terminator on every line.
 */
public final class DalbeTorComprovante
{
	public static final String SICREDI_MENSAGEM_SENHA_USO_PESSOAL = 
			"      TRANSACAO AUTORIZADA MEDIANTE" + "\r\n" + 
			"       O USO DE SENHA PESSOAL." + "\r\n";
	
	public static final String SICREDI_MENSAGEM_DADOS_TRANSACAO_ESTORNADA = 
			"     DADOS DA TRANSACAO ESTORNADA." + "\r\n";	
	
	public static final String SICREDI_MENSAGEM_COMPROVANTE_ESTORNO = 
			"     A TRANSACAO INDICADA NESTE" + "\r\n" + 
			"      COMPROVANTE ESTA ESTORNADA." + "\r\n";		

	/**
	 * Unlike the SICREDI messages, this one has no trailing "\r\n", so whatever is appended after
	 * it continues on the same line unless the caller adds a break.
	 */
	public static final String SCCARD_MENSAGEM_SENHA_USO_PESSOAL = 
			"      TRANSAÇÃO AUTORIZADA MEDIANTE" + "\r\n" + 
			"          USO DE SENHA PESSOAL";		
	
	/**
	 * These two are placeholder tokens in the same <NAME> form as the template fields, not literal
	 * text to print.
	 */
	public static final String CIELO_NOME_BANDEIRA = "<CIELO_NOME_BANDEIRA>";
	public static final String CIELO_NOME_ISSUER = "<CIELO_NOME_ISSUER>";
	
	/**
	 * Private constructor so the class is never instantiated; it is used only through its static
	 * fields.
	 */
	private DalbeTorComprovante() {}

	//Generico
	//Pagamento a vista credito
	public static String GENERICO_PAGAMENTO_A_VISTA_CREDITO_RESUMIDO = 
			"Compra APROVADA - Cartão <EMISSOR_NOME> Final <CARTAO_NUMERO> de R$ <VALOR_VENDA> " +
			"em <DATA_PAGAMENTO> <HORA> -  DOC <NSU_CODIGO> - <ESTABELECIMENTO_NOME>";

	//Pagamento parcelado sem juros
	public static String GENERICO_PAGAMENTO_CREDITO_PARCELADO_SEM_JUROS_RESUMIDO = 
			"Compra APROVADA - Cartão <EMISSOR_NOME> Final <CARTAO_NUMERO> de R$ <VALOR_VENDA> " +
			"em <NUMERO_PARCELAS>x - sem juros - em <DATA_PAGAMENTO> <HORA> DOC " +
			"<NSU_CODIGO> - <ESTABELECIMENTO_NOME>";

	//Pagamento parcelado com juros
	public static String GENERICO_PAGAMENTO_CREDITO_PARCELADO_COM_JUROS_RESUMIDO = 
			"Compra APROVADA - Cartão <EMISSOR_NOME> Final <CARTAO_NUMERO> de R$ <VALOR_VENDA> " +
			"em <NUMERO_PARCELAS>x - com juros - em <DATA_PAGAMENTO> <HORA> -  DOC " +
			"<NSU_CODIGO> - <ESTABELECIMENTO_NOME>";

	//Cancelamento
	public static String GENERICO_CANCELAMENTO_CREDITO_RESUMIDO = 
			"Compra CANCELADA - Cartão <EMISSOR_NOME> Final <CARTAO_NUMERO> de R$ <VALOR_VENDA> " +
			"em <DATA_PAGAMENTO> <HORA> -  DOC <NSU_CODIGO> - <ESTABELECIMENTO_NOME>";	
	
	/**
	 * Column count of the receipt line. Fixed text lines here are laid out by hand, with leading
	 * spaces for centring, so changing this value does not reflow them.
	 */
	public static final int sn_colunas = 38; 
	
	//Rodape para as transacoes offline (com senha e sem assinatura do portador):
	public static final String RODAPE_OFFLINE_COM_SENHA_SEM_ASSINATURA_PORTADOR =
			"AUTORIZADA MEDIANTE SENHA PESSOAL";
	
	// painel com campos comuns
	public static final String CABECALHO_COMUM =
		"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n" +
		"\r\n" +
		"<REIMPRESSAO><EMISSOR_NOME> - <VIA>" + "\r\n" +
		"\r\n" +
		"<ESTABELECIMENTO_NOME>" + "\r\n" +
		"<ESTABELECIMENTO_ENDERECO>" + "\r\n" +
		"CPF/CNPJ: <ESTABELECIMENTO_CNPJ>" + "\r\n" +
		"EC: <ESTABELECIMENTO_CODIGO>" + "\r\n";

	// painel com campos comuns
	public static final String CAMPOS_COMUM =
		"CARTÃO: <CARTAO_NUMERO>" + "\r\n" +
		"DATA: <DATA>      HORA: <HORA>" + "\r\n" +
		"CV: <NUMERO_TERMINAL>  AUTO: <AUTORIZACAO_CODIGO>" + "\r\n" +
		"COD. PROC.: <PROCESSAMENTO>  DOC: <NSU_CODIGO>" + "\r\n" +
		"<AID>" + "\r\n" +
		RODAPE_OFFLINE_COM_SENHA_SEM_ASSINATURA_PORTADOR + "\r\n";
	
	/**
	 * Built from CABECALHO_COMUM and CAMPOS_COMUM, so edits to either shared block change this
	 * receipt and every other template that concatenates them.
	 */
	public static final String GENERICO_COMPRA_DEBITO_AVISTA =
			CABECALHO_COMUM +
			"\r\n" +
			"COMPRA CARTÃO DÉBITO À VISTA" + "\r\n" +
			"\r\n" +
			"VALOR:  R$ <VALOR_VENDA>" + "\r\n" +
			CAMPOS_COMUM +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";
	
	
	
	/**
	 * This and the two voucher templates repeat the CABECALHO_COMUM text inline instead of
	 * referencing it, so a header change must be made here as well to stay in sync.
	 */
	public static final String GENERICO_CANCELAMENTO_DEBITO_AVISTA =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n" +
			"\r\n" +
			"<REIMPRESSAO><EMISSOR_NOME> - <VIA>" + "\r\n" +
			"\r\n" +
			"<ESTABELECIMENTO_NOME>" + "\r\n" +
			"<ESTABELECIMENTO_ENDERECO>" + "\r\n" +
			"CPF/CNPJ: <ESTABELECIMENTO_CNPJ>" + "\r\n" +
			"EC: <ESTABELECIMENTO_CODIGO>" + "\r\n" +
			"\r\n" +
			"CANC. CARTÃO DÉBITO À VISTA" + "\r\n" +
			"\r\n" +
			"VALOR:  R$ <VALOR_VENDA>" + "\r\n" +
			CAMPOS_COMUM +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

	public static final String GENERICO_COMPRA_VOUCHER_AVISTA =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n" +
			"\r\n" +
			"<REIMPRESSAO><EMISSOR_NOME> - <VIA>" + "\r\n" +
			"\r\n" +
			"<ESTABELECIMENTO_NOME>" + "\r\n" +
			"<ESTABELECIMENTO_ENDERECO>" + "\r\n" +
			"CPF/CNPJ: <ESTABELECIMENTO_CNPJ>" + "\r\n" +
			"EC: <ESTABELECIMENTO_CODIGO>" + "\r\n" +
			"\r\n" +
			"COMPRA CARTÃO VOUCHER" + "\r\n" +
			"\r\n" +
			"VALOR:  R$ <VALOR_VENDA>" + "\r\n" +
			CAMPOS_COMUM +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

	public static final String GENERICO_CANCELAMENTO_VOUCHER_AVISTA =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n" +
			"\r\n" +
			"<REIMPRESSAO><EMISSOR_NOME> - <VIA>" + "\r\n" +
			"\r\n" +
			"<ESTABELECIMENTO_NOME>" + "\r\n" +
			"<ESTABELECIMENTO_ENDERECO>" + "\r\n" +
			"CPF/CNPJ: <ESTABELECIMENTO_CNPJ>" + "\r\n" +
			"EC: <ESTABELECIMENTO_CODIGO>" + "\r\n" +
			"\r\n" +
			"CANC. CARTÃO VOUCHER" + "\r\n" +
			"\r\n" +
			"VALOR:  R$ <VALOR_VENDA>" + "\r\n" +
			CAMPOS_COMUM +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";
	
	public static final String GENERICO_COMPRA_CREDITO_AVISTA =
			CABECALHO_COMUM +
			"\r\n" +
			"COMPRA CREDITO À VISTA" + "\r\n" +
			"\r\n" +
			"VALOR:  R$ <VALOR_VENDA>" + "\r\n" +
			CAMPOS_COMUM +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

	public static final String GENERICO_CANCELAMENTO_CREDITO_AVISTA =
			CABECALHO_COMUM +
			"\r\n" +
			"CANC. CREDITO À VISTA" + "\r\n" +
			"\r\n" +
			"VALOR:  R$ <VALOR_VENDA>" + "\r\n" +
			CAMPOS_COMUM +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";
	
	/**
	 * Parcelado templates print <VALOR_VENDA_PARCELADA> rather than <VALOR_VENDA>, so the caller
	 * must fill that token or it prints as literal text.
	 */
	public static final String GENERICO_COMPRA_CREDITO_PARCELADO_ADM =
			CABECALHO_COMUM +
			"\r\n" +
			"COMPRA CREDITO PARCELADO COM JUROS" + "\r\n" +
			"\r\n" +
			"N Parcelas: <NUMERO_PARCELAS>" + "\r\n" +
			"VALOR TOTAL: R$ <VALOR_VENDA_PARCELADA>" + "\r\n" +
			CAMPOS_COMUM +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";


	public static final String GENERICO_CANCELAMENTO_CREDITO_PARCELADO_ADM =
			CABECALHO_COMUM +
			"\r\n" +
			"CANC. CREDITO PARCELADO COM JUROS" + "\r\n" +
			"\r\n" +
			"N Parcelas: <NUMERO_PARCELAS>" + "\r\n" +
			"VALOR TOTAL: R$ <VALOR_VENDA_PARCELADA>" + "\r\n" +
			CAMPOS_COMUM +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";
	
	public static final String GENERICO_COMPRA_CREDITO_PARCELADO_ESTABELECIMENTO =
			CABECALHO_COMUM +
			"\r\n" +
			"COMPRA CREDITO PARCELADO SEM JUROS" + "\r\n" +
			"\r\n" +
			"N Parcelas: <NUMERO_PARCELAS>" + "\r\n" +
			"VALOR TOTAL: R$ <VALOR_VENDA_PARCELADA>" + "\r\n" +
			CAMPOS_COMUM +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";


	public static final String GENERICO_CANCELAMENTO_CREDITO_PARCELADO_ESTABELECIMENTO =
			CABECALHO_COMUM +
			"\r\n" +
			"CANC. CREDITO PARCELADO SEM JUROS" + "\r\n" +
			"\r\n" +
			"N Parcelas: <NUMERO_PARCELAS>" + "\r\n" +
			"VALOR TOTAL: R$ <VALOR_VENDA_PARCELADA>" + "\r\n" +
			CAMPOS_COMUM +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";
	
	
	
	/**
	 * TECBAN layouts use their own header and field order and do not use CAMPOS_COMUM, so they
	 * omit the password footer and the <AID> line.
	 */
	public static final String SS_TECBAN_DEBITO_AVISTA =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n" +
			"\r\n" +
			"<BANCO_NOME>" + "\r\n" +
			"\r\n" +
			"<REIMPRESSAO>        COMPRA CARTÃO DÉBITO" + "\r\n" +
			"\r\n" +
			"<ESTABELECIMENTO_NOME>" + "\r\n" +
			"<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n" +
			"<ESTABELECIMENTO_CNPJ>" + "\r\n" +
			"VALOR: <VALOR_VENDA>" + "\r\n" +
			"CARTÃO: <CARTAO_NUMERO>" + "\r\n" +
			"MAC: <MAC>" + "\r\n" +
			"DATA: <DATA>      HORA: <HORA>" + "\r\n" +
			"TERM.: <NUMERO_TERMINAL>       DOC: <NSU_CODIGO>" + "\r\n" +
			"COD. ESTAB.: <ESTABELECIMENTO_CODIGO>" + "\r\n" +
			"T. CART.: <TIPO_CARTAO>      VIA: <VIA>" + "\r\n" +
			"COD. PROC.: <PROCESSAMENTO>" + "\r\n" +
			"T. AUT.: <TIPO_AUTORIZADOR>" + "\r\n" +
			"TIPO TERMINAL: <TIPO_TERMINAL>" + "\r\n" +
			"NRO REG.: <REGISTRO_NUMERO>" + "\r\n" +
			"\r\n" +
			"           CHEQUE ELETRÔNICO" + "\r\n" +
			"Fone Disk24Horas - 0800 562400" + "\r\n" +
			"Fone Deficiente Auditivo - 0800 7721820" + "\r\n" +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

	/**
	 * Differs from the à vista layout in the first line (<EMPRESA_CREDORA> instead of
	 * <BANCO_NOME>), the <MENSAGEM_CUPOM> title, and the added <DATA_LANCAMENTO> line, which the
	 * caller must also supply.
	 */
	public static final String SS_TECBAN_DEBITO_PREDATADO =
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n" +
			"\r\n" +
			"<EMPRESA_CREDORA>" + "\r\n" +
			"\r\n" +
			"<REIMPRESSAO><MENSAGEM_CUPOM>" + "\r\n" +
			"\r\n" +
			"<ESTABELECIMENTO_NOME>" + "\r\n" +
			"<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n" +
			"<ESTABELECIMENTO_CNPJ>" + "\r\n" +
			"VALOR: <VALOR_VENDA>" + "\r\n" +
			"CARTÃO: <CARTAO_NUMERO>" + "\r\n" +
			"MAC: <MAC>" + "\r\n" +
			"DATA: <DATA>       HORA: <HORA>" + "\r\n" +
			"TERM.: <NUMERO_TERMINAL>        DOC: <NSU_CODIGO>" + "\r\n" +
			"COD.ESTAB.: <ESTABELECIMENTO_CODIGO>" + "\r\n" +
			"T.CART.: <TIPO_CARTAO>        VIA: <VIA>" + "\r\n" +
			"COD.PROC.: <PROCESSAMENTO>" + "\r\n" +
			"T.AUT.: <TIPO_AUTORIZADOR>" + "\r\n" +
			"TIPO TERMINAL: <TIPO_TERMINAL>" + "\r\n" +
			"NRO REG.: <REGISTRO_NUMERO>" + "\r\n" +
			"\r\n" +
			"DATA LANÇ.: <DATA_LANCAMENTO>" + "\r\n" +
			"\r\n" +			
			"           CHEQUE ELETRÔNICO" + "\r\n" +
			"\r\n" +
			"    A LIQUIDAÇÃO COMPLETA DO DÉBITO" + "\r\n" +
			"CANCELARÁ AUTOMATICAMENTE A RESPECTIVA" + "\r\n" +
			"  NOTA PROMISSÓRIA. PARA SEU CONTROLE," + "\r\n" +
			"        GUARDE ESTE COMPROVANTE." + "\r\n" + 
			"Fone Disk24Horas - 0800 562400" + "\r\n" +
			"Fone Deficiente Auditivo - 0800 7721820" + "\r\n" +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";	
	
}
