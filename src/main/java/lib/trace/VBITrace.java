package lib.trace;

import java.util.concurrent.LinkedBlockingQueue;

import lib.VeSUtil;
import lib.file.VBIFile;
import lib.thread.VBIThread;
import lib.type.VBIDatetime;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

/**
 * Trace class writing to a trace file.<br>
 * Uses a {@link lib.thread.VBIThread VBIThread} processing a shared queue to write the trace data.
 */
public final class VBITrace
{
    /** Trace type - Not format set. */
    public static final int TRACE_TYPE_NONE = 1;

    /** Trace type - "Dump" format. */
    public static final int TRACE_TYPE_DUMP = TRACE_TYPE_NONE << 1;

    /** Trace type - Hexadecimal format. */
    public static final int TRACE_TYPE_HEXA = TRACE_TYPE_NONE << 2;

    /** Trace type - Do NOT add trace line information. */
    public static final int TRACE_TYPE_UNFORMAT = TRACE_TYPE_NONE << 3;

    // XML Configuration
    /**
     * Trace configuration class.
     */
    public static class VBITraceConfiguration extends VeSXmlConfiguration
    {
        /** {@link lib.xml.VeSXmlConfiguration#VeSXmlConfiguration(String) VeSXmlConfiguration} XML seed (presentation). */
        public static final String SS_XML_SEMENTE = "<VBITraceConfiguration>"
        		+ "<is_filename type=\"TEXTFIELD\" label=\"File Name\" position=\"60\">VBITrace</is_filename>"
        		+ "<in_filesize_maximum type=\"SPIN\" label=\"Maximum File Size\" options=\";4096;1024000;1024\">4096</in_filesize_maximum>"
        		+ "<ib_append type=\"CHECKBOX\" label=\"Append\">false</ib_append>"
        		+ "<ib_active type=\"CHECKBOX\" label=\"Active\">false</ib_active>"
        	+ "</VBITraceConfiguration>";

        /** Trace filename. */
        public String is_filename;

        /** Trace file maximum size in bytes. */
        public Long in_filesize_maximum;

        /** Trace file append? (true when the XML has none) */
        public Boolean ib_append;

        /** Trace enabled? (false when the XML has none) */
        public Boolean ib_enabled;

        /** Trace enabled on construction (the seeds' Active element)? */
        public Boolean ib_active;

        /** Default constructor using {@link #SS_XML_SEMENTE seed}.
         * @throws VBIXmlException if {@link #SS_XML_SEMENTE seed} cannot be read
         */
        public VBITraceConfiguration() throws VBIXmlException {
            // The default seed has an is_filename value, so the filename check passes.
            this(SS_XML_SEMENTE); }

        /** Constructor using user seed.
        * @param as_xml String with XML seed.
        * @throws IllegalArgumentException If the trace filename is <code>null</code> or empty.
        * @throws VBIXmlException if <code>as_xml</code> seed cannot be read
        */
        public VBITraceConfiguration(final String as_xml) throws VBIXmlException {
            super(as_xml);

            // Runs after the super constructor, which fills the public fields from the XML; the
            // defaults are set here, as field initializers would overwrite the values read.
            if (ib_append == null) ib_append = Boolean.TRUE;
            if (ib_enabled == null) ib_enabled = Boolean.FALSE;
            if (is_filename == null || is_filename.length() == 0)
                throw new IllegalArgumentException("Trace filename must be specified"); }
    }


    // Private classes
    /**
     * Class used to hold trace information.
     */
    private final static class VBITraceInformation {
        private final VBITrace io_trace;
        private final byte[] ih_data;

        private VBITraceInformation(final VBITrace ao_trace, final byte[] ah_data) {
            super();

            this.io_trace = ao_trace;
            this.ih_data = ah_data; } }


    // Private Attributes
    /** VBITrace's configuration. */
    private final VBITraceConfiguration io_configuration;

    /** Trace file. */
    private final VBIFile io_tracefile;

    /** Trace {@link java.util.Queue Queue}. */
    private final static LinkedBlockingQueue<VBITraceInformation> TRACE_QUEUE = new LinkedBlockingQueue<VBITraceInformation>();


    // Construction
    /**
     * Default constructor using {@link VBITraceConfiguration#SS_XML_SEMENTE VBITraceConfiguration.SS_XML_SEMENTE} XML seed (presentation). */
    public VBITrace()
    {
        this(VBITraceConfiguration.SS_XML_SEMENTE); }

    /** Constructor using user seed.
     * @param as_xml String with XML seed. */
    public VBITrace(final String as_xml)
    {
        this(as_xml, null); }

