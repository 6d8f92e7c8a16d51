package lib.graphic;

import javax.swing.JTextArea;

/**
 * Area de texto com a fonte padrao dos campos.
 */
public class VeSTextArea extends JTextArea
{
	/**
	 * Only the font differs from a plain JTextArea; no bounds or border are set.
	 */
	public VeSTextArea()
	{
		super();
		setFont(VeSGui.FONTE_TEXTFIELD);
	}
}
