package dalbetor.client.graphic.transacao;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorListaBaseGenerica;
import dalbetor.client.graphic.transacao.lote.DalbeTorWindowLoteColetar;

/**
 * The operator's reprint, pre-authorizations and administration items, from the desktop client's menus, against the
 * V$PagueServer stand-in (its settings file, with a free port and a keystore made here).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class DalbeTorWindowTransacaoAdministracaoTest
{
	/**
	 * One folder for the whole class, holding the keystore and the settings file.
	 */
	@TempDir
	static Path io_dir;
	private static DalbeTorClient io_client;
	private static int in_porta;
	/** The operator's answers; without Fechar a receipt stays open. */
	private static final String[] is_respostas = { "Digitar", "Fechar", "Sim", "OK" };

	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		// One server for the class. The tests run in order and rely on the sales before them: NSU
		// 1, the pending transaction's number and the statement total.
		in_porta = DalbeTorOperador.ServidorIniciar(io_dir, "stubs/server/VSPagueServer.xml");
		io_client = DalbeTorOperador.JanelaClienteIniciar(in_porta, is_respostas);
	}

	@AfterAll
	static void ArquivosApagar()
	{
		DalbeTorOperador.ArquivosApagar();
	}

	@Test
	@Order(1)
	void VendaReimpressa() throws Exception
	{
		// The receipt of the NSU typed, or without one the last, comes back from the server marked as a reprint.
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Vender" }, "4111111111111111", "150,00");
		// A second card, so a reprint by NSU 1 and a reprint of the last sale show different
		// masked numbers, with the first six and last four digits kept.
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Vender" }, "4012888888881881", "150,00");
		DalbeTorOperador.io_mensagens.clear();
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Transação", "Reimprimir" }, "1");
		assertTrue(DalbeTorOperador.MensagemMostrada("REIMPRESSAO") && DalbeTorOperador.MensagemMostrada("411111******1111"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.io_mensagens.clear();
		// An empty NSU reprints the last sale.
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Transação", "Reimprimir" }, "");
		assertTrue(DalbeTorOperador.MensagemMostrada("REIMPRESSAO") && DalbeTorOperador.MensagemMostrada("401288******1881"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	@Order(2)
	void ParcelasRedigitadas() throws Exception
	{
		// Back at the instalments from the first instalment, 3 typed over the 2 taken: the sale goes in 3.
		final Thread lo_operador = new Thread(() -> {
			try
			{
				while (io_client.io_transaction_manager.io_wn_processar == null || !(io_client.io_transaction_manager.io_wn_processar.ComponentAtualGet() instanceof DalbeTorCampoTransacaoPrimeiraParcelaValor))
					Thread.sleep(20);
				for (java.awt.Component lo_campo : io_client.io_transaction_manager.io_wn_processar.io_components.getComponents())
					if (lo_campo instanceof DalbeTorCampoTransacaoParcelas)
						DalbeTorOperador.Digitar((DalbeTorCampoTransacaoParcelas)lo_campo, "3");
			}
			catch (Exception ex)
			{
				throw new IllegalStateException(ex);
			}
		});
		lo_operador.start();
		DalbeTorOperador.io_mensagens.clear();
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Vender" }, "4111111111111111", "300,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("EM 3 PARCELAS"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	@Order(3)
	void PreAutorizacaoCapturada() throws Exception
	{
		// The card is asked: a pre-authorization of 200,00, its capture of 150,00 with the same card; a second capture
		// finds none left.
		DalbeTorOperador.io_mensagens.clear();
		// The card and the value typed.
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Pré-autorização", "Solicitar" }, "4111111111111111", "200,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("PRE-AUTORIZACAO") && DalbeTorOperador.MensagemMostrada("APROVADA"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.io_mensagens.clear();
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Pré-autorização", "Capturar" }, "4111111111111111", "150,00");
		assertTrue(DalbeTorOperador.MensagemMostrada("VENDA A CREDITO") && DalbeTorOperador.MensagemMostrada("APROVADA"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.io_mensagens.clear();
		DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Pré-autorização", "Capturar" }, "4111111111111111", "150,00");
		// The second capture must not be approved.
		assertTrue(!DalbeTorOperador.MensagemMostrada("APROVADA"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	@Order(4)
	void AdministracaoRespondida() throws Throwable
	{
		// A sale left on its receipt (never confirmed) when the client ends; started again, the client's log names it
		// and Pendente undoes it, not the sales confirmed before; then there is none. The statement lists the sales of
		// the tests before; the network's technical write-off and consult; the card's table entry, of a card in the range.
		is_respostas[1] = "-";
		// No button has the text "-" in place of "Fechar", so the receipt stays open and the sale
		// is never confirmed.
		DalbeTorOperador.io_mensagens.clear();
		// In its own thread, since Operar would wait on the open receipt. Its errors are ignored.
		new Thread(() -> { try { DalbeTorOperador.Operar(io_client, new String[] { "Cartão", "Vender" }, "4111111111111111", "150,00"); } catch (Throwable ex) { } }).start();
		// Waits up to 20 s for the receipt, which shows the default 2 instalments.
		for (int ln_1 = 0; ln_1 < 100 && !DalbeTorOperador.MensagemMostrada("EM 2 PARCELAS"); ln_1++)
			Thread.sleep(200);
		// The client ends with the sale still unconfirmed.
		io_client.io_transaction_manager.Finalize();
		io_client.Close();
		// Emptied so that Operar, which searches every window, cannot click the ended client's
		// items.
		for (Window lo_window : Window.getWindows())
			if (lo_window instanceof JFrame && !lo_window.isDisplayable() && ((JFrame)lo_window).getJMenuBar() != null)
				((JFrame)lo_window).getJMenuBar().removeAll(); // the menu of the client that ended is not the operator's
		// Restored before the new client, whose operator thread reads the same array.
		is_respostas[1] = "Fechar";
		io_client = DalbeTorOperador.JanelaClienteIniciar(in_porta, is_respostas);
		DalbeTorOperador.io_mensagens.clear();
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Transação", "Pendente" });
		// The number follows from the transactions of the tests before, so adding or reordering
		// tests changes it.
		assertTrue(DalbeTorOperador.MensagemMostrada("TRANSACAO 6 PENDENTE DESFEITA"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.io_mensagens.clear();
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Transação", "Pendente" });
		assertTrue(DalbeTorOperador.MensagemMostrada("NAO HA TRANSACOES PENDENTES"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Transação", "Extrato", "Rede" });
		// The total is the sum of the amounts of the tests before.
		assertTrue(DalbeTorOperador.MensagemMostrada("EXTRATO CIELO") && DalbeTorOperador.MensagemMostrada("TOTAL 950,00"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Manutenção", "Rede", "Executar" });
		// The two spaces are part of the message; MensagemMostrada compares them exactly.
		assertTrue(DalbeTorOperador.MensagemMostrada("BAIXA  TECNICA"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Manutenção", "Rede", "Consultar" });
		assertTrue(DalbeTorOperador.MensagemMostrada("REDE CIELO VERSAO 1 ATIVA"), DalbeTorOperador.io_mensagens.toString());
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Manutenção", "Cartão" }, "4111111111111111");
		assertTrue(DalbeTorOperador.MensagemMostrada("CARTAO ATUALIZADO"), DalbeTorOperador.io_mensagens.toString());
	}

	@Test
	@Order(5)
	void LoteProcessado() throws Exception
	{
		// A batch of two sales from its menu: each line's window takes the card, the value and the instalments from the
		// line and the operator presses Processar; the first is approved and confirmed before the second, whose card
		// fails its check digit. Each line shows its answer, and nothing is left pending.
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Transação", "Lote" });
		DalbeTorWindowLoteColetar lo_lote = null;
		for (Window lo_window : Window.getWindows())
			if (lo_window instanceof DalbeTorWindowLoteColetar && lo_window.isShowing())
				lo_lote = (DalbeTorWindowLoteColetar)lo_window;
		// The last showing batch window; the steps below need one.
		final DalbeTorWindowLoteColetar lo_janela = lo_lote;
		SwingUtilities.invokeAndWait(() -> {
			// Each line is card;value;instalments;first instalment. The second card differs only
			// in its last digit, which breaks the check digit.
			lo_janela.io_ta_linhas.setText("4111111111111111;150,00;2;75,00\n4111111111111112;150,00;2;75,00");
			lo_janela.io_bt_processar.doClick();
		});
		// Processar stays disabled while the lines run. Waits up to 120 × 500 ms = 60 s, clicking
		// buttons and choosing list options; the text fields come from the lines.
		for (int ln_1 = 0; ln_1 < 120 && !lo_janela.io_bt_processar.isEnabled(); ln_1++)
		{
			Thread.sleep(500);
			final Object lo_atual = io_client.io_transaction_manager.io_wn_processar == null ? null : io_client.io_transaction_manager.io_wn_processar.ComponentAtualGet();
			if (lo_atual instanceof AbstractButton && ((AbstractButton)lo_atual).isShowing())
				SwingUtilities.invokeAndWait(((AbstractButton)lo_atual)::doClick);
			else if (lo_atual instanceof DalbeTorListaBaseGenerica && ((JComponent)lo_atual).isShowing())
				DalbeTorOperador.Escolher((JList<?>)((DalbeTorListaBaseGenerica)lo_atual).ComponenteUsuarioInteracaoGet()[0]);
		}
		final String[] ls_linhas = lo_janela.io_ta_linhas.getText().split("\n");
		// Each line ends with its answer.
		assertTrue(ls_linhas.length == 2 && ls_linhas[0].endsWith("APROVADA") && ls_linhas[1].endsWith("CARTAO INVALIDO"), lo_janela.io_ta_linhas.getText());
		DalbeTorOperador.io_mensagens.clear();
		DalbeTorOperador.Operar(io_client, new String[] { "Administração", "Transação", "Pendente" });
		assertTrue(DalbeTorOperador.MensagemMostrada("NAO HA TRANSACOES PENDENTES"), DalbeTorOperador.io_mensagens.toString());
	}
}
