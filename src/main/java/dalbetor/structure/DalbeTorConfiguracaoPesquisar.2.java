package dalbetor.structure;
import lib.type.VeSInteger;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;

/**
 * Fixes the query to a single network. Every public getter calls UniqueAcquirerVerify first and
 * throws when in_rede_index does not hold exactly one entry.
 */
public final class DalbeTorConfiguracaoPesquisar {
  public static class DalbeTorConfiguracaoPesquisarException extends DalbeTorProcessamentoException {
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


  private int[][] in_parametro_index;
  /**
   * Índices de rede; [0] - índice de cfg_parametro.
   */
  private int[] in_rede_index;
  /**
   * Índice de configuração(rede), utilizado para informações de conexão.
   */
  private Integer in_conexao_index = null;

  private DalbeTorTransacao io_transaction;
  private DalbeTorConfiguracaoData io_cfg_data;

  @SuppressWarnings({"OverlyComplexMethod", "MethodWithTooExceptionsDeclared"})
  public void ConexaoFiltrar() throws DalbeTorConfiguracaoPesquisarException {
    // Runs before the reset, so a failed check leaves the previously chosen connection index
    // unchanged.
    UniqueAcquirerVerify();
    // Stays null when parameter 0 has a null or empty connection array. Every getter below then
    // falls back to its default.
    in_conexao_index = null;
    // The else below belongs to the inner if. A single connection, or a type outside this list,
    // selects connection 0 without looking at any flag.
    if ((io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao != null) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao.length != 0))
      if ((io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao.length != 1) && (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_INICIALIZACAO.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_LOGON.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_LOGOFF.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_ADICIONAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_DESFAZ.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_COMUNICACAO_TESTAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo_original) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_CONSULTAR.equals(io_transaction.is_tipo))) {
        // Takes the first connection whose flag matches the transaction, because the loop stops
        // once in_conexao_index is set. If no connection matches, the index stays null rather than
        // falling back to 0. A null Boolean flag counts as disabled.
        for (int ln = 0; (ln < io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao.length) && (in_conexao_index == null); ln++)
          if ((DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE.equals(io_transaction.is_tipo) && (((io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.is_rede.equals(DalbeTorUtil.TRANSACAO_REDE_CIELO) || DalbeTorUtil.TRANSACAO_PRODUTO_ADMINISTRACAO_BAIXA_TECNICA.equals(io_transaction.is_transacao_produto)) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_baixa_tecnica_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_baixa_tecnica_habilitado) || (DalbeTorUtil.TRANSACAO_PRODUTO_ADMINISTRACAO_TESTE_COMUNICACAO.equals(io_transaction.is_transacao_produto) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_teste_comunicacao_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_teste_comunicacao_habilitado) || (DalbeTorUtil.TRANSACAO_PRODUTO_ADMINISTRACAO_INJECAO_CHAVE.equals(io_transaction.is_transacao_produto) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_injecao_chave_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_injecao_chave_habilitado) || (DalbeTorUtil.TRANSACAO_PRODUTO_ADMINISTRACAO_ESTATISTICA.equals(io_transaction.is_transacao_produto) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_estatistica_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_estatistica_habilitado)) || (DalbeTorUtil.TRANSACAO_TIPO_INICIALIZACAO.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_inicializacao != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_inicializacao) || (DalbeTorUtil.TRANSACAO_TIPO_LOGON.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_logon_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_logon_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_LOGOFF.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_finalizacao_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_finalizacao_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_venda_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_venda_habilitado) || ((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction.is_tipo)) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_consulta_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_consulta_habilitado) || ((DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equals(io_transaction.is_tipo)) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_preautorizacao_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_preautorizacao_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_DESFAZ.equals(io_transaction.is_tipo) && (!(DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo_original) && DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_transaction.is_rede))) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_desfazimento_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_desfazimento_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_resumo_venda_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_resumo_venda_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_COMUNICACAO_TESTAR.equals(io_transaction.is_tipo) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_teste_comunicacao_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_teste_comunicacao_habilitado) || (((DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_CONSULTAR.equals(io_transaction.is_tipo)) || (((DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_DESFAZ.equals(io_transaction.is_tipo)) || DalbeTorUtil.TRANSACAO_TIPO_SONDA.equals(io_transaction.is_tipo)) && DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo_original) && DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_transaction.is_rede))) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_conta_pagar_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_conta_pagar_habilitado) || (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction.is_tipo) && (!(DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction.is_tipo_original) && DalbeTorUtil.TRANSACAO_REDE_USEREDE.equals(io_transaction.is_rede))) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_cancelamento_habilitado != null) && io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[ln].ib_cancelamento_habilitado) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR.equals(io_transaction.is_tipo)))
            in_conexao_index = Integer.valueOf(ln);
      } else
        in_conexao_index = 0;
  }

  @SuppressWarnings("MethodWithTooExceptionsDeclared")
  public String CodigoTrafegoMensagemGet() throws DalbeTorConfiguracaoPesquisarException {
    /*
    Sem conexão selecionada:
    Cielo: 41.
    Redecard ou Userede: 50.
    */
    UniqueAcquirerVerify();
    // Without a selected connection, CIELO is checked first, so a network that also matches
    // REDECARD or USEREDE still gets "41". A network that is none of these gets null.
    return (in_conexao_index != null) ?
      io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].is_mensagem_trafego_codigo :
      (ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) ?
        "41" :
        (!ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD) && !ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE)) ?
          null :
          "50";
  }

  /**
   * Reads the parameter through in_rede_index[0], while the connection getters always read
   * parameter 0.
   */
  public final VeSInteger EstabelecimentoPaisCodigoGet() throws DalbeTorConfiguracaoPesquisarException {
    UniqueAcquirerVerify();
    return io_cfg_data.io_cfg_parametro[in_rede_index[0]].io_valor_loja_rede.io_configuracao.in_pais_codigo;
  }

  /**
   * Falls back to 1024 both when no connection is selected and when the connection leaves the
   * maximum unset.
   */
  public final VeSInteger TransacaoConexaoBufferRXLenght() throws DalbeTorConfiguracaoPesquisarException {
    UniqueAcquirerVerify();
    return ((in_conexao_index != null) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].in_rx_buffer_length_max != null)) ?
      io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].in_rx_buffer_length_max :
      new VeSInteger(1024L);
  }

  /**
   * Returns null, not a default, when no connection or no timeout is set. Callers must handle
   * null.
   */
  public final VeSInteger TransacaoConexaoTimeout() throws DalbeTorConfiguracaoPesquisarException {
    UniqueAcquirerVerify();
    return ((in_conexao_index != null) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].io_rede_timeout != null)) ?
      new VeSInteger(io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].io_rede_timeout.in_seconds) :
      null;
  }

  /**
   * Returns "0" when no connection is selected or the caller X.121 address is unset.
   */
  public final String RedeEnderecoCallerGet() throws DalbeTorConfiguracaoPesquisarException {
    UniqueAcquirerVerify();
    return ((in_conexao_index != null) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].is_caller_x121 != null)) ?
      io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].is_caller_x121 :
      "0";
  }

  /**
   * Same fallback to "0" as the caller address, applied to the called address.
   */
  public final String RedeEnderecoCalledGet() throws DalbeTorConfiguracaoPesquisarException {
    UniqueAcquirerVerify();
    return ((in_conexao_index != null) && (io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].is_called_x121 != null)) ?
      io_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_conexao[in_conexao_index].is_called_x121 :
      "0";
  }

  @SuppressWarnings("MethodWithTooExceptionsDeclared")
  private final void UniqueAcquirerVerify() throws DalbeTorConfiguracaoPesquisarException {
    // Rejects a null array as well as zero or several networks, so the in_rede_index[0] reads
    // after this check are in range.
    if ((in_rede_index == null) || (in_rede_index.length != 1))
      throw new DalbeTorConfiguracaoPesquisarException("A mais que uma ou nenhuma rede disponivel.");
  }

  @SuppressWarnings({"MethodWithTooExceptionsDeclared", "StringConcatenationMissingWhitespace"})
  private final void UniqueParameterVerify() throws DalbeTorConfiguracaoPesquisarException {
    // Runs the network check first, so a network error is reported ahead of a parameter error.
    UniqueAcquirerVerify();
    // The message shows the actual count, or "null" when the array is missing. For example, two
    // entries give "Quantidade de parâmetros (2) inválida".
    if ((in_parametro_index == null) || (in_parametro_index.length != 1))
      throw new DalbeTorConfiguracaoPesquisarException("Quantidade de parâmetros (" + ((in_parametro_index != null) ? Integer.valueOf(in_parametro_index.length) : "null") + ") inválida");
  }
}
