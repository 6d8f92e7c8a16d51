/*
 * Runs one end-to-end JUnit test: it makes a throwaway RSA keystore with the JDK's keytool,
 * rewrites the server's XML settings to a free port and that keystore, starts VSPagueServer on a
 * background thread, and drives it through a VeSCommClient over TLS. Every service call goes
 * through Call, which sends on the shared static client and waits for the executed reply. The
 * ACTIVE reply's configuration is written to a .conf file and read back before it is queried. The
 * finally block tears down the thread, server and client and restores the JVM's default
 * SSLContext.
 */
package server;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.net.ssl.SSLContext;

import org.junit.jupiter.api.Test;

import lib.VBIMain;
import lib.comm.VeSCommClient;
import lib.comm.structure.VeSCommService;
import lib.comm.structure.VeSCommServiceExecuted;
import lib.comm.structure.VeSCommServiceExecuting;
import lib.file.VBIFile;
import lib.type.VeSInteger;

import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorActivate;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorParametroInfo;
import dalbetor.structure.DalbeTorTransacao;

/**
 * The client's activation against the V$PagueServer stand-in, over TLS on loopback: IDENTIFY gives
 * the terminal, ACTIVE gives a configuration that, saved and read back as the client does, offers
 * a card sale with a network; a second ACTIVE with that version sends no configuration.
 */
class VSPagueServerActivationTest
{
	/**
	 * Shared by Call and the test. It is assigned only after the server has started, so it stays
	 * null if startup fails, which the cleanup checks.
	 */
	private static VeSCommClient io_client;

	/**
	 * Addresses the request to the client's own identifier and blocks for the executed reply. It
	 * fails the test if the reply carries an exception, and otherwise returns the executed object
	 * for the caller to cast.
	 */
	private static Object Call(VeSCommService ao_service, java.io.Serializable ao_request) throws Exception
	{
		io_client.ServiceExecuting(new VeSCommServiceExecuting(new String[] { io_client.IdentifierGet() }, ao_service, ao_request));
		final VeSCommServiceExecuted lo_executed = io_client.ServiceExecuted(10000L);
		assertNull(lo_executed.io_exception);
		return (lo_executed.io_executed);
	}

