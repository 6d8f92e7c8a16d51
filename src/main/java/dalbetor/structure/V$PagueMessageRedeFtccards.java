/*
 * Holds the message table for another network, where slots 0 to 99 are written out and
 * Arrays.copyOf adds null slots 100 to 1000, for 1001 in all. The static block registers that
 * table under IDENTIFIER, and every static getter passes the same key to the inherited lookups, so
 * registration and lookup share one name. The filled slots mix code forms: slot 0 carries "000",
 * slots 1, 2, 6 and 7 carry letter codes such as "Y1" and "Z3", and only slots 10 and 99 carry a
 * code equal to their number.
 */
package dalbetor.structure;

import java.util.Arrays;

import lib.type.VeSMessage;

/**
 * Message table for this network. The int code is the array index; for the numeric codes it
 * equals the entry's string code, so index 10 carries "10" and index 99 carries "99".
 */
public final class V$PagueMessageRedeFtccards extends DalbeTorMessageRede
{
    /**
     * The same constant feeds REGISTER and each getter below, so changing it here moves
     * registration and lookups together.
     */
    public static final String IDENTIFIER = "V&SPagueFtccards";

    // Table padded to a fixed size of 1001 entries
    private static final RedeMessageInternal[] MESSAGES = Arrays.copyOf(new RedeMessageInternal[]
    {
        new RedeMessageInternal("000", "000", 1, 1, null, "Transação aprovada."), //0
        new RedeMessageInternal("Y1", "Y1", 1, 1, null, "Transação aprovada Off-Line."), //1
        new RedeMessageInternal("Y3", "Y3", 1, 1, null, "Transação aprovada Off-Line apos falha na tentativa de envio On-Line."), //2
        
        null, //3
        
        null, //4
        
        null, //5
        
        new RedeMessageInternal("Z1", null, 1, 1, null, "Transação Negada Off-line."), //6
        new RedeMessageInternal("Z3", null, 1, 1, null, "Transação Negada Off-line apos falha na tentativa de envio On-Line."), //7
        
        null, //8
        
        null, //9
        
        new RedeMessageInternal("10", "10", 1, 1, "Regra de Limite Aplicada", "Regra de Limite Aplicada."), //10
        
        null, null, null, null, null, null, null, null, null, null, //11, 12, 13, 14 ,15, 16, 17, 18, 19, 20
        
        null, null, null, null, null, null, null, null, null, null, //21, 22, 23, 24, 25, 26, 27, 28, 29, 30
        
        null, null, null, null, null, null, null, null, null, null, //31, 32, 33, 34, 35, 36, 37, 38, 39, 40
        
        null, null, null, null, null, null, null, null, null, null, //41, 42, 43, 44, 45, 46, 47, 48, 49, 50
        
        null, null, null, null, null, null, null, null, null, null, //51, 52, 53, 54, 55, 56, 57, 58, 59, 60
        
        null, null, null, null, null, null, null, null, null, null, //61, 62, 63, 64, 65, 66, 67, 68, 69, 70
        
        null, null, null, null, null, null, null, null, null, null, //71, 72, 73, 74, 75, 76, 77, 78, 79, 80
        
        null, null, null, null, null, null, null, null, null, null, //81, 82, 83, 84, 85, 86, 87, 88, 89, 90
        
        null, null, null, null, null, null, null, null, //91, 92, 93, 94, 95, 96, 97, 98
        
        new RedeMessageInternal("99", "99", 1, 1, "Produto não Cadastrado", "Produto não Cadastrado."), //99
    }, 1001);

    /**
     * This block runs once when the class is initialized and must stay below MESSAGES, because
     * static initializers run in textual order and an earlier block would register a null array.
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
        // The Object[] cast picks the two-argument String overload declared here, which gives the
        // same result as passing null arguments explicitly.
        return REDE_MESSAGE_GET(oCode, (Object[])null);
    }

    public static RedeMessage REDE_MESSAGE_GET(String oCode, Object[] oArgs)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, oCode, oArgs);
    }
}
