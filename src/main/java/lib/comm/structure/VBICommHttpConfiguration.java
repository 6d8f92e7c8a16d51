/*
 * Holds the settings of an Http(s) connection: request method, request and accept content types, a
 * chunked-transfer flag and a URL, on top of the socket settings it inherits. SS_XML_SEMENTE wraps
 * the form template in a root tag named after this class, the same tag
 * VeSCommConfiguration.Factory looks for when it builds this type from XML. equals checks the
 * parent's settings first and then the HTTP fields, and both text methods hand most of their
 * output to the parent.
 */
package lib.comm.structure;

import java.net.URL;
import java.util.Objects;

import lib.VeSUtil;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;

public class VBICommHttpConfiguration extends VeSCommSocketConfiguration implements Cloneable{
	private static final long serialVersionUID = 8570510416904479238L;
	public static final VeSInteger TIMEOUT = new VeSInteger(30L);
	
	public static final String REQUEST_METHOD_GET = "GET";
	public static final String REQUEST_METHOD_POST = "POST";
	public static final String REQUEST_METHOD_DELETE = "DELETE";
	public static final String REQUEST_METHOD_PUT = "PUT";
	public static final String REQUEST_METHOD_HEAD = "HEAD";
	public static final String REQUEST_METHOD_CONNECT = "CONNECT";
	public static final String REQUEST_METHOD_OPTIONS = "OPTIONS";
	public static final String REQUEST_METHOD_TRACE = "TRACE";
	public static final String REQUEST_METHOD_PATH = "PATCH";
	
	public static final String PROTOCOL_URL_SEPARATOR = "://";
	
	public static final String ACCEPT_TYPE = "text/html";
	public static final String CONNECTION_TYPE = "keep-alive";
	
	public static final String ACCEPT_TYPE_TEXT_HTML = "text/html";
	public static final String ACCEPT_TYPE_APPLICATION_JSON = "application/json";
	public static final String ACCEPT_TYPE_APPLICATION_XML = "application/xml";

	public static final String COLON = ":";
	/**
	 * Each PARAMETER_ constant is a name followed by COLON, so PARAMETER_CONTENT_TYPE reads
	 * "Content-Type:" and PARAMETER_RESPONSE_CODE reads "Response-Code:".
	 */
	public static final String PARAMETER_PROTOCOL = "Protocol" + COLON;
	public static final String PARAMETER_VERSION = "Version" + COLON;
	public static final String PARAMETER_RESPONSE_CODE = "Response-Code" + COLON;
	public static final String PARAMETER_RESPONSE_MESSAGE = "Response-Message" + COLON;
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String USER_AGENT = "User-Agent";
	public static final String HOST = "Host";
	public static final String ACCEPT = "Accept";
	public static final String CONNECTION = "Connection";
	public static final String CONTENT_LENGTH = "Content-Length";
	public static final String MESSAGE = "Message";
	public static final String AUTHORIZATION = "Authorization";
	public static final String PARAMETER_CONTENT_TYPE = CONTENT_TYPE + COLON;
	public static final String PARAMETER_USER_AGENT = USER_AGENT + COLON;
	public static final String PARAMETER_HOST = HOST + COLON;
	public static final String PARAMETER_ACCEPT = ACCEPT + COLON;
	public static final String PARAMETER_CONNECTION = CONNECTION + COLON;
	public static final String PARAMETER_CONTENT_LENGTH = CONTENT_LENGTH + COLON;
	public static final String PARAMETER_MESSAGE = MESSAGE + COLON;
	/**
	 * Lays out an Http(s) pane next to the socket pane from SS_XML_COMM_SOCKET inside one tabbed
	 * pane; the element names match the public fields below. Options in items are separated by
	 * semicolons, and the Request Type and Accept lists start with a semicolon before text/html
	 * and application/json. The chunked element has only the text false and no type attribute.
	 */
	public static final String SS_XML_EXTENSIVEL = "<CommTabbedPane type=\"TABBEDPANE\" size=\"470;260\">"+
													  "<X25CfgPane type=\"PANE\" label=\"Http(s)\">"+
														"<is_request_method type=\"COMBOBOX\" size=\"140\" label=\"Request Method\" items=\""+ REQUEST_METHOD_GET + ";" + REQUEST_METHOD_POST + ";" + REQUEST_METHOD_DELETE + ";" + REQUEST_METHOD_PUT + ";" + REQUEST_METHOD_HEAD + ";" + REQUEST_METHOD_CONNECT + ";" + REQUEST_METHOD_OPTIONS + ";" + REQUEST_METHOD_TRACE + ";" + REQUEST_METHOD_PATH +  "\"></is_request_method>"+
														"<is_content_type type=\"COMBOBOX\" label=\"Request Type\" items=\";" + ACCEPT_TYPE_TEXT_HTML + ";" + ACCEPT_TYPE_APPLICATION_JSON + "\" position=\"80\"></is_content_type>"+
														"<is_accept type=\"COMBOBOX\" label=\"Accept\" items=\";" + ACCEPT_TYPE_TEXT_HTML + ";" + ACCEPT_TYPE_APPLICATION_JSON + "\" position=\"80\"></is_accept>"+
														"<ib_transfer_encoding_chunked>false</ib_transfer_encoding_chunked>"+													
													  "</X25CfgPane>"+
													  SS_XML_COMM_SOCKET+
													 "</CommTabbedPane>";
	public static final String SS_XML_SEMENTE = "<" + VBICommHttpConfiguration.class.getSimpleName() + ">" +
													  SS_XML_EXTENSIVEL+
												"</" + VBICommHttpConfiguration.class.getSimpleName() + ">"; 
	/**
	 * Each of the next four fields shares its name with an element of SS_XML_EXTENSIVEL; io_url
	 * has no element in that template.
	 */
	public String is_request_method;
	public String is_content_type;
	public String is_accept;	
	public Boolean ib_transfer_encoding_chunked;
	public URL io_url;
	
