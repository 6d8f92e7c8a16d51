/*
 * Extends the reconciliation utility with helpers for one card network. It checks terminal
 * identifiers and packs and unpacks a tag-length-value text format: a 3-character tag, a 3-digit
 * decimal length, then the value. It holds serializable structures for terminal initialization
 * data, and it parses sub-fields 47, 54 and 56 of host messages into public fields, each parser
 * advancing through its buffer by a 6-character header plus the value length.
 * ConciliacaoRealizadoProcessar reconciles one settlement-file payment against account
 * installments through inherited helpers, sorts it into one of three caller-supplied lists, and
 * rolls back the shared connection on any failure.
 */
package dalbetor.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import lib.VBIMain;
import lib.VeSUtil;
import lib.database.VeSDatabaseSqlException;
import lib.graphic.window.VeSWindowProgress;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

import modulo.conta.CONTA;
import modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC;
import modulo.valor.VALOR_LOJA_REDE_V8;
import modulo.valor.VALOR_LOJA_TRANSACAO_V545;

import dalbetor.console.conciliacao.DalbeTorConciliacao;
import dalbetor.console.graphic.DalbeTor;
import dalbetor.console.structure.DalbeTorConciliacaoPagamento;
import dalbetor.exception.DalbeTorException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfirmacaoPositiva;

/**
 * Most nested classes here are plain field holders with no behavior; only the Sub_Bit parsers do
 * work, each filling its fields from a byte buffer in its constructor.
 */
public final class DalbeTorUtilUserede extends VSPagueUtilConciliacaoRede {

	/**
	 * Null or empty identifications are returned unchanged without any check. Otherwise the
	 * inherited check runs first, and the length rule applies to the value it returns, not to the
	 * raw input. If super returns a 14-character string, a DalbeTorException is thrown even when
	 * the caller passed 15 characters.
	 */
	@Override
	public final String LojaRedeIdentificacaoConsistir( String as_identificacao ) throws DalbeTorException {
		// Both null and "" skip validation, so callers must treat an empty result as "no
		// identification" rather than as a validated value.
		if ( as_identificacao != null && !as_identificacao.isEmpty() ) {
			as_identificacao = super.LojaRedeIdentificacaoConsistir(as_identificacao);
			if ( as_identificacao.length() != 15 )
				throw new DalbeTorException("Código de identificação do terminal para a rede Userede deve conter 15 digitos");
		}
		return as_identificacao;
	}

	/**
	 * Encodes every entry of the table with UseredePadraoTagFormatar and appends the results into
	 * one byte array. Entries are taken in Hashtable key-enumeration order, which is not insertion
	 * order, so callers cannot rely on tag order in the output.
	 */
	public static final byte[] UseredePadraoTagsFormatar( final Hashtable<String, String> ao_ht_tags ) {
		byte[] lh_retorno = new byte[0];
		// A Hashtable cannot hold null values, so every entry yields a non-empty segment of at
		// least six bytes; the result is therefore null only when the table is empty.
		final Enumeration<String> lo_kyes = ao_ht_tags.keys();
		while( lo_kyes.hasMoreElements() ) {
			final String ls_key = lo_kyes.nextElement();
			// Each value is turned into bytes with the platform default charset, matching the byte
			// count that UseredePadraoTagFormatar writes into the length header.
			lh_retorno = VeSUtil.ArrayConcatenate(lh_retorno, UseredePadraoTagFormatar(ls_key, ao_ht_tags.get(ls_key)).getBytes());
		}
		// Returns null instead of a zero-length array, so callers must null-check before sending
		// or concatenating the result.
		return lh_retorno.length > 0 ? lh_retorno : null;
	}

	/**
	 * Builds one segment as tag + length + value. VeSString.Align fits the tag to three characters
	 * with "0" as the fill character. The length is the value's byte count in the default charset
	 * formatted as three digits; for example, tag "012" with value "ABC" gives "012003ABC".
	 * Because the parser below reads exactly three length digits, values are expected to stay
	 * within 999 bytes. A null value yields "" so the tag is left out entirely.
	 */
	public static final String UseredePadraoTagFormatar( final String as_tag, final String as_values ) {
		return as_values == null ? "" : VeSString.Align(as_tag, 3, 1, "0") + VeSNumber.format(as_values.getBytes().length, "000") + as_values;
	}

	/**
	 * Reverses UseredePadraoTagsFormatar: repeatedly reads a 3-byte tag, a 3-byte decimal length
	 * and that many value bytes until the buffer ends. For example, "012003ABC" gives {"012" ->
	 * "ABC"}. A null buffer yields an empty table. A repeated tag keeps its last value. A
	 * non-numeric length throws NumberFormatException, and a length that runs past the end of the
	 * buffer throws IndexOutOfBoundsException.
	 */
	public static final Hashtable<String, String> UseredePadraoTagsDesformatar( final byte[] ah_buffer ) {
		final Hashtable<String, String> lo_ht_retorno = new Hashtable<>();
		int ln_read = 0;
		while( ah_buffer != null && ln_read < ah_buffer.length ) {
			final String ls_tag = new String(ah_buffer, ln_read, 3);
			ln_read += 3;
			// The length counts bytes, and the value is sliced by bytes before decoding, so
			// multi-byte characters round-trip with the byte-based length that the formatter
			// writes.
			final int ln_length = Integer.parseInt(new String(ah_buffer, ln_read, 3));
			ln_read += 3;
			final String ls_values = new String(ah_buffer, ln_read, ln_length);
			ln_read += ln_length;
			lo_ht_retorno.put(ls_tag, ls_values);
		}
		return lo_ht_retorno;
	}

	/**
	 * Serializable holder for one cryptography entry; nothing in this file reads or writes its
	 * fields.
	 */
	public static final class Criptografia implements Serializable {
		public VeSInteger in_criptografia_aplicacao;
		public VeSInteger in_criptografia_tipo;
		public VeSInteger in_master_key_index;
		public String is_working_key;
		public String is_check_working_key;
		public boolean ib_principal;
		public boolean ib_contingencia;
	}

	/**
	 * Serializable holder for one BIN range and the issuer and network codes attached to it;
	 * nothing in this file reads or writes its fields.
	 */
	public static final class CardRange implements Serializable {
		public VeSInteger in_bin_de;
		public VeSInteger in_bin_ate;
		public VeSInteger in_emissor_codigo;
		public VeSInteger in_rede_codigo;
	}

