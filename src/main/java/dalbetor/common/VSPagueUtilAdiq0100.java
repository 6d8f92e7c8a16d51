/*
 * Data holders for an initialization payload, with no behavior of their own. Inicializacao is the
 * root: it holds one Estabelecimento, and lists of bins, special bins, products, special products,
 * transaction parameters, enabled features, EMV applications, four kinds of EMV tag sets and
 * public keys. It also holds two pairs of DES and DUKPT cryptography parameters. Leaf classes
 * expose only public fields, which stay null until some caller sets them.
 */
package dalbetor.common;

import java.util.ArrayList;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;

public final class VSPagueUtilAdiq0100 extends
		DalbeTorUtil
{

	public static final class Inicializacao
	{

		/**
		 * Nested holders are built eagerly with the owner, so the establishment and every
		 * cryptography parameter object exist even when no data for them is ever set.
		 */
		public Estabelecimento io_estabelecimento =new Estabelecimento();

		public ArrayList<Bins> io_bins =new ArrayList<Bins>();

		public ArrayList<Bins> io_bins_especiais =new ArrayList<Bins>();

		public ArrayList<Produtos> io_produtos =new ArrayList<Produtos>();

		public ArrayList<ProdutosEspeciais> io_produtos_especiais =new ArrayList<ProdutosEspeciais>();

		public ArrayList<ParametrosTransacao> io_parametros_transacao =new ArrayList<ParametrosTransacao>();

		public ArrayList<FuncionalidadesHabilitadas> io_funcionalidades_habilitadas =new ArrayList<FuncionalidadesHabilitadas>();

		public ArrayList<AplicacoesEMV> io_aplicacoes_emv =new ArrayList<AplicacoesEMV>();

		public ArrayList<TagsEMVObrigatorias> io_tags_emv_obrigatorias =new ArrayList<TagsEMVObrigatorias>();

		public ArrayList<TagsEMVOpcionais> io_tags_emv_opcionais =new ArrayList<TagsEMVOpcionais>();

		public ArrayList<TagsEMVObrigatoriasAprovadas> io_tags_emv_obrigatorias_aprovadas =new ArrayList<TagsEMVObrigatoriasAprovadas>();

		public ArrayList<TagsEMVOpcionaisAprovadas> io_tags_emv_opcionais_aprovadas =new ArrayList<TagsEMVOpcionaisAprovadas>();

		public ArrayList<ChavesPublicas> io_chaves_publicas =new ArrayList<ChavesPublicas>();

		/**
		 * There are two DES and two DUKPT parameter objects: the first pair and a second pair
		 * named with dados are kept apart, each with its own in_codigo_criptografia.
		 */
		public ParametrosCriptografiaDES io_paremetros_criptografia_des =new ParametrosCriptografiaDES();

		public ParametrosCriptografiaDUKPT io_parametros_criptografia_dukpt =new ParametrosCriptografiaDUKPT();

		public ParametrosCriptografiaDES io_paremetros_criptografia_dados_des =new ParametrosCriptografiaDES();

		public ParametrosCriptografiaDUKPT io_parametros_criptografia_dados_dukpt =new ParametrosCriptografiaDUKPT();

	}

	public static final class Estabelecimento
	{

		public String is_nome;

		public String is_endereco1;

		public String is_endereco2;

		public String is_simbolo_moeda;

		public VeSInteger in_terminal_codigo_valor;

		public VeSInteger in_transacao_moeda;

		public VeSInteger in_codigo_pais;

		public VeSInteger in_codigo_categoria;

		/**
		 * Boolean arrays start null. Their length is whatever the filling code assigns, since
		 * nothing here fixes it.
		 */
		public boolean[] ib_parametros_gerais_1;

		public boolean[] ib_parametros_gerais_2;

		public boolean[] ib_parametros_gerais_3;

	}

	public static final class Bins
	{

		public VeSInteger in_bin_inicial;

		public VeSInteger in_bin_final;

		/**
		 * Links the bin range from in_bin_inicial to in_bin_final to a product by its code.
		 */
		public VeSInteger in_bin_codigo_produto_associado;

	}

	/**
	 * Same fields as Bins, except that the product code field is named in_bin_codigo_produto.
	 */
	public static final class BinsEspeciais
	{

		public VeSInteger in_bin_inicial;

		public VeSInteger in_bin_final;

		public VeSInteger in_bin_codigo_produto;

	}

	public static final class Produtos
	{

		public VeSInteger in_codigo;

		/**
		 * Despite its in_ prefix this holds a String, as does
		 * in_valor_maximo_contactless_sem_senha.
		 */
		public String in_nome;

		public VeSInteger in_tipo;

		public boolean[] in_parametros_gerais_byte1;

		public boolean[] ib_parametros_gerais_byte2;

		public boolean[] ib_parametros_gerais_byte3;

		public VeSInteger in_mascara_pan_inicio;

		public VeSInteger in_mascara_pan_fim;

		public String in_valor_maximo_contactless_sem_senha;

	}

	/**
	 * Identical to Produtos field for field, kept as its own type for the io_produtos_especiais
	 * list.
	 */
	public static final class ProdutosEspeciais
	{

		public VeSInteger in_codigo;

		public String in_nome;

		public VeSInteger in_tipo;

		public boolean[] in_parametros_gerais_byte1;

		public boolean[] ib_parametros_gerais_byte2;

		public boolean[] ib_parametros_gerais_byte3;

		public VeSInteger in_mascara_pan_inicio;

		public VeSInteger in_mascara_pan_fim;

		public String in_valor_maximo_contactless_sem_senha;

	}

	public static final class ParametrosTransacao
	{

		public VeSInteger in_codigo_funcionalidade;

		public boolean[] in_caracteristica_cartao_byte1;

		public boolean[] in_caracteristica_cartao_byte2;

		/**
		 * Amount limits use VeSDecimal, while installment counts and the service rate use
		 * VeSInteger.
		 */
		public VeSDecimal io_valor_minimo_transacao;

		public VeSDecimal io_valor_maximo_transacao;

		public VeSInteger in_numero_minimo_parcelas;

		public VeSInteger in_numero_maximo_parcelas;

		public VeSDecimal io_valor_minimo_parcela;

		public VeSDecimal io_valor_maximo_parcela;

		public VeSInteger in_taxa_maxima_servico;

	}

	public static final class FuncionalidadesHabilitadas
	{

		public VeSInteger in_codigo_produto;

		/**
		 * Each entry holds a single in_codigo_funcionalidade next to a count. Nothing here keeps
		 * the count in step with the number of entries.
		 */
		public VeSInteger in_quantidade_funcionalidades;

		public VeSInteger in_codigo_funcionalidade;

	}

	public static final class AplicacoesEMV
	{

		public VeSInteger in_codigo_aid;

		public VeSInteger in_lenght_aid;

		public String is_aid;

		public String is_label_default;

		public VeSInteger in_tipo_produto;

		public String is_floor_limit;

		public String is_versao_aid1;

		public String is_versao_aid2;

		public String is_versao_aid3;

		public String is_tdol;

		public String is_ddol;

		public String is_authorization_response_code1;

		public String is_authorization_response_code2;

		public String is_authorization_response_code3;

		public String is_authorization_response_code4;

		public VeSInteger in_terminal_type;

		public String is_terminal_capabilities;

		public String is_terminal_adicional_capabilities1;

		public String is_terminal_adicional_capabilities2;

		public String is_tac_deniel;

		public String is_tac_online;

		public VeSInteger in_target_percentage;

		public VeSInteger in_threshold_value;

		public VeSInteger in_maximum_target_percentage;

		public String is_transaction_category_code;

		public String is_tipo_contactless;

		public String is_contactless_valor_zero;

		public String is_contactless_transaction_limit1;

		public String is_contactless_transaction_limit2;

		public String is_required_limit_cvm;

		public String is_paypass_mag_stripe;

		public String is_terminal_action_code1;

		public String is_terminal_action_code2;

		public String is_terminal_action_code3;

		public String is_terminal_capabilities_ctls;

		public String is_additional_terminal_capabilities_ctls;

		public VeSInteger in_verificacao_portador;

		public String is_contactless_transaction_limit_mobile;

	}

	/**
	 * The four EMV tag holders pair an AID code with a tag string. TagsEMVOpcionais spells its
	 * field in_codigo_aid without the accent, and TagsEMVOpcionaisAprovadas names its string
	 * in_emv_fluxo_completo.
	 */
	public static final class TagsEMVObrigatorias
	{

		public VeSInteger in_código_aid;

		public String is_emv_fluxo_completo;

	}

	public static final class TagsEMVOpcionais
	{

		public VeSInteger in_codigo_aid;

		public String is_emv_fluxo_completo;

	}

	public static final class TagsEMVObrigatoriasAprovadas
	{

		public VeSInteger in_código_aid;

		public String is_emv_fluxo_completo;

	}

	public static final class TagsEMVOpcionaisAprovadas
	{

		public VeSInteger in_código_aid;

		public String in_emv_fluxo_completo;

	}

	public static final class ChavesPublicas
	{

		public String is_rid;

		public String is_ca_public_key_index;

		public VeSInteger in_key_exponent_length;

		/**
		 * The key exponent is a VeSInteger here, while the index, key and check sum are text.
		 */
		public VeSInteger in_key_exponent;

		public VeSInteger in_key_length;

		public String is_ca_public_key;

		public VeSInteger in_check_sum_status;

		public String is_check_sum;

	}

	public static final class ParametrosCriptografiaDES
	{

		public VeSInteger in_codigo_criptografia;

		public String is_working_key_des;

		public String is_indice_masterkey_des;

	}

	public static final class ParametrosCriptografiaDUKPT
	{

		/**
		 * DUKPT parameters have no working key, only the String field in_indice_ipek beside the
		 * code.
		 */
		public VeSInteger in_codigo_criptografia;

		public String in_indice_ipek;

	}

}
