package dalbetor.console.database;

import java.sql.ResultSet;

import lib.database.VBIDatabase;
import lib.database.VeSDatabaseSqlException;

/**
 * Acesso do console ao banco, sobre uma conexão VBIDatabase compartilhada: consulta livre, fechamento
 * do ResultSet e desfazimento da transação.
 */
public class DalbeTorDatabase
{
	/** Compartilha a conexão e expõe aqui a consulta não preparada (protegida em VBIDatabase). */
	private static final class DalbeTorConexao extends VBIDatabase
	{
		private DalbeTorConexao(VBIDatabase ao_database)
		{
			super(ao_database);
		}

		private ResultSet Consultar(String as_sql) throws VeSDatabaseSqlException
		{
			return select(as_sql);
		}
	}

	protected final VBIDatabase io_database;

	public DalbeTorDatabase(VBIDatabase ao_database)
	{
		// Each instance wraps the connection in its own DalbeTorConexao. io_database is final and
		// assigned only here, so the cast in select always holds.
		io_database = new DalbeTorConexao(ao_database);
	}

	/**
	 * Runs the text as given, with no parameters to bind. Callers build the whole SQL themselves.
	 */
	public final ResultSet select(String as_sql) throws VeSDatabaseSqlException
	{
		return ((DalbeTorConexao) io_database).Consultar(as_sql);
	}

	public final void Close(ResultSet ao_rs)
	{
		io_database.Close(ao_rs);
	}

	/**
	 * Desfaz a transação. Uma falha é só impressa: quem chama já está tratando outro erro.
	 */
	public final void Rollback()
	{
		try
		{
			io_database.Rollback();
		}
		catch (VeSDatabaseSqlException ex)
		{
			ex.printStackTrace();
		}
	}
}
