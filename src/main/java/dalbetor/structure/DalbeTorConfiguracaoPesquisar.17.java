package dalbetor.structure;
import java.util.ArrayList;
import java.util.Map;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {
	
	private int[][] in_parametro_index;
	private int[] in_rede_index;
	private int[][] in_bits_index = null;
	private DalbeTorConfiguracaoPesquisarIndexManager io_parametro_index_manager;
		
	private VeSDecimal in_valor_minimo_entrada = null;
	
	private DalbeTorTransacao io_transaction;
	
	private DalbeTorConfiguracaoData io_cfg_data;
	
	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {
		
		public DalbeTorConfiguracaoPesquisarException(String as_message ,Throwable ao_th_throwable) {
			
			super(as_message, ao_th_throwable);
			
		}

		
		public DalbeTorConfiguracaoPesquisarException(String as_message) {
			
			super(as_message);
			
		}
		
		
		public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable) {
			
			super(ao_th_throwable);
			
		}
		
	}
	
	
	private abstract static class ArrayIntIndexLoopInteraction extends ArrayIndexLoopInteraction {
		
		public ArrayIntIndexLoopInteraction(Map ao_mp_variables) {
			
			super(ao_mp_variables);
			
		}
		
		public ArrayIntIndexLoopInteraction() {
			this(null);
		}

		@Override
		public final void InteractionExecute(int an_interaction_counter, Object ao_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
			
			this.InteractionExecute(an_interaction_counter, (int[])ao_index, ao_mp_variables);
			
		}

		protected abstract void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException;
	}
	
	
	/**
	 * Narrows bits and parameters to those valid for the given installment count, then moves to
	 * the next state. Throws when no bits or no parameters remain.
	 */
	public final void TransacaoParcelaFiltrar(VeSInteger an_parcelas) throws DalbeTorConfiguracaoPesquisarException {
		boolean lb_coletado = an_parcelas != null;
		ArrayList lo_vt_temp = new ArrayList<>();
		// Keeps only the bit flows whose installment-collect flag matches whether an installment
		// count was supplied. A null count selects the flows that do not collect installments.
		for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
			if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].parcelas.ib_collect == lb_coletado) {
				lo_vt_temp.add(this.in_bits_index[ln_index]);
			}
		}
		if (!lo_vt_temp.isEmpty()) {
			int[][] ln_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(ln_bits_index);
			if (lb_coletado) {
				// Installment value is the amount to finance divided by the count. With a down
				// payment it is in_valor minus in_valor_entrada, otherwise in_valor, falling back
				// to in_valor_original. Example: 300.00 with 60.00 down over 4 gives 60.00. A
				// count of 0 divides by 1, so the whole amount counts as one installment.
				VeSDecimal ln_parcela_valor = (this.io_transaction.in_valor_entrada != null ? this.io_transaction.in_valor.subtract(this.io_transaction.in_valor_entrada) : (this.io_transaction.in_valor != null ? this.io_transaction.in_valor : this.io_transaction.in_valor_original)).divide(an_parcelas.longValue() == 0L ? 1L : an_parcelas.longValue());
				lo_vt_temp.clear();
				// A null is_financiado enables both the administrator and the store checks, so
				// either kind of range can admit an index.
				boolean lb_financiado_adm = this.io_transaction.is_financiado == null || DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals( this.io_transaction.is_financiado);
				boolean lb_financiado_estabelecimento = this.io_transaction.is_financiado == null || DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(this.io_transaction.is_financiado);
				// CDC only applies when administrator financing is allowed and the transaction
				// type is the financed consultation.
				boolean lb_cdc = lb_financiado_adm && DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(this.io_transaction.is_tipo);
				boolean lb_crediario = DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO.equals(this.io_transaction.is_pagamento);
				for (int ln_index3 = 0; ln_index3 < this.in_parametro_index.length; ln_index3++) {
					// A parameter index is kept once if its installment count fits the first
					// applicable range: administrator, store, CDC consultation or crediário. A
					// null min or max leaves that side open. The else-if chain keeps a matching
					// index from being added twice.
					if ((lb_financiado_adm && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_adm_min == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_adm_min) >= 0) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_adm_max == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_adm_max) <= 0))) {
						lo_vt_temp.add(this.in_parametro_index[ln_index3]);
					} else if ((lb_financiado_estabelecimento && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_loja_min == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_loja_min) >= 0) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_loja_max == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_parcelado_loja_max) <= 0))) {
						lo_vt_temp.add(this.in_parametro_index[ln_index3]);
					} else if ((lb_cdc && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_venda_consulta_CDC_parcela_min == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_venda_consulta_CDC_parcela_min) >= 0) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_venda_consulta_CDC_parcela_max == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_venda_consulta_CDC_parcela_max) <= 0))) {
						lo_vt_temp.add(this.in_parametro_index[ln_index3]);
					} else if ((lb_crediario && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_crediario_parcela_min == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_crediario_parcela_min) >= 0) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_crediario_parcela_max == null || an_parcelas.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index3][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index3][1]].in_crediario_parcela_max) <= 0))) {
						lo_vt_temp.add(this.in_parametro_index[ln_index3]);
					}
				}
				if (lo_vt_temp.isEmpty()) {
					throw new DalbeTorConfiguracaoPesquisarException("Não há PARÂMETROS para continuar a transação.");
				}
				// in_parametro_index is replaced here, before the value filter runs. It stays
				// narrowed even when the commit below throws.
				this.in_parametro_index = new int[lo_vt_temp.size()][];
				lo_vt_temp.toArray(this.in_parametro_index);
				// The index manager is rolled back first so the drop pass starts from its
				// committed state and not from drops left by an earlier pass.
				this.io_parametro_index_manager.Rollback();
				this.io_parametro_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction() {
					@Override
					public void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						// drops the index when the installment value fits neither the administrator nor the store range
						if (!lb_cdc && (!lb_financiado_adm || DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_adm_parcela_valor_min != null && DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_adm_parcela_valor_min.compareTo(ln_parcela_valor) > 0 || DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_adm_parcela_valor_max != null && DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_adm_parcela_valor_max.compareTo(ln_parcela_valor) < 0) && (!lb_financiado_estabelecimento || DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_loja_parcela_valor_min != null && DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_loja_parcela_valor_min.compareTo(ln_parcela_valor) > 0 || DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_loja_parcela_valor_max != null && DalbeTorConfiguracaoPesquisar.this.io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_parcelado_loja_parcela_valor_max.compareTo(ln_parcela_valor) < 0)) {
							this.IndexDrop();
						}
					}
				}, false);
				// Commit(true) throwing means the value filter left nothing usable. It is reported
				// with message 68, the formatted installment value and the min/max bounds for the
				// active financing kinds.
				try {
					this.io_parametro_index_manager.Commit(true);
				} catch (DalbeTorConfiguracaoPesquisarException ao_ex_pesquisar) {
					throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(68), new Object[]{ln_parcela_valor.format("###,###,##0.00"), this.TransacaoParcelaValorMinimoGet(lb_financiado_adm, lb_financiado_estabelecimento).format(), this.TransacaoParcelaValorMaximoGet(lb_financiado_adm, lb_financiado_estabelecimento).format()}, false));
				}
			}
			// The narrowed bits list is stored only after the parameter filtering above finished
			// without throwing. Without collection that filtering is skipped entirely.
			this.in_bits_index = ln_bits_index;
			this.EstadoProximoIr();
		} else {
			throw new DalbeTorConfiguracaoPesquisarException("Não há BITS para continuar a transação.");
		}
	}
	
	
	/**
	 * Decides whether the down-payment value must be collected. Bit flows are added to group 0 and
	 * parameters to group 1 of the combination. The combination result is either mandatory,
	 * ignored or optional. Unless collection is mandatory, the entries are filtered by the
	 * outcome. Returns true unless collection is ignored.
	 */
	public boolean ValorEntradaColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index, this.io_cfg_data);
		for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
			lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].valor_entrada.ib_collect);
		}
		for (int ln_index = 0; ln_index < this.in_parametro_index.length; ln_index++) {
			// For air-company networks only GETNETLAC and USEREDE contribute. GETNETLAC follows
			// the boarding-tax flag and USEREDE always asks for collection. Other networks add
			// nothing here.
			if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_air_company != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_air_company) {
				if (DalbeTorUtil.TRANSACAO_REDE_GETNETLAC.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede)) {
					lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 1, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_taxa_embarque != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_taxa_embarque);
				} else if (DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede)) {
					lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 1, true);
				}
			} else {
				// Outside air companies both the administrator and the store "entry typed" flags
				// are added. A null flag counts as false.
				lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 1, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_parcelado_adm_entrada_digitar != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_parcelado_adm_entrada_digitar);
				lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 1, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_parcelado_loja_entrada_digitar != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_parcelado_loja_entrada_digitar);
			}
		}
		// A cash payment account adds a REDECARD entry in group 1 that does not collect.
		if (this.ContaPagamentoDinheiro()) {
			lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
		}
		try {
			Object lo_resultado = lo_combinacao.Result();
			boolean lb_collect = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
			if (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA) {
				this.ValorEntradaFiltrar(lb_collect);
			}
			return lb_collect;
		} catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do 'Valor de Entrada'", ao_ex_combination);
		}
	}
	
	
	/**
	 * Computes the lowest down-payment minimum over the current parameter indexes and caches it in
	 * in_valor_minimo_entrada. Any index with a null minimum makes the result null and stops the
	 * loop, because the loop condition checks for null.
	 */
	public VeSDecimal ValorEntradaMinimoGet() {
		VeSDecimal ln_valor_minimo = new VeSDecimal(0L);
		if (this.io_transaction.is_financiado == null) {
			// With no financing type, both the store and the administrator minimums compete.
			// Example: store minimums 50 and 30 with an administrator minimum of 40 give 30.
			for (int ln = 0; ln < this.in_parametro_index.length && ln_valor_minimo != null; ln++) {
				// The first index always seeds the value. Later indexes replace it only when lower
				// or when null.
				if (ln == 0 || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min.compareTo(ln_valor_minimo) < 0) {
					ln_valor_minimo = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min;
				}
				if (ln_valor_minimo != null && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min.compareTo(ln_valor_minimo) < 0)) {
					ln_valor_minimo = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min;
				}
			}
		} else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(this.io_transaction.is_financiado)) {
			for (int ln = 0; ln < this.in_parametro_index.length && ln_valor_minimo != null; ln++) {
				if (ln == 0 || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min.compareTo(ln_valor_minimo) < 0) {
					ln_valor_minimo = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_min;
				}
			}
		} else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(this.io_transaction.is_financiado)) {
			for (int ln = 0; ln < this.in_parametro_index.length && ln_valor_minimo != null; ln++) {
				if (ln == 0 || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min.compareTo(ln_valor_minimo) < 0) {
					ln_valor_minimo = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_min;
				}
			}
		}
		// A zero or negative minimum is treated as no minimum, and null is both stored and
		// returned.
		if (ln_valor_minimo != null && ln_valor_minimo.compareTo(0L) > 0) {
			this.in_valor_minimo_entrada = ln_valor_minimo;
		} else {
			this.in_valor_minimo_entrada = null;
		}
		return this.in_valor_minimo_entrada;
	}
	
	
}
