/*
 * Serves a JCo function call that pre-authorises credit cards. Each row of T_CCAUT_IN becomes a
 * keyed-in card transaction, is queued in io_transaction_list and is handed to the transaction
 * manager; the calling thread then waits until Send delivers a result, which is written as a row
 * of T_CCAUT_OUT. io_transaction_list acts both as the queue read by Receive and as the queue
 * filled by Send, and its monitor also guards in_send_count. Rows are handled one at a time in
 * table order.
 */
package dalbetor.automation;

import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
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

public final class VSPagueClientSapHandlerAuthorization extends DalbeTorClientAutomationInteraction implements JCoServerFunctionHandler,DalbeTorTransactionInteraction {

	private ArrayList<DalbeTorTransacao> io_transaction_list = new ArrayList<DalbeTorTransacao>();

	/**
	 * Number of results delivered by Send; it is changed only under the io_transaction_list lock
	 * and compared against a snapshot to detect a new result.
	 */
	private long in_send_count = 0;

	public VSPagueClientSapHandlerAuthorization(DalbeTorClientTransactionManager ao_transaction_manager) throws Exception {
		super(ao_transaction_manager);
	}

	public final void handleRequest(JCoServerContext ao_server_context,JCoFunction ao_function) {
		
		AuthorizationProcess(ao_function);
	}

	private final void AuthorizationProcess(JCoFunction ao_function) {
		try {

			JCoTable lo_ccaut_table = ao_function.getTableParameterList().getTable("T_CCAUT_IN");

			for(int ln_1 = 0 ; ln_1 < lo_ccaut_table.getNumRows() ; ln_1++) {
				io_transaction_list.add(TransactionGenerate(lo_ccaut_table,ln_1));
				TransactionManagerGet().ForRequestWait();
				// The snapshot is taken before TransactionRequest, so only results sent after this
				// request end the wait.
				long ln_sent;
				synchronized(io_transaction_list) {
					ln_sent = in_send_count;
				}
				TransactionManagerGet().TransactionRequest(this);
				// The wait loops until Send has counted a new result, so a notify arriving before
				// wait starts is not lost.
				synchronized(io_transaction_list) {
					while(in_send_count == ln_sent) io_transaction_list.wait();
				}
				// The head of the list is written out as this row's result, with VBELN and FPLTR
				// copied from the same input row.
				TransactionProcess(lo_ccaut_table,ao_function.getTableParameterList().getTable("T_CCAUT_OUT"),io_transaction_list.get(0));
				// An approved result stays at the head and is requested again; any other result is
				// removed before the next row.
				if(DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(io_transaction_list.get(0).is_resposta)) {
					TransactionManagerGet().TransactionRequest(this);
				} else {
					io_transaction_list.remove(0);
				}
			}

		} catch(Exception ex) {
			// The JCoException is built and caught here, printed, then rethrown unchecked so the
			// failure reaches the caller.
			try {
				throw new JCoException(105,ex.getMessage());
			} catch(JCoException ex_2) {
				ex_2.printStackTrace();
				throw new RuntimeException(ex_2);
			}
		}
	}

	private final DalbeTorTransacao TransactionGenerate(JCoTable ao_ccaut_table,int an_index) {

		ao_ccaut_table.setRow(an_index);

		DalbeTorTransacao lo_aut_transaction = new DalbeTorTransacao();
		// The client sequence is the current time in milliseconds, so rows built within the same
		// millisecond get the same value.
		lo_aut_transaction.in_sequencial_client = new VeSInteger(Calendar.getInstance().getTimeInMillis());
		lo_aut_transaction.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR;
		lo_aut_transaction.is_pagamento = DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA;
		lo_aut_transaction.in_valor_saque = VeSDecimal.ZERO;
		lo_aut_transaction.in_taxa_servico = VeSDecimal.ZERO;
		lo_aut_transaction.in_taxa_embarque = VeSDecimal.ZERO;
		// The amount is taken from AUTWV with zero replaced by 1, e.g. AUTWV 0 gives 1 and 25.50
		// gives 25.5, after passing through double.
		lo_aut_transaction.in_valor = new VeSDecimal(ao_ccaut_table.getBigDecimal("AUTWV").doubleValue() != 0?ao_ccaut_table.getBigDecimal("AUTWV").doubleValue():1);

		DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = lo_aut_transaction.TransacaoCartaoInstanciar();
		lo_transacao_cartao.is_tipo = DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;
		lo_transacao_cartao.is_entrada = "Digitado";
		lo_aut_transaction.TransacaoCartaoSet(lo_transacao_cartao);

		lo_transacao_cartao.is_cartao_numero = ao_ccaut_table.getString("CCNUM");
		// The card number bytes use the platform default charset.
		lo_transacao_cartao.ih_cartao_numero = lo_transacao_cartao.is_cartao_numero.getBytes();
		lo_transacao_cartao.id_validade = new VBIDatetime(ao_ccaut_table.getDate("DATBI"));
		lo_transacao_cartao.is_cvv2 = ao_ccaut_table.getString("CVVAL");

		return lo_aut_transaction;
	}

