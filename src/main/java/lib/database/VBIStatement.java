package lib.database;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lib.type.VBIDatetime;
import lib.type.VeSDate;
import lib.type.VeSDecimal;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSString;

import oracle.sql.BLOB;
import oracle.sql.CLOB;

/**
 * Class for encapsulating statements according to the interface:<br/>
 * SELECT: Select()<br/>
 * INSERT: Insert()<br/>
 * UPDATE: Update()<br/>
 * DELETE: Delete()<br/>
 * OTHERS: Other()
 */
public final class VBIStatement
{
	/**
	 * These type codes are stored in is_type. Validate rejects any other character when it checks
	 * SQL.
	 */
	public static final char SELECT = 'S';
	public static final char INSERT = 'I';
	public static final char UPDATE = 'U';
	public static final char DELETE = 'D';
	public static final char OTHER = 'O';
	
	protected static final String COMMAND_SELECT = "SELECT";
	protected static final String COMMAND_INSERT = "INSERT";
	protected static final String COMMAND_UPDATE = "UPDATE";
	protected static final String COMMAND_DELETE = "DELETE";
	/**
	 * This is matched upper-case against the SQL with its double spaces collapsed.
	 */
	protected static final String COMMAND_SELECT_FOR_UPDATE_OF = "FOR UPDATE OF";

	private Connection io_connection_current;
	private final VBIDatabaseConnectionAbstract io_dbc; // Parent connection to VBIStatements, a VeSDatabaseConnection or a VBIDatabaseConnection
	private final String is_sql; // SQL code related when using prepared statement-type Statement
	private final char is_type; // Statement operation type (S, I, U, D, O) 
	/**
	 * This is set only by Validate for SELECT statements. Select() uses it to add one processed
	 * row per execution.
	 */
	private boolean ib_select_for_update_of = false; // Flag indicating if this is a select for update of, used to increase number of processed rows 
	protected Statement io_stm = null; // Object with Java representation of the instruction being prepared 
	private PreparedStatement io_pst = null; // Object with Java representation of the instruction being prepared
	private ResultSet io_rst_last = null; // ResultSet, Java representation of the Select contains the result of the command
	/**
	 * This keeps the stack of the query that produced io_rst_last, for reporting when that
	 * ResultSet is left open.
	 */
	private VeSDatabaseException io_exc_last = null; // Exception to indicate when the ResultSet was not closed before a new Select was performed using the same object
	/**
	 * This holds the values bound since the last Set, in position order. Setup rebinds them when
	 * the statement is rebuilt on a new connection.
	 */
	private final ArrayList<Object> io_lst_parameter = new ArrayList<>(256); // List of bind variables values used, bound again when the statement is set up again
	
