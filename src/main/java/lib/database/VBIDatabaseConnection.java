package lib.database;

import image.VBIImage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;

import lib.VBIMain;
import lib.graphic.VeSButton;
import lib.graphic.VeSLabel;
import lib.graphic.VeSPasswordField;
import lib.graphic.window.VBIWindowMain;
import lib.graphic.window.VBIWindowMessage;
import lib.graphic.window.VeSWindowResponse;
import lib.trace.VBITrace;
import lib.type.VBIDatetime;
import lib.type.VeSException;
import lib.type.VeSString;

/** Gerenciador de uma conexão a um banco de dados
 * @apiviz.composedOf lib.database.VeSDatabasePassword
 * @apiviz.composedOf lib.database.VBIStatement
 * @apiviz.composedOf lib.trace.VBITrace
 * @apiviz.uses lib.graphic.window.VBIWindowMain
 * @apiviz.uses lib.graphic.window.VBIWindowMessage
 *
 */
public abstract class VBIDatabaseConnection extends VBIDatabaseConnectionAbstract {

    /** Driver de conexão ao banco de dados
     *
     */
    protected static final class VBIDatabaseDriver {

        /** Incidador string "[HOST]" para a ocorrência a ser substituída pelo IP do host do banco de dados na URL */
        protected static final String TAG_HOST = "[HOST]";

        /** Incidador string "[PORT]" para a ocorrência a ser substituída pelo número da porta do banco de dados na URL */
        protected static final String TAG_PORT = "[PORT]";

        /** Incidador string "[INSTANCE]" para a ocorrência a ser substituída pelo nome da instância do banco de dados na URL */
        protected static final String TAG_INSTANCE = "[INSTANCE]";

        /** Nome do banco de dados */
        private final String is_database;

        /** Classe Java do driver JDBC */
        private final Class<?> io_cls_driver;

        /** Formato string da URL de conexão ao banco com as ocorrências a serem substituídas pelo host, porta e instância padrão */
        private final String is_url_format;

        /** Host padrão */
        private final String is_host_default;

        /** Número da porta padrão */
        private final Integer in_port_default;

        /** Nome da instância padrão */
        private final String is_instance_default;

        /** Construtor
         * @param as_database Nome do banco de dados
         * @param ao_cls_driver Classe Java do driver JDBC
         * @param as_url_format Formato string da URL de conexão ao banco com as ocorrências a serem substituídas pelo host, porta e instância padrão
         * @param as_host_default Host padrão
         * @param an_port_default Número da porta padrão
         * @param as_instance_default Nome da instância padrão
         */
        public VBIDatabaseDriver(String as_database, Class<?> ao_cls_driver, String as_url_format, String as_host_default, Integer an_port_default, String as_instance_default) {
            is_database = as_database;
            io_cls_driver = ao_cls_driver;
            is_url_format = as_url_format;
            is_host_default = as_host_default;
            in_port_default = an_port_default;
            is_instance_default = as_instance_default;
        }

