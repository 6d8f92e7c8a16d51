/*
 * Builds SMPP request PDUs and hands them to the socket layer inherited from VeSCommSocket. Two
 * encodings are used. Connect(Socket) writes a binary header with putInt into the shared
 * io_send_buffer through PduFormat. Connect(int) and Send(VeSInteger, String) instead spell every
 * field as uppercase hex characters in a fresh 1024-byte ByteBuffer; CommandLengthFormat puts the
 * length in front and Send(ByteBuffer) copies the result out for the superclass Send. All three
 * requests read the configuration entry chosen by in_cfg_inuse, and Connect(Socket) and
 * SubmitSmsSend draw their sequence numbers from the shared in_sequence counter.
 */
package lib.comm;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;

import lib.VeSUtil;
import lib.comm.structure.VBICommSmppConfiguration;
import lib.type.VeSInteger;
import lib.type.VeSString;
import lib.xml.VBIXmlException;

/**
 * SMPP client over the inherited socket connection; outgoing requests are built here, and incoming
 * bytes are only handled by BindTransceiverReceive.
 */
class VBICommSmpp extends VeSCommSocket {

    /**
     * Typed view of the superclass configuration array, set once in the constructor; every bind
     * and submit indexes it with in_cfg_inuse.
     */
    private final VBICommSmppConfiguration[] io_configuration;

    /**
     * Field terminator that Connect(Socket) appends as a char after each text field of the bind
     * body.
     */
    private static final byte NULL = 0x00;
    /**
     * Four 4-octet header words (length, command, status, sequence), which is the 0x10 that
     * PduFormat adds to the body length.
     */
    private static final int PDU_HEADER_LENGTH = 16;

    /**
     * Type-of-number octet values for SMPP addresses; the shown send paths write 0 for these
     * fields by passing null to IntegerFormat.
     */
    private static final byte TON_UNKNOW = 0x00;
    private static final byte TON_INTERNATIONAL = 0x01;
    private static final byte TON_NATIONAL = 0x02;
    private static final byte TON_NETWORK_SPECIFIC = 0x03;
    private static final byte TON_SUBSCRIBER_NUMBER = 0x04;
    private static final byte TON_ALPHANUMERIC = 0x05;
    private static final byte TON_ABREVIATED = 0x06;

    /**
     * Numbering-plan octet values for SMPP addresses; as with TON, the shown submit path writes 0.
     */
    private static final byte NPI_UNKNOW = 0x00;
    private static final byte NPI_ISDN = 0x01;
    private static final byte NPI_DATA = 0x03;
    private static final byte NPI_TELEX = 0x04;
    private static final byte NPI_LAND_MOBILE = 0x06;
    private static final byte NPI_NATIONAL = 0x08;
    private static final byte NPI_PRIVATE = 0x09;
    private static final byte NPI_ERMES = 0x0A;
    private static final byte NPI_INTERNET = 0x0E;
    private static final byte NPI_WAP = 0x12;

    /**
     * Top bit of a 32-bit command id; as a Java int literal 0x80000000 equals Integer.MIN_VALUE.
     */
    private static final int COMMAND_GENERIC_NACK = 0x80000000;
    private static final int COMMAND_RESPONSE = 0x80000000;

    private static final int COMMAND_BIND_RECEIVER = 0x00000001;
    private static final int COMMAND_BIND_RECEIVER_RESP = COMMAND_BIND_RECEIVER & COMMAND_RESPONSE;

    private static final int COMMAND_BIND_TRANSMITTER = 0x00000002;
    private static final int COMMAND_BIND_TRANSMITTER_RESP = COMMAND_BIND_TRANSMITTER & COMMAND_RESPONSE;

    private static final int COMMAND_QUERY_SM = 0x00000003;
    private static final int COMMAND_QUERY_SM_RESP = COMMAND_QUERY_SM & COMMAND_RESPONSE;

