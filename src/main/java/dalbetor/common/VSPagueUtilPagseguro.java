package dalbetor.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import dalbetor.exception.DalbeTorException;

/**
 * Classe utilitário referente a rede Pagseguro.
 */
public final class VSPagueUtilPagseguro extends DalbeTorUtil
{

	/**
	 * Estrutura que armazena configurações gerais da loja no facilitdor.
	 */
	public final static class ConfiguracaoLoja implements Serializable
	{
		/**
		 * Letura de CVV2 magnético
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
			ib_cvv2_magnetico_habilitar				= false;


		/**
		 * Letura de CVV2 digitado
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
			ib_cvv2_digitado_habilitar				= false;


		/**
		 * Letura de CVV2 ilegível
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
			ib_cvv2_ilegivel_habilitar				= false;


		/**
		 * Entrada de cartão digitado
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
			ib_numero_cartao_digitar				= false;


		/**
		 * Efetua transação de compra e saque ou só compra
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
			ib_compra_saque							= false;


		/**
		 * Habilita o modo offline para transações.
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
			ib_offline_habilitar					= false;


		/**
		 * Habilita valor de tentativas de repetições para as transações
		 */
		public VeSInteger
			in_retry_number;


		/**
		 * Tempo entre tentativa de repetições para as transações
		 */
		public VeSInteger
			in_retry_sleep;


		/**
		 * Habilita transação diretamente em rede
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
			ib_ecommerce_habilitar					= false;


		/**
		 * Leitura de chip
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
			ib_chip_habilitar						= false;


		/**
		 * Coletar taxa de embarque
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
			ib_taxa_embarque_coletar				= false;


		/**
		 * Enviar dados adicionais
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
			ib_dados_adicionais_enviar				= false;


		/**
		 * Número máximo de parcelas para produtos Iata que parcela com juros.
		 */
		public VeSInteger
			in_IATA_parcelado_juros_max;


		/**
		 * Número mínimo de parcelas para produtos Iata que parcela com juros.
		 */
		public VeSInteger
			in_IATA_parcelado_juros_min;


		/**
		 * Número máximo de parcelas para produtos Iata
		 */
		public VeSInteger
			in_IATA_parcelado_max;


		/**
		 * Número mínimo de parcelas para produtos Iata
		 */
		public VeSInteger
			in_IATA_parcelado_min;


		/**
		 * Fallback magnético
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
		ib_fallback_magnetico						= false;


		/**
		 * Fallback digitado
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false"
		 * </ul>
		 */
		public boolean
		ib_fallback_digitado						= false;


		/**
		 *  Habilita a criptografia para os números do cartão de crédito. (informado para o facilitador)
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false" *
		 * </ul>
		 * 			
		 */
		public boolean
		ib_cartao_numero_criptografar			 = false;


		/**
		 *  Forçar digitação do ultimo 4 digitos.
		 * 
		 * <ul>
		 * <li>habilitar	"true"
		 * <li>desabilitar	"false" *
		 * </ul>
		 */
		public boolean
		ib_quatro_ultimos_coletar				 = false;

	}

	/**
	 * @see dalbetor.common.DalbeTorUtil#LojaRedeIdentificacaoConsistir(java.lang.String) 
	 */
	@Override
	public String LojaRedeIdentificacaoConsistir( String as_identificacao ) throws DalbeTorException
	{
		// Null and empty identifiers pass unchanged, so a store with no terminal code for this
		// network is accepted; only a non-empty value is checked.
		if ( as_identificacao!= null &&  ! as_identificacao.isEmpty() )
		{
			// VERIFICA O TAMANHO EXATO
			if ( as_identificacao.length() != 15 )
			{
				// Only the length is enforced, so any 15 characters pass; a 14 or 16 character
				// code is rejected here instead of failing later at the network.
				throw new DalbeTorException("Código de identificação do terminal para a rede Pagseguro deve conter 15 digitos");
			}//IF
		}//IF

		// The identifier is returned as received, without padding or trimming, so callers must
		// already supply exactly 15 characters.
		return as_identificacao;
	}

