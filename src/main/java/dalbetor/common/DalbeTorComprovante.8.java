package dalbetor.common;

/**
 * Holds receipt templates as plain strings. Each `<NAME>` marker is a placeholder that the caller
 * replaces with a value. Every line ends in "\r\n", and each template opens and closes with a
 * V$Pague banner line. Because of the Java escapes, each "/\\" in the source prints as "/\". The
 * opening banner has seven such pairs and the closing banner has eight, so the two lines differ in
 * width. Keep this pattern when adding a template, since the templates here are meant to look
 * alike on paper.
 */
public final class DalbeTorComprovante {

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

}
