package lib.comm;

import java.io.IOException;
import java.math.BigInteger;
import java.net.Socket;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import javax.net.ssl.SSLContext;

import lib.VeSUtil;
import lib.comm.structure.VBICommWebsocketConfiguration;
import lib.comm.structure.VeSCommConnectScript;
import lib.security.VBISecurity;
import lib.security.VBISecurityException;
import lib.type.VBIPeriod;
import lib.xml.VBIXmlException;

/**
 * The Class VBICommWebsocket.
 */
class VBICommWebsocket extends VeSCommSocket {

	/** The key tag to verify. */
	private static final String WEBSOCKET_SECRET_KEY_TAG	= "Sec-WebSocket-Key:";
	
	/** The key tag. */
	private static final String WEBSOCKET_FINAL_KEY_TAG		= "WEBSOCKET_FINAL_KEY_TAG";
	
	/** The final handshake header. */
	private static final String WEBSOCKET_HANDSHAKE_HEADER	= "HTTP/1.1 101 Switching Protocols\r\n"
																+ "Connection: Upgrade\r\n"
																+ "Sec-WebSocket-Accept: " + WEBSOCKET_FINAL_KEY_TAG + "\r\n"
																+ "Upgrade: websocket\r\n"
																+ "\r\n";
	
	/** The key generate filler. */
	private static final String WEBSOCKET_KEY_GENERATE_FILLER = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
	
	/**
	 * Constructs instance from websocket configuration file
	 * 
	 * @param as_configuration File configuration name
	 * 
	 * @throws VBIXmlException  
	 */
	public VBICommWebsocket(String[] as_configuration) throws VBIXmlException {
		// Only the first configuration file name is read; any further entries in the array are
		// ignored.
		this(new VBICommWebsocketConfiguration[] {new VBICommWebsocketConfiguration(as_configuration[0])});
	}
	
	/**
	 * Instantiates a new websocket communication.
	 *
	 * @param ao_configuration the websocket configuration
	 */
	public VBICommWebsocket(VBICommWebsocketConfiguration[] ao_configuration) {
		super(ao_configuration);
	}
	
	/**
	 * Create specific SSL context to be used by secure socket
	 * 
	 * @throws VeSCommException
	 */
	@Override
	protected final SSLContext SslContextGet() throws VeSCommException {
		// The platform default context is used as is, so key material and trust settings come from
		// the JVM defaults rather than from the websocket configuration.
		SSLContext lo_ssl = null;
		
        try {
        	lo_ssl = SSLContext.getDefault();
        }
        catch (Exception ex) {
        	// Any failure to obtain the default context, such as a missing algorithm, is rethrown
        	// as a communication exception so callers handle a single exception type.
        	throw new VeSCommException(ex);
        }
        
        return lo_ssl;
	}
	
	/**
	 * Create websocket connection from socket connection
	 *  
	 * @param ao_socket The socket
	 * 
	 * @throws IOException
	 */
	@Override
	protected final VeSCommSocketConnection ConnectionGet(Socket ao_socket) throws IOException {
		// Every accepted socket is wrapped in the websocket connection type so the framing
		// overrides below apply to it.
		return new VBICommWebsocketConnection(ao_socket);
	}

	/**
	 * Receive buffer.
	 *
	 * @param ao_connection the socket connection
	 * @return the received buffer
	 * @throws VBICommDisconnectedException the VBI comm disconnected exception
	 * @throws VeSCommNotConnectedException the comm not connected exception
	 */
	@Override
	protected final byte[] ReceiveInternal(VeSCommConnection ao_connection) throws VBICommDisconnectedException, VeSCommNotConnectedException {
		if (ao_connection == null)
			ao_connection = this.ConnectionUniqueGet();
		
		// Reading continues until the underlying socket read returns null, and all chunks are
		// joined into one buffer before any frame decoding.
		byte[] lh_work		= null;
		byte[] lh_receive	= new byte[0];
		
		while((lh_work = super.ReceiveInternal(ao_connection)) != null)
			lh_receive = VeSUtil.ArrayConcatenate(lh_receive, lh_work);
		
		// A buffer that holds the handshake key header is an HTTP upgrade request, not a frame, so
		// it is passed through undecoded for the handshake script to parse. Frames that carry no
		// data, such as a ping, give null, as when nothing is received.
		return	VeSUtil.ArrayIndexOf(lh_receive, WEBSOCKET_SECRET_KEY_TAG.getBytes()) >= 0 || lh_receive.length == 0 ?
				lh_receive :
				(lh_work = MessageDecrypt(ao_connection, lh_receive)).length > 0 ? lh_work : null;
	}

