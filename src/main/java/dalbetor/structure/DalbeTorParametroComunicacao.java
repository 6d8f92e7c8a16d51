/*
 * Holds the communication settings as public fields, grouped into three inner classes, on top of
 * the XML configuration base. Both constructors only pass through to the base class, either with
 * no input or with an XML string. SS_XML_SEMENTE lays out elements whose names match the field
 * names here. Nothing in this class assigns the group fields, so they start null.
 */
package dalbetor.structure;

import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

/**
 * Parametros de sistema utilizados para o servico DalbeTor Server.
 */
public final class DalbeTorParametroComunicacao extends VeSXmlConfiguration
{
	private static final long serialVersionUID = 1427070842060806359L;
	
	/**
	 * This is a non-static inner class, so each instance needs an enclosing
	 * DalbeTorParametroComunicacao. Its fields are boxed types, which, unlike primitives, can stay
	 * null when no value has been set.
	 */
	public final class DalbeTorServerConfiguracao
	{
		public  String  is_host;
		public  Integer in_port;
		public  Boolean ib_keep_alive;
		public  Boolean ib_secure_socket_layer;
		public  Boolean ib_ssl_authentication;
		public  Integer in_connection_maximum;
		public  Boolean ib_trace;
	}
	
	/**
	 * Also an inner class with boxed fields, so the same enclosing-instance and null rules as the
	 * server group apply. Unboxing any of these fields while it is null throws
	 * NullPointerException.
	 */
	public final class DalbeTorAutomationConfiguracao
	{
		public  Integer in_interface;
		public  Boolean ib_always_on_top;
		
		public  String  is_host;
		public  Integer in_port;
		public  Boolean ib_keep_alive;
		public  Boolean ib_secure_socket_layer;
		public  Boolean ib_ssl_authentication;
		public  Boolean ib_websocket;
		public  Integer in_connection_maximum;
		/**
		 * This is the only Long among the settings, so reading it into a long or int needs a null
		 * check and, for int, an explicit narrowing.
		 */
		public  Long    in_reconnect_automatic_delay;
		public  Integer in_receive_buffer_length;
		public  Integer in_send_buffer_length;
		public  Boolean ib_connect_script_enabled;
		public  Boolean ib_trace;
		
		public String  is_path_request;
		public String  is_path_response;
		public String  is_impressao_via;
		public Boolean ib_tags_validar;
		public Boolean ib_tag_proprietaria;
		public Boolean ib_solicitar_confirmacao_desfazimento;
		public String  is_comprovante_separador; 
		public Boolean ib_comprovante_nulo;
	}
	
	
	/**
	 * Every field here is a String, so a reader that needs a number, for example from
	 * is_sap_pool_capacity, must parse it. A blank or non-numeric value will then fail at that
	 * reader's parse.
	 */
	public final class VSPagueSapConfiguracao
	{
		public String is_sap_server_host;
		public String is_sap_system_number;
		public String is_sap_client;
		public String is_sap_user;
		public String is_sap_password;
		public String is_sap_language;
		public String is_sap_pool_capacity;
		public String is_sap_peak_limit;
		public String is_sap_gateway_host;
		public String is_sap_gateway_service;
		public String is_sap_router_string;
		public String is_sap_gateway_count_connection;
	}
	
	/**
	 * This is an XML fragment, not a single-rooted document. The DalbeTorParametroComunicacao
	 * element lists the two group elements, and sibling elements follow for the server group, the
	 * automation group and io_cfg_sap. Each of those siblings has one empty child named after a
	 * field.
	 */
	public static final String SS_XML_SEMENTE =		"	<DalbeTorParametroComunicacao>"								+
													"		<DalbeTorServerConfiguracao></DalbeTorServerConfiguracao>"	+
													"		<DalbeTorAutomationConfiguracao></DalbeTorAutomationConfiguracao>"+
													"	</DalbeTorParametroComunicacao>"							+
													"	<DalbeTorServerConfiguracao>"								+
													"		<is_host></is_host>"									+
													"		<in_port></in_port>"									+
													"		<ib_secure_socket_layer></ib_secure_socket_layer>"		+
													"		<ib_ssl_authentication></ib_ssl_authentication>"		+
													"		<in_connection_maximum></in_connection_maximum>"		+
													"		<ib_trace></ib_trace>"									+
													"	</DalbeTorServerConfiguracao>"								+
													"	<DalbeTorAutomationConfiguracao>"							+
													"		<in_interface></in_interface>"							+
													"		<ib_always_on_top></ib_always_on_top>"					+
													"		<is_comprovante_separador></is_comprovante_separador>"	+
													"		<is_host></is_host>"									+
													"		<in_port></in_port>"									+
													"		<ib_secure_socket_layer></ib_secure_socket_layer>"		+
													"		<ib_ssl_authentication></ib_ssl_authentication>"		+
													"		<in_connection_maximum></in_connection_maximum>"		+
													"		<in_reconnect_automatic_delay></in_reconnect_automatic_delay>"		+
													"		<in_receive_buffer_length></in_receive_buffer_length>"	+
													"		<in_send_buffer_length></in_send_buffer_length>"		+
													"		<ib_connect_script_enabled></ib_connect_script_enabled>"+
													"		<ib_trace></ib_trace>"									+
													"		<is_path_request></is_path_request>"					+
													"		<is_path_response></is_path_response>"					+
													"		<is_impressao_via></is_impressao_via>"					+
													"		<ib_tags_validar></ib_tags_validar>"					+
													"	</DalbeTorAutomationConfiguracao>"							+
													
													"	<io_cfg_sap>"												+
													"		<is_sap_server_host></is_sap_server_host>"							+
													"		<is_sap_system_number></is_sap_system_number>"						+
													"		<is_sap_client></is_sap_client>"									+
													"		<is_sap_user></is_sap_user>"										+
													"		<is_sap_password></is_sap_password>"								+
													"		<is_sap_language></is_sap_language>"								+
													"		<is_sap_pool_capacity></is_sap_pool_capacity>"						+
													"		<is_sap_peak_limit></is_sap_peak_limit>"							+
													"		<is_sap_gateway_host></is_sap_gateway_host>"						+
													"		<is_sap_gateway_service></is_sap_gateway_service>"					+
													"		<is_sap_router_string></is_sap_router_string>"						+
													"		<is_sap_gateway_count_connection></is_sap_gateway_count_connection>"+
													"	</io_cfg_sap>";
	
	/**
	 * The body is empty. The implicit super() runs the base no-argument constructor, which is the
	 * only source of the declared VBIXmlException here.
	 */
	public DalbeTorParametroComunicacao() throws VBIXmlException
	{
	}
	
	public DalbeTorParametroComunicacao(final String as_xml) throws VBIXmlException
	{
		// as_xml goes to the base constructor unchanged. Any VBIXmlException comes from that call,
		// since this constructor does nothing else.
		super(as_xml);
	}
	
	/**
	 * These field names repeat their type names. In an expression, the bare name
	 * DalbeTorServerConfiguracao resolves to the field, because Java lets a variable obscure a
	 * type of the same name. The type is then only reachable where a type is expected, or through
	 * a qualified name.
	 */
	public DalbeTorServerConfiguracao	DalbeTorServerConfiguracao;
	public DalbeTorAutomationConfiguracao	DalbeTorAutomationConfiguracao;
	/**
	 * The field is named io_cfg_sap, matching the element name in SS_XML_SEMENTE, not its class
	 * name.
	 */
	public VSPagueSapConfiguracao			io_cfg_sap;
}
