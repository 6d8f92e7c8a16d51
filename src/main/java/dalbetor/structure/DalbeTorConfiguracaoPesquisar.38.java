package dalbetor.structure;
import java.util.Collection;
import java.util.HashMap;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Answers configuration and transaction queries against the networks kept in in_rede_index, and
 * the parameter and bit-flow positions kept in in_parametro_index and in_bits_index. Nearly every
 * method indexes these arrays or io_cfg_data.io_cfg_parametro without a bounds or null check, so
 * they must be filled before any query runs.
 */
public final class DalbeTorConfiguracaoPesquisar
{
	
	
	/**
	 * Pesquisa os índices dos parâmetros e bits que estão se adequando ao fluxo de execução.
	 */
	private int[][] in_parametro_index;
	

	
	/**
	 * Pesquisa os índices das redes que estão se adequando ao fluxo de execução.
	 */
	private int[] in_rede_index;



	/**
	 * Pesquisa os índices dos parâmetros que definem os bits para vários ciclos.
	 */
	private int[][] in_bits_index = null;
	
		


	/**
	 * Transação sendo processada.
	 */
	private DalbeTorTransacao 	io_transaction;




	/**
	 * Armazena a lista de dados de configuração do componente.
	 */
	private DalbeTorConfiguracaoData io_cfg_data;



	/**
	 * Mensagens específicas da rede Cielo.
	 */
	private static final String[] visanet_mensagem;



	/**
	 * Determina se o pagamento de boleto vencido é permitido pela rede.
	 *
	 * @return verdadeiro caso o pagamento seja permitido, caso contrário falso.
	 */
	public final boolean BoletoVencidoPagamentoPermitir(  )
	{
		// An unset (null) option counts as permitted, so overdue slips are rejected only when the
		// option is explicitly false. Only the first selected network is consulted.
		if( io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.ib_boleto_vencido_permitir == null || io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.ib_boleto_vencido_permitir.booleanValue(  ) )
		{
			return true;
		}
		
		return false;
		
	} // Fim do BoletoVencidoPagamentoPermitir()
	
	
	
	/**
	 * Método retorna o parâmetro da rede indicando se deverá ser realizada pre-autorizacao
	 *
	 * @return retorna 'true' para pre-autorizar, senão 'false'
	 */
	public final boolean RedePreAutorizacaoProcessar(  )
	{
		// The opposite default: pre-authorization happens only when the option is explicitly true.
		// A null option means no pre-authorization.
		if( (io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.ib_preautorizar != null) && (io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.ib_preautorizar.booleanValue( ) != false ) )
		{
			return true;
		}
		
		return false;
		
	} // Fim do RedePreAutorizacaoProcessar
	
	

	/**
	 * Retorna o numero do Cartão embossado do cartão
	 *
	 * @return O Número do cartão
	 */
	public String NumeroCartaoEmbossadoGet(  )
	{
		// Builds a new String from the card number field. A transaction without a card throws
		// NullPointerException here, unlike ValidadeCartaoGet, which checks for null.
		return( new String( io_transaction.TransacaoCartaoGet(  ).ih_cartao_numero ) );
		
	} // Fim do NumeroCartaoEmbossadoGet
	
	

	/**
	 * Retorna a data de agendamento da primeira parcela da transacao
	 *
	 * @return A data.
	 */
	public VBIDatetime PreDatamentoDataGet(  )
	{
		return(io_transaction.id_pre_datado);
	} // Fim do PreDatamentoDataGet
	
	

	/**
	 * Verifica se a transacao eh garantia
	 *
	 * @return A Verdadeiro se eh garantia
	 */
	public boolean TransacaoGarantiaVerificarGet(  )
	{
		// A flag holding a single space means "not a guarantee", the same as null. Any other
		// value, including the empty string, counts as a guarantee.
		if( (io_transaction.is_garantia == null) || " ".equals( io_transaction.is_garantia ) )
		{
			return false;
		}
		
		return true;
		
	} // Fim do TransacaoGarantiaVerificarGet()
	
	

	/**
	 * Retorna o numero de parcelas da transação
	 *
	 * @return O numero de parcelas
	 */
	public VeSInteger NumeroParcelasGet(  )
	{
		return( io_transaction.in_parcelas );
		
	} // Fim do NumeroParcelasGet
	
	
	
	/**
	 * Retorna o saldo disponível da transação
	 *
	 * @return O saldo disponível
	 */
	public VeSDecimal SaldoDisponivelGet(  )
	{
		return( io_transaction.in_valor_saldo );
		
	} // Fim do SaldoDisponivelGet
	
	

	/**
	 * Retorna o numero do documento da transação
	 *
	 * @return O NSU
	 */
	public VeSInteger NumeroDocumentoGet(  )
	{
		return( io_transaction.in_nsu );
		
	} // Fim do NumeroDocumentoGet
	
	

	/**
	 * Retorna o numero do documento original da transação.
	 *
	 * @return O NSU original
	 */
	public VeSInteger NumeroDocumentoOriginalGet(  )
	{
		return( io_transaction.in_nsu_original );
		
	} // Fim do NumeroDocumentoOriginalGet
	
	

	/**
	 * Retorna o valor da primeira parcela
	 *
	 * @return O valor
	 */
	public VeSDecimal ValorPrimeiraParcelaGet(  )
	{
		// Returns null when there are no installment values. An empty, non-null array throws
		// ArrayIndexOutOfBoundsException.
		return( (io_transaction.in_parcela_valor == null) ? null : io_transaction.in_parcela_valor[ 0 ] );
		
	} // Fim do ValorPrimeiraParcelaGet
	
	

	/**
	 * Retorna o tipo de financiador
	 *
	 * @return O tipo
	 */
	public String TipoFinanciadorGet(  )
	{
		return( io_transaction.is_financiado );
		
	} // Fim do TipoFinanciadorGet
	
	

