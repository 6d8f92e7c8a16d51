package lib.graphic.menu;

/**
 * Entrada de menu para VeSMenu.MenuInsert: a posicao e o caminho de indices a partir da barra
 * ({2,0} e o primeiro filho da terceira entrada da barra).
 */
public abstract class VBIMenuAbstract
{
	/**
	 * The caller's array is stored without a copy, so later changes to it show here.
	 */
	public final int[] in_position;
	/** Permissoes que liberam a entrada; null ou vazio deixa a entrada sem restricao. */
	public String[] is_permission = null;
	public boolean ib_enabled = true;

	protected VBIMenuAbstract(int[] an_position)
	{
		in_position = an_position;
	}
}
