package dalbetor.common;

/**
 * Receipt template markers. Each constant is a literal tag placed in receipt text and replaced by
 * a value, and composite constants join tags with fixed captions and CRLF breaks. Because every
 * composite is built at class load from other constants, editing a tag's text also changes every
 * template that includes it.
 */
public final class DalbeTorComprovante {

	/**
	 * This is mutable public static state with no synchronisation in this class. Readers on other
	 * threads are not guaranteed to see an update.
	 */
	public static boolean LOADED = false;

	public static final String ADICIONAIS_INICIO = "<ADICIONAIS_INICIO>";
	public static final String ADICIONAIS_MEIO = "<ADICIONAIS_MEIO>";
	public static final String ADICIONAIS_FIM = "<ADICIONAIS_FIM>";

	public static final String A_VISTA_BANRISUL = "<A_VISTA_BANRISUL>";
	public static final String AGENCIA = "<AGENCIA>";

	public static final String AID = "<AID>";
	public static final String AID_CRIPTOGRAMA = "<AID_CRIPTOGRAMA>";
	public static final String AID_CRIPTOGRAMA_FINAL = "<AID_CRIPTOGRAMA_FINAL>";

	/**
	 * The marker text is spelled "APLICATION_LABEL" with one P, unlike the constant name.
	 * Templates and lookups must use the literal as written here or the tag will not match.
	 */
	public static final String APPLICATION_LABEL = "<APLICATION_LABEL>";
	/**
	 * The literal reads "APLICATION_PREFERED_NAME" while the constant name is spelled differently.
	 * Matching depends on the literal, not the name.
	 */
	public static final String APPLICATION_PREFERRED_NAME = "<APLICATION_PREFERED_NAME>";
	public static final String APPLICATION_IDENTIFIER = "<APPLICATION_IDENTIFIER>";
	public static final String ARQC = "<ARQC>";

	public static final String ASSINATURA_IGUAL_A_DO_CARTAO = "<ASSINATURA_IGUAL_A_DO_CARTAO>";
	public static final String AUTORIZACAO_CODIGO = "<AUTORIZACAO_CODIGO>";
	public static final String AUTORIZACAO_CODIGO_ORIGINAL = "<AUTORIZACAO_CODIGO_ORIGINAL>";
	public static final String CHIP_AUTENTICACAO = "<CHIP_AUTENTICACAO>";
	public static final String BONUS_RECARGA = "<BONUS_RECARGA>";
	public static final String BAIRRO = "<BAIRRO>";
	public static final String BANCO_CODIGO = "<BANCO_CODIGO>";
	public static final String BANCO_NOME = "<BANCO_NOME>";
	/**
	 * This constant is named for a cancellation but its marker is
	 * "<VENDA_A_CREDITO_CANCELAMENTO>". Text carrying that tag is what this constant identifies.
	 */
	public static final String CANCELAMENTO_VISANET = "<VENDA_A_CREDITO_CANCELAMENTO>";
	public static final String CARDHOLDER_NAME_EXTENDED = "<CARDHOLDER_NAME_EXTENDED>";
	public static final String CARTAO_NUMERO = "<CARTAO_NUMERO>";
	public static final String CARTAO_NUMERO_EMBOSSADO = "<CARTAO_NUMERO_EMBOSSADO>";
	public static final String CARTAO_NUMERO_VALIDADE = "<CARTAO_NUMERO_VALIDADE>";
	public static final String CARTAO_NUMERO_VALIDADE_RESUMIDO = "<CARTAO_NUMERO_VALIDADE_RESUMIDO>";
	public static final String CEP = "<CEP>";
	public static final String VALOR_CUSTO_EFETIVO_ANUAL = "<VALOR_CUSTO_EFETIVO_ANUAL>";
	/**
	 * The fixed caption is padded with spaces so the value starts in a set column. On a narrow
	 * receipt, changing the caption length shifts where the value lands.
	 */
	public static final String CET_ANUAL = "CET(ANUAL)   :" + VALOR_CUSTO_EFETIVO_ANUAL;
	public static final String CHEQUE_AGENCIA = "<CHEQUE_AGENCIA>";
	public static final String CHEQUE_BANCO = "<CHEQUE_BANCO>";
	public static final String CHEQUE_COMPENSACAO = "<CHEQUE_COMPENSACAO>";
	public static final String CHEQUE_CONTA = "<CHEQUE_CONTA>";
	public static final String CHEQUE_DATA = "<CHEQUE_DATA>";
	public static final String CHEQUE_NUMERO = "<CHEQUE_NUMERO>";
	public static final String CHEQUE_NUMERO_FINAL = "<CHEQUE_NUMERO_FINAL>";
	public static final String CIDADE = "<CIDADE>";
	public static final String CNE = "<CNE>";

