/*
 * Shows a text in a read-only, fixed-font window with Close, Save and Print buttons. The three
 * shorter constructors all call the four-argument one, which builds the buttons and makes the
 * window visible itself. Printing runs on its own thread and sends the text either as raw bytes to
 * a path named in the printer configuration or to VeSPrint, disabling the Print button until that
 * thread ends.
 */
package dalbetor.common.graphic;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import lib.VeSUtil;
import lib.file.VBIFile;
import lib.graphic.VeSGui;
import lib.graphic.VeSPrint;
import lib.graphic.VeSTextAreaAutoScroll;
import lib.graphic.window.VeSWindowException;
import lib.graphic.window.VeSWindowResponse;
import lib.type.VeSString;

import dalbetor.structure.VSPagueConfiguracaoImpressora;

public final class DalbeTorWindowPrintTextShow extends VeSWindowResponse
{
	/**
	 * Kept as a field because the print thread turns it off and back on.
	 */
	private final JButton		io_bt_print;
	private final VeSTextAreaAutoScroll	io_ta_print;

	/**
	 * When this is null, or its printer name is null, the text goes to VeSPrint instead of a file
	 * path.
	 */
	private VSPagueConfiguracaoImpressora io_configuracao_impressora = null;

	public DalbeTorWindowPrintTextShow(String as_to_print)
	{
		this(as_to_print, true);
	}

	public DalbeTorWindowPrintTextShow(String as_to_print, boolean ab_printer_enabled)
	{
		this(as_to_print, ab_printer_enabled, false, null);
	}

	public DalbeTorWindowPrintTextShow(String as_to_print, boolean ab_printer_enabled, VSPagueConfiguracaoImpressora ao_configuracao_impressora)
	{
		this(as_to_print, ab_printer_enabled, false, ao_configuracao_impressora);
	}

	public DalbeTorWindowPrintTextShow(String as_to_print, boolean ab_printer_enabled, boolean ab_save_enabled, VSPagueConfiguracaoImpressora ao_configuracao_impressora)
	{
		super("Visualização de Impressão", 450, 530);

		io_configuracao_impressora = ao_configuracao_impressora;

		io_ctn.setLayout(new BorderLayout());

		io_ta_print = new VeSTextAreaAutoScroll(0, 0, 400, 450, as_to_print, false);
		// The text area takes no focus, so keyboard focus lands on the buttons, whose Enter
		// bindings act on the focused one.
		io_ta_print.setFocusable(false);
		io_ta_print.setFont(FONTE_FIXA);

		io_ctn.add(io_ta_print, BorderLayout.CENTER);

		final JPanel lo_pn_buttons = new JPanel();
		io_ctn.add(lo_pn_buttons, BorderLayout.SOUTH);

		final JButton lo_bt_close = new JButton(new AbstractAction("Fechar")
		{
			@Override
			public void actionPerformed(ActionEvent ao_event)
			{
				dispose();
			}
		})
		{
			{
				// Enter runs the action of whichever button has focus; because Close is given
				// focus when the window opens, Enter closes the window by default.
				getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "action");
				getActionMap().put("action", getAction());
				lo_pn_buttons.add(this);
			}
		};

		addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowOpened(WindowEvent e)
			{
				lo_bt_close.requestFocusInWindow();
			}
		});

		new JButton(new AbstractAction("Salvar")
		{
			@Override
			public void actionPerformed(ActionEvent ao_event)
			{
				try
				{
					final String ls_file = VBIFile.FileToSave();
					// A cancelled or blank choice writes nothing and leaves the window open; only
					// a successful write closes it.
					if (ls_file != null && ls_file.trim().length() > 0)
					{
						VBIFile.StringToFile(ls_file, io_ta_print.getText(), false);
						dispose();
					}
				}
				catch ( final Exception e )
				{
					// On failure the error is shown and the window stays open.
					new VeSWindowException("Problemas ao gravar arquivo.", e);
				}
			}
		})
		{
			{
				getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "action");
				getActionMap().put("action", getAction());
				// Save is always built but is shown only when ab_save_enabled is true, which only
				// the four-argument constructor can pass.
				setVisible(ab_save_enabled);
				lo_pn_buttons.add(this);
			}
		};

		io_bt_print = new JButton(new AbstractAction("Imprimir")
		{
			@Override
			public void actionPerformed(ActionEvent ao_event)
			{
				ToPrinterSend();
			}
		})
		{
			{
				getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "action");
				getActionMap().put("action", getAction());
				setEnabled(ab_printer_enabled);
				setVisible(ab_printer_enabled);
				lo_pn_buttons.add(this);
			}
		};

		setVisible(true);
	}

	private void ToPrinterSend()
	{
		new Thread("VeSWindowPrintShow.ToPrinterSend()")
		{
			@Override
			public void run()
			{
				io_bt_print.setEnabled(false);
				try
				{
					// Two newlines are added after the text before it is sent either way.
					final String as_buffer = io_ta_print.getText() + "\n" + "\n";
					if(io_configuracao_impressora != null && io_configuracao_impressora.is_impressora_nome != null)
					{
						// The printer name is opened as a file path, replacing its contents, and
						// receives bytes in the platform default charset.
						FileOutputStream fs = new FileOutputStream(io_configuracao_impressora.is_impressora_nome);
						try
						{
							if (io_configuracao_impressora.ib_cabecalho_impressao != null && io_configuracao_impressora.ib_cabecalho_impressao)
							{
								// Header: 0x01 0x02 followed by the buffer length as 2 bytes
								final byte[] lh_dados = as_buffer.getBytes();
								// The length counts bytes, not characters: 300 bytes give hex 12C,
								// which Align makes four characters with fill 0 before HexaToByte
								// turns the header into bytes.
								final byte[] lh_cabecalho = VeSUtil.HexaToByte("0102" + VeSString.Align(Long.toHexString(lh_dados.length).toUpperCase(), 4, 2, "0"));
								final byte[] lh_buffer = (byte[]) VeSUtil.ArrayConcatenate(lh_cabecalho, lh_dados);
								fs.write(lh_buffer);							}
							else
							{
								fs.write(as_buffer.getBytes());
							}
						}
						finally
						{
							// Flush and close run even when the write throws, and that exception
							// still reaches the outer catch.
							fs.flush();
							fs.close();
						}
					}
					else
					{
						// Uses the configured font size when one is set, otherwise the default
						// fixed font unchanged.
						final Font lo_font_impressao = io_configuracao_impressora == null || io_configuracao_impressora.in_tamanho_fonte_impressao==null?
													   VeSGui.FONTE_FIXA:
													   VeSGui.FONTE_FIXA.deriveFont(io_configuracao_impressora.in_tamanho_fonte_impressao.floatValue());

						new VeSPrint(as_buffer, lo_font_impressao);
					}
				}
				catch ( final Exception ex )
				{
					new VeSWindowException( "Falha na impressão", ex );
				}
				finally
				{
					// Re-enabled whether printing succeeded or failed.
					io_bt_print.setEnabled( true );
				}
			}
		}.start();
	}
}
