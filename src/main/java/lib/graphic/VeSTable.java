/*
 * Extends JTable so that a table is configured from a per-column array of settings and filled from
 * a Vector of row Vectors, or from a row count. The constructors first collect the column names,
 * then build the model, then apply the per-column options, which install a renderer, widths and an
 * F9 list-of-values lookup. Helper methods then swap in cell editors and renderers by column name
 * or index, recolour whole rows, copy the selected rows to the system clipboard, and search
 * values. Most row operations convert view indexes to model indexes so that they still hit the
 * right rows when sorting is on.
 */
package lib.graphic;

import image.VBIImage;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractListModel;
import javax.swing.Action;
import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

import lib.VBI;
import lib.VeSUtil;
import lib.graphic.field.VeSFieldDate;
import lib.graphic.table.VeSDefaultTableCellRenderer;
import lib.graphic.table.VeSDefaultTableModel;
import lib.graphic.textfield.VeSTextFieldDecimal;
import lib.graphic.window.VeSWindowChild;
import lib.type.VeSString;

/**
 * Column configuration is read by position from io_obj_columns: index 0 is the header, index 2
 * must be a Boolean because isCellEditable casts it, and index 6 drives the F9 lookup in Lov.
 * in_count is a shared field used as the loop counter by several methods, so those loops must not
 * call each other.
 */
public class VeSTable extends JTable {
	private Vector io_vct_columns       = new Vector();
	private Vector io_vct_lov;
	private Vector io_vct_query         = new Vector();
	private VeSDefaultTableModel io_tbm_values;
	private Object[][] io_obj_columns;
	private Object[] io_obj_query;
	private String[] io_headers;
	private JList io_lst_row_header;
	private VeSDefaultTableCellRenderer io_tcr_renderer;
	private int in_count;
	private boolean ib_sorted_column;

	protected VeSTable() {
		super();
	}

	/**
	 * Delegates with sorting off; the public constructor below sets the model that every other
	 * method relies on.
	 */
	protected VeSTable(Vector ao_vct_values,Object[][] ao_obj_columns) {
		this(ao_vct_values,ao_obj_columns,false);
	}

	/**
	 * ColumnsAdd must run before the model is built, because the model takes its headers from
	 * io_vct_columns. TableOptionsSet must run after, because it installs the model and then
	 * configures the TableColumn objects that the model creates.
	 */
	public VeSTable(Vector ao_vct_values,Object[][] ao_obj_columns,boolean ab_sorted_column) {
		super();
		io_obj_columns = ao_obj_columns;
		ib_sorted_column = ab_sorted_column;
		ColumnsAdd();
		io_tbm_values = new VeSDefaultTableModel(ao_vct_values,io_vct_columns) {
			public boolean isCellEditable(int an_row,int an_column) {
				return((Boolean)io_obj_columns[an_column][2]);
			}
			// Reports the class of the first non-null value in the column, scanning from the top.
			// For example, rows {null, 5} give Integer, and a column with every value null gives
			// Object.
			public Class getColumnClass(int an_index_column) {
				Object lo_class = null;
				return(an_index_column >= 0 && an_index_column <= getColumnCount() && (lo_class = FirstRowFilledGet(an_index_column)) != null ? lo_class.getClass() : Object.class);
			}
		};
		TableOptionsSet();
	}

	public VeSTable(int an_row,Object[][] ao_obj_columns) {
		this(an_row,ao_obj_columns,false);
	}

	/**
	 * Builds an empty model with an_rows rows. This model does not override getColumnClass here,
	 * unlike the Vector-based constructor.
	 */
	public VeSTable(int an_rows,Object[][] ao_obj_columns,boolean ab_sorted_column) {
		super();
		io_obj_columns = ao_obj_columns;
		ib_sorted_column = ab_sorted_column;
		ColumnsAdd();
		io_tbm_values = new VeSDefaultTableModel(io_vct_columns,an_rows) {
			public boolean isCellEditable(int an_row,int an_column) {
				return((Boolean)io_obj_columns[an_column][2]);
			}
		};
		TableOptionsSet();
	}

	private void ColumnsAdd() {
		for(in_count =0;in_count < io_obj_columns.length;in_count++) io_vct_columns.add(io_obj_columns[in_count][0]);
	}

