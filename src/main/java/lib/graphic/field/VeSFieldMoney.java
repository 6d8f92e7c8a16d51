package lib.graphic.field;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JFormattedTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;
import javax.swing.text.SimpleAttributeSet;

import lib.type.VeSDecimal;
import lib.type.VeSNumber;
import lib.type.VeSString;

/**
 * Essa classe define o campo monetário (com duas casa decimais) para
 * substituir o JFormattedTextField.
 *
 *
 * exemplo de uso:
 * import java.awt.Color;
 * import java.awt.Toolkit;
 * import javax.swing.JFrame;
 * import lib.type.VeSDecimal;
 *
 * public class App {
 *    public static void main(String[] args) {
 *	VeSFieldMoney lo_field = new VeSFieldMoney(110, 60, 100, 22);
 *	JFrame lo_frame = new JFrame();
 *	lo_frame.add(lo_field);
 *	lo_frame.setVisible(true);
 *	lo_frame.setBounds(100, 100, 450, 300);
 *      lo_field.setVeSDecimal(new VeSDecimal("00", false, VeSFieldMoney.DEFAULT_DECIMAL_PLACES));
 *    }
 * }
 *
 * @see VeSFieldMoney(int, int, int, int)
 * @see VeSFieldMoney(int, int, int, int, int)
 * 
 */
public class VeSFieldMoney extends JFormattedTextField
{
    private static final SimpleAttributeSet NULL_ATTRIBUTE = new SimpleAttributeSet();
    private String is_default_mask = "#,##0.00";
    private String is_default_value = VeSNumber.format(0L, is_default_mask);
    public static final int DEFAULT_DECIMAL_PLACES = 2;

    /**
     * Cria um novo campo monetário (com duas casas decimais). Esse
     * construtor recebe como parâmetros a posição x, y, a largura e
     * a altura do campo.
     *
     * @param an_x A coordenada <b>X</b> do campo.
     *
     * @param an_y A coordenada <b>Y</b> do campo.
     *
     * @param an_width A largura do objeto.
     *
     * @param an_height A altura do objeto.
     */
    public VeSFieldMoney(int an_x, int an_y, int an_width, int an_height)
    {
	this(an_x, an_y, an_width, an_height, DEFAULT_DECIMAL_PLACES);
    }

    /**
     * Cria um novo campo monetário (com uma número personalizado de
     * casas decimais). Esse construtor recebe como parâmetros as coordenadas
     * x, y, a largura, altura e numero de casas decimais do campo.
     *
     * @param an_x A coordenada <b>X</b> do campo.
     *
     * @param an_y A coordenada <b>Y</b> do campo.
     *
     * @param an_width A largura do objeto.
     *
     * @param an_height A altura do objeto.
     *
     * @param an_decimal_places A quantidade de casas decimais.
     */
    public VeSFieldMoney(int an_x, int an_y, int an_width, int an_height, int an_decimal_places)
    {
	setHorizontalAlignment(RIGHT);
	setDocument(new VeSMoneyDocument(an_decimal_places));
	MaskChange(an_decimal_places);
	addFocusListener(new MoneyFieldFocusListener());
	// This runs after MaskChange, so the initial zero text already has the configured number of
	// decimal places.
	setText(is_default_value);
	setBounds(an_x, an_y, an_width, an_height);
	addCaretListener
	(
	    new CaretListener() 
	    {
		public void caretUpdate(CaretEvent e) 
		{
		    // Keeps the caret pinned at the end of the text, so every typed digit is appended on
		    // the right and the amount shifts left as on a calculator.
		    if (e.getDot() != getText().length())
		    {
			getCaret().setDot(getText().length());
		    }
		}
	    }
	);
    }

    /**
     * Define o valor do campo monetário.
     *
     * @param ao_value O valor em um objeto VeSDecimal.
     */
    public void setVeSDecimal(VeSDecimal ao_value)
    {
	// A null value shows the zero amount built from the current mask rather than an empty field.
	setText((ao_value != null) ? VeSNumber.format(ao_value, is_default_mask) : is_default_value);
    }

    /**
     * Retorna o valor do campo monetário.
     *
     * @return O valor em um objeto VeSDecimal.
     */
    public VeSDecimal getVeSDecimal() {return new VeSDecimal(getText().replaceAll("[^0-9]", ""), false, ((VeSMoneyDocument) getDocument()).in_decimal_places);}

    /**
     * Retorna a máscara atual do campo monetário.
     *
     * @return A máscara atual.
     */
    public String getMask() {return is_default_mask;}

    /**
     * Seleciona todo o conteúdo do objeto quando este é focado.
     */
    private final class MoneyFieldFocusListener extends FocusAdapter
    {
	/**
	 * Selecting everything on focus lets the next keystroke replace the whole value instead of
	 * extending it.
	 */
	public void focusGained(FocusEvent evt)	{selectAll();}
    }

    /**
     * Gera uma nova máscara de acordo com a quantidade de
     * casas decimais definidas.
     *
     * @param an_decimal_places A quantidade de casas decimais.
     */
    private final void MaskChange(int an_decimal_places)
    {
	// The mask depends on the number of decimal places, so it is rebuilt here. The zero text below
	// must be rebuilt after it so that both stay in step.
	is_default_mask = new StringBuilder()
	    .append("#,")
	    .append(VeSString.Align("#", an_decimal_places, 2, "#"))
	    .append("0.")
	    .append(VeSString.Align("0", an_decimal_places, 2, "0"))
	.toString();
	is_default_value = VeSNumber.format(0L, is_default_mask);
    }

