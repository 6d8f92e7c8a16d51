/*
 * Fills a subclass from, and writes it back to, text of the form name="value", where each name is
 * one of the subclass's public fields that is neither static nor final. The constructor scans
 * those fields once per class into a shared map holding each field, its String constructor and an
 * array flag. Any type outside a fixed set is rejected. The first toString, Set or Reset on any
 * instance of that class captures the current field values as the class's defaults. Set assigns
 * fields as it parses, toString writes them in the same syntax, and Reset restores the captured
 * defaults.
 */
package lib;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSDate;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSString;

public abstract class VeSKeywordValue
{
	public  static final String ASSIGN             = "=";
	private static final int    ASSIGN_LENGTH      = ASSIGN.length();
	public  static final String DELIMITER          = "\"";
	private static final int    DELIMITER_LENGTH   = DELIMITER.length();
	public  static final String SEPARATOR_ARRAY    = ";";
	private static final int    SEPARATOR_ARRAY_LENGTH = SEPARATOR_ARRAY.length();
	
	/**
	 * Per-field data shared by all instances of one subclass: the reflected field, the element
	 * type's String constructor used to build values, whether the field is an array, and the
	 * default captured by FirstCall.
	 */
	private static class VBIField
	{
		private final Field        io_field;
		private final Constructor<?> io_constructor;
		private final boolean      ib_array;
		private       Object       io_default_value;
		
		private VBIField(Field ao_field, Constructor<?> ao_constructor, boolean ab_array)
		{
			super();
			io_field       = ao_field;
			io_constructor = ao_constructor;
			ib_array       = ab_array;
		}
	}
	
	/**
	 * Keyed by class name, so the field scan and default capture happen once per subclass; guarded
	 * by synchronizing on itself.
	 */
	private static final TreeMap<String, TreeMap<String, VBIField>> FIELDS = new TreeMap<String, TreeMap<String, VBIField>>();
	
	/**
	 * Cleared by this instance's first FirstCall, whether or not this instance was the one that
	 * captured the defaults.
	 */
	private             boolean                ib_first_call = true;
	private final       boolean                ib_undefined_field_allowed;
	private final       TreeMap<String, VBIField> io_map_field;
	/**
	 * Names already seen in the current Set call; cleared at the start of each call, so a keyword
	 * may appear once per string.
	 */
	private final       TreeSet<String>        io_set_field_duplicate;
	/**
	 * Array elements parsed so far for the keyword being read.
	 */
	private final       ArrayList<Object>      io_arl_work = new ArrayList<Object>();
	
	protected VeSKeywordValue()
	{
		this(false);
	}
	protected VeSKeywordValue(boolean ab_undefined_field_allowed)
	{
		super();
		TreeMap<String, VBIField> lo_map_field;
		
		ib_undefined_field_allowed = ab_undefined_field_allowed;
		
		synchronized (FIELDS)
		{
			if ((lo_map_field = FIELDS.get(getClass().getName())) == null)
			{
				Field[] lo_fld = getClass().getFields();
				Class<?> lo_cls;
				int      ln_field_quantity = lo_fld.length;
				boolean  lb_array;
				
				lo_map_field = new TreeMap<String, VBIField>();
				// "*" marks the default values as not yet captured; removed by FirstCall()
				lo_map_field.put("*", new VBIField(null, null, true));
				
				for (int ln_1 = 0; ln_1 < ln_field_quantity; ln_1++)
					if ((lo_fld[ln_1].getModifiers() & (Modifier.PUBLIC | Modifier.FINAL | Modifier.STATIC)) == Modifier.PUBLIC)
					{
						lo_cls = lo_fld[ln_1].getType();
						// For arrays the element type is checked and its constructor used, so a
						// String[] field needs String(String).
						if ((lb_array = lo_cls.isArray()) == true)
							lo_cls = lo_cls.getComponentType();
						
						// Any other type aborts the constructor before anything is cached, so
						// every later construction of that class fails the same way.
						if ((lo_cls != String.class) && (lo_cls != VeSDate.class) && (lo_cls != VeSInteger.class) && (lo_cls != VeSDecimal.class) && (lo_cls != VBIDatetime.class) && (lo_cls != VBIPeriod.class) && (lo_cls != Boolean.class))
							throw (new IllegalArgumentException("Class of field \"" + lo_fld[ln_1].getName() + "\" (" + lo_cls.getName() + ") is not processed by this object"));
						
						try
						{
							lo_map_field.put(lo_fld[ln_1].getName(), new VBIField(lo_fld[ln_1], lo_cls.getConstructor(String.class), lb_array));
						}
						catch (NoSuchMethodException ex)
						{
							IllegalArgumentException lo_exn = new IllegalArgumentException("Class of field \"" + lo_fld[ln_1].getName() + "\" (" + lo_cls.getName() + ") not have a \"Constructor(String)\"");
							
							lo_exn.setStackTrace(ex.getStackTrace());
							throw (lo_exn);
						}
					}
				
				lo_map_field = new TreeMap<String, VBIField>(lo_map_field);
				FIELDS.put(getClass().getName(), lo_map_field);
			}
		}
		io_map_field           = lo_map_field;
		io_set_field_duplicate = new TreeSet<String>();
	}
	
