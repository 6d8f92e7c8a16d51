/*
 * Holds an unchangeable bundle of a font, a text color, a background color and an underline flag,
 * and offers a Swing window for picking a new bundle. SelectFont builds a FontSelectWindow, which
 * copies the starting bundle into mutable working fields that its list, spinner, check boxes and
 * color buttons then edit. Each edit rebuilds or derives the working font and refreshes the
 * preview label through UpdateFont and UpdateExemple. The Selecionar and Cancelar buttons store
 * the result in io_choice_font and hide the window. SelectFont returns whatever that field holds
 * once the constructor, which ends by calling setVisible(true), has returned.
 */
package lib.graphic;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import lib.graphic.window.VeSWindowResponse;

/**
 *------------------------------------- <br>
 *  <u>Descrição</u> <br>
 *  Configurações de font. <br>
 *------------------------------------- <br>
 */
public class VeSFont
{
	private final Color io_foreground;
	private final Color io_background;
	private final boolean ib_underlined;
	private final Font io_font;

	/** ---------------------------------------------- <br>
	 *  Construtor da classe VeSFont <br><br>
	 *
	 *  @param ao_font - Fonte
	 *  ----------------------------------------------- <br>
	 */
	public VeSFont( Font ao_font )
	{
		// Defaults to black text on a white background, not underlined.
		this( ao_font , Color.BLACK , Color.WHITE , false );
	}


	/** ---------------------------------------------- <br>
	 *  Construtor da classe VeSFont <br><br>
	 *
	 *  @param ao_font - Fonte
	 *  @param ab_underlined - Underline
	 *  ----------------------------------------------- <br>
	 */
	public VeSFont( Font ao_font , boolean ab_underlined )
	{
		this( ao_font , Color.BLACK , Color.WHITE , ab_underlined );
	}


	/** ---------------------------------------------- <br>
	 *  Construtor da classe VeSFont <br><br>
	 *
	 *  @param ao_font - Fonte
	 *  @param ao_foreground - Cor da fonte
	 *  @param ao_background - Cor de fundo
	 *  @param ab_underlined - Underline
	 *  ----------------------------------------------- <br>
	 */
	public VeSFont( Font ao_font , Color ao_foreground , Color ao_background , boolean ab_underlined )
	{
		io_font = ao_font;
		io_foreground = ao_foreground;
		io_background = ao_background;
		ib_underlined = ab_underlined;
	}

	/** ---------------------------------------------- <br>
	 *  Retorna a font <br><br>
	 *
	 *  @return  <code>Font</code>
	 *  ----------------------------------------------- <br>
	 */
	public Font FontGet()
	{
		return io_font;
	}

	/** ---------------------------------------------- <br>
	 *  Retorna a cor da fonte <br><br>
	 *
	 *  @return  <code>Color</code>
	 *  ----------------------------------------------- <br>
	 */
	public Color ForegroundGet()
	{
		return io_foreground;
	}

	/** ---------------------------------------------- <br>
	 *  Cor de fundo <br><br>
	 *
	 *  @return  <code>Color</code>
	 *  ----------------------------------------------- <br>
	 */
	public Color BackgroundGet()
	{
		return io_background;
	}

	/** ---------------------------------------------- <br>
	 *  Underline <br><br>
	 *
	 *  @return  <code>boolean</code>
	 *  ----------------------------------------------- <br>
	 */
	public boolean Underlined()
	{
		return ib_underlined;
	}

	/** ---------------------------------------------- <br>
	 *  toString da font <br><br>
	 *
	 *  @return  <code>String</code>
	 *  ----------------------------------------------- <br>
	 */
	@Override
	public String toString()
	{
		// Style is written as ITALIC or PLAIN, with BOLD appended directly and no separator, so a
		// bold italic font prints ITALICBOLD.
		return new StringBuffer( 125 ).append( io_font.getFamily() ).append( " - " ).append( io_font.getName() )
		.append( "\nSize  = " ).append( io_font.getSize() )
		.append( "\nStyle = " ).append( ( io_font.getStyle() & Font.ITALIC ) == Font.ITALIC ? "ITALIC" : "PLAIN" )
		.append( ( io_font.getStyle() & Font.BOLD ) == Font.BOLD ? "BOLD" : "" )
		.append( "\nForeground = " ).append( io_foreground )
		.append( "\nBackground = " ).append( io_background )
		.append( "\nUnderlined : " ).append( ib_underlined )
		.toString();
	}

	/** ---------------------------------------------- <br>
	 *  Abre janela para selecionar fonte <br><br>
	 *  ----------------------------------------------- <br>
	 */
	public static VeSFont SelectFont()
	{
		return SelectFont( null );
	}

