/*
 * Carries one message's keyword values as public typed fields (text, VeSInteger, VeSDecimal,
 * VBIDatetime, and arrays of these). They are filled one by one or all at once from keyword-value
 * text through the inherited Set. Fields fall into two groups by name alone: those starting with
 * automacao_coleta_ and all the rest. Two reflective methods each reset one group to null and
 * leave the other in place. The settlement handler in this package reads automacao_coleta_retorno,
 * automacao_coleta_opcao, automacao_coleta_tipo and automacao_coleta_mensagem to decide whether a
 * transaction failed.
 */
package dalbetor.automation;

import java.lang.reflect.Field;

import lib.VeSKeywordValue;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

/**
 * Declared final, so getClass() in the clearing methods is always this class, and
 * getDeclaredFields() sees exactly the fields listed here, none inherited from VeSKeywordValue.
 */
public final class DalbeTorClientToAutomation extends VeSKeywordValue {

	public String			aplicacao;

	public String			aplicacao_tela;

	public String			automacao_mcc_dinamico;

	public String			automacao_soft_descriptor;

	public String			automacao_loja_cnpj_cpf;

	public String[]			automacao_pagamento_fracionado;

	public String			autenticacao_xid;

	public String			autenticacao_ucaf;

	public String			autenticacao_eci;

	public String			identificador_facilitador_pagamento;

	public String			carteira_digital;

	public String			identificador_carteira_digital;

	/**
	 * The three deprecated cartao_ fields sit beside transacao_cartao_codigo_seguranca,
	 * transacao_cartao_numero and transacao_cartao_validade, which have the same suffixes and no
	 * deprecation; nothing here copies one set into the other.
	 */
	@Deprecated
	public String			cartao_codigo_seguranca;

	@Deprecated
	public String			cartao_numero;

	@Deprecated
	public String			cartao_validade;

	public String			computador_nome;

	public String			computador_endereco;

	public String			estabelecimento;

	@Deprecated
	public String			estabelecimento_codigo;

	public VeSInteger		estado;

	public String			loja;

	public String[]			mensagem;

	public String[]			pinpad_informacao;

	public String[]			pinpad_rede;

	public String[]			pinpad_rede_emv_tag_mandatoria;

	public String[]			pinpad_rede_emv_tag_opcional;

	public String[]			pinpad_rede_master_key;

	public String[]			pinpad_rede_working_key;

	public String[]			pinpad_tabela_aid;

	public String[]			pinpad_tabela_certificado_revogado;

	public String[]			pinpad_tabela_chave_publica;

	public VBIDatetime		pinpad_tabela_versao;

	/**
	 * retorno and sequencial belong to the transaction group and are cleared by
	 * TagTransacaoLimpar, unlike the automacao_coleta_retorno and automacao_coleta_sequencial pair
	 * below.
	 */
	public VeSInteger		retorno;

	public VeSInteger		sequencial;

	public String			servico;

	public String			terminal;

	public String[]			transacao;

	public String			transacao_administracao_senha;

	public String			transacao_administracao_usuario;

	public String			transacao_administradora;

	public String			transacao_autorizacao;

	public String			transacao_banco;

	public String			transacao_boleto;

	public String			transacao_cartao_codigo_seguranca;

	public String			transacao_cartao_nome;

	public String			transacao_cartao_numero;

	public String			transacao_cartao_validade;

	public String			transacao_cheque_cmc7;

	public VBIDatetime		transacao_cheque_vencimento;

	public String			transacao_cnpj_cpf;

	public String			transacao_codigo_barras;

	@Deprecated
	public VeSInteger		transacao_codigo_dalbetor;

	public VeSInteger		transacao_codigo_vspague;

	public String[]			transacao_comprovante_email;

	public String			transacao_comprovante_1via;

	public String			transacao_comprovante_2via;

	public String			transacao_comprovante_resumido;

	public VeSInteger[]		transacao_comprovante_sms;

	public VeSInteger[]		transacao_concessionaria;

	public VBIDatetime[]	transacao_data;

	public VBIDatetime		transacao_data_extrato;

	public String			transacao_documento_fiscal;

	public String			transacao_endereco_apartamento;

	public String			transacao_endereco_bairro;

	public String			transacao_endereco_bloco;

	public String			transacao_endereco_cep;

	public String			transacao_endereco_complemento;

	public String			transacao_endereco_completo;

	public String			transacao_endereco_numero;

	public String			transacao_financiado;

	public String			transacao_identificacao;

	public String			transacao_informacao;

	public VeSInteger		transacao_linha_digitavel;

	public VeSInteger[]		transacao_loja_cnpj_cpf;

	public String			transacao_nome;

	public VeSInteger		transacao_nsu;

	public VeSInteger		transacao_nsu_rede;

	public String[]			transacao_opcao;

	public String[]			transacao_operadora;

	public String			transacao_pagamento;

	public VeSInteger		transacao_parcela;

	public VeSDecimal[]		transacao_parcela_valor;

	public VBIDatetime[]	transacao_parcela_vencimento;

	public VeSInteger		transacao_processar;

	public String[]			transacao_produto;

	public String			transacao_rede;

	public String			transacao_rede_versao;

	public String[]			transacao_rede_cnpj;

	public String[]			transacao_subadquirente_identificacao;

	public String[]			transacao_subadquirente_mcc;

