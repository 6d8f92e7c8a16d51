package modulo.valor.database;

import java.sql.ResultSet;
import java.sql.SQLException;

import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;
import lib.type.VeSInteger;

/**
 * Reads the parameters of the stores (table VALOR_LOJA_PARAMETRO), kept as the XML of
 * dalbetor.structure.DalbeTorValorLojaParametroConfiguracao.
 */
public final class ValorLojaParametro
{
	private final VBIDatabase  io_database;
	private final VBIStatement io_stt_configuracao;

	public ValorLojaParametro(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		io_database         = ao_database;
		io_stt_configuracao = ao_database.StatementSelect("select Configuracao from VALOR_LOJA_PARAMETRO where Sequencial = ?");
	}

	/**
	 * The XML of the parameters with the given sequential, or null when there is none.
	 */
	public char[] ConfiguracaoSelect(VeSInteger an_sequencial) throws VeSDatabaseSqlException
	{
		ResultSet lo_rs = io_stt_configuracao.Select(new Object[] { Long.valueOf(an_sequencial.longValue()) });

		try
		{
			String ls_configuracao = lo_rs.next() ? lo_rs.getString(1) : null;

			return (ls_configuracao == null ? null : ls_configuracao.toCharArray());
		}
		catch (SQLException ex)
		{
			throw new VeSDatabaseSqlException(ex);
		}
		finally
		{
			io_database.Close(lo_rs);
		}
	}
}
