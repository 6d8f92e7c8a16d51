package dalbetor.common;

/**
 * Receipt templates for Banrisul and Vero card operations. Each constant is a fixed layout whose
 * angle-bracket tokens such as <VALOR_VENDA> are filled in before printing; the tags are plain
 * text here, so a token spelled differently from the one the filler looks for will print
 * literally. Every line ends in CRLF, and within a group of templates the banners and labels are
 * kept identical, so edits should be applied to each sibling template alike.
 */
public final class DalbeTorComprovante {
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
}
