/*
 * Moves an XML message as raw bytes between a ByteBuffer and the public ih_xml field, without
 * parsing any of it. MensagemMontar takes the bytes already written to the buffer, records their
 * count as the message size and copies them out. MensagemDesmontar copies whatever is left in the
 * buffer. Both keep a text copy in is_trace and send it to io_trace.
 */
package lib.interfac;

import java.nio.ByteBuffer;

import lib.type.VeSInteger;

public final class VBIInterfaceISO20022 extends VBIInterfaceISO implements Cloneable
{
	public byte[] ih_xml;

	/* Construtor:                                                            */
	public VBIInterfaceISO20022(String as_rede)
	{
		super(as_rede);
	}
	/* Formatador da interface XML (buffer -> mensagem)                       */
	public final void MensagemMontar(ByteBuffer ah_buffer) throws VBIInterfaceException
	{
		// Corrige o tamanho da mensagem montanda:
		this.in_mensagem_tamanho = new VeSInteger(ah_buffer.position());

		// Size taken before flip: flip sets limit to this position and position to 0, so get reads
		// back exactly the bytes written, e.g. 120 written gives 120 read.
		byte[] lh_buffer = new byte[ah_buffer.position()];
		ah_buffer.flip();
		ah_buffer.get(lh_buffer);
		ih_xml     = lh_buffer;
		this.is_trace = "XML: " + new String(lh_buffer);

		io_trace.Trace("-- Montando Mensagem --", this.is_trace.getBytes());
	}
	/* Desformatador da interface XML (buffer -> mensagem)                    */
	public final void MensagemDesmontar(ByteBuffer ah_buffer) throws VBIInterfaceException
	{
		// An empty buffer throws here rather than storing a zero-length array.
		if (ah_buffer.remaining() == 0) throw new VBIInterfaceUnderflowException("Buffer empty", 160001);

		byte[] lh_byte = new byte[ah_buffer.remaining()];
		ah_buffer.get(lh_byte);
		this.ih_xml     = lh_byte;
		this.is_trace = new String(this.ih_xml);

		io_trace.Trace("-- Desmontando Mensagem --", this.is_trace.getBytes());
	}
}
