/*
 * Checks that VeSTextFieldDecimal filters typed characters to two decimals, groups thousands on
 * focus loss, and rejects an initial text its format does not allow.
 */
package lib.graphic.textfield;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import org.junit.jupiter.api.Test;

class VeSTextFieldDecimalTest {

	@Test
	void typedInputIsFilteredAndFormattedOnFocusLost() throws Exception {
		VeSTextFieldDecimal lo_field = new VeSTextFieldDecimal(0, 0, 0, 0, "", null, 2);
		for (char lc : "1a234,5678".toCharArray())
			lo_field.getDocument().insertString(lo_field.getDocument().getLength(), String.valueOf(lc), null);
		// Letters and a third decimal digit are refused.
		assertEquals("1234,56", lo_field.getText());

		// Calling each focus listener directly runs the focus-loss formatting without a visible
		// window.
		for (FocusListener lo_listener : lo_field.getFocusListeners())
			lo_listener.focusLost(new FocusEvent(lo_field, FocusEvent.FOCUS_LOST));
		assertEquals("1.234,56", lo_field.getText());

		VeSTextFieldDecimal lo_integer = new VeSTextFieldDecimal(0, 0, 0, 0, "12,5", "#,##0", 0);
		// With zero decimals, 12,5 is refused and the field starts empty.
		assertEquals("", lo_integer.getText());
	}
}
