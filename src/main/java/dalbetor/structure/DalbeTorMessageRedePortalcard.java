/*
 * Holds the Portalcard table of response codes and texts and offers lookups into it. A static
 * initializer places each entry at the array index equal to its numeric code and then passes the
 * array to the inherited REGISTER under IDENTIFIER. Each accessor only forwards to an inherited
 * lookup with IDENTIFIER prepended. Calling any static method here initializes the class first, so
 * the table is registered before the first lookup. Numbers are per table: 77 here means pending
 * confirmation, while the Hipercard table uses 77 for a blocked benefit card.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedePortalcard extends DalbeTorMessageRede {
    /**
     * Key used both for REGISTER and for every forwarded lookup, so the two must stay equal for
     * lookups to find this table.
     */
    public static final String IDENTIFIER = "V&SPaguePortalcard";

    /**
     * 1000 slots, indices 0 to 999, set only at the codes listed below; every other index stays
     * null.
     */
    private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000]; static { 
        // Every entry in this table repeats the same text as both its short text and its
        // description, and uses 1 and 1 for the two ints.
        MESSAGES[0] = new RedeMessageInternal("00" ,"00" , 1, 1, "Transação aprovada.", "Transação aprovada." ); 
        MESSAGES[3] = new RedeMessageInternal("03" ,"03" , 1, 1, "Estabelecimento Inválido", "Estabelecimento Inválido" ); 
        MESSAGES[9] = new RedeMessageInternal("09" ,"09" , 1, 1, "Transação em andamento", "Transação em andamento" ); 
        MESSAGES[12] = new RedeMessageInternal("12" ,"12" , 1, 1, "Transação Inválida", "Transação Inválida" ); 
        MESSAGES[13] = new RedeMessageInternal("13" ,"13" , 1, 1, "Valor da transação inválido", "Valor da transação inválido" ); 
        MESSAGES[14] = new RedeMessageInternal("14" ,"14" , 1, 1, "Cartão Inválido", "Cartão Inválido" ); 
        MESSAGES[19] = new RedeMessageInternal("19" ,"19" , 1, 1, "Refaça a transação", "Refaça a transação" ); 
        // Codes 30, 31, 78, 80 and 82 to 86 appear in this table but not in the Hipercard one.
        MESSAGES[30] = new RedeMessageInternal("30" ,"30" , 1, 1, "Erro de formato", "Erro de formato" ); 
        MESSAGES[31] = new RedeMessageInternal("31" ,"31" , 1, 1, "Banco não pertence à rede", "Banco não pertence à rede" ); 
        MESSAGES[38] = new RedeMessageInternal("38" ,"38" , 1, 1, "Excedido número de tentativas da senha", "Excedido número de tentativas da senha" ); 
        MESSAGES[41] = new RedeMessageInternal("41" ,"41" , 1, 1, "Cartão extraviado", "Cartão extraviado" ); 
        MESSAGES[43] = new RedeMessageInternal("43" ,"43" , 1, 1, "Cartão roubado", "Cartão roubado" ); 
        MESSAGES[51] = new RedeMessageInternal("51" ,"51" , 1, 1, "Saldo insuficiente", "Saldo insuficiente" ); 
        MESSAGES[54] = new RedeMessageInternal("54" ,"54" , 1, 1, "Cartão vencido", "Cartão vencido" ); 
        MESSAGES[55] = new RedeMessageInternal("55" ,"55" , 1, 1, "Senha incorreta", "Senha incorreta" ); 
        MESSAGES[56] = new RedeMessageInternal("56" ,"56" , 1, 1, "Cartão sem registro", "Cartão sem registro" ); 
        MESSAGES[57] = new RedeMessageInternal("57" ,"57" , 1, 1, "Transação não permitida", "Transação não permitida" ); 
        MESSAGES[60] = new RedeMessageInternal("60" ,"60" , 1, 1, "Ligar para autorização", "Ligar para autorização" ); 
        MESSAGES[76] = new RedeMessageInternal("76" ,"76" , 1, 1, "Cartão bloqueado", "Cartão bloqueado" ); 
        MESSAGES[77] = new RedeMessageInternal("77" ,"77" , 1, 1, "Pendente de confirmação", "Pendente de confirmação" ); 
        MESSAGES[78] = new RedeMessageInternal("78" ,"78" , 1, 1, "Transação cancelada", "Transação cancelada" ); 
        MESSAGES[79] = new RedeMessageInternal("79" ,"79" , 1, 1, "Transação não permitida neste ciclo", "Transação não permitida neste ciclo" ); 
        MESSAGES[80] = new RedeMessageInternal("80" ,"80" , 1, 1, "Transação não Existe", "Transação não Existe" ); 
        MESSAGES[81] = new RedeMessageInternal("81" ,"81" , 1, 1, "Transação estornada", "Transação estornada" ); 
        MESSAGES[82] = new RedeMessageInternal("82" ,"82" , 1, 1, "Chave de criptografia inválida", "Chave de criptografia inválida" ); 
        MESSAGES[83] = new RedeMessageInternal("83" ,"83" , 1, 1, "Time out", "Time out" ); 
        MESSAGES[85] = new RedeMessageInternal("85" ,"85" , 1, 1, "Problema de rede local", "Problema de rede local" ); 
        MESSAGES[86] = new RedeMessageInternal("86" ,"86" , 1, 1, "Transação desfeita", "Transação desfeita" ); 
        MESSAGES[91] = new RedeMessageInternal("91" ,"91" , 1, 1, "Instituição temporariam. sem comunicação", "Instituição temporariam. sem comunicação" ); 

        // Runs after all entries are set, so the parent receives the full table.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    public static VeSMessage.Message MESSAGE_GET(int an_number) {
        return MESSAGE_GET(IDENTIFIER, an_number);
    }

    public static VeSMessage.Message MESSAGE_GET(int an_number, final Object ao_string[]) {
        return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
    }

    public static RedeMessage REDE_MESSAGE_GET(int in_number) {
        // Passes null, so the numeric lookup gets no arguments.
        return REDE_MESSAGE_GET(in_number, null);
    }

    public static RedeMessage REDE_MESSAGE_GET(int in_number, final Object ao_string[]) {
        return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string);
    }

    public static RedeMessage REDE_MESSAGE_GET(String as_B039) {
        // The cast gives null the type Object[] so the call resolves to the String overload below.
        return REDE_MESSAGE_GET(as_B039, (Object[]) null);
    }

    public static RedeMessage REDE_MESSAGE_GET(String as_B039, final Object ao_string[]) {
        // Looks up by the code string as_B039, with ao_string passed through.
        return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
    }
}
