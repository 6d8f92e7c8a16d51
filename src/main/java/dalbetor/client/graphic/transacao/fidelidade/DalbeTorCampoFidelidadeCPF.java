package dalbetor.client.graphic.transacao.fidelidade;

import dalbetor.client.graphic.DalbeTorCampoBaseTextoGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * CPF do participante do programa de fidelidade, coletado quando o fluxo pede "cpf"; os mapas de bits ficam os que o
 * coletam.
 */
@SuppressWarnings("serial")
public final class DalbeTorCampoFidelidadeCPF extends DalbeTorCampoBaseTextoGenerico {

	public DalbeTorCampoFidelidadeCPF() {
		// Exactly 11 digits, the CPF length.
		super(120, 11, 11, TYPE_NUMERIC, TEXT_DEFAULT, "CPF do Participante");
	}

	@Override
	protected void DadoSet(final String as_dado) {
		this.io_transaction_manager.TransactionGet().is_cpf = as_dado;
	}

	@Override
	protected String FixedValueGet() {
		return this.ParametersGet().is_cpf;
	}

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		this.setVisible(DalbeTorClient.VISIBLE && lb_coletar);
		if (lb_coletar) {
			if (!this.isVisible() && this.FixedValueGet() == null) {
				this.DadoColetar("transacao_cnpj_cpf", null);
				this.transferFocus();
			}
			super.PreConsistenciaFazer();
		}
	}

	@Override
	public void DadoGravar() throws DalbeTorProcessamentoException {
		super.DadoGravar();
		// Once the CPF is recorded, only the bit maps that collect it remain in the datastore.
		this.io_transaction_manager.io_datastore.FidelidadeCPFFiltrar();
	}

	/**
	 * Menos dígitos que o campo pede: a mensagem é a do campo.
	 */
	@Override
	public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
		if (this.getTextTrim().length() < this.MinimoColunasGet())
			throw new DalbeTorProcessamentoException("CPF INVÁLIDO", 30101);
	}

	@Override
	public boolean isCollect() {
		// Collected only when some flow of the configuration asks for "cpf".
		return this.io_transaction_manager.io_datastore.FidelidadeCPFVerificar();
	}
}
