package dalbetor.client.graphic;

import javax.swing.JFormattedTextField;

/**
 * Componente de transação cujo dado pode ser redigitado para confirmação.
 */
public interface DalbeTorComponentRetypeable extends DalbeTorTransacaoComponenteManipular
{
	/**
	 * Cópia em branco do campo, que não grava nada, para a redigitação; <code>null</code> quando o componente não
	 * admite redigitação.
	 */
	JFormattedTextField ComponentToRetypeConfirmGet();
}