	/**
	 * Estrutura de dados de inicialização.
	 */
	public static final class Inicializacao implements Serializable
	{

		/**
		 * Configurações gerais para inicialização do SDK
		 */
		public ConfiguracaoLoja
			io_cfg_loja													= new ConfiguracaoLoja();


		/**
		 * Tabela de bins contendo painéis e características importantes do mesmo.
		 */
		public ArrayList<CardRange>
			io_arl_tabela_de_bins										= new ArrayList<CardRange>();
		
		
		/**
		 * Tabela de bins especiais.
		 */
		public ArrayList<CardRangeSpecial>
		io_arl_tabela_de_bins_especiais									= new ArrayList<CardRangeSpecial>();


		/**
		 * Tabela de produtos.
		 */
		public ArrayList<Product>
			io_arl_tabela_de_produtos									= new ArrayList<Product>();


		/**
		 * Parâmetros de transações para configuração de produtos.
		 */
		public ArrayList<Transaction>
			io_arl_parametros_de_transacoes								= new ArrayList<Transaction>();


		/**
		 * Parâmetros de transações por produto
		 */
		public ArrayList<TransactionCombo>
			io_arl_funcionalidades_por_produto							= new ArrayList<TransactionCombo>();


		// tags inicial
		/**
		 * Hashtable de tags obrigatorias no inicio
		 */
		public Hashtable<VeSInteger, String>
			io_hst_tags_mandatory										= new Hashtable<VeSInteger, String>();
		
		
		/**
		 * Hashtable de tags obrigatorias no final
		 */
		public Hashtable<VeSInteger, String>
			io_hst_tags_mandatory_finish										= new Hashtable<VeSInteger, String>();
		
		
		/**
		 * ArrayList de dados de criptografia de PIN
		 */
		public ArrayList<Encryption>
			io_pin_encryption										= new ArrayList<Encryption>();

		// ***********************************************************************/
		// * EMV																   */
		// ***********************************************************************/

		/**
		 * ArrayList de dados de AID
		 */
		public ArrayList<AID>
			io_arl_AID										= new ArrayList<AID>();


		/**
		 * ArrayList de dados de public keys
		 */
		public ArrayList<PublicKey>
			io_arl_public_keys										= new ArrayList<PublicKey>();


		// ***********************************************************************/
		// * CONTACTLESS														   */
		// ***********************************************************************/

		/**
		 * Configura variaveis contactless para as AIDs
		 */
		public ArrayList<Contactless>
			io_arl_Contactless										= new ArrayList<Contactless>();

	}

	/**
	 * 
	 * Estrutura sobre EMV AID
	 *
	 */
	public static class AID implements Serializable
	{

		/**
		 * Identificador de aplicação para importação
		 */
		public VeSInteger
			in_aid_id;


		/**
		 * Tamanho do Aid
		 */
		public VeSInteger
			in_aid_length;


		/**
		 * AID utilizado para hexa para a descrição.
		 */
		public String
			is_aid;


		/**
		 * Label padrão da aplicação
		 */
		public String
			is_label_default;


		/**
		 * Tipo da aplicação
		 */
		public VeSInteger
			in_application_type;


		/**
		 * Floor limit
		 */
		public int
			in_floor_limit											= 0;


		/**
		 * Versão 1 da aplicação
		 */
		public String
			is_aid_version_1;


		/**
		 * Versão 2 da aplicação
		 */
		public String
			is_aid_version_2;


		/**
		 * Versão 3 da aplicação
		 */
		public String
			is_aid_version_3;


		/**
		 * TDOL
		 */
		public String
			is_TDOL;


		/**
		 * DDOL
		 */
		public String
			is_DDOL;


		/**
		 * Response Identification Offline Aproved
		 */
		public String
			is_offline_approved_response_code;


		/**
		 * Response Identification Offline Declined
		 */
		public String
			is_offline_declined_response_code;


		/**
		 * Response Identification Unable
		 */
		public String
			is_unable_to_go_online_offline_approved_response_code;


		/**
		 * Response Identification Unable Declined
		 */
		public String
			is_unable_to_go_online_offline_declined_response_code;


