package dalbetor.console.database;

import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;

import modulo.apoio.SITUACAO_PARCELA;

/**
 * Tabela SITUACAO_PARCELA.
 */
public final class SituacaoParcela extends DalbeTorTabela<SITUACAO_PARCELA>
{
	/**
	 * Separate from the base class's private io_stt_insert. Insert(R[]) still uses that one,
	 * without "on conflict".
	 */
	private final VBIStatement	io_stt_insert;

	public SituacaoParcela(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		super(ao_database, "SITUACAO_PARCELA", SITUACAO_PARCELA.class);

		// "on conflict do nothing" skips a row that breaks any unique constraint. Sending the same
		// Situacao_Parcela again keeps the stored Descricao.
		io_stt_insert = io_database.StatementInsert("insert into\tSITUACAO_PARCELA\t(Situacao_Parcela, Descricao)\tvalues\t(?, ?)\ton conflict do nothing");
	}

	/**
	 * Grava as situações; a que já existe fica como está (sem erro, que no PostgreSQL abortaria a
	 * transação da linha em processamento).
	 */
	public final void InsertSituacaoParcela(SITUACAO_PARCELA[] ao_situacao_parcela) throws VeSDatabaseSqlException
	{
		for (SITUACAO_PARCELA lo_situacao_parcela : ao_situacao_parcela)
		{
			io_stt_insert.Insert(new Object[]{lo_situacao_parcela.Situacao_Parcela, lo_situacao_parcela.Descricao});
		}
	}
}
