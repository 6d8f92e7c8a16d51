/*
 * Registers a one-entry response table under its own IDENTIFIER and offers the same forwarding
 * getters as the other network tables. Only slot 0 is set, so every other index of the 1000-slot
 * array is null.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeRedetrel extends DalbeTorMessageRede
{
	public static final String IDENTIFIER = "V&SPagueRedetrel";
	
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];
	static
	{
		/*  00 */ MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1, null, "Transação aprovada.");
	}
	
	public static VeSMessage.Message MESSAGE_GET(int an_number)
	{
		return MESSAGE_GET(DalbeTorMessageRedeRedetrel.IDENTIFIER, an_number);
	}
	
	public static VeSMessage.Message MESSAGE_GET(int an_number, Object[] ao_string)
	{
		return MESSAGE_GET(DalbeTorMessageRedeRedetrel.IDENTIFIER, an_number, ao_string);
	}

	public static RedeMessage REDE_MESSAGE_GET(int in_number)
	{
		return REDE_MESSAGE_GET(in_number, null);
	}

	public static RedeMessage REDE_MESSAGE_GET(int in_number, Object[] ao_string)
	{
		return REDE_MESSAGE_GET(DalbeTorMessageRedeRedetrel.IDENTIFIER, in_number, ao_string);
	}

	public static RedeMessage REDE_MESSAGE_GET(String as_B039)
	{
		return REDE_MESSAGE_GET(as_B039, (Object[]) null);
	}

	public static RedeMessage REDE_MESSAGE_GET(String as_B039, Object[] ao_string)
	{
		return REDE_MESSAGE_GET(DalbeTorMessageRedeRedetrel.IDENTIFIER, as_B039, ao_string);
	}
	
	/**
	 * Placed after the fill block, which static initialization runs first, so REGISTER sees slot 0
	 * already set.
	 */
	static
	{
		REGISTER(IDENTIFIER, MESSAGES);
	}
}
