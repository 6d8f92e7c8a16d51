/*
 * Keeps a table of four-digit response codes, each with a short and a long Portuguese text, under
 * the identifier "V$PagueRedeStone". It registers that table with the parent DalbeTorMessageRede
 * when the class initializes. The static lookups here forward to the inherited lookups with
 * IDENTIFIER filled in. Callers pass a numeric code or a response string, optionally with an
 * Object[] of values, and get a VeSMessage.Message or RedeMessage resolved by the parent. A
 * separate switch turns the same four-digit codes into zero-padded three-digit strings and sends
 * unlisted codes to "099".
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Holds only static members: the registered table, the delegating lookups and the code
 * translation. Calling any static method here initializes the class, so the static block has
 * registered MESSAGES before the lookup by IDENTIFIER runs. Reading IDENTIFIER from another class
 * does not initialize this class. It is a compile-time String constant, so its value is inlined
 * into the calling code and registration may not have happened yet.
 */
public class VSPagueMessageRedeStone extends DalbeTorMessageRede
{

	/*
	 * 	Constantes
	 */

	public  static final String IDENTIFIER = "V$PagueRedeStone";

	/*
	 * 	Mensagens
	 * 	(posicoes null reservam codigos sem mensagem)
	 */

	private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES =
	{

	new DalbeTorMessageRede.RedeMessageInternal("0000","0000", 1, 1 , "Transação autorizada","Transação autorizada."                             ),
	new DalbeTorMessageRede.RedeMessageInternal("0001","0001", 1, 1 , "Transação autorizada mediante assinatura","Transação autorizada mediante assinatura."),

	new DalbeTorMessageRede.RedeMessageInternal("1000","1000", 1, 1 , "Transação não autorizada","Transação não autorizada."                       ),
	new DalbeTorMessageRede.RedeMessageInternal("1001","1001", 1, 1 , "Cartão vencido","Cartão vencido."                                             ),
	new DalbeTorMessageRede.RedeMessageInternal("1002","1002", 1, 1 , "Transação não permitida","Transação não permitida."                           ),
	new DalbeTorMessageRede.RedeMessageInternal("1003","1003", 1, 1 , "Rejeitado emissor","Rejeitado emissor."                                       ),
	new DalbeTorMessageRede.RedeMessageInternal("1004","1004", 1, 1 , "Cartão com restrição","Cartão com restrição."                                 ),
	new DalbeTorMessageRede.RedeMessageInternal("1005","1005", 1, 1 , "Transação não autorizada","Transação não autorizada."                      ),
	new DalbeTorMessageRede.RedeMessageInternal("1006","1006", 1, 1 , "Tentativas de senha excedidas","Tentativas de senha excedidas."            ),
	new DalbeTorMessageRede.RedeMessageInternal("1007","1007", 1, 1 , "Rejeitado emissor","Rejeitado emissor."                                      ),
	new DalbeTorMessageRede.RedeMessageInternal("1008","1008", 1, 1 , "Rejeitado emissor","Rejeitado emissor."                                      ),
	new DalbeTorMessageRede.RedeMessageInternal("1009","1009", 1, 1 , "Estabelecimento inválido","Estabelecimento inválido."                       ),
	new DalbeTorMessageRede.RedeMessageInternal("1010","1010", 1, 1 , "Valor inválido","Valor inválido."                                             ),
	new DalbeTorMessageRede.RedeMessageInternal("1011","1011", 1, 1 , "Cartão inválido","Cartão inválido."                                           ),
	new DalbeTorMessageRede.RedeMessageInternal("1012","1012", 1, 1 , "Senha necessária","Senha necessária."                                         ),
	new DalbeTorMessageRede.RedeMessageInternal("1013","1013", 1, 1 , "Transação não autorizada","Transação não autorizada."                      ),
	new DalbeTorMessageRede.RedeMessageInternal("1014","1014", 1, 1 , "Tipo de conta inválido","Tipo de conta inválido."                           ),
	new DalbeTorMessageRede.RedeMessageInternal("1015","1015", 1, 1 , "Função não suportada","Função não suportada."                                ),
	new DalbeTorMessageRede.RedeMessageInternal("1016","1016", 1, 1 , "Saldo insuficiente - Tente Novamente","Saldo insuficiente - Tente Novamente."),
	new DalbeTorMessageRede.RedeMessageInternal("1017","1017", 1, 1 , "Senha inválida - Tente Novamente","Senha inválida - Tente Novamente."      ),
	null, // 1018
	new DalbeTorMessageRede.RedeMessageInternal("1019","1019", 1, 1 , "Transação não permitida","Transação não permitida."                           ),
	new DalbeTorMessageRede.RedeMessageInternal("1020","1020", 1, 1 , "Transação não permitida","Transação não permitida."                           ),
	new DalbeTorMessageRede.RedeMessageInternal("1021","1021", 1, 1 , "Limite valor para saque excedido","Limite valor para saque excedido."         ),
	new DalbeTorMessageRede.RedeMessageInternal("1022","1022", 1, 1 , "Cartão com restrição","Cartão com restrição."                                 ),
	new DalbeTorMessageRede.RedeMessageInternal("1023","1023", 1, 1 , "Limite quantidade de saques excedido","Limite quantidade de saques excedido."),
	new DalbeTorMessageRede.RedeMessageInternal("1024","1024", 1, 1 , "Transação não permitida","Transação não permitida."                           ),
	new DalbeTorMessageRede.RedeMessageInternal("1025","1025", 1, 1 , "Cartão bloqueado","Cartão bloqueado."                                         ),
	new DalbeTorMessageRede.RedeMessageInternal("1026","1026", 1, 1 , "Senha inválida","Senha inválida."                                             ),
	new DalbeTorMessageRede.RedeMessageInternal("1027","1027", 1, 1 , "Senha inválida","Senha inválida."                                             ),
	new DalbeTorMessageRede.RedeMessageInternal("1028","1028", 1, 1 , "Criptografia inválida","Criptografia inválida."                               ),
	new DalbeTorMessageRede.RedeMessageInternal("1029","1029", 1, 1 , "Cartão com restrição","Cartão com restrição."                                 ),
	new DalbeTorMessageRede.RedeMessageInternal("1030","1030", 1, 1 , "Moeda inaceitável para o emissor","Moeda inaceitável para o emissor."       ),
	null, // 1031
	new DalbeTorMessageRede.RedeMessageInternal("1032","1032", 1, 1 , "Cartão com restrição","Cartão com restrição."                                 ),
	null, // 1033
	null, // 1034
	new DalbeTorMessageRede.RedeMessageInternal("1035","1035", 1, 1 , "Conta encerrada","Conta encerrada."                                           ),
	new DalbeTorMessageRede.RedeMessageInternal("1036","1036", 1, 1 , "Conta poupança encerrada ou bloqueada para encerramento","Conta poupança encerrada ou bloqueada para encerramento."),
	new DalbeTorMessageRede.RedeMessageInternal("1037","1037", 1, 1 , "Conta de crédito encerrada ou bloqueada para encerramento","Conta de crédito encerrada ou bloqueada para encerramento."),
	null, // 1038
	new DalbeTorMessageRede.RedeMessageInternal("1039","1039", 1, 1 , "Conta corrente encerrada ou bloquada para encerramento","Conta corrente encerrada ou bloquada para encerramento."),
	null, // 1040
	new DalbeTorMessageRede.RedeMessageInternal("1041","1041", 1, 1 , "Status ruim para conta de origem","Status ruim para conta de origem."         ),
	new DalbeTorMessageRede.RedeMessageInternal("1042","1042", 1, 1 , "Status ruim para conta de destino","Status ruim para conta de destino."       ),
	null, // 1043
	null, // 1044
	new DalbeTorMessageRede.RedeMessageInternal("1045","1045", 1, 1 , "Código de segurança inválido - Tente Novamente","Código de segurança inválido - Tente Novamente."),
	null, // 1046
	new DalbeTorMessageRede.RedeMessageInternal("1047","1047", 1, 1 , "Troca de senha necessária","Troca de senha necessária."                       ),
	new DalbeTorMessageRede.RedeMessageInternal("1048","1048", 1, 1 , "Nova senha inválida","Nova senha inválida."                                   ),
	null, // 1049
	null, // 1050
	null, // 1051
	null, // 1052
	null, // 1053
	null, // 1054
	null, // 1055
	null, // 1056
	new DalbeTorMessageRede.RedeMessageInternal("1057","1057", 1, 1 , "Data de pagamento inválida","Data de pagamento inválida."                     ),
	null, // 1058
	null, // 1059
	new DalbeTorMessageRede.RedeMessageInternal("1060","1060", 1, 1 , "Transação não completou normalmente no terminal","Transação não completou normalmente no terminal."),
	new DalbeTorMessageRede.RedeMessageInternal("1061","1061", 1, 1 , "Transação não suportada pelo emissor","Transação não suportada pelo emissor."   ),
	new DalbeTorMessageRede.RedeMessageInternal("1062","1062", 1, 1 , "Troco fácil não disponível","Troco fácil não disponível."                       ),
	new DalbeTorMessageRede.RedeMessageInternal("1063","1063", 1, 1 , "Limite de troco fácil excedido","Limite de troco fácil excedido."             ),
	new DalbeTorMessageRede.RedeMessageInternal("1064","1064", 1, 1 , "Negado offline pelo terminal","Negado offline pelo terminal."                 ),
	new DalbeTorMessageRede.RedeMessageInternal("1065","1065", 1, 1 , "Negado, não foi possível processar offline","Negado, não foi possível processar offline."),

	new DalbeTorMessageRede.RedeMessageInternal("2000","2000", 1, 1 , "Não aprovado","Não aprovado."                                                 ),
	new DalbeTorMessageRede.RedeMessageInternal("2001","2001", 1, 1 , "Cartão vencido","Cartão vencido."                                             ),
	new DalbeTorMessageRede.RedeMessageInternal("2002","2002", 1, 1 , "Transação não permitida","Transação não permitida."                           ),
	new DalbeTorMessageRede.RedeMessageInternal("2003","2003", 1, 1 , "Rejeitado emissor","Rejeitado emissor."                                       ),
	new DalbeTorMessageRede.RedeMessageInternal("2004","2004", 1, 1 , "Cartão com restrição","Cartão com restrição."                                 ),
	new DalbeTorMessageRede.RedeMessageInternal("2005","2005", 1, 1 , "Transação não autorizada","Transação não autorizada."                      ),
	new DalbeTorMessageRede.RedeMessageInternal("2006","2006", 1, 1 , "Tentativas de senha excedidas","Tentativas de senha excedidas."            ),
	new DalbeTorMessageRede.RedeMessageInternal("2007","2007", 1, 1 , "Cartão com restrição","Cartão com restrição."                                 ),
	new DalbeTorMessageRede.RedeMessageInternal("2008","2008", 1, 1 , "Cartão com restrição","Cartão com restrição."                                 ),
	new DalbeTorMessageRede.RedeMessageInternal("2009","2009", 1, 1 , "Cartão com restrição","Cartão com restrição."                                 ),
	new DalbeTorMessageRede.RedeMessageInternal("2010","2010", 1, 1 , "Cartão com restrição","Cartão com restrição."                                 ),
	new DalbeTorMessageRede.RedeMessageInternal("2011","2011", 1, 1 , "Limite quantidade de saques excedido","Limite quantidade de saques excedido" ),
	new DalbeTorMessageRede.RedeMessageInternal("2012","2012", 1, 1 , "Limite valor para saque excedido","Limite valor para saque excedido."         ),

	new DalbeTorMessageRede.RedeMessageInternal("9100","9100", 1, 1 , "Erro no formato da mensagem.","Erro no formato da mensagem."                   ),
	new DalbeTorMessageRede.RedeMessageInternal("9102","9102", 1, 1 , "Transação inválida - Tente Novamente","Transação inválida - Tente Novamente."),
	new DalbeTorMessageRede.RedeMessageInternal("9103","9103", 1, 1 , "Tente novamente","Tente novamente."                                           ),
	null, // 9104
	new DalbeTorMessageRede.RedeMessageInternal("9105","9105", 1, 1 , "Adquirente não suportado pelo switch","Adquirente não suportado pelo switch."   ),
	null, // 9106
	new DalbeTorMessageRede.RedeMessageInternal("9107","9107", 1, 1 , "Emissor fora de Operação","Emissor fora de Operação."                         ),
	new DalbeTorMessageRede.RedeMessageInternal("9108","9108", 1, 1 , "Erro no processamento - Tente Novamente","Erro no processamento - Tente Novamente."),
	new DalbeTorMessageRede.RedeMessageInternal("9109","9109", 1, 1 , "Erro no processamento - Tente Novamente","Erro no processamento - Tente Novamente."),
	new DalbeTorMessageRede.RedeMessageInternal("9110","9110", 1, 1 , "Emissor se desconectou","Emissor se desconectou."                             ),
	new DalbeTorMessageRede.RedeMessageInternal("9111","9111", 1, 1 , "Time-out na transação - Tente Novamente","Time-out na transação - Tente Novamente."),
	new DalbeTorMessageRede.RedeMessageInternal("9112","9112", 1, 1 , "Emissor insdisponível - Tente Novamente","Emissor insdisponível - Tente Novamente."),
	new DalbeTorMessageRede.RedeMessageInternal("9113","9113", 1, 1 , "Transmissão duplicada","Transmissão duplicada"                           ),
	new DalbeTorMessageRede.RedeMessageInternal("9114","9114", 1, 1 , "Não foi possível encontrar a transação original","Não foi possível encontrar a transação original."),
	null, // 9115
	new DalbeTorMessageRede.RedeMessageInternal("9116","9116", 1, 1 , "MAC incorreto","MAC incorreto."                                               ),
	new DalbeTorMessageRede.RedeMessageInternal("9117","9117", 1, 1 , "Erro de sincronização de chave de MAC","Erro de sincronização de chave de MAC."),
	new DalbeTorMessageRede.RedeMessageInternal("9118","9118", 1, 1 , "Nenhuma chave de comunicação disponível","Nenhuma chave de comunicação disponível."),
	new DalbeTorMessageRede.RedeMessageInternal("9119","9119", 1, 1 , "Erro de sincronização de chave de encriptação","Erro de sincronização de chave de encriptação."),
	new DalbeTorMessageRede.RedeMessageInternal("9120","9120", 1, 1 , "Erro de segurança de software/hardware - Tente novamente","Erro de segurança de software/hardware - Tente novamente."),
	new DalbeTorMessageRede.RedeMessageInternal("9121","9121", 1, 1 , "Erro de segurança de software/hardware","Erro de segurança de software/hardware."),
	new DalbeTorMessageRede.RedeMessageInternal("9122","9122", 1, 1 , "Número da mensagem fora de sequência","Número da mensagem fora de sequência."),
	new DalbeTorMessageRede.RedeMessageInternal("9123","9123", 1, 1 , "Requisição em progresso","Requisição em progresso."                       ),
	new DalbeTorMessageRede.RedeMessageInternal("9124","9124", 1, 1 , "Código de segurança inválido","Código de segurança inválido."             ),
	new DalbeTorMessageRede.RedeMessageInternal("9125","9125", 1, 1 , "Erro no banco de dados - Stone","Erro no banco de dados - Stone."         ),
	new DalbeTorMessageRede.RedeMessageInternal("9132","9132", 1, 1 , "Erro nos dados de recorrência","Erro nos dados de recorrência."           ),
	new DalbeTorMessageRede.RedeMessageInternal("9133","9133", 1, 1 , "Atualização não permitida - Stone","Atualização não permitida - Stone."   ),
	new DalbeTorMessageRede.RedeMessageInternal("9350","9350", 1, 1 , "Ligar adquirente","Ligar adquirente."                                       ),
	new DalbeTorMessageRede.RedeMessageInternal("9999","9999", 1, 1 , "Erro não especificado","Erro não especificado."                               ),



	};

