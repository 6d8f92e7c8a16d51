package dalbetor.client.graphic;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import dalbetor.client.graphic.transacao.DalbeTorWindowProcessar;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Regras comuns aos campos das janelas de transação: passagem do foco pelo fluxo da janela e verificação de limites.
 */
public final class DalbeTorTransactionFieldUtil
{
	private DalbeTorTransactionFieldUtil()
	{
	}

	/**
	 * Dentro de uma janela de processamento, o componente é consistido e o fluxo segue para o próximo; fora dela o
	 * foco passa ao próximo componente da ordem de foco.
	 */
	public static final void transferFocus(Component ao_component)
	{
		// Inside a processing window the field never moves the focus itself: the window decides,
		// and may keep the focus on the current component.
		final DalbeTorWindowProcessar lo_window = (DalbeTorWindowProcessar)SwingUtilities.getAncestorOfClass(DalbeTorWindowProcessar.class, ao_component);

		if (lo_window != null)
		{
			lo_window.ComponenteConsistir(ao_component);
			return;
		}

		// Outside a window, the usual Swing traversal; with no focus cycle root or no next
		// component the focus stays where it is.
		final Container lo_root = ao_component.getFocusCycleRootAncestor();
		final Component lo_next = lo_root == null ? null : lo_root.getFocusTraversalPolicy().getComponentAfter(lo_root, ao_component);
		if (lo_next != null)
			lo_next.requestFocusInWindow();
	}

	/**
	 * Verifica se o valor está entre o mínimo e o máximo (cada limite nulo não é verificado). Fora dos dois limites
	 * informados: código 30101; abaixo do mínimo (sem máximo): 30102; acima do máximo (sem mínimo): 30103.
	 */
	public static final <T extends Comparable<? super T>> void IntervaloVerificar(T an_valor, T an_minimo, T an_maximo, String as_mensagem_intervalo, String as_mensagem_minimo, String as_mensagem_maximo) throws DalbeTorProcessamentoException
	{
		// A null limit is never checked; a null value with a non-null limit throws
		// NullPointerException. Example: value 5, minimum 1 and maximum 3 gives 30101; minimum 1,
		// no maximum and value 0 gives 30102.
		final boolean lb_abaixo = an_minimo != null && an_valor.compareTo(an_minimo) < 0;
		final boolean lb_acima  = an_maximo != null && an_valor.compareTo(an_maximo) > 0;

		// With both limits given, one interval message covers either side.
		if (an_minimo != null && an_maximo != null && (lb_abaixo || lb_acima))
			throw new DalbeTorProcessamentoException(as_mensagem_intervalo, 30101);
		if (lb_abaixo)
			throw new DalbeTorProcessamentoException(as_mensagem_minimo, 30102);
		if (lb_acima)
			throw new DalbeTorProcessamentoException(as_mensagem_maximo, 30103);
	}

	/**
	 * Valor digitado maior do que o fixado pela automação: recusado como valor excedido (código 30103).
	 */
	public static final void ValorFixoVerificar(String as_mensagem) throws DalbeTorProcessamentoException
	{
		// Always throws; the caller uses it only to reject the value.
		throw new DalbeTorProcessamentoException(as_mensagem, 30103);
	}

	/**
	 * ENTER consiste o componente e segue o fluxo, como a passagem de foco. A mesma ação serve ao clique dos botões.
	 */
	public static final class KeyToGoNextFieldListener extends KeyAdapter
	{
		/**
		 * Public so that buttons can register the same action as their ActionListener.
		 */
		public final ActionListener io_action;

		public KeyToGoNextFieldListener(final Component ao_component)
		{
			io_action = new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent ao_event)
				{
					transferFocus(ao_component);
				}
			};
		}

		@Override
		public void keyPressed(KeyEvent ao_event)
		{
			if (ao_event.getKeyCode() == KeyEvent.VK_ENTER)
			{
				// Consumed so the component's own key bindings for ENTER do not also run.
				ao_event.consume();
				io_action.actionPerformed(new ActionEvent(ao_event.getSource(), ActionEvent.ACTION_PERFORMED, null));
			}
		}
	}
}
