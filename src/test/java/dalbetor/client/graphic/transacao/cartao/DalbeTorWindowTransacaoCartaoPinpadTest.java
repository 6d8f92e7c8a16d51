package dalbetor.client.graphic.transacao.cartao;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorOperador;

/**
 * The operator's card sale with the card swiped on the pinpad and the PIN typed there: the pinpad stand-in on a socat
 * pty (the port of the V$PagueServer stand-in's settings), the server stand-in on a free port.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DalbeTorWindowTransacaoCartaoPinpadTest
{
	@TempDir
	static Path io_dir;
	private static DalbeTorClient io_client;

	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		// The holder's name has 23 characters: its tag length (0017h) is an ETB byte inside the card read's answer. Confirms,
		// closes the receipt.
		io_client = DalbeTorOperador.PinpadClienteIniciar(io_dir, "stubs/pinpad/VSPagueServerPinpad.xml", "--nome DA-SILVA-SOUZA/JOAO-ANA", ProcessBuilder.Redirect.INHERIT, "Fechar", "Sim", "OK");
	}

	@AfterAll
	static void Encerrar()
	{
		DalbeTorOperador.ArquivosApagar();
	}

	@Test
	@Order(1)
	void VendaAprovada() throws Exception
	{
		// Stops with a clear message if the client came up without a pinpad, before the sale would
		// depend on it.
		assertNotNull(io_client.PinpadGet(), "PIN-Pad");
		// The amount, 2 instalments (the first of 75,00); the card and the PIN come from the pinpad.
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Vender" }, "150,00");
		// The masked number keeps the first 6 and last 4 digits of the card the pinpad gives.
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA") && DalbeTorOperador.MensagemMostrada("400000******0002"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	@Order(2)
	void ExtratoAprovado() throws Exception
	{
		// A transaction without a card (its bit maps give no entry mode) is processed with the pinpad, not refused: the
		// statement lists the sale before.
		DalbeTorOperador.io_mensagens.clear();
		// Order 2: the statement lists the sale from order 1, so it must run after it. TOTAL
		// 150,00 is that sale's amount.
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Transação", "Extrato", "Rede" });
		assertTrue(DalbeTorOperador.MensagemMostrada("EXTRATO CIELO") && DalbeTorOperador.MensagemMostrada("TOTAL 150,00"), DalbeTorOperador.io_mensagens.toString());
	}
}
