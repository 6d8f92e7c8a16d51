// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): not a JCo class; the wire the
// stand-in uses between a caller, an RFC server (com.sap.conn.jco.server.JCoServer) and the SAP
// system stand-in (sap.VSPagueSapStandIn), all on this machine.
package com.sap.conn.jco;

import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.function.Function;

/**
 * One request per connection, as serialized objects: {"META", name} is answered with the
 * JCoFunctionTemplate, {"CALL", JCoFunction} with the function after the call; a failure comes back
 * as the JCoException. Only JCo stand-in and java.lang/util/math classes are read.
 */
public final class JCoStandIn
{
    private static final ObjectInputFilter FILTER = ObjectInputFilter.Config.createFilter("com.sap.conn.jco.**;java.lang.*;java.util.*;java.math.*;!*");

    private JCoStandIn() {}

    /** "sapgwNN" is port 3300 + NN; a number is the port itself. */
    public static int PortGet(String as_service) throws JCoException
    {
        try
        {
            return as_service.startsWith("sapgw") ? 3300 + Integer.parseInt(as_service.substring(5)) : Integer.parseInt(as_service);
        }
        catch (RuntimeException ex)
        {
            throw new JCoException(0, "Serviço/porta inválido: " + as_service);
        }
    }

    public static Object Exchange(String as_host, int an_port, Object[] ao_request) throws JCoException
    {
        final Object lo_reply;

        try (Socket lo_socket = new Socket(as_host, an_port))
        {
            new ObjectOutputStream(lo_socket.getOutputStream()).writeObject(ao_request);
            lo_reply = Input(lo_socket).readObject();
        }
        catch (IOException | ClassNotFoundException | RuntimeException ex)
        {
            throw new JCoException(0, "Falha na comunicação com " + as_host + ":" + an_port + ": " + ex);
        }
        if (lo_reply instanceof JCoException)
            throw (JCoException) lo_reply;
        return lo_reply;
    }

    /** Reads one request from the connection, writes what ao_handler returns for it and closes. */
    public static void Answer(Socket ao_socket, Function<Object[], Object> ao_handler)
    {
        try (Socket lo_socket = ao_socket)
        {
            final Object lo_request = Input(lo_socket).readObject();

            new ObjectOutputStream(lo_socket.getOutputStream()).writeObject(lo_request instanceof Object[] ? ao_handler.apply((Object[]) lo_request)
                                                                            : new JCoException(0, "Pedido inválido"));
        }
        catch (IOException | ClassNotFoundException ex)
        {
            ex.printStackTrace();
        }
    }

    private static ObjectInputStream Input(Socket ao_socket) throws IOException
    {
        final ObjectInputStream lo_input = new ObjectInputStream(ao_socket.getInputStream());

        lo_input.setObjectInputFilter(FILTER);
        return lo_input;
    }
}
