/*
 * Builds a message table for one network that holds a single filled slot, registers it under
 * IDENTIFIER when the class is initialized, and offers static lookups that pass that same key to
 * the inherited methods.
 */
package dalbetor.structure;

import java.util.Arrays;

import lib.type.VeSMessage;

public class V$PagueMessageRedeElavon extends DalbeTorMessageRede
{
    public static final String IDENTIFIER = "V&SPagueRedeElavon";

    // Table padded to a fixed size of 1000 entries
    private static final RedeMessageInternal[] MESSAGES = Arrays.copyOf(new RedeMessageInternal[]
    {
        new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transação aprovada."), //0
    }, 1000);

    /**
     * This block sits after MESSAGES so the table is already built when it is registered, and the
     * first call to any static method here runs it.
     */
    static
    {
        REGISTER(IDENTIFIER, MESSAGES);
    }

    public static VeSMessage.Message MESSAGE_GET(int oCode)
    {
        return MESSAGE_GET(IDENTIFIER, oCode);
    }

    public static VeSMessage.Message MESSAGE_GET(int oCode, Object[] oArgs)
    {
        return MESSAGE_GET(IDENTIFIER, oCode, oArgs);
    }

    public static RedeMessage REDE_MESSAGE_GET(int oCode)
    {
        return REDE_MESSAGE_GET(oCode, null);
    }

    public static RedeMessage REDE_MESSAGE_GET(int oCode, Object[] oArgs)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, oCode, oArgs);
    }

    public static RedeMessage REDE_MESSAGE_GET(String oCode)
    {
        return REDE_MESSAGE_GET(oCode, (Object[])null);
    }

    public static RedeMessage REDE_MESSAGE_GET(String oCode, Object[] oArgs)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, oCode, oArgs);
    }
}
