/*
 * Holds the Valecard table of response codes and their texts, and offers lookups against it. A
 * static block fills a 1000-slot array once, when the class is first initialized. It then hands
 * the array to the inherited REGISTER under IDENTIFIER. Every public getter forwards to the
 * matching inherited static overload with IDENTIFIER added in front, so callers never pass that
 * key themselves. Calling any of these getters initializes the class first, so the table is
 * registered before the first lookup made through this class.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Objetos comportando as mensagens que podem ser recebidas de 
 * um SAL de Vouchers, quando houver um erro em alguma instancia.
 */
@SuppressWarnings("unused")
public final class DalbeTorMessageRedeValecard extends DalbeTorMessageRede
{
	/**
	 * The same string goes to REGISTER and to every delegated getter below, because both read it
	 * from this one constant.
	 */
	public static final String IDENTIFIER = "V&SPagueValecard";
	
	/**
	 * Each slot's index is the numeric value of its response code: slot 5 holds code "05" and slot
	 * 99 holds "99". Only slots between 0 and 99 are filled below, with gaps such as 1 to 4, 7 to
	 * 17, 93 and 97 to 98. Every other slot, including 100 to 999, stays null.
	 */
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];
	
	/**
	 * All assignments come before the REGISTER call at the end of this block, so whatever REGISTER
	 * reads from the array already includes every entry.
	 */
	static
	{
		// Each entry repeats its two-digit code in both code arguments and passes 1 for both
		// numeric arguments. The two-digit form keeps the leading zero, so index 0 carries "00",
		// not "0".
		MESSAGES[ 0] = new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transação aprovada");
		MESSAGES[ 5] = new RedeMessageInternal("05", "05", 1, 1, "Bloqueio por Empenho ou Risco de Crédito", "Bloqueio por Empenho ou Risco de Crédito");        
		MESSAGES[ 6] = new RedeMessageInternal("06", "06", 1, 1, "Bloqueio por UF", "Bloqueio por UF");
		MESSAGES[18] = new RedeMessageInternal("18", "18", 1, 1, "TRANSACIONANDO VIA CRÉDITO, deve passar como DÉBITO", "TRANSACIONANDO VIA CRÉDITO, deve passar como DÉBITO");
		MESSAGES[19] = new RedeMessageInternal("19", "19", 1, 1, "Senha bloqueada por ter digitado 5 vezes erroneamente.", "Senha bloqueada por ter digitado 5 vezes erroneamente.");
		MESSAGES[20] = new RedeMessageInternal("20", "20", 1, 1, "Cliente inválido", "Cliente inválido");
		MESSAGES[29] = new RedeMessageInternal("29", "29", 1, 1, "Dia inválido para compra", "Dia inválido para compra");
		MESSAGES[30] = new RedeMessageInternal("30", "30", 1, 1, "Limite não cadastrado para conveniada ou Convêniada inválida", "Limite não cadastrado para conveniada ou Convêniada inválida");
		MESSAGES[31] = new RedeMessageInternal("31", "31", 1, 1, "Convenio bloqueado ou em analise", "Convenio bloqueado ou em analise");
		MESSAGES[33] = new RedeMessageInternal("33", "33", 1, 1, "Convenio suspenso", "Convenio suspenso");
		MESSAGES[34] = new RedeMessageInternal("34", "34", 1, 1, "Convenio cancelado", "Convenio cancelado");        
		MESSAGES[35] = new RedeMessageInternal("35", "35", 1, 1, "Terminal invalido para a conveniada", "Terminal invalido para a conveniada");
		MESSAGES[45] = new RedeMessageInternal("45", "45", 1, 1, "Terminal teste, ligar para a VALECARD", "Terminal teste, ligar para a VALECARD");
		// Codes 50 and 51 share a text, as do 80/82/84, 81/83/85 and 88/89. The code strings still
		// differ, so each entry stays distinct by code.
		MESSAGES[50] = new RedeMessageInternal("50", "50", 1, 1, "Saldo insuficiente", "Saldo insuficiente");        
		MESSAGES[51] = new RedeMessageInternal("51", "51", 1, 1, "Saldo insuficiente", "Saldo insuficiente");
		MESSAGES[55] = new RedeMessageInternal("55", "55", 1, 1, "Senha inválida", "Senha inválida");
		MESSAGES[56] = new RedeMessageInternal("56", "56", 1, 1, "Efetuar o fechamento do lote", "Efetuar o fechamento do lote");
		MESSAGES[58] = new RedeMessageInternal("58", "58", 1, 1, "NRO Documento invalido - Tento Novamente", "NRO Documento invalido - Tento Novamente");        
		MESSAGES[59] = new RedeMessageInternal("59", "59", 1, 1, "Lote inválido - Tente Novamente", "Lote inválido - Tente Novamente");
		MESSAGES[60] = new RedeMessageInternal("60", "60", 1, 1, "Cartão inexistente", "Cartão inexistente");        
		MESSAGES[61] = new RedeMessageInternal("61", "61", 1, 1, "Cartão desaparecido", "Cartão desaparecido");
		MESSAGES[62] = new RedeMessageInternal("62", "62", 1, 1, "Cartão bloqueado", "Cartão bloqueado");
		MESSAGES[63] = new RedeMessageInternal("63", "63", 1, 1, "Cartão inválido", "Cartão inválido");
		MESSAGES[64] = new RedeMessageInternal("64", "64", 1, 1, "Cartão cancelado", "Cartão cancelado");
		MESSAGES[65] = new RedeMessageInternal("65", "65", 1, 1, "Cartão em analise", "Cartão em analise");
		MESSAGES[66] = new RedeMessageInternal("66", "66", 1, 1, "Titular bloqueado ou saldo inesistente", "Titular bloqueado ou saldo inesistente");
		MESSAGES[67] = new RedeMessageInternal("67", "67", 1, 1, "Cartão inativo", "Cartão inativo");
		MESSAGES[70] = new RedeMessageInternal("70", "70", 1, 1, "Veiculo nao possui motorista associado", "Conveniada bloqueada para cartão");
		MESSAGES[71] = new RedeMessageInternal("71", "71", 1, 1, "Estabelecimento não liberado", "Estabelecimento não liberado");        
		MESSAGES[72] = new RedeMessageInternal("72", "72", 1, 1, "Bandeira não liberada para utilização", "Bandeira não liberada para utilização");
		MESSAGES[73] = new RedeMessageInternal("73", "73", 1, 1, "Cota de abastacimento insuficiente", "Cota de abastacimento insuficiente");
		MESSAGES[74] = new RedeMessageInternal("74", "74", 1, 1, "Quantidade mínima de litros não atingida", "Quantidade mínima de litros não atingida");
		MESSAGES[75] = new RedeMessageInternal("75", "75", 1, 1, "Quantidade máxima de litros ultrapassada", "Cartão bloqueado, favor utilizar novo cartão");        
		MESSAGES[76] = new RedeMessageInternal("76", "76", 1, 1, "Rendimento fora do parametrizado", "Rendimento fora do parametrizado");
		MESSAGES[77] = new RedeMessageInternal("77", "77", 1, 1, "Quilometragem incorreta", "Valor zerado");
		MESSAGES[80] = new RedeMessageInternal("80", "80", 1, 1, "Valor menor que o mínimo cadastrado", "Valor menor que o mínimo cadastrado");
		MESSAGES[81] = new RedeMessageInternal("81", "81", 1, 1, "Valor maior que o máximo cadastrado", "Valor maior que o máximo cadastrado");        
		MESSAGES[82] = new RedeMessageInternal("82", "82", 1, 1, "Valor menor que o mínimo cadastrado", "Valor menor que o mínimo cadastrado");        
		MESSAGES[83] = new RedeMessageInternal("83", "83", 1, 1, "Valor maior que o máximo cadastrado", "Valor maior que o máximo cadastrado");
		MESSAGES[84] = new RedeMessageInternal("84", "84", 1, 1, "Valor menor que o mínimo cadastrado", "Valor menor que o mínimo cadastrado");
		MESSAGES[85] = new RedeMessageInternal("85", "85", 1, 1, "Valor maior que o máximo cadastrado", "Valor maior que o máximo cadastrado");
		MESSAGES[86] = new RedeMessageInternal("86", "86", 1, 1, "Horario restrito para utilização do cartão", "Horario restrito para utilização do cartão");        
		MESSAGES[87] = new RedeMessageInternal("87", "87", 1, 1, "Dia inválido para utilização deste cartão", "Dia inválido para utilização deste cartão");
		MESSAGES[88] = new RedeMessageInternal("88", "88", 1, 1, "Intervalo entre utilização não cumprido", "Intervalo entre utilização não cumprido");
		MESSAGES[89] = new RedeMessageInternal("89", "89", 1, 1, "Intervalo entre utilização não cumprido", "Intervalo entre utilização não cumprido");
		MESSAGES[90] = new RedeMessageInternal("90", "90", 1, 1, "Produtos não liberado", "Produtos não liberado");        
		MESSAGES[91] = new RedeMessageInternal("91", "91", 1, 1, "Fornecedor não possui contrato frota", "Fornecedor não possui contrato frota");
		MESSAGES[92] = new RedeMessageInternal("92", "92", 1, 1, "Valor unitario diferente do cadastrado", "Valor unitario diferente do cadastrado");        
		MESSAGES[94] = new RedeMessageInternal("94", "94", 1, 1, "Erro no equipamento - Contatar Valecard", "Erro no equipamento - Contatar Valecard");
		MESSAGES[95] = new RedeMessageInternal("95", "95", 1, 1, "Existem produtos repetidos", "Existem produtos repetidos");
		MESSAGES[96] = new RedeMessageInternal("96", "96", 1, 1, "Motorista não cadastrado", "Motorista não cadastrado");        
		MESSAGES[99] = new RedeMessageInternal("99", "99", 1, 1, "Veiculo não está ativo", "Código conveniada cadastrado errado");
		
		// Passes the filled table to the inherited REGISTER together with IDENTIFIER, the same key
		// the getters below hand on.
		REGISTER(IDENTIFIER, MESSAGES);
	}
	
	
	/**
	 * Função estatica que retorna o texto da mensagem (sem codigo) da bandeira especificada.
	 */
	public static VeSMessage.Message MESSAGE_GET(final int an_number)
	{
		// Adds IDENTIFIER in front and passes the int through unchanged. Its valid range, and what
		// happens for an empty slot, are decided by the inherited method.
		return MESSAGE_GET(IDENTIFIER, an_number);
	}
	
	/**
	 * Função estatica que retorna o texto da mensagem (sem codigo) da bandeira especificada.
	 */
	public static VeSMessage.Message MESSAGE_GET(final int an_number, final Object[] ao_string)
	{
		// Same delegation as above, with ao_string passed through as given.
		return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
	}
	
	/**
	 * Função estatica que retorna o objeto da mensagem da bandeira especificada.
	 */
	public static RedeMessage REDE_MESSAGE_GET(final int an_number)
	{
		// Sends null as the Object[] argument of the overload just below, so both int forms end in
		// the same inherited call.
		return REDE_MESSAGE_GET(an_number, null);
	}
	
	/**
	 * Função estatica que retorna o objeto da mensagem da bandeira especificada.
	 */
	public static RedeMessage REDE_MESSAGE_GET(final int an_number, final Object[] ao_string)
	{
		// Adds IDENTIFIER in front, reaching the inherited three-argument overload that the
		// one-argument int form also ends in.
		return REDE_MESSAGE_GET(IDENTIFIER, an_number, ao_string);
	}
	
	/**
	 * Função estatica que retorna o objeto da mensagem da bandeira especificada.
	 */
	public static RedeMessage REDE_MESSAGE_GET(final String as_B039)
	{
		// The cast pins the call to the (String, Object[]) overload below. A bare null could also
		// fit any other two-argument overload whose second parameter is a reference type, making
		// the call ambiguous or binding it elsewhere.
		return REDE_MESSAGE_GET(as_B039, (Object[]) null);
	}
	
	/**
	 * Função estatica que retorna o objeto da mensagem da bandeira especificada.
	 */
	public static RedeMessage REDE_MESSAGE_GET(final String as_B039, final Object[] ao_string)
	{
		// as_B039 is forwarded as a code string such as "05", next to IDENTIFIER. How an unknown
		// or null code is handled is up to the inherited method.
		return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
	}
}
