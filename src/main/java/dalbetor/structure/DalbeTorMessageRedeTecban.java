/*
 * Defines the response-message table for the V&SPagueTecban network and exposes lookups into it.
 * The first static block fills a sparse array of RedeMessageInternal entries. Each entry pairs a
 * network response code with a short label and a longer Portuguese description. The second block
 * registers that array with DalbeTorMessageRede under IDENTIFIER. The public MESSAGE_GET and
 * REDE_MESSAGE_GET overloads keep no state of their own and forward to the inherited lookups with
 * IDENTIFIER added, so callers supply only an index or a code, plus an optional elements array.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

//------------------------------------------------------------------------------
// Estrutura de codigo de messagens especificas para rede DalbeTorTecban
//------------------------------------------------------------------------------
// Tipo...: final
//------------------------------------------------------------------------------
public final class DalbeTorMessageRedeTecban extends DalbeTorMessageRede {
  // Mensagens especificas
  private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1007]; static {
    // For numeric codes the slot equals the code, so index 51 holds "51" and index 96 holds "96".
    // Gaps such as 1, 2, 4 or 97 to 99 remain null in the array.
    MESSAGES[  0] = new RedeMessageInternal("00","00",1,1,"Trans. autorizada","Transação aprovada.");
    MESSAGES[  3] = new RedeMessageInternal("03","03",1,1,"Estab. inval. - 03","Estabelecimento Comercial Invalido");
    MESSAGES[  6] = new RedeMessageInternal("06","06",1,1,"Refaca trans. - 06","Erro");
    MESSAGES[ 12] = new RedeMessageInternal("12","12",1,1,"Trans. inval. - 12","Transação inválida");
    MESSAGES[ 13] = new RedeMessageInternal("13","13",1,1,"Valor inval. - 13","Valor da transação invalido");
    MESSAGES[ 14] = new RedeMessageInternal("14","14",1,1,"Probl. cartao - 14","Cartão invãlido");
    MESSAGES[ 15] = new RedeMessageInternal("15","15",1,1,"Probl. cartao - 15","Instituição não cadastrada");
    MESSAGES[ 19] = new RedeMessageInternal("19","19",1,1,"Refaca trans. - 19","Refaça a transação");
    MESSAGES[ 20] = new RedeMessageInternal("20","20",1,1,"Refaca trans. - 20","Resposta invalida");
    MESSAGES[ 25] = new RedeMessageInternal("25","25",1,1,"Refaca trans. - 25","Registro não encontrado");
    MESSAGES[ 30] = new RedeMessageInternal("30","30",1,1,"Refaca trans. - 30","Erro de formato");
    MESSAGES[ 31] = new RedeMessageInternal("31","31",1,1,"Probl. cartao - 31","Instituição não pertence a rede");
    MESSAGES[ 38] = new RedeMessageInternal("38","38",1,1,"Probl. cartao - 38","Excedido numero de tentivas do PIN");
    MESSAGES[ 39] = new RedeMessageInternal("39","39",1,1,"Conta inval. - 39","Numero da conta invalido");
    MESSAGES[ 41] = new RedeMessageInternal("41","41",1,1,"Probl. cartao - 41","Cartão extraviado");
    MESSAGES[ 43] = new RedeMessageInternal("43","43",1,1,"Probl. cartao - 43","Cartão roubado");
    MESSAGES[ 51] = new RedeMessageInternal("51","51",1,1,"Excede limite - 51","Saldo insuficiente");
    MESSAGES[ 52] = new RedeMessageInternal("52","52",1,1,"Probl. cartao - 52","Conta corrente não cadastrada");
    MESSAGES[ 54] = new RedeMessageInternal("54","54",1,1,"Probl. cartao - 54","Não autorizado - cartao vendido");
    MESSAGES[ 55] = new RedeMessageInternal("55","55",1,1,"Senha inval. - 55","Senha incorreta");
    MESSAGES[ 56] = new RedeMessageInternal("56","56",1,1,"Probl. cartao - 56","Cartao sem registro");
    MESSAGES[ 57] = new RedeMessageInternal("57","57",1,1,"Probl. cartao - 57","Transação não permitida a esse cliente");
    MESSAGES[ 60] = new RedeMessageInternal("60","60",1,1,"Ligue cartão - 60","Entrar em contato com a instituição");
    MESSAGES[ 61] = new RedeMessageInternal("61","61",1,1,"Excede limite - 61","Excedido limite de saque");
    MESSAGES[ 65] = new RedeMessageInternal("65","65",1,1,"Excede limite - 65","Excedido frequencia de saque");
    MESSAGES[ 76] = new RedeMessageInternal("76","76",1,1,"Probl. cartao - 76","Cartão bloqueado");
    MESSAGES[ 83] = new RedeMessageInternal("83","83",1,1,"Refaca trans. - 83","Time-out");
    MESSAGES[ 85] = new RedeMessageInternal("85","85",1,1,"Refaca trans. - 85","Problmea rede local");
    MESSAGES[ 89] = new RedeMessageInternal("89","89",1,1,"89","Cheque com restrição");
    MESSAGES[ 91] = new RedeMessageInternal("91","91",1,1,"Refaca trans. - 91","Instituição temporariamente fora de operação");
    // Unlike the entries around it, this one passes null in place of the short label.
    MESSAGES[ 96] = new RedeMessageInternal("96","96",1,1,null,"Mal funcionamento do sistema");
    // Alphanumeric codes cannot serve as array indexes, so from 100 on they take consecutive slots
    // in the order listed: "M1" is at 100, "N0" at 103 and "RU" at 142. A new code of this kind
    // goes into the next free slot, and code lookups for it use the String overloads.
    MESSAGES[100] = new RedeMessageInternal("M1","M1",1,1,"Exc Prz Gar - M1","Data da parcela excede o prazo garantia");
    MESSAGES[101] = new RedeMessageInternal("M8","M8",1,1,"Estab. inval. - M8","Estabelecimento não cadastrado");
    MESSAGES[102] = new RedeMessageInternal("M9","M9",1,1,"Refaca trans. - M9","Data invalida");
    MESSAGES[103] = new RedeMessageInternal("N0","N0",1,1,"Refaca trans. - N0","MAC invalida");
    MESSAGES[104] = new RedeMessageInternal("N1","N1",1,1,"Refaça trans - N1","Dados transação original inválido");
    MESSAGES[105] = new RedeMessageInternal("N2","N2",1,1,"Refaça trans - N2","Código de processamento inválido");
    MESSAGES[106] = new RedeMessageInternal("N3","N3",1,1,"Trans. canc. - N3","Transação já cancelada");
    MESSAGES[107] = new RedeMessageInternal("N4","N4",1,1,"Pag. inval. - N4","Empresa credora invalida");
    MESSAGES[108] = new RedeMessageInternal("N5","N5",1,1,"C.B. inval. - N5","Código de barras invalido");
    MESSAGES[109] = new RedeMessageInternal("N6","N6",1,1,"Term inval. - N6","Terminal invalido");
    MESSAGES[110] = new RedeMessageInternal("NA","NA",1,1,"Conta venc. - NA","Conta Vencida");
    MESSAGES[111] = new RedeMessageInternal("NB","NB",1,1,"Pgto pos vecto-NB","Pagamento após o vencimento");
    MESSAGES[112] = new RedeMessageInternal("NC","NC",1,1,"Pgto ja efet - NC","Pagamento ja efetuado");
    MESSAGES[113] = new RedeMessageInternal("NI","NI",1,1,"Cia Não hab - NI","Cia Crédito / Cia Convênio / Prestador serviço não habilitado para o estabelecimento");
    MESSAGES[114] = new RedeMessageInternal("P0","P0",1,1,"Prazo expirado-PO","Prazo reapresebtação expirado");
    MESSAGES[115] = new RedeMessageInternal("P2","P2",1,1,"P2","Cheque sustado");
    MESSAGES[116] = new RedeMessageInternal("P3","P3",1,1,"P3","Solicitar bloqueio de cheque");
    MESSAGES[117] = new RedeMessageInternal("P4","P4",1,1,"P4","Conta Encerrada");
    MESSAGES[118] = new RedeMessageInternal("P5","P5",1,1,"P5","Conta Invalida");
    MESSAGES[119] = new RedeMessageInternal("P6","P6",1,1,"P6","Agencia Invalida");
    MESSAGES[120] = new RedeMessageInternal("P7","P7",1,1,"P7","Numero cheque invalido");
    MESSAGES[121] = new RedeMessageInternal("P9","P9",1,1,"P9","CNPJ/CPF não confere com a conta corrente");
    MESSAGES[122] = new RedeMessageInternal("R6","R6",1,1,"Num. doc inv. - R6","CNPJ/CPF invalido");
    MESSAGES[123] = new RedeMessageInternal("R7","R7",1,1,"Probl. cartao - R7","Cartão bloqueado para esta transação");
    MESSAGES[124] = new RedeMessageInternal("RB","RB",1,1,"CE nao hab. - RB","Produto Cheque eletronico não habilitado");
    MESSAGES[125] = new RedeMessageInternal("RC","RC",1,1,"CB nao hab. - RC","Produto Correspondente Bancario não habilitado");
    MESSAGES[126] = new RedeMessageInternal("RD","RD",1,1,"Exc vlr Docto - RD","Excede valor do docto");
    MESSAGES[127] = new RedeMessageInternal("RE","RE",1,1,"Boleto inv. - RE","Boleto bancário inválido");
    MESSAGES[128] = new RedeMessageInternal("RF","RF",1,1,"Convenio inv. - RF","Convenio não autorizado");
    MESSAGES[129] = new RedeMessageInternal("RG","RG",1,1,"Exc vlr dia/din-RG","Excede valor do dia - dinheiro");
    MESSAGES[130] = new RedeMessageInternal("RH","RH",1,1,"Exc vlr dia/car-RH","Excede o valor do dia cartão");
    MESSAGES[131] = new RedeMessageInternal("RI","RI",1,1,"Desfaz Inv - RI","Desfazimento inválido");
    MESSAGES[132] = new RedeMessageInternal("RK","RK",1,1,"Ident não cad-RK","Identificação positiva não cadastrada");
    MESSAGES[133] = new RedeMessageInternal("RL","RL",1,1,"Excede vlr/dia- RL","Excede valor de recarga/dia");
    MESSAGES[134] = new RedeMessageInternal("RM","RM",1,1,"Vl recarga inv- RM","Valor da recarga invalido");
    MESSAGES[135] = new RedeMessageInternal("RN","RN",1,1,"Cedente inv - RN","Codigo do cedente invalido");
    MESSAGES[136] = new RedeMessageInternal("RO","RO",1,1,"Forma pg inv - RO","Forma pagamento inválido");
    MESSAGES[137] = new RedeMessageInternal("RP","RP",1,1,"CT nao hab. - RP","Produto captura de transação não habilitado");
    MESSAGES[138] = new RedeMessageInternal("RQ","RQ",1,1,"SE nao hab. - RQ","Produto Servico não habilitado");
    MESSAGES[139] = new RedeMessageInternal("RR","RR",1,1,"Nr prepago inv- RR","Numero do pre-pago invalido");
    MESSAGES[140] = new RedeMessageInternal("RS","RS",1,1,"Bco Ced nao cad-RS","Banco Cedente naõ cadastrado");
    MESSAGES[141] = new RedeMessageInternal("RT","RT",1,1,"Trs orig cancel-RT","Transação original já cancelada");
    MESSAGES[142] = new RedeMessageInternal("RU","RU",1,1,"Trs orig proc-RU","Transação original já processada");
  }

  /**
   * IDENTIFIER is the key passed both to REGISTER and to every forwarding method below, so the
   * lookups name the same table that was registered.
   */
  public static final String IDENTIFIER = "V&SPagueTecban"; static {
    // This block must stay after the MESSAGES block. Static initializers run in textual order, so
    // moving this block above it would hand REGISTER a MESSAGES field that has not been built yet.
    DalbeTorMessageRede.REGISTER(IDENTIFIER,MESSAGES);
  }

  /**
   * Forwards the index to the inherited MESSAGE_GET together with IDENTIFIER. That method decides
   * the result for a null slot, or for an index outside 0 to 1006.
   */
  public static VeSMessage.Message MESSAGE_GET(int index) {
    return(MESSAGE_GET(IDENTIFIER,index));
  }

  /**
   * Same as the one-argument form, but also passes elements through unchanged to the inherited
   * MESSAGE_GET.
   */
  public static VeSMessage.Message MESSAGE_GET(int index,Object[] elements) {
    return(MESSAGE_GET(IDENTIFIER,index,elements));
  }

  /**
   * Supplies a null elements array and lets the two-argument overload do the lookup, so both index
   * entry points end in the same inherited call.
   */
  public static RedeMessage REDE_MESSAGE_GET(int index) {
    return(REDE_MESSAGE_GET(index,null));
  }

  /**
   * Adds IDENTIFIER and hands index and elements to DalbeTorMessageRede, the class that received
   * this table through REGISTER.
   */
  public static RedeMessage REDE_MESSAGE_GET(int index,Object[] elements) {
    return(DalbeTorMessageRede.REDE_MESSAGE_GET(IDENTIFIER,index,elements));
  }

  /**
   * The cast gives the null the type Object[], so the call resolves to the (String,Object[])
   * overload below, and a code such as "N3" is looked up with no elements.
   */
  public static RedeMessage REDE_MESSAGE_GET(String messageCode) {
    return(REDE_MESSAGE_GET(messageCode,(Object[])null));
  }

  /**
   * Passes the code string (for example "RU") with IDENTIFIER to the inherited lookup, so the
   * caller does not need the entry's array index, such as 142.
   */
  public static RedeMessage REDE_MESSAGE_GET(String messageCode,Object[] elements) {
    return(DalbeTorMessageRede.REDE_MESSAGE_GET(IDENTIFIER,messageCode,elements));
  }
}
