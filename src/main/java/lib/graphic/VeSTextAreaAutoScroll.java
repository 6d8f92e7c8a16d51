package lib.graphic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyListener;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
 * VeSTextAreaAutoScroll Text Area with automatic Scroll in Movement <br>
 * 
 */
public final class VeSTextAreaAutoScroll
  extends VeSPanel
  implements VeSGui
{
  private final JTextArea io_txa_text = new JTextArea();
  private final JScrollPane io_spn_pane = new JScrollPane();
  private final int in_text_length_maximum;
  /**
   * 100 * 1024 * 1000 = 102,400,000 characters.
   */
  private static final int TEXT_LENGTH_MAXIMUM_DEFAULT = 100 * 1024 * 1000;

  /**
   * Builder class 
   */
  public VeSTextAreaAutoScroll()
  {
    this(TEXT_LENGTH_MAXIMUM_DEFAULT);
  }

  /**
   * Builder class 
   * @param an_text_length_maximum Maximum size of text string
   */
  public VeSTextAreaAutoScroll(final int an_text_length_maximum)
  {
    // Zero location and size; callers set bounds later.
    this(an_text_length_maximum, 0, 0, 0, 0);
  }

  /**
   * Builder class 
   * @param an_x Coordinate x to the component on the screen
   * @param an_y Coordinate y to the component on the screen
   * @param an_width Measure The width of the component
   * @param an_height Measure The height of the component
   */
  public VeSTextAreaAutoScroll(int an_x, int an_y, int an_width, int an_height)
  {
    this(TEXT_LENGTH_MAXIMUM_DEFAULT, an_x, an_y, an_width, an_height);
  }

  /**
   * Builder class 
   * @param an_text_length_maximum Maximum size of text string
   * @param an_x Coordinate x to the component on the screen
   * @param an_y Coordinate y to the component on the screen
   * @param an_width Measure The width of the component
   * @param an_height Measure The height of the component
   */
  public VeSTextAreaAutoScroll(final int an_text_length_maximum, final int an_x, int an_y, final int an_width, final int an_height)
  {
    this(an_text_length_maximum, an_x, an_y, an_width, an_height, null, true);
  }

  /**
   * Builder class 
   * @param an_x Coordinate x to the component on the screen
   * @param an_y Coordinate y to the component on the screen
   * @param an_width Measure The width of the component
   * @param an_height Measure The height of the component
   * @param as_text initial text
   * @param ab_editable text boolean editable
   */
  public VeSTextAreaAutoScroll(int an_x, int an_y, int an_width, int an_height, String as_text, boolean ab_editable)
  {
    this(TEXT_LENGTH_MAXIMUM_DEFAULT, an_x, an_y, an_width, an_height, as_text, ab_editable);
  }

  /**
   * Builder class 
   * @param an_text_length_maximum Maximum size of text string
   * @param an_x Coordinate x to the component on the screen
   * @param an_y Coordinate y to the component on the screen
   * @param an_width Measure The width of the component
   * @param an_height Measure The height of the component
   * @param as_text initial text
   * @param ab_editable text boolean editable
   */
  public VeSTextAreaAutoScroll(int an_text_length_maximum, int an_x, int an_y, int an_width, int an_height, String as_text, boolean ab_editable)
  {
    this(an_text_length_maximum, an_x, an_y, an_width, an_height, as_text, ab_editable,
         ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
  }

  /**
   * Builder class 
   * @param an_x Coordinate x to the component on the screen
   * @param an_y Coordinate y to the component on the screen
   * @param an_width Measure The width of the component
   * @param an_height Measure The height of the component
   * @param as_text initial text
   * @param ab_editable text boolean editable
   * @param an_vertical_police Vertical Scroll Policy
   * @param an_horizontal_police Horizontal Scroll Policy
   */
  public VeSTextAreaAutoScroll(int an_x, int an_y, int an_width, int an_height, String as_text, boolean ab_editable, int an_vertical_police, int an_horizontal_police)
  {
    this(TEXT_LENGTH_MAXIMUM_DEFAULT, an_x, an_y, an_width, an_height, as_text, ab_editable, an_vertical_police, an_horizontal_police);
  }

  /**
   * Builder class 
   * @param an_text_length_maximum Maximum size of text string
   * @param an_x Coordinate x to the component on the screen
   * @param an_y Coordinate y to the component on the screen
   * @param an_width Measure The width of the component
   * @param an_height Measure The height of the component
   * @param as_text initial text
   * @param ab_editable text boolean editable
   * @param an_vertical_police Vertical Scroll Policy
   * @param an_horizontal_police Horizontal Scroll Policy
   */
  public VeSTextAreaAutoScroll(int an_text_length_maximum, int an_x, int an_y, int an_width, int an_height, String as_text, boolean ab_editable, int an_vertical_police, int an_horizontal_police)
  {
    super(an_x, an_y, an_width, an_height);
    // Zero is accepted and turns trimming off; only negative values are rejected, and then the
    // final field is never set.
    if(an_text_length_maximum >= 0)
    {
      in_text_length_maximum = an_text_length_maximum;
      setLayout(new BorderLayout());
      add(io_spn_pane, BorderLayout.CENTER);
      io_spn_pane.setHorizontalScrollBarPolicy(an_horizontal_police);
      io_spn_pane.setVerticalScrollBarPolicy(an_vertical_police);
      io_spn_pane.getVerticalScrollBar().setFocusable(false);
      io_spn_pane.getHorizontalScrollBar().setFocusable(false);
      // With no horizontal scrollbar, long lines wrap instead of being cut off.
      if(an_horizontal_police == ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER)
        io_txa_text.setLineWrap(true);
      io_txa_text.setEditable(ab_editable);
      io_spn_pane.setViewportView(io_txa_text);
      io_spn_pane.setAutoscrolls(true);
      // Called last so the trimming and caret move see the final length limit and the text area
      // already in the viewport.
      setText(as_text);
    }else
      throw new IllegalArgumentException("Maximum text length (" + an_text_length_maximum + ") invalid");
  }

  /**
   * Change Text Line 
   * @param as_text New text set
   */
  public final void setText(final String as_text)
  {
    io_txa_text.setText(as_text);
    LengthPositionSet();
  }

  /**
   * Append Text Line 
   * @param as_text New text append
   */
  public final void append(final String as_text)
  {
    try{
      io_txa_text.append(as_text);
      // Any failure while appending or trimming is swallowed, so a caller never sees an exception
      // from append.
      LengthPositionSet();
    }catch(Throwable twb)
    {
    }
  }

  /**
   * @return (String) Content Text Line
   */
  public final String getText()
  {
    return io_txa_text.getText();
  }

  /**
   * Add KeyListener 
   * @param ao_kl KeyListener
   */
  @Override public final void addKeyListener(KeyListener ao_kl)
  {
    io_txa_text.addKeyListener(ao_kl);
  }

  /**
   * Get all added KeyListeners 
   * @return (KeyListener[]) Array
   */
  @Override public final KeyListener[] getKeyListeners()
  {
    return io_txa_text.getKeyListeners();
  }
  /**
   * Re-entry guard: setText inside LengthPositionSet must not trigger another trim on the same
   * thread.
   */
  boolean LengthPositionSet = false;

  /**
   * Set Caret Positions 
   */
  private final synchronized void LengthPositionSet()
  {
    if(!LengthPositionSet)
    {
      LengthPositionSet = true;
      try
      {
        StringBuilder ls_text = new StringBuilder(io_txa_text.getText());
        int ln_length = ls_text.length();
        // Once over the limit, only the newest half of the limit is kept, so trimming runs again
        // only after another half-limit of growth; with a limit of 1000 and 1200 characters, the
        // last 500 remain.
        if(ln_length > in_text_length_maximum && in_text_length_maximum > 0)
        {
          io_txa_text.setText(ls_text.substring(ln_length - (in_text_length_maximum / 2)));
          ln_length = (in_text_length_maximum / 2);
        }
        // Putting the caret at the end makes the viewport follow new text.
        io_txa_text.setCaretPosition(ln_length);
      }catch(Throwable twb)
      {
        twb.printStackTrace();
      }finally
      {
        LengthPositionSet = false;
      }
    }
  }

  /**
   * Change Foreground Color
   * @param ao_color Foreground Color
   */
  @Override public final void setForeground(Color ao_color)
  {
    super.setForeground(ao_color);
    // Checked because the superclass constructor can call these overrides before the field
    // initialisers run.
    if(io_txa_text != null)
      io_txa_text.setForeground(ao_color);
  }

  /**
   * Change Background Color
   * @param ao_color Background Color
   */
  @Override public final void setBackground(Color ao_color)
  {
    super.setBackground(ao_color);
    if(io_txa_text != null)
      io_txa_text.setBackground(ao_color);
  }

  /**
   * Change Font
   * @param ao_font Font
   */
  @Override public final void setFont(Font ao_font)
  {
    super.setFont(ao_font);
    if(io_txa_text != null)
      io_txa_text.setFont(ao_font);
  }

  /**
   * Allocate focus in JTextArea
   * @param ab_focusable True / False focus
   */
  @Override public final void setFocusable(final boolean ab_focusable)
  {
    // Only the inner text area changes; the panel itself keeps its own focusability.
    io_txa_text.setFocusable(ab_focusable);
  }
}
