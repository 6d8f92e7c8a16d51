package dalbetor.structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {
	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {
		public DalbeTorConfiguracaoPesquisarException(final String as_message, final Throwable ao_th_throwable) {
			super(as_message, ao_th_throwable);
		}

		public DalbeTorConfiguracaoPesquisarException(final String as_message) {
			super(as_message);
		}

		public DalbeTorConfiguracaoPesquisarException(final Throwable ao_th_throwable) {
			super(ao_th_throwable);
		}
	}

	private int[][] in_parametro_index, in_bits_index;
	private int[] in_rede_index;
	private DalbeTorTransacao io_transaction;
	private DalbeTorConfiguracaoData io_cfg_data;
	
	/**
	 * Orders case-insensitively by comparing upper-cased copies. It casts both operands to String,
	 * so only String lists may be sorted with it.
	 */
	private static final Comparator so_ordenador = new Comparator() {
		@Override
		public int compare(Object ao_texto_a, Object ao_texto_b) {
			String ls_texto_a = (String) ao_texto_a;
			String ls_texto_b = (String) ao_texto_b;
			return ls_texto_a.toUpperCase().compareTo(ls_texto_b.toUpperCase());
		}
	};

	/**
	 * Verifica se é preciso capturar a DATA de pré autorização.
	 *
	 * @return true ou false se for preciso ou não capturar a DATA PRÉ AUTORIZAÇÃO
	 */
	public boolean TransacaoPreAutorizacaoDataColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Column 0 holds the values from the BITs and column 1 the values from the parameters;
		// each entry is keyed by its network.
		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

		// coluna 0: BITs; coluna 1: parâmetros
		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
				0,
				io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_preautorizacao.ib_collect);

		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede,
				1,
				io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_preautorizar);
		
		// For cash payment an extra parameter entry for TRANSACAO_REDE_REDECARD is added with
		// false, so the combination treats pre-authorization as off for that network.
		if (ContaPagamentoDinheiro())
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
			
		try {
			final Object lo_resultado = lo_combinacao.Result();
			// Any result other than RESULTADO_COLETA_IGNORADA counts as collected, including the
			// mandatory result.
			final boolean lb_coletado = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
			
			// On a mandatory result the BITs are left untouched and the state is not advanced.
			// Otherwise only the BITs that agree with the decision are kept.
			if (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
				TransacaoPreAutorizacaoDataFiltrar(lb_coletado);
			return lb_coletado;
		} catch (final VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do campo 'Data da Pré-autorização'.", ao_ex_invalid_combination);
		}
	}

	/**
	 * Faz o filtro dos BITs devido a definição da coleta da pré-autorização.
	 */
	private void TransacaoPreAutorizacaoDataFiltrar(final boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException {
		// Keeps only the BIT rows whose date flag equals ab_coletado. If none remain it throws,
		// and in_bits_index stays as it was.
		final ArrayList lo_vt_temp = new ArrayList();

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_preautorizacao.ib_collect == ab_coletado)
				lo_vt_temp.add(in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty()) {
			// The array is replaced only when at least one row survives. EstadoProximoIr runs only
			// after the new index is in place.
			in_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(in_bits_index);
			EstadoProximoIr();
		} else
			throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}

	/**
	 * Verifica se é preciso capturar o VALOR da pré autorização
	 *
	 * @return true ou false se for preciso ou não capturar o VALOR DA PRÉ AUTORIZAÇÃO
	 */
	public boolean TransacaoPreAutorizacaoValorColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Same rule as the date check, but it uses the value flag of each BIT flow. The parameters
		// still use ib_preautorizar.
		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
				0,
				io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_preautorizacao.ib_collect);

		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede,
				1,
				io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_preautorizar);
			

		// For cash payment a false entry for TRANSACAO_REDE_REDECARD is added, as in the date
		// check.
		if (ContaPagamentoDinheiro())
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);			

		try {
			final Object lo_resultado = lo_combinacao.Result();
			final boolean lb_coletado = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
			
			// A mandatory result skips filtering and the state change. The return value is then
			// true.
			if (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
				TransacaoPreAutorizacaoValorFiltrar(lb_coletado);
			return lb_coletado;
		} catch (final VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar a coleta do campo 'Valor da Pré-autorização'.", ao_ex_invalid_combination);
		}
	}

	/**
	 * Faz o filtro dos BITs devido a definição da coleta da pré-autorização.
	 */
	private void TransacaoPreAutorizacaoValorFiltrar(final boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException {
		// Keeps only the BIT rows whose value flag equals ab_coletado. It throws when none match
		// and leaves in_bits_index unchanged.
		final ArrayList lo_vt_temp = new ArrayList();

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_preautorizacao.ib_collect == ab_coletado)
				lo_vt_temp.add(in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty()) {
			in_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(in_bits_index);
			EstadoProximoIr();
		} else
			throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}

	/**
	 * Busca o maior percentual da taxa de serviço.
	 *
	 * @return maior percentual ou zero se não houver
	 */
	public short TransacaoTaxaServicoPercentualMaximoGet() throws DalbeTorConfiguracaoPesquisarException {
		// Starts at zero, so the result is 0 when no parameter has a maximum or every maximum is
		// zero or less. Each maximum is narrowed with shortValue.
		short ln_percentual_max = 0;

		for (int ln = 0; ln < in_parametro_index.length; ln++)
			if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max != null)
				if (ln_percentual_max < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max.shortValue())
					ln_percentual_max = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_taxa_servico_percentual_max.shortValue();

		return ln_percentual_max;
	}

	/**
	 * Faz o filtro dos índices a partir do percentual da taxa de serviço.
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public void TransacaoTaxaServicoPercentualFiltrar(final VeSDecimal an_taxa_servico) throws DalbeTorConfiguracaoPesquisarException {
		// A null rate means the rate was not collected. Only BITs that do not collect it are kept
		// then, and the parameters are not filtered.
		final boolean lb_coletado = an_taxa_servico != null;
		// The percentage is the rate over the transaction value, times 100. For example, 5 over 50
		// gives 10.
		final VeSInteger ln_taxa_servico_percentual = lb_coletado? new VeSInteger(an_taxa_servico.divide(io_transaction.in_valor).multiply(100.0)): null;

		ArrayList lo_vt_temp = new ArrayList();

		// First pass: BIT rows whose rate flag matches whether a rate was given.
		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].taxa_servico.ib_collect == lb_coletado)
				lo_vt_temp.add(in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty()) {
			// The surviving BITs go into a local array and are assigned only at the end. A
			// parameter failure below therefore leaves both index arrays unchanged.
			final int[][] ln_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(ln_bits_index);
			lo_vt_temp.clear();

			// The parameters are filtered by percentage only when a rate was given and the payment
			// is not cash.
			if (lb_coletado && !ContaPagamentoDinheiro()) {
				for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++) {
					// A null minimum or maximum leaves that side open. Both bounds are inclusive.
					if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_taxa_servico_percentual_min == null || ln_taxa_servico_percentual.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_taxa_servico_percentual_min) >= 0) && 
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_taxa_servico_percentual_max == null || ln_taxa_servico_percentual.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_taxa_servico_percentual_max) <= 0))
						lo_vt_temp.add(in_parametro_index[ln_index]);
				}

				// Throws before any field is reassigned, so the earlier state is kept.
				if (lo_vt_temp.isEmpty())
					throw new DalbeTorConfiguracaoPesquisarException("Não há PARÂMETROs para continuar a transação.");
				
				in_parametro_index = new int[lo_vt_temp.size()][];
				lo_vt_temp.toArray(in_parametro_index);
			}
			
			// The BITs are committed only after the parameter filter has passed, and then the
			// state advances.
			in_bits_index = ln_bits_index;
			EstadoProximoIr();
		} else
			throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}

	/**
	 * Verificar se o DDD será coletado.
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public boolean TransacaoTelefoneDDDColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// This check does not filter or advance state. It only reports whether any BIT network
		// requires the area code.
		boolean lb_collect;

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
		for (int ln = 0; ln < in_bits_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].telefone_codigo_ddd.ib_collect);

		// Each parameter adds a true entry under the network of io_valor_loja_rede, not of
		// io_valor_loja_parametro.
		for (int ln = 0; ln < in_parametro_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try {
			lb_collect = lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
		} catch (final VeSCombination.VeSInvalidCombinationException ao_ex_combinacao) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do DDD.", ao_ex_combinacao);
		}
		return lb_collect;
	}

	/**
	 * Verificar se o número do telefone será coletado.
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public boolean TransacaoTelefoneNumeroColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Reports whether the phone number is collected, built the same way as the area-code
		// check. It does not change the indexes.
		boolean lb_collect;

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
		for (int ln = 0; ln < in_bits_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].telefone_numero.ib_collect);

		for (int ln = 0; ln < in_parametro_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try {
			lb_collect = lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
		} catch (final VeSCombination.VeSInvalidCombinationException ao_ex_combinacao) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do número do telefone.", ao_ex_combinacao);
		}
		return lb_collect;
	}

	/**
	 * Verificar se a operadora será coletada.
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public boolean TransacaoTelefoneOperadoraColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// The BIT side reads the telefone_numero flags. The parameter side adds true for each
		// parameter network.
		boolean lb_collect;

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
		for (int ln = 0; ln < in_bits_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].telefone_numero.ib_collect);

		for (int ln = 0; ln < in_parametro_index.length; ln++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);

		try {
			lb_collect = lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
		} catch (final VeSCombination.VeSInvalidCombinationException ao_ex_combinacao) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do número do telefone.", ao_ex_combinacao);
		}
		return lb_collect;
	}

	/**
	 * Carrega as opções de operadoras para a recarga de celular.
	 *
	 * @return opções para selecionar
	 */
	public Object[] TransacaoTelefoneOperadoraCarregar() throws DalbeTorConfiguracaoPesquisarException {
		Object[] lo_opcoes;

		// The set removes duplicate operator labels before sorting.
		final HashSet lo_st_operadora = new HashSet();
		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++) {
			// A parameter with no network, or with the transaction's own network, adds the bare
			// operator. A parameter on another network adds "operator-network", so the same
			// operator on different networks stays distinct.
			if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede == null || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede != null && io_transaction.is_rede != null && io_transaction.is_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede)))
				lo_st_operadora.add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_concessionaria);
			else if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_concessionaria != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede != null)
				lo_st_operadora.add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_concessionaria + "-" + io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede);
		}

		final List lo_operadoras_disponiveis = Arrays.asList(lo_st_operadora.toArray());
		// Uses natural ordering, so this is case-sensitive, unlike so_ordenador. The list from
		// Arrays.asList is fixed-size but can be sorted in place.
		Collections.sort(lo_operadoras_disponiveis);
		// An empty set throws instead of returning the empty array.
		if (!lo_st_operadora.isEmpty())
			lo_opcoes = lo_operadoras_disponiveis.toArray();
		else {
			lo_opcoes = new Object[0];
			throw new DalbeTorConfiguracaoPesquisarException("Não existem operadoras disponíveis para recarga.");
		}

		return lo_opcoes;
	}
	
	/**
	 * Realiza a criação dos valores de categoria de recarga de celular.
	 * 
	 * @return valores de categoria de recarga de celular
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public Object[] TransacaoTelefoneCategoriaRecargaCarregar() throws DalbeTorConfiguracaoPesquisarException {
		Object[] lo_opcoes;

		// Collects the distinct categories whose value range contains the requested top-up value.
		final HashSet lo_st_categorias = new HashSet();
		for (int ln = 0; ln < in_parametro_index.length; ln++)
			if (TransacaoGet().in_parametro_sequencial == null || TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
				for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
					if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria != null)
						lo_st_categorias.add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria);

		final List lo_valores_disponiveis = Arrays.asList(lo_st_categorias.toArray());
		Collections.sort(lo_valores_disponiveis, so_ordenador);

		// Unlike the operator list, no match here gives an empty array, not an exception.
		lo_opcoes = new Object[0];
		if (!lo_st_categorias.isEmpty()) lo_opcoes = lo_valores_disponiveis.toArray();

		return lo_opcoes;
	}
	

	/**
	 * Verifica se deverá ser solicitada a seleção das categorias de recarga de celular
	 *
	 * @return true, se houver necessidade de solicitar a seleção das categorias de recarga de celular
	 */
	public boolean TransacaoTelefoneCategoriaRecargaColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// This mirrors the category loading rules. It returns true as soon as a matching range
		// with a category is found.
		boolean lb_coletar = false;
		
		for (int ln = 0; ln < in_parametro_index.length; ln++) {
			if (TransacaoGet().in_parametro_sequencial == null || 
					TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0) {
				for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++) {
					if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && 
						TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && 
						io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria != null) {
						lb_coletar = true;
						// Stops scanning this parameter's ranges once one matches.
						break;
					}
				}
			}
		}
		return lb_coletar;
	}
}
