// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Field values by name, converted to the field's type when set: char and numeric text as String
 * (cut to the field length), BCD as BigDecimal with the field's decimals, date ("yyyyMMdd") and
 * time ("HHmmss") as Date, structures and tables as JCoStructure and JCoTable.
 */
public abstract class JCoRecord implements Serializable
{
    private static final long serialVersionUID = 1L;

    protected final JCoMetaData io_meta;

    JCoRecord(JCoMetaData ao_meta) { io_meta = ao_meta; }

    /** The values of the current row. */
    abstract Object[] RowGet();

    final Object[] RowCreate()
    {
        final Object[] lo_row = new Object[io_meta.getFieldCount()];

        for (int ln_1 = 0; ln_1 < lo_row.length; ln_1++)
        {
            final JCoMetaData.Field lo_field = io_meta.FieldGet(ln_1);

            lo_row[ln_1] = lo_field.in_type == JCoMetaData.TYPE_CHAR ? "" :
                           lo_field.in_type == JCoMetaData.TYPE_NUM ? "0".repeat(lo_field.in_length) :
                           lo_field.in_type == JCoMetaData.TYPE_BCD ? BigDecimal.ZERO.setScale(lo_field.in_decimals) :
                           lo_field.in_type == JCoMetaData.TYPE_STRUCTURE ? new JCoStructure(lo_field.io_record) :
                           lo_field.in_type == JCoMetaData.TYPE_TABLE ? new JCoTable(lo_field.io_record) : null;
        }
        return lo_row;
    }

    private final int Index(String as_name)
    {
        final int ln_index = io_meta.indexOf(as_name);

        // An unknown field name throws IllegalArgumentException in this stub, unlike JCo, which
        // throws a JCoRuntimeException for a field that is not found.
        if (ln_index < 0)
            throw new IllegalArgumentException("Campo " + as_name + " não existe em " + io_meta.getName());
        return ln_index;
    }

    public final JCoMetaData getMetaData() { return io_meta; }

    public final void setValue(String as_name, Object ao_value)
    {
        final int ln_index = Index(as_name);
        final JCoMetaData.Field lo_field = io_meta.FieldGet(ln_index);
        Object lo_value = ao_value;

        try
        {
            if (lo_field.in_type == JCoMetaData.TYPE_CHAR || lo_field.in_type == JCoMetaData.TYPE_NUM)
            {
                final String ls_value = ao_value == null ? "" : ao_value instanceof Date ? Format(lo_field, (Date) ao_value) : String.valueOf(ao_value);

                lo_value = ls_value.length() > lo_field.in_length ? ls_value.substring(0, lo_field.in_length) : ls_value;
            }
            else if (lo_field.in_type == JCoMetaData.TYPE_BCD)
                lo_value = (ao_value instanceof BigDecimal ? new BigDecimal(((BigDecimal) ao_value).unscaledValue(), ((BigDecimal) ao_value).scale())
                                                           : new BigDecimal(String.valueOf(ao_value).trim())).setScale(lo_field.in_decimals, RoundingMode.HALF_UP);
            else if ((lo_field.in_type == JCoMetaData.TYPE_DATE || lo_field.in_type == JCoMetaData.TYPE_TIME) && ao_value != null)
                lo_value = ao_value instanceof Date ? new Date(((Date) ao_value).getTime()) : Mask(lo_field).parse(String.valueOf(ao_value).trim());
        }
        catch (NumberFormatException | ParseException ex)
        {
            // A value that cannot be converted gives IllegalArgumentException here, where JCo
            // throws its ConversionException.
            throw new IllegalArgumentException("Valor \"" + ao_value + "\" inválido para o campo " + as_name + " de " + io_meta.getName());
        }
        RowGet()[ln_index] = lo_value;
    }

    public final Object getValue(String as_name) { return RowGet()[Index(as_name)]; }

    public final String getString(String as_name)
    {
        final Object lo_value = getValue(as_name);

        return lo_value instanceof Date ? Format(io_meta.FieldGet(Index(as_name)), (Date) lo_value) :
               lo_value instanceof BigDecimal ? ((BigDecimal) lo_value).toPlainString() :
               lo_value == null ? null : String.valueOf(lo_value);
    }

    public final BigDecimal getBigDecimal(String as_name)
    {
        final Object lo_value = getValue(as_name);

        return lo_value == null || lo_value instanceof BigDecimal ? (BigDecimal) lo_value : new BigDecimal(String.valueOf(lo_value).trim());
    }

    public final Date getDate(String as_name)
    {
        final Object lo_value = getValue(as_name);

        try
        {
            return lo_value == null || lo_value instanceof Date ? (Date) lo_value : new SimpleDateFormat("yyyyMMdd").parse(String.valueOf(lo_value).trim());
        }
        catch (ParseException ex)
        {
            throw new IllegalArgumentException("Campo " + as_name + " (" + lo_value + ") não é uma data");
        }
    }

    private static SimpleDateFormat Mask(JCoMetaData.Field ao_field)
    {
        final SimpleDateFormat lo_mask = new SimpleDateFormat(ao_field.in_type == JCoMetaData.TYPE_TIME ? "HHmmss" : "yyyyMMdd");

        lo_mask.setLenient(false);
        return lo_mask;
    }

    private static String Format(JCoMetaData.Field ao_field, Date ad_value) { return Mask(ao_field).format(ad_value); }
}
