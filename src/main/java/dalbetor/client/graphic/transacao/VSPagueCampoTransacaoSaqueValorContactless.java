package dalbetor.client.graphic.transacao;

import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Campo colhido antes da aproximação do cartão. Se o total da transação passar do limite sem contato da
 * configuração, a aproximação deixa de ser oferecida pelo PIN-Pad (situação 9).
 */
@SuppressWarnings("serial")
public class VSPagueCampoTransacaoSaqueValorContactless extends DalbeTorCampoTransacaoSaqueValor {

	@Override
	public void DadoGravar() throws DalbeTorProcessamentoException {
		super.DadoGravar();
		// Checked after super.DadoGravar so the total includes the withdrawal just recorded.
		// Without a PIN-Pad, nothing changes.
		if (this.io_transaction_manager.io_client.PinpadGet() != null && !this.io_transaction_manager.io_datastore.TransactionContactlessHabilitadoVerify(this.io_transaction_manager.TransactionGet().ValorTotalGet())) {
			this.io_transaction_manager.io_client.PinpadGet().in_cartao_contactless_situacao = 9;
		}
	}
}
