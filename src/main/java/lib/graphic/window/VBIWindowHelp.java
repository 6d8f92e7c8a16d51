/*
 * Shows bundled HTML help in a split pane, with a menu page on the left and content pages on the
 * right. Links clicked in either pane load into the right pane, so the menu acts as a table of
 * contents. Both start pages are class-relative resources under a folder named after the
 * application. A page that cannot be found leaves its pane empty, and a page that fails to load
 * opens an error window.
 */
package lib.graphic.window;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import lib.type.VeSString;

/**
 * Help browser with a menu pane and a main pane
 *
 */
public class VBIWindowHelp extends VeSWindowChild
{ private static final long serialVersionUID = -3693117472433127550L;
  private JEditorPane io_epn_menu;
  private JEditorPane io_epn_main;
  private BorderLayout io_bdl = new BorderLayout();
  private JSplitPane io_spp_browser;
  private String is_url_menu,
                 is_url_main;
  private URL    io_url_menu,
                 io_url_main;
  
  
  /**
   * Create
   * @param as_url URL that functions like home page.
   */
  public VBIWindowHelp(final String as_url)
  { super("Help Informations", 35, 35, 600, 400, true, true, true, true);
    io_epn_menu = new JEditorPane();
    io_epn_main = new JEditorPane();
    // Both editors sit in scroll panes, so long pages scroll inside their half.
    io_spp_browser = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(io_epn_menu),new JScrollPane(io_epn_main));
    io_spp_browser.setOneTouchExpandable(true);
    io_spp_browser.setDividerLocation(200);
    io_spp_browser.setContinuousLayout(true);
    io_spp_browser.setBounds(0, 25, 350, 200);
    io_epn_menu.setEditable(false);
    // Only ACTIVATED events (clicks) navigate; hover events are ignored.
    io_epn_menu.addHyperlinkListener(new HyperlinkListener()
                                     { public void hyperlinkUpdate(HyperlinkEvent e)
                                       { if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
                                           UrlSet(io_epn_main, e.getURL());
                                       }
                                     });
    io_epn_main.setEditable(false);
    // Links inside content pages also stay in the content pane.
    io_epn_main.addHyperlinkListener(new HyperlinkListener()
                                     { public void hyperlinkUpdate(HyperlinkEvent e)
                                       { if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED)
                                           UrlSet(io_epn_main, e.getURL());
                                       }
                                     });
    io_ctn.setLayout(io_bdl);
    io_ctn.add(io_spp_browser);
    
    // set menu
    is_url_menu = VeSString.AcentoTirar(VBIWindowMain.ApplicationNameGet().replace('$', 's')) + "/" + VeSString.AcentoTirar(VBIWindowMain.ApplicationNameGet().replace('$', 's')) + ".html";
    io_url_menu = getClass().getResource(is_url_menu);
    UrlSet(io_epn_menu, io_url_menu);
    
    // set home
    is_url_main = VeSString.AcentoTirar(VBIWindowMain.ApplicationNameGet().replace('$', 's')) + "/" + VeSString.AcentoTirar(as_url);
    // A null result here or for the menu leaves that pane blank, because UrlSet ignores null.
    io_url_main = getClass().getResource(is_url_main);
    UrlSet(io_epn_main, io_url_main);
  }

  /**
   * Open local url page
   * @param io_epn Pane that shows the page
   * @param lo_url Page to open; ignored when null
   */
  private void UrlSet(final JEditorPane io_epn, final URL lo_url)
  { if(lo_url != null)
    { setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      // The finally block restores the default cursor whether loading succeeds or fails.
      try
      { io_epn.setPage(lo_url); }
      catch(IOException ex)
      { new VeSWindowException(ex); }
      finally
      { setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR)); }
    }
  }
}
