package lib.graphic;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingConstants;

import lib.VeSVector;

/**
 * Movimenta componentes em um Container e também adiciona labels aos
 * componentes.
 */
public class VeSComponentMovement {
	/**
	 * Armazena mensagens de erro
	 */
	public String is_erro = null;

	/**
	 * Espaçamento padrão entre os componentes
	 */
	private int in_field_espacamento;

	/**
	 * Espaçamento padrão entre labels e componentes
	 */
	private int in_title_espacamento;

	/**
	 * Espaçamento padrão entre as bordas do Container
	 */
	private int in_window_espacamento_bordas;

	/**
	 * Última posição do componente verificada em relação à dimensão do Container
	 */
	private int in_element_at;

	/**
	 * Posição X do próximo componente
	 */
	private int in_field_x;

	/**
	 * Posição Y do próximo componente
	 */
	private int in_field_y;

	/**
	 * Posição X do próximo label
	 */
	private int in_label_x;

	/**
	 * Posição Y do próximo label
	 */
	private int in_label_y;

	/**
	 * Indica se o Container pode alterar o próprio tamanho devido à adição de
	 * componentes.
	 */
	private boolean ib_dynamic;

	/**
	 * Espaçamento padrão entre os componentes
	 */
	private static final int SPACING_FIELD_DEFAULT = 5;

	/**
	 * Espaçamento padrão entre labels e componentes
	 */
	private static final int SPACING_TITLE_DEFAULT = 3;

	/**
	 * Espaçamento padrão entre as bordas do Container
	 */
	private static final int SPACING_WINDOW_BORDER_DEFAULT = 10;

	/**
	 * Posição DEFAULT do label
	 */
	public static final int POSITION_DEFAULT = 0;

	/**
	 * Posição do label no canto superior esquerdo
	 */
	public static final int POSITION_UP_LEFT = 1;

	/**
	 * Posição do label no canto superior meio
	 */
	public static final int POSITION_UP_CENTER = 2;

	/**
	 * Posição do label no canto superior direito
	 */
	public static final int POSITION_UP_RIGHT = 3;

	/**
	 * Posição do label no canto inferior esquerdo
	 */
	public static final int POSITION_DOWN_LEFT = 4;

	/**
	 * Posição do label no canto inferior meio
	 */
	public static final int POSITION_DOWN_CENTER = 5;

	/**
	 * Posição do label no canto inferior direito
	 */
	public static final int POSITION_DOWN_RIGHT = 6;

	/**
	 * Posição do label no canto esquerdo superior
	 */
	public static final int POSITION_LEFT_UP = 7;

	/**
	 * Posição do label no canto esquerdo meio
	 */
	public static final int POSITION_LEFT_CENTER = 8;

	/**
	 * Posição do label no canto esquerdo inferior
	 */
	public static final int POSITION_LEFT_DOWN = 9;

	/**
	 * Posição do label no canto direito superior
	 */
	public static final int POSITION_RIGHT_UP = 10;

	/**
	 * Posição do label no canto direito meio
	 */
	public static final int POSITION_RIGHT_CENTER = 11;

	/**
	 * Posição do label no canto direito inferior
	 */
	public static final int POSITION_RIGHT_DOWN = 12;

	/**
	 * Definição e armazenamento dos componentes adicionados ao Container
	 */
	private final VeSVector io_vt_components = new VeSVector();

	/**
	 * Componentes e título adicionados por último
	 */
	private Component[] io_components;

	/*
	 * Construtor - Apenas coloca o valor padrão em todos os espaçamentos.
	 * Seleciona se o Container muda o tamanho ou não
	 */
	public VeSComponentMovement(boolean ab_dynamic) {
		in_field_espacamento = SPACING_FIELD_DEFAULT;
		in_title_espacamento = SPACING_TITLE_DEFAULT;
		in_window_espacamento_bordas = SPACING_WINDOW_BORDER_DEFAULT;

		this.ib_dynamic = ab_dynamic;
	}

