package lib.trace;

import java.util.ArrayList;

import lib.VeSUtil;
import lib.file.VBIFile;
import lib.type.VBIDatetime;
import lib.type.VeSString;
import lib.xml.VBIXmlException;

/**
 * Java trace tool class <code>VBITrace</code> 
 * <p>
 * This class provides trace toll for typed information and for raw datas (byte
 * array based). It also provides different formatting for raw datas.
 **/
public final class VeSTrace {
    /*
     * --------------------------------------------------------------------------
     * -- Constants definition
     * --------------------
     * -------------------------------------------------------
     */
    /**
     * Information type no format on data
     **/
    public static final int TRACE_TYPE_NONE = 1;
    /**
     * Information type dump format on data
     **/
    public static final int TRACE_TYPE_DUMP = 2;
    /**
     * Information type hexadecimal format on data
     **/
    public static final int TRACE_TYPE_HEXA = 4;
    /**
     * Information type unformated on data
     **/
    public static final int TRACE_TYPE_UNFORMAT = 8;
    /*
     * --------------------------------------------------------------------------
     * -- Attributes definition
     * --------------------
     * --------------------------------------------------------
     */
    /**
     * Trace's configuration: the same as {@link VBITrace.VBITraceConfiguration}, read from
     * <code>&lt;VeSTraceConfiguration&gt;</code>.
     **/
    public static final class VeSTraceConfiguration extends VBITrace.VBITraceConfiguration {
	/** Trace file maximum size in bytes (VeSTrace's name for <code>in_filesize_maximum</code>). */
	public Long in_file_size_maximum;

	public VeSTraceConfiguration(final String as_xml) throws VBIXmlException {
	    super(as_xml);
	    if (in_file_size_maximum != null)
		in_filesize_maximum = in_file_size_maximum;
	}
    }

    /**
     * Trace's configurations attributes
     **/
    private final VeSTraceConfiguration io_configuration;
    /**
     * Trace's file attribute
     **/
    private final VBIFile io_tracefile;

    /**
     * Trace's data storage
     **/
    private static final class VBITraceInformation {

	/**
	 * Current trace information object reference attribute
	 **/
	private final VeSTrace io_trace;

	/**
	 * Data to be stored into trace's file
	 **/
	private final byte[] ih_data;

	/**
	 * Constructor with definition to trace
	 * 
	 * @param ao_trace
	 *            Current trace object reference check
	 * @param ah_data
	 *            Data to be stored into trace's file
	 **/
	private VBITraceInformation(final VeSTrace ao_trace, final byte[] ah_data) {
	    // The owning trace is kept so the writer thread can reach this instance's file and
	    // configuration; a null data array is the close request.
	    io_trace = ao_trace;
	    ih_data = ah_data;
	}
    }

    /*
     * --------------------------------------------------------------------------
     * -- Process definition
     * --------------------------
     * -------------------------------------------------
     */
    /**
     * Queue to store and trace data information
     **/
    private static final ArrayList<VBITraceInformation> TRACE_QUEUE = new ArrayList<VBITraceInformation>(256);

    /**
     * Constructor default to create instance
     **/
    public VeSTrace() {
	// The default configuration writes to "VBITrace.trace", caps the file size option between 4096
	// and 1024000 in steps of 1024, and starts inactive.
	this("<VeSTraceConfiguration>"
		+ "<is_filename type=\"TEXTFIELD\" label=\"File Name\" position=\"60\">VBITrace</is_filename>"
		+ "<in_file_size_maximum type=\"SPIN\" label=\"Maximum File Size\" options=\";4096;1024000;1024\">4096</in_file_size_maximum>"
		+ "<ib_append type=\"CHECKBOX\" label=\"Append\">false</ib_append>"
		+ "<ib_active type=\"CHECKBOX\" label=\"Active\">false</ib_active>"
		+ "</VeSTraceConfiguration>");
    }

    /**
     * Constructor with definition to create instance
     * 
     * @param as_xml
     *            XML formatted script definition to configure
     **/
    public VeSTrace(final String as_xml) {
	this(as_xml, null);
    }

