/*
 * Manages named JDBC connections that several instances can share, along with the statements,
 * transactions and dialogs built on them. An instance resolves its parameters from explicit
 * arguments, a properties file or stream, or an interactive prompt. It then registers one
 * VeSDatabaseConnection per name in a static map, so a later instance with matching parameters
 * reuses that connection and raises its usage counter. Statement factories, Commit, Rollback and
 * the deprecated one-shot query methods all act on that shared connection. SQL errors go through
 * one handler that classifies them, may reconnect, traces the outcome and always ends by throwing.
 * Disconnect lowers the counter and closes and unregisters the connection only once the counter
 * drops below zero.
 */
package lib.database;

import image.VBIImage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import lib.VBI;
import lib.VBIMain;
import lib.graphic.VeSButton;
import lib.graphic.VeSLabel;
import lib.graphic.VeSPasswordField;
import lib.graphic.VeSTextField;
import lib.graphic.window.VBIWindowMain;
import lib.graphic.window.VBIWindowMessage;
import lib.graphic.window.VeSWindowResponse;
import lib.trace.VBITrace;
import lib.type.VBIDatetime;
import lib.type.VeSDate;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSString;

import oracle.jdbc.OracleDriver;

/**
 * Each instance holds io_dbc, a connection that may be shared by name with other instances, plus
 * its own list of the statements it created. After Disconnect, io_dbc is null for that instance.
 */
@Deprecated
public class VeSDatabase
{
	/**
	 * Describes one supported database: the name that parameters must match exactly, the JDBC
	 * driver class (null where none is bundled) and a URL template that UrlFormat adapts.
	 */
	private static final class VeSDatabaseDriver
	{
		protected final String is_database;
		private final Class<?> io_cls_driver;
		protected final String is_url;
  
		public VeSDatabaseDriver(String as_database, Class<?> ao_cls_driver, String as_url) 
		{
			this.is_database = as_database;
			this.io_cls_driver = ao_cls_driver;
			this.is_url = as_url;
		}
  
		private static final String UrlFormat(int an_database, String as_url)
		{
			String ls_url = as_url;
			if (as_url == null || as_url.indexOf('@') < 0) 
			{
				ls_url = VeSDatabase.DATABASE_DRIVER[an_database].is_url;
        
				if (as_url != null && as_url.length() > 0) 
				{
					if (as_url.indexOf(':') < 0) {
						ls_url = ls_url.replace("localhost", as_url);
					} else {
						ls_url = ls_url.replace("localhost:1521", as_url);
					}
				}
			}
			return ls_url;
		}
	}
  
	/**
	 * Entry 0 is also used by ConnectNow to recognise an Oracle server through its product name.
	 * Only entries with a non-null driver class are offered in the "Databases allowed" error
	 * message.
	 */
	private static final VeSDatabaseDriver[] DATABASE_DRIVER =
	{
		new VeSDatabaseDriver("Oracle", OracleDriver.class, "jdbc:oracle:thin:@localhost:1521:XE"),
		new VeSDatabaseDriver("PostgreSQL", null, "PostgreSQL:@localhost:1521"),
		new VeSDatabaseDriver("MySQL", null, "MySQL:@localhost:1521") };
  
	private static final String DATABASE_DRIVER_DEFAULT = "Oracle";
	/**
	 * Global trace that every connection writes to in addition to its own trace. Its configuration
	 * starts it inactive, and TraceAll switches it.
	 */
	private static final VBITrace TRACE_ALL = new VBITrace("<VBITraceConfiguration><is_filename>VBIDatabase_All</is_filename><in_filesize_maximum>102400000</in_filesize_maximum><ib_append>true</ib_append><ib_active>false</ib_active></VBITraceConfiguration>");
  
	/**
	 * A non-static inner class, so each connection keeps a reference to the VeSDatabase instance
	 * that constructed it. Every VeSDatabase.this call inside it (Connected, ConnectNow) goes to
	 * that creator, even when a different instance is sharing the connection.
	 */
	public final class VeSDatabaseConnection extends VBIDatabaseConnectionAbstract
	{
		public final String is_name;
		public final String is_database;
		public final String is_driver;
		/**
		 * Unlike the name and database, URL, user and password are mutable because ConnectPrompt
		 * and the password change dialog write the operator's input back into them.
		 */
		public String is_url;
		public String is_user;
		public String is_password;
		private final boolean ib_autocommit;
		private final boolean ib_autoconnect;
		private final boolean ib_prompt_enable;
		/**
		 * Number of extra sharers. The creating instance leaves it at 0, each later match adds 1,
		 * and each Disconnect subtracts 1, so the connection closes only when it would go below 0.
		 */
		private int in_counter = 0;
		private final VeSInteger in_read_timeout;
		/**
		 * The seven shared statements are created by Connect once the first connection succeeds.
		 * The deprecated Select/Insert/Update/Delete/Other methods and the timestamp and sequence
		 * lookups reuse them.
		 */
		private VBIStatement io_stt_select;
		private VBIStatement io_stt_insert;
		private VBIStatement io_stt_update;
		private VBIStatement io_stt_delete;
		private VBIStatement io_stt_other;
		private VBIStatement io_stt_timestamp;
		private VBIStatement io_stt_sequencial;
		/**
		 * Raw constructor arguments, kept before any defaulting. equals compares them, toString
		 * prints them, and the registry uses them to check that enough parameters were supplied.
		 */
		private final String is_database_original;
		private final String is_url_original;
		private final String is_user_original;
		private final String is_password_original;
		private final Boolean ib_autocommit_original;
		private final Boolean ib_autoconnect_original;
		private final Boolean ib_prompt_enable_original;
    	/**
    	 * Warnings from the most recent physical connect. Connect walks this chain and clears it
    	 * while showing the warnings to the operator.
    	 */
    	public SQLWarning io_warning;
		public final VeSDatabasePassword io_password;
		private final VBITrace io_trace;
    
		/**
		 * Writes a "->" line with the time, the connection name and the SQL. Line breaks and tabs
		 * become spaces and double spaces are collapsed, so each statement fits on one trace line.
		 * Nothing is built when both traces are disabled.
		 */
		protected final void TraceProcessing(String as_sql)
		{
			if (VeSDatabase.TRACE_ALL.Enabled() || this.io_trace.Enabled())
			{
				Trace(new StringBuilder("->")
					.append(new VBIDatetime()).append(" [").append(this.is_name).append("] ")
					.append(VeSString.Replace(as_sql.replaceAll("\r\n", " ").replaceAll("\r", " ").replaceAll("\n", " ").replaceAll("\t", " "), "  ", " ", true)).append("\n").toString().getBytes() );
			}
		}
    
		/**
		 * Writes the matching "<-" line, which carries the current in_rows_processed count in
		 * parentheses and, when given, an error or status text.
		 */
		protected final void TraceProcessed(String as_trace)
		{
			if (VeSDatabase.TRACE_ALL.Enabled() || this.io_trace.Enabled()) 
			{
				Trace(new StringBuilder("<-")
					.append(new VBIDatetime()).append(" [").append(this.is_name).append("] ")
					.append("(").append(this.in_rows_processed).append(")").append(as_trace == null ? "" : new StringBuilder(" ").append(as_trace).toString()).append("\n").toString().getBytes());
			}
		}
    
		/**
		 * Sends the same bytes to the per-connection trace and to the global trace, each only if
		 * it is enabled.
		 */
		private final void Trace(byte[] ah_trace)
		{
			if (this.io_trace.Enabled()) {
				this.io_trace.Trace(ah_trace, 8);
			}
			if (VeSDatabase.TRACE_ALL.Enabled()) {
				VeSDatabase.TRACE_ALL.Trace(ah_trace, 8);
			}
		}
    
		/**
		 * Builds a connection from the name alone. The database falls back to Oracle and the URL
		 * to the default template, while the user and password stay null, so connecting needs the
		 * prompt.
		 */
		private VeSDatabaseConnection(String as_name, Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSDatabasePassword ao_password)
		throws VeSDatabaseParameterException
		{
			this(as_name, null, null, null, null, ab_autocommit, ab_autoconnect, ab_prompt_enable, ao_password);
		}
    
		private VeSDatabaseConnection(String as_name, String as_database, String as_url, String as_user, String as_password, Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSDatabasePassword ao_password)
		throws VeSDatabaseParameterException
		{
			this(as_name, as_database, as_url, as_user, as_password, ab_autocommit, ab_autoconnect, ab_prompt_enable, null, ao_password);
		}
    