	/*
	 * Construtor - Define cada espaçamento.
	 * Seleciona se o Container muda o tamanho ou não
	 */
	public VeSComponentMovement(boolean ab_dynamic, int an_field_espacamento, int an_title_espacamento,
			int an_window_espacamento_bordas) {
		in_field_espacamento = an_field_espacamento;
		in_title_espacamento = an_title_espacamento;
		in_window_espacamento_bordas = an_window_espacamento_bordas;

		this.ib_dynamic = ab_dynamic;
	}

	/*
	 * Altera o espaçamento entre os componentes
	 */
	public void setFieldSpacing(int an_espacamento) {
		in_field_espacamento = an_espacamento;
	}

	/*
	 * Verifica o espaçamento entre os componentes
	 */
	public int getFieldSpacing() {
		return in_field_espacamento;
	}

	/*
	 * Altera o espaçamento entre label e componentes
	 */
	public void setTitleSpacing(int an_espacamento) {
		in_title_espacamento = an_espacamento;
	}

	/*
	 * Verifica o espaçamento entre label e componentes
	 */
	public int getTitleSpacing() {
		return in_title_espacamento;
	}

	/*
	 * Altera o espaçamento entre as bordas do Container
	 */
	public void setWindowSpacing(int an_espacamento) {
		in_window_espacamento_bordas = an_espacamento;
	}

	/*
	 * Verifica o espaçamento entre as bordas do Container
	 */
	public int getWindowSpacing() {
		return in_window_espacamento_bordas;
	}

