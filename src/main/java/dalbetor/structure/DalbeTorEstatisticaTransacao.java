package dalbetor.structure;

import java.io.Serializable;

/**
 * Transaction statistics of a store, kept by the server in DalbeTorConfiguracaoLoja. The client
 * reads none of it.
 */
public final class DalbeTorEstatisticaTransacao implements Serializable
{
	/**
	 * This keeps the serialized form fixed even though the class holds no fields.
	 */
	private static final long serialVersionUID = -7480251391207765339L;
}
