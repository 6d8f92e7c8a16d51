// Stand-in for SAP JCo (com.sap.conn.jco.ext, not served by any registry): written from the project's callers.
package com.sap.conn.jco.ext;

/** Told by a ServerDataProvider when a server's properties change or go away. */
public interface ServerDataEventListener
{
    void updated(String as_server);

    void deleted(String as_server);
}
