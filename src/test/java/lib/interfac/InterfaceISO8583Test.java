/*
 * Checks that the two ISO 8583 classes pack and unpack the same message from one shared field
 * table. Bits builds that table, Carregar fills the flag and value arrays the classes expose, and
 * Montado trims a buffer to what was written, so each test compares bytes against an expected
 * array. The cases cover a message with both bitmaps, bit 65 alone, a variable field longer than
 * its maximum, and a buffer cut short.
 */
package lib.interfac;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

/** Mensagem 0200 com os bits 3, 4, 32 (LLVAR) e 70 (bitmap secundário), nas duas classes ISO 8583. */
class InterfaceISO8583Test {

	/**
	 * The 16 bitmap bytes are the primary B000000100000000, bits 1, 3, 4 and 32, and the secondary
	 * 0400000000000000, bit 70; then bit 3, bit 4, "11" as the length of bit 32, its 11 digits and
	 * bit 70, 54 bytes in all.
	 */
	private static final byte[] MENSAGEM = concat("0200".getBytes(), HexFormat.of().parseHex("B0000001000000000400000000000000"),
			"123456".getBytes(), "000000001000".getBytes(), "11".getBytes(), "12345678901".getBytes(), "999".getBytes());

	/**
	 * The 100-byte buffer fits every message here; longer parts would overflow it.
	 */
	private static byte[] concat(byte[]... ah_partes) {
		ByteBuffer lo = ByteBuffer.allocate(100);
		for (byte[] lh : ah_partes)
			lo.put(lh);
		return Arrays.copyOf(lo.array(), lo.position());
	}

	private static VeSInterfaceBits Bits() {
		// 129 slots so indexes 1 to 128 match bit numbers directly, with index 0 for the message
		// type.
		VeSInterfaceBits.Bit[] lo_bits = new VeSInterfaceBits.Bit[129];
		lo_bits[0] = new VeSInterfaceBits.Bit('f', 'n', 4, 4, 0);
		lo_bits[1] = new VeSInterfaceBits.Bit('f', 'h', 8, 16, 0);
		lo_bits[3] = new VeSInterfaceBits.Bit('f', 'n', 6, 6, 0);
		lo_bits[4] = new VeSInterfaceBits.Bit('f', 'n', 12, 12, 0);
		// Variable, at most 11 digits, with a 2-character length prefix, the "11" in MENSAGEM.
		lo_bits[32] = new VeSInterfaceBits.Bit('v', 'n', 0, 11, 2);
		lo_bits[65] = new VeSInterfaceBits.Bit('f', 'n', 3, 3, 0);
		lo_bits[70] = new VeSInterfaceBits.Bit('f', 'n', 3, 3, 0);
		return new VeSInterfaceBits("TESTE", lo_bits);
	}

	private static void Carregar(boolean[] ab_carregado, byte[][] ah_bits) {
		// Bit 1 is left unset: the classes add the secondary bitmap themselves when a bit above 64
		// is loaded.
		String[] ls_valores = { "0200", null, null, "123456", "000000001000" };
		for (int ln = 0; ln < ls_valores.length; ln++)
			if (ls_valores[ln] != null) {
				ab_carregado[ln] = true;
				ah_bits[ln] = ls_valores[ln].getBytes();
			}
		// Bits 32 and 70 lie beyond the five entries of the array above.
		ab_carregado[32] = ab_carregado[70] = true;
		ah_bits[32] = "12345678901".getBytes();
		ah_bits[70] = "999".getBytes();
	}

	private static byte[] Montado(ByteBuffer ao_buffer) {
		// The buffers are allocated at 512 bytes, so only up to position holds the message.
		return Arrays.copyOf(ao_buffer.array(), ao_buffer.position());
	}

	@Test
	void VBIInterfaceISO8583MontaEDesmonta() throws Exception {
		VBIInterfaceISO8583 lo_envio = new VBIInterfaceISO8583("TESTE", Bits());
		Carregar(lo_envio.ib_bits_carregado, lo_envio.ih_bits);
		ByteBuffer lo_buffer = ByteBuffer.allocate(512);
		lo_envio.MensagemMontar(lo_buffer);
		assertArrayEquals(MENSAGEM, Montado(lo_buffer));

		VBIInterfaceISO8583 lo_recebida = new VBIInterfaceISO8583("TESTE", Bits());
		lo_recebida.MensagemDesmontar(ByteBuffer.wrap(MENSAGEM));
		assertEquals("0200", new String(lo_recebida.ih_bits[0]));
		assertEquals("000000001000", new String(lo_recebida.ih_bits[4]));
		assertEquals("12345678901", new String(lo_recebida.ih_bits[32]));
		assertEquals("999", new String(lo_recebida.ih_bits[70]));
		// Unpacking marks bit 1 from the primary bitmap and leaves bit 2 unset.
		assertTrue(lo_recebida.ib_bits_carregado[1] && !lo_recebida.ib_bits_carregado[2]);
		// The size reported is the bytes consumed, 54.
		assertEquals(MENSAGEM.length, lo_recebida.MensagemTamanhoGet().intValue());
	}

