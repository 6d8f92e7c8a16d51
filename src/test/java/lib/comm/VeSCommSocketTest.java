/*
 * Exercises the socket layer end to end on loopback: a server and client pair registering and
 * calling a service over TLS, error paths over plain TCP, refusal of serialized objects of an
 * unexpected package, and an SMPP submit read off the wire. Setup sets the application name
 * through reflection if it is null and swaps the JVM default SSL context for one built from a
 * freshly generated keystore, and Teardown puts the old default back, so the TLS test relies on
 * Setup having run first. Each test takes a port by binding and closing a ServerSocket on port 0,
 * and builds its configuration text with Xml.
 */
package lib.comm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lib.VBIMain;
import lib.VeSUtil;
import lib.comm.VeSComm.VBICommDisconnectedException;
import lib.comm.VeSComm.VeSCommException;
import lib.comm.VeSComm.VeSCommNotConnectedException;
import lib.comm.structure.VeSCommConnectScript;
import lib.comm.structure.VeSCommService;
import lib.comm.structure.VeSCommServiceExecuted;
import lib.comm.structure.VeSCommServiceExecuting;
import lib.comm.structure.VeSCommSocketConfiguration;
import lib.type.VeSInteger;

/** VeSCommServer and VeSCommClient over VeSCommSocket on loopback, with TLS (keystore made here) and plain TCP. */
class VeSCommSocketTest {
	/**
	 * Shared by the tests: the TLS test calls it with "ping" and gets "pong", and the TCP test
	 * uses it for a call that must fail before any server is reached.
	 */
	private static final VeSCommService SERVICE = new VeSCommService(VeSCommService.ServiceNameCreate(new String[] {"test", "echo"}), true, true, String.class, true, String.class);

	/**
	 * Holds the JVM default context from before Setup so Teardown can restore it; without that,
	 * later test classes in the same JVM would keep the test keystore as their default.
	 */
	private static SSLContext SSL_DEFAULT;

	@BeforeAll
	static void Setup() throws Exception {
		// Read and written by reflection, and only a null value is replaced, so a name set earlier
		// in the same JVM stays.
		final Field lo_name = VBIMain.class.getDeclaredField("APPLICATION_NAME");
		lo_name.setAccessible(true);
		if (lo_name.get(null) == null)
			lo_name.set(null, "VBITeste");

		// Self-signed key for 127.0.0.1 (the host the client checks it against) made with keytool; the default SSL context (used by VeSCommSocket) serves and trusts it.
		final File lo_keystore = new File(Files.createTempDirectory("comm").toFile(), "comm.p12");
		// One password serves the store and the key: keytool gets it for both, and load and the
		// key manager init reuse it.
		final char[] lc_password = "comm-test".toCharArray();
		// keytool comes from the running JDK's java.home, so it matches the JVM that will read the
		// PKCS12 file; inheritIO sends its output to the test log.
		final Process lo_keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "comm", "-keyalg", "RSA", "-keysize", "2048",
			"-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", lo_keystore.getPath(), "-storepass", new String(lc_password), "-keypass", new String(lc_password))
			.inheritIO().start();
		// A nonzero exit would leave no keystore file, and the load below would fail with a less
		// clear error.
		assertEquals(0, lo_keytool.waitFor());

