/*
 * Reconciles settlement records for the network named by REDE_CONCILIACAO against the account
 * ledger, and holds the serializable structures and byte-field parsers used for that network's
 * terminal setup and host replies. ConciliacaoRealizadoProcessar takes one payment record, chooses
 * one of three matching paths (statement option "D", situation "90-Futura", or lookup by
 * summary-number lote), and sorts the payment into one of three caller-supplied lists. The keys it
 * searches for are the same strings that ConciliacaoContaInserir and ConciliacaoDocumentosInserir
 * write as documents, so entries created in one run can be matched in a later one. The inherited
 * field in_lancamento_sequencia is shared state: ConciliacaoContaInserir sets it, and the no-match
 * path reads it right after that call.
 */
package dalbetor.common;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;

import lib.VBI;
import lib.VBIMain;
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
 * Overrides the inherited reconciliation hooks with queries and document keys specific to
 * REDE_CONCILIACAO, and hosts the nested data holders used for terminal initialisation and message
 * parsing.
 */
public final class DalbeTorUtilRedecard extends VSPagueUtilConciliacao {
		
	
	/**
	 * A null or empty identification is returned unchanged without any check. Otherwise the base
	 * class normalises it first, and only that normalised result must be exactly 15 characters
	 * long, so a 14-character result raises DalbeTorException. The returned value is the
	 * normalised text, not the argument as given.
	 */
	@Override
	public final String LojaRedeIdentificacaoConsistir(String as_identificacao) throws DalbeTorException{
		if (as_identificacao != null && !as_identificacao.isEmpty()) {
			as_identificacao = super.LojaRedeIdentificacaoConsistir(as_identificacao);
			
			if (as_identificacao.length() != 15) {
				throw new DalbeTorException("Código de identificação do terminal para a rede Redecard deve conter 15 digitos");			
			}
		}
	
	return as_identificacao;
}
	
	/**
	 * Store-level terminal settings: boolean capability flags, three merchant name lines,
	 * VeSInteger counts and ranges, and VeSDecimal min/max value pairs per transaction kind.
	 * Object fields start as null and flags as false until something fills them. Nothing in this
	 * class checks that a minimum is below its maximum.
	 */
	public final static class ConfiguracaoLoja implements Serializable{
		public String		is_tabela_rede_versao	= null;
		public VBIDatetime	id_Terminal_Data		= null;
		
		public VeSInteger	in_criptografia_tipo;
		
		public boolean		ib_debito;					
		public boolean		ib_voucher;				
		public boolean		ib_private_label;			
		public boolean		ib_credito;				
		public boolean		ib_cdc;					
		
		/**
		 * This flag has no access modifier, so unlike its neighbours it is visible only inside
		 * package dalbetor.common.
		 */
		boolean		ib_parcele_mais;				
		public boolean		ib_debito_parcelado;		
		public boolean		ib_credito_parcelado;		
		public boolean		ib_credito_parcelado_juros;	
		public boolean		ib_cancelar;				
		public boolean		ib_preautorizar;			
		public boolean		ib_preautorizacao_parcelada_confirmar;	
		public boolean		ib_cartao_numero_criptografar;		
		public boolean		ib_cvc2_capturar;					
		public boolean		ib_avs_consultar;				
		public boolean		ib_chip;							
		public boolean		ib_versao_aplicativo_cliente_enviar;
		public boolean		ib_compra_saque;					
		public boolean		ib_debito_especial;				
		public boolean		ib_apenas_valor_compra_aprovar;	
		public boolean		ib_saldo_voucher;				
		public boolean		ib_2vias_imprimir;				
		public boolean		ib_modo_treinamento;				
		public boolean		ib_merchant_name_habilitar;		
		public boolean		ib_referral_habilitar;			
		public boolean		ib_estatistica_habilitar;		
		public boolean		ib_debito_predatado;				
		public boolean		ib_info_tef_pinpad_habilitar;		
		public boolean		ib_teste_comunicacao_habilitado;	
		public boolean		ib_credito_cvc2_magnetico;		
		public boolean		ib_credito_cvc2_digitado;		
		
		public String		is_merchant_name1	= null;	
		public String		is_merchant_name2	= null;	
		public String		is_merchant_name3	= null;	
		
		public VeSInteger	in_tempo_inatividade;				
		public VeSInteger	in_tentativas_reenvio;				
		public VeSInteger	in_Pendente_Offline_Confirmacao_Periodo;
		public VeSInteger	in_terminal_type;				
		
		public VeSDecimal	in_limite_saque;					
		public VeSInteger	in_Pais_Codigo;					
		public VeSInteger	in_Moeda_Codigo;					
		public VeSInteger	in_merchant_category_code;		
		
		/**
		 * These ranges are VeSInteger counts, while the io_ bounds below are VeSDecimal values.
		 */
		public VeSInteger	in_credito_parcelado_juros_min;	
		public VeSInteger	in_credito_parcelado_juros_max;	
		public VeSInteger	in_credito_parcelado_min;		
		public VeSInteger	in_credito_parcelado_max;		
		public VeSInteger	in_IATA_parcelado_juros_min;
		public VeSInteger	in_IATA_parcelado_juros_max;
		public VeSInteger	in_IATA_parcelado_min;
		public VeSInteger	in_IATA_parcelado_max;
		public VeSInteger	in_crediario_parcela_min;		
		public VeSInteger	in_crediario_parcela_max;		
		public VeSInteger	in_debito_parcelado_min;			
		public VeSInteger	in_debito_parcelado_max;			
		public VeSInteger	in_compra_CDC_min;
		public VeSInteger	in_compra_CDC_max;
		public VeSInteger	in_consulta_CDC_min;
		public VeSInteger	in_consulta_CDC_max;

