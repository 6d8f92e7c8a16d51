package dalbetor.client.graphic.transacao.cartao;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoParcelas;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoPrimeiraParcelaValor;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoValor;
import dalbetor.client.graphic.transacao.DalbeTorCampoTransacaoValorOriginal;
import dalbetor.client.graphic.transacao.DalbeTorOperador;
import dalbetor.client.graphic.transacao.DalbeTorWindowProcessar;

/**
 * The operator's card sale and its cancel, from the desktop client's menus, against the V$PagueServer stand-in (its
 * settings file, with a free port and a keystore made here). The operator types into the field the window waits on
 * and presses ENTER, clicks its buttons and answers the messages.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DalbeTorWindowTransacaoCartaoProcessarTest
{
	@TempDir
	static Path io_dir;
	private static DalbeTorClient io_client;

	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		DalbeTorOperador.AplicacaoIniciar();
		final String ls_jks = io_dir.resolve("VSPague.jks").toString();
		assertEquals(0, new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "vspague", "-keyalg", "RSA", "-dname", "CN=localhost",
			"-ext", "SAN=ip:127.0.0.1", "-keystore", ls_jks, "-storepass", "senha123", "-keypass", "senha123", "-storetype", "JKS").inheritIO().start().waitFor());
		final int ln_porta;
		try (ServerSocket lo_livre = new ServerSocket(0))
		{
			ln_porta = lo_livre.getLocalPort();
		}
		final Path lo_ajuste = io_dir.resolve("VSPagueServer.xml");
		Files.write(lo_ajuste, new String(Files.readAllBytes(Paths.get("stubs/server/VSPagueServer.xml")), StandardCharsets.UTF_8).replaceAll("<in_porta>\\d+</in_porta>", "<in_porta>" + ln_porta + "</in_porta>")
			.replaceAll("<is_keystore>[^<]*</is_keystore>", "<is_keystore>" + ls_jks + "</is_keystore>").replaceAll("<is_keystore_senha>[^<]*</is_keystore_senha>", "<is_keystore_senha>senha123</is_keystore_senha>").getBytes(StandardCharsets.UTF_8));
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

		// Keeps typing the card after a mistake, goes on without PIN-Pad, confirms, closes the receipt.
		io_client = DalbeTorOperador.ClienteIniciar(ln_porta, "Digitar", "Fechar", "Sim", "OK");
		io_client.Visible(true);
		for (int ln_1 = 0; ln_1 < 100 && (io_client.io_transaction_manager.io_datastore == null || !DalbeTorClient.VISIBLE); ln_1++)
			Thread.sleep(200);
		Thread.sleep(2000);
	}

	@AfterAll
	static void ArquivosApagar()
	{
		DalbeTorOperador.ArquivosApagar();
	}

	@Test
	@Order(1)
	void VendaAprovada() throws Exception
	{
		// A card number too short and a zero amount are refused with their message; then the sale in 2 instalments.
		Operar(new String[] { "Cartão", "Vender" }, "1234", "4111111111111111", "0,00", "150,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("Cartão inválido"), DalbeTorOperador.io_mensagens.toString());
		assertTrue(DalbeTorOperador.MensagemMostrada("VALOR INVÁLIDO"), DalbeTorOperador.io_mensagens.toString());
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA"), DalbeTorOperador.io_mensagens.toString());
		assertTrue(DalbeTorOperador.MensagemMostrada("411111******1111") && DalbeTorOperador.MensagemMostrada("AUT=000001"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	@Order(2)
	void VendaCancelada() throws Exception
	{
		// The server finds the sale by its amount and card; a card number too short is refused with its message.
		DalbeTorOperador.io_mensagens.clear();
		Operar(new String[] { "Administração", "Transação", "Cancelar" }, "150,00", "1234", "4111111111111111");
		assertTrue(DalbeTorOperador.MensagemMostrada("Cartão inválido"), DalbeTorOperador.io_mensagens.toString());
		assertTrue(DalbeTorOperador.MensagemMostrada("Confirma o cancelamento"), DalbeTorOperador.io_mensagens.toString());
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA") && DalbeTorOperador.MensagemMostrada("CANCELAMENTO"), DalbeTorOperador.io_mensagens.toString());
	}

	/**
	 * Opens the menu item and works on the field the window waits on, until the window goes: the given texts, in order,
	 * into the card number and amount fields, 2 instalments (the first of 75,00), 0,00 in other amounts.
	 */
	private static void Operar(String[] as_menu, String... as_textos) throws Exception
	{
		for (Window lo_window : Window.getWindows())
			if (lo_window instanceof JFrame && ((JFrame)lo_window).getJMenuBar() != null && MenuItem(((JFrame)lo_window).getJMenuBar(), as_menu, 0) != null)
				SwingUtilities.invokeAndWait(MenuItem(((JFrame)lo_window).getJMenuBar(), as_menu, 0)::doClick);
		int ln_texto = 0;
		for (int ln_1 = 0; ln_1 < 60; ln_1++)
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
			else if (lo_atual instanceof DalbeTorCampoCartaoNumero || lo_atual instanceof DalbeTorCampoTransacaoValor || lo_atual instanceof DalbeTorCampoTransacaoValorOriginal)
				Digitar((JTextComponent)lo_atual, as_textos[Math.min(ln_texto++, as_textos.length - 1)]);
			else if (lo_atual instanceof DalbeTorCampoTransacaoParcelas || lo_atual instanceof DalbeTorCampoBaseDinheiroGenerico)
				Digitar((JTextComponent)lo_atual, lo_atual instanceof DalbeTorCampoTransacaoParcelas ? "2" : lo_atual instanceof DalbeTorCampoTransacaoPrimeiraParcelaValor ? "75,00" : "0,00");
		}
		Thread.sleep(1000);
		assertNull(io_client.io_transaction_manager.io_wn_processar);
		assertNull(io_client.io_transaction_manager.TransactionGet());
	}

	/** A key pressed (the card field then takes typing), the text and ENTER. */
	private static void Digitar(JTextComponent ao_campo, String as_texto) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			ao_campo.dispatchEvent(new KeyEvent(ao_campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
			ao_campo.setText(as_texto);
			ao_campo.dispatchEvent(new KeyEvent(ao_campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
	}

	private static JMenuItem MenuItem(MenuElement ao_menu, String[] as_caminho, int an_nivel)
	{
		for (MenuElement lo_item : ao_menu.getSubElements())
		{
			final boolean lb_item = lo_item instanceof JMenuItem;
			if (lb_item && !as_caminho[an_nivel].equals(((JMenuItem)lo_item).getText()))
				continue;
			if (lb_item && an_nivel == as_caminho.length - 1)
				return (JMenuItem)lo_item;
			final JMenuItem lo_achado = MenuItem(lo_item, as_caminho, lb_item ? an_nivel + 1 : an_nivel);
			if (lo_achado != null)
				return lo_achado;
		}
		return null;
	}
}
