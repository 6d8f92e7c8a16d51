/*
 * Yes/No list asking whether to add another product, shown when a product list exists and the
 * datastore allows more products. Confirming always prices the newest item first. The unit value
 * comes from the parameters or, failing that, the transaction, and the total is unit times
 * quantity. Yes steps back to a product list and appends a fresh item for the next round; No sums
 * every item total into the transaction value. Either way the datastore's product filter runs
 * last.
 */
package dalbetor.client.graphic.transacao.cartao.produto;

import javax.swing.JScrollPane;

import lib.VeSUtil;
import lib.type.VeSDecimal;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorListaBaseGenerica;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorProdutoVendaItem;

@SuppressWarnings("serial")
public class VSPagueListaOutroProduto extends DalbeTorListaBaseGenerica
{
	//	Respostas Mostradas na Pergunta de Adicionar mais Produtos
	private static final String QUESTION_YES = "1-Sim";
	private static final String QUESTION_NO  = "2-Não";	
    

	@Override	protected void DadoSet(String as_dado) 								{									}
	@Override	protected Object FixedValueGet()		 							{ return null;						}
	
	@Override
	public boolean isCollect()
	{
		if
		(
			io_transaction_manager.TransactionGet().io_produto_servico 			!= null  
			&&
			io_transaction_manager.io_datastore.OutroProdutoVerificar()			 
		)
			return true;
		else
			return false;
	
	}
	
	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException
	{
		final boolean lb_coletar = this.isCollect();
		
		setVisible(DalbeTorClient.VISIBLE && lb_coletar);
		
		if( lb_coletar )
		{
			//	Lista sem Barra de Rolagem Horizontal
			setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			
			io_lt_list.setListData( new String[]{QUESTION_YES, QUESTION_NO} );
	
			// When the list is hidden, DadoColetar is called with no value and no list selection
			// is made.
			if( isVisible() )
			{
				if( io_lt_list.getModel().getSize() >= 1 )
					io_lt_list.setSelectedIndex(0);
	
				super.PreConsistenciaFazer();
			}
			else this.DadoColetar(null, null);
		}
	}
	
	@Override
	public void DadoGravar() throws DalbeTorProcessamentoException
	{
		final int ln_indice_produto = io_transaction_manager.TransactionGet().io_produto_servico.length-1;

		VeSDecimal ln_produto_valor;
		
		if(ParametersGet().in_valor != null) ln_produto_valor = ParametersGet().in_valor ;
		else 				                 ln_produto_valor = io_transaction_manager.TransactionGet().in_valor; 
		
		io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].ValorUnitarioSet(ln_produto_valor);
		// For a unit value of 12.50 and quantity 2, the item total becomes 25.00.
		io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].ValorTotalSet( io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].ValorUnitarioGet().multiply( io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].QuantidadeGet() ) );
				
		if( QUESTION_YES.equals(io_lt_list.getSelectedItem()) )
		{			
	        // Items with multi-group collection return to the group list so a new group can be
	        // chosen; others return to the secondary list of the same group.
	        if
	        (
	        	io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].GrupoMulticoletaGet() != null 
	        	&&
	        	io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].GrupoMulticoletaGet()
	        ) 
	        	io_transaction_manager.io_wn_processar.ComponenteRetroceder(VSPagueListaProdutoPrincipal.class 	 );
	       	else		
	       		io_transaction_manager.io_wn_processar.ComponenteRetroceder(VSPagueListaProdutoSecundario.class );

	        // The appended item is empty for multi-group collection. Otherwise it repeats the
	        // group code, the description and both collect flags, so the next secondary choice
	        // starts in the same group.
	        io_transaction_manager.TransactionGet().io_produto_servico  = VeSUtil.ArrayConcatenate(io_transaction_manager.TransactionGet().io_produto_servico, new DalbeTorProdutoVendaItem[]{ io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].GrupoMulticoletaGet() != null && io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].GrupoMulticoletaGet()?new DalbeTorProdutoVendaItem():new DalbeTorProdutoVendaItem(io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].GrupoCodigoGet(), io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].GrupoDescricaoGet(), null, null, null, null, null, io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].ValorUnitarioColetarGet(), io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto].QuantidadeColetarGet()) });
	         
	        // Cleared so the next item's price comes from the transaction value unless the
	        // parameter is set again.
	        ParametersGet().in_valor = null; 
		}
		else ValorTotalTransacaoCalcular();
		
		io_transaction_manager.io_datastore.OutroProdutoFiltrar();
	}
	
	private final void ValorTotalTransacaoCalcular()
	{
		// Restarts from zero and adds every item total; for example, 25.00 and 10.00 give 35.00.
		io_transaction_manager.TransactionGet().in_valor = VeSDecimal.ZERO;
		
		for( DalbeTorProdutoVendaItem lo_produto_servico : io_transaction_manager.TransactionGet().io_produto_servico )
			io_transaction_manager.TransactionGet().in_valor = io_transaction_manager.TransactionGet().in_valor.add(lo_produto_servico.ValorTotalGet());
	}
	
	public final static int WIDTH_DEFAULT = 95;
	public final static String NAME_DEFAULT = "Adicionar mais produtos?";
	
	public VSPagueListaOutroProduto()
	{	
		super(WIDTH_DEFAULT, NAME_DEFAULT);
	}
}
