/*
 * Drives an SMS modem over a serial link with AT commands, built on VeSCommSerial. Each operation
 * builds an XML script of numbered steps, hex-encodes every command and expected reply with
 * VeSUtil.StringToHexa, and runs it through ScriptExecute on the connection from
 * ConnectionUniqueGet. Connect installs a start-up script (echo off, text mode, +CFUN=0 then
 * +CFUN=1), runs the base connect, then polls +CPAS until the modem reports status 0. Receive
 * returns the raw reply to a list of all stored messages, and ReceiveUnmount turns that text into
 * SmsReceiveStructure records, deleting messages it does not keep. Send writes one message and
 * hands the reply to SendUnmount, which may call Send again on ERROR, with the in_resend field
 * counting attempts across those nested calls.
 */
package lib.comm;

import java.util.ArrayList;
import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

import lib.VeSUtil;
import lib.comm.structure.VBICommSmsConfiguration;
import lib.comm.structure.VeSCommConnectScript;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;

class VBICommSms extends VeSCommSerial
{
/**
 * Used two ways: hex-encoded as the success pattern of script steps, and as a line prefix when
 * ReceiveUnmount and SendUnmount scan replies; RESPONSE_ERROR below plays the same two roles for
 * failure.
 */
public final static String RESPONSE_OK = "OK";
public final static String RESPONSE_ERROR = "ERROR";
/**
 * Appended directly after the message body in Send's fourth script step, so the body and this
 * character go out as one write.
 */
private final static char END_OF_MESSAGE = 26;
private final static String AT_PREFIX = "AT";
private final static String ECHO_OFF = "E0";
private final static String ECHO_ON = "E1";
private final static String RESPONSE_NUMERIC = "V0";
private final static String RESPONSE_VERBOSE = "V1";
private final static String SMS_MODE = "+CMGF";
/**
 * The mode command with "=0" or "=1" appended; only the "=1" form is sent anywhere in this class,
 * while the bare SMS_MODE prefix is also matched as a header line by both parsers.
 */
private final static String SMS_MODE_PDU = SMS_MODE + "=0";
private final static String SMS_MODE_TEXT = SMS_MODE + "=1";
private final static String SMS_MODEM = "+CFUN";
/**
 * +CFUN=1 and +CFUN=0: Connect sends the stop and then the start form, and Disconnect sends only
 * the stop form.
 */
private final static String SMS_MODEM_START = SMS_MODEM + "=1";
private final static String SMS_MODEM_STOP = SMS_MODEM + "=0";
private final static String SMS_MODEM_STATUS = "+CPAS";
private final static String SMS_MESSAGE_SEND = "+CMGW";
/**
 * +CMGS is the command Send actually issues; the +CMGW constant above appears only in Send's
 * progress texts and as a prefix SendUnmount matches.
 */
private final static String SMS_MESSAGE_SEND_WITHOU_CONFIRMATION = "+CMGS";
private final static String SMS_MESSAGE_SEND_CONFIRM = "+CMSS";
private final static String SMS_MESSAGE_SENT = "STO SENT";
private final static String SMS_MESSAGE_LIST = "+CMGL";
/**
 * Only the "ALL" listing is sent by Receive, so its reply holds every stored message, including
 * ones already read or stored as sent.
 */
private final static String SMS_MESSAGE_LIST_UNREAD = SMS_MESSAGE_LIST + "=\"REC UNREAD\"";
private final static String SMS_MESSAGE_LIST_ALL = SMS_MESSAGE_LIST + "=\"ALL\"";
private final static String SMS_MESSAGE_DELETE = "+CMGD";
/**
 * The "=?" form asks the modem about deletion rather than deleting; DeleteStatus sends it and
 * returns the raw reply.
 */
private final static String SMS_MESSAGE_DELETE_STATUS = SMS_MESSAGE_DELETE + "=?";
private final static String SMS_MESSAGE_READ = "+CMGR";
private final static String SMS_MESSAGE_RECEIVED = "+CMTI";
/**
 * The slot number is appended at send time, for example slot 2 gives "AT+SGPIO=0,1,1,2" followed
 * by CR LF.
 */
private final static String SMS_SLOT_CHANGE = "+SGPIO=0,1,1,";
/**
 * Maps the numeric error code, as text, to a readable message; ReceiveErrorCodeGet is the only
 * reader.
 */
private final static SortedMap<String, String> SMS_ERROR_CODE = new TreeMap<String, String>();
{
	// This block is an instance initializer, so it runs on every construction; each put for an
	// existing key replaces the value, so the static map still holds one entry per code.
	SMS_ERROR_CODE.put("301", "SMS service of ME reserved");
	SMS_ERROR_CODE.put("302", "Operation not allowed");
	SMS_ERROR_CODE.put("303", "Operation not supported");
	SMS_ERROR_CODE.put("304", "Invalid PDU mode parameter");
	SMS_ERROR_CODE.put("305", "Invalid text mode parameter");
	SMS_ERROR_CODE.put("310", "SIM not inserted");
	SMS_ERROR_CODE.put("311", "SIM PIN required");
	SMS_ERROR_CODE.put("312", "PH-SIM PIN required");
	SMS_ERROR_CODE.put("313", "SIM failure");
	SMS_ERROR_CODE.put("316", "SIM PUK required");
	SMS_ERROR_CODE.put("317", "SIM PIN2 required");
	SMS_ERROR_CODE.put("318", "SIM PUK2 required");
	SMS_ERROR_CODE.put("321", "Invalid memory index");
	SMS_ERROR_CODE.put("322", "SIM memory full");
	SMS_ERROR_CODE.put("330", "SC address unknown");
	SMS_ERROR_CODE.put("340", "no +CNMA acknowledgement expected");
	SMS_ERROR_CODE.put("500", "unknown error");
	SMS_ERROR_CODE.put("512", "MM establishment failure (for SMS)");
	SMS_ERROR_CODE.put("513", "Lower layer failure (for SMS)");
	SMS_ERROR_CODE.put("514", "CP error (for SMS)");
	SMS_ERROR_CODE.put("515", "Please wait, init or command processing in progress");
	SMS_ERROR_CODE.put("517", "SIM ToolKit facility not supported");
	SMS_ERROR_CODE.put("518", "SIM ToolKit indication not received");
	SMS_ERROR_CODE.put("519", "Reset the product to activate or change a new echo cancellation algo");
	SMS_ERROR_CODE.put("520", "Automatic abort about get plmn list for an incoming call");
	SMS_ERROR_CODE.put("526", "PIN deactivation forbidden with this SIM card");
	SMS_ERROR_CODE.put("527", "Please wait, RR or MM is busy. Retry your selection later");
	SMS_ERROR_CODE.put("528", "Location update failure. Emergency calls only");
	SMS_ERROR_CODE.put("529", "PLMN selection failure. Emergency calls only");
	SMS_ERROR_CODE.put("531", "SMS not sent: the <da> is not in FDN phonebook, and FDN lock is enabled. (for SMS)");
	SMS_ERROR_CODE.put("532", "the embedded application is activated so the objects flash are not erased");
	SMS_ERROR_CODE.put("533", "Missing or Unknown APN");
}
/**
 * Re-declares the parent's configuration array with the SMS type through a cast; as a field
 * initializer it is set only after the super constructor returns, so it is still null while the
 * parent constructor runs.
 */
protected final VBICommSmsConfiguration[] io_configuration = (VBICommSmsConfiguration[])super.io_configuration;
/**
 * Attempt counter shared by Send and SendUnmount: Send sets it back to 1 after a completed
 * attempt, SendUnmount raises it on each ERROR line and sets it to 0 when it gives up.
 */
private int in_resend = 1;

/**
 * Builds a single configuration from the first XML string only; any further strings are ignored,
 * and an empty array throws ArrayIndexOutOfBoundsException here.
 */
public VBICommSms(final String[] as_xml) throws VBIXmlException
{
	this(new VBICommSmsConfiguration[] {new VBICommSmsConfiguration(as_xml[0])});
}

/////////////////////////////////////////////////////////////////////////////
// Standard
/////////////////////////////////////////////////////////////////////////////
public VBICommSms(final VBICommSmsConfiguration[] ao_configuration)
{
	// The parent receives the same array that the io_configuration field later casts back to
	// VBICommSmsConfiguration[].
	super(ao_configuration);
}

/////////////////////////////////////////////////////////////////////////////
/// communication
///////////////////////////////////////////////////////////////////////////////
@Override
protected final void Connect() throws VeSComm.VeSCommAlreadyConnectedException, VeSComm.VeSCommException
{
	// The script is stored in io_connect_script before super.Connect() runs, so the base connect
	// finds it already set. Script0 sends echo off plus verbose replies with no pattern to wait
	// for. Script1 sets text mode, Script2 sends +CFUN=0 and Script3 sends +CFUN=1. Script4 sends
	// nothing and only waits for the +CFUN=1 reply. The model name in Script0's progress text
	// comes from the configuration selected by in_cfg_inuse.
	try
	{
		// modem initialisation: echo/verbose, text mode, then restart the modem
		this.io_connect_script = new VeSCommConnectScript
		(
			"<VeSCommConnectScript>" +
				"<ib_connect_script_enabled>true</ib_connect_script_enabled>" +
				"<io_script>" +
					"<Script0>" +
						"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + ECHO_OFF + RESPONSE_VERBOSE + "\r\n") + "</ih_continue_to_send>" +
						"<io_continue_wait></io_continue_wait>" +
						"<ih_continue_ok></ih_continue_ok>" +
						"<ih_continue_error></ih_continue_error>" +
						"<is_continue_progress>Set modem " + this.io_configuration[this.in_cfg_inuse].is_model + " to " + "ECHO ON and VERBOSE MODE ..." + "</is_continue_progress>" +
						"<is_continue_progress_ok></is_continue_progress_ok>" +
						"<is_continue_progress_error></is_continue_progress_error>" +
					"</Script0>" +
					"<Script1>" +
						"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + SMS_MODE_TEXT + "\r\n") + "</ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
						"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
						"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
						"<is_continue_progress>Set SMS to TEXT MODE ..." + "</is_continue_progress>" +
						"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + ECHO_ON + RESPONSE_VERBOSE + ") sucessfull" + "</is_continue_progress_ok>" +
						"<is_continue_progress_error>" + "Command (" + AT_PREFIX + ECHO_OFF + RESPONSE_VERBOSE + ") failed" + "</is_continue_progress_error>" +
					"</Script1>" +
					"<Script2>" +
						"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + SMS_MODEM_STOP + "\r\n") + "</ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
						"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
						"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
						"<is_continue_progress>" + "Stopping modem" + "</is_continue_progress>" +
						"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + SMS_MODE_TEXT + ") sucessfull" + "</is_continue_progress_ok>" +
						"<is_continue_progress_error>" + "Command (" + AT_PREFIX + SMS_MODE_TEXT + ") failed" + "</is_continue_progress_error>" +
					"</Script2>" +
					"<Script3>" +
						"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + SMS_MODEM_START + "\r\n") + "</ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 10; 0</io_continue_wait>" +
						"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
						"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
						"<is_continue_progress>" + "Starting modem" + "</is_continue_progress>" +
						"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + SMS_MODEM_STOP + ") sucessfull" + "</is_continue_progress_ok>" +
						"<is_continue_progress_error>" + "Command (" + AT_PREFIX + SMS_MODEM_STOP + ") failed" + "</is_continue_progress_error>" +
					"</Script3>" +
					"<Script4>" +
						"<ih_continue_to_send></ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 10; 0</io_continue_wait>" +
						"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
						"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
						"<is_continue_progress></is_continue_progress>" +
						"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + SMS_MODEM_START + ") sucessfull" + "</is_continue_progress_ok>" +
						"<is_continue_progress_error>" + "Command (" + AT_PREFIX + SMS_MODEM_START + ") failed" + "</is_continue_progress_error>" +
					"</Script4>" +
				"</io_script>" +
			"</VeSCommConnectScript>"
		);
	}
	catch(VBIXmlException ao_exception)
	{
		// The XML parser's exception is wrapped so that callers of Connect see only comm
		// exceptions.
		throw new VeSCommException(ao_exception);
	}

	// Must follow the assignment of io_connect_script above; the status polling below needs the
	// connection that this call opens.
	super.Connect();

	// poll the modem status until it reports ready
	byte[] lh_response = null;
	// Repeats the two-step +CPAS script until the reply text begins with CR LF then "+CPAS: 0". A
	// null reply or any other status, such as "+CPAS: 2", runs it again, and there is no attempt
	// limit, so Connect blocks until the modem reports 0.
	while (lh_response == null || !(new String(lh_response)).startsWith("\r\n+CPAS: 0"))
	{
		// Script0 sends the query, and Script1 waits for either "+CPAS: 0" or ERROR; the value
		// returned is the whole reply, which the loop test checks.
		lh_response = this.ScriptExecute
		(
			this.ConnectionUniqueGet(),
			"<VeSCommConnectScript>" +
				"<ib_connect_script_enabled>true</ib_connect_script_enabled>" +
				"<io_script>" +
					"<Script0>" +
						"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + SMS_MODEM_STATUS + "\r\n") + "</ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
						"<ih_continue_ok></ih_continue_ok>" +
						"<ih_continue_error></ih_continue_error>" +
						"<is_continue_progress>CPAS modem</is_continue_progress>" +
						"<is_continue_progress_ok></is_continue_progress_ok>" +
						"<is_continue_progress_error></is_continue_progress_error>" +
					"</Script0>" +
					"<Script1>" +
						"<ih_continue_to_send></ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
						"<ih_continue_ok>" + VeSUtil.StringToHexa("+CPAS: 0") + "</ih_continue_ok>" +
						"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
						"<is_continue_progress></is_continue_progress>" +
						"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + SMS_MODEM_STATUS + ") sucessfull" + "</is_continue_progress_ok>" +
						"<is_continue_progress_error>" + "Command (" + AT_PREFIX + SMS_MODEM_STATUS + ") failed" + "</is_continue_progress_error>" +
					"</Script1>" +
				"</io_script>" +
			"</VeSCommConnectScript>"
		);
	}
}

