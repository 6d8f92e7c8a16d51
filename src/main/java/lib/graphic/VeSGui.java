/*
 * Shared Swing styling constants plus a helper that switches Metal themes while the program runs.
 * Colours, logical fonts and etched borders are interface constants, so any class can reach them
 * by implementing the interface or by qualifying the name. The four MetalTheme constants are
 * passed to VeSGuiUtil.ThemeSet. It records the choice, installs it on MetalLookAndFeel, and then
 * refreshes every Frame and every component registered through RegisterComponentForLookUpdate.
 * Components outside any Frame's tree must be registered before a theme change to be restyled, and
 * the static list keeps them reachable until they are unregistered.
 */
package lib.graphic;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Frame;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.EtchedBorder;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;
import javax.swing.plaf.metal.MetalTheme;

public interface VeSGui
{

  /**
   * Constants built from an RGB triple (0-255 per channel) are fixed tints; the others are the
   * same objects as the matching java.awt.Color constants.
   */
  public static final Color COR_AMARELO          = Color.YELLOW;
  public static final Color COR_AMARELO_CLARO    = new Color( 255, 255, 204 );
  public static final Color COR_AZUL             = Color.BLUE;
  public static final Color COR_AZUL_CLARO       = new Color( 153, 204, 255 );
  public static final Color COR_BRANCO           = Color.WHITE;
  public static final Color COR_CINZA            = Color.GRAY;
  public static final Color COR_CINZA_CLARO      = Color.LIGHT_GRAY;
  public static final Color COR_CINZA_ESCURO     = Color.DARK_GRAY;
  public static final Color COR_PRETO            = Color.BLACK;
  public static final Color COR_VERDE            = Color.GREEN;
  public static final Color COR_VERDE_CLARO      = new Color( 153, 255, 153 );
  public static final Color COR_VERDE_ESCURO     = new Color( 64, 175, 31 );
  public static final Color COR_VERMELHO         = Color.RED;
  public static final Color COR_VERMELHO_CLARO   = new Color( 255, 128, 128 );
  public static final Color COR_SALMOM           = new Color( 255, 204, 153 );

  /**
   * The same Color object as COR_AMARELO; point this at another colour to restyle mandatory fields
   * without changing the plain yellow.
   */
  public static final Color COR_TEXTFIELD_OBRIGATORIO = COR_AMARELO;

  /**
   * The HELVETICA_ constants use the logical family SansSerif and the TIMESROMAN_ ones use Serif,
   * so the JRE's font mapping picks the real face on each platform; the trailing number is the
   * point size.
   */
  public static final Font HELVETICA_9        = new Font( "SansSerif", Font.PLAIN, 9 );
  public static final Font HELVETICA_10       = new Font( "SansSerif", Font.PLAIN, 10 );
  public static final Font HELVETICA_11       = new Font( "SansSerif", Font.PLAIN, 11 );
  public static final Font HELVETICA_12       = new Font( "SansSerif", Font.PLAIN, 12 );
  public static final Font HELVETICA_12_BOLD  = new Font( "SansSerif", Font.BOLD, 12 );
  public static final Font HELVETICA_13       = new Font( "SansSerif", Font.PLAIN, 13 );
  public static final Font HELVETICA_14       = new Font( "SansSerif", Font.PLAIN, 14 );
  public static final Font HELVETICA_15       = new Font( "SansSerif", Font.PLAIN, 15 );
  public static final Font HELVETICA_16       = new Font( "SansSerif", Font.PLAIN, 16 );
  public static final Font HELVETICA_17       = new Font( "SansSerif", Font.PLAIN, 17 );
  public static final Font HELVETICA_18       = new Font( "SansSerif", Font.PLAIN, 18 );
  public static final Font HELVETICA_20       = new Font( "SansSerif", Font.PLAIN, 20 );
  public static final Font HELVETICA_22       = new Font( "SansSerif", Font.PLAIN, 22 );
  public static final Font HELVETICA_24       = new Font( "SansSerif", Font.PLAIN, 24 );
  public static final Font HELVETICA_26       = new Font( "SansSerif", Font.PLAIN, 26 );
  public static final Font TIMESROMAN_9       = new Font( "Serif", Font.PLAIN, 9 );
  public static final Font TIMESROMAN_10      = new Font( "Serif", Font.PLAIN, 10 );
  public static final Font TIMESROMAN_11      = new Font( "Serif", Font.PLAIN, 11 );
  public static final Font TIMESROMAN_12      = new Font( "Serif", Font.PLAIN, 12 );
  public static final Font TIMESROMAN_12_BOLD = new Font( "Serif", Font.BOLD, 12 );
  public static final Font TIMESROMAN_13      = new Font( "Serif", Font.PLAIN, 13 );
  public static final Font TIMESROMAN_14      = new Font( "Serif", Font.PLAIN, 14 );
  public static final Font TIMESROMAN_15      = new Font( "Serif", Font.PLAIN, 15 );
  public static final Font TIMESROMAN_16      = new Font( "Serif", Font.PLAIN, 16 );
  public static final Font TIMESROMAN_17      = new Font( "Serif", Font.PLAIN, 17 );
  public static final Font TIMESROMAN_18      = new Font( "Serif", Font.PLAIN, 18 );

