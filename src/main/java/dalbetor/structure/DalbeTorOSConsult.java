package dalbetor.structure;

import java.io.Serializable;

import lib.type.VBIDatetime;
import lib.type.VeSInteger;

/**
 * Query of network maintenance service orders (OS), either by terminal and network, narrowed by
 * period, status and number, or by the sequentials of known orders. The server answers with the
 * same object.
 */
public final class DalbeTorOSConsult implements Serializable
{
	private static final long serialVersionUID = 3308212545190864215L;

	public String      is_estabelecimento,
	                   is_loja,
	                   is_terminal,
	                   is_rede,
	                   is_rede_versao,
	                   is_situacao,
	                   is_numero;
	public VBIDatetime id_inicio,
	                   id_fim;
	public VeSInteger  in_sequencial[];

	/**
	 * This is the query by terminal and network. The sequential list stays null, which tells it
	 * apart from the other form.
	 */
	public DalbeTorOSConsult(String as_estabelecimento, String as_loja, String as_terminal, String as_rede, String as_rede_versao, VBIDatetime ad_inicio, VBIDatetime ad_fim, String as_situacao, String as_numero)
	{
		is_estabelecimento = as_estabelecimento;
		is_loja            = as_loja;
		is_terminal        = as_terminal;
		is_rede            = as_rede;
		is_rede_versao     = as_rede_versao;
		id_inicio          = ad_inicio;
		id_fim             = ad_fim;
		is_situacao        = as_situacao;
		is_numero          = as_numero;
	}
	/**
	 * This is the query by known orders. Every other field stays null, and the caller's array is
	 * kept as the list itself.
	 */
	public DalbeTorOSConsult(VeSInteger[] an_sequencial)
	{
		in_sequencial = an_sequencial;
	}
}
