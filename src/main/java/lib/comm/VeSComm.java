package lib.comm;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Observable;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;

import lib.VeSUtil;
import lib.comm.structure.VBICommHttpConfiguration;
import lib.comm.structure.VBICommSerialConfiguration;
import lib.comm.structure.VeSCommConfiguration;
import lib.comm.structure.VeSCommConnectScript;
import lib.comm.structure.VeSCommSocketConfiguration;
import lib.thread.VBIThread;
import lib.trace.VeSTrace;
import lib.type.VBIDatetime;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSString;
import lib.xml.VBIXmlException;

/**
 * Abstract class, objects dealing with communication channels
 */
public abstract class VeSComm extends Observable {
  /**
   * Prevent default object (without arguments) creation
   * getting to be mandatory define constructor arguments when inherit
   */
  private VeSComm() {
    io_configuration = null;
    io_interface = null;
  } //VeSComm

  protected final VeSCommConfiguration[] io_configuration;

  /**
   * Get current procedure configuration in use
   * @return Connection configuration when successful connect procedure only
   */
  public final VeSCommConfiguration ConfigurationGet() {
    VeSCommConfiguration     lo_configuration = null;

    try {
      lo_configuration = (VeSCommConfiguration)this.io_configuration[this.in_cfg_inuse].clone();

      return lo_configuration;
    }
    catch (CloneNotSupportedException ex) {
      ex.printStackTrace();

      return null;
    }
  } //ConfigurationGet

  protected int in_cfg_inuse = 0;

  /**
   * Constructor, used when not use optional command object
   * @param ao_configuration Configuration(s) object(s)
   */
  protected VeSComm(final VeSCommConfiguration[] ao_configuration) {
    this(ao_configuration, null);
  } //VeSComm

  /**
   * Constructor, used when use optional command object
   * @param ao_configuration Configuration(s) object(s)
   * @param ao_interface Optional Command object
   */
  protected VeSComm(VeSCommConfiguration[] ao_configuration, final VBICommInterface ao_interface) {
    if (ao_configuration.length == 1 && (ao_configuration instanceof VeSCommSocketConfiguration[]) &&
      !(ao_configuration instanceof VBICommHttpConfiguration[]) &&
      ((VeSCommSocketConfiguration)ao_configuration[0]).is_host != null)
      try {
        final String                   ls_configuration = ao_configuration[0].XmlGet();
        final String[]                 ls_hosts = VeSString.Split(((VeSCommSocketConfiguration)ao_configuration[0]).is_host);
        final VeSCommSocketConfiguration[]
                                       lo_configuration = (VeSCommSocketConfiguration[])Arrays.copyOf(ao_configuration, ls_hosts.length);

        int                            ln_index;

        for (ln_index = 0; ln_index < ls_hosts.length; ln_index++) {
          if (ls_hosts[ln_index] == null || ls_hosts[ln_index].trim().isEmpty())
            throw new IllegalArgumentException(new StringBuilder("Hostname (").append(ln_index).append(") invalid").toString());

          lo_configuration[ln_index] = (VeSCommSocketConfiguration)VeSCommConfiguration.Factory(ls_configuration);

          if (ls_hosts[ln_index].endsWith(")")) {
            lo_configuration[ln_index].in_break_idle_time =
              Integer.valueOf(ls_hosts[ln_index].substring(ls_hosts[ln_index].indexOf('(') + 1, ls_hosts[ln_index].length() - 1));
            ls_hosts[ln_index] = ls_hosts[ln_index].substring(0, ls_hosts[ln_index].indexOf('('));
          }

          if (ls_hosts[ln_index].indexOf(':') == -1)
            lo_configuration[ln_index].is_host = ls_hosts[ln_index];
          else {
            lo_configuration[ln_index].is_host = ls_hosts[ln_index].substring(0, ls_hosts[ln_index].indexOf(':'));

            final String                   ls_port = ls_hosts[ln_index].substring(ls_hosts[ln_index].indexOf(':') + 1);

            if (ls_port.indexOf(':') == -1)
              lo_configuration[ln_index].in_port = new VeSInteger(ls_port);
            else {
              lo_configuration[ln_index].in_port = new VeSInteger(ls_port.substring(0, ls_port.indexOf(':')));
              lo_configuration[ln_index].in_mode = new VeSInteger(ls_port.substring(ls_port.indexOf(':') + 1));
            }
          }
        }

        ao_configuration = lo_configuration;
      }
      catch (final Exception ex) {
        throw new IllegalArgumentException(new StringBuilder("Fail to convert host list (").append(((VeSCommSocketConfiguration)ao_configuration[0]).is_host).append(") in array of connections: ").append(ex.getMessage()).toString());
      }

    this.io_configuration = ao_configuration;
    this.in_cfg_inuse = (this.io_configuration.length - 1);
    this.io_interface = ao_interface;

    int                            ln_index;

    for (ln_index = 0; ln_index < this.io_configuration.length; ln_index++) {
      if (this.io_configuration[ln_index].in_connection_maximum != null && this.io_configuration[ln_index].in_connection_maximum < 0)
        throw new IllegalArgumentException(new StringBuilder("Maximum connection quantity when specified must be greater then zero (").append(ln_index).append(")").toString());
      else if (this.io_configuration[ln_index].in_reconnect_automatic_delay != null && this.io_configuration[ln_index].in_reconnect_automatic_delay < 0)
        throw new IllegalArgumentException(new StringBuilder("Wait time to reconnection must be equal or greater then zero (").append(ln_index).append(")").toString());
      else if (this.io_configuration[ln_index].in_receive_buffer_length == null && this.io_configuration[ln_index].in_send_buffer_length == null)
        throw new IllegalArgumentException(new StringBuilder("Receive or send buffer length must be specified (").append(ln_index).append(")").toString());

      if (this.io_configuration[ln_index].in_receive_buffer_length != null &&
            this.io_configuration[ln_index].in_receive_buffer_length < 64)
        throw new IllegalArgumentException(new StringBuilder("Receive buffer length when specified must be minimum length of ").append(64).append(" bytes (").append(ln_index).append(")").toString());

      if (this.io_configuration[ln_index].in_send_buffer_length != null &&
            this.io_configuration[ln_index].in_send_buffer_length < 64)
        throw new IllegalArgumentException(new StringBuilder("Send buffer length when specified must be minimum length of ").append(64).append(" bytes (").append(ln_index).append(")").toString());
    }

    if (VeSComm.THREAD_BREAK_IDLE == null)
      VeSComm.THREAD_BREAK_IDLE = this.BreakIdleTimeThreadCreate();
  } //VeSComm

  @Override
  protected void finalize() {
    if (!this.Disconnected())
      this.DisconnectAll();
  } //finalize

  /**
   * Identifier generator, permit assign identifier unique to connection(s)
   */
  private int               in_connection_generator = 0;

  /**
   * Connection(s) established map
   */
  private Map<Integer, VeSCommConnection>
                            io_connections;

  /**
   * Get all connection(s) established
   * perform connected verification if not connected throws disconnected exception
   * @return Array of connection(s)
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection, not connected
   */
  public final VeSCommConnection[] ConnectionGet() throws VBICommDisconnectedException {
    this.ConnectedInternal();

    return this.io_connections.values().toArray(new VeSCommConnection[this.io_connections.size()]);
  } //ConnectionGet

  /**
   * Get connections established map for use in different VeSComm implementations
   * @return Map with connection object(s)
   */
  protected final Map<Integer, VeSCommConnection>
                            ConnectionsGet() {
    return this.io_connections;
  } //ConnectionsGet

  /**
   * Add connection to established connection(s) map
   * @param ao_connection Connection object
   */
  private final void ConnectionAddInternal(final VeSCommConnection ao_connection) {
    this.io_connections.put(ao_connection.in_connection, ao_connection);
  } //ConnectionAdd

  /**
   * Remove connection from established map
   * @param an_connection Identifier of connection to delete
   * @return Connection object deleted
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection, not connected
   * @throws VeSCommNotConnectedException Connection required not available
   */
  private final VeSCommConnection ConnectionDeleteInternal(final int an_connection) throws VBICommDisconnectedException, VeSCommNotConnectedException {
    final VeSCommConnection        lo_connection = this.ConnectionGetInternal(an_connection);

    this.io_connections.remove(an_connection);

    this.setChanged();

    return lo_connection;
  } //ConnectionDelete

  /**
   * Get specified connection identifier from map verifying if is connected
   * @param an_connection Identifier of connection to get
   * @return Connection object found
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection, not connected
   * @throws VeSCommNotConnectedException Connection required not available
   */
  private final VeSCommConnection ConnectionGetInternal(final int an_connection) throws VBICommDisconnectedException, VeSCommNotConnectedException {
    this.ConnectedInternal();

    VeSCommConnection              lo_connection = null;

    if ((lo_connection = this.io_connections.get(an_connection)) == null)
      throw new VeSCommNotConnectedException(new StringBuilder("Connection (").append(an_connection).append(") invalid or breaked or closed").toString());

    return lo_connection;
  } //ConnectionGet

  /**
   * Connect procedure, must me overridden in heirs
   * must consider number of retries/interval between retries
   * must consider connection timeout/rdwr timeout
   * if possible include compression schema
   * if possible include connection encryption schema
   * @throws VeSCommException Connection failed or already connected
   */
  protected abstract void Connect() throws VeSCommAlreadyConnectedException, VeSCommException;

