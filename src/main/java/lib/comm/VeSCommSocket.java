package lib.comm;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import lib.comm.structure.VeSCommSocketConfiguration;
import lib.thread.VBIThread;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;

/**
 * Socket (TCP/IP) communication, plain or over TLS (ib_secure_socket_layer):
 * connects to is_host:in_port, listens on in_port when is_host is null, or uses a socket already connected
 */
public class VeSCommSocket extends VeSComm {
  /**
   * Same array the superclass holds, typed for sockets
   */
  protected final VeSCommSocketConfiguration[] io_configuration;

  /**
   * Socket connected elsewhere (e.g. accepted by another listener), used by Connect() instead of connecting
   */
  private final Socket           io_socket;

  /**
   * Listening socket, when is_host is null
   */
  private ServerSocket           io_server_socket = null;

  /**
   * Constructor from XML configuration, only the first one is read
   * @param as_xml Configuration(s) in XML (VeSCommSocketConfiguration)
   * @param ao_interface Optional command object
   * @throws VBIXmlException Fail loading configuration
   */
  public VeSCommSocket(final String[] as_xml, final VBICommInterface ao_interface) throws VBIXmlException {
    // Only as_xml[0] is read; an empty array throws ArrayIndexOutOfBoundsException.
    this(new VeSCommSocketConfiguration[] {new VeSCommSocketConfiguration(as_xml[0])}, ao_interface, null);
  } //VeSCommSocket

  /**
   * @param ao_configuration Configuration(s), tried in order when connecting
   */
  public VeSCommSocket(final VeSCommSocketConfiguration[] ao_configuration) {
    this(ao_configuration, null, null);
  } //VeSCommSocket

  /**
   * Constructor over a socket already connected, Connect() registers it as the connection
   * @param ao_configuration Configuration (buffers, trace, idle time)
   * @param ao_socket Socket connected
   */
  public VeSCommSocket(final VeSCommSocketConfiguration[] ao_configuration, final Socket ao_socket) {
    this(ao_configuration, null, ao_socket);
  } //VeSCommSocket

  private VeSCommSocket(final VeSCommSocketConfiguration[] ao_configuration, final VBICommInterface ao_interface, final Socket ao_socket) {
    super(ao_configuration, ao_interface);

    this.io_configuration = (VeSCommSocketConfiguration[])super.io_configuration;
    this.io_socket = ao_socket;

    // Every configuration needs a port unless a socket is given: Connect calls in_port.intValue(),
    // and the reconnect thread may move to any configuration.
    for (int ln_index = 0; ao_socket == null && ln_index < this.io_configuration.length; ln_index++)
      if (this.io_configuration[ln_index].in_port == null)
        throw new IllegalArgumentException(new StringBuilder("Port must be specified (").append(ln_index).append(")").toString());
  } //VeSCommSocket

  @Override
  protected void Connect() throws VeSCommAlreadyConnectedException, VeSCommException {
    // Read once here; the reconnect thread may advance in_cfg_inuse later.
    final VeSCommSocketConfiguration lo_configuration = this.io_configuration[this.in_cfg_inuse];

    try {
      // Over a socket connected elsewhere, is_host and in_port are not used.
      if (this.io_socket != null)
        this.Connect(this.io_socket);
      else if (lo_configuration.is_host == null) {
        // A second Connect while listening is refused; only Disconnect() clears io_server_socket.
        if (this.io_server_socket != null)
          throw new VeSCommAlreadyConnectedException();

        // ib_secure_socket_layer is a Boolean; null means a plain socket.
        this.io_server_socket = (lo_configuration.ib_secure_socket_layer != null && lo_configuration.ib_secure_socket_layer ?
          this.SslContextGet().getServerSocketFactory().createServerSocket(lo_configuration.in_port.intValue()) : new ServerSocket(lo_configuration.in_port.intValue()));

        this.io_thd_connect = this.ListenThreadCreate(this.io_server_socket);
        this.io_thd_connect.Start();
      }
      else {
        this.Connect(this.SocketCreate(lo_configuration));

        // Any non-null delay, including 0, starts the thread. The null check keeps repeated
        // Connect calls from starting a second one.
        if (lo_configuration.in_reconnect_automatic_delay != null && this.io_thd_connect == null) {
          this.io_thd_connect = this.ReconnectThreadCreate();
          this.io_thd_connect.Start();
        }
      }
    }
    catch (final IOException ex) {
      // Only IOExceptions are wrapped here, with the configuration in the message; VeSComm
      // exceptions pass through.
      throw new VeSCommException(new StringBuilder("Fail connecting (").append(lo_configuration).append("): ").append(ex.getMessage()).toString(), ex);
    }
  } //Connect

