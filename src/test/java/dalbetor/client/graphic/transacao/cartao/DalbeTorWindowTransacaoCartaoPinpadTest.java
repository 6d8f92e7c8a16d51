package dalbetor.client.graphic.transacao.cartao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoParcelas;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoPrimeiraParcelaValor;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoValor;
import dalbetor.client.graphic.transacao.DalbeTorOperador;
import dalbetor.client.graphic.transacao.DalbeTorWindowProcessar;

/**
 * The operator's card sale with the card swiped on the pinpad and the PIN typed there: the pinpad stand-in on a socat
 * pty (the port of the V$PagueServer stand-in's settings), the server stand-in on a free port.
 */
class DalbeTorWindowTransacaoCartaoPinpadTest
{
	@TempDir
	static Path io_dir;
	private static Process io_pinpad;
	private static DalbeTorClient io_client;

	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		DalbeTorOperador.AplicacaoIniciar();
		final String ls_jks = io_dir.resolve("VSPague.jks").toString(), ls_pty = io_dir.resolve("ttyPINPAD0").toString();
		assertEquals(0, new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "vspague", "-keyalg", "RSA", "-dname", "CN=localhost",
			"-ext", "SAN=ip:127.0.0.1", "-keystore", ls_jks, "-storepass", "senha123", "-keypass", "senha123", "-storetype", "JKS").inheritIO().start().waitFor());
		// The holder's name has 23 characters: its tag length (0017h) is an ETB byte inside the card read's answer.
		io_pinpad = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + ls_pty, "EXEC:" + Paths.get(System.getProperty("java.home"), "bin", "java") + " -cp target/classes pinpad.VSPaguePinpadStandIn --nome DA-SILVA-SOUZA/JOAO-ANA").inheritIO().start();
		for (int ln_1 = 0; ln_1 < 50 && !Files.exists(io_dir.resolve("ttyPINPAD0")); ln_1++)
			Thread.sleep(100);
		System.setProperty("gnu.io.rxtx.SerialPorts", ls_pty);
		final int ln_porta;
		try (ServerSocket lo_livre = new ServerSocket(0))
		{
			ln_porta = lo_livre.getLocalPort();
		}
		final Path lo_ajuste = io_dir.resolve("VSPagueServer.xml");
		Files.write(lo_ajuste, new String(Files.readAllBytes(Paths.get("stubs/pinpad/VSPagueServerPinpad.xml")), StandardCharsets.UTF_8).replaceAll("<in_porta>\\d+</in_porta>", "<in_porta>" + ln_porta + "</in_porta>")
			.replaceAll("<is_keystore>[^<]*</is_keystore>", "<is_keystore>" + ls_jks + "</is_keystore>").replaceAll("<is_keystore_senha>[^<]*</is_keystore_senha>", "<is_keystore_senha>senha123</is_keystore_senha>")
			.replaceAll("<is_port>[^<]*</is_port>", "<is_port>" + ls_pty + "</is_port>").getBytes(StandardCharsets.UTF_8));
		final server.VSPagueServer lo_server = new server.VSPagueServer(lo_ajuste.toString());
		lo_server.Start();
		final Thread lo_thd_server = new Thread(() -> {
			try
			{
				lo_server.Run();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		});
		lo_thd_server.setDaemon(true);
		lo_thd_server.start();

		// Confirms, closes the receipt.
		io_client = DalbeTorOperador.ClienteIniciar(ln_porta, "Fechar", "Sim", "OK");
		io_client.Visible(true);
		for (int ln_1 = 0; ln_1 < 100 && (io_client.PinpadGet() == null || !DalbeTorClient.VISIBLE); ln_1++)
			Thread.sleep(200);
		Thread.sleep(2000);
	}

	@AfterAll
	static void Encerrar()
	{
		DalbeTorOperador.ArquivosApagar();
		if (io_pinpad != null)
			io_pinpad.destroy();
	}

	@Test
	void VendaAprovada() throws Exception
	{
		assertNotNull(io_client.PinpadGet(), "PIN-Pad");
		for (Window lo_window : Window.getWindows())
			if (lo_window instanceof JFrame && ((JFrame)lo_window).getJMenuBar() != null)
				for (int ln_1 = 0; ln_1 < ((JFrame)lo_window).getJMenuBar().getMenuCount(); ln_1++)
					if ("Cartão".equals(((JFrame)lo_window).getJMenuBar().getMenu(ln_1).getText()))
						for (java.awt.Component lo_item : ((JMenu)((JFrame)lo_window).getJMenuBar().getMenu(ln_1)).getMenuComponents())
							if (lo_item instanceof JMenuItem && "Vender".equals(((JMenuItem)lo_item).getText()))
								SwingUtilities.invokeAndWait(((JMenuItem)lo_item)::doClick);
		// The amount, 2 instalments (the first of 75,00); the card and the PIN come from the pinpad.
		for (int ln_1 = 0; ln_1 < 80; ln_1++)
		{
			Thread.sleep(500);
			final DalbeTorWindowProcessar lo_window = io_client.io_transaction_manager.io_wn_processar;
			if (lo_window == null && ln_1 > 4)
				break;
			final Object lo_atual = lo_window == null ? null : lo_window.ComponentAtualGet();
			if (!(lo_atual instanceof JComponent) || !((JComponent)lo_atual).isShowing() || !((JComponent)lo_atual).isEnabled())
				continue;
			if (lo_atual instanceof AbstractButton)
				SwingUtilities.invokeAndWait(((AbstractButton)lo_atual)::doClick);
			else if (lo_atual instanceof DalbeTorCampoTransacaoValor || lo_atual instanceof DalbeTorCampoTransacaoParcelas || lo_atual instanceof DalbeTorCampoBaseDinheiroGenerico)
				Digitar((JTextComponent)lo_atual, lo_atual instanceof DalbeTorCampoTransacaoValor ? "150,00" : lo_atual instanceof DalbeTorCampoTransacaoParcelas ? "2" : lo_atual instanceof DalbeTorCampoTransacaoPrimeiraParcelaValor ? "75,00" : "0,00");
		}
		Thread.sleep(1000);
		assertNull(io_client.io_transaction_manager.io_wn_processar);
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA") && DalbeTorOperador.MensagemMostrada("400000******0002"), DalbeTorOperador.io_mensagens.toString());
	}

	/** A key pressed, the text and ENTER. */
	private static void Digitar(JTextComponent ao_campo, String as_texto) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			ao_campo.dispatchEvent(new KeyEvent(ao_campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
			ao_campo.setText(as_texto);
			ao_campo.dispatchEvent(new KeyEvent(ao_campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
	}
}
