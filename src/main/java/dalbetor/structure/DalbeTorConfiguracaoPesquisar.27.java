package dalbetor.structure;
import java.util.ArrayList;
import java.util.Map;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VeSDecimal;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorConfiguracaoPesquisar
{

	  public static final Byte           STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA = new Byte((byte) 0),
	      STATUS_CONFIRMACAO_PORTADOR_SIMPLES = new Byte((byte) 1), STATUS_CONFIRMACAO_PORTADOR_COM_SENHA = new Byte(
	          (byte) 2), STATUS_CONFIRMACAO_PORTADOR_IMPOSSIBILITADA = new Byte((byte) 3);

	  private int[][]                    in_parametro_index;

	  private int[][]                    in_bits_index = null;

	  private DalbeTorTransacao          io_transaction;

	  private DalbeTorConfiguracaoData   io_cfg_data;

	  private static final Map           MAPA_CONFIRMACAO_FLUXO;

  /**
   * Merges the per-BIT password/confirmation flags with one algorithm status per parameter into a
   * single status. A status other than IMPOSSIBILITADA also narrows in_bits_index to the BITs
   * whose flow matches it and advances the state. Needs in_bits_index, in_parametro_index,
   * io_cfg_data and io_transaction to be set first.
   */
  public Byte StatusConfirmacaoPortadorGet(DalbeTorPinpad ao_dv_pinpad)
      throws DalbeTorConfiguracaoPesquisarException
	  {
	    // combination levels: password bits, holder confirmation bits, algorithm result
	    final int NIVEL_BITS_SENHA = 0, NIVEL_BITS_CONFIRMACAO = 1, NIVEL_ALGORITMO = 2;
	    VeSCombination lo_combinacao 
	        = new VeSCombination(NIVEL_ALGORITMO + 1)
	        {
	          @Override
	          public Object Result()
	              throws VeSCombination.VeSInvalidCombinationException
        {
	            Byte ln_status_retorno;
	            // If no algorithm status was added at all, the result is IMPOSSIBILITADA. This
	            // happens, for example, when in_parametro_index is empty, or when no "Digitado"
	            // parameter reaches an Add in the no-pinpad branch.
	            if (io_st_levels[NIVEL_ALGORITMO].contains(STATUS_CONFIRMACAO_PORTADOR_COM_SENHA)
	                || io_st_levels[NIVEL_ALGORITMO].contains(STATUS_CONFIRMACAO_PORTADOR_SIMPLES)
                || io_st_levels[NIVEL_ALGORITMO]
	                    .contains(STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA))
	            {
	              ln_status_retorno = STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA;
	              // Password wins when at least one BIT collects it and either some parameter
	              // demanded it or every BIT collects it. Example: bits {TRUE,FALSE} with
	              // algorithm {SIMPLES} gives no password, while bits {TRUE} alone gives
	              // COM_SENHA.
	              if (io_st_levels[NIVEL_BITS_SENHA].contains(Boolean.TRUE)
	                  && (io_st_levels[NIVEL_ALGORITMO]
	                      .contains(STATUS_CONFIRMACAO_PORTADOR_COM_SENHA) || !io_st_levels[NIVEL_BITS_SENHA]
	                      .contains(Boolean.FALSE)))
	              {
	                ln_status_retorno = STATUS_CONFIRMACAO_PORTADOR_COM_SENHA;
	              }
	              // Checked only when password was not chosen, so COM_SENHA takes precedence over
	              // SIMPLES. The same "some asked or all BITs agree" rule applies here to the
	              // confirmation bits.
	              if (ln_status_retorno == STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA
	                  && io_st_levels[NIVEL_BITS_CONFIRMACAO].contains(Boolean.TRUE)
	                  && (io_st_levels[NIVEL_ALGORITMO]
	                      .contains(STATUS_CONFIRMACAO_PORTADOR_SIMPLES) || !io_st_levels[NIVEL_BITS_CONFIRMACAO]
	                      .contains(Boolean.FALSE)))
	              {
	                ln_status_retorno = STATUS_CONFIRMACAO_PORTADOR_SIMPLES;
	              }
	            } else
	            {
	              ln_status_retorno = STATUS_CONFIRMACAO_PORTADOR_IMPOSSIBILITADA;
	            } return ln_status_retorno;
	          }
	        };
	    // Feeds every BIT's flow flags into the password and confirmation levels. Duplicates are
	    // harmless when the levels only test contains().
	    for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
	    {
	      lo_combinacao
	          .Add(
	              NIVEL_BITS_SENHA,
	              io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].senha.ib_collect);
	      lo_combinacao
	          .Add(
	              NIVEL_BITS_CONFIRMACAO,
	              io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].confirmacao_portador.ib_collect);
	    }
	    if (ao_dv_pinpad != null)
	    {
	      // A PIN already verified offline by the pinpad means no further holder confirmation is
	      // required.
	      if (ao_dv_pinpad.ib_transacao_senha_offline_verificada)
	      {
	        lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	      } else
	      {
	        DalbeTorTransacao.TransacaoCartao lo_cartao = io_transaction.TransacaoCartaoGet();
	        // Without card entry information, a simple confirmation is assumed.
	        if (lo_cartao == null || lo_cartao.is_entrada == null)
	        {
	          lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_SIMPLES);
	        } else
	        {
	          for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
	          {
	            // && binds tighter than ||, so this is four alternatives. The REDE_BANESECARD,
	            // online-verify and offline-status conditions apply only to the "Circuito
	            // Integrado" alternative. For typed and magnetic entry, a null parameter flag
	            // counts as "ask for the password".
	            if ("Digitado".equals(lo_cartao.is_entrada)
	                && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_senha_digitar == null || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_senha_digitar.booleanValue())
	                || "Magn\u00e9tico".equals(lo_cartao.is_entrada)
	                && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_lido_senha_digitar == null || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_lido_senha_digitar.booleanValue())
	                || "Contactless".equals(lo_cartao.is_entrada)
	                && ao_dv_pinpad.in_cartao_tipo.compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR) == 0 || "Circuito Integrado"
	                  .equals(lo_cartao.is_entrada)
	                && DalbeTorUtil.TRANSACAO_REDE_BANESECARD.equals(io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede)
	                && !ao_dv_pinpad.ib_transacao_senha_online_verificar
	                && lo_cartao.ib_status_off_line == null)
	            {

	              // The mandatory-password flag forces password capture except on cancellations. A
	              // cancellation needs password only for debit cards whose parameter also asks to
	              // capture it. is_cartao_tipo must be non-null when this test is reached during a
	              // cancellation.
	              if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio != null
	                  && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio
	                      .booleanValue()
	                  && (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(TransacaoGet().is_tipo)
	                  || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_cartao_tipo
	                      .equals(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO)
	                  && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_cancelamento_senha_capturar != null
	                  && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_cancelamento_senha_capturar
	                      .booleanValue()))
	              {
	                lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_COM_SENHA);
	              } else if (ao_dv_pinpad.in_cartao_status_pedir_senha != null
	                  && ao_dv_pinpad.in_cartao_status_pedir_senha.compareTo(VeSPinpadCompartilhado.PIN_COLLECT_NEVER) != 0
	                  && (!"Digitado"
	                      .equals(io_transaction.TransacaoCartaoGet().is_entrada) || ao_dv_pinpad.in_cartao_status_pedir_senha
	                      .compareTo(VeSPinpadCompartilhado.PIN_COLLECT_MANDATORY) == 0))
	              {
	                // Only WITH_PINPAD and MANDATORY statuses lead to password capture. The other
	                // non-NEVER statuses need no confirmation.
	                if (ao_dv_pinpad.in_cartao_status_pedir_senha.compareTo(VeSPinpadCompartilhado.PIN_COLLECT_WITH_PINPAD) != 0
	                    && ao_dv_pinpad.in_cartao_status_pedir_senha.compareTo(VeSPinpadCompartilhado.PIN_COLLECT_MANDATORY) != 0)
	                {
	                  lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	                } else
	                {
	                  lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_COM_SENHA);
	                }
	              } else
	              {
	                lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_SIMPLES);
	              }
	            } else if (!"Circuito Integrado".equals(lo_cartao.is_entrada) && !"Contactless".equals(lo_cartao.is_entrada)
	                || !ao_dv_pinpad.ib_transacao_senha_online_verificar)
	            {
	              lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_SIMPLES);
	            } else
	            {
	              lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	            }
	          }
	        }
	      }
	    } else
	    {
	      // Without a pinpad, phone top-up and phone query always use simple confirmation. For the
	      // remaining types, TransacaoCartaoGet() must return non-null, because its is_entrada is
	      // read directly.
	      if (DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR.equals(TransacaoGet().is_tipo)
	          || DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_CONSULTAR.equals(TransacaoGet().is_tipo))
	      {
	        lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_SIMPLES);
	      } else if ("Digitado".equals(io_transaction.TransacaoCartaoGet().is_entrada))
	      {
	        for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
	        {
	          // A parameter that explicitly disables typing the password adds DESNECESSARIA, but
	          // only when the password is not mandatory. When it is mandatory, this parameter adds
	          // nothing.
	          if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_senha_digitar != null
	              && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_senha_digitar
	                  .booleanValue())
	          {
	            if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio == null
	                || !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio
	                    .booleanValue())
	            {
	              lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	            }
	          } else if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio != null
	              && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_senha_obrigatorio
	                  .booleanValue()
	              && (!DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(TransacaoGet().is_tipo)
	              || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_cartao_tipo
	                  .equals(DalbeTorUtil.TRANSACAO_CARTAO_TIPO_DEBITO)
	              && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_cancelamento_senha_capturar != null
	              && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_transacao_cancelamento_senha_capturar
	                  .booleanValue()))
	          {
	            lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_COM_SENHA);
	          } else
	          {
	            lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	          }
	        }
	      } else
	      {
	        lo_combinacao.Add(NIVEL_ALGORITMO, STATUS_CONFIRMACAO_PORTADOR_DESNECESSARIA);
	      }
	    }
	    try
	    {
	      Byte ln_status_confirmacao_portador = (Byte) lo_combinacao.Result();
	      // IMPOSSIBILITADA skips filtering, so in_bits_index is kept and no state advance
	      // happens.
	      if (ln_status_confirmacao_portador != STATUS_CONFIRMACAO_PORTADOR_IMPOSSIBILITADA)
	      {
	        ConfirmacaoPortadorFiltrar(ln_status_confirmacao_portador);
	      }

	      return ln_status_confirmacao_portador;
	    } catch (VeSCombination.VeSInvalidCombinationException ao_ex_combination)
	    {
	      throw new DalbeTorConfiguracaoPesquisarException(ao_ex_combination);
	    }
	  }

  // keeps only the BITs whose password/confirmation flow matches the given status
  private void ConfirmacaoPortadorFiltrar(Byte an_status_confirmacao_portador)
      throws DalbeTorConfiguracaoPesquisarException
  {
    // Each map value is {password collect, confirmation collect}, and it is the pattern a BIT's
    // flow must match exactly.
    boolean[] lb_fluxo = (boolean[]) MAPA_CONFIRMACAO_FLUXO.get(an_status_confirmacao_portador);
    assert lb_fluxo != null : "Valor inv\u00e1lido para 'an_status_confirmacao_portador': "
        + an_status_confirmacao_portador;
    ArrayList lo_vt_temp = new ArrayList();
    for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
    {
      if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].confirmacao_portador.ib_collect == lb_fluxo[1]
          && io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].senha.ib_collect == lb_fluxo[0])
      {
        lo_vt_temp.add(in_bits_index[ln_index]);
      }
    }
    // Replaces in_bits_index with the matching subset only when it is non-empty. An empty subset
    // leaves the index untouched and throws instead.
    if (!lo_vt_temp.isEmpty())
    {
      in_bits_index = new int[lo_vt_temp.size()][];
      lo_vt_temp.toArray(in_bits_index);
      EstadoProximoIr();
      return;
    }
    throw new DalbeTorConfiguracaoPesquisarException("N\u00e3o h\u00e1 BITs para continuar a transa\u00e7\u00e3o.");
  }
	  
	  /**
	   * Reports whether any remaining BIT collects the NSU. On a reprint that already has a first
	   * receipt copy it returns false without checking. It always tries to advance the state and
	   * only prints a failure.
	   */
	  public boolean TransacaoNSUColetaVerificar()
  {
    boolean lb_bin_return = false;
    if (io_transaction.is_tipo == null
        || !io_transaction.is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR)
        || io_transaction.is_comprovante_primeira_via == null)
    {
      for (int ln = 0; ln < in_bits_index.length; ln++)
      {
        if (io_cfg_data.io_cfg_parametro[in_bits_index[ln][0]].io_valor_loja_bits[in_bits_index[ln][1]].io_fluxos[in_bits_index[ln][2]].nsu.ib_collect)
        {
          lb_bin_return = true;
        }
      }
    }
    try
    {
      EstadoProximoIr(false);
    } catch (DalbeTorConfiguracaoPesquisarException ex)
    {
      ex.printStackTrace();
    }

    return lb_bin_return;
  }

  /**
   * True if any selected parameter asks to show the balance. It returns false when there are no
   * parameters.
   */
  public boolean SaldoMoedeiroVisualizacaoVerificar()
  {
    boolean lb_return = false;
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_saldo_exibir)
      {
        lb_return = true;
      }
    }
    return lb_return;
  }

  /**
   * Smallest non-null minimum withdrawal among the parameters, compared by longValue(). If the
   * first parameter's value is null, the next one takes its place. The result is null when there
   * are no parameters or all values are null.
   */
  public VeSDecimal TransacaoSaqueValorMinimoGet()
  {
    VeSDecimal ln_valor = null;
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (ln_valor == null)
      {
        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min;
      } else
      {
        if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min != null
            && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min
                .longValue() < ln_valor.longValue())
        {
          ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_min;
        }
      }
    }

    return ln_valor;
  }

  /**
   * Like the minimum, this takes the smallest non-null maximum, so the most restrictive limit
   * wins. Example: maxima 500 and 300 give 300.
   */
  public VeSDecimal TransacaoSaqueValorMaximoGet()
  {
    VeSDecimal ln_valor = null;
    for (int ln = 0; ln < in_parametro_index.length; ln++)
    {
      if (ln_valor == null)
      {
        ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max;
      } else
      {
        if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max != null
            && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max
                .longValue() < ln_valor.longValue())
        {
          ln_valor = io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].io_saque_valor_max;
        }
      }
    }
    return ln_valor;
  }
  public static class DalbeTorConfiguracaoPesquisarException
  extends DalbeTorProcessamentoException
{
  public DalbeTorConfiguracaoPesquisarException(String as_message,
      Throwable ao_th_throwable)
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

}