		final KeyStore lo_store = KeyStore.getInstance("PKCS12");
		try (FileInputStream lo_ips = new FileInputStream(lo_keystore)) {
			lo_store.load(lo_ips, lc_password);
		}
		// The same store gives the key material and the trust anchors, so the self-signed
		// certificate is trusted by itself and both ends of the loopback handshake accept it.
		final KeyManagerFactory lo_kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		lo_kmf.init(lo_store, lc_password);
		final TrustManagerFactory lo_tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		lo_tmf.init(lo_store);
		final SSLContext lo_ssl = SSLContext.getInstance("TLS");
		lo_ssl.init(lo_kmf.getKeyManagers(), lo_tmf.getTrustManagers(), null);
		// The old default must be captured before setDefault; taken after, Teardown would restore
		// the test context.
		SSL_DEFAULT = SSLContext.getDefault();
		SSLContext.setDefault(lo_ssl);
	}

	@AfterAll
	static void Teardown() {
		SSLContext.setDefault(SSL_DEFAULT);
	}

	/**
	 * A null host leaves out is_host, which is how the server configurations here are built; a
	 * host gives a configuration that connects to it. Buffer lengths (16384) and trace off are
	 * fixed for every test.
	 */
	private static String Xml(String as_host, int an_port, boolean ab_ssl) {
		return "<VeSCommSocketConfiguration>" + (as_host == null ? "" : "<is_host>" + as_host + "</is_host>") + "<in_port>" + an_port + "</in_port>"
			+ "<ib_secure_socket_layer>" + ab_ssl + "</ib_secure_socket_layer><in_receive_buffer_length>16384</in_receive_buffer_length>"
			+ "<in_send_buffer_length>16384</in_send_buffer_length><ib_trace>false</ib_trace></VeSCommSocketConfiguration>";
	}

	/**
	 * The socket is closed before returning so the code under test can bind the port itself.
	 */
	private static int PortFree() throws Exception {
		try (ServerSocket lo_socket = new ServerSocket(0)) {
			return lo_socket.getLocalPort();
		}
	}

	/**
	 * Polls every 100 ms for at most 100 tries, about 10 s, then asserts once more so a condition
	 * still false fails the test.
	 */
	private static void Until(java.util.function.BooleanSupplier ao_condition) throws InterruptedException {
		for (int ln = 0; ln < 100 && !ao_condition.getAsBoolean(); ln++)
			Thread.sleep(100);
		assertTrue(ao_condition.getAsBoolean());
	}

	@Test
	void RegisterAndServiceCallOverTls() throws Exception {
		final int ln_port = PortFree();
		final VeSCommServer lo_server = new VeSCommServer(new String[] {Xml(null, ln_port, true)});
		lo_server.Start();
		lo_server.ServiceRegister(SERVICE);

		final VeSCommClient lo_client = new VeSCommClient("tls", new String[] {Xml("127.0.0.1", ln_port, true)});
		lo_client.Connect(); // register handshake: fails unless the server echoes the registration
		assertTrue(lo_client.Connected());
		// Reaches the socket of the client's first connection to prove the link really runs over
		// TLS and not plain TCP.
		assertTrue(((VeSCommSocket.VeSCommSocketConnection)lo_client.io_connections[0].ConnectionGet()[0]).io_socket instanceof SSLSocket);

		// The request is addressed with the client's own identifier, which lets the server's reply
		// find its way back.
		lo_client.ServiceExecuting(new VeSCommServiceExecuting(new String[] {lo_client.IdentifierGet()}, SERVICE, "ping"));
		final VeSCommServiceExecuting lo_executing = lo_server.ServiceExecuting(10000L);
		assertEquals("ping", lo_executing.io_executing);
		// The reply is built from the received request, so it keeps the routing the client needs
		// to match it.
		lo_server.ServiceExecuted(new VeSCommServiceExecuted(lo_executing, "pong"));

		final VeSCommServiceExecuted lo_executed = lo_client.ServiceExecuted(10000L);
		assertEquals("pong", lo_executed.io_executed);
		assertNull(lo_executed.io_exception);

		// Server gone: the client sees the peer disconnect and its calls fail as not connected.
		lo_server.Stop();
		// The disconnect is noticed asynchronously, so the test polls instead of checking once.
		Until(() -> !lo_client.Connected());
		// With the peer gone the call fails at once as not connected instead of waiting out the
		// 1000 ms.
		assertThrows(VeSCommNotConnectedException.class, () -> lo_client.ServiceExecuted(1000L));
	}

	@Test
	void ErrorPathsOverTcp() throws Exception {
		final int ln_port = PortFree();

		// Not connected: nothing to send on, nothing listening.
		final VeSCommClient lo_client = new VeSCommClient("tcp", new String[] {Xml("127.0.0.1", ln_port, false)});
		// Before Connect the failure is VBICommDisconnectedException, a different type from the
		// not-connected one raised after a peer is lost.
		assertThrows(VBICommDisconnectedException.class, () -> lo_client.ServiceExecuting(new VeSCommServiceExecuting(new String[] {"x"}, SERVICE, "ping")));
		// Nothing listens on the port yet, so Connect itself fails.
		assertThrows(VeSCommException.class, () -> lo_client.Connect());

		// A payload of the wrong class makes the server drop the connection; the sender sees the peer disconnect.
		final VeSCommServer lo_server = new VeSCommServer(new String[] {Xml(null, ln_port, false)});
		lo_server.Start();
		try {
			// A bare VeSCommSocket is used instead of a client so any object, here a plain String,
			// can be sent as is.
			final VeSCommSocket lo_raw = new VeSCommSocket(new VeSCommSocketConfiguration[] {new VeSCommSocketConfiguration(Xml("127.0.0.1", ln_port, false))});
			// Connect returns one identifier per connection made; this configuration gives a
			// single one.
			final Integer ln_connection = lo_raw.Connect((VeSCommConnectScript)null)[0];
			lo_raw.ObjectSend(ln_connection, "not a command");
			assertThrows(VeSCommNotConnectedException.class, () -> lo_raw.ObjectReceive(ln_connection, 10000L));
			assertFalse(lo_raw.Connected());
			lo_raw.DisconnectAll();
		}
		finally {
			// Stopping in finally frees the port even when an assertion above fails.
			lo_server.Stop();
		}
	}

	@Test
	void ObjectOfOtherPackageRefused() throws Exception {
		// A plain ServerSocket acts as the peer so the test can write raw serialized bytes.
		try (ServerSocket lo_listen = new ServerSocket(0)) {
			final VeSCommSocket lo_comm = new VeSCommSocket(new VeSCommSocketConfiguration[] {new VeSCommSocketConfiguration(Xml("127.0.0.1", lo_listen.getLocalPort(), false))});
			final Integer ln_connection = lo_comm.Connect((VeSCommConnectScript)null)[0];
			try (Socket lo_peer = lo_listen.accept()) {
				lo_peer.getOutputStream().write(VeSUtil.ObjectToByte(new VeSComm.VeSCommObject(new String[] {"ok"}), false));
				// A String array arrives as the object, unwrapped from the VeSCommObject.
				assertArrayEquals(new String[] {"ok"}, (String[])lo_comm.ObjectReceive(ln_connection, 10000L));
				// A class of none of the packages the connections carry (a JUnit one) is not read: the connection is dropped.
				lo_peer.getOutputStream().write(VeSUtil.ObjectToByte(new VeSComm.VeSCommObject(new org.opentest4j.AssertionFailedError("x")), false));
				assertThrows(VeSCommNotConnectedException.class, () -> lo_comm.ObjectReceive(ln_connection, 10000L));
			}
		}
	}

	@Test
	void SmppSendSubmitsPhoneAndMessage() throws Exception {
		final int ln_port = PortFree();
		// Factory picks the class from the root element, so renaming it yields VBICommSmpp; this
		// instance is only checked for type.
		assertTrue(VeSComm.Factory(Xml("127.0.0.1", ln_port, false).replace("VeSCommSocketConfiguration", "VBICommSmppConfiguration")) instanceof VBICommSmpp); // with the SMSC's host
		// Built without a host, like the server configurations in this file.
		final VeSCommSocket lo_smpp = (VeSCommSocket)VeSComm.Factory(Xml(null, ln_port, false).replace("VeSCommSocketConfiguration", "VBICommSmppConfiguration"));
		lo_smpp.Connect((VeSCommConnectScript)null);
		// Both ends of the pair are local: lo_esme is handed to the SMPP comm and lo_smsc is read
		// by the test as the SMSC.
		try (ServerSocket lo_listen = new ServerSocket(0); Socket lo_esme = new Socket("127.0.0.1", lo_listen.getLocalPort()); Socket lo_smsc = lo_listen.accept()) {
			lo_smpp.Connect(lo_smpp.ConnectionGet(lo_esme)); // registered as VeSCommSocket.Connect(Socket) does
			// A timeout makes a missing PDU fail the test instead of hanging it.
			lo_smsc.setSoTimeout(10000);
			// The number's 13 digits appear in the PDU as ASCII followed by a zero byte, and "Ola"
			// as 4F6C61 after sm_length 03.
			lo_smpp.Send(new VeSInteger(5511987654321L), "Ola");
			// After the length, as hex text: submit_sm (4), status 0, sequence 1; service type, source and destination
			// TON/NPI and addresses, the flags, sm_length 3 and the message
			assertEquals("00000004" + "00000000" + "00000001" + "00" + "000000" + "0000" + "3535313139383736353433323100" + "000000" + "0000" + "00000000" + "03" + "4F6C61",
				new String(lo_smsc.getInputStream().readNBytes(98)).substring(8));
		}
		finally {
			// Runs even when the assertion fails, closing what the SMPP comm opened.
			lo_smpp.DisconnectAll();
		}
	}
}