	private final void TransactionProcess(JCoTable ao_ccaut_table,JCoTable ao_resp_table,DalbeTorTransacao ao_transaction) throws Exception {

		ao_resp_table.appendRow();
		ao_resp_table.setValue("VBELN",ao_ccaut_table.getString("VBELN"));
		ao_resp_table.setValue("FPLTR",ao_ccaut_table.getString("FPLTR"));
		// REACT is A for a response in the OK group, B for TO or EX in any letter case (e.g. "to"
		// gives B), and C otherwise.
		ao_resp_table.setValue("REACT",DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ao_transaction.is_resposta)?"A":"TO".equalsIgnoreCase(ao_transaction.is_resposta)||"EX".equalsIgnoreCase(ao_transaction.is_resposta)?"B":"C");
		// RTEXT prefers the problem message, then the display response, then a fixed text; texts
		// over 40 characters are cut to 40, and shorter ones go through VeSString.Align with width
		// 40 and a space.
		ao_resp_table.setValue("RTEXT",ao_transaction.io_problem!=null?(ao_transaction.io_problem.getMessage().length()>40?ao_transaction.io_problem.getMessage().substring(0,40):VeSString.Align(ao_transaction.io_problem.getMessage(),40,1," ")):(ao_transaction.is_resposta_video!=null?(ao_transaction.is_resposta_video.length()>40?ao_transaction.is_resposta_video.substring(0,40):VeSString.Align(ao_transaction.is_resposta_video,40,1," ")):"TRANSACAO NAO EFETUADA"));

		// Approval fields are written only for OK-group responses. Authorisation and NSU are
		// aligned to width 10 with "0" and the response to width 4, while the RCAV and RCCVV
		// fields get a fixed "0000".
		if(ao_transaction != null && DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ao_transaction.is_resposta)) {
			ao_resp_table.setValue("AUTWR",ao_transaction.in_valor);
			ao_resp_table.setValue("AUNUM",VeSString.Align(ao_transaction.is_autorizacao,10,2,"0"));
			ao_resp_table.setValue("AUTRA",VeSString.Align(ao_transaction.in_nsu.toString(),10,2,"0"));
			ao_resp_table.setValue("RCAVR","0000");
			ao_resp_table.setValue("RCAVA","0000");
			ao_resp_table.setValue("RCAVZ","0000");
			ao_resp_table.setValue("RCRSP",VeSString.Align(ao_transaction.is_resposta,4,2,"0"));
			ao_resp_table.setValue("RCCVV","0000");
		}

	}

	@Override
	public final DalbeTorTransacao Receive() {
		// Removes and returns the head of the shared list; on an empty list ArrayList throws
		// IndexOutOfBoundsException.
		return io_transaction_list.remove(0);
	}

	@Override
	public final void Send(DalbeTorTransacao ao_transaction) {
		// Delivers a result with no automation record and no error.
		Send(null,null,false,ao_transaction,null);
	}

	@Override
	public final void Send(DalbeTorClientToAutomation ao_automation, Integer an_timeout, boolean ab_collect, DalbeTorTransacao ao_transaction) {
		// ao_automation must be non-null. The transaction is delivered only when the expected
		// return exceeds 1 or a collect option or type is set, together with a Throwable built
		// from the collect message or a default text; otherwise nothing is delivered and a waiting
		// thread keeps waiting.
		if(ao_automation.automacao_coleta_retorno.compareTo(1L)>0 || ao_automation.automacao_coleta_opcao != null || ao_automation.automacao_coleta_tipo != null) Send(null,null,false,ao_transaction,new Throwable(ao_automation.automacao_coleta_mensagem!=null?ao_automation.automacao_coleta_mensagem:"Dados insuficientes para autoriza\u00e7\u00e3o da transa\u00e7\u00e3o."));
	}

	@Override
	public final void Send(DalbeTorClientToAutomation ao_automation, Integer an_timeout, boolean ab_collect, DalbeTorTransacao ao_transaction, Throwable ao_throwable) {
		// The list is added to and the result counted inside the lock, then one waiting thread is
		// woken; null transactions wake nobody.
		if(ao_transaction != null) {
			synchronized(io_transaction_list) {
				io_transaction_list.add(ao_transaction);
				in_send_count++;
				io_transaction_list.notify();
			}
		}
	}

	@Override
	public final DalbeTorClientToAutomation RespostaAplicacaoComercialConsistir(VeSInteger an_sequencial_enviado, VeSInteger an_retorno_esperado) throws DalbeTorClientException {
		// Builds the response locally, echoing the sequence and the expected return, without
		// sending or receiving anything.
		DalbeTorClientToAutomation lo_automation = new DalbeTorClientToAutomation("");
		lo_automation.automacao_coleta_sequencial = an_sequencial_enviado;
		lo_automation.automacao_coleta_retorno = an_retorno_esperado;
		return lo_automation;
	}

}
