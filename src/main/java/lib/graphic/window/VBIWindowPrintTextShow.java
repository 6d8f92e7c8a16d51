/*
 * Shows a given text in a window with a Close button, an optional Save button and an optional
 * Print button, and makes itself visible once construction finishes. The shorter constructors
 * chain to the four-argument one. By default printing is enabled, saving is hidden and no printer
 * name is given. Save asks for a path, writes the text there and closes the window. Print runs on
 * its own thread and either writes the text to the named printer path or hands it to VeSPrint. The
 * window focuses Close when it opens.
 */
package lib.graphic.window;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import lib.file.VBIFile;
import lib.graphic.VeSButton;
import lib.graphic.VeSPrint;
import lib.graphic.VeSTextAreaAutoScroll;

public final class VBIWindowPrintTextShow extends VeSWindowResponse 
{
    /**
     * Kept as a field because the print thread disables it while a job runs and re-enables it
     * afterwards.
     */
    private final VeSButton             io_btn_print;    
    /**
     * Kept as a field so that Save and Print both read the text as it stands when they are
     * pressed.
     */
    private final VeSTextAreaAutoScroll io_txa_print;            
    
    public VBIWindowPrintTextShow( final String as_to_print )
    {
        this( as_to_print, true );
    }    
    
    public VBIWindowPrintTextShow( final String as_to_print, final boolean ab_printer_enabled )
    {
        this( as_to_print, ab_printer_enabled, false, null );
    }            
    
    public VBIWindowPrintTextShow( final String as_to_print, final boolean ab_printer_enabled, final boolean ab_save_enabled )
    {
        this( as_to_print, ab_printer_enabled, ab_save_enabled, null );
    }       
    
    /**
     * A null as_printer_name sends printing through VeSPrint; any other value is opened with
     * FileOutputStream and treated as the output path.
     */
    public VBIWindowPrintTextShow( final String as_to_print, final boolean ab_printer_enabled, final boolean ab_save_enabled, final String as_printer_name )
    {
        super( "Visualização de Texto", 450, 530, null );
        io_ctn.setLayout( new BorderLayout() );                
        
        io_txa_print = new VeSTextAreaAutoScroll( 0, 0, 400, 450, as_to_print, false );
        // When printing is enabled the text area cannot take focus, so keyboard focus stays on the
        // buttons.
        io_txa_print.setFocusable( !ab_printer_enabled );
        io_txa_print.setFont( FONTE_FIXA );  
        io_ctn.add( io_txa_print, BorderLayout.CENTER );                
       
        JPanel lo_pnl_buttons = new JPanel();        
        io_ctn.add( lo_pnl_buttons, BorderLayout.SOUTH );
        
        final VeSButton lo_btn_close =                
            new VeSButton( new AbstractAction( "Fechar" )
                {
                    @Override
                    public void actionPerformed( final ActionEvent ao_event)
                    {
                        dispose();
                    }
                })                       
            {{                
                // Each button maps Enter to its own action under
                // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT. Enter therefore fires the action of the
                // button that currently holds focus.
                getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put( KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "action" );
                getActionMap().put( "action", this.getAction() );
                this.setIcon( VBIImage.cancelar_22x22 );
                lo_pnl_buttons.add( this );
            }};
                    
        // Putting focus on Close when the window opens makes a plain Enter dismiss the window.
        this.addWindowListener( new WindowAdapter()
            {
                @Override
                public void windowOpened(WindowEvent e) 
                {
                    lo_btn_close.requestFocusInWindow();
                }
            } );    
        
        new VeSButton( new AbstractAction( "Salvar" )
                {
                    @Override
                    public void actionPerformed( final ActionEvent ao_event )
                    {
                        try
                        {
                            final String ls_file = VBIFile.FileToSave();
                            
                            // A null or blank path, such as from a cancelled chooser, does nothing
                            // and leaves the window open.
                            if ( ls_file != null && ls_file.trim().length() > 0 )
                            {
                                VBIFile.StringToFile( ls_file, io_txa_print.getText() , false );
                                // The window closes only after the write has returned without an
                                // exception.
                                dispose();
                            }
                        }
                        catch( final Exception e )
                        {
                            // On failure an error window is shown and this window stays open, so
                            // the user can try another path.
                            new VeSWindowException( "Problemas ao gravar arquivo", e );
                        }                                                                 
                    }                                        
                })
            {{                
                getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put( KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "action" );
                getActionMap().put( "action", this.getAction() );
                // The Save button is always built but is shown only when ab_save_enabled is true.
                this.setVisible( ab_save_enabled );
                this.setIcon( VBIImage.salvar_22x22 );
                lo_pnl_buttons.add( this );
            }};
        
        io_btn_print  = 
            new VeSButton( new AbstractAction( "Imprimir" )
                {
                    @Override
                    public void actionPerformed( final ActionEvent ao_event)
                    {
                        Print( as_printer_name );       
                    }
                })      
            {{                
            	getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put( KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "action" );
            	getActionMap().put( "action", this.getAction() );
            	// With printing off, the Print button is both disabled and hidden.
            	this.setEnabled( ab_printer_enabled );
            	this.setVisible( ab_printer_enabled );
            	this.setIcon( VBIImage.imprimir_22x22 );
            	lo_pnl_buttons.add( this );            
            }};              
            
        // Callers do not need to show the window, because the constructor does it after every
        // component has been added.
        setVisible(true);                    
    }
    
    /**
     * The job runs on a new thread so the dialog stays responsive. Disabling the button for the
     * whole run stops a second press from starting an overlapping job, and the outer finally
     * re-enables it even if printing throws.
     */
    private final void Print( final String as_printer_name )
    {
        new Thread( "VBIWindowPrintTextShow.Print" )
            {
                @Override
                public void run()
                {
                    io_btn_print.setEnabled(false);

                    try
                    {
                        // A named printer is written to directly as a file/device
                        if ( as_printer_name != null )
                        {
                            try
                            {
                                final FileOutputStream lo_file_output = new FileOutputStream( as_printer_name );

                                try
                                {
                                    // String.valueOf turns a null text into the string "null". Two
                                    // trailing newlines are appended, and the bytes use the
                                    // platform default charset.
                                    lo_file_output.write(
                                        new StringBuilder( String.valueOf( io_txa_print.getText() ) ).append( '\n' ).append( '\n' ).toString().getBytes() );
                                }
                                finally
                                {
                                    // Flush and close run even if the write fails; that exception
                                    // still reaches the catch below.
                                    lo_file_output.flush();
                                    lo_file_output.close();
                                }
                            }
                            catch( final Exception ex )
                            {
                                new VBIWindowException( "Falha na impressão", ex );
                            }
                        }
                        else new VeSPrint( io_txa_print.getText() );
                    }
                    finally
                    {
                        io_btn_print.setEnabled(true);
                    }
                }
            }.start();
    }
}
