/*
 * Runs an administrative command console that reads commands from standard input and, when a port
 * is given, from authenticated telnet-style socket clients. Each construction registers a
 * system-input console in the shared static CONSOLES list. The listener thread accepts sockets and
 * hands each one to an authentication thread. After the subclass's Authenticate returns without
 * throwing, that thread registers a socket console. Every registered console owns a command thread
 * that builds lines byte by byte, handles QUIT, HELP and DEBUG itself, and passes commands to the
 * subclass's CommandExecute. The static print methods copy output and error bytes to every socket
 * console.
 */
package lib.console;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lib.VBIMain;
import lib.VBISystemStreams;
import lib.thread.VBIThread;
import lib.type.VeSException;
import lib.type.VeSInteger;

//=============================================================================================================================
public abstract class VBIConsole // NOSONAR: Console IS NOT instantiable but constructor can, classes derived.
 // VBIConsole
 {
  // Members
  private final String         is_prompt;
  /**
   * Null when built without a listener; finalize tests this field before touching the listener
   * thread.
   */
  private final ServerSocket   io_ssk_listen;
  private final VBIThread      io_thd_listen;

  //-------------------------------------------------------------------------------------------------------------------------
  private final static List<VBIConsoleInternal> CONSOLES = Collections.synchronizedList(new ArrayList<VBIConsoleInternal>());

  // Constructors
  //-------------------------------------------------------------------------------------------------------------------------
  /** System console only.
   *  @throws VBIConsoleException if an error occurs */
  protected VBIConsole() throws VBIConsoleException { this(false, null); }

  /**
   * Network (telnet) console and console.
   * @param an_listen_port TCP/IP port to listen on.
   * @throws VBIConsoleException if an error occurs.
   */
  protected VBIConsole(final VeSInteger an_listen_port) throws VBIConsoleException { this(true, an_listen_port); }

  //-------------------------------------------------------------------------------------------------------------------------
  /**
   * Network (telnet) console and console.
   * @param ab_listener Whether a socket listener is created.
   * @param an_listen_port TCP/IP port to listen on.
   * @throws VBIConsoleException if an error occurs.
   */
  private VBIConsole(final boolean ab_listener, final VeSInteger an_listen_port) throws VBIConsoleException {
    if (ab_listener) {
      try {
        io_ssk_listen = new ServerSocket(an_listen_port.intValue());
        io_thd_listen = ListenerThreadCreate();
      } catch (IOException ex) { throw new VBIConsoleException(ex); } }
    else { io_ssk_listen = null; io_thd_listen = null; }

    // Console instance
    is_prompt = VBIMain.ApplicationNameGet();
    // Logs the creation; the listener port is included only when a server socket was opened.
    System.out.println(new StringBuilder("Console instantiated")
                          .append(io_ssk_listen == null ? "" : new StringBuilder(" with listener port ").append(an_listen_port).toString())
                          .append(" ...").toString());

    // Every instance, with or without a listener, registers one console bound to System.in.
    CONSOLES.add(new VBIConsoleInternal());
  } //VBIConsole

  //-------------------------------------------------------------------------------------------------------------------------
  @SuppressWarnings("resource")
  @Override protected final void finalize() {
    // Finalize listener
    if (io_ssk_listen != null) {
      // Interrupting alone does not release a thread blocked in accept; closing the server socket
      // makes accept throw, which ends the loop.
      io_thd_listen.Interrupt(null);
      try { io_ssk_listen.close(); } catch (Exception ex) { /* Ignored */ } } // NOSONAR

    // Finalize all consoles objects
    for (final VBIConsoleInternal lo_console : CONSOLES.toArray(new VBIConsoleInternal[CONSOLES.size()])) {
      // Iterates over an array snapshot because each inner finalize removes itself from CONSOLES
      // during the loop.
      lo_console.finalize(); } } //finalize

  //-------------------------------------------------------------------------------------------------------------------------
  /**
   * Create a thread to listen and accept new connections on socket.
   * @return NEW {@link VBIThread}.
   */
  final private VBIThread ListenerThreadCreate() {
    // The thread name is built from is_prompt through String.valueOf, so a null prompt becomes the
    // text "null" rather than an exception.
    return new VBIThread(new StringBuilder(String.valueOf(is_prompt)).append(".VBIConsole.Listener").toString(),
                           true, false, true, true, new Runnable() {
      //=========================================================================================================
      @Override public void run() {
        try {
          // accept blocks until a client connects; each accepted socket gets its own
          // authentication thread, so a slow login does not hold up other clients.
          while ((!io_ssk_listen.isClosed()) && (!Thread.currentThread().isInterrupted())) {
            AuthenticateThreadCreate(io_ssk_listen.accept()); } }
        catch (Exception ex) { ex.printStackTrace(); }
        finally { try { io_ssk_listen.close(); } catch (Exception ex1) { /* ignored */ } } } }); } //ListenerThreadCreate

  //-------------------------------------------------------------------------------------------------------------------------
  /**
   * Create a thread to authenticate the connection received.
   * @param ao_sck Socket to client connection.
   * @return NEW {@link VBIThread}.
   */
  @SuppressWarnings("resource")
  final private VBIThread AuthenticateThreadCreate(final Socket ao_sck) {
    // Runs the login dialogue on its own thread; the socket is closed if any step throws,
    // including a rejected login.
    return new VBIThread(new StringBuilder(String.valueOf(is_prompt)).append(".VBIConsole.Authenticate").toString(),
        true, false, true, true, new Runnable() {
      //=========================================================================================================
      @Override public void run() {
        // Escape byte echoed in place of each typed password character
        final byte[] lh_clear = new byte[]{27}; // NOSONAR

        // User name loop
        String ls_username = "";
        // Both strings accumulate one byte per character, so bytes above 0x7F are taken as single
        // chars rather than decoded.
        String ls_password = "";
        OutputStream lo_ops = null;
        try {
          lo_ops = ao_sck.getOutputStream();
          final InputStream lo_ips = ao_sck.getInputStream();
          // Repeats the prompt until a non-blank name is read; a line such as "  \r\n" trims to
          // empty and prompts again.
          while (ls_username.trim().isEmpty()) {
            lo_ops.write("login as: ".getBytes());
            ls_username = "";
            int ln_chr;
            while ((ln_chr = lo_ips.read()) != 0x0A) {
              if (ln_chr < 0) { throw new IOException("Connection closed"); }
              // CR bytes are dropped, so "bob\r\n" yields "bob"; end of stream (-1) aborts with an
              // IOException whose message is sent back to the client.
              if (ln_chr != 0x0D) { ls_username += (char)ln_chr; } } }
          // Builds a prompt of the form name@host's password: from the client's address.
          lo_ops.write(new StringBuilder(ls_username).append("@").append(ao_sck.getInetAddress().getHostAddress()).append("'s password: ").toString().getBytes());
          int ln_byte = 0;
          // Password loop
          lo_ops.write(lh_clear); // Init
          // Unlike the name loop, end of stream (-1) just ends the password loop, and Authenticate
          // is still called with whatever was read.
          while ((ln_byte = ao_sck.getInputStream().read()) > -1 && ln_byte != 0x0A) {
            if (ln_byte != 0x0D) { // Ignore 0x0D (\r)
              ls_password += (char)ln_byte;
              // Echoes the escape byte instead of the typed character, so the password is not
              // shown back to the client.
              lo_ops.write(lh_clear); } }
          // Rejection works only by throwing; if the call returns normally the user is logged and
          // the socket becomes a console.
          Authenticate(ls_username, ls_password);
          System.out.println(new StringBuilder("User ").append(ls_username).append("@").append(ao_sck.getInetAddress().getHostAddress()).append(" authenticated").toString());
          CONSOLES.add(new VBIConsoleInternal(ls_username, ao_sck)); }
        catch (Exception ex) { try {
          // lo_ops is still null if getOutputStream itself failed; in that case the socket is just
          // closed.
          if (lo_ops != null) { lo_ops.write(new StringBuilder("\r\n").append(ex.getMessage()).toString().getBytes()); }
          ao_sck.close(); } catch (Exception ex1) { /* Ignored */ } } } }); } //AuthenticateThreadCreate

  //-------------------------------------------------------------------------------------------------------------------------
  /**
   * Set the input data in all consoles.
   * @param ah_to_print Data to print.
   * @param an_offset Offset on data to print.
   * @param an_length Length of data to print.
   */
  public final static void SystemInputPrint(final byte[] ah_to_print, final int an_offset, final int an_length) {
    // Input data goes to io_ops_normal, the same stream as normal output; the system console has a
    // null stream and is skipped.
    for (VBIConsoleInternal lo_console : CONSOLES.toArray(new VBIConsoleInternal[CONSOLES.size()])) {
      if (lo_console.io_ops_normal != null) {  lo_console.io_ops_normal.write(ah_to_print, an_offset, an_length); } } } //SystemInputPrint

  /**
   * Set the output data in all consoles.
   * @param ah_to_print Data to print.
   * @param an_offset Offset on data to print.
   * @param an_length Length of data to print.
   */
  public final static void SystemOutputPrint(final byte[] ah_to_print, final int an_offset, final int an_length) {
    // The array snapshot lets consoles be added or removed by other threads while this loop
    // writes.
    for (VBIConsoleInternal lo_console : CONSOLES.toArray(new VBIConsoleInternal[CONSOLES.size()])) {
      if (lo_console.io_ops_normal != null) { lo_console.io_ops_normal.write(ah_to_print, an_offset, an_length); } } }

  /**
   * Set the error data in all consoles.
   * @param ah_to_print Data to print.
   * @param an_offset Offset on data to print.
   * @param an_length Length of data to print.
   */
  public final static void SystemErrorPrint(final byte[] ah_to_print, final int an_offset, final int an_length) {
     // Writes to io_ops_error, which DEBUG OFF sets to null, so error data reaches a socket client
     // only while debug is on.
     for (VBIConsoleInternal lo_console : CONSOLES.toArray(new VBIConsoleInternal[CONSOLES.size()])) {
       if (lo_console.io_ops_error != null) { lo_console.io_ops_error.write(ah_to_print, an_offset, an_length); } } } //SystemErrorPrint

   //-------------------------------------------------------------------------------------------------------------------------
   //-------------------------------------------------------------------------------------------------------------------------
   /** Console exception. */
  public static class VBIConsoleException extends VeSException {
    /**
     * Wraps listener-socket creation failures and serves as the base for authentication errors.
     */
    public VBIConsoleException(final String as_message) { super(as_message); }
    public VBIConsoleException(final Throwable ao_throwable) { super(ao_throwable); } }

  //-------------------------------------------------------------------------------------------------------------------------
  //-------------------------------------------------------------------------------------------------------------------------
  /**
   * {@link VBIConsole#Authenticate(String, String)} exception special override of {@link VBIConsoleException}.
   * @see VBIConsoleException */
  public final static class VBIConsoleAuthenticationException extends VBIConsoleException {
    /**
     * Only the message is used: the authentication thread writes it to the client after a CRLF.
     */
    public VBIConsoleAuthenticationException(final String as_message) { super(as_message); }
    public VBIConsoleAuthenticationException(final Throwable ao_throwable) { super(ao_throwable); } }

  //-------------------------------------------------------------------------------------------------------------------------
  //-------------------------------------------------------------------------------------------------------------------------
  protected abstract void   Authenticate(String as_username, final String as_password) throws VBIConsoleAuthenticationException;
  /**
   * Receives the whole HELP line, e.g. "help foo"; its text is appended after the built-in command
   * list.
   */
  protected abstract String Help(String as_command);
  /**
   * Receives the user label (user@host or "System Console") and the raw, untrimmed command line.
   */
  protected abstract String CommandExecute(final String as_user, final String as_command);

  //-------------------------------------------------------------------------------------------------------------------------
  //-------------------------------------------------------------------------------------------------------------------------
  //-------------------------------------------------------------------------------------------------------------------------
  //-------------------------------------------------------------------------------------------------------------------------
  public final class VBIConsoleInternal
   // VBIConsoleInternal [CLASS]
   {
    // Members
    private final String      is_user;
    /**
     * Prompt printed before each command, e.g. user bob from host h with prompt App gives
     * "\r\nbob@h\App>".
     */
    private final String      is_prompt_user;
    /**
     * Null only for the system console; QUIT and finalize use this to tell the two kinds apart.
     */
    private final Socket      io_sck;
    private final InputStream io_ips;
    /**
     * Null for the system console, which keeps it out of the broadcast print methods.
     */
    private final PrintStream io_ops_normal;
    /**
     * Starts equal to io_ops_normal, so debug begins on for socket consoles; DEBUG ON or OFF
     * reassigns it.
     */
    private       PrintStream io_ops_error; // NOSONAR reason: Mutable
    /**
     * Stream for prompts: the socket stream for clients, VBISystemStreams.SYSTEM_OUT for the
     * system console.
     */
    private final PrintStream io_ops_command;
    private final VBIThread   io_thd_command;

    //-------------------------------------------------------------------------------------------------------------------------
    /**
     * Create a console instance for a network (telnet) connection.
     * @param as_user User name value, system user use a {@code null}.
     * @param ao_sck Socket to client connection.
     * @throws IOException if an I/O error occurs.
     */
    private VBIConsoleInternal(final String as_user, final Socket ao_sck) throws IOException {
      // as_user null labels the console by host address alone; otherwise the label is user@host.
      is_user        = (as_user == null ? ao_sck.getInetAddress().getHostAddress() : new StringBuilder(as_user).append("@").append(ao_sck.getInetAddress().getHostAddress()).toString());
      io_sck         = ao_sck;
      is_prompt_user = new StringBuilder("\r\n").append(is_user).append("\\").append(is_prompt).append(">").toString();
      // The socket input is wrapped with a " user@host>" label before the command thread reads
      // from it.
      io_ips         = new VBISystemStreams.VBISystemStreamIn(new StringBuilder(" ").append(is_user).append(">").toString(), io_sck.getInputStream());
      io_ops_normal  = new PrintStream(ao_sck.getOutputStream());
      io_ops_error   = io_ops_normal;
      io_ops_command = io_ops_normal;
      // Created last, after every stream field is set, because the command loop reads those
      // fields.
      io_thd_command = CommandThreadCreate(); }

    /** Create a console instance for a system command prompt. */
    private VBIConsoleInternal() {
      is_user        = "System Console";
      io_sck         = null;
      is_prompt_user = new StringBuilder("\r\n").append(is_prompt).append(">").toString();
      // The system console reads directly from System.in.
      io_ips         = System.in;
      io_ops_normal  = null;
      io_ops_error   = null;
      io_ops_command = VBISystemStreams.SYSTEM_OUT;
      io_thd_command = CommandThreadCreate(); }

    //-------------------------------------------------------------------------------------------------------------------------
    @Override protected final void finalize() {
      // Deregisters first so the broadcast methods stop writing to streams that are about to be
      // closed.
      CONSOLES.remove(this);
      // Only socket consoles close anything; the system console leaves System.in and standard
      // output open.
      if (io_sck != null) {
        try {
          io_sck.close();
          if (io_ips != null) { io_ips.close(); }
          if (io_ops_normal != null) { io_ops_normal.close(); }
          if (io_ops_error != null) { io_ops_error.close(); } }
        catch (Exception ex) { /* Ignored */ } } } //finalize

    //-------------------------------------------------------------------------------------------------------------------------
    /**
     * Create a thread to execute the client commands.
     * @return NEW {@link VBIThread}.
     */
    final private VBIThread CommandThreadCreate() {
      // Non-socket consoles reach this code too; the thread runs until interrupted or until an
      // IOException ends the read loop.
      return new VBIThread("VBIConsole.Command(" + is_prompt + ")", true, false, true, false, new Runnable() {
        //=========================================================================================================
        @Override public void run() {
          String ls_command = "";
          try {
            // The first prompt is printed before any input is read.
            io_ops_command.print(is_prompt_user);
            while (!Thread.currentThread().isInterrupted()) {
              // Input is handled one byte at a time, so the console reacts to raw keystrokes as
              // well as whole lines.
              final int ln_data = io_ips.read();
              switch (ln_data) {
                // Backspace (0x08) removes the last character and does nothing on an empty buffer.
                case 0x08: if (!ls_command.isEmpty()) { ls_command = ls_command.substring(0, ls_command.length()-1); } break; // NOSONAR logics
                // Line feed ends a command; an empty line just reprints the prompt.
                case 0x0A: if (!ls_command.isEmpty()) {
                           final String ls_result = CommandExecute(ls_command);
                           // The command and any non-empty result are logged to System.out,
                           // prefixed by the user label.
                           System.out.println(new StringBuilder("Command from ")
                                                .append(is_user).append(": ").append(ls_command).append((ls_result == null || ls_result.isEmpty() ? "" : new StringBuilder("\r\n").append(ls_result).toString())).toString());
                           ls_command = "";
                           // One-second pause after each command; an interrupt here restores the
                           // flag so the while test exits.
                           try { Thread.currentThread().sleep(1000); } catch (InterruptedException ex) {  Thread.currentThread().interrupt(); } }
                           io_ops_command.print(is_prompt_user); break;
                // CR is ignored, so CRLF and bare LF line endings behave the same.
                case 0x0D: break;
                // Any other byte is decoded on its own with the platform charset and appended.
                default: ls_command += new String(new byte[]{(byte)ln_data}); break;
              } // switch
            } } // while
            catch (IOException ex) { try { io_ops_normal.write(new StringBuilder("Error: ").append(ex.getMessage()).toString().getBytes()); } catch (Exception ex2) { } } // NOSONAR
            finally { VBIConsoleInternal.this.finalize(); } } }); } //CommandThreadCreate

    //-------------------------------------------------------------------------------------------------------------------------
    private final String CommandExecute(final String as_command) {
      // Compares trimmed text case-insensitively, so " quit " and "Quit" both end a socket
      // session.
      String ls_result = null;
      // "QUIT" - Terminate shell
      if ("QUIT".equalsIgnoreCase(as_command.trim())) {
        // The system console refuses QUIT; a socket console interrupts its own command thread,
        // whose finally block runs finalize.
        if (io_sck == null) { ls_result = new String("System Console can't be finalized"); }
        else { ls_result = new String("Console session finalized"); io_thd_command.Interrupt(null); } }
      // "HELP" - Display user commands
      else if (as_command.trim().toUpperCase().equals("HELP") || as_command.trim().toUpperCase().startsWith("HELP ")) {
        // Matches "help" alone or "help <topic>"; the topic line is passed on to the subclass's
        // Help.
        ls_result = new StringBuilder(">>>---------------< VBIConsole Commands >--------------<<<\r\n"
                                      + "\tdebug\r\n"
                                      + "\t\t: Enable/disable show error messages on\r\n"
                                      + "\t\t  socket (telnet) connections.\r\n"
                                      + "\tSyntax  : debug [on | off]\r\n"
                                      + "\t--------------------------------------------------\r\n"
                                      + "\tquit\r\n"
                                      + "\t\t: Exit from console.\r\n"
                                      + "\tSyntax  : quit\r\n"
                                      + "\t--------------------------------------------------\r\n").append(Help(as_command)).toString(); }
      else {
        // DEBUG
        if (as_command.trim().toUpperCase().startsWith("DEBUG")) {
          // The option is whatever follows the five letters, e.g. "debug on" gives "ON" after
          // uppercasing and trimming.
          final String ls_option = as_command.trim().substring("DEBUG".length()).toUpperCase().trim();
          // Reports "off" only for a socket console whose error stream is null; the system console
          // always reports "on".
          if (ls_option.isEmpty()) { ls_result = new StringBuilder("DEBUG is o").append(io_sck != null && io_ops_error == null ? "ff" : "n").toString(); }
          else if ("ON".equals(ls_option)) { io_ops_error = io_ops_normal; }
          else if ("OFF".equals(ls_option)) { io_ops_error = null; }
          else { ls_result = new StringBuilder("Command \"").append(as_command).append("\" invalid").toString(); } }
        // Every non-QUIT, non-HELP command is also passed to the derived console
        ls_result = VBIConsole.this.CommandExecute(is_user, as_command); }
      // A null result becomes "", so the command loop never has to test for null.
      return (ls_result == null ? "" : ls_result); } }

  } //VBIConsole