  /**
   * Connect procedure, perform add and remove of script executions
   * @param ao_connect_script Connect script checks/operations performed prior inserting connection in connections table
   * @return Connection identifier(s) for access communication channel(s)
   * @throws VeSCommException Connection failed or already connected
   */
  public Integer[] Connect(final VeSCommConnectScript ao_connect_script) throws VeSCommException {
    synchronized (this) {
      if (this.io_connections == null) {
        this.io_connections = Collections.synchronizedMap(new TreeMap<Integer, VeSCommConnection>());
        this.io_connect_script = ao_connect_script;
        this.io_thd_receive_wait = this.ReceiveWaitThreadCreate();
        this.io_thd_send_flush = this.SendFlushThreadCreate();

        VeSCommException[]             io_exceptions = null;

        if ((io_exceptions = this.ConnectInternal()) != null) {
          this.DisconnectAll();

          if (io_exceptions.length == 1)
            throw io_exceptions[0];
          else {
            String                         ls_messages = "Fail trying to connect with all configurations:";

            for (int ln_index = 0; ln_index < io_exceptions.length; ln_index++)
              ls_messages = new StringBuilder(ls_messages).append("\n").append(io_exceptions[ln_index].StackGet()).toString();

            throw new VeSCommException(ls_messages);
          }
        }

        System.err.println(new StringBuilder("VBIComm(").append(this.io_configuration[this.in_cfg_inuse]).append(") - Connection procedure started").toString());

        VeSComm.CONNECTIONS.add(this);
      }
      else
        System.err.println(new StringBuilder("WARNING (NO EXCEPTION):\n").append(VeSException.StackGet(new VeSCommAlreadyConnectedException())).toString());
    }

    return this.io_connections.keySet().toArray(new Integer[this.io_connections.size()]);
  } //Connect

  /**
   * Connect to socket host:con_port, identifiying connection
   * additional must execute validation for connection
   * @param ao_connection Connection validated and registered in established connection(s) table
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection, not connected
   * @throws VeSCommNotConnectedException Connection required not available
   * @throws VBICommScriptExecutionException Fail executing connect script
   */
  protected final void Connect(final VeSCommConnection ao_connection) throws VBICommDisconnectedException, VeSCommNotConnectedException, VBICommScriptExecutionException {
    if (this.io_configuration[this.in_cfg_inuse].in_denial_of_service != null)
      for (final VeSComm lo_comm : VeSComm.CONNECTIONS.toArray(new VeSComm[0]))
        if (lo_comm.io_connections != null)
          for (final VeSCommConnection lo_connection : lo_comm.io_connections.values().toArray(new VeSCommConnection[0]))
        if (lo_connection.CallerEqual(ao_connection)) {
          final VBIDatetime              ld_current = lo_connection.id_denial_of_service;

          lo_connection.id_denial_of_service = new VBIDatetime();

          if (lo_connection.id_denial_of_service.Difference(ld_current).in_seconds <= this.io_configuration[this.in_cfg_inuse].in_denial_of_service)
            throw new VeSCommNotConnectedException(new StringBuilder("VBIComm: Possible DOS attack from ").append(ao_connection).toString());
        }

    try {
      this.ScriptExecute(ao_connection, this.io_connect_script);
      this.ConnectionAddInternal(ao_connection);
      System.err.println(new StringBuilder("VBIComm(").append(this.io_configuration[this.in_cfg_inuse]).append("<>").append(ao_connection).append(") - Connected successfull").toString());

      if (this.io_interface != null)
        this.io_interface.AfterConnect();

      synchronized (this) {
        this.notifyAll();
      }

      this.setChanged();
    }
    catch (final VBICommScriptExecutionException ex) {
      this.DisconnectInternal(ao_connection);

      throw ex;
    }
  } //Connect

  /**
   * Internal connections verfier method
   * @return Errors found connecting to configuration(s) host(s)
   */
  private final VeSCommException[] ConnectInternal() {
    final int                      ln_cfg_current = this.in_cfg_inuse;
    ArrayList<VeSCommException>    lo_exceptions = new ArrayList<VeSCommException>(this.io_configuration.length);

    do {
      if (++this.in_cfg_inuse >= this.io_configuration.length)
        this.in_cfg_inuse = 0;

      try {
        this.Connect();

        lo_exceptions = null;
      }
      catch (final VeSCommException ex) {
        lo_exceptions.add(ex);
      }
    } while (lo_exceptions != null && this.in_cfg_inuse != ln_cfg_current);

    return (lo_exceptions == null ? null : lo_exceptions.toArray(new VeSCommException[lo_exceptions.size()]));
  } //ConnectInternal

  /**
   * Connected verifier
   * @return True when has connected
   */
  public boolean Connected() {
    synchronized (this) {
      return (this.io_connections != null && this.io_connections.size() > 0);
    }
  } //Connected

  /**
   * Disconnected verifier
   * @return True when hasn't connected
   */
  public boolean Disconnected() {
    synchronized (this) {
      return (this.io_connections == null);
    }
  } //Disconnected

  /**
   * Connection verfier
   * @param an_connection Connection identifier
   * @return True when connection exists in established connection(s) map
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection, not connected
   */
  public final boolean Connected(final Integer an_connection) throws VBICommDisconnectedException {
    boolean                        lb_connected;

    try {
      lb_connected = this.ConnectionGetInternal(an_connection) != null;
    }
    catch (final VeSCommNotConnectedException ex) {
      lb_connected = false;
    }

    return lb_connected;
  } //Connected

  /**
   * Connection(s) map verifier, throws exception
   * @return Connection(s) map, if disconnected throws
   * @throws VBICommDisconnectedException Not connected exception
   */
  private final Map<Integer, VeSCommConnection> ConnectedInternal() throws VBICommDisconnectedException {
    synchronized (this) {
      if (this.io_connections == null)
        throw new VBICommDisconnectedException();
      else
        return this.io_connections;
    }
  } //ConnectedInternal

  /**
   * Connection lost handler
   * @param ao_connection Connection identifier to disconnect
   * @param ao_exception I/O Exception catched in the receive or send procedure
   * @throws VeSCommNotConnectedException Connection required not available (supressed in all parameters)
   */
  protected final void ConnectionLostHandler(final VeSCommConnection ao_connection, final IOException ao_exception) throws VeSCommNotConnectedException {
    boolean                        lb_processed = false;

    synchronized (ao_connection) {
      if (!(lb_processed = ao_connection.id_connection == ao_connection.id_last_receive_send))
        ao_connection.id_last_receive_send = ao_connection.id_connection;
    }

    if (!lb_processed) {
      if (ao_connection.io_trace != null)
        ao_connection.io_trace.Trace("VBIComm.ConnectionLostHandler", VeSException.StackGet(ao_exception));

      try {
        if (this.Disconnect(ao_connection.in_connection))
          System.err.println(new StringBuilder("VBIComm(").append(this.io_configuration[this.in_cfg_inuse]).append(") - Connection breaked: ").append(ao_exception.getMessage()).append(" (").append(ao_connection.toStringSummed()).append(")").toString());
      }
      finally {
        if (this.io_thd_connect != null && this.io_thd_connect.Waiting() &&
          this.io_configuration[this.in_cfg_inuse].in_reconnect_automatic_delay != null && this.io_configuration[this.in_cfg_inuse].in_reconnect_automatic_delay != 0)
          synchronized (this.io_thd_connect) {
            this.io_thd_connect.notify();
          }
      }
    }

    throw new VeSCommNotConnectedException("Connection lost or breaked", ao_exception);
  } //ConnectionLostHandler

  /**
   * Get the connection identifier when passible unique
   * @return Connection identifier when unique
   * @throws VeSCommNotConnectedException If not connected
   * @throws IllegalArgumentException Multiple connection available or disconnected
   */
  protected final VeSCommConnection ConnectionUniqueGet() throws VBICommDisconnectedException, VeSCommNotConnectedException, IllegalArgumentException {
    VeSCommConnection              lo_connection = null;

    if (this.io_configuration[this.in_cfg_inuse].in_connection_maximum == null) {
      VeSCommConnection[]            lo_connections = this.ConnectionGet();

      if (lo_connections.length == 0 && this.io_thd_connect != null && this.io_configuration[this.in_cfg_inuse].in_reconnect_automatic_delay != null)
        synchronized (this.io_thd_connect) {
          if ((lo_connections = this.ConnectionGet()).length == 0) {
            if (this.io_thd_connect.Waiting())
              this.io_thd_connect.notify();

            try {
              this.io_thd_connect.wait((this.io_configuration[this.in_cfg_inuse].in_reconnect_wait_time != null &&
                this.io_configuration[this.in_cfg_inuse].in_reconnect_wait_time >= 1 ? this.io_configuration[this.in_cfg_inuse].in_reconnect_wait_time : 5000));

              lo_connections = this.ConnectionGet();
            }
            catch (final InterruptedException ex) {
            }
          }
        }

      if (lo_connections.length > 0) {
        if ((lo_connection = this.ConnectionGetInternal(this.in_connection_generator)) == null) {
          lo_connection = this.ConnectionGetInternal(lo_connections[0].in_connection);
          System.err.println("VBIComm->ConnectionUniqueGet i ConnectionLostHandler fail");
        }
      }
      else
        throw new VeSCommNotConnectedException();
    }
    else
      throw new IllegalArgumentException("Using \"UNIQUE\" command with no unique connection");

    return lo_connection;
  } //ConnectionUnique

  /**
   * Disconnect procedure, close every connection, no error returned
   * continuing disconnect procedure (using automatic synchronization will be case DisconnectInternal(ao_connection) called in handlers)
   * must opening forcing the WriterOut.flush() close() InputStream and release holded data
   */
  protected abstract void Disconnect();

  /**
   * Disconnect procedure, perform close connection, no error returned
   * @param ao_connection Connection to close
   */
  protected abstract void Disconnect(VeSCommConnection ao_connection);

