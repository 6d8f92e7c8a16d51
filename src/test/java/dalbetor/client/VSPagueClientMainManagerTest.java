/*
 * Checks alert mail delivery end to end: a GreenMail server runs in-process, the mail.smtp.host
 * and mail.smtp.port properties point at it, EmailEnviar sends one message, and the stored copy is
 * compared by subject, first recipient, X-Priority header and body.
 */
package dalbetor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

import com.icegreen.greenmail.junit5.GreenMailExtension;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;

import jakarta.mail.internet.MimeMessage;

/** EmailEnviar delivers the alert to the SMTP server named by mail.smtp.host / mail.smtp.port. */
class VSPagueClientMainManagerTest
{
	/**
	 * As a registered extension, JUnit starts this SMTP server before the test and stops it
	 * afterwards.
	 */
	@RegisterExtension
	static final GreenMailExtension io_smtp = new GreenMailExtension(ServerSetupTest.SMTP);

	@Test
	void alertReachesSmtpServer() throws Exception
	{
		System.setProperty("mail.smtp.host", "127.0.0.1");
		// The port is read from the running server rather than fixed, so the property must be set
		// once the extension has started.
		System.setProperty("mail.smtp.port", String.valueOf(io_smtp.getSmtp().getPort()));
		VSPagueClientMainManager.EmailEnviar("[V$PagueClient] Porta 60906 Fechada", "porta fechada", "client@localhost", new String[] { "ops@localhost" }, true);

		final MimeMessage[] lo_received = io_smtp.getReceivedMessages();
		assertEquals(1, lo_received.length);
		assertEquals("[V$PagueClient] Porta 60906 Fechada", lo_received[0].getSubject());
		assertEquals("ops@localhost", lo_received[0].getAllRecipients()[0].toString());
		assertEquals("1", lo_received[0].getHeader("X-Priority")[0]);
		assertEquals("porta fechada", GreenMailUtil.getBody(lo_received[0]));
	}
}
