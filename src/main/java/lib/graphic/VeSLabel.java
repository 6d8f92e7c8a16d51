/*
 * Builds Swing labels with the label font or a given font, plus fixed bounds in the positional
 * constructors. Each shorter constructor fills in defaults and delegates down to the nine-argument
 * one.
 */
package lib.graphic;

import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * Rotulo com posicao, tamanho, alinhamentos, icone e fonte informados na construcao.
 */
public class VeSLabel extends JLabel
{
	public VeSLabel(String as_text)
	{
		super(as_text);
		setFont(VeSGui.FONTE_LABEL);
	}

	public VeSLabel(int an_x, int an_y, int an_width, int an_height, String as_text)
	{
		// Defaults to leading horizontal alignment, centred vertical alignment and no icon.
		this(an_x, an_y, an_width, an_height, LEADING, CENTER, null, as_text);
	}

	public VeSLabel(int an_x, int an_y, int an_width, int an_height, int an_horizontal_alignment, int an_vertical_alignment, Icon ao_icon, String as_text)
	{
		this(an_x, an_y, an_width, an_height, an_horizontal_alignment, an_vertical_alignment, ao_icon, VeSGui.FONTE_LABEL, as_text);
	}

	/**
	 * Os alinhamentos sao constantes de SwingConstants (por exemplo 4 = RIGHT, 0 = CENTER).
	 */
	public VeSLabel(int an_x, int an_y, int an_width, int an_height, int an_horizontal_alignment, int an_vertical_alignment, Icon ao_icon, Font ao_font, String as_text)
	{
		// Horizontal alignment goes through the superclass constructor; vertical alignment, font
		// and bounds are then set one by one.
		super(as_text, ao_icon, an_horizontal_alignment);
		setVerticalAlignment(an_vertical_alignment);
		setFont(ao_font);
		setBounds(an_x, an_y, an_width, an_height);
	}
}
