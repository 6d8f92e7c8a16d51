package dalbetor.automation;

import java.util.ListIterator;
import java.util.SortedMap;
import java.util.TreeMap;

import lib.VeSUtil;
import lib.file.VBIFile;
import lib.graphic.VeSComboBox;
import lib.graphic.window.VBIWindowException;
import lib.graphic.window.VBIWindowMessage;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.client.interaction.DalbeTorTransactionInteraction;
import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorTransacao;

@SuppressWarnings("unused")
public final class DalbeTorClientAutomationInteractionFile extends DalbeTorClientAutomationInteraction implements DalbeTorTransactionInteraction
{
	private static final String HIFEN = "-";
	private static final String IGUAL = " = ";
	private String REQ_DEFAULT_NAME				= "IntPos.001";
	private String REQ_LOG_DEFAULT_NAME			= "IntPos.001.log";
	private String ARCHIVE_REQ					= "C:\\TEF_DIAL\\REQ\\" + REQ_DEFAULT_NAME;
	private String PATH_TO_REQ					= "C:\\TEF_DIAL\\REQ\\";
	private String PATH_TO_REQ_LOG				= "C:\\TEF_DIAL\\REQ\\LOG\\";
	private String PATH_TO_RESP_STS				= "C:\\TEF_DIAL\\RESP\\IntPos.Sts";
	private String PATH_TO_RESP					= "C:\\TEF_DIAL\\RESP\\";
	private String PATH_TO_RESP_TMP_001			= "C:\\TEF_DIAL\\RESP\\IntPos.tmp";
	private String PATH_TO_RESP_ATV_001			= "C:\\TEF_DIAL\\RESP\\Ativo.001";
    private static final String HEADER_ATV      = "ATV";
    private static final String HEADER_CRT      = "CRT";
    private static final String HEADER_CHQ      = "CHQ";
    private static final String HEADER_CNC      = "CNC";
    private static final String HEADER_CNF      = "CNF";
    private static final String HEADER_NCN      = "NCN";
    
    /**
     * Static and shared by every instance: it holds transactions awaiting CNF/NCN, keyed by the
     * automation's sequential. Being a TreeMap, lastKey() gives the highest sequential, which the
     * fallback path uses.
     */
    private static final SortedMap<VeSInteger, DalbeTorTransacao> io_hmp_transaction_pendente = new TreeMap<VeSInteger, DalbeTorTransacao>();
    /**
     * Maps "<administradora> <tipo do cartão>" to the name sent in tag 040. It is static and is
     * refilled by every constructor with the same pairs, so repeated puts are harmless.
     */
    private static final SortedMap<String, String> io_hmp_administratora						= new TreeMap<String, String>();
	private VBIFile io_file;
	private String is_linha_atual; //Conteúdo da linha que está sendo lida no momento da leitura no arquivo request.
	protected String[] is_linhas; //Array de linhas após a leitura do arquivo request do iniciador pela a automação.
	protected ListIterator<String> io_linhas; //Objeto listiterator que permite navegar por dentro do array is_linhas.
	private String is_impressao_via;
	private DalbeTorTransacao io_transaction_receive;
	private DalbeTorTransacao io_transaction_pendente;
	private Boolean ib_tags_validar;
	private Boolean ib_tag_proprietaria;
	private Boolean ib_solicitar_confirmacao_desfazimento;
	private boolean ib_tela_administrativa_apresentar	= true;
	private boolean ib_valor_ajuste						= false; //Variavel usada para validar se o valor do ajuste foi preenchido.
	private final boolean ib_trace_enable;

    private TagsPadrao io_tag_padrao;
    private TagsATV io_tag_atv;
    private String is_tag;
    private String is_special_tag;
    private String is_value;
	
	public DalbeTorClientAutomationInteractionFile(DalbeTorClientTransactionManager ao_transaction_manager, String as_caminho_requisicao, String as_caminho_resposta, String as_impressao_via, Boolean ab_tags_validar, Boolean ab_tag_proprietaria, Boolean ab_solicitar_confirmacao_desfazimento, boolean ab_trace_enable) throws Exception
	{
		super(ao_transaction_manager);
		io_hmp_administratora.put("Visa "     			+ DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO, "Visa Credito");
		io_hmp_administratora.put("Visa "     			+ DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO, "Visa Electron");
		io_hmp_administratora.put("Mastercard " 		+ DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO, "Mastercard");
		io_hmp_administratora.put("Mastercard " 		+ DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO, "Maestro");
		io_hmp_administratora.put("Elo " 				+ DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO, "Elo Credito");
		io_hmp_administratora.put("Elo " 				+ DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO, "Elo Debito");
		io_hmp_administratora.put("Cabal " 				+ DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO, "Cabal Cred");
		io_hmp_administratora.put("Cabal " 				+ DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO, "Cabal Deb");
		
		is_impressao_via =  null;
		ib_tela_administrativa_apresentar = true;
		ib_valor_ajuste	= false;
		
		is_tag				= "";
		is_special_tag		= "";
		is_value			= "";
		
		ib_trace_enable = ab_trace_enable;
		VBIFile.TraceEnabled(ab_trace_enable);
		
		//Pega o caminho da pasta requisição do parametro passado
		if (as_caminho_requisicao != null && !as_caminho_requisicao.isEmpty())
		{
			// The request file is always the fixed name IntPos.001 inside the given folder, so the
			// folder argument must not already include a file name.
			ARCHIVE_REQ = as_caminho_requisicao + VBIFile.NAME_SEPARATOR + REQ_DEFAULT_NAME;
			PATH_TO_REQ = as_caminho_requisicao + VBIFile.NAME_SEPARATOR;
			PATH_TO_REQ_LOG = PATH_TO_REQ + "LOG" + VBIFile.NAME_SEPARATOR;
		}
		
		//Pega o caminho da pasta resposta do parametro passado
		if (as_caminho_resposta != null && !as_caminho_resposta.isEmpty())
		{
			PATH_TO_RESP_STS = as_caminho_resposta + VBIFile.NAME_SEPARATOR + "IntPos.Sts";
			PATH_TO_RESP = as_caminho_resposta + VBIFile.NAME_SEPARATOR;
			PATH_TO_RESP_TMP_001 = as_caminho_resposta + VBIFile.NAME_SEPARATOR + "IntPos.tmp";
			PATH_TO_RESP_ATV_001 = as_caminho_resposta + VBIFile.NAME_SEPARATOR + "Ativo.001";
		}

		// Removes any Ativo.001 left behind, so the automation does not see the client as active
		// before run() writes a new one; a failed delete is ignored on purpose.
		try 
		{
			VBIFile.FileDelete(PATH_TO_RESP_ATV_001);
		}
		catch (VBIFile.VBIFileException e) {
		}

		is_impressao_via =  as_impressao_via != null && !as_impressao_via.isEmpty() ? as_impressao_via : null;
		ib_tags_validar =  ab_tags_validar;
		ib_tag_proprietaria =  ab_tag_proprietaria;
		ib_solicitar_confirmacao_desfazimento = ab_solicitar_confirmacao_desfazimento;
		
		// Each folder is created if it does not exist; a failure is only printed, so later file
		// writes can still fail at run time.
		DiretorioCriar(new String[] {PATH_TO_REQ, PATH_TO_RESP, PATH_TO_REQ_LOG});
		io_tag_padrao = new TagsPadrao();
		io_tag_atv = new TagsATV();
		io_thd_receive.Start();
	}

