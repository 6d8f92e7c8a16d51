package dalbetor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lib.VBIMain;

import dalbetor.automation.DalbeTorClientAutomationInteraction;
import dalbetor.common.DalbeTorVersao;

/**
 * The gateway for merchant applications (TLS listener, one client instance per connection) and
 * its admin console on port 60903, started once as VSPagueClientMain.main does.
 */
class VSPagueClientMainTest {

	private static final char[] SENHA = "KEYSTORE_PASSWORD_PLACEHOLDER".toCharArray();

	@TempDir
	static Path io_dir;
	private static SSLContext io_ssl;
	private static int in_porta;

	@BeforeAll
	static void GatewayIniciar() throws Throwable {
		// The first VBIMain of the JVM registers the graphic application the instances run in;
		// from a class directory its constructor ends failing on the jar, which is ignored.
		try {
			new VBIMain(new DalbeTorVersao("V$PagueClient"), new String[0], true) {
			};
		} catch (Throwable ex) {
		}

		// A keystore for this machine, made with the JDK's keytool; the listener takes the default
		// TLS context, so it is set from this keystore.
		final Path lo_jks = io_dir.resolve("VSPague.jks");
		assertEquals(0, new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "vspague", "-keyalg", "RSA", "-dname", "CN=localhost", "-keystore", lo_jks.toString(), "-storepass", new String(SENHA), "-keypass", new String(SENHA), "-storetype", "JKS").inheritIO().start().waitFor());
		final KeyStore lo_ks = KeyStore.getInstance("JKS");
		try (InputStream lo_in = new FileInputStream(lo_jks.toFile())) {
			lo_ks.load(lo_in, SENHA);
		}
		final KeyManagerFactory lo_kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		lo_kmf.init(lo_ks, SENHA);
		final TrustManagerFactory lo_tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		lo_tmf.init(lo_ks);
		io_ssl = SSLContext.getInstance("TLSv1.2");
		io_ssl.init(lo_kmf.getKeyManagers(), lo_tmf.getTrustManagers(), null);
		SSLContext.setDefault(io_ssl);

		final int ln_servidor;
		try (ServerSocket lo_livre = new ServerSocket(0); ServerSocket lo_livre2 = new ServerSocket(0)) {
			in_porta = lo_livre.getLocalPort();
			ln_servidor = lo_livre2.getLocalPort();
		}
		// The console's login
		System.setProperty("vspague.console.usuario", "operador");
		System.setProperty("vspague.console.senha", "x");
		new VSPagueClientMain(new VSPagueClientCommandLine(new String[] { "-h", "127.0.0.1", "-p", String.valueOf(ln_servidor), "-l", String.valueOf(in_porta) })).Start();
	}

	private static String Ler(InputStream ao_in, String as_fim) throws Exception {
		final ByteArrayOutputStream lo_lido = new ByteArrayOutputStream();
		while (!lo_lido.toString(StandardCharsets.ISO_8859_1).contains(as_fim)) {
			final int ln_byte = ao_in.read();
			if (ln_byte < 0)
				break;
			lo_lido.write(ln_byte);
		}
		return lo_lido.toString(StandardCharsets.ISO_8859_1);
	}

	private static void Aguardar(java.util.function.BooleanSupplier ao_condicao) throws InterruptedException {
		for (int ln = 0; ln < 100 && !ao_condicao.getAsBoolean(); ln++)
			Thread.sleep(100);
		assertTrue(ao_condicao.getAsBoolean());
	}

	@Test
	void GatewayAnswersIniciarAndDropsInstance() throws Exception {
		final String ls_fim = DalbeTorClientAutomationInteraction.SEQUENCE_FINAL;
		try (Socket lo_socket = io_ssl.getSocketFactory().createSocket("127.0.0.1", in_porta)) {
			lo_socket.setSoTimeout(30000);
			lo_socket.getOutputStream().write(("servico=\"iniciar\"\r\nsequencial=\"1\"\r\nretorno=\"1\"\r\nversao=\"1.0\"" + ls_fim).getBytes(StandardCharsets.ISO_8859_1));
			final String ls_resposta = Ler(lo_socket.getInputStream(), ls_fim);

			assertTrue(ls_resposta.contains("servico=\"iniciar\""), ls_resposta);
			assertTrue(ls_resposta.contains("sequencial=\"1\""), ls_resposta);
			// The instance is a driver: it needs the merchant computer's name and address before
			// it reaches the V$PagueServer.
			assertTrue(ls_resposta.contains("[00117]"), ls_resposta);
			Aguardar(() -> VSPagueClientMainInstance.INSTANCES.size() == 1);
		}
		Aguardar(() -> VSPagueClientMainInstance.INSTANCES.isEmpty());
	}

	@Test
	void ConsoleRunsCommand() throws Exception {
		try (Socket lo_socket = new Socket("127.0.0.1", 60903)) {
			lo_socket.setSoTimeout(30000);
			final InputStream lo_in = lo_socket.getInputStream();
			final OutputStream lo_out = lo_socket.getOutputStream();
			Ler(lo_in, "login as: ");
			lo_out.write("operador\r\n".getBytes());
			Ler(lo_in, "password: ");
			lo_out.write("x\r\n".getBytes());
			lo_out.write("gc\r\n".getBytes());
			assertTrue(Ler(lo_in, "Garbage collector executado").contains("Garbage collector executado"));
		}
	}

	@Test
	void ConsoleTakesLoginTypedAhead() throws Exception {
		try (Socket lo_socket = new Socket("127.0.0.1", 60903)) {
			lo_socket.setSoTimeout(30000);
			final InputStream lo_in = lo_socket.getInputStream();
			// User name, password and command in one chunk, before the prompt
			lo_socket.getOutputStream().write("operador\r\nx\r\ngc\r\n".getBytes());
			assertTrue(Ler(lo_in, "Garbage collector executado").contains("Garbage collector executado"));
		}
	}

	@Test
	void ConsoleRefusesOtherPassword() throws Exception {
		try (Socket lo_socket = new Socket("127.0.0.1", 60903)) {
			lo_socket.setSoTimeout(30000);
			lo_socket.getOutputStream().write("operador\r\ny\r\n".getBytes());
			// Refused: the console answers and closes, without the command prompt "operador@127.0.0.1\..."
			final String ls_lido = Ler(lo_socket.getInputStream(), "127.0.0.1\\");
			assertFalse(ls_lido.contains("127.0.0.1\\"), ls_lido);
		}
	}
}
