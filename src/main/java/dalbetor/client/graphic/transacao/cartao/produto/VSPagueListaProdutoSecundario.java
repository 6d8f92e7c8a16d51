/*
 * Fills the list with the sub-products stored in the product map under the newest item's
 * GrupoItemGet key, and shows it only when a visible client has entries. Choosing an entry of the
 * form code-description sets that item's product code and description. It also copies the
 * quantity-collect, value-collect and unit-of-measure settings from the first sub-product with the
 * same description. VSPagueCampoQuantidade and VSPagueCampoProdutoValor later read those settings.
 */
package dalbetor.client.graphic.transacao.cartao.produto;

import java.util.ArrayList;

import javax.swing.JScrollPane;

import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorListaBaseGenerica;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorProdutoVendaItem;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

/**
 ***************************************************************************
 * <B>Descrição:</B> Lista os Produtos Secundários do Grupo Escolhido
 ***************************************************************************
 */

@SuppressWarnings("serial")
public final class VSPagueListaProdutoSecundario extends DalbeTorListaBaseGenerica
{
	/**
	 * Replaced on each PreConsistenciaFazer and read by DadoSet to find the chosen sub-product's
	 * settings.
	 */
	private ArrayList<Object> io_arl_produto_auto = new ArrayList<Object>();
	
	public VSPagueListaProdutoSecundario()
	{
		super(220, "Itens Secundários");
	}

	@Override	protected final Object FixedValueGet()		{ return null; }

	@Override
	protected final void DadoSet(final String as_dado)
	{
		if( as_dado != null )
		{
			// As in the group list, the entry must contain a hyphen, and the text after the first
			// one is the description.
			final int ln_indice_primeiro_hifen = as_dado.indexOf("-");
			DalbeTorProdutoVendaItem lo_produto_servico = io_transaction_manager.TransactionGet().io_produto_servico[io_transaction_manager.TransactionGet().io_produto_servico.length-1];
			lo_produto_servico.ProdutoCodigoSet   (new VeSInteger(as_dado.substring(0, ln_indice_primeiro_hifen)));
			lo_produto_servico.ProdutoDescricaoSet(               as_dado.substring(ln_indice_primeiro_hifen+1));
			
			for(int ln_index = 0; ln_index < io_arl_produto_auto.size(); ln_index++)
			{
				DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.SubProduto lo_produto_item = (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.SubProduto) io_arl_produto_auto.get(ln_index);
				// Without a match, the item's previous collect flags and unit stay as they were.
				if( lo_produto_item.is_descricao_subproduto.equals(lo_produto_servico.ProdutoDescricaoGet())) 
				{
					lo_produto_servico.QuantidadeColetarSet(lo_produto_item.ib_quantidade_coletar);
					lo_produto_servico.ValorUnitarioColetarSet(lo_produto_item.ib_valor_coletar);
					lo_produto_servico.MedidaUnidadeSet(lo_produto_item.is_medida_unidade);
					break;
				}
			}
		}
	}
	
	@Override
	public final void DadoGravar() throws DalbeTorProcessamentoException
	{
		this.DadoSet( io_lt_list.getSelectedValue().toString() );
		this.setEnabled(false);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException
	{		
		//	Todos os Itens dos Produtos
		if
		(
			io_transaction_manager.TransactionGet().io_produto_servico != null 
		)
		{
			// Applies to the last product item, the one appended by VSPagueListaOutroProduto or
			// created by the group list.
			final int ln_indice_produto= io_transaction_manager.TransactionGet().io_produto_servico.length-1;			
			final DalbeTorProdutoVendaItem lo_produto_servico = io_transaction_manager.TransactionGet().io_produto_servico[ln_indice_produto];
			
			if( lo_produto_servico != null )
			{
				//	Lista sem Barra de Rolagem Horizontal
				setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
				io_arl_produto_auto = (ArrayList<Object>) io_transaction_manager.ProdutosGet().get(lo_produto_servico.GrupoItemGet());
				// Cleared first so an empty or missing sub-product list leaves no stale entries
				// and the field ends hidden.
				io_lt_list.setListData(new Object[0]);
				
				if( io_arl_produto_auto!= null && io_arl_produto_auto.size() > 0 )
					try
					{
						io_lt_list.setListData(io_arl_produto_auto.toArray());				
						
						// Without a visible client the choice is taken through DadoColetar instead
						// of the base collection.
						if( DalbeTorClient.VISIBLE )super.   PreConsistenciaFazer();
						else						this.DadoColetar(null, null);
					}
					catch(Exception e)
					{
						// Any failure while filling or collecting is reported as an invalid
						// transaction with no auto products available.
						throw new DalbeTorProcessamentoException("TRANSAÇÃO INVÁLIDA\r\n\r\nPRODUTOS AUTO INDISPONÍVEIS", e);
					}
			}
		}
		
		setVisible(io_lt_list.getItemCount() > 0  && DalbeTorClient.VISIBLE);
	}
}
