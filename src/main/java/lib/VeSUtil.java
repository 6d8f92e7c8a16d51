package lib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import lib.type.VeSDecimal;

/**
 * Funcoes utilitarias: bytes, hexadecimal, BCD, Base64, arrays, serializacao de objetos, endereco
 * da maquina, memoria e digitos verificadores. Os intervalos (an_start, an_end) sao como os de
 * String.substring: an_end fica de fora.
 */
public final class VeSUtil {
	private static final char[] HEXA = "0123456789ABCDEF".toCharArray();

	private VeSUtil() {
	}

	// ---- hexadecimal, BCD, Base64, EBCDIC

	public static final String ByteToHexa(byte ah_value) {
		return ByteToHexa(new byte[] {ah_value});
	}

	/** Dois digitos maiusculos por byte: {0x1F, 0xA0} da "1FA0". */
	public static final String ByteToHexa(byte[] ah_value) {
		return ByteToHexa(ah_value, 0, ah_value.length);
	}

	public static final String ByteToHexa(byte[] ah_value, int an_start, int an_end) {
		StringBuilder ls_hexa = new StringBuilder((an_end - an_start) * 2);
		for (int ln = an_start; ln < an_end; ln++)
			ls_hexa.append(HEXA[(ah_value[ln] >> 4) & 0x0F]).append(HEXA[ah_value[ln] & 0x0F]);
		return ls_hexa.toString();
	}

	/** Le pares de digitos hexadecimais (maiusculos ou minusculos); "1fA0" da {0x1F, 0xA0}. */
	public static final byte[] HexaToByte(String as_hexa) {
		if (as_hexa.length() % 2 != 0)
			throw new IllegalArgumentException("Hexadecimal with odd length: \"" + as_hexa + "\"");
		byte[] lh_value = new byte[as_hexa.length() / 2];
		for (int ln = 0; ln < lh_value.length; ln++)
			lh_value[ln] = (byte) Integer.parseInt(as_hexa.substring(ln * 2, ln * 2 + 2), 16);
		return lh_value;
	}

	/** Os bytes sao os caracteres ASCII dos digitos hexadecimais. */
	public static final byte[] HexaToByte(byte[] ah_hexa) {
		return HexaToByte(new String(ah_hexa, StandardCharsets.ISO_8859_1));
	}

	/** Os bytes do texto (codificacao padrao) em hexadecimal: "AB" da "4142". */
	public static final String StringToHexa(String as_value) {
		return ByteToHexa(as_value.getBytes());
	}

	/** BCD compactado: dois digitos por byte, {0x12, 0x34} vale 1234. */
	public static final long BcdToLong(byte[] ah_bcd) {
		return BcdToLong(ah_bcd, 0, ah_bcd.length);
	}

	public static final long BcdToLong(byte[] ah_bcd, int an_start, int an_end) {
		return Long.parseLong("0" + ByteToHexa(ah_bcd, an_start, an_end));
	}

	public static final int BcdToInt(byte[] ah_bcd) {
		return (int) BcdToLong(ah_bcd);
	}

	public static final int BcdToInt(byte[] ah_bcd, int an_start, int an_end) {
		return (int) BcdToLong(ah_bcd, an_start, an_end);
	}

	public static final byte BcdToByte(byte[] ah_bcd, int an_start, int an_end) {
		return (byte) BcdToLong(ah_bcd, an_start, an_end);
	}

	/** O menor numero de bytes BCD que guarda o valor: 1234 da {0x12, 0x34}, 5 da {0x05}. */
	public static final byte[] IntToBcd(int an_value) {
		return IntToBcd(an_value, (String.valueOf(an_value).length() + 1) / 2);
	}

	/** an_length bytes BCD, com zeros a esquerda: (1234, 3) da {0x00, 0x12, 0x34}. */
	public static final byte[] IntToBcd(int an_value, int an_length) {
		String ls_value = String.valueOf(an_value);
		if (an_value < 0 || ls_value.length() > an_length * 2)
			throw new IllegalArgumentException("Value " + an_value + " does not fit in " + an_length + " BCD bytes");
		return HexaToByte("0".repeat(an_length * 2 - ls_value.length()) + ls_value);
	}

	public static final String ByteToBase64(byte[] ah_value) {
		return Base64.getEncoder().encodeToString(ah_value);
	}

	/** ASCII para EBCDIC (pagina de codigo 037). */
	public static final byte[] AsciiToEbcdic(byte[] ah_ascii) {
		return new String(ah_ascii, StandardCharsets.ISO_8859_1).getBytes(Charset.forName("IBM037"));
	}

