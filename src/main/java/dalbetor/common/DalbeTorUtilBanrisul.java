/*
 * Limits reconciliation for this network to statement rows whose option is one of the two entry
 * codes. For those rows it defers to the inherited insert. Candidate store transactions are found
 * with a hand-built SQL filter: an identification prefix, the reconciliation network, either NSU,
 * and the sale transaction type. Nested serializable holders carry initialization tables for card
 * ranges, issuers, chip applications and EMV public keys.
 */
package dalbetor.common;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;

import lib.database.VeSDatabaseSqlException;
import lib.type.VeSInteger;

import modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC;
import modulo.valor.VALOR_LOJA_TRANSACAO_V545;

import dalbetor.console.graphic.DalbeTor;
import dalbetor.console.structure.DalbeTorConciliacaoPagamento;

public final class DalbeTorUtilBanrisul extends VSPagueUtilConciliacao
{
	
	/**
	 * Statement option codes come in three families, each with a 2016 and a 2012 variant. Only the
	 * two entry codes are compared in this class.
	 */
	public final static String 
	
		IDENTIFICADOR_MOVIMENTO_2016 								= "BJRVCA1",
				
		IDENTIFICADOR_MOVIMENTO_2012 								= "BJRVCM8",
				
		IDENTIFICADOR_LANCAMENTO_2016 								= "BJRVCC1",
		
		IDENTIFICADOR_LANCAMENTO_2012 								= "BJRVCMB",
		
		IDENTIFICADOR_PENDENCIA_RESOLVIDA_2016 						= "BJRVCP1",
		
		IDENTIFICADOR_PENDENCIA_RESOLVIDA_2012 						= "BOKVCM9";
		

