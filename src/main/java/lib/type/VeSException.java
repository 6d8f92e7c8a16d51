package lib.type;

/**
 * Default exception class
 **/
public abstract class VeSException extends Exception {

    /**
     * Serial identification for classs
     **/
    private static final long serialVersionUID = -1639653387369850484L;

    /**
     * Code mask for exception code
     **/
    private static final String CODE_MASK = "000000";

    /**
     * Code maximum value for exception code
     **/
    private static final int CODE_MAXIMUM = 999999;

    /**
     * Code for generic VBIAPP exception
     **/
    public static final int CODE_UNKNOWED = 0;

    /**
     * Code for authentication cancel exception
     **/
    public static final int CODE_AUTHENTICATE_CANCEL = 8;

    /**
     * Codes for lib exceptions
     **/
    public static final int CODE_LIB_INTERFAC_BUFFER_EMPTY = 160001;
    /**
     * Codes are grouped by range: 16xxxx interface, 30xxxx database, 50xxxx modules, and higher
     * ranges per subsystem, all at most CODE_MAXIMUM.
     */
    public static final int CODE_LIB_INTERFAC_BUFFER_INCOMPLETE = 160002;

    /**
     * Codes for lib database exceptions
     **/
    public static final int CODE_LIB_DATABASE_BASE = 300000;
    public static final int CODE_LIB_DATABASE_DUPLICATE_KEY = 300001;
    public static final int CODE_LIB_DATABASE_DISCONNECTED = 309990;
    public static final int CODE_LIB_DATABASE_NOT_CONNECTED = 309991;

    /**
     * Codes for programas exceptions
     **/
    public static final int CODE_MODULO_UNDEFINED = 500000;

    /**
     * Codes for V$PAGUE exceptions
     **/
    public static final int CODE_V$PAGUE_UNDEFINED = 810000;

    /**
     * Codes for VBIREPLICATOR exceptions
     **/
    public static final int CODE_VBIREPLICATOR_UNDEFINED = 850000;

    /**
     * Codes for VBIROUTER exceptions
     **/
    public static final int CODE_VBIROUTER_UNDEFINED = 870000;

    /**
     * Codes for VBICOBBAN exceptions
     **/
    public static final int CODE_VBICOBBAN_UNDEFINED = 890000;

    /**
     * Exception code value for the current exception
     **/
    public final int in_code;

    /**
     * Default costructor for the exception
     **/
    protected VeSException() {
	this.in_code = CODE_UNKNOWED;
    }

    /**
     * Costructor for the exception with a message definition
     * 
     * @param as_message
     *            Mensagem para ser exibida pela exececao
     **/
    protected VeSException(final String as_message) {
	super(as_message);
	this.in_code = CODE_UNKNOWED;
    }

    /**
     * Costructor for the exception with a throwable definition
     * 
     * @param ao_throwable
     *            Throwable que causou a exececao
     **/
    protected VeSException(final Throwable ao_throwable) {
	this(null, ao_throwable);
    }

    /**
     * Costructor for the exception with a message and a throwable definition
     * 
     * @param as_message
     *            Message to be showed for exception
     * @param ao_throwable
     *            Throwable who caused the exception
     **/
    protected VeSException(final String as_message, final Throwable ao_throwable) {
	// With both arguments null the message becomes a fixed placeholder; otherwise the cause's
	// message is appended after ": ".
	super(((as_message == null) ? ((ao_throwable == null) ? "Message and throwable are null ?!?!" : ao_throwable
		.getMessage()) : (as_message + ((ao_throwable == null) ? "" : (": " + ao_throwable.getMessage())))));
	// Ajustar stack trace do objeto source para a exececao
	int ln_code = CODE_UNKNOWED;
	if (ao_throwable != null) {
	    // The cause's stack trace replaces this one, and a VeSException cause passes its code on.
	    this.setStackTrace(ao_throwable.getStackTrace());
	    if (ao_throwable instanceof VeSException) {
		ln_code = ((VeSException) ao_throwable).in_code;
	    }
	}
	this.in_code = ln_code;
    }

    /**
     * Costructor for the exception with a message definition
     * 
     * @param as_message
     *            Mensagem para ser exibida pela exececao
     * @param an_code
     *            Codigo para a excecao
     **/
    protected VeSException(final String as_message, final int an_code) {
	// Code 0 is rejected by CodeCheck, so coded constructors always carry a nonzero code; the
	// message is prefixed like "[160001] text".
	super(MessageFormat(an_code, as_message));
	this.in_code = this.CodeCheck(an_code);
    }

