/*
 * Builds a second sparse response table in the same layout and registers it under its own
 * IDENTIFIER in the static block. Apart from the approval entry at index 0, every entry is a
 * letter code. The static methods only prepend IDENTIFIER and delegate to the inherited lookups,
 * and the first call to any of them runs the registration.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class DalbeTorMessageRedeTendencia extends DalbeTorMessageRede
{
    /**
     * A compile-time constant: other classes that read it do not trigger the REGISTER call below.
     */
    public static final String IDENTIFIER = "V&SPagueRedeTendencia";
    
	private static final RedeMessageInternal MESSAGES[];
	
    static
    {
		// Sparse table: each entry sits at its own fixed index
		RedeMessageInternal[] internals = new RedeMessageInternal[1000];
		
		// Success
		internals[0] = new RedeMessageInternal("00", "00", 1, 1, null, "Transação aprovada.");
		
		// Letter codes fill consecutive indexes from 100, so A0 to A7 sit at 100 to 107 and N0 and
		// N1 at 108 and 109. For example, an int lookup of 105 reaches "A5". Label and description
		// are the same text here.
		internals[100] = new RedeMessageInternal("A0", "A0", 1, 1, "Autorizador Fora", "Autorizador Fora");
		internals[101] = new RedeMessageInternal("A1", "A1", 1, 1, "Estabelecimento Bloqueado", "Estabelecimento Bloqueado");
		internals[102] = new RedeMessageInternal("A2", "A2", 1, 1, "Código de Estabelecimento inválido", "Código de Estabelecimento inválido");
		internals[103] = new RedeMessageInternal("A3", "A3", 1, 1, "Código de fornecedor inválido", "Código de fornecedor inválido");
		internals[104] = new RedeMessageInternal("A4", "A4", 1, 1, "Dados inválidos", "Dados inválidos");
		internals[105] = new RedeMessageInternal("A5", "A5", 1, 1, "Sistema ocupado", "Sistema ocupado");
		internals[106] = new RedeMessageInternal("A6", "A6", 1, 1, "Tabela de parâmetros desatualizada", "Tabela de parâmetros desatualizada");
		internals[107] = new RedeMessageInternal("A7", "A7", 1, 1, "Token inválido", "Token inválido");
		internals[108] = new RedeMessageInternal("N0", "N0", 1, 1, "Telefone Inválido", "Telefone Inválido");
		internals[109] = new RedeMessageInternal("N1", "N1", 1, 1, "Transação não encontrada", "Transação não encontrada");
		internals[110] = new RedeMessageInternal("T1", "T2", 1, 1, "Transação Pendente", "Transação Pendente");
		MESSAGES = internals;
        // The array is complete before this call, so the registered table already holds all twelve
        // entries.
        REGISTER(IDENTIFIER, MESSAGES);
    }
    
    public static VeSMessage.Message MESSAGE_GET(int code)
    {
    	return MESSAGE_GET(IDENTIFIER, code);
    }
    
    public static VeSMessage.Message MESSAGE_GET(int code, Object[] args)
    {
    	return MESSAGE_GET(IDENTIFIER, code, args);
    }
	
	public static RedeMessage REDE_MESSAGE_GET(int code)
	{
		// Because code is an int, this call resolves to the (int, Object[]) overload below,
		// passing null args.
		return REDE_MESSAGE_GET(code, null);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(int code, Object[] args)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, code, args);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(String code)
	{
		// Casting null to Object[] selects the (String, Object[]) overload below.
		return REDE_MESSAGE_GET(code, (Object[]) null);
	}
	
	public static RedeMessage REDE_MESSAGE_GET(String code, Object[] args)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, code, args);
	}
}
