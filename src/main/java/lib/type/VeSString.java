package lib.type;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/** Funcoes de texto. */
public final class VeSString {
	/** Alinhamentos de Align. */
	private static final int ALIGN_LEFT = 1, ALIGN_RIGHT = 2;

	private VeSString() {
	}

	public static final String Align(String as_value, int an_length, int an_align) {
		return Align(as_value, an_length, an_align, " ");
	}

	/**
	 * Completa as_value ate an_length com o preenchimento as_fill (repetido; pode ter mais de um
	 * caractere): an_align 1 alinha a esquerda, 2 a direita e 3 centraliza. Um texto maior e
	 * cortado: a direita guarda os ultimos an_length caracteres, os outros os primeiros.
	 */
	public static final String Align(String as_value, int an_length, int an_align, String as_fill) {
		// A non-positive length gives empty text, for any input.
		if (an_length <= 0)
			return "";
		if (as_value.length() >= an_length)
			return an_align == ALIGN_RIGHT ? as_value.substring(as_value.length() - an_length) : as_value.substring(0, an_length);
		int ln_fill = an_length - as_value.length();
		// Any alignment other than 1 or 2 centers, with the odd extra on the right: "ab" centered
		// to 5 gives " ab  ".
		int ln_left = an_align == ALIGN_LEFT ? 0 : an_align == ALIGN_RIGHT ? ln_fill : ln_fill / 2;
		return Fill(as_fill, ln_left) + as_value + Fill(as_fill, ln_fill - ln_left);
	}

	private static String Fill(String as_fill, int an_length) {
		// The fill is repeated and then cut: "ab" to 5 gives "ababa".
		StringBuilder ls_fill = new StringBuilder(an_length + as_fill.length());
		while (ls_fill.length() < an_length)
			ls_fill.append(as_fill);
		return ls_fill.substring(0, an_length);
	}

	/** Troca letras acentuadas (e o c cedilha) pelas letras sem acento. */
	public static final String AcentoTirar(String as_value) {
		// NFD splits a letter into base plus combining marks, and \p{M} removes the marks: "ç"
		// becomes "c". Letters with no decomposition stay unchanged.
		return as_value == null ? null : Normalizer.normalize(as_value, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	/** Troca todas as ocorrencias de as_old por as_new (texto literal). */
	public static final String Replace(String as_value, String as_old, String as_new) {
		return as_value.replace(as_old, as_new);
	}

	/**
	 * Com ab_repeat, troca de novo enquanto houver ocorrencias ("   " com "  " por " " da " "),
	 * a nao ser que as_new contenha as_old.
	 */
	public static final String Replace(String as_value, String as_old, String as_new, boolean ab_repeat) {
		String ls_value = Replace(as_value, as_old, as_new);
		// If as_new contains as_old the occurrences never run out, so the loop would not end.
		if (ab_repeat && !as_new.contains(as_old))
			while (ls_value.contains(as_old))
				ls_value = Replace(ls_value, as_old, as_new);
		return ls_value;
	}

	/** Separa por ";". */
	public static final String[] Split(String as_value) {
		return Split(as_value, ";");
	}

	/** Separa pelo texto literal as_separator, mantendo os campos vazios (inclusive os do fim). */
	public static final String[] Split(String as_value, String as_separator) {
		List<String> lo_part = new ArrayList<String>();
		int ln_start = 0, ln_end;
		// Literal separator, unlike String.split's regex: "a;;b;" gives ["a", "", "b", ""].
		while ((ln_end = as_value.indexOf(as_separator, ln_start)) >= 0) {
			lo_part.add(as_value.substring(ln_start, ln_end));
			ln_start = ln_end + as_separator.length();
		}
		// The last field is always added, so empty text gives one empty field.
		lo_part.add(as_value.substring(ln_start));
		return lo_part.toArray(new String[0]);
	}

	/** Corta em pedacos de an_length caracteres (o ultimo pode ser menor). */
	public static final String[] Split(String as_value, int an_length) {
		return Split(as_value, an_length, null);
	}

	/**
	 * Corta em pedacos de ate an_length caracteres; com ah_break, cada pedaco termina no ultimo
	 * desses caracteres que caiba nele (se houver algum).
	 */
	public static final String[] Split(String as_value, int an_length, byte[] ah_break) {
		List<String> lo_part = new ArrayList<String>();
		int ln_start = 0;
		while (ln_start < as_value.length()) {
			int ln_end = Math.min(ln_start + an_length, as_value.length());
			// Only pieces that are not the last are shortened. The break character stays at the
			// end of its piece. The bytes are decoded with the platform default charset.
			if (ah_break != null && ln_end < as_value.length())
				for (int ln = ln_end; ln > ln_start; ln--)
					if (new String(ah_break).indexOf(as_value.charAt(ln - 1)) >= 0) {
						ln_end = ln;
						break;
					}
			lo_part.add(as_value.substring(ln_start, ln_end));
			// When no break character is found, the piece is cut at an_length.
			ln_start = ln_end;
		}
		return lo_part.toArray(new String[0]);
	}

	/** Tira os espacos das pontas e junta os espacos repetidos do meio num so. */
	public static final String Trim(String as_value) {
		// \s+ also turns tabs and line breaks into a single space.
		return as_value.trim().replaceAll("\\s+", " ");
	}

	/** Primeira letra de cada palavra maiuscula, as outras minusculas. */
	public static final String CapitalLetterInitiateSet(String as_value) {
		// After any non-letter, non-digit the next letter is capitalized: "d'ávila" gives
		// "D'Ávila".
		StringBuilder ls_value = new StringBuilder(as_value.toLowerCase());
		for (int ln = 0; ln < ls_value.length(); ln++)
			if (ln == 0 || !Character.isLetterOrDigit(ls_value.charAt(ln - 1)))
				ls_value.setCharAt(ln, Character.toUpperCase(ls_value.charAt(ln)));
		return ls_value.toString();
	}

	/**
	 * Texto entre a an_begin-esima ocorrencia de as_begin e a an_end-esima ocorrencia de as_end
	 * depois dela (sem os delimitadores); null se algum nao for achado.
	 */
	public static final String Substring(String as_value, String as_begin, int an_begin, String as_end, int an_end) {
		// Starting at -length makes the first search start at 0. Substring("a[1]b[2]", "[", 2,
		// "]", 1) gives "2".
		int ln_begin = -as_begin.length(), ln_end;
		for (int ln = 0; ln < an_begin; ln++)
			if ((ln_begin = as_value.indexOf(as_begin, ln_begin + as_begin.length())) < 0)
				return null;
		ln_begin += as_begin.length();
		// The end search starts right at ln_begin, so an end delimiter immediately after the start
		// gives "".
		ln_end = ln_begin - as_end.length();
		for (int ln = 0; ln < an_end; ln++)
			if ((ln_end = as_value.indexOf(as_end, ln_end + as_end.length())) < 0)
				return null;
		return as_value.substring(ln_begin, ln_end);
	}
}
