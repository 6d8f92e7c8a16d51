/*
 * Holds the communication settings of a window as public fields of a VeSXmlConfiguration subclass,
 * together with an XML seed that lays out how each setting is edited. The seed nests tabbed panes,
 * panes and one group. Each leaf element has a type (TEXTFIELD, SPIN, CHECKBOX or COMBOBOX) and a
 * label, and its name matches one of the public fields. The server branch and the automation
 * branch reuse the same pane element names, so their fields are told apart by the _automation
 * suffix. An instance is built either empty or from an XML string handed to the superclass
 * constructor.
 */
package dalbetor.structure;

import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

/**
 * Every field is a boxed type, so a field that is never assigned reads as null rather than 0 or
 * false.
 */
public final class DalbeTorWindowParametroComunicacao extends VeSXmlConfiguration {
    /**
     * Leaf elements with text content, such as 16384 for the buffer lengths and true or false for
     * checkboxes, carry an initial value; empty elements carry none. The options attributes are
     * semicolon-separated and start with an empty entry. The in_interface combobox lists seven
     * items, beginning with an empty one, against the seven values 0 to 6.
     */
    public static final String SS_XML_SEMENTE = "<DalbeTorWindowParametroComunicacao>" +
            "<XMLServidorTabbedPane type=\"TABBEDPANE\" size=\"485;370\">" +
            "<XMLServidorPane type=\"PANE\" label=\"Servidor\">" +
            "<XMLSocketTabbedPane type=\"TABBEDPANE\" size=\"475;270\">" +
            "<XMLSocketPane type=\"PANE\" label=\"Socket\">" +
            "<is_host type=\"TEXTFIELD\" label=\"Host\" position=\"75\"></is_host>" +
            "<in_port type=\"SPIN\" label=\"Port\" options=\";1;65535;1\"></in_port>" +
            "<ib_secure_socket_layer type=\"CHECKBOX\" label=\"Secure Socket Layer\">false</ib_secure_socket_layer>" +
            "</XMLSocketPane>" +
            "<XMLCommPane type=\"PANE\" label=\"Comm\">" +
            "<in_connection_maximum type=\"SPIN\" label=\"Maximum Connections\" options=\";0;65535;1\"></in_connection_maximum>" +
            "<in_reconnect_automatic_delay type=\"SPIN\" label=\"Automatic Reconnection Delay\" options=\";0;999999999;1\"></in_reconnect_automatic_delay>" +
            "<in_receive_buffer_length type=\"SPIN\" label=\"Receive Buffer Length\" options=\";0;99999999;1\">16384</in_receive_buffer_length>" +
            "<in_send_buffer_length type=\"SPIN\" label=\"Send Buffer Length\" options=\";0;99999999;1\">16384</in_send_buffer_length>" +
            "<ib_connect_script_enabled type=\"CHECKBOX\" label=\"Connect Script Enabled\">false</ib_connect_script_enabled>" +
            "<ib_trace type=\"CHECKBOX\" label=\"Trace on/off\">false</ib_trace>" +
            "</XMLCommPane>" +
            "</XMLSocketTabbedPane>" +
            "</XMLServidorPane>" +
            "<XMLAutomacaoPane type=\"PANE\" label=\"Automação\">" +
            "<in_interface type=\"COMBOBOX\" size=\"140\" label=\"Tipo de processamento\" items=\";StandAlone;Foreground;Background;File;SAP;Driver\" values=\"0;1;2;3;4;5;6\"></in_interface>" +
            "<ib_always_on_top type=\"CHECKBOX\" label=\"Sempre no Topo \"></ib_always_on_top>" +
            "<ib_comprovante_nulo type=\"CHECKBOX\" label=\"Comprovante Nulo\"></ib_comprovante_nulo>" +
            "<is_comprovante_separador type=\"TEXTFIELD\" label=\"Separador do Comprovante\" options=\";20;;1\" size=\"120\"></is_comprovante_separador>" +
            "<XMLSocketTabbedPane type=\"TABBEDPANE\" size=\"470;260\" position=\"5\">" +
            "<XMLGerenciadorPadraoPane type=\"PANE\" label=\"File\">" +
            "<is_path_request type=\"TEXTFIELD\" label=\"Caminho de requisição\" position=\"75\" size=\"250\"></is_path_request>" +
            "<is_path_response type=\"TEXTFIELD\" label=\"Caminho de resposta\" size=\"250\"></is_path_response>" +
            "<is_impressao_via type=\"COMBOBOX\" label=\"Impressão\" size=\"130\" items=\";Via Lojista;Via Portador;Todos;Padrão;Resumido\"></is_impressao_via>" +
            "<ib_tags_validar type=\"CHECKBOX\" label=\"Validação das Tags\">true</ib_tags_validar>" +
            "<ib_tag_proprietaria type=\"CHECKBOX\" label=\"Tags Proprietárias\">false</ib_tag_proprietaria>" +
            "<ib_solicitar_confirmacao_desfazimento type=\"CHECKBOX\" label=\"Solicitação Confirmação de Desfazimento\">true</ib_solicitar_confirmacao_desfazimento>" +
            "</XMLGerenciadorPadraoPane>" +
            "<XMLSAPPane type=\"PANE\" label=\"SAP\">" +
            "<is_sap_server_host type=\"TEXTFIELD\" label=\"Server Host\" position=\"110\" size=\"100\"></is_sap_server_host>" +
            "<is_sap_system_number type=\"TEXTFIELD\" label=\"System Number\" size=\"100\"></is_sap_system_number>" +
            "<is_sap_client type=\"TEXTFIELD\" label=\"Client\" size=\"100\"></is_sap_client>" +
            "<is_sap_pool_capacity type=\"TEXTFIELD\" label=\"Pool\" size=\"100\"></is_sap_pool_capacity>" +
            "<is_sap_user type=\"TEXTFIELD\" label=\"User\" position=\"320;5\" size=\"100\"></is_sap_user>" +
            "<is_sap_password type=\"TEXTFIELD\" label=\"Password\" size=\"100\"></is_sap_password>" +
            "<is_sap_language type=\"TEXTFIELD\" label=\"Language\" size=\"100\"></is_sap_language>" +
            "<is_sap_peak_limit type=\"TEXTFIELD\" label=\"Peak Limit\" size=\"100\"></is_sap_peak_limit>" +
            "<XMLConfiguracaoSAPGroup type=\"GROUP\" position=\"5;120\" label=\"Gateway\">" +
            "<is_sap_gateway_host type=\"TEXTFIELD\" label=\"Host\" position=\"110\" size=\"100\"></is_sap_gateway_host>" +
            "<is_sap_gateway_service type=\"TEXTFIELD\" label=\"Service\" size=\"100\"></is_sap_gateway_service>" +
            "<is_sap_router_string type=\"TEXTFIELD\" label=\"Router String\" size=\"100\"></is_sap_router_string>" +
            "<is_sap_gateway_count_connection type=\"TEXTFIELD\" label=\"Max Connect\" position=\"315;15\" size=\"100\"></is_sap_gateway_count_connection>" +
            "</XMLConfiguracaoSAPGroup>" +
            "</XMLSAPPane>" +
            "<XMLSocketPane type=\"PANE\" label=\"Socket\">" +
            "<is_host_automation type=\"TEXTFIELD\" label=\"Host\" position=\"75\"></is_host_automation>" +
            "<in_port_automation type=\"SPIN\" label=\"Port\" options=\";1;65535;1\"></in_port_automation>" +
            "<ib_secure_socket_layer_automation type=\"CHECKBOX\" label=\"Secure Socket Layer\">false</ib_secure_socket_layer_automation>" +
            "<ib_websocket_automation type=\"CHECKBOX\" label=\"WebSocket\">false</ib_websocket_automation>" +
            "</XMLSocketPane>" +
            "<XMLCommPane type=\"PANE\" label=\"Comm\">" +
            "<in_connection_maximum_automation type=\"SPIN\" label=\"Maximum Connections\" options=\";0;65535;1\"></in_connection_maximum_automation>" +
            "<in_reconnect_automatic_delay_automation type=\"SPIN\" label=\"Automatic Reconnection Delay\" options=\";0;999999999;1\"></in_reconnect_automatic_delay_automation>" +
            "<in_receive_buffer_length_automation type=\"SPIN\" label=\"Receive Buffer Length\" options=\";0;99999999;1\">16384</in_receive_buffer_length_automation>" +
            "<in_send_buffer_length_automation type=\"SPIN\" label=\"Send Buffer Length\" options=\";0;99999999;1\">16384</in_send_buffer_length_automation>" +
            "<ib_connect_script_enabled_automation type=\"CHECKBOX\" label=\"Connect Script Enabled\">false</ib_connect_script_enabled_automation>" +
            "<ib_trace_automation type=\"CHECKBOX\" label=\"Trace on/off\">false</ib_trace_automation>" +
            "</XMLCommPane>" +
            "</XMLSocketTabbedPane>" +
            "</XMLAutomacaoPane>" +
            "</XMLServidorTabbedPane>" +
            "</DalbeTorWindowParametroComunicacao>";

