package dalbetor.structure;

import java.io.Serializable;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;

/**
 * One fee of the reconciliation: the percentage a network charges for a kind of sale (card type,
 * issuer, payment, financing, instalments, product or utility) and the bank it pays into. A null
 * field means any.
 */
public final class DalbeTorConciliacaoConfiguracao implements Serializable
{
	private static final long serialVersionUID = 1873364211597530683L;

	public String     is_rede,
	                  is_tipo_cartao,
	                  is_administrador,
	                  is_pagamento,
	                  is_financiado,
	                  is_produto,
	                  is_concessionaria;
	/**
	 * These are wrapper types, not int, so a null bank or instalment count can mean any, like the
	 * null strings.
	 */
	public VeSInteger in_banco,
	                  in_parcela;
	public VeSDecimal in_taxa_percentual;
}
