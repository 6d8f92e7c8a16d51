package dalbetor.exception;

/**
 * Falha informada pelo servidor; chega ao cliente em DalbeTorTransacao.io_problem.
 */
public class DalbeTorServerException extends DalbeTorException {
}
