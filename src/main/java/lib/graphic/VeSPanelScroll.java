package lib.graphic;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

/**
 * Classe - Scroll com um panel que empilha os components na vertical e ajusta a altura conforme a quantidade de components.
 */
public class VeSPanelScroll extends JScrollPane {
  /**
   * Holds this instance; set at the end of the constructor and read by the container listener to
   * size the panel to the scroll's current width.
   */
  private JScrollPane io_sp_scrollpane;   // Scroll principal

  private JPanel io_pn_panel;            // Panel accommodation components

  /**
   * Null until setDataVector receives a non-empty vector, and null again after removeAllElements;
   * the getters that read it throw or return null in that state.
   */
  private Vector io_vt_componentes;       // Vector para salvar todos components demonstrados no scroll para leitura e tratamento

  /**
   * Counts panel children through the container listener, so it follows every add and remove on
   * the panel, not the size of the vector.
   */
  private int in_componentes = 0;   // Quantitade atual de componentes no panel do scroll


  /**
   * Construtor da classe
   */
  public VeSPanelScroll() {
    super();

    // Instanciar o Panel onde vai ficar todos componentes confirma o BoxLayout ele coloca os components em linha vertical
    io_pn_panel = new JPanel();
    io_pn_panel.setLayout(new BoxLayout(io_pn_panel,
                                        BoxLayout.Y_AXIS)); // Y_AXIS Especifica o eixo Y do layout
    // Registered before any component is added, so in_componentes and the preferred height stay in
    // step with the panel from the first add.
    io_pn_panel.addContainerListener(io_cl_container);

    setViewportView(io_pn_panel);
    setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
    setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    setAutoscrolls(true);

    // Runs before the scroll is laid out, so width and height are usually 0 here; the listener
    // replaces this size on the first add.
    io_pn_panel.setPreferredSize(new Dimension(this.getWidth(), // Tamanho preferencia do componente em pixels do eixo X
                                               this.getHeight())); // Tamanho preferencia do componente em pixels do eixo Y
    io_pn_panel.setAutoscrolls(true);

    // Assigned after the listener field is initialised, but the listener only reads it when a
    // component is added, which cannot happen before the constructor ends.
    io_sp_scrollpane = this;
  }


  /**
   * Metodo para acrecentar components novos no scroll.
   *
   * @param ac_componente              Componente a ser acrecentado.
   */
  public void addVeSComponent(Component ac_componente) {
    io_pn_panel.add(ac_componente);

    // Revalidate makes the scroll pick up the new preferred size set by the listener during add.
    io_pn_panel.revalidate();
  }


  /**
   * Retornar o vector com components demonstrado no panel do scroll
   *
   * @return Vector     Vector com todos components disponaveis no scroll.
   * @note              Quando a criacao da classe a variavel deste Vector esta nula.
   */
  public Vector getDataVector() {
    return io_vt_componentes;
  }


  /**
   * Retornar um Vector com o component do vector interno conforme a posicao informada:
   * Conforme a posicao solicitada nao existir sera retornado nulo.
   *
   * @param an_posicao   Posicao do component de acordo com posicao do scroll.
   * @return             Vector     Vector com o component da posicao informada.
   */
  public Vector getDataVector(int an_posicao) {
    // A new one-element vector is built on each call, so changes to it do not reach the internal
    // vector.
    Vector lv_componente = new Vector();
    try {
      // A null internal vector throws NullPointerException here, which is not caught; only an
      // out-of-range index returns null.
      lv_componente.add(io_vt_componentes.elementAt(an_posicao));
      return lv_componente;
    }
    catch (ArrayIndexOutOfBoundsException ex) {
      return null; // retornar nulo conforme posicao inexistente.
    }
  }


  /**
   * Retornar um Vector com o ultimo component do vector interno.
   *
   * @return Vector     Vector com o ultimo component, ou nulo se o vector interno nao existir.
   */
  public Vector getLastElement() {
    Vector lv_componente = new Vector();

    try {
      // An empty internal vector makes lastElement throw NoSuchElementException, which is not
      // caught; only a null vector returns null.
      lv_componente.add(io_vt_componentes.lastElement());
      return lv_componente;
    }
    catch (NullPointerException ex) {
      return null; // retornar nulo quando o vector interno nao existir.
    }
  }


  /**
   * Metodo para retornar a quantitade de componentes presentes no panel do scroll.
   *
   * @return int    Quantitade atual de componentes.
   */
  public int getLength() {
    return in_componentes;
  }


  /**
   * Metodo para retornar o tamanho do vetor interno da classe.
   *
   * @return int    Tamanho do vetor interno da classe.
   */
  public int getVectorSize() {
    // Throws NullPointerException before setDataVector or after removeAllElements.
    return io_vt_componentes.size();
  }


