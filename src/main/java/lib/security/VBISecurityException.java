package lib.security;

import lib.type.VeSException;

/**
 * Falha de criptografia ou de resumo (digest) em {@link VBISecurity}.
 */
public class VBISecurityException extends VeSException {

	private static final long serialVersionUID = -3316429907361578064L;

	/**
	 * This constructor is package-private, so only lib.security code can create the exception.
	 */
	VBISecurityException(final String as_message, final Throwable ao_throwable) {
		super(as_message, ao_throwable);
	}
}
