package lib.emv;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HexFormat;
import java.util.Map;

import org.junit.jupiter.api.Test;

class VBIEmvTest {

	@Test
	void TagUnformatLeTagsDeUmDoisETresBytesEComprimentoLongo() {
		// 5A (1 byte), 9F02 (2 bytes), 5F30, DF8101 (3 bytes) e 70 com comprimento longo (81 03).
		Map<String, String> lo_tags = VBIEmv.TagUnformat(HexFormat.of().parseHex(
				"5A0841111111111111119F02060000000015005F30020201DF81010117708103010203"));
		// The long-form length 81 03 gives tag 70 three value bytes, the same as a short length of
		// 03.
		assertEquals("4111111111111111", lo_tags.get("5A"));
		assertEquals("000000001500", lo_tags.get("9F02"));
		assertEquals("0201", lo_tags.get("5F30"));
		assertEquals("17", lo_tags.get("DF8101"));
		assertEquals("010203", lo_tags.get("70"));
		// Exactly five entries show that no length or value byte was read as a further tag.
		assertEquals(5, lo_tags.size());
	}

	@Test
	void TagUnformatDevolveTagsLidasDeRespostaTruncada() {
		// A resposta acaba logo depois da tag 9F02, antes do seu comprimento.
		Map<String, String> lo_tags = VBIEmv.TagUnformat(HexFormat.of().parseHex("5A0841111111111111119F02"));
		assertEquals("4111111111111111", lo_tags.get("5A"));
		assertEquals(1, lo_tags.size());
	}
}
