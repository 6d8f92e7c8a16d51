/*
 * Shows which acquirer has the lowest fee for the card being used, but only when the store
 * configuration enables that feature. If the feature is on, it sends card, transaction and
 * merchant data as JSON to a remote fee service and reads back the best acquirer and its fee. If
 * that acquirer differs from the one the pinpad picked, the pinpad's acquirer and AID indices are
 * switched to it, and contactless entry is undone when the new network cannot accept it. The
 * credentials, URLs and auth token are static, so every instance shares them. UrlNataxaSet must
 * run before a lookup, because Connect and TokenCreate read those values.
 */
package dalbetor.client.graphic.transacao.cartao.taxa;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import lib.VBI;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VeSDecimal;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.client.VSPagueClientMainManager;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.client.graphic.DalbeTorCampoBaseTextoGenerico;
import dalbetor.client.graphic.transacao.cartao.VSPagueCampoCartaoNumero;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSMessage;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.VSPagueCartaoBandeiraAid;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

/**
* Campo utilizado para indicar a adquirente com a Melhor Taxa para determinada bandeira de cartão
*/
public class VSPagueCampoAdquirenteMelhorTaxa extends DalbeTorCampoBaseTextoGenerico {

	/**
	 * Credentials and endpoints shared by all instances and written only by UrlNataxaSet.
	 */
	private static String USER;
	private static String PASSWORD;
	private static String URL_NATAXA;
	private static String URL_AUTENTICACAO;
	private static String ENVIRONMENT;
	/**
	 * Cached auth token reused across lookups. TokenCreate fills it on demand, and Response clears
	 * it after an HTTP 401 so the next Connect fetches a new one.
	 */
	private static String TOKEN;

	public VSPagueCampoAdquirenteMelhorTaxa() {
		super(100, 0, "Melhor Taxa");
	}

	/**
	 * Stores the service settings and may be called again to replace them; the endpoint URLs are
	 * printed only on the first call, while URL_NATAXA is still null.
	 */
	public static final void UrlNataxaSet(String as_user,String as_password,String as_url_nataxa,String as_url_autenticacao,String as_environment) {
		if (URL_NATAXA == null)  {
			System.out.println(new StringBuilder("Request [").append(as_environment).append("]: ").append(as_url_nataxa).toString());
			System.out.println(new StringBuilder("Autentication [").append(as_environment).append("]: ").append(as_url_autenticacao).toString());
		}
		USER = as_user;
		PASSWORD = as_password;
		URL_NATAXA = as_url_nataxa;
		// Replaces the literal {USER} placeholder in the authentication URL with the user, so
		// TokenCreate posts only the password in its body. The user must be non-null here, because
		// replaceAll rejects a null replacement.
		URL_AUTENTICACAO = as_url_autenticacao.replaceAll("\\{USER\\}", USER);
		ENVIRONMENT = as_environment;
	}