    /**
     * SubmitSmsSend writes this as the command field of each submit_sm.
     */
    private static final int COMMAND_SUBMIT_SM = 0x00000004;
    private static final int COMMAND_SUBMIT_SM_RESP = COMMAND_SUBMIT_SM & COMMAND_RESPONSE;

    private static final int COMMAND_DELIVER_SM = 0x00000005;
    private static final int COMMAND_DELIVER_SM_RESP = COMMAND_DELIVER_SM & COMMAND_RESPONSE;

    private static final int COMMAND_UNBIND = 0x00000006;
    private static final int COMMAND_UNBIND_RESP = COMMAND_UNBIND & COMMAND_RESPONSE;

    private static final int COMMAND_REPLACE_SM = 0x00000007;
    private static final int COMMAND_REPLACE_SM_RESP = COMMAND_REPLACE_SM & COMMAND_RESPONSE;

    private static final int COMMAND_CANCEL_SM = 0x00000008;
    private static final int COMMAND_CANCEL_SM_RESP = COMMAND_CANCEL_SM & COMMAND_RESPONSE;

    /**
     * Connect(int) only acts when its argument equals this value (9), and Connect(Socket) puts it
     * into the binary header.
     */
    private static final int COMMAND_BIND_TRANSCEIVER = 0x00000009;
    private static final int COMMAND_BIND_TRANSCEIVER_RESP = COMMAND_BIND_TRANSCEIVER & COMMAND_RESPONSE;

    private static final int COMMAND_OUTBIND = 0x0000000B;
    private static final int COMMAND_OUTBIND_RESP = COMMAND_OUTBIND & COMMAND_RESPONSE;

    private static final int COMMAND_ENQUIRE_LINK = 0x00000015;
    private static final int COMMAND_ENQUIRE_LINK_RESP = COMMAND_ENQUIRE_LINK & COMMAND_RESPONSE;

    private static final int COMMAND_SUBMIT_MULTI = 0x00000021;
    private static final int COMMAND_SUBMIT_MULTI_RESP = COMMAND_SUBMIT_MULTI & COMMAND_RESPONSE;

    private static final int COMMAND_ALERT_NOTIFICATION = 0x00000102;
    private static final int COMMAND_ALERT_NOTIFICATION_RESP = COMMAND_ALERT_NOTIFICATION & COMMAND_RESPONSE;

    private static final int COMMAND_DATA_SM = 0x00000103;
    private static final int COMMAND_DATA_SM_RESP = COMMAND_DATA_SM & COMMAND_RESPONSE;

    private static final int COMMAND_BROADCAST_SM = 0x00000111;
    private static final int COMMAND_BROADCAST_SM_RESP = COMMAND_BROADCAST_SM & COMMAND_RESPONSE;

    private static final int COMMAND_QUERY_BROADCAST_SM = 0x00000112;
    private static final int COMMAND_QUERY_BROADCAST_SM_RESP = COMMAND_QUERY_BROADCAST_SM & COMMAND_RESPONSE;

    private static final int COMMAND_CANCEL_BROADCAST_SM = 0x00000113;
    private static final int COMMAND_CANCEL_BROADCAST_SM_RESP = COMMAND_CANCEL_BROADCAST_SM & COMMAND_RESPONSE;

    private static final int COMMAND_MC_VENDOR_RESERVED_START = 0x00010200;
    private static final int COMMAND_MC_VENDOR_RESERVED_START_RESP = COMMAND_MC_VENDOR_RESERVED_START & COMMAND_RESPONSE;

    private static final int COMMAND_MC_VENDOR_RESERVED_END = 0x000102FF;
    private static final int COMMAND_MC_VENDOR_RESERVED_END_RESP = COMMAND_MC_VENDOR_RESERVED_END & COMMAND_RESPONSE;

