package dalbetor.client.interaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lib.VBIMain;
import lib.comm.structure.VeSCommSocketConfiguration;
import lib.type.VeSInteger;

import dalbetor.common.DalbeTorUtil;
import dalbetor.common.DalbeTorVersao;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Regras do gerenciador em que as aplicações comerciais e a janela se apoiam: uma transação por
 * vez, e a recusa quando o V$PagueServer não está conectado.
 */
class DalbeTorClientTransactionManagerTest {

	/** Interface que entrega uma transação nova e guarda a que volta por Send. */
	private static final class Interface implements DalbeTorTransactionInteraction {
		/**
		 * Receive hands this transaction out once; every later call returns null.
		 */
		private DalbeTorTransacao io_pedida = new DalbeTorTransacao(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, new VeSInteger(7L));
		private DalbeTorTransacao io_devolvida;

		public DalbeTorTransacao Receive() {
			final DalbeTorTransacao lo_pedida = io_pedida;
			io_pedida = null;
			return lo_pedida;
		}

		public void Send(DalbeTorTransacao ao_transaction) {
			io_devolvida = ao_transaction;
		}

		public void Finalize() {
		}

		public String TransacaoRequisitadaSet() {
			return null;
		}
	}

	private static DalbeTorClientTransactionManager io_manager;

	@BeforeAll
	static void ManagerCriar() throws Exception {
		// The first VBIMain of the JVM names the application (and its version, read by the server
		// client); from a class directory its constructor ends failing on the jar, which is ignored.
		try {
			new VBIMain(new DalbeTorVersao("V$PagueClient"), new String[0], true) {
			};
		} catch (Throwable ex) {
		}
		// An address where no V$PagueServer listens.
		final VeSCommSocketConfiguration lo_cfg = new VeSCommSocketConfiguration();
		// The port is free when taken and the socket closes at the end of the block, so nothing
		// listens there.
		try (ServerSocket lo_livre = new ServerSocket(0)) {
			lo_cfg.is_host = "127.0.0.1";
			lo_cfg.in_port = new VeSInteger(lo_livre.getLocalPort());
		}
		lo_cfg.ib_secure_socket_layer = true;
		io_manager = new DalbeTorClientTransactionManager(null, new VSPagueClientToServer(null, new String[] { lo_cfg.XmlGet() }));
	}

	@Test
	void OneTransactionAtATime() throws Exception {
		final DalbeTorTransacao lo_andamento = new DalbeTorTransacao(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR, new VeSInteger(3L));
		// The current transaction alone (as the file interface sets it) does not hold the manager.
		io_manager.TransactionSet(lo_andamento);
		// Must return at once: a transaction that is only set does not hold the manager.
		io_manager.ForRequestWait();
		// A request of an interface in progress (with no server here, one is put in place) does.
		final Field lo_interaction = DalbeTorClientTransactionManager.class.getDeclaredField("io_interaction");
		lo_interaction.setAccessible(true);
		lo_interaction.set(io_manager, new Interface());

		final Interface lo_segunda = new Interface();
		// A second request while one is in progress is refused, and the current transaction stays
		// as it was.
		final DalbeTorClientException ex = assertThrows(DalbeTorClientException.class, () -> io_manager.TransactionRequest(lo_segunda));
		assertTrue(ex.getMessage().contains("em andamento"), ex.getMessage());
		assertSame(lo_andamento, io_manager.TransactionGet());

		// A request waiting for the manager goes on only once the transaction is handed back.
		final Thread lo_espera = new Thread(io_manager::ForRequestWait);
		lo_espera.start();
		// After 500 ms the waiter must still be blocked.
		lo_espera.join(500);
		assertTrue(lo_espera.isAlive());
		// Handing the transaction back releases the waiter and clears the current transaction.
		io_manager.TransactionFeedback();
		lo_espera.join(5000);
		assertFalse(lo_espera.isAlive());
		assertNull(io_manager.TransactionGet());
	}

	@Test
	void ServerNotConnectedRefused() throws Exception {
		final Interface lo_interface = new Interface();
		io_manager.TransactionRequest(lo_interface);

		assertEquals(DalbeTorUtil.RETURN_CODE_ERROR_CLIENT_TO_SERVER.toString(), lo_interface.io_devolvida.is_resposta);
		// 30006 is the code the refusal carries when no server is connected.
		assertEquals(30006, ((DalbeTorClientException)lo_interface.io_devolvida.io_problem).in_code);
		// A refused request leaves no current transaction behind.
		assertNull(io_manager.TransactionGet());
	}
}
