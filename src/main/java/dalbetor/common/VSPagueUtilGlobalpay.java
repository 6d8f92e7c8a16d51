package dalbetor.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import dalbetor.exception.DalbeTorException;

public final class VSPagueUtilGlobalpay extends DalbeTorUtil{
	
	public static final class ConfiguracaoLoja implements Serializable{
		public boolean						ib_numero_cartao_digitar;
		public boolean						ib_chip_habilitar;
		/**
		 * When chip is enabled, this fallback setting takes precedence, as the field's own note
		 * says.
		 */
		public boolean						ib_fallback_magnetico;					//Caso Chip esteja habilitado essa configuracao ira sobrepor
		public boolean						ib_fallback_digitado;					//Caso Chip esteja habilitado essa configuracao ira sobrepor
		public boolean						ib_cvv2_digitado_habilitar;
		public boolean						ib_cvv2_magnetico_habilitar;
		public boolean						ib_compra_saque;
		public boolean						ib_cvv2_ilegivel_habilitar;
		public boolean						ib_cartao_numero_criptografar;
		public boolean						ib_quatro_ultimos_coletar;
		public boolean						ib_offline_habilitar;
		public boolean						ib_ecommerce_habilitar;
		public boolean						ib_taxa_embarque_coletar;
		public boolean						ib_dados_adicionais_enviar;
		public VeSInteger					in_retry_number;
		public VeSInteger					in_retry_sleep;
		public VeSInteger					in_IATA_parcelado_juros_min;
		public VeSInteger					in_IATA_parcelado_juros_max;
		public VeSInteger					in_IATA_parcelado_min;
		public VeSInteger					in_IATA_parcelado_max;
	}
	
