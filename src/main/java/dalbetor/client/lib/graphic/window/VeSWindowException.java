/*
 * Window exception whose constructors fill in defaults and hand everything to the library base
 * class, and whose title gets the client's external application name in front.
 */
package dalbetor.client.lib.graphic.window;

import dalbetor.client.graphic.DalbeTorClient;

public class VeSWindowException extends
		lib.graphic.window.VeSWindowException
{

	public VeSWindowException(
		Throwable ao_throwable)
	{
		// Title and message stay null and only the cause is passed; the chain ends in the
		// three-argument form, so the window is shown.
		this(
			null,
			null,
			ao_throwable);
	}

	public VeSWindowException(
		String as_message,
		Throwable ao_throwable)
	{
		this(
			null,
			as_message,
			ao_throwable);
	}

	public VeSWindowException(
		String as_title,
		String as_message,
		Throwable ao_throwable)
	{
		super(
			as_title,
			as_message,
			ao_throwable,
			true);
	}

	public VeSWindowException(
		String as_title,
		String as_message,
		Throwable ao_throwable,
		boolean ab_visible)
	{
		super(
			as_title,
			as_message,
			ao_throwable,
			ab_visible);
	}

	/**
	 * Prefixes the title with the external application name, when one is set.
	 */
	@Override
	protected final String TitleFormat(
		String as_title)
	{
		// With an external name "Caixa" and the title "Erro", the result is "Caixa - Erro". With
		// no name, the base class formats the title.
		return DalbeTorClient.ApplicationNameExternalGet() != null ? DalbeTorClient.ApplicationNameExternalGet() + " - " + as_title : super.TitleFormat(as_title);
	}

}
