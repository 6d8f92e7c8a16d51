/*
 * Holds static, process-wide table accessors that DatabaseConnectionSet builds together over one
 * connection. Every field stays null until that call, and a second call replaces all of them with
 * new objects.
 */
package dalbetor.console.graphic;

import lib.database.VBIDatabase;
import lib.database.VeSDatabaseSqlException;

import modulo.conta.CONTA_PARCELA_AJUSTE;

import dalbetor.console.database.Conta;
import dalbetor.console.database.ContaDocumento;
import dalbetor.console.database.ContaLancamento;
import dalbetor.console.database.ContaLancamentoParcela;
import dalbetor.console.database.ContaLancamentoParcelaVdoc;
import dalbetor.console.database.DalbeTorDatabase;
import dalbetor.console.database.DalbeTorTabela;
import dalbetor.console.database.SituacaoParcela;
import dalbetor.console.database.ValorLojaRedeV8;
import dalbetor.console.database.ValorLojaTransacaoV545;

/**
 * Console: as tabelas que a conciliação lê e grava, todas sobre a mesma conexão (DatabaseConnection).
 */
public final class DalbeTor
{
	public static DalbeTorDatabase							DatabaseConnection;
	public static Conta										Conta;
	public static ContaDocumento							ContaDocumento;
	public static ContaLancamento							ContaLancamento;
	public static ContaLancamentoParcela					ContaLancamentoParcela;
	public static ContaLancamentoParcelaVdoc				ContaLancamentoParcelaVdoc;
	/**
	 * Uses the generic table class as is, offering only the inherited Select and Insert.
	 */
	public static DalbeTorTabela<CONTA_PARCELA_AJUSTE>		ContaParcelaAjuste;
	public static SituacaoParcela							SituacaoParcela;
	public static ValorLojaRedeV8							ValorLojaRedeV8;
	public static ValorLojaTransacaoV545					ValorLojaTransacaoV545;
	/**
	 * Only a DalbeTorDatabase, so it gives free-form select, Close and Rollback without any row
	 * mapping.
	 */
	public static DalbeTorDatabase							ValorLojaTransacaoBitsV0;

	/**
	 * Liga as tabelas à conexão dada, que já deve estar conectada.
	 */
	public static void DatabaseConnectionSet(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		// Each object wraps the same VBIDatabase in its own DalbeTorConexao, so all of them work
		// on the one connection and its transaction.
		DatabaseConnection			= new DalbeTorDatabase(ao_database);
		// These constructors prepare statements immediately; if one throws, the fields assigned
		// before it hold new objects while the rest keep their earlier values.
		Conta						= new Conta(ao_database);
		ContaDocumento				= new ContaDocumento(ao_database);
		ContaLancamento				= new ContaLancamento(ao_database);
		ContaLancamentoParcela		= new ContaLancamentoParcela(ao_database);
		ContaLancamentoParcelaVdoc	= new ContaLancamentoParcelaVdoc(ao_database);
		// Table name and row class are given here because no subclass supplies them.
		ContaParcelaAjuste			= new DalbeTorTabela<CONTA_PARCELA_AJUSTE>(ao_database, "CONTA_PARCELA_AJUSTE", CONTA_PARCELA_AJUSTE.class);
		SituacaoParcela				= new SituacaoParcela(ao_database);
		ValorLojaRedeV8				= new ValorLojaRedeV8(ao_database);
		ValorLojaTransacaoV545		= new ValorLojaTransacaoV545(ao_database);
		ValorLojaTransacaoBitsV0	= new DalbeTorDatabase(ao_database);
	}
}
