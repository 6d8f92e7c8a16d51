/*
 * Takes sockets handed to InstanceAdd and, on a new thread per socket, wraps each one in a comm
 * socket. It then builds a client whose server host, port and trace setting come from the process
 * arguments, and records the client in INSTANCES under its single connection. When that connection
 * disconnects, the overridden Disconnect removes the entry, finalizes and closes the client, and
 * then reflectively sets its reachable non-static, non-final reference fields to null. INSTANCES,
 * requestCount and the template configuration are static, so every instance thread shares them.
 */
package dalbetor.client;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.VBI;
import lib.VeSUtil;
import lib.comm.VeSComm;
import lib.comm.VeSCommSocket;
import lib.comm.structure.VeSCommSocketConfiguration;
import lib.thread.VBIThread;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;

import dalbetor.client.graphic.VSPagueClient;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.interaction.VSPagueClientToServerMain;

public class VSPagueClientMainInstance {

    /**
     * Counts started instance threads. It is used only in the memory trace line.
     */
    private static int requestCount = 0;
    
    /**
     * This is the template socket configuration. Every accepted socket gets its own clone, and its
     * idle break time is copied into the server-side configuration.
     */
    private static VeSCommSocketConfiguration CONFIGURATION_SOCKET;
    /**
     * Maps each connection to the client built for it. Instance threads add entries and Disconnect
     * removes them, which is why the map is synchronized.
     */
    public static final Map<VeSComm.VeSCommConnection, DalbeTorClient> INSTANCES = Collections.synchronizedMap(new HashMap<>());

    static {
        // A VBIXmlException is rethrown as a RuntimeException, so loading this class fails when
        // the default configuration cannot be built.
        try {
            CONFIGURATION_SOCKET = new VeSCommSocketConfiguration();
            CONFIGURATION_SOCKET.in_break_idle_time = 180;
        } catch (VBIXmlException ex) {
            throw new RuntimeException("Problema ao criar a configuração padrão para instâncias automáticas: " + VeSException.MessageGet(ex));
        }
    }

    /**
     * Returns as soon as the thread is started. All setup and any failure happen on that thread.
     */
    public final void InstanceAdd(Socket ao_socket) throws InterruptedException {
        VBIThread lo_thd_instance = ThreadInstance(ao_socket);
        lo_thd_instance.Start();
    }

    private VBIThread ThreadInstance(Socket ao_socket) throws InterruptedException {
        // The thread name joins the class simple name, the remote port and the current datetime,
        // for example "VSPagueClientMainInstance.51234." followed by the datetime.
        return new VBIThread(getClass().getSimpleName() + "." + ao_socket.getPort() + "." + new VBIDatetime(), false, false, false, true, new Runnable() {
            @Override
            public void run() {
                try {
                    // verificação de memória
                    VeSDecimal[] ln_memory = VeSUtil.MemoryJavaVerify();
                    // Traces memory entries 1 to 3, with the third shown as a percentage. The
                    // count is pre-incremented, so the first request logs 1.
                    VBI.Trace("Memory/Request=" + ln_memory[1] + "|" + ln_memory[2] + "|" + ln_memory[3] + "%|" + (++requestCount));
                    
                    VSPagueClientMainInstance.VSCommSocket lo_comm = new VSPagueClientMainInstance.VSCommSocket(ao_socket, CONFIGURATION_SOCKET.clone());
                    lo_comm.Connect(null);
                    VSPagueClientCommandLine lo_command_line = new VSPagueClientCommandLine(VSPagueClientMain.ARGUMENTS);
                    // Only the process-level host and port values and the bare -elt flag are
                    // forwarded. The trace flags do not reach the per-instance command line.
                    String[] ls_arguments = new String[] {
                    	lo_command_line.ServerHostArgumentGet(), lo_command_line.ValueGet(lo_command_line.ServerHostArgumentGet()),
                    	lo_command_line.ServerDefaultPortArgumentGet(), lo_command_line.ValueGet(lo_command_line.ServerDefaultPortArgumentGet()),
                    	lo_command_line.EstabelecimentoLojaTerminal()
                    	};
                    VSPagueClientCommandLine lo_command_instance = new VSPagueClientCommandLine(ls_arguments);
                    VSPagueClient lo_client = new VSPagueClient("V$PagueClient", lo_command_instance.ArgumentsGet(), lo_command_instance, VSPagueClientToServerMain.class);
                    // Settings for the link to the server: host and port from the process
                    // arguments, mode 0, SSL enabled, and the template idle time. Trace is on when
                    // -s was given to the process.
                    VeSCommSocketConfiguration lo_cfg_instance = new VeSCommSocketConfiguration();
                    lo_cfg_instance.is_host = lo_command_line.ValueGet( lo_command_line.ServerHostArgumentGet() );
                    lo_cfg_instance.in_port = new VeSInteger( lo_command_line.ValueGet( lo_command_line.ServerDefaultPortArgumentGet() ) );
                    lo_cfg_instance.in_mode = new VeSInteger(0L);
                    lo_cfg_instance.in_break_idle_time = CONFIGURATION_SOCKET.in_break_idle_time;
                    lo_cfg_instance.ib_secure_socket_layer = true;
                    lo_cfg_instance.ib_trace = lo_command_line.ArgumentExists( lo_command_instance.ServerTraceArgumentGet() );
                    DalbeTorClient lo_instance = lo_client.AplicacaoInstanciar(lo_comm, lo_cfg_instance);

                    VeSComm.VeSCommConnection[] lo_lst_connection = lo_comm.ConnectionGet();
                    // The client is registered only when exactly one connection exists. Otherwise
                    // it is not stored, and Disconnect will trace that no instance was found.
                    if (lo_lst_connection.length == 1) {
                        INSTANCES.put(lo_lst_connection[0], lo_instance);
                        VBI.Trace("V$PagueClient instanciado: " + ao_socket);
                    }
                } catch (Throwable ex) {
                    try {
                        ao_socket.close();
                        ex.printStackTrace();
                    } catch (Throwable ex2) {
                        ex2.printStackTrace();
                    }
                }
            }
        });
    }

