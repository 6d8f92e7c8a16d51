package dalbetor.structure;

import java.io.Serializable;

import lib.type.VeSInteger;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

/**
 * A bit map of a network: for one transaction type, card type, card entry, payment and product,
 * the message legs (pernas) sent to the network and the collection flows (which fields the client
 * asks for). Kept by the server as XML; each public field is filled from the element of the same
 * name.
 */
public final class DalbeTorValorLojaBitsConfiguracao extends VeSXmlConfiguration implements Cloneable
{
	private static final long serialVersionUID = 6934307522101682254L;

	public DalbeTorValorLojaBitsConfiguracao(String as_xml) throws VBIXmlException
	{
		super(as_xml);
	}

	public String     is_rede,
	                  is_rede_versao,
	                  is_tipo_transacao,
	                  is_tipo_cartao,
	                  is_cartao_entrada,
	                  is_pagamento,
	                  is_financiado,
	                  is_produto;
	public VeSInteger in_sequencial,
	                  in_fluxo_host,
	                  in_fluxo_tef;
	public Boolean    ib_parametro_obrigatorio_usar,
	                  ib_comprovante_imprimir,
	                  ib_emv_autorizar;
	/**
	 * Perna is an inner class, so each element is created through an instance of this
	 * configuration and holds it. Serializing the array writes that configuration as well.
	 */
	public Perna      io_pernas[];
	/**
	 * The flows as kept in the XML, one per element: see {@link Fluxo#Fluxo(String)}. Dropped once
	 * io_fluxos is built from them (DalbeTorUtil.FluxosGerar).
	 */
	public String     fluxos[];
	public Fluxo      io_fluxos[];

	/**
	 * One message of the exchange with the network; legs are numbered from 1 in the order of this
	 * array. XML children Perna0, Perna1...
	 */
	public class Perna implements Serializable, Cloneable
	{
		private static final long serialVersionUID = -2813357315407104960L;

		public VeSInteger in_codigo_mensagem;
	}

	/**
	 * Whether a field is asked for in a flow and whether it must be typed twice.
	 */
	public static final class Coleta implements Serializable
	{
		private static final long serialVersionUID = 8124508913357016741L;

		/**
		 * Both are false by default: a field not named in the flow text is not collected.
		 */
		public boolean ib_collect,
		               ib_retype;
	}

	/**
	 * One collection flow: every field the client may ask for, collected or not.
	 */
	public static final class Fluxo implements Serializable
	{
		private static final long serialVersionUID = -5609340201751407123L;

		public Coleta administracao_agencia,
		              administracao_banco,
		              administracao_conta,
		              cartao_numero,
		              cartao_titularidade,
		              cartao_validade,
		              cartao_via,
		              cheque_agencia,
		              cheque_banco,
		              cheque_cmc7,
		              cheque_cmc7_final,
		              cheque_conta,
		              cheque_cpf_cnpj,
		              cheque_ddd,
		              cheque_numero,
		              cheque_numero_final,
		              cheque_numero_inicial,
		              cheque_quantidade,
		              cheque_telefone,
		              cheque_valor,
		              cheque_vencimento,
		              codigo_barras,
		              codigo_funcionario,
		              codigo_preautorizacao,
		              codigo_produto,
		              codigo_seguranca,
		              confirmacao_portador,
		              confirmacao_positiva,
		              consultar,
		              consultar_log,
		              cpf,
		              credenciada_eps,
		              data_1parcela,
		              data_nascimento,
		              data_original,
		              data_preautorizacao,
		              data_predatado,
		              dias_1parcela,
		              documento_fiscal,
		              financiador,
		              forma_pagamento,
		              garantia,
		              informacao_adicional,
		              local_transacao,
		              multi_conta,
		              nova_senha,
		              nsu,
		              numero_autorizacao,
		              numero_ciclos,
		              numero_itens,
		              numero_os,
		              numero_rg,
		              numero_transacao,
		              ocorrencia_codigo,
		              outro_produto,
		              pagar_com,
		              parcelas,
		              plano_pagamento,
		              produto_rede,
		              produtos_lojista,
		              quantidade_produto,
		              senha,
		              senha_acesso,
		              taxa_embarque,
		              taxa_servico,
		              tecnico_identificacao,
		              telefone_codigo_ddd,
		              telefone_numero,
		              telefone_valor,
		              transacao_rede,
		              transacao_valor,
		              ultimos_4digitos,
		              valor_1parcela,
		              valor_conta,
		              valor_dinheiro,
		              valor_entrada,
		              valor_original,
		              valor_preautorizacao,
		              valor_saque,
		              vencimento_conta;

		/**
		 * Builds a flow from its text: the names of the fields it collects, separated by ";"; a
		 * name ending in "*" is also typed twice. Unknown names are refused.
		 */
		public Fluxo(String as_fluxo)
		{
			// Every public field first gets its own Coleta, so none is null and the fields the
			// text leaves out stay not collected.
			for (java.lang.reflect.Field lo_field : Fluxo.class.getFields())
				try
				{
					lo_field.set(this, new Coleta());
				}
				catch (IllegalAccessException ex)
				{
					throw new IllegalStateException(ex);
				}
			// A null text gives a flow that collects nothing. Empty entries are skipped, so
			// "cpf;;senha*" names two fields.
			if (as_fluxo != null)
				for (String ls_campo : as_fluxo.split(";"))
					if (!(ls_campo = ls_campo.trim()).isEmpty())
						try
						{
							// One trailing "*" is stripped before the lookup, so "senha*" marks
							// field senha collected and retyped. Names must match field names
							// exactly, case included. A name listed twice keeps its last setting,
							// so "senha*;senha" ends not retyped.
							Coleta lo_coleta = (Coleta)Fluxo.class.getField(ls_campo.endsWith("*") ? ls_campo.substring(0, ls_campo.length() - 1) : ls_campo).get(this);

							lo_coleta.ib_collect = true;
							lo_coleta.ib_retype  = ls_campo.endsWith("*");
						}
						catch (NoSuchFieldException | IllegalAccessException ex)
						{
							throw new IllegalArgumentException("Campo \"" + ls_campo + "\" desconhecido no fluxo \"" + as_fluxo + "\"");
						}
		}
	}
}
