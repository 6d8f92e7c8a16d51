package dalbetor.structure;

import java.io.Serializable;

/**
 * Activation answer of the server: whether the terminal is active, the server version and, when
 * it changed, the new configuration.
 */
public final class DalbeTorActivate implements Serializable
{
	/**
	 * A fixed serial version keeps saved or sent answers readable across builds while the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 7781032599620937012L;

	/**
	 * False until the server activates the terminal.
	 */
	public Boolean                  ib_active = Boolean.FALSE;
	public String                   is_application_version;
	/**
	 * Null when the configuration the terminal holds is still current.
	 */
	public DalbeTorConfiguracaoData io_cfg_data;
}
