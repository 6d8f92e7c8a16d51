package dalbetor.client.graphic;

import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

import lib.graphic.VeSButton;

/**
 * Barra de ferramentas flutuante, sempre no topo, com os botões de atalho (F1 a F12) na horizontal
 * ou na vertical; usada no lugar da janela principal pelo menu "Modo" do ícone de bandeja.
 */
@SuppressWarnings("serial")
public final class VSPagueClientToolBar extends JDialog implements SwingConstants
{
	private final JToolBar io_tbr = new JToolBar();

	public VSPagueClientToolBar(DalbeTorClient ao_client)
	{
		// A null owner makes the bar a top-level window, separate from the main frame.
		super((Frame)null, ao_client.TitleGet());
		io_tbr.setFloatable(false);
		getContentPane().add(io_tbr);
		setAlwaysOnTop(true);
		setResizable(false);
		// Hidden, not disposed, so VisibleSet can show the same bar again.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
	}

	/**
	 * Coloca os botões na barra com a orientação pedida (HORIZONTAL ou VERTICAL). Os botões saem do
	 * painel de atalhos; VSPagueClientShortCut.CreateComponents os recria ao voltar à janela.
	 */
	public void ToolBarDimension(int an_orientation, ArrayList<VeSButton> ao_buttons)
	{
		// Clears the earlier buttons so repeated calls do not duplicate them.
		io_tbr.removeAll();
		io_tbr.setOrientation(an_orientation);
		for (VeSButton lo_button : ao_buttons)
		{
			// Enabled whatever their state was in the shortcut panel.
			lo_button.setEnabled(true);
			io_tbr.add(lo_button);
		}
		pack();
	}

	public void VisibleSet(boolean ab_visible)
	{
		setVisible(ab_visible);
	}
}
