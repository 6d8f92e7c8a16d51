package dalbetor.client.graphic.transacao;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import lib.VBIMain;
import lib.comm.structure.VeSCommSocketConfiguration;
import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.client.graphic.DalbeTorCampoBaseDinheiroGenerico;
import dalbetor.client.graphic.DalbeTorListaBaseGenerica;
import dalbetor.client.graphic.DalbeTorCampoBaseNumericoGenerico;
import dalbetor.client.graphic.DalbeTorCampoBaseTextoGenerico;
import dalbetor.client.graphic.transacao.cartao.DalbeTorCampoCartaoNumero;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.VSPagueClient;
import dalbetor.client.interaction.VSPagueClientToServer;
import dalbetor.common.DalbeTorVersao;

/**
 * For the window tests: a desktop client and the operator in front of it, who reads every message shown and answers
 * it with the first of the given options the message offers.
 */
public final class DalbeTorOperador
{
	/**
	 * Read when the class loads. ArquivosApagar deletes only client files modified since then, so
	 * earlier files in the folder stay.
	 */
	private static final long IN_INICIO = System.currentTimeMillis();
	/**
	 * Read and set only inside the synchronized AplicacaoIniciar.
	 */
	private static boolean ib_aplicacao;
	/** The V$PagueServer stand-in ServidorIniciar started. */
	public static server.VSPagueServer io_server;
	/** Texts of the messages shown, in order. */
	public static final List<String> io_mensagens = new CopyOnWriteArrayList<>();
	/** Instalments Operar types, in order, before the 2 it types then on. */
	public static final Queue<String> io_parcelas = new ConcurrentLinkedQueue<>();

	/**
	 * The desktop client of the V$PagueServer on the given port (none: a free port where nothing listens).
	 */
	public static DalbeTorClient ClienteIniciar(Integer an_porta, String... as_respostas) throws Throwable
	{
		// The application must exist before the client is built.
		AplicacaoIniciar();
		final VeSCommSocketConfiguration lo_cfg = new VeSCommSocketConfiguration();
		// Port 0 lets the system pick a free port. The socket closes at the end of the try, so
		// with no port given nothing listens there. Example: an_porta 5000 gives 5000; null gives
		// the picked port.
		try (ServerSocket lo_livre = new ServerSocket(0))
		{
			lo_cfg.is_host = "127.0.0.1";
			lo_cfg.in_port = new VeSInteger(an_porta != null ? an_porta : lo_livre.getLocalPort());
		}
		lo_cfg.ib_secure_socket_layer = true;
		final DalbeTorClient lo_client = new VSPagueClient("V$PagueClient", new String[0], null, VSPagueClientToServer.class).AplicacaoInstanciar(null, lo_cfg);

		// Every 200 ms, each showing Dialog's text is recorded, then the first answer with a
		// matching button is clicked. Earlier answers win. A dialog still showing on the next pass
		// is recorded again. as_respostas is the caller's array, so later changes to it take
		// effect here.
		final Thread lo_thd_operador = new Thread(() -> {
			while (true)
				try
				{
					Thread.sleep(200);
					for (Window lo_window : Window.getWindows())
						if (lo_window instanceof Dialog && lo_window.isShowing())
						{
							io_mensagens.add(Texto(lo_window));
							SwingUtilities.invokeAndWait(() -> {
								for (String ls_resposta : as_respostas)
									if (Botao(lo_window, ls_resposta) != null)
									{
										Botao(lo_window, ls_resposta).doClick();
										return;
									}
							});
						}
				}
				catch (Exception ex)
				{
				}
		});
		// Daemon, so it does not keep the JVM alive.
		lo_thd_operador.setDaemon(true);
		lo_thd_operador.start();
		return lo_client;
	}

