/*
 * Connects a client to a server over the first entry of io_connections, exchanges numbered command
 * objects with it and hands service results back to callers. Connect installs a connect script
 * that sends a serialized command and waits for the matching executed reply, then marks the client
 * initialized. A receiver thread created by ReceiverThreadCreate reads incoming commands and
 * dispatches them through CommandExecuted, which puts results of command 47821 into
 * io_lbq_service_executed for ServiceExecuted. The field io_exc_initialized carries the current
 * not-ready reason and is rewritten on connect, disconnect and each connection failure.
 */
package lib.comm;

import java.io.IOException;

import lib.VeSUtil;
import lib.comm.VeSComm.*;
import lib.comm.structure.VeSCommConnectScript;
import lib.comm.structure.VeSCommServiceExecuted;
import lib.comm.structure.VeSCommServiceExecuting;
import lib.thread.VBIThread;
import lib.xml.VBIXmlException;

public class VeSCommClient extends VeSCommAbstract
{
   private
      String
         is_client;

   private static final String
      TRACE_CONFIGURATION = "<VeSTraceConfiguration><is_filename>VBICommClient</is_filename><ib_append>true</ib_append><in_file_size_maximum>65536</in_file_size_maximum></VeSTraceConfiguration>";

   /**
    * Shared instance, so the receiver thread can tell by identity whether the reason is still the
    * one Connect set, before any receive has come back empty.
    */
   private static final VeSCommException
      EXCEPTION_NOT_CONNECTED = new VeSCommNotConnectedException("Connection in progress ...");

   public VeSCommClient(String[] as_xml)
   {
      // Passes a null identifier, so is_client gets no "/" suffix.
      this(null,as_xml);
   }

   public VeSCommClient(String as_identifier,String[] as_xml)
   {
      this(as_identifier,as_xml,null);
   }

   public VeSCommClient(String as_identifier,String[] as_xml,VBICommInterface ao_interface)
   {
      super(as_xml,TRACE_CONFIGURATION,ao_interface);

      // Identity sent with commands 42405 and 23130: address "A", class lib.comm.VeSCommClient and
      // identifier "x" give "A(lib.comm.VeSCommClient)/x".
      is_client = is_address+"("+getClass().getName()+")"+(as_identifier==null?"":"/"+as_identifier);

      // Until Connect succeeds, the not-ready reason is a disconnected exception.
      io_exc_initialized = new VBICommDisconnectedException();
   }

   @Override
   protected void finalize()
   {
      // Exceptions are swallowed, including the one Disconnect throws for a client that was never
      // connected, so finalization itself never throws.
      try
      {
         Disconnect();
      }
      catch (Exception lo_exception)
      {
      }
   }

   public void Connect() throws VeSCommAlreadyConnectedException,VeSCommException
   {
      if (!Initialized())
      {
         // Command 23130 carries the client identity; the executed reply built from it, with the
         // same argument and no exception, is the exact response the script expects.
         VeSCommCommandExecuting
            lo_executing = new VeSCommCommandExecuting(23130,is_client);
         VeSCommCommandExecuted
            lo_executed = new VeSCommCommandExecuted(lo_executing,lo_executing.io_argument,null);

         try
         {
            // Script0 sends the hex of the serialized executing command with a progress text;
            // Script1 sends nothing, waits with the given wait settings, accepts only the hex of
            // the serialized expected reply and reports success or failure text.
            io_connections[0].Connect(new VeSCommConnectScript("<VeSCommConnectScript><ib_connect_script_enabled>true</ib_connect_script_enabled><io_script><Script0><ih_continue_to_send>"+VeSUtil.ByteToHexa(VeSUtil.ObjectToByte(new VeSCommObject(lo_executing),false))+"</ih_continue_to_send><io_continue_wait></io_continue_wait><ih_continue_ok></ih_continue_ok><ih_continue_error></ih_continue_error><is_continue_progress>Connecting to VBICommServer ...</is_continue_progress><is_continue_progress_ok></is_continue_progress_ok><is_continue_progress_error></is_continue_progress_error></Script0><Script1><ih_continue_to_send></ih_continue_to_send><io_continue_wait>0; 0; 0; 0; 0; 30; 0</io_continue_wait><ih_continue_ok>"+VeSUtil.ByteToHexa(VeSUtil.ObjectToByte(new VeSCommObject(lo_executed),false))+"</ih_continue_ok><ih_continue_error></ih_continue_error><is_continue_progress></is_continue_progress><is_continue_progress_ok>Connected to VBICommServer with success</is_continue_progress_ok><is_continue_progress_error>Fail connecting to VBICommServer</is_continue_progress_error></Script1></io_script></VeSCommConnectScript>"));
         }
         catch (IOException ex)
         {
            throw new VeSCommException("Fail calling \"VeSUtil.ObjectToByte()\": "+ex.getMessage());
         }
         catch (VBIXmlException ex)
         {
            throw new VeSCommException("Fail parsing XML: "+ex.getMessage());
         }

         // Initialization happens only after the script is installed without error, since any
         // failure above throws first; the reason then becomes the shared in-progress constant.
         Initialize();

         io_exc_initialized = EXCEPTION_NOT_CONNECTED;
      }
      else
      {
         // A second Connect without Disconnect is rejected.
         throw new VeSCommAlreadyConnectedException();
      }
   }

