package lib.comm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lib.VBIMain;
import lib.VeSUtil;
import lib.comm.structure.VeSCommServiceExecuted;
import lib.comm.structure.VeSCommServiceExecuting;
import lib.thread.VBIThread;
import lib.trace.VeSTrace;

/**
 * Represents a class which is used be used for communication to a server with clients
 * or to a client server communication
 */
public abstract class VeSCommAbstract extends Observable {

	/** The Constant COMMAND_KEEP_ALIVE. */
	protected static final int		COMMAND_KEEP_ALIVE				= 0x5555;
	
	/** The Constant COMMAND_CLIENT_REGISTER. */
	protected static final int		COMMAND_CLIENT_REGISTER			= 0x5A5A;
	
	/** The Constant COMMAND_CLIENT_UNREGISTER. */
	protected static final int		COMMAND_CLIENT_UNREGISTER		= 0xA5A5;
	
	/** The Constant COMMAND_SERVER_REGISTER. */
	protected static final int		COMMAND_SERVER_REGISTER			= 0xAA55;
	
	/** The Constant COMMAND_SERVER_UNREGISTER. */
	protected static final int		COMMAND_SERVER_UNREGISTER		= 0x55AA;
	
	/** The Constant COMMAND_SERVICE_REGISTER. */
	protected static final int		COMMAND_SERVICE_REGISTER		= 0xABCD;
	
	/** The Constant COMMAND_SERVICE_UNREGISTER. */
	protected static final int		COMMAND_SERVICE_UNREGISTER		= 0xBADC;
	
	/** The Constant COMMAND_SERVICE_EXECUTE. */
	protected static final int		COMMAND_SERVICE_EXECUTE			= 0xBACD;
	
	/** The client/server keep alive sending interval. */
	protected static final long		TIMER_KEEP_ALIVE				= 5 * 60 * 1000; //	5 minutes

	/**
	 * The Class VBICommServerClientConnection.
	 */
	protected final class VBICommServerClientConnection {
		
		/** The connection */
		protected final int	in_connection;
		
		/** The identifier. */
		protected final int	in_identifier;
		
		/** The object receive. */
		protected int		in_object_receive	= 0;
		
		/** The byte receive. */
		protected long		in_byte_receive		= 0;
		
		/** The object send. */
		protected int		in_object_send		= 0;
		
		/** The byte send. */
		protected long 		in_byte_send		= 0;
		
		/**
		 * Instantiates a new vBI comm server client connection.
		 */
		private VBICommServerClientConnection() {
			// The default constructor creates connection 0 with identifier 0, so at least one
			// connection slot must exist.
			this(0, 0);
		}
		
		/**
		 * Instantiates a new vBI comm server client connection.
		 * 
		 * @param an_connection The connection
		 * @param an_identifier The (POS) identifier of the class
		 */
		private VBICommServerClientConnection(int an_connection, int an_identifier) {
			// Index checks use the outer instance's connection array, so this class can only be
			// built through an enclosing instance whose array is already set.
			if (an_connection < 0 || an_connection >= io_connections.length)
				throw new IllegalArgumentException("Connection (" + an_connection + ") must be between 0 and " + io_connections.length);
			
			in_connection	= an_connection;
			in_identifier	= an_identifier;
		}
	}
	
	/**
	 * The Class VeSCommCommandExecuting.
	 */
	protected static class VeSCommCommandExecuting implements Serializable {

		/**
		 * This type and its subclass share the same serialVersionUID value.
		 */
		private static final long serialVersionUID = -5068616316814135457L;
		
		/** The command */
		protected final int in_command;
		
		/** The argument */
		protected final Object io_argument;

		/**
		 * Instantiates a new VBI comm executing.
		 *
		 * @throws VeSCommCommandInvalidException 
		 */
		private VeSCommCommandExecuting() throws VeSCommCommandInvalidException {
			// Command 0 is not in the accepted list, so this constructor always throws.
			this(0);
		}

		/**
		 * Instantiates a new VBI comm executing.
		 *
		 * @param an_command The command to be executed
		 * 
		 * @throws VeSCommCommandInvalidException 
		 */
		public VeSCommCommandExecuting(int an_command) throws VeSCommCommandInvalidException {
			this(an_command, null);
		}

