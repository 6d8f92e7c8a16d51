package dalbetor.structure;

import java.io.Serializable;

/**
 * Address of a terminal's client; the field names match the elements of the io_endereco pane of
 * DalbeTorConfiguracaoTerminal.
 */
public class VSPagueConfiguracaoEndereco implements Serializable
{
	private static final long serialVersionUID = 2197531986513744190L;

	/**
	 * Public, mutable fields with no checks: callers read and write them directly, and any of them
	 * may be null.
	 */
	public String is_cliente_nome,
	              is_cliente_cpf_cnpj,
	              is_tipo_endereco,
	              is_logradouro,
	              is_logradouro_completo,
	              is_numero,
	              is_complemento,
	              is_bairro,
	              is_cidade,
	              is_estado,
	              is_pais,
	              is_cep,
	              is_mcc,
	              is_identificacao,
	              is_fone;
}
