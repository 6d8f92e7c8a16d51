package lib.graphic;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import lib.graphic.button.VeSButtonCadastrar;
import lib.graphic.window.VBIWindowMessage;
import lib.graphic.window.VeSWindowResponse;

/**
 * Modal pick list filled by a query. The chosen row goes either into text fields or into one cell
 * of an external table, and only one of the two targets is set. If the query returns no rows, the
 * window shows an error and never builds its components.
 */
public class VeSListOfValues extends VeSWindowResponse
{
	private static final String TITLE         = "Selecionar uma linha da lista";
	private static final int DEFAULT_WIDTH    = 430;
	private static final int DEFAULT_HEIGHT   = 365;

	private VeSTextField io_txf_pesquisa;
	private VeSButtonCadastrar io_btn_confirmar;

	private final VeSTable io_tbl_externa;
	private VeSTable io_tbl_pesquisa;
	private VeSComboBox io_cbx_pesquisa;

	private final Vector<Vector<Object>> io_vct_dados = new Vector<Vector<Object>>();
	private final Vector<VeSTextField> io_vct_campos;

	private Object[][] io_coluna_tabela = null;

	private final int in_linha;
	private final int in_coluna;
	private final int in_coluna_retorno;
	private int in_coluna_pesquisa;
	private final int[] in_coluna_adicional;

	/**
	 * <P>Método: VeSListOfValues </P>
	 * <P>Contrutor público. </P>
	 * Esse construtor é utilizado para pegar informações para serem atribuídas em {@link VeSTextField}
	 * @param as_query Select da tabela a utilizadar na lista de valores (ResultSet)
	 * @param aux_vct_campos Vetor de campos de texto a alimentar com as informações selecionadas
	 * @param an_colunas_tamanho Array com o tamanho das colunas (deve ser equivalente ao número de colunas utilizadas em as_query)
	 * @param an_width Largura da janela
	 * @param an_height Altura da janela
	 * @param an_coluna_retorno índice da coluna a retornar. Caso 0, retornará todas as colunas
	 */
	public VeSListOfValues(String as_query, Vector<VeSTextField> aux_vct_campos, int[] an_colunas_tamanho, int an_width, int an_height, int an_coluna_retorno)
	{
		// A search column of -1 marks the case where no initial search column was given.
		// ColunaPesquisaGet returns it unchanged until a row is confirmed.
		this(as_query, aux_vct_campos, an_colunas_tamanho, an_width, an_height, an_coluna_retorno, -1);
	}

	/**
	 * <P>Método: VeSListOfValues </P>
	 * <P>Contrutor público. </P>
	 * Esse construtor é utilizado para pegar informações para serem atribuídas em {@link VeSTextField}
	 * @param as_query Select da tabela a utilizadar na lista de valores (ResultSet)
	 * @param aux_vct_campos Vetor de campos de texto a alimentar com as informações selecionadas
	 * @param an_colunas_tamanho Array com o tamanho das colunas (deve ser equivalente ao número de colunas utilizadas em as_query)
	 * @param an_width Largura da janela
	 * @param an_height Altura da janela
	 * @param an_coluna_retorno índice da coluna a retornar. Caso 0, retornará todas as colunas
	 * @param an_coluna_pesquisa índice da coluna de filtro inicial
	 */
	public VeSListOfValues(String as_query, Vector<VeSTextField> aux_vct_campos, int[] an_colunas_tamanho, int an_width, int an_height, int an_coluna_retorno, int an_coluna_pesquisa)
	{
		// Text-field mode. The external table is null, and new int[1] is a single zero that is
		// only read in table mode.
		this(as_query, aux_vct_campos, null, 0, 0, an_colunas_tamanho, new int[1], an_width, an_height, an_coluna_retorno, an_coluna_pesquisa);
	}

