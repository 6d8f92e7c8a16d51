package dalbetor.client.graphic.transacao;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.Arrays;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.client.graphic.DalbeTorTransacaoComponenteManipular;
import dalbetor.client.graphic.DalbeTorTransactionFieldUtil;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.exception.DalbeTorException;

/**
 * Janela que conduz o fluxo de uma transação pelos seus componentes, em ordem. Na sua vez, cada componente aparece,
 * guarda o estado do datastore e se prepara (PreConsistenciaFazer); um componente coletado espera o operador quando está visível e
 * habilitado, e é consistido e gravado direto quando não está; um não coletado é pulado. A passagem de foco de um
 * componente (ENTER, TAB, clique no botão) o consiste e grava e segue para o próximo. Os componentes mandam comandos à
 * janela pelo seu ActionMap (ComponentSendCommandToItsWindow). Mostrar a janela (visível ou não) inicia o fluxo; ao
 * fim, ou abortada, a janela se esconde e libera o gerenciador se a transação ainda for dela.
 */
@SuppressWarnings("serial")
public abstract class DalbeTorWindowProcessar extends JFrame
{
	/**
	 * Keys in each component's ActionMap. They are compared by identity, so only these objects
	 * reach the window's actions.
	 */
	public static final Object COMMAND_ABORT_AND_CLOSE_WINDOW = new Object();
	public static final Object COMMAND_RESET_WINDOW_PROCESS   = new Object();
	public static final Object COMMAND_CLOSE_WINDOW           = new Object();

	// Estados do fluxo (EstadoAtualGet)
	public static final int ESTADO_PROCESSANDO = 0;
	public static final int ESTADO_FINALIZADO  = 1;
	public static final int ESTADO_ABORTADO    = 3;

	private static final int LABEL_WIDTH = 150;
	private static final int ESPACO      = 5;

	protected final DalbeTorClient io_client;
	protected final JPanel io_components = new JPanel(null);
	private final JLabel io_lb_status = new JLabel(" ");
	private final int in_x;
	private final int in_y;

	private DalbeTorTransacaoComponenteManipular[] io_lista_componentes = new DalbeTorTransacaoComponenteManipular[0];
	/**
	 * -1 until the flow first starts; equals the list length once the flow has passed the last
	 * component.
	 */
	private volatile int in_componente_atual = -1;
	private volatile int in_estado = ESTADO_PROCESSANDO;
	/**
	 * Makes Encerrar finish the transaction in the manager only once.
	 */
	private boolean ib_encerrada;
	// Fluxo em execução (pedidos feitos durante a execução ficam pendentes até o passo terminar)
	private volatile Thread io_thd_execucao;
	/**
	 * Set when the current component passes the focus during its own preparation; the step then
	 * consists it at once.
	 */
	private boolean ib_avancar;
	/**
	 * Step-back target, or -1. A request made while a step runs waits here until the loop applies
	 * it.
	 */
	private int in_retroceder = -1;
	// Componente atual preparado e à espera do operador
	private boolean ib_aguardando;

	protected DalbeTorWindowProcessar(DalbeTorClient ao_client, String as_title, int an_width, int an_heigth, int an_x_first_component, int an_y_first_component, DalbeTorTransacaoComponenteManipular[] ao_lista_componentes)
	{
		super(as_title);
		io_client = ao_client;
		in_x = an_x_first_component;
		in_y = an_y_first_component;
		// Closing the frame does nothing; the flow ends only through Encerrar.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setSize(an_width, an_heigth);
		setLocationRelativeTo(null);
		getContentPane().add(new JScrollPane(io_components), BorderLayout.CENTER);
		getContentPane().add(io_lb_status, BorderLayout.SOUTH);
		if (ao_lista_componentes != null)
			Inicializar(ao_lista_componentes);
	}