	/**
	 * Instantiates a sequence of commands, without prepared SQL code, linked to a VeSDatabaseConnection instance.
	 * 
	 * @param ao_dbc VeSDatabaseConnection instance that can be referenced for executing commands from this class.
	 * @param as_type Type of the command that will be inserted into the file registered as attached to ao_dbc.
	 *   S = selection (SELECT)
	 *   I = insertion (INSERT)
	 *   U = update (UPDATE)
	 *   D = deletion (DELETE)
	 *   O = other commands
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	protected VBIStatement(VeSDatabase.VeSDatabaseConnection ao_dbc, char as_type) throws VeSDatabaseSqlException
	{
		this(ao_dbc, null, as_type);
	}
	
	/**
	 * Instantiates an SQL command, which will be executed using the prepared statement concept, related to a VeSDatabaseConnection instance.
	 * 
	 * @param ao_dbc VeSDatabaseConnection instance that can be referenced for prepare executing the command of this class.
	 * @param as_sql String containing the SQL command to be executed.
	 * @param as_type Type of the command that will be inserted into the file registered as attached to ao_dbc.
	 *   S = selection (SELECT)
	 *   I = insertion (INSERT)
	 *   U = update (UPDATE)
	 *   D = deletion (DELETE)
	 *   O = other commands
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	protected VBIStatement(VeSDatabase.VeSDatabaseConnection ao_dbc, String as_sql, char as_type) throws VeSDatabaseSqlException
	{
		this.io_dbc = ao_dbc;
		this.is_sql = as_sql;
		this.is_type = as_type;
		// Setup runs before registration. If it throws, the statement is never added to the
		// connection's list.
		Setup(io_dbc.io_connection);
		// Registration lets the connection reach every open statement. Close() removes the entry
		// again.
		io_dbc.io_lst_statement.add(this);
	}
	
	/**
	 * Instantiates a sequence of commands, without prepared SQL code, linked to a VBIDatabaseConnection instance.
	 * 
	 * @param ao_dbc VBIDatabaseConnection instance that can be referenced for executing commands from this class.
	 * @param as_type Type of the command that will be inserted into the file registered as attached to ao_dbc.
	 *   S = selection (SELECT)
	 *   I = insertion (INSERT)
	 *   U = update (UPDATE)
	 *   D = deletion (DELETE)
	 *   O = other commands
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	protected VBIStatement(VBIDatabaseConnection ao_dbc, char as_type) throws VeSDatabaseSqlException
	{
		this(ao_dbc, null, as_type);
	}
	
	/**
	 * Instantiates an SQL command, which will be executed using the prepared statement concept, related to a VBIDatabaseConnection instance.
	 * 
	 * @param ao_dbc VBIDatabaseConnection instance that can be referenced for prepare executing the command of this class.
	 * @param as_sql String containing the SQL command to be executed.
	 * @param as_type Type of the command that will be inserted into the file registered as attached to ao_dbc.
	 *   S = selection (SELECT)
	 *   I = insertion (INSERT)
	 *   U = update (UPDATE)
	 *   D = deletion (DELETE)
	 *   O = other commands
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	protected VBIStatement(VBIDatabaseConnection ao_dbc, String as_sql, char as_type) throws VeSDatabaseSqlException
	{
		this.io_dbc = ao_dbc;
		this.is_sql = as_sql;
		this.is_type = as_type;

		Setup(io_dbc.io_connection);
		io_dbc.io_lst_statement.add(this);
	}
	
	@Override
	protected final void finalize()
	{
		// Any failure during collection is swallowed. Close also unregisters the statement from
		// its connection.
		try { Close(); } catch (Exception le_ex) {}
	}
		
	/**
	 * Instantiate or reinstantiate the statement. This method is internally invoked by the binding constructors.
	 * 
	 * @param ao_connection Connection used to create the statement.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	protected final void Setup(Connection ao_connection) throws VeSDatabaseSqlException
	{
		io_connection_current = ao_connection;
		try
		{
			// A missing connection is reported through the exception handler
			if (io_connection_current == null) io_dbc.SqlExceptionHandler(null);
			
			// Close current before create new
			if (io_stm != null)
			{
				// The open ResultSet and statement are closed before a new one is created. Close
				// errors are ignored, and the finally block clears both references either way.
				try
				{
					ResultSetClose();
					io_stm.close();
				}
				catch (Exception le_ex) {}
				finally { io_pst = null; io_stm= null; }
			}

			// Create statement
			if (is_sql == null) io_stm = io_connection_current.createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY);
			else
			{
				// Validate sql command
				Validate(is_sql);
				// Create prepared statement
				io_stm = io_pst = io_connection_current.prepareStatement(is_sql);
				// Bind the previous parameters again
				Set((ArrayList<Object>) io_lst_parameter.clone());
			}
		}
		catch (SQLException e) { io_dbc.SqlExceptionHandler(e); }			
	}
	
	/** 
	 * Closes the statement, also removing the reference in the encapsulator VeSDatabaseConnection.
	 * 
	 * @throws VeSDatabaseSqlException never in practice, errors while closing are printed to the standard error.
	 */
	public final void Close() throws VeSDatabaseSqlException
	{		
		try
		{
			if (io_dbc != null)
			{
				io_dbc.io_lst_statement.remove(this);
				// The JDBC statement is closed only while the connection is still open. Otherwise
				// only the references are dropped.
				if (io_dbc.io_connection != null && !io_dbc.io_connection.isClosed() && io_stm != null && !io_stm.isClosed()) io_stm.close();
			}
		}
		catch (Exception le_ex)
		{
			// Close errors are printed, not thrown, so Close() can be called from finalize and
			// cleanup paths.
			System.err.println(VeSException.StackGet(le_ex));
		}
		finally { io_pst = null; io_stm = null; }
	}
		
	private final void ResultSetClose()
	{
		// The reference is cleared even when close fails, so a second call does nothing.
		if (io_rst_last != null)
		{
			try { io_rst_last.close(); } catch (Exception le_ex_close) {}
			finally { io_rst_last = null; }
		}
	}
	
