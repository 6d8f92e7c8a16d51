package dalbetor.client.graphic;

import image.VBIImage;

import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.lang.reflect.Constructor;
import java.util.ArrayList;

import lib.VBIApplication;
import lib.VBIMain;
import lib.comm.VeSComm;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.file.VBIFile;
import lib.file.VBIFileLog;
import lib.graphic.menu.VBIMenuAbstract;
import lib.graphic.menu.VeSMenuAction;
import lib.graphic.menu.VeSMenuItem;
import lib.graphic.menu.VeSMenuSeparator;
import lib.graphic.window.VBIWindowMain;
import lib.graphic.window.VBIWindowPrintTextShow;
import lib.type.VBIDatetime;
import lib.type.VeSException;
import lib.type.VeSInteger;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.client.graphic.transacao.cartao.DalbeTorCampoCartaoNumero;
import dalbetor.client.graphic.transacao.lote.DalbeTorWindowLoteColetar;
import dalbetor.client.interaction.DalbeTorClientToServer;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.client.interaction.DalbeTorTransactionInteraction;
import dalbetor.client.lib.graphic.window.VBIWindowMessage;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.VSPagueClientWindowException;
import dalbetor.structure.DalbeTorConfiguracaoEstabelecimento;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Classe responsável por toda a parte gráfica do V$Pague
 */
public abstract class DalbeTorClient extends VBIWindowMain {
	// Arquivo de log
	private static VBIFileLog io_file_log;
	// Comunicação principal
	private VeSComm io_comm;

	// Nome externo da aplicação, exibido pelos PinPads
	private static String APPLICATION_NAME_EXTERNAL = null;
	// Referência para o PinPad padrão
	private DalbeTorPinpad io_pinpad = null;
	// Indicador de visibilidade da tela do V$Pague
	public static boolean VISIBLE;
	// Indicador de controle se a tela do V$Pague sera sempre visivel
	public static boolean ALWAYS_ON_TOP;
	/**
	 * Public flag; nothing in this class reads it.
	 */
	public boolean ib_servico_consultar = true;
	// Configuração do separador de impressão
	public static String COMPROVANTE_SEPARADOR = "";
	// Indicador de comprovante nulo
	public static Boolean COMPROVANTE_NULO;
	// Nome do arquivo executável de teclado virtual
	public static final String VIDEO_TECLADO = "VideoTeclado.exe";
	// Indicador controle para saber se o servidor esta no ar
	public static final int ESTADO_SERVER_CONECTADO = 1;
	// Indicador para saber se o usuario ja foi informado onde esta localizado o PinPad suprido
	public static final int ESTADO_PINPAD_ESPECIFICADO = 2;
	// Indicador para saber se o PinPad suprido foi encontrado e cadastrado
	public static final int ESTADO_PINPAD_ENCONTRADO = 4;
	// Indicador para saber se ja possui uma nova configuraçao para ser atualizada
	public static final int ESTADO_NOVA_CONFIGURACAO = 8;
	// Indicador controle para saber se V$PagueClientDriver esta no ar
	public static final int ESTADO_VSPAGUECLIENTDRIVER = 128;
	// Gerenciador de comunicação entre da interface gráfica e cliente do servidor do V$Pague
	public DalbeTorClientTransactionManager io_transaction_manager;
	// Gerenciador de comunicação entre a porta de entrada do V$Pague e a interface gráfica
	private final DalbeTorTransactionInteractionGUI io_interaction_gui;
	// Indicador de modo de operação do V$Pague
	public Integer in_mode = 0;
	// Referência ao objeto de configuração de atalho do V$Pague
	private VSPagueClientShortCut io_client_shortcut;
	// Referência à barra de ferramentas
	private VSPagueClientToolBar io_client_toolbar;
	// Referência ao objeto de gravação e leitura das informações referentes a transação
	private VSPagueClientLog io_client_log;
	// Referência ao objeto de gravação e leitura dos valores de configuração inicial do V$Pague
	private VSPagueClientArguments io_client_arguments;
	// Referência para a chave de codificação das senhas nos estabelecimentos
	public byte ih_pin_workingkey[];
	// Referencia para a chave de codificação das senhas nos estabelecimentos
	public byte ih_pin_d_workingkey[];
	// Referência para a chave de codificação das comunicações
	public byte ih_workingkey[];
	// Referência para a chave de codificação das comunicações
	public byte ih_workingkey_crypt[];
	// Número do estabelecimento
	public String is_estabelecimento;
	// Número da loja
	public String is_loja;
	// Número do terminal
	public String is_terminal;
	// Impressora do pin-pad
	public String ib_pinpad_impressora;
	// Identificacao do SAP para o servidor
	public final String is_sap_identifier;

