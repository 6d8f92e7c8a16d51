/*
 * Finds the stored card sale entries of a payment for reconciliation against one network, by
 * building a where clause for the shared ValorLojaTransacaoV545 select.
 */
package dalbetor.common;

import java.sql.SQLException;

import lib.database.VeSDatabaseSqlException;

import modulo.valor.VALOR_LOJA_TRANSACAO_V545;

import dalbetor.console.graphic.DalbeTor;
import dalbetor.console.structure.DalbeTorConciliacaoPagamento;

public class VSPagueUtilConciliacaoRede extends
		VSPagueUtilConciliacao
{

	/**
	 * Selects the card sale entries of this network matching the payment's identification and NSU.
	 */
	@Override
	protected final VALOR_LOJA_TRANSACAO_V545[] SelectLancamento(
		DalbeTorConciliacaoPagamento ao_pagamento)
		throws
			VeSDatabaseSqlException,
			SQLException
	{
		// Single quotes in the identification are doubled so it stays one SQL literal. The two NSU
		// values go in unquoted, and a match on either NSU is enough.
		return DalbeTor.ValorLojaTransacaoV545.Select(
			"\twhere\t\tTransacao_Identificacao\t=\t'" +String.valueOf(ao_pagamento.is_identificacao).replace("'", "''")+ "'" +
			"\t\t\tand" +
			"\t\t\tRede\t\t\t=\t'" +this.REDE_CONCILIACAO+ "'" +
			"\t\t\tand" +
			"\t\t\t(" +
			"\t\t\t\tTransacao_Nsu\t\t=\t" +ao_pagamento.in_nsu+
			"\t\t\t\tor" +
			"\t\t\t\tTransacao_Nsu_Rede\t=\t" +ao_pagamento.in_nsu_rede+
			"\t\t\t)" +
			"\t\t\tand" +
			"\t\t\tTipo_Transacao\t\t=\t'Cart\u00e3o Vender'");
	}

}