		/**
		 * Instantiates a new VBI comm executing.
		 *
		 * @param an_command The command to be executed
		 * @param ao_argument The argument of the command
		 * 
		 * @throws VeSCommCommandInvalidException 
		 */
		public VeSCommCommandExecuting(int an_command, Object ao_argument) throws VeSCommCommandInvalidException {
			// Only the eight protocol command codes are accepted. Any other value throws, so a
			// constructed instance always carries a known command.
			switch (an_command) {
			case COMMAND_CLIENT_REGISTER	:
			case COMMAND_CLIENT_UNREGISTER	:
			case COMMAND_KEEP_ALIVE			:
			case COMMAND_SERVER_REGISTER	:
			case COMMAND_SERVER_UNREGISTER	:
			case COMMAND_SERVICE_EXECUTE	:
			case COMMAND_SERVICE_REGISTER	:
			case COMMAND_SERVICE_UNREGISTER	:
			
				in_command	= an_command;
				io_argument	= ao_argument;
				
				break;
				
			default				:
				throw new VeSCommCommandInvalidException(an_command);
			}
		}
	}
	
	/**
	 * The Class VeSCommCommandExecuted.
	 */
	protected static final class VeSCommCommandExecuted extends VeSCommCommandExecuting {

		private static final long serialVersionUID = -5068616316814135457L;
		
		/** The exception */
		public final VeSComm.VeSCommException io_exception;

		/**
		 * Instantiates a new VBI comm executed.
		 *
		 * @throws VeSCommCommandInvalidException 
		 */
		private VeSCommCommandExecuted() throws VeSCommCommandInvalidException {
			// A null executing command makes the chained constructor fail with a
			// NullPointerException when it reads the command.
			this(null);
		}

		/**
		 * Instantiates a new VBI comm executed.
		 *
		 * @param ao_executing The executing command
		 * 
		 * @throws VeSCommCommandInvalidException 
		 */
		public VeSCommCommandExecuted(VeSCommCommandExecuting ao_executing) throws VeSCommCommandInvalidException {
			this(ao_executing, (Object) null);
		}

		/**
		 * Instantiates a new VBI comm executed.
		 *
		 * @param ao_executing The executing command
		 * @param ao_object The object
		 * 
		 * @throws VeSCommCommandInvalidException 
		 */
		public VeSCommCommandExecuted(VeSCommCommandExecuting ao_executing, Object ao_object) throws VeSCommCommandInvalidException {
			this(ao_executing, ao_object, (VeSComm.VeSCommException) null);
		}

		/**
		 * Instantiates a new VBI comm executed.
		 *
		 * @param ao_executing The executing command
		 * @param ao_exception The exception
		 * 
		 * @throws VeSCommCommandInvalidException 
		 */
		public VeSCommCommandExecuted(VeSCommCommandExecuting ao_executing, VeSComm.VeSCommException ao_exception) throws VeSCommCommandInvalidException {
			this(ao_executing, null, ao_exception);
		}

		/**
		 * Instantiates a new VBI comm executed.
		 *
		 * @param ao_executing The executing command
		 * @param ao_object The object
		 * @param ao_exception The exception
		 * 
		 * @throws VeSCommCommandInvalidException 
		 */
		public VeSCommCommandExecuted(VeSCommCommandExecuting ao_executing, Object ao_object, VeSComm.VeSCommException ao_exception) throws VeSCommCommandInvalidException {
			// The command code is copied from the executing command and checked again by the
			// parent constructor, and the result object takes the place of the argument.
			super(ao_executing.in_command, ao_object);
			
			io_exception = ao_exception;
		}
	}
	
	/**
	 * Exception class raised when a command is invalid
	 */
	public static final class VeSCommCommandInvalidException extends VeSComm.VeSCommException {

		/**
		 *  Creates exception with specific message 
		 */
		public VeSCommCommandInvalidException(String as_message) {
			super(as_message);
		}

		/**
		 *  Creates exception with specific command
		 */
		public VeSCommCommandInvalidException(int an_command) {
			// The command is shown in hexadecimal to match the form of the constant definitions.
			super("Command to executed (" + Integer.toHexString(an_command) + ") invalid");
		}
	}
	
	/**
	 * Exception class raised when a client is invalid
	 */
	public static final class VeSCommClientInvalidException extends VeSComm.VeSCommException {

		/**
		 *  Creates client exception
		 */
		public VeSCommClientInvalidException(String as_message) {
			super(as_message);
		}
	}
	
	/**
	 * Exception class raised when a server is invalid
	 */
	public static final class VeSCommServerInvalidException extends VeSComm.VeSCommException {

		/**
		 *  Creates server exception
		 */
		public VeSCommServerInvalidException(String as_message) {
			super(as_message);
		}
	}

