/*
 * Builds the Getnet table of response codes as an array with one RedeMessageInternal per used
 * slot, then hands that array to the inherited REGISTER under IDENTIFIER once every slot is
 * assigned. The public static methods keep no state of their own. Each one prepends IDENTIFIER and
 * forwards to the inherited lookup of the same name, so callers reach this table by calling
 * through this class instead of passing the identifier. Any of those calls initializes the class
 * first, so the static initializer has already run and registered the table before the lookup
 * reaches the parent.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Response-code table for the Getnet network, registered under IDENTIFIER with the shared
 * DalbeTorMessageRede registry in the static initializer below.
 */
public final class DalbeTorMessageRedeGetnet extends DalbeTorMessageRede
{
    /**
     * Key under which the table is registered, and which every forwarding method below passes to
     * the parent. It is a compile-time constant String, so reading it from another class is
     * inlined and does not initialize this class. A lookup made through the parent with this value
     * therefore comes after the REGISTER call below only if something else has already triggered
     * this class's static initializer.
     */
    public static final String IDENTIFIER = "V&SPagueGetnet";
    /**
     * Lookups are by slot, not by search. Slots that no line below assigns, such as 2, 4, 7 or
     * anything from 106 to 999, keep Java's default null.
     */
    private static final RedeMessageInternal[] MESSAGES;

