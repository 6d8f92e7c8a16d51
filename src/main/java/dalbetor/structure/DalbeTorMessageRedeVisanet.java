package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Objetos comportando as mensagens que podem ser recebidas de 
 * um SAL da Visanet, quando houver um erro em alguma instancia.
 */
@SuppressWarnings("unused")
public final class DalbeTorMessageRedeVisanet extends DalbeTorMessageRede
{
	/**
	 * Registry key for this network; it must differ from the keys used by other networks so the
	 * tables stay separate.
	 */
	public static final String IDENTIFIER = "V&SPagueVisanet";
	
	/**
	 * Sized 1001, so index 1000 is valid here, unlike the Valecard table of 1000.
	 */
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1001];
	
	static
	{
		// The index is an internal number, not the network code: index 1 holds code "Y1", and code
		// "000" sits at index 0. The first text is null in every entry.
		MESSAGES[ 0] = new RedeMessageInternal("000", "000", 1, 1, null, "Transação aprovada.");
		MESSAGES[ 1] = new RedeMessageInternal("Y1" , "Y1" , 1, 1, null, "Transação aprovada Off-Line.");
		MESSAGES[ 2] = new RedeMessageInternal("Y3" , "Y3" , 1, 1, null, "Transação aprovada Off-Line apos falha na tentativa de envio On-Line.");
		
		// Denied entries pass null as the second code; each first code belongs to a single entry,
		// so a lookup by code string matches one entry only.
		MESSAGES[ 6] = new RedeMessageInternal("Z1" ,  null, 1, 1, null, "Transação Negada Off-line.");
		MESSAGES[ 7] = new RedeMessageInternal("Z3" ,  null, 1, 1, null, "Transação Negada Off-line apos falha na tentativa de envio On-Line.");
		
		REGISTER(IDENTIFIER, MESSAGES);
	}
	
	
	/**
	 * Função estatica que retorna o texto da mensagem (sem codigo) da bandeira especificada.
	 */
	public static VeSMessage.Message MESSAGE_GET(final int an_number)
	{
		return MESSAGE_GET(IDENTIFIER, an_number);
	}
	
	/**
	 * Função estatica que retorna o texto da mensagem (sem codigo) da bandeira especificada.
	 */
	public static VeSMessage.Message MESSAGE_GET(final int an_number, final Object[] ao_string)
	{
		return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
	}
	
	/**
	 * Função estatica que retorna o objeto da mensagem da bandeira especificada.
	 */
	public static RedeMessage REDE_MESSAGE_GET(final int an_number)
	{
		return REDE_MESSAGE_GET(an_number, null);
	}
	
	/**
	 * Função estatica que retorna o objeto da mensagem da bandeira especificada.
	 */
	public static RedeMessage REDE_MESSAGE_GET(final int an_number, final Object[] ao_string)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, an_number, ao_string);
	}
	
	/**
	 * Função estatica que retorna o objeto da mensagem da bandeira especificada.
	 */
	public static RedeMessage REDE_MESSAGE_GET(final String as_B039)
	{
		return REDE_MESSAGE_GET(as_B039, (Object[]) null);
	}
	
	/**
	 * Função estatica que retorna o objeto da mensagem da bandeira especificada.
	 */
	public static RedeMessage REDE_MESSAGE_GET(final String as_B039, final Object[] ao_string)
	{
		return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
	}
}
