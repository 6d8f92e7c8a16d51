/*
 * Registers an empty table under V&SPagueFcdlsc: no slot of the 1000-element array is assigned, so
 * every slot is null when REGISTER receives it. The public methods still forward lookups to
 * DalbeTorMessageRede with this identifier, by number or by B039 string.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class DalbeTorMessageRedeFcdlsc extends DalbeTorMessageRede {
    
    //==============================================================================================
    
    public static final String IDENTIFIER = "V&SPagueFcdlsc";
    
    /**
     * Used as an index by message number like the other tables, but all 1000 slots stay null.
     */
    private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];
    
    //---- Modulos initialization.
    
    static {
        // The array is registered although it holds no entries.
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
        // The cast to Object[] binds the null to the String, Object[] overload.
        return REDE_MESSAGE_GET( as_B039, (Object[]) null );
    }
    
    public static RedeMessage REDE_MESSAGE_GET( String as_B039, Object[] ao_string ) {
        return DalbeTorMessageRede.REDE_MESSAGE_GET( IDENTIFIER, as_B039, ao_string );
    }
}
