package modulo.conta;

import lib.database.VBIRow;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;

/**
 * Linha da tabela CONTA_LANCAMENTO. A Lancamento_Sequencia vem da sequência do banco ao inserir
 * (ver ContaLancamento.LancamentoSequenciaCurrentSelect).
 */
public final class CONTA_LANCAMENTO extends VBIRow
{
	/**
	 * There is no Lancamento_Sequencia field: the database sequence assigns it on insert.
	 */
	public String		Conta;
	public VeSInteger	Conta_Sequencia;
	public String		Historico;
	public VBIDatetime	Data_Hora;
	public VeSInteger	Parcela_Quantidade;
	public String		Moeda;
}
