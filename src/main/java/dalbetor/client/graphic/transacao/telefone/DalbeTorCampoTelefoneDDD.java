/*
 * Numeric field for the phone area code. It shows only when the datastore says the area code is
 * collected, writes the typed value as text into the transaction's phone record, and on save
 * narrows the datastore by that code.
 */
package dalbetor.client.graphic.transacao.telefone;

import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorCampoBaseNumericoGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

/**
 * Código de área (DDD) do telefone da recarga; os parâmetros ficam os que o atendem.
 */
@SuppressWarnings("serial")
public final class DalbeTorCampoTelefoneDDD extends DalbeTorCampoBaseNumericoGenerico {

	public DalbeTorCampoTelefoneDDD() {
		super(40, 2, "DDD");
	}

	@Override
	protected void DadoSet(final VeSInteger an_valor) {
		// Nothing is stored if the transaction has no phone record yet; this field never creates
		// one.
		if (this.io_transaction_manager.TransactionGet().TransacaoTelefoneGet() != null)
			this.io_transaction_manager.TransactionGet().TransacaoTelefoneGet().is_telefone_ddd = an_valor == null ? null : an_valor.toString();
	}

	@Override
	protected VeSInteger FixedValueGet() {
		return this.ParametersGet().TransacaoTelefoneGet() == null || this.ParametersGet().TransacaoTelefoneGet().is_telefone_ddd == null ? null : new VeSInteger(this.ParametersGet().TransacaoTelefoneGet().is_telefone_ddd);
	}

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		this.setVisible(DalbeTorClient.VISIBLE && lb_coletar);
		if (lb_coletar) {
			// Collected but hidden, with no fixed value in the parameters: the value is taken
			// through DadoColetar under this key and focus moves on, since no operator can type
			// it.
			if (!this.isVisible() && this.FixedValueGet() == null) {
				this.DadoColetar("transacao_telefone_ddd", null);
				this.transferFocus();
			}
			super.PreConsistenciaFazer();
		}
	}

	@Override
	public void DadoGravar() throws DalbeTorProcessamentoException {
		super.DadoGravar();
		this.io_transaction_manager.io_datastore.TelefoneCodigoAreaFiltrar(this.getVeSInteger());
	}

	@Override
	public boolean isCollect() {
		try {
			return this.io_transaction_manager.io_datastore.TransacaoTelefoneDDDColetaVerificar();
		} catch (final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
			ex.printStackTrace();
			return false;
		}
	}
}