	/** ---------------------------------------------- <br>
	 *  Abre janela para selecionar fonte <br><br>
	 *
	 *  @param ao_base_font - Fonte atual
	 *  ----------------------------------------------- <br>
	 */
	public static VeSFont SelectFont( VeSFont ao_base_font )
	{
		// A null base starts the window from VeSGui.FONTE_TEXTFIELD with the default
		// black-on-white, non-underlined colors. The result is null if neither button set
		// io_choice_font before the constructor returned.
		return ao_base_font == null ? new FontSelectWindow( new VeSFont( VeSGui.FONTE_TEXTFIELD) ).io_choice_font : new FontSelectWindow( ao_base_font ).io_choice_font;
	}

	/**
	 *------------------------------------- <br>
	 *  <u>Descrição</u> <br>
	 *  Janela de seleção de fonte. <br>
	 *------------------------------------- <br>
	 */
	final static class FontSelectWindow extends VeSWindowResponse
	{
		/**
		 * io_choice_font is the window's result. The other fields are the working copy that every
		 * listener below reads and writes.
		 */
		VeSFont io_choice_font , io_base_font;
		Font io_font;
		Color io_foreground , io_background;
		boolean ib_italic , ib_bold , ib_underline;
		int in_size;

		/**
		 * Preview label that UpdateExemple redraws after each change.
		 */
		private JLabel io_exemple;

