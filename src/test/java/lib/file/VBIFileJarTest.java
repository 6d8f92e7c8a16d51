/*
 * Builds a one-entry jar in a temporary directory, extracts that entry through VBIFileJar into the
 * current working directory, and checks both the copied bytes and the exception for an absent
 * entry.
 */
package lib.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VBIFileJarTest {

	@Test
	void FileExtract(@TempDir final Path ao_directory) throws Exception {
		// The nanoTime suffix keeps the name from matching a file left in the working directory by
		// an earlier run.
		final String ls_name = "VBIFileJarTest" + System.nanoTime() + ".txt";
		final Path lo_jar = ao_directory.resolve("application.jar");
		try (JarOutputStream lo_output = new JarOutputStream(new FileOutputStream(lo_jar.toFile()))) {
			lo_output.putNextEntry(new JarEntry("VBI/comm/test/" + ls_name));
			lo_output.write("native library".getBytes("US-ASCII"));
		}

		// The entry lands in the current directory under its own name.
		final Path lo_extracted = Paths.get(ls_name);
		try (VBIFileJar lo_file = new VBIFileJar(lo_jar.toString(), false)) {
			lo_file.FileExtract("VBI/comm/test/" + ls_name);
			assertEquals("native library", new String(Files.readAllBytes(lo_extracted), "US-ASCII"));

			assertThrows(VBIFileJar.VBIFileJarEntryNotFoundException.class, () -> lo_file.FileExtract("VBI/comm/test/missing.dll"));
		} finally {
			// Extraction writes outside the temporary directory, so the copy is deleted here even
			// when an assertion fails.
			Files.deleteIfExists(lo_extracted);
		}
	}
}
