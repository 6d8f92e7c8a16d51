/*
 * Builds a Swing menu bar from arrays of menu descriptors, each placed by an index path, and keeps
 * a SubMenus tree that mirrors each Swing container's children so later paths can be resolved.
 * MenuInsert first filters items by permission, then hands each descriptor to an insert method.
 * Each insert method calls MenuPositionSearch first, which leaves the target node and clamped
 * index in io_mnu_position and in_position. Actions given as a class name go through this bar's
 * actionPerformed, which instantiates that class by reflection.
 */
package lib.graphic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;

import lib.VeSUtil;
import lib.graphic.menu.VBIMenuAbstract;
import lib.graphic.menu.VeSMenuAction;
import lib.graphic.menu.VeSMenuItem;
import lib.graphic.menu.VeSMenuSeparator;
import lib.graphic.window.VBIWindowMain;

public final class VeSMenu extends JMenuBar implements VeSGui, ActionListener
{
	/**
	 * Root of the mirror tree; the constructor sets its io_menu to this bar, so top-level paths
	 * resolve to the bar itself.
	 */
	private SubMenus io_mnu = new SubMenus();
	
	/**
	 * Written by MenuPositionSearch and read by the insert method right after it, so they are
	 * meaningful only between those two calls.
	 */
	private int in_position;
	private SubMenus io_mnu_position;
	/**
	 * Parallel vectors: the item at an index here fires the class name stored at the same index in
	 * io_vct_object.
	 */
	private Vector io_vct_menuitem = new Vector();
	private Vector io_vct_object = new Vector();
	
	public VeSMenu()
	{
		io_mnu.io_menu = this;
	}
	
	public void actionPerformed(ActionEvent ae)
	{
		int ln_indice;
		
		ln_indice = io_vct_menuitem.indexOf( (JMenuItem) ae.getSource() );
		
		if ( ln_indice >= 0 )
		{
			// Each click creates a new instance through the no-argument constructor; any exception
			// is printed and the click is otherwise ignored.
			try{Class.forName( (String) io_vct_object.get(ln_indice) ).newInstance();}
			catch (Exception ex){ex.printStackTrace();}
		}
		else
		{System.err.println(getClass().getName().substring(getClass().getName().lastIndexOf('.') + 1) + " - ActionEvent executado para objeto não identificado: " + ae);}
	}
	
	public final void MenuInsert(VBIMenuAbstract[] ao_mnu)
	{
		int ln_item, ln_outro;
		
		if ( ao_mnu != null && ao_mnu.length > 0 )
		{
			for (ln_item = 0; ln_item < ao_mnu.length; ln_item++)
			{
				// A checked item is switched off and turned back on only if some entry of
				// VBIWindowMain.is_permission equals one of its permissions; when the system list
				// is null it stays off.
				if ( ao_mnu[ln_item].ib_enabled == true && ao_mnu[ln_item].is_permission != null && ao_mnu[ln_item].is_permission.length > 0 )
				{
					ao_mnu[ln_item].ib_enabled = false;
					
					if ( VBIWindowMain.is_permission != null )
					{
						permi_: for (int ln_perm_sistema = 0; ln_perm_sistema < VBIWindowMain.is_permission.length; ln_perm_sistema++)
						{
							for (int ln_perm_menu = 0; ln_perm_menu < ao_mnu[ln_item].is_permission.length; ln_perm_menu++)
							{
								if ( VBIWindowMain.is_permission[ln_perm_sistema].equals(ao_mnu[ln_item].is_permission[ln_perm_menu]) )
								{
									ao_mnu[ln_item].ib_enabled = true;
									break permi_;
								}
							}
						}
					}
					
					if ( ao_mnu[ln_item].ib_enabled == false )
					{
						// A denied item also disables every other enabled item whose position
						// gives 0 from VeSUtil.ArrayIndexOf against the denied item's position.
						for (ln_outro = 0; ln_outro < ao_mnu.length; ln_outro++)
						{
							if ( ln_outro != ln_item && ao_mnu[ln_outro].ib_enabled == true )
							{
								if ( VeSUtil.ArrayIndexOf(ao_mnu[ln_outro].in_position, ao_mnu[ln_item].in_position) == 0 )
								{ao_mnu[ln_outro].ib_enabled = false;}
							}
						}
					}
				}
			}
			
			// Items are inserted in array order, so a path may point into a menu added earlier in
			// the same array; an unknown type throws after the earlier items are already added.
			for (ln_item = 0; ln_item < ao_mnu.length; ln_item++)
			{
				if ( ao_mnu[ln_item] instanceof VeSMenuItem )
				{MenuInsert((VeSMenuItem)ao_mnu[ln_item]);}
				else if ( ao_mnu[ln_item] instanceof VeSMenuAction )
				{MenuItemInsert((VeSMenuAction)ao_mnu[ln_item]);}
				else if ( ao_mnu[ln_item] instanceof VeSMenuSeparator )
				{MenuSeparatorInsert((VeSMenuSeparator)ao_mnu[ln_item]);}
				else
				{throw new IllegalArgumentException("Objeto a inserir no menu inválido");}
			}
			validate();
		}
		else
		{throw new IllegalArgumentException("Array de menus inválido");}
	}
	
