package lib.comm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lib.VBI;
import lib.comm.structure.VeSCommConnectScript;
import lib.comm.structure.VeSCommService;
import lib.comm.structure.VeSCommServiceExecuted;
import lib.comm.structure.VeSCommServiceExecuting;
import lib.thread.VBIThread;
import lib.type.VBIDatetime;

public final class VeSCommServer extends VeSCommAbstract {
	/************************************************************************** Object */
	/** Cria o servidor e registra a si mesmo como servidor local. O servidor fica marcado
	 * como nao iniciado ate a chamada de Start().
	 */
	public VeSCommServer(final String[] as_xml) {
		super(as_xml, "<VeSTraceConfiguration>" + 
				   		"<is_filename>VBICommServer</is_filename>" +
				   		"<ib_append>true</ib_append>" +
				   		"<in_file_size_maximum>" + (64 * 1024) + "</in_file_size_maximum>" + 
				   	  "</VeSTraceConfiguration>");
		
		try {
			// Registration can fail only if the name is already in the map. In that case the error
			// is printed and construction continues.
			ServerRegister(is_server, -1, -1);
		} catch (VeSCommServerInvalidException ex) {
			ex.printStackTrace();
		}
		io_server = io_map_server_registered.get(is_server);
		
		// The server stays not started until Start() clears this.
		io_exc_initialized = new VeSCommServerNotStartedException(); // Marca como nao inicializado
	}
	
	@Override
	protected void finalize() {
		// Stop() throws if the server was never started, and that exception is swallowed here.
		try {
			Stop();
		} catch (VeSComm.VeSCommException ex) {}
	} // finalize
	
	/** Metodo inicia o servidor: conecta, cria os threads de envio e de recepção e marca o
	 * servidor como inicializado.
	 */
	public final void Start() throws VeSCommServerAlreadyStartedException,
									 VeSComm.VeSCommException {
		if (!Initialized()) {
			try {
				// Connecting comes first. An already-connected state surfaces as
				// VeSCommAlreadyConnectedException and is reported as already started.
				io_connections[0].Connect((VeSCommConnectScript)null);
				// Start() always creates two senders and two receivers. ClientUnregister never
				// shrinks either list below these two.
				io_lst_thd_sender.add(SenderThreadCreate());
				io_lst_thd_sender.add(SenderThreadCreate());
				Initialize();
				io_lst_thd_receiver.add(ReceiverThreadCreate());
				io_lst_thd_receiver.add(ReceiverThreadCreate());
				// This is cleared only after both sender and receiver threads exist. Stop() sets
				// it again.
				io_exc_initialized = null;
				Trace("ServerStart", null);
			} catch (VeSComm.VeSCommAlreadyConnectedException ex) {
				throw new VeSCommServerAlreadyStartedException();
			} // try-catch
		} else
			throw new VeSCommServerAlreadyStartedException();
	} // Start
	
	/** Metodo para o servidor: desregistra servidores, clientes e serviços, interrompe
	 * todos os threads e fecha todas as conexões.
	 */
	public final void Stop() throws VeSComm.VBICommDisconnectedException,
									VeSCommServerNotStartedException {
		if (Initialized()) {
			Trace("ServerStopping", null);
			/* Desconecta todos os servidores registrados...*/
			for (final Iterator<VeSCommServerRegistered> lo_itt_server_registered = io_map_server_registered.values().iterator(); lo_itt_server_registered.hasNext(); ) {
				final VeSCommServerRegistered lo_server_registered = lo_itt_server_registered.next();
				// Every other server is unregistered along with its services. The local server
				// stays registered so its record in io_server remains usable after Stop().
				if (!is_server.equals(lo_server_registered.is_server))
					try {
						ServerUnregister(lo_server_registered.is_server);
					} catch (VeSCommServerInvalidException ex) {
						ex.printStackTrace();
					}
			}
			/* Desconecta todos os clientes...*/
			ClientUnregister(io_server);
			io_map_client_registered.clear();
			
			/* Desconecta todos os serviços...*/
			ServiceUnregister(io_server);
			io_map_service_registered.clear();
			
			/* Interrompe todos os Threads receiver...*/
			for (final VBIThread lo_thread : io_lst_thd_receiver.toArray(new VBIThread[io_lst_thd_receiver.size()]))
				lo_thread.Interrupt(null);
			io_lst_thd_receiver.clear();
			
			/* Interrompe todos os Threads sender...*/
			for (final VBIThread lo_thread : io_lst_thd_sender.toArray(new VBIThread[io_lst_thd_sender.size()]))
				lo_thread.Interrupt(null);
			io_lst_thd_sender.clear();
			
			// Connections are closed only after the registries are emptied and the threads
			// interrupted.
			io_connections[0].DisconnectAll();
			Finalize();
			/* Marca como nao inicializado */
			io_exc_initialized = new VeSCommServerNotStartedException();
			
			Trace("ServerStopped", null);
		}// Initialized()
		else
			throw new VeSCommServerNotStartedException();
	} // Stop
	
