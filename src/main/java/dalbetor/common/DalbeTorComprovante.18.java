package dalbetor.common;

/**
 * Receipt template string constants for card payments and mobile recharges.
 */
public final class DalbeTorComprovante {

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

}
