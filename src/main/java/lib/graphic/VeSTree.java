package lib.graphic;

import java.util.ArrayList;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import lib.VeSUtil;
import lib.VeSVector;
import lib.graphic.tree.VeSDefaultMutableTreeNode;
import lib.graphic.window.VBIWindowMessage;
import lib.search.VeSSearchInterface;
import lib.search.VeSSearchWindow;

/**
 * Classe - Personalizar o JTree incluindo a busca de nodes e a navegacao Proximo / Anterior
 * <br>
 * 
 */
public class VeSTree
  extends JTree
{
  /**
   * The same constant is compared against in NextPrevisousAction to pick the direction, so any
   * other value means next.
   */
  private final String PREVIOUS = "Anterior";
  private final String NEXT = "Pr\u00f3ximo";
  private VeSSearchWindow io_src_filter;     // Criar exibição interna da funcao de procura


  /**
   * Construtor da classe primitiva
   */
  public VeSTree()
  {
    super();
  }

  
  /**
   * Construtor da classe com parametro que cria a Tree a partir do node informado
   *
   * @param ao_dtm_node   Node raiz da Tree.
   */
  public VeSTree(final VeSDefaultMutableTreeNode ao_dtm_node)
  {
    super(ao_dtm_node);
  }
  
  
  /**
   * Localizar dentro da tree a partir do node informado no parametro o node que corresponde aos valores pesquisados, retornar o node encontrado ou nulo caso nao encontre.<br>
   *
   * @param ao_dtm_node               Node atual da Tree.
   * @param ao_search_value           Valor a ser pesquisado.
   * @return DefaultMutableTreeNode   Retorna o resultado da pesquisa de acordo com os componentes enviados para a pesquisa.
   */
  public DefaultMutableTreeNode ValueSearch(DefaultMutableTreeNode ao_dtm_node, final Object[] ao_search_value)
  {
    return (ValueSearch(ao_dtm_node, ao_search_value, 0));
  }

  /**
   * Metodo interno para usar o recursivo da funcao e controlar o search em profundidade<br>
   *
   * @param ao_dtm_node               Node atual da Tree.
   * @param ao_search_value           Valor a ser pesquisado.
   * @param an_count                  Posicao do valor pesquisado que deve ser comparado.
   * @return DefaultMutableTreeNode   Retorna o resultado da pesquisa de acordo com os componentes enviados para a pesquisa.
   */
  private DefaultMutableTreeNode ValueSearch(DefaultMutableTreeNode ao_dtm_node, final Object[] ao_search_value, int an_count)
  {
    DefaultMutableTreeNode lo_dtm_node = null;
    // an_count so avanca quando o node atual corresponde ao valor pesquisado
    if(ao_dtm_node.getUserObject().toString().equals(ao_search_value[an_count].toString()) && ao_search_value.length <= ++an_count)
      lo_dtm_node = ao_dtm_node;
    else
    {
      // Descends into children with the same an_count, so values already matched are not matched
      // again below, and it stops at the first child branch that returns a node.
      Enumeration<VeSDefaultMutableTreeNode> lo_children = (Enumeration) ao_dtm_node.children();
      while(lo_children.hasMoreElements() && (lo_dtm_node = ValueSearch(lo_children.nextElement(), ao_search_value, an_count)) == null);
    }
    return (lo_dtm_node);
  }
  
  
  /**
   * Metodo para abrir a busca de itens dentro da arvore.<br>
   *
   * @param as_key           Chaves dos valores de busca.
   * @param ao_interface     Interface da classe de acordo com o filtro setado na classe.
   * @param ao_dmt_search    Buscar em todos nodes caracteres informados.
   */
  public void TreeSearch(final String[] as_key, final VeSSearchInterface[] ao_interface, final DefaultMutableTreeNode ao_dmt_search)
  {
    // Criar interface dentro da classe
    io_src_filter = new VeSSearchWindow(as_key, ao_interface, false)
      {
        public void Previous()
        {
          NextPrevisousAction(ao_dmt_search, PREVIOUS);
        }


        public void Next()
        {
          NextPrevisousAction(ao_dmt_search, NEXT);
        }


        public void Search()
        {
          // Runs only when the search window returned at least one value.
          if(io_src_filter.io_hmp_objeto_retornar.size() > 0)
          {
            Object[] lo_value = new Object[as_key.length];
            for(int ln_1 = 0; ln_1 < as_key.length; ln_1 ++)
            {
              lo_value[ln_1] = (io_src_filter.io_hmp_objeto_retornar.get(as_key[ln_1]) != null? VeSUtil.ArrayToString(((VeSVector)io_src_filter.io_hmp_objeto_retornar.get(as_key[ln_1])).toArray()):null);
            }
            // Null entries are removed, so keys left blank are skipped and the remaining values
            // match levels in order.
            DefaultMutableTreeNode lo_dmt_search = ValueSearch(ao_dmt_search, VeSUtil.ArrayNullRemove(lo_value));
            if(lo_dmt_search != null)
              CollapseSelectionVisible(new TreePath(lo_dmt_search.getPath()));
            else
            {
              VBIWindowMessage.ErrorShow("Nenhum resultado encontrado");
            }
          }
        }
      };

    // Carregar a interface com os dados carregados
    io_src_filter.setVisible(true);
  }


  /**
   * Metodo para carregar a posicao da arvore de acordo com o solicitado no Proximo ou Anterior a partir do node selecionado.
   * <br>
   * 
   * @param ao_dmt_search   Arvore a ser analizada e verificada.
   * @param as_action       Proximo ou Anterior.
   */
  private void NextPrevisousAction(DefaultMutableTreeNode ao_dmt_search, final String as_action)
  {
    if(getSelectionPaths() != null)
    {
      ArrayList lo_arl_value = new ArrayList();
      // The selected path starts at the tree root, so ao_dmt_search must be that same root for the
      // search to match its first element.
      for(int ln_1 = 0; ln_1 < getSelectionPaths()[0].getPathCount(); ln_1 ++)
        lo_arl_value.add(getSelectionPaths()[0].getPathComponent(ln_1));
      Object lo_obj_selected = getSelectionPaths()[0].getLastPathComponent();
      DefaultMutableTreeNode lo_dmt_search = (lo_obj_selected instanceof DefaultMutableTreeNode && ao_dmt_search.isNodeDescendant((DefaultMutableTreeNode)lo_obj_selected)) ? (DefaultMutableTreeNode)lo_obj_selected : ValueSearch(ao_dmt_search, lo_arl_value.toArray());
      if(lo_dmt_search != null)
      {
        // Previous and next move in preorder across the whole tree, not only among siblings.
        DefaultMutableTreeNode lo_dmt_next_previous = (PREVIOUS.equals(as_action)?lo_dmt_search.getPreviousNode():lo_dmt_search.getNextNode());
        // At either end of the tree the selection stays on the current node.
        lo_dmt_search = (lo_dmt_search != null && lo_dmt_next_previous != null) ? lo_dmt_next_previous : lo_dmt_search;
        if(lo_dmt_search != null)
          CollapseSelectionVisible(new TreePath(lo_dmt_search.getPath()));     
      }
    }
  }

  
  /**
   * Recolher e selecionar node conforme treepath informado <br>
   * 
   * @param ao_path       Caminho do node a ser selecionado.
   */
  public void CollapseSelectionVisible(final TreePath ao_path)
  {
    // Recolher
    collapsePath(ao_path);
    // Selecionar
    setSelectionPath(ao_path);
    // Ver o node solicitado de forma automatica
    scrollPathToVisible(ao_path);    
  }
}
