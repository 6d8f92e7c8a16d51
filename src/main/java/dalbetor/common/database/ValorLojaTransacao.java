package dalbetor.common.database;

import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;

/**
 * Grava a finalização das transações (tabela VALOR_LOJA_TRANSACAO), na conexão compartilhada dada;
 * Commit confirma.
 */
public final class ValorLojaTransacao extends VBIDatabase
{
	private final VBIStatement io_stt_finalizar;

	public ValorLojaTransacao(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		super(ao_database);

		// The placeholder order here must match the array in TransacaoFinalizar. A null
		// finalization date makes coalesce fall back to the database's current_timestamp.
		io_stt_finalizar = StatementUpdate("update\t\tVALOR_LOJA_TRANSACAO" +
										   "\tset\t\tTransacao_Nsu\t\t\t=\t?," +
										   "\t\t\tTransacao_Resposta\t\t=\t?," +
										   "\t\t\tTransacao_Finalizacao\t=\tcoalesce(?, current_timestamp)," +
										   "\t\t\tTransacao_Confirmada\t=\t?" +
										   "\twhere\t\tSequencial\t\t\t\t=\t?");
	}

	/**
	 * Finaliza a transação de sequencial dado, confirmada (ab_confirmada) ou desfeita, com o NSU e a
	 * resposta dados; sem data, a finalização é datada agora. A transação deixa de estar pendente
	 * (VALOR_LOJA_TRANSACAO_V210).
	 */
	public final void TransacaoFinalizar(VeSInteger an_sequencial, VeSInteger an_nsu, String as_resposta, VBIDatetime ad_finalizacao, boolean ab_confirmada) throws VeSDatabaseSqlException
	{
		// The values follow the placeholders of the update, so the sequencial comes last because
		// it binds the where clause.
		io_stt_finalizar.Update(new Object[]{an_nsu, as_resposta, ad_finalizacao, Boolean.valueOf(ab_confirmada), an_sequencial});
	}
}
