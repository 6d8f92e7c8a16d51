/*
 * Updates CONTA_LANCAMENTO_PARCELA through four prepared statements built once in the constructor.
 * Each one appends WHERE_PARCELA, so the last four bound values are the installment key. The
 * array-based updates pass through Valores, which turns any char[] into a String before binding;
 * PrevistoDataValorUpdate binds its typed arguments directly.
 */
package dalbetor.console.database;

import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import modulo.conta.CONTA_LANCAMENTO_PARCELA;

/**
 * Tabela CONTA_LANCAMENTO_PARCELA. Cada atualização recebe os valores a gravar seguidos da chave da
 * parcela: Conta, Conta_Sequencia, Lancamento_Sequencia e Parcela.
 */
public final class ContaLancamentoParcela extends DalbeTorTabela<CONTA_LANCAMENTO_PARCELA>
{
	/**
	 * Its four placeholders come after the set placeholders in every statement, so the key must be
	 * the tail of each value array.
	 */
	private static final String	WHERE_PARCELA	= "\twhere\t\tConta\t\t\t\t\t=\t?" +
												  "\t\tand\t\tConta_Sequencia\t\t\t=\t?" +
												  "\t\tand\t\tLancamento_Sequencia\t=\t?" +
												  "\t\tand\t\tParcela\t\t\t\t\t=\t?";

	private final VBIStatement	io_stt_situacao,
								io_stt_previsto,
								io_stt_realizado,
								io_stt_realizado_principal;

	public ContaLancamentoParcela(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		super(ao_database, "CONTA_LANCAMENTO_PARCELA", CONTA_LANCAMENTO_PARCELA.class);

		// Binds 5 values: the status, then the four key values.
		io_stt_situacao				= io_database.StatementUpdate("update\t\tCONTA_LANCAMENTO_PARCELA\tset\t\tSituacao_Parcela\t=\t?" + WHERE_PARCELA);
		io_stt_previsto				= io_database.StatementUpdate("update\t\tCONTA_LANCAMENTO_PARCELA\tset\t\tPrevisto_Valor\t=\t?,\tPrevisto_Data\t=\t?" + WHERE_PARCELA);
		// Binds 8 values: date, value, status and Xml, then the key; Previsto_Valor is left as it
		// was.
		io_stt_realizado			= io_database.StatementUpdate("update\t\tCONTA_LANCAMENTO_PARCELA\tset\t\tRealizado_Data\t=\t?,\tRealizado_Valor\t=\t?,\tSituacao_Parcela\t=\t?,\tXml\t=\t?" + WHERE_PARCELA);
		// Like the realized update but also overwrites Previsto_Valor, third of its 9 values.
		io_stt_realizado_principal	= io_database.StatementUpdate("update\t\tCONTA_LANCAMENTO_PARCELA\tset\t\tRealizado_Data\t=\t?,\tRealizado_Valor\t=\t?,\tPrevisto_Valor\t=\t?,\tSituacao_Parcela\t=\t?,\tXml\t=\t?" + WHERE_PARCELA);
	}

	/** {Situacao_Parcela, chave}. */
	public final void SituacaoUpdate(Object[] ao_valores) throws VeSDatabaseSqlException
	{
		// Values are bound by position, so an array in the wrong order puts data into the key
		// placeholders and matches a different row or none.
		io_stt_situacao.Update(Valores(ao_valores));
	}

	public final void PrevistoDataValorUpdate(VeSDecimal an_previsto_valor, VBIDatetime ad_previsto_data, String as_conta, VeSInteger an_conta_sequencia, VeSInteger an_lancamento_sequencia, VeSInteger an_parcela) throws VeSDatabaseSqlException
	{
		// The arguments skip Valores, so no char[] conversion happens; order is forecast value,
		// forecast date, then the key.
		io_stt_previsto.Update(new Object[]{an_previsto_valor, ad_previsto_data, as_conta, an_conta_sequencia, an_lancamento_sequencia, an_parcela});
	}

	/** {Realizado_Data, Realizado_Valor, Situacao_Parcela, Xml, chave}. */
	public final void RealizadoUpdate(Object[] ao_valores) throws VeSDatabaseSqlException
	{
		io_stt_realizado.Update(Valores(ao_valores));
	}

	/** {Realizado_Data, Realizado_Valor, Previsto_Valor, Situacao_Parcela, Xml, chave}. */
	public final void RealizadoPrincipalUpdate(Object[] ao_valores) throws VeSDatabaseSqlException
	{
		io_stt_realizado_principal.Update(Valores(ao_valores));
	}
}