	/** Um boolean por bit, do bit mais alto para o mais baixo de cada byte. */
	public static final boolean[] ByteToBoolean(byte[] ah_value, int an_start, int an_end) {
		boolean[] lb_value = new boolean[(an_end - an_start) * 8];
		for (int ln = 0; ln < lb_value.length; ln++)
			lb_value[ln] = (ah_value[an_start + ln / 8] & (0x80 >> (ln % 8))) != 0;
		return lb_value;
	}

	public static final byte[] BooleanToByte(boolean[] ab_value) {
		return BooleanToByte(ab_value, 0, ab_value.length);
	}

	/** O inverso de ByteToBoolean; o ultimo byte e completado com bits zero. */
	public static final byte[] BooleanToByte(boolean[] ab_value, int an_start, int an_end) {
		byte[] lh_value = new byte[(an_end - an_start + 7) / 8];
		for (int ln = 0; ln < an_end - an_start; ln++)
			if (ab_value[an_start + ln])
				lh_value[ln / 8] |= (byte) (0x80 >> (ln % 8));
		return lh_value;
	}

	/** Listagem de 16 bytes por linha: posicao, hexadecimal e os caracteres imprimiveis. */
	public static final String ByteToDump(byte[] ah_value, int an_start, int an_end) {
		StringBuilder ls_dump = new StringBuilder();
		for (int ln_line = an_start; ln_line < an_end; ln_line += 16) {
			StringBuilder ls_text = new StringBuilder();
			ls_dump.append(ls_dump.length() > 0 ? "\n" : "").append(String.format("%06X ", ln_line - an_start));
			for (int ln = ln_line; ln < ln_line + 16; ln++)
				if (ln < an_end) {
					ls_dump.append(' ').append(ByteToHexa(ah_value[ln]));
					ls_text.append(ah_value[ln] >= 0x20 && ah_value[ln] < 0x7F ? (char) ah_value[ln] : '.');
				} else
					ls_dump.append("   ");
			ls_dump.append("  ").append(ls_text);
		}
		return ls_dump.toString();
	}

	/** Texto so de digitos (e nao vazio). */
	public static final boolean Decimal(String as_value) {
		return as_value != null && as_value.matches("[0-9]+");
	}

	// ---- arrays (de qualquer tipo, inclusive primitivo)

	/** Um array novo com os elementos de ao_first seguidos dos de ao_second. */
	@SuppressWarnings("unchecked")
	public static final <T> T ArrayConcatenate(T ao_first, T ao_second) {
		int ln_first = Array.getLength(ao_first), ln_second = Array.getLength(ao_second);
		Object lo_result = Array.newInstance(ao_first.getClass().getComponentType(), ln_first + ln_second);
		System.arraycopy(ao_first, 0, lo_result, 0, ln_first);
		System.arraycopy(ao_second, 0, lo_result, ln_first, ln_second);
		return (T) lo_result;
	}

	/** Os elementos de an_start ate an_end (de fora), num array novo. */
	@SuppressWarnings("unchecked")
	public static final <T> T ArrayTruncate(T ao_array, int an_start, int an_end) {
		Object lo_result = Array.newInstance(ao_array.getClass().getComponentType(), an_end - an_start);
		System.arraycopy(ao_array, an_start, lo_result, 0, an_end - an_start);
		return (T) lo_result;
	}

	/** Um array novo, do mesmo tipo, sem os elementos null. */
	@SuppressWarnings("unchecked")
	public static final <T> T ArrayNullRemove(T ao_array) {
		List<Object> lo_list = new ArrayList<Object>();
		for (int ln = 0; ln < Array.getLength(ao_array); ln++)
			if (Array.get(ao_array, ln) != null)
				lo_list.add(Array.get(ao_array, ln));
		return (T) lo_list.toArray((Object[]) Array.newInstance(ao_array.getClass().getComponentType(), 0));
	}

	/** ah_array sem as ocorrencias de ah_remove. */
	public static final byte[] ArrayRemove(byte[] ah_array, byte[] ah_remove) {
		ByteArrayOutputStream lo_result = new ByteArrayOutputStream(ah_array.length);
		for (int ln = 0; ln < ah_array.length; ) {
			if (ah_remove.length > 0 && IndexOf(ah_array, ah_remove, ln) == ln) {
				ln += ah_remove.length;
				continue;
			}
			lo_result.write(ah_array[ln++]);
		}
		return lo_result.toByteArray();
	}

