// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

/** One record of fields. */
public class JCoStructure extends JCoRecord
{
    private static final long serialVersionUID = 1L;

    private final Object[] io_row;

    JCoStructure(JCoMetaData ao_meta)
    {
        super(ao_meta);
        io_row = RowCreate();
    }

    final Object[] RowGet() { return io_row; }
}
