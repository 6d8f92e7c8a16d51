package modulo.valor.database;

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
		// Same query shape as ValorLojaBits (one parameter, Configuracao as column 1), so
		// ConfiguracaoGet can serve both.
		io_stt_configuracao = ao_database.StatementSelect("select Configuracao from VALOR_LOJA_PARAMETRO where Sequencial = ?");
	}

	/**
	 * The XML of the parameters with the given sequential, or null when there is none.
	 */
	public char[] ConfiguracaoSelect(VeSInteger an_sequencial) throws VeSDatabaseSqlException
	{
		return ValorLojaBits.ConfiguracaoGet(io_database, io_stt_configuracao, an_sequencial);
	}
}
