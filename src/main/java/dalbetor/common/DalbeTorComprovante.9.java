package dalbetor.common;

/**
 * Receipt templates held as text blocks. Java normalises each source line break to \n, so the
 * explicit \r before it yields CRLF on every line, including the last one, because the closing
 * delimiter sits on its own line. The \\ escapes print a single backslash, and $ is literal.
 * Angle-bracket names are placeholders kept verbatim, and a name shared between templates must be
 * spelled identically in each. 1VIA is the customer copy, 2VIA the establishment copy, and RESUMO
 * the short summary.
 */
public final class DalbeTorComprovante {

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

}
