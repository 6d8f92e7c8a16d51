// Stand-in for SAP JCo (com.sap.conn.jco.server, not served by any registry): written from the project's callers.
package com.sap.conn.jco.server;

/** Told of an Error thrown while serving a call. */
public interface JCoServerErrorListener
{
    void serverErrorOccurred(JCoServer ao_server, String as_connection_id, JCoServerContextInfo ao_context, Error ao_error);
}