	/**
	 * Fields are written in name order, one per line, as name="value". A null field is written as
	 * a bare name= only when its default is non-null, so Set can turn it back to null; otherwise
	 * it is omitted.
	 */
	@Override
	public final String toString()
	{
		FirstCall();
		StringBuffer lo_sbf_keyword_value = new StringBuffer(1024);
		Iterator<VBIField> lo_itt_field  = io_map_field.values().iterator();
		Object             lo_field_object;
		VBIField           lo_field;
		
		while (lo_itt_field.hasNext() == true)
			try
			{
				if ((lo_field_object = ((lo_field = lo_itt_field.next()).io_field).get(this)) != null)
				{
					lo_sbf_keyword_value.append(lo_field.io_field.getName()).append(VeSKeywordValue.ASSIGN);
					if (lo_field.ib_array == true)
					{
						int ln_length;
						
						// An empty array writes only name=, and a null element writes nothing
						// between its separators; the trailing ";" is then deleted. Example: {"a",
						// null, "b"} gives name="a";;"b".
						if ((ln_length = Array.getLength(lo_field_object)) > 0)
						{
							for (int ln_index = 0; ln_index < ln_length; ln_index++)
							{
								FieldFormat(lo_sbf_keyword_value, Array.get(lo_field_object, ln_index));
								lo_sbf_keyword_value.append(VeSKeywordValue.SEPARATOR_ARRAY);
							}
							lo_sbf_keyword_value.deleteCharAt(lo_sbf_keyword_value.length() - 1);
						}
					}
					else
						FieldFormat(lo_sbf_keyword_value, lo_field_object);
					
					lo_sbf_keyword_value.append("\n");
				}
				else
				{
					if (lo_field.io_default_value != null)
						lo_sbf_keyword_value.append(lo_field.io_field.getName()).append(VeSKeywordValue.ASSIGN).append("\n");
				}
			}
			catch (IllegalAccessException ex)
			{
				ex.printStackTrace();
			}
		
		return (lo_sbf_keyword_value.toString());
	}
	/**
	 * Each name runs up to the next "=", is trimmed, and must be a mapped field unless undefined
	 * fields are allowed. Fields are assigned as soon as their value is read, so an exception
	 * leaves earlier keywords already set. A quoted value is built with the field's String
	 * constructor; no value sets null.
	 */
	public final VeSKeywordValue Set(String as_keyword_value) throws IllegalArgumentException
	{
		FirstCall();
		// ln_assign and ln_delimiter cache the next "=" and quote positions; -2 means not yet
		// searched, -1 means none left, and each is searched again only after ln_start has moved
		// past it.
		int             ln_start = 0, ln_end = 0, ln_assign = -2, ln_delimiter = -2;
		int             ln_length = as_keyword_value.length();
		Object          lo_work = null;
		String          ls_field_name;
		VBIField        lo_field;
		boolean         lb_can_be_array;
		
		io_set_field_duplicate.clear();
		io_arl_work.clear();
		while (ln_start < ln_length)
			if ((ln_end = as_keyword_value.indexOf(VeSKeywordValue.ASSIGN, ln_start)) >= 0)
			{
				if (((ln_end - ln_start) > 0) && (((lo_field = io_map_field.get(ls_field_name = as_keyword_value.substring(ln_start, ln_end).trim())) != null) || (ib_undefined_field_allowed == true)))
				{
					// Undefined keywords are parsed as possible arrays, so a ';'-separated list
					// after them is consumed too.
					lb_can_be_array = (lo_field == null) || lo_field.ib_array;
					if (io_set_field_duplicate.add(ls_field_name) == true)
					{
						ln_start = ln_end + ASSIGN_LENGTH;
						io_arl_work.clear();
						try
						{
							// -2 marks the first pass for this keyword; from the second pass on,
							// the previous pass's value is added to io_arl_work before the next is
							// read.
							int ln_separator_array = -2;
							do
							{
								if ((ln_assign != -1) && (ln_assign <= ln_start))
									ln_assign = as_keyword_value.indexOf(VeSKeywordValue.ASSIGN, ln_start);
								if ((ln_delimiter != -1) && ln_delimiter < ln_start)
									ln_delimiter = as_keyword_value.indexOf(DELIMITER, ln_start);
								
								if (lb_can_be_array == true)
								{
									if (ln_separator_array != -2)
										io_arl_work.add(lo_work);
									
									if ((ln_separator_array != -1) && (ln_separator_array < ln_start))
										ln_separator_array = as_keyword_value.indexOf(SEPARATOR_ARRAY, ln_start);
								}
								
								// No value: another "=" comes before any quote and any ';', so
								// this keyword becomes null and ln_start stays put, letting the
								// outer loop read the text up to that "=" as the next name.
								// Example: a= b="x" sets a to null, then b to x.
								if (((ln_assign != -1) && ((ln_delimiter == -1) || (ln_delimiter > ln_assign))) && ((ln_separator_array <= -1) || (ln_separator_array > ln_assign)))
									lo_work = null;
								else if ((ln_delimiter != -1) && ((ln_separator_array <= -1) || (ln_separator_array > ln_delimiter)))
								{
									// A missing closing quote leaves ln_end at -1, which the check
									// below rejects. A quote that is the last character ends the
									// scan, since no second quote can follow. Example: "a""b"
									// gives the value a"b.
									ln_start = ln_end = ln_delimiter + DELIMITER_LENGTH;
									// a doubled delimiter inside the value is an escaped delimiter
									while ((ln_end < ln_length) && (ln_end >= 0))
										if ((ln_end = as_keyword_value.indexOf(DELIMITER, ln_end)) > 0)
											if ((ln_end + (DELIMITER_LENGTH * 2)) <= ln_length)
											{
												if (as_keyword_value.substring(ln_end + DELIMITER_LENGTH, ln_end + (DELIMITER_LENGTH * 2)).equals(DELIMITER) == true)
													ln_end += DELIMITER_LENGTH * 2;
												else
													break;
											}
											else
												break;
									
									if ((ln_end >= 0) && (ln_end <= ln_length))
									{
										if (lo_field != null)
											try
											{
												lo_work = lo_field.io_constructor.newInstance(VeSString.Replace(as_keyword_value.substring(ln_start, ln_end), DELIMITER + DELIMITER, DELIMITER));
											}
											catch (Exception ex)
											{
												IllegalArgumentException lo_ex = new IllegalArgumentException("Fail on instantiate field \"" + ls_field_name + "\" with value \"" + VeSString.Replace(as_keyword_value.substring(ln_start, ln_end), DELIMITER + DELIMITER, DELIMITER) + "\" (" + ex.getCause() + "/" + ex.getMessage() + ")");
												
												lo_ex.setStackTrace(ex.getStackTrace());
												throw (lo_ex);
											}
										
										if (lb_can_be_array == true)
										{
											ln_end += DELIMITER_LENGTH;
											// After an element, a ';' that comes before the next
											// "=" with only blanks in between continues the list.
											// Anything else ends it, and continue jumps to the
											// loop test, which then fails because ln_start is not
											// just past a separator.
											if (((ln_separator_array = as_keyword_value.indexOf(SEPARATOR_ARRAY, ln_end)) != -1) && ((ln_separator_array < (ln_assign = as_keyword_value.indexOf(ASSIGN, ln_end))) || (ln_assign == -1)) && (as_keyword_value.substring(ln_end, ln_separator_array).trim().length() == 0))
												ln_start = ln_separator_array + SEPARATOR_ARRAY_LENGTH;
											else
												ln_start = ln_end;
											continue;
										}
										else
											ln_start = ln_end + DELIMITER_LENGTH;
									}
									else
										throw (new IllegalArgumentException("Keyword \"" + ls_field_name + "\" with value invalid at position " + ln_start));
								}
								else if (ln_separator_array > -1)
								{
									// A ';' reached before any quote means an empty element stored
									// as null; for example ;"x" yields null, then "x".
									if (as_keyword_value.substring(ln_start, ln_separator_array).trim().length() == 0)
									{
										lo_work = null;
										ln_start = ln_separator_array + SEPARATOR_ARRAY_LENGTH;
									}
									else
										throw (new IllegalArgumentException("Value of keyword \"" + ls_field_name + " (" + as_keyword_value.substring(ln_start, ln_separator_array).trim() + ") invalid"));
								}
								else if (as_keyword_value.substring(ln_start).trim().length() == 0)
									lo_work = null;
								else
									throw (new IllegalArgumentException("Value of keyword \"" + ls_field_name + " (" + as_keyword_value.substring(ln_start).trim() + ") invalid"));
							}
							while ((lb_can_be_array == true) && (ln_start == ln_separator_array + SEPARATOR_ARRAY_LENGTH));
							
							// For arrays the last value is appended here. An empty list with a
							// null last value, as from a bare name=, sets the field to null, while
							// name=; yields an array of two nulls.
							if (lo_field != null)
								if (lo_field.ib_array == true)
								{
									if ((io_arl_work.size() == 0) && (lo_work == null))
										lo_field.io_field.set(this, null);
									else
									{
										io_arl_work.add(lo_work);
										// The array is created with the field's element type, so
										// the assignment matches the declared array type.
										lo_field.io_field.set(this, io_arl_work.toArray((Object[])Array.newInstance(lo_field.io_field.getType().getComponentType(), 0)));
										io_arl_work.clear();
									}
								}
								else
									lo_field.io_field.set(this, lo_work);
							else
								System.err.println("VBIKeywordValue(WARNING): Field \"" + getClass().getName() + "." + ls_field_name + "\" undefined");
						}
						catch (IllegalAccessException ex)
						{
							throw (new IllegalArgumentException("Field must have public access"));
						}
					}
					else
						throw (new IllegalArgumentException("Field near position " + ln_start + " (" + ls_field_name + ") specified more once"));
				}
				else
					throw (new IllegalArgumentException("Field \"" + as_keyword_value.substring(ln_start, ln_end).trim() + "\" not exists in class \"" + getClass().getName() + "\""));
			}
			else if (as_keyword_value.substring(ln_start).trim().length() > 0)
				throw (new IllegalArgumentException("String near position " + ln_start + " (" + as_keyword_value.substring(ln_start).trim() + ") invalid"));
			else
				break;
		
		return (this);
	}
	/**
	 * Assigns each field the very object captured as its default, without copying it; the defaults
	 * come from whichever instance of the class called FirstCall first.
	 */
	public final VeSKeywordValue Reset()
	{
		FirstCall();
		Iterator<VBIField> lo_itt_field_object = io_map_field.values().iterator();
		VBIField           lo_fld;
		
		while (lo_itt_field_object.hasNext() == true)
			try
			{
				(lo_fld = lo_itt_field_object.next()).io_field.set(this, lo_fld.io_default_value);
			}
			catch (IllegalAccessException ex)
			{
				ex.printStackTrace();
			}
		
		return (this);
	}
	
