/*
 * A JList that lives in its own JScrollPane and can be turned into a checkbox list whose rows are
 * toggled by mouse clicks or by index. Every constructor ends in Inicializar, which places the
 * list in the given or a new scroll pane, hides the vertical scroll bar and installs the click
 * handler, so callers add ScrollPaneGet() to their containers. CheckBoxRendererSet replaces the
 * model with Checkable rows. These are either one label per existing element or several column
 * texts per row, taken from a nested VeSVector that CheckListRenderer also reads while painting.
 * The check and uncheck methods require that call and otherwise throw NotCheckboxListException.
 */
package lib.graphic;

import java.awt.Component;
import java.awt.IllegalComponentStateException;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.UIManager;

import lib.VeSVector;

public class VeSList extends JList
{
  /**
   * Assigned only by Inicializar during construction, so the scroll-bar setters always act on this
   * pane.
   */
  private JScrollPane   io_scp;
  /**
   * Row data passed to CheckBoxRendererSet: each element is a VeSVector whose element 0 holds the
   * column texts and whose element 1 holds Boolean visibility flags; null means plain single-label
   * rows.
   */
  private VeSVector  io_vct = null;

  /**
   * Constructors without a row count keep JList's default of 8 visible rows, and those without a
   * scroll pane create a new one.
   */
  public VeSList()
  {
    Inicializar( getVisibleRowCount() );
  }

  public VeSList( Object[] ao_items )
  {
    super( ao_items );

    Inicializar( getVisibleRowCount() );
  }

  /**
   * ItemCharacter rows display their label, because the list shows each element's toString.
   */
  public VeSList( ItemCharacter[] ao_items )
  {
    super( ao_items );

    Inicializar( getVisibleRowCount() );
  }

  public VeSList( VeSVector ao_items )
  {
    super( ao_items );
    
    Inicializar( getVisibleRowCount() );
  }

  public VeSList( ListModel ao_items )
  {
    super( ao_items );
    
    Inicializar( getVisibleRowCount() );
  }

  public VeSList( int an_rows )
  {
    Inicializar( an_rows );
  }

  public VeSList( Object[] ao_items, int an_rows )
  {
    super( ao_items );
    
    Inicializar( an_rows );
  }

  public VeSList( ItemCharacter[] ao_items, int an_rows )
  {
    super( ao_items );

    Inicializar( an_rows );
  }

  public VeSList( VeSVector ao_items, int an_rows )
  {
    super( ao_items );
    
    Inicializar( an_rows );
  }

  public VeSList( ListModel ao_items, int an_rows )
  {
    super( ao_items );
    
    Inicializar( an_rows );
  }

  /**
   * These constructors make the list the viewport view of the given pane, replacing what it
   * showed; the pane must not be null.
   */
  public VeSList( int an_rows, JScrollPane ao_scp )
  {
    Inicializar( an_rows, ao_scp );
  }

  public VeSList( Object[] ao_items, int an_rows, JScrollPane ao_scp )
  {
    super( ao_items );
    
    Inicializar( an_rows, ao_scp );
  }

  public VeSList( ItemCharacter[] ao_items, int an_rows, JScrollPane ao_scp )
  {
    super( ao_items );

    Inicializar( an_rows, ao_scp );
  }

  public VeSList( VeSVector ao_items, int an_rows, JScrollPane ao_scp )
  {
    super( ao_items );
    
    Inicializar( an_rows, ao_scp );
  }

  public VeSList( ListModel ao_items, int an_rows, JScrollPane ao_scp )
  {
    super( ao_items );
    
    Inicializar( an_rows, ao_scp );
  }

  /**
   * The pane is stored before VerticalScrollSet runs, because that setter acts on io_scp.
   */
  private final void Inicializar( int an_rows, JScrollPane ao_scp )
  {
    setVisibleRowCount( an_rows );

    io_scp = ao_scp;
    io_scp.setViewportView(this);

    // The vertical bar starts hidden; call VerticalScrollSet to show it.
    VerticalScrollSet( ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER );

    Inicializar();

    // The first row is preselected based on the count of the list's AWT child components, not its
    // model rows.
    if ( getComponentCount() >= 1 )
      setSelectedIndex( 0 );
  }

  private final void Inicializar( int an_rows )
  {
    Inicializar( an_rows, new JScrollPane() );
  }

