package dalbetor.simulator.automation;

import java.util.SortedMap;
import java.util.TreeMap;

import lib.comm.VeSComm;
import lib.graphic.window.VBIWindowMessage;
import lib.thread.VBIThread;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.common.DalbeTorUtil;

/**
 * Lado da automação comercial no simulador: conecta ao V$PagueClient pela configuração de socket
 * da tela, envia iniciar, consultar e executar ("Cartão Vender" com os dados da tela), responde as
 * coletas de campos e confirma a transação, ou a deixa pendente para a tela de pendência. Os
 * pacotes enviados e recebidos são mostrados nas áreas de texto da tela.
 */
public final class V$PagueSimulatorComunication implements Runnable {

	/** Fim de pacote do protocolo, o mesmo de DalbeTorClientAutomationInteraction.SEQUENCE_FINAL. */
	private static final String SEQUENCE_FINAL = "\r\n\t\t\r\n\t\t\t\r\n\t\t\r\n\t";

	/** A comunicação em uso, usada pelos botões "Digitar cartão" e "Pendencia". */
	private static V$PagueSimulatorComunication io_instance = null;

	/** Transações deixadas pendentes, pelo sequencial, com o tipo da transação. */
	static final SortedMap<VeSInteger, String> io_smp_pendente = new TreeMap<VeSInteger, String>();

	private final DalbeTorSimulatorWindowAutomation io_window;
	private final VeSComm io_comm;
	private final VBIThread io_thd_receive;
	private int in_sequencial = 0;
	private String is_cartao_numero = null;
	/** O último pedido com sequencial, enviado de novo quando o V$PagueClient recusa o sequencial. */
	private DalbeTorClientToAutomation io_enviado = null;

	public V$PagueSimulatorComunication(String as_xml_comunicacao, DalbeTorSimulatorWindowAutomation ao_window) {
		io_window = ao_window;

		// Only one connection is active at a time: a new one shuts down the previous one's thread
		// and socket.
		if (io_instance != null)
			io_instance.Finalizar();
		io_instance = this;

		VeSComm lo_comm = null;
		try {
			lo_comm = VeSComm.Factory(as_xml_comunicacao);
			lo_comm.Connect(null);
		} catch (Exception ex) {
			ex.printStackTrace();
			MensagemApresentar("Falha ao conectar: " + ex.getMessage());
			// On failure io_comm stays null, the receive thread never starts and no iniciar is
			// sent.
			lo_comm = null;
		}
		io_comm = lo_comm;
		// Created even without a connection, because Finalizar always interrupts this thread.
		io_thd_receive = new VBIThread(getClass().getSimpleName() + ".Receive", false, false, true, false, this);

		if (io_comm != null) {
			io_thd_receive.Start();

			DalbeTorClientToAutomation lo_automation = new DalbeTorClientToAutomation("");
			lo_automation.servico = DalbeTorUtil.SERVICO_CLIENT_INICIAR;
			lo_automation.aplicacao = "V$PagueSimulator";
			lo_automation.versao = "2.0.0";
			// The first request uses sequencial 1. Iniciar, consultar and executar then go out as
			// 1, 2 and 3.
			Enviar(lo_automation, new VeSInteger(++in_sequencial), DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION);
		}
	}

	/**
	 * Guarda o número digitado: responde a próxima coleta do número do cartão, ou vai no próximo
	 * executar.
	 */
	public static void CartaoDigitar() {
		final Object lo_cartao = VBIWindowMessage.QuestionInputShow(null, "Digite o número do cartão:");

		// CANCEL_OPTION is compared by reference. Blank input keeps the number typed earlier.
		if (io_instance != null && lo_cartao != VBIWindowMessage.CANCEL_OPTION && !lo_cartao.toString().trim().isEmpty())
			io_instance.is_cartao_numero = lo_cartao.toString().trim();
	}