   @Override
   public boolean Connected()
   {
      // Both the base state and the first connection must report connected.
      if (super.Connected() && io_connections[0].Connected())
      {
         return true;
      }

      return false;
   }

   public final void Disconnect() throws VBICommDisconnectedException
   {
      if (Initialized())
      {
         try
         {
            // Command 42405 with the client identity is sent before teardown; a not-connected
            // failure is ignored so teardown still runs.
            io_connections[0].ObjectSend(new VeSCommCommandExecuting(42405,is_client));

            Trace("ClientUnregister",null);
         }
         catch (VeSCommCommandInvalidException ex)
         {
            assert false:"Command invalid impossible !?!?!";
            ex.printStackTrace();
         }
         catch (VeSCommObjectInvalidException ex)
         {
            assert false:"Object invalid impossible !?!?!";
            ex.printStackTrace();
         }
         catch (VeSCommNotConnectedException lo_exception)
         {
         }

         // Finalize runs before the connections are dropped, and the reason is reset so later
         // calls report not connected.
         Finalize();

         io_connections[0].DisconnectAll();

         io_exc_initialized = new VeSCommNotConnectedException();
      }
      else
      {
         throw new VBICommDisconnectedException();
      }
   }

   protected final void CommandExecuted(VeSCommCommandExecuted ao_command) throws VeSCommCommandInvalidException,InterruptedException
   {
      assert ao_command != null:"Argument can't be null";

      // Any code other than the three handled throws VeSCommCommandInvalidException, which the
      // receiver thread answers by dropping the connection.
      switch (ao_command.in_command)
      {
         case 21845:
            break;
         case 47821:
            // Queues the result carried as the command argument so a ServiceExecuted caller can
            // collect it.
            io_lbq_service_executed.put((VeSCommServiceExecuted)ao_command.io_argument);
            break;
         case 42405:
            // A server exception other than VeSCommServerNotStartedException ends the session; no
            // exception or a not-started server only records a reconnection reason, e.g. message
            // "down" gives "down - Reconnection in progress ...", none gives "Reconnection in
            // progress ...".
            if (ao_command.io_exception != null && !(ao_command.io_exception instanceof VeSCommServerNotStartedException))
            {
               Finalize();
            }
            else
            {
               io_exc_initialized = new VeSCommNotConnectedException((ao_command.io_exception==null?"":ao_command.io_exception.getMessage()+" - ")+"Reconnection in progress ...");
            }

            Trace("ClientUnregister",io_exc_initialized.getMessage());
            break;
         default:
            throw new VeSCommCommandInvalidException(ao_command.in_command);
      }
   }

   public final void ServiceExecuting(VeSCommServiceExecuting ao_service) throws VeSCommNotConnectedException,VeSCommException
   {
      try
      {
         Trace("ServiceExecuting",ao_service.toString());
         // The request travels as command 47821 with the service as argument; its result comes
         // back through CommandExecuted.
         io_connections[0].ObjectSend(new VeSCommCommandExecuting(47821,ao_service));
      }
      catch (VeSCommCommandInvalidException ex)
      {
         assert false:"Impossible !?!?!";
         ex.printStackTrace();
      }
   }

   @Override
   public final VeSCommServiceExecuted ServiceExecuted(Long an_timeout) throws VeSCommNotConnectedException,VeSCommServiceInvalidException,VeSCommException,InterruptedException
   {
      VeSCommServiceExecuted
         lo_executed;

      try
      {
         lo_executed = super.ServiceExecuted(an_timeout);
      }
      catch (VeSCommNotConnectedException ex)
      {
         // On a not-connected report, command 21845 is sent once and the call retried; a second
         // failure propagates to the caller.
         io_connections[0].ObjectSend(new VeSCommCommandExecuting(21845));

         lo_executed = super.ServiceExecuted(an_timeout);
      }

      return lo_executed;
   }

