/*
 * Sends a request body to an HTTP URL and returns the response body as bytes, over
 * HttpURLConnection. Connect() builds the connection from the configuration entry picked by
 * in_cfg_inuse and caches the parsed URL on that entry. Send() writes to the connection's output
 * stream; Receive() then reads its input stream, so each request needs Connect(), Send(),
 * Receive() in that order. Disconnect() drops the connection.
 */
package lib.comm;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import lib.comm.structure.VBICommHttpConfiguration;
import lib.xml.VBIXmlException;

/**
 * Plain HTTP request/response over HttpURLConnection, twin of VBICommHttps: Connect() opens the
 * request to is_host (URL), Send() writes the body, Receive() reads the response body.
 */
public final class VBICommHttp extends VeSComm {
    protected final VBICommHttpConfiguration[] io_configuration = (VBICommHttpConfiguration[]) super.io_configuration;

    private HttpURLConnection io_connection;

    public VBICommHttp(final String[] as_xml_configuration) throws VBIXmlException {
        // Only the first XML configuration string is read; an empty array throws
        // ArrayIndexOutOfBoundsException.
        super(new VBICommHttpConfiguration[] { new VBICommHttpConfiguration(as_xml_configuration[0]) });
    }

    @Override
    protected final void Connect() throws VeSCommAlreadyConnectedException, VeSCommException {
        try {
            // The URL is parsed once per configuration entry; the port in the URL wins over in_port.
            if (this.io_configuration[this.in_cfg_inuse].io_url == null) {
                this.io_configuration[this.in_cfg_inuse].io_url = new URL(this.io_configuration[this.in_cfg_inuse].is_host);
            }
            final URL lo_url = this.io_configuration[this.in_cfg_inuse].io_url;
            this.io_connection = (HttpURLConnection) new URL(lo_url.getProtocol(), lo_url.getHost(),
                                                             lo_url.getPort() > 0 ? lo_url.getPort() : this.io_configuration[this.in_cfg_inuse].in_port.intValue(),
                                                             lo_url.getFile()).openConnection();
            // Method, header and setDoOutput(true) must be set before the stream is opened;
            // without doOutput, Send() cannot get the output stream.
            this.io_connection.setRequestMethod(this.io_configuration[this.in_cfg_inuse].is_request_method);
            this.io_connection.setRequestProperty("Content-Type", this.io_configuration[this.in_cfg_inuse].is_content_type);
            this.io_connection.setDoOutput(true);
        }
        catch (final IOException ex) {
            throw new VeSCommException(ex);
        }
    }

    @Override
    public final void Send(final byte[] ah_buffer) throws VBICommDisconnectedException, VeSCommNotConnectedException {
        try {
            this.io_connection.getOutputStream().write(ah_buffer);
            this.io_connection.getOutputStream().flush();
        }
        catch (final IOException ex) {
            throw new VeSCommNotConnectedException(ex);
        }
    }

    @Override
    public final byte[] Receive() throws VBICommDisconnectedException, VeSCommNotConnectedException {
        final StringBuffer ls_response = new StringBuffer();
        int ln_char;
        try {
            // Opening the input stream completes the request, so writing to the output stream has
            // to happen before this.
            final BufferedReader ls_buffer = new BufferedReader(new InputStreamReader(this.io_connection.getInputStream()));
            // The body is read character by character, so line terminators are kept as sent, as in
            // VBICommHttps.
            while ((ln_char = ls_buffer.read()) != -1) {
                ls_response.append((char) ln_char);
            }
            ls_buffer.close();
        }
        catch (final IOException ex) {
            throw new VBICommDisconnectedException(ex);
        }
        // Characters were decoded with the platform default charset and are re-encoded with it
        // here.
        return ls_response.toString().getBytes();
    }

    @Override
    protected void Disconnect() {
        if (this.io_connection != null) {
            this.io_connection.disconnect();
        }
    }

    @Override
    protected void Disconnect(final VeSCommConnection ao_connection) {
        // The given connection is ignored; the single io_connection is closed.
        Disconnect();
    }
}
