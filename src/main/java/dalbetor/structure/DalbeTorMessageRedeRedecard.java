/*
 * Holds a hand-built table of response entries for one payment network and makes it available
 * under the key IDENTIFIER. The first static block fills a 1000-slot array, and the last static
 * block passes that array to the inherited REGISTER. Each static getter adds IDENTIFIER and
 * forwards to an inherited lookup. Some getters take an int and others an as_B039 string, and each
 * kind has a form with an extra Object[] argument.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeRedecard extends DalbeTorMessageRede
{
	/**
	 * Key that ties this table to its lookups. REGISTER at the end of the class and every getter
	 * pass this same constant, so one edit here moves them all together.
	 */
	public static final String IDENTIFIER = "V&SPagueRedecard";
	
	/**
	 * Slots are grouped by hundreds: 0–104 for the authorization block, 200–206 for format errors,
	 * 301–305 for system errors and 500–521 for card failures. Every other slot, including 300,
	 * stays null. Valid indices are 0 to 999, so an entry written past 999 throws
	 * ArrayIndexOutOfBoundsException during class initialization.
	 */
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];
	/**
	 * Each index is written as a running sum so the gap before it shows. For example, 1 + 4 + 5 =
	 * 10 for code 86, and adding 15 more gives 50 for 77A. The first two strings can differ. One
	 * first code can fill several slots, told apart by the second string: 58 sits at 58, 101
	 * (58A), 514 (58B) and 521 (58C), and 00 sits at 0, 35, 103 and 104. Either of the two text
	 * arguments may be null.
	 */
	static
	{
		// AUTHORIZATION
		/*  00 */ MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transação aprovada.");
		/*  73 */ MESSAGES[1] = new RedeMessageInternal("73", "73", 1, 1, "Timeout", "Timeout");
		/*  78 */ MESSAGES[1 + 4] = new RedeMessageInternal("78", "78", 1, 1, "Transação cancelada.", "Transação cancelada.");
		/*  86 */ MESSAGES[1 + 4 + 5] = new RedeMessageInternal("86", "86", 1, 1, "Transação desfeita.", "Transação desfeita.");
		/*  81 */ MESSAGES[1 + 4 + 5 + 5] = new RedeMessageInternal("81", "81", 1, 1, "Transação estornada", "Transação estornada.");
		/*  77 */ MESSAGES[1 + 4 + 5 + 5 + 5] = new RedeMessageInternal("77", null, 1, 1, null, "Transação pendente de confirmação.");
		/*  09 */ MESSAGES[1 + 4 + 5 + 5 + 5 + 5] = new RedeMessageInternal("09", null, 1, 1, null, "Transação em andamento.");
		/*  80 */ MESSAGES[1 + 4 + 5 + 5 + 5 + 5 + 5] = new RedeMessageInternal("80", "80", 1, 1, null, "Transação inexistente.");
		/*  00 */ MESSAGES[1 + 4 + 5 + 5 + 5 + 5 + 5 + 5] = new RedeMessageInternal("00", null, 1, 1, null, "Transação confirmada manualmente.");
		/*  77 */ MESSAGES[1 + 4 + 5 + 5 + 5 + 5 + 5 + 5 + 15] = new RedeMessageInternal("77", "77A", 1, 1, "Referir a transação para o CardHolder", null);
		/*  58 */ MESSAGES[1 + 4 + 5 + 5 + 5 + 5 + 5 + 5 + 15 + 8] = new RedeMessageInternal("58", "58", 1, 1, "TRANSACAO NAO AUTORIZADA", "TRANSACAO NAO AUTORIZADA");
		/*  57 */ MESSAGES[1 + 4 + 5 + 5 + 5 + 5 + 5 + 5 + 15 + 8 + 42] = new RedeMessageInternal("57", "57", 1, 1, "Transação não permitida a esse cliente", "Transação não permitida a esse cliente.");
		/*  58 */ MESSAGES[1 + 4 + 5 + 5 + 5 + 5 + 5 + 5 + 15 + 8 + 42 + 1] = new RedeMessageInternal("58", "58A", 1, 1, "Erro no código de barras ou conta", "Erro no código de barras ou conta.");
		/*  79 */ MESSAGES[1 + 4 + 5 + 5 + 5 + 5 + 5 + 5 + 15 + 8 + 42 + 1 + 1] = new RedeMessageInternal("79", "79", 1, 1, null, "Transação não permitida neste ciclo.");
		/*  00 */ MESSAGES[1 + 4 + 5 + 5 + 5 + 5 + 5 + 5 + 15 + 8 + 42 + 1 + 1 + 1] = new RedeMessageInternal("00", "87A", 1, 1, null, null);
		/*  00 */ MESSAGES[1 + 4 + 5 + 5 + 5 + 5 + 5 + 5 + 15 + 8 + 42 + 1 + 1 + 1 + 1] = new RedeMessageInternal("00", "87B", 1, 1, "Aprovação por saldo voucher", "Aprovação por saldo voucher.");

		// FORMAT ERROR
		/*  12 */ MESSAGES[200] = new RedeMessageInternal("12", "12", 1, 1, "Transação invalida", "Transação invalida.");
		/*  13 */ MESSAGES[200 + 1] = new RedeMessageInternal("13", "13", 1, 1, "Valor da transação inválido", "Valor da transação inválido.");
		/*  76 */ MESSAGES[200 + 1 + 1] = new RedeMessageInternal("76", "76", 1, 1, "Invalid \"to\" account specified", null);
		/*  77 */ MESSAGES[200 + 1 + 1 + 1] = new RedeMessageInternal("77", "77B", 1, 1, "Invalid \"from\" account specified", null);
		/*  78 */ MESSAGES[200 + 1 + 1 + 1 + 1] = new RedeMessageInternal("78", "78", 1, 1, "Invalid account specified", null);
		/*  84 */ MESSAGES[200 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("84", "84", 1, 1, "Invalid Autorization life cycle", null);
		/*  89 */ MESSAGES[200 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("89", "89", 1, 1, null, "Mensagem enviada pelo HOST.");

		// SYSTEM ERROR
		/*  01 */ MESSAGES[300 + 1] = new RedeMessageInternal("01", "01", 1, 1, "Refer to card issuer", null);
		/*  06 */ MESSAGES[300 + 1 + 1] = new RedeMessageInternal("06", "06", 1, 1, "Erro", "Erro");
		/*  30 */ MESSAGES[300 + 1 + 1 + 1] = new RedeMessageInternal("30", "30", 1, 1, "Erro de formato", "Erro de formato.");
		/*  83 */ MESSAGES[300 + 1 + 1 + 1 + 1] = new RedeMessageInternal("83", "83", 1, 1, null, "Time-out.");
		/*  91 */ MESSAGES[300 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("91", "91", 1, 1, "Instituição temporariamente sem comunicação", "Instituição temporariamente sem comunicação.");

		// CARD FAILS
		/*  03 */ MESSAGES[500] = new RedeMessageInternal("03", "03", 1, 1, "Estabelecimento inválido", "Estabelecimento inválido.");
		/*  05 */ MESSAGES[500 + 1] = new RedeMessageInternal("05", "05", 1, 1, "Não autorizada", null);
		/*  14 */ MESSAGES[500 + 1 + 1] = new RedeMessageInternal("14", "14", 1, 1, "Cartão inválido", "Cartão inválido.");
		/*  15 */ MESSAGES[500 + 1 + 1 + 1] = new RedeMessageInternal("15", "15", 1, 1, "Instítuição não cadastrada", "Instítuição não cadastrada.");
		/*  19 */ MESSAGES[500 + 1 + 1 + 1 + 1] = new RedeMessageInternal("19", "19", 1, 1, "Refaça a transação", "Refaça a transação.");
		/*  31 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("31", "31", 1, 1, "Banco não pertence à rede", "Banco não pertence à rede.");
		/*  38 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("38", "38", 1, 1, "Excedido o número de tentativas da senha", "Excedido o número de tentativas da senha.");
		/*  41 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("41", "41", 1, 1, null, "Cartão extraviado.");
		/*  43 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("43", "43", 1, 1, null, "Cartão roubado.");
		/*  51 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("51", "51", 1, 1, "Saldo insuficiente", "Saldo insuficiente.");
		/*  52 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("52", "52", 1, 1, null, "Conta corrente não cadastrada.");
		/*  54 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("54", "54", 1, 1, "Cartão vencido", "Cartão vencido.");
		/*  55 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("55", "55", 1, 1, "Senha incorreta", "Senha incorreta.");
		/*  56 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("56", "56", 1, 1, null, "Cartão sem registro.");
		/*  58 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("58", "58B", 1, 1, "EXCEDE NR DE PRÉ", "EXCEDE NR DE PRÉ");
		/*  60 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("60", "60", 1, 1, "Ligar para autorização", "Ligar para autorização.");
		/*  61 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("61", "61", 1, 1, null, "Excedido limite de saque.");
		/*  75 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("75", "75", 1, 1, "Allowable number of pin tries exceeds", null);
		/*  82 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("82", "82", 1, 1, null, "Chave criptografica inválida.");
		/*  85 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("85", "85", 1, 1, "Not declined", null);
		/*  90 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("90", "90", 1, 1, null, "Fechamento contábil.");
		/*  58 */ MESSAGES[500 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("58", "58C", 1, 1, "PRÉ INEXISTENTE", "PRÉ INEXISTENTE");
	}
	
	/**
	 * Forwards to the inherited MESSAGE_GET with IDENTIFIER in front, so callers give only the
	 * number.
	 */
	public static VeSMessage.Message MESSAGE_GET(int an_number)
	{
		return MESSAGE_GET(DalbeTorMessageRedeRedecard.IDENTIFIER, an_number);
	}
	
	/**
	 * Same as the one-argument form, but also passes ao_string straight through.
	 */
	public static VeSMessage.Message MESSAGE_GET(int an_number, Object[] ao_string)
	{
		return MESSAGE_GET(DalbeTorMessageRedeRedecard.IDENTIFIER, an_number, ao_string);
	}

	public static RedeMessage REDE_MESSAGE_GET(int in_number)
	{
		// Delegates to the two-argument int overload below with a null Object[].
		return REDE_MESSAGE_GET(in_number, null);
	}

	public static RedeMessage REDE_MESSAGE_GET(int in_number, Object[] ao_string)
	{
		// Forwards IDENTIFIER, in_number and ao_string to the inherited REDE_MESSAGE_GET and
		// returns its result as is.
		return REDE_MESSAGE_GET(DalbeTorMessageRedeRedecard.IDENTIFIER, in_number, ao_string);
	}

	public static RedeMessage REDE_MESSAGE_GET(String as_B039)
	{
		// The (Object[]) cast pins the call to the (String, Object[]) overload. A bare null would
		// leave the choice to overload resolution among any two-argument REDE_MESSAGE_GET forms in
		// scope.
		return REDE_MESSAGE_GET(as_B039, (Object[]) null);
	}

	public static RedeMessage REDE_MESSAGE_GET(String as_B039, Object[] ao_string)
	{
		// Same forwarding as the int form, but by the as_B039 string.
		return REDE_MESSAGE_GET(DalbeTorMessageRedeRedecard.IDENTIFIER, as_B039, ao_string);
	}
	
	/**
	 * Java runs static initializers in textual order, so this block, placed after the one that
	 * fills MESSAGES, calls REGISTER with every entry already set. Moved above the fill block,
	 * REGISTER would see only null slots at the time of the call.
	 */
	static
	{
		REGISTER(IDENTIFIER, MESSAGES);
	}
}
