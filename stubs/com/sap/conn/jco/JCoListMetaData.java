// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

/** The parameters of one list of a function (imports, exports, changing or tables). */
public class JCoListMetaData extends JCoMetaData
{
    private static final long serialVersionUID = 1L;

    JCoListMetaData(String as_name) { super(as_name); }

    public void add(String as_name, int an_type, int an_length, int an_unicode_length, int an_decimals, String as_default,
                    String as_description, int an_flags, JCoRecordMetaData ao_record, Object ao_extended)
    {
        FieldAdd(as_name, an_type, an_length, an_decimals, ao_record);
    }
}
