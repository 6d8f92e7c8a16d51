/*
 * Checks VeSString padding and truncation by alignment mode, repeated replacement and accent
 * removal.
 */
package lib.type;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VeSStringTest {
	@Test
	void align() {
		assertEquals("0042", VeSString.Align("42", 4, 2, "0"));
		assertEquals("4111FFFF", VeSString.Align("4111", 8, 1, "F"));
		assertEquals("ab  ", VeSString.Align("ab", 4, 1));
		assertEquals("/\\/ X /\\/", VeSString.Align(" X ", 9, 3, "/\\"));
		// Text that is too long is cut from the side opposite the alignment: mode 2 keeps the last
		// four characters, mode 1 the first four.
		assertEquals("2345", VeSString.Align("12345", 4, 2, "0"));
		assertEquals("1234", VeSString.Align("12345", 4, 1, " "));
	}

	@Test
	void replace() {
		assertEquals("a b  c", VeSString.Replace("a  b    c", "  ", " "));
		assertEquals("a b c", VeSString.Replace("a  b    c", "  ", " ", true));
		assertEquals("x.y", VeSString.Replace("x[.]y", "[.]", "."));
		// Repeated replacement still ends when the replacement contains the pattern: a becomes aa,
		// not an endless loop.
		assertEquals("aa", VeSString.Replace("a", "a", "aa", true));
	}

	@Test
	void acentoTirar() {
		assertEquals("Cartao Credito Pre-Autorizacao", VeSString.AcentoTirar("Cartão Crédito Pré-Autorização"));
		assertEquals("AEIOU c", VeSString.AcentoTirar("ÁÊÍÕÜ ç"));
	}
}
