/*
 * Runs a linked consultation transaction ahead of the current one and copies part of its result
 * back. When the datastore reports a linked consultation, PreConsistenciaFazer saves the datastore
 * state and has TransacaoTrocar swap in a new consultation transaction of the chosen type. It
 * sends that transaction through the manager and then restores the saved state. Only the
 * positive-confirmation screen and the first receipt copy reach the original transaction. Failures
 * go to TransacaoCancelar, which aborts and closes the processing window.
 */
package dalbetor.client.graphic.transacao.cartao;

import lib.type.VeSMethod;

import dalbetor.client.graphic.DalbeTorBotaoBaseGenerico;
import dalbetor.client.graphic.transacao.DalbeTorWindowProcessar;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;

public class VSPagueCampoBotaoConsultarGenerico extends DalbeTorBotaoBaseGenerico {

	public VSPagueCampoBotaoConsultarGenerico() {
		super("Consultar");
	}

	/**
	 * With a null state, builds a consultation transaction that shares the current client
	 * sequence, card data, product, amount, installments, payment and submerchant fields. It then
	 * installs that transaction in the datastore, filtered by type and product. With a state, it
	 * restores the datastore, puts the datastore's transaction back in the manager and returns the
	 * current parameters.
	 */
	private DalbeTorTransacao TransacaoTrocar(final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarState ao_state, final String as_tipo_transacao, final String as_tipo_produto) throws Exception{
		DalbeTorTransacao lo_transacao = this.ParametersGet();
		if(ao_state == null){
			// The current transaction is finalized before the datastore is reset to the new one.
			this.io_transaction_manager.DatastoreGet().TransacaoFinalizar();
			lo_transacao = new DalbeTorTransacao(as_tipo_transacao, this.ParametersGet().in_sequencial_client);
			lo_transacao.TransacaoCartaoSet(this.ParametersGet().TransacaoCartaoGet());
			lo_transacao.is_transacao_produto                          = this.ParametersGet().is_transacao_produto;
			lo_transacao.in_parametro_sequencial                       = this.ParametersGet().in_parametro_sequencial;
			lo_transacao.in_valor                                      = this.ParametersGet().in_valor;
			lo_transacao.in_parcelas                                   = this.ParametersGet().in_parcelas;
			lo_transacao.is_pagamento                                  = this.ParametersGet().is_pagamento;
			lo_transacao.is_financiado                                 = this.ParametersGet().is_financiado;
			lo_transacao.is_transacao_submerchant_endereco             = this.ParametersGet().is_transacao_submerchant_endereco;
			lo_transacao.is_transacao_submerchant_cnpj                 = this.ParametersGet().is_transacao_submerchant_cnpj;
			/** Colocando transaçao de consulta no DataStore **/
			this.io_transaction_manager.DatastoreGet().Reset(lo_transacao);
			// Filtering and the finalize call with client and pinpad must follow the Reset,
			// because they act on the newly installed transaction.
			this.io_transaction_manager.DatastoreGet().TransacaoTipoFiltrar(as_tipo_transacao, as_tipo_produto);
			this.io_transaction_manager.DatastoreGet().TransacaoFinalizar(this.io_transaction_manager.io_client, this.io_transaction_manager.io_client.PinpadGet());
		}else{
			/** Restaurando estado anterior **/
			this.io_transaction_manager.DatastoreGet().StateRecovery(ao_state);
			/** Colocando a transação no Gerenciador **/
			this.io_transaction_manager.TransactionSet(this.io_transaction_manager.DatastoreGet().TransacaoGet());
		}
		return lo_transacao;
	}
	
	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		// The button is never enabled; its work is done here during pre-consistency.
		this.setEnabled(false);
		if(this.isCollect()){
			String         ls_tipo_transacao     = null;
			String                   ls_tipo_produto       = null;
			DalbeTorTransacao                 lo_transacao          = null;
			DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarState lo_state             = null;
			if(
				!this.ParametersGet().is_transacao_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_PARCELAS)  &&
				!this.ParametersGet().is_transacao_produto.contains(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CREDIARIO) &&
				!DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO.contains(this.ParametersGet().is_pagamento)
			){
				// A product containing the installment-query or crediário tag, or a payment in the
				// crediário group, uses the financed consultation type; anything else uses the
				// address type.
				ls_tipo_transacao         = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO; //Transação normal
			}else{
				ls_tipo_transacao         = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO; //Transação Tipo Crediário
			}
			ls_tipo_produto               = this.ParametersGet().is_transacao_produto;
			this.ParametersGet().is_tipo_original = ls_tipo_transacao;
	        try{
	        	/** Buscando estado do datastore, pois os dados podem ser alterados ao ponto de não poder retornar **/
	        	lo_state = this.io_transaction_manager.DatastoreGet().StateGet();
				/** Trocando transação **/
				lo_transacao          = this.TransacaoTrocar(null, ls_tipo_transacao, ls_tipo_produto);
				// The new transaction is made current in the manager and sent through ProcessAdd,
				// which calls io_client_to_server.TransactionSendReceive with it.
				this.io_transaction_manager.TransactionSet(lo_transacao);
		        // Executando processo de consulta
	        	lo_transacao = (DalbeTorTransacao)this.io_transaction_manager.ProcessAdd(new VeSMethod(this.io_transaction_manager.io_client_to_server, "TransactionSendReceive", new Class[]{DalbeTorTransacao.class}), new Object[]{lo_transacao}, Boolean.TRUE, "Consultando " + lo_transacao.is_tipo, null);
		        // A null result, treated as a response timeout, or a recorded problem aborts the
		        // window.
		        if(lo_transacao == null || lo_transacao.io_problem != null){
		        	this.TransacaoCancelar(lo_transacao == null ? new Exception("Estou por tempo de resposta TO") : lo_transacao.io_problem);
		        }
		        //Fazendo Voltar estado
				this.TransacaoTrocar(lo_state, null, null);
				//Copiando dados da consulta
		        if(lo_transacao.io_transacao_confirmacao_positiva_tela != null){
		        	// Only when the consultation returned a confirmation screen are that screen
		        	// and the first receipt copy moved to the original transaction, which is
		        	// current again after the restore.
		        	this.ParametersGet().io_transacao_confirmacao_positiva_tela = lo_transacao.io_transacao_confirmacao_positiva_tela;
		        	this.ParametersGet().is_comprovante_primeira_via = lo_transacao.is_comprovante_primeira_via;
		        }
	        }catch(Exception ex){
	        	// Any exception during the swap, the send or the restore aborts the window with
	        	// that exception.
	        	this.TransacaoCancelar(ex);
	        }
		}else{
			this.setVisible(false);
		}
	}

	@Override
	public void DadoGravar() throws DalbeTorProcessamentoException {
		//N fz nd.
	}

	private final void TransacaoCancelar(Throwable ex) {
		// Builds a client window exception from the cause, then tells the enclosing processing
		// window to abort and close.
		this.io_transaction_manager.io_client.new V$PagueClientWindowException(ex);
		DalbeTorWindowProcessar.ComponentSendCommandToItsWindow(this, DalbeTorWindowProcessar.COMMAND_ABORT_AND_CLOSE_WINDOW);
	}

	@Override
	public final boolean isCollect() {
		// A configuration lookup failure is printed and treated as no linked consultation, so the
		// button is hidden.
		boolean ib_collect = false;
		try {
			ib_collect = this.io_transaction_manager.DatastoreGet().TransacaoConsultaVinculadaVerificar();
		} catch (DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
			ex.printStackTrace();
		}
		return ib_collect;
	}

}