  /**
   * Disconnect all of the connection(s)
   * calling Disconnect and clearing internals
   */
  public void DisconnectAll() {
    System.err.println("VBIComm.DisconnectAll() a");

    synchronized (this) {
      if (this.io_connections != null)
        try {
          try {
            this.io_thd_receive_wait.Interrupt(null);
          }
          catch (final Exception ex) {
          }

          try {
            this.io_thd_send_flush.Interrupt(null);
          }
          catch (final Exception ex) {
          }

          this.DisconnectInternal();

          this.notifyAll();

          this.setChanged();
        }
        finally {
          this.io_thd_send_flush = null;
          this.io_thd_receive_wait = null;
          this.io_connections = null;

          VeSComm.CONNECTIONS.remove(this);
        }
      else
        System.err.println(new StringBuilder("WARNING (NO EXCEPTION):\n").append(VeSException.StackGet(new VBICommDisconnectedException())).toString());
    }
  } //DisconnectAll

  /**
   * Disconnect specifyied connection from established connection(s) table
   * @param an_connection Connection identifier (returned in Connect)
   * @return Disconnected True when Success
   */
  public final boolean Disconnect(final Integer an_connection) {
    boolean                        lb_connected = true;

    try {
      final VeSCommConnection        lo_connection = this.ConnectionDeleteInternal(an_connection);

      this.DisconnectInternal(lo_connection);
      this.Disconnect(lo_connection);
    }
    catch (final VeSCommException ex) {
      lb_connected = false;
    }

    return lb_connected;
  } //DisconnectConnection

  /**
   * Disconnect all established connections
   */
  private final void DisconnectInternal() {
    this.Disconnect();

    for (final VeSCommConnection lo_connection : this.io_connections.values().toArray(new VeSCommConnection[0]))
      this.Disconnect(lo_connection.in_connection);
  } //DisconnectInternal

  /**
   * @param ao_connection Connection to disconnect
   */
  private final void DisconnectInternal(final VeSCommConnection ao_connection) {
    if (ao_connection.io_trace != null)
      ao_connection.io_trace.finalize();

    if (ao_connection.io_ips != null)
      try{
        ao_connection.io_ips.close();
      }
      catch(final Exception ex){
        ex.printStackTrace();
      }

    if (ao_connection.io_ops != null)
      try{
        try {
          ao_connection.io_ops.flush();
        }
        catch (final Exception ex) {
        }

        ao_connection.io_ops.close();
      }
      catch(final Exception ex){
        ex.printStackTrace();
      }
  } //DisconnectInternal

  /**
   * Reset procedure, disconnect and reconnect
   * @throws VBICommDisconnectedException see VeSComm.Connected
   */
  public final void Reset() throws VBICommDisconnectedException {
    synchronized (this) {
      this.ConnectedInternal();

      for (final int ln_connection : this.io_connections.keySet().toArray(new Integer[0]))
        this.Disconnect(ln_connection);

      if (this.io_thd_connect != null)
        synchronized (this.io_thd_connect) {
          this.io_thd_connect.notify();
        }
    }
  } //Reset

  /**
   * Class to hold received data, and eventually connection reference
   */
  public static class VeSCommReceive {
    /**
     * Connection on which data was received
     */
    public final VeSCommConnection io_connection;

    /**
     * Datetime of receive
     */
    public final VBIDatetime       id_timestamp;

    /**
     * Data received, byte array only
     */
    public final byte[]            ih_buffer;

    private VeSCommReceive(final VeSCommConnection ao_connection, final byte[] ah_buffer) {
      this(ao_connection, new VBIDatetime(), ah_buffer);
    } //VeSCommReceive

    public VeSCommReceive(final VeSCommConnection ao_connection, final VBIDatetime ad_timestamp, final Object ah_buffer) {
      super();

      if (ad_timestamp == null)
        throw new IllegalArgumentException("Timestamp must be specified when data received");

      this.io_connection = ao_connection;
      this.id_timestamp = ad_timestamp;

      if (ah_buffer == null)
        throw new IllegalArgumentException("Received data/object must be specified");
      else if (ah_buffer.getClass() == byte[].class) {
        if (((byte[])ah_buffer).length <= 0)
          throw new IllegalArgumentException("Received data lenght must be greater than zero");

        this.ih_buffer = (byte[])ah_buffer;
      }
      else
        this.ih_buffer = null;
    } //VeSCommReceive
  } //VeSCommReceive

  /**
   * Receive procedure, receive data from unique connection when active,byte array data only
   * permit only unique specified connection
   * @return Data received when available one byte or more
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection not available or invalid connection, also when data enormous length compared to buffer
   */
  public byte[] Receive() throws VBICommDisconnectedException, VeSCommNotConnectedException {
    return this.ReceiveInternal(null);
  } //Receive

  /**
   * Receive procedure, receive data from unique connection when active,byte array data only
   * @param an_timeout Timeout in milliseconds to wait data when specified or when 0 ay wait, only zero, negative or positive values permitted
   * @return Data received when available one byte or more
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection not available or invalid connection, also when data enormous length compared to buffer
   * @throws InterruptedException When thread running receive locking is interrupted
   */
  public byte[] Receive(final Long an_timeout) throws VBICommDisconnectedException, VeSCommNotConnectedException, InterruptedException {
    return this.ReceiveInternal(null, an_timeout);
  } //Receive

  /**
   * Receive procedure, receive data from unique connection when active, byte array data optionally object data
   * @param an_connection Connection identifier when specified or when unique null
   * @return Data received when available one byte or more
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection or invalid connection
   */
  public final byte[] Receive(final Integer an_connection) throws VBICommDisconnectedException, VeSCommNotConnectedException {
    return this.ReceiveInternal(this.ConnectionGetInternal(an_connection));
  } //Receive

  /**
   * Receive procedure, receive data from unique connection when active, byte array data optionally object data
   * @param an_connection Connection identifier when specified or when unique null
   * @param an_timeout Timeout in milliseconds to wait data when specified or when 0 ay wait, only zero, negative or positive values permitted
   * @return Data received when available one byte or more
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection or invalid connection
   * @throws InterruptedException When thread running receive locking is interrupted
   */
  public final byte[] Receive(final Integer an_connection, final Long an_timeout) throws VBICommDisconnectedException, VeSCommNotConnectedException, InterruptedException {
    return this.ReceiveInternal(this.ConnectionGetInternal(an_connection), an_timeout);
  } //Receive

  /**
   * Receive procedure, receive data from connection when active, byte array data only
   * @return Data received when available one byte or more and connection identifier from where was received
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   */
  public VeSCommReceive ReceiveAny() throws VBICommDisconnectedException {
    VeSCommReceive                 lo_received = null;

    try {
      lo_received = this.ReceiveAny(false);
    }
    catch (final VeSCommObjectInvalidException ex) {
    //impossible, will never happens
      assert false : "Why, never would can occurs ?!?!?!?!";
      ex.printStackTrace();
    }

    return lo_received;
  } //ReceiveAny

  /**
   * Receive procedure, receive data from connection when active, byte array data only
   * @param an_timeout Timeout in milliseconds to wait data when specified or when 0 ay wait, only zero, negative or positive values permitted
   * @return Data received when available one byte or more and connection identifier from where was received
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   */
  public VeSCommReceive ReceiveAny(final Long an_timeout) throws VBICommDisconnectedException, InterruptedException {
    VeSCommReceive                 lo_received = null;

    try {
      lo_received = this.ReceiveAnyInternal(false, an_timeout);
    }
    catch (final VeSCommObjectInvalidException ex) {
    //impossible, will never happens
      System.err.println(new StringBuilder("DANGER (NOT A EXCEPTION): IMPOSSIBLE ?!?!?!?\n").append(VeSException.StackGet(ex)).toString());
    }

    return lo_received;
  } //ReceiveAny

  /**
   * Receive procedure, receive data from connection when active, byte array/object data
   * @param an_timeout Timeout in milliseconds to wait data when specified or when 0 ay wait, only zero, negative or positive values permitted
   * @return Data received when available one byte or more and connection identifier from where was received
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   */
  private final VeSCommReceive ReceiveAnyInternal(final boolean ab_object, final Long an_timeout) throws VBICommDisconnectedException, VeSCommObjectInvalidException, InterruptedException {
    VeSCommReceive                 lo_received = null;
    VeSCommConnection              lo_connection = null;
    byte[]                         lh_buffer = null;
    Object                         lo_object = null;

    do {
      try {
        if ((lo_connection = this.ReceiveWait(null, an_timeout)) != null)
          if (!ab_object) {
            if ((lh_buffer = this.ReceiveInternal(lo_connection)) != null)
              lo_received = new VeSCommReceive(lo_connection, lh_buffer);
          }
          else {
            if ((lo_object = this.ObjectReceiveInternal(lo_connection)) != null) {
              lo_received = new VeSCommObjectReceive(lo_connection, lo_object);
            }
          }
      }
      catch (final VeSCommNotConnectedException ex) {
      }
    } while (lo_received == null && an_timeout == 0);

    return lo_received;
  } //ReceiveAnyInternal

