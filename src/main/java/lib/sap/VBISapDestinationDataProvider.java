/*
 * Keeps JCo destination settings in memory, keyed by destination name, and tells JCo when they
 * change. Callers fill or clear entries through PropertiesChange, which fires the listener JCo
 * registered through setDestinationDataEventListener; JCo then reads the stored settings through
 * getDestinationProperties.
 */
package lib.sap;

import com.sap.conn.jco.ext.DataProviderException;
import com.sap.conn.jco.ext.DestinationDataEventListener;
import com.sap.conn.jco.ext.DestinationDataProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

public final class VBISapDestinationDataProvider implements DestinationDataProvider {
  private DestinationDataEventListener io_event;
  private final Map<String, Properties> io_properties = Collections.synchronizedMap(new TreeMap<String, Properties>());

  /**
   * Returns null for an unknown name, while a registered but empty Properties throws
   * INVALID_CONFIGURATION instead of being returned.
   */
  public final Properties getDestinationProperties(String as_destination) {
    final Properties lo_properties = io_properties.get(as_destination);

    if (lo_properties != null &&
        lo_properties.isEmpty())
      throw new com.sap.conn.jco.ext.DataProviderException
                  (DataProviderException.Reason.INVALID_CONFIGURATION,
                   "Configuração inválida para o destino " + as_destination, null);

    return lo_properties;
  }

  public final void setDestinationDataEventListener(DestinationDataEventListener ao_event) { this.io_event = ao_event; }

  public final boolean supportsEvents() { return true; }

  /**
   * Non-null settings replace any entry and fire updated; null removes the entry and fires deleted
   * only if one existed. io_event must already be set.
   */
  public final void PropertiesChange(String as_destination, Properties ao_properties) {
    if (ao_properties != null) {
      this.io_properties.put(as_destination, ao_properties);
      this.io_event.updated(as_destination);
    } else {
      if (this.io_properties.remove(as_destination) != null)
        this.io_event.deleted(as_destination);
    }
  }
}
