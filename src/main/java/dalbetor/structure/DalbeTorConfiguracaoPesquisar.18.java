package dalbetor.structure;
import java.util.ArrayList;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar
{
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

    private int[][] in_parametro_index;
    private int[] in_rede_index;
    private int[][] in_bits_index = null;
    private VeSDecimal in_valor_maximo_entrada = null;

    private DalbeTorTransacao io_transaction;
    private DalbeTorConfiguracaoData io_cfg_data;

    /**
     * Buscar o valor máximo de entrada.
     *
     * @return o valor máximo de entrada (nulo quando não há limite).
     * @throws DalbeTorConfiguracaoPesquisarException Problemas ao buscar o valor máximo de entrada possível para esta combinação de parâmetros/bits.
     */
    public VeSDecimal ValorEntradaMaximoGet()
            throws DalbeTorConfiguracaoPesquisarException
    {
        // Starts at zero only as a placeholder; the first iteration always replaces it, so with an
        // empty parameter list the result stays zero.
        VeSDecimal ln_valor_maximo = new VeSDecimal(0L);

        if (io_transaction.is_financiado == null)
        {
            // The loop ends early once the value becomes null, because null already means
            // unlimited and no later limit can narrow it.
            for (int ln = 0; (ln < in_parametro_index.length) && (ln_valor_maximo != null); ln++)
            {
                // The first parameter always seeds the running value, even when its limit is null;
                // after that a null limit means no limit, which becomes null and stops the loop.
                // Otherwise the larger limit wins, so the result is the most permissive maximum
                // across the remaining parameters.
                if ((ln == 0)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_max == null)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]]
                        .io_parcelado_loja_entrada_valor_max
                        .compareTo(ln_valor_maximo) > 0))
                {
                    ln_valor_maximo =
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_max;
                }
                // Without 'Financiado' both store and administrator limits count; the
                // administrator limit is checked after the store one on the same parameter and can
                // only raise the value or clear it to null.
                if (ln_valor_maximo != null
                        && ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_max == null)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]]
                        .io_parcelado_adm_entrada_valor_max
                        .compareTo(ln_valor_maximo) > 0)))
                {
                    ln_valor_maximo =
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_max;
                }
            }
        }
        else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado))
        {
            for (int ln = 0; (ln < in_parametro_index.length) && (ln_valor_maximo != null); ln++)
            {
                if ((ln == 0)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_max == null)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]]
                        .io_parcelado_loja_entrada_valor_max
                        .compareTo(ln_valor_maximo) > 0))
                {
                    ln_valor_maximo =
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_entrada_valor_max;
                }
            }
        }
        else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado))
        {
            for (int ln = 0; (ln < in_parametro_index.length) && (ln_valor_maximo != null); ln++)
            {
                if ((ln == 0)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_max == null)
                        || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln][1]]
                        .io_parcelado_adm_entrada_valor_max
                        .compareTo(ln_valor_maximo) > 0))
                {
                    ln_valor_maximo =
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_entrada_valor_max;
                }
            }
        }

        if ((io_transaction.in_parcelas != null) && (ln_valor_maximo != null))
        {
            // With installments set, the entry implied by paying the minimum per installment is
            // the total minus installments times first installment value (or the minimum
            // installment value); if that exceeds the computed maximum the combination cannot
            // proceed. Example: total 1000, 3 installments of 200 gives 400, which fails against a
            // maximum of 300.
            if (io_transaction.in_valor.subtract(((io_transaction.in_parcela_valor != null) ? io_transaction.in_parcela_valor[0]
                    : TransacaoParcelaValorMinimoGet()).multiply(io_transaction.in_parcelas.longValue())).compareTo(ln_valor_maximo) > 0)
            {
                throw new DalbeTorConfiguracaoPesquisarException("Problemas ao buscar o valor maximo de entrada : " + ln_valor_maximo);
            }
        }

        // The result, including null, is also kept in the instance so later steps can reuse the
        // last computed maximum.
        return this.in_valor_maximo_entrada = ln_valor_maximo;
    }

    /**
     * Filtrar os BITs devido ao 'Valor da Entrada'.
     *
     * @param ab_coletado Aceitar somente BITs com a opção coleta ligada ou desligada.
     * @throws DalbeTorConfiguracaoPesquisarException Não há BITs que possibilitem continuar a transação.
     */
    @SuppressWarnings({"UnusedDeclaration"})
    private void ValorEntradaFiltrar(boolean ab_coletado)
            throws DalbeTorConfiguracaoPesquisarException
    {
        ArrayList lo_vt_buffer = new ArrayList();
        int[][] ln_bits_index = null;

        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        {
            // Keeps only bits whose entry-value collection flag matches the requested option; an
            // empty result throws instead of leaving no bits.
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_entrada.ib_collect == ab_coletado)
            {
                lo_vt_buffer.add(in_bits_index[ln_index]);
            }
        }

        if (!lo_vt_buffer.isEmpty())
        {
            ln_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;

            this.EstadoProximoIr();
        }
        else
        {
            throw new DalbeTorConfiguracaoPesquisarException("Não há BITs que possibilitem continuar a transação.");
        }
    }

    /**
     * Filtrar as possibilidades devido a concessionária.
     *
     * @param as_concessionaria_nome Nome da concessionária.
     * @throws DalbeTorConfiguracaoPesquisarException Não há parâmetros para continuar a transação.
     */
    public void TelefoneConcessionariaFiltrar(String as_concessionaria_nome)
            throws DalbeTorConfiguracaoPesquisarException
    {
        ArrayList lo_temp = new ArrayList();

        for (int ln = 0; ln < in_parametro_index.length; ln++)
        {
            // Parameters without a concessionaire are dropped, unlike the area code filter, where
            // parameters without codes are kept.
            if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                    .io_valor_loja_parametro[in_parametro_index[ln][1]].is_concessionaria != null)
                    && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]]
                    .io_valor_loja_parametro[in_parametro_index[ln][1]].is_concessionaria
                    .equals(as_concessionaria_nome))
            {
                lo_temp.add(in_parametro_index[ln]);
            }
        }

        if (!lo_temp.isEmpty())
        {
            // The filtered list replaces the parameter list before moving to the next state, which
            // then sees only the matching entries.
            in_parametro_index = new int[lo_temp.size()][];
            lo_temp.toArray(in_parametro_index);
            lo_temp.clear();

            this.EstadoProximoIr(false);
        }
        else
        {
            throw new DalbeTorConfiguracaoPesquisarException("Não há parâmetros para continuar a transação.");
        }
    }

    /**
     * Filtrar as possibilidades devido ao código de área.
     *
     * @param an_telefone_codigo_area Código de área.
     * @throws DalbeTorConfiguracaoPesquisarException Problemas na filtragem de 'Código de Área' ou Código de área inexistente.
     */
    public final void TelefoneCodigoAreaFiltrar(VeSInteger an_telefone_codigo_area)
            throws DalbeTorConfiguracaoPesquisarException
    {
        int ln_1;
        int ln_2;
        ArrayList lo_temp = new ArrayList();

        try
        {
            for (ln_1 = 0; ln_1 < in_parametro_index.length; ln_1++)
            {
                // A parameter with no area codes configured accepts any area code and is kept.
                if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_1][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln_1][1]].in_telefone_codigo_area != null)
                        && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_1][0]]
                        .io_valor_loja_parametro[in_parametro_index[ln_1][1]].in_telefone_codigo_area.length > 0))
                {
                    for (ln_2 = 0; ln_2 < io_cfg_data.io_cfg_parametro[in_parametro_index[ln_1][0]].io_valor_loja_parametro[in_parametro_index[ln_1][1]].in_telefone_codigo_area.length; ln_2++)
                    {
                        if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_1][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_1][1]].in_telefone_codigo_area[ln_2] != null)
                                && (an_telefone_codigo_area
                                .compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_1][0]]
                                        .io_valor_loja_parametro[in_parametro_index[ln_1][1]].in_telefone_codigo_area[ln_2]) == 0))
                        {
                            lo_temp.add(in_parametro_index[ln_1]);
                            // The break stops after the first matching code so a parameter is
                            // added at most once.
                            break;
                        }
                    }
                }
                else
                {
                    lo_temp.add(in_parametro_index[ln_1]);
                }
            }

            if (!lo_temp.isEmpty())
            {
                in_parametro_index = new int[lo_temp.size()][];
                lo_temp.toArray(in_parametro_index);
                lo_temp.clear();

                this.EstadoProximoIr(false);
            }
            else
            {
                throw new DalbeTorConfiguracaoPesquisarException("Código de área inexistente (" + an_telefone_codigo_area + ").");
            }
        }
        catch (DalbeTorConfiguracaoPesquisarException ex)
        {
            throw ex;
        }
        catch (Exception ex)
        {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas na filtragem de Código de Área : ", ex);
        }
    }

    /**
     * Busca o valor mínimo taxado pelo estabelecimento ou administradora.
     * <p>
     * O 'Financiado' da transação define quais configurações são consideradas; sem 'Financiado' ambas são.
     *
     * @return Variável contendo o valor mínimo em cada uma das parcelas.
     */
    public final VeSDecimal TransacaoParcelaValorMinimoGet()
    {
        // A null 'Financiado' enables both flags, so the store value is tried first and the
        // administrator value second.
        return this.TransacaoParcelaValorMinimoGet((io_transaction.is_financiado == null)
                || DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado),
                (io_transaction.is_financiado == null)
                        || DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado));
    }

    /**
     * Busca o valor mínimo taxado pelo estabelecimento ou administradora.
     * <p>
     * A configuração do estabelecimento tem prioridade sobre a da administradora; sem nenhuma delas o valor é zero.
     *
     * @param ab_parcelado_adm         True para buscar pelo valor da administradora.
     * @param ab_parcelado_estabelecimento True para buscar pelo valor do estabelecimento.
     * @return Variável contendo o valor mínimo em cada uma das parcelas.
     */
    public final VeSDecimal TransacaoParcelaValorMinimoGet(boolean ab_parcelado_adm,
                                                           boolean ab_parcelado_estabelecimento)
    {
        // Only the first remaining parameter is consulted, so earlier filters are expected to have
        // narrowed the list so that its first entry is representative; an empty list fails with an
        // index error here.
        return (ab_parcelado_estabelecimento && (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
                .io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_loja_parcela_valor_min != null)) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_loja_parcela_valor_min
                : ((ab_parcelado_adm && (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
                .io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_adm_parcela_valor_min != null)) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_adm_parcela_valor_min
                : new VeSDecimal(0L));
    }

    /**
     * Busca o valor máximo taxado pelo estabelecimento ou administradora.
     * <p>
     * O 'Financiado' da transação define quais configurações são consideradas; sem 'Financiado' ambas são.
     *
     * @return Variável contendo o valor máximo em cada uma das parcelas.
     */
    public final VeSDecimal TransacaoParcelaValorMaximoGet()
    {
        return this.TransacaoParcelaValorMaximoGet((io_transaction.is_financiado == null)
                || DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado),
                (io_transaction.is_financiado == null)
                        || DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado));
    }

    /**
     * Busca o valor máximo taxado pelo estabelecimento ou administradora
     * <p>
     * A configuração do estabelecimento tem prioridade sobre a da administradora; sem nenhuma delas é usado
     * 99999999,99.
     *
     * @param ab_parcelado_adm         True para buscar pelo valor da administradora.
     * @param ab_parcelado_estabelecimento True para buscar pelo valor do estabelecimento.
     * @return Variável contendo o valor máximo em cada uma das parcelas.
     */
    public final VeSDecimal TransacaoParcelaValorMaximoGet(boolean ab_parcelado_adm,
                                                           boolean ab_parcelado_estabelecimento)
    {
        // The same first-entry rule applies; when neither side has a limit, 99999999.99 acts as
        // the upper bound.
        return (ab_parcelado_estabelecimento && (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
                .io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_loja_parcela_valor_max != null)) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_loja_parcela_valor_max
                : ((ab_parcelado_adm && (io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]]
                .io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_adm_parcela_valor_max != null)) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].io_parcelado_adm_parcela_valor_max
                : new VeSDecimal(99999999.99));
    }

    /**
     * Verifica se a 'Data da 1a parcela' deve ser coletada, combinando os BITs e os parâmetros conforme o
     * 'Financiado' da transação. Quando a coleta é ignorada, os BITs são filtrados sem a data.
     *
     * @return Caso esteja habilitada a coleta da data da 1a parcela pelo usuário.
     * @throws DalbeTorConfiguracaoPesquisarException Problemas ao verificar coleta do campo 'Data 1ª parcela'.
     */
    public boolean TransacaoPrimeiraParcelaColetaVerificar()
            throws DalbeTorConfiguracaoPesquisarException
    {
        int ln_index;
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao;

        // Bits are added with kind 0 and parameters with kind 1; the combination decides from both
        // whether the first installment date is collected, ignored or invalid.
        lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);

        for (ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        {
            lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]]
                            .io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0,
                    io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_1parcela.ib_collect);
        }

        if (io_transaction.is_financiado == null)
        {
            for (ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
            {
                lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                        io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_adm_1parcela_digitar);
                lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                        io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_loja_1parcela_digitar);
                lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                        io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_venda_cdc_1parcela_predatar);
            }
        }
        else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado))
        {
            // For a financed consultation only the predated CDC flag counts; other
            // administrator-financed transactions use the administrator entry flag.
            if (!DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo))
            {
                for (ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                    .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                    .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_adm_1parcela_digitar);
                }
            }
            else
            {
                for (ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
                {
                    lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                    .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                            io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                    .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_venda_cdc_1parcela_predatar);
                }
            }
        }
        else if (DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado))
        {
            for (ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
            {
                lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                        io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]]
                                .io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_parcelado_loja_1parcela_digitar);
            }
        }

        // A cash payment adds a non-collecting vote under the Redecard network so that it takes
        // part in the result.
        if (this.ContaPagamentoDinheiro())
        {
            lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
        }

        try
        {
            boolean lb_collect = lo_combinacao.Result()
                    != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;

            // When collection is ignored the bits are narrowed at once to those that do not
            // collect the date, which also advances the state.
            if (!lb_collect)
            {
                this.TransacaoPrimeiraParcelaFiltrar(null);
            }

            return lb_collect;
        }
        catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination)
        {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do campo 'Data 1ª parcela'",
                    ao_ex_invalid_combination);
        }
    }

    /**
     * Filtrar os BITs devido a 'Data da 1a Parcela'.
     *
     * @param ad_primeira_parcela Nulo significa que a 'Data da 1a Parcela' não é coletada; preenchido, que é coletada.
     * @throws DalbeTorConfiguracaoPesquisarException Não há BITs que possibilitem continuar a transação.
     */
    public void TransacaoPrimeiraParcelaFiltrar(VBIDatetime ad_primeira_parcela)
            throws DalbeTorConfiguracaoPesquisarException
    {
        // The date value itself is not used; only whether it was given decides which bits remain.
        boolean lb_coletado = ad_primeira_parcela != null;

        ArrayList lo_vt_buffer = new ArrayList();
        int[][] ln_bits_index = null;

        for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        {
            if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].data_1parcela.ib_collect == lb_coletado)
            {
                lo_vt_buffer.add(in_bits_index[ln_index]);
            }
        }

        if (!lo_vt_buffer.isEmpty())
        {
            ln_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(ln_bits_index);
            // The bit list is replaced only when something matches, so a failed filter leaves the
            // previous list intact for error handling.
            this.in_bits_index = ln_bits_index;

            this.EstadoProximoIr();
        }
        else
        {
            throw new DalbeTorConfiguracaoPesquisarException("Não há BITs que possibilitem continuar a transação.");
        }
    }

    /**
     * Buscar a menor data possível para a 1a parcela.
     *
     * @return Menor data possível dentre as possibilidades.
     */
    public VBIDatetime TransacaoPrimeiraParcelaDataMinimaGet()
    {
        // Default period used when the transaction has no installment count; it is added to the
        // current date as is.
        VBIPeriod lo_periodo = new VBIPeriod(999L, 0L, 0L, 0L, 0L, 0L, 0L);
        VBIDatetime ld_data = new VBIDatetime();
        boolean lb_financiado_adm , lb_financiado_loja;

        if (io_transaction.in_parcelas != null)
        {
            lb_financiado_adm = (io_transaction.is_financiado == null) || DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals(io_transaction.is_financiado);
            lb_financiado_loja = (io_transaction.is_financiado == null) || DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals(io_transaction.is_financiado);

            for (int ln = 0; (ln < in_parametro_index.length) && (lo_periodo != null); ln++)
            {
                if (lb_financiado_adm)
                {
                    // Same rule as the entry maximum but in reverse: the first parameter seeds the
                    // period, a null period stops the search, and otherwise the shorter period
                    // wins, giving the earliest date any remaining parameter allows.
                    if ((ln == 0) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_min == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_min.in_milliseconds < lo_periodo.in_milliseconds))
                    {
                        lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_1parcela_periodo_min;
                    }
                }

                // The store period is compared only while a period is still known; a null left by
                // the administrator check must not be dereferenced.
                if (lb_financiado_loja && (lo_periodo != null))
                {
                    if ((ln == 0) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_min == null) || (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_min.in_milliseconds < lo_periodo.in_milliseconds))
                    {
                        lo_periodo = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_1parcela_periodo_min;
                    }
                }
            }
        }

        // A null period means no minimum applies, so the current date is returned unchanged.
        if (lo_periodo != null)
        {
            ld_data = ld_data.Add(lo_periodo);
        }

        return ld_data;
    }
}
