/*
 * Defines record types for Orgcard initialization data and validates the terminal identification
 * code for this network. The nested classes are public-field holders gathered by Inicializacao
 * into four lists. The only logic is LojaRedeIdentificacaoConsistir, which trims the code, rejects
 * more than 15 characters and pads a non-empty code with '0' to 15.
 */
package dalbetor.common;

import java.util.ArrayList;

import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.exception.DalbeTorException;

public final class VSPagueUtilOrgcard extends DalbeTorUtil{

	/**
	 * Not static, so an instance can only be created through an enclosing VSPagueUtilOrgcard
	 * instance, unlike the static holder classes below.
	 */
	public final class ControleVersao{
		public String						is_versao;
	}
	
	public static final class TabelaBins{
		public VeSInteger					in_bin_de;
		public VeSInteger					in_bin_ate;
		public VeSInteger					in_tamanho_PAN;
		public String						is_nome_administradora;
		public String						is_nome_produto;
		public VeSInteger					in_identificacao_campos;
	}
	
	public static final class InformacaoCampoTransacao{
		public VeSInteger					in_identificacao_campos_transacoes;
		public VeSInteger					in_quantidade_parcela_max;
		public Boolean						ib_data_validade_habilitar;
		public Boolean						ib_codigo_seguranca_habilitar;
		public Boolean						ib_senha_habilitar;
		
		/**
		 * The five nested groups are non-static inner classes, and these initializers create them
		 * with this record as the enclosing instance, so each InformacaoCampoTransacao starts with
		 * all five groups present.
		 */
		public Frota						io_trasacao_frota										= new Frota();
		public TransacaoProduto				io_transacao_produto									= new TransacaoProduto();
		public TipoCartao					io_transacao_tipo_cartao								= new TipoCartao();
		public TransacaoCreditoHabilitada	io_transacao_credito_habilitada							= new TransacaoCreditoHabilitada();
		public TransacaoDebitoHabilitada	io_transacao_debito_habilitada							= new TransacaoDebitoHabilitada();
		
		public final class Frota{
			public boolean					ib_controle_frota;
			public VeSInteger				in_placa_veiculo;
			public boolean					ib_km_veiculo_habilitar;
			public boolean					ib_identificacao_contudor_habilitar;
			public String					is_visor_identificacao_condutor;
			
		}
		public final class TransacaoProduto{
			public VeSInteger				in_produto;
			public boolean					ib_quantidade;
			public boolean					ib_valor_produto_habilitar;
			public VeSInteger				in_quantidade_maxima_a_coletar;
			public VeSInteger				in_identificacao_grupo;
			
		}
		public final class TipoCartao{
			/**
			 * Boolean flags in these groups start as null until set.
			 */
			public Boolean					ib_credito_habilitar;
			public Boolean					ib_debito_habilitar;
			
		}
		public final class TransacaoCreditoHabilitada{
			public Boolean					ib_a_vista_habilitar;
			public Boolean					ib_parcelado_juros_habilitar;
			public Boolean					ib_parcelado_habilitar;
			public Boolean					ib_cancelar_habilitar;
			public Boolean					ib_pagamento_habilitar;
			
		}
		public final class TransacaoDebitoHabilitada{
			public Boolean					ib_a_vista_habilitar;
			public Boolean					ib_cancelar_habilitar;
			public Boolean					ib_pagamento_habilitar;
			
		}
	}
	
	public static final class Grupos{
		public VeSInteger					in_grupo;
		public VeSInteger					in_codigo;
		public String						is_descricao;
		
	}
	
	public static final class Produtos{
		public VeSInteger					in_produto;
		public VeSInteger					in_codigo;
		public String						is_descricao;
		public VeSInteger					in_codigo_grupo;
		public String						is_unidade_medida;
		
	}
	
	public static final class Inicializacao{
		/**
		 * All four lists start empty, so callers can append rows without null checks.
		 */
		public ArrayList <TabelaBins>		io_arl_card_range										= new ArrayList <TabelaBins>();
		public ArrayList <InformacaoCampoTransacao>
														io_arl_campo_transacao							= new ArrayList <InformacaoCampoTransacao>();
		public ArrayList <Grupos>			io_arl_tabela_grupo										= new ArrayList <Grupos>();
		public ArrayList <Produtos>			io_arl_tabela_produto									= new ArrayList <Produtos>();
		
		
	}
	
    /**
     * 
     * Faz a validacao basica do codigo de identificacao de um terminal para a rede VSPague.   
     * 
     * @param as_identificacao - Codigo de identificacao do terminal para a rede VSpague. O maximo permitido sao
     *        15 digitos.
     *        
     * @return Codigo de identificacao do terminal completado com zeros ate 15 digitos, quando informado. 
     * @throws DalbeTorException se o codigo tiver mais de 15 digitos
     */
	@Override
	public
	final
	String LojaRedeIdentificacaoConsistir(String as_identificacao) throws DalbeTorException{
	
		 // Trimming first keeps surrounding spaces from counting toward the 15-character limit.
		 as_identificacao = VeSString.Trim(as_identificacao);
		
		// Only the length is checked here, not the characters; a 16-character code throws
		// DalbeTorException.
		if (as_identificacao.length() > 15) throw new DalbeTorException("Código de identificação deve conter de 0 a 15 digitos");
		 if (as_identificacao != null && !as_identificacao.isEmpty()){
		      if (as_identificacao.length() <= 15){
		    	  // Brings the code to exactly 15 characters with '0' fill using alignment mode 2,
		    	  // as the javadoc describes; for "12345", ten zeros are added.
		    	  as_identificacao 	= VeSString.Align(as_identificacao, 15, 2, "0");
		      }
		 }
		 
		 // A code that is empty after trimming is returned unchanged, without padding.
		 return as_identificacao;
	} 
	
	
}
