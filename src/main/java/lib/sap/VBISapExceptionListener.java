/*
 * Reports JCo server failures to standard error: both callbacks print the server's program ID and
 * the connection ID, then the stack trace of what was thrown, and do nothing else.
 */
package lib.sap;

import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerContextInfo;
import com.sap.conn.jco.server.JCoServerErrorListener;
import com.sap.conn.jco.server.JCoServerExceptionListener;

public final class VBISapExceptionListener implements JCoServerErrorListener, JCoServerExceptionListener {
  /**
   * Receives java.lang.Error instances, such as out-of-memory failures; ordinary exceptions go to
   * serverExceptionOccurred instead.
   */
  public final void serverErrorOccurred(final JCoServer ao_server, final String as_connection_id,
                                        final JCoServerContextInfo ao_server_context_info, final Error ao_error) {
    System.err.println("Error occurred on \"" + ao_server.getProgramID() + "\" / connection \"" + as_connection_id + "\"");
    ao_error.printStackTrace();
  }

  public final void serverExceptionOccurred(final JCoServer ao_server, final String as_connection_id,
                                            final JCoServerContextInfo ao_server_context_info, final Exception ao_exception) {
    System.err.println("Exception occurred on \"" + ao_server.getProgramID() + "\" / connection \"" + as_connection_id + "\"");
    ao_exception.printStackTrace();
  }
}
