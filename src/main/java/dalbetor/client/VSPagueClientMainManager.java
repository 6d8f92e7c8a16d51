package dalbetor.client;

import java.util.Date;
import java.util.Properties;

import jakarta.mail.Message;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/**
 * Avisos por e-mail do V$PagueClient (porta fechada, reinício por memória, falha de serviço
 * externo). O servidor SMTP vem das propriedades de sistema "mail.smtp.host" e "mail.smtp.port"
 * (padrão 127.0.0.1:25) e o destinatário padrão de "vspague.mail.to".
 */
public final class VSPagueClientMainManager
{
	private VSPagueClientMainManager()
	{
	}

	/**
	 * @param as_subject assunto
	 * @param as_body texto do aviso
	 * @param as_from remetente, no formato "Nome &lt;endereco&gt;"
	 * @param as_to destinatários; null usa "vspague.mail.to"
	 * @param ab_urgent marca a mensagem com prioridade alta
	 */
	public static void EmailEnviar(String as_subject, String as_body, String as_from, String[] as_to, boolean ab_urgent) throws MessagingException
	{
		final Properties lo_properties = new Properties();
		lo_properties.put("mail.smtp.host", System.getProperty("mail.smtp.host", "127.0.0.1"));
		lo_properties.put("mail.smtp.port", System.getProperty("mail.smtp.port", "25"));

		// When as_to is given the property is ignored; the addresses are joined with commas so
		// InternetAddress.parse reads them as one list. With no recipient at all the call fails
		// before any session or message is built.
		final String ls_to = as_to != null ? String.join(",", as_to) : System.getProperty("vspague.mail.to");
		if (ls_to == null)
			throw new MessagingException("Destinatário do aviso não configurado (vspague.mail.to)");

		// A new session is built from fresh properties on every call, with no authentication set.
		final MimeMessage lo_message = new MimeMessage(Session.getInstance(lo_properties));
		lo_message.setFrom(new InternetAddress(as_from));
		lo_message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(ls_to));
		lo_message.setSubject(as_subject, "UTF-8");
		lo_message.setText(as_body, "UTF-8");
		lo_message.setSentDate(new Date());
		// Only urgent messages get the header; the others carry no priority header at all.
		if (ab_urgent)
			lo_message.setHeader("X-Priority", "1");
		Transport.send(lo_message);
	}
}
