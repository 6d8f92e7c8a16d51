package dalbetor.client.graphic;

import lib.type.VeSInteger;

import dalbetor.client.VSPagueClientCommandLine;

/**
 * Argumentos de uma instância do V$PagueClient: a linha de comando, a configuração XML da conexão
 * com o V$PagueServer e a porta da aplicação comercial (-l), que a automação pode redefinir.
 */
public final class VSPagueClientArguments
{
	private final VSPagueClientCommandLine io_command_line;
	/**
	 * Kept as given; XmlGet returns this same array.
	 */
	private final String[] is_xml;
	/**
	 * Not final: the automation may replace the port after construction.
	 */
	private VeSInteger in_application_port;

	public VSPagueClientArguments(VSPagueClientCommandLine ao_command_line, String[] as_xml)
	{
		io_command_line = ao_command_line;
		is_xml = as_xml;
		// Sem "-l" a porta fica nula: a porta vem então da configuração recebida do servidor.
		final String ls_port = ApplicationPortArgumentGet();
		in_application_port = ls_port != null ? new VeSInteger(ls_port) : null;
	}

	public VeSInteger ApplicationPortGet()
	{
		return in_application_port;
	}

	public void ApplicationPortSet(VeSInteger an_port)
	{
		// Changes only the stored port; ApplicationPortArgumentGet still returns the -l value.
		in_application_port = an_port;
	}

	/**
	 * A porta dada com "-l" (null sem ela), que nomeia os arquivos da instância (DalbeTorClient.NomeArquivoCriar)
	 * como o seu lock: a que a automação redefine não muda o nome de um arquivo lido no início.
	 */
	public String ApplicationPortArgumentGet()
	{
		return io_command_line.ValueGet(io_command_line.MerchantApplicationPortArgumentGet());
	}

	/**
	 * Trace da comunicação com a aplicação comercial pedido na linha de comando (-a).
	 */
	public boolean ApplicationTraceEnable()
	{
		return io_command_line.ArgumentExists(io_command_line.MerchantApplicationTraceArgumentGet());
	}

	public VSPagueClientCommandLine CommandLineGet()
	{
		return io_command_line;
	}

	/**
	 * Configurações XML da conexão com o V$PagueServer, na forma recebida por VeSCommClient.
	 */
	public String[] XmlGet()
	{
		return is_xml;
	}
}
