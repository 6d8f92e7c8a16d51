package dalbetor.structure;

import java.io.Serializable;

/**
 * Asks the server to check a user and password of the terminal's store; the server answers a
 * Boolean.
 */
public final class DalbeTorAuthenticate implements Serializable
{
	private static final long serialVersionUID = -5229128004573811093L;

	/**
	 * Every field is final and set only by the constructor, so a request cannot change once built.
	 */
	public final String is_estabelecimento,
	                    is_loja,
	                    is_terminal,
	                    is_usuario,
	                    is_senha,
	                    is_usuario_tipo;

	public DalbeTorAuthenticate(String as_estabelecimento, String as_loja, String as_terminal, String as_usuario, String as_senha, String as_usuario_tipo)
	{
		is_estabelecimento = as_estabelecimento;
		is_loja            = as_loja;
		is_terminal        = as_terminal;
		is_usuario         = as_usuario;
		is_senha           = as_senha;
		is_usuario_tipo    = as_usuario_tipo;
	}
}
