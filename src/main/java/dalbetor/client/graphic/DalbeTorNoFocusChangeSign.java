package dalbetor.client.graphic;

/**
 * Sinaliza que a consistência dos dados digitados falhou, de modo que o foco não muda de campo.
 * Não é uma Exception: atravessa os catch (Exception) até quem mantém o foco no campo.
 */
public class DalbeTorNoFocusChangeSign extends Throwable {

    /**
     * Carries no message or cause: the component has already warned the operator, and the window
     * only keeps the focus on it.
     */
    public DalbeTorNoFocusChangeSign() {
        super();
    }
}
