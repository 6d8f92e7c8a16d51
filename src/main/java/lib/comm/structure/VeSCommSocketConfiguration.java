package lib.comm.structure;

import lib.VeSUtil;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;

/**
 * Esta classe encapsula as configurações utilizadas na comunicação de um par Socket.
 */
public class VeSCommSocketConfiguration extends VeSCommConfiguration implements Cloneable {
	private static final long serialVersionUID = 8656076145681339114L;
    
    /**
     * Valor mínimo para o número de bytes destinados à área de armazenamento
     * para mensagens que chegam de um serviço socket.
     */
    public static final int RECEIVE_BUFFER_LENGTH_MINIMUM = 4 * 1024;
    
    /**
     * Valor padrão para o número de bytes destinados à área de armazenamento
     * para mensagens que chegam de um serviço socket.
     */
    public static final int RECEIVE_BUFFER_LENGTH_DEFAULT = 16 * 1024;
    
    /**
     * Valor mínimo para o número de bytes destinados à área de armazenamento
     * para mensagens enviadas a um serviço socket.
     */
    public static final int SEND_BUFFER_LENGTH_MINIMUM = 4 * 1024;
    
    /**
     * Valor padrão para o número de bytes destinados à área de armazenamento
     * para mensagens enviadas a um serviço socket.
     */
    public static final int SEND_BUFFER_LENGTH_DEFAULT = 16 * 1024;
    
    /**
     * Modo padrão.
     */
    public static final int MODE_DEFAULT = 0;  

    /**
     * Modo Packet Transaction.
     */
    public static final int MODE_PACKET = 1;
    
    /**
     * Modo X25 sobre TCP/IP.
     */
    public static final int MODE_XOT = 2;
    
    /**
     * Modo TCP/IP.
     */
    public static final int MODE_TCP_IP = 8;    
    
    /**
     * Modo TCP/IP (ASCII).
     */
    public static final int MODE_TCP_IP_ASCII = 64;  
    
    /**
     * Modo HTTP.
     */
    public static final int MODE_HTTP = 16;

    /**
     * Modo SMPP.
     */
    public static final int MODE_SMPP = 32;
    
    /**
     * O host destino do servidor de Socket.
     */
    public static final String HOST_ADDRESS_DEFAULT = "127.0.0.1";
    
    /**
     * Port number do servidor de Socket.
     */
    public static final int PORT_NUMBER_DEFAULT = 60*1000 + 606;
    
    /**
     * Valor mínimo permitido para porta no Socket.
     */
    public static final int PORT_NUMBER_MINIMUM = 0;   
    
    /**
     * Valor máximo permitido para porta no Socket.
     */
    public static final int PORT_NUMBER_MAXIMUM = 65*1000 + 535;    
   
    /**
     * The "items" and "values" lists of in_mode pair up by position, so the seventh label maps to
     * MODE_SMPP (32). Reordering or adding a MODE_* constant means editing both lists together.
     * The mode values are not in ascending order: MODE_TCP_IP_ASCII (64) sits before MODE_HTTP
     * (16).
     */
    protected static final String SS_XML_COMM_SOCKET = 
		"<SocketCfgPane type=\"PANE\" label=\"Socket\">"+
			"<is_host type=\"TEXTFIELD\" label=\"Host\" position=\"75\"></is_host>"+
			"<in_port type=\"SPIN\" options=\";1;"+PORT_NUMBER_MAXIMUM+";1\" label=\"Port\"></in_port>"+
			"<in_mode type=\"COMBOBOX\" size=\"140\" label=\"Mode\" "+
			"items=\"Default;Packet Transaction;X25 over TCP/IP;TCP/IP;TCP/IP (ASCII);HTTP;SMPP\" values=\""+MODE_DEFAULT+";"+MODE_PACKET+";"+MODE_XOT+";"+MODE_TCP_IP+";"+MODE_TCP_IP_ASCII+";"+MODE_HTTP+";"+MODE_SMPP+"\"></in_mode>"+
			"<in_x121_caller type=\"TEXTFIELD\" label=\"X121 Caller\" options=\";15;1\" position=\"80\"></in_x121_caller>"+
			"<in_x121_called type=\"TEXTFIELD\" label=\"X121 Called\" options=\";15;1\"></in_x121_called>"+
			"<ih_userdata type=\"FORMATTEDTEXT\" label=\"User Data\" "+
				"options=\";HHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHHH;true\"></ih_userdata>"+
			"<ib_secure_socket_layer type=\"CHECKBOX\" label=\"Secure Socket Layer\">false</ib_secure_socket_layer>"+
			"<ib_ssl_authentication type=\"CHECKBOX\" label=\"SSL Authentication\">true</ib_ssl_authentication>"+
		"</SocketCfgPane>"+
		"<CommCfgPane type=\"PANE\" label=\"Comm\">"+
			"<in_connection_maximum type=\"TEXTFIELD\" label=\"Maximum Connections\"></in_connection_maximum>"+
			"<in_reconnect_automatic_delay type=\"TEXTFIELD\" label=\"Automatic Reconnection Delay\"></in_reconnect_automatic_delay>"+
			"<in_reconnect_wait_time type=\"TEXTFIELD\" label=\"Wait Time to Reconnect\">3000</in_reconnect_wait_time>"+
			"<in_break_idle_time type=\"TEXTFIELD\" label=\"Idle Time to Break Connection\">0</in_break_idle_time>"+
			"<in_denial_of_service type=\"TEXTFIELD\" label=\"Denial Of Service Time\"></in_denial_of_service>"+
			"<in_receive_buffer_length type=\"TEXTFIELD\" label=\"Receive Buffer Length\">"+RECEIVE_BUFFER_LENGTH_DEFAULT+"</in_receive_buffer_length>"+	
			"<in_send_buffer_length type=\"TEXTFIELD\" label=\"Send Buffer Length\">"+SEND_BUFFER_LENGTH_DEFAULT+"</in_send_buffer_length>"+					
			"<ib_trace type=\"CHECKBOX\" label=\"Trace On/Off\">false</ib_trace>"+
		"</CommCfgPane>";
    /**
     * The root element takes the class's simple name, so renaming the class changes the XML root
     * this seed produces.
     */
    public static final String SS_XML_SEMENTE = 
		"<"+VeSCommSocketConfiguration.class.getSimpleName()+">"+
				"<CommTabbedPane type=\"TABBEDPANE\" size=\"470;260\">"+
						SS_XML_COMM_SOCKET+
				"</CommTabbedPane>"+
		"</"+VeSCommSocketConfiguration.class.getSimpleName()+">";
	    
