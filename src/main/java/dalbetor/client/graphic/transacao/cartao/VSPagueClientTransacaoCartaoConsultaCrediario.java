package dalbetor.client.graphic.transacao.cartao;

import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;

public class VSPagueClientTransacaoCartaoConsultaCrediario extends DalbeTorBotaoCartaoProcessar {

	/**
	 * Efetua a consistência no dado imputado
	 * @throws DalbeTorProcessamentoException
	 * @throws DalbeTorNoFocusChangeSign
	 */
	@Override
	final public void DadoConsistir()
	throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign {

		// Any failure while sending or showing the result cancels the transaction.
		try {

			/* Envia transação para o servidor */
			TransactionToServerSendAndReceive();


			DalbeTorTransacao lo_transaction = io_transaction_manager.TransactionGet();

			// The result is shown while holding the manager lock, and only when a transaction is
			// present.
			synchronized (io_transaction_manager) {

				if (lo_transaction != null) {

					/* Imprime/mostra resultado da transação */
					TransactionResultOnVideoShow();
				}
			}
		} catch (Exception ex) {

			TransactionCancel(ex);
		}
	}

	@Override
	protected final void TransactionResultOnVideoShow()
	{
		// The original configuration is restored first, and the stored transaction is put back as
		// current at the end whatever the response.
		io_transaction_manager.DatastoreGet().StateRecovery(TransacaoConfiguracaoOriginalGet());
		DalbeTorTransacao lo_data_store = io_transaction_manager.DatastoreGet().TransacaoGet();

		// On an OK response only the positive confirmation questions are carried over for the
		// instalment list; otherwise the result is shown and the flow is finished.
		if(
			(ParametersGet().is_resposta != null) &&
			DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ParametersGet().is_resposta)
		) {

			lo_data_store.io_transacao_informacao_confirmacao_positiva = ParametersGet().io_transacao_informacao_confirmacao_positiva;
		}
		else
		{

			super.TransactionResultOnVideoShow();
			TransacaoFluxoFinalizar(false);
		}

		io_transaction_manager.TransactionSet(lo_data_store);
	}

	/**
	 * Verifica se é aberta a janela de coleta destes dados
	 * @return <b>true</b> - se o pagamento é crediário<br>
	 *  <b>false</b> - se o pagamento não é crediário
	 */
	@Override
	final public boolean isCollect() {

		return (DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO.equals(ParametersGet().is_pagamento));
	}

	@Override
	final public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {

		setVisible(isCollect());
		setEnabled(false);
	}

	/**
	 * Realiza o envio da trasação ao servidor efetuando qualquer tratamento necessário
	 * @throws Exception
	 */
	@Override
	protected final void TransactionToServerSendAndReceive()
								throws Exception
	{
		/* Altera a transação original para consulta de financiado */
		TransacaoOriginalAlterar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO);

		/* Seta flag de transação enviada ao servidor */
		ib_transaction_send = true;


		super.TransactionToServerSendAndReceive();
	}

	@Override
	protected final void SenhaPortadorColetar() throws Exception
	{
		Byte ln_confirmacao_portador = io_transaction_manager.DatastoreGet().StatusConfirmacaoPortadorGet(io_transaction_manager.io_client.PinpadGet());

		// The cardholder PIN is skipped only when the pinpad status says confirmation is
		// unnecessary.
		if(DalbeTorConfiguracaoPesquisar.STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA != ln_confirmacao_portador)
		{
			super.SenhaPortadorColetar();
		}
	}

}