	/**
	 * Executes a SQL select command through the instantiated and parameterized object and returns its ResultSet.
	 * 
	 * @return ResultSet instance.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final ResultSet Select() throws VeSDatabaseSqlException { return Select((String) null); }

	/**
	 * Executes a SQL select command through the instantiated object and returns its ResultSet.
	 * 
	 * @param as_sql String containing the SQL select to be executed.
	 * @return ResultSet instance.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	protected final ResultSet Select(String as_sql) throws VeSDatabaseSqlException
	{
		// The connection is checked before the type and the SQL, so a closed connection fails
		// first.
		this.io_dbc.ConnectedInternal();
		SelectValidate();
		Validate(as_sql);
		
		try
		{
			synchronized (this)
			{
				// An earlier ResultSet that is still open is only reported, not closed or thrown.
				// The printed trace shows where that earlier query was executed.
				if (io_rst_last != null && !io_rst_last.isClosed())
				{
					io_exc_last.printStackTrace();
				}
				
				// A null argument means the prepared SQL from the constructor is the one traced
				// and run.
				io_dbc.TraceProcessing((as_sql == null ? is_sql : as_sql));

				// Executing Select command
				io_rst_last = as_sql == null ? io_pst.executeQuery() : io_stm.executeQuery(as_sql);
				// The exception is created right after the query runs so that its stack trace
				// records this call site. The next Select prints it if this ResultSet is left
				// open.
				io_exc_last = new VeSDatabaseException("DANGER (Exception not throwed): Previous ResultSet was not closed");
				// Advancing counter if select is for update
				if (ib_select_for_update_of) io_dbc.in_rows_processed++;
				io_dbc.TraceProcessed(null);
			}
		}
		catch (SQLException e)
		{
			// A statement that is not a prepared statement is closed after a failed query
			if (!(io_stm instanceof PreparedStatement)) finalize();			
			io_dbc.SqlExceptionHandler(e);
		}
		
		// This may return the previous ResultSet, or null, when SqlExceptionHandler returns
		// instead of throwing.
		return io_rst_last;
	}
	
	/**
	 * Executes a SQL select command through the instantiated and parameterized object and returns its ResultSet.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @return ResultSet instance, representing the result of the selection.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final ResultSet Select(Object[] ao_value) throws VeSDatabaseSqlException
	{
		return Select(ao_value, true);
	}
	
	/**
	 * Executes a SQL select command through the instantiated and parameterized object and returns its ResultSet.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @return ResultSet instance, representing the result of the selection.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final ResultSet Select(List<Object> ao_value) throws VeSDatabaseSqlException
	{
		return Select(ao_value, true);
	}
	
	/**
	 * Executes a SQL select command through the instantiated and parameterized object and returns its ResultSet.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @param ab_clear true if it is necessary to clear the previous parameters, false otherwise.
	 * @return ResultSet instance, representing the result of the selection.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final ResultSet Select(Object[] ao_value, boolean ab_clear) throws VeSDatabaseSqlException
	{
		// Values are bound before the query runs. ab_clear false keeps earlier driver bindings for
		// positions not given here.
		Set(ao_value, ab_clear);
		return Select();
	}
	
	/**
	 * Executes a SQL select command through the instantiated and parameterized object and returns its ResultSet.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of `types: String`, `Byte`, `Integer`, `Double`, `Float`, `Long`, `Blob`, `Clob`, and an array of `byte` or `char`.
	 * @param ab_clear `true` if it is necessary to clear the previous parameters, `false` otherwise.
	 * @return `ResultSet` instance, representing the result of the selection.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final ResultSet Select(List<Object> ao_value, boolean ab_clear) throws VeSDatabaseSqlException
	{
		Set(ao_value, ab_clear);
		return Select();
	}
	
	/**
	 * Validates that the statement type allows a select command.
	 * 
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	private final void SelectValidate() throws VeSDatabaseSqlException
	{
		// Only statements created with type S may query. OTHER statements cannot run Select.
		if (this.is_type != SELECT)
		{
			throw new VeSDatabaseSqlStatementTypeException("Select command invalid for statement type ("+ is_type +")");
		}
	}
	
	// INSERT --------------------------------------------------------

	/**
	 * Executes the parameterized object as an "Insert" statement and returns the number of lines inserted.
	 * 
	 * @return Number of lines inserted.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Insert() throws VeSDatabaseSqlException { return Execute(INSERT); }
	
	/**
	 * Executes the object as an "Insert" statement and returns the number of lines inserted.
	 * 
	 * @param as_sql String containing the SQL of the insert to be executed.
	 * @return Number of lines inserted.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	protected final int Insert(String as_sql) throws VeSDatabaseSqlException { return Execute(as_sql, INSERT); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Insert" statement and returns the number of lines inserted.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @return Number of lines inserted.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Insert(Object[] ao_value) throws VeSDatabaseSqlException { return Insert(ao_value, true); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Insert" statement and returns the number of lines inserted.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @return Number of lines inserted.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Insert(List<Object> ao_value) throws VeSDatabaseSqlException { return Insert(ao_value, true); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Insert" statement and returns the number of lines inserted.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of `String`, `Byte`, `Integer`, `Double`, `Float`, `Long`, `Blob`, `Clob`, and a `byte` or `char` array.
	 * @param ab_clear `true` if it is necessary to clear the previous parameters, `false` otherwise.
	 * @return Number of lines inserted.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Insert(Object[] ao_value, boolean ab_clear) throws VeSDatabaseSqlException { return Execute(ao_value, ab_clear, INSERT); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Insert" statement and returns the number of lines inserted.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of `String`, `Byte`, `Integer`, `Double`, `Float`, `Long`, `Blob`, `Clob`, and a `byte` or `char` array.
	 * @param ab_clear `true` if it is necessary to clear the previous parameters, `false` otherwise.
	 * @return Number of lines inserted.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Insert(List<Object> ao_value, boolean ab_clear) throws VeSDatabaseSqlException { return Execute(ao_value, ab_clear, INSERT); }
	
	// UPDATE --------------------------------------------------------
	
	/**
	 * Executes the object as an "Update" statement and returns the number of lines updated.
	 * 
	 * @return Number of lines updated.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Update() throws VeSDatabaseSqlException { return Execute(UPDATE); }
	
	/**
	 * Executes the object with an "Update" statement and returns the number of lines updated.
	 * 
	 * @param as_sql String containing the SQL update parameter to be executed.
	 * @return Number of lines updated.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	protected final int Update(String as_sql) throws VeSDatabaseSqlException { return Execute(as_sql, UPDATE); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Update" statement and returns the number of lines updated.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @return Number of lines updated.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Update(Object[] ao_value) throws VeSDatabaseSqlException { return Update(ao_value, true); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Update" statement and returns the number of lines updated.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @return Number of lines updated.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Update(List<Object> ao_value) throws VeSDatabaseSqlException { return Update(ao_value, true); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Update" statement and returns the number of lines updated.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of `String`, `Byte`, `Integer`, `Double`, `Float`, `Long`, `Blob`, `Clob`, and a `byte` or `char` array.
	 * @param ab_clear `true` if it is necessary to clear the previous parameters, `false` otherwise.
	 * @return Number of lines updated.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Update(Object[] ao_value, boolean ab_clear) throws VeSDatabaseSqlException { return Execute(ao_value, ab_clear, UPDATE); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Update" statement and returns the number of lines updated.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of `String`, `Byte`, `Integer`, `Double`, `Float`, `Long`, `Blob`, `Clob`, and a `byte` or `char` array.
	 * @param ab_clear `true` if it is necessary to clear the previous parameters, `false` otherwise.
	 * @return `int` Number of lines updated.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Update(List<Object> ao_value, boolean ab_clear) throws VeSDatabaseSqlException { return Execute(ao_value, ab_clear, UPDATE); }
	
	// DELETE --------------------------------------------------------
	
	/**
	 * Executes the object as an "Delete" statement and returns the number of lines deleted.
	 * 
	 * @return Number of deleted lines.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Delete() throws VeSDatabaseSqlException { return Execute(DELETE); }

	/**
	 * Executes the object as an "Delete" statement and returns the number of lines deleted.
	 * 
	 * @param as_sql String containing the SQL delete to be executed.
	 * @return Number of deleted lines.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	protected final int Delete(String as_sql) throws VeSDatabaseSqlException { return Execute(as_sql, DELETE); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Delete" statement and returns the number of lines deleted.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @return Number of deleted lines.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Delete(Object[] ao_value) throws VeSDatabaseSqlException { return Delete(ao_value, true); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Delete" statement and returns the number of lines deleted.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @return Number of deleted lines.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Delete(List<Object> ao_value) throws VeSDatabaseSqlException { return Delete(ao_value, true); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Delete" statement and returns the number of lines deleted.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of `String`, `Byte`, `Integer`, `Double`, `Float`, `Long`, `Blob`, `Clob`, and a `byte` or `char` array.
	 * @param ab_clear `true` if it is necessary to clear the previous parameters, `false` otherwise.
	 * @return Number of deleted lines.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Delete(Object[] ao_value, boolean ab_clear) throws VeSDatabaseSqlException  { return Execute(ao_value, ab_clear, DELETE); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Delete" statement and returns the number of lines deleted.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of `String`, `Byte`, `Integer`, `Double`, `Float`, `Long`, `Blob`, `Clob`, and a `byte` or `char` array.
	 * @param ab_clear `true` if it is necessary to clear the previous parameters, `false` otherwise.
	 * @return Number of deleted lines.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Delete(List<Object> ao_value, boolean ab_clear) throws VeSDatabaseSqlException  { return Execute(ao_value, ab_clear, DELETE); }
	
	// OTHERS --------------------------------------------------------

	/**
	 * Executes the object as an "Other" statement and returns the number of lines affected.
	 * 
	 * @return Number of lines affected.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Other() throws VeSDatabaseSqlException { return Execute(OTHER); }

	protected final int Other(String as_sql) throws VeSDatabaseSqlException { return Execute(as_sql, OTHER); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Other" statement and returns the number of lines affected.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @return Number of lines affected.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Other(Object[] ao_value) throws VeSDatabaseSqlException { return Other(ao_value, true); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Other" statement and returns the number of lines affected.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @return Number of lines affected.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Other(List<Object> ao_value) throws VeSDatabaseSqlException { return Other(ao_value, true); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Other" statement and returns the number of lines affected.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of `String`, `Byte`, `Integer`, `Double`, `Float`, `Long`, `Blob`, `Clob`, and a `byte` or `char` array.
	 * @param ab_clear `true` if it is necessary to clear the previous parameters, `false` otherwise.
	 * @return Number of lines affected.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Other(Object[] ao_value, boolean ab_clear) throws VeSDatabaseSqlException { return Execute(ao_value, ab_clear, OTHER); }
	
	/**
	 * Executes the parameterized object (and then clear the previous parameters) as an "Other" statement and returns the number of lines affected.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of `String`, `Byte`, `Integer`, `Double`, `Float`, `Long`, `Blob`, `Clob`, and a `byte` or `char` array.
	 * @param ab_clear `true` if it is necessary to clear the previous parameters, `false` otherwise.
	 * @return Number of lines affected.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int Other(List<Object> ao_value, boolean ab_clear) throws VeSDatabaseSqlException { return Execute(ao_value, ab_clear, OTHER); }
	
	// --------------------------------------------------------------------------------
	
	/**
	 * Executes a command, via Java representation, and returns the number of lines affected.
	 * 
	 * @param as_type Type of the command that will be inserted into the file registered as attached to io_dbc.
	 *   S = selection (SELECT)
	 *   I = insertion (INSERT)
	 *   U = update (UPDATE)
	 *   D = deletion (DELETE)
	 *   O = other commands
	 * 
	 * @return Number of lines affected
	 * @throws VeSDatabaseException whenever the VBIStatement is closed, and any SQL error.
	 */
	private final int Execute(char as_type) throws VeSDatabaseSqlException { return Execute(null, as_type); }