/**
 * Sends +CFUN=0 and waits for OK or ERROR in the following step before handing over to the base
 * disconnect.
 */
@Override
protected final void Disconnect()
{
	// Any failure of the stop script is only printed, so super.Disconnect() below is reached
	// whether or not the modem answered.
	try
	{
		this.ScriptExecute
		(
			this.ConnectionUniqueGet(),
			"<VeSCommConnectScript>" +
				"<ib_connect_script_enabled>true</ib_connect_script_enabled>" +
				"<io_script>" +
					"<Script0>" +
						"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + SMS_MODEM_STOP + "\r\n") + "</ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
						"<ih_continue_ok></ih_continue_ok>" +
						"<ih_continue_error></ih_continue_error>" +
						"<is_continue_progress>" + "Stopping modem" + "</is_continue_progress>" +
						"<is_continue_progress_ok></is_continue_progress_ok>" +
						"<is_continue_progress_error></is_continue_progress_error>" +
					"</Script0>" +
					"<Script1>" +
						"<ih_continue_to_send></ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
						"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
						"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
						"<is_continue_progress></is_continue_progress>" +
						"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + SMS_MODEM_STOP + ") sucessfull" + "</is_continue_progress_ok>" +
						"<is_continue_progress_error>" + "Command (" + AT_PREFIX + SMS_MODEM_STOP + ") failed" + "</is_continue_progress_error>" +
					"</Script1>" +
				"</io_script>" +
			"</VeSCommConnectScript>"
		);
	}
	catch(Exception ao_exception)
	{
		// The exception is printed and then dropped; nothing tells the caller that the stop
		// command failed.
		System.err.println(("Fail on disconnect: " + ao_exception));
	}

	super.Disconnect();
}

