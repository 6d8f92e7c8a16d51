package dalbetor.structure;
import java.util.ArrayList;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Narrows the candidate entries (in_bits_index rows) step by step and decides whether a field must
 * be collected, based on the flows configured per parameter.
 */
public final class DalbeTorConfiguracaoPesquisar {

    public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {

        public DalbeTorConfiguracaoPesquisarException(final String as_message, final Throwable ao_th_throwable) {
            super(as_message, ao_th_throwable);
        }

        public DalbeTorConfiguracaoPesquisarException(final String as_message) {
            super(as_message);
        }

        public DalbeTorConfiguracaoPesquisarException(final Throwable ao_th_throwable) {
            super(ao_th_throwable);
        }
    }

    // Configuracao
    private int[] in_rede_index;
    /**
     * Each row is a pair: [0] picks io_cfg_parametro, [1] picks io_valor_loja_parametro.
     */
    private int[][] in_parametro_index;
    /**
     * Each row is a triple into io_cfg_data: [0] picks io_cfg_parametro, [1] picks
     * io_valor_loja_bits, [2] picks io_fluxos. Must be set before any Verificar/Filtrar call, or
     * the loops throw on null.
     */
    private int[][] in_bits_index = null;

    // Classes de apoio
    private DalbeTorConfiguracaoData io_cfg_data;
    private DalbeTorTransacao io_transaction;

