/*
 * Holds the response-code texts for one network as a 1000-slot table and exposes static getters
 * that fetch entries from it. The static block fills the table once, at class initialization, and
 * passes it with IDENTIFIER to the inherited REGISTER. Every getter then forwards to an inherited
 * lookup with that same IDENTIFIER, so the key used to register and the key used to read must stay
 * identical. Any call to a static getter triggers class initialization first, so the table is
 * filled before the first lookup in this class runs.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class V$PagueMessageRedeSysdata extends DalbeTorMessageRede {
	/**
	 * Shared key for REGISTER and for all six getters below, so the table is registered and read
	 * under the same value.
	 */
	public static final String IDENTIFIER = "V$PagueRedeSysdata";

	// Indexed by response code; alphanumeric codes are mapped from 100 onwards
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];

		static {
				// Each entry carries the code twice as text, the two ints that are 1 in every
				// entry here, and two texts. Numeric codes sit at their own value, e.g. "51" at
				// index 51, which leaves gaps such as indexes 1, 4 and 5 empty.
				MESSAGES[0]   = new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada",							"Transação aprovada");
				MESSAGES[2]   = new RedeMessageInternal("02", "02", 1, 1, "Estabelecimento Bloqueado",					"Estabelecimento Bloqueado");
				MESSAGES[3]   = new RedeMessageInternal("03", "03", 1, 1, "Código do Estabelecimento Inválido",			"Estabelecimento Inválido");
				MESSAGES[6]   = new RedeMessageInternal("06", "06", 1, 1, "Erro Inespecifico",							"Erro Inespecifico");
				MESSAGES[8]   = new RedeMessageInternal("08", "08", 1, 1, "Solicite identificacao",						"Solicite identificacao");
				MESSAGES[9]   = new RedeMessageInternal("09", "09", 1, 1, "Transacao em processamento",					"Trans andamento");
				MESSAGES[12]  = new RedeMessageInternal("12", "12", 1, 1, "Transacao Invalida",							"Trans Invalida");
				MESSAGES[13]  = new RedeMessageInternal("13", "13", 1, 1, "Valor Invalido",								"Valor Invalido");
				MESSAGES[14]  = new RedeMessageInternal("14", "14", 1, 1, "Prob. Cartão 14",							"Cartao Invalido");
				MESSAGES[15]  = new RedeMessageInternal("15", "15", 1, 1, "Instituicao Invalida",						"Instituicao não cadastrada");
				MESSAGES[19]  = new RedeMessageInternal("19", "19", 1, 1, "Refazer a Transacao",						"Refaça a Transacao");
				MESSAGES[20]  = new RedeMessageInternal("20", "20", 1, 1, "Resposta Invalida",							"Resposta Invalida");
				MESSAGES[25]  = new RedeMessageInternal("25", "25", 1, 1, "Registro não encontrado",					"Registro não encontrado");
				MESSAGES[30]  = new RedeMessageInternal("30", "30", 1, 1, "Erro no Formato",							"Erro no Formato");
				MESSAGES[31]  = new RedeMessageInternal("31", "31", 1, 1, "Instituição não pertence a rede", "Instituição inválida");
				MESSAGES[34]  = new RedeMessageInternal("34", "34", 1, 1, "Prob.Cartao 34",								"Cartao LN fraude");
				MESSAGES[38]  = new RedeMessageInternal("38", "38", 1, 1, "Excede numero de tentativas",				"Excede numero de tentativas");
				MESSAGES[39]  = new RedeMessageInternal("39", "39", 1, 1, "Conta invalida",								"Conta invalida");
				MESSAGES[41]  = new RedeMessageInternal("41", "41", 1, 1, "Prob.Cartao 41",								"Cartao perdido ou extraviado");
				MESSAGES[43]  = new RedeMessageInternal("43", "43", 1, 1, "Prob.Cartao 43",								"Cartao Roubado");
				MESSAGES[51]  = new RedeMessageInternal("51", "51", 1, 1, "Excede Limite",								"Excede Limite");
				MESSAGES[52]  = new RedeMessageInternal("52", "52", 1, 1, "Conta não cadastrada",						"Conta não cadastrada");
				MESSAGES[54]  = new RedeMessageInternal("54", "54", 1, 1, "Cartao Vencido",								"Cartao Vencido");
				MESSAGES[55]  = new RedeMessageInternal("55", "55", 1, 1, "Senha Incorreta",							"Senha Incorreta");
				MESSAGES[56]  = new RedeMessageInternal("56", "56", 1, 1, "Cartao nao cadastrado",						"Cartao nao cadastrado");
				MESSAGES[57]  = new RedeMessageInternal("57", "57", 1, 1, "Transacao nao permitida/portador",			"Trans nao Permitida Portador");
				MESSAGES[58]  = new RedeMessageInternal("58", "58", 1, 1, "Transacao nao permitida/terminal",			"Trans nao Permitida no terminal");
				MESSAGES[59]  = new RedeMessageInternal("59", "59", 1, 1, "Conta Irregular",							"Conta Irregular");
				MESSAGES[60]  = new RedeMessageInternal("60", "60", 1, 1, "Entre em contato",							"Entre em contato");
				MESSAGES[61]  = new RedeMessageInternal("61", "61", 1, 1, "Excede Limite de Saque",						"Excede Limite Saque");
				MESSAGES[62]  = new RedeMessageInternal("62", "62", 1, 1, "Conta/Cartao Bloqueado",						"Conta/Cartao Bloqueado");
				MESSAGES[65]  = new RedeMessageInternal("65", "65", 1, 1, "Num Saques Invalido",						"Num Saques Invalido");
				MESSAGES[76]  = new RedeMessageInternal("76", "76", 1, 1, "Prob. Cartao 76",							"Cartao Bloqueado");
				MESSAGES[77]  = new RedeMessageInternal("77", "77", 1, 1, "Pendente de confirmação",					"Trans Pendente");
				MESSAGES[78]  = new RedeMessageInternal("78", "78", 1, 1, "Transacao Cancelada",						"Transacao Cancelada");
				MESSAGES[79]  = new RedeMessageInternal("79", "79", 1, 1, "Transacao nao permitida/conta",				"Trans nao permitida a conta");
				MESSAGES[80]  = new RedeMessageInternal("80", "80", 1, 1, "Transacao nao existe",						"Trans nao existente");
				MESSAGES[81]  = new RedeMessageInternal("81", "81", 1, 1, "Transacao estornada",						"Transacao ja estornada");
				MESSAGES[82]  = new RedeMessageInternal("82", "82", 1, 1, "Chave Criptografica Invalida",				"Chave Criptografica Invalida");
				MESSAGES[83]  = new RedeMessageInternal("83", "83", 1, 1, "Time out",									"Time-out");
				MESSAGES[84]  = new RedeMessageInternal("84", "84", 1, 1, "Logon(Terminal nao aberto)",					"Erro no Log-on");
				MESSAGES[85]  = new RedeMessageInternal("85", "85", 1, 1, "Problema na rede local",						"Problema na rede");
				MESSAGES[86]  = new RedeMessageInternal("86", "86", 1, 1, "Transacao desfeita",							"Transacao desfeita");
				MESSAGES[87]  = new RedeMessageInternal("87", "87", 1, 1, "Falta num cartao",							"Falta o numero do cartao");
				MESSAGES[90]  = new RedeMessageInternal("90", "90", 1, 1, "Sistema fechado",							"Sistema fechado");
				MESSAGES[91]  = new RedeMessageInternal("91", "91", 1, 1, "Instituicao temporariamente fora de operacao", "Instituicao fora de operacao");
				MESSAGES[96]  = new RedeMessageInternal("96", "96", 1, 1, "Trilha 2 Invalida",							"Trilha 2 Invalida");

				// Letter codes cannot serve as indexes directly, so they are placed from 100 up in
				// declaration order: "N0" through "N3" take indexes 100 to 103.
				MESSAGES[100] = new RedeMessageInternal("N0", "N0", 1, 1, "Telefone Bloqueado",							"Telefone Bloqueado");
				MESSAGES[101] = new RedeMessageInternal("N1", "N1", 1, 1, "Refaca a transacao",							"Refaca a transacao");
				MESSAGES[102] = new RedeMessageInternal("N2", "N2", 1, 1, "Telefone Invalido",							"Telefone Invalido");
				MESSAGES[103] = new RedeMessageInternal("N3", "N3", 1, 1, "Valor Invalido",								"Valor Invalido");

				// The S group starts a new block at 110: "S0" at 110, "S1" at 111 and "S3" at 112,
				// so the slot number and the code's digit need not agree.
				MESSAGES[110] = new RedeMessageInternal("S0", "S0", 1, 1, "DDD Invalida",								"DDD Invalida");
				MESSAGES[111] = new RedeMessageInternal("S1", "S1", 1, 1, "Versao Invalida",							"Versao Invalida");
				MESSAGES[112] = new RedeMessageInternal("S3", "S3", 1, 1, "Codigo de Filial Invalido",					"Codigo de Filial Invalido");

			// Placed after the last assignment so the table is complete when it is passed on with
			// IDENTIFIER.
			REGISTER(IDENTIFIER, MESSAGES);
		}

		/**
		 * Plain message lookup by numeric code, forwarding to the inherited MESSAGE_GET under this
		 * class's IDENTIFIER.
		 */
		public final static VeSMessage.Message MESSAGE_GET(final int an_number) {
			return MESSAGE_GET(IDENTIFIER, an_number);
		}

		/**
		 * Same lookup with an argument array, which is passed on unchanged together with
		 * IDENTIFIER.
		 */
		public final static VeSMessage.Message MESSAGE_GET(final int an_number, final Object[] ao_string) {
			return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
		}

		/**
		 * Supplies a null argument array and goes through the two-argument overload below, so both
		 * int forms reach the inherited lookup the same way.
		 */
		public final static RedeMessage REDE_MESSAGE_GET(final int in_number) {
			return REDE_MESSAGE_GET(in_number, null);
		}

		public final static RedeMessage REDE_MESSAGE_GET(final int in_number, final Object[] ao_string) {
			return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string);
		}

		/**
		 * String-keyed form. The cast gives the null a definite Object[] type so the call binds to
		 * the two-argument String overload below.
		 */
		public final static RedeMessage REDE_MESSAGE_GET(final String as_B039) {
			return REDE_MESSAGE_GET(as_B039, (Object[])null);
		}

		/**
		 * Passes as_B039 and the arguments unchanged, adding IDENTIFIER, to the inherited lookup.
		 */
		public final static RedeMessage REDE_MESSAGE_GET(final String as_B039, final Object[] ao_string) {
			return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
		}
	}
