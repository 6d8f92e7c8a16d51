/*
 * Settles a table of card authorisations received through a JCo server function, one row at a time
 * on a worker thread, and reports the outcome back in a separate RFC call. handleRequest reads
 * T_SETTAB and returns at once. The worker turns each row into a capture through
 * TransactionGenerate, asks the transaction manager to process it, and blocks until Send stores
 * the result. Receive and Send both use in_index to find the row in progress, and
 * io_transaction_list is both the result store and the lock the worker waits on. After the last
 * row, SettlementSapResponse calls CREDIT_CARD_SETTLEMENT_RSP with one result row per transaction.
 */
package dalbetor.automation;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sap.conn.jco.server.JCoServerContext;
import com.sap.conn.jco.server.JCoServerFunctionHandler;

import java.util.ArrayList;
import java.util.Calendar;

import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.client.interaction.DalbeTorTransactionInteraction;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.structure.DalbeTorTransacao;

public final class VSPagueClientSapHandlerSettlement extends DalbeTorClientAutomationInteraction implements
		JCoServerFunctionHandler, DalbeTorTransactionInteraction {

	/**
	 * Holds one transaction per table row in row order, so entry i matches row i of T_SETTAB; it
	 * is also the monitor guarding in_send_count.
	 */
	private ArrayList<DalbeTorTransacao> io_transaction_list;

	/**
	 * Shared with Receive and Send, which use it to pick the current list entry.
	 */
	private int	in_index	= 0;

	/**
	 * Counts stored results; it is read and raised only while holding the io_transaction_list
	 * lock, and the worker compares it with a snapshot to tell a new Send from an earlier one.
	 */
	private long	in_send_count	= 0;

	public VSPagueClientSapHandlerSettlement(DalbeTorClientTransactionManager ao_transaction_manager) throws Exception {
		super(ao_transaction_manager);
		this.io_transaction_list = new ArrayList<>();
	}

	/**
	 * Returns without waiting for settlement; the captured table is read later from the worker
	 * thread.
	 */
	public final void handleRequest(JCoServerContext ao_server_context, JCoFunction ao_function) {

		final JCoTable lo_ccset_table = ao_function.getTableParameterList().getTable("T_SETTAB");
		new Thread("VSPAGUE_SETTLEMENT") {
			public void run() {
				try {
					// The index and the list are reset because the worker thread runs apart from the
					// request thread, and Receive and Send both read them to find the current
					// transaction; a previous request whose answer failed leaves its rows behind.
					in_index = 0;
					io_transaction_list.clear();
					while (in_index < lo_ccset_table.getNumRows()) {
						io_transaction_list.add(TransactionGenerate(lo_ccset_table, in_index));
						TransactionManagerGet().ForRequestWait();
						// The count is taken before TransactionRequest, so a Send that completes
						// during that call already differs from ln_sent when the wait below checks
						// it.
						long ln_sent;
						synchronized (io_transaction_list) {
							ln_sent = in_send_count;
						}
						TransactionManagerGet().TransactionRequest(VSPagueClientSapHandlerSettlement.this);
						// Blocks until Send has stored and counted the result for this row, so a
						// notify that comes before this wait begins is not lost.
						synchronized (io_transaction_list) {
							while (in_send_count == ln_sent)
								io_transaction_list.wait();
						}
						// An approved capture leads to one more TransactionRequest; unlike the
						// first, no wait on in_send_count follows it before the loop moves on.
						if (DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(io_transaction_list.get(in_index).is_resposta)) {
							TransactionManagerGet().TransactionRequest(VSPagueClientSapHandlerSettlement.this);
						}
						in_index++;
					}
					// Reached only after every row has passed; any exception on the way skips it
					// and is just printed.
					SettlementSapResponse(lo_ccset_table);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Positions the table on the given row and maps it to a credit pre-authorisation capture with
	 * TRANSACAO_PAGAMENTO_A_VISTA payment and "Digitado" entry; the original authorisation, NSU
	 * and date come from AUNUM, AUTRA and AUDAT.
	 */
	private final DalbeTorTransacao TransactionGenerate(JCoTable ao_ccset_table, int an_index) {
		ao_ccset_table.setRow(an_index);
		DalbeTorTransacao lo_aut_transaction = new DalbeTorTransacao();
		lo_aut_transaction.in_sequencial_client = new VeSInteger(Calendar.getInstance().getTimeInMillis());
		lo_aut_transaction.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR;
		lo_aut_transaction.is_pagamento = DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA;
		lo_aut_transaction.in_valor_saque = VeSDecimal.ZERO;
		lo_aut_transaction.in_taxa_servico = VeSDecimal.ZERO;
		lo_aut_transaction.in_taxa_embarque = VeSDecimal.ZERO;
		// A zero AUTWR is replaced by 1: AUTWR 0.00 gives a value of 1, while 150.75 passes
		// through as 150.75 via doubleValue.
		lo_aut_transaction.in_valor = new VeSDecimal((ao_ccset_table.getBigDecimal("AUTWR").doubleValue() != 0) ? ao_ccset_table
				.getBigDecimal("AUTWR").doubleValue() : 1);
		lo_aut_transaction.is_autorizacao_original = new VeSInteger(ao_ccset_table.getString("AUNUM")).toString();
		lo_aut_transaction.in_nsu_original = new VeSInteger(ao_ccset_table.getString("AUTRA"));
		lo_aut_transaction.id_transacao_original = new VBIDatetime(ao_ccset_table.getString("AUDAT"));

		DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = lo_aut_transaction.TransacaoCartaoInstanciar();
		lo_transacao_cartao.is_tipo = DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;
		lo_transacao_cartao.is_entrada = "Digitado";
		lo_aut_transaction.TransacaoCartaoSet(lo_transacao_cartao);
		lo_transacao_cartao.is_cartao_numero = ao_ccset_table.getString("CCNUM");
		lo_transacao_cartao.ih_cartao_numero = lo_transacao_cartao.is_cartao_numero.getBytes();
		// AUDAT feeds both the original transaction date and the card validity, and the CVV below
		// is fixed at 999 for every row.
		lo_transacao_cartao.id_validade = new VBIDatetime(ao_ccset_table.getDate("AUDAT"));
		lo_transacao_cartao.is_cvv2 = "999";

		return lo_aut_transaction;
	}

	/**
	 * The header reads CCBTC from whichever row the table is positioned on; after the worker loop,
	 * that is the last row built.
	 */
	private final void SettlementSapResponse(JCoTable ao_ccset_table) throws JCoException {


		JCoDestination lo_destination = JCoDestinationManager.getDestination("VSPAGUE_SETTLEMENT");
		JCoFunction lo_function = lo_destination.getRepository().getFunction("CREDIT_CARD_SETTLEMENT_RSP");

		JCoStructure lo_ccsetrh = lo_function.getImportParameterList().getStructure("I_CCSETRH");
		lo_ccsetrh.setValue("CCBTC", ao_ccset_table.getValue("CCBTC"));
		VBIDatetime lo_sett_date = new VBIDatetime();
		// Date and time come from one VBIDatetime, so both describe the same value.
		lo_ccsetrh.setValue("PDATU", lo_sett_date.toString("yyyyMMdd"));
		lo_ccsetrh.setValue("PZEIT", lo_sett_date.toString("HHmmss"));
		lo_ccsetrh.setValue("HOSTB", ao_ccset_table.getValue("CCBTC"));

		JCoTable lo_ccset_resp = lo_function.getTableParameterList().getTable("T_CCSETRP");
		int ln_row = 0;
		for (DalbeTorTransacao lo_transaction : this.io_transaction_list) {
			lo_ccset_resp.appendRow();
			// Each response row copies its key fields from the row the transaction was built from.
			ao_ccset_table.setRow(ln_row++);
			lo_ccset_resp.setValue("MANDT", ao_ccset_table.getValue("MANDT"));
			lo_ccset_resp.setValue("HKONT", ao_ccset_table.getValue("HKONT"));
			lo_ccset_resp.setValue("BUKRS", ao_ccset_table.getValue("BUKRS"));
			lo_ccset_resp.setValue("BELNR", ao_ccset_table.getValue("BELNR"));
			lo_ccset_resp.setValue("GJAHR", ao_ccset_table.getValue("GJAHR"));
			lo_ccset_resp.setValue("RFZEI", ao_ccset_table.getValue("RFZEI"));
			lo_ccset_resp.setValue("RCAVR", "0000");
			lo_ccset_resp.setValue("RCAVA", "0000");
			lo_ccset_resp.setValue("RCAVZ", "0000");
			// RCRSP carries the response code, brought by Align to width 4 with '0' fill.
			lo_ccset_resp.setValue("RCRSP", VeSString.Align(lo_transaction.is_resposta, 4, 2, "0"));
			// RTEXT prefers the problem message, then is_resposta_video, then a fixed text; a text
			// over 40 characters is cut to its first 40, and a shorter one goes through Align to
			// width 40 with spaces.
			lo_ccset_resp.setValue("RTEXT",
					(lo_transaction.io_problem != null) ? ((lo_transaction.io_problem.getMessage().length() > 40) ? lo_transaction.io_problem
							.getMessage().substring(0, 40) : VeSString.Align(lo_transaction.io_problem.getMessage(), 40, 1, " "))
							: (lo_transaction.is_resposta_video != null) ? ((lo_transaction.is_resposta_video.length() > 40) ? lo_transaction.is_resposta_video
									.substring(0, 40) : VeSString.Align(lo_transaction.is_resposta_video, 40, 1, " "))
									: "TRANSACAO NAO EFETUADA");
			// REACT is blank for codes in TRANSACAO_RESPOSTA_OK_GRUPO, "L" for TO or EX in any
			// letter case, and "A" for anything else.
			lo_ccset_resp.setValue("REACT",
					(DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta)) ? " "
							: ("TO".equalsIgnoreCase(lo_transaction.is_resposta) || "EX".equalsIgnoreCase(lo_transaction.is_resposta)) ? "L"
									: "A");
			// A transaction refused before the server has no NSU.
			lo_ccset_resp.setValue("SETRA", (lo_transaction.in_nsu != null) ? VeSString.Align(lo_transaction.in_nsu.toString(), 10, 2, "0") : "");
		}
		// The list is emptied only when the call returns normally; after an AbapException the rows
		// remain and the exception text is printed.
		try {
			lo_function.execute(lo_destination);
			io_transaction_list.clear();
		} catch (AbapException ex) {
			System.out.println(ex.toString());
		}
	}


	/**
	 * Returns the entry at in_index, so its result depends on the row the worker is on at the
	 * moment of the call.
	 */
	public final DalbeTorTransacao Receive() {
		return this.io_transaction_list.get(this.in_index);
	}

	public final void Send(DalbeTorTransacao ao_transaction) {
		this.Send(null, null, false, ao_transaction, null);
	}

	/**
	 * Forwards to the full Send only when the collect data asks for more: a retorno above 1, any
	 * option list or any collect type; the Throwable carries automacao_coleta_mensagem or a fixed
	 * text. When none of these holds, nothing is stored and in_send_count stays unchanged.
	 */
	public final void Send(DalbeTorClientToAutomation ao_automation, Integer an_timeout, boolean ab_collect,
			DalbeTorTransacao ao_transaction) {
		if ((ao_automation.automacao_coleta_retorno.compareTo(1L) > 0) || (ao_automation.automacao_coleta_opcao != null)
				|| (ao_automation.automacao_coleta_tipo != null))
			this.Send(null, null, false, ao_transaction, new Throwable((ao_automation.automacao_coleta_mensagem != null) ? ao_automation.automacao_coleta_mensagem : "Dados insuficientes para autorização da transação."));
	}

	public final void Send(DalbeTorClientToAutomation ao_automation, Integer an_timeout, boolean ab_collect,
			DalbeTorTransacao ao_transaction, Throwable ao_throwable) {
		// A null transaction stores nothing; otherwise the entry at in_index is replaced, then the
		// count is raised and the worker woken under the list lock, pairing with the wait in
		// handleRequest.
		if (ao_transaction != null) {
			this.io_transaction_list.set(in_index, ao_transaction);
			synchronized (this.io_transaction_list) {
				in_send_count++;
				this.io_transaction_list.notify();
			}
		}
	}

	/**
	 * Builds a fresh message whose collect sequence and return echo the arguments, leaves the
	 * other fields as the constructor sets them, and logs a marker line to stderr.
	 */
	public final DalbeTorClientToAutomation RespostaAplicacaoComercialConsistir(VeSInteger an_sequencial_enviado,
			VeSInteger an_retorno_esperado) throws DalbeTorClientException {
		System.err.println(">>>>> RespostaAplicacaoComercialConsistir <<<<< ");
		DalbeTorClientToAutomation lo_automation = new DalbeTorClientToAutomation("");
		lo_automation.automacao_coleta_sequencial = an_sequencial_enviado;
		lo_automation.automacao_coleta_retorno = an_retorno_esperado;
		return lo_automation;
	}
}