	/**
	 * Column reordering is turned off, so view column indexes stay equal to indexes into
	 * io_obj_columns and io_vct_query. Lov, the copy routines and ValueFind depend on that.
	 */
	private void TableOptionsSet() {
		setModel(io_tbm_values);
		setAutoResizeMode(AUTO_RESIZE_OFF);
		setAutoCreateRowSorter(ib_sorted_column);
		setRowHeight(20);
		getTableHeader().setReorderingAllowed(false);
		// Column entry: name, tooltip, editable, width, background, alignment, list-of-values query
		for(in_count=0;in_count< io_obj_columns.length;in_count++) {
			io_tcr_renderer = new VeSDefaultTableCellRenderer();
			// The entry length is checked before each optional index, so a short entry such as
			// {name, tip, editable} still works and gets the renderer defaults.
			int ln_length = io_obj_columns[in_count].length;
			if(ln_length > 1 && io_obj_columns[in_count][1] != null) io_tcr_renderer.setToolTipText(io_obj_columns[in_count][1].toString());
			if(ln_length > 3 && io_obj_columns[in_count][3] != null) {
				// A width of 0 also drops the minimum width, so the preferred width of 0 can take
				// effect and the column collapses.
				if(((Integer)io_obj_columns[in_count][3]).intValue() == 0) getColumnModel().getColumn(in_count).setMinWidth(0);
				getColumnModel().getColumn(in_count).setPreferredWidth((Integer)io_obj_columns[in_count][3]);
			}
			if(ln_length > 4 && io_obj_columns[in_count][4] != null) io_tcr_renderer.setBackground((Color)io_obj_columns[in_count][4]);
			if(ln_length > 5 && io_obj_columns[in_count][5] != null) io_tcr_renderer.setHorizontalAlignment(Integer.parseInt(io_obj_columns[in_count][5].toString()));
			// One entry is added per column, null when there is no lookup, so
			// io_vct_query.elementAt(column) in Lov matches the column index.
			io_vct_query.add(ln_length > 6 ? io_obj_columns[in_count][6] : null);
			if(ln_length > 6 && io_obj_columns[in_count][6] != null) {
				// The same F9 binding is put again for each column that has a lookup. It acts
				// table-wide, and Lov decides per selected column whether anything happens.
				getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F9,0),"ListOfValues");
				getActionMap().put("ListOfValues",ListOfValues);
			}
			getColumnModel().getColumn(in_count).setCellRenderer(io_tcr_renderer);
		}
		addKeyListener(new KeyAdapter() {
			public final void keyReleased(KeyEvent ao_event) {
				// Ctrl+C is handled on key release, not through the action map.
				if (ao_event.isControlDown() && ao_event.getKeyCode() == KeyEvent.VK_C) CopyWithOrganize();
			}
		});
	}

	/**
	 * Each non-null cell of each selected row becomes one line, CRLF-terminated: the bracketed
	 * column name passed through VeSString.Align with 32 and 1, followed by the value. The view
	 * row is converted to a model row so that a sorted view copies the row the user sees.
	 */
	private final void CopyWithOrganize() {
		Object lo_valor;
		StringBuilder ls_conteudo  = new StringBuilder();
		for (int ln_linha = 0; ln_linha < getSelectedRowCount(); ln_linha++) {
			int[] ln_indice_linha_selecionada = getSelectedRows();
			for (int ln_coluna = 0; ln_coluna < getColumnCount(); ln_coluna++) {
				if((lo_valor = getModel().getValueAt(convertRowIndexToModel(ln_indice_linha_selecionada[ln_linha]),ln_coluna)) != null) {
					ls_conteudo.append(new StringBuilder(String.valueOf(VeSString.Align("[" + getColumnName(ln_coluna) + "]",32,1))).append(lo_valor == null ? "" : lo_valor).toString());
					ls_conteudo.append("\r\n");
				}
			}
		}
		Transferable lo_selecao = new StringSelection(ls_conteudo.toString());
		// StringSelection implements both Transferable and ClipboardOwner, which makes the cast
		// valid.
		CLIPBOARD.setContents(lo_selecao,(ClipboardOwner)lo_selecao);
	}

	/**
	 * Builds one colour per view row from ascending row numbers in an_line, paired by index with
	 * ao_color. For example, with 5 rows, an_line {1,3} and colours {red, blue}, the result is
	 * [null, red, null, blue, null]. Once the last colour is reached, ln_color stops advancing.
	 * The array is then pushed into every column's renderer.
	 */
	public void setForegroundLineColor(int[] an_line,Color[] ao_color) {
		int[] ln_lines = new int[getRowCount()];
		Color[] lo_color = new Color[getRowCount()];
		for(int ln_line=0,ln_color=0;ln_line < ln_lines.length;) {
			if(ln_line == an_line[ln_color]) {
				lo_color[ln_line] = ao_color[ln_color];
				if(ao_color.length-1 > ln_color) ln_color++;
			} else lo_color[ln_line] = null;
			ln_line++;
		}
		for(in_count=0;in_count<io_obj_columns.length;in_count++) {
			io_tcr_renderer = (VeSDefaultTableCellRenderer)getColumnModel().getColumn(in_count).getCellRenderer();
			io_tcr_renderer.setForegroundLineColor(lo_color);
			getColumnModel().getColumn(in_count).setCellRenderer(io_tcr_renderer);
		}
	}

	/**
	 * Works the same way as setForegroundLineColor, but feeds the per-row colours to each
	 * renderer's background.
	 */
	public void setBackgroundLineColor(int[] an_line,Color[] ao_color) {
		int[] ln_lines = new int[getRowCount()];
		Color[] lo_color = new Color[getRowCount()];
		for(int ln_line=0,ln_color=0;ln_line < ln_lines.length;) {
			if(ln_line == an_line[ln_color]) {
				lo_color[ln_line] = ao_color[ln_color];
				if(ao_color.length-1 > ln_color) ln_color++;
			} else lo_color[ln_line] = null;
			ln_line++;
		}
		for(in_count=0;in_count<io_obj_columns.length;in_count++) {
			io_tcr_renderer = (VeSDefaultTableCellRenderer)getColumnModel().getColumn(in_count).getCellRenderer();
			io_tcr_renderer.setBackgroundLineColor(lo_color);
			getColumnModel().getColumn(in_count).setCellRenderer(io_tcr_renderer);
		}
	}

	public void setCheckBox(int an_column) {
		setCheckBox(getColumnName(an_column));
	}

	/**
	 * Boolean values are drawn as a centred check box and edited with a check box. Any other value
	 * falls back to text rendering.
	 */
	public void setCheckBox(String as_column) {
		JCheckBox io_ckb_check = new JCheckBox();
		io_ckb_check.setHorizontalAlignment(JCheckBox.CENTER);
		io_ckb_check.setBackground(VeSWindowChild.COR_BRANCO);
		getColumn(as_column).setCellRenderer(new CheckBoxCellRenderer());
		getColumn(as_column).setCellEditor(new DefaultCellEditor(io_ckb_check));
	}

	public void setComboBox(int an_column,JComboBox ao_cbb_combobox) {
		setComboBox(getColumnName(an_column),ao_cbb_combobox);
	}

	public void setComboBox(String as_column,JComboBox ao_cbb_combobox) {
		getColumn(as_column).setCellEditor(new DefaultCellEditor(ao_cbb_combobox));
	}

	public void PasswordFieldSet(int an_column) {
		PasswordFieldSet(getColumnName(an_column));
	}

	public void PasswordFieldSet(String as_column) {
		VeSPasswordField lo_tx_password = new VeSPasswordField();
		lo_tx_password.setBorder(null);
		getColumn(as_column).setCellRenderer(new PasswordCellRenderer());
		getColumn(as_column).setCellEditor(new DefaultCellEditor(lo_tx_password));
	}

	public void setTextField(int an_column,JTextField ao_tf_campo) {
		setTextField(getColumnName(an_column),ao_tf_campo);
	}

	/**
	 * Setting the click count to 10 means a mouse double-click does not open this editor. Editing
	 * still starts from the keyboard or programmatically.
	 */
	public void setTextField(String as_column,JTextField ao_tf_campo) {
		DefaultCellEditor cell_editor = new DefaultCellEditor(ao_tf_campo);
		cell_editor.setClickCountToStart(10);
		getColumn(as_column).setCellEditor(cell_editor);
	}

	/**
	 * Defaults to no mask and 2 decimal places.
	 */
	public void setTextFieldDecimal(int an_column) {
		setTextFieldDecimal(getColumnName(an_column),null,2);
	}

	public void setTextFieldDecimal(int an_column,String as_mask,int an_casas_decimais) {
		setTextFieldDecimal(getColumnName(an_column),as_mask,an_casas_decimais);
	}

	public void setTextFieldDecimal(String as_column) {
		setTextFieldDecimal(as_column,null,2);
	}

	public void setTextFieldDecimal(String as_column,String as_mask,int an_casas_decimais) {
		getColumn(as_column).setCellEditor(new TextFieldDecimalCellEditor(as_mask,an_casas_decimais));
	}

	public void setFormattedTextField(int an_column) {
		setFormattedTextField(getColumnName(an_column));
	}

	public void setFormattedTextField(int an_column,String as_mask) {
		setFormattedTextField(getColumnName(an_column),as_mask);
	}

	public void setFormattedTextField(String as_column) {
		setFormattedTextField(as_column,null);
	}

	public void setFormattedTextField(String as_column,String as_mask) {
		getColumn(as_column).setCellEditor(new FormattedTextFieldCellEditor(as_mask));
	}

	public void setTextFieldDate(int an_column) {
		setTextFieldDate(getColumnName(an_column));
	}

	public void setTextFieldDate(int an_column,String as_mask) {
		setTextFieldDate(getColumnName(an_column),as_mask);
	}

	public void setTextFieldDate(String as_column) {
		setTextFieldDate(as_column,null);
	}

	public void setTextFieldDate(String as_column,String as_mask) {
		getColumn(as_column).setCellEditor(new TextFieldDateCellEditor(as_mask));
	}

	public TableCellRenderer setIcon(int an_column,int an_alignment,VBIImage ao_icon) {
		return(setIcon(getColumnName(an_column),an_alignment,ao_icon,null));
	}

	public TableCellRenderer setIcon(int an_column,int an_alignment,VBIImage ao_icon,Color ao_color) {
		return(setIcon(getColumnName(an_column),an_alignment,ao_icon,ao_color));
	}

	/**
	 * The IconCellRenderer constructor installs itself on the column. The returned renderer is the
	 * same object that is already in place.
	 */
	public TableCellRenderer setIcon(String as_column,int an_alignment,VBIImage ao_icon,Color ao_color) {
		return(new IconCellRenderer(as_column,an_alignment,ao_icon,ao_color));
	}

	public void setDataVector(Vector ao_vct_values) {
		// With sorting enabled, the row count is set to the new size before the data vector is
		// replaced.
		if (ib_sorted_column) io_tbm_values.setRowCount(ao_vct_values.size());
        io_tbm_values.setDataVector(ao_vct_values,io_vct_columns);
        revalidate();
	}

	public void RowCountSet(int an_rows) {
		io_tbm_values.setRowCount(an_rows);
		revalidate();
	}

	public void setSelectedCell(int an_line,int an_column) {
		setRowSelectionInterval(an_line,an_line);
		setColumnSelectionInterval(an_column,an_column);
	}

	public void addRow(Vector ao_vct_line) {
		io_tbm_values.addRow(ao_vct_line);
	}

	public void addRow() {
		io_tbm_values.addRow(new Vector(io_obj_columns.length));
	}

	/**
	 * an_line is a view index, converted so that the row removed under sorting is the one the user
	 * sees.
	 */
	public void removeRow(int an_line) {
		io_tbm_values.removeRow(convertRowIndexToModel(an_line));
	}

	public void setTableSinchronizeSelectionRow(JTable ao_table) {
		int ln_line_selected = getSelectedRow();
		if(ln_line_selected != ao_table.getSelectedRow()) ao_table.setRowSelectionInterval(ln_line_selected,ln_line_selected);
	}

	public void setTableSinchronizeSelectionColumn(JTable ao_table) {
		int ln_line_selected = getSelectedColumn();
		if(ln_line_selected != ao_table.getSelectedColumn()) ao_table.setColumnSelectionInterval(ln_line_selected/5,ln_line_selected/5);
	}

	/**
	 * A lookup entry is either a VeSButton, which is simply clicked, or an Object[] of {title,
	 * int[] columns, optional int[] extra columns}. For editable columns, the current editor
	 * component is handed to VeSListOfValues. Otherwise the table, row and column are passed. A
	 * missing or non-int[] third element becomes an empty array through the catch.
	 */
	private void Lov() {
		if(io_vct_query.elementAt(getSelectedColumn()) != null) {
			if(io_vct_query.elementAt(getSelectedColumn()) instanceof VeSButton) ((VeSButton)io_vct_query.elementAt(getSelectedColumn())).doClick();
			else {
				io_obj_query = (Object[])io_vct_query.elementAt(getSelectedColumn());
				if((Boolean)io_obj_columns[getSelectedColumn()][2]) {
					io_vct_lov = new Vector();
					io_vct_lov.add(getEditorComponent());
					new VeSListOfValues(io_obj_query[0].toString(),io_vct_lov,(int[])io_obj_query[1],430,365,0);
				} else {
					int[] ln_colunas_adicionais;
					try {
						ln_colunas_adicionais = (int[])io_obj_query[2];
					} catch (Exception ex) { ln_colunas_adicionais = new int[0]; }
					new VeSListOfValues(io_obj_query[0].toString(),this,getSelectedRow(),getSelectedColumn(),(int[])io_obj_query[1],ln_colunas_adicionais);
				}
			}
		}
    }

    /**
     * Both list-model methods read the io_headers field rather than a copy, so a later call
     * replaces the contents of lists returned earlier. The fixed cell height matches the table row
     * height, which keeps the list rows level with the table rows.
     */
    public JList getRowHeader(String[] ao_headers,int an_width) {
		io_headers = ao_headers;
		ListModel lm = new AbstractListModel() {
			public int getSize() { return io_headers.length; }
			public Object getElementAt(int index) { return io_headers[index]; }
		};
		io_lst_row_header = new JList(lm);
		io_lst_row_header.setBackground(UIManager.getColor(this));
		io_lst_row_header.setFixedCellWidth(an_width);
		io_lst_row_header.setFixedCellHeight(getRowHeight());
		io_lst_row_header.setCellRenderer(new RowHeaderRenderer(this));
		return(io_lst_row_header);
    }

    /**
     * Takes its border, colours and font from the table header, so the row labels match the column
     * headers.
     */
    class RowHeaderRenderer extends JLabel implements ListCellRenderer {
		RowHeaderRenderer(JTable ao_table) {
			JTableHeader header = ao_table.getTableHeader();
			setOpaque(true);
			setBorder(UIManager.getBorder("TableHeader.cellBorder"));
			setHorizontalAlignment(CENTER);
			setForeground(header.getForeground());
			setBackground(header.getBackground());
			setFont(header.getFont());
		}
		public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus) {
			setText((value == null) ? "" : value.toString());
			return this;
		}
    }

    class CheckBoxCellRenderer extends VeSDefaultTableCellRenderer {
		private VeSCheckBox io_ckb_check = new VeSCheckBox();
		public Component getTableCellRendererComponent(JTable ao_table,Object ao_value,boolean ab_selected,boolean ab_focused,int an_row,int an_column) {
			Component lo_component;
			if(ao_value instanceof Boolean) {
				io_ckb_check.setSelected((Boolean)ao_value);
				io_ckb_check.setHorizontalAlignment(JCheckBox.CENTER);
				// The check box is reused for every cell, so its background is reset on each call
				// to follow selection.
				io_ckb_check.setBackground(ab_selected ? VeSTable.this.getSelectionBackground() : getBackground());
				lo_component = io_ckb_check;
			} else lo_component = super.getTableCellRendererComponent(ao_table,(ao_value == null) ? "" : ao_value.toString(),ab_selected,ab_focused,an_row,an_column);
			return(lo_component);
		}
    }

    /**
     * String values are drawn in a reused VeSPasswordField instead of as plain text. Any other
     * value falls back to the default text rendering.
     */
    class PasswordCellRenderer extends VeSDefaultTableCellRenderer {
		private VeSPasswordField io_txf_password = new VeSPasswordField();
		public Component getTableCellRendererComponent(JTable ao_table,Object ao_value,boolean ab_selected,boolean ab_focused,int an_row,int an_column) {
			Component lo_component;
			if(ao_value instanceof String) {
				io_txf_password.setText((ao_value == null) ? "" : (String)ao_value);
				io_txf_password.setBorder(null);
				io_txf_password.setBackground(ab_selected ? VeSTable.this.getSelectionBackground() : getBackground());
				lo_component = io_txf_password;
			} else lo_component = super.getTableCellRendererComponent(ao_table,(ao_value == null) ? "" : ao_value.toString(),ab_selected,ab_focused,an_row,an_column);
			return(lo_component);
		}
    }

    /**
     * Each call to getTableCellEditorComponent creates a fresh VeSTextFieldDecimal and replaces
     * DefaultCellEditor's editorComponent and delegate. The JTextField given to super only fills
     * the slot until the first edit. The value stored back is always the field's text as a String.
     */
    class TextFieldDecimalCellEditor extends DefaultCellEditor {
		String ls_mascara;
		int ln_casas_decimais = -1;
		VeSTextFieldDecimal lo_tf_decimal;
		public TextFieldDecimalCellEditor(String as_mask,int an_casas_decimais) {
			super(new JTextField());
			ls_mascara = as_mask;
			ln_casas_decimais = an_casas_decimais;
		}
		public Component getTableCellEditorComponent(JTable ao_table,Object ao_value,boolean ab_selected,int an_row,int an_column) {
			lo_tf_decimal = new VeSTextFieldDecimal(0,0,0,0,"",ls_mascara,ln_casas_decimais);
			lo_tf_decimal.setBorder(null);
			editorComponent = lo_tf_decimal;
			delegate = new EditorDelegate() {
				public void setValue(Object value) {
					lo_tf_decimal.setText((value != null) ? value.toString() : "");
				}
				public Object getCellEditorValue() {
					return lo_tf_decimal.getText();
				}
			};
			// Registering the delegate makes an action event, such as Enter, stop editing and
			// commit the text.
			lo_tf_decimal.addActionListener(delegate);
			delegate.setValue(ao_value);
			return(lo_tf_decimal);
		}
    }

    /**
     * Uses the same replace-per-edit scheme as the decimal editor. A null mask selects the
     * VeSFieldDate constructor without a mask.
     */
    class TextFieldDateCellEditor extends DefaultCellEditor {
		String ls_mascara;
		VeSFieldDate lo_tf_date;
		public TextFieldDateCellEditor(String as_mask) {
			super(new JTextField());
			ls_mascara = as_mask;
		}
		public Component getTableCellEditorComponent(JTable ao_table,Object ao_value,boolean ab_selected,int an_row,int an_column) {
			lo_tf_date = ls_mascara == null ? new VeSFieldDate(0,0,0,0) : new VeSFieldDate(0,0,0,0,ls_mascara);
			lo_tf_date.setBorder(null);
			editorComponent = lo_tf_date;
			delegate = new EditorDelegate() {
				public void setValue(Object value) {
					lo_tf_date.setText((value != null) ? value.toString() : "");
				}
				public Object getCellEditorValue() {
					return lo_tf_date.getText();
				}
			};
			lo_tf_date.addActionListener(delegate);
			delegate.setValue(ao_value);
			return(lo_tf_date);
		}
    }

    /**
     * Uses the same replace-per-edit scheme, with a VeSFormattedTextField built with or without
     * the mask.
     */
    class FormattedTextFieldCellEditor extends DefaultCellEditor {
		String ls_mascara;
		VeSFormattedTextField lo_tf_campo;
		public FormattedTextFieldCellEditor(String as_mask) {
			super(new JTextField());
			ls_mascara = as_mask;
		}
		public Component getTableCellEditorComponent(JTable ao_table,Object ao_value,boolean ab_selected,int an_row,int an_column) {
			lo_tf_campo = ls_mascara == null ?  new VeSFormattedTextField(0,0,0,0) : new VeSFormattedTextField(0,0,0,0,ls_mascara);
			lo_tf_campo.setBorder(null);
			editorComponent = lo_tf_campo;
			delegate = new EditorDelegate() {
				public void setValue(Object value) {
					lo_tf_campo.setText((value != null) ? value.toString() : "");
				}
				public Object getCellEditorValue() {
					return lo_tf_campo.getText();
				}
			};
			lo_tf_campo.addActionListener(delegate);
			delegate.setValue(ao_value);
			return(lo_tf_campo);
		}
    }

    /**
     * This is the action that the F9 key binding in TableOptionsSet maps to.
     */
    Action ListOfValues = new AbstractAction() {
		public void actionPerformed(ActionEvent ae) {
		    Lov();
		}
    };

    /**
     * Works like CopyWithOrganize but with a width of 50. Each cell line ends in LF, and each row
     * is followed by a CRLF, which leaves a separator between rows. The text and its hex bytes are
     * also sent to VBI.Trace.
     */
    final Action CopyValues = new AbstractAction() {
		public void actionPerformed(ActionEvent ae) {
			Object lo_valor;
			StringBuilder ls_conteudo  = new StringBuilder();
			for (int ln_linha = 0; ln_linha < getSelectedRowCount(); ln_linha++) {
				int[] ln_indice_linha_selecionada = getSelectedRows();
				for (int ln_coluna = 0; ln_coluna < getColumnCount(); ln_coluna++) {
					if((lo_valor = getModel().getValueAt(convertRowIndexToModel(ln_indice_linha_selecionada[ln_linha]),ln_coluna)) != null) {
						ls_conteudo.append(new StringBuilder(String.valueOf(VeSString.Align("[" + getColumnName(ln_coluna) + "]",50,1))).append(lo_valor == null ? "" : lo_valor).append("\n").toString());
					}
				}
				ls_conteudo.append("\r\n");
			}
			VBI.Trace(ls_conteudo.toString());
			VBI.Trace(VeSUtil.ByteToHexa(ls_conteudo.toString().getBytes()));
			Transferable lo_selecao = new StringSelection(ls_conteudo.toString());
			CLIPBOARD.setContents(lo_selecao,(ClipboardOwner)lo_selecao);
		}
    };

    /**
     * The system clipboard is fetched once when the class loads and is shared by every table.
     */
    private static final Clipboard CLIPBOARD = Toolkit.getDefaultToolkit().getSystemClipboard();

    /**
     * Never sets text, so a cell shows only the icon, or nothing when the value is null or its
     * string is empty. A fixed colour, when given, overrides the selection background.
     */
    class IconCellRenderer extends JLabel implements TableCellRenderer {
    	private Color io_color = null;
    	private int in_alignment;
    	private VBIImage io_icon = null;
	    public IconCellRenderer(String as_column,int an_alignment,VBIImage ao_icon,Color ao_color) {
	    	getColumn(as_column).setCellRenderer(this);
	        setOpaque(true);
	        in_alignment = an_alignment;
	        io_icon = ao_icon;
	        io_color = ao_color;
	    }
	    public Component getTableCellRendererComponent(JTable ao_table,Object ao_value,boolean ab_selected,boolean ab_focused, int an_row,int an_column) {
	        setBackground(io_color == null ? ab_selected ? ao_table.getSelectionBackground() : ao_table.getBackground() : io_color);
	        setHorizontalAlignment(in_alignment);
	        setIcon((ao_value == null) || ao_value.toString().isEmpty() ? null : io_icon);
	        return this;
	    }
    }

    /**
     * getCellRect gives table coordinates. Subtracting the viewport's view position turns them
     * into the viewport-relative rectangle that scrollRectToVisible expects. Nothing happens when
     * the table is not directly inside a JViewport.
     */
    public static void ScrollToVisible(JTable ao_table,int an_row,int an_column) {
		if (!(ao_table.getParent() instanceof JViewport)) return;
		JViewport lo_viewport = (JViewport)ao_table.getParent();
		Rectangle lo_rect = ao_table.getCellRect(an_row,an_column,true);
		Point lo_pt = lo_viewport.getViewPosition();
		lo_rect.setLocation(lo_rect.x - lo_pt.x,lo_rect.y - lo_pt.y);
		lo_viewport.scrollRectToVisible(lo_rect);
		ao_table.validate();
	}

    /**
     * Returns null when the table has no rows or every value in the column is null.
     */
    public final Object FirstRowFilledGet(int an_index_column) {
		Object lo_obj_filled = null;
		for(int ln_row = 0;ln_row < getRowCount() && lo_obj_filled == null;) lo_obj_filled = getValueAt(ln_row++,an_index_column);
		return(lo_obj_filled);
	}

	/**
	 * Compares header names exactly and returns -1 when no column matches. Otherwise it returns
	 * the view row found by the index overload.
	 */
	public final int ValueFind(String as_column,Object ao_to_find) {
		int ln_column = 0;
		for(ln_column = 0;ln_column < getColumnCount() && !getColumnName(ln_column).equals(as_column);ln_column++);
		return(ln_column >= getColumnCount() ? -1 : ValueFind(ln_column,ao_to_find));
	}

    /**
     * ao_to_find must be non-null, because equals is called on it. The result is a view row index,
     * or -1 when nothing matches.
     */
    public final int ValueFind(int an_column,Object ao_to_find) {
		int ln_row = 0;
		for(ln_row = 0;ln_row < getRowCount() && !ao_to_find.equals(getValueAt(ln_row,an_column));ln_row++);
		return(ln_row >= getRowCount() ? -1 : ln_row);
	}
}
