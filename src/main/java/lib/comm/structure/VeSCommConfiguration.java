/*
 * Base settings shared by the communication configurations: connection limit, reconnect timing,
 * idle break, denial of service time, buffer lengths and a trace flag, plus the form template that
 * subclasses embed. Factory picks the concrete subclass from the root tag in an XML string and
 * builds it from that string. equals, hashCode and the two text methods all read the same eight
 * fields.
 */
package lib.comm.structure;

import lib.VeSUtil;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

public class VeSCommConfiguration extends VeSXmlConfiguration implements Cloneable{
		
	private static final long serialVersionUID = -5437226450849700662L;
	public static final long RECONNECT_AUTOMATIC_DELAY_DEFAULT = 0L;
	/**
	 * These defaults match the literal element text written in SS_XML_COMM (3000, 0 and 1000). The
	 * serial template finds that text by rebuilding it from these constants, so the constant and
	 * the template text must change together.
	 */
	public static final long RECONNECT_WAIT_TIME_DEFAULT = 3000L;
	public static final int BREAK_IDLE_TIME = 0;
	public static final int DENIAL_OF_SERVICE = 1000;
	/**
	 * 0x40 is 64, the same value written as element text for both buffer lengths in SS_XML_COMM.
	 */
	public static final int RECEIVE_BUFFER_LENGTH_MINIMUM = 0x40;
	public static final int RECEIVE_BUFFER_LENGTH_DEFAULT = 0x40;
	public static final int SEND_BUFFER_LENGTH_MINIMUM = 0x40;
	public static final int SEND_BUFFER_LENGTH_DEFAULT = 0x40;
	
	/**
	 * Package-private, so the serial template in this package can copy and alter it. Element text
	 * is the default value, and the element names match the fields below.
	 */
	static final String SS_XML_COMM   =  	"<in_connection_maximum type=\"TEXTFIELD\" label=\"Maximum Connections\"></in_connection_maximum>" +
											"<in_reconnect_automatic_delay type=\"TEXTFIELD\" label=\"Automatic Reconnection Delay\">0</in_reconnect_automatic_delay>" +
											"<in_reconnect_wait_time type=\"TEXTFIELD\" label=\"Wait Time to Reconnect\">3000</in_reconnect_wait_time>" +
											"<in_break_idle_time type=\"TEXTFIELD\" label=\"Idle Time to Break Connection\">0</in_break_idle_time>" +
											"<in_denial_of_service type=\"TEXTFIELD\" label=\"Denial Of Service Time\">1000</in_denial_of_service>" +
											"<in_receive_buffer_length type=\"TEXTFIELD\" label=\"Receive Buffer Length\">64</in_receive_buffer_length>" +
											"<in_send_buffer_length type=\"TEXTFIELD\" label=\"Send Buffer Length\">64</in_send_buffer_length>"+
											"<ib_trace type=\"CHECKBOX\" label=\"Trace On/Off\">false</ib_trace>";          
																															
	/**
	 * The root tag is the class's simple name, which Factory matches to rebuild a
	 * VeSCommConfiguration from XML.
	 */
	public static final String SS_XML_SEMENTE = "<" + VeSCommConfiguration.class.getSimpleName() + ">" +
													   SS_XML_COMM +
												"</" + VeSCommConfiguration.class.getSimpleName() + ">";															
																																			
	public Integer   in_connection_maximum;                                                                                                             
	public Long      in_reconnect_automatic_delay;                                                                                                      
	public Long      in_reconnect_wait_time;                                                                                                            
	public Integer   in_break_idle_time;                                                                                                                
	public Integer   in_denial_of_service;                                                                                                              
	public Integer   in_receive_buffer_length;                                                                                                      
	public Integer   in_send_buffer_length; 
	public Boolean   ib_trace;
	
	public VeSCommConfiguration() throws VBIXmlException {
		super();
	}

	public VeSCommConfiguration(String ax_configuration) throws VBIXmlException {
		super(ax_configuration);
	}
	
	
	/**
	 * Tests the string for each class's opening root tag in turn and builds the first match from
	 * the whole string; a string that holds none of them throws VBIXmlException with the input in
	 * the message. as_configuration must not be null, because contains is called on it. Order
	 * matters when several tags appear: a string with both <VeSCommSocketConfiguration> and
	 * <VBICommHttpConfiguration> yields a VeSCommSocketConfiguration. The closing > keeps
	 * <VBICommHttpConfiguration> from matching inside <VBICommHttpsConfiguration>.
	 */
	public final static VeSCommConfiguration Factory(String as_configuration) throws VBIXmlException{
		VeSCommConfiguration lo_configuration = null;
		
		if(as_configuration.contains("<" + VeSCommConfiguration.class.getSimpleName() + ">")){
			lo_configuration = new VeSCommConfiguration(as_configuration);
		} else if(as_configuration.contains("<" + VeSCommSocketConfiguration.class.getSimpleName() + ">")){
			lo_configuration = new VeSCommSocketConfiguration(as_configuration);
		} else if(as_configuration.contains("<" + VeSCommSerialConfiguration.class.getSimpleName() + ">")){
			lo_configuration = new VeSCommSerialConfiguration(as_configuration);
		}	else if(as_configuration.contains("<" + VBICommSerialConfiguration.class.getSimpleName() + ">")){
			lo_configuration = new VBICommSerialConfiguration(as_configuration);
		} else if(as_configuration.contains("<" + VBICommSmsConfiguration.class.getSimpleName() + ">")){
			lo_configuration = new  VBICommSmsConfiguration(as_configuration);
		} else if(as_configuration.contains("<" + VBICommHttpConfiguration.class.getSimpleName() + ">")){
			lo_configuration = new  VBICommHttpConfiguration(as_configuration);
		} else if(as_configuration.contains("<" + VBICommHttpsConfiguration.class.getSimpleName() + ">")){
			lo_configuration = new  VBICommHttpsConfiguration(as_configuration);
		} else if(as_configuration.contains("<" + VBICommSmppConfiguration.class.getSimpleName() + ">")){
			lo_configuration = new  VBICommSmppConfiguration(as_configuration);
		} 
		else if(as_configuration.contains("<" + VBICommWebsocketConfiguration.class.getSimpleName() + ">")){
			lo_configuration = new  VBICommWebsocketConfiguration(as_configuration);
		} 
		
		else {
			throw new VBIXmlException("XML configuration don't match with any of " + VeSCommConfiguration.class.getSimpleName() + " objects: "  + as_configuration);
		}
		
	return lo_configuration;
	}
	
