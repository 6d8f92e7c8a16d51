/*
 * Overrides the identification check so that a non-null, non-empty value is aligned to width 32
 * with fill "0" by VeSString.Align, while null or empty input is returned unchanged.
 */
package dalbetor.common;

import lib.type.VeSString;

import dalbetor.exception.DalbeTorException;

public final class DalbeTorUtilTrendcard extends DalbeTorUtil
{
	@Override
	public String LojaRedeIdentificacaoConsistir(String as_identificacao) throws DalbeTorException
	{
		if (as_identificacao != null && !as_identificacao.isEmpty() )
		{
			as_identificacao = VeSString.Align(as_identificacao, 32, 2, "0");
		}
		return as_identificacao;
	}
}