	public VBICommHttpConfiguration() throws VBIXmlException {
		super();
	}
	
	public VBICommHttpConfiguration(String as_xml) throws VBIXmlException {
		super(as_xml);
	}
	
	/**
	 * Narrows the return type so callers get this class without a cast; the copy is whatever the
	 * parent clone produces.
	 */
	public VBICommHttpConfiguration clone() throws CloneNotSupportedException {
	  return (VBICommHttpConfiguration) super.clone();
	}			

	/**
	 * Declared final, so subclasses keep this comparison. An object that is not this class or a
	 * subclass, or whose inherited settings differ according to super.equals, is rejected before
	 * any HTTP field is checked.
	 */
	public final boolean equals(Object ao_other){
	     if(this == ao_other){
	    	 return(true);
	     }

	     if(!(ao_other instanceof VBICommHttpConfiguration) || !super.equals(ao_other)){
	    	 return(false);
	     }	     
	     // Null-tolerant comparison: two null request methods count as equal. URLs compare by their
	     // text, as URL.equals resolves host names.
	     if(!VeSUtil.NullEquals(this.is_request_method, ((VBICommHttpConfiguration)ao_other).is_request_method) ||
	    	!VeSUtil.NullEquals(this.is_content_type, ((VBICommHttpConfiguration)ao_other).is_content_type) ||
	    	!VeSUtil.NullEquals(this.is_accept, ((VBICommHttpConfiguration)ao_other).is_accept) ||
	    	!Objects.equals(this.ib_transfer_encoding_chunked, ((VBICommHttpConfiguration)ao_other).ib_transfer_encoding_chunked) ||
	    	!Objects.equals(Objects.toString(this.io_url, null), Objects.toString(((VBICommHttpConfiguration)ao_other).io_url, null))){
	    	 return(false);
	    }		 

	    return true;
	}
	
	/**
	 * Prefixes the parent's text, so a configuration prints as "Http=" followed by whatever the
	 * socket configuration's toString returns.
	 */
	public final String toString(){
		return("Http=" + super.toString());
	}

	/**
	 * The multi-line dump starts with the class name and then holds only what super.toStringAll
	 * prints, without the HTTP fields declared in this class.
	 */
	public final String toStringAll(){
		return(getClass().getName() + "\n" +
			   super.toStringAll());
	}
	
}
