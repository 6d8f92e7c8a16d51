/*
 * Checks that VeSTextField cuts input to its maximum length and, in numeric type, drops
 * non-digits, whether the text is typed or set.
 */
package lib.graphic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class VeSTextFieldTest {

	/** Types each character at the end of the field, as the keyboard does. */
	static void Type(javax.swing.text.JTextComponent ao_field, String as_keys) throws Exception {
		// Inserting one character at a time at the end makes the field judge each keystroke on its
		// own, as typing would.
		for (char lc : as_keys.toCharArray())
			ao_field.getDocument().insertString(ao_field.getDocument().getLength(), String.valueOf(lc), null);
	}

	@Test
	void maximumLengthAndNumericTypeFilterTypedInput() throws Exception {
		VeSTextField lo_field = new VeSTextField("");
		lo_field.MaximumLengthSet(4);
		lo_field.TypeSet(VeSTextField.TYPE_NUMERIC);
		// The 'a' is dropped, and '5' is refused once four digits are in, leaving 1234.
		Type(lo_field, "12a345");
		assertEquals("1234", lo_field.getText());

		VeSTextField lo_text = new VeSTextField("");
		lo_text.MaximumLengthSet(3);
		lo_text.setText("abcdef");
		assertEquals("abc", lo_text.getText());
	}
}
