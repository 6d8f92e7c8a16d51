/*
 * Builds a search dialog with one labelled, editable combo box per key and three buttons:
 * Anterior, Pesquisar and Proximo. Pesquisar first copies the non-blank typed values into
 * io_hmp_objeto_retornar and then calls the subclass's Search. Previous and Next are called
 * without reloading the values, so they see the map from the last Pesquisar.
 */
package lib.search;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;

import javax.swing.JPanel;

import lib.VeSVector;
import lib.graphic.VeSButton;
import lib.graphic.VeSComboBox;
import lib.graphic.VeSLabel;
import lib.graphic.window.VeSWindowResponse;

/**
 * Janela de pesquisa: uma caixa editavel por chave e os botoes Anterior, Pesquisar e Proximo.
 * Pesquisar preenche io_hmp_objeto_retornar e chama Search; as subclasses fazem a busca.
 */
@SuppressWarnings("serial")
public abstract class VeSSearchWindow extends VeSWindowResponse
{
	/**
	 * Key name to a VeSVector with the value typed or picked for it; keys left blank are absent.
	 */
	public final HashMap<String, Object> io_hmp_objeto_retornar = new HashMap<String, Object>();

	private final String[] is_key;
	private final VeSComboBox[] io_cbx_value;

	public VeSSearchWindow(String[] as_key, VeSSearchInterface[] ao_interface, boolean ab_modal)
	{
		// The height grows 30 px per key: 3 keys give 110 + 90 = 200.
		super("Pesquisar", 400, 110 + 30 * as_key.length, new JPanel(new BorderLayout(5, 5)));
		setModal(ab_modal);
		is_key = as_key;
		io_cbx_value = new VeSComboBox[as_key.length];

		JPanel lo_pnl_keys = new JPanel(new GridLayout(as_key.length, 2, 5, 5));
		for (int ln_1 = 0; ln_1 < as_key.length; ln_1++)
		{
			// ao_interface may be null, shorter than as_key or hold null entries; those keys get
			// an empty list and free typing.
			Object[] lo_values = ao_interface != null && ln_1 < ao_interface.length && ao_interface[ln_1] != null ? ao_interface[ln_1].SearchValuesGet() : null;
			io_cbx_value[ln_1] = new VeSComboBox(lo_values != null ? lo_values : new Object[0]);
			io_cbx_value[ln_1].setEditable(true);
			// Clearing the selection starts each box blank instead of on its first offered value.
			io_cbx_value[ln_1].setSelectedItem(null);
			lo_pnl_keys.add(new VeSLabel(as_key[ln_1]));
			lo_pnl_keys.add(io_cbx_value[ln_1]);
		}
		io_ctn.add(lo_pnl_keys, BorderLayout.CENTER);

		JPanel lo_pnl_buttons = new JPanel(new FlowLayout(FlowLayout.CENTER));
		lo_pnl_buttons.add(new VeSButton(0, 0, 0, 0, "Anterior", null, new ActionListener() {
			public void actionPerformed(ActionEvent ao_event) { Previous(); }
		}));
		VeSButton lo_btn_search = new VeSButton(0, 0, 0, 0, "Pesquisar", null, new ActionListener() {
			public void actionPerformed(ActionEvent ao_event) {
				// Values are loaded before Search so the subclass sees what is on screen now.
				ValuesLoad();
				Search();
			}
		});
		lo_pnl_buttons.add(lo_btn_search);
		lo_pnl_buttons.add(new VeSButton(0, 0, 0, 0, "Pr\u00f3ximo", null, new ActionListener() {
			public void actionPerformed(ActionEvent ao_event) { Next(); }
		}));
		io_ctn.add(lo_pnl_buttons, BorderLayout.SOUTH);
		// Enter runs the search.
		getRootPane().setDefaultButton(lo_btn_search);
	}

	private final void ValuesLoad()
	{
		// Clearing first keeps keys that were blanked since the last search out of the map.
		io_hmp_objeto_retornar.clear();
		for (int ln_1 = 0; ln_1 < is_key.length; ln_1++)
		{
			// The editor's item is read instead of the selection, so text typed but not yet
			// committed is still picked up.
			Object lo_value = io_cbx_value[ln_1].getEditor().getItem();
			// Text that is only spaces counts as blank, and the key is left out.
			if (lo_value != null && lo_value.toString().trim().length() > 0)
			{
				VeSVector lo_vct_value = new VeSVector();
				lo_vct_value.add(lo_value.toString().trim());
				io_hmp_objeto_retornar.put(is_key[ln_1], lo_vct_value);
			}
		}
	}

	public abstract void Previous();

	public abstract void Next();

	public abstract void Search();
}