	/**
	 * <P>Método: VeSListOfValues </P>
	 * <P>Contrutor público. </P>
	 * Esse construtor é utilizado para pegar informações e atribui-las à uma célula de uma tabela
	 * @param as_query Select da tabela a utilizadar na lista de valores (ResultSet)
	 * @param ao_tb_table Tabela onde as informações serão atribuídas
	 * @param an_linha linha da célula a alimentar com a informação selecionada na lista de valores
	 * @param an_coluna coluna da célula a alimentar com a informação selecionada na lista de valores
	 * @param an_colunas_tamanho Array com o tamanho das colunas a ser utilizado na lista de valores (deve ser equivalente ao número de colunas utilizadas em as_query)
	 * @param an_colunas_adicionais Inteiro, com índices das colunas a serem atribuídas em ao_tb_table [normalmente para códigos]
	 */
	public VeSListOfValues( String as_query, VeSTable ao_tb_table, int an_linha, int an_coluna, int[] an_colunas_tamanho, int[] an_colunas_adicionais)
	{
		// Table mode. With a return column of 0, the cell gets query column 0 and each additional
		// column k gets query column k+1.
		this(as_query, null, ao_tb_table, an_linha, an_coluna, an_colunas_tamanho, an_colunas_adicionais, DEFAULT_WIDTH, DEFAULT_HEIGHT, 0, 0);
	}

	/**
	 * <P>Método: VeSListOfValues </P>
	 * <P>Contrutor privado utilizando todos os parâmetros possíveis. </P>
	 * <P>- Esse construtor é utilizado para pegar informações para serem atribuídas em {@link VeSTextField}</P>
	 * <P>- Esse construtor é utilizado para pegar informações e atribui-las à uma célula de uma tabela</P>
	 * @param as_query Select da tabela a utilizadar na lista de valores (ResultSet)
	 * @param aux_vct_campos Vetor de campos de texto a alimentar com as informações selecionadas
	 * @param ao_tbl_externa Tabela onde as informações serão atribuídas
	 * @param an_linha linha da célula a alimentar com a informação selecionada na lista de valores
	 * @param an_coluna coluna da célula a alimentar com a informação selecionada na lista de valores
	 * @param an_colunas_tamanho Array com o tamanho das colunas a ser utilizado na lista de valores (deve ser equivalente ao número de colunas utilizadas em as_query)
	 * @param an_colunas_adicionais inteiro, com índices das colunas a serem atribuídas em ao_tb_table [normalmente para códigos]
	 * @param an_width Largura da janela
	 * @param an_height Altura da janela
	 * @param an_coluna_retorno índice da coluna a retornar
	 * @param an_coluna_pesquisa índice da coluna de filtro inicial
	 * @throws IllegalArgumentException
	 */
	private VeSListOfValues(String as_query, Vector<VeSTextField> aux_vct_campos, VeSTable ao_tbl_externa, int an_linha, int an_coluna, int[] an_colunas_tamanho, int[] an_colunas_adicionais, int an_width, int an_height, int an_coluna_retorno, int an_coluna_pesquisa)
	{
		super(TITLE, an_width, an_height);

		io_vct_campos         = aux_vct_campos;
		io_tbl_externa        = ao_tbl_externa;
		in_linha              = an_linha;
		in_coluna             = an_coluna;
		in_coluna_adicional   = an_colunas_adicionais;
		in_coluna_retorno     = an_coluna_retorno;
		in_coluna_pesquisa    = an_coluna_pesquisa;

		// This must run before WindowComponentCreate, because the column names and rows it loads
		// feed the combo box and the table model.
		ParameterTableLoad(as_query, an_colunas_tamanho);

		// With an empty result the window gets no components, and Load and Filtrar must never be
		// reached.
		if (io_vct_dados.size() > 0)
		{
			WindowComponentCreate(an_width, an_height);
		}
		else
		{
			VBIWindowMessage.ErrorShow("Lista de Valores", "ATENÇÃO: Não há lista de valores disponível");
		}
	}

