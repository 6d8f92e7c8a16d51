/*
 * Maps Java values to JDBC columns in two ways. An instance wraps one reflected field, prints
 * warnings to stderr when the field's name or class fails a check, and records a COLUMN_TYPE
 * category for it. The static Get and Set methods look up a COLUMN_METHODS strategy by exact class
 * in COLUMN_MAP_METHODS, which the static initializer fills once. When no entry exists they fall
 * back to COLUMN_OBJECT. Each strategy converts between one Java type and a ResultSet column or a
 * PreparedStatement parameter.
 */
package lib.database;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;

import lib.type.VBIBlob;
import lib.type.VBIClob;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSString;

public final class VBIColumn
{
	/**
	 * Set once in the constructor; this is the field whose name and class define the column.
	 */
	final Field        io_field;
	/**
	 * Category chosen by TypeCheck. It stays null when the field's class is not one that TypeCheck
	 * accepts, because that case only prints an error.
	 */
	final COLUMN_TYPE  ie_type ;

	/**
	 * Checks the name before storing anything, then derives the type. Neither check throws, so a
	 * misnamed or mistyped field still yields an instance: it only warns on stderr and, for a bad
	 * class, leaves ie_type null.
	 */
	VBIColumn(Field ao_field)
	{
		NameCheck(ao_field.getName());
		io_field = ao_field          ;
		ie_type  = TypeCheck(ao_field);
		return                       ;
	}

	private final static void NameCheck(String as_cln_name) // Check the column name case. (Initials All Upper)
	{
		// The name passes only when it equals the result of VeSString.CapitalLetterInitiateSet
		// applied to it. Any difference prints a warning and the method returns normally.
		if(as_cln_name.equals(VeSString.CapitalLetterInitiateSet(as_cln_name)) == false)
			System.err.println(new StringBuilder("Column name (").append(as_cln_name).append(") must initiate with capitals letters").toString());
		return;
	}

	/**
	 * Matches the declared field class by identity, so subclasses and unlisted types fall through
	 * to the error branch. For example, a primitive boolean field is rejected here even though the
	 * static map has an entry for boolean.class.
	 */
	private final static COLUMN_TYPE TypeCheck(Field ao_field)
	{
		COLUMN_TYPE lo_type = null;
		Class<?>    lo_class = ao_field.getType();

		if(lo_class == String.class) lo_type = COLUMN_TYPE.STRING;
		else if(lo_class == byte[].class || lo_class == Byte[].class || lo_class == VBIBlob.class) lo_type = COLUMN_TYPE.BLOB;
		else if(lo_class == char[].class || lo_class == Character[].class || lo_class == VBIClob.class) lo_type = COLUMN_TYPE.CLOB;
		else if(lo_class == VeSInteger.class) lo_type = COLUMN_TYPE.INTEGER;
		else if(lo_class == VeSDecimal.class) lo_type = COLUMN_TYPE.DECIMAL;
		else if(lo_class == VBIDatetime.class) lo_type = COLUMN_TYPE.DATETIME;
		else if(lo_class == Boolean.class) lo_type = COLUMN_TYPE.BOOLEAN;
		else if(lo_class == VBIPeriod.class) lo_type = COLUMN_TYPE.PERIOD;
		else System.err.println(new StringBuilder("Class of column \"").append(ao_field.getName()).append("\" (").append(lo_class).append(") invalid").toString());

		return lo_type;
	}

	/**
	 * Conversion contract for one Java type. The two value-returning Get overloads read a column
	 * by 1-based index or by label and return the converted value. The Field variant copies a
	 * column into a VBIRow field by reflection, and Set binds a value as one statement parameter.
	 */
	private interface COLUMN_METHODS
	{
		Object Get(ResultSet ao_rst, int an_cln_index) throws SQLException;

		Object Get(ResultSet ao_rst, String as_cln_name) throws SQLException;

		void   Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index)  throws IllegalAccessException, SQLException;

