/*
 * Installment count field. On each preparation it loads the minimum and maximum installment limits
 * from the datastore. Once written, it narrows the datastore to the chosen count through
 * TransacaoParcelaFiltrar. When the datastore says installments are not collected, the field stays
 * hidden and only the visibility is set.
 */
package dalbetor.client.graphic.transacao;

import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorCampoBaseNumericoGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

/**
 * Número de parcelas da transação, entre o mínimo e o máximo de parcelas da configuração.
 */
@SuppressWarnings("serial")
public final class DalbeTorCampoTransacaoParcelas extends DalbeTorCampoBaseNumericoGenerico {

	public DalbeTorCampoTransacaoParcelas() {
		super(40, 2, "Parcelas");
	}

	@Override
	protected void DadoSet(final VeSInteger an_valor) {
		this.io_transaction_manager.TransactionGet().in_parcelas = an_valor;
	}

	@Override
	protected VeSInteger FixedValueGet() {
		return this.ParametersGet().in_parcelas;
	}

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		this.setVisible(DalbeTorClient.VISIBLE && lb_coletar);
		if (lb_coletar) {
			// The limits are reloaded on every preparation, before the base class's own
			// preparation runs.
			this.ValorMinimoSet(this.io_transaction_manager.io_datastore.TransacaoNumeroParcelaMinimaGet());
			this.ValorMaximoSet(this.io_transaction_manager.io_datastore.TransacaoNumeroParcelaMaximaGet());
			// Sem janela e sem valor fixo, as parcelas são pedidas à aplicação comercial
			if (!this.isVisible() && this.FixedValueGet() == null) {
				// Collection is true at this point, so isVisible() being false here means
				// DalbeTorClient.VISIBLE is off. The value is then requested under the key
				// "transacao_parcelas" and focus is passed on, instead of waiting for an operator.
				this.DadoColetar("transacao_parcelas", null);
				this.transferFocus();
			}
			super.PreConsistenciaFazer();
		}
	}

	@Override
	public void DadoGravar() throws DalbeTorProcessamentoException {
		// Filtering runs after the base write, so it uses the in_parcelas value just stored in the
		// transaction.
		super.DadoGravar();
		this.io_transaction_manager.io_datastore.TransacaoParcelaFiltrar(this.io_transaction_manager.TransactionGet().in_parcelas);
	}

	@Override
	public boolean isCollect() {
		try {
			return this.io_transaction_manager.io_datastore.TransacaoNumeroParcelasColetaVerificar();
		} catch (final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
			// A failed configuration lookup is printed and treated as not collected, so the
			// processing window skips this field.
			ex.printStackTrace();
			return false;
		}
	}
}
