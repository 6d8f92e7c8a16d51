package lib.database;

/** Exceção dos parâmetros de conexão ao banco de dados (nome, banco, URL, usuário, senha, driver) */
public class VeSDatabaseParameterException extends VeSDatabaseException {

    private static final long serialVersionUID = 1L;

    /** Construtor
     * @param as_message Mensagem da exceção
     */
    public VeSDatabaseParameterException(String as_message) {
        super(as_message);
    }

    /** Construtor
     * @param as_message Mensagem da exceção, seguida da mensagem da causa
     * @param ao_ex Causa da exceção
     */
    public VeSDatabaseParameterException(String as_message, Exception ao_ex) {
        // Any Exception is accepted as the cause, for example a driver class that fails to load.
        super(as_message, ao_ex);
    }
}
