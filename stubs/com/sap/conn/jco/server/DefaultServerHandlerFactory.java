// Stand-in for SAP JCo (com.sap.conn.jco.server, not served by any registry): written from the project's callers.
package com.sap.conn.jco.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DefaultServerHandlerFactory
{
    private DefaultServerHandlerFactory() {}

    /** Handlers by function name (exact, case included). */
    public static class FunctionHandlerFactory
    {
        private final Map<String, JCoServerFunctionHandler> io_handlers = new ConcurrentHashMap<String, JCoServerFunctionHandler>();

        public void registerHandler(String as_function, JCoServerFunctionHandler ao_handler) { io_handlers.put(as_function, ao_handler); }

        /** The handler of the function, or null if none is registered. */
        public JCoServerFunctionHandler getCallHandler(JCoServerContext ao_context, String as_function) { return io_handlers.get(as_function); }
    }
}
