/*
 * Builds the response-message table for the Dmcard network and registers it with the shared
 * DalbeTorMessageRede registry under IDENTIFIER. Each numeric code is stored at the array index
 * equal to its value. The static initializer fills the table and registers it exactly once, so it
 * is ready before any static getter runs. Each getter, whether it takes an int or a String code
 * and whether or not it takes format arguments, passes IDENTIFIER to the matching inherited
 * lookup. The class has no state beyond this table.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class VSPagueMessageRedeDmcard extends DalbeTorMessageRede
{
    /**
     * Registry key for this table. Its text names a server rather than matching the class name, so
     * code that looks the table up directly must use this exact value.
     */
    public static final String IDENTIFIER = "VSPagueServerRedeDmcard";

    /**
     * Lookup table keyed by code value. It is written only in the static block below.
     */
    private static final RedeMessageInternal[] MESSAGES;

    static {
        // Has 1000 slots, while the codes in use run only from 1 to 35, plus 99. Every other slot,
        // including 0, stays null.
        MESSAGES = new RedeMessageInternal[1000];
        // Unlike the other tables in this package, success is code 01, and slot 0 holds no entry.
        // A lookup of 0 against this table therefore finds no approval entry.
        MESSAGES[1] = new RedeMessageInternal("01", "01", 1, 1, "Operação com sucesso OK", "Operação com sucesso OK");
        MESSAGES[2] = new RedeMessageInternal("02", "02", 1, 1, "Exedeu limite", "Exedeu limite");
        MESSAGES[3] = new RedeMessageInternal("03", "03", 1, 1, "Cartão bloqueado", "Cartão bloqueado");
        MESSAGES[4] = new RedeMessageInternal("04", "04", 1, 1, "Cartão cancelado, retê-lo", "Cartão cancelado, retê-lo");
        MESSAGES[5] = new RedeMessageInternal("05", "05", 1, 1, "Suspenso", "Suspenso");
        MESSAGES[6] = new RedeMessageInternal("06", "06", 1, 1, "Cancelamento não efetuado", "Cancelamento não efetuado");
        MESSAGES[7] = new RedeMessageInternal("07", "07", 1, 1, "Inconsistência", "Inconsistência");
        MESSAGES[8] = new RedeMessageInternal("08", "08", 1, 1, "Número de autorização inválida", "Número de autorização inválida");
        MESSAGES[9] = new RedeMessageInternal("09", "09", 1, 1, "Não concluida a operação", "Não concluida a operação");
        MESSAGES[10] = new RedeMessageInternal("10", "10", 1, 1, "Número de parcelas inválido", "Número de parcelas inválido");
        MESSAGES[11] = new RedeMessageInternal("11", "11", 1, 1, "Número de cartão inválido", "Número de cartão inválido");
        MESSAGES[12] = new RedeMessageInternal("12", "12", 1, 1, "Código do estabelecimento inválido", "Código do estabelecimento inválido");
        MESSAGES[13] = new RedeMessageInternal("13", "13", 1, 1, "Layout ou versão incompatível", "Layout ou versão incompatível");
        MESSAGES[14] = new RedeMessageInternal("14", "14", 1, 1, "Tipo de venda inválido", "Tipo de venda inválido");
        MESSAGES[15] = new RedeMessageInternal("15", "15", 1, 1, "Estabelecimento suspenso ou cancelado", "Estabelecimento suspenso ou cancelado");
        MESSAGES[16] = new RedeMessageInternal("16", "16", 1, 1, "Estabelecimento não autorizado para o convênio", "Estabelecimento não autorizado para o convênio");
        MESSAGES[17] = new RedeMessageInternal("17", "17", 1, 1, "Sem comunicação", "Sem comunicação");
        MESSAGES[18] = new RedeMessageInternal("18", "18", 1, 1, "Erro interno", "Erro interno");
        MESSAGES[19] = new RedeMessageInternal("19", "19", 1, 1, "Valor de cancelamento inválido", "Valor de cancelamento inválido");
        MESSAGES[20] = new RedeMessageInternal("20", "20", 1, 1, "Senha inválida", "Senha inválida");
        MESSAGES[21] = new RedeMessageInternal("21", "21", 1, 1, "Autorização ainda não confirmada", "Autorização ainda não confirmada");
        MESSAGES[22] = new RedeMessageInternal("22", "22", 1, 1, "Operadora não habilitada para esse serviço", "Operadora não habilitada para esse serviço");
        MESSAGES[23] = new RedeMessageInternal("23", "23", 1, 1, "Autorização não existe", "Autorização não existe");
        MESSAGES[24] = new RedeMessageInternal("24", "24", 1, 1, "Cartão vencido", "Cartão vencido");
        MESSAGES[25] = new RedeMessageInternal("25", "25", 1, 1, "Horário inválido (Autorização não permitida neste horário)", "Horário inválido (Autorização não permitida neste horário)");
        MESSAGES[26] = new RedeMessageInternal("26", "26", 1, 1, "Transação não autorizada", "Transação não autorizada");
        MESSAGES[27] = new RedeMessageInternal("27", "27", 1, 1, "Exedeu quantidade de saques diários", "Exedeu quantidade de saques diários");
        MESSAGES[28] = new RedeMessageInternal("28", "28", 1, 1, "Exedeu limite de saque diário", "Exedeu limite de saque diário");
        MESSAGES[29] = new RedeMessageInternal("29", "29", 1, 1, "Valor de transação inválido", "Valor de transação inválido");
        MESSAGES[30] = new RedeMessageInternal("30", "30", 1, 1, "Valor de parcela abaixo do mínimo", "Valor de parcela abaixo do mínimo");
        MESSAGES[31] = new RedeMessageInternal("31", "31", 1, 1, "Transação duplicada", "Transação duplicada");
        MESSAGES[32] = new RedeMessageInternal("32", "32", 1, 1, "Acordo de cobrança em andamento", "Acordo de cobrança em andamento");
        MESSAGES[33] = new RedeMessageInternal("33", "33", 1, 1, "Cartão provisório - venda somente pelo site", "Cartão provisório - venda somente pelo site");
        MESSAGES[34] = new RedeMessageInternal("34", "34", 1, 1, "Cartão provisório - validade vencida", "Cartão provisório - validade vencida");
        MESSAGES[35] = new RedeMessageInternal("35", "35", 1, 1, "Valor da parcela exede comprometimento de renda máximo", "Valor da parcela exede comprometimento de renda máximo");
        // Codes 36 to 98 are absent, so 99 follows 35 directly. Every entry here passes the same
        // text twice and 1 for both numeric arguments.
        MESSAGES[99] = new RedeMessageInternal("99", "99", 1, 1, "Servidor em manutenção, tente mais tarde", "Servidor em manutenção, tente mais tarde");

        // Must stay after the last assignment so the registered table is complete. Because this
        // runs during class initialization, the first call to any getter below registers the table
        // before the getter looks it up.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    /**
     * Static methods cannot be overridden, so the final modifier here only stops a subclass from
     * hiding them, and the class is already final. The lookup key is always IDENTIFIER, so 20
     * yields the "Senha inválida" entry.
     */
    public static final VeSMessage.Message MESSAGE_GET(final int messageCode)
    {
        return MESSAGE_GET(IDENTIFIER, messageCode);
    }

    public static final VeSMessage.Message MESSAGE_GET(final int messageCode, final Object[] arguments)
    {
        return MESSAGE_GET(IDENTIFIER, messageCode, arguments);
    }

    /**
     * Passes a bare null, which resolves to the (int, Object[]) overload, so the lookup runs with
     * no format arguments.
     */
    public static final RedeMessage REDE_MESSAGE_GET(final int messageCode)
    {
        return REDE_MESSAGE_GET(messageCode, null);
    }

    public static final RedeMessage REDE_MESSAGE_GET(final int messageCode, final Object[] arguments)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, messageCode, arguments);
    }

    /**
     * The cast to Object[] fixes the target as this class's (String, Object[]) overload. Without
     * it, a bare null could also match another two-argument overload, making the call ambiguous. A
     * code such as "24" then reaches the "Cartão vencido" entry.
     */
    public static final RedeMessage REDE_MESSAGE_GET(final String messageCode)
    {
        return REDE_MESSAGE_GET(messageCode, (Object[]) null);
    }

    public static final RedeMessage REDE_MESSAGE_GET(final String messageCode, final Object[] arguments)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, messageCode, arguments);
    }
}
