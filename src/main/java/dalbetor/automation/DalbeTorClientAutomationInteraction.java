/*
 * Bridges a commercial application and the payment client. A receive thread reads packets from a
 * VeSComm link and splits them at SEQUENCE_FINAL. Each packet is parsed into the shared
 * io_automation and, after a sequence check, dispatched by its servico tag. Most services reply at
 * once with that same packet. Executar builds a DalbeTorTransacao for the transaction manager,
 * whose result returns through Send(DalbeTorTransacao); results that need confirmation wait in
 * io_transaction_pendente until a later executar confirms or undoes them. Field collection sends a
 * numbered request and blocks on the receive thread's monitor until the reply or a timeout.
 */
package dalbetor.automation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import lib.VBI;
import lib.VeSUtil;
import lib.comm.VeSComm;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.file.VBIFile;
import lib.security.VBISecurity;
import lib.security.VBISecurityException;
import lib.thread.VBIThread;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSDecimal;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSString;
import lib.xml.VBIXmlException;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.cartao.DalbeTorBotaoCartaoProcessar;
import dalbetor.client.graphic.transacao.cartao.DalbeTorCampoCartaoNumero;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.client.interaction.DalbeTorTransactionInteraction;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorException;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaParametroConfiguracao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

/**
 * Abstract so that a subclass decides how packets arrive. With a VeSComm, packets are received in
 * run() on io_thd_receive, whose object monitor is also what collect requests wait on. update()
 * ignores Observable notifications.
 */
public abstract class DalbeTorClientAutomationInteraction implements DalbeTorTransactionInteraction, Runnable, Observer
{
	/**
	 * One-shot permit for AutomationSend. When true, the next packet may go out; after that it
	 * stays true only if the packet sent was a mostrar, coletar or perguntar service. Processing,
	 * the end of each run() pass and the collect-timeout path set it back to true. ServicoIniciar
	 * clears it while the PIN-pad configuration is cleared, so nothing is sent during that step.
	 */
	protected boolean ib_responder_aplicacao_comercial;
	/**
	 * The packet being handled and the reply being built are this one object.
	 * ClientToAutomationGet replaces it for each parsed packet, and handlers overwrite its tags in
	 * place. The non-collect Send path clears its collect tags, sends it and resets it.
	 */
	protected DalbeTorClientToAutomation io_automation = new DalbeTorClientToAutomation("");
	/**
	 * Sequence of the latest executar for the pending-administration transaction;
	 * AdministracaoPendentePacoteConfirmacaoEnviar stamps it on its reply.
	 */
	private VeSInteger in_sequencial_administracao_pendente = null;
	private final DalbeTorClientTransactionManager io_transaction_manager;
	/**
	 * Transaction built by the last executar, or the pending one loaded by
	 * SequencialMenorVerificar or TransacaoPendenteVerificar; Receive() exposes it to the
	 * transaction manager.
	 */
	private DalbeTorTransacao io_transaction_receive;
	/**
	 * Results waiting for confirmation, keyed by the commercial application's sequence.
	 * TransacaoRespostaVerificar adds a clone when a second-leg result is in the OK group, and
	 * RequestCheck and TransacaoDesfazer remove entries. Because this is a TreeMap, lastKey() is
	 * the highest sequence, which TransacaoDesfazer takes when it is given no sequence.
	 */
	public final SortedMap<VeSInteger, DalbeTorTransacao> io_transaction_pendente = new TreeMap<VeSInteger, DalbeTorTransacao>();
	/**
	 * Message per return code. RequestCheck replies with the mapped text when executar arrives
	 * with one of these codes, and sends nothing for a code that is absent from the map.
	 */
	private final SortedMap<VeSInteger, String> io_smp_return_message_error = new TreeMap<VeSInteger, String>();
	private VeSComm io_communication;
	/**
	 * Runs run(). Its object monitor is also what Send waits on for a collect reply and what
	 * ThreadReceiveNotify signals.
	 */
	protected final VBIThread io_thd_receive;
	/**
	 * Counter for collect requests. Send pre-increments it into automacao_coleta_sequencial, and
	 * ServicoExecutar resets it to 0, so the first request of each transaction carries 1.
	 */
	protected int in_sequencial_incrementar;
	/**
	 * Sequence of the executar that came with retorno 1. RequestCheck treats an executar carrying
	 * this sequence as the confirmation of its pending result.
	 */
	private VeSInteger in_sequencial_pendente;
	/**
	 * Highest sequence accepted so far. Packets at or below it are rejected unless they are
	 * pending, and error replies fall back to it when the packet carries no sequence.
	 */
	private VeSInteger in_sequencial_ultimo;
	/**
	 * True while the current packet is a reply to a collect request; PinpadClose sends the
	 * remove-card notice only in that state.
	 */
	private boolean ib_being_collected;
	/**
	 * Options from the last executar, also stored on io_transaction_receive.
	 */
	public String[] is_transacao_opcao;
	private String is_automacao_nome;
	private String is_automacao_nome_pinpad;
	private String is_automacao_versao;
	private String is_automation_transaction;
	/**
	 * Packet terminator: Send appends it and Processing splits received text on it. String.split
	 * takes a regex, but this value holds only CR, LF and tab characters, so it matches literally.
	 */
	public final static String SEQUENCE_FINAL = "\r\n\t\t\r\n\t\t\t\r\n\t\t\r\n\t"; 
	public final static String MENSAGEM_RETIRE_CARTAO = "RETIRE O CARTAO";
	public final static String MENSAGEM_TRANSACAO_CANCELADA = "Transação cancelada";
	public final static String MENSAGEM_TRANSACAO_CANCELADA_AC = MENSAGEM_TRANSACAO_CANCELADA + " pela Aplicação Comercial";
	public final static String MENSAGEM_INFORMACAO_INEXISTENTE = MENSAGEM_TRANSACAO_CANCELADA + ": Informação não recebida da Aplicação Comercial";
	public final static String MENSAGEM_DADOS_INVALIDOS = MENSAGEM_TRANSACAO_CANCELADA + ": Dados inválidos recebidos pela aplicação comercial";
	private final  static String MENSAGEM_ERRO_SERVICO_EXECUTAR = DalbeTorClientAutomationInteraction.MENSAGEM_TRANSACAO_CANCELADA + ": Problema ao desmontar o serviço executar recebido da aplicação comercial";
	private final static String MENSAGEM_SEQUENCIAL_CONFIRMACAO_INVALIDO = "Transação cancelada: Sequencial recebido não é de uma transação pendente";
	private final String MENSAGEM_ERRO_GENERICO = MENSAGEM_TRANSACAO_CANCELADA + ": Erro genérico! Consulte o LOG do sistema para maiores detalhes";
	private final static String MENSAGEM_SEQUENCIAL_INVALIDO = "Sequencial invalido";
	/**
	 * Placeholder that error texts replace with a tag name; for example, replacing it with
	 * "<versao>" makes MENSAGEM_TAG_INVALIDA name that tag.
	 */
	public final static String TAG_INVALIDA = "<TAG_INVALIDA>";
	public final static String MENSAGEM_TAG_INVALIDA = "Tag " + TAG_INVALIDA + " inexistente ou seu conteudo é inválido";
	/**
	 * 99 is a sentinel. AutomationToService restores it for each packet, and the first call of
	 * AtualizacaoParametrosRealizar bumps it to 100, so a status update is requested at most once
	 * per received packet.
	 */
	private VeSInteger in_parametro_atualizar;
	/**
	 * Tags that traces mask. A value of "N" masks a collected reply only when the collect request
	 * had tipo "N"; a null value masks it whatever the tipo. The keys also name public fields of
	 * DalbeTorClientToAutomation that TraceAutomacao masks by reflection.
	 */
	private final HashMap<String, String> io_arl_tag_confidencial;
	/**
	 * Keyword and collect type of the last traced outgoing packet, kept until a matching reply is
	 * traced and masked.
	 */
	private String is_palavra_chave;
	private String is_coleta_tipo;
	/**
	 * Set by ServicoMostrar for four message codes that must wait until the card is out of the
	 * PIN-pad before anything is displayed.
	 */
	private boolean lb_prende_mostragem;
	
	
	/**
	 * Without a VeSComm, the receive thread is created but not started here.
	 */
	public DalbeTorClientAutomationInteraction(DalbeTorClientTransactionManager ao_transaction_manager) throws Exception
	{
		this(ao_transaction_manager, null);
	}
	
	
	/**
	 * Fills the error map and the confidential tags, unlocks the application when a port is
	 * configured and connects the link if it is disconnected. The receive thread is started only
	 * when a link exists.
	 */
	public DalbeTorClientAutomationInteraction(DalbeTorClientTransactionManager ao_transaction_manager, VeSComm ao_comm) throws Exception
	{
		// Error texts that RequestCheck sends back when executar arrives with one of these return
		// codes.
		io_smp_return_message_error.put(DalbeTorUtil.RETURN_CODE_ERROR_CLIENT_TO_SERVER, "Problema na comunicacao Client x Server");
		io_smp_return_message_error.put(DalbeTorUtil.RETURN_CODE_ERROR_CLIENT_CANCEL, "Transacao cancelada pelo Client");
		io_smp_return_message_error.put(DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS, "Parametros insuficientes ou invalidos");
		io_smp_return_message_error.put(DalbeTorUtil.RETURN_CODE_ERROR_SERVER_TO_ACQUIRER, "Problemas de comunicacao com a Rede");
		io_smp_return_message_error.put(DalbeTorUtil.RETURN_CODE_ERROR_TIMEOUT, "Tempo excedido ao aguardar uma resposta");
		
		in_sequencial_incrementar = 0;
		ib_being_collected = false;
		is_transacao_opcao = null;
		is_automacao_nome = null;
		is_automacao_nome_pinpad = null;
		is_automacao_versao = null;
		is_automation_transaction = null;
		in_parametro_atualizar = new VeSInteger(99);
		io_arl_tag_confidencial = new HashMap<>();
		io_arl_tag_confidencial.put("transacao_cartao_numero", "N");
		io_arl_tag_confidencial.put("cartao_numero", "N");
		io_arl_tag_confidencial.put("cartao_codigo_seguranca", null);
		io_arl_tag_confidencial.put("transacao_cartao_codigo_seguranca", null);
		io_arl_tag_confidencial.put("cartao_validade", null);
		io_arl_tag_confidencial.put("transacao_cartao_validade", null);
		io_arl_tag_confidencial.put("transacao_administracao_senha", null);
		is_palavra_chave = null;
		is_coleta_tipo = null;
		lb_prende_mostragem = false;
		
		
		io_transaction_manager = ao_transaction_manager;
		io_communication = ao_comm;
		
		// The client is unlocked only when its arguments configure an application port.
		if(io_transaction_manager.io_client.ArgumentsClientGet().ApplicationPortGet() != null)
			io_transaction_manager.io_client.ApplicationUnlock();
		
		// Connect(null) runs only when the link is disconnected, so an already connected VeSComm
		// is used as it is.
		if(io_communication != null && io_communication.Disconnected())
			io_communication.Connect(null);
		
		// The thread is named after the concrete subclass and runs this object's run().
		io_thd_receive = ThreadReceive();
		// Sem comunicação (arquivo), a subclasse a inicia depois de montada: o seu run() lê os campos dela
		if(io_communication != null)
			io_thd_receive.Start();
	}
	
	
	/**
	 * Returns the manager given at construction; the field is final, so it stays the same object.
	 */
	public final DalbeTorClientTransactionManager TransactionManagerGet()
	{
		return io_transaction_manager;
	}

	
	/**
	 * Variant used on failures. In collect mode it sets automacao_coleta_mensagem to the
	 * throwable's text, falling back to the packet's own message and then to a generic cancel, and
	 * sets the collect return to RETURN_CODE_ERROR_INDEFINED before delegating. Outside collect
	 * mode the throwable is ignored.
	 */
	public void Send(final DalbeTorClientToAutomation ao_automation, Integer an_timeout, boolean ab_collect, final DalbeTorTransacao ao_transaction, final Throwable ao_throwable)
	{
		if(ao_throwable != null && ab_collect)
		{
			ao_automation.automacao_coleta_mensagem = ao_throwable.getMessage() != null ? VeSException.MessageGet(ao_throwable) : ao_automation.automacao_coleta_mensagem != null ? ao_automation.automacao_coleta_mensagem : DalbeTorClientAutomationInteraction.MENSAGEM_TRANSACAO_CANCELADA + ". Refaça a transação";
			ao_automation.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED;
		}
			
			
		Send(ao_automation, an_timeout, ab_collect, ao_transaction);
	}

	
	/**
	 * In collect mode, numbers and sends a request and can wait for the reply. Otherwise it sends
	 * the shared io_automation, filled from the transaction when one is given. The ao_automation
	 * argument is not read in the non-collect branch. Link failures are printed, not thrown.
	 */
	public void Send(DalbeTorClientToAutomation ao_automation, Integer an_timeout, boolean ab_collect, DalbeTorTransacao ao_transaction)
	{
		try
		{
			if(ab_collect)
			{
				if(io_communication != null)
				{
					// Collect mode does nothing without a link. With a link, each request gets the
					// next counter value as its collect sequence.
					ao_automation.automacao_coleta_sequencial = new VeSInteger(++in_sequencial_incrementar);
					AutomationSend(ao_automation);

					if(an_timeout != null)
					{
						final int ln_timeout_padrao = 120000;
						// Zero, or any value above 120000, becomes 120000. For example, 0 waits
						// 120000 and reports 120 seconds, while 30000 stays 30000.
						an_timeout = an_timeout.intValue() == 0 || an_timeout.intValue() > ln_timeout_padrao ? ln_timeout_padrao : an_timeout; 
						VBIDatetime ld_timeout = null;
						
						// A deadline exists only for timeouts above 1000, so a shorter wait that
						// runs out sends no timeout reply.
						if(an_timeout > 1000)
							ld_timeout = new VBIDatetime().Add(new VBIPeriod(0, 0, 0, an_timeout));
							
						// Woken either by ThreadReceiveNotify, when AutomationToService finishes a
						// packet that kept lb_notify true, or by the wait's timeout.
						synchronized (io_thd_receive)
						{
							try
							{
								io_thd_receive.wait(an_timeout);
							}
							catch (InterruptedException ex)
							{
								VBI.Trace("Interrompida a Thread que aguarda a coleta de campos");
								ex.printStackTrace();
							}
						}
						
						// A wake-up before the deadline counts as a reply. Once the deadline has
						// passed, the permit is re-armed and a timeout reply goes straight to
						// Send(String), skipping AutomationSend's permit check.
						if(ld_timeout != null && (new VBIDatetime().After(ld_timeout)))
						{
							VBI.Trace("Tempo excedido ao aguardar resposta da aplicação comercial ("+(an_timeout/1000)+" segundos)");
							ib_responder_aplicacao_comercial = true;
							ao_automation.automacao_coleta_mensagem = "Tempo excedido ao aguardar resposta da aplicação comercial ("+(an_timeout/1000)+" segundos)";
							ao_automation.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_ERROR_TIMEOUT;
							Send(ao_automation.toString());
						}
					}
				}
			}
			else
			{
				// Collect tags are cleared so that a result reply carries nothing left over from
				// field collection.
				io_automation.TagAutomacaoColetaLimpar();
			
				// TransacaoRespostaVerificar can replace io_automation itself before it is sent,
				// as it does with a fresh packet for an operator cancel.
				if(ao_transaction != null)
				{
					TransacaoRespostaVerificar(ao_transaction);
				}
		
				AutomationSend(io_automation);
				// Reset after sending so the next packet starts from empty tags.
				io_automation.Reset();
			}
		}
		catch (VeSComm.VeSCommException ex)
		{
			VBI.Trace("Problema ao enviar o pacote à aplicação comercial");
			ex.printStackTrace();
		}
	}

	
	/**
	 * Clears the current packet and parses the keyword/value text into it; the result becomes the
	 * new shared io_automation.
	 */
	DalbeTorClientToAutomation ClientToAutomationGet(String as_keyword_value) throws VeSException
	{
		io_automation.Reset();
		io_automation = (DalbeTorClientToAutomation) io_automation.Set(as_keyword_value);
		return io_automation;
	}
	
	
	/**
	 * The thread runs this object's run() and is named after the subclass.
	 */
	private final VBIThread ThreadReceive()
	{
		return new VBIThread(this.getClass().getSimpleName() + ".Receive", false, false, true, false, this);
	}

	
	
	
	/**
	 * Receive loop. The first read uses timeout 0, and a result with no bytes is reported back as
	 * an empty-packet error. Later reads with timeout 100 are appended until one returns null or
	 * an empty buffer, so a packet split across reads is joined before Processing.
	 */
	@Override
	public void run()
	{
		while(!io_thd_receive.Interrupted())
		{
			StringBuilder ls_buffer = new StringBuilder();
			
			try
			{
				VeSComm.VeSCommReceive lo_receive = io_communication.ReceiveAny(0l);
	
				if (lo_receive.ih_buffer == null || lo_receive.ih_buffer.length == 0)
					throw new Throwable("Pacote vazio");
			
				ls_buffer.append(new String(lo_receive.ih_buffer));
				
				while((lo_receive = io_communication.ReceiveAny(100l)) != null)
			  	{
					if(lo_receive.ih_buffer != null && lo_receive.ih_buffer.length > 0)
						ls_buffer.append(new String(lo_receive.ih_buffer));
					else
						break;
			  	}
			
				Processing(ls_buffer.toString());
			}
			catch(VeSComm.VBICommDisconnectedException | InterruptedException ex)
			{
				// Interrupting the thread ends the while loop once the finally block has run.
				io_thd_receive.Interrupt(null);
			}
			catch(Throwable ex)
			{
				// Any other failure, including the empty-packet case, becomes an error reply, and
				// the loop goes on reading.
				ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED);
			}
			finally
			{
				// Re-armed after every pass so that the next received packet can be answered.
				ib_responder_aplicacao_comercial = true;
			}
		}
		
