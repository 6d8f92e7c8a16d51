/*
 * Tests the sale window's value, instalment, card number and down-payment fields one at a time,
 * with no server answering. Each test calls Venda to build an in-memory configuration of one
 * network, one credit product and one flow. Venda installs that configuration and a sale of 300,00
 * in the shared client's transaction manager. The test then drives a field in the order
 * Configurar, PreConsistenciaFazer, setText, DadoConsistir and, for most fields, DadoGravar, and
 * reads back what reached the transaction. The client starts once for the class, so every test
 * reuses the same manager and replaces its datastore and transaction.
 */
package dalbetor.client.graphic.transacao;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.client.graphic.transacao.cartao.VSPagueCampoCartaoNumero;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorConfiguracaoTerminal;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaBitsConfiguracao;
import dalbetor.structure.DalbeTorValorLojaParametroConfiguracao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

/**
 * Rules of the sale window's card number, value and instalment fields, on a store with one network (Cielo, BINs
 * 4xxxxx, typed cards): sales in cash up to 5000,00 or in 2 to 6 instalments financed by the store.
 */
class DalbeTorCampoTransacaoTest
{
	/**
	 * Shared by all tests; each Venda call overwrites its manager's datastore and transaction, so
	 * no test relies on what an earlier one left.
	 */
	private static DalbeTorClient io_client;

	@BeforeAll
	static void ClienteIniciar() throws Throwable
	{
		// A desktop client whose V$PagueServer does not answer: the fields only need its window and manager.
		io_client = DalbeTorOperador.ClienteIniciar(null, "Digitar", "OK");
		// With the window visible the fields are typed by the operator (no merchant application).
		DalbeTorClient.VISIBLE = true;
	}

	@AfterAll
	static void ArquivosApagar()
	{
		// Deletes the working-folder files whose names start with V$PagueClient and that were
		// modified after DalbeTorOperador was loaded, and ends the pinpad process if one was
		// started.
		DalbeTorOperador.ArquivosApagar();
	}

