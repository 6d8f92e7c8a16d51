// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

/** The layout of a structure or of a table row. */
public class JCoRecordMetaData extends JCoMetaData
{
    private static final long serialVersionUID = 1L;

    private int in_length;

    JCoRecordMetaData(String as_name) { super(as_name); }

    /** Offsets and Unicode lengths are kept by the caller's layout only; values are stored by field. */
    public void add(String as_name, int an_type, int an_length, int an_offset, int an_unicode_length, int an_unicode_offset,
                    int an_decimals, String as_description, Object ao_extended, JCoRecordMetaData ao_record)
    {
        // Drops as_description, which JCo keeps for getDescription.
        FieldAdd(as_name, an_type, an_length, an_decimals, ao_record);
    }

    public void setRecordLength(int an_length, int an_unicode_length)
    {
        in_length = an_length;
    }

    public int getRecordLength() { return in_length; }
}
