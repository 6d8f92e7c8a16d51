package lib.graphic;

import java.awt.Component;

/**
 * Recebe os avisos de navegacao de um VeSCounterScroll. As paginas sao numeradas a partir de 1 e
 * cada metodo recebe a pagina atual antes da navegacao; uma excecao de To* cancela a mudanca.
 */
public interface VeSCounterScrollListener
{
	/**
	 * Unlike the To* methods, Add and Remove receive the counter itself and declare no checked
	 * exception.
	 */
	void Add(VeSCounterScroll ao_counter_scroll, int an_pages);

	void Remove(VeSCounterScroll ao_counter_scroll, int an_page);

	void ToFirst(Component ao_panel, int an_page) throws Exception;

	void ToLast(Component ao_panel, int an_page) throws Exception;

	void ToNext(Component ao_panel, int an_page) throws Exception;

	void ToNext5(Component ao_panel, int an_page) throws Exception;

	void ToPrevious(Component ao_panel, int an_page) throws Exception;

	void ToPrevious5(Component ao_panel, int an_page) throws Exception;
}
