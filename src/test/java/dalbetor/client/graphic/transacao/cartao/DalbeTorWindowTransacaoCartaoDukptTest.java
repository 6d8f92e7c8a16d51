package dalbetor.client.graphic.transacao.cartao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorOperador;

/**
 * The operator's PIN change with a pinpad that encrypts PINs under DUKPT: the card swiped and the current, new and
 * confirmation PINs typed on the pinpad stand-in (1234, then 5678 twice), checked by the server stand-in with the same
 * BDK; a sale then takes the new PIN.
 */
class DalbeTorWindowTransacaoCartaoDukptTest
{
	@TempDir
	static Path io_dir;
	private static DalbeTorClient io_client;

	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		// Seven PINs, used in order: three for the first change (1234, then 5678 twice), three for
		// the second change, whose current PIN 1234 is no longer valid, and 5678 for the sale.
		// Reordering them changes the counts asserted below.
		io_client = DalbeTorOperador.PinpadClienteIniciar(io_dir, "stubs/pinpad/VSPagueServerPinpadDukpt.xml", "--bdk 0123456789ABCDEFFEDCBA9876543210 --senha 1234/5678/5678/1234/5678/5678/5678", ProcessBuilder.Redirect.INHERIT, "Fechar", "Sim", "OK");
	}

	@AfterAll
	static void Encerrar()
	{
		DalbeTorOperador.ArquivosApagar();
	}

	@Test
	void SenhaTrocada() throws Exception
	{
		assertNotNull(io_client.PinpadGet(), "PIN-Pad");
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Trocar Senha" });
		// This second change still gives 1234 as the current PIN, so it is the one refused.
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Trocar Senha" });
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Vender" }, "150,00");
		// Two approvals, for the first change and for the sale; the second change is never
		// approved.
		assertEquals(2, DalbeTorOperador.io_mensagens.stream().filter(ls_texto -> ls_texto.contains("APROVADA")).count(), DalbeTorOperador.io_mensagens.toString());
		assertEquals(1, DalbeTorOperador.io_mensagens.stream().filter(ls_texto -> ls_texto.contains("SENHA INVALIDA")).count(), DalbeTorOperador.io_mensagens.toString());
	}
}
