/*
 * Converts PIN pad tag data between a map of tag to string value and its tag-length-value wire
 * form, using one static table that gives each four-hex-digit tag a TYPE, an optional number mask
 * and a length rule. Montar writes hex text: for each value it emits the tag, a four-digit byte
 * count, then the value encoded by type. Desmontar reads raw bytes as a two-byte tag, a two-byte
 * big-endian length and that many content bytes, and decodes each content back to text by the same
 * table. The static block fills the table when the class loads, so both methods see it complete.
 */
package lib.device.pinpad;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import lib.VBI;
import lib.VeSUtil;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.type.VeSString;

@SuppressWarnings({ "rawtypes", "unused", "unchecked" })
public final class VBIPINPadAbecsTags {

	// Tag identifiers are four-hex-digit strings; Desmontar finds them by the hex text of two tag
	// bytes, so each name must stay exactly four characters.
	public final static String SPE_IDLIST = "0001";
	public final static String SPE_MTHDPIN = "0002";
	public final static String SPE_MTHDDAT = "0003";
	public final static String SPE_TAGLIST = "0004";
	public final static String SPE_EMVDATA = "0005";
	public final static String SPE_CEXOPT = "0006";
	public final static String SPE_TRACKS = "0007";
	public final static String SPE_OPNDIG = "0008";
	public final static String SPE_KEYIDX = "0009";
	public final static String SPE_WKENC = "000A";
	public final static String SPE_MSGIDX = "000B";
	public final static String SPE_TIMEOUT = "000C";
	public final static String SPE_MINDIG = "000D";
	public final static String SPE_MAXDIG = "000E";
	public final static String SPE_DATAIN = "000F";
	public final static String SPE_ACQREF = "0010";
	public final static String SPE_APPTYPE = "0011";
	public final static String SPE_AIDLIST = "0012";
	public final static String SPE_AMOUNT = "0013";
	public final static String SPE_CASHBACK = "0014";
	public final static String SPE_TRNDATE = "0015";
	public final static String SPE_TRNTIME = "0016";
	public final static String SPE_GCXOPT = "0017";
	public final static String SPE_GOXOPT = "0018";
	public final static String SPE_FCXOPT = "0019";
	public final static String SPE_TRMPAR = "001A";
	public final static String SPE_DSPMSG = "001B";
	public final static String SPE_ARC = "001C";
	public final static String SPE_IVCBC = "001D";
	public final static String SPE_MFNAME = "001E";
	public final static String SPE_MFINFO = "001F";
	public final static String SPE_MNUOPT = "0020";
	public final static String PP_SERNUM = "8001";
	public final static String PP_PARTNBR = "8002";
	public final static String PP_MODEL = "8003";
	public final static String PP_MNNAME = "8004";
	public final static String PP_CAPAB = "8005";
	public final static String PP_SOVER = "8006";
	public final static String PP_SPECVER = "8007";
	public final static String PP_MANVERS = "8008";
	public final static String PP_APPVERS = "8009";
	public final static String PP_GENVERS = "800A";
	public final static String PP_KRNLVER = "8010";
	public final static String PP_CTLVER = "8011";
	public final static String PP_MCTSVER = "8012";
	public final static String PP_VCTLVER = "8013";
	public final static String PP_AECTLSVER = "8014";
	public final static String PP_DPCTLSVER = "8015";
	public final static String PP_PUREVER = "8016";
	public final static String PP_DSPTXTSZ = "8020";
	public final static String PP_DSPGRSZ = "8021";
	public final static String PP_MFSUP = "8022";
	public final static String PP_MKDESP = "8030";
	public final static String PP_MKDESD = "8031";
	public final static String PP_MKTDESP = "8032";
	public final static String PP_MKTDESD = "8033";
	public final static String PP_DKPTDESP = "8034";
	public final static String PP_DKPTTDESP = "8035";
	public final static String PP_DKPTTDESD = "8036";
	public final static String PP_EVENT = "8040";
	public final static String PP_TRK1INC = "8041";
	public final static String PP_TRK2INC = "8042";
	public final static String PP_TRK3INC = "8043";
	public final static String PP_TRACK1 = "8044";
	public final static String PP_TRACK2 = "8045";
	public final static String PP_TRACK3 = "8046";
	public final static String PP_TRK1KSN = "8047";
	public final static String PP_TRK2KSN = "8048";
	public final static String PP_TRK3KSN = "8049";
	public final static String PP_ENCPAN = "804A";
	public final static String PP_ENCPANKSN = "804B";
	public final static String PP_KSN = "804C";
	public final static String PP_VALUE = "804D";
	public final static String PP_DATAOUT = "804E";
	public final static String PP_CARDTYPE = "804F";
	public final static String PP_ICCSTAT = "8050";
	public final static String PP_AIDTABINFO = "8051";
	public final static String PP_PAN = "8052";
	public final static String PP_PANSEQNO = "8053";
	public final static String PP_EMVDATA = "8054";
	public final static String PP_CHNAME = "8055";
	public final static String PP_GOXRES = "8056";
	public final static String PP_PINBLK = "8057";
	public final static String PP_FCXRES = "8058";
	public final static String PP_ISRESULTS = "8059";
	public final static String PP_BIGRAND = "805A";
	public final static String PP_LABEL = "805B";
	public final static String PP_ISSCNTRY = "805C";
	public final static String PP_CARDEXP = "805D";
	public final static String PP_DEVTYPE = "8060";
	public final static String PP_TLRMEM = "8062";
	public final static String PP_ENCKRAND = "8063";
	// These arrays hold range bounds rather than tags; IntervaloCriar parses them as decimal, so
	// each range registers 64 tags, "9000" through "9063".
	public final static String PP_KSNDESP[] = new String[] { "9000", "9063" };
	public final static String PP_KSNTDESP[] = new String[] { "9100", "9163" };
	public final static String PP_KSNTDESD[] = new String[] { "9200", "9263" };
	public final static String PP_TABVER[] = new String[] { "9300", "9363" };

