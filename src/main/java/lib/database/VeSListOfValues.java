package lib.database;

import java.sql.ResultSet;

/** Acesso ao banco de dados da lista de valores (lib.graphic.VeSListOfValues): usa a conexão
 * padrão da aplicação (ver VeSDatabase()); o ResultSet devolvido por Select é liberado por Close.
 */
public class VeSListOfValues extends VeSDatabase {

    /** Construtor: conecta, ou compartilha, a conexão padrão da aplicação
     * @throws VeSDatabaseFileParameterException
     * @throws VeSDatabaseParameterException
     * @throws VeSDatabaseSqlException
     */
    public VeSListOfValues() throws VeSDatabaseFileParameterException, VeSDatabaseParameterException, VeSDatabaseSqlException {
        // Shares the default connection, so closing it affects every other user of that
        // connection.
        super();
    }

    /** Executar a consulta da lista de valores
     * @param as_query Select da lista de valores
     * @return ResultSet da consulta
     * @throws VeSDatabaseSqlException
     */
    public final ResultSet Select(String as_query) throws VeSDatabaseSqlException {
        // The caller must release the ResultSet with Close after reading it.
        return select(as_query);
    }
}
