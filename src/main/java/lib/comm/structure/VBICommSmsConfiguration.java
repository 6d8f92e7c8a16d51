package lib.comm.structure;

import lib.xml.VBIXmlException;

/**
 * Configuration of an SMS modem (AT commands) on a serial port, used by VBICommSms.
 */
public class VBICommSmsConfiguration extends VeSCommSerialConfiguration implements Cloneable {

	private static final long serialVersionUID = -6080512883604861302L;

	/**
	 * The modem model comes before the serial fields, and the root tag is the class simple name.
	 */
	public static final String SS_XML_SEMENTE = "<" + VBICommSmsConfiguration.class.getSimpleName() + ">" +
			  "<is_model type=\"TEXTFIELD\" label=\"Modem Model\" position=\"90\" size=\"120\"></is_model>" +
			  SS_XML_COMM_SERIAL+
		"</" + VBICommSmsConfiguration.class.getSimpleName() + ">";

	/**
	 * Modem model, shown in the connect progress messages.
	 */
	public String is_model;

	public VBICommSmsConfiguration(String as_xml) throws VBIXmlException {
		super(as_xml);
	}
}
