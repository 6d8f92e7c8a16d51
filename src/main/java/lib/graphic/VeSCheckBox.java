package lib.graphic;

import javax.swing.JCheckBox;
import javax.swing.UIManager;

import lib.graphic.window.VBIWindowMain;

/**
 * Caixa de seleção com posição, tamanho e rótulo configuráveis.
 */
public class VeSCheckBox extends JCheckBox
{
	public VeSCheckBox()
	{
		return;
	}
	public VeSCheckBox(int an_x, int an_y)
	{
		this(an_x, an_y, false);
	}
	public VeSCheckBox(int an_x, int an_y, int an_width, int an_height)
	{
		this(an_x, an_y, an_width, an_height, false);
	}
	public VeSCheckBox(int an_x, int an_y, boolean ab_checked)
	{
		this(an_x, an_y, ab_checked, null, false);
	}
	public VeSCheckBox(int an_x, int an_y, int an_width, int an_height, boolean ab_checked)
	{
		this(an_x, an_y, an_width, an_height, ab_checked, null, false);
	}
	/**
	 * Default size is 13 by 13, which fits the box with no label.
	 */
	public VeSCheckBox(int an_x, int an_y, boolean ab_checked, String as_label, boolean ab_visibled)
	{
		this(an_x, an_y, 13, 13, ab_checked, as_label, ab_visibled);
	}
	public VeSCheckBox(int an_x, int an_y, int an_width, int an_height, boolean ab_checked, String as_label, boolean ab_visibled)
	{
		super();
		this.setBounds(an_x, an_y, an_width, an_height);
		this.setHorizontalAlignment(JCheckBox.CENTER);
		this.setVerticalAlignment(JCheckBox.CENTER);

		this.setBorder(VBIWindowMain.BORDA_FIXA);
		this.setBackground(VBIWindowMain.COR_BRANCO);

		this.setSelected(ab_checked);

		// A null label leaves the text empty; an empty string still resizes the box.
		if(as_label != null) this.LabelSet(as_label, ab_visibled);

		return;
	}

	public final void LabelSet(String as_label, boolean ab_visible)
	{
		this.LabelSet(new String[]{as_label}, new boolean[]{ab_visible});
		return;
	}
	public final void LabelSet(String[] as_label, boolean[] ab_visible)
	{
		String ls_label = "";
		// The width is estimated at 10 pixels per character, counting trailing spaces; "Ok "
		// becomes 30 by 25. An empty array keeps the bounds and background as they are and clears
		// the text; labels none of which is visible keep the bounds too.
		if(as_label.length > 0)
		{
			for(int ln_1=0; ln_1< as_label.length; ln_1++)
				if(ab_visible[ln_1]) ls_label = ls_label + as_label[ln_1] + " ";

			if(ls_label.length() > 0) this.setSize(ls_label.length() * 10, 25);
			this.setBackground(UIManager.getColor("Label.textBackground"));
		}
		this.setText(ls_label);
		return;
	}
}
