/*
 * Holds the response-message table registered under the identifier V&SPagueBasecard and offers
 * static lookups into it. A static initializer fills a 1000-slot array with RedeMessageInternal
 * entries, each at the index equal to its two-digit response code read as a decimal, then hands
 * the array to REGISTER. Every public method forwards to the matching DalbeTorMessageRede method
 * with IDENTIFIER added, so callers give only a number or a B039 string. IDENTIFIER is a
 * compile-time constant, so reading it does not initialize the class; registration happens when
 * the class is first initialized, for example by calling one of its methods.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public final class DalbeTorMessageRedeBasecard extends DalbeTorMessageRede {

    //==============================================================================================

    public static final String IDENTIFIER = "V&SPagueBasecard";

    // Indexed by message number.
    private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];

    //---- Modulos initialization.

    static {

        // Slot 0 holds code "00". For every entry in this table the slot number equals the code
        // read as a decimal, so slot 51 holds "51" and slot 9 holds "09". In each entry here the
        // fifth and sixth arguments carry the same text and both integer arguments are 1.
        MESSAGES[0] = new RedeMessageInternal( "00",    // RESPONSE_CODE
                                               "00",    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               "Transação aprovada.",
                                               "Transação aprovada."  );

        // The codes are sparse. Slots between filled ones, such as 1, 2, 4 and 5, stay null, so
        // looking up an unlisted number reaches an empty slot of this array.
        MESSAGES[3] = new RedeMessageInternal( "03",    // RESPONSE_CODE
                                               "03",    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               "Estabelecimento e/ou terminal inválido.",
                                               "Estabelecimento e/ou terminal inválido." );

        MESSAGES[6] = new RedeMessageInternal( "06",    // RESPONSE_CODE
                                               "06",    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               "Erro ou campo trilha não preenchido.",
                                               "Erro ou campo trilha não preenchido."  );

        MESSAGES[9] = new RedeMessageInternal( "09",    // RESPONSE_CODE
                                               "09",    // RESPONSE_CODE_KUBIEK_OLD
                                               1,
                                               1,
                                               "Em andamento.",
                                               "Em andamento." );

        MESSAGES[12] = new RedeMessageInternal( "12",    // RESPONSE_CODE
                                                "12",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Lote e/ou transação inválido.",
                                                "Lote e/ou transação inválido." );

        MESSAGES[13] = new RedeMessageInternal( "13",    // RESPONSE_CODE
                                                "13",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Sem valor.",
                                                "Sem valor."  );

        MESSAGES[51] = new RedeMessageInternal( "51",    // RESPONSE_CODE
                                                "51",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Saldo insuficiente.",
                                                "Saldo insuficiente."  );

        MESSAGES[52] = new RedeMessageInternal( "52",    // RESPONSE_CODE
                                                "52",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Conta não cadastrada.",
                                                "Conta não cadastrada."  );

        MESSAGES[55] = new RedeMessageInternal( "55",    // RESPONSE_CODE
                                                "55",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Senha inválida.",
                                                "Senha inválida."  );

        MESSAGES[76] = new RedeMessageInternal( "76",    // RESPONSE_CODE
                                                "76",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Cartão desativado.",
                                                "Cartão desativado." );

        MESSAGES[77] = new RedeMessageInternal( "77",    // RESPONSE_CODE
                                                "77",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Pendente de confirmação.",
                                                "Pendente de confirmação." );

        MESSAGES[78] = new RedeMessageInternal( "78",    // RESPONSE_CODE
                                                "78",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Transação cancelada.",
                                                "Transação cancelada."  );

        MESSAGES[80] = new RedeMessageInternal( "80",    // RESPONSE_CODE
                                                "80",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Transação inexistente.",
                                                "Transação inexistente."   );

        MESSAGES[81] = new RedeMessageInternal( "81",    // RESPONSE_CODE
                                                "81",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Estornada.",
                                                "Estornada." );

        MESSAGES[86] = new RedeMessageInternal( "86",    // RESPONSE_CODE
                                                "86",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Desfeita.",
                                                "Desfeita." );

        MESSAGES[91] = new RedeMessageInternal( "91",    // RESPONSE_CODE
                                                "91",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Erro de acesso ao host.",
                                                "Erro de acesso ao host." );

        // Code "99" is the highest slot used. Of the 1000 slots (indexes 0 to 999), every slot
        // from 100 upward stays null.
        MESSAGES[99] = new RedeMessageInternal( "99",    // RESPONSE_CODE
                                                "99",    // RESPONSE_CODE_KUBIEK_OLD
                                                1,
                                                1,
                                                "Erro na operação.",
                                                "Erro na operação."  );

        // Runs after every assignment above, so the array passed under IDENTIFIER already holds
        // each entry. An assignment placed below this call would run only after registration.
        REGISTER( IDENTIFIER, MESSAGES );
    }

    //==============================================================================================

    public static VeSMessage.Message MESSAGE_GET( int an_number ) {
        // Looks up a message by number in the table registered under IDENTIFIER, leaving the whole
        // result to DalbeTorMessageRede.MESSAGE_GET.
        return DalbeTorMessageRede.MESSAGE_GET( IDENTIFIER, an_number );
    }

    public static VeSMessage.Message MESSAGE_GET( int an_number, Object[] ao_string ) {
        // Same lookup, also forwarding ao_string unchanged to the shared method.
        return DalbeTorMessageRede.MESSAGE_GET( IDENTIFIER, an_number, ao_string );
    }

    public static RedeMessage REDE_MESSAGE_GET( int in_number ) {
        // Passes a null ao_string to the two-argument form below, which adds IDENTIFIER and
        // forwards to the shared lookup.
        return REDE_MESSAGE_GET( in_number, null );
    }

    public static RedeMessage REDE_MESSAGE_GET( int in_number, Object[] ao_string ) {
        // Forwards the number and ao_string with IDENTIFIER to the shared REDE_MESSAGE_GET and
        // returns a RedeMessage rather than a VeSMessage.Message.
        return DalbeTorMessageRede.REDE_MESSAGE_GET( IDENTIFIER, in_number, ao_string );
    }

    public static RedeMessage REDE_MESSAGE_GET( String as_B039 ) {
        // The cast gives the null the type Object[], so the call binds to the String, Object[]
        // overload below.
        return REDE_MESSAGE_GET( as_B039, (Object[]) null );
    }

    public static RedeMessage REDE_MESSAGE_GET( String as_B039, Object[] ao_string ) {
        // Looks up by the as_B039 string instead of by number, forwarding it with ao_string and
        // IDENTIFIER to the shared method.
        return DalbeTorMessageRede.REDE_MESSAGE_GET( IDENTIFIER, as_B039, ao_string );
    }
}
