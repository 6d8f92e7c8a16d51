package lib;

/**
 * <h1>V Business Informatics constants and traces</h1> Static final class with
 * constant values for the whole VBI framework environment, and over other
 * common needs like traces to STDERR (standard error stream).
 */
public final class VBI
{
	/** Exit code: Application execution error. */
	public static final int EXIT_ERROR = 60606;

	/** Non-printing character: Null. */
	public static final byte NUL = 0;
	/** Non-printing character: Start Of Heading. */
	public static final byte SOH = 1;
	/** Non-printing character: Start of Text. */
	public static final byte STX = 2;
	/** Non-printing character: End of Text. */
	public static final byte ETX = 3;
	/** Non-printing character: End Of Transmission. */
	public static final byte EOT = 4;
	/** Non-printing character: Enquiry. */
	public static final byte ENQ = 5;
	/** Non-printing character: Acknowledgement. */
	public static final byte ACK = 6;
	/** Non-printing character: Bell. */
	public static final byte BEL = 7;
	/** Non-printing character: Tab Horizontal. */
	public static final byte TAB = 9;
	/** Non-printing character: Line Feed. */
	public static final byte LF = 10;
	/** Non-printing character: Tab Vertical. */
	public static final byte VT = 11;
	/** Non-printing character: Shift Out. */
	public static final byte SO = 14;
	/** Non-printing character: Shift In. */
	public static final byte SI = 15;
	/** Non-printing character: Data Link Escape. */
	public static final byte DLE = 16;
	/** Non-printing character: Device Control 1. */
	public static final byte DC1 = 17;
	/** Non-printing character: Device Control 2. */
	public static final byte DC2 = 18;
	/** Non-printing character: Device Control 3. */
	public static final byte DC3 = 19;
	/** Non-printing character: Device Control 4. */
	public static final byte DC4 = 20;
	/** Non-printing character: Negative Acknowledgement. */
	public static final byte NAK = 21;
	/** Non-printing character: Synchronism. */
	public static final byte SYN = 22;
	/** Non-printing character: End Of Transmission Block. */
	public static final byte ETB = 23;
	/** Non-printing character: Cancel. */
	public static final byte CAN = 24;
	/** Non-printing character: End Of Medium. */
	public static final byte EM = 25;
	/** Non-printing character: Substitute. */
	public static final byte SUB = 26;
	/** Non-printing character: Escape. */
	public static final byte ESC = 27;
	/** Non-printing character: File separator. */
	public static final byte FS = 28;
	/** Non-printing character: Group separator. */
	public static final byte GS = 29;
	/** Non-printing character: Record separator. */
	public static final byte RS = 30;
	/** Non-printing character: Unit separator. */
	public static final byte US = 31;
	/** Non-printing character: Space. A character or signal indicating a space. */
	public static final byte SP = 32;
	/** Non-printing character: Delete. (Rubout) **/
	public static final byte DEL = 127;

	/** Character of minor effect TEXT transformation: Backspace. */
	public static final String BS = "\b";
	/** Character of minor effect TEXT transformation: Backspace. */
	public static final String BACK_SPACE = "\b";
	/** Character of minor effect TEXT transformation: HT. */
	public static final String HT = "\t";
	/** Character of minor effect TEXT transformation: HT. */
	public static final String HORIZONTAL_TABULATION = "\t";
	/** Character of minor effect TEXT transformation: NL. */
	public static final String NL = "\n";
	/** Character of minor effect TEXT transformation: NL. */
	public static final String NEW_LINE = "\n";
	/** Character of minor effect TEXT transformation: FF. */
	public static final String FF = "\f";
	/** Character of minor effect TEXT transformation: FF. */
	public static final String FORM_FEED = "\f";
	/** Character of minor effect TEXT transformation: CR. */
	public static final String CR = "\r";
	/** Character of minor effect TEXT transformation: CR. */
	public static final String CARRIAGE_RETURN = "\r";
	/** Character of minor effect TEXT transformation: CRLF. */
	public static final String CR_LF = "\r\n";
	/** Character of minor effect TEXT transformation: CRLF. */
	public static final String CARRIAGE_RETURN_LINE_FEED = "\r\n";
	/** Check Symbol */
	public static final String SYMBOL_CHECK = String.valueOf('\u2713');

	/** Traceback stack position of the traced method. */
	private static final int STACK_BEGIN = 3;

	/** Static class constructor at private scope. */
	private VBI() { }

	/** Tracable status. */
	private static boolean ib_trace = true;

	/** Enables traces. */
	public static final void TraceOn()
	{
		// Traces are on by default and the flag is global to the JVM, so turning them off silences
		// every caller.
		ib_trace = true;
	}

	/** Disables traces. */
	public static final void TraceOff()
	{
		ib_trace = false;
	}

	/**
	 * Error traces for Java Standard Error (STDERR).
	 * OBS: It traces the class, the method, the file, the line number, and the
	 * error message.
	 * @param as_trace "Error message"
	 */
	public static final void Trace(String as_trace)
	{
		// Both overloads must call TraceInternal directly: the frame depth in STACK_BEGIN counts
		// exactly one public Trace frame above TraceInternal.
		TraceInternal(false, as_trace);
	}

	/**
	 * Error traces for Java Standard Error (STDERR).
	 * OBS: It traces the class, the method, the file, the line number, and the
	 * error message.
	 * @param ab_stack Stack Traceback Trace Enablers (true|false)
	 * @param as_trace "Error message"
	 */
	public static final void Trace(boolean ab_stack, String as_trace)
	{
		TraceInternal(ab_stack, as_trace);
	}

	/**
	 * Error traces for Java Standard Error (STDERR).
	 * Request received to send to the generic error stream.
	 * OBS: It traces the class, the method, the file, the line number, and the
	 * error message.
	 * @param ab_stack Stack Traceback Trace Enablers (true|false)
	 * @param as_trace "Error message"
	 */
	private static final void TraceInternal
	(
		boolean ab_stack,
		String as_trace
	)
	{
		// When traces are off, nothing is written, not even the caller location.
		if(ib_trace)
			try
			{
				// The usual frame order is getStackTrace at 0, TraceInternal at 1, Trace at 2 and
				// the code that called Trace at 3. Adding or removing a wrapper level shifts this
				// and makes the trace name the wrong caller.
				StackTraceElement[] lo_stack =
					Thread.currentThread().getStackTrace();
				StackTraceElement lo_element = lo_stack[STACK_BEGIN];

				String ls_stack = "";
				// The pre-increment in the loop test starts at index 4, so the caller's own frame
				// is printed once in the header and not repeated. Only the frames above it are
				// listed, one per line.
				if(ab_stack)
					for(int ln_1=STACK_BEGIN; (++ln_1)<lo_stack.length; )
						ls_stack += "\n" +lo_stack[ln_1].toString();

				// The output takes the form "Class.method(File.java:line) message", followed by
				// the optional stack lines.
				System.err.println
				(	lo_element.getClassName() +
					"." +lo_element.getMethodName() +
					"(" +lo_element.getFileName() +
					":" +lo_element.getLineNumber() + ") " +as_trace + ls_stack
				);
			}
			catch(Exception ex)
			{
				// Any failure while building the trace is caught here, for example a stack shorter
				// than STACK_BEGIN, so that tracing never throws into the caller.
				System.err.println
				(	"Fault on VBI.Trace(): " + ex.getMessage()
				);
			}
	}
}
