/*
 * Looks up payment-network response messages held in per-identifier tables of RedeMessageInternal
 * entries, and wraps the chosen entry in a RedeMessage that carries the identifier, its index and
 * optional format arguments. A lookup goes either by index or by the first entry whose receive
 * code matches. Both fall back to undefined-message or undefined-identifier fields when nothing
 * fits. Subclasses register their own table under their own IDENTIFIER in a static block and
 * redeclare the static shortcuts, because static methods bind to the class named at the call; the
 * instance methods instead read IDENTIFIER from the runtime class by reflection.
 */
package dalbetor.structure;

import lib.type.VeSInteger;
import lib.type.VeSMessage;

public abstract class DalbeTorMessageRede extends VeSMessage {
	public final static String IDENTIFIER = "V&SPagueRede";

	static
	{
		REGISTER(IDENTIFIER, MESSAGES);
	}

	/**
	 * Table entry that adds a send code and a receive code to the base message fields; either code
	 * may be null.
	 */
	protected static class RedeMessageInternal extends MessageInternal {
		public final String is_B039_send;
		public final String is_B039_receive;
		
		protected RedeMessageInternal(String as_B039_send, String as_B039_receive, int an_type, int an_action, String as_text, String as_comment) {
			super(an_type, an_action, as_text, as_comment);
			this.is_B039_send = as_B039_send;
			this.is_B039_receive = as_B039_receive;
		}
	}

	public static class RedeMessage extends RedeMessageInternal {
		public final String is_identifier;
		public final VeSInteger in_number;
		private final Object[] io_string;

		protected RedeMessage(String as_B039_send, String as_B039_receive,String as_identifier, VeSInteger an_number, int an_type, int an_action, String as_text, String as_comment, Object[] ao_string) {
			super(as_B039_send, as_B039_receive, an_type, an_action, as_text, as_comment);

			this.is_identifier = as_identifier;
			this.in_number = an_number;
			this.io_string = ao_string;
		}
	}

	public final static RedeMessage REDE_MESSAGE_GET(String as_identifier, int an_number)
	{
		return REDE_MESSAGE_GET(as_identifier, an_number, null);
	}

	public final static RedeMessage REDE_MESSAGE_GET(String as_identifier, int an_number, Object[] ao_string)
	{
		RedeMessageInternal[] lo_message = (RedeMessageInternal[])MessageArrayGet(as_identifier);
		// A non-null table yields the entry at an_number with its codes and arguments. An index
		// past the end or an empty slot yields MESSAGE_UNDEFINED fields with the number kept but
		// the codes and arguments dropped. No table yields undefined-identifier fields with a null
		// number. The number must not be negative, because a negative value passes the length
		// check and is then used to index the array.
		return (lo_message != null ? (lo_message.length > an_number && lo_message[an_number] != null ? new RedeMessage(lo_message[an_number].is_B039_send, lo_message[an_number].is_B039_receive, as_identifier, new VeSInteger(an_number), lo_message[an_number].in_type, lo_message[an_number].in_action, lo_message[an_number].is_text, lo_message[an_number].is_comment, ao_string) : new RedeMessage(null, null, as_identifier, new VeSInteger(an_number), MESSAGE_UNDEFINED.in_type, MESSAGE_UNDEFINED.in_action, MESSAGE_UNDEFINED.is_text, MESSAGE_UNDEFINED.is_comment, null)) : new RedeMessage(null, null, as_identifier, null, IDENTIFIER_UNDEFINED.in_type, IDENTIFIER_UNDEFINED.in_action, IDENTIFIER_UNDEFINED.is_text, MESSAGE_UNDEFINED.is_comment, null));
	}


	public final static RedeMessage REDE_MESSAGE_GET(String as_identifier, String as_B039)
	{
		return REDE_MESSAGE_GET(as_identifier, as_B039, null);
	}

