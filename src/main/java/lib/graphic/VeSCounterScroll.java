package lib.graphic;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/*
 * Cria um painel de controle de paginação
 */
public class VeSCounterScroll extends JPanel {
	/** Adiciona uma página a mais */
	VeSButton io_bt_add;

	/** Remove formulário de uma página */
	VeSButton io_bt_remove;

	/** Vai para primeira página */
	VeSButton io_bt_first;

	/** Vai para página anterior */
	VeSButton io_bt_previous;

	/** Volta 5 páginas */
	VeSButton io_bt_previous_5;

	/** Vai para próxima página */
	VeSButton io_bt_next;

	/** Avança 5 páginas */
	VeSButton io_bt_next_5;

	/** Vai para última página */
	VeSButton io_bt_last;

	/** Indica Página Atual/Quantidade de Páginas */
	VeSTextField io_tf_status;

	/** Container com imagens */
	VeSPanel io_pn_navegacao;

	/** Container auxiliar com os botões da esquerda */
	VeSPanel io_pn_aux_esq;

	/** Container auxiliar com os botões da direita */
	VeSPanel io_pn_aux_dir;

	/** Layout principal */
	BorderLayout io_lt_borda;

	/** Layout auxiliar para navegação */
	BorderLayout io_lt_borda_nav;

	/** Layout auxiliar para containers auxiliares */
	GridLayout io_lt_grade_esq;

	/** Layout auxiliar para containers auxiliares */
	GridLayout io_lt_grade_dir;

	/** Quantidade de páginas criadas */
	int in_pages;

	/** Página atual */
	int in_page_current;

	/** Página pode sofrer alterações */
	final boolean ib_modify;

	/** Controla ações ao clicar nos botões */
	StatusUpdate ia_al_status = new StatusUpdate();

	/** Avisa a classe que navegou de uma página para outra */
	VeSCounterScrollListener io_cs_listener;

