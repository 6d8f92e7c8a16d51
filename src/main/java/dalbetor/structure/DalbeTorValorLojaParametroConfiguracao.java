/*
 * Holds one store parameter entry for use once VeSXmlConfiguration has read the XML; no code here
 * reads or checks the values. Most settings are boxed types (Boolean, VeSInteger, Short,
 * VeSDecimal, VBIPeriod), so each can be absent as well as true, false or a number. Many come in
 * _min and _max pairs, and nothing here checks that min does not exceed max. Two lists of
 * inner-class records, TelefoneValor and LayoutTrilha, hold the repeated children.
 */
package dalbetor.structure;

import java.io.Serializable;

import lib.type.VBIPeriod;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

/**
 * Parameters of a store for one network and product (limits, instalments, what to type or read
 * from the card, phone top-up values...), kept by the server as XML. Each public field is filled
 * from the XML element of the same name; a null field means not configured. The values at the top
 * (sequential, establishment, store, network) identify the entry.
 */
public final class DalbeTorValorLojaParametroConfiguracao extends VeSXmlConfiguration implements Cloneable
{
	/**
	 * Changing this makes copies serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -4021869130625193217L;

	/**
	 * All filling happens in the superclass from the XML; this constructor only passes the text on
	 * and lets VBIXmlException through.
	 */
	public DalbeTorValorLojaParametroConfiguracao(String as_xml) throws VBIXmlException
	{
		super(as_xml);
	}

