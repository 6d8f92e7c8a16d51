/*
 * Supplies the reconciliation identification for this network by returning the payment's
 * is_identificacao_terminal field as is, so a null field yields null.
 */
package dalbetor.common;

import dalbetor.console.structure.DalbeTorConciliacaoPagamento;

public final class DalbeTorUtilAmex extends VSPagueUtilConciliacaoRede
{
	
	/**
	 * @see dalbetor.common.VSPagueUtilConciliacaoRede#ConciliacaoIdentificacaoGet(dalbetor.console.structure.DalbeTorConciliacaoPagamento)
	 */
	@Override
	protected String ConciliacaoIdentificacaoGet( DalbeTorConciliacaoPagamento ao_pagamento )
	{
		return ao_pagamento.is_identificacao_terminal; 
	}
	

}
