/*
 * Builds a fixed table of response texts in which numeric codes sit at the slot equal to their
 * value, while two-letter codes are packed into consecutive slots from 100. The table is
 * registered under IDENTIFIER once, when the class is initialized. Each public method forwards to
 * an inherited method of the same name with IDENTIFIER prepended. The one-argument
 * REDE_MESSAGE_GET forms pass null values through the local two-argument forms.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * The class is final and has only static members, so it cannot be extended and is used only
 * through its static methods.
 */
public final class VSPagueMessageRedeEdenred extends DalbeTorMessageRede
{
	/**
	 * This key is not the class's simple name. The registration and every lookup use this string,
	 * so code that finds the table by key must use it rather than the class name. As a
	 * compile-time constant it is inlined when read elsewhere, and reading it does not run the
	 * static block.
	 */
	public static final String IDENTIFIER = "VSPagueRedeEdenred";

	// Lista de mensagens, indexada pelo número da mensagem.
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];

	static {
			
			// Códigos numéricos.
			MESSAGES[0] = new RedeMessageInternal("000", "000", 1, 1, "Transação Aprovada", "Transação Aprovada");
			// Numeric codes sit at the slot equal to their value, for example "51" at slot 51.
			// Entry "000" at slot 0 is the only three-digit code. Codes 01, 06 and 58 pass the
			// code itself as the fifth argument where other entries pass a text.
			MESSAGES[1] = new RedeMessageInternal("01", "01", 1, 1, "01", "");
			MESSAGES[6] = new RedeMessageInternal("06", "06", 1, 1, "06", "");
			MESSAGES[13] = new RedeMessageInternal("13", "13", 1, 1, "Valor inválido", "Valor inválido");
			MESSAGES[35] = new RedeMessageInternal("35", "35", 1, 1, "Estabelecimento, entrar em contato com o adquirente", 
					"Estabelecimento, entrar em contato com o adquirente");
			MESSAGES[51] = new RedeMessageInternal("51", "51", 1, 1, "Fundo insuficiente", "Fundo insuficiente");
			MESSAGES[55] = new RedeMessageInternal("55", "55", 1, 1, "Senha inválida", "Senha inválida");
			MESSAGES[58] = new RedeMessageInternal("58", "58", 1, 1, "58", "");
			// Code 91 is the last numeric entry, and slots 92 to 99 stay null.
			MESSAGES[91] = new RedeMessageInternal("91", "91", 1, 1, "Autorizador do emissor ou switch não responde.", "Autorizador do emissor ou switch não responde.");
				
			// Códigos alfanuméricos.
			MESSAGES[100] = new RedeMessageInternal("A0", "A0", 1, 1, "Erro genérico", "Erro genérico");
			// From A0 at slot 100, the alphanumeric codes take consecutive slots: A1 to A9 at 101
			// to 109, then AA at 110. A lookup by number for these codes therefore uses the slot
			// and not the code text; AA, for example, is reached with 110.
			MESSAGES[101] = new RedeMessageInternal("A1", "Estabelecimento não habilitado", 1, 1, "Estabelecimento não habilitado", "Estabelecimento não habilitado");
			MESSAGES[102] = new RedeMessageInternal("A2", "A2", 1, 1, "Erro no controle dos estabelecimentos", "Erro no controle dos estabelecimentos");
			MESSAGES[103] = new RedeMessageInternal("A3", "A3", 1, 1, "Erro de conexão com a processadora", "Erro de conexão com a processadora");
			MESSAGES[104] = new RedeMessageInternal("A4", "A4", 1, 1, "Erro de alocação de memória", "Erro de alocação de memória");
			MESSAGES[105] = new RedeMessageInternal("A5", "A5", 1, 1, "Mensagem ISO enviada pelo módulo inconsistente", "Mensagem ISO enviada pelo módulo inconsistente");
			// Codes A5 and A6 share one text and differ only by code and slot.
			MESSAGES[106] = new RedeMessageInternal("A6", "A6", 1, 1, "Mensagem ISO enviada pelo módulo inconsistente", "Mensagem ISO enviada pelo módulo inconsistente");
			MESSAGES[107] = new RedeMessageInternal("A7", "A7", 1, 1, "Mensagem original não encontrada no estorno", "Mensagem original não encontrada no estorno");
			MESSAGES[108] = new RedeMessageInternal("A8", "A8", 1, 1, "Mensagem original não encontrada no desfazimento", "Mensagem original não encontrada no desfazimento");
			MESSAGES[109] = new RedeMessageInternal("A9", "A9", 1, 1, "Norma do módulo ou da processadora não recuperada", "Norma do módulo ou da processadora não recuperada");
			MESSAGES[110] = new RedeMessageInternal("AA", "AA", 1, 1, "Erro de conversão da mensagem ISO entre módulo e processadora", "Erro de conversão da mensagem ISO entre módulo e processadora");
			MESSAGES[111] = new RedeMessageInternal("AB", "AB", 1, 1, "Erro no controle da mensagem ISO", "Erro no controle da mensagem ISO");
			MESSAGES[112] = new RedeMessageInternal("AC", "AC", 1, 1, "Estabelecimento ainda não realizou logon", "Estabelecimento ainda não realizou logon");
			MESSAGES[113] = new RedeMessageInternal("AD", "AD", 1, 1, "Mensagem original já conciliada", "Mensagem original já conciliada");
			// No AE or AF entries exist, so AG follows AD directly at slot 114 instead of 116.
			// Every later code is two slots lower than a letter count would give.
			MESSAGES[114] = new RedeMessageInternal("AG", "AG", 1, 1, "Erro na consulta à tabela de roteamento", "Erro na consulta à tabela de roteamento");
			MESSAGES[115] = new RedeMessageInternal("AH", "AH", 1, 1, "Dado inválido ou ausente no arquivo de parâmetros", "Dado inválido ou ausente no arquivo de parâmetros");
			MESSAGES[116] = new RedeMessageInternal("AI", "AI", 1, 1, "Erro na recuperação da workingkey CIU", "Erro na recuperação da workingkey CIU");
			MESSAGES[117] = new RedeMessageInternal("AJ", "AJ", 1, 1, "Erro na conversão do pinblock CIU pelo HSM", "Erro na conversão do pinblock CIU pelo HSM");
			MESSAGES[118] = new RedeMessageInternal("AK", "AK", 1, 1, "Erro na recuperação do tipo de tratamento do pinblock", "Erro na recuperação do tipo de tratamento do pinblock");
			MESSAGES[119] = new RedeMessageInternal("AL", "AL", 1, 1, "Erro na recuperação do tipo de criptografia do módulo", "Erro na recuperação do tipo de criptografia do módulo");
			MESSAGES[120] = new RedeMessageInternal("AM", "AM", 1, 1, "Erro na recuperação da workingkey hardware", "Erro na recuperação da workingkey hardware");
			MESSAGES[121] = new RedeMessageInternal("AN", "AN", 1, 1, "Erro na conversão do pinblock hardware pela DLL", "Erro na conversão do pinblock hardware pela DLL");
			MESSAGES[122] = new RedeMessageInternal("AO", "AO", 1, 1, "Erro na criptografia do pinblock hardware pela DLL", "Erro na criptografia do pinblock hardware pela DLL");
			MESSAGES[123] = new RedeMessageInternal("AP", "AP", 1, 1, "Erro na conversão do pinblock hardware pelo HSM", "Erro na conversão do pinblock hardware pelo HSM");
			MESSAGES[124] = new RedeMessageInternal("AQ", "AQ", 1, 1, "Tipo de criptografia do host inválido", "Tipo de criptografia do host inválido");
			MESSAGES[125] = new RedeMessageInternal("AR", "AR", 1, 1, "Erro na recuperação da workingkey software", "Erro na recuperação da workingkey software");
			MESSAGES[126] = new RedeMessageInternal("AS", "AS", 1, 1, "Erro na conversão do pinblock software pela DLL", "Erro na conversão do pinblock software pela DLL");
			MESSAGES[127] = new RedeMessageInternal("AT", "AT", 1, 1, "Erro na criptografia do pinblock software pela DLL", "Erro na criptografia do pinblock software pela DLL");
			MESSAGES[128] = new RedeMessageInternal("AU", "AU", 1, 1, "Erro na recuperação da chave pública", "Erro na recuperação da chave pública");
			MESSAGES[129] = new RedeMessageInternal("AV", "AV", 1, 1, "Erro na conversão do pinblock RSA", "Erro na conversão do pinblock RSA");
			// AW at slot 130 is the last entry. The array has 1000 slots (0 to 999), so slots 131
			// to 999 stay null.
			MESSAGES[130] = new RedeMessageInternal("AW", "AW", 1, 1, "Tipo de criptografia do módulo inválido", "Tipo de criptografia do módulo inválido");

			// Classe registrada.
			REGISTER(IDENTIFIER, MESSAGES);
	}



	/**
	 *	Pega a mensagem de número 'number'.
	 */
	public static final VeSMessage.Message MESSAGE_GET(int number) { return MESSAGE_GET(IDENTIFIER, number); }

	/**
	 *	Pega a mensagem de número 'number', com os parâmetros passados.
	 */
	public static final VeSMessage.Message MESSAGE_GET(int number, Object[] values) { return MESSAGE_GET(IDENTIFIER, number, values); }



	/**
	 *	Pega a mensagem de número 'number'.
	 */
	public static final RedeMessage REDE_MESSAGE_GET(int number) { return REDE_MESSAGE_GET(number, null); }

	/**
	 *	Pega a mensagem de número 'number', com os parâmetros passados.
	 */
	public static final RedeMessage REDE_MESSAGE_GET(int number, Object[] values) { return REDE_MESSAGE_GET(IDENTIFIER, number, values); }


	/**
	 *	Pega a mensagem de código 'code'.
	 */
	public static final RedeMessage REDE_MESSAGE_GET(String code) { return REDE_MESSAGE_GET(code, (Object[])null); }

	/**
	 *	Pega a mensagem de código 'code', com os parâmetros 'values'.
	 */
	public static final RedeMessage REDE_MESSAGE_GET(String code, Object[] values) { return REDE_MESSAGE_GET(IDENTIFIER, code, values); }

}
