/*
 * Checks the Swing menu bar builder and the checkbox list. MenuInsert places each entry by an
 * array of positions: one element is a menu on the bar, two an entry inside it, three an entry
 * inside that one; an entry with children becomes a JMenu, and an action becomes an item whose
 * click hands its text as action command to the listener.
 */
package lib.graphic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JPopupMenu;

import lib.graphic.menu.VBIMenuAbstract;
import lib.graphic.menu.VeSMenuAction;
import lib.graphic.menu.VeSMenuItem;
import lib.graphic.menu.VeSMenuSeparator;

import org.junit.jupiter.api.Test;

class VeSMenuTest {

	@Test
	void buildsMenusFromPositionsAndWiresTheActions() {
		List<String> lo_clicked = new ArrayList<String>();
		ActionListener lo_listener = ao_event -> lo_clicked.add(ao_event.getActionCommand());
		// Position {0, 2} is the third entry under Arquivo; it is disabled through its field
		// before insertion.
		VeSMenuAction lo_disabled = new VeSMenuAction(new int[] {0, 2}, "Fechar", 'F', null, lo_listener);
		lo_disabled.ib_enabled = false;

		VeSMenu lo_menu = new VeSMenu();
		lo_menu.MenuInsert(new VBIMenuAbstract[] {
			new VeSMenuItem(new int[] {0}, "Arquivo", 'A', null),
			new VeSMenuAction(new int[] {0, 0}, "Abrir", 'b', null, lo_listener),
			new VeSMenuSeparator(new int[] {0, 1}),
			lo_disabled,
			new VeSMenuItem(new int[] {0, 3}, "Exportar", 'E', null),
			new VeSMenuAction(new int[] {0, 3, 0}, "PDF", 'P', null, lo_listener),
			new VeSMenuItem(new int[] {1}, "Ajuda", 'j', null)
		});

		assertEquals(2, lo_menu.getMenuCount());
		JMenu lo_arquivo = lo_menu.getMenu(0);
		assertEquals("Arquivo", lo_arquivo.getText());
		assertEquals('A', lo_arquivo.getMnemonic());
		// Abrir, the separator, Fechar and Exportar.
		assertEquals(4, lo_arquivo.getMenuComponentCount());
		assertTrue(lo_arquivo.getMenuComponent(1) instanceof JPopupMenu.Separator);
		assertFalse(lo_arquivo.getItem(2).isEnabled());
		// Exportar is a JMenu because PDF sits under it at {0, 3, 0}.
		JMenu lo_exportar = (JMenu) lo_arquivo.getItem(3);
		assertEquals("PDF", lo_exportar.getItem(0).getText());

		// doClick(0) fires without the press delay; each listener call records the item's text, as
		// the list below shows.
		lo_arquivo.getItem(0).doClick(0);
		lo_exportar.getItem(0).doClick(0);
		assertEquals(List.of("Abrir", "PDF"), lo_clicked);

		// Actions go only inside a menu, never on the bar itself.
		assertThrows(IllegalArgumentException.class, () -> lo_menu.MenuInsert(new VBIMenuAbstract[] {new VeSMenuAction(new int[] {2}, "Sair", 'S', null, lo_listener)}));
	}

	@Test
	void plainCheckboxListChecksByClickAndByIndex() {
		VeSList lo_list = new VeSList(new Object[] {"Débito", "Crédito"});
		// A null argument still installs the checkbox renderer.
		lo_list.CheckBoxRendererSet(null);
		java.awt.Rectangle lo_cell = lo_list.getCellBounds(0, 0);
		// A click just inside cell 0 checks it, ListBoxCheck checks index 1, and the loop asks the
		// renderer whether both show as selected.
		lo_list.dispatchEvent(new java.awt.event.MouseEvent(lo_list, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, 0, lo_cell.x + 1, lo_cell.y + 1, 1, false));
		lo_list.ListBoxCheck(new int[] {1});
		for (int ln_1 = 0; ln_1 < 2; ln_1++)
			assertTrue(((javax.swing.AbstractButton) lo_list.getCellRenderer().getListCellRendererComponent(lo_list, lo_list.getModel().getElementAt(ln_1), ln_1, false, false)).isSelected());
	}
}