/**
 * Switches the SIM slot with the +SGPIO command. The slot number goes into both the command and
 * the progress texts without any range check.
 */
public final void SlotChange(int an_slot)
{
	try
	{
		// Script0 sends the command and Script1 waits for OK or ERROR, using the same
		// one-step-later reply pattern as the other scripts.
		this.ScriptExecute
		(
			this.ConnectionUniqueGet(),
			"<VeSCommConnectScript>" +
				"<ib_connect_script_enabled>true</ib_connect_script_enabled>" +
				"<io_script>" +
					"<Script0>" +
						"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + SMS_SLOT_CHANGE + String.valueOf(an_slot) + "\r\n") + "</ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
						"<ih_continue_ok></ih_continue_ok>" +
						"<ih_continue_error></ih_continue_error>" +
						"<is_continue_progress>" + "Change SIMCard to slot " + String.valueOf(an_slot) + "</is_continue_progress>" +
						"<is_continue_progress_ok></is_continue_progress_ok>" +
						"<is_continue_progress_error></is_continue_progress_error>" +
					"</Script0>" +
					"<Script1>" +
						"<ih_continue_to_send></ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 6; 0</io_continue_wait>" +
						"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
						"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
						"<is_continue_progress></is_continue_progress>" +
						"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + SMS_SLOT_CHANGE + String.valueOf(an_slot) + ") sucessfull" + "</is_continue_progress_ok>" +
						"<is_continue_progress_error>" + "Command (" + AT_PREFIX + SMS_SLOT_CHANGE + String.valueOf(an_slot) + ") failed" + "</is_continue_progress_error>" +
					"</Script1>" +
				"</io_script>" +
			"</VeSCommConnectScript>"
		);
		// Printed whenever ScriptExecute returns without throwing; the reply bytes are not
		// examined.
		System.out.println("Changed slot to " + an_slot + " sucessfull");
	}
	catch(Exception ao_exception)
	{
		// Failures are printed and swallowed, so the caller gets no signal that the slot did not
		// change.
		System.err.println(("Fail on change slot: " + ao_exception));
	}
}

