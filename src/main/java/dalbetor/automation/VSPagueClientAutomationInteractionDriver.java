/*
 * Runs an automation session against the server. Starting the service connects, identifies the
 * terminal, activates it and starts the transaction manager, and only then marks the session
 * usable. A boolean flag ties the start, execute and finalize hooks together, so execute is
 * refused until a start has fully succeeded and again after finalize. As an Observer, each
 * notified String becomes an uppercase collect message with a new sequence number; it is sent to
 * the commercial application, and the inherited automation record is then replaced by the built
 * response.
 */
package dalbetor.automation;

import java.util.Observable;
import java.util.Observer;

import lib.comm.VeSComm;
import lib.type.VeSException;
import lib.type.VeSInteger;

import dalbetor.client.graphic.transacao.cartao.taxa.VSPagueCampoAdquirenteMelhorTaxa;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSMessage;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.structure.DalbeTorActivate;
import dalbetor.structure.DalbeTorParametroInfo;

public class VSPagueClientAutomationInteractionDriver extends VSPagueClientAutomationInteractionBackground implements Observer {

	private static final int SERVICE_TIMEOUT = 15000;
	/**
	 * Set only after both the server connection and the base start return without throwing, and
	 * cleared first in ServicoFinalizar.
	 */
	private boolean ib_servico_iniciar_sucesso;

	public VSPagueClientAutomationInteractionDriver(DalbeTorClientTransactionManager ao_transaction_manager
			,VeSComm ao_comm
	) throws Exception {
		super(
				ao_transaction_manager
				, ao_comm
				);
	}

	@Override
	protected void ServicoIniciar(DalbeTorClientToAutomation ao_automation) throws VeSException {
		// Connecting runs before the base start, so a failure here leaves the flag false and skips
		// the base start entirely.
		ServidorConectar(ao_automation);
		super.ServicoIniciar(ao_automation);
		ib_servico_iniciar_sucesso = true;
	}

	private final void ServidorConectar(DalbeTorClientToAutomation ao_automation) throws VeSException {
		// Does nothing when the client is already connected, so a repeated start reuses the
		// existing link; name and address must be non-null because both are case-normalised below.
		if(!TransactionManagerGet().io_client_to_server.Connected()) {
			if(ao_automation.computador_nome == null || ao_automation.computador_endereco == null) 
				throw new DalbeTorClientException(DalbeTorMessageOld.MessageGet(117));

			// This first identifier carries only application, version, host and CNPJ/CPF;
			// estabelecimento, loja and terminal are added after identification in
			// ServicoIdentificarEnviar.
			TransactionManagerGet().io_client_to_server.ConnectionIdentifierSet(
					  ao_automation.aplicacao
					 +" "
					 +ao_automation.versao
					, ao_automation.computador_nome.toLowerCase()
					, new String[]{ao_automation.computador_endereco.toUpperCase()}
					, null
					, null
					, null
					, null
					, ao_automation.transacao_cnpj_cpf
					);

			// Any Start failure is replaced by message 116 and its cause is dropped, whereas
			// failures in the later steps are wrapped with their cause.
			try {
				TransactionManagerGet().io_client_to_server.Start(TransactionManagerGet());
			} catch(Exception ex) {
				throw new DalbeTorClientException(DalbeTorMessageOld.MessageGet(116));
			}

			try {
				ServicoIdentificarEnviar(ao_automation);
				LogTerminalCriar();
				ServicoAtivarEnviar();
				GerenciadorTransacaoIniciar();
			} catch(Exception ex) {
				throw new DalbeTorClientException(ex);
			}
		}
	}