    /**
     * Keeps only rows whose flow collects the original value. An empty result throws and leaves
     * in_bits_index unchanged. A non-empty result replaces it and then advances the state, so the
     * order of filter calls shapes later checks.
     */
    public void FidelidadeValorFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_valor = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].valor_original.ib_collect) {
                lo_alt_valor.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_valor.isEmpty()) {
            // Sized exactly to the matches so toArray fills it in place without allocating a new
            // array.
            int[][] ln_bits_index = new int[lo_alt_valor.size()][];
            lo_alt_valor.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * Returns true on the first row whose flow collects the transaction location. With an empty
     * in_bits_index it returns false.
     */
    public boolean FidelidadeLocalVerificar() throws DalbeTorConfiguracaoPesquisarException {
        boolean lb_local_transacao = false;

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].local_transacao.ib_collect) {
                lb_local_transacao = true;

                break;
            }
        }

        return lb_local_transacao;
    }

    /**
     * Same contract as FidelidadeValorFiltrar, applied to the location flag. Call it only after
     * FidelidadeLocalVerificar returns true, or it throws.
     */
    public void FidelidadeLocalFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_local_transacao = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].local_transacao.ib_collect) {
                lo_alt_local_transacao.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_local_transacao.isEmpty()) {
            final int[][] ln_bits_index = new int[lo_alt_local_transacao.size()][];
            lo_alt_local_transacao.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * True if any current row collects the transaction number. Unlike the Filtrar methods, it has
     * no side effects.
     */
    public boolean FidelidadeDocumentoNumeroVerificar() {
        boolean lb_documento_numero = false;

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].numero_transacao.ib_collect) {
                lb_documento_numero = true;

                break;
            }
        }

        return lb_documento_numero;
    }

    /**
     * Narrows to rows collecting the transaction number, then advances state. It throws if none
     * match.
     */
    public void FidelidadeDocumentoNumeroFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_documento_numero = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].numero_transacao.ib_collect) {
                lo_alt_documento_numero.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_documento_numero.isEmpty()) {
            final int[][] ln_bits_index = new int[lo_alt_documento_numero.size()][];
            lo_alt_documento_numero.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * True if any current row collects the product code.
     */
    public boolean FidelidadeCodigoProdutoVerificar() {
        boolean lb_codigo_produto = false;

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].codigo_produto.ib_collect) {
                lb_codigo_produto = true;

                break;
            }
        }

        return lb_codigo_produto;
    }

    /**
     * Narrows to rows collecting the product code, then advances state. It throws if none match.
     */
    public void FidelidadeCodigoProdutoFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_codigo_produto = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].codigo_produto.ib_collect) {
                lo_alt_codigo_produto.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_codigo_produto.isEmpty()) {
            final int[][] ln_bits_index = new int[lo_alt_codigo_produto.size()][];
            lo_alt_codigo_produto.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * True if any current row collects the product quantity.
     */
    public boolean FidelidadeQuantidadeVerificar() {
        boolean lb_quantidade_produto = false;

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].quantidade_produto.ib_collect) {
                lb_quantidade_produto = true;

                break;
            }
        }

        return lb_quantidade_produto;
    }

    /**
     * Narrows to rows collecting the product quantity, then advances state. It throws if none
     * match.
     */
    public void FidelidadeQuantidadeFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_quantidade_produto = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].quantidade_produto.ib_collect) {
                lo_alt_quantidade_produto.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_quantidade_produto.isEmpty()) {
            final int[][] ln_bits_index = new int[lo_alt_quantidade_produto.size()][];
            lo_alt_quantidade_produto.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * True if any current row collects another product.
     */
    public boolean OutroProdutoVerificar() {
        boolean lb_outro_produto = false;

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].outro_produto.ib_collect) {
                lb_outro_produto = true;

                break;
            }
        }

        return lb_outro_produto;
    }

    /**
     * Narrows to rows collecting another product, then advances state. It throws if none match.
     */
    public void OutroProdutoFiltrar() throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_alt_outro_produto = new ArrayList();

        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].outro_produto.ib_collect) {
                lo_alt_outro_produto.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_alt_outro_produto.isEmpty()) {
            final int[][] ln_bits_index = new int[lo_alt_outro_produto.size()][];
            lo_alt_outro_produto.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;
            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * Uses only the first network index, so in_rede_index must be non-empty.
     */
    public final DalbeTorValorLojaRedeConfiguracao ValorLojaRedeConfiguracaoGet() {
        return this.io_cfg_data.io_cfg_parametro[this.in_rede_index[0]].io_valor_loja_rede;
    }

    /**
     * The filtered array replaces in_bits_index only when non-empty; otherwise the exception
     * leaves the previous rows untouched.
     */
    public void TransacaoPrimeiraParcelaDiasFiltrar(VeSInteger an_primeira_parcela) throws DalbeTorConfiguracaoPesquisarException {
        boolean lb_coletado = an_primeira_parcela != null;

        ArrayList lo_vt_buffer = new ArrayList();

        int ln_index = 0;
        int[][] ln_bits_index = null;

        for (ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                  .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                      .io_fluxos[this.in_bits_index[ln_index][2]].dias_1parcela.ib_collect == lb_coletado) {
                lo_vt_buffer.add(this.in_bits_index[ln_index]);
            }
        }

        if (!lo_vt_buffer.isEmpty()) {
            ln_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;

            this.EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException(
                "N\u00e3o h\u00e1 BITs que possibilitem continuar a transa\u00e7\u00e3o.");
        }
    }

    /**
     * Builds a combination of per-network collect flags (0 for flow flags, 1 for parameter flags)
     * and returns whether the field must be collected; when not, it also filters with null so only
     * non-collecting flows remain.
     */
    public boolean TransacaoDiasPrimeiraParcelaColetaVerificar() throws DalbeTorConfiguracaoPesquisarException {
        boolean lb_collect = false;
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = null;

        int ln_index = 0;

        lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index,
                this.io_cfg_data);

        for (ln_index = 0; ln_index < this.in_bits_index.length; ln_index++) {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                                .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                                    .is_rede, 0,
                this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]]
                                                   .io_valor_loja_bits[this.in_bits_index[ln_index][1]]
                                                                       .io_fluxos[this.in_bits_index[ln_index][2]].dias_1parcela.ib_collect);
        }

        // With no financing type set, all three first-instalment options take part; otherwise only
        // those matching the type are added.
        if (this.io_transaction.is_financiado == null) {
            for (ln_index = 0; ln_index < this.in_parametro_index.length; ln_index++) {
                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                    .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                           .is_rede, 1,
                    this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                       .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                               .ib_dias_parcelado_adm_1parcela_digitar);

                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                    .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                           .is_rede, 1,
                    this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                       .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                               .ib_dias_parcelado_loja_1parcela_digitar);

                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                    .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                           .is_rede, 1,
                    this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                       .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                               .ib_dias_venda_cdc_1parcela_predatar);
            }
        } else {
            if (DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(
                        this.io_transaction.is_financiado)) {
                // A financing query by card uses the predated-sale flag even when financed by the
                // administrator.
                if (!DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(
                            this.io_transaction.is_tipo)) {
                    for (ln_index = 0; ln_index < this.in_parametro_index.length;
                            ln_index++) {
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                            .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                                   .is_rede, 1,
                            this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                               .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                       .ib_dias_parcelado_adm_1parcela_digitar);
                    }
                } else {
                    for (ln_index = 0; ln_index < this.in_parametro_index.length;
                            ln_index++) {
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                            .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                                   .is_rede, 1,
                            this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                               .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                       .ib_dias_venda_cdc_1parcela_predatar);
                    }
                }
            } else {
                // Any other non-null financing value adds no parameter flags, so only the flow
                // flags and the cash entry below decide.
                if (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(
                            this.io_transaction.is_financiado)) {
                    for (ln_index = 0; ln_index < this.in_parametro_index.length;
                            ln_index++) {
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                                            .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                                   .is_rede, 1,
                            this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]]
                                                               .io_valor_loja_parametro[this.in_parametro_index[ln_index][1]]
                                                                                       .ib_dias_parcelado_loja_1parcela_digitar);
                    }
                }
            }
        }

        // Cash payment adds a fixed "not collected" vote under the network constant passed here.
        if (this.ContaPagamentoDinheiro()) {
            lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
        }

        try {
            // Anything other than "ignored" counts as collect, including results that require the
            // field.
            lb_collect = (lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA);

            if (!lb_collect) {
                // Must run inside the try, because this call can also throw the filter exception,
                // and that one should propagate unwrapped.
                this.TransacaoPrimeiraParcelaFiltrar(null);
            }
        } catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
            throw new DalbeTorConfiguracaoPesquisarException(
                "Problemas ao verificar coleta do campo 'Data 1\u00aa parcela'",
                ao_ex_invalid_combination);
        }

        return lb_collect;
    }
}
