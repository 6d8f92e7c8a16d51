package dalbetor.common;

public final class DalbeTorComprovante {

   // ====================================== AMEX - Cartao Credito  ====================================================

   // *** simplificado + AMEX Credito a Vista/Parcelado 
   public static final String SS_AMEX_CARTAO_CREDITO_A_VISTA_PARCELADO =
           "        REDE AMERICAN EXPRESS         \r\n" +
           "<EMISSOR_NOME>\r\n" +
           "        <ESTABELECIMENTO_NOME>\r\n" +
           "        <ESTABELECIMENTO_ENDERECO><REIMPRESSAO>" +
           "PDV :<NUMERO_TERMINAL>ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
           "<DATA_HORA_ATUAL>        AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "DOC.:<NSU_CODIGO_REDE>                     <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
           "      <CARTAO_NUMERO_VALIDADE>\r\n" +
           "VENDA CREDITO <TIPO_PAGAMENTO>\r\n" +
           "EM <PARCELA> PARCELAS\r\n" +
           "<NUMERO_PARCELAS> PARCELAS DE:<VALOR_PARCELAS>\r\n" +
           "VALOR VENDA   :<VALOR_VENDA>\r\n" +
           "TX. DE FINANC.:                 %<JUROS>\r\n" +
           "VALOR FINAL   :<VALOR_FINAL>\r\n" +
           "\r\n" +
           "        RECONHECO E PAGAREI A\r\n" +
           "          IMPORTANCIA ACIMA.\r\n" +
           "\r\n" +
           "\r\n" +
           "<_>\r\n" +
           "<PORTADOR_CARTAO>\r\n" +
           "<ASSINATURA_IGUAL_A_DO_CARTAO>\r\n" +
           "\r\n" +
           "<COMPROVANTE_NAO_FISCAL>\r\n<MENSAGEM_FINAL>\r\n\r\n";
   // *** Resumo + AMEX Credito a Vista/Parcelado 
   public static final String SS_AMEX_CARTAO_CREDITO_A_VISTA_PARCELADO_RESUMO =
           "AMEX <CARTAO_NUMERO_VALIDADE>\r\n" +
           "VALOR:<VALOR_VENDA> AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "EST:<ESTABELECIMENTO_CODIGO> PDV:<NUMERO_TERMINAL>DOC:<NSU_CODIGO_REDE>\r\n" +
           "VENDA CREDITO <TIPO_PAGAMENTO>         <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
           "\r\n";


   // *** simplificado + AMEX Cancelamento Credito a Vista/Parcelado 
   public static final String SS_AMEX_CARTAO_CREDITO_CANCELAMENTO_A_VISTA_PARCELADO =
           "        REDE AMERICAN EXPRESS         \r\n" +
           "<EMISSOR_NOME>\r\n" +
           "        <ESTABELECIMENTO_NOME>\r\n" +
           "        <ESTABELECIMENTO_ENDERECO><REIMPRESSAO>" +
           "PDV :<NUMERO_TERMINAL>ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
           "<DATA_HORA_ATUAL>        AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "DOC.:<NSU_CODIGO_REDE>                     <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
           "      <CARTAO_NUMERO_VALIDADE>\r\n" +
           "CANCELAMENTO DA TRANSACAO <NSU_COD_ORIGINAL>\r\n" +
           "VENDA CREDITO <TIPO_PAGAMENTO>\r\n" +
           "EM <PARCELA> PARCELAS\r\n" +
           "VALOR VENDA   :<VALOR_VENDA>\r\n" +
           "TX. DE FINANC.:                 %<JUROS>\r\n" +
           "<NUMERO_PARCELAS> PARCELAS DE:<VALOR_PARCELAS>\r\n" +
           "VALOR FINAL   :<VALOR_FINAL>\r\n" +
           "\r\n" +
           "      A TRANSACAO INDICADA NESTE\r\n" +
           "       DOCUMENTO FICA CANCELADA.\r\n" +
           "\r\n" +
           "<COMPROVANTE_NAO_FISCAL>\r\n<MENSAGEM_FINAL>\r\n\r\n";
   // *** Resumo + AMEX Cancelamento Credito a Vista/Parcelado 
   public static final String SS_AMEX_CARTAO_CREDITO_CANCELAMENTO_A_VISTA_PARCELADO_RESUMO =
           "AMEX <CARTAO_NUMERO_VALIDADE>\r\n" +
           "VALOR:<VALOR_VENDA> AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "EST:<ESTABELECIMENTO_CODIGO> PDV:<NUMERO_TERMINAL>DOC:<NSU_CODIGO_REDE>\r\n" +
           "CANCELAMENTO DA TRANSACAO <NSU_CODIGO_REDE>\r\n" +
           "\r\n";


