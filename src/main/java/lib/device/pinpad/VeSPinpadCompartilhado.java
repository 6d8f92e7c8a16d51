/*
 * Drives a PIN-Pad through the shared ABECS command set: each PP_* call becomes a text command
 * that goes through the synchronized SendReceive, and the results land in public fields that
 * callers read afterwards. PP_Open must come first and PP_Close last. Card reading fills card data
 * such as is_cartao_numero, which PP_GetPin then needs, and a chip card left inserted sets
 * ib_remove_card_request for PP_RemoveCard. Subclasses supply device-specific commands and parse
 * card and chip responses into the same fields. Received bytes collect in ih_recebido,
 * PacoteReceber splits them into packets, and each status becomes io_rc, whose Check raises the
 * exception registered in io_return_code.
 */
package lib.device.pinpad;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

import lib.VBI;
import lib.VeSUtil;
import lib.comm.VeSComm;
import lib.comm.VeSComm.VeSCommException;
import lib.device.VBIDevice;
import lib.security.VBISecurity;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

/**
 * As funções PP_* da biblioteca compartilhada de PIN-Pad (protocolo ABECS) sobre um VBIDevice.
 * Cada comando ("CMD" + tamanho(3) + dados) vai enquadrado por VBIPinpadAbecs.PacoteMontar; o
 * PIN-Pad confirma com ACK (NAK pede reenvio, até 3 vezes) e depois responde "CMD" + status(3) +
 * blocos [tamanho(3) + dados]. Status 002 é uma notificação (o comando continua); os demais
 * diferentes de 000 viram a exceção de io_return_code. Comandos bloqueantes (cartão, senha, tecla)
 * esperam sem limite e terminam com PP_Abort (CAN), ao que o PIN-Pad responde EOT.
 */