  /**
   * Receive procedure, receive data from connection when active, optionally object data
   * @return Data received when available one byte or more and connection identifier from where was received
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommObjectInvalidException objeto não efetuado corretamente pelo serialize
   */
  private final VeSCommReceive ReceiveAny(final boolean ab_object) throws VBICommDisconnectedException, VeSCommObjectInvalidException {
    this.ConnectedInternal();

    VeSCommReceive                 lo_received = null;
    VeSCommConnection              lo_connection;

    while (!this.Disconnected() && lo_received == null && (lo_connection = this.ReceiveAnySearch()) != null)
      try {
        final Object                   lo_data = (ab_object ? this.ObjectReceiveInternal(lo_connection) : this.ReceiveInternal(lo_connection));

        if (lo_data != null)
          lo_received = (ab_object ? new VeSCommObjectReceive(lo_connection, lo_data) :
            new VeSCommReceive(lo_connection, (byte[])lo_data));
      }
      catch (final VeSCommNotConnectedException ex) {
        lo_received = null;
      }

    return lo_received;
  } //ReceiveAny

  /**
   * Search any read connection
   * when used with object transfers is not expected receive any byte, just object
   * @return Sender connection when any found
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   */
  private final VeSCommConnection ReceiveAnySearch() throws VBICommDisconnectedException {
    Iterator<VeSCommConnection>    lo_itt_connections = this.ConnectedInternal().values().iterator();
    VeSCommConnection              lo_connection = null;
    VeSCommConnection              lo_connection_work = null;

    while (lo_connection == null && lo_itt_connections.hasNext())
      try {
        if ((lo_connection_work = lo_itt_connections.next()).Available() > 0)
          lo_connection = lo_connection_work;
      }
      catch (final IOException ex) {
        try {
          this.ConnectionLostHandler(lo_connection_work, ex);
        }
        catch (final VeSCommNotConnectedException ex1) {
        }
      }
      catch (final ConcurrentModificationException ex) {
      //endereço de conexão retirado de tabela pode provocar esta exceção, obter nova conexão
        lo_itt_connections = this.ConnectedInternal().values().iterator();
      }

    return lo_connection;
  } //ReceiveAnySearch

  /**
   * Receive procedure, receive data from connection when active, byte array data
   * @param ao_connection Connection from receive, null receives from unique connection existing
   * @return Data received when available one byte or more
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection not available or invalid connection, also when data enormous length compared to buffer
   */
  protected byte[] ReceiveInternal(VeSCommConnection ao_connection) throws VBICommDisconnectedException, VeSCommNotConnectedException {
    if (ao_connection == null)
      ao_connection = this.ConnectionUniqueGet();

    int                            ln_length = 0;
    byte[]                         lh_buffer = null;

    try {
      synchronized (ao_connection) {
        if ((ln_length = ao_connection.Available()) > 0) {
          try {
            ao_connection.ib_receiving = true;

            lh_buffer = new byte[ln_length];

            if ((ln_length = ao_connection.io_ips.read(lh_buffer)) <= 0)
              throw new IOException(new StringBuilder("End-of-channel on receive (").append(ln_length).append(")").toString());
          }
          finally {
            ao_connection.ib_receiving = false;
          }

          if (ln_length < lh_buffer.length)
            lh_buffer = VeSUtil.ArrayTruncate(lh_buffer, 0, ln_length); //resize buffer according total readed

          ao_connection.in_receive++;
          ao_connection.in_receive_bytes += ln_length;

          ao_connection.id_last_receive_send = new VBIDatetime();

          if (ao_connection.io_trace != null)
            ao_connection.io_trace.Trace("VBIComm.Receive - byte[]", lh_buffer, 2);
        }
      }
    }
    catch (final IOException ex) {
      this.ConnectionLostHandler(ao_connection, ex);
    }

    return lh_buffer;
  } //ReceiveInternal

  /**
   * Receive procedure, receive data from connection when active, byte array data
   * @param ao_connection Connection from receive, null receives from unique connection existing
   * @param an_timeout Timeout in milliseconds to wait data when specified or when 0 ay wait, only zero, negative or positive values permitted
   * @return Data received when available one byte or more
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection not available or invalid connection, also when data enormous length compared to buffer
   * @throws InterruptedException When thread running receive locking is interrupted
   */
  private final byte[] ReceiveInternal(VeSCommConnection ao_connection, final long an_timeout) throws VBICommDisconnectedException, VeSCommNotConnectedException, InterruptedException {
    byte[]                         lh_buffer = null;

    if (ao_connection == null)
      ao_connection = this.ConnectionUniqueGet();

    if (ao_connection.io_ips == null)
      throw new IllegalArgumentException("Receive unavailable");
    else {
      this.ReceiveWait(ao_connection, an_timeout);

      lh_buffer = this.ReceiveInternal(ao_connection);
    }

    return lh_buffer;
  } //ReceiveInternal

  /**
   * Receive wait thread
   * this thread is intended to allow receive wait (blocking) for get synchronous behavior
   * only used when this procedure is invoked
   */
  private VBIThread              io_thd_receive_wait = null;

  /**
   * Object describe itens in waiting receive
   */
  private final class ReceiveWait {
    private VeSCommConnection      io_connection = null;
    private VeSCommException       io_exception = null;
    private boolean                ib_processed = false;

    private ReceiveWait(final VeSCommConnection ao_connection) {
      this.io_connection = ao_connection;
    } //ReceiveWait
  } //ReceiveWait

  /**
   * Items in wait allocation thread
   */
  private LinkedBlockingQueue<VeSComm.ReceiveWait>
                                 io_lbq_receive_wait = new LinkedBlockingQueue<VeSComm.ReceiveWait>();

  /**
   * Receive wait invoke, waits data be available in connection, non-blocking only with unique connection
   * also for implemented heirs classes invocation of Receive procedure (now) not need a buffer always returns buffer
   * @param ao_connection Connection to wait receive
   * @param an_timeout Timeout in milliseconds to wait data when specified or when 0 ay wait, only zero, negative or positive values permitted
   * @throws VBICommDisconnectedException Disconnect execution or thread interruption occurs (suppressed in heirs implementations)
   * @throws VeSCommNotConnectedException Connection error occurs (suppressed in other parameters)
   * @throws InterruptedException Thread interruption occurs
   */
  protected final VeSCommConnection ReceiveWait(final VeSCommConnection ao_connection, final long an_timeout) throws VBICommDisconnectedException, VeSCommNotConnectedException, InterruptedException {
    if (an_timeout < 0)
      throw new IllegalArgumentException(new StringBuilder("Timeout (").append(an_timeout).append(") must be equal or greater than zero").toString());

    final ReceiveWait              lo_receive_wait = new ReceiveWait(ao_connection);

    try {
      if (!this.io_lbq_receive_wait.isEmpty() || ((ao_connection == null && (lo_receive_wait.io_connection = this.ReceiveAnySearch()) == null) ||
        (ao_connection != null && ao_connection.Available() == 0))) {
        synchronized (lo_receive_wait) {
          this.io_lbq_receive_wait.put(lo_receive_wait);
          lo_receive_wait.wait(an_timeout);
          lo_receive_wait.ib_processed = true;
        }
      }
    }
    catch (final IOException ex) {
      lo_receive_wait.io_exception = new VeSCommNotConnectedException("Connection breaked while waiting receive", ex);
    }

    if (lo_receive_wait.io_exception != null) {
      if (lo_receive_wait.io_exception instanceof VBICommDisconnectedException)
        throw (VBICommDisconnectedException)lo_receive_wait.io_exception;
      else if (ao_connection != null)
        this.ConnectionLostHandler(ao_connection, new IOException(lo_receive_wait.io_exception.getMessage()));
    }

    return lo_receive_wait.io_connection;
  } //ReceiveWait

  /**
   * Setup Receive Wait Thread
   */
  private final VBIThread ReceiveWaitThreadCreate() {
    return new VBIThread("VBIComm.ReceiveWait", true, false, true, true,
      new Runnable() {
      @Override
      public void run() {
        boolean                        lb_receive_processed = false;
        int                            ln_no_processed = 0;
        VeSCommConnection              lo_connection = null;
        VeSCommException               lo_exc = new VeSCommNotConnectedException("Disconnect executed when waiting receive");

        try {
          while (!Thread.currentThread().isInterrupted()) {
            if (io_lbq_receive_wait.size() != 0 && ln_no_processed >= io_lbq_receive_wait.size()) {
              ln_no_processed = 0;

              Thread.sleep(1);
            }

            ReceiveWait                    lo_receive_wait = io_lbq_receive_wait.take();

            synchronized (lo_receive_wait) {
      //it's possible the wait is timeout, processed
              if (!(lb_receive_processed = lo_receive_wait.ib_processed))
                try {
                  if (lb_receive_processed = (lo_receive_wait.io_connection != null ?
                    lo_receive_wait.io_connection.Available() > 0 : (lo_connection = ReceiveAnySearch()) != null)) {
                    if (lo_receive_wait.io_connection == null) {
          //if any connection, unique became, other threads should check no receive detected
                      Iterator<ReceiveWait>          lo_itt_review = io_lbq_receive_wait.iterator();

                      while (lo_receive_wait.io_connection == null && lo_itt_review.hasNext()) {
                        try {
                          final ReceiveWait        lo_receive_wait_review;

                          if ((lo_receive_wait_review = lo_itt_review.next()).io_connection != null && lo_connection == lo_receive_wait_review.io_connection) {
                          //check product: put this one in list, remove this review one member
                            io_lbq_receive_wait.put(lo_receive_wait);
                            io_lbq_receive_wait.remove(lo_receive_wait_review);

                        //check product: exchange associations, to review all
                            lo_receive_wait = lo_receive_wait_review;
                          }
                        }
                        catch (final ConcurrentModificationException ex) {
                          lo_itt_review = io_lbq_receive_wait.iterator();
                        }
                      }

                      if (lo_receive_wait.io_connection == null)
                        lo_receive_wait.io_connection = lo_connection;
                    }
                  }
                }
                catch (final IOException ex) {
        //unique check, if specified (only one thread with connection object turns otherwise could wait)
                  if (lb_receive_processed = lo_receive_wait.io_connection != null)
                    lo_receive_wait.io_exception = new VeSCommNotConnectedException(ex);
                }

              if (lb_receive_processed) {
                ln_no_processed = 0;

                synchronized (lo_receive_wait) {
                  lo_receive_wait.notify();
                }
              }
              else {
                ln_no_processed++;

                io_lbq_receive_wait.put(lo_receive_wait);
              }
            }
          }
        }
        catch (final InterruptedException ex) {
          lo_exc = new VBICommDisconnectedException("Disconnect executed");
        }
        catch (final VBICommDisconnectedException ex) {
          lo_exc = ex;
        }

        while (io_lbq_receive_wait.size() > 0) {
          final ReceiveWait              lo_receive_wait;

          if ((lo_receive_wait = io_lbq_receive_wait.poll()) != null) {
          //put exception and notify in all threads
            synchronized (lo_receive_wait) {
              lo_receive_wait.io_exception = lo_exc;

              lo_receive_wait.notify();
            }
          }
        }

        System.err.println("VBIComm.ReceiveWaitThread z - end-of-thread");
      } //run
    });
  } //ReceiveWaitThreadCreate

