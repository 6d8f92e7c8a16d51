/*
 * Converts a DalbeTorTransacao to its line text and back by reflection, so it works with any field
 * added to the transaction or its parts without changes here. The constructor walks the object
 * with Escrever, which recurses into parts and arrays of parts and builds dotted and indexed
 * names. It collects the lines in a TreeMap and joins them. toTransaction reads the text line by
 * line and hands each name and its values to Atribuir, which follows the same dotted path and
 * creates parts and array slots on the way. The text in is_keyword is the only state, and it never
 * changes after construction.
 */
package dalbetor.structure;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lib.VeSKeywordValue;
import lib.VeSUtil;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

/**
 * The text form of a transaction exchanged with the server: one name="value" line per field that
 * is not null, sorted by name. Arrays of values are written "a";"b" (an empty slot is a null
 * element), byte arrays in hexadecimal and dates as dd/MM/yyyy HH:mm:ss.SSS. The card, cheque,
 * phone and bill parts are written field by field, as name[index].field or name.field; any other
 * object (an exception, the terminal data, a question) goes as the hexadecimal of its Java
 * serialization. The sensitive card fields travel as DalbeTorUtil.TransactionEncript left them.
 */
public final class DalbeTorTransacaoKeyword
{
	/**
	 * Texto writes dates with this pattern and Valor reads them back with it, so any change must
	 * hold for both sides of the exchange.
	 */
	private static final String MASK_DATETIME = "dd/MM/yyyy HH:mm:ss.SSS";

	private final String is_keyword;

	public DalbeTorTransacaoKeyword(DalbeTorTransacao ao_transaction)
	{
		// The TreeMap orders the lines by full name, so the output does not depend on field order.
		// Indices sort as text: "a[10].x" comes before "a[2].x", and Atribuir copes because it
		// grows arrays to whatever index it meets.
		TreeMap<String, String> lo_linhas = new TreeMap<String, String>();
		StringBuilder           lo_keyword = new StringBuilder(2048);

		// An empty prefix leaves top-level fields with their bare names.
		Escrever(lo_linhas, "", ao_transaction);
		for (Map.Entry<String, String> lo_linha : lo_linhas.entrySet())
			lo_keyword.append(lo_linha.getKey()).append(VeSKeywordValue.ASSIGN).append(lo_linha.getValue()).append('\n');
		is_keyword = lo_keyword.toString();
	}
	/**
	 * The text is not checked here; errors show only when toTransaction parses it.
	 */
	public DalbeTorTransacaoKeyword(String as_keyword)
	{
		is_keyword = as_keyword;
	}

	@Override
	public String toString()
	{
		return (is_keyword);
	}

	/**
	 * Builds the transaction the text describes; fields not in the text stay null.
	 *
	 * @throws IllegalArgumentException when the text is not in this form or names an unknown field
	 */
	public DalbeTorTransacao toTransaction()
	{
		DalbeTorTransacao lo_transaction = new DalbeTorTransacao();
		int               ln_posicao = 0, ln_fim = is_keyword.length(), ln_igual;

		// This skips all whitespace, including the '\n' of the previous line and any blank lines.
		while ((ln_posicao = Pular(ln_posicao)) < ln_fim)
		{
			List<String> lo_valores = new ArrayList<String>();

			// The name is everything before the next ASSIGN, trimmed.
			if ((ln_igual = is_keyword.indexOf(VeSKeywordValue.ASSIGN, ln_posicao)) < 0)
				throw new IllegalArgumentException("Texto inválido na posição " + ln_posicao);
			String ls_nome = is_keyword.substring(ln_posicao, ln_igual).trim();

			// lb_valor records whether a quoted value came since the last ';', and lb_separador
			// records whether the line had any ';'. Together they turn empty slots into nulls.
			boolean lb_valor = false, lb_separador = false;

			// Values: quoted texts separated by ';' up to the end of the line; a slot left empty
			// is a null element.
			for (ln_posicao = ln_igual + 1; (ln_posicao < ln_fim) && (is_keyword.charAt(ln_posicao) != '\n'); )
				if (is_keyword.charAt(ln_posicao) == ';')
				{
					// A ';' with no value before it (at the start of the line or after another
					// ';') adds a null element. For example, ;"b"; gives [null, "b", null], and
					// the last null is added after the loop.
					if (!lb_valor)
						lo_valores.add(null);
					lb_valor = false;
					lb_separador = true;
					ln_posicao++;
				}
				else if (is_keyword.charAt(ln_posicao) == '"')
				{
					StringBuilder lo_valor = new StringBuilder();

					// A doubled quote inside a value stands for one quote, so "a""b" reads as a"b.
					// The inner loop does not stop at '\n', so a quoted value may span lines.
					for (ln_posicao++; ; ln_posicao++)
						if (ln_posicao >= ln_fim)
							throw new IllegalArgumentException("Valor sem fim no campo \"" + ls_nome + "\"");
						else if (is_keyword.charAt(ln_posicao) != '"')
							lo_valor.append(is_keyword.charAt(ln_posicao));
						else if ((ln_posicao + 1 < ln_fim) && (is_keyword.charAt(ln_posicao + 1) == '"'))
							lo_valor.append(is_keyword.charAt(ln_posicao++));
						else
							break;
					lo_valores.add(lo_valor.toString());
					lb_valor = true;
					// This steps past the closing quote.
					ln_posicao++;
				}
				else if (Character.isWhitespace(is_keyword.charAt(ln_posicao)))
					ln_posicao++;
				else
					throw new IllegalArgumentException("Valor inválido no campo \"" + ls_nome + "\"");
			// This adds the null for a trailing empty slot after the last ';'. A line with nothing
			// after ASSIGN gives an empty list.
			if (lb_separador && !lb_valor)
				lo_valores.add(null);

			Atribuir(lo_transaction, ls_nome, lo_valores);
		}
		return (lo_transaction);
	}

