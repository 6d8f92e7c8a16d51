package lib.type;

import java.io.Serializable;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Data e hora (milissegundos desde 1970, fuso local), imutavel. Mascaras sao as do
 * SimpleDateFormat ("dd/MM/yyyy HH:mm:ss") e a leitura e estrita: o texto deve ser exatamente a
 * data escrita na mascara.
 */
public class VBIDatetime implements Serializable, Comparable<VBIDatetime> {
	private static final long serialVersionUID = 1L;

	/** Mascara de toString(). */
	private static final String MASK_DEFAULT = "dd/MM/yyyy HH:mm:ss.SSS";

	/** Mascaras tentadas pelo construtor (String), na ordem. */
	private static final String[] MASKS = {MASK_DEFAULT, "dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy HH:mm", "dd/MM/yyyy", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", "yyyyMMddHHmmssSSS", "yyyyMMddHHmmss", "yyyyMMdd"};

	public final long in_datetime;

	/** Agora. */
	public VBIDatetime() {
		this(System.currentTimeMillis());
	}

	public VBIDatetime(long an_datetime) {
		this.in_datetime = an_datetime;
	}

	public VBIDatetime(Date ad_datetime) {
		this(ad_datetime.getTime());
	}

	/** Aceita a forma de toString() e as outras mascaras de MASKS. */
	public VBIDatetime(String as_datetime) {
		this(Parse(as_datetime));
	}

	public VBIDatetime(String as_datetime, String as_mask) {
		this(Parse(as_datetime, as_mask));
	}

	private static long Parse(String as_datetime) {
		for (String ls_mask : MASKS) {
			// Each mask gets the trimmed text, and the first mask that reads it exactly wins, so
			// the order decides between ambiguous forms.
			Date ld_date = ParseInternal(as_datetime.trim(), ls_mask);
			if (ld_date != null)
				return ld_date.getTime();
		}
		throw new IllegalArgumentException("Invalid datetime \"" + as_datetime + "\"");
	}

	private static long Parse(String as_datetime, String as_mask) {
		// Unlike the single-argument form, this one does not trim the text.
		Date ld_date = ParseInternal(as_datetime, as_mask);
		if (ld_date == null)
			throw new IllegalArgumentException("Datetime \"" + as_datetime + "\" does not match mask \"" + as_mask + "\"");
		return ld_date.getTime();
	}

	/** A data, ou null se o texto nao for exatamente a data escrita na mascara ("241" nao e "yyMM"). */
	private static Date ParseInternal(String as_datetime, String as_mask) {
		SimpleDateFormat lo_format = new SimpleDateFormat(as_mask);
		lo_format.setLenient(false);
		Date ld_date = lo_format.parse(as_datetime, new ParsePosition(0));
		// Formatting the result and comparing it rejects text the parser only partly read or
		// normalised, such as a one-digit day where the mask writes two, or characters left after
		// the date.
		return ld_date != null && lo_format.format(ld_date).equals(as_datetime) ? ld_date : null;
	}

	/** Indica se as_datetime e uma data valida na mascara. */
	public static final boolean Datetime(String as_datetime, String as_mask) {
		return as_datetime != null && ParseInternal(as_datetime, as_mask) != null;
	}

	public final VBIDatetime Add(VBIPeriod ao_period) {
		Calendar lo_calendar = Calendar.getInstance();
		lo_calendar.setTimeInMillis(this.in_datetime);
		// Months are added before days: the calendar clamps to the last day of the month first,
		// and the days are then counted from there.
		lo_calendar.add(Calendar.MONTH, (int) ao_period.in_months);
		lo_calendar.add(Calendar.DAY_OF_MONTH, (int) ao_period.in_day);
		// The time part is added as elapsed milliseconds after the calendar steps, not as
		// wall-clock hours.
		return new VBIDatetime(lo_calendar.getTimeInMillis() + ao_period.in_time);
	}

	public final VBIDatetime Subtract(VBIPeriod ao_period) {
		// Because of month clamping, adding and then subtracting the same period may not return
		// the starting value.
		return Add(ao_period.Negate());
	}

	/** Periodo de ad_datetime ate esta data (this - ad_datetime), em milissegundos. */
	public final VBIPeriod Difference(VBIDatetime ad_datetime) {
		return new VBIPeriod(this.in_datetime - ad_datetime.in_datetime);
	}

	public final boolean After(VBIDatetime ad_datetime) {
		return this.in_datetime > ad_datetime.in_datetime;
	}

	public final boolean Before(VBIDatetime ad_datetime) {
		return this.in_datetime < ad_datetime.in_datetime;
	}

	/** A data, sem a hora (meia-noite). */
	public final VBIDatetime DateGet() {
		return Truncate((byte) 8);
	}

	/**
	 * Mantem os primeiros an_digits digitos da forma "yyyyMMddHHmmssSSS" e zera os demais: 8
	 * corta na data, 12 nos minutos; 17 ou mais nao muda nada.
	 */
	public final VBIDatetime Truncate(byte an_digits) {
		String ls_datetime = toString("yyyyMMddHHmmssSSS");
		if (an_digits >= ls_datetime.length())
			return this;
		// The filler keeps month and day at 01 so the strict parse accepts the cut. 8 digits add
		// "000000000" (midnight); 4 digits add "0101000000000" (1 January, midnight).
		return new VBIDatetime(ls_datetime.substring(0, an_digits) + "00000101000000000".substring(an_digits), "yyyyMMddHHmmssSSS");
	}

	public final String toString(String as_mask) {
		return new SimpleDateFormat(as_mask).format(new Date(this.in_datetime));
	}

	@Override
	public String toString() {
		return toString(MASK_DEFAULT);
	}

	@Override
	public final int compareTo(VBIDatetime ad_datetime) {
		return Long.compare(this.in_datetime, ad_datetime.in_datetime);
	}

	@Override
	public final boolean equals(Object ao_object) {
		return ao_object instanceof VBIDatetime && ((VBIDatetime) ao_object).in_datetime == this.in_datetime;
	}

	@Override
	public final int hashCode() {
		return Long.hashCode(this.in_datetime);
	}
}
