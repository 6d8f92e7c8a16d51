package dalbetor.structure;

import java.io.Serializable;

import lib.type.VeSInteger;

/**
 * Receipt printer of the terminal. With no printer name the receipt goes to the system printer.
 */
public final class VSPagueConfiguracaoImpressora implements Serializable
{
	private static final long serialVersionUID = 4128722380975137605L;

	/**
	 * Device or file the text is written to, such as "LPT1".
	 */
	public String     is_impressora_nome;
	/**
	 * Boolean, not boolean, so this can be null when it has not been set.
	 */
	public Boolean    ib_cabecalho_impressao;
	public VeSInteger in_tamanho_fonte_impressao;
}