/**
 * Synchronized, as is Send(String, String), so a listing and a send on the same instance never
 * interleave their scripts. Script0 sends a bare AT, Script1 sets text mode, Script2 requests
 * every stored message, and Script3 waits for the OK or ERROR that ends the listing. The raw reply
 * is returned as is for ReceiveUnmount to parse.
 */
@Override
public final synchronized byte[] Receive() throws VBICommDisconnectedException, VeSCommNotConnectedException
{
	byte[] lh_result = null;

	try
	{
		lh_result = this.ScriptExecute
		(
			this.ConnectionUniqueGet(),
			"<VeSCommConnectScript>" +
				"<ib_connect_script_enabled>true</ib_connect_script_enabled>" +
				"<io_script>" +
					"<Script0>" +
						"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + "\r\n") + "</ih_continue_to_send>" +
						"<io_continue_wait></io_continue_wait>" +
						"<ih_continue_ok></ih_continue_ok>" +
						"<ih_continue_error></ih_continue_error>" +
						"<is_continue_progress>Send " + AT_PREFIX + " command" + "</is_continue_progress>" +
						"<is_continue_progress_ok></is_continue_progress_ok>" +
						"<is_continue_progress_error></is_continue_progress_error>" +
					"</Script0>" +
					"<Script1>" +
						"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + SMS_MODE_TEXT + "\r\n") + "</ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
						"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
						"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
						"<is_continue_progress>" + "Setting text mode ..." + "</is_continue_progress>" +
						"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + ") sucessfull" + "</is_continue_progress_ok>" +
						"<is_continue_progress_error>" + "Command (" + AT_PREFIX + ") failed" + "</is_continue_progress_error>" +
					"</Script1>" +
					"<Script2>" +
						"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + SMS_MESSAGE_LIST_ALL + "\r\n") + "</ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
						"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
						"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
						"<is_continue_progress>" + "Reading all messages if one ..." + "</is_continue_progress>" +
						"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + SMS_MODE_TEXT + ") sucessfull" + "</is_continue_progress_ok>" +
						"<is_continue_progress_error>" + "Command (" + AT_PREFIX + SMS_MODE_TEXT + ") failed" + "</is_continue_progress_error>" +
					"</Script2>" +
					"<Script3>" +
						"<ih_continue_to_send></ih_continue_to_send>" +
						"<io_continue_wait>0; 0; 0; 0; 0; 6; 0</io_continue_wait>" +
						"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
						"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
						"<is_continue_progress></is_continue_progress>" +
						"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + SMS_MESSAGE_LIST_ALL + ") sucessfull" + "</is_continue_progress_ok>" +
						"<is_continue_progress_error>" + "Command (" + AT_PREFIX + SMS_MESSAGE_LIST_ALL + ") failed" + "</is_continue_progress_error>" +
					"</Script3>" +
				"</io_script>" +
			"</VeSCommConnectScript>"
		);
	}
	catch(VBICommScriptExecutionException ao_exception)
	{
		// A script failure is reported to callers as a lost connection.
		throw new VeSCommNotConnectedException(ao_exception);
	}

	return(lh_result);
}

