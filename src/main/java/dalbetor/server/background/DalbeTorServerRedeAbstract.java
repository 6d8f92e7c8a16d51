package dalbetor.server.background;

/**
 * Server side of a network connection. Only its communication holder is part of this program: the
 * store configuration (DalbeTorConfiguracaoLoja.io_comunicacao) declares a field of that type.
 */
public abstract class DalbeTorServerRedeAbstract
{
	/**
	 * The link of a store to its network; filled only by the server.
	 */
	public static class DalbeTorComunicacao
	{
	}
}
