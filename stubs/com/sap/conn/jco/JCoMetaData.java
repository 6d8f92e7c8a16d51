// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The fields of a record or parameter list, in order: name, type, length, decimals and, for
 * structures and tables, the metadata of their rows. lock() freezes the layout.
 */
public class JCoMetaData implements Serializable
{
    private static final long serialVersionUID = 1L;

    /** Field types (the values VSPagueClientToSap passes: 0 char, 1 date, 2 BCD, 3 time, 6 numeric text). */
    public static final int TYPE_CHAR = 0,
                            TYPE_DATE = 1,
                            TYPE_BCD = 2,
                            TYPE_TIME = 3,
                            TYPE_NUM = 6,
                            TYPE_STRUCTURE = 17,
                            TYPE_TABLE = 99;

    private final String is_name;
    private final ArrayList<Field> io_fields = new ArrayList<Field>();
    private boolean ib_locked;

    static final class Field implements Serializable
    {
        private static final long serialVersionUID = 1L;
        final String is_name;
        final int in_type, in_length, in_decimals;
        final JCoRecordMetaData io_record;

        Field(String as_name, int an_type, int an_length, int an_decimals, JCoRecordMetaData ao_record)
        {
            is_name = as_name;
            in_type = an_type;
            in_length = an_length;
            in_decimals = an_decimals;
            io_record = ao_record;
        }
    }

    JCoMetaData(String as_name) { is_name = as_name; }

    final void FieldAdd(String as_name, int an_type, int an_length, int an_decimals, JCoRecordMetaData ao_record)
    {
        if (ib_locked)
            throw new IllegalStateException("Metadados " + is_name + " travados: o campo " + as_name + " não pode ser incluído");
        io_fields.add(new Field(as_name, an_type, an_length, an_decimals, ao_record));
    }

    final Field FieldGet(int an_index) { return io_fields.get(an_index); }

    public final void lock() { ib_locked = true; }

    public final String getName() { return is_name; }

    public final int getFieldCount() { return io_fields.size(); }

    public final String getName(int an_index) { return io_fields.get(an_index).is_name; }

    public final int indexOf(String as_name)
    {
        for (int ln_1 = 0; ln_1 < io_fields.size(); ln_1++)
            if (io_fields.get(ln_1).is_name.equals(as_name))
                return ln_1;
        return -1;
    }
}
