package lib.graphic.window;

import image.VBIImage;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

import lib.graphic.VeSButton;
import lib.graphic.VeSGui;
import lib.graphic.VeSLabel;
import lib.type.VeSMethod;

/**
 * Wraps a process run on a secondary thread with a modal progress dialog; the calling thread
 * blocks in ThreadExecute until the process thread ends or is cancelled.
 */
public final class VeSWindowProgress {

	/**
	 * Thrown by ThreadExecute when the cancel flag was set, and used to wrap a Throwable from the
	 * invoked method that is not an Exception.
	 */
	public static class VeSWindowProgressException extends Exception {

		private static final long serialVersionUID = 3452125913737053675L;

		public VeSWindowProgressException() {
			super("Closed by operator");
		}

		public VeSWindowProgressException(String message) {
			super(message);
		}

	}

//------------------------------------------------------------------------------------------------------------------------
	// constantes

	/** Close operation that does nothing when the window is closed. */
	static public final int DO_NOTHING_ON_CLOSE = 0x0;

//------------------------------------------------------------------------------------------------------------------------
	// Progress monitoring window

	private final class Window extends VeSWindowResponse implements VeSGui {

		private static final long serialVersionUID = 5815633701493040296L;

		private final Container io_ctn;

		private int in_width = 600;
		private int in_height = 200;
		private final Dimension io_dms_screen_size = Toolkit.getDefaultToolkit().getScreenSize();

		/**
		 * Widths derive from the initial in_width: 600 - 40 = 560, leaving a 20 pixel margin on
		 * each side.
		 */
		private final VeSLabel io_lbl_message_process = new VeSLabel(20, 10, in_width - 40, 30, 0x0, 0x0, null, HELVETICA_22, "Processo em andamento, aguarde ...");
		private final VeSLabel io_lbl_message_progress = new VeSLabel(20, 50, in_width - 40, 25, 0x0, 0x0, null, TIMESROMAN_18, "");

		/**
		 * The listener registered here is the only one on the button until MethodExecute swaps in
		 * a caller action, which removes element 0 of the listener array.
		 */
		private final VeSButton io_btn_cancelar = new VeSButton(250, 130, 100, 30, FONTE_BUTTON_BOLD, "Cancelar", 'C', VBIImage.cancelar_22x22, new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				setUnvisible();
			}
		});

		/**
		 * Always replaced in the constructor, so it is non-null for the whole life of the window.
		 */
		private JProgressBar io_pgb_progress = null;

		// constructors
		private Window(String as_title, String as_process) {
			this(as_title, as_process, null);
		}

		private Window(String as_title, String as_process, String as_progress) {
			this(as_title, as_process, as_progress, 0x0);
		}

		private Window(String as_title, String as_process, String as_progress, int an_pgb_maximum) {

			// The size passed here matches the in_width and in_height defaults, which later layout
			// code adjusts from.
			super(as_title, 600, 200);

			// - registra a janela para atualização do visual
			VeSGui.VeSGuiUtil.RegisterComponentForLookUpdate(this);

			// - container base
			io_ctn = getContentPane();

			// - sem título, sem decoração
			if (as_title == null) {
				setUndecorated(true);
			}

			// - não permite o redimensionamento
			setResizable(false);

			// - sem layout
			io_ctn.setLayout(null);

			// - adiciona os controles
			if (as_process != null) {
				io_lbl_message_process.setText(as_process);
			}
			if (as_progress != null) {
				io_lbl_message_progress.setText(as_progress);
			}
			io_pgb_progress = new JProgressBar();
			io_pgb_progress.setBounds(150, 90, 300, 30);

			io_ctn.add(io_lbl_message_process);
			io_ctn.add(io_lbl_message_progress);
			io_ctn.add(io_pgb_progress);
			io_ctn.add(io_btn_cancelar);

			// - solicita o foco às componentes desta janela
			requestFocus();

		}

		/**
		 * Sets the cancel flag before closing, so ThreadExecute throws VeSWindowProgressException
		 * once join returns.
		 */
		private final void setUnvisible() {

			// - indica que o processo foi cancelado
			ib_cancel = true;

			// - encerra a janela de progresso
			WindowClose();

			// - solicita a interrupção do monitor
			if (io_thread != null) {
				io_thread.interrupt();
			}

		}

		/** Close this window. */
		@Override
		protected final void Close() {

			// DO_NOTHING and HIDE fall back to the parent behaviour; any other operation counts as
			// an operator cancel.
			switch (CloseOperationGet()) {

				case DO_NOTHING_ON_CLOSE:
				case JDialog.HIDE_ON_CLOSE:
					super.Close();
					break;

				default:
					setUnvisible();
					break;

			}

		}

		/**
		 * -1 hides the bar and shrinks the window; a positive value becomes the maximum with
		 * percentage text; 0 or any other negative makes it indeterminate.
		 */
		private final void ProgressBarSet(int an_bar_value) {

			io_pgb_progress.setVisible(an_bar_value != -1);
			if (io_pgb_progress.isVisible()) {
				if (an_bar_value > 0) {
					io_pgb_progress.setMaximum(an_bar_value);
					io_pgb_progress.setStringPainted(true);
				} else {
					io_pgb_progress.setIndeterminate(true);
				}
			}

			else {
				// With the bar 30 pixels high the height drops by 40, from 200 to 160, and the
				// cancel button moves up to the bar row at y = 90.
				in_height -= io_pgb_progress.getHeight() + 10;

				io_btn_cancelar.setLocation(io_btn_cancelar.getX(), io_pgb_progress.getY());
				setBounds((io_dms_screen_size.width - in_width) / 2, (io_dms_screen_size.height - in_height) / 2, in_width, in_height);
			}

		}

		/**
		 * Showing the button makes Enter cancel and lets the close box hide the dialog; hiding it
		 * blocks both.
		 */
		private final void CancelAllowSet(boolean ab_cancel_allow) {

			// - define o direito de cancelar este processo
			io_btn_cancelar.setVisible(ab_cancel_allow);

			int ln_height = in_height;
			if (io_btn_cancelar.isVisible()) {
				getRootPane().setDefaultButton(io_btn_cancelar);
				setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
			}

			else {
				// A placeholder button stops Enter from reaching the hidden cancel button.
				getRootPane().setDefaultButton(new VeSButton(null));
				setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
				// Only the height used for this layout drops by the 30 pixel button height;
				// in_height stays unchanged, so re-enabling cancel restores the full size.
				ln_height = in_height - io_btn_cancelar.getHeight();
			}

			setBounds((io_dms_screen_size.width - in_width) / 2, (io_dms_screen_size.height - ln_height) / 2, in_width, ln_height);

		}

	}