	public String[]			transacao_subadquirente_cnpj_cpf;

	public String[]			transacao_subadquirente_nome;

	public String[]			transacao_subadquirente_endereco;

	public String[]			transacao_subadquirente_cidade;

	public String[]			transacao_subadquirente_estado;

	public String[]			transacao_subadquirente_pais;

	public String[]			transacao_subadquirente_cep;

	public String[]			transacao_subadquirente_logradouro;

	public String			transacao_submerchant_mcc;

	public String			transacao_submerchant_endereco;

	public String			transacao_submerchant_cep;

	public String			transacao_submerchant_cnpj;

	public String			transacao_submerchant_identificacao;

	public String			transacao_submerchant_estado;

	public String[]			transacao_taxa;

	public String			transacao_telefone_ddd;

	public String			transacao_telefone_numero;

	public String			transacao_tipo_cartao;

	public VeSDecimal		transacao_valor;

	public VeSDecimal		transacao_valor_ajuste;

	public VeSDecimal		transacao_valor_maximo;

	public VeSDecimal		transacao_valor_minimo;

	public VeSDecimal		transacao_valor_saque;

	public VeSDecimal		transacao_valor_taxa_embarque;

	public VeSDecimal		transacao_valor_taxa_servico;

	public VBIDatetime		transacao_vencimento;

	public String[]			transacao_vendedor;

	/**
	 * Named positions 0 through 11; TRANSACAO_VENDEDOR_LENGTH = 12 is their count, so
	 * TRANSACAO_VENDEDOR_TAXA_PERCENTUAL at 11 is the last one.
	 */
	public static final int	TRANSACAO_VENDEDOR						= 0;

	public static final int	TRANSACAO_VENDEDOR_VENDA_CODIGO			= 1;

	public static final int	TRANSACAO_VENDEDOR_PAGAMENTO_CODIGO		= 2;

	public static final int	TRANSACAO_VENDEDOR_TRANSACAO_CODIGO		= 3;

	public static final int	TRANSACAO_VENDEDOR_SUBVENDEDOR			= 4;

	public static final int	TRANSACAO_VENDEDOR_PRODUTO				= 5;

	public static final int	TRANSACAO_VENDEDOR_DESCRICAO			= 6;

	public static final int	TRANSACAO_VENDEDOR_VALOR				= 7;

	public static final int	TRANSACAO_VENDEDOR_JUROS_VALOR			= 8;

	public static final int	TRANSACAO_VENDEDOR_JUROS_PERCENTUAL		= 9;

	public static final int	TRANSACAO_VENDEDOR_TAXA_VALOR			= 10;

	public static final int	TRANSACAO_VENDEDOR_TAXA_PERCENTUAL		= 11;

	public static final int	TRANSACAO_VENDEDOR_LENGTH				= 12;

	public String			versao;

	/**
	 * The automacao_coleta_ fields from here on form the group that TagAutomacaoColetaLimpar
	 * clears and TagTransacaoLimpar keeps; a new field joins that group only if its name carries
	 * the prefix.
	 */
	public String			automacao_coleta_informacao;

	public String			automacao_coleta_mascara;

	public String			automacao_coleta_mensagem;

	public String[]			automacao_coleta_opcao;

	public String			automacao_coleta_palavra_chave;

	/**
	 * The settlement handler compares this with compareTo(1L), so a value of 2 marks a collect
	 * request there, while 0 or 1 does not.
	 */
	public VeSInteger		automacao_coleta_retorno;

	public VeSInteger		automacao_coleta_sequencial;

	public String			automacao_coleta_tipo;

	public DalbeTorClientToAutomation() {
	}

	/**
	 * Fills the fields from the given keyword-value text through the inherited Set, which declares
	 * IllegalArgumentException.
	 */
	public DalbeTorClientToAutomation(String as_keyword_value) throws IllegalArgumentException {
		super.Set(as_keyword_value);
	}

	/**
	 * Resets only the eight automacao_coleta_ fields to null and leaves every transaction value in
	 * place.
	 */
	public final void TagAutomacaoColetaLimpar() {
		for (Field lo_field : this.getClass().getDeclaredFields()) {
			// The uppercase constant names never match this lowercase prefix, so the static final
			// fields are not touched here.
			if (lo_field.getName().startsWith("automacao_coleta_"))
				try {
					// Works without setAccessible because every matched field is public and
					// non-final.
					lo_field.set(this, null);
				} catch (Exception lo_exception) {
					// A failure on one field is printed, and the loop goes on with the next field.
					lo_exception.printStackTrace();
				}
		}
	}

	/**
	 * Mirror of TagAutomacaoColetaLimpar: every field outside the automacao_coleta_ group goes to
	 * null, so collect state survives while transaction values are cleared.
	 */
	public final void TagTransacaoLimpar() {

		for (Field lo_field : this.getClass().getDeclaredFields()) {
			// This filter also lets through the static final TRANSACAO_VENDEDOR constants;
			// Field.set on a final field throws IllegalAccessException, which the catch below
			// prints, so their values of 0 to 12 stay as they are.
			if (!lo_field.getName().startsWith("automacao_coleta_"))
				try {
					lo_field.set(this, null);
				} catch (Exception lo_exception) {
					lo_exception.printStackTrace();
				}
		}
	}
}