   // VeSCommClient
   protected final void IdentifierSet(String as_identifier)
   {
      // Replaces the whole identity string built in the constructor, not only the identifier
      // suffix.
      is_client = as_identifier;
   }

   public final String IdentifierGet()
   {
      return is_client;
   }

   // VeSCommAbstract
   @Override
   protected final VBIThread ReceiverThreadCreate()
   {
      return new VBIThread("VBICommClient.Receive",true,false,true,true,
         new Runnable()
         {
            @Override
            public void run()
            {
               VeSCommConnection[]
                  lo_connections = null;
               VeSCommCommandExecuted
                  lo_command = null;
               VeSCommException
                  lo_exception = null;

               try
               {
                  while (!Thread.currentThread().isInterrupted())
                  {
                     // Each pass clears the previous command and exception so the error handling
                     // below sees only this pass.
                     lo_command = null;
                     lo_exception = null;

                     try
                     {
                        // Reads only when the first connection is up and has at least one
                        // underlying connection; otherwise the thread parks on that object's
                        // monitor until another thread notifies it.
                        if (io_connections[0].Connected() && (lo_connections=io_connections[0].ConnectionGet()).length > 0)
                        {
                           try
                           {
                              // Waits with timeout 300000 for any object; an empty result leaves
                              // lo_command null.
                              lo_command = (VeSCommCommandExecuted)io_connections[0].ObjectReceiveAny(300000L).io_object;
                           }
                           catch (NullPointerException ex)
                           {
                              // Nothing received.
                           }

                           if (lo_command != null)
                           {
                              CommandExecuted(lo_command);
                           }
                           else
                           {
                              // An empty receive right after Connect swaps the shared constant for
                              // a reconnection reason, so this happens at most once per Connect.
                              if (io_exc_initialized == EXCEPTION_NOT_CONNECTED)
                              {
                                 io_exc_initialized = new VeSCommNotConnectedException("Reconnection in"+" progress ...");
                              }

                              if (!Thread.currentThread().isInterrupted() && Connected())
                              {
                                 // Command 21845 is then sent, but only while the client still
                                 // counts as connected.
                                 io_connections[0].ObjectSend(new VeSCommCommandExecuting(21845));
                              }
                           }
                        }
                        else
                        {
                           synchronized (io_connections[0])
                           {
                              io_connections[0].wait();
                           }
                        }
                     }
                     catch (VeSCommNotConnectedException ex)
                     {
                        lo_exception = ex;
                     }
                     catch (VeSCommCommandInvalidException ex)
                     {
                        lo_exception = ex;

                        // A bad command or object drops the first underlying connection before the
                        // shared recovery below.
                        io_connections[0].Disconnect(lo_connections[0]);
                     }
                     catch (VeSCommObjectInvalidException ex)
                     {
                        lo_exception = ex;

                        io_connections[0].Disconnect(lo_connections[0]);
                     }

                     if (lo_exception != null)
                     {
                        // Failures are ignored once the thread is interrupted, since the loop is
                        // about to end.
                        if (!Thread.currentThread().isInterrupted())
                        {
                           io_exc_initialized = new VeSCommNotConnectedException(lo_exception.getMessage()+" - "+"Reconnection in progress ...");

                           Trace("ClientCommandExecuted",lo_exception.getMessage());
                           lo_exception.printStackTrace();

                           // If a service result had been received, its waiting caller is given a
                           // copy carrying the exception instead of waiting further.
                           if (lo_command != null && lo_command.in_command == 47821 && lo_command.io_argument instanceof VeSCommServiceExecuted)
                           {
                              CommandExecuted(new VeSCommCommandExecuted(lo_command,new VeSCommServiceExecuted((VeSCommServiceExecuted)lo_command.io_argument,lo_exception)));
                           }
                        }
                     }
                  }
               }
               catch (VBICommDisconnectedException ex)
               {
                  // A disconnected or invalid-command exception escaping the loop ends the thread;
                  // interruption ends it silently.
                  ex.printStackTrace();
               }
               catch (VeSCommCommandInvalidException ex)
               {
                  ex.printStackTrace();
               }
               catch (InterruptedException ex)
               {
               }
            }
         }
      );
   }
}
