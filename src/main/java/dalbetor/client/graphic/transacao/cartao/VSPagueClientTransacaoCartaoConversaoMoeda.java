/*
 * Runs a currency-conversion consult for a card whose issuer country code differs from the
 * acquirer's, then writes the chosen currency back into the sale being processed.
 * PreConsistenciaFazer shows the component only when isCollect passes. DadoConsistir then sends
 * the consult and presents its result. The consult temporarily replaces the original transaction:
 * TransactionResultOnVideoShow restores it from the saved datastore state, copies the consult's
 * amount, currency, NSU and information into it on an approved response, and hands it back to the
 * manager.
 */
package dalbetor.client.graphic.transacao.cartao;

import lib.VBI;

import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

public final class VSPagueClientTransacaoCartaoConversaoMoeda extends DalbeTorBotaoCartaoProcessar
	{
		/**
		 * Runs only while visible. The consult is sent first, and the result step runs only if the
		 * manager then holds a transaction. Any exception from either step, including one from the
		 * result display, ends in TransactionCancel.
		 */
		@Override
		public final void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign
			{
				if (isVisible())
					try
						{
							TransactionToServerSendAndReceive();
							
							DalbeTorTransacao lo_transaction = io_transaction_manager.TransactionGet();
							
							// The result step runs while holding the manager's monitor, so it
							// cannot interleave with other code that synchronizes on the same
							// manager object.
							synchronized (io_transaction_manager)
								{
									if (lo_transaction != null)
										TransactionResultOnVideoShow();
								}
						}
					catch (Exception ex)
						{
							TransactionCancel(ex);
						}
			}
		
		
		/**
		 * Visibility follows isCollect, so DadoConsistir does nothing for cards that do not
		 * qualify. The component is disabled in every case.
		 */
		@Override
		public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException
			{
				setVisible(isCollect());
				setEnabled(false);
			}
		
		
		/**
		 * Apresenta o resultado na tela de acordo com o tipo definido.
		 */
		@Override
		protected final void TransactionResultOnVideoShow()
			{
				VBI.Trace("Recupera a transação original..");
				
				// Restores the datastore from the snapshot returned by
				// TransacaoConfiguracaoOriginalGet, so TransacaoGet below yields the sale as it
				// was before the consult took its place.
				io_transaction_manager.DatastoreGet().StateRecovery(TransacaoConfiguracaoOriginalGet());
				
				DalbeTorTransacao lo_transacao_original = io_transaction_manager.DatastoreGet().TransacaoGet();
				
				// Se chegou a um bom termo ...
				if (ParametersGet().is_resposta != null && DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ParametersGet().is_resposta))
					{
						VBI.Trace("Define a moeda escolhida..");
						
						// The old amount must be saved before in_valor is overwritten. For a sale
						// of 100 where the consult returns 27, in_valor_original becomes 100 and
						// in_valor becomes 27.
						lo_transacao_original.in_valor_original = lo_transacao_original.in_valor;
						lo_transacao_original.in_valor = ParametersGet().in_valor;
						lo_transacao_original.in_moeda = ParametersGet().in_moeda;
						lo_transacao_original.in_nsu_original = ParametersGet().in_nsu;
						lo_transacao_original.is_transacao_informacao = ParametersGet().is_transacao_informacao;
					}
				else
					// Exibe a resposta no mesmo padrão da transação (mensagens, ações ..)
					super.TransactionResultOnVideoShow();
				
				Throwable io_problem = ParametersGet().io_problem;
				
				// Runs for approved and refused responses alike, so the restored sale always
				// replaces the consult transaction in the manager.
				io_transaction_manager.TransactionSet(lo_transacao_original);
				
				VBI.Trace("Atualiza os dados recuperados..");
			}
		
		
		/**
		 * Switches the original transaction to the currency-consult type and marks it for sending
		 * before delegating the exchange to the superclass.
		 */
		@Override
		protected final void TransactionToServerSendAndReceive() throws Exception
			{
				TransacaoOriginalAlterar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_MOEDA_CONSULTAR);
				
				ib_transaction_send = true;
				
				try
					{
						super.TransactionToServerSendAndReceive();
					}
				catch (Exception ex)
					{
						// A failure in the exchange is printed and not rethrown, so the response
						// check below still runs on whatever is_resposta holds.
						ex.printStackTrace();
					}
				
				// Only an approved response leads to collecting the currency information on the
				// pinpad. The approval flag is set from is_resposta as it stands after that
				// collection.
				if (DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ParametersGet().is_resposta))
					{
						PinPadInformacaoMoedaConsultarColetar();
						
						ib_transacao_aprovada = DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ParametersGet().is_resposta);
					}
			}
		
		
		/**
		 * The consult is sent without asking the cardholder for a PIN.
		 */
		@Override
		protected void SenhaPortadorColetar() throws Exception
			{
				// Não requer a senha do portador.
			}
		
		
		/**
		 * True only when the card's issuer country and the acquirer's country code are both
		 * present and differ (compareTo not zero), and the chip and parameter configuration allow
		 * conversion. The configuration check is last, so it runs only after
		 * ConfiguracaoAdquirenteGet has been found non-null.
		 */
		@Override
		public final boolean isCollect()
			{
				if (
				(ParametersGet().TransacaoCartaoGet() != null) &&
				(ParametersGet().TransacaoCartaoGet().in_cartao_country_issuer != null) &&
				(ConfiguracaoAdquirenteGet() != null) &&
				(ConfiguracaoAdquirenteGet().io_configuracao != null) &&
				(ConfiguracaoAdquirenteGet().io_configuracao.in_pais_codigo != null) &&
				(ConfiguracaoAdquirenteGet().io_configuracao.in_pais_codigo.compareTo(ParametersGet().TransacaoCartaoGet().in_cartao_country_issuer) != 0) && TrocaModedaConfiguracaoVerificar())
					return true;
				
				return false;
			}
		
		
		/**
		 * Conversion needs two permissions. First, for chip entry only, the chip entry whose AID
		 * index matches the pinpad's card record index must have ib_dcc_permitir set; a null
		 * counts as false. Second, for a network with ib_transacao_troca_moeda set, a parameter
		 * whose is_rede equals that network's must have ib_transacao_venda_dcc. Any other entry
		 * mode returns false. Once a parameter grants permission, the inner scans stop, but
		 * lb_rede_permite is still recomputed for later networks.
		 */
		private final boolean TrocaModedaConfiguracaoVerificar()
			{
				DalbeTorValorLojaRedeConfiguracao lo_loja_rede = ConfiguracaoAdquirenteGet();
				
				boolean lb_rede_permite = false, lb_chip_permite = false, lb_parametro_permite = false;
				
				if ((ParametersGet().TransacaoCartaoGet() != null) && "Circuito Integrado".equals(ParametersGet().TransacaoCartaoGet().is_entrada))
					for (DalbeTorValorLojaRedeConfiguracao.Chip lo_chip : lo_loja_rede.io_chip) if (lo_chip.in_aid_index.compareTo(io_transaction_manager.io_client.PinpadGet().in_cartao_registro_indice) == 0)
						{
							lb_chip_permite = lo_chip.ib_dcc_permitir != null && lo_chip.ib_dcc_permitir;
							
							break;
						}
				
				if (lb_chip_permite)
					{
						int[] ln_rede_index = io_transaction_manager.DatastoreGet().RedeIndexGet();
						
						int[][] ln_parametro_index = io_transaction_manager.DatastoreGet().ParametrosIndexGet();
						
						for (int ln_rede = 0; ln_rede < ln_rede_index.length; ln_rede++)
							{
								lb_rede_permite = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.ib_transacao_troca_moeda != null && io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.ib_transacao_troca_moeda;
								
								if (lb_rede_permite) for (int ln_parametro = 0; ln_parametro < ln_parametro_index[ln_rede].length && !lb_parametro_permite; ln_parametro++)
									{
										if (io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.is_rede.equals(io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro_index[ln_rede][ln_parametro]].is_rede))
											{
												lb_parametro_permite = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_parametro[ln_parametro_index[ln_rede][ln_parametro]].ib_transacao_venda_dcc;
											}
									}
							}
					}
				
				if (lb_chip_permite && lb_parametro_permite)
					return true;
				
				return false;
			}
		
		
		/**
		 * Returns the configuration of the first network whose EMV identification equals the
		 * pinpad's acquirer network. It returns null when the pinpad is absent or no network
		 * matches. The loop condition stops at the first match.
		 */
		private final DalbeTorValorLojaRedeConfiguracao ConfiguracaoAdquirenteGet()
			{
				DalbeTorValorLojaRedeConfiguracao lo_loja_rede = null;
				
				int[] ln_rede_idex = io_transaction_manager.DatastoreGet().RedeIndexGet();
				
				for (int ln_rede = 0; ln_rede < ln_rede_idex.length && lo_loja_rede == null; ln_rede++)
					{
						if (
						(io_transaction_manager.io_client.PinpadGet() != null) &&
						(io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_idex[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null) &&
						(io_transaction_manager.io_client.PinpadGet().in_cartao_rede_adquirente != null) &&
						io_transaction_manager.io_client.PinpadGet().in_cartao_rede_adquirente.compareTo(io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_idex[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao) == 0)
							{
								lo_loja_rede = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_idex[ln_rede]].io_valor_loja_rede;
							}
					}
				
				return lo_loja_rede;
			}
	}
