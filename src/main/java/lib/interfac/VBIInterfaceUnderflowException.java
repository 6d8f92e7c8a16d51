package lib.interfac;

/**
 * O buffer acabou antes da mensagem: vazio (160001, CODE_LIB_INTERFAC_BUFFER_EMPTY) ou com menos
 * bytes que os campos pedem (160002, CODE_LIB_INTERFAC_BUFFER_INCOMPLETE). Quem lê de uma conexão
 * pode esperar mais dados e tentar de novo.
 */
public class VBIInterfaceUnderflowException extends VBIInterfaceException
{
	private static final long serialVersionUID = 1L;

	public VBIInterfaceUnderflowException(String as_message)
	{
		super(as_message);
	}

	/**
	 * The code lets a reader tell an empty buffer from an incomplete one before deciding to wait.
	 */
	public VBIInterfaceUnderflowException(String as_message, int an_code)
	{
		super(as_message, an_code);
	}
}