	/**
	 * Confirma (retorno 0) ou desfaz (retorno 9) a transação pendente do sequencial.
	 */
	static void PendenciaResolver(VeSInteger an_sequencial, VeSInteger an_retorno) {
		// Removed before sending, so the same pendência is never sent twice. An unknown sequencial
		// sends nothing.
		final String ls_transacao = io_smp_pendente.remove(an_sequencial);

		if (io_instance != null && ls_transacao != null) {
			DalbeTorClientToAutomation lo_automation = new DalbeTorClientToAutomation("");
			lo_automation.servico = DalbeTorUtil.SERVICO_CLIENT_EXECUTAR;
			lo_automation.transacao = new String[] { ls_transacao };
			io_instance.Enviar(lo_automation, an_sequencial, an_retorno);
		}
	}

	@Override
	public void run() {
		StringBuilder ls_buffer = new StringBuilder();

		while (!io_thd_receive.Interrupted()) {
			try {
				VeSComm.VeSCommReceive lo_receive = io_comm.ReceiveAny(0l);

				// Nothing read: loop again, which also checks for interruption.
				if (lo_receive == null || lo_receive.ih_buffer == null)
					continue;

				// Decoded with the platform default charset.
				ls_buffer.append(new String(lo_receive.ih_buffer));

				int ln_final;
				// One read may hold part of a packet or several packets. For example, "A<fim>B"
				// processes A and keeps "B" until its terminator arrives.
				while ((ln_final = ls_buffer.indexOf(SEQUENCE_FINAL)) >= 0) {
					final String ls_pacote = ls_buffer.substring(0, ln_final);
					ls_buffer.delete(0, ln_final + SEQUENCE_FINAL.length());
					io_window.io_txa_client.append(ls_pacote.trim() + "\n\n");
					Processar(new DalbeTorClientToAutomation(ls_pacote));
				}
			} catch (VeSComm.VBICommDisconnectedException | InterruptedException ex) {
				MensagemApresentar("Conexão com o V$PagueClient encerrada");
				break;
			} catch (Exception ex) {
				ex.printStackTrace();
				MensagemApresentar(ex.getMessage());
			}
		}
	}

