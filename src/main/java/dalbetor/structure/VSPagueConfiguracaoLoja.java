package dalbetor.structure;

import java.io.Serializable;

import lib.type.VeSInteger;

/**
 * Store data the terminal sends to outside services (merchant category code and document).
 */
public final class VSPagueConfiguracaoLoja implements Serializable
{
	private static final long serialVersionUID = -2956508317106880044L;

	private final VeSInteger in_mcc;
	private final String     is_cnpj_cpf;

	/**
	 * Both values are kept as given, without checks, and the class offers no way to change them
	 * later.
	 */
	public VSPagueConfiguracaoLoja(VeSInteger an_mcc, String as_cnpj_cpf)
	{
		in_mcc      = an_mcc;
		is_cnpj_cpf = as_cnpj_cpf;
	}
	public VeSInteger getMcc()
	{
		return (in_mcc);
	}
	public String getCnpjCpf()
	{
		return (is_cnpj_cpf);
	}
}