	/**
	 * Serializable holder for per-issuer capability flags, prompt counts and card-mask positions.
	 * The deprecated capture flags sit beside their lido, digitado and chip variants, and both
	 * sets remain plain fields with no logic linking them.
	 */
	public static final class Emissor implements Serializable {
		public VeSInteger in_emissor_codigo;
		public String is_emissor_nome = null;
		public boolean ib_credito;
		public boolean ib_debito;
		public boolean ib_cdc;
		public boolean ib_crediario;
		public boolean ib_voucher;
		public boolean ib_voucher_frota;
		public boolean ib_parcele_mais;
	    public boolean ib_private_label;
		public boolean ib_cartao_numero_digitar;
		public boolean ib_service_code_posicao1_verificar;
		public boolean ib_service_code_posicao3_verificar;
		public boolean ib_cvc2_digitado_capturar;
		public boolean ib_cvc2_lido_capturar;
		public boolean ib_cvc2_5digitos_capturar;
		public boolean ib_cartao_chip;
		public boolean ib_chip_confirmacao_positiva;
		public boolean ib_pagamento_conta_dinheiro;
		public boolean ib_pagamento_conta_credito;
		public boolean ib_pagamento_conta_debito;
		public boolean ib_trilha1_tratar;
		public boolean ib_trilha2_tratar;
		public boolean ib_cartao_validade_capturar;
		public boolean ib_cartao_validade_verificar;
		@Deprecated
		public boolean ib_cartao_4ultimos_capturar;
		public boolean ib_cartao_lido_4ultimos_capturar;
		public boolean ib_cartao_digitado_4ultimos_capturar;
		public boolean ib_cartao_chip_4ultimos_capturar;
		public boolean ib_cartao_senha_capturar;
		@Deprecated
		public boolean ib_cartao_senha_cancelamento_capturar;
		public boolean ib_cartao_trilha_ansi_validar;
		public boolean ib_confirmacao_positiva;
		public boolean ib_compra_saque;
		public VeSDecimal io_confirmacao_positiva_valor_min;
		public VeSInteger in_prompts_quantidade_grupo_1;
		public VeSInteger in_prompts_quantidade_grupo_2;
		public VeSInteger in_prompts_quantidade_grupo_3;
		public VeSInteger in_prompts_quantidade_grupo_4;
		public VeSInteger in_confirmacao_positiva_max;
		public VeSInteger in_cartao_mascara_index;
		public VeSInteger in_cartao_mascara_end;
		public VeSInteger in_AID_codigo;
	}

	/**
	 * Serializable holder for acquirer settings; the deprecated DES and 3DES key fields are still
	 * present alongside the per-message NIIP values.
	 */
	public static final class Acquirer implements Serializable {
		public VeSInteger in_acquirer_id;
		public String is_host_message_protocol = null;
		public String is_acquirer_name = null;
		public VeSInteger in_timeout;
		@Deprecated
		public String is_working_key_DES = null;
		@Deprecated
		public VeSInteger in_master_key_DES_index;
		@Deprecated
		public String is_working_key_3DES = null;
		@Deprecated
		public VeSInteger in_master_key_3DES_index;
		public VeSInteger in_NIIP_Transacao_Finaceira;
		public VeSInteger in_NIIP_Inicializacao;
		public VeSInteger in_NIIP_Baixa_Tecnica;
		public VeSInteger in_NIIP_Desfazimento;
		public VeSInteger in_NIIP_Resumo_Venda;
		public VeSInteger in_NIIP_Injecao_Chave;
		public VeSInteger in_NIIP_Estatistica;
		public VeSInteger in_NIIP_Finalizacao;
		public VeSInteger in_NIIP_Logon;
		public VeSInteger in_NIIP_Teste_Comunicacao;
		public VeSInteger in_NIIP_Conta_Pagar;
	}

	/**
	 * Serializable holder for chip terminal parameters, keeping separate TAC strings for contact
	 * and contactless use.
	 */
	public static final class ICC implements Serializable {
		public VeSInteger in_icc_codigo;
		public String is_terminal_capabilities = null;
		public boolean ib_terminal_online_capable;
		public VeSInteger in_terminal_type;
		public VeSInteger in_target_percentage_biased_random_selection;
		public VeSInteger in_target_percentage_biased_random_select_max;
		public VeSInteger in_threshold_Amount_biased_random_select;
		public String is_tac_denial = null;
		public String is_tac_online = null;
		public String is_tac_default = null;
		public String is_transaction_category_code;
		public String is_contactless_tac_denial = null;
		public String is_contactless_tac_online = null;
		public String is_contactless_tac_default = null;
	}

	/**
	 * Serializable holder for one AID entry.
	 */
	public static final class AID implements Serializable {
		public VeSInteger in_aid_id;
		public String is_aid = null;
		public String is_etiqueta_default = null;
		public VeSInteger in_floor_limit;
		public String is_contactless_type;
		public boolean[] ib_card_suported;
		public String is_aid_version_1;
		public String is_aid_version_2;
		public String is_aid_version_3;
		public String is_TDOL = null;
		public String is_DDOL = null;
		public String is_offline_approved_response_code = null;
		public String is_offline_declined_response_code = null;
		public String is_unable_to_go_online_offline_approved_response_code = null;
		public String is_unable_to_go_online_offline_declined_response_code = null;
		public VeSInteger in_transacao_tipo;
		public String is_tags_mandatory = null;
		public String is_tags_optionals = null;
		public VeSInteger in_contactless_transaction_limite = null;
		public VeSInteger in_contactless_floor_limite = null;
		public VeSInteger in_contactless_cvm_limite = null;
		/**
		 * Boxed, so it starts as null, a third state besides true and false, unlike the primitive
		 * flags in these holders.
		 */
		public Boolean ib_contactless_valor_zerado = null;
		public String is_contactless_application_version_number = null;
	}

	/**
	 * Serializable holder for one public-key entry and its hash.
	 */
	public static final class ChavePublica implements Serializable {
		public String is_chave_publica_id;
		public String is_chave_publica_index = null;
		public String is_chave_publica;
		public String is_RID = null;
		public String is_chave_publica_expoent = null;
		public VeSInteger in_hash_state;
		public String is_chave_publica_hash;
	}

	/**
	 * Serializable holder for one confirmation prompt; in_grupo_id links it to a
	 * GrupoConfirmacaoPositiva entry.
	 */
	public static final class ConfirmacaoPositiva implements Serializable {
		public VeSInteger in_grupo_id;
		public VeSInteger in_prompt_id;
		public String is_prompt = null;
		public VeSInteger in_digitos_coletar;
		public boolean ib_obrigatorio;
		public boolean ib_mascarado;
	}

	/**
	 * Serializable holder that links a confirmation group id to an issuer id.
	 */
	public static final class GrupoConfirmacaoPositiva implements Serializable {
		public VeSInteger in_grupo_id;
		public VeSInteger in_emissor_id;
	}