  /**
   * Received object container
   */
  public final static class VeSCommObjectReceive extends VeSCommReceive {
    /**
     * Receive object when available
     */
    public final Object            io_object;

    private VeSCommObjectReceive() {
      this(null, null);
    } //VeSCommObjectReceive

    private VeSCommObjectReceive(final VeSCommConnection ao_connection, final Object ao_object) {
      this(ao_connection, new VBIDatetime(), ao_object);
    } //VeSCommObjectReceive

    private VeSCommObjectReceive(final VeSCommConnection ao_connection, final VBIDatetime ad_timestamp, final Object ao_object) {
      super(ao_connection, ad_timestamp, ao_object);

      this.io_object = ao_object;
    } //VeSCommObjectReceive
  } //VeSCommObjectReceive

  /**
   * Receive an object
   * @param an_connection Connection where will receive
   * @return Object received
   * @throws VBICommDisconnectedException see VeSCommSocket
   * @throws VeSCommNotConnectedException see VeSCommSocket
   * @throws VeSCommObjectInvalidException see VeSUtil.StreamToObject
   */
  public final Object ObjectReceive(final Integer an_connection) throws VBICommDisconnectedException, VeSCommNotConnectedException, VeSCommObjectInvalidException {
    return this.ObjectReceiveInternal(this.ConnectionGetInternal(an_connection));
  } //ObjectReceive

  /**
   * Receive an object
   * @param an_connection Connection where will receive
   * @param an_timeout Timeout in milliseconds to wait data when specified or when 0 ay wait, only zero, negative or positive values permitted
   * @return Object received
   * @throws VBICommDisconnectedException see VeSCommSocket
   * @throws VeSCommNotConnectedException see VeSCommSocket
   * @throws VeSCommObjectInvalidException see VeSUtil.StreamToObject or VeSCommObjectReceive
   * @throws InterruptedException When thread running receive locking is interrupted
   */
  public final Object ObjectReceive(final Integer an_connection, final Long an_timeout) throws VBICommDisconnectedException, VeSCommNotConnectedException, VeSCommObjectInvalidException, InterruptedException {
    return this.ObjectReceiveInternal(an_connection, an_timeout);
  } //ObjectReceive

  /**
   * Receive an object from any connection, return connection
   * return null when no received found
   * @throws VBICommDisconnectedException see VeSCommSocket
   * @throws VeSCommObjectInvalidException see VeSUtil.StreamToObject
   */
  public final VeSCommObjectReceive ObjectReceiveAny() throws VBICommDisconnectedException, VeSCommObjectInvalidException {
    return (VeSCommObjectReceive)this.ReceiveAny(true);
  } //ObjectReceiveAny

  /**
   * Receive an object from any connection, return connection
   * @throws VBICommDisconnectedException see VeSCommSocket
   * @throws VeSCommObjectInvalidException see VeSUtil.StreamToObject
   * @throws InterruptedException When thread running receive locking is interrupted
   */
  public final VeSCommObjectReceive ObjectReceiveAny(final Long an_timeout) throws VBICommDisconnectedException, VeSCommObjectInvalidException, InterruptedException {
    return (VeSCommObjectReceive)this.ReceiveAnyInternal(true, an_timeout);
  } //ObjectReceiveAny

  /**
   * Receive an object
   * @param ao_connection Connection where will receive
   * @return Object received
   * @throws VBICommDisconnectedException see VeSCommSocket
   * @throws VeSCommNotConnectedException see VeSCommSocket
   * @throws VeSCommObjectInvalidException see VeSUtil.StreamToObject
   */
  private final Object ObjectReceiveInternal(final VeSCommConnection ao_connection) throws VBICommDisconnectedException, VeSCommNotConnectedException, VeSCommObjectInvalidException {
    Object                         lo_receive_object = null;

    try {
      synchronized (ao_connection) {
        if (ao_connection.Available() > 0) {
          try {
            ao_connection.ib_receiving = true;

            final VeSCommObject            lo_vescomm_object = (VeSCommObject)VeSUtil.StreamToObject(ao_connection.io_ips, false);

            lo_receive_object = lo_vescomm_object.ObjectGet();

            ao_connection.in_receive++;
            ao_connection.in_receive_bytes += lo_vescomm_object.ih_object.length;

            if (ao_connection.io_trace != null)
              ao_connection.io_trace.Trace(new StringBuilder("VBIComm.Receive - Object ").append(lo_receive_object.getClass().getName()).toString(), lo_vescomm_object.ih_object, 2);
          }
          catch (final ClassNotFoundException ex) {
            throw new VeSCommObjectInvalidException("Fail receiving object", ex);
          }
          finally {
            ao_connection.ib_receiving = false;
          }
        }
      }
    }
    catch (final IOException ex) {
      this.ConnectionLostHandler(ao_connection, ex);
    }
    catch (final Exception ex) {
      ex.printStackTrace();
    }

    return lo_receive_object;
  } //ObjectReceiveInternal

  /**
   * Receive an object from specified connection waiting up to timeout
   * @throws VBICommDisconnectedException see VeSCommSocket
   * @throws VeSCommObjectInvalidException see VeSUtil.StreamToObject
   * @throws InterruptedException When thread running receive locking is interrupted
   */
  private final Object ObjectReceiveInternal(final int an_connection, final long an_timeout) throws VBICommDisconnectedException, VeSCommNotConnectedException, VeSCommObjectInvalidException, InterruptedException {
    final VeSCommConnection        lo_connection = this.ConnectionGetInternal(an_connection);

    this.ReceiveWait(lo_connection, an_timeout);

    return this.ObjectReceiveInternal(lo_connection);
  } //ObjectReceiveInternal

  /**
   * Send data over unique connection if available
   * @param ah_buffer Data to be send: byte buffer
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection not available or invalid connection
   */
  public void Send(final byte[] ah_buffer) throws VBICommDisconnectedException, VeSCommNotConnectedException {
    this.SendInternal(null, ah_buffer, "byte[]");
  } //Send

  /**
   * Send data over unique connection with clear received previous
   * @param ah_buffer Data to be send: byte buffer
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection not available or invalid connection
   */
  public void SendWithClearReceived(final byte[] ah_buffer) throws VBICommDisconnectedException, VeSCommNotConnectedException {
    this.SendWithClearReceived(this.ConnectionUniqueGet().in_connection, ah_buffer);
  } //SendWithClearReceived

  /**
   * Send data over socket host:port to connection identified
   * @param an_connection Connection identifier identifying socket
   * @param ah_buffer Data to be send: byte buffer
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection not available or invalid connection
   */
  public final void Send(final Integer an_connection, final byte[] ah_buffer) throws VBICommDisconnectedException, VeSCommNotConnectedException {
    this.SendInternal(this.ConnectionGetInternal(an_connection), ah_buffer, "byte[]");
  } //Send

  /**
   * Send data to all connections aavailable
   * @param ah_buffer Data byte buffer to be send
   * @return Connections where data was send
   * @throws VBICommDisconnectedException Not connected
   */
  public final VeSCommConnection[] SendAll(final byte[] ah_buffer) throws VBICommDisconnectedException {
    VeSCommConnection[]            lo_connections = this.ConnectionGet();

    for (int ln_index = 0; ln_index < lo_connections.length;)
      try {
        this.Send(lo_connections[ln_index].in_connection, ah_buffer);

        ln_index++;
      }
      catch (final VeSCommNotConnectedException ex) {
        lo_connections = VeSUtil.ArrayConcatenate(VeSUtil.ArrayTruncate(lo_connections, 0, ln_index), VeSUtil.ArrayTruncate(lo_connections, ln_index + 1, lo_connections.length));
      }

    return lo_connections;
  } //SendAll

  /**
   * Send data over socket host:port to connection identified with clear received previous
   * @param an_connection Connection identifier identifying socket
   * @param ah_buffer Data to be send: byte buffer
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection not available or invalid connection
   */
  public final void SendWithClearReceived(final Integer an_connection, final byte[] ah_buffer) throws VBICommDisconnectedException, VeSCommNotConnectedException {
    final VeSCommConnection        lo_connection = this.ConnectionGetInternal(an_connection);

    synchronized (lo_connection) {
      try {
        int                            ln_available = 0;

        if ((ln_available = lo_connection.Available()) > 0)
          lo_connection.io_ips.skip(ln_available);
      }
      catch (final IOException ex) {
        this.ConnectionLostHandler(lo_connection, ex);
      }
    }

    this.SendInternal(lo_connection, ah_buffer, "byte[]");
  } //SendWithClearReceived

