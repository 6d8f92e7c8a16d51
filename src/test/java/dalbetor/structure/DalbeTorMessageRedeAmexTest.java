/*
 * Checks lookups in the Amex network message table by message number and by receive code. It also
 * checks the undefined message returned for an empty slot, a number past the table, a code with no
 * entry, and an identifier with no registered table.
 */
package dalbetor.structure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import dalbetor.structure.DalbeTorMessageRede.RedeMessage;
import lib.type.VeSInteger;

class DalbeTorMessageRedeAmexTest {
	@Test
	void lookupByNumber() {
		RedeMessage lo_message = DalbeTorMessageRedeAmex.REDE_MESSAGE_GET(77);
		assertEquals("77", lo_message.is_B039_send);
		assertEquals("Transação pendente de confirmação", lo_message.is_comment);
		assertEquals(new VeSInteger(77), lo_message.in_number);
		assertEquals(DalbeTorMessageRedeAmex.IDENTIFIER, lo_message.is_identifier);
		// an empty slot and a number past the table give the undefined message, without codes
		RedeMessage lo_undefined = DalbeTorMessageRedeAmex.REDE_MESSAGE_GET(5);
		assertNull(lo_undefined.is_B039_send);
		assertEquals(new VeSInteger(5), lo_undefined.in_number);
		// Slot 5 is empty and 5000 lies past the table; both give the same undefined text.
		assertEquals(lo_undefined.is_text, DalbeTorMessageRedeAmex.REDE_MESSAGE_GET(5000).is_text);
		assertEquals("Transação aprovada.", DalbeTorMessageRedeAmex.MESSAGE_GET(0).toString());
	}

	@Test
	void lookupByReceiveCode() {
		RedeMessage lo_message = DalbeTorMessageRedeAmex.REDE_MESSAGE_GET("00");
		assertEquals(new VeSInteger(0), lo_message.in_number);
		assertEquals("Transação aprovada.", lo_message.is_comment);
		// Found by receive code 00, this entry has no send code.
		assertNull(lo_message.is_B039_send);
		// code 09 has no receive code in this table, so it is not found
		RedeMessage lo_unknown = DalbeTorMessageRedeAmex.REDE_MESSAGE_GET("09");
		// The unknown code is kept in is_B039_receive while the number stays null. The text is the
		// same undefined text as for slot 5.
		assertNull(lo_unknown.in_number);
		assertEquals("09", lo_unknown.is_B039_receive);
		assertEquals(DalbeTorMessageRedeAmex.REDE_MESSAGE_GET(5).is_text, lo_unknown.is_text);
	}

	@Test
	void unregisteredIdentifier() {
		// An unregistered identifier still yields a message object rather than null, by number and
		// by code, with no number set in either case.
		RedeMessage lo_message = DalbeTorMessageRede.REDE_MESSAGE_GET("V&SPagueNaoExiste", 0);
		assertNull(lo_message.in_number);
		assertEquals(DalbeTorMessageRede.REDE_MESSAGE_GET("V&SPagueNaoExiste", "00").is_text, lo_message.is_text);
		assertNull(DalbeTorMessageRede.REDE_MESSAGE_GET("V&SPagueNaoExiste", "00").in_number);
	}
}