	// Texto da Cielo para a simulação de crediário
	public static final String CIELO_SIMULA_CREDIARIO = "CONTRATACAO SUJEITA A ANALISE DE\r\n" + "CREDITO";
	// Dados EMV (ARQC e CNE) de transação online da Cielo
	public static final String CIELO_EMV_ONLINE = "\r\n" + "ARQC: " + ARQC + "\r\n" + "CNE: " + CNE;

	public static final String CODIGO_APROV = "<CODIGO_APROV>";
	public static final String CODIGO_BARRA = "<CODIGO_BARRA>";
	public static final String CODIGO_ORIGINAL = "<CODIGO_ORIGINAL>";
	public static final String CODIGO_MOEDA = "<CODIGO_MOEDA>";
	public static final String COTACAO_MOEDA = "<COTACAO_MOEDA>";
	public static final String CODIGO_RETORNO = "<CODIGO_RETORNO>";
	public static final String CODIGO_SHOP = "<CODIGO_SHOP>";
	public static final String COMPROVANTE_NAO_FISCAL = "<COMPROVANTE_NAO_FISCAL>";
	public static final String COMPROVANTE_REDE = "<COMPROVANTE_REDE>";
	public static final String CONCESSIONARIA = "<CONCESSIONARIA>";
	public static final String CONCESSIONARIA_FILIAL = "<CONCESSIONARIA_FILIAL>";
	public static final String CONSULTA_CREDIARIO_TIPO = "<CONSULTA_CREDIARIO_TIPO>"; // tipo de operação de consulta de crediário
	public static final String CONTA = "<CONTA>";
	public static final String CONTRATANTE = "<CONTRATANTE>";
	public static final String CONTRATO = "<CONTRATO>";
	public static final String COR_VEICULO = "<COR_VEICULO>";
	public static final String CPF_CNPJ = "<CPF_CNPJ>";
	public static final String CREDITO_PRIMEIRA_PARCELA = "<CREDITO_PRIMEIRA_PARCELA>";
	public static final String CUPOM_PROMOCIONAL = "<CUPOM_PROMOCIONAL>";
	public static final String CUSTO_RECARGA = "<CUSTO_RECARGA>";
	public static final String CUPOM_FISCAL = "<CUPOM_FISCAL>";
	public static final String CODIGO_VENDA = "<CODIGO_VENDA>";
	public static final String DADOS_VENDA_ORIGINAL = "<DADOS_VENDA_ORIGINAL>";
	public static final String DATA = "<DATA>";
	public static final String DATA_DEBITO = "<DATA_DEBITO>";
	public static final String DATA_CREDITO = "<DATA_CREDITO>";
	public static final String DATA_EXTENSO = "<DATA_EXTENSO>";
	public static final String DATA_ORIGINAL = "<DATA_ORIGINAL>";
	public static final String DATA_HORA_ATUAL = "<DATA_HORA_ATUAL>";
	public static final String DATA_HORA_ORIGINAL = "<DATA_HORA_ORIGINAL>";
	public static final String DATA_LANCAMENTO = "<DATA_LANCAMENTO>";
	public static final String DATA_PAGAMENTO = "<DATA_PAGAMENTO>";
	public static final String DATA_PERSONALIZACAO = "<DATA_PERSONALIZACAO>";
	public static final String DATA_PRIMEIRA = "<DATA_PRIMEIRA>";
	public static final String DATA_PRIMEIRA_PARCELA = "<DATA_PRIMEIRA_PARCELA>";
	public static final String DATA_ULTIMA = "<DATA_ULTIMA>";
	public static final String DATA_SITUACAO = "<DATA_SITUACAO>";
	/**
	 * The caption reads "1a PARC.:". The line ends with CRLF, so the template placed next starts
	 * on a new line.
	 */
	public static final String VISA_DATA_PRIMEIRA_PARCELA = "1a PARC.: " + DATA_PRIMEIRA_PARCELA + "\r\n";
	public static final String DATA_VENCIMENTO = "<DATA_VENCIMENTO>";
	public static final String DESCONTO = "<DESCONTO>";
	public static final String DESCRICAO_MENSAGEM = "<DESCRICAO_MENSAGEM>";
	/**
	 * The marker is "<EMISSOR_NOME>", not "<EMISSOR>". EMISSOR_ORIGINAL follows the same pattern
	 * with "<EMISSOR_NOME_ORIGINAL>".
	 */
	public static final String EMISSOR = "<EMISSOR_NOME>";
	public static final String EMISSOR_RESUMIDO = "<EMISSOR_RESUMIDO>";
	public static final String EMISSOR_ORIGINAL = "<EMISSOR_NOME_ORIGINAL>";
	public static final String EMPRESA_CONVENIO = "<EMPRESA_CONVENIO>";
	public static final String EMPRESA_CREDORA = "<EMPRESA_CREDORA>";
	public static final String ENTRADA_PRIMEIRA_PARCELA = "<ENTRADA_PRIMEIRA_PARCELA>";
	public static final String ENC_MENSAL = "<ENC_MENSAL>";
	public static final String ESTABELECIMENTO_NOME = "<ESTABELECIMENTO_NOME>";
	public static final String ESTABELECIMENTO_ENDERECO = "<ESTABELECIMENTO_ENDERECO>";
	public static final String ESTABELECIMENTO_FONE = "<ESTABELECIMENTO_FONE>";
	public static final String ESTABELECIMENTO_CIDADE_FONE = "<ESTABELECIMENTO_CIDADE_FONE>";
	public static final String ESTABELECIMENTO_CIDADE_ESTADO = "<ESTABELECIMENTO_CIDADE_ESTADO>";
	public static final String ESTABELECIMENTO_CNPJ = "<ESTABELECIMENTO_CNPJ>";
	public static final String ESTABELECIMENTO_CGC = "<ESTABELECIMENTO_CGC>";
	/**
	 * Header order is name, address, city/state, CNPJ, one per line, ending with CRLF. The BANESE
	 * variant below moves CNPJ up to the second line.
	 */
	public static final String ESTABELECIMENTO_CABECALHO = //
			ESTABELECIMENTO_NOME + "\r\n" + ESTABELECIMENTO_ENDERECO + "\r\n" + ESTABELECIMENTO_CIDADE_ESTADO + "\r\n" + ESTABELECIMENTO_CNPJ + "\r\n";
	public static final String ESTABELECIMENTO_CABECALHO_BANESE = //
			ESTABELECIMENTO_NOME + "\r\n" + ESTABELECIMENTO_CNPJ + "\r\n" + ESTABELECIMENTO_ENDERECO + "\r\n" + ESTABELECIMENTO_CIDADE_ESTADO + "\r\n";
	public static final String ESTABELECIMENTO_CABECALHO_SIMPLES = //
			ESTABELECIMENTO_NOME + "\r\n" + ESTABELECIMENTO_ENDERECO;
	/**
	 * Both Amex headers indent each line by eight spaces. The second line has no trailing CRLF, so
	 * the template that follows must supply the break.
	 */
	public static final String ESTABELECIMENTO_CABECALHO_AMEX = //
			"        " + ESTABELECIMENTO_NOME + "\r\n" + "        " + ESTABELECIMENTO_ENDERECO;
	public static final String ESTABELECIMENTO_CABECALHO_AMEX_0300 = //
			"        " + ESTABELECIMENTO_NOME + "\r\n" + "        " + ESTABELECIMENTO_ENDERECO;
	public static final String ESTABELECIMENTO_CABECALHO_PERSONALCARD = //
			ESTABELECIMENTO_NOME + "\r\n" + ESTABELECIMENTO_ENDERECO + "\r\n" + ESTABELECIMENTO_CNPJ + "\r\n";
	public static final String ESTABELECIMENTO_CABECALHO_TELENET = //
			ESTABELECIMENTO_NOME + "\r\n" + ESTABELECIMENTO_ENDERECO + "\r\n" + ESTABELECIMENTO_CNPJ + "\r\n";
	/**
	 * ESTABELECIMENTO_ENDERECO is joined directly to the next tag with no CRLF between them. Any
	 * line break has to come from the substituted address value itself, and the header ends
	 * without a break. The VISANET, CIELO and TECBAN headers have the same joins.
	 */
	public static final String ESTABELECIMENTO_CABECALHO_REDECARD = //
			ESTABELECIMENTO_NOME + "\r\n" + ESTABELECIMENTO_ENDERECO + ESTABELECIMENTO_CIDADE_FONE;
	public static final String ESTABELECIMENTO_CODIGO = "<ESTABELECIMENTO_CODIGO>";
	public static final String MENSAGEM_INICIO = "<MENSAGEM_INICIO>"; // mensagem inicial nos cupons
	/**
	 * MENSAGEM_INICIO and ADICIONAIS_INICIO come before the merchant data, so text put into them
	 * prints above the name. They are concatenated without a break, so any spacing has to come
	 * from their values.
	 */
	public static final String ESTABELECIMENTO_CABECALHO_VISANET = MENSAGEM_INICIO + ADICIONAIS_INICIO + ESTABELECIMENTO_NOME + "\r\n" + ESTABELECIMENTO_ENDERECO
			+ ESTABELECIMENTO_CIDADE_ESTADO + "\r\n";
	/**
	 * Here the address and city/state come first and the merchant name comes last, unlike the
	 * VISANET header, which starts with the name.
	 */
	public static final String ESTABELECIMENTO_CABECALHO_CIELO = MENSAGEM_INICIO + ADICIONAIS_INICIO + ESTABELECIMENTO_ENDERECO + ESTABELECIMENTO_CIDADE_ESTADO + "\r\n"
			+ ESTABELECIMENTO_NOME + "\r\n";
	public static final String ESTABELECIMENTO_CABECALHO_TECBAN = //
			ESTABELECIMENTO_NOME + "\r\n" + ESTABELECIMENTO_ENDERECO + ESTABELECIMENTO_CIDADE_ESTADO + "\r\n" + ESTABELECIMENTO_CNPJ;
	public static final String FABRICANTE_PINPAD = "<FABRICANTE_PINPAD>";
	public static final String FAVORECIDO = "<FAVORECIDO>";
	public static final String FAX_DDD = "<FAX_DDD>";
	public static final String FAX = "<FAX>";
	public static final String FINANCIADOR = "<FINANCIADOR>";
	public static final String FINANCIAMENTO = "<FINANCIAMENTO>";
	public static final String FINANCIAMENTO_OUTRAS_OPCOES = "<FINANCIAMENTO_OUTRAS_OPCOES>";
	public static final String FONTE = "<FONTE>";
	public static final String GARANTIA_TRANSACAO = "<GARANTIA_TRANSACAO>";
	public static final String HODOMETRO = "<HODOMETRO>";
	public static final String HORA = "<HORA>";
	public static final String HORA_ATUAL = "<HORA_ATUAL>";
	/**
	 * HORA_FINAL holds the same marker text as HORA_ATUAL, so a replacement routine that searches
	 * for the tag text cannot tell them apart. Both get the same value, and changing one literal
	 * without the other splits them into two fields.
	 */
	public static final String HORA_FINAL = "<HORA_ATUAL>"; // mesmo marcador que HORA_ATUAL
	public static final String HORA_ORIGINAL = "<HORA_ORIGINAL>";
	public static final String IDENTIFICACAO_CHECK_OUT = "<IDENTIFICACAO_CHECK_OUT>";
	public static final String IDENTIFICACAO_PORTADOR = "<IDENTIFICACAO_PORTADOR>";
	public static final String IDENTIFICACAO_VERSAO_AUTOMACAO = "<IDENTIFICACAO_VERSAO_AUTOMACAO>";
	public static final String IDENTIFICACAO_VERSAO_CLIENTE = "<IDENTIFICACAO_VERSAO_CLIENTE>";
	public static final String JUROS = "<JUROS>";
	public static final String JUROS_CREDIARIO = "<JUROS_CREDIARIO>";
	/**
	 * The spaces line the percentage up toward the right edge. The "%" is printed before the JUROS
	 * value, so the value must not bring its own percent sign.
	 */
	public static final String JUROS_LINE = "TX. DE FINANC.:                 %" + JUROS + "\r\n";
	/**
	 * The marker is "<_>" and does not follow the naming pattern of the other tags.
	 */
	public static final String LINE = "<_>";
	public static final String LOJA = "<LOJA>";
	public static final String LOGRADOURO = "<LOGRADOURO>";
	public static final String MAC = "<MAC>";
	/**
	 * The marker drops "_VEICULO" and reads "<MARCA_MODELO>".
	 */
	public static final String MARCA_MODELO_VEICULO = "<MARCA_MODELO>";
	public static final String MATRICULA = "<MATRICULA>";
	/**
	 * The marker carries a "_1" suffix that the constant name lacks.
	 */
	public static final String MENSAGEM_ADICIONAL = "<MENSAGEM_ADICIONAL_1>";
	public static final String MENSAGEM_CUPOM = "<MENSAGEM_CUPOM>";
	/**
	 * Unlike most markers, this one already carries a trailing CRLF. A template that adds its own
	 * line break after it gets a blank line, and replacing only the bare tag leaves the break in
	 * place.
	 */
	public static final String MENSAGEM_FINAL = "<MENSAGEM_FINAL>\r\n";
	public static final String MENSAGEM_INSTITUCIONAL = "<MENSAGEM_INSTITUCIONAL>";
	/**
	 * Like MENSAGEM_FINAL, this marker ends with CRLF, so the break belongs to the tag constant
	 * and not to the template around it.
	 */
	public static final String MENSAGEM_MEIO = "<MENSAGEM_MEIO>\r\n"; // adicional no meio do cupom
	public static final String MENSAGEM_PARCELADO = "<MENSAGEM_PARCELADO>";
	public static final String MODALIDADE = "<MODALIDADE>";
	public static final String MODELO_PINPAD = "<MODELO_PINPAD>";
	public static final String MODULO_SAM = "<MODULO_SAM>";
	public static final String MOTIVO = "<MOTIVO>";
	public static final String MULTA = "<MULTA>";
	public static final String NOME_PRODUTO = "<NOME_PRODUTO>";
	public static final String NOME_TITULAR = "<NOME_TITULAR>";
	public static final String NOME_ENTIDADE = "<NOME_ENTIDADE>";
	public static final String NOME_MAE = "<NOME_MAE>";
	public static final String NOTA_PROMISORIA = "<NOTA_PROMISSORIA>";
	/**
	 * The marker abbreviates to "NSU_COD_ORIGINAL" even though the constant name spells out
	 * CODIGO.
	 */
	public static final String NSU_CODIGO_ORIGINAL = "<NSU_COD_ORIGINAL>";
	public static final String NSU_CODIGO_REDE = "<NSU_CODIGO_REDE>";
	/**
	 * The constant name is misspelled but the literal is "<NSU_CODIGO_REDE_ORIGINAL>". Keep the
	 * literal as it is when renaming.
	 */
	public static final String NSU_CODIGO_REDE_ORIGIAL = "<NSU_CODIGO_REDE_ORIGINAL>";
	public static final String NSU_CODIGO = "<NSU_CODIGO>";
	public static final String NUMERO_SERIE = "<NUMERO_SERIE>";
	public static final String NUMERO_SERIE_SAM = "<NUMERO_SERIE_SAM>";
	public static final String NUMERO_PARCELAS = "<NUMERO_PARCELAS>";
	public static final String NUMERO_TERMINAL = "<NUMERO_TERMINAL>";
	public static final String NUMERO_FISCAL = "<NUMERO_FISCAL>";
	public static final String OPCAO = "<OPCAO>";
	// opcao de parcelado do crediario
	public static final String OPCAO_CREDIARIO = "<OPCAO_CREDIARIO>";
	public static final String PAGAMENTO = "<PAGAMENTO>";
	public static final String PARCELA = "<PARCELA>";
	/**
	 * Produces "EM <PARCELA> PARCELAS", with the installment count filled in wherever this text
	 * appears.
	 */
	public static final String AMEX_NUMERO_PARCELA = "EM " + PARCELA + " PARCELAS";
	public static final String PARCELADO_OPCOES = "<PARCELADO_OPCOES>";
	public static final String PARCELAS_CIELO_CREDIARIO = "<PARCELAS_CIELO_CREDIARIO>";
	public static final String PARCELAS_VISA_CDC = "<PARCELAS_VISA_CDC>";
	/**
	 * The financier and installment count are filled into a single line, which ends in CRLF.
	 */
	public static final String PARCELADO_VISA_NET = "PARCELADO " + FINANCIADOR + " EM " + NUMERO_PARCELAS + " PARCELAS\r\n";
	public static final String PARCELAS_JUROS = "<PARCELAS_JUROS>";
	public static final String PINPAD = "<PINPAD>";
	public static final String PORTADOR_CARTAO = "<PORTADOR_CARTAO>";
	public static final String PLACA = "<PLACA>";
	public static final String PRACA_NOME = "<PRACA_NOME>";
	public static final String PRE_DATADO_BANRISUL = "<PRE_DATADO_BANRISUL>";
	public static final String PRE_DATAMENTO = "<PRE_DATAMENTO>";
	public static final String PROCESSAMENTO = "<PROCESSAMENTO>";
	public static final String PROCESSAMENTO_ORIGINAL = "<PROCESSAMENTO_ORIGINAL>";
	public static final String PRODUTO = "<PRODUTO>";
	public static final String QUANTIDADE = "<QUANTIDADE>";
	public static final String REDE_NOME = "<REDE_NOME>";
	public static final String RESUMO_VENDAS = "<RESUMO_VENDAS>";
	public static final String REIMPRESSAO = "<REIMPRESSAO>";
	/**
	 * This is fixed printable text with spaced-out letters, not a marker, so nothing is
	 * substituted into it.
	 */
	public static final String REIMPRESSAO_BANESE = "R E -  I M P R E S S A O";
	public static final String RESUMO_DATA = "<RESUMO_DATA>";
	public static final String REGISTRO_NUMERO = "<REGISTRO_NUMERO>";
	public static final String RODAPE = "<RODAPE>";
	public static final String SALDO_DISPONIVEL = "<SALDO_DISPONIVEL>";
	public static final String SITUACAO = "<SITUACAO>";
	public static final String SERVICO = "<SERVICO>";
	public static final String TARIFA = "<TARIFA>";
	public static final String TAXA_ADM_CREDITO = "<TAXA_ADM_CREDITO>";
	public static final String TAXA_EMBARQUE = "<TAXA_EMBARQUE>";
	/**
	 * The caption has no space before the value. Any padding or alignment has to come from the
	 * substituted amount. The same applies to TAXA_SERVICO_LINE.
	 */
	public static final String TAXA_EMBARQUE_LINE = "EMBARQ.:" + TAXA_EMBARQUE + "\r\n";
	public static final String TAXA_REIMPRESSAO = "<TAXA_REIMPRESSAO>";
	public static final String TAXA_SERVICO = "<TAXA_SERVICO>";
	public static final String TAXA_SERVICO_LINE = "SERVICO:" + TAXA_SERVICO + "\r\n";
	public static final String TELEFONE = "<TELEFONE>";
	// Validade do bonus de recarga
	public static final String TELEFONE_BONUS_VALIDADE = "<TELEFONE_BONUS_VALIDADE>";
	public static final String TELEFONE_DDD = "<TELEFONE_DDD>";
	// PIN de recarga de telefone
	public static final String TELEFONE_RECARGA_PIN = "<TELEFONE_RECARGA_PIN>";
	// Validade da recarga
	public static final String TELEFONE_RECARGA_VALIDADE = "<TELEFONE_RECARGA_VALIDADE>";
	public static final String TERMINAL = "<TERMINAL>";
	public static final String TEXTO_BANCO1 = "<TEXTO_BANCO1>";
	public static final String TEXTO_BANCO2 = "<TEXTO_BANCO2>";
	public static final String TEXTO_BANCO3 = "<TEXTO_BANCO3>";
	public static final String TEXTO_BANCO4 = "<TEXTO_BANCO4>";
	public static final String TIPO_AUTORIZADOR = "<TIPO_AUTORIZADOR>";
	public static final String TIPO_CAPTURA = "<TIPO_CAPTURA>";
	public static final String TIPO_CAPTURA_ORIGINAL = "<TIPO_CAPTURA_ORIGINAL>";
	public static final String TIPO_CARTAO = "<TIPO_CARTAO>";
	public static final String TIPO_PAGAMENTO = "<TIPO_PAGAMENTO>";
	public static final String TIPO_TERMINAL = "<TIPO_TERMINAL>";
	public static final String TIPO_TRANSACAO = "<TIPO_TRANSACAO>";
	public static final String TIPO_TRANSACAO_REDUZIDA = "<TIPO_TRANSACAO_REDUZIDA>";
	public static final String TIPO_VENDA = "<TIPO_VENDA>";
	// utilizada na impressão do parcelado
	public static final String VALOR_PARCELADO_ADM = "<VALOR_PARCELADO_ADM>";
	/**
	 * Unlike JUROS_LINE, this caption has no padding, no percent sign and no trailing break.
	 */
	public static final String TAXA_DE_FINANCIAMENTO = "TX DE FINANC :" + VALOR_PARCELADO_ADM;
	public static final String TIPO_PESSOA = "<TIPO_PESSOA>";
	public static final String TOTAL_EMITIDO = "<TOTAL_EMITIDO>";
	public static final String TIPO_ENDERECO = "<TIPO_ENDERECO>";
	public static final String TOTAL_EMITIDO_15_DIAS = "<TOTAL_EMITIDO_15_DIAS>";
	public static final String TOTAL_EMITIDO_30_DIAS = "<TOTAL_EMITIDO_30_DIAS>";
	public static final String TOTAL_EMITIDO_60_DIAS = "<TOTAL_EMITIDO_60_DIAS>";
	public static final String TOTAL_EMITIDO_90_DIAS = "<TOTAL_EMITIDO_90_DIAS>";
	public static final String TRANSACTION_CERTIFICATE = "<TRANSACTION_CERTIFICATE>";
	public static final String TRANSACAO_DESCRICAO = "<TRANSACAO_DESCRICAO>";
	public static final String VALOR_CONTA = "<VALOR_CONTA>";
	public static final String VALOR_CANCELADO = "<VALOR_CANCELADO>";
	/**
	 * This marker contains a space instead of an underscore, "<VALOR ENTRADA>". Any tag scanning
	 * that stops at whitespace or only accepts word characters would not recognise it.
	 */
	public static final String VALOR_ENTRADA = "<VALOR ENTRADA>";
	public static final String VALOR_EXTENSO = "<VALOR_EXTENSO>";
	public static final String VALOR_FINANCIADO = "<VALOR_FINANCIADO>";
	public static final String VALOR_PARCELA = "<VALOR_PARCELA>";
	public static final String VALOR_PARCELAS = "<VALOR_PARCELAS>";
	public static final String VALOR_PRIMEIRA_PARCELA = "<VALOR_PRIMEIRA_PARCELA>";


}