  /**
   * Register the socket as a connection (connect script executed), overridden by protocols over the socket
   * @param ao_socket Socket connected
   * @throws VBICommDisconnectedException Disconnected meanwhile
   * @throws VeSCommNotConnectedException Connection lost or refused
   * @throws VBICommScriptExecutionException Connect script failed
   * @throws IOException Fail on socket streams
   */
  protected void Connect(final Socket ao_socket) throws VBICommDisconnectedException, VeSCommNotConnectedException, VBICommScriptExecutionException, IOException {
    try {
      this.Connect(this.ConnectionGet(ao_socket));
    }
    catch (final Exception ex) {
      // On any failure, including a refused or failed registration, the socket is closed so it
      // does not leak. The original exception is rethrown.
      ao_socket.close();

      throw ex;
    }
  } //Connect

  /**
   * Connect using a protocol method (e.g. bind), for protocols over the socket
   * @param an_method Protocol method
   * @throws VeSCommException Not available on plain socket
   */
  public void Connect(final int an_method) throws VeSCommException {
    throw new VeSCommException(new StringBuilder("Connect method (").append(an_method).append(") not implemented").toString());
  } //Connect

  /**
   * Send a text message to a phone, for messaging protocols over the socket
   * @param an_telefone Phone number
   * @param as_message_sms Message
   * @throws VeSCommException Not available on plain socket
   */
  public void Send(final VeSInteger an_telefone, final String as_message_sms) throws VeSCommException {
    throw new VeSCommException("Send message to phone not implemented");
  } //Send

  /**
   * Connection object for the socket, overridden by protocols with their own connection class
   * @param ao_socket Socket connected
   * @return Connection
   * @throws IOException Fail getting socket streams
   */
  protected VeSCommSocketConnection ConnectionGet(final Socket ao_socket) throws IOException {
    return new VeSCommSocketConnection(ao_socket);
  } //ConnectionGet

  /**
   * SSL context creating the secure sockets: default context (javax.net.ssl.keyStore/trustStore properties)
   * @return SSL context
   * @throws VeSCommException Context unavailable
   */
  protected SSLContext SslContextGet() throws VeSCommException {
    try {
      return SSLContext.getDefault();
    }
    catch (final Exception ex) {
      throw new VeSCommException(ex);
    }
  } //SslContextGet

  /**
   * Connect socket to host of configuration, starting the TLS handshake when secure
   */
  private final Socket SocketCreate(final VeSCommSocketConfiguration ao_configuration) throws IOException, VeSCommException {
    Socket                         lo_socket = new Socket();

    // A plain TCP connect, with no timeout, comes first; TLS is then layered over the connected
    // socket.
    lo_socket.connect(new InetSocketAddress(ao_configuration.is_host, ao_configuration.in_port.intValue()));

    if (ao_configuration.ib_secure_socket_layer != null && ao_configuration.ib_secure_socket_layer)
      try {
        // autoClose true: closing the TLS socket also closes the underlying plain socket.
        lo_socket = this.SslContextGet().getSocketFactory().createSocket(lo_socket, ao_configuration.is_host, ao_configuration.in_port.intValue(), true);

        final SSLParameters            lo_parameters = ((SSLSocket)lo_socket).getSSLParameters();

        // With HTTPS endpoint identification, the handshake checks that the server certificate
        // matches is_host.
        lo_parameters.setEndpointIdentificationAlgorithm("HTTPS");
        ((SSLSocket)lo_socket).setSSLParameters(lo_parameters);

        ((SSLSocket)lo_socket).startHandshake();
      }
      catch (final IOException | VeSCommException ex) {
        // Closes the TLS socket if it was created, which also closes the plain one; otherwise it
        // closes the plain socket itself.
        lo_socket.close();

        throw ex;
      }

    return lo_socket;
  } //SocketCreate

