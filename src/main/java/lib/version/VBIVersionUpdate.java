package lib.version;

/**
 * Atualização do banco de dados para uma versão, executada por {@link VBIVersionDatabaseUpdate}.
 * Cada subclasse tem construtor sem parâmetros (é criada por reflexão).
 */
public abstract class VBIVersionUpdate {

	/** Versão ("X.Y.Z") a que esta atualização leva o banco. */
	public final String is_version;

	/**
	 * Comandos SQL em ordem: <code>{sql}</code> (falha aborta a atualização) ou
	 * <code>{Boolean abortar, sql}</code>.
	 */
	public final Object[][] io_sql_command;

	protected VBIVersionUpdate(final String as_version, final Object[][] ao_sql_command) {
		this.is_version = as_version;
		// The array is kept as given; it is not copied.
		this.io_sql_command = ao_sql_command;
	}
}