	public String      is_administradora,
	                   is_administradora_impressao,
	                   is_cartao_mascara_exibir,
	                   is_cartao_mascara_imprimir,
	                   is_cartao_tipo,
	                   is_cartao_validacao_tipo,
	                   is_concessionaria,
	                   is_concessionaria_filial,
	                   is_estabelecimento,
	                   is_loja,
	                   is_parametro_versao,
	                   is_produto,
	                   is_rede,
	                   is_rede_impressao,
	                   is_rede_versao,
	                   is_telefone_filial_versao,
	                   is_telefone_recarga_mensagem,
	                   is_trilha_formato;
	/**
	 * The flags are Boolean objects, so a missing setting is null. Unboxing one in a condition
	 * without a null check throws NullPointerException. The card-entry flags come in matching
	 * sets: ib_cartao_chip_*, ib_cartao_digitado_* and ib_cartao_lido_* share the suffixes
	 * 4ultimos_digitar, cvv2_digitar, prompt, senha_digitar and validade_digitar. Each entry mode
	 * therefore has its own version of each check.
	 */
	public Boolean     ib_a_vista,
	                   ib_dias_parcelado_adm_1parcela_digitar,
	                   ib_dias_parcelado_loja_1parcela_digitar,
	                   ib_dias_venda_cdc_1parcela_predatar,
	                   ib_bypass,
	                   ib_cancelamento_valor_superior_permitir,
	                   ib_cancelar,
	                   ib_cartao_chip,
	                   ib_cartao_chip_4ultimos_digitar,
	                   ib_cartao_chip_cvv2_digitar,
	                   ib_cartao_chip_prompt,
	                   ib_cartao_chip_senha_digitar,
	                   ib_cartao_chip_validade_digitar,
	                   ib_cartao_cvv2_obrigatorio,
	                   ib_cartao_digitado_4ultimos_digitar,
	                   ib_cartao_digitado_cvv2_digitar,
	                   ib_cartao_digitado_prompt,
	                   ib_cartao_digitado_senha_digitar,
	                   ib_cartao_digitado_validade_digitar,
	                   ib_cartao_lido_4ultimos_digitar,
	                   ib_cartao_lido_cvv2_digitar,
	                   ib_cartao_lido_prompt,
	                   ib_cartao_lido_senha_digitar,
	                   ib_cartao_lido_validade_digitar,
	                   ib_cartao_numero_digitar,
	                   ib_cartao_numero_parcial_imprimir,
	                   ib_cartao_recarregar,
	                   ib_cartao_trilha_1_utilizar,
	                   ib_cartao_validade_chip_verificar,
	                   ib_cartao_validade_digitado_verificar,
	                   ib_cartao_validade_lido_verificar,
	                   ib_cep,
	                   ib_chip,
	                   ib_contactless,
	                   ib_crediario,
	                   ib_endereco_consultar,
	                   ib_fallback_chip,
	                   ib_fallback_tarja,
	                   ib_garantia,
	                   ib_imprimir,
	                   ib_lista_negra_pesquisar,
	                   ib_magnetico,
	                   ib_pagamento_cartao,
	                   ib_pagamento_cartao_credito,
	                   ib_pagamento_cartao_debito,
	                   ib_pagamento_cheque,
	                   ib_pagamento_dinheiro,
	                   ib_parcelado_adm,
	                   ib_parcelado_adm_1parcela_digitar,
	                   ib_parcelado_adm_consultar,
	                   ib_parcelado_adm_entrada_digitar,
	                   ib_parcelado_loja,
	                   ib_parcelado_loja_1parcela_digitar,
	                   ib_parcelado_loja_consultar,
	                   ib_parcelado_loja_entrada_digitar,
	                   ib_pinpad_obrigatorio,
	                   ib_preautorizacao_avista,
	                   ib_preautorizacao_parcelar,
	                   ib_preautorizar,
	                   ib_predatado_1parcela_digitar,
	                   ib_predatado_garantia,
	                   ib_predatar,
	                   ib_reimprimir,
	                   ib_saldo_exibir,
	                   ib_saldo_imprimir,
	                   ib_service_code_1_verificar,
	                   ib_service_code_2_verificar,
	                   ib_service_code_3_verificar,
	                   ib_taxa_embarque,
	                   ib_taxa_servico,
	                   ib_transacao_cancelamento_senha_capturar,
	                   ib_transacao_emv_offline,
	                   ib_transacao_saque,
	                   ib_transacao_senha_obrigatorio,
	                   ib_transacao_venda_cdc,
	                   ib_transacao_venda_dcc,
	                   ib_transacao_venda_saque,
	                   ib_venda_cdc_1parcela_predatar;
	/**
	 * Integer limits and codes, mostly paired as _min/_max or _de/_ate. Either end can be null on
	 * its own, so range checks must handle a missing bound.
	 */
	public VeSInteger  in_bin_de,
	                   in_bin_ate,
	                   in_telefone_digito_verificador_quantidade,
	                   in_taxa_servico_percentual_max,
	                   in_taxa_servico_percentual_min,
	                   in_cartao_cvv2_digito_max,
	                   in_cartao_numero_max,
	                   in_cartao_numero_min,
	                   in_concessionaria,
	                   in_concessionaria_filial,
	                   in_crediario_parcela_max,
	                   in_crediario_parcela_min,
	                   in_criptografia_tipo,
	                   in_parcelado_adm_max,
	                   in_parcelado_adm_min,
	                   in_parcelado_loja_max,
	                   in_parcelado_loja_min,
	                   in_prioridade,
	                   in_sequencial,
	                   in_venda_consulta_CDC_parcela_max,
	                   in_venda_consulta_CDC_parcela_min;
	/**
	 * Lists of integers. Callers must tell a null array apart from an empty one, and any element
	 * may be null.
	 */
	public VeSInteger  in_grupo_codigo[],
	                   in_prompt_max[],
	                   in_telefone_codigo_area[];
	/**
	 * This is a Short, unlike the other integers here, so it unboxes to short. A null unboxes to
	 * NullPointerException, not to 0.
	 */
	public Short       in_prompt_digitos_max;
	/**
	 * Money and percentage limits kept as VeSDecimal, again mostly in _min/_max pairs.
	 */
	public VeSDecimal  in_cancelar_percentual_max,
	                   in_venda_consulta_CDC_valor_max,
	                   in_venda_consulta_CDC_valor_min,
	                   io_a_vista_valor_max,
	                   io_a_vista_valor_min,
	                   io_cancelar_valor_max,
	                   io_cancelar_valor_min,
	                   io_pagamento_cartao_valor_max,
	                   io_pagamento_cartao_valor_min,
	                   io_pagamento_dinheiro_valor_max,
	                   io_pagamento_dinheiro_valor_min,
	                   io_parcelado_adm_entrada_valor_max,
	                   io_parcelado_adm_entrada_valor_min,
	                   io_parcelado_adm_parcela_valor_max,
	                   io_parcelado_adm_parcela_valor_min,
	                   io_parcelado_adm_valor_max,
	                   io_parcelado_adm_valor_min,
	                   io_parcelado_loja_entrada_valor_max,
	                   io_parcelado_loja_entrada_valor_min,
	                   io_parcelado_loja_parcela_valor_max,
	                   io_parcelado_loja_parcela_valor_min,
	                   io_parcelado_loja_valor_max,
	                   io_parcelado_loja_valor_min,
	                   io_predatado_valor_max,
	                   io_predatado_valor_min,
	                   io_prompt_valor_max,
	                   io_prompt_valor_min,
	                   io_saque_valor_max,
	                   io_saque_valor_min;
	/**
	 * Time windows kept as VBIPeriod, in _min/_max pairs for cancelling, capturing, first
	 * instalment, post-dated sales and reprinting.
	 */
	public VBIPeriod   io_cancelar_periodo_max,
	                   io_cancelar_periodo_min,
	                   io_capturar_periodo_max,
	                   io_capturar_periodo_min,
	                   io_parcelado_adm_1parcela_periodo_max,
	                   io_parcelado_adm_1parcela_periodo_min,
	                   io_parcelado_loja_1parcela_periodo_max,
	                   io_parcelado_loja_1parcela_periodo_min,
	                   io_predatado_periodo_max,
	                   io_predatado_periodo_min,
	                   io_reimprimir_periodo_max,
	                   io_reimprimir_periodo_min;
	/**
	 * TelefoneValor is a non-static inner class, so each element holds a reference to this
	 * configuration. Serializing an element also serializes the whole configuration.
	 */
	public TelefoneValor  io_telefone_valores[];
	/**
	 * Like the phone values, each element is bound to this configuration as an inner-class
	 * instance.
	 */
	public LayoutTrilha   io_layout_trilhas[];

