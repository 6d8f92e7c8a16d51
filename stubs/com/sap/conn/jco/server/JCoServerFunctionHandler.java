// Stand-in for SAP JCo (com.sap.conn.jco.server, not served by any registry): written from the project's callers.
package com.sap.conn.jco.server;

import com.sap.conn.jco.JCoFunction;

/** Serves calls of a function: reads its imports and tables and fills its exports and tables. */
public interface JCoServerFunctionHandler
{
    void handleRequest(JCoServerContext ao_context, JCoFunction ao_function);
}
