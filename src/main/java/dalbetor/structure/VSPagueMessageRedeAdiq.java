/*
 * Builds a lookup table of response codes and their texts for the "VSPagueAdiq" identifier and
 * registers it with the base class under that identifier. Every entry is stored at the index equal
 * to the numeric value of its two-character code. The static methods add nothing of their own:
 * each passes IDENTIFIER with the caller's code, either as an int or a string, and any optional
 * arguments to an inherited overload of the same name. Calling any of these static methods
 * initializes the class first, so the table is always registered before the first lookup made
 * through this class.
 */
package dalbetor.structure;

import lib.type.VeSMessage;

/**
 * Final class with only static members and no instance state, so it is used only through its
 * static methods.
 */
public final class VSPagueMessageRedeAdiq extends DalbeTorMessageRede {

    /**
     * The single key used both for registration and for every lookup below, so changing it moves
     * the whole table to a different key.
     */
    public static final String IDENTIFIER = "VSPagueAdiq";

    /**
     * Holds 1000 slots, but only the codes set in the static block are non-null. Every other slot
     * stays null.
     */
    private static final RedeMessageInternal[] MESSAGES;

    static
    {
        // Indexed by the numeric response code
        RedeMessageInternal[] internals = new RedeMessageInternal[1000];
        // Both leading arguments repeat the code string, and every entry passes 1 and 1. In most
        // entries the two texts are identical.
        internals[0] = new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transação aprovada");
        internals[5] = new RedeMessageInternal("05", "05", 1, 1, "Bloqueio por Empenho ou Risco de Crédito", "Bloqueio por Empenho ou Risco de Crédito");
        internals[6] = new RedeMessageInternal("06", "06", 1, 1, "Bloqueio por UF", "Bloqueio por UF");
        internals[18] = new RedeMessageInternal("18", "18", 1, 1, "TRANSACIONANDO VIA CRÉDITO, deve passar como DÉBITO", "TRANSACIONANDO VIA CRÉDITO, deve passar como DÉBITO");
        internals[19] = new RedeMessageInternal("19", "19", 1, 1, "Senha bloqueada por ter digitado 5 vezes erroneamente.", "Senha bloqueada por ter digitado 5 vezes erroneamente.");
        internals[20] = new RedeMessageInternal("20", "20", 1, 1, "Cliente inválido", "Cliente inválido");
        internals[29] = new RedeMessageInternal("29", "29", 1, 1, "Dia inválido para compra", "Dia inválido para compra");
        internals[30] = new RedeMessageInternal("30", "30", 1, 1, "Limite não cadastrado para conveniada ou Convêniada inválida", "Limite não cadastrado para conveniada ou Convêniada inválida");
        internals[31] = new RedeMessageInternal("31", "31", 1, 1, "Convenio bloqueado ou em analise", "Convenio bloqueado ou em analise");
        internals[33] = new RedeMessageInternal("33", "33", 1, 1, "Convenio suspenso", "Convenio suspenso");
        internals[34] = new RedeMessageInternal("34", "34", 1, 1, "Convenio cancelado", "Convenio cancelado");
        internals[35] = new RedeMessageInternal("35", "35", 1, 1, "Terminal invalido para a conveniada", "Terminal invalido para a conveniada");
        internals[45] = new RedeMessageInternal("45", "45", 1, 1, "Terminal teste, ligar para a ADIQ", "Terminal teste, ligar para a ADIQ");
        internals[50] = new RedeMessageInternal("50", "50", 1, 1, "Saldo insuficiente", "Saldo insuficiente");
        // Codes 50 and 51 carry the same text but stay separate entries, so a lookup still tells
        // them apart by code.
        internals[51] = new RedeMessageInternal("51", "51", 1, 1, "Saldo insuficiente", "Saldo insuficiente");
        internals[55] = new RedeMessageInternal("55", "55", 1, 1, "Senha inválida", "Senha inválida");
        internals[56] = new RedeMessageInternal("56", "56", 1, 1, "Efetuar o fechamento do lote", "Efetuar o fechamento do lote");
        internals[58] = new RedeMessageInternal("58", "58", 1, 1, "NRO Documento invalido - Tento Novamente", "NRO Documento invalido - Tento Novamente");
        internals[59] = new RedeMessageInternal("59", "59", 1, 1, "Lote inválido - Tente Novamente", "Lote inválido - Tente Novamente");
        internals[60] = new RedeMessageInternal("60", "60", 1, 1, "Cartão inexistente", "Cartão inexistente");
        internals[61] = new RedeMessageInternal("61", "61", 1, 1, "Cartão desaparecido", "Cartão desaparecido");
        internals[62] = new RedeMessageInternal("62", "62", 1, 1, "Cartão bloqueado", "Cartão bloqueado");
        internals[63] = new RedeMessageInternal("63", "63", 1, 1, "Cartão inválido", "Cartão inválido");
        internals[64] = new RedeMessageInternal("64", "64", 1, 1, "Cartão cancelado", "Cartão cancelado");
        internals[65] = new RedeMessageInternal("65", "65", 1, 1, "Cartão em analise", "Cartão em analise");
        internals[66] = new RedeMessageInternal("66", "66", 1, 1, "Titular bloqueado ou saldo inesistente", "Titular bloqueado ou saldo inesistente");
        internals[67] = new RedeMessageInternal("67", "67", 1, 1, "Cartão inativo", "Cartão inativo");
        // Unlike most entries, the second text here differs from the first. The same holds for
        // codes 75, 77 and 99, so the two text fields of an entry are not interchangeable.
        internals[70] = new RedeMessageInternal("70", "70", 1, 1, "Veiculo nao possui motorista associado", "Conveniada bloqueada para cartão");
        internals[71] = new RedeMessageInternal("71", "71", 1, 1, "Estabelecimento não liberado", "Estabelecimento não liberado");
        internals[72] = new RedeMessageInternal("72", "72", 1, 1, "Bandeira não liberada para utilização", "Bandeira não liberada para utilização");
        internals[73] = new RedeMessageInternal("73", "73", 1, 1, "Cota de abastacimento insuficiente", "Cota de abastacimento insuficiente");
        internals[74] = new RedeMessageInternal("74", "74", 1, 1, "Quantidade mínima de litros não atingida", "Quantidade mínima de litros não atingida");
        internals[75] = new RedeMessageInternal("75", "75", 1, 1, "Quantidade máxima de litros ultrapassada", "Cartão bloqueado, favor utilizar novo cartão");
        internals[76] = new RedeMessageInternal("76", "76", 1, 1, "Rendimento fora do parametrizado", "Rendimento fora do parametrizado");
        internals[77] = new RedeMessageInternal("77", "77", 1, 1, "Quilometragem incorreta", "Valor zerado");
        internals[80] = new RedeMessageInternal("80", "80", 1, 1, "Valor menor que o mínimo cadastrado", "Valor menor que o mínimo cadastrado");
        internals[81] = new RedeMessageInternal("81", "81", 1, 1, "Valor maior que o máximo cadastrado", "Valor maior que o máximo cadastrado");
        // Codes 80, 82 and 84 share one text, and 81, 83 and 85 share another. Codes 88 and 89
        // repeat each other in the same way.
        internals[82] = new RedeMessageInternal("82", "82", 1, 1, "Valor menor que o mínimo cadastrado", "Valor menor que o mínimo cadastrado");
        internals[83] = new RedeMessageInternal("83", "83", 1, 1, "Valor maior que o máximo cadastrado", "Valor maior que o máximo cadastrado");
        internals[84] = new RedeMessageInternal("84", "84", 1, 1, "Valor menor que o mínimo cadastrado", "Valor menor que o mínimo cadastrado");
        internals[85] = new RedeMessageInternal("85", "85", 1, 1, "Valor maior que o máximo cadastrado", "Valor maior que o máximo cadastrado");
        internals[86] = new RedeMessageInternal("86", "86", 1, 1, "Horario restrito para utilização do cartão", "Horario restrito para utilização do cartão");
        internals[87] = new RedeMessageInternal("87", "87", 1, 1, "Dia inválido para utilização deste cartão", "Dia inválido para utilização deste cartão");
        internals[88] = new RedeMessageInternal("88", "88", 1, 1, "Intervalo entre utilização não cumprido", "Intervalo entre utilização não cumprido");
        internals[89] = new RedeMessageInternal("89", "89", 1, 1, "Intervalo entre utilização não cumprido", "Intervalo entre utilização não cumprido");
        internals[90] = new RedeMessageInternal("90", "90", 1, 1, "Produtos não liberado", "Produtos não liberado");
        internals[91] = new RedeMessageInternal("91", "91", 1, 1, "Fornecedor não possui contrato frota", "Fornecedor não possui contrato frota");
        internals[92] = new RedeMessageInternal("92", "92", 1, 1, "Valor unitario diferente do cadastrado", "Valor unitario diferente do cadastrado");
        internals[94] = new RedeMessageInternal("94", "94", 1, 1, "Erro no equipamento - Contatar Adiq", "Erro no equipamento - Contatar Adiq");
        internals[95] = new RedeMessageInternal("95", "95", 1, 1, "Existem produtos repetidos", "Existem produtos repetidos");
        internals[96] = new RedeMessageInternal("96", "96", 1, 1, "Motorista não cadastrado", "Motorista não cadastrado");
        internals[99] = new RedeMessageInternal("99", "99", 1, 1, "Veiculo não está ativo", "Código conveniada cadastrado errado");
        // The static field is set before REGISTER runs, so the field and the registered table
        // refer to the same array.
        MESSAGES = internals;
        REGISTER(IDENTIFIER, MESSAGES);
    }

