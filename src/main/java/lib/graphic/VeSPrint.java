/*
 * Prints text on the default printer during construction. The constructor splits the text into
 * lines and starts a PrinterJob, which then calls print once per page index until it gets
 * NO_SUCH_PAGE.
 */
package lib.graphic;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

/**
 * Imprime um texto na impressora padrao ao ser criado, linha a linha, com a fonte informada.
 */
public class VeSPrint implements Printable
{
	private final String[] is_lines;
	private final Font     io_font;

	public VeSPrint(String as_text)
	{
		this(as_text, VeSGui.FONTE_FIXA);
	}

	/**
	 * A printer failure is rethrown unchecked, so callers that catch Exception can report it.
	 */
	public VeSPrint(String as_text, Font ao_font)
	{
		// A null text prints the single line "null". The limit -1 keeps trailing empty lines, so
		// "a\n" gives two lines.
		is_lines = String.valueOf(as_text).split("\r?\n", -1);
		io_font = ao_font;

		PrinterJob lo_job = PrinterJob.getPrinterJob();
		lo_job.setPrintable(this);
		try
		{
			lo_job.print();
		}
		catch (PrinterException ex)
		{
			throw new IllegalStateException("Falha na impressão: " + ex.getMessage(), ex);
		}
	}

	public int print(Graphics ao_graphics, PageFormat ao_page_format, int an_page)
	{
		Graphics2D lo_g2d = (Graphics2D) ao_graphics;
		lo_g2d.setFont(io_font);
		int ln_line_height = lo_g2d.getFontMetrics().getHeight();
		int ln_lines_page = Math.max(1, (int) (ao_page_format.getImageableHeight() / ln_line_height));
		int ln_first = an_page * ln_lines_page;

		if (ln_first >= is_lines.length)
			return NO_SUCH_PAGE;

		lo_g2d.translate(ao_page_format.getImageableX(), ao_page_format.getImageableY());
		for (int ln_line = ln_first, ln_y = ln_line_height; ln_line < is_lines.length && ln_line < ln_first + ln_lines_page; ln_line++, ln_y += ln_line_height)
			lo_g2d.drawString(is_lines[ln_line], 0, ln_y);

		return PAGE_EXISTS;
	}
}
