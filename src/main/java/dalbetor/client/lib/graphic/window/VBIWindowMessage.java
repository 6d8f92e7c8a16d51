package dalbetor.client.lib.graphic.window;

import javax.swing.JComponent;

import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorClient;

/**
 * Client-side message window whose titles carry the external application name when one is
 * configured. The static methods the client calls are repeated here so they build this class.
 */
@SuppressWarnings("serial")
public class VBIWindowMessage extends
		lib.graphic.window.VBIWindowMessage
{

	/**
	 * Protected so the window is built only through the static methods below, which keep this
	 * class's TitleFormat override.
	 */
	protected VBIWindowMessage(String as_title, Object ao_message, int an_type, Object[] ao_options, JComponent ao_input, Object ao_initial, VeSInteger an_timer)
	{
		super(as_title, ao_message, an_type, ao_options, ao_input, ao_initial, an_timer);
	}

	public static Object Show(String as_title, Object ao_message, int an_type, Object[] ao_options)
	{
		return Show(as_title, ao_message, an_type, ao_options, null, null, null);
	}

	public static Object Show(String as_title, Object ao_message, int an_type, Object[] ao_options, Object ao_initial)
	{
		return Show(as_title, ao_message, an_type, ao_options, null, ao_initial, null);
	}

	public static Object Show(String as_title, Object ao_message, int an_type, Object[] ao_options, JComponent ao_input, Object ao_initial, VeSInteger an_timer)
	{
		// Builds this subclass rather than the library one, so the title goes through TitleFormat
		// below.
		return ChoiceShow(new VBIWindowMessage(as_title, ao_message, an_type, ao_options, ao_input, ao_initial, an_timer));
	}

	public static Object ErrorShow(String as_message)
	{
		return Show(null, as_message, ERROR_MESSAGE, OK_OPTIONS);
	}

	public static Object InformationShow(String as_message)
	{
		return Show(null, as_message, INFORMATION_MESSAGE, OK_OPTIONS);
	}

	public static Object QuestionShow(String as_message)
	{
		return Show(null, as_message, QUESTION_MESSAGE, YES_NO_OPTIONS);
	}

	/**
	 * With ab_modal false the window is left open and NULL_OPTION is returned at once.
	 */
	public static Object QuestionShow(String as_title, String as_message, boolean ab_modal)
	{
		VBIWindowMessage lo_message = new VBIWindowMessage(as_title, as_message, QUESTION_MESSAGE, YES_NO_OPTIONS, null, null, null);
		// Modality is set before ChoiceShow shows the window, because a dialog that is already
		// visible may not take the new setting until it is shown again.
		lo_message.setModal(ab_modal);
		return ChoiceShow(lo_message);
	}

	/**
	 * Prefixes the title with the external application name, when one is set.
	 */
	@Override
	protected final String TitleFormat(
		String as_title)
	{
		// With external name "Caixa" and title "Venda", this gives "Caixa - Venda". The library
		// formatting is then not used at all.
		return DalbeTorClient.ApplicationNameExternalGet() != null ? DalbeTorClient.ApplicationNameExternalGet() + " - " + as_title : super.TitleFormat(as_title);
	}

}
