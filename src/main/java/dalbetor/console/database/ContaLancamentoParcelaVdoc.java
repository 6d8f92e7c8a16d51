package dalbetor.console.database;

import lib.VBIMain;
import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;
import lib.type.VeSInteger;

import modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC;

/**
 * Visão CONTA_LANCAMENTO_PARCELA_VDOC: parcelas com os documentos dos seus lançamentos.
 */
public final class ContaLancamentoParcelaVdoc extends DalbeTorTabela<CONTA_LANCAMENTO_PARCELA_VDOC>
{
	private final VBIStatement	io_stt_ligacao;

	public ContaLancamentoParcelaVdoc(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		super(ao_database, "CONTA_LANCAMENTO_PARCELA_VDOC", CONTA_LANCAMENTO_PARCELA_VDOC.class);

		// distinct runs over every column of the row, so a parcela linked both by
		// 'DalbeTor_Ligacao' and by the user-specific type comes back once.
		io_stt_ligacao = io_database.StatementSelect("select\tdistinct\t" + is_colunas + "\tfrom\t\tCONTA_LANCAMENTO_PARCELA_VDOC" +
													 "\twhere\t\tConta\t\t\t=\t?" +
													 "\t\tand\t\tTipo_Documento\tin\t('DalbeTor_Ligacao', ?)" +
													 "\t\tand\t\tDocumento\t\t=\t?" +
													 "\t\tand\t\tParcela\t\t\t=\t?");
	}

	/**
	 * A parcela dada dos lançamentos da conta ligados (documento "_Ligacao") à chave dada; a mesma
	 * parcela vem uma só vez mesmo com a ligação gravada mais de uma vez.
	 */
	public final CONTA_LANCAMENTO_PARCELA_VDOC[] Select(String as_conta, String as_ligacao, VeSInteger an_parcela) throws VeSDatabaseSqlException
	{
		// The second parameter is VBIMain.UserGet() + "_Ligacao". Links written under that type or
		// under the fixed 'DalbeTor_Ligacao' both match.
		return Select(io_stt_ligacao.Select(new Object[]{as_conta, VBIMain.UserGet() + "_Ligacao", as_ligacao, an_parcela}));
	}
}