    /**
     * Only ESME_ROK (0) is used here, as the status word of every outgoing request.
     */
    private static final int COMMAND_STATUS_ESME_ROK = 0x00000000;
    private static final int COMMAND_STATUS_ESME_RINVMSGLEN = 0x00000001;
    private static final int COMMAND_STATUS_ESME_RINVCMDLEN = 0x00000002;
    private static final int COMMAND_STATUS_ESME_RINVCMDID = 0x00000003;
    private static final int COMMAND_STATUS_ESME_RINVBNDSTS = 0x00000004;
    private static final int COMMAND_STATUS_ESME_RALYBND = 0x00000005;
    private static final int COMMAND_STATUS_ESME_RINVPRTFLG = 0x00000006;
    private static final int COMMAND_STATUS_ESME_RINVREGDLVFLG = 0x00000007;
    private static final int COMMAND_STATUS_ESME_RSYSERR = 0x00000008;
    private static final int COMMAND_STATUS_ESME_RINVSRCADR = 0x0000000A;
    private static final int COMMAND_STATUS_ESME_RINVDSTADR = 0x0000000B;
    private static final int COMMAND_STATUS_ESME_RINVMSGID = 0x0000000C;
    private static final int COMMAND_STATUS_ESME_RBINDFAIL = 0x0000000D;
    private static final int COMMAND_STATUS_ESME_RINVPASWD = 0x0000000E;
    private static final int COMMAND_STATUS_ESME_RINVSYSID = 0x0000000F;
    private static final int COMMAND_STATUS_ESME_RCANCELFAIL = 0x00000011;
    private static final int COMMAND_STATUS_ESME_RREPLACEFAIL = 0x00000013;
    private static final int COMMAND_STATUS_ESME_RMSGQFUL = 0x00000014;
    private static final int COMMAND_STATUS_ESME_RINVSERTYP = 0x00000015;
    private static final int COMMAND_STATUS_ESME_RINVNUMDESTS = 0x00000033;
    private static final int COMMAND_STATUS_ESME_RINVDLNAME = 0x00000034;
    private static final int COMMAND_STATUS_ESME_RINVDESTFLAG = 0x00000040;
    private static final int COMMAND_STATUS_ESME_RINVSUBREP = 0x00000042;
    private static final int COMMAND_STATUS_ESME_RINVESMCLASS = 0x00000043;
    private static final int COMMAND_STATUS_ESME_RCNTSUBDL = 0x00000044;
    private static final int COMMAND_STATUS_ESME_RSUBMITFAIL = 0x00000045;
    private static final int COMMAND_STATUS_ESME_RINVSRCTON = 0x00000048;
    private static final int COMMAND_STATUS_ESME_RINVSRCNPI = 0x00000049;
    private static final int COMMAND_STATUS_ESME_RINVSTTON = 0x00000050;
    private static final int COMMAND_STATUS_ESME_RINVDSTNPI = 0x00000051;
    private static final int COMMAND_STATUS_ESME_RINVSYSTYP = 0x00000053;
    private static final int COMMAND_STATUS_ESME_RINVREPFLAG = 0x00000054;
    private static final int COMMAND_STATUS_ESME_RINVNUMMSGS = 0x00000055;
    private static final int COMMAND_STATUS_ESME_RTHROTTLED = 0x00000058;
    private static final int COMMAND_STATUS_ESME_RINVSCHED = 0x00000061;
    private static final int COMMAND_STATUS_ESME_RINVEXPIRY = 0x00000062;
    private static final int COMMAND_STATUS_ESME_RINVDFTMSGID = 0x00000063;
    private static final int COMMAND_STATUS_ESME_RX_T_APPN = 0x00000064;
    private static final int COMMAND_STATUS_ESME_RX_P_APPN = 0x00000065;
    private static final int COMMAND_STATUS_ESME_RX_R_APPN = 0x00000066;
    private static final int COMMAND_STATUS_ESME_RQUERYFAIL = 0x00000067;
    private static final int COMMAND_STATUS_ESME_RINVTLVSTREAM = 0x000000C0;
    private static final int COMMAND_STATUS_ESME_RTLVNOTALLWD = 0x000000C1;
    private static final int COMMAND_STATUS_ESME_RINVTLVLEN = 0x000000C2;
    private static final int COMMAND_STATUS_ESME_RMISSINGTLV = 0x000000C3;
    private static final int COMMAND_STATUS_ESME_RINVTLVVAL = 0x000000C4;
    private static final int COMMAND_STATUS_ESME_RDELIVERYFAILURE = 0x000000FE;
    private static final int COMMAND_STATUS_ESME_RUNKNOWNERR = 0x000000FF;
    private static final int COMMAND_STATUS_ESME_RSERTYPUNAUTH = 0x00000100;
    private static final int COMMAND_STATUS_ESME_RPROHIBITED = 0x00000101;
    private static final int COMMAND_STATUS_ESME_RSERTYPUNAVAIL = 0x00000102;
    private static final int COMMAND_STATUS_ESME_RSERTYPDENIED = 0x00000103;
    private static final int COMMAND_STATUS_ESME_RINVDCS = 0x00000104;
    private static final int COMMAND_STATUS_ESME_RINVSRCADDRSUBUNIT = 0x00000105;
    private static final int COMMAND_STATUS_ESME_RINVDSTADDRSUBUNIT = 0x00000106;
    private static final int COMMAND_STATUS_ESME_RINVBCASTFREQINT = 0x00000107;
    private static final int COMMAND_STATUS_ESME_RINVBCASTALIAS_NAME = 0x00000108;
    private static final int COMMAND_STATUS_ESME_RINVBCASTAREAFMT = 0x00000109;
    private static final int COMMAND_STATUS_ESME_RINVNUMBCAST_AREAS = 0x0000010A;
    private static final int COMMAND_STATUS_ESME_RINVBCASTSNTTYPE = 0x0000010B;
    private static final int COMMAND_STATUS_ESME_RINVBCASTMSGCLASS = 0x0000010C;
    private static final int COMMAND_STATUS_ESME_RBCASTFAIL = 0x0000010D;
    private static final int COMMAND_STATUS_ESME_RBCASTQUERYFAIL = 0x0000010E;
    private static final int COMMAND_STATUS_ESME_RBCASTCANCELFAIL = 0x0000010F;
    private static final int COMMAND_STATUS_ESME_RINVBCAST_REP = 0x00000110;
    private static final int COMMAND_STATUS_ESME_RINVBCASTSRVGRP = 0x00000111;
    private static final int COMMAND_STATUS_ESME_RINVBCASTCHANIND = 0x00000112;
    private static final int COMMAND_STATUS_ESME_MC_VENDOR_RESERVED_ERROR_FROM = 0x00000400;
    private static final int COMMAND_STATUS_ESME_MC_VENDOR_RESERVED_ERROR_TO = 0x000004FF;

