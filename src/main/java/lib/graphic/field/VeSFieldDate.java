package lib.graphic.field;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import lib.graphic.VeSFormattedTextField;
import lib.type.VBIDatetime;

/**
 * Campo de data. O formato (padrao do SimpleDateFormat, por exemplo dd/MM/yyyy) vira a mascara de
 * digitacao; ao perder o foco uma data invalida e apagada.
 */
public class VeSFieldDate extends VeSFormattedTextField
{
	private static final String FORMAT_DEFAULT = "dd/MM/yyyy";

	private final String is_formato;

	public VeSFieldDate(int an_x, int an_y, int an_width, int an_height)
	{
		this(an_x, an_y, an_width, an_height, null, null);
	}

	public VeSFieldDate(int an_x, int an_y, int an_width, int an_height, String as_formato)
	{
		this(an_x, an_y, an_width, an_height, null, as_formato);
	}

	public VeSFieldDate(int an_x, int an_y, int an_width, int an_height, String as_texto, String as_formato)
	{
		// The mask is built before super runs, which is why MaskGet is static and the null default
		// is repeated on the next line.
		super(an_x, an_y, an_width, an_height, MaskGet(as_formato != null ? as_formato : FORMAT_DEFAULT));
		is_formato = as_formato != null ? as_formato : FORMAT_DEFAULT;
		if (as_texto != null)
			setText(as_texto);
		addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent ao_event) {
				DataConsistir();
			}
		});
	}

	/**
	 * Each pattern letter becomes a digit slot and every other character a literal, so
	 * "dd/MM/yyyy" gives "##/##/####".
	 */
	private static String MaskGet(String as_formato)
	{
		StringBuilder lo_mask = new StringBuilder();
		for (char lc : as_formato.toCharArray())
		{
			if (Character.isLetter(lc))
				lo_mask.append('#');
			else
			{
				// These mask symbols get a quote before them so they stay literal characters.
				if ("#'ULA?*H".indexOf(lc) >= 0)
					lo_mask.append('\'');
				lo_mask.append(lc);
			}
		}
		return lo_mask.toString();
	}

	/**
	 * Returns the date format, not the digit mask, so a copy of the field can be built from it.
	 */
	@Override
	public String getMask()
	{
		return is_formato;
	}

	/**
	 * Parses the whole text strictly ("31/02/2024" is no date); an empty or partial text gives
	 * null.
	 */
	public VBIDatetime getDate()
	{
		SimpleDateFormat lo_format = new SimpleDateFormat(is_formato);
		lo_format.setLenient(false);
		ParsePosition lo_position = new ParsePosition(0);
		Date ld_date = lo_format.parse(getText(), lo_position);
		// The index check also refuses trailing text after a valid date, e.g. "01/02/2024x".
		return ld_date == null || lo_position.getIndex() != getText().length() ? null : new VBIDatetime(ld_date);
	}

	public void setDate(VBIDatetime ad_date)
	{
		// A null date clears the field.
		setText(ad_date == null ? null : ad_date.toString(is_formato));
	}

	/**
	 * Clears a field holding digits that do not make a valid date.
	 */
	public void DataConsistir()
	{
		// A field with no digits, such as one left empty, is kept as it is.
		if (getText().matches(".*[0-9].*") && getDate() == null)
			setText(null);
	}
}