	/**
	 * Endereço do host. 
	 * Quando nulo, indica que o socket está em modo de escuta.
	 */    
    public String is_host;
    
    /**
     * Número da porta utilizada na comunicação.
     */
    public VeSInteger in_port;
        
    /**
     * Modo de comunicação (ver constantes <code>MODE_*</code>).
     */
    public VeSInteger in_mode;

    /**
     * Informação X.121 do chamador.
     */
    public VeSInteger in_x121_caller;
    
    /**
     * Informação X.121 do chamado.
     */
    public VeSInteger in_x121_called;
    
    /**
     * User Data.
     */
    public byte[] ih_userdata;

    /**
     * Utiliza ou não <i>Secure Socket Layer</i>.
     * <br /><br />
     * Por padrão, não utilizá-lo.
     */
    public Boolean ib_secure_socket_layer;
    
    /**
     * Indica se é exigida a autenticação SSL do peer.
     */
    public Boolean ib_ssl_authentication;
    
	/**
     * Constrói o objeto e seus devidos valores padrões.
	 * @throws VBIXmlException 
     */
    public VeSCommSocketConfiguration() throws VBIXmlException {
    }

    /**
     * Transforma em objeto VeSCommSocketConfiguration a partir de uma String Xml
     * @param as_xml String no formato XML
     * @throws VBIXmlException 
     */
    public VeSCommSocketConfiguration(String as_xml) throws VBIXmlException {    	
    	// Field values come from parsing in the superclass. A malformed document surfaces as
    	// VBIXmlException.
    	super(as_xml);
    }

    /**
     * Only super.clone runs here. Reference fields such as ih_userdata and the VeSInteger values
     * end up shared with the copy unless the superclass copies them.
     */
    @Override public VeSCommSocketConfiguration clone() throws CloneNotSupportedException {
		VeSCommSocketConfiguration lo_return = (VeSCommSocketConfiguration) super.clone();
    	return lo_return;
    }
     
    /**
     * Equality uses host, port and mode only. SSL flags, X.121 data, user data and the inherited
     * settings do not affect it.
     */
    @Override public boolean equals(Object ao_other) {
        if(this == ao_other) return(true);
        if(!(ao_other instanceof VeSCommSocketConfiguration)) return(false);
        if( !VeSUtil.NullEquals(this.is_host, ((VeSCommSocketConfiguration) ao_other).is_host) ||
        	!VeSUtil.NullEquals(this.in_port, ((VeSCommSocketConfiguration) ao_other).in_port) ||
        	!VeSUtil.NullEquals(this.in_mode, ((VeSCommSocketConfiguration) ao_other).in_mode) ) {
            return(false);
        } return true;
    }
    
    @Override public int hashCode() {
        return(this.is_host==null ? 0 : this.is_host.hashCode());
    }
    
    @Override public String toString() {
    	return( 
			(this.is_host==null ? ">listen<" : this.is_host) + ":" + this.in_port +
			(this.in_mode!=null ? "("+this.in_mode+")" : "")
    	);
    }
    
    /**
     * Appends the superclass text after the socket fields. X.121 data, user data and the SSL
     * authentication flag are not listed.
     */
    @Override public String toStringAll() {
    	return this.getClass().getName() + "\n" +
    	"Host: "+(this.is_host==null ? ">listen<" : this.is_host) +"\n"+
		"Port: "+this.in_port+"\n"+
		"Mode: "+this.in_mode+"\n"+
		"Secure Socket Layer: "+this.ib_secure_socket_layer+"\n"+
		super.toStringAll();
    }
}
