package dalbetor.client.graphic.transacao.cartao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorOperador;

/**
 * The operator's PIN change with a pinpad that encrypts PINs under DUKPT: the card swiped and the current, new and
 * confirmation PINs typed on the pinpad stand-in (1234, then 5678 twice), checked by the server stand-in with the same
 * BDK.
 */
class DalbeTorWindowTransacaoCartaoDukptTest
{
	@TempDir
	static Path io_dir;
	private static Process io_pinpad;
	private static DalbeTorClient io_client;

	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		final String ls_pty = io_dir.resolve("ttyPINPADD").toString();
		io_pinpad = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + ls_pty, "EXEC:" + Paths.get(System.getProperty("java.home"), "bin", "java")
			+ " -cp target/classes pinpad.VSPaguePinpadStandIn --bdk 0123456789ABCDEFFEDCBA9876543210 --senha 1234/5678/5678").inheritIO().start();
		for (int ln_1 = 0; ln_1 < 50 && !Files.exists(Paths.get(ls_pty)); ln_1++)
			Thread.sleep(100);
		System.setProperty("gnu.io.rxtx.SerialPorts", ls_pty);
		final int ln_porta = DalbeTorOperador.ServidorIniciar(io_dir, "stubs/pinpad/VSPagueServerPinpadDukpt.xml", "<is_port>[^<]*</is_port>", "<is_port>" + ls_pty + "</is_port>");
		io_client = DalbeTorOperador.ClienteIniciar(ln_porta, "OK");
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

	/** The change is approved; the same PINs again are refused, the card's PIN being 5678 now. */
	@Test
	void SenhaTrocada() throws Exception
	{
		assertNotNull(io_client.PinpadGet(), "PIN-Pad");
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Trocar Senha" });
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Trocar Senha" });
		assertEquals(1, DalbeTorOperador.io_mensagens.stream().filter(ls_texto -> ls_texto.contains("APROVADA")).count(), DalbeTorOperador.io_mensagens.toString());
		assertEquals(1, DalbeTorOperador.io_mensagens.stream().filter(ls_texto -> ls_texto.contains("SENHA INVALIDA")).count(), DalbeTorOperador.io_mensagens.toString());
	}
}