	/**
	 * Método construtor do V$Pague abrange toda a parte gráfica
	 * @param ao_application Referência da aplicação
	 * @param ao_arguments Argumentos do cliente
	 * @param ac_client_to_server Classe do objeto de conexão com o servidor
	 * @throws Throwable Lançada caso a classe de conexão não tenha o construtor esperado ou falhe a inicialização
	 */
	protected DalbeTorClient(VBIApplication ao_application, VSPagueClientArguments ao_arguments, Class<? extends DalbeTorClientToServer> ac_client_to_server) throws Throwable {
		// Chama o método construtor da super classe
		super(100, 100, 490, 320, ao_application, ao_arguments.CommandLineGet().ArgumentsGet(), true, false, false, true, VBIImage.v$pague_red_16x16, null);
		// Verifica se não exister o arquivo de log
		if (DalbeTorClient.io_file_log == null) {
			// Instancia o arquivo de log
			DalbeTorClient.io_file_log = new VBIFileLog(ao_application.is_name, 10L * 1024 * 1024, 5);
		}
		// Mostra mensagem ao usuario na inicialização do programa
		System.out.println(new StringBuilder(String.valueOf(VBIMain.ApplicationGet())).append(" iniciado").toString());
		// Define o identificador SAP conforme a instância registrada
		this.is_sap_identifier = VSPagueClient.io_hmp_instance != null && ao_arguments.ApplicationPortGet() == null ? VSPagueClient.io_hmp_instance.get("VSPAGUE_AUTHORIZATION") == null ? "VSPAGUE_AUTHORIZATION" : "VSPAGUE_SETTLEMENT" : null;
		// The arguments must be stored before ApplicationLockChange runs and before any file name
		// is built, because NomeArquivoCriar reads the port from them.
		this.io_client_arguments = ao_arguments;
		if (this.io_client_arguments.ApplicationPortGet() != null) {
			// Altera o nome do lock da aplicação conforme a porta
			this.ApplicationLockChange(this.io_client_arguments.ApplicationPortGet());
		}
		// Instancia o objeto de gerenciamento da interface gráfica recebendo a referência da gerenciadora de transações
		this.io_interaction_gui = new DalbeTorTransactionInteractionGUI();
		// Cria o menu da aplicação
		this.MenuInsert(new VBIMenuAbstract[] {
			new VeSMenuItem(new int[] { 1 }, "Administração", 'd', null),
			new VeSMenuItem(new int[] { 1, 0 }, "Manutenção", 'M', null),
			new VeSMenuAction(new int[] { 1, 0, 0 }, "Cartão", 'C', null, this.io_interaction_gui.io_al_administration_card_maintenance),
			new VeSMenuItem(new int[] { 1, 0, 1 }, "Rede", 'R', null),
			new VeSMenuAction(new int[] { 1, 0, 1, 0 }, "Executar", 'E', null, this.io_interaction_gui.io_al_administration_maintenance_net_request),
			new VeSMenuAction(new int[] { 1, 0, 1, 1 }, "Consultar", 'C', null, this.io_interaction_gui.io_al_administration_maintenance_net_consult_request),
			new VeSMenuAction(new int[] { 1, 0, 2 }, "Senha", 's', null, this.io_interaction_gui.io_al_administration_alter_password),
			new VeSMenuItem(new int[] { 1, 1 }, "Transação", 'T', null),
			new VeSMenuAction(new int[] { 1, 1, 0 }, "Cancelar", 'C', null, this.io_interaction_gui.io_al_administration_cancel_request),
			new VeSMenuSeparator(new int[] { 1, 1, 1 }),
			new VeSMenuAction(new int[] { 1, 1, 2 }, "Reimprimir", 'R', null, this.io_interaction_gui.io_al_administration_voucher_reprint),
			new VeSMenuAction(new int[] { 1, 1, 3 }, "Pendente", 'p', null, this.io_interaction_gui.io_al_administration_pending_request),
			new VeSMenuSeparator(new int[] { 1, 1, 4 }),
			new VeSMenuItem(new int[] { 1, 1, 5 }, "Extrato", 'x', null),
			new VeSMenuAction(new int[] { 1, 1, 5, 0 }, "Rede", 'r', null, this.io_interaction_gui.io_al_administration_extract_request),
			new VeSMenuAction(new int[] { 1, 1, 5, 1 }, "Transação", 'a', null, this.io_interaction_gui.io_al_administration_extract_transaction_request),
			new VeSMenuItem(new int[] { 1, 1, 6 }, "Cartão", 'o', null),
			new VeSMenuAction(new int[] { 1, 1, 6, 0 }, "Consultar", 'n', null, this.io_interaction_gui.io_al_administration_card_promotion),
			new VeSMenuAction(new int[] { 1, 1, 7 }, "Lote", 'L', null, this.io_interaction_gui.io_al_lote_processar),
			new VeSMenuItem(new int[] { 2 }, "Cartão", 'C', null),
			new VeSMenuAction(new int[] { 2, 0 }, "Vender", 'V', null, this.io_interaction_gui.io_al_card_sell_request),
			new VeSMenuAction(new int[] { 2, 1 }, "Sacar", 'S', null, this.io_interaction_gui.io_al_card_cash_request),
			new VeSMenuAction(new int[] { 2, 2 }, "Pagar", 't', null, this.io_interaction_gui.io_al_conta_cartao_pagar),
			new VeSMenuAction(new int[] { 2, 3 }, "Recarregar", 'R', null, this.io_interaction_gui.io_al_cartao_recarregar),
			new VeSMenuSeparator(new int[] { 2, 4 }),
			new VeSMenuItem(new int[] { 2, 5 }, "Pré-autorização", 'P', null),
			new VeSMenuAction(new int[] { 2, 5, 0 }, "Solicitar", 'S', null, this.io_interaction_gui.io_al_card_pre_authorize_request),
			new VeSMenuAction(new int[] { 2, 5, 1 }, "Alterar", 'A', null, this.io_interaction_gui.io_al_card_change_pre_authorize_request),
			new VeSMenuAction(new int[] { 2, 5, 2 }, "Capturar", 'C', null, this.io_interaction_gui.io_al_card_capture_pre_authorize_request),
			new VeSMenuAction(new int[] { 2, 5, 3 }, "Pesquisar", 'Q', null, this.io_interaction_gui.io_al_card_search_pre_authorize_request),
			new VeSMenuSeparator(new int[] { 2, 6 }),
			new VeSMenuItem(new int[] { 2, 5 }, "Consultar", 'C', null),
			new VeSMenuAction(new int[] { 2, 5, 0 }, "Financiado", 'F', null, this.io_interaction_gui.io_al_card_financed_consult_request),
			new VeSMenuAction(new int[] { 2, 5, 1 }, "Endereço", 'E', null, this.io_interaction_gui.io_al_card_address_consult_request),
			new VeSMenuAction(new int[] { 2, 6 }, "Trocar Senha", 'T', null, this.io_interaction_gui.io_al_card_password_change_request),
			new VeSMenuSeparator(new int[] { 2, 5, 2 }),
			new VeSMenuAction(new int[] { 2, 5, 3 }, "Saldo", 'S', null, this.io_interaction_gui.io_al_card_balance_consult_request),
			new VeSMenuSeparator(new int[] { 2, 6 }),
			new VeSMenuAction(new int[] { 2, 8 }, "Confirmar", 'f', null, this.io_interaction_gui.io_al_cartao_confirmar),
			new VeSMenuItem(new int[] { 3 }, "Cheque", 'h', null),
			new VeSMenuAction(new int[] { 3, 0 }, "Garantir", 'G', null, this.io_interaction_gui.io_al_cheque_garantir),
			new VeSMenuSeparator(new int[] { 3, 1 }),
			new VeSMenuAction(new int[] { 3, 2 }, "Consultar", 'C', null, this.io_interaction_gui.io_al_cheque_consultar),
			new VeSMenuItem(new int[] { 4 }, "Conta", 't', null),
			new VeSMenuAction(new int[] { 4, 0 }, "Pagar", 'b', null, this.io_interaction_gui.io_al_conta_pagar),
			new VeSMenuSeparator(new int[] { 4, 1 }),
			new VeSMenuItem(new int[] { 4, 2 }, "Boleto", 'g', null),
			new VeSMenuAction(new int[] { 4, 2, 1 }, "Gerar", 'G', null, this.io_interaction_gui.io_al_conta_boleto_gerar),
			new VeSMenuItem(new int[] { 4, 3 }, "Carnê", 'C', null),
			new VeSMenuAction(new int[] { 4, 3, 0 }, "Pagar", 'P', null, this.io_interaction_gui.io_al_conta_carne_pagar),
			new VeSMenuItem(new int[] { 4, 4 }, "Cartão", 'C', null),
			new VeSMenuAction(new int[] { 4, 4, 0 }, "Consultar", 't', null, this.io_interaction_gui.io_al_conta_cartao_consultar),
			new VeSMenuItem(new int[] { 5 }, "Telefone", 'f', null),
			new VeSMenuAction(new int[] { 5, 0 }, "Consultar", 'c', null, this.io_interaction_gui.io_al_phone_consult_request),
			new VeSMenuAction(new int[] { 5, 1 }, "Recarregar", 'g', null, this.io_interaction_gui.io_al_phone_request),
			// Menu padrão de fidelidade
			new VeSMenuItem(new int[] { 6 }, "Fidelidade", 'F', null),
			new VeSMenuAction(new int[] { 6, 0 }, "Cadastrar", 'c', null, this.io_interaction_gui.io_al_fidelidade_cadastrar),
			new VeSMenuItem(new int[] { 6, 1 }, "Pontos", 'p', null),
			new VeSMenuAction(new int[] { 6, 1, 0 }, "Acumular", 'a', null, this.io_interaction_gui.io_al_fidelidade_pontos_acumular),
			new VeSMenuAction(new int[] { 6, 1, 1 }, "Estornar", 'e', null, this.io_interaction_gui.io_al_fidelidade_pontos_estornar),
			new VeSMenuAction(new int[] { 6, 1, 2 }, "Resgatar", 'r', null, this.io_interaction_gui.io_al_fidelidade_pontos_resgatar) });
		// Cria a barra de ferramentas
		this.io_client_toolbar = new VSPagueClientToolBar(this);
		// Cria o gerenciador de atalho de teclado
		this.io_client_shortcut = new VSPagueClientShortCut(this);
		// Adiciona o componente de atalho de teclado
		this.io_ctn.add(this.io_client_shortcut);
		// Cria o gerenciador de log da transação
		this.io_client_log = new VSPagueClientLog(this);
		// Obtem a lista de construtores
		final Constructor<?>[] lo_constructors = Class.forName(ac_client_to_server.getCanonicalName()).getConstructors();
		// Verifica se a classe possui um único construtor com parâmetros (String, String[])
		if (lo_constructors.length == 1 && lo_constructors[0].getParameterTypes().length == 2 && lo_constructors[0].getParameterTypes()[0] == String.class && lo_constructors[0].getParameterTypes()[1] == String[].class) {
			// Cria o objeto de cliente para o servidor do V$Pague
			DalbeTorClientToServer lo_client_to_server = (DalbeTorClientToServer)lo_constructors[0].newInstance(ao_arguments.ApplicationPortGet() != null ? ao_arguments.ApplicationPortGet().toString() : null, ao_arguments.XmlGet());
			// Cria o gerenciador de transação e cliente do servidor
			this.io_transaction_manager = new DalbeTorClientTransactionManager(this, lo_client_to_server);
		} else {
			// The client-to-server class must expose exactly one public constructor of type
			// (String, String[]). The first argument is the port as text, or null when there is no
			// port, and the second is the XML arguments. Any other shape aborts construction with
			// this message.
			throw new Throwable(new StringBuilder("A classe \"").append(ac_client_to_server.getCanonicalName()).append("\" deve ter apenas um construtor e os seus parâmetros devem ser \"").append(String.class.getSimpleName()).append("\" e \"").append(String[].class.getSimpleName()).append("\"").toString());
		}
	}