	/**
	 * Serializable holder for store-level configuration: enabled transaction types, installment
	 * ranges, value limits and service-fee limits.
	 */
	public static final class ConfiguracaoLoja implements Serializable {
		public String is_tabela_rede_versao = null;
		public VBIDatetime id_Terminal_Data = null;
		public VeSInteger in_criptografia_tipo;
		public boolean ib_debito;
		public boolean ib_voucher;
		public boolean ib_private_label;
		public boolean ib_credito;
		public boolean ib_cdc;
		/**
		 * Unlike its siblings, this flag has package access, so only code in dalbetor.common can
		 * read or set it.
		 */
		boolean ib_parcele_mais;
		public boolean ib_debito_parcelado;
		public boolean ib_credito_parcelado;
		public boolean ib_credito_parcelado_juros;
		public boolean ib_cancelar;
		public boolean ib_preautorizar;
		public boolean ib_preautorizacao_parcelada_confirmar;
		public boolean ib_cartao_numero_criptografar;
		public boolean ib_cvc2_capturar;
		public boolean ib_avs_consultar;
		public boolean ib_chip;
		public boolean ib_versao_aplicativo_cliente_enviar;
		public boolean ib_compra_saque;
		public boolean ib_debito_especial;
		public boolean ib_apenas_valor_compra_aprovar;
		public boolean ib_saldo_voucher;
		public boolean ib_2vias_imprimir;
		public boolean ib_modo_treinamento;
		public boolean ib_merchant_name_habilitar;
		public boolean ib_referral_habilitar;
		public boolean ib_estatistica_habilitar;
		public boolean ib_debito_predatado;
		public boolean ib_info_tef_pinpad_habilitar;
		public boolean ib_teste_comunicacao_habilitado;
		public boolean ib_credito_cvc2_magnetico;
		public boolean ib_credito_cvc2_digitado;
		public boolean ib_mcc_submerchant;
		public boolean ib_endereco_submerchant;
		public boolean ib_cep_submerchant;
		public boolean ib_cnpj_submerchant;
		public boolean ib_id_submerchant;
		public boolean ib_estado_submerchant;
		public boolean ib_payment_facilitator;
		public String is_merchant_name1;
		public String is_merchant_name2;
		public String is_merchant_name3;
		public VeSInteger in_tempo_inatividade;
		public VeSInteger in_tentativas_reenvio;
		public VeSInteger in_Pendente_Offline_Confirmacao_Periodo;
		public VeSInteger in_terminal_type;
		public VeSDecimal in_limite_saque;
		public VeSInteger in_Pais_Codigo;
		public VeSInteger in_Moeda_Codigo;
		public VeSInteger in_merchant_category_code;
		public VeSInteger in_credito_parcelado_juros_min;
		public VeSInteger in_credito_parcelado_juros_max;
		public VeSInteger in_credito_parcelado_min;
		public VeSInteger in_credito_parcelado_max;
		public VeSInteger in_IATA_parcelado_juros_min;
		public VeSInteger in_IATA_parcelado_juros_max;
		public VeSInteger in_IATA_parcelado_min;
		public VeSInteger in_IATA_parcelado_max;
		public VeSInteger in_crediario_parcela_min;
		public VeSInteger in_crediario_parcela_max;
		public VeSInteger in_debito_parcelado_min;
		public VeSInteger in_debito_parcelado_max;
		public VeSInteger in_compra_CDC_min;
		public VeSInteger in_compra_CDC_max;
		public VeSInteger in_consulta_CDC_min;
		public VeSInteger in_consulta_CDC_max;
		public VeSDecimal io_credito_a_vista_valor_min;
		public VeSDecimal io_credito_a_vista_valor_max;
		public VeSDecimal io_credito_parcelado_valor_juros_min;
		public VeSDecimal io_credito_parcelado_valor_juros_max;
		public VeSDecimal io_credito_parcelado_valor_min;
		public VeSDecimal io_credito_parcelado_valor_max;
		public VeSDecimal io_IATA_a_vista_valor_min;
		public VeSDecimal io_IATA_a_vista_valor_max;
		public VeSDecimal io_IATA_parcelado_valor_juros_min;
		public VeSDecimal io_IATA_parcelado_valor_juros_max;
		public VeSDecimal io_IATA_parcelado_valor_min;
		public VeSDecimal io_IATA_parcelado_valor_max;
		public VeSDecimal io_debito_a_vista_valor_min;
		public VeSDecimal io_debito_a_vista_valor_max;
		public VeSDecimal io_debito_parcelado_valor_min;
		public VeSDecimal io_debito_parcelado_valor_max;
		public VeSDecimal io_crediario_valor_min;
		public VeSDecimal io_crediario_valor_max;
		public VeSDecimal io_debito_predatado_valor_min;
		public VeSDecimal io_debito_predatado_valor_max;
		public VeSDecimal io_compra_voucher_valor_min;
		public VeSDecimal io_compra_voucher_valor_max;
		public VeSDecimal io_compra_CDC_valor_min;
		public VeSDecimal io_compra_CDC_valor_max;
		public VeSDecimal io_consulta_CDC_valor_min;
		public VeSDecimal io_consulta_CDC_valor_max;
		public VeSDecimal io_pagamento_cartao_valor_min;
		public VeSDecimal io_pagamento_cartao_valor_max;
		public VeSDecimal io_pagamento_dinheiro_valor_min;
		public VeSDecimal io_pagamento_dinheiro_valor_max;
		public VeSInteger in_debito_predatado_prazo_min;
		public VeSInteger in_debito_predatado_prazo_max;
		public VeSInteger in_taxa_servico_credito_a_vista_max;
		public VeSInteger in_taxa_servico_credito_parcelado_juros_max;
		public VeSInteger in_taxa_servico_credito_parcelado_max;
		public VeSInteger in_taxa_servico_IATA_a_vista_max;
		public VeSInteger in_taxa_servico_IATA_parcelado_juros_max;
		public VeSInteger in_taxa_servico_IATA_parcelado_max;
		public VeSInteger in_taxa_servico_debito_a_vista_max;
		public VeSInteger in_taxa_servico_debito_parcelado_max;
		public VeSInteger in_taxa_servico_debito_predatado_max;
		public VeSInteger in_taxa_servico_compra_voucher_max;
		public VeSInteger in_taxa_servico_compra_CDC_max;
		public VeSInteger in_taxa_servico_consulta_CDC_max;
		public VeSInteger in_taxa_servico_pagamento_cartao_max;
		public VeSDecimal in_compre_saque_valor_min;
		public VeSDecimal in_compre_saque_valor_max;
	}

	/**
	 * Aggregates one full initialization: a store configuration, one acquirer, and raw lists for
	 * the repeated records. Every member starts non-null and empty. The lists are untyped
	 * ArrayLists, so their element types are not checked at compile time and readers must cast
	 * each element.
	 */
	public static final class Inicializacao implements Serializable {
		public ConfiguracaoLoja io_cfg_loja = new ConfiguracaoLoja();
		public ArrayList io_vt_criptografia = new ArrayList();
		public ArrayList io_vt_card_range = new ArrayList();
		public ArrayList io_vt_emissor = new ArrayList();
		public Acquirer io_acquirer = new Acquirer();
		/**
		 * Starts as a zero-length array rather than null, so callers can iterate it without a null
		 * check.
		 */
		public VeSInteger[] in_bins_fora_padrao = new VeSInteger[0];
		public ArrayList io_vt_ICC = new ArrayList();
		public ArrayList io_vt_AID = new ArrayList();
		public ArrayList io_vt_chave_publica = new ArrayList();
		public ArrayList io_vt_confirmacao_positiva = new ArrayList();
	    public ArrayList io_vt_grupo_confirmacao_positiva = new ArrayList();
	}

