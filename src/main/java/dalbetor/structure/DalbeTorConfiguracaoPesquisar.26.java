package dalbetor.structure;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import lib.VeSUtil;
import lib.type.VeSInteger;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {
    private int in_parametro_index[][];

    private int in_rede_index[];

    private int in_bits_index[][] = null;

    /**
     * atributos para controle de iteração
     */
    private DalbeTorConfiguracaoPesquisarIndexManager io_parametro_index_manager;

    /**
     * atributos para controle de iteração
     */
    private DalbeTorConfiguracaoPesquisarIndexManager io_bits_index_manager;
    private DalbeTorTransacao io_transaction;
    private DalbeTorConfiguracaoData io_cfg_data;
    private boolean ib_parametro_usar = false;

    public DalbeTorConfirmacaoPositiva[] PromptClienteGet() throws DalbeTorConfiguracaoPesquisarException {
        /**
         * Varrendo o array em busca de prompts, o algoritmo aproveita para coletar
         * informação sobre a existencia de padrões mandatórios de aplicação
         *	do prompt.
         *
         * Como existe a possibilidade de um padrão mandatório para nem toda
         * a transação (e sim apenas para uma ou mais transações em particular),
         * a coleta mandatória deverá ser garantida. Se, e somente se a transação
         * atual não possuir prompt mandatório, ele deverá ser desconsiderado.
         */
        final HashSet lo_st_bits = new HashSet(3);
        // First pass over every BIT flow index, recording whether positive confirmation collection
        // is switched on or off. The set holds at most the two Boolean values.
        io_bits_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction() {
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
                lo_st_bits.add(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].confirmacao_positiva.ib_collect);
            }
        }, true);

        final ArrayList lo_arl_informacao_adicional = new ArrayList();
        // Prompts are searched only when at least one BIT flow asks for collection. Otherwise the
        // result is an empty array, and only BITs that do not collect are kept by the filter.
        if (lo_st_bits.contains(Boolean.TRUE)) {
            io_parametro_index_manager.ArrayIndexLoop(new ArrayIntIndexLoopInteraction() {
                protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
                    DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction.TransacaoCartaoGet();
                    // A parameter entry is used only when the transaction value lies inside its
                    // optional min/max prompt range, the card entry mode allows prompting (a null
                    // flag counts as allowed), and it lists prompt group codes. Entry modes other
                    // than the three named strings never match.
                    if ((io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_prompt_valor_min == null || io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_prompt_valor_min.compareTo(io_transaction.in_valor) <= 0) && (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_prompt_valor_max == null || io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].io_prompt_valor_max.compareTo(io_transaction.in_valor) >= 0) && (lo_transacao_cartao.is_entrada.equals("Circuito Integrado") && (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_chip_prompt == null || io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_chip_prompt) || lo_transacao_cartao.is_entrada.equals("Magnético") && (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_lido_prompt == null || io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_lido_prompt) || lo_transacao_cartao.is_entrada.equals("Digitado") && (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_digitado_prompt == null || io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_digitado_prompt)) && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_grupo_codigo != null) {
                        final ArrayList lo_vt_prompt_random = new ArrayList();
                        final HashSet lo_st_prompt_group_loaded = new HashSet();
                        short ln_prompt_anwser_length = 0;
                        final int ln_emissor_prompt_length = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_grupo_codigo.length;
                        for (int ln_grupo_index = 0; ln_grupo_index < ln_emissor_prompt_length; ln_grupo_index++) {
                            VeSInteger ln_grupo_code = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_grupo_codigo[ln_grupo_index];
                            // The same group code listed twice in the parameter is expanded only
                            // once. Its later positions are skipped, so their in_prompt_max values
                            // are never read.
                            if (!lo_st_prompt_group_loaded.contains(ln_grupo_code)) {
                                lo_st_prompt_group_loaded.add(ln_grupo_code);
                                int ln_prompt_group_length = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico.length;
                                for (int ln_prompt_group_index = 0; ln_prompt_group_index < ln_prompt_group_length; ln_prompt_group_index++) {
                                    if (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].in_codigo_grupo.compareTo(ln_grupo_code) == 0 && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional != null) {
                                        int ln_prompt_length = io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional.length;
                                        // The cap is checked with <= against in_prompt_max of the
                                        // current group, while the random pass below uses <. The
                                        // list is shared by all groups and parameters, so earlier
                                        // groups count toward each later group's cap.
                                        for (int ln_prompt_index = 0; ln_prompt_index < ln_prompt_length && lo_arl_informacao_adicional.size() <= io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_prompt_max[ln_grupo_index].intValue(); ln_prompt_index++) {
                                            if (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_index].ib_mensagem_pinpad != null && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_index].ib_mensagem_pinpad.booleanValue()) {
                                                // Items are taken in order only while the running
                                                // answer length plus this item's maximum size stays
                                                // within in_prompt_digitos_max. With a limit of 10
                                                // and items of size 4, 4 and 4, the third fails (12
                                                // > 10) and ends this loop, even if later items
                                                // would fit.
                                                for (int ln_informacao_index = 0; ln_informacao_index < ln_prompt_length && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_prompt_digitos_max.compareTo(new Short((short) (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index].in_tamanho_maximo.intValue() + ln_prompt_anwser_length)).shortValue()) >= 0; ln_informacao_index++) {
                                                    if (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index].ib_obrigatorio != null && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index].ib_obrigatorio.booleanValue()) {
                                                        // Only mandatory items add to the running answer
                                                        // length. Optional items are kept aside for the
                                                        // random pass and cost nothing until they are
                                                        // chosen.
                                                        ln_prompt_anwser_length += io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index].in_tamanho_maximo.shortValue();
                                                        lo_arl_informacao_adicional.add(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index]);
                                                    } else {
                                                        lo_vt_prompt_random.add(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.io_produto.io_produto_servico[ln_prompt_group_index].io_informacao_adicional[ln_informacao_index]);
                                                    }
                                                }
                                            }
                                        }
                                        final int ln_prompt_random_size = lo_vt_prompt_random.size();
                                        // Indexes into the optional items are taken from
                                        // VeSUtil.Random over 0..size-1. The list is not cleared
                                        // between groups, so optional items left over from earlier
                                        // groups can be drawn again here.
                                        int ln_prompt_random[] = VeSUtil.Random(0, ln_prompt_random_size - 1);
                                        for (int ln_prompt_random_index = 0; (ln_prompt_random_index < ln_prompt_random.length) && (lo_arl_informacao_adicional.size() < io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_prompt_max[ln_grupo_index].intValue()); ln_prompt_random_index++) {
                                            DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional lo_informacao_adicional = (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional) lo_vt_prompt_random.get(ln_prompt_random[ln_prompt_random_index]);
                                            // An optional item is added only if its maximum size
                                            // is positive and fits the digit budget. The running
                                            // length is not increased here, so each optional item
                                            // is checked alone against what the mandatory items
                                            // already use.
                                            if (lo_informacao_adicional.in_tamanho_maximo.intValue() > 0 && io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].in_prompt_digitos_max.compareTo(new Short((short) (lo_informacao_adicional.in_tamanho_maximo.intValue() + ln_prompt_anwser_length)).shortValue()) >= 0) {
                                                lo_arl_informacao_adicional.add(lo_informacao_adicional);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Stopping the loop at the first parameter that produced prompts means
                        // prompts come from a single parameter entry. An entry that matched but
                        // produced nothing lets the search go on to the next.
                        if (!lo_arl_informacao_adicional.isEmpty()) {
                            IndexInteractionBreak();
                        }
                        // Returning here only ends this one iteration. It does not stop the
                        // parameter loop; that takes the break call above.
                        return;
                    }
                }
            }, true);
        }

        /**
         * juntando
         */
        final DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional lo_informacao_adicional[] = new DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional[lo_arl_informacao_adicional.size()];
        lo_arl_informacao_adicional.toArray(lo_informacao_adicional);
        DalbeTorConfirmacaoPositiva lo_confirmacao_positiva[] = new DalbeTorConfirmacaoPositiva[lo_informacao_adicional.length];
        for (int ln_index = 0; ln_index < lo_informacao_adicional.length; ln_index++) {
            lo_confirmacao_positiva[ln_index] = new DalbeTorConfirmacaoPositiva(lo_informacao_adicional[ln_index]);
        }

        /**
         * aplica filtro
         */
        PromptClienteFiltrar(lo_confirmacao_positiva.length > 0);

        return lo_confirmacao_positiva;
    }

    /**
     * Narrows in_bits_index to the BIT index triples whose positive confirmation collect flag
     * equals ab_coletado, then calls EstadoProximoIr. If no triple matches, it throws and
     * in_bits_index is left as it was.
     */
    private void PromptClienteFiltrar(boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_vt_temp = new ArrayList();

        /**
         * inserindo na array BITs que possuem a mesma coleta isolada desde o inicio
         */
        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].confirmacao_positiva.ib_collect == ab_coletado) {
                lo_vt_temp.add(in_bits_index[ln_index]);
            }
        }

        /**
         * tratando possível problema
         */
        if (!lo_vt_temp.isEmpty()) {
            int ln_bits_index[][] = new int[lo_vt_temp.size()][];
            lo_vt_temp.toArray(ln_bits_index);
            // Replaced only when non-empty. Other methods read in_bits_index[0] and would fail on
            // an empty array.
            in_bits_index = ln_bits_index;
            EstadoProximoIr();
        } else {
            throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
        }
    }

    public boolean NumeroCartaoImpressaoParcialGet() throws DalbeTorConfiguracaoPesquisarException {
        // Reads parameter group 0 at the parameter index of the first entry. A null flag means no
        // partial card number printing.
        if (io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_numero_parcial_imprimir != null && io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_numero_parcial_imprimir) {
            return true;
        }
        return false;
    }

    public boolean SaldoCartaoImpressaoGet() throws DalbeTorConfiguracaoPesquisarException {
        if (io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[0][1]].ib_saldo_imprimir != null && io_cfg_data.io_cfg_parametro[0].io_valor_loja_parametro[in_parametro_index[0][1]].ib_saldo_imprimir) {
            return true;
        }
        return false;
    }

    public boolean SaldoCartaoDisplayVerificar() throws DalbeTorConfiguracaoPesquisarException {
        // The balance is shown unless the flag is explicitly false. A null flag counts as show.
        if (io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_saldo_exibir != null && io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_saldo_exibir == false) {
            return false;
        }
        return true;
    }

    public final DalbeTorValorLojaBitsConfiguracao MapaBitsGet() {
        // Always reads the BIT map of parameter group 0, using only the second part of the first
        // BIT index. in_bits_index must hold at least one entry.
        return io_cfg_data.io_cfg_parametro[0].io_valor_loja_bits[in_bits_index[0][1]];
    }

    public int FluxoHostGet() throws DalbeTorConfiguracaoPesquisarException {
        return MapaBitsGet().in_fluxo_host.intValue();
    }

    public boolean EnvioTransacaoRejeitadaPeloChipNecessidadeVerificar() {
        boolean lb_envio = false;

        // The result is true as soon as any selected BIT asks to authorize EMV. A null flag counts
        // as false.
        for (int ln_index = 0; ln_index < in_bits_index.length && !lb_envio; ln_index++) {
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_emv_autorizar != null && io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_emv_autorizar) {
                lb_envio = true;
            }
        }

        return lb_envio;
    }

    public boolean ImpressaoComprovanteVerificar() throws DalbeTorConfiguracaoPesquisarException {
        final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
            // Category 0 holds BIT receipt settings per network. Here a null flag counts as print.
            lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_comprovante_imprimir == null || io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_comprovante_imprimir);
        }

        // Parameter settings take part as category 1 only when ib_parametro_usar is set. Otherwise
        // TransacaoSemParametrosIndicar records that the transaction has no parameters.
        if (ib_parametro_usar) {
            for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++) {
                lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_imprimir == null || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_imprimir);
            }
        } else {
            TransacaoSemParametrosIndicar(lo_combinacao);
        }

        try {
            final Object lo_resultado = lo_combinacao.Result();
            // The value finally returned is true only when the combined result is the mandatory
            // collection constant. Any other result, including ignored, gives false.
            boolean lb_permite_impressao = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
            if (lo_resultado == DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA) {
                lb_permite_impressao = true;
            } else {
                lb_permite_impressao = false;
            }
            return lb_permite_impressao;
        } catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação 'Via Comprovante Imprimir'.", ao_ex_combination);
        }
    }

    public boolean PermiteImpressaoComprovanteVerificar() {
        boolean lb_permite_imprimir = false;

        // Unlike ImpressaoComprovanteVerificar, this takes no network combination into account.
        // One selected BIT whose print flag is null or true is enough.
        for (int ln_index = 0; ln_index < in_bits_index.length && !lb_permite_imprimir; ln_index++) {
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_comprovante_imprimir == null || io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_comprovante_imprimir) {
                lb_permite_imprimir = true;
            }
        }

        return lb_permite_imprimir;
    }

    /**
     * Adapts the generic loop callback to int[] indexes, so subclasses receive the index triple or
     * pair without casting.
     */
    private abstract static class ArrayIntIndexLoopInteraction extends ArrayIndexLoopInteraction {
        public ArrayIntIndexLoopInteraction(Map ao_mp_variables) {
            super(ao_mp_variables);
        }

        public ArrayIntIndexLoopInteraction() {
            this(null);
        }

        /**
         * mata o cast
         */
        public final void InteractionExecute(int an_interaction_counter, Object ao_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException {
            // The loop managers are expected to pass int[] indexes. Any other type throws
            // ClassCastException here.
            InteractionExecute(an_interaction_counter, (int[]) ao_index, ao_mp_variables);
        }

        /**
         * escreva aqui seu código
         */
        protected abstract void InteractionExecute(int an_interaction_counter, int an_index[], Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException;
    }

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
}