	/**
	 * Runs only if the garbage collector finalizes this object, so the "finalizado" line may never
	 * be printed.
	 */
	@Override
	protected final void finalize() {
		// Mostra mensagem na finalização do programa
		System.out.println(new StringBuilder(String.valueOf(VBIMain.ApplicationGet())).append(" finalizado").toString());
		// Chama o finalize() da super classe
		super.finalize();
	}

	/**
	 * Método responsável por criar o nome do arquivo
	 * @return Nome do arquivo
	 */
	public final String NomeArquivoCriar() {
		// Verifica estabelecimento, loja, terminal e porta de comunicação informados
		return new StringBuilder(String.valueOf(this.ApplicationNameGet())).append(this.is_estabelecimento != null && this.is_loja != null && this.is_terminal != null ? new StringBuilder("_").append(this.is_estabelecimento).append("_").append(this.is_loja).append("_").append(this.is_terminal).append(this.io_client_arguments.ApplicationPortArgumentGet() == null ? "" : new StringBuilder("_").append(this.io_client_arguments.ApplicationPortArgumentGet()).toString()).append(this.is_sap_identifier == null ? "" : new StringBuilder("_").append(this.is_sap_identifier).toString()).toString() : "").toString();
	}

	/**
	 * Método responsável por criar o nome do arquivo de configuração
	 * @return Nome do arquivo de configuração
	 */
	public final String NomeArquivoConfiguracaoCriar() {
		// Retorna o nome do arquivo de configuração
		return new StringBuilder(this.NomeArquivoCriar()).append(".conf").toString();
	}

