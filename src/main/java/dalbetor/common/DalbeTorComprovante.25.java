package dalbetor.common;

import lib.VeSUtil;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

import dalbetor.common.database.DalbeTorSecurity;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

/**
 * Uma classe para edição de comprovantes.
 */
public final class DalbeTorComprovante
{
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
        DalbeTorSecurity.WORKARROUND = VeSUtil.HexaToByte("REPLACE_WITH_WORKARROUND_KEY_HEX");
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
