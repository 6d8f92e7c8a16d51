package dalbetor.structure;
import java.util.ArrayList;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar
{
  private int[][] in_parametro_index;
  private int[] in_rede_index;
  private int[][] in_bits_index = null;
  private DalbeTorTransacao io_transaction;
  private DalbeTorConfiguracaoData io_cfg_data;
  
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
   * Returns the bonus validity in days from the first value range that matches the transaction.
   * The range must contain the top-up value with both ends inclusive, and when the transaction has
   * a category it must match too. A matching range with no validity gives 0, and no match at all
   * gives ZERO.
   */
  public final VeSInteger TelefoneRecargaBonusValidadeGet()
  {
    VeSInteger ln_bonus_validade = null;
      
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      // A null in_parametro_sequencial on the transaction accepts every parameter entry; otherwise
      // only the entry with the same sequence is searched.
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 &&
              (TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria)))
          {
            ln_bonus_validade = (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_bonus_validade != null ? new VeSInteger(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_bonus_validade.in_day) : new VeSInteger(0L));
              
            return (ln_bonus_validade != null ? ln_bonus_validade : VeSInteger.ZERO);
          }
        }
      }
    }
      
    return (ln_bonus_validade != null ? ln_bonus_validade : VeSInteger.ZERO);
  }

  /**
   * Copies the provider, bonus and key of the first matching value range into the phone
   * transaction. When nothing matches, the fields keep their previous values.
   */
  public final void TelefoneTransacaoSet()
  {      
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 &&
              (TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria)))
          {
            TransacaoGet().TransacaoTelefoneGet().is_telefone_concessionaria = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].is_concessionaria;
            TransacaoGet().TransacaoTelefoneGet().in_telefone_bonus          = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_bonus;
            TransacaoGet().TransacaoTelefoneGet().is_telefone_chave          = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_chave;
              
            return;
          }
        }
      }
    }
  }

  /**
   * Returns the message of the first matching value range, or an empty string when nothing matches
   * or the message is unset.
   */
  public final String TelefoneRecargaMensagemGet()
  {
    String ls_mensagem = null;
      
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 &&
              (TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria)))
          {
            ls_mensagem = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_mensagem;
            return (ls_mensagem != null ? ls_mensagem : "");
          }
        }
      }
    }

    return (ls_mensagem != null ? ls_mensagem : "");
  }

  /**
   * Unlike the other lookups, this one ignores the transaction's category and matches on the value
   * range alone, so it can report the category of a range whose category differs from the
   * requested one.
   */
  public final String TelefoneRecargaCategoriaValorGet()
  {
    String ls_mensagem = null;

    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0)
          {
            ls_mensagem = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria;
            return (ls_mensagem != null ? ls_mensagem : "");
          }
        }
      }
    }

    return (ls_mensagem != null ? ls_mensagem : "");
  }

  /**
   * Returns the bonus category of the first range that matches value and category, or an empty
   * string.
   */
  public final String TelefoneRecargaCategoriaBonusGet()
  {
    String ls_mensagem = null;

    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 &&
              (TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria)))
          {
            ls_mensagem = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_bonus_categoria;
            return (ls_mensagem != null ? ls_mensagem : "");
          }
        }
      }
    }

    return (ls_mensagem != null ? ls_mensagem : "");
  }

  /**
   * Returns the key of the first range that matches value and category, or an empty string, the
   * same range that TelefoneTransacaoSet copies into the transaction.
   */
  public final String TelefoneRecargaChaveValorGet()
  {
    String ls_chave = null;

    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        for (int ln_valores = 0; ln_valores < io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores.length; ln_valores++)
        {
          if (TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_min) >= 0 &&
              TransacaoGet().TransacaoTelefoneGet().in_telefone_valor_recarga.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].io_telefone_recarga_valor_max) <= 0 &&
              (TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga == null || TransacaoGet().TransacaoTelefoneGet().is_telefone_categoria_recarga.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_categoria)))
          {
            ls_chave = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_telefone_valores[ln_valores].is_telefone_recarga_valor_chave;
            return (ls_chave != null ? ls_chave : "");
          }
        }
      }
    }

    return (ls_chave != null ? ls_chave : "");
  }

  /**
   * Returns the first parameter entry whose sequence matches, or any first entry when the
   * transaction has no sequence. Returns null when nothing matches.
   */
  public final DalbeTorValorLojaParametroConfiguracao ValorLojaParametroGet()
  {
    DalbeTorValorLojaParametroConfiguracao lo_parametro = null;
    
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (TransacaoGet().in_parametro_sequencial == null ||
          TransacaoGet().in_parametro_sequencial.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_sequencial) == 0)
      {
        lo_parametro = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]];
        break;
      }
    }
    
    return (lo_parametro != null ? lo_parametro : null);
  }
  
  /**
   * Works out whether the withdrawal amount must be collected and returns the maximum allowed. It
   * returns null when collection is skipped and 999999.99 when no limit is configured anywhere.
   * Invalid combinations are wrapped in this class's exception.
   */
  public final VeSDecimal TransacaoSaqueMaximoGet() throws DalbeTorConfiguracaoPesquisarException
  {
    final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(in_rede_index, io_cfg_data);
    VeSDecimal ln_valor;

    for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
    {
      // Group 0 of the combination holds, per bits entry, whether the flow collects the withdrawal
      // amount; group 1 below holds, per parameter entry, whether the store allows purchase with
      // withdrawal.
      lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede, 0,
                       io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_saque.ib_collect);
    }

    // The network-wide withdrawal limit is read from the first parameter entry and takes priority;
    // a per-parameter maximum is used only when this limit is null. This requires
    // in_parametro_index to hold at least one entry, or the access throws.
    ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_rede.io_configuracao.in_saque_valor_limite;
    
    for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
    {
      // A parameter counts as allowing withdrawal only when the network flag ib_compra_saque is
      // set and true, and the parameter's own ib_transacao_venda_saque is either unset (null) or
      // true.
      lo_combinacao.Add(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede, 1,
                       (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_compra_saque != null &&
                        io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_rede.io_configuracao.ib_compra_saque &&
                        (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_saque == null ||
                         io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_venda_saque)));
      
      // Only the first non-null io_saque_valor_max found in index order is kept; later entries
      // never replace it, so the order of in_parametro_index decides which maximum applies when no
      // network limit exists.
      if (ln_valor == null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_max != null)
      {
        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_max;
      }
    }

    // When cash payment applies, a false entry is added under the REDECARD network in group 1, so
    // that network is counted as not allowing withdrawal.
    if (ContaPagamentoDinheiro())
    {
      lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
    }

    try
    {
      if (lo_combinacao.Result() == DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA)
      {
        TransacaoSaqueFiltrar(null);

        // A collection result of RESULTADO_COLETA_IGNORADA means the withdrawal field is not asked
        // for, so the bits are filtered as if no withdrawal was entered and the method returns
        // null instead of a limit.
        ln_valor = null;
      }
      else if (ln_valor == null)
      {
        // no limit configured: fall back to the largest accepted amount
        ln_valor = new VeSDecimal(999999.99);
      }
    }
    catch (VeSCombination.VeSInvalidCombinationException ex)
    {
      throw new DalbeTorConfiguracaoPesquisarException("Problemas ao verificar coleta do campo 'Valor de Saque'", ex);
    }

    return ln_valor;
  }
  
  public final void TransacaoSaqueFiltrar(VeSDecimal an_valor_saque) throws DalbeTorConfiguracaoPesquisarException
  {    
    // A withdrawal counts as collected only when the amount is non-null and greater than zero;
    // null or zero filters the bits toward flows that do not collect the amount.
    final boolean lb_coletado = (an_valor_saque != null && an_valor_saque.compareTo(0L) > 0);
    // The purchase total is read only when a withdrawal was collected; it is the value checked
    // against each parameter's min and max below, not the withdrawal amount itself.
    final VeSDecimal ln_valor_compra_saque = (lb_coletado ? io_transaction.ValorTotalGet() : null);
    final ArrayList lo_vt_temp = new ArrayList();
    
    // The withdrawal amount is checked against the limit of the first network entry only, before
    // any filtering, so an excess fails without changing the indexes.
    if (lb_coletado && 
        io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.in_saque_valor_limite != null &&
        an_valor_saque.compareTo(io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.in_saque_valor_limite) > 0)
    {      
      throw new DalbeTorConfiguracaoPesquisarException("Valor do saque excede o limite "+ io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.in_saque_valor_limite +" configurado.");
    }
    
    for(int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
    {
      // A bits entry is kept only when its flow's collect flag equals lb_coletado, so after a
      // withdrawal only collecting flows remain, and without one only non-collecting flows remain.
      if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].valor_saque.ib_collect == lb_coletado)
      {
        lo_vt_temp.add(in_bits_index[ln_index]);
      }
    }
    
    if (!lo_vt_temp.isEmpty())
    {
      final int[][] ln_bits_index = new int[lo_vt_temp.size()][];
      
      lo_vt_temp.toArray(ln_bits_index);
      
      if (lb_coletado)
      {
        lo_vt_temp.clear();
        
        for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
        {
          // A null min or max leaves that side open. When a bound is set and the total is null,
          // the entry is dropped.
          if ((io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_min == null || (ln_valor_compra_saque != null && ln_valor_compra_saque.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_min) >= 0)) &&
              (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_max == null || (ln_valor_compra_saque != null && ln_valor_compra_saque.compareTo(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].io_saque_valor_max) <= 0)))
          {
            lo_vt_temp.add(in_parametro_index[ln_index]);
          }
        }
        
        // Throwing here leaves both in_parametro_index and in_bits_index unchanged, because the
        // bits are assigned only after this check passes.
        if (lo_vt_temp.isEmpty())
        {
          throw new DalbeTorConfiguracaoPesquisarException((ln_valor_compra_saque == null ? "Valor total da transação não atende os limites configurados." :
                                                                                            "Valor total da transação (" + ln_valor_compra_saque.format("###,###,##0.00") + ") fora do limite configurado"));
        }
        
        // The parameter indexes are narrowed only when a withdrawal was collected; without one,
        // every parameter entry is kept.
        in_parametro_index = new int[lo_vt_temp.size()][];
        
        lo_vt_temp.toArray(in_parametro_index);
      }
            
      // The narrowed bits replace the field only once every check has passed, and only then does
      // the state move on.
      in_bits_index = ln_bits_index;
      
      EstadoProximoIr();
    }
    else
    {
      // No flow matches the collect decision, so the transaction cannot continue with any bits
      // configuration.
      throw new DalbeTorConfiguracaoPesquisarException("Não há BITs para continuar a transação.");
    }
  }

   /**
    * Finalizes with the third argument set to true.
    */
   public final void TransacaoFinalizar(DalbeTorClient ao_client, DalbeTorPinpad ao_dv_pinpad) throws DalbeTorConfiguracaoPesquisarException
   {
     TransacaoFinalizar(ao_client, ao_dv_pinpad, true);
   }
  
}
