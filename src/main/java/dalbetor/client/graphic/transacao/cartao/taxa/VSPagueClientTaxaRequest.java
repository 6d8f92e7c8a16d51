package dalbetor.client.graphic.transacao.cartao.taxa;

/**
 * Requisição ao Nataxa em JSON: {"data": {...}}
 */
public class VSPagueClientTaxaRequest {

	/**
	 * The field name is the "data" key of the JSON body.
	 */
	private data data;

	public void setData(data data) {
		this.data = data;
	}

}
