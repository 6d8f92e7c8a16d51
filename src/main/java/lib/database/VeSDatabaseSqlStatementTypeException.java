package lib.database;

/** Exceção de um comando não permitido para o tipo do VBIStatement (S, I, U, D, O) */
public class VeSDatabaseSqlStatementTypeException extends VeSDatabaseSqlException {

    private static final long serialVersionUID = 1L;

    /** Construtor
     * @param as_message Mensagem da exceção
     */
    public VeSDatabaseSqlStatementTypeException(String as_message) {
        // Message only, with no cause and no code.
        super(as_message);
    }
}
