package dalbetor.common;

/**
 * Receipt templates as plain strings, one per transaction kind and copy. Each copy is ordered 1a
 * VIA (customer), 2a VIA (merchant) or RESUMO (summary). Text in angle brackets is a placeholder
 * for another component to fill in; everything else prints as written, and every line ends with
 * "\r\n". The class is final and holds only constants, so templates are read, never built per
 * call.
 */
public final class DalbeTorComprovante {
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
}