//------------------------------------------------------------------------------------------------------------------------

	private final Window io_window;
	/**
	 * Holds the thread created by the latest ThreadExecute call; Cancel and Running dereference it
	 * directly and fail if no run has started.
	 */
	private Thread io_thread = null;
	/**
	 * Written by the process thread and read after join, carrying the failure back to the caller's
	 * thread.
	 */
	private Exception io_exception = null;

	private final boolean ib_cancel_allow;
	/**
	 * When false, the dialog is never shown and the process runs on the calling thread.
	 */
	private boolean ib_visible;
	private boolean ib_cancel = false;

//------------------------------------------------------------------------------------------------------------------------
	// constructors
	private VeSWindowProgress() {
		io_window = null;
		ib_cancel_allow = false;
		ib_visible = true;
	}

	/**
	 * Constructor to set the window title and its process message
	 * 
	 * @param as_title
	 *            - The window title
	 * @param as_process
	 *            - The process message
	 */
	public VeSWindowProgress(String as_title, String as_process) {
		// These overloads default to cancel allowed, a visible window, and a bar of -1, which is
		// hidden.
		this(as_title, as_process, null, true);
	}

	/**
	 * Constructor to set the window title and its process message
	 * 
	 * @param as_title
	 *            - The window title
	 * @param as_process
	 *            - The process message
	 * @param ab_cancel_allow
	 *            - Allow cancelling the process
	 */
	public VeSWindowProgress(String as_title, String as_process, boolean ab_cancel_allow) {
		this(as_title, as_process, null, ab_cancel_allow);
	}

	/**
	 * Constructor to set the window title and its process message
	 * 
	 * @param as_title
	 *            - The window title
	 * @param as_process
	 *            - The process message
	 * @param ab_cancel_allow
	 *            - Allow cancelling the process
	 * @param ab_visible
	 *            - Make the window visible
	 */
	public VeSWindowProgress(String as_title, String as_process, boolean ab_cancel_allow, boolean ab_visible) {
		this(as_title, as_process, null, ab_cancel_allow, ab_visible);
	}

	/**
	 * Constructor to set the window title, its process, and progress messages
	 * and its status
	 * 
	 * @param as_title
	 *            - The window title
	 * @param as_process
	 *            - The process message
	 * @param as_progress
	 *            - Progress messages
	 */
	public VeSWindowProgress(String as_title, String as_process, String as_progress) {
		this(as_title, as_process, as_progress, true);
	}

	/**
	 * Constructor to set the window title, its process, and progress messages
	 * and its status
	 * 
	 * @param as_title
	 *            - The window title
	 * @param as_process
	 *            - The process message
	 * @param as_progress
	 *            - Progress messages
	 * @param an_bar_maximum
	 *            - If a positive value, sets the progress bar maximum; -1
	 *            hides the bar, other values make it indeterminate
	 */
	public VeSWindowProgress(String as_title, String as_process, String as_progress, int an_bar_maximum) {
		this(as_title, as_process, as_progress, true, an_bar_maximum);
	}

	/**
	 * Constructor to set the window title, its process, and progress messages
	 * and its status
	 * 
	 * @param as_title
	 *            - The window title
	 * @param as_process
	 *            - The process message
	 * @param as_progress
	 *            - Progress messages
	 * @param ab_cancel_allow
	 *            - Allow cancelling the process
	 */
	public VeSWindowProgress(String as_title, String as_process, String as_progress, boolean ab_cancel_allow) {
		this(as_title, as_process, as_progress, ab_cancel_allow, -1);
	}

	/**
	 * Constructor to set the window title, its process, and progress messages
	 * and its status
	 * 
	 * @param as_title
	 *            - The window title
	 * @param as_process
	 *            - The process message
	 * @param as_progress
	 *            - Progress messages
	 * @param ab_cancel_allow
	 *            - Allow cancelling the process
	 * @param an_bar_maximum
	 *            - If a positive value, sets the progress bar maximum; -1
	 *            hides the bar, other values make it indeterminate
	 */
	public VeSWindowProgress(String as_title, String as_process, String as_progress, boolean ab_cancel_allow, int an_bar_maximum) {
		this(as_title, as_process, as_progress, ab_cancel_allow, true, an_bar_maximum);
	}

	public VeSWindowProgress(String as_title, String as_process, String as_progress, boolean ab_cancel_allow, boolean ab_visible) {
		this(as_title, as_process, as_progress, ab_cancel_allow, ab_visible, -1);
	}

	/**
	 * Constructor to set the window title, its process, and progress messages
	 * and its status
	 * 
	 * @param as_title
	 *            - The window title
	 * @param as_process
	 *            - The process message
	 * @param as_progress
	 *            - Progress messages
	 * @param ab_cancel_allow
	 *            - Allow cancelling the process
	 * @param ab_visible
	 *            - Make the window visible
	 * @param an_bar_maximum
	 *            - If a positive value, sets the progress bar maximum; -1
	 *            hides the bar, other values make it indeterminate
	 */
	public VeSWindowProgress(String as_title, String as_process, String as_progress, boolean ab_cancel_allow, boolean ab_visible, int an_bar_maximum) {

		io_window = new Window(as_title, as_process, as_progress, an_bar_maximum);
		// Called after construction because ProgressBarSet resizes and re-centres the finished
		// window.
		io_window.ProgressBarSet(an_bar_maximum);

		ib_cancel_allow = ab_cancel_allow;
		ib_visible = ab_visible;

	}