	private int Pular(int an_posicao)
	{
		while ((an_posicao < is_keyword.length()) && Character.isWhitespace(is_keyword.charAt(an_posicao)))
			an_posicao++;
		return (an_posicao);
	}

	private static void Escrever(TreeMap<String, String> ao_linhas, String as_prefixo, Object ao_objeto)
	{
		for (Field lo_field : Campos(ao_objeto.getClass()))
		{
			Object   lo_valor = Ler(lo_field, ao_objeto);
			Class<?> lo_tipo = lo_field.getType();
			String   ls_nome = as_prefixo + lo_field.getName();

			// Null fields produce no line, so reading the text back leaves them untouched.
			if (lo_valor == null)
				continue;
			else if (Simples(lo_tipo))
				ao_linhas.put(ls_nome, Aspas(Texto(lo_valor)));
			else if (lo_tipo.isArray() && Simples(lo_tipo.getComponentType()))
			{
				StringBuilder lo_valores = new StringBuilder();

				// A null element is written as an empty slot. An empty array is written as
				// nothing, and Atribuir reads that back as null, not as an empty array.
				for (int ln_1 = 0; ln_1 < Array.getLength(lo_valor); ln_1++)
					lo_valores.append(ln_1 == 0 ? "" : ";").append(Array.get(lo_valor, ln_1) == null ? "" : Aspas(Texto(Array.get(lo_valor, ln_1))));
				ao_linhas.put(ls_nome, lo_valores.toString());
			}
			else if (Parte(lo_tipo))
				Escrever(ao_linhas, ls_nome + ".", lo_valor);
			else if (lo_tipo.isArray() && Parte(lo_tipo.getComponentType()))
			{
				// Null elements are skipped, but the index stays in the name, so the other
				// elements keep their positions when read back.
				for (int ln_1 = 0; ln_1 < Array.getLength(lo_valor); ln_1++)
					if (Array.get(lo_valor, ln_1) != null)
						Escrever(ao_linhas, ls_nome + "[" + ln_1 + "].", Array.get(lo_valor, ln_1));
			}
			else
				try
				{
					// The cast throws ClassCastException for an object that is not Serializable,
					// and the catch below reports it with the field name.
					ao_linhas.put(ls_nome, Aspas(VeSUtil.ByteToHexa(VeSUtil.ObjectToByte((Serializable)lo_valor, false))));
				}
				catch (Exception ex)
				{
					throw new IllegalArgumentException("Campo \"" + ls_nome + "\" não pode ser enviado", ex);
				}
		}
	}

