package dalbetor.client.lib.comm;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lib.VBI;
import lib.VeSUtil;
import lib.comm.VeSComm;
import lib.comm.structure.VeSCommConfiguration;
import lib.comm.structure.VeSCommConnectScript;
import lib.interfac.VBIInterfaceUnderflowException;
import lib.thread.VBIThread;
import lib.type.VeSException;
import lib.xml.VBIXmlException;

/**
 * Abstract communicator that can share one real VeSComm connection with other communicators of a
 * different TYPE; a single receive thread splits incoming bytes into packets and queues each one
 * to the sharer whose type matches.
 */
public abstract class VSPagueClientComm extends VeSComm implements Runnable
{
  public enum TYPE
  {
    PIN_PAD,
    VSPAGUE_CLIENT_DRIVER
    ;
  }
  /**
   * Permite compartilhar a mesma conexão real entre diversos comunicadores. Uma única thread-receive recebe os dados
   * da conexão real e os distribui ao comunicador correspondente ao tipo do pacote. Quando nenhum comunicador
   * permanece conectado, a conexão compartilhada é desconectada.
   */
  private static final Hashtable<VeSComm,ArrayList<VSPagueClientComm>> SHAREDS = new Hashtable<VeSComm,ArrayList<VSPagueClientComm>>();
  private final TYPE ie_type;
  private VeSComm io_comm;
  /**
   * Lista para recebimento de dados.
   */
  protected final LinkedBlockingQueue<VeSCommReceive> io_lbq_received = new LinkedBlockingQueue<VeSCommReceive>();
  /**
   * Thread para recebimento de dados.
   */
  private VBIThread io_thd_receive;
  /**
   * Background daemon that, every 3 seconds, disconnects every communicator still registered on a
   * shared connection that has been disconnected, so that DisconnectAll removes the entry from SHAREDS.
   */
  static
  {
    String ls_thread_name = "V$PagueClientComm.SharedsManager";
    
    new VBIThread(ls_thread_name,true,false,true,false,new Runnable()
    {
      public final void run()
      {
        try
        {
          while (true)
          {
            Thread.sleep(3000);
            // Snapshot of the keys, because Disconnect removes entries from SHAREDS while this
            // loop is running.
            Object[] lo_lst_comm = SHAREDS.keySet().toArray();
            
            for (int ln_1 = 0;ln_1 < lo_lst_comm.length;ln_1++)
            {
              VeSComm lo_comm = (VeSComm)lo_lst_comm[ln_1];
              
              if (lo_comm.Disconnected())
              {
                Object[] lo_client_comm = SHAREDS.get(lo_comm).toArray();
                
                VBI.Trace("Conexões abertas: "+VeSUtil.ArrayToString(lo_client_comm));
                for (int ln_2 = 0;(lo_client_comm != null && ln_2 < lo_client_comm.length);((VSPagueClientComm)lo_client_comm[ln_2++]).Disconnect());
              }
            }
          }
        }
        catch (InterruptedException ex)
        {
          VBI.Trace("Interrupted thread "+ls_thread_name);
        }
        catch (Throwable thb)
        {
          VeSException.StackPrint(thb);
        }
      }
    });
  }
  
  public VSPagueClientComm(TYPE ae_type,VeSCommConfiguration ao_configuration) throws VBIXmlException
  {
    super(new VeSCommConfiguration[]{ao_configuration});
    ie_type = ae_type;
  }
  
  public VSPagueClientComm(TYPE ae_type,VeSComm ao_comm) throws VeSCommException
  {
    super(new VeSCommConfiguration[]{ao_comm.ConfigurationGet()});
    ie_type = ae_type;
    Connect(null,ao_comm);
  }
  
  @Override
  protected final void Connect() throws VeSCommAlreadyConnectedException,VeSCommException
  {
  }
  
  @Override
  public Integer[] Connect(VeSCommConnectScript ao_connect_script) throws VeSCommAlreadyConnectedException,VeSCommException
  {
    Integer[] ln_connections;
    
    // Se a conexão já estiver aberta
    if (io_comm != null)
    {
      throw new VeSCommAlreadyConnectedException();
    }
    else
    {
      VeSComm lo_comm_work = null;
      
      try
      {
        // Instancia uma nova conexão e tenta conectar através dela, porem a conexão é so usada como ponteiro
        lo_comm_work = VeSComm.Factory(ConfigurationGet().XmlGet());
      }
      catch (VBIXmlException ex)
      {
        throw new VeSCommException(ex);
      }
      ln_connections = Connect(ao_connect_script,lo_comm_work);
    }
    return(ln_connections);
  }
  
