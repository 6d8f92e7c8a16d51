/*
 * Defines the response-message table for another network and registers it with the inherited
 * REGISTER when the class is first initialized. The static getters wrap the inherited lookups of
 * DalbeTorMessageRede and always pass this class's IDENTIFIER, so callers give only a number or
 * response string plus optional format arguments. Every entry is stored at the index equal to its
 * two-digit code, which makes the array a direct code-to-entry table with gaps. Each entry repeats
 * the code in its first two arguments, and its short text equals the long text without the final
 * period.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class VSPagueMessageRedeNutricard extends DalbeTorMessageRede {

	/**
	 * The same key is used for registration and for every lookup below. As a compile-time
	 * constant, reading it from another class is inlined, so that read does not initialize this
	 * class or run REGISTER.
	 */
	public static final String IDENTIFIER = "V$PagueRedeNutricard";

	/**
	 * Length 65 makes 64 the highest usable code. Assigning MESSAGES[65] would throw
	 * ArrayIndexOutOfBoundsException during static initialization, which surfaces as
	 * ExceptionInInitializerError and leaves the class unusable. The length must therefore grow
	 * with any new higher code.
	 */
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[65];
	static {
		// Index equals the numeric value of the code string, e.g. "23" sits at 23 and "00" at 0.
		MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1, "Transação autorizada", "Transação autorizada.");
		MESSAGES[1] = new RedeMessageInternal("01", "01", 1, 1, "Transação inválida", "Transação inválida.");
		MESSAGES[2] = new RedeMessageInternal("02", "02", 1, 1, "Dados inválidos", "Dados inválidos.");
		MESSAGES[3] = new RedeMessageInternal("03", "03", 1, 1, "Valor da transação inválido", "Valor da transação inválido.");
		MESSAGES[4] = new RedeMessageInternal("04", "04", 1, 1, "Cód. de processamento inválido", "Cód. de processamento inválido.");
		MESSAGES[5] = new RedeMessageInternal("05", "05", 1, 1, "Tipo de transação inválida", "Tipo de transação inválida.");
		MESSAGES[6] = new RedeMessageInternal("06", "06", 1, 1, "Data e/ou hora da transmissão inválida", "Data e/ou hora da transmissão inválida.");
		MESSAGES[7] = new RedeMessageInternal("07", "07", 1, 1, "NSU inválido", "NSU inválido.");
		MESSAGES[8] = new RedeMessageInternal("08", "08", 1, 1, "Hora local da transação inválida", "Hora local da transação inválida.");
		MESSAGES[9] = new RedeMessageInternal("09", "09", 1, 1, "Data local da transação inválida", "Data local da transação inválida.");
		MESSAGES[10] = new RedeMessageInternal("10", "10", 1, 1, "Cód. Origem inválido", "Cód. Origem inválido.");
		MESSAGES[11] = new RedeMessageInternal("11", "11", 1, 1, "Operação inválida", "Operação inválida.");
		MESSAGES[12] = new RedeMessageInternal("12", "12", 1, 1, "Estabelecimento não cadastrado", "Estabelecimento não cadastrado.");
		MESSAGES[13] = new RedeMessageInternal("13", "13", 1, 1, "Modo de entrada inválido", "Modo de entrada inválido.");
		MESSAGES[14] = new RedeMessageInternal("14", "14", 1, 1, "Cartão em formato inválido", "Cartão em formato inválido.");
		MESSAGES[15] = new RedeMessageInternal("15", "15", 1, 1, "Terminal inválido", "Terminal inválido.");
		MESSAGES[16] = new RedeMessageInternal("16", "16", 1, 1, "Parcelamento inválido", "Parcelamento inválido.");
		MESSAGES[17] = new RedeMessageInternal("17", "17", 1, 1, "Senha em formato inválido", "Senha em formato inválido.");
		MESSAGES[18] = new RedeMessageInternal("18", "18", 1, 1, "Cliente não encontrado", "Cliente não encontrado.");
		MESSAGES[19] = new RedeMessageInternal("19", "19", 1, 1, "Senha incorreta", "Senha incorreta.");
		MESSAGES[20] = new RedeMessageInternal("20", "20", 1, 1, "Cartão digitado precisa de senha", "Cartão digitado precisa de senha.");
		MESSAGES[21] = new RedeMessageInternal("21", "21", 1, 1, "Estabelecimento Inválido", "Estabelecimento Inválido.");
		MESSAGES[22] = new RedeMessageInternal("22", "22", 1, 1, "Cartão não encontrado", "Cartão não encontrado.");
		MESSAGES[23] = new RedeMessageInternal("23", "23", 1, 1, "Saldo Insuficiente", "Saldo Insuficiente.");
		MESSAGES[24] = new RedeMessageInternal("24", "24", 1, 1, "Venda não autorizada", "Venda não autorizada.");
		MESSAGES[25] = new RedeMessageInternal("25", "25", 1, 1, "Já existe transação neste valor", "Já existe transação neste valor.");
		MESSAGES[26] = new RedeMessageInternal("26", "26", 1, 1, "Cód. Resposta inválido", "Cód. Resposta inválido.");
		MESSAGES[27] = new RedeMessageInternal("27", "27", 1, 1, "NSU host inválido", "NSU host inválido.");
		MESSAGES[28] = new RedeMessageInternal("28", "28", 1, 1, "Transação não encontrada", "Transação não encontrada.");
		MESSAGES[29] = new RedeMessageInternal("29", "29", 1, 1, "Transação Desfeita", "Transação Desfeita.");
		MESSAGES[30] = new RedeMessageInternal("30", "30", 1, 1, "Transação Cancelada", "Transação Cancelada.");
		MESSAGES[31] = new RedeMessageInternal("31", "31", 1, 1, "Transação já confirmada", "Transação já confirmada.");
		MESSAGES[32] = new RedeMessageInternal("32", "32", 1, 1, "Transação original inválida", "Transação original inválida.");
		MESSAGES[33] = new RedeMessageInternal("33", "33", 1, 1, "Transação original inexistente", "Transação original inexistente.");
		MESSAGES[34] = new RedeMessageInternal("34", "34", 1, 1, "Transação inexistente", "Transação inexistente.");
		MESSAGES[35] = new RedeMessageInternal("35", "35", 1, 1, "Transação não pode ser desfeita - data anterior", "Transação não pode ser desfeita - data anterior.");
		MESSAGES[36] = new RedeMessageInternal("36", "36", 1, 1, "Transação não pode ser desfeita - foi reimpressa", "Transação não pode ser desfeita - foi reimpressa.");
		MESSAGES[37] = new RedeMessageInternal("37", "37", 1, 1, "Transação com status desconhecido", "Transação com status desconhecido.");
		MESSAGES[38] = new RedeMessageInternal("38", "38", 1, 1, "Transação não pode ser cancelada - data anterior", "Transação não pode ser cancelada - data anterior.");
		MESSAGES[39] = new RedeMessageInternal("39", "39", 1, 1, "Transação já foi reimpressa", "Transação já foi reimpressa.");
		MESSAGES[40] = new RedeMessageInternal("40", "40", 1, 1, "Transação já cancelada", "Transação já cancelada.");
		MESSAGES[41] = new RedeMessageInternal("41", "41", 1, 1, "Venda não autorizada - Consulte sua empresa", "Venda não autorizada - Consulte sua empresa.");
		MESSAGES[42] = new RedeMessageInternal("42", "42", 1, 1, "Cartão não pode ser digitado", "Cartão não pode ser digitado.");
		MESSAGES[43] = new RedeMessageInternal("43", "43", 1, 1, "Tipo de cartão não aceito neste estabelecimento", "Tipo de cartão não aceito neste estabelecimento.");
		MESSAGES[44] = new RedeMessageInternal("44", "44", 1, 1, "Houve venda neste valor há menos de 2hs. Veja seu extrato. Use valor diferente.", "Houve venda neste valor há menos de 2hs. Veja seu extrato. Use valor diferente.");
		MESSAGES[45] = new RedeMessageInternal("45", "45", 1, 1, "Saldo indisponível", "Saldo indisponível.");
		// Codes 46 to 54 are not assigned, so those slots stay null; the same holds for 57 to 59
		// below.
		MESSAGES[55] = new RedeMessageInternal("55", "55", 1, 1, "Mensagem fora do esperado", "Mensagem fora do esperado.");
		MESSAGES[56] = new RedeMessageInternal("56", "56", 1, 1, "Existe Restrição", "Existe Restrição.");
		MESSAGES[60] = new RedeMessageInternal("60", "60", 1, 1, "VENDA MANUAL, DIRIJA-SE A MAQUINETA POS", "VENDA MANUAL, DIRIJA-SE A MAQUINETA POS.");
		MESSAGES[61] = new RedeMessageInternal("61", "61", 1, 1, "Favor checar o valor digitado - está acima do padrão normal", "Favor checar o valor digitado - está acima do padrão normal.");
		MESSAGES[62] = new RedeMessageInternal("62", "62", 1, 1, "Cartão REFEIÇÃO não aceito neste estabelecimento", "Cartão REFEIÇÃO não aceito neste estabelecimento.");
		MESSAGES[63] = new RedeMessageInternal("63", "63", 1, 1, "Cartão ALIMENTAÇÃO não aceito neste estabelecimento", "Cartão ALIMENTAÇÃO não aceito neste estabelecimento.");
		MESSAGES[64] = new RedeMessageInternal("64", "64", 1, 1, "Bônusclub inválido", "Bônusclub inválido.");
		// Called only after every slot is assigned, so the array handed over is complete; this
		// happens once, when the class is initialized.
		REGISTER(IDENTIFIER, MESSAGES);
	}

	/**
	 * The parameter is forwarded unchanged as the code, and IDENTIFIER chooses this network's
	 * table.
	 */
	public static VeSMessage.Message MESSAGE_GET(final int number) {
		return MESSAGE_GET(IDENTIFIER, number);
	}

	/**
	 * Same as above, with the format arguments passed through unchanged, including null.
	 */
	public static VeSMessage.Message MESSAGE_GET(final int number, final Object[] args) {
		return MESSAGE_GET(IDENTIFIER, number, args);
	}

	public static RedeMessage REDE_MESSAGE_GET(final int response) {
		// A bare null here resolves to the (int, Object[]) overload below, meaning no format
		// arguments.
		return REDE_MESSAGE_GET(response, null);
	}

	public static RedeMessage REDE_MESSAGE_GET(final int response, final Object[] args) {
		// Every int and String variant ends at an inherited method keyed by IDENTIFIER. Apart from
		// the table, this class keeps no state of its own.
		return REDE_MESSAGE_GET(IDENTIFIER, response, args);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(final String response) {
		// The cast selects the (String, Object[]) overload below rather than another two-argument
		// overload a bare null could fit.
		return REDE_MESSAGE_GET(response, (Object[]) null);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(final String response, final Object[] args) {
		// Passes the response string as given; matching it to an entry is left to the inherited
		// method.
		return REDE_MESSAGE_GET(IDENTIFIER, response, args);
	}

}
