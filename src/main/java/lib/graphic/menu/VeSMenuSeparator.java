package lib.graphic.menu;

/**
 * Separador entre as opcoes de um menu.
 */
public class VeSMenuSeparator extends VBIMenuAbstract
{
	/**
	 * Only the position is kept; the separator has no label or Swing component of its own.
	 */
	public VeSMenuSeparator(int[] an_position)
	{
		super(an_position);
	}
}
