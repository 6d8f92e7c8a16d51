/*
 * Holds the data records for a terminal initialization (store settings, card ranges, products,
 * transactions, transaction combos, AIDs, public keys and encryption settings) as public-field
 * containers, and specializes the conciliation base class for one card network. Inicializacao
 * gathers one instance or list of each record, so a loader fills it and a consumer reads it
 * without any methods in between. The two overrides plug into the base class's conciliation flow:
 * one blocks inserting a realized entry for forecast statements, the other supplies the query that
 * finds the sales rows a payment may match.
 */
package dalbetor.common;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import lib.database.VeSDatabaseSqlException;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC;
import modulo.valor.VALOR_LOJA_TRANSACAO_V545;

import dalbetor.console.graphic.DalbeTor;
import dalbetor.console.structure.DalbeTorConciliacaoPagamento;

public final class DalbeTorUtilElavon
	extends VSPagueUtilConciliacao
{
	/**
	 * Every list and table starts empty, so callers can add entries at once without null checks;
	 * only the two Encryption fields start null and must be assigned before use.
	 */
	public static final class Inicializacao
	{
		public ConfiguracaoLoja io_cfg_loja = new ConfiguracaoLoja();
		public ArrayList<CardRange> io_arl_card_range = new ArrayList<CardRange>();
		public ArrayList<Product> io_arl_products = new ArrayList<Product>();
		public ArrayList<Transaction> io_arl_transactions = new ArrayList<Transaction>();
		public ArrayList<TransactionCombo> io_arl_transaction_combo = new ArrayList<TransactionCombo>();
		public ArrayList<AID> io_arl_AID = new ArrayList<AID>();
		/**
		 * These four tables are Hashtables, so a null key or value given to put throws
		 * NullPointerException; entries keyed by the same integer replace each other.
		 */
		public Hashtable<VeSInteger, String> io_hst_tags_mandatory = new Hashtable<VeSInteger, String>();
		public Hashtable<VeSInteger, String> io_hst_tags_optional = new Hashtable<VeSInteger, String>();
		public Hashtable<VeSInteger, String> io_hst_tags_mandatory_finish = new Hashtable<VeSInteger, String>();
		public Hashtable<VeSInteger, String> io_hst_tags_optional_finish = new Hashtable<VeSInteger, String>();
		public ArrayList<PublicKey> io_arl_public_keys = new ArrayList<PublicKey>();
		public Encryption io_pin_encryption;
		public Encryption io_data_encryption;
	}
	
	public static final class ConfiguracaoLoja
	{
		public boolean ib_numero_cartao_digitar;
		public boolean ib_chip_habilitar;
		public boolean ib_fallback_magnetico;
		public boolean ib_fallback_digitado;
		public boolean ib_cvv2_digitado_habilitar;
		public boolean ib_cvv2_magnetico_habilitar;
		public boolean ib_compra_saque;
		public boolean ib_cvv2_ilegivel_habilitar;
		public boolean ib_cartao_numero_criptografar;
		public boolean ib_quatro_ultimos_coletar;
		public boolean ib_offline_habilitar;
		public boolean ib_ecommerce_habilitar;
		public boolean ib_taxa_embarque_coletar;
		public boolean ib_dados_adicionais_enviar;
		public VeSInteger in_retry_number;
		public VeSInteger in_retry_sleep;
	}
	
	/**
	 * Links a BIN interval to a product through in_codigo_produto, the same field name Product
	 * uses for its code.
	 */
	public static final class CardRange
	{
		public VeSInteger in_bin_de;
		public VeSInteger in_bin_ate;
		public VeSInteger in_codigo_produto;
	}
	
	public static final class Product
	{
		public VeSInteger in_codigo_produto;
		public String is_nome_produto;
		public VeSInteger in_tipo_produto;
		public boolean ib_numero_cartao_digitar;
		public boolean ib_chip_habilitar;
		public boolean ib_fallback_magnetico;
		public boolean ib_fallback_digitado;
		public boolean ib_cvv2_digitado_habilitar;
		public boolean ib_cvv2_magnetico_habilitar;
		public boolean ib_compra_saque;
		public boolean ib_cvv2_ilegivel_habilitar;
		public boolean ib_senha_obrigatoria;
		public boolean ib_service_code_3_verificar;
		public boolean ib_quatro_ultimos_solicitar;
		public VeSInteger in_mask_open_digits_begin;
		public VeSInteger in_mask_open_digits_end;
		/**
		 * Same field name as TransactionCombo.in_transaction_combo_code, which holds that combo's
		 * parameter codes.
		 */
		public VeSInteger in_transaction_combo_code;
	}
	
	public static final class Transaction
	{
		public VeSInteger in_codigo_transacao;
		public VeSInteger in_codigo_funcao;
		public String is_nome_transacao;
		public boolean ib_valor_entrada_coletar;
		public boolean ib_valor_primeira_parcela_coletar;
		public VeSInteger in_numero_parcela_max;
		/**
		 * Kept as VeSDecimal rather than VeSInteger, unlike the other limits in this record, so it
		 * can hold a fractional amount.
		 */
		public VeSDecimal in_valor_minimo_parcela;
		public VeSInteger in_percentual_pre_autorizacao_max;
		public VeSInteger in_percentual_pre_autorizacao_min;
	}
	
	public static final class TransactionCombo
	{
		public VeSInteger in_transaction_combo_code;
		public ArrayList<VeSInteger> io_arl_parameter_code = new ArrayList<VeSInteger>();
	}
	
	public static final class AID
	{
		public VeSInteger in_aid_id;
		public VeSInteger in_aid_length;
		public String is_aid;
		public String is_label_default;
		public VeSInteger in_application_type;
		public VeSInteger in_floor_limit;
		public String is_aid_version_1;
		public String is_aid_version_2;
		public String is_aid_version_3;
		public String is_TDOL;
		public String is_DDOL;
		public String is_offline_approved_response_code;
		public String is_offline_declined_response_code;
		public String is_unable_to_go_online_offline_approved_response_code;
		public String is_unable_to_go_online_offline_declined_response_code;
		public VeSInteger in_terminal_type;
		public String is_terminal_capabilities;
		public String is_additional_terminal_capabilities;
		public String is_tac_default;
		public String is_tac_denial;
		public String is_tac_online;
		public VeSInteger in_target_percentage;
		public VeSInteger in_threshold_value;
		public VeSInteger in_target_percentage_max;
		public String is_transaction_category_code;
	}
	
	/**
	 * Carries each key part with its own length field (exponent and key), plus a checksum and its
	 * status, all as received.
	 */
	public static final class PublicKey
	{
		public String is_RID;
		public String is_public_key_index;
		public VeSInteger in_key_exponent_length;
		public String is_key_exponent;
		public VeSInteger in_key_length;
		public String is_public_key;
		public VeSInteger in_checksum_status;
		public String is_checksum;
	}
	
	/**
	 * Used twice in Inicializacao, once for PIN and once for data encryption; the index fields
	 * hold integers, while the working keys are strings.
	 */
	public static final class Encryption
	{
		public VeSInteger in_encryption_code;
		public String is_working_key_DES;
		public VeSInteger in_master_key_DES_index;
		public String is_working_key_3DES;
		public VeSInteger in_master_key_3DES_index;
		public VeSInteger in_ipek_index;
	}
	
	@Override
	public final boolean
	ConciliacaoRealizadoInserir(CONTA_LANCAMENTO_PARCELA_VDOC ao_conta_lancamento_parcela_vdoc, DalbeTorConciliacaoPagamento ao_pagamento)
		throws VeSDatabaseSqlException
	{
		// equalsIgnoreCase makes "PREVISTO" or "previsto" also return false without reaching the
		// base class; a null is_opcao_extrato compares unequal, so the negation is true and the
		// call is delegated to super.
		return
		!"Previsto".equalsIgnoreCase(ao_pagamento.is_opcao_extrato)
			? super.ConciliacaoRealizadoInserir(ao_conta_lancamento_parcela_vdoc, ao_pagamento)
			: false;
	}

	@Override
	protected final VALOR_LOJA_TRANSACAO_V545[]
	SelectLancamento(DalbeTorConciliacaoPagamento ao_pagamento)
		throws VeSDatabaseSqlException, SQLException
	{
		// Finds rows whose Transacao_Identificacao starts with the payment's identification, whose
		// Rede equals the inherited REDE_CONCILIACAO, whose type is the fixed sale literal, and
		// whose Transacao_Nsu equals in_nsu or whose Transacao_Nsu_Rede equals in_nsu_rede. For
		// example, identification AB12 matches AB12 and AB1234. String.valueOf turns a null
		// identification into the text null, so the pattern becomes 'null%' rather than throwing.
		// The NSU values are appended without quotes, as numbers. The tabs only space out the SQL
		// text.
		return
		DalbeTor.ValorLojaTransacaoV545.Select
		(
			// single quotes are doubled so the identification cannot end the SQL literal
			"\twhere\t\tTransacao_Identificacao\tlike\t'" + String.valueOf(ao_pagamento.is_identificacao).replace("'", "''") + "%'"
		+	"\t\t\tand"
		+	"\t\t\tRede\t\t\t=\t'" + REDE_CONCILIACAO + "'"
		+	"\t\t\tand"
		+	"\t\t\t("
		+	"\t\t\t\tTransacao_Nsu\t\t=\t" + ao_pagamento.in_nsu
		+	"\t\t\t\tor"
		+	"\t\t\t\tTransacao_Nsu_Rede\t=\t" + ao_pagamento.in_nsu_rede
		+	"\t\t\t)"
		+	"\t\t\tand"
		+	"\t\t\tTipo_Transacao\t\t=\t'Cart\u00e3o Vender'"
		);
	}
}