	/**
	 * @see dalbetor.common.VSPagueUtilConciliacao#ConciliacaoRealizadoInserir(modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC, dalbetor.console.structure.DalbeTorConciliacaoPagamento)
	 */
	@Override
	protected boolean ConciliacaoRealizadoInserir(CONTA_LANCAMENTO_PARCELA_VDOC ao_conta_lancamento_parcela_vdoc, DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException
	{
		// A null option leaves no category to match, so nothing is inserted and false is returned.
		if ( ao_pagamento.is_opcao_extrato == null )
		{
			return false;
		}//IF
		
		// Matching ignores case, so bjrvcc1 qualifies just like BJRVCC1. The movement and
		// resolved-pending codes fall through to false.
		if ( IDENTIFICADOR_LANCAMENTO_2016.equalsIgnoreCase(ao_pagamento.is_opcao_extrato) || IDENTIFICADOR_LANCAMENTO_2012.equalsIgnoreCase(ao_pagamento.is_opcao_extrato) )
		{
			
			// The inherited insert's result is passed back unchanged.
			return super.ConciliacaoRealizadoInserir(ao_conta_lancamento_parcela_vdoc, ao_pagamento);
		}
		
		return false;
		
	}
	
	/**
	 * @see dalbetor.common.VSPagueUtilConciliacao#SelectLancamento(dalbetor.console.structure.DalbeTorConciliacaoPagamento)
	 */
	@Override
	protected final VALOR_LOJA_TRANSACAO_V545[] SelectLancamento(DalbeTorConciliacaoPagamento ao_pagamento) throws VeSDatabaseSqlException, SQLException
	{
		
		// The tabs are only whitespace. String.valueOf turns a null identification into the text
		// null, and the two NSU values are appended unquoted. Example: identification 12'3 becomes
		// like '12''3%', which matches any Transacao_Identificacao starting with 12'3 whose
		// Transacao_Nsu equals in_nsu or whose Transacao_Nsu_Rede equals in_nsu_rede.
		return DalbeTor.ValorLojaTransacaoV545.Select
			(
				new StringBuilder()
				.append("\twhere\t\t")
				// ASPAS DUPLICADAS PARA NAO QUEBRAR O LITERAL SQL
				.append("Transacao_Identificacao\tlike\t'").append(String.valueOf(ao_pagamento.is_identificacao).replace("'", "''")).append("%'")
				.append("\t\t\tand")
				.append("\t\t\t")
				.append("Rede\t\t\t=\t'").append(REDE_CONCILIACAO).append("'")
				.append("\t\t\tand")
				.append("\t\t\t")
				.append("(")
				.append("\t\t\t\t")
				.append("Transacao_Nsu\t\t=\t").append(ao_pagamento.in_nsu)
				.append("\t\t\t\t")
				.append("or")
				.append("\t\t\t\t")
				.append("Transacao_Nsu_Rede\t=\t").append(ao_pagamento.in_nsu_rede)
				.append("\t\t\t")
				.append(")")
				.append("\t\t\t")
				.append("and")
				.append("\t\t\t")
				.append("Tipo_Transacao\t\t=\t"+"'Cartão Vender'")
				.toString()
			);
		
		
	}
	
	
	/**
	 * Holder for the initialization tables. All four lists start empty and non-null.
	 */
	public final static class Inicializacao implements Serializable
	{
		
		public ArrayList<CardRange>
			io_arl_card_range													= new ArrayList<CardRange>();
		
		public ArrayList<Emissor>
			io_arl_emissor														= new ArrayList<Emissor>();
			
		
		public ArrayList<AplicacaoChip>
			io_arl_aplicacao_chip												= new ArrayList<AplicacaoChip>();
		
		public ArrayList<ChavePublica>
			io_arl_chave_publica												= new ArrayList<ChavePublica>();
	}
	
	
	
	/**
	 * A BIN interval bounded by in_bin_de and in_bin_ate, plus type and service flags and an
	 * issuer code. Every field starts null.
	 */
	public final static class CardRange implements Serializable
	{
		public VeSInteger
			in_bin_de;
		
		public VeSInteger
			in_bin_ate;
		
		public String
			is_flag_tipo;
		
		public String
			is_flag_servico;
		
		public String
			is_emissor_codigo;
		
	}
	
	
	/**
	 * Issuer parameters. The installment bounds, the spacing between installments and the
	 * post-dated day limits are VeSInteger values that stay null until set.
	 */
	public final static class Emissor implements Serializable
	{
		public String
			is_emissor_codigo;
	
		public String
			is_emissor_nome;
		
		public String
			is_flag_tipo;
		
		public String
			is_flag_servico;
		
		public String
			is_codigo_transacao;
		
		public String
			is_codigo_procesamento;
		
		public String
			is_descricao_produto;
		
		public VeSInteger
			in_minimo_parcelas;
		
		public VeSInteger
			in_maximo_parcelas;
		
		public VeSInteger
			in_prazo_entre_parcelas;
		
		public VeSInteger
			in_dias_pre_datado;
		
		public VeSInteger
			in_limite_dias_pre_datado;
	}
	
	
	/**
	 *  Aplicaçao Chip
	 */
	public final static class AplicacaoChip implements Serializable
	{
		/**
		 * Tamanho da AID
		 */
		public VeSInteger
			in_tamanho_aid;
		/**
		 *  AID que representa a aplicaçao
		 */
		public String
			is_aid																= null;
		
		/**
		 * Aplication Type  
		 */
		public VeSInteger
			in_application_type;
		
		public String
			is_application_tag 													= null;
		
		public VeSInteger
			in_application_format;
		
		/**
		 *  Versão de suporte 1.
		 */
		public String
			is_version_support_1;
		
		/**
		 *  Versão de suporte 2.
		 */
		public String
			is_version_support_2;
		
		/**
		 *  Versão de suporte 3.
		 */
		public String
			is_version_support_3;
		
		public String
			is_terminal_country_code 											= null;
		
		
		public String
			is_transaction_currency_code 										= null;
		
		public String
			is_transaction_currency_exponent 									= null;
		
		public String
			is_merchant_identifier 												= null;
		
		public String
			is_merchant_category_code 											= null;
		
		/**
		 *  É o NumeroLojaRede colocado diretamente no TAG do EMV. 
		 *  Ex. Propaganda da afiliação da loja, é o equivalente ao LogicNumber
		 */
		public String
			is_terminal_identification 											= null;
		
		public String
			is_terminal_capabilities 											= null;
		
		public String
			is_additional_terminal_capabilities 								= null;
		
		public String
			is_terminal_type 													= null;
		
		public String
			is_TAC_default 														= null;
		
		
		public String
			is_TAC_denial 														= null;
		
		public String
			is_TAC_online 														= null;
		
		
		/**
		 * Both the floor limit and in_tamanho_aid are VeSInteger here, unlike the Banescard
		 * holder, so absent values stay null rather than 0.
		 */
		public VeSInteger
			in_floor_limit;
		
		
		public String
			is_TDOL 															= null;
		
		public String
			is_DDOL 															= null;
		
		public String
			is_transaction_category_code 										= null;
		
		/**
		 * Contactless action and mode have no initializer and remain null until assigned.
		 */
		public VeSInteger
			in_acao_contactless;
		
		public VeSInteger
			in_modo_contactless;
		
		public String
			is_contactless_transaction_limit 									= null;
		
		public String
			is_contactless_floor_limit 											= null;
		
		public String
			is_contactless_CVM_limit 											= null;
		
		public String
			is_PayPass_Mag_Stripe_version 										= null;
		
		public VeSInteger
			in_application_select;
		
		
		public String
			is_offline_approved_response_code 									= null;
		
		public String
			is_offline_declined_response_code 									= null;
		
		public String
			is_unable_to_go_online_approved_response_code 						= null;
		
		public String
			is_unable_to_go_online_declined_response_code 						= null;
		
		/**
		 * Starts false, so a new entry does not ask for a signed receipt unless set.
		 */
		public boolean
			ib_comprovante_assinar												= false;
		
		public String
			is_contactless_tac_denial;
		
		public String
			is_contactless_tac_online;
		
		public String
			is_contactless_tac_default;
		
	}
	
	
	/**
	 *  Chave Publica EMV
	 */
	public final static class ChavePublica implements Serializable
	{
		
		public String
			is_RID																= null;
		
		
		public String
			is_chave_publica_advantis_index										= null;
		
		public String
			is_chave_publica_index												= null;
		
		
		public VeSInteger
			in_expoente_tamanho;
		
		
		public String
			is_expoente_chave_publica											= null;
		
		
		public VeSInteger
			in_chave_publica_tamanho;
		
		
		public String
			is_chave_publica													= null;
		
		
		public VeSInteger
			in_checksum_status;
		
		
		public String
			is_checksum															= null;
		
		
		/**
		 * Along with is_working_key, these two fields are what set this public key holder apart
		 * from the Banescard one.
		 */
		public String
			is_master_key_index													= null;
		
		
		public String
			is_working_key														= null;
		
	}
	

}
