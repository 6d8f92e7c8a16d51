package dalbetor.client.graphic.transacao;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import lib.VBIMain;
import lib.comm.structure.VeSCommSocketConfiguration;
import lib.type.VeSInteger;
import lib.type.VeSString;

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
	private static final long IN_INICIO = System.currentTimeMillis();
	private static boolean ib_aplicacao;
	/** Texts of the messages shown, in order. */
	public static final List<String> io_mensagens = new CopyOnWriteArrayList<>();

	/**
	 * The desktop client of the V$PagueServer on the given port (none: a free port where nothing listens).
	 */
	public static DalbeTorClient ClienteIniciar(Integer an_porta, String... as_respostas) throws Throwable
	{
		AplicacaoIniciar();
		final VeSCommSocketConfiguration lo_cfg = new VeSCommSocketConfiguration();
		try (ServerSocket lo_livre = new ServerSocket(0))
		{
			lo_cfg.is_host = "127.0.0.1";
			lo_cfg.in_port = new VeSInteger(an_porta != null ? an_porta : lo_livre.getLocalPort());
		}
		lo_cfg.ib_secure_socket_layer = true;
		final DalbeTorClient lo_client = new VSPagueClient("V$PagueClient", new String[0], null, VSPagueClientToServer.class).AplicacaoInstanciar(null, lo_cfg);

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
		lo_thd_operador.setDaemon(true);
		lo_thd_operador.start();
		return lo_client;
	}

	/**
	 * The application of this JVM, set once (the V$PagueServer stand-in also needs it).
	 */
	public static synchronized void AplicacaoIniciar()
	{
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
		return io_mensagens.stream().anyMatch(ls_mensagem -> VeSString.AcentoTirar(ls_mensagem).toUpperCase().contains(VeSString.AcentoTirar(as_texto).toUpperCase()));
	}

	/**
	 * The client keeps its configuration and logs in the working folder: the ones of the test go.
	 */
	public static void ArquivosApagar()
	{
		for (File lo_arquivo : new File(".").listFiles())
			if (lo_arquivo.getName().startsWith("V$PagueClient") && lo_arquivo.lastModified() >= IN_INICIO)
				lo_arquivo.delete();
	}

	private static String Texto(Container ao_container)
	{
		final StringBuilder lo_texto = new StringBuilder();
		for (Component lo_componente : ao_container.getComponents())
			lo_texto.append(lo_componente instanceof JTextComponent ? ((JTextComponent)lo_componente).getText() + "\n" : lo_componente instanceof Container ? Texto((Container)lo_componente) : "");
		return lo_texto.toString();
	}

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
