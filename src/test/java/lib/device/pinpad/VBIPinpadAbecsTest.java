package lib.device.pinpad;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HexFormat;
import java.util.Map;

import org.junit.jupiter.api.Test;

class VBIPinpadAbecsTest {

	private static final HexFormat HEX = HexFormat.of().withUpperCase();

	@Test
	void PacoteLevaSynEtbECrc() throws Exception {
		// SYN "OPN000" ETB e o CRC-16 CCITT (1021h, início 0) de "OPN000" + ETB: 775Eh.
		byte[] lh_pacote = VBIPinpadAbecs.PacoteMontar("OPN000".getBytes());
		assertEquals("164F504E30303017775E", HEX.formatHex(lh_pacote));
		assertArrayEquals("OPN000".getBytes(), VBIPinpadAbecs.PacoteDesmontar(lh_pacote));
	}

	@Test
	void RespostaComTagsEConferenciaDoCrc() throws Exception {
		// Tags de resposta: 8001 (número de série, texto) e 804F (tipo do cartão, número).
		byte[] lh_pacote = VBIPinpadAbecs.PacoteMontar(HEX.parseHex("80010003414243804F00023033"));
		Map<String, String> lo_tags = VBIPinpadAbecs.Desmontar(VBIPinpadAbecs.PacoteDesmontar(lh_pacote));
		assertEquals("ABC", lo_tags.get(VBIPinpadAbecs.PP_SERNUM));
		assertEquals("03", lo_tags.get(VBIPinpadAbecs.PP_CARDTYPE));

		lh_pacote[3] ^= 0x01;
		assertThrows(VeSPinpadCompartilhado.VeSPinpadCompartilhadoCommunicationErrorException.class, () -> VBIPinpadAbecs.PacoteDesmontar(lh_pacote));
	}

	@Test
	void TagBinariaVoltaNoDecimalEscrito() {
		// The timeout 30 goes as the byte 1Eh and the minimum of 16 digits as 10h; both read back as written.
		Map<String, String> lo_tags = Map.of(VBIPinpadAbecs.SPE_TIMEOUT, "30", VBIPinpadAbecs.SPE_MINDIG, "16");
		assertEquals(lo_tags, VBIPinpadAbecs.Desmontar(HEX.parseHex(VBIPinpadAbecs.Montar(lo_tags))));
		assertEquals(lo_tags, VBIPINPadAbecsTags.Desmontar(HEX.parseHex(VBIPINPadAbecsTags.Montar(lo_tags))));
	}

	@Test
	void TagNumericaVariavelSemPreencherAteOMaximo() {
		// A list of two application indexes (N..400) goes as its 4 digits, not padded to 400.
		assertEquals("0012000430313032", VBIPinpadAbecs.Montar(Map.of(VBIPinpadAbecs.SPE_AIDLIST, "0102")));
		assertEquals("0012000430313032", VBIPINPadAbecsTags.Montar(Map.of(VBIPINPadAbecsTags.SPE_AIDLIST, "0102")));
	}

	@Test
	void TagsDeMoedaMascaraEChavePublicaEnviadas() {
		// The currency 986, the PAN mask 0604 and the public key's exponent 010001h go in the request; the
		// device type 8060, declared in the other copy too, is read from a reply.
		assertEquals("00220003393836", VBIPinpadAbecs.Montar(Map.of(VBIPinpadAbecs.SPE_TRNCURR, "986")));
		assertEquals("0023000430363034", VBIPinpadAbecs.Montar(Map.of(VBIPinpadAbecs.SPE_PANMASK, "0604")));
		assertEquals("00250003010001", HEX.formatHex(VBIPinpadAbecs.ByteMontar(Map.of(VBIPinpadAbecs.SPE_PBKEXP, HEX.parseHex("010001")))));
		assertEquals(Map.of(VBIPINPadAbecsTags.PP_DEVTYPE, "01"), VBIPINPadAbecsTags.Desmontar(HEX.parseHex("806000023031")));
	}
}
