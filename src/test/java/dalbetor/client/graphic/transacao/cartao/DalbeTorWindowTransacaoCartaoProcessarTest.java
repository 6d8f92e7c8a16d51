package dalbetor.client.graphic.transacao.cartao;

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
		// The client below connects to the port this returns.
		final int ln_porta = DalbeTorOperador.ServidorIniciar(io_dir, "stubs/server/VSPagueServer.xml");
		// Keeps typing the card after a mistake, goes on without PIN-Pad, confirms, closes the receipt.
		io_client = DalbeTorOperador.JanelaClienteIniciar(ln_porta, "Digitar", "Fechar", "Sim", "OK");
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
		// A card number too short, a zero amount and 13 instalments (the store finances 2 to 12) are refused with their
		// message; then the sale in 2 instalments.
		DalbeTorOperador.io_parcelas.add("13");
		// Inputs in order: 1234 refused as too short, then the card, 0,00 refused, then 150,00.
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Vender" }, "1234", "4111111111111111", "0,00", "150,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("Cartão inválido"), DalbeTorOperador.io_mensagens.toString());
		assertTrue(DalbeTorOperador.MensagemMostrada("VALOR INVÁLIDO"), DalbeTorOperador.io_mensagens.toString());
		assertTrue(DalbeTorOperador.MensagemMostrada("Parcelas deve estar entre 2 e 12"), DalbeTorOperador.io_mensagens.toString());
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA"), DalbeTorOperador.io_mensagens.toString());
		// Masking keeps the first 6 and last 4 digits. AUT=000001 is the first authorization of
		// this freshly started server, so this test must run first.
		assertTrue(DalbeTorOperador.MensagemMostrada("411111******1111") && DalbeTorOperador.MensagemMostrada("AUT=000001"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	@Order(2)
	void VendaCancelada() throws Exception
	{
		// The server finds the sale by its amount and card: a card number too short is refused with its message, another
		// card's sale is not found, and the card is asked again.
		DalbeTorOperador.io_mensagens.clear();
		// 150,00 is the amount of the order 1 sale. 1234 is refused as too short, and
		// 4012888888881881 has no sale. The server finds the sale under 4111111111111111.
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Transação", "Cancelar" }, "150,00", "1234", "4012888888881881", "4111111111111111");
		assertTrue(DalbeTorOperador.MensagemMostrada("Cartão inválido"), DalbeTorOperador.io_mensagens.toString());
		assertTrue(DalbeTorOperador.MensagemMostrada("NÃO LOCALIZADA"), DalbeTorOperador.io_mensagens.toString());
		// Answered with the "Sim" given at start.
		assertTrue(DalbeTorOperador.MensagemMostrada("Confirma o cancelamento"), DalbeTorOperador.io_mensagens.toString());
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA") && DalbeTorOperador.MensagemMostrada("CANCELAMENTO"), DalbeTorOperador.io_mensagens.toString());
	}
}
