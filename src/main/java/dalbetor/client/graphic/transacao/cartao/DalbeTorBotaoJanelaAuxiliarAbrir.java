package dalbetor.client.graphic.transacao.cartao;

import dalbetor.client.graphic.DalbeTorBotaoBaseGenerico;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Botão que, havendo dados a coletar, abre uma janela auxiliar para a coleta ao chegar a sua vez. Sem a coleta, quando
 * ela é obrigatória, a transação não segue.
 */
@SuppressWarnings("serial")
public abstract class DalbeTorBotaoJanelaAuxiliarAbrir extends DalbeTorBotaoBaseGenerico {

	public DalbeTorBotaoJanelaAuxiliarAbrir(String as_text) {
		super(as_text);
	}

	protected abstract boolean HaDadosParaColetar();

	/**
	 * Abre a janela auxiliar e guarda o que foi coletado.
	 */
	protected abstract void DadosColetar();

	protected abstract boolean ColetaObrigatoriaVerificar() throws DalbeTorProcessamentoException;

	protected abstract boolean FoiColetadoVerificar();

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		// With no data to collect, the button stays hidden and nothing is collected.
		this.setVisible(this.HaDadosParaColetar());
		if (this.isVisible()) {
			this.DadosColetar();
			// FoiColetadoVerificar is asked only when collection is mandatory, so an optional
			// collection left empty lets the transaction go on.
			if (this.ColetaObrigatoriaVerificar() && !this.FoiColetadoVerificar()) {
				throw new DalbeTorProcessamentoException("Coleta obrigatória não realizada: " + this.getText());
			}
		}
	}

	/**
	 * There is nothing to check or record here, because DadosColetar already stored what was
	 * collected.
	 */
	@Override
	public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
	}

	public void DadoGravar() throws DalbeTorProcessamentoException {
	}
}
