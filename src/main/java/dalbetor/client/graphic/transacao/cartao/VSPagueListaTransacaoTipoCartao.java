package dalbetor.client.graphic.transacao.cartao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ScrollPaneConstants;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorListaBaseGenerica;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException;

public class VSPagueListaTransacaoTipoCartao extends DalbeTorListaBaseGenerica
	{
		public VSPagueListaTransacaoTipoCartao()
			{
				super("Tipo do Cartão");
			}
		
		
		@Override
		public void PreConsistenciaFazer() throws DalbeTorProcessamentoException
			{
				// List holds the distinct card types. Collection is skipped when the configuration
				// defines none.
				setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				
				io_lt_list.setListData(TransacaoTipoCartaoColetaVerificar());
				
				// Se houver a possibilidade de tipo de cartão
				if (isCollect())
					if (!DalbeTorClient.VISIBLE)
						{
							// Without a visible interface, a preset type is applied directly.
							// Otherwise it is asked from the automation.
							if (FixedValueGet() == null) DadoColetar("transacao_tipo_cartao", null);
							else FixedValueSet();
						}
					else super.PreConsistenciaFazer();
			}
		
		
		@Override
		protected Object FixedValueGet()
			{
				return ParametersGet().TransacaoCartaoGet().is_tipo;
			}
		
		
		@Override
		protected void DadoSet(String as_dado)
			{
				// Stored even when null. Filtering only happens for a real choice, and a failed
				// filter leaves the BIT set unchanged.
				io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_tipo = as_dado;
				
				if (as_dado != null)
					try
						{
							// Restringe os BITs da configuração de acordo com o tipo especificado ...
							TipoCartaoFiltrar(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_tipo);
						}
					catch (DalbeTorConfiguracaoPesquisarException ex)
						{
							// TODO Aqui deve ser feita uma ação específica caso o tipo de cartão informado não possibilite a realização da transação.
							ex.printStackTrace();
						}
			}
		
		
		@Override
		public boolean isCollect()
			{
				if (io_lt_list.getModel().getSize() > 0) return true;
				
				return false;
			}
		
		
		/**
		 * Agrupa os tipos de cartão distintos presentes na configuração declarada pelo cliente.
		 * 
		 * @return Tipos de cartão distintos, em ordem alfabética.
		 */
		private final String[] TransacaoTipoCartaoColetaVerificar()
			{
				DalbeTorConfiguracaoPesquisar lo_cfg_pesquisar = io_transaction_manager.DatastoreGet();
				
				int[][] ln_bits_index = lo_cfg_pesquisar.BitIndexGet();
				
				// Guarda em ordem alfabética os tipos deparados com o filtro de bits configurados ...
				List<String> lo_arl_tipo_cartao = new ArrayList<String>();
				
				for (int ln_index = 0; ln_index < ln_bits_index.length; ln_index++)
					{
						// Each bit index pair is [parameter position, bits position].
						String ls_tipo_cartao = lo_cfg_pesquisar.ConfiguracaoDataGet().io_cfg_parametro[ln_bits_index[ln_index][0]].io_valor_loja_bits[ln_bits_index[ln_index][1]].is_tipo_cartao;
						
						if (ls_tipo_cartao != null) if (!lo_arl_tipo_cartao.contains(ls_tipo_cartao))
							lo_arl_tipo_cartao.add(ls_tipo_cartao);
					}
				
				Collections.sort(lo_arl_tipo_cartao);
				
				return lo_arl_tipo_cartao.toArray(new String[lo_arl_tipo_cartao.size()]);
			}
		
		
		/**
		 * Filtra os BITs da configuração de acordo com o tipo de cartão especificado.
		 * 
		 * @param as_tipo_cartao - Tipo de cartão especificado.
		 * @throws DalbeTorConfiguracaoPesquisarException Caso não exista nenhum BIT habilitado.
		 */
		private final void TipoCartaoFiltrar(String as_tipo_cartao) throws DalbeTorConfiguracaoPesquisarException
			{
				DalbeTorConfiguracaoPesquisar lo_cfg_pesquisar = io_transaction_manager.DatastoreGet();
				
				int[][] ln_bits_index = lo_cfg_pesquisar.BitIndexGet();
				
				List<int[]> lo_lst_index = new ArrayList<int[]>();
				
				for (int ln_index = 0; ln_index < ln_bits_index.length; ln_index++)
					if (
					(lo_cfg_pesquisar.ConfiguracaoDataGet().io_cfg_parametro[ln_bits_index[ln_index][0]].io_valor_loja_bits[ln_bits_index[ln_index][1]].is_tipo_cartao == null)
					|| as_tipo_cartao.equals(lo_cfg_pesquisar.ConfiguracaoDataGet().io_cfg_parametro[ln_bits_index[ln_index][0]].io_valor_loja_bits[ln_bits_index[ln_index][1]].is_tipo_cartao))
						lo_lst_index.add(ln_bits_index[ln_index]);
				
				if (!lo_lst_index.isEmpty())
					{
						// The cast relies on lo_lst_index being the ArrayList created above.
						lo_cfg_pesquisar.BitsIndexSet((ArrayList<int[]>) lo_lst_index);
						
						// Advances the configuration search only after the filtered bits are
						// stored.
						lo_cfg_pesquisar.EstadoProximoIr();
					}
				else
					throw new DalbeTorConfiguracaoPesquisarException("Não há BITs que possibilitem continuar a transação com o tipo de cartão selecionado: " + as_tipo_cartao);
			}
	}