	/**
	 * Retorna o tipo da forma de pagamento
	 *
	 * @return O tipo
	 */
	public String TipoPagamentoGet(  )
	{
		return( io_transaction.is_pagamento );
		
	} // Fim do TipoPagamentoGet
	
	

	/**
	 * Retorna o nome da loja
	 *
	 * @return O nome
	 */
	public String NomeLojaGet(  )
	{
		return( io_transaction.is_loja );
		
	} // Fim do NomeLojaGet
	


	/**
	 * Retorna a data de validade do cartao
	 *
	 * @return A validade ou null
	 */
	public final VBIDatetime ValidadeCartaoGet(  )
	{
		// Safe when no card is set: returns null instead of throwing.
		return( (io_transaction.TransacaoCartaoGet(  ) != null ) && (io_transaction.TransacaoCartaoGet(  ).id_validade != null) ? io_transaction.TransacaoCartaoGet(  ).id_validade : null );
		
	} // Fim do ValidadeCartaoGet
	
	

	/**
	 * Retorna o numero do identificação do terminal.
	 *
	 * @return A string
	 *
	 */
	public final String NomeTerminalGet(  )
	{
		return( io_cfg_data.io_cfg_terminal.is_terminal );
		
	} // Fim do NomeTerminalGet
	
	

	/**
	 * Retorna o nome da administradora a ser impresso
	 *
	 * @return A string
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException Se ocorrer algum erro
	 */
	public String NomeEmissorImpressaoGet(  ) throws DalbeTorConfiguracaoPesquisarException
	{
		// Garantimos que temos uma única rede.
		UniqueAcquirerVerify(  );
		
		// Needs a single network, so in_parametro_index[0] refers to that network's parameter
		// entry.
		return( io_cfg_data.io_cfg_parametro[ in_parametro_index[ 0 ][ 0 ] ].io_valor_loja_parametro[ in_parametro_index[ 0 ][ 1 ] ].is_administradora_impressao );
		
	} // Fim do NomeEmissorImpressaoGet
	
	

	/**
	 * Retorna o nome da administradora
	 *
	 * @return A string
	 */
	public String NomeEmissorGet(  )
	{
		return( io_transaction.TransacaoCartaoGet(  ).is_administradora );
		
	}
	
	

	/**
	 * Retorna a concessionária da conta informada
	 *
	 * @param an_conta Índice da conta.
	 *
	 * @return A string, ou vazia se não houver concessionária
	 *
	 */
	public String NomeConcessionariaGet( final int an_conta )
	{
		// Reads parameter entry 0, not the selected network. A missing concessionaire returns ""
		// instead of null.
		return( (io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_parametro[ an_conta ].is_concessionaria != null) ? io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_parametro[ an_conta ].is_concessionaria : "" );
		
	} // Fim do NomeConcessionariaGet
	
	

	/**
	 * Retorna a data da primeira baixa do debito em conta.
	 *
	 * @return A data.
	 */
	public VBIDatetime PrimeiraParcelaDataDebitoGet(  )
	{
		// Returns the same field as PreDatamentoDataGet. The first debit date and the scheduled
		// date are one value.
		return(io_transaction.id_pre_datado);
	} // Fim do PrimeiraParcelaDataDebitoGet
	
	
	/**
	 * Retorna o numero do Codigo de Barras
	 *
	 * @return O Codigo de Barras
	 */
	public String NumeroCodigoBarraGet(  )
	{
		return( io_transaction.TransacaoContaUltimoGet(  ).is_codigo_barra );
		
	} // Fim do NumeroCodigoBarraGet
	
	

	/**
	 * Retorna o numero da Linha Digitavel
	 *
	 * @return A Linha Digitavel
	 */
	public String NumeroLinhaDigitavelGet(  )
	{
		return( io_transaction.TransacaoContaUltimoGet(  ).is_linha_digitavel );
		
	} // Fim do NumeroLinhaDigitavelGet
	
	

	/**
	 * Retorna o valor de cancelamento
	 *
	 * @return O valor da transação
	 */
	public VeSDecimal ValorCancelamentoGet(  )
	{
		return( io_transaction.in_valor );
		
	} // Fim do ValorCancelamentoGet
	
	

	/**
	 * Indica se a senha foi digitada
	 *
	 * @return verdadeiro caso a senha tenha sido digitada
	 */
	public boolean SenhaCapturaGet(  )
	{
		return( io_transaction.TransacaoCartaoGet(  ).ib_senha_digitada );
		
	} // Fim do SenhaCapturaGet
	
	
	/**
	 * Retorna o valor total da conta pelo indice
	 *
	 * @return O valor
	 */
	public VeSDecimal ValorContaGet( final int an_index )
	{
		return( io_transaction.TransacaoContaGet( an_index ).in_valor );
		
	} // Fim do ValorContaGet
	
		
		

	/**
	 * Método indica se a impressora do terminal usa bobina carbonada.
	 *
	 * @return falso para bobina ou verdadeiro para carbonada.
	 */
	public boolean BobinaCarbonadaGet(  )
	{
		// A missing printer setting means paper roll, not carbon copy.
		return( ( io_cfg_data.io_cfg_terminal.ib_impressora_bobina_carbonada != null ) 
				? io_cfg_data.io_cfg_terminal.ib_impressora_bobina_carbonada.booleanValue(  ) 
				: false );
		
	} // Fim do BobinaCarbonadaGet()
	
	

	/**
	 * Retorna o Simbolo da moeda utilizada pela operacao
	 *
	 * @return O Simbolo da moeda
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException Se ocorrer algum erro de configuração da loja
	 */
	public String SimboloMoedaGet(  ) throws DalbeTorConfiguracaoPesquisarException
	{
		// Garantimos que temos uma única rede.
		UniqueAcquirerVerify(  );
		
		// UniqueAcquirerVerify runs first because index 0 of io_cfg_parametro is read directly.
		// This is correct only when a single network is configured.
		return( io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_configuracao.is_moeda );
		
	} // Fim do SimboloMoedaGet
	
	
	
