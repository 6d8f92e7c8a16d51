/*
 * STAND-IN for the V$PagueServer, the payment server the V$Pague client talks to. The real server
 * is not part of this project; this small replacement lets the client run on this machine.
 * It listens on 127.0.0.1 over TLS with the project's own lib.comm.VeSCommServer and answers the
 * services of dalbetor.common.DalbeTorUtil (SERVICE_*): the register handshake (VeSCommServer),
 * IDENTIFY, ACTIVE, DALBETOR_TRANSACAO, AUTHENTICATION, TRANSACTION_CONSULT, CONSULT_PENDING_UPDATE
 * UPDATE and LOG_GET (these two in VSPagueServerAtualizacao). Every answer is computed from the request and from the settings file beside this one
 * (VSPagueServer.xml: one establishment, store, terminal and network).
 *
 * Start, from the project folder, after the build and the README keytool step (VSPague.jks):
 *     java -cp target/classes server.VSPagueServer [stubs/server/VSPagueServer.xml]
 */
package server;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLContextSpi;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSessionContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import lib.VBIMain;
import lib.VeSUtil;
import lib.comm.VeSCommServer;
import lib.comm.structure.VeSCommService;
import lib.comm.structure.VeSCommServiceExecuted;
import lib.comm.structure.VeSCommServiceExecuting;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSString;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

import dalbetor.common.DalbeTorCardNumberAlgorithm;
import dalbetor.common.DalbeTorComprovante;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.DalbeTorVersao;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.structure.DalbeTorActivate;
import dalbetor.structure.DalbeTorAuthenticate;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorConfiguracaoTerminal;
import dalbetor.structure.DalbeTorParametroInfo;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorTransacaoKeyword;
import dalbetor.structure.DalbeTorTransactionConsult;
import dalbetor.structure.DalbeTorUpdate;
import dalbetor.structure.DalbeTorValorLojaBitsConfiguracao;
import dalbetor.structure.DalbeTorValorLojaParametroConfiguracao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;
import dalbetor.structure.VSPagueCartaoBandeiraAid;
import dalbetor.structure.VSPagueConfiguracaoLoja;

public final class VSPagueServer
{
	/**
	 * Settings of the stand-in, read from the XML file (each element fills the field of the same
	 * name; repeated elements make a list; is_fluxo[i] is the collection flow of is_transacao[i]).
	 */
	public static final class VSPagueServerConfiguracao extends VeSXmlConfiguration
	{
		private static final long serialVersionUID = 1L;

		public VSPagueServerConfiguracao(String as_xml) throws VBIXmlException
		{
			super(as_xml);
		}

		public Integer    in_porta,
		                  in_interface;
		public String     is_keystore,
		                  is_keystore_senha,
		                  is_aplicacao_versao,
		                  is_estabelecimento,
		                  is_estabelecimento_nome,
		                  is_estabelecimento_endereco,
		                  is_estabelecimento_cidade,
		                  is_cnpj,
		                  is_loja,
		                  is_terminal,
		                  is_usuario,
		                  is_senha,
		                  is_path_request,
		                  is_path_response,
		                  is_rede,
		                  is_rede_versao,
		                  is_produto,
		                  is_cartao_tipo,
		                  is_cartao_entrada,
		                  is_financiado,
		                  is_administradora,
		                  is_taxa_usuario,
		                  is_taxa_senha,
		                  is_taxa_url,
		                  is_taxa_url_autenticacao,
		                  is_taxa_ambiente,
		                  is_pinpad_modelo,
		                  is_pinpad_working_key,
		                  is_pinpad_master_key,
		                  is_cartao_senha,
		                  is_pinpad_bdk,
		                  is_aid;
		public String     is_computador[],
		                  is_rede_outra[],
		                  is_transacao[],
		                  is_fluxo[],
		                  is_transacao_qrcode[];
		public VeSInteger in_mcc,
		                  in_bin_de,
		                  in_bin_ate,
		                  in_parcelado_loja_min,
		                  in_parcelado_loja_max,
		                  in_nsu,
		                  in_pinpad_master_key_indice,
		                  in_qrcode_pago;
		public VeSDecimal in_valor_maximo,
		                  in_contactless_limite;
		public Boolean    ib_tags_validar,
		                  ib_solicitar_confirmacao_desfazimento,
		                  ib_parcelado_loja,
		                  ib_rede_menor_taxa,
		                  ib_cartao_tipo_bits;
	}

	final VSPagueServerConfiguracao io_ajuste;
	/** Version of the parameters sent on activation: the time the settings file was changed. */
	private final String is_parametros_versao;
	/** The io_cfg_sap block of the settings file, as written there (the client reads it as it is). */
	private final String is_cfg_sap;
	/** The pinpad's serial settings block of the settings file (VeSCommSerialConfiguration), or empty. */
	private final String is_cfg_pinpad;
	private final VeSCommServer io_server;
	/** The card operations other than sale, cancel and pre-authorization request and capture. */
	private final VSPagueServerCartao io_cartao = new VSPagueServerCartao(this);
	/** Cheque, bill, phone and loyalty operations. */
	private final VSPagueServerConta io_conta;
	/** Self-update and log upload (VSPagueServerAtualizacao.java). */
	private final VSPagueServerAtualizacao io_atualizacao;
	/** The pre-authorizations and the administration transactions (VSPagueServerAdministracao). */
	private final VSPagueServerAdministracao io_administracao = new VSPagueServerAdministracao(this);
	/** The contactless and barcode (QR code) card entries. */
	private final VSPagueServerEntrada io_entrada = new VSPagueServerEntrada(this);
	private long in_nsu,
	             in_autorizacao;
	/** Approved transactions by NSU, in order, at their last leg (2, or 3 once confirmed); an undone one leaves. */
	final Map<VeSInteger, DalbeTorTransacao> io_transacoes = new LinkedHashMap<VeSInteger, DalbeTorTransacao>();

	public VSPagueServer(String as_arquivo) throws Exception
	{
		final String ls_ajuste = new String(Files.readAllBytes(new File(as_arquivo).toPath()), StandardCharsets.UTF_8);

		io_ajuste = new VSPagueServerConfiguracao(ls_ajuste);
		is_parametros_versao = new VBIDatetime(new File(as_arquivo).lastModified()).toString("yyyyMMddHHmmss");
		is_cfg_sap = ls_ajuste.contains("<io_cfg_sap>") ? ls_ajuste.substring(ls_ajuste.indexOf("<io_cfg_sap>"), ls_ajuste.indexOf("</io_cfg_sap>") + "</io_cfg_sap>".length()) : "";
		is_cfg_pinpad = ls_ajuste.contains("<VeSCommSerialConfiguration>") ? ls_ajuste.substring(ls_ajuste.indexOf("<VeSCommSerialConfiguration>"), ls_ajuste.indexOf("</VeSCommSerialConfiguration>") + "</VeSCommSerialConfiguration>".length()) : "";
		in_nsu = io_ajuste.in_nsu == null ? 1L : io_ajuste.in_nsu.longValue();
		io_conta = new VSPagueServerConta(ls_ajuste);

		SSLContext.setDefault(TlsLoopback(io_ajuste.is_keystore, io_ajuste.is_keystore_senha.toCharArray()));
		io_atualizacao = new VSPagueServerAtualizacao(ls_ajuste);
		io_server = new VeSCommServer(new String[] { "<VeSCommSocketConfiguration><in_port>" + io_ajuste.in_porta + "</in_port><ib_secure_socket_layer>true</ib_secure_socket_layer>"
			+ "<in_receive_buffer_length>16384</in_receive_buffer_length><in_send_buffer_length>16384</in_send_buffer_length><ib_trace>false</ib_trace></VeSCommSocketConfiguration>" });
	}

