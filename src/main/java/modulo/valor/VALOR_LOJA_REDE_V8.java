package modulo.valor;

import lib.database.VBIRow;

/**
 * Linha da visão VALOR_LOJA_REDE_V8: identificação de uma loja do estabelecimento numa rede.
 */
public final class VALOR_LOJA_REDE_V8 extends VBIRow
{
	/**
	 * Estabelecimento and Loja together pick the store that Identificacao belongs to.
	 */
	public String		Estabelecimento,
						Loja,
						Identificacao;
}
