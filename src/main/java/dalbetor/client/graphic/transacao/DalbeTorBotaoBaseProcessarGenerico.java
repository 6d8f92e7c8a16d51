/*
 * Runs the processing step of a transaction form. DadoConsistir calls
 * TransactionToServerSendAndReceive, which sends the manager's current transaction, maps failures
 * to stored problems and settles any question the server returned. It then shows promotional and
 * result messages and either acknowledges the transaction or resets the processing window. Each
 * message goes to a message window when DalbeTorClient.VISIBLE is true, and otherwise to the
 * automation channel through DadoColetar. Several flags carry state between the methods, so
 * PreConsistenciaFazer must run first to arm ib_transaction_send, and subclasses supply
 * TransactionReceivedVerify.
 */
package dalbetor.client.graphic.transacao;

import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.file.VBIFile;
import lib.type.VBIDatetime;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.automation.VSPagueClientAutomationInteractionDriver;
import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.graphic.DalbeTorBotaoBaseGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.client.lib.graphic.window.VBIWindowMessage;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;

@SuppressWarnings("serial")
public abstract class DalbeTorBotaoBaseProcessarGenerico extends DalbeTorBotaoBaseGenerico {
	/**
	 * Loop guard for TransactionToServerSendAndReceive. PreConsistenciaFazer sets it to true, and
	 * the loop's finally block clears it after each pass. The loop therefore repeats only if
	 * something sets it back to true before the loop re-checks it, for instance
	 * TransactionReceivedVerify.
	 */
	protected boolean ib_transaction_send;
	/**
	 * Passed to TransactionStart. TransactionResultOnVideoShow also checks it and shows nothing at
	 * all when it is false.
	 */
	protected boolean ib_transaction_wait;
	/**
	 * True only after a pass whose response had no io_problem. On the next pass it causes the
	 * previous answer fields to be cleared, and it decides whether TransactionReceivedVerify runs.
	 */
	protected boolean ib_transaction_received;

	public DalbeTorBotaoBaseProcessarGenerico() {
		this("Processar");
	}

	public DalbeTorBotaoBaseProcessarGenerico(String as_title) {
		super(as_title);
	}

	/**
	 * Nada a gravar neste botão
	 */
	@Override
	public final void DadoGravar() {
	}

	/**
	 * When true, DadoConsistir skips the acknowledgement and resets the processing window instead.
	 * It then sets the flag back to false, so it affects a single run.
	 */
	protected boolean ib_aborted_by_goonchip = false;

