package dalbetor.structure;

import lib.type.VeSDecimal;
import dalbetor.common.DalbeTorUtil;

/**
 * Resolves the minimum amount for the current transaction from the configuration entries selected
 * in in_parametro_index.
 */
public final class DalbeTorConfiguracaoPesquisar {
    /**
     * Each row holds two indexes: [0] into io_cfg_data.io_cfg_parametro and [1] into that entry's
     * io_valor_loja_parametro.
     */
    private int[][] in_parametro_index;

    private DalbeTorTransacao io_transaction;
    private DalbeTorConfiguracaoData io_cfg_data;

    // Menor valor mínimo configurado para o tipo da transação entre os parâmetros selecionados (padrão 0.01)
    public VeSDecimal TransacaoValorMinimoGet () {
	// Stays null when the index array is empty or the transaction type matches no branch, which
	// falls through to the 0.01 default.
	VeSDecimal ln_valor = null;

	// Each branch takes the smallest configured minimum for its own field across all selected
	// entries, so the lowest limit among them applies.
	if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo)) {
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		if (ln == 0) {
		    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_min;
		} else {
		    // A null minimum on a later entry is skipped, and a null current value is replaced by
		    // the next entry's value, even if that one is null too.
		    if (ln_valor == null || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_min != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_min.longValue() < ln_valor.longValue())) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_min;
		    }	
		}
	    }
	} else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(io_transaction.is_tipo)) {
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		// Only the field matching the payment form counts; an unrecognised is_pagamento leaves the
		// value untouched for every entry.
		if (DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA.equals(io_transaction.is_pagamento)) {
		    if (ln_valor == null) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_min;
		    } else {
			// Comparison uses longValue, so only the integer parts are compared: for 0.50 and 0.90
			// both give 0, and the earlier entry's value is kept.
			if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_min != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_min.longValue() < ln_valor.longValue()) {
			    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_min;
			}
		    }
		} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals(io_transaction.is_pagamento)) {
		    // For instalment payments the field depends on who finances; any other is_financiado
		    // value contributes nothing.
		    if (DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado)) {
			if (ln_valor == null) {
			    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_min;
			} else {
			    if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_min != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_min.longValue() < ln_valor.longValue()) {
				ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_min;
			    }
			}
		    } else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado)) {
			if (ln_valor == null) {
			    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_min;
			} else {
			    if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_min != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_min.longValue() < ln_valor.longValue()) {
				ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_min;
			    }
			}
		    }
		} else if (DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO.equals(io_transaction.is_pagamento)) {
		    // Unlike the branches above, the first entry is always taken here and later values are
		    // compared without a null check.
		    if (ln == 0) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_min;
		    } else {
			if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_min.longValue() < ln_valor.longValue()) {
			    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_min;
			}	
		    }
		}
	    }
	} else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo)) {
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		if (ln == 0) {
		    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_min;
		} else {
		    if (ln_valor == null || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_min != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_min.longValue() < ln_valor.longValue())) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_min;
		    }	
		}
	    }
	} else if (DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR.equals(io_transaction.is_tipo)) {
	    // Bill and card payments share the io_pagamento_cartao_valor_min field.
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		if (ln == 0) {
		    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_min;
		} else {
		    if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_min.longValue() < ln_valor.longValue()) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_min;
		    }	
		}
	    }
	} else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR.equals(io_transaction.is_tipo)) {
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		if (ln == 0) {
		    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min;
		} else {
		    if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min.longValue() < ln_valor.longValue()) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min;
		    }	
		}
	    }
	} else if (DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR.equals(io_transaction.is_tipo)) {
	    for (int ln = 0; ln < in_parametro_index.length; ln++) {
		// Every recharge range of every selected entry is scanned, not just the first one.
		for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++) {
		    // Ranges whose minimum equals their maximum are skipped, so single-amount options
		    // never set the floor. This comparison uses compareTo on the full decimal rather than
		    // longValue.
		    if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) != 0 && (ln_valor == null || ln_valor.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) > 0)) {
			ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min;
		    }	
		}
	    }
	}

        // A missing or zero result becomes 0.01, so callers never receive null or a zero minimum.
        if (ln_valor == null || ln_valor.compareTo(0L) == 0) {
            ln_valor = new VeSDecimal ("0.01");
        }

	return ln_valor;
    }

}
