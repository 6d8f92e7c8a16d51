// Stand-in for SAP JCo (com.sap.conn.jco.server, not served by any registry): written from the project's callers.
package com.sap.conn.jco.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoRepository;
import com.sap.conn.jco.JCoStandIn;
import com.sap.conn.jco.ext.Environment;
import com.sap.conn.jco.ext.ServerDataProvider;

/**
 * An RFC server. Instead of registering at an SAP gateway, the stand-in listens on
 * jco.server.gwhost, port jco.server.gwserv ("sapgwNN" is 3300 + NN), and serves up to
 * jco.server.connection_count calls at once: a caller on this machine (sap.VSPagueSapStandIn) asks
 * for a function's metadata from the repository, then sends the call, which the handler the factory
 * gives for the function's name serves; the function goes back with what the handler filled.
 */
public class JCoServer
{
    private final String is_name;
    private JCoRepository io_repository;
    private DefaultServerHandlerFactory.FunctionHandlerFactory io_handler_factory;
    private final List<JCoServerErrorListener> io_error_listeners = new CopyOnWriteArrayList<JCoServerErrorListener>();
    private final List<JCoServerExceptionListener> io_exception_listeners = new CopyOnWriteArrayList<JCoServerExceptionListener>();
    private final List<JCoServerStateChangedListener> io_state_listeners = new CopyOnWriteArrayList<JCoServerStateChangedListener>();
    private JCoServerState ie_state = JCoServerState.STOPPED;
    private final AtomicLong in_connection = new AtomicLong();

    JCoServer(String as_name) { is_name = as_name; }

    /**
     * Each lookup asks the registered provider again, so a changed property shows at the next
     * call, where JCo keeps the properties it read when the server was made and takes changes
     * through the provider's listener.
     */
    private String PropertyGet(String as_key) { return Environment.ServerDataProviderGet().getServerProperties(is_name).getProperty(as_key); }

    public String getProgramID() { return PropertyGet(ServerDataProvider.JCO_PROGID); }

    public String getRepositoryDestination() { return PropertyGet(ServerDataProvider.JCO_REP_DEST); }

    public JCoRepository getRepository() { return io_repository; }

    public void setRepository(JCoRepository ao_repository) { io_repository = ao_repository; }

    public void setCallHandlerFactory(DefaultServerHandlerFactory.FunctionHandlerFactory ao_factory) { io_handler_factory = ao_factory; }

    public void addServerErrorListener(JCoServerErrorListener ao_listener) { io_error_listeners.add(ao_listener); }

    public void addServerExceptionListener(JCoServerExceptionListener ao_listener) { io_exception_listeners.add(ao_listener); }

    public void addServerStateChangedListener(JCoServerStateChangedListener ao_listener) { io_state_listeners.add(ao_listener); }

    /** Opens the port and returns; calls are then served on the server's own threads. */
    public synchronized void start() throws JCoException
    {
        if (ie_state == JCoServerState.STARTED)
            return;

        final ServerSocket lo_socket;
        final ExecutorService lo_workers;

        try
        {
            lo_workers = Executors.newFixedThreadPool(Integer.parseInt(PropertyGet(ServerDataProvider.JCO_CONNECTION_COUNT)), ao_task ->
            {
                final Thread lo_thread = new Thread(ao_task, "JCoServer " + is_name + " call");

                lo_thread.setDaemon(true);
                return lo_thread;
            });
            lo_socket = new ServerSocket(JCoStandIn.PortGet(PropertyGet(ServerDataProvider.JCO_GWSERV)), 50, InetAddress.getByName(PropertyGet(ServerDataProvider.JCO_GWHOST)));
        }
        catch (IOException | RuntimeException ex)
        {
            throw new JCoException(0, "Servidor " + is_name + " não iniciado: " + ex);
        }

        final Thread lo_accept = new Thread("JCoServer " + is_name)
        {
            public void run()
            {
                try
                {
                    while (true)
                    {
                        final Socket lo_connection = lo_socket.accept();

                        lo_workers.execute(() -> JCoStandIn.Answer(lo_connection, ao_request -> Request(ao_request)));
                    }
                }
                catch (IOException ex)
                {
                    ex.printStackTrace();
                }
            }
        };
        lo_accept.setDaemon(true);
        lo_accept.start();
        ie_state = JCoServerState.STARTED;
        for (JCoServerStateChangedListener lo_listener : io_state_listeners)
            lo_listener.serverStateChangeOccurred(this, JCoServerState.STOPPED, JCoServerState.STARTED);
    }

    private Object Request(Object[] ao_request)
    {
        // Each call takes a new number from one counter as its connection id. Handlers and
        // listeners therefore see an id that names the call, not a lasting gateway connection as
        // in JCo.
        final String ls_connection = String.valueOf(in_connection.incrementAndGet());
        final JCoServerContext lo_context = () -> ls_connection;

        try
        {
            if ("META".equals(ao_request[0]))
            {
                final JCoFunctionTemplate lo_template = io_repository.getFunctionTemplate((String) ao_request[1]);

                if (lo_template == null)
                    throw new JCoException(0, "Função " + ao_request[1] + " não existe no repositório do servidor " + getProgramID());
                return lo_template;
            }

            final JCoFunction lo_function = (JCoFunction) ao_request[1];
            final JCoServerFunctionHandler lo_handler = io_handler_factory == null ? null : io_handler_factory.getCallHandler(lo_context, lo_function.getName());

            if (lo_handler == null)
                throw new JCoException(0, "Nenhum handler para a função " + lo_function.getName() + " no servidor " + getProgramID());
            lo_handler.handleRequest(lo_context, lo_function);
            return lo_function;
        }
        catch (Exception ex)
        {
            for (JCoServerExceptionListener lo_listener : io_exception_listeners)
                lo_listener.serverExceptionOccurred(this, ls_connection, lo_context, ex);
            return ex instanceof JCoException ? ex : new JCoException(0, String.valueOf(ex));
        }
        catch (Error ex)
        {
            for (JCoServerErrorListener lo_listener : io_error_listeners)
                lo_listener.serverErrorOccurred(this, ls_connection, lo_context, ex);
            return new JCoException(0, String.valueOf(ex));
        }
    }
}