	@Override
	public final DalbeTorTransacao Receive() 
	{
		return(io_transaction_receive);	
	}
	
	
	/**
	 * Polling loop. While the server link is active, each IntPos.001 that appears is parsed line
	 * by line, turned into a transaction and handed to the transaction manager. When there is no
	 * request, Ativo.001 is kept present and the loop sleeps 1 s. It ends when the thread is
	 * interrupted.
	 */
	@Override
	public void run() 
	{
		try 
		{
			while(!Thread.currentThread().isInterrupted()) 
			{
				// A new transaction object is made on every pass, including idle ones, so
				// Receive() may return an empty transaction between requests.
				io_transaction_receive								= new DalbeTorTransacao(); //Instancia objeto para guardar dados de entrada da transação.

				// If the server link is not active the loop spins without any sleep until it
				// becomes active.
				if (TransactionManagerGet().io_client_to_server.isActive()) 
				{
					if (VBIFile.FileExists(ARCHIVE_REQ)) 
					{
						try
						{
							io_file											= new VBIFile(ARCHIVE_REQ);
							io_file.Open();
							TraceAutomacao('R', VBIFile.FileToString(ARCHIVE_REQ));
							
							io_transaction_receive.TransacaoCartaoSet(new DalbeTorTransacao.TransacaoCartao());// Cria o objeto que contem as informacoes da transacao gravadas
							DalbeTorTransacao.TransacaoCheque io_transaction_cheque			= io_transaction_receive.TransacaoChequeInstanciar();// Cria o objeto que contem as informacoes do cheque
							
							try 
							{
								// Lines are read until LineRead signals end of file through
								// VBIFileEndOfFileException. That catch closes and deletes
								// IntPos.001; any other failure while reading also closes and
								// deletes it before the error is passed on, save an interruption
								// (the service stopping), which leaves it for the next start.
								while ((is_linha_atual = io_file.LineRead()) != null) 
								{
									// Accepts only "NNN-SSS = value" with a numeric 3-character
									// tag, for example "003-000 = 0000001234". The substrings
									// below assume this exact layout: tag at 0..3, subtag at 4..7,
									// value from index 10.
									if (TagConsistir(is_linha_atual) && VeSUtil.Decimal(is_linha_atual.substring(0, 3)))//Para controlar se está formatada ok o nome e valor da tag. Exemplo: 003-000 = 0000001234
									{
										is_tag = is_linha_atual.substring(0, 3);					//Pega a tag do array que está varrendo
										is_special_tag = is_linha_atual.substring(4, 7).trim();		//Pega a subtag do array que está varrendo
										
										// A line with a valid format but an empty value is skipped
										// silently, with no error even when ib_tags_validar is
										// set.
										if (TagConteudoConsistir(is_linha_atual))
										{
											is_value			= is_linha_atual.substring(10, is_linha_atual.length()).trim(); //Pega o valor do array que está varrendo
											
											switch (Integer.parseInt(is_tag)) 
											{
												// Tag 000 starts a new request. ATV resets only the
												// ATV tags. Every other header also resets
												// TagsPadrao, so values from an earlier request are
												// never echoed back.
												case 0: 																	//----- Tipo da operação -----//
													io_tag_atv												= new TagsATV();// Limpa as tags ATV previamente preenchidas.
													
													if (DalbeTorClientAutomationInteractionFile.HEADER_ATV.equals(is_value)) 
													{
														io_tag_atv.is_atv_header								= TagMontar();
														io_tag_atv.ib_atv									= true;
													} 
													else 
													{
														io_tag_padrao										= new TagsPadrao();// Limpa as tags previamente preenchidas.
														io_tag_padrao.is_tipo_operacao						= TagMontar();
														io_tag_atv.ib_atv									= false;
													}
													// The raw header is kept, with no further check, for
													// the later CNF/NCN/ADM decisions.
													io_tag_padrao.is_tipo_operacao_confirmacao				= is_value;
													
													// CNF maps to null, and any header that is not
													// recognised (NCN, ADM, …) maps to the literal "NCN"
													// string, not to a transaction type constant.
													io_transaction_receive.is_tipo							= is_value.equalsIgnoreCase(DalbeTorClientAutomationInteractionFile.HEADER_ATV)
																											? DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CLIENT_ATIVAR 
																											: is_value.equalsIgnoreCase(DalbeTorClientAutomationInteractionFile.HEADER_CRT)
																											? DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER
																											: is_value.equalsIgnoreCase(DalbeTorClientAutomationInteractionFile.HEADER_CHQ)
																											? DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR
																											: is_value.equalsIgnoreCase(DalbeTorClientAutomationInteractionFile.HEADER_CNC)
																											? DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR
																											: is_value.equalsIgnoreCase(DalbeTorClientAutomationInteractionFile.HEADER_CNF)
																											? null
																											: DalbeTorClientAutomationInteractionFile.HEADER_NCN;
																											
													// The operator combo box is shown only for ADM
													// requests, unless tag 011 switches it off further
													// on.
													ib_tela_administrativa_apresentar						= io_tag_padrao.is_tipo_operacao_confirmacao.equalsIgnoreCase("ADM");
													 
													/* --- Aguarda enquanto houver processamento em andamento --- */  
													while(io_transaction_receive.is_tipo != null && !DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CLIENT_ATIVAR.equalsIgnoreCase(io_transaction_receive.is_tipo)) 
													{
														if (TransactionManagerGet() == null || TransactionManagerGet().io_wn_processar == null)
														{
															break;
														}
														
														Thread.sleep(500);
													}
													break;

												case 1: 																	//----- Identificacao -----//
													// An unknown subtag of 001 still reaches the
													// ForRequestWait and status-file step below.
													switch (Integer.parseInt(is_special_tag)) 							// Subtag
													{
														case 0: 														// Identificacao
															io_tag_atv.is_atv_identificacao						= io_tag_padrao.is_identificacao = TagMontar(); 
															// The sequential from 001-000 is the key used later
															// to find a pending transaction on CNF/NCN.
															io_transaction_receive.in_sequencial_client			= new VeSInteger(is_value);
														break;

														case 998:
															io_transaction_receive.is_automacao_nome = io_transaction_receive.is_automacao_nome_pinpad = is_value;
														break;

														case 999:
															io_transaction_receive.is_automacao_versao = is_value;
														break;
													}

													// The status file IntPos.Sts is written only after
													// the manager is free, which tells the automation
													// its request was accepted.
													TransactionManagerGet().ForRequestWait(); //Aguarda liberação do gerenciador de transações
													
													// An earlier IntPos.Sts is deleted so the rename
													// below can create it again.
													if(VBIFile.FileExists(PATH_TO_RESP_STS))
													{
														VBIFile.FileDelete(PATH_TO_RESP_STS);
													}
													
													// The file is written as IntPos.tmp and then
													// renamed, so the automation never reads a
													// half-written status file. An ATV echoes the ATV
													// header and identification; anything else echoes
													// tag 000, tag 001 and the trailer.
													VBIFile.StringToFile(PATH_TO_RESP_TMP_001, io_tag_atv.ib_atv ? io_tag_atv.is_atv_header + io_tag_atv.is_atv_identificacao + io_tag_atv.is_atv_trailer : io_tag_padrao.is_tipo_operacao + io_tag_padrao.is_identificacao + "999-999 = 0", false);
													VBIFile.FileRename(PATH_TO_RESP, "IntPos.tmp", "IntPos.Sts");

													break;

												case 2: 																	//----- Documento Fiscal -----//
													io_tag_padrao.is_documento_fiscal					= TagMontar();
												break;

												case 3: 																//----- Valor -----//
													switch (Integer.parseInt(is_special_tag)) 							// Subtag
													{
														case 0: 														// Valor total da transação
															// All non-digits are stripped, so "12,34" and "1234"
															// both give 1234. The VeSDecimal below with scale 2
															// turns that into 12.34.
															io_tag_padrao.is_valor_total				= "003-000" + DalbeTorClientAutomationInteractionFile.IGUAL + is_value.replaceAll("[^0-9]", "") + "\r\n";

															//Passar valor como centavos
															io_transaction_receive.in_valor				= new VeSDecimal(is_value.replaceAll("[^0-9]", ""), false, 2);
														break;

														case 199: 														// VALOR ORIGINAL
															//Passar valor como centavos
															io_transaction_receive.in_valor_original	= new VeSDecimal(is_value.replaceAll("[^0-9]", ""), false, 2);
														break;

														case 999: 														// Valor absoluto do Ajuste
															// This flag is what makes in_valor_ajuste count. It
															// is reset after every request, so an adjustment
															// from one request never carries into the next.
															ib_valor_ajuste										= true;
															
															//Passar valor como centavos
															io_transaction_receive.in_valor_ajuste		= new VeSDecimal(is_value.replaceAll("[^0-9]", ""), false, 2);
														break;
													}
												break;

												case 4: 																	//----- Moeda -----//
													io_tag_padrao.is_moeda						= TagMontar();
												break;

												case 5: 																	//----- Cheque -----//
													io_tag_padrao.is_cmc7											= TagMontar();
													io_transaction_cheque.is_cheque_cmc7							= is_value;
												break;

												case 7: 
													io_tag_padrao.is_documento_pessoa				 				= TagMontar();
													io_transaction_cheque.is_cheque_cnpj_cpf						= is_value;
												break;

												case 8: 
													io_tag_padrao.is_data_cheque									= TagMontar();
													io_transaction_cheque.id_cheque_vencimento						= new VBIDatetime(is_value, "dd/MM/yyyy");
												break;

												case 10: 																//Tag 010 – Identificador da Rede e Bandeira
													// The subtag of tag 010 is kept as the network code
													// and is later sent in tag 027 as two digits.
													io_tag_padrao.in_rede_codigo										= Integer.parseInt(is_special_tag);
													
													switch (io_tag_padrao.in_rede_codigo) 								// Subtag
													{
														case 0: 														// Identificador da Rede e Bandeira
															String ls_rede 												= is_value;
															// The network name is normalised to first letter
															// upper and the rest lower, for example "CIELO" →
															// "Cielo", before the manager looks it up. An empty
															// value cannot reach here, because
															// TagConteudoConsistir rejects it.
															String ls_monta_rede 										= ls_rede.substring(0, 1).toUpperCase() + ls_rede.substring(1, ls_rede.length()).toLowerCase();
															io_tag_padrao.is_rede_nome									= TagMontar();
														    io_transaction_receive.is_rede								= TransactionManagerGet().CompatibilidadeTransacaoRedeGet(ls_monta_rede);
														break;
														
														 case 1: 
														     io_tag_padrao.is_codigo_rede_autorizadora 					= TagMontar();
														 break;
													}
												break;

												case 11: 																//----- Codigo da transacao -----//
													io_tag_padrao.is_tipo_transacao												= TagMontar();
													// A non-numeric value throws NumberFormatException,
													// and the catch below reports it as a processing
													// failure.
													int ln_codigo_transacao 													= Integer.parseInt(is_value);
													
													// For ADM the type is first set to cancel and the
													// combo box is suppressed. The switch below can
													// still overwrite the type for codes that set
													// is_tipo.
													if (io_tag_padrao.is_tipo_operacao_confirmacao.equalsIgnoreCase("ADM"))//Uma operacao administrativa
													{
														io_transaction_receive.is_tipo											= DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR;
														
														ib_tela_administrativa_apresentar										= false;
													}

													// Card credit and debit codes set only the card type
													// and payment form. is_tipo then keeps whatever tag
													// 000 gave it, usually the card-sale type.
													switch (ln_codigo_transacao)
													{
														case 0:
															io_transaction_receive.is_tipo										= DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR;
														break;

														case 1:
															io_transaction_receive.is_tipo										= DalbeTorUtil.TRANSACAO_TIPO_LOTE_PROCESSAR;
														break;

														//----- Transação com cartão de crédito -----//
														case 10: 																//10 - À vista
															io_transaction_receive.TransacaoCartaoGet().is_tipo					= DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;// Tipo do cartão de crédito
															io_transaction_receive.is_pagamento									= DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA;
														break;

														case 11:																//11 - Parcelado com parcelas emitidas pelo estabelecimento
															io_transaction_receive.TransacaoCartaoGet().is_tipo					= DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;
															io_transaction_receive.is_pagamento									= DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO;
															io_transaction_receive.is_financiado								= DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO;
														break;

														case 12:																//12 - Parcelado com parcelas emitidas pela administradora
															io_transaction_receive.TransacaoCartaoGet().is_tipo					= DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;
															io_transaction_receive.is_pagamento									= DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO;
															io_transaction_receive.is_financiado								= DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA;
														break;

														case 13:																//13 - Pré-autorização
															io_transaction_receive.is_tipo										= DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR;
															io_transaction_receive.TransacaoCartaoGet().is_tipo					= DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;
														break;
														
														case 20:			  													//20 – Débito a vista online
														case 23:																//23 – Débito a vista online com desconto por responsabilidade do estabelecimento
															io_transaction_receive.TransacaoCartaoGet().is_tipo					= DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO; // Tipo do cartão de débito
															io_transaction_receive.is_pagamento									= DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA;
														break;

														case 21:																//21 - Débito a vista pré-datado
														case 24:																//24 - Débito a vista pré-datado com desconto por responsabilidade do estabelecimento
															io_transaction_receive.TransacaoCartaoGet().is_tipo					= DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO; // Tipo do cartão de débito
															io_transaction_receive.is_pagamento									= DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO;
														break;
														
														case 25:																//25 - Débito com garantia em hotel com desconto por responsabilidade do estabelecimento
															io_transaction_receive.TransacaoCartaoGet().is_tipo					= DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO; // Tipo do cartão de débito
															io_transaction_receive.is_garantia									= " "; 
														break;
														
														// Codes 22, 40 and 60 only mark the card as debit;
														// the payment form is left as it was.
														case 22:
														case 40:																//40 - Saque autoatendimento online
														case 60:																//60 - Recarga automática com desconto por responsabilidade do estabelecimento
															io_transaction_receive.TransacaoCartaoGet().is_tipo					= DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO; // Tipo do cartão de débito
														break;
														
														//----- Consulta de financiado -----//
														case 41:
															io_transaction_receive.is_tipo										= DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO;
														break;

														//----- Transação com cartão de crédito -----//
														case 50:
															io_transaction_receive.TransacaoCartaoGet().is_tipo					= DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO; // Tipo do cartão de crédito
														break;

														//----- Consulta de Cheque -----//
														case 71:
															io_transaction_receive.is_tipo 										= DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR; // Tipo de operação deve ser consultar cheque
														break;

														//----- Tipo de transação "programa de fidelidade" -----//
														case 80:																//80 - Cadastro de cliente
															io_transaction_receive.is_tipo 										= DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR;
														break;
														case 81:																//81 - Acúmulo de Pontos
															io_transaction_receive.is_tipo										= DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR;
														break;
														case 82:																//82 - Resgate de pontos
															io_transaction_receive.is_tipo 										= DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_RESGATAR;
														break;
														case 83:																//83 - Estorno de Pontos
															io_transaction_receive.is_tipo										= DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ESTORNAR;
														break;

														//----- Tipo de operação administrativa -----//
														case 91: 																// 91 - Status transações pendentes
															io_transaction_receive.is_tipo 										= DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE;
														break;

														case 92:																// 92 - Reimpressão de comprovantes
															io_transaction_receive.is_tipo 										= DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL;
														break;
														
                                                        case 93:																// 93 - Pgto de conta de cartão
                                                            io_transaction_receive.is_tipo                                      = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR;
                                                        break;
                                                        case 94:																// 94 - Recarga de cartão
                                                            io_transaction_receive.is_tipo                                      = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_RECARREGAR;
                                                        break;
													}
												break;

												// The condition is checked against the type known at
												// this line, so tag 011 must come before tag 012 for
												// cancel or reprint to take the NSU.
												case 12: 
													//Fora da tela administrativa, o NSU só é usado em cancelamento ou reimpressão
													if
													(
														ib_tela_administrativa_apresentar
														|| DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equalsIgnoreCase(io_transaction_receive.is_tipo)
														|| DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR.equalsIgnoreCase(io_transaction_receive.is_tipo)
													)
													{
														io_tag_padrao.is_numero_nsu									= TagMontar();
														io_transaction_receive.in_nsu_original						= new VeSInteger(is_value);
													}
												break;

												case 13: 
													io_tag_padrao.is_autorizacao_codigo								= TagMontar();
													io_transaction_receive.is_autorizacao							= is_value;
												break;

												case 17: 
													io_tag_padrao.is_tipo_parcelamento								= TagMontar();
													io_transaction_receive.is_pagamento								= DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO; //Define que a operação é de pagamento parcelado.
													// Any value other than "0" or "1" leaves
													// is_financiado null while still marking the payment
													// as instalments.
													io_transaction_receive.is_financiado							= is_value.equals("0") ? DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO :
																													 is_value.equals("1") ? DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA :
																													 null;	//Pega o tipo de parcelamento que a automação opera. Exemplo: 0-Estabelecimento 1-Administradora.
												break;
												
												case 18: 
												   io_tag_padrao.is_quantidade_parcelas 							= TagMontar();
												   io_transaction_receive.in_parcelas 								= new VeSInteger(is_value);	//Pega a quantidade de parcelas que a automação está solicitando.
												break;

												case 22:																//Data original da transacao
													// This reads the same value as is_value. The format
													// expected is ddMMyyyy, with no separators.
													io_transaction_receive.id_transacao_original 					= new VBIDatetime(is_linha_atual.substring(10, is_linha_atual.length()).trim(), "ddMMyyyy");
												break;

												case 25: 
													io_tag_padrao.is_nsu_cancelado									= TagMontar();
													// Tags 012 and 025 both write in_nsu_original, so
													// whichever comes later in the file wins.
													io_transaction_receive.in_nsu_original									= new VeSInteger(is_value);
												break;

												//----- Dados do cheque -----//

												//Cmc7 = 005
												//Documento da pessoa = 007
												//Data do cheque = 008
												//Banco = 033
												//Agencia = 034
												//AgenciaDC = 035
												//ContaCorrente = 036
												//NumeroCheque =  038

												case 33: 
												   io_tag_padrao.is_banco														= TagMontar();
													 // This value is not trimmed, unlike is_value, so it
													 // depends on VeSInteger accepting surrounding
													 // spaces.
													 io_transaction_cheque.in_cheque_banco										= new VeSInteger(is_linha_atual.substring(10, is_linha_atual.length()));
												break;

												case 34: 
												   io_tag_padrao.is_agencia														= TagMontar();
												   io_transaction_cheque.in_cheque_agencia										= new VeSInteger(is_linha_atual.substring(10, is_linha_atual.length()));
												break;

												case 35: 
												   io_tag_padrao.is_agencia_dc													= TagMontar();
												break;

												case 36: 
												   io_tag_padrao.is_conta_corrente												= TagMontar();
												   io_transaction_cheque.in_cheque_conta										= new VeSInteger(is_linha_atual.substring(10, is_linha_atual.length()));
												break;
												
												case 38: 
												   io_tag_padrao.is_numero_cheque												= TagMontar();
												   io_transaction_cheque.in_cheque_numero										= new VeSInteger(is_linha_atual.substring(10, is_linha_atual.length()));
												break;

												case 39: 
												   io_tag_padrao.is_numero_cheque_dc											= TagMontar();
												break;

												case 40: 
												   io_tag_padrao.is_nome_administradora											= TagMontar();
												break;

												case 150: 
													// Here the subtag is parsed without trimming, which
													// works only because TagConsistir already checked
													// that it is three characters.
													switch (Integer.parseInt(is_linha_atual.substring(4, 7))) 
													{
														case 0: 							// Código de conveniencia do estabelecimento
															io_tag_padrao.is_estabelecimento_codigo					= TagMontar();
														break;
														
														case 1: 							// DDD
															io_tag_padrao.is_ddd									= TagMontar();
														break;

														case 2: 							// Telefone de acesso
															io_tag_padrao.is_telefone_numero						= TagMontar();
														break;
													}
													
												break;
												
												case 210: 
													switch (Integer.parseInt(is_linha_atual.substring(4, 7))) 
													{
														case 27: 										// Nome do cliente
															io_tag_padrao.is_cliente_nome							= TagMontar();
															io_transaction_cheque.is_cheque_nome					= is_value;
														break;

														case 31: 										// Data de nascimento
															io_tag_padrao.is_data_nascimento_cliente				= TagMontar();
															io_transaction_cheque.id_cheque_nascimento				= new VBIDatetime(is_value, "ddMMyyyy");
														break;

														case 36:										// CEP
															io_tag_padrao.is_cliente_cep							= TagMontar();
															io_transaction_cheque.is_cheque_cep						= is_value;
														break;

														case 37:										// Cidade
															io_tag_padrao.is_cliente_cidade							= TagMontar();
															io_transaction_cheque.is_cheque_cidade					= is_value;
														break;
													
														case 38:										// Estado
															io_tag_padrao.is_cliente_estado							= TagMontar();
															io_transaction_cheque.is_cheque_consultar_estado				= is_value;
														break;
														
														case 39: 										// Telefone comercial
															io_tag_padrao.is_cliente_telefone_comercial 			= TagMontar();
															io_transaction_cheque.is_cheque_telefone 				= is_value;
														break;

														case 44: 										// Número do documento de identificação
															io_tag_padrao.is_numero_cheque_entrada					= TagMontar();
															io_transaction_cheque.in_cheque_numero						= new VeSInteger(is_value);
														break;
												}
												
												break;
												//----- FIM Subtag -----//

												case 701: 																		//Nome da automação
													// The name from 001-998 takes precedence. Only when
													// that is absent is 701 used, with a CRLF appended.
													io_transaction_receive.is_automacao_nome
														= io_transaction_receive.is_automacao_nome != null && !io_transaction_receive.is_automacao_nome.isEmpty() ? io_transaction_receive.is_automacao_nome
														: is_value + "\r\n";
												break;

												case 706: 																		//Checagem dos recursos disponíveis na automação.
										
													io_tag_padrao.is_paygo_capacidade_automacao									= is_value;
												break;

												case 716:
												
													io_tag_padrao.is_paygo_nome_empresa_automacao = is_value + "\r\n";
												break;

												case 999: 
													// The line is reached only while the link is active,
													// because the outer loop checks that, so in practice
													// this request is not sent from here.
													if (!TransactionManagerGet().io_client_to_server.isActive() && DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CLIENT_ATIVAR.equals(io_transaction_receive.is_tipo))
													{
														Request();
													}
													
												break;

												default://Tag não tratada: apenas registra no console
													System.out.println("Tag recebida e não utilizada: " + is_linha_atual.substring(0, 3));
												break;
											}
										}
									}
									else
									{
										// Bad lines are ignored unless validation is on. When it
										// is on, error 78 is answered, the request is renamed to
										// IntPos.001.Error so it is not read again, and processing
										// aborts.
										if (ib_tags_validar) 
										{
											final String ls_exception = "Arquivo (IntPos.001) recebido da automação com problemas: Formato (XXX-XXX = VVVV...VV) inválido ou conteúdo desconhecido.";
											VBIFile.StringToFile(PATH_TO_RESP_TMP_001, io_tag_padrao.is_tipo_operacao + io_tag_padrao.is_identificacao + "009-000 = 78\r\n028-000 = 000" + "\r\n" + "030-000 = " + ls_exception + "\r\n" + "999-999 = 0", false);
											VBIFile.FileRename(PATH_TO_RESP, "IntPos.tmp", "IntPos.001");
											io_file.Close();
											VBIFile.FileRename(PATH_TO_REQ, VBIFile.FileExists(ARCHIVE_REQ) ? "IntPos.001" : "INTPOS.001".toUpperCase(), "IntPos.001.Error");
											throw(new Exception(ls_exception));
										}
									}
								}
						    }
						    catch (VBIFile.VBIFileEndOfFileException ex)
						    {
						    	io_file.Close();
								VBIFile.FileDelete(ARCHIVE_REQ);
						    }
						    catch (Exception ex)
						    {
						    	if (!(ex instanceof InterruptedException) && VBIFile.FileExists(ARCHIVE_REQ))
						    	{
						    		io_file.Close();
						    		VBIFile.FileDelete(ARCHIVE_REQ);
						    	}
						    	throw ex;
						    }

							// An operator cancel answers error 78 through a temp file and rename,
							// then aborts. Otherwise the chosen item replaces the parsed type.
							if (ib_tela_administrativa_apresentar)
							{
								VeSComboBox lo_combox = new VeSComboBox
								(
										new Object[] 
										{
											DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR,
											DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CONSULTAR,
											DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO,
											DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL,
											DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE,
											DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR,
											DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR,
											DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_CONSULTAR,
											DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR,
											DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR,
											DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_RESGATAR,
											DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ESTORNAR,
											DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR,
											DalbeTorUtil.TRANSACAO_TIPO_CARTAO_RECARREGAR,
											DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_SALDO
								  		}
									);

									String ls_botao_selecionado = (String)VBIWindowMessage.Show(null, lo_combox, 0, new Object[] {VBIWindowMessage.OK_OPTION, VBIWindowMessage.CANCEL_OPTION});
									
									if (!VBIWindowMessage.OK_OPTION.equals(ls_botao_selecionado))
									{
										VBIFile.StringToFile(PATH_TO_RESP_TMP_001, io_tag_padrao.is_tipo_operacao + io_tag_padrao.is_identificacao + "009-000 = 78\r\n028-000 = 000" + "\r\n" + "030-000 = Operação cancelada pelo Operador" + "\r\n999-999 = 0", false);
										VBIFile.FileRename(PATH_TO_RESP, "IntPos.tmp", "IntPos.001");
										throw(new Exception("Operação cancelada pelo operador"));
									}
									
									io_transaction_receive.is_tipo		 							= lo_combox.getSelectedItem().toString();
							}

							// A clone is given to the manager. The cheque object, though, is added
							// to the manager's copy and not to io_transaction_receive.
							TransactionManagerGet().TransactionSet(io_transaction_receive.clone());// Define o objeto TO corrente da Transacao
							TransactionManagerGet().TransactionGet().TransacaoChequeAdd(io_transaction_cheque);		
							// Trata as operacoes de confirmacao e desfazimento //													
							if (io_tag_padrao.is_tipo_operacao_confirmacao != null && io_tag_padrao.is_tipo_operacao_confirmacao.equalsIgnoreCase(HEADER_CNF))
							{
								VeSInteger ln_automacao_sequencial	= io_transaction_receive.in_sequencial_client;
								
								//Verificar se o sequencial vindo da automacao existe. Se existir, recuperemos a transação
								io_transaction_pendente = io_hmp_transaction_pendente.get(io_transaction_receive.in_sequencial_client);

								if (io_transaction_pendente != null)
								{
									io_transaction_receive = io_transaction_pendente;
									io_hmp_transaction_pendente.remove(io_transaction_receive.in_sequencial_client);//Remove a transacao da lista de transacoes pendentes.
								}
								//Caso contrário, usa a última transação pendente.
								else if (!io_hmp_transaction_pendente.isEmpty())
								{
									VeSInteger ln_ultimo_sequencial_pendente							= io_hmp_transaction_pendente.lastKey();
									io_transaction_pendente = io_hmp_transaction_pendente.get(ln_ultimo_sequencial_pendente);

									if (io_transaction_pendente != null)
									{
										io_transaction_receive = io_transaction_pendente;
										
										io_hmp_transaction_pendente.remove(ln_ultimo_sequencial_pendente);
										
										//Registra a divergência de sequencial na mensagem da transação
										io_transaction_receive.is_resposta_mensagem									= "Transação confirmada com sequencial diferente: Sequencial enviado pela Automação (" + ln_automacao_sequencial + ") e deveria ser (" + ln_ultimo_sequencial_pendente + ")";
									}
								}

								io_transaction_receive.is_resposta								= "000";
							}
							else if (io_tag_padrao.is_tipo_operacao_confirmacao != null && io_tag_padrao.is_tipo_operacao_confirmacao.equalsIgnoreCase(DalbeTorClientAutomationInteractionFile.HEADER_NCN)) // Operação de desfazimento
							{
								//Verificar se o sequencial vindo da automacao existe. Se existir, recuperemos a transação
								io_transaction_pendente = io_hmp_transaction_pendente.get(io_transaction_receive.in_sequencial_client);

								if (io_transaction_pendente != null)
								{
									io_transaction_receive = io_transaction_pendente;
									io_hmp_transaction_pendente.remove(io_transaction_receive.in_sequencial_client);//Remove a transacao da lista de transacoes pendentes.
								}
								//Caso contrário, usa a última transação pendente.
								else if (!io_hmp_transaction_pendente.isEmpty())
								{
									io_transaction_pendente		= (io_hmp_transaction_pendente.get(io_hmp_transaction_pendente.lastKey()));

									if (io_transaction_pendente != null)
									{
										io_transaction_receive = io_transaction_pendente;
									    io_hmp_transaction_pendente.remove(io_hmp_transaction_pendente.lastKey());//Remove a transacao da lista de transacoes pendentes.
									 }					
								}
								//Se configurado para não solicitar confirmação, desfaz direto
								if (ib_solicitar_confirmacao_desfazimento != null && !ib_solicitar_confirmacao_desfazimento)
								{
									io_transaction_receive.is_resposta					= "078";
								}
								//Caso contrário, pergunta ao operador.
								else
								{
									Object lo_resposta =  VBIWindowMessage.QuestionShow("A automação solicitou o cancelamento da venda.\r\nConfirma o cancelamento ?");
									// Only the YES option counts as undo; closing the dialog or
									// choosing NO keeps the transaction.
									io_transaction_receive.is_resposta 				= lo_resposta == VBIWindowMessage.YES_OPTION ? "078" : "000";
									io_transaction_receive.is_resposta_mensagem 		= "O operador selecionou " + lo_resposta + " para desfazer a transação";
								}
							}
			
							// When no adjustment was given, the field is forced to null so a value
							// from a cloned or earlier object is not used.
							if (!ib_valor_ajuste)													//---------> Valida se o valor do ajuste foi preenchido.
							{
								io_transaction_receive.in_valor_ajuste			= null; 			// Caso nao tenha sido preenchido, atribui null para a variável valor do ajuste.
							}
							else																	//---------> O ajuste não pode ser maior que o valor da transação.
							{
								// The adjustment is rebuilt from its digits, so a negative
								// adjustment is compared by its absolute value. For example, -5.00
								// becomes 5.00 and is rejected when the amount is 4.00.
								VeSDecimal ln_valor_ajuste	= new VeSDecimal(io_transaction_receive.in_valor_ajuste.toString().replaceAll("[^0-9]", ""), false, 2);

								if
									(
										io_transaction_receive.in_valor != null
										&&
										ln_valor_ajuste.compareTo(io_transaction_receive.in_valor) > 0					
									)
								{
									VBIFile.StringToFile(PATH_TO_RESP_TMP_001, io_tag_padrao.is_tipo_operacao + io_tag_padrao.is_identificacao + "009-000 = 78\r\n028-000 = 000" + "\r\n" + "030-000 = Valor absoluto do Ajuste (R$" + ln_valor_ajuste + ") não pode ser maior que o Valor da Transação (R$" + io_transaction_receive.in_valor + ")" + "\r\n" + "999-999 = 0", false);
									VBIFile.FileRename(PATH_TO_RESP, "IntPos.tmp", "IntPos.001");
									throw(new Exception("Valor absoluto do Ajuste (R$" + ln_valor_ajuste + ") não pode ser maior que o Valor da Transação (R$" + io_transaction_receive.in_valor + ")"));
								}
							}

							// This reset covers the success path; the failure handler below clears
							// the flag as well.
							ib_valor_ajuste													=  false;
							
							// ATV is only answered through the status file; every other type is
							// sent to the manager, which later calls Send().
							if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CLIENT_ATIVAR.equals(io_transaction_receive.is_tipo))
							{
								Request();
							}
						}
						catch (Exception e) 
						{
							// On any failure the manager's current transaction is cleared and the
							// operator sees an error window. The loop then goes on with the next
							// request.
							ib_valor_ajuste													=  false;
							TransactionManagerGet().TransactionSet(null);
							new VBIWindowException("Falha no processamento. Refaça a transação.", e);
						}
					}
					else
					{
						// Ativo.001 is written only when missing, with the application name and
						// version plus a ddMMHHmmss timestamp in tag 016. This acts as the
						// client's heartbeat for the automation.
						if (TransactionManagerGet().io_client_to_server.isActive() && !VBIFile.FileExists(PATH_TO_RESP_ATV_001))
						{
							try 
							{
								VBIFile.StringToFile											
								(
										PATH_TO_RESP_ATV_001, 
										"000-000" + 
										" = " + 
										DalbeTorClient.ApplicationNameGet() + 
										" " + 
										DalbeTorClient.ApplicationVersionGet() + 
										"\r\n" + 
										"016-000" + 
										DalbeTorClientAutomationInteractionFile.IGUAL + 
										new VBIDatetime().toString("ddMMHHmmss") + 
										"\r\n" + 
										"999-999 = 0", 
										false
								);
							}
							catch(Exception e){}
						}

						// Waiting on the thread's own monitor gives a 1 s pause that interrupt()
						// can end early, which raises InterruptedException and leaves the loop.
						synchronized (Thread.currentThread()) 
						{
							Thread.currentThread().wait(1000);
						}
					}
				}
			}

			// On a normal loop exit Ativo.001 is removed so the automation stops seeing the client
			// as active. An InterruptedException skips this step.
			try 
			{
				VBIFile.FileDelete(PATH_TO_RESP_ATV_001);
			}
			catch (VBIFile.VBIFileInputOutputException e) 
			{
			}
		}
		catch(InterruptedException ex)
		{
			System.err.println("Alert: V$PagueClientAutomationInteractionFile.ThreadRead().Finalize()");
		}
	}
	
	/**
	 * Creates each missing folder, including parents. The result is only printed; nothing is
	 * thrown.
	 */
	private void DiretorioCriar(String[] as_diretorio)
	{
		for (String ls_diretorio : as_diretorio)
		{
			if (!VBIFile.DirectoryExists(ls_diretorio))
			{
				if
				(
						!VBIFile.DirectoryCreate(ls_diretorio, true)
				)
				{
					System.out.println("Não foi possível criar o diretório (" + ls_diretorio + ") de forma automática. Favor criá-lo manualmente");
				}
				else
				{
					System.out.println("Diretório (" + ls_diretorio + ") criado com sucesso");
				}
			}
			else
			{
				System.out.println("Diretório (" + ls_diretorio + ") já existe");
			}
		}				
	}
	
	/**
	 * Returns true only for a line with exactly 3 characters before the first "-", then " = ", and
	 * a part of 3 characters after trimming between them. For example "003-000 = 5" passes and
	 * "03-000 = 5" fails. Whether the tag is numeric is checked by the caller.
	 */
	private final boolean TagConsistir(String as_tag)
	{
		//Valida o formato XXX-XXX = VALOR
		int ln_position_tag_separator 		= 0;
		int ln_position_value_separator		= 0;

		if
		(
			 (ln_position_tag_separator 		= as_tag.indexOf(DalbeTorClientAutomationInteractionFile.HIFEN)) 			!= -1
			 &&
			 as_tag.substring(0, ln_position_tag_separator).length()				
			 ==
			 3
			 &&
			 (ln_position_value_separator 		= as_tag.indexOf(DalbeTorClientAutomationInteractionFile.IGUAL)) 			!= -1
			 &&
			 as_tag.substring(ln_position_tag_separator + 1,  ln_position_value_separator).trim().length() 			== 3
		)
		{
			return(true);
		}
		
		return(false);
	}
	
	/**
	 * True when something other than spaces follows the first " = ". The caller has already made
	 * sure the separator exists.
	 */
	private final boolean TagConteudoConsistir(String as_tag)
	{
		if
		(
			  as_tag.substring(as_tag.indexOf(DalbeTorClientAutomationInteractionFile.IGUAL) + DalbeTorClientAutomationInteractionFile.IGUAL.length()).trim().length() > 0
		)
		{
			return(true);
		}
		
		return(false);
	}
	
	/**
	 * Works out the code for tags 011 and 730 from the manager's current transaction; 99 is the
	 * default when the response is not OK. Credit gives 10 (cash), 11 (store-financed), 12
	 * (financed by the administradora) or 13 (pre-authorisation). Debit gives 20 (cash), 22
	 * (instalments) or 21 (other). Any other card type gives 30.
	 */
	private final VeSInteger Tag11Montar()
	{
		VeSInteger ln_codigo_transacao	= new VeSInteger(99L);// Erro com codigo padrao igual 99
		
		if
		(
				 DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(TransactionManagerGet().TransactionGet().is_resposta)
				
		)
		{
			if("ADM".equalsIgnoreCase(io_tag_padrao.is_tipo_operacao_confirmacao))//Uma operacao administrativa
			{
				if (TransactionManagerGet().TransactionGet().is_tipo != null)
				{
					ln_codigo_transacao		= DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR.equals(TransactionManagerGet().TransactionGet().is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(TransactionManagerGet().TransactionGet().is_tipo) ? new VeSInteger(0L) : DalbeTorUtil.TRANSACAO_TIPO_LOTE_PROCESSAR.equals(TransactionManagerGet().TransactionGet().is_tipo) ? new VeSInteger(1L) : DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE.equals(TransactionManagerGet().TransactionGet().is_tipo) ? new VeSInteger(91L) : DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL.equals(TransactionManagerGet().TransactionGet().is_tipo) ? new VeSInteger(92L) : new VeSInteger(99L);
					// Side effect: once an ADM reply is answered, the combo box is switched off.
					ib_tela_administrativa_apresentar		= false;
				}
			}
			else if (TransactionManagerGet().TransactionGet().TransacaoCartaoGet() != null && TransactionManagerGet().TransactionGet().is_tipo != null)
			{
				ln_codigo_transacao	= DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(TransactionManagerGet().TransactionGet().TransacaoCartaoGet().is_tipo) ? !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equalsIgnoreCase(TransactionManagerGet().TransactionGet().is_tipo) && !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equalsIgnoreCase(TransactionManagerGet().TransactionGet().is_tipo) ? DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA.equals(TransactionManagerGet().TransactionGet().is_pagamento) ? new VeSInteger(10L) : DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(TransactionManagerGet().TransactionGet().is_financiado) ? new VeSInteger(11L) : new VeSInteger(12L) : new VeSInteger(13L) : DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(TransactionManagerGet().TransactionGet().TransacaoCartaoGet().is_tipo) ? DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA.equals(TransactionManagerGet().TransactionGet().is_pagamento) ? new VeSInteger(20L) : DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals(TransactionManagerGet().TransactionGet().is_pagamento) ? new VeSInteger(22L) : new VeSInteger(21L) : new VeSInteger(30L);
			}
		}
		
		return(ln_codigo_transacao);
	}
	
	/**
	 * Rebuilds the current line as "NNN-SSS = value" plus CRLF. The value is trimmed, so extra
	 * spacing from the input is normalised.
	 */
	private String TagMontar()
	{
		return(is_tag + HIFEN + is_special_tag + IGUAL + is_value + "\r\n");
	}
	
	/**
	 * Builds the IntPos.001 reply from the finished transaction. It writes IntPos.tmp, then
	 * renames it, at once or, for chip cards, only after the card is removed. ATV and null
	 * transactions get no reply.
	 */
	@Override
	public final void Send(DalbeTorTransacao ao_transaction) throws VBIFile.VBIFileInputOutputException, VBIFile.VBIFileFileNotFoundException
	{
		if (ao_transaction != null) 
		{
			if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CLIENT_ATIVAR.equals(ao_transaction.is_tipo))
			{
                //Guarda a transação como pendente de confirmação pela automação
                if(ao_transaction.in_perna != null && (ao_transaction.in_perna.compareTo(2L) == 0))
                {
                    io_hmp_transaction_pendente.put(ao_transaction.in_sequencial_client, ao_transaction.clone());
                 }
                
                String ls_vencimento_data = "";
                int ln_1;
                    
                if (ao_transaction.id_parcela_vencimento != null)
                {
                    for (ln_1 = 0; ln_1 < ao_transaction.id_parcela_vencimento.length; ln_1++)
                    {
                        ls_vencimento_data	+= "019" + HIFEN + VeSNumber.format(ln_1 + 1, "000") + IGUAL + ao_transaction.id_parcela_vencimento[ln_1].toString("ddMMyyyy") + "\r\n";
                    }
                }
                    
                //Sem datas informadas: calcula vencimentos mensais a partir do início da transação
                else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals(ao_transaction.is_pagamento) && ao_transaction.in_parcelas != null)
                {
                    int ln_parcelas;

                	VBIDatetime lo_data_atual						= ao_transaction.id_transacao_inicio;
                    
                    // With no dates given, instalment i falls due i+1 months after the start. For
                    // example, a start on 10/01 with 3 instalments gives 10/02, 10/03 and 10/04.
                    // If id_transacao_inicio is null, this throws.
                    for ( ln_parcelas = 0; ln_parcelas < ao_transaction.in_parcelas.intValue(); ln_parcelas++)
                    {
                        ls_vencimento_data	+= "019" + HIFEN + VeSNumber.format(ln_parcelas + 1, "000") + IGUAL + lo_data_atual.Add(new VBIPeriod(0L, ln_parcelas + 1, 0L)).toString("ddMMyyyy") + "\r\n";
                    }
                }
                
                String ls_valor_vencimento = "";
                
                if (ao_transaction.in_parcela_valor != null)
                {
                    for (ln_1 = 0; ln_1 < ao_transaction.in_parcela_valor.length; ln_1++)
                    {
                        ls_valor_vencimento += "020" + HIFEN + VeSNumber.format(ln_1 + 1, "000") + IGUAL + VeSNumber.format(ao_transaction.in_parcela_valor[ln_1], "###,###,##0.00").replaceAll("[^0-9]", "") + "\r\n";
                    }
                }
                
                //Sem valores informados: divide o valor total pela quantidade de parcelas
                else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals(ao_transaction.is_pagamento) && ao_transaction.in_parcelas != null && ao_transaction.in_valor != null)
                {
                    int ln_parcelas;
                    
                    for ( ln_parcelas = 0; ln_parcelas < ao_transaction.in_parcelas.intValue(); ln_parcelas++)
                    {
                        // Each instalment is the same full division of the total and the remainder
                        // is not spread. Non-digits are stripped to give cents: 100.00 / 3
                        // formatted as "33,33" is sent as 3333.
                        ls_valor_vencimento	+= "020" + HIFEN + VeSNumber.format(ln_parcelas + 1, "000") + IGUAL + VeSNumber.format(ao_transaction.in_valor.divide(ao_transaction.in_parcelas.intValue()), "###,###,##0.00").replaceAll("[^0-9]", "") + "\r\n";
                    }
                }
                
				String ls_via_comprovante = "";

    			// is_impressao_via chooses which receipts go into tag 029. With no setting, 029 is
    			// left empty and the receipts go only into 711/713/715.
    			if ( is_impressao_via != null) 
    			{
    				io_tag_padrao.is_comprovantes													= ao_transaction.is_comprovante_primeira_via != null ? ao_transaction.is_comprovante_primeira_via : "";
    				io_tag_padrao.is_comprovantes													= io_tag_padrao.is_comprovantes + (ao_transaction.is_comprovante_segunda_via != null ? ao_transaction.is_comprovante_segunda_via : (ao_transaction.is_comprovante_resumido != null ? ao_transaction.is_comprovante_resumido : ""));

                    if ("Padrão".equalsIgnoreCase(is_impressao_via)) // Preferencialmente envia a primeira via, quando não está disponível envia a segunda via, quando não está disponível envia o resumido.
                    {
	    				ls_via_comprovante			= ao_transaction.is_comprovante_primeira_via != null ? ao_transaction.is_comprovante_primeira_via 	: 
	    					                        ao_transaction.is_comprovante_segunda_via != null ? ao_transaction.is_comprovante_segunda_via 	: 
	    				                            ao_transaction.is_comprovante_resumido    != null ? ao_transaction.is_comprovante_resumido 		: "";     
	    								
	    				io_tag_padrao.is_comprovantes	= ComprovanteAlimentar(io_tag_padrao.is_comprovantes, "029");
    				} 
                    else if ("Todos".equalsIgnoreCase(is_impressao_via)) 
                    {
	    				ls_via_comprovante			= ao_transaction.is_comprovante_primeira_via != null ? ao_transaction.is_comprovante_primeira_via 	: ao_transaction.is_comprovante_segunda_via != null ? ao_transaction.is_comprovante_segunda_via : ao_transaction.is_comprovante_resumido != null ? ao_transaction.is_comprovante_resumido : "";     
	    				
	    				io_tag_padrao.is_comprovantes	= ComprovanteAlimentar(io_tag_padrao.is_comprovantes, "029");
	    				io_tag_padrao.is_paygo_comprovante_resumido	= ComprovanteAlimentar(ao_transaction.is_comprovante_resumido, "711");
	    				io_tag_padrao.is_paygo_comprovante_1via		= ComprovanteAlimentar(ao_transaction.is_comprovante_primeira_via, "713");
	    				io_tag_padrao.is_paygo_comprovante_2via		= ComprovanteAlimentar(ao_transaction.is_comprovante_segunda_via, "715");
     				} 
                    else if ("Resumido".equalsIgnoreCase(is_impressao_via)) 
                    {
	    				ls_via_comprovante			= ao_transaction.is_comprovante_primeira_via != null ? ao_transaction.is_comprovante_primeira_via 	: ao_transaction.is_comprovante_segunda_via != null ? ao_transaction.is_comprovante_segunda_via : ao_transaction.is_comprovante_resumido != null ? ao_transaction.is_comprovante_resumido : ""; 
	    				io_tag_padrao.is_comprovantes	= ComprovanteAlimentar(ls_via_comprovante, "029");
	    				io_tag_padrao.is_paygo_comprovante_resumido	= ComprovanteAlimentar(ao_transaction.is_comprovante_resumido, "711");
	    				io_tag_padrao.is_paygo_comprovante_1via		= ComprovanteAlimentar(ao_transaction.is_comprovante_primeira_via, "713");
	    				io_tag_padrao.is_paygo_comprovante_2via		= ComprovanteAlimentar(ao_transaction.is_comprovante_segunda_via, "715");
	 				} 
                    else 
                    {
	    				ls_via_comprovante			= "Via Lojista".equalsIgnoreCase(is_impressao_via) && ao_transaction.is_comprovante_segunda_via != null ? ao_transaction.is_comprovante_segunda_via
	    											: "Via Portador".equalsIgnoreCase(is_impressao_via) && ao_transaction.is_comprovante_primeira_via != null ? ao_transaction.is_comprovante_primeira_via
	    											: ao_transaction.is_comprovante_resumido != null ? ao_transaction.is_comprovante_resumido : "";
	    				// For the general statement with no via available, the combined text built
	    				// above is sent instead.
	    				if (ls_via_comprovante.isEmpty() && DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO_GERAL.equalsIgnoreCase(ao_transaction.is_tipo))
	    				{
	    					ls_via_comprovante		= io_tag_padrao.is_comprovantes;
	    				}
	    				io_tag_padrao.is_comprovantes	= ComprovanteAlimentar(ls_via_comprovante, "029");
	    			}
    			}        
    			else 
    			{
					io_tag_padrao.is_comprovantes									= ComprovanteAlimentar("", "029");
    				io_tag_padrao.is_paygo_comprovante_resumido	= ComprovanteAlimentar(ao_transaction.is_comprovante_resumido, "711");
    				io_tag_padrao.is_paygo_comprovante_1via		= ComprovanteAlimentar(ao_transaction.is_comprovante_primeira_via, "713");
    				io_tag_padrao.is_paygo_comprovante_2via		= ComprovanteAlimentar(ao_transaction.is_comprovante_segunda_via, "715");
    			}
				
				if (ao_transaction.TransacaoChequeGet() != null)
                {
        			// Cheque tags parsed from the request take precedence and are echoed back;
        			// transaction values are used only for tags that arrived empty.
        			io_tag_padrao.is_cmc7 					= !io_tag_padrao.is_cmc7.isEmpty() ? io_tag_padrao.is_cmc7 : ao_transaction.TransacaoChequeGet().is_cheque_cmc7 != null && !ao_transaction.TransacaoChequeGet().is_cheque_cmc7.isEmpty() ? "005-000 = " + ao_transaction.TransacaoChequeGet().is_cheque_cmc7 + "\r\n" : "";
        			io_tag_padrao.is_banco 					= !io_tag_padrao.is_banco.isEmpty() ? io_tag_padrao.is_banco : ao_transaction.TransacaoChequeGet().in_cheque_banco != null  ?  "033-000 = " + ao_transaction.TransacaoChequeGet().in_cheque_banco + "\r\n" : "";
        			io_tag_padrao.is_agencia 				= !io_tag_padrao.is_agencia.isEmpty() ? io_tag_padrao.is_agencia : ao_transaction.TransacaoChequeGet().in_cheque_agencia !=null ?  "034-000 = " + ao_transaction.TransacaoChequeGet().in_cheque_agencia + "\r\n" : "";
        			
        			io_tag_padrao.is_conta_corrente 		= !io_tag_padrao.is_conta_corrente.isEmpty() ? io_tag_padrao.is_conta_corrente : ao_transaction.TransacaoChequeGet().in_cheque_conta != null ?  "036-000 = " + ao_transaction.TransacaoChequeGet().in_cheque_conta + "\r\n" : "";
        			io_tag_padrao.is_numero_cheque 		    = !io_tag_padrao.is_numero_cheque.isEmpty() ? io_tag_padrao.is_numero_cheque : ao_transaction.TransacaoChequeGet().in_cheque_numero != null ?  "038-000 = " + ao_transaction.TransacaoChequeGet().in_cheque_numero + "\r\n" : "";
        			
        			io_tag_padrao.is_documento_pessoa 		= !io_tag_padrao.is_documento_pessoa.isEmpty() ? io_tag_padrao.is_documento_pessoa : ao_transaction.TransacaoChequeGet().is_cheque_cnpj_cpf != null && !ao_transaction.TransacaoChequeGet().is_cheque_cnpj_cpf.isEmpty() ? "007-000 = " + ao_transaction.TransacaoChequeGet().is_cheque_cnpj_cpf + "\r\n" : "";
                }
                
                io_tag_padrao.is_rede_nome 				= ao_transaction.is_rede != null ? "010-000 = " + ao_transaction.is_rede + "\r\n" : "";
                io_tag_padrao.is_numero_nsu 			= ao_transaction.in_nsu_rede != null ? "012-000 = " + ao_transaction.in_nsu_rede + "\r\n" : ao_transaction.in_nsu != null ? "012-000 = " + ao_transaction.in_nsu + "\r\n" : "";
                io_tag_padrao.is_resposta_video					= ao_transaction.is_resposta_video != null ? "031-000 = "+ ao_transaction.is_resposta_video +"\r\n" : "";
                io_tag_padrao.is_data_pre_datado 		= ao_transaction.id_pre_datado != null ? "024-000 = "+ ao_transaction.id_pre_datado.toString("ddMMyyyy") + "\r\n" : "";
                io_tag_padrao.is_nsu_cancelado 			= ao_transaction.in_nsu_original != null ? "025-000 = "+ ao_transaction.in_nsu_original +"\r\n" : "";
                if (ao_transaction.TransacaoTelefoneGet() != null && ao_transaction.TransacaoTelefoneGet().in_telefone_valor_recarga != null && ao_transaction.TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(0L) > 0)
                {
                	// For a phone top-up with a positive top-up amount, the amount overwrites
                	// in_valor on the passed transaction itself.
                	ao_transaction.in_valor   = ao_transaction.TransacaoTelefoneGet().in_telefone_valor_recarga;
                }
                //Valor total incluindo o saque
                VeSDecimal ln_valor_diferenciado = ao_transaction.in_valor != null && ao_transaction.in_valor_saque != null ? ao_transaction.in_valor.add(ao_transaction.in_valor_saque) : ao_transaction.in_valor;  
                
                // Tag 003 carries the amount plus any cash withdrawal, as digits in cents; tag 707
                // then gives the original amount when the two differ.
                io_tag_padrao.is_valor_total =  ln_valor_diferenciado   != null 										   ?  "003-000 = "+ VeSNumber.format(ln_valor_diferenciado, "###,###,##0.00").replaceAll("[^0-9]", "") +"\r\n" : "";

				// Auth code, timestamps, card issuer and amount details are sent only for response
				// "000". Every other response clears them, receipts included.
				if (ao_transaction.is_resposta != null && "000".equals(ao_transaction.is_resposta))
                {
                	io_tag_padrao.is_autorizacao_codigo 	= ao_transaction.is_autorizacao != null ? "013-000 = "+ ao_transaction.is_autorizacao + "\r\n" : "";
                	io_tag_padrao.is_timestamp_host 		= ao_transaction.id_transacao_inicio != null ? "015-000 = " + ao_transaction.id_transacao_inicio.toString("ddMMHHmmss") + "\r\n" : "";
					io_tag_padrao.is_transacao_data 		= ao_transaction.id_transacao_inicio != null ? "022-000 = "+ ao_transaction.id_transacao_inicio.toString("ddMMyyyy")+"\r\n" : "";
	                io_tag_padrao.is_transacao_hora 		= ao_transaction.id_transacao_inicio != null ? "023-000 = "+ ao_transaction.id_transacao_inicio.toString("HHmmss")+ "\r\n" : "";
				
                    String ls_administradora	= ao_transaction.TransacaoCartaoGet() == null ? null : io_hmp_administratora.get(ao_transaction.TransacaoCartaoGet().is_administradora + " " + ao_transaction.TransacaoCartaoGet().is_tipo);
                        
					io_tag_padrao.is_nome_administradora			= ls_administradora != null ? "040-000 = "+ ls_administradora + "\r\n" : io_tag_padrao.is_nome_administradora != null && !io_tag_padrao.is_nome_administradora.isEmpty() ? io_tag_padrao.is_nome_administradora : (ao_transaction.TransacaoCartaoGet() == null ? "" : ao_transaction.TransacaoCartaoGet().is_administradora != null ? "040-000 = "+ ao_transaction.TransacaoCartaoGet().is_administradora +"\r\n" : ""); 

                    io_tag_padrao.is_rede_cnpj						= ao_transaction.is_rede_cnpj != null ? "600-000 = "+ ao_transaction.is_rede_cnpj[0] +"\r\n" : "";

					if (ln_valor_diferenciado != null && ln_valor_diferenciado.compareTo(ao_transaction.in_valor) != 0)
                    {
						io_tag_padrao.is_paygo_valor_original 	= ao_transaction.in_valor != null ? "707-000 = "+ VeSNumber.format(ao_transaction.in_valor, "###,###,##0.00").replaceAll("[^0-9]", "") +"\r\n" : "";
                    }

					// Tag 706 capacity flags decide this: "1" or "3" allows change (708), and "2"
					// or "3" allows a discount (709).
					io_tag_padrao.is_paygo_valor_troco 	= ao_transaction.in_valor_saque != null && (io_tag_padrao.is_paygo_capacidade_automacao.contains("1") || io_tag_padrao.is_paygo_capacidade_automacao.contains("3")) ? "708-000 = " + VeSNumber.format(ao_transaction.in_valor_saque, "###,###,##0.00").replaceAll("[^0-9]", "") + "\r\n" : "";

					io_tag_padrao.is_paygo_valor_desconto 	= ao_transaction.in_valor_ajuste != null && io_tag_padrao.is_paygo_capacidade_automacao.contains("2") || ao_transaction.in_valor_ajuste != null && io_tag_padrao.is_paygo_capacidade_automacao.contains("3") ? "709-000 = "+ VeSNumber.format(ao_transaction.in_valor_ajuste.abs(), "###,###,##0.00").replaceAll("[^0-9]", "") +"\r\n" : "";
				}
                else
                {
                	io_tag_padrao.is_autorizacao_codigo = io_tag_padrao.is_timestamp_host = io_tag_padrao.is_transacao_data = io_tag_padrao.is_transacao_hora = io_tag_padrao.is_paygo_comprovante_resumido = io_tag_padrao.is_paygo_comprovante_1via = io_tag_padrao.is_paygo_comprovante_2via = io_tag_padrao.is_comprovantes = "";
                }

				if (io_tag_padrao.is_identificacao == null || io_tag_padrao.is_identificacao.isEmpty())
				{
					// This fallback has no trailing CRLF, so it runs straight into the next tag in
					// the reply.
					io_tag_padrao.is_identificacao = ao_transaction.in_sequencial_client != null ? "001-000 = " + ao_transaction.in_sequencial_client : "";
				}

				//----- Deleta o arquivo caso ele exista -----//
				if (VBIFile.FileExists(PATH_TO_RESP + REQ_DEFAULT_NAME))
				{
					VBIFile.FileDelete(PATH_TO_RESP + REQ_DEFAULT_NAME);
				}
				
				// The reply is one long concatenation in a fixed tag order. Parsed tags come
				// before values from the transaction, and the reply always ends with the 999-999
				// trailer.
				VeSInteger ln_codigo_transacao = Tag11Montar();
				String lsSend = io_tag_padrao.is_tipo_operacao + io_tag_padrao.is_identificacao + io_tag_padrao.is_documento_fiscal + (io_tag_padrao.is_valor_total == null || io_tag_padrao.is_valor_total.isEmpty() ? (ao_transaction.in_valor != null ? "003-000 = " + VeSNumber.format(ao_transaction.in_valor, "###,###,##0.00").replaceAll("[^0-9]", "") + "\r\n" : "") : io_tag_padrao.is_valor_total) + io_tag_padrao.is_moeda + io_tag_padrao.is_cmc7 + io_tag_padrao.is_tipo_pessoa + io_tag_padrao.is_documento_pessoa + io_tag_padrao.is_data_cheque + "009-000 = " + (DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ao_transaction.is_resposta) ? "0" : ao_transaction.is_resposta != null ? VeSUtil.Decimal(ao_transaction.is_resposta) ? new VeSInteger(ao_transaction.is_resposta) : ao_transaction.is_resposta : "78") + "\r\n" + io_tag_padrao.is_rede_nome + io_tag_padrao.is_codigo_rede_autorizadora + (io_tag_padrao.is_tipo_transacao != null && !io_tag_padrao.is_tipo_transacao.isEmpty() ? io_tag_padrao.is_tipo_transacao : (ln_codigo_transacao == null ? "" : "011-000 = "+ VeSNumber.format(ln_codigo_transacao, "00") +"\r\n")) + io_tag_padrao.is_numero_nsu + io_tag_padrao.is_autorizacao_codigo + (ao_transaction.in_sequencial != null ? "014-000 = "+ VeSString.Align(ao_transaction.in_sequencial.toString(), 10, 2)+"\r\n" : "") + io_tag_padrao.is_timestamp_host + (!io_tag_padrao.is_tipo_parcelamento.isEmpty() ? io_tag_padrao.is_tipo_parcelamento :
									DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals(ao_transaction.is_pagamento) ? "017-000 = " + (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(ao_transaction.is_financiado) ? 0 : 1) + "\r\n" : "") + "018-000 = " + (ao_transaction.in_parcelas != null ? VeSNumber.format(ao_transaction.in_parcelas, "00") : "01") + "\r\n" + ls_vencimento_data + ls_valor_vencimento + io_tag_padrao.is_transacao_data + io_tag_padrao.is_transacao_hora + io_tag_padrao.is_data_pre_datado + io_tag_padrao.is_nsu_cancelado + io_tag_padrao.is_timestamp_transacao_cancelada + "027-000 = " + new VBIDatetime().toString("MMdd") + (ao_transaction.in_nsu != null ? ao_transaction.in_nsu : "000000") + VeSNumber.format(io_tag_padrao.in_rede_codigo, "00") + "\r\n" + io_tag_padrao.is_guarda_cupom + (ls_via_comprovante != null && !ls_via_comprovante.isEmpty() ? "028-001 = " + VeSNumber.format(ls_via_comprovante.split("\n").length, "000") + "\r\n" : "") + io_tag_padrao.is_comprovantes + (DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ao_transaction.is_resposta) ? "030-000 = APROVADA\r\n" : "030-000 = NEGADA\r\n") + io_tag_padrao.is_resposta_video + io_tag_padrao.is_autenticacao + io_tag_padrao.is_banco + io_tag_padrao.is_agencia + io_tag_padrao.is_agencia_dc + io_tag_padrao.is_conta_corrente + io_tag_padrao.is_conta_corrente_dc + io_tag_padrao.is_numero_cheque + io_tag_padrao.is_numero_cheque_dc + io_tag_padrao.is_nome_administradora + io_tag_padrao.is_cheque_compensacao + io_tag_padrao.is_estabelecimento_codigo + io_tag_padrao.is_ddd + io_tag_padrao.is_telefone_numero + io_tag_padrao.is_entrada_documento_numero + io_tag_padrao.is_documento_numero + io_tag_padrao.is_codigo_rede + io_tag_padrao.is_tipo_consulta + io_tag_padrao.is_numero_crm + io_tag_padrao.is_cheque_quantidade_dias_consultado + io_tag_padrao.is_cheque_quantidade_consulta + io_tag_padrao.is_codigo_item_venda + io_tag_padrao.is_ciclos_pular + io_tag_padrao.is_codigo_plano + io_tag_padrao.is_numero_cupom_fiscal + io_tag_padrao.is_data_emissao_fiscal + io_tag_padrao.is_valor_minimo_recarga_prepago + io_tag_padrao.is_indicador_parametro_prepago + io_tag_padrao.is_indicador_parametro_bonus + io_tag_padrao.is_indicador_parametro_bonus + io_tag_padrao.is_codigo_consulta + io_tag_padrao.is_forma_saida_dados + io_tag_padrao.is_dados_adicionais_cartao_prepago + io_tag_padrao.is_numero_cartao_ccs + io_tag_padrao.is_dados_adicionais_cartao_bonus + io_tag_padrao.is_tipo_entrada_consulta + io_tag_padrao.is_data_inicio_periodo_consulta + io_tag_padrao.is_subfuncao_cartao_prepago + io_tag_padrao.is_numero_matricula_autorizador + io_tag_padrao.is_numero_contrato_ccs + io_tag_padrao.is_indicacao_venda + io_tag_padrao.is_indicador_tipo_parcelamento + io_tag_padrao.is_data_pagamento_primeira_parcela + io_tag_padrao.is_numero_local_ccs + io_tag_padrao.is_dv_contrato + io_tag_padrao.is_tipo_venda_efetuada + io_tag_padrao.is_numero_matricula_vendedor + io_tag_padrao.is_modalidade_generica + io_tag_padrao.is_tipo_entrada_generica + io_tag_padrao.is_escopo_consulta_generica + io_tag_padrao.is_valor_minimo_venda_prepaga + io_tag_padrao.is_versao_mapeamento + io_tag_padrao.is_forma_pagamento + io_tag_padrao.is_hora_cupom_fiscal + io_tag_padrao.is_numero_matricula_operador + io_tag_padrao.is_valor_maximo_recarga + io_tag_padrao.is_cliente_nome + io_tag_padrao.is_orgao_publico + io_tag_padrao.is_estado_emisso_crm + io_tag_padrao.is_data_expedicao_rg + io_tag_padrao.is_data_nascimento_cliente + io_tag_padrao.is_cliente_definicao + io_tag_padrao.is_cliente_nome_mae + io_tag_padrao.is_cliente_endereco + io_tag_padrao.is_cliente_bairro + io_tag_padrao.is_cliente_cep + io_tag_padrao.is_cliente_cidade + io_tag_padrao.is_cliente_estado + io_tag_padrao.is_cliente_telefone_comercial + io_tag_padrao.is_cliente_ramal + io_tag_padrao.is_funcionario_matricula + io_tag_padrao.is_taxa_percentual_juro + io_tag_padrao.is_valor_minimo_carga_bonus + io_tag_padrao.is_numero_cheque_entrada + io_tag_padrao.is_resposta_consulta_milha + io_tag_padrao.is_forma_entrada_dados + io_tag_padrao.is_indicador_acumulo_milha + io_tag_padrao.is_valor_minimo_recarga + io_tag_padrao.is_ramal_residencial + io_tag_padrao.is_id_ocorrencia + io_tag_padrao.is_codigo_ocorrencia + io_tag_padrao.is_numero_pdv + io_tag_padrao.is_numero_loja + io_tag_padrao.is_valor_minimo_venda_bonus + io_tag_padrao.is_valor_total_produto + io_tag_padrao.is_valor_saldo_disponivel + io_tag_padrao.is_valor_saldo_bloqueado + io_tag_padrao.is_valor_aprovado + io_tag_padrao.is_data_vencimento_cartao_ccs + io_tag_padrao.is_controle_transacao_habilitada + io_tag_padrao.is_controle_transacao_infocard_habilitada + io_tag_padrao.is_controle_transacao_ems_habilitada + io_tag_padrao.is_codigo_operadora + io_tag_padrao.is_operadora_nome + io_tag_padrao.is_controle_transacao_farmacia_habilitada + io_tag_padrao.is_controle_pagamento + io_tag_padrao.is_valor_codigo_barra + io_tag_padrao.is_mensagem_erro_codigo_barra + io_tag_padrao.is_odometro + io_tag_padrao.is_codigo_medicamento + io_tag_padrao.is_tipo_produto_embalagem + io_tag_padrao.is_codigo_embalagem_produto + io_tag_padrao.is_valor_unitario_produto + io_tag_padrao.is_valor_total_pago_produto + io_tag_padrao.is_quantidade_adquirida_produto + io_tag_padrao.is_coleta_receita_medica + io_tag_padrao.is_recnr_produto + io_tag_padrao.is_data_vic_produto + io_tag_padrao.is_valor_maximo_produto + io_tag_padrao.is_valor_unitario_produto_adquiridos + io_tag_padrao.is_valor_reembolso_produto + io_tag_padrao.is_valor_reposicao_produto + io_tag_padrao.is_valor_subsidio_convenio_produto + io_tag_padrao.is_quantidade_devolvida_produto + io_tag_padrao.is_quantidade_produto + io_tag_padrao.is_codigo_cliente + io_tag_padrao.is_valor_repasse + io_tag_padrao.is_valor_aquisicao + io_tag_padrao.is_valor_fabrica + io_tag_padrao.is_quantidade_medicamento_autorizado + io_tag_padrao.is_desconto_produto + io_tag_padrao.is_status_produto + io_tag_padrao.is_descricao_produto + io_tag_padrao.is_dados_complementar + io_tag_padrao.is_valor_pagamento_efetuado + io_tag_padrao.is_receita_medica + io_tag_padrao.is_produto_grupo + io_tag_padrao.is_rede_cnpj + io_tag_padrao.is_tipo_transacao_recarga + io_tag_padrao.is_codigo_autorizacao_farmacia + io_tag_padrao.is_quantidade_produtos_vendidos + io_tag_padrao.is_numero_pdv_venda + io_tag_padrao.is_escopo_cancelamento + io_tag_padrao.is_quantidade_produto_devolvidos + io_tag_padrao.is_forma_pagamento_encargo + io_tag_padrao.is_data_vencimento_encargo + io_tag_padrao.is_cnpj_convenio + io_tag_padrao.is_codigo_desconto + io_tag_padrao.is_data_pdv_comprovante + io_tag_padrao.is_codigo_supervisor + io_tag_padrao.is_retorno_multiplo + io_tag_padrao.is_quantidade_linha_campo_livre + io_tag_padrao.is_campo_livre + io_tag_padrao.is_paygo_valor_original + io_tag_padrao.is_paygo_valor_troco + io_tag_padrao.is_paygo_valor_desconto + io_tag_padrao.is_paygo_qntd_resumido + io_tag_padrao.is_paygo_comprovante_resumido + io_tag_padrao.is_paygo_qntd_comprovante_1via + io_tag_padrao.is_paygo_comprovante_1via + io_tag_padrao.is_paygo_qntd_comprovante_2via + io_tag_padrao.is_paygo_comprovante_2via + "729-000 = " + (DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ao_transaction.is_resposta) ? "2" : "1") + "\r\n" + (ln_codigo_transacao == null ? "" : "730-000 = "+ VeSNumber.format(ln_codigo_transacao, "00") +"\r\n") + (ib_tag_proprietaria != null && ib_tag_proprietaria.booleanValue() ? (ao_transaction.in_nsu_rede != null ? "999-012 = " + ao_transaction.in_nsu_rede + "\r\n" : "") + (ao_transaction.in_sequencial != null ? "999-998 = " + ao_transaction.in_sequencial.toString() + "\r\n" : "") : "") + "999-999 = 0";
				
				VBIFile.StringToFile(PATH_TO_RESP_TMP_001, lsSend, false);

				TraceAutomacao('S', lsSend);

				// The processing window reference is cleared here, which releases the wait loop on
				// tag 000 in run().
				TransactionManagerGet().io_wn_processar									= null;
				
				//Com cartão de chip, a resposta só é liberada após a remoção do cartão
				if (ao_transaction.TransacaoCartaoGet() != null && "Circuito Integrado".equals(ao_transaction.TransacaoCartaoGet().is_entrada))
				{
                    new Thread
                    (
                            new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    try
                                    {
                                        //----- Em loop aguarda o cliente retirar o cartão -----//
                                        while (TransactionManagerGet().io_client.PinpadGet() != null && TransactionManagerGet().io_client.PinpadGet().CartaoRemoverVerificar())
                                        {
                                            Thread.sleep(2000);
                                        }
                                        
                                        VBIFile.FileRename(PATH_TO_RESP, "IntPos.tmp", "IntPos.001");
                                    }
                                    catch(Exception ex)
                                    {
                                    }
                                }
                            }
                    ).start();
				}
				else
				{
					VBIFile.FileRename(PATH_TO_RESP, "IntPos.tmp", "IntPos.001");
				}
			}
		}
	}
	
	private final void Request() throws Exception
	{
		TransactionManagerGet().TransactionRequest(this);
	}

	/**
	 * Prints the trace with line breaks turned into spaces and accents removed; 'S' marks sent
	 * data and anything else marks received data.
	 */
	@Override
    final void TraceAutomacao(char ac_option, String as_buffer)
	{
		switch(ac_option)
    	{
			case 'S':
		   	    System.out.println("-> " + VeSString.AcentoTirar(VeSString.Replace(as_buffer.trim(), "\n", " ")));
			break;
			
			default:
		    	System.out.println("<- " + VeSString.AcentoTirar(VeSString.Replace(as_buffer.trim(), "\n", " ")));
			break;
    	}
	}
	
	//----- Adiciona o comprovante na tag correspondente -----//
	private String ComprovanteAlimentar(String as_comprovante, String as_tag) //Usado nas tags 029, 711, 713 e 715
	{
		String[] ls_guarda_cupom 								= null;
		StringBuilder ls_comprovante 							= new StringBuilder();
	
		if (as_comprovante!= null && !as_comprovante.isEmpty())
		{
			ls_guarda_cupom 									= as_comprovante.split("\n");

			for (int ln_1 = 0; ln_1 < ls_guarda_cupom.length; ln_1++)
			{
				ls_guarda_cupom[ln_1]		 					= ls_guarda_cupom[ln_1].replace("\r", "");
				ls_guarda_cupom[ln_1]			 				= ls_guarda_cupom[ln_1].replace("\n", "");
				
				//Limita a linha a 38 caracteres
				if (ls_guarda_cupom[ln_1].length() > 38) 
				{
					ls_guarda_cupom[ln_1]							= ls_guarda_cupom[ln_1].substring(0, 38);
				}
				
				ls_comprovante.append((as_tag + HIFEN + VeSNumber.format(ln_1 + 1, "000") + IGUAL + "\"" + ls_guarda_cupom[ln_1]+ "\"" + "\r\n"));	//Sequencial da linha impressa
			}
		}
		
		int ln_columns = ls_guarda_cupom != null ? ls_guarda_cupom.length : 0;
		
		//Quantidade de linhas do comprovante na tag correspondente
		switch(Integer.parseInt(as_tag))
		{
			case 29:
				io_tag_padrao.is_guarda_cupom 							= "028-000 = " + ln_columns + "\r\n";
			break;
			
			case 711:
				io_tag_padrao.is_paygo_qntd_resumido 					= "710-000 = " + ln_columns + "\r\n";
			break;
			
			case 713:
				io_tag_padrao.is_paygo_qntd_comprovante_1via 			= "712-000 = " + ln_columns + "\r\n";
			break;
			
			case 715:
				io_tag_padrao.is_paygo_qntd_comprovante_2via 			= "714-000 = " + ln_columns + "\r\n";
		}
		
		return(ls_comprovante.toString());
	}
	
    /**
     * Per-request buffer of ready-to-send "NNN-SSS = value\r\n" lines. Every field starts empty so
     * Send can concatenate them without null checks.
     */
    private final class TagsPadrao
    {
        private String is_tipo_operacao 											= "";//Tag 000: Tipo da operação
        /**
         * This field alone starts null. It holds the raw value of tag 000, for example CRT, CNF or
         * ADM, rather than a formatted line.
         */
        private String is_tipo_operacao_confirmacao 								= null;
        private String is_identificacao 											= "";//Tag 001: - Utilizado para identificar a transação
        private String is_documento_fiscal 											= "";//Tag 002: - Documento Fiscal / Número do Talão
        private String is_valor_total 												= "";//Tag 003: - Valor total da transação em centavos
        private String is_moeda 													= "";//Tag 004: - Indicador da moeda
        private String is_cmc7 														= "";//Tag 005: - Numero do Cheque CMC7 (Caractere magnético de tinta)
        private String is_tipo_pessoa 												= "";// Tag 006: - Tipo de Pessoa: [1 ou 2]    
        private String is_documento_pessoa 											= "";// Tag 007: - Documento da pessoa [CPF / CNPJ]    
        private String is_data_cheque 												= "";// Tag 008: - Data do Cheque  
        private String is_rede_nome 												= "";// Tag 010: Identificador da rede e bandeira
        private int in_rede_codigo													= 0;
        private String is_codigo_rede_autorizadora 									= "";// Tag 010: Código da rede autorizadora
        private String is_tipo_transacao 											= "";// Tag 011: Código correspondente a transação
        private String is_numero_nsu 												= "";// Tag 012: NSU
        private String is_autorizacao_codigo 										= "";// Tag 013: Código de Autorização
        private String is_numero_lote_transacao 									= "";// Tag 014: Número do Lote da Transação
        private String is_timestamp_host 											= "";// Tag 015: Timestamp do host (DDMMHHMMSS)
        private String is_timestamp_local 											= "";// Tag 016: Timestamp (DDMMHHMMSS)
        private String is_tipo_parcelamento 										= "";// Tag 017: Tipo do parcelamento {0: Loja; 1: ADM}
        private String is_quantidade_parcelas 										= "";// Tag 018: Quantidade de parcelas aprovadas   
        private String is_vencimento_parcelas 										= "";// Tag 019: (ARRAY) Data da parcela (ddMMyyyy (Sem /))	
        private String is_valor_parcelas 											= "";// Tag 020: (ARRAY) Valor da parcela   
        private String is_transacao_data 											= "";// Tag 022: DATA da Transação
        private String is_transacao_hora 											= "";// Tag 023: HORA da Transação
        private String is_data_pre_datado 											= "";// Tag 024: Data do pré-datado
        private String is_nsu_cancelado 											= "";// Tag 025: NSU cancelado
        private String is_timestamp_transacao_cancelada 							= "";// Tag 026: Timestamp da transação Cancelada
        private String is_autenticacao 												= "";// Tag 027: Autenticação
        private String is_resposta_video 											= "";// Tag 031: Resposta Vídeo
        private String is_banco 													= "";// Tag 033: Banco  
        private String is_agencia 													= "";// Tag 034: Agência   
        private String is_agencia_dc 												= "";// Tag 035: Digito da agência (Conferência)
        private String is_conta_corrente 											= "";// Tag 036: Conta corrente
        private String is_conta_corrente_dc 										= "";// Tag 037: Conta corrente (Conferência) 
        private String is_numero_cheque 											= "";// Tag 038: Número do Cheque  
        private String is_numero_cheque_dc 											= "";// Tag 039: Número do Cheque (Conferência)  
        private String is_nome_administradora 										= "";// Tag 040: Nome Adm
        private String is_cheque_compensacao 										= "";// Tag 041: (Tipo de compensação)   
        private String is_estabelecimento_codigo 									= "";// Tag 150 subtag 000: Código de conveniência do estabelecimento
        private String is_ddd 														= "";// Tag 150 subtag 001: DDD
        private String is_telefone_numero 											= "";// Tag 150 subtag 002: Telefone de acesso
        private String is_entrada_documento_numero									= "";// Tag 044: Número do documento de identificação.   
        private String is_documento_numero											= "";// Tag 045: Numero De Identficacao
        private String is_codigo_rede 												= "";// Tag 046: Rede  
        private String is_tipo_consulta 											= "";// Tag 047: Tipo de Consulta
        private String is_numero_crm 												= "";// Tag 048: Numero CRM  
        private String is_cheque_quantidade_dias_consultado 						= "";// Tag 049: Quantidade de dias desde a data de vencimento do Cheque até a data da venda
        private String is_cheque_quantidade_consulta								= "";// Tag 051: Quantidade de consultas ao cheque realizada até a Data
        private String is_codigo_item_venda 										= "";// Tag 053: Código Item de Venda
        private String is_ciclos_pular 												= "";// Tag 054: Ciclo a ser pulado na recarga   
        private String is_codigo_plano 												= "";// Tag 055: Código Plano   
        private String is_numero_cupom_fiscal 										= "";// Tag 056: Número do Cupom Fiscal
        private String is_data_emissao_fiscal 										= "";// Tag 057: Data Emissão Fiscal  
        private String is_valor_minimo_recarga_prepago 								= "";// Tag 059: Valor Mínimo Recarga Prepago   
        private String is_indicador_parametro_prepago 								= "";// Tag 060: Versão do parâmetro dispositivo mobile prepago
        private String is_indicador_parametro_bonus 								= "";// Tag 061: Versão do parâmetro dispositivo mobile bonus
        private String is_codigo_consulta 											= "";// Tag 063: Tipo de consulta  
        private String is_forma_saida_dados 										= "";// Tag 064: Forma de Saída de Dados
        private String is_dados_adicionais_cartao_prepago 							= "";// Tag 065: Dados adicionais cartão prepago  
        private String is_numero_cartao_ccs 										= "";// Tag 066: Número do cartão CCS
        private String is_dados_adicionais_cartao_bonus 							= "";// Tag 068: Dados adicionais cartão bonus
        private String is_tipo_entrada_consulta 									= "";// Tag 070: Tipo de entrada utilizada na consulta
        private String is_data_inicio_periodo_consulta 								= "";// Tag 071: Data do início do período
        private String is_subfuncao_cartao_prepago 									= "";// Tag 072: Subfunção cartão prepago
        private String is_numero_matricula_autorizador 								= "";// Tag 077: Número matrícula do supervisor
        private String is_numero_contrato_ccs 										= "";// Tag 078: Número CCS do cliente CCS
        private String is_indicacao_venda 											= "";// Tag 079: Tipo de venda a ser efetuada
        private String is_indicador_tipo_parcelamento 								= "";// Tag 080: Indicador do tipo de parcelamento
        private String is_data_pagamento_primeira_parcela 							= "";// Tag 081: Data de vencimento para pagamento da 1a. parcela
        private String is_numero_local_ccs 											= "";// Tag 082: Número do Local do Cliente CCS
        private String is_dv_contrato 												= "";// Tag 083: Dígito verificador contrato do cliente CCS
        private String is_tipo_venda_efetuada 										= "";// Tag 084: Tipo de venda efetuada
        private String is_numero_matricula_vendedor 								= "";// Tag 085: Número Matrícula do Vendedor
        private String is_modalidade_generica 										= "";// Tag 086: Modalidade da entrada dos dados
        private String is_tipo_entrada_generica 									= "";// Tag 088: Tipo de entrada dados da consulta genérica
        private String is_escopo_consulta_generica 									= "";// Tag 089: Escopo da consulta genérica
        private String is_valor_minimo_venda_prepaga 								= "";// Tag 091: Valor mínimo venda pré-paga
        private String is_versao_mapeamento 										= "";// Tag 092: Versão do mapeamento de blocos (formato AAAAMMDD)
        private String is_forma_pagamento 											= "";// Tag 093: Forma de pagamento
        private String is_hora_cupom_fiscal 										= "";// Tag 094: HORA Emissão Fiscal
        private String is_numero_matricula_operador 								= "";// Tag 097: Número da Matrícula do Operador
        private String is_valor_maximo_recarga 										= "";// Tag 098: Valor Máximo Recarga Prepago
        private String is_cliente_nome 												= "";// Tag 210 subtag 027:  Nome do cliente
        private String is_orgao_publico 											= "";// Tag 210 subtag 028: Órgão publico
        private String is_estado_emisso_crm 										= "";// Tag 210 subtag 029: Estado emissor RG
        private String is_data_expedicao_rg 										= "";// Tag 210 subtag 030: Data Expedição RG
        private String is_data_nascimento_cliente 									= "";// Tag 210 subtag 031: Data de nascimento    
        private String is_cliente_definicao 										= "";// Tag 210 subtag 032: Sexo cliente
        private String is_cliente_nome_mae 											= "";// Tag 210 subtag 033: Nome da mãe
        private String is_cliente_endereco 											= "";// Tag 210 subtag 034: Endereço
        private String is_cliente_bairro 											= "";// Tag 210 subtag 035: Bairro  
        private String is_cliente_cep 												= "";// Tag 210 subtag 036: CEP 
        private String is_cliente_cidade 											= "";// Tag 210 subtag 037: Cidade  
        private String is_cliente_estado 											= "";// Tag 210 subtag 038: Estado  
        private String is_cliente_telefone_comercial 								= "";// Tag 210 subtag 039: Telefone comercial
        private String is_cliente_ramal 											= "";// Tag 210 subtag 040: Ramal  
        private String is_funcionario_matricula 									= "";// Tag 210 subtag 041: Matrícula funcionario
        private String is_taxa_percentual_juro 										= "";// Tag 210 subtag 042: Taxa Percentual juros
        private String is_valor_minimo_carga_bonus 									= "";// Tag 210 subtag 043: Valor mínimo da carga bônus
        private String is_numero_cheque_entrada 									= "";// Tag 210 subtag 044: Número Cheque   
        private String is_resposta_consulta_milha 									= "";// Tag 210 subtag 045: Quantidade milhas atual
        private String is_forma_entrada_dados 										= "";// Tag 210 subtag 046: Forma de entrada dos dados
        private String is_indicador_acumulo_milha 									= "";// Tag 210 subtag 047: Indicador de acúmulo da milha
        private String is_valor_minimo_recarga 										= "";// Tag 210 subtag 048: Valor mínimo da recarga
        private String is_ramal_residencial 										= "";// Tag 210 subtag 049: Ramal do Vendedor  
        private String is_id_ocorrencia												= "";// Tag 210 subtag 051: Identificador da ocorrência (Registro da Venda)
        private String is_codigo_ocorrencia 										= "";// Tag 210 subtag 053: Código ocorrência convênio (Registro da Venda)
        private String is_numero_pdv 												= "";// Tag 210 subtag 054: Número do PDV (Registro da Venda)
        private String is_numero_loja 												= "";// Tag 210 subtag 055: Número da loja (Registro da Venda) 
        private String is_valor_minimo_venda_bonus 									= "";// Tag 210 subtag 056: Valor mínimo venda bônus
        private String is_valor_total_produto 										= "";// Tag 210 subtag 059: Valor total do produto
        private String is_valor_saldo_disponivel 									= "";// Tag 210 subtag 060: Valor Saldo disponível
        private String is_valor_saldo_bloqueado 									= "";// Tag 210 subtag 061: Valor Saldo de Limite de Bloqueio (Crédito Bloqueado)
        private String is_valor_aprovado 											= "";// Tag 210 subtag 062: Valor aprovado
        private String is_data_vencimento_cartao_ccs 								= "";// Tag 210 subtag 063: Data de Vencimento do Cartão CCS
        private String is_controle_transacao_habilitada 							= "";// Tag 210 subtag 064: Controle transação habilitada
        private String is_controle_transacao_infocard_habilitada 					= "";// Tag 210 subtag 066: Controle transação infocard habilitada
        private String is_controle_transacao_ems_habilitada 						= "";// Tag 210 subtag 067: Controle transação EMS habilitada
        private String is_codigo_operadora 											= "";// Tag 210 subtag 081: Código Operadora
        private String is_operadora_nome 											= "";// Tag 210 subtag 082: Nome Operadora	
        private String is_controle_transacao_farmacia_habilitada 					= "";// Tag 210 subtag 083: Controle transação farmacia habilitada
        private String is_controle_pagamento 										= "";// Tag 210 subtag 085: Controle pagamento
        private String is_valor_codigo_barra 										= "";// Tag 210 subtag 086: Valor código barra
        private String is_mensagem_erro_codigo_barra 								= "";// Tag 210 subtag 087: Mensagem Erro Código Barras
        private String is_odometro 													= "";// Tag 210 subtag 089: Odometro
        private String is_codigo_medicamento 										= "";// Tag 210 subtag 090: Código medicamento
        private String is_tipo_produto_embalagem 									= "";// Tag 210 subtag 091: Tipo Produto Embalagem
        private String is_codigo_embalagem_produto 									= "";// Tag 210 subtag 092: Código embalagem produto
        private String is_valor_unitario_produto 									= "";// Tag 210 subtag 093: Valor Unitario Produto
        private String is_valor_total_pago_produto 									= "";// Tag 210 subtag 094: Valor Total Pago produto
        private String is_quantidade_adquirida_produto 								= "";// Tag 210 subtag 095: Quantidade adquirida produto
        private String is_coleta_receita_medica 									= "";// Tag 210 subtag 096: Coleta receita médica
        private String is_recnr_produto 											= "";// Tag 210 subtag 097: Recnr produto
        private String is_data_vic_produto 											= "";// Tag 210 subtag 098: Data vic produto
        private String is_valor_maximo_produto 										= "";// Tag 210 subtag 099: Valor maximo produto
        private String is_valor_unitario_produto_adquiridos 						= "";// Tag 210 subtag 102: Valor unitário produtos adquiridos
        private String is_valor_reembolso_produto 									= "";// Tag 210 subtag 104: Valor reembolso produto
        private String is_valor_reposicao_produto 									= "";// Tag 210 subtag 105: Valor reposição produto
        private String is_valor_subsidio_convenio_produto 							= "";// Tag 210 subtag 106: Valor subsídio convênio produto
        private String is_quantidade_devolvida_produto 								= "";// Tag 210 subtag 108: Quantidade devolvida produto
        private String is_quantidade_produto 										= "";// Tag 210 subtag 109: Quantidade produto
        private String is_codigo_cliente 											= "";// Tag 210 subtag 110: Código cliente
        private String is_valor_repasse 											= "";// Tag 210 subtag 111: Valor repasse
        private String is_valor_aquisicao 											= "";// Tag 210 subtag 112: Valor aquisição
        private String is_valor_fabrica 											= "";// Tag 210 subtag 113: Valor fábrica
        private String is_quantidade_medicamento_autorizado 						= "";// Tag 210 subtag 114: Quantidade medicamento autorizado
        private String is_desconto_produto 											= "";// Tag 210 subtag 115: Desconto produto
        private String is_status_produto 											= "";// Tag 210 subtag 119: Status produto
        private String is_descricao_produto 										= "";// Tag 210 subtag 121: Descrição produto
        private String is_dados_complementar 										= "";// Tag 210 subtag 122: Dados Complementar
        private String is_valor_pagamento_efetuado 									= "";// Tag 210 subtag 130: Valor pagamento efetuado
        private String is_receita_medica 											= "";// Tag 210 subtag 131: Receita Médica
        private String is_produto_grupo 											= "";// Tag 210 subtag 134: Grupo produto
        private String is_rede_cnpj 												= "";// Tag 600: CNPJ da rede
        private String is_tipo_transacao_recarga 									= "";// Tag 210 subtag 740: Tipo de pagamento (Recarga Celular)
        private String is_codigo_autorizacao_farmacia 								= "";// Tag 210 subtag 741: Código de Autorização Farmácia
        private String is_quantidade_produtos_vendidos 								= "";// Tag 210 subtag 742: Quantidade de produtos vendidos
        private String is_numero_pdv_venda 											= "";// Tag 210 subtag 743: Número do PDV da Venda
        private String is_escopo_cancelamento 										= "";// Tag 210 subtag 863: Escopo (Cancelamento)
        private String is_quantidade_produto_devolvidos 							= "";// Tag 210 subtag 864: Quantidade de produtos devolvidos
        private String is_forma_pagamento_encargo 									= "";// Tag 210 subtag 502: Forma de pagamento encargo
        private String is_data_vencimento_encargo 									= "";// Tag 210 subtag 503: Data de vencimento encargo
        private String is_cnpj_convenio 											= "";// Tag 210 subtag 700: CNPJ Convênio
        private String is_codigo_desconto 											= "";// Tag 210 subtag 711: Código desconto
        private String is_data_pdv_comprovante 										= "";// Tag 210 subtag 717: Data PDV Comprovante
        private String is_codigo_supervisor 										= "";// Tag 210 subtag 720: Código Supervisor
        private String is_retorno_multiplo 											= "";// Tag 210 subtag 850: Retorno Múltiplo
        private String is_quantidade_linha_campo_livre 								= "";// Tag 210 subtag 851: Quantidade de linhas no campo livre 
        private String is_campo_livre 												= "";// Tag 210 subtag 852: Campo livre
        private String is_guarda_cupom 												= "";// Tag 028: Quantidade de linhas do comprovante
        private String is_comprovantes 												= "";// Tag 029: Linhas do comprovante
        private String is_paygo_capacidade_automacao 								= "";// Tag 706
        private String is_paygo_nome_empresa_automacao 								= "";// Tag 716
        
        private String is_paygo_qntd_resumido 										= "";// Tag 710: Extrato resumido
        private String is_paygo_comprovante_resumido 								= "";// Tag 711: Comprovante resumido
        private String is_paygo_qntd_comprovante_1via 								= "";// Tag 712: Comprovante 1° via
        private String is_paygo_comprovante_1via 									= "";// Tag 713: Comprovante 1° via
        private String is_paygo_qntd_comprovante_2via 								= "";// Tag 714: Comprovante 2° via
        private String is_paygo_comprovante_2via 									= "";// Tag 715: Comprovante 2° via

        private String is_paygo_valor_troco 										= "";// Tag 708: Valor Troco
        private String is_paygo_valor_desconto 										= "";// Tag 709: Valor Desconto
        private String is_paygo_valor_original 										= "";// Tag 707: Valor Original (se houve troco ou desconto)
    }
    
    /**
     * Tags echoed in an ATV status reply. ib_atv chooses this set instead of TagsPadrao.
     */
    private final class TagsATV
    {
        private String is_atv_header = "";// TAG 000 Status ATV
        private String is_atv_identificacao = "";// TAG 001 Identificação
        private String is_atv_trailer = "999-999 = 0";
        private boolean ib_atv				= false;
    }
}
