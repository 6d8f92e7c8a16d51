package dalbetor.structure;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Answers telephone top-up questions from configuration data, using index arrays that point into
 * io_cfg_data. Each row of in_parametro_index is a pair (parameter, store parameter), and each row
 * of in_bits_index is a triple (parameter, store bits entry, flow). The methods read these arrays
 * and never change them.
 */
public final class DalbeTorConfiguracaoPesquisar {
    private int[][] in_parametro_index;
    private int[] in_rede_index;
    /**
     * Starts as null, so the methods that loop over it throw NullPointerException until it is
     * assigned.
     */
    private int[][] in_bits_index = null;
    private DalbeTorConfiguracaoData io_cfg_data;
    private static final Comparator so_ordenador;

    public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {
        public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable) {
            super(as_message, ao_th_throwable);
        }

        public DalbeTorConfiguracaoPesquisarException(String as_message) {
            super(as_message);
        }

        public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable) {
            super(ao_th_throwable);
        }
    }

    /**
     * Builds the list of top-up choices. An entry whose min equals its max is offered as that
     * exact value, and any range becomes the single choice "Outros". Duplicates collapse in the
     * set, so two entries at 10 give one "10".
     */
    public Object[] TransacaoTelefoneValoresFixosCarregar() throws DalbeTorConfiguracaoPesquisarException {
        HashSet lo_st_valores = new HashSet();
        for (int ln_index = 0; ln_index < in_parametro_index.length; ++ln_index) {
            // Store parameters without a value table are skipped, not treated as an error.
            if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_telefone_valores == null) continue;
            for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_telefone_valores.length; ++ln_valores) {
                lo_st_valores.add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) == 0 ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max.toString() : "Outros");
            }
        }
        // Arrays.asList is backed by a fixed-size array, so sorting works but adding or removing
        // would throw.
        List lo_valores_disponiveis = Arrays.asList(lo_st_valores.toArray());
        Collections.sort(lo_valores_disponiveis, so_ordenador);
        // Sorting runs first and does nothing on an empty list, so the emptiness check coming
        // after it changes no result.
        if (!lo_st_valores.isEmpty()) {
            Object[] lo_opcoes = lo_valores_disponiveis.toArray();
            return lo_opcoes;
        }
        // Reached only when no store parameter supplied any value, including when
        // in_parametro_index is empty.
        throw new DalbeTorConfiguracaoPesquisarException("N\u00e3o existem valores dispon\u00edveis para recarga.");
    }

    /**
     * Feeds every flow's value-collect flag, tagged 0, and then every store parameter, tagged 1
     * with a fixed TRUE, into one combination keyed by network. Collection is needed unless the
     * combined result is RESULTADO_COLETA_IGNORADA.
     */
    public boolean TransacaoTelefoneValorColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index, this.io_cfg_data);
        for (int ln = 0; ln < this.in_bits_index.length; ++ln) {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].telefone_valor.ib_collect);
        }
        for (int ln2 = 0; ln2 < this.in_parametro_index.length; ++ln2) {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].is_rede, 1, Boolean.TRUE);
        }
        boolean lb_collect = false;
        try {
            // Only the invalid-combination failure is wrapped. Any other exception from Result
            // passes through unchanged.
            lb_collect = lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
        }
        catch (VeSCombination.VeSInvalidCombinationException ao_ex_combinacao) {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do Valor.", ao_ex_combinacao);
        }
        return lb_collect;
    }

    /**
     * True as soon as any store parameter has a positive check-digit count. A null count or a
     * count of zero or less does not count.
     */
    public boolean TransacaoTelefoneDigitoVerificadorColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
        boolean lb_collect = false;
        for (int ln2 = 0; ln2 < this.in_parametro_index.length; ++ln2) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].in_telefone_digito_verificador_quantidade == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].in_telefone_digito_verificador_quantidade.compareTo(new Short("0").shortValue()) <= 0) continue;
            lb_collect = true;
        }
        return lb_collect;
    }

    /**
     * Returns the first positive check-digit count found, in index order, and ZERO when none
     * exists. The break stops the search at the first count above zero, so later, larger counts
     * are not considered.
     */
    public final VeSInteger TransacaoTelefoneDigitoVerificadorColetar() throws DalbeTorConfiguracaoPesquisarException {
        VeSInteger ln_digitos = VeSInteger.ZERO;
        for (int ln2 = 0; ln2 < this.in_parametro_index.length; ++ln2) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].in_telefone_digito_verificador_quantidade == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].in_telefone_digito_verificador_quantidade.compareTo(ln_digitos) <= 0) continue;
            ln_digitos = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln2][0]].io_valor_loja_parametro[this.in_parametro_index[ln2][1]].in_telefone_digito_verificador_quantidade;
            break;
        }
        return ln_digitos;
    }

    /**
     * Tracks the largest configured number length, but stores it minus 2, and the next comparison
     * uses that reduced value. Example: lengths 11 then 10 give 9 after the 11, then 10 > 9 so the
     * result becomes 8. The result therefore depends on order.
     */
    public final int TransacaoTelefoneTamanhoNumeroColetar() throws DalbeTorConfiguracaoPesquisarException {
        int ln_digitos = 0;
        int ln = 0;
        while (ln < this.in_parametro_index.length) {
            // Unlike TransacaoTelefoneValoresFixosCarregar, a null value table here throws
            // NullPointerException.
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].in_telefone_recarga_tamanho_numero == null || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].in_telefone_recarga_tamanho_numero.compareTo(ln_digitos) <= 0) continue;
                ln_digitos = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].in_telefone_recarga_tamanho_numero.intValue() - 2;
            }
            ++ln;
        }
        return ln_digitos;
    }

    /**
     * Each pass overwrites the flag, so only the last flow in in_bits_index decides the result.
     * With no flows the result is false.
     */
    public final boolean DDDConfirmacaoNecessidadeVerificar() {
        boolean lb_verifica = false;
        int ln_index = 0;
        while (ln_index < this.in_bits_index.length) {
            lb_verifica = this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].telefone_codigo_ddd.ib_retype;
            ++ln_index;
        }
        return lb_verifica;
    }

    /**
     * Like DDDConfirmacaoNecessidadeVerificar, but reads telefone_numero. Only the last flow
     * decides the result.
     */
    public final boolean TelefoneNumeroConfirmacaoNecessidadeVerificar() {
        boolean lb_verifica = false;
        int ln_index = 0;
        while (ln_index < this.in_bits_index.length) {
            lb_verifica = this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].telefone_numero.ib_retype;
            ++ln_index;
        }
        return lb_verifica;
    }

    /**
     * Reads telefone_codigo_ddd, the same field as DDDConfirmacaoNecessidadeVerificar, so both
     * methods always return the same value.
     */
    public final boolean TelefoneDigitoVerificadorConfirmacaoNecessidadeVerificar() {
        boolean lb_verifica = false;
        int ln_index = 0;
        while (ln_index < this.in_bits_index.length) {
            lb_verifica = this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].telefone_codigo_ddd.ib_retype;
            ++ln_index;
        }
        return lb_verifica;
    }

    /**
     * Finds the first value entry matching the transaction. The store parameter must match
     * in_parametro_sequencial when that is set. The top-up amount must lie within min..max
     * inclusive. The category must be equal, unless the transaction category is null. When nothing
     * matches, or the bonus is null, the result is 0.
     */
    public final VeSDecimal TelefoneBonusGet() {
        VeSDecimal ln_telefone_bonus = null;
        busca : for (int ln = 0; ln < this.in_parametro_index.length; ++ln) {
            // TransacaoGet is declared on neither this class nor its parent as shown, yet this
            // class is final. The lookups that follow all depend on it.
            if (this.TransacaoGet().in_parametro_sequencial != null && this.TransacaoGet().in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_sequencial) != 0) continue;
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                // The transaction amount must not be null, or compareTo throws. A null category on
                // the transaction accepts any entry category.
                if (this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && (this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria))) {
                    ln_telefone_bonus = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_bonus;
                    break busca;
                }
            }
        }
        return ln_telefone_bonus != null ? ln_telefone_bonus : new VeSDecimal(0L);
    }

    /**
     * Same match rule as TelefoneBonusGet, returning the percentage bonus. The first match
     * decides, even if its percentage is null, which yields ZERO.
     */
    public final VeSInteger TelefoneBonusPercentualGet() {
        VeSInteger ln_telefone_bonus = null;
        for (int ln = 0; ln < this.in_parametro_index.length; ++ln) {
            if (this.TransacaoGet().in_parametro_sequencial != null && this.TransacaoGet().in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_sequencial) != 0) continue;
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                if (this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && (this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria))) {
                    ln_telefone_bonus = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_bonus_percentual;
                    return ln_telefone_bonus != null ? ln_telefone_bonus : VeSInteger.ZERO;
                }
            }
        }
        return ln_telefone_bonus != null ? ln_telefone_bonus : VeSInteger.ZERO;
    }

    /**
     * Same match rule, but the message is taken from the store parameter, not the value entry. The
     * result is null when nothing matches.
     */
    public final String TelefoneMensagemGet() {
        String ls_telefone_mensagem = null;
        for (int ln = 0; ln < this.in_parametro_index.length; ++ln) {
            if (this.TransacaoGet().in_parametro_sequencial != null && this.TransacaoGet().in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_sequencial) != 0) continue;
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                if (this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && (this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria))) {
                    ls_telefone_mensagem = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_telefone_recarga_mensagem;
                    return ls_telefone_mensagem;
                }
            }
        }
        return ls_telefone_mensagem;
    }

    /**
     * Same match rule as TelefoneBonusGet, returning the cost. A missing match or a null cost
     * gives 0.
     */
    public final VeSDecimal TelefoneCustoGet() {
        VeSDecimal ln_telefone_custo = null;
        busca : for (int ln = 0; ln < this.in_parametro_index.length; ++ln) {
            if (this.TransacaoGet().in_parametro_sequencial != null && this.TransacaoGet().in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_sequencial) != 0) continue;
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                if (this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && (this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria))) {
                    ln_telefone_custo = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_custo;
                    break busca;
                }
            }
        }
        return ln_telefone_custo != null ? ln_telefone_custo : new VeSDecimal(0L);
    }

    /**
     * Same match rule. The result is the validity's day count, in_day, or 0 when the matched entry
     * has no validity or nothing matches.
     */
    public final VeSInteger TelefoneRecargaValidadeGet() {
        VeSInteger ln_recarga_validade = null;
        for (int ln = 0; ln < this.in_parametro_index.length; ++ln) {
            if (this.TransacaoGet().in_parametro_sequencial != null && this.TransacaoGet().in_parametro_sequencial.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_sequencial) != 0) continue;
            for (int ln_valores = 0; ln_valores < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores.length; ++ln_valores) {
                if (this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 && this.TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 && (this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || this.TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria))) {
                    // Only in_day is read. Any other part of the validity object is ignored.
                    ln_recarga_validade = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_validade != null ? new VeSInteger(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_validade.in_day) : new VeSInteger(0L);
                    return ln_recarga_validade != null ? ln_recarga_validade : VeSInteger.ZERO;
                }
            }
        }
        return ln_recarga_validade != null ? ln_recarga_validade : VeSInteger.ZERO;
    }
}
