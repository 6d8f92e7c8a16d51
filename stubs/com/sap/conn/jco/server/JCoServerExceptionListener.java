// Stand-in for SAP JCo (com.sap.conn.jco.server, not served by any registry): written from the project's callers.
package com.sap.conn.jco.server;

/** Told of an Exception thrown while serving a call. */
public interface JCoServerExceptionListener
{
    void serverExceptionOccurred(JCoServer ao_server, String as_connection_id, JCoServerContextInfo ao_context, Exception ao_exception);
}
