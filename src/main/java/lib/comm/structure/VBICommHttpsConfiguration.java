package lib.comm.structure;

import lib.xml.VBIXmlException;

/**
 * HTTP configuration used over TLS (VBICommHttps); same fields as VBICommHttpConfiguration, its own
 * root tag so VeSComm.Factory builds the HTTPS transport.
 */
public class VBICommHttpsConfiguration extends VBICommHttpConfiguration implements Cloneable {
	private static final long serialVersionUID = -1757212968146043170L;

	/**
	 * The root tag is the class simple name, so this seed parses as an HTTPS configuration. Its
	 * fields come from SS_XML_EXTENSIVEL.
	 */
	public static final String SS_XML_SEMENTE = "<" + VBICommHttpsConfiguration.class.getSimpleName() + ">" +
													  SS_XML_EXTENSIVEL+
												"</" + VBICommHttpsConfiguration.class.getSimpleName() + ">";

	public VBICommHttpsConfiguration(String as_xml) throws VBIXmlException {
		super(as_xml);
	}
}
