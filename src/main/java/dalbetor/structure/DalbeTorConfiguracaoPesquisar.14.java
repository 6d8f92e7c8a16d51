package dalbetor.structure;

import java.util.ArrayList;
import java.util.Arrays;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Classe de lógica de negocio que verifica a presenca da rede e retorna a lista de
 * tipo de pagamento disponiveis para seguir o processamento da transacao
 */
public final class DalbeTorConfiguracaoPesquisar
{
    //objeto pardao de dados que contem as informacoes de parametrizacao da estabeleciemnto
    private DalbeTorConfiguracaoData io_cfg_data;
    //objeto que representa a transacao a ser processada
    private DalbeTorTransacao io_transaction;
    //estrutura que armazena o indice dos registro de parametros que possuem as redes presentes
    private int[][] in_parametro_index;
    //estrutura que armazena o indice dos registro de bits-mapeado que possuem as redes presentes
    private int[][] in_bits_index = null;
    //estrutura que armazena o codigo das redes presentes sem duplicidades
    private int[] in_rede_index;
    //objeto array com a lista de tipo de pagamento
    private Object[] is_formas_pagamentos = null;
    
    /**
     * Wraps every failure of this search so callers catch a single type.
     */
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
     * Builds the list of payment types offered for the current transaction from the network
     * parameter records and bit-mapped records found for the networks present. Each candidate is
     * fed to a DalbeTorConfiguracaoRelacaoCombinacao and the combined result is returned. When the
     * CIELO acquirer is present, the result is rewritten into the acquirer's own payment labels in
     * a fixed slot order; otherwise it is sorted. Throws when the combination is invalid, or when
     * the result is empty while a collect flow applies.
     */
    public Object[] TransacaoPagamentoFormaDisponivelGet() throws DalbeTorConfiguracaoPesquisarException
    {

        DalbeTorConfiguracaoRelacaoCombinacao lo_combinacao;

        lo_combinacao = new DalbeTorConfiguracaoRelacaoCombinacao(this.in_rede_index, this.io_cfg_data);

        //identificador para indicar a presenca do tipo de pagamento para a rede Visa nao Eletronica
        boolean lb_parcelado_adm_visanet = false;
        //identificador para indicar a presenca do tipo de pagamento para a rede Visa nao Eletronica
        boolean lb_parcelado_loja_visanet = false;

        // True when either country code is missing or the establishment country equals the card
        // issuer country. It is false only when both are known and differ. For AMEX cards read by
        // chip ("Circuito Integrado"), a false value blocks both kinds of installment options
        // further down.
        boolean lb_cartao_chip_Country_Code = TransacaoGet().TransacaoCartaoGet().in_cartao_country_issuer == null
                || EstabelecimentoPaisCodigoGet() == null
                || EstabelecimentoPaisCodigoGet()
                .compareTo(TransacaoGet().TransacaoCartaoGet().in_cartao_country_issuer) == 0;

        // Bit-mapped records are added with weight 0, while parameter records below use weight 1.
        // A cancellation adds every record whatever its collect flag. Any other transaction type
        // adds only records whose flow has ib_collect set.
        for (int ln_index = 0; ln_index < this.in_bits_index.length; ln_index++)
        {
            if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].forma_pagamento.ib_collect == true &&
                    !this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
            {
              lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede,0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_pagamento);
            }
            else if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
            {
              lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede,0, this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_pagamento);
            }
        }

        for (int ln = 0; ln < this.in_parametro_index.length; ln++)
        {
            // An explicit false for cash payment removes the option, except on administrative
            // cancellation, which keeps every option so that past sales of any type can still be
            // cancelled. A null flag counts as allowed.
            if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_a_vista != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_a_vista == false)
            {
                if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
                  lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA);
            }
            else if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_cartao_tipo))
            {
                //verifica se a forma de pagamento é para uma operação de preautorizacao
                if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equalsIgnoreCase(this.io_transaction.is_tipo))
                {
                    // For pre-authorization capture on credit, cash payment needs
                    // ib_preautorizacao_avista to be null or true. Other transaction types skip
                    // this check.
                    if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_avista == null
                            || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_avista == true)
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede, 1, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA);
                }
                else
                    lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA);
            }
            else
                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA);

            // Pre-dated payment is offered when ib_predatar is not false and the network allows
            // both debit and pre-dated debit. A null on any of these flags counts as allowed. An
            // explicit false on ib_predatar still adds the option on cancellation.
            if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_predatar != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_predatar == false)
            {
                if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
                  lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO);
            }
            else if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito == null
                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito == true)
                    && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_predatado == null
                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_predatado == true))
                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO);

            // The administrator installment option is blocked by an explicit false flag, by a
            // maximum installment count of zero or less (for example a max of 0), or by an AMEX
            // chip card from a foreign issuer. Even when blocked, cancellation still adds it and
            // may raise the CIELO admin marker.
            if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_adm != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_adm == false)
                    || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_max != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_adm_max.shortValue() <= 0)
                    || (DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede)
                    && "Circuito Integrado".equals(this.TransacaoGet().TransacaoCartaoGet().is_entrada)
                    && !lb_cartao_chip_Country_Code))
            {
                if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
                {
                  if (ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) lb_parcelado_adm_visanet = true;
                  lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                }
            }
            else
            {
                // Debit installments need either CDC enabled on both the network and the parameter
                // record, or debit installments enabled on the network. In this branch a null flag
                // does not count as enabled.
                if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_cartao_tipo))
                {
                    if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_CDC != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_CDC == true
                            && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_transacao_venda_cdc != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_transacao_venda_cdc == true)
                            || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == true))
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                }
                else if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_cartao_tipo))
                {
                    // Credit installments with interest are allowed when the network flag is null
                    // or true. Pre-authorization capture also needs both pre-auth installment
                    // flags to be null or true.
                    if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == null
                            || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar_juros == true)
                    {
                        if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equalsIgnoreCase(this.io_transaction.is_tipo))
                        {
                            if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_preautorizacao_parcelada == null
                                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_preautorizacao_parcelada == true)
                                    && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_parcelar == null
                                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_parcelar == true))
                                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                        }
                        else
                            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                    }
                }
                else lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);

                // The marker is raised whenever this branch runs and CIELO is present, even if no
                // debit or credit option was added above. The slot mapping after the loop relies
                // on this marker.
                if (this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) lb_parcelado_adm_visanet = true;

            }

            // Same blocking rules as the administrator installments, applied to the store
            // installment flag and maximum.
            if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_loja != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_parcelado_loja == false)
                    || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_max != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_parcelado_loja_max.shortValue() <= 0)
                    || (DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede)
                    && "Circuito Integrado".equals(this.TransacaoGet().TransacaoCartaoGet().is_entrada)
                    && !lb_cartao_chip_Country_Code))
            {
                if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
                {
                  if (ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) lb_parcelado_loja_visanet = true;
                  lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                }
            }
            else
            {
                if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_cartao_tipo))
                {
                    // Unlike the administrator branch, store installments on debit depend only on
                    // ib_debito_parcelar, and a null counts as allowed.
                    if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == null
                            || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_debito_parcelar == true)
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                }
                else if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_cartao_tipo))
                {
                    // Store installments on credit use ib_credito_parcelar, not the interest flag.
                    // The pre-authorization rule is the same as for the administrator branch.
                    if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == null
                            || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_credito_parcelar == true)
                    {
                        if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equalsIgnoreCase(this.io_transaction.is_tipo))
                        {
                            if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_preautorizacao_parcelada == null
                                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_preautorizacao_parcelada == true)
                                    && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_parcelar == null
                                    || this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_preautorizacao_parcelar == true))
                                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                        }
                        else
                            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);
                    }
                }
                else lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO);

                //identifica se existe parcelado loja para Visa nao eletronica
                if (ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) lb_parcelado_loja_visanet = true;
            }

            //define o tipo de pagamento de crediario
            if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_transacao_crediario != null
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_rede.io_configuracao.ib_transacao_crediario == true
                    && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].ib_crediario == true)
            {
                // The credit plan (crediario) option is added only when the minimum and maximum
                // installment counts are each null or greater than zero. A value of 0 for either
                // suppresses the option.
                if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_crediario_parcela_min == null || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_crediario_parcela_min).compareTo(new Long("0")) > 0)
                    if (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_crediario_parcela_max == null || (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].in_crediario_parcela_max).compareTo(new Long("0")) > 0)
                        lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO);
            }
            else if(this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR))
              lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln][0]].io_valor_loja_parametro[this.in_parametro_index[ln][1]].is_rede,1, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO);
        }

        // Cash payment adds a cash entry under the REDECARD network, so the combination sees it
        // like any other network option.
        if (this.ContaPagamentoDinheiro()){
             lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD,1,DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA);
         }

        try
        {
            // The combination can throw an invalid-combination exception, which is wrapped below.
            this.is_formas_pagamentos = lo_combinacao.ArrayResult();

            // Four empty slots give a fixed output order when CIELO is present. Slot 0 holds cash,
            // slot 1 administrator installments, slot 2 pre-dated, store installments or credit
            // plan, and slot 3 the credit plan when both installment kinds exist. Empty strings
            // mark slots that stay unfilled.
            ArrayList lo_formas_pagamento_auxiliar = new ArrayList();
            lo_formas_pagamento_auxiliar.add("");
            lo_formas_pagamento_auxiliar.add("");
            lo_formas_pagamento_auxiliar.add("");
            lo_formas_pagamento_auxiliar.add("");

            // The loop runs only while CIELO is present and evaluates every result entry. The card
            // type is taken from the first parameter record only, so in_parametro_index must have
            // at least one entry here.
            for (int i = 0; i < this.is_formas_pagamentos.length && this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO); i++)
            {
                if(this.io_transaction.TransacaoCartaoGet() != null)
                {
                    if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].is_cartao_tipo))
                    {
                        if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO))
                        {
                            // For debit, an installment entry maps to a CIELO label only when the
                            // admin marker is set and CDC is enabled on both the network and the
                            // first record.
                            if (lb_parcelado_adm_visanet == true)
                                if ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_rede.io_configuracao.ib_CDC != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_rede.io_configuracao.ib_CDC == true)
                                        && (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_transacao_venda_cdc != null && this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].ib_transacao_venda_cdc == true))
                                    lo_formas_pagamento_auxiliar.set(1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_VISANET);
                        }
                        else if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA))
                            lo_formas_pagamento_auxiliar.set(0, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA_VISANET);
                        else if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO))
                            lo_formas_pagamento_auxiliar.set(2, DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO_VISANET);
                    }
                    else if (DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO.equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[0][0]].io_valor_loja_parametro[this.in_parametro_index[0][1]].is_cartao_tipo))
                    {
                        if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA))
                            lo_formas_pagamento_auxiliar.set(0, DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA_VISANET);
                        else if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO))
                        {
                            if (lb_parcelado_adm_visanet)
                            {
                                lo_formas_pagamento_auxiliar.set(1, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_ADM_VISANET);
                                if (lb_parcelado_loja_visanet)
                                    lo_formas_pagamento_auxiliar.set(2, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_LOJA_VISANET);
                            }
                            else if (lb_parcelado_loja_visanet)
                                lo_formas_pagamento_auxiliar.set(2, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO_LOJA_VISANET);
                        }
                        else if (this.is_formas_pagamentos[i].equals(DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO))
                        {
                            // The credit plan slot shifts with the installment markers. With both
                            // set it ends in slot 3 (after slot 2 is filled); with only one set it
                            // goes in slot 2; with neither it takes slot 1.
                            if (lb_parcelado_adm_visanet)
                            {
                                lo_formas_pagamento_auxiliar.set(2, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO_VISANET);
                                if (lb_parcelado_loja_visanet)
                                    lo_formas_pagamento_auxiliar.set(3, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO_VISANET);
                            }
                            else if (lb_parcelado_loja_visanet)
                                lo_formas_pagamento_auxiliar.set(2, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO_VISANET);
                            else
                                lo_formas_pagamento_auxiliar.set(1, DalbeTorUtil.TRANSACAO_PAGAMENTO_CREDIARIO_VISANET);
                        }
                    }
                }
            }

            if (this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO))
            {
                // Each remove("") drops one occurrence, so four calls clear every unfilled slot.
                // The filled slots keep their fixed order. For example, with slots [cash, "",
                // pre-dated, ""] the result is [cash, pre-dated].
                lo_formas_pagamento_auxiliar.remove("");
                lo_formas_pagamento_auxiliar.remove("");
                lo_formas_pagamento_auxiliar.remove("");
                lo_formas_pagamento_auxiliar.remove("");

                this.is_formas_pagamentos = lo_formas_pagamento_auxiliar.toArray();
            }
            else Arrays.sort(this.is_formas_pagamentos);
        }
        catch (VeSCombination.VeSInvalidCombinationException ao_ex_invalid_combination)
        {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar opções para a lista 'Tipo de Pagamento'.", ao_ex_invalid_combination);
        }
        
        // An empty list is an error only if some bit-mapped flow has collect set. A cancellation
        // with CIELO present is exempt, and an empty list is then returned without error.
        if (this.is_formas_pagamentos.length == 0){
           for (int ln = 0; ln < this.in_bits_index.length; ln++)
           {
              if (this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln][0]].io_valor_loja_bits[this.in_bits_index[ln][1]].io_fluxos[this.in_bits_index[ln][2]].forma_pagamento.ib_collect == true
               && (!this.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO) || !this.io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR)))
                throw new DalbeTorConfiguracaoPesquisarException("Operação não permitida.\nTipo de Pagamento indisponível.");
           }
         }

        return this.is_formas_pagamentos;
    }

}