	/**
	 * Método responsável por criar o nome do arquivo de log
	 * @return Nome do arquivo de log
	 */
	public final String NomeArquivoLogCriar() {
		// Retorna o nome do arquivo de log
		return new StringBuilder(this.NomeArquivoCriar()).append(".log").toString();
	}

	/**
	 * Método responsável por criar o nome do arquivo de erro.
	 * @return Nome do arquivo de erro
	 */
	public final String NomeArquivoErroCriar() {
		// Retorna o nome do arquivo de erro
		return new StringBuilder(this.NomeArquivoCriar()).append("_").append(new VBIDatetime().toString("yyyyMMddHHmmss")).append(".error").toString();
	}

	/**
	 * This class is the bridge between menu clicks and the transaction manager. It holds at most
	 * one pending transaction, which Receive hands to the manager exactly once.
	 */
	protected final class DalbeTorTransactionInteractionGUI implements DalbeTorTransactionInteraction {
		// Transação para enviar a resposta para a GUI quando recebida ciclo completo
		private transient DalbeTorTransacao io_transaction;

		/**
		 * Define a ação para listener
		 */
		private class Action implements ActionListener {
			/**
			 * The assert in the constructor only runs when assertions are enabled. Without them a
			 * null type is accepted and passed on to the transaction.
			 */
			private final transient String is_transaction_type;

			/**
			 * This constructor receives one of the type constants from DalbeTorUtil. The same type
			 * may be bound to more than one listener, as the two cancel listeners show.
			 */
			private Action(String as_transaction_type) {
				// Verifica tipo de transação
				assert as_transaction_type != null : "\'as_transaction_type\' não pode ser null";
				// Atualiza os dados
				this.is_transaction_type = as_transaction_type;
			}

			/**
			 * Only one transaction may run at a time. A click while the manager still holds a
			 * transaction only shows its type and requests nothing. The new transaction is stamped
			 * with the current time in milliseconds.
			 */
			@Override
			public void actionPerformed(ActionEvent ao_ae) {
				// Verifica se não existe uma transação em andamento
				if (DalbeTorClient.this.io_transaction_manager.TransactionGet() == null) {
					// Requisita a transação via gerenciador de transação
					DalbeTorTransactionInteractionGUI.this.Request(new DalbeTorTransacao(this.is_transaction_type, new VeSInteger(System.currentTimeMillis())));
				} else {
					// Mostrar mensagem de andamento com base na transação que estar efetuando
					VBIWindowMessage.InformationShow(new StringBuilder("Há uma transação em andamento (").append(DalbeTorClient.this.io_transaction_manager.TransactionGet().is_tipo).append(")").toString());
				}
			}
		}

