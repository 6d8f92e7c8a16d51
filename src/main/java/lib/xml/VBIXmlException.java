/*
 * Signals failures while reading or building XML, such as an unparsable document or a tag that
 * cannot be loaded, carrying a message, a wrapped cause, or both.
 */
package lib.xml;

import lib.type.VeSException;

/** Erro ao ler ou montar um XML. */
public class VBIXmlException extends VeSException {
	private static final long serialVersionUID = 1L;

	public VBIXmlException(String as_message) {
		super(as_message);
	}

	public VBIXmlException(Exception ao_exception) {
		super(ao_exception);
	}

	public VBIXmlException(String as_message, Exception ao_exception) {
		super(as_message, ao_exception);
	}
}
