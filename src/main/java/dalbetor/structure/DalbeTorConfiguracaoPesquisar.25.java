package dalbetor.structure;
import java.util.ArrayList;
import lib.type.VeSDecimal;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.common.type.VeSMessage;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * <h2>
 * Classe para pesquisa da configuração parametrizada e operacional.
 * </h2>
 */
public final class DalbeTorConfiguracaoPesquisar {
	public static class DalbeTorConfiguracaoPesquisarException
		extends DalbeTorProcessamentoException {
		public DalbeTorConfiguracaoPesquisarException( String as_message, Throwable ao_th_throwable ) {
			super( as_message, ao_th_throwable );
		}
		public DalbeTorConfiguracaoPesquisarException( String as_message ) {
			super( as_message );
		}
		public DalbeTorConfiguracaoPesquisarException( Throwable ao_th_throwable ) {
			super( ao_th_throwable );
		}
	}

	private int[][] in_parametro_index;
	private int[] in_rede_index;
	private int[][] in_bits_index = null;
	private DalbeTorTransacao io_transaction;
	private DalbeTorConfiguracaoData io_cfg_data;

	/**
	 * <p>
	 * Verifica a obrigatoriedade do Prompt Operador.
	 * </p>
	 *
	 * @return
	 *     <tt>boolean</tt> indicando obrigatoriedade de coleta.
	 */
	public boolean PromptOperadorObrigatoriedadeVerificar() throws DalbeTorConfiguracaoPesquisarException {
		// This always returns true; no configuration is consulted.
		boolean lb_obrigatorio_bits = true;
		return( lb_obrigatorio_bits );
	}

	public boolean TransacaoPrimeiraParcelaValorColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
		DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( in_rede_index, io_cfg_data );
		int i;

