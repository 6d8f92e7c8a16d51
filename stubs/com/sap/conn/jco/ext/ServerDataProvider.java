// Stand-in for SAP JCo (com.sap.conn.jco.ext, not served by any registry): written from the project's callers.
package com.sap.conn.jco.ext;

import java.util.Properties;

/** Gives the properties of an RFC server by name (null if unknown), under the keys below. */
public interface ServerDataProvider
{
    String JCO_SAPROUTER = "jco.server.saprouter",
           JCO_GWHOST = "jco.server.gwhost",
           JCO_GWSERV = "jco.server.gwserv",
           JCO_PROGID = "jco.server.progid",
           JCO_REP_DEST = "jco.server.repository_destination",
           JCO_CONNECTION_COUNT = "jco.server.connection_count";

    Properties getServerProperties(String as_server);

    void setServerDataEventListener(ServerDataEventListener ao_listener);

    boolean supportsEvents();
}