	/**
	 * Exception class raised when a service is invalid
	 */
	public static final class VeSCommServiceInvalidException extends VeSComm.VeSCommException {

		/**
		 *  Creates service exception
		 */
		public VeSCommServiceInvalidException(String as_message) {
			super(as_message);
		}
	}

	/**
	 * Exception class raised when a server is already started
	 */
	public static final class VeSCommServerAlreadyStartedException extends VeSComm.VeSCommException {
	}

	/**
	 * Exception class raised when a server is not started
	 */
	public static final class VeSCommServerNotStartedException extends VeSComm.VeSCommException {

		/**
		 *  Creates server exception
		 */
		public VeSCommServerNotStartedException() {
		}
		
		public VeSCommServerNotStartedException(String as_message) {
			super(as_message);
		}
	}
	
	/**
	 * Exception class raised as warning
	 */
	public static final class VeSCommWarningException extends VeSComm.VeSCommException {

		/**
		 *  Creates warning exception
		 */
		public VeSCommWarningException(String as_message) {
			super(as_message);
		}
	}
	
	/** The trace reference */
	protected VeSTrace io_trace;
	
	/** Specify the instantiation configuration name of the current instance */
	protected final String	is_address	= VBIMain.HOST_NAME + "(" + VeSUtil.ArrayToString(VBIMain.HOST_HARDWARE_ADDRESS) + ")" + "/" + VBIMain.ApplicationNameGet();
	
	/** The exception occurencred on initialisation */
	protected VeSComm.VeSCommException io_exc_initialized	= new VeSComm.VBICommDisconnectedException();
	
	/** The services to be executed list, accordingly to the received data order reception */
	protected final LinkedBlockingQueue<VeSCommServiceExecuting>	io_lbq_service_executing	= new LinkedBlockingQueue<VeSCommServiceExecuting>();
	
	/** The services to be executed list, accordingly to the receveid service executed order reception */
	protected final LinkedBlockingQueue<VeSCommServiceExecuted>		io_lbq_service_executed		= new LinkedBlockingQueue<VeSCommServiceExecuted>();
	
	/** States that the current instance is registered to the server */
	private boolean ib_initialized	= false;
	
	/** The array of connections interfaces and configurations */
	protected final VeSComm[] io_connections;
	
	/**
	 * Constructs instance with specific communication configuration files and 
	 * trace file name for trace content
	 *
	 * @param as_configuration the communication configuration file names
	 * @param as_trace_configuration the trace configuration file name
	 */
	public VeSCommAbstract(String[] as_configuration, String as_trace_configuration) {
		this(as_configuration, as_trace_configuration, null);
	}
	
	/**
	 * Constructs instance with specific communication configuration files and 
	 * trace file name for trace content
	 *
	 * @param as_configuration the communication configuration file names
	 * @param as_trace_configuration the trace configuration file name
	 * @param ao_interface the communication interface
	 */
	public VeSCommAbstract(String[] as_configuration, String as_trace_configuration, VBICommInterface ao_interface) {
		// The array is sized for every configuration, but only the first slot is filled here.
		io_connections		= new VeSComm[as_configuration.length];
		
		//Check that host parameters are well set
		if (VBIMain.HOST_NAME != null && VBIMain.HOST_NAME.length() > 0)
			if (VBIMain.HOST_HARDWARE_ADDRESS != null && VBIMain.HOST_HARDWARE_ADDRESS.length > 0)
				if (VBIMain.ApplicationNameGet() != null && VBIMain.ApplicationNameGet().length() > 0)
				{
					//Initialize the possible VBIComm designs between serial or socket (client or server which is the most usual)
					Exception[]	lo_exc			= new Exception[3];
					// Transports are tried in order, serial first and then socket, and the first
					// constructor that succeeds is used.
					VeSComm		lo_connection	= null;
					
					// This check always passes, since the variable was just set to null.
					if (lo_connection == null)
						try { lo_connection = new VeSCommSerial(as_configuration); }		catch (Exception ex) { lo_exc[0] = ex; }
					if (lo_connection == null)
						try { lo_connection = new VeSCommSocket(as_configuration, ao_interface); }			catch (Exception ex) { lo_exc[1] = ex; }
					
					// If no transport accepts the configuration, every recorded failure is printed
					// before the instance is rejected.
					if (lo_connection == null)
					{
						for (int ln_index = 0; ln_index < lo_exc.length; ln_index++)
							if (lo_exc[ln_index] != null)
								lo_exc[ln_index].printStackTrace();
						
						throw new IllegalArgumentException("Communication configuration don't meet with any stack trace showed");
					}

					// Slot 0 is always the chosen transport; later code such as the trace check
					// reads it from there.
					io_connections[0] = lo_connection;
					
					//Check trace option
					if (io_connections[0].io_configuration[io_connections[0].in_cfg_inuse].ib_trace)
						try {
							// If the trace cannot be created, the error is printed and the
							// instance continues with tracing off.
							io_trace = new VeSTrace(as_trace_configuration, "(" + VBIMain.HOST_NAME + ")");
							
							io_trace.Enabled(true);
						}
						catch (Exception ex) {
							ex.printStackTrace();
						}
				}
				else
					throw new IllegalArgumentException("Can't be instatiated on application without name");
			else
				throw new IllegalArgumentException("Can't be instantiated on host without name or address");
		else
			throw new IllegalArgumentException("Can't be instantiated on host without name or address");
	}
	