/**
 * Parses a +CMGL style listing line by line, keeping the most recent header in ls_header and its
 * numeric index in ln_msm_index. Each body line that follows a header is either kept as a record
 * or deleted from the modem by that header's index.
 */
public final SmsReceiveStructure[] ReceiveUnmount(String ao_sms, String as_prefix_unmount) throws VeSCommException
{
	StringTokenizer ls_token = null;
	String[] ls_header = null;
	boolean lb_sent = false;
	int ln_msm_index = 0;
	// StringTokenizer treats CR and LF each as delimiters and never returns empty tokens, so blank
	// lines and CR LF pairs vanish.
	ls_token = new StringTokenizer(ao_sms, "\r\n");
	ArrayList<SmsReceiveStructure> lo_arl_structure = new ArrayList<SmsReceiveStructure>();

	while (ls_token.hasMoreTokens())
	{
		String ls_content = ls_token.nextToken();
		// Only lines that begin with OK are skipped; an ERROR line is printed and parsing
		// continues with the next line.
		if(ls_content.startsWith(RESPONSE_OK))
		{
			continue;
		}
		else if(ls_content.startsWith(RESPONSE_ERROR))
		{
			System.out.println("ERRO AO RECEBER OS SMS " + ls_content);
		}
		else if(ls_content.startsWith(SMS_MESSAGE_READ) || ls_content.startsWith(SMS_MESSAGE_LIST) || ls_content.startsWith(SMS_MODE) || ls_content.startsWith(SMS_MESSAGE_RECEIVED) || ls_content.startsWith(AT_PREFIX))
		{
			System.out.println("HEADER " + ls_content);
			// Splitting on commas leaves the quotes in place, so later fields such as ls_header[2]
			// keep their surrounding double quotes.
			ls_header = ls_content.split(",");
			// Takes the text after the first colon of the first field, for example "+CMGL: 3"
			// gives "3". For "+CMTI: \"SM\"" it gives "\"SM\"", which fails the decimal test, so
			// the previous index is kept. A field with no colon is used whole because indexOf
			// returns -1.
			final String ls_msm = ls_header[0].substring(ls_header[0].indexOf(":") + 1, ls_header[0].length()).trim();
			if(VeSUtil.Decimal(ls_msm))
			{
				ln_msm_index = Integer.parseInt(ls_header[0].substring(ls_header[0].indexOf(":") + 1, ls_header[0].length()).trim());
			}
		}
		else if(ls_content.startsWith("+ZPSTM") || ls_content.startsWith("+ZEND") || ls_content.startsWith("+ZDONR") || ls_content.startsWith("+ZPASR"))
		{
			// Lines with these prefixes are dropped without changing the current header.
			continue;
		}
		else //MESSAGE
		{
			System.out.println("MESSAGE " + ls_content);
			// A body line that arrives before any header line throws, with the message reporting
			// the last index seen, which is 0 at that point.
			if (ls_header != null)
			{
				// a message is skipped when its header marks it as stored (sent or unsent)
				for (int ln_index = 0; ln_index < ls_header.length && !(lb_sent = ls_header[ln_index].contains(SMS_MESSAGE_SENT) || ls_header[ln_index].contains("STO UNSENT")); ++ln_index);
				// A line is kept only when it contains the caller's prefix and its header is not
				// marked stored; every other body line leads to a delete by index.
				if (ls_content.contains(as_prefix_unmount) && !lb_sent)
				{
					// Worked example with as_prefix_unmount "<X" and the line "<X#7>body</X>2".
					// The prefix becomes "<X#7>", the version "2", the body "body", and the
					// sequence "7". A missing "</" makes substring throw
					// StringIndexOutOfBoundsException.
					final String as_prefix = ls_content.substring(0, ls_content.indexOf(">") + 1);
					// The last character of the line counts as the version only if it is a digit;
					// otherwise "1" is used.
					String ls_version = ls_content.substring(ls_content.length() - 1);
					if(!VeSUtil.Decimal(ls_version))
					{
						ls_version = "1";
					}
					ls_content = ls_content.substring(ls_content.indexOf(">") + 1, ls_content.indexOf("</"));
					final String ls_comando = ln_msm_index + "";
					// The sequence is the text between "#" and ">" in the prefix; if there is no
					// "#", indexOf returns -1 and the text is taken from the start of the prefix.
					final VeSInteger ln_sequencial = new VeSInteger(as_prefix.substring(as_prefix.indexOf("#") + 1, as_prefix.indexOf(">")));
					// The date is built only when the header has more than four fields. Field 4 is
					// reduced to digits and slashes, then field 5 is added up to its first "+", or
					// its first "-" if there is no "+". If field 5 has neither sign, substring
					// throws. The command field is the header index turned into a string.
					lo_arl_structure.add(new SmsReceiveStructure(ls_comando, ln_sequencial, ls_header[1], ls_header[2], (ls_header.length > 4 ? new VBIDatetime(ls_header[4].replaceAll("[^0-9/]", "") + " " + ls_header[5].substring(0, ls_header[5].indexOf("+") >= 0 ? ls_header[5].indexOf("+") : ls_header[5].indexOf("-")), "yy/MM/dd HH:mm:SS") : null), ls_content, ls_version, as_prefix));
				}
				else
				{
					// Uses the text after the colon of the first header field even when it is not
					// a number; the boolean result of Delete is ignored.
					this.Delete(ls_header[0].substring(ls_header[0].indexOf(":") + 1, ls_header[0].length()).trim());
				}
			}
			else
			{
				throw new VeSCommException("Header (" + ln_msm_index + ") not found");
			}
		}
	}

	// Returns an empty array when no line passed the filter.
	return lo_arl_structure.toArray(new SmsReceiveStructure[lo_arl_structure.size()]);
}

