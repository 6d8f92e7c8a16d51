package dalbetor.client.graphic.transacao;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import dalbetor.client.graphic.DalbeTorClient;

/**
 * The operator's cheque consult, bill payment, phone top-up and loyalty points, from the desktop client's menus, against
 * the V$PagueServer stand-in (its settings file): the window asks what the type's flow names, the stand-in answers from
 * it.
 */
class DalbeTorWindowTransacaoChequeContaTelefoneFidelidadeTest
{
	@TempDir
	static Path io_dir;
	private static DalbeTorClient io_client;

	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		// The client below connects to the port this returns.
		final int ln_porta = DalbeTorOperador.ServidorIniciar(io_dir, "stubs/server/VSPagueServer.xml");
		// The dialog buttons the simulated operator answers with, shared by every test of the
		// class.
		io_client = DalbeTorOperador.JanelaClienteIniciar(ln_porta, "Fechar", "Sim", "OK");
	}

	@BeforeEach
	void MensagensLimpar()
	{
		// io_mensagens is static and shared, so without this an APROVADA left by an earlier test
		// would satisfy a later assertion.
		DalbeTorOperador.io_mensagens.clear();
	}

	@AfterAll
	static void ArquivosApagar()
	{
		DalbeTorOperador.ArquivosApagar();
	}

	@Test
	void ChequeConsultado() throws Exception
	{
		// CMC7 (bank 001, agency 2345, cheque 000123, account 0000123456), the drawer's CPF and the amount
		DalbeTorOperador.Operar(io_client, new String[] { "Cheque", "Consultar" }, "001234510180001235500001234566", "52998224725", "120,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA") && DalbeTorOperador.MensagemMostrada("Consulta de Cheque") && DalbeTorOperador.MensagemMostrada("Nº Cheque:000123"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	void ContaPaga() throws Exception
	{
		// A bank slip of 150,50 paid by card: a wrong check digit is refused, then the bill is paid with its amount
		DalbeTorOperador.Operar(io_client, new String[] { "Conta", "Pagar" }, "4111111111111111", "00198100000000150500000002345678901234567817", "150,50");
		assertTrue(DalbeTorOperador.MensagemMostrada("CODIGO DE BARRAS INVALIDO"), DalbeTorOperador.io_mensagens.toString());
		// The same flow again: the refusal above must leave nothing that stops this second
		// attempt.
		DalbeTorOperador.Operar(io_client, new String[] { "Conta", "Pagar" }, "4111111111111111", "00199100000000150500000002345678901234567817", "150,50");
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA") && DalbeTorOperador.MensagemMostrada("PAGAMENTO DE CONTA"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	void CarnePago() throws Exception
	{
		// A carnê instalment by its bar code and amount, paid by card from Conta > Carnê > Pagar
		DalbeTorOperador.Operar(io_client, new String[] { "Conta", "Carnê", "Pagar" }, "4111111111111111", "00199100000000150500000002345678901234567817", "150,50");
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA") && DalbeTorOperador.MensagemMostrada("NUM. REF.: 00199100000000150500000002345678901234567817"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	void TelefoneRecarregado() throws Exception
	{
		// An operator the store does not have stops at its field (typed again), then a landline number is refused
		DalbeTorOperador.Operar(io_client, new String[] { "Telefone", "Recarregar" }, "OI", "VIVO", "11", "812345678", "20,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("Não há parâmetros") && DalbeTorOperador.MensagemMostrada("TELEFONE INVALIDO"), DalbeTorOperador.io_mensagens.toString());
		// The accepted number begins with 9, and the one refused above with 8.
		DalbeTorOperador.Operar(io_client, new String[] { "Telefone", "Recarregar" }, "VIVO", "11", "912345678", "20,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA") && DalbeTorOperador.MensagemMostrada("(11) 912345678 VIVO"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	void FidelidadePontos() throws Exception
	{
		// 45,90 accrue 45 points to the CPF; redeeming more than the balance is refused, 30 of them redeemed
		DalbeTorOperador.Operar(io_client, new String[] { "Fidelidade", "Pontos", "Acumular" }, "11144477735", "45,90");
		// The expected text keeps the three spaces before 45.
		assertTrue(DalbeTorOperador.MensagemMostrada("APROVADA") && DalbeTorOperador.MensagemMostrada("PONTOS ACUMULADOS:   45"), DalbeTorOperador.io_mensagens.toString());
		// 50 points asked against a balance of 45.
		DalbeTorOperador.Operar(io_client, new String[] { "Fidelidade", "Pontos", "Resgatar" }, "11144477735", "50,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("SALDO DE PONTOS INSUFICIENTE"), DalbeTorOperador.io_mensagens.toString());
		// 30 is within the 45 accrued, which would leave 15.
		DalbeTorOperador.Operar(io_client, new String[] { "Fidelidade", "Pontos", "Resgatar" }, "11144477735", "30,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("PONTOS RESGATADOS: 30"), DalbeTorOperador.io_mensagens.toString());
	}
}
