/*
 * Lists and checks serial ports through the RXTX CommPortIdentifier registry for a serial
 * configuration that the superclass builds from XML. PortsGet walks every identifier RXTX reports
 * and keeps only the serial ones, while PortExists answers for a single name. SS_XML_SEMENTE wraps
 * the shared serial XML in an element named after this class.
 */
package lib.comm.structure;

import gnu.io.CommPortIdentifier;
import gnu.io.NoSuchPortException;

import java.util.ArrayList;
import java.util.Enumeration;

import lib.xml.VBIXmlException;

/**
 * Serial configuration for VeSCommSerial, whose ports come from RXTX (gnu.io); twin of
 * VBICommSerialConfiguration, which lists the ports through jSerialComm.
 */
public class VeSCommSerialConfiguration extends VBICommSerialConfigurationAbstract implements Cloneable {

	private static final long serialVersionUID = 1719534064482380651L;

	public static final String SS_XML_SEMENTE = "<" + VeSCommSerialConfiguration.class.getSimpleName() + ">" +
			  SS_XML_COMM_SERIAL+
		"</" + VeSCommSerialConfiguration.class.getSimpleName() + ">";

	public VeSCommSerialConfiguration(String as_xml) throws VBIXmlException {
		super(as_xml);
	}

	/**
	 * Serial port names RXTX knows, in its order.
	 */
	public final String[] PortsGet(){
		ArrayList<String> lo_ports = new ArrayList<String>();
		for(Enumeration<?> lo_identifiers = CommPortIdentifier.getPortIdentifiers(); lo_identifiers.hasMoreElements();){
			CommPortIdentifier lo_identifier = (CommPortIdentifier)lo_identifiers.nextElement();
			// Identifiers of other types, such as parallel ports, are dropped, so with no serial
			// port the result is an empty array.
			if(lo_identifier.getPortType() == CommPortIdentifier.PORT_SERIAL){
				lo_ports.add(lo_identifier.getName());
			}
		}
		return lo_ports.toArray(new String[lo_ports.size()]);
	}

	@Override
	public boolean PortExists(String as_port) {
		try {
			return CommPortIdentifier.getPortIdentifier(as_port).getPortType() == CommPortIdentifier.PORT_SERIAL;
		}
		catch (NoSuchPortException ex) {
			// An unknown name counts as absent, and so does a known port that is not serial.
			return false;
		}
	}

}