		// Bit rows vote with type 0 and parameter rows with type 1, and both index arrays must
		// already be set, since in_bits_index starts as null.
		for( i = 0; i < in_bits_index.length; i++ ) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[ in_bits_index[ i ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ i ][ 1 ] ].is_rede
				, 0
				, io_cfg_data.io_cfg_parametro[ in_bits_index[ i ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ i ][ 1 ] ].io_fluxos[ in_bits_index[ i ][ 2 ] ].valor_1parcela.ib_collect
			);
		}

		for( i = 0; i < in_parametro_index.length; i++ ) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].is_rede
				, 1
				, io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].ib_parcelado_loja_entrada_digitar
			);
		}

		// A cash payment adds a fixed entry that never collects the value.
		if( ContaPagamentoDinheiro() ) {
			lo_combinacao.Add(
				DalbeTorUtil.TRANSACAO_REDE_REDECARD
				, 1
				, Boolean.FALSE
			);
		}

		try {
			// Any result other than RESULTADO_COLETA_IGNORADA counts as collect, so the value is
			// asked for whenever at least one entry wants it.
			boolean lb_collect = ( lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );
			if( !lb_collect ) {
				// When the field will not be collected, the filter runs at once with null, keeping
				// only bit rows whose flow does not collect the first installment and leaving the
				// parameter rows untouched.
				TransacaoPrimeiraParcelaValorFiltrar( null );
			}
			return( lb_collect );
		}
		catch( VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination ) {
			throw new DalbeTorConfiguracaoPesquisarException(
				"Problemas na verificação da coleta do campo 'Valor da Primeira Parcela'."
				, ao_ex_invalid_combination
			);
		}
	}

	public void TransacaoPrimeiraParcelaValorFiltrar( VeSDecimal an_valor_primeira_parcela ) throws DalbeTorConfiguracaoPesquisarException {
		boolean lb_collected = ( an_valor_primeira_parcela != null );
		ArrayList lo_vt_temp = new ArrayList();
		VeSDecimal lo_valor_adm_min = null, lo_valor_adm_max = null, lo_valor_loja_min = null, lo_valor_loja_max = null;
		int i;

		for( i = 0; i < in_bits_index.length; i++ ) {
			// Each bit row is a triple of parameter, store bits entry and flow positions, and a
			// row is kept when its collect flag equals whether a value was given.
			if( io_cfg_data.io_cfg_parametro[ in_bits_index[ i ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ i ][ 1 ] ].io_fluxos[ in_bits_index[ i ][ 2 ] ].valor_1parcela.ib_collect == lb_collected ) {
				lo_vt_temp.add( in_bits_index[ i ] );
			}
		}

		if( !lo_vt_temp.isEmpty() ) {
			// The filtered bit rows are held here and assigned last, so a failure in the parameter
			// filter leaves in_bits_index untouched.
			final int[][] ln_bits_index = new int[ lo_vt_temp.size() ][];
			lo_vt_temp.toArray( ln_bits_index );

			if( lb_collected ) {
				lo_vt_temp.clear();
				for( i = 0; i < in_parametro_index.length; i++ ) {
					// These four hold the limits of the last parameter row seen, and only those
					// are shown in the error message when no row fits.
					lo_valor_adm_min = io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_min;
					lo_valor_adm_max = io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_max;
					lo_valor_loja_min = io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_min;
					lo_valor_loja_max = io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_max;

					// keeps the parameter when the value fits the first installment limits of the financing type
					if(
						( io_transaction.is_financiado == null || io_transaction.is_financiado.equals( DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA ) )
						&& ( io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_max == null || io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_max.compareTo( an_valor_primeira_parcela ) >= 0 )
						&& ( io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_min == null || io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_adm_parcela_valor_min.compareTo( an_valor_primeira_parcela ) <= 0 )
						|| ( io_transaction.is_financiado == null || io_transaction.is_financiado.equals( DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO ) )
						&& ( io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_max == null || io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_max.compareTo( an_valor_primeira_parcela ) >= 0 )
						&& ( io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_min == null || io_cfg_data.io_cfg_parametro[ in_parametro_index[ i ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ i ][ 1 ] ].io_parcelado_loja_parcela_valor_min.compareTo( an_valor_primeira_parcela ) <= 0 )
					) {
						// In the condition above, && binds tighter than ||, so a row passes if it
						// fits the administradora limits or the estabelecimento limits. A null
						// is_financiado lets either side apply, and a null limit puts no bound on
						// that side. Limits are inclusive: with min 10.00 and max 50.00, 50.00
						// passes.
						lo_vt_temp.add( in_parametro_index[ i ] );
					}
				}
				// A cash payment lets the transaction go on even when no parameter row fits, and
				// the parameter index then becomes empty.
				if( lo_vt_temp.isEmpty() && !ContaPagamentoDinheiro() ) {
					throw new DalbeTorConfiguracaoPesquisarException(
						new StringBuilder(
							"VALOR INVÁLIDO\n\n"
						).append(
							( ( VeSMessage )DalbeTorMessageOld.MessageGet(
								1
							) ).toString(
								io_transaction.is_financiado != null && io_transaction.is_financiado.equals( DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA )
								? new Object[] { "Valor", lo_valor_adm_min != null ? lo_valor_adm_min : new VeSDecimal( "0.00" ), lo_valor_adm_max != null ? lo_valor_adm_max : new VeSDecimal( "0.00" ) }
								: new Object[] { "Valor", lo_valor_loja_min != null ? lo_valor_loja_min : new VeSDecimal( "0.00" ), lo_valor_loja_max != null ? lo_valor_loja_max : new VeSDecimal( "0.00" ) }
							)
						).toString()
					);
				}

				// Nothing is replaced before this point, so the exception above leaves both index
				// arrays as they were.
				in_parametro_index = new int[ lo_vt_temp.size() ][];
				lo_vt_temp.toArray( in_parametro_index );
			}

			// The bit index is replaced only after the parameter filter has passed, keeping the
			// two indexes consistent.
			in_bits_index = ln_bits_index;
			EstadoProximoIr();
		}
		else {
			// No bit row matched, so the transaction cannot go on with any flow.
			throw new DalbeTorConfiguracaoPesquisarException( "Não há BITs para continuar a transação." );
		}
	}

	public VeSDecimal TransacaoPrimeiraParcelaValorMinimoGet() {
		// The minimum is always zero.
		VeSDecimal ln_valor = new VeSDecimal( 0L );

		return( ln_valor );
	}

	public VeSDecimal TransacaoPrimeiraParcelaValorMaximoGet() {
		VeSDecimal ln_valor_final = new VeSDecimal( 0L );

		if ( io_transaction.in_valor_entrada != null && io_transaction.in_valor != null )
		{
			// The maximum is the total less the down payment, for example 100.00 less 30.00 gives
			// 70.00. It is computed in double, so decimal rounding may differ from exact
			// arithmetic.
			ln_valor_final = new VeSDecimal(
				io_transaction.in_valor.doubleValue() - io_transaction.in_valor_entrada.doubleValue()
			);
		}
		else if ( io_transaction.in_valor != null )
		{
			ln_valor_final = new VeSDecimal(
				io_transaction.in_valor.doubleValue()
			);
		}
		else
		{
			// With no transaction value the maximum is null, so callers must handle null.
			ln_valor_final = null;
		}

		return( ln_valor_final );
	}

	/**
	 * This keeps only the bit rows whose product flow collect flag equals ab_coletado and moves to
	 * the next state. It throws when none remain and then leaves the index unchanged.
	 */
	private void ProdutoLojistaFiltrar( boolean ab_coletado ) throws DalbeTorConfiguracaoPesquisarException {
	    final ArrayList lo_vt_temp = new ArrayList();
		for( int ln_index = 0; ln_index < in_bits_index.length; ln_index++ ) {
			if( io_cfg_data.io_cfg_parametro[ in_bits_index[ ln_index ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln_index ][ 1 ] ].io_fluxos[ in_bits_index[ ln_index ][ 2 ] ].produtos_lojista.ib_collect == ab_coletado ) {
				lo_vt_temp.add( in_bits_index[ ln_index ] );
			}
	    }
		if( !lo_vt_temp.isEmpty() ) {
			in_bits_index = new int[lo_vt_temp.size()][] ;
			lo_vt_temp.toArray( in_bits_index );
			EstadoProximoIr();
		}
		else {
			throw new DalbeTorConfiguracaoPesquisarException( "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o." );
		}
	}

}
