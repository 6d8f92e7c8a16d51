/*
 * Builds a sparse, index-addressed table of response entries for one network and hands it to the
 * inherited REGISTER under IDENTIFIER when the class is initialized. Each entry pairs a code with
 * a short uppercase label that ends in the code and a longer Portuguese description. The approval
 * entry has a null label. The static methods add no logic: each forwards to an inherited lookup
 * with IDENTIFIER put in front. Calling any of them first triggers class initialization, so
 * REGISTER has run before the first forwarded lookup.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeTelenet extends DalbeTorMessageRede
{
    /**
     * As a compile-time constant, reading this from another class inlines the value and does not
     * start this class's static block. Only an initializing use, such as calling one of the
     * methods below, runs REGISTER.
     */
    public static final String IDENTIFIER = "V&SPagueTelenet";
    
	/**
	 * Final, so it must be assigned exactly once in the static block. That happens only after
	 * every slot has been filled in the local array.
	 */
	private static final RedeMessageInternal MESSAGES[];
	
    static
    {
		// Sparse table: each entry sits at its own fixed index
		RedeMessageInternal[] internals = new RedeMessageInternal[998];
		
		// Success
		internals[0] = new RedeMessageInternal("00", "00", 1, 1, null, "Transação aprovada.");
		
		// Numeric codes sit at the index equal to their value, so "03" is at 3 and "91" at 91.
		// Indexes with no entry, such as 1, 2 or 4, stay null.
		internals[3] = new RedeMessageInternal("03", "03", 1, 1, "ESTAB. INVALIDO - 03", "Código estabelecimento invalido.");
		internals[6] = new RedeMessageInternal("06", "06", 1, 1, "REFACA TRANS - 06", "Erro de comunicação.");
		internals[13] = new RedeMessageInternal("13", "13", 1, 1, "VALOR INVAL - 13", "Valor Invalido.");
		internals[14] = new RedeMessageInternal("14", "14", 1, 1, "PROBL CARTAO - 14", "Cartão Invalido.");
		internals[15] = new RedeMessageInternal("15", "15", 1, 1, "PROBL CARTAO - 15", "Clienete invalido, não cadastrado, bloqueado ou cancelado.");
		internals[21] = new RedeMessageInternal("21", "21", 1, 1, "PROBL TRANS - 21", "Não foi possivel encontrar a transação. Log não disponivel ou já fechado.");
		internals[22] = new RedeMessageInternal("22", "22", 1, 1, "PROBL TRANS - 22", "Numero de parcelas invalido.");
		internals[23] = new RedeMessageInternal("23", "23", 1, 1, "PROBL CARTAO - 23", "Excedido limite maximo para parcelamento.");
		internals[24] = new RedeMessageInternal("24", "24", 1, 1, "VALOR INVAL - 24", "Valor invalido para transação parcelada.");
		internals[25] = new RedeMessageInternal("25", "25", 1, 1, "REFACA TRANS - 25", "Transação não pode ser interpretada.");
		internals[38] = new RedeMessageInternal("38", "38", 1, 1, "PROBL CARTAO - 38", "Na terceira vez consecutiva que der senha invalida.");
		internals[51] = new RedeMessageInternal("51", "51", 1, 1, "EXCEDE LIMITE - 51", "Saldo insuficiente.");
		internals[54] = new RedeMessageInternal("54", "54", 1, 1, "PROBL CARTAO - 54", "Cartão vencido.");
		internals[55] = new RedeMessageInternal("55", "55", 1, 1, "SENHA INVAL - 55", "Senha invalido.");
		internals[57] = new RedeMessageInternal("57", "57", 1, 1, "PROBL CARTAO - 57", "Cliente não autoriza utilização deste cartão neste segmento ou credenciamento.");
		internals[58] = new RedeMessageInternal("58", "58", 1, 1, "TRANS N AUTORI - 58", "Transação não autorizada para este estabelecimento.");
		internals[60] = new RedeMessageInternal("60", "60", 1, 1, "LIGUE CARTAO - 60", "Erro de comunicação.");
		internals[65] = new RedeMessageInternal("65", "65", 1, 1, "EXECEDE LIMITE - 65", "Usu futuro.");
		internals[74] = new RedeMessageInternal("74", "74", 1, 1, "PROBL CARTAO - 74", "Cartao cancelado.");
		internals[75] = new RedeMessageInternal("75", "75", 1, 1, "EXECEDEU TENTA - 75", "Cartão bloqueado com status de bloqueio temporario.");
		internals[76] = new RedeMessageInternal("76", "76", 1, 1, "PROBL CARTAO - 76", "Cartão bloqueado.");
		// The array index matches the code text: index 85 holds code "85", so an int lookup of 85
		// and a string lookup of "85" reach the same entry.
		internals[85] = new RedeMessageInternal("85", "85", 1, 1, "REFACA TRANS - 85", "Erro de camunicação, problemas na rede");
		internals[91] = new RedeMessageInternal("91", "91", 1, 1, "REFACA TRANS - 91", "Sistema temporariamente fora do ar, sem comunicação");
		// Letter codes have no numeric value to use as an index, so N0 to N3 take the consecutive
		// indexes 98 to 101 after the numeric ones. An int lookup reaches "N1" only through 99.
		internals[98] = new RedeMessageInternal("N0", "N0", 1, 1, "REFACA TRANS - N0", "MAC invalido");
		internals[99] = new RedeMessageInternal("N1", "N1", 1, 1, "REFACA TRANS - N1", "Dados da transação invalidos");
		internals[100] = new RedeMessageInternal("N2", "N2", 1, 1, "REFACA TRANS - N2", "Código de processamento invalido");
		internals[101] = new RedeMessageInternal("N3", "N3", 1, 1, "REFACA TRANS - N3", "Transação já cancelada");
		MESSAGES = internals;
        // REGISTER receives the same fully populated array that MESSAGES refers to, keyed by this
        // class's IDENTIFIER.
        REGISTER(IDENTIFIER, MESSAGES);
    }
    
    public static VeSMessage.Message MESSAGE_GET(int code)
    {
    	// The int code is resolved against the table registered under IDENTIFIER in the static
    	// block.
    	return MESSAGE_GET(IDENTIFIER, code);
    }
    
    public static VeSMessage.Message MESSAGE_GET(int code, Object[] args)
    {
    	return MESSAGE_GET(IDENTIFIER, code, args);
    }
	
	public static RedeMessage REDE_MESSAGE_GET(int code)
	{
		// Because code is an int, this call binds to the (int, Object[]) overload below, passing
		// no arguments.
		return REDE_MESSAGE_GET(code, null);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(int code, Object[] args)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, code, args);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(String code)
	{
		// The cast types null as Object[], so the call binds to the (String, Object[]) overload
		// below and not to any inherited two-argument overload with a reference second parameter.
		return REDE_MESSAGE_GET(code, (Object[]) null);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(String code, Object[] args)
	{
		// Text codes such as "N2" come through this overload and are forwarded with IDENTIFIER.
		return REDE_MESSAGE_GET(IDENTIFIER, code, args);
	}
}
