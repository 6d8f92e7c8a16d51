package dalbetor.structure;

import java.io.Serializable;

import lib.type.VBIDatetime;
import lib.type.VeSInteger;

/**
 * Files exchanged with the server in chunks: application updates sent to the terminal and log
 * files the server asks for.
 */
public final class DalbeTorUpdate implements Serializable
{
	private static final long serialVersionUID = -3624717063624171209L;

	public ResourceToUpdate io_resources[];

	/**
	 * One file, or one chunk of it: in_resource_position is where the next chunk starts and equals
	 * in_resource_total_size once all was sent; -1 means not started. With ib_only_verify set the
	 * receiver only answers the file's size, date and MD5.
	 */
	public final class ResourceToUpdate implements Serializable
	{
		private static final long serialVersionUID = 5148852440236315807L;

		public final String      is_resource_path,
		                         is_resource_version;
		public final VBIDatetime id_resource_modified;
		public final VeSInteger  in_resource_total_size,
		                         in_resource_position,
		                         in_resource_type;
		public final byte        ih_resource_data[],
		                         ih_resource_md5[];
		public final boolean     ib_only_verify;
		public final String      is_terminal_endereco[];

		/**
		 * Being an inner class, it is created through a DalbeTorUpdate instance (update.new
		 * ResourceToUpdate(...)), and serializing it writes that instance too. The three Number
		 * arguments must not be null. Each is kept as a VeSInteger of its longValue, so 2.7
		 * becomes 2.
		 */
		public ResourceToUpdate(String as_resource_path, String as_resource_version, VBIDatetime ad_resource_modified, Number an_resource_total_size, Number an_resource_position, byte[] ah_resource_data, Number an_resource_type, boolean ab_only_verify, byte[] ah_resource_md5, String[] as_terminal_endereco)
		{
			is_resource_path       = as_resource_path;
			is_resource_version    = as_resource_version;
			id_resource_modified   = ad_resource_modified;
			in_resource_total_size = new VeSInteger(an_resource_total_size.longValue());
			in_resource_position   = new VeSInteger(an_resource_position.longValue());
			// Stored as given, not copied: later changes to the caller's array show here.
			ih_resource_data       = ah_resource_data;
			in_resource_type       = new VeSInteger(an_resource_type.longValue());
			ib_only_verify         = ab_only_verify;
			ih_resource_md5        = ah_resource_md5;
			is_terminal_endereco   = as_terminal_endereco;
		}
	}
}
