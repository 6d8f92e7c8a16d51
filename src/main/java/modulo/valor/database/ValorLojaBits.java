package modulo.valor.database;

import java.sql.ResultSet;
import java.sql.SQLException;

import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;
import lib.type.VeSInteger;

/**
 * Reads the bit maps of the stores (table VALOR_LOJA_BITS), kept as the XML of
 * dalbetor.structure.DalbeTorValorLojaBitsConfiguracao.
 */
public final class ValorLojaBits
{
	private final VBIDatabase  io_database;
	private final VBIStatement io_stt_mapa_bits;

	public ValorLojaBits(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		io_database      = ao_database;
		// Prepared once per instance and reused by every MapaBitsGet call.
		io_stt_mapa_bits = ao_database.StatementSelect("select Configuracao from VALOR_LOJA_BITS where Sequencial = ?");
	}

	/**
	 * The XML of the bit map with the given sequential, or null when there is none.
	 */
	public char[] MapaBitsGet(VeSInteger an_sequencial) throws VeSDatabaseSqlException
	{
		return ConfiguracaoGet(io_database, io_stt_mapa_bits, an_sequencial);
	}

	/**
	 * The Configuracao column selected by ao_statement for the sequential, or null when there is
	 * no row (shared with ValorLojaParametro).
	 */
	static char[] ConfiguracaoGet(VBIDatabase ao_database, VBIStatement ao_statement, VeSInteger an_sequencial) throws VeSDatabaseSqlException
	{
		// The sequential is bound as a Long. an_sequencial must not be null, because longValue is
		// called on it.
		ResultSet lo_rs = ao_statement.Select(new Object[] { Long.valueOf(an_sequencial.longValue()) });

		try
		{
			// Only the first row is read. A null column gives null, the same as no row at all.
			String ls_configuracao = lo_rs.next() ? lo_rs.getString(1) : null;

			return (ls_configuracao == null ? null : ls_configuracao.toCharArray());
		}
		catch (SQLException ex)
		{
			// SQL failures are rethrown wrapped in the library's exception type.
			throw new VeSDatabaseSqlException(ex);
		}
		finally
		{
			// The result set is closed on every path, including after an SQLException.
			ao_database.Close(lo_rs);
		}
	}
}