	/** Metodo indica se o servidor foi iniciado.
	 */
	public final boolean Started() {
		return Initialized();
	} // Started
	
	/** Méto que recebe um comando de um cliente: registro e desregistro do cliente ou
	 * pedido de execução de serviço, que é colocado na fila de execução.
	 */
	protected final void CommandExecuting(final int an_connection, final int an_identifier, final VeSCommCommandExecuting ao_command) throws VeSComm.VBICommDisconnectedException, VeSCommCommandInvalidException, VeSComm.VeSCommObjectInvalidException, InterruptedException {
		quebra: {
			VeSComm.VeSCommException lo_exception = null;
			switch (ao_command.in_command) {
				// These codes need no action on the server and are silently accepted. Any code not
				// listed here raises VeSCommCommandInvalidException.
				case 21845:
				case 43981:
				case 47836: break quebra;
				case 23130:
					try {
						/* Registra o cliente...*/
						ClientRegister((String)ao_command.io_argument, an_connection, an_identifier);
					} catch (VeSComm.VeSCommException ex) {
						lo_exception = ex;
					}
					try {
						/* Envia para o cliente o resultado do registro...*/
						io_connections[an_connection].ObjectSend(an_identifier, new VeSCommCommandExecuted(ao_command, ao_command.io_argument, lo_exception));
					} catch (VeSComm.VeSCommNotConnectedException ex) {
						// The client is undone only if registration itself succeeded. If
						// registration failed there is nothing to undo, and the send failure is
						// dropped.
						if (lo_exception == null)
							/* Cliente registrado mas nao alcançavel: desregistra... */
							try {
								ClientUnregister((String)ao_command.io_argument);
							} catch (VeSCommClientInvalidException ex2) {
								assert false : "Client can't be invalid ?!?!? " + ex2.getMessage();
							}
					}
					break;
				case 42405:
					/* Faz o cliente desconectar, mas sempre enviando uma confirmação...*/
					try {
						// Whether or not the name was registered, the client always gets an
						// acknowledgement carrying any error, and the connection is closed after
						// that send.
						ClientUnregister((String)ao_command.io_argument);
					} catch (VeSCommClientInvalidException ex) {
						lo_exception = ex;
					}
					try {
						/* Envia para o cliente a confirmação do desregistro...*/
						io_connections[an_connection].ObjectSend(an_identifier, new VeSCommCommandExecuted(ao_command, ao_command.io_argument, lo_exception));
						/* Agora desconecta o cliente... */
						io_connections[an_connection].Disconnect(an_identifier);
					} catch (VeSComm.VeSCommNotConnectedException ex) {}
					break;
				case 47821: {
						final VeSCommServiceExecuting lo_executing = (VeSCommServiceExecuting)ao_command.io_argument;
						/* Se o serviço está registrado, coloca o pedido na fila de
						 * execução, senão responde ao cliente com erro...*/
						if (io_map_service_registered.containsKey(lo_executing.io_service.is_service))
							io_lbq_service_executing.put(lo_executing);
						else
							try {
								io_connections[an_connection].ObjectSend(new Integer(an_identifier), new VeSCommCommandExecuted(ao_command, new VeSCommServiceExecuted(lo_executing, new VeSCommServiceInvalidException("Service \"" + lo_executing.io_service.is_service + "\" not registered"))));
							} catch (VeSComm.VeSCommNotConnectedException ex) {}
					}; break;
				default: throw new VeSCommCommandInvalidException(ao_command.in_command);
			} // switch - ao_object.in_command
		} // quebra
	} // CommandExecuting
	