    /** Constructor using user seed and identifier.
     * @param as_xml String with XML seed.
     * @param as_identifier Identifier appended to the trace filename. */
    public VBITrace(final String as_xml, final String as_identifier)
    {
        super();

        // Trace file
        VBIFile lo_tracefile = null;
        VBITraceConfiguration lo_configuration = null;
        try
        {
            lo_configuration = new VBITraceConfiguration(as_xml);
            // The identifier is added before the extension, so several instances can share one
            // configuration and still write to separate files.
            lo_tracefile = new VBIFile(lo_configuration.is_filename + (as_identifier == null ? "" : as_identifier) + ".trace");
        }
        catch(final Exception ex)
        {
            // On failure the configuration stays null, and the Enable() call below throws
            // NullPointerException.
            ex.printStackTrace();
        }

        this.io_configuration = lo_configuration;
        this.io_tracefile = lo_tracefile;

        // The seeds' Active element (ib_active) turns the trace on; without it the trace stays off.
        this.Enable(Boolean.TRUE.equals(this.io_configuration.ib_active));
    }


    // Public Methods
    @Override
    public final void finalize()
    {
        this.Enable(false);
    }

    /**
     * Enable update on trace.
     * @param ab_enable Enable?
     */
    public final synchronized void Enable(final boolean ab_enable)
    {
        // Enabled is forced to false when there is no file, so Enabled() never reports true for a
        // missing file.
        if((this.io_configuration.ib_enabled = (this.io_tracefile != null)))
        {
            this.io_configuration.ib_enabled = ab_enable;

            if(ab_enable && this.io_tracefile.Opened() == false)
                try { this.io_tracefile.Open('A'); this.io_tracefile.Seek(this.io_tracefile.LengthGet()); }
                catch(final Exception ex)
                { System.err.println("VBITrace.Enable(): Filename=\"" + this.io_tracefile.FilenameGet() + "\" / Exception=" + ex.getMessage()); }

            if(this.io_tracefile.Opened()) // Write trace header.
            {
                // Header and close marker go through the same queue as the trace data. This keeps
                // them in order with it, so the file is closed only after every earlier entry has
                // been written.
                TRACE_QUEUE.add(new VBITraceInformation(
                        this
                        , new StringBuilder().append(new VBIDatetime()).append(" (Trace ").append(ab_enable ? "enabled" : "disabled").append(")\n\n").toString().getBytes()));
                // A null data entry is the signal for the writer thread to close this trace's
                // file.
                if(ab_enable == false)
                    TRACE_QUEUE.add(new VBITraceInformation(this, null)); } }
        else if(ab_enable)
            System.err.println("VBITrace.Enable(): Tracefile not exists"); }

    /**
     * Check if trace is enabled.
     * @return Boolean
    */
    public final boolean Enabled()
    {
        return this.io_configuration.ib_enabled;
    }


    // Trace
    /** Add byte [] to trace queue.
     * @param ah_buffer Byte []. */
    public final void Trace(final byte[] ah_buffer)
    {
        this.Trace(null, ah_buffer, VBITrace.TRACE_TYPE_NONE);
    }

    /** Add String to trace queue.
     * @param as_buffer String. */
    public final void Trace(final String as_buffer)
    {
        this.Trace(null, as_buffer);
    }

    /** Add byte [] to trace queue in {@link #Trace(String, byte[], int, int, int) given format}.
     * @param ah_buffer Byte [].
     * @param an_type VBITrace.TRACE_TYPE. */
    public final void Trace(final byte[] ah_buffer, final int an_type)
    {
        this.Trace(null, ah_buffer, an_type);
    }

    /** Add String to trace queue in {@link #Trace(String, byte[], int, int, int) given format}.
     * @param as_buffer String.
     * @param an_type VBITrace.TRACE_TYPE. */
    public final void Trace(final String as_buffer, final int an_type)
    {
        this.Trace(null, as_buffer.getBytes(), an_type);
    }

    /** Add byte [] to trace queue.
     * @param as_identifier Trace identifier.
     * @param ah_buffer Byte []. */
    public final void Trace(final String as_identifier, final byte[] ah_buffer)
    {
        this.Trace(as_identifier, ah_buffer, VBITrace.TRACE_TYPE_NONE);
    }

    /** Add String to trace queue.
     * @param as_identifier Trace identifier.
     * @param as_buffer String. */
    public final void Trace(final String as_identifier, final String as_buffer)
    {
        this.Trace(as_identifier, (as_buffer == null ? null : as_buffer.getBytes()), VBITrace.TRACE_TYPE_NONE);
    }

    /** Add byte [] to trace queue in given format.
     * @param as_identifier Trace identifier.
     * @param ah_buffer Byte [].
     * @param an_type VBITrace.TRACE_TYPE. */
    public final void Trace(final String as_identifier, final byte[] ah_buffer, final int an_type)
    {
        this.Trace(as_identifier, ah_buffer, 0, (ah_buffer == null ? 0 : ah_buffer.length), an_type);
    }