    private static final byte DATA_CODING_MC_SPECIFIC = 0x00;
    private static final byte DATA_CODING_IA5_CCITT_T_50_ASCII_ANSI_X34 = 0x01;
    private static final byte DATA_CODING_OCTET_UNSPECIFIED_1 = 0x02;
    private static final byte DATA_CODING_LATIN1_ISO_8859_1 = 0x03;
    private static final byte DATA_CODING_OCTET_UNSPECIFIED_2 = 0x04;
    private static final byte DATA_CODING_JIS_X_0208_1990 = 0x05;
    private static final byte DATA_CODING_CYRILIC_ISO_8859_5 = 0x06;
    private static final byte DATA_CODING_LATIN_HEBREW_ISO_8859_8 = 0x07;
    private static final byte DATA_CODING_UCS2_ISO_IEC_10646 = 0x08;
    private static final byte DATA_CODING_PICTOGRAM_ENCODING = 0x09;
    private static final byte DATA_CODING_MUSIC_CODES_ISO_2022_JP = 0x0A;
    private static final byte DATA_CODING_RESERVED_1 = 0x0B;
    private static final byte DATA_CODING_RESERVED_2 = 0x0C;
    private static final byte DATA_CODING_EXTENDED_KANJI_JIS_X_0212_1990 = 0x0D;
    private static final byte DATA_CODING_RESERVED_3_FROM = 0x0F;
    /**
     * Values above 0x7F need the (byte) cast because Java bytes are signed; 0xBF is stored as -65
     * and 0xC0 as -64.
     */
    private static final byte DATA_CODING_RESERVED_3_TO = (byte) 0xBF;
    private static final byte DATA_CODING_GSM_MVVI_CONTROL_FROM = (byte) 0xC0;
    private static final byte DATA_CODING_GSM_MVVI_CONTROL_TO = (byte) 0xD0;
    private static final byte DATA_CODING_RESERVED_4 = (byte) 0xE0;
    private static final byte DATA_CODING_GSM_MESSAGE_CLASS_CONTROL = (byte) 0xF0;

