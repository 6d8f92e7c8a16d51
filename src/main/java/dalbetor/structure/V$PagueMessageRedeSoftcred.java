/*
 * Builds one fixed table of Softcred response codes and their texts when the class is initialized,
 * and registers it with DalbeTorMessageRede under IDENTIFIER. The static initializer fills a
 * sparse array slot by slot and hands it to REGISTER as its last step. Each static getter forwards
 * to the inherited lookup with IDENTIFIER added as the first argument, so callers never pass the
 * key themselves. Java initializes a class before its first static method runs, so calling any
 * getter here runs the registration before the lookup.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Message table for the Softcred network, published under IDENTIFIER. All lookups below pass that
 * identifier, so they resolve only against the entries defined here and not against other
 * subclasses of DalbeTorMessageRede.
 */
public class V$PagueMessageRedeSoftcred extends DalbeTorMessageRede {
    /**
     * Registration key used by REGISTER and by every getter below; it is written only here, so
     * registration and lookup always use the same key.
     */
    public static final String IDENTIFIER = "V&SPagueRedeSoftcred";

    /**
     * Sparse table indexed by slot number; a slot that is never assigned stays null. It is private
     * and is filled only in the static block below.
     */
    private static final RedeMessageInternal[] MESSAGES;

    static {
        // Room for 1000 slots, though the highest slot assigned is 144. Between 0 and 91, slots
        // 23, 24, 26 to 29, 32 to 37 and others are left null, as are 92 to 99 and 145 to 999.
        MESSAGES = new RedeMessageInternal[1000];

        // Sequence (00 a 99)
        MESSAGES[0] = new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transação aprovada.");
        MESSAGES[1] = new RedeMessageInternal("01", "01", 1, 1, "Ligar para o emissor do cartão", "Ligar para o emissor do cartão");
        MESSAGES[2] = new RedeMessageInternal("02", "02", 1, 1, "Senha Incorreta", "Senha Incorreta");
        MESSAGES[3] = new RedeMessageInternal("03", "03", 1, 1, "Estabelecimento Comercial inválido", "Estabelecimento Comercial inválido");
        MESSAGES[4] = new RedeMessageInternal("04", "04", 1, 1, "Estabelecimento Senha inválido", "Estabelecimento Senha inválido");
        MESSAGES[5] = new RedeMessageInternal("05", "05", 1, 1, "Transação negada pelo emissor (do not honor)", "Transação negada pelo emissor (do not honor)");
        MESSAGES[6] = new RedeMessageInternal("06", "06", 1, 1, "Erro Genérico", "Erro Genérico");
        MESSAGES[7] = new RedeMessageInternal("07", "07", 1, 1, "Estabelecimento bloqueado", "Estabelecimento bloqueado");
        MESSAGES[8] = new RedeMessageInternal("08", "08", 1, 1, "Estabelecimento desativado", "Estabelecimento desativado");
        MESSAGES[9] = new RedeMessageInternal("09", "09", 1, 1, "Estabelecimento-> Senha do usuário inválido", "Estabelecimento-> Senha do usuário inválido");
        MESSAGES[10] = new RedeMessageInternal("10", "10", 1, 1, "Estabelecimento-> Limite excedido", "Estabelecimento-> Limite excedido");
        MESSAGES[11] = new RedeMessageInternal("11", "11", 1, 1, "Número máximo de parcelas excedido", "Número máximo de parcelas excedido");
        MESSAGES[12] = new RedeMessageInternal("12", "12", 1, 1, "Transação Inválida", "Transação Inválida");
        MESSAGES[13] = new RedeMessageInternal("13", "13", 1, 1, "Valor da transação inválido", "Valor da transação inválido");
        MESSAGES[14] = new RedeMessageInternal("14", "14", 1, 1, "Cartão Inválido", "Cartão Inválido");
        MESSAGES[15] = new RedeMessageInternal("15", "15", 1, 1, "Instituição não cadastrada", "Instituição não cadastrada");
        MESSAGES[16] = new RedeMessageInternal("16", "16", 1, 1, "Parcela inferior ao permitido", "Parcela inferior ao permitido");
        MESSAGES[17] = new RedeMessageInternal("17", "17", 1, 1, "Valor inferior ao permitido para parcelar", "Valor inferior ao permitido para parcelar");
        MESSAGES[18] = new RedeMessageInternal("18", "18", 1, 1, "Saldo Diario Insuficiente", "Saldo Diario Insuficiente");
        MESSAGES[19] = new RedeMessageInternal("19", "19", 1, 1, "Refaça a transação", "Refaça a transação");
        MESSAGES[20] = new RedeMessageInternal("20", "20", 1, 1, "Resposta Inválida", "Resposta Inválida");
        MESSAGES[21] = new RedeMessageInternal("21", "21", 1, 1, "Valor abaixo do mínimo permitido", "Valor abaixo do mínimo permitido");
        MESSAGES[22] = new RedeMessageInternal("22", "22", 1, 1, "Transação não autorizada. Venda já efetuada", "Transação não autorizada. Venda já efetuada");
        MESSAGES[25] = new RedeMessageInternal("25", "25", 1, 1, "Registro não encontrado", "Registro não encontrado");
        MESSAGES[30] = new RedeMessageInternal("30", "30", 1, 1, "Erro de Formato", "Erro de Formato");
        MESSAGES[31] = new RedeMessageInternal("31", "31", 1, 1, "Instituição não pertence à Rede", "Instituição não pertence à Rede");
        MESSAGES[38] = new RedeMessageInternal("38", "38", 1, 1, "Excedido número de tentativas do PIN", "Excedido número de tentativas do PIN");
        MESSAGES[39] = new RedeMessageInternal("39", "39", 1, 1, "Número da Conta inválido", "Número da Conta inválido");
        MESSAGES[41] = new RedeMessageInternal("41", "41", 1, 1, "Cartão Extraviado", "Cartão Extraviado");
        MESSAGES[43] = new RedeMessageInternal("43", "43", 1, 1, "Cartão Roubado", "Cartão Roubado");
        MESSAGES[49] = new RedeMessageInternal("49", "49", 1, 1, "Está na versão L0201 e não L0205", "Está na versão L0201 e não L0205");
        MESSAGES[50] = new RedeMessageInternal("50", "50", 1, 1, "Saldo indisponível Maquineta", "Saldo indisponível Maquineta");
        MESSAGES[51] = new RedeMessageInternal("51", "51", 1, 1, "Saldo Insuficiente", "Saldo Insuficiente");
        MESSAGES[52] = new RedeMessageInternal("52", "52", 1, 1, "Conta Corrente não cadastrada", "Conta Corrente não cadastrada");
        MESSAGES[54] = new RedeMessageInternal("54", "54", 1, 1, "Não Autorizado - Cartão Vencido", "Não Autorizado - Cartão Vencido");
        // Same text as slot 2 under a different code, so the text alone cannot tell which code the
        // network sent; the same holds for 51 and 58 and for B2 and B3.
        MESSAGES[55] = new RedeMessageInternal("55", "55", 1, 1, "Senha Incorreta", "Senha Incorreta");
        MESSAGES[56] = new RedeMessageInternal("56", "56", 1, 1, "Cartão sem Registro", "Cartão sem Registro");
        MESSAGES[57] = new RedeMessageInternal("57", "57", 1, 1, "Transação não permitida a este cartão", "Transação não permitida a este cartão");
        MESSAGES[58] = new RedeMessageInternal("58", "58", 1, 1, "Saldo Insuficiente", "Saldo Insuficiente");
        MESSAGES[59] = new RedeMessageInternal("59", "59", 1, 1, "Conta Irregular", "Conta Irregular");
        MESSAGES[60] = new RedeMessageInternal("60", "60", 1, 1, "Entrar em contato com a Instituição", "Entrar em contato com a Instituição");
        MESSAGES[61] = new RedeMessageInternal("61", "61", 1, 1, "Excedido limite de Saque", "Excedido limite de Saque");
        MESSAGES[65] = new RedeMessageInternal("65", "65", 1, 1, "Excedido frequencia de Saque", "Excedido frequencia de Saque");
        MESSAGES[75] = new RedeMessageInternal("75", "75", 1, 1, "Transação negada pelo Banco Emissor", "Transação negada pelo Banco Emissor");
        MESSAGES[76] = new RedeMessageInternal("76", "76", 1, 1, "Cartão Bloqueado", "Cartão Bloqueado");
        MESSAGES[77] = new RedeMessageInternal("77", "77", 1, 1, "Cartão Excluído", "Cartão Excluído");
        MESSAGES[79] = new RedeMessageInternal("79", "79", 1, 1, "Transação não permitida neste ciclo", "Transação não permitida neste ciclo");
        MESSAGES[83] = new RedeMessageInternal("83", "83", 1, 1, "Time-out", "Time-out");
        MESSAGES[84] = new RedeMessageInternal("84", "84", 1, 1, "Log-On (Terminal não aberto)", "Log-On (Terminal não aberto)");
        MESSAGES[85] = new RedeMessageInternal("85", "85", 1, 1, "Problema Rede Local", "Problema Rede Local");
        MESSAGES[87] = new RedeMessageInternal("87", "87", 1, 1, "Cartão obrigatório na transação", "Cartão obrigatório na transação");
        MESSAGES[91] = new RedeMessageInternal("91", "91", 1, 1, "Instituição temporariamente fora de operação", "Instituição temporariamente fora de operação");
        // From here the codes are two alphanumeric characters placed in consecutive slots from 100
        // upward, so the slot index no longer matches the code text: "M7" sits at 100, "N0" at 102
        // and "T1" at 144.
        MESSAGES[100] = new RedeMessageInternal("M7", "M7", 1, 1, "Código IPTE Inválido", "Código IPTE Inválido");
        MESSAGES[101] = new RedeMessageInternal("M9", "M9", 1, 1, "Data Inválida", "Data Inválida");
        MESSAGES[102] = new RedeMessageInternal("N0", "N0", 1, 1, "MAC Inválido", "MAC Inválido");
        MESSAGES[103] = new RedeMessageInternal("N1", "N1", 1, 1, "Dados Inválidos", "Dados Inválidos");
        MESSAGES[104] = new RedeMessageInternal("N2", "N2", 1, 1, "Código de Processamento Inválido", "Código de Processamento Inválido");
        MESSAGES[105] = new RedeMessageInternal("N3", "N3", 1, 1, "Transação já cancelada", "Transação já cancelada");
        MESSAGES[106] = new RedeMessageInternal("N4", "N4", 1, 1, "Empresa Credora Inválida", "Empresa Credora Inválida");
        MESSAGES[107] = new RedeMessageInternal("N5", "N5", 1, 1, "Código de Barras Inválido", "Código de Barras Inválido");
        MESSAGES[108] = new RedeMessageInternal("N9", "N9", 1, 1, "NUU Repetido", "NUU Repetido");
        MESSAGES[109] = new RedeMessageInternal("P1", "P1", 1, 1, "Cheque OK", "Cheque OK");
        MESSAGES[110] = new RedeMessageInternal("P2", "P2", 1, 1, "Cheque Sustado", "Cheque Sustado");
        MESSAGES[111] = new RedeMessageInternal("P3", "P3", 1, 1, "Solicitar desbloqueio do Cheque", "Solicitar desbloqueio do Cheque");
        MESSAGES[112] = new RedeMessageInternal("P4", "P4", 1, 1, "Conta Encerrada", "Conta Encerrada");
        MESSAGES[113] = new RedeMessageInternal("P5", "P5", 1, 1, "Conta inválida", "Conta inválida");
        MESSAGES[114] = new RedeMessageInternal("P6", "P6", 1, 1, "Agência inválida", "Agência inválida");
        MESSAGES[115] = new RedeMessageInternal("P7", "P7", 1, 1, "Número de Cheque inválido", "Número de Cheque inválido");
        MESSAGES[116] = new RedeMessageInternal("P8", "P8", 1, 1, "Não consta CCF/TecBan", "Não consta CCF/TecBan");
        MESSAGES[117] = new RedeMessageInternal("R1", "R1", 1, 1, "Cheque OK Consta CCF/TecBan", "Cheque OK Consta CCF/TecBan");
        MESSAGES[118] = new RedeMessageInternal("R2", "R2", 1, 1, "Cheque Sustado Consta CCF/TecBan", "Cheque Sustado Consta CCF/TecBan");
        MESSAGES[119] = new RedeMessageInternal("R3", "R3", 1, 1, "Cheque Bloqueado Consta CCF/TecBan", "Cheque Bloqueado Consta CCF/TecBan");
        MESSAGES[120] = new RedeMessageInternal("R4", "R4", 1, 1, "Consta Encerrada Consta CCF/TecBan", "Consta Encerrada Consta CCF/TecBan");
        MESSAGES[121] = new RedeMessageInternal("R5", "R5", 1, 1, "Consta CPF/TecBan", "Consta CPF/TecBan");
        MESSAGES[122] = new RedeMessageInternal("R6", "R6", 1, 1, "CGC/CPF Inválido", "CGC/CPF Inválido");
        MESSAGES[123] = new RedeMessageInternal("B1", "B1", 1, 1, "Erro Ver Limite Maquineta", "Erro Ver Limite Maquineta");
        MESSAGES[124] = new RedeMessageInternal("B2", "B2", 1, 1, "Erro na Função", "Erro na Função");
        MESSAGES[125] = new RedeMessageInternal("B3", "B3", 1, 1, "Erro na Função", "Erro na Função");
        MESSAGES[126] = new RedeMessageInternal("B4", "B4", 1, 1, "Erro na função Saldo", "Erro na função Saldo");
        MESSAGES[127] = new RedeMessageInternal("B5", "B5", 1, 1, "Central Incorreta", "Central Incorreta");
        MESSAGES[128] = new RedeMessageInternal("B6", "B6", 1, 1, "Grupo Não Aceito", "Grupo Não Aceito");
        MESSAGES[129] = new RedeMessageInternal("B7", "B7", 1, 1, "Convênio Inexistente", "Convênio Inexistente");
        MESSAGES[130] = new RedeMessageInternal("B8", "B8", 1, 1, "Convênio Bloqueado", "Convênio Bloqueado");
        MESSAGES[131] = new RedeMessageInternal("B9", "B9", 1, 1, "Convênio Desativado", "Convênio Desativado");
        // B0 follows B9 here at slot 132; slot order follows the order of this listing, not a
        // sorted order of the codes.
        MESSAGES[132] = new RedeMessageInternal("B0", "B0", 1, 1, "Convênio Inad", "Convênio Inad");
        MESSAGES[133] = new RedeMessageInternal("C1", "C1", 1, 1, "Inclusor Não Aceito", "Inclusor Não Aceito");
        MESSAGES[134] = new RedeMessageInternal("C2", "C2", 1, 1, "Erro Inclusor", "Erro Inclusor");
        MESSAGES[135] = new RedeMessageInternal("C3", "C3", 1, 1, "Erro na Função de Reembolso", "Erro na Função de Reembolso");
        MESSAGES[136] = new RedeMessageInternal("C4", "C4", 1, 1, "Erro Evento", "Erro Evento");
        MESSAGES[137] = new RedeMessageInternal("C5", "C5", 1, 1, "Erro Tarifa", "Erro Tarifa");
        MESSAGES[138] = new RedeMessageInternal("C6", "C6", 1, 1, "Erro Ver Posto", "Erro Ver Posto");
        MESSAGES[139] = new RedeMessageInternal("C7", "C7", 1, 1, "Litros Excedidos", "Litros Excedidos");
        MESSAGES[140] = new RedeMessageInternal("C8", "C8", 1, 1, "Placa Incorreta", "Placa Incorreta");
        MESSAGES[141] = new RedeMessageInternal("C9", "C9", 1, 1, "Compra Inexistente", "Compra Inexistente");
        // The T group is listed as T4, T3, T1, so T4 takes slot 142 and T1 the last slot, 144.
        MESSAGES[142] = new RedeMessageInternal("T4", "T4", 1, 1, "Erro na AddCompra", "Erro na AddCompra");
        MESSAGES[143] = new RedeMessageInternal("T3", "T3", 1, 1, "Serial não existe", "Serial não existe");
        // T1 carries nearly the same text as code 83, spelled differently, so comparing texts
        // would treat the two as distinct messages.
        MESSAGES[144] = new RedeMessageInternal("T1", "T1", 1, 1, "TimeOut", "TimeOut");

        // Registration comes after every assignment, so the array handed over is already complete;
        // it is the final step of class initialization.
        REGISTER(IDENTIFIER, MESSAGES);
    }

