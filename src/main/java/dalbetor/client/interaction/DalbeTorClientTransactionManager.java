package dalbetor.client.interaction;

import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JPasswordField;

import lib.comm.VeSComm;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.file.VBIFile;
import lib.graphic.window.VeSWindowProgress;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSMethod;
import lib.type.VeSNumber;
import lib.type.VeSString;

import dalbetor.client.device.VSPaguePinpadAbecs;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorWindowProcessar;
import dalbetor.client.graphic.transacao.DalbeTorWindowTransacaoProcessar;
import dalbetor.client.graphic.transacao.cartao.DalbeTorWindowTransacaoCartaoProcessar;
import dalbetor.client.graphic.transacao.cartao.VSPagueWindowTransacaoCartaoContactlessProcessar;
import dalbetor.client.graphic.transacao.lote.DalbeTorWindowLoteColetar;
import dalbetor.client.lib.graphic.window.VBIWindowMessage;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorException;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;
import dalbetor.structure.VSPagueConfiguracaoImpressora;

/**
 * Gerenciador de transações de uma instância do V$PagueClient. Recebe as transações das interfaces
 * (janela, aplicação comercial, arquivo, SAP), atende uma de cada vez na janela de processamento,
 * fala com o V$PagueServer e o PIN-Pad, e devolve o resultado à interface que pediu.
 */
public class DalbeTorClientTransactionManager
{
	// Espera entre as tentativas de conexão com o V$PagueServer
	private static final int RECONEXAO_ESPERA = 3000;

	// Janela principal da instância
	public final DalbeTorClient io_client;
	// Cliente do V$PagueServer
	public final DalbeTorClientToServer io_client_to_server;
	// Pesquisa na configuração do terminal (trocada a cada ativação)
	public DalbeTorConfiguracaoPesquisar io_datastore;
	// Janela de processamento da transação corrente
	public DalbeTorWindowProcessar io_wn_processar;
	// Janela de progresso das chamadas ao servidor
	public VeSWindowProgress io_wn_progress;
	// Indicador de PIN-Pad com falha (ícone sem PIN-Pad e estado da aplicação comercial)
	public boolean ib_falha_pinpad;

	// Transação corrente e interface que a pediu; liberadas por TransactionFeedback
	private volatile DalbeTorTransacao io_transaction;
	/**
	 * A non-null interaction means a request is in progress. It is set and cleared only under
	 * io_lock.
	 */
	private volatile DalbeTorTransactionInteraction io_interaction;
	// Transações devolvidas respondidas, pela sequência da interface: a confirmação ou o desfazimento da
	// aplicação comercial chega numa transação nova de mesma sequência, sem a perna e o NSU da respondida
	private final Map<VeSInteger, DalbeTorTransacao> io_respondidas = new java.util.concurrent.ConcurrentHashMap<VeSInteger, DalbeTorTransacao>();
	private final Object io_lock = new Object();
	private volatile Thread io_thd_processing;
	private Thread io_thd_conectar;
	// Tempo, em segundos, do botão processar (recebido da aplicação comercial)
	private VeSInteger in_transacao_processar;
	// Mensagem da janela de progresso enquanto se aguarda o servidor
	private String is_mensagem_autorizacao;

	public DalbeTorClientTransactionManager(DalbeTorClient ao_client, DalbeTorClientToServer ao_client_to_server)
	{
		io_client = ao_client;
		io_client_to_server = ao_client_to_server;
	}

