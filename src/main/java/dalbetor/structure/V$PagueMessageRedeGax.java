/*
 * Keeps the response messages for a network whose texts cover terminals, drivers, vehicles, cards,
 * fuel, maintenance orders, reversals, instalments and convoys, running from approval at slot 0 to
 * a missing exit record at slot 90. The static block registers the padded table under IDENTIFIER
 * once, at class initialization. Every static getter forwards its code and optional arguments to
 * the inherited lookups with that same key. Calls need no setup order, because calling any of
 * these static methods first initializes the class and so runs the registration.
 */
package dalbetor.structure;

import java.util.Arrays;

import lib.type.VeSMessage;

/**
 * Slots 0 to 90 are written out, and Arrays.copyOf extends the array to 1000, filling slots 91 to
 * 999 with null. Inside the written range, the gaps 9 to 10, 16 to 20, 24 to 29, 56 to 60, 68 to
 * 70, 78 to 79 and 86 to 89 are also null, so 64 of the 91 written slots hold entries. Each filled
 * slot's position matches its code: for example, slot 38 holds "38", the limit-exceeded message,
 * while slot 9 holds nothing.
 */
public class V$PagueMessageRedeGax extends DalbeTorMessageRede
{
    /**
     * A single key is shared by REGISTER and every getter below, so changing it moves registration
     * and lookups together. Because it is public, other code can also name this table without
     * hard-coding the text.
     */
    public static final String IDENTIFIER = "V$PagueRedeGax";