//------------------------------------------------------------------------------------------------------------------------

	/**
	 * Execute the process through a secondary {@link Thread}, returning the
	 * value returned from the process executed or null. As soon the method is
	 * terminated through the secondary {@link Thread}, the monitoring
	 * {@link Window} is closed.
	 * <p>
	 * While the thread runs, the window shows a button to cancel the process,
	 * indicating this situation with {@link #ib_cancel}.
	 * 
	 * @param ao_method
	 *            - The method to execute
	 * @return The object retrieved from the method executed
	 * @throws VeSWindowProgressException
	 *             - When the process is cancelled by the operator
	 * @throws Exception
	 *             - The same exception generated by the method
	 */
	public final Object MethodExecute(VeSMethod ao_method) throws VeSWindowProgressException, Exception {
		// Uses the cancel permission given at construction.
		return MethodExecute(ao_method, null, ib_cancel_allow);
	}

	/**
	 * Execute the process through a secondary {@literal Thread}, returning the
	 * value returned from the process executed. As soon the method is
	 * terminated through the secondary {@literal Thread}, the monitor is
	 * destroyed.
	 * <p>
	 * While the thread runs, the window shows a button to cancel the process,
	 * indicating this situation with {@link #ib_cancel}.
	 * 
	 * @param ao_method
	 *            - The method to be executed
	 * @param ab_cancel_allow
	 *            - Allow cancelling the process
	 * @return The object retrieved from the method executed
	 * @throws VeSWindowProgressException
	 *             - When the process is cancelled by the operator
	 * @throws Exception
	 *             - The same exception generated by the method
	 */
	public final Object MethodExecute(VeSMethod ao_method, boolean ab_cancel_allow) throws VeSWindowProgressException, Exception {
		return MethodExecute(ao_method, null, ab_cancel_allow);
	}

	/**
	 * Execute the process through a secondary {@link Thread}, returning the
	 * value returned from the process executed or null. As soon the method is
	 * terminated through the secondary {@link Thread}, the monitor is
	 * destroyed.
	 * <p>
	 * While the thread runs, the window shows a button to cancel the process,
	 * indicating this situation with {@link #ib_cancel}.
	 * 
	 * @param ao_method
	 *            - The method to be executed
	 * @param ao_arguments
	 *            - Arguments to the method
	 * @return The object retrieved from the method executed
	 * @throws VeSWindowProgressException
	 *             - When the process is cancelled by the operator
	 * @throws Exception
	 *             - The same exception generated by the method
	 */
	public final Object MethodExecute(VeSMethod ao_method, Object[] ao_arguments) throws VeSWindowProgressException, Exception {
		return MethodExecute(ao_method, ao_arguments, ib_cancel_allow);
	}

	/**
	 * Execute the process through a secondary {@literal Thread}, returning the
	 * value returned from the process executed. As soon the method is
	 * terminated through the secondary {@literal Thread}, the monitor is
	 * destroyed.
	 * <p>
	 * While the thread runs, the window shows a button to cancel the process,
	 * indicating this situation with {@link #ib_cancel}.
	 * 
	 * @param ao_method
	 *            - The method to be executed
	 * @param ao_arguments
	 *            - Arguments to the method
	 * @param ab_cancel_allow
	 *            - Allow cancelling the process
	 * @return The object retrieved from the method executed
	 * @throws VeSWindowProgressException
	 *             - When the process is cancelled by the operator
	 * @throws Exception
	 *             - The same exception generated by the method
	 */
	public final Object MethodExecute(VeSMethod ao_method, Object[] ao_arguments, boolean ab_cancel_allow) throws VeSWindowProgressException, Exception {
		return MethodExecute(ao_method, ao_arguments, ab_cancel_allow, null);
	}

	/**
	 * Execute the process through a secondary {@literal Thread}, returning the
	 * value returned from the process executed. As soon the method is
	 * terminated through the secondary {@literal Thread}, the monitor is
	 * destroyed.
	 * <p>
	 * While the thread runs, the window shows a button to cancel the process,
	 * indicating this situation with {@link #ib_cancel}.
	 * 
	 * @param ao_method
	 *            - The method to be executed
	 * @param ao_arguments
	 *            - Arguments to the method
	 * @param ab_cancel_allow
	 *            - Allow cancelling the process
	 * @param ao_action_cancel
	 *            - The action to be executed when to cancel
	 * @return The object retrieved from the method executed
	 * @throws VeSWindowProgressException
	 *             - When the process is cancelled by the operator
	 * @throws Exception
	 *             - The same exception generated by the method
	 */
	public final Object MethodExecute(VeSMethod ao_method, Object[] ao_arguments, boolean ab_cancel_allow, ActionListener ao_action_cancel)
					throws VeSWindowProgressException, Exception {

		// - parâmetros válidos
		if (ao_method != null) {

			// Final copies are captured by the anonymous Runnable; the one-element array lets it
			// hand back the result.
			final VeSMethod lo_method = ao_method;
			final Object[] lo_arguments = ao_arguments;
			final Object[] lo_return = new Object[] { null };

			// - insere a action de cancelamento, se houver
			if (ao_action_cancel != null) {
				// Replaces the default cancel listener, so the caller's action runs instead of
				// setUnvisible and the cancel flag is not set by the button.
				ActionListener[] lo_action = io_window.io_btn_cancelar.getActionListeners();
				io_window.io_btn_cancelar.removeActionListener(lo_action[0]);
				io_window.io_btn_cancelar.addActionListener(ao_action_cancel);
			}

			// - executa o método
			ThreadExecute(new Runnable() {

				@Override
				public void run() {
					try {
						lo_return[0] = lo_method.Invoke(lo_arguments);
					}

					catch (InvocationTargetException ex) {

						// -- uma ThreadDeath, gerada devido à interrupção
						// desta Thread, é ignorada
						if (!(ex.getCause() instanceof ThreadDeath)) {

							// --- caso a exceção seja conhecida, repassa-a
							if (ex.getCause() instanceof Exception) {
								io_exception = (Exception) ex.getCause();
							}

							// --- caso alguma exceção tenha sido
							// gerada ainda
							// não mapeada, explica claramente o seu
							// motivo
							else {
								// A non-Exception cause, such as an Error, is wrapped so that
								// ThreadExecute can rethrow it as an Exception.
								io_exception = new VeSWindowProgressException("Exceção da \"Thread\" não identificada: " + ex.getCause().getMessage());
							}
						}
					}

					catch (Exception ex) {
						ex.printStackTrace();
						io_exception = ex;
					}

					finally {
						if (io_window.isVisible()) {
							// Disposes instead of hiding once the work ends, so the modal
							// setVisible(true) call returns and the caller resumes.
							CloseOperationSet(JDialog.DISPOSE_ON_CLOSE);
							WindowClose();
						}
					}

				}

			}, ab_cancel_allow);

			// - devolve o valor de retorno
			return lo_return[0];

		}

		throw new IllegalArgumentException("Method to execute must be specified");

	}

	/**
	 * Execute the process through a secondary {@link Thread}, using the cancel
	 * permission given at construction.
	 * 
	 * @param ao_thread
	 *            - The thread to be executed
	 * @throws VeSWindowProgressException
	 *             - When the process is cancelled by the operator
	 * @throws Exception
	 *             - The same exception generated by the thread
	 */
	public final void ThreadExecute(Runnable ao_thread) throws VeSWindowProgressException, Exception {
		ThreadExecute(ao_thread, ib_cancel_allow);
	}

	/**
	 * Execute the process through a secondary {@link Thread}. As soon the
	 * {@link Thread} is terminated the monitor is hidden.
	 * <p>
	 * Instantiates and starts a {@link Thread} that runs the given
	 * {@link Runnable}.
	 * <p>
	 * The monitoring {@link Window} is activated with a button to cancel the
	 * process, indicating this fact with {@link #ib_cancel}. After that, waits
	 * for the monitored {@link Thread} to finish.
	 * 
	 * @param ao_thread
	 *            - The thread to be executed
	 * @param ab_cancel_allow
	 *            - Allow cancelling the process
	 * @throws VeSWindowProgressException
	 *             - When the process is cancelled by the operator
	 * @throws Exception
	 *             - The same exception generated by the thread
	 */
	public final void ThreadExecute(Runnable ao_thread, boolean ab_cancel_allow) throws VeSWindowProgressException, Exception {

		// - parâmetros válidos
		if (ao_thread != null) {

			// - zera a interrupção
			ib_cancel = false;
			// Reset before each run so a flag or error from an earlier run is not reported again.
			io_exception = null;

			final Runnable lo_thread = ao_thread;
			// - configura a execução da thread
			io_thread = new Thread("VBIWindowProgress.Process") {

				@Override
				public void run() {

					// - aguarda a exibição da janela de processamento
					// enquanto estiver sendo tornada visível
					while (ib_visible && !io_window.isShowing())
						Thread.yield();

					// - solicita o foco para o botão de cancelamento
					io_window.io_btn_cancelar.requestFocus();

					// - operação a ser executada
					try {
						// Exceptions from the Runnable are stored rather than lost on the thread,
						// and rethrown by the caller.
						lo_thread.run();
					}

					// -- caso haja alguma exceção
					catch (Exception ex) {
						io_exception = ex;
					}

					finally {
						// - encerra a janela de progresso que lhe dá
						// assessoria
						if (ib_visible) {
							io_window.setVisible(false);
						}
					}

				}

			};

			// Start comes before setVisible(true) because the modal call blocks the calling thread
			// until the dialog closes.
			if (ib_visible) {

				// - define se há possibilidade de cancelamento
				io_window.CancelAllowSet(ab_cancel_allow);

				// - executa a thread
				io_thread.start();

				// - habilita a janela de progresso
				io_window.setVisible(true);

				// - aguarda a conclusão do processamento em execução
				try {
					// An interrupt while waiting is ignored; the outcome is still decided by
					// ib_cancel and io_exception.
					io_thread.join();
				}

				catch (InterruptedException ex) {
				}

			}

			else {

				// - executa a thread
				io_thread.run();

			}

			// - se ocorreu a interrupção
			if (ib_cancel) {
				throw new VeSWindowProgressException();
			}

			// - após o término da thread, caso alguma exceção tenha sido
			// gerada, relança-a
			else if (io_exception != null) {
				throw io_exception;
			}

			return;

		}

		throw new IllegalArgumentException("Thread to execute must be specified");

	}