	/**
	 * Send buffer.
	 *
	 * @param ao_connection 		the socket connection
	 * @param ah_buffer 				the buffer
	 * @param as_trace_identifier	the trace identifier
	 * 
	 * @throws VBICommDisconnectedException 
	 * @throws VeSCommNotConnectedException 
	 */
	@Override
	protected final void SendInternal(		VeSCommConnection	ao_connection,
											byte[]				ah_buffer, 
											String				as_trace_identifier) throws VBICommDisconnectedException, VeSCommNotConnectedException {
		// The handshake reply is sent raw because it is plain HTTP; any other buffer is wrapped in
		// a websocket frame first.
		super.SendInternal(	ao_connection,
							VeSUtil.ArrayIndexOf(ah_buffer, WEBSOCKET_HANDSHAKE_HEADER.substring(0, WEBSOCKET_HANDSHAKE_HEADER.indexOf(WEBSOCKET_FINAL_KEY_TAG)).getBytes()) >= 0 ? // the reply carries the key, not the tag
							ah_buffer :
							MessageEncrypt(ah_buffer),
							as_trace_identifier);
	}

	/**
	 * Create websocket frame
	 * 
	 * @param ah_buffer Buffer to be framed
	 * 
	 * @return Framed buffer
	 */
	private final byte[] MessageEncrypt(byte[] ah_buffer) {
		// Ten bytes is the largest header written here: one flags byte, one length byte and eight
		// extended length bytes. No mask is added, so server frames go out unmasked.
		ByteBuffer lo_frame	= ByteBuffer.allocate(10);
		
		// As a byte, -127 is 0x81, meaning a final frame carrying text.
		lo_frame.put((byte) -127);
		
		//Payload length
		if (ah_buffer.length <= 125)
			lo_frame.put((byte) ah_buffer.length);
		else if (ah_buffer.length <= 65535) {
			// Lengths from 126 to 65535 use marker 126 and then a 16-bit big-endian length; for
			// example 300 is written as 126, 0x01, 0x2C.
			lo_frame.put((byte) 126);
			
			int ln_length = ah_buffer.length;
			
			lo_frame.put((byte) ((ln_length >> 8 )	& 0xFF));
			lo_frame.put((byte) (ln_length			& 0xFF));
		}
		else {
			// Longer payloads use marker 127 and then a 64-bit big-endian length. Since a Java
			// array length is an int, the top four bytes are always zero.
			lo_frame.put((byte) 127);
            
			long ln_length = ah_buffer.length;
			
			lo_frame.put((byte) (ln_length >> 56	& 0xFF));
			lo_frame.put((byte) (ln_length >> 48	& 0xFF));
			lo_frame.put((byte) (ln_length >> 40	& 0xFF));
			lo_frame.put((byte) (ln_length >> 32	& 0xFF));
			lo_frame.put((byte) (ln_length >> 24	& 0xFF));
			lo_frame.put((byte) (ln_length >> 16	& 0xFF));
			lo_frame.put((byte) (ln_length >> 8		& 0xFF));
			lo_frame.put((byte) (ln_length			& 0xFF));
		}
		
		// Flip limits the read to the bytes actually written, so the header is 2, 4 or 10 bytes
		// long depending on the payload size.
		lo_frame.flip();
		
		byte[] lh_frame = new byte[lo_frame.remaining()];
		
		lo_frame.get(lh_frame);
		
		return VeSUtil.ArrayConcatenate(lh_frame, ah_buffer);
	}
	
