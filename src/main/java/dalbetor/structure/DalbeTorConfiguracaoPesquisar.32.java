package dalbetor.structure;

import java.util.ArrayList;
import java.util.Map;

import lib.VBI;
import lib.VeSUtil;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Answers configuration questions for one transaction by looking up only the parameter, network
 * and BIT entries selected by the index arrays below, so every lookup goes through those arrays
 * rather than over all of io_cfg_parametro.
 */
public final class DalbeTorConfiguracaoPesquisar
{
    // *************************************************************************
    // CLASSES

    public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException
    {
        public DalbeTorConfiguracaoPesquisarException( String as_message, Throwable ao_th_throwable )
        {
            super( as_message, ao_th_throwable );
        }

        public DalbeTorConfiguracaoPesquisarException( String as_message )
        {
            super( as_message );
        }

        public DalbeTorConfiguracaoPesquisarException( Throwable ao_th_throwable )
        {
            super( ao_th_throwable );
        }
    }

    /**
     * Adapter for index-manager loops whose index is an int array, so subclasses get the typed
     * index without casting it themselves.
     */
    private abstract static class ArrayIntIndexLoopInteraction extends ArrayIndexLoopInteraction
    {
        public ArrayIntIndexLoopInteraction( Map ao_mp_variables )
        {
            super( ao_mp_variables );
        }

        public ArrayIntIndexLoopInteraction()
        {
            this( null );
        }

        /**
         * A ClassCastException is raised here if the manager passes anything but an int[] index.
         */
        public final void InteractionExecute( int an_interaction_counter, Object ao_index, Map ao_mp_variables ) throws DalbeTorConfiguracaoPesquisarException
        {
            InteractionExecute( an_interaction_counter, (int[])ao_index, ao_mp_variables );
        }

        protected abstract void InteractionExecute( int an_interaction_counter, int[] an_index, Map ao_mp_variables ) throws DalbeTorConfiguracaoPesquisarException;
    }

    // *************************************************************************
    // Private attributes

    private int[][] in_parametro_index = null;
    private int[] in_rede_index = null;
    private int[][] in_bits_index = null;
    private DalbeTorConfiguracaoPesquisarIndexManager io_parametro_index_manager = null;
    private DalbeTorConfiguracaoPesquisarIndexManager io_bits_index_manager = null;

    private DalbeTorTransacao io_transaction = null;

    private DalbeTorConfiguracaoData io_cfg_data = null;

    // *************************************************************************
    // Public methods

