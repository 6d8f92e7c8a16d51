package dalbetor.structure;
import java.util.ArrayList;
import java.util.Map;
import dalbetor.common.DalbeTorCardNumberAlgorithm;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {

	public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {

		public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable) {
			super(as_message, ao_th_throwable);
		}

		public DalbeTorConfiguracaoPesquisarException(String as_message) {
			super(as_message);
		}

		public DalbeTorConfiguracaoPesquisarException( Throwable ao_th_throwable ) {
			super( ao_th_throwable );
		}

	}

	private DalbeTorConfiguracaoData io_cfg_data;
	private DalbeTorTransacao io_transaction;
	private int in_parametro_index[][];
	private int in_rede_index[];
	private int in_bits_index[][] = null;
	private DalbeTorConfiguracaoPesquisarIndexManager io_parametro_index_manager;
	private DalbeTorConfiguracaoPesquisarIndexManager io_bits_index_manager;

	private abstract static class ArrayIntIndexLoopInteraction extends ArrayIndexLoopInteraction {

		public ArrayIntIndexLoopInteraction(Map ao_mp_variables) {
			super( ao_mp_variables );
		}

		public ArrayIntIndexLoopInteraction() {
			this(null);
		}

		/**
		 * Bridges the generic loop callback to the int[] form. A non-int[] index throws
		 * ClassCastException.
		 */
		public final void InteractionExecute( int an_interaction_counter, Object ao_index, Map ao_mp_variables )
				throws DalbeTorConfiguracaoPesquisarException {
			InteractionExecute( an_interaction_counter, (int[])ao_index, ao_mp_variables);
		}

		protected abstract void InteractionExecute(  int an_interaction_counter, int []an_index, Map ao_mp_variables )
				throws DalbeTorConfiguracaoPesquisarException;

	}

	/**
	 * Combines each bit map's cheque_telefone flag (group 0) with one TRUE per network (group 1).
	 * The field is collected unless the combined result is RESULTADO_COLETA_IGNORADA, and
	 * conflicting values are reported as an error.
	 */
	public boolean TransacaoChequeTelefoneColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( in_rede_index, io_cfg_data );

		for ( int ln = 0; ln < in_bits_index.length; ln++ ) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].is_rede,
				0,
				io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].cheque_telefone.ib_collect
			);
		}

		// Every network in in_rede_index contributes TRUE to group 1, so each network takes part
		// in the combination even when it has no bit map entry.
		for (int ln_index = 0; ln_index < in_rede_index.length; ln_index ++) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede,
				1, 
				Boolean.TRUE
			);
		}
			
		final Object lo_result;

		try {
			lo_result = lo_combinacao.Result();
		} catch ( VeSCombination.VeSInvalidCombinationException ao_ex_combinacao ) {
			throw new DalbeTorConfiguracaoPesquisarException( "Problemas ao verificar coleta do campo TELEFONE.", ao_ex_combinacao );
		}

		final boolean lb_collect = ( lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );

		return lb_collect;

	}

	/**
	 * This works like the telephone check, but reads the cheque_cmc7_final flag of each flow.
	 */
	public boolean TransacaoChequeCMC7FinalColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( in_rede_index, io_cfg_data );

		for ( int ln = 0; ln < in_bits_index.length; ln++ ) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].is_rede,
				0,
				io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].cheque_cmc7_final.ib_collect
			);
		}

		for (int ln_index = 0; ln_index < in_rede_index.length; ln_index ++) {
			lo_combinacao.Add(
				io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede,
				1, 
				Boolean.TRUE
			);
		}
			
		final Object lo_result;

		try {
			lo_result = lo_combinacao.Result();
		} catch ( VeSCombination.VeSInvalidCombinationException ao_ex_combinacao ) {
			throw new DalbeTorConfiguracaoPesquisarException( "Problemas ao verificar coleta do CMC7 FINAL.", ao_ex_combinacao );
		}

		final boolean lb_collect = ( lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );

		return lb_collect;

	}

	/**
	 * This returns true as soon as one parameter entry matches ao_produto and has ib_cancelar
	 * either unset (null) or true. A null ib_cancelar counts as permission. With no entries, the
	 * result is false.
	 */
	public boolean TransacaoOriginalPodeSerCanceladaVerificar( final Object ao_produto ) {

		boolean lb_collect = false;
		// The !lb_collect condition stops the scan at the first match.
		for ( int ln = 0; ln < in_parametro_index.length && !lb_collect; ln++ ) {
			if ( ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto != null ) &&
				 ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_produto.equals( ao_produto ) ) &&
				 (
					( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelar == null ) ||
					io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelar
				 )
			) 
				lb_collect = true;
		}

		return lb_collect;

	}

	public void TransacaoConsultaLogFiltrar( final boolean ab_consult )
			throws DalbeTorConfiguracaoPesquisarException {

		final ArrayList lo_vt_bit = new ArrayList();
		
		for ( int ln_index = 0; ln_index < in_bits_index.length; ln_index++ )
			if ( ab_consult == io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].consultar_log.ib_collect )
				lo_vt_bit.add( in_bits_index[ln_index] );

		// An empty match is an error, not a no-op, so in_bits_index is never replaced with an
		// empty array. When entries do match, the kept rows are the same int[] triples, in their
		// original order.
		if ( !lo_vt_bit.isEmpty() ) {
			in_bits_index = new int [ lo_vt_bit.size() ][];
			lo_vt_bit.toArray( in_bits_index );
			EstadoProximoIr();
		} else
			throw new DalbeTorConfiguracaoPesquisarException( "Nenhum mapa de bits disponivel para processar a transação." );
		
	}

	/**
	 * Bit map entries supply the consultar flag to group 0. Each parameter entry supplies three
	 * flags to group 1: parcelado_adm, parcelado_loja and endereco.
	 */
	public boolean TransacaoConsultaVinculadaVerificar() throws DalbeTorConfiguracaoPesquisarException {

		boolean lb_collect = false;

		final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( in_rede_index, io_cfg_data );

		/* BIT MAP */
		io_bits_index_manager.ArrayIndexLoop(
			new ArrayIntIndexLoopInteraction() {
				protected void InteractionExecute( 
						int an_interaction_counter, 
						final int [] an_index, 
						final Map ao_mp_variables
					) throws DalbeTorConfiguracaoPesquisarException {
					// Rede/Bits
					final DalbeTorValorLojaBitsConfiguracao lo_valor_loja_bits = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]];
					lo_combinacao.Add(
						lo_valor_loja_bits.is_rede,
						0,
						lo_valor_loja_bits.io_fluxos[an_index[2]].consultar.ib_collect
					);
				}
			}, 
			true
		);

		/* PARAMETRO */
		io_parametro_index_manager.ArrayIndexLoop(
			new ArrayIntIndexLoopInteraction() {
				protected void InteractionExecute( 
						int an_interaction_counter, 
						final int [] an_index, 
						final Map ao_mp_variables
					) throws DalbeTorConfiguracaoPesquisarException {
					// Rede/Parametro
					final DalbeTorValorLojaParametroConfiguracao lo_valor_loja_parametro = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]];
					lo_combinacao.Add(
						lo_valor_loja_parametro.is_rede,
						1, 
						lo_valor_loja_parametro.ib_parcelado_adm_consultar
					);
					lo_combinacao.Add(
						lo_valor_loja_parametro.is_rede,
						1, 
						lo_valor_loja_parametro.ib_parcelado_loja_consultar
					);
					lo_combinacao.Add(
						lo_valor_loja_parametro.is_rede,
						1, 
						lo_valor_loja_parametro.ib_endereco_consultar
					);
				}
			}, 
			true
		);
			
		try {
			lb_collect = ( lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );
		} catch ( VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination ) {
			throw new DalbeTorConfiguracaoPesquisarException( ao_ex_invalid_combination );
		}

		// The bits index is narrowed to the entries whose consultar flag equals the combined
		// result. This must come after Result(), because the filter depends on that value.
		TransacaoConsultaVinculadaFiltrar( lb_collect );
		return lb_collect;
			
	}

	private void TransacaoConsultaVinculadaFiltrar( final boolean ab_collect )
			throws DalbeTorConfiguracaoPesquisarException {

		io_bits_index_manager.ArrayIndexLoop(
			new ArrayIntIndexLoopInteraction() {
				protected void InteractionExecute( 
						int an_interaction_counter, 
						final int [] an_index, 
						final Map ao_mp_variables
					) throws DalbeTorConfiguracaoPesquisarException {
					if ( io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].consultar.ib_collect != ab_collect )
						IndexDrop();
				}
			}, 
			true
		);
		// Dropped bit entries take effect only here. Without this commit the filter loop has no
		// effect on later lookups.
		io_bits_index_manager.Commit( true );			
		
	}

	/**
	 * Without a transaction or card this returns false, never throwing. Otherwise it returns true
	 * if any parameter entry has ib_service_code_1_verificar set to true. The null check keeps
	 * unboxing from throwing.
	 */
	public boolean CartaoServiceCode1Verificar() throws DalbeTorConfiguracaoPesquisarException {

		boolean lb_verify = false;

		if (io_transaction != null && io_transaction.TransacaoCartaoGet() != null){
	    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
   	    			(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_1_verificar != null) &&
   	    		    (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_1_verificar == true)
   	    		) {
	    			lb_verify = true;
	    			break;
		    	}
	    	}
		} 
		
		return lb_verify;
		
	}

	/**
	 * Same rule as service code 1, applied to ib_service_code_2_verificar.
	 */
	public boolean CartaoServiceCode2Verificar() throws DalbeTorConfiguracaoPesquisarException {
		
		boolean lb_verify = false;

		if (io_transaction != null && io_transaction.TransacaoCartaoGet() != null){
	    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
   	    			(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_2_verificar != null) &&
   	    		    (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_2_verificar == true)
    	    		) {
						lb_verify = true;
	    			break;
			    }
	    	}
		} 
		
		return lb_verify;
		
	}

	/**
	 * Same rule as service code 1, applied to ib_service_code_3_verificar.
	 */
	public boolean CartaoServiceCode3Verificar() throws DalbeTorConfiguracaoPesquisarException {
		
		boolean lb_verify = false;

		if (io_transaction != null && io_transaction.TransacaoCartaoGet() != null){
	    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
   	    			(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_3_verificar != null) &&
   	    		    (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_service_code_3_verificar == true)
    	    		) {
   	    			lb_verify = true;
	    			break;
			    }
	    	}
		} 

		return lb_verify;
		
	}

	/**
	 * Unlike the service code checks, a missing transaction or card throws here. The flag tested
	 * depends on the card entry mode, and an unknown mode also throws.
	 */
	public boolean CartaoValidadeVerificar() throws DalbeTorConfiguracaoPesquisarException {
			
		boolean lb_verify = false;

		if (io_transaction == null || io_transaction.TransacaoCartaoGet() == null) {
			throw new DalbeTorConfiguracaoPesquisarException("Não foi possivel verificar os parametros da transação.");
		} 
		
		if (io_transaction.TransacaoCartaoGet().is_entrada != null) {
			if (io_transaction.TransacaoCartaoGet().is_entrada.equals("Magnético")) {
		    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
   	    			(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_lido_verificar != null) &&
   	    			(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_lido_verificar == true)
    	    		) {
		    			lb_verify = true;
		    			break;
			    	}
		    	}
		    } else if (io_transaction.TransacaoCartaoGet().is_entrada.equals("Circuito Integrado")) {
		    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
        				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_chip_verificar != null) &&
        				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_chip_verificar == true)
        	        	) {
		    			lb_verify = true;
		    			break;
			    	}	
		    	}
		    } else if (io_transaction.TransacaoCartaoGet().is_entrada.equals("Digitado")) {
		    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if (
        				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_digitado_verificar != null) &&
        				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_digitado_verificar == true)
        	        	) {
		    			lb_verify = true;
		    			break;
			    	}	
		    	}
		    } else
		    	throw new DalbeTorConfiguracaoPesquisarException("Tipo de entrada do cartão desconhecida : " + io_transaction.TransacaoCartaoGet().is_entrada);
		} else {
	    	// With no entry mode known, expiry is checked if either the read flag or the chip flag
	    	// is true. The typed flag is not consulted in this case.
	    	for (int ln = 0; ln < in_parametro_index.length; ln++) {
		    	if ( 
    	    			(
    	    				(
			    				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_lido_verificar != null) &&
			    				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_lido_verificar == true)
			    			) ||
     		    			(
			    				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_chip_verificar != null) &&
			    				(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cartao_validade_chip_verificar == true)
			    			)
    	    	       	)
    	    		)	{ 
		    		lb_verify = true;
		    		break;
		    	}
	    	}
	    }
		
		return lb_verify;
		
	}	

	/**
	 * Only cancellation with an original value, and reprint or confirmation with an original NSU,
	 * can consult the log. Every other type returns false. A null is_tipo throws
	 * NullPointerException.
	 */
	public boolean TransacaoConsultaLogVerificar() {

		boolean lb_collect = false;

		if ( ( io_transaction.is_tipo.equals( DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR   ) && io_transaction.in_valor_original != null ) ||
			 ( io_transaction.is_tipo.equals( DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR ) && io_transaction.in_nsu_original != null ) ||
			 ( io_transaction.is_tipo.equals( DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONFIRMAR         ) && io_transaction.in_nsu_original != null ) 
		) {

			// The scan stops at the first bit entry whose consultar_log flag is true.
			for ( int ln = 0; ln < in_bits_index.length && !lb_collect; ln++ )
				lb_collect = io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].consultar_log.ib_collect;
			
		}

		return lb_collect;

	}

	public boolean CartaoNumeroColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {

		boolean lb_collect = false;
		
		// The type is compared with == rather than equals, so this branch is taken only when
		// is_tipo is the very same String instance as the constant. An equal but separately built
		// string falls through to the combination check below.
		if ( io_transaction.is_tipo == DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR ) {

			lb_collect = false;

			final DalbeTorTransacao.TransacaoConta lo_contas[] = io_transaction.TransacaoContaRelacaoGet();

			// This loop only tests whether the account list is non-empty. One or more accounts
			// means the number is collected, and zero accounts leaves lb_collect false. A null
			// list throws NullPointerException.
			for ( int ln = 0; ln < lo_contas.length; ln++ )
				lb_collect = true;

		} else {

			final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( in_rede_index, io_cfg_data );

			// For each bit entry, the card number flag goes into group 0 and TRUE for the same
			// network goes into group 1.
			for ( int ln_index = 0; ln_index < in_bits_index.length; ln_index++ ) {
				lo_combinacao.Add(
					io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
					0,
					io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].cartao_numero.ib_collect
				);
				lo_combinacao.Add(
					io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
					1, Boolean.TRUE
				);
			}
			
			final Object lo_result;
			
			try {
				lo_result = lo_combinacao.Result();
			} catch ( VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination ) {
				throw new DalbeTorConfiguracaoPesquisarException( "Problemas ao verificar coleta do campo 'Número do Cartão'.", ao_ex_invalid_combination );
			}

			lb_collect = ( lo_result != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );
		}

		// When no card number is to be collected, the filter is called with null. The shown
		// filters drop candidates whose settings do not match, so the call must come after
		// lb_collect is final.
		if ( !lb_collect )
			CartaoNumeroFiltrar( null );

		return lb_collect;
			
	}

	public void CartaoNumeroParametroFiltrar( final String as_cartao_numero ) throws DalbeTorConfiguracaoPesquisarException {
		
		io_parametro_index_manager.ArrayIndexLoop(
			new ArrayIntIndexLoopInteraction() {
				protected void InteractionExecute( 
						int an_interaction_counter, 
						final int [] an_index, 
						final Map ao_mp_variables
				) throws DalbeTorConfiguracaoPesquisarException {
					try {
						DalbeTorCardNumberAlgorithm
							.getAlgorithm( io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].is_cartao_validacao_tipo )
							.Validate(
								as_cartao_numero, 
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_cartao_numero_min,
								io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_cartao_numero_max
							);
					} catch ( DalbeTorCardNumberAlgorithm.DalbeTorCardNumberAlgorithmException ao_ex_card_number_algorithm ) {
						// A failed validation only drops this parameter entry, so the loop keeps
						// checking the others. Any other exception aborts the whole filter with
						// message 45.
						IndexDrop();
					} catch ( Exception ao_ex_exception ) {
						throw new DalbeTorConfiguracaoPesquisarException(
							RedeMensagemEspecificaGet( DalbeTorMessageOld.MessageGet( 45 ), true ) + "\n",
							ao_ex_exception
						);
					}
				}
			}, 
			true
		);

		// Commit applies the drops queued during the loop. A commit failure, presumably from no
		// entry surviving, is reported as message 26 and the cause is discarded. EstadoProximoIr
		// runs only after a successful commit.
		try {
			io_parametro_index_manager.Commit( true );
			EstadoProximoIr();
		} catch ( DalbeTorConfiguracaoPesquisarException ao_ex_configuracao_pesquisar ) {
			throw new DalbeTorConfiguracaoPesquisarException(
				RedeMensagemEspecificaGet( DalbeTorMessageOld.MessageGet( 26 ), false )
			);
		}
			
	}

	public void CartaoNumeroBitsFiltrar( final boolean ab_coletado ) throws DalbeTorConfiguracaoPesquisarException  {

		io_bits_index_manager.ArrayIndexLoop(
			new ArrayIntIndexLoopInteraction() {
				protected void InteractionExecute( 
						int an_interaction_counter, 
						final int [] an_index, 
						final Map ao_mp_variables
					) throws DalbeTorConfiguracaoPesquisarException {
					// For a cancel transaction on the AMEX network, the entry is always kept,
					// whatever its cartao_numero flag. Every other entry is dropped when its flag
					// differs from ab_coletado.
					if ( !(
							io_transaction.is_tipo.equals( DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR ) &&
							io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].is_rede.equals( DalbeTorUtil.TRANSACAO_REDE_AMEX )
						) && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].cartao_numero.ib_collect != ab_coletado )
						IndexDrop();
				}
			}, 
			true
		);
		
		// This follows the same commit-then-advance order as the parameter filter, but a commit
		// failure is reported as message 53.
		try {
			io_bits_index_manager.Commit( true );
			EstadoProximoIr();
		} catch ( DalbeTorConfiguracaoPesquisarException ao_ex_configuracao_pesquisar ) {
			throw new DalbeTorConfiguracaoPesquisarException(
				RedeMensagemEspecificaGet( DalbeTorMessageOld.MessageGet( 53 ), false )
			);
		}
			
	}

}
