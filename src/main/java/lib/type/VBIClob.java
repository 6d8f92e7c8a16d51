package lib.type;

import java.io.Serializable;

/** Valor de uma coluna CLOB (VBIColumn). */
public class VBIClob implements Serializable {
	private static final long serialVersionUID = 1L;

	public final String is_value;

	public VBIClob(String as_value) {
		// The text is kept as given, and null is accepted.
		this.is_value = as_value;
	}
}
