// Stand-in for SAP JCo (com.sap.conn.jco.server, not served by any registry): written from the project's callers.
package com.sap.conn.jco.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.ext.Environment;

/** One JCoServer per name, for the names the registered ServerDataProvider knows. */
public final class JCoServerFactory
{
    private static final Map<String, JCoServer> io_servers = new HashMap<String, JCoServer>();

    private JCoServerFactory() {}

    public static synchronized JCoServer getServer(String as_name) throws JCoException
    {
        final Properties lo_properties = Environment.ServerDataProviderGet() == null ? null : Environment.ServerDataProviderGet().getServerProperties(as_name);

        if (lo_properties == null)
            throw new JCoException(0, "Servidor " + as_name + " não configurado");
        if (!io_servers.containsKey(as_name))
            io_servers.put(as_name, new JCoServer(as_name));
        return io_servers.get(as_name);
    }
}