  /**
   * Role aliases refer to the sized fonts above, so a role is restyled by pointing one constant
   * elsewhere; FONTE_TEXTFIELD_NEGRITO is the only alias taken from the Serif family.
   */
  public static final Font FONTE_TEXTFIELD        = HELVETICA_12;
  public static final Font FONTE_TEXTFIELD_NEGRITO= TIMESROMAN_12_BOLD;
  public static final Font FONTE_LABEL            = HELVETICA_12;
  public static final Font FONTE_BUTTON           = HELVETICA_12;
  public static final Font FONTE_BUTTON_BOLD      = HELVETICA_12_BOLD;
  /**
   * The fixed-width fonts use the logical Monospaced family at 12, 10 and 16 points.
   */
  public static final Font FONTE_FIXA             = new Font( "Monospaced", Font.PLAIN, 12 );
  public static final Font FONTE_FIXA_PEQUENA     = new Font( "Monospaced", Font.PLAIN, 10 );
  public static final Font FONTE_FIXA_GRANDE      = new Font( "Monospaced", Font.PLAIN, 16 );

  /**
   * With a null highlight, EtchedBorder draws the highlight from the painted component's
   * background, brightened, and uses black for the shadow, in the default lowered style.
   */
  public static final EtchedBorder BORDA_FIXA = new EtchedBorder( null, COR_PRETO );

  /**
   * Built the same way as BORDA_FIXA but as a separate instance; BORDA_TEXTFIELD is this same
   * object, not a copy.
   */
  public static final EtchedBorder CONTORNO_PLANO   = new EtchedBorder( null, COR_PRETO );
  public static final EtchedBorder BORDA_TEXTFIELD  = CONTORNO_PLANO;

  /**
   * Stock Metal colours, used to return from one of the coloured themes.
   */
  public static final MetalTheme NORMAL_THEME = new DefaultMetalTheme();

  /**
   * Each coloured theme overrides only the three primary colours and inherits its secondary
   * colours and fonts from DefaultMetalTheme; the primaries go from dark to light in steps of 51
   * per channel, e.g. 51,102,51 then 102,153,102 then 153,204,153.
   */
  public static final MetalTheme GREEN_THEME = new DefaultMetalTheme()
  {
    // The colours are created once per theme instance, so each getter returns the same object on
    // every call.
    private final ColorUIResource io_primary1 = new ColorUIResource( 51, 102, 51 );
    private final ColorUIResource io_primary2 = new ColorUIResource( 102, 153, 102 );
    private final ColorUIResource io_primary3 = new ColorUIResource( 153, 204, 153 );

    protected ColorUIResource getPrimary1() { return io_primary1; }

    protected ColorUIResource getPrimary2() { return io_primary2; }

    protected ColorUIResource getPrimary3() { return io_primary3; }
  };

  /**
   * The red channel steps 153, 204, 255 while green and blue step 51, 102, 153.
   */
  public static final MetalTheme RED_THEME = new DefaultMetalTheme()
  {
    private final ColorUIResource io_primary1 = new ColorUIResource( 153, 51, 51 );
    private final ColorUIResource io_primary2 = new ColorUIResource( 204, 102, 102 );
    private final ColorUIResource io_primary3 = new ColorUIResource( 255, 153, 153 );

    protected ColorUIResource getPrimary1() { return io_primary1; }

    protected ColorUIResource getPrimary2() { return io_primary2; }

    protected ColorUIResource getPrimary3() { return io_primary3; }
  };

