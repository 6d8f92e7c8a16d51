/*
 * Client side of the link to the payment server: a receive thread reads each executed service and
 * drops it into the queue kept for that service name, and ReceiveWait lets other threads block on
 * one of those queues. One worker loop waits on the activation service to apply terminal status,
 * version checks and configuration, which means writing the config file, loading the datastore and
 * transaction log, then starting the commercial-application link and the PIN-pad. A second loop
 * waits on the update service to verify or replace files the server sends. Most remaining methods
 * only delegate to the superclass. ServicoIdentificarEnviar fills identity and keys before asking
 * for activation, and Start creates the upgrade worker.
 */
package dalbetor.client.interaction;

import java.io.InvalidClassException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lib.VBIMain;
import lib.VeSUtil;
import lib.comm.VeSComm;
import lib.comm.structure.VeSCommService;
import lib.comm.structure.VeSCommServiceExecuted;
import lib.comm.structure.VeSCommServiceExecuting;
import lib.file.VBIFile;
import lib.security.VBISecurity;
import lib.thread.VBIThread;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;
import lib.version.VBIVersion;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorException;
import dalbetor.structure.VSPagueFileLogGet;
import dalbetor.structure.DalbeTorActivate;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorConfiguracaoTerminal;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorTransactionConsult;
import dalbetor.structure.DalbeTorUpdate;

/**
 * Observes itself, so every result handed out by ReceiveWait is passed to notifyObservers; its own
 * update method is empty.
 */
public class VSPagueClientToServer extends DalbeTorClientToServer implements Observer
{
	/**
	 * Upgrade worker. Start creates it only while this field is null, so calling Start again
	 * reuses the first one.
	 */
	private VBIThread io_thd_upgrade;
	
	
	public VSPagueClientToServer(String as_identified, String[] as_xml)
	{
		super(as_identified, as_xml);
		this.addObserver(this);
	}


