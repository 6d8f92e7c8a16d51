package dalbetor.console.database;

import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;
import lib.type.VeSInteger;

import modulo.conta.CONTA_LANCAMENTO;

/**
 * Tabela CONTA_LANCAMENTO. A Lancamento_Sequencia de cada lançamento inserido vem da sequência
 * CONTA_LANCAMENTO_SEQUENCIA.
 */
public final class ContaLancamento extends DalbeTorTabela<CONTA_LANCAMENTO>
{
	private final VBIStatement	io_stt_sequencia;

	public ContaLancamento(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		super(ao_database, "CONTA_LANCAMENTO", CONTA_LANCAMENTO.class);

		// currval is per session. It returns the value nextval last produced on this connection
		// and fails if nextval has not run in the session. Call it only after the insert.
		io_stt_sequencia = io_database.StatementSelect("select\t\tcurrval('CONTA_LANCAMENTO_SEQUENCIA')");
	}

	/**
	 * A Lancamento_Sequencia do último lançamento inserido nesta conexão.
	 */
	public final VeSInteger LancamentoSequenciaCurrentSelect() throws VeSDatabaseSqlException
	{
		return NumeroSelect(io_stt_sequencia, new Object[0]);
	}
}