	/**
	* Verifique se o Nataxa encontrou a melhor taxa de transação para a bandeira do cartão. Se tiver, atualize a adquirente com a melhor opção.
	*/
	@Override
	public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
		// The field is always disabled and is visible only when the feature is on; when it is off,
		// nothing else runs.
		boolean lb_collect = isCollect();
		setEnabled(false);
		setVisible(lb_collect);
		if (lb_collect)  {
			super.PreConsistenciaFazer();
			DalbeTorTransacao lo_transacao = io_transaction_manager.TransactionGet();
			// The MCC is required because AdquirenteMelhorTaxaBuscar sends it to the service as an
			// integer.
			if (io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_loja.getMcc() == null) {
				throw new DalbeTorProcessamentoException(DalbeTorMessageOld.MessageGet(140));
			}
			// The card type is required because it decides CREDIT or DEBIT in the request and must
			// match a chip entry when the acquirer is switched.
			if (lo_transacao.TransacaoCartaoGet().is_tipo == null) {
				throw new DalbeTorProcessamentoException(DalbeTorMessageOld.MessageGet(141));
			}
			VSPagueClientTaxaResponse lo_response=null;
			// Any failure in the lookup (network, authentication, configuration or a missing AID)
			// is caught here. lo_response then stays null and the pinpad's own acquirer is kept;
			// the email sent to report it is best-effort, and its own errors are only printed.
			try {
				  lo_response = AdquirenteMelhorTaxaBuscar(lo_transacao,io_transaction_manager.io_client.PinpadGet());
			}
			catch (Throwable ex) {
				ex.printStackTrace();
				try {					
					VSPagueClientMainManager.EmailEnviar(
						"[V$PagueClient] Sem Acesso ao Nataxa",
						new StringBuilder("Problema ao acessar o Nataxa no terminal ").append(io_transaction_manager.io_client.is_estabelecimento).append("\\").append(io_transaction_manager.io_client.is_loja).append("\\").append(io_transaction_manager.io_client.is_terminal).append(":").append("\r\n\r\n").append(VeSException.StackGet(ex)).append("\r\n\r\n").append("Hostname: ").append(InetAddress.getLocalHost().getHostName().toLowerCase()).toString(),
						"V$PagueClient - Nataxa <noreply@mail.example>",
						null,
						true
					);
				}
				catch (Throwable ex1) {
					ex1.printStackTrace();
				}
			}
			// A null pinpad means an e-commerce transaction: only a trace is written, and the
			// field text is not set.
			DalbeTorPinpad lo_pinpad = io_transaction_manager.io_client.PinpadGet();
			if (lo_pinpad != null)  {
				// Acquirer name the pinpad currently resolves from its network and AID indices; it
				// is kept unless the service returns a different one.
				String ls_adquirente = lo_pinpad.AcquirerGet(lo_pinpad.in_cartao_rede_adquirente,lo_pinpad.in_cartao_registro_indice);
				// The fee is stored on the transaction whenever the service returns an acquirer,
				// even when it matches the pinpad's choice.
				if ((lo_response != null && lo_response.getData() != null) && lo_response.getData().getAcquirer() != null) {
					// The returned name is normalised before it is compared with the pinpad name
					// and the configured is_rede values, whereas the request sends names
					// upper-cased.
					String ls_adquirente_nataxa = VeSString.CapitalLetterInitiateSet(lo_response.getData().getAcquirer());
					Double ln_fee = lo_response.getData().getFee();
					lo_transacao.in_transacao_taxa = new VeSDecimal(ln_fee.doubleValue());
					if (!ls_adquirente_nataxa.equals(ls_adquirente)) {
						VBI.Trace(new StringBuilder("[Nataxa] ").append(ls_adquirente_nataxa).append("/").append(ln_fee).toString());
						ls_adquirente = ls_adquirente_nataxa;
						DalbeTorConfiguracaoParametro[] lo_cfg_adquirentes = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro;
						int ln_adquirente;
						// Linear search by exact name; when nothing matches, the loop index ends
						// equal to the array length, and the next check tests for that.
						for (ln_adquirente = 0; ln_adquirente < lo_cfg_adquirentes.length; ln_adquirente++) {
							if (lo_cfg_adquirentes[ln_adquirente].io_valor_loja_rede.is_rede.equals(ls_adquirente)) {
								break;
							}
						}
						// An acquirer that the service returns but the store has not configured
						// aborts the step with a RuntimeException carrying message 134.
						if (ln_adquirente >= lo_cfg_adquirentes.length)  {
							DalbeTorMessageOld lo_message = DalbeTorMessageOld.MessageGet(134);
							throw new RuntimeException(new StringBuilder("[").append(lo_message.CodeGet()).append("] ").append(lo_message.toString(ls_adquirente)).toString());
						}
						String ls_aid = lo_transacao.TransacaoCartaoGet().is_aid;
						String ls_tipo_cartao = lo_transacao.TransacaoCartaoGet().is_tipo;
						DalbeTorValorLojaRedeConfiguracao.Chip[] lo_lst_chip = lo_cfg_adquirentes[ln_adquirente].io_valor_loja_rede.io_chip;
						int ln_chip; 
						// The chip entry must match both the transaction's AID and its card type;
						// otherwise message 118 is thrown below.
						for (ln_chip = 0; ln_chip < lo_lst_chip.length; ln_chip++) {	          
							if (lo_lst_chip[ln_chip].is_application_identifier.equals(ls_aid) && lo_lst_chip[ln_chip].is_tipo_cartao.equals(ls_tipo_cartao)) {
								break;
							}
	          			}
						if (ln_chip >= lo_lst_chip.length) {
							DalbeTorMessageOld lo_message = DalbeTorMessageOld.MessageGet(118);
							throw new RuntimeException(new StringBuilder("[").append(lo_message.CodeGet()).append("] ").append(lo_message.toString(ls_adquirente,ls_aid)).toString());
						}
						// Rewrites the pinpad indices to the chosen acquirer's EMV id and AID
						// index. This must happen before NfcAdquirenteEscolhidaValidar, because
						// AidPermiteContactlessGet reads these new values.
						lo_pinpad.in_cartao_rede_adquirente = lo_cfg_adquirentes[ln_adquirente].io_valor_loja_rede.io_configuracao.in_emv_identificacao;
						lo_pinpad.in_cartao_registro_indice = lo_lst_chip[ln_chip].in_aid_index;
						/**
						 * Nataxa força adquirente diferente, então pode ser necessário recusar a entrada contactless porque a rede não tem NFC
						 */
						NfcAdquirenteEscolhidaValidar(lo_pinpad, ls_adquirente);
					}
					else VBI.Trace(new StringBuilder("[Nataxa/PINPad] ").append(ls_adquirente_nataxa).append("/").append(ln_fee).toString());
				}
				else VBI.Trace(new StringBuilder("[PINPad] ").append(ls_adquirente).toString());
				// The text shown is the final acquirer, either the one the service chose or the
				// pinpad's original.
				setText(ls_adquirente);
			}
			else VBI.Trace(new StringBuilder("[E-commerce] Adquirente ").append((String)null).toString());
		}
	}

	/**
	* Se a rede(adquirente) escolhida para menor taxa não permite NFC, retorna ao número do cartão para uso do chip.
	*/
	private final void NfcAdquirenteEscolhidaValidar(DalbeTorPinpad ao_pinpad, String as_adquirente) throws DalbeTorProcessamentoException {
		// Only contactless entry needs checking; for any other entry mode this method does
		// nothing.
		String ls_entrada_cartao = io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada;
		/**
		 * Entrada Contactless escolhida e a rede(adquirente) escolhida não permite o uso dessa opção.
		 */
		if ("Contactless".equals(ls_entrada_cartao)) {
			DalbeTorConfiguracaoParametro[] lo_cfg_adquirentes = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro;
			int ln_adquirente;
			// No bounds check follows, because the caller already confirmed that as_adquirente
			// exists in this array.
			for (ln_adquirente = 0; ln_adquirente < lo_cfg_adquirentes.length; ln_adquirente++) {
				if (lo_cfg_adquirentes[ln_adquirente].io_valor_loja_rede.is_rede.equals(as_adquirente)) {
					break;
				}
			}

			String ls_rede = lo_cfg_adquirentes[ln_adquirente].io_valor_loja_rede.is_rede;
			String ls_rede_versao = lo_cfg_adquirentes[ln_adquirente].io_valor_loja_rede.is_rede_versao;
			// Entry types the store allows for this network and version; both that set and the
			// AID's NFC flag must allow contactless.
			Set<String> lo_stt_rede_entrada = io_transaction_manager.DatastoreGet().CartaoEntradaTipoDisponivel(ls_rede, ls_rede_versao);
			boolean lb_aid_permite_contactless = AidPermiteContactlessGet(ao_pinpad.in_cartao_rede_adquirente.intValue(), ao_pinpad.in_cartao_registro_indice.intValue());
			// When contactless is not allowed, the customer is told to use the chip for one
			// second. The contactless status is then set to 9, and the flow steps back to the
			// card-number component and moves forward from there.
			if (!(lo_stt_rede_entrada.contains("Contactless") && lb_aid_permite_contactless)) {
				try {
					// Display or sleep failures are swallowed so that the status change and the
					// step back still happen.
					io_transaction_manager.io_client.PinpadGet().PP_Display(" UTILIZE CARTÃO     COM CHIP    ");
					Thread.sleep(1000);
				}
				catch (Throwable ex) {
				}
				io_transaction_manager.io_client.PinpadGet().in_cartao_contactless_situacao = 9;
				io_transaction_manager.io_wn_processar.ComponenteRetroceder(VSPagueCampoCartaoNumero.class);
				io_transaction_manager.io_wn_processar.ProximoComponentIr();
			}
		}
	}

	/**
	 * There is no fixed value; the text comes from setText in PreConsistenciaFazer.
	 */
	@Override
	protected String FixedValueGet() {
		return null;
	}

	/**
	 * Records the acquirer on the transaction, then re-filters the card configuration using the
	 * pinpad's card number. A filter failure becomes a RuntimeException with message 136.
	 */
	@Override
	protected void DadoSet(String as_adquirente) {
		io_transaction_manager.TransactionGet().is_rede = as_adquirente;
		DalbeTorPinpad lo_pinpad = io_transaction_manager.io_client.PinpadGet();
		if (lo_pinpad != null) {
			try {
				io_transaction_manager.io_datastore.CartaoNumeroFiltrar(lo_pinpad.is_cartao_numero,true);
			}
			catch (DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
				ex.printStackTrace();
				DalbeTorMessageOld lo_message = DalbeTorMessageOld.MessageGet(136);
				throw new RuntimeException(new StringBuilder("[").append(lo_message.CodeGet()).append("] ").append(lo_message.MessageGet()).toString());
			}
		}
	}

	/**
	* Validar se a funcionalidade está disponível para a loja
	*/
	@Override
	public final boolean isCollect() {
		// A null setting counts as disabled.
		if (io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().ib_rede_menor_taxa != null && io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().ib_rede_menor_taxa) return true;
		return false;
	}

	/**
	* Consulte taxas de adquirente para uma bandeira específica. Retorna a adquirente com a menor taxa.
	*/
	private final VSPagueClientTaxaResponse AdquirenteMelhorTaxaBuscar(DalbeTorTransacao ao_transacao,DalbeTorPinpad ao_pinpad) throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException,DalbeTorProcessamentoException,VeSPinpadCompartilhado.VeSPinpadCompartilhadoNoApplicationException,IOException {
		// A lenient Gson is used to parse the service replies.
		GsonBuilder lo_builder = new GsonBuilder();
		lo_builder.setLenient();
		Gson lo_json = lo_builder.create();
		VSPagueClientTaxaRequest lo_nataxa = new VSPagueClientTaxaRequest();
		data lo_data = new data();
		card lo_card = new card();
		String ls_bandeira = io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_administradora;
		String ls_tipo_cartao =  io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_tipo;
		// When installments are unset, one installment is sent.
		VeSInteger ln_parcela = io_transaction_manager.TransactionGet().in_parcelas != null ? io_transaction_manager.TransactionGet().in_parcelas : VeSInteger.ONE;
		/**
		 * Bandeira ainda não fornecida, então é utilizado o AID obtido no processamento EMV
		 */
		if (ls_bandeira == null && ao_pinpad != null) {
			int ln_rede_index = io_transaction_manager.DatastoreGet().EMVIndexToNet(ao_pinpad.in_cartao_rede_adquirente.intValue(),ao_pinpad.in_cartao_registro_indice.intValue());
	      	int ln_aid_index = io_transaction_manager.DatastoreGet().AIDIndexToArrayIndex(ln_rede_index,ao_pinpad.in_cartao_registro_indice.intValue());
	      	DalbeTorValorLojaRedeConfiguracao lo_cfg_adquirente = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_index].io_valor_loja_rede;
	        String ls_aid = lo_cfg_adquirente.io_chip[ln_aid_index].is_application_identifier;
		    VSPagueCartaoBandeiraAid[] lo_lst_aid = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_application_identifier;
	      	int ln_lst_aid_index;
	        for (ln_lst_aid_index = 0; ln_lst_aid_index < lo_lst_aid.length; ln_lst_aid_index++) {
	        	if (lo_lst_aid[ln_lst_aid_index].ApplicationIdentifierGet().equalsIgnoreCase(ls_aid)) {
	        		break;
	        	}
	        }
	        // An AID that is not in the table stops the lookup with message 118.
	        if (ln_lst_aid_index >= lo_lst_aid.length) {
	        	throw new VeSPinpadCompartilhado.VeSPinpadCompartilhadoNoApplicationException(DalbeTorMessageOld.MessageGet(118).MessageGet());
	        }
	        // An AID already on the transaction must equal the table entry exactly, including
	        // case; a mismatch throws message 134 with the network name.
	        if (io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_aid != null && !lo_lst_aid[ln_lst_aid_index].ApplicationIdentifierGet().equals(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_aid)) {
	        	throw new VeSPinpadCompartilhado.VeSPinpadCompartilhadoNoApplicationException(DalbeTorMessageOld.MessageGet(134).toString(lo_cfg_adquirente.is_rede));
	        }
	        // Overwrites the transaction AID with the table's spelling, so later exact comparisons
	        // use that form.
	        io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_aid = lo_lst_aid[ln_lst_aid_index].ApplicationIdentifierGet();
	        ls_bandeira = lo_lst_aid[ln_lst_aid_index].BandeiraGet();
	        lo_card.setBrand(ls_bandeira.toUpperCase());
	        ls_tipo_cartao = (ls_tipo_cartao == null) ? lo_lst_aid[ln_lst_aid_index].TipoCartaoGet() : ls_tipo_cartao;
			expiration lo_exp = new expiration();
			// The expiration is sent only in this EMV branch, taken from the pinpad's card expiry
			// as month "MM" and four-digit year "yyyy".
			lo_exp.setMonth(Integer.valueOf(ao_pinpad.id_cartao_validade.toString("MM")));
			lo_exp.setYear(Integer.valueOf(ao_pinpad.id_cartao_validade.toString("yyyy")));			
			lo_card.setExpiration(lo_exp);
		}
		else {
			// A brand already set on the transaction is sent upper-cased, with no expiration.
			lo_card.setBrand(ls_bandeira.toUpperCase());
		}
		transaction lo_transaction = new transaction();
		// Any type other than the credit constant, including null, is sent as DEBIT.
		lo_transaction.setType(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(ls_tipo_cartao) ? "CREDIT" : "DEBIT");
		lo_transaction.setInstallments(ln_parcela.intValue());
		lo_transaction.setAmount(io_transaction_manager.TransactionGet().ValorTotalGet().intValue());
		merchant lo_merchant = new merchant();
		lo_merchant.setMCC(io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_loja.getMcc().intValue());
		String ls_cnpj_cpf = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_loja.getCnpjCpf();
		if (ls_cnpj_cpf != null) {
			// The length decides the field: an 18-character formatted document goes to CNPJ, and
			// an 11-digit one goes to CPF. A null document sends neither.
			if (ls_cnpj_cpf.length() > 14) {
				lo_merchant.setCNPJ(ls_cnpj_cpf);
			}
			else {
				lo_merchant.setCPF(ls_cnpj_cpf);
			}
		}
		DalbeTorConfiguracaoParametro[] lo_cfg_adquirentes = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro;
		List<String> lo_lst_adquirente = new ArrayList<String>();
		// Every configured acquirer, upper-cased, is sent as the candidate list the service may
		// choose from.
		for (DalbeTorConfiguracaoParametro lo_cfg: lo_cfg_adquirentes) {   
			lo_lst_adquirente.add(lo_cfg.io_valor_loja_rede.is_rede.toUpperCase());
		}
		lo_merchant.setAcquirers(lo_lst_adquirente.toArray(new String[lo_lst_adquirente.size()])); 
		lo_data.setCard(lo_card);
		lo_data.setTransaction(lo_transaction);
		lo_data.setMerchant(lo_merchant);
		lo_nataxa.setData(lo_data);
		VSPagueClientTaxaResponse lo_response = null;
		// Makes at most two attempts and repeats only while TOKEN is null. For example, the first
		// POST gets 401, Response clears TOKEN and returns "", lo_response stays null, and the
		// counter becomes 1; the second pass then fetches a new token in Connect. If TOKEN is
		// still null after that, the counter is 2, the loop ends and the failure is traced.
		int ln_tentativa_token = 0;
		do {
			/**
			 * Autenticar e abrir a conexão
			 */
			HttpsURLConnection lo_https = Connect();
			/**
			 * Conversão em JSON e gravação dos dados para o servidor
			 */
			String ls_json = lo_json.toJson(lo_nataxa);
			Request(lo_https,ls_json);
			/**
			 * Recuperar a resposta do servidor em JSON
			 */
		    String ls_response = Response(lo_https,true);
		    // An empty body, as after a 401, leaves any earlier parsed response in place.
		    if (ls_response.length() > 0) {
		    	lo_response = lo_json.fromJson(ls_response, VSPagueClientTaxaResponse.class);
		    }
			// The status code is only traced: a non-success reply still returns whatever body was
			// parsed.
			if (lo_https.getResponseCode() == HttpsURLConnection.HTTP_OK || lo_https.getResponseCode() == HttpsURLConnection.HTTP_CREATED || lo_https.getResponseCode() == HttpsURLConnection.HTTP_NO_CONTENT) {
				VBI.Trace(new StringBuilder("Ok (").append(lo_https.getResponseCode()).append("): ").append(lo_https.getResponseMessage()).toString());
			}
			else {
				VBI.Trace(new StringBuilder("Erro (").append(lo_https.getResponseCode()).append("): ").append(lo_https.getResponseMessage()).toString());
			}
		} while (TOKEN == null && ++ln_tentativa_token < 2);
		if (TOKEN == null) {
			VBI.Trace(new StringBuilder("Token não recebido após ").append(ln_tentativa_token).append(" tentativas no servidor de autenticação (").append(URL_AUTENTICACAO).append(")").toString());
		}
		return lo_response;
	}

	/**
	* Autenticar com usuário e senha e receber um token para uso em comunicação futura
	*/
	private final void TokenCreate() throws IOException {
		GsonBuilder lo_builder = new GsonBuilder();
		lo_builder.setLenient();
		Gson lo_json = lo_builder.create();
		VSPagueClientTaxaRequest lo_nataxa = new VSPagueClientTaxaRequest();
		data lo_data = new data();
		// Only the password goes in the body, because the user is already substituted into
		// URL_AUTENTICACAO.
		lo_data.setPassword(PASSWORD);
		lo_nataxa.setData(lo_data);
		/**
		 * Autenticar e abrir a conexão
		 */
		HttpsURLConnection lo_https = (HttpsURLConnection)new URL(URL_AUTENTICACAO).openConnection();
		lo_https.setDoOutput(true);
		lo_https.setRequestMethod("POST");
		lo_https.addRequestProperty("Content-Type","application/json");
    	lo_https.connect();
		/**
		 * Conversão em JSON e gravação dos dados para o servidor
		 */
		String ls_json = lo_json.toJson(lo_nataxa);
		lo_https.getOutputStream().write(ls_json.getBytes());
		/**
		 * Recuperar a resposta do servidor em JSON
		 */
		VSPagueClientTokenCreateResponse lo_token = lo_json.fromJson(Response(lo_https,false), VSPagueClientTokenCreateResponse.class);
		if (lo_https.getResponseCode() == HttpsURLConnection.HTTP_OK || lo_https.getResponseCode() == HttpsURLConnection.HTTP_CREATED) {
	   		// TOKEN changes only on HTTP 200 or 201; any other status leaves it as it was.
	   		TOKEN = lo_token.getData();
			VBI.Trace(new StringBuilder("Token atualizado (").append(lo_https.getResponseCode()).append("): ").append(lo_https.getResponseMessage()).toString());
		}
		else {
			VBI.Trace(new StringBuilder("Erro (").append(lo_https.getResponseCode()).append("): ").append(lo_https.getResponseMessage()).toString());
		}
	}

	/**
	* 1. Criar um token válido de autenticação enviando a senha para o servidor de autenticação
	* 2. Criar uma conexão ao servidor de pesquisa de menor taxa
	* 3. Enviar o token válido de autenticação
	*/
	private final HttpsURLConnection Connect() throws IOException {
		/**
		* Token ausente na primeira vez ou após receber HttpsURLConnection.HTTP_UNAUTHORIZED
		*/
		if (TOKEN == null) {
			// Also covers a token cleared after a 401; TokenCreate may still leave TOKEN null, so
			// the caller's loop checks it again.
			TokenCreate();
		}
		HttpsURLConnection lo_https = (HttpsURLConnection)new URL(URL_NATAXA).openConnection();
		lo_https.setDoOutput(true);
		/**
		 * 15 segundos Buscando a rede de menor taxa
		 */
		lo_https.setConnectTimeout(15 * 1000);
		lo_https.setReadTimeout(15 * 1000);
		lo_https.setRequestMethod("POST");
		// The token is sent as the raw Authorization header value, with no scheme prefix.
		lo_https.addRequestProperty("Authorization",TOKEN);
		lo_https.addRequestProperty("Content-Type","application/json");
    	lo_https.connect();
		return lo_https;
	}

	/**
	* Informações do terminal em JSON para consulta de menor taxa
	*/
	private final void Request(HttpsURLConnection ao_connection,String as_json)  throws IOException {
		// Logs the full request JSON, then writes it using the platform default charset.
		VBI.Trace(as_json);
		ao_connection.getOutputStream().write(as_json.getBytes());
	}

	/**
	 * Recuperar a resposta do servidor
 	 */
	private final String Response(HttpsURLConnection ao_connection,boolean ab_trace) throws IOException {
		StringBuilder lo_response = new StringBuilder();
		try {
			// Lines are concatenated without separators. HttpURLConnection throws when
			// getInputStream is called on an error status, which leads to the catch below.
			BufferedReader lo_reader = new BufferedReader(new InputStreamReader(ao_connection.getInputStream()));
			String ls_line = null;
			while ((ls_line = lo_reader.readLine()) != null) {
				lo_response.append(ls_line);
			}
			String ls_response = lo_response.toString();
			if (ab_trace && ls_response.length() > 0) {
				VBI.Trace(ls_response);
			}
		}
		catch (Throwable ex) {
			// Only a 401 is absorbed: the token is cleared, the connection is dropped, and
			// whatever was read (normally "") is returned. Any other failure is rethrown.
			if (ao_connection.getResponseCode() == HttpsURLConnection.HTTP_UNAUTHORIZED) {
				TOKEN = null;
				ao_connection.disconnect();
			}
			else throw ex;
		}
		return lo_response.toString();
	}

	/**
	* Consultar nas configurações da aplicação se o AID da rede adquirente permite NFC.
	*/
	private final boolean AidPermiteContactlessGet(int an_cartao_rede_adquirente,int an_cartao_registro_indice) throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
		// Maps the pinpad's EMV network and AID indices to the configured chip entry, the same way
		// AdquirenteMelhorTaxaBuscar does.
		int ln_rede_index = io_transaction_manager.DatastoreGet().EMVIndexToNet(an_cartao_rede_adquirente, an_cartao_registro_indice);
		int ln_aid_index = io_transaction_manager.DatastoreGet().AIDIndexToArrayIndex(ln_rede_index, an_cartao_registro_indice);
		DalbeTorValorLojaRedeConfiguracao lo_cfg_adquirente = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_index].io_valor_loja_rede;
		DalbeTorValorLojaRedeConfiguracao.Chip lo_chip = lo_cfg_adquirente.io_chip[ln_aid_index];
		VBI.Trace(new StringBuilder("EMV ").append(an_cartao_rede_adquirente).append(" | Índice AID ").append(an_cartao_registro_indice).append(" | AID ").append(lo_chip.is_application_identifier).append(" | NFC ").append(lo_chip.ib_contactless).toString());
		// A null NFC flag counts as not allowing contactless.
		if (lo_chip.ib_contactless != null && lo_chip.ib_contactless.booleanValue()) {
			return true;
		}
		return false;
	}
}
