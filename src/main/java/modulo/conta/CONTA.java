package modulo.conta;

import lib.database.VBIRow;
import lib.type.VeSInteger;

/**
 * Linha da tabela CONTA: um nó da árvore de contas. Conta é o nome, Conta_Sequencia distingue
 * contas de mesmo nome e Conta_Superior/Conta_Superior_Sequencia apontam a conta acima.
 */
public final class CONTA extends VBIRow
{
	/** Tipo de uma conta abaixo da principal. */
	public enum TIPO
	{
		Entrada
	}

	/** Tipo da conta principal (a raiz da árvore). */
	public enum PRINCIPAL_TIPO
	{
		Financeiro
	}

	public String		Conta;
	public VeSInteger	Conta_Sequencia;
	public String		Conta_Superior;
	public VeSInteger	Conta_Superior_Sequencia;
	/**
	 * Tipo is kept as text, not as TIPO or PRINCIPAL_TIPO, so it is compared by name.
	 */
	public String		Tipo,
						Descricao;
}
