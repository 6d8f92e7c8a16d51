package dalbetor.client.graphic.transacao.cartao.taxa;

/**
 * Conteúdo das requisições ao Nataxa: a senha, na criação do token, ou cartão, transação e estabelecimento, na
 * consulta da melhor taxa
 */
public class data {

	/**
	 * Set only the fields for the request at hand: the password for the token, or the card,
	 * transaction and merchant for the fee query.
	 */
	private String password;

	private card card;

	private transaction transaction;

	private merchant merchant;

	public void setPassword(String password) {
		this.password = password;
	}

	public void setCard(card card) {
		this.card = card;
	}

	public void setTransaction(transaction transaction) {
		this.transaction = transaction;
	}

	public void setMerchant(merchant merchant) {
		this.merchant = merchant;
	}

}
