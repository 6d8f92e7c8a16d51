/*
 * Counts rows of CONTA_DOCUMENTO with two prepared statements built once in the constructor and
 * reused on every call. Each count method binds its arguments in placeholder order and reads the
 * single count(*) value through NumeroSelect, which closes the result set afterwards.
 */
package dalbetor.console.database;

import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;
import lib.type.VeSInteger;

import modulo.conta.CONTA_DOCUMENTO;

/**
 * Tabela CONTA_DOCUMENTO: documentos de lançamentos e de parcelas.
 */
public final class ContaDocumento extends DalbeTorTabela<CONTA_DOCUMENTO>
{
	/**
	 * Both statements live as long as this object; callers must pass arguments in the order of
	 * each where clause.
	 */
	private final VBIStatement	io_stt_parcela_count,
								io_stt_lancamento_count;

	public ContaDocumento(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		super(ao_database, "CONTA_DOCUMENTO", CONTA_DOCUMENTO.class);

		// Filters on the Parcela_* columns, not on Conta, so it counts documents attached to one
		// installment of the entry.
		io_stt_parcela_count	= io_database.StatementSelect("select\t\tcount(*)\tfrom\t\tCONTA_DOCUMENTO" +
															  "\twhere\t\tParcela_Conta\t\t\t\t\t=\t?" +
															  "\t\tand\t\tParcela_Conta_Sequencia\t\t\t=\t?" +
															  "\t\tand\t\tParcela_Lancamento_Sequencia\t=\t?" +
															  "\t\tand\t\tParcela\t\t\t\t\t\t\t=\t?" +
															  "\t\tand\t\tTipo_Documento\t\t\t\t\t=\t?");
		// Also matches the Documento content, so zero means no document with that exact type and
		// text exists on the entry.
		io_stt_lancamento_count	= io_database.StatementSelect("select\t\tcount(*)\tfrom\t\tCONTA_DOCUMENTO" +
															  "\twhere\t\tConta\t\t\t\t\t=\t?" +
															  "\t\tand\t\tConta_Sequencia\t\t\t=\t?" +
															  "\t\tand\t\tLancamento_Sequencia\t=\t?" +
															  "\t\tand\t\tTipo_Documento\t\t\t=\t?" +
															  "\t\tand\t\tDocumento\t\t\t\t=\t?");
	}

	/**
	 * Quantos documentos do tipo dado a parcela tem.
	 */
	public final VeSInteger ContaDocumentoContaCountSelect(String as_conta, VeSInteger an_conta_sequencia, VeSInteger an_lancamento_sequencia, VeSInteger an_parcela, String as_tipo_documento) throws VeSDatabaseSqlException
	{
		// count(*) without grouping always yields one row, so the single next() in NumeroSelect
		// always finds a value; zero means none.
		return NumeroSelect(io_stt_parcela_count, new Object[]{as_conta, an_conta_sequencia, an_lancamento_sequencia, an_parcela, as_tipo_documento});
	}

	/**
	 * Quantos documentos com o tipo e o conteúdo dados o lançamento tem.
	 */
	public final VeSInteger ContaDocumentoCountSelect(String as_conta, VeSInteger an_conta_sequencia, VeSInteger an_lancamento_sequencia, String as_tipo_documento, String as_documento) throws VeSDatabaseSqlException
	{
		return NumeroSelect(io_stt_lancamento_count, new Object[]{as_conta, an_conta_sequencia, an_lancamento_sequencia, as_tipo_documento, as_documento});
	}
}
