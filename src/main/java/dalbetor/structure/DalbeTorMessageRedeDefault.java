/*
 * Registers a response table under the identifier "Default", which lacks the V&SPague prefix the
 * other tables here use. Only slot 0, code "00", is filled in a 1001-slot array, and each lookup
 * forwards to DalbeTorMessageRede with that identifier.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeDefault extends DalbeTorMessageRede {
    
    //==============================================================================================
    
    public static final String IDENTIFIER = "Default";
    
    // Indexed by message number.
    private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1001];
    
    //---- Modulos initialization.
    
    static {
        
        // The fifth argument is null and the sixth carries the approval text, as in the other
        // one-entry tables.
        MESSAGES[0] = new RedeMessageInternal( "00",    // RESPONSE_CODE
                                               "00",    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               null,
                                               "Transação aprovada." );
        
        // Called after slot 0 is set, so the registered array already holds the entry; an
        // assignment placed after this call would run only after registration.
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
        // Casting null to Object[] binds the call to the String, Object[] overload.
        return REDE_MESSAGE_GET( as_B039, (Object[]) null );
    }
    
    public static RedeMessage REDE_MESSAGE_GET( String as_B039, Object[] ao_string ) {
        return DalbeTorMessageRede.REDE_MESSAGE_GET( IDENTIFIER, as_B039, ao_string );
    }
}
