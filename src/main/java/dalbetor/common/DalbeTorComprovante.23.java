package dalbetor.common;

/**
 * Holds fixed receipt templates as CRLF-terminated text. Each token in angle brackets is kept here
 * as literal text, and nothing in this class replaces it. The Banrisul 0312 layouts all open with
 * two line breaks after the top banner. The Sicredi layouts open with one break, so the two
 * families don't share a header spacing.
 */
public final class DalbeTorComprovante {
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
}
