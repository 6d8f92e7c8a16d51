package dalbetor.common;

/**
 * Holds receipt templates only. Each text line ends in CRLF, and each <NAME> token is a
 * placeholder to be filled when a receipt is printed. A template can use a token more than once,
 * and different templates spell similar fields differently, so token names must be matched exactly
 * as written here.
 */
public final class DalbeTorComprovante {

	/**
	 * Card update receipt. <REIMPRESSAO> appears twice, once in the card header and again before
	 * the cardholder line, so every occurrence has to be replaced or the raw tag prints. The
	 * header banner and the closing banner differ in length, and the same holds for every template
	 * that has banners.
	 */
	public static final String SS_CIELO_4106_ATUALIZA_CHIP_VIA_UNICA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
			"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" + 
			"<ESTABELECIMENTO_NOME>\r\n" + 
			"<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" + 
			"1a VIA-CLIENTE     POS=<NUMERO_TERMINAL>\r\n" + 
			"DOC=<NSU_CODIGO>      <DATA_HORA_ATUAL>       \r\n" + 
			"ATUALIZACAO DE DADOS DO CARTAO\r\n" + 
			"\r\n" + 
			"   CARTAO ATUALIZADO COM SUCESSO\r\n" + 
			"\r\n" + 
			"<REIMPRESSAO><PORTADOR_CARTAO>\r\n" + 
			"<CARTAO_NUMERO_EMBOSSADO>\r\n" + 
			"<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL>\r\n" + 
			"<APLICATION_LABEL>\r\n" + 
			"<MENSAGEM_FINAL>\r\n" + 
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Single customer-copy receipt for a credit simulation. <PARCELAS_CIELO_CREDIARIO> sits on its
	 * own line under the column header, so whatever fills it has to line up with the QTDE PARC,
	 * JUROS and VALOR columns. <ADICIONAIS_FIM> comes directly before the closing banner with no
	 * line break, so its value has to supply its own trailing CRLF.
	 */
	public static final String SS_CIELO_4106_CARTAO_SIMULA_CREDIARIO_1VIA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" + 
			"<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" + 
			"<ESTABELECIMENTO_NOME>\r\n" + 
			"<CIELO_NOME_BANDEIRA><REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" + 
			"1a VIA-CLIENTE\r\n" + 
			"DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" + 
			"<CONSULTA_CREDIARIO_TIPO>\r\n" + 
			"\r\n" + 
			"QTDE PARC   JUROS           VALOR\r\n" + 
			"<PARCELAS_CIELO_CREDIARIO>\r\n" + 
			"<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n" + 
			"CONTRATACAO SUJEITA A ANALISE DE\r\n" + 
			"CREDITO\r\n" + 
			"<MENSAGEM_FINAL>\r\n" + 
			"<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Customer copy for a loyalty sign-up. The copy label starts with a tab, so its indent depends
	 * on the printer's tab width. The token is spelled <NRO_TRANSACO_PREMMIA> here and in every
	 * other loyalty template, and it has to be matched exactly that way.
	 */
	public static final String SS_FTCCARDS_FIDELIDADE_CADASTRAR_1VIA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"\r\n" +
			"\t1a VIA-CLIENTE\r\n" +
			"\r\n" +
			"COD. ESTAB./POS=<AUTORIZACAO_CODIGO>\r\n" +
			"FUNCIONARIO: <FUNCIONARIO>\r\n" +
			"DOC=<NSU_CODIGO>     <DATA>    <HORA_ATUAL>\r\n" +
			"\r\n" +
			"NRO TRANS PREMMIA: <NRO_TRANSACO_PREMMIA>\r\n" + 
			"CPF: <CPF_CNPJ>\r\n" + 
			"PONTOS ACUMULADOS:  <PONTOS_ACUMULADOS>\r\n" + 
			"SALDO ATUAL:        <SALDO_DISPONIVEL>\r\n" + 
			"\r\n" +
			"<MENSAGEM_ADICIONAL_1>\r\n" + 
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Store copy for a loyalty sign-up. It shows <PONTOS_ACUMULADOS> under the label PONTOS
	 * LIBERADOS and leaves out CPF and balance, so it needs fewer values than the customer copy.
	 */
	public static final String SS_FTCCARDS_FIDELIDADE_CADASTRAR_2VIA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"\r\n" +
			"\t2a VIA-ESTABELECIMENTO\r\n" +
			"\r\n" +
			"COD. ESTAB./POS=<AUTORIZACAO_CODIGO>\r\n" +
			"FUNCIONARIO: <FUNCIONARIO>\r\n" +
			"DOC=<NSU_CODIGO>     <DATA>    <HORA_ATUAL>\r\n" +
			"\r\n" +
			"NRO TRANS PREMMIA: <NRO_TRANSACO_PREMMIA>\r\n" + 
			"PONTOS LIBERADOS:  <PONTOS_ACUMULADOS>\r\n" + 
			"\r\n" +
			"<MENSAGEM_ADICIONAL_1>\r\n" + 
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Customer copy for earning points. The label padding differs from the sign-up copy by one
	 * space, so values start in a different column.
	 */
	public static final String SS_FTCCARDS_FIDELIDADE_PONTOS_ACUMULAR_1VIA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"\r\n" +
			"\t1a VIA-CLIENTE\r\n" +
			"\r\n" +
			"COD. ESTAB./POS=<AUTORIZACAO_CODIGO>\r\n" +
			"FUNCIONARIO: <FUNCIONARIO>\r\n" +
			"DOC=<NSU_CODIGO>     <DATA>    <HORA_ATUAL>\r\n" +
			"\r\n" +
			"NRO TRANS PREMMIA: <NRO_TRANSACO_PREMMIA>\r\n" + 
			"CPF: <CPF_CNPJ>\r\n" + 
			"PONTOS ACUMULADOS:   <PONTOS_ACUMULADOS>\r\n" + 
			"SALDO ATUAL:         <SALDO_DISPONIVEL>\r\n" + 
			"\r\n" +
			"<MENSAGEM_ADICIONAL_1>\r\n" + 
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Store copy for earning points. It is the only loyalty template that uses <VALOR_PREMMIA>. It
	 * also contains non-ASCII characters in VLR DA TRANSAÇÃO, so the printer encoding has to
	 * handle them.
	 */
	public static final String SS_FTCCARDS_FIDELIDADE_PONTOS_ACUMULAR_2VIA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"\r\n" +
			"\t2a VIA-ESTABELECIMENTO\r\n" +
			"\r\n" +
			"COD. ESTAB./POS=<AUTORIZACAO_CODIGO>\r\n" +
			"FUNCIONARIO: <FUNCIONARIO>\r\n" +
			"DOC=<NSU_CODIGO>     <DATA>    <HORA_ATUAL>\r\n" +
			"\r\n" +
			"NRO TRANS PREMMIA: <NRO_TRANSACO_PREMMIA>\r\n" +
			"VLR DA TRANSAÇÃO:  <VALOR_PREMMIA>\r\n" +
			"PONTOS LIBERADOS:  <PONTOS_ACUMULADOS>\r\n" + 
			"\r\n" +
			"<MENSAGEM_ADICIONAL_1>\r\n" + 
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Customer copy for a points reversal. Its PONTOS ESTORNADOS line reuses the
	 * <PONTOS_ACUMULADOS> token.
	 */
	public static final String SS_FTCCARDS_FIDELIDADE_PONTOS_ESTORNAR_1VIA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"\r\n" +
			"\t1a VIA-CLIENTE\r\n" +
			"\r\n" +
			"COD. ESTAB./POS=<AUTORIZACAO_CODIGO>\r\n" +
			"FUNCIONARIO: <FUNCIONARIO>\r\n" +
			"DOC=<NSU_CODIGO>     <DATA>    <HORA_ATUAL>\r\n" +
			"\r\n" +
			"NRO TRANS PREMMIA: <NRO_TRANSACO_PREMMIA>\r\n" + 
			"CPF: <CPF_CNPJ>\r\n" + 
			"PONTOS ESTORNADOS: <PONTOS_ACUMULADOS>\r\n" + 
			"SALDO ATUAL:       <SALDO_DISPONIVEL>\r\n" + 
			"\r\n" +
			"<MENSAGEM_ADICIONAL_1>\r\n" + 
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Store copy for a points reversal. Its text matches the store copy for a sign-up, so a change
	 * to one may need to be made in the other as well.
	 */
	public static final String SS_FTCCARDS_FIDELIDADE_PONTOS_ESTORNAR_2VIA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"\r\n" +
			"\t2a VIA-ESTABELECIMENTO\r\n" +
			"\r\n" +
			"COD. ESTAB./POS=<AUTORIZACAO_CODIGO>\r\n" +
			"FUNCIONARIO: <FUNCIONARIO>\r\n" +
			"DOC=<NSU_CODIGO>     <DATA>    <HORA_ATUAL>\r\n" +
			"\r\n" +
			"NRO TRANS PREMMIA: <NRO_TRANSACO_PREMMIA>\r\n" + 
			"PONTOS LIBERADOS:  <PONTOS_ACUMULADOS>\r\n" + 
			"\r\n" +
			"<MENSAGEM_ADICIONAL_1>\r\n" + 
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Customer copy for redeeming points. This template uses <PONTOS_REGATADOS>, spelled exactly
	 * this way, and no other template uses it.
	 */
	public static final String SS_FTCCARDS_FIDELIDADE_PONTOS_RESGATAR_1VIA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"\r\n" +
			"\t1a VIA-CLIENTE\r\n" +
			"\r\n" +
			"COD. ESTAB./POS=<AUTORIZACAO_CODIGO>\r\n" +
			"FUNCIONARIO: <FUNCIONARIO>\r\n" +
			"DOC=<NSU_CODIGO>     <DATA>    <HORA_ATUAL>\r\n" +
			"\r\n" +
			"NRO TRANS PREMMIA: <NRO_TRANSACO_PREMMIA>\r\n" + 
			"CPF: <CPF_CNPJ>\r\n" + 
			"PONTOS RESGATADOS: <PONTOS_REGATADOS>\r\n" + 
			"SALDO ATUAL:       <SALDO_DISPONIVEL>\r\n" + 
			"\r\n" +
			"<MENSAGEM_ADICIONAL_1>\r\n" + 
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Store copy for redeeming points. It has no points or balance lines, so only the header,
	 * transaction number and message are filled.
	 */
	public static final String SS_FTCCARDS_FIDELIDADE_PONTOS_RESGATAR_2VIA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"\r\n" +
			"\t2a VIA-ESTABELECIMENTO\r\n" +
			"\r\n" +
			"COD. ESTAB./POS=<AUTORIZACAO_CODIGO>\r\n" +
			"FUNCIONARIO: <FUNCIONARIO>\r\n" +
			"DOC=<NSU_CODIGO>     <DATA>    <HORA_ATUAL>\r\n" +
			"\r\n" +
			"NRO TRANS PREMMIA: <NRO_TRANSACO_PREMMIA>\r\n" + 
			"\r\n" +
			"<MENSAGEM_ADICIONAL_1>\r\n" + 
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	// Layout hipercard
	public static final String SS_HIPERCARD_CARTAO_CREDITO_A_VISTA_PARCELADO = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"   Comprovante de Venda TEF   \r\n" +
			"\r\n" +
			"      Hipercard                        \r\n" +
			"\r\n" +
			"Valor: <VALOR_VENDA>\r\n" +
			"Data: <DATA>  Hora: <HORA>\r\n" +
			"N. Cartao: <CARTAO_NUMERO>\r\n" +
			"Comprovante: <NSU_CODIGO_REDE>\r\n" +
			"Cod. Processamento: <PROCESSAMENTO>\r\n" +
			"NSU TEF: <NSU_CODIGO>\r\n" +
			"Autorizacao: <AUTORIZACAO_CODIGO>   Cod. Aprov: <CODIGO_APROV>\r\n" +
			"<NUMERO_PARCELAS>\r\n" + 
			"Estabelecimento: <ESTABELECIMENTO_CODIGO>\r\n" + 
			"Loja: <ESTABELECIMENTO_NOME>  PDV: <NUMERO_TERMINAL>\r\n" + 
			"\r\n" +
			"      Reconheco e pagarei a divida\r\n" +
			"    acima conforme contrato assinado\r\n" +
			"     com a administradora do cartao\r\n" +
			"\r\n" +
			"____________________________________\r\n" +
			"<PORTADOR_CARTAO>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	// Layout hipercard
	public static final String SS_HIPERCARD_CANCELAMENTO_VENDA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"   Comprovante de Venda TEF   \r\n" +
			"\r\n" +
			"      Hipercard                        \r\n" +
			"\r\n" +
			"Valor: <VALOR_VENDA>\r\n" +
			"Data: <DATA>  Hora: <HORA>\r\n" +
			"N. Cartao: <CARTAO_NUMERO>\r\n" +
			"Comprovante: <NSU_CODIGO_REDE>\r\n" +
			"Cod. Processamento: <PROCESSAMENTO>\r\n" +
			"NSU TEF: <NSU_CODIGO>\r\n" +
			"Comprovante do Doc. Cancelado: <NSU_CODIGO_REDE_ORIGINAL>\r\n" + 
			"Estabelecimento: <ESTABELECIMENTO_CODIGO>\r\n" +
			"Loja: <ESTABELECIMENTO_NOME>  PDV: <NUMERO_TERMINAL>\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Store-card purchase receipt. The <_> token appears twice, on the signature line and after
	 * RG. It also runs straight on from the other tokens with no separator in HORA<HORA> and
	 * <NSU_CODIGO_REDE>AUT, so spacing has to come from the filled values. The declaration line is
	 * longer than the banners.
	 */
	public static final String SS_PERSONALCARD_VENDA_CARTAO_CONVENIO = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"COMPROVANTE DE OPERACAO\r\n" +
			"\r\n" +
			"<ESTABELECIMENTO_NOME>\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" +
			"<ESTABELECIMENTO_CNPJ>\r\n" +
			"<REIMPRESSAO>\r\n" +
			"CARTAO <CARTAO_NUMERO>\r\n" +
			"DATA <DATA>            HORA<HORA>\r\n" +
			"SEQ:  <NSU_CODIGO_REDE>AUT: <AUTORIZACAO_CODIGO>\r\n" +
			"AFIL: <NUMERO_TERMINAL>       MAC: <MAC>\r\n" + 
			"\r\n" +
			"<PROCESSAMENTO>      <DESCRICAO_MENSAGEM>\r\n" +
			"      VALOR:<VALOR_VENDA>\r\n" +
			"      SALDO:<SALDO_DISPONIVEL>\r\n" +
			"<MENSAGEM_FINAL>\r\n" +
			"\r\n" +
			"Reconheco a divida e autorizo o desconto do valor na forma prevista\r\n" +
			"\r\n" +
			"\r\n" +
			"<_>\r\n" +
			"ASSINATURA\r\n" +
			"RG: <_>\r\n" +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Store-card cancellation receipt. AFIL uses <TERMINAL>, where the purchase receipt uses
	 * <NUMERO_TERMINAL>, so the two need different keys for that field. It adds the original date,
	 * time and document.
	 */
	public static final String SS_PERSONALCARD_CANCELAMENTO_VENDA = 
			"/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
			"COMPROVANTE DE OPERACAO\r\n" +
			"\r\n" +
			"<ESTABELECIMENTO_NOME>\r\n" +
			"<ESTABELECIMENTO_ENDERECO>\r\n" +
			"<ESTABELECIMENTO_CNPJ>\r\n" +
			"<REIMPRESSAO>\r\n" +
			"CARTAO <CARTAO_NUMERO>\r\n" +
			"DATA <DATA>            HORA<HORA>\r\n" +
			"SEQ:  <NSU_CODIGO_REDE>AUT: <AUTORIZACAO_CODIGO>\r\n" +
			"AFIL: <TERMINAL>       MAC: <MAC>\r\n" + 
			"\r\n" +
			"<PROCESSAMENTO>      <DESCRICAO_MENSAGEM>\r\n" +
			"DATA ORIG:          <DATA_ORIGINAL>\r\n" +
			"HORA ORIG:          <HORA_ORIGINAL>\r\n" +
			"DOC ORIG:           <NSU_CODIGO_REDE_ORIGINAL>\r\n" +
			"      VALOR:<VALOR_VENDA>\r\n" +
			"      SALDO:<SALDO_DISPONIVEL>\r\n" +
			"<MENSAGEM_FINAL>\r\n" +
			"\r\n" +
			"Reconheco a divida e autorizo o desconto do valor na forma prevista\r\n" +
			"\r\n" +
			"\r\n" +
			"<_>\r\n" +
			"ASSINATURA\r\n" +
			"RG: <_>\r\n" +
			"\r\n" +
			"/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
	/**
	 * Short one-block receipt with no banners and no trailing blank line after the message.
	 */
	public static final String SS_AMEX_0300_COMPROVANTE_RESUMIDO_PADRAO = 
			"REDE AMEX <CARTAO_NUMERO> ONL -<TIPO_CAPTURA>\r\n" +
			"<TIPO_TRANSACAO_REDUZIDA>  PDV:<NUMERO_TERMINAL>  AUT:<AUTORIZACAO_CODIGO>\r\n" +
			"DOC:<NSU_CODIGO_REDE>EST:<ESTABELECIMENTO_CODIGO>\r\n" +
			"VALOR:<VALOR_VENDA>  <NUMERO_PARCELAS>\r\n" +
			"\r\n" +
			"<MENSAGEM_ADICIONAL_1>\r\n";
	/**
	 * Full sale receipt. <CHIP_AUTENTICACAO> is meant to hold a rendered
	 * SS_AMEX_0300_CHIP_AUTENTICATE and <FINANCIAMENTO> a rendered
	 * SS_AMEX_0300_INFORMACAO_FINANCIAMENTO, which ends in its own CRLF, so an empty value still
	 * leaves a blank line here. The text contains the non-ASCII character Ã.
	 */
	public static final String SS_AMEX_0300_COMPROVANTE_TRANSACIONAL_PADRAO = 
			"                 REDE\r\n" +
			"          AMERICAN EXPRESS\r\n" +
			"<EMISSOR_NOME>\r\n" +
			"        <ESTABELECIMENTO_NOME>\r\n" + 
			"        <ESTABELECIMENTO_ENDERECO>\r\n" +
			"<REIMPRESSAO>PDV :<NUMERO_TERMINAL>   ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
			"<DATA_HORA_ATUAL>     AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
			"DOC.:<NSU_CODIGO_REDE>             ONL-<TIPO_CAPTURA>\r\n" +
			"<CHIP_AUTENTICACAO>      <CARTAO_NUMERO_VALIDADE>\r\n" +
			"<TIPO_TRANSACAO> <NUMERO_PARCELAS>\r\n" +
			"VALOR VENDA   :<VALOR_VENDA>\r\n" +
			"<FINANCIAMENTO>\r\n" + 
			"        RECONHECO E PAGAREI A\r\n" + 
			"          IMPORTANCIA ACIMA.\r\n" + 
			"\r\n" + 
			"<IDENTIFICACAO_PORTADOR>       GUARDE ESSE COMPROVANTE\r\n" + 
			"\r\n" + 
			"      *COMPROVANTE NÃO FISCAL.*\r\n" + 
			"<MENSAGEM_ADICIONAL_1>\r\n" + 
			"";
	/**
	 * Fragment with no line breaks of its own. The three values are joined with no separators.
	 */
	public static final String SS_AMEX_0300_CHIP_AUTENTICATE = 
			"<APLICATION_LABEL><APLICATION_PREFERED_NAME><AID_CRIPTOGRAMA>";
	/**
	 * Financing block that goes into <FINANCIAMENTO>. <VALOR_CUSTO_EFETIVO_ANUAL> comes directly
	 * before the installment count on one line, so if it is not empty it has to end in its own
	 * CRLF.
	 */
	public static final String SS_AMEX_0300_INFORMACAO_FINANCIAMENTO = 
					"TX DE FINANC :<VALOR_PARCELADO_ADM>\r\n" +
					"<VALOR_CUSTO_EFETIVO_ANUAL><NUMERO_PARCELAS> PARCELAS DE:<VALOR_PARCELAS>\r\n" +
					"VALOR FINAL   :<VALOR_FINAL>\r\n";
	/**
	 * Cancellation receipt. The original document is shown with <NSU_COD_ORIGINAL>, which is a
	 * different token from the <NSU_CODIGO_REDE_ORIGINAL> used by the other cancellations.
	 */
	public static final String SS_AMEX_0300_COMPROVANTE_CANCELAMENTO_PADRAO = 
					"                 REDE\r\n" +
					"          AMERICAN EXPRESS\r\n" +
					"<EMISSOR_NOME>\r\n" +
					"        <ESTABELECIMENTO_NOME>\r\n" + 
					"        <ESTABELECIMENTO_ENDERECO>\r\n" +
					"<REIMPRESSAO>PDV :<NUMERO_TERMINAL>   ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
					"<DATA_HORA_ATUAL>     AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
					"DOC.:<NSU_CODIGO_REDE>             ONL-<TIPO_CAPTURA>\r\n" +
					"<CHIP_AUTENTICACAO>      <CARTAO_NUMERO_VALIDADE>\r\n" +
					"ESTORNO DA TRANSACAO <NSU_COD_ORIGINAL>\r\n" +
					"<TIPO_TRANSACAO> <NUMERO_PARCELAS>\r\n" +
					"VALOR VENDA   :<VALOR_VENDA>\r\n" +
					"<FINANCIAMENTO>\r\n" + 
					"      A TRANSACAO INDICADA NESTE\r\n" + 
					"       DOCUMENTO FICA CANCELADA.\r\n" + 
					"\r\n" + 
					"       GUARDE ESSE COMPROVANTE\r\n" + 
					"\r\n" + 
					"      *COMPROVANTE NÃO FISCAL.*\r\n" + 
					"<MENSAGEM_ADICIONAL_1>\r\n" + 
					"";
	/**
	 * Installment inquiry receipt. <FINANCIAMENTO_OUTRAS_OPCOES> comes directly before the notice
	 * text with no line break, so a value that is not empty has to end in CRLF.
	 */
	public static final String SS_AMEX_0300_COMPROVANTE_CONSULTA_PARCELA = 
					"                 REDE\r\n" +
					"          AMERICAN EXPRESS\r\n" +
					"<EMISSOR_NOME>\r\n" +
					"        <ESTABELECIMENTO_NOME>\r\n" + 
					"        <ESTABELECIMENTO_ENDERECO>\r\n" +
					"<REIMPRESSAO>PDV :<NUMERO_TERMINAL>   ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
					"<DATA_HORA_ATUAL>     AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
					"DOC.:<NSU_CODIGO_REDE>             ONL-<TIPO_CAPTURA>\r\n" +
					"<CHIP_AUTENTICACAO>      <CARTAO_NUMERO_VALIDADE>\r\n" +
					"<TIPO_TRANSACAO>\r\n" +
					"CONS. VALOR DE PARCELAS FIN. ADM.\r\n" +
					"VALOR VENDA   :<VALOR_VENDA>\r\n" +
					"<FINANCIAMENTO>\r\n" + 
					"<FINANCIAMENTO_OUTRAS_OPCOES>AS INFORMACOES DE CONSULTA APRESENTA-\r\n" + 
					"DAS NESTE COMPROVANTE PODERAO SOFRER\r\n" + 
					"ALTERACOES FUTURAS, SEM COMUNICACAO\r\n" + 
					"PREVIA.\r\n" + 
					"\r\n" + 
					"<MENSAGEM_ADICIONAL_1>\r\n" + 
					"";
}