  /**
   * Joins an existing sharing group for ao_comm, or starts one. A group never holds two
   * communicators of the same TYPE; if one is found, IllegalArgumentException is thrown.
   */
  private final Integer[] Connect(VeSCommConnectScript ao_connect_script,VeSComm ao_comm) throws VeSCommException
  {
    Integer[] ln_connections = null;
    
    if (SHAREDS.get(ao_comm) != null && !SHAREDS.get(ao_comm).isEmpty())
    {
      // Procura pelos objetos que ja compartilham a mesma conexão para obter a conexão real
      ArrayList<VSPagueClientComm> lo_arl_client_comm = (ArrayList<VSPagueClientComm>)SHAREDS.get(ao_comm).clone();
      
      for (VSPagueClientComm lo_client_comm : lo_arl_client_comm)
      {
        // Este sistema não permite a conexão do mesmo tipo de objeto no mesmo canal
        if (lo_client_comm.ie_type == ie_type || !lo_client_comm.io_comm.equals(ao_comm))
          throw new IllegalArgumentException("Não é permitido conexões de mesmo tipo ("+ie_type+")");
        // Takes over the real connection and the receive thread already used by the group, so no
        // second reader is started on the same connection.
        ao_comm = lo_client_comm.io_comm;
        io_thd_receive = lo_client_comm.io_thd_receive;
      }
      VBI.Trace(this+" passa a compartilhar a conexão \""+ao_comm+"\" com outro(s) "+SHAREDS.get(ao_comm).size()+" objeto(s)");
      // Ordena a lista com os comunicadores conectados a mesma comunicação, com o PinPad sempre à frente
      SHAREDS.get(ao_comm).add((ie_type == VSPagueClientComm.TYPE.PIN_PAD ? 0 : SHAREDS.get(ao_comm).size()),this);
      
      ArrayList<Integer> lo_arl_connections = new ArrayList<Integer>();
      
      for (VeSCommConnection lo_connection : ao_comm.ConnectionGet())
        lo_arl_connections.add(lo_connection.in_connection);
      ln_connections = lo_arl_connections.toArray(new Integer[lo_arl_connections.size()]);
    }
    else
    {
      // Criação de uma nova thread para recebimento de dados para todos que compartilham esta mesma conexão
      if (ao_comm.Disconnected())
        ln_connections = ao_comm.Connect(ao_connect_script);
      else
        ln_connections = new Integer[]{ao_comm.ConnectionGet().length};
      // Inclui o primeiro objeto da lista
      ArrayList<VSPagueClientComm> lo_arl_client_comm = new ArrayList<VSPagueClientComm>();
      lo_arl_client_comm.add(this);
      SHAREDS.put(ao_comm,lo_arl_client_comm);
      // The receive thread runs this object's run(), which reads from io_comm; io_comm is
      // therefore assigned below, before the thread is started.
      io_thd_receive = ReceiveThreadCreate(getClass().getSimpleName()+".Receive."+ie_type+"|"+ao_comm);
    }
    String ls_debug = "x SHAREDS "+SHAREDS.size()+" | SHAREDS.get(io_comm) "+SHAREDS.get(ao_comm).size();
    VBI.Trace(ls_debug);
    io_comm = ao_comm;
    // A thread taken over from a group is normally already alive, so only a new thread is started.
    if (!io_thd_receive.Alive())
      io_thd_receive.Start();
    return(ln_connections);
  }
  
  @Override
  public final boolean Connected()
  {
    // Se a variável é diferente de vazio então obrigatoriamente a conexão deve estar aberta, mas ainda assim, então
    // verifica o status da conexão
    if (io_comm != null && io_comm.Connected())
      return(true);
    else
      return(false);
  }
  
  private final void ConnectionCheck() throws VBICommDisconnectedException
  {
    if (Disconnected())
      throw new VBICommDisconnectedException();
  }
  
  @Override
  protected final void Disconnect()
  {
    DisconnectAll();
  }
  