	public static void main(String[] as_argumentos) throws Throwable
	{
		try
		{
			new VBIMain(new DalbeTorVersao("V$PagueServer", "Stand-in do V$PagueServer"), as_argumentos) {};
		}
		catch (IOException ex)
		{
			// Run from a class folder instead of a jar: the application is set all the same.
		}

		final VSPagueServer lo_server = new VSPagueServer(as_argumentos.length > 0 ? as_argumentos[0] : "stubs/server/VSPagueServer.xml");

		lo_server.Start();
		lo_server.Run();
	}

	public void Start() throws Exception
	{
		io_server.Start();
		for (VeSCommService lo_service : new VeSCommService[] { DalbeTorUtil.SERVICE_IDENTIFY, DalbeTorUtil.SERVICE_ACTIVE, DalbeTorUtil.SERVICE_DALBETOR_TRANSACAO, DalbeTorUtil.SERVICE_AUTHENTICATION,
		                                                       DalbeTorUtil.SERVICE_TRANSACTION_CONSULT, DalbeTorUtil.SERVICE_CONSULT_PENDING_UPDATE, DalbeTorUtil.SERVICE_UPDATE, DalbeTorUtil.SERVICE_LOG_GET })
			io_server.ServiceRegister(lo_service);
		System.err.println("V$PagueServer stand-in: TLS em 127.0.0.1:" + io_ajuste.in_porta);
	}

	public void Stop() throws Exception
	{
		io_server.Stop();
	}

	/**
	 * Answers the requests, one at a time, until the thread is interrupted. A request that fails
	 * goes back with its exception; a confirmation (leg 3) gets no answer.
	 */
	public void Run() throws Exception
	{
		while (!Thread.currentThread().isInterrupted())
		{
			final VeSCommServiceExecuting lo_executing = io_server.ServiceExecuting(0L);
			final Serializable lo_executed;

			try
			{
				lo_executed = Executar(lo_executing.io_service.is_service, lo_executing.io_executing);
			}
			catch (Exception ex)
			{
				io_server.ServiceExecuted(new VeSCommServiceExecuted(lo_executing, ex));
				continue;
			}
			if (lo_executed != null)
				io_server.ServiceExecuted(new VeSCommServiceExecuted(lo_executing, lo_executed));
			io_atualizacao.LogPedir(io_server, lo_executing);
		}
	}