	/**
	 * Executes a command, via Java representation, and returns the number of lines affected.
	 * 
	 * @param as_sql String containing the SQL command to be executed. If null, the prepared statement created from the SQL given at the constructor method is executed.
	 * @param as_type Type of the command that will be inserted into the file registered as attached to io_dbc.
	 *   S = selection (SELECT)
	 *   I = insertion (INSERT)
	 *   U = update (UPDATE)
	 *   D = deletion (DELETE)
	 *   O = other commands
	 * 
	 * @return Number of lines affected
	 * @throws VeSDatabaseException whenever the VBIStatement is closed, and any SQL error.
	 */
	private final int Execute(String as_sql, char as_type) throws VeSDatabaseSqlException
	{
		// The order is connection check, then type, then SQL text, and only then execution.
		this.io_dbc.ConnectedInternal();
		ExecuteValidate(as_type);
		Validate(as_sql);
		int ln_rows = 0;
				
		try
		{
			synchronized (this)
			{
				// The trace shows the constructor SQL when no text is given.
				io_dbc.TraceProcessing((as_sql == null ? is_sql : as_sql));

				// A null SQL runs the prepared statement with its current bindings. Otherwise the
				// given text runs on io_stm, ignoring any bound parameters.
				ln_rows = as_sql == null ? io_pst.executeUpdate() : io_stm.executeUpdate(as_sql);

				// Counts add up on the connection across statements; nothing here resets them.
				io_dbc.in_rows_processed = io_dbc.in_rows_processed + ln_rows;
				io_dbc.TraceProcessed(null);
			}
		}
		catch (SQLException e)
		{ 
			io_dbc.SqlExceptionHandler(e); 
		}

		// 0 is returned when SqlExceptionHandler returns instead of throwing.
		return ln_rows;
	}
	
