package dalbetor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalbetor.automation.DalbeTorClientAutomationInteraction;
import dalbetor.client.graphic.transacao.DalbeTorOperador;

/**
 * The gateway (VSPagueClientMain, started as its main does) with two merchant applications connected at the same
 * time, each on its own client instance of the V$PagueServer stand-in in driver mode (interface 6).
 */
class VSPagueClientMainMerchantsTest {

	/**
	 * Terminator appended to every request and awaited at the end of every answer.
	 */
	private static final String FIM = DalbeTorClientAutomationInteraction.SEQUENCE_FINAL;

	@TempDir
	static Path io_dir;

	@AfterAll
	static void Apagar() {
		DalbeTorOperador.ArquivosApagar();
	}

	/** Sends the request and reads its answer. */
	private static String Pedir(Socket ao_socket, String as_pedido) throws Exception {
		ao_socket.getOutputStream().write((as_pedido + FIM).getBytes(StandardCharsets.ISO_8859_1));
		final StringBuilder lo_lido = new StringBuilder();
		// Reads one byte at a time until the terminator appears or the stream ends, so a closed
		// socket returns whatever arrived; each byte is taken as one ISO-8859-1 character.
		for (int ln_byte; lo_lido.indexOf(FIM) < 0 && (ln_byte = ao_socket.getInputStream().read()) >= 0;)
			lo_lido.append((char)ln_byte);
		return lo_lido.toString();
	}

	@Test
	void TwoMerchantsAtOnceEachGetTheirClient() throws Throwable {
		final int ln_servidor = DalbeTorOperador.ServidorIniciar(io_dir, "stubs/server/VSPagueServer.xml", "<in_interface>\\d+</in_interface>", "<in_interface>6</in_interface>");
		// The gateway listens with, and its instances trust, the stand-in's keystore.
		final KeyStore lo_ks = KeyStore.getInstance("JKS");
		try (InputStream lo_in = new FileInputStream(io_dir.resolve("VSPague.jks").toFile())) {
			lo_ks.load(lo_in, "senha123".toCharArray());
		}
		final KeyManagerFactory lo_kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		lo_kmf.init(lo_ks, "senha123".toCharArray());
		final TrustManagerFactory lo_tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		lo_tmf.init(lo_ks);
		final SSLContext lo_ssl = SSLContext.getInstance("TLSv1.2");
		lo_ssl.init(lo_kmf.getKeyManagers(), lo_tmf.getTrustManagers(), null);
		SSLContext.setDefault(lo_ssl);
		final int ln_porta;
		// Binding port 0 picks a free port, which is released when this socket closes and then
		// handed to the gateway with -l.
		try (ServerSocket lo_livre = new ServerSocket(0)) {
			ln_porta = lo_livre.getLocalPort();
		}
		VSPagueClientMain.main(new String[] { "-h", "127.0.0.1", "-p", String.valueOf(ln_servidor), "-l", String.valueOf(ln_porta) });

		// Both connections are opened before either speaks, so the gateway holds two merchants at
		// once.
		try (Socket lo_a = lo_ssl.getSocketFactory().createSocket("127.0.0.1", ln_porta); Socket lo_b = lo_ssl.getSocketFactory().createSocket("127.0.0.1", ln_porta)) {
			final Socket[] lo_merchants = { lo_a, lo_b };
			for (int ln = 0; ln < 2; ln++) {
				lo_merchants[ln].setSoTimeout(60000);
				final String ls_resposta = Pedir(lo_merchants[ln], "servico=\"iniciar\"\r\nsequencial=\"1\"\r\nretorno=\"1\"\r\nversao=\"1.0\"\r\ncomputador_nome=\"vm" + ln
					+ "\"\r\ncomputador_endereco=\"127.0.0." + (ln + 11) + "\"\r\nestabelecimento=\"1\"\r\nloja=\"1\"\r\nterminal=\"1\"");
				assertTrue(ls_resposta.contains("computador_nome=\"vm" + ln + "\"") && ls_resposta.contains("retorno=\"1\""), ls_resposta);
			}
			// One instance per connection: two merchants give exactly two instances.
			assertEquals(2, VSPagueClientMainInstance.INSTANCES.size());
			// Both still connected, each client answers its own merchant.
			for (Socket lo_merchant : lo_merchants)
				assertTrue(Pedir(lo_merchant, "servico=\"consultar\"\r\nsequencial=\"2\"\r\nretorno=\"1\"").contains("\"Cartao Vender\""));
		}
	}
}
