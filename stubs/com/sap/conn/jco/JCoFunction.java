// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

import java.io.Serializable;

/**
 * One call of a function module: its parameter lists (null where the template has none). It
 * travels whole between the caller and the RFC server or the SAP system stand-in.
 */
public class JCoFunction implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final String is_name;
    private JCoParameterList io_import, io_export, io_changing, io_tables;

    JCoFunction(JCoFunctionTemplate ao_template)
    {
        is_name = ao_template.getName();
        io_import = ao_template.io_import == null ? null : new JCoParameterList(ao_template.io_import);
        io_export = ao_template.io_export == null ? null : new JCoParameterList(ao_template.io_export);
        io_changing = ao_template.io_changing == null ? null : new JCoParameterList(ao_template.io_changing);
        io_tables = ao_template.io_tables == null ? null : new JCoParameterList(ao_template.io_tables);
    }

    public String getName() { return is_name; }

    public JCoParameterList getImportParameterList() { return io_import; }

    public JCoParameterList getExportParameterList() { return io_export; }

    public JCoParameterList getTableParameterList() { return io_tables; }

    /** Runs the function on the destination's system; its exports, changing and tables come back here. */
    public void execute(JCoDestination ao_destination) throws JCoException
    {
        final JCoFunction lo_reply = (JCoFunction) JCoStandIn.Exchange(ao_destination.HostGet(), ao_destination.PortGet(), new Object[] { "CALL", this });

        io_export = lo_reply.io_export;
        io_changing = lo_reply.io_changing;
        io_tables = lo_reply.io_tables;
    }
}
