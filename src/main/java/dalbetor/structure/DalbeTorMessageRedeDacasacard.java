/*
 * Registers a response table under V&SPagueDacasacard, filling only slot 0 of a 1001-slot array
 * (indexes 0 to 1000) with code "00". Each public method forwards to DalbeTorMessageRede with the
 * identifier added, by number or by B039 string.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeDacasacard extends DalbeTorMessageRede {
    
    //==============================================================================================
    
    public static final String IDENTIFIER = "V&SPagueDacasacard";
    
    // Indexed by message number.
    private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1001];
    
    //---- Modulos initialization.
    
    static {
        
        // Both code arguments are "00"; the fifth argument is null and the sixth holds the
        // approval text.
        MESSAGES[0] = new RedeMessageInternal( "00",    // RESPONSE_CODE
                                               "00",    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               null,
                                               "Transação aprovada."  );
        
        // Runs after slot 0 is set, once, when the class is initialized; reading the constant
        // IDENTIFIER alone does not trigger it.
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
        // The cast to Object[] picks the String, Object[] overload for the null.
        return REDE_MESSAGE_GET( as_B039, (Object[]) null );
    }
    
    public static RedeMessage REDE_MESSAGE_GET( String as_B039, Object[] ao_string ) {
        return DalbeTorMessageRede.REDE_MESSAGE_GET( IDENTIFIER, as_B039, ao_string );
    }
}
