/*
 * Builds configuration data by hand and drives DalbeTorConfiguracaoPesquisar through the choices a
 * card sale goes through: transaction type, network, product by BIN range, connection, and
 * encryption key. The Rede helper gives each network one product parameter with a BIN range, one
 * bits row for card sales, and one connection for each boolean that says whether sales are enabled
 * on it. The last test only checks that port values above 32767 are parsed.
 */
package dalbetor.structure;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import lib.type.VeSInteger;

import dalbetor.common.DalbeTorUtil;

/**
 * The search on a store with one terminal and two networks: Cielo (two connections, the second
 * one for sales, BINs 4xxxxx) and Userede (BINs 5xxxxx).
 */
class DalbeTorConfiguracaoPesquisarTest
{
	/**
	 * Each connection's called address is the network name, "-" and its index, so a network's
	 * second connection is "name-1", as the first test expects.
	 */
	private static DalbeTorConfiguracaoParametro Rede(String as_rede, String as_bin_de, String as_bin_ate, Boolean... ab_venda) throws Exception
	{
		DalbeTorConfiguracaoParametro lo_rede = new DalbeTorConfiguracaoParametro();
		// Shared by both XML rows, so the parameter and the bits row belong to the same network,
		// version 1.
		String ls_rede = "<is_rede>" + as_rede + "</is_rede><is_rede_versao>1</is_rede_versao>";

		lo_rede.io_valor_loja_rede = new DalbeTorValorLojaRedeConfiguracao();
		lo_rede.io_valor_loja_rede.is_rede = as_rede;
		lo_rede.io_valor_loja_rede.is_rede_versao = "1";
		lo_rede.io_valor_loja_rede.io_conexao = new DalbeTorValorLojaRedeConfiguracao.Conexao[ab_venda.length];
		for (int ln_1 = 0; ln_1 < ab_venda.length; ln_1++)
		{
			// Conexao is an inner class, so it is built from its network configuration.
			lo_rede.io_valor_loja_rede.io_conexao[ln_1] = lo_rede.io_valor_loja_rede.new Conexao(ln_1);
			lo_rede.io_valor_loja_rede.io_conexao[ln_1].ib_venda_habilitado = ab_venda[ln_1];
			lo_rede.io_valor_loja_rede.io_conexao[ln_1].is_called_x121 = as_rede + "-" + ln_1;
		}
		lo_rede.io_valor_loja_parametro = new DalbeTorValorLojaParametroConfiguracao[] { new DalbeTorValorLojaParametroConfiguracao(
			"<DalbeTorValorLojaParametroConfiguracao>" + ls_rede + "<is_produto>Credito</is_produto><is_cartao_tipo>Crédito</is_cartao_tipo>" +
			"<in_bin_de>" + as_bin_de + "</in_bin_de><in_bin_ate>" + as_bin_ate + "</in_bin_ate><is_administradora>Visa</is_administradora>" +
			"</DalbeTorValorLojaParametroConfiguracao>") };
		lo_rede.io_valor_loja_bits = new DalbeTorValorLojaBitsConfiguracao[] { new DalbeTorValorLojaBitsConfiguracao(
			"<DalbeTorValorLojaBitsConfiguracao>" + ls_rede + "<is_tipo_transacao>" + DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER + "</is_tipo_transacao>" +
			"<is_produto>Credito</is_produto><ib_parametro_obrigatorio_usar>true</ib_parametro_obrigatorio_usar>" +
			"<fluxos>produto_rede;transacao_rede</fluxos></DalbeTorValorLojaBitsConfiguracao>") };
		// io_fluxos is filled from the "produto_rede;transacao_rede" text through FluxosGerar.
		lo_rede.io_valor_loja_bits[0].io_fluxos = DalbeTorUtil.FluxosGerar(lo_rede.io_valor_loja_bits[0].fluxos);
		return (lo_rede);
	}

	@Test
	void VendaCartaoRedeConexao() throws Exception
	{
		DalbeTorConfiguracaoData lo_cfg_data = new DalbeTorConfiguracaoData();
		lo_cfg_data.is_cfg_estabelecimento = "1";
		lo_cfg_data.io_cfg_terminal = new DalbeTorConfiguracaoTerminal();
		lo_cfg_data.io_cfg_terminal.is_estabelecimento = "1";
		lo_cfg_data.io_cfg_terminal.is_loja = "1";
		lo_cfg_data.io_cfg_terminal.is_terminal = "1";
		// The first network has sales enabled only on its second connection and BINs 400000 to
		// 499999; the second network has one sales connection and BINs 500000 to 599999.
		lo_cfg_data.io_cfg_parametro = new DalbeTorConfiguracaoParametro[] { Rede(DalbeTorUtil.TRANSACAO_REDE_CIELO, "400000", "499999", false, true), Rede(DalbeTorUtil.TRANSACAO_REDE_USEREDE, "500000", "599999", true) };
		lo_cfg_data.in_bits_index = new int[][] { { 0, 0, 0 }, { 1, 0, 0 } };
		lo_cfg_data.in_parametros_index = new int[][] { { 0, 0 }, { 1, 0 } };

		DalbeTorConfiguracaoPesquisar lo_pesquisar = new DalbeTorConfiguracaoPesquisar(lo_cfg_data);
		DalbeTorTransacao lo_venda = new DalbeTorTransacao(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, new VeSInteger(1L));
		DalbeTorTransacao.TransacaoCartao lo_cartao = lo_venda.TransacaoCartaoInstanciar();
		lo_cartao.is_entrada = "Digitado";
		// A card starting with 411111 falls only in the first network's range.
		lo_cartao.is_cartao_numero = "4111111111111111";

		// Reset comes before any filter, which then narrows the candidates for this transaction.
		lo_pesquisar.Reset(lo_venda);
		lo_pesquisar.TransacaoTipoFiltrar(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER);

		// Both networks still selected: no connection can be chosen.
		assertEquals("A mais que uma ou nenhuma rede disponivel.", assertThrows(DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException.class, lo_pesquisar::ConexaoFiltrar).getMessage());

		// Only the parameter whose BIN range holds the card offers its product.
		assertArrayEquals(new Object[] { "Credito-" + DalbeTorUtil.TRANSACAO_REDE_CIELO }, lo_pesquisar.ProdutoDisponivelGet(null));

		// With Cielo chosen, a sale takes the first connection enabled for sales.
		lo_pesquisar.TransacaoRedeFiltrar(DalbeTorUtil.TRANSACAO_REDE_CIELO);
		// After the network filter, only index 0 remains.
		assertArrayEquals(new int[] { 0 }, lo_pesquisar.RedeIndexGet());
		// With one network left, no exception is thrown.
		lo_pesquisar.ConexaoFiltrar();
		// Connection 0 is disabled for sales, so the called address is that of connection 1.
		assertEquals(DalbeTorUtil.TRANSACAO_REDE_CIELO + "-1", lo_pesquisar.RedeEnderecoCalledGet());
	}

