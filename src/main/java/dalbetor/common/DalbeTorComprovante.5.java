package dalbetor.common;

// Receipt template constants for Tecban and Cielo card and cheque transactions,
// with placeholder tags to be filled in.
public final class DalbeTorComprovante {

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
}
