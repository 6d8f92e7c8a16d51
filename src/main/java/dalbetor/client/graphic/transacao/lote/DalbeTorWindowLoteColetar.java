package dalbetor.client.graphic.transacao.lote;

/**
 * Coleta das transações de um lote. Enquanto um lote é processado, is_tipo_transacao_lote guarda o tipo das suas
 * transações: elas seguem sem PIN-Pad e sem janelas de erro, cujas mensagens vão para o registro do lote.
 */
public final class DalbeTorWindowLoteColetar
{
	/**
	 * Tipo das transações do lote em processamento; <code>null</code> fora de um lote.
	 */
	public static String is_tipo_transacao_lote = null;

	private DalbeTorWindowLoteColetar()
	{
	}

	/**
	 * Registra a mensagem de erro da transação do lote em processamento.
	 */
	public static void ExcecaoSet(String as_mensagem)
	{
		System.err.println("Lote (" + is_tipo_transacao_lote + "): " + as_mensagem);
	}
}
