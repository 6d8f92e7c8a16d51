package dalbetor.structure;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar
{	
	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException
	{
		public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable)
		{
			super(as_message, ao_th_throwable);
		}
		
		public DalbeTorConfiguracaoPesquisarException(String as_message)
		{
			super(as_message);
		}
		
		public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable)
		{
			super(ao_th_throwable);
		}
	}
	
	private int[][] 															in_parametro_index;
	private int[][] 															in_bits_index = null;
	private int[] 															in_rede_index;
	private DalbeTorConfiguracaoPesquisarIndexManager 		io_bits_index_manager;
	private final HashSet													io_set_transaction_types = new HashSet();
	private ArrayList															io_vt_parametro_states = new ArrayList();
	private DalbeTorTransacao													io_transaction;
	private DalbeTorConfiguracaoData									io_cfg_data;
	private boolean															ib_parametro_usar = false;
	
	public Object ProdutoFiltrar(Object ao_produto_escolhido)
																					throws DalbeTorConfiguracaoPesquisarException
	{
		ArrayList lo_vt_temp = new ArrayList();

		//	Bits.
		for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
		{
			// A BIT entry survives only if its rede and rede version match the first rede in
			// in_rede_index and its product equals the chosen one, so in_rede_index must hold at
			// least one entry before this runs.
			if (this.io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede.equals(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede) &&
					this.io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede_versao.equals(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede_versao) &&
					ao_produto_escolhido.equals(DalbeTorUtil.ProdutoGet(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]])))
				lo_vt_temp.add(in_bits_index[ln_index]);
		}
		
		// When no BIT matches the chosen product, nothing is narrowed and the method throws
		// instead, leaving in_bits_index and in_parametro_index unchanged.
		if (!lo_vt_temp.isEmpty())
		{
			//	Produtos.
			this.in_bits_index = new int[lo_vt_temp.size()][];
			lo_vt_temp.toArray(this.in_bits_index);
			lo_vt_temp.clear();

			//	Parametros.
			for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
			{
				if (this.io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede.equals(this.io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede) &&
						this.io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede_versao.equals(this.io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede_versao) &&
						ao_produto_escolhido.equals(this.io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_produto))
					lo_vt_temp.add(in_parametro_index[ln_index]);
			}
			
			if (!lo_vt_temp.isEmpty())
			{	
				// After sorting with the BIN comparator, card maintenance transactions keep the
				// last entry and every other type keeps the first, so in_parametro_index always
				// ends with exactly one entry here.
				Collections.sort(lo_vt_temp, this.io_bin_sorter_comparator);
				if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO.equals(this.io_transaction.is_tipo))
					this.in_parametro_index = new int[][]{(int[])lo_vt_temp.get(lo_vt_temp.size() - 1)};
				else
					this.in_parametro_index = new int[][]{(int[])lo_vt_temp.get(0)};
			}
			else if (ib_parametro_usar)
			{
				throw new DalbeTorConfiguracaoPesquisarException("Produto de rede inválido para filtragem de parametros por produto");
			}
			
			// The state is pushed before checking for inactive acquirers, so the AMEX step below
			// reads the states list at index zero as it stands after these two calls.
			EstadoProximoIr();
			TerminalAtivoVerificar(true);
			
			//	Se for rede AMEX.
			if (this.io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_AMEX))
			{
				//	Divide os indices de acordo com o BIN.
				int[][] ln_parametros = (int[][])io_vt_parametro_states.get(0);
				// The BIN is the first six digits of the card number, so a card number shorter
				// than six characters makes substring throw here.
				VeSInteger ln_bin = new VeSInteger(this.TransacaoGet().TransacaoCartaoGet().is_cartao_numero.substring(0, 6));
				ArrayList lo_temp = new ArrayList();
				lo_temp.clear();
				for (int i1=0; i1<ln_parametros.length; i1++)
				{
					// A parameter matches when it names an administradora, the BIN lies inside the
					// inclusive range from in_bin_de to in_bin_ate, and its product equals the
					// chosen one.
					if ((this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].is_administradora != null) &&
							(ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].in_bin_de) >= 0) &&
							(ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].in_bin_ate) <= 0) &&
							(ao_produto_escolhido.equals(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].is_produto)))
						lo_temp.add(ln_parametros[i1]);
				}

				if (!lo_temp.isEmpty())
				{
					Collections.sort(lo_temp, this.io_bin_sorter_comparator);
					
					int[][] ln_parameto = new int[lo_temp.size()][];
					lo_temp.toArray(ln_parameto);

					// Only the first entry after sorting is checked, so the BIN comparator's order
					// decides which parameter controls whether a typed card number is allowed.
					if ((this.TransacaoGet().TransacaoCartaoGet().is_entrada.equals("Digitado")) &&
							(this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_cartao_numero_digitar != null) &&
							(!this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_cartao_numero_digitar))
						//	Não pode digitar o número do cartão.
						throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73), false));
				}
				
				//	Tipo Transação Venda ou Consulta de Financiados com Consulta de Parcelas
				if (((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(this.TransacaoGet().is_tipo)) || (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(this.TransacaoGet().is_tipo))) &&
						(ao_produto_escolhido.toString().contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_PARCELAS)))
				{
					//	Divide os indices de acordo com o BIN.
					ln_parametros = (int[][])io_vt_parametro_states.get(0);
					ln_bin = new VeSInteger(this.TransacaoGet().TransacaoCartaoGet().is_cartao_numero.substring(0, 6));
					lo_temp = new ArrayList();
					lo_temp.clear();
					for (int i1=0; i1<ln_parametros.length; i1++)
					{
						if ((this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].is_administradora != null) &&
								(ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].in_bin_de) >= 0) &&
								(ln_bin.compareTo(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].in_bin_ate) <= 0) &&
								(this.io_cfg_data.io_cfg_parametro[ln_parametros[i1][0]].io_valor_loja_parametro[ln_parametros[i1][1]].is_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_PARCELAS)))
							lo_temp.add(ln_parametros[i1]);
					}
					
					// For sales and financed-instalment queries this repeats the BIN search but
					// matches any product containing the instalment-query marker, then checks
					// whether the first match allows the administradora to be asked about
					// instalments.
					if (!lo_temp.isEmpty())
					{
						Collections.sort(lo_temp, this.io_bin_sorter_comparator);
						
						int[][] ln_parameto = new int[lo_temp.size()][];
						lo_temp.toArray(ln_parameto);
						
						if ((ao_produto_escolhido.toString().contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_PARCELAS)) &&
								(this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_parcelado_adm_consultar != null) &&
								(!this.io_cfg_data.io_cfg_parametro[ln_parameto[0][0]].io_valor_loja_parametro[ln_parameto[0][1]].ib_parcelado_adm_consultar))
								//	Não pode consultar parcelamento pela administradora.
								throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(47), false));
					}
				}
			}
		}
		else
		{
			throw new DalbeTorConfiguracaoPesquisarException("Produto de rede inválido para filtragem de BITs por produto");
		}
		
		return ao_produto_escolhido;
	}
	
	private void TerminalAtivoVerificar(boolean ab_configuracao_filtrar)
																				throws	DalbeTorConfiguracaoPesquisarException
	{
		// With no inactive acquirer list, every rede is kept and no state is pushed.
		if (io_cfg_data.is_inactive_acquirer != null)
		{
			boolean lb_rede_ativa;
			ArrayList lo_temp = new ArrayList();
			for (int ln_index1 = 0; ln_index1 < in_rede_index.length; ln_index1++)
			{
				lb_rede_ativa = true;
				// The inner loop stops at the first inactive name that equals this rede's name.
				for (int ln_index2 = 0; (ln_index2 < io_cfg_data.is_inactive_acquirer.length) && (lb_rede_ativa); ln_index2++)
					lb_rede_ativa = !io_cfg_data.io_cfg_parametro[in_rede_index[ln_index1]].io_valor_loja_rede.is_rede.equals(io_cfg_data.is_inactive_acquirer[ln_index2]);
				
				if (lb_rede_ativa)
					lo_temp.add(new Integer(in_rede_index[ln_index1]));
			}
			
			// If every rede is inactive this throws even when ab_configuracao_filtrar is false;
			// when it is false and some rede is active, in_rede_index is left as it was.
			if (!lo_temp.isEmpty())
			{
				if (ab_configuracao_filtrar)
				{
					this.in_rede_index = new int[lo_temp.size()];
					for (int ln_index = 0; ln_index < in_rede_index.length; ln_index++)
						in_rede_index[ln_index] = ((Integer)lo_temp.get(ln_index)).intValue();
						
					EstadoProximoIr();
				}
			}
			else
				throw new DalbeTorConfiguracaoPesquisarException(this.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(86), false));
		}
	}
	
	/**
	 * Verifica se um tipo de transação é suportado.
	 * 
	 * @param as_tipo O tipo de transação.
	 * @return Se o tipo é suportado.
	 */
	public boolean TransacaoTipoDisponivelVerificar(String as_tipo)
	{
		return (this.TransacaoTipoDisponivelVerificar(as_tipo, true));
	}

	/**
	 * Verifica se um tipo de transação é suportado.
	 * 
	 * @param as_tipo O tipo de transação.
	 * @return Se o tipo é suportado.
	 */
	public boolean TransacaoTipoDisponivelVerificar(String as_tipo, boolean ab_verify_all)
	{
		boolean lb_return = false;
		if (as_tipo != null)
		{
			// With ab_verify_all false, only the BIT types of the first configuration parameter
			// are checked, not the collected set of transaction types.
			if (!ab_verify_all)
			{
				HashSet lo_hash_set = new HashSet();
				for (int ln_index = 0; ln_index < io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits.length; ln_index++)
					lo_hash_set.add(io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits[ln_index].is_tipo_transacao);
				
				lb_return = lo_hash_set.contains(as_tipo);
			}
			else
				lb_return = this.io_set_transaction_types.contains(as_tipo);
		}
		
		return (lb_return);
	}
	
	/**
	 * Verifica se um tipo de transação e seu produto é suportado e retorna o sequencial do BIT.
	 * 
	 * @param as_tipo O tipo de transação.
	 * @return O sequencial do BIT para esse tipo de transação e produto.
	 */
	public VeSInteger TransacaoTipoProdutoDisponivelVerificar(String as_tipo, String as_produto)
	{
		VeSInteger ln_return = null;
		if (as_tipo != null)
		{
			// Returns the sequence number of the first BIT whose type matches and whose product
			// equals as_produto, where a null as_produto matches only a BIT with no product.
			// Returns null when as_tipo is null or nothing matches.
			for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
			{
				if ((as_tipo.equals(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_tipo_transacao)) &&
					 ((as_produto != null) && as_produto.equals(DalbeTorUtil.ProdutoGet(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]])) ||
					  ((as_produto == null) && (DalbeTorUtil.ProdutoGet(this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]]) == null))))
				{
					ln_return = this.io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].in_sequencial;
					break;
				}
			}
		}

		return (ln_return);
	}
	
	/**
	 * Keeps only BITs of the given transaction type, and when the card has a type, only BITs with
	 * that same card type. BITs lacking a card type are dropped in that case.
	 */
	public void TransacaoTipoFiltrar(final Object ao_transacao_tipo)
																					throws	IllegalArgumentException,
																								DalbeTorConfiguracaoPesquisarException
	{
		DalbeTorTransacao.TransacaoCartao lo_cartao = io_transaction.TransacaoCartaoGet();
		final String ls_cartao_tipo = lo_cartao != null  &&  lo_cartao.is_tipo != null ? lo_cartao.is_tipo : null;
		
		HashMap lo_mp_variables = new HashMap();
		// The map carries a flag out of the anonymous loop body, so when the commit fails the
		// error can say whether the card type or the transaction type caused it.
		final Object VARIABLE_BOOLEAN_INVALID_CARD_TYPE = "ib_invalid_card_type";
		lo_mp_variables.put(VARIABLE_BOOLEAN_INVALID_CARD_TYPE, Boolean.FALSE);

		io_bits_index_manager.ArrayIndexLoop(new	ArrayIntIndexLoopInteraction(lo_mp_variables) {
																							protected void InteractionExecute(int	an_interaction_counter, int[] an_index, Map	ao_mp_variables)
																																								throws	DalbeTorConfiguracaoPesquisarException
																							{
																								if (!ao_transacao_tipo.equals(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_transacao))
																									IndexDrop();
																								else if (ls_cartao_tipo != null  &&
																									  (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_cartao == null ||
																									   !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_cartao.equals(ls_cartao_tipo)))
																								{
																									IndexDrop();
																									ao_mp_variables.put(VARIABLE_BOOLEAN_INVALID_CARD_TYPE, Boolean.TRUE);																								
																								}
																							}
																						},
																						true);
		// If the commit fails, that error is replaced by a message chosen from the flag, either
		// the one for the card type or the one for the transaction type.
		try
		{																				  
			io_bits_index_manager.Commit(true);
		}
		catch	(DalbeTorConfiguracaoPesquisarException ao_ex_configuracao_pesquisar)
		{
			throw new DalbeTorConfiguracaoPesquisarException(((Boolean)lo_mp_variables.get(VARIABLE_BOOLEAN_INVALID_CARD_TYPE)).booleanValue() ?
																			RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(97), new Object[]{ao_transacao_tipo, ls_cartao_tipo}, false) :
																			RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(19), new Object[]{ao_transacao_tipo}, false));
		}
		
		// The state is pushed before filtering parameters by type, and then inactive acquirers are
		// checked without narrowing in_rede_index.
		EstadoProximoIr(false);
		TransacaoTipoParametroFiltrar();
		TerminalAtivoVerificar(false);
	}
	
	/**
	 * Works like the single-argument version but a BIT must also match the given product. Kept
	 * BITs are printed to standard error.
	 */
	public void TransacaoTipoFiltrar(final Object ao_transacao_tipo, final Object ao_transacao_produto)
																						throws	IllegalArgumentException,
																									DalbeTorConfiguracaoPesquisarException
	{
		DalbeTorTransacao.TransacaoCartao lo_cartao = io_transaction.TransacaoCartaoGet();
		final String ls_cartao_tipo = lo_cartao != null  &&  lo_cartao.is_tipo != null ? lo_cartao.is_tipo : null;
		
		HashMap lo_mp_variables = new HashMap();
		final Object VARIABLE_BOOLEAN_INVALID_CARD_TYPE = "ib_invalid_card_type";
		lo_mp_variables.put(VARIABLE_BOOLEAN_INVALID_CARD_TYPE, Boolean.FALSE);

		io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction(lo_mp_variables) {
																		   								protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
																		   																							throws DalbeTorConfiguracaoPesquisarException
																		{
																		   		if (!ao_transacao_tipo.equals(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_transacao) 	|| 
																		   				  !ao_transacao_produto.equals(DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]])))
																		   				IndexDrop();
																		   		else if (ls_cartao_tipo != null  &&
																		   				    (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_cartao == null ||
																		   				     !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_cartao.equals(ls_cartao_tipo)))
																		   		{
																		   			IndexDrop();
																		   			ao_mp_variables.put(VARIABLE_BOOLEAN_INVALID_CARD_TYPE, Boolean.TRUE);
																		   		}
																		   		else
																		   		{
																		   			System.err.println(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_tipo_transacao + " - " + DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]]));
																		   		}
									  																		}
																	},
																	true);																	
																									  
		try
		{
			io_bits_index_manager.Commit(true);
		}
		catch	(DalbeTorConfiguracaoPesquisarException ao_ex_configuracao_pesquisar)
		{
			throw new DalbeTorConfiguracaoPesquisarException(((Boolean)lo_mp_variables.get(VARIABLE_BOOLEAN_INVALID_CARD_TYPE)).booleanValue() ?
    		                              								RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(97), new Object[]{ao_transacao_tipo, ls_cartao_tipo}, false) :
																						RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(19), new Object[]{ao_transacao_tipo}, false));
		}
		
		EstadoProximoIr(false);
		TransacaoTipoParametroFiltrar();
		TerminalAtivoVerificar(false);
	}
	
	private static abstract class ArrayIntIndexLoopInteraction	extends ArrayIndexLoopInteraction
	{
		public ArrayIntIndexLoopInteraction(Map ao_mp_variables)
		{
			super(ao_mp_variables);
		}
		
		public ArrayIntIndexLoopInteraction()
		{
			this(null);
		}
		
		/**
		 * Casts each index to int[] so subclasses receive the index pair of parameter position and
		 * entry position directly.
		 */
		public final void InteractionExecute(int		an_interaction_counter,
														 Object	ao_index,
														 Map		ao_mp_variables)
																			throws	DalbeTorConfiguracaoPesquisarException
		{
			InteractionExecute(an_interaction_counter, (int[])ao_index, ao_mp_variables);
		}
		
		protected abstract void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables)
																			throws DalbeTorConfiguracaoPesquisarException;
	}
}
