/*
 * Registers a one-entry Policard table under IDENTIFIER and forwards every lookup to inherited
 * methods with that identifier. The static initializer runs on first use of the class, so
 * registration comes before any forwarded lookup.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedePolicard extends DalbeTorMessageRede {
    public static final String IDENTIFIER = "V&SPaguePolicard";

    /**
     * 1000 slots, indices 0 to 999. Only code 00 is set, and its short text is null; every other
     * slot stays null.
     */
    private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000]; static {
        MESSAGES[0] = new RedeMessageInternal("00" ,"00" , 1, 1, null, "Transação aprovada." );

        REGISTER(IDENTIFIER, MESSAGES);
    }

    public static VeSMessage.Message MESSAGE_GET(int an_number) {
        return MESSAGE_GET(IDENTIFIER, an_number);
    }

    public static VeSMessage.Message MESSAGE_GET(int an_number, final Object ao_string[]) {
        return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
    }

    public static RedeMessage REDE_MESSAGE_GET(int in_number) {
        // Passes null, so no arguments go to the lookup.
        return REDE_MESSAGE_GET(in_number, null);
    }

    public static RedeMessage REDE_MESSAGE_GET(int in_number, final Object ao_string[]) {
        return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string);
    }

    public static RedeMessage REDE_MESSAGE_GET(String as_B039) {
        // The cast gives null the type Object[] so the String overload below is chosen.
        return REDE_MESSAGE_GET(as_B039, (Object[]) null);
    }

    public static RedeMessage REDE_MESSAGE_GET(String as_B039, final Object ao_string[]) {
        return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
    }
}
