/*
 * Client connection with the terminal-side work turned off: status updates and the tray icon do
 * nothing, and the parameter-update, decorate and log threads have empty bodies, so each ends as
 * soon as it starts. Everything else comes from DalbeTorClientToServer.
 */
package dalbetor.client.interaction;

import dalbetor.exception.DalbeTorClientException;

public class VSPagueClientToServerMain extends DalbeTorClientToServer
{

	public VSPagueClientToServerMain(String as_identifier, String[] ao_xml)
	{
		super(as_identifier, ao_xml);
	}

	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#StatusUpdate(java.lang.Boolean)
	 */
	@Override
	public void StatusUpdate(Boolean ab_active) throws DalbeTorClientException
	{
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#CreateTrayIcon()
	 */
	@Override
	public void CreateTrayIcon()
	{
	}

	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#ThreadParametrosAtualizar()
	 */
	@Override
	Thread ThreadParametrosAtualizar()
	{
		// These threads have no name and no io_thd_group, unlike the ones built in
		// VSPagueClientToServer.
		return new Thread(new Runnable()
		{
			@Override
			public void run()
			{
			}
		});
	}
	
	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#ThreadDecorate()
	 */
	@Override
	Thread ThreadDecorate()
	{
		return new Thread(new Runnable()
		{
			@Override
			public void run()
			{
			}
		});
	}

	
	/* (non-Javadoc)
	 * @see dalbetor.client.interaction.DalbeTorClientToServer#ThreadGetLog()
	 */
	@Override
	Thread ThreadGetLog()
	{
		return new Thread(new Runnable()
		{
			@Override
			public void run()
			{
			}
		});
	}
}