	/**
	 * Indica se a configuração possui parâmetros carregados.
	 *
	 * @return verdadeiro se os parâmetros de configuração existem.
	 */
	public boolean ConfiguracaoConsistir(  )
	{
			// Tells only whether the parameter array exists. An empty array still counts as
			// configured.
			if( io_cfg_data.io_cfg_parametro != null )
			{
					return( true );
			} // if
			
			return( false );
			
	} // ConfiguracaoConsistir
	
	

	/**
	 * Método filtra o array de redes por identificação EMV.
	 *
	 * @param an_emv_index Identificação EMV da rede. Se for informado zero, 
	 * a primeira rede é selecionada. 
	 *
	 * @return A identificação EMV da rede selecionada, ou zero caso não definida. 
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException caso identificação EMV não localizada.
	 */
	public final int PPCartaoRedeAdquirenteDefinir( final int an_emv_index ) throws DalbeTorConfiguracaoPesquisarException
	{
			final int	NOT_FOUND = -1;
			int ln_rede = NOT_FOUND;
			
			
			// Zero means "no EMV filter": the first network in the current selection is taken.
			if( an_emv_index != 0 )
			{
					
					for( int ln_index = 0; ln_index < in_rede_index.length; ln_index++ )
					{
							// Faz a pesquisa por identificação EMV; prevalece a última rede compatível.
							if( (io_cfg_data.io_cfg_parametro[ in_rede_index[ ln_index ] ].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null) && io_cfg_data.io_cfg_parametro[ in_rede_index[ ln_index ] ].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue( ) == an_emv_index )
							{
								// No break here, so when several networks match, the last matching
								// one is chosen.
								ln_rede = ln_index;
							} // if
					} // for
			}
		else
			{
					ln_rede = 0;
			} // if
			 	
			if( ln_rede != NOT_FOUND )
			{
				// Temos um cadastro compatível com a identificação EMV.
				in_rede_index = new int[]{
					in_rede_index[ ln_rede ]
					};
				
					// Re-indexa os níveis de configuração para a rede selecionada.
					EstadoProximoIr(  );
					
			}
		else
			{
					// Não localizou nada que atenda este identificador EMV.
					throw( new DalbeTorConfiguracaoPesquisarException( "Rede n\u00e3o encontrada para identifica\u00e7\u00e3o EMV='" + an_emv_index + "'." ) );
			} // if
					
			// Reports the EMV id of the network now selected. With an_emv_index zero and no id
			// configured, this returns 0.
			return( io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.in_emv_identificacao == null ? 0 : io_cfg_data.io_cfg_parametro[ in_rede_index[ 0 ] ].io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue( ) );
			
	} // PPCartaoRedeAdquirenteDefinir
	
	

	/**
	 * Exceção lançada pela pesquisa de configuração.
	 */
	public static class DalbeTorConfiguracaoPesquisarException 
	extends DalbeTorProcessamentoException
	{
		/**
		 * Construtor de DalbeTorConfiguracaoPesquisarException.
		 * 
		 * @param as_message String contendo a mensagem de erro.
		 * @param ao_th_throwable Throwable causador da exceção.
		 */
		public DalbeTorConfiguracaoPesquisarException( final String as_message, final Throwable ao_th_throwable )
		{
			super(as_message, ao_th_throwable);
		
		} // Construtor DalbeTorConfiguracaoPesquisarException
		
		
		/**
		 * Construtor de DalbeTorConfiguracaoPesquisarException.
		 * 
		 * @param as_message String contendo a mensagem de erro.
		 */
		public DalbeTorConfiguracaoPesquisarException( final String as_message )
		{
		  super(as_message);
		  
		} // Construtor DalbeTorConfiguracaoPesquisarException
		
		
		/**
		 * Construtor de DalbeTorConfiguracaoPesquisarException.
		 * 
		 * @param ao_th_throwable Throwable causador da exceção.
		 */
		public DalbeTorConfiguracaoPesquisarException( final Throwable ao_th_throwable )
		{
			super(ao_th_throwable);
		} // Construtor DalbeTorConfiguracaoPesquisarException
	}
	
	

	/**
	 * Método indica se o número de ciclos deve ser coletado. 
	 *
	 * @return verdadeiro quando o número de ciclos deve ser coletado. 
	 */
	public boolean PrivateLabelCiclosColetaVerificar(  )
	{
			// Com um único fluxo, vale a coleta dele.
			boolean lb_collect = (in_bits_index.length == 1) ? (io_cfg_data.io_cfg_parametro[ in_bits_index[ 0 ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ 0 ][ 1 ] ].io_fluxos[ in_bits_index[ 0 ][ 2 ] ].numero_ciclos.ib_collect) : false;
			
			// Senão, coleta apenas se todos os fluxos exigirem.
			if( !lb_collect )
			{
				// The assignment inside the condition ends the loop at the first flow that does
				// not collect. The method therefore returns true only if every flow collects. An
				// empty in_bits_index returns false.
				for( int ln = 0; ln < in_bits_index.length && (lb_collect = io_cfg_data.io_cfg_parametro[ in_bits_index[ ln ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln ][ 1 ] ].io_fluxos[ in_bits_index[ ln ][ 2 ] ].numero_ciclos.ib_collect); ln++ )
				{
					// do Nothing
				} // for
			} // if
			
			return( lb_collect );
			
	} // PrivateLabelCiclosColetaVerificar
	
	

	/**
	 * Retorna o numero mínimo de ciclos
	 *
	 * @return o numero mínimo de ciclos
	 */
	public VeSInteger PrivateLabelCiclosMinimoGet(  )
	{
			// Fixed bounds of 0 to 99, whatever the configuration.
			return( new VeSInteger( 0L ) );
			
	} // PrivateLabelCiclosMinimoGet
	
	