	@Test
	void CriptografiaChavesMesmaPrioridade() throws Exception
	{
		DalbeTorConfiguracaoData lo_cfg_data = new DalbeTorConfiguracaoData();
		lo_cfg_data.is_cfg_estabelecimento = "1";
		lo_cfg_data.io_cfg_terminal = new DalbeTorConfiguracaoTerminal();
		lo_cfg_data.io_cfg_parametro = new DalbeTorConfiguracaoParametro[] { Rede(DalbeTorUtil.TRANSACAO_REDE_CIELO, "400000", "499999", true) };
		lo_cfg_data.in_bits_index = new int[][] { { 0, 0, 0 } };
		lo_cfg_data.in_parametros_index = new int[][] { { 0, 0 } };
		// Two master keys of application 1 with the same priority, at indexes 3 and 4.
		DalbeTorValorLojaRedeConfiguracao lo_valor = lo_cfg_data.io_cfg_parametro[0].io_valor_loja_rede;
		// Both keys have application 1, priority 1, type 0, and master key indexes 3 and 4.
		lo_valor.io_hardware_cipher = new DalbeTorValorLojaRedeConfiguracao.HardwareCipher[2];
		for (int ln_1 = 0; ln_1 < 2; ln_1++)
		{
			lo_valor.io_hardware_cipher[ln_1] = lo_valor.new HardwareCipher(ln_1);
			lo_valor.io_hardware_cipher[ln_1].in_chave_aplicacao = new VeSInteger(1L);
			lo_valor.io_hardware_cipher[ln_1].in_prioridade = new VeSInteger(1L);
			lo_valor.io_hardware_cipher[ln_1].in_criptografia_tipo = new VeSInteger(0L);
			lo_valor.io_hardware_cipher[ln_1].in_master_key_index = new VeSInteger(3L + ln_1);
		}

		DalbeTorConfiguracaoPesquisar lo_pesquisar = new DalbeTorConfiguracaoPesquisar(lo_cfg_data);
		lo_pesquisar.Reset(new DalbeTorTransacao(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, new VeSInteger(1L)));
		lo_pesquisar.TransacaoRedeFiltrar(DalbeTorUtil.TRANSACAO_REDE_CIELO);

		// The pinpad holds only the first key, then only the second: each is found.
		Boolean[][][] lh_mapa = new Boolean[4][2][21];
		// The map is indexed by encryption type, application and key index, lining up with type 0,
		// application 1 and indexes 3 and 4. Every slot is set to FALSE because a new Boolean
		// array holds nulls.
		for (Boolean[][] lh_tipo : lh_mapa)
			for (Boolean[] lh_aplicacao : lh_tipo)
				Arrays.fill(lh_aplicacao, Boolean.FALSE);
		lh_mapa[0][1][3] = Boolean.TRUE;
		// Since the priorities tie, the key whose index is marked present is returned, and
		// assertSame checks it is the configured instance itself.
		assertSame(lo_valor.io_hardware_cipher[0], lo_pesquisar.CryptographGetNew(0, 1, lh_mapa));
		lh_mapa[0][1][3] = Boolean.FALSE;
		lh_mapa[0][1][4] = Boolean.TRUE;
		assertSame(lo_valor.io_hardware_cipher[1], lo_pesquisar.CryptographGetNew(0, 1, lh_mapa));
	}

	/** The settings' update agent and SMTP ports take the whole range of their spinners (up to 65535). */
	@Test
	void PortaAcimaDe32767() throws Exception
	{
		// 40000 is above 32767, so it checks that the update port is not held in a 16-bit signed
		// type.
		DalbeTorValorParametroConfiguracao lo_cfg = new DalbeTorValorParametroConfiguracao("<DalbeTorValorParametroConfiguracao>" +
			"<in_update_port>40000</in_update_port><in_mail_smtp_port>8080</in_mail_smtp_port></DalbeTorValorParametroConfiguracao>");
		assertEquals(40000, lo_cfg.in_update_port.intValue());
		assertEquals(8080, lo_cfg.in_mail_smtp_port.intValue());
	}
}