  /**
   * @param ao_connection Connection to send data: null if need of unique connection
   * @param ah_buffer Data to be send: byte buffer o object
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   * @throws VeSCommNotConnectedException Connection not available or invalid connection
   */
  protected void SendInternal(final VeSCommConnection ao_connection, final byte[] ah_buffer, final String as_trace_identifier) throws VBICommDisconnectedException, VeSCommNotConnectedException {
    if (ah_buffer.length > 0) {
      VeSCommConnection              lo_connection;

      if (ao_connection == null)
        lo_connection = this.ConnectionUniqueGet();
      else
        lo_connection = ao_connection;

      if (lo_connection.io_ops != null) {
        if (lo_connection.io_trace != null)
          lo_connection.io_trace.Trace(new StringBuilder("VBIComm.Send - ").append(as_trace_identifier).toString(), ah_buffer, 2);

        VeSCommNotConnectedException   lo_ex = null;

        try {
          try {
            lo_connection.io_ops.write(ah_buffer);
          }
          catch (final IOException ex) {
            try {
              this.ConnectionLostHandler(lo_connection, ex);
            }
            catch (final VeSCommNotConnectedException ex1) {
              lo_ex = ex1;

              if (ao_connection == null && (lo_connection = this.ConnectionUniqueGet()) != null) {
                lo_connection.io_ops.write(ah_buffer);

                lo_ex = null;
              }
            }
          }

          if (lo_ex != null)
            throw lo_ex;

          lo_connection.in_send++;
          lo_connection.in_send_bytes += ah_buffer.length;

          lo_connection.id_last_receive_send = new VBIDatetime();

          this.io_lbq_send_flush.add(lo_connection);
        }
        catch (final IOException ex) {
          this.ConnectionLostHandler(lo_connection, ex);
        }
      }
      else
        throw new IllegalArgumentException("Send option unavailable");
    }
    else
      throw new IllegalArgumentException("Buffer length must be greater than zero");
  } //SendInternal

  /**
   * Send object datagram stream over unique connection
   * @param ao_object Object to send
   * @throws VeSCommNotConnectedException Connection unavailable to operate
   * @throws VeSCommObjectInvalidException Object with problem serializing
   */
  public final void ObjectSend(final Serializable ao_object) throws VBICommDisconnectedException, VeSCommNotConnectedException, VeSCommObjectInvalidException {
    try {
      this.SendInternal(null, VeSUtil.ObjectToByte(new VeSCommObject(ao_object), false), new StringBuilder("Object ").append(ao_object.getClass().getName()).toString());
    }
    catch (final IOException ex) {
      throw new VeSCommObjectInvalidException(ex);
    }
  } //ObjectSend

  /**
   * Send object datagram stream to connection identified
   * @param an_connection Connection identifier where will accomplish the send
   * @param ao_object Object to send
   * @throws VeSCommNotConnectedException Connection unavailable to operate
   * @throws VeSCommObjectInvalidException Object with problem serializing
   */
  public final void ObjectSend(final Integer an_connection, final Serializable ao_object) throws VBICommDisconnectedException, VeSCommNotConnectedException, VeSCommObjectInvalidException {
    try {
      this.SendInternal(this.ConnectionGetInternal(an_connection), VeSUtil.ObjectToByte(new VeSCommObject(ao_object), false), new StringBuilder("Object ").append(ao_object.getClass().getName()).toString());
    }
    catch (final IOException ex) {
      throw new VeSCommObjectInvalidException(ex);
    }
  } //ObjectSend

  /**
   * Send object datagram stream
   * to all connections
   * @param ao_object Object to send
   * @return Loop of connection(s) from which was sended
   * @throws VeSCommObjectInvalidException Object with problem serializing
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection
   */
  public final VeSCommConnection[] ObjectSendAll(final Serializable ao_object) throws VBICommDisconnectedException, VeSCommObjectInvalidException {
    byte[]                         lh_object = null;

    try {
      lh_object = VeSUtil.ObjectToByte(new VeSCommObject(ao_object), false);
    }
    catch (final IOException ex) {
      throw new VeSCommObjectInvalidException(ex);
    }

    return this.SendAll(lh_object);
  } //ObjectSendAll

  private LinkedBlockingQueue<VeSComm.VeSCommConnection>
                                 io_lbq_send_flush = new LinkedBlockingQueue<VeSComm.VeSCommConnection>();
  private VBIThread              io_thd_send_flush;

  /**
   * Setup thread flushing output streams after send
   */
  private final VBIThread SendFlushThreadCreate() {
    return new VBIThread("VBIComm.Send.Flush", true, false, true, true,
      new Runnable() {
      @Override
      public void run() {
        VeSCommConnection              lo_connection = null;

        try {
          while ((lo_connection = io_lbq_send_flush.take()) != null)
            try {
              lo_connection.io_ops.flush();
            }
            catch (final IOException ex) {
              try {
                ConnectionLostHandler(lo_connection, ex);
              }
              catch (final VeSCommException ex1) {
              }
            }
        }
        catch (final InterruptedException ex) {
        }

        System.err.println("SendFlushThread z");
      } //run
    });
  } //SendFlushThreadCreate

  /**
   * Socket exceptions class, will derive base class in heirs
   */
  public static class VeSCommException extends VeSException {
    VeSCommException() {
      super();
    } //VeSCommException

    public VeSCommException(final String as_message) {
      super(as_message);
    } //VeSCommException

    public VeSCommException(final Throwable ao_throwable) {
      super(ao_throwable);
    } //VeSCommException

    public VeSCommException(final String as_message, final int an_code) {
      super(as_message, an_code);
    } //VeSCommException

    VeSCommException(final String as_message, final Throwable ao_throwable) {
      super(as_message, ao_throwable);
    } //VeSCommException
  } //VeSCommException

/*
 * Socket exceptions clases heirs
 */

  /**
   * Not yet connected or all connections closed or input data error
   */
  public final static class VBICommDisconnectedException extends VeSCommException {
    public VBICommDisconnectedException() {
      super("Connect not executed");
    } //VBICommDisconnectedException

    public VBICommDisconnectedException(final String as_message) {
      super(as_message);
    } //VBICommDisconnectedException

    public VBICommDisconnectedException(final String as_message, final int an_code) {
      super(as_message, an_code);
    } //VBICommDisconnectedException

    public VBICommDisconnectedException(final Throwable ao_throwable) {
      super(ao_throwable);
    } //VBICommDisconnectedException

    VBICommDisconnectedException(final String as_message, final Throwable ao_throwable) {
      super(as_message, ao_throwable);
    } //VBICommDisconnectedException
  } //VBICommDisconnectedException

  /**
   * Already connected by connection operation
   */
  public final static class VeSCommAlreadyConnectedException extends VeSCommException {
    public VeSCommAlreadyConnectedException() {
      super("Already connected");
    } //VeSCommAlreadyConnectedException

    VeSCommAlreadyConnectedException(final String as_message) {
      super(as_message);
    } //VeSCommAlreadyConnectedException

    VeSCommAlreadyConnectedException(final Throwable ao_throwable) {
      super(ao_throwable);
    } //VeSCommAlreadyConnectedException

    VeSCommAlreadyConnectedException(final String as_message, final Throwable ao_throwable) {
      super(as_message, ao_throwable);
    } //VeSCommAlreadyConnectedException
  } //VeSCommAlreadyConnectedException

  /**
   * Connection closed error on receive/send
   */
  public final static class VeSCommNotConnectedException extends VeSCommException {
    VeSCommNotConnectedException() {
      super("Not connected");
    } //VeSCommNotConnectedException

    VeSCommNotConnectedException(final String as_message) {
      super(as_message);
    } //VeSCommNotConnectedException

    VeSCommNotConnectedException(final Throwable ao_throwable) {
      super(ao_throwable);
    } //VeSCommNotConnectedException

    VeSCommNotConnectedException(final String as_message, final Throwable ao_throwable) {
      super(as_message, ao_throwable);
    } //VeSCommNotConnectedException
  } //VeSCommNotConnectedException

  /**
   * Erroneous using unique or multiple connection or not available connection
   */
  public final static class VeSCommConnectionInvalidException extends VeSCommException {
    VeSCommConnectionInvalidException() {
      super("Using unique or multiple connection erroneous");
    } //VeSCommConnectionInvalidException

    VeSCommConnectionInvalidException(final String as_message) {
      super(as_message);
    } //VeSCommConnectionInvalidException

    VeSCommConnectionInvalidException(final Throwable ao_throwable) {
      super(ao_throwable);
    } //VeSCommConnectionInvalidException

    VeSCommConnectionInvalidException(final String as_message, final Throwable ao_throwable) {
      super(as_message, ao_throwable);
    } //VeSCommConnectionInvalidException
  } //VeSCommConnectionInvalidException

  /**
   * Fail executing script on connection operation
   */
  public final static class VBICommScriptExecutionException extends VeSCommException {
    VBICommScriptExecutionException() {
      super("Fail executing script");
    } //VBICommScriptExecutionException

    VBICommScriptExecutionException(final String as_message) {
      super(as_message);
    } //VBICommScriptExecutionException

    VBICommScriptExecutionException(final Throwable ao_throwable) {
      super(ao_throwable);
    } //VBICommScriptExecutionException

    VBICommScriptExecutionException(final String as_message, final Throwable ao_throwable) {
      super(as_message, ao_throwable);
    } //VBICommScriptExecutionException
  } //VBICommScriptExecutionException

  /**
   * Object conversion failure on send/receive
   */
  public final static class VeSCommObjectInvalidException extends VeSCommException {
    VeSCommObjectInvalidException() {
      super("Object can't be converted to byte array");
    } //VeSCommObjectInvalidException

