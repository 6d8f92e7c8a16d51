package lib.graphic.window;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.IllegalComponentStateException;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JRootPane;

import lib.graphic.VeSGui;

/**
 * Modal dialog owned by the topmost visible JDialog, or else the main window, that routes window
 * closing through Close.
 */
@SuppressWarnings("serial")
public class VeSWindowResponse extends JDialog implements VeSGui, ActionListener {

	private final FocusAdapter io_focus_manager;
	protected final Container io_ctn;

	/** Close operation {@link #CloseOperationSet(int)}. */
	public int in_close_operation = JDialog.DISPOSE_ON_CLOSE;

//------------------------------------------------------------------------------

	public VeSWindowResponse(String as_title, int an_width, int an_heigth) {
		this(as_title, an_width, an_heigth, null);
	}

	public VeSWindowResponse(String as_title, int an_width, int an_heigth, Container ao_container) {

		// - constrói a janela na classe ancestral JDialog
		super(getWindowOwner(), DEFAULT_MODALITY_TYPE);

		setModal(true);

		// - título
		setTitle(TitleFormat(as_title));

		// - container base
		if (ao_container != null) {
			super.setContentPane(ao_container);
			io_ctn = ao_container;
		}

		else {
			io_ctn = getContentPane();
			io_ctn.setLayout(null);
		}

		// - ícone padrão do aplicativo
		setIconImage(VBIWindowMain.ImageGet().getImage());

		// - tamanho da janela
		setSize(an_width, an_heigth);

		// - com possibilidade de redimensionar
		setResizable(true);

		// - apresenta a janela no centro da tela
		ToCenter();

		// - border decorator
		getRootPane().setWindowDecorationStyle(JRootPane.FRAME);

		// - lida com a tentativa de fechar a janela
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				// Routes the title-bar close through Close so subclasses can redefine what closing
				// means.
				VeSWindowResponse.this.Close();
			}

		});

		// - solicita o foco às componentes desta janela
		if (VBIWindowMain.VBIWindowMainGet() != null) {

			// - lida com o evento de receber o foco a janela principal
			VBIWindowMain.VBIWindowMainGet().addFocusListener(io_focus_manager = new FocusAdapter() {

				// Brings this dialog forward whenever the main window gains focus, keeping the
				// modal dialog in view.
				public void focusGained(FocusEvent e) {
					VeSWindowResponse.this.toFront();
					e.setSource(VeSWindowResponse.this);
					processFocusEvent(e);
				}

			});

		}

		// - não possui uma janela mantenedora
		else {
			io_focus_manager = null;
		}

		requestFocus();

	}
//------------------------------------------------------------------------------

	private final static Window getWindowOwner() {

		Window[] lo_owner_windows = getWindows();

		// Scans from the end of the window list backwards, taking the latest visible dialog as
		// owner.
		for (int ln_1 = lo_owner_windows.length - 1; ln_1 >= 0x0; ln_1--)
			if (lo_owner_windows[ln_1] instanceof JDialog && (lo_owner_windows[ln_1]).isVisible()) {
				return ((JDialog) lo_owner_windows[ln_1]);
			}

		return VBIWindowMain.VBIWindowMainGet();

	}

//------------------------------------------------------------------------------

	/** Desativa o focadinho quando encerra a janela. */
	public void dispose() {

		// Removes the listener added in the constructor so a disposed dialog no longer reacts to
		// main window focus.
		if (io_focus_manager != null) {
			VBIWindowMain.VBIWindowMainGet().removeFocusListener(io_focus_manager);
		}

		super.dispose();

	}

	@Override
	public void actionPerformed(ActionEvent e) {
		
	}

//------------------------------------------------------------------------------

	@Override
	public final void setContentPane(Container ao_container) {
		// The constructor sets the content pane only through super, so io_ctn always matches the
		// pane in use.
		throw new IllegalComponentStateException("Container can't be changed");
	}

	/**
	 * Show or hide this window, notifying {@code VBIWindow} when it becomes
	 * visible.
	 */
	@Override
	public final void setVisible(boolean ab_visible) {

		if (ab_visible) {
			VBIWindow.VisibleSet(this);
		}

		SetVisible(ab_visible);

	}

	protected void SetVisible(boolean ab_visible) {
		super.setVisible(ab_visible);
	}

//------------------------------------------------------------------------------

	/** Return the title formated. */
	protected String TitleFormat(String as_title) {
		return VBIWindowMain.ApplicationNameGet() != null ? VBIWindowMain.ApplicationNameGet() + " - " + as_title : as_title;
	}

//------------------------------------------------------------------------------

	/**
	 * Set this window to the screen center
	 */
	public final void ToCenter() {

		// - obtém o tamanho do vídeo
		Dimension lo_dm_screen_size = Toolkit.getDefaultToolkit().getScreenSize();

		// - centraliza esta janela na tela
		setBounds((lo_dm_screen_size.width - getWidth()) / 2, (lo_dm_screen_size.height - getHeight()) / 2, getWidth(), getHeight());

	}

//------------------------------------------------------------------------------

	/** Close this window. */
	protected void Close() {

		switch (in_close_operation) {

			// Any value other than DO_NOTHING or HIDE, including DISPOSE_ON_CLOSE, disposes the
			// dialog.
			default:
				dispose();
				break;

			case JDialog.DO_NOTHING_ON_CLOSE:
				setDefaultCloseOperation(in_close_operation);
				break;

			case JDialog.HIDE_ON_CLOSE:
				setVisible(false);
				break;

		}

	}

//------------------------------------------------------------------------------

	/**
	 * Set the default close operation
	 * 
	 * @param an_close_operation
	 *            - The close operation
	 */
	public final void CloseOperationSet(int an_close_operation) {
		in_close_operation = an_close_operation;
	}

	/** Returns the default close operation */
	public final int CloseOperationGet() {
		return in_close_operation;
	}

//------------------------------------------------------------------------------

}