  private final void Inicializar()
  {
    // Toggling on click happens only in checkbox mode, plain or with data rows, and only while the
    // list is enabled and focusable.
    addMouseListener( new MouseAdapter()
    {
      public void mouseClicked( MouseEvent e )
      {
        if ( ( getCellRenderer() instanceof CheckListRenderer ) && isEnabled() && isFocusable() )
        {
          // locationToIndex returns the row nearest the click, so a click below the last row
          // toggles the last row.
          int ln_1 = locationToIndex( e.getPoint() );

          // The cast holds because CheckBoxRendererSet rebuilds the model from Checkable rows
          // before it installs the renderer.
          Checkable lo_item = (Checkable)getModel().getElementAt( ln_1 );
          
          lo_item.Selected( !lo_item.Selected() );

          // Only the clicked row's bounds are repainted.
          repaint( getCellBounds( ln_1, ln_1 ) );
        }
      }
    } );
  }

  /**
   * Rebuilds the model, so every row starts unchecked, and then installs the renderer, which is
   * what enables click toggling; with null, elements "a" and "b" become two CheckableItem rows
   * labelled by their toString.
   */
  public final void CheckBoxRendererSet( VeSVector ao_vct_data )
  {
    String[] ls_data = new String[getModel().getSize()];

    if ( ao_vct_data == null )
    {
      for( int ln_1 = 0; ln_1 < getModel().getSize(); ln_1++ )
        ls_data[ln_1] = getModel().getElementAt( ln_1 ).toString();

      setListData( DataCreate( ls_data ) );
    }
    else
    {
      // The renderer and the checked-value getters read rows from this vector by index, so its
      // order must match the model.
      io_vct = ao_vct_data;

      setListData( DataVectorCreate( io_vct ) );
    }
    
    setCellRenderer( new CheckListRenderer() );
  }

  public final void CheckBoxRendererSet( VeSVector ao_vct_data,
      boolean ab_check_if_only_one )
  {
    CheckBoxRendererSet( ao_vct_data );
    
    // The single row is checked only when there is exactly one row and the flag is set; with none
    // or several rows, every row stays unchecked.
    if ( ab_check_if_only_one && ( getModel().getSize() == 1 ) )
      ItemCheckStatusSet( 0, true );
  }

  /**
   * Returns column 0 of every row regardless of check state; plain CheckableItem rows fail the
   * cast, so the rows must come from a data vector.
   */
  public final String[] ValueNameGet()
  {
    String[] ls_value = new String[getModel().getSize()];
    
    for ( int ln_1 = 0; ln_1 < ls_value.length; ln_1++ )
      ls_value[ln_1] = ((CheckableItens)getModel().getElementAt( ln_1 )).toString( 0 );
    
    return ls_value;
  }

  /**
   * Returns column 0 of each checked row, like ValueNameGet.
   * CheckedValuesGet(int) returns the text of another column.
   */
  public final VeSVector CheckedValuesGet()
  {
    // Stays empty when no data vector was given, even if plain rows are checked.
    VeSVector lo_data = new VeSVector();

    if ( io_vct != null )
    {
      for ( int ln_1 = 0; ln_1 < getModel().getSize(); ln_1++ )
      {
        Checkable lo_item = (Checkable)getModel().getElementAt( ln_1 );

        if ( lo_item.Selected() )
          lo_data.add( ((CheckableItens)lo_item).toString( 0 ) );
      }
    }

    return lo_data;
  }
  
  /**
   * an_posicao selects the column; a position beyond a row's column count throws
   * ArrayIndexOutOfBoundsException.
   */
  public final VeSVector CheckedValuesGet( int an_posicao )
  {
    VeSVector lo_data = new VeSVector();

    if ( io_vct != null )
    {
      for ( int ln_1 = 0; ln_1 < getModel().getSize(); ln_1++ )
      {
        CheckableItens lo_item = (CheckableItens)getModel().getElementAt( ln_1 );

        if ( lo_item.Selected() )
          lo_data.add( lo_item.toString( an_posicao ) );
      }
    }

    return lo_data;
  }

  private final CheckableItem[] DataCreate( String[] as_lista )
  {
    CheckableItem[] lo_items = new CheckableItem[as_lista.length];

    for( int ln_1 = 0; ln_1 < as_lista.length; ln_1++ )
      lo_items[ln_1] = new CheckableItem( as_lista[ln_1] );

    return lo_items;
  }

  /**
   * Rows are read from io_vct while the count comes from ao_items, so both must be the same
   * vector, as CheckBoxRendererSet passes; only element 0 is copied, e.g. a row
   * [["10","A1"],[true,false]] gives the columns "10" and "A1".
   */
  private final CheckableItens [] DataVectorCreate( VeSVector ao_items )
  {
    VeSVector     lo_vct_dados      = null;
    VeSVector     lo_vct_text       = null;
    String[]   as_text           = null;
    CheckableItens[] lo_items           = new CheckableItens[ao_items.size()];

    for( int ln_1 = 0; ln_1 < ao_items.size(); ln_1++ )
    {
      lo_vct_dados = (VeSVector)io_vct.elementAt( ln_1 );

      lo_vct_text = (VeSVector)lo_vct_dados.elementAt( 0 );

      as_text = new String[lo_vct_text.size()];

      for ( int ln_2 = 0; ln_2 < lo_vct_text.size(); ln_2++ )
        as_text[ln_2] = lo_vct_text.elementAt( ln_2 ).toString();

      lo_items[ln_1] = new CheckableItens( as_text );
    }

    return lo_items;
  }