    VeSCommObjectInvalidException(final String as_message) {
      super(as_message);
    } //VeSCommObjectInvalidException

    VeSCommObjectInvalidException(final Throwable ao_throwable) {
      super(ao_throwable);
    } //VeSCommObjectInvalidException

    VeSCommObjectInvalidException(final String as_message, final Throwable ao_throwable) {
      super(as_message, ao_throwable);
    } //VeSCommObjectInvalidException
  } //VeSCommObjectInvalidException

  /**
   * Socket object class to comunication
   */
  public class VeSCommConnection {
    /**
     * Hosting class, will derive base class in heirs
     */
    public final VeSComm           io_comm;

    /**
     * Connection identifier, returned in all operations and used to perform specifyied operations
     */
    public final int               in_connection;

    private final VBIDatetime      id_connection = new VBIDatetime();
    protected VBIDatetime          id_denial_of_service = new VBIDatetime();
    private VBIDatetime            id_last_receive_send;

    private final InputStream      io_ips;
    private int                    in_receive = 0;
    private long                   in_receive_bytes = 0;
    private boolean                ib_receiving = false;
    private final OutputStream     io_ops;
    private int                    in_send = 0;
    private long                   in_send_bytes = 0;

    private final VeSTrace         io_trace;

    public VeSCommConnection(final InputStream ao_ips, final OutputStream ao_ops) throws IOException {
      super();

      this.io_comm = VeSComm.this;

      if (ao_ips == null && ao_ops == null)
        throw new IllegalArgumentException("Must be specified at least the input or output stream");

      this.in_connection = ++VeSComm.this.in_connection_generator;

      this.io_ips = (VeSComm.this.io_configuration[VeSComm.this.in_cfg_inuse].in_receive_buffer_length != null ? ao_ips : null);
      this.io_ops = (VeSComm.this.io_configuration[VeSComm.this.in_cfg_inuse].in_send_buffer_length != null ? ao_ops : null);

      this.io_trace = VeSTrace.Create((VeSComm.this.io_configuration[VeSComm.this.in_cfg_inuse].ib_trace != null && VeSComm.this.io_configuration[VeSComm.this.in_cfg_inuse].ib_trace), VeSComm.TRACE_CONFIGURATION, new StringBuilder(String.valueOf(this.in_connection)).append("#").append(this.hashCode()).toString());
    } //VeSCommConnection

    @Override
    protected void finalize() {
      try{
        this.io_ips.close();
        this.io_ops.close();
      }
      catch(final Throwable ex){
      //suppressed, stay be to many exceptions
      }
    } //finalize

    /**
     * Available data on input stream
     * @return Length of data available in input stream
     * @throws IOException Input stream terminated
     */
    private final int Available() throws IOException {
      int                            ln_available = 0;

      synchronized (this) {
        if (!this.ib_receiving && this.io_ips != null && (ln_available = this.io_ips.available()) < 0)
          throw new IOException(new StringBuilder("Connection breaked (").append(this.in_connection).append("/length=").append(ln_available).append(")").toString());
      }

      return ln_available;
    } //Available

    /**
     * Verify whether the connection comes from the same caller, used for denial of service check
     * @param ao_connection Connection
     * @return True when they make share of the same object
     */
    protected boolean CallerEqual(final VeSCommConnection ao_connection) {
      return false;
    } //CallerEqual

    @Override
    public String toString() {
      return new StringBuilder(String.valueOf(this.in_connection)).append("/").append(this.id_connection).toString();
    } //toString

    public String toStringAll() {
      return new StringBuilder("Identifier: ").append(this.in_connection).append("\n").
        append("Connected at: ").append(this.id_connection).append("\n").
        append("Last Receive/Send: ").append(this.id_last_receive_send).append("\n").
        append(this.io_ips == null ? "" :
          new StringBuilder("Received blocks/bytes: ").append(this.in_receive).append("/").append(this.in_receive_bytes).append("\n").toString()).
        append(this.io_ops == null ? "" :
          new StringBuilder("Send blocks/bytes: ").append(this.in_send).append("/").append(this.in_send_bytes).append("\n").toString()).toString();
    } //toStringAll

    protected String toStringSummed() {
      return this.toString();
    } //toStringSummed
  } //VeSCommConnection

  /**
   * Class to transmit objects to/from socket connections
   */
  public static class VeSCommObject implements Serializable {
    private static final long      serialVersionUID = -6333498127621851644L;

    private static final boolean   COMPRESS = true;

    private final byte[]           ih_object;

    /**
     * Constructor
     * @param ao_object Object to be transmitted
     * @throws IOException Fail on operations
     */
    protected VeSCommObject(final Serializable ao_object) throws IOException {
      super();

      this.ih_object = VeSUtil.ObjectToByte(ao_object, VeSCommObject.COMPRESS);
    } //VeSCommObject

    /**
     * Get the object transferred
     * @return Object transferred
     * @throws IOException Fail on operations
     * @throws ClassNotFoundException Fail on operations
     */
    private final Object ObjectGet() throws IOException, ClassNotFoundException {
      return VeSUtil.ByteToObject(this.ih_object, VeSCommObject.COMPRESS);
    } //ObjectGet
  } //VeSCommObject

  /**
   * Construct the connection information object
   */
  public final static class VeSCommConnectionInformation {
    /**
     * Connection identifier
     */
    public final int               in_identifier;

    /**
     * Connection datetime creation
     */
    public final VBIDatetime       id_connection;

    /**
     * Connection last receive/send
     */
    public final VBIDatetime       id_last_receive_send;

    /**
     * Connection total receive
     */
    public final int               in_receive;

    /**
     * Connection total receive bytes
     */
    public final long              in_receive_bytes;

    /**
     * Connection total send
     */
    public final int               in_send;

    /**
     * Connection total send bytes
     */
    public final long              in_send_bytes;

    private VeSCommConnectionInformation(final VeSCommConnection ao_connection) {
      this.in_identifier = ao_connection.in_connection;
      this.id_connection = ao_connection.id_connection;
      this.id_last_receive_send = ao_connection.id_last_receive_send;
      this.in_receive = ao_connection.in_receive;
      this.in_receive_bytes = ao_connection.in_receive_bytes;
      this.in_send = ao_connection.in_send;
      this.in_send_bytes = ao_connection.in_send_bytes;
    } //VeSCommConnectionInformation
  } //VeSCommConnectionInformation

  /**
   * Get connection information
   * @param an_identifier Connection identifier
   * @return Connection information object
   * @throws VBICommDisconnectedException Erroneous using unique or multiple connection, not connected
   * @throws VeSCommNotConnectedException Connection required not available
   */
  public final VeSCommConnectionInformation ConnectionInformationGet(final Integer an_identifier) throws VBICommDisconnectedException, VeSCommNotConnectedException {
    return new VeSCommConnectionInformation(ConnectionGetInternal(an_identifier));
  } //ConnectionInformationGet

  /**
   * Replica string script execution
   * @param ao_connection Connection where will be run script
   * @param as_script Script string to input
   * @return Received response when avaiable
   * @throws VBICommScriptExecutionException Fail on script execution
   */
  protected final byte[] ScriptExecute(final VeSCommConnection ao_connection, final String as_script) throws VBICommScriptExecutionException {
    byte[]                         lh_result = null;

    try {
      lh_result = this.ScriptExecute(ao_connection, new VeSCommConnectScript(as_script));
    }
    catch (final Exception ex) {
      throw new VBICommScriptExecutionException(ex);
    }

    return lh_result;
  } //ScriptExecute

