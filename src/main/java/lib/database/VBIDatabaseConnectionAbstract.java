package lib.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Conexão dona de VBIStatements: o que o VBIStatement usa tanto de VBIDatabaseConnection quanto de
 * VeSDatabase.VeSDatabaseConnection
 */
public abstract class VBIDatabaseConnectionAbstract {

    /** Objeto de conexão ao banco de dados (null quando desconectado) */
    protected Connection io_connection;

    /** Número de linhas processadas durante a transação */
    protected int in_rows_processed = 0;

    /** Lista de statements associados à esta conexão (VBIStatement.Close remove o seu) */
    protected final List<VBIStatement> io_lst_statement = Collections.synchronizedList(new ArrayList<VBIStatement>());

    /** LOBs temporários da transação, mantidos até o commit/rollback */
    protected final List<Object> io_lst_lob = new ArrayList<Object>();

    /** Última thread que executou um comando */
    protected Thread io_thd_last = null;

    /** Escrever código SQL a ser processado no trace */
    protected abstract void TraceProcessing(String as_sql);

    /** Escrever código SQL processado, ou o resultado, no trace */
    protected abstract void TraceProcessed(String as_trace);

    /** Processar uma exceção lançada pelo banco de dados (null: não conectado); sempre lança */
    protected abstract void SqlExceptionHandler(SQLException ao_ex) throws VeSDatabaseSqlException;

    /** Verificar se há conexão antes de um comando; sem ela lança a exceção de SqlExceptionHandler(null) */
    protected abstract void ConnectedInternal() throws VeSDatabaseSqlException;
}
