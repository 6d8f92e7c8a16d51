package dalbetor.structure;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSCombination;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Searches the loaded configuration for the parameter and bit-map entries that still fit the
 * current transaction, narrowing them as each card field is collected.
 */
public final class DalbeTorConfiguracaoPesquisar {
  @SuppressWarnings("serial")
  public static class DalbeTorConfiguracaoPesquisarException extends
      DalbeTorProcessamentoException {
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

  /**
   * Each entry is a triple of indexes: parameter, bit map within it, and flow within that bit map.
   */
  private int[][] in_bits_index = null;
  /**
   * Each entry is a pair of indexes: parameter, and store-parameter value within it.
   */
  private int[][] in_parametro_index;

  private DalbeTorConfiguracaoPesquisarIndexManager io_parametro_index_manager;
  private DalbeTorTransacao io_transaction;
  private DalbeTorConfiguracaoData io_cfg_data;
  private boolean ib_parametro_usar;

  private int[] in_rede_index;

  /**
   * Keeps only the bit-map entries whose security-code collect flag equals ab_coletado. If none
   * are left it throws and leaves in_bits_index unchanged.
   */
  private void CodigoSegurancaFiltrar(final boolean ab_coletado)
      throws DalbeTorConfiguracaoPesquisarException {
    final ArrayList lo_vt_buffer = new ArrayList();
    {
      for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].codigo_seguranca.ib_collect == ab_coletado)
          lo_vt_buffer.add(in_bits_index[ln_index]);
    }
    if (lo_vt_buffer.isEmpty())
      throw new DalbeTorConfiguracaoPesquisarException(
          "Não há mapa de BITs para continuar a transação.");
    final int[][] ln_bits_index = new int[lo_vt_buffer.size()][];
    lo_vt_buffer.toArray(ln_bits_index);
    // The state moves on only after the narrowed set is in place.
    in_bits_index = ln_bits_index;
    EstadoProximoIr();
  }

  /**
   * The expiry check runs first, but its failure is held back. It is only thrown if dropping the
   * parameters that demand the check leaves nothing usable. If the check passes, nothing is
   * changed.
   */
  private void CartaoLidoDataValidadeFiltrar(final VeSInteger an_cartao_tipo,
      final VBIDatetime ad_cartao_validade)
      throws DalbeTorConfiguracaoPesquisarException {
    DalbeTorConfiguracaoPesquisarException lo_ex_cartao_validade = null;
    {
      try {
        CartaoValidadeConsistir(ad_cartao_validade, true);
      } catch (final DalbeTorConfiguracaoPesquisarException ao_ex_pesquisar) {
        lo_ex_cartao_validade = ao_ex_pesquisar;
      }
    }
    // Magnetic cards are tested against the read-expiry flag. Easy entry, EMV and both TIBC types
    // are tested against the chip-expiry flag. Any other type is rejected before anything is
    // dropped.
    final boolean lb_cartao_magnetico;
    if (an_cartao_tipo.compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_MAGNETIC) == 0)
      lb_cartao_magnetico = true;
    else if (an_cartao_tipo
        .compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_EASY_ENTRY) == 0
        || an_cartao_tipo
            .compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_EMV) == 0
        || an_cartao_tipo
            .compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_TIBC_V1) == 0
        || an_cartao_tipo
            .compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_TIBC_V3) == 0)
      lb_cartao_magnetico = false;
    else
      throw new IllegalArgumentException("'an_cartao_tipo' inválido ("
          + an_cartao_tipo.format() + ")");
    if (lo_ex_cartao_validade != null) {
      // the expiry date failed: drop the parameters that require checking it
      io_parametro_index_manager.ArrayIndexLoop(lb_cartao_magnetico ? new ArrayIndexLoopInteraction(null) {
        @Override
        public void InteractionExecute(final int an_interaction_counter,
            final Object ao_index,
            final Map ao_mp_variables)
            throws DalbeTorConfiguracaoPesquisarException {
          final int[] ln_index = (int[]) ao_index;
          // A null flag counts as false, so that entry is kept.
          if (io_cfg_data.io_cfg_parametro[ln_index[0]].io_valor_loja_parametro[ln_index[1]].ib_cartao_validade_lido_verificar != null
              && io_cfg_data.io_cfg_parametro[ln_index[0]].io_valor_loja_parametro[ln_index[1]].ib_cartao_validade_lido_verificar)
            IndexDrop();
        }
      }
          : new ArrayIndexLoopInteraction(null) {
            @Override
            public void InteractionExecute(
                final int an_interaction_counter,
                final Object ao_index,
                final Map ao_mp_variables)
                throws DalbeTorConfiguracaoPesquisarException {
              final int[] ln_index = (int[]) ao_index;
              if (io_cfg_data.io_cfg_parametro[ln_index[0]].io_valor_loja_parametro[ln_index[1]].ib_cartao_validade_chip_verificar != null
                  && io_cfg_data.io_cfg_parametro[ln_index[0]].io_valor_loja_parametro[ln_index[1]].ib_cartao_validade_chip_verificar)
                IndexDrop();
            }
          }, true);
      // If the commit finds nothing left, the original expiry failure is thrown instead of the
      // commit's own exception.
      try {
        io_parametro_index_manager.Commit(true);
        EstadoProximoIr();
      } catch (final DalbeTorConfiguracaoPesquisarException ao_ex_pesquisar) {
        throw lo_ex_cartao_validade;
      }
    }
  }

  /**
   * Reads only the first remaining parameter entry, so it assumes at least one is left. Chip entry
   * uses the chip flag, magnetic entry the read flag, and any other entry mode the typed flag. A
   * null flag gives false.
   */
  public boolean CartaoDataValidadeConsistir()
      throws DalbeTorConfiguracaoPesquisarException {
    return "Circuito Integrado".equals(io_transaction.TransacaoCartaoGet().is_entrada) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_chip_verificar != null
        && io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_chip_verificar
        : "Magnético".equals(io_transaction.TransacaoCartaoGet().is_entrada) ? io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_lido_verificar != null
            && io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_lido_verificar
            :
        io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_digitado_verificar != null
            && io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].ib_cartao_validade_digitado_verificar;
  }

  /**
   * True only when the first parameter entry belongs to the Amex network and the expiry check
   * applies to it.
   */
  public boolean CartaoChipDataValidadeConsistir()
      throws DalbeTorConfiguracaoPesquisarException {
    return (DalbeTorUtil.TRANSACAO_REDE_AMEX
        .equals(io_cfg_data.io_cfg_parametro[in_parametro_index[0][0]].io_valor_loja_parametro[in_parametro_index[0][1]].is_rede) && CartaoDataValidadeConsistir()) ? true
        : false;
  }

  /**
   * Asks the combination whether the expiry date must be collected. Column 0 holds each bit
   * entry's collect flag and column 1 the parameter side.
   */
  public boolean CartaoDataValidadeVerificar()
      throws DalbeTorConfiguracaoPesquisarException {
    final DalbeTorConfiguracaoColetaCombinacao lo_combinacao = new DalbeTorConfiguracaoColetaCombinacao(
        in_rede_index, io_cfg_data);
    {
      for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++)
        lo_combinacao
            .Add(
                io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].is_rede,
                0,
                io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].cartao_validade.ib_collect);
    }
    // When parameters are not used, every network is forced to collect in column 1.
    if (ib_parametro_usar) {
      for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++)
        lo_combinacao
            .Add(
                io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].is_rede,
                1,
                "Circuito Integrado".equals(io_transaction.TransacaoCartaoGet().is_entrada) ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_chip_validade_digitar
                    : "Magnético".equals(io_transaction.TransacaoCartaoGet().is_entrada) ? io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_lido_validade_digitar
                        : io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_validade_digitar);
      // A cash payment adds a Redecard vote against typing the expiry.
      if (ContaPagamentoDinheiro())
        lo_combinacao.Add(DalbeTorUtil.TRANSACAO_REDE_REDECARD, 1, Boolean.FALSE);
    } else
      for (int ln_index = 0; ln_index < in_rede_index.length; ln_index++)
        lo_combinacao.Add(
            io_cfg_data.io_cfg_parametro[in_rede_index[ln_index]].io_valor_loja_rede.is_rede,
            1,
            Boolean.TRUE);
    try {
      final Object lo_resultado = lo_combinacao.Result();
      // This is an identity comparison with the sentinel constant, not equals().
      final boolean lb_collect = lo_resultado != DalbeTorConfiguracaoColetaCombinacao.RESULTADO_COLETA_IGNORADA;
      // When the field is skipped, the lists are narrowed as if no date had been collected: only
      // entries that do not collect it are kept.
      if (!lb_collect)
        CartaoDataValidadeFiltrar(null);
      return lb_collect;
    } catch (final VeSCombination.VeSInvalidCombinationException ao_ex_combination) {
      throw new DalbeTorConfiguracaoPesquisarException(
          "Problemas na verificação de coleta do campo 'Validade do Cartão'.",
          ao_ex_combination);
    }
  }

  /**
   * A null date means the expiry was not collected. The date is returned unchanged, so callers can
   * pass the value through.
   */
  public final VBIDatetime CartaoDataValidadeFiltrar(
      final VBIDatetime ad_cartao_validade)
      throws DalbeTorConfiguracaoPesquisarException {
    final boolean lb_coletado = ad_cartao_validade != null;
    boolean lb_data_validade_ok = lb_coletado;
    // Cielo transactions skip the expiry consistency check here. A failing check throws before any
    // list is narrowed.
    if (lb_data_validade_ok && CartaoDataValidadeConsistir()
        && !RedeNomeCapturar().equals(DalbeTorUtil.TRANSACAO_REDE_CIELO))
      CartaoValidadeConsistir(ad_cartao_validade, false);
    final ArrayList lo_vt_buffer = new ArrayList();
    boolean lb_parametro_usar = false;

    for (int ln_index = 0; ln_index < in_bits_index.length; ln_index++) {
      // Becomes true once any remaining bit entry requires parameters, and then stays true.
      if (!lb_parametro_usar)
        lb_parametro_usar = io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].ib_parametro_obrigatorio_usar;

      if (io_cfg_data.io_cfg_parametro[in_bits_index[ln_index][0]].io_valor_loja_bits[in_bits_index[ln_index][1]].io_fluxos[in_bits_index[ln_index][2]].cartao_validade.ib_collect == lb_coletado)
        lo_vt_buffer.add(in_bits_index[ln_index]);
    }
    // An empty result throws before in_bits_index is touched.
    if (lo_vt_buffer.isEmpty())
      throw new DalbeTorConfiguracaoPesquisarException(
          "Não há mapa de BITs para continuar a transação.");
    // The narrowed bit map is held in a local array. It is assigned at the end only, so if the
    // parameter narrowing below throws, in_bits_index still holds the old entries.
    int[][] ln_bits_index = new int[lo_vt_buffer.size()][];
    lo_vt_buffer.toArray(ln_bits_index);
    lo_vt_buffer.clear();
    final String ls_cartao_entrada = io_transaction.TransacaoCartaoGet().is_entrada;
    // The parameter list is narrowed only when a date was collected, some bit entry requires
    // parameters, and the payment is not cash. Otherwise in_parametro_index is left as it was.
    if (lb_coletado && lb_parametro_usar && !ContaPagamentoDinheiro()) {
      for (int ln_index = 0; ln_index < in_parametro_index.length; ln_index++) {
        if (!lb_coletado
            && ((ls_cartao_entrada == "Circuito Integrado"
                && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_chip_validade_digitar == null
                || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_chip_validade_digitar == lb_coletado))
            || (ls_cartao_entrada == "Magnético"
                && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_lido_validade_digitar == null
                || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_lido_validade_digitar == lb_coletado))
            || (ls_cartao_entrada == "Digitado"
                && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_validade_digitar == null
                || io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_digitado_validade_digitar == lb_coletado)))
            || lb_data_validade_ok
            || (ls_cartao_entrada == "Digitado" && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_digitado_verificar != null && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_digitado_verificar)
            || (ls_cartao_entrada == "Magnético"
                && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_lido_verificar != null
                && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_lido_verificar)
            || (ls_cartao_entrada == "Circuito Integrado"
                && io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_chip_verificar != null
                && !io_cfg_data.io_cfg_parametro[in_parametro_index[ln_index][0]].io_valor_loja_parametro[in_parametro_index[ln_index][1]].ib_cartao_validade_chip_verificar))
          lo_vt_buffer.add(in_parametro_index[ln_index]);
      }
      // If no parameter fits, this throws and the narrowed bit map is discarded.
      if (lo_vt_buffer.isEmpty())
        throw new DalbeTorConfiguracaoPesquisarException(
            "Não há PARÂMETROS para continuar a transação.");
      in_parametro_index = new int[lo_vt_buffer.size()][];
      lo_vt_buffer.toArray(in_parametro_index);
    }
    // Both lists are committed before the state moves on.
    in_bits_index = ln_bits_index;
    EstadoProximoIr();
    return ad_cartao_validade;
  }

  /**
   * Shorthand for the two-argument overload with no filters.
   */
  public Set CartaoEntradaTipoDisponivel()
      throws DalbeTorConfiguracaoPesquisarException {
    return CartaoEntradaTipoDisponivel(null, null);
  }

}