	/**
	 * One phone top-up value range of the utility, with its bonus, cost and validity; XML children
	 * TelefoneValor0, TelefoneValor1...
	 */
	public class TelefoneValor implements Serializable, Cloneable
	{
		/**
		 * Changing this makes phone values serialized earlier fail to deserialize.
		 */
		private static final long serialVersionUID = 3866307442219094542L;

		public String     is_telefone_recarga_valor_categoria,
		                  is_telefone_recarga_valor_bonus_categoria,
		                  is_telefone_recarga_valor_chave,
		                  is_telefone_recarga_valor_mensagem;
		public VeSInteger in_telefone_recarga_tamanho_numero,
		                  io_telefone_recarga_valor_bonus_percentual;
		/**
		 * The range bounds and the bonus and cost amounts are decimal amounts; any of them may be
		 * null.
		 */
		public VeSDecimal io_telefone_recarga_valor_min,
		                  io_telefone_recarga_valor_max,
		                  io_telefone_recarga_valor_bonus,
		                  io_telefone_recarga_valor_custo;
		/**
		 * Validity of the top-up value and of its bonus, kept as separate periods.
		 */
		public VBIPeriod  io_telefone_recarga_valor_validade,
		                  io_telefone_recarga_valor_bonus_validade;
	}

	/**
	 * One field of a magnetic track layout: the track (1 or 2), the block counted from 1 between
	 * separators, the 1-based inclusive positions inside the block (final 0 = to the end) and the
	 * field taken (DalbeTorUtil.CARTAO_TRILHA_CAMPO_*). XML children LayoutTrilha0, LayoutTrilha1...
	 */
	public class LayoutTrilha implements Serializable, Cloneable
	{
		/**
		 * Changing this makes layouts serialized earlier fail to deserialize.
		 */
		private static final long serialVersionUID = -1719380722003957706L;

		/**
		 * The separator is kept as a String.
		 */
		public String     is_separador;
		/**
		 * For example, with separator "=" and track text "111=222=333", in_bloco 2 with positions
		 * 1 to 2 takes "22", and a final position of 0 takes "222".
		 */
		public VeSInteger in_trilha,
		                  in_bloco,
		                  in_posicao_inicial,
		                  in_posicao_final,
		                  in_campo;
	}
}
