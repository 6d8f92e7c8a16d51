package lib.graphic.menu;

import image.VBIImage;

import javax.swing.JMenuItem;

/**
 * Opcao de menu. io_object e um ActionListener que trata o clique ou o nome de uma classe criada
 * a cada clique pelo construtor sem argumentos.
 */
public class VeSMenuAction extends VBIMenuAbstract
{
	public final String    is_label;
	public final JMenuItem io_mnu_action;
	public final Object    io_object;

	public VeSMenuAction(int[] an_position, String as_label, char ac_mnemonic, VBIImage ao_image, Object ao_object)
	{
		super(an_position);
		is_label = as_label;
		io_object = ao_object;
		// The item gets the label, image and mnemonic here; io_object is only stored, and nothing
		// here links it to the item.
		io_mnu_action = new JMenuItem(as_label, ao_image);
		io_mnu_action.setMnemonic(ac_mnemonic);
	}
}