  /**
   * Metodo para alocar o array com varias componentes varridos e acrecentados corretamente
   *
   * @param av_vetor   Vector com varios components que sera acrecentando no scroll.
   */
  public void setDataVector(Vector av_vetor) {
    try {

      // Verificar se o vector e nulo ou vazio, se for nao preencher o vector interno da classe.
      if (av_vetor == null || av_vetor.isEmpty()) {return;}

      // Keeps a reference to the caller's vector, so later changes by the caller are seen here and
      // removeAllElements empties the caller's vector too.
      io_vt_componentes = av_vetor; // alocar o vector interno da classe

      //  Metodo para recuperar todos components no vector.
      for (int i = 0; i < av_vetor.size(); i++) {
        // A non-JComponent element throws ClassCastException, caught below; elements before it
        // stay added to the panel and the rest are skipped.
        JComponent lc_component = (JComponent) av_vetor.elementAt(i); // Converter objeto do vector em component

        addVeSComponent(lc_component);
      }

    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }


  /**
   * Alocar o component com suas coordenadas X Y na tela, e alocar o tamanho enviado como parametro
   *
   * @param an_x           Alocar coordenada X.
   * @param an_y           Alocar coordenada Y.
   * @param an_width       Largura
   * @param an_heigth      Altura
   */
  public void setVeSBounds(int an_x, int an_y, int an_width, int an_heigth) {

    setLocation(an_x, an_y);
    setSize(an_width, an_heigth);
  }


  /**
   * Metodo para remover todos componentes acrecentado no scroll, incluisive sera destruido o vector setado caso haja.
   */
  public void removeAllElements() {

    // Quando o vector for nulo apenas o panel e limpo.

    try {
      // Destruir o vector
      if (io_vt_componentes != null) {
        io_vt_componentes.removeAllElements();
      }
      // The panel is cleared whether or not the vector was set.
      io_vt_componentes = null;

      io_pn_panel.removeAll();

      io_pn_panel.revalidate();
    }
    catch (NullPointerException ne) {}
  }


  /**
   * Remover o ultimo component do panel.
   */
  public void removeVeSComponent() {
    // On an empty panel this is -1; remove(-1) throws and the catch just refreshes the panel.
    int ln_posicao_component = (io_pn_panel.getComponentCount() - 1); // Descobrir qual o ultimo componentes do panel

    try {
      io_pn_panel.repaint();

      io_pn_panel.remove(ln_posicao_component); // Remover tambem o component corretamente do panel

      io_pn_panel.revalidate();
    }
    catch (ArrayIndexOutOfBoundsException ex) {
      io_pn_panel.repaint();
      io_pn_panel.revalidate();
    }
  }


  /**
   * Remover o component conforme a posicao do panel.
   *
   * @param an_posicao   Posicao numerica do component ou linha o panel.
   */
  public void removeVeSComponent(int an_posicao) {

    try {
      io_pn_panel.repaint();

      io_pn_panel.remove(an_posicao); // Remover tambem o component corretamente do panel

      io_pn_panel.revalidate();
    }
    catch (ArrayIndexOutOfBoundsException ex) {
      io_pn_panel.repaint();
      io_pn_panel.revalidate();
    }
  }


  /**
   * Remover um component enviado como parametro
   *
   * @param ao_component               Component a ser removido.
   * @exception NullPointerException
   */
  public void removeVeSComponent(Component ao_component) {

    // Goes through the container listener like the other removals, so in_componentes drops by one.
    io_pn_panel.remove(ao_component);

    repaint();
    validate();
  }


  /**
   * Listener responsavel por gerenciar o tamanho correto do scroll
   */
  ContainerListener io_cl_container = new ContainerListener() {

    public void componentAdded(ContainerEvent ev) {
      try {
        // Height assumes every row is as tall as the last one; 5 rows with a last height of 20
        // give 100 px.
        io_pn_panel.setPreferredSize(new Dimension(io_sp_scrollpane.getWidth(), // Largura acompanha o scroll
                                                   (io_pn_panel.getComponentCount() * io_pn_panel.getComponent(io_pn_panel.getComponentCount() - 1).getHeight()))); // Altura = quantidade de components * altura do ultimo component
      }
      catch (ArrayIndexOutOfBoundsException e) {}

      // Runs even when the size update failed, keeping the count equal to the number of children.
      in_componentes ++;
    }


    public void componentRemoved(ContainerEvent ev) {
      try {
        // With no children left, getComponent(-1) throws and the preferred size keeps its old
        // value.
        io_pn_panel.setPreferredSize(new Dimension(io_sp_scrollpane.getWidth(), // Largura acompanha o scroll
                                                   (io_pn_panel.getComponentCount() * io_pn_panel.getComponent(io_pn_panel.getComponentCount() - 1).getHeight()))); // Altura = quantidade de components * altura do ultimo component
      }
      catch (ArrayIndexOutOfBoundsException e) {}

      in_componentes --;
    }
  };
}
