package lib.graphic.window;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.Timer;

import lib.graphic.VeSButton;
import lib.graphic.VeSTextField;
import lib.type.VeSInteger;

/**
 * Janela modal de mensagem: um icone pelo tipo, a mensagem (texto ou componente), um campo de
 * entrada opcional e um botao por opcao. A resposta e a propria opcao escolhida, comparavel por
 * referencia com as constantes abaixo, ou NULL_OPTION quando a janela fecha sem escolha.
 */
@SuppressWarnings("serial")
public class VBIWindowMessage extends VeSWindowResponse
{
	/**
	 * Options are compared by reference (==), so callers must pass these constants, not equal
	 * strings.
	 */
	public static final Object YES_OPTION    = "Sim";
	public static final Object NO_OPTION     = "N\u00e3o";
	public static final Object OK_OPTION     = "OK";
	public static final Object CANCEL_OPTION = "Cancelar";
	/** Escolha de uma janela fechada sem botao (tecla Esc, botao fechar ou Dispose). */
	public static final Object NULL_OPTION   = null;

	public static final Object[] YES_NO_OPTIONS    = {YES_OPTION, NO_OPTION};
	public static final Object[] OK_OPTIONS        = {OK_OPTION};
	public static final Object[] OK_CANCEL_OPTIONS = {OK_OPTION, CANCEL_OPTION};

	/** Tipos de mensagem (parametro an_type). */
	public static final int QUESTION_MESSAGE    = 0;
	public static final int INFORMATION_MESSAGE = 1;
	public static final int WARNING_MESSAGE     = 2;
	public static final int ERROR_MESSAGE       = 3;

	/**
	 * Both arrays are indexed by an_type, so their order must match the constants 0 to 3.
	 */
	private static final String[]   TITLES = {"Pergunta", "Informa\u00e7\u00e3o", "Aten\u00e7\u00e3o", "Erro"};
	private static final VBIImage[] IMAGES = {VBIImage.dialog_question_48x48, VBIImage.dialog_information_48x48, VBIImage.dialog_warning_48x48, VBIImage.dialog_error_48x48};

	private Object io_choice = NULL_OPTION;

	/**
	 * @param as_title   Titulo; null usa o titulo do tipo
	 * @param ao_message Texto (toString) ou componente mostrado
	 * @param ao_input   Componente de entrada mostrado abaixo da mensagem (pode ser null)
	 * @param ao_initial Opcao com o foco e escolhida pelo tempo esgotado; null usa a primeira
	 * @param an_timer   Segundos ate a janela fechar sozinha; null ou 0 espera o operador
	 */
	protected VBIWindowMessage(String as_title, Object ao_message, int an_type, Object[] ao_options, JComponent ao_input, Object ao_initial, VeSInteger an_timer)
	{
		// An out-of-range type gives an empty title here and no icon below.
		super(as_title != null ? as_title : an_type >= 0 && an_type < TITLES.length ? TITLES[an_type] : "", 0, 0, new JPanel(new BorderLayout(10, 10)));
		((JComponent) io_ctn).setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

		if (an_type >= 0 && an_type < IMAGES.length)
			io_ctn.add(new JLabel(IMAGES[an_type]), BorderLayout.WEST);

		JPanel lo_pnl_message = new JPanel(new BorderLayout(5, 5));
		if (ao_message instanceof Component)
			lo_pnl_message.add((Component) ao_message, BorderLayout.CENTER);
		else
		{
			// String.valueOf shows a null message as "null". Read-only, unfocusable and
			// transparent, the area looks like a label but keeps the line breaks.
			JTextArea lo_txa_message = new JTextArea(String.valueOf(ao_message));
			lo_txa_message.setEditable(false);
			lo_txa_message.setFocusable(false);
			lo_txa_message.setOpaque(false);
			lo_txa_message.setFont(HELVETICA_14);
			lo_pnl_message.add(lo_txa_message, BorderLayout.CENTER);
		}
		if (ao_input != null)
			lo_pnl_message.add(ao_input, BorderLayout.SOUTH);
		io_ctn.add(lo_pnl_message, BorderLayout.CENTER);

		JPanel lo_pnl_buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		VeSButton lo_btn_initial = null;
		// ao_options must not be null. An empty array shows no button and sets no default button,
		// leaving Esc, the close button or the timer to close the window.
		for (final Object lo_option : ao_options)
		{
			VeSButton lo_button = new VeSButton(new AbstractAction(String.valueOf(lo_option)) {
				public void actionPerformed(ActionEvent ao_event) {
					Choose(lo_option);
				}
			});
			lo_pnl_buttons.add(lo_button);
			// The first button is the default until an option matches ao_initial by reference.
			if (lo_btn_initial == null || lo_option == ao_initial)
				lo_btn_initial = lo_button;
		}
		io_ctn.add(lo_pnl_buttons, BorderLayout.SOUTH);

		// Enter presses the initial option, Esc closes with no choice.
		getRootPane().setDefaultButton(lo_btn_initial);
		// WHEN_IN_FOCUSED_WINDOW makes Esc work whichever component has the focus, the input field
		// included.
		getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "close");
		getRootPane().getActionMap().put("close", new AbstractAction() {
			public void actionPerformed(ActionEvent ao_event) {
				Close();
			}
		});

