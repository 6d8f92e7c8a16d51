package lib.security;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class VBISecurityTest {

	private static final HexFormat HEX = HexFormat.of();

	@Test
	void TripleDESDecryptPublishedVectors() throws Exception {
		// NIST SP 800-67 example: three keys, "The qufck brown fox jump".
		assertArrayEquals("The qufck brown fox jump".getBytes("US-ASCII"),
				VBISecurity.TripleDESDecrypt(HEX.parseHex("0123456789ABCDEF23456789ABCDEF01456789ABCDEF0123"),
						HEX.parseHex("A826FD8CE53B855FCCE21C8112256FE668D5C05DD9B6B900"), VBISecurity.CIPHER_MODE.ECB, VBISecurity.PADDING.NoPadding));

		// Double-length key K1K2 with K1 = K2 is single DES: FIPS 81 "Now is t" vector.
		assertArrayEquals(HEX.parseHex("4E6F772069732074"),
				VBISecurity.TripleDESDecrypt(HEX.parseHex("0123456789ABCDEF0123456789ABCDEF"),
						HEX.parseHex("3FA40E8A984D4815"), VBISecurity.CIPHER_MODE.ECB, VBISecurity.PADDING.NoPadding));
	}

	@Test
	void TripleDESDecryptErrors() {
		// Block not a multiple of 8 bytes without padding, and a key of the wrong size.
		assertThrows(VBISecurityException.class, () -> VBISecurity.TripleDESDecrypt(HEX.parseHex("0123456789ABCDEF0123456789ABCDEF"),
				new byte[5], VBISecurity.CIPHER_MODE.ECB, VBISecurity.PADDING.NoPadding));
		assertThrows(VBISecurityException.class, () -> VBISecurity.TripleDESDecrypt(new byte[5],
				new byte[8], VBISecurity.CIPHER_MODE.ECB, VBISecurity.PADDING.NoPadding));
	}
}