    /**
     * Int-keyed lookup against this table, returning the VeSMessage.Message type rather than
     * RedeMessage; the first call to it triggers the static block above if the class is not yet
     * initialized.
     */
    public static VeSMessage.Message MESSAGE_GET(int code) {
        return MESSAGE_GET(IDENTIFIER, code);
    }

    /**
     * Same as the single-argument version, but also passes arg unchanged to the inherited lookup
     * together with IDENTIFIER and code.
     */
    public static VeSMessage.Message MESSAGE_GET(int code, Object[] arg) {
        return MESSAGE_GET(IDENTIFIER, code, arg);
    }

    /**
     * Delegates to the two-argument overload below with a null argument array, so both int-keyed
     * RedeMessage getters end in the same IDENTIFIER-bound call.
     */
    public static RedeMessage REDE_MESSAGE_GET(int code) {
        return REDE_MESSAGE_GET(code, null);
    }

    /**
     * Adds IDENTIFIER as the first argument and passes code and arg unchanged to the inherited
     * RedeMessage lookup.
     */
    public static RedeMessage REDE_MESSAGE_GET(int code, Object[] arg) {
        return REDE_MESSAGE_GET(IDENTIFIER, code, arg);
    }

    /**
     * The cast gives null a static type, so overload resolution picks the (String, Object[])
     * variant below and cannot select any other two-parameter REDE_MESSAGE_GET whose first
     * parameter is a String.
     */
    public static RedeMessage REDE_MESSAGE_GET(String code) {
        return REDE_MESSAGE_GET(code, (Object[]) null);
    }

    /**
     * String-keyed counterpart of the int version: the code text, such as "M7" or "05", is passed
     * with IDENTIFIER and arg to the inherited lookup.
     */
    public static RedeMessage REDE_MESSAGE_GET(String code, Object[] arg) {
        return REDE_MESSAGE_GET(IDENTIFIER, code, arg);
    }
}