	/** Corta ah_array nas ocorrencias de ah_separator (que nao entram nos pedacos). */
	public static final byte[][] Split(byte[] ah_array, byte[] ah_separator) {
		List<byte[]> lo_part = new ArrayList<byte[]>();
		int ln_start = 0, ln_end;
		while ((ln_end = IndexOf(ah_array, ah_separator, ln_start)) >= 0) {
			lo_part.add(ArrayTruncate(ah_array, ln_start, ln_end));
			ln_start = ln_end + ah_separator.length;
		}
		lo_part.add(ArrayTruncate(ah_array, ln_start, ah_array.length));
		return lo_part.toArray(new byte[0][]);
	}

	/** Posicao da primeira ocorrencia de ah_search, ou -1. */
	public static final int ArrayIndexOf(byte[] ah_array, byte[] ah_search) {
		return IndexOf(ah_array, ah_search, 0);
	}

	/** Posicao da primeira ocorrencia de an_search em an_array, ou -1. */
	public static final int ArrayIndexOf(int[] an_array, int[] an_search) {
		for (int ln = 0; ln <= an_array.length - an_search.length; ln++) {
			int ln_1 = 0;
			while (ln_1 < an_search.length && an_array[ln + ln_1] == an_search[ln_1])
				ln_1++;
			if (ln_1 == an_search.length)
				return ln;
		}
		return -1;
	}

	/** Posicao da primeira ocorrencia de ah_search a partir de an_start, ou -1. */
	public static final int IndexOf(byte[] ah_array, byte[] ah_search, int an_start) {
		for (int ln = Math.max(an_start, 0); ln <= ah_array.length - ah_search.length; ln++) {
			int ln_1 = 0;
			while (ln_1 < ah_search.length && ah_array[ln + ln_1] == ah_search[ln_1])
				ln_1++;
			if (ln_1 == ah_search.length)
				return ln;
		}
		return -1;
	}

	/** As posicoes (pela identidade, ==) em que ao_item aparece; vazio se nao aparece. */
	public static final int[] IndexOf(Object[] ao_array, Object ao_item) {
		int[] ln_index = new int[ao_array.length];
		int ln_count = 0;
		for (int ln = 0; ln < ao_array.length; ln++)
			if (ao_array[ln] == ao_item)
				ln_index[ln_count++] = ln;
		return java.util.Arrays.copyOf(ln_index, ln_count);
	}

	public static final String ArrayToString(Object[] ao_array) {
		return ArrayToString(ao_array, ",");
	}

	/** Os elementos (String.valueOf) separados por as_separator; null para um array null. */
	public static final String ArrayToString(Object[] ao_array, String as_separator) {
		return ArrayToString(ao_array, as_separator, "null");
	}

	/** Como o de dois argumentos, com os elementos null escritos como as_null. */
	public static final String ArrayToString(Object[] ao_array, String as_separator, String as_null) {
		if (ao_array == null)
			return null;
		StringBuilder ls_value = new StringBuilder();
		for (int ln = 0; ln < ao_array.length; ln++)
			ls_value.append(ln > 0 ? as_separator : "").append(ao_array[ln] == null ? as_null : ao_array[ln]);
		return ls_value.toString();
	}

	/** Iguais por equals, ou os dois null. */
	public static final <T> boolean NullEquals(T ao_first, T ao_second) {
		return ao_first == null ? ao_second == null : ao_first.equals(ao_second);
	}

	/** O menor dos dois (o primeiro, se iguais). */
	public static final <T extends Comparable<? super T>> T min(T ao_first, T ao_second) {
		return ao_second.compareTo(ao_first) < 0 ? ao_second : ao_first;
	}

	/** O maior dos dois (o primeiro, se iguais). */
	public static final <T extends Comparable<? super T>> T max(T ao_first, T ao_second) {
		return ao_second.compareTo(ao_first) > 0 ? ao_second : ao_first;
	}

	/** Os inteiros de an_minimum a an_maximum (inclusive), em ordem aleatoria. */
	public static final int[] Random(int an_minimum, int an_maximum) {
		List<Integer> lo_value = new ArrayList<Integer>();
		for (int ln = an_minimum; ln <= an_maximum; ln++)
			lo_value.add(ln);
		Collections.shuffle(lo_value);
		int[] ln_value = new int[lo_value.size()];
		for (int ln = 0; ln < ln_value.length; ln++)
			ln_value[ln] = lo_value.get(ln);
		return ln_value;
	}