	public static final class CardRange{
		public VeSInteger					in_bin_de;
		public VeSInteger					in_bin_ate;
		public int							in_codigo_produto;
	}
	/**
	 * The special range and product classes have the same shape as the plain ones but live in
	 * their own lists in Inicializacao.
	 */
	public static final class CardRangeSpecial{
		public VeSInteger					in_bin_de;
		public VeSInteger					in_bin_ate;
		public int							in_codigo_produto;
	}
	/**
	 * in_codigo_produto is a VeSInteger here, while the special product and both card range
	 * classes use a primitive int.
	 */
	public static final class Product{
		public VeSInteger					in_codigo_produto;						/* Codigo de integracao realizado com o desenvolvedor */
		public String						is_nome_produto;
		public VeSInteger					in_tipo_produto;
		public boolean						ib_numero_cartao_digitar;
		public boolean						ib_chip_habilitar;
		public boolean						ib_fallback_magnetico;					//Caso Chip esteja habilitado essa configuracao ira sobrepor
		public boolean						ib_fallback_digitado;					//Caso Chip esteja habilitado essa configuracao ira sobrepor
		public boolean						ib_cvv2_digitado_habilitar;
		public boolean						ib_cvv2_magnetico_habilitar;
		public boolean						ib_compra_saque;
		public boolean						ib_cvv2_ilegivel_habilitar;
		public boolean						ib_senha_obrigatoria;
		public boolean						ib_service_code_3_verificar;
		public boolean						ib_quatro_ultimos_solicitar;
		public VeSInteger					in_mask_open_digits_begin;				/* Padrao deve ser informado 3*/
		public VeSInteger					in_mask_open_digits_end;				/* Padrao deve ser informado 4*/
	}
	public static final class ProductSpecial{
		public int							in_codigo_produto;						/* Codigo de integracao realizado com o desenvolvedor */
		public String						is_nome_produto;
		public VeSInteger					in_tipo_produto;
		public boolean						ib_numero_cartao_digitar;
		public boolean						ib_chip_habilitar;
		public boolean						ib_fallback_magnetico;
		public boolean						ib_fallback_digitado;
		public boolean						ib_cvv2_digitado_habilitar;
		public boolean						ib_cvv2_magnetico_habilitar;
		public boolean						ib_compra_saque;
		public boolean						ib_cvv2_ilegivel_habilitar;
		public boolean						ib_senha_obrigatoria;
		public boolean						ib_service_code_3_verificar;
		public boolean						ib_quatro_ultimos_solicitar;
		public VeSInteger					in_mask_open_digits_begin;				/* Padrao deve ser informado 3*/
		public VeSInteger					in_mask_open_digits_end;				/* Padrao deve ser informado 4*/
	}
	public static final class Transaction{
		public VeSInteger					in_codigo_funcao;
		public boolean						ib_valor_entrada_coletar;
		public boolean						ib_valor_primeira_parcela_coletar;
		public VeSDecimal					in_valor_minimo_transacao;
		public VeSDecimal					in_valor_maximo_transacao;
		public VeSInteger					in_numero_parcela_max;
		public VeSInteger					in_numero_parcela_min;
		public VeSDecimal					in_valor_minimo_parcela;				/* Solicitar essa informacao ao COE (Customer Onboarding)*/
		public VeSDecimal					in_valor_maximo_parcela;				/* Solicitar essa informacao ao COE (Customer Onboarding)*/
		public VeSInteger					in_percentual_servico_max;				/* Solicitar essa informacao ao COE (Customer Onboarding)*/
	}
	public static final class TransactionCombo{
		public int							in_transaction_combo_code;				/* Solicitar essa informacao ao desenvolvedor como o Preview */
		public ArrayList <VeSInteger>		io_arl_parameter_code			= new ArrayList <VeSInteger>();
	}
	public static final class AID{
		public VeSInteger					in_aid_id;								//Sequencial por AID / Application Identification
		public VeSInteger 					in_aid_length;							//5-16 Caracteres
		public String						is_aid;									//HEX - Deve ser consultado na especificacao do chip
		public String						is_label_default;
		public VeSInteger					in_application_type;					//Tipo da aplicacao: 0 - Redirect, 1 - Interac, 2 - CUP, 3 - Amex, 4 - EMV, 5 - Diners 
		public int							in_floor_limit;
		public String						is_aid_version_1;						//HEX - AID 1
		public String						is_aid_version_2;						//HEX - AID 2
		public String						is_aid_version_3;						//HEX - AID 3
		public String						is_TDOL;								//HEX
		public String						is_DDOL;								//HEX
		public String						is_offline_approved_response_code;		//Usado apenas quando a opcao In Alternate Approve e usado
		public String						is_offline_declined_response_code;		//Usado apenas quando a opcao In Alternate Approve e usado
		public String						is_unable_to_go_online_offline_approved_response_code;
		public String						is_unable_to_go_online_offline_declined_response_code;
		public VeSInteger					in_terminal_type;						//Tipo do terminal
		public String						is_terminal_capabilities;				//HEX - Caracteristicas do terminal
		public String						is_additional_terminal_capabilities;	//HEX - Funcao
		public String						is_tac_default;
		public String						is_tac_denial;
		public String						is_tac_online;
		public VeSInteger					in_target_percentage;					//1 Caractere
		/**
		 * The threshold must lie between 0 and the AID floor limit.
		 */
		public int							in_threshold_value;						//Necessario informar entre 0 e valor minimo de aid_floor_limit
		public VeSInteger					in_target_percentage_max;				//Transacao que devem ser processadas onlinedevem ser representadas por este numero
		public String						is_transaction_category_code;			// 1 Caractere
		public VeSInteger					in_acao_contactless;			
		public VeSInteger					in_modo_contactless;			
		public String						is_contactless_transaction_limit;		//Pode ser deixado em branco
		public String						is_contactless_floor_limit;				//Pode ser deixado em branco
		public String						is_contactless_CVM_limit;				//Pode ser deixado em branco
		public String						is_PayPass_Mag_Stripe_version;			//Pode ser deixado em branco
		public String						is_contactless_tac_denial;
		public String						is_contactless_tac_online;
		public String						is_contactless_tac_default;
	}
	public static final class PublicKey{
		public String						is_RID;
		public String						is_public_key_index;					//HEX
		public VeSInteger					in_key_exponent_length;					//1
		public String						is_key_exponent;						//HEX
		public int							in_key_length;							//Informar caso deseja armazenar a chave em texto puro
		public String						is_public_key;							//HEX - Informar caso deseja armazenar a chave em texto puro
		public VeSInteger					in_checksum_status;						//1 Digito where 1 Valida, 2 - Expirada, 3 - Revogada
		public String						is_checksum;							//HEX
	}
	public static final class Encryption{
		public VeSInteger					in_encryption_code;
		public String						is_working_key_DES;
		public String						is_name_pinpad;
		public VeSInteger					in_master_key_DES_index;
		public String						is_working_key_3DES;
		public VeSInteger					in_master_key_3DES_index;
		
