package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * <h1>REDE, FIRSTDATA</h1>
 */
public final class DalbeTorMessageRedeFirstdata extends DalbeTorMessageRede {
    /** Identificador de classe. */
    public static final String IDENTIFIER = "DalbeTorMessageRedeFirstdata";
    //*********
    //** Messages (Start)
    //*********
    /** Códigos de mensagem. */
    private static final DalbeTorMessageRede.RedeMessageInternal[] MESSAGES;
    
    /* Create/Load messages. */
    static {
        // The size works out to 1000 slots, indices 0 to 999. Only the slots assigned below hold
        // entries, and every other slot stays null.
        MESSAGES = new DalbeTorMessageRede.RedeMessageInternal[1000-1+1];    
        // These leading-zero indices are octal literals in Java. Because each one is below 8, it
        // has the same value as the decimal number.
        MESSAGES[00] = new DalbeTorMessageRede.RedeMessageInternal("00","00",1,1,"TRANSACÃO APROVADA","Transação aprovada.");
        MESSAGES[01] = new DalbeTorMessageRede.RedeMessageInternal("01","01",1,1,"ENTRAR EM CONTATO COM EMISSOR CARTÃO","Entrar em contato com emissor cartão.");
        MESSAGES[03] = new DalbeTorMessageRede.RedeMessageInternal("03","03",1,1,"ESTABELECIMENTO NÃO CADASTRADO","Estabelecimento não cadastrado.");
        MESSAGES[04] = new DalbeTorMessageRede.RedeMessageInternal("04","04",1,1,"TRANSAÇÃO NÃO AUTORIZADA","Transação não autorizada.");
        MESSAGES[05] = new DalbeTorMessageRede.RedeMessageInternal("05","05",1,1,"REFAÇA TRANSAÇÃO","Refaça a transação.");
        // This index is written as 8 without a leading zero because 08 is not a valid octal
        // literal in Java and would not compile. The same applies to 9 below.
        MESSAGES[8] = new DalbeTorMessageRede.RedeMessageInternal("08","08",1,1,"ENTRAR EM CONTATO COM EMISSOR CARTÃO","Entrar em contato com emissor cartão.");
        // The array slot and the code strings are separate values. A lookup by number goes by the
        // slot, while the strings carry the code that gets reported.
        MESSAGES[9] = new DalbeTorMessageRede.RedeMessageInternal("09","09",1,1,"INSTITUIÇÃO SEM COMUNICAÇÃO","Instituição sem comunicação.");
        MESSAGES[12] = new DalbeTorMessageRede.RedeMessageInternal("12","12",1,1,"TRANSAÇÃO NÃO PERMITIDA","Transação não permitida.");
        MESSAGES[13] = new DalbeTorMessageRede.RedeMessageInternal("13","13",1,1,"VALOR INVÁLIDO","Valor Inválido.");
        MESSAGES[14] = new DalbeTorMessageRede.RedeMessageInternal("14","14",1,1,"TRANSAÇÃO INVÁLIDA","Transação Inválida.");
        MESSAGES[15] = new DalbeTorMessageRede.RedeMessageInternal("15","15",1,1,"PROBLEMAS NO PROCESSAMENTO","Problemas no processamento.");
        MESSAGES[19] = new DalbeTorMessageRede.RedeMessageInternal("19","19",1,1,"REFAÇA TRANSAÇÃO","Refaça a transação.");
        MESSAGES[20] = new DalbeTorMessageRede.RedeMessageInternal("20","20",1,1,"MOEDA INVÁLIDA","Moeda inválida.");
        MESSAGES[22] = new DalbeTorMessageRede.RedeMessageInternal("22","22",1,1,"NÚMERO DE PARCELAS INVÁLIDAS","Número de parcelas inválidas.");
        MESSAGES[23] = new DalbeTorMessageRede.RedeMessageInternal("23","23",1,1,"PARCELAMENTO NÃO PERMITIDO","Parcelamento não permitido.");
        MESSAGES[24] = new DalbeTorMessageRede.RedeMessageInternal("24","24",1,1,"TRANSAÇÃO NÃO PERMITIDO","Transação não permitido.");
        // From this point on, each slot matches its code string, and the slot number is
        // what MESSAGE_GET and REDE_MESSAGE_GET resolve by number.
        MESSAGES[30] = new DalbeTorMessageRede.RedeMessageInternal("30","30",1,1,"TRANSAÇÃO NÃO AUTORIZAÇÃO","Transação não autorização.");
        MESSAGES[41] = new DalbeTorMessageRede.RedeMessageInternal("41","41",1,1,"ENTRAR EM CONTATO COM EMISSOR CARTÃO","Entrar em contato com emissor cartão.");
        MESSAGES[43] = new DalbeTorMessageRede.RedeMessageInternal("43","43",1,1,"ENTRAR EM CONTATO COM EMISSOR CARTÃO","Entrar em contato com emissor cartão.");
        MESSAGES[51] = new DalbeTorMessageRede.RedeMessageInternal("51","51",1,1,"TRANSAÇÃO NÃO AUTORIZADA","Transação não autorizada.");
        MESSAGES[54] = new DalbeTorMessageRede.RedeMessageInternal("54","54",1,1,"CARTÃO VENCIDO","Cartão vencido.");
        MESSAGES[55] = new DalbeTorMessageRede.RedeMessageInternal("55","55",1,1,"SENHA INVÁLIDA","Senha inválida.");
        MESSAGES[57] = new DalbeTorMessageRede.RedeMessageInternal("57","57",1,1,"ENTRAR EM CONTATO COM EMISSOR CARTÃO","Entrar em contato com emissor cartão.");
        MESSAGES[58] = new DalbeTorMessageRede.RedeMessageInternal("58","58",1,1,"TRANSAÇÃO NÃO AUTORIZADA","Transação não autorizada.");
        MESSAGES[61] = new DalbeTorMessageRede.RedeMessageInternal("61","61",1,1,"ENTRAR EM CONTATO COM EMISSOR CARTÃO","Entrar em contato com emissor cartão.");
        MESSAGES[62] = new DalbeTorMessageRede.RedeMessageInternal("62","62",1,1,"TRANSAÇÃO NÃO AUTORIZADA","Transação não autorizada.");
        MESSAGES[65] = new DalbeTorMessageRede.RedeMessageInternal("65","65",1,1,"TRANSAÇÃO NÃO AUTORIZADA","Transação não autorizada.");
        MESSAGES[70] = new DalbeTorMessageRede.RedeMessageInternal("70","70",1,1,"TRANSAÇÃO NÃO AUTORIZADA","Transação não autorizada.");
        MESSAGES[75] = new DalbeTorMessageRede.RedeMessageInternal("75","75",1,1,"TENTATIVAS DE SENHA EXCEDIDA","Tentativas de senha excedida.");
        MESSAGES[77] = new DalbeTorMessageRede.RedeMessageInternal("77","77",1,1,"TRANSAÇÃO PENDENTE","Transação pendente.");
        MESSAGES[78] = new DalbeTorMessageRede.RedeMessageInternal("78","78",1,1,"CARTÃO INVÁLIDO","Cartão inválido.");
        MESSAGES[79] = new DalbeTorMessageRede.RedeMessageInternal("79","79",1,1,"DATA TRANSAÇÃO INVÁLIDA","Data transação inválida.");
        MESSAGES[80] = new DalbeTorMessageRede.RedeMessageInternal("80","80",1,1,"PROBLEMAS NO PROCESSAMENTO","Problemas no processamento.");
        MESSAGES[81] = new DalbeTorMessageRede.RedeMessageInternal("81","81",1,1,"TRANSAÇÃO CANCELADA","Transação cancelada.");
        MESSAGES[82] = new DalbeTorMessageRede.RedeMessageInternal("82","82",1,1,"PRÉ-AUTORIZAÇÃO NÃO ENCONTRADA","Pré-autorização não encontrada.");
        MESSAGES[86] = new DalbeTorMessageRede.RedeMessageInternal("86","86",1,1,"TRANSAÇÃO DESFEITA","Transação.");
        MESSAGES[87] = new DalbeTorMessageRede.RedeMessageInternal("87","87",1,1,"PRÉ-AUTORIZAÇÃO NÃO ENCONTRADA","Pré-autorização não encontrada.");
        MESSAGES[90] = new DalbeTorMessageRede.RedeMessageInternal("90","90",1,1,"TRANSAÇÃO NÃO AUTORIZADA","Transação não autorizada.");
        MESSAGES[91] = new DalbeTorMessageRede.RedeMessageInternal("91","91",1,1,"TENTE DE NOVO","Tente de novo.");
        MESSAGES[92] = new DalbeTorMessageRede.RedeMessageInternal("92","92",1,1,"TRANSAÇÃO NÃO AUTORIZADA","Transação não autorizada.");
        MESSAGES[93] = new DalbeTorMessageRede.RedeMessageInternal("93","93",1,1,"TRANSAÇÃO NÃO ENCONTRADA","Transação não encontrada.");
        MESSAGES[94] = new DalbeTorMessageRede.RedeMessageInternal("94","94",1,1,"TRANSAÇÃO DUPLICADA","Transação duplicada.");
        MESSAGES[95] = new DalbeTorMessageRede.RedeMessageInternal("95","95",1,1,"TERMINAL VIRTUAL NÃO INFORMADO","Terminal virtual não informado.");
        MESSAGES[96] = new DalbeTorMessageRede.RedeMessageInternal("96","96",1,1,"PROBLEMAS NO PROCESSAMENTO","Problemas no processamento.");
        MESSAGES[97] = new DalbeTorMessageRede.RedeMessageInternal("97","97",1,1,"TRANSAÇÃO NÃO AUTORIZADA","Transação não autorizada.");
        MESSAGES[98] = new DalbeTorMessageRede.RedeMessageInternal("98","98",1,1,"TERMINAL VIRTUAL INVÁLIDO","Terminal virtual inválido.");
        // The table is filled in completely before it is registered, so every lookup made under
        // IDENTIFIER sees all of these entries. This block runs once, when the class is
        // initialized.
        REGISTER(IDENTIFIER,MESSAGES);
    }//*** static
    /**
     * Retorna o message do {@linkplain Code número da mensagem}.
     *
     * @param  an_number Número da mensagem.
     * @return {@code Message}: Se é possível determinar uma mensagem baseando-se no {@code an_number} informado, então ela será retornada, caso contrário será {@code null}.
     */
    public static VeSMessage.Message MESSAGE_GET(final int an_number) {
        // This delegates to the shared lookup under this class's IDENTIFIER. It returns null when
        // no message can be determined for an_number.
        return DalbeTorMessageRede.MESSAGE_GET(IDENTIFIER, an_number);
    }//** MESSAGE_GET
    /**
     * Retorna o message do {@linkplain Code número da mensagem}.
     * 
     * @param  an_number  Número do message.
     * @param  ao_string  Contém os dados que possivelmente serão usados para gerar o message.
     * @return {@code Message}: Se é possível determinar uma mensagem baseando-se no {@code an_number} informado, então ela será retornada, caso contrário será {@code null}.
     */
    public static VeSMessage.Message MESSAGE_GET(final int an_number, final Object[] ao_string) {
        // Same as the one-argument form, but ao_string is passed along and may be used to build
        // the message text.
        return DalbeTorMessageRede.MESSAGE_GET(IDENTIFIER, an_number, ao_string);
    }//*** MESSAGE_GET
    //*********
    //** Messages (End)
    //*********
    //*********
    //** RedeMessages (Start)
    //*********
    /**
     * Retorna o message do {@linkplain Code número da mensagem}.
     * 
     * @param  in_number Número da mensagem.
     * @return {@code RedeMessage} podendo ser preenchida com o código. Se é possível determinar uma mensagem baseando-se no {@code in_number} informado, então ela será retornada, caso contrário será {@code null}.
     */
    public static RedeMessage REDE_MESSAGE_GET(final int in_number) {
        // Passing null means no data is supplied to build the message. The int argument keeps this
        // call on the numeric overload.
        return REDE_MESSAGE_GET(in_number, null);
    }//*** REDE_MESSAGE_GET
    /**
     * Retorna o message do {@linkplain Code número da mensagem}.
     * 
     * @param  in_number Número da mensagem.
     * @param  ao_string   Contém os dados que possivelmente serão usados para gerar o message.
     * @return {@code RedeMessage} podendo ser preenchida com o código. Se é possível determinar uma mensagem baseando-se no {@code in_number} informado, então ela será retornada, caso contrário será {@code null}.
     */
    public static RedeMessage REDE_MESSAGE_GET(final int in_number, final Object[] ao_string) {
        // The numeric lookup goes through the table registered under IDENTIFIER. It returns null
        // when nothing matches in_number.
        return DalbeTorMessageRede.REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string);
    }//*** REDE_MESSAGE_GET    
    /**
     * Retorna o message do {@linkplain Code número da mensagem}.
     * 
     * @param  as_B039 Código do message.
     * @return {@code RedeMessage} podendo ser preenchida com o código. Se é possível determinar uma mensagem baseando-se no {@code as_B039} informado, então ela será retornada, caso contrário será {@code null}.
     */
    public static RedeMessage REDE_MESSAGE_GET(final String as_B039) {
        // The cast gives null the type of the Object[] parameter, so the call clearly binds to the
        // String overload with data.
        return REDE_MESSAGE_GET(as_B039, (Object[]) null);
    }//*** REDE_MESSAGE_GET
    /**
     * Retorna o message do {@linkplain Code número da mensagem}.
     * 
     * @param  as_B039 Código do message.
     * @param  ao_string Contém os dados que possivelmente serão usados para gerar o mensagem.
     * @return {@code RedeMessage} podendo ser preenchida com o código. Se é possível determinar uma mensagem baseando-se no {@code as_B039} informado, então ela será retornada, caso contrário será {@code null}.
     */
    public static RedeMessage REDE_MESSAGE_GET(final String as_B039, final Object[] ao_string) {
        // Lookup by code string instead of array slot. The result can be null when as_B039 matches
        // nothing under IDENTIFIER.
        return DalbeTorMessageRede.REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
    } //*** REDE_MESSAGE_GET
    //*********
    //** RedeMessages (End)
    //*********    
}//*** DalbeTorMessageRedeFirstdata
