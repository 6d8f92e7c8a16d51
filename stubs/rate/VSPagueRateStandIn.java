/*
 * STAND-IN for "Nataxa", the outside best-rate service asked by the client's best-rate field
 * (dalbetor.client.graphic.transacao.cartao.taxa.VSPagueCampoAdquirenteMelhorTaxa). The real
 * service is not part of this project; this small replacement answers the same two JSON POSTs over
 * HTTPS on 127.0.0.1:
 *   POST /autenticar/<user>  {"data":{"password":"..."}}   -> 201 {"data":"<token>"}  (401 if wrong)
 *   POST /taxa  (header Authorization: <token>)
 *        {"data":{"card":{"brand":..},"transaction":{"type":"CREDIT|DEBIT","installments":n,"amount":n},
 *                 "merchant":{"MCC":n,"acquirers":[..]}}}     -> 200 {"data":{"acquirer":..,"fee":..}}
 * The answer is computed from the request: among the merchant's acquirers, the one with the lowest
 * fee, where fee = base rate of the acquirer (--taxa NAME=RATE, default 2.00) + 1.00 for credit
 * + 0.30 for each installment after the first.
 *
 * Start, from the project folder, after the build and the README keytool step (VSPague.jks):
 *     java -cp target/classes:<gson jar> rate.VSPagueRateStandIn --porta 60443 --keystore VSPague.jks
 *          --keystore-senha <password> --usuario nataxa --senha nataxa123 --taxa CIELO=1.20 --taxa REDE=0.95
 * The client's URLs are then https://127.0.0.1:60443/taxa and https://127.0.0.1:60443/autenticar/{USER}.
 */
