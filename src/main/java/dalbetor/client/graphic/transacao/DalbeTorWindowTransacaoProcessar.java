/*
 * Provides the base processing window for a transaction: it links a transaction manager to a list
 * of input components and handles the operator's request to cancel. The constructor runs
 * Inicializar. Inicializar attaches the pinpad to the manager and copies the type and account
 * relation from the parameters onto the current transaction. It then resets and filters the
 * datastore, authenticates the user when required, adds contactless components when the hardware
 * and configuration allow, configures every component and passes the list to the superclass. The
 * ESC key, the window's close button and components sending COMMAND_ASK_CANCEL all reach one
 * ActionAskCancel instance. InternalShow opens the pinpad, or asks whether to go on without it,
 * before showing the window.
 */
package dalbetor.client.graphic.transacao;

import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.UIManager;

import lib.VeSUtil;
import lib.device.pinpad.VeSPinpadCompartilhado;

import dalbetor.client.graphic.VSPagueClient;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorTransacaoComponenteManipular;
import dalbetor.client.graphic.transacao.cartao.VSPagueListaTransacaoTipoCartao;
import dalbetor.client.graphic.transacao.cartao.DalbeTorCampoCartaoNumero;
import dalbetor.client.graphic.transacao.cartao.VSPagueWindowTransacaoCartaoContactlessProcessar;
import dalbetor.client.graphic.transacao.lote.DalbeTorWindowLoteColetar;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.client.lib.graphic.window.VBIWindowMessage;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;

