/*
 * Carries descriptive data about a DalbeTor server and the client reporting it, as a Serializable
 * value object. Three constructors chain down to the full one, filling the arguments they lack
 * with null. toString renders every field as one labelled line.
 */
package dalbetor.structure;

import java.io.Serializable;

import lib.VeSUtil;
import lib.type.VeSInteger;

/**
 * Objecto contendo informações do servidor DalbeTor.
 */
public final class DalbeTorParametroInfo implements Serializable
{
	/**
	 * Java serialization compares this value on read. Changing it makes instances serialized
	 * earlier fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 5971922366154687394L;
	

	/**
	 * Only ib_active and is_parametro_versao are non-final, so only these two can change after
	 * construction. Their null initializers run first and are then overwritten by the full
	 * constructor.
	 */
	public Boolean       ib_active = null;
	public String        is_parametro_versao = null;
	public final String    is_computador_nome;
	/**
	 * The constructor stores the caller's array reference as given. Later changes the caller makes
	 * to that array therefore show up here and in toString.
	 */
	public final String[]  is_computador_endereco;
	public final VeSInteger  in_computador_porta;
	public final String    is_estabelecimento;
	public final String    is_loja;
	public final String    is_terminal;
	public final String    is_client_version;
	public final String    is_cnpj_cpf;
	

	public DalbeTorParametroInfo(final Boolean       ab_active,
	                     final String        as_computador_nome, 
	                     final String[]      as_computador_endereco,
	                     final VeSInteger    an_computador_porta,
	                     final String        as_versao,
	                     final String        as_client_version)
	{
		// as_versao becomes is_parametro_versao, and the seven-argument overload is given null for
		// the CNPJ/CPF value.
		this(ab_active, as_computador_nome, as_computador_endereco, an_computador_porta, as_versao, as_client_version, null);
	}
	
	public DalbeTorParametroInfo(final Boolean       ab_active,
			                     final String        as_computador_nome, 
	                             final String[]      as_computador_endereco,
	                             final VeSInteger      an_computador_porta,
	                             final String        as_parametro_versao,
	                             final String        as_client_version,
	                             final String        as_cnpj_cpf)
	{
		// Fills estabelecimento, loja and terminal with null. For example, a call with ("pc",
		// addrs, port, "v1", "c1", "123") leaves those three null and keeps "123" as is_cnpj_cpf.
		this(ab_active, as_computador_nome, as_computador_endereco, an_computador_porta, null, null, null, as_parametro_versao, as_client_version, as_cnpj_cpf);
	}
	
	public DalbeTorParametroInfo(final Boolean       ab_active,
                                 final String        as_computador_nome, 
                                 final String[]      as_computador_endereco,
                                 final VeSInteger     an_computador_porta,
                                 final String        as_estabelecimento,
                                 final String        as_loja,
                                 final String        as_terminal,
                                 final String        as_parametro_versao,
                                 final String        as_client_version,
                                 final String        as_cnpj_cpf)
	{
		// Each final field must be assigned exactly once. Every shorter constructor ends in this
		// one, so this is the single place that sets them.
		ib_active                 = ab_active;
		is_computador_nome        = as_computador_nome;
		is_computador_endereco    = as_computador_endereco;
		in_computador_porta       = an_computador_porta;
		is_estabelecimento        = as_estabelecimento;
		is_loja                   = as_loja;
		is_terminal               = as_terminal;
		is_parametro_versao       = as_parametro_versao;
		is_client_version         = as_client_version;
		is_cnpj_cpf               = as_cnpj_cpf;
	}
	
	
	/**
	 * The output starts with the class name, then one tab-aligned label-and-value line per field,
	 * each ending in a newline. StringBuilder.append writes null fields as "null", so partly
	 * filled instances still render. The address array is joined by VeSUtil.ArrayToString with " |
	 * " as the separator argument.
	 */
	@Override public String toString()
	{
		return (new StringBuilder(getClass().getName()))
			.append("\n")
			.append("Computer Name\t\t:\t")
			.append(is_computador_nome)
			.append("\n")
			.append("Computer Address\t:\t")
			.append(VeSUtil.ArrayToString(is_computador_endereco, " | "))
			.append("\n")
			.append("Computer Port\t\t:\t")
			.append(in_computador_porta)
			.append("\n")
			.append("Estabelecimento\t:\t")
			.append(is_estabelecimento)
			.append("\n")
			.append("Loja\t\t\t:\t")
			.append(is_loja)
			.append("\n")
			.append("Terminal\t\t:\t")
			.append(is_terminal)
			.append("\n")
			.append("Parameters Version\t:\t")
			.append(is_parametro_versao)
			.append("\n")
			.append("V$PagueClient Version\t:\t")
			.append(is_client_version)
			.append("\n")
			.append("Active\t\t:\t")
			.append(ib_active)
			.append("\n")
			.append("Cnpj/Cpf da Loja\t:\t")
			.append(is_cnpj_cpf)
			.append("\n")
		.toString();
	}
}
