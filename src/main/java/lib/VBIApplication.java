package lib;

import lib.version.VBIVersion;

/**
 * Descrição de uma aplicação VBI (nome, título, versão e histórico de versões), lida por
 * {@link VBIMain}.
 */
public abstract class VBIApplication {

	/** Identificação "usuário" da aplicação (prefixo de registros próprios). */
	public final String is_user;

	/** Identificação "sistema" da aplicação. */
	public final String is_system;

	/** Nome da aplicação (chave da trava de porta em {@link VBIMain}). */
	public final String is_name;

	/** Título da aplicação. */
	public final String is_title;

	/** Versão atual; o histórico é incluído com {@link VBIVersion#AboutAdd(String, String)}. */
	public final VBIVersion io_version;

	/**
	 * Protected, so only subclasses build an application; every field is final and fixed after
	 * this.
	 */
	protected VBIApplication(final String as_user, final String as_system, final String as_name, final String as_title, final String as_version) {
		this.is_user = as_user;
		this.is_system = as_system;
		this.is_name = as_name;
		this.is_title = as_title;
		// Only the current version string is taken here; each instance builds its own VBIVersion
		// from it.
		this.io_version = new VBIVersion(as_version);
	}
}
