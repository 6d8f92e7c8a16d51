/*
 * Checks that the best-rate field moves a card sale to the network with the lowest total rate. A
 * local HTTPS rate service is started with a key made at run time and per-network rates; Rede
 * builds each network's parameters, which feed a configuration on a client's transaction manager.
 * A credit sale in 2 instalments, with the chip read for the first network, then passes through
 * the field's pre-check, and the test reads back the chosen network, the sale's rate and the
 * pinpad's acquirer.
 */
package dalbetor.client.graphic.transacao.cartao.taxa;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.FileInputStream;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import dalbetor.client.device.VSPaguePinpadAbecs;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorOperador;
import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorConfiguracaoTerminal;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaBitsConfiguracao;
import dalbetor.structure.DalbeTorValorLojaParametroConfiguracao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;
import dalbetor.structure.VSPagueConfiguracaoLoja;

/**
 * Best-rate lookup: a Visa credit card in 2 instalments, read by the PIN-Pad for Cielo, on a store with Cielo
 * and Stone; the rate service (its stand-in, over HTTPS on loopback) finds Stone cheaper, and the field moves the
 * card to Stone.
 */
class VSPagueCampoAdquirenteMelhorTaxaTest
{
	/**
	 * One credit AID, used by both networks' chip entries and by the card, so either network can
	 * take the chip read.
	 */
	private static final String AID = "A0000000031010";

	/**
	 * Static so the one directory holds the keystore for the whole class.
	 */
	@TempDir
	static Path io_dir;

	@AfterAll
	static void ArquivosApagar()
	{
		DalbeTorOperador.ArquivosApagar();
	}

	/**
	 * Builds one network's parameters: a chip entry for AID as credit, a credit product, and a
	 * sale bits entry whose flow asks the amount, then the card number; an_emv becomes the EMV
	 * identification the pinpad's acquirer is compared with.
	 */
	private static DalbeTorConfiguracaoParametro Rede(String as_rede, int an_emv) throws Exception
	{
		final DalbeTorConfiguracaoParametro lo_parametro = new DalbeTorConfiguracaoParametro();
		final DalbeTorValorLojaRedeConfiguracao lo_rede = lo_parametro.io_valor_loja_rede = new DalbeTorValorLojaRedeConfiguracao();
		lo_rede.is_rede = as_rede;
		lo_rede.is_rede_versao = "1";
		// Configuracao and Chip are inner classes, so they are created on lo_rede.
		lo_rede.io_configuracao = lo_rede.new Configuracao();
		lo_rede.io_configuracao.in_emv_identificacao = new VeSInteger(an_emv);
		lo_rede.io_chip = new DalbeTorValorLojaRedeConfiguracao.Chip[1];
		lo_rede.io_chip[0] = lo_rede.new Chip(0);
		lo_rede.io_chip[0].is_application_identifier = AID;
		lo_rede.io_chip[0].is_tipo_cartao = DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;
		lo_rede.io_chip[0].in_aid_index = new VeSInteger(1L);
		final DalbeTorValorLojaParametroConfiguracao lo_valor = new DalbeTorValorLojaParametroConfiguracao("");
		lo_valor.is_rede = as_rede;
		lo_valor.is_rede_versao = "1";
		lo_valor.is_produto = "Crédito";
		lo_parametro.io_valor_loja_parametro = new DalbeTorValorLojaParametroConfiguracao[] { lo_valor };
		final DalbeTorValorLojaBitsConfiguracao lo_bits = new DalbeTorValorLojaBitsConfiguracao("");
		lo_bits.is_rede = as_rede;
		lo_bits.is_rede_versao = "1";
		lo_bits.is_tipo_transacao = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER;
		lo_bits.is_produto = "Crédito";
		lo_bits.ib_parametro_obrigatorio_usar = Boolean.TRUE;
		lo_bits.fluxos = new String[] { "transacao_valor;cartao_numero" };
		// io_fluxos is derived from fluxos here, so the two agree.
		lo_bits.io_fluxos = DalbeTorUtil.FluxosGerar(lo_bits.fluxos);
		lo_parametro.io_valor_loja_bits = new DalbeTorValorLojaBitsConfiguracao[] { lo_bits };
		return lo_parametro;
	}

