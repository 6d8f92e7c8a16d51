package dalbetor.structure;
import java.util.Map;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar
{
  //==============================================
  //classes aninhadas
  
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

  private static abstract class ArrayIntIndexLoopInteraction extends ArrayIndexLoopInteraction
  {
    public ArrayIntIndexLoopInteraction(Map ao_mp_variables)
    {
      super(ao_mp_variables);
    }
    public ArrayIntIndexLoopInteraction()
    {
      this(null);
    }

    /**
     * This bridges the generic index object to int[]. The index manager must supply int[] indexes,
     * or the cast throws ClassCastException. Position 0 selects io_cfg_parametro and position 1
     * selects the bit or parameter entry.
     */
    public final void InteractionExecute(int an_interaction_counter, Object ao_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
    {
      InteractionExecute(an_interaction_counter, (int[]) ao_index, ao_mp_variables);
    }
    protected abstract void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException;
  }

  
  //==============================================
  //campos
  
  private int[][] in_parametro_index;
  private int[] in_rede_index;

  private DalbeTorConfiguracaoPesquisarIndexManager io_parametro_index_manager; //indices de parametros
  private DalbeTorConfiguracaoPesquisarIndexManager io_bits_index_manager; //indices de parametros bit

  private DalbeTorTransacao io_transaction;
  private DalbeTorConfiguracaoData io_cfg_data;
  
  
  //==============================================
  //metodos

  @SuppressWarnings("serial")
  private void ParametrosBitsInterseccionar() throws DalbeTorConfiguracaoPesquisarException
  {
    //cruza parametros e bits por rede e produto, descartando os indices que conflitam com o uso obrigatorio dos bits
    if(
        (in_rede_index != null) &&
        (in_parametro_index != null)
      )
    {
      //relacao rede/produto dos bits
      final DalbeTorConfiguracaoRelacaoCombinacao lo_combinacao_produto = new DalbeTorConfiguracaoRelacaoCombinacao(in_rede_index, io_cfg_data);
      //uso dos parametros por rede, conforme os bits
      final Object RESULT_PARAMETRO_USO_OBRIGATORIO = "uso obrigatório dos parâmetros";
      final Object RESULT_PARAMETRO_USO_INDEFINIDO = "uso indefinido dos parâmetros";
      final Object RESULT_PARAMETRO_NAO_USADO = "não uso dos parâmetros";
      final DalbeTorConfiguracaoCombinacao lo_combinacao_interseccao = new DalbeTorConfiguracaoCombinacao(in_rede_index, io_cfg_data){
        protected VeSCombination InternalCombinationNetGet()
        {
          return new VeSCombination(1)
          {
            public Object Result() throws VeSCombination.VeSInvalidCombinationException
            {
              Object lo_result;

              // Level 0 holds the ib_parametro_obrigatorio_usar values added for one network. All
              // TRUE gives obrigatorio, a mix of TRUE and FALSE gives indefinido, all FALSE gives
              // nao usado. Null values count as neither, so a network with only nulls throws here.
              if(io_st_levels[0].contains(Boolean.TRUE))
              {
                if(!io_st_levels[0].contains(Boolean.FALSE))
                 lo_result = RESULT_PARAMETRO_USO_OBRIGATORIO;
                else
                  lo_result = RESULT_PARAMETRO_USO_INDEFINIDO;
              }
              else
              if(io_st_levels[0].contains(Boolean.FALSE))
                lo_result = RESULT_PARAMETRO_NAO_USADO;
              else
                throw new VeSCombination.VeSInvalidCombinationException("Nível BITs não pode estar vazio.");

              return lo_result;
            }
          };
        }

        protected VeSCombination InternalCombinationFinalGet()
        {
          return new VeSCombination(1, "Redes")
                 {
                   public Object Result() throws VeSCombination.VeSInvalidCombinationException
                   {
                     // Folds the per-network results with indefinido taking priority, then
                     // obrigatorio. For example, networks giving {obrigatorio, nao usado} yield
                     // obrigatorio, and adding one indefinido network yields indefinido.
                     return
                       io_st_levels[0].contains(RESULT_PARAMETRO_USO_INDEFINIDO) ?
                         RESULT_PARAMETRO_USO_INDEFINIDO :
                         (
                           io_st_levels[0].contains(RESULT_PARAMETRO_USO_OBRIGATORIO) ?
                             RESULT_PARAMETRO_USO_OBRIGATORIO :
                             RESULT_PARAMETRO_NAO_USADO
                         );
                   }
                 };
        }
      };
      
      // This pass must run before the parameter pass. It fills level 0 of both combinations, and
      // the parameter filter reads them. The true flag differs from the later loops and is passed
      // as ArrayIndexLoop expects.
      io_bits_index_manager.ArrayIndexLoop
      (
        new ArrayIntIndexLoopInteraction(){
          protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
          {
            lo_combinacao_interseccao.Add(
                                          io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                          0,
                                          io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].ib_parametro_obrigatorio_usar
                                         );

            lo_combinacao_produto.Add(
                                      io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                      0,
                                      DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]])
                                     );
          }
        },
        true
      );

      //parametros x bits

      if(in_parametro_index.length != 0)
      {
        io_parametro_index_manager.ArrayIndexLoop
        (
          new ArrayIntIndexLoopInteraction(){
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
            {
              //filtra parametros em redes com uso obrigatorio
              if(
                  lo_combinacao_interseccao.Contains(
                                                     io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                                     0,
                                                     Boolean.TRUE
                                                    )
                &&
                  //uso de produtos
                  (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].is_produto != null)
               )
              {
                //filtra produtos em redes/rede com uso obrigatorio
                if(
                    //NAO existem bits sem produto na rede
                    !lo_combinacao_produto.Contains(
                                                    io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                                    0,
                                                    null
                                                   )
                    &&
                    //NAO existe o produto deste parametro nos bits da rede
                    !lo_combinacao_produto.Contains(
                                                    io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                                    0,
                                                    io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].is_produto
                                                   )
                  )
                {
                  //parametro nao pode ser combinado com produtos em bits com uso obrigatorio
                  IndexDrop();
                }
                else
                {
                  //indicar que existe produto para parametro (deve ser usado como filtro nos bits)
                  lo_combinacao_produto.Add(
                                            io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                            1,
                                            io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_parametro[an_index[1]].is_produto
                                           );
                }
              }
          }
        },
        false
      );
    }
      
      // An invalid combination, such as a network whose bits all have a null use flag, surfaces as
      // the class's own exception with the cause kept.
      final Object lo_result;
      try
      {
        lo_result = lo_combinacao_interseccao.Result();
      }
      catch(VeSCombination.VeSInvalidCombinationException ao_invalid_combination)
      {
        throw new DalbeTorConfiguracaoPesquisarException(ao_invalid_combination);
      }

      // Compared by identity, not equals: the result is one of the three local marker objects, so
      // only the exact instance returned for "no use" skips the bit pruning. This makes uso
      // indefinido and uso obrigatorio both lead to the pruning loop.
      if(lo_result != RESULT_PARAMETRO_NAO_USADO)
      {
        io_bits_index_manager.ArrayIndexLoop
        (
          new ArrayIntIndexLoopInteraction(){
            protected void InteractionExecute(int an_interaction_counter, int[] an_index, Map ao_mp_variables) throws DalbeTorConfiguracaoPesquisarException
            {
              // A bit with a product is dropped when no kept parameter on its network used that
              // product and its use flag is null or TRUE. A bit without a product is dropped only
              // when there are no parameters at all. A bit flagged FALSE is never dropped.
              if(
                  (DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]]) != null) ?
                    (
                      //produto nao foi combinado com o parametro
                      !lo_combinacao_produto.Contains(
                                                      io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_rede.is_rede,
                                                      1,
                                                      DalbeTorUtil.ProdutoGet(io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]])
                                                     )
                      &&
                      //uso indefinido ou obrigatorio no bit
                      (
                        (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].ib_parametro_obrigatorio_usar == null) || //nao sabe se usa ou nao
                        io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].ib_parametro_obrigatorio_usar //deve usar
                      )
                    ) :
                    (
                     (
                     //NAO existe nenhum parametro
                      (in_parametro_index == null) ||
                      (in_parametro_index.length == 0)
                     )
                     &&
                     //uso indefinido ou obrigatorio no bit
                     (
                       (io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].ib_parametro_obrigatorio_usar == null) ||
                       io_cfg_data.io_cfg_parametro[an_index[0]].io_valor_loja_bits[an_index[1]].ib_parametro_obrigatorio_usar
                     )
                    )
                  )
                IndexDrop();
            }
          },
          false
        );
        
        // The bits are committed only when the pruning pass ran. The parameter drops are committed
        // in every case once both index arrays exist.
        io_bits_index_manager.Commit(true);
      }
    
    io_parametro_index_manager.Commit(false);
    }
  }

  /**
   * True when the type is unset or conta pagar, the product is unset or dinheiro, and at least one
   * indexed network is the Redecard or Bradesco constant.
   */
  public boolean ContaPagamentoDinheiro()
  {
    boolean conta_pagamento_dinheiro = false;
    

    if
    (
      (
        (io_transaction.is_tipo == null) ||
        io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR)
      )
      &&
      (
        (io_transaction.is_transacao_produto == null) ||
        io_transaction.is_transacao_produto.equals(DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_DINHEIRO)
      )
    )
    {
      for
      (
        int ln_index = 0;
        (!conta_pagamento_dinheiro) && (ln_index < in_rede_index.length);
        ln_index++
      )
      {
        conta_pagamento_dinheiro =
          io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_REDECARD) ||
          io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_BRADESCO);
      }
    }

    return conta_pagamento_dinheiro;
  }
}
