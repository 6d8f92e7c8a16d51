package dalbetor.client.graphic;

import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

import javax.swing.JComponent;

import lib.graphic.button.VBIButtonTimer;

import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Representa um <code>javax.swing.JButton</code> que implementa os objetos e m√©todos comuns utilizados para essa interface.
 */
public abstract class DalbeTorBotaoBaseGenerico extends VBIButtonTimer implements DalbeTorTransacaoComponenteManipular {

	/**
	 * Texto explicativo a ser exibido no status da tela quando o foco estiver nessa interface.
	 */
	protected String is_hint;

	/**
	 * Representa a <code>V$PagueClientTransactionManager</code> associada a essa interface.
	 */
	protected DalbeTorClientTransactionManager io_transaction_manager;

	/**
	 * Estado do datastore no último save executado.
	 */
	private int in_datastore_estado;

	/**
	 * Representa a largura padr√£o a ser utilizada para este bot√£o no layout da tela.
	 */
	public static final int WIDTH_DEFAULT = 90;

	/**
	 * Representa a altura padr√£o a ser utilizada para este bot√£o no layout da tela
	 */
	public static final int HEIGHT_DEFAULT = 25;


    /**
     * Listeners de avanço de campo também passam a ser disparados pelo clique do botão.
     */
    @Override
    public synchronized void addKeyListener(KeyListener ao_key_listener) {
	    super.addKeyListener(ao_key_listener);
        // A key listener that advances to the next field is also added as an action listener, so
        // clicking the button advances the same way the key does.
        if (ao_key_listener instanceof DalbeTorTransactionFieldUtil.KeyToGoNextFieldListener) {
            addActionListener(((DalbeTorTransactionFieldUtil.KeyToGoNextFieldListener) ao_key_listener).io_action);
        }

    }


    /**
	 * Construtor.</br>
	 * Constroi um bot√£o com o texto informado e o <code>ActionListener</code> especificado.
	 *
	 * @param as_text   Texto a ser exibido no bot√£o
	 * @param ao_evento Evento a ser executado no clique do bot√£o
	 */
	public DalbeTorBotaoBaseGenerico(String as_text, ActionListener ao_evento) {

		// The button is placed at 0,0 with the default 90x25 size, and the given listener runs on
		// each click.
		super(0, 0, WIDTH_DEFAULT, HEIGHT_DEFAULT, as_text, null, ao_evento);

	}


	/**
	 * Construtor.</br>
	 * Constroi um bot√£o com o texto informado.
	 *
	 * @param as_text Texto a ser exibido no bot√£o
	 */
	public DalbeTorBotaoBaseGenerico(String as_text) {

		// A button built this way has no click action until one is added.
		this(as_text, null);

	}


	/**
	 * Retorna a interface de intera√ß√£o que est√° sendo controlada por esse componente.
	 *
	 * @return Interface de intera√ß√£o controlada por esse componente.
	 */
	public final JComponent[] ComponenteUsuarioInteracaoGet() {

		// The button is always its own and only interaction component.
		return new JComponent[]{this};

	}



	/**
	 * Muda a interface de intera√ß√£o que est√° sendo controlada por esse componente.
	 *
	 * @param ao_componentes Interface de intera√ß√£o a ser controlada por esse componente.
	 * @return <code>false</code> pois n√£o √© permitida a mudan√ßa.
	 */
	public final boolean ComponenteUsuarioInteracaoSet(JComponent[] ao_componentes) {

		// Replacing the interaction component is always refused, and the button keeps controlling
		// itself.
		return false;

	}



	/**
	 * Um botão não tem dado a resetar.
	 */
	public void DadoReset() {


	}


	/**
	 * Reseta o datastore ao estado anterior, definido a partir do √∫ltimo save executado.
	 */
	public void FluxoRetroceder() {

		try {
			// This restores the datastore to the state read by the last FluxoSalvar. If
			// FluxoSalvar never ran, the field still holds its initial value of 0.
			io_transaction_manager.io_datastore.Back(in_datastore_estado);
		} catch (Exception ao_exception) {
			// A failure is handed to the client window exception object and is not rethrown to the
			// caller.
			io_transaction_manager.io_client.new  V$PagueClientWindowException(ao_exception);
		}

	}


	/**
	 * Salva o estado atual do datastore.
	 */
	public void FluxoSalvar() {

		// This records which state the datastore was in, so a later FluxoRetroceder can return to
		// it.
		in_datastore_estado = io_transaction_manager.io_datastore.UltimoEstadoSalvolGet();

	}


	/**
	 * Não faz nada por padrão.
	 */
	public void PreConsistenciaFazer() throws  DalbeTorProcessamentoException {

	}


	/**
	 * Faz a consist√™ncia do bot√£o. Não faz nada por padrão.
	 */
	public void DadoConsistir() throws Exception, DalbeTorNoFocusChangeSign {


	}


	/**
	 * Indica se o componente est√° ativo.
	 *
	 * @return como bot√µes n√£o se tornam somente-leitura, retorna true se o mesmo est√° habilitado
	 */
	public boolean isEditable() {

		// Buttons have no read-only mode, so being editable here means being enabled.
		return this.isEnabled();

	}


	/**
	 * Torna o componente ativo.
	 *
	 * @param ab_editable Indica se o campo se torna ou n√£o edit√°vel.
	 */
	public void setEditable(boolean ab_editable) {

		// Making the button non-editable disables it, which also blocks clicks.
		this.setEnabled(ab_editable);

	}


	/**
	 * Configura a interface atual.
	 */
	public final void Configurar(DalbeTorClientTransactionManager ao_interface) throws IllegalArgumentException {

		// A null manager is rejected up front. Every datastore and transaction call in this class
		// goes through the manager, so Configurar must run before any of them.
		if (ao_interface == null) {
			throw new IllegalArgumentException("ao_interface n\u00e3o pode ser null.");
		}

		io_transaction_manager = ao_interface;

	}


	/**
	 * Armazena a transa√ß√£o atual.
	 */
	protected void ParametersSet(DalbeTorTransacao ao_parameters) {

		// This call needs Configurar to have run first, because it goes through the manager.
		io_transaction_manager.TransactionSet(ao_parameters);

	}


	/**
	 * Retorna a transa√ß√£o atual.
	 */
	protected DalbeTorTransacao ParametersGet() {

		return io_transaction_manager.TransactionGet();

	}


	/**
	 * Retorna o status line para esse componente cada vez que ele receber foco. <code>null</code> se n√£o tiver hint.
	 */
	public String HintGet() {

		// This may be null when no hint was set.
		return is_hint;

	}




}
