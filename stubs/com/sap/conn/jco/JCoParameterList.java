// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

/** The values of one parameter list of a function; structures and tables are created empty with it. */
public class JCoParameterList extends JCoRecord
{
    private static final long serialVersionUID = 1L;

    private final Object[] io_row;

    JCoParameterList(JCoListMetaData ao_meta)
    {
        super(ao_meta);
        io_row = RowCreate();
    }

    final Object[] RowGet() { return io_row; }

    public JCoTable getTable(String as_name) { return (JCoTable) getValue(as_name); }

    public JCoStructure getStructure(String as_name) { return (JCoStructure) getValue(as_name); }
}
