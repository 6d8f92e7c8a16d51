/*
 * Starts one server from its configuration file with the update jar, update version and log folder
 * filled in, connects one client to it for the whole class, and checks four client behaviours
 * against that pair. The update test asks the client for the new version and polls for the
 * downloaded jar. The log test polls the server's log folder for a full copy of the local log
 * file. The last two feed prepared answers straight into the client's receive queue and into its
 * log reader. All tests share the single client, and the files written in setup are removed after
 * the class.
 */
package dalbetor.client.interaction;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lib.comm.structure.VeSCommServiceExecuted;
import lib.comm.structure.VeSCommServiceExecuting;
import lib.graphic.window.VBIWindowApplicationUpdate;
import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.VSPagueClientLog;
import dalbetor.client.graphic.transacao.DalbeTorOperador;
import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorTransacaoKeyword;

/**
 * The client's self-update (Atualizar) and log upload (asked by the server at activation) with the server stand-in,
 * both files larger than a chunk; and a transaction answer taken from its queue by TransactionReceive.
 */
class DalbeTorClientToServerAtualizacaoTest
{
	/**
	 * Static, so JUnit makes this directory once for the class; it holds the jar offered as the
	 * new version and the server's logs folder.
	 */
	@TempDir
	static Path io_dir;
	/**
	 * A relative path, so it resolves against the working directory, where the client reads the
	 * log it uploads.
	 */
	private static final Path IO_LOG = Paths.get("V$PagueClientTeste.log");
	/**
	 * 40000 bytes each, so both transfers take more than one chunk; random content makes the
	 * byte-for-byte comparisons catch a lost or reordered chunk.
	 */
	private static final byte[] IH_VERSAO = new byte[40000], IH_LOG = new byte[40000];
	private static DalbeTorClient io_client;

	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		// Fixed and different seeds keep both contents repeatable and unlike each other, so a log
		// delivered in place of the jar fails the check.
		new Random(1).nextBytes(IH_VERSAO);
		new Random(2).nextBytes(IH_LOG);
		// Written before the client starts, because the server asks for the log when the client
		// activates.
		Files.write(IO_LOG, IH_LOG);
		// After the configuration path, the arguments come in pairs whose second member is the
		// first with a value appended: the jar's path (Files.write returns it), the new version,
		// and the logs folder under io_dir. The returned port is the one the client connects to.
		final int ln_porta = DalbeTorOperador.ServidorIniciar(io_dir, "stubs/server/VSPagueServer.xml", "<is_atualizacao_arquivo>", "<is_atualizacao_arquivo>" + Files.write(io_dir.resolve("novo.jar"), IH_VERSAO),
			"<is_atualizacao_versao>", "<is_atualizacao_versao>9.0.0", "<is_log_pasta>", "<is_log_pasta>" + io_dir.resolve("logs"));
		io_client = DalbeTorOperador.ClienteIniciar(ln_porta, "OK");
	}

	@AfterAll
	static void Encerrar() throws Exception
	{
		Files.deleteIfExists(IO_LOG);
		DalbeTorOperador.ArquivosApagar();
	}

	@Test
	void AtualizarBaixaNovaVersao() throws Exception
	{
		// Working-directory path where the downloaded version is expected.
		final Path lo_nova = Paths.get("V$PagueClient.NEW");

		// Removing any leftover from an earlier run keeps the existence check below from passing
		// on a stale file.
		Files.deleteIfExists(lo_nova);
		// The download finishes on its own, so the loop polls up to 100 times at 200 ms, about 20
		// seconds, and stops as soon as the file appears.
		io_client.io_transaction_manager.io_client_to_server.Update();
		for (int ln_1 = 0; ln_1 < 100 && !Files.exists(lo_nova); ln_1++)
			Thread.sleep(200);
		// The restart (after the MD5 check) is not for a test.
		for (Window lo_window : Window.getWindows())
			if (lo_window instanceof VBIWindowApplicationUpdate)
				((VBIWindowApplicationUpdate)lo_window).io_thd_restart.interrupt();
		// On failure the message shows what the operator collected from the server.
		assertTrue(Files.exists(lo_nova), DalbeTorOperador.io_mensagens.toString());
		assertArrayEquals(IH_VERSAO, Files.readAllBytes(lo_nova));
	}

	@Test
	void LogEnviadoAoServidor() throws Exception
	{
		Path lo_recebido = null;

		// Up to 100 rounds, sleeping 200 ms after each, stopping once a file is found. The
		// isDirectory check comes first because Files.walk throws on a folder that does not exist
		// yet.
		for (int ln_1 = 0; ln_1 < 100 && lo_recebido == null; ln_1++, Thread.sleep(200))
			if (Files.isDirectory(io_dir.resolve("logs")))
				try (Stream<Path> lo_arquivos = Files.walk(io_dir.resolve("logs")))
				{
					// IO_LOG is a single name element, so endsWith matches the file name exactly;
					// the length test skips a copy still being written until all 40000 bytes are
					// present.
					lo_recebido = lo_arquivos.filter(lo_arquivo -> lo_arquivo.endsWith(IO_LOG) && lo_arquivo.toFile().length() == IH_LOG.length).findFirst().orElse(null);
				}
		assertTrue(lo_recebido != null, "log not received");
		assertArrayEquals(IH_LOG, Files.readAllBytes(lo_recebido));
	}

	@Test
	void TransactionReceiveTakesQueuedAnswer() throws Exception
	{
		final DalbeTorClientToServer lo_to_server = io_client.io_transaction_manager.io_client_to_server;
		// A card-sale answer for transaction number 5, the number later passed to
		// TransactionReceive.
		final String ls_resposta = new DalbeTorTransacaoKeyword(new DalbeTorTransacao(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, new VeSInteger(5L))).toString();

		// Queues the answer under the transaction key as if it had come from the server.
		lo_to_server.io_received.get(DalbeTorUtil.DALBETOR_TRANSACAO).add(new VeSCommServiceExecuted(new VeSCommServiceExecuting(DalbeTorUtil.SERVICE_DALBETOR_TRANSACAO, ls_resposta), ls_resposta));
		// TransactionReceive must take that queued entry for number 5 and rebuild the transaction
		// from it.
		assertEquals(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, lo_to_server.TransactionReceive(new VeSInteger(5L)).is_tipo);
	}

	@Test
	void PendenteDaUltimaTransacaoLogadaNaViradaDoMes()
	{
		final DalbeTorUtil.TransactionResolve lo_resolve = new DalbeTorUtil.TransactionResolve();
		final VSPagueClientLog lo_log = new VSPagueClientLog(io_client);
		final DalbeTorTransacao lo_transacao = new DalbeTorTransacao(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, new VeSInteger(8L));

		lo_resolve.io_respostas.put("3;1", "31/01/2025 10:00:00;5;Cartao Vender;1;10.00;000");
		lo_resolve.io_respostas.put("1;2", "01/02/2025 09:00:00;6;Cartao Vender;2;20.00;051");
		// Gives the log reader the two prepared answers before the last transaction is recorded.
		lo_log.TransactionResolveSet(lo_resolve);
		// Leg 1 is set before recording; the expected pending leg below is this 1.
		lo_transacao.in_perna = new VeSInteger(1L);
		lo_log.LogLastTransactionRecorder(lo_transacao);
		// The expected code 6 and response 051 are the second and last fields of the answer stored
		// under key "1;2".
		assertEquals("6;051;1", lo_transacao.in_transacao_pendente_dalbetor_codigo[0] + ";" + lo_transacao.is_transacao_pendente_transacao_resposta[0] + ";" + lo_transacao.in_transacao_pendente_perna[0]);
	}
}
