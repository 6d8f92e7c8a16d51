package dalbetor.client.device;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import lib.VBI;
import lib.VBIMain;
import lib.VeSUtil;
import lib.comm.VeSComm;
import lib.device.pinpad.VBIPinpadAbecs;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.graphic.window.VeSWindowProgress;
import lib.type.VeSDecimal;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException;
import dalbetor.structure.DalbeTorConfirmacaoPositiva;
import dalbetor.structure.DalbeTorPinpadStatistical;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

/**
 * O PIN-Pad do client: as funções PP_* ligadas à transação em curso (io_transaction_manager) e à
 * configuração das redes (chaves, tabelas EMV, limites sem contato). A subclasse fala o protocolo
 * do aparelho e decompõe as trilhas.
 */
public abstract class DalbeTorPinpad extends VeSPinpadCompartilhado
{
	/**
	 * Both messages are looked up once, when the class is loaded.
	 */
	protected static final DalbeTorMessageOld MESSAGE_INVALID_TRAIL    = DalbeTorMessageOld.MessageGet(45),
	                                          MESSAGE_PP_GETCARD_ERROR = DalbeTorMessageOld.MessageGet(47);

	protected DalbeTorClientTransactionManager io_transaction_manager;
	protected final VeSWindowProgress          io_wnd_progress;
	/** Padrão da trilha da rede (DalbeTorUtil.CartaoTrilhaPadraoVerificar, comparável com ==). */
	protected String                           is_cartao_trilha_padrao;
	public Boolean                             ib_pinpad_obrigatorio;
	/** Mensagem da última anulação feita no PIN-Pad. */
	public String                              is_message_exception;
	/** Registros da tabela de AIDs de cada rede (REDES). */
	public String                              is_rede_parametro_aid[][];
	private final List<String>                 io_lst_mensagens_informativas = new ArrayList<String>();
	private DalbeTorConfirmacaoPositiva        io_dados_livres[];
	private DalbeTorPinpadStatistical          io_estatistica_secao;
	private final DalbeTorPinpadStatistical    io_estatistica_total = new DalbeTorPinpadStatistical();

	public DalbeTorPinpad(DalbeTorClientTransactionManager ao_transaction_manager, VeSComm ao_comm) throws Exception
	{
		super(ao_comm);
		io_wnd_progress = new VeSWindowProgress("PIN-Pad", "Comunicação com o PIN-Pad", false, false);
		// TransactionManagerSet is final, so this call from the constructor cannot reach a
		// subclass override before the subclass is initialised.
		TransactionManagerSet(ao_transaction_manager);
	}

	protected abstract void Trilha1Desmontar() throws DalbeTorCartaoException;
	protected abstract void Trilha2Desmontar() throws DalbeTorCartaoException;

	/** Liga o PIN-Pad ao gerenciador e carrega da configuração os nomes, versões e AIDs das redes. */
	public final void TransactionManagerSet(DalbeTorClientTransactionManager ao_transaction_manager)
	{
		io_transaction_manager = ao_transaction_manager;
		try
		{
			// A null manager or datastore still stores the manager but leaves versions, AIDs and
			// network names as they were.
			if (ao_transaction_manager != null && ao_transaction_manager.DatastoreGet() != null)
			{
				id_rede_versao        = ao_transaction_manager.DatastoreGet().PinpadRedeVersaoGet();
				is_rede_parametro_aid = ao_transaction_manager.DatastoreGet().PinpadRedeParametroAIDGet();
				// Only parameters with an EMV identification are named, and that identification is
				// used directly as the index into is_rede_nome.
				for (DalbeTorConfiguracaoParametro lo_parametro : ao_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro)
					if (lo_parametro.io_valor_loja_rede.io_configuracao.in_emv_identificacao != null)
						is_rede_nome[lo_parametro.io_valor_loja_rede.io_configuracao.in_emv_identificacao.intValue()] = lo_parametro.io_valor_loja_rede.is_rede;
			}
		}
		catch (DalbeTorConfiguracaoPesquisarException ex)
		{
			// A failed lookup is only traced; fields assigned before the failure keep their new
			// values.
			VBI.Trace("Tabelas das redes do PIN-Pad: " + VeSException.MessageGet(ex));
		}
	}

