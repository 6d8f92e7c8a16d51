/*
 * Converts a packed byte buffer of tag records into a map from tag hex to value hex, and turns
 * such a map back into one uppercase string of tag, two-digit length and value.
 */
package dalbetor.common;

import java.util.Enumeration;
import java.util.Hashtable;

import lib.VeSUtil;
import lib.type.VeSNumber;

public final class DalbeTorUtilTricard extends DalbeTorUtil
{
	public static final Hashtable<String, String> TricardTagsDesformatar(byte[] ah_buffer)
	{
		Hashtable<String, String> ht_tags = new Hashtable<>();

		int ln_t_position = 0;
		int ln_t_size = 0;

		try
		{
			// Each entry: 3-byte tag, 2-byte size, then the value
			while ( ln_t_position < ah_buffer.length )
			{
				final String ls_tag = VeSUtil.ByteToHexa(ah_buffer, ln_t_position, ln_t_position + 3);
				ln_t_position += 3;
				// The two length bytes are turned into hex text and then parsed as decimal, so
				// bytes 00 12 mean 12 value bytes; a hex digit A–F makes parseInt throw
				// NumberFormatException, which is not caught here.
				ln_t_size = Integer.parseInt( VeSUtil.ByteToHexa(ah_buffer, ln_t_position, ln_t_position + 2) );
				ln_t_position += 2;

				final String ls_values = VeSUtil.ByteToHexa(ah_buffer, ln_t_position, ln_t_position + ln_t_size);
				ln_t_position += ln_t_size;

				ht_tags.put(ls_tag, ls_values);
			}
		}
		catch (final IndexOutOfBoundsException ex)
		{
			// A record that runs past the end stops the loop, and the tags read so far are still
			// returned.
			System.err.println("Conjunto de Tags incompleto.\r\n" + ah_buffer);
		}
		return ht_tags;
	}

	public static final String TricardTagsMontar(Hashtable<String, String> ao_tags_information)
	{
		String ls_tags_EMV = "";

		final Enumeration<String> ls_tags = ao_tags_information.keys();

		while (ls_tags.hasMoreElements() )
		{
			final String ls_tag = ls_tags.nextElement();
			if ( ao_tags_information.containsKey(ls_tag) )
			{
				// The length is the value's character count, so tag T1 with value abcd gives
				// T104abcd, uppercased to T104ABCD; the tag order follows the Hashtable's key
				// enumeration.
				ls_tags_EMV += ls_tag + VeSNumber.format(ao_tags_information.get(ls_tag).length(), "00") + ao_tags_information.get(ls_tag);
			}
		}
		return ls_tags_EMV.toUpperCase();
	}
}
