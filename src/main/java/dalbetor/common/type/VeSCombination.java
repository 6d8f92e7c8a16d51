package dalbetor.common.type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Combinador de valores por nivel de relevancia (o nivel 0 e o mais relevante).
 * <p>Os valores sao acrescentados a cada nivel (conjuntos, sem repeticao). {@link #Result()}:
 * <ul>
 * <li>com um so nivel, reduz seus valores dois a dois com {@link #Result(Object, Object)};
 * um valor unico e o proprio resultado;</li>
 * <li>com varios niveis e algum vazio, nenhum valor existe em todos: o resultado e um array vazio;</li>
 * <li>com varios niveis preenchidos, o resultado e o array dos valores do nivel mais relevante que
 * existem tambem em todos os outros niveis, cada um combinado com o valor igual do nivel
 * seguinte por {@link #Combine(int, Object, Object)}, com a relevancia do nivel mais relevante;</li>
 * <li>se o nivel mais relevante so tem Boolean.FALSE (um indicador desligado nao oferece valor), nao
 * ha combinacao: o resultado e {@link #Combine(int, Object, Object)} com a relevancia do nivel 1,
 * Boolean.FALSE e null.</li>
 * </ul>
 * Sem nenhum valor num so nivel a combinacao e invalida.</p>
 */
public class VeSCombination {

	/** Valores de cada nivel, na ordem em que foram acrescentados. */
	protected final Set[] io_st_levels;

	/** Nome da combinacao (para as mensagens). */
	protected final String is_name;

	public VeSCombination(int an_levels) {
		this(an_levels, null);
	}

	public VeSCombination(int an_levels, String as_name) {
		io_st_levels = new Set[an_levels];
		for (int ln_1 = 0; ln_1 < an_levels; ln_1++)
			io_st_levels[ln_1] = new LinkedHashSet();
		is_name = as_name;
	}

	/** Acrescenta o valor ao nivel; falso se o nivel ja o tinha. */
	public boolean Add(int an_level, Object ao_value) {
		// A level outside 0..levels-1 throws ArrayIndexOutOfBoundsException.
		return io_st_levels[an_level].add(ao_value);
	}

	public boolean Contains(int an_level, Object ao_value) {
		return io_st_levels[an_level].contains(ao_value);
	}

	/** Combina o valor de um nivel com o valor igual de um nivel menos relevante; por padrao vale o primeiro. */
	public Object Combine(int an_relevance, Object ao_value_1, Object ao_value_2) {
		return ao_value_1;
	}

	/** Reduz dois valores distintos de um mesmo nivel a um so; por padrao nao ha resultado unico. */
	public Object Result(Object ao_value_1, Object ao_value_2) throws VeSInvalidCombinationException {
		throw new VeSInvalidCombinationException("Combinação " + (is_name != null ? "'" + is_name + "' " : "") + "sem resultado único: " + ao_value_1 + " e " + ao_value_2);
	}

	public Object Result() throws VeSInvalidCombinationException {
		if (io_st_levels.length == 1) {
			if (io_st_levels[0].isEmpty())
				throw new VeSInvalidCombinationException("Combinação " + (is_name != null ? "'" + is_name + "' " : "") + "sem valores");
			Iterator lo_values = io_st_levels[0].iterator();
			// With values A, B, C the result is Result(Result(A, B), C). A single value is
			// returned without any call.
			Object lo_result = lo_values.next();
			while (lo_values.hasNext())
				lo_result = Result(lo_result, lo_values.next());
			return lo_result;
		}

		// Empty levels are checked before the FALSE case, so level 0 holding only FALSE still
		// gives an empty array when another level is empty.
		for (Set lo_level : io_st_levels)
			if (lo_level.isEmpty())
				return new Object[0];

		// This applies only when FALSE is the sole value of level 0. FALSE alongside other values
		// is combined like any value.
		if (io_st_levels[0].size() == 1 && io_st_levels[0].contains(Boolean.FALSE))
			return Combine(1, Boolean.FALSE, null);

		ArrayList lo_result = new ArrayList();
		for (Object lo_value : io_st_levels[0]) {
			Object lo_combined = lo_value;
			int ln_2 = 1;
			// The loop stops at the first level lacking the value, leaving ln_2 below the length,
			// and the value is dropped. With three levels: Combine(0, v0, v1), then Combine(1,
			// result, v2).
			for (; ln_2 < io_st_levels.length && io_st_levels[ln_2].contains(lo_value); ln_2++)
				lo_combined = Combine(ln_2 - 1, lo_combined, EqualGet(io_st_levels[ln_2], lo_value));
			if (ln_2 == io_st_levels.length)
				lo_result.add(lo_combined);
		}
		return lo_result.toArray();
	}

	private static Object EqualGet(Set ao_set, Object ao_value) {
		for (Object lo_value : ao_set)
			if (lo_value == null ? ao_value == null : lo_value.equals(ao_value))
				return lo_value;
		return null;
	}

	/**
	 * Combinacao "agua" de um nivel: dois valores distintos sao reduzidos com
	 * {@link #Combine(int, Object, Object)} e relevancia 0, isto e, o que chegou primeiro tem a
	 * relevancia.
	 */
	public static class VeSCombinationWater extends VeSCombination {

		public VeSCombinationWater() {
			super(1);
		}

		@Override
		public Object Result(Object ao_value_1, Object ao_value_2) throws VeSInvalidCombinationException {
			// With the default Combine the value added first wins, so distinct values never raise
			// VeSInvalidCombinationException here.
			return Combine(0, ao_value_1, ao_value_2);
		}
	}

	/** Nao ha combinacao valida para os valores dados. */
	public static class VeSInvalidCombinationException extends Exception {
		private static final long serialVersionUID = 1L;

		public VeSInvalidCombinationException(String as_message) {
			super(as_message);
		}
	}
}
