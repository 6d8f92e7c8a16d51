package dalbetor.automation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoTable;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.structure.DalbeTorParametroComunicacao;
import sap.VSPagueSapStandIn;

/**
 * The SAP settlement (VSPAGUE_SETTLEMENT) of an activated client: each T_SETTAB row is captured
 * at the server stand-in (a pre-authorization asked first, captured once, with a valid card), and CREDIT_CARD_SETTLEMENT_RSP goes to the SAP stand-in with one row per
 * settlement row, keyed by that row's document.
 */
class VSPagueClientSapHandlerSettlementTest {

	@Test
	void SettlementAnswersEachRow(@TempDir Path ao_dir) throws Throwable {
		DalbeTorClientAutomationInteractionTest.io_dir = ao_dir;
		// the rows' cards are typed: the operator goes on without a PIN-Pad
		DalbeTorClientAutomationInteractionTest.OperadorIniciar();
		final DalbeTorClient lo_client = DalbeTorClientAutomationInteractionTest.ClienteIniciar("3");
		final int ln_gateway, ln_sap;
		try (ServerSocket lo_livre = new ServerSocket(0); ServerSocket lo_livre2 = new ServerSocket(0)) {
			ln_gateway = lo_livre.getLocalPort();
			ln_sap = lo_livre2.getLocalPort();
		}
		final VSPagueSapStandIn lo_sap = new VSPagueSapStandIn("127.0.0.1", ln_sap);
		final DalbeTorParametroComunicacao.VSPagueSapConfiguracao lo_cfg = new DalbeTorParametroComunicacao().new VSPagueSapConfiguracao();
		lo_cfg.is_sap_gateway_host = lo_cfg.is_sap_server_host = "127.0.0.1";
		lo_cfg.is_sap_gateway_service = String.valueOf(ln_gateway);
		lo_cfg.is_sap_gateway_count_connection = "1";
		// the destination's port is 3300 + system number
		lo_cfg.is_sap_system_number = String.valueOf(ln_sap - 3300);
		// Waits up to 300 × 100 ms = 30 s for the client's own interaction, so it does not replace
		// the handler set below.
		for (int ln = 0; ln < 300 && lo_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction == null; ln++)
			Thread.sleep(100);
		// the pre-authorization the rows capture, asked through the authorization handler on another gateway port
		final DalbeTorParametroComunicacao.VSPagueSapConfiguracao lo_cfg_autorizacao = new DalbeTorParametroComunicacao().new VSPagueSapConfiguracao();
		lo_cfg_autorizacao.is_sap_gateway_host = "127.0.0.1";
		lo_cfg_autorizacao.is_sap_gateway_service = String.valueOf(ln_sap + 1);
		lo_cfg_autorizacao.is_sap_gateway_count_connection = "1";
		final VSPagueClientToSap lo_autorizacao = new VSPagueClientToSap(true, lo_client.io_transaction_manager, lo_cfg_autorizacao);
		// The authorization handler acts as the merchant interface only for this one call, then is
		// finalized.
		lo_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction = lo_autorizacao.io_sap_interaction;
		final JCoFunction lo_pedido = VSPagueSapStandIn.FunctionGet("127.0.0.1", ln_sap + 1, "VSPAGUE_AUTHORIZATION");
		final JCoTable lo_in = lo_pedido.getTableParameterList().getTable("T_CCAUT_IN");
		lo_in.appendRow();
		lo_in.setValue("VBELN", "0090000001");
		lo_in.setValue("CCNUM", "4111111111111111");
		// Valid for a year from now, so the card is not expired.
		lo_in.setValue("DATBI", new java.util.Date(System.currentTimeMillis() + 365L * 86400000L));
		lo_in.setValue("CVVAL", "123");
		lo_in.setValue("AUTWV", new java.math.BigDecimal("20.00"));
		final JCoTable lo_out = VSPagueSapStandIn.Call("127.0.0.1", ln_sap + 1, lo_pedido).getTableParameterList().getTable("T_CCAUT_OUT");
		lo_autorizacao.io_sap_interaction.Finalize();
		// as the client does in interface 5: the handler is its merchant interface
		lo_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction = new VSPagueClientToSap(false, lo_client.io_transaction_manager, lo_cfg).io_sap_interaction;

		final JCoFunction lo_funcao = VSPagueSapStandIn.FunctionGet("127.0.0.1", ln_gateway, "VSPAGUE_SETTLEMENT");
		final JCoTable lo_settab = lo_funcao.getTableParameterList().getTable("T_SETTAB");
		// the first row's card fails its check digit
		for (String ls_documento : new String[] { "0100000001", "0100000002", "0100000003" }) {
			lo_settab.appendRow();
			lo_settab.setValue("BELNR", ls_documento);
			lo_settab.setValue("CCNUM", ls_documento.endsWith("1") ? "4111111111111112" : "4111111111111111");
			lo_settab.setValue("AUTWR", "10.00");
			// All three rows carry the same pre-authorization, which can be captured only once.
			lo_settab.setValue("AUNUM", lo_out.getString("AUNUM"));
			lo_settab.setValue("AUTRA", lo_out.getString("AUTRA"));
			lo_settab.setValue("AUDAT", "20301231");
		}
		VSPagueSapStandIn.Call("127.0.0.1", ln_gateway, lo_funcao);

		final JCoTable lo_resposta = lo_sap.CallReceive(60000).getTableParameterList().getTable("T_CCSETRP");
		assertEquals(3, lo_resposta.getNumRows());
		lo_resposta.setRow(0);
		assertEquals("0100000001", lo_resposta.getString("BELNR"));
		// The row whose card fails its check digit is answered with REACT "A", as is the third
		// row.
		assertEquals("A", lo_resposta.getString("REACT"));
		lo_resposta.setRow(1);
		assertEquals("0100000002", lo_resposta.getString("BELNR"));
		assertEquals("0000", lo_resposta.getString("RCRSP"));
		// the pre-authorization was captured by the second row
		lo_resposta.setRow(2);
		assertEquals("A", lo_resposta.getString("REACT"));
	}
}