	public Object clone() throws CloneNotSupportedException{
		return super.clone();
	}			
	
	/**
	 * Accepts any VeSCommConfiguration, subclasses included, and compares only the eight fields
	 * declared here; fields of subclasses and of the parent class are not consulted.
	 */
	public boolean equals(Object ao_other){
	     if(this == ao_other){
	    	 return(true);
	     }
	     
	     if(!(ao_other instanceof VeSCommConfiguration)){
	    	 return(false);
	     }
	     
	     if(!VeSUtil.NullEquals(this.in_connection_maximum, ((VeSCommConfiguration)ao_other).in_connection_maximum) ||
	    	!VeSUtil.NullEquals(this.in_reconnect_automatic_delay, ((VeSCommConfiguration)ao_other).in_reconnect_automatic_delay) ||
	    	!VeSUtil.NullEquals(this.in_reconnect_wait_time, ((VeSCommConfiguration)ao_other).in_reconnect_wait_time) ||
	    	!VeSUtil.NullEquals(this.in_break_idle_time, ((VeSCommConfiguration)ao_other).in_break_idle_time) ||
	    	!VeSUtil.NullEquals(this.in_denial_of_service, ((VeSCommConfiguration)ao_other).in_denial_of_service) ||
	    	!VeSUtil.NullEquals(this.in_receive_buffer_length, ((VeSCommConfiguration)ao_other).in_receive_buffer_length) ||
	    	!VeSUtil.NullEquals(this.in_send_buffer_length, ((VeSCommConfiguration)ao_other).in_send_buffer_length) ||
	    	!VeSUtil.NullEquals(this.ib_trace, ((VeSCommConfiguration)ao_other).ib_trace)){
	    	 return(false);
	     }

	    return true;
	}

	/**
	 * Hashes the same eight fields that equals compares, and Objects.hash accepts the ones that
	 * are null.
	 */
	@Override public int hashCode(){
		return java.util.Objects.hash(this.in_connection_maximum, this.in_reconnect_automatic_delay, this.in_reconnect_wait_time, this.in_break_idle_time,
			this.in_denial_of_service, this.in_receive_buffer_length, this.in_send_buffer_length, this.ib_trace);
	}

	/**
	 * Puts each field in brackets after the runtime class name, then appends the parent's text.
	 * For example, with in_connection_maximum unset and the automatic delay at 0, the text begins
	 * with the class name followed by [null][0].
	 */
	public String toString(){
		return(getClass().getName() + 
			   "[" + this.in_connection_maximum + "]" + 
			   "[" + this.in_reconnect_automatic_delay + "]" + 
			   "[" + this.in_reconnect_wait_time + "]" + 
			   "[" + this.in_break_idle_time + "]" + 
			   "[" + this.in_denial_of_service + "]" + 
			   "[" + this.in_receive_buffer_length + "]" + 
			   "[" + this.in_send_buffer_length + "]" + 
			   "[" + this.ib_trace + "]" + 
			   super.toString());
	}

	/**
	 * Prints one labelled line per field and renders the automatic reconnection delay in one of
	 * three ways: null prints null, 0 prints ON DEMAND, and 5000 prints 5000.
	 */
	public String toStringAll(){
		return(getClass().getName() + "\n" +
			   "Maximum Connections: " + this.in_connection_maximum + "\n" +
			   "Automatic Reconnection Delay: " + (this.in_reconnect_automatic_delay == null? "null":(this.in_reconnect_automatic_delay == 0L? "ON DEMAND":this.in_reconnect_automatic_delay)) + "\n" +
			   "Wait Time to Reconnect: " + this.in_reconnect_wait_time + "\n" +
			   "Idle Time to Break Connection: " + this.in_break_idle_time + "\n" +
			   "Denial Of Service Time: " + this.in_denial_of_service + "\n" +
			   "Receive Buffer Length: " + this.in_receive_buffer_length + "\n" +
			   "Send Buffer Length: " + this.in_send_buffer_length + "\n" +
			   "Trace: " + this.ib_trace + "\n" +
			   super.toString());
	}
	
}
