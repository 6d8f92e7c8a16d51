package lib.database;

import java.sql.SQLException;

/** Exceção de chave duplicada no banco de dados (código CODE_LIB_DATABASE_DUPLICATE_KEY) */
public class VBIDatabaseDuplicateKeyException extends VeSDatabaseSqlException {

    private static final long serialVersionUID = 1L;

    /** Construtor
     * @param ao_ex Exceção lançada pelo banco de dados
     * @param an_code Código da exceção
     */
    public VBIDatabaseDuplicateKeyException(SQLException ao_ex, int an_code) {
        // The SQLException's message becomes this one's, and the exception is kept as the cause.
        // The code comes from the caller.
        super(ao_ex.getMessage(), ao_ex, an_code);
    }
}