    private static final int MESSAGE_STATE_SCHEDULED = 0;
    private static final int MESSAGE_STATE_ENROUTE = 1;
    private static final int MESSAGE_STATE_DELIVERED = 2;
    private static final int MESSAGE_STATE_EXPIRED = 3;
    private static final int MESSAGE_STATE_DELETED = 4;
    private static final int MESSAGE_STATE_UNDELIVERABLE = 5;
    private static final int MESSAGE_STATE_ACCEPTED = 6;
    private static final int MESSAGE_STATE_UNKNOWN = 7;
    private static final int MESSAGE_STATE_REJECTED = 8;
    private static final int MESSAGE_STATE_SKIPPED = 9;

    private static final byte INTERFACE_VERSION_33 = 0x33;
    private static final byte INTERFACE_VERSION_34 = 0x34;
    private static final byte INTERFACE_VERSION_50 = 0x50;

    private static final int PRIORITY_NORMAL = 0;
    private static final int PRIORITY_IMMEDIATE = 1;
    private static final int PRIORITY_URGENT = 2;
    private static final int PRIORITY_EMERGENCY = 3;
    private static final int PRIORITY_BACKGROUND = 4;

    private static final byte REGISTERED_DELIVERY_MC_DELIVERY_RECEIPT_NO = 0x00;
    private static final byte REGISTERED_DELIVERY_MC_DELIVERY_RECEIPT_SUCCESS_FAILURE = 0x01;
    private static final byte REGISTERED_DELIVERY_MC_DELIVERY_RECEIPT_FAILURE = 0x02;
    private static final byte REGISTERED_DELIVERY_MC_DELIVERY_RECEIPT_SUCCESS = 0x03;
    private static final byte REGISTERED_DELIVERY_SME_ORIGINATED_ACKNOWLEDGEMENT_NO = 0x00;
    private static final byte REGISTERED_DELIVERY_SME_ORIGINATED_ACKNOWLEDGEMENT_DELIVERY = 0x04;
    private static final byte REGISTERED_DELIVERY_SME_ORIGINATED_ACKNOWLEDGEMENT_MANUAL_USER = 0x04;
    private static final byte REGISTERED_DELIVERY_SME_ORIGINATED_ACKNOWLEDGEMENT_DELIVERY_MANUAL_USER = 0x04;
    private static final byte REGISTERED_DELIVERY_INTERMEDIATE_NOTIFICATION_REQUEST_NO = 0x00;
    private static final byte REGISTERED_DELIVERY_INTERMEDIATE_NOTIFICATION_REQUEST_YES = 0x10;

    /**
     * Service type that SubmitSmsSend passes to OctetStringFormat for every submit_sm.
     */
    private static final String SERVICE_TYPE_DEFAULT = "";
    private static final String SERVICE_TYPE_CELLULAR_MESSAGING = "CMT";
    private static final String SERVICE_TYPE_CELLULAR_PAGING = "CPT";
    private static final String SERVICE_TYPE_VOICE_MAIL_NOTIFICATION = "VMN";
    private static final String SERVICE_TYPE_VOICE_MAIL_ALERTING = "VMA";
    private static final String SERVICE_TYPE_WIRELESS_APPLICATION_PROTOCOL = "WAP";
    private static final String SERVICE_TYPE_UNSTRUCTURED_SUPLEMENTARY_SERVICES_DATA = "USSD";
    private static final String SERVICE_TYPE_CELL_BROADCAST_SERVICE = "CBS";
    private static final String SERVICE_TYPE_GENERIC_UDP_TRANSPORT_SERVICE = "GUTS";

