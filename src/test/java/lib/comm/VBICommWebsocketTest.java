package lib.comm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import lib.comm.structure.VeSCommConnectScript;

/** Merchant interface over WebSocket (VBICommWebsocket on VeSCommSocket): handshake, frames each way, ping and close, with a raw loopback peer. */
class VBICommWebsocketTest {
	@Test
	void HandshakeAndFrames() throws Exception {
		final int ln_port;
		try (ServerSocket lo_free = new ServerSocket(0)) {
			ln_port = lo_free.getLocalPort();
		}
		final VeSComm lo_comm = VeSComm.Factory("<VBICommWebsocketConfiguration><in_port>" + ln_port + "</in_port><ib_secure_socket_layer>false</ib_secure_socket_layer>"
			+ "<in_receive_buffer_length>16384</in_receive_buffer_length><in_send_buffer_length>16384</in_send_buffer_length><ib_trace>false</ib_trace></VBICommWebsocketConfiguration>");
		assertTrue(lo_comm instanceof VBICommWebsocket);
		lo_comm.Connect((VeSCommConnectScript)null);

		try (Socket lo_peer = new Socket("127.0.0.1", ln_port)) {
			lo_peer.setSoTimeout(10000);
			final OutputStream lo_ops = lo_peer.getOutputStream();
			final InputStream lo_ips = lo_peer.getInputStream();
			lo_ops.write(("GET / HTTP/1.1\r\nHost: localhost\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
				+ "Sec-WebSocket-Key: dGhlIHNhbXBsZSBub25jZQ==\r\nSec-WebSocket-Version: 13\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			lo_ops.flush();

			final StringBuilder ls_reply = new StringBuilder();
			while (ls_reply.indexOf("\n\n") < 0 && ls_reply.indexOf("\r\n\r\n") < 0)
				ls_reply.append((char)lo_ips.read());
			assertTrue(ls_reply.toString().startsWith("HTTP/1.1 101"), ls_reply.toString());
			assertTrue(ls_reply.toString().contains("Sec-WebSocket-Accept: s3pPLMBiTxaQ9kYGzzhZRbK+xOo="), ls_reply.toString()); // RFC 6455 sample key
			assertTrue(ls_reply.toString().endsWith("\r\n\r\n"), ls_reply.toString()); // HTTP lines end in CRLF

			for (int ln = 0; ln < 100 && !lo_comm.Connected(); ln++)
				Thread.sleep(100);
			assertTrue(lo_comm.Connected());

			// Client frames are masked; the payload arrives decoded.
			final byte[] lh_mask = {1, 2, 3, 4};
			final byte[] lh_text = "hello".getBytes(StandardCharsets.US_ASCII);
			final byte[] lh_frame = new byte[2 + 4 + lh_text.length];
			lh_frame[0] = (byte)0x81;
			lh_frame[1] = (byte)(0x80 | lh_text.length);
			System.arraycopy(lh_mask, 0, lh_frame, 2, 4);
			for (int ln = 0; ln < lh_text.length; ln++)
				lh_frame[6 + ln] = (byte)(lh_text[ln] ^ lh_mask[ln % 4]);
			lo_ops.write(lh_frame);
			lo_ops.flush();
			assertArrayEquals(lh_text, lo_comm.Receive(10000L));

			// A masked text frame of two bytes, "ok", arrives as "ok".
			lo_ops.write(new byte[] {(byte)0x81, (byte)0x82, 1, 2, 3, 4, (byte)('o' ^ 1), (byte)('k' ^ 2)});
			lo_ops.flush();
			assertArrayEquals("ok".getBytes(StandardCharsets.US_ASCII), lo_comm.Receive(10000L));

			// Two frames written at once, "a" and "b", both arrive.
			lo_ops.write(new byte[] {(byte)0x81, (byte)0x81, 1, 2, 3, 4, (byte)('a' ^ 1), (byte)0x81, (byte)0x81, 1, 2, 3, 4, (byte)('b' ^ 1)});
			lo_ops.flush();
			assertArrayEquals("ab".getBytes(StandardCharsets.US_ASCII), lo_comm.Receive(10000L));

			// Server frames go out unmasked: 0x81, length, payload.
			lo_comm.Send("world".getBytes(StandardCharsets.US_ASCII));
			final byte[] lh_received = lo_ips.readNBytes(7);
			assertArrayEquals(new byte[] {(byte)0x81, 5, 'w', 'o', 'r', 'l', 'd'}, lh_received);

			// A ping "hi" is no data and is answered with a pong "hi"; a close is answered with a close and ends the connection.
			lo_ops.write(new byte[] {(byte)0x89, (byte)0x82, 1, 2, 3, 4, (byte)('h' ^ 1), (byte)('i' ^ 2)});
			lo_ops.flush();
			assertNull(lo_comm.Receive(10000L));
			assertArrayEquals(new byte[] {(byte)0x8A, 2, 'h', 'i'}, lo_ips.readNBytes(4));
			lo_ops.write(new byte[] {(byte)0x88, (byte)0x80, 1, 2, 3, 4});
			lo_ops.flush();
			assertNull(lo_comm.Receive(10000L));
			assertArrayEquals(new byte[] {(byte)0x88, 0}, lo_ips.readNBytes(2));
			assertEquals(-1, lo_ips.read());
		}
		finally {
			lo_comm.DisconnectAll();
		}
	}
}