	/**
	 * Executa o Statement via representação Java. A função substitui os parâmetros atuais pelos fornecidos e depois o executa, retornando a quantidade de linhas inseridas, atualizadas ou deletadas.
	 * 
	 * @param ao_value Array de Object contendo os valores dos parâmetros na ordem, com capacidade de armazenagem de valores dos tipos String, Byte, Integer, Double, Float, Long, array de byte e array de char.
	 * @param ab_clear true se é necessário limpar os parâmetros anteriores, false caso contrário.
	 * @param as_type Tipo do comando que será inserido no name file registrado como atrelado a io_dbc.
	 *   S = selection (SELECT)
	 *   I = insertion (INSERT)
	 *   U = update (UPDATE)
	 *   D = deletion (DELETE)
	 *   O = other commands
	 * 
	 * @return Number of lines affected.
	 * @throws VeSDatabaseException whenever the VBIStatement is closed, and any SQL error.
	 */
	private final int Execute(Object[] ao_value, boolean ab_clear, char as_type) throws VeSDatabaseSqlException
	{
		// Binding happens before the type check in Execute, so a call of the wrong type still
		// changes the bindings.
		Set(ao_value, ab_clear);
		return Execute(as_type);
	}
	

	/**
	 * Executa o Statement via representação Java. A função substitui os parâmetros atuais pelos fornecidos e depois o executa, retornando a quantidade de linhas inseridas, atualizadas ou deletadas.
	 * 
	 * @param ao_value Lista de Object contendo os valores dos parâmetros na ordem, com capacidade de armazenagem de valores dos tipos String, Byte, Integer, Double, Float, Long, array de byte e array de char.
	 * @param ab_clear true se é necessário limpar os parâmetros anteriores, false caso contrário.
	 * @param as_type Tipo do comando que será inserido no name file registrado como atrelado a io_dbc.
	 *   S = selection (SELECT)
	 *   I = insertion (INSERT)
	 *   U = update (UPDATE)
	 *   D = deletion (DELETE)
	 *   O = other commands
	 * 
	 * @return Number of lines affected.
	 * @throws VeSDatabaseException whenever the VBIStatement is closed, and any SQL error.
	 */
	private final int Execute(List<Object> ao_value, boolean ab_clear, char as_type) throws VeSDatabaseSqlException
	{
		Set(ao_value, ab_clear);
		return Execute(as_type);
	}
	
