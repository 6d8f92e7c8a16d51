/*
 * Builds a fixed-size "Sobre" dialog with three parts. The top is a title label with the
 * application name and version, read from VBIWindowMain, and the given description. The middle is
 * the read-only version history in a scroll pane. The bottom is a close button.
 */
package lib.graphic.window;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import lib.graphic.VeSButton;

/**
 * Janela "Sobre": nome e versao da aplicacao, uma descricao e o historico da versao.
 */
@SuppressWarnings("serial")
public class VeSWindowAbout extends VeSWindowResponse
{
	/**
	 * @param as_description Descricao da aplicacao
	 * @param as_about       Historico da versao atual (pode ser null)
	 */
	public VeSWindowAbout(String as_description, String as_about)
	{
		super("Sobre", 450, 350, new JPanel(new BorderLayout(10, 10)));

		// The label is HTML, so the description sits on a second line under the name; any markup
		// in as_description is rendered too.
		JLabel lo_lbl_title = new JLabel("<html><b>" + VBIWindowMain.ApplicationNameGet() + "</b> v" + VBIWindowMain.ApplicationVersionGet() + "<br>" + as_description + "</html>", VBIImage.VBI_48x48, JLabel.LEADING);
		lo_lbl_title.setFont(FONTE_LABEL);
		lo_lbl_title.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
		io_ctn.add(lo_lbl_title, BorderLayout.NORTH);

		// A null history becomes empty text, so the area is still laid out.
		JTextArea lo_txa_about = new JTextArea(as_about != null ? as_about : "");
		lo_txa_about.setEditable(false);
		lo_txa_about.setFont(FONTE_FIXA);
		// Putting the caret at the start makes the scroll pane open at the top of the history.
		lo_txa_about.setCaretPosition(0);
		io_ctn.add(new JScrollPane(lo_txa_about), BorderLayout.CENTER);

		JPanel lo_pnl_buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		VeSButton lo_btn_close = new VeSButton(new AbstractAction("Fechar") {
			public void actionPerformed(ActionEvent ao_event) {
				dispose();
			}
		});
		lo_btn_close.setIcon(VBIImage.cancelar_22x22);
		lo_pnl_buttons.add(lo_btn_close);
		io_ctn.add(lo_pnl_buttons, BorderLayout.SOUTH);
		// Enter closes the dialog.
		getRootPane().setDefaultButton(lo_btn_close);
	}
}
