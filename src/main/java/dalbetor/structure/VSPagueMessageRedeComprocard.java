/*
 * Builds a code-indexed table of response messages for the Comprocard network and registers it
 * with the shared DalbeTorMessageRede registry under IDENTIFIER. Each table slot holds the entry
 * whose numeric code equals the slot index. The static block fills the whole table and then
 * registers it once, when the class is first initialized. The static getters add nothing of their
 * own: each passes IDENTIFIER with the caller's code and optional arguments to the inherited
 * lookup, so callers never handle the key themselves.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class VSPagueMessageRedeComprocard extends DalbeTorMessageRede
{
    /**
     * Key under which the table is registered and looked up, used by every getter below. It is a
     * compile-time constant, so reading it from elsewhere does not initialize this class or run
     * the static block.
     */
    public static final String IDENTIFIER = "VSPagueMessageRedeComprocard";

    /**
     * Sparse lookup table, filled once in the static block. Only the slots for the listed codes
     * hold entries and every other slot stays null.
     */
    private static final RedeMessageInternal[] MESSAGES;

    static {
        // The table is far larger than the highest code used, which is 99, so any index from 0 to
        // 999 is in bounds here. Entries exist only at 0, 3, 6 and so on up to 99.
        MESSAGES = new RedeMessageInternal[1000];
        // The first two arguments repeat the two-digit code as text, so slot 0 holds "00", just as
        // slot 51 holds "51". Only this approval entry passes 1 as the third argument, while every
        // other entry in this table passes 15.
        MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transação aprovada.");
        MESSAGES[3] = new RedeMessageInternal("03", "03", 15, 1, "Estabelecimento inválido", "Estabelecimento inválido");
        MESSAGES[6] = new RedeMessageInternal("06", "06", 15, 1, "Erro no processamento", "Erro no processamento");
        MESSAGES[12] = new RedeMessageInternal("12", "12", 15, 1, "Transação inválida", "Transação inválida");
        MESSAGES[13] = new RedeMessageInternal("13", "13", 15, 1, "Valor da transação inválido", "Valor da transação inválido");
        MESSAGES[14] = new RedeMessageInternal("14", "14", 15, 1, "Cartão inválido", "Cartão inválido");
        MESSAGES[15] = new RedeMessageInternal("15", "15", 15, 1, "Instituição não cadastrada", "Instituição não cadastrada");
        MESSAGES[19] = new RedeMessageInternal("19", "19", 15, 1, "Refaça a transação", "Refaça a transação");
        MESSAGES[22] = new RedeMessageInternal("22", "22", 15, 1, "Excedido o número de parcelas, parcelamento inválido", "Excedido o número de parcelas, parcelamento inválido");
        MESSAGES[23] = new RedeMessageInternal("23", "23", 15, 1, "Cartão excedeu o limite para parcelamento", "Cartão excedeu o limite para parcelamento");
        MESSAGES[30] = new RedeMessageInternal("30", "30", 15, 1, "Erro de formato", "Erro de formato");
        MESSAGES[31] = new RedeMessageInternal("31", "31", 15, 1, "Instituição não pertence à rede", "Instituição não pertence à rede");
        MESSAGES[38] = new RedeMessageInternal("38", "38", 15, 1, "Excedido número de tentativas do PIN", "Excedido número de tentativas do PIN");
        MESSAGES[41] = new RedeMessageInternal("41", "41", 15, 1, "Cartão extraviado", "Cartão extraviado");
        MESSAGES[43] = new RedeMessageInternal("43", "43", 15, 1, "Cartão Roubado", "Cartão Roubado");
        MESSAGES[51] = new RedeMessageInternal("51", "51", 15, 1, "Saldo insuficiente", "Saldo insuficiente");
        MESSAGES[54] = new RedeMessageInternal("54", "54", 15, 1, "Cartão Vencido", "Cartão Vencido");
        MESSAGES[55] = new RedeMessageInternal("55", "55", 15, 1, "Senha incorreta", "Senha incorreta");
        MESSAGES[56] = new RedeMessageInternal("56", "56", 15, 1, "Erro nos dados informados", "Erro nos dados informados");
        MESSAGES[57] = new RedeMessageInternal("57", "57", 15, 1, "Transação não permitida a esse cliente", "Transação não permitida a esse cliente");
        MESSAGES[60] = new RedeMessageInternal("60", "60", 15, 1, "Entrar em contato com a instituição", "Entrar em contato com a instituição");
        MESSAGES[76] = new RedeMessageInternal("76", "76", 15, 1, "Cartão bloqueado", "Cartão bloqueado");
        MESSAGES[77] = new RedeMessageInternal("77", "77", 15, 1, "Transação pendente, resposta indisponível, solicite novamente (sonda)", "Transação pendente, resposta indisponível, solicite novamente (sonda)");
        MESSAGES[78] = new RedeMessageInternal("78", "78", 15, 1, "Transação cancelada (sonda)", "Transação cancelada (sonda)");
        MESSAGES[80] = new RedeMessageInternal("80", "80", 15, 1, "Transação não encontrada (sonda, cancelamento, desfazimento)", "Transação não encontrada (sonda, cancelamento, desfazimento)");
        MESSAGES[86] = new RedeMessageInternal("86", "86", 15, 1, "Transação desfeita (sonda)", "Transação desfeita (sonda)");
        MESSAGES[91] = new RedeMessageInternal("91", "91", 15, 1, "Instituição temporariamente fora de operação", "Instituição temporariamente fora de operação");
        // Code 99 is the one entry whose two texts differ. The second, longer text says the
        // description of the error comes from the authorizer.
        MESSAGES[99] = new RedeMessageInternal("99", "99", 15, 1, "Outros erros", "Outros erros (a descrição do erro é enviada pelo autorizador)");

        // Registration comes after all the assignments, so the registry receives a fully filled
        // table. Because this runs in the static initializer, calling any static getter here
        // registers the table before that getter looks it up.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    /**
     * Looks up a code in this table by passing IDENTIFIER to the inherited getter. For example, 55
     * reaches the "Senha incorreta" entry in slot 55.
     */
    public static VeSMessage.Message MESSAGE_GET(final int messageCode)
    {
        return MESSAGE_GET(IDENTIFIER, messageCode);
    }

    public static VeSMessage.Message MESSAGE_GET(final int messageCode, final Object[] arguments)
    {
        return MESSAGE_GET(IDENTIFIER, messageCode, arguments);
    }

    /**
     * The bare null here can only match the (int, Object[]) overload, so the call continues with
     * no format arguments.
     */
    public static RedeMessage REDE_MESSAGE_GET(final int messageCode)
    {
        return REDE_MESSAGE_GET(messageCode, null);
    }

    public static RedeMessage REDE_MESSAGE_GET(final int messageCode, final Object[] arguments)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, messageCode, arguments);
    }

    /**
     * The cast to Object[] sends the call to this class's (String, Object[]) overload instead of
     * any other two-argument overload that a bare null could also match.
     */
    public static RedeMessage REDE_MESSAGE_GET(final String messageCode)
    {
        return REDE_MESSAGE_GET(messageCode, (Object[]) null);
    }

    public static RedeMessage REDE_MESSAGE_GET(final String messageCode, final Object[] arguments)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, messageCode, arguments);
    }
}
