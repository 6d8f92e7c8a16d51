/*
 * Starts a TLS listener that accepts client connections on the merchant application port and hands
 * each handshaken socket to a new VSPagueClientMainInstance. The constructor checks the three
 * required command-line arguments, writes the keystore system properties, binds the server socket
 * and builds the two worker threads and the console; main then calls Start. A second thread polls
 * heap usage every five seconds and shuts the process down when free memory drops below 50% while
 * no instances are running. The listener also exits the process when it stops accepting.
 */
package dalbetor.client;

import com.sun.management.ThreadMXBean;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.net.ServerSocket;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

import lib.VBI;
import lib.VBIMain;
import lib.VeSUtil;
import lib.console.VBIConsole;
import lib.file.VBIFile;
import lib.file.VBIFileJar;
import lib.thread.VBIThread;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;

import dalbetor.exception.DalbeTorClientException;

/**
 * The process ends through System.exit with status 0 on every shutdown path here, including
 * out-of-memory.
 */
public class VSPagueClientMain {

    private final ServerSocket io_server;
    private final VBIThread io_thd_listen;
    private final VBIThread io_thd_memory_and_cpu;
    /**
     * Static and assigned on each successful construction, so the last constructed object decides
     * what other code reads here.
     */
    static String[] ARGUMENTS;
    private final static String CERTIFICATE_PATH = "VSPague.jks";
    private final static String CERTIFICATE_PASS = "KEYSTORE_PASSWORD_PLACEHOLDER";

    public VSPagueClientMain(VSPagueClientCommandLine ao_command_line) throws IOException, VBIXmlException, DalbeTorClientException, VBIFileJar.VBIFileJarEntryNotFoundException, VBIFile.VBIFileFileNotFoundException, VBIFile.VBIFileInputOutputException, VBIConsole.VBIConsoleException {
        // All three arguments must be present, or nothing is bound and no thread is created.
        if (ao_command_line.ArgumentExists(ao_command_line.ServerHostArgumentGet()) &&
                ao_command_line.ArgumentExists(ao_command_line.ServerDefaultPortArgumentGet()) &&
                ao_command_line.ArgumentExists(ao_command_line.MerchantApplicationPortArgumentGet())) {
            ARGUMENTS = ao_command_line.ArgumentsGet();
            // Must run before SSLServerSocketFactory.getDefault(), because the default SSL context
            // reads the javax.net.ssl.keyStore properties when it is first built.
            CertificadoExportarEConfigurar();
            // A non-numeric value throws NumberFormatException here. A value of 0 binds an
            // ephemeral port, which is why names and messages read getLocalPort() rather than this
            // number.
            int ln_port = Integer.valueOf(ao_command_line.ValueGet(ao_command_line.MerchantApplicationPortArgumentGet()));
            io_server = SSLServerSocketFactory.getDefault().createServerSocket(ln_port);
            io_thd_listen = ThreadListen();
            io_thd_memory_and_cpu = ManagerMemoryAndCpuThread();
            // The console is built inside the constructor, before Start launches the two threads.
            Console();
        } else
            throw new DalbeTorClientException("Argumentos obrigatórios não recebidos: " + ao_command_line.ServerHostArgumentGet() + ", " + ao_command_line.ServerDefaultPortArgumentGet() + " e " + ao_command_line.MerchantApplicationPortArgumentGet());
    }

    /**
     * When the application jar is available, the keystore entry is extracted from it. Otherwise
     * extraction is skipped and the file must already exist. Either way the relative name is
     * resolved against the working directory.
     */
    private void CertificadoExportarEConfigurar() throws VBIFileJar.VBIFileJarEntryNotFoundException, VBIFile.VBIFileFileNotFoundException, VBIFile.VBIFileInputOutputException {
        //Exportar certificado
        VBIFileJar lo_jar_vspagueclient = VBIMain.ApplicationJarfileGet();
        if (lo_jar_vspagueclient != null)
            lo_jar_vspagueclient.FileExtract("VBI/security/lib/zi/" + CERTIFICATE_PATH);
        System.setProperty("javax.net.ssl.keyStore", CERTIFICATE_PATH);
        System.setProperty("javax.net.ssl.keyStorePassword", CERTIFICATE_PASS);
        // This property governs HTTPS client connections opened through the JDK URL handler, not
        // the server socket bound here.
        System.setProperty("https.protocols", "TLSv1.2");
    }

