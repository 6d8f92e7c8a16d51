/*
 * Checks that DalbeTorVersao keeps the given name and reports 4.2.12 as the running version, and
 * that AboutGet returns the history of the running version or of a named earlier one.
 */
package dalbetor.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DalbeTorVersaoTest {

	@Test
	void NameAndNewestVersion() {
		final DalbeTorVersao lo_versao = new DalbeTorVersao("V$PagueClient");

		assertEquals("V$PagueClient", lo_versao.is_name);
		assertEquals("4.2.12", lo_versao.io_version.toString());
		// The history entry of the running version.
		assertTrue(lo_versao.io_version.AboutGet().contains("4.2.12"));
		assertTrue(lo_versao.io_version.AboutGet("3.1.0").contains("Elavon"));
	}
}
