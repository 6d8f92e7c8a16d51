package dalbetor.structure;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import lib.device.pinpad.VeSPinpadCompartilhado;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Narrows the configured parameter, bit-map and network index tables to the entries that fit the
 * current card entry mode and boarding-tax collection, then moves the flow to the next state.
 */
public final class DalbeTorConfiguracaoPesquisar {

    private static final Object DYNAMIC_VARIABLE_SET_CARTAO_ENTRADA;
    private HashMap io_mp_dynamic_variable = new HashMap();
    private DalbeTorTransacao io_transaction;
    private DalbeTorConfiguracaoData io_cfg_data;
    /**
     * Each row is a pair: [0] indexes io_cfg_parametro and [1] indexes that entry's
     * io_valor_loja_parametro.
     */
    private int[][] in_parametro_index;
    /**
     * Each row is a triple: [0] parameter entry, [1] io_valor_loja_bits entry, [2] io_fluxos
     * entry.
     */
    private int[][] in_bits_index = null;
    /**
     * Each element indexes io_cfg_parametro directly, one per network.
     */
    private int[] in_rede_index;
    private boolean ib_parametro_usar = false;


    /**
     * Keeps only the parameter and bit rows that accept as_cartao_entrada and replaces both index
     * tables with them. Throws a user-facing message when nothing survives. The entry mode is
     * matched literally against "Digitado", "Magnético", "Circuito Integrado" and "Contactless",
     * and "Digitado" is matched ignoring case.
     */
    public void CartaoEntradaTipoFiltrar(String as_cartao_entrada, DalbeTorPinpadStatistical ao_statistical_section, boolean ab_cartao_chip_presenca, VeSPinpadCompartilhado ao_dv_pinpad) throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_vt_parametro = new ArrayList();
        boolean lb_magnetico_com_chip = false;
        // An entry-mode set stored as a dynamic variable takes precedence;
        // CartaoEntradaTipoDisponivel is used only when none is stored.
        Set lo_st_cartao_entrada = (Set) io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_SET_CARTAO_ENTRADA);
        if (lo_st_cartao_entrada == null)
            lo_st_cartao_entrada = CartaoEntradaTipoDisponivel();
        // A mode is accepted only if it is both requested and present in the available set;
        // otherwise no rows are collected and the final rejection message is thrown.
        for (int ln_parametro_index = 0; ln_parametro_index < in_parametro_index.length; ln_parametro_index++)
            if (lo_st_cartao_entrada.contains("Digitado") && "Digitado".equalsIgnoreCase(as_cartao_entrada)) {
                // Keyed entry is allowed for every row when there is no working magnetic reader or
                // no pinpad. Otherwise each row needs the fallback-stripe or keyed-entry flag.
                boolean lb_leitor_magnetico = LeitorMagneticoExistenteFuncionandoVerificar() && (ao_dv_pinpad != null);
                for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                    if (io_transaction.TransacaoCartaoGet().HasFallback() && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_fallback_tarja != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_fallback_tarja || !lb_leitor_magnetico|| (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_numero_digitar != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_numero_digitar && (!DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede) && !DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede) || !io_transaction.TransacaoCartaoGet().HasFallback()))
                        lo_vt_parametro.add(in_parametro_index[ln_index]);
                // Throws on the first pass of the outer loop, so one empty scan is enough to
                // reject keyed entry.
                if (lo_vt_parametro.isEmpty())
                    throw new DalbeTorConfiguracaoPesquisarException(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73),false));

            } else if (lo_st_cartao_entrada.contains("Magnético") && "Magnético".equals(as_cartao_entrada)) {
                // Decides whether a swiped card must be treated as a chip card. A cancellation on
                // a network other than Elavon or GlobalPay is never treated as chip. With
                // ib_service_code_1_verificar set, the chip-presence flag decides. A null
                // ib_cartao_chip leaves the decision to the fallback state and the network.
                lb_magnetico_com_chip = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(TransacaoGet().is_tipo) && !DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(io_transaction.is_rede) && !DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_transaction.is_rede) ? false
                        : io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_cartao_chip != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_cartao_chip
                        ? ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_service_code_1_verificar == null) || (!io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_service_code_1_verificar)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_service_code_1_verificar) && ab_cartao_chip_presenca)
                        : (!io_transaction.TransacaoCartaoGet().HasFallback() && !DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_transaction.is_rede)) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_service_code_1_verificar == null) || (!io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_service_code_1_verificar)
                        ? false : ab_cartao_chip_presenca
                        : ab_cartao_chip_presenca;

                // The row is added first and then removed again by either branch below if the
                // swipe is not acceptable for it.
                lo_vt_parametro.add(in_parametro_index[ln_parametro_index]);
                if (io_transaction.TransacaoCartaoGet().HasFallback()) {
                    // With a pending fallback, the row is dropped for chip cards whose network
                    // accepts chip input but whose parameter refuses chip fallback. It is also
                    // dropped on Elavon or GlobalPay when chip input or the chip flag is off.
                    if (lb_magnetico_com_chip && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip != null && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_fallback_chip != null && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_fallback_chip)
                            || (DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede) || DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede))
                            && (!io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_chip != null) && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].ib_chip)))
                        lo_vt_parametro.remove(lo_vt_parametro.size() - 1);
                    else if (io_transaction.TransacaoCartaoGet().HasFallback() && !lb_magnetico_com_chip)
                        io_transaction.TransacaoCartaoGet().FallbackRemove();
                } else
                    if ((!DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equalsIgnoreCase(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_cartao_tipo) || !CartaoForaDoPadraoVerificar()) && lb_magnetico_com_chip && (DalbeTorUtil.TRANSACAO_REDE_ELAVON.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede) || DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro_index][1]].is_rede) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip != null) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip)))
                        lo_vt_parametro.remove(lo_vt_parametro.size() - 1);
            } else if (lo_st_cartao_entrada.contains("Circuito Integrado") && "Circuito Integrado".equals(as_cartao_entrada)) {
                // Chip entry needs chip input enabled on the network. A null chip flag on the
                // parameter counts as allowed.
                for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                    if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_chip && ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_chip == null) || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_chip))
                        lo_vt_parametro.add(in_parametro_index[ln_index]);
                // The chip-refused message ends with a prompt to swipe instead.
                if (lo_vt_parametro.isEmpty())
                    throw new DalbeTorConfiguracaoPesquisarException(new StringBuilder(String.valueOf(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(64),false))).
                            append('\n').
                                                                             append("PASSE O CARTÃO").
                                                                             toString());
            } else if (lo_st_cartao_entrada.contains("Contactless") && "Contactless".equals(as_cartao_entrada)) {
                // Contactless follows the same rule as chip: the network must enable it, and a
                // null parameter flag counts as allowed.
                for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                    if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless != null) && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_entrada_contactless && ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_contactless == null) || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_contactless))
                        lo_vt_parametro.add(in_parametro_index[ln_index]);
                // With a pinpad the fixed contactless text is shown; without one, the
                // network-specific message 73 is shown.
                if (lo_vt_parametro.isEmpty())
                    throw new DalbeTorConfiguracaoPesquisarException(ao_dv_pinpad != null ? "Operação Inválida.\r\n\r\nUso de cartão sem contato não permitida." : RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73),false));
            }


        ArrayList lo_vt_bits = new ArrayList();

        // Bit rows are matched to the entry mode by exact string equality.
        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
            if (as_cartao_entrada.equals(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_cartao_entrada)){
                lo_vt_bits.add(in_bits_index[ln_index]);
            }

        // Both tables must keep at least one row. A surviving parameter with no matching bit map
        // still rejects the mode.
        if ((lo_vt_parametro.size() > 0) && (lo_vt_bits.size() > 0)) {
            in_parametro_index = new int[lo_vt_parametro.size()][];
            lo_vt_parametro.toArray(in_parametro_index);
            in_bits_index = new int[lo_vt_bits.size()][];
            lo_vt_bits.toArray(in_bits_index);
            EstadoProximoIr();

            return;
        } else if (lb_magnetico_com_chip) {
            // Reached for a swiped chip card whose rows were all removed. Message 62 replaces 63
            // when a fallback is pending and chip fallback is off. The check reads the first row
            // of the table as it was on entry, since the table is replaced only on success.
            int ln_message = 63;

            if (io_transaction.TransacaoCartaoGet().HasFallback() && !io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_fallback_chip)
                ln_message = 62;

            // When the only acquirer is REDECARD or USEREDE, the message gets an explicit
            // insert-the-card prompt in front.
            throw new DalbeTorConfiguracaoPesquisarException(UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD) || UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) ? new StringBuilder("Cartão com chip. Insira o cartão\n\n").
                                                                     append(RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(ln_message),false)).
                                                                     toString() : RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(ln_message),false));
        } else
        throw new DalbeTorConfiguracaoPesquisarException(ao_dv_pinpad != null ? "Circuito Integrado".equals(as_cartao_entrada) ? "LEITOR INATIVO PASSE O CARTAO\r\n\r\nUso de cartão com chip não permitido." :
                                                                         new StringBuilder("Operação Inválida.\r\n").
                                                                         append("Digitado".equals(as_cartao_entrada) ?
                                                                                "Digitação do numero do cartão não permitida." :
                                                                                "Magnético".equals(as_cartao_entrada) ?
                                                                                "Leitura da trilha magnética do cartão não permitida." :
                                                                                "Contactless".equals(as_cartao_entrada) ? "Uso de cartão sem contato não permitido." :
                                                                                "").
                                                                         toString() : RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73),false));
    }

    /**
     * A pinpad counts as installed only when the terminal configuration exists and has a
     * communication XML.
     */
    public boolean PinpadInstaladoVerificar()
    {
        if (io_cfg_data.io_cfg_terminal == null || io_cfg_data.io_cfg_terminal.XmlComunicacaoGet() == null)
            return false;
        return true;
    }
    public boolean LeitorMagneticoExistenteFuncionandoVerificar(){
        // The reader must be explicitly enabled; a null flag counts as absent.
        if (!PinpadInstaladoVerificar() || io_cfg_data.io_cfg_terminal.ib_leitor_magnetico == null || !io_cfg_data.io_cfg_terminal.ib_leitor_magnetico)
            return false;
        return true;
    }
    /**
     * Used when parameters are not in use: each network gets TRUE in column 1 of the combination.
     */
    private void TransacaoSemParametrosIndicar(DalbeTorConfiguracaoColetaCombinacao ao_combinacao_coleta) {
        for (int ln_index = 0; ln_index < in_rede_index.length; ln_index++)
            ao_combinacao_coleta.Add(io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 1, Boolean.TRUE);
    }

    /**
     * Returns whether the boarding tax must be collected. Unless the result is mandatory, the bit
     * rows are also narrowed to match it. Any bit row with TEF flow 18 returns false at once, with
     * no narrowing.
     */
    public boolean TaxaEmbarqueNecessidadeVerificar() throws DalbeTorConfiguracaoPesquisarException {
        //Verifica se deve coletar o campo Taxa de Embarque. Utiliza a combinacao dos parâmetros 'Air Company', e campos 'Taxa de Embarque'.
        for (int ln_index_1 = 0; ln_index_1 < in_bits_index.length; ln_index_1++)
            if ((io_cfg_data.io_cfg_parametro[in_bits_index[ln_index_1][0]].io_valor_loja_bits[in_bits_index[ln_index_1][1]].in_fluxo_tef!= null ) && (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index_1][0]].io_valor_loja_bits[in_bits_index[ln_index_1][1]].in_fluxo_tef.shortValue() == 18))
                return false;
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
        boolean lb_air_company = false;
        for (int ln_index = 0; ln_index < in_rede_index.length; ln_index++)
            if ((io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_air_company != null) && (io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.io_configuracao.ib_air_company)) {
                lb_air_company = true;
                for (int ln_index_1 = 0; ln_index_1 < in_bits_index.length; ln_index_1++)
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index_1][0]].io_valor_loja_bits[in_bits_index[ln_index_1][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index_1][0]].io_valor_loja_bits[in_bits_index[ln_index_1][1]].io_fluxos[in_bits_index[ln_index_1][2]].taxa_embarque.ib_collect);

                if (ib_parametro_usar)
                    for (int ln_index_2 = 0; ln_index_2 < in_parametro_index.length; ln_index_2++)
                        lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index_2][0]].io_valor_loja_parametro[in_parametro_index[ln_index_2][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index_2][0]].io_valor_loja_parametro[in_parametro_index[ln_index_2][1]].ib_taxa_embarque);
                else
                    TransacaoSemParametrosIndicar(lo_combinacao);
            }
        try {
            // With no air-company network, the result stays "ignored", so collection is false and
            // only bit rows that do not collect are kept.
            Object lo_resultado = DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
            if (lb_air_company)
                lo_resultado = lo_combinacao.Result();
            boolean lb_collect = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
            // A mandatory result keeps every bit row, because all of them will collect anyway.
            if (lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
                TaxaEmbarqueFiltrar(lb_collect);
            return lb_collect;
        } catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação da coleta do campo 'Taxa de Embarque'.", ao_ex_combination);
        }
    }

    /**
     * Keeps the bit rows whose boarding-tax collect flag equals ab_coletado and advances the
     * state. Throws when none match, and in_bits_index is then left unchanged.
     */
    public void TaxaEmbarqueFiltrar(boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException {
        ArrayList lo_vt_buffer = new ArrayList();
        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
            if(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].taxa_embarque.ib_collect == ab_coletado)
                lo_vt_buffer.add(in_bits_index[ln_index]);
        if (!lo_vt_buffer.isEmpty()) {
            in_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(in_bits_index);
            lo_vt_buffer.clear();
            EstadoProximoIr();
        } else
            throw new DalbeTorConfiguracaoPesquisarException("Não há mapa de BITs para continuar a transação.");
    }

    /**
     * Carries the user-facing rejection text produced by the filters in this class.
     */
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