/**
 * Returns the code followed by its text, for example "310" gives "310 SIM not inserted", and an
 * unlisted "999" gives "999 Unknowed error". A null code makes TreeMap.get throw
 * NullPointerException.
 */
public final String ReceiveErrorCodeGet(String as_receive_error_code)
{
	final String ls_message = SMS_ERROR_CODE.get(as_receive_error_code);

	return as_receive_error_code + " " + (ls_message != null ? ls_message : "Unknowed error");
}

/////////////////////////////////////////////////////////////////////////////
// Sms receive structure.
/////////////////////////////////////////////////////////////////////////////
public final class SmsReceiveStructure
{
	/**
	 * Inner, non-static class, so each record is tied to the VBICommSms instance that built it.
	 * All fields are final and set once by the constructor below.
	 */
	public final String is_command;
	public final VeSInteger in_sequence;
	public final String is_operation;
	public final String is_phone;
	public final VBIDatetime id_received;
	public final String is_message;
	public final String is_version;
	public final String is_prefix;

	/**
	 * Stores every argument as given, with no checks; id_received is null when the header had four
	 * or fewer fields.
	 */
	public SmsReceiveStructure(String as_command, VeSInteger an_sequence, String as_operation, String as_phone, VBIDatetime ad_received, String as_message, String as_version, String as_prefix)
	{
		this.is_command = as_command;
		this.in_sequence = an_sequence;
		this.is_operation = as_operation;
		this.is_phone = as_phone;
		this.id_received = ad_received;
		this.is_message = as_message;
		this.is_version = as_version;
		this.is_prefix = as_prefix;
	}
}

/**
 * The byte-array form of Send always throws, so all sending goes through Send(String, String).
 */
@Override
public final void Send(final byte[] ah_buffer) throws VBICommDisconnectedException, VeSCommNotConnectedException
{
	throw new VeSCommNotConnectedException("\"Send(byte[])\" not implemented. Use \"Send(phone, message)\".");
}

/**
 * Script0 sends a bare AT and Script1 sets text mode. Script2 sends +CMGS with "015" put before
 * the phone number, so phone "12345678" becomes AT+CMGS="01512345678". Script3 sends the body with
 * END_OF_MESSAGE and waits for ">", and Script4 waits for the final OK or ERROR.
 */
