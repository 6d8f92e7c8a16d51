/*
 * Logs every JCo server state transition to standard error as the server's program ID followed by
 * its old and new state.
 */
package lib.sap;

import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerState;
import com.sap.conn.jco.server.JCoServerStateChangedListener;

public final class VBISapStateChangedListener implements JCoServerStateChangedListener
{
  public final void serverStateChangeOccurred(final JCoServer ao_server, final JCoServerState ao_old_state, final JCoServerState ao_new_state)
    { System.err.println("JCOServer (" + ao_server.getProgramID() + ") state changed: " + "old state=" + ao_old_state + " / " + "new state=" + ao_new_state); }
}
