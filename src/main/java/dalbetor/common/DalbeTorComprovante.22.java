package dalbetor.common;

/**
 * Receipt template strings, among them those for Banrisul card transactions:
 * debit, installment and credit sales, in first and second copies.
 */
public final class DalbeTorComprovante {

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

}