//------------------------------------------------------------------------------------------------------------------------

	/**
	 * Update the process message
	 * 
	 * @param as_process_message
	 *            - The process message
	 */
	public final void ProcessMessageSet(String as_process_message) {
		// garante que a janela esteja em sua frente
		io_window.toFront();

		// altera a mensagem do processo
		io_window.io_lbl_message_process.setText(as_process_message);
	}

	/**
	 * Update the progress message
	 * 
	 * @param as_progress_message
	 *            - Progress message
	 */
	public final void ProgressMessageSet(String as_progress_message) {

		// garante que a janela esteja em sua frente
		io_window.toFront();

		// altera a mensagem de progresso
		io_window.io_lbl_message_progress.setText(as_progress_message);

	}

	/**
	 * Update the progress message and set the cancel situation
	 * 
	 * @param as_progress_message
	 *            - The progress message
	 * @param ab_enable
	 *            - Indicates the cancel situation
	 */
	public final void ProgressMessageSet(String as_progress_message, boolean ab_enable) {
		// garante que a janela esteja em sua frente
		io_window.toFront();

		// altera a mensagem de progresso
		io_window.io_lbl_message_progress.setText(as_progress_message);

		// indica a possibilidade de cancelar este processo
		io_window.CancelAllowSet(ab_enable);

	}
