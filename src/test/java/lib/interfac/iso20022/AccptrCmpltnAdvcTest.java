/*
 * Fills an acceptor completion advice field by field and writes its XML into a buffer. One
 * VBIInterfaceISO20022 instance frames it and a second one unpacks it. The received XML is then
 * parsed and each value checked. The two interface instances share only the buffer, so the read
 * side depends on nothing kept by the sending side.
 */
package lib.interfac.iso20022;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import lib.interfac.VBIInterfaceISO20022;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;

/** Um aviso de conclusão do aceitante montado, levado pela interface ISO 20022 e lido de volta. */
class AccptrCmpltnAdvcTest {

	@Test
	void MontaEnviaELe() throws Exception {
		AccptrCmpltnAdvc lo_aviso = new AccptrCmpltnAdvc();
		// Hdr and the other nested types are inner classes, so each needs its enclosing instance
		// through the outer.new form.
		lo_aviso.Hdr = lo_aviso.new Hdr();
		lo_aviso.Hdr.MsgFctn = "CMPV";
		lo_aviso.Hdr.InitgPty = lo_aviso.Hdr.new InitgPty();
		lo_aviso.Hdr.InitgPty.Id = "POI-0001";
		lo_aviso.CmpltnAdvc = lo_aviso.new CmpltnAdvc();
		lo_aviso.CmpltnAdvc.Tx = lo_aviso.CmpltnAdvc.new Tx();
		lo_aviso.CmpltnAdvc.Tx.TxId = lo_aviso.CmpltnAdvc.Tx.new TxId();
		lo_aviso.CmpltnAdvc.Tx.TxId.TxDtTm = new VBIDatetime("2024-05-17T10:20:30", "yyyy-MM-dd'T'HH:mm:ss");
		lo_aviso.CmpltnAdvc.Tx.TxId.TxRef = new VeSInteger(4711);
		lo_aviso.CmpltnAdvc.Tx.TxDtls = lo_aviso.CmpltnAdvc.Tx.new TxDtls();
		lo_aviso.CmpltnAdvc.Tx.TxDtls.Ccy = new VeSInteger(986);
		lo_aviso.CmpltnAdvc.Tx.TxDtls.TtlAmt = new VeSInteger(1500);

		// A message longer than the 4096 bytes allocated makes put throw BufferOverflowException.
		ByteBuffer lo_buffer = ByteBuffer.allocate(4096);
		lo_buffer.put(lo_aviso.ToXml());
		VBIInterfaceISO20022 lo_envio = new VBIInterfaceISO20022("TESTE");
		lo_envio.MensagemMontar(lo_buffer);
		// MensagemMontar lê o que foi escrito (para ih_xml); o mesmo buffer volta ao início para a recepção.
		lo_buffer.rewind();
		VBIInterfaceISO20022 lo_recebida = new VBIInterfaceISO20022("TESTE");
		lo_recebida.MensagemDesmontar(lo_buffer);

		AccptrCmpltnAdvc lo_lido = new AccptrCmpltnAdvc(new String(lo_recebida.ih_xml, StandardCharsets.UTF_8));
		assertEquals("CMPV", lo_lido.Hdr.MsgFctn);
		assertEquals("POI-0001", lo_lido.Hdr.InitgPty.Id);
		// Comparing to the second keeps the check independent of how the date and time are laid
		// out in the XML.
		assertEquals("20240517102030", lo_lido.CmpltnAdvc.Tx.TxId.TxDtTm.toString("yyyyMMddHHmmss"));
		assertEquals(4711, lo_lido.CmpltnAdvc.Tx.TxId.TxRef.intValue());
		assertEquals(986, lo_lido.CmpltnAdvc.Tx.TxDtls.Ccy.intValue());
		assertEquals(1500, lo_lido.CmpltnAdvc.Tx.TxDtls.TtlAmt.intValue());
	}
}