    // Table padded to a fixed size of 1000 entries
    private static final RedeMessageInternal[] MESSAGES = Arrays.copyOf(new RedeMessageInternal[]
    {
        new RedeMessageInternal("00", "00", 1, 1, "Transação aprovada", "Transação aprovada."), //0
        new RedeMessageInternal("01", "01", 1, 1, "Erro Interno", "Erro Interno."), //1
        new RedeMessageInternal("02", "02", 1, 1, "Erro Interno", "Erro Interno."), //2
        new RedeMessageInternal("03", "03", 1, 1, "Erro Interno", "Erro Interno."), //3
        new RedeMessageInternal("04", "04", 1, 1, "Erro Interno", "Erro Interno."), //4
        new RedeMessageInternal("05", "05", 1, 1, "Erro Interno", "Erro Interno."), //5
        new RedeMessageInternal("06", "06", 1, 1, "Lançamento em duplicidade", "Lançamento em duplicidade."), //6
        new RedeMessageInternal("07", "07", 1, 1, "Transação pendente", "Transação pendente."), //7
        new RedeMessageInternal("08", "08", 1, 1, "Falha na validação da criptografia", "Falha na validação da criptografia."), //8
        null, //9
        null, //10
        new RedeMessageInternal("11", "11", 1, 1, "Terminal desconhecido", "Terminal desconhecido."), //11
        new RedeMessageInternal("12", "12", 1, 1, "Terminal desabilitado", "Terminal desabilitado."), //12
        new RedeMessageInternal("13", "13", 1, 1, "Transação inválida", "Transação inválida."), //13
        new RedeMessageInternal("14", "14", 1, 1, "Terminal inválido", "Terminal inválido."), //14
        new RedeMessageInternal("15", "15", 1, 1, "Estabelecimento desconhecido", "Estabelecimento desconhecido."), //15
        null, null, null, null, null, //16, 17, 18, 19, 20
        new RedeMessageInternal("21", "21", 1, 1, "Condutor bloqueado", "Condutor bloqueado."), //21
        new RedeMessageInternal("22", "22", 1, 1, "Senha inválida", "Senha inválida."), //22
        new RedeMessageInternal("23", "23", 1, 1, "Matrícula inválida", "Matrícula inválida."), //23
        null, null, null, null, null, null, //24, 25, 26, 27, 28, 29
        new RedeMessageInternal("30", "30", 1, 1, "Veículo desconhecido", "Veículo desconhecido."), //30
        new RedeMessageInternal("31", "31", 1, 1, "Veículo bloqueado", "Veículo bloqueado."), //31
        new RedeMessageInternal("32", "32", 1, 1, "Condutor não autorizado", "Condutor não autorizado."), //32
        new RedeMessageInternal("33", "33", 1, 1, "Cartão desconhecido", "Cartão desconhecido."), //33
        new RedeMessageInternal("34", "34", 1, 1, "Cartão bloqueado", "Cartão bloqueado."), //34
        new RedeMessageInternal("35", "35", 1, 1, "Cartão não está autorizado para este veículo", "Cartão não está autorizado para este veículo."), //35
        new RedeMessageInternal("36", "36", 1, 1, "Leitura de hodômetro inválida", "Leitura de hodômetro inválida."), //36
        new RedeMessageInternal("37", "37", 1, 1, "Item não existe", "Item não existe."), //37
        new RedeMessageInternal("38", "38", 1, 1, "Limite excedido", "Limite excedido."), //38
        new RedeMessageInternal("39", "39", 1, 1, "Combustível inválido", "Combustível inválido."), //39
        new RedeMessageInternal("40", "40", 1, 1, "Capacidade do tanque insuficiente", "Capacidade do tanque insuficiente."), //40
        new RedeMessageInternal("41", "41", 1, 1, "Nenhum contrato foi encontrado para este estabelecimento", "Nenhum contrato foi encontrado para este estabelecimento."), //41
        new RedeMessageInternal("42", "42", 1, 1, "Item não existe em nenhum dos contratos deste estabelecimento", "Item não existe em nenhum dos contratos deste estabelecimento."), //42
        new RedeMessageInternal("43", "43", 1, 1, "Convênio informado não existe ou não tem quota para este veículo", "Convênio informado não existe ou não tem quota para este veículo."), //43
        new RedeMessageInternal("44", "44", 1, 1, "Identificação do veículo não confirmada", "Identificação do veículo não confirmada."), //44
        new RedeMessageInternal("45", "45", 1, 1, "Veículo não está no local", "Veículo não está no local."), //45
        new RedeMessageInternal("46", "46", 1, 1, "Ordem de manutenção não existe", "Ordem de manutenção não existe."), //46
        new RedeMessageInternal("47", "47", 1, 1, "Ordem de manutenção deve ser aprovada", "Ordem de manutenção deve ser aprovada."), //47
        new RedeMessageInternal("48", "48", 1, 1, "Ordem de manutenção pertence a outro fornecedor", "Ordem de manutenção pertence a outro fornecedor."), //48
        new RedeMessageInternal("49", "49", 1, 1, "Ordem de manutenção pertence a outro veículo", "Ordem de manutenção pertence a outro veículo."), //49
        new RedeMessageInternal("50", "50", 1, 1, "Ordem de manutenção já executada", "Ordem de manutenção já executada."), //50
        new RedeMessageInternal("51", "51", 1, 1, "Autorização desconhecida", "Autorização desconhecida."), //51
        new RedeMessageInternal("52", "52", 1, 1, "Transação já está estornada", "Transação já está estornada."), //52
        new RedeMessageInternal("53", "53", 1, 1, "Dados de estorno incorretos", "Dados de estorno incorretos."), //53
        new RedeMessageInternal("54", "54", 1, 1, "Retificação exige autorização especial", "Retificação exige autorização especial."), //54
        new RedeMessageInternal("55", "55", 1, 1, "Serviços faturados não podem ser retificados", "Serviços faturados não podem ser retificados."), //55
        null, null, null, null, null, //56, 57, 58, 59, 60
        new RedeMessageInternal("61", "61", 1, 1, "Sistema fora de serviço", "Sistema fora de serviço."), //61
        new RedeMessageInternal("62", "62", 1, 1, "Falha de comunicação", "Falha de comunicação."), //62
        new RedeMessageInternal("63", "63", 1, 1, "Prazo inválido", "Prazo inválido."), //63
        new RedeMessageInternal("64", "64", 1, 1, "Serviço bloqueado para este cartão", "Serviço bloqueado para este cartão."), //64
        new RedeMessageInternal("65", "65", 1, 1, "Agência/conta inválidos", "Agência/conta inválidos."), //65
        new RedeMessageInternal("66", "66", 1, 1, "Quantidade de parcelas inválida", "Quantidade de parcelas inválida."), //66
        new RedeMessageInternal("67", "67", 1, 1, "Valor de parcela inválido", "Valor de parcela inválido."), //67
        null, null, null, //68, 69, 70
        new RedeMessageInternal("71", "71", 1, 1, "Valor da transação inválido", "Valor da transação inválido."), //71
        new RedeMessageInternal("72", "72", 1, 1, "Cartão extraviado", "Cartão extraviado."), //72
        new RedeMessageInternal("73", "73", 1, 1, "Cartão roubado", "Cartão roubado."), //73
        new RedeMessageInternal("74", "74", 1, 1, "Cartão vencido", "Cartão vencido."), //74
        new RedeMessageInternal("75", "75", 1, 1, "Entrar em contato com a instituição", "Entrar em contato com a instituição."), //75
        new RedeMessageInternal("76", "76", 1, 1, "Refaça a transação", "Refaça a transação."), //76
        new RedeMessageInternal("77", "77", 1, 1, "Excedido o número de tentativas PIN", "Excedido o número de tentativas PIN."), //77
        null, null, //78, 79
        new RedeMessageInternal("80", "80", 1, 1, "Comboio desconhecido", "Comboio desconhecido."), //80
        new RedeMessageInternal("81", "81", 1, 1, "Comboio não tem reservatório para este combustível", "Comboio não tem reservatório para este combustível."), //81
        new RedeMessageInternal("82", "82", 1, 1, "Combustível insuficiente no comboio", "Combustível insuficiente no comboio."), //82
        new RedeMessageInternal("83", "83", 1, 1, "Cartão de comboio bloqueado", "Cartão de comboio bloqueado."), //83
        new RedeMessageInternal("84", "84", 1, 1, "Comboio bloqueado", "Comboio bloqueado."), //84
        new RedeMessageInternal("85", "85", 1, 1, "Data inválida", "Data inválida."), //85
        null, null, null, null, //86, 87, 88, 89
        new RedeMessageInternal("90", "90", 1, 1, "Não há registro de saída", "Não há registro de saída."), //90
    }, 1000);