		public VeSDecimal	io_credito_a_vista_valor_min				= null;
		public VeSDecimal	io_credito_a_vista_valor_max				= null;
		public VeSDecimal	io_credito_parcelado_valor_juros_min		= null;
		public VeSDecimal	io_credito_parcelado_valor_juros_max		= null;
		public VeSDecimal	io_credito_parcelado_valor_min				= null;
		public VeSDecimal	io_credito_parcelado_valor_max				= null;
		public VeSDecimal	io_IATA_a_vista_valor_min				= null;
		public VeSDecimal	io_IATA_a_vista_valor_max				= null;
		public VeSDecimal	io_IATA_parcelado_valor_juros_min;
		public VeSDecimal	io_IATA_parcelado_valor_juros_max;
		public VeSDecimal	io_IATA_parcelado_valor_min;
		public VeSDecimal	io_IATA_parcelado_valor_max;
		public VeSDecimal	io_debito_a_vista_valor_min				= null;
		public VeSDecimal	io_debito_a_vista_valor_max				= null;
		public VeSDecimal	io_debito_parcelado_valor_min			= null;
		public VeSDecimal	io_debito_parcelado_valor_max			= null;
		public VeSDecimal	io_crediario_valor_min					= null;
		public VeSDecimal	io_crediario_valor_max					= null;
		public VeSDecimal io_debito_predatado_valor_min			= null;
		public VeSDecimal io_debito_predatado_valor_max			= null;
		public VeSDecimal io_compra_voucher_valor_min			= null;
		public VeSDecimal io_compra_voucher_valor_max			= null;
		public VeSDecimal io_compra_CDC_valor_min				= null;
		public VeSDecimal io_compra_CDC_valor_max				= null;
		public VeSDecimal io_consulta_CDC_valor_min			= null;
		public VeSDecimal io_consulta_CDC_valor_max			= null;
		public VeSDecimal io_pagamento_cartao_valor_min		= null;
		public VeSDecimal io_pagamento_cartao_valor_max		= null;
		public VeSDecimal io_pagamento_dinheiro_valor_min		= null;
		public VeSDecimal io_pagamento_dinheiro_valor_max		= null;

		/**
		 * The taxa_servico limits mirror the transaction kinds of the value bounds above, each
		 * holding only a maximum.
		 */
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
		
		/**
		 * Despite the in_ prefix these two are VeSDecimal, like the io_ value bounds.
		 */
		public VeSDecimal	in_compre_saque_valor_min				= null;
		public VeSDecimal	in_compre_saque_valor_max				= null;
	}
	
	/**
	 * One key configuration entry, collected in Inicializacao.io_vt_criptografia; the working key
	 * and its check value are kept as plain strings, and ib_principal and ib_contingencia are
	 * independent flags.
	 */
	public final static class Criptografia implements Serializable {
		
		public VeSInteger in_master_key_index;
		public VeSInteger in_criptografia_tipo;
		public VeSInteger in_criptografia_aplicacao;
		public String is_working_key;
		public String is_check_working_key;
		public boolean ib_principal;
		public boolean ib_contingencia;
		
	}

	
	/**
	 * A card number prefix range from in_bin_de to in_bin_ate, tied to an issuer code (the same
	 * field name as in Emissor) and a network code; collected in Inicializacao.io_vt_card_range.
	 */
	public final static class CardRange implements Serializable {
		
		public VeSInteger in_bin_de;
		public VeSInteger in_bin_ate;
		public VeSInteger in_emissor_codigo;
		public VeSInteger in_rede_codigo;
		
	}
	
	
	/**
	 * Per-issuer capability and capture flags, prompt group counts and card mask positions;
	 * instances are kept in the typed list Inicializacao.io_vt_emissor.
	 */
	public final static class Emissor implements Serializable {
		
		public VeSInteger in_emissor_codigo;		
		public String is_emissor_nome									= null;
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
		public boolean ib_cartao_chip;					
		public boolean ib_chip_confirmacao_positiva;		
		public boolean ib_pagamento_conta_dinheiro;		
		public boolean ib_pagamento_conta_credito;		
		public boolean ib_pagamento_conta_debito;			

		public boolean ib_trilha1_tratar;					
		public boolean ib_trilha2_tratar;					
		public boolean ib_cartao_validade_capturar;		
		public boolean ib_cartao_validade_verificar;
		/**
		 * Deprecated; the separate lido, digitado and chip flags for the last four digits sit
		 * below it.
		 */
		@Deprecated
		public boolean ib_cartao_4ultimos_capturar;
		public boolean ib_cartao_lido_4ultimos_capturar;
		public boolean ib_cartao_digitado_4ultimos_capturar; 				
		public boolean ib_cartao_chip_4ultimos_capturar;
		public boolean ib_cartao_senha_capturar;						
		public boolean ib_cartao_senha_cancelamento_capturar;									
		
		public boolean ib_confirmacao_positiva;								
		public boolean ib_compra_saque;										

		/**
		 * Stays null until set, so any reader must handle a missing positive-confirmation minimum.
		 */
		public VeSDecimal io_confirmacao_positiva_valor_min				= null;							

		
		/**
		 * One prompt count for each of four positive-confirmation groups; the prompts themselves
		 * are ConfirmacaoPositiva entries sharing a group id.
		 */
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
	 * Acquirer connection settings: identifier, protocol and name, a timeout, and one NIIP value
	 * for each message kind named by the field suffix.
	 */
	public final static class Acquirer implements Serializable {
		
		public VeSInteger in_acquirer_id;		
		
		public String is_host_message_protocol		= null;
		
		
		public String is_acquirer_name				= null;
		public VeSInteger in_timeout;
		
		/**
		 * The DES and 3DES key fields and their master key indexes are deprecated.
		 */
		@Deprecated
		public String is_working_key_DES			= null;
		@Deprecated
		public VeSInteger in_master_key_DES_index;
		
		@Deprecated
		public String is_working_key_3DES			= null;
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
	
	}
	
	/**
	 * Terminal parameters for chip processing, kept in Inicializacao.io_vt_ICC; the tac strings
	 * and capabilities are held as text exactly as received.
	 */
	public final static class ICC implements Serializable {
		
		public VeSInteger in_icc_codigo;
		public String is_terminal_capabilities					= null;
		public boolean ib_terminal_online_capable;
		public VeSInteger in_terminal_type;
		public VeSInteger in_target_percentage_biased_random_selection;
		public VeSInteger in_target_percentage_biased_random_select_max;
		public VeSInteger in_threshold_Amount_biased_random_select;
		public String is_tac_denial								= null;
		public String is_tac_online								= null;
		public String is_tac_default							= null;
		public String is_transaction_category_code;
		
		
	}	
	
	/**
	 * Application entry for chip cards, kept in Inicializacao.io_vt_AID; the TDOL, DDOL, response
	 * codes and tag lists are held as strings.
	 */
	public static final class AID implements Serializable {
		
