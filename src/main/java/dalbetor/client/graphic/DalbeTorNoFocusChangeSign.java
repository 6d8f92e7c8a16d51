package dalbetor.client.graphic;

/**
 * Sinaliza que a consistência dos dados digitados falhou, de modo que o foco não muda de campo.
 */
public class DalbeTorNoFocusChangeSign extends Exception {

    public DalbeTorNoFocusChangeSign() {
        super();
    }
}
