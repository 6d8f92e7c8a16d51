package lib.graphic.window;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;

import lib.graphic.VeSComponentMovement;

/**
 * Window whose height can follow its content.
 */
public abstract class VeSWindowDynamic extends VeSWindowResponse {

	protected VeSComponentMovement io_components       ;
	private final boolean          ib_dynamic         ;
	private final boolean          ib_always_centered ;

	public VeSWindowDynamic(String as_title, boolean ab_dynamic) {
		this(as_title, ab_dynamic, false, 0, 0);
	}

	public VeSWindowDynamic(String as_title, boolean ab_dynamic, boolean ab_always_centered) {
		this(as_title, ab_dynamic, ab_always_centered, 0, 0);
	}

	public VeSWindowDynamic(String as_title, boolean ab_dynamic, int an_width, int an_height) {
		this(as_title, ab_dynamic, false, an_width, an_height);
	}

	public VeSWindowDynamic(String as_title, boolean ab_dynamic, boolean ab_always_centered, int an_width, int an_heigth) {

		super(as_title, an_width, an_heigth);

		ib_dynamic         = ab_dynamic         ;
		ib_always_centered = ab_always_centered ;
		// Component placement is handled by VeSComponentMovement, which receives the dynamic flag.
		io_components      = new VeSComponentMovement(ib_dynamic);
	}

	public final boolean ComponentAdd(Component ao_gh, int an_x, int an_y, String[] as_title, int[] an_title_position) {
		return ComponentAdd(getContentPane(), ao_gh, an_x, an_y, as_title, an_title_position);
	}

	/**
	 * Adds through VeSComponentMovement, resizes the window, and returns true only when is_erro is
	 * null after the call.
	 */
	public final boolean ComponentAdd(Container ao_container, Component ao_gh, int an_x, int an_y, String[] as_title, int[] an_title_position) {
		io_components.ComponentAdd(ao_container, ao_gh, an_x, an_y, as_title, an_title_position);
		WindowAdjustment();
		return (io_components.is_erro == null) ? true : false;
	}

	public final boolean ComponentRemove() {
		io_components.ComponentRemove(getContentPane());
		WindowAdjustment();
		return (io_components.is_erro == null) ? true : false;
	}

	/**
	 * Does nothing unless the window is dynamic or the content pane is empty.
	 */
	private void WindowAdjustment(){
		if(ib_dynamic) {
			int ln_element_at = ((getContentPane().getComponentCount())-1);
			if(ln_element_at >= 0) {	
				int ln_width  = getWidth();
				// The height is the bottom of the content pane's last component plus the window
				// spacing; 25 px more is added below for the frame.
				int ln_height = getContentPane().getComponent(ln_element_at).getY()+getContentPane().getComponent(ln_element_at).getHeight()+io_components.getWindowSpacing();

				if(ib_always_centered) {
					Dimension io_dm_screen_size = Toolkit.getDefaultToolkit().getScreenSize();
					// Centering example: on a 1920x1080 screen, with width 400 and ln_height 235
					// (frame height 260), the frame is placed at (760, 410).
					reshape((io_dm_screen_size.width - ln_width) / 2, (io_dm_screen_size.height - (ln_height+25)) / 2, ln_width, ln_height+25);
				} else {
					reshape(getX(), getY(), ln_width ,ln_height+25);
				}
				validate();
			}
		}
	}

}