	public final static RedeMessage REDE_MESSAGE_GET(String as_identifier, String as_B039_receive, Object[] ao_string)
	{
		RedeMessage lo_message_result = null;
		RedeMessageInternal[] lo_message = (RedeMessageInternal[])MessageArrayGet(as_identifier);
		
		if (lo_message != null)
		{
			// as_B039_receive must be non-null whenever any entry has a receive code, since equals
			// is called on it.
			int ln_index = 0;
			
			// find the first entry whose receive code matches
			for(ln_index = 0; ln_index < lo_message.length && (lo_message[ln_index]==null || (lo_message[ln_index].is_B039_receive==null || !as_B039_receive.equals(lo_message[ln_index].is_B039_receive))); ln_index++)
				;
			
			// The result never carries a send code. With the Amex table, "00" matches index 0,
			// while "09" matches nothing because entry 9 has no receive code, so it yields
			// MESSAGE_UNDEFINED fields with a null number.
			lo_message_result = ln_index < lo_message.length ? new RedeMessage(null, lo_message[ln_index].is_B039_receive, as_identifier, new VeSInteger(ln_index), lo_message[ln_index].in_type, lo_message[ln_index].in_action, lo_message[ln_index].is_text, lo_message[ln_index].is_comment, ao_string) : new RedeMessage(null, as_B039_receive, as_identifier, null, MESSAGE_UNDEFINED.in_type, MESSAGE_UNDEFINED.in_action, MESSAGE_UNDEFINED.is_text, MESSAGE_UNDEFINED.is_comment, null);
		}
		else
			lo_message_result = new RedeMessage(null, null, as_identifier, null, IDENTIFIER_UNDEFINED.in_type, IDENTIFIER_UNDEFINED.in_action, IDENTIFIER_UNDEFINED.is_text, IDENTIFIER_UNDEFINED.is_comment, null);
		
		return lo_message_result;
	}

	public final RedeMessage RedeMessageGet(int an_number)
	{
		String ls_identifier = null;

		try
		{
			// getField resolves the public IDENTIFIER of the runtime subclass, so an Amex instance
			// reads "V&SPagueAmex"; get(null) works because the field is static.
			ls_identifier = (String)(this.getClass().getField("IDENTIFIER")).get(null);
		}
		catch (Exception ex)
		{
			// Any failure, including a value that is not a String, becomes an
			// IllegalArgumentException carrying the original stack trace.
			IllegalArgumentException lo_ex = new IllegalArgumentException("Class \"" + this.getClass().getName() + "\" no contains a \"public String\" attribute named \"IDENTIFIER\"");
			lo_ex.setStackTrace(ex.getStackTrace());

			throw lo_ex;
		}

		return REDE_MESSAGE_GET(ls_identifier, an_number);
	}

	public final RedeMessage RedeMessageGet(String as_B039_receive) {
		String ls_identifier = null;
		
		try
		{
			// Resolves the identifier the same way as lookup by number, then delegates to the
			// receive-code search.
			ls_identifier = (String)(this.getClass().getField("IDENTIFIER")).get(null);
		}
		catch (Exception ex)
		{
			IllegalArgumentException lo_ex = new IllegalArgumentException("Class \"" + this.getClass().getName() + "\" no contains a \"public String\" attribute named \"IDENTIFIER\"");
			lo_ex.setStackTrace(ex.getStackTrace());

			throw lo_ex;
		}

		return REDE_MESSAGE_GET(ls_identifier, as_B039_receive);
	}

	/**
	 * These shortcuts use this class's own IDENTIFIER; subclasses redeclare them so that calls
	 * through the subclass name use the subclass table.
	 */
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

	public static RedeMessage REDE_MESSAGE_GET(String as_B039_receive)
	{
		// The cast picks the Object[] overload, since a bare null would be ambiguous against the
		// (String, String) overload.
		return REDE_MESSAGE_GET(as_B039_receive, (Object[])null);
	}

	public static RedeMessage REDE_MESSAGE_GET(String as_B039_receive, Object[] ao_string)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, as_B039_receive, ao_string);
	}
}
