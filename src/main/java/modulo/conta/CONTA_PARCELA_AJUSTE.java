package modulo.conta;

import lib.database.VBIRow;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

/**
 * Linha da tabela CONTA_PARCELA_AJUSTE: ajuste de valor feito sobre uma parcela.
 */
public final class CONTA_PARCELA_AJUSTE extends VBIRow
{
	public String		Conta;
	/**
	 * Sequencia tells apart several ajustes on the same parcela.
	 */
	public VeSInteger	Conta_Sequencia,
						Lancamento_Sequencia,
						Sequencia,
						Parcela;
	public VeSDecimal	Valor;
}
