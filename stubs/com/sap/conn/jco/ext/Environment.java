// Stand-in for SAP JCo (com.sap.conn.jco.ext, not served by any registry): written from the project's callers.
package com.sap.conn.jco.ext;

/**
 * The one destination provider and the one server provider of the process. The stand-in reads the
 * properties again at every lookup, so the listeners it gives the providers have nothing to refresh.
 */
public final class Environment
{
    private static DestinationDataProvider io_destination_provider;
    private static ServerDataProvider io_server_provider;

    private Environment() {}

    public static synchronized void registerDestinationDataProvider(DestinationDataProvider ao_provider)
    {
        if (io_destination_provider != null)
            throw new IllegalStateException("DestinationDataProvider já registrado");
        if (ao_provider.supportsEvents())
            ao_provider.setDestinationDataEventListener(new DestinationDataEventListener()
            {
                public void updated(String as_destination) {}

                public void deleted(String as_destination) {}
            });
        io_destination_provider = ao_provider;
    }

    public static synchronized void registerServerDataProvider(ServerDataProvider ao_provider)
    {
        if (io_server_provider != null)
            throw new IllegalStateException("ServerDataProvider já registrado");
        if (ao_provider.supportsEvents())
            ao_provider.setServerDataEventListener(new ServerDataEventListener()
            {
                public void updated(String as_server) {}

                public void deleted(String as_server) {}
            });
        io_server_provider = ao_provider;
    }

    /** Stand-in only: the registered providers, for JCoDestinationManager and JCoServerFactory. */
    public static synchronized DestinationDataProvider DestinationDataProviderGet() { return io_destination_provider; }

    public static synchronized ServerDataProvider ServerDataProviderGet() { return io_server_provider; }
}