	/**
	 * Unlike the initialization holders, this class is not Serializable; it has no parser and both
	 * fields start null.
	 */
	public static final class Sub_Bit48 {
		public VBIDatetime id_expiracao_data = null;
	    public DalbeTorConfirmacaoPositiva[] io_confirmacao_positiva = null;
	}

	/**
	 * Parses sub-field 47 when constructed. The buffer is decoded to a String first, so positions
	 * are counted in characters. Every tag named in a case fills its field; any tag that does not
	 * appear stays null. Sub_Bit47_v0603 below covers the same format working directly on bytes.
	 */
	@Deprecated
	public static final class Sub_Bit47 {

		public String is_tag2 = null;
		public String is_tag3 = null;
		public String is_tag4 = null;
		public String is_tag5 = null;
		public String is_tag6 = null;
		public String is_tag10 = null;
		public String is_tag13 = null;
		public String is_tag15 = null;
		public String is_tag16 = null;
		public String is_tag11 = null;
		public String is_tag20 = null;
		public String is_tag21 = null;
		public String is_tag22 = null;
		public String is_tag25 = null;
		public String is_tag33 = null;
		public String is_tag49 = null;
		public String is_tag53 = null;
		
		public Sub_Bit47( final byte[] ah_bit47 ) {
			bit47Desmontar(ah_bit47);
		}

		private final void bit47Desmontar( final byte[] ah_bit47 ) {
			// Buffers of six bytes or fewer, the size of a bare header, leave all fields null.
			if( ah_bit47 != null && ah_bit47.length > 6 ) {
				final String ls_bit47 = new String(ah_bit47);
				int ln_tamanho_tag = 0;
				final int ln_cabecalho_tamanho_tag = 6;
				final int ln_cabecalho_tag = 3;
				// Each step skips the 6-character header plus the value length set in the switch.
				// Every branch, including default, reassigns ln_tamanho_tag before the increment,
				// so the value carried over from the previous iteration is never reused. For
				// example, "002005AB@CD003002XY" gives tag 2 at 0, tag 3 at position 11, and ends
				// at 19.
				for( int ln_posicao=0; ln_posicao<ls_bit47.length(); ln_posicao += (ln_tamanho_tag + ln_cabecalho_tamanho_tag) ) {
					// The 3-digit tag is parsed as an integer, so "002" and "2" select the same
					// case; a non-digit tag throws NumberFormatException out of the constructor.
					switch( Integer.parseInt(ls_bit47.substring(ln_posicao, ln_posicao+ln_cabecalho_tag)) ) {

						case 2:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							// Tag 2 alone has "@" replaced by CRLF; in the example above it
							// becomes "AB", CRLF, "CD".
							is_tag2 = VeSString.Replace(ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag), "@", "\r\n");
							break;
						case 3:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag3 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 4:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag4 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 5:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag5 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 6:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag6 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 10:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag10 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 13:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag13 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 15:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag15 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 16:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag16 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 11:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag11 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 20:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag20 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 21:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag21 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 22:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag22 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 25:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag25 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 33:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag33 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 49:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag49 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 53:
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag53 = ls_bit47.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						// Unknown tags are reported on standard error, but their length is still
						// read so the walk skips their value and continues with the next tag.
						default:
							System.err.println("Sub-campo "+ls_bit47.substring(ln_posicao, ln_posicao+ln_cabecalho_tag)+" do bit47 não existe.");
							ln_tamanho_tag = Integer.parseInt(ls_bit47.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							break;
					}
				}
			}
		}
	}

	/**
	 * Reads a single amount from sub-field 54 when constructed; a null buffer leaves in_valor
	 * null.
	 */
	public static final class Sub_Bit54 {
		public VeSDecimal in_valor = null;

		public Sub_Bit54( final byte[] ah_bit54 ) {
			bit54Desmontar(ah_bit54);
		}

		private final void bit54Desmontar( final byte[] ah_bit54 ) {
			if( ah_bit54 != null ) {
				// Only the 12 bytes at offsets 8 to 19 are used, passed to VeSDecimal with two
				// decimal places. A buffer shorter than 20 bytes throws IndexOutOfBoundsException
				// from the String constructor.
				this.in_valor = new VeSDecimal(new String(ah_bit54, 8, 12), false, 2);
			}
		}
	}

	/**
	 * Same character-based walk as Sub_Bit47, but its fields start as "" instead of null, and
	 * unknown tags are skipped without any message.
	 */
	@Deprecated
	public static final class Sub_Bit56 {

		public String is_tag004 = "";
		public String is_tag010 = "";
		public String is_tag013 = "";
		public String is_tag015 = "";
		public String is_tag016 = "";
		public String is_tag017 = "";
		public String is_tag018 = "";
		public String is_tag019 = "";
		public String is_tag020 = "";
		public String is_tag021 = "";
		public String is_tag022 = "";
		public String is_tag023 = "";
		
		public Sub_Bit56( final byte[] ah_bit56 ) {
			bit56Desmontar(ah_bit56);
		}

		private final void bit56Desmontar( final byte[] ah_bit56 ) {
			// Buffers of six bytes or fewer leave every field at "".
			if( ah_bit56 != null && ah_bit56.length > 6 ) {
				final String ls_bit56 = new String(ah_bit56);
				int ln_tamanho_tag = 0;
				final int ln_cabecalho_tamanho_tag = 6;
				final int ln_cabecalho_tag = 3;
				for( int ln_posicao=0; ln_posicao<ls_bit56.length(); ln_posicao += (ln_tamanho_tag + ln_cabecalho_tamanho_tag) ) {
					switch( Integer.parseInt(ls_bit56.substring(ln_posicao, ln_posicao+ln_cabecalho_tag)) ) {

						case 4:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag004 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 10:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag010 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 13:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag013 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 15:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag015 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 16:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag016 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 17:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag017 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 18:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag018 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 19:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag019 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 20:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag020 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 21:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag021 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 22:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag022 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						case 23:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							is_tag023 = ls_bit56.substring(ln_posicao+ln_cabecalho_tamanho_tag, ln_posicao+ln_cabecalho_tamanho_tag+ln_tamanho_tag);
							break;
						// The default branch only reads the length, so unlisted tags are stepped
						// over silently.
						default:
							ln_tamanho_tag = Integer.parseInt(ls_bit56.substring(ln_posicao+ln_cabecalho_tag, ln_posicao+ln_cabecalho_tamanho_tag));
							break;
					}
				}
			}
		}
	}

