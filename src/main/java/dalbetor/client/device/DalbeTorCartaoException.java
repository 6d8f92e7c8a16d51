package dalbetor.client.device;

import dalbetor.exception.DalbeTorException;

/**
 * Falha na leitura ou na consistência dos dados do cartão (trilhas).
 */
public class DalbeTorCartaoException extends DalbeTorException {

    public DalbeTorCartaoException(String as_message) {
        super(as_message);
    }

    /**
     * Carries a numeric code with the message, passed on to DalbeTorException.
     */
    public DalbeTorCartaoException(String as_message, int an_code) {
        super(as_message, an_code);
    }
}
