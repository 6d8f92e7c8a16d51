package dalbetor.client.interaction;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import dalbetor.client.graphic.transacao.DalbeTorOperador;

/**
 * The desktop client reconnects to the V$PagueServer when the connection falls (the tray icon turns red, then green).
 */
class DalbeTorClientReconexaoTest {

	@Test
	void ReconnectsWhenServerReturns() throws Throwable {
		final Path lo_dir = Files.createTempDirectory("reconexao");
		final int ln_porta = DalbeTorOperador.ServidorIniciar(lo_dir, "stubs/server/VSPagueServer.xml");
		final DalbeTorClientToServer lo_to_server = DalbeTorOperador.ClienteIniciar(ln_porta).io_transaction_manager.io_client_to_server;
		for (int ln_1 = 0; ln_1 < 100 && !Boolean.TRUE.equals(lo_to_server.isActive()); ln_1++)
			Thread.sleep(200);
		assertTrue(lo_to_server.isActive());

		// The server goes and comes back on the same port: the client connects, identifies and activates again.
		DalbeTorOperador.io_server.Stop();
		for (int ln_1 = 0; ln_1 < 100 && lo_to_server.Connected(); ln_1++)
			Thread.sleep(200);
		assertFalse(lo_to_server.Connected());
		final server.VSPagueServer lo_server = new server.VSPagueServer(lo_dir.resolve("VSPagueServer.xml").toString());
		lo_server.Start();
		final Thread lo_thd_server = new Thread(() -> {
			try {
				lo_server.Run();
			} catch (Exception ex) {
			}
		});
		lo_thd_server.setDaemon(true);
		lo_thd_server.start();
		for (int ln_1 = 0; ln_1 < 150 && !(lo_to_server.Connected() && lo_to_server.isActive()); ln_1++)
			Thread.sleep(200);
		assertTrue(lo_to_server.Connected() && lo_to_server.isActive());
		DalbeTorOperador.ArquivosApagar();
	}
}