	/**
	 * Lê as informações do PIN-Pad (só na primeira abertura: leitor sem contato, visor gráfico, multimídia, mapa de
	 * chaves) e abre uma nova seção de estatística, somando a anterior ao total.
	 */
	@Override
	public void PP_Open() throws VeSPinpadCompartilhadoException
	{
		// The order matters: the section is replaced only after a successful open and info read,
		// and the replacement folds the previous section into the total.
		super.PP_Open();
		PP_GetInfo();
		StatisticalDataSectionSet(new DalbeTorPinpadStatistical());
	}

	/** Guarda a anulação feita no PIN-Pad em is_message_exception. */
	@Override
	protected synchronized byte[] SendReceive(byte[] ah_send_buffer, boolean ab_blocking) throws VeSPinpadCompartilhadoCommunicationErrorException, VeSPinpadCompartilhadoException
	{
		try
		{
			return super.SendReceive(ah_send_buffer, ab_blocking);
		}
		catch (VeSPinpadCompartilhadoCanceledByClientException ex)
		{
			// The message is recorded and the same exception is rethrown, so callers still see the
			// cancellation. Without a manager the exception's own text is kept.
			is_message_exception = io_transaction_manager != null ? io_transaction_manager.DatastoreGet().RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(107), true) : ex.getMessage();
			throw ex;
		}
	}

	@Override
	protected void MensagemOperadorMostrar(String as_mensagem)
	{
		// A null message leaves the operator window unchanged.
		if (as_mensagem != null)
			io_wnd_progress.ProgressMessageSet(as_mensagem);
	}

	@Override
	protected void NotificacaoMostrar(String as_mensagem)
	{
		// The notification is stored even when null; it is only the display that skips null.
		io_lst_mensagens_informativas.add(as_mensagem);
		MensagemOperadorMostrar(as_mensagem);
	}

	/** As notificações do PIN-Pad desde a última leitura de cartão. */
	public final List<String> MensagensInformativasGet()
	{
		// This is the live list, not a copy, and it is cleared at the start of every card read.
		return io_lst_mensagens_informativas;
	}

	/** As perguntas já respondidas no PIN-Pad nesta transação (confirmação positiva). */
	public final DalbeTorConfirmacaoPositiva[] DadosLivresGet()
	{
		return io_dados_livres;
	}

	public final String IdleMessageGet()
	{
		// Without a PIN-Pad message, the idle screen shows the application name and "v" plus the
		// version, each aligned to 16 characters on its own line.
		return DisplayFormatar(is_message_pinpad != null ? is_message_pinpad : VeSString.Align(VBIMain.ApplicationNameGet(), 16, 3) + "\n" + VeSString.Align("v" + VBIMain.ApplicationVersionGet(), 16, 3));
	}

	/** Lê o cartão; sem contato só se ab_contactless e a situação permitir. */
	public final void PP_GetCard(boolean ab_contactless) throws VeSPinpadCompartilhadoException, DalbeTorCartaoException
	{
		// The contactless situation is forced to 9 only for a read without contactless, and it is
		// restored in finally even when the read fails.
		final int ln_situacao = in_cartao_contactless_situacao;

		if (!ab_contactless)
			in_cartao_contactless_situacao = 9;
		try
		{
			// Needs a manager with a datastore. Messages 108 and 61 select the prompt for
			// contactless and non-contactless reads.
			PP_GetCardInternal(io_transaction_manager.DatastoreGet().RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(ab_contactless ? 108 : 61), true));
		}
		finally
		{
			if (!ab_contactless)
				in_cartao_contactless_situacao = ln_situacao;
		}
	}

	public final void PP_GetCardInternal(String as_mensagem) throws VeSPinpadCompartilhadoException, DalbeTorCartaoException
	{
		PP_GetCardProcessar(as_mensagem, null, null);
	}

	/**
	 * Lê o cartão, só das aplicações dadas (tipo e "rede + índice" AID) quando informadas, decompõe
	 * as trilhas e passa os dados ao cartão da transação.
	 */
	public final void PP_GetCardProcessar(String as_mensagem, VeSInteger an_aplicacao_tipo, String as_aid[]) throws VeSPinpadCompartilhadoException, DalbeTorCartaoException
	{
		final DalbeTorTransacao lo_transacao = io_transaction_manager.TransactionGet();

		// Clearing first keeps data from the previous card out of this read. It also drops the
		// positive-confirmation answers and the notifications.
		CartaoDadosLimpar();
		// The amount goes to the read only when there is a transaction; otherwise null is passed.
		PP_GetCard_Internal(as_mensagem, lo_transacao != null ? lo_transacao.in_valor : null, an_aplicacao_tipo, null, as_aid);
		// Track 2 takes precedence, and track 1 is decomposed only when track 2 is missing. With
		// neither track, nothing is decomposed.
		if (is_cartao_trilha2 != null)
			Trilha2Desmontar();
		else if (is_cartao_trilha1 != null)
			Trilha1Desmontar();
		// Card data reaches the transaction only when there is a transaction, a card object and a
		// decoded card number.
		if (lo_transacao != null && lo_transacao.TransacaoCartaoGet() != null && is_cartao_numero != null)
		{
			final DalbeTorTransacao.TransacaoCartao lo_cartao = lo_transacao.TransacaoCartaoGet();

			// EMV contactless and the chip-contactless magnetic simulator both count as
			// "Contactless"; every type other than magnetic or those two is recorded as integrated
			// circuit.
			lo_cartao.is_entrada               = CARTAO_TIPO_MAGNETIC.compareTo(in_cartao_tipo) == 0 ? "Magn\u00e9tico" :
			                                     CARTAO_TIPO_EMV_CONTACTLESS.compareTo(in_cartao_tipo) == 0 || CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR.compareTo(in_cartao_tipo) == 0 ? "Contactless" : "Circuito Integrado";
			lo_cartao.in_cartao_tipo_leitura   = in_cartao_tipo;
			lo_cartao.is_cartao_numero         = is_cartao_numero;
			// getBytes uses the platform default charset.
			lo_cartao.ih_cartao_numero         = is_cartao_numero.getBytes();
			lo_cartao.is_nome                  = is_cartao_nome;
			lo_cartao.in_cartao_country_issuer = in_cartao_country_issuer;
			if (is_cartao_trilha1 != null)
				lo_cartao.ih_cartao_trilha1 = is_cartao_trilha1.getBytes();
			if (is_cartao_trilha2 != null)
				lo_cartao.ih_cartao_trilha2 = is_cartao_trilha2.getBytes();
			try
			{
				// A chave da senha do cartão já é conhecida na leitura: a troca de senha lê a posição DUKPT dela antes de
				// coletar qualquer senha.
				SenhaChaveDefinir(lo_cartao);
				// The DUKPT array is allocated once per transaction for encryption types 2 and up,
				// with one pair of slots per key identification. An existing array is kept as it
				// is.
				if (lo_cartao.in_password_encript_type >= 2 && lo_transacao.ih_dados_criptografia_DUKPT == null)
					lo_transacao.ih_dados_criptografia_DUKPT = new byte[ih_transacao_chave_criptografica_identificacao.length][2][];
			}
			catch (DalbeTorConfiguracaoPesquisarException ex)
			{
				VBI.Trace("Chave da senha do cartão: " + VeSException.MessageGet(ex));
			}
		}
	}

	private final void CartaoDadosLimpar()
	{
		// The trail pattern is reset too, so BINProcessar has to run again for each new card.
		is_cartao_numero = is_cartao_trilha1 = is_cartao_trilha2 = is_cartao_trilha3 = is_cartao_nome = is_cartao_aplicacao_titulo = is_cartao_trilha_padrao = null;
		in_cartao_tipo = in_cartao_nacionalidade = in_transacao_autorizacao = in_cartao_status_pedir_senha = in_cartao_service_code = null;
		in_cartao_rede_adquirente = in_cartao_registro_indice = in_cartao_country_issuer = in_pan_sequence_number = null;
		id_cartao_validade = id_cartao_aplicacao_expiracao_data = null;
		ih_transacao_informacao_criptografada = ih_transacao_tag_mandatory_optional = null;
		io_dados_livres = null;
		io_lst_mensagens_informativas.clear();
	}

	/** Espera o cartão magnético (a mensagem vai ao operador e ao PIN-Pad) e lê suas trilhas. */
	public final void PP_GetChekEvent(String as_mensagem) throws VeSPinpadCompartilhadoException
	{
		PP_GetChekEvent_Internal(as_mensagem, as_mensagem, VeSInteger.ZERO, VeSInteger.ONE, VeSInteger.ZERO, VeSInteger.ZERO);
		io_rc.Check();
	}

	/** Posição logo após o número do cartão na trilha, ou -1 se ele não estiver nela. */
	protected final int PosicaoAposNumeroCartaoVerificar(String as_trilha, String as_cartao_numero)
	{
		// Either argument null gives -1. Example: number "4111111111111111" at the start of
		// "4111111111111111=2512101" gives 16, the index of '='.
		final int ln_posicao = as_trilha == null || as_cartao_numero == null ? -1 : as_trilha.indexOf(as_cartao_numero);

		return ln_posicao < 0 ? -1 : ln_posicao + as_cartao_numero.length();
	}

	/** Padrão de trilha das redes que aceitam o cartão. */
	protected final void BINProcessar()
	{
		is_cartao_trilha_padrao = io_transaction_manager.DatastoreGet().TrilhaMagneticaPadraoGet();
	}

	/** Código de serviço da trilha: nacionalidade, tipo de autorização e coleta da senha. */
	protected final void ServiceCodeDesmontar(String as_service_code)
	{
		// Expects at least three digit characters. Example: "620" gives national with EMV chip,
		// mandatory on-line authorization, and mandatory PIN collection.
		final int[] ln_digito = { as_service_code.charAt(0) - '0', as_service_code.charAt(1) - '0', as_service_code.charAt(2) - '0' };

		in_cartao_service_code       = new VeSInteger(as_service_code);
		// Any digit not listed maps to the INVALIDA/INVALIDO/INVALID constant instead of failing.
		in_cartao_nacionalidade      = ln_digito[0] == 1 ? CARTAO_NACIONALIDADE_INTERNACIONAL : ln_digito[0] == 2 ? CARTAO_NACIONALIDADE_INTERNACIONAL_COM_CHIP_EMV :
		                               ln_digito[0] == 5 ? CARTAO_NACIONALIDADE_NACIONAL : ln_digito[0] == 6 ? CARTAO_NACIONALIDADE_NACIONAL_COM_CHIP_EMV : CARTAO_NACIONALIDADE_INVALIDA;
		in_transacao_autorizacao     = ln_digito[1] == 0 ? CARTAO_AUTORIZACAO_TIPO_NORMAL : ln_digito[1] == 2 ? CARTAO_AUTORIZACAO_TIPO_ON_LINE_MANDATORIA : CARTAO_AUTORIZACAO_TIPO_INVALIDO;
		in_cartao_status_pedir_senha = ln_digito[2] == 0 || ln_digito[2] == 5 ? PIN_COLLECT_MANDATORY : ln_digito[2] == 1 || ln_digito[2] == 2 ? PIN_COLLECT_NEVER :
		                               ln_digito[2] == 6 || ln_digito[2] == 7 ? PIN_COLLECT_WITH_PINPAD : PIN_COLLECT_INVALID;
	}

	/** Cartões TIBC (Easy-Entry ou moedeiro) têm chip, mesmo quando passados na tarja. */
	public final boolean PadraoTIBCVerificar()
	{
		// A card whose type has not been read yet is never TIBC.
		return in_cartao_tipo != null && (CARTAO_TIPO_TIBC_V1.compareTo(in_cartao_tipo) == 0 || CARTAO_TIPO_TIBC_V3.compareTo(in_cartao_tipo) == 0 || CARTAO_TIPO_EASY_ENTRY.compareTo(in_cartao_tipo) == 0);
	}

	/** Nome da rede configurada para a rede e o índice AID do cartão. */
	public final String AcquirerGet(VeSInteger an_rede_adquirente, VeSInteger an_registro_indice) throws DalbeTorConfiguracaoPesquisarException
	{
		// EMVIndexToNet turns the acquirer network and AID index into a position in
		// io_cfg_parametro.
		return io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[io_transaction_manager.DatastoreGet().EMVIndexToNet(an_rede_adquirente.intValue(), an_registro_indice.intValue())].io_valor_loja_rede.is_rede;
	}

	private final DalbeTorValorLojaRedeConfiguracao.Chip ChipGet(VeSInteger an_rede_adquirente, VeSInteger an_registro_indice) throws DalbeTorConfiguracaoPesquisarException
	{
		final DalbeTorConfiguracaoPesquisar lo_datastore = io_transaction_manager.DatastoreGet();
		final int                           ln_rede      = lo_datastore.EMVIndexToNet(an_rede_adquirente.intValue(), an_registro_indice.intValue());

		// The AID index is translated a second time, into a position within that network's chip
		// array.
		return lo_datastore.ConfiguracaoDataGet().io_cfg_parametro[ln_rede].io_valor_loja_rede.io_chip[lo_datastore.AIDIndexToArrayIndex(ln_rede, an_registro_indice.intValue())];
	}

	/** A aplicação (e o AID lido, quando configurado) aceita transação sem contato. */
	public final boolean TransacaoSemContatoPermitir(VeSInteger an_rede_adquirente, VeSInteger an_registro_indice, String as_aid) throws DalbeTorConfiguracaoPesquisarException
	{
		final DalbeTorValorLojaRedeConfiguracao.Chip lo_chip = ChipGet(an_rede_adquirente, an_registro_indice);

		// Contactless has to be explicitly TRUE, so null counts as not allowed. The AID check is a
		// prefix match and is skipped when either side is null: a configured "A000000004" accepts
		// a read "A0000000041010".
		return Boolean.TRUE.equals(lo_chip.ib_contactless) && (as_aid == null || lo_chip.is_application_identifier == null || as_aid.startsWith(lo_chip.is_application_identifier));
	}

	/** Recusa o valor acima do limite sem contato da aplicação (nacional ou internacional, pelo país do emissor). */
	public final void LimiteSuperiorSemContatoConsistir(VeSDecimal an_valor, VeSInteger an_rede_adquirente, VeSInteger an_registro_indice, String as_aid) throws DalbeTorConfiguracaoPesquisarException, VeSPinpadCompartilhadoException
	{
		final DalbeTorValorLojaRedeConfiguracao.Chip lo_chip = ChipGet(an_rede_adquirente, an_registro_indice);
		// The national limit applies when the terminal country equals the issuer's; an unknown
		// issuer country is passed as 0.
		final VeSDecimal ln_limite = io_transaction_manager.DatastoreGet().TerminalCountryCodeEqualsIssuer(io_transaction_manager.DatastoreGet().EMVIndexToNet(an_rede_adquirente.intValue(), an_registro_indice.intValue()), in_cartao_country_issuer != null ? in_cartao_country_issuer.intValue() : 0) ?
		                             lo_chip.in_contactless_transaction_limit : lo_chip.in_contactless_transaction_limit_international;

		// A missing amount or limit skips the check, and an amount equal to the limit is accepted.
		if (an_valor != null && ln_limite != null && an_valor.compareTo(ln_limite) > 0)
			throw new VeSPinpadCompartilhadoCardContactlessProblemException(DalbeTorMessageOld.MessageGet(109).toString());
	}

	/** Chave da aplicação (0 senha, 1 dados) da rede, conforme o mapa de chaves do PIN-Pad. */
	private final void ChaveCriptograficaDefinir(int an_aplicacao) throws DalbeTorConfiguracaoPesquisarException
	{
		final DalbeTorValorLojaRedeConfiguracao.HardwareCipher lo_wk = io_transaction_manager.DatastoreGet().CryptographGetNew(0, an_aplicacao, ib_chave_mapa, this);

		in_transacao_cryptograph_mode       = lo_wk.in_criptografia_tipo;
		in_transacao_masterkey_dukpt_indice = lo_wk.in_master_key_index;
		// Without a working key in the configuration, the working key is null.
		ih_transacao_workingkey             = lo_wk.is_working_key != null ? VeSUtil.HexaToByte(lo_wk.is_working_key) : null;
	}

	/** A chave da senha (aplicação 0) da rede, com seu índice e tipo no cartão. */
	private final void SenhaChaveDefinir(DalbeTorTransacao.TransacaoCartao ao_cartao) throws DalbeTorConfiguracaoPesquisarException
	{
		ChaveCriptograficaDefinir(0);
		// Mode and index are unboxed, so the configuration must supply both.
		ao_cartao.in_password_encript_index = in_transacao_masterkey_dukpt_indice.intValue();
		ao_cartao.in_password_encript_type  = in_transacao_cryptograph_mode.intValue();
	}

	/** Coleta a senha do cartão da transação com a chave de senha da rede e devolve o bloco. */
	private final byte[] SenhaColetar(String as_mensagem) throws Exception
	{
		final DalbeTorTransacao.TransacaoCartao lo_cartao = io_transaction_manager.TransactionGet().TransacaoCartaoGet();

		SenhaChaveDefinir(lo_cartao);
		// The PIN accepts 4 to 12 digits. The flag below is set only after PP_GetPin returns, so a
		// failed capture leaves it unchanged.
		PP_GetPin(as_mensagem, in_transacao_cryptograph_mode, in_transacao_masterkey_dukpt_indice, ih_transacao_workingkey, new int[] { 4 }, new int[] { 12 }, new String[] { as_mensagem });
		lo_cartao.ib_senha_digitada = true;
		// The block is whatever PP_GetPin left in the encrypted-information field.
		return ih_transacao_informacao_criptografada;
	}

	/** A senha do portador para a transação (cartão magnético ou digitado). */
	public final void TransactionWithPasswordConfirm() throws Exception
	{
		io_transaction_manager.TransactionGet().ih_senha = SenhaColetar("VALOR " + io_transaction_manager.TransactionGet().ValorTotalGet().format("###,##0.00") + "\nSENHA:");
	}

	/** A senha do motorista (cartão frota). */
	public final void CartaoIdentificacaoUsuarioSenhaCapturar() throws Exception
	{
		io_transaction_manager.TransactionGet().ih_senha = SenhaColetar("SENHA MOTORISTA:");
	}

	/**
	 * Uma das senhas da troca de senha (atual, nova, confirmação); ib_senha_digitada continua a dizer se a senha foi
	 * digitada antes da troca.
	 */
	public final byte[] AdministracaoNovaSenhaColetar(String as_mensagem) throws Exception
	{
		final DalbeTorTransacao.TransacaoCartao lo_cartao = io_transaction_manager.TransactionGet().TransacaoCartaoGet();
		// The flag is saved before and restored after, so a password change never marks the card
		// as PIN-entered.
		final boolean                           lb_digitada = lo_cartao.ib_senha_digitada;
		final byte[]                            lh_senha = SenhaColetar(as_mensagem);

		lo_cartao.ib_senha_digitada = lb_digitada;
		return lh_senha;
	}

	/**
	 * Processa o chip (GoOnChip) com os parâmetros da aplicação lida; a negativa do cartão
	 * (in_transacao_resposta_goonchip 1) é uma exceção.
	 */
	public final void PP_GoOnChip() throws Exception
	{
		final DalbeTorConfiguracaoPesquisar     lo_datastore = io_transaction_manager.DatastoreGet();
		final DalbeTorTransacao.TransacaoCartao lo_cartao    = io_transaction_manager.TransactionGet().TransacaoCartaoGet();
		final int                               ln_aid       = in_cartao_registro_indice.intValue(),
		                                        ln_pais      = in_cartao_country_issuer != null ? in_cartao_country_issuer.intValue() : 0;
		// Without EMV risk management, the floor limit and the three biased-random parameters are
		// sent as zero.
		final boolean                           lb_risco     = lo_datastore.PPGerenciamentoRiscoEMVFazer(0, ln_aid);

		// The key fields are set again here so GoOnChip uses the current network's PIN key.
		SenhaChaveDefinir(lo_cartao);
		PP_GoOnChip_Internal(io_transaction_manager.TransactionGet().in_valor, in_transacao_valor_saque, lo_datastore.CartaoConstaListaNegraVerificar(), lo_datastore.TransacaoOfflinePermitidaVerificar(),
		                     lo_datastore.TransacaoChipObrigatorioColetarSenha(), in_transacao_cryptograph_mode, in_transacao_masterkey_dukpt_indice, ih_transacao_workingkey, lb_risco,
		                     !lb_risco ? VeSDecimal.ZERO : CARTAO_TIPO_EMV_CONTACTLESS.compareTo(in_cartao_tipo) == 0 ? lo_datastore.ContactlessTerminalFloorLimitGet(0, ln_aid, ln_pais) : lo_datastore.TerminalFloorLimitGet(0, ln_aid, ln_pais),
		                     lb_risco ? lo_datastore.TargetPercentageForBiasedRandomGet(0, ln_aid, ln_pais) : VeSInteger.ZERO,
		                     lb_risco ? lo_datastore.ThresholdValueForBiasedRandomSelectGet(0, ln_aid, ln_pais) : VeSDecimal.ZERO,
		                     lb_risco ? lo_datastore.TargetPercentageMaximumForBiasedRandomGet(0, ln_aid, ln_pais) : VeSInteger.ZERO,
		                     lo_datastore.TransacaoDadosEspecificosRedeAdquirenteGoOnChipGet(0, ln_aid), lo_datastore.TransacaoTagMandatoriaGet(0, ln_aid), lo_datastore.TransacaoTagOpcionalGet(0, ln_aid));
		lo_cartao.ib_comprovante_assinar = ib_transacao_comprovante_assinar;
		// Off-line status is TRUE only for GoOnChip result 0 and is null otherwise, never FALSE.
		lo_cartao.ib_status_off_line     = in_transacao_resposta_goonchip == 0 ? Boolean.TRUE : null;
		// A PIN collected by the chip for on-line verification becomes the transaction password.
		if (ib_transacao_senha_online_verificar && ih_transacao_informacao_criptografada != null)
		{
			io_transaction_manager.TransactionGet().ih_senha = ih_transacao_informacao_criptografada;
			lo_cartao.ib_senha_digitada                      = true;
		}
		// The decline is raised after the card fields are stored, so signature and status are set
		// even when the card declines.
		if (in_transacao_resposta_goonchip == 1)
			throw new VeSPinpadCompartilhadoException("Transação negada pelo cartão");
	}

	/**
	 * Finaliza o chip com a resposta da rede; a negativa do cartão depois de uma aprovação é uma
	 * exceção.
	 */
	public final void PP_FinishChip() throws Exception
	{
		final DalbeTorConfiguracaoPesquisar lo_datastore = io_transaction_manager.DatastoreGet();
		final DalbeTorTransacao             lo_transacao = io_transaction_manager.TransactionGet();
		final int                           ln_aid       = in_cartao_registro_indice.intValue();
		// The network answer counts only when there is a response and no problem recorded.
		final boolean                       lb_rede      = lo_transacao.is_resposta != null && lo_transacao.io_problem == null;

		// Only the last two characters of the response are sent ("1200" gives "00"); a shorter
		// response is sent whole.
		PP_FinishChip_Internal(lo_datastore.TipoEmissorFullGrade(), lb_rede, lb_rede ? lo_transacao.is_resposta.substring(Math.max(0, lo_transacao.is_resposta.length() - 2)) : null, null,
		                       lo_datastore.PPFinishTagsGet(lb_rede, ln_aid), lo_datastore.TransacaoDadosEspecificosRedeAdquirenteFinishChipGet(0, ln_aid), null);
		// Only a card decline after an approved network response throws; a network decline lets
		// the finish result pass.
		if (in_transacao_resposta_finishchip != 0 && DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transacao.is_resposta))
			throw new VeSPinpadCompartilhadoException("Transação negada pelo cartão");
	}

	/** Confirmação da transação pelo portador: OK confirma, outra tecla não, anula é exceção. */
	public final boolean ConfirmMessageDisplay() throws VeSPinpadCompartilhadoException
	{
		PP_Display(DisplayFormatar("CONFIRMA?\nOK OU ANULA"));
		// Blocking key read. A cancel arrives as an exception through SendReceive.
		SendReceive("GKY".getBytes(), true);
		return io_rc.in_code == PP_OK;
	}

	/** As perguntas da confirmação positiva pedida pela rede (resposta 077). */
	public final void ConfirmacaoPositivaPerguntar() throws VeSPinpadCompartilhadoException
	{
		ConfirmacaoPositivaPerguntar(io_transaction_manager.TransactionGet().io_transacao_confirmacao_positiva_pinpad);
	}

	/** Coleta no teclado do PIN-Pad a resposta de cada pergunta. */
	public final void ConfirmacaoPositivaPerguntar(DalbeTorConfirmacaoPositiva ao_perguntas[]) throws VeSPinpadCompartilhadoException
	{
		for (DalbeTorConfirmacaoPositiva lo_pergunta : ao_perguntas)
			lo_pergunta.ih_resposta = DadoColetar(lo_pergunta.is_pergunta, lo_pergunta.in_tamanho_minimo != null ? lo_pergunta.in_tamanho_minimo.intValue() : 1, lo_pergunta.in_tamanho_maximo != null ? lo_pergunta.in_tamanho_maximo.intValue() : 16).getBytes();
		io_dados_livres = ao_perguntas;
	}

	/** Dígitos digitados no PIN-Pad (GCD) sob a mensagem dada. */
	private final String DadoColetar(String as_mensagem, int an_minimo, int an_maximo) throws VeSPinpadCompartilhadoException
	{
		final TreeMap<String, String> lo_tags = new TreeMap<String, String>();

		lo_tags.put(VBIPinpadAbecs.SPE_DSPMSG, DisplayFormatar(as_mensagem));
		lo_tags.put(VBIPinpadAbecs.SPE_MINDIG, String.valueOf(an_minimo));
		lo_tags.put(VBIPinpadAbecs.SPE_MAXDIG, String.valueOf(an_maximo));

		final String ls_valor = VBIPinpadAbecs.Desmontar(SendReceive(ComandoTagsMontar("GCD", lo_tags), true)).get(VBIPinpadAbecs.PP_VALUE);

		// A reply without a value gives an empty string, not null.
		return ls_valor != null ? ls_valor : "";
	}

	/**
	 * Serviço coletar da automação: dígitos digitados como senha do cartão as_cartao_numero, num bloco
	 * cifrado pela working key do client (MK/WK 3DES, índice 3DES do terminal).
	 */
	public final byte[] ServicoColetar(String as_mensagem, String as_cartao_numero, byte[] ah_workingkey) throws Exception
	{
		final String ls_cartao_numero = is_cartao_numero;

		// The card number is swapped for the automation's number for the capture only, and it is
		// restored in finally even on failure.
		is_cartao_numero = as_cartao_numero;
		try
		{
			// Unlike the card PIN, this accepts from 1 to 12 digits.
			PP_GetPin(as_mensagem, VeSInteger.ONE, io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_terminal.in_3des_index, ah_workingkey, new int[] { 1 }, new int[] { 12 }, new String[] { as_mensagem });
			return ih_transacao_informacao_criptografada;
		}
		finally
		{
			is_cartao_numero = ls_cartao_numero;
		}
	}

	/**
	 * Serviço perguntar da automação ("pergunta+opção 1;opção 2..."): a opção escolhida com F1 a F4,
	 * ou null.
	 */
	public final Object ServicoPerguntar(String as_pergunta) throws VeSPinpadCompartilhadoException
	{
		// Example: "Parcelar?+Sim;Nao" shows "Parcelar?\nF1 Sim\nF2 Nao". Text without '+' has no
		// option part and fails here with an index error.
		final String   ls_partes[] = as_pergunta.split("\\+");
		final String   ls_opcoes[] = ls_partes[1].split(";");
		final StringBuilder lo_mensagem = new StringBuilder(ls_partes[0].trim());

		for (int ln_1 = 0; ln_1 < ls_opcoes.length; ln_1++)
			lo_mensagem.append("\nF").append(ln_1 + 1).append(" ").append(ls_opcoes[ln_1].trim());
		PP_DisplayEx(lo_mensagem.toString());

		// Key '1' selects the first option. With two options, '2' returns "Nao", and any key
		// outside the range returns null.
		final int ln_opcao = PP_GetKeyPress() - '1';

		return ln_opcao >= 0 && ln_opcao < ls_opcoes.length ? ls_opcoes[ln_opcao].trim() : null;
	}

	/** Serviço mostrar da automação ("linha 1\nlinha 2"). */
	public final void ServicoMostrar(String as_mensagem) throws VeSPinpadCompartilhadoException
	{
		PP_Display(DisplayFormatar(as_mensagem));
	}

	/** Há um cartão com chip a retirar: pede a retirada e espera; false depois de retirado. */
	public final boolean CartaoRemoverVerificar()
	{
		// Removal is requested only while a removal is pending and the PIN-Pad is connected. A
		// failure is traced and the result re-reads both conditions.
		if (ib_remove_card_request && Connected())
			try
			{
				PP_RemoveCard();
			}
			catch (VeSPinpadCompartilhadoException ex)
			{
				VBI.Trace("Retirada do cartão: " + VeSException.MessageGet(ex));
			}
		return ib_remove_card_request && Connected();
	}

	/** Contadores da seção aberta (desde o último PP_Open), ou null sem PIN-Pad aberto. */
	public final DalbeTorPinpadStatistical StatisticalDataSectionGet()
	{
		return io_estatistica_secao;
	}

	/** Troca a seção; uma seção diferente da atual soma a atual ao total. */
	public final void StatisticalDataSectionSet(DalbeTorPinpadStatistical ao_secao)
	{
		// Setting the same section again does not count it twice. Setting null folds the current
		// section into the total and leaves no section open.
		if (io_estatistica_secao != null && io_estatistica_secao != ao_secao)
		{
			io_estatistica_total.in_quantidade_fallback_cartao_credito += io_estatistica_secao.in_quantidade_fallback_cartao_credito;
			io_estatistica_total.in_quantidade_fallback_cartao_debito  += io_estatistica_secao.in_quantidade_fallback_cartao_debito;
		}
		io_estatistica_secao = ao_secao;
	}

	/** Total das seções, incluída a atual. */
	public final DalbeTorPinpadStatistical StatisticalDataTotalGet()
	{
		final DalbeTorPinpadStatistical lo_total = new DalbeTorPinpadStatistical();

		// Returns a new object, so the running total is not changed by the caller or by this sum.
		lo_total.in_quantidade_fallback_cartao_credito = io_estatistica_total.in_quantidade_fallback_cartao_credito + (io_estatistica_secao != null ? io_estatistica_secao.in_quantidade_fallback_cartao_credito : 0);
		lo_total.in_quantidade_fallback_cartao_debito  = io_estatistica_total.in_quantidade_fallback_cartao_debito + (io_estatistica_secao != null ? io_estatistica_secao.in_quantidade_fallback_cartao_debito : 0);
		return lo_total;
	}
}
