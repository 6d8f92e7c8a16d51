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
 * The card operations of the Cartão menu and pad other than the sale, against the V$PagueServer stand-in: the
 * withdrawal, payment and top-up move the card's balance, the consults show what the stand-in computed, the
 * pre-authorization is found and raised.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DalbeTorWindowTransacaoCartaoOperacaoTest
{
	@TempDir
	static Path io_dir;
	private static DalbeTorClient io_client;

	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		// The pre-authorization request asks the card too
		final int ln_porta = DalbeTorOperador.ServidorIniciar(io_dir, "stubs/server/VSPagueServer.xml", "(Solicitar</is_transacao>\\s*<is_fluxo>)transacao_valor", "$1cartao_numero;transacao_valor");
		// "Digitar" comes first so the card can be typed again after the refusal in the
		// withdrawal.
		io_client = DalbeTorOperador.JanelaClienteIniciar(ln_porta, "Digitar", "Fechar", "Sim", "OK");
	}

	@AfterAll
	static void ArquivosApagar()
	{
		DalbeTorOperador.ArquivosApagar();
	}

	@Test
	@Order(1)
	void SaqueSaldoFinanciamento() throws Exception
	{
		// A card outside the network's BIN range is refused; the withdrawal and the payment move the balance (5000,00), which the consult answers.
		DalbeTorOperador.io_mensagens.clear();
		// The first card is refused and the second takes the 50,00 withdrawal.
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Sacar" }, "5555555555554444", "4111111111111111", "50,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("não está cadastrado"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Pagar" }, "4111111111111111", "20,00");
		// Cleared so the balance assertion sees only the consult's messages.
		DalbeTorOperador.io_mensagens.clear();
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Consultar", "Saldo" }, "4111111111111111");
		// 5000,00 − 50,00 withdrawn + 20,00 paid = 4970,00; this depends on the two operations
		// above.
		assertTrue(DalbeTorOperador.MensagemMostrada("SALDO DISPONIVEL R$ 4.970,00"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Consultar", "Financiado" }, "4111111111111111", "100,00");
		// 100,00 financed comes to 2 × 51,50 = 103,00.
		assertTrue(DalbeTorOperador.MensagemMostrada("2 PARCELAS DE R$ 51,50"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	@Order(2)
	void PreAutorizacao() throws Exception
	{
		DalbeTorOperador.io_mensagens.clear();
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Pré-autorização", "Pesquisar" }, "4012888888881881");
		// No pre-authorization has been requested for this card yet.
		assertTrue(DalbeTorOperador.MensagemMostrada("PRE-AUTORIZACAO NAO ENCONTRADA"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Pré-autorização", "Solicitar" }, "4012888888881881", "100,00");
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Pré-autorização", "Alterar" }, "4012888888881881", "30,00");
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Pré-autorização", "Pesquisar" }, "4012888888881881");
		// The 100,00 requested plus the 30,00 raise = 130,00.
		assertTrue(DalbeTorOperador.MensagemMostrada("R$ 130,00"), DalbeTorOperador.io_mensagens.toString());
	}
}