public abstract class DalbeTorWindowTransacaoProcessar
extends
	DalbeTorWindowProcessar
{

	/**
	 * Shared with the cancel action, Inicializar and InternalShow; must be assigned before
	 * Inicializar runs, which the constructor ensures.
	 */
	protected final DalbeTorClientTransactionManager io_transaction_manager;
	/**
	 * Falls back to the manager's current transaction when the constructor gets null, so the type
	 * copy in Inicializar then copies the transaction onto itself.
	 */
	protected final DalbeTorTransacao io_parameters;

	/**
	 * Asks the operator to confirm cancellation and keeps the answer in ib_cancelar, which callers
	 * such as the cancellation button read through StatusCanceladoGet.
	 */
	public final class ActionAskCancel
	extends
		AbstractAction
	{

		/**
		 * Three states: null before any request, TRUE after confirmation or when there is no
		 * graphical interface, FALSE when the operator refuses.
		 */
		protected Boolean ib_cancelar = null; // Para definir o comportamento default conforme o processamento dos métodos chamadores
		
		/* (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		@Override
		public void actionPerformed(ActionEvent ao_event) {
			// Without a graphical interface no question is asked and cancellation is assumed.
			if (DalbeTorClient.VISIBLE) {
				// Com Interface Gráfica
				UIManager.put("Button.defaultButtonFollowsFocus", true);
				// The question is message 14 adapted by the network-specific text. The default
				// button follows focus only while this dialog is open and is reset to false
				// afterwards.
				if (VBIWindowMessage.QuestionShow(
						null,
						io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(
								DalbeTorMessageOld.MessageGet(14),
								false
						),
						true
				) == VBIWindowMessage.YES_OPTION){
					// The close operation follows the answer: DISPOSE_ON_CLOSE after confirmation,
					// DO_NOTHING_ON_CLOSE after refusal.
					DalbeTorWindowTransacaoProcessar.this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					ib_cancelar = Boolean.TRUE;
					// For a card redemption, both the pinpad display and a dialog report that the
					// redemption was not done. A pinpad display error is only printed, so
					// ProcessamentoCancelar still runs.
					if (
							io_transaction_manager.TransactionGet() != null
							&&
							DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_RESGATAR.equalsIgnoreCase(io_transaction_manager.TransactionGet().is_tipo)
					) {
						if (io_transaction_manager.io_client.PinpadGet() != null) {
							try {
								io_transaction_manager.io_client.PinpadGet().PP_Display(
										io_transaction_manager.io_client.PinpadGet().DisplayFormatar("RESGATE NAO\nEFETUADO")
								);
							} catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException loe_ve_spos) {
								loe_ve_spos.printStackTrace();
							}
						}
						VBIWindowMessage.InformationShow("RESGATE NAO EFETUADO");
					}
					ProcessamentoCancelar();
				} else {
					// Senhor Caixa NÃO cancelou
					DalbeTorWindowTransacaoProcessar.this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
					ib_cancelar = Boolean.FALSE;
				}
				UIManager.put("Button.defaultButtonFollowsFocus", false);
			} else {
				// Sem Interface Gráfica
				ib_cancelar = true;
			}
		}

		/**
		 * If actionPerformed never ran, this counts as cancelled and stores true, so later calls
		 * return true until the action runs again.
		 */
		public final boolean StatusCanceladoGet() {
			if (ib_cancelar == null) ib_cancelar = true; // Para o caso do método chamador não ter solicitado a ação
			return ib_cancelar;
		}

	}
	/**
	 * A single instance is reached from the ESC listener, the window-closing handler and each
	 * component's action map, so all of them share one answer.
	 */
	protected final ActionAskCancel io_action_cancel = new ActionAskCancel();
	// Tecla ESC solicita o cancelamento
	private final KeyListener io_kl_cancel = new KeyAdapter() {
		public void keyTyped(KeyEvent ao_key_event){
			// A synthetic ActionEvent copies the source, id, time and modifiers with a null
			// command; actionPerformed does not read the event.
			if (ao_key_event.getKeyChar() == 27){
				io_action_cancel.actionPerformed(
						new ActionEvent(
								ao_key_event.getSource(),
								ao_key_event.getID(),
								null,
								ao_key_event.getWhen(),
								ao_key_event.getModifiers()
						)
				);
			}
		}
	};
	
	/**
	 * A plain identity object used as the action-map key, so only this exact reference finds the
	 * cancel action.
	 */
	public static final Object COMMAND_ASK_CANCEL = new Object();
	
	/**
	 * The superclass gets a null component list. The fields are then assigned, the real list is
	 * passed to Inicializar, and only after that is the close listener added.
	 */
	protected DalbeTorWindowTransacaoProcessar(
			final String as_title,
			final int an_width,
			final int an_heigth,
			final int an_x_first_component,
			final int an_y_first_component,
			final DalbeTorClientTransactionManager ao_transaction_manager,
			final DalbeTorTransacao ao_parameters,
			final DalbeTorTransacaoComponenteManipular[] ao_component_list
	) {
		super(
				ao_transaction_manager.io_client,
				as_title,
				an_width,
				an_heigth,
				an_x_first_component,
				an_y_first_component,
				null
		);
		io_transaction_manager = ao_transaction_manager;
		// If both are null, Inicializar skips everything that reads io_parameters, because it
		// tests the same current transaction.
		io_parameters = ao_parameters != null ? ao_parameters : io_transaction_manager.TransactionGet();
		Inicializar(ao_component_list);
		// Closing the window runs the cancel question with a null event instead of closing
		// directly.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent ao_event) {
				io_action_cancel.actionPerformed(null);
			}
		});
	}

	/**
	 * Overrides dispose with an empty final body, so subclasses cannot redefine it.
	 */
	public final void dispose() {
	}

	/**
	 * The card number field gets no ESC listener, so ESC typed there does not ask. It still gets
	 * the cancel action in its action map.
	 */
	public final void InicializaComponente(final JComponent ao_componente){
		super.InicializaComponente(ao_componente);

		if (
				!(
						ao_componente instanceof DalbeTorCampoCartaoNumero
				)
		) ao_componente.addKeyListener(io_kl_cancel);

		ao_componente.getActionMap().put(COMMAND_ASK_CANCEL, io_action_cancel);
	}

	/* (non-Javadoc)
	 * @see dalbetor.client.graphic.transacao.DalbeTorWindowProcessar#Inicializar(dalbetor.client.graphic.DalbeTorTransacaoComponenteManipular[])
	 */
	protected void Inicializar(final DalbeTorTransacaoComponenteManipular[] ao_lista_componentes)
	throws IllegalStateException
	{
		// The pinpad receives the manager only when a VSPagueClient instance exists and a pinpad
		// is configured.
		if (
				VSPagueClient.io_hmp_instance != null // Contexto DalbeTorClient
				&&
				io_transaction_manager.io_client.PinpadGet() != null // Pinpad Configurado
		) io_transaction_manager.io_client.PinpadGet().TransactionManagerSet(io_transaction_manager);
		
		final DalbeTorTransacao lo_transaction = io_transaction_manager.TransactionGet();
		
		DalbeTorTransacaoComponenteManipular[] lo_lista_componentes = ao_lista_componentes;
		// With no current transaction nothing is set up or configured, and the given list goes to
		// the superclass unchanged.
		if (lo_transaction != null)	{
			lo_transaction.id_periodo_online   = io_transaction_manager.io_client.LogGet().TransactionResolveGet().id_periodo_online;
			lo_transaction.is_tipo = io_parameters.is_tipo;
			lo_transaction.TransacaoContaRelacaoSet(io_parameters.TransacaoContaRelacaoGet());

			try {
				// The order matters: reset the datastore with the transaction, filter by type, and
				// only then check whether user identification must be collected.
				io_transaction_manager.io_datastore.Reset(io_transaction_manager.TransactionGet());
				io_transaction_manager.io_datastore.TransacaoTipoFiltrar(io_parameters.is_tipo);
				if (io_transaction_manager.io_datastore.TransacaoUsuarioIdentificacaoColetaVerificar()
				) io_transaction_manager.UserAuthenticate();
			} catch (RuntimeException loe_rt) {
				// Runtime exceptions pass through unchanged; checked ones are wrapped at the next
				// catch.
				throw loe_rt;
			} catch (Exception e) {
				// falha irreversível
				throw new RuntimeException(e);
			}

			boolean lb_contactless = false;
			
			try {
				// Contactless needs all three: a pinpad, contactless hardware on it, and
				// "Contactless" among the available card entry types.
				lb_contactless = io_client.PinpadGet() != null && io_client.PinpadGet().ib_pinpad_hardware_contactless && io_transaction_manager.DatastoreGet().CartaoEntradaTipoDisponivel().contains("Contactless");
				
				// Diagnostic output only; it has no effect on the result.
				if (io_client.PinpadGet() != null && io_client.PinpadGet().ib_pinpad_hardware_contactless) System.out.println("O PIN-Pad tem hardware Contactless");
				if (io_transaction_manager.DatastoreGet().CartaoEntradaTipoDisponivel().contains("Contactless")) System.out.println("Há mapas de bits Contactless");
			} catch (DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException loe_ve_spag) {
				loe_ve_spag.printStackTrace();
			}

			// The three contactless components are placed before the given list, unless the window is the contactless one,
			// which already carries them.
			if (lb_contactless && !(this instanceof VSPagueWindowTransacaoCartaoContactlessProcessar)){
				// Acréscimo do componente Contactless
				lo_lista_componentes = VeSUtil.ArrayConcatenate(
						new DalbeTorTransacaoComponenteManipular[]{
								new VSPagueCampoTransacaoValorContactless(),
								new VSPagueListaTransacaoTipoCartao(),
								new VSPagueCampoTransacaoSaqueValorContactless()
						}
						,
						ao_lista_componentes
				);
			}
			
			// Executar a configuração inicial dos componentes
			for(int ln_index = 0; ln_index < lo_lista_componentes.length; ln_index++) {
				// Configures each component in list order, including any prepended contactless
				// ones, before the superclass receives the list.
				lo_lista_componentes[ln_index].Configurar(io_transaction_manager);
			}
		}

		// Chamada do método da super-classe
		super.Inicializar(lo_lista_componentes);
	}
	
	/**
	 * The pinpad work runs only when the datastore has a transaction and card number collection is
	 * required or the type is phone recharge. Any exception is wrapped in a RuntimeException with
	 * a null message.
	 */
	public void InternalShow(){
		try{
			if (
					io_transaction_manager.io_datastore.TransacaoGet() != null // <<== deve sempre ter transação a essa altura
					&&
					(
							io_transaction_manager.io_datastore.CartaoNumeroColetaVerificar()
							||
							DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR.equals(io_transaction_manager.io_datastore.TransacaoGet().is_tipo)
					)
			)
			{
				// The contactless status is reset to 0, and the pinpad is opened only if it is not
				// already connected.
				if(io_transaction_manager.io_client.PinpadGet() != null){
					//Ativar o pinpad
					io_transaction_manager.io_client.PinpadGet().in_cartao_contactless_situacao = 0; // Situação padrão
					try {
						if (!io_transaction_manager.io_client.PinpadGet().Connected()){
							io_transaction_manager.io_client.PinpadGet().PP_Open();
						}
					} catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException loe_ve_spos) {
						// If opening fails and the operator agrees to go on, the client's pinpad
						// is set to null. Otherwise the failure is rethrown and wrapped at the
						// final catch.
						if (TransacaoSemPinpadContinuar()) {
							io_transaction_manager.io_client.PinpadSet(null);
						} else {
							throw loe_ve_spos;
						}
					}
				} else {
					// With no pinpad, the question is asked only when no batch transaction type is
					// set. A refusal raises "Operação cancelada".
					if (
								DalbeTorWindowLoteColetar.is_tipo_transacao_lote == null
					) {
						// Tentar obter confirmação para prosseguir a Transação
						if (!TransacaoSemPinpadContinuar()) throw new VeSPinpadCompartilhado.VeSPinpadCompartilhadoException("Operação cancelada");
					}
				}
				// Força o posicionamento incial das Mensagens
				if (io_components.getComponents().length > 0) io_components.getComponents()[0].requestFocus();
			}
			
			// Torna a janela Visível
			this.setVisible(DalbeTorClient.VISIBLE);
		} catch (Exception loe_e) {
			throw new RuntimeException(null, loe_e);
		}
	}

	/**
	 * Returns false only when typed entry is available and the operator does not answer YES.
	 * Example: without "Digitado" in the entry types it returns true without asking.
	 */
	private boolean TransacaoSemPinpadContinuar() throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
		if (
				io_transaction_manager.io_datastore.CartaoEntradaTipoDisponivel().contains(
						"Digitado"
				)
				&&
				VBIWindowMessage.YES_OPTION
				!=
				VBIWindowMessage.QuestionShow(
						io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(
								DalbeTorMessageOld.MessageGet(20),
								false
						)
						.concat(
								"\n"
								+
								"Deseja continuar a operação sem PIN-Pad ?"
						)
				)
		) {
			return false;
		} else {
			return true;
		}
	}

}
