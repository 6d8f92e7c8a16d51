package dalbetor.structure;

import java.io.Serializable;

/**
 * Usage counters of a pinpad (a section of them, or the totals), read and written back through
 * DalbeTorPinpad.StatisticalDataSectionGet/Set. The search counts here the magnetic-stripe reads
 * that followed a chip fallback.
 */
public final class DalbeTorPinpadStatistical implements Serializable
{
	private static final long serialVersionUID = -2460961263807398219L;

	/**
	 * Primitive counters start at zero and never read null, with one counter each for credit and
	 * debit.
	 */
	public int in_quantidade_fallback_cartao_credito,
	           in_quantidade_fallback_cartao_debito;
}
