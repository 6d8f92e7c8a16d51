package dalbetor.common;

/**
 * Templates padrao para impressao de comprovantes.
 * 
 * <p>Cada template e um texto fixo com variaveis entre '&lt;' e '&gt;' que
 * sao substituidas pelas informacoes da transacao na montagem do comprovante.
 * 
 */
public final class DalbeTorComprovante
{

   //SS_CIELO_CARTAO_CREDITO
   /**
    * Template padrao para a impressao da segunda via do comprovante de venda de 
    * credito parcelada com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_CREDITO_PARCELADA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><REDE_NOME>\r\n" +
            "<CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A CREDITO\r\n" +
            "PARCELADO <FINANCIADOR> EM <NUMERO_PARCELAS> PARCELAS\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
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
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao do resumo do comprovante de venda de 
    * credito parcelada com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_CREDITO_PARCELADA_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VENDA CREDITO PARC <FINANCIADOR> EM <NUMERO_PARCELAS> PARCELAS\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   //SS_CIELO_CARTAO_DEBITO
   /**
    * Template padrao para a impressao da primeira via do comprovante de venda de 
    * debito a vista com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_A_VISTA_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SAQUE:<VALOR_SAQUE>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da segunda via do comprovante de venda de 
    * debito a vista com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_A_VISTA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO\r\n" +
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
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao do resumo do comprovante de venda de 
    * debito a vista com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_A_VISTA_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_RESUMIDO>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE_RESUMIDO>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VENDA A DEBITO\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   //Debito Parcelada
   /**
    * Template padrao para a impressao da primeira via do comprovante de venda de 
    * debito para pagamento parcelado com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_PARCELADA_1VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO EM <NUMERO_PARCELAS> PARCELAS\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SAQUE:<VALOR_SAQUE>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "ENTRADA:<VALOR ENTRADA>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "<VALOR_TAC>JUROS: <JUROS> 1a PARC.: <DATA_PRIMEIRA_PARCELA>\r\n" +
            "VALOR 1a PARC.:<VALOR_PRIMEIRA_PARCELA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "RECONHECO COMO LIQUIDA E CERTA A DI-\r\n" +
            "VIDA POR MIM ASSUMIDA EM DECORRENCIA\r\n" +
            "DO CONTRATO CELEBRADO COM A INSTITUI-\r\n" +
            "CAO FINANCEIRA EMISSORA DO MEU CARTAO\r\n" +
            "\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da segunda via do comprovante de venda de 
    * debito para pagamento parcelado com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_PARCELADA_2VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A DEBITO EM <NUMERO_PARCELAS> PARCELAS\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "SAQUE:<VALOR_SAQUE>\r\n" +
            "EMBARQ.:<TAXA_EMBARQUE>\r\n" +
            "SERVICO:<TAXA_SERVICO>\r\n" +
            "ENTRADA:<VALOR ENTRADA>\r\n" +
            "FINAL:<VALOR_FINAL>\r\n" +
            "<VALOR_TAC>JUROS: <JUROS> 1a PARC.: <DATA_PRIMEIRA_PARCELA>\r\n" +
            "VALOR 1a PARC.:<VALOR_PRIMEIRA_PARCELA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "RECONHECO COMO LIQUIDA E CERTA A DI-\r\n" +
            "VIDA POR MIM ASSUMIDA EM DECORRENCIA\r\n" +
            "DO CONTRATO CELEBRADO COM A INSTITUI-\r\n" +
            "CAO FINANCEIRA EMISSORA DO MEU CARTAO\r\n" +
            "\r\n" +
            "<_>\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "<CARTAO_NUMERO_EMBOSSADO>\r\n" +
            "<AID_CRIPTOGRAMA_FINAL><AID_CRIPTOGRAMA>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao do resumo do comprovante de venda de 
    * debito para pagamento parcelado com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_DEBITO_PARCELADA_RESUMO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_RESUMIDO>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE_RESUMIDO>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VENDA DEBITO EM <NUMERO_PARCELAS> PARCELAS\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   //SS_CIELO_CARTAO_PRIVATE_LABEL
   /**
    * Template padrao para a impressao da primeira via do comprovante de venda de 
    * credito a vista do Private Label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_A_VISTA_1_VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A CREDITO PRIVATE LABEL<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao do resumo do comprovante de venda a vista 
    * do private label com a Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_A_VISTA_RESUMIDO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "VENDA A CREDITO PRIVATE LABEL\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da segunda via do comprovante de venda de 
    * credito a vista do Private Label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_A_VISTA_2_VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "VENDA A CREDITO PRIVATE LABEL<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da primeira via do comprovante de 
    * pagamento de fatura com o private label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_PAGAMENTO_FATURA_1_VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "PAGAMENTO DE FATURA\r\n" +
            "PRIVATE LABEL EM <TIPO_PAGAMENTO>\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "O ESTABELECIMENTO ESTA ISENTO\r\n" +
            "DE QUAISQUER ONUS DECORRENTE DO \r\n" +
            " PAGAMENTO DE CONTAS VENCIDAS\r\n" +
            "\r\n" +
            "ANEXE ESTE COMPROVANTE A FATURA\r\n" +
            "E AO EXTRATO DE SUA CONTA\r\n" +
            "\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao do resumo do comprovante de 
    * pagamento de fatura com o private label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_PAGAMENTO_FATURA_RESUMIDO = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n" +
            "PAGAMENTO DE FATURA\r\n" +
            "PRIVATE LABEL EM <TIPO_PAGAMENTO>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da segunda via do comprovante de 
    * pagamento de fatura com o private label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_PAGAMENTO_FATURA_2_VIA = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n" +
            "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "PAGAMENTO DE FATURA EM <TIPO_PAGAMENTO>\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "O ESTABELECIMENTO ESTA ISENTO\r\n" +
            "DE QUAISQUER ONUS DECORRENTE DO\r\n" +
            " PAGAMENTO DE CONTAS VENCIDAS\r\n" +
            "\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Template padrao para a impressao da via do cliente do comprovante de 
    * simulacao de parcelas com o private label da Cielo.
    */
   public static final String SS_CIELO_CARTAO_PRIVATE_LABEL_SIMULACAO_DE_PARCELAS = "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
            "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_NOME>\r\n" +
            "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
            "<EMISSOR_NOME>\r\n" +
            "<REIMPRESSAO><CARTAO_NUMERO_VALIDADE>\r\n" +
            "VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n" +
            "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
            "SIMULACAO DE PARCELAS PRIVATE LABEL\r\n" +
            "1ª PARCELA PRÉ-DATADA <PRE_DATAMENTO> DIAS\r\n" +
            "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n" +
            "<MENSAGEM_MEIO>\r\n" +
            "\r\n" +
            "N. PARC.   JUROS         VALOR\r\n" +
            "<PARCELAS_VISA_CDC>\r\n" +
            "AS INFORMACOES CONSTANTES NESTE\r\n" +
            "    COMPROVANTE PODERAO SER \r\n" +
            "  ALTERADAS A QUALQUER TEMPO,\r\n" +
            "    SEM COMUNICACAO PREVIA\r\n" +
            "\r\n" +
            "<PORTADOR_CARTAO>\r\n" +
            "\r\n" +
            "<MENSAGEM_FINAL>\r\n" +
            "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

}