   // *** simplificado + AMEX Consulta Parcelas Credito
   public static final String SS_AMEX_CARTAO_CREDITO_CONSULTA_PARCELAS =
           "        REDE AMERICAN EXPRESS         \r\n" +
           "<EMISSOR_NOME>\r\n" +
           "        <ESTABELECIMENTO_NOME>\r\n" +
           "        <ESTABELECIMENTO_ENDERECO><REIMPRESSAO>" +
           "PDV :<NUMERO_TERMINAL>ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
           "<DATA_HORA_ATUAL>        AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "DOC.:<NSU_CODIGO_REDE>                     <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
           "      <CARTAO_NUMERO_VALIDADE>\r\n" +
           "VENDA CREDITO FINANC. ADMINISTRADORA\r\n" +
           "CONS. VALOR DE PARCELAS AMEXPLAN\r\n" +
           "VALOR VENDA   :<VALOR_VENDA>\r\n" +
           "TX. DE FINANC.:                 %<JUROS>\r\n" +
           "<NUMERO_PARCELAS> PARCELAS DE:<VALOR_PARCELAS>\r\n" +
           "VALOR FINAL   :<VALOR_FINAL>\r\n" +
           "\r\n" +
           "OUTRAS OPCOES\r\n<PARCELADO_OPCOES>" +
           "AS INFORMACOES CONSTANTES NESTE COM-\r\n" +
           "PROVANTE PODERAO SER ALTERADAS A QUAL-\r\n" +
           "QUER TEMPO, SEM COMUNICACAO PREVIA." +
           "\r\n<MENSAGEM_FINAL>\r\n\r\n\r\n";


   // *** simplificado + Amex Pre-Autorizacao Credito
   public static final String SS_AMEX_CARTAO_CREDITO_PRE_AUTORIZACAO =
           "        REDE AMERICAN EXPRESS         \r\n" +
           "<EMISSOR_NOME>\r\n" +
           "        <ESTABELECIMENTO_NOME>\r\n" +
           "        <ESTABELECIMENTO_ENDERECO><REIMPRESSAO>" +
           "PDV :<NUMERO_TERMINAL>ESTAB.:<ESTABELECIMENTO_CODIGO>\r\n" +
           "<DATA_HORA_ATUAL>        AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "DOC.:<NSU_CODIGO_REDE>                     <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n" +
           "      <CARTAO_NUMERO_VALIDADE>\r\n" +
           "PRE-AUTORIZACAO\r\n" +
           "VALOR VENDA   :<VALOR_VENDA>\r\n" +
           "\r\n" +
           " O VALOR DESTA PRE-AUTORIZACAO SERA\r\n" +
           " COBRADO CASO  NAO  HAJA OUTRO TIPO\r\n" +
           " DE PAGAMENTO.\t\r\n" +
           "\r\n" +
           "\r\n" +
           "<_>\r\n" +
           "<PORTADOR_CARTAO>\r\n" +
           "<ASSINATURA_IGUAL_A_DO_CARTAO>\r\n" +
           "\r\n" +
           "<COMPROVANTE_NAO_FISCAL>\r\n" +
           "<MENSAGEM_FINAL>\r\n" +
           "\r\n\r\n";
   // *** Resumo + Amex Pre-Autorizacao Credito
   public static final String SS_AMEX_CARTAO_CREDITO_PRE_AUTORIZACAO_RESUMO =
           "AMEX <CARTAO_NUMERO_VALIDADE>\r\n" +
           "VALOR:<VALOR_VENDA> AUTORIZ.:<AUTORIZACAO_CODIGO>\r\n" +
           "EST:<ESTABELECIMENTO_CODIGO> PDV:<NUMERO_TERMINAL>DOC:<NSU_CODIGO_REDE>\r\n" +
           "PRE-AUTORIZACAO\r\n" +
           "\r\n";


