/*
 * Group list for card products. It lists either the groups of the newest item's activity branch
 * or, when no branches are loaded, every key of the product map. Choosing an entry of the form
 * code-description fills the newest item, creating the product array if none exists. It also marks
 * whether that group allows multi-group collection, using the first network's store configuration.
 * VSPagueListaOutroProduto returns here when that flag is set.
 */
package dalbetor.client.graphic.transacao.cartao.produto;

import java.util.ArrayList;

import javax.swing.JScrollPane;

import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorListaBaseGenerica;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorProdutoVendaItem;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

@SuppressWarnings("serial")
public final class VSPagueListaProdutoPrincipal extends DalbeTorListaBaseGenerica
{	
	@Override protected final Object FixedValueGet()	{ return null; }
	
	@Override
	public final void DadoGravar() throws DalbeTorProcessamentoException
	{
		DadoSet(io_lt_list.getSelectedValue().toString());
		this.setEnabled(false);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException 
	{
		Object[] lo_obj_produto_principal; 
		
		// The branch path indexes the last product item, so io_produto_servico must already be
		// populated.
		if   ( io_transaction_manager.RamoAtividadeGet() != null && io_transaction_manager.RamoAtividadeGet().size() > 0 ) lo_obj_produto_principal = ((ArrayList)io_transaction_manager.RamoAtividadeGet().get( io_transaction_manager.TransactionGet().io_produto_servico[io_transaction_manager.TransactionGet().io_produto_servico.length-1].is_ramo_atividade)).toArray();
		else if( io_transaction_manager.ProdutosGet()      != null && io_transaction_manager.ProdutosGet().size() > 0 )      	  lo_obj_produto_principal =                                                       io_transaction_manager.ProdutosGet().keySet().toArray();
		else     																										  lo_obj_produto_principal = null;
		
		setVisible(DalbeTorClient.VISIBLE && lo_obj_produto_principal != null); 

		// Nothing is listed unless the transaction has a product type and a source list was found.
		if( io_transaction_manager.TransactionGet().is_transacao_produto != null && lo_obj_produto_principal != null )
		{
			//	Lista sem Barra de Rolagem Horizontal
			setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

			io_lt_list.setListData(lo_obj_produto_principal);

			// When the list is hidden and collection is pending, the entry is taken through
			// DadoColetar without user input.
			if( isVisible() )
				super.PreConsistenciaFazer();
			
			else if( isCollect() )
				this.DadoColetar(null, null);
		}
	}	
	
	
	
	@Override
	protected final void DadoSet(String as_dado)
	{
		if( as_dado != null )
		{
			// The entry must contain a hyphen. For 12-Car wash the code is 12 and the group
			// description is Car wash, and any later hyphens stay in the description.
			final int    ln_indice_primeiro_hifen = as_dado.indexOf("-");
			final VeSInteger ln_codigo			  = new VeSInteger(as_dado.substring(0, ln_indice_primeiro_hifen));
			final String ls_produto_escolhido    = as_dado.substring(ln_indice_primeiro_hifen+1);
			
			DalbeTorProdutoVendaItem lo_produto = null;
			
			// The assignment both creates the one-item array and yields its only element.
			if( io_transaction_manager.TransactionGet().io_produto_servico == null )
			lo_produto = (io_transaction_manager.TransactionGet().io_produto_servico = new DalbeTorProdutoVendaItem[]{new DalbeTorProdutoVendaItem()})[0];
			
			else
			lo_produto = io_transaction_manager.TransactionGet().io_produto_servico[io_transaction_manager.TransactionGet().io_produto_servico.length-1];
	
			lo_produto.GrupoCodigoSet(ln_codigo);
			lo_produto.GrupoDescricaoSet(ls_produto_escolhido);
			
			lo_produto.TabelaIndicadaSet(new VeSInteger(214L));
			
			this.MulticoletaProdutoHabilitar(lo_produto);
			
			// Keeps the chosen group description on the transaction as well.
			io_transaction_manager.TransactionGet().is_transacao_produto_servico_grupo = lo_produto.GrupoDescricaoGet();
		}
	}
	
	/**
	 * Uses the first store network from RedeIndexGet and stops at the first group whose
	 * description matches. The flag is true only when that group's ib_mutiplos_grupos_coletar is
	 * true, and false when no group matches.
	 */
	private final void MulticoletaProdutoHabilitar( DalbeTorProdutoVendaItem ao_produto_servico )
	{
		Boolean lb_coleta_mutipla_grupos = false;
		
		final DalbeTorConfiguracaoData lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
		final int[]                   ln_rede_index = io_transaction_manager.io_datastore.RedeIndexGet();
		
		for( DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico lo_produtos_servicos : lo_cfg_data.io_cfg_parametro[ln_rede_index[0]].io_valor_loja_rede.io_produto.io_produto_servico )
		{
			if( lo_produtos_servicos.is_descricao_grupo.equals(ao_produto_servico.GrupoDescricaoGet()) ) 
			{
				lb_coleta_mutipla_grupos = lo_produtos_servicos.is_descricao_grupo.equals(ao_produto_servico.GrupoDescricaoGet()) && lo_produtos_servicos.ib_mutiplos_grupos_coletar != null && lo_produtos_servicos.ib_mutiplos_grupos_coletar;
				break;
			}
		}
		
		ao_produto_servico.GrupoMulticoletaSet(lb_coleta_mutipla_grupos);
	}
	
	public VSPagueListaProdutoPrincipal()
	{
		super(240, "Produtos e Serviços");
	}
}
