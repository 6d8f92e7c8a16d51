/*
 * Checks VeSFieldDate parsing under its default mask and under a two-digit-year mask, and that
 * checking the field clears an impossible date.
 */
package lib.graphic.field;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class VeSFieldDateTest {

	@Test
	void parsesAValidDateAndRejectsABadOne() {
		VeSFieldDate lo_field = new VeSFieldDate(0, 0, 0, 0);
		assertEquals("dd/MM/yyyy", lo_field.getMask());

		lo_field.setText("15/03/2024");
		assertEquals("15/03/2024", lo_field.getDate().toString("dd/MM/yyyy"));

		lo_field.setText("31/02/2024");
		assertNull(lo_field.getDate());
		// Checking the field clears a text that is no date.
		lo_field.DataConsistir();
		// Only the absence of digits is asserted, not an empty text.
		assertFalse(lo_field.getText().matches(".*[0-9].*"));
		assertNull(lo_field.getDate());

		VeSFieldDate lo_month = new VeSFieldDate(0, 0, 0, 0, "03/27", "MM/yy");
		// With the mask MM/yy, 27 reads as 2027.
		assertEquals("03/2027", lo_month.getDate().toString("MM/yyyy"));
	}
}