	/**
	 * Segue o fluxo pela resposta recebida: coleta de campo, iniciar -> consultar -> executar, a
	 * confirmação da transação aprovada, e o último pedido de novo com o sequencial que o
	 * V$PagueClient aceita quando recusa o enviado (retorno 7).
	 */
	private void Processar(DalbeTorClientToAutomation ao_automation) {
		// A collection packet is answered and nothing else in it is looked at.
		if (ao_automation.automacao_coleta_sequencial != null) {
			Coletar(ao_automation);
			return;
		}

		if (ao_automation.mensagem != null && ao_automation.mensagem.length > 0)
			MensagemApresentar(ao_automation.mensagem[0]);

		if (ao_automation.retorno == null)
			return;

		if (DalbeTorUtil.RETURN_CODE_ERROR_INVALID_SEQUENCE.compareTo(ao_automation.retorno) == 0 && io_enviado != null) {
			// Later ++in_sequencial continues from the sequencial the V$PagueClient reported, and
			// the resend uses that value with the original retorno.
			in_sequencial = ao_automation.sequencial.intValue();
			Enviar(io_enviado, ao_automation.sequencial, io_enviado.retorno);
		}
		else if (DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION.compareTo(ao_automation.retorno) == 0 && DalbeTorUtil.SERVICO_CLIENT_EXECUTAR.equals(ao_automation.servico)) {
			// Stored without accents, the same text Enviar would send after AcentoTirar, so the
			// confirmation names the transaction the same way.
			final String ls_transacao = ao_automation.transacao != null ? ao_automation.transacao[0] : VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER);
			io_smp_pendente.put(ao_automation.sequencial, VeSString.AcentoTirar(ls_transacao));

			if (io_window.io_ckb_pendente.isSelected())
				MensagemApresentar("Transação pendente (sequencial " + ao_automation.sequencial + ")");
			else
				PendenciaResolver(ao_automation.sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);

			// With lote and pendente, the next sale goes out right away. Without pendente, lote
			// continues from the reply to the confirmation in the branch below.
			if (io_window.io_ckb_pendente.isSelected() && io_window.io_ckb_lote.isSelected())
				Executar();
		}
		else if (DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION.compareTo(ao_automation.retorno) == 0) {
			if (DalbeTorUtil.SERVICO_CLIENT_INICIAR.equals(ao_automation.servico)) {
				DalbeTorClientToAutomation lo_automation = new DalbeTorClientToAutomation("");
				lo_automation.servico = DalbeTorUtil.SERVICO_CLIENT_CONSULTAR;
				Enviar(lo_automation, new VeSInteger(++in_sequencial), DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION);
			}
			else if (DalbeTorUtil.SERVICO_CLIENT_CONSULTAR.equals(ao_automation.servico) || io_window.io_ckb_lote.isSelected())
				Executar();
		}
	}

	/**
	 * Venda com os dados da tela; o primeiro item de cada lista é só o título.
	 */
	private void Executar() {
		DalbeTorClientToAutomation lo_automation = new DalbeTorClientToAutomation("");
		lo_automation.servico = DalbeTorUtil.SERVICO_CLIENT_EXECUTAR;
		lo_automation.transacao = new String[] { DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER };
		lo_automation.transacao_valor = io_window.io_txf_valor.getVeSDecimal();
		// A zero ajuste is sent as null, so the field is left out.
		lo_automation.transacao_valor_ajuste = io_window.io_txf_valor_ajuste.getVeSDecimal().compareTo(VeSDecimal.ZERO) != 0 ? io_window.io_txf_valor_ajuste.getVeSDecimal() : null;
		// Index 0 is the title, so choosing it sends null.
		lo_automation.transacao_rede = io_window.io_cbx_bandeira.getSelectedIndex() > 0 ? io_window.io_cbx_bandeira.getSelectedItem().toString() : null;
		lo_automation.transacao_tipo_cartao = io_window.io_cbx_tipo_cartao.getSelectedIndex() > 0 ? io_window.io_cbx_tipo_cartao.getSelectedItem().toString() : null;
		lo_automation.transacao_pagamento = io_window.io_cbx_tipo_pagamento.getSelectedIndex() > 0 ? io_window.io_cbx_tipo_pagamento.getSelectedItem().toString() : null;

		// Financiado and number of parcelas go only with parcelado payment.
		if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals(lo_automation.transacao_pagamento)) {
			lo_automation.transacao_financiado = io_window.io_cbx_forma_financiado.getSelectedIndex() > 0 ? io_window.io_cbx_forma_financiado.getSelectedItem().toString() : null;
			lo_automation.transacao_parcela = io_window.io_cbx_numero_parcela.getSelectedIndex() > 0 ? new VeSInteger(io_window.io_cbx_numero_parcela.getSelectedItem().toString()) : null;
		}

		lo_automation.automacao_mcc_dinamico = io_window.io_txf_mmc.getText().trim().isEmpty() ? null : io_window.io_txf_mmc.getText().trim();
		lo_automation.automacao_soft_descriptor = io_window.io_txf_soft_desc.getText().trim().isEmpty() ? null : io_window.io_txf_soft_desc.getText().trim();
		lo_automation.transacao_cartao_numero = is_cartao_numero;
		// A typed card number is used for one sale only.
		is_cartao_numero = null;

		Enviar(lo_automation, new VeSInteger(++in_sequencial), DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION);
	}

	/**
	 * Responde a coleta com o mesmo sequencial: pede ao operador o campo ou a opção; uma mensagem
	 * sem campo é só mostrada e respondida com o retorno recebido. Um retorno de erro (a recusa de
	 * um campo, que o V$PagueClient pergunta de novo, ou o fim da transação) é respondido com 0;
	 * tempo excedido (8) não tem resposta; o operador que cancela responde 9.
	 */
	private void Coletar(DalbeTorClientToAutomation ao_automation) {
		if (ao_automation.automacao_coleta_mensagem != null)
			MensagemApresentar(ao_automation.automacao_coleta_mensagem);

		// No retorno or a timeout: no answer is sent.
		if (ao_automation.automacao_coleta_retorno == null || DalbeTorUtil.RETURN_CODE_ERROR_TIMEOUT.compareTo(ao_automation.automacao_coleta_retorno) == 0)
			return;

		DalbeTorClientToAutomation lo_automation = new DalbeTorClientToAutomation("");
		lo_automation.automacao_coleta_sequencial = ao_automation.automacao_coleta_sequencial;
		// Any retorno above RETURN_CODE_SUCESS_NOT_CONFIRMATION is answered with
		// RETURN_CODE_SUCESS_CONFIRMATION. The others are echoed back.
		lo_automation.automacao_coleta_retorno = ao_automation.automacao_coleta_retorno.compareTo(DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION) > 0 ? DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION : ao_automation.automacao_coleta_retorno;
		Object lo_informacao = null;

		// A card number typed beforehand answers this collection without asking and is then
		// cleared.
		if ("transacao_cartao_numero".equals(ao_automation.automacao_coleta_palavra_chave) && ao_automation.automacao_coleta_tipo != null && is_cartao_numero != null) {
			lo_informacao = is_cartao_numero;
			is_cartao_numero = null;
		}
		else if (ao_automation.automacao_coleta_opcao != null)
			lo_informacao = VBIWindowMessage.Show(null, ao_automation.automacao_coleta_mensagem, VBIWindowMessage.QUESTION_MESSAGE, ao_automation.automacao_coleta_opcao);
		else if (ao_automation.automacao_coleta_tipo != null)
			lo_informacao = VBIWindowMessage.QuestionInputShow(null, ao_automation.automacao_coleta_mensagem);
		else
			lo_informacao = "";

		// Null or cancel answers 9 (RETURN_CODE_ERROR_INDEFINED) with no informacao. An empty
		// input keeps the retorno and sends no informacao.
		if (lo_informacao == null || lo_informacao == VBIWindowMessage.CANCEL_OPTION)
			lo_automation.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED;
		else if (!lo_informacao.toString().isEmpty())
			lo_automation.automacao_coleta_informacao = lo_informacao.toString();

		// Collection answers go without sequencial and retorno, so they do not replace io_enviado.
		// A retry after code 7 resends the last request instead.
		Enviar(lo_automation, null, null);
	}

	private void Enviar(DalbeTorClientToAutomation ao_automation, VeSInteger an_sequencial, VeSInteger an_retorno) {
		ao_automation.sequencial = an_sequencial;
		ao_automation.retorno = an_retorno;
		// Only requests with a sequencial are kept for resending.
		io_enviado = an_sequencial != null ? ao_automation : io_enviado;
		final String ls_pacote = ao_automation.toString();

		try {
			// Accents are stripped from the whole packet, terminator included (it has none), and
			// the bytes use the platform default charset.
			io_comm.Send(VeSString.AcentoTirar(ls_pacote + SEQUENCE_FINAL).getBytes());
			// Shown only after Send succeeds.
			io_window.io_txa_automation.append(ls_pacote.trim() + "\n\n");
		} catch (Exception ex) {
			ex.printStackTrace();
			MensagemApresentar("Falha ao enviar: " + ex.getMessage());
		}
	}

	private void MensagemApresentar(String as_mensagem) {
		io_window.io_lbl_mensagens.setText(as_mensagem);
		io_window.io_pnl_mensagens.add(io_window.io_lbl_mensagens);
		io_window.io_pnl_mensagens.revalidate();
		io_window.io_pnl_mensagens.repaint();
	}

	private void Finalizar() {
		// The receive loop ends on this interrupt or on the disconnect that follows.
		io_thd_receive.Interrupt(null);

		if (io_comm != null)
			io_comm.DisconnectAll();
	}
}