	/** Méto que recebe a resposta de um comando executado: desfaz registros que falharam
	 * e encaminha os resultados de execução de serviço.
	 */
	protected final void CommandExecuted(final VeSCommCommandExecuted ao_command) throws VeSCommServerNotStartedException, VeSCommCommandInvalidException, InterruptedException {
		// These codes are accepted without action. Any unlisted code raises
		// VeSCommCommandInvalidException, and the receiver then disconnects the peer.
		quebra: {
			switch (ao_command.in_command) {
				case 21930:
				case 47836: break quebra;
				// A failed remote server registration is logged and the server entry is dropped
				// together with its services. A name that is already gone is ignored.
				case 43605:
					if (ao_command.io_exception != null) {
						/* Registro do servidor falhou: desregistra o servidor...*/
						ao_command.io_exception.printStackTrace();
						try {
							ServerUnregister((String)ao_command.io_argument);
						} catch (VeSCommServerInvalidException ex) {}
					}
					break;
				// A failed service registration is undone on the local server only.
				case 43981: {
						if (ao_command.io_exception != null) {
							/* Registro do serviço falhou: desregistra o serviço...*/
							ao_command.io_exception.printStackTrace();
							try {
								ServiceUnregister((VeSCommService)ao_command.io_argument);
							} catch (VeSCommServiceInvalidException ex) {}
							  catch (VeSCommServerNotStartedException ex) {
								assert false : "Impossible server not started !?!?!?!?";
							}
						}
					}; break;
				// The result is queued for the sender threads, and it is refused if the server is
				// not started.
				case 47821: ServiceExecuted((VeSCommServiceExecuted)ao_command.io_argument); break;
				default: throw new VeSCommCommandInvalidException(ao_command.in_command);
			} // switch - ao_command.in_command
		} // quebra
	} // CommandExecuted
	
	/** Méto para obter o proximo pedido de execução de serviço da fila de execução
	 */
	public final VeSCommServiceExecuting ServiceExecuting(final Long an_timeout) throws VeSCommServerNotStartedException,
																						InterruptedException {
		VeSCommServiceExecuting lo_executing = null;
		if (Initialized()) {
			/* an_timeout em nulo: imediato, caso contrar:
			 * - se "an_timeout==0" espere até ter alguma coisa;
			 * - caso contrário: espere um pouco e depois deista;
			 */
			lo_executing = an_timeout == null ? io_lbq_service_executing.poll() :
								(an_timeout == 0 ? io_lbq_service_executing.take() :
													io_lbq_service_executing.poll(an_timeout, TimeUnit.MILLISECONDS));
			if (lo_executing != null)
				Trace("ServiceExecuting", lo_executing.toString());
		} else
			throw new VeSCommServerNotStartedException();
		return lo_executing;
	} // ServiceExecuting
	
	/** Méto para enviar a informação sobre a execução de um serviço, diretamente co cliente*/
	/************************************************************************** ServiceExecuted */
	/** Threads de envio e fila de resultados esperando para serem enviados para os clientes
	 */
	private final List<VBIThread> io_lst_thd_sender = Collections.synchronizedList(new ArrayList<VBIThread>());
	private final LinkedBlockingQueue<VeSCommServiceExecuted> io_lbq_service_executed_send = new LinkedBlockingQueue<VeSCommServiceExecuted>();
	private final VeSCommServerRegistered io_server;
	public final void ServiceExecuted(final VeSCommServiceExecuted ao_executed) throws VeSCommServerNotStartedException,
																					   InterruptedException {
		if (Initialized()) {
			Trace("ServiceExecuted", ao_executed.toString());
			/* Enviamos o objeto para outro thread realizar o envio, para evitar segurar o
			 * processso...
			 */
			io_lbq_service_executed_send.put(ao_executed);
			Thread.yield();
			/* Fila muito grande: cria mais um thread de envio...*/
			if (io_lbq_service_executed_send.size() > 100)
				try {
					VBI.Trace("c Locked on ObjectSend()... Thread blocked... Stopping it and recreating... " + io_lbq_service_executed_send.size());
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					/* No maximo um thread de envio por cliente registrado...*/
					if (io_lst_thd_sender.size() < io_map_client_registered.size())
						io_lst_thd_sender.add(SenderThreadCreate());
					Thread.yield();
				}
		} else
			throw new VeSCommServerNotStartedException();
	} // ServiceExecuted
	
