package dalbetor.client.graphic.transacao.cartao;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
		final String ls_pty = io_dir.resolve("ttyPINPADT").toString();
		// The holder's name has 23 characters: its tag length (0017h) is an ETB byte inside the card read's answer.
		io_pinpad = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + ls_pty, "EXEC:" + Paths.get(System.getProperty("java.home"), "bin", "java") + " -cp target/classes pinpad.VSPaguePinpadStandIn --nome DA-SILVA-SOUZA/JOAO-ANA").inheritIO().start();
		for (int ln_1 = 0; ln_1 < 50 && !Files.exists(Paths.get(ls_pty)); ln_1++)
			Thread.sleep(100);
		System.setProperty("gnu.io.rxtx.SerialPorts", ls_pty);
		final int ln_porta = DalbeTorOperador.ServidorIniciar(io_dir, "stubs/pinpad/VSPagueServerPinpad.xml", "<is_port>[^<]*</is_port>", "<is_port>" + ls_pty + "</is_port>");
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
		// The amount, 2 instalments (the first of 75,00); the card and the PIN come from the pinpad.
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Vender" }, "150,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA") && DalbeTorOperador.MensagemMostrada("400000******0002"), DalbeTorOperador.io_mensagens.toString());
	}
}
