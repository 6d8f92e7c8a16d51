package lib.graphic.window;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import lib.file.VBIFile;
import lib.graphic.VeSButton;
import lib.graphic.VeSPrint;

/**
 * Janela que mostra um texto com botoes de navegacao (primeiro, anterior, proximo, ultimo) acima e
 * uma barra de botoes abaixo. Por padrao a navegacao rola o texto; subclasses podem redefini-la.
 */
@SuppressWarnings("serial")
public class VBIWindowNavigator extends VeSWindowResponse
{
	private final JTextArea   io_txa_text = new JTextArea();
	private final JScrollPane io_scp_text = new JScrollPane(io_txa_text);
	private final JPanel      io_pnl_buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));

	/**
	 * @param ab_printer_enabled Mostra o botao que imprime o texto
	 * @param ab_save_enabled    Mostra o botao que grava o texto em arquivo
	 */
	public VBIWindowNavigator(String as_title, int an_width, int an_height, String as_text, boolean ab_printer_enabled, boolean ab_save_enabled)
	{
		// The content panel uses a BorderLayout: navigation buttons at the top, the text in the
		// center and the button bar at the bottom.
		super(as_title, an_width, an_height, new JPanel(new BorderLayout()));

		JPanel lo_pnl_navigation = new JPanel(new FlowLayout(FlowLayout.CENTER));
		lo_pnl_navigation.add(new VeSButton(0, 0, 0, 0, null, VBIImage.voltar_primeiro_22x22, new ActionListener() {
			public void actionPerformed(ActionEvent ao_event) { First(); }
		}));
		lo_pnl_navigation.add(new VeSButton(0, 0, 0, 0, null, VBIImage.voltar_22x22, new ActionListener() {
			public void actionPerformed(ActionEvent ao_event) { Previous(); }
		}));
		lo_pnl_navigation.add(new VeSButton(0, 0, 0, 0, null, VBIImage.avancar_22x22, new ActionListener() {
			public void actionPerformed(ActionEvent ao_event) { Next(); }
		}));
		lo_pnl_navigation.add(new VeSButton(0, 0, 0, 0, null, VBIImage.avancar_ultimo_22x22, new ActionListener() {
			public void actionPerformed(ActionEvent ao_event) { Last(); }
		}));
		io_ctn.add(lo_pnl_navigation, BorderLayout.NORTH);

		io_txa_text.setText(as_text);
		io_txa_text.setEditable(false);
		io_txa_text.setFont(FONTE_FIXA);
		// Moves the caret to the start so the view opens at the first line of the text.
		io_txa_text.setCaretPosition(0);
		io_ctn.add(io_scp_text, BorderLayout.CENTER);
		io_ctn.add(io_pnl_buttons, BorderLayout.SOUTH);

		if (ab_printer_enabled)
			ButtonAdd(new VeSButton(0, 0, 100, 40, "Imprimir", VBIImage.imprimir_22x22, new ActionListener() {
				public void actionPerformed(ActionEvent ao_event) {
					new VeSPrint(TextGet());
				}
			}));
		if (ab_save_enabled)
			ButtonAdd(new VeSButton(0, 0, 100, 40, "Salvar", VBIImage.salvar_22x22, new ActionListener() {
				public void actionPerformed(ActionEvent ao_event) {
					try {
						final String ls_file = VBIFile.FileToSave();
						// Nothing is written when no file name comes back or it is blank. Write
						// errors are shown in a window, not thrown.
						if (ls_file != null && ls_file.trim().length() > 0)
							VBIFile.StringToFile(ls_file, TextGet(), false);
					} catch (Exception ex) {
						new VeSWindowException("Problemas ao gravar arquivo", ex);
					}
				}
			}));
	}

	/**
	 * Adds a button to the bar below the text, after those already there.
	 */
	public void ButtonAdd(VeSButton ao_button)
	{
		// The bar has a flow layout, so the size given to the button is kept as its preferred size.
		if (ao_button.getWidth() > 0)
			ao_button.setPreferredSize(ao_button.getSize());
		io_pnl_buttons.add(ao_button);
		// Needed when a button is added after the window has been laid out; without it the bar
		// would not show the new button.
		io_pnl_buttons.revalidate();
	}

	public String TextGet()
	{
		return io_txa_text.getText();
	}

	public void First()
	{
		io_scp_text.getVerticalScrollBar().setValue(0);
	}

	public void Previous()
	{
		JScrollBar lo_bar = io_scp_text.getVerticalScrollBar();
		// The block increment is about one visible page. Below zero, the scroll bar holds the
		// value at its minimum.
		lo_bar.setValue(lo_bar.getValue() - lo_bar.getBlockIncrement(-1));
	}

	public void Next()
	{
		JScrollBar lo_bar = io_scp_text.getVerticalScrollBar();
		lo_bar.setValue(lo_bar.getValue() + lo_bar.getBlockIncrement(1));
	}

	public void Last()
	{
		// The scroll bar limits the value to the maximum minus the visible extent, so this shows
		// the last page.
		io_scp_text.getVerticalScrollBar().setValue(io_scp_text.getVerticalScrollBar().getMaximum());
	}
}
