package lib.interfac;

import java.nio.ByteBuffer;

import lib.trace.VeSTrace;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;

/**
 *
 * Classe mãe para manipular o formato das mensagens das redes e VeS
 */
public abstract class VBIInterfaceISO implements Cloneable
{
	protected final String         is_rede;
	protected       VeSInteger     in_mensagem_tamanho;
	protected       String         is_trace;
	protected final VeSTrace       io_trace;

	/* Construtor:                                                            */
	public VBIInterfaceISO(String as_rede)
	{
		this.in_mensagem_tamanho = null;
		this.is_trace            = null;
		this.is_rede             = as_rede;
		// Trace file name carries the network and the creation time to the second. The
		// configuration starts with tracing inactive.
		this.io_trace            = new VeSTrace(
			"<VeSTraceConfiguration>" +
				"<is_filename>VBITrace_ISO_"+as_rede+"_"+new VBIDatetime().toString("yyyyMMddHHmmss")+"</is_filename>" +
				"<ib_append>true</ib_append>" +
				"<in_file_size_maximum>4096</in_file_size_maximum>" +
				"<ib_active>false</ib_active>" +
			"</VeSTraceConfiguration>"
		);
	}

	/* Reseta os valores internos da instância                                */
	public void Reset()
	{
		this.in_mensagem_tamanho = null;
		// Reset leaves is_trace empty rather than null, so later += appends start clean.
		this.is_trace            = "";
	}
	/* Retorna o tamanho da mensagem                                          */
	public final VeSInteger MensagemTamanhoGet()
	{
		return this.in_mensagem_tamanho;
	}
	/* Formatador de mensagem (mensaagem -> buffer)                           */
	abstract public void MensagemMontar(ByteBuffer ah_buffer) throws VBIInterfaceException;
	/* Desformatador de mensagem (buffer -> mensaagem)                        */
	abstract public void MensagemDesmontar(ByteBuffer ah_buffer) throws VBIInterfaceException, VBIInterfaceUnderflowException, VeSInterfaceSizeInvalidException;
	// Método para dar um clone de si.
	public final Object clone()
	{
		try
		{
			// Shallow copy: the clone shares io_trace and any arrays with the original.
			return super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			// The class implements Cloneable, so this catch is not expected to run.
			throw new InternalError("Fault clonning object (" + this + "): " + ex);
		}
	}
}
