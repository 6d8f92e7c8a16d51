package dalbetor.client.graphic.transacao.telefone;

import java.util.Arrays;

import dalbetor.client.graphic.DalbeTorCampoBaseTextoGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Operadora da recarga, uma das concessionárias dos parâmetros de telefone (mostradas na dica); os parâmetros ficam os
 * dela.
 */
@SuppressWarnings("serial")
public final class DalbeTorCampoTelefoneOperadora extends DalbeTorCampoBaseTextoGenerico {

	public DalbeTorCampoTelefoneOperadora() {
		super(140, 1, 20, TYPE_ALFA, TEXT_UPPER_CASE, "Operadora");
	}

	@Override
	protected void DadoSet(final String as_dado) {
		// Unlike the DDD and number fields, this one creates the phone part when it is missing.
		TelefoneGet().is_telefone_operadora = as_dado;
	}

	@Override
	protected String FixedValueGet() {
		return this.ParametersGet().TransacaoTelefoneGet() == null ? null : this.ParametersGet().TransacaoTelefoneGet().is_telefone_operadora;
	}

	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		final boolean lb_coletar = this.isCollect();
		this.setVisible(DalbeTorClient.VISIBLE && lb_coletar);
		if (lb_coletar) {
			// As operadoras, sem a rede que o datastore junta às de outra rede que a da transação (ainda sem rede)
			this.is_hint = Arrays.toString(this.io_transaction_manager.io_datastore.TransacaoTelefoneOperadoraCarregar()).replaceAll("-[^,\\]]*", "");
			if (!this.isVisible() && this.FixedValueGet() == null) {
				// A hidden field with no fixed value is collected under the key
				// "transacao_administradora".
				this.DadoColetar("transacao_administradora", null);
				this.transferFocus();
			}
			super.PreConsistenciaFazer();
		}
	}

	@Override
	public void DadoGravar() throws DalbeTorProcessamentoException {
		super.DadoGravar();
		// The datastore is narrowed by the trimmed operator text after saving, so later lookups
		// follow this operator.
		this.io_transaction_manager.io_datastore.TelefoneConcessionariaFiltrar(this.getTextTrim());
	}

	/**
	 * Menos dígitos que o campo pede: a mensagem é a do campo.
	 */
	@Override
	public void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {
		// Text is trimmed before counting, so blanks alone never reach the minimum.
		if (this.getTextTrim().length() < this.MinimoColunasGet())
			throw new DalbeTorProcessamentoException("OPERADORA INVÁLIDA", 30101);
	}

	@Override
	public boolean isCollect() {
		try {
			// A lookup failure is printed and counts as not collecting, leaving the field hidden.
			return this.io_transaction_manager.io_datastore.TransacaoTelefoneOperadoraColetaVerificar();
		} catch (final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
			ex.printStackTrace();
			return false;
		}
	}

	/** A recarga da transação, criada com o primeiro dado. */
	private DalbeTorTransacao.TransacaoTelefone TelefoneGet() {
		// The first call adds the phone part; later calls reuse it.
		return this.io_transaction_manager.TransactionGet().TransacaoTelefoneGet() != null ? this.io_transaction_manager.TransactionGet().TransacaoTelefoneGet() : this.io_transaction_manager.TransactionGet().TransacaoTelefoneAdd();
	}
}
