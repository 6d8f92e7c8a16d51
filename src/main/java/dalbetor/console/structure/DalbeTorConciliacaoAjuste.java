package dalbetor.console.structure;

import lib.type.VeSDecimal;

/**
 * Um ajuste (débito ou crédito) lido do arquivo de conciliação, aplicado à parcela do resumo
 * is_numero_resumo.
 */
public class DalbeTorConciliacaoAjuste extends DalbeTorConciliacaoPagamento
{
	/**
	 * Amount of the ajuste. The rest of the line lives in the inherited fields.
	 */
	public VeSDecimal		in_valor_ajuste;
}