	/**
	 * as_pagamento and as_financiado choose the rule the fields apply: cash checks the amount
	 * against io_a_vista_valor_max, and instalments financed by the store check the count against
	 * 2..6.
	 */
	private static DalbeTorClientTransactionManager Venda(String as_pagamento, String as_financiado) throws Exception
	{
		final DalbeTorConfiguracaoParametro lo_rede = new DalbeTorConfiguracaoParametro();
		lo_rede.io_valor_loja_rede = new DalbeTorValorLojaRedeConfiguracao();
		lo_rede.io_valor_loja_rede.is_rede = DalbeTorUtil.TRANSACAO_REDE_CIELO;
		lo_rede.io_valor_loja_rede.is_rede_versao = "1";
		// Configuracao is an inner class, so it is created from the network-value instance that
		// holds it.
		lo_rede.io_valor_loja_rede.io_configuracao = lo_rede.io_valor_loja_rede.new Configuracao();
		final DalbeTorValorLojaParametroConfiguracao lo_valor = new DalbeTorValorLojaParametroConfiguracao("");
		lo_valor.is_rede = DalbeTorUtil.TRANSACAO_REDE_CIELO;
		lo_valor.is_rede_versao = "1";
		lo_valor.is_produto = "Crédito";
		lo_valor.in_bin_de = new VeSInteger(400000L);
		lo_valor.in_bin_ate = new VeSInteger(499999L);
		lo_valor.is_administradora = "Visa";
		lo_valor.is_cartao_tipo = DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;
		lo_valor.ib_a_vista = Boolean.TRUE;
		lo_valor.io_a_vista_valor_max = new VeSDecimal("5000.00");
		lo_valor.ib_parcelado_loja = Boolean.TRUE;
		lo_valor.in_parcelado_loja_min = new VeSInteger(2L);
		lo_valor.in_parcelado_loja_max = new VeSInteger(6L);
		final DalbeTorValorLojaBitsConfiguracao lo_bits = new DalbeTorValorLojaBitsConfiguracao("");
		lo_bits.is_rede = DalbeTorUtil.TRANSACAO_REDE_CIELO;
		lo_bits.is_rede_versao = "1";
		lo_bits.is_tipo_transacao = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER;
		lo_bits.is_produto = "Crédito";
		lo_bits.ib_parametro_obrigatorio_usar = Boolean.TRUE;
		lo_bits.fluxos = new String[] { "transacao_valor;cartao_numero;parcelas" };
		// ValorEntradaMaximo later sets io_fluxos again from a flow that ends in valor_entrada.
		lo_bits.io_fluxos = DalbeTorUtil.FluxosGerar(lo_bits.fluxos);
		lo_rede.io_valor_loja_parametro = new DalbeTorValorLojaParametroConfiguracao[] { lo_valor };
		lo_rede.io_valor_loja_bits = new DalbeTorValorLojaBitsConfiguracao[] { lo_bits };

		final DalbeTorConfiguracaoData lo_cfg_data = new DalbeTorConfiguracaoData();
		lo_cfg_data.is_cfg_estabelecimento = "1";
		lo_cfg_data.io_cfg_terminal = new DalbeTorConfiguracaoTerminal();
		lo_cfg_data.io_cfg_parametro = new DalbeTorConfiguracaoParametro[] { lo_rede };
		// The index tables hold only zeros, which point at the single network, bits and value
		// entries built above.
		lo_cfg_data.in_bits_index = new int[][] { { 0, 0, 0 } };
		lo_cfg_data.in_parametros_index = new int[][] { { 0, 0 } };

		final DalbeTorTransacao lo_venda = new DalbeTorTransacao(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, new VeSInteger(1L));
		// Creates the sale's card part, which CartaoNumeroConsistir reads back through
		// TransacaoCartaoGet.
		lo_venda.TransacaoCartaoInstanciar();
		// These run after the arrays are built, but lo_valor and lo_bits are the objects those
		// arrays hold, so the datastore sees the changes; "Digitado" is the entry mode the card
		// test expects on the card.
		lo_valor.ib_cartao_numero_digitar = Boolean.TRUE;
		lo_bits.is_cartao_entrada = "Digitado";
		lo_venda.is_pagamento = as_pagamento;
		lo_venda.is_financiado = as_financiado;
		lo_venda.in_valor = new VeSDecimal("300.00");

		final DalbeTorClientTransactionManager lo_manager = io_client.io_transaction_manager;
		// The datastore is set and the sale placed before Reset and TransacaoTipoFiltrar, which
		// both run on that same sale.
		lo_manager.io_datastore = new DalbeTorConfiguracaoPesquisar(lo_cfg_data);
		lo_manager.TransactionSet(lo_venda);
		lo_manager.io_datastore.Reset(lo_venda);
		lo_manager.io_datastore.TransacaoTipoFiltrar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER);
		return lo_manager;
	}

	@Test
	void ValorConsistir() throws Throwable
	{
		final DalbeTorClientTransactionManager lo_manager = Venda(DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA, null);
		// Clears the 300,00 from Venda, so the amount checked at the end can come only from
		// DadoGravar.
		lo_manager.TransactionGet().in_valor = null;
		final DalbeTorCampoTransacaoValor lo_valor = new DalbeTorCampoTransacaoValor();
		lo_valor.Configurar(lo_manager);
		lo_valor.PreConsistenciaFazer();

		// Zero and more than the cash maximum are refused; an amount inside goes to the transaction.
		for (String ls_valor : new String[] { "0,00", "6.000,00" })
		{
			lo_valor.setText(ls_valor);
			// Amounts use the comma as decimal mark and the dot for thousands: 0,00 falls below
			// the 0,01 floor, and 6.000,00 exceeds the 5000.00 cash maximum.
			final String ls_mensagem = assertThrows(DalbeTorProcessamentoException.class, lo_valor::DadoConsistir, ls_valor).getMessage();
			assertTrue(ls_mensagem.startsWith("VALOR INVÁLIDO") && ls_mensagem.contains("Valor deve estar entre 0,01 e 5.000,00"), ls_mensagem);
		}
		lo_valor.setText("150,00");
		lo_valor.DadoConsistir();
		lo_valor.DadoGravar();
		// compareTo ignores scale, so 150.0 and 150.00 compare as equal where equals would not.
		assertEquals(0, new VeSDecimal("150.00").compareTo(lo_manager.TransactionGet().in_valor));
	}

	@Test
	void ParcelasLimites() throws Throwable
	{
		final DalbeTorClientTransactionManager lo_manager = Venda(DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO, DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO);
		final DalbeTorCampoTransacaoParcelas lo_parcelas = new DalbeTorCampoTransacaoParcelas();
		lo_parcelas.Configurar(lo_manager);
		lo_parcelas.PreConsistenciaFazer();
		// On an instalment sale financed by the store, the field is shown after
		// PreConsistenciaFazer.
		assertTrue(lo_parcelas.isVisible());

		// The store allows 2 to 6 instalments.
		for (String ls_parcelas : new String[] { "1", "7" })
		{
			lo_parcelas.setText(ls_parcelas);
			final DalbeTorProcessamentoException ex = assertThrows(DalbeTorProcessamentoException.class, lo_parcelas::DadoConsistir, ls_parcelas);
			// Both 1 (below the minimum of 2) and 7 (above the maximum of 6) raise the same code,
			// 30101.
			assertEquals(30101, ex.in_code);
			assertTrue(ex.getMessage().contains("Parcelas deve estar entre 2 e 6"), ex.getMessage());
		}
		lo_parcelas.setText("2");
		lo_parcelas.DadoConsistir();
		lo_parcelas.DadoGravar();
		assertEquals(2, lo_manager.TransactionGet().in_parcelas.intValue());
	}

	@Test
	void CartaoNumeroConsistir() throws Throwable
	{
		final DalbeTorClientTransactionManager lo_manager = Venda(DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA, null);
		final VSPagueCampoCartaoNumero lo_cartao = new VSPagueCampoCartaoNumero();
		lo_cartao.Configurar(lo_manager);
		lo_cartao.PreConsistenciaFazer();

		// Too short: the message, the question (answered "Digitar") and the focus stays.
		Digitar(lo_cartao, "1234");
		// This field reports its refusal with DalbeTorNoFocusChangeSign, not with
		// DalbeTorProcessamentoException as the value and instalment fields do.
		assertThrows(DalbeTorNoFocusChangeSign.class, lo_cartao::DadoConsistir);
		assertTrue(DalbeTorOperador.MensagemMostrada("Cartão inválido"), DalbeTorOperador.io_mensagens.toString());

		Digitar(lo_cartao, "4111111111111111");
		// No DadoGravar call: DadoConsistir alone writes the card number and entry mode to the
		// transaction.
		lo_cartao.DadoConsistir();
		assertEquals("4111111111111111", lo_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero);
		assertEquals("Digitado", lo_manager.TransactionGet().TransacaoCartaoGet().is_entrada);
	}

	@Test
	void ValorEntradaMaximo() throws Throwable
	{
		final DalbeTorClientTransactionManager lo_manager = Venda(DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO, DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO);
		// The store takes a typed down payment of up to 100,00 on the sale of 300,00.
		final DalbeTorConfiguracaoParametro lo_rede = lo_manager.io_datastore.ConfiguracaoDataGet().io_cfg_parametro[0];
		// These edits change the objects the datastore already holds, so they must come before
		// Configurar and PreConsistenciaFazer read them.
		lo_rede.io_valor_loja_parametro[0].ib_parcelado_loja_entrada_digitar = Boolean.TRUE;
		lo_rede.io_valor_loja_parametro[0].io_parcelado_loja_entrada_valor_max = new VeSDecimal("100.00");
		lo_rede.io_valor_loja_bits[0].io_fluxos = DalbeTorUtil.FluxosGerar(new String[] { "transacao_valor;cartao_numero;parcelas;valor_entrada" });
		final DalbeTorCampoTransacaoValorEntrada lo_entrada = new DalbeTorCampoTransacaoValorEntrada();
		lo_entrada.Configurar(lo_manager);
		lo_entrada.PreConsistenciaFazer();
		assertTrue(lo_entrada.isVisible());

		// More than the store's maximum is refused; up to it goes to the transaction.
		lo_entrada.setText("200,00");
		// 200,00 exceeds the 100.00 set in io_parcelado_loja_entrada_valor_max.
		assertThrows(DalbeTorProcessamentoException.class, lo_entrada::DadoConsistir);
		lo_entrada.setText("100,00");
		lo_entrada.DadoConsistir();
		lo_entrada.DadoGravar();
		assertEquals(0, new VeSDecimal("100.00").compareTo(lo_manager.TransactionGet().in_valor_entrada));
	}

	/** A key pressed switches the card field from reading to typing (the field is not on screen, so its listeners get it). */
	private static void Digitar(JTextComponent ao_campo, String as_texto) throws Exception
	{
		// invokeAndWait runs the block on the Swing event thread and returns only once it has
		// finished, so the field holds the text before the test checks it.
		SwingUtilities.invokeAndWait(() -> {
			for (KeyListener lo_listener : ao_campo.getKeyListeners())
				lo_listener.keyPressed(new KeyEvent(ao_campo, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_4, '4'));
			// setText runs in the same event-thread task, right after the key reaches every
			// listener, so the text arrives once the field has switched to typing.
			ao_campo.setText(as_texto);
		});
	}
}
