package dalbetor.structure;

import java.io.Serializable;

/**
 * Everything a terminal holds for one network of its store: the network configuration, its
 * parameters and its bit maps. DalbeTorConfiguracaoData keeps one per network.
 */
public final class DalbeTorConfiguracaoParametro implements Serializable
{
	private static final long serialVersionUID = 1497283380151764125L;

	public DalbeTorValorLojaRedeConfiguracao      io_valor_loja_rede;
	/**
	 * These arrays can hold several parameter and bit map entries for the one network
	 * configuration above.
	 */
	public DalbeTorValorLojaParametroConfiguracao io_valor_loja_parametro[];
	public DalbeTorValorLojaBitsConfiguracao      io_valor_loja_bits[];
}
