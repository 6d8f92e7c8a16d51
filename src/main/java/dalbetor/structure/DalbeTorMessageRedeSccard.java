/*
 * Same shape as the other network tables: one entry at slot 0, registered under IDENTIFIER and
 * read through getters that add that key.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class DalbeTorMessageRedeSccard extends DalbeTorMessageRede
{
	public static final String IDENTIFIER = "V&SPagueSccard";
	
	/**
	 * Sized 1001, one more than the sibling tables, so valid indices run from 0 to 1000.
	 */
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1001];
	static
	{
		/*  00 */ MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1, null, "Transação aprovada.");
	}
	
	public static VeSMessage.Message MESSAGE_GET(int an_number)
	{
		return MESSAGE_GET(DalbeTorMessageRedeSccard.IDENTIFIER, an_number);
	}
	
	public static VeSMessage.Message MESSAGE_GET(int an_number, Object[] ao_string)
	{
		return MESSAGE_GET(DalbeTorMessageRedeSccard.IDENTIFIER, an_number, ao_string);
	}

	public static RedeMessage REDE_MESSAGE_GET(int in_number)
	{
		return REDE_MESSAGE_GET(in_number, null);
	}

	public static RedeMessage REDE_MESSAGE_GET(int in_number, Object[] ao_string)
	{
		return REDE_MESSAGE_GET(DalbeTorMessageRedeSccard.IDENTIFIER, in_number, ao_string);
	}

	public static RedeMessage REDE_MESSAGE_GET(String as_B039)
	{
		// The cast sends the null argument to the (String, Object[]) overload.
		return REDE_MESSAGE_GET(as_B039, (Object[]) null);
	}

	public static RedeMessage REDE_MESSAGE_GET(String as_B039, Object[] ao_string)
	{
		return REDE_MESSAGE_GET(DalbeTorMessageRedeSccard.IDENTIFIER, as_B039, ao_string);
	}
	
	/**
	 * Runs after slot 0 is filled, since static initializers run in textual order.
	 */
	static
	{
		REGISTER(IDENTIFIER, MESSAGES);
	}
}
