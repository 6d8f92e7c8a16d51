package lib.graphic;

import java.text.DecimalFormat;

import javax.swing.JFormattedTextField;
import javax.swing.text.MaskFormatter;
import javax.swing.text.NumberFormatter;

import lib.graphic.window.VeSWindowChild;

/**
 *------------------------------------- <br>
 *  <u>Descricao</u> <br>
 *  Classe com mascara de validacao. <br>
 *------------------------------------- <br>
 */
public class VeSFormattedTextField extends JFormattedTextField
{
	/**
	 * At most one formatter is meant to be active; setting one does not clear the fields of the
	 * other, so both getters can return non-null values.
	 */
	protected MaskFormatter io_mf_formato = null;
	protected DecimalFormat io_df_formato = null;
	protected NumberFormatter io_nf_formato = null;
	/**
	 * Holds whichever mask or number pattern was applied last and succeeded; a failed call leaves
	 * the previous value.
	 */
	private String is_mascara;

	/** ---------------------------------------------- <br>
	 *  Cria o campo sem texto e sem mascara <br><br>
	 *  ----------------------------------------------- <br>
	 */
	public VeSFormattedTextField( int an_x , int an_y , int an_width , int an_height )
	{
		this( an_x , an_y , an_width , an_height , null );
	}

	/** ---------------------------------------------- <br>
	 *  Cria o campo sem texto com a mascara informada <br><br>
	 *
	 *  @param as_mascara - Mascara (pode ser null)
	 *  ----------------------------------------------- <br>
	 */
	public VeSFormattedTextField( int an_x , int an_y , int an_width , int an_height , String as_mascara )
	{
		this( an_x , an_y , an_width , an_height , null , as_mascara );
	}

	/** ---------------------------------------------- <br>
	 *  Cria o campo com texto e mascara <br><br>
	 *
	 *  @param as_texto - Texto inicial
	 *  @param as_mascara - Mascara (pode ser null)
	 *  ----------------------------------------------- <br>
	 */
	public VeSFormattedTextField( int an_x , int an_y , int an_width , int an_height , String as_texto , String as_mascara )
	{
		super( as_texto );
		setSize( an_width , an_height );
		setLocation( an_x , an_y );
		setFont( VeSWindowChild.FONTE_TEXTFIELD );
		setBorder( VeSWindowChild.BORDA_TEXTFIELD );

		// A null mask leaves the default formatter from JFormattedTextField in place.
		if( as_mascara != null )
			setMaskFormatter( as_mascara );
	}

	/** ---------------------------------------------- <br>
	 *  Seta mascara <br><br>
	 *
	 *  @param as_mascara - ###-'a'
	 *  ----------------------------------------------- <br>
	 */
	public void setMaskFormatter( String as_mascara )
	{
		try
		{
			// MaskFormatter throws ParseException for a malformed mask; the error is only printed,
			// and io_mf_formato keeps its earlier value because the assignment never happens.
			io_mf_formato = new MaskFormatter( as_mascara );

			// Installing the formatter replaces the current text with the formatted value of the
			// field's value, so text given to the constructor may be changed by the mask.
			io_mf_formato.install( this );

			is_mascara = as_mascara;
		}
		catch( Exception e )
		{
			System.out.println( new StringBuilder( getClass().toString() ).append( " - Mascara inválida: " ).append( e.toString() ).toString() );
		}
	}

	/** ---------------------------------------------- <br>
	 *  Retorna o formatador de mascara <br><br>
	 *
	 *  @return MaskFormatter
	 *  ----------------------------------------------- <br>
	 */
	public MaskFormatter getMaskFormatter()
	{
		return io_mf_formato;
	}

	/** ---------------------------------------------- <br>
	 *  Retorna a ultima mascara aplicada <br><br>
	 *
	 *  @return String
	 *  ----------------------------------------------- <br>
	 */
	public String getMask()
	{
		return is_mascara;
	}
	
	/** ---------------------------------------------- <br>
	 *  Seta formato numerico <br><br>
	 *
	 *  @param as_mascara - Padrao do DecimalFormat
	 *  ----------------------------------------------- <br>
	 */
	public void setNumberFormatter( String as_mascara )
	{
		try
		{
			// An invalid pattern throws IllegalArgumentException here, and it is caught below; the
			// earlier number formatter then stays set.
			io_df_formato = new DecimalFormat( as_mascara );
			io_nf_formato = new NumberFormatter( io_df_formato );
			// With invalid edits disallowed, keystrokes that would break the pattern are rejected
			// as they are typed.
			io_nf_formato.setAllowsInvalid( false );

			io_nf_formato.install( this );

			is_mascara = as_mascara;
		}
		catch( Exception e )
		{
			System.out.println( new StringBuilder( getClass().toString() ).append( " - Mascara inválida: " ).append( e.toString() ).toString() );
		}
	} 

	/** ---------------------------------------------- <br>
	 *  Retorna o formatador numerico <br><br>
	 *
	 *  @return NumberFormatter
	 *  ----------------------------------------------- <br>
	 */
	public NumberFormatter getNumberFormatter()
	{
		return io_nf_formato;
	} 

	/** ---------------------------------------------- <br>
	 *  Seta modo de sobrescrita da mascara <br><br>
	 *
	 *  @param ab_over_write
	 *  ----------------------------------------------- <br>
	 */
	public void setOverwriteMode( boolean ab_over_write )
	{
		// These mask settings do nothing until setMaskFormatter has succeeded.
		if( io_mf_formato != null )
			io_mf_formato.setOverwriteMode( ab_over_write );
	}

	/** ---------------------------------------------- <br>
	 *  Seta caracteres validos da mascara <br><br>
	 *
	 *  @param as_caracteres
	 *  ----------------------------------------------- <br>
	 */
	public void setValidCharacters( String as_caracteres )
	{
		if( io_mf_formato != null )
		{
			io_mf_formato.setValidCharacters( as_caracteres );
			// revalidate only lays the field out again; text already entered is not checked
			// against the new character set.
			revalidate();
		}
	}

	/** ---------------------------------------------- <br>
	 *  Seta caracteres invalidos da mascara <br><br>
	 *
	 *  @param as_caracteres
	 *  ----------------------------------------------- <br>
	 */
	public void setInvalidCharacters( String as_caracteres )
	{
		if( io_mf_formato != null )
		{
			io_mf_formato.setInvalidCharacters( as_caracteres );
			revalidate();
		}
	}

	/** ---------------------------------------------- <br>
	 *  Retorna o texto sem espacos nas pontas <br><br>
	 *
	 *  @return  <code>String</code>
	 *  ----------------------------------------------- <br>
	 */
	public String getTextTrim()
	{
		// Masked fields pad with placeholder characters, and trim removes only leading and
		// trailing whitespace, so any placeholders that are not whitespace stay in the text.
		return getText().trim();
	}
}