   // ====================================== Redecard - Cartao  ====================================================
   // *** REDECARD Cartao de RESUMO DE VENDA CREDITO DOLAR
   public static final String SS_REDECARD_CARTAO_RESUMO_VENDA_CREDI_DOLAR =
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "       REDECARD\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO>\r\n" +
           "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
           "<ESTABELECIMENTO_CNPJ>\r\n" +
           "<EMISSOR_NOME>\r\n" +
           "PRODUTO:<PRODUTO>\r\n" +
           "RES VENDAS:<RESUMO_VENDAS>\r\n" +
           "CODIGO SHOP :<CODIGO_SHOP>\r\n" +
           "DATA:<DATA_HORA_ATUAL>\r\n" +
           "TERMINAL:<TERMINAL>\r\n" +
           "ESTABEL  :<ESTABELECIMENTO_NOME>\r\n" +
           "DT RESUMO:<RESUMO_DATA> DE\r\n" +
           "<HORA_ATUAL> A <HORA_ATUAL> HS\r\n" +
           "CREDITO 1ªPARC:<CREDITO_PRIMEIRA_PARCELA>\r\n" +
           "OPCAO:<OPCAO>. QTD2=<QUANTIDADE>\r\n" +
           "               . QTD1=<QUANTIDADE>\r\n" +
           "VENDA TOT:<VENDA_TOTAL>\r\n" +
           "1ªPARC:<VALOR_PRIMEIRA_PARCELA>\r\n" +
           "DESCTO :<DESCONTO>\r\n" +
           "LIQ.1ªPGTO:<PAGAMENTO>\r\n" +
           "\r\n" +
           "DEMAIS PAGAMENTOS:\r\n" +
           "<VALOR_VENCIMENTO>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   // *** REDECARD Cartao de RESUMO DE VENDA CREDITO IATA
   public static final String SS_REDECARD_CARTAO_RESUMO_VENDAS_CREDI_IATA =
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "       REDECARD\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO>\r\n" +
           "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
           "<ESTABELECIMENTO_CNPJ>\r\n" +
           "<EMISSOR_NOME>\r\n" +
           "PRODUTO:<PRODUTO>\r\n" +
           "RES VENDAS:<RESUMO_VENDAS>\r\n" +
           "CODIGO SHOP :<CODIGO_SHOP>\r\n" +
           "DATA:<DATA_HORA_ATUAL>\r\n" +
           "TERMINAL:<TERMINAL>\r\n" +
           "ESTABEL  :<ESTABELECIMENTO_NOME>\r\n" +
           "DT RESUMO:<DATA> DE\r\n" +
           "<HORA_ORIGINAL> A <HORA_ORIGINAL> HS\r\n" +
           "DATA CREITO:<DATA>\r\n" +
           "OPCAO:<OPCAO>. QTD2=<QUANTIDADE>\r\n" +
           "               . QTD1=<QUANTIDADE>\r\n" +
           "VENDA TOT.:<VENDA_TOTAL>\r\n" +
           "ENTR+1ªPARC:<ENTRADA_PRIMEIRA_PARCELA>\r\n" +
           "DESCTO :<DESCONTO>\r\n" +
           "TXSERVIÇO:<TAXA_SERVICO>\r\n" +
           "LIQ.1ªPGTO:<PAGAMENTO>\r\n" +
           "\r\n" +
           "DEMAIS PAGAMENTOS:\r\n" +
           "<VALOR_VENCIMENTO>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   // *** REDECARD Cartao de RESUMO DE VENDA CREDITO VENDA PARCELADO
   public static final String SS_REDECARD_CARTAO_VENDA_PARCELADO_SEM_JUROS =
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "       REDECARD\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO>\r\n" +
           "<ESTABELECIMENTO_CIDADE_ESTADO>\r\n" +
           "<ESTABELECIMENTO_CNPJ>\r\n" +
           "<EMISSOR_NOME>\r\n" +
           "PRODUTO:<PRODUTO>\r\n" +
           "RES VENDAS:<RESUMO_VENDAS>\r\n" +
           "CODIGO SHOP :<CODIGO_SHOP>\r\n" +
           "DATA:<DATA_HORA_ATUAL>\r\n" +
           "TERMINAL:<TERMINAL>\r\n" +
           "ESTABEL  :<ESTABELECIMENTO_NOME>\r\n" +
           "DT RESUMO:<DATA> DE\r\n" +
           "<HORA_ORIGINAL> A <HORA_ORIGINAL> HS\r\n" +
           "DATA CREITO:<DATA_CREDITO>\r\n" +
           "OPCAO:<OPCAO>. QTD2=<QUANTIDADE>\r\n" +
           "               . QTD1=<QUANTIDADE>\r\n" +
           "VENDA TOT.:<VENDA_TOTAL>\r\n" +
           "DESCTO :<DESCONTO>\r\n" +
           "TXSERVIÇO:<TAXA_SERVICO>\r\n" +
           "PGTO LIQ.:<PAGAMENTO>\r\n" +
           "\r\n" +
           "        PAGAMENTOS:\r\n" +
           "<VALOR_VENCIMENTO>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   // *** REDECARD Cartao de Baixa Tecnica
   public static final String SS_REDECARD_BAIXA_TECNICA =
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "         REDECARD\r\n" +
           "      BAIXA  TECNICA\r\n" +
           "\r\n" +
           "TERMINAL: <TERMINAL>   ESTAB: <ESTABELECIMENTO_CODIGO>" +
           "\r\n" +
           "DATA: <DATA_HORA_ATUAL>\r\n" +
           "PIN-PAD: <PINPAD>\r\n" +
           "OCORRENCIA: <NSU_CODIGO>\r\n" +
           "\r\n" +
           "TERMINAL EM CONDICOES DE\r\n" +
           "OPERACAO" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   // ====================================== Redecard - Mastercard  ====================================================