    /**
     * This block must stay after the MESSAGES declaration. Static initializers run in textual
     * order, so moving the block above it would hand REGISTER a null array. It runs once per class
     * initialization.
     */
    static
    {
        REGISTER(IDENTIFIER, MESSAGES);
    }

    /**
     * Returns the generic VeSMessage.Message form for a numeric code. Nothing here checks the
     * range or whether the slot is null, so a gap such as 9, a padded slot such as 500, or a
     * negative code is left to the inherited method.
     */
    public static VeSMessage.Message MESSAGE_GET(int oCode)
    {
        return MESSAGE_GET(IDENTIFIER, oCode);
    }

    /**
     * oArgs passes through untouched, null included, so whatever use is made of these values
     * happens in the inherited method.
     */
    public static VeSMessage.Message MESSAGE_GET(int oCode, Object[] oArgs)
    {
        return MESSAGE_GET(IDENTIFIER, oCode, oArgs);
    }

    /**
     * This shortcut takes no arguments and routes through the (int, Object[]) overload below, so
     * both int entry points end in the same inherited call.
     */
    public static RedeMessage REDE_MESSAGE_GET(int oCode)
    {
        return REDE_MESSAGE_GET(oCode, null);
    }

    /**
     * Yields the network-specific RedeMessage rather than the generic form, and prepending
     * IDENTIFIER spares callers from naming the table.
     */
    public static RedeMessage REDE_MESSAGE_GET(int oCode, Object[] oArgs)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, oCode, oArgs);
    }

    /**
     * This is the text form of the lookup. Stored codes are two characters, so slots 0 to 8 carry
     * a leading zero: the entry for 7 is stored as "07", not "7".
     */
    public static RedeMessage REDE_MESSAGE_GET(String oCode)
    {
        // The Object[] cast fixes the call to this class's (String, Object[]) overload, so the
        // literal null is read as the argument array.
        return REDE_MESSAGE_GET(oCode, (Object[])null);
    }

    /**
     * This is the last step of both string entry points, handing the code, the arguments and
     * IDENTIFIER to the inherited three-argument method.
     */
    public static RedeMessage REDE_MESSAGE_GET(String oCode, Object[] oArgs)
    {
        return REDE_MESSAGE_GET(IDENTIFIER, oCode, oArgs);
    }
}
