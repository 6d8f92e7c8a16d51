/*
 * Registers a one-entry response table under V&SPagueBrasilcard and forwards every lookup to
 * DalbeTorMessageRede with that identifier. Only slot 0, code "00", is filled; the other 999 slots
 * of the array stay null.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeBrasilcard extends DalbeTorMessageRede {

    //==============================================================================================

    public static final String IDENTIFIER = "V&SPagueBrasilcard";

    // Indexed by message number.
    private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];

    //---- Modulos initialization.

    static {

        // Unlike the Basecard entries, the fifth argument here is null and only the sixth carries
        // the text.
        MESSAGES[0] = new RedeMessageInternal( "00",    // RESPONSE_CODE
                                               "00",    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               null,
                                               "Transação aprovada." );

        // Runs during class initialization, after slot 0 is set, so the registered array already
        // holds that entry.
        REGISTER( IDENTIFIER, MESSAGES );
    }

    //==============================================================================================

    public static VeSMessage.Message MESSAGE_GET( int an_number ) {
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
        // The cast types the null as Object[] so the String, Object[] overload below is chosen.
        return REDE_MESSAGE_GET( as_B039, (Object[]) null );
    }

    public static RedeMessage REDE_MESSAGE_GET( String as_B039, Object[] ao_string ) {
        return DalbeTorMessageRede.REDE_MESSAGE_GET( IDENTIFIER, as_B039, ao_string );
    }
}
