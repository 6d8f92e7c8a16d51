/*
 * Holders for initialization data: Inicializacao gathers lists of card ranges, EMV application
 * parameters, public keys, EMV tag sets and brand-per-AID mappings for credit and debit. CardRange
 * also carries two code enums, ADMINISTRADOR and VOUCHER_TIPO, with lookups between a name or
 * numeric code and a constant. Administrator lookups fall back to Desconhecido and its code 999,
 * so an unknown value that is looked up both ways stays on that constant. A voucher lookup that
 * finds no match gives null.
 */
package dalbetor.common;

import java.util.ArrayList;

import lib.type.VeSInteger;

public final class VSPagueUtilAdiq extends
		DalbeTorUtil
{

	public static final class CardRange
	{

		/**
		 * Each constant carries a numeric administrator code. The codes are not in declaration
		 * order, and Desconhecido's 999 is also the fallback for unknown names.
		 */
		public static enum ADMINISTRADOR
		{
			Alelo(
				65),
			AMEX(
				3),
			Bigcard(
				158),
			Cabal(
				17),
			Desconhecido(
				999),
			Diners(
				6),
			Elo(
				16),
			Hipercard(
				5),
			JCB(
				8),
			Mastercard(
				2),
			Policard(
				14),
			Sorocred(
				12),
			Tricard(
				43),
			Up(
				235),
			Valecard(
				54),
			Visa(
				1),
			VR(
				58),
			;

			private final int in_administrador;

			private ADMINISTRADOR(
				int an_administrador)
			{
				this.in_administrador = an_administrador;
			}

			/**
			 * Returns the code of the named administrator, or 999 when the name is unknown.
			 */
			private static final int CodigoGet(
				String as_administrador)
			{
				// Starting at 999 means a name with no match returns Desconhecido's code. Matching
				// is exact and case sensitive against the constant name, so "visa" gives 999 while
				// "Visa" gives 1. A null name throws NullPointerException on the first equals
				// call.
				int ln_administrador_codigo = 999;

				for (ADMINISTRADOR ls_administrador : ADMINISTRADOR.values())
				{
					if (as_administrador.equals(ls_administrador.name()))
					{
						ln_administrador_codigo = ls_administrador.in_administrador;

						break;
					}
				}

				return ln_administrador_codigo;
			}
		}
		
		public static enum VOUCHER_TIPO
		{
			Alimentação(
				1),
			Beneficio(
				5),
			Cultura(
				3),
			Refeição(
				2),
			;
			
			private final int in_voucher_codigo;

			private VOUCHER_TIPO(
				int an_voucher_codigo)
			{
				this.in_voucher_codigo = an_voucher_codigo;
			}

			public static final VOUCHER_TIPO VoucherTipoGet(
				int in_voucher_codigo)
			{
				// Stays null when no constant has the code, for example 4, so callers must check
				// the result before using it.
				VOUCHER_TIPO le_voucher_tipo = null;
				
				for (VOUCHER_TIPO le_voucher_tipo_work : VOUCHER_TIPO.values())
				{
					if (in_voucher_codigo == le_voucher_tipo_work.VoucherCodigoGet())
					{
						le_voucher_tipo = le_voucher_tipo_work;
						
						break;
					}
				}
				
				return le_voucher_tipo;
			}
			
			public final int VoucherCodigoGet()
			{
				return this.in_voucher_codigo;
			}
			
			/**
			 * Instance method that returns every constant. values() hands back a new array on each
			 * call, so changing the returned array does not affect the enum.
			 */
			public final VOUCHER_TIPO[] VoucherTiposGet()
			{
				return VOUCHER_TIPO.values();
			}
			
		};
		
		/**
		 * Range bounds are kept as text, unlike the VeSInteger fields beside them, so any leading
		 * zeros are kept.
		 */
		public String is_bin_de;

		public String is_bin_ate;

		public VeSInteger in_tipo_cartao;

		public boolean ib_voucher;

		public VeSInteger in_card_characteristics;

		public VOUCHER_TIPO ie_voucher_tipo;
		
		public ADMINISTRADOR ie_administrador;

		/**
		 * Returns the administrator with the given code, or Desconhecido when none matches.
		 */
		public static final ADMINISTRADOR AdministradorGet(
			Integer ai_administrador_codigo)
		{
			// The Integer argument is unboxed for the == comparison, so a null code throws
			// NullPointerException. AdministradorGet(235) gives Up, and AdministradorGet(7) gives
			// Desconhecido.
			ADMINISTRADOR le_administrador_escolhido = ADMINISTRADOR.Desconhecido;

			for (ADMINISTRADOR le_administrador : ADMINISTRADOR.values())
			{
				if (le_administrador.in_administrador == ai_administrador_codigo)
				{
					le_administrador_escolhido = le_administrador;

					break;
				}
			}

			return le_administrador_escolhido;
		}

		public final String AdministradorNameGet()
		{
			// Gives the constant name, for example "Mastercard". Throws NullPointerException when
			// ie_administrador was never set.
			return this.ie_administrador.toString();
		}

		public static final int AdministradorCodigoGet(
			String as_administrador)
		{
			// Pairs with AdministradorGet: AdministradorCodigoGet("Elo") is 16, and
			// AdministradorGet(16) is Elo again.
			return ADMINISTRADOR.CodigoGet(as_administrador);
		}

	}

	public static final class Inicializacao
	{

		/**
		 * Every list is created with the holder, so the code that fills it can add entries without
		 * null checks.
		 */
		public ArrayList<CardRange> io_arl_card_range =new ArrayList<CardRange>();

		public ArrayList<ParametroAID> io_arl_parametro_aid =new ArrayList<ParametroAID>();

		public ArrayList<ChavesPublicas> io_arl_chave_publica =new ArrayList<ChavesPublicas>();

		public ArrayList<TagsEMV> io_tags_emv_mandatory_first_ac =new ArrayList<TagsEMV>();

		public ArrayList<TagsEMV> io_tags_emv_optional_first_ac =new ArrayList<TagsEMV>();

		public ArrayList<TagsEMV> io_tags_emv_mandatory_second_ac =new ArrayList<TagsEMV>();

		/**
		 * Brand-per-AID entries are kept in separate credit and debit lists.
		 */
		public ArrayList<BandeiraPorAID> io_bandeira_por_aid_credito =new ArrayList<BandeiraPorAID>();

		public ArrayList<BandeiraPorAID> io_bandeira_por_aid_debito =new ArrayList<BandeiraPorAID>();

	}

	public static final class ParametroAID
	{

		public VeSInteger in_codigo_aid;

		public VeSInteger in_tamanho_aid;

		public String is_tag_9F06;

		public VeSInteger in_tipo_aplicacao;

		public String is_nome_aplicacao;

		public String is_padrao_aplicacao;

		public String is_aid_versao_1;

		public String is_aid_versao_2;

		public String is_aid_versao_3;

		public VeSInteger in_terminal_contry_code;

		public VeSInteger in_transaction_currency_code;

		public VeSInteger in_transaction_currency_exponent;

		public String is_merchant_identifier;

		public String is_merchant_category;

		public String is_terminal_identification;

		public String is_terminal_capabilities;

		public String is_additional_terminal_capabilities;

		public VeSInteger in_terminal_type;

		public String is_tac_default;

		public String is_tac_denial;

		public String is_tac_online;

		public String is_floor_limit;

		public String is_transaction_category;

		public String is_tdol;

		public String is_ddol;

		public String is_authorization_response_code_offline_approved;

		public String is_authorization_response_code_offline_declined;

		public String is_authorization_response_code_unable_to_go_online_offline_approved;

		public String is_authorization_response_code_unable_to_go_online_offline_declined;

		public VeSInteger in_permite_transacao_com_valor_zerado_contactless;

		public VeSInteger in_capacidade_terminal_para_aid_selecionado_contactless;

		public String is_terminal_transaction_limit_contactless;

		public String is_terminal_floor_limit_contactless;

		public String is_terminal_cvm_required_limit_contactless;

		public String is_paypass_mag_strip_application_version_number;

		public VeSInteger in_selection_mode_contactless;

		public String is_terminal_action_code_default_contactless;

		public String is_terminal_action_code_denial_contactless;

		public String is_terminal_action_code_online_contactless;

	}

	public static final class ChavesPublicas
	{

		public String is_rid;

		public String is_public_key_index;

		public VeSInteger in_key_exponent_length;

		public String is_key_exponent;

		public VeSInteger in_key_length;

		public String is_public_key;

		public VeSInteger in_checksum_status;

		public String is_checksum;

	}

	public static final class TagsEMV
	{

		public VeSInteger in_codigo_aid;

		public String is_tags;

	}

	public static final class BandeiraPorAID
	{

		public VeSInteger in_aid;

		public VeSInteger in_bandeira;

	}

}
