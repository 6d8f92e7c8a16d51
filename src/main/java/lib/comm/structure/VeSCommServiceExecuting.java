package lib.comm.structure;

import java.io.Serializable;

import lib.VeSUtil;

/**
 * Esta classe representa o serviço que deverá ser executado e o objeto serializado como parâmetro de entrada.
 *
 * Um serviço identificado por um nome associado a um objeto Java serializado.
 */
public class VeSCommServiceExecuting implements Serializable {
	private static final long serialVersionUID = 2385852881737345599L;
	
	/**
	 * Máquinas destinos onde o serviço deve ser executado. Pode ser null.
	 */
	public final String[] is_address;
	
	/**
	 * Serviço executado (que define o tipo dos objetos).
	 */
	public final VeSCommService io_service;
	
	/**
	 * Objeto a ser usado como parâmetro de entrada para a execução do serviço (somente um).
	 */
	public Serializable io_executing;
	
	private VeSCommServiceExecuting() {
		// Passes a null service, which the central constructor always rejects with
		// IllegalArgumentException.
		this((Object) null, (VeSCommService) null, (Serializable) null);
	}
	
	/**
	 * Cria o objeto para informar um servi&ccedil;o que deve ser executado.
	 * @param ao_service Servi&ccedil;o a ser executado
	 * @param ao_executing Objeto a ser informado como par&acirc;metro de entrada no servi&ccedil;o
	 * @throws IllegalArgumentException Caso um dos par&acirc;metros esteja inv&aacute;lido
	 */
	public VeSCommServiceExecuting(VeSCommService ao_service, Serializable ao_executing) 
			throws IllegalArgumentException {
		this((Object) null, ao_service, ao_executing);
	}
	
	/**
	 * Cria o objeto para informar um servi&ccedil;o que deve ser executado.
	 * @param as_address Endere&ccedil;o de mensagens onde o servi&ccedil;o deve ser localizado
	 * @param ao_service Servi&ccedil;o a ser executado
	 * @param ao_executing Objeto a ser informado como par&acirc;metro de entrada no servi&ccedil;o
	 * @throws IllegalArgumentException Caso um dos par&acirc;metros esteja inv&aacute;lido
	 */
	public VeSCommServiceExecuting(String as_address, VeSCommService ao_service, Serializable ao_executing) 
			throws IllegalArgumentException {
		// A null address is wrapped as a one-element array, so it reaches the array check above.
		this(new String[] { as_address }, ao_service, ao_executing);
	}
	
	/**
	 * Cria o objeto para informar um servi&ccedil;o que deve ser executado.
	 * @param as_address Endere&ccedil;os de mensagens onde o servi&ccedil;o deve ser localizado
	 * @param ao_service Servi&ccedil;o a ser executado
	 * @param ao_executing Objeto a ser informado como par&acirc;metro de entrada no servi&ccedil;o
	 * @throws IllegalArgumentException Caso um dos par&acirc;metros esteja inv&aacute;lido
	 */
	public VeSCommServiceExecuting(String[] as_address, VeSCommService ao_service, Serializable ao_executing) 
			throws IllegalArgumentException {
		this((Object) as_address, ao_service, ao_executing);
		
		// Runs after the central constructor. This overload accepts no null array, and its length
		// must match what ArrayNullRemove returns. The two-argument constructor skips this check
		// and keeps a null address.
		if(as_address == null || as_address.length != ((Object[]) VeSUtil.ArrayNullRemove(as_address)).length) 
			throw new IllegalArgumentException(
					"Destine address when specified can't be null");
	}
	
	/**
	 * Construtor central.
	 * @throws IllegalArgumentException Caso um dos par&acirc;metros esteja inv&aacute;lido
	 */ 
	private VeSCommServiceExecuting(Object as_address, VeSCommService ao_service, Serializable ao_executing) 
			throws IllegalArgumentException {
		if(ao_service!=null) {
			// The class must match exactly, so a subclass of io_class_send is rejected. A null
			// object passes only when sending is not mandatory. A non-null object is always
			// rejected when io_class_send is null.
			if(ao_executing==null && !ao_service.ib_object_send_mandatory || 
					ao_executing!=null && ao_executing.getClass()==ao_service.io_class_send) {
				// so deixa serializar a classe correta
			} else {
				throw new IllegalArgumentException("Object to be used on service execution is not the same specified on service definition");
			}
		} else {
			throw new IllegalArgumentException("The service to be executed must be specified");
		}
		
		// The argument is only ever null or a String[] from the public overloads, so this cast
		// holds.
		this.is_address = (String[]) as_address;
		this.io_service = ao_service;
		this.io_executing = ao_executing;
	}

	/**
	 * M&eacute;todo {@link #toString()} sobrescrito para uma representa&ccedil;&atilde;o textual do objeto.
	 */
	@Override public String toString() {
		String s_buffer = "";
		s_buffer += this.getClass().getName();
		s_buffer += "\n"+"Service: "+this.io_service.is_service;
		// A null address array prints as "null" rather than being joined.
		s_buffer += "\n"+"Address: "+(this.is_address==null ? this.is_address : VeSUtil.ArrayToString(this.is_address, ", "));
		s_buffer += "\n"+"Object: "+(this.io_executing==null ? this.io_executing : this.io_executing);
		return s_buffer;
	}
}
