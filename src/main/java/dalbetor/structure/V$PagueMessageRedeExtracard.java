/*
 * Builds a network message table in which only slot 0 holds an entry and slots 1 to 999 stay null
 * after Arrays.copyOf pads it. The class registers the table at initialization and forwards each
 * lookup to the inherited methods, keyed by IDENTIFIER.
 */
package dalbetor.structure;

import java.util.Arrays;

import lib.type.VeSMessage;

public class V$PagueMessageRedeExtracard extends DalbeTorMessageRede
{
    public static final String IDENTIFIER = "V&SPagueRedeExtracard";

    // Table padded to a fixed size of 1000 entries
    private static final RedeMessageInternal[] MESSAGES = Arrays.copyOf(new RedeMessageInternal[]
    {
        new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transação aprovada."), //0
    }, 1000);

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
        // Routes through the (int, Object[]) overload below with no arguments.
        return REDE_MESSAGE_GET(oCode, null);
    }

    public static RedeMessage REDE_MESSAGE_GET(int oCode, Object[] oArgs)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, oCode, oArgs);
    }

    public static RedeMessage REDE_MESSAGE_GET(String oCode)
    {
        // The cast binds the call to the (String, Object[]) overload, so the bare null is read as
        // the argument array.
        return REDE_MESSAGE_GET(oCode, (Object[])null);
    }

    public static RedeMessage REDE_MESSAGE_GET(String oCode, Object[] oArgs)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, oCode, oArgs);
    }
}
