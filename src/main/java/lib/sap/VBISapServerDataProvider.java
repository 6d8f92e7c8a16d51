/*
 * Server-side counterpart of the destination provider: holds JCo server settings in memory by
 * server name and notifies the listener registered through setServerDataEventListener whenever
 * PropertiesChange adds, replaces or removes an entry.
 */
package lib.sap;

import com.sap.conn.jco.ext.DataProviderException;
import com.sap.conn.jco.ext.ServerDataEventListener;
import com.sap.conn.jco.ext.ServerDataProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public final class VBISapServerDataProvider implements ServerDataProvider {
    private ServerDataEventListener io_event;
    /**
     * A synchronized TreeMap, so PropertiesChange and JCo's reads may come from different threads;
     * a TreeMap with natural ordering rejects a null key, so a null server name throws in put and
     * get.
     */
    private final Map<String, Properties> io_properties = Collections.synchronizedMap(new TreeMap<String, Properties>());

    public final Properties getServerProperties(String as_server) {
        final Properties lo_properties = io_properties.get(as_server);

        if (lo_properties != null &&
            lo_properties.isEmpty())
            throw new com.sap.conn.jco.ext.DataProviderException
                        (DataProviderException.Reason.INVALID_CONFIGURATION,
                         "Configuração inválida para o Server " + as_server, null);

        return lo_properties;
    }

    public final void setServerDataEventListener(ServerDataEventListener ao_event) { this.io_event = ao_event; }

    public final boolean supportsEvents() { return true; }

    /**
     * io_event is dereferenced without a check, so the listener must be set before the first call.
     */
    public final void PropertiesChange(String as_server, Properties ao_properties) {
        if (ao_properties != null) {
            this.io_properties.put(as_server, ao_properties);
            this.io_event.updated(as_server);
        } else {
            if (this.io_properties.remove(as_server) != null)
                this.io_event.deleted(as_server);
        }
    }
}
