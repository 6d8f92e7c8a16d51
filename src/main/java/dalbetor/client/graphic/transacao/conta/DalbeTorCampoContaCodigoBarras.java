/*
 * Collects an account's 44-digit barcode when the configuration asks for it. A run without a
 * window asks the automation for it unless the parameters' last account already has one. Short
 * input is rejected, and the value goes into the transaction's last account.
 */
package dalbetor.client.graphic.transacao.conta;

import dalbetor.client.graphic.DalbeTorCampoBaseTextoGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Código de barras da conta (44 dígitos), coletado quando o fluxo pede "codigo_barras".
 */
@SuppressWarnings("serial")
public final class DalbeTorCampoContaCodigoBarras extends DalbeTorCampoBaseTextoGenerico {

	public DalbeTorCampoContaCodigoBarras() {
		super(300, 44, 44, TYPE_NUMERIC, TEXT_DEFAULT, "Código de Barras");
	}

	@Override
	protected void DadoSet(final String as_dado) {
		// Fills the transaction's last account and adds one only when there is none; for bill
		// payment, the card window's Inicializar adds that account before the fields run.
		DalbeTorTransacao.TransacaoConta lo_conta = this.io_transaction_manager.TransactionGet().TransacaoContaUltimoGet();
		if (lo_conta == null)
			lo_conta = this.io_transaction_manager.TransactionGet().TransacaoContaAdd();
		lo_conta.is_codigo_barra = as_dado;
	}

	@Override
	protected String FixedValueGet() {
		return this.ParametersGet().TransacaoContaUltimoGet() == null ? null : this.ParametersGet().TransacaoContaUltimoGet().is_codigo_barra;
	}

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		this.setVisible(DalbeTorClient.VISIBLE && lb_coletar);
		if (lb_coletar) {
			// Hidden run with no fixed barcode in the parameters' last account: the barcode is
			// asked of the automation as transacao_codigo_barras, and focus moves on before the
			// base pre-check.
			if (!this.isVisible() && this.FixedValueGet() == null) {
				this.DadoColetar("transacao_codigo_barras", null);
				this.transferFocus();
			}
			super.PreConsistenciaFazer();
		}
	}

	/**
	 * Menos dígitos que o campo pede: a mensagem é a do campo.
	 */
	@Override
	public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
		if (this.getTextTrim().length() < this.MinimoColunasGet())
			throw new DalbeTorProcessamentoException("CÓDIGO DE BARRAS INVÁLIDO", 30101);
	}

	@Override
	public boolean isCollect() {
		return this.io_transaction_manager.io_datastore.TransacaoContaCodigoBarrasColetaVerificar();
	}
}
