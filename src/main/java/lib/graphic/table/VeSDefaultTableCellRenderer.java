package lib.graphic.table;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderizador que aceita uma cor de fundo e uma de texto por linha. Uma linha sem cor (null ou
 * alem do fim do array) usa a cor da coluna ou da tabela.
 */
public class VeSDefaultTableCellRenderer extends DefaultTableCellRenderer
{
	private Color[] io_background_line;
	private Color[] io_foreground_line;
	private Color   io_background;
	private Color   io_foreground;

	public void setBackgroundLineColor(Color[] ao_color)
	{
		io_background_line = ao_color;
	}

	public void setForegroundLineColor(Color[] ao_color)
	{
		io_foreground_line = ao_color;
	}

	/**
	 * The colour of the column is kept here, because the line colours also go into the colour the
	 * superclass keeps for unselected cells.
	 */
	@Override
	public void setBackground(Color ao_color)
	{
		io_background = ao_color;
		super.setBackground(ao_color);
	}

	@Override
	public void setForeground(Color ao_color)
	{
		io_foreground = ao_color;
		super.setForeground(ao_color);
	}

	@Override
	public Component getTableCellRendererComponent(JTable ao_table, Object ao_value, boolean ab_selected, boolean ab_focused, int an_row, int an_column)
	{
		Color lo_background = LineColorGet(io_background_line, an_row);
		Color lo_foreground = LineColorGet(io_foreground_line, an_row);
		// Written through super so io_background and io_foreground keep the column colours;
		// this.setBackground would overwrite them with the line colour of one row.
		super.setBackground(lo_background != null ? lo_background : io_background);
		super.setForeground(lo_foreground != null ? lo_foreground : io_foreground);
		// The superclass uses these colours only for unselected cells; a selected cell takes the
		// table's selection colours. With both null it takes the table's colours.
		return super.getTableCellRendererComponent(ao_table, ao_value, ab_selected, ab_focused, an_row, an_column);
	}

	private static Color LineColorGet(Color[] ao_color, int an_row)
	{
		// A negative or out-of-range row gives null, never an exception.
		return ao_color != null && an_row >= 0 && an_row < ao_color.length ? ao_color[an_row] : null;
	}
}