	@Test
	void VeSInterfaceISO8583MontaEDesmonta() throws Exception {
		VeSInterfaceISO8583 lo_envio = new VeSInterfaceISO8583("TESTE", Bits());
		Carregar(lo_envio.ib_bits_carregado, lo_envio.ih_bits);
		ByteBuffer lo_buffer = ByteBuffer.allocate(512);
		lo_envio.MensagemMontar(lo_buffer);
		assertArrayEquals(MENSAGEM, Montado(lo_buffer));

		VeSInterfaceISO8583 lo_recebida = new VeSInterfaceISO8583("TESTE", Bits());
		lo_recebida.MensagemDesmontar(ByteBuffer.wrap(MENSAGEM));
		assertEquals("123456", new String(lo_recebida.ih_bits[3]));
		assertEquals("12345678901", new String(lo_recebida.ih_bits[32]));
		assertEquals("999", new String(lo_recebida.ih_bits[70]));
		assertEquals(MENSAGEM.length, lo_recebida.in_tamanho_mensagem.intValue());
	}

	@Test
	void Bit65SozinhoUsaBitmapSecundario() throws Exception {
		// Bits 3 e 65, nenhum acima do 65: o bitmap secundário vai junto e marca o 65.
		final byte[] lh_mensagem = concat("0200".getBytes(), HexFormat.of().parseHex("A0000000000000008000000000000000"), "123456".getBytes(), "999".getBytes());

		VBIInterfaceISO8583 lo_vbi = new VBIInterfaceISO8583("TESTE", Bits());
		lo_vbi.ib_bits_carregado[0] = lo_vbi.ib_bits_carregado[3] = lo_vbi.ib_bits_carregado[65] = true;
		lo_vbi.ih_bits[0] = "0200".getBytes();
		lo_vbi.ih_bits[3] = "123456".getBytes();
		lo_vbi.ih_bits[65] = "999".getBytes();
		ByteBuffer lo_buffer = ByteBuffer.allocate(512);
		lo_vbi.MensagemMontar(lo_buffer);
		assertArrayEquals(lh_mensagem, Montado(lo_buffer));

		// The same inputs through the other class must give identical bytes.
		VeSInterfaceISO8583 lo_ves = new VeSInterfaceISO8583("TESTE", Bits());
		lo_ves.ib_bits_carregado[0] = lo_ves.ib_bits_carregado[3] = lo_ves.ib_bits_carregado[65] = true;
		lo_ves.ih_bits[0] = "0200".getBytes();
		lo_ves.ih_bits[3] = "123456".getBytes();
		lo_ves.ih_bits[65] = "999".getBytes();
		lo_buffer = ByteBuffer.allocate(512);
		lo_ves.MensagemMontar(lo_buffer);
		assertArrayEquals(lh_mensagem, Montado(lo_buffer));
	}

	@Test
	void CampoBAcimaDoMaximoLevaOsBytesDoMaximo() throws Exception {
		// Bit 2 'B' (máximo 4 dígitos) com 6 dígitos: prefixo 04 e 2 bytes; o bit 3 seguinte é lido inteiro.
		final VeSInterfaceBits lo_bits = Bits();
		// Bits returns a new table on each call, so this change stays inside this test.
		lo_bits.Bits[2] = new VeSInterfaceBits.Bit('v', 'B', 0, 4, 1);
		VBIInterfaceISO8583 lo_envio = new VBIInterfaceISO8583("TESTE", lo_bits);
		lo_envio.ib_bits_carregado[0] = lo_envio.ib_bits_carregado[2] = lo_envio.ib_bits_carregado[3] = true;
		lo_envio.ih_bits[0] = "0200".getBytes();
		lo_envio.ih_bits[2] = lo_envio.ih_bits[3] = "123456".getBytes();
		ByteBuffer lo_buffer = ByteBuffer.allocate(512);
		lo_envio.MensagemMontar(lo_buffer);
		// 6000000000000000 sets only bits 2 and 3, so no secondary bitmap; 123456 is cut to its
		// first four digits, sent as the bytes 12h and 34h after the prefix 04.
		assertArrayEquals(concat("0200".getBytes(), HexFormat.of().parseHex("6000000000000000041234"), "123456".getBytes()), Montado(lo_buffer));

		VBIInterfaceISO8583 lo_recebida = new VBIInterfaceISO8583("TESTE", lo_bits);
		lo_recebida.MensagemDesmontar(ByteBuffer.wrap(Montado(lo_buffer)));
		// Bit 2 is read as exactly 2 bytes, so bit 3 starts in the right place.
		assertEquals("123456", new String(lo_recebida.ih_bits[3]));
	}

	@Test
	void BufferCurtoEhUnderflow() {
		// Corta a mensagem no meio do bit 32: o que falta é underflow (160002), não erro de formato.
		ByteBuffer lo_curto = ByteBuffer.wrap(Arrays.copyOf(MENSAGEM, 4 + 16 + 20));
		VBIInterfaceUnderflowException lo_ex = assertThrows(VBIInterfaceUnderflowException.class,
				() -> new VBIInterfaceISO8583("TESTE", Bits()).MensagemDesmontar(lo_curto));
		assertEquals(160002, lo_ex.in_code);
		assertThrows(VBIInterfaceUnderflowException.class,
				() -> new VeSInterfaceISO8583("TESTE", Bits()).MensagemDesmontar(ByteBuffer.wrap(Arrays.copyOf(MENSAGEM, 4 + 16 + 20))));
	}
}
