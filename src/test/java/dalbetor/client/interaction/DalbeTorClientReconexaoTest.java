package dalbetor.client.interaction;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import dalbetor.client.graphic.transacao.DalbeTorOperador;

/**
 * The desktop client reconnects to the V$PagueServer when the connection falls (the tray icon turns red, then green
 * once the server has activated the terminal again).
 */
class DalbeTorClientReconexaoTest {

	@Test
	void ReconnectsWhenServerReturns() throws Throwable {
		final Path lo_dir = Files.createTempDirectory("reconexao");
		final int ln_porta = DalbeTorOperador.ServidorIniciar(lo_dir, "stubs/server/VSPagueServer.xml");
		final DalbeTorClientToServer lo_to_server = DalbeTorOperador.ClienteIniciar(ln_porta).io_transaction_manager.io_client_to_server;
		// Up to 100 × 200 ms = 20 s for the first activation. Boolean.TRUE.equals counts a null
		// from isActive as not active.
		for (int ln_1 = 0; ln_1 < 100 && !Boolean.TRUE.equals(lo_to_server.isActive()); ln_1++)
			Thread.sleep(200);
		assertTrue(lo_to_server.isActive());

		// The server comes back: the client identifies again, and the new activation is handled.
		ServidorReiniciar(lo_dir, lo_to_server, "*");
		// Up to 150 × 200 ms = 30 s for both connection and activation.
		for (int ln_1 = 0; ln_1 < 150 && !(lo_to_server.Connected() && lo_to_server.isActive()); ln_1++)
			Thread.sleep(200);
		assertTrue(lo_to_server.Connected() && lo_to_server.isActive());
		// Then on settings that no longer know the terminal: connected, not active.
		ServidorReiniciar(lo_dir, lo_to_server, "outro");
		// Checked straight after the reconnection; the settings no longer know this terminal, so
		// the identify is refused.
		assertFalse(lo_to_server.isActive());
		// And back on settings that know it, after the failed identify: active again.
		ServidorReiniciar(lo_dir, lo_to_server, "*");
		for (int ln_1 = 0; ln_1 < 150 && !lo_to_server.isActive(); ln_1++)
			Thread.sleep(200);
		assertTrue(lo_to_server.isActive());
		DalbeTorOperador.ArquivosApagar();
	}

	/** Stops the server and starts it again on the same port, its settings knowing the computers given; waits for the client to connect again. */
	private static void ServidorReiniciar(Path ao_dir, DalbeTorClientToServer ao_to_server, String as_computador) throws Exception {
		// Stopped first, so the client sees the connection drop before the settings change.
		DalbeTorOperador.io_server.Stop();
		for (int ln_1 = 0; ln_1 < 100 && ao_to_server.Connected(); ln_1++)
			Thread.sleep(200);
		assertFalse(ao_to_server.Connected());
		final Path lo_ajuste = ao_dir.resolve("VSPagueServer.xml");
		// Every is_computador value is replaced. "*" is the value under which these settings know
		// the terminal; "outro" is one they don't.
		Files.writeString(lo_ajuste, Files.readString(lo_ajuste).replaceAll("<is_computador>[^<]*<", "<is_computador>" + as_computador + "<"));
		// Started from the same settings file, so it listens on the same port the client retries.
		DalbeTorOperador.ServidorRodar(lo_ajuste);
		for (int ln_1 = 0; ln_1 < 150 && !ao_to_server.Connected(); ln_1++)
			Thread.sleep(200);
		assertTrue(ao_to_server.Connected());
	}
}
