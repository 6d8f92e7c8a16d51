/*
 * Numeric field for the phone number without the area code. It shows only when the datastore asks
 * for the number, and its value goes as text into the transaction's phone record. Saving uses only
 * the base save, with no datastore filter.
 */
package dalbetor.client.graphic.transacao.telefone;

import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorCampoBaseNumericoGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

/**
 * Número do telefone da recarga, sem o DDD.
 */
@SuppressWarnings("serial")
public final class DalbeTorCampoTelefoneNumero extends DalbeTorCampoBaseNumericoGenerico {

	public DalbeTorCampoTelefoneNumero() {
		super(100, 9, "Telefone");
	}

	@Override
	protected void DadoSet(final VeSInteger an_valor) {
		if (this.io_transaction_manager.TransactionGet().TransacaoTelefoneGet() != null)
			this.io_transaction_manager.TransactionGet().TransacaoTelefoneGet().is_telefone_numero = an_valor == null ? null : an_valor.toString();
	}

	@Override
	protected VeSInteger FixedValueGet() {
		// Returns null when either the phone record or its number is missing in the parameters;
		// otherwise the stored string is turned into a VeSInteger.
		return this.ParametersGet().TransacaoTelefoneGet() == null || this.ParametersGet().TransacaoTelefoneGet().is_telefone_numero == null ? null : new VeSInteger(this.ParametersGet().TransacaoTelefoneGet().is_telefone_numero);
	}

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		// Visible needs both a visible client and collection. When not collected, nothing else
		// runs, not even the base check.
		this.setVisible(DalbeTorClient.VISIBLE && lb_coletar);
		if (lb_coletar) {
			if (!this.isVisible() && this.FixedValueGet() == null) {
				this.DadoColetar("transacao_telefone_numero", null);
				this.transferFocus();
			}
			super.PreConsistenciaFazer();
		}
	}

	@Override
	public boolean isCollect() {
		try {
			return this.io_transaction_manager.io_datastore.TransacaoTelefoneNumeroColetaVerificar();
		} catch (final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
			ex.printStackTrace();
			return false;
		}
	}
}
