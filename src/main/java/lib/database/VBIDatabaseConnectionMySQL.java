package lib.database;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/** Conexão a um banco de dados MySQL/MariaDB (driver org.mariadb.jdbc.Driver).
 * URL: completa ("jdbc:mariadb://...") ou "host+porta+banco", padrão "localhost+3306+" (sem banco).
 */
public class VBIDatabaseConnectionMySQL extends VBIDatabaseConnection {

    /** Construtor
     * @param as_url_host_port_instance URL de conexão ou "host+porta+banco"
     * @param as_user Usuário
     * @param as_password Senha
     * @param ab_autocommit Indicador de auto-validação das transações
     * @param ab_autoconnect Indicador de auto-conexão
     * @param ao_password Formatador do usuário e senha (opcional)
     * @throws VeSDatabaseParameterException
     */
    public VBIDatabaseConnectionMySQL(String as_url_host_port_instance, String as_user, String as_password, boolean ab_autocommit, boolean ab_autoconnect, VeSDatabasePassword ao_password) throws VeSDatabaseParameterException {
        // Default pieces are localhost, 3306 and an empty instance. Without a database name,
        // tables must be qualified in SQL.
        super(new VBIDatabaseDriver("MySQL", org.mariadb.jdbc.Driver.class, "jdbc:mariadb://" + VBIDatabaseDriver.TAG_HOST + ":" + VBIDatabaseDriver.TAG_PORT + "/" + VBIDatabaseDriver.TAG_INSTANCE, "localhost", 3306, ""),
              as_url_host_port_instance, as_user, as_password, ab_autocommit, ab_autoconnect, ao_password);
    }

    @Override
    public void PasswordChange(String as_user, String as_password_new, String as_password_old) throws VeSDatabaseSqlException {
        // Throws before io_connection is touched when there is no connection.
        ConnectedInternal();
        // A senha é a do usuário conectado (as_user), qualquer que seja o host da sua conta
        try (PreparedStatement lo_pst = io_connection.prepareStatement("alter user\t\tcurrent_user()\tidentified by\t?")) {
            // The new password is a bound parameter, so it is never spliced into the SQL text.
            lo_pst.setString(1, UserPasswordFormat(as_user, as_password_new).is_password);
            lo_pst.executeUpdate();
        } catch (SQLException ex) {
            SqlExceptionHandler(ex);
        }
    }

    @Override
    protected String DatetimeSqlGet() {
        // Three fractional digits give millisecond precision.
        return "select\t\t\tcurrent_timestamp(3)";
    }

    @Override
    protected boolean ConnectionLost(int an_error_code) {
        // O driver fecha a conexão quando ela cai (ex.: 2006 "server has gone away", 2013 "lost connection")
        try {
            // The error code is ignored and the closed state decides. If isClosed itself fails,
            // the connection counts as lost.
            return io_connection.isClosed();
        } catch (SQLException ex) {
            return true;
        }
    }

    @Override
    protected boolean PasswordExpired(int an_error_code) {
        // ER_MUST_CHANGE_PASSWORD, ER_MUST_CHANGE_PASSWORD_LOGIN
        return an_error_code == 1820 || an_error_code == 1862;
    }

    @Override
    protected boolean DuplicateKey(SQLException ao_ex) {
        // ER_DUP_ENTRY
        return ao_ex.getErrorCode() == 1062;
    }
}
