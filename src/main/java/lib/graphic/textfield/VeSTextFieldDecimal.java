package lib.graphic.textfield;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import lib.graphic.VeSTextField;

/**
 * Campo decimal no formato brasileiro (1.234,56). Aceita digitos, pontos de milhar e uma virgula
 * com no maximo as casas decimais informadas; ao perder o foco o texto e reformatado pela mascara.
 */
public class VeSTextFieldDecimal extends VeSTextField
{
	private static final DecimalFormatSymbols SYMBOLS = new DecimalFormatSymbols(new Locale("pt", "BR"));

	private int in_casas_decimais;
	private DecimalFormat io_df_formato;

	/**
	 * @param as_mascara Padrao do DecimalFormat; null usa "#,##0" com as casas decimais informadas.
	 */
	public VeSTextFieldDecimal(int an_x, int an_y, int an_width, int an_height, String as_texto, String as_mascara, int an_casas_decimais)
	{
		super(an_x, an_y, an_width, an_height);
		// A negative count is taken as 0, giving an integer mask.
		in_casas_decimais = Math.max(0, an_casas_decimais);
		StringBuilder lo_mascara = new StringBuilder("#,##0");
		if (in_casas_decimais > 0)
			lo_mascara.append('.');
		for (int ln = 0; ln < in_casas_decimais; ln++)
			lo_mascara.append('0');
		// E.g. 2 decimals give "#,##0.00", shown as 1.234,56 with the Brazilian symbols. A caller
		// mask replaces this, while the typing filter still allows in_casas_decimais digits.
		io_df_formato = new DecimalFormat(as_mascara != null ? as_mascara : lo_mascara.toString(), SYMBOLS);
		setHorizontalAlignment(RIGHT);
		setText(as_texto);
		addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent ao_event) {
				Format();
			}
		});
	}

	@Override
	protected Document createDefaultModel()
	{
		return new VeSDecimalDocument();
	}

	/**
	 * Rewrites the text through the mask; an empty field stays empty.
	 */
	private void Format()
	{
		if (getText().length() > 0)
		{
			try
			{
				// Parse and format normalise the text: with 2 decimals "1234,5" becomes
				// "1.234,50". Text that does not start with a number, such as "-", clears the
				// field.
				setText(io_df_formato.format(io_df_formato.parse(getText())));
			}
			catch (ParseException ex)
			{
				setText("");
			}
		}
	}

	private final class VeSDecimalDocument extends PlainDocument
	{
		@Override
		public void insertString(int an_offset, String as_text, AttributeSet ao_attribute) throws BadLocationException
		{
			if (as_text == null)
				return;
			// The result is checked as it would be after the insert, so with 2 decimals typing "5"
			// after "12,34" is refused; a paste is judged together with what is already there.
			String ls_result = new StringBuilder(getText(0, getLength())).insert(an_offset, as_text).toString();
			// The whole insert is refused when the result is not a number with at most
			// in_casas_decimais digits after the comma. in_casas_decimais is still 0 while the
			// superclass builds the field, and the text is only set afterwards.
			if (ls_result.matches(in_casas_decimais > 0 ? "-?[0-9.]*(,[0-9]{0," + in_casas_decimais + "})?" : "-?[0-9.]*"))
				super.insertString(an_offset, as_text, ao_attribute);
		}
	}
}
