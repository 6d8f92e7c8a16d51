/*
 * Abstract main class for an application that, when built in graphic mode, opens one main frame
 * with a fixed title, an optional System/Window/Help menu, an icon and a JDesktopPane (plain or
 * with a centred background image), plus an optional toolbar on top. Constructors funnel through
 * one full constructor that first runs the VBIMain setup and then, only if Graphic() is true,
 * builds the frame. The static list io_arl_show_windows and the static io_dtp are shared by all
 * instances. The Window menu actions tile, stack, cascade or iconify the windows in that list. The
 * first frame built is kept in a static field for ImageGet.
 */
package lib.graphic.window;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JToolBar;
import javax.swing.WindowConstants;

import lib.VBIApplication;
import lib.VBIMain;
import lib.graphic.VeSGui;
import lib.graphic.VeSMenu;
import lib.graphic.VeSPanel;
import lib.graphic.menu.VBIMenuAbstract;
import lib.graphic.menu.VeSMenuAction;
import lib.graphic.menu.VeSMenuItem;

public abstract class VBIWindowMain extends VBIMain implements VeSGui {
	public static final int DO_NOTHING_ON_CLOSE = WindowConstants.DO_NOTHING_ON_CLOSE;
	public static final int DISPOSE_ON_CLOSE = WindowConstants.DISPOSE_ON_CLOSE;

    public final class VBIWindowMainInternal extends JFrame implements ActionListener {
    	private static final long serialVersionUID = 9124054101553157665L;
		