	/**
	 * Check buffer for decoded it
	 * 
	 * @param ao_connection	The connection the buffer came from, to answer a close or a ping
	 * @param ah_buffer		Buffer to be checked
	 * 
	 * @return Decoded buffer
	 * 
	 * @throws VBICommDisconnectedException 
	 * @throws VeSCommNotConnectedException 
	 */
	private final byte[] MessageDecrypt(VeSCommConnection ao_connection, byte[] ah_buffer) throws VBICommDisconnectedException, VeSCommNotConnectedException {
		byte[] lh_message = null;
		
		// A null or empty buffer is returned as it is, without decoding.
		if (ah_buffer != null && ah_buffer.length > 0) {
			ByteBuffer lo_buffer = ByteBuffer.wrap(ah_buffer);
            
			// The first byte holds the FIN flag and, in its low four bits, the opcode: 0 continues a
			// fragmented message, 1 and 2 carry text and binary data, 8 closes, 9 is a ping, 10 a pong.
			int ln_opcode			= lo_buffer.get() & 0x0F;
			
			byte ln_byte_2			= lo_buffer.get();
            // -128 is 0x80, the mask bit. Frames sent by clients have this bit set.
            boolean lb_mask			= (ln_byte_2 & -128) != 0;
            int ln_payload_length	= (byte) (ln_byte_2 & 0x7F);
             
            // An unmasked frame with a length field of zero returns an empty array, as there is
            // nothing more to read; a masked one still has its mask key to read.
            if (ln_payload_length == 0 && !lb_mask)
                lh_message = new byte[ln_payload_length];
            else {
            	if (ln_payload_length == 126) {
                    byte[] lh_sizebytes = new byte[2];
                    
                    lh_sizebytes[0] = lo_buffer.get();
                    lh_sizebytes[1] = lo_buffer.get();
                 
                    // The signum of 1 makes the two bytes unsigned, so lengths up to 65535 stay
                    // positive.
                    ln_payload_length = new BigInteger(1, lh_sizebytes).intValue();
                }
                else
                    if (ln_payload_length > 126) {
                    	byte[] lh_sizebytes = new byte[8];
                    	
                        for (int ln_index = 0; ln_index < 8; ln_index++)
                            {
                            lh_sizebytes[ln_index] = lo_buffer.get();
                        }
                        
                        // This conversion is signed. A length too big for an int is only reported,
                        // and the field then keeps the marker value 127 as the payload length.
                        long ln_length = new BigInteger(lh_sizebytes).longValue();
                         
                        if (ln_length > Integer.MAX_VALUE)
                            System.err.println("Payloadsize is too big ...");
                        else
                            ln_payload_length = (int) ln_length;
                    }
            	
            	// The four mask key bytes come before the payload, so they are taken off what
            	// remains before checking the declared length.
            	int ln_available = lo_buffer.remaining() - (lb_mask ? 4 : 0);
            	
            	// A negative length, or a frame shorter than its declared length, is rejected
            	// instead of being read past its end. A partial frame fails here rather than
            	// waiting for more data.
            	if (ln_payload_length < 0 || ln_payload_length > ln_available)
            		throw new BufferUnderflowException();
                 
            	lh_message = new byte[ln_payload_length];
         
            	if (lb_mask) {
            		byte[] lh_mask_key = new byte[4];
            		
            		lo_buffer.get(lh_mask_key);
                 
            		// Each payload byte is XORed with the mask key byte at position index mod 4.
            		for(int ln_index = 0; ln_index < ln_payload_length; ++ln_index) 
            			lh_message[ln_index] = (byte) (lo_buffer.get() ^ lh_mask_key[ln_index % 4]);
            	}
            	else
                    lo_buffer.get(lh_message);
            }
            
            // A close or a ping is answered with a close or a pong carrying the same payload, and a
            // close then ends the connection. Control frames (8 and up) carry no data; continuation
            // payloads follow the data before them, so fragments arrive joined.
            if (ln_opcode == 8 || ln_opcode == 9) {
            	byte[] lh_reply = MessageEncrypt(lh_message);
            	
            	lh_reply[0] = (byte) (ln_opcode == 9 ? 0x8A : 0x88);
            	super.SendInternal(ao_connection, lh_reply, ln_opcode == 9 ? "Pong" : "Close");
            	
            	if (ln_opcode == 8)
            		this.Disconnect(ao_connection.in_connection);
            }
            
            if (ln_opcode >= 8)
            	lh_message = new byte[0];
            
            // Frames that follow in the same buffer are decoded in turn and their data joined on;
            // nothing after a close is read.
            if (ln_opcode != 8 && lo_buffer.hasRemaining())
            	lh_message = VeSUtil.ArrayConcatenate(lh_message, MessageDecrypt(ao_connection, VeSUtil.ArrayTruncate(ah_buffer, lo_buffer.position(), ah_buffer.length)));
		}
		else
			lh_message = ah_buffer;
		
		return lh_message;
	}

