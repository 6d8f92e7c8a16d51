package dalbetor.structure;
import java.util.ArrayList;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar {

    /**
     * Each row holds two indexes, a configuration entry in io_cfg_parametro and an entry in its
     * io_valor_loja_parametro.
     */
    private int[][] in_parametro_index;

    private int[] in_rede_index;

    /**
     * Each row holds a configuration entry, an entry in its io_valor_loja_bits and, as used for
     * parcelas, an index into io_fluxos.
     */
    private int[][] in_bits_index = null;

    public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException
    {
        public DalbeTorConfiguracaoPesquisarException(String as_message, Throwable ao_th_throwable)
        {
            super(as_message, ao_th_throwable);
        }

        public DalbeTorConfiguracaoPesquisarException(String as_message)
        {
            super(as_message);
        }

        public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable)
        {
            super(ao_th_throwable);
        }

    }

    /**
     * Narrows the candidate indexes to the given financier and advances the state; throws when
     * nothing matches, and returns the argument unchanged.
     */
    public Object TransacaoFinanciadorFiltrar(Object ao_financiador) throws DalbeTorConfiguracaoPesquisarException
    {
        ArrayList lo_vt_buffer = new ArrayList();
        if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo))
        {
            for (int ln = 0; ln < in_parametro_index.length; ln++)
            {
                // A null ib_parcelado_adm or ib_parcelado_loja counts as allowed, so entries with
                // no flag set survive the filter for either financier.
                if ((ao_financiador.equals(DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_adm == null || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_adm.booleanValue()))
                    || (ao_financiador.equals(DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO) && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_loja == null || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_parcelado_loja.booleanValue()))
                )
                    lo_vt_buffer.add(in_parametro_index[ln]);
            }
            if (!lo_vt_buffer.isEmpty())
            {
                int[][] ln_cartao_index = new int[lo_vt_buffer.size()][];
                lo_vt_buffer.toArray(ln_cartao_index);
                lo_vt_buffer.clear();
                // The bits entries are filtered only when at least one parametro entry matched;
                // otherwise the buffer stays empty and the exception below fires.
                for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
                    if (ao_financiador.equals(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_financiado))
                        lo_vt_buffer.add(in_bits_index[ln_index]);
                if (!lo_vt_buffer.isEmpty())
                {
                    // Both index arrays are replaced only when parametro and bits each kept at
                    // least one entry, so a failed filter leaves the previous state untouched.
                    in_parametro_index = ln_cartao_index;
                    in_bits_index = new int[lo_vt_buffer.size()][];
                    lo_vt_buffer.toArray(in_bits_index);
                    EstadoProximoIr();
                }
            }
            // This is reached empty when either the parametro filter or the bits filter found
            // nothing; a successful path leaves the bits entries in the buffer.
            if (lo_vt_buffer.isEmpty())
                throw new DalbeTorConfiguracaoPesquisarException(new StringBuilder("Financiador (").append(ao_financiador).append(") inválido ou não encontrado").toString());
        } else
        {
            // Administrative cancellation ignores the parametro flags and filters only by the
            // financier recorded on each bits entry.
            for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
                if (ao_financiador.equals(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_financiado))
                    lo_vt_buffer.add(in_bits_index[ln_index]);
            if (lo_vt_buffer.isEmpty())
                throw new DalbeTorConfiguracaoPesquisarException(new StringBuilder("Financiador (").append(ao_financiador).append(") inválido ou não encontrado").toString());
            in_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(in_bits_index);
            EstadoProximoIr();
        }
        return ao_financiador;
    }

    /**
     * For cancellation the result is true if any bits flow collects parcelas and no combination is
     * evaluated; other types decide through the combination result.
     */
    public boolean TransacaoNumeroParcelasColetaVerificar() throws DalbeTorConfiguracaoPesquisarException
    {
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
        boolean lb_collect = false;
        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        {
            // Bits flows are added at level 0 and parametro entries at level 1 of the combination.
            lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0, io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].parcelas.ib_collect);
            if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) && io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].parcelas.ib_collect && !lb_collect)
                lb_collect = true;
        }
        if (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo))
        {
            if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo))
                for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_cdc != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_cdc : Boolean.FALSE);
            else
            {
                for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_adm);
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_loja);
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1, io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_cdc != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_cdc : Boolean.FALSE);

                    // When ContaPagamentoDinheiro holds, a REDECARD entry with a false flag is
                    // added once per parametro entry.
                    if (ContaPagamentoDinheiro())
                        lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
                }
            }
            try
            {
                // Any result other than RESULTADO_COLETA_IGNORADA means the field is collected.
                lb_collect = lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
            }
            catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination)
            {
                throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do campo 'Parcelas'.", ao_ex_invalid_combination);
            }
            // When parcelas are not collected, the parcel filter is still run with null so the
            // state moves on without a value.
            if (!lb_collect)
                TransacaoParcelaFiltrar(null);
        }
        return lb_collect;
    }

    /**
     * Starts at 2, and each entry with a configured minimum overwrites it, so the last such entry
     * wins rather than the smallest; with no entries or no minimums, 2 is returned.
     */
    public final VeSInteger TransacaoNumeroParcelaMinimaGet()
    {
        VeSInteger ln_parcelas_minimo = new VeSInteger(2L);
        // CDC consulta uses the CDC minimum, administradora uses the adm minimum, and anything
        // else, including a null financier, uses the loja minimum.
        for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
            ln_parcelas_minimo = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo) ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_venda_consulta_CDC_parcela_min != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_venda_consulta_CDC_parcela_min : ln_parcelas_minimo : io_transaction.is_financiado != null && DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado) ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_parcelado_adm_min != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_parcelado_adm_min : ln_parcelas_minimo : io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_parcelado_loja_min != null ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].in_parcelado_loja_min : ln_parcelas_minimo;

        return ln_parcelas_minimo;
    }

    /**
     * Takes the largest configured maximum across entries for the current financier; non-positive
     * or null maximums are ignored.
     */
    public final VeSInteger TransacaoNumeroParcelaMaximaGet()
        throws DalbeTorConfiguracaoPesquisarException
    {
        int ln_parcelas = 0;
        boolean lb_parcelado_adm = DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado);
        boolean lb_parcelado_estabelecimento = DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado);
        // Consulting in CDC mode needs both the administradora financier and the CDC consulta
        // type; the estabelecimento branch below takes precedence over it.
        boolean lb_consulta_cdc = lb_parcelado_adm && DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo);
        // With a financier that is neither administradora nor estabelecimento, no branch applies
        // and the result falls back to 99.
        for (int ln = 0; ln < in_parametro_index.length; ln++)
            if (lb_parcelado_estabelecimento)
            {
                if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_loja_max != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_loja_max.intValue() > ln_parcelas)
                    ln_parcelas = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_loja_max.intValue();
            } else
            if (lb_parcelado_adm && !lb_consulta_cdc)
            {
                if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_adm_max != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_adm_max.intValue() > ln_parcelas)
                    ln_parcelas = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_parcelado_adm_max.intValue();
            } else
            if (lb_consulta_cdc && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_parcela_max != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_parcela_max.intValue() > ln_parcelas)
                ln_parcelas = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_parcela_max.intValue();

        // 99 when no configured maximum was found
        return new VeSInteger(ln_parcelas != 0 ? ln_parcelas : 99);
    }

    private DalbeTorTransacao io_transaction;
    private DalbeTorConfiguracaoData io_cfg_data;
}
