package lib.security;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Criptografia e resumos (JDK: javax.crypto / java.security).
 */
public final class VBISecurity {

	/** Modo de cifra (nome do modo no JCE). */
	public enum CIPHER_MODE { ECB, CBC }

	/** Preenchimento (nome do preenchimento no JCE). */
	public enum PADDING { NoPadding }

	private VBISecurity() {
	}

	/**
	 * MD5 do conteúdo de um arquivo.
	 * @param as_filename Nome do arquivo.
	 */
	public static final byte[] MD5Compute(final String as_filename) throws VBISecurityException {
		try {
			// The whole file is read into memory at once.
			return DigestCompute("MD5", Files.readAllBytes(Paths.get(as_filename)));
		} catch (final IOException ex) {
			throw new VBISecurityException("MD5 of \"" + as_filename + "\" not computed", ex);
		}
	}

	/** SHA-1 dos dados. */
	public static final byte[] SHA1Compute(final byte[] ah_data) throws VBISecurityException {
		return DigestCompute("SHA-1", ah_data);
	}

	private static final byte[] DigestCompute(final String as_algorithm, final byte[] ah_data) throws VBISecurityException {
		try {
			return MessageDigest.getInstance(as_algorithm).digest(ah_data);
		} catch (final GeneralSecurityException ex) {
			throw new VBISecurityException(as_algorithm + " not computed", ex);
		}
	}

	/**
	 * CRC-16 CCITT (polinômio 0x1021, valor inicial 0x0000), em 2 bytes (mais significativo
	 * primeiro), como o PIN-pad ABECS confere os arquivos de multimídia.
	 */
	public static final byte[] CRC16Compute(final byte[] ah_data) {
		int ln_crc = 0;
		for (final byte lh_byte : ah_data) {
			// The register is not masked to 16 bits. Higher bits only move further up and never
			// feed back, and the byte casts below keep the low 16.
			ln_crc ^= (lh_byte & 0xFF) << 8;
			for (int ln_bit = 0; ln_bit < 8; ln_bit++)
				ln_crc = (ln_crc & 0x8000) != 0 ? (ln_crc << 1) ^ 0x1021 : ln_crc << 1;
		}
		// Empty input gives {0, 0}; the text "123456789" gives 0x31C3.
		return new byte[] {(byte) (ln_crc >> 8), (byte) ln_crc};
	}

	/**
	 * Decifra com Triple DES (DESede). Chave de 16 bytes (K1K2) é usada como K1K2K1; no modo CBC
	 * o vetor inicial é zero.
	 * @param ah_key Chave de 16 ou 24 bytes.
	 * @param ah_data Dados cifrados.
	 * @param ao_mode Modo de cifra.
	 * @param ao_padding Preenchimento.
	 */
	public static final byte[] TripleDESDecrypt(final byte[] ah_key, final byte[] ah_data, final CIPHER_MODE ao_mode, final PADDING ao_padding)
			throws VBISecurityException {
		try {
			byte[] lh_key = ah_key;
			// K1K2 becomes K1K2K1: bytes 0..15, then bytes 0..7 again in positions 16..23. Keys of
			// other lengths go to the key spec unchanged.
			if (ah_key != null && ah_key.length == 16) {
				lh_key = new byte[24];
				System.arraycopy(ah_key, 0, lh_key, 0, 16);
				System.arraycopy(ah_key, 0, lh_key, 16, 8);
			}

			final Cipher lo_cipher = Cipher.getInstance("DESede/" + ao_mode.name() + "/" + ao_padding.name());
			final SecretKey lo_key = SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(lh_key));
			// The IV is a zero vector of 8 bytes, the DES block size. ECB takes no IV.
			if (ao_mode == CIPHER_MODE.CBC)
				lo_cipher.init(Cipher.DECRYPT_MODE, lo_key, new IvParameterSpec(new byte[8]));
			else
				lo_cipher.init(Cipher.DECRYPT_MODE, lo_key);

			return lo_cipher.doFinal(ah_data);
		} catch (final GeneralSecurityException | RuntimeException ex) {
			// Runtime errors such as a null argument are wrapped too, so callers see only
			// VBISecurityException.
			throw new VBISecurityException("Triple DES decryption failed", ex);
		}
	}
}
