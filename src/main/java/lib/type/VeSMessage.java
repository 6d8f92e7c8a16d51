package lib.type;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registro de tabelas de mensagens. Cada subclasse declara um IDENTIFIER e um array MESSAGES,
 * indexado pelo numero da mensagem, e o registra com REGISTER; MESSAGE_GET busca por
 * identificador e numero.
 */
public abstract class VeSMessage {
	/** Texto e comentario de um numero sem mensagem (ou fora da tabela). */
	protected static final MessageInternal MESSAGE_UNDEFINED = new MessageInternal(0, 0, "Mensagem indefinida", "Mensagem nao definida na tabela");
	/** Texto e comentario de um identificador sem tabela registrada. */
	protected static final MessageInternal IDENTIFIER_UNDEFINED = new MessageInternal(0, 0, "Identificador indefinido", "Tabela de mensagens nao registrada");
	/** Esta classe nao tem tabela (as subclasses declaram a sua): registrada, vale como identificador indefinido. */
	protected static final MessageInternal[] MESSAGES = null;

	/**
	 * Concurrent map, since registration and lookup may run on different threads. It rejects null
	 * keys, so a null identifier throws NullPointerException.
	 */
	private static final Map<String, MessageInternal[]> REGISTERED = new ConcurrentHashMap<String, MessageInternal[]>();

	/** Registra (ou troca) a tabela do identificador; o array e guardado, nao copiado. Null tira o registro. */
	protected static final void REGISTER(String as_identifier, MessageInternal[] ao_messages) {
		if (ao_messages == null)
			REGISTERED.remove(as_identifier);
		else
			REGISTERED.put(as_identifier, ao_messages);
	}

	/** A tabela registrada no identificador, ou null. */
	protected static final MessageInternal[] MessageArrayGet(String as_identifier) {
		return REGISTERED.get(as_identifier);
	}

	public static final Message MESSAGE_GET(String as_identifier, int an_number) {
		return MESSAGE_GET(as_identifier, an_number, null);
	}

	/**
	 * A mensagem an_number da tabela, com os parametros ao_string para o texto; um numero sem
	 * mensagem da MESSAGE_UNDEFINED e um identificador sem tabela da IDENTIFIER_UNDEFINED (sem
	 * numero).
	 */
	public static final Message MESSAGE_GET(String as_identifier, int an_number, Object[] ao_string) {
		MessageInternal[] lo_message = MessageArrayGet(as_identifier);
		// With no table the number is null too, so CodeGet gives "identifier-null".
		if (lo_message == null)
			return new Message(as_identifier, null, IDENTIFIER_UNDEFINED, null);
		// A negative number, a number past the end, or an empty slot all give MESSAGE_UNDEFINED
		// with the requested number, and the parameters are dropped.
		return an_number >= 0 && an_number < lo_message.length && lo_message[an_number] != null ? new Message(as_identifier, new VeSInteger(an_number), lo_message[an_number], ao_string) : new Message(as_identifier, new VeSInteger(an_number), MESSAGE_UNDEFINED, null);
	}

	/** Uma entrada da tabela: tipo, acao, texto (pode ter parametros {0}, {1}...) e comentario. */
	protected static class MessageInternal implements Serializable {
		private static final long serialVersionUID = 1L;

		public final int in_type;
		public final int in_action;
		public final String is_text;
		public final String is_comment;

		protected MessageInternal(int an_type, int an_action, String as_text, String as_comment) {
			this.in_type = an_type;
			this.in_action = an_action;
			this.is_text = as_text;
			this.is_comment = as_comment;
		}
	}

	/** Mensagem obtida por MESSAGE_GET: a entrada, seu identificador, numero e parametros. */
	public static class Message extends MessageInternal {
		private static final long serialVersionUID = 1L;

		public final String is_identifier;
		public final VeSInteger in_number;
		private final Object[] io_string;

		private Message(String as_identifier, VeSInteger an_number, MessageInternal ao_message, Object[] ao_string) {
			// Copies the entry's fields. The text is formatted with the parameters only in
			// toString.
			super(ao_message.in_type, ao_message.in_action, ao_message.is_text, ao_message.is_comment);
			this.is_identifier = as_identifier;
			this.in_number = an_number;
			this.io_string = ao_string;
		}

		/** "identificador-numero", por exemplo "V&SPagueAmex-9". */
		public final String CodeGet() {
			return is_identifier + "-" + in_number;
		}

		/** O texto (ou, sem texto, o comentario) com os parametros dados. */
		public final String toString(Object[] ao_string) {
			String ls_text = is_text != null ? is_text : is_comment;
			// Without parameters the text is returned as is, braces included. With them
			// MessageFormat treats a single quote as an escape, so a literal quote is written ''.
			return ls_text == null || ao_string == null ? ls_text : MessageFormat.format(ls_text, ao_string);
		}

		@Override
		public String toString() {
			return toString(io_string);
		}
	}
}
