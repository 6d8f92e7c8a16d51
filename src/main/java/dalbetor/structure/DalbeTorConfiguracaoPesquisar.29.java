package dalbetor.structure;
import java.util.ArrayList;
import lib.type.VeSDecimal;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar
{
    /**
     * Each row is a pair: [0] indexes io_cfg_parametro and [1] indexes that entry's
     * io_valor_loja_parametro. Every method here reads both positions, so each row must hold at
     * least two valid indexes.
     */
    private int                     in_parametro_index[][];
    /**
     * Each row is a triple: [0] indexes io_cfg_parametro, [1] indexes io_valor_loja_bits and [2]
     * indexes io_fluxos.
     */
    private int                     in_bits_index[][] = null;
    
    private DalbeTorTransacao       io_transaction;
    private DalbeTorConfiguracaoData    io_cfg_data;
    
    /*************************************************************************************************
     * TransacaoValorMaximoGet
     * 
     * Obtem o valor máximo possivel
     *
     *
     *************************************************************************************************/
    public VeSDecimal TransacaoValorMaximoGet()
    {
        // ln_valor ends as the largest maximum among the candidate parameters, where null means
        // "no limit".
        int     ln;
        VeSDecimal  ln_valor = null;
        
        // Branches are tested in order, so a cancel or CDC query is matched by is_tipo before
        // is_pagamento is looked at. Moving a branch changes which maximum field applies.
        if ( DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals( io_transaction.is_tipo ) )
        {
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                // The first row always seeds ln_valor. After that, a null maximum (no limit) or a
                // larger one replaces it. Example: maxima 100, 250 and 80 give 250.
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max.longValue() > ln_valor.longValue() )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max;
                }
                
                // Once any parameter has no limit, the overall result is unlimited, and no later
                // value can replace null, so the loop stops early.
                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals( io_transaction.is_tipo ) )
        {
            // Obtem o valor maximo da consulta
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                // Unlike the other branches, this loop has no break on null. The ln_valor == null
                // test lets a later non-null maximum replace an earlier null. Example: null, then
                // 300, gives 300, not "no limit".
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_max == null || 
                     ln_valor == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_max.compareTo( ln_valor ) > 0 )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_venda_consulta_CDC_valor_max;
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA.equals( io_transaction.is_pagamento ) )
        {            
            // Largest cash maximum across the candidates. A null maximum on any of them ends the
            // scan with no limit.
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max.compareTo( ln_valor ) > 0 )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max;
                }

                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO.equals( io_transaction.is_pagamento ) )
        {
            if ( DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA.equals( io_transaction.is_financiado ) )
            {            
                // Financing by the card administrator uses only the adm maximum.
                for ( ln = 0; ln < in_parametro_index.length; ln++ )
                {
                    if ( ln == 0 || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max == null || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max.compareTo( ln_valor ) > 0 )
                    {
                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max;
                    }

                    if ( ln_valor == null )
                    {
                        break;
                    }
                }
            }
            else
            if ( DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO.equals( io_transaction.is_financiado ) )
            {
                // Financing by the store uses only the store maximum.
                for ( ln = 0; ln < in_parametro_index.length; ln++ )
                {
                    if ( ln == 0 || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max == null || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max.compareTo( ln_valor ) > 0 )
                    {
                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max;
                    }

                    if ( ln_valor == null )
                    {
                        break;
                    }
                }
            }
            else
            {
                // Financiamento nao informado:
                // Entao fazemos o maior entre Crediario e ADM
                for ( ln = 0; ln < in_parametro_index.length; ln++ )
                {
                    // The store maximum is tried first, then the adm maximum of the same row may
                    // raise it. Per row, the result is the larger of the two, or null if either is
                    // null. Example: store 500 and adm 800 give 800.
                    if ( ln == 0 || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max == null || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max.compareTo( ln_valor ) > 0 )
                    {
                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max;
                    }

                    // The adm maximum is only compared when there is a value to compare against. A
                    // null here already means unlimited.
                    if ( ln_valor != null )
                    {
                        if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max == null || 
                             io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max.compareTo( ln_valor ) > 0 )
                        {
                            ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max;
                        }
                    }

                    if ( ln_valor == null )
                    {
                        break;
                    }
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO.equals( io_transaction.is_pagamento ) )
        {            
            // Post-dated payment uses its own maximum, with the same largest-wins and null-stops
            // rule.
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max.longValue() > ln_valor.longValue() )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max;
                }

                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals( io_transaction.is_tipo ) ||
             DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR.equals( io_transaction.is_tipo ) ||
             DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR.equals( io_transaction.is_tipo ) )
        {
            // Bill, booklet and card payments all share the card payment maximum.
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max.compareTo( ln_valor ) > 0 )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max;
                }
                
                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR.equals( io_transaction.is_tipo ) )
        {            
            // There is no first-row seed here. ln_valor stays null until a range qualifies, so
            // null can also mean that no range qualified.
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                for ( int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++ )
                {
                    // Only ranges whose minimum differs from their maximum are open amounts, and
                    // only those count. Fixed-value top-ups (min equal to max) are skipped. The
                    // largest open maximum wins. Example: ranges 10-10 and 15-100 give 100.
                    if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min.compareTo( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max ) != 0 &&
                            ( ln_valor == null || ln_valor.compareTo( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max ) < 0 ) )
                    {
                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max;
                    }
                }
            }
        }
        else
        if ( DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR.equals( io_transaction.is_tipo ) )
        {            
            // Obtem o valor maximo do saque
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                // Withdrawal uses the withdrawal maximum, with the same largest-wins and
                // null-stops rule.
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max.longValue() > ln_valor.longValue() )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max;
                }

                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
        else
        {
            // When no branch matched, the result is the largest of every maximum field across all
            // rows. Each nested step runs only while a finite value remains, because null already
            // means unlimited and cannot be raised.
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                if ( ln == 0 || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max == null || 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max.compareTo( ln_valor ) > 0 )
                {
                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_a_vista_valor_max;
                }

                if ( ln_valor != null )
                {
                    if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max == null || 
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max.compareTo( ln_valor ) > 0 )
                    {
                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_cancelar_valor_max;
                    }

                    if ( ln_valor != null )
                    {
                        if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max == null || 
                             io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max.compareTo( ln_valor ) > 0 )
                        {
                            ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max;
                        }

                        if ( ln_valor != null )
                        {
                            if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max == null || 
                                 io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max.compareTo( ln_valor ) > 0 )
                            {
                                ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_dinheiro_valor_max;
                            }
                            
                            if ( ln_valor != null )
                            {
                                if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max == null || 
                                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max.compareTo( ln_valor ) > 0 )
                                {
                                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_adm_valor_max;
                                }

                                if ( ln_valor != null )
                                {
                                    if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max == null || 
                                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max.compareTo( ln_valor ) > 0 )
                                    {
                                        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_valor_max;
                                    }

                                    if ( ln_valor != null )
                                    {
                                        if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_parcela_valor_max == null || 
                                             io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_parcela_valor_max.compareTo( ln_valor ) > 0 )
                                        {
                                            ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_parcelado_loja_parcela_valor_max;
                                        }

                                        if ( ln_valor != null )
                                        {
                                            if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max == null || 
                                                 io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max.compareTo( ln_valor ) > 0 )
                                            {
                                                ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_predatado_valor_max;
                                            }

                                            if ( ln_valor != null )
                                            {
                                                if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max == null || 
                                                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max.compareTo( ln_valor ) > 0 )
                                                {
                                                    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max;
                                                }
                                            }
                                        }
                                    }
                                }
                            }    
                        }
                    }
                }        

                // This check is reached for any null found in the chain above, whether it came
                // from the first field or a later one.
                if ( ln_valor == null )
                {
                    break;
                }
            }
        }
            
        // Retorna o valor
        return ln_valor;
    }

    /*************************************************************************************************
     * TransacaoValorCancelamentoVerificar
     * 
     * Verifica se o valor atual esta dentro do percentual permitido acima do valor da transacao original.
     *
     *
     *************************************************************************************************/
    public void TransacaoValorCancelamentoVerificar( VeSDecimal an_valor ) throws DalbeTorConfiguracaoPesquisarException
    {
        int    ln;
        
        // A check is only needed when there is an original amount and the new amount exceeds it.
        // An equal or lower amount passes untouched and leaves the candidates unchanged.
        if ( io_transaction.in_valor_original != null && 
             an_valor.compareTo( io_transaction.in_valor_original ) > 0 )
        {
            ArrayList    lo_temp = new ArrayList();

            // Verifica se eh permitido aumentar o valor
            for ( ln = 0; ln < in_parametro_index.length; ln++ )
            {
                // ib_cancelamento_valor_superior_permitir is a Boolean that may be null. Null is
                // treated the same as false, so that parameter is dropped.
                if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelamento_valor_superior_permitir != null && 
                     io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_cancelamento_valor_superior_permitir == true )
                {
                    // The allowed ceiling is original + original * pct / 100. Example: original
                    // 200 and pct 10 give 220, so 215 passes and 230 does not. A null percentage
                    // puts no ceiling on the increase.
                    if ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_cancelar_percentual_max == null || 
                         an_valor.compareTo( io_transaction.in_valor_original.add( io_transaction.in_valor_original.multiply( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_cancelar_percentual_max.divide( 100L ) ) ) ) <= 0 )
                    {
                        lo_temp.add( in_parametro_index[ln] );
                    }
                }
            }
            
            if ( lo_temp.isEmpty() == false )
            {
                // The candidates narrow to the rows that accept the increased amount. This must
                // happen before the state moves forward, because later lookups read
                // in_parametro_index.
                in_parametro_index = (int [][]) lo_temp.toArray( new int[ lo_temp.size() ][] );
                EstadoProximoIr();
            }
            else
            {
                // Nao eh permitido aumentar o valor
                throw new DalbeTorConfiguracaoPesquisarException( RedeMensagemEspecificaGet( DalbeTorMessageOld.MessageGet( 103 ), false ) );
            }
        }
    }
    
    /*************************************************************************************************
     * TransacaoValorFiltrar
     * 
     * Filtra os parametros por valor max e min
     * 
     * @param an_transacao_valor
     * @throws DalbeTorConfiguracaoPesquisarException
     * 
     *************************************************************************************************/
    public void TransacaoValorFiltrar( VeSDecimal an_transacao_valor ) throws DalbeTorConfiguracaoPesquisarException
    {        
        int             ln;
        
        ArrayList       lo_temp = new ArrayList();

        // Both limits are computed from the current candidates before the list is narrowed below.
        VeSDecimal      ln_valor_min = TransacaoValorMinimoGet();
        VeSDecimal      ln_valor_max = TransacaoValorMaximoGet();
        
        // Faz a verificacao do valor
        if ( an_transacao_valor == null || 
             ( ln_valor_min != null && ln_valor_min.compareTo( an_transacao_valor ) > 0 ) || 
             ( ln_valor_max != null && ln_valor_max.compareTo( an_transacao_valor ) < 0 ) )
        {
            // A null amount is rejected here, as is an amount below the overall minimum or above
            // the overall maximum. A null limit leaves that side open.
            throw new DalbeTorConfiguracaoPesquisarException( "Problemas ao filtrar BIN : " );
        }

        // Seleciona valores validos
        for ( ln = 0; ln < in_parametro_index.length; ln++ )
        {
            // A row is kept when its card payment maximum is at least the overall maximum and its
            // minimum is at most the overall minimum. A null on either side, its own or the
            // overall one, passes that side.
            if ( ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max == null || 
                   ln_valor_max == null || 
                   ln_valor_max.compareTo( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_max ) <= 0 ) && 
                 ( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_min == null || 
                   ln_valor_min == null || 
                   ln_valor_min.compareTo( io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_pagamento_cartao_valor_min ) >= 0 ) )
            {
                lo_temp.add( in_parametro_index[ln] );
            }
        }

        // Unlike the cancel check, an empty result is not rejected here. The list may become empty
        // and the state still advances.
        in_parametro_index = new int[ lo_temp.size() ][];
        lo_temp.toArray( in_parametro_index );

        // Avanca para o proximo estado
        EstadoProximoIr();
    }

    /*************************************************************************************************
     * TransacaoValorColetaVerificar
     * 
     * Verifica se algum fluxo exige a coleta do valor da transacao.
     *
     *
     *************************************************************************************************/
    public boolean TransacaoValorColetaVerificar()
    {
        int    ln;
        // Returns true as soon as any flow marks the transaction amount for collection, and false
        // when in_bits_index is empty.
        boolean lb_bin_return = false;

        // Para no primeiro fluxo que coleta o valor
        for ( ln = 0; ln < in_bits_index.length && lb_bin_return != true; ln++ )
        {
            if ( io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].transacao_valor.ib_collect == true )
            {
                lb_bin_return = true;
            }
        }
            
        return lb_bin_return;
    }

    /**
     * Carries the search and filter failures raised above, as a subtype of
     * DalbeTorProcessamentoException.
     */
    public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException
    {
        public DalbeTorConfiguracaoPesquisarException( String as_message, Throwable ao_th_throwable ) 
        {
            super( as_message, ao_th_throwable );
        }

        public DalbeTorConfiguracaoPesquisarException(String as_message) 
        {
            super( as_message );
        }

        public DalbeTorConfiguracaoPesquisarException(Throwable ao_th_throwable) 
        {
            super( ao_th_throwable );
        }
    }
}
