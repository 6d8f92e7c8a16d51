package dalbetor.common;
import dalbetor.common.database.DalbeTorSecurity;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import lib.VeSUtil;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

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
    /*
     * Holds only string constants: placeholder tags in angle brackets and receipt text templates that
     * embed those tags. Every member is public static final, so the class has no state and all
     * templates are fixed when it loads.
     */

    // Etiquetas
    public static final String VALOR_PRIMEIRA_PARCELA_CREDIARIO = "<VALOR_PRIMEIRA_PARCELA_CREDIARIO>";
    public static final String VALOR_VENDA                      = "<VALOR_VENDA>";
    public static final String VALOR_FINAL                      = "<VALOR_FINAL>";
    public static final String VALOR_CONVERTIDO                 = "<VALOR_CONVERTIDO>";
    public static final String DISCLOSURE                       = "<DISCLOSURE>";
    public static final String TAXA_COMISSAO                    = "<TAXA_COMISSAO>";


    /**
     * The template is built by concatenating VALOR_FINAL, so the line carries the exact tag
     * "<VALOR_FINAL>". A replacement keyed on VALOR_FINAL fills this line and every other template
     * that embeds it, including NUMERO_PARC_VALOR_MES and TECBAN_PARCELAS_JUROS.
     */
    public static final String VALOR_FINAL_LINE                = "VALOR FINAL   :"+VALOR_FINAL+"\r\n";
    /**
     * Shares the same VALOR_FINAL tag as VALOR_FINAL_LINE, so one substitution of that tag fills
     * whichever of these lines ends up in the receipt.
     */
    public static final String VALOR_FINAL_LINE_VISA           = "FINAL:"+VALOR_FINAL+"\r\n";
    /**
     * Reuses the VALOR_FINAL tag even though the label says original BRL, so a single replacement
     * of VALOR_FINAL writes the same value into this line as into the other final-value lines.
     */
    public static final String VALOR_FINAL_ORIGINAL_LINE_CIELO = "FINAL ORIGINAL (BRL):"+VALOR_FINAL+"\r\n";

    public static final String VALOR_SAQUE      = "<VALOR_SAQUE>";
    /**
     * Built from VALOR_SAQUE, so renaming that tag changes the text this line contains and the two
     * stay in step.
     */
    public static final String VALOR_SAQUE_LINE = "SAQUE:"+VALOR_SAQUE+"\r\n";

    public static final String VALOR_TAC                                    = "<VALOR_TAC>";
    public static final String VALOR_TAC_CREDIARIO                          = "<VALOR_TAC_CREDIARIO>";
    public static final String VALOR_VENCIMENTO                             = "<VALOR_VENCIMENTO>";
    public static final String VALOR_VENDA_CANCELADA                        = "<VALOR_VENDA_CANCELADA>";
    public static final String VALOR_VENDA_PARCELADA                        = "<VALOR_VENDA_PARCELADA>";
    public static final String VENDA_TOTAL                                  = "<VENDA_TOTAL>";
    public static final String VERSAO_FIRMWARE                              = "<VERSAO_FIRMWARE>";
    public static final String VERSAO_REDE                                  = "<VERSAO_REDE>";
    public static final String VIA                                          = "<VIA>";
    /**
     * Unlike most lines here this one has no trailing CRLF and ends with a space, so whatever is
     * appended next continues on the same printed line.
     */
    public static final String VISA_JUROS_PARCELAS                          = "JUROS: <JUROS> ";
    /**
     * Embeds VALOR_PRIMEIRA_PARCELA_CREDIARIO by reference, while VISA_PARCELAS below writes
     * "<VALOR_PRIMEIRA_PARCELA>" literally. These are different tags, and replacing one never
     * fills the other.
     */
    public static final String VISA_PARCELAS_CREDIARIO                      = "VALOR DA PARCELA:"+VALOR_PRIMEIRA_PARCELA_CREDIARIO+"\r\n";
    public static final String VISA_PARCELAS                                = "VALOR 1a PARC.:<VALOR_PRIMEIRA_PARCELA>\r\n";
    public static final String VISA_SALDO_DISPONIVEL                        = "SALDO DISP:<SALDO_DISPONIVEL>\r\n";
    public static final String VISA_TAXA_ADM_CREDITO                        = "VALOR TAC:<TAXA_ADM_CREDITO>\r\n";
    /**
     * The tag "<VALOR ENTRADA>" contains a space instead of an underscore. A lookup must use that
     * exact spelling, or the tag stays in the output unreplaced.
     */
    public static final String VISA_VALOR_ENTRADA                           = "ENTRADA:<VALOR ENTRADA>\r\n";
    public static final String PARCELADO                                    = "<NUMERO_PARCELAS> PARCELAS DE:<VALOR_PARCELAS>\r\n";
    /**
     * The tag appears through VALOR_FINAL, while "<NUMERO_PARCELAS>" and "<ENC_MENSAL>" are
     * literal. The runs of spaces between them are part of the printed column layout.
     */
    public static final String NUMERO_PARC_VALOR_MES                        = " <NUMERO_PARCELAS>     "+VALOR_FINAL+"   <ENC_MENSAL>\r\n";
    /**
     * Each "%" follows a tag as plain text. Only the text inside the angle brackets is a
     * placeholder.
     */
    public static final String PARCELADO_VISA_CDC                           = "   <NUMERO_PARCELAS>      <JUROS>% <VALOR_PARCELAS>%\r\n";

    /**
     * Lines end with CRLF and the store and terminal tags sit next to each other with no
     * separator, so any spacing between them has to come from the substituted values.
     */
    public static final String ESTABELECIMENTO_CABECALHO_SICREDI            = "DATA : <DATA>    HORA: <HORA>\r\n"+
                                                                              "LOJA : <LOJA><TERMINAL>\r\n"+
                                                                              "ESTAB: <ESTABELECIMENTO_NOME>\r\n";

    /**
     * The last line has no trailing CRLF, so text appended after this header continues on the CNPJ
     * line.
     */
    public static final String ESTABELECIMENTO_CABECALHO_SCCARD             = "<ESTABELECIMENTO_NOME>\r\n"+
                                                                              "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
                                                                              "<ESTABELECIMENTO_CNPJ>";

    public static final String CODIGO_FUNCIONARIO                           = "<FUNCIONARIO>";
    /**
     * The tag text is "<NRO_TRANSACO_PREMMIA>", spelled differently from the constant name, and
     * substitution has to match that text exactly.
     */
    public static final String NUMERO_TRANSACAO_PREMMIA                     = "<NRO_TRANSACO_PREMMIA>";
    public static final String PONTOS_ACUMULADOS                            = "<PONTOS_ACUMULADOS>";
    /**
     * The tag spelling "<PONTOS_REGATADOS>" matches the constant name, so a lookup using the tag
     * text must keep this spelling.
     */
    public static final String PONTOS_REGATADOS                             = "<PONTOS_REGATADOS>";
    public static final String VALOR_PREMMIA                                = "<VALOR_PREMMIA>";
    public static final String CODIGO_MOTORISTA                             = "<CODIGO_MOTORISTA>";
    public static final String MOTORISTA                                    = "<MOTORISTA>";
    public static final String QUILOMETRAGEM                                = "<QUILOMETRAGEM>";
    public static final String HORIMETRO                                    = "<HORIMETRO>";
    public static final String CODIGO_TIPO_MERCADORIA                       = "<CODIGO_TIPO_MERCADORIA>";
    public static final String NOME_TIPO_MERCADORIA                         = "<NOME_TIPO_MERCADORIA>";
    public static final String CODIGO_MERCADORIA                            = "<CODIGO_MERCADORIA>";
    public static final String NOME_MERCADORIA                              = "<NOME_MERCADORIA>";
    public static final String LOTE                                         = "<LOTE>";
    public static final String SOMA_GERAL                                   = "<SOMA_GERAL>";
    public static final String MERCADORIA                                   = "<MERCADORIA>";
    public static final String TIPO_MERCADORIA                              = "<TIPO_MERCADORIA>";
    public static final String VALOR_UNITARIO                               = "<VALOR_UNITARIO>";

    /**
     * These three are full messages wrapped in angle brackets, so they look like tags. Code that
     * scans for "<...>" placeholders would match them too.
     */
    public static final String VALOR_CONFIGURADO                        = "<*** NAO HA VALOR CONFIGURADO ***>";
    public static final String TERMINAL_CONFIGURACAO                    = "<*** TERMINAL NAO CONFIGURADO ***>";
    /**
     * Begins with "<**", two asterisks, while the two messages above open with three, so an exact
     * comparison against this text must keep that difference.
     */
    public static final String TERMINAL_INICIALIZADO                    = "<** TERMINAL NAO INICIALIZADO ***>";
    /**
     * The tag contains a space, "<VERSAO APLICACAO>", unlike most tags here, which use
     * underscores.
     */
    public static final String VERSAO_APLICACAO                         = "<VERSAO APLICACAO>";

    public static final String PREFIXO                                  = "<PREFIXO>";
    public static final String USUARIO                                  = "<USUARIO>";

    public static final String APN                                      = "<APN>";
    public static final String NII_INICIALIZACAO                        = "<NII_INICIALIZACAO>";
    public static final String NII_TRANSACTION                          = "<NII_TRANSACTION>";
    public static final String TOUT_HOST                                = "<TOUT_HOST>";
    public static final String TEL_INICIALIZACAO                        = "<TEL_INICIALIZACAO>";

    public static final String TENTATIVA_INICIALIZACAO                  = "<TENTATIVA_INICIALIZACAO>";
    public static final String TOUT_INICIALIZACAO                       = "<TOUT_INICIALIZACAO>";
    public static final String ENDERECO_INICIALIZADO                    = "<ENDERECO_INICIALIZADO>";
    public static final String TIPO_DISCAGEM                            = "<TIPO_DISCAGEM>";
    public static final String ESPERA_TOM                               = "<ESPERA_TOM>";
    public static final String EXPOENTE_MOEDA                           = "<EXPOENTE_MOEDA>";
    public static final String NOME_MOEDA                               = "<NOME_MOEDA>";
    public static final String ENVIO_OFFLINE                            = "<ENVIO_OFFLINE>";
    public static final String OFFLINE_ARMAZENADA                       = "<OFFLINE_ARMAZENADA>";

    // ######### C O M P R O V A N T E S - DEFINE #########
    public static final String COMPROVANTE_INICIO_CNPJ_CPF        = "<CPF_CNPJ>\r\n";
    public static final String COMPROVANTE_FINAL_CODIGO_DALBETOR  = "<CODIGO_ORIGINAL>\r\n";

    /**
     * In source each "\\" is one backslash, so the banner prints as alternating "/\" pairs. The
     * opening banner has fewer pairs than COMPROVANTE_FINAL, so the two are not interchangeable.
     */
    public static final String COMPROVANTE_INICIO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n";
    /**
     * Closing banner, two pairs longer on each side than COMPROVANTE_INICIO.
     */
    public static final String COMPROVANTE_FINAL  = "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


    // ######### COMPROVANTES DE REDES - DEFINE #########


    // Comprovantes Genéricos
    public static final String VENDA_A_CREDITO                  = "VENDA A CREDITO\r\n";
    public static final String VENDA_DEBITO                     = "VENDA A DEBITO\r\n";
    /**
     * Has no trailing CRLF, unlike the sale headers around it, so the caller decides how the line
     * ends.
     */
    public static final String VENDA_A_CREDITO_PRIVATE_LABEL    = "VENDA A CREDITO PRIVATE LABEL";
    /**
     * The constant name is spelled PRE_ATURIZACAO, while the text reads PRE-AUTORIZACAO.
     */
    public static final String VENDA_PRE_ATURIZACAO             = "PRE-AUTORIZACAO\r\n";

    public static final String VIA_CLIENTE               = "1a VIA-CLIENTE";
    public static final String VIA_ESTABELECIMENTO       = "2a VIA-ESTABELECIMENTO";

    public static final String AMERICA_EXPRESS          = "        REDE AMERICAN EXPRESS         ";
    /**
     * Splits the network name over two lines. The second line has no trailing CRLF.
     */
    public static final String AMERICA_EXPRESS_0300     = "                 REDE\r\n"+
                                                          "          AMERICAN EXPRESS";
    public static final String HIPERCARD                = "   Comprovante de Venda TEF   \r\n\r\n"+
                                                          "      Hipercard                        ";
    public static final String BANESE_CARD              = "             BANESE CARD               ";
    public static final String PERSONALCARD             = "COMPROVANTE DE OPERACAO";
    public static final String BRASIL_CARD              = "BRASIL CARD";
    public static final String REDETREL                 = "               REDETREL               \r\n"+
                                                          "        COMPROVANTE DE RECARGA        \r\n";
    public static final String GWCEL                    = "         RECARGA DE PRE-PAGO           ";
    public static final String TENDENCIA                = "  TENDENCIA - COMPROVANTE DE RECARGA   ";

    public static final String BANRISUL                 = "Banrisul - Banricompras";
    public static final String BANRISUL_0330            = "BANRISUL - BANRICOMPRAS";
    public static final String BANRISUL_0312            = "VERO";
    public static final String BANRISUL_0312_1VIA       = "------------ 1\u00aa via - loja -----------";
    public static final String BANRISUL_0312_2VIA       = "----------- 2\u00aa via - cliente ---------";
    /**
     * For the convênio variant the via numbering is reversed: the customer copy is 1st and the
     * store copy is 2nd. This is the opposite of BANRISUL_0312_1VIA and _2VIA.
     */
    public static final String BANRISUL_0312_1VIA_CONVENIO = "----------- 1\u00aa via - cliente ---------";
    public static final String BANRISUL_0312_2VIA_CONVENIO = "------------ 2\u00aa via - loja -----------";

    public static final String ELAVON_VIA_ESTABELECIMENTO = "      ELAVON - VIA ESTABELECIMENTO";
    public static final String ELAVON_VIA_CLIENTE         = "          ELAVON - VIA CLIENTE";
    public static final String ELAVON_LINHA_2             = "<EMISSOR_NOME> <PRODUTO> <PAGAMENTO>";

    public static final String MASTERCARD_VIA_CLIENTE          = "     MASTERCARD      - VIA CLIENTE";
    public static final String MASTERCARD_MAESTRO_VIA_CLIENTE  = "     MASTERCARD MAESTRO - VIA CLIENTE";
    /**
     * Leading tabs position these labels. The printed width then depends on how the printer
     * expands tabs.
     */
    public static final String DEBIT_VIA_CLIENTE               = "\tDEBIT - VIA CLIENTE";
    public static final String TRISHOP_VIA_CLIENTE             = "\t  TRISHOP - VIA CLIENTE";

    public static final String VOUCHER                      = "            VOUCHER - VIA CLIENTE";
    /**
     * The label is broken across two lines, so "CLIENTE" prints on its own line.
     */
    public static final String PRIVATE_LABEL_A_VISTA        = "\t       Private Label - VIA\r\n"+
                                                              "CLIENTE";
    public static final String PRIVATE_LABEL                = "   Private Label - VIA CLIENTE";

    public static final String TECBAN_TELEFONE_ATENDIMENTO = "Fone Disk24Horas - 0800 562400\r\n"+
                                                             "Fone Deficiente Auditivo - 0800 7721820\r\n";

    public static final String TICKET_CARD_VIA_ESTABELECIMENTO          = "TICKET - VIA ESTABELECIMENTO";
    public static final String TICKET_CARD_VIA_CLIENTE                  = "TICKET - VIA CLIENTE";
    public static final String TICKED_CARD_PARAMETROS_BASICOS           = "------ PARAMETROS BASICOS ------";
    public static final String TICKED_CARD_INFORMACOES_SISTEMA          = "---- INFORMACOES DO SISTEMA ----";

    // VISA
    public static final String VISA_CARTAO_A_VISTA          = "<_>\r\n"+
                                                              "<PORTADOR_CARTAO>\r\n";

    public static final String VISA_ASSINATURA              = "<PORTADOR_CARTAO>\r\n";
    public static final String VISA_PAGAMENTO_CONTA      = "O ESTABELECIMENTO ESTA ISENTO\r\n"+
                                                           "DE QUAISQUER ONUS DECORRENTE DO \r\n"+
                                                           " PAGAMENTO DE CONTAS VENCIDAS\r\n\r\n"+
                                                           "ANEXE ESTE COMPROVANTE A FATURA\r\n"+
                                                           "E AO EXTRATO DE SUA CONTA\r\n\r\n";

    public static final String VISA_PAGAMENTO_CONTA_2    = "O ESTABELECIMENTO ESTA ISENTO\r\n"+
                                                           "DE QUAISQUER ONUS DECORRENTE DO\r\n"+
                                                           " PAGAMENTO DE CONTAS VENCIDAS\r\n\r\n";

    public static final String VISA_CARTAO_CONSULTA_CDC        =  "AS INFORMACOES CONSTANTES NESTE\r\n"+
                                                                  "    COMPROVANTE PODERAO SER \r\n"+
                                                                  "  ALTERADAS A QUALQUER TEMPO,\r\n"+
                                                                  "    SEM COMUNICACAO PREVIA\r\n";

    public static final String VISA_CARTAO_CANCELAMENTO        =  "    SOLICITACAO DE CANCELAMENTO\r\n"+
                                                                  "  REGISTRADA. APOS A APROVACAO, O\r\n"+
                                                                  "   CREDITO AO PORTADOR DO CARTAO\r\n"+
                                                                  "   SERA FEITO PELO BANCO EMISSOR\r\n\r\n";

    public static final String VISA_DEBITO_PARCELADA         =   "RECONHECO COMO LIQUIDA E CERTA A DI-\r\n"+
                                                                 "VIDA POR MIM ASSUMIDA EM DECORRENCIA\r\n"+
                                                                 "DO CONTRATO CELEBRADO COM A INSTITUI-\r\n"+
                                                                 "CAO FINANCEIRA EMISSORA DO MEU CARTAO\r\n\r\n";

    public static final String VISA_CARTAO_CREDITO_CREDIARIO   =   "AS INFORMACOES DE TAXA E ENCARGOS\r\n"+
                                                                   " ACIMA FORAM FORNECIDAS PELO EMISSOR\r\n"+
                                                                   " DO CART\u00c3O. DUVIDAS DEVERAO SER\r\n"+
                                                                   " TRATADAS DIRETAMENTE COM O EMISSOR\r\n"+
                                                                   " DE SEU CARTAO\r\n\r\n";

    // Redecard
    public static final String REDECARD_TRANSACAO_DEBITO_PRE_DATADO  = "AUTORIZO O ITAU A DE-\r\n"+
                                                                       "BITAR O VALOR NA DATA DO\r\n"+
                                                                       "DEBITO ACIMA\r\n\r\n";

    /**
     * "XX" is literal text, not a tag in angle brackets, so placeholder substitution does not
     * replace it.
     */
    public static final String REDECARD_TRANSACAO_DEBITO_TRISHOP     = "AUTORIZO ITAU A DEBITAR\r\n"+
                                                                       "O VALOR EM XX VEZES, EM\r\n"+
                                                                       "1/30/60 DIAS, MAIS IOF\r\n"+
                                                                       "E TARIFA.\r\n"+
                                                                       "AUTORIZO O DEBITO\r\n"+
                                                                       "DO VALOR NA DATA ACIMA\r\n\r\n";

    public static final String REDECARD_TRANSACAO_OPERACAO_CDC       = "RECONHECO COMO LIQUIDA\r\n"+
                                                                       "E CERTA A DIVIDA SUPRA\r\n"+
                                                                       "E COMPROMETO-ME A EFETUAR\r\n"+
                                                                       "OS RESPECTIVOS PAGAMENTOS\r\n"+
                                                                       "A INSTITUICAO FINANCEIRA\r\n\r\n";

    // American-Express - 0300
    public static final String AMEX_0300_MENSAGEM_RECONHECO_PAGAREI                  =  "        RECONHECO E PAGAREI A\r\n"+
                                                                                        "          IMPORTANCIA ACIMA.\r\n\r\n";
    /**
     * Starts with CRLF so the signature line is separated from whatever text precedes it.
     */
    public static final String AMEX_0300_ASSINATURA_IGUAL_A_DO_CARTAO                =  "\r\n<_>\r\n"+
                                                                                        "<PORTADOR_CARTAO>\r\n"+
                                                                                        "     ASSINATURA IGUAL A DO CARTAO\r\n\r\n";

    public static final String AMEX_0300_MENSAGEM_SENHA_USO_PESSOAL                  =  "    TRANSACAO AUTORIZADA MEDIANTE\r\n"+
                                                                                        "        O USO DE SENHA PESSOAL.\r\n\r\n";
    public static final String AMEX_0300_MENSAGEM_NECESSIDADE_ASSINATURA             =  "      TRANSACAO AUTORIZADA SEM\r\n"+
                                                                                        "     NECESSIDADE DE ASSINATURA.\r\n\r\n";

    public static final String AMEX_0300_MENSAGEM_TRANSACAO_CANCELADA                =  "      A TRANSACAO INDICADA NESTE\r\n"+
                                                                                        "       DOCUMENTO FICA CANCELADA.\r\n\r\n";

    public static final String AMEX_0300_MENSAGEM_GUARDE_COMPROVANTE                 =  "       GUARDE ESSE COMPROVANTE\r\n\r\n";

    public static final String AMEX_0300_MENSAGEM_COMPROVANTE_NAO_FISCAL             =  "      *COMPROVANTE N\u00c3O FISCAL.*\r\n";

    public static final String AMEX_0300_MENSAGEM_OUTRAS_OPCOES                      =  "OUTRAS OPCOES\r\n";

    public static final String AMEX_0300_MENSAGEM_CONSULTAS                          =  "AS INFORMACOES DE CONSULTA APRESENTA-\r\n"+
                                                                                        "DAS NESTE COMPROVANTE PODERAO SOFRER\r\n"+
                                                                                        "ALTERACOES FUTURAS, SEM COMUNICACAO\r\n"+
                                                                                        "PREVIA.\r\n\r\n";
    // American-Express

    public static final String AMEX_TRANSACAO_INDICADA                               =  "      A TRANSACAO INDICADA NESTE\r\n"+
                                                                                        "       DOCUMENTO FICA CANCELADA.\r\n\r\n";

    public static final String AMEX_INFORMACOES                                      =  "AS INFORMACOES CONSTANTES NESTE COM-\r\n"+
                                                                                        "PROVANTE PODERAO SER ALTERADAS A QUAL-\r\n"+
                                                                                        "QUER TEMPO, SEM COMUNICACAO PREVIA.\r\n";

    /**
     * Combines the same text as AMEX_0300_MENSAGEM_RECONHECO_PAGAREI and the signature block,
     * except that the closing line is a "<ASSINATURA_IGUAL_A_DO_CARTAO>" tag instead of fixed
     * text.
     */
    public static final String AMEX_CONFISSAO_DIVIDA                                 =  "        RECONHECO E PAGAREI A\r\n"+
                                                                                        "          IMPORTANCIA ACIMA.\r\n\r\n"+
                                                                                        "\r\n<_>\r\n"+
                                                                                        "<PORTADOR_CARTAO>\r\n"+
                                                                                        "<ASSINATURA_IGUAL_A_DO_CARTAO>\r\n";

    /**
     * Contains a literal tab before the CRLF on the third line. The double blank line comes before
     * the signature tag.
     */
    public static final String AMEX_PRE_AUTORIZACAO                                  =  " O VALOR DESTA PRE-AUTORIZACAO SERA\r\n"+
                                                                                        " COBRADO CASO  NAO  HAJA OUTRO TIPO\r\n"+
                                                                                        " DE PAGAMENTO.\t\r\n\r\n"+
                                                                                        "\r\n<_>\r\n"+
                                                                                        "<PORTADOR_CARTAO>\r\n"+
                                                                                        "<ASSINATURA_IGUAL_A_DO_CARTAO>\r\n";


    public static final String HIPERCARD_A_VISTA               =  "      Reconheco e pagarei a divida\r\n"+
                                                                  "    acima conforme contrato assinado\r\n"+
                                                                  "     com a administradora do cartao\r\n\r\n";

    // TECBAN
    public static final String TECBAN_PROMISSORIA                  =   "<ESTABELECIMENTO_NOME>\r\n"+
                                                                       "<ESTABELECIMENTO_ENDERECO>\r\n"+
                                                                       "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
                                                                       "<ESTABELECIMENTO_CNPJ>\r\n\r\n\r\n"+
                                                                       "            Nota Promiss\u00f3ria\r\n\r\n"+
                                                                       "Comprovante: <NSU_CODIGO>\r\n"+
                                                                       "Nro. Reg.: <REGISTRO_NUMERO>\r\n\r\n"+
                                                                       "Aos <DATA_VENCIMENTO>, pagarei por esta nota\r\n"+
                                                                       "promiss\u00f3ria a <ESTABELECIMENTO_NOME>\r\n"+
                                                                       "CNPJ:<ESTABELECIMENTO_CNPJ>,ou a sua ordem,\r\n"+
                                                                       "a import\u00e2ncia de R$ "+VALOR_VENDA+"\r\n"+
                                                                       "<VALOR_EXTENSO>,\r\n"+
                                                                       "pag\u00e1vel nesta pra\u00e7a.\r\n\r\n"+
                                                                       "<PRACA_NOME>, <DATA_EXTENSO>\r\n\r\n"+
                                                                       "Assinatura: <_>\r\n\r\n"+
                                                                       "Nome: <_>\r\n\r\n"+
                                                                       "RG: <_>\r\n\r\n"+
                                                                       "Anote telefone e endere\u00e7o no verso.";

    public static final String TECBAN_MENSAGEM_CUPOM               =   "    A LIQUIDA\u00c7\u00c3O COMPLETA DO D\u00c9BITO\r\n"+
                                                                       "CANCELAR\u00c1 AUTOMATICAMENTE A RESPECTIVA\r\n"+
                                                                       "  NOTA PROMISS\u00d3RIA. PARA SEU CONTROLE,\r\n"+
                                                                       "        GUARDE ESTE COMPROVANTE.\r\n";

    /**
     * Contains several tags ("<JUROS>", "<MULTA>", "<TAXA_REIMPRESSAO>") plus three "<_>" fill-in
     * blanks. Some lines carry trailing spaces that are part of the layout.
     */
    public static final String TECBAN_CONFISSAO_DIVIDA             =   "RECONHE\u00c7O E PAGAREI A IMPORT\u00c2NCIA ACIMA.\r\n"+
                                                                       " IMPORTANTE: Autorizo, em caso de n\u00e3o \r\n"+
                                                                       "pagamento, a cobran\u00e7a em conta corrente \r\n"+
                                                                       "      ou por outro meio do valor      \r\n"+
                                                                       "     principal acrescido de juros \r\n"+
                                                                       " de mora: <JUROS>% a/m, multa: <MULTA>% \r\n"+
                                                                       " e custo por reapresenta\u00e7\u00e3o: R$ <TAXA_REIMPRESSAO>.\r\n\r\n"+
                                                                       "Assinatura: <_>\r\n\r\n"+
                                                                       "Nome: <_>\r\n\r\n"+
                                                                       "RG: <_>\r\n";

    /**
     * The final value appears through VALOR_FINAL, so it is filled by the same substitution as the
     * other final-value lines.
     */
    public static final String TECBAN_PARCELAS_JUROS               =   "Parcelas: <NUMERO_PARCELAS>   Juros de: <JUROS>%\r\n"+
                                                                       "Valor das Parcelas: <VALOR_PARCELAS>\r\n"+
                                                                       "Valor Final: "+VALOR_FINAL+"\r\n";
    // Personal Card
    public static final String PERSONALCARD_MENSAGEM               =   "Reconheco a divida e autorizo o desconto do valor na forma prevista";

    public static final String PERSONALCARD_ASSINATURA             =   "\r\n\r\n<_>\r\n"+
                                                                       "ASSINATURA\r\n"+
                                                                       "RG: <_>\r\n";

    // TELENET
    public static final String TELENET_ASSINATURA       =  "       RECONHECO  A  DIVIDA  E\r\n"+
                                                           "       AUTORIZO O  DESCONTO DO\r\n"+
                                                           "       VALOR NA FORMA PREVISTA\r\n\r\n\r\n"+

                                                           "<_>\r\n"+
                                                           "            ASSINATURA\r\n";


    public static final String TELENET_SENHA_PESSOAL    = "\r\n\r\n"+
                                                          "       TRANSACAO    AUTORIZADA\r\n"+
                                                          "       ATRAVES DO USO DE SENHA\r\n"+
                                                          "               PESSOAL\r\n";
    public static final String TELENET_CONFIRMACAO_PORTADOR = "<TELENET_CONFIRMACAO_PORTADOR>";

    // BANRISUL
    public static final String BANRISUL_AUTENTICACAO             = "<BANRISUL_AUTENTICACAO>";
    /**
     * Differs from the _0312 variant only in the first field of the second line: the card number
     * tag here, the serial number tag there.
     */
    public static final String BANRISUL_AUTENTICACAO_MECANICA    = "<APLICATION_LABEL>\r\n"+
                                                                   "<CARTAO_NUMERO>-<QUANTIDADE>-<AID_CRIPTOGRAMA>\r\n\r\n";
    public static final String BANRISUL_AUTENTICACAO_MECANICA_0312 = "<APLICATION_LABEL>\r\n"+
                                                                     "<NUMERO_SERIE>-<QUANTIDADE>-<AID_CRIPTOGRAMA>\r\n\r\n";
    /**
     * Same content as _0312 but ends with one CRLF instead of two.
     */
    public static final String BANRISUL_AUTENTICACAO_MECANICA_0318 = "<APLICATION_LABEL>\r\n"+
                                                                     "<NUMERO_SERIE>-<QUANTIDADE>-<AID_CRIPTOGRAMA>\r\n";
    public static final String BANRISUL_VENDA_DIGITADO           = "\tTRANSA\u00c7\u00c3O DIGITADA (M.O.T.O)\r\n\r\n";

    public static final String BANRISUL_CREDITO_PARCELADO        = "<BANRISUL_CREDITO_PARCELADO>";

    /**
     * Uses a literal underline for the signature line instead of the "<_>" tag used elsewhere.
     */
    public static final String BANRISUL_VENDA_SEM_SENHA          = "       RECONHECO E PAGAREI A DIVIDA\r\n"+
                                                                   "            AQUI REPRESENTADA\r\n\r\n"+

                                                                   "    ________________________________\r\n"+
                                                                   "<PORTADOR_CARTAO>\r\n"+
                                                                   "         CONFIRA A ASSINATURA\r\n\r\n";
    /*
     * Holds only constant receipt templates; every <NAME> token is a placeholder that some caller
     * replaces with transaction data before printing. Each full template ends its lines with "\r\n",
     * so printed layout depends on keeping that terminator on every line.
     */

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
    
    /** Transação: Débito
     *  Modalidade: Compra Parcelado */
    public static final String SS_TECBAN_DEBITO_PARCELADO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "\r\n"
            + "<EMPRESA_CREDORA>\r\n"
            + "\r\n"
            + "<REIMPRESSAO><MENSAGEM_PARCELADO>\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "DATA LANÇ.      NSU          VALOR\r\n"
            + "<PARCELA>        <NSU_CODIGO><VALOR_PARCELAS>\r\n"
            + "VALOR FINAL: <VALOR_VENDA>\r\n"
            + "\r\n"
            + "CARTÃO: <CARTAO_NUMERO>\r\n"
            + "MAC: <MAC>\r\n"
            + "DATA: <DATA>      HORA: <HORA>\r\n"
            + "TERM.: <NUMERO_TERMINAL>       DOC: <NSU_CODIGO>\r\n"
            + "CÓD. ESTAB.: <ESTABELECIMENTO_CODIGO>\r\n"
            + "T.CART.: <TIPO_CARTAO>       VIA: <VIA>\r\n"
            + "CÓD.PROC.: <PROCESSAMENTO>\r\n"
            + "T.AUT: <TIPO_AUTORIZADOR>\r\n"
            + "TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
            + "NRO REG.: <REGISTRO_NUMERO>\r\n"
            + "\r\n"
            + "           CHEQUE ELETRÔNICO\r\n"
            + "\r\n"
            + "    A LIQUIDAÇÃO COMPLETA DO DÉBITO\r\n"
            + "CANCELARÁ AUTOMATICAMENTE A RESPECTIVA\r\n"
            + "  NOTA PROMISSÓRIA. PARA SEU CONTROLE,\r\n"
            + "        GUARDE ESTE COMPROVANTE.\r\n"
            + "Fone Disk24Horas - 0800 562400\r\n"
            + "Fone Deficiente Auditivo - 0800 7721820\r\n"
            + "\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n"
            ;
    
    /** Transação: CDC Debito
     * Compra Debito Financiada pelo emissor. */
    public static final String SS_TECBAN_CDC_DEBITO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<BANCO_NOME>\r\n"
            + "\r\n"
            + "<REIMPRESSAO> COMPRA DÉBITO FINANCIADA PELO EMISSOR\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "CARTÃO: <CARTAO_NUMERO>\r\n"
            + "MAC: <MAC>\r\n"
            + "DATA: <DATA>      HORA: <HORA>\r\n"
            + "TERM.: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
            + "COD. ESTAB.: <ESTABELECIMENTO_CODIGO>\r\n"
            + "CÓDIGO DE AUTORIZAÇÃO: <AUTORIZACAO_CODIGO>\r\n"
            + "T.CART.:<TIPO_CARTAO>  VIA:<VIA>  COD.PROC.:<PROCESSAMENTO>\r\n"
            + "T.AUT:<TIPO_AUTORIZADOR> TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
            + "NRO REG.: <REGISTRO_NUMERO>\r\n"
            + "\r\n"
            + "VALOR VENDA: <VALOR_VENDA>\r\n"
            + "VALOR DA TAC.: <VALOR_TAC>\r\n"
            + "1ª PARCELA EM <DATA_PRIMEIRA_PARCELA>\r\n"
            + "\r\n"
            + "VENDA EM <NUMERO_PARCELAS> PARCELAS   JUROS DE <JUROS>%\r\n"
            + "VALOR DAS PARCELAS    R$ <VALOR_PARCELAS>\r\n"
            + "VALOR FINAL           R$ <VALOR_VENDA>\r\n"
            + "\r\n"
            + "           CHEQUE ELETRÔNICO\r\n"
            + "Fone Disk24Horas - 0800 562400\r\n"
            + "Fone Deficiente Auditivo - 0800 7721820\r\n"
            + "\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n"
            ;
    
    /** Transação: Pagamento Conta */
    public static final String SS_TECBAN_PAGAMENTO_CONTA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<BANCO_NOME>\r\n"
            + "\r\n"
            + "<REIMPRESSAO>   COMPROVANTE DE PAGAMENTO DE CONTA\r\n"
            + "         GUARDE-O JUNTO A CONTA\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "CARTÃO: <CARTAO_NUMERO>\r\n"
            + "MAC: <MAC>\r\n"
            + "DATA: <DATA>      HORA: <HORA>\r\n"
            + "TERM.: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
            + "COD. ESTAB.: <ESTABELECIMENTO_CODIGO>\r\n"
            + "T.CART.:<TIPO_CARTAO>  VIA:<VIA>  COD.PROC.:<PROCESSAMENTO>\r\n"
            + "T.AUT.:<TIPO_AUTORIZADOR>  TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
            + "NRO REG.: <REGISTRO_NUMERO>\r\n"
            + "\r\n"
            + "FAVORECIDO: <FAVORECIDO>\r\n"
            + "\r\n"
            + "NUM. REF.: <CODIGO_BARRA>\r\n"
            + "\r\n"
            + "VALOR PAGAMENTO: <VALOR_VENDA>\r\n"
            + "DATA VENCIMENTO: <DATA_VENCIMENTO>\r\n"
            + "DATA PAGAMENTO : <DATA_PAGAMENTO>\r\n"
            + "\r\n"
            + "<TEXTO_BANCO1>\r\n"
            + "<TEXTO_BANCO2>\r\n"
            + "<TEXTO_BANCO3>\r\n"
            + "<TEXTO_BANCO4>\r\n"
            + "\r\n"
            + "DIVERGÊNCIAS ENTRE DADOS DO DOCUMENTO E\r\n"
            + " OS INFORMADOS SÃO DE RESPONSABILIDADE\r\n"
            + "  DO CLIENTE. O BANCO PODERÁ EFETUAR\r\n"
            + "  AJUSTES INCLUSIVE NO VALOR, QUANDO\r\n"
            + "       CONSTATA DIFERENÇA\r\n"
            + "\r\n"
            + "    ESTE COMPROVANTE SUBSTITUI A\r\n"
            + "        AUTENTICAÇÃO MECÂNICA\r\n"
            + "\r\n"
            + "           CHEQUE ELETRÔNICO\r\n"
            + "Fone Disk24Horas - 0800 562400\r\n"
            + "Fone Deficiente Auditivo - 0800 7721820\r\n"
            + "\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    
    /** Transação: Credito
     *  Modalidade: Compra Credito */
    public static final String SS_TECBAN_CREDITO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "\r\n"
            + "<BANCO_NOME>\r\n"
            + "\r\n"
            + "<REIMPRESSAO>        COMPRA CARTÃO CRÉDITO\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "<REDE_NOME>\r\n"
            + "\r\n"
            + "VALOR VENDA: <VALOR_VENDA>\r\n"
            + "<TAXA_SERVICO><VALOR_FINAL><NUMERO_PARCELAS>CARTÃO: <CARTAO_NUMERO>\r\n"
            + "MAC: <MAC>\r\n"
            + "DATA: <DATA>       HORA: <HORA>\r\n"
            + "TERM.: <NUMERO_TERMINAL>        DOC: <NSU_CODIGO>\r\n"
            + "COD. ESTAB.: <ESTABELECIMENTO_CODIGO>\r\n"
            + "CÓDIGO DE AUTORIZAÇÃO: <AUTORIZACAO_CODIGO>\r\n"
            + "T.CART.: <TIPO_CARTAO>       VIA: <VIA>\r\n"
            + "COD.PROC.: <PROCESSAMENTO>\r\n"
            + "T.AUT.: <TIPO_AUTORIZADOR>\r\n"
            + "TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
            + "NRO REG.: <REGISTRO_NUMERO>\r\n"
            + "\r\n"
            + "           CHEQUE ELETRÔNICO\r\n"
            + "\r\n"
            + "   RECONHEÇO E PAGAREI ESTA DÍVIDA\r\n"
            + "\r\n"
            + "<_>\r\n"
            + "             ASSINATURA\r\n"
            + "\r\n"
            + "Fone Disk24Horas - 0800 562400\r\n"
            + "Fone Deficiente Auditivo - 0800 7721820\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n"
            ;
    
    /** Transação: CDC Credito */
    public static final String SS_TECBAN_CDC_CREDITO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<BANCO_NOME>\r\n"
            + "\r\n"
            + "<REIMPRESSAO> COMPRA CRÉDITO FINANCIADA PELO EMISSOR\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "           AMEX - MUDAR AQUI!!!\r\n"
            + "\r\n"
            + "CARTÃO: <CARTAO_NUMERO>\r\n"
            + "MAC: <MAC>\r\n"
            + "DATA: <DATA>      HORA: <HORA>\r\n"
            + "TERM.: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
            + "COD ESTAB.: <ESTABELECIMENTO_CODIGO>\r\n"
            + "CÓDIGO DE AUTORIZAÇÃO: <b038_transacao_autorizacao>\r\n"
            + "T.CART.:<TIPO_CARTAO>  VIA:<VIA>  COD.PROC.:<PROCESSAMENTO>\r\n"
            + "T.AUT.: <TIPO_AUTORIZADOR>   TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
            + "NRO REGG.: <REGISTRO_NUMERO>\r\n"
            + "\r\n"
            + "VALOR VENDA: <VALOR_VENDA>\r\n"
            + "<NUMERO_PARCELAS>\r\n"
            + "\r\n"
            + "<JUROS>\r\n"
            + "<VALOR_PARCELAS>\r\n"
            + "<VALOR_FINAL>\r\n"
            + "\r\n"
            + "           CHEQUE ELETRÔNICO\r\n"
            + "\r\n"
            + "      RECONHEÇO E PAGAREI ESTA DÍVIDA\r\n"
            + "\r\n"
            + "<_>\r\n"
            + "               ASSINATURA\r\n"
            + "\r\n"
            + "Fone Disk24Horas - 0800 562400\r\n"
            + "Fone Deficiente Auditivo - 0800 7721820\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    
    /** Transação: Convenio */
    public static final String SS_TECBAN_CONVENIO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "\r\n"
            + "<BANCO_NOME>\r\n"
            + "\r\n"
            + "<REIMPRESSAO>     COMPRA <NOME_PRODUTO>\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "VALOR: <VALOR_VENDA>\r\n"
            + "CARTÃO: <CARTAO_NUMERO>\r\n"
            + "MAC: <MAC>\r\n"
            + "DATA: <DATA>      HORA: <HORA>\r\n"
            + "TERM.: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
            + "COD. ESTAB.: <ESTABELECIMENTO_CODIGO> AUT.: <NSU_CODIGO>\r\n"
            + "T.CART.:<TIPO_CARTAO>  VIA:<VIA>  COD.PROC.:<PROCESSAMENTO>\r\n"
            + "T.AUT: <TIPO_AUTORIZADOR>   TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
            + "NRO REG.: <REGISTRO_NUMERO>\r\n"
            + "\r\n"
            + "SALDO DISPONÍVEL: R$ <SALDO_DISPONIVEL>\r\n"
            + "\r\n"
            + "<EMPRESA_CONVENIO>\r\n"
            + "\r\n"
            + "           CHEQUE ELETRÔNICO\r\n"
            + "Fone Disk24Horas - 0800 562400\r\n"
            + "Fone Deficiente Auditivo - 0800 7721820\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n"
            ;
    
    /** Transação: Cancelamento Transação Débito */
    public static final String SS_TECBAN_CANCELAMENTO_DEBITO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<BANCO_NOME>\r\n"
            + "\r\n"
            + "<REIMPRESSAO>  CANC. TRANSAÇÃO CARTÃO DÉBITO\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "CARTÃO: <CARTAO_NUMERO>\r\n"
            + "MAC: <MAC>\r\n"
            + "DATA: <DATA>      HORA: <HORA>\r\n"
            + "TERM.: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
            + "COD. ESTAB.: <ESTABELECIMENTO_CODIGO>\r\n"
            + "T.CART.:<TIPO_CARTAO>  VIA:<VIA>  COD.PROC.:<PROCESSAMENTO>\r\n"
            + "T.AUT: <TIPO_AUTORIZADOR>   TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
            + "NRO REG.: <REGISTRO_NUMERO>\r\n"
            + "\r\n"
            + "TRANSAÇÃO ORIGINAL\r\n"
            + "DOC: <NSU_COD_ORIGINAL>\r\n"
            + "DATA: <DATA_ORIGINAL>      HORA: <HORA_ORIGINAL>\r\n"
            + "VALOR: <VALOR_VENDA>\r\n"
            + "\r\n"
            + "           CHEQUE ELETRÔNICO\r\n"
            + "\r\n"
            + "QUAISQUER DOCUMENTOS EMITIDOS COMO GARANTIA\r\n"
            + "DE DÍVIDA FICAM CONSEQUENTEMENTE SEM EFEITO.\r\n"
            + "\r\n"
            + "<MENSAGEM_INSTITUCIONAL>\r\n"
            + "Fone Disk24Horas - 0800 562400\r\n"
            + "Fone Deficiente Auditivo - 0800 7721820\r\n"
            + "\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n"
            ;
    
    /** Transação: Cancelamento Transação Crédito */
    public static final String SS_TECBAN_CANCELAMENTO_CREDITO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<BANCO_NOME>\r\n"
            + "\r\n"
            + "<REIMPRESSAO>  CANC. TRANSAÇÃO CARTÃO CRÉDITO\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "CARTÃO: <CARTAO_NUMERO>\r\n"
            + "MAC: <MAC>\r\n"
            + "DATA: <DATA>      HORA: <HORA>\r\n"
            + "TERM.: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
            + "COD. ESTAB.: <ESTABELECIMENTO_CODIGO>\r\n"
            + "T.CART.:<TIPO_CARTAO>  VIA:<VIA>  COD.PROC.:<PROCESSAMENTO>\r\n"
            + "T.AUT: <TIPO_AUTORIZADOR>   TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
            + "NRO REG.: <REGISTRO_NUMERO>\r\n"
            + "\r\n"
            + "TRANSAÇÃO ORIGINAL\r\n"
            + "DOC: <NSU_COD_ORIGINAL>\r\n"
            + "DATA: <DATA_ORIGINAL>      HORA: <HORA_ORIGINAL>\r\n"
            + "VALOR: <VALOR_VENDA>\r\n"
            + "\r\n"
            + "           CHEQUE ELETRÔNICO\r\n"
            + "\r\n"
            + "<MENSAGEM_INSTITUCIONAL>\r\n"
            + "Fone Disk24Horas - 0800 562400\r\n"
            + "Fone Deficiente Auditivo - 0800 7721820\r\n"
            + "\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n"
            ;
    
    /** Cancelamento Transação Convênio */
    public static final String SS_TECBAN_CANCELAMENTO_CONVENIO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<BANCO_NOME>\r\n"
            + "\r\n"
            + "<REIMPRESSAO>  CANCELAMENTO <NOME_PRODUTO>\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "CARTÃO: <CARTAO_NUMERO>\r\n"
            + "MAC: <MAC>\r\n"
            + "DATA: <DATA>      HORA: <HORA>\r\n"
            + "TERM.: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
            + "COD. ESTAB.: <ESTABELECIMENTO_CODIGO> AUT.:<AUTORIZACAO_CODIGO>\r\n"
            + "TIPO TERMINAL: <TIPO_TERMINAL> COD. PROC.: <PROCESSAMENTO>\r\n"
            + "NRO REG.: <REGISTRO_NUMERO>\r\n"
            + "\r\n"
            + "TRANSAÇÃO ORIGINAL\r\n"
            + "DOC: <NSU_COD_ORIGINAL>   AUT.: <AUTORIZACAO_CODIGO>\r\n"
            + "DATA: <DATA_ORIGINAL>      HORA: <HORA_ORIGINAL>\r\n"
            + "VALOR: <VALOR_VENDA>\r\n"
            + "\r\n"
            + "<EMPRESA_CONVENIO>\r\n"
            + "\r\n"
            + "           CHEQUE ELETRÔNICO\r\n"
            + "\r\n"
            + "<MENSAGEM_INSTITUCIONAL>\r\n"
            + "Fone Disk24Horas - 0800 562400\r\n"
            + "Fone Deficiente Auditivo - 0800 7721820\r\n"
            + "\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n"
            ;
    
    /** Transação: Garantia Cheque */
    public static final String SS_TECBAN_GARANTIA_CHEQUE =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<BANCO_NOME>\r\n"
            + "\r\n"
            + "<REIMPRESSAO>           GARANTIA CHEQUE-PAPEL\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "CARTÃO: <CARTAO_NUMERO>   CPF/CGC: <CPF_CNPJ>\r\n"
            + "BANCO: <BANCO_CODIGO>  AGÊNCIA: <AGENCIA>  C/C: <CHEQUE_CONTA>\r\n"
            + "Nº CHEQUE: <CHEQUE_NUMERO>   DATA CHEQUE: <CHEQUE_DATA>\r\n"
            + "MAC: <MAC>\r\n"
            + "DATA: <DATA>      HORA: <HORA>\r\n"
            + "TERM.: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
            + "COD. ESTAB.: <ESTABELECIMENTO_CODIGO>\r\n"
            + "COD. PROC.: <PROCESSAMENTO>\r\n"
            + "T.AUT.: <AUTORIZACAO_CODIGO>   TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
            + "NRO REG.: <REGISTRO_NUMERO>\r\n"
            + "CÓD. RESPOSTA: <CODIGO_RETORNO>\r\n"
            + "\r\n"
            + "DATA MÁXIMA APRESENTACAO CHEQUE: \r\n"
            + "\r\n"
            + "           CHEQUE ELETRÔNICO\r\n"
            + "\r\n"
            + "<MENSAGEM_INSTITUCIONAL>\r\n"
            + "Fone Disk24Horas - 0800 562400\r\n"
            + "Fone Deficiente Auditivo - 0800 7721820\r\n"
            + "\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n"
            ;
    // Receipt template constants for Tecban and Cielo card and cheque transactions,
    // with placeholder tags to be filled in.


    /**
     * Tags in angle brackets are literal text to be replaced before printing; "\\" in each border
     * is one backslash, so the "/\" pattern prints as written. Lines end in CR LF throughout, and
     * the closing border is two pairs longer than the opening one in every template, so keep both
     * borders as they are if output is compared byte for byte.
     */
    public static final String SS_TECBAN_CANCELAMENTO_GARANTIA =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<BANCO_NOME>\r\n\r\n"
                    + "<REIMPRESSAO>        CANC. GARANTIA CHEQUE-PAPEL\r\n\r\n"
                    + "<ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<ESTABELECIMENTO_CNPJ>\r\n"
                    + "BANCO: <BANCO_CODIGO>  AGÊNCIA: <AGENCIA>  C/C: <CHEQUE_CONTA>\r\n"
                    + "Nº CHEQUE: <CHEQUE_NUMERO>\r\n"
                    + "MAC: <MAC>\r\n"
                    + "DATA: <DATA>      HORA: <HORA>\r\n"
                    + "TERM.: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
                    + "COD. ESTAB.: <ESTABELECIMENTO_CODIGO>\r\n"
                    + "COD. PROC.: <PROCESSAMENTO>\r\n"
                    + "T.AUT.: <AUTORIZACAO_CODIGO>   TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
                    + "NRO REG.: <REGISTRO_NUMERO>\r\n\r\n"
                    + "TRANSAÇÃO ORIGINAL\r\n"
                    + "DOC: <NSU_COD_ORIGINAL>\r\n"
                    + "DATA: <DATA_ORIGINAL>\r\n"
                    + "VALOR: <VALOR_FINAL>\r\n\r\n"
                    + "           CHEQUE ELETRÔNICO\r\n\r\n"
                    + "<MENSAGEM_INSTITUCIONAL>\r\n"
                    + "Fone Disk24Horas - 0800 562400\r\n"
                    + "Fone Deficiente Auditivo - 0800 7721820\r\n\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * "DADOS RESPOSTA: " ends in a space and has nothing after it on its line, so response data
     * only shows if a caller adds it beyond these tags. This template has no
     * <MENSAGEM_INSTITUCIONAL> or <CUPOM_PROMOCIONAL> tag.
     */
    public static final String SS_TECBAN_CONSULTA_GARANTIA =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<BANCO_NOME>\r\n\r\n"
                    + "<REIMPRESSAO>        CONSULTA DE CHEQUE-PAPEL\r\n\r\n"
                    + "<ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<ESTABELECIMENTO_CNPJ>\r\n"
                    + "VALOR: <VALOR_VENDA>   CPF/CGC: <CPF_CNPJ>\r\n"
                    + "BANCO: <BANCO_CODIGO>  AGÊNCIA: <AGENCIA>  C/C: <CHEQUE_CONTA>\r\n"
                    + "Nº CHEQUE: <CHEQUE_NUMERO> DATA CHEQUE: <CHEQUE_DATA>\r\n"
                    + "DATA: <DATA>      HORA: <HORA>\r\n"
                    + "NRO REG.: <REGISTRO_NUMERO>   DOC: <NSU_CODIGO>\r\n"
                    + "DADOS RESPOSTA: \r\n"
                    + "           CHEQUE ELETRÔNICO\r\n"
                    + "Fone Disk24Horas - 0800 562400\r\n"
                    + "Fone Deficiente Auditivo - 0800 7721820\r\n\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The card-number line has no "\r\n", so "CARTÃO: <CARTAO_NUMERO>" and "DATA: ..." print on
     * one line, and "VIA: <VIA>   COD. PROC: <PROCESSAMENTO>T.AUT.: ..." also run together on a
     * single line. Adding line breaks here changes the printed layout of this receipt only.
     */
    public static final String SS_TECBAN_CONSULTA_FINANCIAMENTO_DEBITO =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<BANCO_NOME>\r\n\r\n"
                    + "<REIMPRESSAO>           CONSULTA PARCELAS CARTÃO DÉBITO\r\n\r\n"
                    + "<ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<ESTABELECIMENTO_CNPJ>\r\n"
                    + "CARTÃO: <CARTAO_NUMERO>"
                    + "DATA: <DATA>      HORA: <HORA>\r\n"
                    + "TERM.: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
                    + "COD. ESTAB.: <ESTABELECIMENTO_CODIGO>\r\n"
                    + "T.CART.: <TIPO_CARTAO>   VIA: <VIA>   "
                    + "COD. PROC: <PROCESSAMENTO>"
                    + "T.AUT.: <AUTORIZACAO_CODIGO>   TIPO TERMINAL: <TIPO_TERMINAL>\r\n"
                    + "NRO REG.: <REGISTRO_NUMERO>\r\n\r\n"
                    + "VALOR DA VENDA: R$<VALOR_VENDA>\r\n"
                    + "VALOR TAC: R$<VALOR_TAC>\r\n"
                    + "1º PARC. EM <DATA_PRIMEIRA_PARCELA>\r\n\r\n"
                    + "           CHEQUE ELETRÔNICO\r\n\r\n"
                    + "<MENSAGEM_INSTITUCIONAL>\r\n"
                    + "Fone Disk24Horas - 0800 562400\r\n"
                    + "Fone Deficiente Auditivo - 0800 7721820\r\n\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Unlike the other Tecban templates, this one uses <TIPO_AUTORIZADOR> rather than
     * <AUTORIZACAO_CODIGO> on the T.Aut line, and <NUMERO_PARCELAS> stands alone under a column
     * header, so whatever fills it supplies the whole installment table, with its own line breaks,
     * lined up under "Parc Tx.Juros Valor Parcela  Valor Total".
     */
    public static final String SS_TECBAN_CONSULTA_FINANCIAMENTO_CREDITO =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<BANCO_NOME>\r\n\r\n"
                    + "<REIMPRESSAO>    Consulta Parcelas Cartão Crédito\r\n\r\n"
                    + "<ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<ESTABELECIMENTO_CNPJ>\r\n"
                    + "     <NOME_PRODUTO>\r\n\r\n"
                    + "Cartão: <CARTAO_NUMERO>\r\n"
                    + "Data: <DATA>      Hora: <HORA>\r\n"
                    + "Terminal: <NUMERO_TERMINAL>   DOC: <NSU_CODIGO>\r\n"
                    + "Cód. Estabelecimento: <ESTABELECIMENTO_CODIGO>\r\n"
                    + "T.Cart.:<TIPO_CARTAO>  Via:<VIA>  Cód.Proc.:<PROCESSAMENTO>\r\n"
                    + "T.Aut: <TIPO_AUTORIZADOR>\r\n"
                    + "Tipo Terminal: <TIPO_TERMINAL>\r\n"
                    + "Nro. Reg.: <REGISTRO_NUMERO>\r\n\r\n"
                    + "Valor Venda: <VALOR_VENDA>\r\n\r\n"
                    + "Parc Tx.Juros Valor Parcela  Valor Total\r\n"
                    + "<NUMERO_PARCELAS>\r\n\r\n"
                    + "           Cheque Eletrônico\r\n\r\n"
                    + "<MENSAGEM_INSTITUCIONAL>\r\n"
                    + "Fone Disk24Horas - 0800 562400\r\n"
                    + "Fone Deficiente Auditivo - 0800 7721820\r\n\r\n"
                    + "<CUPOM_PROMOCIONAL>\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Here the account tag is <CONTA>, while the other Tecban cheque templates use <CHEQUE_CONTA>;
     * a filler that sets only one of the two leaves the other tag unfilled on its receipt.
     */
    public static final String SS_TECBAN_CONSULTA_CHEQUE =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<BANCO_NOME>\r\n\r\n"
                    + "<REIMPRESSAO>        Consulta de Cheque-Papel\r\n\r\n"
                    + "<ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<ESTABELECIMENTO_CNPJ>\r\n"
                    + "Valor: <VALOR_VENDA>\r\n"
                    + "CPF/CGC: <CPF_CNPJ>\r\n"
                    + "Banco:<BANCO_CODIGO> Agência:<AGENCIA> C/C:<CONTA>\r\n"
                    + "Nº Cheque:<CHEQUE_NUMERO> Data Cheque:<CHEQUE_DATA>\r\n"
                    + "Data: <DATA>      Hora: <HORA>\r\n"
                    + "Nro. Reg.: <REGISTRO_NUMERO> DOC: <NSU_CODIGO>\r\n"
                    + "Dados Resposta \r\n\r\n"
                    + "           Cheque Eletrônico\r\n"
                    + "Fone Disk24Horas - 0800 562400\r\n"
                    + "Fone Deficiente Auditivo - 0800 7721820\r\n\r\n"
                    + "<CUPOM_PROMOCIONAL>\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * <REIMPRESSAO> appears twice, once before <REDE_NOME> and again before VALOR, so a reprint
     * mark fills both spots when the filler replaces every occurrence. The customer copy has no
     * <ESTABELECIMENTO_CODIGO>/POS line and no signature block.
     */
    public static final String SS_CIELO_CARTAO_CREDITO_A_VISTA_1VIA =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<EMISSOR_NOME>\r\n"
                    + "<REIMPRESSAO><REDE_NOME>\r\n"
                    + "<CARTAO_NUMERO_VALIDADE>\r\n"
                    + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n\r\n"
                    + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
                    + "VENDA A CREDITO\r\n\r\n"
                    + "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
                    + "EMBARQ.:<TAXA_EMBARQUE>\r\n"
                    + "SERVICO:<TAXA_SERVICO>\r\n"
                    + "FINAL:<VALOR_FINAL>\r\n\r\n"
                    + "<MENSAGEM_MEIO>\r\n"
                    + "<MENSAGEM_FINAL>\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The merchant copy adds the establishment code and POS line and, after <MENSAGEM_MEIO>, the
     * block from "<_>" through the AID and cryptogram tags. The "<_>" tag is left as it stands
     * here; its content comes from the filler.
     */
    public static final String SS_CIELO_CARTAO_CREDITO_A_VISTA_2VIA =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<EMISSOR_NOME>\r\n"
                    + "<REIMPRESSAO><REDE_NOME>\r\n"
                    + "<CARTAO_NUMERO_VALIDADE>\r\n"
                    + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"
                    + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
                    + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
                    + "VENDA A CREDITO\r\n"
                    + "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
                    + "EMBARQ.:<TAXA_EMBARQUE>\r\n"
                    + "SERVICO:<TAXA_SERVICO>\r\n"
                    + "FINAL:<VALOR_FINAL>\r\n\r\n"
                    + "<MENSAGEM_MEIO>\r\n\r\n"
                    + "<_>\r\n"
                    + "<PORTADOR_CARTAO>\r\n"
                    + "<CARTAO_NUMERO_EMBOSSADO>\r\n"
                    + "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n"
                    + "<MENSAGEM_FINAL>\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The summary copy puts <REIMPRESSAO> directly in front of the card number and carries no
     * amounts, messages after the header, or signature block.
     */
    public static final String SS_CIELO_CARTAO_CREDITO_A_VISTA_RESUMO =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<EMISSOR_NOME>\r\n"
                    + "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n"
                    + "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n"
                    + "VENDA A CREDITO\r\n\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * "<VALOR ENTRADA>" has a space where other tags have an underscore, so a filler that looks
     * for "<VALOR_ENTRADA>" will not match it; the same spelling appears in every crediário and
     * consulta template, and any renaming has to change all of them and the filler together.
     */
    public static final String SS_CIELO_CARTAO_CREDITO_CREDIARIO_1VIA =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<EMISSOR_NOME>\r\n"
                    + "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n"
                    + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n\r\n"
                    + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
                    + "CREDIARIO EM <NUMERO_PARCELAS> PARCELAS\r\n"
                    + "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
                    + "ENTRADA:<VALOR ENTRADA>\r\n"
                    + "FINAL:<VALOR_FINAL>\r\n\r\n"
                    + "VENCIMENTO 1a PARCELA:   <DATA_PRIMEIRA_PARCELA>\r\n"
                    + "VALOR DA PARCELA:<VALOR_PRIMEIRA_PARCELA_CREDIARIO>\r\n"
                    + "<VALOR_TAC_CREDIARIO><JUROS_CREDIARIO>\r\n"
                    + "<MENSAGEM_MEIO>\r\n\r\n"
                    + "RECONHECO COMO LIQUIDA E CERTA A DI-\r\n"
                    + "VIDA POR MIM ASSUMIDA EM DECORRENCIA\r\n"
                    + "DO CONTRATO CELEBRADO COM A INSTITUI-\r\n"
                    + "CAO FINANCEIRA EMISSORA DO MEU CARTAO\r\n\r\n\r\n"
                    + "<MENSAGEM_FINAL>\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Same body as the crediário customer copy; it differs only in the copy label, the
     * establishment code/POS line and the closing block from "<_>" to the AID tags. Edits to the
     * shared text need to go into both copies.
     */
    public static final String SS_CIELO_CARTAO_CREDITO_CREDIARIO_2VIA =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<EMISSOR_NOME>\r\n"
                    + "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n"
                    + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n\r\n"
                    + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
                    + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
                    + "CREDIARIO EM <NUMERO_PARCELAS> PARCELAS\r\n"
                    + "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
                    + "ENTRADA:<VALOR ENTRADA>\r\n"
                    + "FINAL:<VALOR_FINAL>\r\n\r\n"
                    + "VENCIMENTO 1a PARCELA:   <DATA_PRIMEIRA_PARCELA>\r\n"
                    + "VALOR DA PARCELA:<VALOR_PRIMEIRA_PARCELA_CREDIARIO>\r\n"
                    + "<VALOR_TAC_CREDIARIO><JUROS_CREDIARIO>\r\n"
                    + "<MENSAGEM_MEIO>\r\n\r\n"
                    + "RECONHECO COMO LIQUIDA E CERTA A DI-\r\n"
                    + "VIDA POR MIM ASSUMIDA EM DECORRENCIA\r\n"
                    + "DO CONTRATO CELEBRADO COM A INSTITUI-\r\n"
                    + "CAO FINANCEIRA EMISSORA DO MEU CARTAO\r\n\r\n\r\n"
                    + "<_>\r\n"
                    + "<PORTADOR_CARTAO>\r\n"
                    + "<CARTAO_NUMERO_EMBOSSADO>\r\n"
                    + "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n\r\n"
                    + "<MENSAGEM_FINAL>\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * <PARCELAS_VISA_CDC> is expected to expand to the full installment table under the "N. PARC.
     * JUROS         VALOR" header, with its own line breaks. The notice lines below it are laid
     * out with leading spaces for a narrow paper width, so reflowing them changes how they are
     * centered.
     */
    public static final String SS_CIELO_CARTAO_CONSULTA_CREDIARIO_1VIA =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<EMISSOR_NOME>\r\n"
                    + "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n"
                    + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n\r\n"
                    + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
                    + "CONSULTA VALOR DE PARCELA\r\n"
                    + "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
                    + "ENTRADA:<VALOR ENTRADA>\r\n"
                    + "FINAL:<VALOR_FINAL>\r\n\r\n"
                    + "VENCIMENTO 1a PARCELA:   <DATA_PRIMEIRA_PARCELA>\r\n"
                    + "VALOR DA PARCELA:<VALOR_PRIMEIRA_PARCELA_CREDIARIO>\r\n"
                    + "<VALOR_TAC_CREDIARIO><JUROS_CREDIARIO>\r\n"
                    + "N. PARC.   JUROS         VALOR\r\n"
                    + "<PARCELAS_VISA_CDC>\r\n"
                    + "<MENSAGEM_MEIO>\r\n"
                    + "AS INFORMACOES CONSTANTES NESTE\r\n"
                    + "    COMPROVANTE PODERAO SER \r\n"
                    + "  ALTERADAS A QUALQUER TEMPO,\r\n"
                    + "    SEM COMUNICACAO PREVIA\r\n\r\n"
                    + "<MENSAGEM_FINAL>\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Matches the customer consulta copy line for line, plus the establishment code/POS line and
     * the closing block from "<_>" to the AID tags; keep the two in step.
     */
    public static final String SS_CIELO_CARTAO_CONSULTA_CREDIARIO_2VIA =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<EMISSOR_NOME>\r\n"
                    + "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n"
                    + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n\r\n"
                    + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
                    + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
                    + "CONSULTA VALOR DE PARCELA\r\n"
                    + "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
                    + "ENTRADA:<VALOR ENTRADA>\r\n"
                    + "FINAL:<VALOR_FINAL>\r\n\r\n"
                    + "VENCIMENTO 1a PARCELA:   <DATA_PRIMEIRA_PARCELA>\r\n"
                    + "VALOR DA PARCELA:<VALOR_PRIMEIRA_PARCELA_CREDIARIO>\r\n"
                    + "<VALOR_TAC_CREDIARIO><JUROS_CREDIARIO>\r\n"
                    + "N. PARC.   JUROS         VALOR\r\n"
                    + "<PARCELAS_VISA_CDC>\r\n"
                    + "<MENSAGEM_MEIO>\r\n"
                    + "AS INFORMACOES CONSTANTES NESTE\r\n"
                    + "    COMPROVANTE PODERAO SER \r\n"
                    + "  ALTERADAS A QUALQUER TEMPO,\r\n"
                    + "    SEM COMUNICACAO PREVIA\r\n\r\n"
                    + "<_>\r\n"
                    + "<PORTADOR_CARTAO>\r\n"
                    + "<CARTAO_NUMERO_EMBOSSADO>\r\n"
                    + "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n\r\n"
                    + "<MENSAGEM_FINAL>\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Unlike the à vista templates, there is no blank line after the copy label here, and the
     * extra PARCELADO line takes <FINANCIADOR> and <NUMERO_PARCELAS> to state the lender and the
     * installment count.
     */
    public static final String SS_CIELO_CARTAO_CREDITO_PARCELADA_1VIA =
                      "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
                    + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"
                    + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
                    + "<EMISSOR_NOME>\r\n"
                    + "<REIMPRESSAO><REDE_NOME>\r\n"
                    + "<CARTAO_NUMERO_VALIDADE>\r\n"
                    + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
                    + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
                    + "VENDA A CREDITO\r\n"
                    + "PARCELADO <FINANCIADOR> EM <NUMERO_PARCELAS> PARCELAS\r\n"
                    + "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
                    + "EMBARQ.:<TAXA_EMBARQUE>\r\n"
                    + "SERVICO:<TAXA_SERVICO>\r\n"
                    + "FINAL:<VALOR_FINAL>\r\n\r\n"
                    + "<MENSAGEM_MEIO>\r\n"
                    + "<MENSAGEM_FINAL>\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    /*
     * Templates padrao para impressao de comprovantes.
     *
     * <p>Cada template e um texto fixo com variaveis entre '&lt;' e '&gt;' que
     * sao substituidas pelas informacoes da transacao na montagem do comprovante.
     *
     */


   //SS_CIELO_CARTAO_CREDITO
   /**
    * Template padrao para a impressao da segunda via do comprovante de venda de 
    * credito parcelada com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_CREDITO_PARCELADA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><REDE_NOME>\r\n" +
            "<CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A CREDITO\r\n" +
            "PARCELADO <FINANCIADOR> EM <NUMERO_PARCELAS> PARCELAS\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao do resumo do comprovante de venda de 
    * credito parcelada com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_CREDITO_PARCELADA_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VENDA CREDITO PARC <FINANCIADOR> EM <NUMERO_PARCELAS> PARCELAS\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   //SS_CIELO_CARTAO_DEBITO
   /**
    * Template padrao para a impressao da primeira via do comprovante de venda de 
    * debito a vista com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_A_VISTA_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SAQUE:<VALOR_SAQUE>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da segunda via do comprovante de venda de 
    * debito a vista com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_A_VISTA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SAQUE:<VALOR_SAQUE>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao do resumo do comprovante de venda de 
    * debito a vista com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_A_VISTA_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_RESUMIDO>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE_RESUMIDO>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VENDA A DEBITO\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   //Debito Parcelada
   /**
    * Template padrao para a impressao da primeira via do comprovante de venda de 
    * debito para pagamento parcelado com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_PARCELADA_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO EM <NUMERO_PARCELAS> PARCELAS\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SAQUE:<VALOR_SAQUE>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "ENTRADA:<VALOR ENTRADA>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "<VALOR_TAC>JUROS: <JUROS> 1a PARC.: <DATA_PRIMEIRA_PARCELA>\r\n" +
            "VALOR 1a PARC.:<VALOR_PRIMEIRA_PARCELA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "RECONHECO COMO LIQUIDA E CERTA A DI-\r\n" +
            "VIDA POR MIM ASSUMIDA EM DECORRENCIA\r\n" +
            "DO CONTRATO CELEBRADO COM A INSTITUI-\r\n" +
            "CAO FINANCEIRA EMISSORA DO MEU CARTAO\r\n" +
            "\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da segunda via do comprovante de venda de 
    * debito para pagamento parcelado com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_PARCELADA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO EM <NUMERO_PARCELAS> PARCELAS\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SAQUE:<VALOR_SAQUE>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "ENTRADA:<VALOR ENTRADA>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "<VALOR_TAC>JUROS: <JUROS> 1a PARC.: <DATA_PRIMEIRA_PARCELA>\r\n" +
            "VALOR 1a PARC.:<VALOR_PRIMEIRA_PARCELA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "RECONHECO COMO LIQUIDA E CERTA A DI-\r\n" +
            "VIDA POR MIM ASSUMIDA EM DECORRENCIA\r\n" +
            "DO CONTRATO CELEBRADO COM A INSTITUI-\r\n" +
            "CAO FINANCEIRA EMISSORA DO MEU CARTAO\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao do resumo do comprovante de venda de 
    * debito para pagamento parcelado com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_PARCELADA_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_RESUMIDO>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE_RESUMIDO>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VENDA DEBITO EM <NUMERO_PARCELAS> PARCELAS\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   //SS_CIELO_CARTAO_PRIVATE_LABEL
   /**
    * Template padrao para a impressao da primeira via do comprovante de venda de 
    * credito a vista do Private Label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_A_VISTA_1_VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A CREDITO PRIVATE LABEL<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao do resumo do comprovante de venda a vista 
    * do private label com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_A_VISTA_RESUMIDO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VENDA A CREDITO PRIVATE LABEL\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da segunda via do comprovante de venda de 
    * credito a vista do Private Label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_A_VISTA_2_VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A CREDITO PRIVATE LABEL<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da primeira via do comprovante de 
    * pagamento de fatura com o private label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_PAGAMENTO_FATURA_1_VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "PAGAMENTO DE FATURA\r\n" +
            "PRIVATE LABEL EM <TIPO_PAGAMENTO>\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "O ESTABELECIMENTO ESTA ISENTO\r\n" +
            "DE QUAISQUER ONUS DECORRENTE DO \r\n" +
            " PAGAMENTO DE CONTAS VENCIDAS\r\n" +
            "\r\n" +
            "ANEXE ESTE COMPROVANTE A FATURA\r\n" +
            "E AO EXTRATO DE SUA CONTA\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao do resumo do comprovante de 
    * pagamento de fatura com o private label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_PAGAMENTO_FATURA_RESUMIDO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "PAGAMENTO DE FATURA\r\n" +
            "PRIVATE LABEL EM <TIPO_PAGAMENTO>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da segunda via do comprovante de 
    * pagamento de fatura com o private label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_PAGAMENTO_FATURA_2_VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "PAGAMENTO DE FATURA EM <TIPO_PAGAMENTO>\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "O ESTABELECIMENTO ESTA ISENTO\r\n" +
            "DE QUAISQUER ONUS DECORRENTE DO\r\n" +
            " PAGAMENTO DE CONTAS VENCIDAS\r\n" +
            "\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da via do cliente do comprovante de 
    * simulacao de parcelas com o private label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_SIMULACAO_DE_PARCELAS = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "SIMULACAO DE PARCELAS PRIVATE LABEL\r\n" +
            "1ª PARCELA PRÉ-DATADA <PRE_DATAMENTO> DIAS\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "N. PARC.   JUROS         VALOR\r\n" +
            "<PARCELAS_VISA_CDC>\r\n" +
            "AS INFORMACOES CONSTANTES NESTE\r\n" +
            "    COMPROVANTE PODERAO SER \r\n" +
            "  ALTERADAS A QUALQUER TEMPO,\r\n" +
            "    SEM COMUNICACAO PREVIA\r\n" +
            "\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    /*
     * Receipt templates for card transactions, one constant per transaction type and copy: 1VIA is the
     * customer copy, 2VIA the establishment copy, RESUMO a condensed summary. Each is plain text with
     * angle-bracket tags such as <NSU_CODIGO> that are meant to be replaced with transaction values
     * before printing. Tag names must stay spelled exactly as the filler expects, since a misspelled
     * tag would be printed literally. Lines end in CRLF, and the banner lines use doubled backslashes
     * because each "\\" is one printed backslash.
     */



    /**
     * Customer copy of a post-dated debit sale. <REIMPRESSAO> appears twice, before the card line
     * and before the amounts block, so whatever it expands to is emitted at both points. The
     * amount lines SAQUE, EMBARQ., SERVICO and FINAL are always printed with their labels, even
     * when the matching tag resolves to nothing.
     */
    public static final String SS_CIELO_CARTAO_DEBITO_PRE_DATADA_1VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO <GARANTIA_TRANSACAO> GARANTIA\r\n" +
            "PRE-DATADA PARA <PRE_DATAMENTO>\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SAQUE:<VALOR_SAQUE>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Establishment copy of the post-dated debit sale. Compared with the customer copy, it adds
     * the establishment code and terminal line and a block after <MENSAGEM_MEIO> holding <_>, the
     * cardholder name, the embossed card number and the AID/cryptogram line. The opening banner is
     * shorter than the closing one, as in every template here that prints both.
     */
    public static final String SS_CIELO_CARTAO_DEBITO_PRE_DATADA_2VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO <GARANTIA_TRANSACAO> GARANTIA\r\n" +
            "PRE-DATADA PARA <PRE_DATAMENTO>\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SAQUE:<VALOR_SAQUE>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Summary of a post-dated debit sale: issuer and card in their short forms, and terminal, NSU
     * and authorization on one line, with no amounts. Unlike the 1VIA and 2VIA forms, there is no
     * <MENSAGEM_MEIO> or <MENSAGEM_FINAL>.
     */
    public static final String SS_CIELO_CARTAO_DEBITO_PRE_DATADA_RESUMO
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_RESUMIDO>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE_RESUMIDO>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VENDA A DEBITO <GARANTIA_TRANSACAO> GARANTIA\r\n" +
            "PRE-DATADA PARA <PRE_DATAMENTO>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Customer copy for food and meal cards. It prints the available balance in place of the fee
     * and final-amount lines of the debit templates.
     */
    public static final String SS_CIELO_CARTAO_ALIMENTACAO_REFEICAO_1VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO\r\n" +
            "\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SALDO DISP:<SALDO_DISPONIVEL>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Establishment copy for food and meal cards. Its code line is
     * "<ESTABELECIMENTO_CODIGO>/<NUMERO_TERMINAL>" with no "POS=" prefix, unlike the debit and
     * bill-payment 2VIA forms, so the terminal value prints bare.
     */
    public static final String SS_CIELO_CARTAO_ALIMENTACAO_REFEICAO_2VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO\r\n" +
            "\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SALDO DISP:<SALDO_DISPONIVEL>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Summary for food and meal cards, including the available balance.
     */
    public static final String SS_CIELO_CARTAO_ALIMENTACAO_REFEICAO_RESUMO
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_RESUMIDO>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE_RESUMIDO>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VENDA A DEBITO\r\n" +
            "SALDO DISP:<SALDO_DISPONIVEL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Customer copy for a stored-value (MOEDEIRO) sale. It contains a <_> line and has no closing
     * banner, and it ends on an empty CRLF line instead.
     */
    public static final String SS_CIELO_CARTAO_DEBITO_CONSUMO_1VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA MOEDEIRO\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SALDO DISP:<SALDO_DISPONIVEL>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "\r\n";

    /**
     * Establishment copy for a stored-value sale. No blank line separates the balance line from
     * <MENSAGEM_MEIO> here, unlike the customer copy.
     */
    public static final String SS_CIELO_CARTAO_DEBITO_CONSUMO_2VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA MOEDEIRO\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SALDO DISP:<SALDO_DISPONIVEL>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Summary for a stored-value sale. It has no banners at all and starts directly with
     * <REIMPRESSAO>, which appears twice. Terminal and NSU print without labels, while the
     * authorization code gets an "AUT=" prefix.
     */
    public static final String SS_CIELO_CARTAO_DEBITO_CONSUMO_RESUMO
            = "<REIMPRESSAO><MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_RESUMIDO>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE_RESUMIDO>\r\n" +
            "<NUMERO_TERMINAL> <NSU_CODIGO> AUT=<AUTORIZACAO_CODIGO>\r\n" +
            "VENDA MOEDEIRO\r\n" +
            "SALDO DISP:<SALDO_DISPONIVEL>\r\n";

    /**
     * Customer copy of a card statement query. The statement row is a single template line, so any
     * list of operations has to be built into these tags by the filler. The column header is
     * spaced to line up with that row.
     */
    public static final String SS_CIELO_CARTAO_CONSULTA_EXTRATO_1VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<DATA_HORA_ATUAL>EXTRATO DO CARTAO\r\n" +
            "\r\n" +
            "  OP     DATA     TIPO         VALOR\r\n" +
            "<AUTORIZACAO_CODIGO> <DATA_ORIGINAL> <TIPO_CAPTURA> <VALOR_PARCELAS>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Customer copy of a sale cancellation. The DOC line uses <PROCESSAMENTO_ORIGINAL> rather than
     * <PROCESSAMENTO>, so both the current and the original-sale lines show the original
     * processing value. The fixed notice text is laid out in narrow, centered lines for the
     * receipt width.
     */
    public static final String SS_CIELO_CARTAO_CANCELAMENTO_1VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r\n" +
            "CANCELAMENTO DE VENDA\r\n" +
            "<EMISSOR_NOME_ORIGINAL>\r\n" +
            "<REIMPRESSAO>VALOR CANCEL.:<VALOR_CANCELADO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<DADOS_VENDA_ORIGINAL>\r\n" +
            "<VENDA_A_CREDITO_CANCELAMENTO>\r\n" +
            "DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r\n" +
            "<DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r\n" +
            "VALOR:   <VALOR_VENDA_CANCELADA>\r\n" +
            "    SOLICITACAO DE CANCELAMENTO\r\n" +
            "  REGISTRADA. APOS A APROVACAO, O\r\n" +
            "   CREDITO AO PORTADOR DO CARTAO\r\n" +
            "   SERA FEITO PELO BANCO EMISSOR\r\n" +
            "\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Establishment copy of a cancellation. The constant name is spelled CANCELEMENTO, and
     * references must use that spelling. This copy omits <EMISSOR_NOME_ORIGINAL> and ends with a
     * cardholder block that has no embossed number or cryptogram.
     */
    public static final String SS_CIELO_CARTAO_CANCELEMENTO_2VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r\n" +
            "CANCELAMENTO DE VENDA\r\n" +
            "<REIMPRESSAO>VALOR CANCEL.:<VALOR_CANCELADO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<DADOS_VENDA_ORIGINAL>\r\n" +
            "<VENDA_A_CREDITO_CANCELAMENTO>\r\n" +
            "DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r\n" +
            "<DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r\n" +
            "VALOR:   <VALOR_VENDA_CANCELADA>\r\n" +
            "    SOLICITACAO DE CANCELAMENTO\r\n" +
            "  REGISTRADA. APOS A APROVACAO, O\r\n" +
            "   CREDITO AO PORTADOR DO CARTAO\r\n" +
            "   SERA FEITO PELO BANCO EMISSOR\r\n" +
            "\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Customer copy of a bill payment by debit, showing the payee company, the payment amount and
     * the barcode. One disclaimer line keeps a trailing space before CRLF, which the establishment
     * copy does not have.
     */
    public static final String SS_CIELO_CARTAO_DEBITO_PAGAMENTO_CONTA_1VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO\r\n" +
            "\r\n" +
            "<REIMPRESSAO>EMPRESA:<CONCESSIONARIA>\r\n" +
            "VALOR PAGTO.:<VALOR_CONTA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "CODIGO:<CODIGO_BARRA>\r\n" +
            "O ESTABELECIMENTO ESTA ISENTO\r\n" +
            "DE QUAISQUER ONUS DECORRENTE DO \r\n" +
            " PAGAMENTO DE CONTAS VENCIDAS\r\n" +
            "\r\n" +
            "ANEXE ESTE COMPROVANTE A FATURA\r\n" +
            "E AO EXTRATO DE SUA CONTA\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Establishment copy of the bill payment by debit, adding the terminal line and the cardholder
     * and cryptogram block after the disclaimer.
     */
    public static final String SS_CIELO_CARTAO_DEBITO_PAGAMENTO_CONTA_2VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO\r\n" +
            "\r\n" +
            "<REIMPRESSAO>EMPRESA:<CONCESSIONARIA>\r\n" +
            "VALOR PAGTO.:<VALOR_CONTA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "CODIGO:<CODIGO_BARRA>\r\n" +
            "O ESTABELECIMENTO ESTA ISENTO\r\n" +
            "DE QUAISQUER ONUS DECORRENTE DO\r\n" +
            " PAGAMENTO DE CONTAS VENCIDAS\r\n" +
            "\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Customer copy of a credit pre-authorization. It prints the network name on its own line
     * after <REIMPRESSAO>, before the card number. It has no withdrawal (SAQUE) line.
     */
    public static final String SS_CIELO_CARTAO_CREDITO_PRE_AUTORIZACAO_1VIA
            = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><REDE_NOME>\r\n" +
            "<CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "PRE-AUTORIZACAO\r\n" +
            "\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    /*
     * Holds receipt templates as plain strings. Each `<NAME>` marker is a placeholder that the caller
     * replaces with a value. Every line ends in "\r\n", and each template opens and closes with a
     * V$Pague banner line. Because of the Java escapes, each "/\\" in the source prints as "/\". The
     * opening banner has seven such pairs and the closing banner has eight, so the two lines differ in
     * width. Keep this pattern when adding a template, since the templates here are meant to look
     * alike on paper.
     */


    // [TAGS] Templates
    // Pre-autorizacao - Cartao de credito
    public static final String SS_CIELO_CARTAO_CREDITO_PRE_AUTORIZACAO_2VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><REDE_NOME>\r\n" +
            "<CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "PRE-AUTORIZACAO\r\n" +
            "\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The pre-authorization summary has no network name line and no amount. It prints only the
     * card, the POS/DOC/authorization line and the fixed PRE-AUTORIZACAO label.
     */
    public static final String SS_CIELO_CARTAO_CREDITO_PRE_AUTORIZACAO_RESUMO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "PRE-AUTORIZACAO\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


    // Consulta de Parcela CDC
    public static final String SS_CIELO_CARTAO_CONSULTA_CDC_1VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><REDE_NOME>\r\n" +
            "<CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "CONSULTA VALOR DE PARCELAS CDC\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "ENTRADA:<VALOR ENTRADA>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "VALOR TAC:<TAXA_ADM_CREDITO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "1a PARCELA EM <DATA_PRIMEIRA_PARCELA>\r\n" +
            "\r\n" +
            "N. PARC.   JUROS         VALOR\r\n" +
            "<PARCELAS_VISA_CDC>\r\n" +
            "AS INFORMACOES CONSTANTES NESTE\r\n" +
            "    COMPROVANTE PODERAO SER \r\n" +
            "  ALTERADAS A QUALQUER TEMPO,\r\n" +
            "    SEM COMUNICACAO PREVIA\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * `<REIMPRESSAO>` appears twice in this template, once above the network name and once before
     * VALOR. A single replace-all will fill both places, while a replace-first will fill only the
     * upper one. The same holds for every template that repeats this marker. The notice text about
     * values that may change is fixed text, and its leading spaces center it by hand. Changing the
     * wording means re-centering it.
     */
    public static final String SS_CIELO_CARTAO_CONSULTA_CDC_2VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><REDE_NOME>\r\n" +
            "<CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "CONSULTA VALOR DE PARCELAS CDC\r\n" +
            "\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "ENTRADA:<VALOR ENTRADA>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "\r\n" +
            "VALOR TAC:<TAXA_ADM_CREDITO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "1a PARCELA EM <DATA_PRIMEIRA_PARCELA>\r\n" +
            "\r\n" +
            "N. PARC.   JUROS         VALOR\r\n" +
            "<PARCELAS_VISA_CDC>\r\n" +
            "\r\n" +
            "AS INFORMACOES CONSTANTES NESTE\r\n" +
            "    COMPROVANTE PODERAO SER \r\n" +
            "  ALTERADAS A QUALQUER TEMPO,\r\n" +
            "    SEM COMUNICACAO PREVIA\r\n" +
            "\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


    // Pagamento A Vista
    public static final String SS_CIELO_CARTAO_PAGAMENTO_A_VISTA_1VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><REDE_NOME>\r\n" +
            "<CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "TIPO PAGAMENTO:<TIPO_PAGAMENTO>\r\n" +
            "\r\n" +
            "VALOR:<VALOR_VENDA>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Establishment copy of the a vista payment. Unlike the customer copy, it carries the
     * establishment code and POS line and the `<PORTADOR_CARTAO>` line. It also has
     * `<REIMPRESSAO>` before VALOR, which the customer copy omits.
     */
    public static final String SS_CIELO_CARTAO_PAGAMENTO_A_VISTA_2VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><REDE_NOME>\r\n" +
            "<CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "TIPO PAGAMENTO:<TIPO_PAGAMENTO>\r\n" +
            "\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Here `<REIMPRESSAO>` comes first on the line, before `<MENSAGEM_INICIO>`. In the other
     * templates it follows the issuer line, so in this summary the reprint text prints above the
     * establishment name. The two empty lines in the middle are fixed spacing and are always
     * printed.
     */
    public static final String SS_CIELO_CARTAO_PAGAMENTO_A_VISTA_RESUMO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<REIMPRESSAO><MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "\r\n" +
            "\r\n" +
            "<REDE_NOME>\r\n" +
            "<CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "<TIPO_PAGAMENTO>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


    // Baixa Tecnica
    public static final String SS_CIELO_BAIXA_TECNICA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "          CIELO\r\n" +
            "      BAIXA  TECNICA\r\n" +
            "\r\n" +
            "Retorno de funcao PP_GETINFO: <CODIGO_RETORNO>\r\n" +
            "Numero de serie do Pin-Pad: <NUMERO_SERIE>\r\n" +
            "Modelo do Pin-Pad: <MODELO_PINPAD>\r\n" +
            "Fabricante do Pin-Pad: <FABRICANTE_PINPAD>\r\n" +
            "\r\n" +
            "Modulo sam: <MODULO_SAM>\r\n" +
            "Numero de serie do modulo sam: <NUMERO_SERIE_SAM>\r\n" +
            "Data de personalizacao: <DATA_PERSONALIZACAO>\r\n" +
            "\r\n" +
            "Versao do firware: <VERSAO_FIRMWARE>\r\n" +
            "Versao da rede:    <VERSAO_REDE>\r\n" +
            "\r\n" +
            "Identificacao e versao automacao: <IDENTIFICACAO_VERSAO_AUTOMACAO>\r\n" +
            "Identificacao e versao cliente:   <IDENTIFICACAO_VERSAO_CLIENTE>\r\n" +
            "\r\n" +
            "Data baixa tecnica: <DATA>\r\n" +
            "Hora baixa tecnica: <HORA>\r\n" +
            "Nsu baixa tecnica:  <NSU_CODIGO>\r\n" +
            "Nsu original:       <NSU_COD_ORIGINAL>\r\n" +
            "identificacao checkout: <IDENTIFICACAO_CHECK_OUT>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    // Cartao - CREDITO A Vista
    public static final String SS_CIELO_4101_CARTAO_CREDITO_A_VISTA_1VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "<ADICIONAIS_MEIO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Several markers sit next to each other with no space or line break, such as
     * `<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER>`. Any spacing or line break between
     * them must come from the values themselves. An empty value simply closes up the line.
     * `<ADICIONAIS_FIM>` is placed right before the closing banner with no "\r\n" after it, so its
     * value must end in its own line break or the banner will print on the same line. The
     * establishment copy adds two things the customer copy lacks: the
     * `<ESTABELECIMENTO_CODIGO>/POS=` line and the `<_>`, `<PORTADOR_CARTAO>` and
     * `<CARTAO_NUMERO_EMBOSSADO>` block.
     */
    public static final String SS_CIELO_4101_CARTAO_CREDITO_A_VISTA_2VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "<ADICIONAIS_MEIO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL><MENSAGEM_FINAL>\r\n" +
            "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Credit a vista summary. It is identical in text to the parcelado summary. Only VALOR is
     * printed, with no fees and no final amount.
     */
    public static final String SS_CIELO_4101_CARTAO_CREDITO_A_VISTA_RESUMO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VALOR:<VALOR_VENDA>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


    // Parcelado Credito - Credito Parcelada
    public static final String SS_CIELO_4101_CARTAO_CREDITO_PARCELADA_1VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "<ADICIONAIS_MEIO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Same layout as the credit a vista establishment copy, marker for marker. A change made to
     * one of the two should usually be made to the other as well, or the two copies will drift
     * apart on paper.
     */
    public static final String SS_CIELO_4101_CARTAO_CREDITO_PARCELADA_2VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "<ADICIONAIS_MEIO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL><MENSAGEM_FINAL>\r\n" +
            "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The summary has no copy line, such as "1a VIA" or "2a VIA". It puts POS, DOC and the
     * authorization code together on one line that starts with two spaces. Long values here will
     * push that line past the paper width, because nothing in the template wraps it.
     */
    public static final String SS_CIELO_4101_CARTAO_CREDITO_PARCELADA_RESUMO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VALOR:<VALOR_VENDA>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


    // Pagamento - Cartao Debito a Vista
    public static final String SS_CIELO_4101_CARTAO_DEBITO_A_VISTA_1VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SAQUE:<VALOR_SAQUE>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "<ADICIONAIS_MEIO>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    /*
     * Receipt templates held as text blocks. Java normalises each source line break to \n, so the
     * explicit \r before it yields CRLF on every line, including the last one, because the closing
     * delimiter sits on its own line. The \\ escapes print a single backslash, and $ is literal.
     * Angle-bracket names are placeholders kept verbatim, and a name shared between templates must be
     * spelled identically in each. 1VIA is the customer copy, 2VIA the establishment copy, and RESUMO
     * the short summary.
     */


    // Lines end with \r so that every receipt keeps CRLF line breaks.

    // A vista
    public static final String SS_CIELO_4101_CARTAO_DEBITO_A_VISTA_2VIA = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
            2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r
            <ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r
            <CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r
            <TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r
            SAQUE:<VALOR_SAQUE>\r
            EMBARQ.:<TAXA_EMBARQUE>\r
            SERVICO:<TAXA_SERVICO>\r
            FINAL:<VALOR_FINAL>\r
            <ADICIONAIS_MEIO>\r
            <MENSAGEM_MEIO>\r
            \r
            <_>\r
            <PORTADOR_CARTAO>\r
            <CARTAO_NUMERO_EMBOSSADO>\r
            <APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r
            <MENSAGEM_FINAL>\r
            <ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    /**
     * Summary for cash debit. Its text is identical to the pre-dated summary below, so an edit to
     * one does not carry over to the other. The two leading spaces before POS= are kept because
     * incidental indentation is measured from the closing delimiter.
     */
    public static final String SS_CIELO_4101_CARTAO_DEBITO_A_VISTA_RESUMO = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
              POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r
            VALOR:<VALOR_VENDA>\r
            /\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    // Pre-Datada 2 vias
    public static final String SS_CIELO_4101_CARTAO_DEBITO_PRE_DATADA_RESUMO = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
              POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r
            VALOR:<VALOR_VENDA>\r
            /\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    /**
     * Pre-dated customer copy. It leaves out the establishment code, sale code and the cardholder
     * lines that the merchant copy carries.
     */
    public static final String SS_CIELO_4101_CARTAO_DEBITO_PRE_DATADA_1VIA = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
            1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r
            DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r
            <TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r
            SAQUE:<VALOR_SAQUE>\r
            EMBARQ.:<TAXA_EMBARQUE>\r
            SERVICO:<TAXA_SERVICO>\r
            FINAL:<VALOR_FINAL>\r
            <ADICIONAIS_MEIO>\r
            <MENSAGEM_MEIO>\r
            <MENSAGEM_FINAL>\r
            \r
            <ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    /**
     * Pre-dated merchant copy. It matches the cash-debit merchant copy except for the extra blank
     * line before the closing banner.
     */
    public static final String SS_CIELO_4101_CARTAO_DEBITO_PRE_DATADA_2VIA = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
            2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r
            <ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r
            <CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r
            <TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r
            SAQUE:<VALOR_SAQUE>\r
            EMBARQ.:<TAXA_EMBARQUE>\r
            SERVICO:<TAXA_SERVICO>\r
            FINAL:<VALOR_FINAL>\r
            <ADICIONAIS_MEIO>\r
            <MENSAGEM_MEIO>\r
            \r
            <_>\r
            <PORTADOR_CARTAO>\r
            <CARTAO_NUMERO_EMBOSSADO>\r
            <APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r
            <MENSAGEM_FINAL>\r
            \r
            <ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    // Parcelada 2 vias
    public static final String SS_CIELO_4101_CARTAO_DEBITO_PARCELADA_RESUMO = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
              POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r
            VENDA DEBITO EM <NUMERO_PARCELAS> PARCELAS\r
            /\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    /**
     * Installment customer copy. It adds ENTRADA, interest, first-installment date and value
     * lines, and a fixed debt acknowledgement that is pre-broken at hyphens to fit the line width.
     * Keep the hyphenation when editing that text, since each line is emitted exactly as written.
     * The placeholder <VALOR ENTRADA> contains a space, so whatever fills it must match that exact
     * spelling.
     */
    public static final String SS_CIELO_4101_CARTAO_DEBITO_PARCELADA_1VIA = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
            1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r
            DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r
            <TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r
            SAQUE:<VALOR_SAQUE>\r
            EMBARQ.:<TAXA_EMBARQUE>\r
            SERVICO:<TAXA_SERVICO>\r
            ENTRADA:<VALOR ENTRADA>\r
            FINAL:<VALOR_FINAL>\r
            <VALOR_TAC>JUROS: <JUROS> 1a PARC.: <DATA_PRIMEIRA_PARCELA>\r
            VALOR 1a PARC.:<VALOR_PRIMEIRA_PARCELA>\r
            <ADICIONAIS_MEIO><MENSAGEM_MEIO>\r
            RECONHECO COMO LIQUIDA E CERTA A DI-\r
            VIDA POR MIM ASSUMIDA EM DECORRENCIA\r
            DO CONTRATO CELEBRADO COM A INSTITUI-\r
            CAO FINANCEIRA EMISSORA DO MEU CARTAO\r
            \r
            \r
            <MENSAGEM_FINAL>\r
            \r
            <ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    /**
     * Installment merchant copy. It carries the same installment lines and acknowledgement as the
     * customer copy, plus the establishment, sale-code and cardholder lines.
     */
    public static final String SS_CIELO_4101_CARTAO_DEBITO_PARCELADA_2VIA = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
            2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r
            <ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r
            <CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r
            <TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r
            SAQUE:<VALOR_SAQUE>\r
            EMBARQ.:<TAXA_EMBARQUE>\r
            SERVICO:<TAXA_SERVICO>\r
            ENTRADA:<VALOR ENTRADA>\r
            FINAL:<VALOR_FINAL>\r
            <VALOR_TAC>JUROS: <JUROS> 1a PARC.: <DATA_PRIMEIRA_PARCELA>\r
            VALOR 1a PARC.:<VALOR_PRIMEIRA_PARCELA>\r
            <ADICIONAIS_MEIO><MENSAGEM_MEIO>\r
            RECONHECO COMO LIQUIDA E CERTA A DI-\r
            VIDA POR MIM ASSUMIDA EM DECORRENCIA\r
            DO CONTRATO CELEBRADO COM A INSTITUI-\r
            CAO FINANCEIRA EMISSORA DO MEU CARTAO\r
            \r
            <_>\r
            <PORTADOR_CARTAO>\r
            <CARTAO_NUMERO_EMBOSSADO>\r
            <APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r
            <MENSAGEM_FINAL>\r
            <ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    // Alimentacao/Refeicao 2 vias
    public static final String SS_CIELO_4101_CARTAO_ALIMENTACAO_REFEICAO_RESUMO = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
              POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r
            VALOR:<VALOR_VENDA> SALDO DISP:<SALDO_DISPONIVEL>\r
            /\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    /**
     * Food/meal customer copy. It shows <SALDO_DISPONIVEL> in place of the withdrawal, fee and
     * final-value lines.
     */
    public static final String SS_CIELO_4101_CARTAO_ALIMENTACAO_REFEICAO_1VIA = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
            1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r
            DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r
            <TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r
            SALDO DISP:<SALDO_DISPONIVEL>\r
            <ADICIONAIS_MEIO>\r
            <MENSAGEM_MEIO>\r
            <MENSAGEM_FINAL>\r
            <ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    /**
     * Food/meal merchant copy. Its transaction line is the literal "VENDA A DEBITO" rather than
     * the <TIPO_TRANSACAO> and <TRANSACAO_DESCRICAO> placeholders, and a blank line follows it.
     */
    public static final String SS_CIELO_4101_CARTAO_ALIMENTACAO_REFEICAO_2VIA = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
            2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r
            <ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r
            <CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r
            VENDA A DEBITO\r
            \r
            <REIMPRESSAO>VALOR:<VALOR_VENDA>\r
            SALDO DISP:<SALDO_DISPONIVEL>\r
            \r
            <ADICIONAIS_MEIO><MENSAGEM_MEIO>\r
            \r
            <_>\r
            <PORTADOR_CARTAO>\r
            <CARTAO_NUMERO_EMBOSSADO>\r
            <APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r
            <MENSAGEM_FINAL>\r
            <ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    /**
     * Cancellation customer copy. The DOC line reuses <PROCESSAMENTO_ORIGINAL> rather than
     * <PROCESSAMENTO>, and the block below <DADOS_VENDA_ORIGINAL> repeats the original sale's DOC,
     * date and value. The centred notice relies on its leading spaces, which survive because the
     * closing delimiter sits at the content's indentation. Moving the delimiter left would shift
     * every line right, and moving it right is a compile error.
     */
    public static final String SS_CIELO_4101_CARTAO_CANCELAMENTO_1VIA = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
            1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r
            DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r
            <TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR CANCEL.:<VALOR_CANCELADO>\r
            <ADICIONAIS_MEIO><MENSAGEM_MEIO>\r
            <DADOS_VENDA_ORIGINAL>\r
            <VENDA_A_CREDITO_CANCELAMENTO>\r
            DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r
            <DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r
            VALOR:   <VALOR_VENDA_CANCELADA>\r
                SOLICITACAO DE CANCELAMENTO\r
              REGISTRADA. APOS A APROVACAO, O\r
               CREDITO AO PORTADOR DO CARTAO\r
               SERA FEITO PELO BANCO EMISSOR\r
            \r
            \r
            <MENSAGEM_FINAL>\r
            <ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;

    /**
     * Cancellation merchant copy, under the constant name as spelled. Unlike the customer copy it
     * adds establishment code, sale code and the <_> and <PORTADOR_CARTAO> lines, but it has no
     * embossed number or application identifier lines.
     */
    public static final String SS_CIELO_4101_CARTAO_CANCELEMENTO_2VIA = """
            /\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r
            <MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r
            <ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r
            <CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r
            2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r
            <ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r
            <CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r
            <TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR CANCEL.:<VALOR_CANCELADO>\r
            <ADICIONAIS_MEIO><MENSAGEM_MEIO>\r
            <DADOS_VENDA_ORIGINAL>\r
            <VENDA_A_CREDITO_CANCELAMENTO>\r
            DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r
            <DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r
            VALOR:   <VALOR_VENDA_CANCELADA>\r
                SOLICITACAO DE CANCELAMENTO\r
              REGISTRADA. APOS A APROVACAO, O\r
               CREDITO AO PORTADOR DO CARTAO\r
               SERA FEITO PELO BANCO EMISSOR\r
            \r
            \r
            <_>\r
            <PORTADOR_CARTAO>\r
            \r
            <MENSAGEM_FINAL>\r
            <ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r
            """;
    /*
     * Receipt templates as plain strings, one per transaction kind and copy. Each copy is ordered 1a
     * VIA (customer), 2a VIA (merchant) or RESUMO (summary). Text in angle brackets is a placeholder
     * for another component to fill in; everything else prints as written, and every line ends with
     * "\r\n". The class is final and holds only constants, so templates are read, never built per
     * call.
     */

  /**
   * Customer copy of a pre-authorization. It shows sale value, boarding fee, service fee and final
   * value, but no merchant code, terminal number or signature block. Those appear only on the
   * merchant copy.
   */
  public static final String SS_CIELO_4101_CARTAO_CREDITO_PRE_AUTORIZACAO_1VIA=
	  "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	  "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	  "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	  "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"+
	  "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"+
	  "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"+
	  "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"+
	  "EMBARQ.:<TAXA_EMBARQUE>\r\n"+
	  "SERVICO:<TAXA_SERVICO>\r\n"+
	  "FINAL:<VALOR_FINAL>\r\n"+
	  "\r\n<ADICIONAIS_MEIO>\r\n"+
	  "<MENSAGEM_MEIO>\r\n"+
	  "<MENSAGEM_FINAL>\r\n"+
	  "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Merchant copy of a pre-authorization. Unlike the customer copy it adds the merchant code and
   * POS line and prefixes DOC with <CODIGO_VENDA>. It ends with the cardholder block (<_>, holder
   * name, embossed number, chip fields). <MENSAGEM_FINAL> shares the chip line here instead of
   * taking its own line as in the other merchant copies, so changing one template does not change
   * the others.
   */
  public static final String SS_CIELO_4101_CARTAO_CREDITO_PRE_AUTORIZACAO_2VIA=
	  "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	  "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	  "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	  "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"+
	  "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"+
	  "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"+
	  "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"+
	  "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"+
	  "EMBARQ.:<TAXA_EMBARQUE>\r\n"+
	  "SERVICO:<TAXA_SERVICO>\r\n"+
	  "FINAL:<VALOR_FINAL>\r\n"+
	  "<ADICIONAIS_MEIO>\r\n"+
	  "<MENSAGEM_MEIO>\r\n"+
	  "\r\n<_>\r\n"+
	  "<PORTADOR_CARTAO>\r\n"+
	  "<CARTAO_NUMERO_EMBOSSADO>\r\n"+
	  "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL><MENSAGEM_FINAL>\r\n"+
	  "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Short summary of a pre-authorization: header, card line, one line with POS, DOC and
   * authorization, then the value. It has no <ADICIONAIS_FIM> before the closing banner, so text
   * meant for that placeholder has nowhere to go on this copy.
   */
  public static final String SS_CIELO_4101_CARTAO_CREDITO_PRE_AUTORIZACAO_RESUMO=
	  "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	  "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	  "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	  "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"+
	  "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n"+
	  "VALOR:<VALOR_VENDA>\r\n"+
	  "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Customer copy of an installment sale. The placeholder <VALOR ENTRADA> contains a space, unlike
   * the other names. Whatever fills these templates must match that exact spelling, or the
   * down-payment field stays unfilled on every installment and installment-query receipt.
   */
  public static final String SS_CIELO_4101_CARTAO_CREDITO_CREDIARIO_1VIA=
	 "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	 "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	 "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	 "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"+
	 "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n\r\n"+
	 "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"+
	 "CREDIARIO EM <NUMERO_PARCELAS> PARCELAS\r\n"+
	 "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"+
	 "ENTRADA:<VALOR ENTRADA>\r\n"+
	 "FINAL:<VALOR_FINAL>\r\n"+
	 "\r\n"+
	 "VENCIMENTO 1a PARCELA:<DATA_PRIMEIRA_PARCELA>\r\n"+
	 "VALOR DA PARCELA:<VALOR_PRIMEIRA_PARCELA_CREDIARIO>\r\n"+
	 "<VALOR_TAC_CREDIARIO><JUROS_CREDIARIO><ADICIONAIS_MEIO>\r\n"+
	 "<MENSAGEM_MEIO>\r\n\r\n"+
	 "RECONHECO COMO LIQUIDA E CERTA A DI-\r\n"+
	 "VIDA POR MIM ASSUMIDA EM DECORRENCIA\r\n"+
	 "DO CONTRATO CELEBRADO COM A INSTITUI-\r\n"+
	 "CAO FINANCEIRA EMISSORA DO MEU CARTAO\r\n\r\n\r\n"+
	 "<MENSAGEM_FINAL>\r\n"+
	 "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

 /**
  * Merchant copy of an installment sale. Its card line starts with <CIELO_NOME_ISSUER> and has no
  * <CIELO_NOME_BANDEIRA>, which differs from the customer copy. The fixed debt-acknowledgement
  * paragraph is split with hyphens to fit the printer width, so rewrap it by hand if the text
  * changes.
  */
 public static final String SS_CIELO_4101_CARTAO_CREDITO_CREDIARIO_2VIA=
	 "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	 "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	 "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	 "<CIELO_NOME_ISSUER><REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n"+
	 "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"+
	 "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"+
	 "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"+
	 "CREDIARIO EM <NUMERO_PARCELAS> PARCELAS\r\n"+
	 "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"+
	 "ENTRADA:<VALOR ENTRADA>\r\n"+
	 "FINAL:<VALOR_FINAL>\r\n"+
	 "\r\n"+
	 "VENCIMENTO 1a PARCELA:<DATA_PRIMEIRA_PARCELA>\r\n"+
	 "VALOR DA PARCELA:<VALOR_PRIMEIRA_PARCELA_CREDIARIO>\r\n"+
	 "<VALOR_TAC_CREDIARIO><JUROS_CREDIARIO><ADICIONAIS_MEIO>\r\n"+
	 "<MENSAGEM_MEIO>\r\n"+
	 "\r\n"+
	 "RECONHECO COMO LIQUIDA E CERTA A DI-\r\n"+
	 "VIDA POR MIM ASSUMIDA EM DECORRENCIA\r\n"+
	 "DO CONTRATO CELEBRADO COM A INSTITUI-\r\n"+
	 "CAO FINANCEIRA EMISSORA DO MEU CARTAO\r\n"+
	 "\r\n"+
	 "\r\n"+
	 "<_>\r\n"+
	 "<PORTADOR_CARTAO>\r\n"+
	 "<CARTAO_NUMERO_EMBOSSADO>\r\n"+
	 "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r\n"+
	 "<MENSAGEM_FINAL>\r\n"+
	 "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

 /**
  * Customer copy of an installment value query. <PARCELAS_VISA_CDC> sits under a fixed column
  * header (number, interest, value). Whatever fills it must keep those columns aligned. There is
  * no <CIELO_NOME_ISSUER> on the card line.
  */
 public static final String SS_CIELO_4101_CARTAO_CONSULTA_CREDIARIO_1VIA=
	 "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	 "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	 "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	 "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n"+
	 "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"+
	 "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"+
	 "CONSULTA VALOR DE PARCELA\r\n"+
	 "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"+
	 "ENTRADA:<VALOR ENTRADA>\r\n"+
	 "FINAL:<VALOR_FINAL>\r\n"+
	 "\r\n"+
	 "VENCIMENTO 1a PARCELA:<DATA_PRIMEIRA_PARCELA>\r\n"+
	 "VALOR DA PARCELA:<VALOR_PRIMEIRA_PARCELA_CREDIARIO>\r\n"+
	 "<VALOR_TAC_CREDIARIO><JUROS_CREDIARIO>\r\n"+
	 "N. PARC.    JUROS          VALOR\r\n"+
	 "<PARCELAS_VISA_CDC>\r\n"+
	 "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"+
	 "AS INFORMACOES CONSTANTES NESTE\r\n"+
	 "    COMPROVANTE PODERAO SER \r\n"+
	 "  ALTERADAS A QUALQUER TEMPO,\r\n"+
	 "    SEM COMUNICACAO PREVIA\r\n\r\n"+
	 "<MENSAGEM_FINAL>\r\n"+
	 "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

 /**
  * Merchant copy of an installment value query. It is the customer layout plus the merchant code
  * and POS line and the cardholder block before <MENSAGEM_FINAL>.
  */
 public static final String SS_CIELO_4101_CARTAO_CONSULTA_CREDIARIO_2VIA=
	 "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	 "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	 "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	 "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n"+
	 "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"+
	 "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"+
	 "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"+
	 "CONSULTA VALOR DE PARCELA\r\n"+
	 "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"+
	 "ENTRADA:<VALOR ENTRADA>\r\n"+
	 "FINAL:<VALOR_FINAL>\r\n"+
	 "\r\n"+
	 "VENCIMENTO 1a PARCELA:<DATA_PRIMEIRA_PARCELA>\r\n"+
	 "VALOR DA PARCELA:<VALOR_PRIMEIRA_PARCELA_CREDIARIO>\r\n"+
	 "<VALOR_TAC_CREDIARIO><JUROS_CREDIARIO>\r\n"+
	 "N. PARC.    JUROS          VALOR\r\n"+
	 "<PARCELAS_VISA_CDC>\r\n"+
	 "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"+
	 "AS INFORMACOES CONSTANTES NESTE\r\n"+
	 "    COMPROVANTE PODERAO SER \r\n"+
	 "  ALTERADAS A QUALQUER TEMPO,\r\n"+
	 "    SEM COMUNICACAO PREVIA\r\n"+
	 "\r\n"+
	 "<_>\r\n"+
	 "<PORTADOR_CARTAO>\r\n"+
	 "<CARTAO_NUMERO_EMBOSSADO>\r\n"+
	 "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r\n"+
	 "<MENSAGEM_FINAL>\r\n"+
	 "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Customer copy of a debit-style sale with available balance. The transaction type comes from
   * placeholders, while the merchant copy prints "VENDA A DEBITO" as fixed text.
   */
  public static final String SS_CIELO_4101_CARTAO_AUTO_1VIA=
	 "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	 "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	 "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	 "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"+
	 "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"+
	 "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"+
	 "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"+
	 "SALDO DISP:<SALDO_DISPONIVEL>\r\n"+
	 "<ADICIONAIS_MEIO>\r\n"+
	 "<MENSAGEM_MEIO>\r\n"+
	 "<MENSAGEM_FINAL>\r\n"+
	 "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Merchant copy of the debit-style sale. Blank lines after the title and after the balance are
   * part of the layout.
   */
  public static final String SS_CIELO_4101_CARTAO_AUTO_2VIA=
	 "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	 "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	 "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	 "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"+
	 "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"+
	 "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"+
	 "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"+
	 "VENDA A DEBITO\r\n\r\n"+
	 "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"+
	 "SALDO DISP:<SALDO_DISPONIVEL>\r\n\r\n"+
	 "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n\r\n"+
	 "<_>\r\n"+
	 "<PORTADOR_CARTAO>\r\n"+
	 "<CARTAO_NUMERO_EMBOSSADO>\r\n"+
	 "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r\n"+
	 "<MENSAGEM_FINAL>\r\n"+
	 "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Summary of the debit-style sale. The value and balance are joined on one line with no
   * separator, so the filled value text alone sets the spacing between them.
   */
  public static final String SS_CIELO_4101_CARTAO_AUTO_RESUMO=
	 "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	 "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	 "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	 "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"+
	 "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n"+
	 "VALOR:<VALOR_VENDA>SALDO DISP:<SALDO_DISPONIVEL>\r\n"+
	 "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Balance query. It prints only the available balance, with no sale value or fees.
   */
  public static final String SS_CIELO_4101_CARTAO_CONSULTA_SALDO_1VIA=
	 "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	 "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	 "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	 "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"+
	 "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"+
	 "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"+
	 "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>SALDO DISP:<SALDO_DISPONIVEL>\r\n"+
	 "<ADICIONAIS_MEIO>\r\n"+
	 "<MENSAGEM_MEIO>\r\n"+
	 "<MENSAGEM_FINAL>\r\n"+
	 "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Single copy for a chip data update. It has no <ADICIONAIS_FIM>, no authorization code and no
   * <PROCESSAMENTO>/<TIPO_CAPTURA>, and the terminal number sits on the customer-copy line.
   */
  public static final String SS_CIELO_4102_ATUALIZA_CHIP_VIA_UNICA=
	 "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	 "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n"+
	 "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	 "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"+
	 "1a VIA-CLIENTE     POS=<NUMERO_TERMINAL>\r\n"+
	 "DOC=<NSU_CODIGO>      <DATA_HORA_ATUAL>       \r\n"+
	 "ATUALIZACAO DE DADOS DO CARTAO\r\n\r\n"+
	 "   CARTAO ATUALIZADO COM SUCESSO\r\n\r\n"+
	 "<REIMPRESSAO><PORTADOR_CARTAO>\r\n"+
	 "<CARTAO_NUMERO_EMBOSSADO>\r\n"+
	 "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL>\r\n"+
	 "<APLICATION_LABEL>\r\n"+
	 "<MENSAGEM_FINAL>\r\n"+
	 "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Customer copy of a one-time credit sale. Unlike the other templates, the address and city come
   * before the merchant name, on the placeholder line.
   */
  public static final String SS_CIELO_4106_CARTAO_CREDITO_A_VISTA_1VIA=
	 "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"+
	 "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"+
	 "<ESTABELECIMENTO_NOME>\r\n"+
	 "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"+
	 "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"+
	 "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"+
	 "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"+
	 "EMBARQ.:<TAXA_EMBARQUE>\r\n"+
	 "SERVICO:<TAXA_SERVICO>\r\n"+
	 "FINAL:<VALOR_FINAL>\r\n"+
	 "<ADICIONAIS_MEIO>\r\n"+
	 "<MENSAGEM_MEIO>\r\n"+
	 "<MENSAGEM_FINAL>\r\n"+
	 "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    /*
     * Receipt templates kept as constants. Each is raw text plus placeholder tokens in angle brackets,
     * and a caller is expected to replace every token before printing. The only code run here is
     * VeSString.Align, which executes once when the class initialises. A template's layout is
     * therefore fixed at that point, and edits need a restart to take effect. Lines end in CRLF, and
     * many tokens are written with no line break after them, so any break there has to come from the
     * value put in the token. A token left unreplaced will print as literal text.
     */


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

   /**
    * First copy (1a VIA-CLIENTE) of the pre-dated debit receipt. Every <NAME> token is a
    * placeholder that the filling code replaces by name, so renaming a token here without renaming
    * it there leaves the literal text on the paper. Lines end in CRLF, and the opening and closing
    * banners differ in length, so both banner lines must be kept as written.
    */
   public final static String SS_CIELO_4106_CARTAO_DEBITO_PRE_DATADA_1VIA  = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
         + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
         + "SAQUE:<VALOR_SAQUE>\r\n"
         + "EMBARQ.:<TAXA_EMBARQUE>\r\n"
         + "SERVICO:<TAXA_SERVICO>\r\n"
         + "FINAL:<VALOR_FINAL>\r\n"
         + "<ADICIONAIS_MEIO>\r\n"
         + "<MENSAGEM_MEIO>\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Second copy (2a VIA-ESTABELECIMENTO) of the pre-dated debit receipt. It adds the merchant
    * code with the POS number, <CODIGO_VENDA>, a <_> line and the holder and EMV data
    * (<APPLICATION_IDENTIFIER>, <AID_CRIPTOGRAMA_FINAL>, <APLICATION_LABEL>). The misspelled
    * <APLICATION_LABEL> token is matched by name, so it has to keep this spelling.
    */
   public final static String SS_CIELO_4106_CARTAO_DEBITO_PRE_DATADA_2VIA  = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"
         + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
         + "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
         + "SAQUE:<VALOR_SAQUE>\r\n"
         + "EMBARQ.:<TAXA_EMBARQUE>\r\n"
         + "SERVICO:<TAXA_SERVICO>\r\n"
         + "FINAL:<VALOR_FINAL>\r\n"
         + "<ADICIONAIS_MEIO>\r\n"
         + "<MENSAGEM_MEIO>\r\n"
         + "\r\n"
         + "<_>\r\n"
         + "<PORTADOR_CARTAO>\r\n"
         + "<CARTAO_NUMERO_EMBOSSADO>\r\n"
         + "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Summary form: only the header, the card line, POS/DOC/authorization and the sale value, with
    * no <ADICIONAIS_*> or <MENSAGEM_*> tokens apart from <MENSAGEM_INICIO>. Its closing banner has
    * no CRLF-separated trailer block.
    */
   public final static String SS_CIELO_4106_CARTAO_DEBITO_PRE_DATADA_RESUMO = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n"
         + "VALOR:<VALOR_VENDA>\r\n"
         + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Meal and food voucher copy. SAQUE, EMBARQ., SERVICO and FINAL are replaced by a single SALDO
    * DISP:<SALDO_DISPONIVEL> line, and there is no blank line before <ADICIONAIS_FIM>.
    */
   public final static String SS_CIELO_4106_CARTAO_ALIMENTACAO_REFEICAO_1VIA  = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
         + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
         + "SALDO DISP:<SALDO_DISPONIVEL>\r\n"
         + "<ADICIONAIS_MEIO>\r\n"
         + "<MENSAGEM_MEIO>\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Unlike the 1a via, this copy prints the fixed text "VENDA A DEBITO" in place of
    * <TIPO_TRANSACAO><TRANSACAO_DESCRICAO>, so the transaction-type values are never shown on it.
    */
   public final static String SS_CIELO_4106_CARTAO_ALIMENTACAO_REFEICAO_2VIA = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"
         + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
         + "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
         + "VENDA A DEBITO\r\n"
         + "\r\n"
         + "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
         + "SALDO DISP:<SALDO_DISPONIVEL>\r\n"
         + "\r\n"
         + "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"
         + "\r\n"
         + "<_>\r\n"
         + "<PORTADOR_CARTAO>\r\n"
         + "<CARTAO_NUMERO_EMBOSSADO>\r\n"
         + "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
   
   /**
    * The voucher summary keeps the value and the available balance on one line, so both fields
    * together must fit the printer width.
    */
   public final static String SS_CIELO_4106_CARTAO_ALIMENTACAO_REFEICAO_RESUMO = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n"
         + "VALOR:<VALOR_VENDA> SALDO DISP:<SALDO_DISPONIVEL>\r\n" 
         + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Cancellation customer copy. The header line uses <PROCESSAMENTO_ORIGINAL> where a sale uses
    * <PROCESSAMENTO>, and it prints both the cancelled amount and the original sale
    * (<NSU_COD_ORIGINAL>, <DATA_HORA_ORIGINAL>, <VALOR_VENDA_CANCELADA>).
    */
   public final static String SS_CIELO_4106_CARTAO_CANCELAMENTO_1VIA          = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
         + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR CANCEL.:<VALOR_CANCELADO>\r\n"
         + "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"
         + "<DADOS_VENDA_ORIGINAL>\r\n"
         + "<VENDA_A_CREDITO_CANCELAMENTO>\r\n"
         + "DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r\n"
         + "<DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r\n"
         + "VALOR:   <VALOR_VENDA_CANCELADA>\r\n"
         + "    SOLICITACAO DE CANCELAMENTO\r\n"
         + "  REGISTRADA. APOS A APROVACAO, O\r\n"
         + "   CREDITO AO PORTADOR DO CARTAO\r\n"
         + "   SERA FEITO PELO BANCO EMISSOR\r\n"
         + "\r\n"
         + "\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Same layout as the plain cancellation 1a via, plus the currency-conversion block. The
    * cancelled value is labelled BRL, and the converted amount and <CODIGO_MOEDA> appear beside
    * it. <TAXA_COMISSAO> is printed followed by a literal "%", so the value filled in must not
    * carry its own percent sign.
    */
   public final static String SS_CIELO_4106_CARTAO_CANCELAMENTO_COM_CONVERSAO_DE_MOEDA_1VIA          = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
         + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR CANCEL. (BRL):<VALOR_CANCELADO>\r\n"
         + "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"
         + "<DADOS_VENDA_ORIGINAL>\r\n"
         + "<VENDA_A_CREDITO_CANCELAMENTO>\r\n"
         + "DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r\n"
         + "<DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r\n"
         + "VALOR:   <VALOR_VENDA_CANCELADA>\r\n"
         + "FX RATE      *1 BRL= <COTACAO_MOEDA> <CODIGO_MOEDA>\r\n"
         + "CHECK BOX [X] TO PICK TRANSACTION\r\n"
         + "CURRENCY\r\n"
         + "\r\n"
         + "BRL []     OR             <CODIGO_MOEDA> [X]\r\n"
         + VeSString.Align("<VALOR_FINAL>",19,1 ," ") + VeSString.Align("<VALOR_CONVERTIDO>",19,2," ")+"\r\n"
         + "<DISCLOSURE>" + " + " + "<TAXA_COMISSAO>" + "%" + "\r\n"
         + "    SOLICITACAO DE CANCELAMENTO\r\n"
         + "  REGISTRADA. APOS A APROVACAO, O\r\n"
         + "   CREDITO AO PORTADOR DO CARTAO\r\n"
         + "   SERA FEITO PELO BANCO EMISSOR\r\n"
         + "\r\n"
         + "\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   /**
    * The constant name is spelled CANCELEMENTO, unlike the CANCELAMENTO of the 1a via. Callers
    * refer to it by this exact spelling, so correcting it here alone breaks them. This copy adds
    * <ESTABELECIMENTO_CODIGO>/POS, <CODIGO_VENDA> and the <_> / <PORTADOR_CARTAO> block below the
    * cancellation text, and it has no EMV application lines.
    */
   public final static String SS_CIELO_4106_CARTAO_CANCELEMENTO_2VIA          = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"
         + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
         + "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR CANCEL.:<VALOR_CANCELADO>\r\n"
         + "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"
         + "<DADOS_VENDA_ORIGINAL>\r\n"
         + "<VENDA_A_CREDITO_CANCELAMENTO>\r\n"
         + "DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r\n"
         + "<DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r\n"
         + "VALOR:   <VALOR_VENDA_CANCELADA>\r\n"
         + "    SOLICITACAO DE CANCELAMENTO\r\n"
         + "  REGISTRADA. APOS A APROVACAO, O\r\n"
         + "   CREDITO AO PORTADOR DO CARTAO\r\n"
         + "   SERA FEITO PELO BANCO EMISSOR\r\n"
         + "\r\n"
         + "\r\n"
         + "<_>\r\n"
         + "<PORTADOR_CARTAO>\r\n"
         + "\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Merchant copy of the cancellation with currency conversion. Like the plain 2VIA it uses the
    * CANCELEMENTO spelling. The VALOR CANCEL. line carries no "(BRL)" label, unlike the 1a via, so
    * the two copies print that line differently.
    */
   public final static String SS_CIELO_4106_CARTAO_CANCELEMENTO_COM_CONVERSAO_DE_MOEDA_2VIA          = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"
         + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
         + "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR CANCEL.:<VALOR_CANCELADO>\r\n"
         + "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"
         + "<DADOS_VENDA_ORIGINAL>\r\n"
         + "<VENDA_A_CREDITO_CANCELAMENTO>\r\n"
         + "DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r\n"
         + "<DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r\n"
         + "VALOR:   <VALOR_VENDA_CANCELADA>\r\n"
         + "FX RATE      *1 BRL= <COTACAO_MOEDA> <CODIGO_MOEDA>\r\n"
         + "CHECK BOX [X] TO PICK TRANSACTION\r\n"
         + "CURRENCY\r\n"
         + "\r\n"
         + "BRL []     OR             <CODIGO_MOEDA> [X]\r\n"
         + VeSString.Align("<VALOR_FINAL>",19,1 ," ") + VeSString.Align("<VALOR_CONVERTIDO>",19,2," ")+"\r\n"
         + "<DISCLOSURE>" + " + " + "<TAXA_COMISSAO>" + "%" + "\r\n"
         + "    SOLICITACAO DE CANCELAMENTO\r\n"
         + "  REGISTRADA. APOS A APROVACAO, O\r\n"
         + "   CREDITO AO PORTADOR DO CARTAO\r\n"
         + "   SERA FEITO PELO BANCO EMISSOR\r\n"
         + "\r\n"
         + "\r\n"
         + "<_>\r\n"
         + "<PORTADOR_CARTAO>\r\n"
         + "\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Credit pre-authorization customer copy. It follows the debit 1a via but has no SAQUE line,
    * and it puts a blank line before <ADICIONAIS_MEIO> instead of before <ADICIONAIS_FIM>.
    */
   public final static String SS_CIELO_4106_CARTAO_CREDITO_PRE_AUTORIZACAO_1VIA  = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
         + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
         + "EMBARQ.:<TAXA_EMBARQUE>\r\n"
         + "SERVICO:<TAXA_SERVICO>\r\n"
         + "FINAL:<VALOR_FINAL>\r\n"
         + "\r\n"
         + "<ADICIONAIS_MEIO>\r\n"
         + "<MENSAGEM_MEIO>\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    /*
     * Receipt templates for Cielo 4106 card transactions: pre-authorization (with and
     * without currency conversion), installment (crediario), installment query,
     * debit and balance query, as customer copy, merchant copy or summary.
     */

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
    /*
     * Holds receipt templates only. Each text line ends in CRLF, and each <NAME> token is a
     * placeholder to be filled when a receipt is printed. A template can use a token more than once,
     * and different templates spell similar fields differently, so token names must be matched exactly
     * as written here.
     */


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

   // ====================================== AMEX - Cartao Credito  ====================================================

   // *** simplificado + AMEX Credito a Vista/Parcelado 
   public static final String SS_AMEX_CARTAO_CREDITO_A_VISTA_PARCELADO =
           "        REDE AMERICAN EXPRESS         \r\n" +
           "<EMISSOR_NOME>\r\n" +
           "        <ESTABELECIMENTO_NOME>\r\n" +
           "        <ESTABELECIMENTO_ENDERECO><REIMPRESSAO>" +
           "PDV :<NUMERO_TERMINAL>ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
           "<DATA_HORA_ATUAL>        AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "DOC.:<NSU_CODIGO_REDE>                     <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
           "      <CARTAO_NUMERO_VALIDADE>\r\n" +
           "VENDA CREDITO <TIPO_PAGAMENTO>\r\n" +
           "EM <PARCELA> PARCELAS\r\n" +
           "<NUMERO_PARCELAS> PARCELAS DE:<VALOR_PARCELAS>\r\n" +
           "VALOR VENDA   :<VALOR_VENDA>\r\n" +
           "TX. DE FINANC.:                 %<JUROS>\r\n" +
           "VALOR FINAL   :<VALOR_FINAL>\r\n" +
           "\r\n" +
           "        RECONHECO E PAGAREI A\r\n" +
           "          IMPORTANCIA ACIMA.\r\n" +
           "\r\n" +
           "\r\n" +
           "<_>\r\n" +
           "<PORTADOR_CARTAO>\r\n" +
           "<ASSINATURA_IGUAL_A_DO_CARTAO>\r\n" +
           "\r\n" +
           "<COMPROVANTE_NAO_FISCAL>\r\n<MENSAGEM_FINAL>\r\n\r\n";
   // *** Resumo + AMEX Credito a Vista/Parcelado 
   public static final String SS_AMEX_CARTAO_CREDITO_A_VISTA_PARCELADO_RESUMO =
           "AMEX <CARTAO_NUMERO_VALIDADE>\r\n" +
           "VALOR:<VALOR_VENDA> AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "EST:<ESTABELECIMENTO_CODIGO> PDV:<NUMERO_TERMINAL>DOC:<NSU_CODIGO_REDE>\r\n" +
           "VENDA CREDITO <TIPO_PAGAMENTO>         <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
           "\r\n";


   // *** simplificado + AMEX Cancelamento Credito a Vista/Parcelado 
   public static final String SS_AMEX_CARTAO_CREDITO_CANCELAMENTO_A_VISTA_PARCELADO =
           "        REDE AMERICAN EXPRESS         \r\n" +
           "<EMISSOR_NOME>\r\n" +
           "        <ESTABELECIMENTO_NOME>\r\n" +
           "        <ESTABELECIMENTO_ENDERECO><REIMPRESSAO>" +
           "PDV :<NUMERO_TERMINAL>ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
           "<DATA_HORA_ATUAL>        AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "DOC.:<NSU_CODIGO_REDE>                     <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
           "      <CARTAO_NUMERO_VALIDADE>\r\n" +
           "CANCELAMENTO DA TRANSACAO <NSU_COD_ORIGINAL>\r\n" +
           "VENDA CREDITO <TIPO_PAGAMENTO>\r\n" +
           "EM <PARCELA> PARCELAS\r\n" +
           "VALOR VENDA   :<VALOR_VENDA>\r\n" +
           "TX. DE FINANC.:                 %<JUROS>\r\n" +
           "<NUMERO_PARCELAS> PARCELAS DE:<VALOR_PARCELAS>\r\n" +
           "VALOR FINAL   :<VALOR_FINAL>\r\n" +
           "\r\n" +
           "      A TRANSACAO INDICADA NESTE\r\n" +
           "       DOCUMENTO FICA CANCELADA.\r\n" +
           "\r\n" +
           "<COMPROVANTE_NAO_FISCAL>\r\n<MENSAGEM_FINAL>\r\n\r\n";
   // *** Resumo + AMEX Cancelamento Credito a Vista/Parcelado 
   public static final String SS_AMEX_CARTAO_CREDITO_CANCELAMENTO_A_VISTA_PARCELADO_RESUMO =
           "AMEX <CARTAO_NUMERO_VALIDADE>\r\n" +
           "VALOR:<VALOR_VENDA> AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "EST:<ESTABELECIMENTO_CODIGO> PDV:<NUMERO_TERMINAL>DOC:<NSU_CODIGO_REDE>\r\n" +
           "CANCELAMENTO DA TRANSACAO <NSU_CODIGO_REDE>\r\n" +
           "\r\n";


   // *** simplificado + AMEX Consulta Parcelas Credito
   public static final String SS_AMEX_CARTAO_CREDITO_CONSULTA_PARCELAS =
           "        REDE AMERICAN EXPRESS         \r\n" +
           "<EMISSOR_NOME>\r\n" +
           "        <ESTABELECIMENTO_NOME>\r\n" +
           "        <ESTABELECIMENTO_ENDERECO><REIMPRESSAO>" +
           "PDV :<NUMERO_TERMINAL>ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
           "<DATA_HORA_ATUAL>        AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "DOC.:<NSU_CODIGO_REDE>                     <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
           "      <CARTAO_NUMERO_VALIDADE>\r\n" +
           "VENDA CREDITO FINANC. ADMINISTRADORA\r\n" +
           "CONS. VALOR DE PARCELAS AMEXPLAN\r\n" +
           "VALOR VENDA   :<VALOR_VENDA>\r\n" +
           "TX. DE FINANC.:                 %<JUROS>\r\n" +
           "<NUMERO_PARCELAS> PARCELAS DE:<VALOR_PARCELAS>\r\n" +
           "VALOR FINAL   :<VALOR_FINAL>\r\n" +
           "\r\n" +
           "OUTRAS OPCOES\r\n<PARCELADO_OPCOES>" +
           "AS INFORMACOES CONSTANTES NESTE COM-\r\n" +
           "PROVANTE PODERAO SER ALTERADAS A QUAL-\r\n" +
           "QUER TEMPO, SEM COMUNICACAO PREVIA." +
           "\r\n<MENSAGEM_FINAL>\r\n\r\n\r\n";


   // *** simplificado + Amex Pre-Autorizacao Credito
   public static final String SS_AMEX_CARTAO_CREDITO_PRE_AUTORIZACAO =
           "        REDE AMERICAN EXPRESS         \r\n" +
           "<EMISSOR_NOME>\r\n" +
           "        <ESTABELECIMENTO_NOME>\r\n" +
           "        <ESTABELECIMENTO_ENDERECO><REIMPRESSAO>" +
           "PDV :<NUMERO_TERMINAL>ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
           "<DATA_HORA_ATUAL>        AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "DOC.:<NSU_CODIGO_REDE>                     <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
           "      <CARTAO_NUMERO_VALIDADE>\r\n" +
           "PRE-AUTORIZACAO\r\n" +
           "VALOR VENDA   :<VALOR_VENDA>\r\n" +
           "\r\n" +
           " O VALOR DESTA PRE-AUTORIZACAO SERA\r\n" +
           " COBRADO CASO  NAO  HAJA OUTRO TIPO\r\n" +
           " DE PAGAMENTO.\t\r\n" +
           "\r\n" +
           "\r\n" +
           "<_>\r\n" +
           "<PORTADOR_CARTAO>\r\n" +
           "<ASSINATURA_IGUAL_A_DO_CARTAO>\r\n" +
           "\r\n" +
           "<COMPROVANTE_NAO_FISCAL>\r\n" +
           "<MENSAGEM_FINAL>\r\n" +
           "\r\n\r\n";
   // *** Resumo + Amex Pre-Autorizacao Credito
   public static final String SS_AMEX_CARTAO_CREDITO_PRE_AUTORIZACAO_RESUMO =
           "AMEX <CARTAO_NUMERO_VALIDADE>\r\n" +
           "VALOR:<VALOR_VENDA> AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "EST:<ESTABELECIMENTO_CODIGO> PDV:<NUMERO_TERMINAL>DOC:<NSU_CODIGO_REDE>\r\n" +
           "PRE-AUTORIZACAO\r\n" +
           "\r\n";


   // ====================================== Redecard - Cartao  ====================================================
   // *** REDECARD Cartao de RESUMO DE VENDA CREDITO DOLAR
   public static final String SS_REDECARD_CARTAO_RESUMO_VENDA_CREDI_DOLAR =
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "       REDECARD\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO>\r\n" +
           "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
           "<ESTABELECIMENTO_CNPJ>\r\n" +
           "<EMISSOR_NOME>\r\n" +
           "PRODUTO:<PRODUTO>\r\n" +
           "RES VENDAS:<RESUMO_VENDAS>\r\n" +
           "CODIGO SHOP :<CODIGO_SHOP>\r\n" +
           "DATA:<DATA_HORA_ATUAL>\r\n" +
           "TERMINAL:<TERMINAL>\r\n" +
           "ESTABEL  :<ESTABELECIMENTO_NOME>\r\n" +
           "DT RESUMO:<RESUMO_DATA> DE\r\n" +
           "<HORA_ATUAL> A <HORA_ATUAL> HS\r\n" +
           "CREDITO 1ªPARC:<CREDITO_PRIMEIRA_PARCELA>\r\n" +
           "OPCAO:<OPCAO>. QTD2=<QUANTIDADE>\r\n" +
           "               . QTD1=<QUANTIDADE>\r\n" +
           "VENDA TOT:<VENDA_TOTAL>\r\n" +
           "1ªPARC:<VALOR_PRIMEIRA_PARCELA>\r\n" +
           "DESCTO :<DESCONTO>\r\n" +
           "LIQ.1ªPGTO:<PAGAMENTO>\r\n" +
           "\r\n" +
           "DEMAIS PAGAMENTOS:\r\n" +
           "<VALOR_VENCIMENTO>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   // *** REDECARD Cartao de RESUMO DE VENDA CREDITO IATA
   public static final String SS_REDECARD_CARTAO_RESUMO_VENDAS_CREDI_IATA =
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "       REDECARD\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO>\r\n" +
           "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
           "<ESTABELECIMENTO_CNPJ>\r\n" +
           "<EMISSOR_NOME>\r\n" +
           "PRODUTO:<PRODUTO>\r\n" +
           "RES VENDAS:<RESUMO_VENDAS>\r\n" +
           "CODIGO SHOP :<CODIGO_SHOP>\r\n" +
           "DATA:<DATA_HORA_ATUAL>\r\n" +
           "TERMINAL:<TERMINAL>\r\n" +
           "ESTABEL  :<ESTABELECIMENTO_NOME>\r\n" +
           "DT RESUMO:<DATA> DE\r\n" +
           "<HORA_ORIGINAL> A <HORA_ORIGINAL> HS\r\n" +
           "DATA CREITO:<DATA>\r\n" +
           "OPCAO:<OPCAO>. QTD2=<QUANTIDADE>\r\n" +
           "               . QTD1=<QUANTIDADE>\r\n" +
           "VENDA TOT.:<VENDA_TOTAL>\r\n" +
           "ENTR+1ªPARC:<ENTRADA_PRIMEIRA_PARCELA>\r\n" +
           "DESCTO :<DESCONTO>\r\n" +
           "TXSERVIÇO:<TAXA_SERVICO>\r\n" +
           "LIQ.1ªPGTO:<PAGAMENTO>\r\n" +
           "\r\n" +
           "DEMAIS PAGAMENTOS:\r\n" +
           "<VALOR_VENCIMENTO>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   // *** REDECARD Cartao de RESUMO DE VENDA CREDITO VENDA PARCELADO
   public static final String SS_REDECARD_CARTAO_VENDA_PARCELADO_SEM_JUROS =
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "       REDECARD\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO>\r\n" +
           "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
           "<ESTABELECIMENTO_CNPJ>\r\n" +
           "<EMISSOR_NOME>\r\n" +
           "PRODUTO:<PRODUTO>\r\n" +
           "RES VENDAS:<RESUMO_VENDAS>\r\n" +
           "CODIGO SHOP :<CODIGO_SHOP>\r\n" +
           "DATA:<DATA_HORA_ATUAL>\r\n" +
           "TERMINAL:<TERMINAL>\r\n" +
           "ESTABEL  :<ESTABELECIMENTO_NOME>\r\n" +
           "DT RESUMO:<DATA> DE\r\n" +
           "<HORA_ORIGINAL> A <HORA_ORIGINAL> HS\r\n" +
           "DATA CREITO:<DATA_CREDITO>\r\n" +
           "OPCAO:<OPCAO>. QTD2=<QUANTIDADE>\r\n" +
           "               . QTD1=<QUANTIDADE>\r\n" +
           "VENDA TOT.:<VENDA_TOTAL>\r\n" +
           "DESCTO :<DESCONTO>\r\n" +
           "TXSERVIÇO:<TAXA_SERVICO>\r\n" +
           "PGTO LIQ.:<PAGAMENTO>\r\n" +
           "\r\n" +
           "        PAGAMENTOS:\r\n" +
           "<VALOR_VENCIMENTO>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   // *** REDECARD Cartao de Baixa Tecnica
   public static final String SS_REDECARD_BAIXA_TECNICA =
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "         REDECARD\r\n" +
           "      BAIXA  TECNICA\r\n" +
           "\r\n" +
           "TERMINAL: <TERMINAL>   ESTAB: <ESTABELECIMENTO_CODIGO>" +
           "\r\n" +
           "DATA: <DATA_HORA_ATUAL>\r\n" +
           "PIN-PAD: <PINPAD>\r\n" +
           "OCORRENCIA: <NSU_CODIGO>\r\n" +
           "\r\n" +
           "TERMINAL EM CONDICOES DE\r\n" +
           "OPERACAO" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   // ====================================== Redecard - Mastercard  ====================================================

   public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_A_VISTA_ESTORNO_MAGNETICO = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "ESTORNO CREDITO A VISTA\r\n" +
           "TOT.APROVADO             <VALOR_VENDA>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_PARCELADO_ESTABELECIMENTO = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "VENDA PARCELADO ESTAB\r\n" +
           "TOT.APROVADO             <VALOR_VENDA>\r\n" +
           "NUMERO DE PARCELAS       <NUMERO_PARCELAS>\r\n" +
           "<MENSAGEM_FINAL>\r\n\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   // *** VENDA PARCELADO ESTABELECIMENTO ESTORNO
   public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_ESTORNO_PARCELADO_ESTABELECIMENTO = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "ESTORNO PARCELADO ESTAB\r\n" +
           "TOT.APROVADO             <VALOR_VENDA>\r\n" +
           "NUMERO DE PARCELAS  <NUMERO_PARCELAS>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   // *** VENDA PARCELADO EMISSOR
   public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_PARCELADO_ESTABELECIMENTO_EMISSOR = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "VENDA PARCELADO EMISSOR\r\n" +
           "TOT.APROVADO        <VALOR_VENDA>\r\n" +
           "NUMERO DE PARCELAS  <NUMERO_PARCELAS>\r\n" +
           "ENC.MENSAL(%)       <ENC_MENSAL>\r\n" +
           "VAL.PARCELA         <VALOR_PARCELAS>\r\n" +
           "VAL.TOTAL           <VALOR_FINAL>\r\n" +
           "<MENSAGEM_FINAL>\r\n\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   // *** VENDA PARCELADO EMISSOR ESTORNO
   public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_ESTORNO_PARCELADO_ESTABELECIMENTO_EMISSOR = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "ESTORNO PARCELADO EMISSOR\r\n" +
           "TOT.APROVADO  <VALOR_VENDA>\r\n" +
           "NUMERO DE PARCELAS  <NUMERO_PARCELAS>\r\n" +
           "ENC.MENSAL(%) <ENC_MENSAL>\r\n" +
           "VAL.PARCELA   <VALOR_PARCELAS>\r\n" +
           "VAL.TOTAL     <VALOR_FINAL>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   // *** PRE AUTORIZACAO VIA SOLICITACAO
   public static final String SS_REDECARD_RESUMO_VENDA_PRE_AUTORIZACAO_SOLICITACAO = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "PRE-AUTORIZACAO\r\n" +
           "COD. PRE-AUTORIZ:  <AUTORIZACAO_CODIGO>\r\n" +
           "TOT.APROVADO  \t\t<VALOR_VENDA>\r\n" +
           "DATA VALIDADE: \t<DATA_VENCIMENTO>\r\n" +
           "<MENSAGEM_FINAL>\r\n\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   // *** PRE AUTORIZACAO CONFIRMACAO
   public static final String SS_REDECARD_RESUMO_VENDA_PRE_AUTORIZACAO_CONFIRMACAO = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "PRE-AUTORIZACAO - CONFIRMACAO\r\n" +
           "COD. PRE-AUTORIZ:  <AUTORIZACAO_CODIGO>\r\n" +
           "TOT.APROVADO  <VALOR_VENDA>\r\n" +
           "<MENSAGEM_FINAL>\r\n\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    /*
     * Holds receipt templates as plain strings, one per transaction type and each a customer copy.
     * Every <NAME> token is a placeholder the caller fills in before printing. Any token left unfilled
     * prints as literal text. Lines end in CRLF, and the closing banner is one "/\" pair longer on
     * each side than the opening banner.
     */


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
    /*
     * Modelos de texto de comprovantes.
     */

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
    /*
     * Receipt template string constants for card payments and mobile recharges.
     */


    /**
     * Each template is one Java string with CRLF line endings and angle-bracket placeholders such
     * as <NSU_CODIGO>, which are filled in elsewhere. A substituted value that contains its own
     * CRLF adds printed lines; one without keeps the layout unchanged. In the banner, "/\\" in
     * source prints as "/\", so the source text looks twice as wide as the printed line.
     */
    public static final String SS_BANESE_CARTAO_DEBITO_A_VISTA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "             BANESE CARD               \r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "-------------------------------------\r\n"
            + "SEAC-SERGIPE ADM CARTOES\r\n"
            + "Logon: <ESTABELECIMENTO_CODIGO>\r\n"
            + "NSU:<NSU_CODIGO_REDE> Estacao: <NUMERO_TERMINAL>\r\n"
            + "Dt:<DATA>  Hr: <HORA>\r\n"
            + "Cartao: <CARTAO_NUMERO>\r\n\r\n"
            + "       VENDA DEBITO A VISTA\r\n"
            + "$ Total: <VALOR_VENDA>\r\n\r\n\r\n"
            + "<_>\r\n"
            + "<PORTADOR_CARTAO>\r\n\r\n\r\n"
            + "Reconheco e pagarei a \r\n"
            + "divida apresentada acima\r\n"
            + "<COMPROVANTE_NAO_FISCAL>\r\n"
            + "exija o documento fiscal\r\n"
            + "de numero indicado neste\r\n"
            + "comprovante\r\n"
            + "Nro. Fiscal:      <NUMERO_FISCAL>\r\n"
            + "-------------------------------------\r\n"
            + "NSU V$PAGUE:<NSU_CODIGO>\r\n"
            + "<REIMPRESSAO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * This differs from the debit cash sale only in the header separator, the sale title and the
     * three installment lines, which use VALOR_VENDA_PARCELADA instead of VALOR_VENDA. Keep the
     * shared header and footer lines in step with the other BANESE templates when editing one of
     * them.
     */
    public static final String SS_BANESE_CARTAO_CREDITO_PARCELADO = 
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "-------------------------------------\r\n"
            + "             BANESE CARD               \r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "-------------------------------------\r\n"
            + "SEAC-SERGIPE ADM CARTOES\r\n"
            + "Logon: <ESTABELECIMENTO_CODIGO>\r\n"
            + "NSU:<NSU_CODIGO_REDE> Estacao: <NUMERO_TERMINAL>\r\n"
            + "Dt:<DATA>  Hr: <HORA>\r\n"
            + "Cartao: <CARTAO_NUMERO>\r\n\r\n"
            + "      VENDA CREDITO PARCELADA\r\n"
            + "N Parcelas: <NUMERO_PARCELAS>\r\n"
            + "$ Parcelas: <VALOR_PARCELA>\r\n"
            + "$ Total: <VALOR_VENDA_PARCELADA>\r\n\r\n"
            + "<_>\r\n"
            + "<PORTADOR_CARTAO>\r\n\r\n\r\n"
            + "Reconheco e pagarei a \r\n"
            + "divida apresentada acima\r\n"
            + "<COMPROVANTE_NAO_FISCAL>\r\n"
            + "exija o documento fiscal\r\n"
            + "de numero indicado neste\r\n"
            + "comprovante\r\n"
            + "Nro. Fiscal:      <NUMERO_FISCAL>\r\n"
            + "-------------------------------------\r\n"
            + "NSU V$PAGUE:<NSU_CODIGO>\r\n"
            + "<REIMPRESSAO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * This is the same text as the credit installment template except for the title line, so any
     * layout change there likely belongs here too.
     */
    public static final String SS_BANESE_CARTAO_DEBITO_PARCELADO = 
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "-------------------------------------\r\n"
            + "             BANESE CARD               \r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "-------------------------------------\r\n"
            + "SEAC-SERGIPE ADM CARTOES\r\n"
            + "Logon: <ESTABELECIMENTO_CODIGO>\r\n"
            + "NSU:<NSU_CODIGO_REDE> Estacao: <NUMERO_TERMINAL>\r\n"
            + "Dt:<DATA>  Hr: <HORA>\r\n"
            + "Cartao: <CARTAO_NUMERO>\r\n\r\n"
            + "      VENDA DEBITO PARCELADA\r\n"
            + "N Parcelas: <NUMERO_PARCELAS>\r\n"
            + "$ Parcelas: <VALOR_PARCELA>\r\n"
            + "$ Total: <VALOR_VENDA_PARCELADA>\r\n\r\n"
            + "<_>\r\n"
            + "<PORTADOR_CARTAO>\r\n\r\n\r\n"
            + "Reconheco e pagarei a \r\n"
            + "divida apresentada acima\r\n"
            + "<COMPROVANTE_NAO_FISCAL>\r\n"
            + "exija o documento fiscal\r\n"
            + "de numero indicado neste\r\n"
            + "comprovante\r\n"
            + "Nro. Fiscal:      <NUMERO_FISCAL>\r\n"
            + "-------------------------------------\r\n"
            + "NSU V$PAGUE:<NSU_CODIGO>\r\n"
            + "<REIMPRESSAO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * TIPO_PAGAMENTO is appended to the title on the same line, so a long value widens that line.
     * Unlike the sale receipts, this one has no debt acknowledgement, fiscal number or V$Pague NSU
     * lines.
     */
    public static final String SS_BANESE_CARTAO_CANCELAMENTO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "-------------------------------------\r\n"
            + "             BANESE CARD               \r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "-------------------------------------\r\n"
            + "SEAC-SERGIPE ADM CARTOES\r\n"
            + "Logon: <ESTABELECIMENTO_CODIGO>\r\n"
            + "NSU:<NSU_CODIGO_REDE> Estacao: <NUMERO_TERMINAL>\r\n"
            + "Dt:<DATA>  Hr: <HORA>\r\n"
            + "Cartao: <CARTAO_NUMERO>\r\n\r\n"
            + "       ESTORNO VENDA <TIPO_PAGAMENTO>\r\n"
            + "Nsu estornada: <NSU_COD_ORIGINAL>\r\n"
            + "$ Total: <VALOR_VENDA_CANCELADA>\r\n\r\n\r\n"
            + "<_>\r\n"
            + "<PORTADOR_CARTAO>\r\n\r\n\r\n"
            + "<COMPROVANTE_NAO_FISCAL>\r\n"
            + "-------------------------------------\r\n"
            + "<REIMPRESSAO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * This summary carries no cardholder or store name lines. All per-modality totals must come
     * through MENSAGEM_CUPOM, which is the only body placeholder after the fixed heading.
     */
    public static final String SS_BANESE_CARTAO_MOVIMENTO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "-------------------------------------\r\n"
            + "             BANESE CARD               \r\n"
            + "-------------------------------------\r\n"
            + "SEAC-SERGIPE ADM CARTOES\r\n"
            + "Loja: <ESTABELECIMENTO_CODIGO> Ter <NUMERO_TERMINAL>\r\n"
            + "Data:<DATA> Hora: <HORA>\r\n"
            + "Ultimo NSU <NSU_CODIGO_REDE>\r\n\r\n\r\n"
            + "  TOTAIS POR MODALIDADE\r\n\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n"
            + "-------------------------------------\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * TIPO_CAPTURA follows CARTAO_NUMERO with no separator, so any spacing between them must be
     * part of the substituted value. VALOR_EXTENSO sits on its own line under the numeric value.
     */
    public static final String SS_BRASIL_CARD_CARTAO_A_VISTA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "BRASIL CARD\r\n\r\n<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "TERMINAL=<NUMERO_TERMINAL> ESTAB=<ESTABELECIMENTO_CODIGO>\r\n"
            + "AUTORIZACAO=<AUTORIZACAO_CODIGO>  SEQ=<NSU_CODIGO_REDE>\r\n"
            + "DOC=<NSU_CODIGO>\r\n"
            + "DATA=<DATA>    HORA=<HORA>\r\n\r\n"
            + "     OPERACAO DE VENDA A VISTA\r\n\r\n"
            + "CARTAO=<CARTAO_NUMERO><TIPO_CAPTURA>\r\n\r\n"
            + "          VALOR  R$<VALOR_VENDA>\r\n"
            + "<VALOR_EXTENSO>\r\n\r\n"
            + "  RECONHECO A DIVIDA ACIMA INDICADA\r\n\r\n"
            + "<_>\r\n\r\n"
            + "<PORTADOR_CARTAO>\r\n\r\n"
            + "<MENSAGEM_FINAL>\r\n\r\n"
            + "SALDO:<SALDO_DISPONIVEL>\r\n"
            + "<REIMPRESSAO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * This holds the cash-sale layout plus three installment lines placed after the debt
     * acknowledgement. Note that it uses VALOR_PARCELAS, while the BANESE templates use
     * VALOR_PARCELA, so the two families need different keys.
     */
    public static final String SS_BRASIL_CARD_CARTAO_PARCELADO = 
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "BRASIL CARD\r\n\r\n<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "TERMINAL=<NUMERO_TERMINAL> ESTAB=<ESTABELECIMENTO_CODIGO>\r\n"
            + "AUTORIZACAO=<AUTORIZACAO_CODIGO>  SEQ=<NSU_CODIGO_REDE>\r\n"
            + "DOC=<NSU_CODIGO>\r\n"
            + "DATA=<DATA>    HORA=<HORA>\r\n\r\n"
            + "    OPERACAO DE VENDA PARCELADA\r\n\r\n"
            + "CARTAO=<CARTAO_NUMERO><TIPO_CAPTURA>\r\n\r\n"
            + "          VALOR  R$<VALOR_VENDA>\r\n"
            + "<VALOR_EXTENSO>\r\n\r\n"
            + "  RECONHECO A DIVIDA ACIMA INDICADA\r\n\r\n"
            + "NUM.PARCELAS : <NUMERO_PARCELAS>\r\n"
            + "VALOR PARCELA : <VALOR_PARCELAS>\r\n"
            + "DATA 1a PARCELA:<DATA_PRIMEIRA_PARCELA>\r\n\r\n"
            + "<_>\r\n\r\n"
            + "<PORTADOR_CARTAO>\r\n\r\n"
            + "<MENSAGEM_FINAL>\r\n\r\n"
            + "SALDO:<SALDO_DISPONIVEL>\r\n"
            + "<REIMPRESSAO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The cancellation reuses the sale header, including the AUTORIZACAO and DOC lines. Because
     * NSU_CODIGO_REDE and NSU_CODIGO appear with no "original" variant, they refer to whatever
     * values the filler supplies for this operation.
     */
    public static final String SS_BRASIL_CARD_CARTAO_CANCELAMENTO_A_VISTA = 
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "BRASIL CARD\r\n\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "TERMINAL=<NUMERO_TERMINAL> ESTAB=<ESTABELECIMENTO_CODIGO>\r\n"
            + "AUTORIZACAO=<AUTORIZACAO_CODIGO>  SEQ=<NSU_CODIGO_REDE>\r\n"
            + "DOC=<NSU_CODIGO>\r\n"
            + "DATA=<DATA>    HORA=<HORA>\r\n\r\n"
            + "CANCELAMENTO DE VENDA A VISTA\r\n\r\n"
            + "CARTAO=<CARTAO_NUMERO><TIPO_CAPTURA>\r\n\r\n"
            + "          VALOR  R$<VALOR_VENDA>\r\n"
            + "<VALOR_EXTENSO>\r\n\r\n"
            + "FICA EFETIVADO O CANCELAMENTO DA VENDA\r\n"
            + "            ACIMA INDICADA\r\n\r\n\r\n"
            + "<_>\r\n\r\n"
            + "<PORTADOR_CARTAO>\r\n\r\n"
            + "<MENSAGEM_FINAL>\r\n\r\n"
            + "SALDO:<SALDO_DISPONIVEL>\r\n"
            + "<REIMPRESSAO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * This is the cancellation layout with the installment count and value added.
     * DATA_PRIMEIRA_PARCELA from the sale template does not appear here.
     */
    public static final String SS_BRASIL_CARD_CARTAO_CANCELAMENTO_PARCELADO = 
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "BRASIL CARD\r\n\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "TERMINAL=<NUMERO_TERMINAL> ESTAB=<ESTABELECIMENTO_CODIGO>\r\n"
            + "AUTORIZACAO=<AUTORIZACAO_CODIGO>  SEQ=<NSU_CODIGO_REDE>\r\n"
            + "DOC=<NSU_CODIGO>\r\n"
            + "DATA=<DATA>    HORA=<HORA>\r\n\r\n"
            + "CANCELAMENTO DE VENDA PARCELADA\r\n\r\n"
            + "CARTAO=<CARTAO_NUMERO><TIPO_CAPTURA>\r\n\r\n"
            + "          VALOR <VALOR_VENDA>\r\n"
            + "<VALOR_EXTENSO>\r\n\r\n"
            + "FICA EFETIVADO O CANCELAMENTO DA VENDA\r\n"
            + "            ACIMA INDICADA\r\n\r\n"
            + "NUM.PARCELAS : <NUMERO_PARCELAS>\r\n"
            + "VALOR PARCELA : <VALOR_PARCELAS>\r\n\r\n\r\n"
            + "<_>\r\n\r\n"
            + "<PORTADOR_CARTAO>\r\n\r\n"
            + "<MENSAGEM_FINAL>\r\n\r\n"
            + "SALDO:<SALDO_DISPONIVEL>\r\n"
            + "<REIMPRESSAO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * This template has both the cancellation's own DATA and NSU_CODIGO_REDE and the cancelled
     * operation's DATA_ORIGINAL and NSU_CODIGO_REDE_ORIGINAL. The filler must supply both pairs.
     */
    public static final String SS_EXTRACARD_CARTAO_CANCELAMENTO = 
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "\r\n"
            + "              EXTRACARD\r\n"
            + "    DEMONSTRATIVO DE CANCELAMENTO\r\n\r\n"
            + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n\r\n"
            + "DATA DO CANCELAMENTO: <DATA>\r\n"
            + "NSU: <NSU_CODIGO_REDE>\r\n"
            + "VALOR: <VALOR_CANCELADO>\r\n\r\n"
            + "DATA OPERACAO CANCELADA: <DATA_ORIGINAL>\r\n"
            + "NSU OPERACAO CANCELADA: <NSU_CODIGO_REDE_ORIGINAL>\r\n\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Every transaction field here uses the *_ORIGINAL keys (DATA_ORIGINAL, HORA_ORIGINAL,
     * NSU_COD_ORIGINAL, AUTORIZACAO_CODIGO_ORIGINAL), even for the sale itself. "VEÍCULO" is the
     * only non-ASCII text in the class, so how it prints depends on the charset used when the
     * string is encoded for output. MENSAGEM_ADICIONAL_1 is joined directly to NOME_TITULAR on one
     * line.
     */
    public static final String SS_GAX_CARTAO_COMBUSTIVEL = 
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "\r\n"
            + "        TRANSACAO COMBUSTIVEL         \r\n\r\n"
            + "ESTAB: <ESTABELECIMENTO_CODIGO> TERM: <NUMERO_TERMINAL>\r\n"
            + "DATA: <DATA_ORIGINAL> HORA: <HORA_ORIGINAL>\r\n"
            + "CV: <NSU_COD_ORIGINAL> AUTO: <AUTORIZACAO_CODIGO_ORIGINAL>\r\n"
            + "TOTAL APROVADO: R$<VALOR_VENDA>\r\n"
            + "VEÍCULO: <PLACA> HODOM: <HODOMETRO>\r\n"
            + "MODELO: <MARCA_MODELO>\r\n"
            + "COR: <COR_VEICULO>\r\n"
            + "CONTRATO: <CONTRATO>\r\n"
            + "<CONTRATANTE>\r\n\r\n"
            + "<_>\r\n"
            + "<NOME_TITULAR><MENSAGEM_ADICIONAL_1>\r\n\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The title line is taken entirely from TIPO_TRANSACAO, with no fixed heading. The original
     * sale uses the *_ORIGINAL keys and the cancellation uses the plain keys, so both sets are
     * needed.
     */
    public static final String SS_GAX_CANCELAMENTO_COMBUSTIVEL = 
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "\r\n"
            + "<TIPO_TRANSACAO>\r\n\r\n"
            + "ESTAB: <ESTABELECIMENTO_CODIGO> TERM: <NUMERO_TERMINAL>\r\n"
            + "     DADOS DA TRANSACAO ORIGINAL      \r\n"
            + "DATA: <DATA_ORIGINAL> HORA: <HORA_ORIGINAL>\r\n"
            + "CV: <NSU_COD_ORIGINAL> AUTO: <AUTORIZACAO_CODIGO_ORIGINAL>\r\n"
            + "TOTAL APROVADO: R$<VALOR_VENDA>\r\n"
            + "        DADOS DO CANCELAMENTO         \r\n"
            + "DATA: <DATA> HORA: <HORA>\r\n"
            + "CV: <NSU_CODIGO> AUTO: <AUTORIZACAO_CODIGO>\r\n"
            + "TOTAL CANCELADO: R$<VALOR_CANCELADO>\r\n\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The telephone line opens "(" and nothing in the template closes it, so TELEFONE_DDD must
     * carry the closing parenthesis and the number. This template uses DATA_HORA_ATUAL, where the
     * other recharge templates use separate DATA and HORA.
     */
    public static final String SS_GWCEL_CELULAR_RECARREGAR = 
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "\r\n"
            + "         RECARGA DE PRE-PAGO           \r\n\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n\r\n"
            + "Telefone      : (<TELEFONE_DDD>\r\n"
            + "Nsu           : <NSU_CODIGO>\r\n"
            + "Nsu Operadora : <NSU_CODIGO_REDE>\r\n"
            + "Data          : <DATA_HORA_ATUAL>\r\n"
            + "Valor         : <VALOR_VENDA>\r\n"
            + "Custo         : <CUSTO_RECARGA>\r\n"
            + "Bonus         : <BONUS_RECARGA>\r\n"
            + "\r\n<MENSAGEM_FINAL>\r\n\r\n\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * TELEFONE_RECARGA_VALIDADE, CUSTO_RECARGA, BONUS_RECARGA and TELEFONE_BONUS_VALIDADE have no
     * CRLF after them. Each value must therefore end with its own line break, or be empty so the
     * line drops out; otherwise adjacent values run together on one line. The telephone line opens
     * "(" the same way as in the plain recharge template.
     */
    public static final String SS_GWCEL_0005_CELULAR_RECARREGAR = 
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<MENSAGEM_INICIO>\r\n"
            + "<CONCESSIONARIA_FILIAL>\r\n\r\n"
            + "Telefone        : (<TELEFONE_DDD>\r\n"
            + "Nsu             : <NSU_CODIGO>\r\n"
            + "Nsu Operadora   : <NSU_CODIGO_REDE>\r\n"
            + "Data            : <DATA>\r\n"
            + "Hora            : <HORA>\r\n"
            + "Valor           : <VALOR_VENDA>\r\n"
            + "<TELEFONE_RECARGA_VALIDADE>"
            + "<CUSTO_RECARGA>"
            + "<BONUS_RECARGA>"
            + "<MENSAGEM_MEIO>\r\n"
            + "<TELEFONE_BONUS_VALIDADE>"
            + "<TELEFONE_RECARGA_PIN>\r\n"
            + "<MENSAGEM_ADICIONAL_1>\r\n"
            + "<MENSAGEM_FINAL>\r\n\r\n\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * This template uses TERMINAL, not NUMERO_TERMINAL as the card templates do. The telephone
     * line again leaves the parenthesis for TELEFONE_DDD to close.
     */
    public static final String SS_REDETREL_CELULAR_RECARREGAR =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "\r\n"
            + "               REDETREL               \r\n"
            + "        COMPROVANTE DE RECARGA        \r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "Terminal:<TERMINAL> Est.:<ESTABELECIMENTO_CODIGO>\r\n"
            + "Data: <DATA> Hora: <HORA>\r\n"
            + "---------- Dados da Recarga ----------\r\n"
            + "Operadora: <CONCESSIONARIA>\r\n"
            + "Filial: <CONCESSIONARIA_FILIAL>\r\n"
            + "Telefone: (<TELEFONE_DDD>\r\n"
            + "Valor Autorizado: <VALOR_VENDA>\r\n"
            + "Nsu: <NSU_CODIGO> Cod. Aut.: <AUTORIZACAO_CODIGO>\r\n"
            + "______________________________________\r\n"
            + "<MENSAGEM_FINAL>\r\n\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Filial is filled from LOJA, while the other recharge templates use CONCESSIONARIA_FILIAL.
     * Terminal uses TERMINAL, and the telephone line relies on TELEFONE_DDD to close the
     * parenthesis.
     */
    public static final String SS_TENDENCIA_CELULAR_RECARREGAR =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "\r\n"
            + "  TENDENCIA - COMPROVANTE DE RECARGA   \r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "Estabelecimento:       <ESTABELECIMENTO_NOME>\r\n"
            + "Codigo EC      :       <ESTABELECIMENTO_CODIGO>\r\n"
            + "Terminal       :       <TERMINAL>\r\n"
            + "Data da Recarga:       <DATA>\r\n"
            + "Hora da Recarga:       <HORA>\r\n"
            + "---------- Dados da Recarga ----------\r\n"
            + "Fornecedor     :       <CONCESSIONARIA>\r\n"
            + "Filial         :       <LOJA>\r\n"
            + "Telefone       :       (<TELEFONE_DDD>\r\n"
            + "Valor          :       <VALOR_VENDA>\r\n"
            + "NSU Fornecedor :       <NSU_CODIGO>\r\n"
            + "NSU Operadora  :       <NSU_CODIGO_REDE>\r\n"
            + "--------------------------------------\r\n"
            + "<MENSAGEM_FINAL>\r\n\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    /*
     * Receipt templates for Banrisul and Vero card operations. Each constant is a fixed layout whose
     * angle-bracket tokens such as <VALOR_VENDA> are filled in before printing; the tags are plain
     * text here, so a token spelled differently from the one the filler looks for will print
     * literally. Every line ends in CRLF, and within a group of templates the banners and labels are
     * kept identical, so edits should be applied to each sibling template alike.
     */

    /**
     * Cash or post-dated card sale. <A_VISTA_BANRISUL> and <PRE_DATADO_BANRISUL> sit side by side
     * in front of "Valor:" with no separator, so whichever one applies must carry its own text and
     * spacing, and the other must come out empty for the line to read correctly.
     */
    public static final String SS_BANRISUL_CARTAO_A_VISTA_PRE_DATADO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "Banrisul - Banricompras\r\n" +
        "\r\n" +
        "Local: <ESTABELECIMENTO_CODIGO>\r\n" +
        "Equipamento: <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "<A_VISTA_BANRISUL><PRE_DATADO_BANRISUL>Valor: <VALOR_VENDA>\r\n" +
        "Data da Operacao:<DATA> Hora:<HORA>\r\n" +
        "NSU Bergs: <NSU_CODIGO_REDE>\r\n" +
        "\r\n" +
        "     Pagamento efetuado em cartao\r\n" +
        "Agencia: <AGENCIA>\r\n" +
        "Conta: <CONTA>\r\n" +
        "Debito em: <DATA_LANCAMENTO>\r\n" +
        "Nome: <PORTADOR_CARTAO>\r\n" +
        "\r\n" +
        "    Demonstrativo sem valor fiscal\r\n" +
        "\r\n" +
        "NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Installment sale. <PARCELA> occupies a single template line, yet it must hold the whole
     * installment table under the "Parcela Valor Debito em" header, so the text put there has to
     * bring its own CRLF breaks between rows and columns aligned to that header.
     */
    public static final String SS_BANRISUL_CARTAO_PARCELADO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "Banrisul - Banricompras\r\n" +
        "\r\n" +
        "Local: <ESTABELECIMENTO_CODIGO>\r\n" +
        "Equipamento: <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        " Demonstrativo de Pagamento Parcelado\r\n" +
        "\r\n" +
        "Numero de Parcelas: <NUMERO_PARCELAS>\r\n" +
        "Valor Total: <VALOR_VENDA>\r\n" +
        "Data da Operacao:<DATA> Hora:<HORA>\r\n" +
        "NSU Bergs: <NSU_CODIGO_REDE>\r\n" +
        "\r\n" +
        "Parcela        Valor        Debito em\r\n" +
        "<PARCELA>\r\n" +
        "\r\n" +
        "     Pagamento efetuado em cartao\r\n" +
        "Agencia: <AGENCIA>\r\n" +
        "Conta: <CONTA>\r\n" +
        "Nome: <PORTADOR_CARTAO>\r\n" +
        "\r\n" +
        "    Demonstrativo sem valor fiscal\r\n" +
        "\r\n" +
        "NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Cancellation receipt. Unlike the sale templates it carries no closing banner and no
     * <NSU_CODIGO> line, and it ends with a blank line. It takes both the cancellation's own
     * network NSU and date and the original operation's NSU and date, so both sets of values must
     * be supplied.
     */
    public static final String SS_BANRISUL_CARTAO_CANCELAMENTO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "Banrisul - Banricompras\r\n" +
        "\r\n" +
        "Local: <ESTABELECIMENTO_CODIGO>\r\n" +
        "Equipamento: <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "    Demonstrativo de Cancelamento\r\n" +
        "\r\n" +
        "NSU do Cancelamento: <NSU_CODIGO_REDE>\r\n" +
        "Data do cancelamento:<DATA> Hora:<HORA>\r\n" +
        "Agencia: <AGENCIA> Conta: <CONTA>\r\n" +
        "Valor: <VALOR_CANCELADO>\r\n" +
        "\r\n" +
        "NSU cancelado: <NSU_CODIGO_REDE_ORIGINAL>\r\n" +
        "\r\n" +
        "Data: <DATA_ORIGINAL>\r\n" +
        "    Demonstrativo sem valor fiscal\r\n" +
        "\r\n";

    /**
     * Layout for the 0330 variant. <BANRISUL_AUTENTICACAO> has no CRLF after it and runs straight
     * into the "ESTE DEMONSTRATIVO" line, so its value must end in its own line break or be empty.
     * The same holds in every 0330 template that uses it.
     */
    public static final String SS_BANRISUL_0330_CARTAO_A_VISTA_PRE_DATADO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "BANRISUL - BANRICOMPRAS\r\n" +
        "<A_VISTA_BANRISUL><PRE_DATADO_BANRISUL>\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "DATA: <DATA>        HORA: <HORA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE> VALOR: <VALOR_VENDA>\r\n" +
        "\r\n" +
        "PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n" +
        "AGENCIA: <AGENCIA>    CONTA: <CONTA>\r\n" +
        "DEBITO EM: <DATA_LANCAMENTO>\r\n" +
        "NOME: <PORTADOR_CARTAO>\r\n" +
        "<BANRISUL_AUTENTICACAO>" +
        "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n" +
        "\r\n" +
        "NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


    /**
     * Installment layout for 0330. Here the header order is Parcela, Debito em, Valor, which
     * differs from the older installment template, so rows rendered into <PARCELA> must follow
     * this column order.
     */
    public static final String SS_BANRISUL_0330_CARTAO_PARCELADO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "BANRISUL - BANRICOMPRAS\r\n" +
        "DEMONSTRATIVO DE PAGAMENTO PARCELADO\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "DATA: <DATA>        HORA: <HORA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE> VALOR: <VALOR_VENDA>\r\n" +
        "NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n" +
        "Parcela     Debito em            Valor\r\n" +
        "<PARCELA>\r\n" +
        "AGENCIA: <AGENCIA>    CONTA: <CONTA>\r\n" +
        "NOME: <PORTADOR_CARTAO>\r\n" +
        "<BANRISUL_AUTENTICACAO>" +
        "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n" +
        "\r\n" +
        "NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Credit-in-one-minute layout. It shows only the first installment value; unlike the Banco SIM
     * template, it has no "demais parcelas" line.
     */
    public static final String SS_BANRISUL_0330_CREDITO_1_MINUTO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "BANRISUL - BANRICOMPRAS\r\n" +
        "DEMONSTRATIVO DE PAGAMENTO C1M\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "DATA: <DATA>        HORA: <HORA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE> VALOR: <VALOR_VENDA>\r\n" +
        "NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n" +
        "VALOR PRIMEIRA PARCELA: <VALOR_PARCELA>\r\n" +
        "\r\n" +
        "PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n" +
        "AGENCIA: <AGENCIA>    CONTA: <CONTA>\r\n" +
        "NOME: <PORTADOR_CARTAO>\r\n" +
        "<BANRISUL_AUTENTICACAO>" +
        "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n" +
        "\r\n" +
        "NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Banco SIM CDC layout. <VALOR_PARCELA> holds the first installment and <VALOR_PARCELAS> the
     * remaining ones; the two tokens differ by one letter. The signature block is part of the
     * template and is always printed.
     */
    public static final String SS_BANRISUL_0330_BANCO_SIM_PARCELADO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "BANRISUL - BANRICOMPRAS\r\n" +
        "BANCO SIM - DEMONSTRATIVO CDC\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "DATA: <DATA>        HORA: <HORA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE> VALOR: <VALOR_VENDA>\r\n" +
        "NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n" +
        "VALOR PRIMEIRA PARCELA: <VALOR_PARCELA>\r\n" +
        "VALOR DEMAIS PARCELAS: <VALOR_PARCELAS>\r\n" +
        "\r\n" +
        "        RECONHECO E PAGAREI A\r\n" +
        "          IMPORTANCIA ACIMA\r\n" +
        "\r\n" +
        "    ______________________________\r\n" +
        "         NOME DO CORRENTISTA\r\n" +
        "\r\n" +
        "AGENCIA: <AGENCIA>    CONTA: <CONTA>\r\n" +
        "NOME: <PORTADOR_CARTAO>\r\n" +
        "<BANRISUL_AUTENTICACAO>" +
        "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n" +
        "\r\n" +
        "NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Meal-voucher agreement receipt. <PRODUTO> names the agreement after "CONVENIO". This
     * template has no <BANRISUL_AUTENTICACAO> token.
     */
    public static final String SS_BANRISUL_0330_REFEISUL_ALIMENTACAO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "BANRISUL - BANRICOMPRAS\r\n" +
        "CONVENIO <PRODUTO>\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "DATA: <DATA>        HORA: <HORA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE>   COD AUT: <AUTORIZACAO_CODIGO>\r\n" +
        "VALOR: <VALOR_VENDA>\r\n" +
        "NUMERO CARTAO: <CARTAO_NUMERO>\r\n" +
        "\r\n" +
        "    ______________________________\r\n" +
        "          NOME DO PORTADOR\r\n" +
        "        CONFIRA A ASSINATURA\r\n" +
        "\r\n" +
        "SALDO DISPONIVEL: <SALDO_DISPONIVEL>\r\n" +
        "\r\n" +
        "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n" +
        "\r\n" +
        "NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Fuel agreement receipt. It adds vehicle fields (plate, odometer, quantity, service) and the
     * registration number on top of the meal-voucher layout.
     */
    public static final String SS_BANRISUL_0330_REFEISUL_COMBUSTIVEL =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "BANRISUL - BANRICOMPRAS\r\n" +
        "CONVENIO <PRODUTO>\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "DATA: <DATA>        HORA: <HORA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE>   COD AUT: <AUTORIZACAO_CODIGO>\r\n" +
        "VALOR: <VALOR_VENDA>\r\n" +
        "\r\n" +
        "PLACA: <PLACA>    HODOMETRO: <HODOMETRO>\r\n" +
        "QTDE: <QUANTIDADE>\r\n" +
        "SERVICO: <SERVICO>\r\n" +
        "\r\n" +
        "MATRICULA: <MATRICULA>\r\n" +
        "NUMERO CARTAO: <CARTAO_NUMERO>\r\n" +
        "\r\n" +
        "    ______________________________\r\n" +
        "          NOME DO PORTADOR\r\n" +
        "        CONFIRA A ASSINATURA\r\n" +
        "\r\n" +
        "SALDO DISPONIVEL: <SALDO_DISPONIVEL>\r\n" +
        "\r\n" +
        "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n" +
        "\r\n" +
        "NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Private-label sale. <PARCELADO_OPCOES> takes its own full line. The fragment
     * SS_BANRISUL_0330_PRIVATE_LABEL_PARCELA below fits that slot, because each of its lines
     * already ends in CRLF.
     */
    public static final String SS_BANRISUL_0330_VENDA_PRIVATE_LABEL =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "BANRISUL - BANRICOMPRAS\r\n" +
        "<PRODUTO>\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "DATA: <DATA>        HORA: <HORA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE>   COD AUT: <AUTORIZACAO_CODIGO>\r\n" +
        "VALOR: <VALOR_VENDA>\r\n" +
        "<PARCELADO_OPCOES>\r\n" +
        "CARTAO: <CARTAO_NUMERO>\r\n" +
        "\r\n" +
        "     RECONHECO E PAGAREI A DIVIDA\r\n" +
        "          AQUI REPRESENTADA\r\n" +
        "\r\n" +
        "    ______________________________\r\n" +
        "          NOME DO PORTADOR\r\n" +
        "        CONFIRA A ASSINATURA\r\n" +
        "\r\n" +
        "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n" +
        "\r\n" +
        "NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Fragment meant to be inserted into <PARCELADO_OPCOES>, not a standalone receipt: it has no
     * banner. Since it ends in CRLF and the slot is followed by another CRLF, inserting it leaves
     * one blank line before "CARTAO:".
     */
    public static final String SS_BANRISUL_0330_PRIVATE_LABEL_PARCELA =
        "VALOR PARCELA: <VALOR_PARCELA>\r\n" +
        "VALOR COM JUROS: <VALOR_PARCELADO_ADM>\r\n" +
        "DATA VENC PRIMEIRA PARC: <DATA_PRIMEIRA_PARCELA>\r\n" +
        "NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n";

    /**
     * Balance inquiry. It has no amount and no merchant name, CNPJ or city line, only code and
     * terminal.
     */
    public static final String SS_BANRISUL_0330_REFEISUL_CONSULTA_SALDO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "BANRISUL - BANRICOMPRAS\r\n" +
        "CONVENIO <PRODUTO>\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "CONSULTA SALDO\r\n" +
        "DATA: <DATA>        HORA: <HORA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE>   COD AUT: <AUTORIZACAO_CODIGO>\r\n" +
        "\r\n" +
        "NUMERO CARTAO: <CARTAO_NUMERO>\r\n" +
        "NOME: <PORTADOR_CARTAO>\r\n" +
        "SALDO DISPONIVEL: <SALDO_DISPONIVEL>\r\n" +
        "\r\n" +
        "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n" +
        "\r\n" +
        "NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * 0330 cancellation. Unlike the older cancellation template it has no time, no <REIMPRESSAO>
     * and no <NSU_CODIGO>, but it does close with the banner.
     */
    public static final String SS_BANRISUL_0330_CARTAO_CANCELAMENTO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "\r\n" +
        "BANRISUL - BANRICOMPRAS\r\n" +
        "DEMONSTRATIVO DE CANCELAMENTO\r\n" +
        "\r\n" +
        "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "DATA DO CANCELAMENTO: <DATA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE> Valor: <VALOR_CANCELADO>\r\n" +
        "\r\n" +
        "DATA OPERACAO CANCELADA: <DATA_ORIGINAL>\r\n" +
        "NSU OPERACAO CANCELADA: <NSU_CODIGO_REDE_ORIGINAL>\r\n" +
        "\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Store copy for the 0318 Vero layout. <BANRISUL_AUTENTICACAO> and <AID> run directly into
     * "NSU V$Pague:" on the same line, so any value placed in them must end in CRLF or the NSU
     * will be printed on the same line.
     */
    public static final String SS_BANRISUL_0318_CARTAO_A_VISTA_PRE_DATADO_1VIA =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "------------ 1\u00aa via - loja -----------\r\n" +
        "\r\n" +
        "VERO - BANRICOMPRAS\r\n" +
        "<A_VISTA_BANRISUL><PRE_DATADO_BANRISUL>\r\n" +
        "\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "DATA: <DATA>        HORA: <HORA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE>\r\n" +
        "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
        "\r\n" +
        "DEBITO EM: <DATA_LANCAMENTO>\r\n" +
        "<BANRISUL_AUTENTICACAO><AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


    /**
     * Customer copy. It is identical to the store copy except for the via label line.
     */
    public static final String SS_BANRISUL_0318_CARTAO_A_VISTA_PRE_DATADO_2VIA =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "----------- 2\u00aa via - cliente ---------\r\n" +
        "\r\n" +
        "VERO - BANRICOMPRAS\r\n" +
        "<A_VISTA_BANRISUL><PRE_DATADO_BANRISUL>\r\n" +
        "\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
        "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n" +
        "\r\n" +
        "DATA: <DATA>        HORA: <HORA>\r\n" +
        "NSU BERGS: <NSU_CODIGO_REDE>\r\n" +
        "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n" +
        "\r\n" +
        "DEBITO EM: <DATA_LANCAMENTO>\r\n" +
        "<BANRISUL_AUTENTICACAO><AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Condensed customer copy that packs the same data into fewer lines. The sale value follows
     * the debit date on one line.
     */
    public static final String SS_BANRISUL_0318_CARTAO_A_VISTA_PRE_DATADO_2VIA_RESUMIDO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "----------- 2\u00aa via - cliente ---------\r\n" +
        "VERO - BANRICOMPRAS <A_VISTA_BANRISUL><PRE_DATADO_BANRISUL>\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_CNPJ> <DATA> - <HORA>\r\n" +
        "PDV:<NUMERO_TERMINAL> NSU:<NSU_CODIGO_REDE>  CARTAO:<CARTAO_NUMERO>\r\n" +
        "DEBITO EM: <DATA_LANCAMENTO> - <VALOR_VENDA>\r\n" +
        "<AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


    /**
     * Condensed VeroPay customer copy. The product is fixed in the text, so it has no
     * <A_VISTA_BANRISUL> or <PRE_DATADO_BANRISUL> token.
     */
    public static final String SS_BANRISUL_0318_CARTAO_VEROPAY_2VIA_RESUMIDO =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "----------- 2\u00aa via - cliente ---------\r\n" +
        "VERO - BANRICOMPRAS - VeroPay\r\n" +
        "<REIMPRESSAO>\r\n" +
        "<ESTABELECIMENTO_CNPJ> PDV: <NUMERO_TERMINAL>\r\n" +
        "<DATA> - <HORA> NSU: <NSU_CODIGO_REDE>\r\n" +
        "DEBITO EM: <DATA_LANCAMENTO> CARTAO: <CARTAO_NUMERO>\r\n" +
        "PAGAMENTO A VISTA: <VALOR_VENDA>\r\n" +
        "<AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Debit through another network. <NSU_CODIGO_REDE_ORIGINAL> is reused here as the brand's NSU
     * rather than the NSU of a cancelled operation, so its meaning depends on which template it is
     * used in.
     */
    public static final String SS_BANRISUL_0318_CARTAO_DEBITO_OUTRAS_REDES_1VIA =
        "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
        "------------ 1\u00aa via - loja -----------\r\n" +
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
        "<BANRISUL_AUTENTICACAO><AID>NSU V$Pague: <NSU_CODIGO>\r\n" +
        "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    /*
     * Holds the receipt templates as constants. Each line ends in "\r\n", and every field appears as
     * an angle-bracket token such as <DATA>. Renaming a token means changing it everywhere the same
     * name is used.
     */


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
    /*
     * Receipt layouts as plain text templates. Each angle-bracket token such as <NSU_CODIGO> is a
     * placeholder to be replaced by whatever fills in the receipt; the class itself does no
     * substitution, so a token renamed here must be renamed wherever it is replaced, or it will print
     * literally. Every line ends in CRLF, and each template opens and closes with a V$Pague banner
     * line. The backslashes in the banners are Java escapes, so "/\\" prints as "/\" and the printed
     * banner is half as many backslashes as appear in the source.
     */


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
    /*
     * Receipt template strings, among them those for Banrisul card transactions:
     * debit, installment and credit sales, in first and second copies.
     */


  /**
   * Every line ends in \r\n, so a caller that splits or counts lines must split on the pair, not
   * on \n alone. Each doubled backslash is one backslash in the text: "/\\" prints as "/\". The
   * top banner has 7 "/\" pairs on each side of " V$Pague " (14 + 9 + 14 = 37 characters) and the
   * bottom banner has 8 (16 + 9 + 16 = 41), in every template of this class.
   */
  public final static String SS_BANRISUL_0312_CARTAO_DEBITO_OUTRAS_REDES_1VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - <EMISSOR_NOME>\r\n"
    + "VENDA DEBITO A VISTA\r\n"
    + "<REIMPRESSAO>\r\n"
    + "------------ 1ª via - loja -----------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * This is the same text as the first-copy debit receipt above, plus the signature block between
   * the card line and the payment line. Keep the shared lines of the two in step when either is
   * changed.
   */
  public final static String SS_BANRISUL_0312_CARTAO_DEBITO_OUTRAS_REDES_1VIA_ASSINATURA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - <EMISSOR_NOME>\r\n"
    + "VENDA DEBITO A VISTA\r\n"
    + "<REIMPRESSAO>\r\n"
    + "------------ 1ª via - loja -----------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "\r\n"
    + "       RECONHECO E PAGAREI A DIVIDA\r\n"
    + "            AQUI REPRESENTADA\r\n"
    + "\r\n"
    + "    ________________________________\r\n"
    + "<PORTADOR_CARTAO>\r\n"
    + "         CONFIRA A ASSINATURA\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * This is the same as the first-copy debit receipt except for the via line. The cliente
   * separator is 11 dashes + " 2ª via - cliente " (18) + 9 dashes, also 38 characters, so the two
   * copies line up.
   */
  public final static String SS_BANRISUL_0312_CARTAO_DEBITO_OUTRAS_REDES_2VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - <EMISSOR_NOME>\r\n"
    + "VENDA DEBITO A VISTA\r\n"
    + "<REIMPRESSAO>\r\n"
    + "----------- 2ª via - cliente ---------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * In the installment templates the NSU line has a space after "NSU BERGS:" and has no NSU
   * BANDEIRA field, unlike the debit and credit templates. The header issuer is fixed text instead
   * of <EMISSOR_NOME>.
   */
  public final static String SS_BANRISUL_0312_CARTAO_PARCELADO_1VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - BANRICOMPRAS\r\n"
    + "PAGAMENTO PARCELADO\r\n"
    + "<REIMPRESSAO>\r\n"
    + "------------ 1ª via - loja -----------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS: <NSU_CODIGO_REDE>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n"
    + "\r\n"
    + "PARCELA            VALOR    DEBITO EM\r\n"
    + "<PARCELA>\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n"
    + "NOME: <PORTADOR_CARTAO>\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * This matches the first-copy installment receipt except for the via line. Both copies carry
   * <PORTADOR_CARTAO> after "NOME:", not in a signature block.
   */
  public final static String SS_BANRISUL_0312_CARTAO_PARCELADO_2VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - BANRICOMPRAS\r\n"
    + "PAGAMENTO PARCELADO\r\n"
    + "<REIMPRESSAO>\r\n"
    + "----------- 2ª via - cliente ---------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS: <NSU_CODIGO_REDE>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n"
    + "\r\n"
    + "PARCELA            VALOR    DEBITO EM\r\n"
    + "<PARCELA>\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n"
    + "NOME: <PORTADOR_CARTAO>\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Only the store copy of the cash credit sale has the signature block. The customer copy below
   * does not.
   */
  public final static String SS_BANRISUL_0312_CARTAO_CREDITO_A_VISTA_1VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - <EMISSOR_NOME>\r\n"
    + "VENDA CREDITO A VISTA\r\n"
    + "<REIMPRESSAO>\r\n"
    + "------------ 1ª via - loja -----------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "\r\n"
    + "       RECONHECO E PAGAREI A DIVIDA\r\n"
    + "            AQUI REPRESENTADA\r\n"
    + "\r\n"
    + "    ________________________________\r\n"
    + "<PORTADOR_CARTAO>\r\n"
    + "         CONFIRA A ASSINATURA\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE CREDITO\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * This is the customer copy of the cash credit sale: the store copy's text with no signature
   * block.
   */
  public final static String SS_BANRISUL_0312_CARTAO_CREDITO_A_VISTA_2VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - <EMISSOR_NOME>\r\n"
    + "VENDA CREDITO A VISTA\r\n"
    + "<REIMPRESSAO>\r\n"
    + "----------- 2ª via - cliente ---------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE CREDITO\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * This differs from the cash credit store copy by its title line and the added NUMERO DE
   * PARCELAS line.
   */
  public final static String SS_BANRISUL_0312_CARTAO_CREDITO_PARCELADO_LOJISTA_1VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - <EMISSOR_NOME>\r\n"
    + "VENDA CREDITO PARCELADO LOJISTA\r\n"
    + "<REIMPRESSAO>\r\n"
    + "------------ 1ª via - loja -----------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n"
    + "\r\n"
    + "       RECONHECO E PAGAREI A DIVIDA\r\n"
    + "            AQUI REPRESENTADA\r\n"
    + "\r\n"
    + "    ________________________________\r\n"
    + "<PORTADOR_CARTAO>\r\n"
    + "         CONFIRA A ASSINATURA\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE CREDITO\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * The customer copy of the merchant-financed installment sale shows only the number of
   * installments, with no financing details.
   */
  public final static String SS_BANRISUL_0312_CARTAO_CREDITO_PARCELADO_LOJISTA_2VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - <EMISSOR_NOME>\r\n"
    + "VENDA CREDITO PARCELADO LOJISTA\r\n"
    + "<REIMPRESSAO>\r\n"
    + "----------- 2ª via - cliente ---------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE CREDITO\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * The store copy of the issuer-financed installment sale has the same text as the
   * merchant-financed one apart from its title.
   */
  public final static String SS_BANRISUL_0312_CARTAO_CREDITO_PARCELADO_EMISSOR_1VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - <EMISSOR_NOME>\r\n"
    + "VENDA CREDITO PARCELADO EMISSOR\r\n"
    + "<REIMPRESSAO>\r\n"
    + "------------ 1ª via - loja -----------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "NUMERO DE PARCELAS: <NUMERO_PARCELAS>\r\n"
    + "\r\n"
    + "       RECONHECO E PAGAREI A DIVIDA\r\n"
    + "            AQUI REPRESENTADA\r\n"
    + "\r\n"
    + "    ________________________________\r\n"
    + "<PORTADOR_CARTAO>\r\n"
    + "         CONFIRA A ASSINATURA\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE CREDITO\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * Only the customer copy of the issuer-financed sale lists the financing terms. Their labels are
   * padded so the colons line up at column 24. The CET line has a second label, "CET(ANUAL)   :",
   * with no space before its token.
   */
  public final static String SS_BANRISUL_0312_CARTAO_CREDITO_PARCELADO_EMISSOR_2VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - <EMISSOR_NOME>\r\n"
    + "VENDA CREDITO PARCELADO EMISSOR\r\n"
    + "<REIMPRESSAO>\r\n"
    + "----------- 2ª via - cliente ---------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "NUMERO DE PARCELAS     : <NUMERO_PARCELAS>\r\n"
    + "VALOR DAS  PARCELAS    : <VALOR_PARCELAS>\r\n"
    + "DATA DO VENCIMENTO     : <DATA_VENCIMENTO>\r\n"
    + "TAXA DE JUROS MENSAL   : <PARCELAS_JUROS>\r\n"
    + "TAXA DE JUROS ANUAL    : <JUROS>\r\n"
    + "CET-CUSTO EFETIVO TOTAL: CET(ANUAL)   :<VALOR_CUSTO_EFETIVO_ANUAL>\r\n"
    + "VALOR FINANCIADO       : <VALOR_FINANCIADO>\r\n"
    + "VALOR TOTAL            : <VALOR_FINAL>\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE CREDITO\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * This uses the installment layout with a fixed issuer and "NSU BERGS: " with a space, but it
   * has no installment count or <PARCELA> block.
   */
  public final static String SS_BANRISUL_0312_CREDITO_1_MINUTO_1VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - BANRICOMPRAS\r\n"
    + "PAGAMENTO COM C1M\r\n"
    + "<REIMPRESSAO>\r\n"
    + "------------ 1ª via - loja -----------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS: <NSU_CODIGO_REDE>\r\n"
    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n"
    + "NOME: <PORTADOR_CARTAO>\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

  /**
   * The customer copy has more spaces before VALOR on the card line than the other templates. It
   * uses both <VALOR_PARCELA> for the first installment and <VALOR_PARCELAS> for the rest, so
   * filling code must tell these two tokens apart.
   */
  public final static String SS_BANRISUL_0312_CREDITO_1_MINUTO_2VIA =
    "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
    + "\r\n"
    + "VERO - BANRICOMPRAS\r\n"
    + "PAGAMENTO COM C1M\r\n"
    + "<REIMPRESSAO>\r\n"
    + "----------- 2ª via - cliente ---------\r\n"
    + "\r\n"
    + "<ESTABELECIMENTO_NOME><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>\r\n"
    + "\r\n"
    + "DATA: <DATA>        HORA: <HORA>\r\n"
    + "NSU BERGS: <NSU_CODIGO_REDE>\r\n"
    + "CARTAO: <CARTAO_NUMERO>      VALOR: <VALOR_VENDA>\r\n"
    + "NUMERO DE PARCELAS     : <NUMERO_PARCELAS>\r\n"
    + "VALOR PRIMEIRA PARCELA : <VALOR_PARCELA>\r\n"
    + "VALOR DEMAIS  PARCELAS : <VALOR_PARCELAS>\r\n"
    + "DATA DO VENCIMENTO     : <DATA_VENCIMENTO>\r\n"
    + "TAXA DE JUROS MENSAL   : <PARCELAS_JUROS>\r\n"
    + "TAXA DE JUROS ANUAL    : <JUROS>\r\n"
    + "CET-CUSTO EFETIVO TOTAL: CET(ANUAL)   :<VALOR_CUSTO_EFETIVO_ANUAL>\r\n"
    + "VALOR FINANCIADO       : <VALOR_FINANCIADO>\r\n"
    + "VALOR TOTAL            : <VALOR_FINAL>\r\n"
    + "\r\n"
    + "PAGAMENTO ONLINE COM CARTAO DE DEBITO\r\n"
    + "NOME: <PORTADOR_CARTAO>\r\n"
    + "<BANRISUL_AUTENTICACAO>ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL\r\n"
    + "\r\n"
    + "NSU V$Pague: <NSU_CODIGO>\r\n"
    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
    /*
     * Holds fixed receipt templates as CRLF-terminated text. Each token in angle brackets is kept here
     * as literal text, and nothing in this class replaces it. The Banrisul 0312 layouts all open with
     * two line breaks after the top banner. The Sicredi layouts open with one break, so the two
     * families don't share a header spacing.
     */

    /**
     * Store copy of a pre-authorisation. It is the only shown layout with the debt
     * acknowledgement, the signature rule and the check-signature line; the customer copy below
     * leaves all three out. The top banner has seven "/\" pairs and the bottom banner eight, so
     * the two rules differ in width in every template.
     */
    public static final String SS_BANRISUL_0312_PRE_AUTORIZACAO_1VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\"
                    + "\r\n\r\n"
                    + "VERO - <EMISSOR_NOME>"
                    + "\r\n"
                    + "PRÉ-AUTORIZAÇÃO DE PAGAMENTO"
                    + "\r\n"
                    + "<REIMPRESSAO>"
                    + "\r\n"
                    + "------------ 1ª via - loja -----------"
                    + "\r\n\r\n"
                    + "<ESTABELECIMENTO_NOME>"
                    + "<ESTABELECIMENTO_CNPJ>"
                    + "<ESTABELECIMENTO_CIDADE_ESTADO>"
                    + "\r\n<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>"
                    + "\r\n\r\n"
                    + "DATA: <DATA>        HORA: <HORA>"
                    + "\r\nNSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>"
                    + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>"
                    + "\r\n\r\n"
                    + "       RECONHECO E PAGAREI A DIVIDA"
                    + "\r\n"
                    + "            AQUI REPRESENTADA"
                    + "\r\n\r\n"
                    + "    ________________________________"
                    + "\r\n"
                    + "<PORTADOR_CARTAO>"
                    + "\r\n"
                    + "         CONFIRA A ASSINATURA"
                    + "\r\n\r\n"
                    + "PAGAMENTO ONLINE COM CARTAO DE CREDITO"
                    + "\r\n"
                    + "<BANRISUL_AUTENTICACAO>"
                    + "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL"
                    + "\r\n\r\n"
                    + "NSU V$Pague: <NSU_CODIGO>"
                    + "\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\"
                    + "\r\n";

    /**
     * Customer copy of the pre-authorisation. Apart from the via banner, it matches the store copy
     * minus the signature block. Keep the shared lines identical in both so the two copies stay
     * consistent.
     */
    public static final String SS_BANRISUL_0312_PRE_AUTORIZACAO_2VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\"
                    + "\r\n\r\n"
                    + "VERO - <EMISSOR_NOME>" + "\r\n"
                    + "PRÉ-AUTORIZAÇÃO DE PAGAMENTO" + "\r\n"
                    + "<REIMPRESSAO>" + "\r\n"
                    + "----------- 2ª via - cliente ---------"
                    + "\r\n\r\n"
                    + "<ESTABELECIMENTO_NOME>"
                    + "<ESTABELECIMENTO_CNPJ>"
                    + "<ESTABELECIMENTO_CIDADE_ESTADO>"
                    + "\r\n<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>"
                    + "\r\n\r\n"
                    + "DATA: <DATA>        HORA: <HORA>" + "\r\n"
                    + "NSU BERGS:<NSU_CODIGO_REDE> NSU BANDEIRA:<NSU_CODIGO_REDE_ORIGINAL>"
                    + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>"
                    + "\r\n\r\n"
                    + "PAGAMENTO ONLINE COM CARTAO DE CREDITO"
                    + "\r\n"
                    + "<BANRISUL_AUTENTICACAO>"
                    + "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL"
                    + "\r\n\r\n"
                    + "NSU V$Pague: <NSU_CODIGO>"
                    + "\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\"
                    + "\r\n";

    /**
     * Refeisul convenience copy for the customer. Unlike the pre-authorisation, here the first via
     * is the customer's and the second the store's. Only this copy prints the available balance.
     */
    public static final String SS_BANRISUL_0312_CONVENIO_REFEISUL_1VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n\r\n"
                    + "VERO" + "\r\n"
                    + "CONVENIO <PRODUTO>" + "\r\n"
                    + "<REIMPRESSAO>" + "\r\n"
                    + "----------- 1ª via - cliente ---------" + "\r\n"
                    + "\r\n"
                    + "<ESTABELECIMENTO_NOME>"
                    + "<ESTABELECIMENTO_CNPJ>"
                    + "<ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n"
                    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>" + "\r\n"
                    + "\r\n"
                    + "DATA: <DATA>        HORA: <HORA>" + "\r\n"
                    + "NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>" + "\r\n"
                    + "\r\n"
                    + "SALDO DISPONIVEL: <SALDO_DISPONIVEL>" + "\r\n"
                    + "\r\n"
                    + "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL"
                    + "\r\n\r\n"
                    + "NSU V$Pague: <NSU_CODIGO>" + "\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Store copy of the Refeisul receipt. It is the same as the customer copy but without the
     * available-balance line.
     */
    public static final String SS_BANRISUL_0312_CONVENIO_REFEISUL_2VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n\r\n"
                    + "VERO" + "\r\n"
                    + "CONVENIO <PRODUTO>" + "\r\n"
                    + "<REIMPRESSAO>" + "\r\n"
                    + "------------ 2ª via - loja -----------" + "\r\n"
                    + "\r\n"
                    + "<ESTABELECIMENTO_NOME>"
                    + "<ESTABELECIMENTO_CNPJ>"
                    + "<ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n"
                    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>" + "\r\n"
                    + "\r\n"
                    + "DATA: <DATA>        HORA: <HORA>" + "\r\n"
                    + "NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>" + "\r\n"
                    + "\r\n"
                    + "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL"
                    + "\r\n\r\n"
                    + "NSU V$Pague: <NSU_CODIGO>" + "\r\n"

                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Fuel convenience copy for the customer. It adds plate and odometer on one line, then
     * quantity, service and registration number, each on its own line. It also shows the available
     * balance, which the store copy below leaves out.
     */
    public static final String SS_BANRISUL_0312_CONVENIO_COMBUSTIVEL_1VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n\r\n"
                    + "VERO" + "\r\n"
                    + "CONVENIO <PRODUTO>" + "\r\n"
                    + "<REIMPRESSAO>" + "\r\n"
                    + "----------- 1ª via - cliente ---------" + "\r\n"
                    + "\r\n"
                    + "<ESTABELECIMENTO_NOME>"
                    + "<ESTABELECIMENTO_CNPJ>"
                    + "<ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n"
                    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>" + "\r\n"
                    + "\r\n"
                    + "DATA: <DATA>        HORA: <HORA>" + "\r\n"
                    + "NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>" + "\r\n"
                    + "\r\n"
                    + "PLACA: <PLACA>" + "     HODOMETRO: <HODOMETRO>" + "\r\n"
                    + "QTDE.: <QUANTIDADE>" + "\r\n"
                    + "SERVICO: <SERVICO>" + "\r\n"
                    + "\r\n"
                    + "MATRICULA: <MATRICULA>" + "\r\n"
                    + "\r\n"
                    + "SALDO DISPONIVEL: <SALDO_DISPONIVEL>" + "\r\n"
                    + "\r\n"
                    + "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL"
                    + "\r\n\r\n"
                    + "NSU V$Pague: <NSU_CODIGO>" + "\r\n"

                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Store copy of the fuel receipt, without the balance line. Any field added to the vehicle
     * block should also go into the customer copy above so both vias carry the same sale details.
     */
    public static final String SS_BANRISUL_0312_CONVENIO_COMBUSTIVEL_2VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n\r\n"
                    + "VERO" + "\r\n"
                    + "CONVENIO <PRODUTO>" + "\r\n"
                    + "<REIMPRESSAO>" + "\r\n"
                    + "------------ 2ª via - loja -----------" + "\r\n"
                    + "\r\n"
                    + "<ESTABELECIMENTO_NOME>"
                    + "<ESTABELECIMENTO_CNPJ>"
                    + "<ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n"
                    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>" + "\r\n"
                    + "\r\n"
                    + "DATA: <DATA>        HORA: <HORA>" + "\r\n"
                    + "NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>" + "\r\n"
                    + "\r\n"
                    + "PLACA: <PLACA>" + "     HODOMETRO: <HODOMETRO>" + "\r\n"
                    + "QTDE.: <QUANTIDADE>" + "\r\n"
                    + "SERVICO: <SERVICO>" + "\r\n"
                    + "\r\n"
                    + "MATRICULA: <MATRICULA>" + "\r\n"
                    + "\r\n"
                    + "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL"
                    + "\r\n\r\n"
                    + "NSU V$Pague: <NSU_CODIGO>" + "\r\n"

                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Private-label sale, customer copy. The product line carries only the <PRODUTO> token with no
     * "CONVENIO" prefix.
     */
    public static final String SS_BANRISUL_0312_VENDA_PRIVATE_LABEL_1VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n\r\n"
                    + "VERO" + "\r\n"
                    + "<PRODUTO>" + "\r\n"
                    + "<REIMPRESSAO>" + "\r\n"
                    + "----------- 1ª via - cliente ---------" + "\r\n"
                    + "\r\n"
                    + "<ESTABELECIMENTO_NOME>"
                    + "<ESTABELECIMENTO_CNPJ>"
                    + "<ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n"
                    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>" + "\r\n"
                    + "\r\n"
                    + "DATA: <DATA>        HORA: <HORA>" + "\r\n"
                    + "NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>" + "\r\n"
                    + "\r\n"
                    + "<PARCELADO_OPCOES>" + "\r\n"
                    + "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL"
                    + "\r\n\r\n"
                    + "NSU V$Pague: <NSU_CODIGO>" + "\r\n"

                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Private-label sale, store copy. It differs from the customer copy only in the via banner.
     */
    public static final String SS_BANRISUL_0312_VENDA_PRIVATE_LABEL_2VIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n\r\n"
                    + "VERO" + "\r\n"
                    + "<PRODUTO>" + "\r\n"
                    + "<REIMPRESSAO>" + "\r\n"
                    + "------------ 2ª via - loja -----------" + "\r\n"
                    + "\r\n"
                    + "<ESTABELECIMENTO_NOME>"
                    + "<ESTABELECIMENTO_CNPJ>"
                    + "<ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n"
                    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>" + "\r\n"
                    + "\r\n"
                    + "DATA: <DATA>        HORA: <HORA>" + "\r\n"
                    + "NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO>   VALOR: <VALOR_VENDA>" + "\r\n"
                    + "\r\n"
                    + "<PARCELADO_OPCOES>" + "\r\n"
                    + "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL"
                    + "\r\n\r\n"
                    + "NSU V$Pague: <NSU_CODIGO>" + "\r\n"

                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Instalment fragment for the <PARCELADO_OPCOES> slot of the private-label sale templates. It
     * has no banner or header of its own, and each of its four lines ends in CRLF.
     */
    public static final String SS_BANRISUL_0312_PRIVATE_LABEL_PARCELA =
            "VALOR PARCELA: <VALOR_PARCELA>" + "\r\n"
                    + "VALOR COM JUROS: <VALOR_PARCELADO_ADM>" + "\r\n"
                    + "DATA VENC PRIMEIRA PARC: <DATA_PRIMEIRA_PARCELA>" + "\r\n"
                    + "NUMERO DE PARCELAS: <NUMERO_PARCELAS>" + "\r\n";

    /**
     * Refeisul balance inquiry. It has no via banner and no merchant name, CNPJ or city lines,
     * only the merchant code and terminal. It prints the cardholder name in place of a sale
     * amount.
     */
    public static final String SS_BANRISUL_0312_REFEISUL_CONSULTA_SALDO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n\r\n"
                    + "VERO" + "\r\n"
                    + "CONVENIO <PRODUTO>" + "\r\n"
                    + "<REIMPRESSAO>" + "\r\n"
                    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>" + "\r\n"
                    + "\r\n"
                    + "CONSULTA SALDO" + "\r\n"
                    + "DATA: <DATA>        HORA: <HORA>" + "\r\n"
                    + "NSU BERGS: <NSU_CODIGO_REDE> COD AUT: <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO>" + "\r\n"
                    + "\r\n"
                    + "NOME: <PORTADOR_CARTAO>" + "\r\n"
                    + "SALDO DISPONIVEL: <SALDO_DISPONIVEL>" + "\r\n"
                    + "\r\n"
                    + "ESTE DEMONSTRATIVO NAO TEM VALOR FISCAL"
                    + "\r\n\r\n"
                    + "NSU V$Pague: <NSU_CODIGO>" + "\r\n"

                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Cheque inquiry receipt. The escaped quotes print the return code "00" in literal double
     * quotes. The query date/time comes from <DATA_SITUACAO>, while the bottom line pairs <DATA>
     * with the network NSU.
     */
    public static final String SS_BANRISUL_0312_CHEQUE_CONSULTAR =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n\r\n"
                    + "VERO - CONSULTA DE CHEQUES " + "\r\n"
                    + "<REIMPRESSAO>" + "\r\n"
                    + "<ESTABELECIMENTO_NOME>"
                    + "<ESTABELECIMENTO_CNPJ>"
                    + "<ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n"
                    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>" + "\r\n"
                    + "\r\n"
                    + "DATA/HORA CONSULTA: <DATA_SITUACAO>" + "\r\n"
                    + "AGENCIA: <AGENCIA>" + "      CONTA: <CONTA>" + "\r\n"
                    + "SITUACAO DA CONTA: <SITUACAO>" + "\r\n"
                    + "NOME: <PORTADOR_CARTAO>" + "\r\n"
                    + "CHEQUE ALINEA" + "\r\n"
                    + "<CHEQUE_NUMERO>" + "\r\n"
                    + "ALINEA \"00\" NADA CONSTA" + "\r\n"
                    + "DIFERENTE DE \"00\" CHEQUE COM RESTRICAO" + "\r\n"
                    + "\r\n"
                    + "DATA: <DATA>        NSU: <NSU_CODIGO_REDE>" + "\r\n"
                    + "\r\n"
                    + "ESTE DEMONSTRATIVO E VALIDO COMO" + "\r\n"
                    + "COMPROVANTE DE CONSULTA ATE ESTE" + "\r\n"
                    + "MOMENTO, SENDO OS DADOS INFORMADOS DE" + "\r\n"
                    + "RESPONSABILIDADE DO CLIENTE." + "\r\n"
                    + "ESTA CONSULTA NAO IMPLICA NA EXISTENCIA" + "\r\n"
                    + "DE SALDO E/OU GARANTIA DE PAGAMENTO." + "\r\n"
                    + "NSU V$Pague: <NSU_CODIGO>" + "\r\n"

                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Cancellation receipt. Unlike the other Banrisul layouts, it has no <REIMPRESSAO> line and no
     * V$Pague NSU line. It prints both the cancelled operation's date and NSU and those of the
     * cancellation itself.
     */
    public static final String SS_BANRISUL_0312_CARTAO_CANCELAMENTO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n\r\n"
                    + "VERO" + "\r\n"
                    + "DEMONSTRATIVO DE CANCELAMENTO" + "\r\n"
                    + "\r\n"
                    + "<ESTABELECIMENTO_NOME>"
                    + "<ESTABELECIMENTO_CNPJ>"
                    + "<ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n"
                    + "<ESTABELECIMENTO_CODIGO>  <NUMERO_TERMINAL>" + "\r\n"
                    + "\r\n"
                    + "DATA DO CANCELAMENTO: <DATA>" + "\r\n"
                    + "NSU BERGS: <NSU_CODIGO_REDE>" + "\r\n"
                    + "VALOR: <VALOR_CANCELADO>" + "\r\n"
                    + "\r\n"
                    + "DATA OPERACAO CANCELADA: <DATA_ORIGINAL>" + "\r\n"
                    + "NSU OPERACAO CANCELADA: <NSU_CODIGO_REDE_ORIGINAL>" + "\r\n"
                    + "\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Sicredi cash credit sale. The "" + "\r\n" pieces print empty lines. <LOJA><TERMINAL> and
     * <CUPOM_FISCAL><NSU_CODIGO> are joined with no separator, so each pair prints on one line
     * exactly as substituted.
     */
    public static final String SS_SICREDI_CARTAO_CREDITO_A_VISTA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n"
                    + "        SICRED CARTOES" + "\r\n"
                    + "" + "\r\n"
                    + "CREDITO" + "\r\n"
                    + "VENDA A VISTA" + "\r\n"
                    + "DATA : <DATA>    HORA: <HORA>" + "\r\n"
                    + "LOJA : <LOJA><TERMINAL>" + "\r\n"
                    + "ESTAB: <ESTABELECIMENTO_NOME>" + "\r\n"
                    + "" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO_VALIDADE>" + "\r\n"
                    + "<PORTADOR_CARTAO>" + "\r\n"
                    + "CV: <CODIGO_VENDA>" + "\r\n"
                    + "AUTOR    : <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "TOTAL APROVADO R$: <VALOR_VENDA>" + "\r\n"
                    + "" + "\r\n"
                    + "      TRANSACAO AUTORIZADA MEDIANTE" + "\r\n"
                    + "       O USO DE SENHA PESSOAL." + "\r\n"
                    + "" + "\r\n"
                    + "<MENSAGEM_ADICIONAL_1>" + "\r\n"
                    + "<CUPOM_FISCAL><NSU_CODIGO>" + "\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Sicredi credit sale in issuer instalments. It adds instalment count, instalment value and an
     * annual effective-cost line after the approved total. There is no space between each colon
     * and its token here, unlike the cash sale layout.
     */
    public static final String SS_SICREDI_CARTAO_CREDITO_PARCELADA_EMISSOR =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n"
                    + "        SICRED CARTOES" + "\r\n"
                    + "" + "\r\n"
                    + "CREDITO" + "\r\n"
                    + "VENDA PARC EMISSOR" + "\r\n"
                    + "DATA : <DATA>    HORA: <HORA>" + "\r\n"
                    + "LOJA : <LOJA><TERMINAL>" + "\r\n"
                    + "ESTAB: <ESTABELECIMENTO_NOME>" + "\r\n"
                    + "" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO_VALIDADE>" + "\r\n"
                    + "<PORTADOR_CARTAO>" + "\r\n"
                    + "CV: <CODIGO_VENDA>" + "\r\n"
                    + "AUTOR   : <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "TOTAL APROVADO R$:<VALOR_VENDA>" + "\r\n"
                    + "NUMERO PARCELAS  :<NUMERO_PARCELAS>" + "\r\n"
                    + "VALOR PARCELA  R$:<VALOR_PARCELA>" + "\r\n"
                    + "CET ANUAL:" + "        CET(ANUAL)   :<VALOR_CUSTO_EFETIVO_ANUAL>" + "\r\n"
                    + "" + "\r\n"
                    + "      TRANSACAO AUTORIZADA MEDIANTE" + "\r\n"
                    + "       O USO DE SENHA PESSOAL." + "\r\n"
                    + "" + "\r\n"
                    + "<MENSAGEM_ADICIONAL_1>" + "\r\n"
                    + "<CUPOM_FISCAL><NSU_CODIGO>" + "\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Sicredi credit sale in merchant instalments. It matches the issuer-instalment layout but has
     * no annual effective-cost line.
     */
    public static final String SS_SICREDI_CARTAO_CREDITO_PARCELADA_LOJISTA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n"
                    + "        SICRED CARTOES" + "\r\n"
                    + "" + "\r\n"
                    + "CREDITO" + "\r\n"
                    + "VENDA PARC LOJISTA" + "\r\n"
                    + "DATA : <DATA>    HORA: <HORA>" + "\r\n"
                    + "LOJA : <LOJA><TERMINAL>" + "\r\n"
                    + "ESTAB: <ESTABELECIMENTO_NOME>" + "\r\n"
                    + "" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO_VALIDADE>" + "\r\n"
                    + "<PORTADOR_CARTAO>" + "\r\n"
                    + "CV: <CODIGO_VENDA>" + "\r\n"
                    + "AUTOR    : <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "TOTAL APROVADO R$:<VALOR_VENDA>" + "\r\n"
                    + "NUMERO PARCELAS  :<NUMERO_PARCELAS>" + "\r\n"
                    + "VALOR PARCELA  R$:<VALOR_PARCELA>" + "\r\n"
                    + "" + "\r\n"
                    + "      TRANSACAO AUTORIZADA MEDIANTE" + "\r\n"
                    + "       O USO DE SENHA PESSOAL." + "\r\n"
                    + "" + "\r\n"
                    + "<MENSAGEM_ADICIONAL_1>" + "\r\n"
                    + "<CUPOM_FISCAL><NSU_CODIGO>" + "\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Sicredi debit from a current account. It is the cash credit layout with the product heading
     * changed.
     */
    public static final String SS_SICREDI_CARTAO_DEBITO_AVISTA_CONTA_CORRENTE =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n"
                    + "        SICRED CARTOES" + "\r\n"
                    + "" + "\r\n"
                    + "DEBITO CONTA CORRENTE" + "\r\n"
                    + "VENDA A VISTA" + "\r\n"
                    + "DATA : <DATA>    HORA: <HORA>" + "\r\n"
                    + "LOJA : <LOJA><TERMINAL>" + "\r\n"
                    + "ESTAB: <ESTABELECIMENTO_NOME>" + "\r\n"
                    + "" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO_VALIDADE>" + "\r\n"
                    + "<PORTADOR_CARTAO>" + "\r\n"
                    + "CV: <CODIGO_VENDA>" + "\r\n"
                    + "AUTOR    : <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "TOTAL APROVADO R$:<VALOR_VENDA>" + "\r\n"
                    + "" + "\r\n"
                    + "      TRANSACAO AUTORIZADA MEDIANTE" + "\r\n"
                    + "       O USO DE SENHA PESSOAL." + "\r\n"
                    + "" + "\r\n"
                    + "<MENSAGEM_ADICIONAL_1>" + "\r\n"
                    + "<CUPOM_FISCAL><NSU_CODIGO>" + "\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";

    /**
     * Sicredi debit from a savings account. It is identical to the current-account debit except
     * for the heading line, so changes to the shared body should be made in both.
     */
    public static final String SS_SICREDI_CARTAO_DEBITO_AVISTA_POUPANCA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\" + "\r\n"
                    + "        SICRED CARTOES" + "\r\n"
                    + "" + "\r\n"
                    + "DEBITO POUPANCA" + "\r\n"
                    + "VENDA A VISTA" + "\r\n"
                    + "DATA : <DATA>    HORA: <HORA>" + "\r\n"
                    + "LOJA : <LOJA><TERMINAL>" + "\r\n"
                    + "ESTAB: <ESTABELECIMENTO_NOME>" + "\r\n"
                    + "" + "\r\n"
                    + "CARTAO: <CARTAO_NUMERO_VALIDADE>" + "\r\n"
                    + "<PORTADOR_CARTAO>" + "\r\n"
                    + "CV: <CODIGO_VENDA>" + "\r\n"
                    + "AUTOR    : <AUTORIZACAO_CODIGO>" + "\r\n"
                    + "TOTAL APROVADO R$:<VALOR_VENDA>" + "\r\n"
                    + "" + "\r\n"
                    + "      TRANSACAO AUTORIZADA MEDIANTE" + "\r\n"
                    + "       O USO DE SENHA PESSOAL." + "\r\n"
                    + "" + "\r\n"
                    + "<MENSAGEM_ADICIONAL_1>" + "\r\n"
                    + "<CUPOM_FISCAL><NSU_CODIGO>" + "\r\n"
                    + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\" + "\r\n";
    //  Comprovante das redes de pagamentos


//<editor-fold defaultstate="collapsed" desc="Redes">
    public static final String SS_SICREDI_ESTORNO_COMPRA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "        SICRED CARTOES\r\n\r\n"
            + "ESTORNO DE COMPRA <TIPO_TRANSACAO>\r\n"
            + "DATA : <DATA>    HORA: <HORA>\r\n"
            + "LOJA : <LOJA><TERMINAL>\r\n"
            + "ESTAB: <ESTABELECIMENTO_NOME>\r\n"
            + "AUTOR    : <AUTORIZACAO_CODIGO>\r\n"
            + "ESTORNO  : <NSU_CODIGO_REDE>\r\n\r\n"
            + "     DADOS DA TRANSACAO ESTORNADA.\r\n"
            + "CARTAO: <CARTAO_NUMERO_VALIDADE>\r\n"
            + "<PORTADOR_CARTAO>\r\n"
            + "DATA  : <DATA_ORIGINAL>   HORA: <HORA_ORIGINAL>\r\n"
            + "VALOR :    <VALOR_VENDA>  PARCELAS: <NUMERO_PARCELAS>\r\n"
            + "<TERMINAL>\r\n"
            + "AUTOR    : <AUTORIZACAO_CODIGO>\r\n"
            + "CV: <CODIGO_VENDA>\r\n\r\n"
            + "     A TRANSACAO INDICADA NESTE\r\n"
            + "      COMPROVANTE ESTA ESTORNADA.\r\n\r\n"
            + "<CUPOM_FISCAL><NSU_CODIGO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Lines end in "\r\n" like the other network receipts. <ESTABELECIMENTO_ENDERECO> and
     * <ESTABELECIMENTO_CIDADE_ESTADO> share one line with no separator, so any spacing between
     * them has to come from the values.
     */
    public static final String SS_SCCARD_CARTAO_CREDITO_A_VISTA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n\r\n"
            + "<REDE_NOME>\r\n\r\n"
            + "<DATA_HORA_ATUAL>         NSU: <NSU_CODIGO_REDE>\r\n"
            + "<PRODUTO>  <CARTAO_NUMERO>\r\n"
            + "A VISTA                 <VALOR_VENDA>\r\n"
            + "                 SALDO: <SALDO_DISPONIVEL>\r\n\r\n"
            + "      TRANSAÇÃO AUTORIZADA MEDIANTE\r\n"
            + "          USO DE SENHA PESSOAL\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * Differs from the cash version only in the instalment line, which also carries the "SALDO"
     * line after its own "\r\n". Keep the two layouts in step when editing either one.
     */
    public static final String SS_SCCARD_CARTAO_PARCELADO_ESTABELECIMENTO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "<ESTABELECIMENTO_CNPJ>\r\n\r\n"
            + "<REDE_NOME>\r\n\r\n"
            + "<DATA_HORA_ATUAL>         NSU: <NSU_CODIGO_REDE>\r\n"
            + "<PRODUTO>  <CARTAO_NUMERO>\r\n"
            + "PARC. EM <NUMERO_PARCELAS> VEZES       <VALOR_VENDA_PARCELADA>\r\n                 SALDO: <SALDO_DISPONIVEL>\r\n\r\n"
            + "      TRANSAÇÃO AUTORIZADA MEDIANTE\r\n"
            + "          USO DE SENHA PESSOAL\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The Serasa templates end with an extra blank line after the closing banner, unlike the card
     * receipts.
     */
    public static final String SS_SERASA_MENSAGEM =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_CONFIRMEI =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Nome: <NOME_TITULAR>\r\n\r\n"
            + "Nome da Mãe: <NOME_MAE>\r\n\r\n"
            + "Data de Nascimento ou Fundação: \r\n"
            + "<DATA>\r\n\r\n"
            + "CPF/CNPJ: <CPF_CNPJ>\r\n\r\n"
            + "Situação: <SITUACAO>\r\n"
            + "Data Situação: <DATA_SITUACAO>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    /**
     * The "Contrato / Praça" header has no "\r\n" before <CONTRATO>, so the header and the values
     * print on the same line. Adding a break changes the printed layout.
     */
    public static final String SS_SERASA_PENDENCIAS =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Pendência  - <PARCELA>\r\n\r\n"
            + "Data da Ocorrência\r\n"
            + "<DATA>              <OPCAO> avalista\r\n\r\n"
            + "Modalidade\r\n"
            + "<MODALIDADE>\r\n\r\n"
            + "Valor                   Moeda\r\n"
            + "<VALOR_CONTA><CODIGO_MOEDA>\r\n\r\n"
            + "Contrato                Praça"
            + "<CONTRATO><PRACA_NOME>\r\n\r\n"
            + "Origem\r\n"
            + "<MENSAGEM_INSTITUCIONAL>\r\n\r\n"
            + "Numero de Ocorrências\r\n"
            + "<NUMERO_PARCELAS>\r\n\r\n"
            + "Data da Primeira: <DATA_PRIMEIRA>\r\n"
            + "Data da Ultima  : <DATA_ULTIMA>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_CHEQUE_SEM_FUNDO_VAREJO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Quant. de Cheques    Ultima Ocorrencia\r\n"
            + "<QUANTIDADE><DATA>\r\n\r\n"
            + "Nome do Banco  Compensação  Agencia\r\n"
            + "<BANCO_NOME><CHEQUE_COMPENSACAO><CHEQUE_AGENCIA>\r\n\r\n"
            + "Origem\r\n"
            + "<MENSAGEM_INSTITUCIONAL>\r\n\r\n"
            + "Praça         Numero da loja ou filial\r\n"
            + "<PRACA_NOME><CODIGO_ORIGINAL>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_CHEQUE_SEM_FUNDO_CCF_BACEN =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Quant. de Cheques\r\n"
            + "<QUANTIDADE>\r\n\r\n"
            + "Ocorrênias\r\n"
            + "Data da Primeira: <DATA_PRIMEIRA>\r\n"
            + "Data da Ultima  : <DATA_ULTIMA>\r\n\r\n"
            + "Nome do Banco  Compensação  Agencia\r\n"
            + "<BANCO_NOME><CHEQUE_COMPENSACAO><CHEQUE_AGENCIA>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    /**
     * The "Motivo / Fonte / Data de Cadastro" header runs straight into <MOTIVO> with no line
     * break, as in the next template.
     */
    public static final String SS_SERASA_RECHEQUE_DETALHE =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Dados do cheque\r\n"
            + "Compensação  Agencia   Conta\r\n"
            + "<CHEQUE_COMPENSACAO><CHEQUE_AGENCIA><CHEQUE_CONTA>\r\n\r\n"
            + "Cheque inicial: <CHEQUE_NUMERO>\r\n"
            + "Cheque final  : <CHEQUE_NUMERO_FINAL>\r\n\r\n"
            + "Motivo        Fonte   Data de Cadastro"
            + "<MOTIVO><FONTE><DATA>\r\n"
            + "<OPCAO> original\r\n"
            + "<CPF_CNPJ>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_RECHEQUE_OUTRAS_OCORRENCIAS =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Dados do cheque\r\n"
            + "Compensação  Agencia   Conta\r\n"
            + "<CHEQUE_COMPENSACAO><CHEQUE_AGENCIA><CHEQUE_CONTA>\r\n\r\n"
            + "Cheque inicial: <CHEQUE_NUMERO>\r\n"
            + "Cheque final  : <CHEQUE_NUMERO_FINAL>\r\n\r\n"
            + "Motivo        Fonte   Data de Cadastro"
            + "<MOTIVO><FONTE><DATA>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_TELECONFIRMA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "O documeto do assinante <OPCAO> confere\r\n"
            + "com o documento consultado.\r\n\r\n"
            + "Dados do Assinante\r\n"
            + "Nome\r\n"
            + "<NOME_TITULAR>\r\n\r\n"
            + "Tipo de Pessoa         Classe\r\n"
            + "<TIPO_PESSOA><TIPO_ENDERECO>\r\n"
            + "Data da Instalação\r\n"
            + "<DATA>\r\n"
            + "Logradouro\r\n"
            + "<LOGRADOURO>\r\n"
            + "Bairro\r\n"
            + "<BAIRRO>\r\n"
            + "Cidade\r\n"
            + "<CIDADE>\r\n"
            + "CEP\r\n"
            + "<CEP>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    /**
     * This template has no banner and ends in a line break, so per-entry fragments can be appended
     * after it without merging lines.
     */
    public static final String SS_SERASA_REGISTRO_CONSULTAS =
            "\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n";

    /**
     * This fragment has no banner of its own and ends in a blank line, so consecutive copies stay
     * separated.
     */
    public static final String SS_SERASA_REGISTRO_CONSULTAS_1 =
            "<OPCAO>\r\n\r\n"
            + "Cheque à vista\r\n"
            + "Primeiro  : <DATA_PRIMEIRA>\r\n"
            + "Ultimo    : <DATA_ULTIMA>\r\n\r\n"
            + "Total emitidos nos ultimos 15 dias\r\n"
            + "<TOTAL_EMITIDO_15_DIAS>\r\n\r\n"
            + "Cheque à prazo\r\n"
            + "Emitidos nos ultimos\r\n"
            + "30 dias     : <TOTAL_EMITIDO_30_DIAS>\r\n"
            + "31 a 60 dias: <TOTAL_EMITIDO_60_DIAS>\r\n"
            + "61 a 90 dias: <TOTAL_EMITIDO_90_DIAS>\r\n"
            + "Total       : <TOTAL_EMITIDO>\r\n\r\n";

    public static final String SS_SERASA_REGISTRO_CONSULTAS_REFERENCIA =
            "*** REFERENCIA COMERCIAL ***\r\n\r\n"
            + "Nome Empresa               Data Consulta\r\n";

    /**
     * This is a single-line fragment ending in "\r\n", so each appended copy occupies exactly one
     * line below the reference header.
     */
    public static final String SS_SERASA_REGISTRO_CONSULTAS_REFERENCIA_1 =
            "<NOME_TITULAR><DATA>\r\n";

    public static final String SS_SERASA_TELEFONES_ANTERIORES =
            "\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Lista de Telefones\r\n";

    /**
     * This is a single-line fragment ending in "\r\n", so consecutive copies form a list under
     * "Lista de Telefones".
     */
    public static final String SS_SERASA_TELEFONES_ANTERIORES_1 =
            "<OPCAO> - <TELEFONE>\r\n";

    public static final String SS_SERASA_RECHEQUE_ONLINE =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n\r\n"
            + "Data de Abertura/Encerramento da conta\r\n"
            + "<DATA>\r\n\r\n"
            + "Tipo de Pessoa     Documento\r\n"
            + "<TIPO_PESSOA><CPF_CNPJ>\r\n\r\n"
            + "Nome / Razão Social\r\n"
            + "<NOME_TITULAR>\r\n\r\n"
            + "Tipo documento      Numero\r\n"
            + "<TEXTO_BANCO1><TEXTO_BANCO2>\r\n\r\n"
            + "Orgão emissor  UF   Data emissão\r\n"
            + "<TEXTO_BANCO3><TEXTO_BANCO4><DATA_ORIGINAL>\r\n\r\n"
            + "(*) Campo não informado pelo banco\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_RECHEQUE_ONLINE_NADA_CONSTA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Codigo do banco\r\n"
            + "<BANCO_CODIGO>\r\n\r\n"
            + "<TEXTO_BANCO1>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_ENDERECO_CEP =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n\r\n"
            + "Endereço\r\n"
            + "<LOGRADOURO>\r\n\r\n"
            + "Bairro\r\n"
            + "<BAIRRO>\r\n"
            + "Estado  Cidade\r\n"
            + "<OPCAO><CIDADE>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_ENDERECO_AGENCIA_BANCARIA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Nome\r\n"
            + "<NOME_TITULAR>\r\n\r\n"
            + "Endereço\r\n"
            + "<LOGRADOURO>\r\n\r\n"
            + "Estado  Cidade\r\n"
            + "<OPCAO><CIDADE>\r\n"
            + "Ultima Atualização\r\n"
            + "<DATA>\r\n"
            + "Telefone         FAX(<TELEFONE_DDD>)<TELEFONE>(<FAX_DDD>)<FAX>\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    public static final String SS_SERASA_MENSAGEM_DOCUMENTO_ROUBADO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
            + "<MENSAGEM_INICIO>\r\n\r\n"
            + "Numero da Mensagem<OPCAO>\r\n\r\n"
            + "Total de Mensagens\r\n"
            + "<TOTAL_EMITIDO>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n\r\n"
            + "Telefone\r\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n\r\n";

    /**
     * This is a single-line fragment ending in "\r\n". Note that the DDD parentheses are literal
     * text, not part of the placeholder.
     */
    public static final String SS_SERASA_MENSAGEM_DOCUMENTO_ROUBADO_1 =
            "<OPCAO>(<TELEFONE_DDD>) <TELEFONE>\r\n";

    /**
     * The same five header lines are repeated at the top of every Edenred template below, so a
     * change here is not picked up by them and must be mirrored by hand. The "\t" separators align
     * columns only as far as the output device expands tabs.
     */
    public static final String SS_EDENRED_CABECALHO_PADRAO =
            "<VIA>\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "ESTAB:<ESTABELECIMENTO_CODIGO>\tTERM:<NUMERO_TERMINAL>\r\n"
            + "\r\n";

    /**
     * This template has no V$Pague banner and uses "\r\n" throughout. It starts with <VIA>, so one
     * template serves every copy of the receipt.
     */
    public static final String SS_EDENRED_COMPRA_ONLINE =
            "<VIA>\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "ESTAB:<ESTABELECIMENTO_CODIGO>\tTERM:<NUMERO_TERMINAL>\r\n\r\n"
            + "--- COMPROVANTE COMPRA ON-LINE –\r\n"
            + "SERV:<SERVICO>\r\n"
            + "<DATA_HORA_ATUAL>\tAUTE:<NSU_CODIGO>\r\n"
            + "AUTO:<NSU_COD_ORIGINAL>\tCV:<NSU_CODIGO_REDE>\r\n"
            + "CRIPTO:<AID_CRIPTOGRAMA>\r\n"
            + "CARTAO:<CARTAO_NUMERO>\r\n"
            + "<NOME_TITULAR>\r\n"
            + "<NOME_ENTIDADE>\r\n"
            + "COD. MOTORISTA:<CODIGO_MOTORISTA>\r\n\r\n"
            + "MOTOR.:<MOTORISTA>\r\n\r\n"
            + "KM:<QUILOMETRAGEM>\tHR:<HORIMETRO>\r\n"
            + "<MERCADORIA>\r\n"
            + "<TIPO_MERCADORIA>\r\n"
            + "QTD:<QUANTIDADE>\r\n"
            + "VLR:<VALOR_CONTA>\r\n"
            + "DESC:<DESCONTO>\r\n\r\n"
            + "VLR.TOTAL\t:<VALOR_FINAL>\r\n\r\n\r\n"
            + "<MENSAGEM_ADICIONAL_1>\r\n\r\n"
            + "SALDO CARTAO:<SALDO_DISPONIVEL>\r\n\r\n"
            + "<MENSAGEM_CUPOM>\r\n\r\n"
            + "----- TRANSACAO AUTORIZADA -----\r\n"
            + "---- VIA SENHA CONFIDENCIAL ----\r\n";

    /**
     * After the shared header, this template switches from "\r\n" to bare "\n". Anything that
     * splits lines on "\r\n" alone would see the body as a single line. <MENSAGEM_ADICIONAL_1>
     * occurs twice and must be filled at both places.
     */
    public static final String SS_EDENRED_COMPRA_OFFLINE =
            "<VIA>\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "ESTAB:<ESTABELECIMENTO_CODIGO>\tTERM:<NUMERO_TERMINAL>\r\n\r\n"
            + "--- COMPROVANTE COMPRA OFFLINE –\n"
            + "SERV:<SERVICO>\n"
            + "<DATA_HORA_ORIGINAL>\tAUTE:<NSU_CODIGO>\n"
            + "CRIPTO:<CARTAO_NUMERO_EMBOSSADO>\n"
            + "CARTAO:<CARTAO_NUMERO>\n"
            + "<NOME_TITULAR>\n"
            + "<ESTABELECIMENTO_NOME>\n\n\n\n\n\n"
            + "COD. MOTORISTA:<CODIGO_MOTORISTA>\n\n"
            + "MOTOR.: <MOTORISTA>\n\n"
            + "KM: <QUILOMETRAGEM>\tHR:<HORIMETRO>\n\n\n"
            + "\n\n\n<MENSAGEM_ADICIONAL_1>\n"
            + "<CODIGO_TIPO_MERCADORIA> - <NOME_TIPO_MERCADORIA>\n"
            + "<CODIGO_MERCADORIA> - <NOME_MERCADORIA>\n"
            + "QTD:<QUANTIDADE>\n\n\n\n"
            + "\n\n<MENSAGEM_ADICIONAL_1>\n"
            + "VLR.TOTAL : <VALOR_CONTA>\n"
            + "----- TRANSACAO AUTORIZADA -----\n"
            + "---- VIA SENHA CONFIDENCIAL ----\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

    /**
     * The body uses bare "\n". <NSU_COD_ORIGINAL> fills both the AUTO and the AUTE ORIGINAL
     * fields. The text ends on <SALDO_DISPONIVEL> with no trailing line break and no banner, so
     * anything appended continues on that same line.
     */
    public static final String SS_EDENRED_ESTORNO_ONLINE =
            "<VIA>\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "ESTAB:<ESTABELECIMENTO_CODIGO>\tTERM:<NUMERO_TERMINAL>\r\n\r\n"
            + "-- COMPROVANTE ESTORNO ON-LINE –-\n"
            + "SERV:<SERVICO>\n"
            + "<DATA_HORA_ORIGINAL>\tAUTE:<NSU_CODIGO>\n"
            + "AUTO:<NSU_COD_ORIGINAL>\tCV:<NSU_CODIGO_REDE>\n"
            + "AUTE ORIGINAL: <NSU_COD_ORIGINAL>\n"
            + "CRIPTO:<CARTAO_NUMERO_EMBOSSADO>\n"
            + "CARTAO:<CARTAO_NUMERO>\n"
            + "<NOME_TITULAR>\n"
            + "<NOME_ENTIDADE>\n"
            + "VALOR ESTORNO: <VALOR_CANCELADO>\n"
            + "<SALDO_DISPONIVEL>";

    /**
     * Like the offline purchase, this template mixes a "\r\n" header with a "\n" body and closes
     * with the 41-character banner. <ESTABELECIMENTO_NOME> and <ESTABELECIMENTO_CODIGO> each
     * appear twice, once in the header and once in the body.
     */
    public static final String SS_EDENRED_ESTORNO_OFFLINE =
            "<VIA>\r\n"
            + "<ESTABELECIMENTO_NOME>\r\n"
            + "<ESTABELECIMENTO_ENDERECO>\r\n"
            + "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
            + "ESTAB:<ESTABELECIMENTO_CODIGO>\tTERM:<NUMERO_TERMINAL>\r\n\r\n"
            + "<MENSAGEM_INICIO>\n"
            + "SERV: <SERVICO>\n"
            + "<DATA_HORA_ORIGINAL>\n"
            + "AUTE:<NSU_CODIGO>\n"
            + "AUTE ORIGINAL: <NSU_COD_ORIGINAL>\n"
            + "CRIPTO:<CARTAO_NUMERO_EMBOSSADO>\n"
            + "CARTAO:<CARTAO_NUMERO>\n"
            + "<NOME_TITULAR>\n"
            + "<ESTABELECIMENTO_NOME>\n"
            + "<ESTABELECIMENTO_CODIGO>\n"
            + "VALOR ESTORNO: <VALOR_CANCELADO>\n"
            + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
//</editor-fold>

    /*
     * Uma classe para edição de comprovantes.
     */

    /**
     * Edenred batch-closing template. Angle-bracket tags are replaced by name elsewhere, so a tag
     * spelled differently here will print literally. The header lines end in "\r\n" and the body
     * lines end in "\n". The closing banner has eight "/\" pairs so that ComprovanteFinalSet can
     * find it.
     */
    public static final String SS_EDENRED_ATUALIZACAO_PRECO =
            "<VIA>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO>\r\n" +
            "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "" + "ESTAB:" + "<ESTABELECIMENTO_CODIGO>" + "\t" + "TERM:" + "<NUMERO_TERMINAL>" + "\r\n" +
            "\r\n" +
            "---- FINALIZACAO DO TERMINAL ---\n" +
            "<DATA_HORA_ATUAL>" + "\t" + "LOTE:" + "<LOTE>" + "\n" +
            "\n" +
            "------------ TOTAIS ------------\n" +
            "\n" +
            "\n" +
            "\n" +
            "SERVICO: <SERVICO>\n" +
            "QTD: <QUANTIDADE>\tVALOR: <VALOR_CONTA>\n" +
            "\n" +
            "\n" +
            "\n" +
            "- TRANSACOES NAO REEMBOLSAVEIS -\n" +
            "\n" +
            "\n" +
            "SERVICO: <SERVICO>\n" +
            "QTD: <QUANTIDADE>\tVALOR: <VALOR_FINAL>\n" +
            "\n" +
            "\n" +
            "SOMA GERAL : <SOMA_GERAL>\n" +
            "\n" +
            "= = = = = = = = = = =\n" +
            "<MENSAGEM_ADICIONAL_1>\n" +
            "<MENSAGEM_CUPOM>\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n" +
            "";
    /**
     * Detailed history template. "<VALOR_CONTA>" appears twice, once per transaction line and once
     * in the totals, so a single replace-all fills both with the same value.
     */
    public static final String SS_EDENRED_HISTORICO_DETALHADO =
            "<VIA>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO>\r\n" +
            "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "" + "ESTAB:" + "<ESTABELECIMENTO_CODIGO>" + "\t" + "TERM:" + "<NUMERO_TERMINAL>" + "\r\n" +
            "\r\n" +
            "---- HISTORICO DE TRANSACOES ---\n" +
            "<DATA_HORA_ATUAL>\n" +
            "\n" +
            "AUTE" + " \t" + "DATA" + " \t" + "HORA" + " \t" + "VALOR" + " \n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "<NSU_CODIGO>" + "\t" + "<DATA>" + "\t" + "<HORA>" + "\t" + "<VALOR_CONTA>" + "\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "* = TRANSACAO NAO REEMBOLSAVEL\n" +
            "\n" +
            "\n" +
            "------------ TOTAIS ------------\n" +
            "\n" +
            "\n" +
            "SERVICO: <SERVICO>\n" +
            "QTD: <QUANTIDADE>\tVALOR: <VALOR_CONTA>\n" +
            "\n" +
            "\n" +
            "\n" +
            "- TRANSACOES NAO REEMBOLSAVEIS -\n" +
            "\n" +
            "\n" +
            "\n" +
            "SOMA GERAL : <SOMA_GERAL>\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n" +
            "";
    public static final String SS_EDENRED_HISTORICO_SINTETICO =
            "<VIA>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO>\r\n" +
            "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "" + "ESTAB:" + "<ESTABELECIMENTO_CODIGO>" + "\t" + "TERM:" + "<NUMERO_TERMINAL>" + "\r\n" +
            "\r\n" +
            "---- HISTORICO DE TRANSACOES ---\n" +
            "<DATA_HORA_ATUAL>\n" +
            "\n" +
            "\n" +
            "SERVICO: <SERVICO>\n" +
            "QTD: <QUANTIDADE>\tVALOR: <VALOR_CONTA>\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "SOMA GERAL : <SOMA_GERAL>\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n" +
            "";
    /**
     * Balance-query template. It has no closing banner, so ComprovanteFinalSet leaves it
     * unchanged, and the last line has no line break.
     */
    public static final String SS_EDENRED_CONSULTA_SALDO =
            "<VIA>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO>\r\n" +
            "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "" + "ESTAB:" + "<ESTABELECIMENTO_CODIGO>" + "\t" + "TERM:" + "<NUMERO_TERMINAL>" + "\r\n" +
            "\r\n" +
            "" + "- COMPROVANTE CONSULTA DE SALDO \u2013" + "\n" +
            "<DATA_HORA_ATUAL>" + "\n" +
            "CARTAO: <CARTAO_NUMERO>\n" +
            "<NOME_TITULAR>\n" +
            "<NOME_ENTIDADE>\n" +
            "SERVICO: <SERVICO>\n" +
            "" + "\n" +
            "SALDO CARTAO: <SALDO_DISPONIVEL>" +
            "";
    /**
     * The "<*** ... ***>" lines are in angle brackets like tags. They print literally unless
     * something replaces them.
     */
    public static final String SS_EDENRED_MERCADORIAS =
            "<VIA>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO>\r\n" +
            "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "" + "ESTAB:" + "<ESTABELECIMENTO_CODIGO>" + "\t" + "TERM:" + "<NUMERO_TERMINAL>" + "\r\n" +
            "\r\n" +
            "" + "- MERCADORIAS/PRECOS UNITARIOS -" + "\n" +
            "\n" +
            "\n" +
            "\n" +
            "<*** NAO HA VALOR CONFIGURADO ***>\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "MERCADORIA : <MERCADORIA>\n" +
            "VALOR UNITARIO: <VALOR_UNITARIO>\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n" +
            "";
    /**
     * System-information template. "<VERSAO APLICACAO>" holds a space, unlike the other tags, and
     * appears twice. "<ENDERECO_INICIALIZADO>" and "<MENSAGEM_CUPOM>" also repeat, so each
     * replace-all fills every copy with the same text.
     */
    public static final String SS_EDENRED_INFORMACAO_SISTEMA_PARAMETROS_BASICOS =
            "         TICKET CAR         \r\n" +
            "---- INFORMACOES DO SISTEMA ----\n" +
            "<DATA_HORA_ATUAL>\n" +
            "\n" +
            "<*** TERMINAL NAO CONFIGURADO ***>\n" +
            "\n" +
            "\n" +
            "<** TERMINAL NAO INICIALIZADO ***>" + "\n" +
            "\n" +
            "" + "VERS\u00c3O APLICACAO:" + " <" + "VERSAO APLICACAO" + ">" + "\n" +
            "S/N: <NUMERO_SERIE>\n" +
            "\n" +
            "= = = = = = = = = = =" + "\n" +
            "" + "------ PARAMETROS BASICOS ------" + "\n" +
            "TERM :<TERMINAL>\n" +
            "ESTAB:<ESTABELECIMENTO_NOME>\n" +
            "\n" +
            "\n" +
            "\n" +
            "" + "TIPO DISC.:" + "<TIPO_DISCAGEM>" + "\t" + "ESPERA TOM:" + "<ESPERA_TOM>" + "\n" +
            "" + "PREFIXO:" + " " + "<PREFIXO>" + "\n" +
            "\n" +
            "" + "USR PPP / APN :" + "<USUARIO>" + "\n" +
            "" + "<APN>" + "\n" +
            "\n" +
            "___________" + "\n" +
            "\n" +
            "" + "NII INIC :" + "<NII_INICIALIZACAO>" + "\t" + "NII TRANS :" + "<NII_TRANSACTION>" + "\n" +
            "" + "TOUT.HOST :" + "<TOUT_HOST>" + "\n" +
            "\n" +
            "\n" +
            "" + "TEL. INIC :" + "<TEL_INICIALIZACAO>" + "\n" +
            "" + "TENT.INIC :" + "<TENTATIVA_INICIALIZACAO>" + "\t" + "TOUT.INIC :" + "<TOUT_INICIALIZACAO>" + "\n" +
            "\n" +
            "\n" +
            "" + "END. INIC :" + "<ENDERECO_INICIALIZADO>" + "\n" +
            "" + "TENT.INIC :" + "<TENTATIVA_INICIALIZACAO>" + "\t" + "TOUT.INIC :" + "<TOUT_INICIALIZACAO>" + "\n" +
            "\n" +
            "" + "TELEFONE 1:" + "<TELEFONE>" + "\n" +
            "" + "TENT.TEL1 :" + "<TENTATIVA_TELEFONE>" + "\t" + "TOUT.TEL1 :" + "<TOUT_TELEFONE>" + "\n" +
            "\n" +
            "\n" +
            "" + "ENDERECO 1:" + "<ENDERECO_INICIALIZADO>" + "\n" +
            "" + "TENT.END1 :" + "<ENDERECO_INICIALIZADO>" + "\t" + "TOUT.END1 :" + "\n" +
            "\n" +
            "\n" +
            "" + "TELEFONE 2:" + "\n" +
            "" + "TENT.TEL2 :" + "\t" + "TOUT.TEL2 :" + "\n" +
            "\n" +
            "\n" +
            "" + "ENDERECO 2:" + "\n" +
            "" + "TENT.END2 :" + "\t" + "TOUT.END2 :" + "\n" +
            "\n" +
            "\n" +
            "" + "TELEFONE 3:" + "\n" +
            "" + "TENT.TEL3 :" + "\t" + "TOUT.TEL3 :" + "\n" +
            "\n" +
            "\n" +
            "" + "ENDERECO 3:" + "\n" +
            "" + "TENT.END3 :" + "\t" + "TOUT.END3 :" + "\n" +
            "\n" +
            "\n" +
            "" + "TEL. CARGA:" + "\n" +
            "" + "TENT.CARGA:" + "\n" +
            "\n" +
            "___________" + "\n" +
            "" + "END. CARGA:" + "\n" +
            "" + "TENT.CARGA:" + "\n" +
            "\n" +
            "\n" +
            "= = = = = = = = = = =" + "\n" +
            "" + "----- PARAMETROS AVANCADOS -----" + "\n" +
            "" + "VERS.PAR:" + "<" + "VERSAO APLICACAO" + ">" + "\t" + "VERS.PAR.COM:" + "<VERSAO_FIRMWARE>" + "\n" +
            "TIPO TERMINAL:<TIPO_TERMINAL>\n" +
            "" + "CODIGO MOEDA:" + "<CODIGO_MOEDA>" + "\t" + "EXPOENTE:" + "<EXPOENTE_MOEDA>" + "\n" +
            "NOME MOEDA:<NOME_MOEDA>\n" +
            "" + "EXPOENTE VAL UNITARIO MERC:" + "<VALOR_UNITARIO>" + "\n" +
            "" + "MAX ENVIO OFFLINES P/ CONEXAO:" + "<ENVIO_OFFLINE>" + "\n" +
            "MAX OFFLINES ARMAZENADAS:<OFFLINE_ARMAZENADA>\n" +
            "\n" +
            "= = = = = = = = = = =" + "\n" +
            "------- SERVICOS ACEITOS -------" + "\n" +
            "\n" +
            "\n" +
            "<MENSAGEM_CUPOM>\n" +
            "<MENSAGEM_CUPOM>\n" +
            "<MENSAGEM_CUPOM>\n" +
            "\n" +
            "= = = = = = = = = = =" + "\n" +
            "" + "-- RAMOS DE ATIVIDADE ACEITOS --" + "\n" +
            "\n" +
            "<MENSAGEM_CUPOM>\n" +
            "<MENSAGEM_CUPOM>\n" +
            "<MENSAGEM_CUPOM>\n" +
            "\n" +
            "\n" +
            "= = = = = = = = = = =" + "\n" +
            "" + "---- OPERACOES AUTOMATICAS -----" + "\n" +
            "FINALIZACAO:<DATA_HORA_ORIGINAL>\n" +
            "" + "TELECARGA: " + "<TELEFONE_RECARGA_PIN>" +
            "";
    /**
     * Manual-transaction form: the underscores are blank fields to be filled in by hand, and the
     * only tags are in the header.
     */
    public static final String SS_EDENRED_COMPROVANTE_MANUAL =
            "<VIA>\r\n" +
            "<ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO>\r\n" +
            "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "" + "ESTAB:" + "<ESTABELECIMENTO_CODIGO>" + "\t" + "TERM:" + "<NUMERO_TERMINAL>" + "\r\n" +
            "\r\n" +
            "" + "------- TRANSACAO MANUAL -------" + "\n" +
            "" + "DATA:" + "___" + "/" + "___" + "/" + "______" + " " + "HORA:" + "___" + ":" + "___" + "\n" +
            "" + "COD AUTORIZACAO:" + "________________" + "\n" +
            "" + "CARTAO:" + "_________________________" + "\n" +
            "" + "PLACA VEICULO:" + "__________________" + "\n" +
            "" + "NOME USUARIO:" + "___________________" + "\n" +
            "" + "________________________________" + "\n" +
            "" + "No DOC RG/CPF/CIU:" + "______________" + "\n" +
            "" + "________________________________" + "\n" +
            "" + "PRODUTO VENDIDO:" + "________________" + "\n" +
            "" + "VALOR:" + "__________________________" + "\n" +
            "" + "NOME FRENTISTA:" + "_________________" + "\n" +
            "" + "________________________________" + "\n" +
            "" + "________________________________" + "\n" +
            "" + "        ASSINATURA USUARIO      " + "\n" +
            "" + "\n" +
            "" + "\n" +
            "" + "----- TRANSACAO AUTORIZADA -----" + "\n" +
            "" + "-- VIA CENTRAL DE ATENDIMENTO --" +
            "";
    /**
     * Telenet sale template. It opens with the seven-pair banner and closes with the eight-pair
     * banner, so both ComprovanteInicioSet and ComprovanteFinalSet change it. Those two banner
     * lines must stay exactly as written.
     */
    public static final String SS_TELENET_VENDA_CARTAO =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "" + "" + "\r\n" +
            "" + "<ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO>\r\n" +
            "<ESTABELECIMENTO_CNPJ>\r\n" +
            "<REIMPRESSAO>\r\n" + "     " + "COMPRA CARTAO <TIPO_TRANSACAO>" + "\r\n" +
            "" + "" + "\r\n" +
            "" + "ESTAB:" + " " + "<LOJA>" + " " + " " + " " + "TERM:" + " " + "<TERMINAL>" + "\r\n" +
            "" + "DATA:" + " " + "<DATA>" + " " + " " + "HORA:" + " " + "<HORA>" + "\r\n" +
            "" + "NSQ:" + " " + "<NSU_CODIGO_REDE>" + " " + " " + "\t" + "   " + "DOC:" + " " + "<NSU_CODIGO>" + " <MAC>" + "\r\n" +
            "" + "" + "\r\n" +
            "CARTAO <CARTAO_NUMERO>\r\n" +
            "VALOR: <VALOR_VENDA>\r\n" +
            "<SALDO_DISPONIVEL>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "" + "" + "\r\n" +
            "<TELENET_CONFIRMACAO_PORTADOR>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n" +
            "";
    /**
     * Cancellation counterpart of the sale template, with the same opening and closing banners, so
     * the same banner rules apply.
     */
    public static final String SS_TELENET_CANCELAMENTO_VENDA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "" + "" + "\r\n" +
            "" + "<ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO>\r\n" +
            "<ESTABELECIMENTO_CNPJ>\r\n" +
            "<REIMPRESSAO>\r\n" + "     " + "CANCEL. COMP.CARTAO <TIPO_TRANSACAO>" + "\r\n" +
            "" + "" + "\r\n" +
            "ESTAB: <LOJA>   TERM: <TERMINAL>\r\n" +
            "" + "DATA:" + " " + "<DATA>" + " " + " " + "HORA:" + " " + "<HORA>" + "\r\n" +
            "" + "NSQ:" + " " + "<NSU_CODIGO_REDE>" + " " + " " + "\t" + "   " + "DOC:" + " " + "<NSU_CODIGO>" + " <MAC>" + "\r\n" +
            "" + "" + "\r\n" +
            "" + "CARTAO:" + " " + "<CARTAO_NUMERO>" + "\r\n" +
            "" + "VALOR:" + " " + "<VALOR_VENDA>" + "\r\n" +
            "" + "DATA ORIG:" + " " + "<DATA_ORIGINAL>" + "\r\n" +
            "" + "HORA ORIG:" + " " + "<HORA_ORIGINAL>" + "\r\n" +
            "" + "DOC ORIG:" + " " + "<NSU_CODIGO_REDE_ORIGINAL>" + "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "" + "" + "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n" +
            "";
    /**
     * Dados "FIXOS" do comprovante do SafraPAY.
     */
    private static final String SS_SAFRAPAY_CABECALHO_VIA_ESTABELECIMENTO =
        "\r\n" +
        "               SAFRAPAY               \r\n" +
        "<EMISSOR_NOME>" + " - " + "VIA ESTABELECIMENTO" + "\r\n" +
        "<TIPO_TRANSACAO>" + "\r\n" +
        "<ESTABELECIMENTO_NOME>" + "\r\n" +
        "<CPF_CNPJ>" + ":" + "<ESTABELECIMENTO_CNPJ>" + " " + "<ESTABELECIMENTO_CODIGO>" + "\r\n" +
        "";
    /**
     * The client copy adds the address and the city/state lines, which the establishment header
     * leaves out.
     */
    private static final String SS_SAFRAPAY_CABECALHO_VIA_CLIENTE =
        "\r\n" +
        "               SAFRAPAY               \r\n" +
        "<EMISSOR_NOME>" + " - " + "VIA CLIENTE" + "\r\n" +
        "<TIPO_TRANSACAO>" + "\r\n" +
        "<ESTABELECIMENTO_NOME>" + "\r\n" +
        "<ESTABELECIMENTO_ENDERECO>" + "\r\n" +
        "<CPF_CNPJ>" + ":" + "<ESTABELECIMENTO_CNPJ>" + " " + "<ESTABELECIMENTO_CODIGO>" + "\r\n" +
        "<ESTABELECIMENTO_CIDADE_ESTADO>" + "\r\n" +
        "";
    /**
     * TAG onde é incluído o comprovante da rede.
     */
    public static final String SAFRAPAY_COMPROVANTE_REDE =
            "<SAFRAPAY_COMPROVANTE_REDE>";
    /**
     * Signature line followed by the cardholder tag; the line has no break after the tag.
     */
    public static final String SAFRAPAY_LINHA_ASSINATURA =
        "    ______________________________    \r\n" +
        "<PORTADOR_CARTAO>";
    public static final String SAFRAPAY_MENSAGEM_AUTENTICACAO =
        "<PORTADOR_CARTAO>" + "   " + "TRANSACAO AUTORIZADA COM SENHA    ";
    public static final String SAFRAPAY_MENSAGEM_CANCELAMENTO =
        "\r\n" +
        "  CANCELAMENTO EFETUADO COM SUCESSO,   \r\n" +
        "  O VALOR CANCELADO IRA RETORNAR PARA  \r\n" +
        "  SUA CONTA APOS O PROCESSAMENTO PELO  \r\n" +
        "          EMISSOR DO CARTAO            \r\n" +
        "";
    /**
     * Same signature line as SAFRAPAY_LINHA_ASSINATURA, with the password-authorised notice after
     * four spaces instead of three.
     */
    public static final String SAFRAPAY_ASSINATURA_AUTENTICACAO =
        "    ______________________________    \r\n" +
        "<PORTADOR_CARTAO>" + "    " + "TRANSACAO AUTORIZADA COM SENHA    ";
    /**
     * TAG com a versão do comprovante do SafraPAY.
     */
    public static final String SAFRAPAY_TAG_VERSAO =
            "[VERSAO]";
    /**
     * The value is spelled "[MENSGAEM1]", so only text holding that exact spelling matches this
     * tag.
     */
    public static final String SAFRAPAY_TAG_MENSAGEM1 =
            "[MENSGAEM1]";
    public static final String SAFRAPAY_TAG_MENSAGEM2 =
            "[MENSAGEM2]";
    public static final String SAFRAPAY_TAG_AID =
            "[AID]";
    public static final String SAFRAPAY_TAG_MOEDA =
            "[MOEDA]";
    public static final String SAFRAPAY_TAG_AUTENTICACAO =
            "[AUTENTICACAO]";
    public static final String SAFRAPAY_TAG_APC =
            "[APC]";
    public static final String SAFRAPAY_TAG_APN =
            "[APN]";
    /**
     * TAG para a reimpressão.
     */
    public static final String SAFRAPAY_TAG_REIMPRESSAO =
            "[REIMPRESSAO]";
    /**
     * Comprovante completo para impressão via estabelecimento do SafraPAY.
     */
    public static final String SS_SAFRAPAY_COMPROVANTE_VIA_ESTABELECIMENTO =
            SS_SAFRAPAY_CABECALHO_VIA_ESTABELECIMENTO +
            SAFRAPAY_COMPROVANTE_REDE + "\r\n" +
            "" +
            "";
    /**
     * Comprovante completo para impressão via cliente do SafraPAY.
     */
    public static final String SS_SAFRAPAY_COMPROVANTE_VIA_CLIENTE =
            SS_SAFRAPAY_CABECALHO_VIA_CLIENTE +
            SAFRAPAY_COMPROVANTE_REDE +
            "<MENSAGEM_FINAL>\r\n" +
            "" + "\r\n" +
            "" + "" +
            "";
    /**
     * Comprovante reduzido para impressão via cliente do SafraPAY.
     */
    public static final String SS_SAFRAPAY_COMPROVANTE_VIA_CLIENTE_REDUZIDO =
            "\r\n" +
            "        SAFRAPAY - VIA CLIENTE        \r\n" +
            "<EMISSOR_NOME>" + " - " + "<PAGAMENTO>" + "\r\n" +
            "" + "Cart\u00e3o:" + "<CARTAO_NUMERO>" + "\r\n" +
            "" + "DOC=" + "<NSU_CODIGO>" + " NSU=" + "<NSU_CODIGO_REDE>" + " " + "<DATA>" + "\r\n" +
            "VLR:<VALOR_FINAL>\r\n" +
            "<SALDO_DISPONIVEL>" +
            "";
    /**
     * Comprovante de pagamento à vista do Mercado Pago.
     */
    public static final String SS_MERCADOPAGO_VIA_AVISTA =
            "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "" + "<REIMPRESSAO><COMPROVANTE_REDE><VIA><ESTABELECIMENTO_NOME>" + "\r\n" +
            "" + "\r\n" +
            "<NSU_CODIGO><DATA_HORA_ATUAL><ESTABELECIMENTO_CNPJ><ESTABELECIMENTO_CODIGO><LOJA><TERMINAL>VALOR: <VALOR_VENDA>\r\n" +
           "" + "<PAGAMENTO>" + "\r\n" +
            "<MENSAGEM_ADICIONAL_1><REIMPRESSAO>" + "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n" +
            "";

    static {
        // Chave usada por DalbeTorSecurity.
        try {
            DalbeTorSecurity.WORKARROUND = VeSUtil.HexaToByte("REPLACE_WITH_WORKARROUND_KEY_HEX");
        } catch (NumberFormatException ex) {
            // A chave foi retirada do código: WORKARROUND fica null e a classe carrega.
        }
    }

    /**
     * Swaps the opening banner, with seven "/\" pairs on each side, for a line built around the
     * trimmed CNPJ/CPF. Only templates that start with that exact string, including its "\r\n",
     * are changed: the Telenet and Mercado Pago ones. The Edenred and SafraPAY templates lack it
     * and pass through unchanged.
     */
    public static String ComprovanteInicioSet(String as_cupom, String as_cnpj_cpf) {
        // The inner Replace runs on the literal "<CPF_CNPJ>\r\n", so its result is the aligned
        // document line followed by "\r\n". That keeps the line break that the replaced banner
        // had. The document is wrapped in single spaces and aligned to 38 columns with "/\" as
        // filler.
        as_cupom = VeSString.Replace(as_cupom, "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n",
        VeSString.Replace("<CPF_CNPJ>\r\n", "<CPF_CNPJ>",
        VeSString.Align(" " + VeSString.Trim(as_cnpj_cpf) + " ", 38, 3, "/\\")));
        return as_cupom;
    }
    /**
     * Swaps the closing banner for a line that carries the V$Pague code. The closing banner has
     * eight "/\" pairs on each side, and the opening banner has seven. So this call never touches
     * the opening line, and ComprovanteInicioSet never touches this one. A template must end with
     * that exact closing banner, including its "\r\n", or it passes through unchanged.
     */
    public static String ComprovanteFinalSet(String as_cupom, VeSInteger an_codigo_dalbetor) {
        // The inner Replace runs on the literal "<CODIGO_ORIGINAL>\r\n", so it yields the aligned
        // text plus "\r\n" and keeps the line break of the replaced banner. With a null code the
        // line holds only " V$Pague "; otherwise the trimmed code and a trailing space follow, for
        // example " V$Pague 123 ". The text is aligned to 38 columns and filled with "/\".
        as_cupom = VeSString.Replace(as_cupom, "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n",
        VeSString.Replace("<CODIGO_ORIGINAL>\r\n", "<CODIGO_ORIGINAL>",
        VeSString.Align(" V$Pague " + (an_codigo_dalbetor != null ? VeSString.Trim(an_codigo_dalbetor.toString()) + " " : ""), 38, 3, "/\\")));
        return as_cupom;
    }
    /**
     * Prepares a coupon for printing. It drops every "<REIMPRESSAO>" tag, then sets the opening
     * line from the CNPJ/CPF and the closing line from the sequential. The two banner swaps match
     * different strings, so their relative order does not change the result.
     */
    public static final String ComprovanteCabecalhoRodapeSet(String as_comprovante, String as_cnpj_cpf, VeSInteger an_sequencial) {
        // replaceAll takes a regular expression, but "<REIMPRESSAO>" has no metacharacters, so it
        // matches literally. Every occurrence is removed, so templates that carry the tag twice,
        // such as the Mercado Pago one, lose both.
        as_comprovante = as_comprovante.replaceAll("<REIMPRESSAO>", "");
        as_comprovante = ComprovanteInicioSet(as_comprovante, as_cnpj_cpf);
        as_comprovante = ComprovanteFinalSet(as_comprovante, an_sequencial);
        return (as_comprovante);
    }
    /**
     * Fills a short coupon from a search configuration. ao_cfg_pesquisar and its TransacaoGet()
     * result are dereferenced with no check, so neither may be null. Tags with no matching step
     * here stay in the text as they are.
     */
    public static String ComprovanteResumido(String as_cupom, DalbeTorConfiguracaoPesquisar ao_cfg_pesquisar) {
        as_cupom = VeSString.Replace(as_cupom, "<REDE_NOME>", ao_cfg_pesquisar.NomeRedeGet());
        as_cupom = VeSString.Replace(as_cupom, "<SITUACAO>", ao_cfg_pesquisar.TransacaoGet().is_tipo);
        as_cupom = VeSString.Replace(as_cupom, "<EMISSOR_NOME>", ao_cfg_pesquisar.NomeEmissorGet());
        // The card number is edited with an asterisk fill, and then every "*" is stripped from the
        // whole coupon, not only from the card number. Any asterisk that the template itself holds
        // is removed as well.
        as_cupom = VeSString.Replace(as_cupom, "<CARTAO_NUMERO>", DalbeTorUtil.CartaoNumeroEditar(ao_cfg_pesquisar.NumeroCartaoGet(), "??????????WXYZ", "####################", '*')).replace("*", "");
        // Formats the total with two decimals and grouping, so 1234.5 gives "1,234.50"; the
        // separator characters follow whatever locale VeSNumber uses.
        as_cupom = VeSString.Replace(as_cupom, "<VALOR_VENDA>", VeSNumber.format(ao_cfg_pesquisar.ValorTotalGet(), "###,###,##0.00"));
        // The payment date comes from the time the server received the transaction, while "<HORA>"
        // below comes from the time it was sent. The two fields can therefore refer to different
        // moments.
        as_cupom = VeSString.Replace(as_cupom, "<DATA_PAGAMENTO>", ao_cfg_pesquisar.TransacaoGet().id_server_recebido_data_hora.toString("dd/MM/yyyy"));
        as_cupom = VeSString.Replace(as_cupom, "<HORA>", ao_cfg_pesquisar.TransacaoGet().id_server_enviado_data_hora.toString("HH:mm:ss"));
        as_cupom = VeSString.Replace(as_cupom, "<ESTABELECIMENTO_NOME>", ao_cfg_pesquisar.TransacaoGet().is_estabelecimento);
        // Zero-pads the NSU to at least six digits, so 42 becomes "000042". in_nsu must not be
        // null.
        as_cupom = VeSString.Replace(as_cupom, "<NSU_CODIGO>", VeSNumber.format(new String(ao_cfg_pesquisar.TransacaoGet().in_nsu.toString()), "000000"));
        // With no installment count, "<NUMERO_PARCELAS>" is left in the coupon untouched.
        if(ao_cfg_pesquisar.TransacaoGet().in_parcelas != null) {
            as_cupom = VeSString.Replace(as_cupom, "<NUMERO_PARCELAS>", ao_cfg_pesquisar.TransacaoGet().in_parcelas.toString());
        }
        return (as_cupom);
    }
}
