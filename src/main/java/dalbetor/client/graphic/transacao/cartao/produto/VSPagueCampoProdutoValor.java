/*
 * Money field for the unit price of the newest product item. It collects only when that item asks
 * for a unit value and the datastore value check passes, and it is never left visible or enabled.
 * Before consistency it copies the transaction's in_valor into the item and clears the parameter
 * value, so VSPagueListaOutroProduto.DadoGravar falls back to the transaction value.
 */
package dalbetor.client.graphic.transacao.cartao.produto;

import lib.type.VeSDecimal;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.exception.DalbeTorProcessamentoException;

@SuppressWarnings("serial")
public final class VSPagueCampoProdutoValor extends DalbeTorCampoBaseDinheiroGenerico
{
	@Override
	public boolean isCollect()
	{
		// All three conditions must hold. The middle two read the last array element's Boolean
		// flag, and a null flag means no collection.
		if
		(
			io_transaction_manager.TransactionGet().io_produto_servico				!= null
			&&
			io_transaction_manager.TransactionGet().io_produto_servico[io_transaction_manager.TransactionGet().io_produto_servico.length-1].ValorUnitarioColetarGet()	!= null
			&&
			io_transaction_manager.TransactionGet().io_produto_servico[io_transaction_manager.TransactionGet().io_produto_servico.length-1].ValorUnitarioColetarGet()	
			&&
			io_transaction_manager.io_datastore.TransacaoValorColetaVerificar()
		) return true;
		else return false;
	}

	@Override
	public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException
	{
		setVisible(false);
		
		if( isCollect() )
		{
			this.DadoSet(io_transaction_manager.TransactionGet().in_valor);
			this.ParametersGet().in_valor = null;
		}
			
		setEnabled(false);
	}
	
	@Override	protected VeSDecimal FixedValueGet()								 	{ return null;		}
	@Override	protected void FixedValueSet(VeSDecimal an_value)					 	{					}

	@Override	protected final void DadoSet(VeSDecimal an_dado)
	{
		if( an_dado != null ) io_transaction_manager.TransactionGet().io_produto_servico[io_transaction_manager.TransactionGet().io_produto_servico.length-1].ValorUnitarioSet(an_dado);
	}

	public VSPagueCampoProdutoValor()
	{
		// Accepts 0.01 to 9999.99, shown with two decimals.
		super(new VeSDecimal(0.01d), new VeSDecimal(9999.99d), null, "Valor", "#,##0.00");
	}
}