  @Override
  protected final void Disconnect(VeSCommConnection ao_connection)
  {
    io_comm.Disconnect(ao_connection.in_connection);
  }
  
  /**
   * Removes this communicator from its group; the last one to leave also disconnects the real
   * connection and stops the receive thread. Calling it while already disconnected only prints a
   * warning.
   */
  @Override
  public void DisconnectAll()
  {
    if (!Disconnected())
    {
      SHAREDS.get(io_comm).remove(this);
      if (SHAREDS.get(io_comm).isEmpty())
      {
        SHAREDS.remove(io_comm);
        io_comm.DisconnectAll();
        io_thd_receive.Interrupt(null);
      }
      io_comm = null;
    }
    else
      System.err.println("WARNING (NO EXCEPTION):\n"+VeSException.StackGet(new VBICommDisconnectedException()));
  }
  
  @Override
  public final boolean Disconnected()
  {
    if (io_comm == null)
      return(true);
    else
      return(false);
  }
  
  public final byte[] Receive() throws VBICommDisconnectedException,VeSCommNotConnectedException
  {
    ConnectionCheck();
    // Obtém dado recebido do V$PagueClientDriver (PinPad)
    VeSCommReceive lo_received = io_lbq_received.poll();
    
    if (lo_received != null)
      VBI.Trace(this+"<-"+VeSUtil.ByteToHexa(lo_received.ih_buffer));
    return(lo_received != null ? lo_received.ih_buffer : null);
  }
  
  public final byte[] Receive(Long an_timeout) throws VBICommDisconnectedException,VeSCommNotConnectedException,
    InterruptedException
  {
    ConnectionCheck();
    // Obtém dado recebido do V$PagueClientDriver (PinPad)
    VeSCommReceive lo_received = (an_timeout == 0 ? io_lbq_received.take() : io_lbq_received.poll(an_timeout,TimeUnit.MILLISECONDS));
    
    if (lo_received != null)
      System.err.println("R  "+this+"<-"+VeSUtil.ByteToHexa(lo_received.ih_buffer));
    return(lo_received != null ? lo_received.ih_buffer : null);
  }
  
  public final VeSCommReceive ReceiveAny() throws VBICommDisconnectedException
  {
    ConnectionCheck();
    // Obtém dado recebido do V$PagueClientDriver (PinPad)
    VeSCommReceive lo_received = io_lbq_received.poll();
    
    if (lo_received != null)
      VBI.Trace(this+"<-"+VeSUtil.ByteToHexa(lo_received.ih_buffer));
    return(lo_received);
  }
  
  public final VeSCommReceive ReceiveAny(Long an_timeout) throws VBICommDisconnectedException,
    InterruptedException
  {
    ConnectionCheck();
    // Obtém dado recebido do V$PagueClientDriver (PinPad)
    VeSCommReceive lo_received = (an_timeout == 0 ? io_lbq_received.take() : io_lbq_received.poll(an_timeout,TimeUnit.MILLISECONDS));
    
    if (lo_received != null)
      System.err.println("RA "+this+"<-"+VeSUtil.ByteToHexa(lo_received.ih_buffer));
    return(lo_received);
  }
  
  private final VBIThread ReceiveThreadCreate(String as_name)
  {
    return(new VBIThread(as_name,false,false,false,true,this));
  }
  