		public VeSInteger					in_ipek_index;
	}
	/**
	 * Marked Serializable, but the nested classes held in the lists do not implement Serializable, so
	 * serialising an instance with any of them filled in throws NotSerializableException.
	 */
	public static final class Inicializacao implements Serializable{
		public ConfiguracaoLoja				io_cfg_loja					= new ConfiguracaoLoja();
		public ArrayList <CardRange>		io_arl_card_range			= new ArrayList <CardRange>();
		public ArrayList <CardRangeSpecial>	io_arl_card_range_specials	= new ArrayList <CardRangeSpecial>();
		public ArrayList <Product>			io_arl_products				= new ArrayList <Product>();
		public ArrayList <ProductSpecial>	io_arl_products_specials	= new ArrayList <ProductSpecial>();
		public ArrayList <Transaction>		io_arl_transactions			= new ArrayList <Transaction>();
		public ArrayList <TransactionCombo>	io_arl_transaction_combo	= new ArrayList <TransactionCombo>();
		public ArrayList <AID>				io_arl_AID					= new ArrayList <AID>();
		/**
		 * Tag tables are keyed by VeSInteger, so lookups depend on how that type implements equals
		 * and hashCode.
		 */
		public Hashtable<VeSInteger, String>io_hst_tags_mandatory		= new Hashtable<VeSInteger, String>();
		public Hashtable<VeSInteger, String>io_hst_tags_optional		= new Hashtable<VeSInteger, String>();
		/**
		 * Separate tables hold the tags for the finish step, kept apart from those for the first
		 * chip step.
		 */
		public Hashtable<VeSInteger, String>io_hst_tags_mandatory_finish= new Hashtable<VeSInteger, String>();
		public Hashtable<VeSInteger, String>io_hst_tags_optional_finish	= new Hashtable<VeSInteger, String>();
		public ArrayList <PublicKey> 		io_arl_public_keys			= new ArrayList <PublicKey>();
		/**
		 * The list holds every PIN encryption setup; the single io_data_encryption field is
		 * deprecated and, unlike the lists, starts out null.
		 */
		public ArrayList <Encryption> 		io_pin_encryption			= new ArrayList <Encryption> ();
		/**
		 * @deprecated
		 * */
		@Deprecated
		public Encryption					io_data_encryption;
	}
	/**
	 * No caso de GlobalPay o identificador do terminal deve conter exatamente 15 digitos
	 * */
	@Override
	public
	String LojaRedeIdentificacaoConsistir(String as_identificacao) throws DalbeTorException{
		if (as_identificacao != null && !as_identificacao.isEmpty()){
			// Only a non-empty value is checked; null or "" passes through unchanged, and any
			// other length than 15 is rejected without padding.
			if (as_identificacao.length() != 15) throw new DalbeTorException("Código de identificação do terminal para a Globalpay deve conter 15 digitos");
		}
		return as_identificacao ;
	}
}