    public int PPMasterkeyDukptIndiceGet( int an_rede_index ) throws DalbeTorConfiguracaoPesquisarException
    {
        int ln_chave_criptografica = -1;
        // an_rede_index is a position in in_rede_index, not in io_cfg_parametro. The network entry
        // is found through that indirection.
        VeSInteger lo_criptografia_tipo = this.io_cfg_data.io_cfg_parametro[this.in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_tipo;

        if ( lo_criptografia_tipo != null )
        {
            int ln_criptografia_tipo = lo_criptografia_tipo.intValue();
            switch ( ln_criptografia_tipo )
            {
            case 0: // DES
                ln_chave_criptografica = this.io_cfg_data.io_cfg_parametro[this.in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_master_key_des_index.intValue();
                break;

            case 1: // 3DES
                ln_chave_criptografica = this.io_cfg_data.io_cfg_parametro[this.in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_master_key_3des_index.intValue();
                break;

            // Types 2 and 3 both read the DUKPT master key index.
            case 2:
                // Fall through
            case 3:
                ln_chave_criptografica = this.io_cfg_data.io_cfg_parametro[this.in_rede_index[an_rede_index]].io_valor_loja_rede.io_configuracao.in_criptografia_master_key_dukpt_index.intValue();
                break;

            case 4:
                throw new DalbeTorConfiguracaoPesquisarException( "Tipo de criptografia 'NewDES' ainda não implementado." );

            default:
                throw new DalbeTorConfiguracaoPesquisarException( new StringBuilder( "Tipo de criptografia inválido: " ).append( ln_criptografia_tipo ).toString() );
            }
        }
        else if ( (ln_chave_criptografica = (io_cfg_data.io_cfg_terminal != null ? (io_cfg_data.io_cfg_terminal.in_3des_index != null ? io_cfg_data.io_cfg_terminal.in_3des_index.intValue() : (io_cfg_data.io_cfg_terminal.in_des_index != null ? io_cfg_data.io_cfg_terminal.in_des_index.intValue() : -1))  : -1)) > -1 )
            throw new DalbeTorConfiguracaoPesquisarException( "Tipo de criptografia inválido ou indefinido" );

        return ( ln_chave_criptografica );
    }

    public boolean CartaoConstaListaNegraVerificar() throws DalbeTorConfiguracaoPesquisarException
    {
        boolean lb_return = false;
        String ls_cartao_numero = null;

        if ( ((ls_cartao_numero = new String( this.io_transaction.TransacaoCartaoGet().ih_cartao_numero ))  == null) || (ls_cartao_numero.length() < 6) )
            throw new DalbeTorConfiguracaoPesquisarException( "Número não lido" );

        // The BIN is the first six digits of the card number. The length check above guarantees
        // they exist.
        VeSInteger ln_bin = new VeSInteger( ls_cartao_numero.substring( 0, 6 ) );
        for ( int ln = 0; ln < this.in_rede_index.length; ln++ )
        {
            if ( (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln]].io_valor_loja_rede.io_lista_negra != null) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra != null) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_lista_negra_pesquisar != null) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_lista_negra_pesquisar) )
            {
                for ( int ln_1 = 0; ln_1 < this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra.length; ln_1++ )
                {
                    // A card matches on an exact number or on a BIN inside an inclusive range. A
                    // range entry counts only when both bounds are set, so an entry with one bound
                    // never matches by BIN.
                    if ( (ls_cartao_numero.equals( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra[ln_1].is_cartao_numero )) || ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra[ln_1].in_bin_de != null) && (ln_bin.compareTo( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra[ln_1].in_bin_de ) >= 0) && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra[ln_1].in_bin_ate != null) && (ln_bin.compareTo( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_lista_negra[ln_1].in_bin_ate ) <= 0)) )
                    {
                        lb_return = true;
                        // This break leaves only the inner list loop, so the remaining networks
                        // are still scanned. The result stays true once set.
                        break;
                    }
                }
            }
        }

        return ( lb_return );
    }

    public final boolean CartaoForaDoPadraoVerificar()
    {
        boolean lb_return = false;
        String ls_cartao_numero = this.io_transaction.TransacaoCartaoGet().ih_cartao_numero != null ? new String( this.io_transaction.TransacaoCartaoGet().ih_cartao_numero ) : null;
        // Cards without a number or with fewer than six digits are treated as not out of pattern,
        // and no exception is thrown.
        if ( (ls_cartao_numero != null) && (ls_cartao_numero.length() >= 6) )
        {
            VeSInteger ln_bin = new VeSInteger( ls_cartao_numero.substring( 0, 6 ) );
            for ( int ln_1 = 0; ln_1 < this.in_rede_index.length; ln_1++ )
            {
                if ( this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_1]].io_valor_loja_rede.in_bins_fora_padrao != null )
                {
                    for ( VeSInteger ln_bins : this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_1][0]].io_valor_loja_rede.in_bins_fora_padrao )
                    {
                        // Null BIN entries in the list are skipped rather than compared.
                        if ( (ln_bins != null) && (ln_bin.compareTo( ln_bins ) == 0) )
                        {
                            lb_return = true;
                            break;
                        }
                    }
                }
            }
        }

        return ( lb_return );
    }

    public boolean TransacaoOfflinePermitidaVerificar()
    {
        boolean lb_offline_permitido = false;
        boolean lb_periodo_off_line = false;

        // Pre-authorization requests are never allowed offline.
        if ( !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals( this.TransacaoGet().is_tipo ) )
        {
            // Cancellations are excluded only when the card was read by chip ("Circuito
            // Integrado"). Cancellations without card data or with another entry mode continue to
            // the offline checks.
            if ( !DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals( this.TransacaoGet().is_tipo ) || ((this.TransacaoGet().TransacaoCartaoGet() == null ) || !"Circuito Integrado".equals(this.TransacaoGet().TransacaoCartaoGet().is_entrada)) )
            {
                // Offline is permitted as soon as any selected parameter enables EMV offline. The
                // loop stops at the first one that does.
                for ( int ln_index = 0; (ln_index < this.in_parametro_index.length) && !lb_offline_permitido; ln_index++ )
                    lb_offline_permitido = (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_transacao_emv_offline != null) && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_transacao_emv_offline;

                for ( int ln_rede_index = 0; ln_rede_index < this.in_rede_index.length; ln_rede_index++ )
                {
                    // When several networks share the transaction's network name, the last match
                    // decides. A set promotion expiry date takes precedence over
                    // id_periodo_online, and a missing online period counts as already past.
                    if ( (this.TransacaoGet().is_rede != null) && (this.TransacaoGet().is_rede.equalsIgnoreCase( this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede_index]].io_valor_loja_rede.is_rede )) )
                        lb_periodo_off_line = (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede_index]].io_valor_loja_rede.io_configuracao != null) && (this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede_index]].io_valor_loja_rede.io_configuracao.id_data_expiracao_promocao != null) ? new VBIDatetime().After( this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede_index]].io_valor_loja_rede.io_configuracao.id_data_expiracao_promocao ) : (this.TransacaoGet().id_periodo_online == null) || new VBIDatetime().After( this.TransacaoGet().id_periodo_online );
                }
            }
        }

        // Only Cielo also requires the offline period check. Other networks depend on the
        // parameter flag alone.
        return ( DalbeTorUtil.TRANSACAO_REDE_CIELO.equals( this.TransacaoGet().is_rede ) ? (lb_offline_permitido && lb_periodo_off_line) : lb_offline_permitido );
    }

    public boolean TransacaoChipObrigatorioColetarSenha() throws DalbeTorConfiguracaoPesquisarException
    {
        final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( this.in_rede_index, this.io_cfg_data );

        this.io_parametro_index_manager.ArrayIndexLoop(
        new ArrayIntIndexLoopInteraction()
        {
            protected void InteractionExecute( int an_interaction_counter, int[] an_index, Map ao_mp_variables ) throws DalbeTorConfiguracaoPesquisarException
            {
                // The second argument tags the source: 1 for store-parameter entries and 0 for BIT
                // flow entries, matching TransacaoDinheiroValorColetaVerificar.
                lo_combinacao.Add( io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede, 1,
                                   io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].ib_cartao_chip_senha_digitar );
            }
        },
        true );

        // The BIT loop runs after the parameter loop. The final decision is taken by the
        // combination's Result, not by either loop alone.
        this.io_bits_index_manager.ArrayIndexLoop(
        new ArrayIntIndexLoopInteraction()
        {
            protected void InteractionExecute( int an_interaction_counter, int[] an_index, Map ao_mp_variables ) throws DalbeTorConfiguracaoPesquisarException
            {
                lo_combinacao.Add( io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede, 0,
                                   io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].io_fluxos[an_index[2]].senha.ib_collect );
            }
        },
        true );

        try
        {
            // The PIN is collected unless the combined result is "ignore". Conflicting settings
            // surface as VeSInvalidCombinationException, which is wrapped here.
            return ( lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );
        }
        catch ( VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination )
        {
            throw new DalbeTorConfiguracaoPesquisarException( ao_ex_invalid_combination );
        }
    }

    public boolean TransacaoDinheiroValorColetaVerificar() throws DalbeTorConfiguracaoPesquisarException
    {
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao( this.in_rede_index, this.io_cfg_data );

        for ( int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++ )
            lo_combinacao.Add( this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede, 0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].valor_dinheiro.ib_collect );

        for ( int ln_index = 0; ln_index < this.in_parametro_index.length; ln_index++ )
            lo_combinacao.Add( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 1, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_pagamento_dinheiro );

        if ( DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_DINHEIRO.equals( this.io_transaction.is_transacao_produto ) )
        {
            // A cash product transaction adds a forced "collect" vote from its own network, on top
            // of the configured flags.
            lo_combinacao.Add( this.io_transaction.is_rede, 1, Boolean.TRUE );
        }

        try
        {
            return ( lo_combinacao.Result() != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA );
        }
        catch ( VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination )
        {
            throw new DalbeTorConfiguracaoPesquisarException( "Problemas ao verificar a coleta do campo 'Valor em Dinheiro'", ao_ex_invalid_combination );
        }
    }

    public VeSDecimal TransacaoDinheiroValorMinimoGet()
    {
        VeSDecimal ln_valor = null;

        if ( in_parametro_index.length > 0 )
        {
            ln_valor = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_pagamento_dinheiro_valor_min;
            // Any selected parameter without a minimum makes the result null, and the loop stops.
            // A null return means no common minimum applies.
            for ( int ln = 1; (ln < this.in_parametro_index.length) && (ln_valor != null); ln++ )
            {
                ln_valor = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_min != null ? (VeSDecimal)VeSUtil.min( ln_valor, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_min ) : null;
            }
        }

        return ( ln_valor );
    }

    public VeSDecimal TransacaoDinheiroValorMaximoGet()
    {
        VeSDecimal ln_valor = null;

        if ( in_parametro_index.length > 0 )
        {
            ln_valor = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].io_pagamento_dinheiro_valor_max;
            // As with the minimum, one parameter without a maximum makes the result null and ends
            // the loop.
            for ( int ln = 1; (ln < this.in_parametro_index.length) && (ln_valor != null); ln++ )
            {
                ln_valor = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max != null ? (VeSDecimal)VeSUtil.min( ln_valor, this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max ) : null;
            }
        }

        return ( ln_valor );
    }

    public void TransacaoDinheiroValorFiltrar( VeSDecimal an_transacao_valor_dinheiro ) throws DalbeTorConfiguracaoPesquisarException
    {
        ArrayList lo_temp = new ArrayList();
        // A null amount means the cash value was not collected. In that case only BITs that do not
        // collect it are kept.
        boolean lb_coletado = an_transacao_valor_dinheiro != null;

        for ( int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++ )
        {
            // This keeps the BIT flows whose collect flag agrees with whether an amount was
            // supplied. For example, with an amount given, only flows with
            // valor_dinheiro.ib_collect true survive.
            if ( io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_dinheiro.ib_collect == lb_coletado )
                lo_temp.add( this.in_bits_index[ln_index] );
        }

        if ( lo_temp.isEmpty() )
            throw (new DalbeTorConfiguracaoPesquisarException( new StringBuilder( "Não há BITs para continuar a transação." ).toString() ));

        // The filtered BITs are held locally and assigned only at the end, so an exception below
        // leaves in_bits_index unchanged.
        int[][] ln_bits_index = new int[lo_temp.size()][];
        lo_temp.toArray( ln_bits_index );

        // Parameters are narrowed by amount only when a value was collected and
        // ContaPagamentoDinheiro() is false. Otherwise in_parametro_index is left as is.
        if ( lb_coletado && !ContaPagamentoDinheiro() )
        {
            lo_temp.clear();
            for ( int ln = 0; ln < this.in_parametro_index.length; ln++ )
            {
                // Null limits are open-ended, and both bounds are inclusive. For example, with min
                // 10.00 and max 50.00, an amount of 50.00 is kept and 50.01 is dropped.
                if ( ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max == null) || (an_transacao_valor_dinheiro.compareTo( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max ) <= 0)) && ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_min == null) || (an_transacao_valor_dinheiro.compareTo( this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_min ) >= 0)) )
                    lo_temp.add( this.in_parametro_index[ln] );
            }
            if ( lo_temp.size() <= 0 )
                throw (new DalbeTorConfiguracaoPesquisarException( new StringBuilder( "Não há PARÂMETROs para continuar a transação." ).toString()));

            // This narrowing is permanent for this object. Later lookups, including the cash
            // min/max getters, see only the surviving parameters.
            this.in_parametro_index = new int[lo_temp.size()][];
            lo_temp.toArray( this.in_parametro_index );
        }

        this.in_bits_index = ln_bits_index;
        // The state advances only after both filters succeed. Either empty result throws before
        // this point.
        this.EstadoProximoIr();
    }

    public boolean TransactionGoOfflinePossibleVerify( int an_cartao_rede_adquirente, int an_cartao_registro_indice ) throws DalbeTorConfiguracaoPesquisarException
    {
        // The acquirer and record index are first mapped to a network entry. The record index is
        // then mapped again to a position inside that network's chip list.
        int ln_rede_index = EMVIndexToNet( an_cartao_rede_adquirente, an_cartao_registro_indice );
        Boolean lb_go_offline_possible = this.io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[this.AIDIndexToArrayIndex( ln_rede_index, an_cartao_registro_indice )].ib_rejeitada_host_enviar;

        // An unset flag is treated as false.
        if ( (lb_go_offline_possible != null) && lb_go_offline_possible )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }

    public final boolean TransactionContactlessHabilitadoVerify(VeSDecimal an_transacao_valor) throws DalbeTorConfiguracaoPesquisarException
    {
        boolean lb_contactless = false;

        for (int ln_rede = 0; ln_rede < in_rede_index.length; ln_rede++) {
            for (int ln_chip = 0; ln_chip < this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede]].io_valor_loja_rede.io_chip.length; ln_chip++) {
                // Results are OR-ed, so one qualifying chip entry on any selected network is
                // enough. A chip entry qualifies only when the amount is non-null and no greater
                // than both the domestic and the international contactless limit; for example,
                // with limits of 100 and 80, an amount of 90 does not qualify.
                lb_contactless |= this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].ib_contactless != null
                  && this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].ib_contactless
                  && an_transacao_valor != null
                  && an_transacao_valor.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].in_contactless_transaction_limit) <= 0
                  && an_transacao_valor.compareTo(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_rede]].io_valor_loja_rede.io_chip[ln_chip].in_contactless_transaction_limit_international) <= 0;
            }
        }
        return lb_contactless;
    }

    public boolean TransactionIssuerScriptVerify( int an_cartao_rede_adquirente, int an_cartao_registro_indice ) throws DalbeTorConfiguracaoPesquisarException
    {
        int ln_rede_index = EMVIndexToNet( an_cartao_rede_adquirente, an_cartao_registro_indice );
        Boolean lb_issuer_script_permitir = this.io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[this.AIDIndexToArrayIndex( ln_rede_index, an_cartao_registro_indice )].ib_contactless_issuer_script_permitir;
        // Only the chip product is traced. The permission flag read above is not logged.
        VBI.Trace(this.io_cfg_data.io_cfg_parametro[ln_rede_index].io_valor_loja_rede.io_chip[this.AIDIndexToArrayIndex( ln_rede_index, an_cartao_registro_indice )].is_produto);

        // An unset permission flag means issuer scripts are not allowed.
        if ( (lb_issuer_script_permitir != null) && lb_issuer_script_permitir )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }
}
