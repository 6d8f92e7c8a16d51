package lib.type;

import java.util.Date;

/** java.util.Date com as mascaras e a leitura do VBIDatetime. */
public class VeSDate extends Date {
	private static final long serialVersionUID = 1L;

	public VeSDate() {
		super();
	}

	public VeSDate(long an_datetime) {
		super(an_datetime);
	}

	/** Aceita as formas do construtor VBIDatetime(String), inclusive a de toString(). */
	public VeSDate(String as_datetime) {
		// The text is read in the local time zone, and text that fits no mask throws
		// IllegalArgumentException.
		super(new VBIDatetime(as_datetime).in_datetime);
	}

	public final String toString(String as_mask) {
		// The date is formatted in the local time zone.
		return new VBIDatetime(getTime()).toString(as_mask);
	}

	@Override
	public String toString() {
		return new VBIDatetime(getTime()).toString();
	}
}