	/*
	 * Cria um painel de controle de paginação
	 * 
	 * @param ao_pn_panel Painel exibido abaixo da navegação
	 * 
	 * @param ao_cs_listener Recebe os avisos de navegação
	 * 
	 * @param an_pages Número de páginas desta aplicação
	 * 
	 * @param ab_modify Indica se páginas podem ser adicionadas e removidas
	 */
	public VeSCounterScroll(JPanel ao_pn_panel, VeSCounterScrollListener ao_cs_listener, int an_pages,
			boolean ab_modify) {
		ib_modify = ab_modify;

		io_lt_borda = new BorderLayout();

		// With a null layout, setBounds positions the children by hand.
		setLayout(null);

		// Inicializa runs before the panel is added, so the navigation bar is child 0 and
		// ao_pn_panel is child 1. getComponent(1) depends on this order.
		this.Inicializa();

		this.add(ao_pn_panel);

		this.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));

		in_pages = an_pages;
		io_cs_listener = ao_cs_listener;

		// Atribui primeiro formulário
		ia_al_status.actionPerformed(new ActionEvent(io_bt_first, 0, null));
	}

	/*
	 * Inicializa todos os componentes
	 */
	private void Inicializa() {
		io_pn_navegacao = new VeSPanel();
		io_lt_borda_nav = new BorderLayout();

		io_pn_navegacao.setLayout(io_lt_borda_nav);

		io_pn_aux_dir = new VeSPanel();
		io_pn_aux_esq = new VeSPanel();
		io_lt_grade_dir = new GridLayout(1, 3);
		// The left grid has 5 slots when the add and remove buttons exist, 3 otherwise.
		io_lt_grade_esq = new GridLayout(1, ib_modify ? 5 : 3);

		io_pn_aux_dir.setLayout(io_lt_grade_dir);
		io_pn_aux_esq.setLayout(io_lt_grade_esq);

		this.add(io_pn_navegacao);

		if (ib_modify) {
			io_bt_add = new VeSButton(0, 0, 0, 0, null, VBIImage.adicionar_22x22, null);
			io_bt_add.addActionListener(ia_al_status);

			io_pn_aux_esq.add(io_bt_add);

			io_bt_remove = new VeSButton(0, 0, 0, 0, null, VBIImage.remover_22x22, null);
			io_bt_remove.addActionListener(ia_al_status);

			io_pn_aux_esq.add(io_bt_remove);
		}

		io_bt_first = new VeSButton(0, 0, 0, 0, null, VBIImage.voltar_primeiro_22x22, null);
		io_bt_first.addActionListener(ia_al_status);

		io_pn_aux_esq.add(io_bt_first);

		io_bt_previous_5 = new VeSButton(0, 0, 0, 0, null, VBIImage.voltar_azul_22x22, null);
		io_bt_previous_5.addActionListener(ia_al_status);

		io_pn_aux_esq.add(io_bt_previous_5);

		io_bt_previous = new VeSButton(0, 0, 0, 0, null, VBIImage.voltar_22x22, null);
		io_bt_previous.addActionListener(ia_al_status);

		io_pn_aux_esq.add(io_bt_previous);

		io_tf_status = new VeSTextField("0/0");

		io_tf_status.setHorizontalAlignment(SwingConstants.CENTER);

		io_tf_status.setEditable(false);

		io_pn_navegacao.add(io_tf_status, BorderLayout.CENTER);

		io_bt_next = new VeSButton(0, 0, 0, 0, null, VBIImage.avancar_22x22, null);
		io_bt_next.addActionListener(ia_al_status);

		io_pn_aux_dir.add(io_bt_next);

		io_bt_next_5 = new VeSButton(0, 0, 0, 0, null, VBIImage.avancar_azul_22x22, null);
		io_bt_next_5.addActionListener(ia_al_status);

		io_pn_aux_dir.add(io_bt_next_5);

		io_bt_last = new VeSButton(0, 0, 0, 0, null, VBIImage.avancar_ultimo_22x22, null);
		io_bt_last.addActionListener(ia_al_status);

		io_pn_aux_dir.add(io_bt_last);

		io_pn_navegacao.add(io_pn_aux_esq, BorderLayout.WEST);
		io_pn_navegacao.add(io_pn_aux_dir, BorderLayout.EAST);
	}

	/*
	 * Redimensiona os componentes internos
	 * 
	 * @param x
	 * 
	 * @param y
	 * 
	 * @param width
	 * 
	 * @param height
	 */
	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);

		io_pn_navegacao.setBounds(2, 2, width - 4, 30);
		// Child 1 is the content panel, placed under the 30 px navigation bar.
		this.getComponent(1).setBounds(2, 31, width - 4, height - 33);
	}

	/*
	 * Controla ações ao clicar nos botões
	 */
	private class StatusUpdate implements ActionListener {
		/* Controla ações ao clicar nos botões */
		public void actionPerformed(ActionEvent e) {
			if (in_pages > 0) {
				if (ib_modify) {
					io_bt_remove.setEnabled(true);
				}

				// The listener gets the page before navigation. The page changes only if it does
				// not throw, since an exception skips the update.
				if (e.getSource() == io_bt_first) {
					try {
						io_cs_listener.ToFirst(getComponent(1), in_page_current);
						in_page_current = 1;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else if (e.getSource() == io_bt_previous) {
					try {
						io_cs_listener.ToPrevious(getComponent(1), in_page_current);
						in_page_current--;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else if (e.getSource() == io_bt_next) {
					try {
						io_cs_listener.ToNext(getComponent(1), in_page_current);
						in_page_current++;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else if (e.getSource() == io_bt_last) {
					try {
						io_cs_listener.ToLast(getComponent(1), in_page_current);
						in_page_current = in_pages;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else if (e.getSource() == io_bt_previous_5) {
					try {
						io_cs_listener.ToPrevious5(getComponent(1), in_page_current);
						// There is no clamping here; the button enabling below keeps jumps within
						// 1..in_pages.
						in_page_current -= 5;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else if (e.getSource() == io_bt_next_5) {
					try {
						io_cs_listener.ToNext5(getComponent(1), in_page_current);
						in_page_current += 5;
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				} else if (e.getSource() == io_bt_remove) {
					io_cs_listener.Remove(VeSCounterScroll.this, in_page_current);

					// After removing the last page, the current page steps back one; otherwise the
					// next page moves into the same number.
					in_page_current = in_page_current < in_pages ? in_page_current : in_page_current - 1;
					in_pages--;
				}
			}

			// With no pages left, all navigation is disabled. The checks below may then re-enable
			// some buttons, for example previous_5 when current is not below 6.
			if (in_pages == 0) {
				io_bt_first.setEnabled(false);

				io_bt_next.setEnabled(false);
				io_bt_next_5.setEnabled(false);

				io_bt_previous_5.setEnabled(false);
				io_bt_previous.setEnabled(false);
				io_bt_last.setEnabled(false);

				if (ib_modify) {
					io_bt_remove.setEnabled(false);
				}
			}

			// Adding is checked after the in_pages > 0 block, so it also works from zero pages,
			// and the new page becomes current. Example: with 3 pages, the listener gets 3 and
			// current becomes 4 of 4.
			if (e.getSource() == io_bt_add) {
				io_cs_listener.Add(VeSCounterScroll.this, in_pages);
				in_page_current = ++in_pages;

				io_bt_remove.setEnabled(true);
			}

			// Atualiza o número de páginas
			io_tf_status.setText(in_page_current + "/" + in_pages);

			// Habilita ou desabilita os botões conforme a página atual
			if (in_page_current <= 1) {
				io_bt_first.setEnabled(false);
				io_bt_previous.setEnabled(false);
			} else {
				io_bt_first.setEnabled(true);
				io_bt_previous.setEnabled(true);
			}

			if (in_page_current == in_pages) {
				io_bt_last.setEnabled(false);
				io_bt_next.setEnabled(false);
			} else {
				io_bt_last.setEnabled(true);
				io_bt_next.setEnabled(true);
			}

			// A jump back 5 is allowed only from page 6 on, so it never goes below page 1.
			if (in_page_current < 6) {
				io_bt_previous_5.setEnabled(false);
			} else {
				io_bt_previous_5.setEnabled(true);
			}

			// A jump forward 5 is allowed only while it stays within in_pages. Example: with 12
			// pages, it is enabled up to page 7.
			if (in_page_current > (in_pages - 5)) {
				io_bt_next_5.setEnabled(false);
			} else {
				io_bt_next_5.setEnabled(true);
			}
		}
	}
}
