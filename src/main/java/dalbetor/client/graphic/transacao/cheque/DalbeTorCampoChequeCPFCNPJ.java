/*
 * Collects the cheque issuer's CPF or CNPJ. The configuration decides whether it is asked for. A
 * run without a window asks the automation for it unless the parameters carry a fixed value. The
 * text must reach the field's minimum length, and the value is stored on the transaction's
 * existing cheque.
 */
package dalbetor.client.graphic.transacao.cheque;

import dalbetor.client.graphic.DalbeTorCampoBaseTextoGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

/**
 * CPF (11 dígitos) ou CNPJ (14) do emitente do cheque, coletado quando o fluxo pede "cheque_cpf_cnpj".
 */
@SuppressWarnings("serial")
public final class DalbeTorCampoChequeCPFCNPJ extends DalbeTorCampoBaseTextoGenerico {

	public DalbeTorCampoChequeCPFCNPJ() {
		super(140, 11, 14, TYPE_NUMERIC, TEXT_DEFAULT, "CPF/CNPJ do Emitente");
	}

	@Override
	protected void DadoSet(final String as_dado) {
		// Writes only into a cheque already on the transaction; if there is none, the value is
		// dropped. The cheque itself is created by the CMC7 field's DadoSet, which comes earlier
		// in the card window's component list.
		if (this.io_transaction_manager.TransactionGet().TransacaoChequeGet() != null)
			this.io_transaction_manager.TransactionGet().TransacaoChequeGet().is_cheque_cnpj_cpf = as_dado;
	}

	@Override
	protected String FixedValueGet() {
		return this.ParametersGet().TransacaoChequeGet() == null ? null : this.ParametersGet().TransacaoChequeGet().is_cheque_cnpj_cpf;
	}

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		this.setVisible(DalbeTorClient.VISIBLE && lb_coletar);
		if (lb_coletar) {
			// Collected but hidden because there is no window, and with no fixed value: the
			// document is asked of the automation under transacao_cnpj_cpf, the same key the
			// loyalty CPF field uses.
			if (!this.isVisible() && this.FixedValueGet() == null) {
				this.DadoColetar("transacao_cnpj_cpf", null);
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
			throw new DalbeTorProcessamentoException("CPF/CNPJ INVÁLIDO", 30101);
	}

	@Override
	public boolean isCollect() {
		try {
			return this.io_transaction_manager.io_datastore.TransacaoChequeCPFCNPJColetaVerificar();
		} catch (final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
			ex.printStackTrace();
			return false;
		}
	}
}
