package dalbetor.client.graphic.transacao.cartao.taxa;

/**
 * Dados do cartão que inicia uma consulta para encontrar a melhor taxa para a transação
 */
public class card {

	/**
	* Bandeira do cartão
	*/
	private String brand;

	/**
	* Número de identificação do emissor do cartão
	*/
	private String INN;

	/**
	* Data de validade de acordo com o cartão
	*/
	private expiration expiration;

	/**
	 * Gson serialises these fields by name, so renaming brand, INN or expiration changes the JSON
	 * keys sent in the rate query.
	 */
	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getINN() {
		return INN;
	}

	public void setINN(String iNN) {
		INN = iNN;
	}

	public expiration getExpiration() {
		return expiration;
	}

	public void setExpiration(expiration expiration) {
		this.expiration = expiration;
	}

}
