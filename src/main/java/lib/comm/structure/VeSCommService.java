package lib.comm.structure;

import java.io.Serializable;

/**
 * Esta classe representa um serviço que pode ser executado por um outro provedor de serviço.
 * O que diferencia os serviços é o código do servi&ccedil;o <code>public final String is_service</code>.
 * <p>Ao longo do serviço pode-se varias mensagens ser trocadas (<code>public final Class<?> io_class_receive | io_class_send</code>), 
 * ou somente uma (<code>public final Class<?> io_class_receive | io_class_send, public final boolean ib_unique</code>) 
 * ou não existir (<code>public final Class<?> io_class_receive | io_class_send = null</code>).</p>
 */
@SuppressWarnings({ "rawtypes" })
public final class VeSCommService implements Serializable {
	private static final long serialVersionUID = 7336827925630156978L;
	private static final String SERVICE_SIGNATURE = "V&SCommService"; 
	
	/**
	 * Nome do servi&ccedil;o que a classe está representando.
	 */
	public final String is_service;
	
	/**
	 * Indica se as mensagens trocadas durante o serviço são apenas uma.
	 */
	public final boolean ib_unique;
	
	/**
	 * Indica se o objeto que deverá ser recebido é obrigatório.
	 */
	public final boolean ib_object_receive_mandatory;
	
	/**
	 * Classe do objeto a ser recebido.
	 */
	public final Class<?> io_class_receive;
	
	/**
	 * Indica se o objeto a ser enviado é obrigatório.
	 */
	public final boolean ib_object_send_mandatory;
	
	/**
	 * Classe do objeto a ser enviado.
	 */
	public final Class<?> io_class_send;
	
	// Leaves every field null or false. equals on such an instance would dereference a null
	// is_service.
	private VeSCommService() {
		is_service = null;
		ib_unique = false;
		ib_object_receive_mandatory = false;
		io_class_receive = null;
		ib_object_send_mandatory = false;
		io_class_send = null;
	}
	
	/**
	 * Representa um servi&ccedil;o que deve ser identificado com o nome &uacute;nico <code>as_service</code>. 
	 * Caso as mensagens trocadas sejam obrigat&oacute;rias deve ser especificados os objetos e suas classes.
	 * @param as_service Um nome qualquer com o fim de identificar o servi&ccedil;o. Deve ser gerado pelo m&eacute;todo {@link #ServiceNameCreate(String[])}.
	 * @param ab_unique Se verdadeiro somente uma mensagem poder&aacute; ser recebida.
	 * @param ab_object_receive_mandatory Se o objeto que está sendo retornado é obrigatório.
	 * @param ao_class_receive Classe associada ao objeto retornado. Deve ser informada se <code>ab_object_receive_mandatory</code> for verdadeiro.
	 * @param ab_object_send_mandatory Se o objeto que está sendo enviado é obrigat&oacute;rio.
	 * @param ao_class_send Classe associada ao objeto a ser enviado. Deve ser informada se <code>ab_object_send_mandatory</code> for verdadeiro.
	 * @throws IllegalArgumentException Caso um dos par&acirc;metros esteja inv&aacute;lido.
	 */
	public VeSCommService(String as_service, boolean ab_unique, 
			boolean ab_object_receive_mandatory, Class<?> ao_class_receive, 
			boolean ab_object_send_mandatory, Class<?> ao_class_send) throws IllegalArgumentException {
		// The first "]" must be the last character, so no component passed to ServiceNameCreate
		// may contain "]". A null name fails here with NullPointerException, before any
		// IllegalArgumentException can be thrown.
		if(as_service.indexOf("["+VeSCommService.SERVICE_SIGNATURE+"/")!=0 || as_service.indexOf("]")!=as_service.length()-1) {
			throw new IllegalArgumentException("O nome do serviço deve ser gerado pelo método VeSCommService.ServiceNameCreate()");
		}
		// A class may still be given when the object is not mandatory. Only the
		// mandatory-without-class combination is rejected.
		if((ab_object_receive_mandatory && ao_class_receive==null) || (ab_object_send_mandatory && ao_class_send==null)) {
			throw new IllegalArgumentException("Quando o objeto a ser recebido ou enviado for obrigatório a respectiva classe deve ser especificada");
		}
		
		this.is_service = as_service;
		this.ib_unique = ab_unique;
		this.ib_object_receive_mandatory = ab_object_receive_mandatory;
		this.io_class_receive = ao_class_receive; 
		this.ib_object_send_mandatory = ab_object_send_mandatory;
		this.io_class_send = ao_class_send;
	}
	
	/**
	 * Gera o c&oacute;digo do servi&ccedil;o com base nas informa&ccedil;&otilde;es informadas.
	 * <br /><br />
	 * Uma ocorr&ecirc;ncia: <code>[V&SCommService/es:lib.comm/13/cb:ServerIO]</code>
	 * 
	 * @param as_service Nomes dos componentes para a cria&ccedil;&atilde;o do c&oacute;digo do servi&ccedil;o
	 * @return Forma o código do serviço
	 * @throws IllegalArgumentException Caso as informa&ccedil;&otilde;es estejam inv&aacute;lidas.
	 */
	public static final String ServiceNameCreate(String[] as_service) throws IllegalArgumentException {
		// Example: {" es:lib.comm ", "13"} gives "[V&SCommService/es:lib.comm/13]". Each component
		// is trimmed, and an empty array has no default, so it is rejected.
		String ls_service_name = "["+VeSCommService.SERVICE_SIGNATURE;
		if(as_service!=null && as_service.length>0) {
			for(int ln_1=0; ln_1<as_service.length; ln_1++) {
				// One null or blank component rejects the whole name. The message carries its
				// zero-based position.
				if(as_service[ln_1]!=null && as_service[ln_1].trim().length()>0) {
					ls_service_name += "/"+as_service[ln_1].trim();
				} else {
					throw new IllegalArgumentException("Informação para criação do código do serviço da ocorrência "+ln_1+" inválida");
				}
			}
		} else {
			throw new IllegalArgumentException("As informações para criação do código do serviço devem ser especificadas");
		}
		ls_service_name += "]";
		return ls_service_name;
	}

	/**
	 * M&eacute;todo {@link #equals(Object)} sobrescrito para que seja poss&iacute;vel comparar
	 * cole&ccedil;&otilde;es de objetos dessa classe.
	 * 
	 * <P>Os objetos s&atilde;o iguais quando representam o mesmo servi&ccedil;o.
	 */
	@Override public boolean equals(Object ao_object) {
		// Identity is the service name only. The flags and classes are not compared.
		if(ao_object instanceof VeSCommService && this.is_service.equals(((VeSCommService) ao_object).is_service)) {
			return true;
		}
		return false;
	}

	/**
	 * M&eacute;todo {@link #hashCode()} sobrescrito de forma coerente com {@link #equals(Object)}.
	 */
	@Override public int hashCode() {
		return this.is_service==null ? 0 : this.is_service.hashCode();
	}

	/**
	 * M&eacute;todo {@link #toString()} sobrescrito para uma representa&ccedil;&atilde;o textual do objeto.
	 */
	@Override public String toString() {
		String s_buffer = "";
		s_buffer += this.getClass().getName();
		s_buffer += "\n"+"Service: "+this.is_service;
		s_buffer += "\n"+"Executing: "+this.io_class_send+"(mandatory="+this.ib_object_send_mandatory+")";
		s_buffer += "\n"+"Executed: "+this.io_class_receive+"(mandatory="+this.ib_object_receive_mandatory+")";
		return s_buffer;
	}
}
