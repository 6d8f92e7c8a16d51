// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

import java.util.Properties;

/**
 * A client connection to an SAP system. The stand-in reaches the system at jco.client.ashost, port
 * 3300 + jco.client.sysnr (as SAP's gateway service sapgwNN), where sap.VSPagueSapStandIn answers
 * with its function metadata and records the calls.
 */
public class JCoDestination
{
    private final Properties io_properties;

    JCoDestination(String as_name, Properties ao_properties)
    {
        io_properties = ao_properties;
    }

    final String HostGet() { return io_properties.getProperty("jco.client.ashost"); }

    final int PortGet() throws JCoException { return JCoStandIn.PortGet("sapgw" + io_properties.getProperty("jco.client.sysnr")); }

    /** The system's repository: each lookup asks the system for the function's metadata. */
    public JCoRepository getRepository() throws JCoException
    {
        return as_name -> (JCoFunctionTemplate) JCoStandIn.Exchange(HostGet(), PortGet(), new Object[] { "META", as_name });
    }
}