    static
    {
        // A length of 1000 gives slots 0 to 999, and only 0 to 105 are used here. An assignment at
        // 1000 or above would throw ArrayIndexOutOfBoundsException, and the class would then fail
        // to initialize with ExceptionInInitializerError.
        MESSAGES = new RedeMessageInternal[1000];

        // Each entry repeats its code string as the first two arguments and passes 1, 1 as its two
        // int arguments. Where the two texts differ, the first is often a generic "[nn] Transação
        // Negada" while the second names the specific cause, as with 51 and "Saldo insulficiente".
        MESSAGES[0]    = new RedeMessageInternal("00", "00"  , 1, 1, "Transação aprovada.", "Transação aprovada.");
        MESSAGES[1]    = new RedeMessageInternal("01", "01"  , 1, 1, "Ligar para o Emissor", "Ligar para o Emissor do cartão”");
        MESSAGES[3]    = new RedeMessageInternal("03", "03"  , 1, 1, "Estabelecimento Inválido", "Estabelecimento Invalido");
        MESSAGES[6]    = new RedeMessageInternal("06", "06"  , 1, 1, "[06] Transação Negada", "Erro no processamento");
        MESSAGES[12]   = new RedeMessageInternal("12", "12"  , 1, 1, "Transação Inválida", "Transação invalida");
        MESSAGES[13]   = new RedeMessageInternal("13", "13"  , 1, 1, "Valor Inválido", "Valor da transação invalida");
        MESSAGES[14]   = new RedeMessageInternal("14", "14"  , 1, 1, "Cartão Inválido", "Cartão invalido");
        MESSAGES[15]   = new RedeMessageInternal("15", "15"  , 1, 1, "[15] Transação Negada", "Instituição não cadastrada");
        MESSAGES[19]   = new RedeMessageInternal("19", "19"  , 1, 1, "Refaça a transação", "Refaça a transação");
        MESSAGES[30]   = new RedeMessageInternal("30", "30"  , 1, 1, "[30] Transacao Negada", "Formato de mensagem com erro");
        MESSAGES[31]   = new RedeMessageInternal("31", "31"  , 1, 1, "[31] Transacao Negada", "Instituição não pertence a rede");
        MESSAGES[38]   = new RedeMessageInternal("38", "38"  , 1, 1, "[38] Transação Negada", "Excedido numero de tentativas");
        MESSAGES[41]   = new RedeMessageInternal("41", "41"  , 1, 1, "[41] Transação Negada", "Cartão extraviado");
        MESSAGES[43]   = new RedeMessageInternal("43", "43"  , 1, 1, "[43] Transação Negada", "Cartão roubado");
        MESSAGES[51]   = new RedeMessageInternal("51", "51"  , 1, 1, "[51] Transação Negada", "Saldo insulficiente");
        MESSAGES[52]   = new RedeMessageInternal("52", "52"  , 1, 1, "[52] Transação Negada", "Erro nos dados da trilha do cartão");
        MESSAGES[53]   = new RedeMessageInternal("53", "53"  , 1, 1, "[53] Transação Negada", "Este serviço não está autorizado");
        MESSAGES[54]   = new RedeMessageInternal("54", "54"  , 1, 1, "[54] Transação Negada", "Cartão expirado");
        MESSAGES[55]   = new RedeMessageInternal("55", "55"  , 1, 1, "[55] Transação Negada", "Senha incorreta");
        MESSAGES[56]   = new RedeMessageInternal("56", "56"  , 1, 1, "[56] Transação Negada", "Refazer a transação pois os dados foram informados com erro");
        MESSAGES[57]   = new RedeMessageInternal("57", "57"  , 1, 1, "[57] Transação Negada", "Transação não permitida a esse cliente");
        MESSAGES[58]   = new RedeMessageInternal("58", "58"  , 1, 1, "[58] Transação Negada", "Transação não permitida para o Adquirente ou Terminal");
        MESSAGES[59]   = new RedeMessageInternal("59", "59"  , 1, 1, "[59] Transação Negada", "Autorização Inexistente");
        MESSAGES[60]   = new RedeMessageInternal("60", "60"  , 1, 1, "[60] Transação Negada", "Entrar em contato com a instituição");
        MESSAGES[61]   = new RedeMessageInternal("61", "61"  , 1, 1, "Excede Limite", "Excedeu o limite de retirada");
        MESSAGES[62]   = new RedeMessageInternal("62", "62"  , 1, 1, "[62] Transação Negada", "Cartão Restrito ou Restringido");
        MESSAGES[63]   = new RedeMessageInternal("63", "63"  , 1, 1, "[63] Transação Negada", "Erro na decriptação do PIN block");
        MESSAGES[64]   = new RedeMessageInternal("64", "64"  , 1, 1, "[64] Transação Negada", "Documento já estornado, verifique");
        MESSAGES[65]   = new RedeMessageInternal("65", "65"  , 1, 1, "[65] Transação Negada", "Excedeu o limite de retirada da conta");
        MESSAGES[66]   = new RedeMessageInternal("66", "66"  , 1, 1, "[66] Transação Negada", "Valor informado acima do limite");
        MESSAGES[67]   = new RedeMessageInternal("67", "67"  , 1, 1, "[67] Transação Negada", "Senha não cadastrada, Ligar para o Emissor (Operadora)");
        MESSAGES[68]   = new RedeMessageInternal("68", "68"  , 1, 1, "[68] Transação Negada", "Senha errada, novo erro bloqueia.");
        MESSAGES[69]   = new RedeMessageInternal("69", "69"  , 1, 1, "[69] Transação Negada", "Cartão não pertence a Rede");
        MESSAGES[70]   = new RedeMessageInternal("70", "70"  , 1, 1, "[70] Transação Negada", "Transação inválida, contate o emissor do cartão");
        MESSAGES[71]   = new RedeMessageInternal("71", "71"  , 1, 1, "[71] Transação Negada", "PIN não trocado");
        MESSAGES[75]   = new RedeMessageInternal("75", "75"  , 1, 1, "[75] Transação Negada", "Excedeu o limite de entradas de PIN permitidas");
        MESSAGES[76]   = new RedeMessageInternal("76", "76"  , 1, 1, "[76] Transação Negada", "Cartão bloqueado");
        MESSAGES[77]   = new RedeMessageInternal("77", "77"  , 1, 1, "Pendente de confirmação", "Pendente de confirmação");
        MESSAGES[78]   = new RedeMessageInternal("78", "78"  , 1, 1, "[78] Transação Negada", "Transação cancelada");
        // Code 80 is the only Getnet entry that passes null as its first text and gives only the
        // second.
        MESSAGES[80]   = new RedeMessageInternal("80", "80"  , 1, 1, null, "Transação não existe");
        MESSAGES[83]   = new RedeMessageInternal("83", "83"  , 1, 1, "Time out", "Time out");
        MESSAGES[84]   = new RedeMessageInternal("84", "84"  , 1, 1, "[84] Transação Negada", "Log-on Terminal não aberto");
        MESSAGES[85]   = new RedeMessageInternal("85", "85"  , 1, 1, "[85] Transação Negada", "Problema na rede local");
        MESSAGES[86]   = new RedeMessageInternal("86", "86"  , 1, 1, "Transação desfeita", "Transação desfeita");
        MESSAGES[87]   = new RedeMessageInternal("87", "87"  , 1, 1, "[87] Transação Negada", "Valor para compra apenas, não esperado cash back");
        MESSAGES[89]   = new RedeMessageInternal("89", "89"  , 1, 1, "[89] Transação Negada", "PIN não aceitável");
        MESSAGES[91]   = new RedeMessageInternal("91", "91"  , 1, 1, "[91] Transação Negada", "Instituição temporariamente fora de operação");
        MESSAGES[92]   = new RedeMessageInternal("92", "92"  , 1, 1, "[92] Transação Negada", "Transação não aprovada.");
        MESSAGES[94]   = new RedeMessageInternal("94", "94"  , 1, 1, "[94] Transação Negada", "Transação duplicada detectada");
        MESSAGES[96]   = new RedeMessageInternal("96", "96"  , 1, 1, "Erro de Sistema", "Erro de Sistema");
        MESSAGES[99]   = new RedeMessageInternal("99", "99"  , 1, 1, "Autorização negada", "Autorização negada");

        // Letter codes cannot use their value as an index, so they take consecutive slots starting
        // at 100, just past the highest numeric slot 99. S0 sits at 100 and S5 at 105. Except for
        // S5, their texts begin with the HTTP status numbers 400, 401, 402, 404 and 500.
        MESSAGES[100] = new RedeMessageInternal("S0", "S0"  , 1, 1, "400 - Requisição Inválida", "400 - Requisição Inválida");
        MESSAGES[101] = new RedeMessageInternal("S1", "S1"  , 1, 1, "401 - Autenticação Inválida", "401 - Autenticação Inválida");
        MESSAGES[102] = new RedeMessageInternal("S2", "S2"  , 1, 1, "402 - Requisição válida, mas pagamento negado", "402 - Requisição válida, mas pagamento negado");
        MESSAGES[103] = new RedeMessageInternal("S3", "S3"  , 1, 1, "404 - Não encontrado", "404 - Não encontrado");
        MESSAGES[104] = new RedeMessageInternal("S4", "S4"  , 1, 1, "500 - Erro interno do servidor", "500 - Erro interno do servidor");
        MESSAGES[105] = new RedeMessageInternal("S5", "S5"  , 1, 1, "Transação não permitida", "Transação não permitida");

        // This is the last step of the initializer, so the array passed to the registry already
        // has every slot above assigned when it is registered.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    /**
     * Both overloads only add IDENTIFIER and pass the other arguments on unchanged to the
     * inherited MESSAGE_GET. For example, MESSAGE_GET(51) becomes MESSAGE_GET("V&SPagueGetnet",
     * 51).
     */
    public static VeSMessage.Message MESSAGE_GET(final int an_number){ return MESSAGE_GET(IDENTIFIER, an_number); }
    public static VeSMessage.Message MESSAGE_GET(final int an_number, final Object[] ao_string){ return MESSAGE_GET(IDENTIFIER, an_number, ao_string); }

    /**
     * The int forms funnel into one call. REDE_MESSAGE_GET(51) becomes REDE_MESSAGE_GET(51, null),
     * which then becomes the inherited REDE_MESSAGE_GET(IDENTIFIER, 51, null).
     */
    public static RedeMessage REDE_MESSAGE_GET(final int in_number){ return REDE_MESSAGE_GET(in_number, null); }
    public static RedeMessage REDE_MESSAGE_GET(final int in_number, final Object[] ao_string){ return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string); }
    /**
     * The String forms take the code text as_B039 instead of a number, for example "S3". The cast
     * on null makes this call resolve to the (String, Object[]) overload on the next line, which
     * then adds IDENTIFIER.
     */
    public static RedeMessage REDE_MESSAGE_GET(final String as_B039){ return REDE_MESSAGE_GET(as_B039, (Object[]) null); }
    public static RedeMessage REDE_MESSAGE_GET(final String as_B039, final Object[] ao_string){ return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string); }
}