	// The type decides both the encoding Montar writes and the decoding Desmontar applies to a
	// tag's content.
	private static enum TYPE {
		ALFA, ALFANUMERICO, BINARY, BYTE, HEXADECIMAL, NUMBER
	};

	// Lookups need an exact key match, and String ordering is case sensitive, so "800A" and "800a"
	// are different keys; only the static block adds entries.
	private final static SortedMap<String, TagsInternal> TAGS_INTERACTION = new TreeMap<String, VBIPINPadAbecsTags.TagsInternal>();
	static {
		// A one-element length array is a fixed size and a two-element array is { min, max }; the
		// last element is the limit used for padding and for the oversize warning, e.g. 128 here.
		Add(SPE_IDLIST, TYPE.BYTE, new int[] { 0, 128 });
		Add(SPE_MTHDPIN, TYPE.NUMBER, new int[] { 1 });
		// A non-null mask sends NUMBER values through VeSNumber.format in both directions instead
		// of padding them to the fixed size.
		Add(SPE_MTHDDAT, "00", TYPE.NUMBER, new int[] { 2 });
		Add(SPE_TAGLIST, TYPE.BYTE, new int[] { 0, 128 });
		Add(SPE_EMVDATA, TYPE.BYTE, new int[] { 0, 512 });
		Add(SPE_CEXOPT, TYPE.ALFANUMERICO, new int[] { 6 });
		Add(SPE_TRACKS, TYPE.NUMBER, new int[] { 4 });
		Add(SPE_OPNDIG, TYPE.NUMBER, new int[] { 1 });
		Add(SPE_KEYIDX, "00", TYPE.NUMBER, new int[] { 2 });
		Add(SPE_WKENC, TYPE.BYTE, new int[] { 16 });
		Add(SPE_MSGIDX, TYPE.BINARY, new int[] { 2 });
		Add(SPE_TIMEOUT, TYPE.BINARY, new int[] { 1 });
		Add(SPE_MINDIG, TYPE.BINARY, new int[] { 1 });
		Add(SPE_MAXDIG, TYPE.BINARY, new int[] { 1 });
		Add(SPE_DATAIN, TYPE.BYTE, new int[] { 0, 995 });
		Add(SPE_ACQREF, "00", TYPE.NUMBER, new int[] { 2 });
		Add(SPE_APPTYPE, TYPE.NUMBER, new int[] { 0, 2 });
		Add(SPE_AIDLIST, TYPE.NUMBER, new int[] { 0, 400 });
		Add(SPE_AMOUNT, TYPE.NUMBER, new int[] { 12 });
		Add(SPE_CASHBACK, TYPE.NUMBER, new int[] { 12 });
		Add(SPE_TRNDATE, TYPE.NUMBER, new int[] { 6 });
		Add(SPE_TRNTIME, TYPE.NUMBER, new int[] { 6 });
		Add(SPE_GCXOPT, TYPE.NUMBER, new int[] { 5 });
		Add(SPE_GOXOPT, TYPE.NUMBER, new int[] { 5 });
		Add(SPE_FCXOPT, TYPE.NUMBER, new int[] { 4 });
		Add(SPE_TRMPAR, TYPE.BYTE, new int[] { 10 });
		Add(SPE_DSPMSG, TYPE.ALFA, new int[] { 0, 128 });
		Add(SPE_ARC, TYPE.ALFANUMERICO, new int[] { 2 });
		Add(SPE_IVCBC, TYPE.BYTE, new int[] { 8 });
		Add(SPE_MFNAME, TYPE.ALFA, new int[] { 8 });
		Add(SPE_MFINFO, TYPE.BYTE, new int[] { 8 });
		Add(SPE_MNUOPT, TYPE.ALFANUMERICO, new int[] { 0, 24 });
		Add(PP_SERNUM, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_PARTNBR, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_MODEL, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_MNNAME, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_CAPAB, TYPE.ALFANUMERICO, new int[] { 10 });
		Add(PP_SOVER, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_SPECVER, TYPE.ALFANUMERICO, new int[] { 4 });
		Add(PP_MANVERS, TYPE.ALFANUMERICO, new int[] { 16 });
		Add(PP_APPVERS, TYPE.ALFANUMERICO, new int[] { 16 });
		Add(PP_GENVERS, TYPE.ALFANUMERICO, new int[] { 16 });
		Add(PP_KRNLVER, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_CTLVER, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_MCTSVER, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_VCTLVER, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_AECTLSVER, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_DPCTLSVER, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_PUREVER, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_DSPTXTSZ, TYPE.NUMBER, new int[] { 4 });
		Add(PP_DSPGRSZ, TYPE.NUMBER, new int[] { 8 });
		Add(PP_MFSUP, TYPE.ALFANUMERICO, new int[] { 0, 20 });
		Add(PP_MKDESP, TYPE.ALFANUMERICO, new int[] { 100 });
		Add(PP_MKDESD, TYPE.ALFANUMERICO, new int[] { 100 });
		Add(PP_MKTDESP, TYPE.ALFANUMERICO, new int[] { 100 });
		Add(PP_MKTDESD, TYPE.ALFANUMERICO, new int[] { 100 });
		Add(PP_DKPTDESP, TYPE.ALFANUMERICO, new int[] { 100 });
		Add(PP_DKPTTDESP, TYPE.ALFANUMERICO, new int[] { 100 });
		Add(PP_DKPTTDESD, TYPE.ALFANUMERICO, new int[] { 100 });
		Add(PP_EVENT, TYPE.ALFANUMERICO, new int[] { 2 });
		Add(PP_TRK1INC, TYPE.ALFANUMERICO, new int[] { 0, 60 });
		Add(PP_TRK2INC, TYPE.ALFANUMERICO, new int[] { 0, 30 });
		Add(PP_TRK3INC, TYPE.ALFANUMERICO, new int[] { 0, 30 });
		Add(PP_TRACK1, TYPE.BYTE, new int[] { 0, 88 });
		Add(PP_TRACK2, TYPE.BYTE, new int[] { 0, 28 });
		Add(PP_TRACK3, TYPE.BYTE, new int[] { 0, 60 });
		Add(PP_TRK1KSN, TYPE.BYTE, new int[] { 10 });
		Add(PP_TRK2KSN, TYPE.BYTE, new int[] { 10 });
		Add(PP_TRK3KSN, TYPE.BYTE, new int[] { 10 });
		Add(PP_ENCPAN, TYPE.BYTE, new int[] { 0, 16 });
		Add(PP_ENCPANKSN, TYPE.BYTE, new int[] { 10 });
		Add(PP_KSN, TYPE.BYTE, new int[] { 10 });
		Add(PP_VALUE, TYPE.ALFANUMERICO, new int[] { 0, 32 });
		Add(PP_DATAOUT, TYPE.BYTE, new int[] { 0, 256 });
		Add(PP_CARDTYPE, TYPE.NUMBER, new int[] { 2 });
		Add(PP_ICCSTAT, TYPE.NUMBER, new int[] { 1 });
		Add(PP_AIDTABINFO, TYPE.NUMBER, new int[] { 0, 120 });
		Add(PP_PAN, TYPE.NUMBER, new int[] { 0, 19 });
		Add(PP_PANSEQNO, TYPE.NUMBER, new int[] { 2 });
		Add(PP_EMVDATA, TYPE.BYTE, new int[] { 0, 512 });
		Add(PP_CHNAME, TYPE.ALFANUMERICO, new int[] { 0, 26 });
		Add(PP_GOXRES, TYPE.NUMBER, new int[] { 6 });
		Add(PP_PINBLK, TYPE.BYTE, new int[] { 8 });
		Add(PP_FCXRES, TYPE.NUMBER, new int[] { 3 });
		Add(PP_ISRESULTS, TYPE.BYTE, new int[] { 0, 50 });
		Add(PP_BIGRAND, TYPE.BYTE, new int[] { 900 });
		Add(PP_LABEL, TYPE.ALFA, new int[] { 0, 16 });
		Add(PP_ISSCNTRY, TYPE.NUMBER, new int[] { 3 });
		Add(PP_CARDEXP, TYPE.NUMBER, new int[] { 6 });
		Add(PP_DEVTYPE, TYPE.NUMBER, new int[] { 2 });
		Add(PP_TLRMEM, TYPE.BYTE, new int[] { 4 });
		Add(PP_ENCKRAND, TYPE.BYTE, new int[] { 256 });
		// A null name with a range gives every generated tag the same mask, type and length array.
		Add(PP_KSNDESP, null, null, TYPE.BYTE, new int[] { 10 });
		Add(PP_KSNTDESP, null, null, TYPE.BYTE, new int[] { 10 });
		Add(PP_KSNTDESD, null, null, TYPE.BYTE, new int[] { 10 });
		Add(PP_TABVER, null, null, TYPE.ALFANUMERICO, new int[] { 10 });
	}

