/*
 * Base class that holds one message as 129 byte-array slots, each with a loaded flag, plus a size
 * and a trace text. Subclasses fill or read these slots in MensagemMontar and MensagemDesmontar.
 * The trace configuration sets ib_active to false.
 */
package lib.interfac;

import java.nio.ByteBuffer;

import lib.trace.VeSTrace;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;

/**
 *
 * Classe mãe para manipular o formato das mensagens das redes e VeS
 */
public abstract class VeSInterfaceAbstract implements Cloneable
{
	protected       String     is_trace;
	protected final VeSTrace   io_trace;
	public    final VeSInterfaceBits   io_ISO;
	/**
	 * 129 entries, so bit numbers 1 to 128 can be used directly as indexes, with slot 0 also
	 * present.
	 */
	public          boolean[]          ib_bits_carregado;
	/**
	 * Stays null until a subclass sets it; Reset sets it back to null.
	 */
	public          VeSInteger in_tamanho_mensagem;
	public          byte[][]           ih_bits;

	/* Construtor:                                                            */
	public VeSInterfaceAbstract(String as_rede, VeSInterfaceBits ao_bits)
	{
		this.is_trace              = "";
		this.ib_bits_carregado     = new boolean[129];
		this.in_tamanho_mensagem   = null;
		this.ih_bits               = new byte[129][];
		this.io_ISO                = ao_bits;

		/* Obtem os parâmetros da trilha:                                     */
		this.io_trace = new VeSTrace(
			"<VeSTraceConfiguration>" +
				"<is_filename>VeSTrace_ISO8583_"+as_rede+"_"+new VBIDatetime().toString("yyyyMMddHHmmss")+"</is_filename>" +
				"<ib_append>true</ib_append>" +
				"<in_file_size_maximum>4096</in_file_size_maximum>" +
				"<ib_active>false</ib_active>" +
				"</VeSTraceConfiguration>"
		);
	}
	/* Reseta todos os parâmetros:                                            */
	public final void Reset()
	{
		// Reset allocates new arrays rather than clearing the old ones, so a clone, which shares
		// them, keeps the old contents.
		this.ib_bits_carregado   = new boolean[129];
		this.in_tamanho_mensagem = null;
		this.ih_bits             = new byte[129][];
		this.is_trace            = "";

		return ;
	}
	/* Formata ou desformata (buffer8583 -> mensaagem)                        */
	abstract public void MensagemMontar(ByteBuffer ao_buffer) throws VBIInterfaceException;
	abstract public void MensagemDesmontar(ByteBuffer ao_buffer) throws VBIInterfaceException, VBIInterfaceUnderflowException, VeSInterfaceSizeInvalidException;
	// Método para dar um clone de si.
	public final Object clone()
	{
		try
		{
			// Object.clone copies fields only: the clone shares ih_bits, ib_bits_carregado and
			// io_ISO with this object.
			return super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			// The class implements Cloneable, so this catch exists only because the exception is
			// checked.
			throw new InternalError("Clonetion error of object (" + this + "): " + ex.getMessage());
		}
	}
}
