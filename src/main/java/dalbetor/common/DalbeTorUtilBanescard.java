/*
 * Pads a store's network identification for this network to 15 positions with zeros. It also
 * defines serializable holders for initialization data: one container lists chip applications, the
 * other lists EMV public keys. The holders have public fields and no behavior. The container's two
 * lists start empty and non-null, so callers can add to them directly.
 */
package dalbetor.common;

import java.io.Serializable;
import java.util.ArrayList;

import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.exception.DalbeTorException;

public final class DalbeTorUtilBanescard extends DalbeTorUtil
{
	
	/**
	 * @see dalbetor.common.DalbeTorUtil#LojaRedeIdentificacaoConsistir(java.lang.String)
	 */
	@Override
	public String LojaRedeIdentificacaoConsistir( String as_identificacao ) throws DalbeTorException
	{
		// Null and empty identifications skip padding and come back exactly as received. This
		// method itself throws nothing on either path, despite its throws clause.
		if ( as_identificacao!= null &&  ! as_identificacao.isEmpty() )
		{
			// COMPLETA COM ZEROS ATE 15 POSICOES
			as_identificacao = VeSString.Align(as_identificacao, 15, 2 , "0");
		}//IF

		return as_identificacao;
	}
	
	
	/**
	 *  Estrutura para inicializador
	 */
	public final static class Inicializacao implements Serializable
	{
		/**
		 * Created empty with the holder, so iterating before anything is added runs zero times.
		 */
		public ArrayList<AplicacaoChip>
			io_arl_aplicacao_chip											= new ArrayList<AplicacaoChip>();
		
		public ArrayList<ChavePublica>
			io_arl_chave_publica											= new ArrayList<ChavePublica>();
	}
	
	
	/**
	 *  Aplicação Chip
	 */
	public final static class AplicacaoChip implements Serializable
	{
		/**
		 * Tamanho da AID
		 */
		public short
			in_tamanho_aid 													= 0;
		
		/**
		 *  AID que representa a aplicaçao
		 */
		public String
			is_aid															= null;
		
		/**
		 * Aplication Type  
		 */
		public VeSInteger
			in_application_type;
		
		
		public String
			is_application_tag 												= null;
		
		/**
		 * The VeSInteger fields in these holders have no initializer, so they stay null until
		 * assigned.
		 */
		public VeSInteger
			in_application_format;
		
		/**
		 * Versão de suporte 1.
		 */
		public String
		is_version_support_1;
		
		/**
		 * Versão de suporte 2.
		 */
		public String
		is_version_support_2;
		
		/**
		 * Versão de suporte 3.
		 */
		public String
		is_version_support_3;
		
		public String
			is_terminal_country_code 										= null;
		
		
		public String
			is_transaction_currency_code 									= null;
		
		public String
			is_transaction_currency_exponent 								= null;
		
		public String
			is_merchant_identifier 											= null;
		
		public String
			is_merchant_category_code 										= null;
		
		/**
		 *  É o NumeroLojaRede colocado diretamente no TAG do EMV. 
		 *  Ex. Propaganda da afiliação da loja, é o equivalente ao LogicNumber
		 */
		public String
			is_terminal_identification 										= null;
		
		public String
			is_terminal_capabilities 										= null;
		
		public String
			is_additional_terminal_capabilities 							= null;
		
		public String
			is_terminal_type 												= null;
		
		public String
			is_TAC_default 													= null;
		
		
		public String
			is_TAC_denial 													= null;
		
		public String
			is_TAC_online 													= null;
		
		
		/**
		 * Primitive long with a default of 0, so an unset floor limit reads as zero rather than as
		 * absent.
		 */
		public long
			in_floor_limit 													= 0;
		
		
		public String
			is_TDOL 														= null;
		
		public String
			is_DDOL 														= null;
		
		public String
			is_offline_approved_response_code 								= null;
		
		public String
			is_offline_declined_response_code 								= null;
		
		public String
			is_unable_to_go_online_approved_response_code 					= null;
		
		public String
			is_unable_to_go_online_declined_response_code 					= null;
		
		/**
		 * Mandatory and optional tags are each held as one String, not as a collection.
		 */
		public String
		is_tags_mandatoria 													= null;
		
		
		public String
		is_tags_opcionais 													= null;
		
		
		public String
			is_AID_pronto 													= null;
		
	}
	
	
	/**
	 *  Chave Publica EMV
	 */
	public final static class ChavePublica implements Serializable
	{
		
		public String
			is_RID															= null;
		
		public String
			is_chave_publica_advantis_index									= null;
		
		public String
			is_chave_publica_index											= null;
		
		
		/**
		 * Paired with is_expoente_chave_publica, just as in_chave_publica_tamanho is paired with
		 * is_chave_publica. Nothing here checks that each length matches its value.
		 */
		public VeSInteger	
			in_expoente_tamanho;
		
		
		public String
			is_expoente_chave_publica										= null;
		
		
		public VeSInteger	
			in_chave_publica_tamanho;
		
		
		public String
			is_chave_publica												= null;
		
		
		public VeSInteger	
			in_checksum_status;
		
		public String
			is_checksum														= null;
		
		public String
			is_chave_pronta													= null;
		
	}

}