   public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_A_VISTA_ESTORNO_MAGNETICO = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "ESTORNO CREDITO A VISTA\r\n" +
           "TOT.APROVADO             <VALOR_VENDA>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_PARCELADO_ESTABELECIMENTO = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "VENDA PARCELADO ESTAB\r\n" +
           "TOT.APROVADO             <VALOR_VENDA>\r\n" +
           "NUMERO DE PARCELAS       <NUMERO_PARCELAS>\r\n" +
           "<MENSAGEM_FINAL>\r\n\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   // *** VENDA PARCELADO ESTABELECIMENTO ESTORNO
   public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_ESTORNO_PARCELADO_ESTABELECIMENTO = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "ESTORNO PARCELADO ESTAB\r\n" +
           "TOT.APROVADO             <VALOR_VENDA>\r\n" +
           "NUMERO DE PARCELAS  <NUMERO_PARCELAS>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   // *** VENDA PARCELADO EMISSOR
   public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_PARCELADO_ESTABELECIMENTO_EMISSOR = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "VENDA PARCELADO EMISSOR\r\n" +
           "TOT.APROVADO        <VALOR_VENDA>\r\n" +
           "NUMERO DE PARCELAS  <NUMERO_PARCELAS>\r\n" +
           "ENC.MENSAL(%)       <ENC_MENSAL>\r\n" +
           "VAL.PARCELA         <VALOR_PARCELAS>\r\n" +
           "VAL.TOTAL           <VALOR_FINAL>\r\n" +
           "<MENSAGEM_FINAL>\r\n\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   // *** VENDA PARCELADO EMISSOR ESTORNO
   public static final String SS_REDECARD_RESUMO_VENDA_CREDITO_ESTORNO_PARCELADO_ESTABELECIMENTO_EMISSOR = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "ESTORNO PARCELADO EMISSOR\r\n" +
           "TOT.APROVADO  <VALOR_VENDA>\r\n" +
           "NUMERO DE PARCELAS  <NUMERO_PARCELAS>\r\n" +
           "ENC.MENSAL(%) <ENC_MENSAL>\r\n" +
           "VAL.PARCELA   <VALOR_PARCELAS>\r\n" +
           "VAL.TOTAL     <VALOR_FINAL>\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   // *** PRE AUTORIZACAO VIA SOLICITACAO
   public static final String SS_REDECARD_RESUMO_VENDA_PRE_AUTORIZACAO_SOLICITACAO = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "PRE-AUTORIZACAO\r\n" +
           "COD. PRE-AUTORIZ:  <AUTORIZACAO_CODIGO>\r\n" +
           "TOT.APROVADO  \t\t<VALOR_VENDA>\r\n" +
           "DATA VALIDADE: \t<DATA_VENCIMENTO>\r\n" +
           "<MENSAGEM_FINAL>\r\n\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   // *** PRE AUTORIZACAO CONFIRMACAO
   public static final String SS_REDECARD_RESUMO_VENDA_PRE_AUTORIZACAO_CONFIRMACAO = "" +
           "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n" +
           "<REIMPRESSAO>     MASTERCARD      - VIA CLIENTE\r\n" +
           "<ESTABELECIMENTO_NOME>\r\n" +
           "<ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_FONE><CARTAO_NUMERO>   <DATA_VENCIMENTO>  <HORA>  <TIPO_CAPTURA>\r\n" +
           "CV:<NUMERO_TERMINAL>  AUTO:<AUTORIZACAO_CODIGO>  <DATA>\r\n" +
           "PRE-AUTORIZACAO - CONFIRMACAO\r\n" +
           "COD. PRE-AUTORIZ:  <AUTORIZACAO_CODIGO>\r\n" +
           "TOT.APROVADO  <VALOR_VENDA>\r\n" +
           "<MENSAGEM_FINAL>\r\n\r\n" +
           "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


}
