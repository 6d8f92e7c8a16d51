// Stand-in for SAP JCo (com.sap.conn.jco.ext, not served by any registry): written from the project's callers.
package com.sap.conn.jco.ext;

/** Told by a DestinationDataProvider when a destination's properties change or go away. */
public interface DestinationDataEventListener
{
    void updated(String as_destination);

    void deleted(String as_destination);
}
