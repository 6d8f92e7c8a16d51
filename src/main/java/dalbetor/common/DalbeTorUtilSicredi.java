/*
 * Defines Serializable record types for Sicredi initialisation, which Inicializacao collects in
 * lists that its constructor makes empty. Every field of every record, whether a string, string
 * array or VeSInteger, is null after construction. LojaRedeIdentificacaoConsistir pads
 * identifications to 15 characters.
 */
package dalbetor.common;

import java.io.Serializable;
import java.util.ArrayList;

import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.exception.DalbeTorException;

public class DalbeTorUtilSicredi extends DalbeTorUtil
{
	public static final class Inicializacao implements Serializable
	{
		public ArrayList<Cksum> lo_cksum;
		public ArrayList<Negocio> lo_negocio;
		public ArrayList<Produto> lo_produto;
		public ArrayList<AID> lo_AID;
		public ArrayList<ChavePublica> lo_ChavePublica;
		
		public Inicializacao()
		{
			lo_cksum = new ArrayList<Cksum>();
			lo_negocio = new ArrayList<Negocio>();
			lo_produto = new ArrayList<Produto>();
			
			lo_AID = new ArrayList<AID>();
			lo_ChavePublica = new ArrayList<ChavePublica>();
		}
	}
	
	public static final class Cksum implements Serializable
	{
		public String  is_cksum;
		
		public Cksum()
		{
			is_cksum = null;
		}
	}
	
	/**
	 * One is_Bin string carries an array of processing codes, so a single record can list several
	 * codes.
	 */
	public static final class Negocio implements Serializable
	{
		public String is_Bin;
		public String[] is_codigo_processamento;
		
		public Negocio()
		{
			is_Bin = null;
			is_codigo_processamento = null;
		}
	}
	
	/**
	 * The three VeSInteger fields start as null rather than as a number, so readers must check for
	 * null before using them.
	 */
	public static final class Produto implements Serializable
	{
		public String is_codigo_processamento;
		public VeSInteger in_tipo_parcelamento;
		public VeSInteger in_parcela_minimo;
		public VeSInteger in_parcela_maximo;
				
		public Produto()
		{
			is_codigo_processamento = null;
			in_tipo_parcelamento = null;
			in_parcela_minimo = null;
			in_parcela_maximo = null;			
		}
	}
	
	public static final class AID implements Serializable
	{
		public String is_EMV_index;
		public String is_aid;
		public String is_tipo_aplicacao;
		public String is_etiqueta_default;
		public String is_aid_version;
		public String is_currency_country_code;
		public String is_terminal_country_code;
		public String is_merchant_category_code;
		public String is_terminal_capabilities;
		public String is_terminal_aditional_capabilities;
		public String is_terminal_type;
		public String is_tac_denial;
		public String is_tac_online;
		public String is_tac_default;
		public String is_floor_limit;
		public String is_transaction_category_code;
		public String is_TDOL;
		public String is_DDOL;
		public String is_timestamp;
	}

	public static final class ChavePublica implements Serializable
	{
		public String is_RID;
		public String is_EMV_index;
		public String is_chave_publica_index;
		public String is_chave_publica_expoent_lenght;
		public String is_chave_publica_expoent;
		public String is_chave_publica_lenght;
		public String is_chave_publica;
		public String is_hash_state;
		public String is_chave_publica_hash;
		
		/**
		 * Only some fields are assigned here. is_EMV_index, is_hash_state and
		 * is_chave_publica_hash still start null through Java field defaults.
		 */
		public ChavePublica()
		{
			is_RID = null;
			
			is_chave_publica_index = null;
			is_chave_publica_expoent_lenght = null;
			is_chave_publica_expoent = null;
			is_chave_publica_lenght = null;
		}
	}


	/**
	 * Non-empty identifications go through VeSString.Align to width 15 with "0" fill in mode 2,
	 * not the mode 1 used by the Safrapay class. Null or empty input is returned as is.
	 */
	@Override
	public String LojaRedeIdentificacaoConsistir(String as_identificacao) throws DalbeTorException
	{
		if (as_identificacao != null && !as_identificacao.isEmpty())
			as_identificacao = VeSString.Align(as_identificacao, 15, 2, "0");

		return as_identificacao;
	}
}