	// Both short overloads end in the five-argument form; registering a tag a second time replaces
	// the earlier entry through TreeMap.put.
	private final static void Add(final String as_name, final TYPE as_type, final int[] an_length) {
		Add(as_name, null, as_type, an_length);

	}

	private final static void Add(final String as_name, final String as_mask, final TYPE as_type,
			final int[] an_length) {
		Add(null, as_name, as_mask, as_type, an_length);

	}

	// With a range, the name argument is ignored and one entry is built per tag in the range.
	private final static void Add(final String[] as_range, final String as_name, final String as_mask,
			final TYPE as_type, final int[] an_length) {

		if (as_range != null) {
			for (final String ls_tag : VBIPINPadAbecsTags.IntervaloCriar(as_range[0], as_range[1], null)) {
				TAGS_INTERACTION.put(ls_tag, new TagsInternal(ls_tag, as_mask, as_type, an_length));
			}
		} else {
			TAGS_INTERACTION.put(as_name, new TagsInternal(as_name, as_mask, as_type, an_length));
		}
	}

	// Only the first two elements are read as start and end; an array shorter than two throws
	// ArrayIndexOutOfBoundsException.
	public static final String[] IntervaloCriar(final String[] as_tag, final VeSInteger an_quantidade_intervalo) {
		return IntervaloCriar(as_tag[0], as_tag[1], an_quantidade_intervalo);
	}

