/*
 * Checks that VBIDatetime parses masked text strictly and formats under other masks. It also
 * checks that VBIPeriod adds and subtracts by calendar fields, measures differences and
 * round-trips through text.
 */
package lib.type;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VBIDatetimeTest {
	@Test
	void masksParseStrictlyAndFormat() {
		VBIDatetime ld = new VBIDatetime("15/01/2024 13:45:30", "dd/MM/yyyy HH:mm:ss");
		assertEquals("20240115134530", ld.toString("yyyyMMddHHmmss"));
		assertEquals("202412", new VBIDatetime("2412", "yyMM").toString("yyyyMM"));
		assertTrue(VBIDatetime.Datetime("2412", "yyMM"));
		// Month 13, and a three-character text for a four-letter mask, are both rejected, so
		// parsing is strict.
		assertFalse(VBIDatetime.Datetime("2413", "yyMM"));
		assertFalse(VBIDatetime.Datetime("241", "yyMM"));
		// The constructor throws instead of rolling 31 February over into March.
		assertThrows(IllegalArgumentException.class, () -> new VBIDatetime("31/02/2024", "dd/MM/yyyy"));
		// the one-argument constructor reads toString() and the plain date forms
		assertEquals(ld, new VBIDatetime(ld.toString()));
		assertEquals("15/01/2024", new VBIDatetime("20240115").toString("dd/MM/yyyy"));
		// DateGet keeps the day and zeroes the time.
		assertEquals("15/01/2024 00:00:00", ld.DateGet().toString("dd/MM/yyyy HH:mm:ss"));
	}

	@Test
	void periodArithmetic() {
		VBIDatetime ld = new VBIDatetime("31/01/2024 10:00:00", "dd/MM/yyyy HH:mm:ss");
		// years/months/days by the calendar (Jan 31 + 1 month is Feb 29 in 2024)
		assertEquals("29/02/2024 10:00:00", ld.Add(new VBIPeriod(0L, 1L, 0L)).toString("dd/MM/yyyy HH:mm:ss"));
		// In the seven-number form the third number is days and, as Subtract below shows, the
		// first is years.
		assertEquals("01/02/2024 10:00:00", ld.Add(new VBIPeriod(0, 0, 1, 0, 0, 0, 0)).toString("dd/MM/yyyy HH:mm:ss"));
		// 10:00:00 plus 1 h 30 min 5 s gives 11:30:05.
		assertEquals("31/01/2024 11:30:05", ld.Add(new VBIPeriod(1L, 30L, 5L, 0L)).toString("dd/MM/yyyy HH:mm:ss"));
		assertEquals("31/01/1925 10:00:00", ld.Subtract(new VBIPeriod(99L, 0L, 0L, 0L, 0L, 0L, 0L)).toString("dd/MM/yyyy HH:mm:ss"));
		VBIDatetime ld_later = ld.Add(new VBIPeriod(0L, 2L, 0L, 0L));
		// Two minutes apart: Difference gives 120000 ms, or 2 whole minutes.
		assertEquals(120000L, ld_later.Difference(ld).in_milliseconds);
		assertEquals(2L, ld_later.Difference(ld).in_minutes);
		assertTrue(ld_later.After(ld) && ld.Before(ld_later) && ld.compareTo(ld_later) < 0);
		// a month weighs more than 29 days when periods are compared
		assertTrue(new VBIPeriod(0L, 1L, 0L).in_milliseconds > new VBIPeriod(0L, 0L, 29L).in_milliseconds);
		VBIPeriod lo_period = new VBIPeriod(1, 2, 3, 4, 5, 6, 7);
		// toString output is accepted by the text constructor, so the round trip gives the same
		// text.
		assertEquals(lo_period.toString(), new VBIPeriod(lo_period.toString()).toString());
	}

	@Test
	void periodTextOfFourNumbersIsHoursToMilliseconds() {
		// as the four-argument constructor: hours, minutes, seconds, milliseconds
		assertEquals(new VBIPeriod(1L, 30L, 5L, 250L).toString(), new VBIPeriod("1;30;5;250").toString());
	}
}