  /**
   * Red equals green in each primary, stepping 153, 204, 255, while blue steps 0, 51, 102.
   */
  public static final MetalTheme YELLOW_THEME = new DefaultMetalTheme()
  {
    private final ColorUIResource io_primary1 = new ColorUIResource( 153, 153, 0 );
    private final ColorUIResource io_primary2 = new ColorUIResource( 204, 204, 51 );
    private final ColorUIResource io_primary3 = new ColorUIResource( 255, 255, 102 );

    protected ColorUIResource getPrimary1() { return io_primary1; }

    protected ColorUIResource getPrimary2() { return io_primary2; }

    protected ColorUIResource getPrimary3() { return io_primary3; }
  };

  /**
   * A class nested in an interface is implicitly public and static, so it is used as
   * VeSGui.VeSGuiUtil without an instance.
   */
  public final class VeSGuiUtil
  {
    /**
     * Null until ThemeSet is first called; it reports only what ThemeSet stored, not what
     * MetalLookAndFeel is currently using.
     */
    private static MetalTheme THEME = null;

    /**
     * Duplicates are allowed, and ArrayList.remove drops only the first matching entry.
     */
    private static final ArrayList<Component> COMPONENTS = new ArrayList<Component>();

    public static final MetalTheme ThemeGet()
    {
      return THEME;
    }

    /**
     * The theme must be installed before LookUpdate reinstalls the look and feel, because Metal
     * reads its theme into the UI defaults when it is set; it has a visible effect only while
     * Metal is the current look and feel.
     */
    public static final void ThemeSet( MetalTheme ao_theme )
    {
      THEME = ao_theme;

      MetalLookAndFeel.setCurrentTheme( ao_theme );

      LookUpdate();
    }

    public static final void RegisterComponentForLookUpdate( Component ao_component )
    {
      COMPONENTS.add( ao_component );
    }

    public static final void UnregisterComponentForLookUpdate( Component ao_component )
    {
      COMPONENTS.remove( ao_component );
    }

    private static final void LookUpdate()
    {
      try
      {
        // Setting the current look and feel again rebuilds the UIManager defaults, and that is
        // what picks up the new Metal theme.
        UIManager.setLookAndFeel( UIManager.getLookAndFeel() );

        // New JFrames and JDialogs get title bars painted by the look and feel exactly when it can
        // supply them.
        JFrame.setDefaultLookAndFeelDecorated( UIManager.getLookAndFeel()
            .getSupportsWindowDecorations() );
        JDialog.setDefaultLookAndFeelDecorated( UIManager.getLookAndFeel()
            .getSupportsWindowDecorations() );

        Frame lo_frames[] = Frame.getFrames();

        for ( int ln_1 = 0; ln_1 < lo_frames.length; ln_1++ )
        {
          synchronized ( lo_frames[ln_1].getTreeLock() )
          {
            // The flag needs changing when a frame's undecorated state differs from decoration
            // support; for example, Metal supports decorations, so a natively decorated frame is
            // switched to undecorated to let Metal paint its title bar.
            if ( ( lo_frames[ln_1].isUndecorated() && !UIManager.getLookAndFeel()
                .getSupportsWindowDecorations() )
                || ( !lo_frames[ln_1]
                    .isUndecorated() && UIManager.getLookAndFeel().getSupportsWindowDecorations() ) )
            {
              // setUndecorated is allowed only while a frame is not displayable, so a showing
              // frame is disposed, changed and shown again; a hidden frame that is still
              // displayable keeps its current state.
              if ( lo_frames[ln_1].isShowing() )
              {
                lo_frames[ln_1].dispose();

                lo_frames[ln_1].setUndecorated( UIManager.getLookAndFeel()
                    .getSupportsWindowDecorations() );

                lo_frames[ln_1].setVisible( true );
              }
              else if ( !lo_frames[ln_1].isDisplayable() )
              {
                lo_frames[ln_1].setUndecorated( UIManager.getLookAndFeel()
                    .getSupportsWindowDecorations() );
              }
            }

            // Each frame's tree is refreshed whether or not its decoration changed.
            SwingUtilities.updateComponentTreeUI( lo_frames[ln_1] );
          }
        }

        // Registered components are refreshed after the frames; null entries are skipped but stay
        // in the list.
        for ( int ln_1 = 0; ln_1 < COMPONENTS.size(); ln_1++ )
          if ( COMPONENTS.get( ln_1 ) != null )
            SwingUtilities.updateComponentTreeUI( COMPONENTS.get( ln_1 ) );
      }
      catch ( Exception ex )
      {
        // Any failure, such as UnsupportedLookAndFeelException from reinstalling the look and
        // feel, is printed and swallowed, so ThemeSet returns normally and later frames or
        // components may be left unrefreshed.
        ex.printStackTrace();
      }
    }
  }
}