	// Parses both bounds as decimal integers, so a bound with hex letters such as "900A" throws
	// NumberFormatException; the end must be no lower than start minus one, or the array size is
	// negative.
	public static final String[] IntervaloCriar(final String as_tag_de, final String as_tag_ate,
			final VeSInteger an_quantidade_intervalo) {
		final int ln_tag_de = Integer.valueOf(as_tag_de);
		final int ln_tag_ate = Integer.valueOf(as_tag_ate);
		// The array is sized for the whole range: 9000 to 9063 gives 64 slots.
		String ls_tags[] = new String[ln_tag_ate - ln_tag_de + 1];
		int ln_index = 0;

		for (int ln_1 = ln_tag_de; ln_1 <= ln_tag_ate; ln_1++) {
			// A non-null count caps the output: a count of 3 over 9000 to 9063 stops after "9000",
			// "9001" and "9002".
			if ((an_quantidade_intervalo != null) && (ln_index >= an_quantidade_intervalo.intValue())) {
				break;
			}
			// The four-digit mask keeps each generated tag the same width as the hand-written
			// constants.
			ls_tags[ln_index++] = VeSNumber.format(ln_1, "0000");
		}
		// When the cap ends the loop early, the unfilled trailing slots are still null, and the
		// array goes through VeSUtil.ArrayNullRemove before it is returned.
		ls_tags = VeSUtil.ArrayNullRemove(ls_tags);
		return ls_tags;
	}