	/**
	 * Parses the sub-field 56 layout that carries payment-slip data. It works on the byte array
	 * directly, so tag positions and lengths are byte offsets. The tag number and length are
	 * parsed before the switch, so unlisted tags are skipped silently with no default branch.
	 * Amount fields start at ZERO and string fields at null.
	 */
	public static final class Sub_Bit56_v0602 {

		/**
		 * Total header size: 3 tag bytes plus 3 length bytes.
		 */
		private final int CABECALHO_TAMANHO = 6;
		private final int CABECALHO_TAG = 3;
		public String is_nsu_servico = null;
	    public String is_situacao_titulo = null;
	    public String is_instituicao_emissora = null;
	    public String is_beneficiario_nome_fantasia = null;
	    public String is_beneficiario_razao_social = null;
	    public String is_beneficiario_cpf_cnpj = null;
	    public String is_sacador_razao_social = null;
	    public String is_sacador_cpf_cnpj = null;
	    public String is_pagador_razao_social = null;
	    public String is_pagador_cpf_cnpj = null;
	    /**
	     * The ZERO default is what the tag 22 and 23 guards compare against, so it must stay ZERO
	     * for either tag to take effect.
	     */
	    public VeSDecimal in_valor_cobrado = VeSDecimal.ZERO;
	    public VeSDecimal in_valor_mora = VeSDecimal.ZERO;
	    public VeSDecimal in_valor_multa = VeSDecimal.ZERO;
	    public VeSDecimal in_valor_total_encargos = VeSDecimal.ZERO;
	    public VeSDecimal in_valor_desconto = VeSDecimal.ZERO;
	    public VeSDecimal in_valor_documento = VeSDecimal.ZERO;
	    /**
	     * Becomes null when tag 21 fails the VeSUtil.Decimal check, so readers cannot assume it
	     * keeps its ZERO default.
	     */
	    public VeSInteger in_validacao_cedente = VeSInteger.ZERO;
	    public VBIDatetime id_Data_Vencimento = null;
	    public Boolean ib_titulo_vencido = false;
	 	public String is_codigo_barras = null;
	    
    	public Sub_Bit56_v0602( final byte[] ah_bit56 ) {
	        bit56Desmontar(ah_bit56);
    	}

    	private final void bit56Desmontar( final byte[] ah_bit56 ) {
	        if( ah_bit56 != null && ah_bit56.length > CABECALHO_TAMANHO) {
	            int ln_tag = 0;
	            int ln_tamanho_tag = 0;
	            String ls_tag = null;
	            for( int ln_posicao=0; ln_posicao<ah_bit56.length; ln_posicao += (CABECALHO_TAMANHO + ln_tamanho_tag) ) {
	            	ln_tag = Integer.parseInt(new String(ah_bit56, ln_posicao, CABECALHO_TAG));
	            	ln_tamanho_tag = Integer.parseInt(new String(ah_bit56, ln_posicao + CABECALHO_TAG, CABECALHO_TAMANHO - CABECALHO_TAG));
	            	// The value is sliced by the declared byte length before decoding; a length
	            	// past the buffer end throws IndexOutOfBoundsException.
	            	ls_tag = new String(ah_bit56, ln_posicao + CABECALHO_TAMANHO, ln_tamanho_tag);
					switch( ln_tag ) {
		                case 4:
		                    this.is_nsu_servico = ls_tag;
		                    break;
		                case 21:
		                	// Replaces the ZERO default with null when VeSUtil.Decimal rejects the
		                	// text.
		                	this.in_validacao_cedente = VeSUtil.Decimal(ls_tag) ? new VeSInteger(ls_tag) : null;
		                    break;
		                case 22:
		                	// Applies only when VeSUtil.Decimal accepts the value, it starts with
		                	// "60", and no charged amount has been set yet. Whichever of tags 22
		                	// and 23 first sets a non-zero charged amount wins, and the other is
		                	// then ignored. The value must be at least 50 characters, since four
		                	// 12-character amounts are cut at 2-14, 14-26, 26-38 and 38-50.
		                	if( VeSUtil.Decimal(ls_tag) && ls_tag.substring(0,2).equals("60") && this.in_valor_cobrado.compareTo(VeSDecimal.ZERO) == 0 ) {
			                	this.ib_titulo_vencido = true;
				            	this.in_valor_cobrado 			= new VeSDecimal(ls_tag.substring(2, 14), true, 2, "###,###,##0.00");
				            	this.in_valor_mora 			= new VeSDecimal(ls_tag.substring(14, 26), true, 2, "###,###,##0.00");
				            	this.in_valor_multa 			= new VeSDecimal(ls_tag.substring(26, 38), true, 2, "###,###,##0.00");
				            	this.in_valor_total_encargos 	= new VeSDecimal(ls_tag.substring(38, 50), true, 2, "###,###,##0.00");
		                	}
		                    break;
		               case 23:
		                	// Mirror of tag 22 for values starting with "90": it clears the
		                	// overdue flag and reads only the charged amount (2-14) and the
		                	// discount (14-26), so the value needs at least 26 characters.
		                	if( VeSUtil.Decimal(ls_tag) && ls_tag.substring(0,2).equals("90") && this.in_valor_cobrado.compareTo(VeSDecimal.ZERO) == 0 ) {
		                		this.ib_titulo_vencido = false;
				            	this.in_valor_cobrado 		= new VeSDecimal(ls_tag.substring(2, 14), true, 2, "###,###,##0.00");
				            	this.in_valor_desconto 		= new VeSDecimal(ls_tag.substring(14, 26), true, 2, "###,###,##0.00");
		                	}
		                	break;
		                case 24:
		                	this.is_codigo_barras = ls_tag;
		                	break;
		                case 34:
		                    this.is_situacao_titulo = ls_tag;
		                    break;
		                case 35:
		                    // A non-numeric value or "00000000" gives a null due date; anything
		                    // else is parsed as yyyyMMdd.
		                    this.id_Data_Vencimento = VeSUtil.Decimal(ls_tag) && ! "00000000".equals(ls_tag) ? new VBIDatetime(ls_tag, "yyyyMMdd") : null;
		                    break;
		                case 36:
		                    this.is_instituicao_emissora = ls_tag;
		                    break;
		                case 37:
		                	this.is_beneficiario_nome_fantasia = ls_tag;
		                    break;
		                case 38:
	                    	this.is_beneficiario_razao_social = ls_tag;
		                    break;
		                case 39:
	                    	this.is_beneficiario_cpf_cnpj = ls_tag;
		                    break;
		                case 40:
	                    	this.is_sacador_razao_social = ls_tag;
		                    break;
		                case 41:
	                    	this.is_sacador_cpf_cnpj = ls_tag;
		                    break;
		                case 42:
	                    	this.is_pagador_razao_social = ls_tag;
		                    break;
		                case 43:
	                    	this.is_pagador_cpf_cnpj = ls_tag;
		                    break;
		                case 44:
	                    	// A non-numeric value leaves in_valor_documento at ZERO.
	                    	if( VeSUtil.Decimal(ls_tag) )
	                    		this.in_valor_documento = new VeSDecimal(ls_tag, true, 2, "###,###,##0.00");
		                    break;
	                }
	            }
	        }
    	}
	}

