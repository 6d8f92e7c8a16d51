package lib.database;

import java.sql.SQLException;

import org.postgresql.PGConnection;

/** Conexão a um banco de dados PostgreSQL (driver org.postgresql.Driver).
 * URL: completa ("jdbc:postgresql://...") ou "host+porta+banco", padrão "localhost+5432+postgres".
 */
public class VBIDatabaseConnectionPostgreSQL extends VBIDatabaseConnection {

    /** Construtor
     * @param as_url_host_port_instance URL de conexão ou "host+porta+banco"
     * @param as_user Usuário
     * @param as_password Senha
     * @param ab_autocommit Indicador de auto-validação das transações
     * @param ab_autoconnect Indicador de auto-conexão
     * @param ao_password Formatador do usuário e senha (opcional)
     * @throws VeSDatabaseParameterException
     */
    public VBIDatabaseConnectionPostgreSQL(String as_url_host_port_instance, String as_user, String as_password, boolean ab_autocommit, boolean ab_autoconnect, VeSDatabasePassword ao_password) throws VeSDatabaseParameterException {
        // Default is localhost, 5432 and the postgres database.
        super(new VBIDatabaseDriver("PostgreSQL", org.postgresql.Driver.class, "jdbc:postgresql://" + VBIDatabaseDriver.TAG_HOST + ":" + VBIDatabaseDriver.TAG_PORT + "/" + VBIDatabaseDriver.TAG_INSTANCE, "localhost", 5432, "postgres"),
              as_url_host_port_instance, as_user, as_password, ab_autocommit, ab_autoconnect, ao_password);
    }

    @Override
    public void PasswordChange(String as_user, String as_password_new, String as_password_old) throws VeSDatabaseSqlException {
        ConnectedInternal();
        // as_password_old is not used; only the new password is formatted.
        VeSDatabasePassword.VBIDatabaseUserPassword lo_user_password = UserPasswordFormat(as_user, as_password_new);
        try {
            // O driver cifra a nova senha antes de enviá-la; a senha atual não é pedida pelo PostgreSQL
            io_connection.unwrap(PGConnection.class).alterUserPassword(lo_user_password.is_user, lo_user_password.is_password.toCharArray(), null);
        } catch (SQLException ex) {
            SqlExceptionHandler(ex);
        }
    }

    @Override
    protected String DatetimeSqlGet() {
        return "select\t\t\tcurrent_timestamp";
    }

    @Override
    protected boolean ConnectionLost(int an_error_code) {
        // O PostgreSQL não dá código de erro (sempre 0): o driver fecha a conexão quando ela cai
        try {
            return io_connection.isClosed();
        } catch (SQLException ex) {
            return true;
        }
    }

    @Override
    protected boolean PasswordExpired(int an_error_code) {
        // No error code is recognised as an expired password, so this is always false.
        return false;
    }

    @Override
    protected boolean DuplicateKey(SQLException ao_ex) {
        // SQLState 23505 is unique_violation. The error code is always 0 here, so it cannot be
        // used.
        return "23505".equals(ao_ex.getSQLState());
    }
}
