/*
 * Holds the Banescard table of network response codes, registers it with the inherited Rede
 * message registry under one identifier, and offers static lookups that supply that identifier for
 * the caller. A static initializer fills a fixed array with one RedeMessageInternal per code and
 * calls REGISTER once the array is complete. Every lookup below delegates to an inherited overload
 * with IDENTIFIER as the first argument. The class is initialized the first time one of its static
 * methods runs, so calling any lookup here ensures the table was registered beforehand. Callers
 * pick either a slot number or a textual code, each with an optional elements array that is
 * forwarded to the inherited method.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Adds no instance state or behaviour; it exists for its static table and for the lookup
 * overloads, which sit beside the inherited methods of the same names that take an identifier.
 */
public class DalbeTorMessageRedeBanescard extends DalbeTorMessageRede {
    /**
     * Key under which the table is registered and later looked up. It is a compile-time constant,
     * so a reference to it from other code is inlined and does not initialize this class. Code
     * that calls the inherited lookups directly with this key, before anything in this class has
     * run, reaches the registry before REGISTER has been called.
     */
    public static final String IDENTIFIER = "V&SPagueBanescard";
    /**
     * Indexed by slot: numeric codes 00 to 98 sit at the index equal to their value, and
     * two-character alphanumeric codes follow from 100 to 126 in the order listed. Slots without
     * an entry, such as 23, 99 and everything from 127 to 999, stay null.
     */
    private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];
    
    static {
        // Each entry repeats its code in the first two arguments and passes 1 and 1. It then gives
        // a short text that mostly ends with the code itself, followed by a longer description.
        MESSAGES[0] = new RedeMessageInternal("00","00",1,1,"Aprovada","Aprovada / Transa\u00e7\u00e3o Executada");
        MESSAGES[1] = new RedeMessageInternal("01","01",1,1,"Pos nao cadast. - 01","Termnal n\u00e3o cadastrado no sistema");
        MESSAGES[2] = new RedeMessageInternal("02","02",1,1,"Lote nao aberto - 02","Lote do POS n\u00e3o foi aberto");
        MESSAGES[3] = new RedeMessageInternal("03","03",1,1,"Estab. Inv\u00e1l. - 03","Estabelecimento Comercial Inv\u00e1lido");
        MESSAGES[4] = new RedeMessageInternal("04","04",1,1,"Limite insufic. - 04","Falta de saldo para concluir a transa\u00e7\u00e3o");
        MESSAGES[5] = new RedeMessageInternal("05","05",1,1,"Cartao inval. - 05","Cart\u00e3o inv\u00e1lido para essa transa\u00e7\u00e3o");
        MESSAGES[6] = new RedeMessageInternal("06","06",1,1,"Refa\u00e7a trans. - 06","Erro gen\u00e9rico");
        MESSAGES[7] = new RedeMessageInternal("07","07",1,1,"Estab. Inativo - 07","Estabelecimento comercial (Lojista) inativo ou suspenso");
        MESSAGES[8] = new RedeMessageInternal("08","08",1,1,"Pos outro estab. - 08","Erro de cadastro de POS (cadstrado para outro estabelecimento)");
        MESSAGES[9] = new RedeMessageInternal("09","09",1,1,"Transa\u00e7\u00e3o em Andamento","Transa\u00e7\u00e3o em Andamento (somente para transa\u00e7\u00f5es de consulta de status de transa\u00e7\u00e3o)");
        MESSAGES[10] = new RedeMessageInternal("10","10",1,1,"Autor ja cancel - 10","Cancelamento j\u00e1 efetivado anteriormente");
        MESSAGES[11] = new RedeMessageInternal("11","11",1,1,"Autor invalida - 11","Autoriza\u00e7\u00e3o n\u00e3o consta no sistema");
        MESSAGES[12] = new RedeMessageInternal("12","12",1,1,"Trans. Inv\u00e1l. -12","Transa\u00e7\u00e3o Inv\u00e1lida");
        MESSAGES[13] = new RedeMessageInternal("13","13",1,1,"Valor inv\u00e1l. - 13","Valor da transa\u00e7\u00e3o inv\u00e1lido");
        MESSAGES[14] = new RedeMessageInternal("14","14",1,1,"Probl. Cart\u00e3o - 14","Cart\u00e3o Inv\u00e1lido");
        MESSAGES[15] = new RedeMessageInternal("15","15",1,1,"Probl. Cart\u00e3o - 15","Institui\u00e7\u00e3o n\u00e3o Cadastrada");
        MESSAGES[16] = new RedeMessageInternal("16","16",1,1,"Estab. sem param -16","");
        MESSAGES[17] = new RedeMessageInternal("17","17",1,1,"Conta nao lib - 17","Conta associada ao cart\u00e3o est\u00e1 suspensa ou bloqueada (conta cart\u00e3o)");
        MESSAGES[18] = new RedeMessageInternal("18","18",1,1,"Fechar lote - 18","O lote atual deve ser fechado antes de uma nova opera\u00e7\u00e3o");
        MESSAGES[19] = new RedeMessageInternal("19","19",1,1,"Refa\u00e7a trans. - 19","Refa\u00e7a a transa\u00e7\u00e3o");
        MESSAGES[20] = new RedeMessageInternal("20","20",1,1,"Refa\u00e7a trans. - 20","Resposta inv\u00e1lida");
        MESSAGES[21] = new RedeMessageInternal("21","21",1,1,"Prob. Parcela Min. - 21","Parcela menor que m\u00ednima permitida");
        MESSAGES[22] = new RedeMessageInternal("22","22",1,1,"TERMINAL ATIVO","Terminal esta inativo - em instala\u00e7\u00e3o");
        // Codes 23 and 24 have no entry, so their slots stay null. The same holds for the other
        // gaps further down, such as 35 to 37 and 62 to 64.
        MESSAGES[25] = new RedeMessageInternal("25","25",1,1,"Refa\u00e7a trans. - 25","Registro n\u00e3o encontrado");
        MESSAGES[26] = new RedeMessageInternal("26","26",1,1,"Refa\u00e7a trans. - 26","CONVENIO BLOQUEADO EXTERNO");
        MESSAGES[27] = new RedeMessageInternal("27","27",1,1,"Refa\u00e7a trans. - 27","CONVENIO BLOQUEADO INTERNO");
        MESSAGES[28] = new RedeMessageInternal("28","28",1,1,"Refa\u00e7a trans. - 28","EMPRESA CONVENIADA BLOQUEADA/INATIVA");
        MESSAGES[29] = new RedeMessageInternal("29","29",1,1,"Refa\u00e7a trans. - 29","ESTABELECIMENTO N\u00c3O PERMITE CONVENIO");
        MESSAGES[30] = new RedeMessageInternal("30","30",1,1,"Refa\u00e7a trans. - 30","Erro de Formato");
        MESSAGES[31] = new RedeMessageInternal("31","31",1,1,"Probl. Cart\u00e3o - 31","Institui\u00e7\u00e3o n\u00e3o pertence \u00e0 rede");
        MESSAGES[32] = new RedeMessageInternal("32","32",1,1,"Prob. Cart\u00e3o - 32","Bloqueio n\u00e3o permitido para o cart\u00e3o");
        MESSAGES[33] = new RedeMessageInternal("33","33",1,1,"Refa\u00e7a trans. - 33","APENAS VENDA A VISTA");
        MESSAGES[34] = new RedeMessageInternal("34","34",1,1,"SITUACAO DO CARTAO N PERMITE","Plastico j\u00e1 liberado");
        MESSAGES[38] = new RedeMessageInternal("38","38",1,1,"Probl. Cart\u00e3o - 38","Excedido n\u00famero de tentativas do PIN");
        MESSAGES[39] = new RedeMessageInternal("39","39",1,1,"Conta inv\u00e1l. - 39","N\u00famero de conta inv\u00e1lido");
        MESSAGES[41] = new RedeMessageInternal("41","41",1,1,"Probl. Cart\u00e3o - 41","Cart\u00e3o extraviado");
        MESSAGES[43] = new RedeMessageInternal("43","43",1,1,"Probl. Cart\u00e3o - 43","Cart\u00e3o roubado");
        // Because the index equals the code here, slot 51 holds code "51" with the short text
        // "Saldo insufci - 51" and the description "Saldo insuficiente".
        MESSAGES[51] = new RedeMessageInternal("51","51",1,1,"Saldo insufci - 51","Saldo insuficiente");
        MESSAGES[52] = new RedeMessageInternal("52","52",1,1,"Probl. Cart\u00e3o - 52","Conta corrente n\u00e3o cadastrada");
        MESSAGES[53] = new RedeMessageInternal("53","53",1,1,"MODO CAPTURA NAO PERMITIDO","MODO CAPTURA NAO PERMITIDO");
        MESSAGES[54] = new RedeMessageInternal("54","54",1,1,"Probl. Cart\u00e3o - 54","N\u00e3o autorizado - cart\u00e3o vencido");
        MESSAGES[55] = new RedeMessageInternal("55","55",1,1,"Senha inv\u00e1l. - 55","Senha incorreta");
        MESSAGES[56] = new RedeMessageInternal("56","56",1,1,"Probl. Cart\u00e3o - 56","Cart\u00e3o sem registro");
        MESSAGES[57] = new RedeMessageInternal("57","57",1,1,"Probl. Cart\u00e3o - 57","Transa\u00e7\u00e3o n\u00e3o permitida a esse cliente");
        MESSAGES[58] = new RedeMessageInternal("58","58",1,1,"Probl. Cart\u00e3o - 58","Transacao nao permitida");
        MESSAGES[59] = new RedeMessageInternal("59","59",1,1,"Perm. somente chip - 59","Transacao permitida somente cart\u00e3o com chip");
        MESSAGES[60] = new RedeMessageInternal("60","60",1,1,"Ligue cart\u00e3o - 60","Entrar em contato com a institui\u00e7\u00e3o");
        MESSAGES[61] = new RedeMessageInternal("61","61",1,1,"Excede limite - 61","Excedido limite de saque");
        MESSAGES[65] = new RedeMessageInternal("65","65",1,1,"Excede limite - 65","Excedido freq\u00fc\u00eancia de saque");
        MESSAGES[67] = new RedeMessageInternal("67","67",1,1,"Excede num parcelas - 67","Excede numero de parcelas");
        MESSAGES[68] = new RedeMessageInternal("68","68",1,1,"Estab. nao existe - 68","Estabelecimento n\u00e3o existe");
        MESSAGES[76] = new RedeMessageInternal("76","76",1,1,"Probl. Cart\u00e3o - 76","Cart\u00e3o bloqueado");
        MESSAGES[77] = new RedeMessageInternal("77","77",1,1,"Transa\u00e7\u00e3o Pendente","Transa\u00e7\u00e3o Pendente de confirma\u00e7\u00e3o");
        MESSAGES[78] = new RedeMessageInternal("78","78",1,1,"Transa\u00e7\u00e3o Cancelada","Transa\u00e7\u00e3o Cancelada (somente para transa\u00e7\u00f5es de consulta de status de transa\u00e7\u00e3o)");
        MESSAGES[80] = new RedeMessageInternal("80","80",1,1,"Transa\u00e7\u00e3o n\u00e3o existe","Transa\u00e7\u00e3o n\u00e3o existe (somente para transa\u00e7\u00f5es de consulta de status de transa\u00e7\u00e3o)");
        MESSAGES[81] = new RedeMessageInternal("81","81",1,1,"Transa\u00e7\u00e3o estornada/desfeita","Transa\u00e7\u00e3o estornada/desfeita (somente para transa\u00e7\u00f5es de consulta de status de transa\u00e7\u00e3o)");
        MESSAGES[83] = new RedeMessageInternal("83","83",1,1,"Refa\u00e7a trans. - 83","Time-out");
        MESSAGES[85] = new RedeMessageInternal("85","85",1,1,"Refa\u00e7a trans. - 85","Problema rede local");
        MESSAGES[86] = new RedeMessageInternal("86","86",1,1,"Transa\u00e7\u00e3o desfeita","Transa\u00e7\u00e3o desfeita");
        MESSAGES[91] = new RedeMessageInternal("91","91",1,1,"Refa\u00e7a trans. - 91","Institui\u00e7\u00e3o temporariamente fora de opera\u00e7\u00e3o");
        MESSAGES[92] = new RedeMessageInternal("92","92",1,1,"TRANSACAO JA CONFIRMADA","Transa\u00e7\u00e3o j\u00e1 confirmada");
        MESSAGES[93] = new RedeMessageInternal("93","93",1,1,"TRANSACAO JA DESFEITA","Transa\u00e7\u00e3o j\u00e1 desfeita");
        MESSAGES[94] = new RedeMessageInternal("94","94",1,1,"CVV2 INVALIDO","CVV2 Inv\u00e1lido");
        MESSAGES[95] = new RedeMessageInternal("95","95",1,1,"LOTE JA FECHADO","Lote j\u00e1 Fechado");
        MESSAGES[96] = new RedeMessageInternal("96","96",1,1,"Mal funcionamento do sistema","Mal funcionamento do sistema");
        MESSAGES[97] = new RedeMessageInternal("97","97",1,1,"Falha validacao chip","Criptograma invalido");
        MESSAGES[98] = new RedeMessageInternal("98","98",1,1,"Negada, ligue o emissor","Suspeita de fraude");
        // Alphanumeric codes cannot use their own value as an index, so they are numbered
        // consecutively from 100, which leaves slot 99 empty. For example, M1 is slot 100, N0 is
        // slot 103 and XX is slot 126.
        MESSAGES[100] = new RedeMessageInternal("M1","M1",1,1,"Refa\u00e7a trans. - M1","Data parcelada excede prazo garantia");
        MESSAGES[101] = new RedeMessageInternal("M8","M8",1,1,"Estab. Inval. - M8","Estabelecimento nao cadastrado");
        MESSAGES[102] = new RedeMessageInternal("M9","M9",1,1,"Refa\u00e7a trans. - M9","Data invalida");
        MESSAGES[103] = new RedeMessageInternal("N0","N0",1,1,"Refa\u00e7a trans. - N0","Mac invalido");
        MESSAGES[104] = new RedeMessageInternal("N1","N1",1,1,"Refa\u00e7a trans. - N1","Dados da transa\u00e7\u00e3o original invalidos");
        MESSAGES[105] = new RedeMessageInternal("N2","N2",1,1,"Refa\u00e7a trans. - N2","C\u00f3digo de processamento inv\u00e1lido");
        MESSAGES[106] = new RedeMessageInternal("N3","N3",1,1,"Trans. canc. - N3","Transacao ja cancelada");
        MESSAGES[107] = new RedeMessageInternal("N5","N5",1,1,"C.B. inval. - N5","C\u00f3digo de barras invalido");
        MESSAGES[108] = new RedeMessageInternal("NA","NA",1,1,"Conta venc. - NA","Conta vencida");
        MESSAGES[109] = new RedeMessageInternal("NB","NB",1,1,"Pg Apos vc. - NB","Pagamento apos o vencimento");
        MESSAGES[110] = new RedeMessageInternal("NC","NC",1,1,"Pg ja real. - NC","Pagamento ja realizado");
        MESSAGES[111] = new RedeMessageInternal("ND","ND",1,1,"Identif. invalida - ND","Identificacao invalida");
        MESSAGES[112] = new RedeMessageInternal("NE","NE",1,1,"Identif. encerrada - NE","Identificacao encerrada");
        MESSAGES[113] = new RedeMessageInternal("NI","NI",1,1,"Cia nao hab. - NI","Cia. credito/ Cia. Convenio/ Prestador Servico n\u00e3o habilitado para o estabelecimento");
        MESSAGES[114] = new RedeMessageInternal("P0","P0",1,1,"Prazo expirado - P0","Prazo reapresenta\u00e7\u00e3o expirado");
        MESSAGES[115] = new RedeMessageInternal("P2","P2",1,1,"Refa\u00e7a trans. - P2","Cheque sustado");
        MESSAGES[116] = new RedeMessageInternal("P3","P3",1,1,"Refa\u00e7a trans. - P3","Solicitar desbloqueio de cheque");
        MESSAGES[117] = new RedeMessageInternal("P4","P4",1,1,"Refa\u00e7a trans. - P4","Conta encerrada");
        MESSAGES[118] = new RedeMessageInternal("P5","P5",1,1,"Refa\u00e7a trans. - P5","Conta invalida");
        MESSAGES[119] = new RedeMessageInternal("P6","P6",1,1,"Refa\u00e7a trans. - P6","Agencia invalida");
        MESSAGES[120] = new RedeMessageInternal("P7","P7",1,1,"Refa\u00e7a trans. - P7","Numero cheque invalido");
        MESSAGES[121] = new RedeMessageInternal("R6","R6",1,1,"Num. doc. inv. - R6","CNPJ/CPF invalido");
        MESSAGES[122] = new RedeMessageInternal("R7","R7",1,1,"Probl. Cart\u00e3o - R7","Cart\u00e3o bloqueado para esta transa\u00e7\u00e3o");
        MESSAGES[123] = new RedeMessageInternal("SP","SP",1,1,"Refa\u00e7a trans. - SP","Institui\u00e7\u00e3o sem registro de chave de transporte");
        MESSAGES[124] = new RedeMessageInternal("SQ","SQ",1,1,"Refa\u00e7a trans. - SQ","Valor de checagem invalido");
        MESSAGES[125] = new RedeMessageInternal("SU","SU",1,1,"Refa\u00e7a trans. - SU","Numero de ciclo da chave hardware invalido");
        MESSAGES[126] = new RedeMessageInternal("XX","XX",1,1,"Erro chave invalida","Chave de criptografia invalida");
        // Runs after the last assignment, so every slot is written before the array is passed to
        // REGISTER together with IDENTIFIER.
        REGISTER(IDENTIFIER,MESSAGES);
    }
    
    /**
     * Number-based lookup for the Banescard table. It delegates to the inherited MESSAGE_GET with
     * IDENTIFIER and returns that method's VeSMessage.Message as is.
     */
    public static VeSMessage.Message MESSAGE_GET(int number) {
        return MESSAGE_GET(IDENTIFIER, number);
    }
    
    /**
     * Works like the one-argument form but forwards an elements array to the inherited overload,
     * alongside IDENTIFIER and the slot number.
     */
    public static VeSMessage.Message MESSAGE_GET(int number, Object[] elements) {
        return MESSAGE_GET(IDENTIFIER, number, elements);
    }
    
    /**
     * Convenience form that passes a null elements array to the two-argument int overload below,
     * which then supplies IDENTIFIER. The int first argument keeps this call on that overload.
     */
    public static RedeMessage REDE_MESSAGE_GET(int number) {
        return REDE_MESSAGE_GET(number, null);
    }
    
    /**
     * Resolves a slot number to a RedeMessage through the inherited REDE_MESSAGE_GET with
     * IDENTIFIER. For example, 103 refers to slot 103, which holds code N0, not a code spelled
     * "103".
     */
    public static RedeMessage REDE_MESSAGE_GET(int number, Object[] elements) {
        return REDE_MESSAGE_GET(IDENTIFIER, number, elements);
    }
    
    /**
     * The cast to Object[] binds the null to the (String, Object[]) overload. Without it, a bare
     * null could also match any other two-argument overload whose second parameter is a reference
     * type, making the call ambiguous or selecting a different method.
     */
    public static RedeMessage REDE_MESSAGE_GET(String code) {
        return REDE_MESSAGE_GET(code, (Object[])null);
    }
    
    /**
     * Code-based lookup for a caller holding the two-character response code, such as "51" or
     * "N0", rather than a slot number. It forwards the code and elements with IDENTIFIER to the
     * inherited overload.
     */
    public static RedeMessage REDE_MESSAGE_GET(String code, Object[] elements) {
        return REDE_MESSAGE_GET(IDENTIFIER, code, elements);
    }
}