	/**
	 * Byte-based parser for sub-field 47 with a larger tag set than Sub_Bit47. Tags that do not
	 * appear leave their fields null, and a repeated tag keeps its last value.
	 */
	public static final class Sub_Bit47_v0603 {

		private final int CABECALHO_TAMANHO = 6;
		private final int CABECALHO_TAG = 3;
		public String is_tag2 = null;
		public String is_tag3 = null;
		public String is_tag4 = null;
		public String is_tag5 = null;
		public String is_tag6 = null;
		public String is_tag10 = null;
		public String is_tag11 = null;
		public String is_tag15 = null;
		public String is_tag16 = null;
		public String is_tag17 = null;
		public String is_tag18 = null;
		public String is_tag19 = null;
		public String is_tag20 = null;
		public String is_tag21 = null;
		public String is_tag22 = null;
		public String is_tag23 = null;
		public String is_tag24 = null;
		public String is_tag25 = null;
		public String is_tag26 = null;
		public String is_tag27 = null;
		public String is_tag29 = null;
		public String is_tag30 = null;
		public String is_tag31 = null;
		public String is_tag32 = null;
		public String is_tag33 = null;
		public String is_tag53 = null;
		public String is_tag54 = null;
		public String is_tag55 = null;
		public String is_tag56 = null;
		public String is_tag57 = null;
		
    	public Sub_Bit47_v0603( final byte[] ah_bit47 ) {
	        bit47Desmontar(ah_bit47);
    	}

    	private final void bit47Desmontar( final byte[] ah_bit47 ) {
	        // Buffers no longer than the 6-byte header leave every field null.
	        if( ah_bit47 != null && ah_bit47.length > CABECALHO_TAMANHO) {
	            int ln_tag = 0;
	            int ln_tamanho_tag = 0;
	            String ls_tag = null;
	            for( int ln_posicao=0; ln_posicao<ah_bit47.length; ln_posicao += (CABECALHO_TAMANHO + ln_tamanho_tag) ) {
	            	ln_tag = Integer.parseInt(new String(ah_bit47, ln_posicao, CABECALHO_TAG));
	            	ln_tamanho_tag = Integer.parseInt(new String(ah_bit47, ln_posicao + CABECALHO_TAG, CABECALHO_TAMANHO - CABECALHO_TAG));
	            	ls_tag = new String(ah_bit47, ln_posicao + CABECALHO_TAMANHO, ln_tamanho_tag);
					switch( ln_tag ) {
		                case 2:
		                    // As in Sub_Bit47, only tag 2 has "@" turned into CRLF.
		                    this.is_tag2 = VeSString.Replace(ls_tag, "@", "\r\n");
		                    break;
		                case 3:
		                	this.is_tag3 = ls_tag;
		                    break;
		                case 4:
		                	this.is_tag4 = ls_tag;
	                	    break;
		                case 5:
		                	this.is_tag5 = ls_tag;
		                    break;
		                case 6:
		                	this.is_tag6 = ls_tag;
		                    break;
		                case 10:
		                	this.is_tag10 = ls_tag;
		                    break;
		                case 11:
		                	this.is_tag11= ls_tag;
		                    break;
		                case 15:
		                	this.is_tag15= ls_tag;
		                    break;
		                case 16:
		                	this.is_tag16= ls_tag;
		                    break;
		                case 17:
		                	this.is_tag17= ls_tag;
		                    break;
		                case 18:
		                	this.is_tag18= ls_tag;
		                    break;
		                case 19:
		                	this.is_tag19= ls_tag;
		                    break;
		                case 20:
		                	this.is_tag20= ls_tag;
		                    break;
		                case 21:
		                	this.is_tag21= ls_tag;
		                    break;
		                case 22:
		                	this.is_tag22= ls_tag;
		                    break;
		               case 23:
		               	 	this.is_tag23= ls_tag;
		                    break;
		                case 24:
		                	this.is_tag24= ls_tag;
		                	break;
		                case 25:
		                	this.is_tag25= ls_tag;
		                	break;
		                case 26:
		                	this.is_tag26= ls_tag;
		                	break;
		                case 27:
		                	this.is_tag27= ls_tag;
		                	break;
		                case 29:
		                	this.is_tag29= ls_tag;
		                	break;
		                case 30:
		                	this.is_tag30= ls_tag;
		                	break;
		                case 31:
		                	this.is_tag31= ls_tag;
		                	break;
		                case 32:
		                	this.is_tag32= ls_tag;
		                	break;
		                case 33:
		                	this.is_tag33= ls_tag;
		                	break;
		                case 53:
		                	this.is_tag53= ls_tag;
		                	break;
		                case 54:
		                	this.is_tag54= ls_tag;
		                	break;
		                case 55:
		                	this.is_tag55= ls_tag;
		                	break;
		                case 56:
		                	this.is_tag56= ls_tag;
		                	break;
		                case 57:
		                	this.is_tag57= ls_tag;
		                	break;
		                // Unknown tags are printed to standard error with their value; the loop
		                // step already uses the parsed length, so the walk continues past them.
		                default:
		                	System.err.println("Sub-campo "+ln_tag+" do bit47 não existe."+"\r\n"+ls_tag);
	                }
	            }
	        }
    	}
	}

	// Dobra as aspas simples para que o texto possa ser usado dentro de um literal SQL
	private static final String SqlTextoEscapar( final String as_texto ) {
		return as_texto == null ? null : as_texto.replace("'", "''");
	}