	/**
	 * Evento para consistir os dados
	 * 
	 * 
	 * @throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign
	 */
	@Override
	public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
		// Any exception from sending or from showing the results ends in TransactionCancel, which
		// clears the approval flag and reports the error at most once.
		try {
			TransactionToServerSendAndReceive();

			/* Apresentar mensagem de saldo promocional */
			DalbeTorTransacao lo_transaction = io_transaction_manager.TransactionGet();
			// The transaction is read before taking the lock. The display and feedback steps then
			// run while holding the manager's monitor, so other blocks synchronized on the same
			// manager wait until they finish.
			synchronized (io_transaction_manager) {
				// With no current transaction, nothing is shown and no feedback is sent.
				if (lo_transaction != null) {
					MensagemResgatePromocionalMostrar();

					/* ... e os resultados, se houver */
					TransactionResultOnVideoShow();

					if (!ib_aborted_by_goonchip)
						io_transaction_manager.TransactionFeedback(); // Acknowledge!
					else {
						DalbeTorWindowProcessar.ComponentSendCommandToItsWindow(this, DalbeTorWindowProcessar.COMMAND_RESET_WINDOW_PROCESS);

						ib_aborted_by_goonchip = false;
					}
				}
			}
		} catch (Exception ex) {
			TransactionCancel(ex);
		}
	}
	
	/**
	 * Picks one of three outcomes. If the finish message is still pending and the client is
	 * headless, the error goes to automation. If it is pending and the client is visible, an
	 * exception window opens. If the flag is false, the error was already shown in the send loop,
	 * so this call only re-arms the flag for the next failure.
	 */
	protected void TransactionCancel(final Exception ao_exception){
		ib_transacao_aprovada = false;
		
		if (!DalbeTorClient.VISIBLE && ib_mensagem_finish_chip_apresentar)
			DadoColetar(null, ao_exception);
		else if (ib_mensagem_finish_chip_apresentar)
			io_transaction_manager.io_client.new V$PagueClientWindowException(ao_exception);
		else
			ib_mensagem_finish_chip_apresentar = true;
	}

	protected void TransactionToServerSendAndReceive() throws Exception {
		// Read before the loop so the catch and finally blocks have a transaction even when
		// TransactionStart throws.
		DalbeTorTransacao lo_transaction = io_transaction_manager.TransactionGet();
		ib_transaction_received = false;
		boolean lb_novo_valor = false;
		
		while (ib_transaction_send) { // Enquanto mensagem não enviada
			try {
				// On a repeated pass, every answer field from the previous response is cleared.
				// Otherwise stale values would be taken as part of the new response.
				if (ib_transaction_received) {
					lo_transaction.is_resposta = null;
					lo_transaction.io_problem = null;
					lo_transaction.is_resposta_mensagem = null; // <RepostaMensagem> no XML
					lo_transaction.is_resposta_video = null;
					lo_transaction.is_resposta_video_cliente = null;
					lo_transaction.io_resposta_pergunta = null;
				}

				// The authorization message and pinpad text are set before sending, because the
				// send can block until the server answers.
				TransacaoMensagemAutorizacaoSet();

				io_transaction_manager.TransactionStart(ib_transaction_wait); // Enviar mensagem ao V$Pague Server
				// Read again because TransactionStart may leave a different transaction object in
				// the manager.
				lo_transaction = io_transaction_manager.TransactionGet();

				if (lo_transaction.id_periodo_online != null) {
					PeriodoOnlineGravar(lo_transaction.id_periodo_online);
				}

				// Informational pinpad messages are shown only for the TRANSACAO_REDE_CIELO
				// network, and only when the pinpad holds at least one.
				if (DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(lo_transaction.is_rede)) {
					if (io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().MensagensInformativasGet().size() > 0) {
						MensagemInformativaApresentar();
					}
				}

				if (lo_transaction.io_problem == null) {
					ib_transaction_received = true;
					// Approval is membership of is_resposta in TRANSACAO_RESPOSTA_OK_GRUPO. For
					// every type except the address query, an approved response without video text
					// then gets the text of message 87.
					ib_transacao_aprovada = DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta); // Resposta de aprovação

					/* Atribuir "APROVADA" à respostas de vídeo */
					if (!DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO.equals(lo_transaction.is_tipo))
						lo_transaction.is_resposta_video = (ib_transacao_aprovada && lo_transaction.is_resposta_video == null ? DalbeTorMessageOld.MessageGet(87).toString(lo_transaction.is_resposta_video) : lo_transaction.is_resposta_video);

					/* Montar mensagem para cliente na rede cielo */
					if (lo_transaction.is_rede != null && !DalbeTorUtil.TRANSACAO_REDE_SERASA.equalsIgnoreCase(lo_transaction.is_rede)) {
						// Passing false makes TransacaoRespostaVideoClienteMontar skip its display
						// block, so on success the pinpad is left unchanged here.
						if (DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(io_transaction_manager.io_datastore.RedeNomeCapturar())) {
							TransacaoRespostaVideoClienteMontar(lo_transaction, false);
						}
					}
				}
				
			} catch(DalbeTorClientException ex){
				
				// A client exception resets both flags, so this pass counts as neither approved
				// nor received.
				ib_transacao_aprovada = false;
				ib_transaction_received = false;
				
				// Codes 30001 and 30004 replace the problem with a network-specific message that
				// wraps the original exception, and store the transaction again. Any other code is
				// stored unchanged. In every case the stored problem is what gets rethrown.
				switch (ex.in_code) {
				case 30001:

					if (lo_transaction.is_rede != null && !DalbeTorUtil.TRANSACAO_REDE_SERASA.equalsIgnoreCase(lo_transaction.is_rede)) {
						if (DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(io_transaction_manager.io_datastore.RedeNomeCapturar())) {
							// For 30001, the customer text goes to the pinpad only when a pinpad
							// exists and reports itself connected.
							TransacaoRespostaVideoClienteMontar(lo_transaction, io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().Connected());
						}
					}
		
					// Message 21 is filled with the application name and the server name.
					lo_transaction.io_problem = new DalbeTorClientException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(
							DalbeTorMessageOld.MessageGet(21),
							new Object[] { DalbeTorClient.ApplicationNameGet(),
									"V$PagueServer" },
							false), ex, 30001);
					io_transaction_manager.TransactionSet(lo_transaction);
							
					break;

				case 30004:

					lo_transaction.io_problem = (new DalbeTorClientException(
							io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(
									DalbeTorMessageOld.MessageGet(22),
									false), ex, 30004));
					io_transaction_manager.TransactionSet(lo_transaction);

					break;
					
				default:
					lo_transaction.io_problem = ex;
					break;
				}

				// Each branch above stored a DalbeTorClientException, so the value thrown is
				// either the replacement built there or the original exception.
				throw (DalbeTorClientException)lo_transaction.io_problem;
				
			} catch (DalbeTorException ex) {
				
				// A headless client with code 3 rethrows at once without showing anything.
				// Otherwise the result is shown here, and the finish flag is cleared so that
				// TransactionCancel does not report the same failure again.
				if (!DalbeTorClient.VISIBLE && ex.in_code == 3)
					throw (lo_transaction.io_problem != null ? (DalbeTorClientException)lo_transaction.io_problem : ex);
				else {
					ib_mensagem_finish_chip_apresentar = false;
					TransactionResultOnVideoShow();
					
					throw (lo_transaction.io_problem != null ? (DalbeTorClientException)lo_transaction.io_problem : ex);
				}
			} finally {

				// Runs after every pass, whether it succeeded or failed, so a card fallback never
				// survives into the next send.
				if (lo_transaction.TransacaoCartaoGet() != null && lo_transaction.TransacaoCartaoGet().HasFallback())
					lo_transaction.TransacaoCartaoGet().FallbackRemove();

				// lb_novo_valor is still false at this point, so this assignment ends the loop
				// unless the guard is set to true again later in the pass.
				ib_transaction_send = lb_novo_valor;
				lb_novo_valor = false;
			}

			/* Verificar se há alguma pergunta retornada */
			if (lo_transaction.io_resposta_pergunta != null && !lo_transaction.io_resposta_pergunta.Answered()) {
				// An unanswered question from the server is settled here. When lb_desfazer ends up
				// true, the response is turned into a decline.
				boolean lb_desfazer = false;

				// Mode 3 asks through the automation channel instead of a window.
				if (io_transaction_manager.io_client.in_mode != 3) {
					// The window returns the chosen Answer, null (treated as undo), or some other
					// object, which raises an error.
					Object lo_choice = VBIWindowMessage.Show(null, lo_transaction.io_resposta_pergunta, 0, lo_transaction.io_resposta_pergunta.AnswerGet());

					if (lo_choice instanceof DalbeTorTransacao.Question.Answer) {
						DalbeTorTransacao.Question.Answer lo_answer = (DalbeTorTransacao.Question.Answer)lo_choice;

						lo_transaction.io_resposta_pergunta.ChosenAnswerSet(lo_answer);

						// Action 0 undoes and action 2 keeps the response as it is. Any value
						// outside 0, 1 and 2 raises DalbeTorProcessamentoException.
						switch (lo_answer.in_action) {
							case 0:
								lb_desfazer = true;
								break;
	
							case 2:
								break;
	
							case 1:
								throw new RuntimeException("Ação ainda não implementada.");
	
							default:
								throw new DalbeTorProcessamentoException("Ação desconhecida ou não esperada.");
						}
					} else if (lo_choice != null)
						throw new DalbeTorProcessamentoException("Escolha não esperada");
					else
						lb_desfazer = true;
				} else {
					// Sends the question text with two options and waits for the reply. The
					// response is undone only when the returned information, after
					// VeSString.AcentoTirar, equals "Nao" ignoring case; for example, a reply of
					// "Sim" keeps it. A null reply also keeps it, while any failure undoes it,
					// shows the error and removes the processing components.
					DalbeTorClientToAutomation lo_automation_send = new DalbeTorClientToAutomation("");
					DalbeTorClientToAutomation lo_automation_receive = new DalbeTorClientToAutomation("");

					try {
						lo_automation_send.automacao_coleta_retorno = new VeSInteger(0L);
						lo_automation_send.automacao_coleta_mensagem = lo_transaction.io_resposta_pergunta.toString();
						lo_automation_send.automacao_coleta_opcao = new String[] { "Sim", "Não" };

						io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, 0, true, null);

						lo_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);

						if (lo_automation_receive.automacao_coleta_informacao != null)
							lb_desfazer = (VeSString.AcentoTirar(lo_automation_receive.automacao_coleta_informacao).equalsIgnoreCase("Nao"));
					} catch (Exception ex) {
						lb_desfazer = true;
						io_transaction_manager.io_client.new V$PagueClientWindowException(null, VeSException.MessageGet(ex), false, null);
						io_transaction_manager.io_wn_processar.TodosComponentesRemover();
					}
				}

				if (lb_desfazer) {
					// Code "05" lies outside the OK group, and leg 3 is set together with clearing
					// the approval and the video text.
					lo_transaction.is_resposta = "05";	// Quando a resposta não for OK
					lo_transaction.is_resposta_video = null;// Vídeo
					lo_transaction.in_perna = new VeSInteger(3L);
					ib_transacao_aprovada = false;
				}
			}
			
			// Rodar esse método após todos os que podem alterar a resposta
			if (ib_transaction_received)
				TransactionReceivedVerify();
		} // Fim do loop
	}

	/**
	 * Message 105 is used when the upper-cased type contains "CONSULTAR", and message 17
	 * otherwise. is_tipo must not be null, since toUpperCase is called on it directly.
	 */
	protected void TransacaoMensagemAutorizacaoSet() throws Exception {
		io_transaction_manager.AuthorizationMessageSet(io_transaction_manager.TransactionGet().is_tipo.toUpperCase().contains("CONSULTAR") ? io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(105), true) : io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(17), true));

		// The pinpad text is written only when the pinpad is connected and the parameters carry no
		// response yet.
		if (io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().Connected()) { // Display
																																// no
																																// pinpad
																																// só
																																// quando
																																// autorizar
																																// o
			// processamento da transação
			if (ParametersGet().is_resposta == null)
				io_transaction_manager.io_client.PinpadGet().PP_Display("Processando ...                ");
		}
	}

	/**
	 * Joins the pinpad's informational messages, each followed by CRLF; for example, "A" and "B"
	 * become "A\r\nB\r\n". An empty list yields an empty string, and then nothing is shown.
	 */
	private void MensagemInformativaApresentar() {
		String ls_mensagem = "";

		for (int ln_indice_mensagem = 0; ln_indice_mensagem < io_transaction_manager.io_client.PinpadGet().MensagensInformativasGet().size(); ln_indice_mensagem++)
			ls_mensagem += io_transaction_manager.io_client.PinpadGet().MensagensInformativasGet().get(ln_indice_mensagem) + "\r\n";

		if (!ls_mensagem.isEmpty()) {
			if (DalbeTorClient.VISIBLE)
				VBIWindowMessage.Show(null, ls_mensagem, 1, new Object[] {VBIWindowMessage.OK_OPTION});
			else {
				DadoColetar(ls_mensagem, null);
			}
		}
	}

	/**
	 * Apresentar a mensagem promocional do cartão (qualquer rede).
	 * 
	 * @throws VeSPinpadCompartilhado.VeSPinpadCompartilhadoException
	 */
	public final void MensagemResgatePromocionalMostrar() throws VeSPinpadCompartilhado.VeSPinpadCompartilhadoException {
		// The sale branch needs a promotion with a response text. The pinpad line is shown only
		// for an approved promotion code with display text, and the window icon is 1 when approved
		// and 3 otherwise. The redeem branch writes a fixed two-line pinpad text when approved and
		// sends nothing to the window or to automation.
		if (io_transaction_manager.TransactionGet() != null) {
			if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equalsIgnoreCase(io_transaction_manager.TransactionGet().is_tipo) && io_transaction_manager.TransactionGet().io_promocao != null && io_transaction_manager.TransactionGet().io_promocao.is_mensagem_resposta != null) {
				boolean lb_promocao_aprovada = DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(io_transaction_manager.TransactionGet().io_promocao.is_codigo_resposta);

				if (io_transaction_manager.io_client.PinpadGet() != null && lb_promocao_aprovada) {
					if (io_transaction_manager.TransactionGet().io_promocao.is_mensagem_display != null)
						io_transaction_manager.io_client.PinpadGet().PP_Display(io_transaction_manager.TransactionGet().io_promocao.is_mensagem_display);
				}

				if (DalbeTorClient.VISIBLE)
					VBIWindowMessage.Show(null, io_transaction_manager.TransactionGet().io_promocao.is_mensagem_resposta, lb_promocao_aprovada ? 1 : 3, new Object[] {VBIWindowMessage.OK_OPTION});
				else {
					DadoColetar(io_transaction_manager.TransactionGet().io_promocao.is_mensagem_resposta, null);
				}
			} else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_RESGATAR.equals(io_transaction_manager.TransactionGet().is_tipo) && io_transaction_manager.TransactionGet().io_promocao != null) {
				if (io_transaction_manager.io_client.PinpadGet() != null && DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(io_transaction_manager.TransactionGet().io_promocao.is_codigo_resposta)) {
					// Like the sale branch above, the display is used only when a pinpad is
					// present.
					io_transaction_manager.io_client.PinpadGet().PP_Display(io_transaction_manager.io_client.PinpadGet().DisplayFormatar("RESGATE EFETUADO\n" + "ENTREGUE PREMIO"));
				}
			}
		}
	}

	/**
	 * Monta mensagem somente para o cliente
	 * 
	 * @param ao_transaction
	 */
	protected final void TransacaoRespostaVideoClienteMontar(DalbeTorTransacao ao_transaction, boolean ab_show_message_pinpad) {

		// Apresentar no pinpad a mensagem de resposta de video para o cliente.
		try {
			// Chooses the pinpad text from the accent-stripped customer message. "TRANSACAO NAO
			// ACEITA" and "TRANSACAO NAO AUTORIZADA PELO CARTAO" each map to a formatted two-line
			// text. Any other message is shown as is when SaldoCartaoDisplayVerificar is true, and
			// otherwise the generic not-accepted text is used. Callers pass true only after
			// checking that PinpadGet is not null.
			if (ab_show_message_pinpad) {

				if (ao_transaction.is_resposta_video_cliente != null) {

					// não utilizar montagem automática ao montar o display
					io_transaction_manager.io_client.PinpadGet().PP_Display(
							"TRANSACAO NAO ACEITA".equalsIgnoreCase(
									VeSString.AcentoTirar(ao_transaction.is_resposta_video_cliente))
											? io_transaction_manager.io_client.PinpadGet().DisplayFormatar("TRANSACAO NAO\n" + "ACEITA")
											: "TRANSACAO NAO AUTORIZADA PELO CARTAO"
													.equalsIgnoreCase(VeSString
															.AcentoTirar(ao_transaction.is_resposta_video_cliente))
															? io_transaction_manager.io_client.PinpadGet().DisplayFormatar("TRANSACAO NAO\n" + "AUT. PELO CARTAO")
															: ao_transaction.is_resposta_video_cliente != null
															&& io_transaction_manager.io_datastore
															.SaldoCartaoDisplayVerificar()
															? ao_transaction.is_resposta_video_cliente
																	: io_transaction_manager.io_client.PinpadGet().DisplayFormatar("TRANSACAO NAO\n" + "ACEITA"));
				}
			}
		} catch (DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException e1) {
			// Configuration lookup and pinpad failures are only printed, so a display problem does
			// not interrupt the transaction flow.
			e1.printStackTrace();
		} catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called at the end of each pass that received a response, after any question was settled, so
	 * it sees the final is_resposta and approval.
	 */
	protected abstract void TransactionReceivedVerify() throws Exception;

	/**
	 * Mostrar no vídeo do cliente/operador o resultado da transação feita pelo
	 * servidor.
	 */
	protected void TransactionResultOnVideoShow() {
		// Does nothing unless ib_transaction_wait is set. An online card result without a problem
		// shows its video text, or the declined message followed by finalization when there is no
		// text. An offline Y3 or Z3 result, outside the financed query type, goes to
		// TransacaoOffLineChecar. Anything else reports the stored problem, or the video text, or
		// just prints to stderr.
		DalbeTorTransacao lo_transaction = io_transaction_manager.TransactionGet();

		if (ib_transaction_wait) {
			/*
			 * Construir resultado da transação. V$PagueClientWindowException trata
			 * exceptions incluindo a resposta de vídeo (se houver).
			 */

			if (lo_transaction.io_problem == null && lo_transaction.TransacaoCartaoGet() != null && lo_transaction.TransacaoCartaoGet().ib_status_off_line == null) {
				/* Há mensagem recebida pela classe da rede de destino da transação? */
				if (lo_transaction.is_resposta_video != null) {
					// The customer text goes to the pinpad when the response is not OK, or when
					// the capture network is REDECARD, USEREDE or VALECARD.
					if (!DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta)
							|| DalbeTorUtil.TRANSACAO_REDE_REDECARD.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar())
							|| DalbeTorUtil.TRANSACAO_REDE_USEREDE.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar())
							|| DalbeTorUtil.TRANSACAO_REDE_VALECARD.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar()))
						if (lo_transaction.is_resposta_video_cliente != null)
							TransacaoRespostaVideoClienteMontar(lo_transaction, io_transaction_manager.io_client.PinpadGet() != null);

					if (DalbeTorClient.VISIBLE) {
						// The window closes after the terminal's approved or declined timer,
						// depending on the approval flag.
						VBIWindowMessage.Show(null, lo_transaction.is_resposta_video != null ? lo_transaction.is_resposta_video : lo_transaction.is_resposta_video_cliente, ib_transacao_aprovada ? 1 : 3, new Object[] { VBIWindowMessage.OK_OPTION }, null, VBIWindowMessage.OK_OPTION, ib_transacao_aprovada ? io_transaction_manager.io_datastore.ConfiguracaoDataGet().io_cfg_terminal.in_timer_aprovada
								: io_transaction_manager.io_datastore.ConfiguracaoDataGet().io_cfg_terminal.in_timer_negada);
					} else {
						DadoColetar(lo_transaction.is_resposta_video, null);
					}
				}
				/* Não há, portanto: Erro! */
				else {
					// This flag needs a non-null offline status equal to false and a single
					// acquirer of one of the two networks. Together with a non-null network name
					// and a sole acquirer, it selects the fixed "call the issuer" text instead of
					// message 72.
					boolean lb_negada_off_redecard = (io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) || io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD)) && io_transaction_manager.TransactionGet().TransacaoCartaoGet().ib_status_off_line != null && io_transaction_manager.TransactionGet().TransacaoCartaoGet().ib_status_off_line == false;

					/* Informar se for REDECARD - veículo, encaminhar para o USUÁRIO LIGAR NO EMISSOR */
					if (DalbeTorClient.VISIBLE)
						VBIWindowMessage.ErrorShow(lo_transaction.is_rede != null && (io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) || io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD))
								|| lb_negada_off_redecard ? "TRANSAÇÃO NEGADA\n\nLIGUE EMISSOR"
										: io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(72),
												true));
					else {
						DadoColetar(lo_transaction.is_rede != null && (io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) || io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD))
								|| lb_negada_off_redecard ? "TRANSAÇÃO NEGADA\n\nLIGUE EMISSOR"
										: io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(72),
												true), null);
					}

					// The transaction is finalized with false after the error is shown, and a
					// failure there is only printed.
					try {
						io_transaction_manager.TransacaoFinalizar(false);
					} catch (DalbeTorException ex) {
						ex.printStackTrace();
					}
				}
			} else if (lo_transaction.TransacaoCartaoGet() != null
					&& lo_transaction.TransacaoCartaoGet().ib_status_off_line != null 
					&& ("Y3".equals(lo_transaction.is_resposta) || "Z3".equals(lo_transaction.is_resposta))
					&& !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(lo_transaction.is_tipo)) {

				// Offline Y3 or Z3 answers are reported through the server-side offline check.
				TransacaoOffLineChecar();
			} else if (lo_transaction != null) {
				if (lo_transaction.io_problem != null) {
					if (DalbeTorClient.VISIBLE) {
						io_transaction_manager.io_client.new V$PagueClientWindowException(lo_transaction.io_problem);
					} else {
						DadoColetar(null, lo_transaction.io_problem);
					}
				} else if (lo_transaction.is_resposta_video != null) {
					if (DalbeTorClient.VISIBLE) {
						VBIWindowMessage.Show(null, lo_transaction.is_resposta_video, ib_transacao_aprovada ? 1 : 3, new Object[] { VBIWindowMessage.OK_OPTION });
					} else {
						DadoColetar(lo_transaction.is_resposta_video, null);
					}
				} else {
					// A result with neither a problem nor video text leaves only a line on stderr.
					System.err.println("Erro durante a transação");
				}
			}
		}
	}

	/**
	 * Turns the given transaction into a bill payment linked to the current one by its NSU. It
	 * copies the original-transaction link, resets the new transaction in the datastore, and then
	 * replaces the manager's current transaction with it.
	 */
	@SuppressWarnings("unused")
	private final void ContaPagar(DalbeTorTransacao ao_transacao) throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException, IllegalArgumentException {
		ao_transacao.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR;
		ao_transacao.in_nsu_original = io_transaction_manager.TransactionGet().in_nsu;
		ao_transacao.is_resposta_video = null;
		ao_transacao.in_perna = null;
		io_transaction_manager.TransactionGet().in_bits_sequencial = null;
		ao_transacao.TransacaoOriginalSet(io_transaction_manager.TransactionGet().TransacaoOriginalGet());
		io_transaction_manager.io_datastore.Reset(ao_transacao);

		/* Substitua pela nova transação a transação atual. */
		io_transaction_manager.TransactionSet(null);
		io_transaction_manager.TransactionSet(ao_transacao);
	}

	/**
	 * Mostrar a mensagem recebida para o usuário/operador por algum método de
	 * acordo com o tipo da transação.
	 */
	public final void TransacaoOffLineChecar() {
		// Clears io_problem, then runs the server step with the offline status and video text,
		// except for password changes on REDECARD or USEREDE. A false status reports a decline and
		// closes the window, while a true status shows the video text and the response message.
		// Any exception becomes io_problem and is reported.
		DalbeTorTransacao lo_transaction = io_transaction_manager.TransactionGet();

		try {
			lo_transaction.io_problem = null;

			// Para redecard e userede a troca de senha não é executada no servidor
			if (!((DalbeTorUtil.TRANSACAO_REDE_REDECARD.equalsIgnoreCase(lo_transaction.is_rede) || DalbeTorUtil.TRANSACAO_REDE_USEREDE.equalsIgnoreCase(lo_transaction.is_rede)) && DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR.equals(lo_transaction.is_tipo)))
				io_transaction_manager.ServerTransacaoExecutar(lo_transaction.TransacaoCartaoGet().ib_status_off_line, lo_transaction.is_resposta_video);

			// ib_status_off_line is unboxed here. The caller in this file checks that it is not
			// null; a null would throw and land in the catch below.
			if (lo_transaction.TransacaoCartaoGet().ib_status_off_line == false) {
				if (io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) || io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD)) {
					io_transaction_manager.io_client.PinpadGet().PP_Display(io_transaction_manager.io_client.PinpadGet().DisplayFormatar("TRANSACAO NEGADA\n" + "LIGUE EMISSOR"));

					if (DalbeTorClient.VISIBLE) {
						VBIWindowMessage.ErrorShow("TRANSAÇÃO NEGADA\n\nLIGUE EMISSOR");
					} else {
						DadoColetar("TRANSAÇÃO NEGADA\n\nLIGUE EMISSOR", null);
					}
				} else if (DalbeTorClient.VISIBLE) {
					if (lo_transaction.is_resposta_video != null) {
						if (!DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta))// mostrar no pinpad quando não aprovada
							if (lo_transaction.is_resposta_video_cliente != null)
								TransacaoRespostaVideoClienteMontar(lo_transaction, io_transaction_manager.io_client.PinpadGet() != null);

						if (DalbeTorUtil.TRANSACAO_REDE_CIELO.equalsIgnoreCase(lo_transaction.is_rede))// mostrar no vídeo para quando for cielo
							VBIWindowMessage.Show(null, lo_transaction.is_resposta_video, ib_transacao_aprovada || lo_transaction.is_resposta_video.contains("APROVADA") ? 1 : 3, new Object[] { VBIWindowMessage.OK_OPTION });
					}
					
					// The error window is skipped only for a card maintenance with product
					// "Atualiza Chip" on the TRANSACAO_REDE_CIELO network.
					if (!(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO.equals(io_transaction_manager.TransactionGet().is_tipo) && 
							DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(io_transaction_manager.TransactionGet().is_rede) &&
							"Atualiza Chip".equals(io_transaction_manager.TransactionGet().is_transacao_produto)))
						VBIWindowMessage.ErrorShow((lo_transaction.is_rede != null && DalbeTorUtil.TRANSACAO_REDE_REDECARD.equalsIgnoreCase(lo_transaction.is_rede)) || DalbeTorUtil.TRANSACAO_REDE_REDECARD.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar()) ? (lo_transaction.is_resposta_video != null ? lo_transaction.is_resposta_video : lo_transaction.is_resposta_mensagem)
								: io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(
										DalbeTorMessageOld.MessageGet(72),
										true));
				} else {
					DadoColetar((lo_transaction.is_rede != null && (DalbeTorUtil.TRANSACAO_REDE_REDECARD.equalsIgnoreCase(lo_transaction.is_rede) || DalbeTorUtil.TRANSACAO_REDE_USEREDE.equalsIgnoreCase(lo_transaction.is_rede))) || DalbeTorUtil.TRANSACAO_REDE_REDECARD.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar()) || DalbeTorUtil.TRANSACAO_REDE_USEREDE.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar()) ? lo_transaction.is_resposta_video
							: io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(72),
									true), null);
				}
				
				// Every offline decline closes the transaction window once the messages are
				// delivered.
				DalbeTorWindowTransacaoProcessar.ComponentSendCommandToItsWindow(this, DalbeTorWindowTransacaoProcessar.COMMAND_CLOSE_WINDOW);
			} else {
				if (lo_transaction.is_resposta_video != null) {
					if (DalbeTorClient.VISIBLE) {
						VBIWindowMessage.Show(null, lo_transaction.is_resposta_video, ib_transacao_aprovada ? 1 : 3, new Object[] { VBIWindowMessage.OK_OPTION });
					} else {
						DadoColetar(lo_transaction.is_resposta_video, null);
					}
				}
				
				if (lo_transaction.is_resposta_mensagem != null) {
					if (DalbeTorClient.VISIBLE) {
						VBIWindowMessage.Show(null, lo_transaction.is_resposta_mensagem, ib_transacao_aprovada ? 1 : 3, new Object[] { VBIWindowMessage.OK_OPTION });
					} else {
						DadoColetar(lo_transaction.is_resposta_mensagem, null);
					}
				}
			}
		} catch(Exception ex){
			lo_transaction.io_problem = ex;
			
			if (DalbeTorClient.VISIBLE) {
				io_transaction_manager.io_client.new V$PagueClientWindowException(ex);
			} else {
				DadoColetar(null, ex);
			}
		}
	}

	/**
	 * Reposicionamento do cursor no meio do fluxo
	 */
	@Override
	public final void FluxoRetroceder() {
	}

	/**
	 * Forçar a gravação dos dados no final do fluxo
	 */
	@Override
	public final void FluxoSalvar() {
	}

	/**
	 * Antes de consistir o formulário
	 */
	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		// Arms the send loop and clears the previous outcome. The wait timer starts only when a
		// window is visible.
		ib_transacao_aprovada = false;
		ib_transaction_send = true;
		ib_transaction_received = false;

		if (DalbeTorClient.VISIBLE) {
			TimerWaitSet(io_transaction_manager.TransacaoProcessarGet());
		}
	}

	/**
	 * Rewrites the log file: it deletes the file, sets id_periodo_online on the resolve record and
	 * serializes that record again. Any failure is only printed, so the transaction carries on.
	 */
	private void PeriodoOnlineGravar(VBIDatetime ad_expiracao_promocao) {
		try {
			VBIFile.FileDelete(io_transaction_manager.io_client.NomeArquivoLogCriar());

			io_transaction_manager.io_client.LogGet().TransactionResolveGet().id_periodo_online = ad_expiracao_promocao;

			VBIFile.ObjectToFile(io_transaction_manager.io_client.NomeArquivoLogCriar(), io_transaction_manager.io_client.LogGet().TransactionResolveGet(), true);
		} catch (Exception ex) {
			System.err.println("Falhou a gravação do arquivo de LOG");
		}
	}
	
	/**
	 * True by default. False means the send loop has already shown the result of the current
	 * failure.
	 */
	private boolean ib_mensagem_finish_chip_apresentar = true;
	
	/**
	 * Set from the OK response group on each received response, and cleared by declines, undo
	 * answers, cancels and PreConsistenciaFazer.
	 */
	protected boolean ib_transacao_aprovada;
	
	/**
	 * Builds the automation reply: the success-confirmation code when approved and the
	 * undefined-error code otherwise. The message is the given text, or else the throwable's
	 * message when getMessage is not null. The option "1" is added only when approved on the
	 * driver interaction. For example, an approved call with text "OK" sends timeout 120000 and
	 * then waits for the confirmation, while any call with a throwable sends a null timeout.
	 */
	public void DadoColetar(final String as_mensagem_video, final Throwable ao_throwable) {

		DalbeTorClientToAutomation lo_automation_send = new DalbeTorClientToAutomation("");

		try {
			lo_automation_send.automacao_coleta_retorno = ib_transacao_aprovada ? DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION : DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED;
			lo_automation_send.automacao_coleta_mensagem = (as_mensagem_video != null ? as_mensagem_video : ao_throwable != null && ao_throwable.getMessage() != null ? VeSException.MessageGet(ao_throwable) : null );
			lo_automation_send.automacao_coleta_opcao = ((ib_transacao_aprovada && io_transaction_manager.io_client_to_server.io_client_automation_interaction instanceof VSPagueClientAutomationInteractionDriver) ? new String[] {"1"} : null);

			// Se houve erro a informar
			boolean lb_has_throwable = ao_throwable != null;
			
			// Enviar mensagem de resposta
			io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, lb_has_throwable ? null : (ib_transacao_aprovada ? new Integer(120000) : null), true, null, ao_throwable);

			if (ib_transacao_aprovada)/* Enviar a confirmação do resultado */
				io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);

		} catch (Exception ex) {
			// A failed send or confirmation is reported through an exception window, and the
			// processing components are removed.
			io_transaction_manager.io_client.new V$PagueClientWindowException(null, VeSException.MessageGet(ex), false, null);
			io_transaction_manager.io_wn_processar.TodosComponentesRemover();
		}
	}

}