package rate;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public final class VSPagueRateStandIn
{
	private static final BigDecimal TAXA_PADRAO = new BigDecimal("2.00"),
	                                CREDITO     = new BigDecimal("1.00"),
	                                PARCELA     = new BigDecimal("0.30");

	private final String is_usuario,
	                     is_senha;
	/** Base rate by acquirer name (upper case). */
	private final Map<String, BigDecimal> io_taxas;
	private final Set<String> io_tokens = ConcurrentHashMap.newKeySet();
	private final HttpsServer io_server;

	public VSPagueRateStandIn(int an_porta, String as_keystore, char[] ac_keystore_senha, String as_usuario, String as_senha, Map<String, BigDecimal> ao_taxas) throws Exception
	{
		is_usuario = as_usuario;
		is_senha = as_senha;
		io_taxas = ao_taxas;

		final KeyStore lo_keystore = KeyStore.getInstance(KeyStore.getDefaultType());
		try (FileInputStream lo_arquivo = new FileInputStream(as_keystore))
		{
			lo_keystore.load(lo_arquivo, ac_keystore_senha);
		}
		final KeyManagerFactory lo_kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		lo_kmf.init(lo_keystore, ac_keystore_senha);
		final SSLContext lo_ssl = SSLContext.getInstance("TLS");
		lo_ssl.init(lo_kmf.getKeyManagers(), null, null);

		io_server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), an_porta), 0);
		io_server.setHttpsConfigurator(new HttpsConfigurator(lo_ssl));
		io_server.createContext("/autenticar/", this::Autenticar);
		io_server.createContext("/taxa", this::Taxa);
	}

	public void Start()
	{
		io_server.start();
	}

	public void Stop()
	{
		io_server.stop(0);
	}

	/** Port actually bound (useful with port 0). */
	public int PortaGet()
	{
		return io_server.getAddress().getPort();
	}

	private void Autenticar(HttpExchange ao_troca) throws IOException
	{
		try
		{
			final String ls_usuario = ao_troca.getRequestURI().getPath().substring("/autenticar/".length());
			final JsonElement lo_senha = Dados(ao_troca).get("password");
			if (!is_usuario.equals(ls_usuario) || lo_senha == null || !is_senha.equals(lo_senha.getAsString()))
			{
				Responder(ao_troca, 401, null);
				return;
			}
			final String ls_token = UUID.randomUUID().toString();
			io_tokens.add(ls_token);
			final JsonObject lo_resposta = new JsonObject();
			lo_resposta.addProperty("data", ls_token);
			Responder(ao_troca, 201, lo_resposta);
		}
		catch (RuntimeException ex)
		{
			Responder(ao_troca, 400, null);
		}
	}

	private void Taxa(HttpExchange ao_troca) throws IOException
	{
		if (!io_tokens.contains(String.valueOf(ao_troca.getRequestHeaders().getFirst("Authorization"))))
		{
			Responder(ao_troca, 401, null);
			return;
		}
		try
		{
			final JsonObject lo_dados = Dados(ao_troca);
			final JsonObject lo_transacao = lo_dados.getAsJsonObject("transaction");
			final JsonArray lo_adquirentes = lo_dados.getAsJsonObject("merchant").getAsJsonArray("acquirers");
			// The card's brand is required (a missing one answers 400).
			lo_dados.getAsJsonObject("card").get("brand").getAsString();

			final BigDecimal ln_acrescimo = ("CREDIT".equals(lo_transacao.get("type").getAsString()) ? CREDITO : BigDecimal.ZERO)
				.add(PARCELA.multiply(BigDecimal.valueOf(Math.max(lo_transacao.get("installments").getAsInt(), 1) - 1)));
			String ls_adquirente = null;
			BigDecimal ln_taxa = null;
			for (JsonElement lo_adquirente : lo_adquirentes)
			{
				final BigDecimal ln_base = io_taxas.getOrDefault(lo_adquirente.getAsString().toUpperCase(), TAXA_PADRAO);
				if (ln_taxa == null || ln_base.add(ln_acrescimo).compareTo(ln_taxa) < 0)
				{
					ls_adquirente = lo_adquirente.getAsString();
					ln_taxa = ln_base.add(ln_acrescimo);
				}
			}
			if (ls_adquirente == null)
			{
				Responder(ao_troca, 204, null);
				return;
			}
			final JsonObject lo_resultado = new JsonObject();
			lo_resultado.addProperty("acquirer", ls_adquirente);
			lo_resultado.addProperty("fee", ln_taxa);
			final JsonObject lo_resposta = new JsonObject();
			lo_resposta.add("data", lo_resultado);
			Responder(ao_troca, 200, lo_resposta);
		}
		catch (RuntimeException ex)
		{
			Responder(ao_troca, 400, null);
		}
	}

	/** The "data" object of the request body. */
	private static JsonObject Dados(HttpExchange ao_troca) throws IOException
	{
		try (InputStreamReader lo_leitor = new InputStreamReader(ao_troca.getRequestBody(), StandardCharsets.UTF_8))
		{
			return JsonParser.parseReader(lo_leitor).getAsJsonObject().getAsJsonObject("data");
		}
	}

	private static void Responder(HttpExchange ao_troca, int an_codigo, JsonObject ao_resposta) throws IOException
	{
		final byte[] lh_corpo = ao_resposta == null ? new byte[0] : ao_resposta.toString().getBytes(StandardCharsets.UTF_8);
		ao_troca.getResponseHeaders().set("Content-Type", "application/json");
		ao_troca.sendResponseHeaders(an_codigo, lh_corpo.length == 0 ? -1 : lh_corpo.length);
		try (OutputStream lo_saida = ao_troca.getResponseBody())
		{
			lo_saida.write(lh_corpo);
		}
	}

	public static void main(String[] as_args) throws Exception
	{
		int ln_porta = 60443;
		String ls_keystore = "VSPague.jks", ls_keystore_senha = null, ls_usuario = "nataxa", ls_senha = null;
		final Map<String, BigDecimal> lo_taxas = new ConcurrentHashMap<>();
		for (int ln_1 = 0; ln_1 + 1 < as_args.length; ln_1 += 2)
			switch (as_args[ln_1])
			{
				case "--porta": ln_porta = Integer.parseInt(as_args[ln_1 + 1]); break;
				case "--keystore": ls_keystore = as_args[ln_1 + 1]; break;
				case "--keystore-senha": ls_keystore_senha = as_args[ln_1 + 1]; break;
				case "--usuario": ls_usuario = as_args[ln_1 + 1]; break;
				case "--senha": ls_senha = as_args[ln_1 + 1]; break;
				case "--taxa": lo_taxas.put(as_args[ln_1 + 1].split("=")[0].toUpperCase(), new BigDecimal(as_args[ln_1 + 1].split("=")[1])); break;
				default: throw new IllegalArgumentException(as_args[ln_1]);
			}
		if (ls_keystore_senha == null || ls_senha == null)
			throw new IllegalArgumentException("--keystore-senha e --senha são obrigatórios");
		final VSPagueRateStandIn lo_stand_in = new VSPagueRateStandIn(ln_porta, ls_keystore, ls_keystore_senha.toCharArray(), ls_usuario, ls_senha, lo_taxas);
		lo_stand_in.Start();
		System.out.println("Nataxa stand-in: https://127.0.0.1:" + lo_stand_in.PortaGet() + "/taxa, token em https://127.0.0.1:" + lo_stand_in.PortaGet() + "/autenticar/{USER}");
	}
}
