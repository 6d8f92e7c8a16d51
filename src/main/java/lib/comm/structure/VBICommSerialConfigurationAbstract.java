/*
 * Abstract base for serial configurations. It holds the port name and line settings, the numeric
 * codes for those settings, and a form template that pairs each code with a visible label.
 * Subclasses supply port discovery through PortsGet and PortExists. The template reuses the shared
 * comm fields from SS_XML_COMM, with three of their defaults blanked.
 */
package lib.comm.structure;

import lib.xml.VBIXmlException;

public abstract class VBICommSerialConfigurationAbstract extends VeSCommConfiguration implements Cloneable{
	
	

	private static final long serialVersionUID = -2962124471230770530L;
	public static final int BAUDRATE_1200 = 1200;
	public static final int BAUDRATE_2400 = 2400;
	public static final int BAUDRATE_4800 = 4800;
	public static final int BAUDRATE_9600 = 9600;
	public static final int BAUDRATE_19200 = 19200;
	public static final int BAUDRATE_28800 = 28800;
	public static final int BAUDRATE_38400 = 38400;
	public static final int BAUDRATE_57600 = 57600;
	public static final int BAUDRATE_115200 = 115200;
	public static final int DATABITS_5 = 5;
	public static final int DATABITS_6 = 6;
	public static final int DATABITS_7 = 7;
	public static final int DATABITS_8 = 8;	
	/**
	 * Parity codes are the stored values. The form lists them as None, Even, Odd, Mask, Space, so
	 * the order of the labels differs from the numeric order of the codes.
	 */
	public static final int PARITY_NONE = 0;
	public static final int PARITY_ODD = 1;
	public static final int PARITY_EVEN = 2;
	public static final int PARITY_MARK = 3;
	public static final int PARITY_SPACE = 4;
	public static final int STOPBITS_1 = 1;
	public static final int STOPBITS_2 = 2;
	/**
	 * The code for one and a half stop bits is 3, not a literal 1.5: the form shows the label 1.5
	 * and stores 3.
	 */
	public static final int STOPBITS_1_5 = 3;
	/**
	 * Each flow control code after NONE is a distinct bit (1, 2, 4, 8), and the form offers them
	 * one at a time.
	 */
	public static final int FLOWCONTROL_NONE =0;
	public static final int FLOWCONTROL_RTSCTS_IN =1;
	public static final int FLOWCONTROL_RTSCTS_OUT =2;
	public static final int FLOWCONTROL_XONXOFF_IN =4;
	public static final int FLOWCONTROL_XONXOFF_OUT =8;
	/**
	 * In each COMBOBOX the items labels and the values codes pair up by position: for parity the
	 * third label, Odd, maps to the third value, PARITY_ODD = 1. Element text is the default:
	 * 19200 baud, 8 data bits, 1 stop bit, no parity and no flow control. The replace calls
	 * rebuild the literal default text of SS_XML_COMM from constants, so
	 * ">3000</in_reconnect_wait_time>" matches only while RECONNECT_WAIT_TIME_DEFAULT and the
	 * number written in that template agree.
	 */
	protected static final String SS_XML_COMM_SERIAL											=	"<CommTabbedPane type=\"TABBEDPANE\" size=\"470;260\" position=\"5\">" +
																										