		/**
		 * Resolves and fixes every setting. A blank database name becomes "Oracle", which is then
		 * looked up in DATABASE_DRIVER. On a match, the driver is registered and the defaults are
		 * applied: autocommit off, autoconnect on, prompt off and a read timeout of 600000. Any
		 * other name throws a parameter exception.
		 */
		private VeSDatabaseConnection(String as_name, String as_database, String as_url, String as_user, String as_password, Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSInteger an_read_timeout, VeSDatabasePassword ao_password)
		throws VeSDatabaseParameterException
		{
			String ls_database = "";
			String ls_databases = "";
      
			if (as_database == null || (ls_database = VeSString.Trim(as_database)).length() == 0) {
				ls_database = "Oracle";
			}
			int ln_database;
			// Stops at the first exact, case-sensitive match. While scanning, it collects the
			// names of the entries with a driver class for the error message.
			for (ln_database = 0; ln_database < VeSDatabase.DATABASE_DRIVER.length; ln_database++) {
				if (ls_database.equals(VeSDatabase.DATABASE_DRIVER[ln_database].is_database)) {
					break;
				}
				if (VeSDatabase.DATABASE_DRIVER[ln_database].io_cls_driver != null) {
					ls_databases = new StringBuilder(String.valueOf(ls_databases)).append(VeSDatabase.DATABASE_DRIVER[ln_database].is_database).append(", ").toString();
				}
			}
			if (ln_database < VeSDatabase.DATABASE_DRIVER.length)
			{
				try
				{
					// A fresh driver instance is registered with DriverManager each time a
					// connection object is built. Any instantiation failure is wrapped as a
					// parameter exception.
					DriverManager.registerDriver((Driver) VeSDatabase.DATABASE_DRIVER[ln_database].io_cls_driver.newInstance());
				}
				catch (Exception ex)
				{
					throw new VeSDatabaseParameterException(new StringBuilder("Fault instantiating \"").append(VeSDatabase.DATABASE_DRIVER[ln_database].is_database).append("\" database driver").toString(), ex);
				}
      
				this.is_database = ls_database;
				this.is_driver = VeSDatabase.DATABASE_DRIVER[ln_database].io_cls_driver.getName();
				this.is_url = VeSDatabaseDriver.UrlFormat(ln_database, as_url);
				this.is_user = as_user;
				this.is_password = as_password;
				this.is_name = as_name;
				this.ib_autocommit = (ab_autocommit == null ? false : ab_autocommit.booleanValue());
				this.ib_autoconnect = (ab_autoconnect == null ? true : ab_autoconnect.booleanValue());
				this.ib_prompt_enable = (ab_prompt_enable == null ? false : ab_prompt_enable.booleanValue());
				// The read timeout is later passed to the driver as the "oracle.jdbc.ReadTimeout"
				// property. A null argument gives 600000.
				this.in_read_timeout = (an_read_timeout != null ? an_read_timeout : new VeSInteger(600000L));
				this.is_database_original = as_database;
				this.is_url_original = as_url;
				this.is_user_original = as_user;
				this.is_password_original = as_password;
				this.ib_autocommit_original = ab_autocommit;
				this.ib_autoconnect_original = ab_autoconnect;
				this.ib_prompt_enable_original = ab_prompt_enable;
				this.io_password = ao_password;
				// Each connection gets its own trace file name, made from the connection name and
				// this object's hash code, so two objects with the same name do not share a file.
				// The trace starts inactive.
				this.io_trace = new VBITrace(new StringBuilder("<VBITraceConfiguration><is_filename>VBIDatabase_").append(this.is_name).append("#").append(hashCode()).append("</is_filename>")
						.append("<in_filesize_maximum>102400000</in_filesize_maximum>")
						.append("<ib_append>true</ib_append>").append("<ib_active>false</ib_active>")
						.append("</VBITraceConfiguration>").toString());
				return;
			}
			// With only Oracle having a driver class, the list is "Oracle, ", and dropping the
			// last two characters gives "Oracle". A request for "DB2" then reads: Databases
			// allowed are "Oracle" and "DB2" aren't implemented.
			throw new VeSDatabaseParameterException(new StringBuilder("Databases allowed are \"").append(ls_databases.substring(0, ls_databases.length() - 2)).append("\" and \"").append(as_database).append("\" aren't implemented").toString());
		}
    
		/**
		 * Names must be equal. For each other original argument, a null on either side acts as a
		 * wildcard, and only two non-null values must be equal. So a connection opened with an
		 * explicit URL still matches a later request that gave no URL.
		 */
		public final boolean equals(Object ao_connection)
		{
			if ((this == ao_connection) || ((ao_connection instanceof VeSDatabaseConnection)) && (this.is_name.equals(((VeSDatabaseConnection)ao_connection).is_name)) && ((this.is_database_original == null) || (((VeSDatabaseConnection)ao_connection).is_database_original == null) || (this.is_database_original.equals(((VeSDatabaseConnection)ao_connection).is_database_original))) && ((this.is_url_original == null) || (((VeSDatabaseConnection)ao_connection).is_url_original == null) || (this.is_url_original.equals(((VeSDatabaseConnection)ao_connection).is_url_original))) && ((this.is_user_original == null) || (((VeSDatabaseConnection)ao_connection).is_user_original == null) || (this.is_user_original.equals(((VeSDatabaseConnection)ao_connection).is_user_original))) && ((this.is_password_original == null) || (((VeSDatabaseConnection)ao_connection).is_password_original == null) || (this.is_password_original.equals(((VeSDatabaseConnection)ao_connection).is_password_original))) && ((this.ib_autocommit_original == null) || (((VeSDatabaseConnection)ao_connection).ib_autocommit_original == null) || (this.ib_autocommit_original.equals(((VeSDatabaseConnection)ao_connection).ib_autocommit_original))) && ((this.ib_autoconnect_original == null) || (((VeSDatabaseConnection)ao_connection).ib_autoconnect_original == null) || (this.ib_autoconnect_original.equals(((VeSDatabaseConnection)ao_connection).ib_autoconnect_original))) && ((this.ib_prompt_enable_original == null) || (((VeSDatabaseConnection)ao_connection).ib_prompt_enable_original == null) || (this.ib_prompt_enable_original.equals(((VeSDatabaseConnection)ao_connection).ib_prompt_enable_original)))) {
				return true;
			}
			return false;
		}
    
		/**
		 * Prints the original arguments and the share counter. The password is left out.
		 */
		public final String toString()
		{
			return new StringBuilder("Name=").append(this.is_name).append(" Quantity=").append(this.in_counter).append(" Database=").append(this.is_database_original).append(" URL=").append(this.is_url_original).append(" User=").append(this.is_user_original).append(" AutoCommit=").append(this.ib_autocommit_original).append(" AutoConnect=").append(this.ib_autoconnect_original).append(" PromptEnable=").append(this.ib_prompt_enable_original).toString();
		}
    
		/**
		 * Cache for DatetimeGet: the last server timestamp read, and the local time at which it
		 * was read.
		 */
		private VBIDatetime id_database_datetime = null;
		private VBIDatetime id_local_datetime = new VBIDatetime("00010101");
    
		/**
		 * Queries the server clock at most once per second. When more than 999 ms separate now
		 * from the last query time, it records now first and then reads the timestamp. Otherwise
		 * it returns the cached value, so calls 400 ms apart reuse the earlier reading. A failed
		 * query still updates the local time, and the handler then throws.
		 */
		private final VBIDatetime DatetimeGet()
		throws VeSDatabaseSqlException
		{
			VBIDatetime ld_local_datetime = new VBIDatetime();
      
			if (ld_local_datetime.Difference(this.id_local_datetime).in_milliseconds > 999L)
			{
				this.id_local_datetime = ld_local_datetime;
      
				ResultSet lo_rst = null;
				try
				{
					lo_rst = this.io_stt_timestamp.Select();
      
					lo_rst.next();
					this.id_database_datetime = new VBIDatetime(lo_rst.getTimestamp(1));
				}
				catch (SQLException ex)
				{
					SqlExceptionHandler(ex);
				}
				finally
				{
					Close(lo_rst);
				}
			}
			return this.id_database_datetime;
		}
    
		/**
		 * Reads one value from the sequence statement and wraps it as a VeSInteger. On
		 * SQLException the handler always throws, so callers never see the null starting value.
		 */
		private final VeSInteger SequencialNextGet()
		throws VeSDatabaseSqlException
		{
			VeSInteger ln_sequencial = null;
      
			ResultSet lo_rst = null;
			try
			{
				lo_rst = this.io_stt_sequencial.Select();
      
				lo_rst.next();
				ln_sequencial = new VeSInteger(lo_rst.getBigDecimal(1));
			}
			catch (SQLException ex)
			{
				SqlExceptionHandler(ex);
			}
			finally
			{
				Close(lo_rst);
			}
			return ln_sequencial;
		}
    
