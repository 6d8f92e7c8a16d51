/*
 * Base internal frame for the application's windows: it titles itself "<application name> -
 * <title>", uses absolute layout and registers itself on the main desktop and in the list of shown
 * windows, leaving that list in dispose. Key bindings make Escape close the frame, F1 open help
 * and Enter move focus to a registered submit button. The title can only be changed through
 * TitleSet.
 */
package lib.graphic.window;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.KeyStroke;

import lib.graphic.VeSButton;
import lib.graphic.VeSGui;

public abstract class VeSWindowChild extends JInternalFrame implements VeSGui, ActionListener{

	private static final long serialVersionUID = 8157749837439165838L;

	protected final Container  io_ctn;
	private         VeSButton io_btn_submit = null;

	public VeSWindowChild(String as_title) {
		// Default frame is 400x200 at the origin, visible, with every window decoration off.
		this(as_title, 0, 0, 400, 200, false, false, false, false, true);
	}

	public VeSWindowChild(String as_title, int an_x, int an_y, int an_width, int an_heigth, boolean ab_resizable, boolean ab_closable, boolean ab_maximizable, boolean ab_iconifiable) {
		this(as_title, an_x, an_y, an_width, an_heigth, ab_resizable, ab_closable, ab_maximizable, ab_iconifiable, true);
	}
	
	public VeSWindowChild(String as_title, int an_x, int an_y, int an_width, int an_heigth, boolean ab_resizable, boolean ab_closable, boolean ab_maximizable, boolean ab_iconifiable, boolean ab_visible) {
		
		super(new StringBuilder().append(VBIWindowMain.ApplicationNameGet()).append(" - ").append(as_title).toString(),
				ab_resizable,   //resizable
				ab_closable,    //closable
				ab_maximizable, //maximizable
				ab_iconifiable  //iconifiable
		);
		
		setFrameIcon(VBIWindowMain.ImageGet());
		setBounds(an_x, an_y ,an_width, an_heigth);

		// Registration pairs with dispose, which removes the frame from io_arl_show_windows.
		VBIWindowMain.io_dtp.add( this );
		VBIWindowMain.io_arl_show_windows.add( this );
		
		io_ctn = getContentPane();
		// A null layout means children keep the bounds they are created with.
		io_ctn.setLayout(null);
		
		try {
			setSelected(true);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		Action closeThis = new AbstractAction(){
			public void actionPerformed(ActionEvent ae) {
				VeSWindowChild.this.doDefaultCloseAction();		
			}
		};
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),"closeThis");
		getActionMap().put("closeThis", closeThis);
		
		final String ls_title = as_title;
		Action help = new AbstractAction(){
			public void actionPerformed(ActionEvent ae) {
				// Help page name is the title with spaces removed plus ".html", e.g. "Cadastro
				// Cliente" gives "CadastroCliente.html".
				Help(new StringBuilder().append(ls_title.replaceAll(" ","")).append(".html").toString());
			}
		};
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "help");
		getActionMap().put("help", help);
		
		Action submit = new AbstractAction(){
			public void actionPerformed(ActionEvent ae) {
				Submit();		
			}
		};
		// Enter only moves focus to the submit button; it does not press it.
		getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "submit");
		getActionMap().put("submit", submit);
		
		setVisible(ab_visible);
		
	}
	
	@Override
	public final void setTitle(String as_title) {
		//ignorado: o título só é alterado por TitleSet
	}
	
	public final void TitleSet(String as_title) {
		super.setTitle(as_title);
	}

	private final void Help(String as_aplicacao) {
		// The focused component's name becomes a "#" anchor in the help page; without a focus
		// owner or a name the page opens without one.
		String ls_campo = getFocusOwner() == null ? null : getFocusOwner().getName();
		if(ls_campo == null) {
			new VBIWindowHelp(as_aplicacao);
		} else {
			new VBIWindowHelp(new StringBuilder().append(as_aplicacao).append("#").append(ls_campo).toString());
		}
	}

	private final void Submit() {
		if(io_btn_submit != null) {
			io_btn_submit.requestFocus();
		}
	}

	public final void SubmitButtonSet(VeSButton ao_btn_submit) {
		io_btn_submit = ao_btn_submit;
	}

	public void actionPerformed(ActionEvent ae) {}
	
	public void dispose() {
		VBIWindowMain.io_arl_show_windows.remove(this);
		super.dispose();
	}
	
}
