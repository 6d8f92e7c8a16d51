/*
 * Builds a response-code message table for one channel and lets callers look entries up by number
 * or by code string. A static initializer fills a 1000-slot array whose index is the numeric code.
 * It then passes the whole array to the inherited REGISTER under IDENTIFIER. Each public static
 * method only forwards to an inherited lookup with IDENTIFIER added, so the first call to any of
 * them initializes the class and runs the initializer before the lookup is made. Slots that are
 * never assigned stay null.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

public class VSPagueMessageRedeAdiq0100 extends DalbeTorMessageRede {
    /**
     * Passed both to REGISTER and to every inherited lookup below, so the wrappers read the same
     * table that the static block registers.
     */
    public static final String IDENTIFIER = "V&SPagueAdiq";

    /**
     * Indexed by numeric code, so entry "13" sits at slot 13. Only slots 0 to 96 (with gaps) and
     * slot 100 are filled. Slot 100 holds the alphanumeric code "P6", so a numeric lookup of 100
     * reaches it. All other slots among the 1000 remain null, for example 6, 15 and 44 to 50.
     */
    private static final RedeMessageInternal[] MESSAGES = new RedeMessageInternal[1000];

    static {
        // Each entry repeats its code twice, then the same 1, 1 that every entry here uses, then a
        // short text and a display text. The display text usually ends with the code, as "VALOR
        // INVAL.-13" does for slot 13. Entry 00 is an exception and repeats the short text
        // unchanged.
        MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1,
                "TRANS. APROVADA",
                "TRANS. APROVADA");

        MESSAGES[1] = new RedeMessageInternal("01", "01", 1, 1,
                "TRANS. REFERIDA",
                "LIGAR EMISSOR-01Â”");

        MESSAGES[2] = new RedeMessageInternal("02", "02", 1, 1,
                "TRANS. REFERIDA",
                "LIGAR EMISSOR-02");

        MESSAGES[3] = new RedeMessageInternal("03", "03", 1, 1,
                "NAO AUTORIZADA",
                "ESTAB. INVAL.-03");

        MESSAGES[4] = new RedeMessageInternal("04", "04", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 04");

        MESSAGES[5] = new RedeMessageInternal("05", "05", 1, 1,
                "NAO AUTORIZADA",
                "LIGAR EMISSOR-05");

        // Slot 6 is skipped, so code 06 has no entry in this table.
        MESSAGES[7] = new RedeMessageInternal("07", "07", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 07");

        MESSAGES[8] = new RedeMessageInternal("08", "08", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 08");

        MESSAGES[9] = new RedeMessageInternal("09", "09", 1, 1,
                "LIG. ATENDIMENTO",
                "LIGAR ATEND.-09");

        MESSAGES[10] = new RedeMessageInternal("10", "10", 1, 1,
                "NAO AUTORIZADA",
                "LIGAR EMISSOR-10");

        MESSAGES[11] = new RedeMessageInternal("11", "11", 1, 1,
                "NAO AUTORIZADA",
                "LIGAR EMISSOR-11");

        MESSAGES[12] = new RedeMessageInternal("12", "12", 1, 1,
                "TRANS. INVALIDA",
                "TRANS. INVAL.-12");

        MESSAGES[13] = new RedeMessageInternal("13", "13", 1, 1,
                "VALOR INVALIDO",
                "VALOR INVAL.-13");

        MESSAGES[14] = new RedeMessageInternal("14", "14", 1, 1,
                "CARTAO INVALIDO",
                "CARTAO INVAL.-14");

        // Slot 15 is skipped just before this entry, and codes 17, 18, 20 and 22 are also absent
        // further on.
        MESSAGES[16] = new RedeMessageInternal("16", "16", 1, 1,
                "NAO AUTORIZADA",
                "LIGAR EMISSOR-16");

        MESSAGES[19] = new RedeMessageInternal("19", "19", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 19");

        MESSAGES[21] = new RedeMessageInternal("21", "21", 1, 1,
                "LIG. ATENDIMENTO",
                "LIGAR ATEND.-21");

        MESSAGES[23] = new RedeMessageInternal("23", "23", 1, 1,
                "NAO AUTORIZADA",
                "ESTAB. INVAL.-23");

        MESSAGES[24] = new RedeMessageInternal("24", "24", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 24");

        MESSAGES[25] = new RedeMessageInternal("25", "25", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 25");

        // Codes 26 and 94 share the short text "TRANS. DUPLICADA" and differ only in the code
        // suffix of the display text. Many codes likewise share "NAO AUTORIZADA", so the short
        // text alone does not identify a code.
        MESSAGES[26] = new RedeMessageInternal("26", "26", 1, 1,
                "TRANS. DUPLICADA",
                "TRANS. DUPLIC-26");

        MESSAGES[27] = new RedeMessageInternal("27", "27", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 27");

        MESSAGES[28] = new RedeMessageInternal("28", "28", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 28");

        MESSAGES[29] = new RedeMessageInternal("29", "29", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 29");

        MESSAGES[30] = new RedeMessageInternal("30", "30", 1, 1,
                "TRANS. INVALIDA",
                "TRANS. INVAL.-30");

        MESSAGES[31] = new RedeMessageInternal("31", "31", 1, 1,
                "TRANS. INVALIDA",
                "TRANS. INVAL.-31");

        // Code 32 is skipped between 31 and 33, and code 39 is skipped between 38 and 40.
        MESSAGES[33] = new RedeMessageInternal("33", "33", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 33");

        MESSAGES[34] = new RedeMessageInternal("34", "34", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 34");

        MESSAGES[35] = new RedeMessageInternal("35", "35", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 35");

        MESSAGES[36] = new RedeMessageInternal("36", "36", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 36");

        MESSAGES[37] = new RedeMessageInternal("37", "37", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 37");

        MESSAGES[38] = new RedeMessageInternal("38", "38", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 38");

        MESSAGES[40] = new RedeMessageInternal("40", "40", 1, 1,
                "NAO AUTORIZADA",
                "FUNCAO INVAL.-40");

        MESSAGES[41] = new RedeMessageInternal("41", "41", 1, 1,
                "NAO AUTORIZADA",
                "CRT BLOQUEADO-41");

        MESSAGES[42] = new RedeMessageInternal("42", "42", 1, 1,
                "NAO AUTORIZADA",
                "ESTAB. INVAL.-42");

        MESSAGES[43] = new RedeMessageInternal("43", "43", 1, 1,
                "NAO AUTORIZADA",
                "CRT BLOQUEADO-43");

        // 44 ... 50 ainda nao definidos

        MESSAGES[51] = new RedeMessageInternal("51", "51", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 51");

        // 52 ... 53 ainda nao definidos

        MESSAGES[54] = new RedeMessageInternal("54", "54", 1, 1,
                "CARTAO VENCIDO",
                "'CRT VENCIDO - 54");

        MESSAGES[55] = new RedeMessageInternal("55", "55", 1, 1,
                "SENHA INVALIDA",
                "SENHA INVAL.-55");

        MESSAGES[56] = new RedeMessageInternal("56", "56", 1, 1,
                "DADOS INVALIDOS",
                "DADOS INVAL.-56");

        MESSAGES[57] = new RedeMessageInternal("57", "57", 1, 1,
                "NAO PERMITIDA",
                "NAO PERMIT CRT57");

        MESSAGES[58] = new RedeMessageInternal("58", "58", 1, 1,
                "NAO PERMITIDA",
                "NAO PERMIT EST58");

        MESSAGES[59] = new RedeMessageInternal("59", "59", 1, 1,
                "NAO AUTORIZADA",
                "CRT SUSPENSO-59");

        MESSAGES[60] = new RedeMessageInternal("60", "60", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 60");

        MESSAGES[61] = new RedeMessageInternal("61", "61", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 61");

        MESSAGES[62] = new RedeMessageInternal("62", "62", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 62");

        MESSAGES[63] = new RedeMessageInternal("63", "63", 1, 1,
                "SENHA INVALIDA",
                "SENHA INVAL.-63");

        MESSAGES[65] = new RedeMessageInternal("65", "65", 1, 1,
                "NAO AUTORIZADA",
                "LIGAR EMISSOR-65");

        MESSAGES[66] = new RedeMessageInternal("66", "66", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 66");

        // Codes 64 and 67 are absent around this entry, and nothing is filled again until 75.
        MESSAGES[68] = new RedeMessageInternal("68", "68", 1, 1,
                "TENTE NOVAMENTE",
                "TENTE DE NOVO-68");

        // 69 ... 74 ainda nao definidos

        MESSAGES[75] = new RedeMessageInternal("75", "75", 1, 1,
                "SENHA INVALIDA",
                "SENHA INVAL.-75");

        // 76 ... 89 ainda nao definidos

        MESSAGES[90] = new RedeMessageInternal("90", "90", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 90");

        MESSAGES[91] = new RedeMessageInternal("91", "91", 1, 1,
                "EMISSOR INDISP.",
                "EMISS. INDISP-91");

        MESSAGES[92] = new RedeMessageInternal("92", "92", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 92");

        MESSAGES[93] = new RedeMessageInternal("93", "93", 1, 1,
                "NAO AUTORIZADA",
                "NAO AUTOR. - 93");

        MESSAGES[94] = new RedeMessageInternal("94", "94", 1, 1,
                "TRANS. DUPLICADA",
                "TRANS. DUPLIC-94");

        MESSAGES[95] = new RedeMessageInternal("95", "95", 1, 1,
                "LIG. ATENDIMENTO",
                "LIGAR ATEND.-95");

        MESSAGES[96] = new RedeMessageInternal("96", "96", 1, 1,
                "INSTIT. INDISP",
                "INST. INDISP.-96");

        // 97 ... 99 ainda nao definidos

        MESSAGES[100] = new RedeMessageInternal("P6", "P6", 1, 1,
                "REPROVADA PRE-AUTORIZADOR - GATEWAY",
                "REPROVADA PRE-AUTORIZADOR - GATEWAY");

        // This is the last statement of the static block, so every slot, including slot 100, is
        // assigned before the array is handed over. Because it sits in the static initializer, it
        // runs once, when the class is first initialized.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    /**
     * Forwards the numeric code with IDENTIFIER added. This returns the generic message type
     * rather than the RedeMessage that the REDE_MESSAGE_GET methods return.
     */
    public static VeSMessage.Message MESSAGE_GET(int an_number) {
        return MESSAGE_GET(IDENTIFIER, an_number);
    }

    /**
     * Same as the one-argument form, but the argument array is passed along as it is.
     */
    public static VeSMessage.Message MESSAGE_GET(int an_number, Object[] ao_string) {
        return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
    }

    /**
     * Goes through the two-argument overload with a null argument array, so both numeric paths end
     * in the same inherited call.
     */
    public static RedeMessage REDE_MESSAGE_GET(int in_number) {
        return REDE_MESSAGE_GET(in_number, null);
    }

    /**
     * The only numeric path that adds IDENTIFIER, and the other numeric overload relies on it.
     */
    public static RedeMessage REDE_MESSAGE_GET(int in_number, Object[] ao_string) {
        return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string);
    }

    /**
     * The (Object[]) cast gives the null a type, so the call binds to the code-string-and-array
     * overload just below.
     */
    public static RedeMessage REDE_MESSAGE_GET(String as_B039) {
        return REDE_MESSAGE_GET(as_B039, (Object[]) null);
    }

    /**
     * Looks up by code string rather than by slot number, forwarding the string and the array
     * unchanged together with IDENTIFIER.
     */
    public static RedeMessage REDE_MESSAGE_GET(String as_B039, Object[] ao_string) {
        return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
    }
}
