package dalbetor.client.graphic.transacao.cartao;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorListaBaseGenerica;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;

/**
 * Financiador das parcelas (Administradora ou Estabelecimento), coletado quando o fluxo da transação o pede: as opções são
 * as que a configuração oferece, e o escolhido restringe os BITs e parâmetros (faixa de parcelas, entrada) da transação.
 */
@SuppressWarnings("serial")
public class VSPagueListaTransacaoFinanciador extends DalbeTorListaBaseGenerica
	{
		public VSPagueListaTransacaoFinanciador()
			{
				super("Financiador");
			}
		
		
		@Override
		public void PreConsistenciaFazer() throws DalbeTorProcessamentoException
			{
				// When no flow collects the financier, the list is left empty.
				io_lt_list.setListData(FinanciadorColetaVerificar() ? io_transaction_manager.DatastoreGet().TransacaoFinanciadorDisponivelGet() : new Object[0]);
				
				// Sem interface visível, o financiador é pedido à automação, a não ser que ela já o tenha informado.
				if (isCollect() && !DalbeTorClient.VISIBLE)
					{
						// With no visible interface, "transacao_financiado" is asked for only when
						// the parameters brought no fixed value. Otherwise that fixed value is
						// applied.
						if (FixedValueGet() == null) DadoColetar("transacao_financiado", null);
						else FixedValueSet();
					}
				else super.PreConsistenciaFazer();
			}
		
		
		@Override
		protected Object FixedValueGet()
			{
				return ParametersGet().is_financiado;
			}
		
		
		@Override
		protected void DadoSet(String as_dado)
			{
				ParametersGet().is_financiado = as_dado;
			}
		
		
		@Override
		public void DadoGravar() throws DalbeTorProcessamentoException
			{
				super.DadoGravar();
				
				// Only a chosen financier narrows the BITs, and null leaves them as they are.
				if (ParametersGet().is_financiado != null)
					io_transaction_manager.DatastoreGet().TransacaoFinanciadorFiltrar(ParametersGet().is_financiado);
			}
		
		
		/**
		 * Verifica se algum fluxo dos BITs da transação coleta o financiador.
		 */
		private final boolean FinanciadorColetaVerificar()
			{
				DalbeTorConfiguracaoPesquisar lo_cfg_pesquisar = io_transaction_manager.DatastoreGet();
				
				int[][] ln_bits_index = lo_cfg_pesquisar.BitIndexGet();
				
				// Returns true at the first flow that collects the financier. An empty index gives
				// false.
				for (int ln_index = 0; ln_index < ln_bits_index.length; ln_index++)
					// Each bit index is [parameter position, bits position, flow position].
					if (lo_cfg_pesquisar.ConfiguracaoDataGet().io_cfg_parametro[ln_bits_index[ln_index][0]].io_valor_loja_bits[ln_bits_index[ln_index][1]].io_fluxos[ln_bits_index[ln_index][2]].financiador.ib_collect)
						return true;
				
				return false;
			}
	}
