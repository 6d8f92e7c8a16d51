package lib.type;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * Decimal de precisao arbitraria da biblioteca (valores monetarios). O construtor (String) le a
 * forma de BigDecimal.toString(), o que fecha o caminho de ida e volta do VeSKeywordValue.
 */
public class VeSDecimal extends BigDecimal {
	private static final long serialVersionUID = 1L;

	/**
	 * Scale 0, so ZERO.toString() is "0" and compareTo(0.00) returns 0.
	 */
	public static final VeSDecimal ZERO = new VeSDecimal(0L);

	public VeSDecimal(String as_value) {
		// Any text BigDecimal(String) accepts is read, exponent forms included, so the toString()
		// output of any value reads back equal.
		super(as_value.trim());
	}

	public VeSDecimal(long an_value) {
		super(an_value);
	}

	/** Usa a representacao decimal do double (0.01 vale 0.01, nao a fracao binaria). */
	public VeSDecimal(double an_value) {
		this(an_value, true);
	}

	/** Com ab_decimal false o valor e a fracao binaria exata do double. */
	public VeSDecimal(double an_value, boolean ab_decimal) {
		// String.valueOf(0.1) is "0.1", while new BigDecimal(0.1) is the exact binary expansion
		// with dozens of digits.
		super(ab_decimal ? String.valueOf(an_value) : new BigDecimal(an_value).toString());
	}

	/** an_unscaled com an_scale casas implicitas: (12345, 2) vale 123.45; ab_formatted nao se aplica a um long. */
	public VeSDecimal(long an_unscaled, boolean ab_formatted, int an_scale) {
		super(BigInteger.valueOf(an_unscaled), an_scale);
	}

	/** O valor do double arredondado (HALF_UP) a an_scale casas; ab_decimal como em (double, boolean). */
	public VeSDecimal(double an_value, boolean ab_decimal, int an_scale) {
		// Rounding happens after the conversion: 2.675 with scale 2 gives 2.68 in decimal mode but
		// 2.67 in binary mode, because the double is slightly below 2.675.
		super(new VeSDecimal(an_value, ab_decimal).setScale(an_scale, RoundingMode.HALF_UP).toString());
	}

	/** Ver Parse; a escala e a das casas decimais informadas. */
	public VeSDecimal(String as_value, boolean ab_formatted, int an_scale) {
		// Parse returns text so the conversion can happen inside the super call, which must be the
		// first statement.
		super(Parse(as_value, ab_formatted, an_scale));
	}

	/** as_mask so informa o formato do texto; a escala vem de an_scale. */
	public VeSDecimal(String as_value, boolean ab_formatted, int an_scale, String as_mask) {
		this(as_value, ab_formatted, an_scale);
	}

	/** A escala e a quantidade de casas decimais da mascara ("0,00" e "#,##0.00" dao 2). */
	public VeSDecimal(String as_value, boolean ab_formatted, String as_mask) {
		this(as_value, ab_formatted, VeSNumber.ScaleGet(as_mask));
	}

	/**
	 * Texto formatado (ab_formatted): pontos sao separadores de milhar e a virgula e a decimal
	 * ("1.234,56"). Texto nao formatado: so os digitos (e o sinal) contam. Sem separador decimal,
	 * os ultimos an_scale digitos sao as casas decimais ("12345" com 2 vale 123.45).
	 */
	private static String Parse(String as_value, boolean ab_formatted, int an_scale) {
		// Formatted "1.234,56" becomes "1234.56". Unformatted text loses every point too, so
		// "12.34" becomes "1234" and the scale rule below applies.
		String ls_value = ab_formatted ? as_value.trim().replace(".", "").replace(',', '.') : as_value.replaceAll("[^0-9-]", "");
		// Empty text or a lone sign counts as zero instead of throwing NumberFormatException.
		if (ls_value.isEmpty() || ls_value.equals("-"))
			ls_value = "0";
		// With a point the value is rounded HALF_UP ("1.235" with 2 gives 1.24). Without one the
		// digits are unscaled, so formatted "1.234" (no comma) with 2 gives 12.34.
		return (ls_value.indexOf('.') >= 0 ? new BigDecimal(ls_value).setScale(an_scale, RoundingMode.HALF_UP) : new BigDecimal(new BigInteger(ls_value), an_scale)).toString();
	}

	// Operacoes que devolvem VeSDecimal; a divisao usa 16 digitos significativos (DECIMAL64) e
	// mantem a escala do dividendo quando o resultado e exato (240.00 / 4 da 60.00).

	public final VeSDecimal add(VeSDecimal an_value) {
		// The BigDecimal result is rebuilt from its text, which keeps its scale and makes it a
		// VeSDecimal.
		return new VeSDecimal(super.add(an_value).toString());
	}

	public final VeSDecimal subtract(VeSDecimal an_value) {
		return new VeSDecimal(super.subtract(an_value).toString());
	}

	public final VeSDecimal subtract(double an_value) {
		return subtract(new VeSDecimal(an_value));
	}

	public final VeSDecimal multiply(VeSDecimal an_value) {
		return new VeSDecimal(super.multiply(an_value).toString());
	}

	public final VeSDecimal multiply(long an_value) {
		return multiply(new VeSDecimal(an_value));
	}

	public final VeSDecimal multiply(double an_value) {
		// The double goes through its decimal text, so multiply(0.1) multiplies by exactly 0.1.
		return multiply(new VeSDecimal(an_value));
	}

	public final VeSDecimal divide(VeSDecimal an_value) {
		// 1/3 gives 0.3333333333333333 instead of an ArithmeticException for a non-terminating
		// quotient. Division by zero still throws.
		return new VeSDecimal(super.divide(an_value, MathContext.DECIMAL64).toString());
	}

	public final VeSDecimal divide(long an_value) {
		return divide(new VeSDecimal(an_value));
	}

	public final int compareTo(long an_value) {
		// Scale is ignored: 2.00 compares equal to 2.
		return compareTo(BigDecimal.valueOf(an_value));
	}

	/** Tamanho do texto do valor absoluto ("1234.56" tem 7). */
	public final int length() {
		// toPlainString avoids exponent form: -1E+3 counts "1000", so the length is 4.
		return abs().toPlainString().length();
	}

	/** Formato padrao monetario pt-BR: "1.234,56". */
	public final String format() {
		return format("#,##0.00");
	}

	public final String format(String as_mask) {
		return VeSNumber.format(this, as_mask);
	}
}
