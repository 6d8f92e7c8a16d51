/*
 * Builds a second response-code table under its own IDENTIFIER, using the same mechanism as the
 * other table in this package. A static initializer fills a 1000-slot array indexed by numeric
 * code and hands it to the inherited REGISTER. Static final wrappers then forward lookups by
 * number or by code string with IDENTIFIER added. Only codes 0 to 96 are filled, the gaps stay
 * null, and there is no alphanumeric entry. Here the first text is mostly just the code, while the
 * second text carries the full description.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Declared final, so the table and its lookup wrappers cannot be extended by subclassing.
 */
public final class VSPagueMessageRedeBradesco extends DalbeTorMessageRede {
    /**
     * Used both for REGISTER and for every lookup here. It differs from the key of the other table
     * in this package, so the two sets of lookups pass different keys.
     */
    public static final String IDENTIFIER = "V$PagueRedeBradesco";

    /**
     * The slot index equals the numeric code. Unassigned slots, such as 1, 2, 4 and 10, remain
     * null.
     */
    private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];

    static {
        // Code 00 has an empty first text, unlike every other entry here, whose first text at
        // least repeats the code.
        MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1,
                "",
                "Transação aprovada pelo Autorizador");

        // Codes 03 and 08 are the only entries whose first text adds a label after the code. All
        // the others give the bare code.
        MESSAGES[3] = new RedeMessageInternal("03", "03", 1, 1,
                "03 - Estab. inválido",
                "Correspondente não cadastrado no Bradesco");

        // Codes 05, 06 and 39 share the same second text, so only the code tells them apart.
        MESSAGES[5] = new RedeMessageInternal("05", "05", 1, 1,
                "05",
                "Erro no processamento da transação");

        MESSAGES[6] = new RedeMessageInternal("06", "06", 1, 1,
                "06",
                "Erro no processamento da transação");

        MESSAGES[7] = new RedeMessageInternal("07", "07", 1, 1,
                "07",
                "Excesso de Erros de Senha – Bloquear CHIP");

        MESSAGES[8] = new RedeMessageInternal("08", "08", 1, 1,
                "08 - TIMEOUT",
                "Timeout na resposta do autorizador");

        MESSAGES[9] = new RedeMessageInternal("09", "09", 1, 1,
                "09",
                "Somente para transação de sonda");

        // Codes 11 and 90 share the same second text, as do 09 and 80, and 34 and 96.
        MESSAGES[11] = new RedeMessageInternal("11", "11", 1, 1,
                "11",
                "Verificar mensagem do subcampo 07 do BIT 48");

        MESSAGES[12] = new RedeMessageInternal("12", "12", 1, 1,
                "12",
                "Transação não permitida para o estabelecimento");

        MESSAGES[13] = new RedeMessageInternal("13", "13", 1, 1,
                "13",
                "Valor da transação inválido");

        MESSAGES[14] = new RedeMessageInternal("14", "14", 1, 1,
                "14",
                "Cartão inválido");

        MESSAGES[15] = new RedeMessageInternal("15", "15", 1, 1,
                "15",
                "Operação foi Negada / Problema de Autorização");

        MESSAGES[16] = new RedeMessageInternal("16", "16", 1, 1,
                "16",
                "Problema no cadastramento de Empresa");

        MESSAGES[17] = new RedeMessageInternal("17", "17", 1, 1,
                "17",
                "Data ou período inválido");

        MESSAGES[18] = new RedeMessageInternal("18", "18", 1, 1,
                "18",
                "Código do Banco Inválido");

        MESSAGES[19] = new RedeMessageInternal("19", "19", 1, 1,
                "19",
                "Refaça a transação");

        MESSAGES[20] = new RedeMessageInternal("20", "20", 1, 1,
                "20",
                "Anulação Negada pelo Sistema de Negócio. Não é possível Anular.");

        MESSAGES[21] = new RedeMessageInternal("21", "21", 1, 1,
                "21",
                "Transação Já Anulada.");

        MESSAGES[22] = new RedeMessageInternal("22", "22", 1, 1,
                "22",
                "Transação Original Não Existe ou Não Permite Anulação.");

        MESSAGES[23] = new RedeMessageInternal("23", "23", 1, 1,
                "23",
                "Transação Original em Processamento. Tente Anular mais tarde");

        // Codes 24 to 29 are skipped between 23 and 30, and codes 31 and 32 are skipped after it.
        MESSAGES[30] = new RedeMessageInternal("30", "30", 1, 1,
                "30",
                "Erro no formato da mensagem");

        MESSAGES[33] = new RedeMessageInternal("33", "33", 1, 1,
                "33",
                "Conta do cliente bloqueada / não habilitada");

        MESSAGES[34] = new RedeMessageInternal("34", "34", 1, 1,
                "34",
                "Problemas com recursos internos do autorizador");

        MESSAGES[38] = new RedeMessageInternal("38", "38", 1, 1,
                "38",
                "Cartão do cliente está cancelado");

        MESSAGES[39] = new RedeMessageInternal("39", "39", 1, 1,
                "39",
                "Erro no processamento da transação");

        MESSAGES[40] = new RedeMessageInternal("40", "40", 1, 1,
                "40",
                "Erro no processamento ou problemas com recursos internos do autorizador");

        MESSAGES[50] = new RedeMessageInternal("50", "50", 1, 1,
                "50",
                "Dados enviados são inválidos para efetivação da transação");

        MESSAGES[51] = new RedeMessageInternal("51", "51", 1, 1,
                "51",
                "Saldo insuficiente");

        MESSAGES[54] = new RedeMessageInternal("54", "54", 1, 1,
                "54",
                "Cartão ou senha da conta vencidos");

        MESSAGES[55] = new RedeMessageInternal("55", "55", 1, 1,
                "55",
                "Senha Incorreta");

        MESSAGES[61] = new RedeMessageInternal("61", "61", 1, 1,
                "61",
                "Excedido limite para transação / Cliente não possui limite.");

        // Codes 62 to 75 are absent, and the table resumes at 76.
        MESSAGES[76] = new RedeMessageInternal("76", "76", 1, 1,
                "76",
                "Conta inválida, inexistente ou não permitida");

        MESSAGES[77] = new RedeMessageInternal("77", "77", 1, 1,
                "77",
                "Transação pendente de confirmação");

        MESSAGES[78] = new RedeMessageInternal("78", "78", 1, 1,
                "78",
                "Para demais transações");

        MESSAGES[80] = new RedeMessageInternal("80", "80", 1, 1,
                "80",
                "Somente para transação de sonda");

        MESSAGES[84] = new RedeMessageInternal("84", "84", 1, 1,
                "84",
                "É preciso fazer Abertura de Sessão (0800)");

        MESSAGES[86] = new RedeMessageInternal("86", "86", 1, 1,
                "86",
                "Somente para transação de sonda/3ª perna");

        MESSAGES[90] = new RedeMessageInternal("90", "90", 1, 1,
                "90",
                "Verificar mensagem do subcampo 07 do BIT 48");

        MESSAGES[91] = new RedeMessageInternal("91", "91", 1, 1,
                "91",
                "Sem comunicação com Banco");

        MESSAGES[96] = new RedeMessageInternal("96", "96", 1, 1,
                "96",
                "Problemas com recursos internos do autorizador");

        // Registration comes after every slot is assigned, so the array handed over is already
        // complete.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    /**
     * Forwards the numeric code with IDENTIFIER added. Unlike the other table, no slot from 97
     * upward is filled here.
     */
    public static final VeSMessage.Message MESSAGE_GET(int an_number) {
        return MESSAGE_GET(IDENTIFIER, an_number);
    }

    public static final VeSMessage.Message MESSAGE_GET(int an_number, Object[] ao_string) {
        return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
    }

    /**
     * Routes through the two-argument overload with a null array, so both numeric paths end in one
     * inherited call.
     */
    public static final RedeMessage REDE_MESSAGE_GET(int in_number) {
        return REDE_MESSAGE_GET(in_number, null);
    }

    public static final RedeMessage REDE_MESSAGE_GET(int in_number, Object[] ao_string) {
        return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string);
    }

    /**
     * The cast gives the null the Object[] type, so the call binds to the code-string overload
     * below.
     */
    public static final RedeMessage REDE_MESSAGE_GET(String as_B039) {
        return REDE_MESSAGE_GET(as_B039, (Object[]) null);
    }

    /**
     * Forwards the code string and the array unchanged, adding only IDENTIFIER.
     */
    public static final RedeMessage REDE_MESSAGE_GET(String as_B039, Object[] ao_string) {
        return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
    }
}