	/**
	 * Static initializers run in textual order, so this block must stay below the MESSAGES
	 * declaration. If it moved above, REGISTER would receive a null array, because MESSAGES would
	 * not be assigned yet.
	 */
	static
	{
		// Binds the whole array, null slots included, to IDENTIFIER in the parent. Every lookup
		// below reaches these entries only through that key, so IDENTIFIER and the argument here
		// must stay the same constant.
		DalbeTorMessageRede.REGISTER(IDENTIFIER, MESSAGES);
	}




	/*
	 * 	Funcoes publicas (messages)
	 */

	/*
	 * 	Obtem mensagens usando IDENTIFIER
	 */
	public static VeSMessage.Message MESSAGE_GET (int an_number)
	{
		// Delegates to the inherited two-argument MESSAGE_GET, putting this class's key in front
		// of the caller's number. What happens for a number with no entry or a null slot is
		// decided by the parent.
		return MESSAGE_GET(IDENTIFIER, an_number);
	}

	/*
	 * 	Obtem mensagens usando IDENTIFIER
	 */
	public static VeSMessage.Message MESSAGE_GET (int an_number, Object[] ao_string)
	{
		// Same as the single-argument form, but also hands the caller's Object[] on to the parent
		// unchanged, together with IDENTIFIER and the number.
		return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
	}

