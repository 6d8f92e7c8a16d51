/*
 * Holds the Hipercard table of response codes and texts and offers lookups into it. A static
 * initializer fills a sparse array, placing each entry at the index equal to its numeric code, and
 * then hands the array to the inherited REGISTER under IDENTIFIER. Every accessor forwards to an
 * inherited lookup with IDENTIFIER put in front, so the data is kept by the parent and not in
 * fields read here. Calling any static method here first initializes the class, so the table is
 * registered before the first lookup is forwarded.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeHipercard extends DalbeTorMessageRede {
    /**
     * Key used both for REGISTER and for every forwarded lookup, so the two must stay equal for
     * lookups to reach this table.
     */
    public static final String IDENTIFIER = "V&SPagueHipercard";

    /**
     * Sparse table of 1000 slots, indices 0 to 999. Only the codes set below are filled and every
     * other slot stays null. Each entry sits at the index equal to its code string, e.g. "51" at
     * index 51.
     */
    private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000]; static { 
        // Each entry gives the code twice as a string, then two ints (1 and 1 in every entry of
        // this table), a short text and a longer description.
        MESSAGES[0] = new RedeMessageInternal("00" ,"00" , 1, 1, "APROVADO", "Transação aprovada." ); 
        MESSAGES[3] = new RedeMessageInternal("03" ,"03" , 1, 1, "ESTAB INVAL - 03", "Estabelecimento Invalido" ); 
        MESSAGES[5] = new RedeMessageInternal("05" ,"05" , 1, 1, "CARTAN INVAL -05", "Cartão Invalido" ); 
        MESSAGES[6] = new RedeMessageInternal("06" ,"06" , 1, 1, "REFACA TRANS -06", "Refaça a Transação" ); 
        // Unlike every other entry here, code 09 passes null as its second code string.
        MESSAGES[9] = new RedeMessageInternal("09" ,null , 1, 1, "Transação em andamento", "Transação em andamento" ); 
        MESSAGES[12] = new RedeMessageInternal("12" ,"12" , 1, 1, "TRANS INVAL - 12", "Quantidade Invalida de parcelas" ); 
        MESSAGES[13] = new RedeMessageInternal("13" ,"13" , 1, 1, "VALOR INVAL - 13", "Valor Invalido" ); 
        MESSAGES[14] = new RedeMessageInternal("14" ,"14" , 1, 1, "CARTAO INVAL -14", "Cartão Invalido" ); 
        MESSAGES[15] = new RedeMessageInternal("15" ,"15" , 1, 1, "PROBL CARTAO -15", "Cartão com Problemas" ); 
        MESSAGES[19] = new RedeMessageInternal("19" ,"19" , 1, 1, "REFACA TRANS -19", "Transação não Completada" ); 
        MESSAGES[25] = new RedeMessageInternal("25" ,"25" , 1, 1, "TRANS INVAL - 25", "Transação Invalida" ); 
        MESSAGES[38] = new RedeMessageInternal("38" ,"38" , 1, 1, "PROBL CARTAO -38", "Cartão com Problemas" ); 
        MESSAGES[41] = new RedeMessageInternal("41" ,"41" , 1, 1, "PROBL CARTAO -41", "Cartão perdido" ); 
        MESSAGES[43] = new RedeMessageInternal("43" ,"43" , 1, 1, "PROBL CARTAO -43", "Cartão Roubado" ); 
        MESSAGES[51] = new RedeMessageInternal("51" ,"51" , 1, 1, "EXCEDE LIMITE-51", "Saldo Insuficiente" ); 
        MESSAGES[52] = new RedeMessageInternal("52" ,"52" , 1, 1, "PROBL CARTAO -52", "Cartão com problema" ); 
        MESSAGES[54] = new RedeMessageInternal("54" ,"54" , 1, 1, "CART VENCIDO -54", "Cartão Vencido" ); 
        MESSAGES[55] = new RedeMessageInternal("55" ,"55" , 1, 1, "SENHA INVAL - 55", "Senha invalida" ); 
        MESSAGES[56] = new RedeMessageInternal("56" ,"56" , 1, 1, "PROBL CARTAO -56", "Cartão com problemas" ); 
        MESSAGES[57] = new RedeMessageInternal("57" ,"57" , 1, 1, "TRANS N PERM -57", "Transação não permitida" ); 
        MESSAGES[60] = new RedeMessageInternal("60" ,"60" , 1, 1, "LIGUE CARTAO -60", "Ligar para o cartão" ); 
        MESSAGES[61] = new RedeMessageInternal("61" ,"61" , 1, 1, "REFACA TRANS -61", "Valor acima do limite" ); 
        MESSAGES[63] = new RedeMessageInternal("63" ,"63" , 1, 1, "CARTAO INVAL -63", "Cartão Invalido" ); 
        MESSAGES[65] = new RedeMessageInternal("65" ,"65" , 1, 1, "REFACA TRANS -65", "Quantidade diaria excedida" ); 
        MESSAGES[76] = new RedeMessageInternal("76" ,"76" , 1, 1, "PROBL CARTAO -76", "Cartão bloqueado" ); 
        MESSAGES[77] = new RedeMessageInternal("77" ,"77" , 1, 1, "LIGUE CENTRAL", "Cartão beneficio bloqueado" ); 
        MESSAGES[79] = new RedeMessageInternal("79" ,"79" , 1, 1, "SOLICITE AUTORIZ", "Autorização FS/SAFE bloqueado" ); 
        // The number in the short text is free text and need not equal the index: from index 81
        // onward it reads like -581.
        MESSAGES[81] = new RedeMessageInternal("81" ,"81" , 1, 1, "LIGUE ATEND -581", "Lote invalido" ); 
        MESSAGES[88] = new RedeMessageInternal("88" ,"88" , 1, 1, "LIGUE ATEND -589", "Não pode Cancelar" ); 
        MESSAGES[89] = new RedeMessageInternal("89" ,"89" , 1, 1, "LIGUE ATEND -588", "Terminal Bloqueado" ); 
        MESSAGES[90] = new RedeMessageInternal("90" ,"90" , 1, 1, "LIGUE ATEND -590", "Terminal não Cadastrado" ); 
        MESSAGES[91] = new RedeMessageInternal("91" ,"91" , 1, 1, "BANCO FORA - 91", "Sistema Inoperante" ); 
        MESSAGES[92] = new RedeMessageInternal("92" ,"92" , 1, 1, "LIGUE ATEND -592", "Terminal de outro estabelecimento" ); 
        MESSAGES[93] = new RedeMessageInternal("93" ,"93" , 1, 1, "LIGUE ATEND -593", "Não pode digitar" ); 
        MESSAGES[94] = new RedeMessageInternal("94" ,"94" , 1, 1, "LIGUE ATEND -594", "Não finaciada pelo estabelecimento" ); 
        MESSAGES[95] = new RedeMessageInternal("95" ,"95" , 1, 1, "LIGUE ATEND -595", "Não financiada pelo estabelecimento" ); 
        MESSAGES[96] = new RedeMessageInternal("96" ,"96" , 1, 1, "LIGUE ATEND -596", "Val. max. cartão/dia execedido" ); 
        MESSAGES[97] = new RedeMessageInternal("97" ,"97" , 1, 1, "LIGUE ATEND -597", "Valor diario excedido" ); 
        MESSAGES[98] = new RedeMessageInternal("98" ,"98" , 1, 1, "LIGUE ATEND -598", "Quant. max. cartão/dia execedido" ); 
        MESSAGES[99] = new RedeMessageInternal("99" ,"99" , 1, 1, "LIGUE ATEND -599", "não existe transação" ); 

        // Called last in the initializer, so the array is fully populated when it is handed to the
        // parent.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    /**
     * Looks up by numeric code with no arguments, delegating to the parent with IDENTIFIER.
     */
    public static VeSMessage.Message MESSAGE_GET(int an_number) {
        return MESSAGE_GET(IDENTIFIER, an_number);
    }

    /**
     * Same lookup, with ao_string passed through unchanged.
     */
    public static VeSMessage.Message MESSAGE_GET(int an_number, final Object ao_string[]) {
        return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
    }

    /**
     * Passes null for ao_string, so this is the numeric lookup with no arguments.
     */
    public static RedeMessage REDE_MESSAGE_GET(int in_number) {
        return REDE_MESSAGE_GET(in_number, null);
    }

    public static RedeMessage REDE_MESSAGE_GET(int in_number, final Object ao_string[]) {
        return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string);
    }

    /**
     * The cast gives null the type Object[], so the call resolves to the String overload below.
     */
    public static RedeMessage REDE_MESSAGE_GET(String as_B039) {
        return REDE_MESSAGE_GET(as_B039, (Object[]) null);
    }

    /**
     * Looks up by the code string as_B039 instead of by array index.
     */
    public static RedeMessage REDE_MESSAGE_GET(String as_B039, final Object ao_string[]) {
        return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
    }
}
