package lib.type;

import java.io.Serializable;

/** Valor de uma coluna BLOB (VBIColumn). */
public class VBIBlob implements Serializable {
	private static final long serialVersionUID = 1L;

	public final byte[] ih_value;

	public VBIBlob(byte[] ah_value) {
		// Keeps the caller's array itself, so later changes to it show here.
		this.ih_value = ah_value;
	}
}
