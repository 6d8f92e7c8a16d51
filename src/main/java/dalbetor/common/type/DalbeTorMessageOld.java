/*
 * Maps fixed message numbers of the older client catalogue to text templates and hands them out as
 * VeSMessage objects that carry the number as their code. The table is filled once when the class
 * loads. MessageGet is the only way to get an instance. Placeholders such as {0} are left in the
 * text and filled later by VeSMessage.toString with MessageFormat.
 */
package dalbetor.common.type;

/**
 * Mensagens numeradas do client (catalogo antigo). O codigo so traz os numeros; os textos abaixo
 * foram escritos a partir do uso de cada numero (e, onde ha, do texto especifico da Cielo que
 * DalbeTorConfiguracaoPesquisar.RedeMensagemEspecificaGet poe no lugar).
 */
public final class DalbeTorMessageOld extends VeSMessage {
	private static final long serialVersionUID = 1L;

	/**
	 * The length of 143 makes 142 the highest usable number. Any slot not assigned below stays
	 * null, for example 7, 8 or 13, and MessageGet treats it as having no text.
	 */
	private static final String[] MESSAGES = new String[143];

	static {
		// The same text can sit under several numbers (26, 30, 44, 45 and 47 all read "Cartão
		// inválido"), so only the code tells those cases apart.
		MESSAGES[  0] = "Data inválida: {0}";
		MESSAGES[  1] = "{0} deve estar entre {1} e {2}";
		MESSAGES[  2] = "{0} não pode ser anterior a {1}";
		MESSAGES[  3] = "{0} não pode ser posterior a {1}";
		MESSAGES[  4] = "{0} deve ser no mínimo {1}";
		MESSAGES[  5] = "{0} deve ser no máximo {1}";
		MESSAGES[  6] = "{0} deve ter no mínimo {1} dígitos";
		MESSAGES[  9] = "Valor da parcela inválido";
		MESSAGES[ 10] = "Valor da entrada deve ser menor que o valor da venda";
		MESSAGES[ 11] = "{0} fora do prazo permitido";
		MESSAGES[ 12] = "Operação não permitida";
		MESSAGES[ 14] = "Deseja cancelar a operação?";
		MESSAGES[ 15] = "Transação original não encontrada";
		MESSAGES[ 17] = "Solicitando autorização, aguarde...";
		MESSAGES[ 18] = "Senha não confirmada no PIN-pad";
		MESSAGES[ 19] = "Transação {0} não permitida";
		MESSAGES[ 20] = "Erro de comunicação com o PIN-pad";
		MESSAGES[ 21] = "Tempo de espera por uma resposta excedido";
		MESSAGES[ 22] = "Erro de comunicação com a rede";
		MESSAGES[ 26] = "Cartão inválido";
		MESSAGES[ 27] = "Deseja cancelar a operação?";
		MESSAGES[ 30] = "Cartão inválido";
		MESSAGES[ 44] = "Cartão inválido";
		MESSAGES[ 45] = "Cartão inválido";
		MESSAGES[ 46] = "Código de serviço do cartão inválido";
		MESSAGES[ 47] = "Cartão inválido";
		MESSAGES[ 48] = "Data de vencimento inválida";
		MESSAGES[ 49] = "Cartão vencido";
		MESSAGES[ 50] = "Número do cartão deve ter de 11 a 19 dígitos";
		MESSAGES[ 52] = "Transação {0} não configurada";
		MESSAGES[ 53] = "Transação não habilitada para este cartão";
		// The blank line separates the question from the transaction details passed as {0}.
		MESSAGES[ 59] = "Confirma o cancelamento desta transação?\n\n{0}";
		MESSAGES[ 64] = "Leitor de chip inativo";
		MESSAGES[ 65] = "Data inválida";
		// Takes three arguments in order: the installment value, the minimum and the maximum.
		MESSAGES[ 68] = "Valor da parcela {0} inválido (mínimo {1}, máximo {2})";
		MESSAGES[ 69] = "Taxa de serviço {0} excede o máximo de {1}";
		MESSAGES[ 70] = "Conecte o PIN-pad";
		MESSAGES[ 72] = "Transação não autorizada pelo cartão";
		MESSAGES[ 73] = "Digitação não permitida";
		MESSAGES[ 79] = "Operação cancelada pelo operador";
		MESSAGES[ 86] = "Terminal inativo";
		MESSAGES[ 87] = "Transação aprovada";
		MESSAGES[ 94] = "Produto {0} não disponível para esta transação";
		MESSAGES[ 97] = "Transação {0} não permitida para cartão {1}";
		MESSAGES[103] = "Valor inválido: não é permitido aumentar o valor";
		MESSAGES[105] = "Solicitando consulta, aguarde...";
		MESSAGES[107] = "Operação cancelada no PIN-pad";
		MESSAGES[108] = "Aproxime, insira ou passe o cartão";
		MESSAGES[109] = "Valor acima do limite para transação sem contato";
		MESSAGES[110] = "Transação sem contato não permitida";
		MESSAGES[111] = "Modo de entrada do cartão não habilitado";
		MESSAGES[116] = "Não foi possível iniciar a comunicação com o servidor";
		MESSAGES[117] = "Nome e endereço do computador não informados";
		// The placeholders are used out of order, so the first argument is the acquirer and the
		// second the application, even though {1} comes first in the text.
		MESSAGES[118] = "Aplicação {1} não configurada para o adquirente {0}";
		MESSAGES[124] = "Serviço iniciar não executado com sucesso";
		MESSAGES[126] = "Estabelecimento, loja e terminal ({0}) diferentes dos configurados";
		MESSAGES[134] = "Adquirente {0} não configurado";
		MESSAGES[136] = "Cartão não aceito pela configuração";
		MESSAGES[140] = "MCC da loja não configurado";
		MESSAGES[141] = "Tipo do cartão não informado";
		MESSAGES[142] = "Tempo de espera por uma resposta do servidor excedido";
	}

	/**
	 * Private, so the only instances come from MessageGet, which builds a new object on each call.
	 */
	private DalbeTorMessageOld(int an_code, String as_text) {
		super(an_code, as_text);
	}

	/** A mensagem de numero an_number; um numero sem texto da uma mensagem indefinida com o mesmo codigo. */
	public static DalbeTorMessageOld MessageGet(int an_number) {
		// The bounds check runs before the array read, so negative or oversized numbers never
		// index the array. MessageGet(7) and MessageGet(500) both fall to the default text,
		// "Mensagem 7 indefinida" and "Mensagem 500 indefinida", and keep 7 and 500 as their
		// codes.
		return new DalbeTorMessageOld(an_number, an_number >= 0 && an_number < MESSAGES.length && MESSAGES[an_number] != null ? MESSAGES[an_number] : "Mensagem " + an_number + " indefinida");
	}
}
