/*
 * Checks VeSUtil conversions with fixed values: hexadecimal to and from bytes, packed BCD to and
 * from numbers, and object serialization with and without compression.
 */
package lib;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class VeSUtilTest {
	@Test
	void hexaAndBcd() {
		assertEquals("1FA000", VeSUtil.ByteToHexa(new byte[] {0x1F, (byte) 0xA0, 0}));
		// Lower- and upper-case hex digits give the same bytes, from a String or from its bytes.
		assertArrayEquals(new byte[] {0x1F, (byte) 0xA0}, VeSUtil.HexaToByte("1fA0"));
		assertArrayEquals(new byte[] {0x1F, (byte) 0xA0}, VeSUtil.HexaToByte("1FA0".getBytes()));
		// The pair (1, 2) yields only the byte at index 1, A0.
		assertEquals("A0", VeSUtil.ByteToHexa(new byte[] {0x1F, (byte) 0xA0, 0}, 1, 2));
		assertEquals("4142", VeSUtil.StringToHexa("AB"));
		// 1234 asked for in 3 bytes gets a leading zero byte; with no length given, 5 takes one
		// byte.
		assertArrayEquals(new byte[] {0x00, 0x12, 0x34}, VeSUtil.IntToBcd(1234, 3));
		assertArrayEquals(new byte[] {0x05}, VeSUtil.IntToBcd(5));
		assertEquals(1234, VeSUtil.BcdToInt(new byte[] {0x12, 0x34}));
		// As with ByteToHexa, (1, 2) reads only index 1, so the result is 34.
		assertEquals(34L, VeSUtil.BcdToLong(new byte[] {0x12, 0x34, 0x56}, 1, 2));
		// Eleven digits need six bytes with a leading 0 nibble and exceed the int range, so the
		// long form is used.
		assertEquals(12345678901L, VeSUtil.BcdToLong(new byte[] {0x01, 0x23, 0x45, 0x67, (byte) 0x89, 0x01}));
	}

	@Test
	void compressedObjectRoundTrip() throws Exception {
		ArrayList<String> lo_object = new ArrayList<String>(Arrays.asList("V$Pague", "x".repeat(2000)));
		byte[] lh_plain = VeSUtil.ObjectToByte(lo_object, false);
		byte[] lh_compressed = VeSUtil.ObjectToByte(lo_object, true);
		// The 2000 repeated characters compress, so the two lengths differ.
		assertNotEquals(lh_plain.length, lh_compressed.length);
		// Each form is read back with the same flag it was written with, from an array or from a
		// stream.
		assertEquals(lo_object, VeSUtil.ByteToObject(lh_compressed, true));
		assertEquals(lo_object, VeSUtil.ByteToObject(lh_plain, false));
		assertEquals(lo_object, VeSUtil.StreamToObject(new ByteArrayInputStream(lh_compressed), true));
	}
}
