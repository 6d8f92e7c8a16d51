/*
 * Builds a modal dialog with one row per non-blank question: a label, then a combo of options or a
 * text field. Because the dialog is modal, the constructor's setVisible blocks until OK or Cancel
 * hides it; the caller then reads RespostaGet. OK validates every answer before writing any of
 * them back into the questions. Cancel, or closing the dialog, leaves the result null.
 */
package dalbetor.client.graphic.transacao;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.client.lib.graphic.window.VBIWindowMessage;
import dalbetor.structure.DalbeTorConfirmacaoPositiva;

/**
 * Janela modal com as perguntas de informação adicional: uma lista de opções quando a pergunta as tem, senão um campo
 * de texto. Confirmada, cada pergunta recebe a sua resposta; cancelada, não há resposta.
 */
@SuppressWarnings("serial")
public class DalbeTorWindowInformacaoAdicional extends JDialog
{
	private final DalbeTorConfirmacaoPositiva[] io_perguntas;
	/**
	 * Parallel to io_perguntas by index; an entry stays null for a blank question, and Confirmar
	 * skips it.
	 */
	private final JComponent[] io_respostas;
	/**
	 * Stays null until a successful Confirmar.
	 */
	private DalbeTorConfirmacaoPositiva[] io_resultado;

	public DalbeTorWindowInformacaoAdicional(DalbeTorConfirmacaoPositiva[] ao_perguntas, DalbeTorClientTransactionManager ao_transaction_manager)
	{
		// Owned by the transaction manager's processing window and modal, so it blocks input to
		// that window.
		super(ao_transaction_manager.io_wn_processar, DalbeTorClient.ApplicationNameGet() + " - Informações Adicionais", true);
		io_perguntas = ao_perguntas;
		io_respostas = new JComponent[ao_perguntas.length];

		// Two columns with as many rows as needed: each label is followed by its answer component.
		final JPanel lo_pn_perguntas = new JPanel(new GridLayout(0, 2, 5, 5));
		for (int ln_pergunta = 0; ln_pergunta < ao_perguntas.length; ln_pergunta++)
		{
			// Perguntas em branco não são feitas
			if (ao_perguntas[ln_pergunta].is_pergunta == null || ao_perguntas[ln_pergunta].is_pergunta.trim().isEmpty())
				continue;
			// Options come from splitting on ';'; for example, "A;B;C" gives three choices. A text
			// field starts with any previous answer, decoded with the platform default charset.
			io_respostas[ln_pergunta] = ao_perguntas[ln_pergunta].is_pergunta_lista != null ? new JComboBox<String>(ao_perguntas[ln_pergunta].is_pergunta_lista.split(";")) : new JTextField(ao_perguntas[ln_pergunta].ih_resposta != null ? new String(ao_perguntas[ln_pergunta].ih_resposta) : "");
			lo_pn_perguntas.add(new JLabel(ao_perguntas[ln_pergunta].is_pergunta));
			lo_pn_perguntas.add(io_respostas[ln_pergunta]);
		}

		final JButton lo_bt_ok = new JButton("OK");
		lo_bt_ok.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ao_event)
			{
				Confirmar();
			}
		});
		final JButton lo_bt_cancelar = new JButton("Cancelar");
		lo_bt_cancelar.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ao_event)
			{
				// Hides the dialog without setting io_resultado, so RespostaGet returns null.
				setVisible(false);
			}
		});
		lo_pn_perguntas.add(lo_bt_ok);
		lo_pn_perguntas.add(lo_bt_cancelar);
		// ENTER anywhere in the dialog triggers OK.
		getRootPane().setDefaultButton(lo_bt_ok);
		getContentPane().add(lo_pn_perguntas);
		pack();
		setLocationRelativeTo(getOwner());
		setVisible(true);
	}

	/**
	 * Perguntas respondidas; <code>null</code> se a janela foi cancelada.
	 */
	public DalbeTorConfirmacaoPositiva[] RespostaGet()
	{
		return io_resultado;
	}

	/**
	 * Respostas obrigatórias e tamanhos mínimo e máximo são verificados antes de fechar.
	 */
	private void Confirmar()
	{
		// Answers are gathered first and only written back after all of them pass, so a rejected
		// answer leaves every question unchanged.
		final String[] ls_respostas = new String[io_perguntas.length];
		for (int ln_pergunta = 0; ln_pergunta < io_perguntas.length; ln_pergunta++)
		{
			if (io_respostas[ln_pergunta] == null)
				continue;
			final String ls_resposta = io_respostas[ln_pergunta] instanceof JTextField ? ((JTextField)io_respostas[ln_pergunta]).getText().trim() : String.valueOf(((JComboBox<?>)io_respostas[ln_pergunta]).getSelectedItem());
			final DalbeTorConfirmacaoPositiva lo_pergunta = io_perguntas[ln_pergunta];
			// An empty answer fails only if the question is required, and it skips the
			// minimum-length check. A maximum that is null or 0 means no limit. For example, with
			// min 3 the answer "ab" fails; with max 4 the answer "12345" fails.
			if ((ls_resposta.isEmpty() && Boolean.TRUE.equals(lo_pergunta.ib_campo_obrigatorio))
				|| (!ls_resposta.isEmpty() && lo_pergunta.in_tamanho_minimo != null && ls_resposta.length() < lo_pergunta.in_tamanho_minimo.intValue())
				|| (lo_pergunta.in_tamanho_maximo != null && lo_pergunta.in_tamanho_maximo.intValue() > 0 && ls_resposta.length() > lo_pergunta.in_tamanho_maximo.intValue()))
			{
				VBIWindowMessage.ErrorShow("Resposta inválida: " + lo_pergunta.is_pergunta);
				// The dialog stays open with focus on the offending answer.
				io_respostas[ln_pergunta].requestFocus();
				return;
			}
			ls_respostas[ln_pergunta] = ls_resposta;
		}
		for (int ln_pergunta = 0; ln_pergunta < io_perguntas.length; ln_pergunta++)
			if (ls_respostas[ln_pergunta] != null)
				io_perguntas[ln_pergunta].ih_resposta = ls_respostas[ln_pergunta].getBytes();
		// The result is the same array passed to the constructor, with its answers updated.
		io_resultado = io_perguntas;
		setVisible(false);
	}
}