		void   Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException;
	}

	private static final COLUMN_METHODS COLUMN_BOOLEAN = new COLUMN_METHODS()
	{
		@Override
		public final Boolean Get(ResultSet ao_rst, int an_cln_index) throws SQLException
		{
			String lo_cln_value = ao_rst.getString(an_cln_index);
			// Only the exact strings S and Y read as true. Any other non-null text, including
			// lowercase y or N, reads as false, and SQL NULL stays null.
			return (lo_cln_value == null) ? null : Boolean.valueOf("S".equals(lo_cln_value) || "Y".equals(lo_cln_value));
		}

		@Override
		public final Boolean Get(ResultSet ao_rst, String as_cln_name) throws SQLException
		{
			String lo_cln_value = ao_rst.getString(as_cln_name);
			return (lo_cln_value == null) ? null : Boolean.valueOf("S".equals(lo_cln_value) || "Y".equals(lo_cln_value));
		}

		@Override
		public final void Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index) throws IllegalAccessException, SQLException
		{
			// Reads the column as text and stores that String into the field by reflection. No
			// Boolean conversion happens on this path, unlike the two value-returning Get
			// overloads.
			String lo_cln_value = ao_rst.getString(an_cln_index);
			ao_field.set(ao_row, (lo_cln_value == null) ? null : lo_cln_value);
			return;
		}

		@Override
		public final void Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException
		{
			// Mirrors the read rule: true binds S, false binds N and null binds a null string. A
			// written value therefore reads back as the same Boolean.
			ao_statement.setString(an_cln_index, ao_object == null ? null : (Boolean) ao_object ? "S" : "N");
			return;
		}
	}                       ; // END COLUMN_METHODS COLUMN_BOOLEAN

	private static final COLUMN_METHODS COLUMN_BYTEARRAY = new COLUMN_METHODS()
	{
		@Override
		public final byte[] Get(ResultSet ao_rst, int an_cln_index) throws SQLException
		{
			Blob lo_cln_value = ao_rst.getBlob(an_cln_index);
			// JDBC blob positions start at 1, so this copies from the first byte for the whole
			// length, cast to int for getBytes.
			return (lo_cln_value == null) ? null : lo_cln_value.getBytes(1, (int) lo_cln_value.length());
		}

		@Override
		public final byte[] Get(ResultSet ao_rst, String as_cln_name) throws SQLException
		{
			Blob lo_cln_value = ao_rst.getBlob(as_cln_name);
			return (lo_cln_value == null) ? null : lo_cln_value.getBytes(1, (int) lo_cln_value.length());
		}

		@Override
		public final void Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index) throws IllegalAccessException, SQLException
		{
			String lo_cln_value = ao_rst.getString(an_cln_index);
			ao_field.set(ao_row, (lo_cln_value == null) ? null : lo_cln_value);
			return;
		}

		@Override
		public final void Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException
		{
			// The byte array is wrapped in a stream for binding. A null value binds SQL NULL. A boxed
			// Byte[] is copied to a byte[] first.
			if (ao_object instanceof Byte[])
			{
				// Each Byte is unboxed into the new array, so every element must be non-null. For
				// example, {1, 2} becomes a two-byte byte[] before it is wrapped in a stream.
				final byte[] lh_bytes = new byte[((Byte[]) ao_object).length];
				for (int ln_1 = 0; ln_1 < lh_bytes.length; ln_1++) lh_bytes[ln_1] = ((Byte[]) ao_object)[ln_1];
				ao_object = lh_bytes;
			}
			ao_statement.setBlob(an_cln_index, ao_object == null ? null : new ByteArrayInputStream((byte[]) ao_object));
			return;
		}
	}                       ; // END COLUMN_METHODS COLUMN_BYTEARRAY

	private static final COLUMN_METHODS COLUMN_BLOB = new COLUMN_METHODS()
	{
		@Override
		public final Blob Get(ResultSet ao_rst, int an_cln_index) throws SQLException
		{
			// Hands back the driver's Blob directly, unlike the byte[] strategy, which copies its
			// content into an array.
			return ao_rst.getBlob(an_cln_index);
		}

		@Override
		public final Blob Get(ResultSet ao_rst, String as_cln_name) throws SQLException
		{
			return ao_rst.getBlob(as_cln_name);
		}

		@Override
		public final void Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index) throws IllegalAccessException, SQLException
		{
			String lo_cln_value = ao_rst.getString(an_cln_index);
			ao_field.set(ao_row, (lo_cln_value == null) ? null : lo_cln_value);
			return;
		}

		@Override
		public final void Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException
		{
			// The value must be a Blob or null; any other class fails the cast with
			// ClassCastException.
			ao_statement.setBlob(an_cln_index, (Blob) ao_object);
			return;
		}
	}                       ; // END COLUMN_METHODS COLUMN_BLOB

	private static final COLUMN_METHODS COLUMN_CHARARRAY = new COLUMN_METHODS()
	{
		@Override
		public final char[] Get(ResultSet ao_rst, int an_cln_index) throws SQLException
		{
			Clob lo_cln_value = ao_rst.getClob(an_cln_index);
			// Reads the Clob from position 1 for its full length and turns the resulting text into
			// a char[].
			return (lo_cln_value == null) ? null : lo_cln_value.getSubString(1, (int) lo_cln_value.length()).toCharArray();
		}

		@Override
		public final char[] Get(ResultSet ao_rst, String as_cln_name) throws SQLException
		{
			Clob lo_cln_value = ao_rst.getClob(as_cln_name);
			return (lo_cln_value == null) ? null : lo_cln_value.getSubString(1, (int) lo_cln_value.length()).toCharArray();
		}

		@Override
		public final void Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index) throws IllegalAccessException, SQLException
		{
			String lo_cln_value = ao_rst.getString(an_cln_index);
			ao_field.set(ao_row, (lo_cln_value == null) ? null : lo_cln_value);
			return;
		}

		@Override
		public final void Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException
		{
			// The char array is wrapped in a reader for binding. A null value binds SQL NULL. A boxed
			// Character[] is copied to a char[] first.
			if (ao_object instanceof Character[])
			{
				// Each Character is unboxed into the new array, so every element must be non-null.
				final char[] lc_chars = new char[((Character[]) ao_object).length];
				for (int ln_1 = 0; ln_1 < lc_chars.length; ln_1++) lc_chars[ln_1] = ((Character[]) ao_object)[ln_1];
				ao_object = lc_chars;
			}
			ao_statement.setClob(an_cln_index, ao_object == null ? null : new CharArrayReader((char[]) ao_object));
			return;
		}
	}                       ; // END COLUMN_METHODS COLUMN_CHARARRAY

	private static final COLUMN_METHODS COLUMN_CLOB = new COLUMN_METHODS()
	{
		@Override
		public final Clob Get(ResultSet ao_rst, int an_cln_index) throws SQLException
		{
			return ao_rst.getClob(an_cln_index);
		}

		@Override
		public final Clob Get(ResultSet ao_rst, String as_cln_name) throws SQLException
		{
			return ao_rst.getClob(as_cln_name);
		}

		@Override
		public final void Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index) throws IllegalAccessException, SQLException
		{
			String lo_cln_value = ao_rst.getString(an_cln_index);
			ao_field.set(ao_row, (lo_cln_value == null) ? null : lo_cln_value);
			return;
		}

		@Override
		public final void Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException
		{
			// Casts the value to Clob; a null value is passed through to setClob as null.
			ao_statement.setClob(an_cln_index, ao_object == null ? null : (Clob) ao_object);
			return;
		}
	}                       ; // END COLUMN_METHODS COLUMN_CLOB

	private static final COLUMN_METHODS COLUMN_STRING = new COLUMN_METHODS()
	{
		@Override
		public final String Get(ResultSet ao_rst, int an_cln_index) throws SQLException
		{
			return ao_rst.getString(an_cln_index);
		}

		@Override
		public final String Get(ResultSet ao_rst, String as_cln_name) throws SQLException
		{
			return ao_rst.getString(as_cln_name);
		}

		@Override
		public final void Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index) throws IllegalAccessException, SQLException
		{
			String lo_cln_value = ao_rst.getString(an_cln_index);
			ao_field.set(ao_row, (lo_cln_value == null) ? null : lo_cln_value);
			return;
		}

		@Override
		public final void Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException
		{
			// The value must be a String or null; the cast rejects anything else.
			ao_statement.setString(an_cln_index, (String) ao_object);
			return;
		}
	}                       ; // END COLUMN_METHODS COLUMN_STRING

	private static final COLUMN_METHODS COLUMN_OBJECT = new COLUMN_METHODS()
	{
		@Override
		public final Object Get(ResultSet ao_rst, int an_cln_index) throws SQLException
		{
			// Fallback for classes with no map entry: the driver chooses the Java type of the
			// returned object.
			return ao_rst.getObject(an_cln_index);
		}

		@Override
		public final Object Get(ResultSet ao_rst, String as_cln_name) throws SQLException
		{
			return ao_rst.getObject(as_cln_name);
		}

		@Override
		public final void Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index) throws IllegalAccessException, SQLException
		{
			ao_field.set(ao_row, ao_rst.getObject(an_cln_index));
			return;
		}

		@Override
		public final void Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException
		{
			// Leaves binding to the driver's setObject, which picks the SQL type from the value's
			// class.
			ao_statement.setObject(an_cln_index, ao_object);
			return;
		}
	}                       ; // END COLUMN_METHODS COLUMN_OBJECT

	private static final COLUMN_METHODS COLUMN_VBIDATETIME = new COLUMN_METHODS()
	{
		@Override
		public final VBIDatetime Get(ResultSet ao_rst, int an_cln_index) throws SQLException
		{
			Timestamp lo_cln_value = ao_rst.getTimestamp(an_cln_index);
			// A SQL NULL timestamp stays null; otherwise the Timestamp is wrapped in a new
			// VBIDatetime.
			return (lo_cln_value == null) ? null : new VBIDatetime(lo_cln_value);
		}

		@Override
		public final VBIDatetime Get(ResultSet ao_rst, String as_cln_name) throws SQLException
		{
			Timestamp lo_cln_value = ao_rst.getTimestamp(as_cln_name);
			return (lo_cln_value == null) ? null : new VBIDatetime(lo_cln_value);
		}

		@Override
		public final void Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index) throws IllegalAccessException, SQLException
		{
			String lo_cln_value = ao_rst.getString(an_cln_index);
			ao_field.set(ao_row, (lo_cln_value == null) ? null : lo_cln_value);
			return;
		}

		@Override
		public final void Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException
		{
			// The value must be a non-null VBIDatetime. Its in_datetime is passed to the Timestamp
			// constructor, which reads it as milliseconds since the epoch.
			ao_statement.setTimestamp(an_cln_index, new Timestamp(((VBIDatetime) ao_object).in_datetime));
			return;
		}
	}                       ; // END COLUMN_METHODS COLUMN_VBIDATETIME

	private static final COLUMN_METHODS COLUMN_VESDECIMAL_BIGDECIMAL = new COLUMN_METHODS()
	{
		@Override
		public final VeSDecimal Get(ResultSet ao_rst, int an_cln_index) throws SQLException
		{
			BigDecimal lo_cln_value = ao_rst.getBigDecimal(an_cln_index);
			// Converts through the decimal's string form, so a column value of 12.50 reaches the
			// VeSDecimal constructor as the text "12.50".
			return lo_cln_value == null ? null : new VeSDecimal(lo_cln_value.toString());
		}

		@Override
		public final VeSDecimal Get(ResultSet ao_rst, String as_cln_name) throws SQLException
		{
			BigDecimal lo_cln_value = ao_rst.getBigDecimal(as_cln_name);
			return lo_cln_value == null ? null : new VeSDecimal(lo_cln_value.toString());
		}

		@Override
		public final void Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index) throws IllegalAccessException, SQLException
		{
			String lo_cln_value = ao_rst.getString(an_cln_index);
			ao_field.set(ao_row, (lo_cln_value == null) ? null : lo_cln_value);
			return;
		}

		@Override
		public final void Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException
		{
			// Binds the value after a cast to BigDecimal, so whatever arrives here must be a
			// BigDecimal instance or null.
			ao_statement.setBigDecimal(an_cln_index, (BigDecimal) ao_object);
			return;
		}
	}                       ; // END COLUMN_METHODS COLUMN_VESDECIMAL_BIGDECIMAL

	private static final COLUMN_METHODS COLUMN_VESINTEGER_BIGINTEGER = new COLUMN_METHODS()
	{
		@Override
		public final VeSInteger Get(ResultSet ao_rst, int an_cln_index) throws SQLException
		{
			BigDecimal lo_cln_value = ao_rst.getBigDecimal(an_cln_index);
			// Reads the column as a BigDecimal and passes it unchanged to the VeSInteger
			// constructor. Large values are not narrowed on this path.
			return lo_cln_value == null ? null : new VeSInteger(lo_cln_value);
		}

		@Override
		public final VeSInteger Get(ResultSet ao_rst, String as_cln_name) throws SQLException
		{
			BigDecimal lo_cln_value = ao_rst.getBigDecimal(as_cln_name);
			return lo_cln_value == null ? null : new VeSInteger(lo_cln_value);
		}

		@Override
		public final void Get(Field ao_field, VBIRow ao_row, ResultSet ao_rst, int an_cln_index) throws IllegalAccessException, SQLException
		{
			String lo_cln_value = ao_rst.getString(an_cln_index);
			ao_field.set(ao_row, (lo_cln_value == null) ? null : lo_cln_value);
			return;
		}

		@Override
		public final void Set(Object ao_object, PreparedStatement ao_statement, int an_cln_index) throws SQLException
		{
			// Converts the BigInteger exactly into a BigDecimal with scale 0, so 42 binds as 42.
			// The value must be a non-null BigInteger.
			ao_statement.setBigDecimal(an_cln_index, new BigDecimal((BigInteger) ao_object));
			return;
		}
	}                       ; // END COLUMN_METHODS COLUMN_VESINTEGER_BIGINTEGER

	// Column access methods by Java class (Class is not Comparable, so a hash map is used)
	private static final HashMap<Class<?>, COLUMN_METHODS> COLUMN_MAP_METHODS = new HashMap<>();

	/**
	 * Fills the lookup table once when the class loads. Keys are exact classes, and several keys
	 * can share one strategy: both byte[] and Byte[] reach COLUMN_BYTEARRAY. The boolean.class key
	 * only serves Get callers, because getClass on a value never returns a primitive class.
	 */
	static
	{
		COLUMN_MAP_METHODS.put(BigDecimal.class, COLUMN_VESDECIMAL_BIGDECIMAL);
		COLUMN_MAP_METHODS.put(BigInteger.class, COLUMN_VESINTEGER_BIGINTEGER);
		COLUMN_MAP_METHODS.put(Blob.class, COLUMN_BLOB);
		COLUMN_MAP_METHODS.put(boolean.class, COLUMN_BOOLEAN);
		COLUMN_MAP_METHODS.put(Boolean.class, COLUMN_BOOLEAN);
		COLUMN_MAP_METHODS.put(byte[].class, COLUMN_BYTEARRAY);
		COLUMN_MAP_METHODS.put(Byte[].class, COLUMN_BYTEARRAY);
		COLUMN_MAP_METHODS.put(char[].class, COLUMN_CHARARRAY);
		COLUMN_MAP_METHODS.put(Character[].class, COLUMN_CHARARRAY);
		COLUMN_MAP_METHODS.put(Clob.class, COLUMN_CLOB);
		// An explicit Object.class entry gives the same result as the null fallback in Get and
		// Set.
		COLUMN_MAP_METHODS.put(Object.class, COLUMN_OBJECT);
		COLUMN_MAP_METHODS.put(String.class, COLUMN_STRING);
		COLUMN_MAP_METHODS.put(VeSDecimal.class, COLUMN_VESDECIMAL_BIGDECIMAL);
		COLUMN_MAP_METHODS.put(VeSInteger.class, COLUMN_VESINTEGER_BIGINTEGER);
		COLUMN_MAP_METHODS.put(VBIDatetime.class, COLUMN_VBIDATETIME);
	} // END COLUMN_MAP_METHODS

	public static final Object Get(Class<?> ao_cls, ResultSet ao_rst, int an_cln_index) throws SQLException
	{
		// Looks up the exact class. Integer.class, for example, has no entry, so it falls back to
		// COLUMN_OBJECT and returns whatever getObject yields.
		final COLUMN_METHODS lo_cln_methods = COLUMN_MAP_METHODS.get(ao_cls);
		return lo_cln_methods == null ? COLUMN_OBJECT.Get(ao_rst, an_cln_index) : lo_cln_methods.Get(ao_rst, an_cln_index);
	}

	public static final Object Get(Class<?> ao_cls, ResultSet ao_rst, String as_cln_name) throws SQLException
	{
		// Uses the same dispatch as the index form but reads the column by its label.
		final COLUMN_METHODS lo_cln_methods = COLUMN_MAP_METHODS.get(ao_cls);
		return lo_cln_methods == null ? COLUMN_OBJECT.Get(ao_rst, as_cln_name) : lo_cln_methods.Get(ao_rst, as_cln_name);
	}

	public static final void Set(Object ao_cln_vlue, PreparedStatement ao_stm, int an_cln_index) throws SQLException
	{
		// Dispatches on the value's runtime class, so the value must be non-null. A Boolean true,
		// for example, reaches COLUMN_BOOLEAN and binds S.
		final COLUMN_METHODS lo_cln_methods = COLUMN_MAP_METHODS.get(ao_cln_vlue.getClass());
		if(lo_cln_methods == null) COLUMN_OBJECT.Set(ao_cln_vlue, ao_stm, an_cln_index);
		else lo_cln_methods.Set(ao_cln_vlue, ao_stm, an_cln_index);
		return;
	}

	/**
	 * Categories that TypeCheck assigns to fields. They do not match the COLUMN_MAP_METHODS keys
	 * one to one: PERIOD is a category but has no strategy in the map.
	 */
	enum COLUMN_TYPE
	{
		BLOB    ,
		BOOLEAN ,
		CLOB    ,
		DATETIME,
		DECIMAL ,
		INTEGER ,
		PERIOD  ,
		STRING  ;
	}

	// Numbered constants follow the java.sql.Types codes
	enum xCOLUMN_TYPE
	{
		_2004    ,
		BOOLEAN  ,
		_2005    ,
		_93      ,
		_2       ,
		INTEGER  ,
		PERIOD   ,
		_1       ,
		_12      ;
	}
}