public abstract class VeSPinpadCompartilhado extends VBIDevice
{
	/** Tipos de cartão, na posição do código que o PIN-Pad devolve (PP_CARDTYPE). */
	public static final VeSInteger CARTAO_TIPO_MAGNETIC                            = new VeSInteger(0),
	                               CARTAO_TIPO_TIBC_V1                             = new VeSInteger(1),
	                               CARTAO_TIPO_TIBC_V3                             = new VeSInteger(2),
	                               CARTAO_TIPO_EMV                                 = new VeSInteger(3),
	                               CARTAO_TIPO_EASY_ENTRY                          = new VeSInteger(4),
	                               CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR = new VeSInteger(5),
	                               CARTAO_TIPO_EMV_CONTACTLESS                     = new VeSInteger(6);
	/**
	 * Kept in the same order as the codes, so CARTAO_TIPO_GRUPO[n] is the type whose code is n;
	 * for example, index 3 holds CARTAO_TIPO_EMV.
	 */
	protected static final VeSInteger[] CARTAO_TIPO_GRUPO = { CARTAO_TIPO_MAGNETIC, CARTAO_TIPO_TIBC_V1, CARTAO_TIPO_TIBC_V3, CARTAO_TIPO_EMV,
	                                                          CARTAO_TIPO_EASY_ENTRY, CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR, CARTAO_TIPO_EMV_CONTACTLESS };
	/** Primeiro dígito do código de serviço. */
	public static final VeSInteger CARTAO_NACIONALIDADE_INTERNACIONAL              = new VeSInteger(1),
	                               CARTAO_NACIONALIDADE_INTERNACIONAL_COM_CHIP_EMV = new VeSInteger(2),
	                               CARTAO_NACIONALIDADE_NACIONAL                   = new VeSInteger(5),
	                               CARTAO_NACIONALIDADE_NACIONAL_COM_CHIP_EMV      = new VeSInteger(6),
	                               CARTAO_NACIONALIDADE_INVALIDA                   = new VeSInteger(-1);
	/** Segundo dígito do código de serviço. */
	public static final VeSInteger CARTAO_AUTORIZACAO_TIPO_NORMAL                  = new VeSInteger(0),
	                               CARTAO_AUTORIZACAO_TIPO_ON_LINE_MANDATORIA      = new VeSInteger(2),
	                               CARTAO_AUTORIZACAO_TIPO_INVALIDO                = new VeSInteger(-1);
	/** Terceiro dígito do código de serviço: coleta da senha. */
	public static final VeSInteger PIN_COLLECT_MANDATORY                           = new VeSInteger(0),
	                               PIN_COLLECT_NEVER                               = new VeSInteger(1),
	                               PIN_COLLECT_WITH_PINPAD                         = new VeSInteger(6),
	                               PIN_COLLECT_INVALID                             = new VeSInteger(-1);
	/**
	 * Índices das redes (adquirentes) nas tabelas do PIN-Pad; os arrays por rede são indexados por
	 * eles (0 todas, 1 Amex, 2 Redecard, 3 Cielo ... 10 outros).
	 */
	public static final int[] REDES = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10 };

	/**
	 * SendReceive keeps reading while the status is PP_NOTIFY, and PP_GetKeyPress reads PP_OK as
	 * the OK key.
	 */
	protected static final int  PP_OK       = 0,
	                            PP_NOTIFY   = 2,
	                            PP_CANCEL   = 13;
	/**
	 * These are milliseconds, because PacoteReceber adds them to System.currentTimeMillis(): 2 s
	 * for each ACK/NAK wait and 10 s for a non-blocking response.
	 */
	private static final long   TIMEOUT_ACK      = 2000,
	                            TIMEOUT_RESPOSTA = 10000;

	/** Os códigos de retorno do PIN-Pad, indexados pelo status da resposta. */
	protected static final VeSPinpadReturnCode[] io_return_code = new VeSPinpadReturnCode[100];
	/**
	 * Fills the shared table once per class load. A code with no exception factory (0, 1, 2 and 4
	 * to 8) passes Check, so SendReceive returns its data as a success. Codes must stay below 100,
	 * the table's size, or the initializer fails. A status absent here, such as 3, 9 or 19, gets a
	 * generic entry in RespostaDesmontar.
	 */
	static
	{
		Return(0, "PP_OK", "Comando executado", null);
		Return(1, "PP_PROCESSING", "Em processamento", null);
		Return(2, "PP_NOTIFY", "Notificação", null);
		Return(4, "PP_F1", "Tecla F1", null);
		Return(5, "PP_F2", "Tecla F2", null);
		Return(6, "PP_F3", "Tecla F3", null);
		Return(7, "PP_F4", "Tecla F4", null);
		Return(8, "PP_BACKSP", "Tecla limpa", null);
		Return(10, "PP_INVCALL", "Chamada inválida", VeSPinpadCompartilhadoException::new);
		Return(11, "PP_INVPARM", "Parâmetro inválido", VeSPinpadCompartilhadoException::new);
		Return(12, "PP_TIMEOUT", "Tempo esgotado", VeSPinpadCompartilhadoException::new);
		// Mapped to CanceledByClient, which PP_GetKeyPress turns into key 27 instead of letting it
		// propagate.
		Return(13, "PP_CANCEL", "Operação cancelada no PIN-pad", VeSPinpadCompartilhadoCanceledByClientException::new);
		Return(14, "PP_ALREADYOPEN", "PIN-Pad já aberto", VeSPinpadCompartilhadoException::new);
		// Shares its exception type with the local not-open checks in SendReceive and
		// PP_Close_Internal, so callers can handle both the same way.
		Return(15, "PP_NOTOPEN", "PIN-Pad não aberto", VeSPinpadCompartilhadoNotOpenException::new);
		Return(16, "PP_EXECERR", "Erro de execução", VeSPinpadCompartilhadoException::new);
		Return(17, "PP_INVMODEL", "Modelo de PIN-Pad inválido", VeSPinpadCompartilhadoModelInvalidException::new);
		Return(18, "PP_NOFUNC", "Função não disponível", VeSPinpadCompartilhadoException::new);
		Return(20, "PP_TABEXP", "Tabelas expiradas", VeSPinpadCompartilhadoException::new);
		Return(21, "PP_TABERR", "Erro nas tabelas", VeSPinpadCompartilhadoException::new);
		Return(22, "PP_NOAPPLIC", "Aplicação não disponível", VeSPinpadCompartilhadoNoApplicationException::new);
		Return(30, "PP_PORTERR", "Erro na porta de comunicação", VeSPinpadCompartilhadoCommunicationErrorException::new);
		Return(31, "PP_COMMERR", "Erro de comunicação com o PIN-Pad", VeSPinpadCompartilhadoCommunicationErrorException::new);
		Return(32, "PP_UNKNOWNSTAT", "Status desconhecido", VeSPinpadCompartilhadoException::new);
		Return(33, "PP_RSPERR", "Resposta inválida do PIN-Pad", VeSPinpadCompartilhadoCommunicationErrorException::new);
		Return(34, "PP_COMMTOUT", "Tempo esgotado na comunicação", VeSPinpadCompartilhadoCommunicationErrorException::new);
		Return(40, "PP_INTERR", "Erro interno", VeSPinpadCompartilhadoException::new);
		Return(41, "PP_MCDATAERR", "Erro de leitura do cartão magnético", VeSPinpadCompartilhadoException::new);
		Return(42, "PP_ERRPIN", "Erro na captura da senha", VeSPinpadCompartilhadoException::new);
		Return(43, "PP_NOCARD", "Cartão não inserido", VeSPinpadCompartilhadoException::new);
		Return(44, "PP_PINBUSY", "Captura de senha bloqueada", VeSPinpadCompartilhadoException::new);
		Return(50, "PP_SAMERR", "Erro no SAM", VeSPinpadCompartilhadoSamErrorException::new);
		Return(51, "PP_NOSAM", "SAM ausente", VeSPinpadCompartilhadoSamErrorException::new);
		Return(52, "PP_SAMINV", "SAM inválido", VeSPinpadCompartilhadoSamErrorException::new);
		Return(60, "PP_DUMBCARD", "Cartão mudo", VeSPinpadCompartilhadoCardDumbException::new);
		Return(61, "PP_ERRCARD", "Erro de comunicação com o cartão", VeSPinpadCompartilhadoCardErrorException::new);
		Return(62, "PP_CARDINV", "Cartão inválido", VeSPinpadCompartilhadoCardInvalidException::new);
		Return(63, "PP_CARDBLOCKED", "Cartão bloqueado", VeSPinpadCompartilhadoCardBlockedException::new);
		Return(64, "PP_CARDNAUTH", "Cartão não autorizado", VeSPinpadCompartilhadoCardUnauthorizedException::new);
		Return(65, "PP_CARDEXPIRED", "Cartão vencido", VeSPinpadCompartilhadoCardExpiredException::new);
		Return(66, "PP_CARDERRSTRUCT", "Erro de estrutura do cartão", VeSPinpadCompartilhadoCardStructureErrorException::new);
		Return(67, "PP_CARDINVALIDAT", "Cartão invalidado", VeSPinpadCompartilhadoCardInvalidatedException::new);
		Return(68, "PP_CARDPROBLEMS", "Cartão com problemas", VeSPinpadCompartilhadoCardProblemException::new);
		Return(69, "PP_CARDINVDATA", "Dados do cartão inválidos", VeSPinpadCompartilhadoCardDataInvalidException::new);
		Return(70, "PP_CARDAPPNAV", "Aplicação do cartão não disponível", VeSPinpadCompartilhadoCardApplicationUnavailableException::new);
		Return(71, "PP_CARDAPPNAUT", "Aplicação do cartão não autorizada", VeSPinpadCompartilhadoCardApplicationUnauthorizedException::new);
		Return(72, "PP_NOBALANCE", "Saldo insuficiente", VeSPinpadCompartilhadoCardNoBalanceException::new);
		Return(73, "PP_LIMITEXC", "Limite excedido", VeSPinpadCompartilhadoCardLimitExceededException::new);
		Return(74, "PP_CARDNOTEFFECT", "Cartão não efetivado", VeSPinpadCompartilhadoCardProblemException::new);
		Return(75, "PP_VCINVCURR", "Moeda inválida", VeSPinpadCompartilhadoException::new);
		Return(76, "PP_ERRFALLBACK", "Erro de leitura do chip, passe o cartão", VeSPinpadCompartilhadoErrorFallBackException::new);
		Return(80, "PP_CTLSSMULTIPLE", "Mais de um cartão sem contato", VeSPinpadCompartilhadoCardContactlessMultipleException::new);
		Return(81, "PP_CTLSSCOMMERR", "Erro de comunicação com o cartão sem contato", VeSPinpadCompartilhadoCardContactlessCommunicationErrorException::new);
		Return(82, "PP_CTLSSINVALIDAT", "Cartão sem contato invalidado", VeSPinpadCompartilhadoCardContactlessInvalidateException::new);
		Return(83, "PP_CTLSSPROBLEMS", "Cartão sem contato com problemas", VeSPinpadCompartilhadoCardContactlessProblemException::new);
		Return(84, "PP_CTLSSAPPNAV", "Aplicação sem contato não disponível", VeSPinpadCompartilhadoCardContactlessApplicationUnavailableException::new);
		Return(85, "PP_CTLSSAPPNAUT", "Aplicação sem contato não autorizada", VeSPinpadCompartilhadoCardContactlessApplicationUnauthorizedException::new);
		Return(86, "PP_CTLSEXTCVM", "Verifique o dispositivo do portador", VeSPinpadCompartilhadoCardContactlessDeviceVerificationException::new);
	}

	/**
	 * Registers one code; a later call with the same code replaces the earlier entry.
	 */
	private static final void Return(int an_code, String as_name, String as_message, Function<String, VeSPinpadCompartilhadoException> ao_exception)
	{
		io_return_code[an_code] = new VeSPinpadReturnCode(an_code, as_name, as_message, ao_exception);
	}

	// Informações do PIN-Pad e das redes (os arrays por rede são indexados por REDES)
	public String      is_pinpad_numero_serie,
	                   is_pinpad_hardware_modelo,
	                   is_pinpad_hardware_memoria,
	                   is_pinpad_fabricante_nome,
	                   is_pinpad_especificacao_versao,
	                   is_pinpad_aplicacao_versao,
	                   is_pinpad_firmware_versao;
	public boolean     ib_pinpad_hardware_contactless;
	/**
	 * Each per-network array is sized by REDES.length (11) and indexed by the network index, so
	 * slot 3 belongs to network 3 even if other slots stay empty.
	 */
	public int         in_rede_return_code[]                        = new int[REDES.length];
	public byte        ih_rede_sam_identificacao[][]                = new byte[REDES.length][];
	public String      is_rede_nome[]                               = new String[REDES.length],
	                   is_rede_aplicacao_versao[]                   = new String[REDES.length],
	                   is_rede_kernel_versao[]                      = new String[REDES.length],
	                   is_rede_adquirente_informacao_proprietaria[] = new String[REDES.length];
	/** Mapa das chaves carregadas: [0 MK-DES, 1 MK-3DES, 2 DUKPT-DES, 3 DUKPT-3DES][0 senha, 1 dados][índice]. */
	public Boolean     ib_chave_mapa[][][];
	// Capacidades do hardware
	public Boolean     Visor;
	public VeSInteger  Visor_Linhas,
	                   Visor_Colunas,
	                   Visor_Grafico_Linhas,
	                   Visor_Grafico_Colunas;
	public String      Part_Number,
	                   Hardware_Software_Versao,
	                   Hardware_Gerenciadora_Versao,
	                   Hardware_Abecs_Versao,
	                   Hardware_Extencao_Versao,
	                   Emv_Icc,
	                   Emv_Ctls,
	                   Emv_Ctls_Rede[]                              = new String[5],
	                   Keymap_Mk_Des_Pin,
	                   Keymap_Mk_Des_Data,
	                   Keymap_Mk_3Des_Pin,
	                   Keymap_Mk_3Des_Data,
	                   Keymap_Dukpt_Des_Pin,
	                   Keymap_Dukpt_3Des_Pin,
	                   Keymap_Dukpt_3Des_Data;
	/** PNG, JPG e GIF. */
	public boolean     Multimidia_Suported[]                        = new boolean[3];
	/** Versão das tabelas no PIN-Pad e a esperada, por rede. */
	public VBIDatetime Map_Table_Version[]                          = new VBIDatetime[REDES.length],
	                   id_rede_versao[];
	/** Mensagem do PIN-Pad em repouso ("linha 1\nlinha 2"); sem ela usa-se o nome da aplicação. */
	public String      is_message_pinpad;

	// Cartão lido
	public String      is_cartao_numero,
	                   is_cartao_trilha1,
	                   is_cartao_trilha2,
	                   is_cartao_trilha3,
	                   is_cartao_nome,
	                   is_cartao_aplicacao_titulo;
	/**
	 * The subclass parsers fill these card fields. PP_GetCard_Internal reads in_cartao_tipo right
	 * after parsing, and a null type means no removal request.
	 */
	public VeSInteger  in_cartao_tipo,
	                   in_cartao_nacionalidade,
	                   in_transacao_autorizacao,
	                   in_cartao_status_pedir_senha,
	                   in_cartao_service_code,
	                   in_cartao_rede_adquirente,
	                   in_cartao_registro_indice,
	                   in_cartao_country_issuer,
	                   in_pan_sequence_number;
	public int         in_cartao_aplicacao_tipo,
	                   in_cartao_tarja_leitura_situacao,
	                   /** 0 sem contato disponível, 9 indisponível (hardware ou tentativas esgotadas). */
	                   in_cartao_contactless_situacao;
	public VBIDatetime id_cartao_validade,
	                   id_cartao_aplicacao_expiracao_data;
	/** Um cartão com chip ficou inserido e deve ser retirado (PP_RemoveCard). */
	public boolean     ib_remove_card_request;

	// Transação (criptografia e chip)
	public VeSInteger  in_transacao_cryptograph_mode,
	                   in_transacao_masterkey_dukpt_indice;
	public VeSDecimal  in_transacao_valor_saque;
	/**
	 * The KSN table is 100 by 2 because MasterkeyDukptIndiceConsistir allows indexes 0 to 99, and
	 * only modes 2 and 3 store a KSN, at slots 0 and 1.
	 */
	public byte        ih_transacao_workingkey[],
	                   ih_transacao_informacao_criptografada[],
	                   ih_transacao_tag_mandatory_optional[],
	                   ih_transacao_issuer_script_results[],
	                   /** KSN por [índice da master key][modo - 2] (DUKPT). */
	                   ih_transacao_chave_criptografica_identificacao[][][] = new byte[100][2][];
	/** GoOnChip: 0 aprovada off-line, 1 negada, 2 on-line. FinishChip: 0 aprovada, 1 negada. */
	public byte        in_transacao_resposta_goonchip,
	                   in_transacao_resposta_finishchip;
	public boolean     ib_transacao_comprovante_assinar,
	                   ib_transacao_senha_online_verificar,
	                   ib_transacao_senha_offline_verificada,
	                   ib_transacao_senha_dispositivo_movel_verificada;

	/** Último código de retorno recebido. */
	protected VeSPinpadReturnCode io_rc;
	/** Bytes recebidos e ainda não consumidos por PacoteReceber. */
	private byte ih_recebido[] = new byte[0];

	/**
	 * The communication object goes to VBIDevice; no session starts until PP_Open.
	 */
	public VeSPinpadCompartilhado(VeSComm ao_comm)
	{
		super(ao_comm);
	}

	/** Lê as informações do PIN-Pad e das redes. */
	public abstract void PP_GetInfo() throws VeSPinpadCompartilhadoException;
	public abstract void PP_EncryptBuffer(VeSInteger an_cryptograph_mode, VeSInteger an_masterkey_dukpt_indice, byte[] ah_workingkey, byte[] ah_to_cryptograph) throws VeSPinpadCompartilhadoException;
	/** Espera um evento (tecla, cartão magnético, chip ou sem contato: 1 verifica, 0 não). */
	protected abstract void PP_GetChekEvent_Internal(String as_screen_message, String as_pinpad_message, VeSInteger an_key_pressed, VeSInteger an_card_magnetic_read, VeSInteger an_card_chip_read, VeSInteger an_card_contactless_read) throws VeSPinpadCompartilhadoException;
	/**
	 * Each parser receives the concatenated block data that SendReceive returns for GCR, GOC or
	 * FNC respectively.
	 */
	protected abstract void PP_GetCard_BufferDesformatar(byte[] ah_buffer) throws VeSPinpadCompartilhadoException;
	protected abstract void PP_GoOnChip_BufferDesformatar(byte[] ah_buffer) throws VeSPinpadCompartilhadoException;
	protected abstract void PP_FinishChip_BufferDesformatar(byte[] ah_buffer) throws VeSPinpadCompartilhadoException;

	/** Conecta (se preciso) e abre a sessão com o PIN-Pad. */
	public void PP_Open() throws VeSPinpadCompartilhadoException
	{
		try
		{
			// Connects only when not yet connected, so a repeated PP_Open reuses the link. A
			// connection failure is reported as a communication error that carries the cause's
			// message.
			if (!Connected())
				Connect(null);
		}
		catch (VeSCommException ex)
		{
			throw new VeSPinpadCompartilhadoCommunicationErrorException("Falha ao conectar o PIN-Pad (" + this + "): " + VeSException.MessageGet(ex));
		}
		// OPN with a 000 length field, that is, a command without data.
		SendReceive("OPN000".getBytes());
	}

	/** Encerra a sessão (o PIN-Pad volta à mensagem de repouso) e desconecta. */
	public final void PP_Close() throws VeSPinpadCompartilhadoException
	{
		try
		{
			PP_Close_Internal();
		}
		finally
		{
			// Disconnect runs in finally, so the port is released even when CLO fails or the
			// device was never opened.
			Disconnect();
		}
	}

	protected void PP_Close_Internal() throws VeSPinpadCompartilhadoNotOpenException, VeSPinpadCompartilhadoException
	{
		if (!Connected())
			throw new VeSPinpadCompartilhadoNotOpenException("PIN-Pad não aberto");
		// CLO carries a 32-character idle message: the two 16-character lines of
		// is_message_pinpad, or an empty text brought to 32 characters by Align when it is null.
		SendReceive(("CLO032" + VeSString.Align(is_message_pinpad != null ? DisplayFormatar(is_message_pinpad) : "", 32, 1)).getBytes());
	}

	/** Interrompe o comando bloqueante em andamento (CAN); quem espera recebe CanceledByOperator. */
	public void PP_Abort()
	{
		try
		{
			// Sent as a lone CAN byte outside SendReceive. This method is not synchronized, so it
			// can run while another thread waits inside SendReceive holding the lock, and that
			// wait then ends on the EOT reply.
			Send(new byte[] { VBIPinpadAbecs.PKT_CAN });
		}
		catch (VeSCommException ex)
		{
			// A send failure is only traced, so PP_Abort never throws.
			VBI.Trace("PP_Abort: " + VeSException.MessageGet(ex));
		}
	}

	/** Mostra até 32 caracteres (duas linhas de 16). */
	public void PP_Display(String as_mensagem) throws VeSPinpadCompartilhadoException
	{
		// Unlike DisplayFormatar, this does not split on "\n": the text fills the 32 characters as
		// given, and null becomes empty.
		SendReceive(("DSP032" + VeSString.Align(VeSString.AcentoTirar(as_mensagem == null ? "" : as_mensagem), 32, 1)).getBytes());
	}

	/** Mostra uma mensagem de várias linhas ("\n" separa as linhas). */
	public void PP_DisplayEx(String as_mensagem) throws VeSPinpadCompartilhadoException
	{
		// Line breaks become carriage returns before sending.
		String ls_mensagem = VeSString.AcentoTirar(as_mensagem == null ? "" : as_mensagem).replace('\n', '\r');

		// The data carries its own 3-digit length, and the command adds another over that data.
		// For "AB\nCD" the text has 5 characters, the data "005AB\rCD" has 8, and the command is
		// "DEX008005AB\rCD".
		ls_mensagem = VeSNumber.format(ls_mensagem.length(), "000") + ls_mensagem;
		SendReceive(("DEX" + VeSNumber.format(ls_mensagem.length(), "000") + ls_mensagem).getBytes());
	}

	/**
	 * Formata "linha 1\nlinha 2" para PP_Display: cada linha com 16 caracteres, sem acentos.
	 */
	public final String DisplayFormatar(String as_mensagem)
	{
		// A limit of -1 keeps empty lines, so "\nX" gives an empty first line; any lines after the
		// second are dropped.
		String[] ls_linhas = VeSString.AcentoTirar(as_mensagem == null ? "" : as_mensagem).split("\n", -1);

		// Each line is sized to 16 by Align, giving the 32 characters that CLO and RMC send.
		return VeSString.Align(ls_linhas[0], 16, 1) + VeSString.Align(ls_linhas.length > 1 ? ls_linhas[1] : "", 16, 1);
	}

	/**
	 * Espera uma tecla: 13 (OK), 8 (limpa), 27 (anula) ou '1' a '4' (F1 a F4).
	 */
	public byte PP_GetKeyPress() throws VeSPinpadCompartilhadoException
	{
		try
		{
			// Blocking, so it waits with no time limit until a key, a cancel or PP_Abort.
			SendReceive("GKY".getBytes(), true);
		}
		catch (VeSPinpadCompartilhadoCanceledByClientException ex)
		{
			// Status 13, the cancel key, arrives as CanceledByClient and is reported as 27.
			return 27;
		}
		// Status 0 maps to 13 and status 8 to 8. Codes 4 to 7 become '1' to '4'; for example,
		// status 6 gives '1' + 6 - 4 = '3'. Error statuses have already thrown inside SendReceive.
		return (byte) (io_rc.in_code == PP_OK ? 13 : io_rc.in_code == 8 ? 8 : '1' + io_rc.in_code - 4);
	}

	/** Pede a retirada do cartão e espera até que seja retirado. */
	public void PP_RemoveCard() throws VeSPinpadCompartilhadoException
	{
		// Sent blocking, so the answer has no time limit.
		SendReceive(("RMC032" + DisplayFormatar("RETIRE O\nCARTAO")).getBytes(), true);
		// Cleared only after a successful answer; if SendReceive throws, the flag stays set.
		ib_remove_card_request = false;
	}

	/** Altera parâmetros EMV da transação em curso (TLV em hexadecimal). */
	public void PP_ChangeParameter(String as_parametro) throws VeSPinpadCompartilhadoException
	{
		// The 3-digit length counts the characters of as_parametro, which must not be null.
		SendReceive(("CNG" + VeSNumber.format(as_parametro.length(), "000") + as_parametro).getBytes());
	}

	/** O protocolo ABECS não tem comando de impressão. */
	public void PP_Print(String as_texto) throws VeSPinpadCompartilhadoException
	{
		// Always throws, whatever the text.
		throw new VeSPinpadCompartilhadoException("PIN-Pad sem impressora");
	}

	/**
	 * Captura a senha (GPN) do cartão is_cartao_numero, cifrada pela chave do modo (0 MK/WK DES,
	 * 1 MK/WK 3DES, 2 DUKPT DES, 3 DUKPT 3DES) e índice dados: o bloco fica em
	 * ih_transacao_informacao_criptografada e, no DUKPT, o KSN em
	 * ih_transacao_chave_criptografica_identificacao. Uma entrada por prompt.
	 */
	public void PP_GetPin(String as_operator_message, VeSInteger an_cryptograph_mode, VeSInteger an_masterkey_dukpt_indice, byte[] ah_workingkey, int[] an_collect_minimum_length, int[] an_collect_maximum_length, String as_collect_prompt[]) throws Exception
	{
		// Mode, index and working key are checked before any field changes, so a rejected call
		// leaves the transaction state untouched.
		CryptographModeConsistir(an_cryptograph_mode, (byte) 3);
		MasterkeyDukptIndiceConsistir(an_masterkey_dukpt_indice);
		WorkingkeyConsistir(ah_workingkey);
		in_transacao_cryptograph_mode       = an_cryptograph_mode;
		in_transacao_masterkey_dukpt_indice = an_masterkey_dukpt_indice;
		MensagemOperadorMostrar(as_operator_message);

		// The data layout is: the mode as VeSInteger text, the index in 2 digits, the working key
		// as hex brought to 32 characters with '0' (an 8-byte key gives 16 hex characters), the
		// PAN length in 2 digits, the PAN in 19 characters, then the prompt count.
		// is_cartao_numero must already be set.
		StringBuilder lo_dados = new StringBuilder().append(an_cryptograph_mode).append(VeSNumber.format(an_masterkey_dukpt_indice, "00"))
		                                           .append(VeSString.Align(ah_workingkey == null ? "" : VeSUtil.ByteToHexa(ah_workingkey), 32, 1, "0"))
		                                           .append(VeSNumber.format(is_cartao_numero.length(), "00")).append(VeSString.Align(is_cartao_numero, 19, 1))
		                                           .append(as_collect_prompt.length);
		// Each prompt adds its minimum and maximum lengths in 2 digits each and its text in 32
		// characters. Both length arrays need at least as many entries as as_collect_prompt.
		for (int ln_1 = 0; ln_1 < as_collect_prompt.length; ln_1++)
			lo_dados.append(VeSNumber.format(an_collect_minimum_length[ln_1], "00")).append(VeSNumber.format(an_collect_maximum_length[ln_1], "00"))
			        .append(VeSString.Align(VeSString.AcentoTirar(as_collect_prompt[ln_1]), 32, 1));

		// The GPN length field covers all of lo_dados, and the wait is blocking.
		String ls_resposta = new String(SendReceive(("GPN" + VeSNumber.format(lo_dados.length(), "000") + lo_dados).getBytes(), true));

		// The first 16 hex characters hold the 8-byte encrypted PIN block.
		ih_transacao_informacao_criptografada = VeSUtil.HexaToByte(ls_resposta.substring(0, 16));
		// DUKPT modes 2 and 3 also return 20 hex characters (10 bytes) of KSN, stored at slot mode
		// - 2; for mode 3 and index 5 it goes to [5][1].
		if (an_cryptograph_mode.intValue() >= 2)
			ih_transacao_chave_criptografica_identificacao[an_masterkey_dukpt_indice.intValue()][an_cryptograph_mode.intValue() - 2] = VeSUtil.HexaToByte(ls_resposta.substring(16, 36));
	}

	/*
	 * Leitura do cartão e processamento do chip: o comando próprio do protocolo (GCX, GOX, FCX, com
	 * suas tags) é montado pela subclasse, cujo SendReceive o envia no lugar do nome passado aqui.
	 */
	protected void PP_GetCard_Internal(String as_operator_message, VeSDecimal an_transaction_value, VeSInteger an_application_type, VeSInteger an_acquirer, String as_acquirer_aplication_index[]) throws VeSPinpadCompartilhadoException
	{
		MensagemOperadorMostrar(as_operator_message);
		// GCR is sent blocking, so the wait for a card has no time limit. The parser fills the
		// card fields before the type is examined.
		PP_GetCard_BufferDesformatar(SendReceive("GCR".getBytes(), true));
		// Requests removal for types 1 to 4 (TIBC v1, TIBC v3, EMV, easy entry). Magnetic,
		// simulated magnetic contactless and EMV contactless, or a null type, leave it false.
		ib_remove_card_request = in_cartao_tipo != null && CARTAO_TIPO_MAGNETIC.compareTo(in_cartao_tipo) != 0 && CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR.compareTo(in_cartao_tipo) != 0 && CARTAO_TIPO_EMV_CONTACTLESS.compareTo(in_cartao_tipo) != 0;
	}

	protected void PP_GoOnChip_Internal(VeSDecimal an_transacao_valor, VeSDecimal an_transacao_valor_saque, boolean ab_cartao_lista_negra, boolean ab_transacao_offline_permitida, boolean ab_senha_verificar_obrigatorio, VeSInteger an_cryptograph_mode, VeSInteger an_masterkey_dukpt_indice, byte[] ah_workingkey, boolean ab_risk_manage, VeSDecimal an_terminal_floor_limit, VeSInteger an_target_percentage, VeSDecimal an_threshold_value, VeSInteger an_target_percentage_maximum, String as_rede_adquirente_informacao, byte ah_transacao_tag_mandatory[], byte ah_transacao_tag_optional[]) throws VeSPinpadCompartilhadoException
	{
		// Validates mode 0 to 3 and index 0 to 99 before storing them, as PP_GetPin does.
		CryptographModeConsistir(an_cryptograph_mode, (byte) 3);
		MasterkeyDukptIndiceConsistir(an_masterkey_dukpt_indice);
		in_transacao_cryptograph_mode       = an_cryptograph_mode;
		in_transacao_masterkey_dukpt_indice = an_masterkey_dukpt_indice;
		// Sent blocking, so the response has no time limit.
		PP_GoOnChip_BufferDesformatar(SendReceive("GOC".getBytes(), true));
	}

	protected void PP_FinishChip_Internal(boolean ab_cartao_issuer_emvfullgrade, boolean ab_transacao_rede_comunicacao, String as_transacao_resposta_rede, byte ah_transacao_tag_mandatory_optional[], byte ah_transacao_tag_final[], String as_rede_adquirente_informacao, VeSInteger an_comando_timeout) throws VeSPinpadCompartilhadoException
	{
		// Not blocking, so the answer must arrive within TIMEOUT_RESPOSTA.
		PP_FinishChip_BufferDesformatar(SendReceive("FNC".getBytes()));
	}

	protected final void CryptographModeConsistir(VeSInteger an_cryptograph_mode, byte an_maximo) throws VeSPinpadCompartilhadoException
	{
		// Null, or a value outside 0..an_maximo, is rejected; both callers here pass 3.
		if (an_cryptograph_mode == null || an_cryptograph_mode.intValue() < 0 || an_cryptograph_mode.intValue() > an_maximo)
			throw new VeSPinpadCompartilhadoException("Modo de criptografia (" + an_cryptograph_mode + ") inválido.");
	}

	protected final void MasterkeyDukptIndiceConsistir(VeSInteger an_masterkey_dukpt_indice) throws VeSPinpadCompartilhadoException
	{
		// The range 0..99 matches the first dimension of
		// ih_transacao_chave_criptografica_identificacao.
		if (an_masterkey_dukpt_indice == null || an_masterkey_dukpt_indice.intValue() < 0 || an_masterkey_dukpt_indice.intValue() > 99)
			throw new VeSPinpadCompartilhadoException("Índice da master key/DUKPT (" + an_masterkey_dukpt_indice + ") inválido.");
	}

	/** Sem working key (DUKPT) passa; com ela, 8 ou 16 bytes. */
	protected final void WorkingkeyConsistir(byte[] ah_workingkey) throws VeSPinpadCompartilhadoException
	{
		if (ah_workingkey != null && ah_workingkey.length != 8 && ah_workingkey.length != 16)
			throw new VeSPinpadCompartilhadoException("Working key deve ter 8 ou 16 bytes.");
	}

	protected final byte[] TagConsistir(byte[] ah_tags, String as_descricao) throws VeSPinpadCompartilhadoException
	{
		// Only emptiness is checked, and a null array fails here with a NullPointerException. The
		// same array is returned so the check can be used inline.
		if (ah_tags.length == 0)
			throw new VeSPinpadCompartilhadoException(as_descricao + " sem conteúdo.");
		return ah_tags;
	}

	/** Mensagem ao operador enquanto o PIN-Pad trabalha; aqui só vai à trilha. */
	protected void MensagemOperadorMostrar(String as_mensagem)
	{
		// A null message writes nothing to the trace.
		if (as_mensagem != null)
			VBI.Trace(as_mensagem);
	}

	/** Um comando de tags ABECS: o nome e os dados em blocos de tamanho(3) + até 999 bytes. */
	protected static final byte[] ComandoTagsMontar(String as_comando, Map<String, String> ao_tags)
	{
		// Montar gives the tags as a hex string, which is converted back to bytes before
		// splitting.
		byte[] lh_dados = VeSUtil.HexaToByte(VBIPinpadAbecs.Montar(ao_tags)), lh_comando = as_comando.getBytes();

		// Splits into blocks of at most 999 bytes, each led by its 3-digit length, the same layout
		// RespostaDesmontar reads. 2100 bytes give blocks of 999, 999 and 102, and no tags give
		// just the bare command name.
		for (int ln_1 = 0; ln_1 < lh_dados.length; ln_1 += 999)
		{
			byte[] lh_bloco = Arrays.copyOfRange(lh_dados, ln_1, Math.min(ln_1 + 999, lh_dados.length));

			lh_comando = VeSUtil.ArrayConcatenate(lh_comando, VeSUtil.ArrayConcatenate(VeSNumber.format(lh_bloco.length, "000").getBytes(), lh_bloco));
		}
		return lh_comando;
	}

	protected byte[] SendReceive(byte[] ah_send_buffer) throws VeSPinpadCompartilhadoCommunicationErrorException, VeSPinpadCompartilhadoException
	{
		// Non-blocking form, limited by TIMEOUT_RESPOSTA.
		return SendReceive(ah_send_buffer, false);
	}

	/**
	 * Envia o comando e devolve os dados da resposta (os blocos concatenados). Bloqueante espera a
	 * resposta sem limite de tempo.
	 */
	protected synchronized byte[] SendReceive(byte[] ah_send_buffer, boolean ab_blocking) throws VeSPinpadCompartilhadoCommunicationErrorException, VeSPinpadCompartilhadoException
	{
		// The first 3 bytes name the command; they are used to match the response and in error
		// messages.
		final String ls_comando = new String(ah_send_buffer, 0, Math.min(3, ah_send_buffer.length));
		byte         lh_resposta[];

		// Checked before any byte is sent, so an unopened device fails with NotOpen rather than a
		// timeout.
		if (!Connected())
			throw new VeSPinpadCompartilhadoNotOpenException("PIN-Pad não aberto");
		try
		{
			int ln_tentativa = 0;

			do
			{
				// Drops leftover bytes from an earlier exchange before every send, so a stale ACK
				// or response cannot be taken for this one.
				ih_recebido = new byte[0];
				SendWithClearReceived(VBIPinpadAbecs.PacoteMontar(ah_send_buffer));
				// Each attempt waits up to TIMEOUT_ACK, and a NAK triggers a resend, with 3 sends
				// in total: the counter reaching 1 or 2 allows another send, and reaching 3 ends
				// the loop.
				lh_resposta = PacoteReceber(TIMEOUT_ACK);
			}
			while (lh_resposta != null && lh_resposta[0] == VBIPinpadAbecs.PKT_NAK && ++ln_tentativa < 3);
			// Anything other than ACK after the attempts, including silence or a third NAK, is a
			// communication error.
			if (lh_resposta == null || lh_resposta[0] != VBIPinpadAbecs.PKT_ACK)
				throw new VeSPinpadCompartilhadoCommunicationErrorException("PIN-Pad não confirmou o comando " + ls_comando);
			do
			{
				// A timeout of 0 makes PacoteReceber wait with no limit; blocking commands use
				// this.
				if ((lh_resposta = PacoteReceber(ab_blocking ? 0 : TIMEOUT_RESPOSTA)) == null)
					throw new VeSPinpadCompartilhadoCommunicationErrorException("PIN-Pad não respondeu ao comando " + ls_comando);
				// An EOT ends the wait as an operator cancellation instead of a status.
				if (lh_resposta[0] == VBIPinpadAbecs.PKT_EOT)
					throw new VeSPinpadCompartilhadoCanceledByOperatorException("Operação cancelada pelo operador");
				lh_resposta = RespostaDesmontar(ls_comando, VBIPinpadAbecs.PacoteDesmontar(lh_resposta));
				// A notification only shows its text, and the loop reads the next packet under the
				// same limit; any other status ends the loop.
				if (io_rc.in_code == PP_NOTIFY)
					NotificacaoMostrar(new String(lh_resposta).trim());
			}
			while (io_rc.in_code == PP_NOTIFY);
		}
		catch (VeSCommException | InterruptedException ex)
		{
			// An interruption while waiting is also reported as a communication error.
			throw new VeSPinpadCompartilhadoCommunicationErrorException("Falha na comunicação com o PIN-Pad: " + VeSException.MessageGet(ex));
		}
		// Check runs after the loop, so an error status throws its mapped exception only once a
		// final response has been parsed.
		io_rc.Check();
		// Only the data of the final response is returned; notification data is not included.
		return lh_resposta;
	}

	/**
	 * Confere o comando da resposta, guarda o status em io_rc e devolve os dados dos blocos.
	 */
	protected final byte[] RespostaDesmontar(String as_comando, byte[] ah_resposta) throws VeSPinpadCompartilhadoCommunicationErrorException
	{
		try
		{
			// A response to a different command fails here, before its status is parsed.
			if (!new String(ah_resposta, 0, 3).equals(as_comando))
				throw new VeSPinpadCompartilhadoCommunicationErrorException("Resposta (" + new String(ah_resposta) + ") não é do comando " + as_comando);

			// A non-numeric status raises NumberFormatException, an IllegalArgumentException,
			// which is caught below.
			final int ln_status = Integer.parseInt(new String(ah_resposta, 3, 3));
			byte      lh_dados[] = new byte[0];

			// A status outside the table's 0..99, such as 100, raises an index exception that is
			// caught below. A missing entry gets a generic code that throws on Check.
			io_rc = io_return_code[ln_status] != null ? io_return_code[ln_status] : new VeSPinpadReturnCode(ln_status, "PP_" + ln_status, "Retorno " + ln_status + " do PIN-Pad", VeSPinpadCompartilhadoException::new);
			// Blocks start at offset 6, each a 3-digit length followed by its bytes; for example,
			// "GKY000003ABC002XY" yields "ABCXY". With no blocks, the result is empty.
			for (int ln_posicao = 6, ln_tamanho; ln_posicao < ah_resposta.length; ln_posicao += 3 + ln_tamanho)
			{
				ln_tamanho = Integer.parseInt(new String(ah_resposta, ln_posicao, 3));
				lh_dados   = VeSUtil.ArrayConcatenate(lh_dados, Arrays.copyOfRange(ah_resposta, ln_posicao + 3, ln_posicao + 3 + ln_tamanho));
			}
			return lh_dados;
		}
		catch (IndexOutOfBoundsException | IllegalArgumentException ex)
		{
			// Short or malformed responses end here, with the whole response shown in hex.
			throw new VeSPinpadCompartilhadoCommunicationErrorException("Resposta inválida ao comando " + as_comando + ": " + VeSUtil.ByteToHexa(ah_resposta));
		}
	}

	/** Notificação do PIN-Pad durante um comando (status 002); aqui só vai à trilha. */
	protected void NotificacaoMostrar(String as_mensagem)
	{
		VBI.Trace("PIN-Pad: " + as_mensagem);
	}

	/**
	 * O próximo pacote recebido (SYN ... ETB CRC) ou byte de controle (ACK, NAK, EOT); null se o
	 * tempo (0, sem limite) acabar antes.
	 */
	private final byte[] PacoteReceber(long an_timeout) throws VeSCommException, InterruptedException
	{
		// With a timeout of 0, the limit is never consulted.
		final long ln_limite = System.currentTimeMillis() + an_timeout;

		while (true)
		{
			int ln_fim = 0;

			// Bytes before the first SYN, ACK, NAK or EOT are discarded as noise.
			while (ln_fim < ih_recebido.length && ih_recebido[ln_fim] != VBIPinpadAbecs.PKT_SYN && ih_recebido[ln_fim] != VBIPinpadAbecs.PKT_ACK && ih_recebido[ln_fim] != VBIPinpadAbecs.PKT_NAK && ih_recebido[ln_fim] != VBIPinpadAbecs.PKT_EOT)
				ln_fim++;
			ih_recebido = Arrays.copyOfRange(ih_recebido, ln_fim, ih_recebido.length);
			// -1 means nothing is buffered and 0 means a control byte leads. Otherwise the value
			// is the ETB position, or -1 while the packet is still incomplete.
			ln_fim      = ih_recebido.length == 0 ? -1 : ih_recebido[0] != VBIPinpadAbecs.PKT_SYN ? 0 : EtbPosicao(ih_recebido);
			// Um byte de controle sozinho, ou o pacote até o ETB e os dois bytes do CRC.
			ln_fim      = ln_fim < 0 ? -1 : ln_fim + (ln_fim == 0 ? 1 : 3);
			// With SYN at 0 and ETB at 6, the packet is bytes 0..8 (the ETB plus two CRC bytes),
			// and any bytes after it stay buffered for the next call.
			if (ln_fim > 0 && ln_fim <= ih_recebido.length)
			{
				final byte[] lh_pacote = Arrays.copyOf(ih_recebido, ln_fim);

				ih_recebido = Arrays.copyOfRange(ih_recebido, ln_fim, ih_recebido.length);
				return lh_pacote;
			}

			// The remaining time; 0 is passed to Receive when there is no limit.
			final long ln_espera = an_timeout == 0 ? 0 : ln_limite - System.currentTimeMillis();

			if (an_timeout != 0 && ln_espera <= 0)
				return null;

			// A null read adds nothing, and the loop scans again.
			final byte[] lh_recebido = Receive(ln_espera);

			if (lh_recebido != null)
				ih_recebido = VeSUtil.ArrayConcatenate(ih_recebido, lh_recebido);
		}
	}

	/**
	 * A posição do ETB que fecha o pacote recebido: o seguido do CRC do que o precede (um byte 17h
	 * também pode ser dado, como o tamanho 0017h de uma tag); -1 enquanto não chegou.
	 */
	private static int EtbPosicao(byte[] ah_recebido)
	{
		// The scan starts after the SYN and needs two bytes after a candidate ETB; the CRC covers
		// bytes 1 through the ETB inclusive.
		for (int ln_1 = 1; ln_1 + 3 <= ah_recebido.length; ln_1++)
			if (ah_recebido[ln_1] == VBIPinpadAbecs.PKT_ETB && Arrays.equals(VBISecurity.CRC16Compute(Arrays.copyOfRange(ah_recebido, 1, ln_1 + 1)), Arrays.copyOfRange(ah_recebido, ln_1 + 1, ln_1 + 3)))
				return ln_1;
		return -1;
	}

	/**
	 * Um código de retorno do PIN-Pad e a exceção que ele lança (nenhuma nos de sucesso,
	 * notificação e teclas).
	 */
	public static final class VeSPinpadReturnCode
	{
		public final int    in_code;
		public final String is_name,
		                    is_message;
		/**
		 * Null for codes that are not errors.
		 */
		private final Function<String, VeSPinpadCompartilhadoException> io_exception;

		public VeSPinpadReturnCode(int an_code, String as_name, String as_message, Function<String, VeSPinpadCompartilhadoException> ao_exception)
		{
			in_code      = an_code;
			is_name      = as_name;
			is_message   = as_message;
			io_exception = ao_exception;
		}

		/**
		 * Builds a fresh exception from the registered constructor on each call, with the code's
		 * message.
		 */
		public final void Check() throws VeSPinpadCompartilhadoException
		{
			if (io_exception != null)
				throw io_exception.apply(is_message);
		}

		/**
		 * For example, "PP_CANCEL(13): Operação cancelada no PIN-pad".
		 */
		@Override
		public final String toString()
		{
			return is_name + "(" + in_code + "): " + is_message;
		}
	}

	/**
	 * Root of the PIN-Pad exceptions; catching it covers every status error and communication
	 * failure raised here.
	 */
	public static class VeSPinpadCompartilhadoException extends VeSException
	{
		private static final long serialVersionUID = 1L;

		public VeSPinpadCompartilhadoException(String as_message)
		{
			super(as_message);
		}

		public VeSPinpadCompartilhadoException(Throwable ao_throwable)
		{
			super(ao_throwable);
		}
	}

	/**
	 * Raised for local failures (no connection, no ACK, no response, bad response) and for
	 * statuses 30, 31, 33 and 34.
	 */
	public static class VeSPinpadCompartilhadoCommunicationErrorException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCommunicationErrorException(String as_message) { super(as_message); }
	}

	/**
	 * Raised by the local connection checks and by status 15.
	 */
	public static class VeSPinpadCompartilhadoNotOpenException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoNotOpenException(String as_message) { super(as_message); }
	}

	/**
	 * Mapped from status 17.
	 */
	public static class VeSPinpadCompartilhadoModelInvalidException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoModelInvalidException(String as_message) { super(as_message); }
	}

	/**
	 * Mapped from status 22.
	 */
	public static class VeSPinpadCompartilhadoNoApplicationException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoNoApplicationException(String as_message) { super(as_message); }
	}

	/**
	 * Shared by statuses 50, 51 and 52.
	 */
	public static class VeSPinpadCompartilhadoSamErrorException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoSamErrorException(String as_message) { super(as_message); }
	}

	/**
	 * Mapped from status 76.
	 */
	public static class VeSPinpadCompartilhadoErrorFallBackException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoErrorFallBackException(String as_message) { super(as_message); }
	}

	/**
	 * Catching it covers both cancellations: by the cardholder (status 13) and by the operator
	 * (EOT after PP_Abort).
	 */
	public static class VeSPinpadCompartilhadoCanceledException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCanceledException(String as_message) { super(as_message); }
	}

	/** Anulada pelo portador no PIN-Pad. */
	public static class VeSPinpadCompartilhadoCanceledByClientException extends VeSPinpadCompartilhadoCanceledException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCanceledByClientException(String as_message) { super(as_message); }
	}

	/** Interrompida pelo operador (PP_Abort). */
	public static class VeSPinpadCompartilhadoCanceledByOperatorException extends VeSPinpadCompartilhadoCanceledException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCanceledByOperatorException(String as_message) { super(as_message); }
	}

	/**
	 * Mapped from status 60; statuses 61 to 73 map to the card types that follow.
	 */
	public static class VeSPinpadCompartilhadoCardDumbException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardDumbException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardErrorException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardErrorException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardInvalidException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardInvalidException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardBlockedException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardBlockedException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardUnauthorizedException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardUnauthorizedException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardExpiredException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardExpiredException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardStructureErrorException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardStructureErrorException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardInvalidatedException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardInvalidatedException(String as_message) { super(as_message); }
	}

	/**
	 * Shared by statuses 68 and 74.
	 */
	public static class VeSPinpadCompartilhadoCardProblemException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardProblemException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardDataInvalidException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardDataInvalidException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardApplicationUnavailableException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardApplicationUnavailableException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardApplicationUnauthorizedException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardApplicationUnauthorizedException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardNoBalanceException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardNoBalanceException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardLimitExceededException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardLimitExceededException(String as_message) { super(as_message); }
	}

	/**
	 * Statuses 80 to 86 map to the contactless types that follow, one each.
	 */
	public static class VeSPinpadCompartilhadoCardContactlessMultipleException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardContactlessMultipleException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardContactlessCommunicationErrorException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardContactlessCommunicationErrorException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardContactlessInvalidateException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardContactlessInvalidateException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardContactlessProblemException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardContactlessProblemException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardContactlessApplicationUnavailableException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardContactlessApplicationUnavailableException(String as_message) { super(as_message); }
	}

	public static class VeSPinpadCompartilhadoCardContactlessApplicationUnauthorizedException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardContactlessApplicationUnauthorizedException(String as_message) { super(as_message); }
	}

	/**
	 * Mapped from status 86.
	 */
	public static class VeSPinpadCompartilhadoCardContactlessDeviceVerificationException extends VeSPinpadCompartilhadoException
	{
		private static final long serialVersionUID = 1L;
		public VeSPinpadCompartilhadoCardContactlessDeviceVerificationException(String as_message) { super(as_message); }
	}
}
