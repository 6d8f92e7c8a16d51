package lib.comm.structure;

import lib.xml.VBIXmlException;

/**
 * Configuration of an SMPP (short message peer-to-peer) session over a socket, used by VBICommSmpp
 * to bind: system id, password, system type and the address range it serves.
 */
public class VBICommSmppConfiguration extends VeSCommSocketConfiguration implements Cloneable {
	private static final long serialVersionUID = -3148064361257806142L;

	/**
	 * Element names must match the public fields below by name. is_password uses type PASSWORD
	 * instead of TEXTFIELD.
	 */
	protected static final String SS_XML_COMM_SMPP =
		"<SmppCfgPane type=\"PANE\" label=\"SMPP\">"+
			"<is_system type=\"TEXTFIELD\" label=\"System Type\" position=\"110\"></is_system>"+
			"<is_user type=\"TEXTFIELD\" label=\"System Id\"></is_user>"+
			"<is_password type=\"PASSWORD\" label=\"Password\"></is_password>"+
			"<is_address_range type=\"TEXTFIELD\" label=\"Address Range\"></is_address_range>"+
			"<in_interface_version type=\"TEXTFIELD\" label=\"Interface Version\"></in_interface_version>"+
			"<in_type_of_number type=\"TEXTFIELD\" label=\"Type Of Number\"></in_type_of_number>"+
			"<in_numbering_plan_indicator type=\"TEXTFIELD\" label=\"Numbering Plan Indicator\"></in_numbering_plan_indicator>"+
		"</SmppCfgPane>";

	/**
	 * The SMPP tab comes before the socket tab, and the root tag is the class simple name.
	 */
	public static final String SS_XML_SEMENTE =
		"<"+VBICommSmppConfiguration.class.getSimpleName()+">"+
				"<CommTabbedPane type=\"TABBEDPANE\" size=\"470;260\">"+
						SS_XML_COMM_SMPP+
						SS_XML_COMM_SOCKET+
				"</CommTabbedPane>"+
		"</"+VBICommSmppConfiguration.class.getSimpleName()+">";

	/** System type (system_type). */
	public String is_system;

	/** System identifier (system_id). */
	public String is_user;

	/** Password. */
	public String is_password;

	/** Address range served by this session (address_range). */
	public String is_address_range;

	/** SMPP version (interface_version). */
	public Integer in_interface_version;

	/** Type of number of the address range (addr_ton). */
	public Integer in_type_of_number;

	/** Numbering plan indicator of the address range (addr_npi). */
	public Integer in_numbering_plan_indicator;

	public VBICommSmppConfiguration(String as_xml) throws VBIXmlException {
		super(as_xml);
	}
}