																											  "<SerialCfgPane type=\"PANE\" label=\"Serial\">" +
																													 "<is_port type=\"TEXTFIELD\" label=\"Port\" position=\"90\" size=\"120\"></is_port>" +
																													 "<in_baudrate type=\"COMBOBOX\" label=\"Baudrate\" items=\"1200bps;2400bps;4800bps;9600bps;19200bps;28800bps;38400bps;57600bps;115200bps\" values=\"" + BAUDRATE_1200 + ";" + BAUDRATE_2400 + ";" + BAUDRATE_4800 + ";" + BAUDRATE_9600 + ";" + BAUDRATE_19200 + ";" + BAUDRATE_28800 + ";" + BAUDRATE_38400 + ";" + BAUDRATE_57600 + ";" + BAUDRATE_115200 + "\" size=\"120\">" + BAUDRATE_19200 + "</in_baudrate>" +
																													 "<in_databits type=\"COMBOBOX\" label=\"Databits\" items=\"" + DATABITS_5 + ";" + DATABITS_6 + ";" + DATABITS_7 + ";" + DATABITS_8 + "\" values=\"" + DATABITS_5 + ";" + DATABITS_6 + ";" + DATABITS_7 + ";" + DATABITS_8 + "\" size=\"120\">" + DATABITS_8 + "</in_databits>" +
																													 "<in_stopbits type=\"COMBOBOX\" label=\"Stopbits\" items=\"" + STOPBITS_1 + ";1.5;" + STOPBITS_2 + "\" values=\"" + STOPBITS_1 + ";" + STOPBITS_1_5 + ";" + STOPBITS_2 + "\" size=\"120\">" + STOPBITS_1 + "</in_stopbits>" +
																													 "<in_parity type=\"COMBOBOX\" label=\"Parity\" items=\"None;Even;Odd;Mask;Space\" values=\"" + PARITY_NONE + ";" + PARITY_EVEN + ";" + PARITY_ODD + ";" + PARITY_MARK + ";" + PARITY_SPACE + "\" size=\"120\">" + PARITY_NONE + "</in_parity>" +
																													 "<in_flowcontrol type=\"COMBOBOX\" label=\"Flow Control\" items=\"None;RTSCTS IN;RTSCTS OUT;XONXOFF IN;XONXOFF OUT\" values=\"" + FLOWCONTROL_NONE + ";" + FLOWCONTROL_RTSCTS_IN + ";" + FLOWCONTROL_RTSCTS_OUT + ";" + FLOWCONTROL_XONXOFF_IN + ";" + FLOWCONTROL_XONXOFF_OUT + "\" size=\"120\">" + FLOWCONTROL_NONE + "</in_flowcontrol>" + 
																											  "</SerialCfgPane>" +
																												
																											
																											  "<CommCfgPane type=\"PANE\" label=\"Comm\">" + 
																												       // serial leaves the reconnect wait, idle break and denial of service defaults empty
																												       SS_XML_COMM.replace(">" + VeSCommConfiguration.RECONNECT_WAIT_TIME_DEFAULT + "</in_reconnect_wait_time>", "></in_reconnect_wait_time>").replace(">" + BREAK_IDLE_TIME + "</in_break_idle_time>", "></in_break_idle_time>").replace(">" + DENIAL_OF_SERVICE + "</in_denial_of_service>", "></in_denial_of_service>") +
																											  "</CommCfgPane>" +
																											"</CommTabbedPane>";
			
	/**
	 * Field names match the element names in SS_XML_COMM_SERIAL. The Integer fields hold the codes
	 * from the constants above, such as 3 for 1.5 stop bits.
	 */
	public String is_port;
	public Integer in_baudrate;
	public Integer in_databits;
	public Integer in_stopbits;
	public Integer in_parity;
	public Integer in_flowcontrol;	
	
	
	
	public VBICommSerialConfigurationAbstract() throws VBIXmlException {
		super();
	}

	public VBICommSerialConfigurationAbstract(String as_xml) throws VBIXmlException {
		super(as_xml);
	}
	 
	public Object clone() throws CloneNotSupportedException{
	  return super.clone();
	}			
	
	/**
	 * Returns just the port name, so the result is null when is_port is null.
	 */
	public String toString(){
		return(this.is_port);
	}

	/**
	 * Lists the serial fields one per line, then appends the parent's compact bracketed toString
	 * rather than its multi-line toStringAll.
	 */
	public String toStringAll(){
		return(getClass().getName() + "\n" +
			   "Serial Port: " + this.is_port + "\n" +
			   "Baud Rate: " + this.in_baudrate + "\n" +
			   "Data Bits: " + this.in_databits + "\n" +
			   "Stop Bits: " + this.in_stopbits + "\n" +
			   "Parity: " + this.in_parity + "\n" +
			   "Flow Control: " + this.in_flowcontrol + "\n" +
			   super.toString());
	}
	
	/**
	 * Subclasses report the port names available on the system; the serial subclass asks
	 * jSerialComm for them.
	 */
	public abstract String[] PortsGet();
	
	public abstract boolean PortExists(String as_port);
}
