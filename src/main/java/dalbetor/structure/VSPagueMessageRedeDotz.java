/*
 * Builds a fixed table of response texts, keyed both by slot number and by three-digit code, and
 * hands it to the inherited REGISTER under IDENTIFIER. The static block fills every slot before
 * the REGISTER call, so the table is complete when it is registered, and Java runs that block
 * once, when the class is initialized. Each public method has a single statement that forwards to
 * an inherited method of the same name with IDENTIFIER prepended. The one-argument
 * REDE_MESSAGE_GET forms pass null values through the local two-argument forms, and the String
 * form casts null to Object[] so the call resolves to the (String, Object[]) overload.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Declares only static members and keeps no instance state, so all use goes through the class
 * itself and the table it registers.
 */
public class VSPagueMessageRedeDotz extends DalbeTorMessageRede
{
	/**
	 * This string is the key passed to REGISTER and to every inherited lookup, so the registration
	 * and the lookups must use the same value. Because it is a compile-time constant, another
	 * class reading IDENTIFIER gets the value inlined without initializing this class. The static
	 * block, and with it REGISTER, runs only once one of the static methods is called.
	 */
	public static final String IDENTIFIER = "VSPagueMessageRedeDotz";
	
	
	
	// Lista de mensagens, indexada pelo número da mensagem.
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1001];
	
	static {
		// Every entry in this table passes its code string as both the first and second argument
		// and null as the fifth. The array has 1001 slots (0 to 1000). The highest filled slot is
		// 999, so slot 1000 and slots 145 to 998 stay null.
		MESSAGES[0] = new RedeMessageInternal("000", "000", 1, 1, null, "Transação aprovada.");
		// Slots 1 to 19 hold codes "001" to "019", so slot number and code match. Slots 20 to 100
		// stay null.
		MESSAGES[1] = new RedeMessageInternal("001", "001", 1, 1, null, "POS Não habilitado");
		MESSAGES[2] = new RedeMessageInternal("002", "002", 1, 1, null, "Estabelecimento não habilitado");
		MESSAGES[3] = new RedeMessageInternal("003", "003", 1, 1, null, "Parceiro não encontrada");
		MESSAGES[4] = new RedeMessageInternal("004", "004", 1, 1, null, "Promoção não encontrado");
		MESSAGES[5] = new RedeMessageInternal("005", "005", 1, 1, null, "Produto não encontrado");
		MESSAGES[6] = new RedeMessageInternal("006", "006", 1, 1, null, "POS não permite transação de crédito");
		MESSAGES[7] = new RedeMessageInternal("007", "007", 1, 1, null, "POS não permite transação de resgate");
		MESSAGES[8] = new RedeMessageInternal("008", "008", 1, 1, null, "POS não permite consulta de saldo");
		MESSAGES[9] = new RedeMessageInternal("009", "009", 1, 1, null, "POS não permite consulta de extrato");
		MESSAGES[10] = new RedeMessageInternal("010", "010", 1, 1, null, "Funcionário não habilitado para uso do POS");
		MESSAGES[11] = new RedeMessageInternal("011", "011", 1, 1, null, "Valor de compra excede o limite");
		MESSAGES[12] = new RedeMessageInternal("012", "012", 1, 1, null, "Documento do cliente inválido");
		MESSAGES[13] = new RedeMessageInternal("013", "013", 1, 1, null, "Cartão do cliente inválido");
		MESSAGES[14] = new RedeMessageInternal("014", "014", 1, 1, null, "Documento do funcionário inválido");
		MESSAGES[15] = new RedeMessageInternal("015", "015", 1, 1, null, "Cartão do funcionário inválido");
		// Code 016 carries nearly the same text as code 004. A caller that must tell these cases
		// apart has to compare codes, not texts.
		MESSAGES[16] = new RedeMessageInternal("016", "016", 1, 1, null, "Promoção não encontrada");
		MESSAGES[17] = new RedeMessageInternal("017", "017", 1, 1, null, "Compra excede limite da promoção");
		MESSAGES[18] = new RedeMessageInternal("018", "018", 1, 1, null, "Cliente e funcionário são a mesma pessoa");
		MESSAGES[19] = new RedeMessageInternal("019", "019", 1, 1, null, "Senha incorreta");
		
		// Here too each slot number is the code (code "101" at slot 101, "144" at slot 144), so a
		// lookup by number and a lookup by code reach the same entry.
		MESSAGES[101] = new RedeMessageInternal("101", "101", 1, 1, null, "Produto com dotz zero");
		MESSAGES[102] = new RedeMessageInternal("102", "102", 1, 1, null, "Sem acesso ao produto");
		MESSAGES[103] = new RedeMessageInternal("103", "103", 1, 1, null, "Saldo insuficiente para troca");
		MESSAGES[104] = new RedeMessageInternal("104", "104", 1, 1, null, "Produto não encontrado");
		MESSAGES[105] = new RedeMessageInternal("105", "105", 1, 1, null, "Produto inativo");
		MESSAGES[106] = new RedeMessageInternal("106", "106", 1, 1, null, "Produto indisponível");
		MESSAGES[107] = new RedeMessageInternal("107", "107", 1, 1, null, "Erro ao efetuar pedido");
		// Codes 005, 104 and 108 all carry the same text, so only the code or slot number
		// separates these three entries.
		MESSAGES[108] = new RedeMessageInternal("108", "108", 1, 1, null, "Produto não encontrado");
		MESSAGES[109] = new RedeMessageInternal("109", "109", 1, 1, null, "Usuário não encontrado");
		MESSAGES[110] = new RedeMessageInternal("110", "110", 1, 1, null, "Usuário inativo");
		MESSAGES[111] = new RedeMessageInternal("111", "111", 1, 1, null, "Origem de troca divergente");
		MESSAGES[112] = new RedeMessageInternal("112", "112", 1, 1, null, "Endereço de entrega divergente");
		MESSAGES[113] = new RedeMessageInternal("113", "113", 1, 1, null, "Erro ao baixar estoque do produto");
		MESSAGES[114] = new RedeMessageInternal("114", "114", 1, 1, null, "Vale troca inativo");
		MESSAGES[115] = new RedeMessageInternal("115", "115", 1, 1, null, "Sem voucher disponível");
		MESSAGES[116] = new RedeMessageInternal("116", "116", 1, 1, null, "Erro ao atualizar vale troca");
		MESSAGES[117] = new RedeMessageInternal("117", "117", 1, 1, null, "Erro ao inserir vale troca");
		MESSAGES[118] = new RedeMessageInternal("118", "118", 1, 1, null, "Erro ao enviar e-mail de troca");
		MESSAGES[119] = new RedeMessageInternal("119", "119", 1, 1, null, "Usuário não confirmado");
		MESSAGES[120] = new RedeMessageInternal("120", "120", 1, 1, null, "Código de usuário divergente");
		MESSAGES[121] = new RedeMessageInternal("121", "121", 1, 1, null, "Limite de trocas excedido");
		// Codes 121 and 122 share one text and differ only by code.
		MESSAGES[122] = new RedeMessageInternal("122", "122", 1, 1, null, "Limite de trocas excedido");
		MESSAGES[123] = new RedeMessageInternal("123", "123", 1, 1, null, "Troca não permitida para este canal");
		MESSAGES[124] = new RedeMessageInternal("124", "124", 1, 1, null, "Quantidade de pontos excedida");
		MESSAGES[125] = new RedeMessageInternal("125", "125", 1, 1, null, "Produto com valor fixo, não pode transmitir valor");
		MESSAGES[126] = new RedeMessageInternal("126", "126", 1, 1, null, "Produto não permite trocas repetidas");
		MESSAGES[127] = new RedeMessageInternal("127", "127", 1, 1, null, "Moeda de pagamento é obrigatória");
		MESSAGES[128] = new RedeMessageInternal("128", "128", 1, 1, null, "Troca temporariamente desativada");
		MESSAGES[129] = new RedeMessageInternal("129", "129", 1, 1, null, "Erro ao atualizar pedido");
		MESSAGES[130] = new RedeMessageInternal("130", "130", 1, 1, null, "Erro ao atualizar a lista de desejos");
		MESSAGES[131] = new RedeMessageInternal("131", "131", 1, 1, null, "Não autorizado, acesso ao produto negado");
		MESSAGES[132] = new RedeMessageInternal("132", "132", 1, 1, null, "CPF utilizado é inválido");
		// Codes 132 and 133 share one text and differ only by code.
		MESSAGES[133] = new RedeMessageInternal("133", "133", 1, 1, null, "CPF utilizado é inválido");
		MESSAGES[134] = new RedeMessageInternal("134", "134", 1, 1, null, "Não foi possível determinar a UF de origem da troca");
		MESSAGES[135] = new RedeMessageInternal("135", "135", 1, 1, null, "Estabelecimento não localizado");
		MESSAGES[136] = new RedeMessageInternal("136", "136", 1, 1, null, "Endereço do estabelecimento inválido");
		MESSAGES[137] = new RedeMessageInternal("137", "137", 1, 1, null, "Usuário não tem acesso a este produto");
		MESSAGES[138] = new RedeMessageInternal("138", "138", 1, 1, null, "Troca não autorizada, apenas titulares");
		MESSAGES[139] = new RedeMessageInternal("139", "139", 1, 1, null, "Produto com valor zerado, troca negada");
		MESSAGES[140] = new RedeMessageInternal("140", "140", 1, 1, null, "Erros na leitura da mensagem");
		MESSAGES[141] = new RedeMessageInternal("141", "141", 1, 1, null, "Funcionário não habilitado para trocas");
		MESSAGES[142] = new RedeMessageInternal("142", "142", 1, 1, null, "Chave de criptografia inválida, autenticar novamente");
		MESSAGES[143] = new RedeMessageInternal("143", "143", 1, 1, null, "POS não habilitado para troca de chave de autenticação");
		// This is the last entry of the 1xx block. A number lookup for any slot from 145 up to 998
		// reaches an empty array element.
		MESSAGES[144] = new RedeMessageInternal("144", "144", 1, 1, null, "Chave de autenticação não localizada, autenticar novamente");
		
		// Code "999" sits in slot 999. It is the only entry here whose third argument is 15 instead
		// of 1.
		MESSAGES[999] = new RedeMessageInternal("999", "999", 15, 1, null, "Erro desconhecido, tente novamente");
		
		// Classe registrada.
		REGISTER(IDENTIFIER, MESSAGES);
	}
	
	
	
	/**
	 *	Pega a mensagem de número 'number'.
	 */
	public static VeSMessage.Message MESSAGE_GET(int number) { return MESSAGE_GET(IDENTIFIER, number); }
		
	/**
	 *	Pega a mensagem de número 'number', com os parâmetros passados.
	 */
	public static VeSMessage.Message MESSAGE_GET(int number, Object[] values) { return MESSAGE_GET(IDENTIFIER, number, values); }
	
	
	
	/**
	 *	Pega a mensagem de número 'number'.
	 */
	public static RedeMessage REDE_MESSAGE_GET(int number) { return REDE_MESSAGE_GET(number, null); }
	
	/**
	 *	Pega a mensagem de número 'number', com os parâmetros passados.
	 */
	public static RedeMessage REDE_MESSAGE_GET(int number, Object[] values) { return REDE_MESSAGE_GET(IDENTIFIER, number, values); }
	
	
	/**
	 *	Pega a mensagem de código 'code'.
	 */
	public static RedeMessage REDE_MESSAGE_GET(String code) { return REDE_MESSAGE_GET(code, (Object[])null); }
	
	/**
	 *	Pega a mensagem de código 'code', com os parâmetros 'values'.
	 */
	public static RedeMessage REDE_MESSAGE_GET(String code, Object[] values) { return REDE_MESSAGE_GET(IDENTIFIER, code, values); }
	
}