    /** Add byte [] part to trace queue in given format.
     * @param as_identifier Trace identifier.
     * @param ah_buffer Byte [].
     * @param an_start Start byte [] part at <code>an_start</code> position (0+).
     * @param an_end Finish byte [] part at <code>an_end</code> position (0+).
     * @param an_type VBITrace.TRACE_TYPE. */
    public final void Trace(final String as_identifier, final byte[] ah_buffer, final int an_start, final int an_end, final int an_type)
    {
        // Nothing is queued while the file is closed. Entries added after disabling, but before
        // the writer reaches the close marker, are still queued and written.
        if(this.io_tracefile.Opened())
            try
            {
                byte[] lh_buffer = null;
                if(ah_buffer != null)
                {
                    // an_end is exclusive: start 2 and end 5 on a 10-byte buffer traces 3 bytes.
                    if(an_start < 0 || an_end < an_start || an_end > ah_buffer.length)
                        throw new IllegalArgumentException("Start index (" + an_start + ") and/or end index (" + an_end + ") invalid");

                    // TRACE_TYPE values are single bits but are compared for equality, so a
                    // combination of flags falls into the default case.
                    switch(an_type)
                    {
                        case VBITrace.TRACE_TYPE_DUMP:
                            lh_buffer = this.TraceFormat(as_identifier, an_start, an_end, (VeSUtil.ByteToDump(ah_buffer, an_start, an_end) + '\n').getBytes());
                            break;

                        case VBITrace.TRACE_TYPE_HEXA:
                            lh_buffer = this.TraceFormat(as_identifier, an_start, an_end, (VeSUtil.ByteToHexa(ah_buffer, an_start, an_end) + '\n').getBytes());
                            break;

                        case VBITrace.TRACE_TYPE_UNFORMAT:
                            // The unformatted case adds no header and no trailing newline.
                            lh_buffer = VeSUtil.ArrayTruncate(ah_buffer, an_start, an_end);
                            break;

                        default:
                            // Copies the slice and adds a newline, then TraceFormat adds a header
                            // and one more newline. So a 3-byte slice becomes header + 3 bytes +
                            // "\n\n".
                            final int ln_length = an_end - an_start;
                            lh_buffer = new byte[ln_length + "\n".length()];
                            System.arraycopy(ah_buffer, an_start, lh_buffer, 0, ln_length);
                            lh_buffer[ln_length] = "\n".getBytes()[0];

                            lh_buffer = TraceFormat(as_identifier, an_start, an_end, lh_buffer); } }

                // A null buffer is queued as null data. The writer treats null as the close
                // signal, so tracing a null buffer closes the file.
                TRACE_QUEUE.add(new VBITraceInformation(this, lh_buffer)); }
            catch(final Exception ex)
            { ex.printStackTrace(); } }

    private final byte[] TraceFormat(final String as_identifier, final int an_index_start, final int an_index_end, final byte[] ah_buffer) {
        // The header holds the date/time, the slice length (e.g. "(3)") and the optional
        // identifier.
        final byte[] lh_identifier = (new VBIDatetime() + " (" + (ah_buffer == null ? "null" : Integer.toString(an_index_end - an_index_start)) + ") " + (as_identifier == null || as_identifier.length() == 0 ? "" : as_identifier) + "\n").getBytes();

        final byte[] lh_trace = new byte[lh_identifier.length + ah_buffer.length + "\n".length()];
        System.arraycopy(lh_identifier, 0, lh_trace, 0, lh_identifier.length);
        System.arraycopy(ah_buffer, 0, lh_trace, lh_identifier.length, ah_buffer.length);

        System.arraycopy("\n".getBytes(), 0, lh_trace, lh_identifier.length + ah_buffer.length, "\n".length());

        return lh_trace; }


    // Private Static
    /** Trace {@link lib.thread.VBIThread in line} process. */
    private final static VBIThread TRACE_THREAD = new VBIThread("VBITrace.Process", true, false, true, true,
            new Runnable() {
        @Override
        public final void run()
        {
             while(Thread.currentThread().isInterrupted() == false)
             {
                 try
                 {
                     // Blocks until an entry arrives, and leaves the loop when interrupted.
                     final VBITraceInformation lo_trace = VBITrace.TRACE_QUEUE.take();
                     // An entry for a file that is already closed is reported, not written. When
                     // the entry has data, that data is shown in hex.
                     if(lo_trace.io_trace.io_tracefile.Opened())
                     {
                         if(lo_trace.ih_data != null) // Write trace data.
                             lo_trace.io_trace.io_tracefile.Write(lo_trace.ih_data);
                         else // Close trace after write all data.
                             lo_trace.io_trace.io_tracefile.Close(); }
                     else System.err.println("Trace file \"" + lo_trace.io_trace.io_configuration.is_filename + "\" not opened" + (lo_trace.ih_data == null ? "" : ": " + VeSUtil.ByteToHexa(lo_trace.ih_data))); }
             catch(final VBIFile.VBIFileInputOutputException ex)
             { ex.printStackTrace(); }
             catch(final InterruptedException ex)
             {
                 //Restore the interrupted status
                 Thread.currentThread().interrupt(); } } } } );
}