	// Holds one table row; the fields never change after construction and are read by Montar and
	// Desmontar, partly through direct field access.
	private static class TagsInternal {

		private final String is_name;
		private final String is_mask;
		private final TYPE ie_type;
		private final int[] in_length;

		/**
		 * The length array is stored as passed, so Montar can also test how many elements it has.
		 */
		private TagsInternal(final String as_name, final String as_mask, final TYPE as_type, final int[] an_length) {
			is_name = as_name;
			is_mask = as_mask;
			ie_type = as_type;
			in_length = an_length;
		}

		private final String NameGet() {
			return is_name;
		}

		private final String MaskGet() {
			return is_mask;
		}

		private final TYPE TypeGet() {
			return ie_type;
		}

		// the last element of the length array is the maximum size
		private final int LengthGet() {
			// For { 0, 128 } this returns 128; for { 16 } it returns 16.
			return in_length[in_length.length - 1];
		}
	}

	// Walks the map in its own iteration order and appends one record per value piece; the output
	// is hex text in which each content byte takes two characters.
	public static final String Montar(final Map<String, String> ao_hmp_tags) {
		final StringBuffer lo_buffer = new StringBuffer();
		TagsInternal lo_tag_internal = null;
		String ls_value = "";

		// Keys missing from the table are skipped without any error, so they never reach the
		// output.
		for (final Map.Entry<String, String> lo_tag : ao_hmp_tags.entrySet()) {
			if (TAGS_INTERACTION.containsKey(lo_tag.getKey())) {
				lo_tag_internal = TAGS_INTERACTION.get(lo_tag.getKey());
				// Each piece that VeSString.Split returns for the 1990 limit becomes a full record
				// of its own, so one long value can repeat its tag.
				for (final String ls_tag_value : VeSString.Split(lo_tag.getValue(), 1990)) {

					// The tag name comes first in every record, before the length field and the
					// value.
					lo_buffer.append(lo_tag_internal.NameGet());

					// For text types the value's bytes become hex: "ABC" becomes "414243", a count
					// of 3 bytes.
					if ((TYPE.ALFA == lo_tag_internal.TypeGet()) || (TYPE.ALFANUMERICO == lo_tag_internal.TypeGet())) {
						ls_value = VeSUtil.ByteToHexa(VeSString.Align(ls_tag_value, ls_tag_value.length(), 1, " ").getBytes());
						// The byte count is written in hex and padded to four digits, so 3 becomes
						// "0003" and 26 becomes "001A".
						lo_buffer.append(VeSString.Align(new VeSInteger(ls_value.length() / 2).toString(16), 4, 2, "0").toUpperCase());
					} else if (TYPE.BINARY == lo_tag_internal.TypeGet()) {
						// The decimal text is parsed as a long, converted to hex and padded to the
						// tag's byte size: SPE_TIMEOUT "30" becomes "1E", and SPE_MSGIDX "5"
						// becomes "0005"; text that is not a number throws NumberFormatException.
						ls_value = VeSString.Align(Long.toHexString(Long.valueOf(ls_tag_value)).toUpperCase(), lo_tag_internal.LengthGet() * 2, 2, "0").toUpperCase();
						// This count is formatted in decimal; for the one- and two-byte BINARY
						// tags it reads the same as hex, "0001" or "0002".
						lo_buffer.append(VeSNumber.format(ls_value.length() / 2, "0000"));
					} else if (TYPE.BYTE == lo_tag_internal.TypeGet()) {
						// BYTE values are expected as hex text already, so the count is half the
						// character count: 32 hex characters for SPE_WKENC give "0010". An odd
						// trailing character is left out of the count.
						lo_buffer.append(VeSString.Align(new VeSInteger(ls_tag_value.length() / 2).toString(16), 4, 2, "0").toUpperCase());
						ls_value = ls_tag_value;
					} else if (TYPE.NUMBER == lo_tag_internal.TypeGet()) {
						// Without a mask the digits of a fixed-size tag are padded to that size
						// before being sent as text. SPE_AMOUNT with "150" becomes 12 digits, that
						// is 12 bytes and length "000C". A { min, max } tag keeps its own length.
						if (lo_tag_internal.MaskGet() == null) {
							ls_value = VeSUtil.ByteToHexa(VeSString.Align(ls_tag_value, lo_tag_internal.in_length.length == 1 ? lo_tag_internal.LengthGet() : ls_tag_value.length(), 2, "0").getBytes());
						} else {
							// With a mask, the formatted number's bytes are hex-encoded as they
							// are, and no size padding is applied.
							ls_value = VeSUtil.ByteToHexa(VeSNumber.format(ls_tag_value, lo_tag_internal.MaskGet()).getBytes());
						}
						// The NUMBER length follows the encoded text, so a padded 12-digit amount
						// gives "000C".
						lo_buffer.append(VeSString.Align(new VeSInteger(ls_value.length() / 2).toString(16), 4, 2, "0").toUpperCase());
					} else if (TYPE.HEXADECIMAL == lo_tag_internal.TypeGet()) {
						ls_value = new String(VeSUtil.HexaToByte(ls_tag_value));
					} else {
						if (lo_tag_internal.MaskGet() != null) {
							ls_value = VeSUtil.ByteToHexa(VeSNumber.format(ls_tag_value, lo_tag_internal.MaskGet()).getBytes());
						} else {
							ls_value = VeSUtil.ByteToHexa(ls_tag_value.getBytes());
						}
						lo_buffer.append(VeSNumber.format(ls_value.length() / 2, "0000"));
					}

					// BYTE values are measured in hex characters, so their limit is twice the byte
					// size (SPE_WKENC allows 32); all other types compare the raw character count
					// with the limit. Going over only prints a warning, and the value is still
					// appended.
					if (ls_tag_value.length() > ((lo_tag_internal.TypeGet() == TYPE.BYTE) ? lo_tag_internal.LengthGet() * 2 : lo_tag_internal.LengthGet())) {

						System.err.println(new StringBuilder("Tamanho da TAG < ").append(lo_tag_internal.is_name).append(" >").append(" com tamanho [ ").append(ls_tag_value)
								.append(" | ").append(lo_tag_internal.TypeGet()).append(" ] ultrapassa o tamanho padrão de ").append(lo_tag_internal.LengthGet()).toString());
					}
					// The value goes last, after the length field that was written for it.
					lo_buffer.append(ls_value);
				}
			}
		}
		// An empty map, or one with no registered keys, returns an empty string.
		return lo_buffer.toString();
	}

