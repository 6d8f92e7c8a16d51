package dalbetor.structure;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {
	private int[] in_rede_index;
	private int[][] in_parametro_index;
	private int[][] in_bits_index = null;
	private Object[] is_formas_pagamentos = null;
	private Object[] is_financiador = null;
	private DalbeTorTransacao io_transaction;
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
	 * Picks the form identical to the argument (reference comparison, not equals) from the
	 * available list and narrows the parameter and BIT indexes to it; returns the normalized form,
	 * or null when the argument is not in the list, in which case no state changes.
	 */
	public Object TransacaoPagamentoFormaFiltrar(Object ao_pagamento_forma) throws IllegalArgumentException, DalbeTorConfiguracaoPesquisarException {
		ArrayList lo_vt_bin = new ArrayList();
		ArrayList lo_vt_bit = new ArrayList();
		Object lo_pagamento_forma = null;

		if (this.is_formas_pagamentos == null) {
			this.TransacaoPagamentoFormaDisponivelGet();
		}

		// The loop stops as soon as a match sets lo_pagamento_forma, so only the first identical
		// entry is processed.
		for (int ln = 0; ln < this.is_formas_pagamentos.length && lo_pagamento_forma == null; ln++) {

			if (this.is_formas_pagamentos[ln] == ao_pagamento_forma) {

				// Normalization uses the first parameter index entry only, so its card type
				// decides the debit or credit mapping for the whole transaction.
				if (io_transaction.TransacaoCartaoGet() != null) {

					// Cielo: the VisaNet payment forms are mapped to the generic ones
					if ((this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO) && DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO
							.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].is_cartao_tipo))) {

						if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_VISANET.equals(ao_pagamento_forma.toString())) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO;

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA_VISANET.equals(ao_pagamento_forma.toString())) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA;

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO_VISANET.equals(ao_pagamento_forma.toString())) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO;
						}

					} else if (this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)
							&& DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].is_cartao_tipo)) {

						if (DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA_VISANET.equals(ao_pagamento_forma.toString())) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA;

						} else if ((DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_ADM_VISANET.equals(ao_pagamento_forma.toString())
								|| DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_LOJA_VISANET.equals(ao_pagamento_forma.toString()))) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO;

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO_VISANET.equals(ao_pagamento_forma.toString())) {
							ao_pagamento_forma = DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO;
						}
					}
				}

				// The BIT filter and all checks below use the normalized form, so a VisaNet form
				// matches BITs stored under the generic value.
				lo_pagamento_forma = ao_pagamento_forma;
				for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {

					// Each in_bits_index entry is a pair of indexes: configuration parameter, then
					// BIT within it.
					if (lo_pagamento_forma.equals(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_pagamento)) {
						lo_vt_bit.add(this.in_bits_index[ln_index]);
					}
				}

				// A cancellation needs only matching BITs; parameter filtering and the cash check
				// are skipped for it.
				if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(this.io_transaction.is_tipo)) {
					if (lo_vt_bit.isEmpty()) {
						throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");

					} else if (!this.ContaPagamentoDinheiro()) {

						// Here the form is compared through toString(), while the pre-dated,
						// installment and crediario branches compare the object itself with
						// equals.
						if (DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA.equals(ao_pagamento_forma.toString())) {

							for (int ln_2 = 0; ln_2 < this.in_parametro_index.length; ln_2++) {

								// A null flag counts as allowed; only an explicit false excludes
								// the parameter.
								if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_a_vista != null
										&& this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_a_vista == false) {
									continue;
								}

								lo_vt_bin.add(this.in_parametro_index[ln_2]);
							}

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO.equals(ao_pagamento_forma)) {

							for (int ln_2 = 0; ln_2 < this.in_parametro_index.length; ln_2++) {

								// Excluded when it is a debit card whose network forbids pre-dated
								// debit, or when the parameter itself forbids pre-dating; null
								// flags never exclude.
								if ((DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
										&& this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_predatado != null
										&& this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_predatado == false)
										|| (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_predatar != null
												&& this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_predatar == false)) {
									continue;
								}

								lo_vt_bin.add(this.in_parametro_index[ln_2]);
							}

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals(ao_pagamento_forma)) {

							for (int ln_2 = 0; ln_2 < this.in_parametro_index.length; ln_2++) {

								// Kept when either the store-financed path or the
								// administrator-financed path is open. Each path needs the card
								// type's network installment flag (credit, or credit with interest
								// for the administrator path) and the parameter's own flag, with
								// null counting as true. Debit uses ib_debito_parcelar on both
								// paths.
								if (((DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
										&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == null
												|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == true))
										|| (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
												&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == null
														|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == true)))
										&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_parcelado_loja == null
												|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_parcelado_loja == true)
										|| ((DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
												&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == null
														|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == true))
												|| (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
														&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == null
																|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == true)))
												&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_parcelado_adm == null
														|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_parcelado_adm == true)) {
									lo_vt_bin.add(this.in_parametro_index[ln_2]);
								}
							}

						} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO.equals(ao_pagamento_forma)) {

							for (int ln_2 = 0; ln_2 < this.in_parametro_index.length; ln_2++) {

								// Crediario is offered only for credit cards, and both the network
								// flag and the parameter flag must be null or true.
								if ((DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].is_cartao_tipo)
										&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_transacao_crediario == null
												|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_rede.io_configuracao.ib_transacao_crediario == true))
										&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_crediario == null
												|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_2][0]].io_valor_loja_parametro[this.in_parametro_index[ln_2][1]].ib_crediario == true)) {
									lo_vt_bin.add(this.in_parametro_index[ln_2]);
								}
							}
						}
						// Both index arrays are replaced only after the parameter list is known to
						// be non-empty, so a failure leaves the previous selection intact.
						if (lo_vt_bin.isEmpty()) {
							throw new DalbeTorConfiguracaoPesquisarException("Não há PARÂMETROs para continuar a transação.");
						} else {
							this.in_parametro_index = new int[lo_vt_bin.size()][];
							lo_vt_bin.toArray(this.in_parametro_index);
							this.in_bits_index = new int[lo_vt_bit.size()][];
							lo_vt_bit.toArray(this.in_bits_index);
							this.EstadoProximoIr();
						}
					}
				} else {
					// For a cancellation in_parametro_index is left untouched; only the BITs are
					// narrowed.
					if (lo_vt_bit.isEmpty()) {
						throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
					}
					this.in_bits_index = new int[lo_vt_bit.size()][];
					lo_vt_bit.toArray(this.in_bits_index);
					this.EstadoProximoIr();
				}
			}
		}
		return lo_pagamento_forma;
	}

	/**
	 * Builds the list of financing options from the current BIT and parameter indexes, sorts it in
	 * reverse natural order and caches it in is_financiador. Requires in_bits_index and
	 * in_parametro_index to be set, usually by TransacaoPagamentoFormaFiltrar.
	 */
	public Object[] TransacaoFinanciadorDisponivelGet() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoRelacaoCombinacao lo_combinacao = new DalbeTorConfiguracaoRelacaoCombinacao(this.in_rede_index, this.io_cfg_data);
		for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
			// BIT entries here hold a third index, into io_fluxos; an entry is added with type 0
			// only when the flow's financier has ib_collect set.
			if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].financiador.ib_collect) {
				lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_financiado);
			}
		}

		for (int ln = 0; ln < this.in_parametro_index.length; ln++) {
			// The administrator option is added when the flag is null, or when it is true and the
			// installment count lies within the inclusive min..max range; null bounds are open and
			// a null count always passes. Example: min 2, max 12 and 3 installments pass, while 1
			// or 13 does not. An explicit false never adds it.
			if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_adm == null
					|| (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_adm == true
							&& (this.io_transaction.in_parcelas == null || ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_min == null
									|| this.io_transaction.in_parcelas.shortValue() >= this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_min.shortValue())
									&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_max == null
											|| this.io_transaction.in_parcelas.shortValue() <= this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_max.shortValue()))))) {

				// For these two networks a credit product also needs the network's
				// credit-with-interest flag to be null or true; any other product or network is
				// added without that check.
				if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede.contains(DalbeTorUtil.TRANSACAO_REDE_REDECARD)
						|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede.contains(DalbeTorUtil.TRANSACAO_REDE_USEREDE)) {

					if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO)) {
						if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == null
								|| (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros != null
										&& this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == true)) {
							lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,
									1, DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA);
						}
					} else {
						lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,
								1, DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA);
					}
				} else {
					lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede, 1,
							DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA);
				}
			}

			// The store option follows the same range rule, using the store min and max values and
			// the network's ib_credito_parcelar flag for credit products on these two networks.
			if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_loja == null
					|| (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_loja == true
							&& (this.io_transaction.in_parcelas == null || ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_min == null
									|| this.io_transaction.in_parcelas.shortValue() >= this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_min.shortValue())
									&& (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_max == null
											|| this.io_transaction.in_parcelas.shortValue() <= this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_max.shortValue()))))) {

				if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede.contains(DalbeTorUtil.TRANSACAO_REDE_REDECARD)
						|| this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede.contains(DalbeTorUtil.TRANSACAO_REDE_USEREDE)) {
					if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO)) {
						if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == null
								|| (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == true)) {
							lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,
									1, DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO);
						}
					} else {
						lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,
								1, DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO);
					}
				} else {
					lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede, 1,
							DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO);
				}
			}
		}
		try {
			// ArrayResult may fail with an invalid combination, which is rethrown as this class's
			// exception. The list from Arrays.asList is a fixed-size view, so sorting it in place
			// works.
			List lt_recebe_combinacao = Arrays.asList(lo_combinacao.ArrayResult());
			Collections.sort(lt_recebe_combinacao, Collections.reverseOrder());
			this.is_financiador = lt_recebe_combinacao.toArray();

		} catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
			throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar opções para a lista 'Financiador'.", ao_ex_invalid_combination);
		}
		return this.is_financiador;
	}

}
