package dalbetor.common;
import lib.type.VeSString;

public final class DalbeTorComprovante {

   /**
    * First copy (1a VIA-CLIENTE) of the pre-dated debit receipt. Every <NAME> token is a
    * placeholder that the filling code replaces by name, so renaming a token here without renaming
    * it there leaves the literal text on the paper. Lines end in CRLF, and the opening and closing
    * banners differ in length, so both banner lines must be kept as written.
    */
   public final static String SS_CIELO_4106_CARTAO_DEBITO_PRE_DATADA_1VIA  = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
         + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
         + "SAQUE:<VALOR_SAQUE>\r\n"
         + "EMBARQ.:<TAXA_EMBARQUE>\r\n"
         + "SERVICO:<TAXA_SERVICO>\r\n"
         + "FINAL:<VALOR_FINAL>\r\n"
         + "<ADICIONAIS_MEIO>\r\n"
         + "<MENSAGEM_MEIO>\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Second copy (2a VIA-ESTABELECIMENTO) of the pre-dated debit receipt. It adds the merchant
    * code with the POS number, <CODIGO_VENDA>, a <_> line and the holder and EMV data
    * (<APPLICATION_IDENTIFIER>, <AID_CRIPTOGRAMA_FINAL>, <APLICATION_LABEL>). The misspelled
    * <APLICATION_LABEL> token is matched by name, so it has to keep this spelling.
    */
   public final static String SS_CIELO_4106_CARTAO_DEBITO_PRE_DATADA_2VIA  = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"
         + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
         + "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
         + "SAQUE:<VALOR_SAQUE>\r\n"
         + "EMBARQ.:<TAXA_EMBARQUE>\r\n"
         + "SERVICO:<TAXA_SERVICO>\r\n"
         + "FINAL:<VALOR_FINAL>\r\n"
         + "<ADICIONAIS_MEIO>\r\n"
         + "<MENSAGEM_MEIO>\r\n"
         + "\r\n"
         + "<_>\r\n"
         + "<PORTADOR_CARTAO>\r\n"
         + "<CARTAO_NUMERO_EMBOSSADO>\r\n"
         + "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Summary form: only the header, the card line, POS/DOC/authorization and the sale value, with
    * no <ADICIONAIS_*> or <MENSAGEM_*> tokens apart from <MENSAGEM_INICIO>. Its closing banner has
    * no CRLF-separated trailer block.
    */
   public final static String SS_CIELO_4106_CARTAO_DEBITO_PRE_DATADA_RESUMO = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n"
         + "VALOR:<VALOR_VENDA>\r\n"
         + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Meal and food voucher copy. SAQUE, EMBARQ., SERVICO and FINAL are replaced by a single SALDO
    * DISP:<SALDO_DISPONIVEL> line, and there is no blank line before <ADICIONAIS_FIM>.
    */
   public final static String SS_CIELO_4106_CARTAO_ALIMENTACAO_REFEICAO_1VIA  = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
         + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
         + "SALDO DISP:<SALDO_DISPONIVEL>\r\n"
         + "<ADICIONAIS_MEIO>\r\n"
         + "<MENSAGEM_MEIO>\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Unlike the 1a via, this copy prints the fixed text "VENDA A DEBITO" in place of
    * <TIPO_TRANSACAO><TRANSACAO_DESCRICAO>, so the transaction-type values are never shown on it.
    */
   public final static String SS_CIELO_4106_CARTAO_ALIMENTACAO_REFEICAO_2VIA = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"
         + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
         + "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
         + "VENDA A DEBITO\r\n"
         + "\r\n"
         + "<REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
         + "SALDO DISP:<SALDO_DISPONIVEL>\r\n"
         + "\r\n"
         + "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"
         + "\r\n"
         + "<_>\r\n"
         + "<PORTADOR_CARTAO>\r\n"
         + "<CARTAO_NUMERO_EMBOSSADO>\r\n"
         + "<APPLICATION_IDENTIFIER><AID_CRIPTOGRAMA_FINAL><APLICATION_LABEL>\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";
   