	private final void MenuInsert(VeSMenuItem ao_menu)
	{
		MenuPositionSearch(ao_menu.in_position);
		if ( io_mnu_position.io_menu instanceof JMenu )
		{
			ao_menu.io_mnu_item.setEnabled(ao_menu.ib_enabled);
			((JMenu)io_mnu_position.io_menu).add(ao_menu.io_mnu_item, in_position);
		}
		else
		{((JMenuBar)io_mnu_position.io_menu).add(ao_menu.io_mnu_item, in_position);}
		
		// A child node inserted at the same index keeps the mirror aligned with the Swing
		// children, so later paths can descend into this menu.
		io_mnu_position.io_submenus.add(in_position, new SubMenus());
		io_mnu_position.io_submenus.get(in_position).io_menu = ao_menu.io_mnu_item;
	}
	
	private final void MenuItemInsert(VeSMenuAction ao_mnu_action)
	{
		// The target is validated before anything is added: a String must name a loadable class,
		// and anything else must be an ActionListener.
		if ( ao_mnu_action.io_object instanceof String )
		{
			try{Class.forName((String)ao_mnu_action.io_object);}
			catch (ClassNotFoundException ex)
				{throw new IllegalArgumentException("Classe especificada no argumento \"ao_object\" (" + ao_mnu_action.io_object + ") inexistente");}
		}
		else
		{
			if ( !(ao_mnu_action.io_object instanceof ActionListener) )
			{
				String ls_complemento = (ao_mnu_action.is_label.length() == 0) ? "" : " para a opção \"" + ao_mnu_action.is_label + "\"";
				throw new IllegalArgumentException("Objeto especificado em \"ao_objeto\" (" + ao_mnu_action.io_object.getClass() + ") " + ls_complemento + " deve implementar a interface \"ActionListener\"");
			}
		}
		
		MenuPositionSearch(ao_mnu_action.in_position);
		if ( io_mnu_position.io_menu instanceof JMenu )
		{
			ao_mnu_action.io_mnu_action.setEnabled(ao_mnu_action.ib_enabled);
			((JMenu)io_mnu_position.io_menu).add(ao_mnu_action.io_mnu_action, in_position);
			// A null placeholder keeps indices aligned and makes MenuPositionSearch reject this
			// slot as a parent.
			io_mnu_position.io_submenus.add(in_position, null);
			
			if ( ao_mnu_action.io_object instanceof String || ao_mnu_action.io_object == this )
			{
				ao_mnu_action.io_mnu_action.addActionListener(this);
				io_vct_menuitem.add(ao_mnu_action.io_mnu_action);
				io_vct_object.add(ao_mnu_action.io_object);
			}
			else
			{ao_mnu_action.io_mnu_action.addActionListener( (ActionListener) ao_mnu_action.io_object);}
		}
		else
		{throw new IllegalArgumentException("Não é permitido inserir itens de menus na barra de menus");}
	}
	
	private final void MenuSeparatorInsert(VeSMenuSeparator ao_menuseparator)
	{
		MenuPositionSearch(ao_menuseparator.in_position);
		if ( io_mnu_position.io_menu instanceof JMenu )
		{
			((JMenu)io_mnu_position.io_menu).insertSeparator(in_position);
			io_mnu_position.io_submenus.add(in_position, null);
		}
		else
		{throw new IllegalArgumentException("Não é permitido inserir separadores na barra de menus");}
	}
	
	private final void MenuPositionSearch(int[] an_posicao)
	{
		int ln_nivel;
		String ls_posicao_editada;
		
		if ( an_posicao.length > 0 )
		{
			ls_posicao_editada = "";
			// Each level descends into the child chosen by the previous path element, and the last
			// element is used only as the insertion index. For {2, 0, 3}: start at the root, take
			// its child 2, then that node's child 0, and insert at 3.
			for (ln_nivel = 0; ln_nivel < an_posicao.length; ln_nivel++)
			{
				ls_posicao_editada += Integer.toString(an_posicao[ln_nivel]) + ".";
				
				if ( ln_nivel == 0 )
				{io_mnu_position = io_mnu;}
				else
				{
					if ( an_posicao[ln_nivel-1] < io_mnu_position.io_submenus.size() )
					{
						io_mnu_position = io_mnu_position.io_submenus.get(an_posicao[ln_nivel-1]);
						if ( !(io_mnu_position.io_menu instanceof JMenu) && !(io_mnu_position.io_menu instanceof JMenuBar) )
						{throw new IllegalArgumentException("Posição (" + ls_posicao_editada.substring(0, ls_posicao_editada.length() - 1) + ") especificada para inserção não aceita submenus");}
					}
					else
					{throw new IllegalArgumentException("Posição (" + ls_posicao_editada.substring(0, ls_posicao_editada.length() - 1) + ") fora do limite");}
				}
			}
			// The index is clamped to the end: with 2 existing children a requested 5 becomes 2,
			// while a requested 1 stays 1.
			in_position = io_mnu_position.io_submenus.size();
			if ( in_position > an_posicao[ln_nivel-1] )
			{in_position = an_posicao[ln_nivel-1];}
		}
		else
		{throw new IllegalArgumentException("Posição de inserção não especificada");}
	}
	
	private class SubMenus
	{
		/**
		 * io_submenus holds one entry per Swing child of io_menu, in the same order, with null for
		 * actions and separators.
		 */
		public MenuElement io_menu;
		public Vector<SubMenus> io_submenus = new Vector<SubMenus>();
	}
}
