package dalbetor.structure;

import java.util.ArrayList;
import java.util.HashSet;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {

	private int[][] in_parametro_index;

	private DalbeTorTransacao io_transaction;

	private int[] in_rede_index;

	private int[][] in_bits_index = null;

	private DalbeTorConfiguracaoData io_cfg_data;

	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {

		public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable) {
			super(as_message, ao_th_throwable);
		}

		public DalbeTorConfiguracaoPesquisarException(String as_message) {
			super(as_message);
		}

		public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable) {
			super(ao_th_throwable);
		}
	}

	/**
	 * Returns today plus the smallest first-installment maximum period among the candidate
	 * parameters. A null period in any considered entry means no limit, and then the fixed default
	 * period is used.
	 */
	public final VBIDatetime TransacaoPrimeiraParcelaDataMaximaGet() {
		VBIPeriod lo_periodo = new VBIPeriod(0L);
		VBIDatetime ld_data = new VBIDatetime();
		// A null financing type means the transaction is not yet restricted, so both the
		// administrator and the store periods take part.
		boolean lb_financiado_adm = (io_transaction.is_financiado == null || io_transaction.is_financiado.equals(DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA));
		boolean lb_financiado_loja = (io_transaction.is_financiado == null || io_transaction.is_financiado.equals(DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO));

		// The loop stops as soon as a null period is picked. Once any entry has no limit, the
		// result is the default and the rest cannot change it.
		for (int ln = 0; ((ln < in_parametro_index.length) && (lo_periodo != null)); ln++) {
			if (lb_financiado_adm) {
				// The first entry is taken unconditionally to seed the minimum. After that a null
				// entry or a shorter period replaces it, so the smallest wins unless a null ends
				// the loop.
				if ((ln == 0)
						|| (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_max == null)
						|| (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_max.in_milliseconds > lo_periodo.in_milliseconds))
					lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_max;
			}

			// The null check keeps this branch from dereferencing a period the administrator
			// branch just set to null.
			if (lb_financiado_loja && lo_periodo != null) {
				if ((ln == 0)
						|| (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_max == null)
						|| (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_max.in_milliseconds > lo_periodo.in_milliseconds))
					lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_max;
			}
		}

		// A null here means some parameter had no maximum. An empty parameter list also ends here,
		// because the initial zero period is never replaced.
		if (lo_periodo == null)
			lo_periodo = new VBIPeriod(0L, 1L, 0L, 0L, 0L, 0L, 0L);

		return ld_data.Add(lo_periodo);
	}

	/**
	 * Asks the collection combination whether the post-dated date field must be collected. Bit
	 * flows vote with 0 and parameters with 1. When collection is ignored, the state is narrowed
	 * at once as "not collected".
	 */
	public boolean TransacaoPredatadoDataColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_predatado.ib_collect);

		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatar);

		// A cash account payment adds a non-collecting REDECARD vote, so the combination sees that
		// network even without a matching parameter.
		if (ContaPagamentoDinheiro())
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);

		try {
			boolean lb_collect = (lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

			if (!lb_collect)
				TransacaoPredatadoDataFiltrar(null);

			return lb_collect;
		}catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do campo 'Data do Predatado'.", ao_ex_invalid_combination);
		}
	}

	/**
	 * A null date means the field was not collected. Bits are kept only when their collect flag
	 * equals that, and parameters only when they allow it. The state advances only if something
	 * survives.
	 */
	public void TransacaoPredatadoDataFiltrar(VBIDatetime ad_predatado) throws DalbeTorConfiguracaoPesquisarException {
		boolean lb_coletado = (ad_predatado != null);
		ArrayList<int[]> lo_vt_buffer = new ArrayList<int[]>();
		int[][] ln_bits_index = null;

		// Matching bits are buffered first and written back only after the parameters pass. A
		// failure then leaves in_bits_index and in_parametro_index untouched.
		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_predatado.ib_collect == lb_coletado)
				lo_vt_buffer.add(in_bits_index[ln_index]);

		if (!lo_vt_buffer.isEmpty()) {
			ln_bits_index = new int[lo_vt_buffer.size()][];
			lo_vt_buffer.toArray(ln_bits_index);
			lo_vt_buffer.clear();

			VBIDatetime ld_hoje = new VBIDatetime();

			// A parameter is kept when its typing flag is null or matches. If a date was
			// collected, the date must also fall within today+min and today+max. A null or zero
			// bound counts as open. Dates are compared as yyyyMMdd strings, so time of day is
			// ignored and the order is plain lexical order.
			for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
				if (((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_1parcela_digitar == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_1parcela_digitar == lb_coletado)) && ((!lb_coletado) || (((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_max == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_max.in_milliseconds == 0) || (ld_hoje.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_max).toString("yyyyMMdd").compareTo(ad_predatado.toString("yyyyMMdd")) >= 0)) && ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_min == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_min.in_milliseconds == 0) || (ld_hoje.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_predatado_periodo_min).toString("yyyyMMdd").compareTo(ad_predatado.toString("yyyyMMdd")) <= 0)))))
					lo_vt_buffer.add(in_parametro_index[ln_index]);

			// A cash account payment may continue with an empty parameter list. In that case
			// in_parametro_index becomes a zero-length array.
			if (!lo_vt_buffer.isEmpty() || ContaPagamentoDinheiro()) {
				in_bits_index = ln_bits_index;
				in_parametro_index = new int[lo_vt_buffer.size()][];
				lo_vt_buffer.toArray(in_parametro_index);
				EstadoProximoIr();
			}
			else throw new DalbeTorConfiguracaoPesquisarException("Não há PARÂMETROs que possibilitem continuar a transação.");
		}
		else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs que possibilitem continuar a transação.");
	}

	/**
	 * Returns today plus the smallest positive minimum among the parameters. Null and zero
	 * minimums are skipped, and if none qualifies the fixed default period is used. Throws when no
	 * parameters remain.
	 */
	public VBIDatetime TransacaoPredatadoDataMinimaGet() {
		if (in_parametro_index.length > 0) {
			// The large sentinel makes any real positive minimum compare smaller. If nothing
			// replaces it, the result stays at the sentinel and the check below catches it.
			VBIPeriod INDEFINIDO = new VBIPeriod(999L, 0L, 0L, 0L, 0L, 0L, 0L);
			VBIPeriod lo_periodo = INDEFINIDO;

			for (int ln = 0; ln < in_parametro_index.length; ln++)
				if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_min != null) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_min.in_milliseconds < lo_periodo.in_milliseconds) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_min.in_milliseconds > 0))
					lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_min;

			// Nenhum parâmetro definiu período mínimo válido: usa o período padrão.
			if (lo_periodo.in_milliseconds >= INDEFINIDO.in_milliseconds)
				lo_periodo = new VBIPeriod(0L, 0L, 2L, 0L, 0L, 0L, 0L);

			return new VBIDatetime().Add(lo_periodo);
		}else throw new IllegalStateException("Não há PARÂMETROs para continuar a transação.");
	}

	/**
	 * Returns today plus the largest positive maximum, or null when no parameter defines one. An
	 * empty parameter list also gives null.
	 */
	public VBIDatetime TransacaoPredatadoDataMaximaGet() {
		// Período sentinela: indica que nenhum parâmetro definiu período máximo.
		VBIPeriod INDEFINIDO = new VBIPeriod(0L, 0L, -1L, 0L, 0L, 0L, 0L);
		VBIPeriod lo_periodo = INDEFINIDO;

		for (int ln = 0; ln < in_parametro_index.length; ln++)
			if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_max != null) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_max.in_milliseconds > lo_periodo.in_milliseconds) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_max.in_milliseconds > 0))
				lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_periodo_max;

		// The identity comparison against the sentinel object tells "no maximum found" apart from
		// a real period that happens to have equal length.
		return ((lo_periodo == INDEFINIDO) ? null : new VBIDatetime().Add(lo_periodo));
	}

	/**
	 * Builds the guarantee choices offered to the user. A parameter with guarantee null or true
	 * adds both options when its post-dated guarantee is null, and only "Com garantia" when it is
	 * true. When collection is ignored, it filters immediately and returns an empty array.
	 */
	public Object[] TransacaoGarantiaGet() throws DalbeTorConfiguracaoPesquisarException {
		HashSet<String> lo_st_garantia_opcao = new HashSet<String>();

		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].garantia.ib_collect);

		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++) {
			// A parameter votes to collect only when both its guarantee flag and its post-dated
			// guarantee flag are null or true.
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_garantia == null) || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_garantia) && ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_garantia == null) || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_garantia));

			if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_garantia == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_garantia)) {
				if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_garantia == null) {
					lo_st_garantia_opcao.add("Com garantia");
					lo_st_garantia_opcao.add("Sem garantia");
				}else if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_predatado_garantia)
					lo_st_garantia_opcao.add("Com garantia");
			}
		}

		if (ContaPagamentoDinheiro())
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);

		try {
			Object[] lo_opcoes;

			if (lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA) {
				// If every parameter disallowed guarantee, the set is empty, yet collection may
				// still be required. Both options are then offered.
				if (!lo_st_garantia_opcao.isEmpty())
					lo_opcoes = lo_st_garantia_opcao.toArray();
				else lo_opcoes = new Object[] {"Com garantia", "Sem garantia"};
			}else {
				// Without collection, "Com garantia" is applied if any parameter offered it, and
				// "Sem garantia" otherwise.
				String ls_garantia_opcao = lo_st_garantia_opcao.contains("Com garantia") ? "Com garantia" : "Sem garantia";
				TransacaoGarantiaFiltrar(ls_garantia_opcao, false, false);
				lo_opcoes = new Object[] {};
			}

			return lo_opcoes;
		}catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação de coleta do campo 'Garantia'.", ao_ex_combination);
		}
	}

	/**
	 * Keeps only bits whose guarantee collect flag equals ab_coletado, then advances the state.
	 * The return code is a single character: "F"/"f" with inversion and "G"/"g" without, upper
	 * case when collected. Any answer other than "Com garantia" gives a blank. A null answer
	 * throws NullPointerException.
	 */
	public String TransacaoGarantiaFiltrar(Object ao_garantia_resposta, boolean ab_coletado, boolean ab_com_inversao) throws DalbeTorConfiguracaoPesquisarException {
		String ls_retorno = ((ao_garantia_resposta.equals("Com garantia"))
				? (ab_com_inversao ? (ab_coletado ? "F" : "f") : (ab_coletado ? "G" : "g"))
				: " "
		);
		ArrayList<int[]> lo_vt_temp = new ArrayList<int[]>();

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].garantia.ib_collect == ab_coletado)
				lo_vt_temp.add(in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty()) {
			int[][] ln_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(ln_bits_index);
			in_bits_index = ln_bits_index;

			EstadoProximoIr();
		}else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");

		return ls_retorno;
	}

	/**
	 * Applies only to bill payment transactions with at least one collected concessionaire.
	 * Otherwise it returns without filtering and without advancing the state.
	 */
	public void TransacaoContaEmissorFiltrar(String[] as_concessionarias) throws DalbeTorConfiguracaoPesquisarException {
		HashSet<String> lo_st_concessionarias_coletadas = new HashSet<String>();

		for (int ln_index = 0; ln_index < as_concessionarias.length; ln_index++)
			lo_st_concessionarias_coletadas.add(as_concessionarias[ln_index]);

		ArrayList<int[]> lo_temp = new ArrayList<int[]>();
		boolean redecard = false;

		if ((io_transaction.is_tipo == DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR) && (as_concessionarias.length > 0)) {
			// The loop body is empty. The update expression sets the flag for index i and then
			// increments, so the loop stops right after the first REDECARD network. When that
			// network is present, every parameter is kept regardless of concessionaire.
			for (int i = 0; (i < in_rede_index.length) && !redecard; redecard = io_cfg_data.io_cfg_parametro[in_rede_index[i]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_REDECARD),i++);

			for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
				if (lo_st_concessionarias_coletadas.contains(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_concessionaria) || redecard)
					lo_temp.add(in_parametro_index[ln_index]);

			if (!lo_temp.isEmpty()) {
				in_parametro_index = new int[lo_temp.size()][];
				lo_temp.toArray(in_parametro_index);

				EstadoProximoIr();
			}else throw new DalbeTorConfiguracaoPesquisarException("Problemas ao filtrar BINs pela concessionaria:");
		}
	}

	/**
	 * Returns whether the pre-authorization code is collected. A mandatory result leaves the state
	 * as it is, so the caller must filter once the code is known. Optional and ignored results are
	 * filtered here by their collect outcome.
	 */
	public boolean TransacaoPreAutorizacaoCodigoColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].codigo_preautorizacao.ib_collect);

		for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
			lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_preautorizar);

		if (ContaPagamentoDinheiro())
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);

		try {
			Object lo_resultado = lo_combinacao.Result();
			boolean lb_coletado = (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

			if (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
				TransacaoPreAutorizacaoCodigoFiltrar(lb_coletado);

			return lb_coletado;
		}catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação da coleta do campo 'Código da Pré-autorização'.", ao_ex_invalid_combination);
		}
	}

	/**
	 * Keeps only bits whose pre-authorization collect flag equals ab_coletado, then advances the
	 * state. It throws without changing in_bits_index when none match.
	 */
	private void TransacaoPreAutorizacaoCodigoFiltrar(boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException {
		ArrayList<int[]> lo_vt_temp = new ArrayList<int[]>();

		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].codigo_preautorizacao.ib_collect == ab_coletado)
				lo_vt_temp.add(in_bits_index[ln_index]);

		if (!lo_vt_temp.isEmpty()) {
			in_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(in_bits_index);

			EstadoProximoIr();
		}else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}
}