	private final void ServicoIdentificarEnviar(DalbeTorClientToAutomation ao_automation) throws Exception {

		String[] ls_identify = TransactionManagerGet().io_client_to_server.ServicoIdentificarEnviar(SERVICE_TIMEOUT);

		// With a CNPJ/CPF the ids are copied from the server-side client; without one, the
		// caller's ids must already be set and must equal it.
		if(ao_automation.transacao_cnpj_cpf != null) {

			ao_automation.estabelecimento = TransactionManagerGet().io_client.is_estabelecimento;
			ao_automation.loja = TransactionManagerGet().io_client.is_loja;
			ao_automation.terminal = TransactionManagerGet().io_client.is_terminal;

			if(ls_identify != null) {
				
				// Each entry loses its semicolons and has double spaces halved, e.g. "Rua;  A"
				// becomes "Rua A"; a run of three spaces still leaves two.
				for(int ln_1 = 0 ; ln_1 < ls_identify.length ; ln_1++) {
					ls_identify[ln_1] = ls_identify[ln_1].replaceAll(";","").replaceAll("  ", " ");
				}

				// Entries 10 to 22 are read unconditionally, so a non-null reply needs at least 23
				// entries; empty entries become null.
				String ls_nome_fantasia = !ls_identify[10].isEmpty()?ls_identify[10]:null;
				String ls_endereco = !ls_identify[11].isEmpty()?ls_identify[11]:null;
				String ls_numero= !ls_identify[12].isEmpty()?ls_identify[12]:null;
				String ls_cep= !ls_identify[13].isEmpty()?ls_identify[13]:null;
				String ls_bairro= !ls_identify[14].isEmpty()?ls_identify[14]:null;
				String ls_cidade= !ls_identify[15].isEmpty()?ls_identify[15]:null;
				String ls_estado= !ls_identify[16].isEmpty()?ls_identify[16]:null;
				String ls_pais= !ls_identify[17].isEmpty()?ls_identify[17]:null;
				String ls_fone= !ls_identify[18].isEmpty()?ls_identify[18]:null;
				String ls_email= !ls_identify[19].isEmpty()?ls_identify[19]:null;
				String ls_site= !ls_identify[20].isEmpty()?ls_identify[20]:null;
				String ls_complemento= !ls_identify[21].isEmpty()?ls_identify[21]:null;
				ao_automation.mensagem= !ls_identify[22].isEmpty()?new String[]{ls_identify[22]}:null;
				ao_automation.transacao_opcao= new String[] { 
					ls_nome_fantasia
					,ls_endereco
					,ls_numero
					,ls_cep
					,ls_bairro
					,ls_cidade
					,ls_estado
					,ls_pais
					,ls_fone
					,ls_email
					,ls_site
					,ls_complemento
					};
			}

		} else {
			if(ao_automation.estabelecimento == null || ao_automation.loja == null || ao_automation.terminal == null) 
				throw new DalbeTorClientException(DalbeTorMessageOld.MessageGet(117));

			if(!TransactionManagerGet().io_client.is_estabelecimento.equals(ao_automation.estabelecimento)
			|| !TransactionManagerGet().io_client.is_loja.equals(ao_automation.loja)
			|| !TransactionManagerGet().io_client.is_terminal.equals(ao_automation.terminal)) {
				DalbeTorMessageOld lo_message = DalbeTorMessageOld.MessageGet(126);
				// The ids are joined with backslashes, e.g. 1, 2 and 3 give 1\2\3, and passed to
				// message 126 as its argument.
				String ls_message = ((VeSMessage)lo_message).toString(new Object[] {String.valueOf(ao_automation.estabelecimento) +'\\'+ ao_automation.loja +'\\'+ ao_automation.terminal});
				throw new DalbeTorClientException(ls_message, lo_message.CodeGet());
			}

			if(ls_identify != null && ls_identify.length > 30) VSPagueCampoAdquirenteMelhorTaxa.UrlNataxaSet(ls_identify[30],ls_identify[31],ls_identify[32],ls_identify[33],ls_identify[34]);
		}

		// Sends the identifier again, now with estabelecimento, loja and terminal filled in;
		// computador_nome and computador_endereco were checked non-null before connecting.
		TransactionManagerGet().io_client_to_server.ConnectionIdentifierSet(
				ao_automation.aplicacao
				+" "
				+ao_automation.versao
				, ao_automation.computador_nome.toLowerCase()
				, new String[]{ao_automation.computador_endereco.toUpperCase()}
				, null 
				, ao_automation.estabelecimento
				, ao_automation.loja
				, ao_automation.terminal
				, ao_automation.transacao_cnpj_cpf
				);

	}

	private final void LogTerminalCriar() {
	}

	private final void ServicoAtivarEnviar() throws Exception {

		DalbeTorParametroInfo lo_parametro = TransactionManagerGet().io_client_to_server.ParameterInformationGet();
		// Without a datastore the parameter version is sent as null.
		lo_parametro.is_parametro_versao = TransactionManagerGet().DatastoreGet()!=null?TransactionManagerGet().DatastoreGet().ParametroVersionGet():null;

		DalbeTorActivate lo_activate = (DalbeTorActivate)TransactionManagerGet().io_client_to_server.SendReceive(DalbeTorUtil.SERVICE_ACTIVE, lo_parametro, 60000);

		TransactionManagerGet().io_client_to_server.ServicoAtivarProcessar(lo_activate);
		TransactionManagerGet().io_client_to_server.AutomacaoConfigurar(TransactionManagerGet().io_client_to_server.ConfiguracaoDataGet().is_cfg_comunicacao,TransactionManagerGet().io_client_to_server.ConfiguracaoDataGet().io_cfg_terminal.XmlComunicacaoGet());
	}

	private final void GerenciadorTransacaoIniciar() throws DalbeTorClientException {
		// The mode is set before Start so that the manager starts with it.
		TransactionManagerGet().io_client.in_mode = 3;
		TransactionManagerGet().Start();
	}

	@Override
	protected void ServicoExecutar(DalbeTorClientToAutomation ao_automation) throws DalbeTorClientException {
		// Refused with message 124 unless ServicoIniciar completed.
		if(!ib_servico_iniciar_sucesso) {
			throw new DalbeTorClientException(DalbeTorMessageOld.MessageGet(124));
		}
		super.ServicoExecutar(ao_automation);
	}

	@Override
	protected void ServicoFinalizar() throws Exception {
		// Cleared before the base call, so execution stays refused even if the base finalisation
		// throws.
		ib_servico_iniciar_sucesso = false;
		super.ServicoFinalizar();
	}

	@Override
	public void update(Observable ao_observable, Object ao_object) {
		// The inherited record is cleared before reuse, and the inherited counter is
		// pre-incremented so that each update sends a new sequence number.
		io_automation.Reset();

		io_automation.automacao_coleta_sequencial = new VeSInteger(++in_sequencial_incrementar);
		io_automation.automacao_coleta_retorno = VeSInteger.ONE;
		// ao_object must be a String, since this cast sits outside the try. For example, '
		// "ok"\r\nfim ' becomes 'OK FIM' after trimming, dropping quotes, turning CR and LF into
		// spaces and halving the double space.
		io_automation.automacao_coleta_mensagem = ((String)ao_object).trim().replaceAll("\"","").replaceAll("\r"," ").replaceAll("\n"," ").replaceAll("  "," ").toUpperCase();

		// Any failure while sending or building the response is printed and swallowed, leaving
		// io_automation as the record that was sent.
		try {
			ib_responder_aplicacao_comercial = true;
			Send(io_automation.toString());
			io_automation = RespostaAplicacaoComercialConsistir(io_automation.automacao_coleta_sequencial,io_automation.automacao_coleta_retorno);
		} catch(Throwable ex) {
			ex.printStackTrace();
		}
	}
}
