package dalbetor.client.graphic.transacao.cartao.taxa;

/**
 * Validade do cartão (mês e ano com quatro dígitos)
 */
public class expiration {

	private int month;

	/**
	 * The year has four digits, never the two-digit form.
	 */
	private int year;

	public void setMonth(int month) {
		this.month = month;
	}

	public void setYear(int year) {
		this.year = year;
	}

}