    //region Server
    public String  is_host;
    /**
     * Edited by a SPIN whose options list 1 and 65535, the valid TCP port range. Connection counts
     * and delays start from 0 instead.
     */
    public Integer in_port;
    public Boolean ib_keep_alive;
    /**
     * Its seed element defaults to false, as does the automation counterpart.
     */
    public Boolean ib_secure_socket_layer;
    public Integer in_connection_maximum;
    /**
     * Stored as Long. Its SPIN options run from 0 to 999999999, for both the server and automation
     * delay.
     */
    public Long    in_reconnect_automatic_delay;
    /**
     * The seed gives 16384 to this field and to in_send_buffer_length, and the same value to both
     * automation buffer lengths.
     */
    public Integer in_receive_buffer_length;
    public Integer in_send_buffer_length;
    /**
     * Checkbox seeded false, like ib_trace below.
     */
    public Boolean ib_connect_script_enabled;
    public Boolean ib_trace;
    //endregion

    //region Automacao
    public Integer in_interface;
    /**
     * Its checkbox element is empty in the seed, so no initial value is given there. The same
     * holds for ib_comprovante_nulo.
     */
    public Boolean ib_always_on_top;
    public Boolean ib_comprovante_nulo;
    /**
     * Edited, together with is_path_response, by 250-wide text fields in the pane labelled File.
     */
    public String  is_path_request;
    public String  is_path_response;
    /**
     * Held as String although it is edited by a COMBOBOX. This combobox has items but no values
     * attribute, unlike in_interface, which is an Integer with values 0 to 6.
     */
    public String  is_impressao_via;
    /**
     * Seeded true, as is ib_solicitar_confirmacao_desfazimento; ib_tag_proprietaria is seeded
     * false.
     */
    public Boolean ib_tags_validar;
    public Boolean ib_tag_proprietaria;
    public Boolean ib_solicitar_confirmacao_desfazimento;
    //endregion

