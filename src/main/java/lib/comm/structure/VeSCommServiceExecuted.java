package lib.comm.structure;

import java.io.Serializable;

import lib.VeSUtil;

/**
 * Resultado da execução de um serviço: o objeto retornado ou a exceção ocorrida, devolvido ao
 * endereço (cliente) que pediu a execução.
 */
public class VeSCommServiceExecuted implements Serializable {
	private static final long serialVersionUID = -2640180520935374527L;

	/**
	 * Endereços de quem pediu a execução, copiados do pedido; o primeiro é o cliente que recebe o resultado.
	 */
	public final String[] is_address;

	/**
	 * Serviço executado.
	 */
	public final VeSCommService io_service;

	/**
	 * Objeto resultante da execução do serviço.
	 */
	public final Serializable io_executed;

	/**
	 * Exceção ocorrida na execução, null quando executado com sucesso.
	 */
	public final Exception io_exception;

	/**
	 * Cria o resultado de um serviço executado com sucesso.
	 * @param ao_executing Pedido de execução atendido
	 * @param ao_executed Objeto resultante
	 */
	public VeSCommServiceExecuted(VeSCommServiceExecuting ao_executing, Serializable ao_executed) {
		// The address array is the request's own instance, not a copy. Changing either one shows
		// in both.
		this(ao_executing.is_address, ao_executing.io_service, ao_executed, null);
	}

	/**
	 * Cria o resultado de um serviço cuja execução falhou.
	 * @param ao_executing Pedido de execução
	 * @param ao_exception Exceção ocorrida
	 */
	public VeSCommServiceExecuted(VeSCommServiceExecuting ao_executing, Exception ao_exception) {
		this(ao_executing.is_address, ao_executing.io_service, null, ao_exception);
	}

	/**
	 * Anexa uma exceção a um resultado já recebido (ex.: falha ao entregá-lo).
	 * @param ao_executed Resultado
	 * @param ao_exception Exceção ocorrida
	 */
	public VeSCommServiceExecuted(VeSCommServiceExecuted ao_executed, Exception ao_exception) {
		// Keeps the original result object; the new exception replaces any earlier one.
		this(ao_executed.is_address, ao_executed.io_service, ao_executed.io_executed, ao_exception);
	}

	private VeSCommServiceExecuted(String[] as_address, VeSCommService ao_service, Serializable ao_executed, Exception ao_exception) {
		this.is_address = as_address;
		this.io_service = ao_service;
		this.io_executed = ao_executed;
		this.io_exception = ao_exception;
	}

	@Override public String toString() {
		// io_service must not be null because is_service is read unconditionally. A null address
		// prints as "null".
		return this.getClass().getName()+
			"\n"+"Service: "+this.io_service.is_service+
			"\n"+"Address: "+(this.is_address==null ? null : VeSUtil.ArrayToString(this.is_address, ", "))+
			"\n"+"Object: "+this.io_executed+
			(this.io_exception==null ? "" : "\n"+"Exception: "+this.io_exception.getMessage());
	}
}
