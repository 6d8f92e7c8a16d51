package lib.type;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.ParseException;

/**
 * Inteiro de precisao arbitraria da biblioteca. O construtor (String) e o toString() fazem o
 * caminho de ida e volta usado pelo VeSKeywordValue.
 */
public class VeSInteger extends BigInteger {
	private static final long serialVersionUID = 1L;

	public static final VeSInteger ZERO = new VeSInteger(0);
	public static final VeSInteger ONE = new VeSInteger(1);
	public static final VeSInteger TWO = new VeSInteger(2);

	public VeSInteger(int an_value) {
		this((long) an_value);
	}

	public VeSInteger(long an_value) {
		// Built from text, so every long, Long.MIN_VALUE included, is exact.
		super(String.valueOf(an_value));
	}

	public VeSInteger(String as_value) {
		super(as_value.trim());
	}

	public VeSInteger(String as_value, int an_radix) {
		super(as_value.trim(), an_radix);
	}

	/** A parte fracionaria e descartada. */
	public VeSInteger(BigDecimal an_value) {
		// toBigInteger truncates toward zero: -2.7 gives -2.
		super(an_value.toBigInteger().toString());
	}

	/**
	 * Com ab_formatted, as_value e o texto exibido (com separadores de milhar): tudo o que nao for
	 * digito ou sinal e descartado; um texto vazio vale zero.
	 */
	public VeSInteger(String as_value, boolean ab_formatted) {
		this(as_value, ab_formatted, null);
	}

	/** Com mascara, o texto formatado e lido por ela (simbolos pt-BR, ver VeSNumber). */
	public VeSInteger(String as_value, boolean ab_formatted, String as_mask) {
		super(Parse(as_value, ab_formatted, as_mask));
	}

	/** O valor em an_length bytes, big-endian. */
	public final byte[] toByteArray(int an_length) {
		// Copies the lowest bytes of the two's-complement form. 255 is {0x00, 0xFF}: length 1
		// gives {0xFF}, length 3 gives {0x00, 0x00, 0xFF}. Positions not copied stay 0.
		byte[] lh_value = this.toByteArray(), lh_result = new byte[an_length];
		for (int ln = 1; ln <= an_length && ln <= lh_value.length; ln++)
			lh_result[an_length - ln] = lh_value[lh_value.length - ln];
		return lh_result;
	}

	private static String Parse(String as_value, boolean ab_formatted, String as_mask) {
		if (!ab_formatted)
			return as_value.trim();
		if (as_mask != null)
			try {
				// DecimalFormat.parse returns a Long or a Double. Its text is truncated to an
				// integer: with "#,##0", "1.234" gives 1234. A ParseException becomes
				// NumberFormatException, so every constructor fails with one type.
				return new BigDecimal(new DecimalFormat(as_mask, VeSNumber.SYMBOLS).parse(as_value.trim()).toString()).toBigInteger().toString();
			} catch (ParseException ex) {
				throw new NumberFormatException(ex.getMessage());
			}
		// "1.234" keeps only "1234".
		String ls_value = as_value.replaceAll("[^0-9-]", "");
		return ls_value.isEmpty() ? "0" : ls_value;
	}

	public final VeSInteger add(long an_value) {
		// The result is rebuilt through VeSInteger(BigDecimal), so it is a VeSInteger, not a plain
		// BigInteger.
		return new VeSInteger(new BigDecimal(this).add(BigDecimal.valueOf(an_value)));
	}

	public final VeSInteger add(VeSInteger an_value) {
		return new VeSInteger(new BigDecimal(this).add(new BigDecimal(an_value)));
	}

	public final VeSInteger subtract(VeSInteger an_value) {
		return new VeSInteger(new BigDecimal(this).subtract(new BigDecimal(an_value)));
	}

	public final VeSInteger multiply(long an_value) {
		return new VeSInteger(new BigDecimal(this).multiply(BigDecimal.valueOf(an_value)));
	}

	public final int compareTo(long an_value) {
		return compareTo(BigInteger.valueOf(an_value));
	}

	/** Quantidade de digitos do valor absoluto. */
	public final int length() {
		// The sign is not counted: -1234 has 4.
		return abs().toString().length();
	}

	/** Formato padrao: separador de milhar pt-BR ("1.234"). */
	public final String format() {
		return format("#,##0");
	}

	public final String format(String as_mask) {
		return as_mask == null ? toString() : VeSNumber.format(this, as_mask);
	}
}