	/**
	 * Validates that the statement type allows the given command type and records the executing thread.
	 * 
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	private final void ExecuteValidate(char as_type) throws VeSDatabaseSqlException
	{
		// The previous thread is read but not checked
		if (this.io_dbc.io_thd_last != null)
		{
			Thread th = this.io_dbc.io_thd_last;
			Thread.currentThread();
		}

		this.io_dbc.io_thd_last = Thread.currentThread();
		
		// The same type is always accepted. An OTHER statement also accepts INSERT, UPDATE and
		// DELETE calls, but never SELECT. For example, Insert() on an OTHER statement passes,
		// while Update() on an INSERT statement throws.
		if ((this.is_type != as_type && (this.is_type != OTHER || as_type == SELECT)))
		{
			throw new VeSDatabaseSqlStatementTypeException("Command ("+ as_type +") invalid for statement type ("+ is_type +")");
		}
	}

	// Batch --------------------------------------------------------
	
	/**
	 * Adds a set of attributes to the current parameter binding and then executes the add batch method of the prepared statement (does not execute the prepared statement).
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final void BatchAdd(Object[] ao_value) throws VeSDatabaseSqlException
	{
		BatchAdd(ao_value, true);
	}
	
	/**
	 * Sets the binding variables and adds the batch variables.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @param ab_clear true to remove the binding of the previous row, false to save it to can be used as a default binding.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final void BatchAdd(Object[] ao_value, boolean ab_clear) throws VeSDatabaseSqlException
	{
		this.io_dbc.ConnectedInternal();
		BatchValidate();
		
		try
		{
			synchronized(this)
			{
				io_dbc.TraceProcessing("[BatchAdd] "+ is_sql);
				// The bindings for this row are set and then queued. With ab_clear false,
				// positions left out keep the previous row's values as defaults.
				Set(ao_value, ab_clear);
	            // This adds the currently bound values as one batch row. It needs a prepared
	            // statement, so a statement built without SQL cannot batch.
	            io_pst.addBatch();				
			}
		}
        catch(SQLException e){ io_dbc.SqlExceptionHandler(e); }
	}
	
	/**
	 * Executes the executeBatch method of the Statement object to execute the batch commands, adding to the total number of processed records (no commit is done).
	 * 
	 * @return Returned by the method executeBatch.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final int[] BatchExecute() throws VeSDatabaseSqlException
	{
		this.io_dbc.ConnectedInternal();
		BatchValidate();
    
		int[] ln_row_count = null;
		
		try
		{
			synchronized(this)
			{
				io_dbc.TraceProcessing("[BatchExecute]");
		        // All rows queued by BatchAdd run in one call. No commit is done here.
		        ln_row_count = io_stm.executeBatch();
				    
		        for(int ln_rows : ln_row_count)
		        {
		        	// Processed row count
		        	if(ln_rows >= 0)
		        	{
		        		io_dbc.in_rows_processed = io_dbc.in_rows_processed + ln_rows;
		        	}
		        	// Success without row count is counted as one processed row
			        else
		        	if(ln_rows == Statement.SUCCESS_NO_INFO)
		        	{
		        		// The driver did not report a count, so one row is assumed per entry.
		        		io_dbc.in_rows_processed++;
		        	}
		        	// Any other value is treated as a failure
		        	else
		        		throw new VeSDatabaseSqlException("Fail on executing batch (" + ln_rows + "): " +  Arrays.toString(ln_row_count));
		        }	
		        
		        io_dbc.TraceProcessed(Arrays.toString(ln_row_count));
			}
		}
        catch(SQLException e) { io_dbc.SqlExceptionHandler(e); }
		
        // This is null when executeBatch failed and the handler returned.
        return ln_row_count;
	}
	
	/**
	 * Validate batch manipulations
	 * 
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	private final void BatchValidate() throws VeSDatabaseSqlException
	{
		// Every type except SELECT may batch, including OTHER.
		if (this.is_type == SELECT)
			throw new VeSDatabaseSqlStatementTypeException("Select invalid for batch statement");
	}

	// Parameters --------------------------------------------------------

	/**
	 * Removes all values associated with parameters and, therefore, are now undefined.
	 * 
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	public final void Clear() throws VeSDatabaseSqlException
	{
		this.io_dbc.ConnectedInternal();
		
		// Only the driver's bindings are cleared here. The replay list is cleared by the Set
		// overloads that follow.
		try { io_pst.clearParameters(); }
		catch (SQLException e) { io_dbc.SqlExceptionHandler(e); }
	}
	
	/**
	 * Add or update values of the parameters to prepared statement are being used.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	public final void Set(Object[] ao_value) throws VeSDatabaseSqlException
	{
		// The replay list is reset so that a later Setup rebinds exactly these values, not a mix
		// with earlier calls.
		io_lst_parameter.clear();
		int ln_parameter = 0; 
		
		// JDBC positions start at 1, so values {a, b} bind position 1 to a and position 2 to b. An
		// empty array binds nothing; a null array throws.
		while(ln_parameter < ao_value.length)
			Set(ln_parameter + 1, ao_value[ln_parameter++]);
	}
	
	/**
	 * Add or update values of the parameters to prepared statement are being used.
	 * 
	 * @param ao_value Array containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @param ab_clear true if it is necessary to clear previous parameters, false otherwise.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	public final void Set(Object[] ao_value, boolean ab_clear) throws VeSDatabaseSqlException
	{
		// With ab_clear false, positions beyond the new values keep their earlier driver bindings.
		// They are no longer in the replay list, though.
		if (ab_clear) Clear();
		Set(ao_value);
	}
	
	/**
	 * Add or update values of the parameters to prepared statement are being used.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	public final void Set(List<Object> ao_value) throws VeSDatabaseSqlException
	{
		int ln_parameter = 0; 
		io_lst_parameter.clear();

		// Positions follow list order starting at 1. Calling with a list that is empty clears the
		// replay list and binds nothing.
		for(Object lo_value : ao_value)
		{
			ln_parameter++;
			Set(ln_parameter, lo_value);
		}
	}
	
	/**
	 * Add or update values of the parameters to prepared statement are being used.
	 * 
	 * @param ao_value List of Object containing the parameter values in order, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @param ab_clear true if it is necessary to clear previous parameters, false otherwise.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	public final void Set(List<Object> ao_value, boolean ab_clear) throws VeSDatabaseSqlException
	{
		if (ab_clear) Clear();
		Set(ao_value);
	}
	
	/**
	 * Add or update the parameter value to prepared statement being used.
	 * 
	 * @param an_parameter Position of the parameter, starting at 1, that is added or has its value updated.
	 * @param ao_value Value of the parameter, capable of storing values of types: String, Byte, Integer, Double, Float, Long, Blob, Clob, and a byte or char array.
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object or when a non-VeSBoms exception SQLException occur.
	 */
	private final void Set(int an_parameter, Object ao_value) throws VeSDatabaseSqlException
	{
		try
		{
			
			// Nulls are bound with Types.NULL, with no column type. Each value in the chain is
			// matched by its first instanceof branch.
			if (ao_value == null) io_pst.setNull(an_parameter, Types.NULL);
			else if (ao_value instanceof String)
				io_pst.setString(an_parameter, (String) ao_value);
			else if (ao_value instanceof Character)
				io_pst.setString(an_parameter, ao_value.toString());
			else if (ao_value instanceof VeSInteger)
				io_pst.setBigDecimal(an_parameter, new BigDecimal((VeSInteger) ao_value));
			else if (ao_value instanceof VeSDecimal)
				io_pst.setBigDecimal(an_parameter, (VeSDecimal) ao_value);
			else if (ao_value instanceof VBIDatetime)
				io_pst.setTimestamp(an_parameter, new Timestamp(((VBIDatetime) ao_value).in_datetime));
			else if (ao_value instanceof VeSDate)
				io_pst.setTimestamp(an_parameter, new Timestamp(((VeSDate) ao_value).getTime()));
			else if (ao_value instanceof Timestamp)
				io_pst.setTimestamp(an_parameter, (Timestamp) ao_value);
			else if (ao_value instanceof Date && !(ao_value instanceof Time))
				io_pst.setDate(an_parameter, new java.sql.Date(((Date) ao_value).getTime()));
			else if (ao_value instanceof java.sql.Date)
				io_pst.setDate(an_parameter, (java.sql.Date) ao_value);
			else if (ao_value instanceof Time)
				io_pst.setTime(an_parameter, (Time) ao_value);
			else if (ao_value instanceof Boolean)
				io_pst.setString(an_parameter, ((Boolean) ao_value) ? "S" : "N");
			else if (ao_value instanceof Byte)
				io_pst.setInt(an_parameter, (byte) ao_value);
			else if (ao_value instanceof byte[])
				io_pst.setBlob(an_parameter, BlobCreate((byte[]) ao_value).io_blob);
			else if (ao_value instanceof char[])
				io_pst.setClob(an_parameter, ClobCreate((char[]) ao_value).io_clob);
			else if (ao_value instanceof Integer)
				io_pst.setInt(an_parameter, (Integer) ao_value);
			else if (ao_value instanceof Long)
				io_pst.setLong(an_parameter, (Long) ao_value);
			else if (ao_value instanceof Double)
				io_pst.setDouble(an_parameter, (Double) ao_value);
			else if (ao_value instanceof Float)
				io_pst.setFloat(an_parameter, (Float) ao_value);
			else if (ao_value instanceof Blob)
				io_pst.setBlob(an_parameter, (Blob) ao_value);
			else if (ao_value instanceof Clob)
				io_pst.setClob(an_parameter, (Clob) ao_value);
			else if (ao_value instanceof Ref)
				io_pst.setRef(an_parameter, (Ref) ao_value);
			else if (ao_value instanceof BigDecimal)
				io_pst.setBigDecimal(an_parameter, (BigDecimal) ao_value);
			else throw new VeSDatabaseSqlException("Data type ("+ ao_value.getClass() +") not handled by \"VBIStatement\" set method");
			
			// The value is recorded only after the driver accepted it, so the replay list in Setup
			// mirrors what was actually bound.
			io_lst_parameter.add(ao_value);
		}
		catch (SQLException e) { io_dbc.SqlExceptionHandler(e); }
	}
	
