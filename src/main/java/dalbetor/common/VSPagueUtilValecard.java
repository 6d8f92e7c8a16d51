/*
 * Groups this network's initialization tables as plain public-field holders with no behavior: card
 * ranges, products, encryption keys, AID parameters, public keys, transaction parameters, an
 * application cryptogram tag list and fuel product maps. The Inicializacao container creates each
 * list empty, while the single cryptogram entry starts null.
 */
package dalbetor.common;

import java.util.ArrayList;
import java.util.SortedMap;

import lib.type.VeSInteger;

/**
 * Classe utilitário referente a rede Valecard, standard de transação cartão Valecard.
 */
public final class VSPagueUtilValecard extends DalbeTorUtil
{	
	
	/**
	 * Estrutura de dados de inicialização.
	 */
	public static final class Inicializacao
	{
		
		public ArrayList<CardRange>
			io_arl_card_range															= new ArrayList<CardRange>();
		
		public ArrayList<Produtos>
			io_arl_produto																= new ArrayList<Produtos>();
		
		public ArrayList<Criptografia>
			io_arl_criptografia															= new ArrayList<Criptografia>();
		
		public ArrayList<ParametroAID>
			io_arl_parametro_aid														= new ArrayList<ParametroAID>();
		
		public ArrayList<ChavesPublicas>
			io_arl_chave_publica														= new ArrayList<ChavesPublicas>();
		
		public ArrayList<Parametro>
			io_arl_parametro															= new ArrayList<Parametro>();

		/**
		 * A single entry rather than a list. It stays null until assigned, so readers must check
		 * it before use.
		 */
		public ApplicationCryptogram
			io_application_cryptogran												= null;
		
		/**
		 * Each list element is its own sorted map of fuel products keyed by a VeSInteger code, and
		 * each map iterates in key order.
		 */
		public ArrayList<SortedMap<VeSInteger, ProdutoCombustivel>>
			io_arl_produto_combustivel												= new ArrayList<SortedMap<VeSInteger, ProdutoCombustivel>>();
		
		
	}
	
	public final static class CardRange
	{
		/**
		 * BIN bounds are held as text, which keeps any leading zeros.
		 */
		public String
			is_bin_de;
		
		public String
			is_bin_ate;
		
		public VeSInteger
			in_tipo_produto;
	}
	
	
	public final static class Produtos
	{
		public VeSInteger
			in_codigo_produto;
	
		public String
			is_nome_produto;
		
		/**
		 * A primitive char that holds the zero character, not null, until it is set.
		 */
		public char
			is_tipo_cartao;
		
		public boolean
			ib_coleta_senha																= false;
		
		public VeSInteger
			in_codigo_aid;
		
		public VeSInteger
			in_transacoes_habilitadas;
	}
	
	
	public final static class Criptografia
	{
		public VeSInteger
			in_codigo_criptografia;
	
	
		/**
		 * The field name is spelled as is, so any code that reads it must use this exact spelling.
		 */
		public String
			is_workin_key;
	}
	
	/**
	 * TABELA PARAMETRO
	 */
	public final static class Parametro
	{
		public VeSInteger
			in_codigo_transacao;
		
		/**
		 * Every boolean flag in this table starts false, so a new row enables no entry or
		 * credit/debit mode until it is set.
		 */
		public boolean
			ib_habilita_digitado														= false;
		
		/**
		 * The installment minimum and maximum stay null until assigned.
		 */
		public VeSInteger
			in_parcela_minima;
		
		public VeSInteger
			in_parcela_maxima;
		
		public boolean
			ib_credito_parcelado_administradora											= false;
		
		public boolean
		ib_credito_parcelado_estabelecimento										= false;
		
		public boolean
		ib_debito_pre_datado														= false;
		
		public boolean
		ib_debito_cdc																= false;
		
		public boolean
		ib_debito_parcelado_estabelecimento											= false;
		
		public boolean
		ib_debito_parcelado_estabelecimento_entrada									= false;
	}
	/**
	 * TABELA CHAVES PUBLICAS
	 */
	public final static class ChavesPublicas
	{
		public String
			is_rid;
		
		public String
			is_public_key_index;
		
		public VeSInteger
			in_key_exponent_length;
		
		public String
			is_key_exponent;
		
		public VeSInteger
			in_key_length;
		
		public String
			is_public_key;
		
		public VeSInteger
			in_checksum_status;
		
		public String
			is_checksum;
	}
	
	/**
	 * TABELA PARAMETRO AID
	 */
	public final static class ParametroAID
	{
		public VeSInteger
			in_codigo_aid;
			
		public VeSInteger
			in_tamanho_aid;
		
		/**
		 * Holds the tag 9F06 value. in_tamanho_aid gives its length, and nothing here checks that
		 * the two agree.
		 */
		public String
			is_tag_9F06;
		
		/**
		 * 50
		 */
		public String
		is_nome_aplicacao;
		
		public VeSInteger
			in_tipo_aplicacao;
		
		/**
		 * 9F1B
		 */
		public String
			is_floor_limit;
		
		public String
			is_aid_versao_1;
		
		public String
			is_aid_versao_2;
		
		public String
			is_aid_versao_3;
		
		public String
			is_tdol;
		
		public String
			is_ddol;
		
		/**
		 * 9F35
		 */
		public VeSInteger
			in_terminal_type;
		
		/**
		 * 9F33
		 */
		public String
			is_terminal_capabilities;
		
		/**
		 * 9F40
		 */
		public String
			is_additional_terminal_capabilities;
		
		public String
			is_tac_default;
		
		public String
			is_tac_denial;
		
		public String
			is_tac_online;
		
		/**
		 * The threshold value and target percentage are VeSInteger, null until set.
		 */
		public VeSInteger
			in_threshold_value;
		
		public VeSInteger
			in_target_percentage;
		
		public String
			is_merchant_category;
		
		public String
			is_transaction_category;
	}
	
	/**
	 * TABELA APPLICATION CRYPTOGRAM
	 */
	public final static class ApplicationCryptogram
	{
		/**
		 * A count paired with is_tags. Nothing in this holder keeps the two consistent.
		 */
		public VeSInteger
			in_tamanho_lista_tags;
		
		public String
			is_tags;
	}
	
	/**
	 * A code and description pair, stored as values in the sorted maps of Inicializacao.
	 */
	public final static class ProdutoCombustivel
	{
		public VeSInteger
			in_codigo;
		
		public String
			is_descricao;
	}

}
