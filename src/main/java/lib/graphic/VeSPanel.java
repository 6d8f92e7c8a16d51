/*
 * Panel with absolute positioning whose focus test also counts its direct children; it also stores
 * an integer index for callers.
 */
package lib.graphic;

import java.awt.Component;

import javax.swing.JPanel;

public class VeSPanel extends JPanel
{
	private int in_index = 0;

	public VeSPanel()
	{
		this(0, 0, 0, 0);
	}
	public VeSPanel(int an_x, int an_y, int an_width, int an_height)
	{
		setBounds(an_x, an_y, an_width, an_height);
		setLayout(null);
	}
	public int getIndex()
	{
		return in_index;
	}
	public void setIndex(int an_index){in_index = an_index;}

	public boolean isFocusOwner()
	{
		boolean lb_focalizado = super.isFocusOwner();
		if(!lb_focalizado)
		{
			Component[] lo_components = getComponents();
			// Scans the children from last to first and stops at the first one that owns focus.
			for(int ln_index = lo_components.length;ln_index > 0; )
			{
				if((lb_focalizado = lo_components[--ln_index].isFocusOwner()))
				{
					break;
				}
			}
		}
		return lb_focalizado;
	}
}
