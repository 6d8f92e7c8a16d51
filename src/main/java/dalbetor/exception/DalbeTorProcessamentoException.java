/*
 * Signals a processing failure; every constructor only forwards to DalbeTorException, so message,
 * cause and code behave as they do there.
 */
package dalbetor.exception;

import dalbetor.common.type.DalbeTorMessageOld;

/**
 * Falha no processamento de uma transação (dado inválido, configuração inconsistente...).
 */
public class DalbeTorProcessamentoException extends DalbeTorException {

    public DalbeTorProcessamentoException(String as_message) {
        super(as_message);
    }

    public DalbeTorProcessamentoException(Throwable ao_throwable) {
        super(ao_throwable);
    }

    public DalbeTorProcessamentoException(String as_message, Throwable ao_throwable) {
        super(as_message, ao_throwable);
    }

    public DalbeTorProcessamentoException(String as_message, int an_code) {
        super(as_message, an_code);
    }

    public DalbeTorProcessamentoException(String as_message, Throwable ao_throwable, int an_code) {
        super(as_message, ao_throwable, an_code);
    }

    /**
     * Usa o texto e o código da mensagem.
     */
    public DalbeTorProcessamentoException(DalbeTorMessageOld ao_message) {
        // Both calls on the message run before the super constructor, so a null message throws
        // NullPointerException.
        super(ao_message.toString(), ao_message.CodeGet());
    }
}