	@Test
	void AdquirenteMenorTaxa() throws Throwable
	{
		// The rate service's stand-in, with a keystore made here that the client's HTTPS trusts.
		final String ls_jks = io_dir.resolve("nataxa.jks").toString();
		assertEquals(0, new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-alias", "nataxa", "-keyalg", "RSA", "-dname", "CN=localhost",
			"-ext", "SAN=ip:127.0.0.1", "-keystore", ls_jks, "-storepass", "senha123", "-keypass", "senha123", "-storetype", "JKS").inheritIO().start().waitFor());
		final KeyStore lo_ks = KeyStore.getInstance("JKS");
		try (FileInputStream lo_in = new FileInputStream(ls_jks))
		{
			lo_ks.load(lo_in, "senha123".toCharArray());
		}
		// Trusting only this keystore means HTTPS calls accept the service's self-made
		// certificate.
		final TrustManagerFactory lo_tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		lo_tmf.init(lo_ks);
		final SSLContext lo_ssl = SSLContext.getInstance("TLS");
		lo_ssl.init(null, lo_tmf.getTrustManagers(), null);
		// Sets the default for every HttpsURLConnection in the JVM, so it must come before the
		// field makes its first call.
		HttpsURLConnection.setDefaultSSLSocketFactory(lo_ssl.getSocketFactory());
		final Map<String, BigDecimal> lo_taxas = new HashMap<>();
		// Per-network base rates: the second network is cheaper, 0.95 against 1.20.
		lo_taxas.put("CIELO", new BigDecimal("1.20"));
		lo_taxas.put("STONE", new BigDecimal("0.95"));
		// Port 0 lets the system choose a free port, read back through PortaGet.
		final rate.VSPagueRateStandIn lo_nataxa = new rate.VSPagueRateStandIn(0, ls_jks, "senha123".toCharArray(), "loja", "segredo", lo_taxas);
		lo_nataxa.Start();
		// Both URLs carry the chosen port; {USER} is left for the field to fill in.
		VSPagueCampoAdquirenteMelhorTaxa.UrlNataxaSet("loja", "segredo", "https://127.0.0.1:" + lo_nataxa.PortaGet() + "/taxa", "https://127.0.0.1:" + lo_nataxa.PortaGet() + "/autenticar/{USER}", "teste");

		// A desktop client (no V$PagueServer listens: it only holds the PIN-Pad) and the store's configuration.
		final DalbeTorClient lo_client = DalbeTorOperador.ClienteIniciar(null, "OK");
		final DalbeTorClientTransactionManager lo_manager = lo_client.io_transaction_manager;
		final DalbeTorConfiguracaoData lo_cfg_data = new DalbeTorConfiguracaoData();
		lo_cfg_data.io_cfg_terminal = new DalbeTorConfiguracaoTerminal();
		// The store's two networks follow, the first with EMV identification 3 and the second with
		// 8.
		lo_cfg_data.io_cfg_loja = new VSPagueConfiguracaoLoja(new VeSInteger(5411L), "11222333000181");
		lo_cfg_data.ib_rede_menor_taxa = Boolean.TRUE;
		lo_cfg_data.io_cfg_parametro = new DalbeTorConfiguracaoParametro[] { Rede(DalbeTorUtil.TRANSACAO_REDE_CIELO, 3), Rede(DalbeTorUtil.TRANSACAO_REDE_STONE, 8) };
		lo_cfg_data.in_bits_index = new int[][] { { 0, 0, 0 }, { 1, 0, 0 } };
		lo_cfg_data.in_parametros_index = new int[][] { { 0, 0 }, { 1, 0 } };
		lo_manager.io_datastore = new DalbeTorConfiguracaoPesquisar(lo_cfg_data);

		final DalbeTorTransacao lo_venda = new DalbeTorTransacao(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, new VeSInteger(1L));
		final DalbeTorTransacao.TransacaoCartao lo_cartao = lo_venda.TransacaoCartaoInstanciar();
		lo_cartao.is_tipo = DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;
		lo_cartao.is_administradora = "Visa";
		lo_cartao.is_aid = AID;
		lo_cartao.is_entrada = "Circuito Integrado";
		lo_venda.in_valor = new VeSDecimal("150.00");
		lo_venda.in_parcelas = new VeSInteger(2L);
		// The sale is set on the manager before the datastore is reset on it.
		lo_manager.TransactionSet(lo_venda);
		lo_manager.io_datastore.Reset(lo_venda);

		// The chip was read for Cielo.
		final VSPaguePinpadAbecs lo_pinpad = new VSPaguePinpadAbecs(lo_manager, null);
		// 3 is the first network's EMV identification, so the chip counts as read for it.
		lo_pinpad.in_cartao_rede_adquirente = new VeSInteger(3L);
		lo_pinpad.in_cartao_registro_indice = new VeSInteger(1L);
		lo_client.PinpadSet(lo_pinpad);

		final VSPagueCampoAdquirenteMelhorTaxa lo_campo = new VSPagueCampoAdquirenteMelhorTaxa();
		lo_campo.Configurar(lo_manager);
		// Runs the lookup: the field asks the rate service and picks the network with the lower
		// total.
		lo_campo.PreConsistenciaFazer();

		// Stone: 0.95 + 1.00 (credit) + 0.30 (second instalment).
		assertEquals(DalbeTorUtil.TRANSACAO_REDE_STONE, lo_campo.getText().trim());
		// compareTo ignores scale, so a rate of 2.250 still matches 2.25, which equals would not.
		assertEquals(0, new BigDecimal("2.25").compareTo(lo_venda.in_transacao_taxa));
		// 8 is the second network's EMV identification, so the chip read is now tied to the
		// cheaper network.
		assertEquals(8, lo_pinpad.in_cartao_rede_adquirente.intValue());
		lo_nataxa.Stop();
	}
}
