/*
 * Keeps a terminal's session with the payment server on top of VeSCommClient. Start connects and
 * registers one reply queue per service name in io_received, then starts a receive thread that
 * routes every executed service into the queue of its name. Callers pair Send with ReceiveWait
 * (SendReceive) for identify, authentication, consults, password change and the chunked update
 * download. Long-lived threads wait on the activation queue to apply server configuration and
 * start the automation interface, and on the log queue to upload log files in chunks, while a
 * decorate thread recolours the shared tray icon from connection and activation state. The
 * transaction manager given to Start is read by nearly every method, so Start must run before any
 * send or receive, and Stop interrupts the threads and disconnects.
 */
package dalbetor.client.interaction;

import image.VBIImage;

import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FilenameFilter;
import java.io.InvalidClassException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractAction;

import lib.VBI;
import lib.VBIMain;
import lib.VeSUtil;
import lib.comm.VeSComm;
import lib.comm.VeSCommClient;
import lib.comm.structure.VBICommWebsocketConfiguration;
import lib.comm.structure.VeSCommService;
import lib.comm.structure.VeSCommServiceExecuted;
import lib.comm.structure.VeSCommServiceExecuting;
import lib.comm.structure.VeSCommSocketConfiguration;
import lib.file.VBIFile;
import lib.graphic.VBITrayIcon;
import lib.graphic.VeSGui;
import lib.graphic.window.VBIWindow;
import lib.graphic.window.VBIWindowApplicationUpdate;
import lib.security.VBISecurity;
import lib.thread.VBIThread;
import lib.thread.VBIThreadGroup;
import lib.type.VBIDatetime;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSString;
import lib.version.VBIVersion;

import dalbetor.automation.VSPagueClientAutomationInteractionBackground;
import dalbetor.automation.VSPagueClientAutomationInteractionDriver;
import dalbetor.automation.VSPagueClientAutomationInteractionForeground;
import dalbetor.automation.VSPagueClientToSap;
import dalbetor.automation.DalbeTorClientAutomationInteraction;
import dalbetor.automation.DalbeTorClientAutomationInteractionFile;
import dalbetor.client.VSPagueClientCommandLine;
import dalbetor.client.VSPagueClientMain;
import dalbetor.client.graphic.VSPagueClient;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.lib.comm.VSPagueClientCommAplicacaoComercial;
import dalbetor.client.lib.graphic.window.VBIWindowMessage;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.exception.DalbeTorServerException;
import dalbetor.structure.VSPagueFileLogGet;
import dalbetor.structure.DalbeTorActivate;
import dalbetor.structure.DalbeTorAuthenticate;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorConfiguracaoTerminal;
import dalbetor.structure.DalbeTorOSConsult;
import dalbetor.structure.DalbeTorParametroComunicacao;
import dalbetor.structure.DalbeTorParametroInfo;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorTransacaoKeyword;
import dalbetor.structure.DalbeTorTransactionConsult;
import dalbetor.structure.DalbeTorUpdate;