	/** The desktop client of the stand-in on the port, visible, once its configuration is loaded. */
	public static DalbeTorClient JanelaClienteIniciar(int an_porta, String... as_respostas) throws Throwable
	{
		final DalbeTorClient lo_client = ClienteIniciar(an_porta, as_respostas);
		lo_client.Visible(true);
		// Waits up to 100 × 200 ms = 20 s for the configuration and VISIBLE, then 2 s more. It
		// does not fail when the wait runs out.
		for (int ln_1 = 0; ln_1 < 100 && (lo_client.io_transaction_manager.io_datastore == null || !DalbeTorClient.VISIBLE); ln_1++)
			Thread.sleep(200);
		Thread.sleep(2000);
		return lo_client;
	}

	/** The pinpad stand-in PinpadClienteIniciar started, and how many it started. */
	public static Process io_pinpad;
	/**
	 * Counts calls so that each pty gets its own name.
	 */
	private static int in_pinpad;

	/**
	 * The pinpad stand-in with the options on a socat pty in the folder (its stderr to the given place), the V$PagueServer
	 * stand-in on the settings file with that pty as the pinpad's port, and its desktop client, visible, with the pinpad.
	 */
	public static DalbeTorClient PinpadClienteIniciar(Path ao_dir, String as_ajuste, String as_opcoes, ProcessBuilder.Redirect ao_erro, String... as_respostas) throws Throwable
	{
		final String ls_pty = ao_dir.resolve("ttyPINPAD" + (++in_pinpad)).toString(); // short: RXTX keeps the name in a small buffer
		// socat makes a pty linked at ls_pty and runs the pinpad class with this JVM's java on its
		// other end.
		io_pinpad = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + ls_pty, "EXEC:" + Paths.get(System.getProperty("java.home"), "bin", "java") + " -cp target/classes pinpad.VSPaguePinpadStandIn " + as_opcoes)
			.inheritIO().redirectError(ao_erro).start();
		// Waits up to 50 × 100 ms = 5 s for the link.
		for (int ln_1 = 0; ln_1 < 50 && !Files.exists(Paths.get(ls_pty)); ln_1++)
			Thread.sleep(100);
		// RXTX only sees the ports listed here. This must be set before the client opens the
		// pinpad.
		System.setProperty("gnu.io.rxtx.SerialPorts", ls_pty);
		final DalbeTorClient lo_client = ClienteIniciar(ServidorIniciar(ao_dir, as_ajuste, "<is_port>[^<]*</is_port>", "<is_port>" + ls_pty + "</is_port>"), as_respostas);
		lo_client.Visible(true);
		for (int ln_1 = 0; ln_1 < 100 && (lo_client.PinpadGet() == null || !DalbeTorClient.VISIBLE); ln_1++)
			Thread.sleep(200);
		Thread.sleep(2000);
		return lo_client;
	}

	/**
	 * The V$PagueServer stand-in on a free port, from the settings file with a keystore made in the folder and the
	 * given changes (pairs of pattern and replacement); its port.
	 */
	public static int ServidorIniciar(Path ao_dir, String as_ajuste, String... as_trocas) throws Exception
	{
		AplicacaoIniciar();
		// keytool fails if the alias is already in the keystore, so each folder takes one call.
		final String ls_jks = ao_dir.resolve("VSPague.jks").toString();
		if (new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "vspague", "-keyalg", "RSA", "-dname", "CN=localhost",
			"-ext", "SAN=ip:127.0.0.1", "-keystore", ls_jks, "-storepass", "senha123", "-keypass", "senha123", "-storetype", "JKS").inheritIO().start().waitFor() != 0)
			throw new IllegalStateException("keytool");
		final int ln_porta;
		try (ServerSocket lo_livre = new ServerSocket(0))
		{
			ln_porta = lo_livre.getLocalPort();
		}
		// The port replacement needs digits inside <in_porta>; a file without that element keeps
		// its own port.
		String ls_ajuste = Files.readString(Paths.get(as_ajuste)).replaceAll("<in_porta>\\d+</in_porta>", "<in_porta>" + ln_porta + "</in_porta>")
			.replaceAll("<is_keystore>[^<]*</is_keystore>", "<is_keystore>" + ls_jks + "</is_keystore>").replaceAll("<is_keystore_senha>[^<]*</is_keystore_senha>", "<is_keystore_senha>senha123</is_keystore_senha>");
		// Changes are read in pairs, and an odd last item is ignored. Both halves go through
		// replaceAll, so a '$' or '\' in a replacement is special.
		for (int ln_1 = 0; ln_1 + 1 < as_trocas.length; ln_1 += 2)
			ls_ajuste = ls_ajuste.replaceAll(as_trocas[ln_1], as_trocas[ln_1 + 1]);
		ServidorRodar(Files.writeString(ao_dir.resolve("VSPagueServer.xml"), ls_ajuste));
		return ln_porta;
	}

	/** The stand-in on the settings file, started and running in a thread of its own. */
	public static void ServidorRodar(Path ao_ajuste) throws Exception
	{
		final server.VSPagueServer lo_server = io_server = new server.VSPagueServer(ao_ajuste.toString());
		// Start runs on the caller, so its failures reach it. Run's exceptions are only printed.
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
	}

	/**
	 * Opens the menu item and works on the field the window waits on, until the window goes: the given texts, in order,
	 * into the card number, the other text and number fields and the amount (or withdrawal) fields, 2 instalments (after those of io_parcelas; the first of 75,00), 0,00 in other amounts, the first option of a list.
	 */
	public static void Operar(DalbeTorClient ao_client, String[] as_menu, String... as_textos) throws Exception
	{
		// Every frame whose menu has the path is clicked, including those of ended clients. The
		// administration test empties those menus.
		for (Window lo_window : Window.getWindows())
			if (lo_window instanceof JFrame && ((JFrame)lo_window).getJMenuBar() != null && MenuItem(((JFrame)lo_window).getJMenuBar(), as_menu, 0) != null)
				SwingUtilities.invokeAndWait(MenuItem(((JFrame)lo_window).getJMenuBar(), as_menu, 0)::doClick);
		int ln_texto = 0;
		// Up to 200 × 500 ms = 100 s. The loop ends when no processing window is open after the
		// first five passes, which give the window about 2.5 s to appear.
		for (int ln_1 = 0; ln_1 < 200; ln_1++)
		{
			Thread.sleep(500);
			final DalbeTorWindowProcessar lo_window = ao_client.io_transaction_manager.io_wn_processar;
			if (lo_window == null && ln_1 > 4)
				break;
			final Object lo_atual = lo_window == null ? null : lo_window.ComponentAtualGet();
			// Waits until the awaited component shows and is enabled.
			if (!(lo_atual instanceof JComponent) || !((JComponent)lo_atual).isShowing() || !((JComponent)lo_atual).isEnabled())
				continue;
			if (lo_atual instanceof AbstractButton)
				SwingUtilities.invokeAndWait(((AbstractButton)lo_atual)::doClick);
			else if (lo_atual instanceof DalbeTorCampoCartaoNumero || lo_atual instanceof DalbeTorCampoTransacaoValor || lo_atual instanceof DalbeTorCampoTransacaoValorOriginal || lo_atual instanceof DalbeTorCampoTransacaoSaqueValor
				|| lo_atual instanceof DalbeTorCampoBaseTextoGenerico || (lo_atual instanceof DalbeTorCampoBaseNumericoGenerico && !(lo_atual instanceof DalbeTorCampoTransacaoParcelas)) || lo_atual instanceof DalbeTorCampoTransacaoNsu)
				Digitar((JTextComponent)lo_atual, as_textos[Math.min(ln_texto++, as_textos.length - 1)]);
			else if (lo_atual instanceof DalbeTorListaBaseGenerica)
				Escolher((JList<?>)((DalbeTorListaBaseGenerica)lo_atual).ComponenteUsuarioInteracaoGet()[0]);
			else if (lo_atual instanceof DalbeTorCampoTransacaoParcelas || lo_atual instanceof DalbeTorCampoBaseDinheiroGenerico)
				Digitar((JTextComponent)lo_atual, lo_atual instanceof DalbeTorCampoTransacaoParcelas ? (io_parcelas.isEmpty() ? "2" : io_parcelas.poll()) : lo_atual instanceof DalbeTorCampoTransacaoPrimeiraParcelaValor ? "75,00" : "0,00");
		}
		// One more second, then the window and the transaction must both be gone.
		Thread.sleep(1000);
		if (ao_client.io_transaction_manager.io_wn_processar != null || ao_client.io_transaction_manager.TransactionGet() != null)
			throw new AssertionError("The transaction window is still open: " + io_mensagens);
	}

	/** A key pressed (the card field then takes typing), the text and ENTER. */
	static void Digitar(JTextComponent ao_campo, String as_texto) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			// Goes through dispatchEvent: the key switches the card field to typing, and ENTER
			// confirms the text.
			ao_campo.dispatchEvent(new KeyEvent(ao_campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_0, '0'));
			ao_campo.setText(as_texto);
			ao_campo.dispatchEvent(new KeyEvent(ao_campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
	}

	/** The first option of a list and ENTER. */
	static void Escolher(JList<?> ao_lista) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> {
			ao_lista.setSelectedIndex(0);
			ao_lista.dispatchEvent(new KeyEvent(ao_lista, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
	}

	/**
	 * Depth first. A JMenuItem must match the path text at its level; other elements are searched
	 * without using up a level. Returns the first match, or null.
	 */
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

	/**
	 * The application of this JVM, set once (the V$PagueServer stand-in also needs it).
	 */
	public static synchronized void AplicacaoIniciar()
	{
		// The flag is set before construction, so a failed construction is not tried again.
		if (ib_aplicacao)
			return;
		ib_aplicacao = true;
		try
		{
			new VBIMain(new DalbeTorVersao("V$PagueClient"), new String[0], true) {};
		}
		catch (Throwable ex)
		{
			// From a class directory the application is set all the same.
		}
	}

	/**
	 * A message shown had the text (accents and case apart).
	 */
	public static boolean MensagemMostrada(String as_texto)
	{
		// A substring match after removing accents and uppercasing both sides: "Cartão inválido"
		// matches "CARTAO INVALIDO".
		return io_mensagens.stream().anyMatch(ls_mensagem -> VeSString.AcentoTirar(ls_mensagem).toUpperCase().contains(VeSString.AcentoTirar(as_texto).toUpperCase()));
	}

	/**
	 * The client keeps its configuration and logs in the working folder: the ones of the test go, and the pinpad
	 * stand-in PinpadClienteIniciar started ends.
	 */
	public static void ArquivosApagar()
	{
		if (io_pinpad != null)
			io_pinpad.destroy();
		// Only files named V$PagueClient... in the working folder and modified since the class
		// loaded.
		for (File lo_arquivo : new File(".").listFiles())
			if (lo_arquivo.getName().startsWith("V$PagueClient") && lo_arquivo.lastModified() >= IN_INICIO)
				lo_arquivo.delete();
	}

	private static String Texto(Container ao_container)
	{
		final StringBuilder lo_texto = new StringBuilder();
		// Only text components count, each followed by a newline. Text in labels or buttons is not
		// recorded.
		for (Component lo_componente : ao_container.getComponents())
			lo_texto.append(lo_componente instanceof JTextComponent ? ((JTextComponent)lo_componente).getText() + "\n" : lo_componente instanceof Container ? Texto((Container)lo_componente) : "");
		return lo_texto.toString();
	}

	/**
	 * The first button, depth first, whose text equals as_texto exactly.
	 */
	private static AbstractButton Botao(Container ao_container, String as_texto)
	{
		for (Component lo_componente : ao_container.getComponents())
			if (lo_componente instanceof AbstractButton && as_texto.equals(((AbstractButton)lo_componente).getText()))
				return (AbstractButton)lo_componente;
			else if (lo_componente instanceof Container && Botao((Container)lo_componente, as_texto) != null)
				return Botao((Container)lo_componente, as_texto);
		return null;
	}
}
