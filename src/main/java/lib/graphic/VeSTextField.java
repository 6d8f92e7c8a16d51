package lib.graphic;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Campo de texto com tamanho maximo, tipo de edicao (texto livre ou so numeros) e caixa do texto.
 */
public class VeSTextField extends JTextField
{
	public static final int TYPE_TEXT    = 0;
	public static final int TYPE_NUMERIC = 1;

	public static final int TEXT_CASE_NORMAL = 0;
	public static final int TEXT_CASE_UPPER  = 1;
	public static final int TEXT_CASE_LOWER  = 2;

	/** 0 deixa o campo sem limite. */
	private int in_maximum_length = 0;
	private int in_type = TYPE_TEXT;
	private int in_text_case = TEXT_CASE_NORMAL;

	public VeSTextField()
	{
		this("");
	}

	public VeSTextField(String as_text)
	{
		this(0, 0, 0, 0, as_text);
	}

	public VeSTextField(int an_x, int an_y, int an_width, int an_height)
	{
		this(an_x, an_y, an_width, an_height, "");
	}

	public VeSTextField(int an_x, int an_y, int an_width, int an_height, String as_text)
	{
		super(as_text);
		setBounds(an_x, an_y, an_width, an_height);
		setFont(VeSGui.FONTE_TEXTFIELD);
		setBorder(VeSGui.BORDA_TEXTFIELD);
	}

	/**
	 * The limits apply to text inserted afterwards; text already in the field is kept.
	 */
	public void MaximumLengthSet(int an_maximum_length)
	{
		in_maximum_length = an_maximum_length;
	}

	/**
	 * Any value other than TYPE_NUMERIC behaves as free text.
	 */
	public void TypeSet(int an_type)
	{
		in_type = an_type;
	}

	public void TextCaseSet(int an_text_case)
	{
		in_text_case = an_text_case;
	}

	/**
	 * JTextField calls this from its own constructor, before the field initializers of this class
	 * run; the initial text is inserted while all three settings read 0, meaning free text, case
	 * kept and no limit.
	 */
	@Override
	protected Document createDefaultModel()
	{
		return new VeSTextFieldDocument();
	}

	private final class VeSTextFieldDocument extends PlainDocument
	{
		@Override
		public void insertString(int an_offset, String as_text, AttributeSet ao_attribute) throws BadLocationException
		{
			if (as_text == null)
				return;

			// An insert holding anything but digits is refused whole in a numeric field.
			if (in_type == TYPE_NUMERIC && !as_text.matches("[0-9]*"))
				return;

			if (in_text_case == TEXT_CASE_UPPER)
				as_text = as_text.toUpperCase();
			else if (in_text_case == TEXT_CASE_LOWER)
				as_text = as_text.toLowerCase();

			// Past the limit the insert is cut to the room left, so a paste keeps its first
			// characters.
			if (in_maximum_length > 0 && getLength() + as_text.length() > in_maximum_length)
				as_text = as_text.substring(0, Math.max(0, in_maximum_length - getLength()));

			// E.g. limit 10 with 8 characters present: a paste of "12345" inserts only "12". Case
			// is changed first, so the converted text is what gets counted.
			super.insertString(an_offset, as_text, ao_attribute);
		}
	}
}
