/*
 * Builds a fixed table of response codes and hands it to the parent class under one identifier
 * while this class is being initialised. Each entry holds two codes, two numbers, and a short and
 * a long Portuguese text. The static getters hold no logic of their own: each forwards to an
 * inherited method of the same name and adds that identifier, so the lookup resolves against this
 * table. The table is registered before any getter here can run, because Java runs the static
 * initialiser on first use of the class.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class V$PagueMessageRedeSenff extends DalbeTorMessageRede {

    // ---------------- CONSTANTS ----------------

    public static final String IDENTIFIER = "V&SPagueRedeSenff";

    // ---------------- VARIABLES ----------------

    // Indexed by the numeric response code; unused codes stay null
    private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];

    // ---------------- STATIC INITIALING ----------------

    static
    {

        // Each entry sits at the index equal to its numeric code, so "00" goes in slot 0 and "96"
        // in slot 96. A code outside 0 to 999 cannot be stored in this array.
        MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Aprovado, compra registrada");
        MESSAGES[3] = new RedeMessageInternal("03", "03", 1, 1, "Estab. Inval.", "Estabelecimento inválido / não cadastrado");
        MESSAGES[6] = new RedeMessageInternal("06", "06", 1, 1, "Refaça Trans.", "Problemas de conexão e/ou timeout com a Base de Dados /Dados inválidos / Ruído de linha");
        MESSAGES[10] = new RedeMessageInternal("10", "10", 1, 1, "Código Inválido.", "Código de Desbloqueio Inválido");
        MESSAGES[12] = new RedeMessageInternal("12", "12", 1, 1, "Trans Inval.", "Transação não permitida para esta rede / este estabelecimento");
        MESSAGES[14] = new RedeMessageInternal("14", "14", 1, 1, "Probl. Cartão", "Cartão inválido / perdido / cancelado ( ver status do cartão )");
        MESSAGES[31] = new RedeMessageInternal("31", "31", 1, 1, "Probl. Cartão", "Estabelecimento não pertence à rede / Produto vinculado à uma rede e estabelecimento à outra");
        MESSAGES[41] = new RedeMessageInternal("41", "41", 1, 1, "Probl. Cartão", "Cartão extraviado / Dados embossados divergem dos dados de cadastro / Validade invertida");
        MESSAGES[43] = new RedeMessageInternal("43", "43", 1, 1, "Probl. Cartão", "Cartão Roubado");
        MESSAGES[51] = new RedeMessageInternal("51", "51", 1, 1, "Excede Limite", "Limite insuficiente");
        MESSAGES[54] = new RedeMessageInternal("54", "54", 1, 1, "Probl. Cartão", "Cartão vencido");
        MESSAGES[55] = new RedeMessageInternal("55", "55", 1, 1, "Senha incorreta", "Senha informada não confere");
        MESSAGES[56] = new RedeMessageInternal("56", "56", 1, 1, "Probl. Cartão", "Cartão sem registro na base de dados / inexistente");
        MESSAGES[57] = new RedeMessageInternal("57", "57", 1, 1, "Probl. Cartão", "Transação não pode ser cancelada / Transação não encontrada ou já cancelada");
        MESSAGES[58] = new RedeMessageInternal("58", "58", 1, 1, "Term Inval.", "Terminal inválido");
        // Only a short label is known for code 59, so it fills both the short and the long text.
        MESSAGES[59] = new RedeMessageInternal("59", "59", 1, 1, "Conta Inval.", "Conta Inval.");
        MESSAGES[60] = new RedeMessageInternal("60", "60", 1, 1, "Ligue Czrtão", "Erro inesperado, transação deve ser efetuada pelo Atendimento a Clientes");
        MESSAGES[76] = new RedeMessageInternal("76", "76", 1, 1, "Probl. Cartão", "Cartão bloqueado");
        MESSAGES[96] = new RedeMessageInternal("96", "96", 1, 1, "Sistema SENFF fora do ar", "Erro de sistema");

        // Registration comes after every slot is filled, so the parent receives the complete table
        // in one call. The array object itself is passed here; no copy is made in this class.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    // ---------------- GET METHOD ----------------

    public static VeSMessage.Message MESSAGE_GET(int an_number)
    {

        // Looks up a code by number through the inherited method, scoped to this table by
        // IDENTIFIER. For example, 51 selects the entry for an insufficient limit.
        return MESSAGE_GET(IDENTIFIER, an_number);
    }

    // ---------------- GET METHOD ----------------

    public static VeSMessage.Message MESSAGE_GET(int an_number, Object[] ao_string)
    {

        // The extra array is passed on unchanged to the inherited lookup together with the code.
        return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
    }

    // ---------------- GET METHOD ----------------

    public static RedeMessage REDE_MESSAGE_GET(int an_number)
    {

        // Passing null as the array routes through the two-argument form below, so both numeric
        // overloads end at the same inherited call.
        return REDE_MESSAGE_GET(an_number, null);
    }

    // ---------------- GET METHOD ----------------

    public static RedeMessage REDE_MESSAGE_GET(int an_number, Object[] ao_string)
    {

        return REDE_MESSAGE_GET(IDENTIFIER, an_number, ao_string);
    }

    // ---------------- GET METHOD ----------------

    public static RedeMessage REDE_MESSAGE_GET(String as_B039)
    {

        // The cast to Object[] makes this call resolve to the String-and-array overload below.
        return REDE_MESSAGE_GET(as_B039, (Object[])null);
    }

    // ---------------- GET METHOD ----------------

    public static RedeMessage REDE_MESSAGE_GET(String as_B039, Object[] ao_string)
    {

        // Does the same lookup but is keyed by the text code as_B039 rather than a number. It is
        // still limited to this table by IDENTIFIER.
        return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
    }

}