    /**
     * Shared sequence counter, pre-incremented before use, so the first PDU that draws from it
     * carries 1; after Integer.MAX_VALUE it wraps to a negative int, whose toHexString is eight
     * characters and still fills a 4-octet field.
     */
    private int in_sequence = 0;
    private final ByteBuffer io_receive_buffer = ByteBuffer.allocate(1024 * 4);

    /**
     * One incoming PDU split into command, status and sequence words plus the body; the body array
     * is kept as passed, not copied.
     */
    private final class VBIPduReceived {
        private final int in_command;
        private final int in_status;
        private final int in_sequence;
        private final byte[] ih_body;

        public VBIPduReceived(int an_command, int an_status, int an_sequence, byte[] ah_body) {
            in_command = an_command;
            in_status = an_status;
            in_sequence = an_sequence;
            ih_body = ah_body;
        }
    }

    /**
     * Shared by every PduFormat call, which clears it first, so each call overwrites the previous
     * PDU; a body longer than 4096 - 16 bytes makes putInt or put throw BufferOverflowException.
     */
    private final ByteBuffer io_send_buffer = ByteBuffer.allocate(1024 * 4);

    /**
     * Builds a single configuration from as_xml[0] only; further elements are ignored, and an
     * empty array throws ArrayIndexOutOfBoundsException before the configuration is parsed.
     */
    public VBICommSmpp(String[] as_xml) throws VBIXmlException {
        this(new VBICommSmppConfiguration[]{new VBICommSmppConfiguration(as_xml[0])});
    }

    /**
     * The superclass receives the array first; the cast keeps a typed reference so fields such as
     * is_user and in_type_of_number can be read directly.
     */
    public VBICommSmpp(VBICommSmppConfiguration[] ao_configuration) {
        super(ao_configuration);
        io_configuration = (VBICommSmppConfiguration[]) super.io_configuration;
    }

    /**
     * Sends bind_transceiver in the binary form: PduFormat writes the header with the next
     * in_sequence value and the body built below, and SendInternal receives the result with the
     * label "VBICommSmpp.BindTransceiver" and a null first argument.
     */
    @Override
    protected final void Connect(Socket ao_socket) throws VBICommDisconnectedException, VeSCommNotConnectedException, VBICommScriptExecutionException, IOException {
        // The body is user, password and system, each followed by a NUL. The numeric
        // configuration fields are appended as single octets (0 when not set), then the address
        // range and a NUL. The bytes use the platform default charset.
        SendInternal(null, PduFormat(COMMAND_BIND_TRANSCEIVER, COMMAND_STATUS_ESME_ROK, ++in_sequence, new StringBuilder(String.valueOf(io_configuration[in_cfg_inuse].is_user)).append((char) NULL).append(io_configuration[in_cfg_inuse].is_password).append((char) NULL).append(io_configuration[in_cfg_inuse].is_system).append((char) NULL).append((char) (io_configuration[in_cfg_inuse].in_interface_version == null ? 0 : io_configuration[in_cfg_inuse].in_interface_version.intValue())).append((char) (io_configuration[in_cfg_inuse].in_type_of_number == null ? 0 : io_configuration[in_cfg_inuse].in_type_of_number.intValue())).append((char) (io_configuration[in_cfg_inuse].in_numbering_plan_indicator == null ? 0 : io_configuration[in_cfg_inuse].in_numbering_plan_indicator.intValue())).append(io_configuration[in_cfg_inuse].is_address_range).append((char) NULL).toString().getBytes()), "VBICommSmpp.BindTransceiver");
    }

    /**
     * Connection type for this transport; it adds nothing to the superclass connection and only
     * forwards the socket.
     */
    private final class VBICommSmppConnection extends VeSCommSocketConnection {

        public VBICommSmppConnection(Socket ao_socket) throws IOException {
            super(ao_socket);

        }

    }