	/**
	 * Execute websocket handshake script for accept connection
	 * 
	 * @param ao_connection The connection which must be verified
	 * @param ao_script 	The connection script
	 * 
	 * @throws VBICommDisconnectedException 
	 */
	@Override
	protected final byte[] ScriptExecute(VeSCommConnection ao_connection, VeSCommConnectScript ao_script) throws VBICommDisconnectedException, VeSCommNotConnectedException {
		// The method always returns null, so the handshake request is never passed to the caller
		// as received data.
		byte[] lh_receive = null;
		
		try {
			VeSCommConnectScript			lo_script		= new VeSCommConnectScript();
			
			lo_script.ib_connect_script_enabled				= true;
			lo_script.io_script								= new VeSCommConnectScript.Script[1];
			lo_script.io_script[0]							= lo_script.new Script(0);
			
			final VeSCommConnectScript.Script	lo_handshake	= lo_script.io_script[0];
			
			// The first step waits up to the period built from these arguments for a buffer that
			// contains the key header.
			lo_handshake.io_continue_wait					= new VBIPeriod(0, 0, 3, 0);
			lo_handshake.ih_continue_ok						= new byte[][] {WEBSOCKET_SECRET_KEY_TAG.getBytes()};
			lo_handshake.is_continue_progress_ok			= "Waiting handshake...";
			lo_handshake.is_continue_progress_error			= "Handshake failed";
			
			if ((lh_receive = super.ScriptExecute(ao_connection, lo_script)) != null && lh_receive.length > 0) {
				String	ls_message	= new String(lh_receive);
				// The key is the text after the header tag up to the next newline, trimmed, which
				// also strips the carriage return of a CRLF line end.
				String	ls_key		= ls_message.substring(ls_message.indexOf(WEBSOCKET_SECRET_KEY_TAG) + WEBSOCKET_SECRET_KEY_TAG.length(), ls_message.indexOf("\n", ls_message.indexOf(WEBSOCKET_SECRET_KEY_TAG) + WEBSOCKET_SECRET_KEY_TAG.length())).trim();
			
				try {
					VeSCommConnectScript					lo_send				= new VeSCommConnectScript();
					
					lo_send.ib_connect_script_enabled									= true;
					lo_send.io_script													= new VeSCommConnectScript.Script[1];
					lo_send.io_script[0]												= lo_send.new Script(0);
					
					final VeSCommConnectScript.Script			lo_handshake_send	= lo_send.io_script[0];
					
					// A zero wait period on the reply step means the header is only sent, with no
					// response expected.
					lo_handshake_send.io_continue_wait									= new VBIPeriod(0, 0, 0, 0);
					lo_handshake_send.is_continue_progress								= "Handshake successful";
					lo_handshake_send.is_continue_progress_error						= "Handshake failed";
					// The accept value is the Base64 SHA-1 digest of the client key joined with
					// the fixed websocket GUID.
					lo_handshake_send.ih_continue_to_send								= WEBSOCKET_HANDSHAKE_HEADER.replace(WEBSOCKET_FINAL_KEY_TAG, VeSUtil.ByteToBase64(VBISecurity.SHA1Compute((ls_key + WEBSOCKET_KEY_GENERATE_FILLER).getBytes()))).getBytes();
					
					super.ScriptExecute(ao_connection, lo_send);
				}
				catch (VBISecurityException ex) {
					// If the digest cannot be computed, the connection is treated as disconnected.
					throw new VBICommDisconnectedException(ex);
				}
			}
		}
		catch (VBICommScriptExecutionException ex) {}
		catch (VBIXmlException ex) {
			throw new VBICommDisconnectedException(ex);
		}
		
		return null;
    }
	
	/**
	 * The Class VBICommWebsocketConnection.
	 */
	private final class VBICommWebsocketConnection extends VeSCommSocketConnection {

		/**
		 * Instantiates a new VBI comm web socket connection.
		 *
		 * @param ao_socket the client socket
		 * @throws IOException Signals that an I/O exception has occurred.
		 */
		public VBICommWebsocketConnection(Socket ao_socket) throws IOException {
			super(ao_socket);
		}
	}
}
