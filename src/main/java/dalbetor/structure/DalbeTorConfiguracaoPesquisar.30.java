package dalbetor.structure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar
{
	private int[][] in_parametro_index;
	private int[] in_rede_index;

	private int[][] in_bits_index;
	private DalbeTorConfiguracaoPesquisarIndexManager io_bits_index_manager;

	private DalbeTorTransacao io_transaction;

	private DalbeTorConfiguracaoData io_cfg_data;

	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException
	{
		public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable)
		{super(as_message, ao_th_throwable);}

		public DalbeTorConfiguracaoPesquisarException(String as_message)
		{super(as_message);}

		public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable)
		{super(ao_th_throwable);}
	}

	{
		// in_bits_index must be assigned before any method that iterates it is called.
		in_bits_index = null;
	}

	public boolean TransacaoCancelamentoConsultaLogNecessidadeVerificar()
	{
		boolean lb_return = false;

		// The scan stops at the first flow whose log lookup collects. Each bits index holds a
		// parameter, a bits entry and a flow position.
		for (int ln = 0; ln < in_bits_index.length && !lb_return; ln++)
			if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].consultar_log.ib_collect)
				lb_return = true;

		return lb_return;
	}

	public boolean AdministradoraPermiteDataCancelamento(DalbeTorTransacao ao_transacao_original, boolean ab_log_existir) throws DalbeTorConfiguracaoPesquisarException
	{
		DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = ao_transacao_original.TransacaoCartaoGet();
		VeSInteger ln_bin = null;
		VeSInteger ln_bin_de = null;
		VeSInteger ln_bin_ate = null;
		boolean lb_permite_cancelamento = true;
		final String MASK_DATE = "yyyyMMdd";
		String ls_data = new VBIDatetime().toString(MASK_DATE);
		int ln_length = -1;

		ArrayList lo_vt_temp = new ArrayList();

		// A transaction with no card or no card number is allowed without filtering, and the index
		// set stays unchanged.
		if (lo_transacao_cartao != null && lo_transacao_cartao.is_cartao_numero != null)
		{
			for (int ln = 0; ln < in_parametro_index.length; ln++)
			{
				if (ab_log_existir)
				{
					ln_length = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de.length();

					// The BIN length follows the digit count of in_bin_de, with a minimum of 6.
					// For a 16-digit card, an 8-digit in_bin_de compares the first 8 digits, and a
					// 4-digit in_bin_de still compares the first 6. A card number no longer than
					// in_bin_de is compared whole.
					ln_bin = new VeSInteger(lo_transacao_cartao.is_cartao_numero.length() > ln_length ? (ln_length < 6 ? lo_transacao_cartao.is_cartao_numero.substring(0, 6) : lo_transacao_cartao.is_cartao_numero.substring(0, ln_length)) : lo_transacao_cartao.is_cartao_numero);
					ln_bin_de = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de;
					ln_bin_ate = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate;

					// A parameter matches only when the BIN lies inside [in_bin_de, in_bin_ate]
					// and today falls inside the cancel window. The window runs from the original
					// transaction date plus the minimum period to that date plus the maximum
					// period. A null period leaves that side of the window open. The dates are
					// compared as yyyyMMdd strings, where text order equals calendar order.
					if (
						ln_bin_de.compareTo(ln_bin) <= 0
						&& ln_bin_ate.compareTo(ln_bin) >= 0
						&&
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min == null || ls_data.compareTo(ao_transacao_original.id_transacao_original.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min).toString(MASK_DATE)) >= 0)
						&&
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max == null || ls_data.compareTo(ao_transacao_original.id_transacao_original.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max).toString(MASK_DATE)) <= 0)
					)
						lo_vt_temp.add(in_parametro_index[ln]);
				}
				else
					if
					(
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min == null || ls_data.compareTo(ao_transacao_original.id_transacao_original.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_min).toString(MASK_DATE)) >= 0)
						&&
						(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max == null || ls_data.compareTo(ao_transacao_original.id_transacao_original.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_periodo_max).toString(MASK_DATE)) <= 0)
					)
						lo_vt_temp.add(in_parametro_index[ln]);
			}

			// If no parameter matches, cancellation is refused and in_parametro_index is left as
			// it was.
			lb_permite_cancelamento = !lo_vt_temp.isEmpty();

			if (lb_permite_cancelamento)
			{
				// The index set is narrowed to the matching parameters before the state advances,
				// so later lookups see only these entries.
				in_parametro_index = new int[lo_vt_temp.size()][];
				lo_vt_temp.toArray(in_parametro_index);

				EstadoProximoIr();
			}
		}

		return lb_permite_cancelamento;
	}

	public Object[] ContaRedeDisponivelGet()
	{
		List<Object> lo_arl_rede_disponivel = new ArrayList<>();
		boolean lb_permite_conta_pagar = false;
		int ln_rede, ln_parametro;

		for (ln_rede = 0; ln_rede < in_rede_index.length; ln_rede++)
		{
			// A null Boolean counts as disabled. Each payment flag is null-checked before unboxing
			// to avoid a NullPointerException.
			for (ln_parametro = 0; ln_parametro < io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro.length && !lb_permite_conta_pagar; ln_parametro++)
				lb_permite_conta_pagar =
					(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao)
					||
					(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao_credito != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao_credito)
					||
					(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao_debito != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cartao_debito)
					||
					(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cheque != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_cheque)
					||
					(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_dinheiro != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].ib_pagamento_dinheiro);

			if (lb_permite_conta_pagar)
			{
				lo_arl_rede_disponivel.add(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.is_rede);
				// The flag is reset so the next network is judged on its own parameters. Each
				// network is added at most once, because the inner loop stops at its first enabled
				// payment type.
				lb_permite_conta_pagar = !lb_permite_conta_pagar;
			}
		}

		return lo_arl_rede_disponivel.toArray(new Object[lo_arl_rede_disponivel.size()]);
	}

	public void ContaConcessionariaConsistir() throws DalbeTorConfiguracaoPesquisarException
	{
		boolean lb_existe_concessionaria = false;
		DalbeTorTransacao.TransacaoConta lo_conta = io_transaction.TransacaoContaUltimoGet();

		for (int ln_rede = 0, ln_parametro; ln_rede < in_rede_index.length && io_transaction.is_rede.equals(io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.is_rede); ln_rede++)
		{
			// A null ib_concessionaria_consistir counts as false, so that network is not checked.
			if (io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.ib_concessionaria_consistir != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.ib_concessionaria_consistir)
			{
				for (ln_parametro = 0; ln_parametro < io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro.length - 1 && !lb_existe_concessionaria; ln_parametro++)
					lb_existe_concessionaria = io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].in_concessionaria != null && io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro].in_concessionaria.equals(lo_conta.is_concessionaria);

				if (!lb_existe_concessionaria)
					throw new DalbeTorConfiguracaoPesquisarException("OPERACAO NAO PERMITIDA\n\nEmpresa/orgão do código de barras não cadastrado");
			}
		}
	}

	public boolean ContaValorNecessidadeConfirmacaoVerificar() throws DalbeTorConfiguracaoPesquisarException
	{
		boolean lb_retype = false;

		io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
			protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
			{
				// A flow that requires retyping ends the loop with its index kept. Flows that do
				// not require it are dropped.
				if (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].valor_conta.ib_retype)
					IndexInteractionBreak();
				else
					IndexDrop();
			}
		}, true);

		// Any index kept in the buffer means at least one flow requires the value to be retyped.
		// The buffer is read before Rollback is called.
		lb_retype = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();

		return lb_retype;
	}

	public boolean ContaVencimentoNecessidadeConfirmacaoVerificar() throws DalbeTorConfiguracaoPesquisarException
	{
		boolean lb_retype = false;

		io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction()
		{
			@Override
			protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
			{
				if (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].vencimento_conta.ib_retype)
					IndexInteractionBreak();
				else
					IndexDrop();
			}
		}, true);

		// Any index kept in the buffer means at least one flow requires the due date to be
		// retyped. The buffer is read before Rollback is called.
		lb_retype = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();

		return lb_retype;
	}

	public Object[] TransacaoPagamentoTipoValorGet() throws DalbeTorConfiguracaoPesquisarException
	{
		HashSet lo_vt_contas_temp = new HashSet();
		boolean lb_remove = false;

		for (int ln_rede = 0, ln_parametro; ln_rede < in_rede_index.length; ln_rede++)
			if (io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_rede.is_rede.equals(io_transaction.is_rede))
			{
				boolean lb_pagar_com_habilitar = false;

				// The empty-body loop leaves the flag true only if every bits entry collects
				// pagar_com. It stops at the first entry that does not. An empty in_bits_index
				// leaves the flag false.
				for (int ln = 0; ln < in_bits_index.length && (lb_pagar_com_habilitar = io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].pagar_com.ib_collect); ln++);

				if (lb_pagar_com_habilitar)
					for (ln_parametro = 0; ln_parametro < io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro.length; ln_parametro++)
					{
						DalbeTorValorLojaParametroConfiguracao lo_loja_parametro_configuracao = io_cfg_data.io_cfg_parametro[in_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro];

						if (lo_loja_parametro_configuracao.ib_pagamento_cartao != null && lo_loja_parametro_configuracao.ib_pagamento_cartao)
						{
							lo_vt_contas_temp.add(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO);
							lb_remove = true;
						}
						if (lo_loja_parametro_configuracao.ib_pagamento_cartao_credito != null && lo_loja_parametro_configuracao.ib_pagamento_cartao_credito)
							lo_vt_contas_temp.add(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO_CREDITO);
						if (lo_loja_parametro_configuracao.ib_pagamento_cartao_debito != null && lo_loja_parametro_configuracao.ib_pagamento_cartao_debito)
							lo_vt_contas_temp.add(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO_DEBITO);
						if (lo_loja_parametro_configuracao.ib_pagamento_cheque != null && lo_loja_parametro_configuracao.ib_pagamento_cheque)
							lo_vt_contas_temp.add(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CHEQUE);
						if (lo_loja_parametro_configuracao.ib_pagamento_dinheiro != null && lo_loja_parametro_configuracao.ib_pagamento_dinheiro)
							lo_vt_contas_temp.add(DalbeTorUtil.TRANSACAO_VALOR_TIPO_DINHEIRO);
					}
			}

		// a generic card option replaces the separate credit and debit options
		if (lb_remove)
		{
			// These types are removed only after every network is scanned, so a credit or debit
			// type added by an earlier parameter is also dropped.
			lo_vt_contas_temp.remove(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO_DEBITO);
			lo_vt_contas_temp.remove(DalbeTorUtil.TRANSACAO_VALOR_TIPO_CARTAO_CREDITO);
		}

		Object[] lo_return = lo_vt_contas_temp.toArray();
		// HashSet iteration order is unspecified, so the types are sorted to give callers a stable
		// order. This requires the type constants to be mutually Comparable.
		Arrays.sort(lo_return);

		return lo_return;
	}

	private abstract static class ArrayIntIndexLoopInteraction extends ArrayIndexLoopInteraction
	{
		public ArrayIntIndexLoopInteraction()
		{this(null);}

		public ArrayIntIndexLoopInteraction(Map ao_mp_variables)
		{super(ao_mp_variables);}

		/**
		 * Bridges the untyped index to the int[] form. Subclasses implement only the typed
		 * overload, and a non-int[] index fails with ClassCastException.
		 */
		@Override
		public final void InteractionExecute(int an_interaction_counter, Object ao_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
		{InteractionExecute(an_interaction_counter, (int[])ao_index, ao_mp_variables);}

		protected abstract void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException;
	}
}
