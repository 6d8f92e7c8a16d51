/*
 * Builds a fixed table of Banrisul response codes, each with a short and a long Portuguese text,
 * and hands it to the inherited REGISTER under the key "V&SPagueBanrisul". Each public method is a
 * thin static wrapper. It forwards a code, given either as an int or as a two-character string,
 * plus an optional argument array, to the inherited method of the same name, with that key added
 * as the first argument. Calling any of these static methods makes Java run the static block
 * first, so the table is registered before any lookup made through this class.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Adds no instance state or behaviour and only supplies data and delegating statics. It is final,
 * so the table and its key cannot be changed by a subclass.
 */
public final class DalbeTorMessageRedeBanrisul
  extends DalbeTorMessageRede
{
  
  /**
   * Sparse table indexed by slot, not searched here. Numeric codes sit at the index equal to their
   * value, so "51" is at 51 and "91" at 91. The letter codes are packed in ascending order from
   * 100 to 152. Every slot not assigned below, such as 2, 4, 7, 92 to 99 and 153 to 942, stays
   * null.
   */
  private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES;
  
  /**
   * Holds the same text as the key literal repeated in the static block and in every wrapper
   * below. Changing this constant alone would leave the registration and the lookups on the old
   * key. Because it is a compile-time constant, reading it does not start class initialization and
   * so does not run REGISTER.
   */
  public static final String IDENTIFIER = "V&SPagueBanrisul";
  
  /**
   * Runs once, when the class is first initialized. It fills the array and then registers it, and
   * later calls never rebuild it.
   */
  static
  {
    // The length of 943 leaves room far beyond the highest filled slot, 152. Any code that walks
    // the whole array must skip null entries.
    MESSAGES = new DalbeTorMessageRede.RedeMessageInternal[943];
    // Each entry takes a primary code, a second code, two int arguments that are 1 in every row, a
    // short text and a longer text. Unicode escapes keep the accented letters independent of the
    // source file encoding. In this row the short text has literal accents and the long text has
    // escaped ones.
    MESSAGES[0] = new DalbeTorMessageRede.RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transa\u00e7\u00e3o aprovada.");
    MESSAGES[1] = new DalbeTorMessageRede.RedeMessageInternal("01", "01", 1, 1, "Contatar Emissor", "Transa\u00e7\u00e3o Referida - Emissor");
    MESSAGES[3] = new DalbeTorMessageRede.RedeMessageInternal("03", "03", 1, 1, "Estabelecimento Invalido", "Estabelecimento Invalido.");
    MESSAGES[5] = new DalbeTorMessageRede.RedeMessageInternal("05", "05", 1, 1, "Contatar Emissor", "Transa\u00e7\u00e3o N\u00e3o Autorizada - Emissor");
    MESSAGES[6] = new DalbeTorMessageRede.RedeMessageInternal("06", "06", 1, 1, "Erro Generico", "Erro Gen\u00e9rico.");
    MESSAGES[8] = new DalbeTorMessageRede.RedeMessageInternal("08", "08", 1, 1, "Emissor Indispon\u00edvel", "Time-out no Emissor/Bandeira");
    // "09" is one of only two entries whose second code is null. Every other row repeats its
    // primary code there, so any code that reads the second field must handle null for this row
    // and for "78".
    MESSAGES[9] = new DalbeTorMessageRede.RedeMessageInternal("09", null, 1, 1, "Transa\u00e7\u00e3o em andamento", "Transa\u00e7\u00e3o em andamento");
    MESSAGES[12] = new DalbeTorMessageRede.RedeMessageInternal("12", "12", 1, 1, "Transa\u00e7\u00e3o Invalida", "Transa\u00e7\u00e3o Invalida.");
    MESSAGES[13] = new DalbeTorMessageRede.RedeMessageInternal("13", "13", 1, 1, "Valor Transa\u00e7\u00e3o Invalido", "Valor da Transa\u00e7\u00e3o Invalido.");
    MESSAGES[14] = new DalbeTorMessageRede.RedeMessageInternal("14", "14", 1, 1, "Cartao Invalido.", "Cart\u00e3o Inv\u00e1lido.");
    MESSAGES[15] = new DalbeTorMessageRede.RedeMessageInternal("15", "15", 1, 1, "Institui\u00e7\u00e3o n\u00e3o Cadastrada", "Institui\u00e7\u00e3o n\u00e3o Cadastrada.");
    MESSAGES[19] = new DalbeTorMessageRede.RedeMessageInternal("19", "19", 1, 1, "Repita Transa\u00e7\u00e3o", "Repita Transa\u00e7\u00e3o.");
    MESSAGES[21] = new DalbeTorMessageRede.RedeMessageInternal("21", "21", 1, 1, "N\u00e3o foi poss\u00edvel cancelar a trans.", "N\u00e3o foi poss\u00edvel cancelar ou confirmar a transa\u00e7\u00e3o.");
    MESSAGES[25] = new DalbeTorMessageRede.RedeMessageInternal("25", "25", 1, 1, "Registro n\u00e3o encontrado", "Registro n\u00e3o encontrado.");
    MESSAGES[26] = new DalbeTorMessageRede.RedeMessageInternal("26", "26", 1, 1, "Opera\u00e7\u00e3o Duplicada", "Opera\u00e7\u00e3o com Id Duplicada.");
    MESSAGES[30] = new DalbeTorMessageRede.RedeMessageInternal("30", "30", 1, 1, "Erro de Formato", "Erro de Formato.");
    MESSAGES[31] = new DalbeTorMessageRede.RedeMessageInternal("31", "31", 1, 1, "Institui\u00e7\u00e3o n\u00e3o pertence a rede", "Institui\u00e7\u00e3o n\u00e3o pertence a rede.");
    MESSAGES[38] = new DalbeTorMessageRede.RedeMessageInternal("38", "38", 1, 1, "Excedeu tentativas senha", "Excedido tentativas de senha.");
    MESSAGES[40] = new DalbeTorMessageRede.RedeMessageInternal("40", "40", 1, 1, "Servi\u00e7o Indispon\u00edvel", "Servi\u00e7o Indispon\u00edvel.");
    MESSAGES[41] = new DalbeTorMessageRede.RedeMessageInternal("41", "41", 1, 1, "Cartao Extraviado", "Cart\u00e3o Extraviado.");
    MESSAGES[43] = new DalbeTorMessageRede.RedeMessageInternal("43", "43", 1, 1, "Cartao Roubado", "Cart\u00e3o Roubado.");
    MESSAGES[51] = new DalbeTorMessageRede.RedeMessageInternal("51", "51", 1, 1, "Saldo Insuficiente", "Saldo Insuficiente.");
    MESSAGES[54] = new DalbeTorMessageRede.RedeMessageInternal("54", "54", 1, 1, "Cartao Vencido", "Cart\u00e3o Vencido.");
    MESSAGES[55] = new DalbeTorMessageRede.RedeMessageInternal("55", "55", 1, 1, "Senha Invalida", "Senha Inv\u00e1lida.");
    // "56" shares its short text with "14" ("Cartao Invalido"). The two rows differ only in their
    // long text, so the code, not the short text, must be used to tell them apart.
    MESSAGES[56] = new DalbeTorMessageRede.RedeMessageInternal("56", "56", 1, 1, "Cartao Invalido", "Cart\u00e3o sem Registro.");
    MESSAGES[57] = new DalbeTorMessageRede.RedeMessageInternal("57", "57", 1, 1, "Servi\u00e7o Invalido para o Cliente", "Servi\u00e7o Inv\u00e1lido para esse cliente.");
    MESSAGES[58] = new DalbeTorMessageRede.RedeMessageInternal("58", "58", 1, 1, "Transa\u00e7\u00e3o n\u00e3o Permitida", "Transa\u00e7\u00e3o n\u00e3o Permitida.");
    MESSAGES[60] = new DalbeTorMessageRede.RedeMessageInternal("60", "60", 1, 1, "Entrar em Contato com o Banrisul", "Entrar em Contato com o Banrisul.");
    MESSAGES[61] = new DalbeTorMessageRede.RedeMessageInternal("61", "61", 1, 1, "Limite Excedido", "Limite de compra excedido.");
    MESSAGES[62] = new DalbeTorMessageRede.RedeMessageInternal("62", "62", 1, 1, "Cart\u00e3o Bloqueado", "Cart\u00e3o Bloqueado");
    MESSAGES[65] = new DalbeTorMessageRede.RedeMessageInternal("65", "65", 1, 1, "Excedido Frequencia de Opera\u00e7\u00e3o", "Excedido Frequ\u00eancia de Saque.");
    MESSAGES[68] = new DalbeTorMessageRede.RedeMessageInternal("68", "68", 1, 1, "Time-Out no Destino", "Time-Out - N\u00e3o recebida resposta Institui\u00e7\u00e3o Origem.");
    MESSAGES[76] = new DalbeTorMessageRede.RedeMessageInternal("76", "76", 1, 1, "Cartao Bloqueado", "Cart\u00e3o ou Cheque bloqueado.");
    MESSAGES[77] = new DalbeTorMessageRede.RedeMessageInternal("77", "77", 1, 1, "Dados Invalidos", "Dados Invalidos.");
    // The second of the two rows with a null second code. Its short and long texts are otherwise
    // identical.
    MESSAGES[78] = new DalbeTorMessageRede.RedeMessageInternal("78", null, 1, 1, "Transa\u00e7\u00e3o cancelada.", "Transa\u00e7\u00e3o cancelada.");
    MESSAGES[80] = new DalbeTorMessageRede.RedeMessageInternal("80", "80", 1, 1, "Data Invalida", "Data Inv\u00e1lida.");
    MESSAGES[81] = new DalbeTorMessageRede.RedeMessageInternal("81", "81", 1, 1, "Chave de Criptografia Invalida", "Chave de Criptografia Invalida.");
    MESSAGES[86] = new DalbeTorMessageRede.RedeMessageInternal("86", "86", 1, 1, "Parcela Inv\u00e1lida", "Parcela Inv\u00e1lida.");
    MESSAGES[87] = new DalbeTorMessageRede.RedeMessageInternal("87", "87", 1, 1, "Prazo Inv\u00e1lido", "Prazo Inv\u00e1lido.");
    MESSAGES[90] = new DalbeTorMessageRede.RedeMessageInternal("90", "90", 1, 1, "Ambiente Indispon\u00edvel", "Ambiente Indispon\u00edvel.");
    MESSAGES[91] = new DalbeTorMessageRede.RedeMessageInternal("91", "91", 1, 1, "Institui\u00e7\u00e3o Destino Indispon\u00edvel", "Institui\u00e7\u00e3o Destino Indispon\u00edvel.");
    // The alphabetic codes start here at 100. Their slot is not derived from the characters, so N0
    // is at 100, N1 at 101, NA at 109 and Z3 at 152. Adding a letter code means picking a free
    // slot and keeping it unique, because a repeated index would silently overwrite the earlier
    // assignment.
    MESSAGES[100] = new DalbeTorMessageRede.RedeMessageInternal("N0", "N0", 1, 1, "Conta Bloqueada", "Conta Bloqueada.");
    MESSAGES[101] = new DalbeTorMessageRede.RedeMessageInternal("N1", "N1", 1, 1, "Via Inv\u00e1lida", "Via Inv\u00e1lida.");
    MESSAGES[102] = new DalbeTorMessageRede.RedeMessageInternal("N2", "N2", 1, 1, "Categoria de Conta Inv\u00e1lida", "Categoria de Conta Inv\u00e1lida.");
    // N3, N6, N7 and N8 all carry the same short text "Erro Genérico", as does "06" in its
    // unaccented form. Their long texts differ, and in N3 and N7 the long text is a fixed literal
    // that contains letters X and the digits 99.
    MESSAGES[103] = new DalbeTorMessageRede.RedeMessageInternal("N3", "N3", 1, 1, "Erro Gen\u00e9rico", "Problema sistema:XXX Cod:99");
    MESSAGES[104] = new DalbeTorMessageRede.RedeMessageInternal("N4", "N4", 1, 1, "Ag\u00eancia Inv\u00e1lida", "Ag\u00eancia Inv\u00e1lida.");
    MESSAGES[105] = new DalbeTorMessageRede.RedeMessageInternal("N5", "N5", 1, 1, "Ag\u00eancia e/ou Conta Inv\u00e1lida", "Ag\u00eancia e/ou Conta Inv\u00e1lida.");
    MESSAGES[106] = new DalbeTorMessageRede.RedeMessageInternal("N6", "N6", 1, 1, "Erro Gen\u00e9rico", "Tamanho Inv\u00e1lido.");
    MESSAGES[107] = new DalbeTorMessageRede.RedeMessageInternal("N7", "N7", 1, 1, "Erro Gen\u00e9rico", "Erro Retorno PGM:XXXXX Cod:99");
    MESSAGES[108] = new DalbeTorMessageRede.RedeMessageInternal("N8", "N8", 1, 1, "Erro Gen\u00e9rico", "Abend");
    // The sequence jumps from N8 to NA and then from NB to NR, so slots 109 to 111 hold NA, NB and
    // NR with no gap in the indexes despite the gaps in the codes.
    MESSAGES[109] = new DalbeTorMessageRede.RedeMessageInternal("NA", "NA", 1, 1, "Erro de CheckSum", "Erro de CheckSum.");
    MESSAGES[110] = new DalbeTorMessageRede.RedeMessageInternal("NB", "NB", 1, 1, "CNPJ/CPF N\u00e3o Cadastrado", "CNPJ/CPF N\u00e3o Cadastrado.");
    MESSAGES[111] = new DalbeTorMessageRede.RedeMessageInternal("NR", "NR", 1, 1, "Servi\u00e7o Indispon\u00edvel para o Cliente", "Servi\u00e7o Bloqueado para o Cliente.");
    MESSAGES[112] = new DalbeTorMessageRede.RedeMessageInternal("NS", "NS", 1, 1, "Qtd Parcelas Superior ao Permitido", "Qtd de parcelas solicitadas superior a permitida.");
    MESSAGES[113] = new DalbeTorMessageRede.RedeMessageInternal("NT", "NT", 1, 1, "Vlr Solic. Inferior M\u00ednimo Permitid", "Valor solicitado \u00e9 inferior ao m\u00ednimo permitido.");
    MESSAGES[114] = new DalbeTorMessageRede.RedeMessageInternal("NU", "NU", 1, 1, "Vlr Parcl. Inferior M\u00ednimo Permitid", "Valor da parcela solicitado \u00e9 inferior ao m\u00ednimo permitido.");
    MESSAGES[115] = new DalbeTorMessageRede.RedeMessageInternal("NV", "NV", 1, 1, "Vlr Solic. Superior ao Dispon\u00edvel", "Valor solicitado \u00e9 superior ao dispon\u00edvel.");
    MESSAGES[116] = new DalbeTorMessageRede.RedeMessageInternal("NW", "NW", 1, 1, "Qtde Parcelas Menor que  Permitido", "Quantidade de Parcelas Menor que o Permitido.");
    MESSAGES[117] = new DalbeTorMessageRede.RedeMessageInternal("NX", "NX", 1, 1, "Vlr Disp Inferior M\u00ednimo Permitido", "Valor dispon\u00edvel inferior ao m\u00ednimo permitido p/ Cr\u00e9dito 1 Minuto");
    // The P codes fill slots 118 to 142 in order, P1 to P9 and then PA to PP. The slot for PA is
    // therefore 127, not a value computed from the letters.
    MESSAGES[118] = new DalbeTorMessageRede.RedeMessageInternal("P1", "P1", 1, 1, "Erro no C\u00f3digo de Barras", "Erro no C\u00f3digo de Barras.");
    MESSAGES[119] = new DalbeTorMessageRede.RedeMessageInternal("P2", "P2", 1, 1, "Encargo n\u00e3o Permitido", "Encargo n\u00e3o Permitido.");
    MESSAGES[120] = new DalbeTorMessageRede.RedeMessageInternal("P3", "P3", 1, 1, "Data Vencimento Inv\u00e1lida", "Data de Vencimento Inv\u00e1lida.");
    MESSAGES[121] = new DalbeTorMessageRede.RedeMessageInternal("P4", "P4", 1, 1, "Documento Vencido", "Documento Vencido.");
    MESSAGES[122] = new DalbeTorMessageRede.RedeMessageInternal("P5", "P5", 1, 1, "Vlr Digitado Difere C\u00f3d De Barras", "Valor digitado diferente do c\u00f3digo de barras.");
    MESSAGES[123] = new DalbeTorMessageRede.RedeMessageInternal("P6", "P6", 1, 1, "Erro no CMC7 do Cheque", "Erro no CMC-7 do Cheque.");
    MESSAGES[124] = new DalbeTorMessageRede.RedeMessageInternal("P7", "P7", 1, 1, "Solicita\u00e7\u00e3o Pagto s/ Sess\u00e3o Aberta", "Solicita\u00e7\u00e3o de pagamento sem sess\u00e3o aberta.");
    MESSAGES[125] = new DalbeTorMessageRede.RedeMessageInternal("P8", "P8", 1, 1, "Vlr n\u00e3o Permitido p/ Forma Pagto", "Valor n\u00e3o permitido nesta forma de pagamento.");
    MESSAGES[126] = new DalbeTorMessageRede.RedeMessageInternal("P9", "P9", 1, 1, "Doc S\u00f3 Pode  Ser Pago Chq Banrisul", "Documento n\u00e3o pode ser pago com cheque de outros bancos.");
    MESSAGES[127] = new DalbeTorMessageRede.RedeMessageInternal("PA", "PA", 1, 1, "Documento Fora do Prazo", "Documento Fora do Prazo.");
    MESSAGES[128] = new DalbeTorMessageRede.RedeMessageInternal("PB", "PB", 1, 1, "\u00daltimo NSU Ok Incompat\u00edvel", "Informa\u00e7\u00e3o de \u00faltimo NSU ok incompat\u00edvel.");
    MESSAGES[129] = new DalbeTorMessageRede.RedeMessageInternal("PC", "PC", 1, 1, "Lote Anterior n\u00e3o Encerrado", "Abertura com Lote n\u00e3o encerrado.");
    MESSAGES[130] = new DalbeTorMessageRede.RedeMessageInternal("PD", "PD", 1, 1, "Doc n\u00e3o Pode ser Pago com Cheque", "Documento n\u00e3o pode ser pago com cheque.");
    MESSAGES[131] = new DalbeTorMessageRede.RedeMessageInternal("PE", "PE", 1, 1, "Opera\u00e7\u00e3o n\u00e3o \u00e9 do Lote Corrente", "Cancelamento de opera\u00e7\u00e3o que n\u00e3o do Lote Corrente.");
    MESSAGES[132] = new DalbeTorMessageRede.RedeMessageInternal("PF", "PF", 1, 1, "Cheque j\u00e1 Utilizado", "Cheque j\u00e1 Utilizado.");
    MESSAGES[133] = new DalbeTorMessageRede.RedeMessageInternal("PG", "PG", 1, 1, "Feche Lote e Entregue na Ag\u00eancia", "Feche o lote e recolha \u00e0 ag\u00eancia.");
    MESSAGES[134] = new DalbeTorMessageRede.RedeMessageInternal("PH", "PH", 1, 1, "Lote Aberto em Data Anterior", "Lote Aberto em Data Anterior.");
    MESSAGES[135] = new DalbeTorMessageRede.RedeMessageInternal("PI", "PI", 1, 1, "Trans. N\u00e3o Permitida neste Hor\u00e1rio", "Transa\u00e7\u00e3o n\u00e3o permitida neste hor\u00e1rio.");
    MESSAGES[136] = new DalbeTorMessageRede.RedeMessageInternal("PJ", "PJ", 1, 1, "C\u00f3digo Pagamento Inexistente", "C\u00f3digo de Pagamento do GPS inexistente.");
    MESSAGES[137] = new DalbeTorMessageRede.RedeMessageInternal("PK", "PK", 1, 1, "Compet\u00eancia GPS Inv\u00e1lida", "Compet\u00eancia do GPS Inv\u00e1lida.");
    MESSAGES[138] = new DalbeTorMessageRede.RedeMessageInternal("PL", "PL", 1, 1, "Identificador GPS Invalido", "Identificador GPS Invalido.");
    MESSAGES[139] = new DalbeTorMessageRede.RedeMessageInternal("PM", "PM", 1, 1, "Valor INSS GPS Invalido", "Valor INSS GPS Invalido.");
    MESSAGES[140] = new DalbeTorMessageRede.RedeMessageInternal("PN", "PN", 1, 1, "Vlr Outras Entidades GPS Invalido", "Valor Outras Entidades do GPS Invalido.");
    MESSAGES[141] = new DalbeTorMessageRede.RedeMessageInternal("PO", "PO", 1, 1, "Vlr ATM/Multas/Juros GPS Invalido", "Valor ATM/Multas e Juros de GPS Invalido.");
    MESSAGES[142] = new DalbeTorMessageRede.RedeMessageInternal("PP", "PP", 1, 1, "Valor Total de GPS Invalido", "Valor Total de GPS Invalido.");
    // The Q codes follow directly at 143 to 148. Their long texts sometimes describe a different
    // condition from the short text, for example Q0 and Q1.
    MESSAGES[143] = new DalbeTorMessageRede.RedeMessageInternal("Q0", "Q0", 1, 1, "Terminal j\u00e1 est\u00e1 Aberto", "Solicita\u00e7\u00e3o de Fechamento de Terminal.");
    MESSAGES[144] = new DalbeTorMessageRede.RedeMessageInternal("Q1", "Q1", 1, 1, "Disp. Somente para Cheque Banrisul", "Consulta cheque de outro banco.");
    MESSAGES[145] = new DalbeTorMessageRede.RedeMessageInternal("Q2", "Q2", 1, 1, "Identificador Dep\u00f3sito Inv\u00e1lido", "Identificador Dep\u00f3sito Inv\u00e1lido.");
    MESSAGES[146] = new DalbeTorMessageRede.RedeMessageInternal("Q3", "Q3", 1, 1, "Limite de Dep\u00f3sito Excedido", "Limite de Dep\u00f3sito Excedido.");
    MESSAGES[147] = new DalbeTorMessageRede.RedeMessageInternal("Q4", "Q4", 1, 1, "C\u00f3digo de Seguran\u00e7a Inv\u00e1lido", "C\u00f3digo de Seguran\u00e7a Inv\u00e1lido.");
    MESSAGES[148] = new DalbeTorMessageRede.RedeMessageInternal("Q5", "Q5", 1, 1, "Senha vencida, verificar na ag\u00eancia", "Senha vencida, verificar na ag\u00eancia.");
    // The last four rows, Y1, Y3, Z1 and Z3, occupy 149 to 152. They are the highest filled slots,
    // so everything from 153 upward is null.
    MESSAGES[149] = new DalbeTorMessageRede.RedeMessageInternal("Y1", "Y1", 1, 1, "Transa\u00e7\u00e3o EMV aprovada offline", "Transa\u00e7\u00e3o EMV aprovada offline.");
    MESSAGES[150] = new DalbeTorMessageRede.RedeMessageInternal("Y3", "Y3", 1, 1, "Transa\u00e7\u00e3o EMV aprovada offline por falta de comunica\u00e7\u00e3o", "Transa\u00e7\u00e3o EMV aprovada offline por falta de comunica\u00e7\u00e3o.");
    MESSAGES[151] = new DalbeTorMessageRede.RedeMessageInternal("Z1", "Z1", 1, 1, "Transa\u00e7\u00e3o EMV negada offline", "Transa\u00e7\u00e3o EMV negada offline.");
    MESSAGES[152] = new DalbeTorMessageRede.RedeMessageInternal("Z3", "Z3", 1, 1, "Transa\u00e7\u00e3o EMV negada offline por falta de comunica\u00e7\u00e3o", "Transa\u00e7\u00e3o EMV negada offline por falta de comunica\u00e7\u00e3o.");
    
    // This call comes after all assignments, so the array it receives already holds every entry.
    // It passes the literal rather than IDENTIFIER, and the two must stay equal for the wrappers
    // below to find this table.
    REGISTER("V&SPagueBanrisul", MESSAGES);
  }
  
  /**
   * Passes the int straight through with the key prepended. Any range or null-slot handling for
   * the number is left to the inherited two-argument method.
   */
  public static VeSMessage.Message MESSAGE_GET(int an_number)
  {
    return MESSAGE_GET("V&SPagueBanrisul", an_number);
  }
  
  /**
   * Same as the one-argument form, but forwards the caller's argument array unchanged, including a
   * null array.
   */
  public static VeSMessage.Message MESSAGE_GET(int an_number, Object[] ao_string)
  {
    return MESSAGE_GET("V&SPagueBanrisul", an_number, ao_string);
  }
  
  /**
   * Supplies null for the argument array. The result is then the same as calling the two-argument
   * form below with null.
   */
  public static DalbeTorMessageRede.RedeMessage REDE_MESSAGE_GET(int in_number)
  {
    return REDE_MESSAGE_GET(in_number, null);
  }
  
  /**
   * Forwards the number and the array with the same literal key used at registration. It returns
   * whatever RedeMessage the inherited three-argument method produces.
   */
  public static DalbeTorMessageRede.RedeMessage REDE_MESSAGE_GET(int in_number, Object[] ao_string)
  {
    return REDE_MESSAGE_GET("V&SPagueBanrisul", in_number, ao_string);
  }
  
  /**
   * The cast to Object[] makes this null call resolve to the String, Object[] overload below. A
   * two-character code such as "N3" or "51" is looked up by text rather than by slot number.
   */
  public static DalbeTorMessageRede.RedeMessage REDE_MESSAGE_GET(String as_B039)
  {
    return REDE_MESSAGE_GET(as_B039, (Object[])null);
  }
  
  public static DalbeTorMessageRede.RedeMessage REDE_MESSAGE_GET(String as_B039, Object[] ao_string)
  {
    // Ends the String chain the same way as the int chain, with the registration key prepended.
    // Matching the string against the table's codes is entirely up to the inherited method.
    return REDE_MESSAGE_GET("V&SPagueBanrisul", as_B039, ao_string);
  }
}