	/*
	 * Adiciona um componente ao Container
	 * (JFrame frame.getContentPane())
	 * 
	 * @param ao_container
	 * 
	 * @param ao_gh
	 * 
	 * @param an_x Posição X do componente
	 * 
	 * @param an_y Posição Y do componente
	 * 
	 * @param as_title Títulos do componente (labels)
	 * 
	 * @param an_title_position Posição de cada label em relação ao componente
	 * 
	 * @return true - Adicionou|false - Não adicionou
	 */
	public boolean ComponentAdd(final Container ao_container, final Component ao_gh, int an_x, int an_y,
			String[] as_title, int[] an_title_position) {
		io_components = new Component[1];

		// Default reference is the last component already in the container; negative coordinates
		// below move this index further back.
		in_element_at = ao_container.getComponentCount() - 1;

		// Define o componente para adicionar em um posicionamento relativo
		if (ao_gh != null) {
			in_field_x = an_x;
			in_field_y = an_y;

			// A negative y means "below an earlier component": -1 is the last one, -2 the one
			// before it, and so on. Example: with 4 components and y = -2, index 2 is used and y
			// becomes its bottom plus the field spacing.
			if (in_field_y < 0) {
				in_element_at = ao_container.getComponentCount() - -an_y;

				// On an empty container there is nothing to stack under, so the border spacing is
				// used. getComponent(-1) would throw otherwise.
				if (ao_container.getComponentCount() == 0) {
					in_field_y = in_window_espacamento_bordas;
				} else {
					in_field_y = ao_container.getComponent(in_element_at).getY() +
							ao_container.getComponent(in_element_at).getHeight() + in_field_espacamento;
				}
			} else if (in_field_y == 0) {
				// Only x below -1 changes the reference here; x = -1 keeps the last component,
				// which is already the default.
				if (an_x < -1) {
					in_element_at = ao_container.getComponentCount() - -an_x;
				}

				in_field_y = ao_container.getComponent(in_element_at).getY();
			}

			// A negative x means "to the right of an earlier component", counting back the same
			// way as y. When both are negative, the x index replaces the y index for later steps.
			if (in_field_x < 0) {
				in_element_at = ao_container.getComponentCount() - -an_x;

				if (ao_container.getComponentCount() == 0) {
					in_field_x = in_window_espacamento_bordas;
				} else {
					in_field_x = ao_container.getComponent(in_element_at).getX() +
							ao_container.getComponent(in_element_at).getWidth() + in_field_espacamento;
				}
			} else if (in_field_x == 0) {
				// An x of 0 aligns with the reference component's left edge and also needs a
				// non-empty container.
				in_field_x = ao_container.getComponent(in_element_at).getX();
			}

			// Adiciona os títulos e extrai a posição relativa
			if (as_title != null) {
				// Slot 0 is kept for the component and slots 1..n for its labels. ComponentRemove
				// relies on this length to know how many children to take off.
				io_components = new Component[as_title.length + 1];

				// an_title_position must have at least as many entries as as_title. Each label
				// starts from the field position as it stands after the previous label moved it.
				for (int i = 0; i < as_title.length; i++) {
					in_label_x = in_field_x;
					in_label_y = in_field_y;

					final VeSLabel lo_label = new VeSLabel(as_title[i]);
					final Dimension d = lo_label.getPreferredSize();

					// The label box is padded 10 px wide and 5 px tall beyond its preferred size.
					int ln_label_width = d.width + 10;
					int ln_label_height = d.height + 5;

					switch (an_title_position[i]) {
						case POSITION_DEFAULT: {
							// If the label is wider than the space left of the field, the field is
							// pushed right until the label fits, plus border spacing. Example:
							// label width 80, field x 10 and border 10 give field x = 90.
							in_field_x = ln_label_width > in_field_x ?
									in_field_x + (ln_label_width - in_field_x) + in_window_espacamento_bordas :
									in_field_x;

							in_label_x = in_field_x - ln_label_width - in_title_espacamento;

							lo_label.setHorizontalAlignment(SwingConstants.LEFT);
							lo_label.setVerticalAlignment(SwingConstants.CENTER);

							break;
						}

						case POSITION_LEFT_UP:
						case POSITION_LEFT_CENTER:
						case POSITION_LEFT_DOWN: {
							// This is the same push as the default case but without the extra
							// border spacing, so the label can sit flush with the container edge.
							in_field_x = ln_label_width > in_field_x ? in_field_x + (ln_label_width - in_field_x) :
									in_field_x;

							in_label_x = in_field_x - ln_label_width - in_title_espacamento;

							switch (an_title_position[i]) {
								case POSITION_LEFT_UP: {
									lo_label.setHorizontalAlignment(SwingConstants.RIGHT);
									lo_label.setVerticalAlignment(SwingConstants.TOP);
									break;
								}
								case POSITION_LEFT_CENTER: {
									lo_label.setHorizontalAlignment(SwingConstants.RIGHT);
									lo_label.setVerticalAlignment(SwingConstants.CENTER);
									break;
								}
								case POSITION_LEFT_DOWN: {
									lo_label.setHorizontalAlignment(SwingConstants.RIGHT);
									lo_label.setVerticalAlignment(SwingConstants.BOTTOM);
									break;
								}
							}

							break;
						}

						case POSITION_UP_LEFT:
						case POSITION_UP_CENTER:
						case POSITION_UP_RIGHT: {
							// When the field is not on the reference component's row, or starts a
							// stack on an empty container, it is moved down by the font size plus
							// border minus 3, leaving room for the label above.
							if (((ao_container.getComponentCount() == 0) && (an_y < 0)) ||
									((ao_container.getComponentCount() > 0) &&
									(in_field_y != ao_container.getComponent(in_element_at).getY()))) {
								// Labels above the field use a fixed height of 25 whatever their
								// text measures.
								ln_label_height = 25;
								in_field_y += lo_label.getFont().getSize() + in_window_espacamento_bordas - 3;
							} else {
								ln_label_height = 25;
							}

							in_label_y = in_field_y - ln_label_height - in_title_espacamento;

							switch (an_title_position[i]) {
								case POSITION_UP_LEFT: {
									lo_label.setHorizontalAlignment(SwingConstants.LEFT);
									lo_label.setVerticalAlignment(SwingConstants.BOTTOM);
									break;
								}
								case POSITION_UP_CENTER: {
									lo_label.setHorizontalAlignment(SwingConstants.CENTER);
									lo_label.setVerticalAlignment(SwingConstants.BOTTOM);

									// Centraliza o Label em relação ao tamanho do component
									in_label_x = ao_gh.getWidth() > ln_label_width ?
											in_field_x + (ao_gh.getWidth() - ln_label_width) / 2 :
											in_field_x - (ln_label_width - ao_gh.getWidth()) / 2;
									break;
								}
								case POSITION_UP_RIGHT: {
									lo_label.setHorizontalAlignment(SwingConstants.RIGHT);
									lo_label.setVerticalAlignment(SwingConstants.BOTTOM);

									// Alinha o Label à direita do component
									in_label_x = ao_gh.getWidth() > ln_label_width ?
											in_field_x + (ao_gh.getWidth() - ln_label_width) :
											in_field_x - (ln_label_width - ao_gh.getWidth());
									break;
								}
							}

							break;
						}

						case POSITION_DOWN_LEFT: {
							// Labels below start just under the component, 3 px closer than the
							// title spacing.
							in_label_y = in_field_y + ao_gh.getHeight() + in_title_espacamento - 3;

							lo_label.setHorizontalAlignment(SwingConstants.LEFT);
							lo_label.setVerticalAlignment(SwingConstants.TOP);

							break;
						}
						case POSITION_DOWN_CENTER: {
							in_label_y = in_field_y + ao_gh.getHeight() + in_title_espacamento - 3;

							// Centraliza o Label em relação ao tamanho do component
							in_label_x = ao_gh.getWidth() > ln_label_width ?
									in_field_x + (ao_gh.getWidth() - ln_label_width) / 2 :
									in_field_x - (ln_label_width - ao_gh.getWidth()) / 2;

							lo_label.setHorizontalAlignment(SwingConstants.CENTER);
							lo_label.setVerticalAlignment(SwingConstants.TOP);

							break;
						}
						case POSITION_DOWN_RIGHT: {
							in_label_y = in_field_y + ao_gh.getHeight() + in_title_espacamento - 3;

							// Alinha o Label à direita do component
							in_label_x = ao_gh.getWidth() > ln_label_width ?
									in_field_x + (ao_gh.getWidth() - ln_label_width) :
									in_field_x - (ln_label_width - ao_gh.getWidth());

							lo_label.setHorizontalAlignment(SwingConstants.RIGHT);
							lo_label.setVerticalAlignment(SwingConstants.TOP);

							break;
						}
						case POSITION_RIGHT_UP: {
							// Labels on the right never move the field; they only start past the
							// component's width.
							in_label_x = in_field_x + ao_gh.getWidth() + in_title_espacamento;
							lo_label.setHorizontalAlignment(SwingConstants.LEFT);
							lo_label.setVerticalAlignment(SwingConstants.TOP);

							break;
						}
						case POSITION_RIGHT_CENTER: {
							in_label_x = in_field_x + ao_gh.getWidth() + in_title_espacamento;
							lo_label.setHorizontalAlignment(SwingConstants.LEFT);
							lo_label.setVerticalAlignment(SwingConstants.CENTER);

							break;
						}
						case POSITION_RIGHT_DOWN: {
							in_label_x = in_field_x + ao_gh.getWidth() + in_title_espacamento;
							lo_label.setHorizontalAlignment(SwingConstants.LEFT);
							lo_label.setVerticalAlignment(SwingConstants.BOTTOM);

							break;
						}
					}

					// The height set here may be the fixed 25 from the labels above, not the
					// measured height.
					lo_label.setSize(ln_label_width, ln_label_height);

					if (ao_gh instanceof VeSCheckBox) {
						// Clicar no label alterna a seleção do CheckBox
						lo_label.setLocation(in_label_x, in_label_y - 3);
						lo_label.addMouseListener(new MouseAdapter() {
							public void mouseClicked(MouseEvent e) {
								if (((VeSCheckBox) ao_gh).isEnabled()) {
									if (((VeSCheckBox) ao_gh).isSelected()) {
										((VeSCheckBox) ao_gh).setSelected(false);
									} else {
										((VeSCheckBox) ao_gh).setSelected(true);
									}
								}
							}
						});
					} else if (ao_gh instanceof VeSCheckBoxTriState) {
						// Clicar no label avança o estado do CheckBox
						lo_label.setLocation(in_label_x, in_label_y - 3);
						lo_label.addMouseListener(new MouseAdapter() {
							public void mouseClicked(MouseEvent e) {
								if (((VeSCheckBoxTriState) ao_gh).isEnabled()) {
									((VeSCheckBoxTriState) ao_gh).setState(((VeSCheckBoxTriState) ao_gh).nextState());
								}
							}
						});
					} else {
						lo_label.setLocation(in_label_x, in_label_y);
					}

					// Labels are added to the container before the component, so the component is
					// always the last child of its group.
					ao_container.add(lo_label);

					io_components[i + 1] = lo_label;
				}
			}

			// The field position is set only after all labels were placed, because the label cases
			// may have shifted it.
			ao_gh.setLocation(in_field_x, in_field_y);
			ao_container.add(ao_gh);

			io_components[0] = ao_gh;

			// Each group is kept as one array, so it can be removed again as a unit in reverse
			// order.
			io_vt_components.add(io_components);

			if (ib_dynamic)
			{
				// Ajusta o Container
				ao_container.reshape(ao_container.getX(), ao_container.getY(), ao_container.getWidth(), in_field_y +
						ao_gh.getHeight() + in_window_espacamento_bordas);

				ao_container.validate();
			}

			is_erro = null;
		} else {
			is_erro = "Component \u00e9 nulo."; // Cria um erro direcionado
		}

		if (is_erro == null) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Remove o componente do Container e este se ajusta aos espaçamentos estipulados.
	 * 
	 * @param Container
	 * 
	 * @return true - Removeu|false - Não removeu
	 */
	public boolean ComponentRemove(Container ao_container) {
		// Only the most recent group can be removed, and it must still be the last children of the
		// container. An empty list makes lastElement throw.
		in_element_at = ao_container.getComponentCount() - 1;
		io_components = (Component[]) io_vt_components.lastElement();
		Component[] lo_component = io_components;

		// Remove os componentes
		for (int ln_1 = 0; ln_1 < lo_component.length; ln_1++) {
			// Children are removed from the end backwards, so the indexes of the children still to
			// be removed do not shift.
			ao_container.remove(in_element_at - ln_1);
		}

		// Exclui da lista interna os
		// componentes removidos
		io_vt_components.remove(lo_component);

		if (ib_dynamic)
		{
			// Ajusta o Container
			if (io_vt_components.size() > 0) {
				Component lo_last = ((Component[]) io_vt_components.lastElement())[0];
				ao_container.reshape(ao_container.getX(), ao_container.getY(), ao_container.getWidth(), lo_last.getY() +
						lo_last.getHeight() + in_window_espacamento_bordas);
			} else {
				ao_container.reshape(ao_container.getX(), ao_container.getY(), ao_container.getWidth(), io_components[0].getY() -
						in_window_espacamento_bordas);
			}

			ao_container.validate();
		}

		// is_erro is left from the last add, so the result reflects that call, not this removal.
		if (is_erro == null) {
			return true;
		} else {
			return false;
		}
	}

	/*
	 * Captura a quantidade de componentes disponíveis para recuperação de dados
	 */
	public int getComponentsSize() {
		return io_vt_components.size();
	}

	/*
	 * Captura os componentes disponíveis para recuperação de dados
	 */
	public Component[] getComponents() {
		// This returns only the main component of each group, without labels, and replaces
		// io_components.
		io_components = new Component[io_vt_components.size()];

		for (int i = 0; i < io_components.length; i++) {
			io_components[i] = ((Component[]) io_vt_components.elementAt(i))[0];
		}

		return io_components;
	}

	/*
	 * Remove todos os componentes existentes na classe
	 */
	public void removeAll() {
		// Only the internal list is cleared; the children stay in the container, and later
		// removals cannot reach them.
		io_vt_components.clear();
	}
}
