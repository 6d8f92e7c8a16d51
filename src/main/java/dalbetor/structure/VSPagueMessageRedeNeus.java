/*
 * Builds this network's table of response messages once, when the class is initialized, and hands
 * it to the inherited REGISTER under IDENTIFIER. The static getters then forward every lookup to
 * the inherited methods of DalbeTorMessageRede with that same identifier, so callers give only a
 * code and optional arguments. Each entry with a two-digit numeric code is stored at the index
 * equal to that code, so "51" sits at 51. The letter codes A0, A1, A9, PA and PB take slots 100 to
 * 104.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class VSPagueMessageRedeNeus extends DalbeTorMessageRede {
	
	/**
	 * Compile-time constant: code elsewhere that reads only this field gets the value inlined and
	 * does not trigger the static block. Reading it alone therefore never registers the table.
	 */
	public static final String IDENTIFIER = "V&SPagueRedeNeus";

	/**
	 * Length 1000 allows indices 0 to 999, but only the slots assigned below are filled and all
	 * others, such as 1, 2 or 99, stay null. It must be declared before the static block so the
	 * array exists when the block fills it.
	 */
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];
	static {
		MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transação aprovada.");
		MESSAGES[3] = new RedeMessageInternal("03", "03", 1, 1, "03 Estab. invál", "Estabelecimento inválido.");
		MESSAGES[6] = new RedeMessageInternal("06", "06", 1, 1, "06 Erro proc.", "Erro no processamento.");
		// Code 09 and codes 77, 78, 80 and 86 are stored with null in the second and fifth
		// constructor arguments. The other entries repeat the code and give a short text there.
		MESSAGES[9] = new RedeMessageInternal("09", null, 1, 1, null, "Transação em andamento.");
		MESSAGES[12] = new RedeMessageInternal("12", "12", 1, 1, "12 Trans. Não Hab.", "Transação inválida.");
		MESSAGES[13] = new RedeMessageInternal("13", "13", 1, 1, "13 Valor invál.", "Valor da transação inválido.");
		MESSAGES[14] = new RedeMessageInternal("14", "14", 1, 1, "14 Probl. cartão", "Cartão inválido.");
		MESSAGES[15] = new RedeMessageInternal("15", "15", 1, 1, "15 Probl. cartão", "Instituição não cadastrada.");
		MESSAGES[19] = new RedeMessageInternal("19", "19", 1, 1, "19 Refaça trans.", "Refaça a transação.");
		MESSAGES[30] = new RedeMessageInternal("30", "30", 1, 1, "30 Refaça trans.", "Erro de formato.");
		MESSAGES[31] = new RedeMessageInternal("31", "31", 1, 1, "31 Probl. cartão", "Instituição não pertence a rede.");
		MESSAGES[38] = new RedeMessageInternal("38", "38", 1, 1, "38 Probl. cartão", "Excedido número de tentativas do PIN.");
		MESSAGES[41] = new RedeMessageInternal("41", "41", 1, 1, "41 Probl. cartão", "Cartão extraviado.");
		MESSAGES[43] = new RedeMessageInternal("43", "43", 1, 1, "43 Probl. cartão", "Cartão roubado.");
		MESSAGES[51] = new RedeMessageInternal("51", "51", 1, 1, "51 Excede limite", "Saldo insuficiente.");
		MESSAGES[55] = new RedeMessageInternal("55", "55", 1, 1, "55 Senha invál.", "Senha incorreta.");
		MESSAGES[57] = new RedeMessageInternal("57", "57", 1, 1, "57 Probl. cartão", "Transação não permitida a esse cliente.");
		MESSAGES[60] = new RedeMessageInternal("60", "60", 1, 1, "60 Ligue cartão", "Entrar em contato com a instituição.");
		MESSAGES[61] = new RedeMessageInternal("61", "61", 1, 1, "61 Ligue cartão", "Excedido frequência de saque.");
		MESSAGES[65] = new RedeMessageInternal("65", "65", 1, 1, "65 Excede limite", "Excedido frequência de saque.");
		MESSAGES[76] = new RedeMessageInternal("76", "76", 1, 1, "76 Excede limite", "Cartão bloqueado.");
		MESSAGES[77] = new RedeMessageInternal("77", null, 1, 1, null, "Pendente de confirmação.");
		MESSAGES[78] = new RedeMessageInternal("78", null, 1, 1, null, "Transação cancelada.");
		MESSAGES[80] = new RedeMessageInternal("80", null, 1, 1, null, "Transação não existe.");
		MESSAGES[83] = new RedeMessageInternal("83", "83", 1, 1, "83 Refaça trans.", "Time-out.");
		MESSAGES[84] = new RedeMessageInternal("84", "84", 1, 1, "84 Refaça trans.", "Terminal não aberto.");
		MESSAGES[85] = new RedeMessageInternal("85", "85", 1, 1, "85 Refaça trans.", "Problema rede local.");
		MESSAGES[86] = new RedeMessageInternal("86", null, 1, 1, null, "Transação Desfeita.");
		MESSAGES[91] = new RedeMessageInternal("91", "91", 1, 1, "91 Refaça trans.", "Instituição temporariamente fora de operação.");
		// Letter codes have no numeric value, so they sit in consecutive slots after the highest
		// two-digit slot used: A0 at 100 through PB at 104. The next free slot in this run is 105.
		MESSAGES[100] = new RedeMessageInternal("A0", "A0", 1, 1, "A0 Abert invál.", "Abertura inválida.");
		MESSAGES[101] = new RedeMessageInternal("A1", "A1", 1, 1, "A1 Abert realiz.", "Abertura já realizada.");
		MESSAGES[102] = new RedeMessageInternal("A9", "A9", 1, 1, "A9 TEF invál.", "TEF/Aplicação/Versão inválido.");
		MESSAGES[103] = new RedeMessageInternal("PA", "PA", 1, 1, "PA Abert não realiz.", "Abertura não realizada.");
		MESSAGES[104] = new RedeMessageInternal("PB", "PB", 1, 1, "PB Chave exp.", "Working key expirada.");
		// Runs last, so the table passed to REGISTER is complete; this happens once, during class
		// initialization.
		REGISTER(IDENTIFIER, MESSAGES);
	}
	
	/**
	 * Forwards to the inherited lookup with this class's IDENTIFIER, so callers pass only the
	 * code.
	 */
	public static VeSMessage.Message MESSAGE_GET(final int code) {
		return MESSAGE_GET(IDENTIFIER, code);
	}
	
	public static VeSMessage.Message MESSAGE_GET(final int code, final Object[] args) {
		return MESSAGE_GET(IDENTIFIER, code, args);
	}

	public static RedeMessage REDE_MESSAGE_GET(final int code) {
		// The untyped null resolves to the (int, Object[]) overload below, which adds the
		// identifier and means no format arguments.
		return REDE_MESSAGE_GET(code, null);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(final int code, final Object[] args) {
		return REDE_MESSAGE_GET(IDENTIFIER, code, args);
	}

	public static RedeMessage REDE_MESSAGE_GET(final String code) {
		// The cast fixes the call to the (String, Object[]) overload below rather than any other
		// two-argument overload a bare null could fit.
		return REDE_MESSAGE_GET(code, (Object[]) null);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(final String code, final Object[] args) {
		return REDE_MESSAGE_GET(IDENTIFIER, code, args);
	}
	
}