	// Internals --------------------------------------------------------

	/**
	 * Check if a SQL is according to allowed type set to the object matching the intended type of statement.
	 * 
	 * @param as_sql SQL command to check; nothing is checked when null.
	 * 
	 * @throws VeSDatabaseException when an attempt is made to use the previously instantiated object.
	 */
	private final void Validate(String as_sql) throws VeSDatabaseSqlException
	{
		if (as_sql != null)
		{
			String ls_sql_command = as_sql.trim();
			
			// Only the first six characters, upper-cased after trimming, are compared. For
			// example, "  select * from t" becomes "SELECT". A statement that starts with "WITH"
			// or a parenthesis fails the SELECT check. For the OTHER type it passes, because only
			// the four DML keywords are refused there.
			ls_sql_command = ls_sql_command.substring(0, ls_sql_command.length() >= 6 ? 6 : ls_sql_command.length()).toUpperCase();
		
			switch(is_type)
			{
				case SELECT:
					if (!ls_sql_command.equals("SELECT"))
					{
						throw new VeSDatabaseSqlException("Select command invalid: " + ls_sql_command);
					}
					
					// Runs of two spaces are collapsed before the search, so "FOR  UPDATE  OF"
					// still matches. The flag is set only here, so it reflects the last SQL
					// validated for a SELECT statement.
					ib_select_for_update_of = VeSString.Replace(as_sql, "  ", " ", true).toUpperCase().contains(COMMAND_SELECT_FOR_UPDATE_OF);
					break;
				case INSERT:
					if (!ls_sql_command.equals("INSERT")) throw new VeSDatabaseSqlException("Insert command invalid: " + ls_sql_command);
					break;
				case UPDATE:
					if (!ls_sql_command.equals("UPDATE")) throw new VeSDatabaseSqlException("Update command invalid: " + ls_sql_command);
					break;
				case DELETE:
					if (!ls_sql_command.equals("DELETE")) throw new VeSDatabaseSqlException("Delete command invalid: " + ls_sql_command);
					break;
				case OTHER:
					// A blank or short command, such as "", passes for OTHER and reaches the
					// database unchanged.
					if (ls_sql_command.equals("SELECT")
					|| ls_sql_command.equals("INSERT")
					|| ls_sql_command.equals("UPDATE")
					|| ls_sql_command.equals("DELETE"))
						throw new VeSDatabaseSqlStatementTypeException("Command invalid for statement type ("+is_type+"): " + ls_sql_command);
					break;
				default:
					// Only the five type constants are valid. Any other code passed to a
					// constructor fails here on the first non-null SQL.
					throw new VeSDatabaseSqlStatementTypeException("VBIStatement type ("+ is_type +") invalid ?!?!?!?!");
			}			
		}
	}
	
