/*
 * Adjusts reconciliation for Sorocred. Payments whose situation is "90-Futura" are not inserted,
 * reconciliation identifications are zero-aligned to 15 characters, and terminal identifications
 * must already have exactly 15 characters.
 */
package dalbetor.common;

import lib.database.VeSDatabaseSqlException;
import lib.type.VeSString;

import modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC;

import dalbetor.console.structure.DalbeTorConciliacaoPagamento;
import dalbetor.exception.DalbeTorException;

public final class DalbeTorUtilSorocred extends VSPagueUtilConciliacaoRede
{
	@Override
	public final boolean ConciliacaoRealizadoInserir(CONTA_LANCAMENTO_PARCELA_VDOC ao_conta_lancamento_parcela_vdoc, DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException
	{
		// Calling equals on the literal means a null is_situacao_parcela falls through to the
		// parent insert.
		return "90-Futura".equals(ao_pagamento.is_situacao_parcela) ? false : super.ConciliacaoRealizadoInserir(ao_conta_lancamento_parcela_vdoc, ao_pagamento); 
	}

	@Override
	public final String ConciliacaoIdentificacaoGet(DalbeTorConciliacaoPagamento ao_pagamento)
	{
		return VeSString.Align(ao_pagamento.is_identificacao, 15, 1, "0");
	}
	
	@Override
	public final String LojaRedeIdentificacaoConsistir(String as_identificacao) throws DalbeTorException
	{
		// This is only a length check: null or empty input passes, and nothing is padded here.
		if (as_identificacao != null && !as_identificacao.isEmpty() && as_identificacao.length() != 15)
			throw new DalbeTorException("Código de identificação do terminal para a rede Sorocred deve conter 15 digitos");
		
		return as_identificacao;
	}
}