public final synchronized byte[] Send(String as_phone, String as_message) throws VeSCommException
{
	System.err.println("Send (a) -> Send SMS");
	final byte[] lh_send_response = this.ScriptExecute
	(
		this.ConnectionUniqueGet(),
		"<VeSCommConnectScript>" +
			"<ib_connect_script_enabled>true</ib_connect_script_enabled>" +
			"<io_script>" +
				"<Script0>" +
					"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + "\r\n") + "</ih_continue_to_send>" +
					"<io_continue_wait></io_continue_wait>" +
					"<ih_continue_ok></ih_continue_ok>" +
					"<ih_continue_error></ih_continue_error>" +
					"<is_continue_progress>" + "Prepare to send message ..." + "</is_continue_progress>" +
					"<is_continue_progress_ok></is_continue_progress_ok>" +
					"<is_continue_progress_error></is_continue_progress_error>" +
				"</Script0>" +
				"<Script1>" +
					"<ih_continue_to_send>" + VeSUtil.StringToHexa(AT_PREFIX + SMS_MODE_TEXT + "\r\n") + "</ih_continue_to_send>" +
					"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
					"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
					"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
					"<is_continue_progress>" + "Setting text mode ..." + "</is_continue_progress>" +
					"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + ") sucessfull" + "</is_continue_progress_ok>" +
					"<is_continue_progress_error>" + "Command (" + AT_PREFIX + ") failed" + "</is_continue_progress_error>" +
				"</Script1>" +
				"<Script2>" +
					"<ih_continue_to_send>" + VeSUtil.StringToHexa((AT_PREFIX + SMS_MESSAGE_SEND_WITHOU_CONFIRMATION + "=\"015" + as_phone + "\"" + "\r\n")) + "</ih_continue_to_send>" +
					"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
					"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
					"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
					"<is_continue_progress>" + "Setting phone (" + as_phone + ") target ..." + "</is_continue_progress>" +
					"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + SMS_MODE_TEXT + ") sucessfull" + "</is_continue_progress_ok>" +
					"<is_continue_progress_error>" + "Command (" + AT_PREFIX + SMS_MODE_TEXT + ") failed" + "</is_continue_progress_error>" +
				"</Script2>" +
				"<Script3>" +
					"<ih_continue_to_send>" + VeSUtil.StringToHexa((as_message + END_OF_MESSAGE)) + "</ih_continue_to_send>" +
					"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
					"<ih_continue_ok>" + VeSUtil.StringToHexa(">") + "</ih_continue_ok>" +
					"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
					"<is_continue_progress>" + "Setting message to be sent ..." + "</is_continue_progress>" +
					"<is_continue_progress_ok>" + "Command (" + AT_PREFIX + SMS_MESSAGE_SEND + "=\"" + as_phone + "\" sucessfull" + "</is_continue_progress_ok>" +
					"<is_continue_progress_error>" + "Command (" + AT_PREFIX + SMS_MESSAGE_SEND + "=\"" + as_phone + "\" failed" + "</is_continue_progress_error>" +
				"</Script3>" +
				"<Script4>" +
					"<ih_continue_to_send></ih_continue_to_send>" +
					"<io_continue_wait>0; 0; 0; 0; 0; 15; 0</io_continue_wait>" +
					"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
					"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
					"<is_continue_progress></is_continue_progress>" +
					"<is_continue_progress_ok>" + "Message sended sucessfull" + "</is_continue_progress_ok>" +
					"<is_continue_progress_error>" + "Message send failed" + "</is_continue_progress_error>" +
				"</Script4>" +
			"</io_script>" +
		"</VeSCommConnectScript>"
	);
	System.out.println("Send (b) ->  Delivery Reports");
	// May call this method again through SendUnmount on an ERROR line. Monitors are reentrant, so
	// the nested call does not block on the synchronized lock already held by this thread.
	// SendUnmount's returned index is ignored.
	this.SendUnmount(lh_send_response, as_phone, as_message);
	// Reached only when SendUnmount returns without throwing, so the counter restarts at 1 for the
	// next message.
	this.in_resend = 1;

	return lh_send_response;
}

/**
 * Scans the send reply for OK, ERROR and index lines. It re-sends on ERROR and returns the value
 * after the colon of the last index line it saw.
 */
private final String SendUnmount(byte[] ao_sms, String as_phone, String as_message) throws VeSCommException
{
	StringTokenizer ls_token = null;
	String[] ls_index_message = null;
	ls_token = new StringTokenizer(new String(ao_sms), "\r\n");

	while(ls_token.hasMoreTokens())
	{
		final String ls_conteudo = ls_token.nextToken();
		if(ls_conteudo.startsWith(RESPONSE_OK))
		{
			System.err.println("SendUnmount -> Delivery status: OK");
			continue;
		}
		else if(ls_conteudo.startsWith(RESPONSE_ERROR))
		{
			// Trace starting from in_resend 1: the first ERROR raises it to 2 and re-sends, the
			// second ERROR raises it to 3 and re-sends, and the third finds 3 not below 3 and
			// throws. That makes three attempts within a single call chain.
			System.err.println("SendUnmount -> Delivery status: ERROR / Re-send to " + as_phone);
			if (this.in_resend < 3)
			{
				++this.in_resend;
				this.Send(as_phone, as_message);
			}
			else
			{
				// The counter is set to 0 before throwing; the exception then passes up through
				// any enclosing Send calls without reaching their reset to 1.
				this.in_resend = 0;

				throw new VeSCommException("Failt to re-send SMS");
			}
		}
		else if(ls_conteudo.startsWith(SMS_MESSAGE_SEND) || ls_conteudo.startsWith(SMS_MESSAGE_LIST) || ls_conteudo.startsWith(SMS_MODE) || ls_conteudo.startsWith(SMS_MESSAGE_SEND_CONFIRM) || ls_conteudo.startsWith(AT_PREFIX))
		{
			// Splits on every colon and keeps only the last matching line, so "+CMSS: 4" leaves
			// "4" as the result.
			ls_index_message = ls_conteudo.split(":");
		}
	}

	// Returns "1" when no matching line was seen.
	return ls_index_message != null ? ls_index_message[1].trim() : "1";
}

