package dalbetor.console.conciliacao;

import java.util.Map;

import dalbetor.structure.DalbeTorConciliacaoAutomaticaConfiguracao;

/**
 * Conciliação de um conjunto de estabelecimentos: acha o estabelecimento dono de um arquivo pela
 * identificação que a rede dá a ele, conforme a configuração de conciliação de cada estabelecimento.
 */
public final class DalbeTorConciliacao
{
	private final Map<String, DalbeTorConciliacaoAutomaticaConfiguracao>	io_configuracao;

	/**
	 * @param ao_configuracao configuração de conciliação por código de estabelecimento
	 */
	public DalbeTorConciliacao(Map<String, DalbeTorConciliacaoAutomaticaConfiguracao> ao_configuracao)
	{
		io_configuracao = ao_configuracao;
	}

	/**
	 * O estabelecimento cuja configuração tem a rede dada com a identificação dada. Sem nenhum, a
	 * própria identificação, que passa a nomear a conta principal dos pagamentos.
	 */
	public final String IdentificacaoEstabelecimentoGet(String as_rede, String as_identificacao_estabelecimento)
	{
		// If two establishments share a network and identification, the first match in the map's
		// iteration order wins.
		for (Map.Entry<String, DalbeTorConciliacaoAutomaticaConfiguracao> lo_estabelecimento : io_configuracao.entrySet())
		{
			if (lo_estabelecimento.getValue().redes != null)
			{
				for (DalbeTorConciliacaoAutomaticaConfiguracao.Rede lo_rede : lo_estabelecimento.getValue().redes)
				{
					// The network is compared ignoring case, and the identification exactly after
					// trimming both sides. Null networks or identifications in the configuration
					// are skipped. A null as_rede or as_identificacao_estabelecimento throws
					// NullPointerException.
					if (lo_rede != null && as_rede.equalsIgnoreCase(lo_rede.is_rede) && lo_rede.is_identificacao_estabelecimento != null && lo_rede.is_identificacao_estabelecimento.trim().equals(as_identificacao_estabelecimento.trim()))
					{
						return lo_estabelecimento.getKey();
					}
				}
			}
		}

		// The fallback returns the identification untrimmed, as received.
		return as_identificacao_estabelecimento;
	}
}