	/**
	 * Sem conexão com o V$PagueServer, uma thread conecta, identifica e ativa o terminal, tentando
	 * de novo a cada 3 segundos, e reconecta quando a conexão cai. Com a conexão já feita (driver), não há o que fazer.
	 */
	public final synchronized void Start() throws DalbeTorClientException
	{
		// Connect is skipped if already connected or if a connect thread is still alive. Being
		// synchronized keeps two callers from both starting one.
		if (io_client_to_server.Connected() || (io_thd_conectar != null && io_thd_conectar.isAlive()))
			return;

		io_thd_conectar = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				while (!Thread.currentThread().isInterrupted())
				{
					try
					{
						if (!io_client_to_server.Connected())
						{
							try
							{
								// Any leftover link is closed before starting again. Being not
								// connected yet is expected here.
								io_client_to_server.Disconnect();
							}
							catch (VeSComm.VBICommDisconnectedException ex)
							{
								// Ainda não conectado: nada a fechar
							}
							io_client_to_server.Start(DalbeTorClientTransactionManager.this);
						}
						// Identify is sent on every pass, including one that found the connection
						// already up.
						io_client_to_server.ServicoIdentificarEnviar();
						// The connection is polled every 3 s. When it drops, the outer loop
						// reconnects.
						while (io_client_to_server.Connected())
							Thread.sleep(RECONEXAO_ESPERA);
					}
					catch (InterruptedException ex)
					{
						// Interruption, as sent by Finalize, ends the thread. Any other failure is
						// retried after the pause below.
						return;
					}
					catch (Exception ex)
					{
						// 3000 / 1000 gives "3 segundos".
						System.err.println("V$PagueServer: " + VeSException.MessageGet(ex) + " (nova tentativa em " + RECONEXAO_ESPERA / 1000 + " segundos)");
					}
					try
					{
						Thread.sleep(RECONEXAO_ESPERA);
					}
					catch (InterruptedException ex)
					{
						return;
					}
				}
			}
		}, getClass().getSimpleName() + ".Conectar");
		// The thread is a daemon so it never keeps the JVM alive.
		io_thd_conectar.setDaemon(true);
		io_thd_conectar.start();
	}

	public final DalbeTorTransacao TransactionGet()
	{
		return io_transaction;
	}

	public final void TransactionSet(DalbeTorTransacao ao_transaction)
	{
		io_transaction = ao_transaction;
	}

	public final DalbeTorConfiguracaoPesquisar DatastoreGet()
	{
		return io_datastore;
	}

	/**
	 * Atende o pedido de uma interface, que entrega a transação por Receive(). Uma transação já
	 * respondida (com resposta) é a confirmação ou o desfazimento de uma anterior e vai ao servidor
	 * na perna 3. Uma nova só é aceita sem outra em andamento e com o servidor conectado; ela segue
	 * na janela de processamento, numa thread própria, e volta à interface por Send(). Um lote abre
	 * a sua janela de coleta, que pede por aqui cada uma das suas transações.
	 */
	public final void TransactionRequest(DalbeTorTransactionInteraction ao_interface) throws Exception
	{
		final DalbeTorTransacao lo_transaction = ao_interface.Receive();
		if (lo_transaction == null)
			return;

		// A resolution skips the lock, so it can run while another transaction is in progress.
		if (lo_transaction.is_resposta != null)
		{
			TransacaoResolver(lo_transaction);
			return;
		}
		if (DalbeTorUtil.TRANSACAO_TIPO_LOTE_PROCESSAR.equals(lo_transaction.is_tipo))
		{
			new DalbeTorWindowLoteColetar(this, ao_interface);
			return;
		}

		// The busy check and the claim are done together under the lock, so two requests cannot
		// both pass.
		synchronized (io_lock)
		{
			if (io_interaction != null)
				throw new DalbeTorClientException("Há uma transação em andamento (" + io_transaction.is_tipo + ")");
			io_transaction = lo_transaction;
			io_interaction = ao_interface;
		}

		// The refusal comes after the claim because TransacaoRecusar replies through
		// TransactionFeedback, which also releases it.
		if (!io_client_to_server.Connected() || !io_client_to_server.isActive() || io_datastore == null)
		{
			// Message 86 is used when connected but the terminal is inactive or has no
			// configuration.
			TransacaoRecusar(lo_transaction, DalbeTorUtil.RETURN_CODE_ERROR_CLIENT_TO_SERVER.toString(), new DalbeTorClientException(io_client_to_server.Connected() ? DalbeTorMessageOld.MessageGet(86).toString() : "Sem conexão com o V$PagueServer", 30006));
			return;
		}

		io_thd_processing = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					// The window is chosen on the processing thread. Any Throwable refuses with a
					// null response, which frees the manager.
					io_wn_processar = Contactless(lo_transaction) ? new VSPagueWindowTransacaoCartaoContactlessProcessar(DalbeTorClientTransactionManager.this) : new DalbeTorWindowTransacaoCartaoProcessar(DalbeTorClientTransactionManager.this);
					((DalbeTorWindowTransacaoProcessar)io_wn_processar).InternalShow();
				}
				catch (Throwable ex)
				{
					ex.printStackTrace();
					TransacaoRecusar(lo_transaction, null, ex);
				}
			}
		}, getClass().getSimpleName() + ".Processar." + lo_transaction.is_tipo);
		io_thd_processing.start();
	}

	/**
	 * A transação vai pela janela de aproximação quando a configuração do tipo oferece a entrada Contactless e o
	 * PIN-Pad tem o hardware (que ele informa ao abrir; um PIN-Pad que não abre fica para a janela).
	 */
	private boolean Contactless(DalbeTorTransacao ao_transaction) throws Exception
	{
		if (io_client.PinpadGet() == null)
			return false;
		// This side effect leaves the datastore reset to the transaction and filtered by its type.
		io_datastore.Reset(ao_transaction);
		io_datastore.TransacaoTipoFiltrar(ao_transaction.is_tipo);
		if (!io_datastore.CartaoEntradaTipoDisponivel().contains("Contactless"))
			return false;
		try
		{
			// If the PIN-Pad cannot open, the transaction falls back to the regular card window.
			if (!io_client.PinpadGet().Connected())
				io_client.PinpadGet().PP_Open();
		}
		catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ex)
		{
			return false;
		}
		return io_client.PinpadGet().ib_pinpad_hardware_contactless;
	}

	/**
	 * Devolve a transação corrente, já processada, à interface que a pediu e libera o gerenciador
	 * para a próxima (a janela de processamento deixa de ser a do gerenciador).
	 */
	public final void TransactionFeedback() throws VBIFile.VBIFileFileNotFoundException, VBIFile.VBIFileInputOutputException
	{
		// Snapshots are taken because the finally block clears the fields even when Send throws.
		final DalbeTorTransacao lo_transaction = io_transaction;
		final DalbeTorTransactionInteraction lo_interface = io_interaction;
		try
		{
			if (lo_transaction != null && lo_interface != null)
			{
				// Only a transaction with a leg and a sequence is kept for a later confirmation. A
				// clone is stored so later edits don't reach it.
				if (lo_transaction.in_perna != null && lo_transaction.in_sequencial_client != null)
					io_respondidas.put(lo_transaction.in_sequencial_client, lo_transaction.clone());
				lo_interface.Send(lo_transaction);
			}
		}
		finally
		{
			// notifyAll wakes ForRequestWait callers once the manager is free.
			io_wn_processar = null;
			synchronized (io_lock)
			{
				io_transaction = null;
				io_interaction = null;
				io_thd_processing = null;
				io_lock.notifyAll();
			}
		}
	}

	/**
	 * Aguarda o fim da transação pedida por uma interface (sem pedido em andamento, retorna logo); a
	 * transação corrente de TransactionSet, sem pedido, não prende o gerenciador.
	 */
	public final void ForRequestWait()
	{
		synchronized (io_lock)
		{
			while (io_interaction != null)
			{
				try
				{
					io_lock.wait();
				}
				catch (InterruptedException ex)
				{
					// The interrupt flag is restored. Returning here does not mean the transaction
					// ended.
					Thread.currentThread().interrupt();
					return;
				}
			}
		}
	}

	/**
	 * Envia a transação corrente ao V$PagueServer, preparada pela configuração (perna 1). Aguardando
	 * a resposta, ela passa a ser a transação corrente; sem aguardar, vai uma cópia, pois o envio
	 * cifra a transação enviada.
	 */
	public final void TransactionStart(boolean ab_aguardar) throws Exception
	{
		// The snapshot is taken before TransacaoFinalizar, so the same object is sent even if the
		// field changes meanwhile.
		final DalbeTorTransacao lo_transaction = io_transaction;
		io_datastore.TransacaoFinalizar(io_client, io_client.PinpadGet());
		if (ab_aguardar)
			io_transaction = (DalbeTorTransacao)ProcessAdd(new VeSMethod(io_client_to_server, "TransactionSendReceive", new Class[] { DalbeTorTransacao.class }), new Object[] { lo_transaction }, Boolean.FALSE, is_mensagem_autorizacao, null);
		else
			io_client_to_server.TransactionSend(lo_transaction.clone());
	}

	/**
	 * Fecha a transação corrente no servidor: uma resposta não aprovada é desfeita (perna 3); a
	 * aprovada aguarda a confirmação da interface. Na janela abortada pelo operador a resposta passa
	 * a "078". Com ab_encerrar, a transação também volta à interface e o gerenciador é liberado;
	 * sem ele, a janela segue.
	 */
	public final void TransacaoFinalizar(boolean ab_encerrar) throws DalbeTorException
	{
		final DalbeTorTransacao lo_transaction = io_transaction;
		if (lo_transaction == null)
			return;

		// This runs before the check below so that an aborted window with no response or an
		// approved one gets "078" and is undone.
		if (io_wn_processar != null && io_wn_processar.EstadoAtualGet() == DalbeTorWindowProcessar.ESTADO_ABORTADO && (lo_transaction.is_resposta == null || DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta)))
			lo_transaction.is_resposta = "078";
		// Approved responses are not resolved here; they wait for the interface's confirmation.
		if (lo_transaction.is_resposta != null && !DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta))
			TransacaoResolver(lo_transaction);

		if (ab_encerrar)
		{
			try
			{
				TransactionFeedback();
			}
			catch (VBIFile.VBIFileException ex)
			{
				throw new DalbeTorClientException(ex);
			}
		}
	}

	/**
	 * Leva ao servidor a decisão off-line do cartão com chip (aprovada ou negada) e a mensagem
	 * mostrada, aguardando a resposta.
	 */
	public final void ServerTransacaoExecutar(Boolean ab_aprovada_off_line, String as_resposta_video) throws Exception
	{
		// This assumes the current transaction has a card part.
		io_transaction.TransacaoCartaoGet().ib_status_off_line = ab_aprovada_off_line;
		io_transaction.is_resposta_video = as_resposta_video;
		TransactionStart(true);
	}

	/**
	 * Consulta no servidor a transação original (fluxo "consultar_log"): a resposta passa a ser a
	 * transação corrente, pronta para ser enviada de novo; um problema do servidor vem como exceção
	 * com o seu código.
	 */
	public final void TransactionLogConsult() throws DalbeTorException
	{
		try
		{
			TransactionStart(true);
		}
		catch (DalbeTorException ex)
		{
			throw ex;
		}
		catch (Exception ex)
		{
			throw new DalbeTorClientException(ex);
		}

		// The leg is cleared so the consulted transaction goes out again as a new one.
		io_transaction.in_perna = null;
		io_datastore.TransactionSet(io_client, io_transaction);
		final Throwable lo_problem = io_transaction.io_problem;
		if (lo_problem != null)
			throw new DalbeTorClientException(VeSException.MessageGet(lo_problem), lo_problem, lo_problem instanceof VeSException ? ((VeSException)lo_problem).in_code : 0);
	}

	/**
	 * Executa um método mostrando a janela de progresso quando há janela visível; senão o executa
	 * aqui. A exceção do método chega como está.
	 */
	public final Object ProcessAdd(VeSMethod ao_method, Object[] ao_arguments, Boolean ab_cancelar, String as_mensagem, ActionListener ao_cancelar) throws Exception
	{
		// The progress window is used only when visible. Otherwise the call runs on the caller's
		// thread and ab_cancelar is ignored.
		if (io_wn_progress != null && DalbeTorClient.VISIBLE)
		{
			io_wn_progress.ProcessMessageSet(as_mensagem);
			return io_wn_progress.MethodExecute(ao_method, ao_arguments, ab_cancelar != null && ab_cancelar.booleanValue(), ao_cancelar);
		}

		try
		{
			return ao_method.Invoke(ao_arguments);
		}
		catch (InvocationTargetException ex)
		{
			// A cause that is an Exception is rethrown as is. Error causes stay wrapped.
			throw ex.getCause() instanceof Exception ? (Exception)ex.getCause() : ex;
		}
	}

	/**
	 * Recria a janela de progresso conforme a visibilidade atual da aplicação.
	 */
	public final void WindowProgressInstanciar()
	{
		io_wn_progress = new VeSWindowProgress(DalbeTorClient.ApplicationNameGet(), DalbeTorMessageOld.MessageGet(17).toString(), false, DalbeTorClient.VISIBLE);
	}

	public final void AuthorizationMessageSet(String as_mensagem)
	{
		is_mensagem_autorizacao = as_mensagem;
	}

	public final void TransacaoProcessarSet(VeSInteger an_segundos)
	{
		in_transacao_processar = an_segundos;
	}

	public final VeSInteger TransacaoProcessarGet()
	{
		return in_transacao_processar;
	}

	/**
	 * Marca a thread atual como a que processa a transação; a aplicação comercial a interrompe ao
	 * cancelar a coleta.
	 */
	public final void ThreadProcessingSet()
	{
		io_thd_processing = Thread.currentThread();
	}

	public final Thread ThreadProcessingGet()
	{
		return io_thd_processing;
	}

	/**
	 * Liga o PIN-Pad configurado para o terminal (modelo e porta serial da configuração) quando
	 * ainda não há um, e o abre quando não está aberto. Uma falha fica marcada em ib_falha_pinpad.
	 */
	public final void PinpadComunicacaoIniciar() throws Exception
	{
		// Without a PIN-Pad and without a configured model there is nothing to start, and the
		// failure flag is left unchanged.
		if (io_client.PinpadGet() == null && (io_datastore == null || io_datastore.TerminalPinpadModeloGet() == null))
			return;
		try
		{
			if (io_client.PinpadGet() == null)
				io_client.PinpadSet(new VSPaguePinpadAbecs(this, VeSComm.Factory(io_datastore.PinpadSetupGet())));
			if (!io_client.PinpadGet().Connected())
				io_client.PinpadGet().PP_Open();
			// The flag is cleared only after a successful open. A failure sets it and still
			// propagates.
			ib_falha_pinpad = false;
		}
		catch (Exception ex)
		{
			ib_falha_pinpad = true;
			throw ex;
		}
	}

	/**
	 * Impressora do terminal (nome da configuração; nulo sem configuração ou sem nome).
	 */
	public final VSPagueConfiguracaoImpressora ConfiguracaoImpressoraGet()
	{
		final VSPagueConfiguracaoImpressora lo_impressora = new VSPagueConfiguracaoImpressora();
		// A blank name counts as no printer. The stored name is trimmed.
		if (io_datastore != null && io_datastore.ConfiguracaoDataGet().io_cfg_terminal != null && io_datastore.ConfiguracaoDataGet().io_cfg_terminal.is_impressora != null && !io_datastore.ConfiguracaoDataGet().io_cfg_terminal.is_impressora.trim().isEmpty())
			lo_impressora.is_impressora_nome = io_datastore.ConfiguracaoDataGet().io_cfg_terminal.is_impressora.trim();
		return lo_impressora;
	}

	/**
	 * Imprime os comprovantes na impressora do terminal (o nome é aberto como dispositivo); sem
	 * impressora configurada, eles são mostrados na tela. Retorna false só se a impressão falhar.
	 */
	public final boolean ComprovantePrint(String as_comprovantes)
	{
		final VSPagueConfiguracaoImpressora lo_impressora = ConfiguracaoImpressoraGet();
		if (lo_impressora.is_impressora_nome == null)
		{
			io_client.ComprovanteMostrar(as_comprovantes, true);
			return true;
		}
		try (FileOutputStream lo_impressao = new FileOutputStream(lo_impressora.is_impressora_nome))
		{
			// Two newlines are appended after the receipts. getBytes() uses the platform default
			// charset.
			lo_impressao.write((as_comprovantes + "\n\n").getBytes());
			return true;
		}
		catch (IOException ex)
		{
			ex.printStackTrace();
			return false;
		}
	}

	/**
	 * Nome de rede enviado pela aplicação comercial no nome usado pelo V$Pague (sem acentos e sem
	 * distinção de maiúsculas; "Visanet" é o nome antigo da Cielo). Nome desconhecido volta igual.
	 */
	public final String CompatibilidadeTransacaoRedeGet(String as_rede)
	{
		if (as_rede == null)
			return null;
		if ("Visanet".equalsIgnoreCase(as_rede))
			return DalbeTorUtil.TRANSACAO_REDE_CIELO;
		for (String ls_rede : DalbeTorUtil.TRANSACAO_REDE_GRUPO.keySet())
			if (ls_rede.equalsIgnoreCase(VeSString.AcentoTirar(as_rede)))
				return ls_rede;
		return as_rede;
	}

	/**
	 * Autentica o usuário da loja no servidor. Os dados vêm da transação (aplicação comercial) ou,
	 * com janela visível, são pedidos ao operador.
	 */
	public final void UserAuthenticate() throws Exception
	{
		String ls_usuario = io_transaction.is_administracao_usuario;
		String ls_senha = io_transaction.is_administracao_senha;

		if (ls_usuario == null && DalbeTorClient.VISIBLE)
		{
			final Object lo_usuario = VBIWindowMessage.QuestionInputShow(DalbeTorClient.ApplicationNameGet(), "Usuário");
			final JPasswordField lo_pf_senha = new JPasswordField();
			// Cancelling either prompt leaves the user null, which fails below.
			if (lo_usuario != VBIWindowMessage.CANCEL_OPTION && VBIWindowMessage.Show(DalbeTorClient.ApplicationNameGet(), "Senha", VBIWindowMessage.QUESTION_MESSAGE, VBIWindowMessage.OK_CANCEL_OPTIONS, lo_pf_senha, VBIWindowMessage.OK_OPTION, null) == VBIWindowMessage.OK_OPTION)
			{
				ls_usuario = lo_usuario.toString();
				ls_senha = new String(lo_pf_senha.getPassword());
			}
		}

		// A null user fails without asking the server.
		if (ls_usuario == null || !io_client_to_server.EmployeeAuthentication(ls_usuario, ls_senha))
			throw new DalbeTorClientException("Usuário não autenticado");
	}

	/**
	 * Grupos de produtos das redes da transação ("código-descrição") com os seus subprodutos.
	 */
	public final Map<String, Object> ProdutosGet()
	{
		// The TreeMap sorts groups by their text. Groups with equal text keep only the last
		// subproduct list.
		final Map<String, Object> lo_hmp_produto = new TreeMap<>();
		for (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico lo_grupo : ProdutoServicoListar())
		{
			final ArrayList<String> lo_arl_subproduto = new ArrayList<>();
			if (lo_grupo.io_sub_produto != null)
				for (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.SubProduto lo_subproduto : lo_grupo.io_sub_produto)
					if (lo_subproduto != null)
						lo_arl_subproduto.add(VeSNumber.format(lo_subproduto.in_codigo_subproduto, "00") + "-" + lo_subproduto.is_descricao_subproduto);
			lo_hmp_produto.put(lo_grupo.toString(), lo_arl_subproduto);
		}
		return lo_hmp_produto;
	}

	/**
	 * Grupos de produtos ("código-descrição") por ramo de atividade.
	 */
	public final Map<String, Object> RamoAtividadeGet()
	{
		final Map<String, Object> lo_hmp_ramo = new TreeMap<>();
		for (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico lo_grupo : ProdutoServicoListar())
			if (lo_grupo.is_ramo_atividade != null)
			{
				// Groups are collected under their activity branch, in configuration order.
				if (!lo_hmp_ramo.containsKey(lo_grupo.is_ramo_atividade))
					lo_hmp_ramo.put(lo_grupo.is_ramo_atividade, new ArrayList<String>());
				((ArrayList<String>)lo_hmp_ramo.get(lo_grupo.is_ramo_atividade)).add(lo_grupo.toString());
			}
		return lo_hmp_ramo;
	}

	/**
	 * Informações adicionais dos produtos, pela descrição, com a obrigatoriedade da coleta.
	 */
	public final Map<String, Boolean> InformacoesAdicionaisGet()
	{
		final Map<String, Boolean> lo_hmp_informacao = new HashMap<>();
		for (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico lo_grupo : ProdutoServicoListar())
			if (lo_grupo.io_informacao_adicional != null)
				for (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional lo_informacao : lo_grupo.io_informacao_adicional)
					if (lo_informacao != null)
						lo_hmp_informacao.put(lo_informacao.is_descricao_informacao, Boolean.TRUE.equals(lo_informacao.ib_obrigatorio));
		return lo_hmp_informacao;
	}

	/**
	 * Encerra a instância: a transação em andamento é abortada, depois o PIN-Pad, a aplicação comercial
	 * e a conexão. O PIN-Pad vem antes: desligar a aplicação comercial interrompe as threads de recepção
	 * da sua conexão, e o encerramento pode estar correndo numa delas (conexão perdida), o que faria o
	 * close() da porta serial voltar sem fechá-la.
	 */
	public final void Finalize()
	{
		if (io_wn_processar != null)
			io_wn_processar.TodosComponentesRemover();
		// Reconnection is stopped before the connection is closed, so it doesn't reopen it.
		if (io_thd_conectar != null)
			io_thd_conectar.interrupt();
		try
		{
			io_client.PinpadConfiguracaoLimpar();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		if (io_client_to_server.io_client_automation_interaction != null)
			io_client_to_server.io_client_automation_interaction.Finalize();
		io_client_to_server.Stop();
	}

	/**
	 * Grupos de produtos configurados para as redes da transação.
	 */
	private ArrayList<DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico> ProdutoServicoListar()
	{
		final ArrayList<DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico> lo_arl_grupo = new ArrayList<>();
		if (io_datastore != null)
			for (int ln_rede : io_datastore.RedeIndexGet())
			{
				// Every index from RedeIndexGet is assumed to have a parameter with loja-rede
				// values.
				final DalbeTorConfiguracaoParametro lo_parametro = io_datastore.ConfiguracaoDataGet().io_cfg_parametro[ln_rede];
				if (lo_parametro.io_valor_loja_rede.io_produto != null && lo_parametro.io_valor_loja_rede.io_produto.io_produto_servico != null)
					for (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico lo_grupo : lo_parametro.io_valor_loja_rede.io_produto.io_produto_servico)
						if (lo_grupo != null)
							lo_arl_grupo.add(lo_grupo);
			}
		return lo_arl_grupo;
	}

	/**
	 * Leva ao servidor, na perna 3, a confirmação (resposta aprovada) ou o desfazimento (as demais)
	 * de uma transação já enviada. O envio fica no log antes de sair, então uma falha aqui é
	 * resolvida como pendência na próxima transação. A confirmação ou o desfazimento que a aplicação
	 * comercial manda numa transação nova (sem perna) leva a respondida de mesma sequência.
	 */
	private void TransacaoResolver(DalbeTorTransacao ao_transaction)
	{
		// remove() makes a stored response usable once. A second leg-less resolution for the same
		// sequence is ignored.
		final DalbeTorTransacao lo_respondida = ao_transaction.in_sequencial_client == null ? null : io_respondidas.remove(ao_transaction.in_sequencial_client);
		if (ao_transaction.in_perna == null && lo_respondida == null)
			return;
		// The clone keeps the caller's transaction unchanged when the leg is set to 3.
		final DalbeTorTransacao lo_transaction = (ao_transaction.in_perna != null ? ao_transaction : lo_respondida).clone();
		lo_transaction.is_resposta = ao_transaction.is_resposta;
		lo_transaction.in_perna = new VeSInteger(3L);
		try
		{
			io_client_to_server.TransactionSend(lo_transaction);
		}
		catch (DalbeTorException ex)
		{
			// A send failure is only printed.
			System.err.println("Resolução da transação " + ao_transaction.in_sequencial_client + " não enviada: " + VeSException.MessageGet(ex));
		}
	}

	/**
	 * Devolve à interface a transação não processada, com a resposta e o problema informados.
	 */
	private void TransacaoRecusar(DalbeTorTransacao ao_transaction, String as_resposta, Throwable ao_problem)
	{
		ao_transaction.is_resposta = as_resposta;
		ao_transaction.io_problem = ao_problem;
		try
		{
			// Feedback releases the manager before the error window is shown.
			TransactionFeedback();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		if (DalbeTorClient.VISIBLE)
			io_client.new V$PagueClientWindowException(ao_problem);
	}
}
