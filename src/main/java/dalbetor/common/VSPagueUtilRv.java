/*
 * Checks the terminal identification for this network and returns it unchanged. Null and empty
 * values bypass the length test.
 */
package dalbetor.common;

import dalbetor.exception.DalbeTorException;

public final class VSPagueUtilRv extends DalbeTorUtil
{
	
	/**
	 * @see dalbetor.common.DalbeTorUtil#LojaRedeIdentificacaoConsistir(java.lang.String)
	 */
	@Override
	public String LojaRedeIdentificacaoConsistir( String as_identificacao ) throws DalbeTorException
	{
		if ( as_identificacao!= null &&  ! as_identificacao.isEmpty() )
		{
			// VERIFICA O TAMANHO MINIMO
			if ( as_identificacao.length() <= 0 )
			{
				throw new DalbeTorException("Código de identificação do terminal para a rede Rv deve conter ao menos 1 digito");
			}//IF
		}//IF

		return as_identificacao;
	}

}
