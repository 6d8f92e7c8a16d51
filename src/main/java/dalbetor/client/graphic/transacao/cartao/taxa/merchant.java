package dalbetor.client.graphic.transacao.cartao.taxa;

/**
 * Dados do estabelecimento: MCC, documento (CNPJ ou CPF) e as adquirentes configuradas
 */
public class merchant {

	private int MCC;

	/**
	 * Fill CNPJ or CPF, whichever document the merchant has, and leave the other unset.
	 */
	private String CNPJ;

	private String CPF;

	private String[] acquirers;

	public void setMCC(int mCC) {
		MCC = mCC;
	}

	public void setCNPJ(String cNPJ) {
		CNPJ = cNPJ;
	}

	public void setCPF(String cPF) {
		CPF = cPF;
	}

	public void setAcquirers(String[] acquirers) {
		this.acquirers = acquirers;
	}

}
