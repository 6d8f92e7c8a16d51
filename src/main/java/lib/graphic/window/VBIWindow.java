package lib.graphic.window;

import java.awt.Window;

/**
 * Regras comuns a todas as janelas da aplicacao. Hoje so guarda se as janelas ficam sempre na
 * frente das outras aplicacoes.
 */
public final class VBIWindow
{
	private static boolean ib_always_on_top = false;

	private VBIWindow() { }

	/**
	 * Applies the setting to every window now showing and keeps it for windows shown later.
	 */
	public static final void AlwaysOnTopSet(boolean ab_always_on_top)
	{
		ib_always_on_top = ab_always_on_top;
		// getWindows also lists hidden windows; those get the setting from VisibleSet when shown.
		for (Window lo_window : Window.getWindows())
			if (lo_window.isShowing())
				lo_window.setAlwaysOnTop(ab_always_on_top);
	}

	/**
	 * Called by the application windows just before they become visible.
	 */
	public static final void VisibleSet(Window ao_window)
	{
		// Reads the stored flag, so windows opened after AlwaysOnTopSet follow it too.
		ao_window.setAlwaysOnTop(ib_always_on_top);
	}
}
