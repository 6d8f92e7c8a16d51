/*
 * Shows an error dialog for a Throwable: the constructor picks a short message, builds a full
 * message with the stack trace, prints the full message to standard error and then optionally
 * builds the Swing layout. A database constraint explanation, when one is found in the stack text,
 * takes priority over both the caller's message and the exception's own message. The layout is a
 * grid with an icon, the short message, a swappable details row and the buttons. The details
 * button swaps the empty placeholder and the scrolling stack text in the same grid cell. The
 * window cannot be sized below 400 by 160.
 */
package lib.graphic.window;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;

import lib.database.VBIDatabaseConstraint;
import lib.graphic.VeSTextAreaAutoScroll;
import lib.type.VeSException;

/*
 * Window that shows an error message with optional details
 */
public class VBIWindowException extends VeSWindowResponse
{ private static final long serialVersionUID = -6274857063516866872L;
  /**
   * Button labels for the details toggle; the toggle compares the current name to DETALHES_ON by
   * reference, so the label must come from these constants or from the identical literal.
   */
  private static final String DETALHES_OFF = "Show details"; 
  private static final String DETALHES_ON = "Hide details";
  
  /**
   * Source of the message, the stack text and the database lookup; it must not be null, since
   * MessageCreate reads its class and first stack frame.
   */
  private final        Throwable io_throwable;
  private final        String    is_message,
                                 is_message_completed,
                                 is_database_error;
  
  /**
   * Create with only single behavior
   */
  public VBIWindowException(final Throwable ao_throwable)
  { this(null, ao_throwable); }
  
  /**
   * Create
   */
  public VBIWindowException(final String as_message, final Throwable ao_throwable)
  { this(null, as_message, ao_throwable); }
  
  /**
   * Create
   */
  public VBIWindowException(final String as_title,
                            final String as_message,
                            final Throwable ao_throwable)
  { this(as_title, as_message, ao_throwable, true); }
  
  /**
   * Create
   */
  public VBIWindowException(final String  as_title,
                            final String  as_message,
                            final Throwable ao_throwable,
                            final boolean   ab_visible)
  { super(as_title == null ? "Error" : as_title, 400, 160, new JPanel(new GridBagLayout()));
    // The order matters: the database explanation must be known before MessageCreate reads it, and
    // the full message must exist before StackSave and GraphicCreate use it.
    io_throwable = ao_throwable;
    is_database_error = VBIDatabaseConstraint.ExplanationGet(VBIDatabaseConstraint.ConstraintNameGet(VeSException.StackGet(io_throwable)));
    // The database explanation wins; otherwise the caller's text prefixes the exception text, so
    // "Save failed" with an exception message of "timeout" gives "Save failed: timeout".
    is_message = (is_database_error != null ? is_database_error : as_message == null ? VeSException.MessageGet(io_throwable) : as_message + ": " + VeSException.MessageGet(io_throwable)).trim();
    is_message_completed = MessageCreate(is_message);
    StackSave();
    GraphicCreate(ab_visible);
  }
  
  /**
   * Message create
   * @param as_message Short message
   * @return Message followed by the stack trace
   */
  protected String MessageCreate(final String as_message)
  { String ls_message;
    
    ls_message = as_message;
    // For a blank message, it falls back to the exception's simple class name plus the class,
    // method and line of the first stack frame.
    if(ls_message == null || ls_message.trim().length() == 0) ls_message = "Unknowed problem:\n"+io_throwable.getClass().getName().substring(io_throwable.getClass().getName().lastIndexOf('.')+1)+"@"+io_throwable.getStackTrace()[0].getClassName()+"."+io_throwable.getStackTrace()[0].getMethodName()+"("+io_throwable.getStackTrace()[0].getLineNumber()+")";
    // A database explanation replaces whatever message was built above.
    if(is_database_error != null) ls_message = is_database_error + "\n";
    // The stack text always follows a blank line, so the details show both the message and the
    // trace.
    ls_message += "\n" + VeSException.StackGet(io_throwable);
    
    return ls_message.trim();
  }
  
  /**
   * Print the complete message to standard error
   */
  private final void StackSave()
  { System.err.println(is_message_completed);
  }
  
