package lib.graphic;

import javax.swing.JComboBox;

/**
 * Caixa de selecao com posicao, tamanho e itens informados na construcao. Fica sem tipo de item,
 * pois recebe modelos de String e listas de Object.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class VeSComboBox extends JComboBox
{
	public VeSComboBox()
	{
		// An empty list at position 0,0 and size 0, for a layout manager or a later setBounds to
		// place.
		this(new Object[0]);
	}

	public VeSComboBox(Object[] ao_items)
	{
		this(0, 0, 0, 0, ao_items);
	}

	public VeSComboBox(int an_x, int an_y, int an_width, int an_height, Object[] ao_items)
	{
		super(ao_items);
		setBounds(an_x, an_y, an_width, an_height);
		setFont(VeSGui.FONTE_TEXTFIELD);
	}
}
