package lib.interfac;

/**
 * Um campo com tamanho fora do esperado: o tamanho informado na mensagem não cabe no que foi
 * recebido ou na definição do bit.
 */
public class VeSInterfaceSizeInvalidException extends VBIInterfaceException
{
	private static final long serialVersionUID = 1L;

	public VeSInterfaceSizeInvalidException(String as_message)
	{
		// This is not a VBIInterfaceUnderflowException, so a catch for waiting on more data does
		// not take it.
		super(as_message);
	}
}