        /** Formatar a string da URL de conexão
         * @param as_url_hort_port_instance String contendo o URL para conexão ao banco de dados ou o nome do host, número da porta e nome da instância a serem utilizados
         * @return String da URL de conexão ao banco de dados formatada
         */
        private final String UrlFormat(String as_url_hort_port_instance) {

            // A colon marks a full JDBC URL, which is returned unchanged; otherwise the value is
            // read as "host+port+instance", each part optional, with defaults filling gaps.
            if (as_url_hort_port_instance != null && as_url_hort_port_instance.indexOf(':') >= 0) {
            } else {

                String ls_host = is_host_default;
                Integer ln_port = in_port_default;
                String ls_instance = is_instance_default;

                if (as_url_hort_port_instance != null && (as_url_hort_port_instance = VeSString.Trim(as_url_hort_port_instance)).length() > 0) {

                    int ln_1;
                    // A leading '+' keeps the default host, so "+1521+X" changes only port and
                    // instance.
                    if ((ln_1 = as_url_hort_port_instance.indexOf('+')) != 0) {
                        ls_host = ln_1 < 0 ? as_url_hort_port_instance : as_url_hort_port_instance.substring(0, ln_1);
                    }

                    // With no '+' the whole string was the host, so port and instance keep their
                    // defaults.
                    if (ln_1 >= 0 && (as_url_hort_port_instance = as_url_hort_port_instance.substring(ln_1 + 1)).length() > 0) {

                        if ((ln_1 = as_url_hort_port_instance.indexOf('+')) != 0) {
                            // A non-numeric port throws NumberFormatException out of the
                            // constructor, not a VeSDatabaseParameterException.
                            ln_port = Integer.parseInt(ln_1 < 0 ? as_url_hort_port_instance : as_url_hort_port_instance.substring(0, ln_1));
                        }

                        // A trailing '+' with nothing after it keeps the default instance, so
                        // "h+1521+" equals "h+1521".
                        if (ln_1 >= 0 && (as_url_hort_port_instance = as_url_hort_port_instance.substring(ln_1 + 1)).length() > 0) {
                            ls_instance = as_url_hort_port_instance;
                        }
                    }
                }

                as_url_hort_port_instance = is_url_format.replace(TAG_HOST, ls_host).replace(TAG_PORT, ln_port.toString()).replace(TAG_INSTANCE, ls_instance);
            }

            return as_url_hort_port_instance;
        }

        /** Verificar se esta instância é igual a outra.
         * Duas instâncias são consideradas iguais de possuem o mesmo driver, url_format, host_default, port_default e instance_default 
         * @param ao_driver Outra instância da classe VBIDatabaseDriver
         * @return Verdadeiro se esta instância é igual a outra
         */
        @Override
        public final boolean equals(Object ao_driver) {

            if (this == ao_driver) {
                return true;
            }

            if((ao_driver instanceof VBIDatabaseDriver) == false) {
                return false;
            }

            // Null defaults act as wildcards: a side with a null host, port or instance matches
            // any value on the other side. Because of this, equality is not transitive, and
            // hashCode is not overridden to agree with it.
            if (is_database.equals(((VBIDatabaseDriver)ao_driver).is_database)
            && io_cls_driver.equals(((VBIDatabaseDriver)ao_driver).io_cls_driver)
            && is_url_format.equals(((VBIDatabaseDriver)ao_driver).is_url_format)
            && (is_host_default == null || ((VBIDatabaseDriver)ao_driver).is_host_default == null || is_host_default.equals(((VBIDatabaseDriver)ao_driver).is_host_default))
            && (in_port_default == null || ((VBIDatabaseDriver)ao_driver).in_port_default == null || in_port_default.equals(((VBIDatabaseDriver)ao_driver).in_port_default))
            && (is_instance_default == null || ((VBIDatabaseDriver)ao_driver).is_instance_default == null || is_instance_default.equals(((VBIDatabaseDriver)ao_driver).is_instance_default))) {
                return true;
            }

            return false;
        }

        /** Obter uma string descrevendo os parâmetros desta instância
         * @return String descrevendo os parâmetros desta instância
         */
        @Override
        public final String toString() {
            StringBuilder lo_sb_content = new StringBuilder("Database=");
            lo_sb_content.append(is_database);
            lo_sb_content.append(" Driver=").append(io_cls_driver);
            lo_sb_content.append(" URL=").append(is_url_format);
            lo_sb_content.append(" Host=").append(is_host_default);
            lo_sb_content.append(" Port=").append(in_port_default);
            lo_sb_content.append(" Instance=").append(is_instance_default);
            return lo_sb_content.toString();
        }
    }

    /** Gerenciador de mudança de senha
     *
     */
    private final class PasswordChange extends VeSWindowResponse {

        /** Label da nova senha */
        private final VeSLabel io_lb_password = new VeSLabel(10, 10, 140, 20, 4, 0, null, "New password:");

        /** Entrada da nova senha */
        private final VeSPasswordField io_tf_password = new VeSPasswordField(160, 10, 160, 25);

