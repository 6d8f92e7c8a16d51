package modulo.apoio;

import lib.database.VBIRow;

/**
 * Linha da tabela SITUACAO_PARCELA: situação possível de uma parcela de conta.
 */
public final class SITUACAO_PARCELA extends VBIRow
{
	/**
	 * Situacao_Parcela holds the same kind of value as the Situacao_Parcela column of
	 * CONTA_LANCAMENTO_PARCELA.
	 */
	public String		Situacao_Parcela,
						Descricao;
}
