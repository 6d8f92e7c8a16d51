package dalbetor.automation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Path;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JInternalFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lib.graphic.window.VBIWindowMain;
import lib.graphic.window.VBIWindowMessage;
import lib.type.VeSDecimal;
import lib.type.VeSString;

import dalbetor.client.graphic.transacao.DalbeTorOperador;
import dalbetor.simulator.automation.DalbeTorSimulatorWindowAutomation;
import dalbetor.simulator.automation.VSPagueAutomationSimulator;

/**
 * The socket simulator against a desktop client in Background mode (in_interface 3): its
 * simulations in the same window, each sale approved and confirmed, after Janela > Horizontal and
 * Vertical moved the window (not resizable) within the desktop at the size it was made with.
 */
class VSPagueAutomationSimulatorTest {

	/**
	 * One directory for the whole class, handed to the shared helper before the client starts so
	 * every test uses the same client.
	 */
	@TempDir
	static Path io_dir;

	@AfterAll
	static void ArquivosApagar() {
		DalbeTorOperador.ArquivosApagar();
	}

	/** The first component of the kind in the window (null: none). */
	static <T> T Componente(Container ao_container, Class<T> ac_tipo) {
		for (Component lo_componente : ao_container.getComponents()) {
			// Depth-first: a component of the kind wins before its children are searched, so the
			// first match in component order is returned.
			final Object lo_achado = ac_tipo.isInstance(lo_componente) ? lo_componente : lo_componente instanceof Container ? Componente((Container) lo_componente, ac_tipo) : null;
			if (lo_achado != null)
				return ac_tipo.cast(lo_achado);
		}
		return null;
	}

	static DalbeTorSimulatorWindowAutomation io_window;
	/** What the operator types in turn for the first instalment; the last one stays. */
	static final Deque<String> io_parcelas = new ConcurrentLinkedDeque<>(List.of("5.00"));
	/** The client's answer to each confirmation. */
	static final Pattern CONFIRMADA = Pattern.compile("retorno=\"1\"\\s+sequencial=\"\\d+\"\\s+servico=\"executar\"");

	@BeforeAll
	static void Iniciar() throws Throwable {
		DalbeTorClientAutomationInteractionTest.io_dir = io_dir;
		DalbeTorClientAutomationInteractionTest.io_client = DalbeTorClientAutomationInteractionTest.ClienteIniciar("3");
		DalbeTorClientAutomationInteractionTest.Conectar().close();
		// The operator types what each question asks for (the IP empty: localhost) and presses its first button.
		final Map<String, String> lo_respostas = Map.of("porta", String.valueOf(DalbeTorClientAutomationInteractionTest.in_porta), "cartao", "4111111111111111");
		final Thread lo_operador = new Thread(() -> {
			// The loop never ends. Being a daemon lets the JVM exit, and swallowed exceptions keep
			// it answering when a dialog closes mid-answer.
			while (true)
				try {
					Thread.sleep(300);
					for (Window lo_window : Window.getWindows())
						if (lo_window instanceof VBIWindowMessage && lo_window.isShowing())
							SwingUtilities.invokeAndWait(() -> {
								final String ls_mensagem = VeSString.AcentoTirar(Componente(lo_window, JTextArea.class).getText());
								final JTextField lo_campo = Componente(lo_window, JTextField.class);
								// Every key found in the message sets the field, so a later match
								// overwrites an earlier one.
								lo_respostas.forEach((ls_chave, ls_valor) -> { if (lo_campo != null && ls_mensagem.contains(ls_chave)) lo_campo.setText(ls_valor); });
								if (lo_campo != null && ls_mensagem.contains("parcela"))
									lo_campo.setText(io_parcelas.size() > 1 ? io_parcelas.poll() : io_parcelas.peek());
								// Each dialog is left by its first button, which has to be the one
								// that goes on.
								Componente(lo_window, AbstractButton.class).doClick();
							});
				} catch (Exception ex) {
				}
		});
		lo_operador.setDaemon(true);
		lo_operador.start();
		new Thread(() -> { try { VSPagueAutomationSimulator.main(new String[0]); } catch (Throwable ex) { ex.printStackTrace(); } }).start();

		// Waits up to 100 × 200 ms = 20 s for the simulator frame and for its IP field to leave
		// the "Digite" prompt text.
		for (int ln = 0; ln < 100 && (io_window == null || io_window.io_txf_ip.getText().startsWith("Digite")); ln++, Thread.sleep(200))
			for (JInternalFrame lo_frame : VBIWindowMain.io_dtp == null ? new JInternalFrame[0] : VBIWindowMain.io_dtp.getAllFrames())
				io_window = lo_frame instanceof DalbeTorSimulatorWindowAutomation ? (DalbeTorSimulatorWindowAutomation) lo_frame : io_window;
		io_window.io_txf_valor.setVeSDecimal(new VeSDecimal("10.00"));
	}

	/** "Iniciar Simulação", then the sale approved and confirmed. */
	static void Simular() throws Exception {
		// Confirmations already logged are counted first, so each call waits for exactly one more.
		// The log is shared by all tests on this window.
		final long ln_confirmadas = CONFIRMADA.matcher(io_window.io_txa_client.getText()).results().count();
		SwingUtilities.invokeAndWait(io_window.io_btn_automacao_iniciar::doClick);
		// Up to 150 × 200 ms = 30 s.
		for (int ln = 0; ln < 150 && CONFIRMADA.matcher(io_window.io_txa_client.getText()).results().count() == ln_confirmadas; ln++)
			Thread.sleep(200);
		assertEquals(ln_confirmadas + 1, CONFIRMADA.matcher(io_window.io_txa_client.getText()).results().count(), io_window.io_txa_client.getText());
	}

	@Test
	void SocketSimulationTwice() throws Throwable {
		// The bounds before either command are the reference for both checks.
		final Rectangle lo_janela = io_window.getBounds();
		for (String ls_item : new String[] {"Horizontal", "Vertical"}) {
			SwingUtilities.invokeAndWait(() -> VBIWindowMain.VBIWindowMainGet().actionPerformed(new ActionEvent(lo_janela, 0, ls_item)));
			assertEquals(lo_janela.getSize(), io_window.getSize(), ls_item);
			assertTrue(new Rectangle(VBIWindowMain.io_dtp.getSize()).contains(io_window.getBounds()), ls_item);
		}
		Simular();
		Simular();
	}

	/** Enter in the IP field keeps the value and payment inputs open to start a simulation. */
	@Test
	void IpEnterReopensInputs() throws Throwable {
		SwingUtilities.invokeAndWait(io_window.io_txf_ip::postActionEvent);
		assertTrue(io_window.io_cbx_tipo_pagamento.isEnabled() && io_window.io_btn_automacao_iniciar.isEnabled());
	}

	/** A first instalment the client refuses (2 x 6,00 above 10,00): the simulator acknowledges it and the client asks again. */
	@Test
	void RefusedFieldAskedAgain() throws Throwable {
		// Pushed in front of "5.00": the first question gets 6.00 (two values, so it is polled)
		// and the repeat gets 5.00, which then stays.
		io_parcelas.push("6.00");
		Simular();
		assertTrue(io_window.io_txa_client.getText().contains("[30106] VALOR DA PARCELA INVALIDO"), io_window.io_txa_client.getText());
	}
}
