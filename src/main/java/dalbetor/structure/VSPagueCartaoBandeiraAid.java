package dalbetor.structure;

import java.io.Serializable;

/**
 * One EMV application identifier (AID) with the card brand and card type it stands for.
 */
public final class VSPagueCartaoBandeiraAid implements Serializable
{
	private static final long serialVersionUID = -667236019452003542L;

	/**
	 * All fields are final and set only by the constructor, so an instance never changes once
	 * built.
	 */
	private final String is_application_identifier,
	                     is_bandeira,
	                     is_tipo_cartao;

	/**
	 * Values are stored as given and never checked, so any of the three may be null.
	 */
	public VSPagueCartaoBandeiraAid(String as_application_identifier, String as_bandeira, String as_tipo_cartao)
	{
		is_application_identifier = as_application_identifier;
		is_bandeira               = as_bandeira;
		is_tipo_cartao            = as_tipo_cartao;
	}
	public String ApplicationIdentifierGet()
	{
		return (is_application_identifier);
	}
	public String BandeiraGet()
	{
		return (is_bandeira);
	}
	/**
	 * A DalbeTorUtil.TRANSACAO_CARTAO_TIPO_* value.
	 */
	public String TipoCartaoGet()
	{
		return (is_tipo_cartao);
	}
}
