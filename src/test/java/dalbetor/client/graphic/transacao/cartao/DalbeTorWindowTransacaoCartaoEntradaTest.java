package dalbetor.client.graphic.transacao.cartao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorOperador;

/**
 * The sale's card entries of a pinpad with a contactless reader and a graphic display: the card tapped (the contactless
 * window), then, the cardholder pressing ANULA, the QR code the operator chooses to read, shown on the pinpad and paid
 * 5 seconds later.
 */
class DalbeTorWindowTransacaoCartaoEntradaTest
{
	@TempDir
	static Path io_dir;
	private static DalbeTorClient io_client;

	/**
	 * The pinpad's output goes to pinpad.txt so the test can read afterwards what its display
	 * showed.
	 */
	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		// Closes the receipt, reads the QR code when the card read is cancelled, OK on the answer.
		io_client = DalbeTorOperador.PinpadClienteIniciar(io_dir, "stubs/pinpad/VSPagueServerPinpadEntrada.xml", "--rede 010101 --aid A0000000031010 --leitura aproximacao/anula", ProcessBuilder.Redirect.to(io_dir.resolve("pinpad.txt").toFile()), "Fechar", "Ler QrCode", "OK");
	}

	@AfterAll
	static void Encerrar()
	{
		DalbeTorOperador.ArquivosApagar();
	}

	@Test
	void AproximacaoQrCode() throws Exception
	{
		// The first read of the "--leitura" list is contactless, so this sale is paid by tapping
		// the card.
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Vender" }, "15,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("ONL-CONTACTLESS"), DalbeTorOperador.io_mensagens.toString());
		// This sale's read is cancelled with ANULA; the "Ler QrCode" answer then takes it to the
		// QR code.
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Vender" }, "20,00");
		// Both sales must be approved, the contactless one and the one paid by QR code.
		assertEquals(2, DalbeTorOperador.io_mensagens.stream().filter(ls_texto -> ls_texto.contains("APROVADA")).count(), DalbeTorOperador.io_mensagens.toString());
		final String ls_pinpad = Files.readString(io_dir.resolve("pinpad.txt"));
		// The pinpad log must show the image being displayed and, afterwards, cleared.
		assertTrue(ls_pinpad.contains("PIN-Pad [imagem VBI1") && ls_pinpad.contains("apagado"), ls_pinpad);
	}
}