		/**
		 * Terminal Type
		 */
		public VeSInteger
			in_terminal_type;


		/**
		 * Terminal Capabilities
		 */
		public String
			is_terminal_capabilities;


		/**
		 * Additional Terminal Capabilities
		 */
		public String
			is_additional_terminal_capabilities;


		/**
		 * Threshold value
		 */
		public int
			in_threshold_value											= 0;


		/**
		 * Transaction Category Code
		 */
		public String
			is_transaction_category_code;


		/**
		 * TAC denial
		 */
		public String
			is_tac_denial;


		/**
		 * TAC online
		 */
		public String
			is_tac_online;


		/**
		 * TAC default
		 */
		public String
			is_tac_default;


		/**
		 * Target percentage
		 */
		public VeSInteger
		in_target_percentage;
		
		
		/**
		 * Target percentage máximo
		 */
		public VeSInteger
		in_target_percentage_max;


		/**
		 * Ação contactless
		 */
		public VeSInteger
		in_acao_contactless;


		/**
		 * Modo contactless
		 */
		public VeSInteger
		in_modo_contactless;


		/**
		 * Limite de transação contactless
		 */
		public String
		is_contactless_transaction_limit;


		/**
		 * Floor limit contactless
		 */
		public String
		is_contactless_floor_limit;


		/**
		 * Limite de CVM contactless
		 */
		public String
		is_contactless_CVM_limit;


		/**
		 * Versão PayPass Mag Stripe
		 */
		public String
		is_PayPass_Mag_Stripe_version;


		/**
		 * TAC denial contactless
		 */
		public String
		is_contactless_tac_denial;


		/**
		 * TAC online contactless
		 */
		public String
		is_contactless_tac_online;


		/**
		 * TAC default contactless
		 */
		public String
		is_contactless_tac_default;
		
	}
	
	/**
	 * Redeclares the contactless limits, TAC and PayPass fields of AID, which hides them: code
	 * holding a Contactless through an AID reference reads the inherited fields, not these.
	 */
	public static final class Contactless extends AID implements Serializable
	{
		/**
		 * Sequencial do contactless da loja
		 */
		public VeSInteger
		in_contactless_id;

		/**
		 * Modo de aceitação contactless
		 */
		public String
		is_modo_contactless;
		
		/**
		 * Contactless Transaction limit.
		 */
		public String
		is_contactless_transaction_limit;
		
		/**
		 * Contactless Floor Limit.
		 */
		public String
		is_contactless_floor_limit 								= "00000000";

		
		/**
		 * Contactless CVM limit
		 */
		public String
		is_contactless_CVM_limit;

		/**
		 * Limite CDCVM contactless
		 */
		public String
		is_contactless_CDCVM_limit;

		/**
		 * PayPass Mag Stripe Version Number.
		 */
		public String
		is_PayPass_Mag_Stripe_version 							= "0";
		
		/**
		 * Flag Issuer Script.
		 */
		public VeSInteger
		in_issuer_script;
		
		/**
		 * Modo MagStripe
		 */
		public VeSInteger
		in_modo_magstripe;
		
		/**
		 * Mobile CVM
		 */
		public VeSInteger
		in_t1_mobcvm;
		
		/**
		 * TAC denial contactless
		 */
		public String
		is_contactless_tac_denial;


		/**
		 * TAC online contactless
		 */
		public String
		is_contactless_tac_online;


		/**
		 * TAC default contactless
		 */
		public String
		is_contactless_tac_default;
		
	}

	/**
	 * Estrutura sobre EMV Public Key
	 *
	 */
	public static final class PublicKey implements Serializable
	{

		/**
		 * RID do EMV.
		 */
		public String
			is_RID;


		/**
		 * Índice da chave publica do EMV.
		 */
		public String
			is_public_key_index;


		/**
		 * Comprimento do tamanho expoente chave
		 */
		public VeSInteger
			in_key_exponent_length;


		/**
		 * Expoente da chave publica do EMV
		 */
		public String
			is_key_exponent;


		/**
		 * Tamanho da chave publica
		 */
		public int
			in_key_length											= 0;


