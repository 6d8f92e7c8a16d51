package dalbetor.automation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoTable;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lib.comm.structure.VeSCommSocketConfiguration;
import lib.graphic.VeSGui;
import lib.type.VeSInteger;

import dalbetor.client.VSPagueClientCommandLine;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.VSPagueClient;
import dalbetor.client.graphic.transacao.DalbeTorOperador;
import dalbetor.client.interaction.VSPagueClientToServer;
import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorParametroComunicacao;
import sap.VSPagueSapStandIn;
import server.VSPagueServer;

/**
 * The merchant socket interface of a desktop client in Background mode (in_interface 3),
 * activated by the V$PagueServer stand-in: a card sale with its fields answered, then its
 * confirmation; and the requests the client rejects.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DalbeTorClientAutomationInteractionTest {

	private static final String FIM = DalbeTorClientAutomationInteraction.SEQUENCE_FINAL;
	private static final Map<String, String> CAMPOS = Map.of("transacao_cartao_numero", "4111111111111111", "transacao_cartao_validade", "1230", "transacao_cartao_codigo_seguranca", "123", "transacao_parcelas", "2", "transacao_parcela_valor", "5.00", "transacao_tipo_cartao", "Credito", "transacao_valor", "10.00", "transacao_financiado", "Estabelecimento");

	@TempDir
	static Path io_dir;
	static VSPagueServer io_server;
	static DalbeTorClient io_client;
	static int in_porta;
	/** The merchant connection: the client serves one, for as long as it lasts. */
	static Socket io_socket;
	/** Sequencials only grow over the whole client, whatever the order of the tests. */
	static int in_sequencial = 10;

	/** Server stand-in (TLS, free port) and desktop client with the merchant port at -l. */
	static DalbeTorClient ClienteIniciar(String as_interface, String... as_trocas) throws Throwable {
		final String[] ls_trocas = Arrays.copyOf(as_trocas, as_trocas.length + 2);
		ls_trocas[as_trocas.length] = "<in_interface>\\d+</in_interface>";
		ls_trocas[as_trocas.length + 1] = "<in_interface>" + as_interface + "</in_interface>";
		final int ln_servidor = DalbeTorOperador.ServidorIniciar(io_dir, "stubs/server/VSPagueServer.xml", ls_trocas);
		io_server = DalbeTorOperador.io_server;
		try (ServerSocket lo_livre = new ServerSocket(0)) {
			in_porta = lo_livre.getLocalPort();
		}

		final VeSCommSocketConfiguration lo_cfg = new VeSCommSocketConfiguration();
		lo_cfg.is_host = "127.0.0.1";
		lo_cfg.in_port = new VeSInteger(ln_servidor);
		lo_cfg.ib_secure_socket_layer = true;
		final String[] ls_argumentos = { "-h", "127.0.0.1", "-p", String.valueOf(ln_servidor), "-l", String.valueOf(in_porta) };
		return new VSPagueClient("V$PagueClient", ls_argumentos, new VSPagueClientCommandLine(ls_argumentos), VSPagueClientToServer.class).AplicacaoInstanciar(null, lo_cfg);
	}

	/** The operator goes on without a PIN-Pad (the card is typed) when the client asks. */
	private static void SemPinpadContinuar(java.awt.Container ao_container) {
		for (java.awt.Component lo_component : ao_container.getComponents())
			if (lo_component instanceof javax.swing.AbstractButton && lib.graphic.window.VBIWindowMessage.YES_OPTION.equals(((javax.swing.AbstractButton) lo_component).getText()))
				javax.swing.SwingUtilities.invokeLater(((javax.swing.AbstractButton) lo_component)::doClick);
			else if (lo_component instanceof java.awt.Container)
				SemPinpadContinuar((java.awt.Container) lo_component);
	}

	/** The operator goes on without a PIN-Pad whenever the client asks. */
	static void OperadorIniciar() {
		final Thread lo_operador = new Thread(() -> {
			while (true)
				try {
					for (java.awt.Window lo_window : java.awt.Window.getWindows())
						if (lo_window instanceof lib.graphic.window.VBIWindowMessage && lo_window.isShowing())
							SemPinpadContinuar(lo_window);
					Thread.sleep(500);
				} catch (InterruptedException ex) {
					return;
				}
		});
		lo_operador.setDaemon(true);
		lo_operador.start();
	}

	@BeforeAll
	static void Iniciar() throws Throwable {
		OperadorIniciar();
		io_client = ClienteIniciar("3");
		io_socket = Conectar();
		// Sales begin once the client shows itself active (green): that theme change rebuilds the look of every window.
		for (int ln = 0; ln < 200 && VeSGui.VeSGuiUtil.ThemeGet() != VeSGui.GREEN_THEME; ln++)
			Thread.sleep(100);
		assertEquals(VeSInteger.ONE, Conversar(io_socket, "servico=\"iniciar\"\r\nsequencial=\"" + ++in_sequencial + "\"\r\nretorno=\"1\"\r\nversao=\"1.0\"").retorno);
	}

	@AfterAll
	static void Finalizar() throws Exception {
		io_socket.close();
		io_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction.Finalize();
		io_server.Stop();
	}

	/** Connects once the client listens: after the activation, when its merchant interface exists (till then -l is its lock). */
	static Socket Conectar() throws Exception {
		for (int ln = 0; ln < 300 && io_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction == null; ln++)
			Thread.sleep(100);
		Thread.sleep(500);
		final Socket lo_socket = new Socket("127.0.0.1", in_porta);
		lo_socket.setSoTimeout(60000);
		return lo_socket;
	}

	static DalbeTorClientToAutomation Conversar(Socket ao_socket, String as_pacote) throws Exception {
		if (as_pacote != null)
			ao_socket.getOutputStream().write((as_pacote + FIM).getBytes(StandardCharsets.ISO_8859_1));
		final InputStream lo_in = ao_socket.getInputStream();
		final ByteArrayOutputStream lo_lido = new ByteArrayOutputStream();
		while (!lo_lido.toString(StandardCharsets.ISO_8859_1).endsWith(FIM)) {
			final int ln_byte = lo_in.read();
			assertTrue(ln_byte >= 0, "conexão fechada: " + lo_lido);
			lo_lido.write(ln_byte);
		}
		final String ls_lido = lo_lido.toString(StandardCharsets.ISO_8859_1);
		return new DalbeTorClientToAutomation(ls_lido.substring(0, ls_lido.length() - FIM.length()));
	}

	/** executar, then each field asked for answered with the same collection sequencial. */
	static DalbeTorClientToAutomation Executar(Socket ao_socket, String as_pacote) throws Exception {
		DalbeTorClientToAutomation lo_resposta = Conversar(ao_socket, as_pacote);
		while (lo_resposta.automacao_coleta_sequencial != null) {
			final String ls_informacao = lo_resposta.automacao_coleta_palavra_chave != null ? CAMPOS.get(lo_resposta.automacao_coleta_palavra_chave)
				: lo_resposta.automacao_coleta_opcao != null ? lo_resposta.automacao_coleta_opcao[0] : null;
			final boolean lb_responder = lo_resposta.automacao_coleta_retorno.intValue() <= 1;
			lo_resposta = Conversar(ao_socket, lb_responder ? "automacao_coleta_sequencial=\"" + lo_resposta.automacao_coleta_sequencial + "\"\r\nautomacao_coleta_retorno=\"" + lo_resposta.automacao_coleta_retorno + "\""
				+ (ls_informacao != null ? "\r\nautomacao_coleta_informacao=\"" + ls_informacao + "\"" : "") : null);
		}
		return lo_resposta;
	}

	@Test
	void SocketSaleConfirmed() throws Exception {
		final Socket lo_socket = io_socket;
		{
			final int ln_venda = ++in_sequencial;
			final DalbeTorClientToAutomation lo_venda = Executar(lo_socket, "servico=\"executar\"\r\nsequencial=\"" + ln_venda + "\"\r\nretorno=\"1\"\r\ntransacao=\"Cartao Vender\"\r\ntransacao_valor=\"10.00\"");
			// Approved, waiting for the merchant's confirmation.
			assertEquals(VeSInteger.ZERO, lo_venda.retorno, String.valueOf(lo_venda));
			assertEquals(new VeSInteger(ln_venda), lo_venda.sequencial);
			assertNotNull(lo_venda.transacao_nsu);
			assertNotNull(lo_venda.transacao_comprovante_1via);

			final DalbeTorClientToAutomation lo_confirmacao = Executar(lo_socket, "servico=\"executar\"\r\nsequencial=\"" + ln_venda + "\"\r\nretorno=\"0\"\r\ntransacao=\"Cartao Vender\"");
			assertEquals(VeSInteger.ONE, lo_confirmacao.retorno, String.valueOf(lo_confirmacao));
			assertEquals(new VeSInteger(ln_venda), lo_confirmacao.sequencial);
		}
	}

	/**
	 * Cancel of a confirmed sale: value, card, then the confirmation question before anything goes to the
	 * server; "Nao" ends it with nothing sent (the sale stays cancellable), "Sim" sends the cancel, approved with
	 * its receipts. A later sale of the same value undone by the merchant reaches the server undone: the cancel
	 * finds the confirmed one.
	 */
	@Test
	void SocketCancelAsksBeforeSending() throws Exception {
		final int ln_venda = ++in_sequencial;
		final VeSInteger ln_nsu = Executar(io_socket, "servico=\"executar\"\r\nsequencial=\"" + ln_venda + "\"\r\nretorno=\"1\"\r\ntransacao=\"Cartao Vender\"\r\ntransacao_valor=\"10.00\"").transacao_nsu;
		assertEquals(VeSInteger.ONE, Executar(io_socket, "servico=\"executar\"\r\nsequencial=\"" + ln_venda + "\"\r\nretorno=\"0\"\r\ntransacao=\"Cartao Vender\"").retorno);
		final int ln_desfeita = ++in_sequencial;
		assertEquals(VeSInteger.ZERO, Executar(io_socket, "servico=\"executar\"\r\nsequencial=\"" + ln_desfeita + "\"\r\nretorno=\"1\"\r\ntransacao=\"Cartao Vender\"\r\ntransacao_valor=\"10.00\"").retorno);
		Executar(io_socket, "servico=\"executar\"\r\nsequencial=\"" + ln_desfeita + "\"\r\nretorno=\"9\"\r\ntransacao=\"Cartao Vender\"");

		final String ls_cancelar = "servico=\"executar\"\r\nsequencial=\"%d\"\r\nretorno=\"1\"\r\ntransacao=\"Administracao Cancelar\"";
		DalbeTorClientToAutomation lo_pergunta = Conversar(io_socket, String.format(ls_cancelar, ++in_sequencial));
		while (lo_pergunta.automacao_coleta_opcao == null && lo_pergunta.automacao_coleta_retorno.intValue() == 0)
			lo_pergunta = Conversar(io_socket, "automacao_coleta_sequencial=\"" + lo_pergunta.automacao_coleta_sequencial + "\"\r\nautomacao_coleta_retorno=\"0\"\r\nautomacao_coleta_informacao=\"" + CAMPOS.get(lo_pergunta.automacao_coleta_palavra_chave) + "\"");
		assertTrue(lo_pergunta.automacao_coleta_mensagem.startsWith("Confirma o cancelamento") && lo_pergunta.automacao_coleta_mensagem.matches("(?s).*DOC\\s+" + String.format("%06d", ln_nsu.intValue()) + ".*"), String.valueOf(lo_pergunta));
		final DalbeTorClientToAutomation lo_nao = Conversar(io_socket, "automacao_coleta_sequencial=\"" + lo_pergunta.automacao_coleta_sequencial + "\"\r\nautomacao_coleta_retorno=\"0\"\r\nautomacao_coleta_informacao=\"Nao\"");
		assertEquals(new VeSInteger(9L), lo_nao.automacao_coleta_retorno, String.valueOf(lo_nao));
		assertTrue(lo_nao.automacao_coleta_mensagem.contains("<Nao>"), lo_nao.automacao_coleta_mensagem);

		final int ln_cancelamento = ++in_sequencial;
		final DalbeTorClientToAutomation lo_sim = Executar(io_socket, String.format(ls_cancelar, ln_cancelamento));
		assertEquals(VeSInteger.ZERO, lo_sim.retorno, String.valueOf(lo_sim));
		assertTrue(lo_sim.transacao_comprovante_1via.contains("CANCELAMENTO DE VENDA"), lo_sim.transacao_comprovante_1via);
		assertNotNull(lo_sim.transacao_comprovante_2via);
		assertEquals(VeSInteger.ONE, Executar(io_socket, "servico=\"executar\"\r\nsequencial=\"" + ln_cancelamento + "\"\r\nretorno=\"0\"\r\ntransacao=\"Administracao Cancelar\"").retorno);
	}

	@Test
	void ProtocolErrorsRejected() throws Exception {
		final Socket lo_socket = io_socket;
		{
			final DalbeTorClientToAutomation lo_sem_sequencial = Conversar(lo_socket, "servico=\"consultar\"\r\nretorno=\"1\"");
			assertEquals(new VeSInteger(4L), lo_sem_sequencial.retorno);
			assertEquals("Sequencial nao recebido", lo_sem_sequencial.mensagem[0]);

			final DalbeTorClientToAutomation lo_servico = Conversar(lo_socket, "servico=\"vender\"\r\nsequencial=\"" + ++in_sequencial + "\"\r\nretorno=\"1\"");
			assertEquals(new VeSInteger(4L), lo_servico.retorno);
			assertEquals("Pacote desconhecido", lo_servico.mensagem[0]);
		}
	}

	/** An executar's own card and password tags are masked in the console log, as the collected card is. */
	@Test
	void ExecuteCardTagsMasked() {
		final java.io.PrintStream lo_out = System.out;
		final ByteArrayOutputStream lo_log = new ByteArrayOutputStream();
		System.setOut(new java.io.PrintStream(lo_log, true));
		try {
			io_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction.TraceAutomacao('R', "servico=\"executar\"\r\ntransacao_cartao_numero=\"4111111111111111\"\r\ntransacao_cartao_validade=\"1230\"\r\ntransacao_administracao_senha=\"segredo\"");
		} finally {
			System.setOut(lo_out);
		}
		assertTrue(lo_log.toString().contains("transacao_cartao_validade=\"****\"") && !lo_log.toString().matches("(?s).*(4111111111111111|segredo).*"), lo_log.toString());
	}

	@Test
	void NamelessFieldRejected() throws Exception {
		// An "=" right after a value names no field: the packet is refused, and the client answers.
		assertEquals(DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED, Conversar(io_socket, "servico=\"consultar\"=\"1\"\r\nsequencial=\"" + ++in_sequencial + "\"\r\nretorno=\"1\"").retorno);
	}

	private static String Aguardar(Path ao_arquivo) throws Exception {
		for (int ln = 0; ln < 600 && !Files.exists(ao_arquivo); ln++)
			Thread.sleep(100);
		final String ls_conteudo = Files.readString(ao_arquivo, StandardCharsets.ISO_8859_1);
		Files.delete(ao_arquivo);
		return ls_conteudo;
	}

	/**
	 * File interface on the same client: ATV acknowledged, a malformed request renamed
	 * IntPos.001.Error and refused (78), a sale (CRT with amount) approved in IntPos.001, then CNF; a request whose transaction code is not a number is taken away.
	 * The sale's card fields are answered on the merchant socket, the client's merchant channel.
	 */
	// Last: its field-answering thread keeps reading the shared merchant socket.
	@Order(Integer.MAX_VALUE)
	@Test
	void FileInterfaceSale() throws Exception {
		final Path lo_req = Files.createDirectories(io_dir.resolve("REQ")), lo_resp = Files.createDirectories(io_dir.resolve("RESP"));
		final DalbeTorClientAutomationInteractionFile lo_file = new DalbeTorClientAutomationInteractionFile(io_client.io_transaction_manager, lo_req.toString(), lo_resp.toString(), null, true, false, false, false);
		// An error on a request is shown in a window; close it, as the operator would.
		final Thread lo_fechar = new Thread(() -> {
			while (!Thread.currentThread().isInterrupted())
				try {
					for (java.awt.Window lo_window : java.awt.Window.getWindows())
						if (lo_window instanceof lib.graphic.window.VBIWindowException && lo_window.isShowing())
							lo_window.dispose();
					Thread.sleep(200);
				} catch (InterruptedException ex) {
					return;
				}
		});
		lo_fechar.setDaemon(true);
		lo_fechar.start();
		try {
			Files.writeString(lo_req.resolve("IntPos.001"), "000-000 = ATV\r\n001-000 = 1\r\n999-999 = 0");
			assertTrue(Aguardar(lo_resp.resolve("IntPos.Sts")).contains("000-000 = ATV"));

			Files.writeString(lo_req.resolve("IntPos.001"), "000-000 = CRT\r\n001-000 = 2\r\nvalor 10,00\r\n999-999 = 0");
			assertTrue(Aguardar(lo_resp.resolve("IntPos.001")).contains("009-000 = 78"));
			assertTrue(Files.exists(lo_req.resolve("IntPos.001.Error")));
			assertTrue(Aguardar(lo_resp.resolve("IntPos.Sts")).contains("001-000 = 2"));

			Files.writeString(lo_req.resolve("IntPos.001"), "000-000 = CRT\r\n001-000 = 3\r\n002-000 = 123\r\n003-000 = 1000\r\n999-999 = 0");
			assertTrue(Aguardar(lo_resp.resolve("IntPos.Sts")).contains("001-000 = 3"));
			final Thread lo_campos = new Thread(() -> { try { Executar(io_socket, null); } catch (Exception ex) {} });
			lo_campos.setDaemon(true);
			lo_campos.start();
			final String ls_venda = Aguardar(lo_resp.resolve("IntPos.001"));
			assertTrue(ls_venda.contains("009-000 = 0\r\n") && ls_venda.contains("030-000 = APROVADA"), ls_venda);
			// An approval carries its authorization code and each receipt line it announces (712/713, 714/715).
			assertTrue(ls_venda.matches("(?s).*013-000 = \\d{6}\r\n.*"), ls_venda);
			for (String ls_via : new String[] { "712", "714" }) {
				final java.util.regex.Matcher lo_linhas = java.util.regex.Pattern.compile(ls_via + "-000 = (\\d+)").matcher(ls_venda);
				assertTrue(lo_linhas.find() && !"0".equals(lo_linhas.group(1)), ls_venda);
				assertEquals(Integer.parseInt(lo_linhas.group(1)), ls_venda.split((Integer.parseInt(ls_via) + 1) + "-\\d{3} = \"", -1).length - 1, ls_venda);
			}

			Files.writeString(lo_req.resolve("IntPos.001"), "000-000 = CNF\r\n001-000 = 3\r\n999-999 = 0");
			assertTrue(Aguardar(lo_resp.resolve("IntPos.Sts")).contains("000-000 = CNF"));

			// A transaction code (tag 011) that is not a number fails once: its IntPos.001 is taken away, not read again.
			Files.writeString(lo_req.resolve("IntPos.001"), "000-000 = CRT\r\n001-000 = 4\r\n011-000 = X\r\n999-999 = 0");
			assertTrue(Aguardar(lo_resp.resolve("IntPos.Sts")).contains("001-000 = 4"));
			for (int ln = 0; ln < 50 && Files.exists(lo_req.resolve("IntPos.001")); ln++)
				Thread.sleep(100);
			assertFalse(Files.exists(lo_req.resolve("IntPos.001")));
		} finally {
			lo_fechar.interrupt();
			lo_file.Finalize();
		}
	}

	/** An RFC server that cannot start (its gateway port taken) fails the construction, which the client then shows. */
	@Test
	void SapServerNotStartedThrows() throws Exception {
		try (ServerSocket lo_ocupada = new ServerSocket(0, 50, java.net.InetAddress.getByName("127.0.0.1"))) {
			final DalbeTorParametroComunicacao.VSPagueSapConfiguracao lo_cfg = new DalbeTorParametroComunicacao().new VSPagueSapConfiguracao();
			lo_cfg.is_sap_gateway_host = "127.0.0.1";
			lo_cfg.is_sap_gateway_service = String.valueOf(lo_ocupada.getLocalPort());
			lo_cfg.is_sap_gateway_count_connection = "1";
			assertThrows(Exception.class, () -> new VSPagueClientToSap(false, io_client.io_transaction_manager, lo_cfg));
		}
	}

	/**
	 * SAP: an authorization call with two rows in T_CCAUT_IN, through the JCo stand-in, gets
	 * one T_CCAUT_OUT row for each, approved with its authorization code.
	 */
	@Test
	void SapAuthorizationFillsOutput() throws Exception {
		final int ln_gateway;
		try (ServerSocket lo_livre = new ServerSocket(0)) {
			ln_gateway = lo_livre.getLocalPort();
		}
		final DalbeTorParametroComunicacao.VSPagueSapConfiguracao lo_cfg = new DalbeTorParametroComunicacao().new VSPagueSapConfiguracao();
		lo_cfg.is_sap_gateway_host = "127.0.0.1";
		lo_cfg.is_sap_gateway_service = String.valueOf(ln_gateway);
		lo_cfg.is_sap_gateway_count_connection = "1";
		final DalbeTorClientAutomationInteraction lo_socket = io_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction;
		final VSPagueClientToSap lo_sap = new VSPagueClientToSap(true, io_client.io_transaction_manager, lo_cfg);
		// as the client does in interface 5: the handler is its merchant interface
		io_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction = lo_sap.io_sap_interaction;
		try {
			final JCoFunction lo_funcao = VSPagueSapStandIn.FunctionGet("127.0.0.1", ln_gateway, "VSPAGUE_AUTHORIZATION");
			final JCoTable lo_in = lo_funcao.getTableParameterList().getTable("T_CCAUT_IN");
			for (String ls_documento : new String[] { "0090000001", "0090000002" }) {
				lo_in.appendRow();
				lo_in.setValue("VBELN", ls_documento);
				lo_in.setValue("FPLTR", "000001");
				lo_in.setValue("CCNUM", "4111111111111111");
				lo_in.setValue("DATBI", new java.util.Date(System.currentTimeMillis() + 365L * 86400000L));
				lo_in.setValue("CVVAL", "123");
				lo_in.setValue("AUTWV", new java.math.BigDecimal("10.00"));
			}
			final JCoTable lo_out = VSPagueSapStandIn.Call("127.0.0.1", ln_gateway, lo_funcao).getTableParameterList().getTable("T_CCAUT_OUT");
			assertEquals(2, lo_out.getNumRows());
			for (int ln_1 = 0; ln_1 < 2; ln_1++) {
				lo_out.setRow(ln_1);
				assertEquals("009000000" + (ln_1 + 1), lo_out.getString("VBELN"));
				assertEquals("A", lo_out.getString("REACT"), lo_out.getString("RTEXT"));
				assertTrue(lo_out.getString("AUNUM").matches("0{4}\\d{6}"), lo_out.getString("AUNUM"));
				assertEquals("0000", lo_out.getString("RCRSP"));
			}
		} finally {
			io_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction = lo_socket;
			lo_sap.io_sap_interaction.Finalize();
		}
	}
}
