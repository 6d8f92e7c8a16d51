package lib.graphic.menu;

import image.VBIImage;

import javax.swing.JMenu;

/**
 * Menu que aceita submenus, acoes e separadores nas posicoes abaixo da sua.
 */
public class VeSMenuItem extends VBIMenuAbstract
{
	public final JMenu io_mnu_item;

	public VeSMenuItem(int[] an_position, String as_label, char ac_mnemonic, VBIImage ao_image)
	{
		super(an_position);
		io_mnu_item = new JMenu(as_label);
		io_mnu_item.setMnemonic(ac_mnemonic);
		// Set apart because JMenu has no constructor taking an icon.
		io_mnu_item.setIcon(ao_image);
	}
}
