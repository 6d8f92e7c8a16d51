package dalbetor.structure;

import java.io.Serializable;

/**
 * A log file request from the server, and the terminal's answer carrying the file's chunks.
 */
public final class VSPagueFileLogGet implements Serializable
{
	private static final long serialVersionUID = -8710569932516243402L;

	private final DalbeTorUpdate io_file;
	/**
	 * A name or a "*.ext" pattern; null asks for the dated ").log" files.
	 */
	private final String         is_filename;
	private final String         is_terminal_location;

	/**
	 * Fields are final and stored as given; any may be null, and a null filename has the meaning
	 * stated on is_filename.
	 */
	public VSPagueFileLogGet(DalbeTorUpdate ao_file, String as_filename, String as_terminal_location)
	{
		io_file              = ao_file;
		is_filename          = as_filename;
		is_terminal_location = as_terminal_location;
	}
	public DalbeTorUpdate FileGet()
	{
		return (io_file);
	}
	public String FilenameGet()
	{
		return (is_filename);
	}
	public String TerminalLocationGet()
	{
		return (is_terminal_location);
	}
}