		/** ---------------------------------------------- <br>
		 *  Construtor da classe FontSelectWindow <br><br>
		 *  @param ao_base_font - Fonte atual
		 *  ----------------------------------------------- <br>
		 */
		@SuppressWarnings( "serial" )
		public FontSelectWindow( VeSFont ao_base_font )
		{
			super( "Select a Font" , 373 , 190 );

			// Bold, italic and size come from the Font itself, while underline comes from the
			// VeSFont, so every control starts from the base bundle.
			io_base_font = ao_base_font;
			io_font = ao_base_font.FontGet();
			io_foreground = ao_base_font.ForegroundGet();
			io_background = ao_base_font.BackgroundGet();
			ib_bold = io_font.isBold();
			ib_italic = io_font.isItalic();
			in_size = io_font.getSize();
			ib_underline = ao_base_font.Underlined();

			Container io_ct = getContentPane();

			// With no layout manager, every child below is placed only by its setBounds call.
			io_ct.setLayout( null );

			io_ct.add( new JLabel( "Fonte :" ){	{ setBounds( 5 , 0 , 100 , 20 ); }} );
			io_ct.add( new JScrollPane(){ { setBounds( 5 , 20 , 150 , 100 );
			// Lists the family names installed on this machine.
			setViewportView( new JList( GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames() ){ {
				// Unqualified addWindowListener resolves to the enclosing window, since JList has
				// no such method. On the first opening, it selects and scrolls to the current
				// font's name, then removes itself so later openings keep the user's choice. The
				// selection it makes also fires the list listener below.
				addWindowListener(new WindowAdapter(){
					@Override
					public void windowOpened(WindowEvent e)
					{
						setSelectedValue( io_font.getName() , true );
						removeWindowListener( this );
					}
				});

				addListSelectionListener( new ListSelectionListener(){
					@Override
					public void valueChanged(ListSelectionEvent e)
					{
						// Builds a new font from the chosen family while keeping the current style
						// and size. For example, italic plus bold gives ITALIC | BOLD = 3.
						io_font = new Font( getSelectedValue().toString() , ( ib_italic ? Font.ITALIC : 0 ) | ( ib_bold ? Font.BOLD : 0 ) , in_size );
						UpdateExemple();
					}
				} );

			}}); }});

			io_ct.add( new JLabel( "Tamanho :" ){ { setBounds( 160 , 0 , 100 , 20 ); }} );
			// The spinner is limited to 6 through 128; a starting in_size outside that range is
			// shown clamped, while the font keeps its size until the spinner changes.
			io_ct.add( new JSpinner( new SpinnerNumberModel( Math.max( 6 , Math.min( 128 , in_size ) ) , 6 , 128 , 1) ){ { setBounds( 160 , 20 , 80 , 25 );

			addChangeListener(new ChangeListener(){

				@Override
				public void stateChanged(ChangeEvent e)
				{
					// The model holds Integer values, so going through the string form yields the
					// same int.
					in_size = Integer.parseInt( String.valueOf( getValue() ) );
					UpdateFont();
				}

			});

			} } );

			// Each check box starts from its flag. Its action copies the tick back into that flag
			// and, through UpdateFont, into the font and preview. The action's name becomes the
			// box's label.
			io_ct.add( new JCheckBox(	){ { setSelected( ib_bold ); setAction( new AbstractAction( "Negrito" ) { @Override
			public void actionPerformed(ActionEvent e) { ib_bold = isSelected(); UpdateFont(); } } );
			setBounds( 160 , 50 , 100 , 20 );
			} } );

			io_ct.add( new JCheckBox(	){ { setSelected( ib_italic ); setAction( new AbstractAction( "Italico" ) { @Override
			public void actionPerformed(ActionEvent e) { ib_italic = isSelected(); UpdateFont(); } } );
			setBounds( 160 , 70 , 100 , 20 );
			} } );

			io_ct.add( new JCheckBox(	){ { setSelected( ib_underline ); setAction( new AbstractAction( "Sobreescrito" ) { @Override
			public void actionPerformed(ActionEvent e) { ib_underline = isSelected(); UpdateFont(); } } );
			setBounds( 160 , 90 , 100 , 20 );
			} } );

			// Color swatches. Each button paints its whole visible area in the current color
			// instead of its normal look.
			io_ct.add( new JPanel( null ) { {
				setBorder( BorderFactory.createTitledBorder( "Cores" ) );
				setBounds( 260 , 2 , 100 , 60 );

				add( new JLabel( "Fonte : " ) { { setBounds( 12 , 12 , 50 , 25 ); } } );
				add( new JButton( new AbstractAction() {

					@Override
					public void actionPerformed(ActionEvent e)
					{
						// showDialog returns null when the chooser is cancelled, so the old color
						// is kept and the preview is left as it was.
						Color lo_color = JColorChooser.showDialog( FontSelectWindow.this , "Select a font color" , io_foreground );
						if( lo_color != null )
						{
							io_foreground = lo_color;
							UpdateExemple();
						}
					}
				} ) {
					{
						setBounds( 60 , 18 , 15 , 15 );
					}

					@Override
					public void paintComponent( Graphics ao_graphic )
					{
						ao_graphic.setColor( io_foreground );
						( (Graphics2D)ao_graphic ).fill( getVisibleRect() );
					}
				} );

				add( new JLabel( "Fundo : " ) {  { setBounds( 12 , 32 , 50 , 25 ); } } );
				add( new JButton( new AbstractAction() {

					@Override
					public void actionPerformed(ActionEvent e)
					{
						Color lo_color = JColorChooser.showDialog( FontSelectWindow.this , "Select a background color" , io_background );
						if( lo_color != null )
						{
							io_background = lo_color;
							UpdateExemple();
						}
					}
				} ) {
					{
						setBounds( 60 , 38 , 15 , 15 );
					}

					@Override
					public void paintComponent( Graphics ao_graphic )
					{
						ao_graphic.setColor( io_background );
						( (Graphics2D)ao_graphic ).fill( getVisibleRect() );
					}
				} );
			} } );

			// The background is filled before super paints the text, so the text is drawn on top
			// of the chosen color. Filling after super would cover the text.
			io_ct.add( io_exemple = new JLabel( "" , JLabel.CENTER ) { {
				setVerticalAlignment( CENTER );
				setBorder( BorderFactory.createBevelBorder( 1 ) );
				setBounds( 262 , 65 , 96 , 50 );				
			}

			@Override
			public void paintComponent( Graphics ao_graphic )
			{
				ao_graphic.setColor( io_background );
				( (Graphics2D)ao_graphic ).fill( getVisibleRect() );
				( (Graphics2D)ao_graphic ).setRenderingHint( RenderingHints.KEY_TEXT_ANTIALIASING , RenderingHints.VALUE_TEXT_ANTIALIAS_ON );
				super.paintComponent( ao_graphic );
			}		
		} );

			// Must run after io_exemple is assigned, since UpdateExemple writes to that label.
			UpdateExemple();

			io_ct.add( new JPanel(){ { setBounds( 180 , 120 , 200 , 30 );

			add( new JButton( new AbstractAction( "Selecionar" ) {
				@Override
				public void actionPerformed(ActionEvent e) { 
					// Packs the working state into a new VeSFont, which SelectFont then returns.
					io_choice_font = new VeSFont( io_font , io_foreground , io_background , ib_underline );
					FontSelectWindow.this.setVisible( false );
				} 
			} ) ); 

			add( new JButton( new AbstractAction( "Cancelar" ) {
				@Override
				public void actionPerformed(ActionEvent e) {
					// Cancelling returns the unchanged starting bundle.
					io_choice_font = io_base_font;
					FontSelectWindow.this.setVisible( false ); } 
			} ) ); 

			} } );

			// Shown only after every control has been added.
			setVisible( true );
		}

		/**
		 * Underline is not a Font style here, so it is shown with HTML u tags. For example, an
		 * underlined preview gets the text <html><u>TeXtO</u></html>. The background color comes
		 * from the label's paintComponent, not from this method.
		 */
		final void UpdateExemple()
		{
			io_exemple.setFont( io_font );
			io_exemple.setForeground( io_foreground );
			io_exemple.setText(
					new StringBuffer(16).append( "<html>" )
					.append( ib_underline ? "<u>" : "" ).append( "TeXtO" ).append( ib_underline ? "</u>" : "" )
					.append( "</html>" )
					.toString() );
		}

		final void UpdateFont()
		{
			// The int size widens into the float-size overload of deriveFont. The family is kept,
			// and only the style and size are replaced from the current flags and spinner value.
			io_font = io_font.deriveFont(
					( ib_italic ? Font.ITALIC : 0 ) | ( ib_bold ? Font.BOLD : 0 ) ,
					in_size );
			UpdateExemple();
			setVisible( true );
		}
	}
}
