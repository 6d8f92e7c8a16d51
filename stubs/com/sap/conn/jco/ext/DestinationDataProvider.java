// Stand-in for SAP JCo (com.sap.conn.jco.ext, not served by any registry): written from the project's callers.
package com.sap.conn.jco.ext;

import java.util.Properties;

/**
 * Gives the properties of a destination by name (null if unknown). The stand-in reads
 * jco.client.ashost and jco.client.sysnr.
 */
public interface DestinationDataProvider
{
    Properties getDestinationProperties(String as_destination);

    void setDestinationDataEventListener(DestinationDataEventListener ao_listener);

    boolean supportsEvents();
}
