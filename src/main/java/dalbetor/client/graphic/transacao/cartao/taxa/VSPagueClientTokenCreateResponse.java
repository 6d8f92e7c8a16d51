package dalbetor.client.graphic.transacao.cartao.taxa;

/**
 * Resposta do servidor de autenticação em JSON: {"data": "token"}
 */
public class VSPagueClientTokenCreateResponse {

	/**
	 * The token text itself, carried as the JSON "data" value.
	 */
	private String data;

	public String getData() {
		return data;
	}

}