	/** Um Thread para receber os pacotes disparados pelos serviços e encaminhar para os
	 * computadores clientes das respostas...
	 */
	private final VBIThread SenderThreadCreate() {
		// The thread name takes the list size at creation time, so names can repeat after threads
		// have been removed.
		return new VBIThread("VBICommServer.Sender(" + io_lst_thd_sender.size() + ")", true, false, true, true, new Runnable() {
			@Override
			public final void run() {
				try {
					/* Mesmo depois de interrompido, o thread tenta eviar todas as mensagens
					 * da fila e depois pára...
					 */
					while (  (!Thread.currentThread().isInterrupted())
							      // Enquanto não receber a interrupção, processa a mensagem
							  || (!io_lbq_service_executed_send.isEmpty())
							      /* Depois de receber a interrupção, termina de processar
							       * a fila...
							       */
							) {
						final VeSCommServiceExecuted lo_executed = io_lbq_service_executed_send.take(); 
						Exception lo_exception = null;
						/* Envia pela conexão do cliente que pediu a execução...
						 */
						final VeSCommClientRegistered lo_client;
						// Results are routed by the first address entry to the client's own
						// connection. A result whose client is no longer registered, or whose send
						// fails, is not dropped. It is wrapped with the error and put on
						// io_lbq_service_executed.
						if ((lo_client = io_map_client_registered.get(lo_executed.is_address[0])) != null)
							try {
								io_connections[lo_client.in_connection].ObjectSend(lo_client.in_identifier, new VeSCommCommandExecuted(new VeSCommCommandExecuting(47821), lo_executed));
							} catch (Exception ex) {
								lo_exception = ex;
								// A client that can no longer be reached is unregistered here, so
								// later results for it take the not-registered path.
								if (ex instanceof VeSComm.VeSCommNotConnectedException)
									try {
										ClientUnregister(lo_executed.is_address[0]);
									} catch (VeSCommClientInvalidException ex2) {
									} catch (Exception ex2) {
										ex2.printStackTrace();
									}
							}
						else
							/* O cliente nao está mais conectado (nao registrado)...
							 */
							lo_exception = new VeSCommClientInvalidException("Connection lost");
						/* Algo deu errado, vamos jogar o pacote para o Thread de
						 * reprocessamento de erros...
						 */
						if (lo_exception != null)
							io_lbq_service_executed.put(new VeSCommServiceExecuted(lo_executed, lo_exception));
					} // Enquanto não for interrompido
				} catch (InterruptedException ex) {} // try-catch
			} // Runnable.run
		} // Runnable
		);
	} // SenderThreadCreate
	
	/************************************************************************** Server */
	private final class VeSCommServerRegistered {
		/** Nome do servidor, chave do mapeamento*/
		private final String is_server;
		/** Conexao que o servidor esta conectado*/
		private final int in_connection;
		/** Identificador do servidor para a conexao*/
		private final int in_identifier;
		/** Mapeamento de todos os serviços registrados pelo servidor, por nome do serviço*/
		private final Map<String, VeSCommServiceRegistered> io_map_service = Collections.synchronizedMap(new TreeMap<String, VeSCommServiceRegistered>());
		/** Mapeamento de todos os clientes para esse servidor*/
		private final Map<String, VeSCommClientRegistered> io_map_client = Collections.synchronizedMap(new TreeMap<String, VeSCommClientRegistered>());
		
		public VeSCommServerRegistered(final String as_server,
									   final int an_connection,
									   final int an_identifier) {
			// The local server is recognised by reference equality with is_server and must carry
			// connection -1. Every other server must carry a real connection. The constructor
			// meets this by passing is_server with -1.
			assert ((as_server == VeSCommServer.this.is_server) && (an_connection == -1)) ||
				   ((as_server != VeSCommServer.this.is_server) && (an_connection != -1)) : "This server (" + VeSCommServer.this.is_server + ") can't have a connection or other server (" + as_server + ") must have a connection";
			is_server = as_server;
			in_connection = an_connection;
			in_identifier = an_identifier;
		} // Server
	} // class VeSCommServerRegistered
	
	/** Mapeamento de todos os servidores registradas junto com seus serviços*/
	private final Map<String, VeSCommServerRegistered> io_map_server_registered = Collections.synchronizedMap(new TreeMap<String, VeSCommServerRegistered>());
	
	/** Registra o servidor, disparando exceção se ele já estiver registrado
	 */
	private final void ServerRegister(final String as_server, final int an_connection, final int an_identifier) throws VeSCommServerInvalidException {
		if (!io_map_server_registered.containsKey(as_server)) {
			Trace("ServerRegister", as_server + " (connection=" + (an_connection == -1 ? "local" : (an_connection + "/identifier=" + an_identifier)) + ")");
			io_map_server_registered.put(as_server, new VeSCommServerRegistered(as_server, an_connection, an_identifier));
		} else
			throw new VeSCommServerInvalidException("Server \"" + as_server + "\" already registered\"");
	} // ServerRegister
	
	/** Remove todos os serviços daquele servidor, no fim o servidor está desconectado e
	 * nao registrado.
	 */
	private final void ServerUnregister(final String as_server) throws VeSCommServerInvalidException {
		final VeSCommServerRegistered lo_server;
		// The server is removed from the map before its services are dropped, so no lookup finds a
		// server that is half unregistered.
		if ((lo_server = io_map_server_registered.remove(as_server)) != null) {
			/* Remove todos os serviços para o servidor...*/
			ServiceUnregister(lo_server);
			Trace("ServerUnregister", as_server + " (connection=" + (lo_server.in_connection == -1 ? "local" : (lo_server.in_connection + "/identifier=" + lo_server.in_identifier)) + ")");
		} else
			throw new VeSCommServerInvalidException("Server \"" + as_server + "\" not registered");
	} // ServerUnregister
	