	/**
	 * Retorna o numero máximo de ciclos
	 *
	 * @return o numero máximo de ciclos
	 */
	public VeSInteger PrivateLabelCiclosMaximoGet(  )
	{
			return( new VeSInteger( 99L ) );
			
	} // PrivateLabelCiclosMaximoGet
	
	

	/**
	 * Método indica se o número de itens deve ser coletado.
	 *
	 * @return verdadeiro quando o número de itens deve ser coletado.
	 */
	public boolean PrivateLabelNumeroItemColetaVerificar(  )
	{
			// Com um único fluxo, vale a coleta dele.
			boolean lb_collect = (in_bits_index.length == 1) ? (io_cfg_data.io_cfg_parametro[ in_bits_index[ 0 ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ 0 ][ 1 ] ].io_fluxos[ in_bits_index[ 0 ][ 2 ] ].numero_itens.ib_collect) : false;
			
			// Senão, coleta apenas se todos os fluxos exigirem.
			if( !lb_collect )
			{
				// Same all-flows rule as the cycle check. It returns false on the first flow that
				// does not require item collection, and false when there are no flows.
				for( int ln = 0; ln < in_bits_index.length && (lb_collect = io_cfg_data.io_cfg_parametro[ in_bits_index[ ln ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln ][ 1 ] ].io_fluxos[ in_bits_index[ ln ][ 2 ] ].numero_itens.ib_collect); ln++ )
				{
					// do Nothing
				} // for
			} // if
			
			return( lb_collect );
			
	} // PrivateLabelNumeroItemColetaVerificar
	
	

	/**
	 * Método indica se as parcelas private label devem ser coletadas.
	 *
	 * @return verdadeiro quando a transação é de produto private label venda ou saque.
	 */
	public boolean PrivateLabelParcelasColetaVerificar(  )
	{
		// verifica se o tipo de transação é produto.
		boolean lb_collect = (io_transaction.is_transacao_produto != null && (io_transaction.is_transacao_produto.contains( DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_PRIVATE_LABEL_VENDA ) || io_transaction.is_transacao_produto.contains( DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_PRIVATE_LABEL_CASH ))) ? true : false;
		
		return( lb_collect );
		
	} // PrivateLabelParcelasColetaVerificar
	
	
	/**
	 * Método indica se o plano de pagamento deve ser coletado.
	 *
	 * @return verdadeiro quando o plano de pagamento deve ser coletado.
	 */
	public boolean PrivateLabelPlanoColetaVerificar(  )
	{
			// Com um único fluxo, vale a coleta dele.
			boolean lb_collect = (in_bits_index.length == 1) ? (io_cfg_data.io_cfg_parametro[ in_bits_index[ 0 ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ 0 ][ 1 ] ].io_fluxos[ in_bits_index[ 0 ][ 2 ] ].plano_pagamento.ib_collect) : false;
			
			// Senão, coleta apenas se todos os fluxos exigirem.
			if( !lb_collect )
			{
				// Same all-flows rule, applied to the payment-plan flag.
				for( int ln = 0; ln < in_bits_index.length && (lb_collect = io_cfg_data.io_cfg_parametro[ in_bits_index[ ln ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln ][ 1 ] ].io_fluxos[ in_bits_index[ ln ][ 2 ] ].plano_pagamento.ib_collect); ln++ )
				{
					// do Nothing
				} // for
			} // if
			
			return( lb_collect );
			
	} // PrivateLabelPlanoColetaVerificar
	
	

	/**
	 * Retorna o plano mínimo
	 *
	 * @return o plano mínimo
	 */
	public VeSInteger PrivateLabelPlanoMinimoGet(  )
	{
			// Fixed plan bounds of 0 to 99, like the cycle bounds.
			return( new VeSInteger( 0L ) );
			
	} // PrivateLabelPlanoMinimoGet
	
	

	/**
	 * Retorna o plano máximo
	 *
	 * @return o plano máximo
	 */
	public VeSInteger PrivateLabelPlanoMaximoGet(  )
	{
			return( new VeSInteger( 99L ) );
			
	} // PrivateLabelPlanoMaximoGet
	
	

	/**
	 * Filtro de planos; não aplica nenhum filtro.
	 *
	 * @param an_plano Plano.
	 */
	public void PrivateLabelPlanoFiltrar( final VeSInteger an_plano )
	{
		// do Nothing
		
	} // PrivateLabelPlanoFiltrar
	

