// Stand-in for SAP JCo (com.sap.conn.jco.server, not served by any registry): written from the project's callers.
package com.sap.conn.jco.server;

/** The call being served. */
public interface JCoServerContext extends JCoServerContextInfo
{
}