   /**
    * The voucher summary keeps the value and the available balance on one line, so both fields
    * together must fit the printer width.
    */
   public final static String SS_CIELO_4106_CARTAO_ALIMENTACAO_REFEICAO_RESUMO = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "  POS=<NUMERO_TERMINAL> DOC=<NSU_CODIGO> <AUTORIZACAO_CODIGO>\r\n"
         + "VALOR:<VALOR_VENDA> SALDO DISP:<SALDO_DISPONIVEL>\r\n" 
         + "/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Cancellation customer copy. The header line uses <PROCESSAMENTO_ORIGINAL> where a sale uses
    * <PROCESSAMENTO>, and it prints both the cancelled amount and the original sale
    * (<NSU_COD_ORIGINAL>, <DATA_HORA_ORIGINAL>, <VALOR_VENDA_CANCELADA>).
    */
   public final static String SS_CIELO_4106_CARTAO_CANCELAMENTO_1VIA          = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
         + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR CANCEL.:<VALOR_CANCELADO>\r\n"
         + "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"
         + "<DADOS_VENDA_ORIGINAL>\r\n"
         + "<VENDA_A_CREDITO_CANCELAMENTO>\r\n"
         + "DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r\n"
         + "<DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r\n"
         + "VALOR:   <VALOR_VENDA_CANCELADA>\r\n"
         + "    SOLICITACAO DE CANCELAMENTO\r\n"
         + "  REGISTRADA. APOS A APROVACAO, O\r\n"
         + "   CREDITO AO PORTADOR DO CARTAO\r\n"
         + "   SERA FEITO PELO BANCO EMISSOR\r\n"
         + "\r\n"
         + "\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Same layout as the plain cancellation 1a via, plus the currency-conversion block. The
    * cancelled value is labelled BRL, and the converted amount and <CODIGO_MOEDA> appear beside
    * it. <TAXA_COMISSAO> is printed followed by a literal "%", so the value filled in must not
    * carry its own percent sign.
    */
   public final static String SS_CIELO_4106_CARTAO_CANCELAMENTO_COM_CONVERSAO_DE_MOEDA_1VIA          = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
         + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR CANCEL. (BRL):<VALOR_CANCELADO>\r\n"
         + "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"
         + "<DADOS_VENDA_ORIGINAL>\r\n"
         + "<VENDA_A_CREDITO_CANCELAMENTO>\r\n"
         + "DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r\n"
         + "<DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r\n"
         + "VALOR:   <VALOR_VENDA_CANCELADA>\r\n"
         + "FX RATE      *1 BRL= <COTACAO_MOEDA> <CODIGO_MOEDA>\r\n"
         + "CHECK BOX [X] TO PICK TRANSACTION\r\n"
         + "CURRENCY\r\n"
         + "\r\n"
         + "BRL []     OR             <CODIGO_MOEDA> [X]\r\n"
         + VeSString.Align("<VALOR_FINAL>",19,1 ," ") + VeSString.Align("<VALOR_CONVERTIDO>",19,2," ")+"\r\n"
         + "<DISCLOSURE>" + " + " + "<TAXA_COMISSAO>" + "%" + "\r\n"
         + "    SOLICITACAO DE CANCELAMENTO\r\n"
         + "  REGISTRADA. APOS A APROVACAO, O\r\n"
         + "   CREDITO AO PORTADOR DO CARTAO\r\n"
         + "   SERA FEITO PELO BANCO EMISSOR\r\n"
         + "\r\n"
         + "\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";


