/*
 * Checks VeSNumber formatting with masks, using a dot for thousands and a comma for decimals, and
 * VeSDecimal and VeSInteger parsing, comparison and arithmetic.
 */
package lib.type;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VeSNumberTest {
	@Test
	void formatUsesBrazilianSymbolsAndMasks() {
		assertEquals("00008", VeSNumber.format(8, "00000"));
		assertEquals("1.234.567,50", VeSNumber.format(new VeSDecimal("1234567.5"), "###,###,##0.00"));
		// The -2 moves the decimal point two places right: 123.45 becomes 12345, zero-filled to
		// twelve digits.
		assertEquals("000000012345", VeSNumber.format(new VeSDecimal("123.45"), "000000000000", -2));
		assertEquals("0000000042", VeSNumber.format(new VeSInteger(42L), "0000000000"));
		assertEquals("1.234,56", new VeSDecimal("1234.56").format());
		assertEquals("1.234", new VeSInteger("1234").format());
		assertEquals(1234.56, VeSNumber.parseDecimal("1.234,56"));
	}

	@Test
	void decimalsReadFromFieldTextAndImpliedDigits() {
		// the money field text, parsed either way, and digits with two implied decimals
		assertEquals(new VeSDecimal("1234.56"), new VeSDecimal("1.234,56", false, "0,00"));
		assertEquals(new VeSDecimal("1234.56"), new VeSDecimal("1.234,56", true, "0,00"));
		// The reverse case: twelve digits with 2 implied decimals read as 123.45.
		assertEquals(new VeSDecimal("123.45"), new VeSDecimal("000000012345", true, 2, "###,###,##0.00"));
		assertEquals(new VeSDecimal("123.45"), new VeSDecimal(12345L, false, 2));
		assertEquals(new VeSInteger(1234), new VeSInteger("1.234", true));
		// The double 0.01 comes back as 0.01, not its full binary expansion.
		assertEquals("0.01", new VeSDecimal(0.01).toString());
	}

	@Test
	void comparisonAndArithmetic() {
		assertTrue(new VeSDecimal("10.00").compareTo(10L) == 0);
		assertTrue(new VeSDecimal("9.99").compareTo(10) < 0);
		assertTrue(new VeSInteger(7L).compareTo(VeSInteger.TWO) > 0);
		assertTrue(new VeSInteger("12").compareTo(12L) == 0);
		assertEquals("60.00", new VeSDecimal("240.00").divide(4L).toString());
		// Scale follows the result: 240.00/4 keeps 60.00, while 10/100 gives 0.1 rather than being
		// held to the dividend's scale of zero.
		assertEquals("0.1", new VeSDecimal("10").divide(100L).toString());
		assertEquals(new VeSInteger(13), new VeSInteger(12).add(1));
		// length counts digits only; the minus sign is not included.
		assertEquals(4, new VeSInteger(-1234).length());
	}
}
