/*
 * Defines the response-message table for the Conductor network and registers it under IDENTIFIER
 * with the shared DalbeTorMessageRede registry. The table is indexed by numeric response code. The
 * static block fills it and registers it once, when the class is initialized. The static getters
 * below pass IDENTIFIER, the code and any format arguments to the inherited lookup methods.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class VSPagueMessageRedeConductor extends DalbeTorMessageRede
{
    /**
     * Registry key for this table. It differs from the class name, so lookups must use this exact
     * text.
     */
    public static final String IDENTIFIER = "VSPagueRedeConductor";

    private static final RedeMessageInternal[] MESSAGES;

    static {
        // Allocated with 993 slots. The highest code used is 99, so every entry fits, and each
        // unlisted slot is null.
        MESSAGES = new RedeMessageInternal[993];
        // All entries in this table pass 1 for both numeric arguments. The two text arguments are
        // a short message followed by a more detailed one, as entries 6 and 14 show.
        MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transação aprovada.");
        MESSAGES[1] = new RedeMessageInternal("01", "01", 1, 1, "Transação referida", "Transação referida");
        MESSAGES[3] = new RedeMessageInternal("03", "03", 1, 1, "Estabelecimento inválido", "Não cadastrado");
        MESSAGES[6] = new RedeMessageInternal("06", "06", 1, 1, "Problemas de conexão", "Timeout com a base de dados/ dados inválidos/ ruído de linha");
        MESSAGES[10] = new RedeMessageInternal("10", "10", 1, 1, "Código de desbloqueio inválido", "Código de desbloqueio inválido");
        MESSAGES[12] = new RedeMessageInternal("12", "12", 1, 1, "Transação não permitida para esta rede/estabelecimento", "Transação não permitida para esta rede/estabelecimento");
        MESSAGES[14] = new RedeMessageInternal("14", "14", 1, 1, "Cartão inválido", "Cartão inválido/perdido/cancelado(ver status do cartão)");
        MESSAGES[31] = new RedeMessageInternal("31", "31", 1, 1, "Estabelecimento não pertence à rede", "Estabelecimento não pertence à rede");
        // Each entry is stored at the slot equal to its numeric code, so lookup by int finds it by
        // code value.
        MESSAGES[41] = new RedeMessageInternal("41", "41", 1, 1, "Cartão extraviado", "Cartão extraviado/dados embossados divergem do cadastro/data de validade invertida");
        MESSAGES[43] = new RedeMessageInternal("43", "43", 1, 1, "Cartão roubado", "Cartão roubado");
        MESSAGES[51] = new RedeMessageInternal("51", "51", 1, 1, "Limite insuficiente", "Limite insuficiente");
        MESSAGES[54] = new RedeMessageInternal("54", "54", 1, 1, "Cartão vencido", "Cartão vencido");
        MESSAGES[55] = new RedeMessageInternal("55", "55", 1, 1, "Senha não cadastrada", "Senha inválida");
        MESSAGES[56] = new RedeMessageInternal("56", "56", 1, 1, "Cartão sem registro na bade de dados", "Cartão inexistente");
        MESSAGES[57] = new RedeMessageInternal("57", "57", 1, 1, "Transação não encontrada ou já cancelada", "Transação não encontrada ou já cancelada");
        MESSAGES[58] = new RedeMessageInternal("58", "58", 1, 1, "Terminal inválido", "Terminal inválido");
        MESSAGES[59] = new RedeMessageInternal("59", "59", 1, 1, "Conta inadimplente", "Problemas com a conta");
        MESSAGES[60] = new RedeMessageInternal("60", "60", 1, 1, "Erro inesperado, transação deve ser efetuada pelo atendimento a clientes.", "Erro inesperado, transação deve ser efetuada pelo atendimento a clientes.");
        MESSAGES[76] = new RedeMessageInternal("76", "76", 1, 1, "Cartão bloqueado", "Cartão bloqueado");
        MESSAGES[96] = new RedeMessageInternal("96", "96", 1, 1, "Erro de sistema", "Erro de sistema");
        // For code 99 the two texts describe different conditions, so which one a caller sees
        // depends on which field the inherited lookup reads.
        MESSAGES[99] = new RedeMessageInternal("99", "99", 1, 1, "Transação original não encontrada", "Erro nos parâmetros.");

        // Runs once, after the last assignment, so the table is registered only when complete.
        // Calling any getter of this class first triggers this registration.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    public static VeSMessage.Message MESSAGE_GET(final int messageCode)
    {
        return MESSAGE_GET(IDENTIFIER, messageCode);
    }

    public static VeSMessage.Message MESSAGE_GET(final int messageCode, final Object[] arguments)
    {
        return MESSAGE_GET(IDENTIFIER, messageCode, arguments);
    }

    /**
     * Reaches the (int, Object[]) overload with no arguments. For example, 57 returns the
     * "Transação não encontrada ou já cancelada" entry.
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
     * The cast keeps this call on the (String, Object[]) overload instead of another two-argument
     * overload that a bare null could match.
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