    private VBIThread ThreadListen() {
        // The runnable reads io_server, so this must be built after the socket is bound in the
        // constructor.
        return new VBIThread(getClass().getSimpleName() + ".Listen." + io_server.getLocalPort(), false, false, false, true, new Runnable() {
            @Override
            public void run() {
                System.err.println(VSPagueClientMain.class.getSimpleName() + " aguardando conexões na porta " + io_server.getLocalPort());
                while (! Thread.currentThread().isInterrupted()) {
                    SSLSocket lo_socket = null;
                    try {
                        lo_socket = (SSLSocket) io_server.accept();
                        lo_socket.setKeepAlive(true);
                        // The bit string is parsed in base 2 into a byte.
                        lo_socket.setTrafficClass(Byte.parseByte("00001000", 2));
                        lo_socket.setTcpNoDelay(true);
                        lo_socket.setReuseAddress(true);
                        // Linger 0 makes close() reset the connection instead of draining unsent
                        // data.
                        lo_socket.setSoLinger(true, 0);
                        // Reads on this socket, including the handshake on the next line, fail
                        // after 3 seconds. A client that stalls the handshake therefore blocks
                        // further accepts for at most that long.
                        lo_socket.setSoTimeout(3000);
                        // The handshake runs on the accepting thread, so only connections that
                        // finish it reach an instance. A failed handshake goes to the
                        // SSLHandshakeException branch.
                        lo_socket.startHandshake();
                        VSPagueClientMainInstance lo_instance = new VSPagueClientMainInstance();
                        lo_instance.InstanceAdd(lo_socket);
                    } catch (java.lang.OutOfMemoryError ex) {
                        System.err.println("FECHANDO A APLICAÇÃO POR ESTOURO DE MEMÓRIA: " + ex);
                        System.exit(0);
                    } catch (SSLHandshakeException ignored) {
                        //conexões com falha no handshake são fechadas e ignoradas
                        if (lo_socket != null && ! lo_socket.isClosed()) {
                            try {
                                lo_socket.close();
                            } catch (IOException ex2) {
                                ex2.printStackTrace();
                            }
                        }
                    } catch (Throwable ex) {
                        // Any other failure after accept closes the socket and keeps listening.
                        // lo_socket stays null only when accept itself threw.
                        VBI.Trace(lo_socket + "");
                        ex.printStackTrace();
                        if (lo_socket != null && ! lo_socket.isClosed()) {
                            try {
                                lo_socket.close();
                            } catch (IOException ex2) {
                                ex2.printStackTrace();
                            }
                        }
                        //o accept falhou: a porta não recebe mais conexões (fechada aqui só pelo reinício por memória, que envia o seu aviso)
                        if (lo_socket == null && ! io_server.isClosed())
                            break;
                    }
                }
                // Reached after the break above or after this thread is interrupted. The notice is
                // attempted, and the process then exits so it can be restarted externally.
                VBI.Trace("Thread MAIN finalizada: A porta 60906 não está recebendo conexões.");
                try {
                    VSPagueClientMainManager.EmailEnviar("[V$PagueClient] Porta 60906 Fechada",
                            "A thread que recebe conexões na porta 60906 foi fechada. A aplicação está sendo fechada para ser reiniciada automaticamente.",
                            "V$PagueClient Reiniciando <noreply@mailer.example>",
                            null,
                            true);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                System.exit(0);
            }
        });
    }

    private VBIThread ManagerMemoryAndCpuThread() {
        return new VBIThread(getClass().getSimpleName() + ".MemoryCPU", false, false, false, true, new Runnable() {
            @Override
            public void run() {
                // Uses the field, which is assigned before Start can run this loop. The loop polls
                // until the VBIThread reports interruption.
                while (! io_thd_memory_and_cpu.Interrupted()) {
                    //Verificando memória
                    VeSDecimal[] ln_memoria_livre = VeSUtil.MemoryJavaVerify();
                    // Per the labels in MemoriaVerificar, index 3 is free memory as a percentage.
                    // Example: at 42 free, 42 < 50, so with zero instances the port is closed, the
                    // notice subject reads "acima dos 58%" (100 − 42), and the process exits. With
                    // 3 instances it only traces and checks again 5 seconds later.
                    if (ln_memoria_livre[3].compareTo(50L) < 0) {
                        if (VSPagueClientMainInstance.INSTANCES.size() == 0) {
                            //reiniciando a aplicação por estar abaixo de 50% de memória e não ter
                            //instâncias do V$PagueClient realizando processamento.
                            VBI.Trace("Reiniciando a aplicação por estar com apenas " + ln_memoria_livre[3] + "% de memória livre");
                            //Parando receber clientes na porta X
                            try {
                                // Closing the port first stops new instances from being accepted
                                // while the notice is sent.
                                io_server.close();
                            } catch (Throwable ex) {
                                ex.printStackTrace();
                            }
                            //envia o aviso de reinício por e-mail
                            try {
                                VSPagueClientMainManager.EmailEnviar("[V$PagueClient] Reiniciando Aplicação - Memória usada acima dos " +
                                                (100 - ln_memoria_livre[3].intValue()) + "%",
                                        "O V$PagueClient será reiniciado em instantes por estar com apenas " + ln_memoria_livre[3] + "% de memória livre." + "\r\n" +
                                                "Você receberá em breve um e-mail informando o reinício da aplicação." + "\r\n" +
                                                "\r\n" +
                                                "Status da memória no momento do reinício:" + "\r\n" +
                                                MemoriaVerificar(),
                                        "V$PagueClient Reiniciando <noreply@mailer.example>",
                                        null,
                                        true);
                            } catch (Throwable ex) {
                                ex.printStackTrace();
                            }
                            //fechar a aplicação com sucesso
                            System.exit(0);
                        } else {
                            VBI.Trace("A aplicação está com apenas " + ln_memoria_livre[3] + "% de memória livre porém ainda não reiniciou porque tem " + VSPagueClientMainInstance.INSTANCES.size() + " instância(s) em execução");
                        }
                    }

                    try {
                        // Waits on this Runnable's own monitor purely as a 5-second sleep. Nothing
                        // shown notifies it, and an interrupt is printed without ending the loop.
                        synchronized (this) {
                            wait(5000L);
                        }
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Call only once, after the constructor has completed, since both threads depend on the fields
     * it assigns.
     */
    public final void Start() {
        io_thd_listen.Start();
        io_thd_memory_and_cpu.Start();
    }

    /**
     * Builds the memory report for the restart notice. Indices 0 to 2 are printed in Mb, and index
     * 3 is printed as a whole percent via intValue().
     */
    private String MemoriaVerificar() {
        VeSDecimal[] ln_memoria_livre = VeSUtil.MemoryJavaVerify();
        return "Memória máxima (XMX): " + ln_memoria_livre[0] + " Mb" + "\r\n" +
                "Memória alocada: " + ln_memoria_livre[1] + " Mb" + "\r\n" +
                "Memória usada: " + ln_memoria_livre[2] + " Mb" + "\r\n" +
                "Memória livre: " + ln_memoria_livre[3].intValue() + "%";
    }

    public final void Console() throws VBIConsole.VBIConsoleException {
        // The console is bound to a fixed port of its own, separate from the merchant port.
        new VBIConsole(new VeSInteger(60903L)) {
            @Override
            protected void Authenticate(String as_user, String as_password) throws VBIConsole.VBIConsoleAuthenticationException {
                //só o usuário e a senha de "vspague.console.usuario" e "vspague.console.senha"; sem eles, nenhum
                final String ls_usuario = System.getProperty("vspague.console.usuario"), ls_senha = System.getProperty("vspague.console.senha");
                // The null checks come first, so a missing property rejects every login instead of
                // throwing NullPointerException.
                if (ls_usuario == null || ls_senha == null || ! ls_usuario.equals(as_user) || ! ls_senha.equals(as_password))
                    throw new VBIConsole.VBIConsoleAuthenticationException("Usuário ou senha inválidos");
            }

            @Override
            protected String Help(String as_command) {
                // Returns null for every command, so no help text is provided.
                return null;
            }

            @Override
            protected String CommandExecute(String as_user, String as_command) {
                String ls_resultado = "";
                // Commands match case-insensitively. Anything other than gc or threads returns the
                // not-recognized message.
                if (as_command.equalsIgnoreCase("gc")) {
                    System.gc();
                    ls_resultado = "Garbage collector executado";
                } else if (as_command.equalsIgnoreCase("threads")) {
                    ThreadMXBean lo_mx_thread = (com.sun.management.ThreadMXBean) ManagementFactory.getThreadMXBean();
                    // Dumps every live thread, including locked monitors and synchronizers, and
                    // concatenates each ThreadInfo's string form.
                    ThreadInfo[] lo_thd_info = lo_mx_thread.dumpAllThreads(true, true);
                    for (ThreadInfo lo_info : lo_thd_info) {
                        ls_resultado = ls_resultado + lo_info;
                    }
                    return ls_resultado;
                } else {
                    ls_resultado = "Comando não reconhecido";
                }
                return ls_resultado;
            }
        };
    }

    /**
     * Argument errors surface as exceptions from the constructor before Start, so no thread is
     * running when they occur.
     */
    public static void main(String[] as_arguments) throws Throwable {
        VSPagueClientCommandLine lo_command_line = new VSPagueClientCommandLine(as_arguments);
        VSPagueClientMain lo_main = new VSPagueClientMain(lo_command_line);
        lo_main.Start();
    }

}