  /**
   * Graphic create
   * @param ab_visible Visible window
   */
  protected void GraphicCreate(final boolean ab_visible)
  { if(ab_visible)
    { final JPanel         lo_panel;
      final VeSTextAreaAutoScroll lo_details;

      // create detalhes item
      lo_panel = new JPanel(null);
      // Holds the full message and stays out of the grid until the toggle swaps it in for the
      // empty placeholder.
      lo_details = new VeSTextAreaAutoScroll(0,0,0,0, is_message_completed, false);
      // A zero width lets the grid decide the width, while the details row asks for 180 pixels of
      // height.
      lo_details.setPreferredSize(new Dimension(0, 180));
      lo_details.setFocusable(true);

      //create icon and message
      io_ctn.add(new JLabel(VBIImage.dialog_error_48x48) {
        {
          // Reserves a fixed 60 by 60 cell around the 48 pixel icon.
          setPreferredSize(new Dimension(60, 60));
        }
      },
      new GridBagConstraints(0, 0, 1, 1, 0,0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      io_ctn.add(new JPanel(new BorderLayout())
      {
        {
          add(new JTextArea(is_message)
          {
            {
              // Copies the label font and the container background so that the read-only text area
              // looks like a label but can still wrap several lines.
              setFont(new JLabel().getFont());
              setBackground(io_ctn.getBackground());
              setEditable(false);
              setFocusable(false);
            }
          },
          BorderLayout.CENTER);
        }
      },
      new GridBagConstraints(1, 0, 1, 1, 100, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(18, 5, 10, 10), 0, 0));

      // Row 1 spans both columns and takes all extra height; it starts with the empty panel so the
      // dialog opens compact.
      io_ctn.add(lo_panel,
      new GridBagConstraints(0, 1, 2, 1, 100, 100,  GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
      //create button container
      io_ctn.add(new JPanel(new BorderLayout())
      {
        {
          add(new JPanel()
          {
            {
              add(new JButton(new AbstractAction("OK")
              {
                @Override
                public void actionPerformed(ActionEvent e)
                { dispose(); }
              })
              {
                {
                  // Binds Enter while focus is anywhere inside the button to the button's own
                  // action.
                  getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0), "action");
                  getActionMap().put("action", getAction());
                }
              });
              add(new JButton(new AbstractAction("Show details")
              {
                @Override
                public void actionPerformed(final ActionEvent ae)
                { final boolean lb_detalhes;
                  
                  // toggle details
                  lb_detalhes = DETALHES_ON == getValue(NAME);
                  // If the label shows "Hide details", the details are visible, so they are hidden
                  // and the label returns to "Show details".
                  putValue(NAME, lb_detalhes ? DETALHES_OFF : DETALHES_ON);

                  //swap empty panel and details
                  io_ctn.remove(lb_detalhes ? lo_details : lo_panel);
                  io_ctn.add(lb_detalhes ? lo_panel : lo_details,
                             new GridBagConstraints(0, 1, 2, 1, 100, 100,  GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 5, 0, 5), 0, 0));
                  // Packing and recentering after the swap let the dialog grow or shrink around
                  // the new row; it is resizable only while the details are shown.
                  pack();
                  ToCenter();
                  setResizable(! lb_detalhes);
                  repaint();
                }
              })
              {
                {
                  getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER,0), "action");
                  getActionMap().put("action", getAction());
                }
              });
            }
          }, BorderLayout.EAST);
        }
      }, new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.SOUTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      pack();
      ToCenter();
      setVisible(ab_visible);
    }
  }
  
  /*****************************************************************************
   * -> GETS && SETS                                                           *
   *****************************************************************************/
  @Override
  public final void setBounds(int an_x, int an_y, int an_width, int an_height)
  { an_width  = an_width >= 400 ? an_width : 400;
    // Clamps every resize to the same minimum of 400 by 160 that the constructor asks for, so a
    // request of 300 by 500 becomes 400 by 500.
    an_height = an_height >= 160 ? an_height : 160;
    super.setBounds(an_x, an_y, an_width, an_height);
  }
}
