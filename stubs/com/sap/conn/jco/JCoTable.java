// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

import java.util.ArrayList;

/** Rows of one record layout and a cursor: getValue/setValue work on the current row. */
public class JCoTable extends JCoRecord
{
    private static final long serialVersionUID = 1L;

    private final ArrayList<Object[]> io_rows = new ArrayList<Object[]>();
    private int in_row = -1;

    JCoTable(JCoMetaData ao_meta) { super(ao_meta); }

    final Object[] RowGet()
    {
        if (in_row < 0 || in_row >= io_rows.size())
            throw new IndexOutOfBoundsException("Tabela " + io_meta.getName() + " sem linha corrente (" + in_row + " de " + io_rows.size() + ")");
        return io_rows.get(in_row);
    }

    /** Adds an empty row at the end and makes it the current one. */
    public void appendRow()
    {
        io_rows.add(RowCreate());
        in_row = io_rows.size() - 1;
    }

    public void setRow(int an_row) { in_row = an_row; }

    public int getNumRows() { return io_rows.size(); }
}