		/**
		 * Chave publica
		 */
		public String
			is_public_key;


		/**
		 * Status do checksum
		 */
		public VeSInteger
			in_checksum_status;
		
		
		/**
		 * checksum
		 */
		public String
			is_checksum;


		/**
		 * Identificação da masterkey
		 */
		public VeSInteger
			in_indice_masterkey;


		/**
		 * Working key
		 */
		public String
			is_working_key;

	}

	/**
	 * Estrutura de criptografia de PIN
	 *
	 */
	public static final class Encryption implements Serializable
	{

		/**
		 * identificação do encryption
		 */
		public VeSInteger
		in_encryption_code;
		
		
		/**
		 * Working key used together with the DES master key selected by in_master_key_DES_index.
		 */
		public String
		is_working_key_DES;


		public String
		is_name_pinpad;


		/**
		 * Index of the DES master key in the pinpad, paired with is_working_key_DES.
		 */
		public VeSInteger
		in_master_key_DES_index;
		
		
		/**
		 * Working key used together with the 3DES master key selected by in_master_key_3DES_index.
		 */
		public String
		is_working_key_3DES;


		public VeSInteger
		in_master_key_3DES_index;
		
		
		/**
		 * Index used for the IPEK, kept apart from the DES and 3DES master key indexes.
		 */
		public VeSInteger
		in_ipek_index;

	}

	/**
	 * Estrutura que representa a tabela de bins contendo configurações gerais de painéis do cartão.
	 */
	public final static class CardRange implements Serializable
	{

		/**
		 * Código inicial do cartão.
		 */
		public VeSInteger
			in_bin_de;


		/**
		 * Código final do cartão.
		 */
		public VeSInteger
			in_bin_ate;


		/**
		 * Código interno do produto identificado pelo bin.
		 */
		public int
			in_codigo_produto										= 0;

	}
	
	
	/**
	 * Estrutura que representa a tabela de bins especiais contendo configurações gerais de painéis do cartão.
	 */
	public final static class CardRangeSpecial implements Serializable
	{

		/**
		 * Código inicial do cartão.
		 */
		public VeSInteger
			in_bin_de;


		/**
		 * Código final do cartão.
		 */
		public VeSInteger
			in_bin_ate;


		/**
		 * Código interno do produto identificado pelo bin.
		 */
		public int
			in_codigo_produto										= 0;

	}


	/**
	 * Estrutura que representa a tabela de produtos.
	 */
	public final static class Product implements Serializable
	{

		/**
		 * Código interno do produto.
		 */
		public VeSInteger
			in_codigo_produto;


		/**
		 * Nome do produto.
		 */
		public String
			is_nome_produto;


		/**
		 * Tipo do produto.
		 */
		public VeSInteger
			in_tipo_produto;


		/**
		 * Entrada de cartão digitado.
		 */
		public boolean
			ib_numero_cartao_digitar								= false;


		/**
		 * Leitura de chip.
		 */
		public boolean
			ib_chip_habilitar										= false;


		/**
		 * Fallback magnético.
		 */
		public boolean
			ib_fallback_magnetico									= false;


		/**
		 * Fallback digitado.
		 */
		public boolean
			ib_fallback_digitado									= false;


		/**
		 * Permitir a digitação do CVV2.
		 */
		public boolean
			ib_cvv2_digitado_habilitar								= false;


		/**
		 * Permitir ler CVV2 magnético.
		 */
		public boolean
			ib_cvv2_magnetico_habilitar								= false;


		/**
		 * Efetua transação de compra e saque.
		 */
		public boolean
			ib_compra_saque											= false;


		/**
		 * Permitir CVV2 ilegível.
		 */
		public boolean
			ib_cvv2_ilegivel_habilitar								= false;


		/**
		 * Leitura contactless.
		 */
		public boolean
		ib_contactless_habilitar									= false;


		/**
		 * Senha obrigatoria
		 */
		public boolean
			ib_senha_obrigatoria									= false;


		/**
		 * Verificação do service code 3.
		 */
		public boolean
			ib_service_code_3_verificar								= false;


