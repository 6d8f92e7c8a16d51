// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

import java.util.Properties;

import com.sap.conn.jco.ext.Environment;

/** Destinations by name, from the registered DestinationDataProvider (read again at every lookup). */
public final class JCoDestinationManager
{
    private JCoDestinationManager() {}

    public static JCoDestination getDestination(String as_name) throws JCoException
    {
        final Properties lo_properties = Environment.DestinationDataProviderGet() == null ? null : Environment.DestinationDataProviderGet().getDestinationProperties(as_name);

        if (lo_properties == null)
            throw new JCoException(0, "Destino " + as_name + " não configurado");
        return new JCoDestination(as_name, lo_properties);
    }
}