  /**
   * Thread accepting connections while listening, up to in_connection_maximum when greater than zero
   */
  private final VBIThread ListenThreadCreate(final ServerSocket ao_server_socket) {
    return new VBIThread(new StringBuilder("VBIComm.Socket.Listen(").append(ao_server_socket.getLocalPort()).append(")").toString(), false, false, true, false,
      new Runnable() {
      @Override
      public void run() {
        // Disconnect closes the server socket. accept() then throws, and the loop ends.
        while (!ao_server_socket.isClosed()) {
          Socket                         lo_socket = null;

          try {
            lo_socket = ao_server_socket.accept();

            // A maximum that is null or not positive means no limit. A null connection map is
            // refused as disconnected.
            final Integer                  ln_maximum = io_configuration[in_cfg_inuse].in_connection_maximum;
            final Map<Integer, VeSCommConnection>
                                           lo_connections = ConnectionsGet();

            if (lo_connections == null || (ln_maximum != null && ln_maximum > 0 && lo_connections.size() >= ln_maximum))
              throw new IOException(new StringBuilder("Connection refused, maximum (").append(ln_maximum).append(") reached or disconnected").toString());

            Connect(lo_socket);

            // Wakes threads waiting on this listen thread's monitor for a new connection.
            final VBIThread                lo_thread = VBIThread.ThreadGet();

            synchronized (lo_thread) {
              lo_thread.notifyAll();
            }
          }
          catch (final Exception ex) {
            // Failures after the server socket was closed are the expected shutdown and are not
            // logged.
            if (!ao_server_socket.isClosed()) {
              System.err.println(new StringBuilder("VBIComm(").append(io_configuration[in_cfg_inuse]).append(") - Connection not accepted: ").append(ex.getMessage()).toString());

              try {
                if (lo_socket != null)
                  lo_socket.close();
              }
              catch (final IOException ex1) {
              }
            }
          }
        }
      } //run
    });
  } //ListenThreadCreate

  /**
   * Thread reconnecting when the connection is lost: every in_reconnect_automatic_delay milliseconds,
   * or when notified (0 = on demand), trying the next configuration when one fails
   */
  private final VBIThread ReconnectThreadCreate() {
    return new VBIThread(new StringBuilder("VBIComm.Socket.Reconnect(").append(this.io_configuration[this.in_cfg_inuse]).append(")").toString(), false, false, true, false,
      new Runnable() {
      @Override
      public void run() {
        // The loop holds the thread's monitor, so wait() releases it and a notify on this thread
        // can wake it early.
        final VBIThread                lo_thread = VBIThread.ThreadGet();
        Map<Integer, VeSCommConnection>
                                       lo_connections;

        try {
          synchronized (lo_thread) {
            // Stops when interrupted (Disconnect) or when ConnectionsGet returns null.
            while (!Thread.currentThread().isInterrupted() && (lo_connections = ConnectionsGet()) != null) {
              // Reconnects only when no connection is left.
              if (lo_connections.isEmpty())
                try {
                  Connect(SocketCreate(io_configuration[in_cfg_inuse]));
                }
                catch (final Exception ex) {
                  System.err.println(new StringBuilder("VBIComm(").append(io_configuration[in_cfg_inuse]).append(") - Reconnection failed: ").append(ex.getMessage()).toString());

                  // Moves to the next configuration and wraps around. With 3 configurations, a
                  // failure at index 2 moves to index 0.
                  in_cfg_inuse = (in_cfg_inuse + 1) % io_configuration.length;
                }

              // Wakes threads waiting for the result of this reconnection round.
              lo_thread.notifyAll();
              // Uses the delay of the configuration now in use. With null or 0 it calls wait(0),
              // which waits until notified.
              lo_thread.wait(io_configuration[in_cfg_inuse].in_reconnect_automatic_delay == null ? 0 : io_configuration[in_cfg_inuse].in_reconnect_automatic_delay);
            }
          }
        }
        catch (final InterruptedException ex) {
        }
      } //run
    });
  } //ReconnectThreadCreate

