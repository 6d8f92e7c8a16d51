package lib.database;

import java.io.FileNotFoundException;

/** Exceção do arquivo de parâmetros de conexão ao banco de dados */
public class VeSDatabaseFileParameterException extends VeSDatabaseParameterException {

    private static final long serialVersionUID = 1L;

    /** Construtor
     * @param as_message Mensagem da exceção
     */
    public VeSDatabaseFileParameterException(String as_message) {
        super(as_message);
    }

    /** Construtor
     * @param as_message Mensagem da exceção, seguida da mensagem da causa
     * @param ao_ex Arquivo não encontrado
     */
    public VeSDatabaseFileParameterException(String as_message, FileNotFoundException ao_ex) {
        // The cause is limited to a missing file. Other failures use the message-only form.
        super(as_message, ao_ex);
    }
}
