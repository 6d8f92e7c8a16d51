package lib.type;

import java.io.Serializable;

/**
 * Periodo de tempo. Anos e meses sao somados pelo calendario (VBIDatetime.Add); dias e o tempo
 * do dia tambem. in_milliseconds (e in_seconds, in_minutes) e o total aproximado, com mes de 30
 * dias e ano de 365, usado para comparar periodos.
 */
public final class VBIPeriod implements Serializable {
	private static final long serialVersionUID = 1L;

	final long in_months;
	/** Os dias do periodo (sem os anos e meses). */
	public final long in_day;
	final long in_time;

	public final long in_milliseconds;
	public final long in_seconds;
	public final long in_minutes;

	/** Periodo so de milissegundos. */
	public VBIPeriod(long an_milliseconds) {
		this(0L, 0L, 0L, 0L, 0L, 0L, an_milliseconds);
	}

	/** Anos, meses e dias. */
	public VBIPeriod(long an_years, long an_months, long an_days) {
		this(an_years, an_months, an_days, 0L, 0L, 0L, 0L);
	}

	/** Horas, minutos, segundos e milissegundos. */
	public VBIPeriod(long an_hours, long an_minutes, long an_seconds, long an_milliseconds) {
		this(0L, 0L, 0L, an_hours, an_minutes, an_seconds, an_milliseconds);
	}

	public VBIPeriod(long an_years, long an_months, long an_days, long an_hours, long an_minutes, long an_seconds, long an_milliseconds) {
		this.in_months = an_years * 12L + an_months;
		this.in_day = an_days;
		this.in_time = ((an_hours * 60L + an_minutes) * 60L + an_seconds) * 1000L + an_milliseconds;
		// 1 year, 2 months and 3 days give in_months 14 and 365 + 60 + 3 = 428 days, which is
		// 36979200000 ms.
		this.in_milliseconds = (this.in_months / 12L * 365L + this.in_months % 12L * 30L + this.in_day) * 86400000L + this.in_time;
		this.in_seconds = this.in_milliseconds / 1000L;
		this.in_minutes = this.in_seconds / 60L;
	}

	/** Le a forma de toString(); com 1, 3 ou 4 numeros segue os construtores correspondentes. */
	public VBIPeriod(String as_period) {
		this(Parse(as_period));
	}

	private VBIPeriod(long[] an_part) {
		this(an_part[0], an_part[1], an_part[2], an_part[3], an_part[4], an_part[5], an_part[6]);
	}

	private static long[] Parse(String as_period) {
		// split drops trailing empty parts, so "1;2;" has two parts and is rejected. Only 1, 3, 4
		// or 7 parts are accepted.
		String[] ls_part = as_period.trim().split(";");
		long[] ln_part = new long[ls_part.length];
		for (int ln = 0; ln < ls_part.length; ln++)
			ln_part[ln] = Long.parseLong(ls_part[ln].trim());
		switch (ln_part.length) {
		case 1: return new long[] {0, 0, 0, 0, 0, 0, ln_part[0]};
		case 3: return new long[] {ln_part[0], ln_part[1], ln_part[2], 0, 0, 0, 0};
		case 4: return new long[] {0, 0, 0, ln_part[0], ln_part[1], ln_part[2], ln_part[3]};
		case 7: return ln_part;
		default: throw new IllegalArgumentException("Invalid period \"" + as_period + "\"");
		}
	}

	VBIPeriod Negate() {
		// Only the stored parts are negated; the totals are rebuilt from them.
		return new VBIPeriod(0L, -in_months, -in_day, 0L, 0L, 0L, -in_time);
	}

	/** "anos;meses;dias;horas;minutos;segundos;milissegundos" (como no VeSCommConnectScript), a forma que o construtor (String) le. */
	@Override
	public String toString() {
		// Hours are not reduced modulo 24, and Java's truncating division keeps each part's sign,
		// so negative periods read back unchanged.
		return (in_months / 12L) + ";" + (in_months % 12L) + ";" + in_day + ";" + (in_time / 3600000L) + ";" + (in_time / 60000L % 60L) + ";" + (in_time / 1000L % 60L) + ";" + (in_time % 1000L);
	}
}