  /**
   * Este método executa a thread de recebimento de dados da conexão real e distribui os pacotes recebidos entre os
   * comunicadores que a compartilham, pois é possivel que o recebimento seja destinado ao V$PagueClientDriver (PinPad)
   * ou ao executor de comandos
   */
  public final void run()
  {
    try
    {
      VeSCommReceive lo_receive;
      // Conexão real compartilhada atendida por esta thread
      VeSComm lo_comm = io_comm;
      // Dados acumulados e ainda não notificados
      byte[] lh_receive = new byte[0];
      // Tempo máximo, em segundos, para aguardar a complementação do recebimento de dados do pacote
      long ln_timeout = 3;
      
      // Enquanto a thread de recebimento não receber um comando de interrupção, então continua executando sua função
      while (!io_thd_receive.Interrupted() && lo_comm != null && !lo_comm.Disconnected())
      {
        try
        {
          // Se já foi iniciado o recebimento de um pacote, então aguarda o tempo especificado acima para receber o restante
          lo_receive = lo_comm.ReceiveAny(lh_receive.length > 0 ? ln_timeout * 1000 : (lo_comm.ConfigurationGet().in_break_idle_time != null ? lo_comm.ConfigurationGet().in_break_idle_time * 1000 : 0));
          
          if (lo_receive != null && lo_receive.ih_buffer != null && lo_receive.ih_buffer.length != 0)
          {
            // Inclui os dados recebidos
            lh_receive = (byte[])VeSUtil.ArrayConcatenate(lh_receive,lo_receive.ih_buffer);
            while (lh_receive.length > 0)
            {
              // Identifica a qual comunicador se destinam os dados que estão em lh_receive
              TYPE lo_type = TypeSearch(lh_receive);
              // Obtém o comunicador do tipo identificado conectado a mesma porta
              VSPagueClientComm lo_client_comm = CommSearch(lo_type,lo_comm);
              // Procura por padrão de finalização
              int ln_pointer = PointSearch(lh_receive);
              
              // This exception is caught inside the loop, so the partial bytes stay in lh_receive
              // and the next read appends to them.
              if (ln_pointer == -1)
                throw new VBIInterfaceUnderflowException("Buffer incompleto. Lendo mais dados ("+lh_receive.length+")");
              else
              {
                // Buffer certo para notificação, o restante dos dados devem ficar salvos na variável lh_receive para a
                // próxima leitura
                byte[] lh_received_notify = VeSUtil.ArrayTruncate(lh_receive,0,ln_pointer);
                
                // Bytes after the packet end stay buffered and are parsed in the next pass of the
                // inner loop.
                lh_receive = VeSUtil.ArrayTruncate(lh_receive,ln_pointer,lh_receive.length);
                VeSCommReceive lo_receive_notify = new VeSCommReceive(lo_receive.io_connection,lo_receive.id_timestamp,lh_received_notify);
                // Posta os dados no comunicador identificado ou os descarta
                if (lo_client_comm != null)
                  lo_client_comm.io_lbq_received.put(lo_receive_notify);
                else if (lo_receive_notify != null)
                  VBI.Trace("Buffer descartado: "+VeSUtil.ByteToHexa(lh_received_notify));
                if (lh_receive.length > 0)
                  VBI.Trace("SOBROU: "+VeSUtil.ByteToHexa(lh_receive));
              }
            }
          }
          else
          {
            if (lh_receive.length > 0)
            {
              // Foi solicitado o recebimento mas o tempo expirou e não foi recebido todo o pacote referente ao recebimento inicial
              byte[] lh_tmp_received = lh_receive;
              
              // The buffer is cleared before the throw so that the stale bytes do not prefix the
              // next packet.
              lh_receive = new byte[0];
              throw new VBIInterfaceUnderflowException("Ignorados "+lh_tmp_received.length+" bytes após aguardar "+ln_timeout+" segundos por novos bytes: "+VeSUtil.ByteToHexa(lh_tmp_received));
            }
            else
              throw new VBIInterfaceUnderflowException("Nenhum byte recebido");
          }
        }
        catch (VBIInterfaceUnderflowException ex)
        {
          System.err.println(VeSException.MessageGet(ex));
        }
      }
    }
    catch(VeSCommException ex)
    {
      VBI.Trace("Thread finalizada 1");
    }
    catch(InterruptedException ex)
    {
      VBI.Trace("Thread finalizada 2");
    }
    VBI.Trace("ThreadReceive finalizada");
  }
  
  private final TYPE TypeSearch(byte[] ah_receive) throws VeSCommException
  {
    TYPE lo_type = null;
    
    // Control bytes that start a PinPad frame; every other first byte is treated as a
    // VSPAGUE_CLIENT_DRIVER packet.
    if (ah_receive[0] == 0x04 || ah_receive[0] == 0x06 || ah_receive[0] == 0x15 || ah_receive[0] == 0x16 || ah_receive[0] == 0x18)
      lo_type = TYPE.PIN_PAD;
    if (lo_type == null)
      lo_type = VSPagueClientComm.TYPE.VSPAGUE_CLIENT_DRIVER;
    if (lo_type == null)
      throw new VeSCommException("Pacote não identificado ("+ah_receive[0]+")");
    return(lo_type);
  }
  