  /**
   * Over a socket connected elsewhere, the configuration (the listener's) is the same for every accepted socket:
   * equal only when over the same socket
   */
  @Override
  public boolean equals(final Object ao_other) {
    // Compares sockets by reference; both are null when neither wraps a socket connected
    // elsewhere.
    return super.equals(ao_other) && this.io_socket == (ao_other instanceof VeSCommSocket ? ((VeSCommSocket)ao_other).io_socket : null);
  } //equals

  @Override
  protected void Disconnect() {
    final VBIThread                lo_thread = this.io_thd_connect;

    // Cleared before interrupting, so a later Connect sees null and can start a new reconnect
    // thread.
    this.io_thd_connect = null;

    if (lo_thread != null)
      lo_thread.Interrupt(null);

    // Closing the server socket makes accept() throw, which ends the listen loop.
    if (this.io_server_socket != null)
      try {
        this.io_server_socket.close();
      }
      catch (final IOException ex) {
      }
      finally {
        this.io_server_socket = null;
      }
  } //Disconnect

  @Override
  protected void Disconnect(final VeSCommConnection ao_connection) {
    // Closing the socket ends the pending read of the receive thread.
    try {
      ((VeSCommSocketConnection)ao_connection).io_socket.close();
    }
    catch (final IOException ex) {
    }
  } //Disconnect

  /**
   * Connection over a socket
   */
  public class VeSCommSocketConnection extends VeSCommConnection {
    /**
     * Socket of the connection
     */
    protected final Socket         io_socket;

    public VeSCommSocketConnection(final Socket ao_socket) throws IOException {
      // When no receive or send buffer is configured, null streams are passed on.
      super(VeSCommSocketInputStream.Create(ao_socket, VeSCommSocket.this.io_configuration[VeSCommSocket.this.in_cfg_inuse].in_receive_buffer_length),
        VeSCommSocket.this.io_configuration[VeSCommSocket.this.in_cfg_inuse].in_send_buffer_length == null ? null :
          new BufferedOutputStream(ao_socket.getOutputStream(), VeSCommSocket.this.io_configuration[VeSCommSocket.this.in_cfg_inuse].in_send_buffer_length));

      this.io_socket = ao_socket;
    } //VeSCommSocketConnection

    @Override
    protected String toStringSummed() {
      return new StringBuilder(this.toString()).append("/").append(this.io_socket.getRemoteSocketAddress()).toString();
    } //toStringSummed
  } //VeSCommSocketConnection

  /**
   * Socket input read by its own thread into a buffer: available() then counts data on TLS sockets too,
   * and returns -1 once the peer closed and the data was read (VeSComm treats it as connection lost)
   */
  private static final class VeSCommSocketInputStream extends InputStream implements Runnable {
    private final InputStream      io_ips;
    private final byte[]           ih_buffer;
    private int                    in_length = 0;
    private boolean                ib_end = false;

    private VeSCommSocketInputStream(final InputStream ao_ips, final int an_length) {
      this.io_ips = ao_ips;
      this.ih_buffer = new byte[an_length];
    } //VeSCommSocketInputStream

