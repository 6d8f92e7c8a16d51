package dalbetor.client.graphic.transacao.cheque;

import dalbetor.client.graphic.DalbeTorCampoBaseTextoGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;

/**
 * CMC7 do cheque: os 30 dígitos da linha magnética (banco, agência, compensação, número, conta e os três dígitos
 * verificadores), coletados quando o fluxo pede "cheque_cmc7".
 */
@SuppressWarnings("serial")
public final class DalbeTorCampoChequeCMC7 extends DalbeTorCampoBaseTextoGenerico {

	public DalbeTorCampoChequeCMC7() {
		// Minimum and maximum are both 30, so DadoConsistir accepts only the full line.
		super(260, 30, 30, TYPE_NUMERIC, TEXT_DEFAULT, "CMC7 do Cheque");
	}

	@Override
	protected void DadoSet(final String as_dado) {
		DalbeTorTransacao.TransacaoCheque lo_cheque = this.io_transaction_manager.TransactionGet().TransacaoChequeGet();
		// The first cheque field creates the cheque, so DalbeTorCampoChequeCPFCNPJ, which never
		// creates one, finds it.
		if (lo_cheque == null) {
			lo_cheque = this.io_transaction_manager.TransactionGet().TransacaoChequeInstanciar();
			this.io_transaction_manager.TransactionGet().TransacaoChequeAdd(lo_cheque);
		}
		lo_cheque.is_cheque_cmc7 = as_dado;
	}

	@Override
	protected String FixedValueGet() {
		return this.ParametersGet().TransacaoChequeGet() == null ? null : this.ParametersGet().TransacaoChequeGet().is_cheque_cmc7;
	}

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		// Shown only with a visible interface and when the flow collects it.
		this.setVisible(DalbeTorClient.VISIBLE && lb_coletar);
		if (lb_coletar) {
			// Sem janela e sem valor fixo, o CMC7 é pedido à aplicação comercial
			if (!this.isVisible() && this.FixedValueGet() == null) {
				this.DadoColetar("transacao_cheque_cmc7", null);
				this.transferFocus();
			}
			// Runs whether the value came from the window, the parameters or the application. It
			// does not run at all when the flow skips the field.
			super.PreConsistenciaFazer();
		}
	}

	/**
	 * Menos dígitos que o campo pede: a mensagem é a do campo.
	 */
	@Override
	public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
		if (this.getTextTrim().length() < this.MinimoColunasGet())
			throw new DalbeTorProcessamentoException("CMC7 INVÁLIDO", 30101);
	}

	@Override
	public boolean isCollect() {
		try {
			return this.io_transaction_manager.io_datastore.TransacaoChequeCMC7ColetaVerificar();
		} catch (final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
			// A configuration lookup error means the field is not collected and stays hidden.
			ex.printStackTrace();
			return false;
		}
	}
}