    private final class VSCommSocket extends VeSCommSocket {
        public VSCommSocket(Socket ao_socket, VeSCommSocketConfiguration ao_configuration) {
            super(new VeSCommSocketConfiguration[]{ ao_configuration }, ao_socket);
        }

        @Override
        protected void Disconnect(VeSComm.VeSCommConnection ao_connection) {
            // The base disconnect runs first. remove returns null when this connection was never
            // registered.
            super.Disconnect(ao_connection);
            DalbeTorClient lo_client = VSPagueClientMainInstance.INSTANCES.remove(ao_connection);
            try {
                if (lo_client != null) {
                    // The inner finally makes Close and the field clearing run even when Finalize
                    // throws. The outer catch prints any error, so the memory trace in the last
                    // finally still runs.
                    try {
                        lo_client.io_transaction_manager.Finalize();
                    } finally {
                        lo_client.Close();
                        AllObjectsReflectionNull(lo_client);
                        lo_client = null;
                        System.runFinalization();
                    }
                } else {
                    VBI.Trace("Instancia não encontrada na lista: " + ao_connection);
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            } finally {
                VeSDecimal[] ln_memory = VeSUtil.MemoryJavaVerify();
                VBI.Trace("Memory=" + ln_memory[1] + "|" + ln_memory[2] + "|" + ln_memory[3] + "%");
            }
        }
    }

    private final void AllObjectsReflectionNull(Object ao_object) {
        // An identity-based set means each object is visited once by reference. This ends cycles
        // and ignores equals.
        AllObjectsReflectionNull(ao_object, Collections.newSetFromMap(new IdentityHashMap<>()));
    }

    private final void AllObjectsReflectionNull(Object ao_object, Set<Object> ao_visited) {
        // add returns false for an object already seen, which stops the recursion there.
        if ( ! ao_visited.add(ao_object))
            return;
        List<Field> lo_lst_fields = new ArrayList<>();
        // Public fields, including inherited ones, and every field declared by the object's own
        // class are collected. A field found in both lists is visited twice, and the second visit
        // reads null and does nothing.
        lo_lst_fields.addAll( Arrays.asList( ao_object.getClass().getFields() ) );
        lo_lst_fields.addAll( Arrays.asList( ao_object.getClass().getDeclaredFields() ) );
        for (Field lo_field : lo_lst_fields) {
            // Fields that cannot be made accessible are skipped rather than failing the whole
            // walk.
            if ( ! lo_field.trySetAccessible())
                continue;
            // Static and final fields are left untouched; only non-final instance fields are
            // cleared.
            if ( ! Modifier.isStatic(lo_field.getModifiers()) && ! Modifier.isFinal(lo_field.getModifiers())) {
                Class lo_class = lo_field.getType();
                try {
                    Object lo_value = lo_field.get(ao_object);
                    // Primitive fields are excluded because get returns a non-null boxed value for
                    // them, and setting a primitive to null would throw. The value's own fields
                    // are cleared before this field is.
                    if (lo_value != null && ! lo_class.isPrimitive()) {
                        AllObjectsReflectionNull(lo_value, ao_visited);
                        lo_field.set(ao_object, null);
                        lo_value = lo_field.get(ao_object);
                    }
                } catch (IllegalArgumentException ex) {
                    VBI.Trace("1. Problema no campo " + lo_field.getName() + ": " + VeSException.MessageGet(ex));
                } catch (IllegalAccessException ex) {
                    VBI.Trace("2. Problema no campo " + lo_field.getName() + ": " + VeSException.MessageGet(ex));
                }
            }
        }
    }

}
