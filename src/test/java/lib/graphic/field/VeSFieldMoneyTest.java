/*
 * Checks that VeSFieldMoney treats typed digits as cents shifting in from the right, skips
 * letters, groups thousands, and parses back to a decimal.
 */
package lib.graphic.field;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.math.BigDecimal;

import javax.swing.text.Document;

import org.junit.jupiter.api.Test;

class VeSFieldMoneyTest {

	@Test
	void typedDigitsShiftInFromTheRightAndParseBack() throws Exception {
		VeSFieldMoney lo_field = new VeSFieldMoney(0, 0, 0, 0);
		assertEquals("0,00", lo_field.getText());

		Document lo_document = lo_field.getDocument();
		// The 'a' is skipped, and the digits 123456 move in as cents, giving 1.234,56.
		for (char lc : "12a3456".toCharArray())
			lo_document.insertString(lo_document.getLength(), String.valueOf(lc), null);
		assertEquals("1.234,56", lo_field.getText());
		// compareTo is used rather than equals, so a differing scale does not fail the check.
		assertEquals(0, new BigDecimal("1234.56").compareTo(lo_field.getVeSDecimal()));

		// Deleting the last digit shifts the amount back to the right.
		lo_document.remove(lo_document.getLength() - 1, 1);
		assertEquals("123,45", lo_field.getText());
		assertEquals(0, new BigDecimal("123.45").compareTo(lo_field.getVeSDecimal()));
	}
}