    /**
     * Costructor for the exception wite a message, a throwable and code
     * definition
     * 
     * @param as_message
     *            Message to be showed for exception
     * @param ao_throwable
     *            Throwable who caused the exception
     * @param an_code
     *            Codigo para a excecao
     **/
    protected VeSException(final String as_message, final Throwable ao_throwable, final int an_code)
	    throws IllegalArgumentException {
	super(MessageFormat(an_code, as_message), ao_throwable);
	this.in_code = this.CodeCheck(an_code);
    }

    /**
     * Verify if code can be used in exception
     * 
     * @param an_code
     *            Code to be validated
     **/
    private final int CodeCheck(final int an_code) {
	if (an_code == CODE_UNKNOWED) {
	    throw (new IllegalArgumentException("\"CODE_UNKNOWED\" can't be specifed as argument"));
	}
	return (an_code);
    }

    /**
     * Format message for exception based on code value
     * 
     * @param an_code
     *            Exception code reference
     * @param as_message
     *            Message to be showed for exception
     **/
    private static final String MessageFormat(final int an_code, final String as_message) {
	// The mask "00000" pads to at least five digits; e.g. code 8 gives "[00008] ".
	return ((an_code == CODE_UNKNOWED) ? as_message : ("[" + VeSNumber.format(an_code, "00000") + "] " + as_message));
    }

    /**
     * Compare exception objects - define if objects references or hashcodes are
     * indentical
     * 
     * @param ao_exception
     *            Exception reference to be compared
     **/
    @Override
    public final boolean equals(final Object ao_exception) {
	// Equality is by hash of message, code and class, so distinct exceptions with the same values
	// compare equal, and a hash collision also compares equal.
	if (this != ao_exception && (ao_exception == null || this.hashCode() != ao_exception.hashCode())) {
	    return (false);
	}
	return (true);
    }

    /**
     * Generate hascode for exception object based on exception message,
     * exception code e object class
     **/
    @Override
    public final int hashCode() {
	return ((this.getMessage() + this.in_code + this.getClass()).hashCode());
    }

    /**
     * Returning exception messge from excpetion throwables
     * 
     * @param ao_throwable
     *            Throwable for get message
     **/
    public static final String MessageGet(Throwable ao_throwable) {
	String ls_message = "";
	while (ao_throwable != null) {
	    // A throwable with a cause contributes the cause's message; a null message falls back to
	    // toString. Text already contained in the collected message is skipped, so repeated
	    // wrapper messages appear once.
	    final String ls_throwable_message = ((ao_throwable.getCause() != null) ? ao_throwable.getCause().getMessage()
		    : (ao_throwable.getMessage() == null ? ao_throwable.toString() : ao_throwable.getMessage()));
	    // Remove dulicated message parts to cooncat all text
	    if (ls_throwable_message != null && ls_message.contains(ls_throwable_message) == false) {
		ls_message += (ls_throwable_message + "\n");
	    }
	    ao_throwable = ao_throwable.getCause();
	}
	return (ls_message.trim());
    }

    /**
     * Returning exception stack based on throwable
     * 
     * @param ao_throwable
     *            Throwable for get stack trace
     **/
    public static final String StackGet(Throwable ao_throwable) {
	// Output starts with a timestamp and then lists each throwable in the cause chain with its own
	// frames.
	String ls_message = "at " + new VBIDatetime() + "\n";
	while (ao_throwable != null) {
	    ls_message += ("\nCaused by " + ao_throwable.getClass().getName()
		    + ((ao_throwable.getMessage() != null) ? (": " + ao_throwable.getMessage()) : "") + "\n");
	    for (final StackTraceElement lo_stack : ao_throwable.getStackTrace()) {
		ls_message += ("\t" + lo_stack.toString() + "\n");
	    }
	    ao_throwable = ao_throwable.getCause();
	}
	return (ls_message);
    }

    /**
     * Print stack based on throwable
     * 
     * @param ao_throwable
     *            Throwable for get stack trace
     **/
    public static final void StackPrint(final Throwable ao_throwable) {
	System.err.println("[PRINTSTACK]: " + StackGet(ao_throwable));
    }

    /**
     * Returning exception message based on this exception
     **/
    public final String MessageGet() {
	return (VeSException.MessageGet(this));
    }

    /**
     * Returning exception stack based on throwable
     **/
    public final String StackGet() {
	return (VeSException.StackGet(this));
    }

}