	// BLOB --------------------------------------------------------
	
	/**
	 * Class to store temporary reference to conection Blobs to allow their freeTemporary.
	 */
	protected final class QG_Blob
	{
		/**
		 * The wrapper keeps the temporary BLOB reachable through io_lst_lob until the connection
		 * drops it.
		 */
		private final BLOB io_blob;
		
		private QG_Blob(BLOB ao_blob)
		{
			this.io_blob = ao_blob;
		}
		
		@Override
		public void finalize()
		{
			// This releases the session-scoped temporary BLOB once the wrapper is collected.
			// Errors are ignored because the session may already be gone.
			try { io_blob.freeTemporary(); } catch (Exception le_ex) {}
		}
	}

	/**
	 * Create a temporary conection Blob to be used for parameter
	 * 
	 * @param ah_to_write Bytes written into the temporary Blob.
	 * 
	 * @return Temporary conection Blob to transfer data to conection Blob parameter.
	 * @throws VeSDatabaseException whenever the VBIStatement is closed, and any SQL error.
	 */
	private final QG_Blob BlobCreate(byte[] ah_to_write) throws VeSDatabaseSqlException
	{
		QG_Blob lo_blob = null;
		
		try
		{
			// The temporary BLOB lives for the database session. It is registered in io_lst_lob
			// before any bytes are written, so the wrapper stays referenced even if setBytes
			// fails.
			lo_blob = new QG_Blob(BLOB.createTemporary(io_connection_current, true, BLOB.DURATION_SESSION));
			io_dbc.io_lst_lob.add(lo_blob);
			lo_blob.io_blob.setBytes(1, ah_to_write);
		}
		catch(SQLException e) { io_dbc.SqlExceptionHandler(e); }		
		
		// This is null when the handler returned after a failure.
		return lo_blob;
	}

	// CLOB --------------------------------------------------------

	/**
	 * Class to store temporary reference to conection Clobs to allow their freeTemporary.
	 */
	protected final class QG_Clob
	{
		/**
		 * The wrapper keeps the temporary CLOB reachable through io_lst_lob until the connection
		 * drops it.
		 */
		private final CLOB io_clob;
		
		private QG_Clob(CLOB ao_clob)
		{
			this.io_clob = ao_clob;
		}
		
		@Override
		public void finalize()
		{
			// This releases the session-scoped temporary CLOB once the wrapper is collected.
			// Errors are ignored because the session may already be gone.
			try { io_clob.freeTemporary(); } catch (Exception le_ex) {}
		}
	}
	
	/**
	 * Create a temporary conection Clob to be used for parameter
	 * 
	 * @param ah_to_write Characters written into the temporary Clob.
	 * 
	 * @return Temporary conection Clob to transfer data to conection Clob parameter.
	 * @throws VeSDatabaseException whenever the VBIStatement is closed, and any SQL error.
	 */
	private final QG_Clob ClobCreate(char[] ah_to_write) throws VeSDatabaseSqlException
	{
		QG_Clob lo_clob = null;
		
		try
		{
			// The temporary CLOB lives for the database session. It is registered before putChars,
			// so the wrapper stays referenced even if the write fails.
			lo_clob = new QG_Clob(CLOB.createTemporary(io_connection_current, true, CLOB.DURATION_SESSION));
			io_dbc.io_lst_lob.add(lo_clob);
			lo_clob.io_clob.putChars(1, ah_to_write);
		}
		catch(SQLException e) { io_dbc.SqlExceptionHandler(e); }
	
		// This is null when the handler returned after a failure.
		return lo_clob;
	}
}