	// ---- objetos serializados (com GZIP opcional)

	public static final byte[] ObjectToByte(Serializable ao_object, boolean ab_compress) throws IOException {
		ByteArrayOutputStream lo_bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream lo_output = new ObjectOutputStream(ab_compress ? new GZIPOutputStream(lo_bytes) : lo_bytes)) {
			lo_output.writeObject(ao_object);
		}
		return lo_bytes.toByteArray();
	}

	/** O inverso de ObjectToByte, com o mesmo ab_compress. */
	public static final Object ByteToObject(byte[] ah_object, boolean ab_compress) throws IOException, ClassNotFoundException {
		return StreamToObject(new ByteArrayInputStream(ah_object), ab_compress);
	}

	/** Classes que se le: as do projeto (lib, dalbetor, server), as padrao (java, javax), seus arrays e primitivos. */
	private static final ObjectInputFilter OBJECT_FILTER = ObjectInputFilter.Config.createFilter("java.**;javax.**;lib.**;dalbetor.**;server.**;!*");

	/** Le um objeto gravado por ObjectToByte, so das classes de OBJECT_FILTER; a stream nao e fechada. */
	public static final Object StreamToObject(InputStream ao_stream, boolean ab_compress) throws IOException, ClassNotFoundException {
		ObjectInputStream lo_input = new ObjectInputStream(ab_compress ? new GZIPInputStream(ao_stream) : ao_stream);
		lo_input.setObjectInputFilter(OBJECT_FILTER);
		return lo_input.readObject();
	}

	// ---- maquina

	public static final String HostNameGet() throws UnknownHostException {
		return InetAddress.getLocalHost().getHostName();
	}

	/** Os enderecos MAC ("00:1A:2B:3C:4D:5E") das interfaces que tem um. */
	public static final String[] HostHardwareAddressGet() throws SocketException {
		List<String> lo_address = new ArrayList<String>();
		for (NetworkInterface lo_interface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			byte[] lh_mac = lo_interface.getHardwareAddress();
			if (lh_mac != null && lh_mac.length > 0)
				lo_address.add(ByteToHexa(lh_mac).replaceAll("(..)(?!$)", "$1:"));
		}
		return lo_address.toArray(new String[0]);
	}

	/** Os enderecos IP das interfaces. */
	public static final String[] HostSoftwareAddressGet() throws SocketException {
		List<String> lo_address = new ArrayList<String>();
		for (NetworkInterface lo_interface : Collections.list(NetworkInterface.getNetworkInterfaces()))
			for (InetAddress lo_inet : Collections.list(lo_interface.getInetAddresses()))
				lo_address.add(lo_inet.getHostAddress());
		return lo_address.toArray(new String[0]);
	}

	/** Memoria da JVM: maxima, alocada e usada em MB e a porcentagem livre (da maxima). */
	public static final VeSDecimal[] MemoryJavaVerify() {
		Runtime lo_runtime = Runtime.getRuntime();
		long ln_max = lo_runtime.maxMemory(), ln_total = lo_runtime.totalMemory(), ln_used = ln_total - lo_runtime.freeMemory();
		return new VeSDecimal[] {new VeSDecimal(ln_max / 1048576L), new VeSDecimal(ln_total / 1048576L), new VeSDecimal(ln_used / 1048576L), new VeSDecimal((ln_max - ln_used) * 100L / ln_max)};
	}

	// ---- digitos verificadores

	/** Digito do modulo 10 (Luhn) para o numero em as_value. */
	public static final String Digito10Calcular(String as_value) {
		int ln_sum = 0;
		for (int ln = 0; ln < as_value.length(); ln++) {
			int ln_digit = (as_value.charAt(as_value.length() - 1 - ln) - '0') * (ln % 2 == 0 ? 2 : 1);
			ln_sum += ln_digit > 9 ? ln_digit - 9 : ln_digit;
		}
		return String.valueOf((10 - ln_sum % 10) % 10);
	}

	/** Digito verificador GTIN/EAN (pesos 3 e 1 a partir da direita). */
	public static final String DigitoGtinCalcular(String as_value) {
		int ln_sum = 0;
		for (int ln = 0; ln < as_value.length(); ln++)
			ln_sum += (as_value.charAt(as_value.length() - 1 - ln) - '0') * (ln % 2 == 0 ? 3 : 1);
		return String.valueOf((10 - ln_sum % 10) % 10);
	}
}
