package dalbetor.structure;
import java.util.ArrayList;
import java.util.Map;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {

	/*
	 * *****************************************************************
	 * ****************************** Propriedades **********************
	 * *****************************************************************
	 */
	
	private int[][] in_parametro_index;
	
	private int[][] in_bits_index = null;
	
	private DalbeTorConfiguracaoPesquisarIndexManager io_bits_index_manager;
	
	private DalbeTorConfiguracaoData io_cfg_data;
	
	/*
	 * *************************************************************************
	 * *************************** Exception class *****************************
	 * *************************************************************************
	 */
	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {
		public DalbeTorConfiguracaoPesquisarException(String as_message,
				Throwable ao_th_throwable) {
			super(as_message, ao_th_throwable);
		}
		public DalbeTorConfiguracaoPesquisarException(String as_message) {
			super(as_message);
		}
		public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable) {
			super(ao_th_throwable);
		}
	}
	
	
	/*
	 * *****************************************************************
	 * ****************************** Métodos **********************
	 * *****************************************************************
	 */

	/**
	 * Pergunta à Configuração se há algum BITs que pode definir o Código do Banco objeto desta DalbeTorTransacao.
	 * 
	 * @return
	 * true = coleta o Código do Banco para a atual DalbeTorTransacao
	 * false = filtra os BITs sem coleta do Código do Banco.
	 */
	public boolean TransacaoAdministracaoBancoCodigoColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Check only. Entries whose bank-code flow does not collect are dropped from the working
		// buffer, and the buffer is tested for anything left. Rollback then restores the full
		// list, so a true answer leaves the BITs list exactly as it was.
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_banco.ib_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		boolean lb_collect = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();
		// When no entry collects the bank code, this filters the list to the non-collecting
		// entries, commits it and advances the state. The caller then does not need to call the
		// filter itself.
		if(!lb_collect) {
			TransacaoAdministracaoBancoCodigoFiltrar(null);
		}
		return lb_collect;
	}	
	
	/**
	 * 
	 * @param an_banco_codigo
	 */
	public void TransacaoAdministracaoBancoCodigoFiltrar(final VeSInteger an_banco_codigo) throws DalbeTorConfiguracaoPesquisarException {
		// A non-null code means the code was collected. Only entries whose flow flag matches that
		// outcome survive, so passing null keeps the entries that do not collect.
		final boolean lb_collect = an_banco_codigo != null;
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_banco.ib_collect != lb_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		// The filtered buffer becomes the new BITs list before the state moves on. Swapping these
		// two calls would advance with the unfiltered list.
		io_bits_index_manager.Commit(true);
		EstadoProximoIr();
	}	

	/**
	 * Código da Conta atual desta DalbeTorTransacao; retorna sempre null.
	 * @return
	 */
	public VeSInteger TransacaoAdministracaoContaCodigoAtualGet() {
		return null;
	}
	
	/**
	 * Pergunta à Configuração se há algum BITs que pode definir o Código da Conta objeto desta DalbeTorTransacao.
	 * 
	 * @return
	 * true = coleta o Código de Conta para a atual DalbeTorTransacao
	 * false = filtra os BITs sem coleta do Código de Conta.
	 */
	public boolean TransacaoAdministracaoContaCodigoColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Same check-and-rollback pattern as the bank code, here applied to the account-code flag.
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_conta.ib_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		boolean lb_collect = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();
		// When no entry collects the account code, the non-collecting entries are kept and the
		// state is advanced here.
		if(!lb_collect) {
			TransacaoAdministracaoContaCodigoFiltrar(null);
		}
		return lb_collect;
	}	
	
	/**
	 * 
	 * @param an_banco_codigo
	 */
	public void TransacaoAdministracaoContaCodigoFiltrar(final VeSInteger an_banco_codigo) throws DalbeTorConfiguracaoPesquisarException {
		// Null keeps the entries that do not collect the account code; any value keeps those that
		// do.
		final boolean lb_collect = an_banco_codigo != null;
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_conta.ib_collect != lb_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		io_bits_index_manager.Commit(true);
		EstadoProximoIr();
	}	

	/**
	 * Código da Agência atual desta DalbeTorTransacao; retorna sempre null.
	 * @return
	 */
	public VeSInteger TransacaoAdministracaoAgenciaCodigoAtualGet() {
		return null;
	}
	
	/**
	 * Pergunta à Configuração se há algum BITs que pode definir o Código da Agência objeto desta DalbeTorTransacao.
	 * 
	 * @return
	 * true = coleta o Código da Agência para a atual DalbeTorTransacao
	 * false = filtra os BITs sem coleta do Código da Agência.
	 */
	public boolean TransacaoAdministracaoAgenciaCodigoColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// Same check-and-rollback pattern, applied to the branch-code flag.
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								!io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_agencia.ib_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		boolean lb_collect = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();
		// When no entry collects the branch code, the non-collecting entries are kept and the
		// state is advanced here.
		if(!lb_collect) {
			TransacaoAdministracaoAgenciaCodigoFiltrar(null);
		}
		return lb_collect;
	}	
	
	/**
	 * 
	 * @param an_agencia
	 */
	public void TransacaoAdministracaoAgenciaCodigoFiltrar(final VeSInteger an_agencia) throws DalbeTorConfiguracaoPesquisarException {
		// Null keeps the entries that do not collect the branch code; any value keeps those that
		// do.
		final boolean lb_collect = an_agencia != null;
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.administracao_agencia.ib_collect != lb_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		io_bits_index_manager.Commit(true);
		EstadoProximoIr();
	}	
	
	/*
	 ********************** Dados de Concessionária ***********************
	 */
	
	/**
	 * @return the is_concessionaria
	 */
	public String TransacaoNomeConcessionariaGet() throws DalbeTorConfiguracaoPesquisarException {
		// Each getter below reads the first entry of in_parametro_index. The uniqueness check must
		// run before that read.
		UniqueParameterVerify();
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_concessionaria;
	}	
	/**
	 * @return the is_concessionaria_filial
	 */
	public String TransacaoNomeConcessionariaFilialGet() throws DalbeTorConfiguracaoPesquisarException {
		UniqueParameterVerify();
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_concessionaria_filial;
	}
	/**
	 * @return the in_concessionaria
	 */
	public VeSInteger TransacaoCodigoConcessionariaGet() throws DalbeTorConfiguracaoPesquisarException {
		UniqueParameterVerify();
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].in_concessionaria;
	}
	/**
	 * @return the in_concessionaria_filial
	 */
	public VeSInteger TransacaoCodigoConcessionariaFilialGet() throws DalbeTorConfiguracaoPesquisarException {
		UniqueParameterVerify();
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].in_concessionaria_filial;
	}	
	/**
	 * @return the is_telefone_filial_versao, or "" when it is null
	 */
	public String TransacaoVersaoConcessionariaFilialGet() throws DalbeTorConfiguracaoPesquisarException {
		UniqueParameterVerify();
		// A null version is returned as an empty string, so callers never receive null from this
		// getter.
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_telefone_filial_versao != null ?
				io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_telefone_filial_versao : "";
	}
	/**
	 * @return the is_telefone_recarga_mensagem
	 */
	public String TransacaoTelefoneDDDRecarregarGet() throws DalbeTorConfiguracaoPesquisarException {
		UniqueParameterVerify();
		return io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_telefone_recarga_mensagem;
	}	

	/*
	 ********************** Documento Fiscal ***********************
	 */
	
	/**
	 * Pergunta à Configuração se há algum BITs que pode definir o Documento Fiscal objeto desta DalbeTorTransacao.
	 * 
	 * @return
	 * true = coleta o Documento Fiscal para a atual DalbeTorTransacao
	 * false = filtra os BITs sem coleta do Documento Fiscal.
	 */
	public boolean TransacaoDocumentoFiscalColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// An entry stays only when its flow sets the fiscal-document flag and one of two cases
		// holds. The first is the GETNETLAC air-company case with the boarding-tax flag true. The
		// second is the network configuration's fiscal-document flag being true. A null Boolean
		// counts as false in both checks. As with the other checks, the list is restored
		// afterwards by Rollback.
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
									.documento_fiscal.ib_collect
						) {
							// Se entramos aqui, há um indicador na config. Mas é preciso confirmar que a coleta é realmente necessária //
							if( // Se não é uma transação de Recarga de Tarifa de Embarque
								(
									!DalbeTorUtil.TRANSACAO_REDE_GETNETLAC.equals(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede)
									|| !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_configuracao.ib_air_company
									|| io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
										.io_valor_loja_parametro[in_parametro_index[0][1]]
										.ib_taxa_embarque == null
									|| !io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
										.io_valor_loja_parametro[in_parametro_index[0][1]]
										.ib_taxa_embarque
								) // E não haja flag de documento fiscal na configuração da rede
								&& ( io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_configuracao.ib_fiscal_documento == null ||
									 !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_configuracao.ib_fiscal_documento)
							) { // Não há necessidade de DOCUMENTO FISCAL
								IndexDrop();
							}
						} else {
							// An entry whose flow does not flag fiscal-document collection is
							// always dropped.
							IndexDrop();
						}
					}
				},
				true
		);
		boolean lb_collect = !io_bits_index_manager.BufferIsEmpty();
		io_bits_index_manager.Rollback();
		// When no entry needs the fiscal document, the list is reduced to the entries that do not
		// collect it, and the state is advanced.
		if(!lb_collect) {
			TransacaoDocumentoFiscalFiltrar(null);
		}
		return lb_collect;
	}
	
	/**
	 * Base Class for implementation of IndexInteraction for int[] Index arrays.
	 */
	private abstract static class ArrayIntIndexLoopInteraction extends ArrayIndexLoopInteraction {
		@Override
		public final void InteractionExecute(int an_interaction_counter, Object ao_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
			// A ClassCastException is thrown here if the manager ever passes an index that is not
			// an int[].
			InteractionExecute(an_interaction_counter, (int[]) ao_index, ao_mp_variables);
		}
		
		protected abstract void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException;
		
		public ArrayIntIndexLoopInteraction(Map ao_mp_variables) {
			super(ao_mp_variables);
		}
		public ArrayIntIndexLoopInteraction() {
			this(null);
		}
	}	

	/**
	 * 
	 * @param as_documento_fiscal
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public void TransacaoDocumentoFiscalFiltrar(final String as_documento_fiscal) throws DalbeTorConfiguracaoPesquisarException {
		// Null keeps the entries that do not collect the fiscal document; any value keeps those
		// that do. This uses only the flow flag, not the network and boarding-tax conditions
		// applied by the check.
		final boolean lb_collect = as_documento_fiscal != null;
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]]
										.documento_fiscal.ib_collect
								!= lb_collect
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		io_bits_index_manager.Commit(true);
		EstadoProximoIr();
	}	

	/*
	 ********************** Cancelamento *****************************
	 */
	
	/**
	 * Faz uma tentativa na Lista de Bitss continuar com um cancelamento ou estorno, filtrando os Bitss da Lista conforme os dados
	 * dessa DalbeTorTransacao que pretende-se cancelar.
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public void TransacaoCancelamentoFiltrarBits(final DalbeTorTransacao ao_transaction) throws DalbeTorConfiguracaoPesquisarException {
		// Colocando o valor da Entrada código de CARTÃO //
		final DalbeTorTransacao.TransacaoCartao lo_cartao = ao_transaction.TransacaoCartaoGet();
		// The card entry compared below comes from is_entrada for Elavon, GlobalPay and DMCard,
		// and from is_entrada_original for the other networks. It is null when there is no card.
		final String ls_cartao_entrada = (
				// Nas redes Elavon, GlobalPay e DMCard usa-se a entrada do cartão; nas demais, a entrada original
				DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(ao_transaction.is_rede)
				|| DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(ao_transaction.is_rede)
				|| DalbeTorUtil.TRANSACAO_REDE_DMCARD.equals(ao_transaction.is_rede)
			) ? (lo_cartao != null ? lo_cartao.is_entrada : null) : (
				lo_cartao != null && lo_cartao.is_entrada_original != null ? lo_cartao.is_entrada_original : null
			);
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						// An entry is dropped only when a field is set on both sides and the two
						// values differ. A null on either side places no restriction. The network
						// test needs only the transaction's network to be non-null.
						if(
								(
										ao_transaction.is_rede != null
										&& !ao_transaction.is_rede.equals(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede)
								) || (
										DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]]) != null
										&& ao_transaction.is_transacao_produto != null
										&& !DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]]).equals(ao_transaction.is_transacao_produto)
								) || (
										io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_pagamento != null
										&& ao_transaction.is_pagamento != null
										&& !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_pagamento
										.equals(ao_transaction.is_pagamento)
								) || (
										io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_financiado != null
										&& ao_transaction.is_financiado != null
										&& !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_financiado
										.equals(ao_transaction.is_financiado)
								) || (
										io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_cartao_entrada != null
										&& ls_cartao_entrada != null
										&& !io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_cartao_entrada
										.equals(ls_cartao_entrada)
								)
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		// The list is committed, but unlike the other filters the state is not advanced here.
		io_bits_index_manager.Commit(true);
	}	

	/**
	 * 
	 * @param ab_coletar
	 * @throws DalbeTorConfiguracaoPesquisarException
	 */
	public void TransacaoProdutoBitsFiltrar(final boolean ab_coletar) throws DalbeTorConfiguracaoPesquisarException {
		io_bits_index_manager.ArrayIndexLoop(
				new ArrayIntIndexLoopInteraction() {
					@Override
					protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
						// Entries are dropped when their product-network flag differs from
						// ab_coletar. They are also dropped when their BITs-level network differs
						// from the current transaction's network. A null transaction network skips
						// the second test.
						if(
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].
										produto_rede.ib_collect != ab_coletar
								|| (
										TransacaoGet().is_rede != null &&
										!TransacaoGet().is_rede.equals(
												io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_rede
										)
								)
						) {
							IndexDrop();
						}
					}
				},
				true
		);
		io_bits_index_manager.Commit(true);
		EstadoProximoIr();
	}	
	
	public boolean PinPadModeloCadastroVerificar(final VeSPinpadCompartilhado ao_dv_pinpad) {
		// True only when this pinpad's hardware model appears among the terminals loaded in the
		// configuration.
		return io_cfg_data.io_hs_terminais.contains(ao_dv_pinpad.is_pinpad_hardware_modelo);
	}	
	
	/**
	 * Identifica se há flag de coleta do CÓDIGO DO FUNCIONÁRIO em algum dos BITs da transação.
	 * @return
	 * true = coleta o código do funcionário
	 * false = não coleta o código do funcionário
	 */
	public boolean FidelidadeCodigoFuncionarioVerificar() {
		// Reads in_bits_index directly instead of going through the index manager. The result is
		// true when any entry collects the employee code, and false for an empty list.
		boolean lb_codigo_funcionario_coletar = false;
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].codigo_funcionario.ib_collect) {
				lb_codigo_funcionario_coletar = true;
			}
		}
		return lb_codigo_funcionario_coletar;
	}	
	
	/**
	 * Mantém em lista apenas os índice dos BITs do parâmetro que verificam essa solicitação.
	 * Lança DalbeTorConfiguracaoPesquisarException se nenhum BITs restar.
	 */
	public void FidelidadeCodigoFuncionarioFiltrar() throws DalbeTorConfiguracaoPesquisarException {
		// Keeps only entries that collect the employee code. The kept rows are the same int[]
		// objects as before, not copies.
		ArrayList lo_alt_codigo_funcionario = new ArrayList();
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].codigo_funcionario.ib_collect) {
				lo_alt_codigo_funcionario.add(in_bits_index[ln_index]);
			}
		}
		// On an empty result the exception is thrown before in_bits_index is replaced, so the
		// previous list stays in place. The state advances only on success.
		if(!lo_alt_codigo_funcionario.isEmpty()) {
			int[][] ln_bits_index = new int[lo_alt_codigo_funcionario.size()][];
			lo_alt_codigo_funcionario.toArray(ln_bits_index);
			in_bits_index = ln_bits_index;
			EstadoProximoIr();
		} else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}	
	
	/**
	 * Identifica se há flag "COLETA CPF" em algum dos BITs da transação.
	 * @return
	 * true = coleta CPF
	 * false = não coleta CPF
	 */
	public boolean FidelidadeCPFVerificar() {
		// Stops at the first entry that collects the CPF. An empty list yields false.
		boolean lb_cpf_portador = false;
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].cpf.ib_collect) {
				lb_cpf_portador = true; 
				break;
			}
		}
		return lb_cpf_portador;
	}	
	
	/**
	 * Mantém em lista apenas os índice dos BITs do parâmetro que verificam essa solicitação.
	 * Lança DalbeTorConfiguracaoPesquisarException se nenhum BITs restar.
	 */
	public void FidelidadeCPFFiltrar() throws DalbeTorConfiguracaoPesquisarException {
		// Keeps only entries that collect the CPF. If none remain, the exception leaves
		// in_bits_index unchanged.
		ArrayList lo_alt_cpf_portador = new ArrayList();
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].cpf.ib_collect) {
				lo_alt_cpf_portador.add(in_bits_index[ln_index]);
			}
		}
		if(!lo_alt_cpf_portador.isEmpty()) {
			int[][] ln_bits_index = new int[lo_alt_cpf_portador.size()][];
			lo_alt_cpf_portador.toArray(ln_bits_index);
			in_bits_index = ln_bits_index;
			EstadoProximoIr();
		} else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}	

	/**
	 * Identifica se há flag de coleta do TELEFONE em algum dos BITs da transação.
	 * @return
	 * true = coleta o telefone
	 * false = não coleta o telefone
	 */
	public boolean FidelidadeTelefoneVerificar() {
		// Stops at the first entry that collects the phone number. An empty list yields false.
		boolean lb_telefone_celular = false;
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].telefone_numero.ib_collect) {
				lb_telefone_celular = true;
				break;
			}
		}
		return lb_telefone_celular;
	}	
	/**
	 * Mantém em lista apenas os índice dos BITs do parâmetro que verificam essa solicitação.
	 * Lança DalbeTorConfiguracaoPesquisarException se nenhum BITs restar.
	 */
	public void FidelidadeTelefoneFiltrar() throws DalbeTorConfiguracaoPesquisarException {
		// Keeps only entries that collect the phone number. If none remain, the exception leaves
		// in_bits_index unchanged.
		ArrayList lo_alt_telefone_celular = new ArrayList();
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].telefone_numero.ib_collect) {
				lo_alt_telefone_celular.add(in_bits_index[ln_index]);
			}
		}
		if(!lo_alt_telefone_celular.isEmpty()) {
			int[][] ln_bits_index = new int[lo_alt_telefone_celular.size()][];
			lo_alt_telefone_celular.toArray(ln_bits_index);
			in_bits_index = ln_bits_index;
			EstadoProximoIr();
		} else throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
	}	
	
	/**
	 * Verifica se há algum BITs da transação atual que solicite o VALOR ORIGINAL
	 * @return
	 * TRUE = coleta o VALOR
	 * FALSE = não coleta o VALOR
	 */
	public boolean FidelidadeValorVerificar() {
		// True when any entry collects the original amount. An empty list yields false.
		boolean lb_valor = false;
		for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
			if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_original.ib_collect) {
				lb_valor = true; 
				break;
			}
		}
		return lb_valor;
	}
}