	/**
	 * Reconciles one payment line, choosing a path by statement option and installment situation.
	 * Statement option "D" matches a single installment directly. The "90-Futura" situation
	 * updates a forecast and writes a lot document. Any other case looks up earlier lot documents
	 * and recomputes realized values from the recorded transaction. Each path adds the payment to
	 * one of the three lists or, in one case, to none. Any exception rolls back the shared
	 * connection and is rethrown as a DalbeTorProcessamentoException naming the file line.
	 */
	@Override
	public final void ConciliacaoRealizadoProcessar( final DalbeTorConciliacaoPagamento ao_al_pagamento, final ArrayList ao_al_pagamento_encontrado_realizado, final ArrayList ao_al_pagamento_encontrado_nao_realizado, final ArrayList ao_al_pagamento_nao_encontrado, final VeSWindowProgress ao_window_processing, final boolean ab_relatorio_registro_x_vspague_habilitar, final DalbeTorConciliacao ao_conciliacao, final String as_identificacao_estabelecimento, final String as_arquivo_processado ) throws DalbeTorProcessamentoException {
		// Resolved before the try because the catch reads lo_pagamento.in_linha_arquivo for its
		// message; a failure here is therefore neither rolled back nor wrapped.
		final DalbeTorConciliacaoPagamento lo_pagamento = ConciliacaoParcelaPagaRetornar(ao_al_pagamento);
		try {
			// Used only by the third path, to find the store when no lot document exists. It is
			// resolved inside the try, so a null identification ends in a rollback.
			final String ls_estabelecimento = ao_conciliacao.IdentificacaoEstabelecimentoGet(REDE_CONCILIACAO, as_identificacao_estabelecimento.trim());
			// Statement option "D": exactly one matching installment is required, and zero or
			// several matches fall through to ConciliacaoNaoEncontradaProcessar.
			if( lo_pagamento.is_opcao_extrato != null && "D".equals(lo_pagamento.is_opcao_extrato) ) {
				final CONTA_LANCAMENTO_PARCELA_VDOC[] lo_conta_lancamento_parcela_vdoc = ConciliacaoContaLancamentoParcelarPesquisar(lo_pagamento);
				if( lo_conta_lancamento_parcela_vdoc.length == 1 ) {
					// If ConciliacaoRealizadoInserir returns true the line counts as realized;
					// otherwise the forecast is updated and the line counts as found but not
					// realized.
					if( ConciliacaoRealizadoInserir(lo_conta_lancamento_parcela_vdoc[0], lo_pagamento) ) {
						ao_al_pagamento_encontrado_realizado.add(lo_pagamento);
					} else {
						ConciliacaoPrevistoAtualizar(lo_conta_lancamento_parcela_vdoc[0], lo_pagamento);
						ao_al_pagamento_encontrado_nao_realizado.add(lo_pagamento);
					}
					// Two document rows are written for the matched installment in both outcomes.
					// One is typed with the user name plus "_Lote" and keyed by REDE_CONCILIACAO
					// plus the summary number; the other is typed with "_Conciliacao_Resumo" and
					// keyed by the bare summary number.
					ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga,
							VBIMain.UserGet() + "_Lote",
							REDE_CONCILIACAO + lo_pagamento.is_numero_resumo);
					ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga,
							VBIMain.UserGet() + "_Conciliacao_Resumo",
							lo_pagamento.is_numero_resumo);
					if( ab_relatorio_registro_x_vspague_habilitar )
						ConciliacaoDadosVendaPreencher(lo_pagamento);
				} else if( ConciliacaoNaoEncontradaProcessar(lo_pagamento, ao_conciliacao, as_identificacao_estabelecimento, as_arquivo_processado) ) {
					// When the not-found handler accepts the line, a "90-Futura" situation still
					// lands in the not-realized list and every other situation in the realized
					// list.
					if( "90-Futura".equals(lo_pagamento.is_situacao_parcela) )
						ao_al_pagamento_encontrado_nao_realizado.add(lo_pagamento);
					else
						ao_al_pagamento_encontrado_realizado.add(lo_pagamento);
				} else {
					ao_al_pagamento_nao_encontrado.add(lo_pagamento);
				}
			} else if( "90-Futura".equals(lo_pagamento.is_situacao_parcela) ) {
				final CONTA_LANCAMENTO_PARCELA_VDOC[] lo_conta_lancamento_parcela_vdoc = ConciliacaoContaLancamentoParcelarPesquisar(lo_pagamento);
				if( lo_conta_lancamento_parcela_vdoc.length == 1 ) {
					ConciliacaoPrevistoAtualizar(lo_conta_lancamento_parcela_vdoc[0], lo_pagamento);
					ao_al_pagamento_encontrado_nao_realizado.add(lo_pagamento);
					ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, lo_pagamento.in_parcela_paga,
							VBIMain.UserGet() + "_Lote",
							TRANSACAO_REDE_USEREDE + "_" + lo_pagamento.is_identificacao + "_" + lo_pagamento.is_numero_resumo + "_" + lo_pagamento.in_nsu_rede);
				} else {
					ao_al_pagamento_nao_encontrado.add(lo_pagamento);
				}
			} else {
				// Third path: selects installment rows of the reconciliation account whose
				// document type is either 'VeSPague_Lote' or the current user's lot type, whose
				// document begins with the network, identification and summary prefix, and whose
				// installment number equals the paid one.
				final CONTA_LANCAMENTO_PARCELA_VDOC[] lo_conta_lancamento_parcela_vdoc = DalbeTor.ContaLancamentoParcelaVdoc.Select(
						"\twhere\t\tConta\t\t\t=\t'" + REDE_CONCILIACAO + "'" +
						"\t\t\tand" + "\t\t\tTipo_Documento\t\tin\t('VeSPague_Lote','" + VBIMain.UserGet() + "_Lote')" +
						"\t\t\tand" + "\t\t\tDocumento\t\tlike\t'" + TRANSACAO_REDE_USEREDE + "_" + SqlTextoEscapar(lo_pagamento.is_identificacao) + "_" + SqlTextoEscapar(lo_pagamento.is_numero_resumo) + "%'" +
						"\t\t\tand" + "\t\t\tParcela\t\t\t=\t" + lo_pagamento.in_parcela_paga);
				if( lo_conta_lancamento_parcela_vdoc.length > 0 ) {
					boolean lb_realizado = false;
					// Every matching row is checked; lb_realizado becomes true if at least one row
					// finds its transaction, and rows without one are left untouched.
					for( int ln_indice = 0; ln_indice < lo_conta_lancamento_parcela_vdoc.length; ln_indice++ ) {
						// Index 3 is the network NSU only when the three preceding parts contain
						// no "_", as in the documents the second path writes. A non-numeric part
						// makes Long.parseLong throw, which rolls the whole line back.
						final String[] ls_documento = lo_conta_lancamento_parcela_vdoc[ln_indice].Documento.split("_");
						// Finds the recorded transaction by identification substring, network, NSU
						// and a non-null value; only the first result is used.
						final VALOR_LOJA_TRANSACAO_V545[] lo_valor_loja_transacao = DalbeTor.ValorLojaTransacaoV545.Select(
								"\twhere\t\tTransacao_Identificacao\tlike\t'%" + SqlTextoEscapar(lo_pagamento.is_identificacao) + "%'" +
								"\t\t\tand" + "\t\t\tRede\t\t\t=\t'" + TRANSACAO_REDE_USEREDE + "'" +
								"\t\t\tand" + "\t\t\tTransacao_Nsu_Rede\t=\t" + Long.parseLong(ls_documento[3]) +
								"\t\t\tand" + "\t\t\tTransacao_Valor\t\tis not null");
						if( lo_valor_loja_transacao.length > 0 ) {
							lo_conta_lancamento_parcela_vdoc[ln_indice].Realizado_Data = lo_pagamento.id_data_previsao_pagamento;
							// Realized value = transaction value / installment count (1 when the
							// count is null or zero) * (1 - discount / gross). For example, 300.00
							// in 3 installments with discount 2.40 on a gross of 100.00 gives
							// 100.00 * 0.976 = 97.60. The arithmetic runs in double before it is
							// wrapped in VeSDecimal.
							lo_conta_lancamento_parcela_vdoc[ln_indice].Realizado_Valor = new VeSDecimal(
									lo_valor_loja_transacao[0].Transacao_Valor.doubleValue()
									/ (lo_valor_loja_transacao[0].Transacao_Parcela != null && lo_valor_loja_transacao[0].Transacao_Parcela.compareTo(0L) != 0 ? lo_valor_loja_transacao[0].Transacao_Parcela.intValue() : 1)
									* (1.0 - lo_pagamento.in_valor_desconto.doubleValue() / lo_pagamento.in_valor_bruto.doubleValue()));
							// The payment details are merged by ConciliacaoXmlMontar into whatever
							// XML the installment already holds, and the row is then saved through
							// ConciliacaoContaLancamentoParcelaAtualizar.
							lo_conta_lancamento_parcela_vdoc[ln_indice].Xml_Parcela = ConciliacaoXmlMontar(lo_pagamento, lo_conta_lancamento_parcela_vdoc[ln_indice].Xml_Parcela);
							ConciliacaoContaLancamentoParcelaAtualizar(lo_conta_lancamento_parcela_vdoc[ln_indice], lo_pagamento);
							lb_realizado = true;
							if( ab_relatorio_registro_x_vspague_habilitar )
								ConciliacaoDadosVendaPreencher(lo_valor_loja_transacao, lo_pagamento);
						}
					}
					if( lb_realizado ) {
						ao_al_pagamento_encontrado_realizado.add(lo_pagamento);
					} else {
						// A failure while registering the missing account is raised, so the
						// line is rolled back and reported instead of listed as not found.
						try {
							ConciliacaoContaInexistenteInserir(lo_pagamento, ao_conciliacao, as_identificacao_estabelecimento, as_arquivo_processado);
						} catch( Exception e ) { throw new VeSDatabaseSqlException("Problema ao gravar os dados. " + '\n' + e); }
						ao_al_pagamento_nao_encontrado.add(lo_pagamento);
					}
				} else if( lo_pagamento.in_valor_liquido.compareTo(0L) != 0 ) {
					String[] ls_conta_superior = null;
					// ConciliacaoIdentificacaoRetornar returns {establishment, store}, and the
					// pair is concatenated to form the parent account key.
					if( (ls_conta_superior = ConciliacaoIdentificacaoRetornar(ls_estabelecimento, lo_pagamento.is_identificacao)) != null ) {
						final CONTA[] lo_conta = DalbeTor.Conta.Select(
								"\twhere\t\tConta_Superior \t\t= \t'" + SqlTextoEscapar(ls_conta_superior[0] + ls_conta_superior[1]) + "'" +
								"\t\t\tand" + "\t\t\tConta\t\t\t=\t'" + REDE_CONCILIACAO + "'");
						// When the store resolves but no matching account row exists, nothing is
						// inserted, yet the payment is still listed as realized below.
						if( lo_conta.length > 0 ) {
							lo_conta[0].Descricao = "Transação não encontrada para a CONTA:\n"
									+ ls_conta_superior[0] + "\\" + ls_conta_superior[1] + "\\" + REDE_CONCILIACAO + "\n"
									+ "Data Venda: " + lo_pagamento.id_data_venda.toString("dd/MM/yyyy") + "\n"
									+ "Valor: " + lo_pagamento.in_valor_bruto + "\n"
									+ "Parcela: " + lo_pagamento.in_parcela_paga + "\n"
									+ "NSU: " + lo_pagamento.in_nsu + "\n"
									+ "NSU Rede: " + lo_pagamento.in_nsu_rede;
							// Gross and installment value are both overwritten with the net value
							// before insertion, so the inserted record and the list entry carry
							// net amounts. All three fields then refer to the same VeSDecimal
							// object.
							lo_pagamento.in_valor_bruto = lo_pagamento.in_valor_parcela = lo_pagamento.in_valor_liquido;
							ConciliacaoContaInserir(lo_conta[0], lo_pagamento);
						}
						ao_al_pagamento_encontrado_realizado.add(lo_pagamento);
					} else {
						// Store not found: the line is recorded through
						// ConciliacaoContaInexistenteInserir and listed as not found, and a write
						// failure aborts the line as in the branch above.
						try {
							ConciliacaoContaInexistenteInserir(lo_pagamento, ao_conciliacao, as_identificacao_estabelecimento, as_arquivo_processado);
						} catch( Exception e ) { throw new VeSDatabaseSqlException("Problema ao gravar os dados. " + '\n' + e); }
						ao_al_pagamento_nao_encontrado.add(lo_pagamento);
					}
				}
			}
		} catch( Exception ex ) {
			// Rollback runs on the shared DalbeTor connection, so it discards everything written
			// on that connection since its last commit, not only this line's writes.
			DalbeTor.DatabaseConnection.Rollback();
			throw new DalbeTorProcessamentoException("Erro ao processar a linha " + lo_pagamento.in_linha_arquivo + " do arquivo de conciliação.\n\n", ex);
		}
		// Runs only after a line finishes without an exception, so a failed line does not advance
		// the progress bar.
		if( ao_window_processing != null )
			ao_window_processing.ProgressValueIncrement();
	}

	/**
	 * Finds the store for an identification by substring match on the reconciliation network's
	 * rows. For example, "123" also matches a stored "9912345". The first returned row is used,
	 * and the query sets no ordering.
	 */
	@Override
	public final String[] ConciliacaoIdentificacaoRetornar( final String as_estabelecimento, final String as_identificacao ) throws VeSDatabaseSqlException {
		final VALOR_LOJA_REDE_V8[] lo_loja_rede = DalbeTor.ValorLojaRedeV8.Select(
				"\twhere\t\tRede\t\t\t=\t'" + REDE_CONCILIACAO + "'" +
				"\t\t\tand" + "\t\t\tIdentificacao\t\tlike\t'%" + SqlTextoEscapar(as_identificacao) + "%'");
		String[] ls_estabelecimento_loja = null;
		try {
			// An empty result makes index 0 throw; that exception, like any other raised while
			// reading the row, is swallowed so the method returns null, which callers treat as
			// "store not found".
			ls_estabelecimento_loja = new String[] { lo_loja_rede[0].Estabelecimento, lo_loja_rede[0].Loja };
		} catch( Exception e ) {}
		return ls_estabelecimento_loja;
	}

}
