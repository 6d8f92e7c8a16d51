// Stand-in for SAP JCo (com.sap.conn.jco.server, not served by any registry): written from the project's callers.
package com.sap.conn.jco.server;

/** What a listener learns about the call that failed. */
public interface JCoServerContextInfo
{
    String getConnectionID();
}
