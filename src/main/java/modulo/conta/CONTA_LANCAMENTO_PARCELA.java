package modulo.conta;

import lib.database.VBIRow;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

/**
 * Linha da tabela CONTA_LANCAMENTO_PARCELA: parcela prevista e realizada de um lançamento.
 */
public final class CONTA_LANCAMENTO_PARCELA extends VBIRow
{
	public String		Conta;
	/**
	 * Conta, Conta_Sequencia and Lancamento_Sequencia name the lancamento; Parcela numbers the
	 * installment within it.
	 */
	public VeSInteger	Conta_Sequencia,
						Lancamento_Sequencia,
						Parcela;
	public VBIDatetime	Previsto_Data;
	public VeSDecimal	Previsto_Valor;
	/**
	 * The Realizado_* fields are kept apart from the Previsto_* fields, so planned and actual date
	 * and value can differ.
	 */
	public VBIDatetime	Realizado_Data;
	public VeSDecimal	Realizado_Valor;
	public String		Situacao_Parcela;
	public char[]		Xml;
}