	/**
	 * Defaults are captured lazily rather than in the constructor because this constructor runs
	 * before the subclass's field initializers. Removing the "*" entry under the shared map's lock
	 * lets only one instance per class record its values as the defaults.
	 */
	private final void FirstCall()
	{
		if (ib_first_call == true)
			synchronized(io_map_field)
			{
				// The flag ends false either way: the remove succeeds only for the first instance,
				// and later instances skip the capture.
				if ((ib_first_call = (io_map_field.remove("*") != null)) == true)
				{
					ib_first_call = false;
					Iterator<VBIField> lo_itt_field_object = io_map_field.values().iterator();
					VBIField           lo_fld;
					
					while (lo_itt_field_object.hasNext() == true)
						try
						{
							(lo_fld = lo_itt_field_object.next()).io_default_value = lo_fld.io_field.get(this);
						}
						catch (IllegalAccessException ex)
						{
							ex.printStackTrace();
						}
				}
			}
	}
	/**
	 * Quotes a value and doubles any quote inside it, the inverse of the unescaping in Set. A
	 * VBIDatetime uses the given pattern instead of its plain toString, and null appends nothing.
	 */
	private final void FieldFormat(StringBuffer ao_sbf_keyword_value, Object ao_value)
	{
		if (ao_value != null)
		{
			String ls_value = ((ao_value instanceof VBIDatetime) ? ((VBIDatetime)ao_value).toString("dd/MM/yyyy HH:mm:ss.SSS") : ao_value.toString());
			
			ao_sbf_keyword_value.append(DELIMITER).append(VeSString.Replace(ls_value, DELIMITER, DELIMITER + DELIMITER)).append(DELIMITER);
		}
	}
}
