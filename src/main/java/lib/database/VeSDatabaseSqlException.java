package lib.database;

import java.sql.SQLException;

/** Exceção de um comando SQL ou da conexão ao banco de dados */
public class VeSDatabaseSqlException extends VeSDatabaseException {

    private static final long serialVersionUID = 1L;

    /** Construtor
     * @param as_message Mensagem da exceção
     */
    public VeSDatabaseSqlException(String as_message) {
        super(as_message);
    }

    /** Construtor
     * @param ao_ex Exceção lançada pelo banco de dados, cuja mensagem é a desta exceção
     */
    public VeSDatabaseSqlException(SQLException ao_ex) {
        // No message of its own is passed; the text comes from the cause.
        super(null, ao_ex);
    }

    /** Construtor
     * @param as_message Mensagem da exceção, seguida da mensagem da causa
     * @param ao_ex Causa da exceção
     */
    public VeSDatabaseSqlException(String as_message, Exception ao_ex) {
        super(as_message, ao_ex);
    }

    /** Construtor
     * @param as_message Mensagem da exceção
     * @param ao_ex Exceção lançada pelo banco de dados
     * @param an_code Código da exceção (diferente de zero)
     */
    public VeSDatabaseSqlException(String as_message, SQLException ao_ex, int an_code) {
        super(as_message, ao_ex, an_code);
    }

    /** Construtor
     * @param as_message Mensagem da exceção
     * @param an_code Código da exceção (diferente de zero)
     */
    protected VeSDatabaseSqlException(String as_message, int an_code) {
        // Protected, so only subclasses raise a coded exception without a database cause.
        super(as_message, an_code);
    }
}
