package modulo.conta;

import lib.database.VBIRow;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

/**
 * Linha da visão CONTA_LANCAMENTO_PARCELA_VDOC: cada parcela junto de cada documento do seu
 * lançamento (Tipo_Documento, Documento).
 */
public final class CONTA_LANCAMENTO_PARCELA_VDOC extends VBIRow
{
	public String		Conta;
	public VeSInteger	Conta_Sequencia,
						Lancamento_Sequencia;
	/**
	 * One row per document, so the same parcela repeats once for each document of its lancamento.
	 */
	public VeSDecimal	Previsto_Valor;
	public VBIDatetime	Realizado_Data;
	public VeSDecimal	Realizado_Valor;
	public char[]		Xml_Parcela;
	public String		Documento;
}
