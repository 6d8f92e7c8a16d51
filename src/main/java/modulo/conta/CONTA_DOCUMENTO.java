package modulo.conta;

import lib.database.VBIRow;
import lib.type.VeSInteger;

/**
 * Linha da tabela CONTA_DOCUMENTO: documento ligado a um lançamento (Conta, Conta_Sequencia,
 * Lancamento_Sequencia) ou a uma parcela (campos Parcela_*).
 */
public final class CONTA_DOCUMENTO extends VBIRow
{
	public String		Conta;
	public VeSInteger	Conta_Sequencia,
						Lancamento_Sequencia;
	/**
	 * The Parcela_* fields repeat a lancamento key plus a parcela number, so a document can point
	 * at a single parcela.
	 */
	public String		Parcela_Conta;
	public VeSInteger	Parcela_Conta_Sequencia,
						Parcela_Lancamento_Sequencia,
						Parcela;
	public String		Tipo_Documento,
						Documento;
}
