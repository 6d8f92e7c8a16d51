/*
 * Plain serializable record types with public fields and no logic, collected by Inicializacao into
 * six lists. Nothing here checks that entries refer to each other; any linking through the shared
 * in_grupo_bin or is_aid fields is left to the code that reads them.
 */
package dalbetor.common;

import java.io.Serializable;
import java.util.ArrayList;

import lib.type.VeSInteger;

public final class DalbeTorUtilTelenet extends DalbeTorUtil
{
	/**
	 * Pairs a group number with a name; in_grupo_bin is also the only field that Bin shares with
	 * this class.
	 */
	public static final class GrupoBin implements Serializable
	{
		public VeSInteger in_grupo_bin;
		public String is_nome_grupo;
	}

	/**
	 * Holds two integer bounds and fourteen boolean flags; unset flags stay false, so an entry
	 * that is never filled in enables none of them.
	 */
	public static final class Bin implements Serializable
	{
		public VeSInteger in_grupo_bin;
		public VeSInteger in_bin_de;
		public VeSInteger in_bin_ate;
		public boolean ib_senha_coletar;
		public boolean ib_cartao_chip;
		public boolean ib_debito;
		public boolean ib_voucher;
		public boolean ib_credito;
		public boolean ib_voucher_frota;
		public boolean ib_transacao_parcelada;
		public boolean ib_transacao_digitada;
		public boolean ib_validade_capturar;
		public boolean ib_cvc_capturar;
		public boolean ib_4ultimos_capturar;
		public boolean ib_nome_portador_capturar;
		public boolean ib_service_code_posicao1_verificar;
		public boolean ib_service_code_posicao3_verificar;
	}

	/**
	 * Every value is a string except in_aid_length, which stays 0 until set; nothing here keeps it
	 * in step with the length of is_aid.
	 */
	public static final class AID implements Serializable
	{
		public String is_rede_adiquirente;
		public int in_aid_length;
		public String is_aid;
		public String is_application_type;
		public String is_etiqueta_default;
		public String is_padra_aplicacao;
		public String is_aid_version_1;
		public String is_aid_version_2;
		public String is_aid_version_3;
		public String is_terminal_country_code;
		public String is_transaction_currency_code;
		public String is_transaction_currency_exponent;
		public String is_merchant_identification;
		public String is_merchant_category_code;
		public String is_terminal_identification;
		public String is_terminal_capabilities;
		public String is_terminal_aditional_capabilities;
		public String is_terminal_type;
		public String is_tac_denial;
		public String is_tac_online;
		public String is_tac_default;
		public String is_terminal_floor_limit;
		public String is_transaction_category_code;
		public String is_TDOL;
		public String is_DDOL;
		public String is_offline_approved_response_code;
		public String is_offline_declined_response_code;
		public String is_unable_to_go_online_offline_approved_response_code;
		public String is_unable_to_go_online_offline_declined_response_code;
	}

	public static final class ChavePublica implements Serializable
	{
		public String is_RID;
		public String is_chave_publica_index;
		public String is_sam_advantis_index;
		public String is_exponent_len;
		public String is_chave_publica_expoent;
		public String is_chave_publica;
		public String is_hash_state;
		public String is_chave_publica_hash;
	}

	/**
	 * Both tag classes relate to an AID entry only through a matching is_aid string.
	 */
	public static final class TagsMandatorias implements Serializable
	{
		public String is_aid;
		public String is_tags_mandatorias;
	}

	public static final class TagsOpcionais implements Serializable
	{
		public String is_aid;
		public String is_tags_opcionais;
	}

	public static final class Inicializacao implements Serializable
	{
		/**
		 * The lists are created with the object, so a fresh instance never has a null list and
		 * entries can be added at once; the fields are public and not final, so they can still be
		 * replaced.
		 */
		public ArrayList<GrupoBin> io_vt_grupo_bin = new ArrayList<>();
		public ArrayList<Bin> io_vt_bin = new ArrayList<>();
		public ArrayList<AID> io_vt_AID = new ArrayList<>();
		public ArrayList<ChavePublica> io_vt_chave_publica = new ArrayList<>();
		public ArrayList<TagsMandatorias> io_vt_tags_mandatorias = new ArrayList<>();
		public ArrayList<TagsOpcionais> io_vt_tags_opcionais = new ArrayList<>();
	}
}
