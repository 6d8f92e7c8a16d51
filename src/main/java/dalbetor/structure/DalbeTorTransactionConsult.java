package dalbetor.structure;

import java.io.Serializable;

/**
 * Asks the server for the transactions of a type made by a terminal.
 */
public final class DalbeTorTransactionConsult implements Serializable
{
	/**
	 * Kept fixed so instances serialized by either side stay readable after changes to the class.
	 */
	private static final long serialVersionUID = -1466310986440158672L;

	public String is_estabelecimento,
	              is_loja,
	              is_terminal,
	              is_tipo_transacao;
}
