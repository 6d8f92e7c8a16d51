/*
 * Builds a fixed table of network response messages for one identifier and hands it to the shared
 * registry in the parent class, then exposes lookups that fill in that identifier. A static block
 * places each message in the array slot equal to its numeric code, leaving gaps between the three
 * ranges. A second static block registers the finished array. The public overloads then forward a
 * number or string code, with optional parameters, to the parent's identifier-based lookups.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Response-message table for the Banese network, registered under IDENTIFIER with the shared
 * lookup in DalbeTorMessageRede; every accessor below passes that identifier so callers only
 * supply a number or code.
 */
public final class DalbeTorMessageRedeBanese extends DalbeTorMessageRede {
	/**
	 * This is the key passed both to REGISTER and to every parent lookup below, so renaming it
	 * changes which registered table these accessors read.
	 */
	public static final String IDENTIFIER = "V&SPagueBanese";

	/**
	 * The array has 1000 slots but only 0–44, 70–81 and 90–99 are filled. Every other slot stays
	 * null, so a number outside those ranges finds no entry here.
	 */
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];
	static {
		// Each assignment uses index and then increments it, so the nth entry in a run lands in
		// slot n. After the first run ends with "44", index is 45.
		int index = 0;

		// Slot 0 holds code "00", because index starts at 0. The same two-character code is given
		// twice, and the two trailing strings are a short upper-case text and a longer readable
		// one.
		MESSAGES[index++] = new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada.", "Transação aprovada.");
		// From "01" to "36" each short text starts with its own two-character tag running C0 to
		// F5. Placement follows the numeric first field, not that tag, so "C0 …" sits in slot 1.
		MESSAGES[index++] = new RedeMessageInternal("01", "01", 1, 1, "C0 AFIND INEXIST", "Afinidade inexistente.");
		MESSAGES[index++] = new RedeMessageInternal("02", "02", 1, 1, "C1 AGENC INVALID", "Agência invalida.");
		MESSAGES[index++] = new RedeMessageInternal("03", "03", 1, 1, "C2 CL NAO CADAST", "Cliente não cadastrado.");
		MESSAGES[index++] = new RedeMessageInternal("04", "04", 1, 1, "C3 CL INCORRETO", "Cliente incorreto.");
		MESSAGES[index++] = new RedeMessageInternal("05", "05", 1, 1, "C4 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("06", "06", 1, 1, "C5 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("07", "07", 1, 1, "C6 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("08", "08", 1, 1, "C7 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("09", "09", 1, 1, "C8 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("10", "10", 1, 1, "C9 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("11", "11", 1, 1, "D0 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("12", "12", 1, 1, "D1 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("13", "13", 1, 1, "D2 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("14", "14", 1, 1, "D3 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("15", "15", 1, 1, "D4 CARTAO BLOQU.", "Cartão bloqueado.");
		MESSAGES[index++] = new RedeMessageInternal("16", "16", 1, 1, "D5 VENCIMT INVAL", "Vencimento invalido.");
		MESSAGES[index++] = new RedeMessageInternal("17", "17", 1, 1, "D6 ERRO SISTEMA", "Erro sistema.");
		MESSAGES[index++] = new RedeMessageInternal("18", "18", 1, 1, "D7 LOJA NAO CA.", "Loja não cadastrada.");
		MESSAGES[index++] = new RedeMessageInternal("19", "19", 1, 1, "D8 LOJA INCORRET", "Loja incorreta.");
		MESSAGES[index++] = new RedeMessageInternal("20", "20", 1, 1, "D9 LIMITE EXCEDD", "Limite excedido.");
		MESSAGES[index++] = new RedeMessageInternal("21", "21", 1, 1, "E0 MODALID INVAL", "Modalidade Invalida.");
		MESSAGES[index++] = new RedeMessageInternal("22", "22", 1, 1, "E1 NSU INEXISTEN", "NSU Inexistente.");
		MESSAGES[index++] = new RedeMessageInternal("23", "23", 1, 1, "E2 N PREST INVAL", "Número de Prestações Invalidas.");
		MESSAGES[index++] = new RedeMessageInternal("24", "24", 1, 1, "E3 N PREST INVAL", "Número de Prestações Invalidas.");
		MESSAGES[index++] = new RedeMessageInternal("25", "25", 1, 1, "E4 DBASE INACESS", "Base de dados sem acesso.");
		MESSAGES[index++] = new RedeMessageInternal("26", "26", 1, 1, "E5 DBASE INACESS", "Base de dados sem acesso.");
		MESSAGES[index++] = new RedeMessageInternal("27", "27", 1, 1, "E6 SERVER INATIV", "Servidor Inativo.");
		MESSAGES[index++] = new RedeMessageInternal("28", "28", 1, 1, "E7 SERVER INATIV", "Servidor Inativo.");
		MESSAGES[index++] = new RedeMessageInternal("29", "29", 1, 1, "E8 SERVER INATIV", "Servidor Inativo.");
		MESSAGES[index++] = new RedeMessageInternal("30", "30", 1, 1, "E9 SERVER INATIV", "Servidor Inativo.");
		MESSAGES[index++] = new RedeMessageInternal("31", "31", 1, 1, "F0 TERM INVALID0", "Terminal Invalido.");
		MESSAGES[index++] = new RedeMessageInternal("32", "32", 1, 1, "F1 TERM INEXIST.", "Terminal Inexistente.");
		MESSAGES[index++] = new RedeMessageInternal("33", "33", 1, 1, "F2 TRAN JA ESTOR", "Transação ja estornada.");
		MESSAGES[index++] = new RedeMessageInternal("34", "34", 1, 1, "F3 TRAN NAO CONF", "Transação não confirmada.");
		MESSAGES[index++] = new RedeMessageInternal("35", "35", 1, 1, "F4 VIA INVALIDA", "Via do Cartão Invalida.");
		MESSAGES[index++] = new RedeMessageInternal("36", "36", 1, 1, "F5 VAL INFERIOR", "Valor inferior ao Permitido.");
		// In this run the S-tags in the short texts are out of order, and S8 appears twice. Slots
		// are still assigned by the running index, so "37" is slot 37 regardless of tag.
		MESSAGES[index++] = new RedeMessageInternal("37", "37", 1, 1, "S1 CL NAO CADAST", "Cliente não Cadastrado.");
		MESSAGES[index++] = new RedeMessageInternal("38", "38", 1, 1, "S8 NAO CONCLUIDA", "Transação não Concluida.");
		MESSAGES[index++] = new RedeMessageInternal("39", "39", 1, 1, "S0 INATIVIDADE..", "Inatividade.");
		MESSAGES[index++] = new RedeMessageInternal("40", "40", 1, 1, "S2 CL NAO CADAST", "Cliente não cadastrado.");
		MESSAGES[index++] = new RedeMessageInternal("41", "41", 1, 1, "S4 DADO INVALIDO", "Dados invalidos.");
		MESSAGES[index++] = new RedeMessageInternal("42", "42", 1, 1, "S8 TOUT AUTORIZD", "Tout do Autorizador.");
		MESSAGES[index++] = new RedeMessageInternal("43", "43", 1, 1, "S5 MP MINIMO INV", "Mapa Minimo não Atendido.");
		MESSAGES[index++] = new RedeMessageInternal("44", "44", 1, 1, "S7 AUTORIZD FORA", "Autorizador fora do Ar.");

		// entries are stored at the slot matching their code
		index = 70;
		// Resetting index to 70 skips slots 45–69, which stay null. For example, "70" goes to slot
		// 70 and "81" ends the run in slot 81.
		MESSAGES[index++] = new RedeMessageInternal("70", "70", 1, 1, "ERRO DESCONHECIDO", "Erro Desconhecido.");
		MESSAGES[index++] = new RedeMessageInternal("71", "71", 1, 1, "ESTACAO NAO CADASTRADA", "Estação não Cadastrada.");
		MESSAGES[index++] = new RedeMessageInternal("72", "72", 1, 1, "EXCESSO DE CONEXOES ATIVAS", "Excesso de conexões ativas.");
		MESSAGES[index++] = new RedeMessageInternal("73", "73", 1, 1, "NAO AUTORIZADO / IMPEDIDO", "Cliente não Autorizado / Impedido.");
		MESSAGES[index++] = new RedeMessageInternal("74", "74", 1, 1, "TRANS. NAO PERMITIDA/INVAL.", "Transação não permitida ou invalida");
		MESSAGES[index++] = new RedeMessageInternal("75", "75", 1, 1, "DESCONEXAO GENERICA DE CANAL", "Desconexão Genérica de Canal");
		MESSAGES[index++] = new RedeMessageInternal("76", "76", 1, 1, "QUEDA (FALHA) ACESSO PROVEDOR", "Queda, Falha de acesso ao provedor");
		MESSAGES[index++] = new RedeMessageInternal("77", "77", 1, 1, "DADO INVALIDO NO PROVEDOR", "Dados invalidos no servidor");
		MESSAGES[index++] = new RedeMessageInternal("78", "78", 1, 1, "CONSULTA INCOMPLETA", "Consulta Incorreta.");
		MESSAGES[index++] = new RedeMessageInternal("79", "79", 1, 1, "REGISTRO COM FORMATO INVALIDO", "Registro com formato invalido.");
		MESSAGES[index++] = new RedeMessageInternal("80", "80", 1, 1, "TIME OUT DE IDLE (MONO_TRANS)", "Time Out do IDLE(mono_trans) ou transação inexitente.");
		MESSAGES[index++] = new RedeMessageInternal("81", "81", 1, 1, "TRANSACAO JA ESTORNADA", "Transação ja estornada.");

		// Jumping from 82 to 90 leaves slots 82–89 empty. The following ten entries then fill
		// 90–99 exactly, with "99" as the last slot written.
		index = 90;
		// Code "90" has its own success-style text, separate from the approval entry stored in
		// slot 0.
		MESSAGES[index++] = new RedeMessageInternal("90", "90", 1, 1, "OPERACAO OK", "Operação OK");
		MESSAGES[index++] = new RedeMessageInternal("91", "91", 1, 1, "FALHA DE COMUNICACAO NA ESPERA DA P3", "Falha de comunicação na espera da P3.");
		MESSAGES[index++] = new RedeMessageInternal("92", "92", 1, 1, "FALHA NO ENVIO DA P1 AO ADAPTADOR", "Falha no envio da P1 ao Adaptador.");
		MESSAGES[index++] = new RedeMessageInternal("93", "93", 1, 1, "FALHA NO ENVIO DA P3 AO ADAPTADOR", "Falha no envio da P3 ao adaptador.");
		MESSAGES[index++] = new RedeMessageInternal("94", "94", 1, 1, "P2 NAO RESPONDIDA PELO ADAPTADOR", "P2 não respondida pelo adaptador.");
		MESSAGES[index++] = new RedeMessageInternal("95", "95", 1, 1, "P2 RECEBIDA EM TEMPO INVALIDO", "P2 recebida em tempo invalido.");
		MESSAGES[index++] = new RedeMessageInternal("96", "96", 1, 1, "FALHA NO ENVIO DA P3AUTO ADAPTADOR", "Falha no envio da P3 ao adaptador.");
		MESSAGES[index++] = new RedeMessageInternal("97", "97", 1, 1, "FALHA NO ENVIO DA P2 AO USUARIO", "Falha no envio da P2 ao usuario.");
		MESSAGES[index++] = new RedeMessageInternal("98", "98", 1, 1, "REQUISICAO (P1) COM NSU INVALIDO", "Requisição da P1 com NSU Invalido.");
		MESSAGES[index++] = new RedeMessageInternal("99", "99", 1, 1, "FALHA NO ACESSO A BASE DE POSS.", "Falha no acesso a Base do POS.");
	}

	static {
		// Java runs static initializers in textual order, so this block runs after the table above
		// is fully filled. Moving it earlier would hand over an array that is still all null at
		// registration time.
		REGISTER(
			IDENTIFIER,
			MESSAGES
		);
	}

	/**
	 * Forwards to the parent lookup under IDENTIFIER, so callers only give the numeric slot, e.g.
	 * 20 for the limit-exceeded entry.
	 */
	public static VeSMessage.Message MESSAGE_GET(int number)
	{
		return MESSAGE_GET(IDENTIFIER, number);
	}

	/**
	 * Same as the single-argument form, but passes the caller's parameters array unchanged to the
	 * parent's three-argument lookup.
	 */
	public static VeSMessage.Message MESSAGE_GET(int number, Object[] parameters)
	{
		return MESSAGE_GET(IDENTIFIER, number, parameters);
	}

	/**
	 * Routes through the local two-argument overload with a null parameters array, so the
	 * identifier is added in just one place.
	 */
	public static RedeMessage REDE_MESSAGE_GET(int number)
	{
		return REDE_MESSAGE_GET(number, null);
	}

	/**
	 * Returns a RedeMessage rather than a VeSMessage.Message. The number and parameters go, with
	 * IDENTIFIER, to the parent's REDE_MESSAGE_GET.
	 */
	public static RedeMessage REDE_MESSAGE_GET(int number, Object[] parameters)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, number, parameters);
	}

	/**
	 * Lets callers look up by the string code, such as "05", instead of by array index.
	 */
	public static RedeMessage REDE_MESSAGE_GET(String code)
	{
		// The cast pins the call to the String-and-array overload below, so the null second
		// argument cannot be matched to any other reference-typed parameter.
		return REDE_MESSAGE_GET(code, (Object[]) null);
	}

	/**
	 * Forwards the string code and parameters to the parent's identifier-based lookup.
	 */
	public static RedeMessage REDE_MESSAGE_GET(String code, Object[] parameters)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, code, parameters);
	}
}
