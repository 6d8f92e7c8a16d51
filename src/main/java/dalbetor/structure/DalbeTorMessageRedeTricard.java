/*
 * Builds a small sparse response table and registers it under IDENTIFIER when the class is
 * initialized, following the same pattern as the other network tables. The static methods prepend
 * IDENTIFIER and delegate to the inherited lookups.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class DalbeTorMessageRedeTricard extends DalbeTorMessageRede
{
    public static final String IDENTIFIER = "V&SPagueTricard";
    
    private static final RedeMessageInternal MESSAGES[];
	
    static
    {
    	// Sparse table: each entry sits at its own fixed index
    	RedeMessageInternal[] internals = new RedeMessageInternal[1001];
    	
    	// Success
    	internals[0] = new RedeMessageInternal("00", "00", 1, 1, null, "Transação aprovada.");
    	
    	// Numeric codes are placed at their own value, so "09" is at 9. Every other slot up to 76
    	// stays null.
    	internals[9] = new RedeMessageInternal("09", "09", 1, 1, "Esperando Resposta", "Esperando Resposta");
    	
    	internals[77] = new RedeMessageInternal("77", "77", 1, 1, "Pendente de Confirmação", "Pendente de Confirmação");
    	// As in the approval entry, the label is null here and only the description is filled.
    	internals[80] = new RedeMessageInternal("80", "80", 1, 1, null, "Transação não Existe.");
    	internals[81] = new RedeMessageInternal("81", "81", 1, 1, "Transação já Desfeita", "Transação já Desfeita.");
    	// "NN" has no numeric value and is placed at 101, past the numeric entries.
    	internals[101] = new RedeMessageInternal("NN", "NN", 1, 1, "Pendente de Confirmação", "Pendente de Confirmação.");
    	MESSAGES = internals;
        REGISTER(IDENTIFIER, MESSAGES);
    }
    
    public static VeSMessage.Message MESSAGE_GET(int code)
    {
    	return MESSAGE_GET(IDENTIFIER, code);
    }
    
    public static VeSMessage.Message MESSAGE_GET(int code, Object[] args)
    {
    	return MESSAGE_GET(IDENTIFIER, code, args);
    }
	
	public static RedeMessage REDE_MESSAGE_GET(int code)
	{
		return REDE_MESSAGE_GET(code, null);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(int code, Object[] args)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, code, args);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(String code)
	{
		// The cast fixes null's type so the (String, Object[]) overload below is chosen.
		return REDE_MESSAGE_GET(code, (Object[]) null);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(String code, Object[] args)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, code, args);
	}
}