		final VeSButton lo_btn_focus = lo_btn_initial;
		// On timeout the initial option is chosen, else the first; with no options the window
		// closes with NULL_OPTION.
		final Object lo_timeout_choice = ao_initial != null ? ao_initial : ao_options.length > 0 ? ao_options[0] : NULL_OPTION;
		// Seconds to milliseconds: a timer of 5 fires after 5000 ms. Zero or negative leaves no
		// timer.
		final Timer lo_timer = an_timer != null && an_timer.intValue() > 0 ? new Timer(an_timer.intValue() * 1000, new ActionListener() {
			public void actionPerformed(ActionEvent ao_event) {
				Choose(lo_timeout_choice);
			}
		}) : null;
		addWindowListener(new WindowAdapter() {
			public void windowOpened(WindowEvent ao_event) {
				// The input field, when there is one, takes the typing; otherwise the initial
				// option has the focus.
				if (ao_input != null)
					ao_input.requestFocusInWindow();
				else if (lo_btn_focus != null)
					lo_btn_focus.requestFocusInWindow();
				if (lo_timer != null)
				{
					// One shot, counted from the opening of the window rather than from
					// construction.
					lo_timer.setRepeats(false);
					lo_timer.restart();
				}
			}

			// Stopping here keeps a pending timer from replacing a choice once the window has
			// closed, e.g. after a button was pressed.
			public void windowClosed(WindowEvent ao_event) {
				if (lo_timer != null)
					lo_timer.stop();
			}
		});

		pack();
		// At least 300 pixels wide, so a short message does not give a narrow window.
		setSize(Math.max(getWidth(), 300), getHeight());
		ToCenter();
	}

	private final void Choose(Object ao_choice)
	{
		// The choice is stored before dispose, so a modal setVisible(true) that returns on dispose
		// already sees it.
		io_choice = ao_choice;
		dispose();
	}

	/**
	 * Each showing starts with no choice, so a window built by CreateWindowMessage can be shown
	 * again and read afresh.
	 */
	@Override
	protected void SetVisible(boolean ab_visible)
	{
		if (ab_visible)
			io_choice = NULL_OPTION;
		super.SetVisible(ab_visible);
	}

	public final Object ChoiceGet()
	{
		return io_choice;
	}

	/**
	 * Closes the window from any thread; a modal setVisible(true) waiting on it returns with no
	 * choice.
	 */
	public final void Dispose()
	{
		dispose();
	}

	/**
	 * Shows a modal window and returns the option chosen.
	 */
	protected static Object ChoiceShow(VBIWindowMessage ao_message)
	{
		// A modal window blocks here until it closes, so ChoiceGet reads the final choice.
		ao_message.setVisible(true);
		return ao_message.ChoiceGet();
	}

	/**
	 * Built without an initial option or timer and not shown; the caller shows it and reads
	 * ChoiceGet.
	 */
	public static VBIWindowMessage CreateWindowMessage(String as_title, Object ao_message, int an_type, Object[] ao_options, JComponent ao_input)
	{
		return new VBIWindowMessage(as_title, ao_message, an_type, ao_options, ao_input, null, null);
	}

	public static Object Show(String as_title, Object ao_message, int an_type, Object[] ao_options)
	{
		return Show(as_title, ao_message, an_type, ao_options, null);
	}

	public static Object Show(String as_title, Object ao_message, int an_type, Object[] ao_options, Object ao_initial)
	{
		return Show(as_title, ao_message, an_type, ao_options, null, ao_initial, null);
	}

	public static Object Show(String as_title, Object ao_message, int an_type, Object[] ao_options, JComponent ao_input, Object ao_initial, VeSInteger an_timer)
	{
		return ChoiceShow(new VBIWindowMessage(as_title, ao_message, an_type, ao_options, ao_input, ao_initial, an_timer));
	}

	public static Object ErrorShow(String as_message)
	{
		return ErrorShow(null, as_message);
	}

	public static Object ErrorShow(String as_title, String as_message)
	{
		return Show(as_title, as_message, ERROR_MESSAGE, OK_OPTIONS);
	}

	public static Object WarningShow(String as_title, String as_message)
	{
		return Show(as_title, as_message, WARNING_MESSAGE, OK_OPTIONS);
	}

	public static Object InformationShow(String as_message)
	{
		return InformationShow(null, as_message);
	}

	public static Object InformationShow(String as_title, String as_message)
	{
		return InformationShow(as_title, as_message, true);
	}

	/**
	 * With ab_modal false the window is left open and NULL_OPTION is returned at once.
	 */
	public static Object InformationShow(String as_title, String as_message, boolean ab_modal)
	{
		// Built here rather than through Show so the modality can be set before ChoiceShow makes
		// it visible.
		VBIWindowMessage lo_message = new VBIWindowMessage(as_title, as_message, INFORMATION_MESSAGE, OK_OPTIONS, null, null, null);
		lo_message.setModal(ab_modal);
		return ChoiceShow(lo_message);
	}

	public static Object QuestionShow(String as_message)
	{
		return Show(null, as_message, QUESTION_MESSAGE, YES_NO_OPTIONS);
	}

	/**
	 * Returns the typed text, or CANCEL_OPTION when the window is cancelled or closed.
	 */
	public static Object QuestionInputShow(String as_title, String as_message)
	{
		VeSTextField lo_input = new VeSTextField("");
		// Enter presses OK, the initial option. OK on an empty field returns "", not
		// CANCEL_OPTION; a close with no choice gives NULL_OPTION, which is not OK_OPTION either.
		return Show(as_title, as_message, QUESTION_MESSAGE, OK_CANCEL_OPTIONS, lo_input, OK_OPTION, null) == OK_OPTION ? lo_input.getText() : CANCEL_OPTION;
	}
}