	/**
	 * <P>Método: WindowComponentCreate </P>
	 * <P>Cria e customiza os componentes da janela. </P>
	 * @param an_width Largura da janela
	 * @param an_height Altura da janela
	 */
	private final void WindowComponentCreate(int an_width, int an_height)
	{
		io_txf_pesquisa = new VeSTextField(20, 11, 140, 25); // campo de texto na tela
		io_txf_pesquisa.addKeyListener(new KeyListener()
			{
				public void keyPressed(KeyEvent ao_evt)
				{
					if (ao_evt.getKeyCode() == KeyEvent.VK_ENTER) // a tecla enter foi teclada
					{
						io_btn_confirmar.doClick(); // clique no botão de confirmar
					}
					else
					{
						if (ao_evt.getKeyCode() == KeyEvent.VK_DOWN || ao_evt.getKeyCode() == KeyEvent.VK_UP)
						{ // verificação pra saber se foi teclada a seta para baixo ou para cima
							TabelaLinhaSelecionar(ao_evt.getKeyCode()); // alterar a linha de acordo com uma das setas
						}
					}
				}

				public void keyReleased(KeyEvent ao_evt)
				{
					// Enter and the arrow keys are left to keyPressed. Any other key refilters the
					// table and selects the first match, so Enter confirms the first hit.
					if (ao_evt.getKeyCode() != KeyEvent.VK_ENTER && ao_evt.getKeyCode() != KeyEvent.VK_DOWN && ao_evt.getKeyCode() != KeyEvent.VK_UP)
					{
						io_tbl_pesquisa.removeAll();
						Filtrar();

						if (io_tbl_pesquisa.getRowCount() > 0)
						{
							io_tbl_pesquisa.setRowSelectionInterval(0, 0);
						}
					}
				}

				public void keyTyped(KeyEvent evt){}
			}
		);
		getContentPane().add(io_txf_pesquisa); // campo de pesquisa

		// The combo box indices follow the query column order. Filtrar uses the selected index
		// directly as the column index in each row.
		io_cbx_pesquisa = new VeSComboBox(165, 10, 130, 25, ColumnTableNameGet()); // add combo box
		if (in_coluna_pesquisa >= 0)
		{
			io_cbx_pesquisa.setSelectedIndex(in_coluna_pesquisa); // coluna de filtro inicial
		}
		io_cbx_pesquisa.addActionListener(new AbstractAction()
			{
				public void actionPerformed(ActionEvent e)
				{
					Filtrar();
				}
			}
		);
		getContentPane().add(io_cbx_pesquisa);

		io_tbl_pesquisa = new VeSTable(io_vct_dados, io_coluna_tabela); // tabela
		// Escape closes the window from any focused child of the root pane.
		getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "lo_act_table");
		getRootPane().getActionMap().put("lo_act_table", new AbstractAction() {public void actionPerformed(ActionEvent ao_evt) {dispose();}});
		// Enter inside the table confirms through the same action as the OK button.
		io_tbl_pesquisa.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "io_act_table");
		io_tbl_pesquisa.getActionMap().put("io_act_table", io_act_generic);
		io_tbl_pesquisa.addMouseListener(new MouseAdapter()
			{
				public final void mouseClicked(MouseEvent evt)
				{
					if (evt.getClickCount() > 1)
					{
						io_btn_confirmar.doClick();
					}
				}
			}
		);

		JScrollPane lo_scp_pesquisa = new JScrollPane(io_tbl_pesquisa);
		lo_scp_pesquisa.setBounds(20, 45, an_width - 40, an_height - 115);
		getContentPane().add(lo_scp_pesquisa); // adiciona a tabela no painel

		// The button is created after the listeners that call doClick on it. A key or click can
		// only arrive once the window is visible, and by then the button exists.
		io_btn_confirmar = new VeSButtonCadastrar(an_width - 120, an_height - 65, io_act_generic);
		io_btn_confirmar.setText("OK");
		getContentPane().add(io_btn_confirmar);
		setVisible(true); // torna a janela visivel
	}

	/**
	 * <P>Método: ParameterTableLoad </P>
	 * <P>Carrega os dados via query na tabela, criando suas colunas. </P>
	 * @param as_query Select da tabela a utilizar na lista de valores (ResultSet)
	 * @param an_colunas_tamanho Array com o tamanho das colunas a ser utilizado na lista de valores (deve ser equivalente ao número de colunas utilizadas em as_query)
	 * @throws IllegalArgumentException
	 */
	@SuppressWarnings("finally")
	private final void ParameterTableLoad(String as_query, int[] an_colunas_tamanho) throws IllegalArgumentException
	{
		lib.database.VeSListOfValues lo_list_of_values = null;
		ResultSet lo_rst_pesquisa = null;

		try
		{
			lo_list_of_values = new lib.database.VeSListOfValues();
			lo_rst_pesquisa = lo_list_of_values.Select(as_query);
			final int ln_coluna_select = lo_rst_pesquisa.getMetaData().getColumnCount();
			// Six descriptor slots per column: name, UI class id, checkbox flag, width, minimum
			// and maximum.
			io_coluna_tabela = new Object[ln_coluna_select][6];

			// Widths are matched to the query columns one to one. For example, 3 selected columns
			// with 2 widths throws an exception before any rows are read.
			if ( an_colunas_tamanho.length != ln_coluna_select ) // verificação para ver se array de tamanho está correto
			{
				throw new IllegalArgumentException("Cada coluna deve ter o seu tamanho."+'\n'+
				                                   "Número de colunas notificadas no select: "+ln_coluna_select+'\n'+
				                                   "Número de colunas com tamanho informado: "+an_colunas_tamanho.length);
			}

			for (int ln_coluna = 0; ln_coluna < ln_coluna_select; ln_coluna++) // cria as colunas
			{
				io_coluna_tabela[ln_coluna][0] = lo_rst_pesquisa.getMetaData().getColumnName(ln_coluna + 1); // nome coluna
				io_coluna_tabela[ln_coluna][1] = null; // ajustes de uiclassid
				io_coluna_tabela[ln_coluna][2] = new Boolean(false); // boleano para inserir uma checkbox na coluna
				io_coluna_tabela[ln_coluna][3] = new Integer(an_colunas_tamanho[ln_coluna]); // tamanho coluna
				io_coluna_tabela[ln_coluna][4] = null; // valor mínimo da coluna
				io_coluna_tabela[ln_coluna][5] = null; // valor máximo da coluna
			}

			while (lo_rst_pesquisa.next()) // adiciona os valores das colunas
			{
				Vector<Object> lo_vct_dados_auxiliar = new Vector<Object>();
				for (int ln_coluna = 0; ln_coluna < ln_coluna_select; ln_coluna++)
				{
					// SQL NULL becomes an empty string, so the filter and Load can call toString
					// on every cell.
					lo_vct_dados_auxiliar.add((lo_rst_pesquisa.getString(ln_coluna + 1) == null) ? "" : lo_rst_pesquisa.getString(ln_coluna + 1));
				}
				io_vct_dados.add(lo_vct_dados_auxiliar);
			}
		}
		catch(IllegalArgumentException ex){throw ex;}
		catch(Exception ex){throw new IllegalArgumentException(ex);}
		finally {lo_list_of_values.Close(lo_rst_pesquisa);}
	}

	/**
	 * <P>Método: ColumnTableNameGet </P>
	 * <P>Obtém o array de strings com as descrições dos campos [são colocados na {@link VeSComboBox io_cbx_pesquisa}]. </P>
	 * @return os nomes das colunas da tabela
	 */
	private final String[] ColumnTableNameGet()
	{
		String[] ls_column_name = new String[io_coluna_tabela.length];
		for (int ln_coluna = 0; ln_coluna < io_coluna_tabela.length; ln_coluna++)
		{
			ls_column_name[ln_coluna] = io_coluna_tabela[ln_coluna][0].toString();
		}
		return ls_column_name;
	}

	/**
	 * <P>Método: Load </P>
	 * <P>Copia os valores da linha selecionada para os campos de texto ou para a tabela externa e fecha a janela. </P>
	 * @param an_row Linha selecionada na lista de valores
	 */
	private final void Load(int an_row)
	{
		// getSelectedRow returns -1 when nothing is selected. In that case the user is prompted
		// and focus returns to the search field.
		if (an_row >= 0 && io_tbl_pesquisa.getRowCount() > 0)
		{
			if (io_vct_campos != null)
			{
				if (in_coluna_retorno == 0)
				{
					// With a return column of 0, field i receives column i. The vector must not
					// have more fields than the query has columns.
					for (int ln_coluna = 0; ln_coluna < io_vct_campos.size(); ln_coluna++)
					{
						if (io_tbl_pesquisa.getValueAt(an_row, ln_coluna) != null)
						{
							io_vct_campos.elementAt(ln_coluna).setText(io_tbl_pesquisa.getValueAt(an_row, ln_coluna).toString());
						}
					}
				}
				else
				{
					// Only the first text field is filled, with the chosen column.
					io_vct_campos.elementAt(0).setText(io_tbl_pesquisa.getValueAt(an_row, in_coluna_retorno).toString());
				}
			}
			else if (io_tbl_externa != null)
			{
				io_tbl_externa.setValueAt(io_tbl_pesquisa.getValueAt(an_row, 0).toString(), in_linha, in_coluna);

				for (int ln_coluna = 0; ln_coluna < in_coluna_adicional.length; ln_coluna++)
				{
					io_tbl_externa.setValueAt(io_tbl_pesquisa.getValueAt(an_row, ln_coluna+1).toString(), in_linha, in_coluna_adicional[ln_coluna]);
				}
			}
			dispose();
		}
		else
		{
			VBIWindowMessage.ErrorShow("Lista de Valores","Selecione a linha com a informação a ser copiada");
			io_txf_pesquisa.requestFocus();
		}
	}

	/**
	 * <P>Método: Filtrar </P>
	 * <P>Filtra a tabela utilizando a informação do campo de texto. </P>
	 */
	private final void Filtrar()
	{
		try
		{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			final Vector<Object> lo_vct_dados_pesquisa = new Vector<Object>(); // vetor de pesquisa

			for( int ln_linha = 0; ln_linha < io_vct_dados.size(); ln_linha++ ) // linha
			{
				// The match is case-insensitive substring matching on the chosen column. The
				// length check only rejects values shorter than the search text, which contains
				// already does. An empty search text keeps every row.
				if (io_vct_dados.elementAt(ln_linha).elementAt(io_cbx_pesquisa.getSelectedIndex()).toString().length() >= io_txf_pesquisa.getText().length() &&
					io_vct_dados.elementAt(ln_linha).elementAt(io_cbx_pesquisa.getSelectedIndex()).toString().toUpperCase().contains(io_txf_pesquisa.getText().toUpperCase())) // este um if que filtra para busca de acordo com campo text/textarea
				{
					// The original row vectors are reused, not copied, so io_vct_dados stays the
					// full unfiltered set.
					lo_vct_dados_pesquisa.add(io_vct_dados.elementAt(ln_linha)); // adiciona como um vetor de vetor os dados filtrados
				}
			}
			io_tbl_pesquisa.setDataVector(lo_vct_dados_pesquisa); // seta valores no vetor de dados selecionados e chama eventos relacionados.
			io_tbl_pesquisa.repaint(); // redesenha a tabela
		}
		finally
		{
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * <P>Método: TabelaLinhaSelecionar </P>
	 * <P>De acordo com a seta teclada, seleciona a linha de acima ou abaixo daquela que está selecionada. </P>
	 */
	private final void TabelaLinhaSelecionar(int an_tecla)
	{
		// If the table itself has focus, its own arrow-key handling moves the selection, and a
		// second move here is skipped.
		if (!io_tbl_pesquisa.isFocusOwner())
		{
			final int an_linha_atual =  io_tbl_pesquisa.getSelectedRow(); // define linha atual
			switch (an_tecla)
			{
				case KeyEvent.VK_UP: // tecla "seta para cima" foi digitada
					if (an_linha_atual>0)
					{
						io_tbl_pesquisa.getSelectionModel().setSelectionInterval(an_linha_atual-1, an_linha_atual-1); // seleciona a linha de cima
					}
					break;

				case KeyEvent.VK_DOWN: // tecla "seta para baixo" foi digitada (KeyEvent.DOWN)
					// At the last row, or with no rows, Down does nothing. With no selection, -1+1
					// selects row 0.
					if (an_linha_atual<io_tbl_pesquisa.getRowCount()-1)
					{
						io_tbl_pesquisa.getSelectionModel().setSelectionInterval(an_linha_atual+1, an_linha_atual+1); // seleciona a linha da baixo
					}
					break;
			}
			VeSTable.ScrollToVisible(io_tbl_pesquisa, io_tbl_pesquisa.getSelectedRow(), io_tbl_pesquisa.getSelectedColumn());
		}
	}

	public final int ColunaPesquisaGet()
	{
		return in_coluna_pesquisa;
	}

	/**
	 * The current search column is saved before Load, because Load may dispose the window.
	 */
	private final Action io_act_generic = new AbstractAction() { public final void actionPerformed(ActionEvent ao_evt) {in_coluna_pesquisa = io_cbx_pesquisa.getSelectedIndex(); Load(io_tbl_pesquisa.getSelectedRow());}};
}
