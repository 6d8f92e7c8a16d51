package lib.graphic;

import image.VBIImage;

import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * Botao com posicao, tamanho, fonte, texto, mnemonico e imagem informados na construcao.
 */
public class VeSButton extends JButton
{
	/**
	 * Texto, icone e estado vem da acao; uma acao null cria um botao vazio.
	 */
	public VeSButton(Action ao_action)
	{
		// Text, icon and enabled state come from the action; only the font is replaced afterwards.
		super(ao_action);
		setFont(VeSGui.FONTE_BUTTON);
	}

	/**
	 * Standard button font and no mnemonic; (char) 0 is the value the full constructor skips.
	 */
	public VeSButton(int an_x, int an_y, int an_width, int an_height, String as_text, VBIImage ao_image, ActionListener ao_action)
	{
		this(an_x, an_y, an_width, an_height, VeSGui.FONTE_BUTTON, as_text, (char) 0, ao_image, ao_action);
	}

	public VeSButton(int an_x, int an_y, int an_width, int an_height, String as_text, char ac_mnemonic, VBIImage ao_image, ActionListener ao_action)
	{
		this(an_x, an_y, an_width, an_height, VeSGui.FONTE_BUTTON, as_text, ac_mnemonic, ao_image, ao_action);
	}

	public VeSButton(int an_x, int an_y, int an_width, int an_height, Font ao_font, String as_text, VBIImage ao_image, ActionListener ao_action)
	{
		this(an_x, an_y, an_width, an_height, ao_font, as_text, (char) 0, ao_image, ao_action);
	}

	/**
	 * Um mnemonico 0 fica sem tecla de atalho; texto, imagem e acao podem ser null.
	 */
	public VeSButton(int an_x, int an_y, int an_width, int an_height, Font ao_font, String as_text, char ac_mnemonic, VBIImage ao_image, ActionListener ao_action)
	{
		// The font is set after JButton is built, so it replaces the look and feel font.
		super(as_text, ao_image);
		setBounds(an_x, an_y, an_width, an_height);
		setFont(ao_font);
		if (ac_mnemonic != 0)
			setMnemonic(ac_mnemonic);
		if (ao_action != null)
			addActionListener(ao_action);
	}
}