    /**
     * Public entry point for binding; only COMMAND_BIND_TRANSCEIVER (9) triggers a request, and
     * any other method value returns without sending anything.
     */
    @Override
    public final void Connect(int an_method) throws VeSCommException {
        if (an_method == COMMAND_BIND_TRANSCEIVER) {
            this.BindTransceiverSend();
        }
    }

    /**
     * Each call sends one submit_sm through SubmitSmsSend and draws a new sequence number.
     */
    @Override
    public final void Send(VeSInteger an_telefone, String as_message_sms) throws VeSCommException {
        this.SubmitSmsSend(an_telefone, as_message_sms);
    }

    /**
     * Hex-text bind_transceiver: command 9, status 0 and sequence 1 as 8 characters each, then
     * user, password and the system id "OTA" each hex-encoded with a 00 terminator, then the
     * octets 05, 00, 00, 00. The sequence is the literal 1, so in_sequence does not advance here.
     */
    private final void BindTransceiverSend() throws VeSCommException {
        Send(CommandLengthFormat(ByteBuffer.allocate(1024).put(IntegerFormat(new VeSInteger(9L), 4)).put(IntegerFormat(new VeSInteger(0L), 4)).put(IntegerFormat(new VeSInteger(1L), 4)).put(OctetStringFormat(this.io_configuration[in_cfg_inuse].is_user)).put(OctetStringFormat(this.io_configuration[in_cfg_inuse].is_password)).put(OctetStringFormat("OTA")).put(IntegerFormat(new VeSInteger(5L), 1)).put(IntegerFormat(null, 1)).put(IntegerFormat(null, 1)).put(IntegerFormat(null, 1))));
    }

    private final void SubmitSmsSend(VeSInteger an_telefone, String as_message_sms) throws VeSCommException {
        // submit_sm: command id 4, status 0 and the next sequence, four octets each. Then the default service type,
        // source TON, NPI and address (unknown, 0, empty), destination TON and NPI (0) and the phone, NUL-terminated;
        // esm_class, protocol_id and priority 0, immediate delivery and default validity (empty), no delivery
        // receipt, no replace, default data coding and no predefined message; then sm_length and the message
        // octets (default charset).
        final byte[] lh_message = as_message_sms.getBytes();
        // sm_length is the count of raw message bytes, while the body receives their hex text, so
        // a 5-byte message gives sm_length 05 followed by 10 hex characters; the message gets no
        // trailing 00. Everything has to fit in 1024 characters, prefix included, or put throws
        // BufferOverflowException.
        Send(CommandLengthFormat(ByteBuffer.allocate(1024).put(IntegerFormat(new VeSInteger(COMMAND_SUBMIT_SM), 4)).put(IntegerFormat(new VeSInteger(COMMAND_STATUS_ESME_ROK), 4)).put(IntegerFormat(new VeSInteger(++in_sequence), 4)).put(OctetStringFormat(SERVICE_TYPE_DEFAULT)).put(IntegerFormat(null, 1)).put(IntegerFormat(null, 1)).put(OctetStringFormat(null)).put(IntegerFormat(null, 1)).put(IntegerFormat(null, 1)).put(OctetStringFormat(an_telefone.toString())).put(IntegerFormat(null, 1)).put(IntegerFormat(null, 1)).put(IntegerFormat(null, 1)).put(OctetStringFormat(null)).put(OctetStringFormat(null)).put(IntegerFormat(null, 1)).put(IntegerFormat(null, 1)).put(IntegerFormat(null, 1)).put(IntegerFormat(null, 1)).put(IntegerFormat(new VeSInteger(lh_message.length), 1)).put(VeSUtil.ByteToHexa(lh_message).getBytes())));
    }