//------------------------------------------------------------------------------------------------------------------------

	/** Close the monitoring window */
	public final void WindowClose() {

		// - destrói a janela de assessoria
		if (io_window.isVisible()) {
			// Disposing a modal dialog releases the caller blocked in setVisible(true).
			io_window.dispose();
		}

		// - interrompe a Thread de execução
		if (io_thread != null) {
			io_thread.interrupt();
		}

	}

	/** Cancel the processing Thread */
	public final boolean Cancel() {

		// - Cancela o processamento
		boolean lb_thread_interrupted = false;
		// Acts through the button, so a caller action set in MethodExecute runs instead of the
		// default cancel.
		io_window.io_btn_cancelar.doClick();
		// Returns whether the interrupt flag is set, not whether the thread has stopped.
		lb_thread_interrupted = io_thread.isInterrupted();

		return lb_thread_interrupted;

	}

	/** Indicate if the Thread still is running */
	public final boolean Running() {
		return io_thread.isAlive();
	}

//------------------------------------------------------------------------------------------------------------------------

	// !!! seta e obtém os atributos
	/** Retrieve the {@link Window} title */
	public final String TitleGet() {
		return io_window.getTitle();
	}

	/** Set the {@link Window} title */
	public final void TitleSet(String as_title) {
		io_window.setTitle(as_title);
	}

	/** Define the {@link Window} predefined close operation */
	public final void CloseOperationSet(int an_close_operation) {
		if (io_window != null) {
			io_window.CloseOperationSet(an_close_operation);
		}
	}

	/** Set position to the progress bar */
	public final void ProgressValueSet(int an_value) {
		io_window.io_pgb_progress.setValue(an_value);
	}

	/** Increment the progress value */
	public final void ProgressValueIncrement() {
		// The new value is not compared with the maximum here.
		io_window.io_pgb_progress.setValue(io_window.io_pgb_progress.getValue() + 1);
	}

	/** Define whether the progress window is shown while executing */
	public final void VisibleSet(boolean ab_visible) {
		ib_visible = ab_visible;
	}

//------------------------------------------------------------------------------------------------------------------------

}
