/*
 * Defines plain record types for Firstdata terminal configuration and converts a map of tags to
 * and from the Firstdata tag buffer layout. The nested classes hold public fields and have no
 * behaviour; Inicializacao gathers one Shop and lists of the other records, and callers fill and
 * read the fields directly. All the logic is in two static methods, FirstdataPadraoTagsFormatar
 * and FirstdataPadraoTagsDesformatar. They build and parse a flat sequence of records, each a
 * four-character tag, a three-digit length and the value text. Neither method keeps state, so they
 * can be called in any order.
 */
package dalbetor.common;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import lib.VeSUtil;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

public final class VSPagueUtilFirstdata extends DalbeTorUtil{

	/**
	 * Every list starts empty and io_cfg_loja starts as an empty Shop, so callers can append or
	 * assign without null checks. The deprecated single-value fields sit alongside the list fields
	 * io_arl_mandatory_tags, io_arl_optional_tags and io_hst_encript.
	 */
	public static final class Inicializacao{
		public Shop							io_cfg_loja								= new Shop();
		public ArrayList <CardRange>		io_arl_card_range						= new ArrayList <CardRange>();
		public ArrayList <Product>			io_arl_products							= new ArrayList <Product>();
		public ArrayList <TransactionConfiguration>		io_arl_transactions			= new ArrayList <TransactionConfiguration> ();
		public ArrayList <Functionalities>	io_arl_functionalities					= new ArrayList <Functionalities> ();
		public ArrayList <AID>				io_arl_AID								= new ArrayList <AID>();
		public ArrayList <PublicKey> 		io_arl_public_keys						= new ArrayList <PublicKey>();
		public ArrayList <MandatoryEMV> 	io_arl_mandatory_tags					= new ArrayList <MandatoryEMV>();
		public ArrayList <OptionalEMV>		io_arl_optional_tags					= new ArrayList <OptionalEMV>();
		/** @deprecated **/
		@Deprecated
		public Hashtable<VeSInteger, String>io_hst_tags_mandatory					= new Hashtable<VeSInteger, String>();
		/** @deprecated **/
		@Deprecated
		public Hashtable<VeSInteger, String>io_hst_tags_optional					= new Hashtable<VeSInteger, String>();
		/** @deprecated **/
		@Deprecated
		public Encryption 					io_encryption							= new Encryption();
		public ArrayList <Encryption> 		io_hst_encript							= new ArrayList <Encryption> ();
	}
	public static final class Shop{
		public String						is_shop_name;
		public String						is_shop_endereco;
		public String						is_shop_endereco_complemento;
		public String						is_moeda_cifrao;
		public String						is_terminal_currency_code;				//See ISO 4217
		public String						is_transaction_currency_exponent;		//See ISO 4217
		public String						is_terminal_country_code;				//See ISO 3166
		public String						is_Merchant_country_code;				//See ISO 3166
		/**
		 * These flags are Boolean objects and start as null, so unboxing one into a primitive
		 * boolean before it is set throws NullPointerException.
		 */
		public Boolean						ib_cartao_entrada_digitado;
		public Boolean						ib_cartao_entrada_chip;	
		public Boolean						ib_fallback_magnetico;
		public Boolean						ib_cartao_entrada_magnetica;	
		public Boolean						ib_transacao_codigo_seguranca;
		public Boolean 						ib_transacao_magnetica_codigo_seguranca;
		public Boolean 						ib_transacao_compra_saque;	
		public Boolean 						ib_asente_ilegivel_codigo_seguranca;
		public Boolean 						ib_criptografar_numero_cartao;	
		public Boolean 						ib_transacao_magnetica_4ultimos;
		public Boolean 						ib_transacao_offline;
		public Boolean 						ib_transacao_ecommerce;	
		public VeSInteger 					in_proxima_inicializacao;
		public String						is_nome_rede;
	}
	public static final class CardRange{
		/**
		 * The bounds are VeSInteger objects left null until assigned, while in_codigo_produto is a
		 * primitive int, so an unfilled range reads product code 0.
		 */
		public VeSInteger 					in_bin_de;
		public VeSInteger 					in_bin_ate;
		public int 							in_codigo_produto;
	}
	public static final class Product{
		public int							in_codigo_produto; 
		public int							in_codigo_funcionalidade; 
		public String						is_nome_produto;
		public VeSInteger					in_tipo_produto;
		/**
		 * Primitive boolean fields here default to false while the Boolean ones default to null,
		 * so an unset flag reads differently depending on its declared type.
		 */
		public boolean						ib_numero_cartao_digitar;
		public Boolean						ib_cartao_entrada_digitado;
		public Boolean						ib_cartao_entrada_chip;
		public boolean						ib_fallback_magnetico;
		public Boolean						ib_transacao_codigo_seguranca;
		public Boolean 						ib_transacao_magnetica_codigo_seguranca; 
		public Boolean 						ib_transacao_compra_saque;
		public Boolean 						ib_asente_ilegivel_codigo_seguranca;
		public boolean						ib_senha_obrigatoria;
		public boolean						ib_service_code_3_verificar;
		public VeSInteger					in_mask_show_digits_begin;				/* Padrao deve ser informado 4*/
		public VeSInteger					in_mask_show_digits_end;				/* Padrao deve ser informado 4*/
	}
	public static final class TransactionConfiguration{
		public VeSInteger					in_codigo_profile;
		public VeSInteger					in_codigo_transaction;
		public String						is_nome_transaction;
		public boolean						ib_valor_entrada;
		public boolean						ib_valor_primeira_parcela;
		public VeSDecimal					in_transacao_valor_minimo;
		public VeSDecimal					in_transacao_valor_maximo;
		public VeSInteger					in_numero_parcela_minimo;
		public VeSInteger					in_numero_parcela_maximo;
		public VeSDecimal					in_parcela_valor_minimo;
		public VeSDecimal					in_parcela_valor_maximo;
	}
	public static final class Functionalities{
		public VeSInteger					in_Functionalities;
		/**
		 * Starts as an empty list, so parameter codes can be added straight away.
		 */
		public ArrayList <VeSInteger>		io_arl_parameter_code					= new ArrayList <VeSInteger> ();
	}
	public static final class AID{
		public VeSInteger					in_aid_id;
		public VeSInteger 					in_aid_length;
		public String						is_aid;
		public String						is_label_default;
		public VeSInteger					in_application_type;					//Tipo da aplicação: 0 – Redirect, 1 – Interac, 2 – CUP, 3 – Amex, 4 - EMV, 5 - Diners 
		public String						is_floor_limit;
		public String						is_aid_version_1;
		public String						is_aid_version_2;
		public String						is_aid_version_3;
		public String						is_TDOL;
		public String						is_DDOL;
		public VeSInteger					in_terminal_type;
		public String						is_terminal_capabilities;
		public String						is_additional_terminal_capabilities;
		public String						is_tac_default;
		public String						is_tac_denial;
		public String						is_tac_online;
		public VeSInteger					in_target_percentage;
		public String						is_threshold_value;
		public VeSInteger					in_target_percentage_max;
		public String						is_transaction_category_code;
		public String						is_supports_contactless_card;
		public String						is_terminal_capacity;
		public String						is_contactless_transaction_limit;
		public String						is_contactless_floor_limit;
		public String						is_contactless_cvm_limit;
		public String						is_paypass_application_version;
		public String						is_application_selection_priority;
		public String						is_contactless_tac_default;
		public String						is_contactless_tac_denial;
		public String						is_contactless_tac_online;
		public String						is_contactless_terminal_capabilities;
		public String						is_bearer_verification_support;
		public String						is_contactless_additional_capabilities;
	}
	public static final class PublicKey{
		public String						is_RID;
		public String						is_public_key_index;
		public VeSInteger					in_key_exponent_length;
		public String						is_key_exponent;
		/**
		 * A primitive int, so it reads 0 until assigned, unlike the VeSInteger fields around it,
		 * which stay null.
		 */
		public int							in_key_length;
		public String						is_public_key;
		public VeSInteger					in_checksum_status;
		public String						is_checksum;
	}
	public static final class Encryption{
		public Boolean						ib_encript_data;						//Informar se a transacao usa encriptacao de dados
		public VeSInteger					in_encryption_code;						//Padrao e utilizado o 1.
		public VeSInteger					in_ipek_index;							//Padrao e utilizado o 1. Valor com atribuicao de encriptacao DUKPT e 2, encriptacao de DUKPT2 e 3. Este parametro refere-se ao indice IPEK usado pelo servidor. Entrada possivel: 0,1,2 ou 3.
	}
	public static final class MandatoryEMV{
		public VeSInteger					in_aid;
		public String						is_tags_goonchip;
		public String						is_tags_finishchip;
	}
	public static final class OptionalEMV{
		public VeSInteger					in_aid;
		public String						is_tags_optional;
	}