		VBI.Trace("ReceiveThread da Aplicação Comercial fimalizada");
	}

	
	/**
	 * Handles a buffer that may hold several packets, one after another in order. A parse failure
	 * skips the rest of the buffer and answers with the last accepted sequence, or ONE if none was
	 * accepted yet.
	 */
	public final void Processing(String as_buffer)
	{
		try
		{
			// Each received buffer permits a new reply.
			ib_responder_aplicacao_comercial = true;
			String[] ls_buffer_list = as_buffer.toString().split(SEQUENCE_FINAL);
			
			for(String ls_buffer_current : ls_buffer_list)
			{
				DalbeTorClientToAutomation lo_automation = ClientToAutomationGet(ls_buffer_current);
			
				// Traced after parsing the same text. TraceAutomacao masks confidential tags only
				// in its own copy of the packet.
				TraceAutomacao('R', ls_buffer_current);
				AutomationToService(lo_automation);
			}
		}
		catch(Throwable ex)
		{
			io_automation.sequencial = in_sequencial_ultimo != null ? in_sequencial_ultimo : VeSInteger.ONE;
			ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED);
		}
	}

	
	/**
	 * Dispatches one parsed packet. A packet whose servico is in SERVICO_CLIENT_GRUPO is a service
	 * request; any other packet carrying a collect sequence or collect return is a reply to a
	 * collect request; anything else is answered as an unknown packet. The finally block wakes a
	 * waiting Send unless the chosen branch cleared lb_notify.
	 */
	private final void AutomationToService(DalbeTorClientToAutomation ao_automation)
	{
		boolean lb_notify = true;
		
		try
		{
			io_automation = ao_automation;
			in_parametro_atualizar = new VeSInteger(99);
	
			// The group is keyed in lower case, hence the toLowerCase. The branch comparisons
			// below ignore case, except desativar, which uses equals.
			if(io_automation.servico != null && DalbeTorUtil.SERVICO_CLIENT_GRUPO.containsKey(io_automation.servico.toLowerCase()))
			{
				try
				{
					// A service request ends any collect in progress, as far as PinpadClose is
					// concerned.
					ib_being_collected = false;
							
					TagsObrigatoriasValidar(io_automation.sequencial, io_automation.retorno);
					
					// Example: after sequence 5 was accepted, a packet with 3 that is not pending
					// gets an invalid-sequence reply stamped 6. If 3 is pending,
					// SequencialMenorVerificar loads it into io_transaction_receive and handling
					// continues.
					if(SequencialMenorVerificar())
					{
						lb_notify = false;
						io_automation.Reset();
						io_automation.sequencial = in_sequencial_ultimo.add(1);
						ParametrosInvalidosRetornar(new RuntimeException(MENSAGEM_SEQUENCIAL_INVALIDO), DalbeTorUtil.RETURN_CODE_ERROR_INVALID_SEQUENCE);
					}
					else
					{
						// Keeps the maximum, so a pending sequence below the last one is handled
						// without lowering it.
						in_sequencial_ultimo = (in_sequencial_ultimo != null && io_automation.sequencial.compareTo(in_sequencial_ultimo) < 0) ? in_sequencial_ultimo : io_automation.sequencial;
						
						if(DalbeTorUtil.SERVICO_CLIENT_INICIAR.equalsIgnoreCase(io_automation.servico))
							ServicoIniciar(io_automation);
						else
							if(DalbeTorUtil.SERVICO_CLIENT_ATIVAR.equalsIgnoreCase(io_automation.servico))
								ServicoAtivar();
							else
								if(DalbeTorUtil.SERVICO_CLIENT_CONSULTAR.equalsIgnoreCase(io_automation.servico))
									ServicoConsultar();
								else
									if(DalbeTorUtil.SERVICO_CLIENT_EXECUTAR.equalsIgnoreCase(io_automation.servico))
										ServicoExecutar(io_automation);
									else
										if(DalbeTorUtil.SERVICO_CLIENT_DESATIVAR.equals(io_automation.servico))
											ServicoDesativar();
										else
											if(DalbeTorUtil.SERVICO_CLIENT_FINALIZAR.equalsIgnoreCase(io_automation.servico))
												ServicoFinalizar();
											else
												if(DalbeTorUtil.SERVICO_CLIENT_COLETAR.equalsIgnoreCase(io_automation.servico))
												{
													// These three PIN-pad services leave lb_notify
													// false, so a Send waiting for a collect reply keeps
													// waiting.
													lb_notify = false;
													ServicoColetar();
												}
												else
													if(DalbeTorUtil.SERVICO_CLIENT_PERGUNTAR.equalsIgnoreCase(io_automation.servico))
													{
														lb_notify = false;
														ServicoPerguntar();
													}
													else
														if(DalbeTorUtil.SERVICO_CLIENT_MOSTRAR.equalsIgnoreCase(io_automation.servico))
														{
															lb_notify = false;
															ServicoMostrar();
														}
					}
				}
				catch(Throwable ex)
				{
					ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS);
				}
			}
			else
				if((ib_being_collected = ColetaCampoVerificar()))
				{
					try
					{
						// Reached with ib_being_collected just set to true. The collect tags must
						// pass the same rules as the service tags: sequence above zero and a
						// return present.
						TagsObrigatoriasValidar(io_automation.automacao_coleta_sequencial, io_automation.automacao_coleta_retorno);
						
						// A collect return of 9 cancels the transaction in progress: the
						// processing thread is interrupted and the password thread reference is
						// dropped.
						if(io_automation.automacao_coleta_retorno != null && io_automation.automacao_coleta_retorno.intValue() == 9)
						{
							Thread lo_thd_process = io_transaction_manager.ThreadProcessingGet();
							
							if(lo_thd_process != null)
								lo_thd_process.interrupt();
							
							if(DalbeTorBotaoCartaoProcessar.io_th_password != null)
							{
								DalbeTorBotaoCartaoProcessar.io_th_password = null;
							}

							// While parameters are updating, the PIN-pad is closed and the collect
							// reply carries an update message. StatusUpdate(true) runs in finally,
							// so it still runs if that reply fails.
							if(io_transaction_manager.io_client_to_server.isUpdating())
							{
								PinpadClose();

								try 
								{
									ParametrosInvalidosRetornar(new RuntimeException("Transacao cancelada. Atualizando os parametros"), DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED, true);
								}
								finally 
								{
									io_transaction_manager.io_client_to_server.StatusUpdate(true);
								}
							}
							else 
							{
								// Otherwise the PIN-pad is closed only when the processing
								// window's current component is not the card-number field; that
								// case also suppresses the notify.
								if(io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_wn_processar != null && io_transaction_manager.io_wn_processar.ComponentAtualGet() != null && io_transaction_manager.io_wn_processar.ComponentAtualGet().getClass() != DalbeTorCampoCartaoNumero.class)
								{
									lb_notify = false;
									PinpadClose();
								}
							}

							// Outside the card-number field, the cancel is thrown so that the
							// catch below sends it as the collect message. On the card-number
							// field nothing is thrown, and the waiting Send is woken.
							if(io_transaction_manager.io_wn_processar != null && io_transaction_manager.io_wn_processar.ComponentAtualGet() != null && io_transaction_manager.io_wn_processar.ComponentAtualGet().getClass() != DalbeTorCampoCartaoNumero.class)
							{
								lb_notify = false;
								throw new RuntimeException(DalbeTorClientAutomationInteraction.MENSAGEM_TRANSACAO_CANCELADA_AC);
							}
						}
					}
					catch(Throwable ex)
					{
						// Collect replies report errors through automacao_coleta_mensagem, not
						// mensagem.
						ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS, true);
					}
				}
				else
				{
					// The packet is neither a known service nor a collect reply.
					ParametrosInvalidosRetornar(new RuntimeException("Pacote desconhecido"), DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS);
				}
		}
		finally
		{
			if(lb_notify)
				ThreadReceiveNotify();
		}
	}
	
	
	/**
	 * Wakes one thread waiting on io_thd_receive's monitor, which is the Send call blocked in
	 * collect mode.
	 */
	private final void ThreadReceiveNotify() 
	{
		synchronized (io_thd_receive)
		{
			io_thd_receive.notify();
		}
	}
	
	
	/**
	 * Hands the transaction built by the last executar to the manager.
	 */
	@Override
	public DalbeTorTransacao Receive()
	{
		return io_transaction_receive;
	}

	
	/**
	 * Passes this interaction to the manager so it processes io_transaction_receive. Checked
	 * failures are wrapped so that the handlers' own catch blocks turn them into error replies.
	 */
	private final void Request() throws RuntimeException
	{
		try
		{
			io_transaction_manager.TransactionRequest(this);
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	
	/**
	 * Observable notifications are ignored.
	 */
	@Override
	public void update(Observable ao_observable, Object ao_object)
	{
	}

	
	/**
	 * Prints a one-line trace of a packet: 'S' marks a sent packet (shown with ->), and any other
	 * option a received one (<-). The work is done on a fresh parse of the text, so masking never
	 * changes the real packet. Tracing a send records the collect keyword and type, and tracing
	 * the next receive uses them to decide whether the collected value is masked.
	 */
	void TraceAutomacao(char ac_option, String as_buffer)
	{
		DalbeTorClientToAutomation lo_client_to_automation = new DalbeTorClientToAutomation(as_buffer);
		
		if(ac_option == 'R')
		{
			// Example: a sent collect with keyword cartao_numero and type N makes the next
			// received automacao_coleta_informacao print as asterisks of the same length; with
			// another type it prints as it is. Keyword cartao_validade masks whatever the type.
			// The remembered keyword is cleared only when masking happens.
			if(is_palavra_chave != null && io_arl_tag_confidencial.containsKey(is_palavra_chave) && 
					((io_arl_tag_confidencial.get(is_palavra_chave) != null && io_arl_tag_confidencial.get(is_palavra_chave).equals(is_coleta_tipo)) 
							|| io_arl_tag_confidencial.get(is_palavra_chave) == null) && 
					lo_client_to_automation.automacao_coleta_informacao != null)
			{
				is_palavra_chave = null;
				is_coleta_tipo = null;
				lo_client_to_automation.automacao_coleta_informacao =  VeSString.Align("*", lo_client_to_automation.automacao_coleta_informacao.length(), 1, "*");
			}
		}
		else
		{
			is_palavra_chave = lo_client_to_automation.automacao_coleta_palavra_chave;
			is_coleta_tipo = lo_client_to_automation.automacao_coleta_tipo;
		}
		
		// The confidential tags the packet carries itself (executar, or its answer) are masked the same way
		for(String ls_tag : io_arl_tag_confidencial.keySet())
		{
			try
			{
				// getField finds public fields only. A key without such a field prints a stack
				// trace, and tracing carries on with the next key.
				Field lo_field = DalbeTorClientToAutomation.class.getField(ls_tag);
				if(lo_field.get(lo_client_to_automation) != null)
					lo_field.set(lo_client_to_automation, VeSString.Align("*", ((String)lo_field.get(lo_client_to_automation)).length(), 1, "*"));
			}
			catch(ReflectiveOperationException ex)
			{
				ex.printStackTrace();
			}
		}
		
		
		// Line breaks in the message become spaces so that the trace stays on one line.
		if(lo_client_to_automation.automacao_coleta_mensagem != null)
			lo_client_to_automation.automacao_coleta_mensagem = VeSString.Replace(lo_client_to_automation.automacao_coleta_mensagem, "\n", " ");
		
		if(lo_client_to_automation.automacao_coleta_mensagem != null && lo_client_to_automation.automacao_coleta_mensagem.contains("lib.device.pinpad.VeSPinpadCompartilhado"))
		{
			VBI.Trace("Encontrei a mensagem lib.device.pinpad.VeSPinpadCompartilhado");
		}
		// Accents are stripped and any remaining line breaks removed before printing to standard
		// output.
		System.out.println((ac_option == 'S' ? "->" : "<-") + VeSString.AcentoTirar(VeSString.Replace(lo_client_to_automation.toString().trim(), "\n", "")));
	}

	
	/**
	 * Checks the shared packet's sequence (above zero), return (not negative) and servico. On the
	 * first missing or invalid tag it sends an invalid-parameters reply and returns false;
	 * otherwise it returns true.
	 */
	private final boolean TagsObrigatoriasVerificar()
	{
		boolean lb_tags_validas = false;
		
		try
		{
			if(io_automation.sequencial == null || io_automation.sequencial.longValue() <= 0)
				throw new RuntimeException(MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<sequencial>"));
			
			if(io_automation.retorno == null || io_automation.retorno.longValue() < 0)
				throw new RuntimeException(MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<retorno>"));
			
			if(io_automation.servico == null)
				throw new RuntimeException(MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<servico>"));
	
			// Flips the initial false to true once every check has passed.
			lb_tags_validas = !lb_tags_validas;
		}
		catch (RuntimeException ex)
		{
			ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS);
		}
		
		return lb_tags_validas;
	}
	
	
	/**
	 * Throws instead of replying, so the caller decides how the error is sent. The sequence must
	 * be present and above zero; the return must be present and not below
	 * RETURN_CODE_SUCESS_CONFIRMATION.
	 */
	private final void TagsObrigatoriasValidar(VeSInteger an_sequencial, VeSInteger an_retorno) throws RuntimeException
	{
		if(an_sequencial == null)
			throw new RuntimeException("Sequencial não recebido");
		else
			if(an_sequencial.longValue() <= 0)
				throw new RuntimeException("O sequencial deve ser maior que zero");

		if(an_retorno == null)
			throw new RuntimeException("Retorno não recebido");
		else
			if(an_retorno.intValue() < DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION.intValue())
				throw new RuntimeException("O retorno deve ser igual ou maior que zero");
	}

	
	/**
	 * Returns the current sequence, or ONE when it is absent, and clears the shared packet in the
	 * same call.
	 */
	private final VeSInteger UltimoSequencialRetornar()
	{
		VeSInteger ln_ultimo_sequencial = io_automation.sequencial != null ? io_automation.sequencial: VeSInteger.ONE;
		io_automation.Reset();
		
		return ln_ultimo_sequencial;
	}
	

	/**
	 * Non-collect form: the error goes into mensagem and retorno.
	 */
	private final void ParametrosInvalidosRetornar(Throwable ao_exception, VeSInteger an_retorno)
	{
		ParametrosInvalidosRetornar(ao_exception, an_retorno, false);
	}

	
	/**
	 * Builds an error reply from the exception text, with accents stripped, using
	 * MENSAGEM_ERRO_GENERICO when that text is blank. In collect mode only
	 * automacao_coleta_mensagem is set. Otherwise mensagem and retorno are replaced, and a missing
	 * sequence falls back to the last accepted one.
	 */
	private final void ParametrosInvalidosRetornar(Throwable ao_exception, VeSInteger an_retorno, boolean ab_coletando_campo)
	{
		ao_exception.printStackTrace();
		final String ls_exception = VeSException.MessageGet(ao_exception);
		final String[] ls_mensagem = {VeSString.AcentoTirar((ls_exception == null || ls_exception.trim().isEmpty()) ? MENSAGEM_ERRO_GENERICO : ls_exception )};
		
		if(ab_coletando_campo)
			io_automation.automacao_coleta_mensagem = ls_mensagem[0];
		else
		{
			io_automation.mensagem = ls_mensagem;
			io_automation.retorno = an_retorno;
			io_automation.sequencial = io_automation.sequencial != null ? io_automation.sequencial : in_sequencial_ultimo;
		}
		
		// In collect mode, the throwable overload of Send replaces the stripped text with
		// VeSException's message whenever the exception has a message, and sets the collect return
		// to indefinite.
		Send(io_automation, null, ab_coletando_campo, null, ao_exception);
	}
	
	
	/**
	 * Every call replies with a wait message; only a call that finds the counter at 99 also
	 * requests a status update.
	 */
	private void AtualizacaoParametrosRealizar() throws DalbeTorException
	{
		if(in_parametro_atualizar.compareTo(new VeSInteger(99)) == 0)
		{
			in_parametro_atualizar = in_parametro_atualizar.add(VeSInteger.ONE);
		    io_transaction_manager.io_client_to_server.StatusUpdate(true);
		}
			
	    ParametrosInvalidosRetornar(new RuntimeException("Aguarde. Carregando a nova configuração ..."), DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS);
	}
	
	
	/**
	 * Answers iniciar. It records the application name, screen name and required version, then
	 * rewrites the packet with the client's own name and version and with a state bitmask.
	 */
	protected void ServicoIniciar(DalbeTorClientToAutomation ao_automation) throws VeSException
	{
		try
		{
			// A connected PIN-pad has its configuration cleared first. Replies are blocked during
			// the clear, and failures there are only printed.
			if(PinpadEmUsoVerificar())
			{
				try
				{
					ib_responder_aplicacao_comercial = false;
					io_transaction_manager.io_client.PinpadConfiguracaoLimpar();
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
				finally
				{
					ib_responder_aplicacao_comercial = true;
				}
			}
	
			is_automacao_nome = io_automation.aplicacao;
			is_automacao_nome_pinpad = io_automation.aplicacao_tela;
			
			// A missing or empty versao fails the service with an invalid-parameters reply that
			// names <versao>.
			if(io_automation.versao == null || io_automation.versao.length() <= 0)
				throw new RuntimeException(DalbeTorClientAutomationInteraction.MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<versao>"));
			else
				is_automacao_versao = io_automation.versao;
			
			io_automation.aplicacao = DalbeTorClient.ApplicationNameGet();
			io_automation.versao = DalbeTorClient.ApplicationVersionGet().toString();
			io_automation.retorno = DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION;
			io_automation.TagAutomacaoColetaLimpar();
			io_automation.servico = DalbeTorUtil.SERVICO_CLIENT_INICIAR;
			io_automation.estado = VeSInteger.ZERO;
			
			// estado: soma de bits que descrevem a situacao do client e do PIN-Pad
			if(io_transaction_manager.io_client_to_server.Connected() && io_transaction_manager.io_client_to_server.isActive())
				io_automation.estado = io_automation.estado.add(1l);
			
			// Bit 2 needs a configured PIN-pad model, and bit 4 also needs a connected PIN-pad
			// with no recorded failure. With the server bit also set this gives 1+2+4 = 7; a
			// pending consultar adds 8, and mode 6 adds 128.
			if(io_transaction_manager.DatastoreGet() != null && io_transaction_manager.DatastoreGet().TerminalPinpadModeloGet() != null)
			{
				io_automation.estado = io_automation.estado.add(2l);
				
				if(io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().Connected() && io_transaction_manager.ib_falha_pinpad == false)
					io_automation.estado = io_automation.estado.add(4l);
			}
			
			if(io_transaction_manager.io_client.ib_servico_consultar)
				io_automation.estado = io_automation.estado.add(8l);
			
			if(io_transaction_manager.io_client.in_mode == 6)
				io_automation.estado = io_automation.estado.add(128l);
	
			Send(null, null, false, null);
		}
		catch (RuntimeException ex)
		{
			ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS);
		}	
	}

	
	/**
	 * Fills the PIN-pad table tags from every configuration parameter that has chip entries. Each
	 * network gets one array slot, indexed by its EMV identification, so that index must be below
	 * VeSPinpadCompartilhado.REDES.length. The arrays are created for the first such parameter; if
	 * there is none, pinpad_rede stays null.
	 */
	private final void CargaTabelaGet(DalbeTorClientToAutomation ao_automation)
	{
		for(DalbeTorConfiguracaoParametro lo_parametro : io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro)
		{
			if(lo_parametro.io_valor_loja_rede.io_chip != null && lo_parametro.io_valor_loja_rede.io_chip.length > 0)
			{
				if(ao_automation.pinpad_rede == null)
				{
					// A fixed starting version, which the comparison below raises to the newest
					// id_tabela_versao found.
					ao_automation.pinpad_tabela_versao = new VBIDatetime("0101000100", "ddMMyyyySS");
					ao_automation.pinpad_rede = new String[VeSPinpadCompartilhado.REDES.length];
					ao_automation.pinpad_rede_emv_tag_mandatoria = new String[VeSPinpadCompartilhado.REDES.length];
					ao_automation.pinpad_rede_emv_tag_opcional = new String[VeSPinpadCompartilhado.REDES.length];
					ao_automation.pinpad_tabela_aid = new String[VeSPinpadCompartilhado.REDES.length];
					ao_automation.pinpad_tabela_certificado_revogado = new String[VeSPinpadCompartilhado.REDES.length];
					ao_automation.pinpad_tabela_chave_publica = new String[VeSPinpadCompartilhado.REDES.length];
				}
				
				// A parameter's version replaces the current one only when it is non-null and
				// later.
				ao_automation.pinpad_tabela_versao = lo_parametro.io_valor_loja_rede.io_configuracao.id_tabela_versao != null && lo_parametro.io_valor_loja_rede.io_configuracao.id_tabela_versao.After(ao_automation.pinpad_tabela_versao) ? lo_parametro.io_valor_loja_rede.io_configuracao.id_tabela_versao : ao_automation.pinpad_tabela_versao;
				final int ln_adquirente_emv = lo_parametro.io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue();
				ao_automation.pinpad_rede[ln_adquirente_emv] = lo_parametro.io_valor_loja_rede.is_rede;
				ao_automation.pinpad_tabela_aid[ln_adquirente_emv] = VeSUtil.ArrayToString(lo_parametro.io_valor_loja_rede.is_parametros_AID);
				ao_automation.pinpad_tabela_chave_publica[ln_adquirente_emv] = lo_parametro.io_valor_loja_rede.is_chaves_publicas != null ? VeSUtil.ArrayToString(lo_parametro.io_valor_loja_rede.is_chaves_publicas) : null;
				ao_automation.pinpad_tabela_certificado_revogado[ln_adquirente_emv] = lo_parametro.io_valor_loja_rede.is_certificados_revogados != null ? VeSUtil.ArrayToString(lo_parametro.io_valor_loja_rede.is_certificados_revogados) : null;
				
				// One entry per chip configuration, joined into a single string for this network's
				// slot.
				final String[] ls_tag_mandatoria = new String[lo_parametro.io_valor_loja_rede.io_chip.length];
				final String[] ls_tag_opcional = new String[lo_parametro.io_valor_loja_rede.io_chip.length];
				int ln_chip = 0;
				
				for(DalbeTorValorLojaRedeConfiguracao.Chip lo_chip : lo_parametro.io_valor_loja_rede.io_chip)
				{
					ls_tag_mandatoria[ln_chip] = lo_chip.is_tags_mandatory;
					ls_tag_opcional[ln_chip] = lo_chip.is_tags_optional;
					ln_chip++;
				}
				
				ao_automation.pinpad_rede_emv_tag_mandatoria[ln_adquirente_emv] = VeSUtil.ArrayToString(ls_tag_mandatoria);
				ao_automation.pinpad_rede_emv_tag_opcional[ln_adquirente_emv] = VeSUtil.ArrayToString(ls_tag_opcional);
			}
		}
	}

	
	/**
	 * Activation only acknowledges: retorno is set and the packet is sent back.
	 */
	private final void ServicoAtivar()
	{
		io_automation.retorno = DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION;
		Send(null, null, false, null);
	}
	
	
	/**
	 * Answers consultar with the enabled transactions, products, phone operators and fees from the
	 * configuration. The consultar-pending flag, which is bit 8 of iniciar's estado, is cleared
	 * after the reply is sent.
	 */
	private final void ServicoConsultar()
	{
		try
		{
			io_transaction_manager.io_datastore.Back(0);

			String[] ls_transacao = TransacoesHabilitadasRetornar();
			// The pending and general-statement administrative types are listed first, ahead of
			// the sorted enabled types.
			ls_transacao = VeSUtil.ArrayConcatenate(new String[]{DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE, DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL}, ls_transacao);
			// Joining, stripping accents and splitting again removes accents from every name.
			io_automation.transacao = VeSString.Split(VeSString.AcentoTirar(VeSUtil.ArrayToString(ls_transacao, ",").toString()), ",");
			ParametrosHabilitadosProcessar();
			io_automation.transacao_taxa = TransacaoTaxaRetornar();

			Send(null, null, false, null);
			io_transaction_manager.io_client.ib_servico_consultar = false;
		}
		catch (Exception ex)
		{
			ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED);
		}
	}
	
	
	private final void ServicoDesativar()
	{
		io_automation.retorno = DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION;
		Send(null, null, false, null);
	}
	
	
	/**
	 * Turns an executar packet into io_transaction_receive. It maps the transacao name to a
	 * transaction type, copies and validates the payment, card, cheque, phone, bill and merchant
	 * tags, then lets RequestCheck choose between a new request, a confirmation or an undo. Any
	 * exception becomes an invalid-parameters reply.
	 */
	protected void ServicoExecutar(DalbeTorClientToAutomation ao_automation) throws DalbeTorClientException
	{
		try
		{
			// With retorno 1, waits in steps of 500 while the client is in mode 2 and a processing
			// window is open.
			if(io_automation.retorno.compareTo(1l) == 0)
				while(io_transaction_manager.io_client.in_mode == 2 && io_transaction_manager.io_wn_processar != null)
					Thread.sleep(500);

			io_transaction_receive = new DalbeTorTransacao();
			// Restarts collect numbering for this transaction.
			in_sequencial_incrementar = 0;
			setException(false);
			// The client UI is hidden in modes 3 and 6.
			DalbeTorClient.VISIBLE = io_transaction_manager.io_client.in_mode != 3 && io_transaction_manager.io_client.in_mode != 6;
			
			// A given transacao_rede is first mapped through CompatibilidadeTransacaoRedeGet, and
			// the mapped name must be a key of TRANSACAO_REDE_GRUPO. An absent rede passes this
			// check.
			if(io_automation.transacao_rede != null && (io_automation.transacao_rede == null || !DalbeTorUtil.TRANSACAO_REDE_GRUPO.containsKey(io_automation.transacao_rede = io_transaction_manager.CompatibilidadeTransacaoRedeGet(io_automation.transacao_rede))))
				throw new RuntimeException(DalbeTorClientAutomationInteraction.MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<transacao_rede>"));

			// Retorno 1 marks this sequence as the one whose pending result is being confirmed;
			// with any other retorno the previous value is kept.
			in_sequencial_pendente = io_automation.retorno.compareTo(1l) == 0 ? io_automation.sequencial : in_sequencial_pendente;
			
			if(io_automation.transacao == null || io_automation.transacao.length <= 0)
				throw new RuntimeException(DalbeTorClientAutomationInteraction.MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<transacao>"));
			
			DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction_receive.TransacaoCartaoInstanciar();
			is_automation_transaction = io_automation.transacao[0];

			// The constants are compared with their accents stripped, so the commercial
			// application sends names without accents. Two literal boleto names are accepted as
			// aliases, for cancel and for bill payment.
			if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER).equals(io_automation.transacao[0]))
				io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER;
			else
				if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR).equals(io_automation.transacao[0]))
					io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR;
				else
					if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_RECARREGAR).equals(io_automation.transacao[0]))
						io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_RECARREGAR;
					else
						if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR).equals(io_automation.transacao[0]) || "Administracao Boleto Cancelar".equals(io_automation.transacao[0]))
							io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR;
						else
							if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CANCELAR).equals(io_automation.transacao[0]))
								io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CANCELAR;
							else
								if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CONSULTAR).equals(io_automation.transacao[0]))
								{
									io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CONSULTAR;
									// Consultation and reprint are forced to not-confirmation, so
									// RequestCheck always sends them as new requests.
									io_automation.retorno = DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION;
								}
								else
									if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO).equals(io_automation.transacao[0]))
										io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO;
									else
										if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL).equals(io_automation.transacao[0]))
											io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL;
										else
											if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR).equals(io_automation.transacao[0]))
											{
												io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR;
												io_automation.retorno = DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION;
											}
											else
												if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR).equals(io_automation.transacao[0]))
													io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR;
												else
													if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR).equals(io_automation.transacao[0]))
													{
														// Phone recharge builds a phone sub-transaction from
														// the DDD, number, operator (taken from
														// transacao_administradora) and recharge value.
														io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR;
														DalbeTorTransacao.TransacaoTelefone lo_transacao_telefone = io_transaction_receive.TransacaoTelefoneAdd();
														lo_transacao_telefone.is_telefone_ddd = io_automation.transacao_telefone_ddd;
														lo_transacao_telefone.is_telefone_numero = io_automation.transacao_telefone_numero;
														lo_transacao_telefone.is_telefone_operadora = io_automation.transacao_administradora;
														lo_transacao_telefone.in_telefone_valor_recarga = io_automation.transacao_valor;
														io_transaction_receive.TransacaoTelefoneaRelacaoSet(new DalbeTorTransacao.TransacaoTelefone[]{lo_transacao_telefone});
													}
													else
														if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR).equals(io_automation.transacao[0]))
															io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR;
														else
															if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO).equals(io_automation.transacao[0]))
															{
																io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO;
															}
															else
																if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO).equals(io_automation.transacao[0]))
																{
																	io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO;
																	io_transaction_receive.is_endereco_numero = io_automation.transacao_endereco_numero;
																	io_transaction_receive.is_endereco_complemento = io_automation.transacao_endereco_complemento;
																	io_transaction_receive.is_endereco_cep = io_automation.transacao_endereco_cep;
																	io_transaction_receive.is_endereco_apto = io_automation.transacao_endereco_apartamento;
																	io_transaction_receive.is_endereco_bloco = io_automation.transacao_endereco_bloco;
																	io_transaction_receive.is_endereco_bairro = io_automation.transacao_endereco_bairro;
																	io_transaction_receive.is_cpf = io_automation.transacao_cnpj_cpf;
																}
																else
																	if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR).equals(io_automation.transacao[0]))
																		io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR;
																	else
																		if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR).equals(io_automation.transacao[0]) || "Conta Boleto Pagar".equals(io_automation.transacao[0]))
																		{
																			io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR;
																			DalbeTorTransacao.TransacaoConta lo_transacao_conta = io_transaction_receive.TransacaoContaAdd();
																			lo_transacao_conta.is_codigo_barra = io_automation.transacao_codigo_barras;
																			lo_transacao_conta.is_banco = io_automation.transacao_banco;
																			lo_transacao_conta.in_valor = io_automation.transacao_valor;
																			lo_transacao_conta.id_vencimento_data = io_automation.transacao_vencimento;
																			io_transaction_receive.TransacaoContaRelacaoSet(new DalbeTorTransacao.TransacaoConta[]{lo_transacao_conta});
																		}
																		else
																			if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR).equals(io_automation.transacao[0]))
																				io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR;
																			else
																				if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR).equals(io_automation.transacao[0]))
																					io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR;
																				else
																					if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARTAO_CONSULTAR).equals(io_automation.transacao[0]))
																						io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARTAO_CONSULTAR;
																					else
																						if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_SALDO).equals(io_automation.transacao[0]))
																							io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_SALDO;
																						else
																							if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_EXTRATO).equals(io_automation.transacao[0]))
																								io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_EXTRATO;
																							else
																								if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CONSULTAR).equals(io_automation.transacao[0]))
																									io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CONSULTAR;
																								else
																									if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE).equals(io_automation.transacao[0]))
																										io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE;
																									else
																										if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE_BACKGROUND).equals(io_automation.transacao[0]))
																										{
																											// The background variant is rewritten to the plain
																											// pending name, so later comparisons treat it as
																											// pending, and the UI is hidden.
																											io_automation.transacao[0] = VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE);
																											io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE;
																											DalbeTorClient.VISIBLE = false;
																										}
																										else
																											if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CONSULTAR).equals(io_automation.transacao[0]))
																												io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CONSULTAR;
																											else
																												if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO).equals(io_automation.transacao[0]))
																													io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO;
																												else
																													if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR).equals(io_automation.transacao[0]))
																														io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR;
																													else
																														if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR).equals(io_automation.transacao[0]))
																															io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR;
																														else
																															if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ESTORNAR).equals(io_automation.transacao[0]))
																																io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ESTORNAR;
																															else
																																if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_RESGATAR).equals(io_automation.transacao[0]))
																																	io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_RESGATAR;
																																else
																																	throw new RuntimeException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(19), new Object[]{io_automation.transacao[0]}, false));
			
			// Card type, when given, must be credit, debit or multiple; an empty value counts as
			// absent.
			if(io_automation.transacao_tipo_cartao != null && !io_automation.transacao_tipo_cartao.isEmpty())
			{
				if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO).equals(io_automation.transacao_tipo_cartao))
					lo_transacao_cartao.is_tipo = DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;
				else
					if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO).equals(io_automation.transacao_tipo_cartao))
						lo_transacao_cartao.is_tipo = DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO;
					else
						if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_MULTIPLO).equals(io_automation.transacao_tipo_cartao))
							lo_transacao_cartao.is_tipo = DalbeTorUtil.TRANSACAO_CARTAO_TIPO_MULTIPLO;
						else
							throw new RuntimeException(DalbeTorClientAutomationInteraction.MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<transacao_tipo_cartao>"));
			}
			
			// Payment, when given, must be one of three kinds. Pre-dated is compared with accents
			// stripped on both sides, so an accented value also matches. Installment payment
			// copies the financing, installment value, count and due dates.
			if(io_automation.transacao_pagamento != null && !io_automation.transacao_pagamento.isEmpty())
			{
				if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA).equals(io_automation.transacao_pagamento))
					io_transaction_receive.is_pagamento = DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA;
				else
				if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO).equals(VeSString.AcentoTirar(io_automation.transacao_pagamento)))
					io_transaction_receive.is_pagamento = DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO;
				else
					if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO).equals(io_automation.transacao_pagamento))
					{
						io_transaction_receive.is_pagamento = DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO;
						io_transaction_receive.is_financiado = io_automation.transacao_financiado;
						io_transaction_receive.in_parcela_valor = io_automation.transacao_parcela_valor; 
						io_transaction_receive.in_parcelas = io_automation.transacao_parcela;
						
						if(io_automation.transacao_parcela_vencimento != null)
						{
							// Due dates are copied element by element into a new array.
							final int ln_quantidade_vencimento = io_automation.transacao_parcela_vencimento.length;
							io_transaction_receive.id_parcela_vencimento = new VBIDatetime[ln_quantidade_vencimento];
							
							for(int ln_vencimento = 0; ln_vencimento < ln_quantidade_vencimento; ln_vencimento++)
								io_transaction_receive.id_parcela_vencimento[ln_vencimento] = io_automation.transacao_parcela_vencimento[ln_vencimento];
						}
					}
				else
					throw new RuntimeException(DalbeTorClientAutomationInteraction.MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<transacao_pagamento>"));
			}
			
			// cartao_numero takes precedence over transacao_cartao_numero, which counts only when
			// non-empty. Either way the entry mode is marked as typed.
			if(io_automation.cartao_numero != null) 
			{
				lo_transacao_cartao.is_cartao_numero = io_automation.cartao_numero;
				lo_transacao_cartao.ih_cartao_numero = io_automation.cartao_numero.trim().getBytes();
				lo_transacao_cartao.is_entrada = "Digitado";
			}
			else
				if(io_automation.transacao_cartao_numero != null && !io_automation.transacao_cartao_numero.isEmpty()) 
				{
					lo_transacao_cartao.is_cartao_numero = io_automation.transacao_cartao_numero;
					lo_transacao_cartao.ih_cartao_numero = io_automation.transacao_cartao_numero.trim().getBytes();
					lo_transacao_cartao.is_entrada = "Digitado";
				}

			// Expiry is read as MM/yy when it contains a slash and as MMyy otherwise, e.g. 12/29
			// or 1229.
			if(io_automation.cartao_validade != null) 
				lo_transacao_cartao.id_validade = io_automation.cartao_validade.contains("/") ? new VBIDatetime(io_automation.cartao_validade, "MM/yy") : new VBIDatetime(io_automation.cartao_validade, "MMyy");
			else
				if(io_automation.transacao_cartao_validade != null && !io_automation.transacao_cartao_validade.isEmpty()) 
					lo_transacao_cartao.id_validade = io_automation.transacao_cartao_validade.contains("/") ? new VBIDatetime(io_automation.transacao_cartao_validade, "MM/yy") : new VBIDatetime(io_automation.transacao_cartao_validade, "MMyy");

			if(io_automation.transacao_rede != null && !io_automation.transacao_rede.isEmpty())
				io_transaction_receive.is_rede = io_automation.transacao_rede;
			
			// For the general statement, a single vencimento becomes the date list, and
			// transacao_data is used otherwise. For other types, vencimento becomes the reference
			// date.
			if(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL.equals(io_transaction_receive.is_tipo))
			{
				if(io_automation.transacao_vencimento != null)
					io_transaction_receive.id_transacao_data = new VBIDatetime[] {io_automation.transacao_vencimento};
				else
					io_transaction_receive.id_transacao_data = io_automation.transacao_data;
			}
			else
				if(io_automation.transacao_vencimento != null)
					io_transaction_receive.id_transacao_referencia = io_automation.transacao_vencimento;

			// Remembers the sequence so the later pending-administration reply can carry it.
			if(io_automation.transacao != null && VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE).equals(io_automation.transacao[0]))
				in_sequencial_administracao_pendente = io_automation.sequencial;
			
			// Cheque types get a cheque sub-transaction built from the CMC7, value, due date,
			// document, phone and postal code tags.
			if(DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR.equalsIgnoreCase(io_transaction_receive.is_tipo) ||
			   DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_BLOQUEAR.equalsIgnoreCase(io_transaction_receive.is_tipo) ||
			   DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_GARANTIR.equalsIgnoreCase(io_transaction_receive.is_tipo))
			{
				DalbeTorTransacao.TransacaoCheque lo_transacao_cheque = io_transaction_receive.TransacaoChequeInstanciar();
				lo_transacao_cheque.is_cheque_cmc7 = io_automation.transacao_cheque_cmc7;
				lo_transacao_cheque.in_cheque_valor = io_automation.transacao_valor;
				lo_transacao_cheque.id_cheque_vencimento = io_automation.transacao_cheque_vencimento;
				lo_transacao_cheque.is_cheque_cnpj_cpf = io_automation.transacao_cnpj_cpf;
				lo_transacao_cheque.is_cheque_telefone_ddd = io_automation.transacao_telefone_ddd;
				lo_transacao_cheque.is_cheque_telefone = io_automation.transacao_telefone_numero;
				lo_transacao_cheque.is_cheque_cep = io_automation.transacao_endereco_cep;
				io_transaction_receive.TransacaoChequeAdd(lo_transacao_cheque);
			}
			
			lo_transacao_cartao.is_administradora = io_automation.transacao_administradora;
			// The transacao_ security code takes precedence over cartao_codigo_seguranca.
			lo_transacao_cartao.is_cvv2 = io_automation.transacao_cartao_codigo_seguranca != null ? io_automation.transacao_cartao_codigo_seguranca : io_automation.cartao_codigo_seguranca;

			// Accepted range is 0 to 60 inclusive; for example, 61 or -1 fails with the range
			// message.
			if(io_automation.transacao_processar != null && (io_automation.transacao_processar.compareTo(0l) < 0 || io_automation.transacao_processar.compareTo(60l) > 0))
				throw new RuntimeException(DalbeTorClientAutomationInteraction.MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<transacao_processar>") + ": O valor deve estar entre 0 e 60");

			// The manager receives the value even when it is null.
			TransactionManagerGet().TransacaoProcessarSet(io_automation.transacao_processar);
			// The options are kept both on this object and on the transaction.
			is_transacao_opcao = io_transaction_receive.is_transacao_opcao = io_automation.transacao_opcao;
			io_transaction_receive.in_valor_ajuste = io_automation.transacao_valor_ajuste;
			io_transaction_receive.in_valor_saque = io_automation.transacao_valor_saque;
			io_transaction_receive.in_taxa_embarque = io_automation.transacao_valor_taxa_embarque;
			io_transaction_receive.in_taxa_servico = io_automation.transacao_valor_taxa_servico;
			io_transaction_receive.in_nsu_original = io_automation.transacao_nsu;
			io_transaction_receive.is_transacao_informacao = io_automation.transacao_informacao;
			io_transaction_receive.in_valor_original = io_transaction_receive.in_valor = io_automation.transacao_valor;
			io_transaction_receive.in_valor_maximo =  io_automation.transacao_valor_maximo;
			io_transaction_receive.is_administracao_usuario = io_automation.transacao_administracao_usuario;
			io_transaction_receive.is_administracao_senha = io_automation.transacao_administracao_senha;
			// User and password are cleared from the shared packet so the reply does not echo them
			// back.
			io_automation.transacao_administracao_senha = io_automation.transacao_administracao_usuario = null;
			io_transaction_receive.is_comprovante_email = io_automation.transacao_comprovante_email;
			io_transaction_receive.is_comprovante_sms = io_automation.transacao_comprovante_sms;
			// Only the first date of transacao_data is kept, as the original transaction date.
			io_transaction_receive.id_transacao_original = io_automation.transacao_data == null ? null : io_automation.transacao_data[0];
			// Only the first product is used, and an empty first product counts as none.
			io_transaction_receive.is_transacao_produto = (io_automation.transacao_produto != null && !io_automation.transacao_produto[0].isEmpty()) ? io_automation.transacao_produto[0] : null;

			// When no network was sent, a product written as name-network, as
			// ParametrosHabilitadosProcessar lists them, gives its network from the second part. A
			// name with no hyphen or with two hyphens gives no network.
			if(io_transaction_receive.is_transacao_produto != null && (io_automation.transacao_rede == null || io_automation.transacao_rede.isEmpty()))
			{
				String[] ls_produto_rede = io_transaction_receive.is_transacao_produto.split("-");
				
				if(ls_produto_rede.length == 2)
					io_transaction_receive.is_rede = VeSString.CapitalLetterInitiateSet(ls_produto_rede[1]);
			}
		
			// The client sequence on the transaction keys the pending map and stamps the reply.
			io_transaction_receive.in_sequencial_client = io_automation.sequencial;
			io_transaction_receive.is_automacao_nome = is_automacao_nome;
			io_transaction_receive.is_automacao_nome_pinpad = is_automacao_nome_pinpad;
			io_transaction_receive.is_automacao_versao =  is_automacao_versao;
			io_transaction_receive.is_automacao_soft_descriptor = io_automation.automacao_soft_descriptor;
			io_transaction_receive.is_automacao_mcc_dinamico = io_automation.automacao_mcc_dinamico;
			io_transaction_receive.is_automacao_pagamento_fracionado = io_automation.automacao_pagamento_fracionado;
			io_transaction_receive.is_autenticacao_xid = io_automation.autenticacao_xid;
			io_transaction_receive.is_autenticacao_ucaf = io_automation.autenticacao_ucaf;
			io_transaction_receive.is_autenticacao_eci = io_automation.autenticacao_eci;
			io_transaction_receive.is_identificador_facilitador_pagamento = io_automation.identificador_facilitador_pagamento;
			io_transaction_receive.is_carteira_digital = io_automation.carteira_digital;
			io_transaction_receive.is_identificador_carteira_digital = io_automation.identificador_carteira_digital;
			io_transaction_receive.is_transacao_subadquirente_mcc = io_automation.transacao_subadquirente_mcc;
			io_transaction_receive.is_transacao_subadquirente_identificacao = io_automation.transacao_subadquirente_identificacao;
			io_transaction_receive.is_transacao_subadquirente_cnpj_cpf = io_automation.transacao_subadquirente_cnpj_cpf;
			io_transaction_receive.is_transacao_subadquirente_nome = io_automation.transacao_subadquirente_nome;
			io_transaction_receive.is_transacao_subadquirente_endereco = io_automation.transacao_subadquirente_endereco;
			io_transaction_receive.is_transacao_subadquirente_cidade = io_automation.transacao_subadquirente_cidade;
			io_transaction_receive.is_transacao_subadquirente_estado = io_automation.transacao_subadquirente_estado;
			io_transaction_receive.is_transacao_subadquirente_pais = io_automation.transacao_subadquirente_pais;
			io_transaction_receive.is_transacao_subadquirente_cep = io_automation.transacao_subadquirente_cep;
			io_transaction_receive.is_transacao_subadquirente_logradouro = io_automation.transacao_subadquirente_logradouro;
			io_transaction_receive.is_transacao_submerchant_endereco = io_automation.transacao_submerchant_endereco;
			io_transaction_receive.is_transacao_submerchant_cep = io_automation.transacao_submerchant_cep;
			io_transaction_receive.is_transacao_submerchant_cnpj = io_automation.transacao_submerchant_cnpj;
			io_transaction_receive.is_transacao_submerchant_endereco = io_automation.transacao_submerchant_endereco;
			io_transaction_receive.is_transacao_submerchant_estado = io_automation.transacao_submerchant_estado;
			io_transaction_receive.is_transacao_submerchant_identificacao = io_automation.transacao_submerchant_identificacao;
			io_transaction_receive.is_transacao_submerchant_mcc = io_automation.transacao_submerchant_mcc;
			io_transaction_receive.is_automacao_loja_cnpj_cpf = io_automation.automacao_loja_cnpj_cpf;
			io_transaction_receive.is_transacao_vendedor = io_automation.transacao_vendedor;

			io_transaction_receive.TransacaoCartaoSet(lo_transacao_cartao);
			RequestCheck();
		}
		catch (Exception ex)
		{
			ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INVALID_PARAMETERS);
			
			// A failure on a transaction whose in_perna is 2 also undoes the most recent pending
			// result, with the error text appended to the message.
			if(io_transaction_receive != null && io_transaction_receive.in_perna != null && io_transaction_receive.in_perna.compareTo(2l) == 0)
				TransacaoDesfazer(null, MENSAGEM_ERRO_SERVICO_EXECUTAR + (ex.getMessage() == null ? "" : ": " + ex.getMessage() ));
		}
	}
	
	
	/**
	 * Routes the executar by retorno. A confirmation of the pending sequence completes it;
	 * not-confirmation starts a new request; indefinite or operator cancel on the pending sequence
	 * undoes it; a code in the error map closes the PIN-pad and echoes that code's message. A
	 * confirmation or cancel for any other sequence is looked up among the pending results.
	 */
	private final void RequestCheck()
	{
		if(DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION.compareTo(io_automation.retorno) == 0)
		{
			if((io_transaction_receive.ib_tem_resposta = (in_sequencial_pendente != null && io_transaction_receive.in_sequencial_client.compareTo(in_sequencial_pendente) == 0)))
			{
				// The confirmed result is handed to the manager again with is_resposta "000" and
				// answered as not-confirmation; it then leaves the pending map.
				io_transaction_receive.is_resposta = ("000");
				io_automation.retorno = DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION;
				Request();
				io_transaction_pendente.remove(io_transaction_receive.in_sequencial_client);

				// Outside mode 3, the reply waits in steps of 500 while the PIN-pad still reports
				// a card to remove or the processing window is focusable.
				while(io_transaction_manager.io_client.in_mode != 3 && ((io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().CartaoRemoverVerificar()) || (io_transaction_manager.io_wn_processar != null && io_transaction_manager.io_wn_processar.isFocusable())))
				{
					synchronized (this)
					{
						try
						{
							wait(500);
						}
						catch (InterruptedException ex)
						{
							ex.printStackTrace();
						}
					}
				}
				
				Send(null, null, false, null);
			}
			else
				TransacaoPendenteVerificar(io_transaction_receive.in_sequencial_client);
		}
		else
			if(DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION.compareTo(io_automation.retorno) == 0)
			{
				// A new request stamps the current sequence and, for the pending-administration
				// type, remembers it. ForRequestWait runs before the request is handed over.
				io_transaction_receive.in_sequencial_client = io_automation.sequencial;

				if(VeSString.AcentoTirar(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE).equals(io_automation.transacao[0]))
					in_sequencial_administracao_pendente = io_transaction_receive.in_sequencial_client;
				
				io_transaction_manager.ForRequestWait();
				io_transaction_receive.ib_tem_resposta = false;
				Request();	
			}
			else
				if(DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED.compareTo(io_automation.retorno) == 0 || DalbeTorUtil.RETURN_CODE_ERROR_OPERATOR_CANCEL.compareTo(io_automation.retorno) == 0)
				{
					// The assignment inverts the test: tem_resposta is false exactly when this
					// sequence is the pending one, and that case is undone. Any other sequence is
					// looked up in the pending map.
					if(!(io_transaction_receive.ib_tem_resposta = (in_sequencial_pendente == null || io_transaction_receive.in_sequencial_client.compareTo(in_sequencial_pendente) != 0)))
						TransacaoDesfazer(io_transaction_receive.in_sequencial_client, MENSAGEM_TRANSACAO_CANCELADA);
					else
						TransacaoPendenteVerificar(io_transaction_receive.in_sequencial_client);
				}
				else
				{
					final String ls_error_message = io_smp_return_message_error.get(io_automation.retorno);
					
					if(ls_error_message != null)
					{
						PinpadClose();
						ParametrosInvalidosRetornar(new RuntimeException(ls_error_message), io_automation.retorno);
					}
				}
	}
	
	
	/**
	 * Loads the pending transaction for the sequence and reruns RequestCheck with it as the
	 * pending sequence, so the rerun takes the matching branch at once. With no such entry, the
	 * latest pending result is undone with the invalid-confirmation message.
	 */
	private void TransacaoPendenteVerificar(VeSInteger an_sequencial)
	{
		if((io_transaction_receive = io_transaction_pendente.get(an_sequencial)) != null)
		{
			in_sequencial_pendente = io_transaction_receive.in_sequencial_client;
			RequestCheck();
		}
		else
			TransacaoDesfazer(null, MENSAGEM_SEQUENCIAL_CONFIRMACAO_INVALIDO);
	}
	
	
	/**
	 * Undoes one pending result. Given a sequence, it drops that entry and works on
	 * io_transaction_receive; without one, it takes the highest-sequence entry and works on that.
	 * The transaction is requested with is_resposta "078".
	 */
	private final void TransacaoDesfazer(VeSInteger an_sequencial_pendente, String as_mensagem)
	{
		if(an_sequencial_pendente != null)
			io_transaction_pendente.remove(an_sequencial_pendente);
		else
			io_transaction_receive = io_transaction_pendente.remove(io_transaction_pendente.lastKey());

		io_transaction_receive.is_resposta = ("078");
		io_automation.mensagem = new String[]{as_mensagem};
		// The undo is answered as not-confirmation, with the given text as its only message.
		io_automation.retorno = DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION;
		Request();
		Send(null, null, false, null);
	}
	
	
	/**
	 * Marks the current transaction as client deactivation, closes the PIN-pad and replies. The
	 * reply is sent from finally, so it goes out even if an exception is thrown above.
	 */
	protected void ServicoFinalizar() throws Exception
	{
		try
		{
			if(io_transaction_receive != null)
				io_transaction_receive.is_tipo = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CLIENT_DESATIVAR;
			
			io_automation.retorno = DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION;
			PinpadClose();
		}
		finally
		{
			Send(null, null, false, null);
		}
	}
	
	
	/**
	 * Requires retorno 1, a message and a PIN-pad, which is opened if needed. It passes the first
	 * message line, a random card number and the encrypted working key to the PIN-pad, then
	 * decodes the returned block into transacao_informacao with the same random number. Errors
	 * become an indefinite reply.
	 */
	private final void ServicoColetar()
	{
		try
		{
			// Keeps only the digits of the random array's text form and takes the first 16. The
			// same value has to reach both the PIN-pad call and the decoding.
			final String ls_card_aleatory = Arrays.toString(VeSUtil.Random(0, 20)).replaceAll("[^0-9]", "").substring(0, 16);
			
			if(io_automation.retorno == null || io_automation.retorno.compareTo(1l) != 0)
				throw new RuntimeException(DalbeTorClientAutomationInteraction.MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<retorno>"));
			
			if(io_automation.mensagem == null || io_automation.mensagem.length <= 0)
					throw new RuntimeException(DalbeTorClientAutomationInteraction.MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<mensagem>"));
			
			// PIN-pad communication is started before the code checks that a PIN-pad exists.
			io_transaction_manager.PinpadComunicacaoIniciar();
			
			if(io_transaction_manager.io_client.PinpadGet() == null)
				throw new RuntimeException("PIN-Pad precisa estar conectado para o uso deste servico");				

			if(!io_transaction_manager.io_client.PinpadGet().Connected())
				io_transaction_manager.io_client.PinpadGet().PP_Open();

			if(io_automation.mensagem == null || io_automation.mensagem.length <= 0)
				throw new RuntimeException("Mensagem invalida ou inexistente");
			else
			{
				try
				{
					final byte[] lh_buffer = io_transaction_manager.io_client.PinpadGet().ServicoColetar(io_automation.mensagem[0], ls_card_aleatory, io_transaction_manager.io_client.ih_workingkey_crypt);
					io_automation.transacao_informacao = ServicoColetarDesmontar(lh_buffer, ls_card_aleatory);
				}
				catch (VBISecurityException | IllegalArgumentException ex)
				{
					ex.printStackTrace();
					// Security or argument errors are reported with a fixed text instead of their
					// own.
					throw new RuntimeException("Não foi possível retornar a informação do PIN-Pad");
				}
			}
			
			Send(null, null, false, null);
	  }
	  catch (Throwable ex)
	  {
		  ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED);
	  }
	}
    
    
    // Decifra o bloco do PIN-Pad e desfaz o XOR com o numero de cartao aleatorio; o primeiro byte traz o tamanho da informacao
    private final String ServicoColetarDesmontar(byte[] ah_buffer, String as_card_number) throws VBISecurityException, IllegalArgumentException 
	{
		String ls_return = "";
		// Example with card 1234567890123456: dropping the last digit gives 123456789012345,
		// keeping the last 12 of those gives 456789012345, and left-padding to 16 hex digits gives
		// 0000456789012345, which is 8 bytes.
		int ln_1 = as_card_number.length() -1;
		String ls_card = as_card_number.substring(0, ln_1);
		ls_card = ln_1 > 12 ? ls_card.substring(ln_1 - 12) : ls_card;
		// Prefixing sixteen zeros and cutting off as many leading characters as the card part is
		// long leaves exactly 16 characters, zeros first.
		final byte[] lh_card_number = VeSUtil.HexaToByte(new StringBuilder("0000000000000000").append(ls_card).toString().substring(ls_card.length()));
		// 3DES in ECB mode without padding, so the block length must be a multiple of 8. The XOR
		// loop indexes the 8-byte card block by the buffer index, so the decrypted block must be
		// no longer than 8 bytes.
		byte[] lh_buffer = VBISecurity.TripleDESDecrypt(io_transaction_manager.io_client.ih_workingkey, ah_buffer, VBISecurity.CIPHER_MODE.ECB, VBISecurity.PADDING.NoPadding);

		for(ln_1 = lh_buffer.length -1; ln_1 >= 0; ln_1--)
			lh_buffer[ln_1] ^= lh_card_number[ln_1];
	
		ls_return = VeSUtil.ByteToHexa(lh_buffer);
		// Example: hex 05ABCDE returns ABCDE, because the length byte counts hex digits, not
		// bytes.
		ls_return = ls_return.substring(2, Integer.parseInt(ls_return.substring(0, 2), 16) + 2); 
		return ls_return;
	}
    
    
    /**
     * Shows a question on the PIN-pad and returns the selection in transacao_informacao. The
     * single message line must split on + into exactly two parts with a non-blank second part: A+B
     * passes, while A+, A+B+C or a blank B fail. A null selection gives an indefinite retorno and
     * no information.
     */
    private final void ServicoPerguntar()
    {
    	try
    	{
    		io_transaction_manager.PinpadComunicacaoIniciar();

    		if(io_transaction_manager.io_client.PinpadGet() == null)
    			throw new Throwable("PIN-Pad precisa estar conectado para o uso deste servico");				

    		if(io_automation.mensagem == null || io_automation.mensagem.length != 1 || io_automation.mensagem[0].split("\\+").length != 2 || io_automation.mensagem[0].split("\\+")[1].trim().length() <= 0)
    			throw new Throwable("Pergunta invalida ou inexistente");
    	   
    		final Object lo_selection = io_transaction_manager.io_client.PinpadGet().ServicoPerguntar(io_automation.mensagem[0]);
    		
    		io_automation.retorno = lo_selection != null ? DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION : DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED;
            if(lo_selection != null) 
            	io_automation.transacao_informacao = lo_selection.toString();
            
            Send(null, null, false, null);
      }
      catch (Throwable ex)
      {
    	  ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED);
      }
   }
	
    
    /**
     * Shows the first message line on the PIN-pad. For four waiting codes it first polls every
     * 3000 until no card is left to remove. Requires retorno 1 and a message.
     */
    private final void ServicoMostrar() 
	{
		try 
		{
			if(io_automation.retorno == null || io_automation.retorno.compareTo(1l) != 0) 
				throw new RuntimeException(MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<retorno>"));
			
			if(io_automation.mensagem == null || io_automation.mensagem.length <= 0)
				throw new RuntimeException(MENSAGEM_TAG_INVALIDA.replace(TAG_INVALIDA, "<mensagem>"));
			
			// A copy made by reparsing the packet text. After the card wait, if io_automation no
			// longer has a servico, this copy is used instead.
			final DalbeTorClientToAutomation lo_guarda_servico = new DalbeTorClientToAutomation(io_automation.toString());
			// One of four fixed codes in the first message line turns on the card wait.
			lb_prende_mostragem = "PDTA".equals(io_automation.mensagem[0]) || "PDTC".equals(io_automation.mensagem[0]) || "TRAC".equals(io_automation.mensagem[0]) || "WAIT".equals(io_automation.mensagem[0]);
			
			io_transaction_manager.PinpadComunicacaoIniciar();
			
			if(io_transaction_manager.io_client.PinpadGet() == null)
				throw new RuntimeException("PIN-Pad precisa estar conectado para o uso deste servico");
			
			try
			{
				if(lb_prende_mostragem)
				{
					while (io_transaction_manager.io_client.PinpadGet().CartaoRemoverVerificar())
						Thread.sleep(3000);

					io_automation = io_automation.servico == null ? lo_guarda_servico : io_automation;
				}
				
				// Only the first message line is displayed.
				io_transaction_manager.io_client.PinpadGet().ServicoMostrar(io_automation.mensagem[0]);
				Send(null, null, false, null);
			}
			catch (Exception ex)
			{
				throw new RuntimeException(VeSException.MessageGet(ex));
			}
		}
		catch(Throwable ex)
		{
			ParametrosInvalidosRetornar(ex, DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED);
		}
   }
	

	/**
	 * True when the sequence is at or below the last accepted one and no pending result has it. As
	 * a side effect, a pending match is loaded into io_transaction_receive. If there is no last
	 * sequence or no incoming sequence, the result is false.
	 */
	private boolean SequencialMenorVerificar()
	{
		if(in_sequencial_ultimo != null && io_automation.sequencial != null)
		{
			if(io_automation.sequencial.compareTo(in_sequencial_ultimo) <= 0 && (io_transaction_receive = io_transaction_pendente.get(io_automation.sequencial)) == null)
			{
				return true;
			}
		}
			
		return false;
	}
    
	
	/**
	 * Writes a transaction result into io_automation. Responses 078 and Q1, a not-confirmation
	 * response on the current type, and a client-server failure each get a fixed text. Responses
	 * in the OK group, or any response in mode 2, get a copy of all result tags; other responses
	 * only get a log line. With no response at all, an io_problem becomes an error message.
	 */
	public final void TransacaoRespostaVerificar(DalbeTorTransacao ao_transaction)
	{
		io_automation.TagAutomacaoColetaLimpar();
		
		if(ao_transaction.is_resposta != null)
		{
			if(ao_transaction.is_resposta.equals("078"))
			{
				// This case starts from a fresh packet, so no tag from the request carries over
				// into the cancel reply.
				io_automation = new DalbeTorClientToAutomation(); 
				io_automation.mensagem = new String[]{"Transacao cancelada pelo operador."};
				io_automation.sequencial = ao_transaction.in_sequencial_client;
				io_automation.retorno = DalbeTorUtil.RETURN_CODE_ERROR_OPERATOR_CANCEL;
			}
			else
				if(ao_transaction.is_resposta.equals("Q1"))
				{
					io_automation.sequencial = ao_transaction.in_sequencial_client;
					io_automation.mensagem = new String[]{"Falha na autenticação do cartão com chip"};
					io_automation.retorno = DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED;
				}
				else
					if(ao_transaction.is_resposta.equals(DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION.toString()))
					{
						// The no-pending text is set only when the requested name matches the
						// manager's current transaction type; otherwise the packet is left as it
						// is.
						if(io_automation.transacao[0].equals(VeSString.AcentoTirar(io_transaction_manager.TransactionGet().is_tipo)))
						{
							io_automation.mensagem = new String[]{"Nao ha transacoes pendentes para este terminal."};
							io_automation.sequencial = ao_transaction.in_sequencial_client;
							io_automation.retorno = DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION;
						}
					}
					else
						if(ao_transaction.is_resposta.equals(DalbeTorUtil.RETURN_CODE_ERROR_CLIENT_TO_SERVER.toString()))
						{
							io_automation.mensagem = new String[]{"Problema na comunicacao Client x Server"};
							io_automation.sequencial = ao_transaction.in_sequencial_client;
							io_automation.retorno = DalbeTorUtil.RETURN_CODE_ERROR_CLIENT_TO_SERVER;
							
							// When the UI is hidden, the processing window is disposed.
							if(DalbeTorClient.VISIBLE == false && io_transaction_manager.io_wn_processar != null)
							{
								io_transaction_manager.io_wn_processar.dispose();
							}
						}
						else
							if(DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ao_transaction.is_resposta) || io_transaction_manager.io_client.in_mode == 2)
							{
								// Second-leg results in the OK group are kept as a clone until the
								// commercial application confirms or cancels them.
								if(ao_transaction.in_perna != null && ao_transaction.in_perna.compareTo(2l) == 0 && DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ao_transaction.is_resposta))
									io_transaction_pendente.put(ao_transaction.in_sequencial_client, ao_transaction.clone());
									
								io_automation.transacao = ao_transaction.is_tipo != null ? new String[]{ao_transaction.is_tipo} : null;
								io_automation.transacao_nsu = ao_transaction.in_nsu;
								io_automation.transacao_nsu_rede = ao_transaction.in_nsu_rede;
								io_automation.estabelecimento_codigo = ao_transaction.is_identificacao;
								io_automation.estabelecimento = ao_transaction.is_estabelecimento;
								io_automation.loja = ao_transaction.is_loja;
								io_automation.terminal = ao_transaction.is_terminal;
								
								io_automation.transacao_pagamento = ao_transaction.is_pagamento;
								io_automation.transacao_parcela = ao_transaction.in_parcelas;
								io_automation.transacao_financiado = ao_transaction.is_financiado;
								io_automation.transacao_produto = ao_transaction.is_transacao_produto != null ? new String[]{ao_transaction.is_transacao_produto} : null;
								
								// Installment values and due dates are copied into new arrays.
								if(ao_transaction.in_parcela_valor != null)
								{
									io_automation.transacao_parcela_valor = new VeSDecimal[ao_transaction.in_parcela_valor.length];
									
									for(int ln_1 = 0; ln_1 < io_automation.transacao_parcela_valor.length; ln_1++)
										io_automation.transacao_parcela_valor[ln_1] = ao_transaction.in_parcela_valor[ln_1]; 
								}
									
								// The date reported is the server's receive time.
								io_automation.transacao_data = new VBIDatetime[]{ao_transaction.id_server_recebido_data_hora};
								
								if(ao_transaction.id_parcela_vencimento != null)
								{
									io_automation.transacao_parcela_vencimento = new VBIDatetime[ao_transaction.id_parcela_vencimento.length];
									
									for(int ln_1 = 0; ln_1 < io_automation.transacao_parcela_vencimento.length; ln_1++)
										io_automation.transacao_parcela_vencimento[ln_1] = ao_transaction.id_parcela_vencimento[ln_1]; 
								}
								
								io_automation.transacao_vencimento = ao_transaction.id_transacao_referencia;
								// One network name is reported under a shorter name; all other
								// names pass through unchanged.
								io_automation.transacao_rede = ao_transaction.is_rede != null && ao_transaction.is_rede.equalsIgnoreCase("RedecardL0104") ? "Redecard" : ao_transaction.is_rede;
								io_automation.transacao_rede_cnpj = ao_transaction.is_rede_cnpj;
								io_automation.transacao_autorizacao = ao_transaction.is_autorizacao;
								// Uses the transaction value when it is zero or more, then the
								// phone recharge value when that is zero or more, and otherwise
								// the transaction value as it is.
								io_automation.transacao_valor = (ao_transaction.in_valor != null && ao_transaction.in_valor.compareTo(0l) >= 0) ? ao_transaction.in_valor : (ao_transaction.TransacaoTelefoneGet() != null && ao_transaction.TransacaoTelefoneGet().in_telefone_valor_recarga != null && ao_transaction.TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(0l) >= 0) ? ao_transaction.TransacaoTelefoneGet().in_telefone_valor_recarga : ao_transaction.in_valor;								
								// Example: request adjustment 5 and result 5 sends nothing;
								// request 5 and result 3 sends 3; with no request adjustment, the
								// result is sent only if it is non-zero.
								io_automation.transacao_valor_ajuste = io_automation.transacao_valor_ajuste != null && ao_transaction.in_valor_ajuste != null ? (io_automation.transacao_valor_ajuste.compareTo(ao_transaction.in_valor_ajuste) == 0 ? null : ao_transaction.in_valor_ajuste) : (ao_transaction.in_valor_ajuste != null && ao_transaction.in_valor_ajuste.compareTo(VeSDecimal.ZERO) != 0 ? ao_transaction.in_valor_ajuste : null); 
								io_automation.transacao_valor_maximo =  ao_transaction.in_valor_maximo;
								// Both code tags carry the server sequence.
								io_automation.transacao_codigo_vspague = io_automation.transacao_codigo_dalbetor = ao_transaction.in_sequencial;
								io_automation.sequencial = ao_transaction.in_sequencial_client;
								io_automation.transacao_valor_saque = ao_transaction.in_valor_saque;
								io_automation.transacao_valor_taxa_embarque = ao_transaction.in_taxa_embarque;
								io_automation.transacao_valor_taxa_servico = ao_transaction.in_taxa_servico;
								
								if(ao_transaction.TransacaoCartaoGet() != null)
								{
									// Fills the text card number from the byte form when only the
									// byte form is present.
									ao_transaction.TransacaoCartaoGet().is_cartao_numero = ao_transaction.TransacaoCartaoGet().is_cartao_numero != null ? ao_transaction.TransacaoCartaoGet().is_cartao_numero : ao_transaction.TransacaoCartaoGet().ih_cartao_numero != null ? new String(ao_transaction.TransacaoCartaoGet().ih_cartao_numero) : ao_transaction.TransacaoCartaoGet().is_cartao_numero;
									
									// Masks everything but the first six and last four digits: a
									// 16-digit number becomes 6 digits, 6 asterisks and 4 digits.
									// Numbers shorter than 10 digits are left out.
									io_automation.transacao_cartao_numero =
										(ao_transaction.TransacaoCartaoGet().is_cartao_numero != null && ao_transaction.TransacaoCartaoGet().is_cartao_numero.length() >= 10) ? 
										ao_transaction.TransacaoCartaoGet().is_cartao_numero.substring(0, 6) + VeSString.Align("", (ao_transaction.TransacaoCartaoGet().is_cartao_numero.length() - 10), 3, "*") + 
										ao_transaction.TransacaoCartaoGet().is_cartao_numero.substring(ao_transaction.TransacaoCartaoGet().is_cartao_numero.length() - 4) : null;
									
									io_automation.transacao_administradora = ao_transaction.TransacaoCartaoGet().is_administradora;
									
									if(ao_transaction.TransacaoCartaoGet().is_tipo != null)
										io_automation.transacao_tipo_cartao = VeSString.AcentoTirar(ao_transaction.TransacaoCartaoGet().is_tipo);
								}
								else
									if(ao_transaction.TransacaoTelefoneGet() != null)
									{
										io_automation.transacao_administradora = ao_transaction.TransacaoTelefoneGet().is_telefone_operadora;
										io_automation.transacao_telefone_ddd = ao_transaction.TransacaoTelefoneGet().is_telefone_ddd;
										io_automation.transacao_telefone_numero = ao_transaction.TransacaoTelefoneGet().is_telefone_numero;
									}

								// A bill payment overrides value and bank, using the network when
								// there is no bank.
								if(ao_transaction.TransacaoContaUltimoGet() != null)
								{
									io_automation.transacao_codigo_barras = ao_transaction.TransacaoContaUltimoGet().is_codigo_barra;
									io_automation.transacao_banco = ao_transaction.TransacaoContaUltimoGet().is_banco != null ? ao_transaction.TransacaoContaUltimoGet().is_banco : ao_transaction.is_rede;
									io_automation.transacao_valor = ao_transaction.in_valor;
									io_automation.transacao_vencimento = ao_transaction.TransacaoContaUltimoGet().id_vencimento_data;
								}
								
								TransacaoCieloComprovanteFormatar(ao_transaction);

								io_automation.transacao_comprovante_1via = ao_transaction.is_comprovante_primeira_via;
								io_automation.transacao_comprovante_2via = ao_transaction.is_comprovante_segunda_via;
								io_automation.transacao_comprovante_resumido = ao_transaction.is_comprovante_resumido;
								// Responses outside the OK group, possible in mode 2, give
								// indefinite. Activation, reprint and the general statement need
								// no confirmation. Every other OK result asks for confirmation.
								io_automation.retorno = !(DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ao_transaction.is_resposta)) ? DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED : TipoTransacaoNaoPrecisaConfirmacaoGet(ao_transaction) ? DalbeTorUtil.RETURN_CODE_SUCESS_NOT_CONFIRMATION : DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
								io_automation.servico = DalbeTorUtil.SERVICO_CLIENT_EXECUTAR;
								
								if(ao_transaction.is_resposta_video != null && !ao_transaction.is_resposta_video.isEmpty())
								{
									// In mode 3, with a card still in the PIN-pad, the remove-card
									// notice is appended to the display text.
									io_automation.mensagem = IsThereCardToRemove() ? new String[]{ao_transaction.is_resposta_video + ", " + MENSAGEM_RETIRE_CARTAO} : new String[]{ao_transaction.is_resposta_video};
								}
								else
									if(ao_transaction.io_problem != null)
										io_automation.mensagem = new String[]{ao_transaction.is_resposta + " - " + VeSException.MessageGet(ao_transaction.io_problem)};
									else
										System.err.println("Alerta: Transação (" + ao_transaction.is_tipo + ") com codigo de resposta " + ao_transaction.is_resposta + " sem informações a serem apresentadas.");
							}
							else
							{
								System.err.println("Alerta: Transação (" + ao_transaction.is_tipo + ") negada com codigo de resposta " + ao_transaction.is_resposta);
							}
		}
		else
			if(ao_transaction.io_problem != null)
			{
				// Keeps the packet's sequence when the transaction has none.
				io_automation.sequencial = ao_transaction.in_sequencial_client != null ? ao_transaction.in_sequencial_client : io_automation.sequencial;
				
				if(io_transaction_manager.io_client.in_mode == 2)
				{
					if(ao_transaction.is_resposta_video != null && !ao_transaction.is_resposta_video.isEmpty())
					{
						io_automation.mensagem = new String[]{ao_transaction.is_resposta_video};
					}
					else
						if(ao_transaction.io_problem.getMessage() != null)
							io_automation.mensagem = new String[]{ao_transaction.io_problem.getMessage().replace("\n", " ")};
						else
							if(ao_transaction.io_problem.getCause() != null)
								io_automation.mensagem = new String[]{ao_transaction.io_problem.getCause() + ""};
							else
								io_automation.mensagem = new String[]{ao_transaction.io_problem + ""};
					
					// The cancel code applies when the text contains the network's message 79;
					// otherwise the failure is reported as client-server.
					io_automation.retorno = (io_automation.mensagem != null && io_automation.mensagem.length > 0 && io_automation.mensagem[0].contains(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(79), true))) ? DalbeTorUtil.RETURN_CODE_ERROR_OPERATOR_CANCEL : DalbeTorUtil.RETURN_CODE_ERROR_CLIENT_TO_SERVER;
				}
				else
				{
					io_automation.retorno = DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED;
					io_automation.mensagem = new String[]{(ao_transaction.is_resposta_video != null && !ao_transaction.is_resposta_video.isEmpty()) ? ao_transaction.is_resposta_video : ao_transaction.io_problem.getMessage() != null ? VeSException.MessageGet(ao_transaction.io_problem) : "ERRO TRANS. TENTE NOVAMENTE"}; 
				}
			}
	}
	
	
	/**
	 * For the TRANSACAO_REDE_CIELO network with COMPROVANTE_NULO true, removes the two copy
	 * headers from both receipts, changing the transaction in place.
	 */
	private final void TransacaoCieloComprovanteFormatar(DalbeTorTransacao ao_transacao)
	{
		if(DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(ao_transacao.is_rede) && DalbeTorClient.COMPROVANTE_NULO != null && DalbeTorClient.COMPROVANTE_NULO == true)
		{
			if(ao_transacao.is_comprovante_primeira_via != null)
			{
				ao_transacao.is_comprovante_primeira_via = VeSString.Replace(ao_transacao.is_comprovante_primeira_via, "1a VIA-CLIENTE", ""); 
				ao_transacao.is_comprovante_primeira_via = VeSString.Replace(ao_transacao.is_comprovante_primeira_via, "2a VIA-ESTABELECIMENTO", "");
			}

			if(ao_transacao.is_comprovante_segunda_via != null)
			{
				ao_transacao.is_comprovante_segunda_via = VeSString.Replace(ao_transacao.is_comprovante_segunda_via, "1a VIA-CLIENTE", ""); 
				ao_transacao.is_comprovante_segunda_via = VeSString.Replace(ao_transacao.is_comprovante_segunda_via, "2a VIA-ESTABELECIMENTO", "");
			}
		}
	}

	
	private final boolean TipoTransacaoNaoPrecisaConfirmacaoGet(DalbeTorTransacao ao_transaction)
	{
		if(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CLIENT_ATIVAR.equals(ao_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR.equals(ao_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL.equals(ao_transaction.is_tipo))
			return true;
		
		return false;
	}
	

	/**
	 * Entry point for the manager's result: the transaction's tags are written into the shared
	 * packet, which is then sent.
	 */
	@Override
	public void Send(DalbeTorTransacao ao_transaction) throws VBIFile.VBIFileInputOutputException, VBIFile.VBIFileFileNotFoundException
	{
		Send(null, null, false, ao_transaction);
	}
	
	
	/**
	 * Answers the pending-administration flow with the sequence remembered from its executar. The
	 * cancel check compares references, so only the RETURN_CODE_ERROR_OPERATOR_CANCEL object
	 * itself leaves servico and transacao empty.
	 */
	public final void AdministracaoPendentePacoteConfirmacaoEnviar(VeSInteger an_retorno, String as_mensagem)
	{
		io_automation.Reset();
		
		if(an_retorno != DalbeTorUtil.RETURN_CODE_ERROR_OPERATOR_CANCEL)
		{
			io_automation.servico = DalbeTorUtil.SERVICO_CLIENT_EXECUTAR;
			io_automation.transacao = new String[]{DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE};
		}
		
		io_automation.retorno = an_retorno;
		io_automation.sequencial = in_sequencial_administracao_pendente;
		
		if(as_mensagem != null)
			io_automation.mensagem = new String[]{as_mensagem};

		Send(io_automation, null, false, null);
	}
	
	
	/**
	 * Lists each transaction type that at least one bit entry enables with at least one flow. The
	 * TreeSet removes duplicates and sorts the names.
	 */
	private final String[] TransacoesHabilitadasRetornar()
	{
		final DalbeTorConfiguracaoData lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
		final Set<String> lo_st_transacos = new TreeSet<>();
		
		for(int ln_parametro = 0; ln_parametro < lo_cfg_data.io_cfg_parametro.length; ln_parametro++)
		{
			for(int ln_mapa_bits = 0; ln_mapa_bits < lo_cfg_data.io_cfg_parametro[ln_parametro].io_valor_loja_bits.length; ln_mapa_bits++)
			{
				if(lo_cfg_data.io_cfg_parametro[ln_parametro].io_valor_loja_bits[ln_mapa_bits].io_fluxos != null && lo_cfg_data.io_cfg_parametro[ln_parametro].io_valor_loja_bits[ln_mapa_bits].io_fluxos.length > 0 && lo_cfg_data.io_cfg_parametro[ln_parametro].io_valor_loja_bits[ln_mapa_bits].is_tipo_transacao != null)
					lo_st_transacos.add(lo_cfg_data.io_cfg_parametro[ln_parametro].io_valor_loja_bits[ln_mapa_bits].is_tipo_transacao);
			}
		}
		
		return lo_st_transacos.toArray(new String[lo_st_transacos.size()]);
	}
	
	
	/**
	 * Builds one semicolon-separated line per conciliation row: fee, network, bank, card type,
	 * administrator, payment (plus financing and installments unless it is
	 * TRANSACAO_PAGAMENTO_A_VISTA), product and operator. Returns null when there are no rows.
	 */
	private String[] TransacaoTaxaRetornar()
	{
		final DalbeTorConfiguracaoData lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
		String[] ls_taxas = null;
		
		if(lo_cfg_data.io_cfg_conciliacao != null && lo_cfg_data.io_cfg_conciliacao.length > 0)
		{
			ls_taxas = new String[lo_cfg_data.io_cfg_conciliacao.length];
			
			for(int ln_index_taxa = 0; ln_index_taxa < lo_cfg_data.io_cfg_conciliacao.length; ln_index_taxa++)
			{
				// A null field becomes an empty field, so each column keeps its position.
				ls_taxas[ln_index_taxa] = lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].in_taxa_percentual != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].in_taxa_percentual.toString() : "";
				ls_taxas[ln_index_taxa] += ";";
				ls_taxas[ln_index_taxa] += lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_rede != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_rede : "";
				ls_taxas[ln_index_taxa] += ";";
				ls_taxas[ln_index_taxa] += lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].in_banco != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].in_banco.toString() : "";
				ls_taxas[ln_index_taxa] += ";";
				ls_taxas[ln_index_taxa] += lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_tipo_cartao != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_tipo_cartao : "";
				ls_taxas[ln_index_taxa] += ";";
				ls_taxas[ln_index_taxa] += lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_administrador != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_administrador : "";
				ls_taxas[ln_index_taxa] += ";";
				
				if(lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_pagamento != null)
				{
					if(DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA.equals(lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_pagamento))
					{
						ls_taxas[ln_index_taxa] += lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_pagamento != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_pagamento : "";
						ls_taxas[ln_index_taxa] += ";";
					}
					else
					{
						ls_taxas[ln_index_taxa] += lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_pagamento != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_pagamento : "";
						ls_taxas[ln_index_taxa] += ";";
						ls_taxas[ln_index_taxa] += lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_financiado != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_financiado : "";
						ls_taxas[ln_index_taxa] += ";";
						ls_taxas[ln_index_taxa] += lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].in_parcela != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].in_parcela.toString() : "";
						ls_taxas[ln_index_taxa] += ";";
					}
				}

				ls_taxas[ln_index_taxa] += lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_produto != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_produto : "";
				ls_taxas[ln_index_taxa] += ";";
				ls_taxas[ln_index_taxa] += lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_concessionaria != null ? lo_cfg_data.io_cfg_conciliacao[ln_index_taxa].is_concessionaria : "";
				
				// Example: fee T, network R and nothing else gives T;R;;;;; after the operator
				// field, and the cut leaves T;R;;;;. Only one trailing semicolon is removed, and
				// only when the operator field is empty.
				if(ls_taxas[ln_index_taxa].endsWith(";"))
					ls_taxas[ln_index_taxa] = ls_taxas[ln_index_taxa].substring(0, ls_taxas[ln_index_taxa].length() - 1);
			}
			
			return ls_taxas;
		}
		
		return ls_taxas;
	}
	
	
	/**
	 * Builds the product and operator lists for consultar from each configured network's
	 * parameters. Phone products feed the operator table. Other products are listed as
	 * product-network, except on the TRANSACAO_REDE_CIELO network, where the bare product is used.
	 */
	private final void ParametrosHabilitadosProcessar()
	{
		final DalbeTorConfiguracaoData lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
		final int[] ln_redes = io_transaction_manager.io_datastore.RedeIndexGet();
		final Set<String> lo_st_produtos = new TreeSet<>();
		
		String ls_produto;
		Map<String, String> lo_hmp_tabela_recarga = new HashMap<>();
		
		for(int ln_rede_index = 0; ln_rede_index < ln_redes.length; ln_rede_index++)
		{
			ls_produto = null;
	
			for(int ln_parametro = 0; ln_parametro < lo_cfg_data.io_cfg_parametro[ln_redes[ln_rede_index]].io_valor_loja_parametro.length; ln_parametro++)
			{
				// The scan of a network stops at its first parameter without a product, so later
				// parameters of that network are skipped.
				if((ls_produto = lo_cfg_data.io_cfg_parametro[ln_redes[ln_rede_index]].io_valor_loja_parametro[ln_parametro].is_produto) == null)
					break;
				
				if(ls_produto.equalsIgnoreCase(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_TELEFONE))
				{
					try
					{
						OperadorasMontar(lo_hmp_tabela_recarga, lo_cfg_data.io_cfg_parametro[ln_redes[ln_rede_index]].io_valor_loja_parametro[ln_parametro].XmlGet());
					}
					catch (VBIXmlException ex)
					{
						ex.printStackTrace();
					}
				}
				else
					lo_st_produtos.add(DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(lo_cfg_data.io_cfg_parametro[ln_redes[ln_rede_index]].io_valor_loja_rede.is_rede) ? ls_produto : ls_produto + "-" + lo_cfg_data.io_cfg_parametro[ln_redes[ln_rede_index]].io_valor_loja_rede.is_rede);
			}
		}

		// Joined and split again to strip accents from every product name; the TreeSet has already
		// sorted and deduplicated them.
		io_automation.transacao_produto = VeSString.Split(VeSString.AcentoTirar(VeSUtil.ArrayToString(lo_st_produtos.toArray(), ",").toString()), ",");
		io_automation.transacao_operadora =  OperadorasRetornar(lo_hmp_tabela_recarga);
	}

	
	/**
	 * Adds one phone parameter's recharge table to that operator's entry, only when establishment,
	 * store, operator and at least one value range are present. Example: operator X with area
	 * codes 11 and 21 and ranges 10-10 and 20-50 gives X;11,21;10,20-50, assuming the amounts
	 * format as 10, 20 and 50; a second table for X appends ;31;15.
	 */
	private void OperadorasMontar(Map<String, String> lo_hmp_tabela_recarga, String as_xml_parametro) throws VBIXmlException
	{
		DalbeTorValorLojaParametroConfiguracao lo_xml_parametro = new DalbeTorValorLojaParametroConfiguracao(as_xml_parametro);
		
		if(lo_xml_parametro.is_estabelecimento != null && lo_xml_parametro.is_loja != null && lo_xml_parametro.is_concessionaria != null && lo_xml_parametro.io_telefone_valores != null && lo_xml_parametro.io_telefone_valores.length > 0)
		{
			String ls_tabela_recarga =  lo_hmp_tabela_recarga.get(lo_xml_parametro.is_concessionaria);
			
			lo_hmp_tabela_recarga.put(lo_xml_parametro.is_concessionaria, ls_tabela_recarga == null ? lo_xml_parametro.is_concessionaria + ";" + (lo_xml_parametro.in_telefone_codigo_area == null ? "" : VeSUtil.ArrayToString(lo_xml_parametro.in_telefone_codigo_area, ",")) + ";" : ls_tabela_recarga + ";" + (lo_xml_parametro.in_telefone_codigo_area == null ? "" : VeSUtil.ArrayToString(lo_xml_parametro.in_telefone_codigo_area, ",")) + ";");
			
			String ls_valores = "";
			
			for(int ln_2 = 0; ln_2 < lo_xml_parametro.io_telefone_valores.length; ln_2++)
			{
				// A range with equal ends prints one amount, otherwise min-max. Decimal commas
				// become dots, and the ranges are separated by commas.
				ls_valores += ((lo_xml_parametro.io_telefone_valores[ln_2].io_telefone_recarga_valor_min.compareTo(lo_xml_parametro.io_telefone_valores[ln_2].io_telefone_recarga_valor_max) == 0 ? lo_xml_parametro.io_telefone_valores[ln_2].io_telefone_recarga_valor_min.format("#########.##") : lo_xml_parametro.io_telefone_valores[ln_2].io_telefone_recarga_valor_min.format("#########.##") + "-" + lo_xml_parametro.io_telefone_valores[ln_2].io_telefone_recarga_valor_max.format("#########.##")).replace(",", ".")) + (ln_2 < lo_xml_parametro.io_telefone_valores.length - 1 ? "," : ""); 
			}
			
			lo_hmp_tabela_recarga.put(lo_xml_parametro.is_concessionaria, lo_hmp_tabela_recarga.get(lo_xml_parametro.is_concessionaria) + ls_valores);
		}
	}
	
	
	/**
	 * Returns the map's values in HashMap iteration order, or null when no operator was found.
	 */
	private String[] OperadorasRetornar(Map<String,String> lo_hmp_tabela_recarga) 
	{
		final ArrayList<String> lo_arl_tabela = new ArrayList<>();
		
		for(int ln_tabela_index = 0; ln_tabela_index < lo_hmp_tabela_recarga.size(); ln_tabela_index++)
		{
			final String ls_operadora = lo_hmp_tabela_recarga.keySet().toArray()[ln_tabela_index].toString();
			lo_arl_tabela.add(lo_hmp_tabela_recarga.get(ls_operadora));
		}
		
		return  lo_arl_tabela.size() == 0 ? null : lo_arl_tabela.toArray(new String[lo_arl_tabela.size()]);
	}

	
	/**
	 * A packet counts as a collect reply when it carries a collect sequence or a collect return.
	 */
	private final boolean ColetaCampoVerificar()
	{
		if(io_automation.automacao_coleta_sequencial == null && io_automation.automacao_coleta_retorno == null)
			return false;
		
		return true;
	}
	
	
	/**
	 * mostrar, coletar and perguntar are the PIN-pad services; sending one of them leaves the
	 * reply permit set.
	 */
	private final boolean ServicoPinpad(DalbeTorClientToAutomation ao_automation)
	{
		if(DalbeTorUtil.SERVICO_CLIENT_MOSTRAR.equalsIgnoreCase(ao_automation.servico) || DalbeTorUtil.SERVICO_CLIENT_COLETAR.equalsIgnoreCase(ao_automation.servico) || DalbeTorUtil.SERVICO_CLIENT_PERGUNTAR.equalsIgnoreCase(ao_automation.servico))
			return true;
		
		return false;
	}
	
	
	/**
	 * Checks the collect reply against the request. The collect sequence must match, and the
	 * return must be present, not RETURN_CODE_ERROR_INDEFINED and equal to the expected one;
	 * otherwise DalbeTorClientException is thrown with a cancel text. When the shared packet is a
	 * PIN-pad service request, the checks are skipped and it is returned as it is.
	 */
	public DalbeTorClientToAutomation RespostaAplicacaoComercialConsistir(VeSInteger an_sequencial_enviado, VeSInteger an_retorno_esperado) throws DalbeTorClientException
	{
		if(ServicoPinpad(io_automation) == false)
		{
			if(io_automation.automacao_coleta_sequencial == null)
				throw new DalbeTorClientException("Transação cancelada: Sequencial não recebido");
			else
				if(io_automation.automacao_coleta_sequencial.compareTo(an_sequencial_enviado) != 0)
					throw new DalbeTorClientException("Transação cancelada: Sequencial recebido (" + io_automation.automacao_coleta_sequencial + ") diferente do esperado (" + an_sequencial_enviado + ")");
			
			if(io_automation.automacao_coleta_retorno == null)
				throw new DalbeTorClientException("Transação cancelada: Retorno não recebido");
			else
				if(io_automation.automacao_coleta_retorno.compareTo(DalbeTorUtil.RETURN_CODE_ERROR_INDEFINED) == 0)
					throw new DalbeTorClientException(MENSAGEM_TRANSACAO_CANCELADA_AC);
				else
					if(io_automation.automacao_coleta_retorno.compareTo(an_retorno_esperado) != 0)
						throw new DalbeTorClientException("Transação cancelada: Retorno recebido (" + io_automation.automacao_coleta_retorno + ") diferente do esperado (" + an_retorno_esperado + ")");	
		}
		
		return io_automation;
	}

	
	/**
	 * Fills gaps in a collect reply. A positive sequence with no return, or a positive return with
	 * no sequence, becomes return 9; neither becomes return 8 with a timeout text. Each of these
	 * cases closes the PIN-pad, and any other packet is returned untouched.
	 */
	@Deprecated
	public final DalbeTorClientToAutomation RetornoCartaoNumeroConsistir()
	{
		boolean lb_pp_close = false;
		
		 if(io_automation.automacao_coleta_sequencial != null && io_automation.automacao_coleta_sequencial.longValue() > 0 && io_automation.automacao_coleta_retorno == null)
		 {
			 lb_pp_close = true;
			 io_automation.automacao_coleta_retorno = new VeSInteger(9l);
			 io_automation.automacao_coleta_mensagem = MENSAGEM_TRANSACAO_CANCELADA + ": Retorno não encontrado";
		 }
		 else
			 if(io_automation.automacao_coleta_retorno != null && io_automation.automacao_coleta_retorno.longValue() > 0 && io_automation.automacao_coleta_sequencial == null)
			 {
				 lb_pp_close = true;
				 io_automation.automacao_coleta_retorno = new VeSInteger(9l);
				 io_automation.automacao_coleta_mensagem = MENSAGEM_TRANSACAO_CANCELADA + ": Sequencial inexistente";
			 }
			 else
				 if(io_automation.automacao_coleta_sequencial == null  && io_automation.automacao_coleta_retorno == null)
				 {
					 lb_pp_close = true;
					 io_automation.automacao_coleta_retorno = new VeSInteger(8l);
					 io_automation.automacao_coleta_mensagem = MENSAGEM_TRANSACAO_CANCELADA + ": Estouro de tempo por uma resposta excedido";
				 }
		 
		 
		 if(lb_pp_close)
		 {
			 PinpadClose();
		 }
	
		 return io_automation;
    }

	
	/**
	 * Only true closes the PIN-pad; false does nothing.
	 */
	public final void setException(boolean ab_exception)
	{
		if(ab_exception)
			PinpadClose();
	}
	
	
	private final boolean PinpadEmUsoVerificar()
	{
		if(io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().Connected())
			return true;
		
		return false;
	}
	
	
	/**
	 * Closing runs in a new VBIThread's Runnable and reads the state at the time it runs. If the
	 * PIN-pad is connected, and in mode 3 a card is left during a collect while replies are
	 * permitted, a numbered collect packet with return ZERO and the remove-card text is sent
	 * first, without waiting. Close failures are printed.
	 */
	private final void PinpadClose()
	{
		new VBIThread(this.getClass().getSimpleName() + ".PinpadClose", true, false, true, false, new Runnable()
		{
			@Override
			public void run()
			{
				if(io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().Connected())
				{
					if(IsThereCardToRemove() && ib_responder_aplicacao_comercial && ib_being_collected)
					{
						final DalbeTorClientToAutomation io_automation_send = new DalbeTorClientToAutomation("");
						io_automation_send.automacao_coleta_retorno = VeSInteger.ZERO;
						io_automation_send.automacao_coleta_mensagem = MENSAGEM_RETIRE_CARTAO;
						Send(io_automation_send, null, true, null);
					}

					try
					{
						 io_transaction_manager.io_client.PinpadGet().PP_Close();
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
			}
		});
	}
	
	
	/**
	 * True only in mode 3 with a connected PIN-pad that reports a card to remove.
	 */
	public final boolean IsThereCardToRemove()
	{
		boolean lb_remove_card = (io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().Connected() && io_transaction_manager.io_client.PinpadGet().CartaoRemoverVerificar() && io_transaction_manager != null &&  io_transaction_manager.io_client.in_mode == 3);
		return lb_remove_card;
	}
	
	
	/**
	 * Sends through Send(String) only while the reply permit is set. A second reply to the same
	 * received packet is dropped, with a printed warning.
	 */
	private final void AutomationSend(DalbeTorClientToAutomation ao_automation) throws VeSComm.VeSCommException
	{
		String ls_buffer = ao_automation.toString();
		
		if(ib_responder_aplicacao_comercial)
  		{
  			// The permit stays set only after a PIN-pad service packet, which can be followed by
  			// further sends.
  			ib_responder_aplicacao_comercial = ServicoPinpad(ao_automation);
  			Send(ls_buffer);
  		}
  		else
			new Exception("WARNING: Pacote enviado mais de uma vez para o mesmo RECEIVE(): " + ls_buffer.trim()).printStackTrace();
	}
	
	
	/**
	 * Appends the terminator, strips accents and encodes with the platform's default charset. A
	 * link that is not connected drops the packet without error, and only packets actually sent
	 * are traced. This method does not check the reply permit.
	 */
	protected final void Send(String as_buffer) throws VeSComm.VBICommDisconnectedException, VeSComm.VeSCommNotConnectedException
	{
		String ls_buffer = as_buffer + SEQUENCE_FINAL; 
		byte[] lh_buffer = VeSString.AcentoTirar(ls_buffer).getBytes();
		
		if(io_communication.Connected())
		{
			io_communication.Send(lh_buffer);
			TraceAutomacao('S', as_buffer);
		}
	}

	
	/**
	 * Stops the receive thread and disconnects the link. Any failure, including one from
	 * Object.finalize, is printed rather than thrown.
	 */
	@Override
	public void Finalize()
	{
		try
		{
			if(io_thd_receive != null && io_thd_receive.Alive())
				io_thd_receive.Interrupt(null);
			
			if(io_communication != null && !io_communication.Disconnected())
				io_communication.DisconnectAll();
			
			super.finalize();
		}
		catch (Throwable ex)
		{
			System.err.println("Falha na execução do método Finalize(). Detalhes.: " + VeSException.StackGet(ex));
		}
	}

	
	/**
	 * Returns the manager's current transaction type, except that the two boleto alias names
	 * received by executar are returned exactly as received.
	 */
	@Override
	public final String TransacaoRequisitadaSet()
	{
		String ls_transaction_automation = io_transaction_manager.TransactionGet().is_tipo;
		
		if(is_automation_transaction != null && ("Conta Boleto Pagar".equals(is_automation_transaction) || "Administracao Boleto Cancelar".equals(VeSString.AcentoTirar(is_automation_transaction))))
			ls_transaction_automation = is_automation_transaction;
		
		return ls_transaction_automation;
	}
}