	private static void Atribuir(Object ao_objeto, String as_nome, List<String> ao_valores)
	{
		// Only the first dot splits the name. For "cartao[1].numero", ls_campo becomes
		// "cartao[1]", the index becomes 1 and "numero" is passed on.
		int    ln_ponto = as_nome.indexOf('.');
		String ls_campo = (ln_ponto < 0) ? as_nome : as_nome.substring(0, ln_ponto);
		int    ln_indice = -1;

		// '[' must come after at least one character. A non-numeric index makes parseInt throw
		// NumberFormatException, which is an IllegalArgumentException and leaves this method
		// outside the try.
		if (ls_campo.endsWith("]") && (ls_campo.indexOf('[') > 0))
		{
			ln_indice = Integer.parseInt(ls_campo.substring(ls_campo.indexOf('[') + 1, ls_campo.length() - 1));
			ls_campo  = ls_campo.substring(0, ls_campo.indexOf('['));
		}

		Field    lo_field = Campo(ao_objeto.getClass(), ls_campo);
		Class<?> lo_tipo = lo_field.getType();

		try
		{
			if (ln_ponto >= 0)
			{
				// A part, or an element of an array of parts, created as the names reach it.
				Object lo_parte = Ler(lo_field, ao_objeto);

				if (ln_indice >= 0)
				{
					Object lo_array = lo_parte;

					// The array grows to index + 1 and keeps the old elements, so indices may
					// arrive in any order or with gaps; gaps stay null.
					if ((lo_array == null) || (Array.getLength(lo_array) <= ln_indice))
					{
						lo_parte = Array.newInstance(lo_tipo.getComponentType(), ln_indice + 1);
						if (lo_array != null)
							System.arraycopy(lo_array, 0, lo_parte, 0, Array.getLength(lo_array));
						lo_field.set(ao_objeto, lo_array = lo_parte);
					}
					// An element is created on the first name that mentions it; later names with
					// the same index fill the same object.
					if ((lo_parte = Array.get(lo_array, ln_indice)) == null)
						Array.set(lo_array, ln_indice, lo_parte = Novo(lo_tipo.getComponentType()));
				}
				else if (lo_parte == null)
					lo_field.set(ao_objeto, lo_parte = Novo(lo_tipo));
				Atribuir(lo_parte, as_nome.substring(ln_ponto + 1), ao_valores);
			}
			else if (Simples(lo_tipo))
			{
				// The value is converted before the count check below, so a bad first value is
				// reported before a count of more than one.
				Object lo_valor = ao_valores.isEmpty() ? null : Valor(lo_tipo, ao_valores.get(0));

				if (ao_valores.size() > 1)
					throw new IllegalArgumentException("Campo \"" + as_nome + "\" com mais de um valor");
				// A null on a primitive field is skipped, leaving the field's current value,
				// because Field.set throws on null for primitives.
				if ((lo_valor != null) || !lo_tipo.isPrimitive())
					lo_field.set(ao_objeto, lo_valor);
			}
			else if (lo_tipo.isArray() && Simples(lo_tipo.getComponentType()))
			{
				Object lo_array = Array.newInstance(lo_tipo.getComponentType(), ao_valores.size());

				for (int ln_1 = 0; ln_1 < ao_valores.size(); ln_1++)
					Array.set(lo_array, ln_1, Valor(lo_tipo.getComponentType(), ao_valores.get(ln_1)));
				// An empty list leaves the field null rather than holding a zero-length array.
				lo_field.set(ao_objeto, ao_valores.isEmpty() ? null : lo_array);
			}
			else if (ao_valores.size() > 1)
				throw new IllegalArgumentException("Campo \"" + as_nome + "\" com mais de um valor");
			else
				lo_field.set(ao_objeto, (ao_valores.isEmpty() || (ao_valores.get(0) == null)) ? null : VeSUtil.ByteToObject(VeSUtil.HexaToByte(ao_valores.get(0)), false));
		}
		catch (IllegalArgumentException ex)
		{
			// These are passed on unchanged so that their own messages survive. Other failures,
			// such as reflection or constructor errors, are wrapped with the field name.
			throw ex;
		}
		catch (Exception ex)
		{
			throw new IllegalArgumentException("Valor inválido no campo \"" + as_nome + "\"", ex);
		}
	}

