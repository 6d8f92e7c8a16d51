// Stand-in for SAP JCo (com.sap.conn.jco.server, not served by any registry): written from the project's callers.
package com.sap.conn.jco.server;

public interface JCoServerStateChangedListener
{
    void serverStateChangeOccurred(JCoServer ao_server, JCoServerState ao_old_state, JCoServerState ao_new_state);
}
