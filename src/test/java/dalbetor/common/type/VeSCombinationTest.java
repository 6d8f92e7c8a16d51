/*
 * Checks VeSCombination, which collects values per numbered level and reduces them in Result. By
 * default the result is the values present in every level. The tests also override Combine, which
 * receives the relevance level, and the two-argument Result, to change how values meet. A Result
 * with nothing to combine, or with conflicting values, throws VeSInvalidCombinationException.
 */
package dalbetor.common.type;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class VeSCombinationTest {

	@Test
	void variosNiveisDaoOsValoresComunsATodos() throws Exception {
		// Os dois niveis vazios, ou so um: nenhum valor existe em todos.
		VeSCombination lo_combinacao = new VeSCombination(2);
		assertArrayEquals(new Object[0], (Object[]) lo_combinacao.Result());
		lo_combinacao.Add(0, "À Vista");
		lo_combinacao.Add(0, "Parcelado");
		lo_combinacao.Add(0, "Pré-Datado");
		assertArrayEquals(new Object[0], (Object[]) lo_combinacao.Result());
		lo_combinacao.Add(1, "Parcelado");
		lo_combinacao.Add(1, "À Vista");
		// Pré-Datado is dropped because level 1 lacks it, and the two common values come out in
		// the order of level 0.
		assertArrayEquals(new Object[] { "À Vista", "Parcelado" }, (Object[]) lo_combinacao.Result());
	}

	@Test
	void nivelMaisRelevanteSoComFalseNaoCombina() throws Exception {
		VeSCombination lo_combinacao = new VeSCombination(2) {
			@Override
			public Object Combine(int an_relevance, Object ao_value_1, Object ao_value_2) {
				// At relevance 0 the first value is kept as it is. At other levels two equal
				// values give Dependente and unequal ones give Ignorada.
				return an_relevance == 0 ? ao_value_1 : ao_value_1 == ao_value_2 ? "Dependente" : "Ignorada";
			}
		};
		lo_combinacao.Add(0, Boolean.FALSE);
		lo_combinacao.Add(1, Boolean.FALSE);
		// With only FALSE at both levels the result is Ignorada.
		assertEquals("Ignorada", lo_combinacao.Result());
		lo_combinacao.Add(0, Boolean.TRUE);
		lo_combinacao.Add(1, Boolean.TRUE);
		// Once TRUE is added on both levels, the result is the array of the values, not a single
		// combined one.
		assertArrayEquals(new Object[] { Boolean.FALSE, Boolean.TRUE }, (Object[]) lo_combinacao.Result());
	}

	@Test
	void umNivelReduzidoPeloResultDoisADois() throws Exception {
		VeSCombination lo_combinacao = new VeSCombination(1, "Redes") {
			@Override
			public Object Result(Object ao_value_1, Object ao_value_2) {
				// Values are folded two at a time: a lone value comes back as it is, and two
				// different values give Ignorada.
				return ao_value_1.equals(ao_value_2) ? ao_value_1 : "Ignorada";
			}
		};
		lo_combinacao.Add(0, "Mandatório");
		assertEquals("Mandatório", lo_combinacao.Result());
		lo_combinacao.Add(0, "Dependente");
		assertEquals("Ignorada", lo_combinacao.Result());
	}

	@Test
	void combinacaoInvalida() {
		VeSCombination lo_combinacao = new VeSCombination(1);
		// An empty level makes Result throw, and so does a level holding both TRUE and FALSE under
		// the default rules.
		assertThrows(VeSCombination.VeSInvalidCombinationException.class, lo_combinacao::Result);
		lo_combinacao.Add(0, Boolean.TRUE);
		lo_combinacao.Add(0, Boolean.FALSE);
		assertThrows(VeSCombination.VeSInvalidCombinationException.class, lo_combinacao::Result);
	}
}