	private Serializable Executar(String as_servico, Serializable ao_pedido) throws Exception
	{
		if (DalbeTorUtil.SERVICO_NOME_IDENTIFY.equals(as_servico))
		{
			// {host, MACs, port, [CNPJ/CPF]}: the terminal's establishment, store and terminal, or empty ones. A
			// driver-mode terminal (interface 6) also gets the establishment's data (10-22) and the best-rate
			// service (30-34: user, password, rate URL, authentication URL, environment).
			final String[] ls_identificacao = (String[])ao_pedido;
			final String[] ls_resposta = new String[(io_ajuste.in_interface != null) && (io_ajuste.in_interface.intValue() == 6) ? 35 : 3];

			if (!ComputadorConhecer(ls_identificacao[0], ls_identificacao.length > 3 ? ls_identificacao[3] : null))
				return (new String[] { "", "", "" });
			Arrays.fill(ls_resposta, "");
			ls_resposta[0] = io_ajuste.is_estabelecimento;
			ls_resposta[1] = io_ajuste.is_loja;
			ls_resposta[2] = io_ajuste.is_terminal;
			if (ls_resposta.length == 35)
			{
				ls_resposta[10] = io_ajuste.is_estabelecimento_nome;
				ls_resposta[11] = io_ajuste.is_estabelecimento_endereco;
				ls_resposta[15] = io_ajuste.is_estabelecimento_cidade;
				ls_resposta[30] = io_ajuste.is_taxa_usuario;
				ls_resposta[31] = io_ajuste.is_taxa_senha;
				ls_resposta[32] = io_ajuste.is_taxa_url;
				ls_resposta[33] = io_ajuste.is_taxa_url_autenticacao;
				ls_resposta[34] = io_ajuste.is_taxa_ambiente;
			}
			return (ls_resposta);
		}
		if (DalbeTorUtil.SERVICO_NOME_ATIVAR.equals(as_servico))
		{
			// The configuration goes only when the client holds another version of it.
			final DalbeTorParametroInfo lo_info = (DalbeTorParametroInfo)ao_pedido;
			final DalbeTorActivate      lo_activate = new DalbeTorActivate();

			lo_activate.ib_active = ComputadorConhecer(lo_info.is_computador_nome, lo_info.is_cnpj_cpf);
			lo_activate.is_application_version = (io_ajuste.is_aplicacao_versao == null) ? null : io_ajuste.is_aplicacao_versao.trim();
			if (lo_activate.ib_active && !is_parametros_versao.equals(lo_info.is_parametro_versao))
				lo_activate.io_cfg_data = ConfiguracaoCriar(lo_info);
			return (lo_activate);
		}
		if (DalbeTorUtil.DALBETOR_TRANSACAO.equals(as_servico))
			return (Transacionar(new DalbeTorTransacaoKeyword((String)ao_pedido).toTransaction()));
		if (DalbeTorUtil.SERVICO_NOME_AUTENTICAR.equals(as_servico))
		{
			final DalbeTorAuthenticate lo_autenticar = (DalbeTorAuthenticate)ao_pedido;

			return (Boolean.valueOf(io_ajuste.is_estabelecimento.equals(lo_autenticar.is_estabelecimento) && io_ajuste.is_loja.equals(lo_autenticar.is_loja) && io_ajuste.is_terminal.equals(lo_autenticar.is_terminal)
				&& DalbeTorUtil.USUARIO_LOJISTA.equals(lo_autenticar.is_usuario_tipo) && io_ajuste.is_usuario.equals(lo_autenticar.is_usuario) && io_ajuste.is_senha.equals(lo_autenticar.is_senha)));
		}
		if (DalbeTorUtil.SERVICO_NOME_TRANSACTION_CONSULT.equals(as_servico))
		{
			// The type comes back only when the terminal has an approved transaction of it.
			final DalbeTorTransactionConsult lo_consulta = (DalbeTorTransactionConsult)ao_pedido;
			final DalbeTorTransactionConsult lo_resposta = new DalbeTorTransactionConsult();

			lo_resposta.is_estabelecimento = lo_consulta.is_estabelecimento;
			lo_resposta.is_loja            = lo_consulta.is_loja;
			lo_resposta.is_terminal        = lo_consulta.is_terminal;
			for (DalbeTorTransacao lo_transacao : io_transacoes.values())
				if (Objects.equals(lo_transacao.is_tipo, lo_consulta.is_tipo_transacao) && Objects.equals(lo_transacao.is_estabelecimento, lo_consulta.is_estabelecimento)
					&& Objects.equals(lo_transacao.is_loja, lo_consulta.is_loja) && Objects.equals(lo_transacao.is_terminal, lo_consulta.is_terminal))
					lo_resposta.is_tipo_transacao = lo_transacao.is_tipo;
			return (lo_resposta);
		}
		if (DalbeTorUtil.SERVICO_NOME_PENDENTE_UPDATE.equals(as_servico))
		{
			// {NSU, response}: true when the transaction is known; a response not approved undoes it.
			final Object[]          lo_dados = (Object[])ao_pedido;
			final DalbeTorTransacao lo_transacao = (lo_dados.length == 0) || (lo_dados[0] == null) ? null : io_transacoes.get(new VeSInteger(lo_dados[0].toString()));

			if ((lo_transacao != null) && (lo_dados.length > 1) && !DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_dados[1]))
				io_transacoes.remove(lo_transacao.in_nsu);
			return (Boolean.valueOf(lo_transacao != null));
		}
		if (DalbeTorUtil.SERVICO_NOME_ATUALIZAR.equals(as_servico))
			return (io_atualizacao.Executar((DalbeTorUpdate)ao_pedido));
		if (DalbeTorUtil.SERVICO_NOME_LOG_GET.equals(as_servico))
			return (io_atualizacao.Executar((dalbetor.structure.VSPagueFileLogGet)ao_pedido));
		throw new IllegalArgumentException("Serviço " + as_servico + " não atendido pelo V$PagueServer stand-in");
	}

	private boolean ComputadorConhecer(String as_computador, String as_cnpj_cpf)
	{
		boolean lb_conhecido = (io_ajuste.is_computador == null);

		for (int ln_1 = 0; !lb_conhecido && (ln_1 < io_ajuste.is_computador.length); ln_1++)
			lb_conhecido = "*".equals(io_ajuste.is_computador[ln_1]) || io_ajuste.is_computador[ln_1].equalsIgnoreCase(as_computador);
		return (lb_conhecido && ((as_cnpj_cpf == null) || as_cnpj_cpf.equals(io_ajuste.is_cnpj)));
	}

	/**
	 * The terminal's configuration: one network with one connection (sale, cancel), one parameter
	 * (product, card type and BIN range) and one bit map per enabled transaction; is_rede_outra adds
	 * copies of it under other networks' names.
	 */
	private DalbeTorConfiguracaoData ConfiguracaoCriar(DalbeTorParametroInfo ao_info) throws Exception
	{
		final DalbeTorConfiguracaoData               lo_cfg = new DalbeTorConfiguracaoData();
		final DalbeTorConfiguracaoParametro          lo_parametro = new DalbeTorConfiguracaoParametro();
		final DalbeTorValorLojaRedeConfiguracao      lo_rede = new DalbeTorValorLojaRedeConfiguracao();
		final DalbeTorValorLojaParametroConfiguracao lo_valor = new DalbeTorValorLojaParametroConfiguracao("");

		lo_cfg.is_cfg_estabelecimento = io_ajuste.is_estabelecimento_nome;
		lo_cfg.is_cfg_comunicacao     = "<DalbeTorAutomationConfiguracao><in_interface>" + io_ajuste.in_interface + "</in_interface><ib_secure_socket_layer>false</ib_secure_socket_layer>"
		                                + "<ib_trace>false</ib_trace><is_path_request>" + io_ajuste.is_path_request + "</is_path_request><is_path_response>" + io_ajuste.is_path_response + "</is_path_response>"
		                                + "<ib_tags_validar>" + io_ajuste.ib_tags_validar + "</ib_tags_validar><ib_solicitar_confirmacao_desfazimento>" + io_ajuste.ib_solicitar_confirmacao_desfazimento
		                                + "</ib_solicitar_confirmacao_desfazimento></DalbeTorAutomationConfiguracao>" + is_cfg_sap;
		lo_cfg.io_cfg_loja            = new VSPagueConfiguracaoLoja(io_ajuste.in_mcc, io_ajuste.is_cnpj);
		lo_cfg.io_hs_terminais        = new HashSet<String>();
		// The best-rate service's address reaches only a driver-mode client (IDENTIFY 30-34)
		lo_cfg.ib_rede_menor_taxa     = Boolean.TRUE.equals(io_ajuste.ib_rede_menor_taxa) && (io_ajuste.in_interface != null) && (io_ajuste.in_interface.intValue() == 6);

		lo_cfg.io_cfg_terminal = new DalbeTorConfiguracaoTerminal();
		lo_cfg.io_cfg_terminal.is_estabelecimento     = io_ajuste.is_estabelecimento;
		lo_cfg.io_cfg_terminal.is_loja                = io_ajuste.is_loja;
		lo_cfg.io_cfg_terminal.is_terminal            = io_ajuste.is_terminal;
		lo_cfg.io_cfg_terminal.is_computador_nome     = ao_info.is_computador_nome;
		lo_cfg.io_cfg_terminal.is_computador_endereco = (ao_info.is_computador_endereco == null) ? null : String.join(";", ao_info.is_computador_endereco);
		lo_cfg.io_cfg_terminal.in_computador_porta    = ao_info.in_computador_porta;
		lo_cfg.io_cfg_terminal.is_client_versao       = ao_info.is_client_version;
		lo_cfg.io_cfg_terminal.is_parametros_versao   = is_parametros_versao;
		// The pinpad: its model and, in the terminal's communication settings, its serial port
		lo_cfg.io_cfg_terminal.is_modelo              = io_ajuste.is_pinpad_modelo;
		lo_cfg.io_cfg_terminal.XmlComunicacaoSet(is_cfg_pinpad.isEmpty() ? null : lo_cfg.is_cfg_comunicacao + is_cfg_pinpad);
		lo_cfg.io_cfg_terminal.ib_pinpad_impressora   = Boolean.FALSE;

		lo_rede.is_estabelecimento = io_ajuste.is_estabelecimento;
		lo_rede.is_loja            = io_ajuste.is_loja;
		lo_rede.is_rede            = io_ajuste.is_rede;
		lo_rede.is_rede_versao     = io_ajuste.is_rede_versao;
		lo_rede.io_conexao         = new DalbeTorValorLojaRedeConfiguracao.Conexao[1];
		lo_rede.io_conexao[0]      = lo_rede.new Conexao(0);
		lo_rede.io_conexao[0].is_called_x121                = io_ajuste.is_rede;
		lo_rede.io_conexao[0].ib_venda_habilitado           = Boolean.TRUE;
		lo_rede.io_conexao[0].ib_cancelamento_habilitado    = Boolean.TRUE;
		lo_rede.io_conexao[0].ib_desfazimento_habilitado    = Boolean.TRUE;
		lo_rede.io_conexao[0].ib_conf_venda_habilitado      = Boolean.TRUE;
		lo_rede.io_conexao[0].ib_conf_cancelamento_habilitado = Boolean.TRUE;
		if ((io_ajuste.is_pinpad_working_key != null) || (io_ajuste.is_pinpad_bdk != null))
		{
			// The PIN key: master key/working key 3DES, the working key as encrypted by the pinpad's master key; with a
			// BDK, DUKPT 3DES (type 3) of the pinpad's key index, without working key
			lo_rede.io_hardware_cipher    = new DalbeTorValorLojaRedeConfiguracao.HardwareCipher[1];
			lo_rede.io_hardware_cipher[0] = lo_rede.new HardwareCipher(0);
			lo_rede.io_hardware_cipher[0].in_chave_aplicacao   = VeSInteger.ZERO;
			lo_rede.io_hardware_cipher[0].in_prioridade        = VeSInteger.ONE;
			lo_rede.io_hardware_cipher[0].in_criptografia_tipo = new VeSInteger((io_ajuste.is_pinpad_bdk == null) ? 1L : 3L);
			lo_rede.io_hardware_cipher[0].in_master_key_index  = io_ajuste.in_pinpad_master_key_indice;
			lo_rede.io_hardware_cipher[0].is_working_key       = io_ajuste.is_pinpad_working_key;
		}

		lo_valor.is_estabelecimento   = io_ajuste.is_estabelecimento;
		lo_valor.is_loja              = io_ajuste.is_loja;
		lo_valor.is_rede              = io_ajuste.is_rede;
		lo_valor.is_rede_versao       = io_ajuste.is_rede_versao;
		lo_valor.is_parametro_versao  = is_parametros_versao;
		lo_valor.is_produto           = io_ajuste.is_produto;
		lo_valor.is_cartao_tipo       = io_ajuste.is_cartao_tipo;
		lo_valor.is_administradora    = io_ajuste.is_administradora;
		lo_valor.in_bin_de            = io_ajuste.in_bin_de;
		lo_valor.in_bin_ate           = io_ajuste.in_bin_ate;
		lo_valor.in_sequencial        = VeSInteger.ONE;
		lo_valor.io_a_vista_valor_max = io_ajuste.in_valor_maximo;
		lo_valor.ib_a_vista           = Boolean.TRUE;
		lo_valor.ib_cancelar          = Boolean.TRUE;
		lo_valor.ib_reimprimir        = Boolean.TRUE;
		lo_valor.ib_cartao_numero_digitar = Boolean.TRUE;
		lo_valor.ib_parcelado_loja     = io_ajuste.ib_parcelado_loja;
		lo_valor.in_parcelado_loja_min = io_ajuste.in_parcelado_loja_min;
		lo_valor.in_parcelado_loja_max = io_ajuste.in_parcelado_loja_max;

		lo_parametro.io_valor_loja_rede      = lo_rede;
		lo_parametro.io_valor_loja_parametro = new DalbeTorValorLojaParametroConfiguracao[] { lo_valor };
		lo_parametro.io_valor_loja_bits      = new DalbeTorValorLojaBitsConfiguracao[io_ajuste.is_transacao.length];
		lo_cfg.in_bits_index                 = new int[io_ajuste.is_transacao.length][];
		for (int ln_1 = 0; ln_1 < io_ajuste.is_transacao.length; ln_1++)
		{
			final DalbeTorValorLojaBitsConfiguracao lo_bits = lo_parametro.io_valor_loja_bits[ln_1] = new DalbeTorValorLojaBitsConfiguracao("");

			lo_bits.is_rede           = io_ajuste.is_rede;
			lo_bits.is_rede_versao    = io_ajuste.is_rede_versao;
			lo_bits.is_tipo_transacao = io_ajuste.is_transacao[ln_1];
			lo_bits.is_produto        = io_ajuste.is_produto;
			lo_bits.is_cartao_entrada = String.valueOf(io_ajuste.is_fluxo[ln_1]).contains("cartao_numero") || !io_ajuste.is_transacao[ln_1].startsWith("Administração") ? io_ajuste.is_cartao_entrada : null; // an administration flow without a card has no entry mode
			lo_bits.is_financiado     = io_ajuste.is_financiado; // offered to a flow that collects the financier
			// The SAP interface sends its pre-authorizations with the card type set; the other flows do not ask for it
			// unless ib_cartao_tipo_bits puts it on every bit map (the best-rate lookup needs the sale's card type)
			lo_bits.is_tipo_cartao    = io_ajuste.is_transacao[ln_1].startsWith("Pré-Autorização") || Boolean.TRUE.equals(io_ajuste.ib_cartao_tipo_bits) ? io_ajuste.is_cartao_tipo : null;
			lo_bits.in_sequencial     = new VeSInteger(ln_1 + 1);
			// a cancel's card comes with its query; the pending transactions have no parameter
			lo_bits.ib_parametro_obrigatorio_usar = Boolean.valueOf(!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(lo_bits.is_tipo_transacao) && !DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE.equals(lo_bits.is_tipo_transacao));
			lo_bits.ib_comprovante_imprimir       = Boolean.TRUE;
			lo_bits.fluxos            = new String[] { io_ajuste.is_fluxo[ln_1] };
			lo_bits.io_fluxos         = DalbeTorUtil.FluxosGerar(lo_bits.fluxos);
			lo_cfg.in_bits_index[ln_1] = new int[] { 0, ln_1, 0 };
		}
		lo_cfg.io_cfg_parametro    = new DalbeTorConfiguracaoParametro[] { lo_parametro };
		lo_cfg.in_parametros_index = new int[][] { { 0, 0 } };
		lo_rede.io_configuracao = lo_rede.new Configuracao(); // the network's settings (the card maintenance reads them)
		io_conta.ConfiguracaoCompletar(lo_cfg, lo_parametro);
		if (io_ajuste.is_aid != null)
		{
			// The card's application (AID): the network's chip record 1 (EMV id 1), which the pinpad reports for the card, and its brand and type
			lo_rede.io_configuracao.in_emv_identificacao = VeSInteger.ONE;
			lo_rede.io_chip    = new DalbeTorValorLojaRedeConfiguracao.Chip[1];
			lo_rede.io_chip[0] = lo_rede.new Chip(0);
			lo_rede.io_chip[0].in_aid_index              = VeSInteger.ONE;
			lo_rede.io_chip[0].is_application_identifier = io_ajuste.is_aid;
			lo_rede.io_chip[0].is_tipo_cartao            = io_ajuste.is_cartao_tipo;
			lo_cfg.io_cfg_application_identifier = new VSPagueCartaoBandeiraAid[] { new VSPagueCartaoBandeiraAid(io_ajuste.is_aid, io_ajuste.is_administradora, io_ajuste.is_cartao_tipo) };
		}
		for (int ln_1 = 0; (io_ajuste.is_rede_outra != null) && (ln_1 < io_ajuste.is_rede_outra.length); ln_1++)
		{
			// Other networks of the store (is_rede_outra): copies of the first under their own names, EMV ids 2, 3, ...
			final DalbeTorConfiguracaoParametro lo_outra = (DalbeTorConfiguracaoParametro)VeSUtil.ByteToObject(VeSUtil.ObjectToByte(lo_parametro, false), false);
			final int ln_parametro = lo_cfg.io_cfg_parametro.length;

			lo_outra.io_valor_loja_rede.is_rede = lo_outra.io_valor_loja_rede.io_conexao[0].is_called_x121 = lo_outra.io_valor_loja_parametro[0].is_rede = io_ajuste.is_rede_outra[ln_1];
			if (lo_outra.io_valor_loja_rede.io_configuracao != null)
				lo_outra.io_valor_loja_rede.io_configuracao.in_emv_identificacao = new VeSInteger(ln_parametro + 1);
			lo_cfg.io_cfg_parametro    = Arrays.copyOf(lo_cfg.io_cfg_parametro, ln_parametro + 1);
			lo_cfg.io_cfg_parametro[ln_parametro] = lo_outra;
			lo_cfg.in_parametros_index = Arrays.copyOf(lo_cfg.in_parametros_index, ln_parametro + 1);
			lo_cfg.in_parametros_index[ln_parametro] = new int[] { ln_parametro, 0 };
			for (int ln_2 = 0; ln_2 < lo_outra.io_valor_loja_bits.length; ln_2++)
			{
				lo_outra.io_valor_loja_bits[ln_2].is_rede = io_ajuste.is_rede_outra[ln_1];
				lo_cfg.in_bits_index = Arrays.copyOf(lo_cfg.in_bits_index, lo_cfg.in_bits_index.length + 1);
				lo_cfg.in_bits_index[lo_cfg.in_bits_index.length - 1] = new int[] { ln_parametro, ln_2, 0 };
			}
		}
		VSPagueServerCartao.Configurar(lo_cfg, Arrays.asList(io_ajuste.is_transacao));
		VSPagueServerEntrada.Configurar(lo_cfg, io_ajuste);
		return (lo_cfg);
	}

	/**
	 * Authorizes a transaction (leg 1) from its own data and answers it as leg 2; a confirmation or
	 * undo (leg 3) gets no answer, an undo removes the transaction, a confirmation keeps it at leg 3.
	 */
	private String Transacionar(DalbeTorTransacao ao_transacao) throws Exception
	{
		DalbeTorUtil.TransactionDecript(ao_transacao, false);
		if ((ao_transacao.in_perna != null) && (ao_transacao.in_perna.intValue() == 3))
		{
			if (!DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ao_transacao.is_resposta) && (ao_transacao.in_nsu != null))
				io_transacoes.remove(ao_transacao.in_nsu);
			else if (io_transacoes.containsKey(ao_transacao.in_nsu) && io_transacoes.get(ao_transacao.in_nsu).is_tipo.equals(ao_transacao.is_tipo))
				io_transacoes.get(ao_transacao.in_nsu).in_perna = ao_transacao.in_perna; // confirmed: kept at leg 3 (a reprint's answer carries its original's NSU)
			return (null);
		}

		ao_transacao.in_perna = new VeSInteger(2L);
		ao_transacao.id_server_recebido_data_hora = new VBIDatetime();
		ao_transacao.ib_tem_resposta = true;
		ao_transacao.io_problem = null; // the answer carries its own problem, not one the client kept from an earlier answer
		if (((ao_transacao.is_estabelecimento != null) && !ao_transacao.is_estabelecimento.equals(io_ajuste.is_estabelecimento)) || ((ao_transacao.is_loja != null) && !ao_transacao.is_loja.equals(io_ajuste.is_loja))
			|| ((ao_transacao.is_terminal != null) && !ao_transacao.is_terminal.equals(io_ajuste.is_terminal)))
			Responder(ao_transacao, "03", "ESTABELECIMENTO INVALIDO");
		else if (!Arrays.asList(io_ajuste.is_transacao).contains(ao_transacao.is_tipo))
			Responder(ao_transacao, "58", "TRANSACAO NAO PERMITIDA");
		else if (VSPagueServerEntrada.CodigoBarras(ao_transacao))
			io_entrada.Atender(ao_transacao);
		else if (VSPagueServerCartao.TIPOS.contains(ao_transacao.is_tipo))
			io_cartao.Atender(ao_transacao);
		else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(ao_transacao.is_tipo))
			Vender(ao_transacao);
		else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(ao_transacao.is_tipo) && (ao_transacao.in_nsu_original == null))
			CancelamentoConsultar(ao_transacao);
		else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(ao_transacao.is_tipo))
			Cancelar(ao_transacao);
		else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR.equals(ao_transacao.is_tipo))
			Reimprimir(ao_transacao);
		else if (io_conta.Atender(ao_transacao.is_tipo))
			io_conta.Transacionar(ao_transacao, this);
		else if (!io_administracao.Transacionar(ao_transacao))
			Responder(ao_transacao, "58", "TRANSACAO NAO PERMITIDA");

		DalbeTorUtil.TransactionEncript(ao_transacao);
		return (new DalbeTorTransacaoKeyword(ao_transacao).toString());
	}

	/**
	 * A sale: valid card number (Luhn) in the BIN range, not expired, amount above zero up to the maximum;
	 * in instalments only when the store finances them, within its limits.
	 */
	void Vender(DalbeTorTransacao ao_transacao)
	{
		final String  ls_cartao = CartaoNumero(ao_transacao);
		final boolean lb_parcelado = (ao_transacao.in_parcelas != null) && (ao_transacao.in_parcelas.compareTo(1L) > 0);

		if ((ls_cartao == null) || !Luhn(ls_cartao))
			Responder(ao_transacao, "14", "CARTAO INVALIDO");
		else if ((new VeSInteger(ls_cartao.substring(0, 6)).compareTo(io_ajuste.in_bin_de) < 0) || (new VeSInteger(ls_cartao.substring(0, 6)).compareTo(io_ajuste.in_bin_ate) > 0))
			Responder(ao_transacao, "57", "CARTAO NAO ACEITO");
		else if ((ao_transacao.TransacaoCartaoGet().id_validade != null) && (ao_transacao.TransacaoCartaoGet().id_validade.toString("yyyyMM").compareTo(new VBIDatetime().toString("yyyyMM")) < 0))
			Responder(ao_transacao, "54", "CARTAO VENCIDO");
		else if ((ao_transacao.in_valor == null) || (ao_transacao.in_valor.compareTo(0L) <= 0) || ((io_ajuste.in_valor_maximo != null) && (ao_transacao.in_valor.compareTo(io_ajuste.in_valor_maximo) > 0)))
			Responder(ao_transacao, "13", "VALOR INVALIDO");
		else if ((ao_transacao.ih_senha != null) && (io_ajuste.is_cartao_senha != null) && !io_cartao.io_senhas.getOrDefault(ls_cartao, io_ajuste.is_cartao_senha).equals(Senha(ao_transacao, ao_transacao.ih_senha, 0, ls_cartao)))
			Responder(ao_transacao, "55", "SENHA INVALIDA");
		else if (lb_parcelado && (!Boolean.TRUE.equals(io_ajuste.ib_parcelado_loja) || ((io_ajuste.in_parcelado_loja_min != null) && (ao_transacao.in_parcelas.compareTo(io_ajuste.in_parcelado_loja_min) < 0))
			|| ((io_ajuste.in_parcelado_loja_max != null) && (ao_transacao.in_parcelas.compareTo(io_ajuste.in_parcelado_loja_max) > 0))))
			Responder(ao_transacao, "12", "PARCELAMENTO INVALIDO");
		else
		{
			Aprovar(ao_transacao);
			ao_transacao.is_comprovante_primeira_via = Comprovante(lb_parcelado ? DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_PARCELADA_1VIA : DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_A_VISTA_1VIA, ao_transacao, ao_transacao, false);
			ao_transacao.is_comprovante_segunda_via  = Comprovante(lb_parcelado ? DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_PARCELADA_2VIA : DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_A_VISTA_2VIA, ao_transacao, ao_transacao, false);
		}
	}

	/**
	 * The query of a cancel without original NSU (flow consultar_log): the last sale of the terminal with
	 * the amount (and the card, when typed; Cielo finds it only with the card, the client asks again once it
	 * has one) goes back with its NSU, date, amount, network, product and card (without its security code); none is a
	 * DalbeTorClientException 13, only cancelled ones 17.
	 */
	private void CancelamentoConsultar(DalbeTorTransacao ao_transacao)
	{
		final String      ls_cartao = CartaoNumero(ao_transacao);
		final VeSDecimal  ln_valor = (ao_transacao.in_valor_original != null) ? ao_transacao.in_valor_original : ao_transacao.in_valor;
		DalbeTorTransacao lo_venda = null;
		boolean           lb_cancelada = false;

		for (DalbeTorTransacao lo_transacao : io_transacoes.values())
			if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(lo_transacao.is_tipo) && ((ln_valor == null) || (ln_valor.compareTo(lo_transacao.in_valor) == 0))
				&& ((ls_cartao == null) ? !DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(io_ajuste.is_rede) : ls_cartao.equals(CartaoNumero(lo_transacao))))
			{
				if (!Cancelada(lo_transacao.in_nsu))
					lo_venda = lo_transacao;
				lb_cancelada |= Cancelada(lo_transacao.in_nsu);
			}
		if (lo_venda == null)
			ao_transacao.io_problem = lb_cancelada ? new DalbeTorClientException("TRANSACAO JA CANCELADA", 17) : new DalbeTorClientException("TRANSACAO ORIGINAL NAO ENCONTRADA", 13);
		else
		{
			ao_transacao.in_nsu_original        = lo_venda.in_nsu;
			ao_transacao.id_transacao_original  = lo_venda.id_server_recebido_data_hora;
			ao_transacao.in_valor_original      = lo_venda.in_valor;
			ao_transacao.is_rede                = lo_venda.is_rede;
			ao_transacao.is_tipo_original       = lo_venda.is_tipo;
			ao_transacao.is_transacao_produto   = io_ajuste.is_produto; // the product of the sale's bit map
			ao_transacao.is_autorizacao_original = lo_venda.is_autorizacao;
			ao_transacao.TransacaoCartaoSet(lo_venda.clone().TransacaoCartaoGet());
			ao_transacao.TransacaoCartaoGet().is_cvv2 = null;
			ao_transacao.TransacaoCartaoGet().ih_codigo_seguranca = null;
		}
	}

	/** A cancel: the sale of the original NSU, not yet cancelled, with the same amount when one is given. */
	private void Cancelar(DalbeTorTransacao ao_transacao)
	{
		final DalbeTorTransacao lo_venda = (ao_transacao.in_nsu_original == null) ? null : io_transacoes.get(ao_transacao.in_nsu_original);
		final VeSDecimal        ln_valor = (ao_transacao.in_valor_original != null) ? ao_transacao.in_valor_original : ao_transacao.in_valor;

		if ((lo_venda == null) || !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(lo_venda.is_tipo))
			Responder(ao_transacao, "25", "TRANSACAO ORIGINAL NAO ENCONTRADA");
		else if (Cancelada(lo_venda.in_nsu))
			Responder(ao_transacao, "94", "TRANSACAO JA CANCELADA");
		else if ((ln_valor != null) && (ln_valor.compareTo(lo_venda.in_valor) != 0))
			Responder(ao_transacao, "13", "VALOR DIFERE DA VENDA");
		else
		{
			ao_transacao.in_valor                = lo_venda.in_valor;
			ao_transacao.in_valor_original       = lo_venda.in_valor;
			ao_transacao.is_autorizacao_original = lo_venda.is_autorizacao;
			ao_transacao.id_transacao_original   = lo_venda.id_server_recebido_data_hora;
			if ((ao_transacao.TransacaoCartaoGet() == null) || (CartaoNumero(ao_transacao) == null))
				ao_transacao.TransacaoCartaoSet(lo_venda.clone().TransacaoCartaoGet());
			Aprovar(ao_transacao);
			ao_transacao.is_comprovante_primeira_via = Comprovante(DalbeTorComprovante.SS_CIELO_CARTAO_CANCELAMENTO_1VIA, ao_transacao, lo_venda, false);
			ao_transacao.is_comprovante_segunda_via  = Comprovante(DalbeTorComprovante.SS_CIELO_CARTAO_CANCELEMENTO_2VIA, ao_transacao, lo_venda, false);
		}
	}

	/** A reprint: the receipts of the original NSU, or of the last approved sale or cancel (a statement has none to reprint), marked as reprint. */
	private void Reimprimir(DalbeTorTransacao ao_transacao)
	{
		DalbeTorTransacao lo_original = null;

		for (DalbeTorTransacao lo_transacao : io_transacoes.values())
			if ((ao_transacao.in_nsu_original == null) ? Arrays.asList(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR).contains(lo_transacao.is_tipo) : ao_transacao.in_nsu_original.equals(lo_transacao.in_nsu))
				lo_original = lo_transacao;
		if (lo_original == null)
			Responder(ao_transacao, "25", "TRANSACAO ORIGINAL NAO ENCONTRADA");
		else
		{
			final boolean           lb_venda = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(lo_original.is_tipo);
			final DalbeTorTransacao lo_venda = lb_venda ? lo_original : io_transacoes.getOrDefault(lo_original.in_nsu_original, lo_original);

			Responder(ao_transacao, "000", "REIMPRESSAO");
			ao_transacao.in_sequencial = ao_transacao.in_nsu = lo_original.in_nsu;
			ao_transacao.is_autorizacao = lo_original.is_autorizacao;
			ao_transacao.is_comprovante_primeira_via = Comprovante(lb_venda ? DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_A_VISTA_1VIA : DalbeTorComprovante.SS_CIELO_CARTAO_CANCELAMENTO_1VIA, lo_original, lo_venda, true);
			ao_transacao.is_comprovante_segunda_via  = Comprovante(lb_venda ? DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_A_VISTA_2VIA : DalbeTorComprovante.SS_CIELO_CARTAO_CANCELEMENTO_2VIA, lo_original, lo_venda, true);
		}
	}

	boolean Cancelada(VeSInteger an_nsu)
	{
		for (DalbeTorTransacao lo_transacao : io_transacoes.values())
			if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(lo_transacao.is_tipo) && an_nsu.equals(lo_transacao.in_nsu_original))
				return (true);
		return (false);
	}

	/** Approves with the next NSU and authorization code, and keeps the transaction. */
	void Aprovar(DalbeTorTransacao ao_transacao)
	{
		Responder(ao_transacao, "000", "APROVADA");
		ao_transacao.in_sequencial  = ao_transacao.in_nsu = ao_transacao.in_nsu_rede = new VeSInteger(in_nsu++);
		ao_transacao.is_autorizacao = String.format("%06d", ++in_autorizacao);
		ao_transacao.is_resposta_mensagem += " " + ao_transacao.is_autorizacao;
		io_transacoes.put(ao_transacao.in_nsu, ao_transacao.clone());
	}

	static void Responder(DalbeTorTransacao ao_transacao, String as_resposta, String as_mensagem)
	{
		ao_transacao.is_resposta          = as_resposta;
		ao_transacao.is_resposta_mensagem = as_mensagem;
		ao_transacao.is_resposta_video    = as_mensagem;
		ao_transacao.id_transacao_inicio  = new VBIDatetime(); // the host's time of the transaction
	}

	/** The card number typed or read (track 2 up to its separator), or null when it came encrypted. */
	static String CartaoNumero(DalbeTorTransacao ao_transacao)
	{
		final DalbeTorTransacao.TransacaoCartao lo_cartao = ao_transacao.TransacaoCartaoGet();

		if ((lo_cartao == null) || (lo_cartao.in_data_encript_type != null))
			return (null);
		if ((lo_cartao.is_cartao_numero == null) && (lo_cartao.ih_cartao_trilha2 != null))
			return (new String(lo_cartao.ih_cartao_trilha2, StandardCharsets.US_ASCII).split("[=D]")[0].replaceAll("\\D", ""));
		return (lo_cartao.is_cartao_numero);
	}

	/**
	 * The PIN of an ISO 9564 format 0 block from the pinpad, decrypted (3DES) by the working key, which the settings
	 * hold encrypted by the pinpad's master key, or under DUKPT by the key of the BDK and the KSN of the an_pin-th PIN
	 * typed (the transaction's KSNs of the card's PIN key, 10 bytes each, in entry order); null when it does not
	 * decrypt.
	 */
	String Senha(DalbeTorTransacao ao_transacao, byte[] ah_bloco, int an_pin, String as_cartao)
	{
		final DalbeTorTransacao.TransacaoCartao lo_cartao = ao_transacao.TransacaoCartaoGet();

		try
		{
			final byte[] lh_ksn = (lo_cartao.in_password_encript_type < 2) ? null : ao_transacao.ih_dados_criptografia_DUKPT[lo_cartao.in_password_encript_index][lo_cartao.in_password_encript_type - 2],
			             lh_bloco = (lh_ksn == null) ? Des3(Des3(VeSUtil.HexaToByte(io_ajuste.is_pinpad_master_key), VeSUtil.HexaToByte(io_ajuste.is_pinpad_working_key)), ah_bloco)
			                                         : pinpad.VSPagueDukpt.TripleDes(pinpad.VSPagueDukpt.ChaveSenha(VeSUtil.HexaToByte(io_ajuste.is_pinpad_bdk), Arrays.copyOfRange(lh_ksn, an_pin * 10, an_pin * 10 + 10)), ah_bloco, false),
			             lh_cartao = VeSUtil.HexaToByte("0000" + as_cartao.substring(as_cartao.length() - 13, as_cartao.length() - 1));

			for (int ln_1 = 0; ln_1 < 8; ln_1++)
				lh_bloco[ln_1] ^= lh_cartao[ln_1];

			final String ls_bloco = VeSUtil.ByteToHexa(lh_bloco);

			return (ls_bloco.substring(2, 2 + Character.digit(ls_bloco.charAt(1), 16)));
		}
		catch (java.security.GeneralSecurityException | RuntimeException ex)
		{
			return (null);
		}
	}

	/** 3DES (K1K2K1, ECB) decryption with a 16-byte key. */
	private static byte[] Des3(byte[] ah_chave, byte[] ah_dados) throws java.security.GeneralSecurityException
	{
		final javax.crypto.Cipher lo_3des = javax.crypto.Cipher.getInstance("DESede/ECB/NoPadding");
		final byte[] lh_chave = Arrays.copyOf(ah_chave, 24);

		System.arraycopy(ah_chave, 0, lh_chave, 16, 8);
		lo_3des.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(lh_chave, "DESede"));
		return (lo_3des.doFinal(ah_dados));
	}

	/** A card number of 13 to 19 digits that passes the project's check digit (Módulo 10, Luhn). */
	static boolean Luhn(String as_numero)
	{
		try
		{
			DalbeTorCardNumberAlgorithm.getAlgorithm(DalbeTorCardNumberAlgorithm.ALGORITMO_MODULO_10).Validate(as_numero, new VeSInteger(13L), new VeSInteger(19L));
			return (true);
		}
		catch (DalbeTorCardNumberAlgorithm.DalbeTorCardNumberAlgorithmException ex)
		{
			return (false);
		}
	}

	/**
	 * Fills a receipt model of DalbeTorComprovante with the transaction (and, for a cancel, its
	 * sale); marks without data are dropped, then the header and footer get the CNPJ and the
	 * V$Pague code.
	 */
	String Comprovante(String as_modelo, DalbeTorTransacao ao_transacao, DalbeTorTransacao ao_venda, boolean ab_reimpressao)
	{
		final DalbeTorTransacao.TransacaoCartao lo_cartao = ao_transacao.TransacaoCartaoGet();
		final String   ls_cartao = (lo_cartao == null) ? null : CartaoNumero(ao_transacao);
		final String   ls_captura = (lo_cartao == null) || (lo_cartao.is_entrada == null) ? "" : VeSString.AcentoTirar(lo_cartao.is_entrada).toUpperCase();
		final String[] ls_marcas = {
			"<REIMPRESSAO>",                 ab_reimpressao ? "REIMPRESSAO " : "",
			"<ESTABELECIMENTO_NOME>",        io_ajuste.is_estabelecimento_nome,
			"<ESTABELECIMENTO_ENDERECO>",    io_ajuste.is_estabelecimento_endereco + "\r\n",
			"<ESTABELECIMENTO_CIDADE_ESTADO>", io_ajuste.is_estabelecimento_cidade,
			"<ESTABELECIMENTO_CODIGO>",      io_ajuste.is_estabelecimento,
			"<NUMERO_TERMINAL>",             io_ajuste.is_terminal,
			"<EMISSOR_NOME_ORIGINAL>",       io_ajuste.is_administradora.toUpperCase(),
			"<EMISSOR_NOME>",                io_ajuste.is_administradora.toUpperCase(),
			"<REDE_NOME>",                   ((ao_transacao.is_rede == null) || ao_transacao.is_rede.isEmpty() ? io_ajuste.is_rede : ao_transacao.is_rede).toUpperCase(),
			"<CARTAO_NUMERO_VALIDADE>",      (ls_cartao == null) ? "" : DalbeTorUtil.CartaoNumeroEditar(ls_cartao, "ABCDEFWXYZ", "####################", '*'),
			"<AUTORIZACAO_CODIGO_ORIGINAL>", " AUT=" + ao_venda.is_autorizacao,
			"<AUTORIZACAO_CODIGO>",          " AUT=" + ao_transacao.is_autorizacao,
			"<NSU_COD_ORIGINAL>",            String.format("%06d", ao_venda.in_nsu),
			"<NSU_CODIGO>",                  String.format("%06d", ao_transacao.in_nsu),
			"<DATA_HORA_ORIGINAL>",          ao_venda.id_server_recebido_data_hora.toString("dd/MM/yy HH:mm"),
			"<DATA_HORA_ATUAL>",             ao_transacao.id_server_recebido_data_hora.toString("dd/MM/yy HH:mm"),
			"<NUMERO_PARCELAS>",             (ao_transacao.in_parcelas == null) ? "" : ao_transacao.in_parcelas.toString(),
			"<FINANCIADOR>",                 "LOJA",
			"<PROCESSAMENTO_ORIGINAL>",      "ONL",
			"<PROCESSAMENTO>",               "ONL",
			"<TIPO_CAPTURA_ORIGINAL>",       ls_captura,
			"<TIPO_CAPTURA>",                ls_captura,
			"<VALOR_VENDA_CANCELADA>",       (ao_venda.in_valor == null) ? "" : ao_venda.in_valor.format(),
			"<VALOR_CANCELADO>",             (ao_transacao.in_valor == null) ? "" : ao_transacao.in_valor.format(),
			"<VALOR_VENDA>",                 (ao_transacao.in_valor == null) ? "" : ao_transacao.in_valor.format(),
			"<VALOR_FINAL>",                 ao_transacao.ValorTotalGet().format(),
			"<TAXA_EMBARQUE>",               (ao_transacao.in_taxa_embarque == null) ? VeSDecimal.ZERO.format() : ao_transacao.in_taxa_embarque.format(),
			"<TAXA_SERVICO>",                (ao_transacao.in_taxa_servico == null) ? VeSDecimal.ZERO.format() : ao_transacao.in_taxa_servico.format() };
		return (ComprovanteMarcar(as_modelo, ao_transacao, ls_marcas));
	}

	/** A receipt model with the given marks (pairs of mark and text) filled; the others dropped, then the header and footer. */
	String ComprovanteMarcar(String as_modelo, DalbeTorTransacao ao_transacao, String... as_marcas)
	{
		String ls_comprovante = as_modelo;

		for (int ln_1 = 0; ln_1 < as_marcas.length; ln_1 += 2)
			ls_comprovante = VeSString.Replace(ls_comprovante, as_marcas[ln_1], as_marcas[ln_1 + 1]);
		return (DalbeTorComprovante.ComprovanteCabecalhoRodapeSet(ls_comprovante.replaceAll("<[A-Z_ ]*>", ""), io_ajuste.is_cnpj, ao_transacao.in_sequencial));
	}

	/**
	 * TLS from the keystore (it also trusts its own certificate), whose server sockets listen on the
	 * loopback address only; made the default context, which lib.comm.VeSCommSocket uses.
	 */
	private static SSLContext TlsLoopback(String as_keystore, char[] ac_senha) throws Exception
	{
		final KeyStore            lo_store = KeyStore.getInstance(KeyStore.getDefaultType());
		final KeyManagerFactory   lo_kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		final TrustManagerFactory lo_tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		final SSLContext          lo_tls = SSLContext.getInstance("TLSv1.2");

		try (FileInputStream lo_ips = new FileInputStream(as_keystore))
		{
			lo_store.load(lo_ips, ac_senha);
		}
		lo_kmf.init(lo_store, ac_senha);
		lo_tmf.init(lo_store);
		lo_tls.init(lo_kmf.getKeyManagers(), lo_tmf.getTrustManagers(), null);

		final SSLServerSocketFactory lo_factory = lo_tls.getServerSocketFactory();
		final SSLServerSocketFactory lo_loopback = new SSLServerSocketFactory()
		{
			@Override public String[] getDefaultCipherSuites() { return (lo_factory.getDefaultCipherSuites()); }
			@Override public String[] getSupportedCipherSuites() { return (lo_factory.getSupportedCipherSuites()); }
			@Override public ServerSocket createServerSocket(int an_port) throws IOException { return (lo_factory.createServerSocket(an_port, 50, InetAddress.getLoopbackAddress())); }
			@Override public ServerSocket createServerSocket(int an_port, int an_backlog) throws IOException { return (lo_factory.createServerSocket(an_port, an_backlog, InetAddress.getLoopbackAddress())); }
			// The address argument is ignored here, so every server socket binds to the loopback
			// address only. The JDK's SSLServerSocketFactory binds to the address it is given, and
			// to all addresses when that address is null.
			@Override public ServerSocket createServerSocket(int an_port, int an_backlog, InetAddress ao_address) throws IOException { return (lo_factory.createServerSocket(an_port, an_backlog, InetAddress.getLoopbackAddress())); }
		};
		return (new SSLContext(new SSLContextSpi()
		{
			// Calling init on the returned context does nothing, because it always serves lo_tls
			// as already set up from the keystore. A JDK SSLContext takes its key managers, trust
			// managers and random source from init.
			@Override protected void engineInit(KeyManager[] ao_km, TrustManager[] ao_tm, SecureRandom ao_random) {}
			@Override protected SSLSocketFactory engineGetSocketFactory() { return (lo_tls.getSocketFactory()); }
			@Override protected SSLServerSocketFactory engineGetServerSocketFactory() { return (lo_loopback); }
			@Override protected SSLEngine engineCreateSSLEngine() { return (lo_tls.createSSLEngine()); }
			@Override protected SSLEngine engineCreateSSLEngine(String as_host, int an_port) { return (lo_tls.createSSLEngine(as_host, an_port)); }
			@Override protected SSLSessionContext engineGetServerSessionContext() { return (lo_tls.getServerSessionContext()); }
			@Override protected SSLSessionContext engineGetClientSessionContext() { return (lo_tls.getClientSessionContext()); }
		}, lo_tls.getProvider(), lo_tls.getProtocol()) {});
	}
}