    /**
     * Round-trips the bytes through a String in the platform default charset and returns a new
     * array; decoding replaces byte sequences that are invalid in that charset, so those come back
     * changed. A null buffer throws a plain Exception before any decoding.
     */
    public final byte[] BindTransceiverReceive(byte[] ah_buffer) throws Exception {
        if (ah_buffer == null) {
            throw new Exception("\"ah_buffer\" can't be null");
        }
        final String ls_buffer = new String(ah_buffer);
        return ls_buffer.getBytes();
    }

    // Hex text of the value, zero-padded to an_length octets
    private final byte[] IntegerFormat(VeSInteger an_value, int an_length) {
        // Null writes all zeros, so a 1-octet null field is "00". With 4 octets the value 9
        // becomes "9" padded to 8 characters, and 0x1A becomes "1a", which toUpperCase turns into
        // "1A" before padding is applied.
        return VeSString.Align((an_value != null ? Integer.toHexString(an_value.intValue()) : ""), an_length * 2, 2, "0").toUpperCase().getBytes();
    }

    // Hex text of the string followed by a terminating null octet
    private final byte[] OctetStringFormat(String as_value) {
        // Null writes only the terminator "00"; for "OTA" the three bytes become hex text and "00"
        // is appended, which is the terminator for four octets.
        return new StringBuilder(String.valueOf(as_value != null ? VeSUtil.ByteToHexa(as_value.getBytes()) : "")).append("00").toString().getBytes();
    }

    // Prefixes the buffer with its length in octets, as 8 hex characters
    private final ByteBuffer CommandLengthFormat(ByteBuffer ah_buffer) {
        // position()/2 counts octets, assuming two hex characters per octet: 40 characters written
        // gives 20, whose hex "14" is padded to 8 characters. The count is taken before the prefix
        // is added.
        final byte[] lh_tamanho = VeSString.Align(Integer.toHexString(ah_buffer.position() / 2), 8, 2, "0").getBytes();
        // The buffer must still be in write mode with data starting at 0, because flip uses the
        // current position as the end of the copy.
        final byte[] lh_buffer = new byte[ah_buffer.position()];
        ((ByteBuffer) ah_buffer.flip()).get(lh_buffer).compact();
        // After the copy, compact and clear both leave position 0 and limit at capacity, so the
        // prefix is written from the start.
        ah_buffer.clear();
        // The result is in write mode again, with position after the body, which is what
        // Send(ByteBuffer) expects when it flips it.
        return ah_buffer.put(lh_tamanho).put(lh_buffer);
    }

    /**
     * Copies bytes 0 to position out of a write-mode buffer and hands that exact-length array to
     * the superclass Send; afterwards the buffer is flipped and compacted, so callers use a new
     * buffer for each request.
     */
    private final void Send(ByteBuffer ah_buffer) throws VeSCommException {
        final byte[] lh_compact_buffer = new byte[ah_buffer.position()];
        ((ByteBuffer) ah_buffer.flip()).get(lh_compact_buffer).compact();
        System.out.println(new StringBuilder("BUFFER: ").append(lh_compact_buffer.length).toString());
        // The console line above prints only the PDU length before it is sent.
        super.Send(lh_compact_buffer);
    }

    private final void BindTransmitter() {
    }

    /**
     * Writes the binary PDU into io_send_buffer: total length (16 when the body is null, else 16
     * plus its length), then command, status and sequence, each as a big-endian 4-byte int, which
     * is ByteBuffer's default order. A 20-byte body gives a length word of 36, 0x24. The returned
     * array is a new empty one; the encoded bytes remain only in io_send_buffer.
     */
    private final byte[] PduFormat(int an_command, int an_status, int an_sequence, byte[] ah_body) {
        io_send_buffer.clear();
        io_send_buffer.putInt((ah_body == null ? 0x10 : 0x10 + ah_body.length)).putInt(an_command).putInt(an_status).putInt(an_sequence);
        // A null body adds nothing after the header, consistent with the length word of 16 written
        // above.
        if (ah_body != null) io_send_buffer.put(ah_body);
        return new byte[0];
    }

    private final VBIPduReceived PduUnformat(ByteBuffer ao_buffer) {
        VBIPduReceived lo_received = null;
        return lo_received;
    }
}