	/**
	 * Retorna a mensagem a ser exibida, usando a mensagem específica da rede Cielo quando houver.
	 * 
	 * @param ao_mensagem Identificação da mensagem.
	 * @param ao_args Conjunto de argumentos da mensagem.
	 * @param ab_mostrar_apenas_mensagem_especifica Indica se apenas a mensagem específica deve ser retornada.
	 * 
	 * @return Mensagem para ser exibida ao usuário.
	 */
	public String RedeMensagemEspecificaGet( final DalbeTorMessageOld ao_mensagem, final Object [ ] ao_args, final boolean ab_mostrar_apenas_mensagem_especifica )
	{
		int ln_1;
		int ln_mensagem;
		
		ln_1 = 0;
		
		String ls_mensagem_especifica = null; 
		
		// Procura a rede Cielo entre as redes selecionadas.
		for( ; ln_1 < in_rede_index.length && !io_cfg_data.io_cfg_parametro[ in_rede_index[ ln_1 ] ].io_valor_loja_rede.is_rede.equals( DalbeTorUtil.TRANSACAO_REDE_CIELO ); ln_1++ )
		{
			// do Nothing
		} // for

		// O laço foi finalizado pela quebra de condição?
		if( ln_1 < in_rede_index.length)
		{
		
			// Converte o código da mensagem no índice da mensagem específica da rede.
			switch( ao_mensagem.CodeGet(  ) )
			{
				case 9 :
					ln_mensagem = 21;
				break;
				
				case 26 :
					ln_mensagem = 1;
				break;
				
				case 61:
					ln_mensagem = 4;
				break;
				case 62:
					ln_mensagem = 5;
				break;					
				case 63:
					ln_mensagem = 6;
				break;
				case 64:
					ln_mensagem = 7; 
				break;	
				case 65:
					ln_mensagem = 9;
				break;
				case 66:
					ln_mensagem = 10;
				break;
				case 67:
					ln_mensagem = 11;
				break;
				case 68:
					ln_mensagem = 12;
				break;
				case 69:
					ln_mensagem = 13;
				break;
				case 72: 
					ln_mensagem = 14;
				break;
				case 70: 
					ln_mensagem = 15;
				break;
				case 7:
					ln_mensagem = 16;
				break;					
				case 17:
					ln_mensagem = 17;
				break;
				case 14:
					ln_mensagem = 18;
				break;
				case 27:
					ln_mensagem = 18;
				break;
				case 21:
				case 142:
				case 143:
					ln_mensagem = 24;
				break;
				case 22:
					ln_mensagem = 25;
				break;
				case 15:
					ln_mensagem = 28;
				break;
				case 16:
					ln_mensagem = 37;
				break;
				case 10:
					ln_mensagem = 20;
				break;
				case 86: 
					ln_mensagem = 31;
				break;
				case 19:
				case 94:
				case 95:
					ln_mensagem = 29;
				break;
				case 11:
					ln_mensagem = 27;
				break;
				case 90:
					ln_mensagem = 9;
				break;
				case 12:
					ln_mensagem = 29;
				break;
				case 105:
					ln_mensagem = 38;
				break;
				case 108:
					ln_mensagem = 39;
				break;
				case 91:
					ln_mensagem = 32;
				break;
				case 92:
					ln_mensagem = 33;
				break;
				case 93:
					ln_mensagem = 35;
				break;
				case 39:
					ln_mensagem = 30;
				break;
				case 103:
					ln_mensagem = 36;
				break;
				case 20:
					ln_mensagem = 34;
				break;
				case 28:
					ln_mensagem = 8;
				break;
				case 0:
					ln_mensagem = 9;
				break;
				case 47:
					ln_mensagem = 1;
				break;
				case 30:
				case 44:
				case 45:
					ln_mensagem = 1;
				break;
				case 55:
					ln_mensagem = 26;			
				break;
				case 74:
					ln_mensagem = 9;
				break;
				case 75:
					ln_mensagem = 22;
				break;
				case 76:
					ln_mensagem = 23;
				break;
				case 41:
					ln_mensagem = 2; 
				break;
				case 48:
					ln_mensagem = 3;
				break;
				case 78:
					ln_mensagem = 9;
				break;
				case 49:
					ln_mensagem = 8;
				break;
				case 73:
					ln_mensagem = 19;
				break;
				default:
					ln_mensagem = 0;
		
			} // switch
			
			// Seleciona a mensagem específica da rede.	
			ls_mensagem_especifica = visanet_mensagem[ ln_mensagem ];
			
		} // if
		
		// Without the only-specific flag, or when no specific text was found, the generic message
		// is formatted and receives the specific text, possibly null, as an argument.
		return( (ab_mostrar_apenas_mensagem_especifica && (ls_mensagem_especifica != null) ? ls_mensagem_especifica : ao_mensagem.toString( ls_mensagem_especifica, ao_args )) );
		
	} // RedeMensagemEspecificaGet
	

	/**
	 * Retorna a mensagem a ser exibida, sem argumentos.
	 * 
	 * @param ao_mensagem Identificação da mensagem.
	 * @param ab_mostrar_apenas_mensagem_especifica Indica se apenas a mensagem específica deve ser retornada.
	 * @return Mensagem para ser exibida ao usuário.
	 */
	public String RedeMensagemEspecificaGet( final DalbeTorMessageOld ao_mensagem, final boolean ab_mostrar_apenas_mensagem_especifica )
	{
		// Convenience overload that passes null arguments to the formatter.
		return( RedeMensagemEspecificaGet( ao_mensagem, null, ab_mostrar_apenas_mensagem_especifica ) );
	} // RedeMensagemEspecificaGet
	
	

	/**
	 * Base class for vector combination.
	 */
	private static abstract class DalbeTorConfiguracaoCombinacao
	{
		
		/**
		 * Nivel de hierarquia para bits de negocios.
		 */
		public static final int NIVEL_BITS = 0;
		
		/**
		 * Nivel de hierarquia para parametros.
		 */
		public static final int NIVEL_PARAMETROS = 1;
		
		/**
		 * Numero de niveis.
		 */
		protected static final int NUMERO_NIVEIS = 2;
		
		/**
		 * Combinador de rede.
		 */
		protected final HashMap io_mp_rede_combinacao = new HashMap(  );
		
		
		
		/**
		 * Constructor for DalbeTorConfiguracaoCombinacao.
		 * 
		 * @param an_rede_index Vector con rede index.
		 * @param ao_cfg_data Configurações do componente.
		 */
		protected DalbeTorConfiguracaoCombinacao( final int [ ] an_rede_index, final DalbeTorConfiguracaoData ao_cfg_data )
		{
			// Each network gets its own fresh combiner, keyed by network name. Two indices that
			// carry the same is_rede share one entry, and the later put replaces the earlier
			// combiner.
			for( int ln_index = 0; ln_index < an_rede_index.length; ln_index++ )
			{
				io_mp_rede_combinacao.put( ao_cfg_data.io_cfg_parametro[ an_rede_index[ ln_index ] ].io_valor_loja_rede.is_rede, InternalCombinationNetGet(  ) );
			} // for
			
		} // Constructor DalbeTorConfiguracaoCombinacao
		
		
		
