package dalbetor.structure;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {
    private HashMap io_mp_dynamic_variable = new HashMap<>();

    private static final Object DYNAMIC_VARIABLE_SET_CARTAO_ENTRADA;

    /**
     * Processing exception specific to configuration lookups. It offers the same three constructor
     * forms as its parent.
     */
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

    private int[][] in_parametro_index;
    private int[] in_rede_index;
    private int[][] in_bits_index = null;
    private DalbeTorTransacao io_transaction;
    private DalbeTorConfiguracaoData io_cfg_data;

    /**
     * Collects the card entry modes available for the current transaction from both index tables
     * and combines them per network. The combined modes are cached as a dynamic variable and then
     * the state machine is advanced. A null network or version means all networks are considered.
     */
    public Set CartaoEntradaTipoDisponivel(final String as_rede, final String as_rede_versao) throws DalbeTorConfiguracaoPesquisarException {
        // Entries from the bits configuration go to group 0, entries from the parameter configuration to group 1
        final DalbeTorConfiguracaoRelacaoCombinacao lo_combinacao = new DalbeTorConfiguracaoRelacaoCombinacao(in_rede_index, io_cfg_data);

        // Each in_bits_index entry is an {parameter, bits value} pair. The else-if chain means one
        // bits entry yields at most one entry mode, chosen by exact string match on
        // is_cartao_entrada, accents included.
        for (int i = 0; i < in_bits_index.length; i++) {
            // For typed, magnetic, chip and contactless, a null store-level flag counts as
            // enabled. Only an explicit false blocks the mode.
            if ("Digitado".equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_cartao_entrada) &&
                    (io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_digitado == null ||
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_digitado)) {
                // When either as_rede or as_rede_versao is null the network filter is skipped
                // entirely, so every enabled mode of every network is offered. Otherwise both the
                // network and its version must match exactly. Because && binds tighter than ||,
                // the two equals calls form a single alternative.
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede, 0, "Digitado");
                }
            } else if ("Magnético".equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_cartao_entrada) &&
                    (io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_magnetico == null ||
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_magnetico)) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede, 0, "Magnético");
                }
            } else if ("Circuito Integrado".equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_cartao_entrada) &&

                    (io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip == null ||
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip)) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede, 0, "Circuito Integrado");
                }
            } else if ("Contactless".equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_cartao_entrada) &&

                    (io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless == null ||
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless)) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede, 0, "Contactless");
                }
            } else if ("Código de Barras".equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_cartao_entrada) &&
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_codigo_barras != null &&
                    io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_codigo_barras) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[i][0]].io_valor_loja_bits[in_bits_index[i][1]].is_rede, 0, "Código de Barras");
                }
            }
        }

        // Each in_parametro_index entry is an {parameter, value} pair. Unlike the bits loop, the
        // checks below are independent ifs, so one parameter entry can contribute several entry
        // modes at once.
        for (int i = 0; i < in_parametro_index.length; i++) {
            // Manual entry needs the store-level flag to be null or true. It also needs either the
            // explicit ib_cartao_numero_digitar flag, or a stripe fallback on a network other than
            // Elavon or GlobalPay. The card null check comes before HasFallback so a transaction
            // without a card does not dereference null.
            if ((io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_digitado == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_digitado) &&
                    ((io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_cartao_numero_digitar != null &&
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_cartao_numero_digitar) ||
                    ((!DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede) &&
                    !DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) &&
                    this.io_transaction.TransacaoCartaoGet() != null && this.io_transaction.TransacaoCartaoGet().HasFallback() && this.TransacaoCartaoFallbackTarja()))) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede, 1, "Digitado");
                }
            }
            // A null parameter-level ib_magnetico counts as allowed, as with the store-level flag.
            if ((io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_magnetico == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_magnetico) &&
                    (io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_magnetico == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_magnetico)) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede, 1, "Magnético");
                }
            }
            // ib_chip follows the same null-means-allowed rule as the magnetic check above.
            if ((io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip) &&
                    (io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_chip == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_chip)) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede, 1, "Circuito Integrado");
                }
            }
            // Contactless treats the two flags differently. A null store-level flag allows it, but
            // the parameter-level ib_contactless must be explicitly true.
            if ((io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless == null ||
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless) &&
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_contactless != null &&
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].ib_contactless) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede, 1, "Contactless");
                }
            }
            // Barcode depends only on the store-level flag, which must be explicitly true. No
            // parameter-level flag is consulted, so every parameter entry of such a store offers
            // it once the network filter passes.
            if (io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_codigo_barras != null &&
                    io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_rede.io_configuracao.ib_entrada_codigo_barras) {
                if (as_rede == null || as_rede_versao == null || (as_rede.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede)) && as_rede_versao.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede_versao)) {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[i][0]].io_valor_loja_parametro[in_parametro_index[i][1]].is_rede, 1, "Código de Barras");
                }
            }
        }

        try {
            // The combination result is cast to Object[]. Any other return type fails here with a
            // ClassCastException, which the catch below does not wrap.
            final Object[] lo_cartao_entrada = (Object[]) lo_combinacao.Result();
            // Copying into a HashSet drops duplicate modes reported by several networks or
            // entries. The set has no defined order.
            Set lo_st_cartao_entrada = new HashSet();
            for (int i = 0; i < lo_cartao_entrada.length; i++) {
                lo_st_cartao_entrada.add(lo_cartao_entrada[i]);
            }
            // The set is made read-only before it is both cached and returned. Callers therefore
            // cannot change the value stored under DYNAMIC_VARIABLE_SET_CARTAO_ENTRADA.
            lo_st_cartao_entrada = Collections.unmodifiableSet(lo_st_cartao_entrada);
            this.io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_SET_CARTAO_ENTRADA, lo_st_cartao_entrada);

            // The state advance runs only after the available modes are stored. When the
            // combination is invalid, the exception skips both the cache write and the state
            // change.
            this.EstadoProximoIr(false);

            return lo_st_cartao_entrada;
        } catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination) {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar modos de entrada do cartão disponíveis para esta transação.", ao_ex_invalid_combination);
        }
    }
}