	/**
	 * Põe os componentes na janela (escondidos até a vez de cada um) e liga neles as teclas e os comandos da janela.
	 */
	protected void Inicializar(DalbeTorTransacaoComponenteManipular[] ao_lista_componentes) throws IllegalStateException
	{
		io_lista_componentes = ao_lista_componentes;
		for (DalbeTorTransacaoComponenteManipular lo_manipular : ao_lista_componentes)
		{
			final JComponent lo_componente = (JComponent)lo_manipular;
			final JLabel lo_label = new JLabel(lo_componente.getName());
			lo_componente.addComponentListener(new ComponentAdapter()
			{
				@Override
				public void componentShown(ComponentEvent ao_event)
				{
					lo_label.setVisible(true);
				}

				@Override
				public void componentHidden(ComponentEvent ao_event)
				{
					lo_label.setVisible(false);
				}
			});
			// Hidden until the component's turn; the listener above keeps the label's visibility
			// in step with it.
			lo_componente.setVisible(false);
			lo_label.setVisible(false);
			// Added as component-label pairs; Arrumar depends on this even/odd order.
			io_components.add(lo_componente);
			io_components.add(lo_label);
			// Sub-components the operator uses get the same keys and commands, resolved to their
			// list component.
			InicializaComponente(lo_componente);
			for (JComponent lo_interacao : lo_manipular.ComponenteUsuarioInteracaoGet())
				if (lo_interacao != lo_componente)
					InicializaComponente(lo_interacao);
		}
	}