		/**
		 * Return the VeSCombination for Net.
		 * 
		 * @return VeSCombination.
		 */
		protected abstract VeSCombination InternalCombinationNetGet(  );
		
		
		
		/**
		 * Add the value to the combination according with the level.
		 * 
		 * @param as_rede Net name.
		 * @param an_level Level against to add the value.
		 * @param ao_value Value to add.
		 */
		public boolean Add( final String as_rede, final int an_level, final Object ao_value )
		{
			// A network name absent from the map gives null and throws NullPointerException. Add
			// is valid only for names registered in the constructor.
			return( (( VeSCombination ) io_mp_rede_combinacao.get( as_rede )).Add( an_level, ao_value ) );
		} // Add
		
		
		
		/**
		 * Return the Value result.
		 * 
		 * @return The Result.
		 * 
		 * @throws VeSCombination.VeSInvalidCombinationException If there is no unique value to the combination result for all the Net.
		 */
		public Object Result(  ) throws VeSCombination.VeSInvalidCombinationException
		{
			final Collection lo_collection = io_mp_rede_combinacao.values(  );
			final VeSCombination [ ] lo_combination = new VeSCombination[ lo_collection.size(  ) ];
			lo_collection.toArray( lo_combination );
			
			final VeSCombination lo_combination_final = InternalCombinationFinalGet(  );
			
			for( int ln_index = 0; ln_index < lo_combination.length; ln_index++ )
			{
				// Every network's own result is fed in at level 0 of the final combiner, and that
				// combiner decides the unique overall value.
				lo_combination_final.Add( NIVEL_BITS, lo_combination[ ln_index ].Result(  ) );
			} // for
			
			return( lo_combination_final.Result(  ) );
			
		} // Result
		
		
		
		/**
		 * Return the VeSCombination for all Net.
		 * 
		 * @return VeSCombination.
		 */
		protected abstract VeSCombination InternalCombinationFinalGet(  );
		
		
		
    /**
     * Check if the combination contains the value.
     * 
     * @param as_rede Net name.
     * @param an_nivel Level to check.
     * @param ao_value Value to search.
     */
    public boolean Contains( final String as_rede, final int an_nivel, final Object ao_value )
    {
      return( (( VeSCombination ) io_mp_rede_combinacao.get( as_rede )).Contains( an_nivel, ao_value ) );
    } // Contains
  
} // DalbeTorConfiguracaoCombinacao
	
	

	/**
	 * Combinador das configurações de coleta por rede. 
	 */
	public static final class DalbeTorConfiguracaoColetaCombinacao extends DalbeTorConfiguracaoCombinacao
	{
		
		/**
		 * Resultado: Mandatorio.
		 */
		public static final Object RESULTADO_COLETA_MANDATORIA = "Mandat\u00f3rio";
		
		/**
		 * Resultado: Dependente do fluxo.
		 */
		public static final Object RESULTADO_COLETA_DEPENDENTE = "Dependente";
		
		/**
		 * Resultado: Ignorada a coleta.
		 */
		public static final Object RESULTADO_COLETA_IGNORADA = "Ignorada";
		
		
		
		/**
		 * Constructor for DalbeTorConfiguracaoColetaCombinacao.
		 * 
		 * @param an_rede_index Vector con rede index.
		 * @param ao_cfg_data Configurações do componente.
		 */
		protected DalbeTorConfiguracaoColetaCombinacao( final int [ ] an_rede_index, final DalbeTorConfiguracaoData ao_cfg_data )
		{
			super( an_rede_index, ao_cfg_data );
		} // DalbeTorConfiguracaoColetaCombinacao
		
		
		
		/**
		 * Add the value to the combination according with the level.
		 * 
		 * @param as_rede Net name.
		 * @param an_level Level against to add the value.
		 * @param ao_value Value to add.
		 */
		public boolean Add( final String as_rede, final int an_level, Object ao_value )
		{
			// Configurações específicas para tipo de coleta.
			if( ao_value != null )
			{
				// Unboxes and autoboxes the value again, so Boolean.TRUE or Boolean.FALSE is what
				// gets stored. This lets the == comparisons in Combine work by identity. A
				// non-Boolean non-null value throws ClassCastException.
				ao_value = (( Boolean ) ao_value).booleanValue(  );
			} // if
			
			return( super.Add( as_rede, an_level, ao_value ) );
		} // Add
		
		
		
		/**
		 * Return the VeSCombination for Net.
		 * 
		 * @return VeSCombination.
		 */
		protected VeSCombination InternalCombinationNetGet(  )
		{
			// Per-network combiner with two levels. At the business-bits level the first value
			// wins. At the parameters level, two identical references give
			// RESULTADO_COLETA_DEPENDENTE and anything else gives RESULTADO_COLETA_IGNORADA.
			// Identity is compared with ==, so two equal Boolean objects that are not the same
			// instance count as different.
			return( new VeSCombination( NUMERO_NIVEIS )
			{
				public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
				{
					// Verifica quem tem a relevância.
					if( an_relevance == 0 )
					{
						// o objeto a ser retornado é o primeiro (nível BITS DE NEGÓCIOS ).
						return( ao_value_1 );
					} // if
					
					// Nível PARÂMETROS.
					if( ao_value_1 == ao_value_2 )
					{
						return( RESULTADO_COLETA_DEPENDENTE );
					} // if
					
					
					// Os valores não são iguais, está ignorada a coleta.
					return( RESULTADO_COLETA_IGNORADA );
				} // Combine
				
				
				
				// A per-network combination has no valid direct pairwise result, so this always
				// throws.
				public Object Result( final Object ao_value_1, final Object ao_value_2 ) throws VeSCombination.VeSInvalidCombinationException
				{
					// Só pode haver uma combinação.
					throw( new VeSInvalidCombinationException( "Não existe combinação 'Unique' ;-P" ) );
				} // Result
			} );
			
		} // InternalCombinationNetGet
		
		
		
