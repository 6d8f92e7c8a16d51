package dalbetor.common;

import lib.type.VeSInteger;

/**
 * Verificacao do numero do cartao conforme o tipo de validacao do parametro
 * (is_cartao_validacao_tipo): sem tipo so o tamanho e os digitos sao verificados; "Módulo 10"
 * tambem o digito verificador (Luhn). Os nomes dos tipos foram escolhidos aqui: o codigo nao os traz.
 */
public class DalbeTorCardNumberAlgorithm {

	/**
	 * Matched ignoring case and outer spaces, so "módulo 10" selects the same algorithm.
	 */
	public static final String ALGORITMO_MODULO_10 = "Módulo 10";

	private static final DalbeTorCardNumberAlgorithm NENHUM = new DalbeTorCardNumberAlgorithm();

	private static final DalbeTorCardNumberAlgorithm MODULO_10 = new DalbeTorCardNumberAlgorithm() {
		@Override
		protected boolean DigitoVerificar(String as_cartao_numero) {
			int ln_soma = 0;
			for (int ln_1 = 0; ln_1 < as_cartao_numero.length(); ln_1++) {
				// Index 0 is the last digit. Validate passes only digits 0 to 9 here, so each
				// value is 0 to 9.
				int ln_digito = as_cartao_numero.charAt(as_cartao_numero.length() - 1 - ln_1) - '0';
				// Every second digit from the right is doubled, and 9 is taken off when the result
				// is above 9. This equals summing its two digits: 8 gives 16, then 7.
				ln_soma += ln_1 % 2 == 0 ? ln_digito : (ln_digito * 2 > 9 ? ln_digito * 2 - 9 : ln_digito * 2);
			}
			// Example: "79927398713" sums to 70, so it passes. Changing its last digit to 4 gives
			// 71, which fails.
			return ln_soma % 10 == 0;
		}
	};

	/** O algoritmo do tipo dado (null ou vazio: nenhum). */
	public static DalbeTorCardNumberAlgorithm getAlgorithm(String as_tipo) throws DalbeTorCardNumberAlgorithmException {
		if (as_tipo == null || as_tipo.trim().isEmpty())
			return NENHUM;
		if (ALGORITMO_MODULO_10.equalsIgnoreCase(as_tipo.trim()))
			return MODULO_10;
		throw new DalbeTorCardNumberAlgorithmException("Tipo de validação do cartão desconhecido: " + as_tipo);
	}

	/** Verifica o numero: so digitos, tamanho entre an_minimo e an_maximo (quando dados) e o digito verificador. */
	public void Validate(String as_cartao_numero, VeSInteger an_minimo, VeSInteger an_maximo) throws DalbeTorCardNumberAlgorithmException {
		// In Java, "\\d" matches only 0 to 9, so empty, spaced or dashed numbers fail before any
		// length check.
		if (as_cartao_numero == null || !as_cartao_numero.matches("\\d+"))
			throw new DalbeTorCardNumberAlgorithmException("Número do cartão inválido");
		// Both bounds are inclusive, and a null bound is not checked. With 13 and 19, a 12-digit
		// number fails.
		if ((an_minimo != null && as_cartao_numero.length() < an_minimo.intValue()) || (an_maximo != null && as_cartao_numero.length() > an_maximo.intValue()))
			throw new DalbeTorCardNumberAlgorithmException("Tamanho do número do cartão inválido");
		if (!DigitoVerificar(as_cartao_numero))
			throw new DalbeTorCardNumberAlgorithmException("Dígito verificador do número do cartão inválido");
	}

	protected boolean DigitoVerificar(String as_cartao_numero) {
		return true;
	}

	public static class DalbeTorCardNumberAlgorithmException extends Exception {
		private static final long serialVersionUID = 1L;

		public DalbeTorCardNumberAlgorithmException(String as_message) {
			super(as_message);
		}
	}
}