    /**
     * @return Input stream of the socket, null when no receive buffer is configured
     */
    private static final InputStream Create(final Socket ao_socket, final Integer an_length) throws IOException {
      if (an_length == null)
        return null;

      final VeSCommSocketInputStream lo_ips = new VeSCommSocketInputStream(ao_socket.getInputStream(), an_length);

      // Its run() reads the socket on a receive thread named after the peer address.
      new VBIThread(new StringBuilder("VBIComm.Socket.Receive(").append(ao_socket.getRemoteSocketAddress()).append(")").toString(), true, false, true, false, lo_ips);

      return lo_ips;
    } //Create

    @Override
    public void run() {
      // The chunk is the same size as the buffer, so an emptied buffer always has room for it. A
      // larger chunk would make the wait below endless.
      final byte[]                   lh_chunk = new byte[this.ih_buffer.length];
      int                            ln_length;

      try {
        while (true) {
          try {
            if ((ln_length = this.io_ips.read(lh_chunk)) < 0)
              break;
          }
          catch (final SocketTimeoutException ex) {
            // Read timeouts are retried. Only end of stream, another IOException or close() stops
            // receiving.
            continue;
          }

          synchronized (this) {
            // The receive thread waits until read() frees room. Example: a 1024-byte buffer
            // holding 900 bytes and a 200-byte chunk wait until at least 76 bytes are consumed.
            while (!this.ib_end && this.in_length + ln_length > this.ih_buffer.length)
              this.wait();

            // After close(), the chunk already read is dropped.
            if (this.ib_end)
              break;

            System.arraycopy(lh_chunk, 0, this.ih_buffer, this.in_length, ln_length);
            this.in_length += ln_length;
            this.notifyAll();
          }
        }
      }
      catch (final IOException | InterruptedException ex) {
      }
      finally {
        // The end is always flagged, so readers waiting in read() get -1 instead of blocking.
        synchronized (this) {
          this.ib_end = true;
          this.notifyAll();
        }
      }
    } //run

    @Override
    public synchronized int available() {
      // -1 is returned only when the stream has ended and all buffered data has been read.
      return (this.in_length == 0 && this.ib_end ? -1 : this.in_length);
    } //available

    @Override
    public int read() throws IOException {
      final byte[]                   lh_byte = new byte[1];

      return (this.read(lh_byte, 0, 1) < 0 ? -1 : lh_byte[0] & 0xFF);
    } //read

    @Override
    public synchronized int read(final byte[] ah_buffer, final int an_offset, final int an_length) throws IOException {
      if (an_length == 0)
        return 0;

      try {
        // Blocks until data arrives or the stream ends.
        while (this.in_length == 0 && !this.ib_end)
          this.wait();
      }
      catch (final InterruptedException ex) {
        // Restores the interrupt flag before reporting the interruption as an I/O error.
        Thread.currentThread().interrupt();

        throw new InterruptedIOException("Interrupted while receiving");
      }

      // Reached only at the end with nothing buffered, so buffered data is always delivered before
      // -1.
      if (this.in_length == 0)
        return -1;

      final int                      ln_length = Math.min(an_length, this.in_length);

      System.arraycopy(this.ih_buffer, 0, ah_buffer, an_offset, ln_length);
      // Shifts the rest to the front. Example: 10 bytes buffered, 4 read, bytes 4..9 move to 0..5
      // and in_length becomes 6.
      System.arraycopy(this.ih_buffer, ln_length, this.ih_buffer, 0, this.in_length -= ln_length);
      // Wakes the receive thread waiting for room.
      this.notifyAll();

      return ln_length;
    } //read

    /**
     * Stops receiving, the socket itself is closed by Disconnect
     */
    @Override
    public synchronized void close() {
      // The receive thread stops at its next chunk; a read already blocked on the socket ends only
      // when Disconnect closes the socket.
      this.ib_end = true;
      this.notifyAll();
    } //close
  } //VeSCommSocketInputStream
} //VeSCommSocket
