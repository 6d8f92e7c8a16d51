package lib.comm.structure;

import lib.xml.VBIXmlException;

/**
 * Socket configuration of a WebSocket channel (VBICommWebsocket); same fields as a socket, its own
 * root tag so VeSComm.Factory builds the WebSocket transport.
 */
public class VBICommWebsocketConfiguration extends VeSCommSocketConfiguration implements Cloneable {
	private static final long serialVersionUID = 4361799212437102265L;

	/**
	 * Only the socket tab, under a root tag that is the class simple name.
	 */
	public static final String SS_XML_SEMENTE =
		"<"+VBICommWebsocketConfiguration.class.getSimpleName()+">"+
				"<CommTabbedPane type=\"TABBEDPANE\" size=\"470;260\">"+
						SS_XML_COMM_SOCKET+
				"</CommTabbedPane>"+
		"</"+VBICommWebsocketConfiguration.class.getSimpleName()+">";

	/**
	 * Parses no XML; fields keep what the superclass no-argument constructor sets.
	 */
	public VBICommWebsocketConfiguration() throws VBIXmlException {
	}

	public VBICommWebsocketConfiguration(String as_xml) throws VBIXmlException {
		super(as_xml);
	}
}
