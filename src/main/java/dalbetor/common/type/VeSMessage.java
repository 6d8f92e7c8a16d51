package dalbetor.common.type;

import java.io.Serializable;
import java.text.MessageFormat;

/**
 * Uma mensagem numerada: o codigo (inteiro) e o texto, que pode ter parametros {0}, {1}...
 * Nao e o lib.type.VeSMessage.Message, cujo CodeGet() da o texto "identificador-numero".
 */
public class VeSMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	protected final int in_code;
	protected final String is_text;

	protected VeSMessage(int an_code, String as_text) {
		this.in_code = an_code;
		this.is_text = as_text;
	}

	public int CodeGet() {
		return in_code;
	}

	/** O texto sem os parametros preenchidos. */
	public String MessageGet() {
		return is_text;
	}

	/** O texto com os parametros dados; sem parametros, o texto como esta. */
	public String toString(Object... ao_args) {
		return Format(is_text, ao_args);
	}

	/** O texto especifico (de uma rede), quando houver, no lugar do texto da mensagem; com os parametros dados. */
	public String toString(String as_especifica, Object[] ao_args) {
		// A null specific text falls back to this message's own text.
		return Format(as_especifica != null ? as_especifica : is_text, ao_args);
	}

	@Override
	public String toString() {
		return is_text;
	}

	private static String Format(String as_text, Object[] ao_args) {
		// Without arguments the text is returned as is. With arguments MessageFormat treats single
		// quotes as escapes, so a literal apostrophe in a text must be doubled.
		return ao_args == null || ao_args.length == 0 ? as_text : MessageFormat.format(as_text, ao_args);
	}
}