   /**
    * The constant name is spelled CANCELEMENTO, unlike the CANCELAMENTO of the 1a via. Callers
    * refer to it by this exact spelling, so correcting it here alone breaks them. This copy adds
    * <ESTABELECIMENTO_CODIGO>/POS, <CODIGO_VENDA> and the <_> / <PORTADOR_CARTAO> block below the
    * cancellation text, and it has no EMV application lines.
    */
   public final static String SS_CIELO_4106_CARTAO_CANCELEMENTO_2VIA          = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"
         + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
         + "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR CANCEL.:<VALOR_CANCELADO>\r\n"
         + "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"
         + "<DADOS_VENDA_ORIGINAL>\r\n"
         + "<VENDA_A_CREDITO_CANCELAMENTO>\r\n"
         + "DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r\n"
         + "<DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r\n"
         + "VALOR:   <VALOR_VENDA_CANCELADA>\r\n"
         + "    SOLICITACAO DE CANCELAMENTO\r\n"
         + "  REGISTRADA. APOS A APROVACAO, O\r\n"
         + "   CREDITO AO PORTADOR DO CARTAO\r\n"
         + "   SERA FEITO PELO BANCO EMISSOR\r\n"
         + "\r\n"
         + "\r\n"
         + "<_>\r\n"
         + "<PORTADOR_CARTAO>\r\n"
         + "\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Merchant copy of the cancellation with currency conversion. Like the plain 2VIA it uses the
    * CANCELEMENTO spelling. The VALOR CANCEL. line carries no "(BRL)" label, unlike the 1a via, so
    * the two copies print that line differently.
    */
   public final static String SS_CIELO_4106_CARTAO_CANCELEMENTO_COM_CONVERSAO_DE_MOEDA_2VIA          = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "2a VIA-ESTABELECIMENTO<AUTORIZACAO_CODIGO>\r\n"
         + "<ESTABELECIMENTO_CODIGO>/POS=<NUMERO_TERMINAL>\r\n"
         + "<CODIGO_VENDA>DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR CANCEL.:<VALOR_CANCELADO>\r\n"
         + "<ADICIONAIS_MEIO><MENSAGEM_MEIO>\r\n"
         + "<DADOS_VENDA_ORIGINAL>\r\n"
         + "<VENDA_A_CREDITO_CANCELAMENTO>\r\n"
         + "DOC=<NSU_COD_ORIGINAL><AUTORIZACAO_CODIGO_ORIGINAL>\r\n"
         + "<DATA_HORA_ORIGINAL>  <PROCESSAMENTO_ORIGINAL>-<TIPO_CAPTURA_ORIGINAL>\r\n"
         + "VALOR:   <VALOR_VENDA_CANCELADA>\r\n"
         + "FX RATE      *1 BRL= <COTACAO_MOEDA> <CODIGO_MOEDA>\r\n"
         + "CHECK BOX [X] TO PICK TRANSACTION\r\n"
         + "CURRENCY\r\n"
         + "\r\n"
         + "BRL []     OR             <CODIGO_MOEDA> [X]\r\n"
         + VeSString.Align("<VALOR_FINAL>",19,1 ," ") + VeSString.Align("<VALOR_CONVERTIDO>",19,2," ")+"\r\n"
         + "<DISCLOSURE>" + " + " + "<TAXA_COMISSAO>" + "%" + "\r\n"
         + "    SOLICITACAO DE CANCELAMENTO\r\n"
         + "  REGISTRADA. APOS A APROVACAO, O\r\n"
         + "   CREDITO AO PORTADOR DO CARTAO\r\n"
         + "   SERA FEITO PELO BANCO EMISSOR\r\n"
         + "\r\n"
         + "\r\n"
         + "<_>\r\n"
         + "<PORTADOR_CARTAO>\r\n"
         + "\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

   /**
    * Credit pre-authorization customer copy. It follows the debit 1a via but has no SAQUE line,
    * and it puts a blank line before <ADICIONAIS_MEIO> instead of before <ADICIONAIS_FIM>.
    */
   public final static String SS_CIELO_4106_CARTAO_CREDITO_PRE_AUTORIZACAO_1VIA  = ""
         + "/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\\r\n"
         + "<MENSAGEM_INICIO><ADICIONAIS_INICIO><ESTABELECIMENTO_ENDERECO><ESTABELECIMENTO_CIDADE_ESTADO>\r\n"
         + "<ESTABELECIMENTO_NOME>\r\n"
         + "<CIELO_NOME_BANDEIRA><REIMPRESSAO><CIELO_NOME_ISSUER><CARTAO_NUMERO_VALIDADE>\r\n"
         + "1a VIA-CLIENTE<AUTORIZACAO_CODIGO>\r\n"
         + "DOC=<NSU_CODIGO>  <DATA_HORA_ATUAL>  <PROCESSAMENTO>-<TIPO_CAPTURA>\r\n"
         + "<TIPO_TRANSACAO><TRANSACAO_DESCRICAO><REIMPRESSAO>VALOR:<VALOR_VENDA>\r\n"
         + "EMBARQ.:<TAXA_EMBARQUE>\r\n"
         + "SERVICO:<TAXA_SERVICO>\r\n"
         + "FINAL:<VALOR_FINAL>\r\n"
         + "\r\n"
         + "<ADICIONAIS_MEIO>\r\n"
         + "<MENSAGEM_MEIO>\r\n"
         + "<MENSAGEM_FINAL>\r\n"
         + "<ADICIONAIS_FIM>/\\/\\/\\/\\/\\/\\/\\/\\ V$Pague /\\/\\/\\/\\/\\/\\/\\/\\\r\n";

}
