package lib.type;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Reflexao usada pelo VBIXml para descer nos objetos aninhados de um POJO. */
public final class VBIObject {
	private VBIObject() {
	}

	/**
	 * O objeto guardado no campo publico as_field de ao_object, quando o campo e um objeto
	 * aninhado (nao e primitivo, nem um tipo de VBITypes.PRIMITIVE_OBJECTS, nem final); senao
	 * null. Com ab_create, um campo aninhado vazio (nao array) recebe uma instancia nova, criada
	 * com o dono como argumento quando e uma inner class nao estatica.
	 */
	public static final Object ClassGet(Object ao_object, String as_field, boolean ab_create) throws Exception {
		Field lo_field;
		try {
			lo_field = ao_object.getClass().getField(as_field);
		} catch (NoSuchFieldException ex) {
			return null;
		}
		Class<?> lo_type = lo_field.getType();
		if (lo_type.isPrimitive() || Modifier.isFinal(lo_field.getModifiers()) || VBITypes.PRIMITIVE_OBJECTS.containsKey(lo_type.getCanonicalName()))
			return null;
		Object lo_value = lo_field.get(ao_object);
		if (lo_value == null && ab_create && !lo_type.isArray()) {
			lo_value = lo_type.getEnclosingClass() != null && !Modifier.isStatic(lo_type.getModifiers()) ? lo_type.getDeclaredConstructor(lo_type.getEnclosingClass()).newInstance(ao_object) : lo_type.getDeclaredConstructor().newInstance();
			lo_field.set(ao_object, lo_value);
		}
		return lo_value;
	}
}
