// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

/** Factories for repositories and metadata. */
public final class JCo
{
    private JCo() {}

    public static JCoCustomRepository createCustomRepository(String as_name) { return new JCoCustomRepository(as_name); }

    public static JCoRecordMetaData createRecordMetaData(String as_name, int an_capacity) { return new JCoRecordMetaData(as_name); }

    public static JCoListMetaData createListMetaData(String as_name, int an_capacity) { return new JCoListMetaData(as_name); }

    public static JCoFunctionTemplate createFunctionTemplate(String as_name, JCoListMetaData ao_import, JCoListMetaData ao_export,
                                                             JCoListMetaData ao_changing, JCoListMetaData ao_tables, AbapException[] ao_exceptions)
    {
        return new JCoFunctionTemplate(as_name, ao_import, ao_export, ao_changing, ao_tables, ao_exceptions);
    }
}
