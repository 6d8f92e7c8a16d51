/*
 * Configures a serial port through the jSerialComm library: it lists the ports the system reports
 * and checks whether a named port can be looked up. Identity rests on the port name alone, because
 * equals and hashCode both read only is_port.
 */
package lib.comm.structure;

import com.fazecast.jSerialComm.SerialPort;

import java.util.ArrayList;

import lib.VeSUtil;
import lib.xml.VBIXmlException;

public class VBICommSerialConfiguration extends VBICommSerialConfigurationAbstract implements Cloneable {
	
	private static final long serialVersionUID = -2962124471230770530L;
	
	public static final String SS_XML_SEMENTE = "<" + VBICommSerialConfiguration.class.getSimpleName() + ">" +
			  SS_XML_COMM_SERIAL+
		"</" + VBICommSerialConfiguration.class.getSimpleName() + ">";

	public VBICommSerialConfiguration() throws VBIXmlException {
		super();
	}

	public VBICommSerialConfiguration(String as_xml) throws VBIXmlException {
		super(as_xml);
	}
	 
	public Object clone() throws CloneNotSupportedException {
	  return super.clone();
	}			

	public boolean equals(Object ao_other){
	     if(this == ao_other){
	    	 return(true);
	     }

	     // Baud rate, framing, flow control and the inherited comm settings are not compared, so
	     // two configurations for the same port with different baud rates are equal.
	     if(!(ao_other instanceof VBICommSerialConfiguration) ||
	    	!VeSUtil.NullEquals(this.is_port, ((VBICommSerialConfiguration)ao_other).is_port)){
	    	 return(false);
	     }

	    return true;
	}	
	
	public int hashCode(){
		return this.is_port==null ? 0 : this.is_port.hashCode();
	}
	
	/**
	 * Returns the system port names in the order getCommPorts gives them, or an empty array when
	 * the system reports no ports.
	 */
	public final String[] PortsGet(){
		ArrayList<String> lo_ports = new ArrayList<String>();
		SerialPort[] lo_comm_port = SerialPort.getCommPorts();
		for(SerialPort lo_port : lo_comm_port){
			lo_ports.add(lo_port.getSystemPortName());
		}
		return lo_ports.toArray(new String[lo_ports.size()]);
	}		

	@Override
	public boolean PortExists(String as_port) {
		// as_port must not be null. An empty name returns false without asking jSerialComm, which
		// throws for a port that does not exist.
		if(!as_port.isEmpty()){
			try{
				SerialPort.getCommPort(as_port);
				return true;
			}catch(RuntimeException lo_e){
				return false;
			}
		}
	 return false;
	}
	
}
