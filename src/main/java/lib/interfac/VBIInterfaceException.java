package lib.interfac;

import lib.type.VeSException;

/**
 * Falha ao montar ou desmontar uma mensagem de interface (ISO 8583, ISO 20022 ou registros).
 */
public class VBIInterfaceException extends VeSException
{
	private static final long serialVersionUID = 1L;

	public VBIInterfaceException(String as_message)
	{
		super(as_message);
	}

	public VBIInterfaceException(String as_message, Exception ao_exception)
	{
		super(as_message, ao_exception);
	}

	/** Com código (VeSException.CODE_LIB_INTERFAC_*), a mensagem sai como "[160002] texto". */
	protected VBIInterfaceException(String as_message, int an_code)
	{
		// Only this class and its subclasses can pass a code; the public constructors take none.
		super(as_message, an_code);
	}
}
