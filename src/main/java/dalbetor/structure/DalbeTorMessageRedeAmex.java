/*
 * Defines the Amex response table, a 1000-slot array indexed by the two-digit code. One static
 * block fills it and the next registers it under this class's IDENTIFIER, which works because
 * static blocks run in textual order. The static shortcuts repeat the base ones so that they bind
 * to this IDENTIFIER rather than the base one.
 */
package dalbetor.structure;

public final class DalbeTorMessageRedeAmex extends DalbeTorMessageRede {
	public final static String IDENTIFIER = "V&SPagueAmex";

	private final static RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];

	static
	{
		// Only entry 0 has a receive code, so lookup by receive code finds only "00"; the other
		// entries are reachable by number alone. Unset slots stay null and resolve to
		// MESSAGE_UNDEFINED.
		MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1, null, "Transação aprovada.");
		MESSAGES[9] = new RedeMessageInternal("09", null, 1, 1, null, "Transação em andamento");
		MESSAGES[77] = new RedeMessageInternal("77", null, 1, 1, null, "Transação pendente de confirmação");
		MESSAGES[78] = new RedeMessageInternal("78", null, 1, 1, null, "Transação cancelada.");
		MESSAGES[80] = new RedeMessageInternal("80", null, 1, 1, null, "Transação inexitente.");
		MESSAGES[81] = new RedeMessageInternal("81", null, 1, 1, null, "Transação estornada.");
		MESSAGES[86] = new RedeMessageInternal("86", null, 1, 1, null, "Transação desfeita.");
		MESSAGES[90] = new RedeMessageInternal("90", null, 1, 1, null, "Transação Confirmada Manualmente.");
	}

	static
	{
		DalbeTorMessageRede.REGISTER(IDENTIFIER, MESSAGES);
	}

	public static Message MESSAGE_GET(int an_number)
	{
		return MESSAGE_GET(IDENTIFIER, an_number);
	}

	public static Message MESSAGE_GET(int an_number, Object[] ao_string)
	{
		return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
	}

	public static RedeMessage REDE_MESSAGE_GET(int an_number)
	{
		return REDE_MESSAGE_GET(an_number, null);
	}

	public static RedeMessage REDE_MESSAGE_GET(int an_number, Object[] ao_string)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, an_number, ao_string);
	}

	public static RedeMessage REDE_MESSAGE_GET(String as_B039)
	{
		return REDE_MESSAGE_GET(as_B039, (Object[])null);
	}

	/**
	 * Searches the Amex table by receive code, so only "00" returns a defined message here.
	 */
	public static RedeMessage REDE_MESSAGE_GET(String as_B039, Object[] ao_string)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
	}
}
