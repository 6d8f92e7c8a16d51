/*
 * Data holder for the reconciliation XML: both constructors defer to VBIXml, one empty and one
 * parsed from the given text, and the array field carries the per-payment entries.
 */
package dalbetor.console.conciliacao;

import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.xml.VBIXml;
import lib.xml.VBIXmlException;

/**
 * XML guardado na parcela conciliada: um VSPagueConciliacao por pagamento do arquivo da rede.
 */
public final class VSPagueConciliacaoXML extends VBIXml
{
	public VSPagueConciliacaoXML() throws VBIXmlException
	{
		super();
	}

	public VSPagueConciliacaoXML(String as_xml) throws VBIXmlException
	{
		super(as_xml);
	}

	/**
	 * Non-static inner class, so each entry can only be created through an enclosing
	 * VSPagueConciliacaoXML instance.
	 */
	public final class VSPagueConciliacao
	{
		public String		is_estabelecimento,
							is_codigo_autorizacao,
							is_identificador_produto,
							is_status;
		public VBIDatetime	id_venda,
							id_suspensao;
		public VeSDecimal	in_parcela_valor,
							in_rejeitado_valor,
							in_desconto,
							in_comissao_valor;
		public VeSInteger	in_quantidade_parcela,
							in_venda_aceita,
							in_venda_rejeitada;
	}

	/**
	 * The field has the same name as its element type; Java keeps field names and type names
	 * apart, so both resolve.
	 */
	public VSPagueConciliacao[]	VSPagueConciliacao;
}