  /**
   * Replica script object execution
   * @param ao_connection Connection where will be run script
   * @param ao_script Script object to execute
   * @return Received response when avaiable
   * @throws VeSCommNotConnectedException Comm Exception, Connection
   * @throws VBICommScriptExecutionException Fail on script execution
   */
  protected byte[] ScriptExecute(final VeSCommConnection ao_connection, final VeSCommConnectScript ao_script) throws VBICommDisconnectedException, VeSCommNotConnectedException, VBICommScriptExecutionException {
    byte[]                         lh_result_buffer = null;
    boolean                        lb_continue;

    if (ao_script != null && ao_script.io_script != null && ao_script.ib_connect_script_enabled != null && ao_script.ib_connect_script_enabled) {
      VeSCommConnectScript.Script    lo_script = null;
      long                           ln_continue_wait;

      lb_continue = true;
      lh_result_buffer = new byte[0];

      for (int ln_index = 0; lb_continue && ln_index < ao_script.io_script.length; ln_index++) {
        lo_script = ao_script.io_script[ln_index];

        if (lo_script.io_continue_wait == null || ((ln_continue_wait = lo_script.io_continue_wait.in_milliseconds) < 0))
          ln_continue_wait = 0;

        if (lo_script.is_continue_progress != null)
          System.err.println(new StringBuilder("VBIComm(").append(this.io_configuration[this.in_cfg_inuse]).append("): ").append(lo_script.is_continue_progress).toString());

        if (lo_script.ih_continue_ok != null || lo_script.ih_continue_error != null) {
          byte[]                         lh_chunk, lh_received = new byte[0];

          receive_loop:
          do {
            try {
              if ((lb_continue = (lh_chunk = this.ReceiveInternal(ao_connection, ln_continue_wait)) != null))
                lh_received = VeSUtil.ArrayConcatenate(lh_received, lh_chunk);
            }
            catch (final InterruptedException ex) {
              Thread.currentThread().interrupt();

              throw new VBICommScriptExecutionException("Script execution interrupted", ex);
            }

            if (lb_continue) {
              if (lo_script.ih_continue_error != null)
                for (int ln_rule = 0; lb_continue && ln_rule < lo_script.ih_continue_error.length; ln_rule++)
                  if (VeSUtil.ArrayIndexOf(lh_received, lo_script.ih_continue_error[ln_rule]) >= 0) {
                    lb_continue = false;

                    if (lo_script.is_continue_progress_error != null) {
                      System.err.println(new StringBuilder("VBIComm(").append(this.io_configuration[this.in_cfg_inuse]).append("): ").append(lo_script.is_continue_progress_error).toString());

                      throw new VBICommScriptExecutionException("Script execution failed");
                    }
                  }

              if (lb_continue && lo_script.ih_continue_ok != null)
                for (int ln_rule = 0; lb_continue && ln_rule < lo_script.ih_continue_ok.length; ln_rule++)
                  if (VeSUtil.ArrayIndexOf(lh_received, lo_script.ih_continue_ok[ln_rule]) >= 0) {
                    if (lo_script.is_continue_progress_ok != null)
                      System.err.println(new StringBuilder("VBIComm(").append(this.io_configuration[this.in_cfg_inuse]).append("): ").append(lo_script.is_continue_progress_ok).toString());

                    break receive_loop;
                  }
            }
            else if (!(lb_continue = lo_script.ih_continue_ok == null))
              throw new VBICommScriptExecutionException(new StringBuilder("Timeout waiting receive response (").append(ln_continue_wait).append(" milliseconds)").toString());
          } while (lb_continue && lh_received.length > 0);

          lh_result_buffer = VeSUtil.ArrayConcatenate(lh_result_buffer, lh_received);
        }
        else if (ln_continue_wait > 0)
          try {
            Thread.sleep(ln_continue_wait);
          }
          catch (final InterruptedException ex) {
            throw new VBICommScriptExecutionException(new StringBuilder("Script interrupted while waiting ").append(ln_continue_wait).append(" milliseconds").toString());
          }

        if (lb_continue) {
          if (lo_script.ih_continue_to_send != null)
            this.SendInternal(ao_connection, lo_script.ih_continue_to_send, "ScriptExecute");
        }
        else if (lh_result_buffer.length == 0 && lo_script.is_continue_progress_error != null)
          System.err.println(new StringBuilder("VBIComm(").append(this.io_configuration[this.in_cfg_inuse]).append("): ").append(lo_script.is_continue_progress_error).toString());
      }
    }

    return lh_result_buffer;
  } //ScriptExecute

  @Override
  public boolean equals(final Object ao_other) {
    if (this != ao_other && !(ao_other instanceof VeSComm && this.ConfigurationToString().equals(((VeSComm)ao_other).ConfigurationToString())))
      return false;

    return true;
  } //equals

  @Override
  public final int hashCode() {
    return this.toString().hashCode();
  } //hashCode

  @Override
  public String toString() {
    return this.ConfigurationToString();
  } //toString

  /**
   * Configuration(s) to String
   * @return Configuration(s) string with object classes configuration summary
   */
  private final String ConfigurationToString() {
    String                          ls_configuration = "";

    for (int ln_index = 0; ln_index < this.io_configuration.length;)
      ls_configuration = new StringBuilder(ls_configuration).append(this.io_configuration[ln_index++].toString()).toString();

    return ls_configuration;
  } //ConfigurationToString

  /**
   * Configuration(s) all to string
   * @return Configuration(s) string with object classes configuration total
   */
  private final String ConfigurationToStringAll() {
    String                          ls_configuration = "";

    for (int ln_index = 0; ln_index < this.io_configuration.length;)
      ls_configuration = new StringBuilder(ls_configuration).append(this.io_configuration[ln_index++].toStringAll()).toString();

    return ls_configuration;
  } //ConfigurationToStringAll

  /**
   * Create current object connections connected to string
   * @return Object state summary
   */
  public String toStringAll() {
    String                          ls_result = null;

    if (!this.Disconnected()) {
      ls_result = "Connections:\n";

      for (final VeSCommConnection lo_connection : this.io_connections.values())
        ls_result = new StringBuilder(ls_result).append(lo_connection.toString()).toString();
    }

    return new StringBuilder(this.getClass().getName()).append("\n").
      append("Configurations:").append("\n").
      append(this.ConfigurationToStringAll()).append("\n").
      append("Connect Script:").append("\n").
      append(this.io_connect_script).append("\n").
      append(ls_result == null ? "" : ls_result).append("\n").
      append(super.toString()).toString();
  } //toStringAll

  private static final String    TRACE_CONFIGURATION = "<VeSTraceConfiguration><is_filename>VBIComm</is_filename><ib_append>false</ib_append><in_file_size_maximum>65536</in_file_size_maximum></VeSTraceConfiguration>";

  /**
   * Optional command interface, notified after connect
   */
  private final VBICommInterface   io_interface;

  /**
   * Connect Script
   */
  protected VeSCommConnectScript   io_connect_script;

  protected VBIThread            io_thd_connect = null;

  private static final ArrayList<VeSComm>
                                 CONNECTIONS = new ArrayList<VeSComm>();

  private static VBIThread       THREAD_BREAK_IDLE = null;

  /**
   * Setup thread breaking idle or inactive connections
   */
  private final VBIThread BreakIdleTimeThreadCreate() {
    return new VBIThread("VBIComm.Break.Idle", true, false, true, true,
      new Runnable() {
        @Override
        public void run() {
          final int                      ln_connect_inactive = 12 * 60;

          try {
            while (!Thread.currentThread().isInterrupted()) {
              Thread.sleep(1000);

              final VBIDatetime              ld_current = new VBIDatetime();

              try {
                for (final VeSComm lo_communication : VeSComm.CONNECTIONS)
                  if (lo_communication.io_connections != null) {
                    final Integer                  ln_break_idle_time = (lo_communication.io_configuration[lo_communication.in_cfg_inuse].in_break_idle_time != null &&
                      lo_communication.io_configuration[lo_communication.in_cfg_inuse].in_break_idle_time > 0 ?
                      lo_communication.io_configuration[lo_communication.in_cfg_inuse].in_break_idle_time : null);

                    for (final VeSCommConnection lo_connection : lo_communication.io_connections.values()) {
                      final String                   ls_break_message =
                        (lo_connection.id_last_receive_send == null && ld_current.Difference(lo_connection.id_connection).in_minutes >= ln_connect_inactive && (lo_communication instanceof VeSCommSocket) && ((VeSCommSocket)lo_communication).io_configuration[lo_communication.in_cfg_inuse].is_host == null ? "Inactivity after connection (720 minutes) exceeded" :
                        (ln_break_idle_time != null && ln_break_idle_time < ld_current.Difference(lo_connection.id_last_receive_send == null ? lo_connection.id_connection : lo_connection.id_last_receive_send).in_seconds ?
                          new StringBuilder("Idle time (").append(ln_break_idle_time).append(" seconds) exceeded").toString() : null));

                      if (ls_break_message != null)
                        try {
                          lo_communication.ConnectionLostHandler(lo_connection, new IOException(ls_break_message));
                        }
                        catch (final VeSCommException ex) {
                        }
                    }
                  }
              }
              catch (final ConcurrentModificationException ex) {
              }
            }
          }
          catch (final InterruptedException ex) {
          }
        } //run
      });
  } //BreakIdleTimeThreadCreate

  /**
   * Factory object creation
   * @param ax_configuration String de configuração
   * @return object gerado
   * @throws VBIXmlException Problemas ou default: VBICommException
   */
  public final static VeSComm Factory(final String ax_configuration) throws VBIXmlException {
    return Factory(ax_configuration, null);
  } //Factory

  /**
   * Factory object creation
   * @param ax_configuration String de configuração
   * @param ao_comm_interface Objeto com métodos implementados para ações após conexão
   * @return object gerado
   * @throws VBIXmlException Problemas ou default: VBICommException
   */
  public final static VeSComm Factory(final String ax_configuration, final VBICommInterface ao_comm_interface) throws VBIXmlException {
    VeSComm                        lo_comm = null;

    try {
      if (ax_configuration.contains("<VeSCommSerialConfiguration>"))
        lo_comm = new VeSCommSerial(new String[] {ax_configuration});
      else if (ax_configuration.contains("<" + VBICommSerialConfiguration.class.getSimpleName() + ">"))
        lo_comm = new VBICommSerial(new VBICommSerialConfiguration[] {new VBICommSerialConfiguration(ax_configuration)});
      else if (ax_configuration.contains("<VeSCommSocketConfiguration>"))
        lo_comm = new VeSCommSocket(new String[] {ax_configuration}, ao_comm_interface);
      else if (ax_configuration.contains("<VBICommHttpConfiguration>"))
        lo_comm = new VBICommHttp(new String[] {ax_configuration});
      else if (ax_configuration.contains("<VBICommHttpsConfiguration>"))
        lo_comm = new VBICommHttps(new String[] {ax_configuration});
      else if (ax_configuration.contains("<VBICommWebsocketConfiguration>"))
        lo_comm = new VBICommWebsocket(new String[] {ax_configuration});
      else if (ax_configuration.contains("<VBICommSmppConfiguration>"))
        lo_comm = new VBICommSmpp(new String[] {ax_configuration});
      else if (ax_configuration.contains("<VBICommSmsConfiguration>"))
        lo_comm = new VBICommSms(new String[] {ax_configuration});
      else
        throw new VBIXmlException(new StringBuilder("XML configuration don't match with any of VeSComm objects: ").append(ax_configuration).toString());
    }
    catch(final Exception ex){
      throw new VBIXmlException(ex);
    }

    return lo_comm;
  } //Factory
} //VeSComm