	/**
	 * The instance fields of the class and of its superclasses, the private ones included.
	 */
	private static List<Field> Campos(Class<?> ao_classe)
	{
		List<Field> lo_campos = new ArrayList<Field>();

		// The walk stops at Object. Subclass fields come before superclass ones.
		for (Class<?> lo_classe = ao_classe; lo_classe != Object.class; lo_classe = lo_classe.getSuperclass())
			for (Field lo_field : lo_classe.getDeclaredFields())
				if (!Modifier.isStatic(lo_field.getModifiers()) && !Modifier.isTransient(lo_field.getModifiers()) && !lo_field.isSynthetic())
				{
					// This opens private fields to get and set.
					lo_field.setAccessible(true);
					lo_campos.add(lo_field);
				}
		return (lo_campos);
	}
	private static Field Campo(Class<?> ao_classe, String as_nome)
	{
		// The first match wins, so a subclass field hides a superclass field with the same name.
		for (Field lo_field : Campos(ao_classe))
			if (lo_field.getName().equals(as_nome))
				return (lo_field);
		throw new IllegalArgumentException("Campo \"" + as_nome + "\" não existe em \"" + ao_classe.getSimpleName() + "\"");
	}
	private static Object Ler(Field ao_field, Object ao_objeto)
	{
		try
		{
			return (ao_field.get(ao_objeto));
		}
		catch (IllegalAccessException ex)
		{
			throw new IllegalStateException(ex);
		}
	}

	private static boolean Simples(Class<?> ao_tipo)
	{
		// byte[] counts as simple, so it is written as one hexadecimal value rather than as an
		// array of elements.
		return (ao_tipo.isPrimitive() || (ao_tipo == String.class) || (ao_tipo == Boolean.class) || (ao_tipo == Integer.class) || (ao_tipo == VeSInteger.class) || (ao_tipo == VeSDecimal.class) || (ao_tipo == VBIDatetime.class) || (ao_tipo == byte[].class));
	}
	/**
	 * A transaction part that can be rebuilt field by field (it has a constructor without
	 * parameters).
	 */
	private static boolean Parte(Class<?> ao_tipo)
	{
		try
		{
			// getDeclaredConstructor throws NoSuchMethodException rather than returning null when
			// there is no such constructor. A non-static inner class has none, because its
			// constructor takes the enclosing instance, so it falls through to serialization.
			return (DalbeTorTransacao.Parte.class.isAssignableFrom(ao_tipo) && (ao_tipo.getDeclaredConstructor() != null));
		}
		catch (NoSuchMethodException ex)
		{
			return (false);
		}
	}
	private static Object Novo(Class<?> ao_tipo) throws Exception
	{
		return (ao_tipo.getDeclaredConstructor().newInstance());
	}

	private static String Texto(Object ao_valor)
	{
		if (ao_valor instanceof byte[])
			return (VeSUtil.ByteToHexa((byte[])ao_valor));
		if (ao_valor instanceof VBIDatetime)
			return (((VBIDatetime)ao_valor).toString(MASK_DATETIME));
		// Values that are not bytes or dates go out through toString, so Valor must be able to
		// parse what toString gives for each simple type.
		return (ao_valor.toString());
	}
	private static Object Valor(Class<?> ao_tipo, String as_texto)
	{
		// A null slot stays null here. In a primitive array, Array.set then throws
		// IllegalArgumentException, and Atribuir passes it on unchanged.
		if (as_texto == null)
			return (null);
		if (ao_tipo == String.class)
			return (as_texto);
		if ((ao_tipo == Boolean.class) || (ao_tipo == boolean.class))
			return (Boolean.valueOf(as_texto));
		if ((ao_tipo == Integer.class) || (ao_tipo == int.class))
			return (Integer.valueOf(as_texto));
		if (ao_tipo == VeSInteger.class)
			return (new VeSInteger(as_texto));
		if (ao_tipo == VeSDecimal.class)
			return (new VeSDecimal(as_texto));
		if (ao_tipo == VBIDatetime.class)
			return (new VBIDatetime(as_texto, MASK_DATETIME));
		if (ao_tipo == byte[].class)
			return (VeSUtil.HexaToByte(as_texto));
		throw new IllegalArgumentException("Tipo " + ao_tipo.getName() + " não tratado");
	}
	private static String Aspas(String as_valor)
	{
		// The delimiter is doubled inside the value, matching the doubled-quote rule in
		// toTransaction.
		return (VeSKeywordValue.DELIMITER + as_valor.replace(VeSKeywordValue.DELIMITER, VeSKeywordValue.DELIMITER + VeSKeywordValue.DELIMITER) + VeSKeywordValue.DELIMITER);
	}
}
