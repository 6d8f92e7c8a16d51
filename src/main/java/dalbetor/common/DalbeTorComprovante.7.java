package dalbetor.common;

/**
 * Receipt templates for card transactions, one constant per transaction type and copy: 1VIA is the
 * customer copy, 2VIA the establishment copy, RESUMO a condensed summary. Each is plain text with
 * angle-bracket tags such as <NSU_CODIGO> that are meant to be replaced with transaction values
 * before printing. Tag names must stay spelled exactly as the filler expects, since a misspelled
 * tag would be printed literally. Lines end in CRLF, and the banner lines use doubled backslashes
 * because each "\\" is one printed backslash.
 */
public final class DalbeTorComprovante {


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

}
