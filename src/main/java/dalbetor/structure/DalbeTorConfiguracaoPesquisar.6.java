package dalbetor.structure;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import lib.type.VeSInteger;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar
{
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_CARTAO_INDEX;
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_PAGAMENTO_INDEX;
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_CHEQUE_INDEX;
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_BITS_INDEX;
    private static final Object DYNAMIC_VARIABLE_ARRAY_INT_REDE_INDEX;
    
    private
    HashMap         io_mp_dynamic_variable       = new HashMap();
    private int[][] in_parametro_index;
    private int[]   in_rede_index;
    private int[][] in_bits_index                = null;
    
    private
    DalbeTorConfiguracaoPesquisarIndexManager io_parametro_index_manager;
    private
    DalbeTorConfiguracaoPesquisarIndexManager io_bits_index_manager;
    private
    DalbeTorConfiguracaoPesquisarIndexManager io_rede_index_manager;
    private
    ArrayList                                 io_vt_parametro_states     = new ArrayList();
    private
    ArrayList                                 io_vt_rede_states          = new ArrayList();
    private
    ArrayList                                 io_vt_bits_states          = new ArrayList();
    private
    ArrayList                                 io_vt_variables_states     = new ArrayList();

    protected
    int                                       in_estado_atual            = -1;
    
    private DalbeTorTransacao                 io_transaction;
    private DalbeTorConfiguracaoData          io_cfg_data;
    
    private
    boolean                                   ib_parametro_usar          = false;
    
    public static
    class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException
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

    // Recomputes the indexes only when they differ from the ones stored at the last normalization
    private void IndexNormalizar()
    {
        // The early return compares array references, not contents, so any step that replaces one
        // of these arrays forces a full recomputation.
        if(io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_ARRAY_INT_CARTAO_INDEX) == in_parametro_index                &&
           io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_ARRAY_INT_CHEQUE_INDEX) == in_parametro_index                 &&
           io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_ARRAY_INT_PAGAMENTO_INDEX) == in_parametro_index        &&
           io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_ARRAY_INT_BITS_INDEX) == in_bits_index            &&
           io_mp_dynamic_variable.get(DYNAMIC_VARIABLE_ARRAY_INT_REDE_INDEX) == in_rede_index              ) return;

        HashSet lo_st_redes_index = new HashSet();
        HashSet lo_st_index_parametros = null;
        int     ln_index;

        if(in_parametro_index != null)
        {
            // This set stays null when there are no parameter rows, which later leaves the bits
            // unrestricted and produces an empty parameter array.
            if(lo_st_index_parametros == null) lo_st_index_parametros = new HashSet();
            
            for(ln_index = 0; ln_index < in_parametro_index.length; ln_index ++)
            {
                lo_st_index_parametros.add(new Integer(in_parametro_index[ln_index][0]));
            }
            
            // For a bill-payment transaction with no product, or a cash product, REDECARD networks
            // count as having parameters even if no parameter row lists them.
            if((in_rede_index != null) && (io_transaction != null))
            {
                if((DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo)) &&
                   ((io_transaction.is_transacao_produto == null)||
                    (DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_DINHEIRO.equals(io_transaction.is_transacao_produto))))
                {
                    for(int lndex = 0; lndex < in_rede_index.length; lndex ++)
                    {
                        if(DalbeTorUtil.TRANSACAO_REDE_REDECARD.equals(io_cfg_data.io_cfg_parametro[in_rede_index[lndex]].io_valor_loja_rede.is_rede))
                        {
                            lo_st_index_parametros.add(new Integer(in_rede_index[lndex]));
                        }
                    }
                }
            }
        }

        HashSet lo_st_index_bits = new HashSet();

        // Becomes true when at least one bits entry leaves its mandatory-parameter flag null or
        // true; only then are the bits restricted to networks that also have parameters.
        ib_parametro_usar = false;

        // in_bits_index must be non-null here; each row holds a configuration index, a bits index
        // and a flow index, in that order.
        for(ln_index = 0; ln_index < in_bits_index.length; ln_index ++)
        {
            lo_st_index_bits.add(new Integer(in_bits_index[ln_index][0]));
            if(!ib_parametro_usar)
            {
                ib_parametro_usar = (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_parametro_obrigatorio_usar == null) ||
                                    (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_parametro_obrigatorio_usar);
            }
        }
        
        if(ib_parametro_usar && (lo_st_index_parametros != null))
        {
            lo_st_index_bits.retainAll(lo_st_index_parametros);
        }
        
        if(in_rede_index != null)
        {
            for(ln_index = 0; ln_index < in_rede_index.length; ln_index ++)
            {
                lo_st_redes_index.add(new Integer(in_rede_index[ln_index]));
            }
            // Only networks that have a surviving bits entry remain; with no network index, the
            // bits networks are used directly.
            lo_st_redes_index.retainAll(lo_st_index_bits);
        }
        else
        {
            lo_st_redes_index = lo_st_index_bits;
        }
                
        ArrayList lo_vt_pagamento = new ArrayList();

        if((lo_st_index_parametros != null) && (in_parametro_index != null))
        {
            for(ln_index = 0; ln_index < in_parametro_index.length; ln_index ++)
            {
                if(lo_st_redes_index.contains(new Integer(in_parametro_index[ln_index][0])))
                {
                    // A null payment flag counts as enabled, so a row is dropped only when every
                    // card, credit, debit, cheque and cash flag is explicitly false.
                    if((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao == null)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao_credito == null)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao_credito)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao_debito == null)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cartao_debito)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cheque == null)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_cheque)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_dinheiro == null)||
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_pagamento_dinheiro))
                    {
                        lo_vt_pagamento.add(in_parametro_index[ln_index]);
                    }
                }
            }
        }
        in_parametro_index = new int[lo_vt_pagamento.size()][];
        lo_vt_pagamento.toArray(in_parametro_index);

        ArrayList lo_vt_bits = new ArrayList();

        for(ln_index = 0; ln_index < in_bits_index.length; ln_index ++)
        {
            if(lo_st_redes_index.contains(new Integer(in_bits_index[ln_index][0])))
            {
                lo_vt_bits.add(in_bits_index[ln_index]);
            }
        }
        in_bits_index = new int[lo_vt_bits.size()][];
        lo_vt_bits.toArray(in_bits_index);

        Integer[] lo_rede_index = new Integer[lo_st_redes_index.size()];

        // Sorting sets the order of the network index, since HashSet iteration order is not
        // defined.
        Arrays.sort(lo_st_redes_index.toArray(lo_rede_index));

        in_rede_index = (int[])DalbeTorUtil.arraycopy(lo_rede_index, new int[lo_rede_index.length]);

        // Storing the new arrays makes the next call return early unless one of them is replaced
        // again.
        io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_ARRAY_INT_CARTAO_INDEX  , in_parametro_index);
        io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_ARRAY_INT_CHEQUE_INDEX  , in_parametro_index);
        io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_ARRAY_INT_PAGAMENTO_INDEX, in_parametro_index);
        io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_ARRAY_INT_BITS_INDEX, in_bits_index);
        io_mp_dynamic_variable.put(DYNAMIC_VARIABLE_ARRAY_INT_REDE_INDEX, in_rede_index);

        // The index managers are rolled back after the arrays change so they do not keep positions
        // into the old arrays.
        this.io_parametro_index_manager.Rollback();
        this.io_bits_index_manager.Rollback();
        this.io_rede_index_manager.Rollback();
}

    public void IndexOrganizar() throws DalbeTorConfiguracaoPesquisarException
    {
        this.IndexOrganizar(true);
    }

    /**
     * Rolls back the index managers and normalizes; when asked, it intersects parameters with bits
     * and normalizes again. Any failure, including an empty network list, is rethrown as this
     * exception.
     */
    private void IndexOrganizar(boolean ab_parametros_bits_interseccionar) throws DalbeTorConfiguracaoPesquisarException
    {
        try
        {
            this.io_parametro_index_manager.Rollback();
            this.io_bits_index_manager.Rollback();
            this.io_rede_index_manager.Rollback();
            this.IndexNormalizar();
            if(ab_parametros_bits_interseccionar)
            {
                this.ParametrosBitsInterseccionar();
                this.IndexNormalizar();
            }
            if(this.in_rede_index.length == 0)
            {
                throw new DalbeTorConfiguracaoPesquisarException("Não há redes disponíveis.");
            }
        }
        catch(Throwable ao_throwable)
        {
            throw new DalbeTorConfiguracaoPesquisarException(
                ao_throwable.toString().contains("Não há redes disponíveis")?
                    "PARÂMETROS INEXISTENTES.\nNecessário realizar uma carga de parâmetros (Inicialização).\n"
                    : 
                    "", 
                ao_throwable
            );
        }
    }
    
    /**
     * Binds a new transaction and returns to state 0, so state 0 must already be recorded in the
     * state lists.
     */
    public final void Reset(DalbeTorTransacao ao_transaction) throws IllegalArgumentException, DalbeTorConfiguracaoPesquisarException
    {
        if(ao_transaction == null) throw new IllegalArgumentException("'ao_transaction' não pode ser null");
        io_transaction = ao_transaction;
        this.Back(0);
    }

    /**
     * Restores the indexes and dynamic variables saved for the given state and discards every
     * later state, keeping at least one entry.
     */
    public void Back(int an_estado) throws IllegalArgumentException, DalbeTorConfiguracaoPesquisarException
    {
        // Both conditions must hold, so this throws only when an_estado is negative and also not
        // below the current state; an out-of-range index instead fails in the list get.
        if((an_estado >= in_estado_atual) && (an_estado < 0))
        {
            throw new IllegalArgumentException(this.getClass().getName()+"<"+this+">.Back(int) - Parâmetro não pode ser menor que zero ou maior igual ao estado atual.");
        }
        
        this.in_parametro_index = (int[][])io_vt_parametro_states.get(an_estado);
        this.in_rede_index = (int[])io_vt_rede_states.get(an_estado);
        this.in_bits_index = (int[][])io_vt_bits_states.get(an_estado);
        this.io_mp_dynamic_variable = (HashMap)io_vt_variables_states.get(an_estado);
        // The intersection step is skipped because the saved state already reflects it.
        this.IndexOrganizar(false);

        // States are removed from the end so lower positions stay valid while the loop runs.
        for(int i = this.io_vt_parametro_states.size() - 1; (this.io_vt_variables_states.size() > 1) && (i > an_estado); i --)
        {
            this.io_vt_parametro_states.remove(i);
            this.io_vt_rede_states.remove(i);
            this.io_vt_bits_states.remove(i);
            this.io_vt_variables_states.remove(i);
        }
        
        this.in_estado_atual = an_estado;
    }

    /**
     * Combines the bits flows (group 0) with per-network rules for the card entry mode (group 1)
     * to decide whether the last four digits are collected. When the result is not mandatory, it
     * narrows the bits to flows that match the decision and moves to the next state.
     */
    public boolean Ultimos4DigitosNecessidadeVerificar() throws DalbeTorConfiguracaoPesquisarException
    {
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index, this.io_cfg_data);
        int ln_index;

        for(ln_index = 0; ln_index < this.in_bits_index.length; ln_index ++)
        {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede, 
                                   0, 
                                   this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].ultimos_4digitos.ib_collect);
        }

        DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = this.io_transaction.TransacaoCartaoGet();
        // Without a known entry mode, every network votes against collecting.
        if((lo_transacao_cartao == null)||(lo_transacao_cartao.is_entrada == null))
        {
            for(ln_index = 0; ln_index < this.in_rede_index.length; ln_index ++)
            {
                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_rede_index[ln_index]].io_valor_loja_rede.is_rede, 
                                  1, 
                                  Boolean.FALSE);
            }
        }
        else
        {
            for(ln_index = 0; ln_index < this.in_parametro_index.length; ln_index ++)
            {
                // A null flag for the entry mode counts as collect; an unknown entry mode never
                // collects.
                lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede,
                                       1,
                                       "Digitado".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                              (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_digitado_4ultimos_digitar == null) ||
                               this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_digitado_4ultimos_digitar.booleanValue()
                                                                            : "Magnético".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                              (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_lido_4ultimos_digitar == null) ||
                               this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_lido_4ultimos_digitar.booleanValue()
                                                                            : "Circuito Integrado".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                              (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_chip_4ultimos_digitar == null) ||
                               this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_chip_4ultimos_digitar.booleanValue()
                                                                            : false);
            }
        }

        try
        {
            Object lo_resultado = lo_combinacao.Result();
            boolean lb_collect = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;

            if(lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
            {
                this.Ultimos4DigitosFiltrar(lb_collect);
            }

            return lb_collect;
        }
        catch(VeSCombination.VeSInvalidCombinationException ao_ex_combination)
        {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação de coleta do campo '4 Últimos Números do Cartão'.", ao_ex_combination);
        }
    }
    
    /**
     * Keeps only the bits flows whose collect flag equals the decision; throws if none remain, and
     * otherwise advances the state.
     */
    private void Ultimos4DigitosFiltrar(boolean ab_coletado) throws DalbeTorConfiguracaoPesquisarException
    {
        ArrayList lo_vt_buffer = new ArrayList();

        for(int ln_index = 0; ln_index < this.in_bits_index.length; ln_index ++)
        {
            if(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].ultimos_4digitos.ib_collect == ab_coletado)
            {
                lo_vt_buffer.add(this.in_bits_index[ln_index]);
            }
        }

        if(!lo_vt_buffer.isEmpty())
        {
            int[][] ln_bits_index = new int[lo_vt_buffer.size()][];
            lo_vt_buffer.toArray(ln_bits_index);
            this.in_bits_index = ln_bits_index;

            this.EstadoProximoIr();
        }
        else
        {
            throw new DalbeTorConfiguracaoPesquisarException("Não há mapa de BITs para continuar a transação.");
        }
    }

    /**
     * Returns false without filtering when the card entry mode is unknown.
     */
    public boolean CodigoSegurancaNecessidadeVerificar() throws DalbeTorConfiguracaoPesquisarException
    {
	    boolean lb_collect = false;
        if(this.io_transaction.TransacaoCartaoGet().is_entrada == null) return lb_collect;
        
        DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(this.in_rede_index, this.io_cfg_data);
        int ln_index;

        for(ln_index = 0; ln_index < this.in_bits_index.length; ln_index ++)
        {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].is_rede,
                              0,
                              this.io_cfg_data.io_cfg_parametro[this.in_bits_index[ln_index][0]].io_valor_loja_bits[this.in_bits_index[ln_index][1]].io_fluxos[this.in_bits_index[ln_index][2]].codigo_seguranca.ib_collect);
        }

        for(ln_index = 0; ln_index < this.in_parametro_index.length; ln_index ++)
        {
            lo_combinacao.Add(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede, 
                              1,
                              "Digitado".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                                (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_trilha_formato != null && "Convcard".equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_trilha_formato) && this.io_transaction.TransacaoCartaoGet().ih_cartao_trilha2 != null && this.io_transaction.TransacaoCartaoGet().ih_cartao_trilha2.length == 13) ? Boolean.FALSE
                                 : this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_digitado_cvv2_digitar
                                                                         : "Magnético".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                                                                               (this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_trilha_formato != null && "Convcard".equals(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_trilha_formato) && this.io_transaction.TransacaoCartaoGet().ih_cartao_trilha2.length == 13) ? Boolean.FALSE
                                                                                : (
                                                                                        ((this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_VERO))||(this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_BANRISUL)))&&(this.io_transaction.TransacaoCartaoGet().HasFallback())
                                                                                ) ? Boolean.TRUE
                                                                                       : this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_lido_cvv2_digitar
                                                                                                                                               : "Circuito Integrado".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) ?
                                                                                    this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].ib_cartao_chip_cvv2_digitar
                                                                                                                                                    : "Contactless".equals(this.io_transaction.TransacaoCartaoGet().is_entrada) && !DalbeTorPinpad.CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR.equals(this.io_transaction.TransacaoCartaoGet().in_cartao_tipo_leitura) ? Boolean.FALSE
                                                                                                                                                    : null
             );
       }

        try
        {
            Object lo_resultado = lo_combinacao.Result();
            lb_collect = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;

            if(lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_MANDATORIA)
            {
                this.CodigoSegurancaFiltrar(lb_collect);
            }

            return lb_collect;
        }
        catch(VeSCombination.VeSInvalidCombinationException ao_ex_combination)
        {
            throw new DalbeTorConfiguracaoPesquisarException("Problemas na verificação de coleta do campo 'Código de Segurança'.", ao_ex_combination);
        }
    }

    /**
     * Returns the first non-null maximum digit count among the parameter rows, or null if every
     * row leaves it unset or there are no rows.
     */
    public VeSInteger CodigoSegurancaDigitosColetar() throws DalbeTorConfiguracaoPesquisarException
    {
        VeSInteger lo_digitos = null;

        // The value is read after the row check, so the loop stops at the first row that supplies
        // a value.
        for(int ln_index = 0; (ln_index < this.in_parametro_index.length) && (lo_digitos == null); lo_digitos = this.io_cfg_data.io_cfg_parametro[this.in_parametro_index[ln_index][0]].io_valor_loja_parametro[this.in_parametro_index[ln_index][1]].in_cartao_cvv2_digito_max, ln_index ++);

        return lo_digitos;
    }
}
