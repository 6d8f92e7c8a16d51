/*
 * Implements the button that confirms and sends a cancellation transaction.
 * TransactionToServerSendAndReceive first checks that the original date allows cancellation and
 * sets the amount to cancel to the original value when none is given. With a graphical interface
 * it builds a confirmation text and asks until the operator confirms or the window's cancel action
 * reports cancellation. Without one it sends the text with Sim/Não options to the commercial
 * application and acts on the reply. Chip cancellations for Cielo, or with no network, run
 * GoOnChip on the pinpad before the superclass sends the transaction.
 */
package dalbetor.client.graphic.transacao.administracao;

import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSNumber;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorBotaoBaseProcessarGenerico;
import dalbetor.client.graphic.transacao.DalbeTorWindowTransacaoProcessar;
import dalbetor.client.lib.graphic.window.VBIWindowMessage;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;

public final class DalbeTorBotaoAdministracaoCancelamentoProcessar
extends
	DalbeTorBotaoBaseProcessarGenerico
{

	/**
	 * The two options are offered to the commercial application, and its answer is compared with
	 * OPCAO_SIM. The other three texts belong to the chip step.
	 */
	private static final String
	OPCAO_SIM = "Sim"
	,
	OPCAO_NAO = "Não"
	,
	MENSAGEM_CHIP_PROCESSAR              = "Processando o cartão com CHIP"
	,
	MENSAGEM_SENHA_COLETAR               = "AGUARDE A SENHA"
	,
	MENSAGEM_GOC_NEGADO_PELO_CARTAO      = "NEGADO PELO CARTÃO"
	;

	public Thread io_th_password = null;

	public DalbeTorBotaoAdministracaoCancelamentoProcessar() {
		super(
		);
		// The button is enabled only when the graphical interface is visible.
		this.setEnabled(DalbeTorClient.VISIBLE);
	}

	/* (non-Javadoc)
	 * @see dalbetor.client.graphic.transacao.DalbeTorBotaoBaseProcessarGenerico#TransactionReceivedVerify()
	 */
	protected final void TransactionReceivedVerify() throws Exception { }

	/* (non-Javadoc)
	 * @see dalbetor.client.graphic.transacao.DalbeTorBotaoBaseProcessarGenerico#TransactionToServerSendAndReceive()
	 */
	protected final void TransactionToServerSendAndReceive() throws Exception {
		final DalbeTorTransacao lo_transaction = io_transaction_manager.TransactionGet();
		// Relies on the window having put its ActionAskCancel into this button's action map under
		// COMMAND_ASK_CANCEL; the confirmation loop reads the cancel status from it.
		final DalbeTorWindowTransacaoProcessar.ActionAskCancel lo_al_cancel = (DalbeTorWindowTransacaoProcessar.ActionAskCancel)this.getActionMap().get(DalbeTorWindowTransacaoProcessar.COMMAND_ASK_CANCEL);
		// The date check runs only when there is no sequence number. A failure throws message 11
		// with "Data da transação original" as its parameter.
		if ( // Data
			lo_transaction.in_sequencial == null
			&&
			!io_transaction_manager.io_datastore.AdministradoraPermiteDataCancelamento(io_transaction_manager.TransactionGet(), false)
		) throw new DalbeTorProcessamentoException(
			io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(
				DalbeTorMessageOld.MessageGet(11)
				,
				new Object[]{"Data da transação original"}
				,
				false
			)
		);

		// With no amount given, the full original value is cancelled.
		if(lo_transaction.in_valor == null){
			lo_transaction.in_valor = lo_transaction.in_valor_original;
		}		

		// A single preset option is used directly: as the question text with a graphical
		// interface, or as the answer without one. With zero or several options it is null and
		// built below.
		String ls_message
		=
		lo_transaction.is_transacao_opcao != null && lo_transaction.is_transacao_opcao.length == 1 ? lo_transaction.is_transacao_opcao[0] : null;
		
		if (DalbeTorClient.VISIBLE) {
			// Once built, ls_message keeps its value, so each pass of the loop repeats the same
			// question.
			do {
				if(ls_message == null) {
					// Amex with a network NSU shows that NSU; every other case shows the original
					// NSU. It is used only in the DOC line of the generic text.
					final VeSInteger ln_nsu = DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(lo_transaction.is_rede) && lo_transaction.in_nsu_rede != null ? lo_transaction.in_nsu_rede : lo_transaction.in_nsu_original;
					if(DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(lo_transaction.is_tipo_original) && DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(lo_transaction.is_tipo)){
						ls_message = MensagemCancelamentoConta(lo_transaction);
					}else{
						// Redecard or Userede with a pre-authorization value gets the
						// pre-authorization text. All other cases fill message 59 with card, date,
						// sale value, value to cancel and DOC.
						ls_message
						=
						(
							(
								DalbeTorUtil.TRANSACAO_REDE_REDECARD.equals(lo_transaction.is_rede)
								||
								DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(lo_transaction.is_rede)
							)
							&&
							lo_transaction.in_preautorizacao_valor != null
						)
						? new StringBuilder(
								"Confirma o cancelamento desta Pré-Autorização ?"
						)
						.append("\n")
						.append("\nCARTÃO  ")
						.append(
								(
								DalbeTorUtil.CartaoNumeroEditar(
										new String(
												lo_transaction.TransacaoCartaoGet().ih_cartao_numero
										)
										,
										"ABCDEF?????WXYZ"
										,
										"####################"
										,
										'*'
								)
								)
						)
						.append("\n")
						.append("DATA  ")
						.append(lo_transaction.id_transacao_original.toString("dd/MM/yyyy"))
						.append("\n")
						.append("VALOR PRE-AUTORIZACAO  ")
						.append(lo_transaction.in_valor_original.format("#,###,###,##0.00"))
						.append("\n")
						.append("NSU  ")
						.append(VeSNumber.format(lo_transaction.in_nsu_original.floatValue(), "000000"))
						.append("\n")
						.append("\n")
						.toString()
						:
						DalbeTorMessageOld.MessageGet(59)
						.toString(
								new StringBuilder(
										"CARTÃO  "
								)
								.append(
										DalbeTorUtil.CartaoNumeroEditar(
												new String(
														lo_transaction.TransacaoCartaoGet().ih_cartao_numero
												)
												,
												"ABCDEF?????WXYZ"
												,
												"####################"
												,
												'*'
										)
								)
								.append("\n")
								.append("DATA  ")
								.append(lo_transaction.id_transacao_original.toString("dd/MM/yyyy"))
								.append("\n")
								.append("VALOR VENDA  ")
								.append(lo_transaction.in_valor_original.format("#,###,###,##0.00"))
								.append("\n")
								.append("VALOR A CANC. ")
								.append(lo_transaction.in_valor.format("#,###,###,##0.00"))
								.append("\n")
								.append("DOC  ")
								.append(VeSNumber.format(ln_nsu , "000000"))
								.append("\n")
								.append("\n")
								.toString()
						);
					}
				}

				// YES sets both send and wait flags. NO asks the containing window to handle
				// COMMAND_ASK_CANCEL, and the loop repeats only if that request was refused.
				if(VBIWindowMessage.QuestionShow(ls_message) == VBIWindowMessage.YES_OPTION)
				{
					ib_transaction_send = true;
					ib_transaction_wait = true;
				} else {
					ib_transaction_send = false;
					DalbeTorWindowTransacaoProcessar.ComponentSendCommandToItsWindow(
							this
							,
							DalbeTorWindowTransacaoProcessar.COMMAND_ASK_CANCEL
					);
	
				}
			} while (
				!ib_transaction_send
				&&
				!lo_al_cancel.StatusCanceladoGet()
			);
			

			
			// The chip step comes first. Failing that, Banesecard with password confirmation asks
			// the pinpad to confirm the password. The superclass send is called in every case that
			// reaches here.
			if(CriptogramaFinalColetar())
				GoOnChipExecutar();
			else if (
					DalbeTorUtil.TRANSACAO_REDE_BANESECARD.equals(
							lo_transaction.is_rede
					)
					&&
					DalbeTorConfiguracaoPesquisar.STATUS_CONFIRMACAO_PORTADOR_COM_SENHA
					==
					io_transaction_manager.io_datastore.StatusConfirmacaoPortadorGet(
							io_transaction_manager.io_client.PinpadGet()
					)
			) {
				io_transaction_manager.io_client.PinpadGet().TransactionWithPasswordConfirm();

			}
			super.TransactionToServerSendAndReceive();
		} else {
			// Automation path: any exception here, including ones from the superclass send, is
			// reported through the client window exception and not rethrown.
			try {
				if(ls_message == null) {
					// The receive object created here is replaced by the response from
					// RespostaAplicacaoComercialConsistir.
					DalbeTorClientToAutomation lo_automation_send = new DalbeTorClientToAutomation("");
					DalbeTorClientToAutomation lo_automation_receive = new DalbeTorClientToAutomation("");

					if (DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(lo_transaction.is_tipo_original)
							&& DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(lo_transaction.is_tipo)) {
						lo_automation_send.automacao_coleta_mensagem = MensagemCancelamentoConta(lo_transaction);
					} else {
						lo_automation_send.automacao_coleta_mensagem = 
								"Confirma o cancelamento desta transação ?"
								+"\n\nCARTÃO  "
								+DalbeTorUtil.CartaoNumeroEditar(new String(lo_transaction.TransacaoCartaoGet().ih_cartao_numero), "ABCDEF?????WXYZ", "####################", '*')
								+"\n"
								+"DATA  "
								+lo_transaction.id_transacao_original.toString("dd/MM/yyyy")
								+"\n"
								+"VALOR VENDA  "+lo_transaction.in_valor_original.format("#,###,###,##0.00")
								+"\n"
								+"VALOR A CANC. "+lo_transaction.in_valor.format("#,###,###,##0.00")
								+"\n"
								+"DOC  "+VeSNumber.format(lo_transaction.in_nsu_original.floatValue(), "000000")
								+"\n"
								;
					}
					// Type "X" with the options Sim and Não offers the confirmation as a choice.
					lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
					lo_automation_send.automacao_coleta_tipo = "X";
					lo_automation_send.automacao_coleta_opcao = new String[]{OPCAO_SIM, OPCAO_NAO};

					// envio = S; recepção= S; validação.retorno=S; validação.versus_enviado=N
					io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, 0, true, null);
	
					lo_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(
							lo_automation_send.automacao_coleta_sequencial
							,
							DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION
					);
					// A null or empty reply becomes null and leads to the processing exception
					// below.
					ls_message
					=
					(
					lo_automation_receive.automacao_coleta_informacao != null
					&&
					lo_automation_receive.automacao_coleta_informacao.length() > 0
					)
					? lo_automation_receive.automacao_coleta_informacao
					: null;
				}

				if (ls_message != null) {
					// Only the exact text "Sim" proceeds. Any other reply throws a client
					// exception naming the Não option.
					if(OPCAO_SIM.equals(ls_message)) {
						if(CriptogramaFinalColetar())
							GoOnChipExecutar();
						ib_transaction_send = true;
						ib_transaction_wait = true;
						super.TransactionToServerSendAndReceive();
					}
					else {
						throw new DalbeTorClientException("Transação cancelada: selecionada a opção <"+OPCAO_NAO+"> na tela de confirmação dos dados para o cancelamento");
					}
				} else {
					throw new DalbeTorProcessamentoException("Transação cancelada: Informação não recebida da Aplicação Comercial");
				}
			} catch (Exception e) {
				io_transaction_manager.io_client.new V$PagueClientWindowException(
						null,
						VeSException.MessageGet(e),
						false,
						null
				);
				// After the error is reported, all components of the processing window are
				// removed.
				io_transaction_manager.io_wn_processar.TodosComponentesRemover();
			}
		}
	}
	
	/**
	 * Builds the bill-payment text; the network NSU is appended as is, without the six-digit
	 * format used elsewhere.
	 */
	private final String MensagemCancelamentoConta(final DalbeTorTransacao ao_transaction) {
		return 	new StringBuilder(
					"Confirma o cancelamento deste Pagamento ?")
					.append("\n\nDATA ").append(ao_transaction.id_transacao_original.toString("dd/MM/yyyy"))
					.append("\n").append("VALOR PAGAMENTO ").append(ao_transaction.in_valor_original.format("#,###,###,##0.00"))
					.append("\n").append("VALOR A CANC. ").append(ao_transaction.in_valor.format("#,###,###,##0.00"))
					.append("\n").append("NSU ").append(ao_transaction.in_nsu_rede)
		.toString()
		;
	}

	/**
	 * True only for a chip ("Circuito Integrado") entry on Cielo or no network, and only when the
	 * type is administration cancellation.
	 */
	private final boolean CriptogramaFinalColetar(){
		if (	//Somente transações com cartão
				"Circuito Integrado".equals(
						io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada
				)
				&&
				(
						DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(
								io_transaction_manager.TransactionGet().is_rede
						)|| io_transaction_manager.TransactionGet().is_rede == null
				)
				&&
				(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction_manager.TransactionGet().is_tipo))
		) {
			return true;
		} else
			return false;
	}


	/**
	 * Without a graphical interface it first informs the commercial application: the password text
	 * when the chip requires a password, otherwise the chip text. Any failure, including from
	 * PP_GoOnChip, becomes "NEGADO PELO CARTÃO" and drops the original message.
	 */
	private final void GoOnChipExecutar() throws DalbeTorClientException
	{
		try {
			if(!DalbeTorClient.VISIBLE)
				DadoColetar(io_transaction_manager.io_datastore.TransacaoChipObrigatorioColetarSenha()
						? MENSAGEM_SENHA_COLETAR : MENSAGEM_CHIP_PROCESSAR);
			io_transaction_manager.io_client.PinpadGet().PP_GoOnChip();
		} catch (Exception loe_e1) {
			System.err.println(
					MENSAGEM_GOC_NEGADO_PELO_CARTAO
			);
			throw new DalbeTorClientException(
					MENSAGEM_GOC_NEGADO_PELO_CARTAO
			);
		}
	}

	/**
	 * Sends an informational message and waits for confirmation. Errors are reported and the
	 * components removed, but nothing is thrown, so GoOnChipExecutar still calls the pinpad.
	 */
	private final void DadoColetar(String as_message) {
		DalbeTorClientToAutomation lo_automation_send = new DalbeTorClientToAutomation("");
		lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
		lo_automation_send.automacao_coleta_mensagem = as_message; // Uma mensagem de introdução qq

		try {
			// envio <<=S; recepção <<=S; validação.retorno=S; validação.versus_enviado=N
			io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, 0, true, null);
			io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(
					lo_automation_send.automacao_coleta_sequencial
					,
					DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION
			);
		} catch (Exception loe_e1) {
			io_transaction_manager.io_client.new V$PagueClientWindowException(
					null,
					VeSException.MessageGet(loe_e1),
					false,
					null
			);
			io_transaction_manager.io_wn_processar.TodosComponentesRemover();
		}
	}

	/**
	 * Always reports that this button collects data.
	 */
	public final boolean isCollect(){
		return true;
	}

}