    /**
     * Looks up by numeric code under IDENTIFIER, passing no extra arguments.
     */
    public static VeSMessage.Message MESSAGE_GET(int an_number)
    {
        return MESSAGE_GET(IDENTIFIER, an_number);
    }

    /**
     * Like the one-argument form, but passes ao_string through unchanged to the inherited lookup.
     */
    public static VeSMessage.Message MESSAGE_GET(int an_number, Object[] ao_string)
    {
        return MESSAGE_GET(IDENTIFIER, an_number, ao_string);
    }

    public static RedeMessage REDE_MESSAGE_GET(int in_number)
    {
        // The cast on null makes the call resolve to the (int, Object[]) overload below. That
        // overload is the one that adds IDENTIFIER.
        return REDE_MESSAGE_GET(in_number, (Object[]) null);
    }

    public static RedeMessage REDE_MESSAGE_GET(int in_number, Object[] ao_string)
    {
        // Every numeric REDE_MESSAGE_GET path ends here, handing the identifier, the code and the
        // arguments to the inherited three-argument form.
        return REDE_MESSAGE_GET(IDENTIFIER, in_number, ao_string);
    }

    /**
     * Takes the code as a string such as "05" rather than as an int. The cast on the next line
     * again selects the two-argument String overload of this class.
     */
    public static RedeMessage REDE_MESSAGE_GET(String as_B039)
    {
        return REDE_MESSAGE_GET(as_B039, (Object[]) null);
    }

    public static RedeMessage REDE_MESSAGE_GET(String as_B039, Object[] ao_string)
    {
        // Every string-based REDE_MESSAGE_GET path ends here, passing the string code unchanged
        // together with IDENTIFIER.
        return REDE_MESSAGE_GET(IDENTIFIER, as_B039, ao_string);
    }
}
