package lib.file;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Arquivo jar da aplicação, de onde se extraem arquivos (bibliotecas nativas, certificados).
 */
public class VBIFileJar extends JarFile {

	/** Entrada não encontrada no jar. */
	public static final class VBIFileJarEntryNotFoundException extends VBIFile.VBIFileException {
		VBIFileJarEntryNotFoundException(final String as_message) {
			super(as_message);
		}
	}

	/**
	 * @param as_filename Caminho do jar.
	 * @param ab_verify Conferir a assinatura do jar.
	 */
	public VBIFileJar(final String as_filename, final boolean ab_verify) throws IOException {
		super(as_filename, ab_verify);
	}

	/**
	 * Extrai a entrada para o diretório corrente, com o nome depois da última "/" (ex.:
	 * "VBI/comm/mac/librxtxSerial.jnilib" grava "librxtxSerial.jnilib"), substituindo o arquivo
	 * existente.
	 * @param as_entry Nome da entrada no jar.
	 */
	public final void FileExtract(final String as_entry)
			throws VBIFileJarEntryNotFoundException, VBIFile.VBIFileFileNotFoundException, VBIFile.VBIFileInputOutputException {
		final JarEntry lo_entry = getJarEntry(as_entry);
		if (lo_entry == null)
			throw new VBIFileJarEntryNotFoundException("Entry \"" + as_entry + "\" not found in " + getName());

		// The output name is the text after the last '/', written in the current directory; a name
		// with no '/' is kept whole, since lastIndexOf gives -1. Both streams close on every path,
		// errors included.
		try (InputStream lo_input = getInputStream(lo_entry);
				OutputStream lo_output = new FileOutputStream(as_entry.substring(as_entry.lastIndexOf('/') + 1))) {
			lo_input.transferTo(lo_output);
		} catch (final FileNotFoundException ex) {
			throw new VBIFile.VBIFileFileNotFoundException(ex);
		} catch (final IOException ex) {
			throw new VBIFile.VBIFileInputOutputException("Entry \"" + as_entry + "\" not extracted", ex);
		}
	}
}