    //region Automacao
    public String  is_host_automation;
    /**
     * Separate from in_port because the automation branch reuses the XMLSocketPane element name.
     * Only the suffix keeps the two fields apart.
     */
    public Integer in_port_automation;
    public Boolean ib_keep_alive_automation;
    public Boolean ib_secure_socket_layer_automation;
    /**
     * Appears only in the automation socket pane and is seeded false.
     */
    public Boolean ib_websocket_automation;
    /**
     * Has the same 0 to 65535 SPIN options as in_connection_maximum.
     */
    public Integer in_connection_maximum_automation;
    public Long    in_reconnect_automatic_delay_automation;
    public Integer in_receive_buffer_length_automation;
    public Integer in_send_buffer_length_automation;
    public Boolean ib_connect_script_enabled_automation;
    public Boolean ib_trace_automation;
    //endregion

    //region Automacao || Separador
    public String is_comprovante_separador;
    //endregion

    //region SAP
    public String is_sap_server_host;
    /**
     * Every SAP field is a String edited by a TEXTFIELD, so the seed gives none of them a numeric
     * range or a default.
     */
    public String is_sap_system_number;
    public String is_sap_client;
    public String is_sap_user;
    public String is_sap_password;
    public String is_sap_language;
    /**
     * Stays a String even though pool capacity and peak limit look numeric, because the seed edits
     * them as TEXTFIELD rather than SPIN.
     */
    public String  is_sap_pool_capacity;
    public String  is_sap_peak_limit;
    //endregion

    //region SAP Gateway
    public String is_sap_gateway_host;
    /**
     * These gateway fields are edited inside the GROUP labelled Gateway in the SAP pane. The
     * group's own position attribute places them there, apart from the other SAP fields.
     */
    public String is_sap_gateway_service;
    public String is_sap_router_string;
    public String is_sap_gateway_count_connection;
    //endregion

    public DalbeTorWindowParametroComunicacao() throws VBIXmlException { }

    /**
     * Forwards as_xml unchanged to the VeSXmlConfiguration constructor. The no-argument
     * constructor above has an empty body and relies on the implicit superclass call. Both
     * constructors declare VBIXmlException.
     */
    public DalbeTorWindowParametroComunicacao(String as_xml) throws VBIXmlException {
        super(as_xml);
    }
}
