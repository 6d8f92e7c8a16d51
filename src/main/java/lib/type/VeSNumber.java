package lib.type;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formatacao de numeros com mascaras de DecimalFormat e simbolos pt-BR: "#,##0.00" da
 * "1.234,56" e "00000" completa com zeros a esquerda.
 */
public final class VeSNumber {
	static final DecimalFormatSymbols SYMBOLS = DecimalFormatSymbols.getInstance(Locale.forLanguageTag("pt-BR"));

	private VeSNumber() {
	}

	public static final String format(long an_value, String as_mask) {
		// A new DecimalFormat per call, because DecimalFormat is not thread-safe. It copies
		// SYMBOLS, so the shared instance is never changed.
		return new DecimalFormat(as_mask, SYMBOLS).format(an_value);
	}

	public static final String format(double an_value, String as_mask) {
		// DecimalFormat rounds HALF_EVEN by default.
		return new DecimalFormat(as_mask, SYMBOLS).format(an_value);
	}

	public static final String format(double an_value) {
		// BigDecimal.valueOf uses the double's decimal text: 1234.5 gives "1.234,50".
		return format(BigDecimal.valueOf(an_value), "#,##0.00");
	}

	public static final String format(BigDecimal an_value, String as_mask) {
		return new DecimalFormat(as_mask, SYMBOLS).format(an_value);
	}

	public static final String format(java.math.BigInteger an_value, String as_mask) {
		return new DecimalFormat(as_mask, SYMBOLS).format(an_value);
	}

	/** O texto deve ser um numero na forma de BigDecimal ("123", "12.5"). */
	public static final String format(String as_value, String as_mask) {
		return format(new BigDecimal(as_value.trim()), as_mask);
	}

	/** O valor e formatado com a virgula movida an_point casas a esquerda: com -2, 1.23 sai como 123. */
	public static final String format(BigDecimal an_value, String as_mask, int an_point) {
		// A negative an_point moves the point right: 1.23 with -2 and mask "0" gives "123".
		return format(an_value.movePointLeft(an_point), as_mask);
	}

	/** Le um valor decimal; com virgula o texto esta no formato pt-BR ("1.234,56"). */
	public static final double parseDecimal(String as_value) {
		String ls_value = as_value.trim();
		// Without a comma the text must use a point as decimal, so "1.234" reads as 1.234, not
		// 1234. With a comma, "1.234,56" becomes 1234.56.
		return Double.parseDouble(ls_value.indexOf(',') >= 0 ? ls_value.replace(".", "").replace(',', '.') : ls_value);
	}

	/** Casas decimais de uma mascara: as posicoes depois do ultimo separador ('.' ou ','). */
	static final int ScaleGet(String as_mask) {
		// A mask with a point uses its last point: "#,##0.00" has it at 5 of 8 characters, giving
		// 2. Only without a point is the last comma used: "0,00" gives 2.
		int ln_separator = Math.max(as_mask.lastIndexOf('.'), as_mask.indexOf('.') < 0 ? as_mask.lastIndexOf(',') : -1);
		return ln_separator < 0 ? 0 : as_mask.length() - ln_separator - 1;
	}
}