		public VeSInteger in_aid_id;										
		public String is_aid										= null;
		public String is_etiqueta_default										= null;
		public VeSInteger in_floor_limit;									
		public String is_aid_version_1;									
		public String is_aid_version_2;									
		public String is_aid_version_3;									
		public String is_TDOL											= null;
		public String is_DDOL											= null;
		public String is_offline_approved_response_code	= null;
		public String is_offline_declined_response_code	= null;
		public String is_unable_to_go_online_offline_approved_response_code			= null;
		public String is_unable_to_go_online_offline_declined_response_code			= null;
		public VeSInteger in_transacao_tipo;
		public String is_tags_mandatory = null;
		public String is_tags_optionals = null;
	}
	
	/**
	 * Public key entry kept in Inicializacao.io_vt_chave_publica, with index, RID, exponent and a
	 * hash with its state code.
	 */
	public static final class ChavePublica implements Serializable {
		
		public String is_chave_publica_id;								
		public String is_chave_publica_index						= null;
		public String is_chave_publica;									
		public String is_RID												= null;
		public String is_chave_publica_expoent					= null;
		public VeSInteger in_hash_state;
		public String is_chave_publica_hash;			
	}
	
	
	/**
	 * One positive-confirmation prompt: the group it belongs to, its text, how many digits to
	 * collect, and whether input is mandatory and masked.
	 */
	public final static class ConfirmacaoPositiva implements Serializable {
		
		public VeSInteger in_grupo_id;									
		public VeSInteger in_prompt_id;									
		public String is_prompt									= null;
		public VeSInteger in_digitos_coletar;							
		public boolean ib_obrigatorio;										
		public boolean ib_mascarado;										
													
		
	}
	
	/**
	 * Links a positive-confirmation group to an issuer id.
	 */
	public final static class GrupoConfirmacaoPositiva implements Serializable {
		
		public VeSInteger in_grupo_id;									
		public VeSInteger in_emissor_id;									
			
	}

	
	/**
	 * Aggregates a full initialisation load. Every collection starts empty rather than null, so
	 * readers can iterate without null checks. Apart from io_vt_emissor the lists are declared as
	 * raw ArrayList, so elements come back as Object and need a cast to the nested type.
	 */
	public final static class Inicializacao implements Serializable {
		
		public ConfiguracaoLoja			io_cfg_loja				= new ConfiguracaoLoja();
		
		public ArrayList		io_vt_criptografia		= new ArrayList<Criptografia>();
		public ArrayList			io_vt_card_range		= new ArrayList<CardRange>();
		public ArrayList<Emissor>		io_vt_emissor			= new ArrayList<Emissor>();
		public Acquirer					io_acquirer			= new Acquirer();
		
		/**
		 * Starts as an empty array, not null.
		 */
		public VeSInteger[]				in_bins_fora_padrao		= new VeSInteger[0];
		
		public ArrayList				io_vt_ICC					= new ArrayList<ICC>();
		
		public ArrayList				io_vt_AID					= new ArrayList<AID>();
	
		public ArrayList		io_vt_chave_publica		= new ArrayList<ChavePublica>();			
		
		public ArrayList	
											io_vt_confirmacao_positiva = new ArrayList<ConfirmacaoPositiva>();
		
		public ArrayList
											io_vt_grupo_confirmacao_positiva = new ArrayList<GrupoConfirmacaoPositiva>();
		
	}
	
	
	/**
	 * Splits a raw field into numbered subfields; each is_tagN holds the value of the subfield
	 * whose three-digit tag is N, or null when that tag is absent. A tag repeated in the input
	 * keeps its last value.
	 */
	public final static class Sub_Bit47 {
		public 	String 	is_tag2 	= null;
		public	String 	is_tag3 	= null;
		public	String 	is_tag4 	= null;
		public	String 	is_tag5 	= null;
		public	String 	is_tag6 	= null;
		public	String 	is_tag10 	= null;
		public	String 	is_tag16 	= null;
		public	String 	is_tag11 	= null;
		public	String 	is_tag20 	= null;
		public	String 	is_tag21 	= null;
		public	String 	is_tag22 	= null;
		public	String 	is_tag25 	= null;
		
		/**
		 * Parsing happens in the constructor, so any parse error from bit47Desmontar propagates
		 * out of new Sub_Bit47.
		 */
		public Sub_Bit47(byte[] ah_bit47) {
			super();
			
			bit47Desmontar(ah_bit47);
		}
		
		
		/**
		 * Reads a sequence of entries, each made of a three-digit tag, a three-digit length and
		 * that many characters of value. For example "003004ABCD" gives tag 3, length 4, is_tag3 =
		 * "ABCD", and the next entry starts at position 10. Non-digit headers throw
		 * NumberFormatException and a length running past the end throws
		 * StringIndexOutOfBoundsException; neither is caught here.
		 */
		private void bit47Desmontar(byte[] ah_bit47) {
			
			
			String 	ls_bit47				= null;	
			int 		ln_tag						= 0;
			int		ln_tamanho_tag			= 0;	
			int		ln_posicao				= 0;
			// Six header characters in all: three for the tag and three for the length.
			int		ln_cabecalho_tamanho_tag= 6;
			int		ln_cabecalho_tag		= 3;
			
			
			// Input of six bytes or fewer holds at most a header, so every field stays null.
			if (ah_bit47 == null) return;
			if (ah_bit47.length <= ln_cabecalho_tamanho_tag) return;
			
			// The bytes are decoded with the platform default charset, and all positions below
			// count characters of that text.
			ls_bit47 = new String(ah_bit47);
			for (ln_posicao = 0;ln_posicao < ls_bit47.length();) {
				// Integer.parseInt accepts leading zeros, so "003" becomes 3 and "004" becomes 4.
				ln_tag			= Integer.parseInt(ls_bit47.substring(ln_posicao, ln_posicao + ln_cabecalho_tag));
				ln_tamanho_tag	= Integer.parseInt(ls_bit47.substring(ln_posicao + ln_cabecalho_tag, ln_posicao + ln_cabecalho_tamanho_tag));
				
				switch (ln_tag) {
					case 2:
						// Only tag 2 is post-processed: each "@" in its value becomes a carriage
						// return and line feed.
						is_tag2 = VeSString.Replace(ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
																				ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag),
															 "@",
															 "\r\n");
						break;
					case 3:
						is_tag3	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
											  		 ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					case 4:
						is_tag4	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
										  			 ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					case 5:
						is_tag5	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
						  							 ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					case 6:
						is_tag6	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
										  			 ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					case 10: 
						is_tag10	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
														 ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					case 11: 
						is_tag11	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
														 ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					case 16: 
						is_tag16	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
											  			ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					case 20: 
						is_tag20	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
						  							 ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					case 21: 
						is_tag21	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
										  			 	ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					case 22: 
						is_tag22	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
														 ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					case 25: 
						is_tag25	= ls_bit47.substring(ln_posicao + ln_cabecalho_tamanho_tag,
														 ln_posicao + ln_cabecalho_tamanho_tag + ln_tamanho_tag);
						break;
					// An unknown tag is reported on standard error and its value skipped, since
					// the position still advances by its stated length.
					default:
						System.err.println(new StringBuilder("Sub-campo ").append(ls_bit47.substring(ln_posicao, ln_posicao + ln_cabecalho_tag)).append(" do bit47 não existe.").toString());
				}
				
				// Moves past this entry's header and value; the loop ends once the position
				// reaches the end of the text.
				ln_posicao += ln_tamanho_tag + ln_cabecalho_tamanho_tag;
			}
			
			
		}
		
		
	}
	
	
	
