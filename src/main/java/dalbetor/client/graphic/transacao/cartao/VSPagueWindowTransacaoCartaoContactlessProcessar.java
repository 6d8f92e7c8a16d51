/*
 * Processing window for contactless card sales. It passes the current transaction's type to the
 * base window and runs the amount field, card-type list and withdrawal amount field ahead of the
 * components from ComponentesGet().
 */
package dalbetor.client.graphic.transacao.cartao;

import lib.VeSUtil;

import dalbetor.client.graphic.DalbeTorTransacaoComponenteManipular;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoSaqueValor;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoValor;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;

public class VSPagueWindowTransacaoCartaoContactlessProcessar extends DalbeTorWindowTransacaoCartaoProcessar
	{
		public VSPagueWindowTransacaoCartaoContactlessProcessar(DalbeTorClientTransactionManager ao_transaction_manager)
			{
				super(ao_transaction_manager.TransactionGet().is_tipo, VeSUtil.ArrayConcatenate(new DalbeTorTransacaoComponenteManipular[] {new DalbeTorCampoTransacaoValor(), new VSPagueListaTransacaoTipoCartao(), new DalbeTorCampoTransacaoSaqueValor()}, ComponentesGet()), ao_transaction_manager, null);
			}
	}