		/**
		 * Uses super.setTitle, super.setResizable and super.setJMenuBar because this class's own
		 * overrides of those throw. The title is name, " - ", the given title, then " [v" +
		 * version + "]", for example "App - Vendas [v1.2]".
		 */
		private VBIWindowMainInternal(int an_x, int an_y, int an_width, int an_height, String as_application_title, boolean ab_resizable, boolean ab_menu, VBIImage ao_image) {
			super();
			
			super.setBounds(an_x, an_y, an_width, an_height);
			super.setResizable(ab_resizable);
			super.setTitle(ApplicationNameGet() + " - " + as_application_title + " [v" + ApplicationVersionGet() + "]");
			
			if (ab_menu) {
				VeSMenu lo_mnu = null;
				
				// Also stores the bar in the outer io_mnu, which is why MenuInsert works only when
				// ab_menu was true.
				io_mnu = lo_mnu = new VeSMenu();
				// Each label string holds its mnemonic as the first character and the visible text
				// after it, so "SSair" gives mnemonic 'S' and text "Sair". Each int array is a
				// position path: {1} is the second top menu and {1,0} is the first entry under it.
				lo_mnu.MenuInsert(
					new VBIMenuAbstract[] {
						new VeSMenuItem(new int[]{0}, is_sistema.substring(1), is_sistema.charAt(0), null),
							new VeSMenuAction(new int[]{0,0}, is_sistema_sair.substring(1), is_sistema_sair.charAt(0), VBIImage.sair_16x16, this),
						new VeSMenuItem(new int[]{1}, is_janela.substring(1), is_janela.charAt(0), null),
							new VeSMenuAction(new int[]{1,0}, is_janela_horizontal.substring(1), is_janela_horizontal.charAt(0), VBIImage.icone_16x16, this),
							new VeSMenuAction(new int[]{1,1}, is_janela_vertical.substring(1), is_janela_vertical.charAt(0), VBIImage.icone_16x16, this),
							new VeSMenuAction(new int[]{1,2}, is_janela_camada.substring(1), is_janela_camada.charAt(0), VBIImage.icone_16x16, this),
							new VeSMenuAction(new int[]{1,3}, is_janela_cascata.substring(1), is_janela_cascata.charAt(0), VBIImage.icone_16x16, this),
							new VeSMenuAction(new int[]{1,4}, is_janela_minimizada.substring(1), is_janela_minimizada.charAt(0), VBIImage.icone_16x16, this),
						new VeSMenuItem(new int[]{2}, is_ajuda.substring(1), is_ajuda.charAt(0), null),
							new VeSMenuAction(new int[]{2,1}, is_ajuda_sobre.substring(1), is_ajuda_sobre.charAt(0), VBIImage.zoom_mais_16x16, this)
					}
				);
				
				super.setJMenuBar(lo_mnu);
			}
			
			ImageSet((ao_image != null) ? ao_image : VBIImage.VBI_16x16);
			
			// The frame never closes on its own: the windowClosing listener below ends the whole
			// JVM with status 0.
			setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			
			addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent ao_e) {
					System.exit(0);
				}
			});
		}
		
    	@Override
    	public void actionPerformed(ActionEvent ao_e) {
    		// The action command is compared against each label with its mnemonic character
    		// dropped, so it must equal the text the menu shows.
    		final String ls_rotulo = ao_e.getActionCommand();
    		// The Janela items arrange the open windows (io_arl_show_windows) on the desktop.
    		final int ln_largura = io_dtp.getWidth(), ln_altura = io_dtp.getHeight(), ln_janelas = Math.max(1, io_arl_show_windows.size());
    		
    		// ln_janelas is kept at least 1 so the divisions below can't divide by zero. With an
    		// empty list the loops don't run at all.
    		if (ls_rotulo.equals(is_sistema_sair.substring(1)))
    			System.exit(0);
    		else if (ls_rotulo.equals(is_janela_horizontal.substring(1))) {
    			// Full-width rows with multiplication before division. Example: height 900 and 3
    			// windows give rows at y 0, 300 and 600, each 300 high.
    			for (int ln_1 = 0; ln_1 < io_arl_show_windows.size(); ln_1++)
    				JanelaLadrilhar(ln_1, 0, ln_1 * ln_altura / ln_janelas, ln_largura, ln_altura / ln_janelas);
    		} else if (ls_rotulo.equals(is_janela_vertical.substring(1))) {    			
    			// Full-height columns. Example: width 1000 and 3 windows give x 0, 333 and 666,
    			// each 333 wide.
    			for (int ln_1 = 0; ln_1 < io_arl_show_windows.size(); ln_1++)
    				JanelaLadrilhar(ln_1, ln_1 * ln_largura / ln_janelas, 0, ln_largura / ln_janelas, ln_altura);
    		} else if (ls_rotulo.equals(is_janela_cascata.substring(1))) {
    			// Each window is restored from its icon and moved 30 pixels further down and
    			// right: 0,0 then 30,30 then 60,60. Each is brought to front in turn, so the last
    			// in the list ends on top.
    			for (int ln_1 = 0; ln_1 < io_arl_show_windows.size(); ln_1++)
    				JanelaIcone(ln_1, false).setLocation(ln_1 * 30, ln_1 * 30);
    		} else if (ls_rotulo.equals(is_janela_camada.substring(1))) {    			
    			// All windows are stacked at the desktop origin, and the last one in the list ends
    			// up in front.
    			for (int ln_1 = 0; ln_1 < io_arl_show_windows.size(); ln_1++)
    				JanelaIcone(ln_1, false).setLocation(0, 0);
    		} else if (ls_rotulo.equals(is_janela_minimizada.substring(1))) {    			
    			// Iconifies every window, and each is still moved to front by JanelaIcone.
    			for (int ln_1 = 0; ln_1 < io_arl_show_windows.size(); ln_1++)
    				JanelaIcone(ln_1, true);
    		} else if (ls_rotulo.equals(is_ajuda_sobre.substring(1)))
    			ApplicationVersionGet().AboutShow();
    		else
    			System.err.println(getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + "Selecionada opção de menu (" + ls_rotulo + ") não identificada");
    	}
    	
	    /** The n-th open window, put in (true) or out of (false) its icon and brought to the front. */
	    private VeSWindowChild JanelaIcone(int an_indice, boolean ab_icone) {
	    	final VeSWindowChild lo_janela = io_arl_show_windows.get(an_indice);
	    	// A vetoed icon change is ignored: the window keeps its current state but is still
	    	// brought to front.
	    	try {
	    		lo_janela.setIcon(ab_icone);
	    	} catch (java.beans.PropertyVetoException ex) {
	    	}
	    	lo_janela.moveToFront();
	    	return lo_janela;
	    }
	    
	    /** The n-th open window on its tile: one that can't be resized keeps its size, moved within the desktop. */
	    private void JanelaLadrilhar(int an_indice, int an_x, int an_y, int an_largura, int an_altura) {
	    	final VeSWindowChild lo_janela = JanelaIcone(an_indice, false);
	    	// Resizable windows take the whole tile. Others keep their size, and the tile corner
	    	// is clamped into the desktop. Example: desktop 800 wide, window 300 wide, tile x 600
	    	// gives min(600, 500) = 500. A window wider than the desktop is pinned to 0.
	    	if (lo_janela.isResizable())
	    		lo_janela.setBounds(an_x, an_y, an_largura, an_altura);
	    	else
	    		lo_janela.setLocation(Math.max(0, Math.min(an_x, io_dtp.getWidth() - lo_janela.getWidth())), Math.max(0, Math.min(an_y, io_dtp.getHeight() - lo_janela.getHeight())));
	    }
	    
	    /**
	     * This setter and the four below it block title, resizability, menu bar and icon changes
	     * after construction. The icon goes only through the private ImageGet/ImageSet, which call
	     * the super methods.
	     */
	    @Override
	    public final void setTitle(String as_title) {
	    	throw new UnsupportedOperationException("Method unavailable");
	    }
	    
	    @Override
	    public final void setResizable(boolean ab_resizable) {
	    	throw new UnsupportedOperationException("Method unavailable");
	    }
	    
	    @Override
	    public final void setJMenuBar(JMenuBar ao_menu) {
	    	throw new UnsupportedOperationException("Method unavailable");
	    }
	    
	    @Override
	    public final Image getIconImage() {
	    	throw new UnsupportedOperationException("Method unavailable");
	    }
	    
	    @Override
	    public final void setIconImage(Image ao_image) {
	    	throw new UnsupportedOperationException("Method unavailable");
	    }
	    
	    @Override
	    public final void setVisible(boolean ab_visible) {
	    	// Showing the frame first hands it to VBIWindow.VisibleSet. Hiding skips that call.
	    	if (ab_visible)
	    		VBIWindow.VisibleSet(this);
	    	
	    	super.setVisible(ab_visible);
	    }
	    
	    private final VBIImage ImageGet() {
	    	// Returns null when the frame has no icon. Otherwise it wraps the current AWT icon in
	    	// a new VBIImage.
	    	return (super.getIconImage() == null) ? null : VBIImage.ImageCreate(super.getIconImage());
	    }
	    
	    private final void ImageSet(VBIImage ao_image) {
	    	// A null image clears the frame icon.
	    	super.setIconImage((ao_image != null) ? ao_image.getImage() : null);
	    }
    }
    
        
	/**
	 * Set once, by the first instance built in graphic mode. Later instances never replace it.
	 */
	private static VBIWindowMainInternal VBIWindowMain_2 = null;

    /**
     * Returns null until a graphic instance has been built.
     */
    public static final VBIWindowMainInternal VBIWindowMainGet() {
    	return VBIWindowMain_2;
    }
    
    public static final Toolkit TOOLKIT = Toolkit.getDefaultToolkit();
    
    public final Container io_ctn;
	/**
	 * Static, so each graphic instance replaces it for all, and a non-graphic instance sets it
	 * back to null.
	 */
	public static JDesktopPane io_dtp;
    private final VBIWindowMainInternal io_wnd;
    public final JToolBar io_tbr;
	
	/**
	 * Read by the Window menu actions in index order. Shared by every instance.
	 */
	protected static ArrayList<VeSWindowChild> io_arl_show_windows = new ArrayList<VeSWindowChild>();
    private VeSMenu io_mnu = null;
	
    /**
     * The first character of each label constant is the menu mnemonic, the rest is the shown text
     * that actionPerformed matches.
     */
    private static final String is_sistema = "SSistema";
	private static final String is_sistema_sair = "SSair";
	
	private static final String is_janela = "JJanela";
	private static final String is_janela_horizontal = "HHorizontal";
	private static final String is_janela_vertical = "VVertical";
	private static final String is_janela_camada = "LCamada";
	private static final String is_janela_cascata = "CCascata";
	private static final String is_janela_minimizada = "IMinimizada";
	
	private static final String is_ajuda = "AAjuda";
	private static final String is_ajuda_sobre = "SSobre";
	
    public static String[] is_permission = null;
    
    /**
     * Shorter constructors fill defaults: visible equals graphic, not resizable, no menu, default
     * icon, no toolbar and decorated.
     */
    public VBIWindowMain(final VBIApplication ao_application, final String[] as_arguments, final boolean ab_graphic) throws Throwable {
    	this(ao_application, as_arguments, ab_graphic, ab_graphic);
    }
    
    public VBIWindowMain(final VBIApplication ao_application, final String[] as_arguments, final boolean ab_graphic, final boolean ab_visible) throws Throwable {
    	this(ao_application, as_arguments, ab_graphic, ab_visible, false, false, null);
    }
    
    public VBIWindowMain(final VBIApplication ao_application, final String[] as_arguments, final boolean ab_graphic, final boolean ab_visible, final boolean ab_resizable, final boolean ab_menu) throws Throwable {
    	this(ao_application, as_arguments, ab_graphic, ab_visible, ab_resizable, ab_menu, null);
    }
    
    public VBIWindowMain(final VBIApplication ao_application, final String[] as_arguments, final boolean ab_graphic, final boolean ab_visible, final boolean ab_resizable, final boolean ab_menu, final VBIImage ao_image) throws Throwable {
    	this(ao_application, as_arguments, ab_graphic, ab_visible, ab_resizable, ab_menu, ao_image, null);
    }
    
    public VBIWindowMain(final VBIApplication ao_application, final String[] as_arguments, final boolean ab_graphic, final boolean ab_visible, final boolean ab_resizable, final boolean ab_menu, final VBIImage ao_image, final JToolBar ao_tb_toolbar) throws Throwable {
    	// Default bounds: position 50,50, with size equal to the screen less 200 in width and 300
    	// in height. A 1920x1080 screen gives 1720x780.
    	this(50, 50, TOOLKIT.getScreenSize().width - 200, TOOLKIT.getScreenSize().height - 300, ao_application, as_arguments, ab_graphic, ab_visible, ab_resizable, ab_menu, true, ao_image, ao_tb_toolbar);
    }
    
    public VBIWindowMain(final int an_x, final int an_y, final int an_width, final int an_heigth, final VBIApplication ao_application, final String[] as_arguments, final boolean ab_graphic, final boolean ab_visible, final boolean ab_resizable, final boolean ab_menu, final VBIImage ao_image, JToolBar ao_toolbar) throws Throwable {
    	this(an_x, an_y, an_width, an_heigth, ao_application, as_arguments, ab_graphic, ab_visible, ab_resizable, ab_menu, true, ao_image, ao_toolbar);
    }
    
    public VBIWindowMain(final int an_x, final int an_y, final int an_width, final int an_heigth, final VBIApplication ao_application, final String[] as_arguments, final boolean ab_graphic, final boolean ab_visible, final boolean ab_resizable, final boolean ab_menu, final boolean ab_decorate, final VBIImage ao_image, JToolBar ao_toolbar) throws Throwable {
    	this(an_x, an_y, an_width, an_heigth, ao_application, as_arguments, ab_graphic, ab_visible, ab_resizable, ab_menu, ab_decorate, ao_image, null, ao_toolbar);
    }
    
    public VBIWindowMain(final int an_x, final int an_y, final int an_width, final int an_heigth, final VBIApplication ao_application, final String[] as_arguments, final boolean ab_graphic, final boolean ab_visible, final boolean ab_resizable, final boolean ab_menu, final boolean ab_decorate, final VBIImage ao_image, final VBIImage ao_image_background, JToolBar ao_toolbar) throws Throwable {
    	// VBIMain must be set up first, because Graphic() below reads its result.
    	super(ao_application, as_arguments, ab_graphic);

    	if (Graphic()) {
			// These static settings affect every JFrame and JDialog created afterwards, so they
			// must come before the frame is built.
			JFrame.setDefaultLookAndFeelDecorated(ab_decorate);
    		JDialog.setDefaultLookAndFeelDecorated(ab_decorate);
    		Toolkit.getDefaultToolkit().setDynamicLayout(ab_decorate);
        	io_wnd = new VBIWindowMainInternal(an_x, an_y, an_width, an_heigth, ao_application.is_title, ab_resizable, ab_menu, ao_image);
        	if (VBIWindowMain_2 == null)
        		VBIWindowMain_2 = io_wnd;
        	io_ctn = io_wnd.getContentPane();
        	if (ao_image_background != null) {
        		io_dtp = new JDesktopPane() {
        			// Loading through ImageIcon waits for the pixels, so the width and height read
        			// in paintComponent are the real size rather than -1.
        			Image lo_image = (new ImageIcon(ao_image_background.getImage())).getImage();
        			
        			@Override
        			public final void paintComponent(Graphics ao_graphic) {
        				// When optimized drawing is off, nothing is painted, not even the
        				// background that super would draw.
        				if (isOptimizedDrawingEnabled()) {
        					super.paintComponent(ao_graphic);
        					
        					Graphics2D lo_g2d = (Graphics2D)ao_graphic.create();
        					
           					// Moves the origin to the pane centre, then back by half the image
           					// size. Example: pane 1000x800 and image 200x100 draw at 400,350.
           					lo_g2d.translate(getWidth() / 2, getHeight() / 2);
           					lo_g2d.translate(-lo_image.getWidth(null) / 2, -lo_image.getHeight(null) / 2);        					
           					lo_g2d.drawImage(lo_image, 0, 0, null);
           					// Disposing the copy made above here, then calling repaint
           					// from inside painting, schedules another paint right away, so this
           					// pane keeps repainting while it is shown.
           					lo_g2d.dispose();
           					repaint();
        				}
        			}
        		};
        		// Background colour shown around the centred image. The plain desktop uses
        		// COR_CINZA instead.
        		io_dtp.setBackground(new Color(204, 201, 196));
        	} else {
        		io_dtp = new JDesktopPane();
        		io_dtp.setBackground(COR_CINZA);
        	}
        	// Added without a constraint, the desktop fills the centre of the content pane,
        	// leaving the north edge to the toolbar.
        	io_ctn.add(io_dtp);
        	io_tbr = ao_toolbar;
        	if (io_tbr != null)
        		io_ctn.add(io_tbr, BorderLayout.NORTH);
        	// Goes through the overridden setVisible, so showing also calls VBIWindow.VisibleSet.
        	io_wnd.setVisible(ab_visible);
    	} else {
    		// Non-graphic mode leaves every window field null, so the instance methods below,
    		// which call io_wnd directly, need a graphic instance.
    		io_wnd = null;
    		io_tbr = null;
    		io_ctn = null;
    		io_dtp = null;
    	}
    }
    
    public final void BoundsSet(final int an_x, final int an_y, final int an_width, final int an_height) {
    	io_wnd.setBounds(an_x, an_y, an_width, an_height);
    }
    
    /**
     * Disposes only this frame. It does not end the JVM the way the close listener does.
     */
    public final void Close() {
    	io_wnd.dispose();
    }
    
    /**
     * Replacing the content pane drops the desktop and toolbar from view, while io_ctn still
     * refers to the old pane.
     */
    public final void ContentPaneSet(final VeSPanel ao_content_pane) {
    	io_wnd.setContentPane(ao_content_pane);
    }
    
    /**
     * The windowClosing listener added in the frame constructor still runs and exits whatever mode
     * is set here.
     */
    public final void DefaultCloseOperationSet(final int an_default_close_operation) {
    	io_wnd.setDefaultCloseOperation(an_default_close_operation);
    }
    
    public final void EnabledSet(final boolean ab_enabled) {
    	io_wnd.setEnabled(ab_enabled);
    }
    
    /**
     * Static, so it reads the icon of the first graphic frame rather than this instance's frame,
     * and needs that frame to exist.
     */
    public static final VBIImage ImageGet() {
    	return VBIWindowMain_2.ImageGet();
    }
    
    public final void ImageSet(final VBIImage ao_image) {
    	io_wnd.ImageSet(ao_image);
    }
    
    public final void LocationSet(final int an_x, final int an_y) {
    	io_wnd.setLocation(an_x, an_y);
    }
    
    /**
     * Adds entries only to a menu bar created with ab_menu true. Otherwise it throws.
     */
    protected final void MenuInsert(final VBIMenuAbstract[] ao_mnu) {
    	if (io_mnu != null)
    		io_mnu.MenuInsert(ao_mnu);
    	else
    		throw new IllegalArgumentException("VBIWindowMain instatiated with no menu");
    }
    
    /**
     * Same replacement as ContentPaneSet but accepts any Container, so io_ctn likewise still
     * refers to the previous pane.
     */
    public final void PaneContentSet(final Container ao_container) {
    	io_wnd.setContentPane(ao_container);
    }
    
    public final void SizeSet(final int an_width, final int an_height) {
    	io_wnd.setSize(an_width, an_height);
    }
    
    public final void SizeMinimumSet(final int an_width, final int an_height) {
    	io_wnd.setMinimumSize(new Dimension(an_width, an_height));
    }
    
    /**
     * True only when the frame is both visible and actually displayed on screen, unlike Visible().
     */
    public final boolean Showing() {
		return io_wnd.isShowing();
    }

    public final String TitleGet() {
		return io_wnd.getTitle();
    }
    
    public final void Validate() {
    	io_wnd.validate();
    }
    
    public final boolean Visible() {
    	return io_wnd.isVisible();
    }

    public final void Visible(final boolean ab_visible) {
    	io_wnd.setVisible(ab_visible);
    }

    public final void WindowListenerAdd(final WindowListener ao_listener) {
    	io_wnd.addWindowListener(ao_listener);
    }
}