	/**
	 * Plain holder with no parser in this class; both fields stay null until assigned elsewhere.
	 */
	public final static class Sub_Bit48 {		
		public	VBIDatetime							id_expiracao_data		= null;
		public	DalbeTorConfirmacaoPositiva[]	io_confirmacao_positiva	= null;
	}
	
	
	/**
	 * Extracts a single amount from a raw field in its constructor.
	 */
	public final static class Sub_Bit54 {
		public	VeSDecimal	in_valor					= null;
		
		
		public Sub_Bit54(byte[] ah_bit54) {
			super();
			
			bit54Desmontar(ah_bit54);
		}
		
		/**
		 * A null array leaves in_valor null. Otherwise characters 8 to 19 (twelve characters) are
		 * read, so an array shorter than 20 bytes makes the String constructor throw
		 * IndexOutOfBoundsException. Those twelve characters go to VeSDecimal together with the
		 * arguments false and 2.
		 */
		private final void bit54Desmontar(byte[] ah_bit54) {
			if (ah_bit54 == null) return;
			
			in_valor = new	VeSDecimal(new String(ah_bit54, 8, 12),
									   false,
									   2);
		}
	}		
	
	
	/**
	 * Finds stored transaction rows for this payment. The identification is bound as a parameter
	 * wrapped in "%", so it matches anywhere inside Transacao_Identificacao; the network NSU is
	 * appended to the SQL text as is, and rows without a Transacao_Valor are excluded.
	 */
	@Override
	protected final VALOR_LOJA_TRANSACAO_V545[] SelectLancamento(DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException {
		
		return DalbeTor.ValorLojaTransacaoV545.Select(new StringBuilder("	where		Transacao_Identificacao	like	?")
																	   .append("			and")
																	   .append("			Rede			=	'")
																	   .append(REDE_CONCILIACAO)
																	   .append("'")
																	   .append("			and")
																	   .append("			Transacao_Nsu_Rede	=	")
																	   .append(ao_pagamento.in_nsu_rede)
																	   .append("			and")
																	   .append("			Transacao_Valor		is not null")
																	   .toString(),
													  new Object[]{"%" + ao_pagamento.is_identificacao + "%"});
	}
	
	
	/**
	 * Processes one settlement payment and adds it to the list for found and realised, found but
	 * not realised, or not found. Any exception is rethrown as DalbeTorProcessamentoException
	 * carrying the file line, and the progress window advances only after a successful pass.
	 */
	@Override
	public final void ConciliacaoRealizadoProcessar(DalbeTorConciliacaoPagamento		ao_al_pagamento,
													ArrayList	ao_al_pagamento_encontrado_realizado,
													ArrayList	ao_al_pagamento_encontrado_nao_realizado,
													ArrayList	ao_al_pagamento_nao_encontrado,
													VeSWindowProgress						ao_window_processing,
													boolean								ab_relatorio_registro_x_vspague_habilitar,
													DalbeTorConciliacao					ao_conciliacao,
													String								as_identificacao_estabelecimento,
													String								as_arquivo_processado) throws DalbeTorProcessamentoException {
		
		DalbeTorConciliacaoPagamento												lo_pagamento						= null;
		String																		ls_estabelecimento					= null;
		CONTA_LANCAMENTO_PARCELA_VDOC[]												lo_conta_lancamento_parcela_vdoc	= null;
		VeSDecimal																	ln_valor_total						= null;
		
		// Each trace letter is used at exactly one place in this method, so a trace log shows
		// which branch ran and where processing stopped.
		VBI.Trace("a");
		
		// Everything below works on the payment returned here, not directly on the argument.
		lo_pagamento = ConciliacaoParcelaPagaRetornar(ao_al_pagamento);
		
		VBI.Trace("b");
		
		try {
			// The resolved establishment is used only later by ConciliacaoIdentificacaoRetornar in
			// the no-lote path; a failure here is wrapped like any other.
			ls_estabelecimento = ao_conciliacao.IdentificacaoEstabelecimentoGet(REDE_CONCILIACAO, as_identificacao_estabelecimento.trim());
			
			// Path for statement option "D": match the payment to a single ledger installment
			// linked by identification, sale date and NSU.
			if (lo_pagamento.is_opcao_extrato != null && "D".equals(lo_pagamento.is_opcao_extrato)) {
				
				VBI.Trace("d");
				
				lo_conta_lancamento_parcela_vdoc = ConciliacaoContaLancamentoParcelarPesquisar(lo_pagamento);
				
				VBI.Trace("e");
				
				// Only an unambiguous single match is processed here; zero or several matches both
				// fall to ConciliacaoNaoEncontradaProcessar.
				if (lo_conta_lancamento_parcela_vdoc.length == 1) {
					
					VBI.Trace("f");
					
					// A true result puts the payment in the realised list; on false the forecast
					// is updated instead and the payment counts as found but not realised.
					if (ConciliacaoRealizadoInserir(lo_conta_lancamento_parcela_vdoc[0], lo_pagamento)) {
						VBI.Trace("g");
						ao_al_pagamento_encontrado_realizado.add(lo_pagamento);	
					} else {
						
						VBI.Trace("h");
						
						ConciliacaoPrevistoAtualizar(lo_conta_lancamento_parcela_vdoc[0], lo_pagamento);
						
						ao_al_pagamento_encontrado_nao_realizado.add(lo_pagamento);						
					}
					
					// The processed file is linked only while no "VSPague_Conciliacao" document
					// exists for this entry and installment, so reprocessing does not add a second
					// link.
					if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta_lancamento_parcela_vdoc[0].Conta,
																							lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia,
																							lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia,
																							lo_pagamento.in_parcela_paga,
																							"VSPague_Conciliacao").compareTo(0L) == 0) {
						
						VBI.Trace("i");
						
						ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta,
																lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia,
																lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia,
																lo_pagamento.in_parcela_paga,
																"VSPague_Conciliacao",
																as_arquivo_processado);
					}
					
					// Sales data is filled in only when the report option is enabled.
					if (ab_relatorio_registro_x_vspague_habilitar) {
						VBI.Trace("j");
						
						ConciliacaoDadosVendaPreencher(lo_pagamento);					
					}
						
					VBI.Trace("k");
					
					// Records the lote, NSU, network NSU and summary documents on the matched
					// entry.
					ConciliacaoDocumentosInserir(lo_conta_lancamento_parcela_vdoc, lo_pagamento);
				} else {
					VBI.Trace("l");
					
					// With no single match, a true result from the fallback still counts as found:
					// future installments ("90-Futura") go to the not-realised list, all others to
					// the realised list.
					if (ConciliacaoNaoEncontradaProcessar(lo_pagamento,
														  ao_conciliacao,
														  as_identificacao_estabelecimento, as_arquivo_processado)) {					
						
						VBI.Trace("m");
						
						if ("90-Futura".equals(lo_pagamento.is_situacao_parcela)) {
							
							VBI.Trace("n");
							
							ao_al_pagamento_encontrado_nao_realizado.add(lo_pagamento);
						} else {
							
							VBI.Trace("o");
							
							ao_al_pagamento_encontrado_realizado.add(lo_pagamento);
						}
					} else {
						VBI.Trace("p");
						ao_al_pagamento_nao_encontrado.add(lo_pagamento);
					}
				}
			} else if ("90-Futura".equals(lo_pagamento.is_situacao_parcela)) {
				VBI.Trace("q");
				
				lo_conta_lancamento_parcela_vdoc = ConciliacaoContaLancamentoParcelarPesquisar(lo_pagamento);
				
				VBI.Trace("r");
				
				if (lo_conta_lancamento_parcela_vdoc.length == 1) {
					VBI.Trace("s");
					
					ConciliacaoPrevistoAtualizar(lo_conta_lancamento_parcela_vdoc[0], lo_pagamento);
					
					VBI.Trace("t");
					
					ao_al_pagamento_encontrado_nao_realizado.add(lo_pagamento);
					
					
					ConciliacaoDocumentosInserir(lo_conta_lancamento_parcela_vdoc, lo_pagamento);
					
					VBI.Trace("v");
					
					if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta_lancamento_parcela_vdoc[0].Conta,
																				       lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia,
																				       lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia,
																				       lo_pagamento.in_parcela_paga,
																				       "VSPague_Conciliacao").compareTo(0L) == 0) {
						
						VBI.Trace("w");
						
						ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta,
																lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia,
																lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia,
																lo_pagamento.in_parcela_paga,
																"VSPague_Conciliacao",
																as_arquivo_processado);
					}
						
					
				} else {
					
					VBI.Trace("x");
					
					// Zero or several matches leave the payment unmatched, with no fallback on
					// this path.
					ao_al_pagamento_nao_encontrado.add(lo_pagamento);
				}
			} else {			
	
				// Default path: looks up lote rows whose Documento is REDE_CONCILIACAO followed by
				// the summary number, the key ConciliacaoDocumentosInserir and
				// ConciliacaoContaInserir write under the user's "_Lote" type; only installments
				// with no Realizado_Data yet are returned.
				VBI.Trace("A");
				
				lo_conta_lancamento_parcela_vdoc = DalbeTor.ContaLancamentoParcelaVdoc.Select(new StringBuilder("	where		Conta			=	'")
																		       						.append(REDE_CONCILIACAO)
																		   							.append("'")
																				   				.append("			and")
																				   				.append("			Tipo_Documento		in	('VeSPague_Lote','")
																				   				.append(VBIMain.UserGet())
																				   				.append("_Lote')")
																				   				.append("			and")
																				   				.append("			Documento		=	?")
																				   				.append("			and")
																				   				.append("			Parcela			=	")
																				   				.append(lo_pagamento.in_parcela_paga)
																				   				.append("			and")
																				   				.append("			Realizado_Data		is null")
																				   				.toString(),
																						  new Object[]{REDE_CONCILIACAO + lo_pagamento.is_numero_resumo});
				if (lo_conta_lancamento_parcela_vdoc.length > 0) {
					VBI.Trace("B");
					
					// Spreads the net value over the rows in order. Each row but the last takes
					// its forecast value unless that would pass the net total, in which case it
					// takes the remainder; the last row takes whatever is left. Net 100 over
					// forecasts 60 and 60 gives 60 then 40; net 80 over 50, 50 and 50 gives 50, 30
					// and 0.
					ln_valor_total = VeSDecimal.ZERO;
					
					for (int ln_2 = 0; ln_2 < lo_conta_lancamento_parcela_vdoc.length; ln_2 = ln_2 + 1) {
						VBI.Trace("C");
						
						// The share for this row is stored on the payment itself just before
						// ConciliacaoRealizadoInserir receives it, so after the loop the field
						// holds the last row's share.
						lo_pagamento.in_valor_total_realizado = lo_conta_lancamento_parcela_vdoc.length == 1
								? lo_pagamento.in_valor_liquido
								: (ln_2 == lo_conta_lancamento_parcela_vdoc.length - 1 
									? lo_pagamento.in_valor_liquido.subtract(ln_valor_total)  
									: (lo_pagamento.in_valor_liquido
											.compareTo(ln_valor_total
													.add(lo_conta_lancamento_parcela_vdoc[ln_2].Previsto_Valor)) < 0
											? lo_pagamento.in_valor_liquido.subtract(ln_valor_total)
											: lo_conta_lancamento_parcela_vdoc[ln_2].Previsto_Valor));
						
						ln_valor_total = ln_valor_total.add(lo_pagamento.in_valor_total_realizado);
						
						// Every row adds the same payment object to one of the lists, so a lote
						// with several rows adds it once per row.
						if (ConciliacaoRealizadoInserir(lo_conta_lancamento_parcela_vdoc[ln_2], lo_pagamento)) {
							VBI.Trace("E");
							
							ao_al_pagamento_encontrado_realizado.add(lo_pagamento);
						} else {
							VBI.Trace("F");
							
							// A row that cannot be realised is recorded through
							// ConciliacaoContaInexistenteInserir and counted as not found.
							ConciliacaoContaInexistenteInserir(lo_pagamento,
															   ao_conciliacao,
															   as_identificacao_estabelecimento, as_arquivo_processado);
							
							ao_al_pagamento_nao_encontrado.add(lo_pagamento);						
						}
						
						VBI.Trace("G");
						
						
						VBI.Trace("I");

						//Insere o vínculo com o arquivo processado apenas um vínculo por lançamento.
						if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta_lancamento_parcela_vdoc[ln_2].Conta,
																					       lo_conta_lancamento_parcela_vdoc[ln_2].Conta_Sequencia,
																					       lo_conta_lancamento_parcela_vdoc[ln_2].Lancamento_Sequencia,
																					       lo_pagamento.in_parcela_paga,
																					       "VSPague_Conciliacao").compareTo(0L) == 0) {
							VBI.Trace("J");
							
							ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[ln_2].Conta,
																	lo_conta_lancamento_parcela_vdoc[ln_2].Conta_Sequencia,
																	lo_conta_lancamento_parcela_vdoc[ln_2].Lancamento_Sequencia,
																	lo_pagamento.in_parcela_paga,
																	"VSPague_Conciliacao",
																	as_arquivo_processado);
						}						
					}
				} else {
					VBI.Trace("L");
					
					// A zero net value with no lote rows is skipped entirely and the payment is
					// added to no list.
					if (lo_pagamento.in_valor_liquido.compareTo(0L) != 0) {
						VBI.Trace("M");
						
						String[] ls_conta_superior = null;
						
						// Returns the establishment and store pair for this identification, or
						// null when no configured identification contains it.
						if ((ls_conta_superior = ConciliacaoIdentificacaoRetornar(ls_estabelecimento, lo_pagamento.is_identificacao)) != null) {
							VBI.Trace("N");
							
							// Conta_Superior is the establishment and store joined with no
							// separator, so "E1" and "L2" search for 'E1L2'.
							CONTA[] lo_conta = DalbeTor.Conta.Select(new StringBuilder("	where		Conta_Superior 		= 	'")
														 				 		.append(ls_conta_superior[0])
														 				 		.append(ls_conta_superior[1])
														 				 		.append("'")
														 				 	.append("			and")
														 				 	.append("			Conta			=	'")
														 				 	.append(REDE_CONCILIACAO)
														 				 	.append("'")
														 				 	.toString());
							
							// When no account exists the payment still reaches the realised list
							// below, without any ledger insert.
							if (lo_conta.length > 0) {
								VBI.Trace("O");
								
								// The description built here becomes the text of a new ledger
								// entry if ConciliacaoContaInserir opens one.
								lo_conta[0].Descricao = new StringBuilder("Transação não encontrada para a CONTA:\n")
							                                           			  .append(ls_conta_superior[0])
							                                   		  				  .append("\\")
							                                           			  .append(ls_conta_superior[1])
							                                           			  .append("\\")
							                                           			  .append(REDE_CONCILIACAO)
							                                           			  .append("\n")
							                                   		  				  .append("Data Venda: ")
							                                           			  .append(lo_pagamento.id_data_venda.toString("dd/MM/yyyy"))
							                                           			  .append("\n")
							                                           			  .append("Valor: ")
							                                           			  .append(lo_pagamento.in_valor_bruto)
							                                           			  .append("\n")
							                                           			  .append("Parcela: ")
							                                           			  .append(lo_pagamento.in_parcela_paga)
																				  .append("\n")
																				  .append("NSU: ")
																				  .append(lo_pagamento.in_nsu)
																				  .append("\n")
																				  .append("NSU Rede: ")
																				  .append(lo_pagamento.in_nsu_rede)																				  
																				  .toString();
							
								// Gross and installment values are overwritten with the net value,
								// so the inserted entry records the net amount for both; this
								// changes the object the caller later finds in its list.
								lo_pagamento.in_valor_bruto	= lo_pagamento.in_valor_parcela = lo_pagamento.in_valor_liquido;
								
								ConciliacaoContaInserir(lo_conta[0], lo_pagamento);
								
								VBI.Trace("P");
								//Insere o vínculo com o arquivo processado apenas um vínculo por lançamento.
								if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta[0].Conta,
																							       lo_conta[0].Conta_Sequencia,
																							       in_lancamento_sequencia,
																							       lo_pagamento.in_parcela_paga,
																							       "VSPague_Conciliacao").compareTo(0L) == 0) {
									VBI.Trace("Q");
												
									ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta,
																			lo_conta[0].Conta_Sequencia,
																			in_lancamento_sequencia,
																			lo_pagamento.in_parcela_paga,
																			"VSPague_Conciliacao",
																			as_arquivo_processado);
								}											
							}
							
							VBI.Trace("R");
							
							ao_al_pagamento_encontrado_realizado.add(lo_pagamento);
							
						} else {
							VBI.Trace("U");
							
							ConciliacaoContaInexistenteInserir(lo_pagamento,
															   ao_conciliacao,
															   as_identificacao_estabelecimento, as_arquivo_processado);			
		
							
							VBI.Trace("V");
		
							ao_al_pagamento_nao_encontrado.add(lo_pagamento);	
						}
					}
				}			
			}
		} catch (Exception e){
			// Any failure in the block, database or otherwise, is wrapped with the file line; list
			// additions and inserts made before the failure are not undone here.
			VBI.Trace("X");
			
			throw new DalbeTorProcessamentoException(new StringBuilder("Erro ao processar a linha ")
					  								.append(lo_pagamento.in_linha_arquivo)
					  								.append(" do arquivo de conciliação.\n\n")
					  								.toString(), e);
		}
		
		// A null progress window is allowed; the increment happens once per payment and only when
		// no exception occurred.
		if (ao_window_processing != null) {
			ao_window_processing.ProgressValueIncrement();
		}
		
		VBI.Trace("Z");
	}
	
	
	/**
	 * Finds installments still lacking a realised value that carry a linking document for this
	 * payment. The key is identification, sale date as yyyyMMdd and NSU padded to ten digits,
	 * separated by newlines, so NSU 4711 becomes "0000004711". A missing sale date falls back to
	 * today and a missing NSU to the summary number; the leading "%" lets the stored document have
	 * any prefix before the key.
	 */
	@Override
	public final CONTA_LANCAMENTO_PARCELA_VDOC[] ConciliacaoContaLancamentoParcelarPesquisar(DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException {
		 return DalbeTor.ContaLancamentoParcelaVdoc.Select(new StringBuilder("	where		Conta			=	'")
																.append(REDE_CONCILIACAO)
																.append("'")
														.append("			and")
														.append("			Tipo_Documento		in	('DalbeTor_Ligacao', '")
														.append(VBIMain.UserGet())
														.append("_Ligacao')")
														.append("			and")
														.append("			Documento		like	?")
														.append("			and")
														.append("			Parcela			=	")
														.append(ao_pagamento.in_parcela_paga)
														.append("			and")
														.append("			Realizado_Valor		is null")
														.toString(),
												 new Object[]{new StringBuilder("%").append(ao_pagamento.is_identificacao)
																				   .append("\n")
																				   .append(ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : new VBIDatetime().toString("yyyyMMdd"))
																				   .append("\n")
																				   .append(VeSNumber.format(ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu, "0000000000"))
																				   .toString()});
	}

	
	/**
	 * Uses only the first element of the array; both callers reach it only after checking for
	 * exactly one match.
	 */
	private final void ConciliacaoDocumentosInserir(CONTA_LANCAMENTO_PARCELA_VDOC[] ao_lancamento_parcela,
													DalbeTorConciliacaoPagamento		ao_pagamento) throws VeSDatabaseSqlException, SQLException {

		// This lote document is the key the default path of ConciliacaoRealizadoProcessar searches
		// for.
		ConciliacaoContaDocumentoParcelaInserir(ao_lancamento_parcela[0].Conta,
												ao_lancamento_parcela[0].Conta_Sequencia,
												ao_lancamento_parcela[0].Lancamento_Sequencia,
												ao_pagamento.in_parcela_paga,
												new StringBuilder().append(VBIMain.UserGet())
																	 			.append("_Lote")
																	 			.toString(),
												new StringBuilder().append(REDE_CONCILIACAO)
						 												.append(ao_pagamento.is_numero_resumo)
						 												.toString());
		
		// The NSU and network NSU documents are written only when those values are present.
		if (ao_pagamento.in_nsu != null) {
			ConciliacaoContaDocumentoParcelaInserir(ao_lancamento_parcela[0].Conta,
													ao_lancamento_parcela[0].Conta_Sequencia,
													ao_lancamento_parcela[0].Lancamento_Sequencia,
													ao_pagamento.in_parcela_paga,
													new StringBuilder().append(VBIMain.UserGet())
						  											   .append("_Conciliacao_Nsu").toString(),
													ao_pagamento.in_nsu.toString());
		}
		
		if (ao_pagamento.in_nsu_rede != null) {
			ConciliacaoContaDocumentoParcelaInserir(ao_lancamento_parcela[0].Conta,
													ao_lancamento_parcela[0].Conta_Sequencia,
													ao_lancamento_parcela[0].Lancamento_Sequencia,
													ao_pagamento.in_parcela_paga,
													new StringBuilder().append(VBIMain.UserGet())
																		 			.append("_Conciliacao_Nsu_Rede")
																		 			.toString(),
													ao_pagamento.in_nsu_rede.toString());
		}
			
		// The summary document is written unconditionally, even when is_numero_resumo is null.
		ConciliacaoContaDocumentoParcelaInserir(ao_lancamento_parcela[0].Conta,
												ao_lancamento_parcela[0].Conta_Sequencia,
												ao_lancamento_parcela[0].Lancamento_Sequencia,
												ao_pagamento.in_parcela_paga,
												new StringBuilder().append(VBIMain.UserGet())
						  											   .append("_Conciliacao_Resumo").toString(),
												ao_pagamento.is_numero_resumo);
	}

	
	/**
	 * Scans the inherited io_estabelecimento_loja_identificacao list and returns the establishment
	 * and store of the first entry whose Identificacao contains the given text, or null when none
	 * does.
	 */
	@Override
	public String[] ConciliacaoIdentificacaoRetornar(String	as_estabelecimento,
													 String as_identificacao) throws VeSDatabaseSqlException{
		
		String[]	ls_estabelecimento_loja	= null;
		
		
		for (VALOR_LOJA_REDE_V8 ao_loja_rede : io_estabelecimento_loja_identificacao) {
			
			// Matching uses contains, so the given identification can be any part of the stored
			// one, and list order decides between several candidates.
			if (! ao_loja_rede.Identificacao.contains(as_identificacao)) {
				continue;
			}
			
			// A match under another establishment (compared ignoring case) stops the scan with
			// VeSDatabaseSqlException instead of trying later entries.
			if (! as_estabelecimento.equalsIgnoreCase(ao_loja_rede.Estabelecimento)) {
			
				throw new VeSDatabaseSqlException(new StringBuilder("Identificação ")
					 							  .append(as_identificacao)
					 							  .append(" não pertence ao estabelecimento ")
					 							  .append(as_estabelecimento)
					 							  .append(".")
					 							  .toString());
			}
			
			ls_estabelecimento_loja = new String[] {as_estabelecimento, ao_loja_rede.Loja};
			break;
		}
		
		return ls_estabelecimento_loja;
	}

	/**
	 * Adds an installment for an unmatched payment to the given account and attaches its linking
	 * documents, creating a new ledger entry first when needed. Afterwards in_lancamento_sequencia
	 * holds the entry used, which ConciliacaoRealizadoProcessar reads next.
	 */
	@Override
	public final void ConciliacaoContaInserir(CONTA						ao_conta,
											  DalbeTorConciliacaoPagamento	ao_pagamento) throws VeSDatabaseSqlException {
		
		// A new entry is opened unless the entry last recorded in in_lancamento_sequencia already
		// carries this payment's "_Ligacao" key; a negative gross value always opens a new one.
		// This lets further installments of the same sale share one entry.
		if (DalbeTor.ContaDocumento.ContaDocumentoCountSelect(ao_conta.Conta,
															  ao_conta.Conta_Sequencia,
															  in_lancamento_sequencia,
															  new StringBuilder().append(VBIMain.UserGet())
															  										.append("_Ligacao")
															  										.toString(),
															  new StringBuilder().append(ao_pagamento.is_identificacao)
															  										.append("\n")
															  										.append(ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : new VBIDatetime().toString("yyyyMMdd"))
															  										.append("\n")
															  										.append(VeSNumber.format(ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu, "0000000000"))
																									.toString()).compareTo(VeSInteger.ZERO) == 0
			|| ao_pagamento.in_valor_bruto.compareTo(0L) < 0) {
			
			// A null or zero installment count is passed as null.
			ConciliacaoContaLancamentoInserir(ao_conta.Conta,
											ao_conta.Conta_Sequencia,
											ao_pagamento.in_quantidade_parcela != null && ao_pagamento.in_quantidade_parcela.intValue() != 0
												? ao_pagamento.in_quantidade_parcela
												: null,
											ao_pagamento.id_data_venda,
											ao_conta.Descricao);
			
			// Takes the sequence of the entry just inserted, so every insert below attaches to it.
			in_lancamento_sequencia = DalbeTor.ContaLancamento.LancamentoSequenciaCurrentSelect();
		}
		
		// Fallbacks: installment number 1 when missing or zero, gross value when the installment
		// value is missing or zero, today for missing dates, and for the realised amount net, else
		// the distributed total, else gross.
		ConciliacaoContaLancamentoParcelaInserir(ao_pagamento.is_opcao_extrato,
												 ao_pagamento.is_identificador_produto,
												 ao_conta.Conta,
												 ao_conta.Conta_Sequencia,
												 ao_pagamento.in_parcela_paga != null && ! ao_pagamento.in_parcela_paga.equals(Integer.valueOf(0))
												 	? ao_pagamento.in_parcela_paga
												 	: VeSInteger.ONE,
												 ao_pagamento.in_valor_parcela != null && ao_pagamento.in_valor_parcela.compareTo(0L) != 0
												 	? ao_pagamento.in_valor_parcela
												 	: ao_pagamento.in_valor_bruto,
												 ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda : new VBIDatetime(),
												 ao_pagamento.in_valor_liquido != null
						 						 	? ao_pagamento.in_valor_liquido
						 						 	: (ao_pagamento.in_valor_total_realizado == null 
						 								? ao_pagamento.in_valor_bruto
						 								: ao_pagamento.in_valor_total_realizado),
						 						 ao_pagamento.id_data_previsao_pagamento != null
						 						 	? ao_pagamento.id_data_previsao_pagamento
						 						 	: new VBIDatetime(),
												 ao_pagamento.is_situacao_parcela,
												 ConciliacaoXmlMontar(ao_pagamento, null));
		
		// The same identification, date and NSU key that
		// ConciliacaoContaLancamentoParcelarPesquisar searches for, so this installment can be
		// matched in later runs.
		String 	ls_tipo_documento	= new StringBuilder().append(VBIMain.UserGet())
														 	 		.append("_Ligacao")
														 			.toString();
		String		ls_documento	= new StringBuilder().append(ao_pagamento.is_identificacao)
														 	.append("\n")
														 	.append(ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : new VBIDatetime().toString("yyyyMMdd"))
														 	.append("\n")
														 	.append(VeSNumber.format(ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu, "0000000000"))
														 	.toString();
		
		ConciliacaoContaDocumentoInserir(ao_conta.Conta,
										 ao_conta.Conta_Sequencia,
										 in_lancamento_sequencia,
										 ls_tipo_documento,
										 ls_documento);
		
		// The same key is stored a second time under the "_Identificacao" type.
		ls_tipo_documento	= new StringBuilder().append(VBIMain.UserGet())
												 	 		.append("_Identificacao")
												 			.toString();
		ls_documento	= new StringBuilder().append(ao_pagamento.is_identificacao)
											 	.append("\n")
											 	.append(ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : new VBIDatetime().toString("yyyyMMdd"))
											 	.append("\n")
											 	.append(VeSNumber.format(ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu, "0000000000"))
											 	.toString();

		ConciliacaoContaDocumentoInserir(ao_conta.Conta,
										 ao_conta.Conta_Sequencia,
										 in_lancamento_sequencia,
										 ls_tipo_documento,
										 ls_documento);

		// The summary number is stored under "_Rede_Ajuste" and, further down, under
		// "_Conciliacao_Resumo".
		ls_tipo_documento	= new StringBuilder().append(VBIMain.UserGet())
												 	 		.append("_Rede_Ajuste")
												 			.toString();
		ls_documento	= ao_pagamento.is_numero_resumo;
		
		ConciliacaoContaDocumentoInserir(ao_conta.Conta,
										 ao_conta.Conta_Sequencia,
										 in_lancamento_sequencia,
										 ls_tipo_documento,
										 ls_documento);		
		
		// The lote link, REDE_CONCILIACAO followed by the summary number, makes the entry
		// reachable through the default lote lookup.
		ConciliacaoContaDocumentoParcelaInserir(ao_conta.Conta,
												ao_conta.Conta_Sequencia,
												in_lancamento_sequencia,
												ao_pagamento.in_parcela_paga,
												new StringBuilder().append(VBIMain.UserGet())
		   											   			   .append("_Lote")
		   											   			   .toString(),
												new StringBuilder().append(REDE_CONCILIACAO)
		   											   			  	   .append(ao_pagamento.is_numero_resumo)
		   											   			   .toString());

		ConciliacaoContaDocumentoInserir(ao_conta.Conta,
		                                 ao_conta.Conta_Sequencia,
				                         in_lancamento_sequencia,
				                         new StringBuilder().append(VBIMain.UserGet())
				   											.append("_Conciliacao_Resumo")
				   											.toString(),
				                         ao_pagamento.is_numero_resumo);
	}
}
