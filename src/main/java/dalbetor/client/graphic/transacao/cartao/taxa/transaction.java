package dalbetor.client.graphic.transacao.cartao.taxa;

/**
 * Dados da transação a ser taxada
 */
public class transaction {

	/**
	* CREDIT ou DEBIT
	*/
	private String type;

	private int installments;

	/**
	* Valor total da transação
	*/
	private int amount;

	public void setType(String type) {
		this.type = type;
	}

	public void setInstallments(int installments) {
		this.installments = installments;
	}

	/**
	 * The total is an int, so the caller must convert any decimal value before setting it.
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

}