		/**
		 * Return the VeSCombination for all Net.
		 * 
		 * @return VeSCombination.
		 */
		protected VeSCombination InternalCombinationFinalGet(  )
		{
			// One-level combiner that merges the results of all networks. Combine deliberately
			// yields null, and the real merge happens in Result through a VeSCombinationWater.
			return( new VeSCombination( 1 )
			{
				public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
				{
					// É proposital, este objeto de combinação não possui valor.
					return( null );
				} // Combine
				
				
				
				public Object Result( final Object ao_value_1, final Object ao_value_2 ) throws VeSCombination.VeSInvalidCombinationException
				{
					final VeSCombinationWater lo_combination_water = new VeSCombinationWater(  )
					{

						// Networks that agree keep their common value, and any disagreement turns
						// collection into RESULTADO_COLETA_IGNORADA. For example, MANDATORIA with
						// MANDATORIA stays MANDATORIA, while MANDATORIA with DEPENDENTE becomes
						// IGNORADA.
						public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
						{
							// Verifica quem tem a relevância.
							if( an_relevance == 0 )
							{
								return( ao_value_1 );
							} // if
							
							// Valores por terminal são iguais?
							if( ao_value_1 == ao_value_2 )
							{
								return( ao_value_1 );
							} // if
							
							// Quando os valores são diferentes, ignoramos a coleta.
							return( RESULTADO_COLETA_IGNORADA );
							
						} // Combine
						
					};
					
					// Adicionamos os valores recebidos...
					lo_combination_water.Add( 0, ao_value_1 );
					lo_combination_water.Add( 0, ao_value_2 );
					return( lo_combination_water.Result(  ) );
				} // Result
			} );
			
		} // InternalCombinationFinalGet

						
	} // DalbeTorConfiguracaoColetaCombinacao
	
	

	/**
	 * Combinador das relações de parâmetros por rede. 
	 */
	static final class DalbeTorConfiguracaoRelacaoCombinacao extends DalbeTorConfiguracaoCombinacao
	{
		
		/**
		 * Constructor for DalbeTorConfiguracaoRelacaoCombinacao.
		 * 
		 * @param an_rede_index Vector con rede index.
		 * @param ao_cfg_data Configurações do componente.
		 */
		public DalbeTorConfiguracaoRelacaoCombinacao( final int [ ] an_rede_index, final DalbeTorConfiguracaoData ao_cfg_data )
		{
			super( an_rede_index, ao_cfg_data );
		} // DalbeTorConfiguracaoRelacaoCombinacao
		
		
		
		/**
		 * Return the VeSCombination for Net.
		 * 
		 * @return VeSCombination.
		 */
		protected VeSCombination InternalCombinationNetGet(  )
		{
			return( new VeSCombination( NUMERO_NIVEIS )
			{
				public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
				{
					// Verifica quem tem a relevância.
					if( an_relevance == NIVEL_BITS )
					{
						// o objeto a ser retornado é o primeiro (nível BITS DE NEGÓCIOS ).
						return( ao_value_1 );
					} // if
					
					// Nível PARÂMETROS.
					final VeSVCMerchantParmRelation [ ] lo_vc_merchant_parm_relation_1 = ( VeSVCMerchantParmRelation[] ) ao_value_1;
					final VeSVCMerchantParmRelation [ ] lo_vc_merchant_parm_relation_2 = ( VeSVCMerchantParmRelation[] ) ao_value_2;
					
					// The same array reference means both levels already agree, so no merge is
					// needed.
					if( lo_vc_merchant_parm_relation_1 == lo_vc_merchant_parm_relation_2 )
					{
						return( lo_vc_merchant_parm_relation_1 );
					} // if
					
					// Vamos concatenar os arrays de referências.
					for( int ln_index = 0; ln_index < lo_vc_merchant_parm_relation_1.length; ln_index++ )
					{
						if( lo_vc_merchant_parm_relation_2[ ln_index ].ib_collect )
						{
							lo_vc_merchant_parm_relation_1[ ln_index ].ib_collect = true;
						} // if
					} // for
						
					return( lo_vc_merchant_parm_relation_1 );
				} // Combine
				
				
				
				public Object Result( final Object ao_value_1, final Object ao_value_2 ) throws VeSCombination.VeSInvalidCombinationException
				{
					// Só pode haver uma combinação.
					throw( new VeSInvalidCombinationException( "Não existe combinação 'Unique' ;-P" ) );
				} // Result
			} );
			
		} // InternalCombinationNetGet
		
		
		
		/**
		 * Add the value to the combination according with the level.
		 * 
		 * @param as_rede Net name.
		 * @param an_level Level against to add the value.
		 * @param ao_value Value to add.
		 */
		public boolean Add( final String as_rede, final int an_level, final Object ao_value )
		{
			boolean lb_added = false;
			lb_added = super.Add( as_rede, an_level, ao_value );
			return ( lb_added );
		} // Add
		
		
		
		/**
		 * Return the VeSCombination for all Net.
		 * 
		 * @return VeSCombination.
		 */
		protected VeSCombination InternalCombinationFinalGet(  )
		{
			return( new VeSCombination( 1 )
			{
				public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
				{
					// É proposital, este objeto de combinação não possui valor.
					return( null );
				} // Combine
				
				
				
				public Object Result( final Object ao_value_1, final Object ao_value_2 ) throws VeSCombination.VeSInvalidCombinationException
				{
					final VeSCombinationWater lo_combination_water = new VeSCombinationWater(  )
					{

						public Object Combine( final int an_relevance, final Object ao_value_1, final Object ao_value_2 )
						{
							// Verifica quem tem a relevância.
							if( an_relevance == NIVEL_BITS )
							{
								return( ao_value_1 );
							} // if
							
							// Valores por terminal são iguais?
							if( ao_value_1 == ao_value_2 )
							{
								return( ao_value_1 );
							} // if
							
							// Vamos concatenar os arrays de referências.
							for( int ln_index = 0; ln_index < (( VeSVCMerchantParmRelation[] ) ao_value_1).length; ln_index++ )
							{
								if( (( VeSVCMerchantParmRelation[] ) ao_value_2)[ ln_index ].ib_collect )
								{
									(( VeSVCMerchantParmRelation[] ) ao_value_1)[ ln_index ].ib_collect = true;
								} // if
							} // for
								
							return( ao_value_1 );
							
						} // Combine
						
					};
					
					// Adicionamos os valores recebidos...
					lo_combination_water.Add( 0, ao_value_1 );
					lo_combination_water.Add( 0, ao_value_2 );
					return( lo_combination_water.Result(  ) );
				} // Result
			} );
			
		} // InternalCombinationFinalGet
		
		
		