    /**
     * Documento que define a base do objeto.
     */
    private class VeSMoneyDocument extends PlainDocument
    {
	private final int in_decimal_places;

	/**
	 * Gera um novo documento monetário.
	 *
	 * @param an_decimal_places A quantidade de casas decimais.
	 */
	public VeSMoneyDocument(int an_decimal_places) {in_decimal_places = an_decimal_places;}

	public void insertString(int an_deslocamento_inicial, String as_proximo_valor, AttributeSet ao_attribute) throws BadLocationException
	{
	    java.lang.String ls_valor_original = getText(0, getLength());
	    // The limit is checked against the formatted text, separators included. Once the text
	    // reaches 16 characters, further insertions are silently ignored.
	    if (MaximoDigitosPermitido(ls_valor_original))
	    {
		StringBuffer ls_mascara = new StringBuffer();
		// NULL_ATTRIBUTE marks the internal call made by remove after a full clear. That call only
		// restores the zero text, and only when the document is empty.
		if (ao_attribute != NULL_ATTRIBUTE)
		{
		    // An offset of -1 with the full length tells remove to clear the text without
		    // reinserting the zero value, because this method rebuilds it right after.
		    remove(-1, getLength());
		    // Only the digits of the old text plus the new input are kept. With two places, "1,23"
		    // plus "4" gives "1234", which is later formatted as "12,34".
		    ls_mascara.append((ls_valor_original + as_proximo_valor).replaceAll("[^0-9]", ""));
		    for (int ln = 0; ln < ls_mascara.length(); ln++)
		    {
			if (!Character.isDigit(ls_mascara.charAt(ln)))
			{
			    ls_mascara.deleteCharAt(ln);
			}
		    }
		    // Parsing as a Long drops leading zeros, so "0,05" plus "1" becomes "0051" and then
		    // 51. Non-digit input leaves an empty string here, and parsing it throws
		    // NumberFormatException.
		    Long ln_number = new Long(ls_mascara.toString());
		    ls_mascara.replace(0, ls_mascara.length(), ln_number.toString());
		    // Values shorter than places + 1 digits are left-padded and prefixed with "0,". With
		    // two places, 5 becomes "05" and then "0,05".
		    if (ls_mascara.length() < in_decimal_places + 1)
		    {
			for (int ln_place = ls_mascara.length(); ln_place < in_decimal_places; ln_place++)
			{
			    ls_mascara.insert(0, "0");
			}
			ls_mascara.insert(0, ",").insert(0, "0");
		    }
		    else
		    {
			// Longer values get the decimal comma before the last in_decimal_places digits. With
			// two places, "123456" becomes "1234,56".
			ls_mascara.insert(ls_mascara.length() - in_decimal_places, ",");
			// Thousands dots are added right to left, at most three. "1234,56" has length 7, which
			// is over 6, so a dot goes at index 1 to give "1.234,56".
			if (ls_mascara.length() > 4 + in_decimal_places)
			{
			    ls_mascara.insert(ls_mascara.length() - (4 + in_decimal_places), '.');
			    if (ls_mascara.length() > 8 + in_decimal_places)
			    {
				ls_mascara.insert(ls_mascara.length() - (8 + in_decimal_places), '.');
				if (ls_mascara.length() > 12 + in_decimal_places)
				{
				    ls_mascara.insert(ls_mascara.length() - (12 + in_decimal_places), '.');
				}
			    }
			}
		    }
		    // The whole rebuilt text is inserted at offset 0, whatever offset the caller asked
		    // for.
		    super.insertString(0, ls_mascara.toString(), ao_attribute);
		}
		else
		{
		    if (ls_valor_original.length() == 0)
		    {
			super.insertString(0, is_default_value, ao_attribute);
		    }
		}
	    }
	}

	/**
	 * Remove o caractere da posição informada.
	 *
	 * @param an_deslocamento_inicial O deslocamento inicial do texto onde o caractere deve ser removido.
	 * @param an_tamanho O tamanho do texto.
	 */
	public void remove(int an_deslocamento_inicial, int an_tamanho) throws BadLocationException
	{
	    // Removing the whole text counts as a full clear. Unless the offset is the -1 marker, the
	    // zero value is put back so the field is never left empty.
	    if (an_tamanho == getLength())
	    {
		super.remove(0, an_tamanho);
		if (an_deslocamento_inicial != -1)
		{
		    insertString(0, "", NULL_ATTRIBUTE);
		}
	    }
	    else
	    {
		// A partial removal splices out the range and sends the rest through insertString. That
		// call reformats it, so deleting the last digit of "12,34" yields "1,23".
		String ls_conteudo_original = 
		   getText(0, getLength()).substring(0, an_deslocamento_inicial) +
		   getText(0, getLength()).substring(an_deslocamento_inicial + an_tamanho);
		super.remove(0, getLength());
		insertString(0, ls_conteudo_original, null);
	    }
	}
    }

    /**
    * Verifica se a quantidade de dígitos do objeto não excede o limite
    * máximo.
    *
    * @param as_valor_original A string a ser contada.
    *
    * @return <b>true</b> caso o limite máximo não tenha sido excedido ou <b>false</b> caso contrário.
    */
    protected boolean MaximoDigitosPermitido(String as_valor_original)
    {
	if (as_valor_original.length() < 16)
	{
	    return true;
	}
	return false;
    }
}