	/************************************************************************** Client */
	private final Map<String, VeSCommClientRegistered> io_map_client_registered = Collections.synchronizedMap(new TreeMap<String, VeSCommClientRegistered>());
	private final class VeSCommClientRegistered {
		/** Identificador do cliente*/
		public final String is_client;
		/** Servidor o qual o cliente esta registrado*/
		public final VeSCommServerRegistered io_server;
		/** Conexão a qual o cliente está registrado*/
		public final int in_connection;
		/** Identificador do cliente*/
		public final int in_identifier;
		
		private VeSCommClientRegistered() {this(null, null, -1, 0);}
		
		public VeSCommClientRegistered(final String as_client,
									   final VeSCommServerRegistered ao_server,
									   final int an_connection,
									   final int an_identifier) {
			is_client = as_client;
			io_server = ao_server;
			in_connection = an_connection;
			in_identifier = an_identifier;
		} // Client
	} // class VeSCommClientRegistered
	
	/** Registra o cliente na conexão informada, desconectando um registro anterior com o
	 * mesmo nome...
	 */
	private final void ClientRegister(final String as_client, final int an_connection, final int an_identifier) throws VeSComm.VBICommDisconnectedException,
																														   VeSCommClientInvalidException,
																														   VeSComm.VeSCommObjectInvalidException,
																														   VeSCommWarningException {
		synchronized (io_map_client_registered) {
			VeSCommClientRegistered lo_client_registered = io_map_client_registered.get(as_client);
			// A second registration under the same name disconnects the older connection and
			// overwrites its entry without going through ClientUnregister. That means no
			// unregister notice goes to the old connection and no thread counts are reduced.
			if (lo_client_registered != null)
				try {
					/* Desconecta o cliente anterior, pois o novo está tentando se
					 * registrar...
					 */
					System.out.println("VBICommClient (" + as_client + ") connected twice and older disconnected");
					io_connections[lo_client_registered.in_connection].Disconnect(lo_client_registered.in_identifier);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			lo_client_registered = new VeSCommClientRegistered(as_client,
															  io_server,/* Todos estão no proprio servidor...*/
															  an_connection,
															  an_identifier);
			io_map_client_registered.put(as_client, lo_client_registered);
			io_server.io_map_client.put(as_client, lo_client_registered);
			/* Vamos aumentar o numero de threads para manter o mesmo padrao de maximo por
			 * threads: 
			 */
			if ((io_map_client_registered.size() / THREADS_BY_CLIENTS) > io_lst_thd_receiver.size())
				io_lst_thd_receiver.add(ReceiverThreadCreate());
			/* Aumenta a quantidade de threads para manter o mesmo padrão de maximo por
			* threads...
			*/
			if ((io_map_client_registered.size() / THREADS_BY_CLIENTS) > io_lst_thd_sender.size())
				io_lst_thd_sender.add(SenderThreadCreate());
		}// synchronized
	} // ClientRegister
	
	/** Desregistra o cliente através de seu identificador*/
	private final boolean ClientUnregister(final String as_client) throws VeSComm.VBICommDisconnectedException,
																		  VeSCommClientInvalidException {
		return ClientUnregister(as_client, null);
	} // ClientUnregister
	
	/** Desregistra o cliente através de seu identificador, avisando o cliente; retorna
	 * falso se o cliente nao estava mais conectado*/
	private final boolean ClientUnregister(final String as_client,
										   final VeSComm.VeSCommException ao_exception) throws VeSComm.VBICommDisconnectedException,
																					   VeSCommClientInvalidException {
		VeSCommClientRegistered lo_client;
		synchronized (io_map_client_registered) {
			if ((lo_client = io_map_client_registered.remove(as_client)) == null)
				throw new VeSCommClientInvalidException("Client \"" + as_client + "\" not registered");
			
			/* Reduz o numero de threads para manter o mesmo padrao de maximo por
			 * threads: retira do fim...
			 */
			if (((io_map_client_registered.size()) / THREADS_BY_CLIENTS < (io_lst_thd_receiver.size() - 1)) &&
			   	(io_lst_thd_receiver.size() > 2))//Só desconecta acima de dois threads
				io_lst_thd_receiver.remove(io_lst_thd_receiver.size()-1).Interrupt(null);
			
			if (((io_map_client_registered.size()) / THREADS_BY_CLIENTS < (io_lst_thd_sender.size() - 1)) &&
			   	(io_lst_thd_sender.size() > 2))//Só desconecta acima de dois threads
				io_lst_thd_sender.remove(io_lst_thd_sender.size()-1).Interrupt(null);
			/* Remove do outro lado da parede, no servidor o cliente...*/
			lo_client.io_server.io_map_client.remove(as_client);
			/* Avisa o cliente que ele foi desregistrado...
			 */
			try {
				io_connections[lo_client.in_connection].ObjectSend(lo_client.in_identifier, new VeSCommCommandExecuted(new VeSCommCommandExecuting(42405, lo_client.is_client), ao_exception));
				Trace("ClientUnregister", as_client + " (server=" + lo_client.io_server.is_server + "/connection=" + lo_client.in_connection + "/identifier=" + lo_client.in_identifier + ")" + (ao_exception == null ? "" : ("\n" + ao_exception.getMessage())));
			} catch (VeSComm.VeSCommNotConnectedException ex) {
				// The client is already out of both maps. Returning false here only reports that
				// the notice could not be delivered.
				lo_client = null;
			} catch (VeSCommCommandInvalidException ex) {
				/* Impossivel, pois é uma constante passada... */
				assert false : "Command invalid ?!?!? impossible: " + ex.getMessage();
			} catch (VeSComm.VeSCommObjectInvalidException ex) {
				/* Impossivel, pois é uma constante passada... */
				assert false : "Object invalid ?!?!? impossible: " + ex.getMessage();
			}
		}// synchronized
		return (lo_client != null);
	} // ClientUnregister
	
	/** Desregistra todos os clientes conectados através do mesmo servidor (ClientUnregister),
	 * registrado
	 */
	private final void ClientUnregister(final VeSCommServerRegistered ao_server) throws VeSComm.VBICommDisconnectedException {
		VeSCommClientRegistered lo_client_registered;
		final VeSCommServerNotStartedException lo_exception = new VeSCommServerNotStartedException("Server is shutting down");
		for (final Iterator<VeSCommClientRegistered> lo_itt_client_registered = ao_server.io_map_client.values().iterator(); lo_itt_client_registered.hasNext(); ) {
			lo_client_registered = lo_itt_client_registered.next();
			// The entry is removed through the iterator before ClientUnregister runs, which keeps
			// the iteration valid. The remove that ClientUnregister then makes on this same map
			// finds nothing.
			lo_itt_client_registered.remove();
			try {
				ClientUnregister(lo_client_registered.is_client, lo_exception);
			} catch (VeSCommClientInvalidException ex) {
				assert false : "Client can't be invalid: " + ex.getMessage();
			}
		} // for
	} // ClientUnregister
	
	/** Retorna vetor, preenchendo os campos de nome, conexão e última transação
	 */
	public final VeSCommClientInformation[] ClientInformationGet() throws VeSComm.VBICommDisconnectedException,
																		   VeSCommServerNotStartedException {
		VeSCommClientInformation[] lo_client_information = new VeSCommClientInformation[0];
		if (Initialized()) {
			final ArrayList<VeSCommClientInformation> lo_arl_client = new ArrayList<VeSCommClientInformation>(io_map_client_registered.size());
			// Clients whose connection information reports them as not connected are skipped. With
			// no clients, the empty initial array is returned.
			for (final Iterator<VeSCommClientRegistered> lo_itt_client = io_map_client_registered.values().iterator(); lo_itt_client.hasNext(); ) {
				try {
					lo_arl_client.add(new VeSCommClientInformation(lo_itt_client.next()));
				} catch (VeSComm.VeSCommNotConnectedException ex) {}
			}
			lo_client_information = lo_arl_client.toArray(lo_client_information);
		} else
			throw new VeSCommServerNotStartedException();
		return lo_client_information;
	} // ClientInformationGet
	
	/** Retorna o status de um cliente da lista de clientes registrados*/
	public final class VeSCommClientInformation {
		/** Nome do cliente conectado
		 */
		public final String is_client;
		/** Inicio da conexão do cliente (para tempo total de conexão)
		 */
		public final VBIDatetime id_connection;
		/** Ultima transação ocorrida no cliente (para determinar uso)
		 */
		public final VBIDatetime id_last_receive_send;
		/** Número de pacote recebidos, em transações
		 */
		public final int in_receive;
		/** Número de bytes pacote recebidos, em transações
		 */
		public final long in_receive_bytes;
		/** Número de pacote enviados, em total
		 */
		public final int in_send;
		/** Número de bytes pacote enviados, em total
		 */
		public final long in_send_bytes;
		
		/**
		 * The connection statistics are copied once here, so the object is a snapshot and does not
		 * refresh.
		 */
		private VeSCommClientInformation(final VeSCommClientRegistered ao_client) throws VeSComm.VBICommDisconnectedException,
																			   			 VeSComm.VeSCommNotConnectedException {
			final VeSComm.VeSCommConnectionInformation lo_connection_information = io_connections[ao_client.in_connection].ConnectionInformationGet(ao_client.in_identifier);
			is_client = ao_client.is_client;
			id_connection = lo_connection_information.id_connection;
			id_last_receive_send = lo_connection_information.id_last_receive_send;
			in_receive = lo_connection_information.in_receive;
			in_receive_bytes = lo_connection_information.in_receive_bytes;
			in_send = lo_connection_information.in_send;
			in_send_bytes = lo_connection_information.in_send_bytes;
		} // VeSCommClientInformation
	} // class VeSCommClientInformation
	
	/************************************************************************** Services */
	/** Registra um novo serviço, com o server local*/
	public final void ServiceRegister(final VeSCommService ao_service) throws VeSCommServerNotStartedException,
																			  VeSCommServiceInvalidException {
		if (Initialized())
			ServiceRegister(ao_service, io_server);
		else
			throw new VeSCommServerNotStartedException();
	} // ServiceRegister
	
	/** Remove um serviço, do servidor local*/
	public final void ServiceUnregister(final String as_service) throws VeSCommServerNotStartedException,
																		VeSCommServiceInvalidException {
		if (Initialized())
			ServiceUnregister(as_service, io_server);
		else
			throw new VeSCommServerNotStartedException();
	} // ServiceUnregister
	
	/** Remove um serviço, do servidor local*/
	public final void ServiceUnregister(final VeSCommService ao_service) throws VeSCommServerNotStartedException,
																				 VeSCommServiceInvalidException {
		ServiceUnregister(ao_service.is_service);
	} // ServiceUnregister
	
	/************************************************************************** Service */
	private final class VeSCommServiceRegistered {
		private final VeSCommService io_service;
		private final Map<String, VeSCommServerRegistered> io_map_server = Collections.synchronizedMap(new TreeMap<String, VeSCommServerRegistered>());
		
		public VeSCommServiceRegistered(final VeSCommService ao_service,
										final VeSCommServerRegistered ao_server) {
			io_service = ao_service;
			io_map_server.put(ao_server.is_server, ao_server);
		} // Service
	} // class VeSCommServiceRegistered
	
	/** Mapeamento de todos os serviços registradas junto com seus servidores*/
	private final Map<String, VeSCommServiceRegistered> io_map_service_registered = Collections.synchronizedMap(new TreeMap<String, VeSCommServiceRegistered>());
	
	/** Registra o serviço para o servidor informado, vinculando o servidor ao serviço
	 * se ele já estiver registrado por outro servidor*/
	private final void ServiceRegister(final VeSCommService ao_service, final VeSCommServerRegistered ao_server) throws VeSCommServiceInvalidException {
		VeSCommServiceRegistered lo_service;
		if ((lo_service = io_map_service_registered.get(ao_service.is_service)) != null) {
			/* Se o serviço já existe, vamos apenas vincular novo servidor...*/
			if (lo_service.io_map_server.containsKey(ao_server.is_server))
				throw new VeSCommServiceInvalidException("Service \"" + ao_service.is_service + "\" already registered by server \"" + ao_server.is_server + "\"");
			else if (ao_service.ib_unique)
				throw new VeSCommServiceInvalidException("Service \"" + ao_service.is_service + "\" must be registered just one time unique");
			else
				lo_service.io_map_server.put(ao_server.is_server, ao_server);
		} else {
			/* Primeiro registro do serviço...
			 */
			lo_service = new VeSCommServiceRegistered(ao_service,
												   ao_server);
			io_map_service_registered.put(ao_service.is_service, lo_service);
		}
		// The server's map points to the same shared record held in io_map_service_registered.
		ao_server.io_map_service.put(ao_service.is_service, lo_service);
		Trace("ServiceRegister", ao_service.is_service + " (Server=" + ao_server.is_server + ")");
	} // ServiceRegister
	
	/** Remove um serviço do servidor informado, disparando exceção se o serviço nao
	 * existe.
	 */
	private final void ServiceUnregister(final String as_service, final VeSCommServerRegistered ao_server) throws VeSCommServiceInvalidException {
		VeSCommServiceRegistered lo_service_registered;
		if ((lo_service_registered = io_map_service_registered.get(as_service)) != null) {
			VeSCommServerRegistered lo_server_registered;
			// A service that exists but is not registered by this server is left alone, and no
			// exception is thrown.
			if ((lo_server_registered = lo_service_registered.io_map_server.get(ao_server.is_server)) != null) {
				//servidor
				lo_server_registered.io_map_service.remove(as_service);
				//no mapa geral
				lo_service_registered.io_map_server.remove(lo_server_registered.is_server);
				//remove se nao tem mais servidores disponiveis
				if (lo_service_registered.io_map_server.isEmpty())
					io_map_service_registered.remove(as_service);
				Trace("ServiceUnregister", as_service + " (Server=" + ao_server.is_server + ")");
			}
		} else
			throw new VeSCommServiceInvalidException("Service \"" + as_service + "\" not registered");
	} // ServiceUnregister
	
	/** Remove todos os serviços para um servidor especifico*/
	private final void ServiceUnregister(final VeSCommServerRegistered ao_server) {
		synchronized (ao_server.io_map_service) {
			/* Percorre uma copia, pois ServiceUnregister remove do proprio mapa...*/
			for (final Iterator<VeSCommServiceRegistered> lo_itt_service_registered = new ArrayList<VeSCommServiceRegistered>(ao_server.io_map_service.values()).iterator(); lo_itt_service_registered.hasNext(); ) {
				try {
					ServiceUnregister(lo_itt_service_registered.next().io_service.is_service, ao_server);
				} catch (VeSCommServiceInvalidException ex) {
					assert false : "Impossible ?!?!?!";
				}
			} // for
		}// synchronized
	} // ServiceUnregister
	
	/** Retorna se o serviço está registrado ou nao
	 */
	public final boolean ServiceRegistered(final String as_service_name) {
		return io_map_service_registered.containsKey(as_service_name);
	} // ServiceRegistered
	
	/************************************************************************** Overrides */
	@Override
	protected final VBIThread ReceiverThreadCreate() {
		return new VBIThread("VBICommServer.Receiver(" + io_lst_thd_receiver.size() + ")", true, false, true, true, new Runnable() {
			@Override
			public void run() {
				VeSComm.VeSCommObjectReceive lo_receive = null;
				while (!Thread.currentThread().isInterrupted()) {
					try {
						lo_receive = io_connections[0].ObjectReceiveAny(0l);
						if (lo_receive.io_object instanceof VeSCommCommandExecuted)
							CommandExecuted((VeSCommCommandExecuted)lo_receive.io_object);
						else if (lo_receive.io_object instanceof VeSCommCommandExecuting)
							CommandExecuting(0, lo_receive.io_connection.in_connection, (VeSCommCommandExecuting)lo_receive.io_object);
						else
							throw new VeSComm.VeSCommObjectInvalidException("Received object of class \"" + lo_receive.io_object + "\" when waiting for class \"VeSCommCommandExecuting\" or \"VeSCommCommandExecuted\"");
					} catch (VeSCommCommandInvalidException ex) {
						// A peer that sends an unknown command code or an unexpected object class
						// is disconnected, and this receiver keeps running.
						io_connections[0].Disconnect(lo_receive.io_connection.in_connection);
					} catch (VeSCommServerNotStartedException ex) {
						assert false : "Impossible. And now ?!?!?!?";
						ex.printStackTrace();
					} catch (VeSComm.VeSCommObjectInvalidException ex) {
						io_connections[0].Disconnect(lo_receive.io_connection.in_connection);
					} catch (InterruptedException ex) {
						VBI.Trace(Thread.currentThread().getName() + " interrompida");
						// Catching InterruptedException clears the thread's interrupt flag.
						// Setting it again makes the while condition false so the receiver ends.
						Thread.currentThread().interrupt(); // wait() cleared the flag: the loop must end
					} catch (Exception ex) {
						ex.printStackTrace();
					} // try-catch
				} // while
			} // Runnable.run
		}); // Runnable
	} // ReceiverThreadCreate
	
	/************************************************************************** Initializers */
	private static final int THREADS_BY_CLIENTS = 32;
	private static final String TRACE_CONFIGURATION = "<VeSTraceConfiguration>" + 
														   "<is_filename>VBICommServer</is_filename>" +
														   "<ib_append>true</ib_append>" +
														   "<in_file_size_maximum>" + (64 * 1024) + "</in_file_size_maximum>" + 
														"</VeSTraceConfiguration>";
	/**
	 * Instance field initializers run right after super() returns and before the constructor body,
	 * so this name is ready when the constructor registers it. The assertion in
	 * VeSCommServerRegistered compares it by reference, so the local server must be registered
	 * with this same String object.
	 */
	public final String is_server = is_address + "(" + getClass().getName() + ")";
} // class VeSCommServer
