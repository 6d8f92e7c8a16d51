package lib.type;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiFunction;

/**
 * Conversao entre o texto de um XML e o valor de um campo (VBIXml): ValueSet le o texto (com a
 * mascara de data da anotacao, se houver), ValueGet devolve o valor e Format o texto a gravar.
 */
public interface VBITypes {
	/** Tipos aceitos como valor simples, pelo nome canonico da classe do campo. */
	Map<String, VBITypes> PRIMITIVE_OBJECTS = new TreeMap<String, VBITypes>() {
		// Needed because the anonymous TreeMap subclass is serializable.
		private static final long serialVersionUID = 1L;
		{
			// Strings are kept as read, untrimmed; the number and boolean readers trim first.
			put(String.class.getCanonicalName(), new VBITypeValue((as_value, as_mask) -> as_value));
			put(Integer.class.getCanonicalName(), new VBITypeValue((as_value, as_mask) -> Integer.valueOf(as_value.trim())));
			// The primitive type and its wrapper share one VBITypeValue instance.
			put(int.class.getCanonicalName(), get(Integer.class.getCanonicalName()));
			put(Long.class.getCanonicalName(), new VBITypeValue((as_value, as_mask) -> Long.valueOf(as_value.trim())));
			put(long.class.getCanonicalName(), get(Long.class.getCanonicalName()));
			// Any text other than "true", in any letter case, reads as false.
			put(Boolean.class.getCanonicalName(), new VBITypeValue((as_value, as_mask) -> Boolean.valueOf(as_value.trim())));
			put(boolean.class.getCanonicalName(), get(Boolean.class.getCanonicalName()));
			put(VeSInteger.class.getCanonicalName(), new VBITypeValue((as_value, as_mask) -> new VeSInteger(as_value)));
			put(VeSDecimal.class.getCanonicalName(), new VBITypeValue((as_value, as_mask) -> new VeSDecimal(as_value)));
			put(VBIPeriod.class.getCanonicalName(), new VBITypeValue((as_value, as_mask) -> new VBIPeriod(as_value)));
			// Le o texto na mascara ou, se nao casar, na forma de VBIDatetime.toString(); grava na mascara.
			put(VBIDatetime.class.getCanonicalName(), new VBITypeValue((as_value, as_mask) -> as_mask != null && VBIDatetime.Datetime(as_value, as_mask) ? new VBIDatetime(as_value, as_mask) : new VBIDatetime(as_value)));
		}
	};

	void ValueSet(String as_value, String as_mask) throws Exception;

	Object ValueGet();

	Object Format();

	final class VBITypeValue implements VBITypes {
		private final BiFunction<String, String, Object> io_parse;
		private Object io_value;
		private String is_mask;

		VBITypeValue(BiFunction<String, String, Object> ao_parse) {
			this.io_parse = ao_parse;
		}

		@Override
		public final void ValueSet(String as_value, String as_mask) {
			this.is_mask = as_mask;
			// Each map entry is one shared instance that keeps the last value set, so call
			// ValueGet or Format before the next ValueSet.
			this.io_value = as_value == null ? null : io_parse.apply(as_value, as_mask);
		}

		@Override
		public final Object ValueGet() {
			return this.io_value;
		}

		@Override
		public final Object Format() {
			// Only a date with a mask is reformatted; every other value is returned as the object
			// itself.
			return this.io_value instanceof VBIDatetime && this.is_mask != null ? ((VBIDatetime) this.io_value).toString(this.is_mask) : this.io_value;
		}
	}
}
