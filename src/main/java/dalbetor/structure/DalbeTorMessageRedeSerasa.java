/*
 * Fills a 1000-slot table of validation responses, each keyed by a three-digit code, and registers
 * it under IDENTIFIER once the fill block has run. Lookups go through static getters that add
 * IDENTIFIER and forward to the inherited methods, either by int or by an as_B039 string. Many
 * slots repeat the same 060 entry. Several other codes sit at the slot equal to their own number,
 * such as 129, 262 and 333 to 340.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeSerasa extends DalbeTorMessageRede
{
	/**
	 * The key passed both to REGISTER and to each getter below. Because all of them read this one
	 * constant, they cannot drift apart.
	 */
	public static final String IDENTIFIER = "V&SPagueSerasa";
	
	/**
	 * Filled slots are 44, 46, 47, 49, 54, 60, 62, 125, 129, 130, 135, 141–146, 262, 332–342, 352
	 * and 353. All others stay null, and valid indices are 0 to 999.
	 */
	@SuppressWarnings("deprecation")
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];
	/**
	 * The sums show the step between slots. For example, 44 + 2 + 1 + 2 = 49 and 125 + 4 + 1 =
	 * 130. The entry built from 060 fills 19 slots with identical arguments. Code 332 appears at
	 * both 130 and 332 with the same arguments, so those two slots differ only by index.
	 */
	static
	{
		/*  60 */ MESSAGES[44] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[44 + 2] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[44 + 2 + 1] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[44 + 2 + 1 + 2] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[44 + 2 + 1 + 2 + 5] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[44 + 2 + 1 + 2 + 5 + 6] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[44 + 2 + 1 + 2 + 5 + 6 + 2] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[125] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/* 129 */ MESSAGES[125 + 4] = new RedeMessageInternal("129", "129", 1, 1, "Código da estação deve estar preenchido", "Código da estação deve estar preenchido");
		/* 332 */ MESSAGES[125 + 4 + 1] = new RedeMessageInternal("332", "332", 1, 1, "Trans. contratada deve estar preenchida", "Trans. contratada deve estar preenchida");
		/*  60 */ MESSAGES[125 + 4 + 1 + 5] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[125 + 4 + 1 + 5 + 6] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[125 + 4 + 1 + 5 + 6 + 1] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[125 + 4 + 1 + 5 + 6 + 1 + 1] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[125 + 4 + 1 + 5 + 6 + 1 + 1 + 1] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[125 + 4 + 1 + 5 + 6 + 1 + 1 + 1 + 1] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[125 + 4 + 1 + 5 + 6 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/* 262 */ MESSAGES[262] = new RedeMessageInternal("262", "262", 1, 1, "Logon + senha não conferem", "Logon + senha não conferem");
		/* 332 */ MESSAGES[332] = new RedeMessageInternal("332", "332", 1, 1, "Trans. contratada deve estar preenchida", "Trans. contratada deve estar preenchida");
		/* 333 */ MESSAGES[332 + 1] = new RedeMessageInternal("333", "333", 1, 1, "Código do release deve estar preenchido", "Código do release deve estar preenchido");
		/* 334 */ MESSAGES[332 + 1 + 1] = new RedeMessageInternal("334", "334", 1, 1, "Código do release não confere", "Código do release não confere");
		/* 335 */ MESSAGES[332 + 1 + 1 + 1] = new RedeMessageInternal("335", "335", 1, 1, "CNPJ  solic. deve ser numérico e > zeros", "CNPJ  solic. deve ser numérico e > zeros");
		/* 336 */ MESSAGES[332 + 1 + 1 + 1 + 1] = new RedeMessageInternal("336", "336", 1, 1, "Dígito do CNPJ solicitante não confere", "Dígito do CNPJ solicitante não confere");
		/* 337 */ MESSAGES[332 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("337", "337", 1, 1, "Meio de acesso diferente de 1 e 2", "Meio de acesso diferente de 1 e 2");
		/* 338 */ MESSAGES[332 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("338", "338", 1, 1, "Função de chamada deve estar preenchida", "Função de chamada deve estar preenchida");
		/* 339 */ MESSAGES[332 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("339", "339", 1, 1, "Função de chamada não confere", "Função de chamada não confere");
		/* 340 */ MESSAGES[332 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("340", "340", 1, 1, "Área reservada deve conter dados", "Área reservada deve conter dados");
		/*  60 */ MESSAGES[332 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[332 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[332 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 10] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
		/*  60 */ MESSAGES[332 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 1 + 10 + 1] = new RedeMessageInternal("060", "060", 1, 1, "Tipo de pessoa diferente de ‘F’ e  ‘J’", "Tipo de pessoa diferente de ‘F’ e  ‘J’");
	}

	/**
	 * Adds IDENTIFIER and forwards to the inherited MESSAGE_GET.
	 */
	public static VeSMessage.Message MESSAGE_GET(int an_number)
	{
		return MESSAGE_GET(DalbeTorMessageRedeSerasa.IDENTIFIER, an_number);
	}
	
	/**
	 * Same as the one-argument form, with ao_string passed straight through.
	 */
	public static VeSMessage.Message MESSAGE_GET(int an_number, Object[] ao_string)
	{
		return MESSAGE_GET(DalbeTorMessageRedeSerasa.IDENTIFIER, an_number, ao_string);
	}

	public static RedeMessage REDE_MESSAGE_GET(int in_number)
	{
		// Delegates to the two-argument int overload with a null Object[].
		return REDE_MESSAGE_GET(in_number, null);
	}

	public static RedeMessage REDE_MESSAGE_GET(int in_number, Object[] ao_string)
	{
		// Forwards IDENTIFIER, in_number and ao_string to the inherited REDE_MESSAGE_GET and
		// returns its result unchanged.
		return REDE_MESSAGE_GET(DalbeTorMessageRedeSerasa.IDENTIFIER, in_number, ao_string);
	}

	public static RedeMessage REDE_MESSAGE_GET(String as_B039)
	{
		// The (Object[]) cast makes the null bind to the (String, Object[]) overload rather than
		// leaving that choice to overload resolution.
		return REDE_MESSAGE_GET(as_B039, (Object[]) null);
	}

	public static RedeMessage REDE_MESSAGE_GET(String as_B039, Object[] ao_string)
	{
		// Same forwarding as the int form, but by the as_B039 string, which for this table is
		// three digits such as 060 or 262.
		return REDE_MESSAGE_GET(DalbeTorMessageRedeSerasa.IDENTIFIER, as_B039, ao_string);
	}
	
	/**
	 * Must stay after the fill block. Static initializers run in textual order, so here REGISTER
	 * is called with all of the slots listed above already set.
	 */
	static
	{
		REGISTER(IDENTIFIER, MESSAGES);
	}
}
