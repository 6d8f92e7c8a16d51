package dalbetor.exception;

import lib.type.VeSException;

/**
 * Exceção base do V$Pague. O código do erro fica em in_code (de VeSException), 0 quando não
 * informado.
 */
public class DalbeTorException extends VeSException {

    /**
     * Protected: only subclasses and this package can create one with no message or cause.
     * DalbeTorServerException's implicit constructor calls this one.
     */
    protected DalbeTorException() {
        super();
    }

    public DalbeTorException(String as_message) {
        super(as_message);
    }

    public DalbeTorException(Throwable ao_throwable) {
        super(ao_throwable);
    }

    public DalbeTorException(String as_message, Throwable ao_throwable) {
        super(as_message, ao_throwable);
    }

    public DalbeTorException(String as_message, int an_code) {
        super(as_message, an_code);
    }

    public DalbeTorException(String as_message, Throwable ao_throwable, int an_code) {
        super(as_message, ao_throwable, an_code);
    }
}