	/*
	 * 	Obtem mensagens Padraoo number
	 */
	public static RedeMessage REDE_MESSAGE_GET (int in_number)
	{
		// Passing a plain null is unambiguous here, because the int first argument selects the
		// (int, Object[]) overload below. That makes this form identical to calling it with no
		// extra values.
		return REDE_MESSAGE_GET(in_number, null);
	}

	/*
	 * 	Obtem mensagens Padraoo number/string
	 */
	public static RedeMessage REDE_MESSAGE_GET (int in_number, Object[] ao_string)
	{
		// Forwards the numeric code and the values to the inherited three-argument lookup under
		// IDENTIFIER. The one-argument int form reaches the parent through this method.
		return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string);
	}

	/*
	 * 	Obtem mensagens Padraoo response/string
	 */
	public static RedeMessage REDE_MESSAGE_GET (String as_resposta)
	{
		// The (Object[]) cast ties the null to the (String, Object[]) overload declared just
		// below, so the call always lands on this class's String path with no values.
		return REDE_MESSAGE_GET(as_resposta, (Object[])null);
	}

	/*
	 * 	Obtem mensagens Padraoo response/string
	 */
	public static RedeMessage REDE_MESSAGE_GET (String as_resposta, Object[] ao_string)
	{
		// Looks up by response text instead of by number, still under IDENTIFIER. How as_resposta
		// is matched against the table's code strings is decided by the inherited method.
		return REDE_MESSAGE_GET(IDENTIFIER, as_resposta, ao_string);
	}

	/**
	 * Translates a numeric response code into a three-character, zero-padded code through a fixed
	 * switch, independent of MESSAGES and of the registration. Most groups keep their order but
	 * are numbered out of sequence: for example, 1000 to 1011 give "001" to "012", 1042 gives
	 * "024" and 2000 gives "026". Codes that have a slot in the table but no case, such as 1018 or
	 * 9104, fall through to "099". Any other int, negative or huge, also gets "099", so the result
	 * is never null.
	 */
	public static String RelacaoStoneVbi(int as_codigo){

		// Each branch, including default, assigns this before the return. The compiler therefore
		// accepts it as definitely assigned without an initial value.
		String ln_return;
		// Locals ln_0 to ln_85 each hold the three-digit string their suffix names, zero-padded on
		// the left. A branch assigning ln_44 therefore returns "044".
		String ln_0				="000";
		String ln_1				="001";
		String ln_2				="002";
		String ln_3				="003";
		String ln_4				="004";
		String ln_5				="005";
		String ln_6				="006";
		String ln_7				="007";
		String ln_8				="008";
		String ln_9				="009";
		String ln_10			="010";
		String ln_11			="011";
		String ln_12			="012";
		String ln_13			="013";
		String ln_14			="014";
		String ln_15			="015";
		String ln_16			="016";
		String ln_17			="017";
		String ln_18			="018";
		String ln_19			="019";
		String ln_20			="020";
		String ln_21			="021";
		String ln_22			="022";
		String ln_23			="023";
		String ln_24			="024";
		String ln_25			="025";
		String ln_26			="026";
		String ln_27			="027";
		String ln_28			="028";
		String ln_29			="029";
		String ln_30			="030";
		String ln_31			="031";
		String ln_32			="032";
		String ln_33			="033";
		String ln_34			="034";
		String ln_35			="035";
		String ln_36			="036";
		String ln_37			="037";
		String ln_38			="038";
		String ln_39			="039";
		String ln_40			="040";
		String ln_41			="041";
		String ln_42			="042";
		String ln_43			="043";
		String ln_44			="044";
		String ln_45			="045";
		String ln_46			="046";
		String ln_47			="047";
		String ln_48			="048";
		String ln_49			="049";
		String ln_50			="050";
		String ln_51			="051";
		String ln_52			="052";
		String ln_53			="053";
		String ln_54			="054";
		String ln_55			="055";
		String ln_56			="056";
		String ln_57			="057";
		String ln_58			="058";
		String ln_59			="059";
		String ln_60			="060";
		String ln_61			="061";
		String ln_62			="062";
		String ln_63			="063";
		String ln_64			="064";
		String ln_65			="065";
		String ln_66			="066";
		String ln_67			="067";
		String ln_68			="068";
		String ln_69			="069";
		String ln_70			="070";
		String ln_71			="071";
		String ln_72			="072";
		String ln_73			="073";
		String ln_74			="074";
		String ln_75			="075";
		String ln_76			="076";
		String ln_77			="077";
		String ln_78			="078";
		String ln_79			="079";
		String ln_80			="080";
		String ln_81			="081";
		String ln_82			="082";
		String ln_83			="083";
		String ln_84			="084";
		String ln_85			="085";
		// "099" has no neighbours from 086 to 098. It is the value for 9999 and also the default
		// for every code not listed.
		String	ln_99			="099";

		// Lookup is by exact int value, so a code must be converted from its response string to an
		// int before calling. Leading zeros are lost on that conversion, for example "0001"
		// arrives as 1.
		switch(as_codigo){

		// Start of the 1000 block, where 1000 to 1011 map in order to "001" to "012": 1000 gives
		// "001" and 1011 gives "012".
		case 1000:
			ln_return= ln_1;
			break;

		case 1001:
			ln_return= ln_2;
			break;

		case 1002:
			ln_return= ln_3;
			break;


		case 1003:
			ln_return= ln_4;
			break;

		case 1004:
			ln_return= ln_5;
			break;

		case 1005:
			ln_return= ln_6;
			break;

		case 1006:
			ln_return= ln_7;
			break;

		case 1007:
			ln_return= ln_8;
			break;

		case 1008:
			ln_return= ln_9;
			break;

		case 1009:
			ln_return= ln_10;
			break;

		case 1010:
			ln_return= ln_11;
			break;

		case 1011:
			ln_return= ln_12;
			break;

		// 1012 breaks the run and goes to "044", while 1013 and 1014 go back to "013" and "014".
		// The numeric gap between a code and its result is not constant across this block.
		case 1012:
			ln_return	=ln_44;
			break;

		case 1013:
			ln_return	=	ln_13;
			break;

		case 1014:
			ln_return	=	ln_14;
			break;

		// 1015 jumps to "045", and 1016 and 1017 then continue at "015" and "016". This shows the
		// result cannot be computed as an offset from the code.
		case 1015:
			ln_return	=	ln_45;
			break;

		case 1016:
			ln_return	=	ln_15;
			break;

		case 1017:
			ln_return	=	ln_16;
			break;

		// There is no case for 1018, which matches the null slot in MESSAGES, so 1018 returns
		// "099". From 1019 to 1025 the results run in order from "017" to "023".
		case 1019:
			ln_return	=	ln_17;
			break;

		case 1020:
			ln_return	=	ln_18;
			break;

		case 1021:
			ln_return	=	ln_19;
			break;

		case 1022:
			ln_return	=	ln_20;
			break;

		case 1023:
			ln_return	=	ln_21;
			break;

		case 1024:
			ln_return	=	ln_22;
			break;

		case 1025:
			ln_return	=	ln_23;
			break;

		// 1026 to 1030 map in order to "046" to "050". From here on, most codes in the 1000 block
		// take values above "044".
		case 1026:
			ln_return	=	ln_46;
			break;

		case 1027:
			ln_return	=	ln_47;
			break;

		case 1028:
			ln_return	=	ln_48;
			break;

		case 1029:
			ln_return	=	ln_49;
			break;

		case 1030:
			ln_return	=	ln_50;
			break;

		// 1032 gives "051" and 1035 gives "052". The missing codes 1031, 1033 and 1034 are null in
		// MESSAGES and have no case here, so they default to "099".
		case 1032:
			ln_return	=	ln_51;
			break;

		case 1035:
			ln_return	=	ln_52;
			break;

		case 1036:
			ln_return	=	ln_53;
			break;

		case 1037:
			ln_return	=	ln_54;
			break;

		case 1039:
			ln_return	=	ln_55;
			break;

		case 1041:
			ln_return	=	ln_56;
			break;

		// 1042 goes back down to "024" even though 1041 gave "056". Neighbouring codes are not
		// guaranteed neighbouring results.
		case 1042:
			ln_return	=	ln_24;
			break;

		// 1045 takes "025". After it, 1047, 1048 and 1057 take "057", "058" and "059", and 1060 to
		// 1065 match their last two digits exactly, giving "060" to "065".
		case 1045:
			ln_return	=	ln_25;
			break;

		case 1047:
			ln_return	=	ln_57;
			break;

		case 1048:
			ln_return	=	ln_58;
			break;

		case 1057:
			ln_return	=	ln_59;
			break;

		case 1060:
			ln_return	=	ln_60;
			break;

		case 1061:
			ln_return	=	ln_61;
			break;

		case 1062:
			ln_return	=	ln_62;
			break;

		case 1063:
			ln_return	=	ln_63;
			break;

		case 1064:
			ln_return	=	ln_64;
			break;

		case 1065:
			ln_return	=	ln_65;
			break;

		// The 2000 block starts at "026": 2000 to 2009 map in order to "026" to "035".
		case 2000:
			ln_return	=	ln_26;
			break;

		case 2001:
			ln_return	=	ln_27;
			break;

		case 2002:
			ln_return	=	ln_28;
			break;

		case 2003:
			ln_return	=	ln_29;
			break;

		case 2004:
			ln_return	=	ln_30;
			break;

		case 2005:
			ln_return	=	ln_31;
			break;

		case 2006:
			ln_return	=	ln_32;
			break;

		case 2007:
			ln_return	=	ln_33;
			break;

		case 2008:
			ln_return	=	ln_34;
			break;

		case 2009:
			ln_return	=	ln_35;
			break;

		// 2010 to 2012 do not continue the run at "036". They go to "066", "067" and "068".
		case 2010:
			ln_return	=	ln_66;
			break;

		case 2011:
			ln_return	=	ln_67;
			break;

		case 2012:
			ln_return	=	ln_68;
			break;

		// The 9100 block mixes two runs. 9100 gives "042", 9102 gives "036", 9107 gives "043", and
		// 9108, 9109, 9111, 9112 and 9114 give "037" to "041".
		case 9100:
			ln_return	=	ln_42;
			break;

		case 9102:
			ln_return	=	ln_36;
			break;

		// 9103 and 9105 use the later run, "069" and "070". 9101, 9104, 9106 and 9115 have no case
		// and return "099".
		case 9103:
			ln_return	=	ln_69;
			break;

		case 9105:
			ln_return	=	ln_70;
			break;

		case 9107:
			ln_return	=	ln_43;
			break;

		case 9108:
			ln_return	=	ln_37;
			break;

		case 9109:
			ln_return	=	ln_38;
			break;

		case 9110:
			ln_return	=	ln_71;
			break;

		case 9111:
			ln_return	=	ln_39;
			break;

		case 9112:
			ln_return	=	ln_40;
			break;

		case 9113:
			ln_return	=	ln_72;
			break;

		case 9114:
			ln_return	=	ln_41;
			break;

		case 9116:
			ln_return	=	ln_73;
			break;

		case 9117:
			ln_return	=	ln_74;
			break;

		case 9118:
			ln_return	=	ln_75;
			break;

		case 9119:
			ln_return	=	ln_76;
			break;

		case 9120:
			ln_return	=	ln_77;
			break;

		case 9121:
			ln_return	=	ln_78;
			break;

		case 9122:
			ln_return	=	ln_79;
			break;

		case 9123:
			ln_return	=	ln_80;
			break;

		case 9124:
			ln_return	=	ln_81;
			break;

		case 9125:
			ln_return	=	ln_82;
			break;

		case 9132:
			ln_return	=	ln_83;
			break;

		case 9133:
			ln_return	=	ln_84;
			break;

		// 9116 to 9125 map in order to "073" to "082", 9132 and 9133 to "083" and "084", and 9350
		// closes the sequence at "085". Codes 9126 to 9131 fall to default.
		case 9350:
			ln_return	= ln_85;
			break;

		// An explicit 9999 gives the same "099" as the default, so an unlisted code cannot be told
		// apart from 9999 by its result alone.
		case 9999:
			ln_return	= ln_99;
			break;

		// 0 matches the "0000" table entry once the leading zeros are dropped, and it returns
		// "000".
		case 0:
			ln_return= ln_0;
			break;

		// 1 corresponds to "0001" in MESSAGES, yet it returns "000" like 0. Both approval codes
		// therefore share one output.
		case 1:
			ln_return= ln_0;
			break;

		// Catches every int with no case, including negative values and codes that appear only as
		// null slots, and returns "099". There is no break here, but that is harmless because it
		// is the last label.
		default:
			ln_return= ln_99;

		}
		// The result is always one of the three-character literals declared above, never null and
		// never longer than three characters.
		return ln_return;
	}

}
