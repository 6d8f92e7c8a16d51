package lib.database;

import java.sql.SQLException;

import lib.type.VeSException;

/** Exceção de conexão ao banco de dados inexistente ou perdida (código CODE_LIB_DATABASE_NOT_CONNECTED) */
public class VBIDatabaseNotConnectedException extends VeSDatabaseSqlException {

    private static final long serialVersionUID = 1L;

    /** Construtor
     * @param as_message Mensagem da exceção
     */
    public VBIDatabaseNotConnectedException(String as_message) {
        // Used when there is no database exception, such as a check before a command. The code is
        // always CODE_LIB_DATABASE_NOT_CONNECTED.
        super(as_message, VeSException.CODE_LIB_DATABASE_NOT_CONNECTED);
    }

    /** Construtor
     * @param ao_ex Exceção lançada pelo banco de dados que indica a queda da conexão
     * @param an_code Código da exceção
     */
    public VBIDatabaseNotConnectedException(SQLException ao_ex, int an_code) {
        // The caller chooses the code, and the driver's exception is kept as the cause.
        super(ao_ex.getMessage(), ao_ex, an_code);
    }
}