	/**
	 * Initialize modules 
	 */
	protected final void Initialize() {
		// The assert only fires when assertions are enabled; otherwise calling this twice adds a
		// second receiver thread.
		assert(!ib_initialized) : "Already initializated";
		
		//Create receiver thread.
		io_lst_thd_receiver.add(ReceiverThreadCreate());
		
		//Initializated
		ib_initialized = true;
		
		//Notify loggin state
		setChanged();
		// notifyObservers is called after setChanged, and notifyAll wakes threads waiting on this
		// monitor for the state change.
		synchronized(this) {
			notifyObservers();
			notifyAll();
		}
	}

	/**
	 * Finalize modules
	 */
	protected final void Finalize() {
		assert(ib_initialized) : "Not initialized";

		// Each receiver thread is interrupted, and the list is cleared afterwards, so a later
		// Initialize starts with a fresh thread.
		for (VBIThread lo_thd_receive : io_lst_thd_receiver)
			lo_thd_receive.Interrupt(null);
			
		io_lst_thd_receiver.clear();
		
		//Everything done
		io_exc_initialized	= new VeSComm.VBICommDisconnectedException();
		ib_initialized		= false;
		
		if (io_trace != null)
			io_trace.finalize();
		
		//Notify loggin state
		setChanged();
		synchronized(this) {
			notifyObservers();
			notifyAll();
		}
	}
	
	/**
	 * Indicate communication initialized
	 */
	protected final boolean Initialized() {
		return ib_initialized;
	}
	
	/**
	 * Indicate that the communication is in a connected state and working properly
	 */
    public boolean Connected() {
		return Initialized();
	}
	
	/***
	 * Gets service executed that have been launched before
	 * 
	 * @param an_timeout The timeout 
	 * 
	 * @return null if timeout expired 
	 * @return service executed 
	 * @throws VeSCommNotConnectedException
	 * @throws VeSCommServiceInvalidException
	 * @throws VeSCommException
	 * @throws InterruptedException
	 */
	public VeSCommServiceExecuted ServiceExecuted(Long an_timeout) throws VeSComm.VeSCommNotConnectedException, VeSCommServiceInvalidException, VeSComm.VeSCommException, InterruptedException {
		VeSCommServiceExecuted lo_executed = null;
		
		if (Connected()) {
			// A null timeout polls without blocking, a timeout of 0 blocks until a result arrives,
			// and any other value waits that many milliseconds, returning null when it runs out.
			lo_executed =	an_timeout == null ?
							io_lbq_service_executed.poll() :
							an_timeout == 0 ?
							io_lbq_service_executed.take() :
							io_lbq_service_executed.poll(an_timeout, TimeUnit.MILLISECONDS);
			
			if (lo_executed != null)
				Trace("ServiceExecuted", lo_executed.toString());
		}
		else
			throw io_exc_initialized;
		
		return lo_executed;
	}

	/**
	 * Creates a receiver thread 
	 * 
	 * @return Receiver thread
	 */
	protected abstract VBIThread ReceiverThreadCreate();

	/**
	 * The list of the active receiver threads */
	protected final List<VBIThread> io_lst_thd_receiver			= Collections.synchronizedList(new ArrayList<VBIThread>());
	
	/**
	 * Trace information
	 *
	 * @param as_process the process where to trace
	 * @param as_information the information to trace
	 */
	protected void Trace(String as_process, String as_information) {
		if (io_trace != null)
			io_trace.Trace(as_process, as_information);
	}
}