		/**
		 * Return the Value result.
		 * 
		 * @return The Result.
		 * 
		 * @throws VeSCombination.VeSInvalidCombinationException If there is no unique value to the combination.
		 */
		public Object [ ] ArrayResult(  ) throws VeSCombination.VeSInvalidCombinationException
		{
			// Valid only when the merged result is an array. The relation combiners always return
			// the first value, so it is one here.
			return( (Object [ ]) Result(  ) );
		} // ArrayResult
		
		
	} // DalbeTorConfiguracaoRelacaoCombinacao
	
	

	/**
	 * Método indica se o código de barras da conta deve ser coletado.
	 *
	 * @return verdadeiro quando algum fluxo exige a coleta do código de barras.
	 */
	public boolean TransacaoContaCodigoBarrasColetaVerificar(  )
	{
		// identifica se é coleta dependente ou não.
		boolean lb_collect = false;
						
		// Faz iteração verifica se existe algum que o Acquirer precisa.
		for( int ln_index = 0; !lb_collect && ln_index < in_bits_index.length; lb_collect = io_cfg_data.io_cfg_parametro[ in_bits_index[ ln_index ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln_index ][ 1 ] ].io_fluxos[ in_bits_index[ ln_index ][ 2 ] ].codigo_barras.ib_collect, ln_index++)
		{
			// do Nothing
		} // for
			
		return( lb_collect );
			
	} // TransacaoContaCodigoBarrasColetaVerificar
	
	

	/**
	 * Método indica se o vencimento da conta deve ser coletado.
	 *
	 * @return verdadeiro quando algum fluxo exige a coleta do vencimento da conta.
	 */
	public boolean TransacaoContaVencimentoColetaVerificar(  )
	{
			// identifica se é coleta dependente ou não.
			boolean lb_collect = false;
			
			// Faz iteração verifica se existe algum que o Acquirer precisa.
			for( int ln_index = 0; !lb_collect && ln_index < in_bits_index.length; lb_collect = io_cfg_data.io_cfg_parametro[ in_bits_index[ ln_index ][ 0 ] ].io_valor_loja_bits[ in_bits_index[ ln_index ][ 1 ] ].io_fluxos[ in_bits_index[ ln_index ][ 2 ] ].vencimento_conta.ib_collect, ln_index++ )
			{
					// do Nothing
			} // for
				
			return( lb_collect );
			
	} // TransacaoContaVencimentoColetaVerificar
	
	

	//==== ACQUIRER
	/**
	 * Retornar true caso o acquirer esteja ativo
	 * 
	 * @return o status do acquirer
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException Se ocorrer algum erro de configuração da loja
	 */
	public boolean AcquirerIsActive(  ) throws DalbeTorConfiguracaoPesquisarException
	{
		// Garantimos que temos uma única rede.
		UniqueAcquirerVerify(  );
		
		// Same null-means-active default: the acquirer counts as inactive only when ib_active is
		// explicitly false.
		if( (io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_configuracao.ib_active != null) && (!io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_configuracao.ib_active.booleanValue( )) )
		{
			return( false );
		} // if
		
		return( true );
		
	} // AcquirerIsActive
	/**
	 * ativar ou desativar o acquirer
	 * 
	 * @param ab_active define o novo status acquirer
	 *
	 * @throws DalbeTorConfiguracaoPesquisarException Se ocorrer algum erro de configuração da loja
	 */
	public void AcquirerActive( boolean ab_active ) throws DalbeTorConfiguracaoPesquisarException
	{
		// Garantimos que temos uma única rede.
		UniqueAcquirerVerify(  );
		
		// Changes the shared configuration object directly. The new status is seen by every user
		// of io_cfg_data.
		io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_configuracao.ib_active=ab_active;
	
	} // AcquirerActive
	
	
	
	/**
	 * Pesquisa a mensagem configurada na rede pelo código informado.
	 * 
	 * @param an_message_code Código da mensagem.
	 * 
	 * @return A mensagem encontrada, ou null.
	 */
	public final DalbeTorValorLojaRedeConfiguracao.Mensagem MensagemGet( final VeSInteger an_message_code )
	{
		DalbeTorValorLojaRedeConfiguracao.Mensagem lo_return = null;
		
		// Returns null when the code is null, when no messages are configured, or when nothing
		// matches. Only the first network's messages are searched, and the first matching code
		// wins.
		if( (an_message_code != null) && (io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_mensagem != null) )
		{
			for( int ln = 0; ln < io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_mensagem.length; ln++ )
			{
				if( (io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_mensagem[ ln ].in_mensagem_codigo != null) && io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_mensagem[ ln ].in_mensagem_codigo.equals( an_message_code ) )
				{
					lo_return = io_cfg_data.io_cfg_parametro[ 0 ].io_valor_loja_rede.io_mensagem[ ln ];
					return( lo_return );
				} // if
			} // for
			
			return( lo_return );
		} // if
		
		return( lo_return );
		
	} // MensagemGet
} // DalbeTorConfiguracaoPesquisar
