package lib.type;

import java.lang.reflect.Array;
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
			// getField finds only public fields, inherited ones included; any other name gives
			// null.
			lo_field = ao_object.getClass().getField(as_field);
		} catch (NoSuchFieldException ex) {
			return null;
		}
		Class<?> lo_type = lo_field.getType();
		// Final fields are skipped because a created instance could not be stored in them.
		if (lo_type.isPrimitive() || Modifier.isFinal(lo_field.getModifiers()) || VBITypes.PRIMITIVE_OBJECTS.containsKey(lo_type.getCanonicalName()))
			return null;
		Object lo_value = lo_field.get(ao_object);
		if (ab_create && lo_type.isArray()) {
			// Each element read from the XML is a new instance appended to the array.
			Class<?> lo_component = lo_type.getComponentType();
			// Arrays of simple values come back as they are, without growing.
			if (lo_component.isPrimitive() || VBITypes.PRIMITIVE_OBJECTS.containsKey(lo_component.getCanonicalName()))
				return lo_value;
			int ln_length = lo_value == null ? 0 : Array.getLength(lo_value);
			// Each call grows the array by one: length 2 becomes 3, and the new element goes in
			// index 2.
			Object lo_array = Array.newInstance(lo_component, ln_length + 1);
			if (lo_value != null)
				System.arraycopy(lo_value, 0, lo_array, 0, ln_length);
			Object lo_element = NewInstance(lo_component, ao_object);
			Array.set(lo_array, ln_length, lo_element);
			lo_field.set(ao_object, lo_array);
			return lo_element;
		}
		if (lo_value == null && ab_create) {
			lo_value = NewInstance(lo_type, ao_object);
			lo_field.set(ao_object, lo_value);
		}
		return lo_value;
	}

	private static Object NewInstance(Class<?> ao_type, Object ao_owner) throws Exception {
		// A non-static inner class's constructor takes the enclosing instance first, and the
		// field's owner is passed for it.
		return ao_type.getEnclosingClass() != null && !Modifier.isStatic(ao_type.getModifiers()) ? ao_type.getDeclaredConstructor(ao_type.getEnclosingClass()).newInstance(ao_owner) : ao_type.getDeclaredConstructor().newInstance();
	}
}
