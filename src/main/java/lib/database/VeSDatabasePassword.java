package lib.database;

/** Formatador do usuário e senha de conexão ao banco de dados.
 * A aplicação o estende para transformar o usuário e senha informados (ex.: senha guardada cifrada)
 * nos que são entregues ao driver; sem formatador (null) eles são usados como informados.
 */
public abstract class VeSDatabasePassword {

    /** Usuário e senha a serem entregues ao driver */
    public static final class VBIDatabaseUserPassword {

        /** Usuário */
        public final String is_user;

        /** Senha */
        public final String is_password;

        /** Construtor
         * @param as_user Usuário
         * @param as_password Senha
         */
        public VBIDatabaseUserPassword(String as_user, String as_password) {
            // Both values are final and kept as given, null included.
            is_user = as_user;
            is_password = as_password;
        }
    }

    /** Formatar o usuário e senha de conexão
     * @param as_user Usuário informado
     * @param as_password Senha informada
     * @return Usuário e senha a serem entregues ao driver
     * @throws VeSDatabaseSqlException
     */
    public abstract VBIDatabaseUserPassword UserPasswordFormat(String as_user, String as_password) throws VeSDatabaseSqlException;
}