	@Test
	void ActivationGivesConfigurationForCardSale() throws Throwable
	{
		// APPLICATION_NAME is reached by reflection and set only while it is null, so a name
		// already set in the same JVM is kept.
		final Field lo_name = VBIMain.class.getDeclaredField("APPLICATION_NAME");
		lo_name.setAccessible(true);
		if (lo_name.get(null) == null)
			lo_name.set(null, "VBITeste");

		final File lo_dir = Files.createTempDirectory("server").toFile();
		final File lo_keystore = new File(lo_dir, "VSPague.jks");
		assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "vspague", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1",
			"-validity", "2", "-keystore", lo_keystore.getPath(), "-storepass", "teste-server", "-keypass", "teste-server").inheritIO().start().waitFor());
		int ln_port;
		// Binding port 0 lets the OS pick a free port. The socket is closed at once so the server
		// can bind that port itself.
		try (ServerSocket lo_socket = new ServerSocket(0))
		{
			ln_port = lo_socket.getLocalPort();
		}
		final File lo_settings = new File(lo_dir, "VSPagueServer.xml");
		// Regexes replace the template's port, keystore path and keystore password. Each pattern
		// matches only that element's text, so the rest of the template is copied unchanged.
		Files.write(lo_settings.toPath(), new String(Files.readAllBytes(new File("stubs/server/VSPagueServer.xml").toPath()), StandardCharsets.UTF_8)
			.replaceAll("<in_porta>\\d+</in_porta>", "<in_porta>" + ln_port + "</in_porta>").replaceAll("<is_keystore>[^<]*</is_keystore>", "<is_keystore>" + lo_keystore.getPath() + "</is_keystore>")
			.replaceAll("<is_keystore_senha>[^<]*</is_keystore_senha>", "<is_keystore_senha>teste-server</is_keystore_senha>").getBytes(StandardCharsets.UTF_8));

		// Saved so the finally block can put it back for later tests in the same JVM.
		final SSLContext    lo_ssl_default = SSLContext.getDefault();
		final VSPagueServer lo_server = new VSPagueServer(lo_settings.getPath());
		// Run gets its own thread so this thread can act as the client. Any exception Run throws
		// is swallowed.
		final Thread        lo_thread = new Thread(() -> { try { lo_server.Run(); } catch (Exception ex) {} });
		try
		{
			lo_server.Start();
			lo_thread.start();
			// A single socket configuration: loopback on the chosen port, TLS on, 16384-byte
			// buffers and tracing off.
			io_client = new VeSCommClient("1", new String[] { "<VeSCommSocketConfiguration><is_host>127.0.0.1</is_host><in_port>" + ln_port + "</in_port><ib_secure_socket_layer>true</ib_secure_socket_layer>"
				+ "<in_receive_buffer_length>16384</in_receive_buffer_length><in_send_buffer_length>16384</in_send_buffer_length><ib_trace>false</ib_trace></VeSCommSocketConfiguration>" });
			io_client.Connect();

			// IDENTIFY is sent the host name, a fixed address string and null. The reply must
			// equal the three-string array shown.
			assertArrayEquals(new String[] { "1", "1", "1" }, (String[])Call(DalbeTorUtil.SERVICE_IDENTIFY, new String[] { VBIMain.HOST_NAME, "00-11-22-33-44-55", null }));

			// The fifth argument, the parameter version, is null here. The reply is therefore
			// expected to be active and to carry a configuration.
			final DalbeTorActivate lo_activate = (DalbeTorActivate)Call(DalbeTorUtil.SERVICE_ACTIVE, new DalbeTorParametroInfo(null, VBIMain.HOST_NAME, new String[] { "00-11-22-33-44-55" }, null, null, "4.2.12"));
			assertTrue(lo_activate.ib_active);
			final String ls_conf = new File(lo_dir, "V$PagueClient_1_1_1.conf").getPath();
			DalbeTorUtil.ConfigurationToFile(ls_conf, lo_activate.io_cfg_data, true);
			final DalbeTorConfiguracaoData lo_cfg_data = (DalbeTorConfiguracaoData)VBIFile.FileToObject(ls_conf, true);

			final DalbeTorConfiguracaoPesquisar lo_pesquisar = new DalbeTorConfiguracaoPesquisar(lo_cfg_data);
			// A card sale with a VeSInteger of 1 and a card number is reset into the search, which
			// is then filtered to the card-sale type.
			final DalbeTorTransacao lo_venda = new DalbeTorTransacao(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, new VeSInteger(1L));
			lo_venda.TransacaoCartaoInstanciar().is_cartao_numero = "4111111111111111";
			lo_pesquisar.Reset(lo_venda);
			lo_pesquisar.TransacaoTipoFiltrar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER);
			// Exactly one product must be offered: the credit product type and the network
			// constant joined by a hyphen.
			assertArrayEquals(new Object[] { DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CREDITO + "-" + DalbeTorUtil.TRANSACAO_REDE_CIELO }, lo_pesquisar.ProdutoDisponivelGet(null));
			lo_pesquisar.ConexaoFiltrar();
			// After ConexaoFiltrar, the chosen network must be that same constant.
			assertEquals(DalbeTorUtil.TRANSACAO_REDE_CIELO, lo_pesquisar.RedeEnderecoCalledGet());

			// The second ACTIVE carries the version read from the saved configuration. With that
			// version the reply must have no io_cfg_data.
			assertNull(((DalbeTorActivate)Call(DalbeTorUtil.SERVICE_ACTIVE, new DalbeTorParametroInfo(null, VBIMain.HOST_NAME, new String[] { "00-11-22-33-44-55" }, null, lo_pesquisar.ParametroVersionGet(), "4.2.12"))).io_cfg_data);
		}
		finally
		{
			// The finally block runs after a failed assertion too. The null check covers a failure
			// that happens before the client is created.
			lo_thread.interrupt();
			lo_server.Stop();
			if (io_client != null)
				io_client.Disconnect();
			SSLContext.setDefault(lo_ssl_default);
		}
	}
}
