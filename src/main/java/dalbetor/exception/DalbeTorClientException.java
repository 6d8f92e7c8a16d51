package dalbetor.exception;

import dalbetor.common.type.DalbeTorMessageOld;

/**
 * Falha do lado do cliente (comunicação com o servidor ou com a automação comercial).
 */
public class DalbeTorClientException extends DalbeTorException {

    public DalbeTorClientException(String as_message) {
        super(as_message);
    }

    public DalbeTorClientException(Throwable ao_throwable) {
        super(ao_throwable);
    }

    public DalbeTorClientException(String as_message, Throwable ao_throwable) {
        super(as_message, ao_throwable);
    }

    public DalbeTorClientException(String as_message, int an_code) {
        super(as_message, an_code);
    }

    public DalbeTorClientException(String as_message, Throwable ao_throwable, int an_code) {
        super(as_message, ao_throwable, an_code);
    }

    /**
     * Usa o texto e o código da mensagem.
     */
    public DalbeTorClientException(DalbeTorMessageOld ao_message) {
        // ao_message must not be null: both arguments are evaluated before super runs.
        super(ao_message.toString(), ao_message.CodeGet());
    }
}
