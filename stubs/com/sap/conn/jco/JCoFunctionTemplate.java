// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

import java.io.Serializable;

/**
 * The metadata of a function module: its name and its four parameter lists (any may be null). The
 * ABAP exceptions it may raise are not kept, as nothing here raises them.
 */
public class JCoFunctionTemplate implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String is_name;
    final JCoListMetaData io_import, io_export, io_changing, io_tables;

    JCoFunctionTemplate(String as_name, JCoListMetaData ao_import, JCoListMetaData ao_export, JCoListMetaData ao_changing,
                        JCoListMetaData ao_tables, AbapException[] ao_exceptions)
    {
        is_name = as_name;
        io_import = ao_import;
        io_export = ao_export;
        io_changing = ao_changing;
        io_tables = ao_tables;
    }

    public String getName() { return is_name; }

    /** A new call of this function, with empty parameter lists. */
    public JCoFunction getFunction() { return new JCoFunction(this); }
}