    /**
     * Constructor with definition to create instance
     * 
     * @param as_xml
     *            XML formatted script definition to configure
     * @param as_identifier
     *            Identificador para o arquivo de trace
     **/
    public VeSTrace(final String as_xml, final String as_identifier) {
	/**
	 * Initialize configuration and trace file objects reference
	 **/
	VBIFile lo_tracefile = null;
	// Both locals stay null if configuration parsing or file creation throws; the exception is
	// only printed, so the final fields can end up null and the Enabled call below then fails on
	// the null configuration.
	VeSTraceConfiguration lo_configuration = null;
	// Construction information and recover filename
	try {
	    // Recuerar arquivo da configuração
	    lo_configuration = new VeSTraceConfiguration(as_xml);
	    // Create new trace (in line)
	    lo_tracefile = new VBIFile(lo_configuration.is_filename + ((as_identifier == null) ? "" : as_identifier)
		    + ".trace");
	    // Warranty that trace's thread is going on
	    if (TRACE_THREAD.isAlive() == false) {
		// The writer thread is shared by all instances and started at most once; as a daemon it
		// never keeps the JVM alive, so entries still queued at exit may never be written.
		TRACE_THREAD.setDaemon(true);
		TRACE_THREAD.start();
	    }
	} catch (final Exception ex) {
	    ex.printStackTrace();
	}
	// Final fields are assigned once, after the try block, because a failed constructor step must
	// still leave them definitely assigned.
	io_tracefile = lo_tracefile;
	io_configuration = lo_configuration;
	// Se pode fazer o trace padrão, inicializa o trace
	this.Enabled(Boolean.TRUE.equals(io_configuration.ib_active));
    }

    /**
     * Closing goes through the queue as a null-data entry, so the file is closed by the writer
     * thread only after every entry queued before it has been written.
     */
    @Override
    public final void finalize() {
	// Only close trace if its file is opened
	if (io_tracefile.Opened()) {
	    // Every queue access holds the TRACE_QUEUE monitor, which is also the monitor the writer
	    // waits on; notify wakes it early.
	    synchronized (TRACE_QUEUE) {
		TRACE_QUEUE.add(TRACE_QUEUE.size(), new VBITraceInformation(this, null));
		TRACE_QUEUE.notify();
	    }
	}
    }

    /*
     * --------------------------------------------------------------------------
     * -- Execution definition
     * --------------------------
     * --------------------------------------------------
     */
    /**
     * Enable or disable trace based on parameter
     * 
     * @param ab_enabled
     *            "true" for enable or "false" for disable trace
     **/
    public final synchronized void Enabled(final boolean ab_enabled) {
	// The flag is stored before the file is touched, so Trace calls honour it even when opening
	// the file fails below.
	io_configuration.ib_enabled = ab_enabled;
	// Open trace file and inicialize trace
	if (ab_enabled && io_tracefile.Opened() == false) {
	    try {
		// The file is opened in mode 'A' and positioned at its current length, so new records are
		// appended after existing content.
		io_tracefile.Open('A');
		io_tracefile.Seek(io_tracefile.LengthGet());
	    } catch (final Exception ex) {
		System.err.println("VBITrace.Enabled(): Filename=\"" + io_tracefile.FilenameGet() + "\" / Exception="
			+ ex.getMessage());
	    }
	}
	// Notify start trace
	if (io_tracefile.Opened()) {
	    // Only an opened file gets the enabled/disabled marker; disabling does not close the file,
	    // it just records the marker and stops later Trace calls from queuing.
	    final String ls_message = new VBIDatetime().toString() + " (Trace "
		    + ((ab_enabled) ? "enabled" : "disabled") + ")" + "\n" + "\n";
	    synchronized (TRACE_QUEUE) {
		TRACE_QUEUE.add(new VBITraceInformation(this, ls_message.getBytes()));
		TRACE_QUEUE.notify();
	    }
	}
    }

    /**
     * Register the data on trace's file based on type as parameter
     * 
     * @param ah_buffer
     *            Raw data buffer to register
     **/
    public final void Trace(final byte[] ah_buffer) {
	// Every overload funnels into the five-argument Trace, with the full buffer range and no
	// identifier unless given.
	Trace(null, ah_buffer, TRACE_TYPE_NONE);
    }

    /**
     * Register the data on trace's file based on type as parameter
     * 
     * @param as_buffer
     *            String data to register
     **/
    public final void Trace(final String as_buffer) {
	Trace(null, as_buffer);
    }

    /**
     * Register the data on trace's file based on type as parameter
     * 
     * @param ah_buffer
     *            Raw data buffer to register
     * @param an_type
     *            Data type to register
     **/
    public final void Trace(final byte[] ah_buffer, final int an_type) {
	Trace(null, ah_buffer, an_type);
    }

    /**
     * Register the data on trace's file based on type as parameter
     * 
     * @param as_buffer
     *            String data to register
     * @param an_type
     *            Data type to register
     **/
    public final void Trace(final String as_buffer, final int an_type) {
	// Unlike the identifier overload, this one calls getBytes on the string directly, so a null
	// string throws here instead of tracing an empty entry.
	Trace(null, as_buffer.getBytes(), an_type);
    }

    /**
     * Register the data on trace's file based on type as parameter
     * 
     * @param as_identifier
     *            Identifications of data to register
     * @param ah_buffer
     *            Raw data buffer to register
     **/
    public final void Trace(final String as_identifier, final byte[] ah_buffer) {
	Trace(as_identifier, ah_buffer, TRACE_TYPE_NONE);
    }