		/**
		 * Raises the "Not connected" path of the handler when the creating instance has no live
		 * connection. That path can also attempt an automatic reconnect before throwing.
		 */
		protected final void ConnectedInternal()
		throws VeSDatabaseSqlException
		{
			if (!VeSDatabase.this.Connected()) {
				SqlExceptionHandler(null);
			}
		}
    
		/**
		 * Joins every exception in the getNextException chain as "code - message" lines. On
		 * Oracle, the listed error codes are treated as a lost connection: the connection is
		 * closed and nulled and a not-connected exception is chosen. Error code 1 becomes a
		 * duplicate-key exception. It then may reconnect, traces the collected text and always
		 * throws.
		 */
		protected final void SqlExceptionHandler(SQLException ao_ex)
		throws VeSDatabaseSqlException
		{
			VeSDatabaseSqlException lo_twb_result = null;
			String ls_error = "";
      
			if (ao_ex != null)
			{
				SQLException lo_ex = ao_ex;
				do
				{
					ls_error = new StringBuilder(String.valueOf(ls_error)).append(lo_ex.getErrorCode()).append(" - ").append(lo_ex.getMessage()).append("\n").toString();
				} while ((lo_ex = lo_ex.getNextException()) != null);
				if (this.is_database.equals("Oracle")) {
					// Only the first exception's code is classified. Codes of chained exceptions
					// only appear in the message.
					switch (ao_ex.getErrorCode())
					{
					case 18:
					case 19:
					case 28:
					case 31:
					case 60:
					case 115:
					case 1000:
					case 1012:
					case 1014:
					case 1017:
					case 1033:
					case 1034:
					case 1035:
					case 1089:
					case 1090:
					case 2390:
					case 2391:
					case 2392:
					case 2394:
					case 2396:
					case 2397:
					case 2399:
					case 3113:
					case 3114:
					case 12570:
					case 12571:
					case 17002:
					case 17008:
					case 17410:
						lo_twb_result = new VBIDatabaseNotConnectedException(ao_ex, 309991);
						try
						{
							// Errors while closing are ignored, and the finally block nulls the
							// connection in every case. That null is what lets the autoconnect
							// step below reconnect.
							this.io_connection.close();
						}
						catch (Exception e) {}finally
						{
							this.in_rows_processed = 0;
							this.io_connection = null;
						}
						break;
					case 1:
						lo_twb_result = new VBIDatabaseDuplicateKeyException(ao_ex, 300001);
						break;
					}
				}
			}
			else {
				ls_error = new StringBuilder(String.valueOf(ls_error)).append("Not connected\n").toString();
			}
			// A reconnect runs only when the connection is null and autoconnect is set. Its
			// outcome is only appended to the message, and the original error is still thrown
			// afterwards.
			if ((this.io_connection == null) && (this.ib_autoconnect)) {
				try
				{
					VBI.Trace(new StringBuilder("k ").append(this.is_name).toString());
					VeSDatabase.this.ConnectNow(this);
					ls_error = new StringBuilder(String.valueOf(ls_error)).append("Reconnection successfull\n").toString();
				}
				catch (VeSDatabaseSqlException ex)
				{
					ls_error = new StringBuilder(String.valueOf(ls_error)).append("Reconnection failed: ").append(ex.getMessage()).append("\n").toString();
				}
			}
			TraceProcessed(ls_error);
      
			if (lo_twb_result == null) {
				if (ao_ex != null) {
					// The trailing newline is removed. The numeric code is 300000 plus the SQL
					// error code, so an error code of 942 gives 300942.
					lo_twb_result = new VeSDatabaseSqlException(ls_error.substring(0, ls_error.length() - "\n".length()), ao_ex, 300000 + ao_ex.getErrorCode());
				} else {
					lo_twb_result = new VBIDatabaseNotConnectedException(ls_error.substring(0, ls_error.length() - "\n".length()));
				}
			}
			throw lo_twb_result;
		}
	}
  
	/**
	 * Registry of open connections keyed by name. Lookups, insertions and the counter changes made
	 * here are done while holding this map's lock.
	 */
	private static final Map<String, VeSDatabaseConnection> CONNECTIONS = new TreeMap<String, VeSDatabaseConnection>();
	protected VeSDatabaseConnection io_dbc;
	/**
	 * Connection being set up through ConnectPrompt. The password change paths prefer it over
	 * io_dbc, because during construction io_dbc is not yet assigned.
	 */
	private VeSDatabaseConnection io_dbc_prompt;
  
	/**
	 * Shares the connection that is currently registered under the other instance's name and
	 * raises its counter under the connection's lock. If that name is no longer registered, it
	 * throws IllegalArgumentException.
	 */
	public VeSDatabase(VeSDatabase ao_database)
	{
		this.io_dbc = CONNECTIONS.get(ao_database.io_dbc.is_name);
		if (this.io_dbc != null) {
			synchronized (this.io_dbc)
			{
				VeSDatabaseConnection lo_dbc = this.io_dbc;
				lo_dbc.in_counter = (lo_dbc.in_counter + 1);
			}
		} else {
			throw new IllegalArgumentException(new StringBuilder("Connection named \"").append(ao_database.io_dbc.is_name).append("\" not exists").toString());
		}
	}
  
	/**
	 * Opens a separate connection with the same parameters. An equal name gets "+" appended, so
	 * "APP" becomes "APP+". Autoconnect is on only if the source is connected, and the prompt is
	 * kept only when the source is not connected.
	 */
	public VeSDatabase(String as_name, VeSDatabase ao_database)
	throws VeSDatabaseException
	{
		this(!as_name.equals(ao_database.io_dbc.is_name) ? as_name : new StringBuilder(String.valueOf(as_name)).append("+").toString(), ao_database.io_dbc.is_database, ao_database.io_dbc.is_url, ao_database.io_dbc.is_user, ao_database.io_dbc.is_password, Boolean.valueOf(ao_database.io_dbc.ib_autocommit), Boolean.valueOf(ao_database.Connected()), Boolean.valueOf(ao_database.Connected() ? false : ao_database.io_dbc.ib_prompt_enable), ao_database.io_dbc.io_password);
	}
  
