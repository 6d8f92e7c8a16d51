package dalbetor.automation;

import static dalbetor.automation.DalbeTorClientAutomationInteractionTest.Conectar;
import static dalbetor.automation.DalbeTorClientAutomationInteractionTest.Conversar;
import static dalbetor.automation.DalbeTorClientAutomationInteractionTest.Executar;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.net.Socket;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lib.type.VeSInteger;

/**
 * The merchant socket interface of a desktop client in Driver mode (in_interface 6): the
 * listener outlives a first merchant connection, and a card sale on the next one is approved and
 * confirmed.
 */
class VSPagueClientAutomationInteractionDriverTest {

	@Test
	void DriverSaleOnNextConnection(@TempDir Path ao_dir) throws Throwable {
		DalbeTorClientAutomationInteractionTest.io_dir = ao_dir;
		DalbeTorClientAutomationInteractionTest.OperadorIniciar();
		// The typed card carries no card type, which the best-rate lookup needs; the card type is asked (a list whose
		// options go without accents).
		DalbeTorClientAutomationInteractionTest.io_client = DalbeTorClientAutomationInteractionTest.ClienteIniciar("6", "<ib_rede_menor_taxa>true<", "<ib_rede_menor_taxa>false<",
			"</in_interface>", "</in_interface><ib_cartao_tipo_bits>true</ib_cartao_tipo_bits>");
		// %d is the sequence number. Each connection opens with its own iniciar.
		final String ls_iniciar = "servico=\"iniciar\"\r\nsequencial=\"%d\"\r\nretorno=\"1\"\r\nversao=\"1.0\"\r\ncomputador_nome=\"vm\"\r\ncomputador_endereco=\"127.0.0.1\"\r\nestabelecimento=\"1\"\r\nloja=\"1\"\r\nterminal=\"1\"";
		try {
			// Past the shared-connection check (3 s): the listener still waits for a merchant.
			Thread.sleep(4000);
			// This connection closes right after iniciar; the next one has to be accepted by the
			// same listener.
			try (Socket lo_socket = Conectar()) {
				assertEquals(VeSInteger.ONE, Conversar(lo_socket, String.format(ls_iniciar, 1)).retorno);
			}
			try (Socket lo_socket = Conectar()) {
				assertEquals(VeSInteger.ONE, Conversar(lo_socket, String.format(ls_iniciar, 2)).retorno);
				// The sale is answered with retorno 0 and an NSU.
				final DalbeTorClientToAutomation lo_venda = Executar(lo_socket, "servico=\"executar\"\r\nsequencial=\"3\"\r\nretorno=\"1\"\r\ntransacao=\"Cartao Vender\"\r\ntransacao_valor=\"10.00\"");
				assertEquals(VeSInteger.ZERO, lo_venda.retorno, String.valueOf(lo_venda));
				assertNotNull(lo_venda.transacao_nsu);
				// The confirmation repeats sequencial 3 with retorno 0 and is acknowledged with 1.
				assertEquals(VeSInteger.ONE, Executar(lo_socket, "servico=\"executar\"\r\nsequencial=\"3\"\r\nretorno=\"0\"\r\ntransacao=\"Cartao Vender\"").retorno);
			}
		} finally {
			// Listener and server are stopped even on failure, so later tests can bind their
			// ports.
			DalbeTorClientAutomationInteractionTest.io_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction.Finalize();
			DalbeTorClientAutomationInteractionTest.io_server.Stop();
		}
	}
}