    /**
     * Register the data on trace's file based on type as parameter
     * 
     * @param as_identifier
     *            Identifications of data to register
     **/
    public final void Trace(final String as_identifier, final String as_buffer) {
	Trace(as_identifier, ((as_buffer == null) ? null : as_buffer.getBytes()), TRACE_TYPE_NONE);
    }

    /**
     * Register the data on trace's file based on type as parameter
     * 
     * @param as_identifier
     *            Identifications of data to register
     * @param an_type
     *            Data type to register
     **/
    public final void Trace(final String as_identifier, final byte[] ah_buffer, final int an_type) {
	// A null buffer passes range 0..0, which skips range validation and queues an empty record.
	Trace(as_identifier, ah_buffer, 0, ((ah_buffer == null) ? 0 : ah_buffer.length), an_type);
    }

    /**
     * Register the data on trace's file based on type as parameter
     * 
     * @param as_identifier
     *            Identifications of data to register
     * @param ah_buffer
     *            Raw data buffer to register
     * @param an_index_start
     *            Start position on buffer to be registered
     * @param an_index_end
     *            End position on buffer to be registered
     * @param an_type
     *            Data type to register
     **/
    public final void Trace(final String as_identifier, final byte[] ah_buffer, final int an_index_start,
	    final int an_index_end, final int an_type) {
	// If trace object is enabled and if trace thread is not called, register
	// data
	if (this.io_configuration.ib_enabled && VeSTrace.TRACE_THREAD != Thread.currentThread()) {
	    // Any failure, including a bad range, is printed and swallowed; tracing never throws to
	    // the caller.
	    try {
		// Validate if index boundaries is valid
		if (ah_buffer != null && ah_buffer.length != 0) {
		    // The range is half-open [start, end); e.g. start 2, end 5 on a 10-byte buffer traces
		    // bytes 2, 3 and 4. Empty or null buffers skip this check.
		    if (an_index_start < 0 || an_index_end < an_index_start || an_index_end > ah_buffer.length) {
			throw new IllegalArgumentException("Start index (" + an_index_start + ") or end index ("
				+ an_index_end + ") invalid");
		    }
		}
		// Preparing information to register
		byte[] lh_buffer = null;
		// Calls made on the writer thread itself are ignored above, which keeps the writer from
		// queuing work for itself.
		if (ah_buffer == null) {
		    lh_buffer = new byte[0];
		} else {
		    switch (an_type) {
		    case TRACE_TYPE_DUMP:
			lh_buffer = this.TraceFormat(
				as_identifier,
				an_index_start,
				an_index_end,
				(VeSUtil.ByteToDump(ah_buffer, an_index_start, an_index_end)
					+ "\n").getBytes());
			break;
		    case TRACE_TYPE_HEXA:
			lh_buffer = this.TraceFormat(
				as_identifier,
				an_index_start,
				an_index_end,
				(VeSUtil.ByteToHexa(ah_buffer, an_index_start, an_index_end)
					+ "\n").getBytes());
			break;
		    case TRACE_TYPE_UNFORMAT:
			// UNFORMAT queues the caller's whole array as-is, ignoring the index range and adding
			// no header; the array is not copied, so later changes by the caller can reach the
			// file.
			lh_buffer = ah_buffer;
			break;
		    default:
			// Plain type copies the range and appends one newline byte; e.g. range 3..7 yields 4
			// data bytes plus '\n'.
			final int ln_length = an_index_end - an_index_start;
			lh_buffer = new byte[ln_length + "\n".length()];
			System.arraycopy(ah_buffer, an_index_start, lh_buffer, 0, ln_length);
			lh_buffer[ln_length] = "\n".getBytes()[0];
			lh_buffer = this.TraceFormat(as_identifier, an_index_start, an_index_end,
				lh_buffer);
			break;
		    }
		}
		// Register prepared information on trace's file
		synchronized (VeSTrace.TRACE_QUEUE) {
		    VeSTrace.TRACE_QUEUE.add(new VBITraceInformation(this, lh_buffer));
		    VeSTrace.TRACE_QUEUE.notify();
		}
	    } catch (final Exception ex) {
		ex.printStackTrace();
	    }
	}
    }

