package lib.type;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Um metodo de um objeto, achado pelo nome, para ser chamado depois (por exemplo noutra thread). */
public class VeSMethod {
	private final Object io_object;
	private final Method io_method;

	/**
	 * ao_parameter da os tipos dos parametros: ou as proprias classes (Class[]) ou argumentos de
	 * exemplo, cujas classes sao usadas. O metodo pode ser privado e estar numa superclasse.
	 */
	public VeSMethod(Object ao_object, String as_method, Object[] ao_parameter) throws NoSuchMethodException {
		// A null array means a method with no parameters.
		Class<?>[] lo_type = new Class<?>[ao_parameter == null ? 0 : ao_parameter.length];
		for (int ln = 0; ln < lo_type.length; ln++)
			lo_type[ln] = ao_parameter instanceof Class<?>[] ? (Class<?>) ao_parameter[ln] : ao_parameter[ln].getClass();
		Method lo_method = null;
		// From the object's class upward, the first declaration found wins, so a subclass override
		// is chosen over the superclass one.
		for (Class<?> lo_class = ao_object.getClass(); lo_method == null && lo_class != null; lo_class = lo_class.getSuperclass())
			try {
				lo_method = lo_class.getDeclaredMethod(as_method, lo_type);
			} catch (NoSuchMethodException ex) {
				// Only the failure at the topmost class (Object) is rethrown.
				if (lo_class.getSuperclass() == null)
					throw ex;
			}
		// Needed to call private or protected methods from here.
		lo_method.setAccessible(true);
		this.io_object = ao_object;
		this.io_method = lo_method;
	}

	/** Chama o metodo; uma excecao dele chega como a causa da InvocationTargetException. */
	public final Object Invoke(Object[] ao_argument) throws IllegalAccessException, InvocationTargetException {
		return io_method.invoke(io_object, ao_argument);
	}
}
