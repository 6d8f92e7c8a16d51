/*
 * Holds the response-code texts for another network in a 1000-slot table, filled once by the
 * static block and passed with IDENTIFIER to the inherited REGISTER. The six static getters mirror
 * those of the other table class, each forwarding to an inherited lookup with the same IDENTIFIER,
 * so registration and lookup share one key.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class V$PagueMessageRedeValeconcard extends DalbeTorMessageRede {
	/**
	 * Every getter in this class passes this exact value, '&' included, so it is the key both for
	 * registering the table and for reading from it.
	 */
	public static final String IDENTIFIER = "V&SPagueRedeValeconcard";

	// Indexed by response code
	private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];

		static {
				// The first text of each entry puts the code number in front of a short label,
				// while the second spells the meaning out in full.
				MESSAGES[0]  = new RedeMessageInternal("00", "00", 1, 1, "00 Transacao OK", "Transacao Aprovada");
				MESSAGES[1]  = new RedeMessageInternal("01", "01", 1, 1, "01 Estab. Invl.", "Prestador não existe");
				MESSAGES[2]  = new RedeMessageInternal("02", "02", 1, 1, "02 Probl. Estab.", "Prestador não é Fornecedor/Prestador Bloqueado");
				MESSAGES[10] = new RedeMessageInternal("10", "10", 1, 1, "10 Tns. Efetuada", "Transação já efetuada");
				MESSAGES[11] = new RedeMessageInternal("11", "11", 1, 1, "11 Empresa Invl.", "Empresa não existe");
				MESSAGES[12] = new RedeMessageInternal("12", "12", 1, 1, "12 Probl.Empresa", "Empresa não é Cliente/Empresa Bloqueada");
				MESSAGES[21] = new RedeMessageInternal("21", "21", 1, 1, "21 Pessoa Inval.", "Pessoa não Existe");
				MESSAGES[22] = new RedeMessageInternal("22", "22", 1, 1, "22 Probl. Pessoa", "Pessoa Bloqueada");
				MESSAGES[23] = new RedeMessageInternal("23", "23", 1, 1, "23 Excede Limite", "Estouro saldo/limite");
				MESSAGES[24] = new RedeMessageInternal("24", "24", 1, 1, "24 TitularInval.", "Titular da família não cadastrado");
				MESSAGES[25] = new RedeMessageInternal("25", "25", 1, 1, "25 Conv. Inval.", "Pessoa não pode usar esse Segmento Comercial");
				MESSAGES[26] = new RedeMessageInternal("26", "26", 1, 1, "26 Limite Parc.", "Estouro limite de parcelas");
				MESSAGES[29] = new RedeMessageInternal("29", "29", 1, 1, "29 Via Cartão", "Via do Cartão Inválida");
				MESSAGES[30] = new RedeMessageInternal("30", "30", 1, 1, "30 Reg Desfeito", "Registro Desfeito");
				MESSAGES[31] = new RedeMessageInternal("31", "31", 1, 1, "31 Reg n encontrad", "Registro não encontrado para desfazimento");
				MESSAGES[32] = new RedeMessageInternal("32", "32", 1, 1, "32 Falha no Desfaz", "Falha durante o desfazimento");
				MESSAGES[40] = new RedeMessageInternal("40", "40", 1, 1, "40 Reg Cancelado", "Registro Cancelado");
				MESSAGES[41] = new RedeMessageInternal("41", "41", 1, 1, "41 Reg n encontrad", "Registro não encontrado para cancelamento");
				MESSAGES[42] = new RedeMessageInternal("42", "42", 1, 1, "42 Falha no Cancel", "Falha no Cancelamento");
				MESSAGES[43] = new RedeMessageInternal("43", "43", 1, 1, "43 Cancelamento já", "Cancelamento já efetuado");
				MESSAGES[91] = new RedeMessageInternal("91", "91", 1, 1, "91 Refaca Trans.", "Sistema inoperante");
				MESSAGES[97] = new RedeMessageInternal("97", "97", 1, 1, "97 Parcela Incor", "Quantidade de Parcelas Inválida");
				MESSAGES[98] = new RedeMessageInternal("98", "98", 1, 1, "98 Refaca Trans.", "Variaveis Incorretas");
				MESSAGES[99] = new RedeMessageInternal("99", "99", 1, 1, "99 Erro Inesper.", "Erro Inesperado");

			// Called after all entries are set, so the table is complete when it is passed on.
			REGISTER(IDENTIFIER, MESSAGES);
		}

		public static VeSMessage.Message MESSAGE_GET(final int an_number) {
			return MESSAGE_GET(IDENTIFIER, an_number);
		}
		public static VeSMessage.Message MESSAGE_GET(final int an_number, final Object[] ao_string) {
			return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
		}

		/**
		 * Supplies a null argument array and defers to the two-argument form, which adds
		 * IDENTIFIER.
		 */
		public static RedeMessage REDE_MESSAGE_GET(final int in_number) {
			return REDE_MESSAGE_GET(in_number, null);
		}
		public static RedeMessage REDE_MESSAGE_GET(final int in_number, final Object[] ao_string) {
			return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string);
		}

		/**
		 * The cast types the null as Object[] so the call binds to the String overload that takes
		 * an argument array.
		 */
		public static RedeMessage REDE_MESSAGE_GET(final String as_B039) {
			return REDE_MESSAGE_GET(as_B039, (Object[])null);
		}
		public static RedeMessage REDE_MESSAGE_GET(final String as_B039, final Object[] ao_string) {
			return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
		}
	}
