package dalbetor.structure;

import java.io.Serializable;

import lib.type.VeSInteger;

/**
 * One question of a positive confirmation (additional information the network asks for) and the
 * answer collected for it, on screen or on the pinpad.
 */
public final class DalbeTorConfirmacaoPositiva implements Serializable
{
	private static final long serialVersionUID = -2107845062318957420L;

	public VeSInteger in_codigo,
	                  in_grupo[],
	                  in_tabela_indicada,
	                  in_tamanho_minimo,
	                  in_tamanho_maximo,
	                  in_codigo_mascara,
	                  in_timeout_mensagem;
	public String     is_pergunta,
	                  is_pergunta_lista,
	                  is_campo_legenda,
	                  is_tipo_mascara;
	public Boolean    ib_mensagem_lista_resposta,
	                  ib_mensagem_confirmar,
	                  ib_mensagem_consistir,
	                  ib_char_special,
	                  ib_pinpad_coletar,
	                  ib_campo_obrigatorio;
	/**
	 * The answer as typed or read; null until collected.
	 */
	public byte       ih_resposta[];

	/**
	 * Every field starts null, including the flags and the answer, until a caller or the
	 * constructor below fills it.
	 */
	public DalbeTorConfirmacaoPositiva()
	{
		super();
	}
	/**
	 * A question built from a product's additional information; absent flags count as false,
	 * except the mandatory one, which is copied as it is.
	 */
	public DalbeTorConfirmacaoPositiva(DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional ao_informacao_adicional)
	{
		this();
		// The product gives one main group, so the list always has exactly one entry, which may
		// itself be null.
		in_grupo                   = new VeSInteger[] { ao_informacao_adicional.in_codigo_grupo_principal };
		in_codigo                  = ao_informacao_adicional.in_codigo_informacao;
		in_tamanho_minimo          = ao_informacao_adicional.in_tamanho_minimo;
		in_tamanho_maximo          = ao_informacao_adicional.in_tamanho_maximo;
		in_codigo_mascara          = ao_informacao_adicional.in_codigo_mascara;
		is_pergunta                = ao_informacao_adicional.is_descricao_informacao;
		is_pergunta_lista          = ao_informacao_adicional.is_mensagem_lista;
		is_campo_legenda           = ao_informacao_adicional.is_campo_legenda;
		is_tipo_mascara            = ao_informacao_adicional.is_tipo_mascara;
		// This flag is copied unchanged, so it can stay null; only the four flags below are forced
		// to false.
		ib_mensagem_lista_resposta = ao_informacao_adicional.ib_mensagem_lista_resposta;
		// Boolean.TRUE.equals turns a null flag into false, so readers of these four flags never
		// see null.
		ib_mensagem_confirmar      = Boolean.TRUE.equals(ao_informacao_adicional.ib_mensagem_confirmar);
		ib_mensagem_consistir      = Boolean.TRUE.equals(ao_informacao_adicional.ib_mensagem_consistir);
		ib_char_special            = Boolean.TRUE.equals(ao_informacao_adicional.ib_char_special);
		ib_pinpad_coletar          = Boolean.TRUE.equals(ao_informacao_adicional.ib_pinpad_coletar);
		ib_campo_obrigatorio       = ao_informacao_adicional.ib_obrigatorio;
	}
}