/**
 * Passes index "0" to Delete(String).
 */
public final boolean Delete() throws VBICommDisconnectedException, VeSCommNotConnectedException, VBICommScriptExecutionException
{
	return(this.Delete("0"));
}

/**
 * Sends +CMGD with the index as given, for example "3" gives "AT+CMGD=3". Script1 waits for the OK
 * or ERROR reply to that command.
 */
public final boolean Delete(final String as_index) throws VBICommDisconnectedException, VeSCommNotConnectedException, VBICommScriptExecutionException
{
	final byte[] lh_remove_message = this.ScriptExecute
	(
		this.ConnectionUniqueGet(),
		"<VeSCommConnectScript>" +
			"<ib_connect_script_enabled>true</ib_connect_script_enabled>" +
			"<io_script>" +
				"<Script0>" +
					"<ih_continue_to_send>" + VeSUtil.StringToHexa((AT_PREFIX + SMS_MESSAGE_DELETE + "=" + as_index + "\r\n")) + "</ih_continue_to_send>" +
					"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
					"<ih_continue_ok></ih_continue_ok>" +
					"<ih_continue_error></ih_continue_error>" +
					"<is_continue_progress>" + "Removing SMS message(s) (" + as_index + ") ..." + "</is_continue_progress>" +
					"<is_continue_progress_ok></is_continue_progress_ok>" +
					"<is_continue_progress_error></is_continue_progress_error>" +
				"</Script0>" +
				"<Script1>" +
					"<ih_continue_to_send></ih_continue_to_send>" +
					"<io_continue_wait>0; 0; 0; 0; 0; 9; 0</io_continue_wait>" +
					"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
					"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
					"<is_continue_progress></is_continue_progress>" +
					"<is_continue_progress_ok>" + "Message(s) removed sucessfull" + "</is_continue_progress_ok>" +
					"<is_continue_progress_error>" + "Message(s) remove failed" + "</is_continue_progress_error>" +
				"</Script1>" +
			"</io_script>" +
		"</VeSCommConnectScript>"
	);

	// True only when a reply came back and contains "OK" anywhere in its text; a null reply counts
	// as false.
	return lh_remove_message != null && new String(lh_remove_message).contains(RESPONSE_OK) ? true : false;
}

/**
 * Returns the raw reply to +CMGD=? without parsing it.
 */
public final byte[] DeleteStatus() throws VBICommDisconnectedException, VeSCommNotConnectedException, VBICommScriptExecutionException
{
	return this.ScriptExecute
	(
		this.ConnectionUniqueGet(),
		"<VeSCommConnectScript>" +
			"<ib_connect_script_enabled>true</ib_connect_script_enabled>" +
			"<io_script>" +
				"<Script0>" +
					"<ih_continue_to_send>" + VeSUtil.StringToHexa((AT_PREFIX + SMS_MESSAGE_DELETE_STATUS + "\r\n")) + "</ih_continue_to_send>" +
					"<io_continue_wait>0; 0; 0; 0; 0; 3; 0</io_continue_wait>" +
					"<ih_continue_ok></ih_continue_ok>" +
					"<ih_continue_error></ih_continue_error>" +
					"<is_continue_progress>" + "Getting SMS remove status ..." + "</is_continue_progress>" +
					"<is_continue_progress_ok></is_continue_progress_ok>" +
					"<is_continue_progress_error></is_continue_progress_error>" +
				"</Script0>" +
				"<Script1>" +
					"<ih_continue_to_send></ih_continue_to_send>" +
					"<io_continue_wait>0; 0; 0; 0; 0; 9; 0</io_continue_wait>" +
					"<ih_continue_ok>" + VeSUtil.StringToHexa(RESPONSE_OK) + "</ih_continue_ok>" +
					"<ih_continue_error>" + VeSUtil.StringToHexa(RESPONSE_ERROR) + "</ih_continue_error>" +
					"<is_continue_progress></is_continue_progress>" +
					"<is_continue_progress_ok>" + "SMS renove status getted sucessfull" + "</is_continue_progress_ok>" +
					"<is_continue_progress_error>" + "SMS renove status get failed" + "</is_continue_progress_error>" +
				"</Script1>" +
			"</io_script>" +
		"</VeSCommConnectScript>"
	);
}

/////////////////////////////////////////////////////////////////////////////
// Standard
/////////////////////////////////////////////////////////////////////////////
@Override
public final boolean equals(final Object ao_other)
{
	// Equal when both are the same object, or when the other object is a VBICommSms and the
	// parent's equals accepts it.
	return(this == ao_other || ao_other instanceof VBICommSms && super.equals(ao_other));
}
}
