/*
 * Lists the options held in the first positive-confirmation screen's question list. A chosen
 * option is paired by position with the matching text in that screen's response. In the graphic
 * client, a dialog offers contracting (or printing, for a financed-plan consult), cancelling, or a
 * new simulation. Contracting stores the installment count, printing opens a receipt window,
 * cancelling aborts the processing window, and a new simulation steps back to the installments
 * field. Without the graphic interface, the response text is sent to the automation instead.
 */
package dalbetor.client.graphic.transacao.cartao;

import image.VBIImage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import lib.graphic.VeSButton;
import lib.graphic.VeSPrint;
import lib.graphic.window.VBIWindowNavigator;
import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorListaBaseGenerica;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoParcelas;
import dalbetor.client.graphic.transacao.DalbeTorWindowProcessar;
import dalbetor.client.lib.graphic.window.VBIWindowMessage;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;

public class VSPagueListaTransacaoOpcao extends DalbeTorListaBaseGenerica
	{
		public VSPagueListaTransacaoOpcao()
			{
				super("Lista opções");
			}
		
		
		@Override
		public void PreConsistenciaFazer() throws DalbeTorProcessamentoException
			{
				// Only the first screen is used. The list is filled only when both the screen
				// array and its question list exist.
				if (ParametersGet().io_transacao_confirmacao_positiva_tela != null && ParametersGet().io_transacao_confirmacao_positiva_tela[0].is_pergunta_lista != null)
					io_lt_list.setListData(VeSString.Split(ParametersGet().io_transacao_confirmacao_positiva_tela[0].is_pergunta_lista));
				
				super.PreConsistenciaFazer();
			}
		
		
		@Override
		public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign
			{
				super.DadoConsistir();
			}
		
		
		@Override
		protected Object FixedValueGet()
			{
				return null;
			}
		
		
		/**
		 * Used for "Nova Simulação": steps the processing window back to the installments field.
		 */
		private final void Voltar()
			{
				io_transaction_manager.io_wn_processar.ComponenteRetroceder(DalbeTorCampoTransacaoParcelas.class);
			}
		
		
		/**
		 * Sends abort-and-close to the window that contains the list.
		 */
		private final void Fechar()
			{
				DalbeTorWindowProcessar.ComponentSendCommandToItsWindow(io_lt_list, DalbeTorWindowProcessar.COMMAND_ABORT_AND_CLOSE_WINDOW);
			}
		
		
		/**
		 * Exibe o comprovante com a opção de impressão.
		 * 
		 * @param as_mensagem - Mensagem.
		 */
		private final void Imprimir(String as_mensagem, String as_comprvante)
			{
				// If the first receipt copy holds the <OPCAO_CREDIARIO> marker, the option text is
				// spliced in at that point. Otherwise the option text alone becomes the receipt.
				String ls_comprvante = io_transaction_manager.TransactionGet().is_comprovante_primeira_via.contains("<OPCAO_CREDIARIO>") ? io_transaction_manager.TransactionGet().is_comprovante_primeira_via.replace("<OPCAO_CREDIARIO>", as_comprvante) : as_comprvante;
				
				// Closing the navigator also aborts the processing window. The navigation methods
				// below are left empty, so the window shows a single page.
				VBIWindowNavigator lo_wnd_navigator = new VBIWindowNavigator(as_mensagem, 450, 570, ls_comprvante, false, false)
					{
						@Override
						protected void Close()
							{
								VSPagueListaTransacaoOpcao.this.Fechar();
								
								super.Close();
							}

						@Override
						public void Previous()
							{
								// Implementado para não os botões de seta
							}
						
						@Override
						public void Next()
							{
								// Implementado para não os botões de seta
							}
						
						@Override
						public void Last()
							{
								// Implementado para não os botões de seta
							}
						
						@Override
						public void First()
							{
								// Implementado para não os botões de seta
							}
					};
				
				lo_wnd_navigator.ButtonAdd(new VeSButton(0, 0, 100, 40, "Imprimir", VBIImage.imprimir_22x22, new ActionListener()
					{
						@Override
						public void actionPerformed(ActionEvent e)
							{
								// The composed receipt is stored as the first copy before
								// printing. A print failure is only printed, and the window is
								// still hidden and the list restarted for another choice.
								io_transaction_manager.TransactionGet().is_comprovante_primeira_via = ls_comprvante;
								
								try
									{
										new VeSPrint(lo_wnd_navigator.TextGet());
									}
								catch (Exception e1)
									{
										e1.printStackTrace();
									}
								
								lo_wnd_navigator.setVisible(false);

								// Reinicia a Lista Genérica para coleta de outra opção.
								io_transaction_manager.io_wn_processar.ComponenteRetroceder(VSPagueListaTransacaoOpcao.class);								
							}
					}));
				
				lo_wnd_navigator.ButtonAdd(new VeSButton(0, 0, 100, 40, "Fechar", VBIImage.cancelar_22x22, new ActionListener()
					{
						@Override
						public void actionPerformed(ActionEvent e)
							{
								lo_wnd_navigator.setVisible(false);
								
								VSPagueListaTransacaoOpcao.this.Fechar();
							}
					}));
				
				lo_wnd_navigator.setVisible(true);
			}
		
		
		@Override
		protected void DadoSet(String as_dado)
			{
				if (as_dado != null)
					{
						String[] ls_opcao = VeSString.Split(ParametersGet().io_transacao_confirmacao_positiva_tela[0].is_pergunta_lista);
						
						String[] ls_informacao_financ = VeSString.Split(new String(ParametersGet().io_transacao_confirmacao_positiva_tela[0].ih_resposta));
						
						int ln_opcao_selecionada = 0;
						
						// Finds the first label equal to the chosen text. The same index selects
						// the response entry, so both split lists must line up position by
						// position.
						for (; ln_opcao_selecionada < ls_opcao.length && !ls_opcao[ln_opcao_selecionada].equals(as_dado); ln_opcao_selecionada++) ;
						
						String[] ls_options = new String[] {"Contratar", "Cancelar", "Nova Simulação"};
						
						// For the financed-plan consult type, the first button reads "Imprimir",
						// so that branch prints instead of contracting.
						if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(ParametersGet().is_tipo)) ls_options[0] = "Imprimir";
						
						// Interface gráfica ...
						if (DalbeTorClient.VISIBLE)
							{
								Object lo_resposta = VBIWindowMessage.Show(ls_opcao[ln_opcao_selecionada], ls_informacao_financ[ln_opcao_selecionada], 0, ls_options, ls_options[0]);
	
								// Contracting takes the installment count from the label's first
								// two characters; a label starting with "12" yields "12".
								if (lo_resposta == "Contratar")
									ParametersGet().in_parcelas = new VeSInteger(as_dado.substring(0, 2));
								else if (lo_resposta == "Imprimir")
									Imprimir(ls_opcao[ln_opcao_selecionada], ls_informacao_financ[ln_opcao_selecionada]);
								else if (lo_resposta == ls_options[1])
									Fechar();
								else if (lo_resposta == ls_options[2])
									Voltar();
							}
						else
							// Interface de autoatendimento ...
							DadoColetarInteraction(ls_opcao[ln_opcao_selecionada], ls_informacao_financ[ln_opcao_selecionada]);
					}
			}

		
		/**
		 * Mensagem de coleta.
		 */
		private final void DadoColetarInteraction(String as_mensagem, String as_comprovante)
			{
				DalbeTorClientToAutomation lo_interaction_send = new DalbeTorClientToAutomation();
				
				// Only the response text is sent as the collection message.
				lo_interaction_send.automacao_coleta_mensagem = as_comprovante;
								
				io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_interaction_send, 0, true, null);
			}
	}
