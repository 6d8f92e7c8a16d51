/*
 * Registers a response table under V&SPagueCoopercred and gives static lookups into it by number
 * or by B039 string, each forwarded to DalbeTorMessageRede with the identifier. Of the 1001 slots
 * (indexes 0 to 1000), only slot 0 is set, holding code "00".
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeCoopercred extends DalbeTorMessageRede {
    
    //==============================================================================================
    
    public static final String IDENTIFIER = "V&SPagueCoopercred";
    
    // Indexed by message number.
    private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1001];
    
    //---- Modulos initialization.
    
    static {
        
        // As in the other one-entry tables, the fifth argument is null and the sixth carries the
        // text.
        MESSAGES[0] = new RedeMessageInternal( "00",    // RESPONSE_CODE
                                               "00",    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               null,
                                               "Transação aprovada."  );
        
        // Registration comes after the slot 0 assignment, so the array it receives already holds
        // that entry.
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
        // Casting null to Object[] binds this call to the String, Object[] overload.
        return REDE_MESSAGE_GET( as_B039, (Object[]) null );
    }
    
    public static RedeMessage REDE_MESSAGE_GET( String as_B039, Object[] ao_string ) {
        return DalbeTorMessageRede.REDE_MESSAGE_GET( IDENTIFIER, as_B039, ao_string );
    }
}
