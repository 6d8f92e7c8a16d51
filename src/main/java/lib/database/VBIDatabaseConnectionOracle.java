package lib.database;

import java.sql.SQLException;
import java.sql.Statement;

/** Conexão a um banco de dados Oracle (driver oracle.jdbc.OracleDriver).
 * URL: completa ("jdbc:oracle:thin:@...") ou "host+porta+SID", padrão "localhost+1521+XE".
 */
public class VBIDatabaseConnectionOracle extends VBIDatabaseConnection {

    /** Códigos de erro ORA que indicam a queda da conexão (os mesmos de VeSDatabase) */
    private static final int[] CONNECTION_LOST = {18, 19, 28, 31, 60, 115, 1000, 1012, 1014, 1017, 1033, 1034, 1035, 1089, 1090, 2390, 2391, 2392, 2394, 2396, 2397, 2399, 3113, 3114, 12570, 12571, 17002, 17008, 17410};

    /** Construtor
     * @param as_url_host_port_instance URL de conexão ou "host+porta+SID"
     * @param as_user Usuário
     * @param as_password Senha
     * @param ab_autocommit Indicador de auto-validação das transações
     * @param ab_autoconnect Indicador de auto-conexão
     * @param ao_password Formatador do usuário e senha (opcional)
     * @throws VeSDatabaseParameterException
     */
    public VBIDatabaseConnectionOracle(String as_url_host_port_instance, String as_user, String as_password, boolean ab_autocommit, boolean ab_autoconnect, VeSDatabasePassword ao_password) throws VeSDatabaseParameterException {
        // The SID follows a ":" rather than a "/". The default is localhost, 1521, XE.
        super(new VBIDatabaseDriver("Oracle", oracle.jdbc.OracleDriver.class, "jdbc:oracle:thin:@" + VBIDatabaseDriver.TAG_HOST + ":" + VBIDatabaseDriver.TAG_PORT + ":" + VBIDatabaseDriver.TAG_INSTANCE, "localhost", 1521, "XE"),
              as_url_host_port_instance, as_user, as_password, ab_autocommit, ab_autoconnect, ao_password);
    }

    @Override
    public void PasswordChange(String as_user, String as_password_new, String as_password_old) throws VeSDatabaseSqlException {
        ConnectedInternal();
        // The old password is formatted separately below with the same user, so both pass through
        // the formatter.
        VeSDatabasePassword.VBIDatabaseUserPassword lo_new = UserPasswordFormat(as_user, as_password_new);
        // "alter user" não aceita parâmetros: usuário e senhas entram como identificadores escapados pelo driver
        try (Statement lo_stm = io_connection.createStatement()) {
            // With alwaysQuote false, a simple user name stays unquoted and Oracle uppercases it.
            // The password is always quoted so its case is kept. An identifier that cannot be
            // quoted raises SQLException, which goes to SqlExceptionHandler.
            lo_stm.executeUpdate("alter user\t\t" + lo_stm.enquoteIdentifier(lo_new.is_user, false)
                + "\tidentified by\t" + lo_stm.enquoteIdentifier(lo_new.is_password, true)
                + (as_password_old == null ? "" : "\treplace\t\t" + lo_stm.enquoteIdentifier(UserPasswordFormat(as_user, as_password_old).is_password, true)));
        } catch (SQLException ex) {
            SqlExceptionHandler(ex);
        }
    }

    @Override
    protected String DatetimeSqlGet() {
        // systimestamp carries the time zone of the database server.
        return "select\t\t\tsystimestamp\tfrom\t\tdual";
    }

    @Override
    protected boolean ConnectionLost(int an_error_code) {
        // Linear scan; the list is short and is read only on errors.
        for (int ln_code : CONNECTION_LOST) {
            if (ln_code == an_error_code) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean PasswordExpired(int an_error_code) {
        // ORA-28001: the password has expired
        return an_error_code == 28001;
    }

    @Override
    protected boolean DuplicateKey(SQLException ao_ex) {
        // ORA-00001: unique constraint violated
        return ao_ex.getErrorCode() == 1;
    }
}