  /**
   * Valid indices are applied as they come, and a bad index only records an exception; with 3 rows
   * and {0, 5, 1}, rows 0 and 1 are set before the IndexOutOfBoundsException for 5 is thrown, and
   * when several indices are bad the last one's message is used.
   */
  private final void ItensCheckStatusSet( int[] an_itens, boolean ab_status )
  {
    IndexOutOfBoundsException lo_ex_out_of_bounds               = null;
    IllegalComponentStateException lo_ex_items_not_checkable    = null;

    if ( getCellRenderer() instanceof CheckListRenderer )
    {
      int ln_numero_itens = getModel().getSize();

      for ( int ln_item = 0; ln_item < an_itens.length; ln_item++ )
      {
        if ( an_itens[ln_item] < 0 )
        {
          lo_ex_out_of_bounds = new IndexOutOfBoundsException(
              "Tentativa de acesso a uma posição inferior ao intervalo permitido (< 0)" );
        }
        else if ( an_itens[ln_item] >= ln_numero_itens )
        {
          lo_ex_out_of_bounds = new IndexOutOfBoundsException(
              "Tentativa de acesso a uma posição superior ao intervalo permitido (> n)" );
        }
        else
        {
          ItemCheckStatusSet( an_itens[ln_item], ab_status );
        }
      }
    }
    else
      lo_ex_items_not_checkable = new NotCheckboxListException();

    if ( lo_ex_items_not_checkable != null )
      throw lo_ex_items_not_checkable;
    else if ( lo_ex_out_of_bounds != null )
      throw lo_ex_out_of_bounds;
  }

  /**
   * Outside checkbox mode it throws without touching any row; both exceptions here are unchecked,
   * because IllegalComponentStateException is a runtime exception.
   */
  private final void AllItensCheckStatusSet( boolean ab_status )
    throws NotCheckboxListException
  {
    IllegalComponentStateException lo_ex_items_not_checkable = null;

    if ( getCellRenderer() instanceof CheckListRenderer )
    {
      int ln_numero_itens = getModel().getSize();

      for ( int ln_item = 0; ln_item < ln_numero_itens; ln_item++ )
        ItemCheckStatusSet( ln_item, ab_status );
    }
    else
      lo_ex_items_not_checkable = new NotCheckboxListException();
    
    if ( lo_ex_items_not_checkable != null )
      throw lo_ex_items_not_checkable;
  }

  /**
   * The renderer is not checked here, so callers must ensure the rows are Checkable; only the
   * changed row is repainted.
   */
  private final void ItemCheckStatusSet( int an_item, boolean ab_status )
  {
    ((Checkable)getModel().getElementAt( an_item )).Selected( ab_status );

    repaint( getCellBounds( an_item, an_item ) );
  }

  /**
   * Besides NotCheckboxListException, this can throw IndexOutOfBoundsException after the valid
   * indices have been applied.
   */
  public final void ListBoxCheck( int[] an_itens )
    throws NotCheckboxListException
  {
    ItensCheckStatusSet( an_itens, true );
  }

  public final void ListBoxUncheck( int[] an_itens )
    throws NotCheckboxListException
  {
    ItensCheckStatusSet( an_itens, false );
  }

  public final void ListBoxCheckAll()
    throws NotCheckboxListException
  {
    AllItensCheckStatusSet( true );
  }

  public final void ListBoxUncheckAll()
    throws NotCheckboxListException
  {
    AllItensCheckStatusSet( false );
  }

  public final JScrollPane ScrollPaneGet()
  {
    return io_scp;
  }

  /**
   * Expects a ScrollPaneConstants vertical policy; JScrollPane rejects other values with
   * IllegalArgumentException.
   */
  public final void VerticalScrollSet( int an_option_scroll )
  {
    io_scp.setVerticalScrollBarPolicy( an_option_scroll );
  }

  public final void HorizontalScrollSet( int an_option_scroll )
  {
    io_scp.setHorizontalScrollBarPolicy( an_option_scroll );
  }

  /**
   * Returns the selected element when it is an ItemCharacter, and null for any other element type.
   */
  public final ItemCharacter ItemCharacterSelectedGet()
  {
    ItemCharacter lo_item_character = null;
    Object lo_selecionado           = getModel().getElementAt( getSelectedIndex() );

    if ( lo_selecionado instanceof ItemCharacter )
      lo_item_character = (ItemCharacter)lo_selecionado;

    return lo_item_character;
  }