	/* (non-Javadoc)
	 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
	 */
	@Override
	public void update(Observable ao_observable, Object ao_object)
	{
	}

	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#Connect()
	 */
	@Override
	public void Connect() throws VeSComm.VeSCommAlreadyConnectedException, VeSComm.VeSCommException
	{
		super.Connect();
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#ReceiveWait(long, lib.comm.structure.VeSCommService)
	 */
	@Override
	protected Serializable ReceiveWait(long an_time, VeSCommService ao_service) throws Exception
	{
		VeSCommServiceExecuted lo_executed = null;
		// Each service name has its own queue in io_received, filled by the receive thread, and
		// only the queue of the requested service is read.
		LinkedBlockingQueue<VeSCommServiceExecuted> lo_lbq_executed = io_received.get(ao_service.is_service);
		
		try
		{
			// A time of 0 waits with no limit through take(). Any other value is a timeout in
			// milliseconds, and poll returns null when it expires. On interruption the trace is
			// printed and lo_executed stays null, which is then reported as a timeout.
			lo_executed = an_time == 0 ? lo_lbq_executed.take() : lo_lbq_executed.poll(an_time, TimeUnit.MILLISECONDS);
		}
		catch (InterruptedException ex)
		{
			ex.printStackTrace();
		}
		
		//Alertando sobre o término do serviço recebido
		this.setChanged();
		// Observers are notified before the checks below, so they also receive null on a timeout
		// and results that carry an exception.
		this.notifyObservers(lo_executed);
		
		if(lo_executed == null)
		{
			// Example: an_time of 30000 reports 30 seconds. The integer division drops the
			// remainder, so 1500 reports 1.
			throw new DalbeTorClientException("Tempo excedido ao aguardar resposta do serviço (" + an_time/1000 + " segundos)", 30001);
		}
		else
			if(lo_executed.io_exception != null)
			{
				// An exception carried by the result is rethrown here, so the waiting caller gets
				// it in place of a value.
				throw lo_executed.io_exception;
			}
		
		// The value may be null. The activation loop treats a null activation as a request to
		// activate again.
		return lo_executed.io_executed;
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#ThreadReceive()
	 */
	@Override
	final Thread ThreadReceive()
	{
		// The loop reads executed services with ServiceExecuted(0L) and routes each by service
		// name to its queue in io_received. A name with no queue is only logged.
		return new Thread(io_thd_group, new Runnable()
		{
			@Override
			public final void run()
			{
				// The loop ends only when the thread held in io_th_receive is interrupted. Errors
				// never end it.
				while(!io_th_receive.isInterrupted())
				{
					VeSCommServiceExecuted lo_service = null;
					LinkedBlockingQueue<VeSCommServiceExecuted> lo_lbq_service = null;
					
					try
					{
						try
						{
							if((lo_service = ServiceExecuted(0L)) != null)
							{
								if((lo_lbq_service = io_received.get(lo_service.io_service.is_service)) != null)
								{
									lo_lbq_service.add(lo_service);
								}
								else
									System.err.println("Serviço recebido (" + lo_service.io_service.is_service + ") inexistente");
							}
						}
						catch (VeSComm.VeSCommException ex)
						{
							// An InvalidClassException cause comes from Java serialization when a
							// received class does not match the local one. That case asks for an
							// automatic update instead of being treated as a lost connection.
							if(ex.getCause() != null && ex.getCause() instanceof InvalidClassException)
							{
								//Solicitando atualização automática
								Update();
							}
							else
							{
								// Any other communication error is wrapped with a connection-lost
								// message and goes to the outer catch, which logs it and keeps
								// looping.
								throw new Throwable("Conexão com o V$PagueServer interrompida. Verifique suas conexões de rede e se o V$PagueServer está em execução.", ex);
							}
						}
					}
					catch (Throwable ex)
					{
						ex.printStackTrace();

						//Tentando encaminhar a mensagem recebida para o executor
						if(lo_service != null && ManagerGet().TransactionGet() != null && io_sended.containsKey(DalbeTorUtil.SERVICE_DALBETOR_TRANSACAO.is_service))
						{
							LinkedBlockingQueue<VeSCommServiceExecuted> lo_service_executed = null;

							if((lo_service_executed = io_sended.get(DalbeTorUtil.SERVICE_DALBETOR_TRANSACAO.is_service)) != null)
								lo_service_executed.add(lo_service);
						}
					}
				}
			}
		}, CLASS_NAME + ".ThreadReceive");
	}

	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#ThreadParametrosAtualizar()
	 */
	@Override
	final Thread ThreadParametrosAtualizar()
	{
		return new Thread(io_thd_group, new Runnable()
		{
			@Override
			public void run()
			{
				while(!io_th_parametro_atualizar.isInterrupted())
				{
					try
					{
						// Waits with no limit on the activation queue. Each activation received
						// runs one full round of the steps below.
						DalbeTorActivate lo_activate = (DalbeTorActivate)ReceiveWait(0, DalbeTorUtil.SERVICE_ACTIVE);
						
						// The StatusUpdate(null) call here requests a new activation, and its
						// reply comes back to this same queue on a later round.
						if(lo_activate == null)
						{
							//O servidor está solicitando uma atualização!
							System.out.println("Atualização de parâmetros solicitada pelo V$PagueServer! Solicitando nova ativação...");

							//Solicitando a ativação do terminal para o servidor
							StatusUpdate(null);
						}
						else
						{
							// Stored before the version check, so the latest activation is kept
							// even when its version is then rejected.
							io_activate = lo_activate;
							
							if(lo_activate.is_application_version != null)
								if(DalbeTorClient.ApplicationVersionGet().MinorCompare(new VBIVersion(lo_activate.is_application_version)) != 0)
								{
									//Solicitando atualização automática
									Update();
									throw new DalbeTorClientException("Versão incompatível (V$PagueServer " + lo_activate.is_application_version + " e " + DalbeTorClient.ApplicationNameGet() + " " + DalbeTorClient.ApplicationVersionGet() + ")"); 
								}
							
							System.out.println(io_activate.ib_active ? "TERMINAL ATIVADO" : "TERMINAL DESATIVADO");
							
							//Atualizando as configurações do V$PagueClient
							if(lo_activate.io_cfg_data != null)
							{
								System.out.println("Novo arquivo de configuração recebido do V$PagueServer!");
								
								// A configuration sent with the activation replaces the current
								// one and is written to disk. Without one, the configuration
								// loaded from disk in ServicoIdentificarEnviar stays in use.
								io_cfg_data = lo_activate.io_cfg_data;
								
								ManagerGet().io_client.ib_servico_consultar = true;
								
								//Criando o arquivo recebido
								ConfiguracaoCriar(io_cfg_data);
								System.err.println("Arquivo " + ManagerGet().io_client.NomeArquivoConfiguracaoCriar() + " criado. Carregando informações ...");
							}

							if(io_cfg_data != null)
							{
								//Recuperando os dados do arquivo de configuração do terminal
								try
								{
									// If the configuration cannot be loaded, the file is renamed
									// with a timestamp suffix in the yyyyMMddHHmmss format and the
									// error is rethrown, which skips the rest of this round.
									ManagerGet().io_datastore = new DalbeTorConfiguracaoPesquisar(io_cfg_data);
								}
								catch (Exception ex)
								{
									ManagerGet().io_client.new V$PagueClientWindowException("Arquivo de configuração corrompido. Renomeando ...", ex);
									VBIFile.FileRename("", ManagerGet().io_client.NomeArquivoConfiguracaoCriar(), ManagerGet().io_client.NomeArquivoConfiguracaoCriar() + ".activate_corrupted(" + new VBIDatetime().toString("yyyyMMddHHmmss") + ")");
									throw ex;
								}
								
								//Definindo o nome externo da aplicação a partir do estabelecimento
								ManagerGet().io_client.ApplicationNameExternalSet(ManagerGet().io_datastore.ConfiguracaoDataGet().is_cfg_estabelecimento, null);
								
								//Carregando as informações do arquivo de LOG de transações
								try
								{
									// A log file that is missing or unreadable only produces a
									// warning, and the round goes on.
									ManagerGet().io_client.LogGet().TransactionResolveSet((DalbeTorUtil.TransactionResolve)VBIFile.FileToObject(ManagerGet().io_client.NomeArquivoLogCriar(), true));
								}
								catch (Exception ex)
								{
									System.err.println("WARNING: Arquivo de LOG não encontrado no disco (" + ManagerGet().io_client.NomeArquivoLogCriar() + ")");
								}
								
								System.err.println("Informações do arquivo de configuração carregadas com sucesso!");

								//Limpando a configuração do PIN-Pad
								ManagerGet().io_client.PinpadConfiguracaoLimpar();
								
								System.err.println("Configurando a conexão com a aplicação comercial ...");
								
								// Order matters: the PIN-pad configuration is cleared first, then
								// the commercial link is configured from the communication type
								// and the terminal's communication XML, started, and only then is
								// the PIN-pad opened.
								AutomacaoConfigurar(io_cfg_data.is_cfg_comunicacao, io_cfg_data.io_cfg_terminal.XmlComunicacaoGet());
								
								//Habilitando os atalhos quando a Toolbar não está visível
								if(!ManagerGet().io_client.ToolbarGet().isVisible())
								{
									ManagerGet().io_client.ShortCutGet().EnableSet(true);
								}
								
								//Iniciando a conexão com a aplicação comercial
								AutomacaoIniciar();
								
								//Marcando o PIN-Pad como sem falha
								try
								{
									// ib_falha_pinpad is set on every round, false on success and
									// true on failure. A PIN-pad failure does not stop the round.
									ManagerGet().PinpadComunicacaoIniciar();
									ManagerGet().ib_falha_pinpad = false;
								}
								catch (Exception ex)
								{
									ManagerGet().io_client.new V$PagueClientWindowException("PIN-Pad desconectado, desligado ou configurado incorretamente", ex);
									ManagerGet().ib_falha_pinpad = true;
								}
								
								System.err.println("Configuração de conexão com aplicação comercial finalizada com sucesso!");
							}
							else
									throw new RuntimeException("Arquivo de configuração (.conf) não encontrado no disco e não recebido do V$PagueServer");
						}
					}
					catch (Exception ex)
					{
						// Every failure in a round ends up here, so the loop keeps running until
						// its thread is interrupted.
						ex.printStackTrace();
					}
				}
			}
		}, CLASS_NAME + ".ThreadParametrosAtualizar");
	}
	
	
	/**
	 * Writes to the same file name that ServicoIdentificarEnviar reads on later starts.
	 */
	protected void ConfiguracaoCriar(DalbeTorConfiguracaoData ao_cfg_data) throws VBIFile.VBIFileFileNotFoundException, VBIFile.VBIFileInputOutputException
	{
		//Configurando arquivo de configuração		
		DalbeTorUtil.ConfigurationToFile(ManagerGet().io_client.NomeArquivoConfiguracaoCriar(), ao_cfg_data, true);
	}
	
	
	private final VBIThread ThreadApplicationUpgrade()
	{
		// The loop runs until the current thread is interrupted and handles one update message per
		// pass.
		return new VBIThread(CLASS_NAME + ".ThreadApplicationUpgrade", true, false, true, true, new Runnable()
		{
			@Override
			public final void run()
			{
				while(!Thread.currentThread().isInterrupted())
				{
					try
					{
						// Waits with no limit on the update queue.
						DalbeTorUpdate lo_update = (DalbeTorUpdate)ReceiveWait(0, DalbeTorUtil.SERVICE_UPDATE);
						String ls_temp_file;
						
						//During a download of the new version (Update) the answers are its own: handed back
						if(UpdateProcessing())
						{
							io_received.get(DalbeTorUtil.SERVICO_NOME_ATUALIZAR).add(new VeSCommServiceExecuted(new VeSCommServiceExecuting(DalbeTorUtil.SERVICE_UPDATE, lo_update), lo_update));
							// The loop polls in 100 ms steps until the running update finishes,
							// then goes back to waiting for a new message.
							while(UpdateProcessing())
								Thread.sleep(100);
							continue;
						}
						
						try
						{
							//Atulizando os arquivos a serem atualizados
							if(lo_update.io_resources != null)
								for(int ln_1 = 0 ; ln_1 < lo_update.io_resources.length ; ln_1++)
								{
									// Entries without a path are skipped. Verify-only entries are
									// answered with the local file's data. All other entries are
									// written to disk.
									if(lo_update.io_resources[ln_1].is_resource_path != null)
									{
										//Verificando se é uma solicitação de verificação
										if(lo_update.io_resources[ln_1].ib_only_verify)
										{
											//Verificando se o arquivo existe
											boolean lb_founded = VBIFile.FileExists(lo_update.io_resources[ln_1].is_resource_path);
											
											// A file that does not exist leaves its entry
											// unchanged, and the entry is still sent back below.
											if(lb_founded)
											{
												//Pegando as informações do arquivo requisitado
												VBIFile lo_file = new VBIFile(lo_update.io_resources[ln_1].is_resource_path);

												try
												{
													lo_file.Open();
													
													byte[] lh_bytes = VBIFile.FileToByte(lo_update.io_resources[ln_1].is_resource_path);
													int ln_file_size = lh_bytes.length;
													VBIDatetime ld_last_modified = new VBIDatetime(lo_file.LastModified());
													byte[] lh_md5 = VBISecurity.MD5Compute(lo_update.io_resources[ln_1].is_resource_path);
													
													// The entry is replaced by one holding the file
													// bytes, their length, the last-modified time and
													// the MD5. Path, version, position, type, verify
													// flag and terminal address are copied from the
													// request.
													lo_update.io_resources[ln_1] = lo_update.new ResourceToUpdate(
														lo_update.io_resources[ln_1].is_resource_path,
														lo_update.io_resources[ln_1].is_resource_version,
														ld_last_modified,
														ln_file_size,
														lo_update.io_resources[ln_1].in_resource_position,
														lh_bytes,
														lo_update.io_resources[ln_1].in_resource_type,
														lo_update.io_resources[ln_1].ib_only_verify,
														lh_md5,
														lo_update.io_resources[ln_1].is_terminal_endereco);
												}
												finally
												{
													lo_file.Close();
												}
											}
											
											//O V$PagueClient faz o retorno o DalbeTorUtil.SERVICE_UPDATE para o V$PagueServer
											Send(DalbeTorUtil.SERVICE_UPDATE, lo_update);
										}
										else
										{
											//Gravando o arquivo temporário
											ls_temp_file = lo_update.io_resources[ln_1].is_resource_path + ".tmp";
											// The data goes to the path plus ".tmp" first. The
											// flag passed tells whether that temp file does not
											// exist yet.
											VBIFile.ByteToFile(ls_temp_file, lo_update.io_resources[ln_1].ih_resource_data, !VBIFile.FileExists(ls_temp_file));
											
											//Verificando a integridade do arquivo recebido
											if(Arrays.equals(lo_update.io_resources[ln_1].ih_resource_md5,VBISecurity.MD5Compute(ls_temp_file)))
											{
												//A integridade foi comprovada,
                                                //substituindo o arquivo antigo pelo novo...
                                                VBIFile.FileRename("", ls_temp_file, lo_update.io_resources[ln_1].is_resource_path);
												
												//Removendo o arquivo temporário
												VBIFile.FileDelete(ls_temp_file);
											}
											else
											{
												//A integridade não foi comprovada. Avisando o servidor
												Send(DalbeTorUtil.SERVICE_UPDATE, lo_update);
											}
										}
									}
								}
						}
						catch (Exception ex)
						{
							// Any failure sends the whole update back. The outer catch handles
							// errors of the receive itself or of that Send.
							ex.printStackTrace();
							
							//Avisando o servidor
							Send(DalbeTorUtil.SERVICE_UPDATE, lo_update);
						}
					}
					catch (Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}
		});
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#ServicoIdentificarEnviar()
	 */
	@Override
	public void ServicoIdentificarEnviar() throws Exception
	{
		// Sent with SERVICE_IDENTIFY_TIMEOUT. Null entries are removed from the reply before its
		// length is checked.
		String[] lo_identify = (String[])VeSUtil.ArrayNullRemove(SendReceive(DalbeTorUtil.SERVICE_IDENTIFY, ConnectionIdentifierGet(), SERVICE_IDENTIFY_TIMEOUT));
		
		// At least three values are required. The first three fill is_estabelecimento, is_loja and
		// is_terminal.
		if(lo_identify == null || lo_identify.length < 3)
		{
			throw new DalbeTorClientException("Problemas na ativação do V$PagueClient. Parâmetros obrigatórios não recebidos", 30002);
		}
		
		ManagerGet().io_client.is_estabelecimento = lo_identify[0];
		ManagerGet().io_client.is_loja = lo_identify[1];
		ManagerGet().io_client.is_terminal = lo_identify[2];
		
		//Verificando as informações recebidas
		if(ManagerGet().io_client.is_estabelecimento == null || ManagerGet().io_client.is_estabelecimento.isEmpty()
		|| ManagerGet().io_client.is_loja == null || ManagerGet().io_client.is_loja.isEmpty()
		|| ManagerGet().io_client.is_terminal == null || ManagerGet().io_client.is_terminal.isEmpty())
		{
			// Empty values also count as an unknown terminal. The message shows the host name and
			// the hardware addresses joined by ";".
			throw new DalbeTorClientException("Terminal desconhecido (" + VBIMain.HOST_NAME + '/' + VeSUtil.ArrayToString(VBIMain.HOST_HARDWARE_ADDRESS, ";") + ")." + "\n" + "Registre-o no servidor primeiro.", 30002);
		}
		
		// Keys are set only when exactly seven values arrive. Indexes 3 to 6 are hex strings
		// turned into byte arrays, and any other count keeps the previous keys.
		if(lo_identify.length == 7)
		{
			ManagerGet().io_client.ih_pin_workingkey = VeSUtil.HexaToByte(lo_identify[3]);
			ManagerGet().io_client.ih_workingkey = VeSUtil.HexaToByte(lo_identify[4]);
			ManagerGet().io_client.ih_workingkey_crypt = VeSUtil.HexaToByte(lo_identify[5]);
			ManagerGet().io_client.ih_pin_d_workingkey = VeSUtil.HexaToByte(lo_identify[6]);
		}
		
		try
		{
			// Loading from disk happens only while no datastore exists, so a later identification
			// does not replace the active datastore.
			if(VBIFile.FileExists(ManagerGet().io_client.NomeArquivoConfiguracaoCriar()) && ManagerGet().io_datastore == null)
			{
				System.out.println("Carregando o arquivo de configuração do disco");
				//Carregando o arquivo de configuração a partir do disco
				io_cfg_data = (DalbeTorConfiguracaoData)VBIFile.FileToObject(ManagerGet().io_client.NomeArquivoConfiguracaoCriar(), true);
				ManagerGet().io_datastore = new DalbeTorConfiguracaoPesquisar(io_cfg_data);
			}
		}
		catch (Exception ex)
		{
			throw new DalbeTorClientException(ex);
		}
		
		//Solicitando a ativação do terminal
		StatusUpdate(null);
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#AutomacaoIniciar()
	 */
	@Override
	public void AutomacaoIniciar()
	{
		super.AutomacaoIniciar();
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#Connected()
	 */
	@Override
	public boolean Connected()
	{
		return super.Connected();
	}	
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#CreateTrayIcon()
	 */
	@Override
	public void CreateTrayIcon()
	{
		super.CreateTrayIcon();
	}

	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#EmployeeAuthentication(java.lang.String, java.lang.String)
	 */
	@Override
	public boolean EmployeeAuthentication(String as_user, String as_password) throws Exception
	{
		return super.EmployeeAuthentication(as_user, as_password);
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#LogGet(dalbetor.structure.VSPagueFileLogGet, dalbetor.structure.DalbeTorUpdate)
	 */
	@Override
	public void LogGet(VSPagueFileLogGet ao_file_log_get, DalbeTorUpdate ao_update) throws DalbeTorClientException, VBIFile.VBIFileFileNotFoundException, VBIFile.VBIFileInputOutputException
	{
		super.LogGet(ao_file_log_get, ao_update);
	}
	

	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#Start(dalbetor.client.interaction.DalbeTorClientTransactionManager)
	 */
	@Override
	public void Start(DalbeTorClientTransactionManager ao_transaction_manager) throws Exception
	{
		// The superclass start runs first. Only then is the upgrade worker created.
		super.Start(ao_transaction_manager);
		
		//Atualizações enviadas pelo V$PagueServer (the thread starts itself)
		if(io_thd_upgrade == null)
			io_thd_upgrade = ThreadApplicationUpgrade();
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#StatusUpdate()
	 */
	@Override
	public void StatusUpdate() throws DalbeTorException
	{
		super.StatusUpdate();
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#StatusUpdate(java.lang.Boolean)
	 */
	@Override
	public void StatusUpdate(Boolean ab_active) throws DalbeTorClientException
	{
		super.StatusUpdate(ab_active);
	}	
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#Stop()
	 */
	@Override
	public void Stop()
	{
		super.Stop();
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#isActive()
	 */
	@Override
	public Boolean isActive()
	{
		return super.isActive();
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#TransacaoConsultar(dalbetor.structure.DalbeTorTransactionConsult)
	 */
	@Override
	public DalbeTorTransactionConsult TransacaoConsultar(DalbeTorTransactionConsult ao_pending) throws Exception
	{
		return super.TransacaoConsultar(ao_pending);
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#TransacaoPendenteConsultar(java.lang.Object[])
	 */
	@Override
	public boolean TransacaoPendenteConsultar(Object[] ao_dados_transacao) throws Exception
	{
		return super.TransacaoPendenteConsultar(ao_dados_transacao);
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#TransactionReceive(lib.type.VeSInteger)
	 */
	@Override
	public DalbeTorTransacao TransactionReceive(VeSInteger an_transaction_sequencial) throws DalbeTorException
	{
		return super.TransactionReceive(an_transaction_sequencial);
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#TransactionSend(dalbetor.structure.DalbeTorTransacao)
	 */
	@Override
	public void TransactionSend(DalbeTorTransacao ao_transaction) throws DalbeTorException
	{
		super.TransactionSend(ao_transaction);
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#TransactionSendReceive(dalbetor.structure.DalbeTorTransacao)
	 */
	@Override
	public DalbeTorTransacao TransactionSendReceive(DalbeTorTransacao ao_transaction) throws Exception
	{
		return super.TransactionSendReceive(ao_transaction);
	}


	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#ThreadDecorate()
	 */
	@Override
	Thread ThreadDecorate()
	{
		return super.ThreadDecorate();
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#ThreadGetLog()
	 */
	@Override
	Thread ThreadGetLog()
	{
		return super.ThreadGetLog();
	}


	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#TerminalConfiguracaoGet(dalbetor.structure.DalbeTorConfiguracaoPesquisar)
	 */
	@Override
	public DalbeTorConfiguracaoTerminal TerminalConfiguracaoGet(DalbeTorConfiguracaoPesquisar ao_configuracao)
	{
		return super.TerminalConfiguracaoGet(ao_configuracao);
	}
}