    /**
     * Format trace data based on identifier and index boundaries
     * 
     * @param as_identifier
     *            Identifications of data to register
     * @param ah_buffer
     *            Raw data buffer to register
     * @param an_index_start
     *            Start position on buffer to be registered
     * @param an_index_end
     *            End position on buffer to be registered
     **/
    private byte[] TraceFormat(final String as_identifier, final int an_index_start, final int an_index_end,
	    final byte[] ah_buffer) {
	// Prepare identifier for data
	final byte[] lh_identifier = (new VBIDatetime().toString()
		+ " ("
		+ ((ah_buffer == null) ? "null" : Integer.toString(an_index_end - an_index_start)) + ") "
		+ ((as_identifier == null || as_identifier.length() == 0) ? "" : as_identifier) + "\n").getBytes();
	// Copy information to register
	final byte[] lh_trace = new byte[lh_identifier.length + ah_buffer.length + "\n".length()];
	// Record layout is header line, data, then one extra newline: "<datetime> (<length>)
	// <identifier>\n" + data + "\n". The length shown is end minus start, not the formatted data
	// size.
	System.arraycopy(lh_identifier, 0, lh_trace, 0, lh_identifier.length);
	System.arraycopy(ah_buffer, 0, lh_trace, lh_identifier.length, ah_buffer.length);
	System.arraycopy("\n".getBytes(), 0, lh_trace, lh_identifier.length + ah_buffer.length, "\n".length());
	return (lh_trace);
    }

    /**
     * Process to register trace data on trace file
     **/
    private static final Thread TRACE_THREAD = new Thread(new Runnable() {
	// The loop continues while the thread is not interrupted or entries remain, so an interrupt
	// still drains the queue before exit.
	@Override
	public void run() {
	    // Trace process is stopped only when thread is stopped and trace
	    // data is empty
	    while (!Thread.currentThread().isInterrupted() || !VeSTrace.TRACE_QUEUE.isEmpty()) {
		// Process a trace data while queue has elements
		while (!VeSTrace.TRACE_QUEUE.isEmpty()) {
		    // Removing data for queue
		    VBITraceInformation lo_trace;
		    // Only the removal is synchronized; the emptiness checks read the list without the
		    // lock, which is tolerated because they are rechecked on each pass.
		    synchronized (VeSTrace.TRACE_QUEUE) {
			lo_trace = VeSTrace.TRACE_QUEUE.remove(0);
		    }
		    // Writing happens outside the lock so producers are not blocked by file I/O.
		    try {
			// Save data into trace file, or close the file when data
			// is null
			if (lo_trace.io_trace.io_tracefile == null || !lo_trace.io_trace.io_tracefile.Opened()) {
			    // Entries for an unopened file are dropped with a message, not retried.
			    System.err.println("Trace file \"" + lo_trace.io_trace.io_configuration.is_filename
				    + "\" not opened ...");
			} else if (lo_trace.ih_data != null) {
			    lo_trace.io_trace.io_tracefile.Write(lo_trace.ih_data);
			} else {
			    // Close trace file
			    lo_trace.io_trace.io_tracefile.Close();
			}
		    } catch (final VBIFile.VBIFileInputOutputException ex) {
			ex.printStackTrace();
		    }
		}
		// Waiting a new element on queue and block this thread if queue
		// is empty
		try {
		    // The wait timeout equals the queue size in milliseconds; with an empty queue it is
		    // wait(0), blocking until a notify.
		    synchronized (VeSTrace.TRACE_QUEUE) {
			VeSTrace.TRACE_QUEUE.wait(VeSTrace.TRACE_QUEUE.size());
		    }
		} catch (final InterruptedException ex) {
		    // The interrupt flag is restored so the outer loop condition sees it and stops once
		    // the queue is empty.
		    Thread.currentThread().interrupt();
		}
	    }
	}
    }, "VBITrace.Process");

    /**
     * Create new trace based on boolean
     * 
     * @param ab_create
     *            Create a new trace based on boolean, "true" for create a new
     *            trace "false" don't create new trace
     * @param ax_configuration
     *            Trace configuration (xml string) for new trace
     * @return New trace instance
     **/
    public static final VeSTrace Create(final boolean ab_create, final String ax_configuration,
	    final String as_filename_identifier) {
	// Returns null when ab_create is false or construction fails; creation failures are only
	// printed.
	VeSTrace lo_trace = null;
	String ls_1;
	// Open new trace based on boolean parameter
	if (ab_create) {
	    // The identifier must be non-empty and free of spaces; "a b" is rejected because removing
	    // spaces changes it. The identifier is wrapped in parentheses in the file name, e.g.
	    // "VBITrace(x).trace".
	    if (as_filename_identifier == null
		    || (ls_1 = VeSString.Replace(as_filename_identifier, " ", "", true)).equals(as_filename_identifier) == false
		    || ls_1.length() == 0) {
		throw (new IllegalArgumentException("Filename identifier must be specified"));
	    }
	    try {
		// Trace's instance is created and enabled (trace is opened)
		lo_trace = new VeSTrace(ax_configuration, "(" + ls_1 + ")");
		lo_trace.Enabled(true);
	    } catch (final Exception ex) {
		ex.printStackTrace();
	    }
	}
	// Returning new trace reference (creates and enabled)
	return (lo_trace);
    }

}