  /**
   * Returns the length of the first complete packet in ah_receive, or -1 if the packet end has not
   * arrived yet.
   */
  private final int PointSearch(byte[] ah_receive) throws VeSCommException
  {
    int               ln_pointer              = -1;
    
    if (ah_receive[0] == 0x16)
    {
      // Mensagem de resposta do PinPad: inicia com SYN (0x16) e o fim dos dados é marcado pelo caracter ETB (0x17),
      // seguido pelos bytes de checksum
      int               ln_founded_etb          = -1;
      
      // The end lies 3 bytes past ETB (ETB plus two checksum bytes); e.g. ETB at index 10 gives
      // 13, which needs at least 13 bytes in the buffer.
      if ((ln_founded_etb = VeSUtil.IndexOf(ah_receive,new byte[]{0x17},0)) >= 0 && (ln_founded_etb+3) <= ah_receive.length)
        ln_pointer = ln_founded_etb+3;
    }
    else if (ah_receive[0] == 0x04 || ah_receive[0] == 0x06 || ah_receive[0] == 0x15 || ah_receive[0] == 0x18)
      // Caracter único
      ln_pointer = 1;
    else
    {
      // Driver packets end with this fixed whitespace sequence; the packet includes it.
      byte[] lh_sequence_final = "\r\n\t\t\r\n\t\t\t\r\n\t\t\r\n\t".getBytes();
      int ln_founded_sequence_final = VeSUtil.IndexOf(ah_receive,lh_sequence_final,0);
      
      if (ln_founded_sequence_final >= 0)
        // Encontrou o padrão de finalização; o pacote termina logo após ele
        ln_pointer = ln_founded_sequence_final+lh_sequence_final.length;
    }
    return(ln_pointer);
  }
  
  /**
   * Identifica o tipo de comunicador DalbeTorClientComm para receber o pacote do VeSPinPadDriver ou do comunicador
   */
  private final VSPagueClientComm CommSearch(TYPE ao_type)
  {
    return(CommSearch(ao_type,io_comm));
  }
  
  private final VSPagueClientComm CommSearch(TYPE ao_type,VeSComm ao_comm)
  {
    VSPagueClientComm lo_client_comm = null;
    // Procura pelos objetos que ja compartilham a mesma conexão para obter a conexão real
    ArrayList<VSPagueClientComm> lo_arl = SHAREDS.get(ao_comm);
    // Se somente o próprio está compartilhando a conexão real
    if (lo_arl.size() == 1)
      lo_client_comm = lo_arl.get(0);
    else
    {
      // Procura tipo de DalbeTorClientComm para receber o pacote do VeSPinPadDriver ou do comunicador
      for (int ln_1 = 0;lo_client_comm == null && ln_1 < lo_arl.size();ln_1++)
        if (ao_type == lo_arl.get(ln_1).ie_type)
          lo_client_comm = lo_arl.get(ln_1);
    }
    return(lo_client_comm);
  }
  
  public final void Send(byte[] ah_buffer) throws	VBICommDisconnectedException,VeSCommNotConnectedException
  {
    ConnectionCheck();
    System.err.println("S  "+this+"->"+VeSUtil.ByteToHexa(ah_buffer));
    io_comm.Send(ah_buffer);
  }
  
  /**
   * Discards packets already queued for this communicator before sending, so a later Receive only
   * sees data that arrived after this call.
   */
  public final void SendWithClearReceived(byte[] ah_buffer) throws VBICommDisconnectedException,VeSCommNotConnectedException
  {
    ConnectionCheck();
    io_lbq_received.clear();
    System.err.println("SC "+this+"->"+VeSUtil.ByteToHexa(ah_buffer));
    io_comm.SendWithClearReceived(ah_buffer);
  }
  
  protected abstract int PointerSearch(byte[] ah_receive) throws VBIInterfaceUnderflowException;
  
  /**
   * Identity equality, so a group list's remove(this) removes only this exact instance.
   */
  public final boolean equals(Object ao_object)
  {
    if (this == ao_object)
      return(true);
    return(false);
  }
  
  public final String toString()
  {
    return((io_comm != null ? io_comm+"[" : "")+"["+ie_type+"]"+super.toString());
  }
  
  /**
   * Requires a connected communicator; otherwise the group lookup has no entry for io_comm.
   */
  public final boolean Shared()
  {
    if (SHAREDS.get(io_comm).size() > 1)
      return(true);
    else
      return(false);
  }
}