        /** Label da confirmação da nova senha */
        private final VeSLabel io_lb_password_confirm = new VeSLabel(10, 40, 140, 20, 4, 0, null, "Confirm password:");

        /** Entrada da confirmação da nova senha */
        private final VeSPasswordField io_tf_password_confirm = new VeSPasswordField(160, 40, 160, 25);

        /** Exceção gerada durante a mudança de senha */
        private VeSDatabaseSqlException io_exception = null;

        /** Construtor */
        private PasswordChange() {

            super("Changing Password ...", 340, 140);

            final ActionListener lo_al_processar = new ActionListener() {

                public void actionPerformed(ActionEvent ae) {

                    if (io_tf_password.getPassword().length == 0) {

                        io_tf_password.requestFocusInWindow();

                    } else if (io_tf_password_confirm.getPassword().length == 0) {

                        io_tf_password_confirm.requestFocusInWindow();

                    } else if (new String(io_tf_password.getPassword()).equals(new String(io_tf_password_confirm.getPassword()))) {

                        try {

                            // The server change runs first; the stored password is updated only on
                            // success, so a later reconnect uses the new one.
                            PasswordChange(is_user, new String(io_tf_password.getPassword()), is_password);

                            is_password = new String(io_tf_password.getPassword());

                            VBIWindowMessage.InformationShow("Changing Password ...", "Password changed sucessfull");

                        } catch (VeSDatabaseSqlException ex) {
                            // The error is kept for the caller of PasswordChange(), which throws
                            // it once the dialog closes.
                            io_exception = ex;
                        }

                        dispose();

                    } else {

                        VBIWindowMessage.ErrorShow("Changing Password ...", "Password confirmation not match");

                        io_tf_password.setText("");
                        io_tf_password.requestFocusInWindow();
                        io_tf_password_confirm.setText("");
                    }
                }
            };

            io_tf_password.addActionListener(lo_al_processar);

            io_ctn.add(io_lb_password);
            io_ctn.add(io_tf_password);

            io_tf_password_confirm.addActionListener(lo_al_processar);

            io_ctn.add(io_lb_password_confirm);
            io_ctn.add(io_tf_password_confirm);

            io_ctn.add(new VeSButton(80, 70, 110, 25, "Cancel", 'l', VBIImage.cancelar_22x22, new ActionListener() {

                public void actionPerformed(ActionEvent ev) {
                    MessageAndDispose();
                }
            }));

            io_ctn.add(new VeSButton(210, 70, 110, 25, "Change", 'C', VBIImage.confirmar_22x22, lo_al_processar));

            // Inherited window listeners are removed so that closing the window counts as a cancel
            // and does not trigger any default behaviour.
            int ln = 0;
            while (ln < getWindowListeners().length) {
                removeWindowListener(getWindowListeners()[ln++]);
            }

            addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent ev) {
                    MessageAndDispose();
                }
            });

            setVisible(true);
        }

        private void MessageAndDispose() {
            // Cancelling is reported as an exception, so Connect cannot go on silently while the
            // password has expired.
            io_exception = new VeSDatabaseSqlException("Password change cancelled");
            dispose();
        }
    }

    /** Driver de conexão ao banco de dados */
    private VBIDatabaseDriver io_driver;

    /** String da URL de conexão ao banco de dados */
    private String is_url;

    /** Nome do usuário para a conexão ao banco de dados */
    private String is_user;

    /** String de credênciais de acesso para o usuário */
    private String is_password;

    /** Indicador de auto-valida&ccedil;&atilde;o durante gerenciamento de transa&ccedil;&otilde;es no banco de dados */
    private final boolean ib_autocommit;

    /** Indicador de auto-conexão */
    private final boolean ib_autoconnect;

    /** Contador linhas para ser utilizado nas chamadas externas */
    protected int in_counter = 0;

    /** Objeto de conexão ao banco de dados em trabalho */
    private Connection io_connection_work;

    /** Objeto do comando SQL para consultas selecionáveis no banco */
    protected VBIStatement io_stm_select;

    /** Objeto do comando SQL para inserção */
    protected VBIStatement io_stm_insert;

    /** Objeto do comando SQL para alterações */
    protected VBIStatement io_stm_update;

    /** Objeto do comando SQL de exclusão */
    protected VBIStatement io_stm_delete;

    /** Objeto do comando SQL de uso genérico geralmente para funções e procedimentos */
    protected VBIStatement io_stm_other;

    /** Objeto do comando SQL de consulta à data/hora naquela sessão */
    private VBIStatement io_stm_datetime;

    /** Warning obtido da conexão no banco de dados */
    private SQLWarning io_warning;

    /** Usuário e senha para conexão ao banco de dados */
    private final VeSDatabasePassword io_password;

    /** Gerenciador da rotina de trace da conexão */
    private final VBITrace io_trace;

    /** Escrever código SQL a ser processado no arquivo texto de trace
     * @param as_sql Código SQL a ser processado
     */
    protected final void TraceProcessing(String as_sql) {
        if (io_trace.Enabled()) {
            // Line breaks and tabs become spaces, and double spaces are then collapsed, so each
            // SQL statement takes one trace line.
            as_sql = as_sql.replaceAll("\r\n"," ").replaceAll("\r"," ").replaceAll("\n"," ").replaceAll("\t"," ");
            Trace(new StringBuilder("->").append(new VBIDatetime()).append(VeSString.Replace(as_sql, "  ", " ", true)).append("\n").toString().getBytes());
        }
    }

    /** Escrever código SQL processado no arquivo texto de trace
     * @param as_trace Código SQL processado ou o resultado do processamento
     */
    protected final void TraceProcessed(String as_trace) {
        if (io_trace.Enabled()) {
            // The processed-row count in parentheses is read before any reset by the caller, so
            // Commit and Rollback log 0.
            Trace(new StringBuilder("<-").append(new VBIDatetime()).append("(").append(in_rows_processed).append(")").append(as_trace == null ? "" : new StringBuilder(" ").append(as_trace).toString()).append("\n").toString().getBytes());
        }
    }

    /** Escrever no arquivo de trace
     * @param ah_trace Conteúdo a ser escrito
     */
    private final void Trace(final byte[] ah_trace) {
        io_trace.Trace(ah_trace, 8);
    }

    /** Contrutor da classe VBIDatabaseConnection para conexão com senha.
     * 
     * @param ao_driver Driver de conexão ao banco, cujos host, porta e instância padrão formam a URL
     * @param ab_autocommit Indicador de auto-validação durante gerenciamento de transações
     * @param ab_autoconnect Indicador de auto-conexão
     * @param ao_password Gerenciador de usuário e senha para conexão
     * @throws VeSDatabaseParameterException
     */
    protected VBIDatabaseConnection(VBIDatabaseDriver ao_driver, Boolean ab_autocommit, Boolean ab_autoconnect, VeSDatabasePassword ao_password) throws VeSDatabaseParameterException {
        this(ao_driver, null, null, null, ab_autocommit, ab_autoconnect, ao_password);
    }

    /** Contrutor da classe VBIDatabaseConnection
     * @param ao_driver Driver de conexão ao banco
     * @param as_url_host_port_instance String contendo o URL para conexão ao banco de dados ou o nome do host, número da porta e nome da instância a serem utilizados
     * @param as_user Nome do usuário para a conexão ao banco de dados
     * @param as_password Senha do usuário para a conexão ao banco de dados
     * @param ab_autocommit Indicador de auto-validação durante gerenciamento de transações
     * @param ab_autoconnect Indicador de auto-conexão
     * @param ao_password Gerenciador de usuário e senha para conexão
     * @throws VeSDatabaseParameterException
     */
    protected VBIDatabaseConnection(VBIDatabaseDriver ao_driver, String as_url_host_port_instance, String as_user, String as_password, Boolean ab_autocommit, Boolean ab_autoconnect, VeSDatabasePassword ao_password) throws VeSDatabaseParameterException {

        // The driver instance is registered on every construction, so each connection adds one
        // more registration to DriverManager.
        try {
            DriverManager.registerDriver((Driver)ao_driver.io_cls_driver.newInstance());
        } catch (Exception ex) {
            throw new VeSDatabaseParameterException("Fault instantiating \"" + ao_driver.is_database + "\" database driver", ex);
        }

        io_driver = ao_driver;
        is_url = io_driver.UrlFormat(as_url_host_port_instance);
        is_user = as_user;
        is_password = as_password;

        // A null autocommit means off, and a null autoconnect means on.
        ib_autocommit = ab_autocommit == null ? false : ab_autocommit;
        ib_autoconnect = ab_autoconnect == null ? true : ab_autoconnect;

        io_password = ao_password;

        // The trace file name includes hashCode so that several connections to the same database
        // write separate files. Tracing starts inactive.
        io_trace = new VBITrace("<VBITraceConfiguration><is_filename>" + io_driver.is_database + "#" + hashCode() + "</is_filename><in_filesize_maximum>102400000</in_filesize_maximum><ib_append>true</ib_append><ib_active>false</ib_active></VBITraceConfiguration>");
    }

    /** Método de finalização do objeto
     * 
     * @see #Disconnect()
     */
    @Override
    protected final void finalize() {
        Disconnect();
    }

    /** Conectar ao banco de dados
     * @throws VeSDatabaseParameterException
     * @throws VeSDatabaseSqlException
     */
    protected final void Connect() throws VeSDatabaseParameterException, VeSDatabaseSqlException {

        // The connection must be open before the statements are built, because each VBIStatement
        // receives this connection when it is created.
        ConnectNow();

        io_stm_select = new VBIStatement(this, 'S');
        io_stm_insert = new VBIStatement(this, 'I');
        io_stm_update = new VBIStatement(this, 'U');
        io_stm_delete = new VBIStatement(this, 'D');
        io_stm_other = new VBIStatement(this, 'O');

        // The date/time statement is prepared once here with the subclass SQL and reused by
        // DatetimeGet.
        io_stm_datetime = new VBIStatement(this, DatetimeSqlGet(), 'S');

        // Warnings are collected by ConnectNow. In graphic mode each one is shown, and error code
        // 28002 opens the password change dialog, which may throw and stop Connect before
        // permissions load.
        if (io_warning != null) {
            while (io_warning != null) {
                if (VBIMain.Graphic()) {
                    VBIWindowMessage.WarningShow("ATENÇÃO: Contacte o Administrador", io_warning.getMessage());
                    if (io_warning.getErrorCode() == 28002) {
                        PasswordChange();
                    }
                } else {
                    io_warning.printStackTrace();
                }
                io_warning = io_warning.getNextWarning();
            }
        }

        // Permissions are loaded only once per process, into the static
        // VBIWindowMain.is_permission, and only in graphic mode.
        if (VBIMain.Graphic() && VBIWindowMain.is_permission == null) {

            ResultSet lo_rst = null;
            try {

                lo_rst = io_stm_select.Select(
                         "select"
                    + "\t\t\t"
                    +  "Tipo_Operacao"
                    + "\t"
                    +  "from"
                    + "\t\t"
                    +  "ENTIDADE_OPERACAO_V1"
                    + "\t"
                    +  "where"
                    + "\t\t"
                    +  "(Sistema"
                    + "\t\t"
                    +  "is null"
                    + "\t\t\t"
                    +  " or"
                    + "\t\t\t"
                    +  " Sistema"
                    + "\t\t"
                    +  "="
                    + "\t"
                    +  "'"
                    +  VBIMain.SystemGet()
                    +  "'"
                    + "\t\t\t"
                    +  ")"
                    + "\t\t\t"
                    +  "and"
                    + "\t\t\t"
                    +  "upper(Entidade_Codigo)"
                    + "\t"
                    +  "in"
                    + "\t'"
                    +  is_user.toUpperCase().replace("'", "''")
                    +  "'"
                );

                ArrayList<String> lo_vt = new ArrayList<String>();
                while (lo_rst.next()) {
                    lo_vt.add(lo_rst.getString(1));
                }

                VBIWindowMain.is_permission = lo_vt.toArray(new String[0]);

            } catch (Exception ex) {
                // Falha na consulta deixa as permissões indefinidas
            } finally {
                if (lo_rst != null) {
                    try {
                        lo_rst.close();
                    } catch (SQLException ex) {
                    }
                }
            }
        }
    }

    /** Conectar ao banco de dados
     * @throws VeSDatabaseSqlException
     * @see #Connect()
     */
    protected final synchronized void ConnectNow() throws VeSDatabaseSqlException {
        // Calling this while already connected does nothing. The method is synchronized so that
        // two reconnect paths cannot open two connections at once.
        if (io_connection == null) {

            VeSDatabasePassword.VBIDatabaseUserPassword lo_user_password = io_password == null ? new VeSDatabasePassword.VBIDatabaseUserPassword(is_user, is_password) : io_password.UserPasswordFormat(is_user, is_password);

            try {

                // The connection goes into io_connection_work and is published to io_connection
                // only after every setup step succeeds, so Connected() never reports a
                // half-initialised connection.
                io_connection_work = DriverManager.getConnection(is_url, lo_user_password.is_user, lo_user_password.is_password);

                io_warning = io_connection_work.getWarnings();
                SQLWarning lo_warning = io_warning;
                while (lo_warning != null) {
                    lo_warning.printStackTrace();
                    lo_warning = lo_warning.getNextWarning();
                }

                try {
                    io_connection_work.setAutoCommit(ib_autocommit);
                } catch (SQLException ex) {
                    throw new VeSDatabaseSqlException("Fail setting automatic commit to \"" + ib_autocommit + "\"", ex);
                }

                // Statements that already exist are re-bound to the new connection, which is
                // needed after a reconnect by SqlExceptionHandler.
                for (VBIStatement lo_statement : io_lst_statement) {
                    lo_statement.Setup(io_connection_work);
                }

                TraceProcessing("[Connected]");
                in_rows_processed = 0;
                io_connection = io_connection_work;

            } catch (Exception ex) {
                // io_connection_work is never cleared, so after a failure on a later attempt this
                // can close a connection from an earlier attempt.
                if (io_connection_work != null) {
                    try {
                        io_connection_work.close();
                    } catch (Exception e) {
                    }
                }
                throw new VeSDatabaseSqlException("Fail connecting to database", ex);
            }
        }
    }

    /** Verificar se a conexão está ativa
    @return Verdadeiro se há uma conexão ativa, falso se não
    * 
    * @see #Connect()
    * @see #ConnectNow()
     */
    public final boolean Connected() {
        if (io_connection != null) {
            return true;
        }
        return false;
    }

    /** Verificar se há conexão antes de um comando: sem ela, o erro é tratado e lançado por SqlExceptionHandler
     * @throws VeSDatabaseSqlException
     */
    protected final void ConnectedInternal() throws VeSDatabaseSqlException {
        if (io_connection == null) {
            SqlExceptionHandler(null);
        }
    }

    /** Desconectar do banco de dados
     * @see #Connect()
     * @see #ConnectNow()
     */
    protected final void Disconnect() {
        if (io_connection != null) {
            try {

                try {
                    // This loop relies on Close removing the statement from io_lst_statement;
                    // otherwise it would never end. An exception breaks the loop and leaves the
                    // remaining statements open.
                    while (io_lst_statement.size() > 0) {
                        io_lst_statement.get(0).Close();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                TraceProcessing("[Disconnected]");
                io_connection.close();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // The field is cleared even if close fails, so a later ConnectNow opens a new
                // connection.
                in_rows_processed = 0;
                io_connection = null;
            }
        }
    }

    /** Validar as transações efetuadas
     * @throws VeSDatabaseSqlException
     */
    protected final void Commit() throws VeSDatabaseSqlException {

        try {

            // With no connection, ConnectedInternal tries to reconnect and throws
            // VeSDatabaseSqlException.
            ConnectedInternal();
            TraceProcessing("commit");
            io_connection.commit();
            in_rows_processed = 0;
            TraceProcessed(null);

        } catch (SQLException ex) {
            SqlExceptionHandler(ex);
        }
    }

    /** Descartar as transações efetuadas
     */
    protected final void Rollback() {

        try {

            if (io_connection == null) {
                return;
            }
            TraceProcessing("rollback");
            io_connection.rollback();
            in_rows_processed = 0;
            TraceProcessed(null);

        } catch (SQLException ex) {
            ex.printStackTrace();
            // A rollback failure is reported and swallowed, and the handler still runs so that a
            // lost connection gets dropped.
            try {
                SqlExceptionHandler(ex);
            } catch (VeSDatabaseSqlException exdbp) {
            }
        }
    }

    /** Gerenciar a alteração da senha */
    public final void PasswordChange() throws VeSDatabaseSqlException {

        // The dialog constructor calls setVisible(true), and the result is read right after, which
        // assumes the window blocks until it is disposed.
        PasswordChange lo_password_change = new PasswordChange();

        if (lo_password_change.io_exception != null) {
            throw lo_password_change.io_exception;
        }
    }

    /** Alterar a senha
    @param as_user
    @param as_password_new
    @param as_password_old
    @throws VeSDatabaseSqlException
     */
    public abstract void PasswordChange(String as_user, String as_password_new, String as_password_old) throws VeSDatabaseSqlException;

    /** Obter o usuário e senha para conexão ao banco de dados
     * @param as_user Usuário
     * @param as_password Senha
     * @return Objeto com o usuário e senha para conexão
     * @throws VeSDatabaseSqlException
     */
    protected final VeSDatabasePassword.VBIDatabaseUserPassword UserPasswordFormat(String as_user, String as_password) throws VeSDatabaseSqlException {
        return io_password == null ? new VeSDatabasePassword.VBIDatabaseUserPassword(as_user, as_password) : io_password.UserPasswordFormat(as_user, as_password);
    }

    /** Último DataHora lido do banco de dados */
    private VBIDatetime id_database_datetime = null;

    /** Último DataHora lido da máquina local */
    private VBIDatetime id_local_datetime = new VBIDatetime("00010101");

    /** Obter a DataHora corrente do servidor de banco de dados
    @return Data/hora
    @throws VeSDatabaseSqlException
     */
    protected final VBIDatetime DatetimeGet() throws VeSDatabaseSqlException {

        final VBIDatetime ld_local_datetime = new VBIDatetime();

        // The server time is queried at most once per second. Within that window the cached value
        // is returned without adding the elapsed local time. The initial local stamp, year 1,
        // forces a query on the first call.
        if (ld_local_datetime.Difference(id_local_datetime).in_milliseconds <= 999) {

        } else {

            id_local_datetime = ld_local_datetime;

            ResultSet lo_rst = io_stm_datetime.Select();

            try {

                // With an empty result set, getTimestamp throws and the handler turns it into
                // VeSDatabaseSqlException.
                lo_rst.next();
                id_database_datetime = new VBIDatetime(lo_rst.getTimestamp(1));

            } catch (SQLException ex) {
                SqlExceptionHandler(ex);
            } finally {
                try {
                    lo_rst.close();
                } catch (Exception ex) {
                }
            }
        }
        return id_database_datetime;
    }

    /** Obter o comando SQL para consulta à data/hora no banco de dados
     * @return Comando SQL para consulta à data/hora
     */
    protected abstract String DatetimeSqlGet();

    /** Processar uma exceção lançada pelo banco de dados
     * @param ao_ex Exceção lançada pelo banco de dados
     * @throws VeSDatabaseSqlException Exceção sugerindo alguma ação de acordo com a mensagem lançada
     */
    protected final void SqlExceptionHandler(final SQLException ao_ex) throws VeSDatabaseSqlException {

        // Every error in the chained SQLException is collected, one line each, as "code -
        // message".
        String ls_error = "";

        if (io_connection != null) {

            if (ao_ex != null) {

                SQLException lo_ex = ao_ex;
                do {
                    ls_error += lo_ex.getErrorCode() + " - " + lo_ex.getMessage() + "\n";
                } while ((lo_ex = lo_ex.getNextException()) != null);

                // The decision uses only the first error code in the chain. A lost connection is
                // closed and cleared here so that the next ConnectNow can reopen it.
                if (ConnectionLost(ao_ex.getErrorCode())) {
                    try {
                        io_connection.close();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        in_rows_processed = 0;
                        io_connection = null;
                    }
                }
            }
        } else {
            ls_error = "Not connected\n";
        }

        // Reconnection is tried only when there is no exception and no connection, that is, for a
        // "Not connected" call.
        if (ao_ex == null && io_connection == null && ib_autoconnect) {
            try {
                ConnectNow();
                ls_error += "Reconnection successfull\n";
            } catch (VeSDatabaseSqlException ex) {
                ls_error += "Reconnection failed: " + ex.getMessage() + "\n";
            }
        }

        TraceProcessed(ls_error);

        if (ao_ex != null && DuplicateKey(ao_ex)) {
            throw new VBIDatabaseDuplicateKeyException(ao_ex, VeSException.CODE_LIB_DATABASE_DUPLICATE_KEY);
        } else if (ao_ex != null) {
            // The trailing newline is removed. An error code of 0 is reported as -1, so that
            // callers can tell it came from a database error. This method always throws.
            throw new VeSDatabaseSqlException(ls_error.substring(0, ls_error.length() - "\n".length()), ao_ex, ao_ex.getErrorCode() != 0 ? ao_ex.getErrorCode() : -1);

        } else {
            throw new VeSDatabaseSqlException(ls_error.substring(0, ls_error.length() - "\n".length()));
        }
    }

    /** Analisar e verificar se uma exceção lançada pelo banco de dados indica a queda da conexão
     * @param an_error_code Exceção lançada pelo banco de dados
     * @return Verdadeiro se a exceção indica a queda da conexão
     */
    protected abstract boolean ConnectionLost(int an_error_code);

    /** Analisar e verificar se uma exceção lançada pelo banco de dados indica uma chave duplicada
     * @param ao_ex Exceção lançada pelo banco de dados
     * @return Verdadeiro se a exceção indica uma chave duplicada
     */
    protected abstract boolean DuplicateKey(SQLException ao_ex);

    /** Analisar e verificar se uma exceção lançada pelo banco de dados indica que a senha está expirada
     * @param an_error_code Exceção lançada pelo banco de dados
     * @return Verdadeiro se a exceção indica que a senha está expirada
     */
    protected abstract boolean PasswordExpired(int an_error_code);

    /** Verificar se esta instância é igual a outra.
     * Duas instâncias são consideradas iguais se possuem o mesmo driver
     * @param ao_connection Outra instância da classe VBIDatabaseConnection
     * @return Verdadeiro se esta instância é igual a outra
     */
    @Override
    public final boolean equals(Object ao_connection) {

        if (this == ao_connection) {
            return true;
        }

        if((ao_connection instanceof VBIDatabaseConnection) == false) {
            return false;
        }

        // Connections count as equal when their drivers are equal; URL and user are not compared.
        if (io_driver.equals(((VBIDatabaseConnection)ao_connection).io_driver)) {
            return true;
        }
        return false;
    }

    /** Obter uma string descrevendo os parâmetros desta instância
     * @return String descrevendo os parâmetros desta instância
     */
    @Override
    public final String toString() {
        StringBuilder lo_sb_content = new StringBuilder("Driver=");
        lo_sb_content.append(io_driver);
        lo_sb_content.append(" URL=").append(is_url);
        lo_sb_content.append(" User=").append(is_user);
        lo_sb_content.append(" AutoCommit=").append(ib_autocommit);
        lo_sb_content.append(" AutoConnect=").append(ib_autoconnect);
        return lo_sb_content.toString();
    }
}
