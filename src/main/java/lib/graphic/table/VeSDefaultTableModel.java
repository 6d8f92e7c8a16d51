/*
 * Passes its arguments straight to DefaultTableModel. The second constructor creates an_rows rows
 * of null cells under the given columns.
 */
package lib.graphic.table;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Modelo de tabela usado por VeSTable.
 */
public class VeSDefaultTableModel extends DefaultTableModel
{
	public VeSDefaultTableModel(Vector ao_vct_data, Vector ao_vct_columns)
	{
		super(ao_vct_data, ao_vct_columns);
	}

	public VeSDefaultTableModel(Vector ao_vct_columns, int an_rows)
	{
		super(ao_vct_columns, an_rows);
	}
}