		// Botão que reimprime o comprovante
		public final ActionListener io_al_administration_voucher_reprint = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR);
		// Botão que envia a transação de extrato
		public final ActionListener io_al_administration_extract_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO);
		// Botão que envia a transação de extrato geral
		public final ActionListener io_al_administration_extract_transaction_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL);
		// Botão que envia a transação de venda de cartão
		public final ActionListener io_al_card_sell_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER);
		// Botão que envia a transação de confirmação de uma operação de cartão
		public final ActionListener io_al_cartao_confirmar = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONFIRMAR);
		// Botão que envia a transação de pagamento de conta
		public final ActionListener io_al_conta_pagar = new Action(DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR);
		// Botão que envia a transação de emissão de boleto
		public final ActionListener io_al_conta_boleto_gerar = new Action(DalbeTorUtil.TRANSACAO_TIPO_CONTA_BOLETO_GERAR);
		// Botão que envia a transação de pagamento de carne
		public final ActionListener io_al_conta_carne_pagar = new Action(DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR);
		// Botão que envia a transação de pagamento de cartão
		public final ActionListener io_al_conta_cartao_pagar = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR);
		// Botão que envia a transação de recarga de cartão
		public final ActionListener io_al_cartao_recarregar = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_RECARREGAR);
		// Botão que envia a transação de consulta de cartão
		public final ActionListener io_al_conta_cartao_consultar = new Action(DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARTAO_CONSULTAR);
		// Botão que envia a transação de consulta de cheques
		public final ActionListener io_al_cheque_consultar = new Action(DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR);
		// Botão que envia a transação de garantia de cheques
		public final ActionListener io_al_cheque_garantir = new Action(DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_GARANTIR);
		// Botão que envia a transação de consulta de recarga de telefone
		public final ActionListener io_al_phone_consult_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_CONSULTAR);
		// Botão que envia a transação de recarga de telefone
		public final ActionListener io_al_phone_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR);
		// Botão que envia a transação de relacionada a pre-autorização
		public final ActionListener io_al_card_pre_authorize_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR);
		// Botão que envia a transação de capturar a pre-autorização
		public final ActionListener io_al_card_capture_pre_authorize_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR);
		// Botão que envia a transação para alterar o valor da pre-autorização
		public final ActionListener io_al_card_change_pre_authorize_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_ADICIONAR);
		// Botão que envia a transação para pesquisar a pre-autorização
		public final ActionListener io_al_card_search_pre_authorize_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_PESQUISAR);
		// Botão que envia a transação de consulta de saldo do cartão
		public final ActionListener io_al_card_balance_consult_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_SALDO);
		// Botão que envia a transação de consulta financiado do cartão
		public final ActionListener io_al_card_financed_consult_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO);
		// Botão que envia a transação de consulta de endereço do cartão
		public final ActionListener io_al_card_address_consult_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO);
		// Botão que envia a transação de troca de senha do cartão
		public final ActionListener io_al_card_password_change_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR);
		// Botão gerado na GUI que solicita o cancelamento de uma determinada transação
		public final ActionListener io_al_administration_cancel_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR);
		// Botão gerado na GUI que solicita o cancelamento de uma determinada transação
		public final ActionListener io_al_administration_bill_cancel_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR);
		// Botão que envia a transação de manutenção de rede
		public final ActionListener io_al_administration_maintenance_net_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE);
		// Botão que envia a transação de consulta manutenção em rede
		public final ActionListener io_al_administration_maintenance_net_consult_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE_CONSULTAR);
		// Botão gerado na GUI que solicita a atualização do sistema
		public final ActionListener io_al_system_update_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_ATUALIZAR);
		// Botão gerado na GUI que processa as transações pendentes
		public final ActionListener io_al_administration_pending_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE);
		// Botão que inicia o fluxo de alteração de senha
		public final ActionListener io_al_administration_alter_password = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_SENHA_ALTERAR);
		// Botão que envia a transação de consulta administrativa de cartão
		public final ActionListener io_al_administration_card_promotion = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CONSULTAR);
		// Botão que inicia o fluxo de manutenção de cartão
		public final ActionListener io_al_administration_card_maintenance = new Action(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO);
		// Botão que inica o fluxo de operação de saque de cartão
		public final ActionListener io_al_card_cash_request = new Action(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR);
		// Botão que inica o fluxo de operação de lote
		public final ActionListener io_al_lote_processar = new Action(DalbeTorUtil.TRANSACAO_TIPO_LOTE_PROCESSAR);
		// Botão que envia a solicitação de cadastro do usuario no sistema de fidelidade
		public ActionListener io_al_fidelidade_cadastrar = new Action(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR);
		// Botão que envia a solicitacao de acumular pontos ao programa de fidelidade
		public ActionListener io_al_fidelidade_pontos_acumular = new Action(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR);
		// Botão que envia a solicitação de estornar pontos ao programa de fidelidade
		public ActionListener io_al_fidelidade_pontos_estornar = new Action(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ESTORNAR);
		// Botão que envia a solicitação de resgatar pontos no programa de fidelidade
		public ActionListener io_al_fidelidade_pontos_resgatar = new Action(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_RESGATAR);

		/**
		 * The constructor has no work of its own. The listener fields are built as fields during
		 * construction, so they exist before the outer class reads them for the menu.
		 */
		public DalbeTorTransactionInteractionGUI() {
			// Chama o método construtor da super classe
			super();
		}

		/**
		 * This is a one-shot handoff: the pending transaction is returned and cleared in the same
		 * call. A second Receive returns null until Send or Request stores another transaction.
		 */
		@Override
		public final DalbeTorTransacao Receive() {
			// Resgata a transação de envio
			DalbeTorTransacao lo_transaction = this.io_transaction;
			// Zera o endereço de memória de saída
			this.io_transaction = null;
			// Retorna a transação
			return lo_transaction;
		}

		/**
		 * This method only acts when the response code belongs to the OK group. A null or unlisted
		 * response skips both receipt handling and the follow-up request entirely.
		 */
		@Override
		public final void Send(DalbeTorTransacao ao_transaction) {
			// Verifica se é uma transação que foi processada com sucesso
			if (ao_transaction.is_resposta != null && DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ao_transaction.is_resposta)) {
				// Resgata os comprovantes da variavel
				final String ls_comprovantes = new StringBuilder(ao_transaction.is_comprovante_primeira_via != null ? ao_transaction.is_comprovante_primeira_via : "").append(ao_transaction.is_comprovante_resumido != null ? ao_transaction.is_comprovante_resumido : "").append(ao_transaction.is_comprovante_segunda_via != null ? ao_transaction.is_comprovante_segunda_via : "").toString();
				// Verifica se existem comprovantes
				if (ls_comprovantes.length() > 0) {
					// Verifica se existe transação em andamento e se não é extrato geral
					if (DalbeTorClient.this.io_transaction_manager.TransactionGet() != null && !DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL.equalsIgnoreCase(DalbeTorClient.this.io_transaction_manager.TransactionGet().is_tipo)) {
						// Verifica se a impressão via pin-pad estar setada
						if (DalbeTorClient.this.io_pinpad != null && DalbeTorClient.this.io_transaction_manager.io_datastore.ConfiguracaoDataGet().io_cfg_terminal.ib_pinpad_impressora) {
							// The pin-pad receives only the second copy, and that copy may be
							// null. A pin-pad failure is just reported on stderr, and the full
							// receipt is still sent to the regular printer below.
							try {
								// Envia para impressão do comprovante
								DalbeTorClient.this.io_pinpad.PP_Print(ao_transaction.is_comprovante_segunda_via);
							} catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ex) {
								// Imprime exceção na saida padrão
								System.err.println("Falhou a impressão do comprovante no pin-pad");
							}
						}
						// Se não for processamento de lote e a impressão falhar, marca a resposta
						if (!DalbeTorUtil.TRANSACAO_TIPO_LOTE_PROCESSAR.equals(DalbeTorClient.this.io_transaction_manager.TransactionGet().is_tipo) && !DalbeTorClient.this.io_transaction_manager.ComprovantePrint(ls_comprovantes)) {
							// When a receipt should have gone through the transaction manager's
							// printer but ComprovantePrint returned false, the response is
							// replaced with "078", so the caller sees this outcome in place of the
							// original OK code. Lote processing is exempt from this rule and keeps
							// its original response even when printing fails.
							ao_transaction.is_resposta = "078";
						}
					} else {
						// Dar um show na mensagem
						DalbeTorClient.this.ComprovanteMostrar(ls_comprovantes, true);
					}
				}
				// Only a response that expects a reply is stored for Receive and fed back into the
				// manager. Any other successful response ends here, and unsuccessful responses
				// never reach this block, so they are neither stored nor re-requested.
				if (ao_transaction.ib_tem_resposta) {
					// Atualiza a variavel interna
					this.io_transaction = ao_transaction;
					// Verifica se a transação foi de processamento de lote
					if (DalbeTorUtil.TRANSACAO_TIPO_LOTE_PROCESSAR.equalsIgnoreCase(this.io_transaction.is_tipo_original)) {
						// Lote processing continues synchronously on the calling thread, so each
						// step of the batch runs before Send returns. Any failure in that
						// continuation is swallowed, which means the batch stops without any
						// report back to this class.
						try {
							// Continua o fluxo de processamento do lote
							DalbeTorClient.this.io_transaction_manager.TransactionRequest(this);
						} catch (Throwable e) {
							// Ignorado
						}
					} else {
						// Cria o objeto de inicialização da thread
						new Thread() {
							// All other types re-enter the manager on a new thread, so Send
							// returns to its caller before the follow-up request runs. Errors
							// raised by that request are discarded.
							@Override
							public void run() {
								try {
									// Requisita uma transação
									DalbeTorClient.this.io_transaction_manager.TransactionRequest(DalbeTorTransactionInteractionGUI.this);
								} catch (Throwable e) {
									// Ignorado
								}
							}
						}.start();
					}
				}
			}
		}

		/**
		 * The transaction is stored before calling the manager, because the manager is expected to
		 * read it back through Receive.
		 */
		@Override
		public final void Request(DalbeTorTransacao ao_transaction) {
			// Atualiza a transação que está sendo solicitada
			this.io_transaction = ao_transaction;
			// Chama o método de requisição privada
			this.Request();
		}

		/**
		 * Failures from the manager are discarded here, so a failed request produces no message to
		 * the user. Unlike the paths in Send, this catch covers only Exception, not Error.
		 */
		private final void Request() {
			try {
				// Requisita a transação ao gerenciador
				DalbeTorClient.this.io_transaction_manager.TransactionRequest(this);
			} catch (Exception e) {
				// Ignorado
			}
		}

		/**
		 * Finalize is called explicitly, which is separate from garbage collection. Any failure is
		 * only written to stderr and never propagated.
		 */
		@Override
		public void Finalize() {
			try {
				// Chama o método finalizar da super classe
				super.finalize();
			} catch (Throwable ex) {
				// Escreve na saída de erro
				System.err.println(new StringBuilder("Falha na execução do método Finalize(). Detalhes.: ").append(VeSException.StackGet(ex)).toString());
			}
		}

		/**
		 * This assumes the manager currently holds a transaction; when it holds none, the call
		 * throws NullPointerException.
		 */
		@Override
		public String TransacaoRequisitadaSet() {
			// Resgata o tipo de transação requisitada
			return DalbeTorClient.this.io_transaction_manager.TransactionGet().is_tipo;
		}
	}

	/**
	 * Resgata a interação entre a GUI e a transação
	 * @return Retorna a instancia
	 */
	public DalbeTorTransactionInteractionGUI TransactionInteractionGet() {
		// Retorna a instancia do gerenciador da gui de transação
		return this.io_interaction_gui;
	}

	/**
	 * Resgata o componente de atalho
	 * @return Retorna a referência para o objeto de atalho
	 */
	public VSPagueClientShortCut ShortCutGet() {
		// Retorna o objeto
		return this.io_client_shortcut;
	}

	/**
	 * Resgata o componente toolbar
	 * @return Retorna a referencia para a barra de ferramentas
	 */
	public VSPagueClientToolBar ToolbarGet() {
		// Retorna instancia de toolbar
		return this.io_client_toolbar;
	}

	/**
	 * Resgata o componente de gravação das informações na transação
	 * @return Retorna o objeto
	 */
	public VSPagueClientLog LogGet() {
		// Retorna o objeto
		return this.io_client_log;
	}

	/**
	 * Resgata o objeto de configuração do cliente
	 * @return Retorna o objeto de configuração do cliente
	 */
	public VSPagueClientArguments ArgumentsClientGet() {
		// Retorna o objeto
		return this.io_client_arguments;
	}

	/**
	 * Método responsável por adicionar a opção de menu de atualização do V$Pague
	 * @return Lista de opção do menu de atualização
	 */
	public ArrayList<MenuItem> MenuItemOptionalAdd() {
		// Cria a lista de opções opcionais
		ArrayList<MenuItem> lo_al_menu_item = new ArrayList<MenuItem>();
		// Cria a opção do menu de atualização do componente do V$Pague
		MenuItem mn_item_atualizar = new MenuItem("Atualizar");
		// The marker file is deleted before Update is called. A failed delete only prints the
		// stack trace, and the update still runs.
		mn_item_atualizar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ao_evt) {
				try {
					// Apaga o arquivo marcador de update
					VBIFile.FileDelete("V$PagueClient.NEW");
				} catch (VBIFile.VBIFileInputOutputException e) {
					// Imprime na saida padrão
					e.printStackTrace();
				}
				// Chama o método de update
				DalbeTorClient.this.io_transaction_manager.io_client_to_server.Update();
			}
		});
		// Adiciona na lista de opção de menu a opção
		lo_al_menu_item.add(mn_item_atualizar);
		// Retorna lista de opção
		return lo_al_menu_item;
	}

	/**
	 * Método responsável por salvar a instancia da controladora do pin-pad
	 * @param ao_pinpad Instancia da controladora do pin-pad
	 */
	public void PinpadSet(DalbeTorPinpad ao_pinpad) {
		// Seta a variavel local de pinpad
		this.io_pinpad = ao_pinpad;
	}

	/**
	 * Método responsável por retornar a referência da controladora do pin-pad
	 * @return Instancia da controladora do pin-pad
	 */
	public DalbeTorPinpad PinpadGet() {
		// Retorna referência do objeto
		return this.io_pinpad;
	}

	/**
	 * Limpa a configuração do pin-pad
	 * @throws Exception Em qualquer nível de execução do método
	 */
	public final void PinpadConfiguracaoLimpar() throws Exception {
		// Verificar se o PinPad existe e esta conectado
		if (this.PinpadGet() != null && this.PinpadGet().Connected()) {
			// Desconecta o PinPad existente
			this.PinpadGet().Disconnect();
		}
	}

	/**
	 * Efetua a coleta sobre o tempo de transações do seu PinPad
	 */
	public final void TransactionStatisticRecorder() {
		// If the pin-pad is null, nothing is written. If deleting or writing the log fails, the
		// statistics are still stored under key 1 in memory, but nothing is saved to the file.
		try {
			// Verifica se o pinpad estar setado
			if (this.io_pinpad != null) {
				// Exclui o arquivo de log existente, caso o mesmo estar
				VBIFile.FileDelete(this.NomeArquivoLogCriar());
				// Salva as informações de estatística do PinPad referente a todas as transações efetuadas utilizando a chave 1
				this.LogGet().TransactionResolveGet().io_estatistica.put(1, this.io_pinpad.StatisticalDataTotalGet());
				// Escreve o log da transação em arquivo
				VBIFile.ObjectToFile(this.NomeArquivoLogCriar(), this.LogGet().TransactionResolveGet(), true);
			}
		} catch (Exception ex) {
			// Salva as informações de estatística do PinPad referente a todas as transações efetuadas utilizando a chave 1
			this.LogGet().TransactionResolveGet().io_estatistica.put(1, this.io_pinpad.StatisticalDataTotalGet());
		}
		// Cria a data atual
		final String ls_date = new VBIDatetime().toString("yyyyMMdd");
		// Verifica se a data existe e se não foi setado anteriormente
		if (!this.LogGet().TransactionResolveGet().io_estatistica_data.containsKey(ls_date)) {
			// Salva a data atual
			this.LogGet().TransactionResolveGet().io_estatistica_data.put(1, ls_date);
		}
	}

	/**
	 * Mostra mensagem de alerta com a impressão dos comprovante solicitado
	 * @param ls_comprovante Comprovante a ser mostrado em tela
	 * @param ab_impressao_permitir Permite a impressão do comprovante
	 */
	public final void ComprovanteMostrar(String ls_comprovante, boolean ab_impressao_permitir) {
		// A new print window opens on every call, using the printer name from the manager's
		// printer configuration.
		new VBIWindowPrintTextShow(ls_comprovante, ab_impressao_permitir, false, this.io_transaction_manager.ConfiguracaoImpressoraGet().is_impressora_nome);
	}

	/**
	 * Método responsável por retorna o identificador (nome) da aplicação que sera exibido no pin-pad
	 * @return Nome da aplicação exibida pelo pin-pad
	 */
	public final static String ApplicationNameExternalGet() {
		// Retorna o identificador para exibição no pin-pad
		return DalbeTorClient.APPLICATION_NAME_EXTERNAL;
	}

	/**
	 * Método responsável por salvar o identificador (nome) da aplicação que sera exibida no pin-pad
	 * @param ax_cfg_estabelecimento Configuração do estabelecimento contendo o XML para seleção do nome do pin-pad
	 * @param as_application_name_external Define um nome caso tenha que diferir do valor configurado
	 */
	public final void ApplicationNameExternalSet(String ax_cfg_estabelecimento, String as_application_name_external) {
		// The external name is set only when the configuration explicitly enables display. An
		// explicit name takes precedence over the configured one, and in every other case the
		// value is null. A VeSException only prints its trace and leaves the previous value
		// unchanged.
		try {
			// Cria uma nova instancia da configuração do estabelecimento
			final DalbeTorConfiguracaoEstabelecimento lo_xml_estabelecimento = new DalbeTorConfiguracaoEstabelecimento(ax_cfg_estabelecimento);
			// Verifica se a instancia de configuração estar criada e se o nome deve ser exibido
			if (lo_xml_estabelecimento != null && lo_xml_estabelecimento.ib_pinpad_aplicacao_exibir != null && lo_xml_estabelecimento.ib_pinpad_aplicacao_exibir) {
				// Armazena o nome da aplicação
				DalbeTorClient.APPLICATION_NAME_EXTERNAL = as_application_name_external != null ? as_application_name_external : lo_xml_estabelecimento.is_pinpad_aplicacao_exibir;
			} else {
				// Altera o valor da aplicação para null, setando o nome por padrão
				DalbeTorClient.APPLICATION_NAME_EXTERNAL = null;
			}
		} catch (VeSException ex) {
			// Imprime a exceção caso lançada no programa
			ex.printStackTrace();
		}
	}

	/**
	 * Método responsável por salvar a referência da comunicação principal
	 * @param ao_comm Referência da comunicação
	 */
	public final void ConnectionMainSet(VeSComm ao_comm) {
		// Atualiza a referência da variavel de comunicação local
		this.io_comm = ao_comm;
	}

	/**
	 * Método responsável por resgatar a referência da comunicação principal
	 * @return Referência da comunicação
	 */
	public final VeSComm ConnectionMainGet() {
		// Resgata a variavel atual
		return this.io_comm;
	}

	/**
	 * All of these constructors end in the five-argument one. The visibility sent to the
	 * superclass always comes from the static VISIBLE flag, and the ab_visivel argument is
	 * ignored.
	 */
	public class V$PagueClientWindowException extends VSPagueClientWindowException {
		/**
		 * The exception message is left null, so the text shown is built later from the throwable.
		 */
		public V$PagueClientWindowException(Throwable ao_throwable) {
			// Chama o construtor seguinte
			this(null, ao_throwable);
		}

		/**
		 * Visibility defaults to the current VISIBLE flag, and the title is null.
		 */
		public V$PagueClientWindowException(String as_message, Throwable ao_throwable) {
			// Chama o construtor seguinte
			this(null, as_message, Boolean.valueOf(DalbeTorClient.VISIBLE), ao_throwable);
		}

		/**
		 * The text passed in as_tipo_transacao becomes the message, and the title stays null.
		 */
		public V$PagueClientWindowException(String as_tipo_transacao, Boolean ab_visivel, Throwable ao_throwable) {
			// Chama o construtor seguinte
			this(null, as_tipo_transacao, ab_visivel, ao_throwable);
		}

		/**
		 * The update flag defaults to false, so the automation exception flag can still be set.
		 */
		public V$PagueClientWindowException(String as_title, String as_message, Boolean ab_visivel, Throwable ao_throwable) {
			// Chama o método construtor completo
			this(as_title, as_message, ab_visivel, false, ao_throwable);
		}

		/**
		 * Automation is handled only when the window is hidden and the full manager-to-automation
		 * chain exists. A blank message is turned into null and then replaced, first by the
		 * throwable's message and otherwise by "Erro genérico". During lote collection, only the
		 * first line of the message is kept.
		 */
		public V$PagueClientWindowException(String as_title, String as_message, Boolean ab_visivel, boolean ab_atualizacao, Throwable ao_throwable) {
			// Chama o método construtor da super classe
			super(as_title, as_message, Boolean.valueOf(DalbeTorClient.VISIBLE), ao_throwable);
			// Verifica a visibilidade da tela do V$Pague e se há interação com a automação
			if (!DalbeTorClient.VISIBLE && DalbeTorClient.this.io_transaction_manager != null && DalbeTorClient.this.io_transaction_manager.io_client_to_server != null && DalbeTorClient.this.io_transaction_manager.io_client_to_server.io_client_automation_interaction != null) {
				// Verifica se a mensagem não esta em branco caso esteja seta nulo
				if (as_message != null && as_message.trim().length() == 0) {
					// Mensagem nulla
					as_message = null;
					// Exibir Warning de mensagem vazia
					new Throwable("WARNING: mensagem vazia recebida").printStackTrace();
				}
				// Define a mensagem padrão caso não informada
				as_message = as_message != null ? as_message : ao_throwable != null && ao_throwable.getMessage() != null ? VeSException.MessageGet(ao_throwable) : "Erro genérico";
				// Coleta a mensagem já filtrada
				String[] ls_coleta_mensagem = as_message.split("\n");
				// Se não for processamento de lotes
				if (DalbeTorWindowLoteColetar.is_tipo_transacao_lote == null) {
					// Marca a exceção na interação com a automação, exceto em atualização
					if (!ab_atualizacao) {
						// Updates (ab_atualizacao true) never mark the automation as having
						// failed.
						DalbeTorClient.this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.setException(true);
					}
					// Verifica o modo de operação
					if (3 == DalbeTorClient.this.in_mode || (2 == DalbeTorClient.this.in_mode && !DalbeTorClient.VISIBLE && DalbeTorClient.this.io_transaction_manager.TransactionGet() != null && DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE.equals(DalbeTorClient.this.io_transaction_manager.TransactionGet().is_tipo))) {
						// Cria um novo objeto de resposta
						DalbeTorClientToAutomation lo_automation_send = new DalbeTorClientToAutomation();
						// Seta o tipo como erro
						lo_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
						// Envia a mensagem original recebida
						lo_automation_send.automacao_coleta_mensagem = as_message;
						// Verifica se existe uma palavra chave a ser verificada na exceção recebida
						lo_automation_send.automacao_coleta_palavra_chave = ao_throwable instanceof DalbeTorCampoCartaoNumero.VSPagueCampoCartaoNumeroException ? ((DalbeTorCampoCartaoNumero.VSPagueCampoCartaoNumeroException)ao_throwable).KeywordGet() : null;
						// Envia a resposta de erro para a automação
						DalbeTorClient.this.io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, Integer.valueOf(10), true, null);
					} else {
						// Gera uma mensagem padrão documentado
						System.err.println(new StringBuilder(as_message).append("\r\n").append("\r\n").append("Para maiores detalhes, visualizar o arquivo ").append(as_title == null ? "Error" : as_title).append(".txt").toString());
					}
				} else {
					// Só executa a primeira linha e descarta as outras
					DalbeTorWindowLoteColetar.ExcecaoSet(ls_coleta_mensagem[0] != null ? ls_coleta_mensagem[0].toString() : as_message);
				}
			}
		}
	}
}