	/**
	 * ENTER segue o fluxo; os comandos da janela ficam no ActionMap do componente.
	 */
	public void InicializaComponente(final JComponent ao_componente)
	{
		final DalbeTorTransacaoComponenteManipular lo_manipular = ManipularGet(ao_componente);
		// ENTER on any interaction component consists the owning list component.
		ao_componente.addKeyListener(new DalbeTorTransactionFieldUtil.KeyToGoNextFieldListener((Component)lo_manipular));
		ao_componente.getActionMap().put(COMMAND_ABORT_AND_CLOSE_WINDOW, new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent ao_event)
			{
				Encerrar(ESTADO_ABORTADO);
			}
		});
		ao_componente.getActionMap().put(COMMAND_CLOSE_WINDOW, new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent ao_event)
			{
				Encerrar(ESTADO_FINALIZADO);
			}
		});
		ao_componente.getActionMap().put(COMMAND_RESET_WINDOW_PROCESS, new AbstractAction()
		{
			@Override
			public void actionPerformed(ActionEvent ao_event)
			{
				// The reset returns to the first component and clears its data too.
				if (io_lista_componentes.length > 0)
					Retroceder(0);
			}
		});
	}

	/**
	 * Executa o comando da janela do componente (ligado no seu ActionMap); fora de uma janela não faz nada.
	 */
	public static final void ComponentSendCommandToItsWindow(Component ao_component, Object ao_command)
	{
		final Action lo_action = ao_component instanceof JComponent ? ((JComponent)ao_component).getActionMap().get(ao_command) : null;
		if (lo_action != null)
			lo_action.actionPerformed(new ActionEvent(ao_component, ActionEvent.ACTION_PERFORMED, null));
	}

	/**
	 * A primeira vez que a janela é mostrada (ou escondida, sem interface gráfica) o fluxo começa.
	 */
	@Override
	public void setVisible(boolean ab_visible)
	{
		super.setVisible(ab_visible);
		// Only the first call starts the flow; later calls only change visibility.
		if (in_componente_atual < 0 && in_estado == ESTADO_PROCESSANDO)
		{
			in_componente_atual = 0;
			FluxoExecutar(false);
		}
	}

	/**
	 * Passagem de foco do componente atual: consiste, grava e segue. Um componente já passado, digitado de novo, faz o
	 * fluxo voltar a ele com o valor novo; outro componente devolve o foco ao atual.
	 */
	public final void ComponenteConsistir(Component ao_component)
	{
		if (in_estado != ESTADO_PROCESSANDO || in_componente_atual < 0 || in_componente_atual >= io_lista_componentes.length)
			return;
		final int ln_index = Arrays.asList(io_lista_componentes).indexOf(ManipularGet(ao_component));
		// A component already passed, activated again while no step runs: undo back to it but keep
		// its data (false), then consist it with the new value.
		if (ln_index >= 0 && ln_index < in_componente_atual && io_thd_execucao == null)
		{
			in_retroceder = ln_index;
			RetrocessoAplicar(false);
		}
		// After that step back the target is the current component, so it is consisted here.
		if (ManipularGet(ao_component) == io_lista_componentes[in_componente_atual])
			FluxoExecutar(true);
		else
			FocoAtualPosicionar();
	}

	/**
	 * Volta o fluxo ao último componente da classe informada, desfazendo os dados e o datastore desde o atual.
	 */
	public final void ComponenteRetroceder(Class<?> ao_class)
	{
		// Searches backwards from the current component; if no component is of that class, nothing
		// happens.
		for (int ln_index = Math.min(in_componente_atual, io_lista_componentes.length - 1); ln_index >= 0; ln_index--)
			if (ao_class.isInstance(io_lista_componentes[ln_index]))
			{
				Retroceder(ln_index);
				return;
			}
	}

	/**
	 * Durante a execução do fluxo, o retrocesso fica para o fim do passo.
	 */
	private void Retroceder(int an_index)
	{
		in_retroceder = an_index;
		// While a step runs, the index is only stored; the running loop applies it.
		if (io_thd_execucao == null)
		{
			RetrocessoAplicar(true);
			FluxoExecutar(false);
		}
	}

	/**
	 * Segue o fluxo a partir do componente atual, se ele ainda não estiver à espera do operador.
	 */
	public final void ProximoComponentIr()
	{
		// Ignored while the current component waits for the operator, so it is not consisted
		// without input.
		if (io_thd_execucao == null && !ib_aguardando)
			FluxoExecutar(false);
	}

	/**
	 * Tira todos os componentes da janela; o fluxo acaba e a transação é abortada.
	 */
	public final void TodosComponentesRemover()
	{
		// The state is set first so a running loop stops at its next check; Encerrar then follows
		// when that step ends.
		in_estado = ESTADO_ABORTADO;
		io_components.removeAll();
		io_components.repaint();
		if (io_thd_execucao == null)
			Encerrar(ESTADO_ABORTADO);
	}

	public final DalbeTorTransacaoComponenteManipular ComponentAtualGet()
	{
		return in_componente_atual >= 0 && in_componente_atual < io_lista_componentes.length ? io_lista_componentes[in_componente_atual] : null;
	}

	public final int EstadoAtualGet()
	{
		return in_estado;
	}

	/**
	 * O operador desistiu da transação.
	 */
	protected void ProcessamentoCancelar()
	{
		Encerrar(ESTADO_ABORTADO);
	}

	/**
	 * Executa o fluxo: consiste o atual (se pedido) e prepara os seguintes até um esperar o operador ou a lista
	 * acabar.
	 */
	private void FluxoExecutar(boolean ab_consistir)
	{
		// A re-entrant call never starts a second loop: a component's preparation or consistency
		// may call back into the window on the same thread.
		if (io_thd_execucao != null)
		{
			// Pedido do próprio passo em execução (o componente passou o foco na sua preparação)
			if (ab_consistir && io_thd_execucao == Thread.currentThread())
				ib_avancar = true;
			return;
		}
		io_thd_execucao = Thread.currentThread();
		ib_aguardando = false;
		try
		{
			boolean lb_consistir = ab_consistir;
			while (in_estado == ESTADO_PROCESSANDO)
			{
				// Past the last component, the transaction is complete.
				if (in_componente_atual >= io_lista_componentes.length)
				{
					in_estado = ESTADO_FINALIZADO;
					break;
				}
				final DalbeTorTransacaoComponenteManipular lo_componente = io_lista_componentes[in_componente_atual];
				if (lb_consistir)
				{
					lb_consistir = false;
					try
					{
						lo_componente.DadoConsistir();
						// Skipped if a step back or a stop was requested during the consistency.
						if (in_retroceder < 0 && in_estado == ESTADO_PROCESSANDO)
							lo_componente.DadoGravar();
					}
					catch (Exception | DalbeTorNoFocusChangeSign ex)
					{
						// DalbeTorNoFocusChangeSign: o componente já avisou o operador
						if (!(ex instanceof DalbeTorNoFocusChangeSign))
							io_client.new V$PagueClientWindowException(ex);
						// A failure with no step back pending keeps the focus on the component if
						// it can wait for the operator; otherwise the flow aborts.
						if (in_retroceder < 0)
						{
							if (!PermanecerVerificar(lo_componente))
								in_estado = ESTADO_ABORTADO;
							break;
						}
					}
					// A step back requested during the consistency replaces the advance, even
					// after a failure.
					if (in_retroceder < 0)
						in_componente_atual++;
					else
						RetrocessoAplicar(true);
					continue;
				}

				// Cleared before the preparation, so only a focus pass made by this preparation
				// sets it.
				ib_avancar = false;
				((JComponent)lo_componente).setVisible(true);
				// Saved before the preparation, so FluxoRetroceder can undo what the preparation
				// and the recording change in the datastore.
				lo_componente.FluxoSalvar();
				try
				{
					lo_componente.PreConsistenciaFazer();
				}
				catch (Exception ex)
				{
					io_client.new V$PagueClientWindowException(ex);
					in_estado = ESTADO_ABORTADO;
					break;
				}
				// The order matters: a pending step back wins, then a focus pass made during
				// preparation, then skipping a component that is not collected, then waiting for
				// the operator.
				if (in_retroceder >= 0)
					RetrocessoAplicar(true);
				else if (ib_avancar)
					lb_consistir = true;
				else if (!lo_componente.isCollect())
					in_componente_atual++;
				else if (PermanecerVerificar(lo_componente))
				{
					ib_aguardando = true;
					break;
				}
				else if (!((JComponent)lo_componente).isVisible() && !((JComponent)lo_componente).isEnabled())
				{
					// Collected and closed by its own preparation (DadoColetar, without passing the focus): the focus
					// would pass it by, so it is not consisted again (a cancel's card would query the sale again)
					try
					{
						lo_componente.DadoGravar();
					}
					catch (Exception ex)
					{
						io_client.new V$PagueClientWindowException(ex);
						in_estado = ESTADO_ABORTADO;
						break;
					}
					in_componente_atual++;
				}
				else
					lb_consistir = true;
			}
		}
		catch (RuntimeException ex)
		{
			// Any unchecked failure aborts; the finally below always frees the window for new
			// calls.
			io_client.new V$PagueClientWindowException(ex);
			in_estado = ESTADO_ABORTADO;
		}
		finally
		{
			io_thd_execucao = null;
		}
		// Runs once the loop has ended and the thread marker is cleared.
		if (in_estado != ESTADO_PROCESSANDO)
			Encerrar(in_estado);
	}

	/**
	 * Componente à vista e habilitado: o foco fica nele, à espera do operador.
	 */
	private boolean PermanecerVerificar(DalbeTorTransacaoComponenteManipular ao_componente)
	{
		final JComponent lo_componente = (JComponent)ao_componente;
		// Without a graphical interface, or when hidden or disabled, the component never waits;
		// the caller consists it directly or aborts.
		if (!DalbeTorClient.VISIBLE || !lo_componente.isVisible() || !lo_componente.isEnabled())
			return false;
		Arrumar();
		// A single space keeps the status label from collapsing.
		io_lb_status.setText(ao_componente.HintGet() != null ? ao_componente.HintGet() : " ");
		FocoAtualPosicionar();
		return true;
	}

	private void FocoAtualPosicionar()
	{
		final DalbeTorTransacaoComponenteManipular lo_atual = ComponentAtualGet();
		if (lo_atual != null)
			lo_atual.ComponenteUsuarioInteracaoGet()[0].requestFocus();
	}

	/**
	 * Desfaz, do atual até o pedido em ComponenteRetroceder, o datastore e os dados (os dele só com ab_alvo_limpar); os
	 * seguintes a ele voltam a ficar escondidos.
	 */
	private void RetrocessoAplicar(boolean ab_alvo_limpar)
	{
		// Read and cleared together; -1 means no step back is pending.
		final int ln_alvo = in_retroceder;
		in_retroceder = -1;
		// Example: current 4 and target 1 undo, reset and hide components 4, 3 and 2; component 1
		// is undone, and reset only when ab_alvo_limpar. Starts at the last index when the flow
		// has passed the end.
		for (int ln_index = Math.min(in_componente_atual, io_lista_componentes.length - 1); ln_index >= ln_alvo; ln_index--)
		{
			io_lista_componentes[ln_index].FluxoRetroceder();
			if (ab_alvo_limpar || ln_index > ln_alvo)
				io_lista_componentes[ln_index].DadoReset();
			if (ln_index > ln_alvo)
				((JComponent)io_lista_componentes[ln_index]).setVisible(false);
		}
		in_componente_atual = ln_alvo;
		ib_aguardando = false;
	}

	/**
	 * Empilha os componentes visíveis, cada um com o seu nome à esquerda.
	 */
	private void Arrumar()
	{
		int ln_y = in_y;
		for (Component lo_componente : io_components.getComponents())
			if (!(lo_componente instanceof JLabel) && lo_componente.isVisible())
			{
				// Each row is at least 25 high and 90 wide, with ESPACO pixels between rows.
				final int ln_altura = Math.max(lo_componente.getHeight(), 25);
				lo_componente.setLocation(in_x + LABEL_WIDTH, ln_y);
				lo_componente.setSize(Math.max(lo_componente.getWidth(), 90), ln_altura);
				ln_y += ln_altura + ESPACO;
			}
		// Relies on the pair order from Inicializar: index i is a component and i + 1 its label,
		// placed at the component's y. Example: in_x 10 puts labels at x 10, 145 wide, and
		// components at x 160.
		for (int ln_index = 0; ln_index + 1 < io_components.getComponentCount(); ln_index += 2)
			io_components.getComponent(ln_index + 1).setBounds(in_x, io_components.getComponent(ln_index).getY(), LABEL_WIDTH - ESPACO, 25);
		// The preferred size lets the scroll pane scroll when the column is taller than the
		// window.
		io_components.setPreferredSize(new Dimension(in_x + LABEL_WIDTH + 300, ln_y));
		io_components.revalidate();
		io_components.repaint();
	}

	/**
	 * Fim do fluxo: a janela se esconde e, se o gerenciador ainda a tem como janela da transação, a transação é
	 * encerrada nele (desfeita se não aprovada) e devolvida a quem a pediu.
	 */
	private void Encerrar(int an_estado)
	{
		// The state is recorded even on repeated calls, so EstadoAtualGet reports the latest
		// reason.
		in_estado = an_estado;
		if (ib_encerrada)
			return;
		ib_encerrada = true;
		// Calls JFrame's setVisible directly, skipping this class's flow start.
		super.setVisible(false);
		final DalbeTorClientTransactionManager lo_manager = io_client.io_transaction_manager;
		// When another window already owns the manager, this one only hides.
		if (lo_manager != null && lo_manager.io_wn_processar == this)
			try
			{
				lo_manager.TransacaoFinalizar(true);
			}
			catch (DalbeTorException ex)
			{
				// A failure to finish is only printed; the window stays closed.
				ex.printStackTrace();
			}
	}

	/**
	 * Componente da lista dono do componente de interação informado.
	 */
	private DalbeTorTransacaoComponenteManipular ManipularGet(Component ao_component)
	{
		// The list component itself first, then the interaction components of each; null for a
		// component from another window.
		for (DalbeTorTransacaoComponenteManipular lo_manipular : io_lista_componentes)
			if (lo_manipular == ao_component)
				return lo_manipular;
		for (DalbeTorTransacaoComponenteManipular lo_manipular : io_lista_componentes)
			for (JComponent lo_interacao : lo_manipular.ComponenteUsuarioInteracaoGet())
				if (lo_interacao == ao_component)
					return lo_manipular;
		return null;
	}
}
