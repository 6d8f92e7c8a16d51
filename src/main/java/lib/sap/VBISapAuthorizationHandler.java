/*
 * Function handler for a JCo server: handleRequest ignores the server context and passes only the
 * called function on to the private AuthorizationProcess step.
 */
package lib.sap;

import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.server.JCoServerContext;
import com.sap.conn.jco.server.JCoServerFunctionHandler;

public final class VBISapAuthorizationHandler implements JCoServerFunctionHandler {
  public VBISapAuthorizationHandler() throws Exception {}
  public final void handleRequest(JCoServerContext ao_server_context, JCoFunction ao_function)
    { this.AuthorizationProcess(ao_function); }
  private final void AuthorizationProcess(final JCoFunction ao_function) {}
}