	/**
	 * Formata as tags no padrao Firstdata: tag (4) + tamanho (3) + valor.
	 * 
	 * @param ao_ht_tags
	 * @return buffer formatado ou null quando nao houver tags
	 */
	public static final byte[] FirstdataPadraoTagsFormatar(Hashtable<String, String> ao_ht_tags){
		// Starts as an empty array rather than null, so each ArrayConcatenate call gets a non-null
		// left operand and the final length test can detect a map with no entries.
		byte[] 					ln_retorno						= new byte[0];
		// Keys come from the Hashtable enumeration, which does not follow insertion order, so
		// records appear in the buffer in an unspecified order.
		Enumeration<String> 	lo_kyes							= ao_ht_tags.keys();
		
		while(lo_kyes.hasMoreElements()){
			String 				ls_key							= lo_kyes.nextElement();
			// Each record is the key aligned to four characters with '0' fill, then the value
			// length formatted with the pattern "000", then the value, converted to bytes with the
			// platform default charset. For key "0001" and value "ABC" the record is "0001003ABC".
			ln_retorno											= VeSUtil.ArrayConcatenate(ln_retorno, (VeSString.Align(ls_key, 4, 1, "0")+ VeSNumber.format(ao_ht_tags.get(ls_key).length(), "000")+ao_ht_tags.get(ls_key)).getBytes());
		}
		// An empty map yields null instead of an empty array, so callers must test for null before
		// using the result.
		return ln_retorno.length>0? ln_retorno:null;
	}
	/** 
	 *  Le o buffer no padrao Firstdata: tag (4) + tamanho (3) + valor.
	*/	
	public static final Hashtable<String,String> FirstdataPadraoTagsDesformatar(byte[] ah_buffer){
		// Parses records laid out as FirstdataPadraoTagsFormatar writes them, moving a byte cursor
		// through the buffer.
		Hashtable<String,String> 	lo_ht_retorno 			= new Hashtable<String,String> ();
		int 						ln_read 				= 0;
		int 						ln_length				= 0;
		String 						ls_tag					= "";
		String 						ls_values				= "";
	
			// Runs until the cursor reaches the buffer end, so an empty buffer returns an empty
			// map. A buffer that ends inside a record makes the String constructor throw
			// IndexOutOfBoundsException.
			while (ln_read < ah_buffer.length){
				// Bytes are decoded with the platform default charset, matching getBytes() on the
				// formatting side.
				ls_tag 			= new String(ah_buffer, ln_read, 4);
				ln_read 		+= 4;
				// The three length characters must parse as an integer, or Integer.parseInt throws
				// NumberFormatException.
				ln_length		= Integer.parseInt(new String(ah_buffer, ln_read, 3));
				ln_read 		+= 3;
				// For "0001003ABC" the tag is "0001", the length is 3 and the value is "ABC", and
				// the cursor advances by 4 + 3 + 3 = 10 to the next record.
				ls_values		= new String(ah_buffer, ln_read, ln_length) ;
				ln_read 		+= ln_length;
				
				// A repeated tag overwrites the earlier value, so only its last occurrence is
				// kept.
				lo_ht_retorno.put(ls_tag, ls_values);
			}
			
		return lo_ht_retorno;		
	}
}
