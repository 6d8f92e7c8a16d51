package lib.graphic;

import javax.swing.JPasswordField;

/**
 * Campo de senha com posicao e tamanho informados na construcao.
 */
public class VeSPasswordField extends JPasswordField
{
	public VeSPasswordField()
	{
		// Zero bounds: position and size come from a later setBounds or a layout manager.
		this(0, 0, 0, 0);
	}

	public VeSPasswordField(int an_x, int an_y, int an_width, int an_height)
	{
		super();
		setBounds(an_x, an_y, an_width, an_height);
		setFont(VeSGui.FONTE_TEXTFIELD);
		setBorder(VeSGui.BORDA_TEXTFIELD);
	}
}
