package lib.comm.structure;

import java.io.StringReader;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import lib.VeSUtil;
import lib.type.VBIPeriod;
import lib.xml.VBIXmlException;

/**
 * Script run on a connection before it is accepted (VeSComm.ScriptExecute): each step waits for
 * one of the expected answers, or for an error answer, and sends its bytes.
 * <p>XML: &lt;VeSCommConnectScript&gt;&lt;ib_connect_script_enabled&gt;true&lt;/...&gt;&lt;io_script&gt;&lt;Script0&gt;...&lt;/Script0&gt;&lt;Script1&gt;...
 * with bytes in hexadecimal, several answers separated by ";", and the wait as
 * "years; months; days; hours; minutes; seconds; milliseconds".</p>
 */
public class VeSCommConnectScript {
	private static final String SS_XML_SEMENTE = "<VeSCommConnectScript><ib_connect_script_enabled>false</ib_connect_script_enabled><io_script></io_script></VeSCommConnectScript>";

	/**
	 * Script executed only when true.
	 */
	public Boolean ib_connect_script_enabled;

	/**
	 * Steps, executed in order.
	 */
	public Script[] io_script;

	/**
	 * One step of the script.
	 */
	public final class Script {
		/** Position of the step (ScriptN). */
		public final int in_script;
		/** Bytes sent when the step succeeds, null sends nothing. */
		public byte[] ih_continue_to_send;
		/** Time waiting for an answer, null does not wait. */
		public VBIPeriod io_continue_wait;
		/** Answers accepted, any of them. */
		public byte[][] ih_continue_ok;
		/** Answers that fail the script, any of them. */
		public byte[][] ih_continue_error;
		/** Messages shown when the step starts, succeeds and fails. */
		public String is_continue_progress;
		public String is_continue_progress_ok;
		public String is_continue_progress_error;

		public Script(int an_script) {
			this.in_script = an_script;
		}
	}

	/**
	 * Empty script, not enabled.
	 * @throws VBIXmlException never for the seed
	 */
	public VeSCommConnectScript() throws VBIXmlException {
		this(SS_XML_SEMENTE);
	}

	/**
	 * @param as_xml Script in XML
	 * @throws VBIXmlException XML invalid
	 */
	public VeSCommConnectScript(String as_xml) throws VBIXmlException {
		try {
			final DocumentBuilderFactory lo_factory = DocumentBuilderFactory.newInstance();
			// Refuses DOCTYPE declarations, so a script that declares entities fails with
			// VBIXmlException.
			lo_factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			final Element lo_root = lo_factory.newDocumentBuilder().parse(new InputSource(new StringReader(as_xml))).getDocumentElement();

			final String ls_enabled = this.ValueGet(lo_root, "ib_connect_script_enabled");
			// An absent or empty element leaves null, which is not true, so the script does not
			// run.
			this.ib_connect_script_enabled = (ls_enabled == null ? null : Boolean.valueOf(ls_enabled));

			// Searches all descendants and uses the first io_script. Without one, io_script stays
			// null.
			final NodeList lo_lst_script = lo_root.getElementsByTagName("io_script");
			if (lo_lst_script.getLength() > 0) {
				final NodeList lo_lst_step = lo_lst_script.item(0).getChildNodes();
				int ln_steps = 0;

				// Sized for every child node, whitespace text included, then trimmed to the real
				// step count below.
				this.io_script = new Script[lo_lst_step.getLength()];

				for (int ln_index = 0; ln_index < lo_lst_step.getLength(); ln_index++)
					if (lo_lst_step.item(ln_index).getNodeType() == Node.ELEMENT_NODE) {
						final Element lo_step = (Element)lo_lst_step.item(ln_index);
						// Steps are numbered by element order; the ScriptN tag names themselves
						// are not read.
						final Script lo_script = new Script(ln_steps);
						final String ls_wait = this.ValueGet(lo_step, "io_continue_wait");

						lo_script.ih_continue_to_send = this.HexaGet(this.ValueGet(lo_step, "ih_continue_to_send"));
						lo_script.ih_continue_ok = this.HexaListGet(this.ValueGet(lo_step, "ih_continue_ok"));
						lo_script.ih_continue_error = this.HexaListGet(this.ValueGet(lo_step, "ih_continue_error"));
						lo_script.is_continue_progress = this.ValueGet(lo_step, "is_continue_progress");
						lo_script.is_continue_progress_ok = this.ValueGet(lo_step, "is_continue_progress_ok");
						lo_script.is_continue_progress_error = this.ValueGet(lo_step, "is_continue_progress_error");

						lo_script.io_continue_wait = (ls_wait == null ? null : new VBIPeriod(ls_wait));

						this.io_script[ln_steps++] = lo_script;
					}

				this.io_script = Arrays.copyOf(this.io_script, ln_steps);
			}
		}
		catch (Exception ex) {
			// Any failure, whether in parsing, hexadecimal or period, surfaces as VBIXmlException.
			throw new VBIXmlException(ex);
		}
	}

	/**
	 * Text of the first element with the name under the element, null when absent or empty.
	 */
	private final String ValueGet(Element ao_element, String as_name) {
		// The search covers all descendants, so a nested element with the same name counts. The
		// first one in document order wins.
		final NodeList lo_list = ao_element.getElementsByTagName(as_name);
		final String ls_value = (lo_list.getLength() == 0 ? null : lo_list.item(0).getTextContent().trim());

		return (ls_value == null || ls_value.isEmpty() ? null : ls_value);
	}

	private final byte[] HexaGet(String as_hexa) {
		return (as_hexa == null ? null : VeSUtil.HexaToByte(as_hexa));
	}

	private final byte[][] HexaListGet(String as_hexa) {
		if (as_hexa == null)
			return null;

		// For example, "0A0B;0C" gives two answers. A trailing ";" adds none, because split drops
		// trailing empty strings.
		final String[] ls_hexa = as_hexa.split(";");
		final byte[][] lh_list = new byte[ls_hexa.length][];

		for (int ln_index = 0; ln_index < ls_hexa.length; ln_index++)
			lh_list[ln_index] = VeSUtil.HexaToByte(ls_hexa[ln_index].trim());

		return lh_list;
	}
}