		/**
		 * Forçar digitação dos 4 ultimos digitos do cartão.
		 */
		public boolean
			ib_quatro_ultimos_solicitar								= false;


		/**
		 * Quantidade de digitos que deve estar aberto no inicio do cartão
		 */
		public VeSInteger
			in_mask_open_digits_begin;


		/**
		 * Quantidade de digitos que deve estar aberto no final do cartão
		 */
		public VeSInteger
			in_mask_open_digits_end;


		/**
		 * Tabela de funcionalidades do produto.
		 */
		public VeSInteger
			in_tabela_funcionalidade;


		/**
		 * Código do AID do produto.
		 */
		public VeSInteger
			in_codigo_aid;

	}

	/**
	 * Estrutura que representa a tabela de produtos especiais.
	 */
	public final static class ProductSpecial
	{

		/**
		 * Código interno do produto.
		 */
		public int
			in_codigo_produto										= 0;


		/**
		 * Nome do produto.
		 */
		public String
			is_nome_produto;


		/**
		 * Tipo do produto.
		 */
		public VeSInteger
			in_tipo_produto;


		/**
		 * Entrada de cartão digitado.
		 */
		public boolean
			ib_numero_cartao_digitar								= false;


		/**
		 * Leitura de chip.
		 */
		public boolean
			ib_chip_habilitar										= false;


		/**
		 * Fallback magnético.
		 */
		public boolean
			ib_fallback_magnetico									= false;


		/**
		 * Fallback digitado.
		 */
		public boolean
			ib_fallback_digitado									= false;


		/**
		 * Permitir a digitação do CVV2.
		 */
		public boolean
			ib_cvv2_digitado_habilitar								= false;


		/**
		 * Permitir ler CVV2 magnético. 
		 */
		public boolean
			ib_cvv2_magnetico_habilitar								= false;


		/**
		 * Efetua transação de compra e saque.
		 */
		public boolean
			ib_compra_saque											= false;


		/**
		 * Permitir CVV2 ilegível.
		 */
		public boolean
			ib_cvv2_ilegivel_habilitar								= false;


		/**
		 * Senha obrigatoria
		 */
		public boolean
			ib_senha_obrigatoria									= false;


		/**
		 * Verificação do service code 3.
		 */
		public boolean
			ib_service_code_3_verificar								= false;


		/**
		 * Forçar digitação dos 4 ultimos digitos do cartão.
		 */
		public boolean
			ib_quatro_ultimos_solicitar								= false;


		/**
		 * Quantidade de digitos que deve estar aberto no inicio do cartão
		 */
		public VeSInteger
			in_mask_open_digits_begin;


		/**
		 * Quantidade de digitos que deve estar aberto no final do cartão
		 */
		public VeSInteger
			in_mask_open_digits_end;

	}

	/**
	 * TABELA PARAMETRO AVANÇADAS 
	 */
	public final static class Transaction implements Serializable
	{

		/**
		 * Código de transação.
		 */
		public VeSInteger
			in_codigo_transacao;


		/**
		 * Código de função.
		 */
		public VeSInteger
			in_codigo_funcao;


		/**
		 * Número máximo de parcelas que pode ser geradas na transação. 
		 */
		public VeSInteger
			in_numero_parcela_max;


		/**
		 * 	Valor minimo aceito na parcela.
		 */
		public VeSDecimal
			in_valor_minimo_parcela;
		
		
		/**
		 * 	Número máximo para percentual de serviço
		 */
		public VeSInteger
		in_percentual_servico_max;
		
		
		/**
		 * 	Valor minimo para percentual de serviço.
		 */
		public VeSInteger
		in_percentual_servico_min;

	}

	/**
	 * Estrutura que representa as funcionalidades por produto.
	 */
	public final static class TransactionCombo implements Serializable
	{

		/**
		 * Código de transação combo de sdk. Apenas para codigo do SDK.
		 */
		public int
			in_transaction_combo_code								= 0;


		/**
		 * Coleção de parâmetros que estão associados ao produto.
		 */
		public ArrayList<VeSInteger>
			io_arl_parameter_code									= new ArrayList<VeSInteger>();

	}

}
