package dalbetor.client.graphic;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lib.VBIMain;
import lib.comm.VeSComm;
import lib.comm.structure.VeSCommSocketConfiguration;
import lib.type.VeSInteger;

import dalbetor.automation.VSPagueClientAutomationInteractionDriver;
import dalbetor.client.VSPagueClientCommandLine;
import dalbetor.client.interaction.DalbeTorClientToServer;
import dalbetor.client.interaction.VSPagueClientToServer;
import dalbetor.client.lib.comm.VSPagueClientCommAplicacaoComercial;
import dalbetor.common.DalbeTorVersao;

/**
 * Lançador do V$PagueClient: cria a aplicação (DalbeTorVersao), os argumentos e a janela da
 * plataforma (VSPagueClientWindows ou VSPagueClientMac). Serve à instância automática do
 * VSPagueClientMain (uma por conexão de aplicação comercial) e, pelo main, ao cliente de mesa.
 */
public final class VSPagueClient
{
	/**
	 * Instâncias automáticas criadas nesta JVM, pelo identificador SAP que o DalbeTorClient
	 * escolhe; null enquanto nenhuma foi criada (cliente de mesa).
	 */
	public static Map<String, DalbeTorClient> io_hmp_instance = null;

	private final DalbeTorVersao io_application;
	private final VSPagueClientCommandLine io_command_line;
	private final Class<? extends DalbeTorClientToServer> ic_client_to_server;

	public VSPagueClient(String as_application_name, String[] as_arguments, VSPagueClientCommandLine ao_command_line, Class<? extends DalbeTorClientToServer> ac_client_to_server)
	{
		io_application = new DalbeTorVersao(as_application_name);
		io_command_line = ao_command_line != null ? ao_command_line : new VSPagueClientCommandLine(as_arguments);
		ic_client_to_server = ac_client_to_server;
	}

	/**
	 * Cria a instância do cliente ligada ao V$PagueServer descrito em ao_cfg. Com ao_comm (conexão
	 * aceita de uma aplicação comercial) a instância é automática: a aplicação comercial a conduz
	 * pelo protocolo de driver nessa conexão, e é o serviço "iniciar" que conecta ao servidor. Sem
	 * ao_comm, o gerenciador de transações já conecta, identifica e ativa o terminal.
	 */
	public DalbeTorClient AplicacaoInstanciar(VeSComm ao_comm, VeSCommSocketConfiguration ao_cfg) throws Throwable
	{
		final VSPagueClientArguments lo_arguments = new VSPagueClientArguments(io_command_line, new String[] { ao_cfg.XmlGet() });

		synchronized (VSPagueClient.class)
		{
			// Only the first automatic instance creates the map, so desktop clients leave it null.
			// The class lock stops two connections accepted at once from creating two maps.
			if (ao_comm != null && io_hmp_instance == null)
				io_hmp_instance = Collections.synchronizedMap(new HashMap<String, DalbeTorClient>());
		}

		// Any OS name not starting with "mac" gets the Windows window.
		final DalbeTorClient lo_client = VBIMain.OS_NAME.toLowerCase().startsWith("mac") ? new VSPagueClientMac(io_application, lo_arguments, ic_client_to_server) : new VSPagueClientWindows(io_application, lo_arguments, ic_client_to_server);
		lo_client.ConnectionMainSet(ao_comm);

		// The automatic instance is not started here; the desktop instance starts at once.
		if (ao_comm != null)
		{
			// Keyed by is_sap_identifier; an identifier already present replaces the earlier
			// instance.
			io_hmp_instance.put(lo_client.is_sap_identifier, lo_client);
			lo_client.io_transaction_manager.io_client_to_server.io_client_automation_interaction = new VSPagueClientAutomationInteractionDriver(lo_client.io_transaction_manager, new VSPagueClientCommAplicacaoComercial(ao_comm));
		}
		else
			lo_client.io_transaction_manager.Start();

		return lo_client;
	}

	/**
	 * Cliente de mesa: janela, ícone de bandeja e conexão TLS com o V$PagueServer (-h, -p; padrão
	 * 127.0.0.1:60606). Os demais argumentos são os de VSPagueClientCommandLine.
	 */
	public static void main(String[] as_arguments) throws Throwable
	{
		final VSPagueClientCommandLine lo_command_line = new VSPagueClientCommandLine(as_arguments);
		final VeSCommSocketConfiguration lo_cfg = new VeSCommSocketConfiguration();
		// An explicit -h wins over the default host; -p follows the same rule on the next line.
		lo_cfg.is_host = lo_command_line.ValueGet(lo_command_line.ServerHostArgumentGet()) != null ? lo_command_line.ValueGet(lo_command_line.ServerHostArgumentGet()) : lo_command_line.DefaultHostGet();
		lo_cfg.in_port = lo_command_line.ValueGet(lo_command_line.ServerDefaultPortArgumentGet()) != null ? new VeSInteger(lo_command_line.ValueGet(lo_command_line.ServerDefaultPortArgumentGet())) : lo_command_line.DefaultPortGet();
		// The desktop client always uses TLS; only the trace depends on the command line.
		lo_cfg.ib_secure_socket_layer = true;
		lo_cfg.ib_trace = lo_command_line.ArgumentExists(lo_command_line.ServerTraceArgumentGet());

		// A null connection makes this the desktop instance, which is shown at once.
		new VSPagueClient("V$PagueClient", as_arguments, lo_command_line, VSPagueClientToServer.class).AplicacaoInstanciar(null, lo_cfg).Visible(true);
	}
}
