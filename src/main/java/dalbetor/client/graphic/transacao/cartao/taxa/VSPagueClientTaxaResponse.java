package dalbetor.client.graphic.transacao.cartao.taxa;

/**
 * Resposta do Nataxa em JSON: {"data": {"acquirer": ..., "fee": ...}}, a adquirente de menor taxa e a taxa
 */
public class VSPagueClientTaxaResponse {

	private result data;

	public result getData() {
		return data;
	}

	public static class result {

		private String acquirer;

		/**
		 * Boxed, so an absent fee stays null instead of reading as zero.
		 */
		private Double fee;

		public String getAcquirer() {
			return acquirer;
		}

		public Double getFee() {
			return fee;
		}

	}

}
