/*
 * Registers a response table under V&SPagueEdmcard and forwards lookups to DalbeTorMessageRede
 * with that identifier. Unlike the Basecard table, slot numbers step by 5 (0, 5, 10 up to 35) and
 * do not match the codes, and several slots share one code. A lookup by number therefore tells
 * apart entries that a response code alone cannot, such as the three entries with code "78". Each
 * public method adds IDENTIFIER and delegates, by number or by B039 string.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeEdmcard extends DalbeTorMessageRede {

    //==============================================================================================

    public static final String IDENTIFIER = "V&SPagueEdmcard";

    // Indexed by message number.
    private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];

    //---- Modulos initialization.

    static {

        // Slot 0 is the only entry whose slot matches its code and whose second argument is set.
        MESSAGES[0] = new RedeMessageInternal( "00",    // RESPONSE_CODE
                                               "00",    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               "Transação aprovada.",
                                               "Transação aprovada."   );

        // Slots 5, 10 and 15 all carry RESPONSE_CODE "78" and differ only in text (cancelled,
        // undone, reversed), so only the slot number separates them. Each has a null
        // RESPONSE_CODE_KUBIEK_OLD.
        MESSAGES[5] = new RedeMessageInternal( "78",    // RESPONSE_CODE
                                               null,    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               "Transação cancelada.",
                                               "Transação cancelada."   );

        MESSAGES[10] = new RedeMessageInternal( "78",    // RESPONSE_CODE
                                                null,    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Transação desfeita.",
                                                "Transação desfeita."   );

        MESSAGES[15] = new RedeMessageInternal( "78",    // RESPONSE_CODE
                                                null,    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Transação estornada.",
                                                "Transação estornada."   );

        // Slot 20 carries code "77", again with no old code.
        MESSAGES[20] = new RedeMessageInternal( "77",    // RESPONSE_CODE
                                                null,    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Transação pendente de confirmação",
                                                "Transação pendente de confirmação" );

        // From here the argument comments are dropped, but the positions are unchanged: the code
        // first, then the null old code.
        MESSAGES[25] = new RedeMessageInternal( "09",
                                                null,
                                                1,
                                                1,
                                                "Transação em andamento",
                                                "Transação em andamento"  );

        MESSAGES[30] = new RedeMessageInternal( "80",
                                                null,
                                                1,
                                                1,
                                                "Transação inexitente.",
                                                "Transação inexitente."   );

        // Slot 35 is the highest used; slots 36 to 999 stay null. Code "90" appears in no other
        // table in this document.
        MESSAGES[35] = new RedeMessageInternal( "90",
                                                null,
                                                1,
                                                1,
                                                "Transação Confirmada Manualmente.",
                                                "Transação Confirmada Manualmente."  );

        // Runs after all eight entries are set, so the registered array already holds each of
        // them.
        REGISTER( IDENTIFIER, MESSAGES );
    }

    //==============================================================================================

    public static VeSMessage.Message MESSAGE_GET( int an_number ) {
        // Takes a slot number such as 5 or 35, not a response code; forwarding is left to
        // DalbeTorMessageRede.MESSAGE_GET.
        return DalbeTorMessageRede.MESSAGE_GET( IDENTIFIER, an_number );
    }

    public static VeSMessage.Message MESSAGE_GET( int an_number, Object[] ao_string ) {
        return DalbeTorMessageRede.MESSAGE_GET( IDENTIFIER, an_number, ao_string );
    }

    public static RedeMessage REDE_MESSAGE_GET( int in_number ) {
        return REDE_MESSAGE_GET( in_number, null );
    }

    public static RedeMessage REDE_MESSAGE_GET( int in_number, Object[] ao_string ) {
        return DalbeTorMessageRede.REDE_MESSAGE_GET( IDENTIFIER, in_number, ao_string );
    }

    public static RedeMessage REDE_MESSAGE_GET( String as_B039 ) {
        return REDE_MESSAGE_GET( as_B039, (Object[]) null );
    }

    public static RedeMessage REDE_MESSAGE_GET( String as_B039, Object[] ao_string ) {
        return DalbeTorMessageRede.REDE_MESSAGE_GET( IDENTIFIER, as_B039, ao_string );
    }
}