  /**
   * As an inner class it can name the runtime class of the owning list in its message.
   */
  public final class NotCheckboxListException
    extends IllegalComponentStateException
  {
    protected NotCheckboxListException()
    {
      super( VeSList.this.getClass() +
          " Não foi setado como lista de Checkbox pelo método setCheckBoxRenderer()" );
    }
  }

  /**
   * The toggle contract for both row kinds: the one-argument Selected sets the check state and the
   * no-argument form reads it.
   */
  private interface Checkable
  {
    public void Selected( boolean ab_selected );

    public boolean Selected();
  }

  /**
   * Pairs a display label with a Character; toString returns the label, which is the text the list
   * shows.
   */
  public final static class ItemCharacter
  {
    public final String is_label;
    public final Character is_char;

    public ItemCharacter( String as_label, Character as_char )
    {
      is_label = as_label;
      is_char  = as_char;
    }

    public ItemCharacter( String as_label, char as_char )
    {
      this( as_label, new Character( as_char ) );
    }

    public final String toString()
    {
      return is_label;
    }
  }

  /**
   * A single-label row built when CheckBoxRendererSet receives null; it starts unchecked.
   */
  private final class CheckableItem
    implements Checkable
  {
    private String    is_item;
    private boolean   ib_selected;

    public CheckableItem( String as_label )
    {
      is_item = as_label;
      ib_selected = false;
    }

    public final void Selected( boolean ab_selected )
    {
      ib_selected = ab_selected;
    }

    public final boolean Selected()
    {
      return ib_selected;
    }

    public final String toString()
    {
      return is_item;
    }
  }

  /**
   * A multi-column row built from a data vector; it has no toString() override, so its texts are
   * reached through toString(int).
   */
  private final class CheckableItens
    implements Checkable
  {
    private String[]  is_item;
    private boolean   ib_selected;

    public CheckableItens( String[] as_label )
    {
      is_item = as_label;
      ib_selected = false;
    }

    public final void Selected( boolean ab_selected )
    {
      ib_selected = ab_selected;
    }

    public final boolean Selected()
    {
      return ib_selected;
    }

    public final String toString( int an_position )
    {
      return is_item[an_position];
    }
  }

  /**
   * One component is reused for every row: each call overwrites the fields and returns this, so
   * the result is valid only until the next call.
   */
  private final class CheckListRenderer extends VeSCheckBox
    implements ListCellRenderer
  {
    private VeSVector  lo_vct_dados      = null;
    private VeSVector  lo_vct_text       = null;
    private VeSVector  lo_vct_visibled   = null;
    private String[]         as_label;
    private boolean[]        ab_visibled;

    public CheckListRenderer()
    {
      // Rows use the list's text colours rather than the check box defaults, read once when the
      // renderer is created.
      this.setBackground(UIManager.getColor("List.textBackground"));
      this.setForeground(UIManager.getColor("List.textForeground"));
    }

    public final Component getListCellRendererComponent( JList ao_items, Object ao_value, int an_index,
        boolean ab_selected, boolean ab_focused )
    {
      // Labels and visibility flags come from io_vct at an_index, not from ao_value, so io_vct
      // must still match the model's rows, and element 1 must hold Boolean values.
      if ( io_vct != null )
      {
        lo_vct_dados      = (VeSVector)io_vct.elementAt( an_index );
        lo_vct_visibled   = (VeSVector)lo_vct_dados.elementAt( 1 );
        ab_visibled       = new boolean[lo_vct_visibled.size()];
        
        for ( int ln_1 = 0; ln_1 < lo_vct_visibled.size(); ln_1++ )
          ab_visibled[ln_1] = ((Boolean)lo_vct_visibled.elementAt( ln_1 )).booleanValue();
        
        lo_vct_text       = (VeSVector)lo_vct_dados.elementAt( 0 );
        as_label          = new String[lo_vct_text.size()];
        
        for ( int ln_1 = 0; ln_1 < lo_vct_text.size(); ln_1++ )
          as_label[ln_1] = lo_vct_text.elementAt( ln_1 ).toString();
        
        LabelSet( as_label, ab_visibled );
        
        // The check mark mirrors the row's check state; the list's own selection and focus flags
        // are ignored.
        setSelected( ((Checkable)ao_value).Selected() );
      }
      else
      {
        setText( ao_value.toString() );
        setSelected( ((CheckableItem)ao_value).Selected() );
      }
      
      // The enabled state and the font follow the list on every call.
      setEnabled( ao_items.isEnabled() );
      setFont( ao_items.getFont() );
      
      return this;
    }
  }
}
