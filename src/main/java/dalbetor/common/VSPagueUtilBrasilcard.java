/*
 * Holders for a store's configuration and initialization data, plus an override that normalizes a
 * store's network identification. ConfiguracaoLoja keeps products and sub-products in hashtables
 * keyed by code, and keeps lists of additional-information confirmations and initialization
 * records.
 */
package dalbetor.common;

import java.util.ArrayList;
import java.util.Hashtable;

import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.exception.DalbeTorException;
import dalbetor.structure.DalbeTorConfirmacaoPositiva;

public final class VSPagueUtilBrasilcard extends
		DalbeTorUtil
{

	public static final class ConfiguracaoLoja
	{

		/**
		 * Hashtable rejects null keys and values, so every entry needs both a code and a product
		 * before it is put.
		 */
		public Hashtable<VeSInteger,ProdutoFrota.Produtos> io_arl_produtos =new Hashtable<VeSInteger,ProdutoFrota.Produtos>();

		public Hashtable<VeSInteger,ProdutoFrota.SubProdutos> io_arl_sub_produtos =new Hashtable<VeSInteger,ProdutoFrota.SubProdutos>();

		public ArrayList<DalbeTorConfirmacaoPositiva> io_arl_informacao_adicional =new ArrayList<DalbeTorConfirmacaoPositiva>();

		public ArrayList<VSPagueUtilBrasilcard.Inicializacao> io_arl_inicializao =new ArrayList<VSPagueUtilBrasilcard.Inicializacao>();

	}

	/**
	 * Zero-fills a non-empty identification to 15 characters.
	 */
	@Override
	public String LojaRedeIdentificacaoConsistir(
		String as_identificacao)
		throws
			DalbeTorException
	{
		// Null or empty input skips the alignment and is returned unchanged.
		if (as_identificacao != null && !as_identificacao.isEmpty())
		{
			as_identificacao =VeSString.Align(
				as_identificacao,
				15,
				2,
				"0");
		}
		
		return as_identificacao;
	}
	
	public static final class Inicializacao
	{

		public VeSInteger in_bin_de;

		public VeSInteger in_bin_ate;

		/**
		 * Boolean wrappers rather than primitives, so null stands for a value that was never set.
		 */
		public Boolean ib_cartao_senha_magnetico;

		public Boolean ib_cartao_senha_digitado;

		public VeSInteger in_controle_frota;

	}

	public static final class ProdutoFrota
	{

		public VeSInteger in_tabela_identificacao;

		public VeSInteger in_tabela_versao;

		public VeSInteger in_quantidade_maxima;

		public VeSInteger in_quantidade_grupos;

		public static class Produtos
		{

			public VeSInteger in_grupo_codigo;

			public String is_grupo_descricao;

			public VeSInteger in_produto_quantidade;

		}

		/**
		 * Sub-products carry their group code beside their own product code.
		 */
		public static class SubProdutos
		{

			public VeSInteger in_grupo_codigo;

			public VeSInteger in_produto_codigo;

			public String is_produto_descricao;

		}

	}

}
