package lib.core;

/** Catalogo de textos das excecoes VBIException: o texto de um codigo com seus parametros. */
public interface VBIMessage {
	/**
	 * Returns the text for code an_code with ao_parameter filled in.
	 */
	String MessageGet(int an_code, Object[] ao_parameter);
}
