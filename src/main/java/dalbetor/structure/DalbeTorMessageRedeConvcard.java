/*
 * Registers a response table under V&SPagueConvcard and forwards each lookup to
 * DalbeTorMessageRede with that identifier. The array has 1001 slots (indexes 0 to 1000), and only
 * slot 0, code "00", is filled before REGISTER receives it.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeConvcard extends DalbeTorMessageRede {

    //==============================================================================================

    public static final String IDENTIFIER = "V&SPagueConvcard";

    // Indexed by message number.
    private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1001];

    //---- Modulos initialization.

    static {

        // The fifth argument is null, and only the sixth holds the approval text.
        MESSAGES[0] = new RedeMessageInternal( "00",    // RESPONSE_CODE
                                               "00",    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               null,
                                               "Transação aprovada."  );

        // Called last in the static block, so registration sees slot 0 already filled; the block
        // runs once, when the class is initialized.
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
        // Supplies a null ao_string and takes the number path of the two-argument form.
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
