/*
 * Tests the trace configuration's round trip between its fields and XML. They check the values a
 * new VBITraceConfiguration is seeded with, the escaping of special characters, and that an empty
 * file name is rejected. They also check that an XML seed with ib_active true turns a VBITrace on,
 * and that VeSTraceConfiguration reads the XMLRoot-wrapped form with its own size element.
 */
package lib.trace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VBITraceConfigurationTest {

	@Test
	void XmlWrittenAndReadBack() throws Exception {
		// Seed with presentation attributes, as VBITrace ships it.
		final VBITrace.VBITraceConfiguration lo_configuration = new VBITrace.VBITraceConfiguration();
		assertEquals("VBITrace", lo_configuration.is_filename);
		assertEquals(4096L, lo_configuration.in_filesize_maximum);

		// The angle brackets and ampersand check that XmlGet escapes the value and that the XML
		// constructor unescapes it back to the same text.
		lo_configuration.is_filename = "Trace <A&B>";
		lo_configuration.in_filesize_maximum = 2048L;
		final String ls_xml = lo_configuration.XmlGet();
		assertTrue(ls_xml.startsWith("<VBITraceConfiguration>"), ls_xml);
		assertTrue(ls_xml.contains("label=\"File Name\""), ls_xml);

		final VBITrace.VBITraceConfiguration lo_read = new VBITrace.VBITraceConfiguration(ls_xml);
		assertEquals("Trace <A&B>", lo_read.is_filename);
		assertEquals(2048L, lo_read.in_filesize_maximum);

		// An empty is_filename element is rejected with IllegalArgumentException rather than read
		// as an empty name.
		assertThrows(IllegalArgumentException.class, () -> new VBITrace.VBITraceConfiguration("<VBITraceConfiguration><is_filename></is_filename></VBITraceConfiguration>"));
	}

	@Test
	void SeedValuesAreNotOverwrittenByFieldDefaults() throws Exception {
		assertEquals(Boolean.FALSE, new VBITrace.VBITraceConfiguration().ib_append);
	}

	@Test
	void ActiveSeedEnablesTrace(@TempDir final Path ao_dir) {
		final VBITrace lo_trace = new VBITrace("<VBITraceConfiguration><is_filename>" + ao_dir.resolve("T")
				+ "</is_filename><ib_active>true</ib_active></VBITraceConfiguration>");
		assertTrue(lo_trace.Enabled());
		// Turns the trace off so it stops writing into the temporary directory before JUnit
		// deletes it.
		lo_trace.Enable(false);
	}

	@Test
	void VeSTraceConfigurationReadsInheritedFieldsAndItsOwnSizeName() throws Exception {
		// The header/XMLRoot form VBIFile uses.
		final VeSTrace.VeSTraceConfiguration lo_configuration = new VeSTrace.VeSTraceConfiguration(
				"<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?><!--VBI XML File --><XMLRoot><VeSTraceConfiguration><is_filename>VBIFile</is_filename>"
						+ "<ib_append>false</ib_append><in_file_size_maximum>65536</in_file_size_maximum></VeSTraceConfiguration></XMLRoot>");
		assertEquals("VBIFile", lo_configuration.is_filename);
		// The in_file_size_maximum element also fills the inherited in_filesize_maximum field, so
		// both names hold 65536.
		assertEquals(65536L, lo_configuration.in_filesize_maximum);

		final VeSTrace.VeSTraceConfiguration lo_read = new VeSTrace.VeSTraceConfiguration(lo_configuration.XmlGet());
		assertEquals("VBIFile", lo_read.is_filename);
		assertEquals(65536L, lo_read.in_file_size_maximum);
	}
}
