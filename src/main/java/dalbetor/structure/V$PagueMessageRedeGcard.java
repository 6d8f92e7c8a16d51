/*
 * Builds a fixed table of response codes, each with a short and a long Portuguese text, and offers
 * static lookups that tag every call with this table's IDENTIFIER. The static initializer fills
 * the array once, when the class is initialized. It then hands both the identifier and the array
 * to the inherited REGISTER. Calling any static method here first forces class initialization, so
 * registration is done before the first lookup made through this class. Each public method is a
 * thin overload that forwards to an inherited method, either adding IDENTIFIER in front or
 * supplying null for the missing argument array.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Holds no instance state. All data lives in the static table and all lookup behaviour in static
 * methods inherited from DalbeTorMessageRede, so this class differs from its parent only by its
 * identifier and its entries.
 */
public class V$PagueMessageRedeGcard
    extends DalbeTorMessageRede
{

    /**
     * Key passed to REGISTER and the first argument of every delegated lookup. The registration
     * and the lookups both read this one constant, so they cannot drift apart when it is edited.
     */
    public static final String IDENTIFIER = "V&SPagueRedeGcard";

    /**
     * Indexed by the numeric value of the response code, so the entry built with code "25" sits at
     * index 25. The field is private and final, but the array object itself, not a copy, is what
     * the static block passes to REGISTER.
     */
    private static final RedeMessageInternal[] MESSAGES;

    /**
     * Runs once, during class initialization, before any static method below executes. A failure
     * here, such as assigning an index outside 0 to 999, would surface as an
     * ExceptionInInitializerError on the first use of the class.
     */
    static
    {
        // A capacity of 1000 allows indexes 0 through 999, so any three-digit code fits. Only 44
        // slots are assigned below (0 to 22, 25 to 33 and 60 to 71), so every other slot holds
        // null.
        MESSAGES = new RedeMessageInternal[1000];
        // Every entry passes the same two-digit code string twice, then the integers 1 and 1, then
        // a short text and a long text. The code string keeps its leading zero, so index 0 carries
        // "00" and index 9 carries "09".
        MESSAGES[0] = new RedeMessageInternal("00",
                                              "00",
                                              1,
                                              1,
                                              "Transação aprovada",
                                              "Transação aprovada.");
        MESSAGES[1] = new RedeMessageInternal("01",
                                              "01",
                                              1,
                                              1,
                                              "Terminal não cadastrado",
                                              "Não encontrado na G-Card as informações como Código de Estabelecimento e Terminal.");
        MESSAGES[2] = new RedeMessageInternal("02",
                                              "02",
                                              1,
                                              1,
                                              "Lote não foi aberto",
                                              "Não existe nenhum lote aberto para o terminal.");
        MESSAGES[3] = new RedeMessageInternal("03",
                                              "03",
                                              1,
                                              1,
                                              "Falha de sistema",
                                              "Erro não conhecido no autorizador.");
        MESSAGES[4] = new RedeMessageInternal("04",
                                              "04",
                                              1,
                                              1,
                                              "Não autorizado",
                                              "Não existe limite para compra.");
        // The index and the code string must agree: here slot 5 holds "05". Placing an entry at
        // the wrong slot would make lookup by number and the code text stored in the entry
        // disagree.
        MESSAGES[5] = new RedeMessageInternal("05",
                                              "05",
                                              1,
                                              1,
                                              "Cartão inválido",
                                              "Cartão não cadastrado no autorizador.");
        MESSAGES[6] = new RedeMessageInternal("06",
                                              "06",
                                              1,
                                              1,
                                              "Cartão não liberado",
                                              "Cartão bloqueado no autorizador.");
        MESSAGES[7] = new RedeMessageInternal("07",
                                              "07",
                                              1,
                                              1,
                                              "Estabelecimento inativo",
                                              "Estabelecimento credenciado não ativo.");
        MESSAGES[8] = new RedeMessageInternal("08",
                                              "08",
                                              1,
                                              1,
                                              "POS outro estabelecimento",
                                              "Terminal credenciado para outro estabelecimento.");
        MESSAGES[9] = new RedeMessageInternal("09",
                                              "09",
                                              1,
                                              1,
                                              "Lote vazio",
                                              "Nenhuma autorização para o lote.");
        // From index 10 on, the code string is simply the index written in decimal, with no
        // padding needed.
        MESSAGES[10] = new RedeMessageInternal("10",
                                               "10",
                                               1,
                                               1,
                                               "Autorização já cancelada",
                                               "Transação já cancelada.");
        MESSAGES[11] = new RedeMessageInternal("11",
                                               "11",
                                               1,
                                               1,
                                               "Autorização inexistente",
                                               "Transação a ser cancelada inexistente.");
        MESSAGES[12] = new RedeMessageInternal("12",
                                               "12",
                                               1,
                                               1,
                                               "Autorização já fechada",
                                               "Transação a ser cancelada já encerrada.");
        MESSAGES[13] = new RedeMessageInternal("13",
                                               "13",
                                               1,
                                               1,
                                               "Existem pendencias",
                                               "Fechamento não realizado por existirem transações pendentes.");
        MESSAGES[14] = new RedeMessageInternal("14",
                                               "14",
                                               1,
                                               1,
                                               "Compra abaixo minimo",
                                               "Compra c/ o valor abaixo do mínimo configurado para o estabelecimento.");
        MESSAGES[15] = new RedeMessageInternal("15",
                                               "15",
                                               1,
                                               1,
                                               "Lote já aberto",
                                               "Lote já aberto.");
        MESSAGES[16] = new RedeMessageInternal("16",
                                               "16",
                                               1,
                                               1,
                                               "Estabelecimento sem parâmetro",
                                               "Não existe parâmetros cadastrados para o estabelecimento.");
        MESSAGES[17] = new RedeMessageInternal("17",
                                               "17",
                                               1,
                                               1,
                                               "Conta não liberada",
                                               "Conta do cliente está bloqueada.");
        // Entries stay in place even when their long text gives no further detail, so the slot is
        // filled rather than null.
        MESSAGES[18] = new RedeMessageInternal("18",
                                               "18",
                                               1,
                                               1,
                                               "Deve fechar lote",
                                               "Não utilizado.");
        MESSAGES[19] = new RedeMessageInternal("19",
                                               "19",
                                               1,
                                               1,
                                               "Lote já fechado",
                                               "Não existe nenhum lote aberto para ser fechado.");
        MESSAGES[20] = new RedeMessageInternal("20",
                                               "20",
                                               1,
                                               1,
                                               "Qt. parcelas inválida",
                                               "Excede ao número máximo de parcelas permitido pelo estabelecimento.");
        MESSAGES[21] = new RedeMessageInternal("21",
                                               "21",
                                               1,
                                               1,
                                               "Valor abaixo minimo parcelamento",
                                               "Valor da parcela está abaixo do valor mínimo configurado.");
        MESSAGES[22] = new RedeMessageInternal("22",
                                               "22",
                                               1,
                                               1,
                                               "Senha invalida",
                                               "Senha informada está incorreta.");
        // Numbering jumps from 22 to 25 here, so slots 23 and 24 are never assigned and stay null.
        MESSAGES[25] = new RedeMessageInternal("25",
                                               "25",
                                               1,
                                               1,
                                               "Convenio inativo",
                                               "Convênio não está ativo no autorizador.");
        MESSAGES[26] = new RedeMessageInternal("26",
                                               "26",
                                               1,
                                               1,
                                               "Convenio bloqueado para rede externa",
                                               "Convênio bloqueado para rede externa.");
        MESSAGES[27] = new RedeMessageInternal("27",
                                               "27",
                                               1,
                                               1,
                                               "Convenio bloqueado para rede interna",
                                               "Convênio bloqueado para rede interna.");
        MESSAGES[28] = new RedeMessageInternal("28",
                                               "28",
                                               1,
                                               1,
                                               "Empresa conveniada bloqueada ou inativa",
                                               "Empresa conveniada está bloqueada ou inativa.");
        MESSAGES[29] = new RedeMessageInternal("29",
                                               "29",
                                               1,
                                               1,
                                               "Estabelecimento não permitido para o convenio",
                                               "Estabelecimento não esta configurado para o convênio.");
        MESSAGES[30] = new RedeMessageInternal("30",
                                               "30",
                                               1,
                                               1,
                                               "Ramo de atividade improprio",
                                               "Cartão não permite compra para o ramo de atividade do estabelecimento.");
        MESSAGES[31] = new RedeMessageInternal("31",
                                               "31",
                                               1,
                                               1,
                                               "Erro no desfazimento",
                                               "Erro na transação de desfazimento.");
        MESSAGES[32] = new RedeMessageInternal("32",
                                               "32",
                                               1,
                                               1,
                                               "Operação não permitida para este cartão",
                                               "Cartão não é de desconto e está tentando efetuar uma transação de desconto.");
        MESSAGES[33] = new RedeMessageInternal("33",
                                               "33",
                                               1,
                                               1,
                                               "Apenas venda a vista",
                                               "Cartão permite apenas venda à vista.");
        // The next block starts at 60. Slots 34 through 59 are left unassigned and hold null.
        MESSAGES[60] = new RedeMessageInternal("60",
                                               "60",
                                               1,
                                               1,
                                               "Numero de parcelas acima do permitido",
                                               "Número de parcelas excede o número de parcelas configurado para o Tipo de Cartão ou Estabelecimento.");
        MESSAGES[61] = new RedeMessageInternal("61",
                                               "61",
                                               1,
                                               1,
                                               "Validade do cartão vencida",
                                               "Validade do cartão está vencida.");
        MESSAGES[62] = new RedeMessageInternal("62",
                                               "62",
                                               1,
                                               1,
                                               "Lote outro estabelecimento",
                                               "Tentativa de reimpressão com número de lote de outro estabelecimento/terminal.");
        MESSAGES[63] = new RedeMessageInternal("63",
                                               "63",
                                               1,
                                               1,
                                               "Obrigatório informar placa veiculo",
                                               "Placa do veículo não informada na venda do cartão combustível.");
        MESSAGES[64] = new RedeMessageInternal("64",
                                               "64",
                                               1,
                                               1,
                                               "Veiculo não cadastrado",
                                               "Não localizado o veículo para o cliente na transação de venda do cartão combustível.");
        MESSAGES[65] = new RedeMessageInternal("65",
                                               "65",
                                               1,
                                               1,
                                               "Obrigatório informar condutor",
                                               "Não localizado o condutor para o cliente na transação de venda do cartão combustível.");
        // The short text and the long text are independent arguments, so editing one does not
        // change the other.
        MESSAGES[66] = new RedeMessageInternal("66",
                                               "66",
                                               1,
                                               1,
                                               "Condutor não cadastrado",
                                               "Placa do veículo não informada na venda do cartão combustível.");
        MESSAGES[67] = new RedeMessageInternal("67",
                                               "67",
                                               1,
                                               1,
                                               "Houve erro/restrição não venda",
                                               "Erro no sistema ou restição.");
        MESSAGES[68] = new RedeMessageInternal("68",
                                               "68",
                                               1,
                                               1,
                                               "Item inválido",
                                               "NItem da compra não é encontrado no sistema.");
        MESSAGES[69] = new RedeMessageInternal("69",
                                               "69",
                                               1,
                                               1,
                                               "Dados abastecimento ausentes",
                                               "Mensagem enviada sem os dados de abastecimento.");
        MESSAGES[70] = new RedeMessageInternal("70",
                                               "70",
                                               1,
                                               1,
                                               "Não existe associacão Master/Veiculo",
                                               "Obrigatório informar placa e não existe associação entre Master e Veículo.");
        // Index 71 is the last one filled. Every slot from 72 to 999 remains null.
        MESSAGES[71] = new RedeMessageInternal("71",
                                               "71",
                                               1,
                                               1,
                                               "Não existe associação Master/Condutor",
                                               "Obrigatório informar matrícula e não existe associação entre Master e Condutor.");

        // Comes after every assignment, so the array is complete when it is handed over together
        // with IDENTIFIER. Moving this call above any assignment would hand over an array whose
        // later slots are still null at that moment.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    /**
     * Forwards to the inherited two-argument MESSAGE_GET with IDENTIFIER prepended, so callers
     * give only the number. For example, MESSAGE_GET(5) becomes MESSAGE_GET(IDENTIFIER, 5).
     */
    public static VeSMessage.Message MESSAGE_GET(final int an_number)
    {
        return MESSAGE_GET(IDENTIFIER,
                           an_number);
    }

    /**
     * Same as the one-argument form, but also passes ao_string through unchanged as the third
     * argument of the inherited call.
     */
    public static VeSMessage.Message MESSAGE_GET(final int an_number,
                                                 final Object[] ao_string)
    {
        return MESSAGE_GET(IDENTIFIER,
                           an_number,
                           ao_string);
    }

    /**
     * Supplies null as the argument array and lets the two-argument overload below add IDENTIFIER.
     * REDE_MESSAGE_GET(5) therefore ends up as REDE_MESSAGE_GET(IDENTIFIER, 5, null).
     */
    public static RedeMessage REDE_MESSAGE_GET(final int in_number)
    {
        return REDE_MESSAGE_GET(in_number,
                                null);
    }

    /**
     * Every int-keyed REDE lookup of this class funnels through here. It is the one place that
     * adds IDENTIFIER on the numeric path, so changing how the identifier is supplied needs an
     * edit here only.
     */
    public static RedeMessage REDE_MESSAGE_GET(final int in_number,
                                               final Object[] ao_string)
    {
        return REDE_MESSAGE_GET(IDENTIFIER,
                                in_number,
                                ao_string);
    }

    /**
     * Text-keyed variant: the code arrives as a string in as_B039 rather than as an index, and no
     * argument array is given.
     */
    public static RedeMessage REDE_MESSAGE_GET(final String as_B039)
    {
        // The cast pins the call to the (String, Object[]) overload below. A bare null would also
        // fit any other two-argument REDE_MESSAGE_GET taking a String first and a reference type
        // second, including an inherited one, and could make the call ambiguous.
        return REDE_MESSAGE_GET(as_B039,
                                (Object[]) null);
    }

    /**
     * Text-keyed counterpart of the int form above. It adds IDENTIFIER in front and passes as_B039
     * and ao_string on unchanged, so both the int and the text paths end in inherited
     * three-argument lookups that carry the same identifier.
     */
    public static RedeMessage REDE_MESSAGE_GET(final String as_B039,
                                               final Object[] ao_string)
    {
        // IDENTIFIER goes first here just as in the int path, which keeps all four
        // REDE_MESSAGE_GET overloads routed to the table registered in the static block.
        return REDE_MESSAGE_GET(IDENTIFIER,
                                as_B039,
                                ao_string);
    }

}
