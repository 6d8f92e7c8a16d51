/*
 * Data holders for an initialization payload: Inicializacao collects lists of card ranges, EMV
 * AIDs, public keys, store configurations, accepted services, positive-confirmation entries and
 * loosely typed parameters. The other classes are standalone entries with public fields and no
 * behavior. They cover transaction category codes, activity branches, goods types and their
 * pairings, tags, goods lines and security parameters. Fields start null until a caller sets them.
 */
package dalbetor.common;

import java.util.ArrayList;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;

public final class VSPagueUtilEdenred extends
		DalbeTorUtil
{

	/**
	 * Bin bounds are VeSInteger here, unlike the text bounds in VSPagueUtilAdiq.CardRange.
	 */
	public static final class CardRange
	{

		public VeSInteger in_bin_de;

		public VeSInteger in_bin_ate;

		public VeSInteger in_codigo_produto_trilha2;

		public VeSInteger in_codigo_produto_nao_gravado_trilha2;

		public VeSInteger in_codigo_roteamento;
		
		public VeSInteger in_codigo_linha_credito;

		public String is_flag_controle_operacao;

		public VeSInteger in_destino_interno_autorizacao;

		public String is_autoriza_saldo_disponinel;

		public VeSInteger in_quantidade_confirmacao_positiva;

	}

	/**
	 * Carries bin, product code, credit line and information code, alongside a display message and
	 * a count of digits to capture.
	 */
	public static final class ConfirmacaoPositiva
	{

		public VeSInteger in_bin;

		public VeSInteger in_codigo_produto;

		public VeSInteger in_codigo_linha_credito;
		
		public VeSInteger in_codigo_informacao;

		public String is_mensagem_display;

		public VeSInteger in_quantidade_digitos_capturar;

	}

	public static final class TransactionCategoryCode
	{

		public VeSInteger in_codigo_tcc;

		public String is_descricao;

	}

	public static final class RamoAtividade
	{

		public VeSInteger in_codigo;

		public String is_ramo_atividade;

	}

	public static final class TipoMercadoria
	{

		public VeSInteger in_codigo;

		public String is_mercadoria;

	}

	/**
	 * Pairs an activity code with a goods code.
	 */
	public static final class TipoMercadoriaAtividade
	{

		public VeSInteger in_codigo_atividade;

		public VeSInteger in_codigo_mercadoria;

	}

	public static final class AID
	{

		public VeSInteger in_tamanho_aid;

		public String is_aid;

		public String is_label_default;

		public String is_application_version_1;

		public String is_application_version_2;

		public String is_application_version_3;

		public String is_terminal_capabilities;

		public String is_additional_capabilities;

		public String is_terminal_action_code_default;

		public String is_terminal_action_code_denial;

		public String is_terminal_action_code_online;

		public VeSInteger in_floor_limit;

		public VeSInteger in_target_percentage;

		public String is_threshold_biased_random_selection;

		public VeSInteger in_maximum_target_percentage_biased_random_selection;

	}

	public static final class PublicKey
	{

		public String is_rid;

		public String is_certification_authority_public_key_index;

		public VeSInteger in_certification_authority_public_key_expoent_length;

		public String is_certification_authority_public_key_exponent;

		public VeSInteger in_public_key_modulus_length;

		public String is_certification_authority_public_key_modulus;

		public String is_check_sum;

	}

	public static final class TagEmv
	{

		public String is_tag_bit_55;

	}

	public static final class ConfiguracaoLoja
	{

		/**
		 * Exponents for currency, unit value and goods quantity are held as VeSInteger, and this
		 * class applies no scaling.
		 */
		public VeSInteger in_expoente_moeda;

		public VeSInteger in_terminal_type;

		public String is_tipo_aplicacao;

		/**
		 * Flags use the Boolean wrapper, so each can be true, false or null when unset. The four
		 * idle offline-send flags are separate fields, and nothing here stops more than one from
		 * being true.
		 */
		public Boolean ib_terminal_bloqueado;

		public Boolean ib_estabelecimento_proprio;

		public Boolean ib_enviar_transacao_offline_negada;

		public Boolean ib_inicializa_apos_finalizacao;

		public Boolean ib_impressao_via_cliente;

		public Boolean ib_imprime_mensagem_erro;

		public Boolean ib_finaliza_movimento;

		public Boolean ib_controle_portaria;

		public Boolean ib_mascara_numero_cartao;

		public String is_ruf;

		public Boolean ib_nao_envia_offline_quando_ocioso;

		public Boolean ib_envia_offline_quando_ocioso_1_hora;

		public Boolean ib_envia_offline_quando_ocioso_2_hora;

		public Boolean ib_envia_offline_quando_ocioso_4_hora;

		public VeSInteger in_codigo_identificador_1;

		public VeSInteger in_codigo_identificador_2;

		public VeSInteger in_codigo_identificador_3;

		public String is_nome_fantasia;

		public VeSInteger in_posicao_moeda;
		
		public VeSInteger in_expoente_valor_unitario;

		public VeSInteger in_expoente_quantidade_mercadoria;

	}

	public static final class ServicosAceitos
	{

		public VeSInteger in_codigo_produto_trilha_2;

		public VeSInteger in_modo_entrada;

		public VeSInteger in_codigo_servico;

		public String is_nome_servico;

	}

	public static final class Mercadoria
	{

		public VeSInteger in_codigo_mercadoria;

		public String is_nome_mercadoria;

		public VeSInteger in_referencia;

		public VeSInteger in_codigo_tipo_mercadoria;

		public VeSInteger in_quantidade_mercadoria;

		/**
		 * Despite the in_ prefix, the transaction and unit values are VeSDecimal, while the
		 * quantity is a VeSInteger.
		 */
		public VeSDecimal in_valor_transacao;

		public VeSDecimal in_valor_unitario;

	}

	public static final class ParameterSecurity
	{

		/**
		 * Keys, exponent and modulus are text, with their lengths kept separately as VeSInteger.
		 * Nothing here checks that a length matches its text.
		 */
		public String is_nsu_chave;

		public VeSInteger in_indice_master_key;

		public VeSInteger in_tipo_master_key;

		public String is_working_key;

		public VeSInteger in_tamanho_expoente;

		public String is_expoente;

		public VeSInteger in_tamanho_modulus;

		public String is_modulus;

	}

	public static final class Inicializacao
	{

		public ArrayList<CardRange> io_arl_card_range =new ArrayList<CardRange>();

		public ArrayList<VSPagueUtilEdenred.AID> io_arl_aid =new ArrayList<VSPagueUtilEdenred.AID>();

		public ArrayList<PublicKey> io_arl_public_keys =new ArrayList<PublicKey>();

		/**
		 * Configuration is a list, so more than one ConfiguracaoLoja can be held.
		 */
		public ArrayList<ConfiguracaoLoja> io_arl_configuracao =new ArrayList<ConfiguracaoLoja>();

		/**
		 * Accepted services are stored under the name io_arl_products.
		 */
		public ArrayList<ServicosAceitos> io_arl_products =new ArrayList<ServicosAceitos>();

		/**
		 * Typed as Object, so any entry type is accepted, and readers must check or cast each
		 * element.
		 */
		public ArrayList<Object> io_arl_parametros =new ArrayList<Object>();

		public ArrayList<ConfirmacaoPositiva> io_arl_info_adicional =new ArrayList<ConfirmacaoPositiva>();

	}

}
