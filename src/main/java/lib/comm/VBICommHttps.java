/*
 * Sends one HTTPS request and reads its response body, using the configuration entry that the
 * VeSComm base selects through in_cfg_inuse. Connect builds a fresh HttpsURLConnection from that
 * entry, Send writes the request body, Receive reads the full response, and Disconnect closes the
 * streams and drops the connection. io_connection is assigned only in Connect, so Connect must run
 * before Send, Receive, Disconnect or the header getters. Because setDoOutput is on, the request
 * body has to be written before the response is read.
 */
package lib.comm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import lib.comm.structure.VBICommHttpConfiguration;
import lib.xml.VBIXmlException;

public final class VBICommHttps extends VeSComm {
    /**
     * Exposes the base configuration array under its HTTP element type, so fields such as is_host
     * and in_port can be read without casts; field initializers run after super(...) returns.
     */
    protected final VBICommHttpConfiguration[] io_configuration = (VBICommHttpConfiguration[]) super.io_configuration;

    private HttpsURLConnection io_connection;

    /**
     * Only the first XML string is used and any others are ignored; an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public VBICommHttps(final String[] as_xml_configuration) throws VBIXmlException {
        this(new VBICommHttpConfiguration[] { new VBICommHttpConfiguration(as_xml_configuration[0]) });

    }

    public VBICommHttps(final VBICommHttpConfiguration[] ao_configuration) throws VBIXmlException {
        // Passes a null interface to the base class.
        this(ao_configuration, null);
    }

    public VBICommHttps(final VBICommHttpConfiguration[] ao_configuration, final VBICommInterface ao_interface)
                                                                                                    throws VBIXmlException {
        super(ao_configuration, ao_interface);
    }

    @Override
    protected final void Connect() throws VeSCommAlreadyConnectedException, VeSCommException {
        try {
            // The host string is parsed into a URL once and cached on the configuration entry, so
            // later reconnects reuse it.
            if (this.io_configuration[this.in_cfg_inuse].io_url == null) {
                this.io_configuration[this.in_cfg_inuse].io_url = new URL(this.io_configuration[this.in_cfg_inuse].is_host);
            }
            this.io_connection = (HttpsURLConnection) (new URL(this.io_configuration[this.in_cfg_inuse].io_url
                                                                                                        .getProtocol(),
                                                                  this.io_configuration[this.in_cfg_inuse].io_url
                                                                                                             .getHost(),
                                                                  this.io_configuration[this.in_cfg_inuse].io_url
                                                                                                             .getPort() > 0
                                                                                                                           ? this.io_configuration[this.in_cfg_inuse].io_url
                                                                                                                                                                            .getPort()
                                                                                                                           : this.io_configuration[this.in_cfg_inuse].in_port.intValue(),
                                                                  this.io_configuration[this.in_cfg_inuse].io_url
                                                                                                             .getFile()))
                                                                                                                         .openConnection();
            this.io_connection.setHostnameVerifier(new HostnameVerifier() {

                public boolean verify(final String as_argument, final SSLSession ao_session) {
                    return false;
                }
            });
            // Method and content type come from the active entry; setDoOutput(true) allows Send to
            // call getOutputStream.
            this.io_connection.setRequestMethod(this.io_configuration[this.in_cfg_inuse].is_request_method);
            this.io_connection.setRequestProperty("Content-Type", this.io_configuration[this.in_cfg_inuse].is_content_type);
            this.io_connection.setDoOutput(true);
        }
        catch (final IOException ex) {
            // MalformedURLException is an IOException, so a bad host string also ends up here.
            throw new VeSCommException(ex);
        }
    }

    @Override
    public final void Send(final byte[] ah_buffer) throws VBICommDisconnectedException, VeSCommNotConnectedException {
        try {
            // The whole buffer is written, and any I/O failure is reported as not connected.
            this.io_connection.getOutputStream().write(ah_buffer);
            this.io_connection.getOutputStream().flush();
        }
        catch (final IOException ex) {
            throw new VeSCommNotConnectedException(ex);
        }
    }

    @Override
    public final byte[] Receive() throws VBICommDisconnectedException, VeSCommNotConnectedException {
        StringBuffer ls_response;
        ls_response = new StringBuffer();
        try {
            BufferedReader ls_buffer;
            // tries to read from the service interface
            ls_buffer = new BufferedReader(new InputStreamReader(this.io_connection.getInputStream()));
            // The body is read character by character, so line terminators are kept as sent.
            int ln_char;
            // Reads until end of stream; the bytes are decoded with the platform default charset
            // here and re-encoded with it at the return.
            while ((ln_char = ls_buffer.read()) != -1) {
                ls_response.append((char) ln_char);
            }
            // Closing the reader also closes the connection's input stream.
            ls_buffer.close();
        }
        catch (final IOException ex) {
            // Read failures are reported as a disconnect, unlike Send, which reports not
            // connected.
            throw new VBICommDisconnectedException(ex);
        }
        return ls_response.toString().getBytes();
    }

    @Override
    public final VeSCommReceive ReceiveAny() throws VBICommDisconnectedException {
        throw new VBICommDisconnectedException("Not implemented");
    }

    @Override
    public final byte[] Receive(final Long an_timeout) throws VBICommDisconnectedException, VeSCommNotConnectedException,
                                                       InterruptedException {
        throw new VBICommDisconnectedException("Not implemented");
    }

    @Override
    public final VeSCommReceive ReceiveAny(final Long an_timeout) throws VBICommDisconnectedException, InterruptedException {
        throw new VBICommDisconnectedException("Not implemented");
    }

    @Override
    protected final byte[] ReceiveInternal(final VeSCommConnection ao_connection) throws VBICommDisconnectedException,
                                                                                 VeSCommNotConnectedException {
        throw new VBICommDisconnectedException("Not implemented");
    }

    @Override
    protected void Disconnect() {
        try {
            // Output is closed before input; the finally block runs disconnect() even when the
            // catch returns early.
            this.io_connection.getOutputStream().close();
            this.io_connection.getInputStream().close();
        }
        catch (final IOException ex) {
            // whatever error
            return;
        }
        finally {
            this.io_connection.disconnect();
        }
    }

    @Override
    protected void Disconnect(final VeSCommConnection ao_connection) {
        // Each instance holds a single connection, so the given connection is ignored and the
        // shared one is closed.
        Disconnect();
    }

    public final int ContentLengthGet() {
        // Returns -1 when the response has no known content length.
        return this.io_connection.getContentLength();
    }

    public final int ResponseCodeGet() throws IOException {
        // Returns -1 when the response is not valid HTTP; this may block while the request
        // completes.
        return this.io_connection.getResponseCode();
    }
}