public class DalbeTorClientToServer
  extends VeSCommClient
{
  /**
   * Marker byte the receive thread queues when a service arrives with no result;
   * ThreadParametrosAtualizar reads it on the activation queue as a request to resend the terminal
   * status.
   */
  private static final byte SYN = 22;
  /**
   * Set from the runtime class on every construction and shared by all instances; used only to
   * name threads and trace messages.
   */
  static String CLASS_NAME;
  /**
   * Terminal identity sent to the server (host name, addresses, port, is_cnpj_cpf, versions);
   * replaced as a whole by ConnectionIdentifierSet, which the constructor calls, so it is set from
   * construction on.
   */
  private DalbeTorParametroInfo io_parametro_information;
  /**
   * Set by Start; almost every method and thread dereferences it, so none of them may run before
   * Start.
   */
  private DalbeTorClientTransactionManager io_transaction_manager;
  /**
   * Automation interface chosen by AutomacaoIniciar from the processing mode;
   * AutomacaoComunicacaoFinalizar finalizes and clears the current one before another is built.
   */
  public DalbeTorClientAutomationInteraction io_client_automation_interaction;
  /**
   * Group for the receive, parameter and log threads; the decorate thread is created outside it.
   */
  final VBIThreadGroup io_thd_group;
  /**
   * Each thread field doubles as its loop's run flag: a loop goes on only while its field is
   * non-null and not interrupted, so Stop ends a thread by interrupting it and nulling the field.
   */
  Thread io_th_receive;
  Thread io_th_parametro_atualizar;
  private Thread io_th_getlog;
  private Thread io_th_color;
  /**
   * Last activation reply from the server; isActive reads its flag, and Start replaces it so a
   * reconnect counts as inactive until the server answers again.
   */
  DalbeTorActivate io_activate;
  /**
   * One queue per service name, filled by the receive thread and drained by ReceiveWait (blocking)
   * or Receive (non-blocking). Items are executed services, the marker byte, or errors pushed
   * through io_sended. Names must be registered by Start, since replies for unknown names are only
   * reported on stderr.
   */
  protected Hashtable<String, LinkedBlockingQueue<VeSCommServiceExecuted>> io_received = new Hashtable();
  
  /**
   * Filled by Send with the very queue object io_received holds for the same name, so anything
   * added here reaches a thread waiting in ReceiveWait; the receive thread uses it to hand a
   * connection error to a waiting transaction.
   */
  Hashtable<String, LinkedBlockingQueue<VeSCommServiceExecuted>> io_sended = new Hashtable();
  /**
   * Static, so the first Start of any instance creates the tray icon and later instances share it.
   */
  protected static VBITrayIcon io_tray_icon;
  /**
   * Tray menu items created by CreateTrayIcon and kept in step with the configuration by
   * AutomacaoConfigurar; they stay null when no tray icon was built.
   */
  private CheckboxMenuItem io_mn_item_visivel;
  private CheckboxMenuItem io_mn_item_topo;
  private Menu io_mn_modo_toolbar;
  /**
   * Communication settings last applied; AutomacaoConfigurar compares their XML with the next
   * settings to skip reapplying unchanged ones.
   */
  private DalbeTorParametroComunicacao io_parametro_cfg;
  DalbeTorConfiguracaoData io_cfg_data;
  /**
   * Ports for which AutomacaoIniciar has already set up a socket interface; a port found here is
   * not set up again.
   */
  private final List<VeSInteger> io_arl_socket = new ArrayList();
  private static final String SERIAL_VERSION_ERROR = "serialVersion";
  /**
   * Timeouts in milliseconds handed to ReceiveWait, where 0 would mean waiting with no limit.
   */
  static final int SERVICE_IDENTIFY_TIMEOUT = 10000;
  private static final int SERVICE_AUTHENTICATION_TIMEOUT = 30000;
  private static final int SERVICE_OS_CONSULT_TIMEOUT = 180000;
  private static final int SERVICE_TRANSACTION_CONSULT_TIMEOUT = 30000;
  private static final int SERVICE_PENDING_CONSULT_UPDATE_TIMEOUT = 30000;
  private static final int SERVICE_PASSWORD_CHANGE_TIMEOUT = 30000;
  private static final int RECONNECTION_TIMEOUT = 3000;
  /**
   * Sleep of the decorate loop between tray icon refreshes, in milliseconds.
   */
  static final int DECORATION_TIMEOUT = 5000;
  
  public DalbeTorClientToServer(String as_identifier, String[] as_xml)
  {
    super(as_identifier, as_xml);
    
    // Static field overwritten by each new instance, so all instances share the last value.
    CLASS_NAME = getClass().getSimpleName();
    
    this.io_thd_group = new VBIThreadGroup(getClass().getSimpleName());
    
    // Starts with a fresh activation object; only an activation reply with an active flag makes
    // isActive true.
    this.io_activate = new DalbeTorActivate();
    
    // The port comes from as_identifier when given, and the base class's current identifier is
    // passed on so ConnectionIdentifierSet can build the full identifier string; establishment,
    // store, terminal and is_cnpj_cpf start null.
    ConnectionIdentifierSet(IdentifierGet(), VBIMain.HOST_NAME, VBIMain.HOST_HARDWARE_ADDRESS, as_identifier != null ? new VeSInteger(as_identifier) : null, null, null, null, null);
  }
  
  public void Start(DalbeTorClientTransactionManager ao_transaction_manager)
    throws Exception
  {
    // Stored first because CreateTrayIcon and the threads started below read it.
    this.io_transaction_manager = ao_transaction_manager;
    
    // Replaced on every Start, so after a restart the terminal counts as inactive until the server
    // activates it again.
    this.io_activate = new DalbeTorActivate();
    
    // putIfAbsent keeps existing queues and their items when Start runs again after a failure, so
    // threads already waiting keep the same queue object; ReceiveWait and Receive find queues only
    // under these names.
    this.io_received.putIfAbsent(DalbeTorUtil.SERVICO_NOME_ATIVAR, new LinkedBlockingQueue());
    this.io_received.putIfAbsent(DalbeTorUtil.SERVICO_NOME_AUTENTICAR, new LinkedBlockingQueue());
    this.io_received.putIfAbsent(DalbeTorUtil.SERVICO_NOME_TRANSACTION_CONSULT, new LinkedBlockingQueue());
    this.io_received.putIfAbsent(DalbeTorUtil.SERVICO_NOME_PENDENTE_UPDATE, new LinkedBlockingQueue());
    this.io_received.putIfAbsent(DalbeTorUtil.SERVICO_NOME_SENHA_ALTERAR, new LinkedBlockingQueue());
    this.io_received.putIfAbsent(DalbeTorUtil.SERVICO_NOME_OSCONSULT, new LinkedBlockingQueue());
    this.io_received.putIfAbsent(DalbeTorUtil.SERVICO_NOME_RESOLVE_TRANSACTION, new LinkedBlockingQueue());
    this.io_received.putIfAbsent(DalbeTorUtil.SERVICO_NOME_ATUALIZAR, new LinkedBlockingQueue());
    this.io_received.putIfAbsent(DalbeTorUtil.DALBETOR_TRANSACAO, new LinkedBlockingQueue());
    this.io_received.putIfAbsent(DalbeTorUtil.SERVICO_NOME_IDENTIFY, new LinkedBlockingQueue());
    this.io_received.putIfAbsent(DalbeTorUtil.SERVICO_NOME_LOG_GET, new LinkedBlockingQueue());
    // Tray setup is only considered while the connection is not yet up.
    if (!Connected()) {
      // The first instance to start builds the shared tray icon and its decorate thread.
      if (io_tray_icon == null)
      {
        CreateTrayIcon();
        if (this.io_th_color == null)
        {
          this.io_th_color = ThreadDecorate();
          this.io_th_color.start();
        }
      }
      else if ((io_tray_icon != null) && (io_tray_icon.TrayIconSupported()))
      {
        // Later instances started with an application port append it to the shared tooltip: the
        // last character is dropped and ",port)" added, so "Client(7000)" with port 7001 becomes
        // "Client(7000,7001)".
        if (this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet() != null)
        {
          String ls_tip_message = io_tray_icon.ToolTipGet();
          io_tray_icon.ToolTipSet(ls_tip_message.substring(0, ls_tip_message.length() - 1) + "," + this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet() + ")");
        }
      }
    }
    Connect();
    // The receive thread is created once per instance; later Start calls only notify the existing
    // thread object. Stop nulls the field, so a Start after Stop creates a new thread.
    if (this.io_th_receive == null)
    {
      this.io_th_receive = ThreadReceive();
      if (!this.io_th_receive.isAlive())
      {
        this.io_th_receive.setDaemon(true);
        this.io_th_receive.start();
      }
    }
    else
    {
      synchronized (this.io_th_receive)
      {
        this.io_th_receive.notify();
      }
    }
    // The log thread is likewise created once and keeps running across restarts.
    if (this.io_th_getlog == null)
    {
      this.io_th_getlog = ThreadGetLog();
      if (!this.io_th_getlog.isAlive()) {
        this.io_th_getlog.start();
      }
    }
  }
  
  public final DalbeTorClientTransactionManager ManagerGet()
  {
    return this.io_transaction_manager;
  }
  
  /**
   * Sends, then waits on the same service's queue for up to an_timeout milliseconds and returns
   * the unwrapped result; a timeout, interruption or reported error ends in an exception thrown by
   * ReceiveWait.
   */
  public final Object SendReceive(VeSCommService ao_service, Serializable ao_serializable, int an_timeout)
    throws Exception
  {
    Send(ao_service, ao_serializable);
    
    Object lo_receive = ReceiveWait(an_timeout, ao_service);
    
    return lo_receive;
  }
  
  public void ServicoIdentificarEnviar()
    throws Exception
  {
    ServicoIdentificarEnviar(SERVICE_IDENTIFY_TIMEOUT);
  }
  
  public String[] ServicoIdentificarEnviar(int an_timeout)
    throws Exception
  {
    // Stays null unless the server reply has more than ten elements.
    String[] ls_dados_loja = null;
    
    // The identity array from ConnectionIdentifierGet is sent, and the reply array comes back with
    // its null entries removed.
    String[] lo_identify = (String[])VeSUtil.ArrayNullRemove(SendReceive(DalbeTorUtil.SERVICE_IDENTIFY, ConnectionIdentifierGet(), an_timeout));
    // The three assignments run inside the condition, left to right, and stop at the first empty
    // value: a reply {"1", "", "3"} sets is_estabelecimento to "1" and is_loja to "", leaves the
    // terminal unchanged and then throws the unknown-terminal exception. A reply of fewer than
    // three elements sets none.
    if ((lo_identify.length >= 3) && (!(this.io_transaction_manager.io_client.is_estabelecimento = lo_identify[0]).isEmpty()) && (!(this.io_transaction_manager.io_client.is_loja = lo_identify[1]).isEmpty()) && (!(this.io_transaction_manager.io_client.is_terminal = lo_identify[2]).isEmpty()))
    {
      try
      {
        // Only a reply of exactly seven elements carries the four working keys, as hex text at
        // positions 3 to 6; longer replies skip this step.
        if (lo_identify.length == 7)
        {
          this.io_transaction_manager.io_client.ih_pin_workingkey = VeSUtil.HexaToByte(lo_identify[3]);
          this.io_transaction_manager.io_client.ih_workingkey = VeSUtil.HexaToByte(lo_identify[4]);
          this.io_transaction_manager.io_client.ih_workingkey_crypt = VeSUtil.HexaToByte(lo_identify[5]);
          this.io_transaction_manager.io_client.ih_pin_d_workingkey = VeSUtil.HexaToByte(lo_identify[6]);
        }
        try
        {
          // The configuration saved by an earlier activation is reloaded, and the datastore and
          // the external application name are rebuilt from it.
          this.io_cfg_data = ((DalbeTorConfiguracaoData)VBIFile.FileToObject(this.io_transaction_manager.io_client.NomeArquivoConfiguracaoCriar(), true));
          
          this.io_transaction_manager.io_datastore = new DalbeTorConfiguracaoPesquisar(this.io_cfg_data);
          
          this.io_transaction_manager.io_client.ApplicationNameExternalSet(this.io_transaction_manager.io_datastore.ConfiguracaoDataGet().is_cfg_estabelecimento, null);
          
          // Restores the saved transaction-resolve state onto the client log.
          this.io_transaction_manager.io_client.LogGet().TransactionResolveSet((DalbeTorUtil.TransactionResolve)VBIFile.FileToObject(this.io_transaction_manager.io_client.NomeArquivoLogCriar(), true));
        }
        catch (Exception ex)
        {
          // A missing file is no error here, so a terminal with no saved configuration still
          // identifies; any other failure goes on to the outer handler.
          if (!(ex instanceof VBIFile.VBIFileFileNotFoundException)) {
            throw ex;
          }
        }
      }
      catch (Exception ex)
      {
        // Read and class-loading errors are only shown. Any other failure, such as a file holding
        // an object of another type, moves the configuration file aside with a ".corrupted(...)"
        // suffix stamped yyyyMMddHHmmss, so the next read finds no file until an activation with
        // configuration writes one.
        if (((ex instanceof VBIFile.VBIFileFileNotFoundException)) || ((ex instanceof VBIFile.VBIFileInputOutputException)) || ((ex instanceof ClassNotFoundException)))
        {
          this.io_transaction_manager.io_client.new V$PagueClientWindowException(ex);
        }
        else
        {
          VBIFile.FileRename("", this.io_transaction_manager.io_client.NomeArquivoConfiguracaoCriar(), new StringBuilder(String.valueOf(this.io_transaction_manager.io_client.NomeArquivoConfiguracaoCriar())).append(".corrupted(").append(new VBIDatetime().toString("yyyyMMddHHmmss")).append(")").toString());
        }
      }
      ls_dados_loja = lo_identify.length > 10 ? lo_identify : null;
    }
    else
    {
      // The message names the host and its addresses joined by ";"; code 30002 is also what
      // TransactionSend uses for an inactive terminal.
      throw new DalbeTorClientException(new StringBuilder("Terminal desconhecido (").append(this.io_parametro_information.is_computador_nome).append('/').append(VeSUtil.ArrayToString(this.io_parametro_information.is_computador_endereco, ";")).append(").").append("\n").append("Registre-o no servidor primeiro.").toString(), 30002);
    }
    return ls_dados_loja;
  }
  
  Thread ThreadDecorate()
  {
    // Daemon thread at minimum priority, outside io_thd_group.
    return new Thread(new StringBuilder(String.valueOf(CLASS_NAME)).append(".ThreadDecorate").toString())
    {
      {
        setDaemon(true);
        setPriority(1);
      }
      
      public void run()
      {
        // Declared outside the loop so it keeps the last image chosen; it is assigned only when
        // the theme changes and stays null until the first change.
        VBIImage lo_image = null;
        try
        {
          while ((DalbeTorClientToServer.this.io_th_color != null) && (!DalbeTorClientToServer.this.io_th_color.isInterrupted()))
          {
            // Connected and active gives green, connected but inactive gives yellow, and
            // disconnected gives red; each theme is set only when it differs from the current one.
            if (DalbeTorClientToServer.this.Connected()) {
              if (DalbeTorClientToServer.this.isActive().booleanValue()) {
                if (VeSGui.VeSGuiUtil.ThemeGet() != VeSGui.GREEN_THEME)
                {
                  lo_image = VBIImage.v$pague_green_16x16;
                  VeSGui.VeSGuiUtil.ThemeSet(VeSGui.GREEN_THEME);
                }
              } else if (VeSGui.VeSGuiUtil.ThemeGet() != VeSGui.YELLOW_THEME)
              {
                lo_image = VBIImage.v$pague_yellow_16x16;
                VeSGui.VeSGuiUtil.ThemeSet(VeSGui.YELLOW_THEME);
              }
            } else if (VeSGui.VeSGuiUtil.ThemeGet() != VeSGui.RED_THEME)
            {
              lo_image = VBIImage.v$pague_red_16x16;
              VeSGui.VeSGuiUtil.ThemeSet(VeSGui.RED_THEME);
            }
            if (DalbeTorClientToServer.io_tray_icon != null)
            {
              // The pinpad failure flag overrides the tray image with the no-pinpad one, while the
              // client window still gets the state image.
              DalbeTorClientToServer.io_tray_icon.ImageSet(DalbeTorClientToServer.this.io_transaction_manager.ib_falha_pinpad ? VBIImage.v$pague_green_nopinpad_16x16 : lo_image);
              DalbeTorClientToServer.this.io_transaction_manager.io_client.ImageSet(lo_image);
            }
            // An interrupt during the sleep ends the loop through the catch, which only traces.
            sleep(DECORATION_TIMEOUT);
          }
        }
        catch (Exception ex)
        {
          VBI.Trace(new StringBuilder(String.valueOf(DalbeTorClientToServer.CLASS_NAME)).append(".ThreadDecorate finalizada").toString());
        }
      }
    };
  }
  
  Thread ThreadReceive()
  {
    return new Thread(this.io_thd_group, new Runnable()
    {
      public void run()
      {
        VeSCommServiceExecuted lo_service = null;
        // Stop nulls io_th_receive after interrupting it, so the loop ends on the field check even
        // though InterruptedException is swallowed below.
        while ((DalbeTorClientToServer.this.io_th_receive != null) && (!DalbeTorClientToServer.this.io_th_receive.isInterrupted()))
        {
          LinkedBlockingQueue lo_arl_service = null;
          try
          {
            try
            {
              // Each executed service is routed to the queue registered under its service name.
              if ((lo_service = DalbeTorClientToServer.this.ServiceExecuted(0L)) != null) {
                if ((lo_arl_service = (LinkedBlockingQueue)DalbeTorClientToServer.this.io_received.get(lo_service.io_service.is_service)) != null) {
                  // a service without result is queued as SYN to signal the waiting side
                  lo_arl_service.add(lo_service.io_executed != null ? lo_service : Byte.valueOf(SYN));
                } else {
                  System.err.println(new StringBuilder("Serviço recebido (").append(lo_service.io_service.is_service).append(") inexistente").toString());
                }
              }
            }
            catch (VeSComm.VeSCommException ex)
            {
              // An InvalidClassException cause means Java deserialization met a class version the
              // local code does not match, so the message is shown and Update starts downloading a
              // new version.
              if ((ex.getCause() != null) && ((ex.getCause() instanceof InvalidClassException)))
              {
                DalbeTorClientToServer.this.io_transaction_manager.io_client.new V$PagueClientWindowException(new Throwable("Versão do sistema desatualizada. Atualizando o aplicativo...", ex));
                
                DalbeTorClientToServer.this.Update();
              }
              else
              {
                // Any other communication failure is rethrown with a connection message to the
                // handler below.
                throw new Throwable("Conexão com o V$PagueServer interrompida. Verifique suas conexões de rede e se o V$PagueServer está em execução.", ex);
              }
            }
          }
          catch (InterruptedException e) {}catch (Throwable ex)
          {
            // While a transaction is in progress and has been sent, the error goes into the
            // transaction service's queue, the object ReceiveWait waits on, so
            // TransactionSendReceive wakes at once with an exception instead of waiting out its
            // timeout; otherwise the error is shown in a window.
            if ((DalbeTorClientToServer.this.io_transaction_manager.TransactionGet() != null) && (DalbeTorClientToServer.this.io_sended.containsKey(DalbeTorUtil.SERVICE_DALBETOR_TRANSACAO.is_service)))
            {
              LinkedBlockingQueue lo_service_executed = null;
              if ((lo_service_executed = (LinkedBlockingQueue)DalbeTorClientToServer.this.io_sended.get(DalbeTorUtil.SERVICE_DALBETOR_TRANSACAO.is_service)) != null) {
                lo_service_executed.add(ex);
              }
            }
            else
            {
              DalbeTorClientToServer.this.io_transaction_manager.io_client.new V$PagueClientWindowException(ex);
            }
          }
        }
        VBI.Trace(new StringBuilder(String.valueOf(DalbeTorClientToServer.CLASS_NAME)).append(".ThreadReceive finalizada (").append(DalbeTorClientToServer.this.is_address).append(")").toString());
      }
    }, new StringBuilder(String.valueOf(CLASS_NAME)).append(".ThreadReceive").toString());
  }
  
  Thread ThreadParametrosAtualizar()
  {
    return new Thread(this.io_thd_group, new Runnable()
    {
      public void run()
      {
        try
        {
          // Same field-as-flag loop; StatusUpdate starts this thread the first time a status is
          // sent.
          while ((DalbeTorClientToServer.this.io_th_parametro_atualizar != null) && (!DalbeTorClientToServer.this.io_th_parametro_atualizar.isInterrupted()))
          {
            try
            {
              // Waits with no time limit for the next activation reply.
              Object lo_return = DalbeTorClientToServer.this.ReceiveWait(0L, DalbeTorUtil.SERVICE_ACTIVE);
              // The marker byte means the server sent the activation service without a result,
              // which is answered by resending the status with a null active flag.
              if (((lo_return instanceof Byte)) && (((Byte)lo_return).byteValue() == SYN))
              {
                System.out.println("Atualização de parâmetros solicitada pelo V$PagueServer...");
                DalbeTorClientToServer.this.StatusUpdate(null);
              }
              else
              {
                // A reply is applied, then the automation interface is configured from the general
                // and terminal communication XML and started; without configuration data the
                // RuntimeException below is raised.
                DalbeTorClientToServer.this.ServicoAtivarProcessar(lo_return);
                if (DalbeTorClientToServer.this.io_cfg_data == null) {
                  throw new RuntimeException("Configuração não recebida. Problemas no V$PagueServer.");
                }
                DalbeTorClientToServer.this.AutomacaoConfigurar(DalbeTorClientToServer.this.io_cfg_data.is_cfg_comunicacao, DalbeTorClientToServer.this.io_cfg_data.io_cfg_terminal.XmlComunicacaoGet());
                
                DalbeTorClientToServer.this.AutomacaoIniciar();
              }
            }
            catch (DalbeTorClientException ex)
            {
              // A client exception, such as a version mismatch from ServicoAtivarProcessar, is
              // shown on the tray and rethrown, which leaves the loop and ends this thread;
              // StatusUpdate starts no replacement because the field stays set.
              if (DalbeTorClientToServer.io_tray_icon != null) {
                DalbeTorClientToServer.io_tray_icon.MessageShow(DalbeTorClient.ApplicationGet(), new StringBuilder(String.valueOf(VeSException.MessageGet(ex))).append(" Atualize para continuar.").toString(), VBITrayIcon.TYPE.ERROR);
              }
              throw ex;
            }
            catch (RuntimeException ex)
            {
              // Other runtime failures are shown, Start runs again with the same manager (queues
              // and running threads are kept), and the loop pauses one second before waiting
              // again.
              DalbeTorClientToServer.this.io_transaction_manager.io_client.new V$PagueClientWindowException("Falha no processamento do serviço ativar", ex);
              
              DalbeTorClientToServer.this.Start(DalbeTorClientToServer.this.io_transaction_manager);
              
              Thread.sleep(1000L);
            }
            finally
            {
              // Printed after every iteration, whichever way it ended.
              System.out.println("Ativação do terminal finalizada");
            }
          }
        }
        catch (InterruptedException ex)
        {
          VBI.Trace(new StringBuilder(String.valueOf(DalbeTorClientToServer.CLASS_NAME)).append(".ThreadParametrosAtualizar interrompida").toString());
        }
        catch (Exception ex)
        {
          DalbeTorClientToServer.this.io_transaction_manager.io_client.new V$PagueClientWindowException("Problemas no processamento do serviço ativar", ex);
        }
      }
    }, new StringBuilder(String.valueOf(CLASS_NAME)).append(".ThreadParametrosAtualizar").toString());
  }
  
  public final void ServicoAtivarProcessar(Object ao_activate)
    throws DalbeTorClientException
  {
    // Only an activation object is applied; any other object is answered with the current active
    // flag through StatusUpdate.
    if ((ao_activate instanceof DalbeTorActivate))
    {
      DalbeTorActivate lo_activate = (DalbeTorActivate)ao_activate;
      
      this.io_activate = lo_activate;
      
      System.out.println(new StringBuilder("Terminal ").append(this.io_activate.ib_active ? "ativado" : "desativado").toString());
      if (lo_activate.is_application_version != null)
      {
        System.out.println(new StringBuilder("Versão do V$PagueServer: ").append(lo_activate.is_application_version).toString());
        // When MinorCompare of the client version against the server's is non-zero, processing
        // stops with a client exception before any configuration is stored.
        if (DalbeTorClient.ApplicationVersionGet().MinorCompare(new VBIVersion(lo_activate.is_application_version)) != 0) {
          throw new DalbeTorClientException(new StringBuilder("Versão incompatível (V$PagueServer ").append(lo_activate.is_application_version).append(" e ").append(DalbeTorClient.ApplicationNameGet()).append(" ").append(DalbeTorClient.ApplicationVersionGet()).append(")").toString());
        }
      }
      // New configuration replaces io_cfg_data, sets the client's ib_servico_consultar flag, is
      // written to disk and rebuilds the datastore.
      if (lo_activate.io_cfg_data != null)
      {
        System.out.println(new StringBuilder("Novo arquivo de configuração recebido: ").append(this.io_transaction_manager.io_client.NomeArquivoConfiguracaoCriar()).toString());
        
        this.io_cfg_data = lo_activate.io_cfg_data;
        
        this.io_transaction_manager.io_client.ib_servico_consultar = true;
        try
        {
          DalbeTorUtil.ConfigurationToFile(this.io_transaction_manager.io_client.NomeArquivoConfiguracaoCriar(), lo_activate.io_cfg_data, true);
          
          this.io_transaction_manager.io_datastore = new DalbeTorConfiguracaoPesquisar(lo_activate.io_cfg_data);
        }
        catch (Exception ex)
        {
          // On a write failure the file is renamed with an ".activate_corrupted(...)" suffix and
          // the method returns early, so io_cfg_data already holds the new data while the
          // datastore, external name and parameter version keep their old values.
          this.io_transaction_manager.io_client.new V$PagueClientWindowException(new StringBuilder("Não foi possível gravar o arquivo de configuração: ").append(VeSException.MessageGet(ex)).toString(), ex);
          
          System.err.println("Arquivo de configuração corrompido. Renomeando ....");
          
          VBIFile.FileRename("", this.io_transaction_manager.io_client.NomeArquivoConfiguracaoCriar(), new StringBuilder(String.valueOf(this.io_transaction_manager.io_client.NomeArquivoConfiguracaoCriar())).append(".activate_corrupted(").append(new VBIDatetime().toString("yyyyMMddHHmmss")).append(")").toString());
          
          return;
        }
        this.io_transaction_manager.io_client.ApplicationNameExternalSet(this.io_transaction_manager.io_datastore.ConfiguracaoDataGet().is_cfg_estabelecimento, null);
      }
      // The parameter version sent with the next status comes from the datastore in use, or is
      // null without one.
      this.io_parametro_information.is_parametro_versao = (this.io_transaction_manager.DatastoreGet() != null ? this.io_transaction_manager.DatastoreGet().ParametroVersionGet() : null);
    }
    else
    {
      StatusUpdate(Boolean.valueOf(isActive().booleanValue()));
    }
  }
  
  Thread ThreadGetLog()
  {
    return new Thread(this.io_thd_group, new Runnable()
    {
      public void run()
      {
        try
        {
          // Waits with no limit for each log request; any exception from the wait, the cast or
          // LogGet ends the thread through the catch.
          while ((DalbeTorClientToServer.this.io_th_getlog != null) && (!DalbeTorClientToServer.this.io_th_getlog.isInterrupted()))
          {
            Object lo_return = DalbeTorClientToServer.this.ReceiveWait(0L, DalbeTorUtil.SERVICE_LOG_GET);
            
            VSPagueFileLogGet lo_getlog = (VSPagueFileLogGet)lo_return;
            // Without an update object in the request an empty one is used, so each matching file
            // is sent from its beginning.
            DalbeTorUpdate lo_update = lo_getlog.FileGet() == null ? new DalbeTorUpdate() : lo_getlog.FileGet();
            
            DalbeTorClientToServer.this.LogGet(lo_getlog, lo_update);
          }
        }
        catch (Exception ex)
        {
          VBI.Trace(new StringBuilder(String.valueOf(DalbeTorClientToServer.CLASS_NAME)).append(".ThreadGetLog finalizada").toString());
        }
      }
    }, new StringBuilder(String.valueOf(CLASS_NAME)).append(".ThreadGetLog").toString());
  }
  
  public void TransactionSend(DalbeTorTransacao ao_transaction)
    throws DalbeTorException
  {
    // Logged before the active check, so the transaction is recorded even when sending is refused.
    this.io_transaction_manager.io_client.LogGet().LogLastTransactionRecorder(ao_transaction);
    this.io_transaction_manager.io_client.LogGet().LogRecorder(ao_transaction);
    // The terminal's parameter info replaces the transaction's only when the transaction already
    // carries some.
    if (ao_transaction.io_parametros_info != null) {
      ao_transaction.io_parametros_info = this.io_parametro_information;
    }
    String ls_word = null;
    if (this.io_activate.ib_active.booleanValue())
    {
      // Encrypted, receipt texts cleared and send time stamped before the keyword string is built,
      // so the text sent holds no receipts.
      DalbeTorUtil.TransactionEncript(ao_transaction);
      
      ao_transaction.is_comprovante_resumido = null;
      ao_transaction.is_comprovante_segunda_via = null;
      ao_transaction.is_comprovante_primeira_via = null;
      
      ao_transaction.id_server_enviado_data_hora = new VBIDatetime();
      
      DalbeTorTransacaoKeyword lo_keyword_in = new DalbeTorTransacaoKeyword(ao_transaction);
      
      ls_word = lo_keyword_in.toString();
      
      ao_transaction.TransacaoCartaoGet();
      // No reply is awaited here; TransactionSendReceive or TransactionReceive collects it from
      // the transaction service's queue.
      Send(DalbeTorUtil.SERVICE_DALBETOR_TRANSACAO, ls_word);
    }
    else
    {
      throw new DalbeTorClientException("Terminal não está ativo", 30002);
    }
  }
  
  public void Send(VeSCommService ao_service, Serializable ao_object)
    throws DalbeTorClientException
  {
    try
    {
      // Registers in io_sended the queue io_received holds for this name, so errors pushed through
      // io_sended reach whoever waits in ReceiveWait.
      this.io_sended.put(ao_service.is_service, this.io_received.get(ao_service.is_service));
      
      // Addressed to this connection's own identifier.
      ServiceExecuting(new VeSCommServiceExecuting(new String[] { IdentifierGet() }, ao_service, ao_object));
    }
    catch (VeSComm.VeSCommException ex)
    {
      // Communication failures become a client exception with code 30006.
      throw new DalbeTorClientException("Problemas de conexão com o servidor. Fazendo a reconexão automática...", ex, 30006);
    }
  }
  
  public DalbeTorTransacao TransactionSendReceive(DalbeTorTransacao ao_transaction)
    throws Exception
  {
    DalbeTorTransacao lo_transaction = null;
    DalbeTorTransacaoKeyword lo_keyword_out = null;
    
    String ls_transaction = "";
    
    ao_transaction.id_server_enviado_data_hora = new VBIDatetime();
    try
    {
      TransactionSend(ao_transaction);
      // The loop repeats while the reply's in_sequencial_client differs from the request's, so
      // answers for other transactions are logged and skipped, and each wait starts a fresh
      // timeout.
      do
      {
        // The wait is the transaction's in_timeout seconds times 1000 when positive, otherwise the
        // terminal timeout plus 15 seconds: with no in_timeout and the default 60, that is 60 *
        // 1000 + 15000 = 75000 ms.
        ls_transaction = (String)ReceiveWait((ao_transaction.in_timeout != null) && (ao_transaction.in_timeout.intValue() > 0) ? ao_transaction.in_timeout.multiply(1000L).intValue() : TimeOutTerminalGet() * 1000 + 15000, DalbeTorUtil.SERVICE_DALBETOR_TRANSACAO);
        if (ls_transaction != null)
        {
          lo_keyword_out = new DalbeTorTransacaoKeyword(ls_transaction);
          
          lo_transaction = lo_keyword_out.toTransaction();
          
          lo_transaction.id_client_recebido_data_hora = new VBIDatetime();
          
          this.io_transaction_manager.io_client.TransactionStatisticRecorder();
          
          this.io_transaction_manager.io_client.LogGet().LogRecorder(lo_transaction);
          
          int ln_transacao_pendente = 0;
          // For each pending transaction code in the reply, the local log status is looked up; a
          // found status sets the matching in_transacao_pendente_perna to 3, and a missing one
          // leaves it null.
          if ((lo_transaction.in_transacao_pendente_dalbetor_codigo != null) && ((ln_transacao_pendente = lo_transaction.in_transacao_pendente_dalbetor_codigo.length) > 0))
          {
            lo_transaction.in_transacao_pendente_perna = new VeSInteger[ln_transacao_pendente];
            lo_transaction.is_transacao_pendente_transacao_resposta = new String[ln_transacao_pendente];
            for (int ln_indice = 0; ln_indice < ln_transacao_pendente; ln_indice++)
            {
              lo_transaction.is_transacao_pendente_transacao_resposta[ln_indice] = 
                (this.io_transaction_manager.io_client.LogGet().LogStatusGet(lo_transaction.in_transacao_pendente_dalbetor_codigo[ln_indice]));
              lo_transaction.in_transacao_pendente_perna[ln_indice] = (lo_transaction.is_transacao_pendente_transacao_resposta[ln_indice] == null ? null : new VeSInteger(3L));
            }
          }
        }
      } while ((ls_transaction != null) && (lo_transaction != null) && (lo_transaction.in_sequencial_client.compareTo(ao_transaction.in_sequencial_client) != 0));
    }
    catch (DalbeTorException ex)
    {
      // is_resposta becomes "TO" when the request has no in_sequencial, "to" when it has one but
      // no answer, and keeps an existing answer otherwise; then the request is logged and
      // decrypted.
      ao_transaction.is_resposta = (ao_transaction.in_sequencial == null ? "TO" : ao_transaction.is_resposta == null ? "to" : ao_transaction.is_resposta);
      
      this.io_transaction_manager.io_client.LogGet().LogRecorder(ao_transaction);
      DalbeTorUtil.TransactionDecript(ao_transaction, true);
      // Code 3 also resends the status before the exception propagates.
      switch (ex.in_code)
      {
      case 3: 
        StatusUpdate();
      }
      throw ex;
    }
    // Without a reply the request itself is returned, marked "TO", decrypted and carrying a
    // timeout problem with code 30001.
    if (lo_transaction == null)
    {
      ao_transaction.is_resposta = "TO";
      this.io_transaction_manager.io_client.LogGet().LogRecorder(ao_transaction);
      
      lo_transaction = ao_transaction;
      DalbeTorUtil.TransactionDecript(lo_transaction, true);
      ao_transaction.io_problem = new DalbeTorClientException("Tempo excedido ao aguardar resposta do serviço", 30001);
    }
    else if (lo_transaction.io_problem != null)
    {
      // A reply whose problem is a client exception with code 30001 is logged, and its answer,
      // message and problem are copied onto the request, which is returned instead.
      if (((lo_transaction.io_problem instanceof DalbeTorClientException)) && (((DalbeTorClientException)lo_transaction.io_problem).in_code == 30001))
      {
        ao_transaction.is_resposta = (ao_transaction.in_sequencial == null ? "TO" : ao_transaction.is_resposta == null ? "to" : ao_transaction.is_resposta);
        
        this.io_transaction_manager.io_client.LogGet().LogRecorder(lo_transaction);
        
        ao_transaction.is_resposta = lo_transaction.is_resposta;
        ao_transaction.is_resposta_mensagem = lo_transaction.is_resposta_mensagem;
        ao_transaction.io_problem = (lo_transaction.io_problem != null ? lo_transaction.io_problem : new DalbeTorClientException("Tempo excedido ao aguardar resposta do serviço", 30001));
        
        lo_transaction = ao_transaction;
      }
      else if ((lo_transaction.io_problem instanceof DalbeTorServerException))
      {
        // For a server exception the request's answer defaults to "EX" and the reply is logged;
        // code 3 resends the status as active, and 20019 prints a deactivation notice.
        ao_transaction.is_resposta = (ao_transaction.is_resposta == null ? "EX" : ao_transaction.is_resposta);
        
        this.io_transaction_manager.io_client.LogGet().LogRecorder(lo_transaction);
        switch (((DalbeTorServerException)lo_transaction.io_problem).in_code)
        {
        case 3: 
          StatusUpdate(Boolean.valueOf(true));
          break;
        case 20019: 
          System.out.println("TERMINAL DESATIVADO\nAguarde a reconexão automatica. Isso poderá levar alguns minutos...\nPara maiores detalhes, consulte o arquivo: C:\\DalbeTor\\Client\\DalbeTorClient - Error.txt");
        }
      }
      DalbeTorUtil.TransactionDecript(lo_transaction, true);
    }
    else
    {
      DalbeTorUtil.TransactionDecript(lo_transaction, true);
    }
    return lo_transaction;
  }
  
  public DalbeTorTransacao TransactionReceive(VeSInteger an_transaction_sequencial)
    throws DalbeTorException
  {
    // the answers of the transaction service are queued under its name, as keyword text (see TransactionSendReceive)
    String ls_transaction = (String)Receive(DalbeTorUtil.SERVICE_DALBETOR_TRANSACAO.is_service);
    // Receive does not wait, so this returns null when no answer is queued; otherwise the keyword
    // text is parsed as in TransactionSendReceive.
    return ls_transaction == null ? null : new DalbeTorTransacaoKeyword(ls_transaction).toTransaction();
  }
  
  public void StatusUpdate()
    throws DalbeTorException
  {
    StatusUpdate(isActive());
  }
  
  public void StatusUpdate(Boolean ab_active)
    throws DalbeTorClientException
  {
    // The parameter thread is started before the first send so the activation reply has a reader;
    // later calls reuse it.
    if (this.io_th_parametro_atualizar == null)
    {
      this.io_th_parametro_atualizar = ThreadParametrosAtualizar();
      if (!this.io_th_parametro_atualizar.isAlive()) {
        this.io_th_parametro_atualizar.start();
      }
    }
    // The status carries the given flag (null when answering the marker byte), host name,
    // addresses, port, datastore parameter version and client version.
    Send(DalbeTorUtil.SERVICE_ACTIVE, new DalbeTorParametroInfo(ab_active, this.io_parametro_information.is_computador_nome, this.io_parametro_information.is_computador_endereco, this.io_parametro_information.in_computador_porta, this.io_transaction_manager.io_datastore == null ? null : this.io_transaction_manager.io_datastore.ParametroVersionGet(), this.io_parametro_information.is_client_version));
  }
  
  public void LogGet(final VSPagueFileLogGet ao_file_log_get, DalbeTorUpdate ao_update)
    throws DalbeTorClientException, VBIFile.VBIFileFileNotFoundException, VBIFile.VBIFileInputOutputException
  {
    // Takes files in the working directory whose names end with the requested pattern, "*." turned
    // into "." (so "*.txt" matches names ending ".txt"), or with ").log" when no name is given.
    File[] lo_files = new File(System.getProperty("user.dir")).listFiles(new FilenameFilter()
    {
      public boolean accept(File dir, String name)
      {
        return name.endsWith(ao_file_log_get.FilenameGet() == null ? ").log" : ao_file_log_get.FilenameGet().replace("*.", "."));
      }
    });
    for (int ln_1 = 0; ln_1 < lo_files.length; ln_1++)
    {
      byte[] lh_data = null;
      
      DalbeTorUpdate.ResourceToUpdate lo_resource;
      // The update's last resource is resumed only when its path equals this file's name, carrying
      // its total size and position; otherwise the file starts with total -1 and position 0.
      if ((ao_update.io_resources == null) || (!ao_update.io_resources[(ao_update.io_resources.length - 1)].is_resource_path.equals(lo_files[ln_1].getName())))
      {
        lo_resource = ao_update.new ResourceToUpdate(lo_files[ln_1].getName(), "1.0", new VBIDatetime(), -1, 0, null, 0, false, null, null);
      }
      else
      {
        lo_resource = ao_update.new ResourceToUpdate(lo_files[ln_1].getName(), "1.0", new VBIDatetime(), ao_update.io_resources[(ao_update.io_resources.length - 1)].in_resource_total_size.intValue(), ao_update.io_resources[(ao_update.io_resources.length - 1)].in_resource_position.intValue(), null, 0, false, null, null);
      }
      VBIFile lo_file = new VBIFile(lo_files[ln_1].getName());
      try
      {
        if (VBIFile.FileExists(lo_files[ln_1].getName()))
        {
          lo_file.Open();
          
          VBIDatetime ld_data_modified = new VBIDatetime(new File(lo_files[ln_1].getName()).lastModified());
          // A resource flagged ib_only_verify is opened but nothing is read or sent.
          if (!lo_resource.ib_only_verify)
          {
            // The carried total size is used when positive, otherwise the size on disk.
            int ln_file_size = (int)(lo_resource.in_resource_total_size.intValue() > 0 ? lo_resource.in_resource_total_size.intValue() : VBIFile.FileSizeGet(lo_resource.is_resource_path));
            
            ArrayList lo_resources = new ArrayList(lo_files.length);
            if (ln_file_size > -1) {
              // Each message carries at most 16384 bytes. When position + 16384 reaches the size,
              // the rest up to the file's length is read and the resource is marked finished at
              // position = size with the file's MD5: size 40000 at position 32768 gives 49152 >=
              // 40000, so the last 7232 bytes go out. Otherwise 16384 bytes are read and the
              // position advances by 16384; a position of -1 counts as 0.
              if (lo_resource.in_resource_position.intValue() + 16384 >= ln_file_size)
              {
                lh_data = lo_file.Read((int)lo_file.LengthGet() - (lo_resource.in_resource_position.intValue() == -1 ? 0 : lo_resource.in_resource_position.intValue()), lo_resource.in_resource_position.intValue() == -1 ? 0 : lo_resource.in_resource_position.intValue());
                
                lo_resources.add(ao_update.new ResourceToUpdate(lo_resource.is_resource_path, "1.0", ld_data_modified, ln_file_size, ln_file_size, lh_data, 0, true, VBISecurity.MD5Compute(lo_resource.is_resource_path), null));
              }
              else
              {
                lh_data = lo_file.Read(16384L, lo_resource.in_resource_position.intValue() == -1 ? 0 : lo_resource.in_resource_position.intValue());
                
                lo_resources.add(ao_update.new ResourceToUpdate(lo_resource.is_resource_path, "1.0", ld_data_modified, ln_file_size, (lo_resource.in_resource_position.intValue() == -1 ? 0 : lo_resource.in_resource_position.intValue()) + 16384, lh_data, 0, false, null, null));
              }
              if (lo_resources.size() > 0)
              {
                // The update now holds only this file's resource, so the next file in the loop is
                // compared against it.
                ao_update.io_resources = new DalbeTorUpdate.ResourceToUpdate[lo_resources.size()];
                lo_resources.toArray(ao_update.io_resources);
                
                // One chunk of one file per message, tagged with the file name and the requester's
                // terminal location.
                Send(DalbeTorUtil.SERVICE_LOG_GET, new VSPagueFileLogGet(ao_update, lo_files[ln_1].getName(), ao_file_log_get.TerminalLocationGet()));
              }
            }
          }
        }
      }
      catch (Exception ex)
      {
        // A failure only skips this file; the finally block closes it either way.
        ex.printStackTrace();
      }
      finally
      {
        if ((lo_file != null) && (lo_file.Opened())) {
          lo_file.Close();
        }
      }
    }
  }
  
  public final Object Receive(Object ao_key)
    throws DalbeTorException
  {
    Object lo_return = null;
    // Non-blocking: an empty queue returns null. A queued Throwable first wakes any thread waiting
    // on the monitor of the queue held in io_sended for this key, then is thrown wrapped.
    if ((!this.io_received.get(ao_key).isEmpty()) && ((lo_return = this.io_received.get(ao_key).poll()) != null) && ((lo_return instanceof Throwable)))
    {
      if (this.io_sended.containsKey(ao_key)) {
        synchronized (this.io_sended.get(ao_key))
        {
          this.io_sended.get(ao_key).notify();
        }
      }
      throw new DalbeTorException((Throwable)lo_return);
    }
    // An executed service is unwrapped to its result, or its exception is thrown as a client
    // exception.
    if ((lo_return instanceof VeSCommServiceExecuted))
    {
      if (((VeSCommServiceExecuted)lo_return).io_exception != null) {
        throw new DalbeTorClientException(((VeSCommServiceExecuted)lo_return).io_exception);
      }
      lo_return = ((VeSCommServiceExecuted)lo_return).io_executed;
    }
    return lo_return;
  }
  
  public final DalbeTorConfiguracaoData ConfiguracaoDataGet()
  {
    return this.io_cfg_data;
  }
  
  protected final void ConfiguracaoDataSet(DalbeTorConfiguracaoData ao_cfg_data)
  {
    this.io_cfg_data = ao_cfg_data;
  }
  
  public final void AutomacaoConfigurar(String as_cfg_comunicacao, String as_cfg_terminal_comunicacao)
  {
    try
    {
      // Kept to tell whether the settings actually changed.
      DalbeTorParametroComunicacao lo_comunicacao_anterior = this.io_parametro_cfg;
      // Terminal-level XML is applied first; the general XML replaces it only when no terminal
      // settings exist or their interface is null or 0. Terminal XML with interface 2 thus wins
      // over the general XML, while terminal interface 0 lets the general XML decide.
      if ((as_cfg_terminal_comunicacao != null) && (!as_cfg_terminal_comunicacao.isEmpty())) {
        this.io_parametro_cfg = new DalbeTorParametroComunicacao(AutomacaoXmlFormatar(as_cfg_terminal_comunicacao));
      }
      if ((as_cfg_comunicacao != null) && (!as_cfg_comunicacao.isEmpty())) {
        if ((this.io_parametro_cfg == null) || 
          (this.io_parametro_cfg.DalbeTorAutomationConfiguracao.in_interface == null) || 
          (this.io_parametro_cfg.DalbeTorAutomationConfiguracao.in_interface.intValue() == 0)) {
          this.io_parametro_cfg = new DalbeTorParametroComunicacao(AutomacaoXmlFormatar(as_cfg_comunicacao));
        }
      }
      // Global client flags are reapplied only when there were no earlier settings or the XML
      // differs, compared ignoring case.
      if ((this.io_parametro_cfg != null) && ((lo_comunicacao_anterior == null) || (!lo_comunicacao_anterior.XmlGet().equalsIgnoreCase(this.io_parametro_cfg.XmlGet()))))
      {
        if (this.io_parametro_cfg.DalbeTorAutomationConfiguracao.in_interface == null) {
          throw new DalbeTorProcessamentoException("Modo de processamento indefinido\n\n");
        }
        DalbeTorClient.ALWAYS_ON_TOP = (this.io_parametro_cfg.DalbeTorAutomationConfiguracao.ib_always_on_top != null) && (this.io_parametro_cfg.DalbeTorAutomationConfiguracao.ib_always_on_top.booleanValue());
        // When io_hmp_instance is set the mode is forced to 3 and the window hidden; otherwise the
        // configured interface becomes the mode, and the window is visible except in modes 3, 5
        // and 6.
        if (VSPagueClient.io_hmp_instance != null)
        {
          this.io_transaction_manager.io_client.in_mode = Integer.valueOf(3);
          DalbeTorClient.VISIBLE = false;
        }
        else
        {
          this.io_transaction_manager.io_client.in_mode = this.io_parametro_cfg.DalbeTorAutomationConfiguracao.in_interface;
          DalbeTorClient.VISIBLE = (this.io_transaction_manager.io_client.in_mode.intValue() != 3) && (this.io_transaction_manager.io_client.in_mode.intValue() != 5) && (this.io_transaction_manager.io_client.in_mode.intValue() != 6);
        }
        // The receipt separator defaults to the two characters "/" and "\" when not configured.
        DalbeTorClient.COMPROVANTE_SEPARADOR = this.io_parametro_cfg.DalbeTorAutomationConfiguracao.is_comprovante_separador != null ? this.io_parametro_cfg.DalbeTorAutomationConfiguracao.is_comprovante_separador : "/\\";
        

        DalbeTorClient.COMPROVANTE_NULO = this.io_parametro_cfg.DalbeTorAutomationConfiguracao.ib_comprovante_nulo;
      }
      // Visible is enabled and checked only in modes 0 and 1, and the toolbar mode menu is enabled
      // only when the terminal configuration enables the toolbar and the window is visible.
      if (this.io_mn_item_visivel != null)
      {
        boolean lb_visible = (this.io_transaction_manager.io_client.in_mode.intValue() == 0) || (this.io_transaction_manager.io_client.in_mode.intValue() == 1);
        
        this.io_mn_item_visivel.setEnabled(lb_visible);
        
        this.io_mn_item_visivel.setState(lb_visible);
        
        boolean lb_toolbar_habilitar = (this.io_cfg_data != null) && (this.io_cfg_data.io_cfg_terminal.ib_toolbar_habilitar) && (DalbeTorClient.VISIBLE);
        this.io_mn_modo_toolbar.setEnabled(lb_toolbar_habilitar);
        // With the toolbar hidden, the window follows Visible; with the toolbar showing but no
        // longer allowed, shortcuts are rebuilt, the toolbar hidden and the window shown.
        if (!this.io_transaction_manager.io_client.ToolbarGet().isVisible()) {
          this.io_transaction_manager.io_client.Visible(lb_visible);
        } else if (!lb_toolbar_habilitar)
        {
          this.io_transaction_manager.io_client.ShortCutGet().CreateComponents();
          
          this.io_transaction_manager.io_client.ShortCutGet().EnableSet(true);
          
          this.io_transaction_manager.io_client.ToolbarGet().VisibleSet(false);
          
          this.io_transaction_manager.io_client.Visible(true);
        }
      }
      if (this.io_mn_item_topo != null)
      {
        this.io_mn_item_topo.setState(DalbeTorClient.ALWAYS_ON_TOP);
        
        VBIWindow.AlwaysOnTopSet(DalbeTorClient.ALWAYS_ON_TOP);
      }
      // The progress window is re-created on every call, on the error path as well.
      this.io_transaction_manager.WindowProgressInstanciar();
      if (!this.io_transaction_manager.io_client.ToolbarGet().isVisible()) {
        this.io_transaction_manager.io_client.ShortCutGet().EnableSet(true);
      }
    }
    catch (Exception ex)
    {
      // Any failure turns the tray icon red and is shown in a window.
      io_tray_icon.ImageSet(VBIImage.v$pague_red_16x16);
      
      this.io_transaction_manager.WindowProgressInstanciar();
      
      this.io_transaction_manager.io_client.new V$PagueClientWindowException(ex);
    }
  }
  
  private final String AutomacaoXmlFormatar(String as_xml_comunicacao)
  {
    String ls_xml_nome = DalbeTorParametroComunicacao.class.getSimpleName();
    String ls_xml_informacao_header = "<DalbeTorAutomationConfiguracao>";
    // When the XML contains io_cfg_sap, the section is taken up to "</io_cfg_sap>" so that block
    // stays inside; otherwise up to the closing automation configuration tag.
    String ls_xml_informacao_trailer = as_xml_comunicacao.contains("io_cfg_sap") ? "</io_cfg_sap>" : "</DalbeTorAutomationConfiguracao>";
    String ls_xml_header = "<XMLRoot>";
    String ls_xml_trailer = "</XMLRoot>";
    // The text between the opening automation configuration tag and the trailer, as
    // VeSString.Substring finds it; when it returns null the input is returned unchanged.
    String ls_xml_estrutura = VeSString.Substring(as_xml_comunicacao, "<DalbeTorAutomationConfiguracao>", 1, ls_xml_informacao_trailer, 1);
    
    // Anything before "<XMLRoot>" is kept, and the section is rewrapped as XMLRoot, then an
    // element named after the communication parameter class's simple name, then the automation
    // configuration tag, the section and the trailer, so whatever else the input held around the
    // section is dropped.
    return ls_xml_estrutura == null ? as_xml_comunicacao : new StringBuilder(String.valueOf(as_xml_comunicacao.indexOf("<XMLRoot>") >= 0 ? as_xml_comunicacao.substring(0, as_xml_comunicacao.indexOf("<XMLRoot>")) : "")).append("<XMLRoot>").append("<").append(ls_xml_nome).append(">").append("<DalbeTorAutomationConfiguracao>").append(ls_xml_estrutura).append(ls_xml_informacao_trailer).append("</").append(ls_xml_nome).append(">").append("</XMLRoot>").toString();
  }
  
  public void AutomacaoIniciar()
  {
    try
    {
      // Needs settings from AutomacaoConfigurar; without them an error is shown and nothing
      // starts.
      if (this.io_parametro_cfg == null) {
        throw new DalbeTorProcessamentoException("Não foi possível abrir a porta de comunicação. Automação inoperante.\n\n");
      }
      if (this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet() != null) {
        this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortSet(this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet());
      }
      // Port order: application port from the arguments, then the configured in_port, then 60906;
      // the chosen port is written back to the arguments.
      VeSInteger ln_port = this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet() != null ? this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet() : this.io_parametro_cfg.DalbeTorAutomationConfiguracao.in_port != null ? new VeSInteger(this.io_parametro_cfg.DalbeTorAutomationConfiguracao.in_port.intValue()) : new VeSInteger(60906L);
      

      this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortSet(ln_port);
      
      // Tracing is on when either the configuration or the arguments enable it.
      boolean lb_trace = (this.io_parametro_cfg.DalbeTorAutomationConfiguracao.ib_trace) || (this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationTraceEnable());
      

      String ls_modo_processamento = null;
      // Mode 0 is an error, 1 (Standalone) only ends the current interface, 2, 3 and 6 use a
      // socket, 4 exchanges request and response files, and 5 takes its interaction from
      // VSPagueClientToSap.
      switch (this.io_transaction_manager.io_client.in_mode.intValue())
      {
      case 0: 
        throw new DalbeTorProcessamentoException(new StringBuilder("Modo de processamento (").append(this.io_transaction_manager.io_client.in_mode).append(") indefinido").append("\n").append("\n").toString());
      case 1: 
        ls_modo_processamento = "Standalone";
        AutomacaoComunicacaoFinalizar();
        break;
      case 2: 
      case 3: 
      case 6: 
        boolean lb_same_object = false;
        int ln_array_size;
        // Linear search for the port among those already set up; when found nothing is rebuilt, so
        // a reactivation with the same port keeps the running interface and prints no mode.
        if ((ln_array_size = this.io_arl_socket.size()) > 0) {
          for (int ln_indice_socket = 0; (ln_indice_socket < ln_array_size) && 
            (!(lb_same_object = ln_port.compareTo(this.io_arl_socket.get(ln_indice_socket)) == 0)); ln_indice_socket++) {}
        }
        if (!lb_same_object)
        {
          this.io_arl_socket.add(ln_port);
          if ((this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet() != null) && (!this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet().equals(ln_port))) {
            throw new DalbeTorProcessamentoException("Porta de comunicação com a automação difere da configurada no servidor\n\n");
          }
          AutomacaoComunicacaoFinalizar();
          
          VeSCommSocketConfiguration lo_cfg_socket = new VeSCommSocketConfiguration();
          // A websocket configuration replaces the plain socket one when ib_websocket is true; the
          // host defaults to "", and the 1000 ms automatic reconnect delay is set only when a host
          // is configured.
          if ((this.io_parametro_cfg.DalbeTorAutomationConfiguracao.ib_websocket != null) && (this.io_parametro_cfg.DalbeTorAutomationConfiguracao.ib_websocket.booleanValue()))
          {
            ls_modo_processamento = "Websocket";
            lo_cfg_socket = new VBICommWebsocketConfiguration();
          }
          lo_cfg_socket.is_host = (this.io_parametro_cfg.DalbeTorAutomationConfiguracao.is_host != null ? this.io_parametro_cfg.DalbeTorAutomationConfiguracao.is_host : "");
          
          lo_cfg_socket.in_port = ln_port;
          lo_cfg_socket.ib_secure_socket_layer = this.io_parametro_cfg.DalbeTorAutomationConfiguracao.ib_secure_socket_layer;
          lo_cfg_socket.in_reconnect_automatic_delay = (this.io_parametro_cfg.DalbeTorAutomationConfiguracao.is_host != null ? Long.valueOf(1000L) : null);
          
          lo_cfg_socket.ib_trace = lb_trace;
          
          VeSComm lo_com_listen = VeSComm.Factory(lo_cfg_socket.XmlGet());
          // Mode 2 listens on lo_com_listen in the foreground, mode 3 in the background.
          if (this.io_transaction_manager.io_client.in_mode.intValue() == 2)
          {
            ls_modo_processamento = "Foreground";
            this.io_client_automation_interaction = new VSPagueClientAutomationInteractionForeground(this.io_transaction_manager, lo_com_listen);
          }
          else if (this.io_transaction_manager.io_client.in_mode.intValue() == 6)
          {
            VSPagueClientCommandLine lo_command_line = this.io_transaction_manager.io_client.ArgumentsClientGet().CommandLineGet();
            // In mode 6 with the establishment-store-terminal argument equal to "x", a separate
            // client main starts with this process's server host and port arguments and this
            // socket port as merchant application port, and this manager is finalized after
            // waiting up to 5 seconds on the decorate thread; otherwise a Driver interface serves
            // the commercial application on the socket configuration.
            if ((lo_command_line.ArgumentExists(lo_command_line.EstabelecimentoLojaTerminal())) && (lo_command_line.ValueGet(lo_command_line.EstabelecimentoLojaTerminal()).equals("x")))
            {
              ls_modo_processamento = "Driver com Instância Automática de V$PagueClient";
              
              VSPagueClientCommandLine lo_client_command_line = new VSPagueClientCommandLine(DalbeTorClient.ArgumentsGet());
              String[] ls_arguments = { lo_client_command_line.ServerHostArgumentGet(), lo_client_command_line.ValueGet(lo_client_command_line.ServerHostArgumentGet()), lo_client_command_line.ServerDefaultPortArgumentGet(), lo_client_command_line.ValueGet(lo_client_command_line.ServerDefaultPortArgumentGet()), lo_client_command_line.MerchantApplicationPortArgumentGet(), lo_cfg_socket.in_port.toString() };
              
              VSPagueClientCommandLine lo_main_command_line = new VSPagueClientCommandLine(ls_arguments);
              VSPagueClientMain lo_cli_main = new VSPagueClientMain(lo_main_command_line);
              lo_cli_main.Start();
              try
              {
                this.io_th_color.join(5000L);
                this.io_transaction_manager.Finalize();
              }
              catch (Throwable ex) {}
            }
            else
            {
              ls_modo_processamento = "Driver";
              this.io_client_automation_interaction = new VSPagueClientAutomationInteractionDriver(this.io_transaction_manager, new VSPagueClientCommAplicacaoComercial(lo_cfg_socket));
            }
            // Mode 6 is stored as 3 afterwards, so later code sees the background mode.
            this.io_transaction_manager.io_client.in_mode = Integer.valueOf(3);
          }
          else if (this.io_transaction_manager.io_client.in_mode.intValue() == 3)
          {
            ls_modo_processamento = "Background";
            this.io_client_automation_interaction = new VSPagueClientAutomationInteractionBackground(this.io_transaction_manager, lo_com_listen);
          }
        }
        break;
      case 4: 
        ls_modo_processamento = "File";
        
        AutomacaoComunicacaoFinalizar();
        
        // File mode takes the request and response paths and the print, tag, confirmation and
        // trace flags from the configuration.
        this.io_client_automation_interaction = new DalbeTorClientAutomationInteractionFile(this.io_transaction_manager, this.io_parametro_cfg.DalbeTorAutomationConfiguracao.is_path_request, this.io_parametro_cfg.DalbeTorAutomationConfiguracao.is_path_response, this.io_parametro_cfg.DalbeTorAutomationConfiguracao.is_impressao_via, this.io_parametro_cfg.DalbeTorAutomationConfiguracao.ib_tags_validar, this.io_parametro_cfg.DalbeTorAutomationConfiguracao.ib_tag_proprietaria, this.io_parametro_cfg.DalbeTorAutomationConfiguracao.ib_solicitar_confirmacao_desfazimento, lb_trace);
        


        break;
      case 5: 
        ls_modo_processamento = "Sap";
        
        AutomacaoComunicacaoFinalizar();
        
        // The flag passed tells whether is_sap_identifier equals the fixed authorization
        // identifier.
        this.io_client_automation_interaction = new VSPagueClientToSap("VSPAGUE_AUTHORIZATION".equals(this.io_transaction_manager.io_client.is_sap_identifier), this.io_transaction_manager, this.io_parametro_cfg.io_cfg_sap).io_sap_interaction;
      }
      if (ls_modo_processamento != null) {
        System.out.println(new StringBuilder("Aplicação configurada com modo de processamento \"").append(ls_modo_processamento).append("\"").toString());
      }
    }
    catch (Exception ex)
    {
      this.io_transaction_manager.io_client.new V$PagueClientWindowException(ex);
    }
  }
  
  private void AutomacaoComunicacaoFinalizar()
    throws DalbeTorProcessamentoException
  {
    // Ends the current interface before another is built or standalone mode is chosen.
    if (this.io_client_automation_interaction != null)
    {
      this.io_client_automation_interaction.Finalize();
      
      this.io_client_automation_interaction = null;
    }
  }
  
  public void CreateTrayIcon()
  {
    try
    {
      PopupMenu lo_mn_tray = new PopupMenu();
      // The tooltip is the application name with '&' replaced by 'e', plus "(port)" when an
      // application port was given; Start later appends other instances' ports to it.
      io_tray_icon = new VBITrayIcon(VBIImage.v$pague_red_16x16, new StringBuilder(String.valueOf(DalbeTorClient.ApplicationGet().replace('&', 'e'))).append(this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet() != null ? new StringBuilder("(").append(this.io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet()).append(")").toString() : "").toString(), lo_mn_tray);
      

      ArrayList<MenuItem> lo_al_menu_item = this.io_transaction_manager.io_client.MenuItemOptionalAdd();
      MenuItem[] lo_mn_item = new MenuItem[lo_al_menu_item.size()];
      lo_al_menu_item.toArray(lo_mn_item);
      for (int ln_1 = 0; ln_1 < lo_mn_item.length; ln_1++) {
        lo_mn_tray.add(lo_mn_item[ln_1]);
      }
      lo_mn_tray.addSeparator();
      Menu ao_mn_verificar = new Menu("Verificar")
      {
        {
          add(new MenuItem("PIN-Pad")
          {
            {
              addActionListener(new ActionListener()
              {
                public void actionPerformed(ActionEvent ao_evt)
                {
                  try
                  {
                    // Opens pinpad communication, shows maker, model and serial, disconnects again
                    // and clears the failure flag, which lets the decorate thread drop the
                    // no-pinpad icon.
                    DalbeTorClientToServer.this.io_transaction_manager.PinpadComunicacaoIniciar();
                    if (DalbeTorClientToServer.this.io_transaction_manager.io_client.PinpadGet() == null) {
                      throw new Exception("Não foi possível conectar no PIN-Pad");
                    }
                    VBIWindowMessage.InformationShow(new StringBuilder("PIN-Pad ").append(DalbeTorClientToServer.this.io_transaction_manager.io_client.PinpadGet().is_pinpad_fabricante_nome).append(' ').append(DalbeTorClientToServer.this.io_transaction_manager.io_client.PinpadGet().is_pinpad_hardware_modelo).append(" (").append(DalbeTorClientToServer.this.io_transaction_manager.io_client.PinpadGet().is_pinpad_numero_serie).append(") conectado").toString());
                    DalbeTorClientToServer.this.io_transaction_manager.io_client.PinpadGet().Disconnect();
                    
                    DalbeTorClientToServer.this.io_transaction_manager.ib_falha_pinpad = false;
                  }
                  catch (Exception ex)
                  {
                    DalbeTorClientToServer.this.io_transaction_manager.io_client.new V$PagueClientWindowException(ex);
                  }
                }
              });
            }
          });
        }
      };
      lo_mn_tray.add(ao_mn_verificar);
      
      this.io_mn_modo_toolbar = new Menu("Modo")
      {
        {
          add(new MenuItem("Horizontal")
          {
            {
              addActionListener(new ActionListener()
              {
                public void actionPerformed(ActionEvent ao_evt)
                {
                  // Both orientation items lay out the toolbar with the shortcut buttons, show it
                  // and uncheck Visible.
                  DalbeTorClientToServer.this.io_transaction_manager.io_client.ToolbarGet().ToolBarDimension(DalbeTorClientToServer.this.io_transaction_manager.io_client.ToolbarGet().HORIZONTAL, DalbeTorClientToServer.this.io_transaction_manager.io_client.ShortCutGet().ShortCutButtonsGet());
                  
                  DalbeTorClientToServer.this.io_transaction_manager.io_client.ToolbarGet().VisibleSet(true);
                  
                  DalbeTorClientToServer.this.io_mn_item_visivel.setState(false);
                }
              });
            }
          });
          add(new MenuItem("Vertical")
          {
            {
              addActionListener(new ActionListener()
              {
                public void actionPerformed(ActionEvent ao_evt)
                {
                  DalbeTorClientToServer.this.io_transaction_manager.io_client.ToolbarGet().ToolBarDimension(DalbeTorClientToServer.this.io_transaction_manager.io_client.ToolbarGet().VERTICAL, DalbeTorClientToServer.this.io_transaction_manager.io_client.ShortCutGet().ShortCutButtonsGet());
                  
                  DalbeTorClientToServer.this.io_transaction_manager.io_client.ToolbarGet().VisibleSet(true);
                  
                  DalbeTorClientToServer.this.io_mn_item_visivel.setState(false);
                }
              });
            }
          });
        }
      };
      this.io_mn_modo_toolbar.setEnabled(DalbeTorClient.VISIBLE);
      lo_mn_tray.add(this.io_mn_modo_toolbar);
      
      Menu ao_mn_opcoes = new Menu("Opções")
      {
        {
          DalbeTorClientToServer.this.io_mn_item_topo = new CheckboxMenuItem("No topo");
          
          // The checkbox state is applied through VBIWindow.AlwaysOnTopSet on every change.
          DalbeTorClientToServer.this.io_mn_item_topo.addItemListener(new ItemListener()
          {
            public void itemStateChanged(ItemEvent evt)
            {
              DalbeTorClientToServer.this.io_mn_item_topo.setState(DalbeTorClientToServer.this.io_mn_item_topo.getState());
              
              VBIWindow.AlwaysOnTopSet(DalbeTorClientToServer.this.io_mn_item_topo.getState());
            }
          });
          add(DalbeTorClientToServer.this.io_mn_item_topo);
          
          DalbeTorClientToServer.this.io_mn_item_visivel = new CheckboxMenuItem("Visivel");
          
          // Rebuilds and enables the shortcuts, flips the client window's visibility and hides the
          // toolbar.
          DalbeTorClientToServer.this.io_mn_item_visivel.addItemListener(new ItemListener()
          {
            public void itemStateChanged(ItemEvent evt)
            {
              DalbeTorClientToServer.this.io_transaction_manager.io_client.ShortCutGet().CreateComponents();
              
              DalbeTorClientToServer.this.io_transaction_manager.io_client.ShortCutGet().EnableSet(true);
              
              DalbeTorClientToServer.this.io_transaction_manager.io_client.Visible(!DalbeTorClientToServer.this.io_transaction_manager.io_client.Visible());
              
              DalbeTorClientToServer.this.io_transaction_manager.io_client.ToolbarGet().VisibleSet(false);
            }
          });
          add(DalbeTorClientToServer.this.io_mn_item_visivel);
        }
      };
      lo_mn_tray.add(ao_mn_opcoes);
      
      lo_mn_tray.addSeparator();
      
      MenuItem lo_mn_item_sobre = new MenuItem("Sobre");
      lo_mn_item_sobre.addActionListener(new AbstractAction()
      {
        public void actionPerformed(ActionEvent e)
        {
          DalbeTorClient.ApplicationVersionGet().AboutShow();
        }
      });
      lo_mn_tray.add(lo_mn_item_sobre);
      
      lo_mn_tray.addSeparator();
      
      MenuItem lo_mn_item_sair = new MenuItem("Sair");
      
      // Releases the application lock before ending the process.
      lo_mn_item_sair.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          DalbeTorClientToServer.this.io_transaction_manager.io_client.ApplicationUnlock();
          System.exit(0);
        }
      });
      lo_mn_tray.add(lo_mn_item_sair);
    }
    catch (SecurityException ex)
    {
      new SecurityException("Não foi possivel carregar o System Tray para este sistema operacional", ex);
    }
    catch (Exception ex)
    {
      // Any other failure falls back to showing the client window and telling the user the tray is
      // unsupported.
      this.io_transaction_manager.io_client.Visible(true);
      
      VBIWindowMessage.InformationShow("O sistema operacional não suporta o TrayIcon");
      ex.printStackTrace();
    }
  }
  
  /**
   * Each call starts a new download thread and keeps it in io_update_process for UpdateProcessing.
   */
  public void Update()
  {
    (this.io_update_process = new UpdateProcess()).start();
  }
  
  private UpdateProcess io_update_process;
  
  /** A download of the new version (Update) running. */
  final boolean UpdateProcessing()
  {
    // False before the first Update and once the thread has ended.
    return (this.io_update_process != null) && (this.io_update_process.isAlive());
  }
  
  private final class UpdateProcess
    extends Thread
  {
    private VBIWindowApplicationUpdate io_window_update = new VBIWindowApplicationUpdate(new StringBuilder(String.valueOf(DalbeTorClient.ApplicationNameGet())).append(" - Atualização de versão").toString(), "", DalbeTorClient.ApplicationNameGet(), 490, 215, VBIImage.dialog_information_48x48, DalbeTorClient.VISIBLE);
    
    private UpdateProcess()
    {
      super("Update Process");
      
      setDaemon(true);
      // Daemon, so a running download never keeps the process alive.
      setPriority(VBIThread.ThreadPriorityPercentageGet(20.0D));
    }
    
    public void run()
    {
      // A NEW file already present means a finished download is waiting, so only a message is
      // shown.
      if (!VBIFile.FileExists("V$PagueClient.NEW")) {
        try
        {
          // The jar's modification time and the connection identity go with every request; a TMP
          // file left by an earlier attempt is deleted first.
          VBIDatetime ld_data_modified = new VBIDatetime(new File("V$PagueClient.jar").lastModified());
          
          VBIFile.FileDelete("V$PagueClient.TMP");
          
          int ln_old_position = 0;
          
          DalbeTorUpdate lo_update = new DalbeTorUpdate();
          
          String[] ls_terminal_endereco = DalbeTorClientToServer.this.ConnectionIdentifierGet();
          
          // The first request asks from position 0 with total size -1.
          lo_update.io_resources = new DalbeTorUpdate.ResourceToUpdate[] { lo_update.new ResourceToUpdate("V$PagueClient.NEW", DalbeTorClient.ApplicationVersionGet().toString(), ld_data_modified, -1, ln_old_position, null, 0, false, null, ls_terminal_endereco) };
          // the new version is received in chunks until the whole file has arrived
          for (;;)
          {
            lo_update = (DalbeTorUpdate)DalbeTorClientToServer.this.SendReceive(DalbeTorUtil.SERVICE_UPDATE, lo_update, 180000);
            if (lo_update.io_resources == null) {
              throw new DalbeTorClientException("Atualização indisponível. Habilite-a no servidor primeiro.");
            }
            VBIFile.ByteToFile("V$PagueClient.TMP", lo_update.io_resources[0].ih_resource_data, true);
            if (DalbeTorClientToServer.io_tray_icon != null) {
              // Progress uses integer division: position 245760 of 491520 gives 24576000 / 491520
              // = 50; it is updated only when a tray icon exists.
              this.io_window_update.ProgressValueSet(lo_update.io_resources[0].in_resource_position.intValue() * 100 / lo_update.io_resources[0].in_resource_total_size.intValue());
            }
            // Once the position reaches the total size the download is complete: a matching MD5
            // renames TMP to NEW, a different MD5 cancels with an error, and a missing MD5 ends
            // the thread without a rename.
            if (lo_update.io_resources[0].in_resource_position.intValue() == lo_update.io_resources[0].in_resource_total_size.intValue())
            {
              if (lo_update.io_resources[0].ih_resource_md5 != null)
              {
                if (Arrays.equals(lo_update.io_resources[0].ih_resource_md5, VBISecurity.MD5Compute("V$PagueClient.TMP")))
                {
                  VBIFile.FileRename("", "V$PagueClient.TMP", "V$PagueClient.NEW");
                  return;
                }
                throw new DalbeTorClientException("Atualização cancelada - Falha na verificação do arquivo recebido");
              }
              new DalbeTorClientException("Atualização cancelada - Falha na verificação do arquivo recebido");
              return;
            }
            // The next request repeats the reply's total size and position, asking for the data
            // after what has arrived.
            DalbeTorUpdate.ResourceToUpdate[] updates = new DalbeTorUpdate.ResourceToUpdate[1];
            updates[0] = lo_update.new ResourceToUpdate("V$PagueClient.NEW", DalbeTorClient.ApplicationVersionGet().toString(), ld_data_modified, lo_update.io_resources[0].in_resource_total_size.intValue(), lo_update.io_resources[0].in_resource_position.intValue(), null, 0, false, null, ls_terminal_endereco);
            lo_update.io_resources = updates;
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
          // Client exceptions also stop the window's theme thread and show their message with an
          // error icon; every error is shown in a window too.
          if ((ex instanceof DalbeTorClientException))
          {
            this.io_window_update.io_thd_theme.interrupt();
            this.io_window_update.LegendSet(ex.getMessage());
            this.io_window_update.IconSet(VBIImage.dialog_error_48x48);
          }
          DalbeTorClientToServer.this.io_transaction_manager.io_client.new V$PagueClientWindowException(ex);
        }
      } else {
        this.io_window_update.io_thd_theme.interrupt();
        this.io_window_update.LegendSet(new StringBuilder("Já existe uma versão atualizada no diretório (VBI").append(VBIFile.NAME_SEPARATOR).append("V$Pague").append(VBIFile.NAME_SEPARATOR).append("Client").append(VBIFile.NAME_SEPARATOR).append(")").toString());
        this.io_window_update.IconSet(VBIImage.dialog_error_48x48);
      }
    }
  }
  
  public boolean EmployeeAuthentication(String as_user, String as_password)
    throws Exception
  {
    // Sends the terminal's establishment, store and terminal with the user and password as a store
    // user, waits up to 30 s, and the reply must be a Boolean.
    Object lo_receive = SendReceive(DalbeTorUtil.SERVICE_AUTHENTICATION, new DalbeTorAuthenticate(this.io_transaction_manager.io_client.is_estabelecimento, this.io_transaction_manager.io_client.is_loja, this.io_transaction_manager.io_client.is_terminal, as_user, as_password, DalbeTorUtil.USUARIO_LOJISTA), SERVICE_AUTHENTICATION_TIMEOUT);
    
    return ((Boolean)lo_receive).booleanValue();
  }
  
  public final DalbeTorOSConsult ManutencaoRedeConsultar(VeSInteger[] an_sequencial)
    throws Exception
  {
    DalbeTorOSConsult lo_consult_os = null;
    // With no sequence numbers the query is built from the terminal configuration and the
    // datastore's network and network version; otherwise it asks for those numbers. The wait is up
    // to 180 s.
    if (an_sequencial == null) {
      lo_consult_os = new DalbeTorOSConsult(TerminalConfiguracaoGet(this.io_transaction_manager.io_datastore).is_estabelecimento, TerminalConfiguracaoGet(this.io_transaction_manager.io_datastore).is_loja, TerminalConfiguracaoGet(this.io_transaction_manager.io_datastore).is_terminal, this.io_transaction_manager.io_datastore.TransacaoGet().is_rede, this.io_transaction_manager.io_datastore.TransacaoGet().is_rede_versao, null, null, null, null);
    } else {
      lo_consult_os = new DalbeTorOSConsult(an_sequencial);
    }
    return (DalbeTorOSConsult)SendReceive(DalbeTorUtil.SERVICE_CONSULTAR_OS, lo_consult_os, SERVICE_OS_CONSULT_TIMEOUT);
  }
  
  public DalbeTorTransactionConsult TransacaoConsultar(DalbeTorTransactionConsult ao_pending)
    throws Exception
  {
    // A null query becomes an empty one; either way the terminal identity and transaction type
    // overwrite whatever it held.
    if (ao_pending == null) {
      ao_pending = new DalbeTorTransactionConsult();
    }
    ao_pending.is_estabelecimento = this.io_transaction_manager.io_client.is_estabelecimento;
    ao_pending.is_loja = this.io_transaction_manager.io_client.is_loja;
    ao_pending.is_terminal = this.io_transaction_manager.io_client.is_terminal;
    ao_pending.is_tipo_transacao = this.io_transaction_manager.io_datastore.TransacaoGet().is_tipo;
    
    return (DalbeTorTransactionConsult)SendReceive(DalbeTorUtil.SERVICE_TRANSACTION_CONSULT, ao_pending, SERVICE_TRANSACTION_CONSULT_TIMEOUT);
  }
  
  public boolean TransacaoPendenteConsultar(Object[] ao_dados_transacao)
    throws Exception
  {
    Object lo_receive = SendReceive(DalbeTorUtil.SERVICE_CONSULT_PENDING_UPDATE, ao_dados_transacao, SERVICE_PENDING_CONSULT_UPDATE_TIMEOUT);
    
    return ((Boolean)lo_receive).booleanValue();
  }
  
  public final ArrayList PasswordChange(ArrayList<String> ao_valor_usuario)
    throws Exception
  {
    return (ArrayList)SendReceive(DalbeTorUtil.SERVICE_PASSWORD_CHANGE, ao_valor_usuario, SERVICE_PASSWORD_CHANGE_TIMEOUT);
  }
  
  protected Object ReceiveWait(long an_time, VeSCommService ao_service)
    throws Exception
  {
    Object lo_return = null;
    
    // The queue of this service in io_received; Start must have registered its name.
    LinkedBlockingQueue lo_lbq_service = (LinkedBlockingQueue)this.io_received.get(ao_service.is_service);
    try
    {
      // 0 blocks until an item arrives; any other value waits that many milliseconds and yields
      // null on timeout.
      lo_return = an_time == 0L ? lo_lbq_service.take() : lo_lbq_service.poll(an_time, TimeUnit.MILLISECONDS);
      // A raw Throwable pushed by the receive thread is traced, the service object is added
      // through io_sended into this same queue, and the error is thrown as a client exception.
      if ((lo_return instanceof Throwable))
      {
        VBI.Trace("[ARRUMAR] Não deveria receber uma exceção sem estar dentro do VeSCommServiceExecuted");
        
        ((Throwable)lo_return).printStackTrace();
        if (this.io_sended.containsKey(ao_service.is_service))
        {
          LinkedBlockingQueue lo_arl = (LinkedBlockingQueue)this.io_sended.get(ao_service.is_service);
          lo_arl.add(ao_service);
        }
        throw new DalbeTorClientException((Throwable)lo_return);
      }
      if ((lo_return instanceof VeSCommServiceExecuted))
      {
        VeSCommServiceExecuted lo_service_executed = (VeSCommServiceExecuted)lo_return;
        if (lo_service_executed.io_exception != null) {
          throw new DalbeTorClientException(lo_service_executed.io_exception);
        }
        lo_return = lo_service_executed.io_executed;
      }
    }
    catch (InterruptedException e) {}
    // Within this class an executed service with no result is queued as the marker byte, so null
    // here means a timeout or an interrupt; the exception uses the datastore's network-specific
    // message and code 30001.
    if (lo_return == null) {
      throw new DalbeTorClientException(this.io_transaction_manager.DatastoreGet().RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(142), true), 30001);
    }
    return lo_return;
  }
  
  public void Stop()
  {
    // Only threads still alive are interrupted and nulled, which also stops their loops and lets
    // Start create new ones; disconnect errors are ignored and the static tray icon is kept.
    if ((this.io_th_receive != null) && (this.io_th_receive.isAlive()))
    {
      this.io_th_receive.interrupt();
      this.io_th_receive = null;
    }
    if ((this.io_th_getlog != null) && (this.io_th_getlog.isAlive()))
    {
      this.io_th_getlog.interrupt();
      this.io_th_getlog = null;
    }
    if ((this.io_th_parametro_atualizar != null) && (this.io_th_parametro_atualizar.isAlive()))
    {
      this.io_th_parametro_atualizar.interrupt();
      this.io_th_parametro_atualizar = null;
    }
    if ((this.io_th_color != null) && (this.io_th_color.isAlive()))
    {
      this.io_th_color.interrupt();
      this.io_th_color = null;
    }
    try
    {
      Disconnect();
    }
    catch (VeSComm.VeSCommException e) {}
  }
  
  @Deprecated
  public final boolean isUpdating()
  {
    return false;
  }
  
  public Boolean isActive()
  {
    // Active only when there is an activation whose ib_active is true.
    if ((this.io_activate != null) && (this.io_activate.ib_active.booleanValue())) {
      return Boolean.valueOf(true);
    }
    return Boolean.valueOf(false);
  }
  
  public DalbeTorConfiguracaoTerminal TerminalConfiguracaoGet(DalbeTorConfiguracaoPesquisar ao_configuracao)
  {
    return ao_configuracao.ConfiguracaoDataGet().io_cfg_terminal;
  }
  
  private final int TimeOutTerminalGet()
    throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException
  {
    // In seconds; 60 when the configuration, its terminal part or its timeout is missing.
    return (this.io_transaction_manager.io_datastore.ConfiguracaoDataGet() == null) || (this.io_transaction_manager.io_datastore.ConfiguracaoDataGet().io_cfg_terminal == null) || (this.io_transaction_manager.io_datastore.ConfiguracaoDataGet().io_cfg_terminal.in_timeout == null) ? 60 : this.io_transaction_manager.io_datastore.ConfiguracaoDataGet().io_cfg_terminal.in_timeout.intValue();
  }
  
  public final String[] ConnectionIdentifierGet()
  {
    // Host name, addresses with nulls removed joined by "-", and port text or null; is_cnpj_cpf is
    // added as a fourth entry when set. Addresses {"a", null, "b"} give "a-b".
    String[] ls_identificar = { this.io_parametro_information.is_computador_nome, VeSUtil.ArrayToString(VeSUtil.ArrayNullRemove(this.io_parametro_information.is_computador_endereco), "-"), this.io_parametro_information.in_computador_porta == null ? null : this.io_parametro_information.in_computador_porta.toString() };
    if (this.io_parametro_information.is_cnpj_cpf != null) {
      ls_identificar = VeSUtil.ArrayConcatenate(ls_identificar, new String[] { this.io_parametro_information.is_cnpj_cpf });
    }
    return ls_identificar;
  }
  
  public final void ConnectionIdentifierSet(String as_identifier, String as_hostname, String[] as_mac_address, VeSInteger an_port, String as_estabelecimento, String as_loja, String as_terminal, String as_cnpj_cpf)
  {
    // The new info starts inactive, with no parameter version and the current client version.
    this.io_parametro_information = new DalbeTorParametroInfo(Boolean.valueOf(false), as_hostname, as_mac_address, an_port, as_estabelecimento, as_loja, as_terminal, null, DalbeTorClient.ApplicationVersionGet().toString(), as_cnpj_cpf);
    

    // Identifier format is host(addresses)/application name/(as_identifier), then "/port" and
    // "/is_cnpj_cpf" when set: host "pos1" with address "x", application "App", identifier "7000"
    // and port 7000 give "pos1(x)/App/(7000)/7000".
    IdentifierSet(new StringBuilder(String.valueOf(this.io_parametro_information.is_computador_nome)).append("(").append(VeSUtil.ArrayToString(this.io_parametro_information.is_computador_endereco)).append(")").append("/").append(VBIMain.ApplicationNameGet()).append("/").append("(").append(as_identifier).append(")").append(this.io_parametro_information.in_computador_porta == null ? "" : new StringBuilder("/").append(this.io_parametro_information.in_computador_porta).toString()).append(this.io_parametro_information.is_cnpj_cpf == null ? "" : new StringBuilder("/").append(this.io_parametro_information.is_cnpj_cpf).toString()).toString());
  }
  
  public final DalbeTorParametroInfo ParameterInformationGet()
  {
    return this.io_parametro_information;
  }
}
