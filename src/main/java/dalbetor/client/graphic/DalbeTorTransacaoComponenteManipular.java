package dalbetor.client.graphic;

import javax.swing.JComponent;

import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Componente de uma janela de transação (campo, lista ou botão). A janela percorre os componentes em ordem: guarda o
 * estado do datastore (FluxoSalvar), prepara o componente (PreConsistenciaFazer) e, se ele for coletado (isCollect),
 * consiste e grava o dado (DadoConsistir, DadoGravar) antes de passar ao próximo. Ao voltar no fluxo, o componente
 * restaura o datastore (FluxoRetroceder) e limpa o seu dado (DadoReset).
 */
public interface DalbeTorTransacaoComponenteManipular
{
	/**
	 * Associa o componente ao gerenciador da transação; deve ser chamado antes de qualquer outro método.
	 */
	void Configurar(DalbeTorClientTransactionManager ao_interface) throws IllegalArgumentException;

	/**
	 * Called on each turn of the component, right after FluxoSalvar; any exception aborts the
	 * window's flow.
	 */
	void PreConsistenciaFazer() throws DalbeTorProcessamentoException;

	/**
	 * @throws DalbeTorNoFocusChangeSign quando o foco deve ficar no componente sem outra mensagem
	 */
	void DadoConsistir() throws Exception, DalbeTorNoFocusChangeSign;

	/**
	 * Called only after DadoConsistir succeeded and no step back was requested meanwhile.
	 */
	void DadoGravar() throws DalbeTorProcessamentoException;

	void DadoReset();

	void FluxoSalvar();

	/**
	 * Undoes what FluxoSalvar kept; the window calls it from the current component back to the
	 * step-back target.
	 */
	void FluxoRetroceder();

	boolean isCollect();

	/**
	 * Componentes com que o operador interage (recebem o foco e as teclas da janela).
	 */
	JComponent[] ComponenteUsuarioInteracaoGet();

	boolean ComponenteUsuarioInteracaoSet(JComponent[] ao_componentes);

	/**
	 * Texto da linha de status quando o componente recebe o foco; <code>null</code> sem texto.
	 */
	String HintGet();

	boolean isEditable();

	void setEditable(boolean ab_editable);
}
