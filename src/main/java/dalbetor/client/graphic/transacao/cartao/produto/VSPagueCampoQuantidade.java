/*
 * Quantity field for the newest product item, collected only when a card transaction exists and
 * that item's quantity-collect flag is true. Deciding that also sets the hint to the item's unit
 * of measure. When the item's product code is a Ticket Car fuel code, it also loads that fuel's
 * tank limit onto the card transaction. When the field is confirmed, a non-positive value keeps
 * focus, and on the Edenred network a quantity above the tank limit is rejected the same way.
 * Stored values go to the last item's quantity.
 */
package dalbetor.client.graphic.transacao.cartao.produto;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;

@SuppressWarnings("serial")
public final class VSPagueCampoQuantidade extends DalbeTorCampoBaseDinheiroGenerico
{
	@Override public final boolean isCollect() { return QuantidadeColetar(); }
	
	@Override 	protected final VeSDecimal FixedValueGet() 													{ return null; }
	@Override	protected final void FixedValueSet(VeSDecimal an_value)										{ 			   }
	/**
	 * Writes the field's current value rather than an_dado; an_dado only decides whether anything
	 * is written.
	 */
	@Override	protected final void DadoSet(VeSDecimal an_dado) 											{ if( an_dado!= null ) io_transaction_manager.TransactionGet().io_produto_servico[io_transaction_manager.TransactionGet().io_produto_servico.length-1].QuantidadeSet(this.getVeSDecimal()); }

	@Override
	public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException 
	{
		final boolean lb_collect = this.isCollect();
				
		// Without a visible client the value is collected directly with two-decimal format;
		// otherwise the field is shown only when collection is needed.
		if(!DalbeTorClient.VISIBLE && lb_collect)
				this.DadoColetar(null, "#,##0.00");
		else   
			this.setVisible( lb_collect );			
	}
 
	
	@Override
	public final void DadoConsistir() throws DalbeTorProcessamentoException, DalbeTorNoFocusChangeSign
	{
		if( this.getVeSDecimal().compareTo(0L) <= 0 )
			throw new DalbeTorNoFocusChangeSign();
		
		else if( DalbeTorUtil.TRANSACAO_REDE_EDENRED.equals(io_transaction_manager.TransactionGet().is_rede) )
			this.QuantidadeCombustivel();
	}
	
	private final boolean QuantidadeColetar()
	{		
		boolean lb_coletar = false;
		
		if
		(
			io_transaction_manager.TransactionGet().TransacaoCartaoGet()!= null
			&&
			io_transaction_manager.TransactionGet().io_produto_servico 	!= null
		)
		{
			final int ln_produto_indice = io_transaction_manager.TransactionGet().io_produto_servico.length-1;			
			// Keeps the previous hint when the item has no unit of measure.
			is_hint							  = io_transaction_manager.TransactionGet().io_produto_servico[ln_produto_indice].MedidaUnidadeGet()!= null ? io_transaction_manager.TransactionGet().io_produto_servico[ln_produto_indice].MedidaUnidadeGet(): is_hint;
			lb_coletar						  = (io_transaction_manager.TransactionGet().io_produto_servico[ln_produto_indice].QuantidadeColetarGet()!= null && (Boolean)io_transaction_manager.TransactionGet().io_produto_servico[ln_produto_indice].QuantidadeColetarGet())?true:false;

			if(io_transaction_manager.TransactionGet().io_transacao_ticket_car!=null) 
			{
				// Only the first Ticket Car entry is read. Null entries never match, so fuel
				// product codes are matched by their original index.
				final VeSInteger[] ln_capacidade_produto_verificar = (VeSInteger[]) io_transaction_manager.TransactionGet().io_transacao_ticket_car[0].in_mercadoria_combustivel;

				if( ln_capacidade_produto_verificar != null )
					for(int ln_indice=0; ln_indice < ln_capacidade_produto_verificar.length; ln_indice++)
						if( io_transaction_manager.TransactionGet().io_produto_servico[ln_produto_indice].ProdutoCodigoGet().equals(ln_capacidade_produto_verificar[ln_indice]) )
						{
							// Marks the limit as present and stores the tank capacity and unit of
							// measure at the matching index. There is no break, so the last
							// matching code wins.
							io_transaction_manager.TransactionGet().TransacaoCartaoGet().ib_sam_ok = true;
							io_transaction_manager.TransactionGet().TransacaoCartaoGet().in_item = io_transaction_manager.TransactionGet().io_transacao_ticket_car[0].in_capacidade_tanque[ln_indice];
							io_transaction_manager.TransactionGet().TransacaoCartaoGet().in_ciclo = io_transaction_manager.TransactionGet().io_transacao_ticket_car[0].in_unidade_medida[ln_indice];
						}
			}
		}

		return lb_coletar;
	}

	private final void QuantidadeCombustivel() throws DalbeTorNoFocusChangeSign
	{		
		// Only an explicit true ib_sam_ok, set earlier by QuantidadeColetar, enables the check.
		// The quantity is truncated to an int: with in_item 50, an entry of 50.9 passes (50 < 50
		// is false) and 51 fails.
		if(
		    io_transaction_manager.TransactionGet().TransacaoCartaoGet().ib_sam_ok != null         &&
		    io_transaction_manager.TransactionGet().TransacaoCartaoGet().ib_sam_ok				   &&
		    io_transaction_manager.TransactionGet().TransacaoCartaoGet().in_item.compareTo( this.getVeSDecimal().intValue() ) < 0
		  )
		{
			// Shows an error window, then throws so focus stays on the field.
			io_transaction_manager.io_client.new V$PagueClientWindowException(null, "N16 Excedeu Tanque", DalbeTorClient.VISIBLE, new Exception("N16 Excedeu Tanque"));
			throw new DalbeTorNoFocusChangeSign();
		}
	}

	public VSPagueCampoQuantidade()
	{
		super(new VeSDecimal(0.01d), new VeSDecimal(9999.99d), null, "Inf. Quantidade", "#,##0.00");
		
	}
	
}
