/*
 * Wraps one named database connection for MySQL, Oracle or PostgreSQL and hands out statements and
 * executions bound to it. Each name is registered once in a static table, which maps it to an
 * inner record holding the connection options, a sharing counter and the live connection object.
 * Wrappers built with the copy constructor reuse that record, so connecting or disconnecting
 * through any of them affects all of them. Connect must succeed before the statement builders,
 * executions, commit, rollback and the other delegating methods are used; each of these first
 * checks the shared connection and throws when none exists. When the application runs graphically
 * and prompting is enabled, missing connection parameters can be asked of the operator through a
 * small dialog.
 */
package lib.database;

import image.VBIImage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import java.util.Vector;

import lib.VBIMain;
import lib.graphic.VeSButton;
import lib.graphic.VeSLabel;
import lib.graphic.VeSPasswordField;
import lib.graphic.VeSTextField;
import lib.graphic.window.VeSWindowResponse;
import lib.type.VBIDatetime;

public class VBIDatabase
{
    //	VARIABLES : Informations
    //
    private	String						is_database,
                                        is_url_host_port_instance,
                                        is_user,
                                        is_password;
    /**
     * Shared with every wrapper built from this one by the copy constructor. The connection
     * parameters above are not shared, so each wrapper keeps its own database, URL, user and
     * password.
     */
    private	final VBIDatabaseConnectionInternal	io_dbc_internal;
    //
    //	VARIABLES : Controls
    //
    private class VBIDatabaseConnectionInternal
    {
        /**
         * Key under which this record sits in the static table; finalize uses it to remove the
         * entry.
         */
        private	final String			is_name;
        /**
         * Fixed at construction and passed unchanged to whichever connection class Connect builds.
         * The prompt flag decides whether missing parameters open the dialog or raise an
         * exception.
         */
        private	final boolean			ib_autocommit,
                                        ib_autoconnect,
                                        ib_prompt_enable;
        /**
         * Handed as is to the connection object that Connect creates.
         */
        private final VeSDatabasePassword	io_password;
        /**
         * Counts the wrappers sharing this record beyond the one that created it. The creator
         * leaves it at 0, each copy adds one and each finalize subtracts one, so a creator with
         * two copies reaches -1 only at the third finalize.
         */
        private int						in_counter			= 0;
        /**
         * Live connection, null while disconnected; Connected tests only this.
         */
        private VBIDatabaseConnection   io_dbc 				= null;
        //
        private VBIDatabaseConnectionInternal(String as_name, boolean ab_autocommit, boolean ab_autoconnect, boolean ab_prompt_enable, VeSDatabasePassword ao_password)
        {
            is_name			= as_name;
            ib_autocommit	= ab_autocommit;
            ib_autoconnect	= ab_autoconnect;
            ib_prompt_enable= ab_prompt_enable;
            io_password		= ao_password;
        }
        /**
         * Check run before every delegated operation. It throws "Not connected" when no connection
         * object exists. When one exists but its JDBC connection is null, it leaves the outcome to
         * that object's exception handler, passing it null.
         */
        private final void ConnectedInternal() throws VeSDatabaseSqlException
        {
            if(io_dbc != null)
            {
                if(io_dbc.io_connection == null)
                    io_dbc.SqlExceptionHandler(null);
            }
            else
                throw new VeSDatabaseSqlException("Not connected");
        }
    }
    //
    //	VARIABLES : Connections
    //
    private static final Hashtable<String, VBIDatabaseConnectionInternal>	io_htb_connections	= new Hashtable<String, VBIDatabaseConnectionInternal>(10);
    //
    //	CONSTRUCTOR
    //
    /////////////////
    //	Construtor que compartilha a conexão de outro "VBIDatabase"
    //
    public VBIDatabase(VBIDatabase ao_database)
    {
        // Shares the record rather than building a new one, so this wrapper sees the same
        // connection state, while its own connection parameters start null.
        io_dbc_internal = ao_database.io_dbc_internal;
        // Records the extra holder, so the other wrapper's finalize only decrements the counter
        // and does not release the connection.
        ++(io_dbc_internal.in_counter);
    }
    /////////////////
    //	Construtores com o "nome da conexão". Se esse nome já está sendo usado, é lançada uma exceção
    //
    public VBIDatabase() throws VeSDatabaseParameterException
    {
        // Uses the application name as the connection name and no password object.
        this(VBIMain.ApplicationNameGet(), null);
    }
    public VBIDatabase(boolean ab_autocommit, boolean ab_autoconnect, boolean ab_prompt_enable, VeSDatabasePassword ao_password) throws VeSDatabaseParameterException
    {
        this(VBIMain.ApplicationNameGet(), ab_autocommit, ab_autoconnect, ab_prompt_enable, ao_password);
    }
    public VBIDatabase(String as_name, VeSDatabasePassword ao_password) throws VeSDatabaseParameterException
    {
        // Defaults are autocommit off, autoconnect on and operator prompt off.
        this(as_name, false, true, false, ao_password);
    }
    public VBIDatabase(String as_name, boolean ab_autocommit, boolean ab_autoconnect, boolean ab_prompt_enable, VeSDatabasePassword ao_password) throws VeSDatabaseParameterException
    {
        if(as_name == null)
            throw new VeSDatabaseParameterException("Connection name must be specified");
        // Holding the table lock makes the lookup and the insertion one step, so two threads
        // cannot both register the same name.
        synchronized(io_htb_connections)
        {
            if(io_htb_connections.get(as_name) != null)
                throw new VeSDatabaseParameterException("Connection name \"" + as_name + "\" already used");
            else
            {
                // The record is created and registered in one expression; it starts with a zero
                // counter and no connection.
                io_htb_connections.put(as_name, io_dbc_internal=new VBIDatabaseConnectionInternal(as_name, ab_autocommit, ab_autoconnect, ab_prompt_enable, ao_password));
            }
        }
    }
    //
    //	Libera a conexão quando não restam mais referências a ela
    //
    @Override
    protected final void finalize()
    {
        // Runs under the same lock as registration, so a removal and a new registration of the
        // same name cannot interleave.
        synchronized(io_htb_connections)
        {
            // Only the last holder drives the counter below zero. Example: created and then copied
            // once gives 1; the first finalize leaves 0, and the second gives -1, which removes
            // the name.
            if(--(io_dbc_internal.in_counter) < 0)
            {
                io_htb_connections.remove(io_dbc_internal.is_name);
                try
                {
                    // Disconnect throws when no connection exists, and any failure here is ignored
                    // because the name is already released.
                    Disconnect();
                }
                catch(Exception ex)
                {
                }
            }
        }
    }
    //
    //	CONTROLE DA CONEXÃO
    //
    public final synchronized VBIDatabase Connect() throws VeSDatabaseParameterException, VeSDatabaseSqlException
    {
        // Checks the shared record, so a connection opened through another wrapper of the same
        // name counts as connected, and this call then throws "Already connected".
        if(!Connected())
        {
            ConnectPrompt	lo_connect_prompt	= null;
            // Loops back to re-check the parameters after each dialog closes. The loop ends with a
            // successful connection, with an exception, or with the operator's cancel, whose
            // recorded exception is then thrown.
            do
            {
                // All four parameters must be non-null and non-empty. Otherwise the dialog is
                // shown, which writes what the operator typed back into these fields, or an
                // exception is raised.
                if	((is_database == null) || (is_database.length() == 0) || (is_url_host_port_instance == null) || (is_url_host_port_instance.length() == 0) || (is_user == null) || (is_user.length() == 0) || (is_password == null) || (is_password.length() == 0))
                {
                    if(VBIMain.Graphic() && io_dbc_internal.ib_prompt_enable)
                        lo_connect_prompt	= new ConnectPrompt();
                    else	throw new VeSDatabaseParameterException("Insufficient parameters to connect to database");
                }
                else
                {
                    // The connection class is chosen by comparing the database name without regard
                    // to case, so "postgresql" selects the PostgreSQL class; any other value
                    // throws a parameter exception.
                    VBIDatabaseConnection lo_dbc;
                    //
                    if("MySQL".equalsIgnoreCase(is_database))
                        lo_dbc = new VBIDatabaseConnectionMySQL(is_url_host_port_instance, is_user, is_password, io_dbc_internal.ib_autocommit, io_dbc_internal.ib_autoconnect, io_dbc_internal.io_password);
                    else if("Oracle".equalsIgnoreCase(is_database))
                        lo_dbc = new VBIDatabaseConnectionOracle(is_url_host_port_instance, is_user, is_password, io_dbc_internal.ib_autocommit, io_dbc_internal.ib_autoconnect, io_dbc_internal.io_password);
                    else if("PostgreSQL".equalsIgnoreCase(is_database))
                        lo_dbc = new VBIDatabaseConnectionPostgreSQL(is_url_host_port_instance, is_user, is_password, io_dbc_internal.ib_autocommit, io_dbc_internal.ib_autoconnect, io_dbc_internal.io_password);
                    else	throw new VeSDatabaseParameterException("Database specified (" + is_database + ") must be \"MySQL\" or \"PostgreSQL\" or \"Oracle\"");
                    //
                    lo_dbc.Connect();
                    //
                    io_dbc_internal.io_dbc = lo_dbc;
                    // The connection is stored in the shared record only after its own Connect
                    // returns, so a failed attempt leaves every sharing wrapper disconnected.
                    return this;
                }
            }while(lo_connect_prompt.io_ex_connect == null);
            //
            throw lo_connect_prompt.io_ex_connect;
        }
        else	throw new VeSDatabaseSqlException("Already connected");
    }
    /**
     * Replaces this wrapper's stored parameters, even when a connection turns out to exist
     * already, and then runs the parameterless Connect.
     */
    public final VBIDatabase Connect(String as_database, String as_url_host_port_instance, String as_user, String as_password) throws VeSDatabaseParameterException, VeSDatabaseSqlException
    {
        is_database = as_database;
        is_url_host_port_instance = as_url_host_port_instance;
        is_user = as_user;
        is_password = as_password;
        return Connect();
    }
    public final boolean Connected()
    {
        if((io_dbc_internal != null) && (io_dbc_internal.io_dbc != null))	return true;
        else																	return false;
    }
    /**
     * Throws only when there is nothing to disconnect. A failure while closing is only printed, so
     * callers see success.
     */
    public final void Disconnect() throws VeSDatabaseSqlException
    {
        if(Connected())
        {
            try
            {
                io_dbc_internal.io_dbc.Disconnect();
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            finally
            {
                // Cleared even when closing failed, so later calls treat the connection as gone.
                io_dbc_internal.io_dbc	= null;
            }
        }
        else	throw new VeSDatabaseSqlException("Not connected");
    }
    //
    private final class ConnectPrompt extends VeSWindowResponse
    {
        private		VeSLabel			io_lb_database	= new VeSLabel(10, 10, 65, 20, 4, 0, null, "Database :"),
                                        io_lb_url		= new VeSLabel(10, 40, 65, 20, 4, 0, null, "URL :"),
                                        io_lb_user		= new VeSLabel(10, 70, 65, 20, 4, 0, null, "User :"),
                                        io_lb_password	= new VeSLabel(10, 100, 65, 20, 4, 0, null, "Password :");
        /**
         * Fields prefilled from the outer wrapper's parameters are disabled by the constructor, so
         * only missing values can be typed.
         */
        private	final	VeSTextField			io_tf_database	= new VeSTextField(80, 10, 270, 25),
                                                io_tf_url		= new VeSTextField(80, 40, 270, 25),
                                                io_tf_user		= new VeSTextField(80, 70, 270, 25);
        /**
         * Never prefilled, so it is left editable and receives focus whenever the other fields are
         * filled.
         */
        private	final	VeSPasswordField		io_tf_password	= new VeSPasswordField(80, 100, 270, 25);
        //
        private VeSDatabaseSqlException	io_ex_connect	= null;
        //
        public ConnectPrompt() throws VeSDatabaseSqlException
        {
            // The title shows the connection name from the shared record.
            super("Connecting to Database " + io_dbc_internal.is_name + " ..." , 370, 210);
            //
            io_ex_connect	= null;
            //
            io_tf_database.setText(is_database);
            io_ctn.add(io_lb_database);
            io_ctn.add(io_tf_database);
            // Enabled only when empty. Example: a database already set to "Oracle" is shown
            // read-only, while an empty URL stays editable.
            io_tf_database.setEnabled(io_tf_database.getText().length() == 0);
            //
            io_tf_url.setText(is_url_host_port_instance);
            io_ctn.add(io_lb_url);
            io_ctn.add(io_tf_url);
            io_tf_url.setEnabled(io_tf_url.getText().length() == 0);
            //
            io_tf_user.setText(is_user);
            io_ctn.add(io_lb_user);
            io_ctn.add(io_tf_user);
            io_tf_user.setEnabled(io_tf_user.getText().length() == 0);
            //
            io_ctn.add(io_lb_password);
            io_ctn.add(io_tf_password);
            //
            ActionListener	lo_al_processar	= 
                                            new ActionListener()
                                            {
                                                @Override
                                                public void actionPerformed(ActionEvent ae)
                                                {
                                                    // Copies all four fields into the outer wrapper,
                                                    // overwriting earlier values even for disabled
                                                    // fields, and then closes the dialog so that
                                                    // Connect's loop re-checks them.
                                                    is_database				= io_tf_database.getText();
                                                    is_url_host_port_instance= io_tf_url.getText();
                                                    is_user					= io_tf_user.getText();
                                                    // The password is read as a character array and
                                                    // turned into a String for the connection classes.
                                                    is_password				= new String(io_tf_password.getPassword());
                                                    //
                                                    dispose();
                                                }
                                            };
            // Pressing Enter in the user or password field acts like the Connect button.
            io_tf_user.addActionListener(lo_al_processar);
            io_tf_password.addActionListener(lo_al_processar);
            //
            // Botão para o processamento
            io_ctn.add(new VeSButton(240, 135, 110, 30, "Connect", 'C', VBIImage.confirmar_22x22, lo_al_processar));
            // Botão para o cancelamento do processamento
            io_ctn.add(new VeSButton(80, 135, 110, 30, "Cancel", 'l', VBIImage.cancelar_22x22, new ActionListener()
                                                            {
                                                                @Override
                                                                public void actionPerformed(ActionEvent ae)
                                                                {
                                                                    // If this stays null after the dialog closes,
                                                                    // Connect tries again; once it is set, the loop ends
                                                                    // with this exception.
                                                                    io_ex_connect	= new VeSDatabaseSqlException("Connection cancelled by operator");
                                                                    //
                                                                    dispose();
                                                                }
                                                            }));
            //
            addWindowFocusListener(new WindowAdapter()
                                   {
                                        @Override
                                        public void windowGainedFocus(WindowEvent e)
                                        {
                                             // Focus goes to the first empty field in dialog
                                             // order, otherwise to the password field.
                                             if(io_tf_database.getText().length() == 0)		io_tf_database.requestFocusInWindow();
                                             else if(io_tf_url.getText().length() == 0)	io_tf_url.requestFocusInWindow();
                                             else if(io_tf_user.getText().length() == 0)	io_tf_user.requestFocusInWindow();
                                             else																			io_tf_password.requestFocusInWindow();
                                        }
                                   });
            //
            setVisible(true);
        }
    }
    //
    //	TRANSFORMAÇÃO DE DADOS ACESSADOS
    //
    @Deprecated
    public final Vector<Object> QueryToVector(ResultSet ao_rs) throws VeSDatabaseSqlException
    {
        // Returns a two-element vector: first the column names, then a vector of rows, each row a
        // vector of column values as strings.
        Vector<Object>	lo_vt				= null;
        Vector<Object>	lo_vt_columnsnames;
        Vector<Object>	lo_vt_rows;
        Vector<Object>	lo_vt_row;
        ResultSetMetaData	lo_md;
        //
        int				ln_column,
                        ln_columns;
        //
        if(ao_rs != null)
        {
            try
            {
                // Obtém informações da consulta
                lo_md			= ao_rs.getMetaData();
                //
                ln_columns		= lo_md.getColumnCount();
                //
                // Já pré aloca o vetor
                lo_vt_columnsnames	= new Vector<Object>(ln_columns);
                //
                // Obtém o nome das colunas
                for(ln_column=1; ln_column<=ln_columns; ln_column++)	lo_vt_columnsnames.add(lo_md.getColumnName(ln_column));
                //
                // Obtém os dados do "ResultSet"
                lo_vt_rows		= new Vector<Object>(100, 50);
                // The whole result set is read into memory. The row vector starts with room for
                // 100 rows, grows by 50 and is trimmed once reading ends.
                while(ao_rs.next())
                {
                    // Já pré aloca o vetor da linha
                    lo_vt_row	= new Vector<Object>(ln_columns);
                    //
                    for(ln_column=1; ln_column<=ln_columns; ln_column++)
                    {
                        // CLOB columns are cut to their first 150 characters, and a null CLOB
                        // becomes an empty string; other columns go through getString, which may
                        // yield null. Example: a 400-character CLOB gives characters 1 to 150, and
                        // a 20-character one gives all 20.
                        if(ao_rs.getMetaData().getColumnType(ln_column) != Types.CLOB)
                            lo_vt_row.add(ao_rs.getString(ln_column));
                        else
                            lo_vt_row.add(
                                        ao_rs.getClob(ln_column) == null ?
                                            ""
                                        :
                                            ao_rs.getClob(ln_column).length() >= 150L ?
                                                ao_rs.getClob(ln_column).getSubString(1, 150)
                                            :
                                                ao_rs.getClob(ln_column).getSubString(1, (int)ao_rs.getClob(ln_column).length())
                                        );
                    }
                    lo_vt_rows.add(lo_vt_row);
                }
                // Deixa o objeto do usuário com somente o necessário
                lo_vt_rows.trimToSize();
                //
                lo_vt		= new Vector<Object>(2);
                lo_vt.add(lo_vt_columnsnames);
                lo_vt.add(lo_vt_rows);
            }
            catch(SQLException ex)
            {
                // If the handler returns instead of throwing, the method returns null.
                io_dbc_internal.io_dbc.SqlExceptionHandler(ex);
            }
            finally
            {
                // The result set is closed in every case, which may also release its owning
                // statement as Close describes.
                Close(ao_rs);
            }
        }
        else	throw new VeSDatabaseSqlException("Object \"ResultSet\" without information");
        //
        return lo_vt;
    }
    //
    //	ACESSO ÀS INFORMAÇÕES
    //
    private final VBIStatement Statement(String as_sql, char as_type) throws VeSDatabaseSqlException
    {
        // Fails before building anything when no connection exists. The type letter, S, I, U, D or
        // O, is passed to VBIStatement as given.
        io_dbc_internal.ConnectedInternal();
        //
        VBIStatement	lo_stt	= new VBIStatement(io_dbc_internal.io_dbc, as_sql, as_type);
        //
        return lo_stt;
    }
    public final VBIStatement StatementSelect(String as_select) throws VeSDatabaseSqlException
    {
        return Statement(as_select, 'S');
    }
    public final VBIStatement StatementInsert(String as_insert) throws VeSDatabaseSqlException
    {
        return Statement(as_insert, 'I');
    }
    public final VBIStatement StatementInsert(String as_table, ResultSetMetaData ao_metadata) throws VeSDatabaseSqlException
    {
        String	ls_column	= "",
                ls_value	= "";
        //
        try
        {
            // Builds a column list and a matching list of placeholders, one entry per metadata
            // column in order, each ending in a comma and a newline.
            for(int ln_1=0; ln_1<ao_metadata.getColumnCount(); ln_1++)
            {
                ls_column	+= ao_metadata.getColumnName(ln_1+1) + "," +
                                "\n";
                //
                ls_value	+= "?,\n";
            }
        }
        catch(SQLException ex)
        {
            io_dbc_internal.io_dbc.SqlExceptionHandler(ex);
        }
        // Cutting the last two characters drops the trailing comma and newline. Example: columns
        // ID and NAME give "ID,\nNAME" and "?,\n?", so parameters bind in metadata column order.
        // The metadata must report at least one column for the cut to succeed.
        return Statement(
                        "insert into\t\t" + as_table + "\n" +
                        "\t\t(" +
                        "\t\t\t" + ls_column.substring(0, ls_column.length() - ("\n".length() + 1)) +
                        "\t\t)" +
                        "\tvalues\t(" +
                        "\t\t\t" + ls_value.substring(0, ls_value.length() - ("\n".length() + 1)) +
                        "\t\t)",
                        'I'
                        );
    }
    public final VBIStatement StatementUpdate(String as_update) throws VeSDatabaseSqlException
    {
        return Statement(as_update, 'U');
    }
    public final VBIStatement StatementUpdate(String as_table, ResultSetMetaData ao_metadata, String as_where) throws VeSDatabaseSqlException
    {
        String	ls_column_value	= "";
        //
        try
        {
            // Each column becomes "name = ?" followed by a comma and a newline, in metadata order.
            for(int ln_1=0; ln_1<ao_metadata.getColumnCount(); ln_1++)
                ls_column_value	+= ao_metadata.getColumnName(ln_1+1) + "\t" +
                                    "=" + "\t" +
                                    "?," +
                                    "\n";
        }
        catch(SQLException ex)
        {
            io_dbc_internal.io_dbc.SqlExceptionHandler(ex);
        }
        // The where text is appended verbatim after a newline, so it must carry its own keyword,
        // and its placeholders are numbered after the set columns. Example: columns A and B with
        // "where ID = ?" bind A as 1, B as 2 and ID as 3. A null where adds no condition.
        return Statement(
                        "update \t\t" + as_table + "\n" +
                        "\tset\t\t" + ls_column_value.substring(0, ls_column_value.length() - ("\n".length() + 1)) + "\n" +
                        (as_where == null ? "" : as_where),
                        'U'
                        );
    }
    public final VBIStatement StatementDelete(String as_delete) throws VeSDatabaseSqlException
    {
        return Statement(as_delete, 'D');
    }
    public final VBIStatement StatementOther(String as_sql) throws VeSDatabaseSqlException
    {
        return Statement(as_sql, 'O');
    }
    //
    public final void Close(ResultSet ao_rs)
    {
        // Ignores null. For a result set from a plain statement other than the connection's shared
        // dynamic select statement, it finds the VBIStatement that produced the set and finalizes
        // it, stopping at the first match. Prepared statements and the shared one are left open.
        if(ao_rs != null)
        {
            try
            {
                // Libera o "VBIStatement" dono do "ResultSet", exceto para consultas preparadas e a consulta dinâmica
                if(!(ao_rs.getStatement() instanceof PreparedStatement) && (ao_rs.getStatement() != io_dbc_internal.io_dbc.io_stm_select.io_stm))
                {
                    VBIStatement	lo_stm;
                    for(int ln_1=0; ln_1<io_dbc_internal.io_dbc.io_lst_statement.size(); ln_1++)
                    {
                        try
                        {
                            // Errors while comparing or finalizing a single entry are ignored, so
                            // the search and the final close go on.
                            if((lo_stm = io_dbc_internal.io_dbc.io_lst_statement.get(ln_1)).io_stm == ao_rs.getStatement())
                            {
                                try
                                {
                                    lo_stm.finalize();
                                }
                                catch(Exception e)
                                {
                                }
                                break;
                            }
                        }
                        catch(Exception e)
                        {
                        }
                    }
                }
                // Reached unless an earlier call on the result set threw.
                ao_rs.close();
            }
            catch(SQLException ex)
            {
                // An SQLException is printed and passed to the connection's handler, and the
                // handler's own exception is swallowed.
                ex.printStackTrace();
                try
                {
                    io_dbc_internal.io_dbc.SqlExceptionHandler(ex);
                }
                catch(VeSDatabaseSqlException e)
                {
                }
            }
        }
    }
    //
    //	ACESSO ÀS OPERAÇÔES MANIPULATIVAS NO BANCO DE DADOS
    //
    public final VBIDatabase Commit() throws VeSDatabaseSqlException
    {
        // Returns this so that calls can be chained.
        io_dbc_internal.ConnectedInternal();
        //
        io_dbc_internal.io_dbc.Commit();
        //
        return this;
    }
    public final VBIDatabase Rollback() throws VeSDatabaseSqlException
    {
        io_dbc_internal.ConnectedInternal();
        //
        io_dbc_internal.io_dbc.Rollback();
        //
        return this;
    }
    /**
     * Date and time as supplied by the connection object.
     */
    public final VBIDatetime DatetimeGet() throws VeSDatabaseSqlException
    {
        io_dbc_internal.ConnectedInternal();
        //
        return io_dbc_internal.io_dbc.DatetimeGet();
    }
    public final void PasswordChange() throws VeSDatabaseSqlException
    {
        io_dbc_internal.ConnectedInternal();
        //
        io_dbc_internal.io_dbc.PasswordChange();
    }
    //	Execuções
    //
    protected final ResultSet SelectDynamic(String as_sql) throws VeSDatabaseSqlException
    {
        // Runs on the connection's one shared select statement, which Close leaves open.
        io_dbc_internal.ConnectedInternal();
        //
        return io_dbc_internal.io_dbc.io_stm_select.Select(as_sql);
    }
    protected final ResultSet select(String as_sql) throws VeSDatabaseSqlException
    {
        // Each call creates a new select-type VBIStatement bound to the connection; Close later
        // finalizes it through the result set.
        io_dbc_internal.ConnectedInternal();
        //
        return new VBIStatement(io_dbc_internal.io_dbc, 'S').Select(as_sql);
    }
    protected final int Insert(String as_sql) throws VeSDatabaseSqlException
    {
        // Insert, Update, Delete, Other and BatchExecute all run through the connection's one
        // shared update statement and return its results.
        io_dbc_internal.ConnectedInternal();
        //
        return io_dbc_internal.io_dbc.io_stm_update.Insert(as_sql);
    }
    protected final int Update(String as_sql) throws VeSDatabaseSqlException
    {
        io_dbc_internal.ConnectedInternal();
        //
        return io_dbc_internal.io_dbc.io_stm_update.Update(as_sql);
    }
    protected final int Delete(String as_sql) throws VeSDatabaseSqlException
    {
        io_dbc_internal.ConnectedInternal();
        //
        return io_dbc_internal.io_dbc.io_stm_update.Delete(as_sql);
    }
    protected final int Other(String as_sql) throws VeSDatabaseSqlException
    {
        io_dbc_internal.ConnectedInternal();
        //
        return io_dbc_internal.io_dbc.io_stm_update.Other(as_sql);
    }
    protected final int[] BatchExecute() throws VeSDatabaseSqlException
    {
        // Returns the per-command counts of the batch held by the shared update statement.
        io_dbc_internal.ConnectedInternal();
        //
        return io_dbc_internal.io_dbc.io_stm_update.BatchExecute();
    }
    //
    protected final void SqlExceptionHandler(SQLException ao_ex) throws VeSDatabaseSqlException
    {
        // Delegates without the connection check, so a connection object must exist when this is
        // called.
        io_dbc_internal.io_dbc.SqlExceptionHandler(ao_ex);
    }
    //
}