	/**
	 * Uses the application name both as the connection name and as the parameter file base name.
	 */
	public VeSDatabase()
	throws VeSDatabaseFileParameterException, VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this(VBIMain.ApplicationNameGet(), null, null, null, null);
	}
  
	public VeSDatabase(Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSDatabasePassword ao_password)
	throws VeSDatabaseFileParameterException, VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this(VBIMain.ApplicationNameGet(), ab_autocommit, ab_autoconnect, ab_prompt_enable, ao_password);
	}
  
	public VeSDatabase(String as_name, VeSDatabasePassword ao_password)
	throws VeSDatabaseFileParameterException, VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this(as_name, null, null, null, ao_password);
	}
  
	/**
	 * Tries the parameter file "<name>.dat" first. If that fails, it falls back to a bare
	 * connection unless the prompt was explicitly disabled. With a null prompt flag the fallback
	 * has no user or password and prompt is off, so registration then throws "Insufficient
	 * parameters". Only an explicit true reaches the dialog.
	 */
	public VeSDatabase(String as_name, Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSDatabasePassword ao_password)
	throws VeSDatabaseFileParameterException, VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		VeSDatabaseConnection lo_db = null;
		try
		{
			lo_db = VeSDatabaseInternal(as_name, as_name, ab_autocommit, ab_autoconnect, ab_prompt_enable, ao_password);
		}
		catch (VeSDatabaseFileParameterException ex)
		{
			if ((ab_prompt_enable != null) && (!ab_prompt_enable.booleanValue())) {
				throw ex;
			}
			lo_db = new VeSDatabaseConnection(as_name, ab_autocommit, ab_autoconnect, ab_prompt_enable, ao_password);
		}
		// When the file path succeeded, lo_db is already registered. This call then finds the same
		// object, matches it by identity and raises its counter by one.
		this.io_dbc = VeSDatabaseInternal(lo_db);
	}
  
	public VeSDatabase(String as_name, String as_filename, VeSDatabasePassword ao_password)
	throws VeSDatabaseFileParameterException, VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this(as_name, as_filename, (Boolean)null, (Boolean)null, (Boolean)null, ao_password);
	}
  
	public VeSDatabase(String as_name, String as_filename, Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSDatabasePassword ao_password)
	throws VeSDatabaseFileParameterException, VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this.io_dbc = VeSDatabaseInternal(as_name, as_filename, ab_autocommit, ab_autoconnect, ab_prompt_enable, ao_password);
	}
  
	public VeSDatabase(String as_name, InputStream ao_parameter, VeSDatabasePassword ao_password)
	throws VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this(as_name, ao_parameter, null, null, null, ao_password);
	}
  
	public VeSDatabase(String as_name, InputStream ao_parameter, Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSDatabasePassword ao_password)
	throws VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this.io_dbc = VeSDatabaseInternal(as_name, ao_parameter, ab_autocommit, ab_autoconnect, ab_prompt_enable, ao_password);
	}
  
	public VeSDatabase(String as_name, String as_user, String as_password, VeSDatabasePassword ao_password)
	throws VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this(as_name, null, null, as_user, as_password, null, null, null, ao_password);
	}
  
	public VeSDatabase(String as_name, String as_database, String as_url, String as_user, String as_password, VeSDatabasePassword ao_password)
	throws VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this(as_name, as_database, as_url, as_user, as_password, null, null, null, ao_password);
	}
  
	public VeSDatabase(String as_name, String as_database, String as_url, String as_user, String as_password, Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSDatabasePassword ao_password)
	throws VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this(as_name, as_database, as_url, as_user, as_password, ab_autocommit, ab_autoconnect, ab_prompt_enable, null, ao_password);
	}
  
	public VeSDatabase(String as_name, String as_database, String as_url, String as_user, String as_password, Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSInteger an_read_timeout, VeSDatabasePassword ao_password)
	throws VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		this.io_dbc = VeSDatabaseInternal(new VeSDatabaseConnection(as_name, as_database, as_url, as_user, as_password, ab_autocommit, ab_autoconnect, ab_prompt_enable, an_read_timeout, ao_password));
	}
  
	/**
	 * An empty name throws a parameter exception, and an empty filename throws a file-parameter
	 * exception. The file name gets '&' replaced with 'e' and ".dat" appended, so "R&D" opens
	 * "ReD.dat".
	 */
	private final VeSDatabaseConnection VeSDatabaseInternal(String as_name, String as_filename, Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSDatabasePassword ao_password)
	throws VeSDatabaseFileParameterException, VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		if ((as_name != null) && (as_name.length() > 0))
		{
			if ((as_filename != null) && (as_filename.length() > 0))
			{
				String ls_filename = new StringBuilder(String.valueOf(as_filename.replace('&', 'e'))).append(".dat").toString();
				InputStream lo_is;
				try
				{
					lo_is = new FileInputStream(ls_filename);
				}
				catch (FileNotFoundException ex)
				{
					throw new VeSDatabaseFileParameterException(new StringBuilder("Unable to open parameter file \"").append(ls_filename).append("\"").toString(), ex);
				}
				return VeSDatabaseInternal(as_name, lo_is, ab_autocommit, ab_autoconnect, ab_prompt_enable, ao_password);
			}
			throw new VeSDatabaseFileParameterException("Filename must be specified");
		}
		throw new VeSDatabaseParameterException("Connection name must be specified");
	}
  
	/**
	 * Loads the properties "database", "url", "user" and "password". Missing keys become null and
	 * then take the connection's defaults.
	 */
	private final VeSDatabaseConnection VeSDatabaseInternal(String as_name, InputStream ao_parameter, Boolean ab_autocommit, Boolean ab_autoconnect, Boolean ab_prompt_enable, VeSDatabasePassword ao_password)
	throws VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		Properties lo_pp = new Properties();
		try
		{
			lo_pp.load(ao_parameter);
		}
		catch (IOException ex)
		{
			throw new VeSDatabaseParameterException("Unable to read parameter input stream", ex);
		}
		return VeSDatabaseInternal(new VeSDatabaseConnection(as_name, lo_pp.getProperty("database"), lo_pp.getProperty("url"), lo_pp.getProperty("user"), lo_pp.getProperty("password"), ab_autocommit, ab_autoconnect, ab_prompt_enable, ao_password));
	}
  
	/**
	 * Under the registry lock, either registers a new connection or reuses the existing one with
	 * the same name. A new connection must connect successfully before it is stored, so a failed
	 * connect leaves nothing registered. For an existing name, the candidate is dropped and the
	 * stored object is returned.
	 */
	private final VeSDatabaseConnection VeSDatabaseInternal(VeSDatabaseConnection ao_connection)
	throws VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		VeSDatabaseConnection lo_connection = null;
		synchronized (CONNECTIONS)
		{
			if ((lo_connection = CONNECTIONS.get(ao_connection.is_name)) == null)
			{
				if (!ao_connection.ib_prompt_enable) {
					// Unless prompting is allowed, all four original values must be non-empty.
					// Defaults applied by the constructor do not count here.
					if ((ao_connection.is_database_original == null) || (ao_connection.is_database_original.length() <= 0) || (ao_connection.is_url_original == null) || (ao_connection.is_url_original.length() <= 0) || (ao_connection.is_user_original == null) || (ao_connection.is_user_original.length() <= 0) || (ao_connection.is_password_original == null) || (ao_connection.is_password_original.length() <= 0)) {
						throw new VeSDatabaseParameterException("Insufficient parameters to connect to database");
					}
				}
				Connect(ao_connection);
				CONNECTIONS.put(ao_connection.is_name, ao_connection);
				lo_connection = ao_connection;
			}
			else
			{
				// A same-named request with conflicting non-null parameters is rejected rather
				// than silently given the existing connection.
				if (!lo_connection.equals(ao_connection)) {
					throw new VeSDatabaseParameterException(new StringBuilder("Shared database connection \"").append(ao_connection.is_name).append("\" with unmatched parameters").toString());
				}
				lo_connection.in_counter = (lo_connection.in_counter + 1);
			}
		}
		return lo_connection;
	}
  
	/**
	 * On garbage collection, closes every statement this instance created and then releases its
	 * share of the connection. Close errors are printed so the remaining statements are still
	 * handled.
	 */
	protected final void finalize()
	{
		for (int ln_index = 0; ln_index < this.io_lst_statement.size(); ln_index++) {
			try
			{
				this.io_lst_statement.get(ln_index).Close();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		this.io_lst_statement.clear();
    
		Disconnect();
	}
  
	/**
	 * Loops until the connection's fields are complete. The database and URL are always filled by
	 * the constructor, so in practice it waits for the user and password. Each missing round opens
	 * ConnectPrompt, and a cancel there ends the loop by throwing its exception. Once complete, it
	 * connects, builds the shared statements, reports warnings and loads screen permissions.
	 */
	private final void Connect(VeSDatabaseConnection ao_connection)
	throws VeSDatabaseParameterException, VeSDatabaseSqlException
	{
		ConnectPrompt lo_connect_prompt = null;
		do
		{
			if ((ao_connection.is_database != null) && (ao_connection.is_database.length() != 0) && (ao_connection.is_url != null) && (ao_connection.is_url.length() != 0) && (ao_connection.is_user != null) && (ao_connection.is_user.length() != 0) && (ao_connection.is_password != null) && (ao_connection.is_password.length() != 0))
			{
				ConnectNow(ao_connection);
      
				ao_connection.io_stt_select = new VBIStatement(ao_connection, 'S');
				ao_connection.io_stt_insert = new VBIStatement(ao_connection, 'I');
				ao_connection.io_stt_update = new VBIStatement(ao_connection, 'U');
				ao_connection.io_stt_delete = new VBIStatement(ao_connection, 'D');
				ao_connection.io_stt_other = new VBIStatement(ao_connection, 'O');
				// The timestamp and sequence queries use fixed SQL against the dual table.
				// DatetimeGet and SequencialNextGet depend on these statements.
				ao_connection.io_stt_timestamp = new VBIStatement(ao_connection, "select\t\t\tsystimestamp\tfrom\t\tdual", 'S');
				ao_connection.io_stt_sequencial = new VBIStatement(ao_connection, "select\t\t\tVBI_EXCLUSAO_SEQUENCIAL.nextval\tfrom\t\tdual", 'S');
            
				// Warnings are shown only when the operator went through the prompt. For warning
				// code 28002 the password change dialog is opened. The chain is consumed, so
				// io_warning ends up null.
				if ((lo_connect_prompt != null) && (ao_connection.io_warning != null)) {
					while (ao_connection.io_warning != null)
					{
						VBIWindowMessage.WarningShow("ATEN\u00c7\u00c3O: Contacte o Administrador", ao_connection.io_warning.getMessage());
						if (ao_connection.io_warning.getErrorCode() == 28002) {
							PasswordChange();
						}
						ao_connection.io_warning = ao_connection.io_warning.getNextWarning();
					}
				}

				// In graphic mode, permissions are loaded once per process into the shared
				// VBIWindowMain.is_permission for the connected user. Any failure is ignored and
				// leaves the permissions unset.
				if ((VBIMain.Graphic()) && (VBIWindowMain.is_permission == null))
				{
					ResultSet lo_rs = null;
					try
					{
						lo_rs = ao_connection.io_stt_select.Select(
							new StringBuilder("select\t\t\tTipo_Operacao")
								.append("\tfrom\t\tENTIDADE_OPERACAO_V1")
								.append("\twhere\t\t(Sistema\t\tis null").append("\t\t\t or")
								.append("\t\t\t Sistema\t\t=\t'").append(VBIMain.SystemGet()).append("'").append("\t\t\t)")
								.append("\t\t\tand").append("\t\t\tupper(Entidade_Codigo)\tin\t'")
								.append(ao_connection.is_user.toUpperCase()).append("'").toString());
      
						ArrayList lo_vt = new ArrayList();
						while (lo_rs.next()) {
							lo_vt.add(lo_rs.getString(1));
						}
						VBIWindowMain.is_permission = ((String[])lo_vt.toArray(new String[0]));
					}
					catch (Exception e) {}finally
					{
						if (lo_rs != null) {
							try
							{
								lo_rs.close();
							}
							catch (SQLException e) {}
						}
					}
				}
				return;
			}
			if (!ao_connection.ib_prompt_enable) {
				throw new VeSDatabaseParameterException("Insufficient parameters to connect to database");
			}
			// The prompt reads and writes this field, so it must be set before the dialog is
			// built.
			this.io_dbc_prompt = ao_connection;
			lo_connect_prompt = new ConnectPrompt();
		} while (lo_connect_prompt.io_ex_connect == null);
		throw lo_connect_prompt.io_ex_connect;
	}
  
	/**
	 * Connects only when this instance has no live connection, and it locks on this instance.
	 * During construction io_dbc is still null, so the connect proceeds. The new connection is
	 * stored only after every setup step succeeds, and the finally block closes it otherwise.
	 */
	private final synchronized void ConnectNow(VeSDatabaseConnection ao_dbc)
	throws VeSDatabaseSqlException
	{
		if ((this.io_dbc == null) || (this.io_dbc.io_connection == null)) {
			Connection lo_connection = null;
      
			ao_dbc.io_connection = null;
			try
			{
				// With a password helper, the user and password are passed through
				// UserPasswordFormat before use. Without one, they are sent as given.
				VeSDatabasePassword.VBIDatabaseUserPassword io_username_password = ao_dbc.io_password == null ? new VeSDatabasePassword.VBIDatabaseUserPassword(ao_dbc.is_user, ao_dbc.is_password) : ao_dbc.io_password.UserPasswordFormat(ao_dbc.is_user, ao_dbc.is_password);
        
				Properties lo_ppt_connection = new Properties();
				lo_ppt_connection.setProperty("user", io_username_password.is_user);
				lo_ppt_connection.setProperty("password", io_username_password.is_password);
				lo_ppt_connection.setProperty("oracle.jdbc.ReadTimeout", new StringBuilder().append(ao_dbc.in_read_timeout).toString());

				lo_connection = DriverManager.getConnection(ao_dbc.is_url, lo_ppt_connection);
				ao_dbc.io_warning = lo_connection.getWarnings();
	            for(SQLWarning lo_warning = ao_dbc.io_warning; lo_warning != null; lo_warning = lo_warning.getNextWarning())
	            	lo_warning.printStackTrace();
				try
				{
					lo_connection.setAutoCommit(ao_dbc.ib_autocommit);
				}
				catch (SQLException ex)
				{
					throw new VeSDatabaseSqlException(new StringBuilder("Fail setting automatic commit to \"").append(ao_dbc.ib_autocommit).append("\"").toString(), ex);
				}
				// Statements already registered on the connection are rebound to the new physical
				// connection, which is what lets work continue after an automatic reconnect.
				for (VBIStatement lo_statement : ao_dbc.io_lst_statement) {
					lo_statement.Setup(lo_connection);
				}
				// On an Oracle server of major version 12 or higher, a session setting is applied.
				// Failure only prints a warning and does not stop the connect.
				if ((lo_connection.getMetaData().getDatabaseProductName().equals(DATABASE_DRIVER[0].is_database)) && (lo_connection.getMetaData().getDatabaseMajorVersion() >= 12)) {
					Statement lo_stm = lo_connection.createStatement();
					try
					{
						lo_stm.execute("alter session set \"_oracle_script\"=true");
					}
					catch (SQLException ex)
					{
						System.err.println(new StringBuilder("WARNING: ").append(VeSException.MessageGet(ex)).toString());
					}
					lo_stm.close();
				}
				ao_dbc.TraceProcessing("[Connected]");
				ao_dbc.in_rows_processed = 0;
				ao_dbc.io_connection = lo_connection;
			}
			catch (SQLException ex)
			{
				throw new VeSDatabaseSqlException("Fail connecting to database", ex);
			}
			finally
			{
				// Runs after any failure that follows getConnection, including the autocommit
				// failure, so a half-configured connection is closed instead of leaked.
				if ((lo_connection != null) && (ao_dbc.io_connection == null)) {
					try
					{
						lo_connection.close();
					}
					catch (SQLException ex) {}
				}
			}
		}
	}
  
	/**
	 * True only when this instance still holds a connection object and that object has a live JDBC
	 * connection.
	 */
	public final boolean Connected()
	{
		if ((this.io_dbc != null) && (this.io_dbc.io_connection != null)) {
			return true;
		}
		return false;
	}
  
	public final VeSDatabaseConnection ConnectionGet()
	{
		return this.io_dbc;
	}
  
	/**
	 * Clears every share by resetting a positive counter to 0, so the Disconnect that follows
	 * takes it to -1 and closes it. A counter of 3, for example, goes to 0 and then -1. Holding
	 * the registry lock keeps new sharers out meanwhile.
	 */
	public final VeSDatabase DisconnectAll()
	{
		synchronized (CONNECTIONS)
		{
			if ((this.io_dbc != null) && (this.io_dbc.in_counter > 0)) {
				this.io_dbc.in_counter = 0;
			}
			return Disconnect();
		}
	}
  
	/**
	 * Each call gives up one share. Only when the counter drops below zero are the statements and
	 * the JDBC connection closed and the name removed from the registry. This instance's reference
	 * is cleared either way, so a second call does nothing. For example, after one extra sharer,
	 * two calls are needed to close.
	 */
	public final synchronized VeSDatabase Disconnect()
	{
		if (this.io_dbc != null)
		{
			VeSDatabaseConnection lo_dbc = this.io_dbc;
			int ln_count = lo_dbc.in_counter - 1;
			lo_dbc.in_counter = ln_count;
			if (ln_count < 0)
			{
				if (Connected()) {
					try
					{
						// The loop ends only when the list is empty, so it depends on each Close
						// taking its statement out of the list.
						while (this.io_dbc.io_lst_statement.size() > 0)
						{
							this.io_dbc.io_lst_statement.get(0).Close();
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
					try
					{
						if (!this.io_dbc.io_connection.isClosed())
						{
							this.io_dbc.TraceProcessing("[Disconnected]");
							this.io_dbc.io_connection.close();
						}
					}
					catch (SQLException e) {}catch (Exception ex)
					{
						ex.printStackTrace();
					}
					finally
					{
						this.io_dbc.io_connection = null;
					}
				}
				CONNECTIONS.remove(this.io_dbc.is_name);
			}
			this.io_dbc = null;
		}
		return this;
	}
  
	/**
	 * Switches only this connection's trace file. The global trace is controlled by TraceAll.
	 */
	public final void Trace(boolean ab_enable)
	{
		this.io_dbc.io_trace.Enable(ab_enable);
	}
  
	public static final void TraceAll(boolean ab_enable)
	{
		VeSDatabase.TRACE_ALL.Enable(ab_enable);
	}
  
	/**
	 * Returns a two-element Vector: column names, then one Vector of strings per row. CLOB columns
	 * (JDBC type 2005) are cut to at most 150 characters, so a 400-character CLOB gives its first
	 * 150 and a 40-character one gives all 40. A null CLOB gives "". The result set is always
	 * closed, and a null one throws.
	 */
	@Deprecated
	public final Vector<Object> QueryToVector(ResultSet ao_rst)
	throws VeSDatabaseSqlException
	{
		Vector lo_vct = null;
    
		if (ao_rst != null) {
			try
			{
				ResultSetMetaData lo_rsm = ao_rst.getMetaData();
				int ln_columns = lo_rsm.getColumnCount();
        
				Vector lo_vt_columnsnames = new Vector(ln_columns);
				for (int ln_column = 1; ln_column <= ln_columns; ln_column++) {
					lo_vt_columnsnames.add(lo_rsm.getColumnName(ln_column));
				}
				Vector lo_vt_rows = new Vector(100, 50);
				while (ao_rst.next())
				{
					Vector lo_vt_row = new Vector(ln_columns);
					for (int ln_column = 1; ln_column <= ln_columns; ln_column++) {
						if (ao_rst.getMetaData().getColumnType(ln_column) != 2005) {
							lo_vt_row.add(ao_rst.getString(ln_column));
						} else {
							lo_vt_row.add(ao_rst.getClob(ln_column) == null ? "" : ao_rst.getClob(ln_column).length() >= 150L ? ao_rst.getClob(ln_column).getSubString(1L, 150) : ao_rst.getClob(ln_column).getSubString(1L, (int)ao_rst.getClob(ln_column).length()));
						}
					}
					lo_vt_rows.add(lo_vt_row);
				}
				lo_vt_rows.trimToSize();
        
				lo_vct = new Vector(2);
				lo_vct.add(lo_vt_columnsnames);
				lo_vct.add(lo_vt_rows);

			}
			catch (SQLException ex)
			{
				this.io_dbc.SqlExceptionHandler(ex);
			}
			finally
			{
				Close(ao_rst);
			}
		} else {
			throw new VeSDatabaseSqlException("Object \"ResultSet\" without information");
		}
		return lo_vct;
	}
  
	/**
	 * Statements created by this instance, kept so finalize can close them. This list is separate
	 * from the connection's own statement list.
	 */
	private final List<VBIStatement> io_lst_statement = Collections.synchronizedList(new ArrayList<VBIStatement>());
  
	/**
	 * Checks the connection first, which may reconnect or throw. The new statement is appended and
	 * then returned as the last element of the list.
	 */
	private final VBIStatement Statement(String as_sql, char as_type)
	throws VeSDatabaseSqlException
	{
		this.io_dbc.ConnectedInternal();
  
		this.io_lst_statement.add(new VBIStatement(this.io_dbc, as_sql, as_type));
		return this.io_lst_statement.get(this.io_lst_statement.size() - 1);
	}
  
	public final VBIStatement StatementSelect(String as_select)
	throws VeSDatabaseSqlException
	{
		return Statement(as_select, 'S');
	}
  
	public final VBIStatement StatementSelect(String as_table, ResultSetMetaData ao_metadata, String as_complement)
	throws VeSDatabaseSqlException
	{
		VBIStatement lo_result = null;
		try
		{
			// The complement is appended directly after the table name, so it must start with its
			// own whitespace, e.g. " where ID = ?".
			lo_result = Statement(new StringBuilder("select\t\t\t").append(ColumnsMount(ao_metadata, "")).append("\n").append("\tfrom\t\t").append(as_table).append(as_complement == null ? "" : as_complement).toString(), 'S');
		}
		catch (SQLException ex)
		{
			this.io_dbc.SqlExceptionHandler(ex);
		}
		return lo_result;
	}
  
	public final VBIStatement StatementSelectForUpdate(String as_table, ResultSetMetaData ao_metadata, String as_complement)
	throws VeSDatabaseSqlException
	{
		VBIStatement lo_result = null;
		try
		{
			String ls_columns = ColumnsMount(ao_metadata, "");
      
			// Locks the same columns that are selected. The complement, if given, is placed on its
			// own line before the "for update of" clause.
			lo_result = Statement(new StringBuilder("select\t\t\t").append(ls_columns).append("\n").append("\tfrom\t\t").append(as_table).append("\n").append(as_complement == null ? "" : new StringBuilder(String.valueOf(as_complement)).append("\n").toString()).append("\tfor update of\t").append(ls_columns).toString(), 'S');
		}
		catch (SQLException ex)
		{
			this.io_dbc.SqlExceptionHandler(ex);
		}
		return lo_result;
	}
  
	public final VBIStatement StatementSelectForUpdateNoWait(String as_table, ResultSetMetaData ao_metadata, String as_complement)
	throws VeSDatabaseSqlException
	{
		VBIStatement lo_result = null;
		try
		{
			String ls_columns = ColumnsMount(ao_metadata, "");
      
			lo_result = Statement(new StringBuilder("select\t\t\t").append(ls_columns).append("\n").append("\tfrom\t\t").append(as_table).append("\n").append(as_complement == null ? "" : new StringBuilder(String.valueOf(as_complement)).append("\n").toString()).append("\tfor update of\t").append(ls_columns).append("\n").append("\t\tnowait").toString(), 'S');
		}
		catch (SQLException ex)
		{
			this.io_dbc.SqlExceptionHandler(ex);
		}
		return lo_result;
	}
  
	public final VBIStatement StatementInsert(String as_insert)
	throws VeSDatabaseSqlException
	{
		return Statement(as_insert, 'I');
	}
  
	public final VBIStatement StatementInsert(String as_table, ResultSetMetaData ao_metadata)
	throws VeSDatabaseSqlException
	{
		String ls_column = "";
		String ls_value = "";
		try
		{
			// The loop's update clause adds one "?,\n" per column after each name is added. For
			// columns A and B, this builds "A,\nB,\n" and "?,\n?,\n", and removing the last two
			// characters leaves "A,\nB" and "?,\n?". With zero columns, that trimming throws
			// StringIndexOutOfBoundsException.
			for (int ln_index = 0; ln_index < ao_metadata.getColumnCount(); ls_value = new StringBuilder(String.valueOf(ls_value)).append("?,\n").toString()) {
				ls_column = new StringBuilder(String.valueOf(ls_column)).append(ao_metadata.getColumnName(++ln_index)).append(",").append("\n").toString();
			}
		}
		catch (SQLException ex)
		{
			this.io_dbc.SqlExceptionHandler(ex);
		}
		return Statement(new StringBuilder("insert into\t\t").append(as_table).append("\n").append("\t\t(").append("\t\t\t").append(ls_column.substring(0, ls_column.length() - ("\n".length() + 1))).append("\t\t)").append("\tvalues\t(").append("\t\t\t").append(ls_value.substring(0, ls_value.length() - ("\n".length() + 1))).append("\t\t)").toString(), 'I');
	}
  
	public final VBIStatement StatementUpdate(String as_update)
	throws VeSDatabaseSqlException
	{
		return Statement(as_update, 'U');
	}
  
	public final VBIStatement StatementUpdate(String as_table, ResultSetMetaData ao_metadata, String as_complement)
	throws VeSDatabaseSqlException
	{
		VBIStatement lo_result = null;
		try
		{
			// Every column is set from a placeholder, in metadata order, so parameters bind in
			// that same order. The complement usually carries the where clause.
			lo_result = Statement(new StringBuilder("update \t\t").append(as_table).append("\n").append("\tset\t\t").append(ColumnsMount(ao_metadata, "\t=\t?")).append("\n").append(as_complement == null ? "" : as_complement).toString(), 'U');
		}
		catch (SQLException ex)
		{
			this.io_dbc.SqlExceptionHandler(ex);
		}
		return lo_result;
	}
  
	public final VBIStatement StatementDelete(String as_delete)
	throws VeSDatabaseSqlException
	{
		return Statement(as_delete, 'D');
	}
  
	public final VBIStatement StatementOther(String as_sql)
	throws VeSDatabaseSqlException
	{
		return Statement(as_sql, 'O');
	}
  
	/**
	 * Maps each column name (metadata column 4) to its JDBC type code (column 5) for tables
	 * matching as_table across all catalogs and schemas. If the same column name appears in
	 * several matching tables, the last one read wins.
	 */
	public final Map<String, Integer> ColumnsGet(String as_table)
	throws VeSDatabaseSqlException
	{
		ResultSet lo_rst_columns = null;
		Map lo_map_columns = new HashMap();
		try
		{
			lo_rst_columns = this.io_dbc.io_connection.getMetaData().getColumns(null, null, as_table, null);
			while (lo_rst_columns.next()) {
				lo_map_columns.put(lo_rst_columns.getString(4), Integer.valueOf(lo_rst_columns.getInt(5)));
			}
		}
		catch (SQLException ex)
		{
			this.io_dbc.SqlExceptionHandler(ex);
		}
		finally
		{
			Close(lo_rst_columns);
		}
		return lo_map_columns;
	}
  
	/**
	 * Joins the metadata column names, each followed by as_complement, with commas. Columns A and
	 * B with "\t=\t?" give "A\t=\t?,B\t=\t?". Zero columns make the final substring throw.
	 */
	private final String ColumnsMount(ResultSetMetaData ao_metadata, String as_complement)
	throws SQLException
	{
		String ls_columns = "";
		for (int ln_index = 0; ln_index < ao_metadata.getColumnCount(); ls_columns = new StringBuilder(String.valueOf(ls_columns)).append(ao_metadata.getColumnName(++ln_index)).append(as_complement).append(",").toString()) {}
		return ls_columns.substring(0, ls_columns.length() - 1);
	}
  
	/**
	 * For a plain result set that did not come from the shared select statement, the owning
	 * registered statement is found and finalized before the result set is closed. SQL errors are
	 * printed and passed to the handler, which may reconnect, but its exception is swallowed.
	 */
	public final void Close(ResultSet ao_rst)
	{
		if (ao_rst != null) {
			try
			{
				if ((!(ao_rst.getStatement() instanceof PreparedStatement)) && (ao_rst.getStatement() != this.io_dbc.io_stt_select.io_stm))
				{
					for (int ln_index = 0; ln_index < this.io_dbc.io_lst_statement.size(); ln_index++) {
						try
						{
							VBIStatement lo_stm;
							if ((lo_stm = this.io_dbc.io_lst_statement.get(ln_index)).io_stm == ao_rst.getStatement()) {
								try
								{
									lo_stm.finalize();
								}
								catch (Exception e) {}
								break;
							}
						}
						catch (Exception e) {}
					}
				}
				ao_rst.close();
			}
			catch (SQLException ex)
			{
				ex.printStackTrace();
				try
				{
					this.io_dbc.SqlExceptionHandler(ex);
				}
				catch (VeSDatabaseSqlException e) {}
			}
		}
	}
  
	/**
	 * Commits and resets the processed row count. The connection's LOB list is cleared in the
	 * finally block, even when the commit fails.
	 */
	public final VeSDatabase Commit()
	throws VeSDatabaseSqlException
	{
		this.io_dbc.ConnectedInternal();
		try
		{
			this.io_dbc.TraceProcessing("commit");
			this.io_dbc.io_connection.commit();
			this.io_dbc.in_rows_processed = 0;
			this.io_dbc.TraceProcessed(null);
		}
		catch (SQLException ex)
		{
			this.io_dbc.SqlExceptionHandler(ex);
		}
		finally
		{
			this.io_dbc.io_lst_lob.clear();
		}
		return this;
	}
  
	
	
	/**
	 * Never throws. A not-connected state or a rollback failure is printed, and rollback errors
	 * still go through the handler so a lost connection can reconnect. The row count is reset
	 * before the rollback is attempted, and the LOB list is always cleared.
	 */
	public final VeSDatabase Rollback()
	{
		try
		{
			this.io_dbc.ConnectedInternal();
			this.io_dbc.TraceProcessing("rollback");
			this.io_dbc.in_rows_processed = 0;
			this.io_dbc.io_connection.rollback();
			this.io_dbc.TraceProcessed(null);
		}
		catch (SQLException ex)
		{
			ex.printStackTrace();
			try
			{
				this.io_dbc.SqlExceptionHandler(ex);
			} catch (VeSDatabaseSqlException e) {}
		}
		catch (VeSDatabaseSqlException ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			this.io_dbc.io_lst_lob.clear();
		}
		
		return this;
	}
  
	/**
	 * Converts the cached server timestamp from DatetimeGet, so it shares that once-per-second
	 * refresh.
	 */
	public final VeSDate TimestampGet()
	throws VeSDatabaseSqlException
	{
		return new VeSDate(DatetimeGet().in_datetime);
	}
  
	public final VBIDatetime DatetimeGet()
	throws VeSDatabaseSqlException
	{
		return this.io_dbc.DatetimeGet();
	}
  
	public final VeSInteger SequencialNextGet()
	throws VeSDatabaseSqlException
	{
		return this.io_dbc.SequencialNextGet();
	}
  
	/**
	 * Runs through the shared select statement of the connection, so every instance sharing the
	 * connection uses the same object.
	 */
	@Deprecated
	public ResultSet SelectDynamic(String as_sql)
	throws VeSDatabaseSqlException
	{
		return this.io_dbc.io_stt_select.Select(as_sql);
	}
  
	/**
	 * Builds a new select statement for each call, separate from the shared one.
	 */
	@Deprecated
	public ResultSet select(String as_sql)
	throws VeSDatabaseSqlException
	{
		return new VBIStatement(this.io_dbc, 'S').Select(as_sql);
	}
  
	/**
	 * These deprecated write methods each use the matching shared statement built in Connect.
	 */
	@Deprecated
	public int Insert(String as_sql)
	throws VeSDatabaseSqlException
	{
		return this.io_dbc.io_stt_insert.Insert(as_sql);
	}
  
	@Deprecated
	public final int Update(String as_sql) throws VeSDatabaseSqlException
	{
		return this.io_dbc.io_stt_update.Update(as_sql);
	}
  
	@Deprecated
	public int Delete(String as_sql) throws VeSDatabaseSqlException
	{
		return this.io_dbc.io_stt_delete.Delete(as_sql);
	}
  
	@Deprecated
	public final int Other(String as_sql) throws VeSDatabaseSqlException
	{
		return this.io_dbc.io_stt_other.Other(as_sql);
	}
  
	protected final void SqlExceptionHandler(SQLException ao_ex)
	throws VeSDatabaseSqlException
	{
		this.io_dbc.SqlExceptionHandler(ao_ex);
	}
  
	public final String DatabaseGet()
	throws VeSDatabaseSqlException
	{
		return this.io_dbc.is_database;
	}
  
	public final String UrlGet()
	throws VeSDatabaseSqlException
	{
		return this.io_dbc.is_url;
	}
  
	/**
	 * Dialog that collects the connection details for io_dbc_prompt. After it closes,
	 * io_ex_connect is null when the operator confirmed and holds a cancellation exception when
	 * they cancelled. Connect reads this field to decide whether to loop again.
	 */
	private class ConnectPrompt extends VeSWindowResponse
	{
		private VeSLabel io_lb_name = new VeSLabel(10, 10, 65, 20, 4, 0, null, "Name :");
		private final VeSTextField io_tf_name = new VeSTextField(80, 10, 240, 25);
		private VeSLabel io_lb_database = new VeSLabel(10, 40, 65, 20, 4, 0, null, "Database :");
		private final VeSTextField io_tf_database = new VeSTextField(80, 40, 240, 25);
		private VeSLabel io_lb_url = new VeSLabel(10, 70, 65, 20, 4, 0, null, "URL :");
		private final VeSTextField io_tf_url = new VeSTextField(80, 70, 240, 25);
		private VeSLabel io_lb_user = new VeSLabel(10, 100, 65, 20, 4, 0, null, "User :");
		private final VeSTextField io_tf_user = new VeSTextField(80, 100, 240, 25);
		private VeSLabel io_lb_password = new VeSLabel(10, 130, 65, 20, 4, 0, null, "Password :");
		private final VeSPasswordField io_tf_password = new VeSPasswordField(80, 130, 240, 25);
		private VeSDatabaseSqlException io_ex_connect = null;
    
		public ConnectPrompt()
		throws VeSDatabaseSqlException
		{
			super("Connecting to database ...", 340, 240);
			this.io_ex_connect = null;
      
			this.io_tf_name.setText(VeSDatabase.this.io_dbc_prompt.is_name);
			this.io_ctn.add(this.io_lb_name);
			this.io_ctn.add(this.io_tf_name);
			// Fields that already have a value are shown but locked, so the operator can only fill
			// in the missing ones.
			this.io_tf_name.setEnabled(this.io_tf_name.getText().length() == 0);
      
			this.io_tf_database.setText(VeSDatabase.this.io_dbc_prompt.is_database);
			this.io_ctn.add(this.io_lb_database);
			this.io_ctn.add(this.io_tf_database);
			this.io_tf_database.setEnabled(this.io_tf_database.getText().length() == 0);
      
			this.io_tf_url.setText(VeSDatabase.this.io_dbc_prompt.is_url);
			this.io_ctn.add(this.io_lb_url);
			this.io_ctn.add(this.io_tf_url);
			this.io_tf_url.setEnabled(this.io_tf_url.getText().length() == 0);
      
			this.io_tf_user.setText(VeSDatabase.this.io_dbc_prompt.is_user);
			this.io_ctn.add(this.io_lb_user);
			this.io_ctn.add(this.io_tf_user);
			this.io_tf_user.setEnabled(this.io_tf_user.getText().length() == 0);
      
			this.io_ctn.add(this.io_lb_password);
			this.io_ctn.add(this.io_tf_password);
      
			// Triggered by Enter in the user or password field or by the Connect button. Only the
			// URL, user and password are copied back. Name and database edits are not read.
			ActionListener lo_al_processar = new ActionListener()
					{
						public void actionPerformed(ActionEvent ae)
						{
							VeSDatabase.this.io_dbc_prompt.is_url = VeSDatabase.ConnectPrompt.this.io_tf_url.getText();
							VeSDatabase.this.io_dbc_prompt.is_user = VeSDatabase.ConnectPrompt.this.io_tf_user.getText();
							VeSDatabase.this.io_dbc_prompt.is_password = new String(VeSDatabase.ConnectPrompt.this.io_tf_password.getPassword());
							VeSDatabase.ConnectPrompt.this.dispose();
						}
					};
			this.io_tf_user.addActionListener(lo_al_processar);
			this.io_tf_password.addActionListener(lo_al_processar);
			this.io_ctn.add(new VeSButton(210, 165, 110, 30, "Connect", 'C', VBIImage.confirmar_22x22, lo_al_processar));
			this.io_ctn.add(new VeSButton(80, 165, 110, 30, "Cancel", 'l', VBIImage.cancelar_22x22, new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					// Recording the exception makes Connect stop its loop and throw this
					// exception.
					VeSDatabase.ConnectPrompt.this.io_ex_connect = new VeSDatabaseSqlException("Connection cancelled by operator");
					VeSDatabase.ConnectPrompt.this.dispose();
				}
			}));
			// Each time the window gains focus, the cursor goes to the first empty field among URL
			// and user, or to the password field otherwise.
			addWindowFocusListener(new WindowAdapter()
			{
				public void windowGainedFocus(WindowEvent e)
				{
					if (VeSDatabase.ConnectPrompt.this.io_tf_url.getText().length() == 0) {
						VeSDatabase.ConnectPrompt.this.io_tf_url.requestFocusInWindow();
					} else if (VeSDatabase.ConnectPrompt.this.io_tf_user.getText().length() == 0) {
						VeSDatabase.ConnectPrompt.this.io_tf_user.requestFocusInWindow();
					} else {
						VeSDatabase.ConnectPrompt.this.io_tf_password.requestFocusInWindow();
					}
				}
			});
			setVisible(true);
		}
	}
  
	/**
	 * Shows the change dialog and rethrows whatever failure or cancellation it recorded. A
	 * successful change returns normally.
	 */
	public final void PasswordChange()
	throws VeSDatabaseSqlException
	{
		VeSDatabase.PasswordChange lo_password_change = new VeSDatabase.PasswordChange();
		if (lo_password_change.io_exception != null) {
			throw lo_password_change.io_exception;
		}
	}
  
	/**
	 * Runs "alter user ... identified by" on the connection being prompted for, or on io_dbc if
	 * there is none. A "replace" clause with the old password is added only when as_password_old
	 * is not null. Both passwords go through the connection's password helper when it has one.
	 */
	public final void PasswordChange(String as_user, String as_password_new, String as_password_old)
	throws VeSDatabaseSqlException
	{
		VeSDatabaseConnection lo_dbc = this.io_dbc_prompt != null ? this.io_dbc_prompt : this.io_dbc;
		VeSDatabasePassword.VBIDatabaseUserPassword io_username_password_new = lo_dbc.io_password == null ? new VeSDatabasePassword.VBIDatabaseUserPassword(as_user, as_password_new) : lo_dbc.io_password.UserPasswordFormat(as_user, as_password_new);
		VeSDatabasePassword.VBIDatabaseUserPassword io_username_password_old = as_password_old == null ? null : lo_dbc.io_password == null ? new VeSDatabasePassword.VBIDatabaseUserPassword(as_user, as_password_old) : lo_dbc.io_password.UserPasswordFormat(as_user, as_password_old);
		try
		{
			lo_dbc.io_connection.createStatement().executeUpdate(new StringBuilder("alter user\t\t").append(io_username_password_new.is_user).append("\tidentified by\t\"").append(io_username_password_new.is_password).append("\"").append(io_username_password_old == null ? "" : new StringBuilder("\treplace\t\t\"").append(io_username_password_old.is_password).append("\"").toString()).toString());
		}
		catch (SQLException ex)
		{
			throw new VeSDatabaseSqlException(ex);
		}
	}
  
	/**
	 * Dialog that asks for a new password twice and applies it. io_exception stays null only after
	 * a successful change.
	 */
	private final class PasswordChange extends VeSWindowResponse
	{
		private final VeSLabel io_lb_password = new VeSLabel(10, 10, 140, 20, 4, 0, null, "New password:");
		private final VeSPasswordField io_tf_password = new VeSPasswordField(160, 10, 160, 25);
		private final VeSLabel io_lb_password_confirm = new VeSLabel(10, 40, 140, 20, 4, 0, null, "Confirm password:");
		private final VeSPasswordField io_tf_password_confirm = new VeSPasswordField(160, 40, 160, 25);
		private VeSDatabaseSqlException io_exception = null;
  
		private PasswordChange()
		{
			super("Changing Password ...", 340, 140);
	        
			ActionListener lo_al_processar = new ActionListener()
					{
						public void actionPerformed(ActionEvent ae)
						{
							// Empty fields only move focus. When both fields match, the change
							// runs with the connection's current password as the old one, the
							// stored password is updated and the dialog closes. When they do not
							// match, an error is shown and both fields are cleared.
							if (VeSDatabase.PasswordChange.this.io_tf_password.getPassword().length == 0) {
								VeSDatabase.PasswordChange.this.io_tf_password.requestFocusInWindow();
							} else if (VeSDatabase.PasswordChange.this.io_tf_password_confirm.getPassword().length == 0) {
								VeSDatabase.PasswordChange.this.io_tf_password_confirm.requestFocusInWindow();
							} else if (new String(VeSDatabase.PasswordChange.this.io_tf_password.getPassword()).equals(new String(VeSDatabase.PasswordChange.this.io_tf_password_confirm.getPassword()))) {
								VeSDatabaseConnection lo_dbc = VeSDatabase.this.io_dbc_prompt != null ? VeSDatabase.this.io_dbc_prompt : VeSDatabase.this.io_dbc;
								try
								{
									VeSDatabase.this.PasswordChange(lo_dbc.is_user, new String(VeSDatabase.PasswordChange.this.io_tf_password.getPassword()), lo_dbc.is_password);
									lo_dbc.is_password = new String(VeSDatabase.PasswordChange.this.io_tf_password.getPassword());
									VBIWindowMessage.InformationShow("Changing Password ...", "Password changed sucessfull");
								}
								catch (VeSDatabaseSqlException ex)
								{
									VeSDatabase.PasswordChange.this.io_exception = ex;
								}
								VeSDatabase.PasswordChange.this.dispose();
							} else {
								VBIWindowMessage.ErrorShow("Changing Password ...", "Password confirmation not match");
								VeSDatabase.PasswordChange.this.io_tf_password.setText("");
								VeSDatabase.PasswordChange.this.io_tf_password.requestFocusInWindow();
								VeSDatabase.PasswordChange.this.io_tf_password_confirm.setText("");
							}
						}
					};
			this.io_tf_password.addActionListener(lo_al_processar);
			this.io_ctn.add(this.io_lb_password);
			this.io_ctn.add(this.io_tf_password);
      
			this.io_tf_password_confirm.addActionListener(lo_al_processar);
			this.io_ctn.add(this.io_lb_password_confirm);
			this.io_ctn.add(this.io_tf_password_confirm);
      
			this.io_ctn.add(new VeSButton(80, 70, 110, 25, "Cancel", 'l', VBIImage.cancelar_22x22, new ActionListener()
			{
				public void actionPerformed(ActionEvent ev)
				{
					VeSDatabase.PasswordChange.this.MessageAndDispose();
				}
			}));
			this.io_ctn.add(new VeSButton(210, 70, 110, 25, "Change", 'C', VBIImage.confirmar_22x22, lo_al_processar));
			// Before the closing listener is added, this loop takes listeners already on the
			// window off it, so closing the window goes through MessageAndDispose.
			for (int ln_index = 0; ln_index < getWindowListeners().length; ln_index++) {
				removeWindowListener(getWindowListeners()[ln_index]);
			}
			addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent ev)
				{
					VeSDatabase.PasswordChange.this.MessageAndDispose();
				}
			});
			setVisible(true);
		}
  
		/**
		 * Shared by the Cancel button and the window close. It records a cancellation so the
		 * PasswordChange caller throws.
		 */
		private void MessageAndDispose()
		{
			this.io_exception = new VeSDatabaseSqlException("Password change cancelled");
			dispose();
		}
	}
}
