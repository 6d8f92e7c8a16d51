/*
 * Builds the response-code table for the network keyed by "V&SPagueGwcel" and registers it with
 * the inherited REGISTER as the last step of the static initializer. The static methods follow the
 * same pattern as the Getnet table: each forwards to the inherited lookup with IDENTIFIER added.
 * Calling any of them initializes the class, so the table is registered first. Numeric and letter
 * codes share one array that is laid out by slot.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeGwcel extends DalbeTorMessageRede
{
    /**
     * This is a compile-time constant, so reading it from elsewhere is inlined and neither
     * initializes this class nor runs its registration.
     */
    public static final String IDENTIFIER = "V&SPagueGwcel";
    private static final RedeMessageInternal[] MESSAGES;

    static
    {
        // There are 999 slots, indexes 0 to 998, and only those assigned below hold entries; the
        // rest stay null. An index of 999 or more would throw and fail class initialization.
        MESSAGES = new RedeMessageInternal[999];

        MESSAGES[0]   = new RedeMessageInternal("00" , "00"  , 1, 1, "Transação aprovada." , "Transação aprovada.");
        MESSAGES[3]   = new RedeMessageInternal("03" , "03"  , 1, 1, "Código de Estabelecimento inválido" , "Código de Estabelecimento inválido");
        // As in Getnet, each numeric code sits at the index equal to its value, so a lookup by
        // number finds it by code value.
        MESSAGES[9]   = new RedeMessageInternal("09" , "09"  , 1, 1, "Transação em processamento" , "Transação em processamento");
        MESSAGES[77]  = new RedeMessageInternal("77" , "77"  , 1, 1, "Pendente de Confirmação" , "Pendente de Confirmação");
        MESSAGES[80]  = new RedeMessageInternal("80" , "80"  , 1, 1, "Transação Inexistente" , "Transação Inexistente");
        MESSAGES[86]  = new RedeMessageInternal("86" , "86"  , 1, 1, "Transação Desfeita" , "Transação Desfeita");

        // Letter codes start at index 99, so here slot 99 holds "N0" and not a numeric "99" as in
        // the Getnet table. A numeric 99 could not be placed at its own value without moving N0.
        // The N, G, S and A codes then fill consecutive slots through 124.
        MESSAGES[99]  = new RedeMessageInternal("N0" , "N0"  , 1, 1, "Recarga não permitida" , "Recarga não permitida");
        MESSAGES[100] = new RedeMessageInternal("N1" , "N1"  , 1, 1, "Erro no tratamento na concessionária" , "Erro no tratamento na concessionária");
        MESSAGES[101] = new RedeMessageInternal("N2" , "N2"  , 1, 1, "Código Telefone Inválido" , "Código Telefone Inválido");
        MESSAGES[102] = new RedeMessageInternal("N3" , "N3"  , 1, 1, "Valor não Permitido" , "Valor não Permitido");
        MESSAGES[103] = new RedeMessageInternal("N4" , "N4"  , 1, 1, "PIN não Disponível" , "PIN não Disponível");
        MESSAGES[104] = new RedeMessageInternal("N5" , "N5"  , 1, 1, "Estab. bloqueado pela Filial" , "Estab. bloqueado pela Filial");
        MESSAGES[105] = new RedeMessageInternal("G1" , "G1"  , 1, 1, "Erro de comunicação com Filial" , "Erro de comunicação com Filial");
        MESSAGES[106] = new RedeMessageInternal("G2" , "G2"  , 1, 1, "Interface inválida" , "Interface inválida");
        MESSAGES[107] = new RedeMessageInternal("G3" , "G3"  , 1, 1, "Congestionamento comunicação c/ Filial" , "Congestionamento comunicação c/ Filial");
        // The S group has no S1, so S2 takes slot 109 directly after S0 at 108, and slots no
        // longer follow the letter-code digits.
        MESSAGES[108] = new RedeMessageInternal("S0" , "S0"  , 1, 1, "Versão Parâmetros Inválida" , "Versão Parâmetros Inválida");
        MESSAGES[109] = new RedeMessageInternal("S2" , "S2"  , 1, 1, "Erro de formato na mensagem" , "Erro de formato na mensagem");
        MESSAGES[110] = new RedeMessageInternal("S3" , "S3"  , 1, 1, "Código de Filial inválido" , "Código de Filial inválido");
        MESSAGES[111] = new RedeMessageInternal("S4" , "S4"  , 1, 1, "Cód. de Estabelecimento não cadastrado" , "Cód. de Estabelecimento não cadastrado");
        MESSAGES[112] = new RedeMessageInternal("S5" , "S5"  , 1, 1, "Fragmento inválido" , "Fragmento inválido");
        MESSAGES[113] = new RedeMessageInternal("S6" , "S6"  , 1, 1, "Código de processamento inválido" , "Código de processamento inválido");
        MESSAGES[114] = new RedeMessageInternal("S7" , "S7"  , 1, 1, "Código ISO8583 não tratado" , "Código ISO8583 não tratado");
        MESSAGES[115] = new RedeMessageInternal("S8" , "S8"  , 1, 1, "Dados incoerentes " , "Dados incoerentes ");
        MESSAGES[116] = new RedeMessageInternal("S9" , "S9"  , 1, 1, "Terminal não Habilitado" , "Terminal não Habilitado");

        MESSAGES[117] = new RedeMessageInternal("A0" , "A0"  , 1, 1, "Autorizador de Estab. Indisponível" , "Autorizador de Estab. Indisponível");
        MESSAGES[118] = new RedeMessageInternal("A1" , "A1"  , 1, 1, "Estab. bloqueado pelo Autorizador" , "Estab. bloqueado pelo Autorizador");
        MESSAGES[119] = new RedeMessageInternal("A2" , "A2"  , 1, 1, "Cód. de Estab. inválido para Autorizador" , "Cód. de Estab. inválido para Autorizador");
        MESSAGES[120] = new RedeMessageInternal("A3" , "A3"  , 1, 1, "Filial inválido para Autorizador" , "Filial inválido para Autorizador");
        MESSAGES[121] = new RedeMessageInternal("A4" , "A4"  , 1, 1, "Dados inválidos para Autorizador" , "Dados inválidos para Autorizador");
        // "A?" and "B?" are literal two-character code strings with the same text, so only the
        // code and the slot tell the two entries apart.
        MESSAGES[122] = new RedeMessageInternal("A?" , "A?"  , 1, 1, "Operação Bloqueada pelo Autorizador" , "Operação Bloqueada pelo Autorizador");
        MESSAGES[123] = new RedeMessageInternal("B?" , "B?"  , 1, 1, "Operação Bloqueada pelo Autorizador" , "Operação Bloqueada pelo Autorizador");
        // BZ is the only entry in this file whose two texts differ. Its first text repeats S9's
        // "Terminal não Habilitado", while its second says the operation was blocked and carries
        // an authorizer error code.
        MESSAGES[124] = new RedeMessageInternal("BZ" , "BZ"  , 1, 1, "Terminal não Habilitado" , "Operação Bloqueada pelo Autorizador - Mensagem contem código de erro no Autorizador");

        // Registration follows the assignment of the last slot, 124, so the array handed over is
        // complete at that point.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    public static VeSMessage.Message MESSAGE_GET(final int an_number){ return MESSAGE_GET(IDENTIFIER, an_number); }
    public static VeSMessage.Message MESSAGE_GET(final int an_number, final Object[] ao_string){ return MESSAGE_GET(IDENTIFIER, an_number, ao_string); }

    /**
     * The int forms funnel into one call. REDE_MESSAGE_GET(9) becomes REDE_MESSAGE_GET(9, null)
     * and then the inherited REDE_MESSAGE_GET("V&SPagueGwcel", 9, null). The MESSAGE_GET overloads
     * above forward in the same way.
     */
    public static RedeMessage REDE_MESSAGE_GET(final int in_number){ return REDE_MESSAGE_GET(in_number, null); }
    public static RedeMessage REDE_MESSAGE_GET(final int in_number, final Object[] ao_string){ return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string); }
    /**
     * The (Object[]) cast selects the (String, Object[]) overload below for a code text such as
     * "N0", and that overload adds IDENTIFIER.
     */
    public static RedeMessage REDE_MESSAGE_GET(final String as_B039){ return REDE_MESSAGE_GET(as_B039, (Object[]) null); }
    public static RedeMessage REDE_MESSAGE_GET(final String as_B039, final Object[] ao_string){ return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string); }
}