	// Takes binary bytes rather than Montar's hex text: every tag and every length takes two raw
	// bytes.
	public static final TreeMap<String, String> Desmontar(final byte[] ah_buffer) {
		final TreeMap<String, String> lo_hmp_tags = new TreeMap<String, String>();
		// The input goes into a buffer of the same size, so after the flip the buffer's limit
		// equals the input length.
		final ByteBuffer lo_buffer = ByteBuffer.allocate(ah_buffer.length);
		lo_buffer.put(ah_buffer);

		byte lh_tag[];
		byte lh_tag_length[];
		byte lh_conteudo_tag[];
		TagsInternal lo_tag_internal = null;
		String ls_value = "";

		// The flip moves the position back to 0, so reading starts at the first byte written.
		lo_buffer.flip().mark();

		// Reads records until every byte is used; a record cut short makes ByteBuffer.get throw
		// BufferUnderflowException.
		while (lo_buffer.remaining() > 0) {
			lh_tag = new byte[2];
			lo_buffer.get(lh_tag);
			// The two tag bytes are turned into hex text to find the table row, so bytes 80 01
			// look up "8001".
			lo_tag_internal = TAGS_INTERACTION.get(VeSUtil.ByteToHexa(lh_tag));
			if (lo_tag_internal == null) {
				// One unknown tag stops the whole parse, and no partial map is returned.
				throw new IllegalArgumentException(new StringBuilder("Tag não encontrada: ").append(VeSUtil.ByteToHexa(lh_tag)).toString());
			} else {
				lh_tag_length = new byte[2];
				lo_buffer.get(lh_tag_length);

				// The two length bytes are read as a big-endian hex number: 00 1A gives 26 content
				// bytes.
				final int ln_tamanho = new VeSInteger(VeSUtil.ByteToHexa(lh_tag_length), 16).intValue();

				lh_conteudo_tag = new byte[ln_tamanho];
				lo_buffer.get(lh_conteudo_tag);

			}

			if ((TYPE.ALFA == lo_tag_internal.TypeGet()) || (TYPE.ALFANUMERICO == lo_tag_internal.TypeGet())) {
				// Trimming removes any space padding, so a padded label comes back without its
				// trailing spaces.
				ls_value = new String(lh_conteudo_tag).trim();
			} else if (TYPE.BYTE == lo_tag_internal.TypeGet()) {
				// The three track tags come back as plain text from their bytes; every other BYTE
				// tag comes back as hex text, the form Montar expects on input.
				ls_value = ((lo_tag_internal.is_name.equals(PP_TRACK1) || lo_tag_internal.is_name.equals(PP_TRACK2) || lo_tag_internal.is_name.equals(PP_TRACK3)) ? new String(lh_conteudo_tag)
						: VeSUtil.ByteToHexa(lh_conteudo_tag));
			} else if (TYPE.NUMBER == lo_tag_internal.TypeGet()) {
				if (lo_tag_internal.MaskGet() == null) {
					// Without a mask the digits keep any leading zeros that were used as padding,
					// so an amount returns as all 12 digits.
					ls_value = new String(lh_conteudo_tag).trim();
				} else {
					// With a mask, the trimmed digits are formatted again with the same mask that
					// Montar used.
					ls_value = VeSNumber.format(new String(lh_conteudo_tag).trim(), lo_tag_internal.MaskGet());
				}
			} else if (TYPE.BINARY == lo_tag_internal.TypeGet()) {
				// The bytes hold the decimal value that Montar wrote in hex: 1Eh gives "30".
				ls_value = Long.toString(Long.parseLong(VeSUtil.ByteToHexa(lh_conteudo_tag), 16));
			} else {
				VBI.Trace(new StringBuilder("Tipo desconhecido: ").append(lo_tag_internal.TypeGet()).toString());
			}

			// A value that is empty after trimming, such as a zero-length record, is left out of
			// the map.
			if ((ls_value != null) && (ls_value.trim().length() > 0)) {
				// A repeated tag overwrites its earlier value, so pieces of a value that Montar
				// split are not joined again; the last one wins.
				lo_hmp_tags.put(lo_tag_internal.is_name, ls_value);
			}
		}
		// The result is sorted by tag string, whatever order the records arrived in.
		return lo_hmp_tags;
	}
}
