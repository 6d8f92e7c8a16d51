/*
 * Reconciles card-network payment and adjustment records against accounts, launches and
 * installments through the inherited reconciliation helpers. ConciliacaoNaoEncontradaProcessar
 * handles a payment with no matching installment: it creates an account from a stored store
 * transaction or a parent-account lookup, or it delegates to the future or nonexistent-account
 * inserters. ConciliacaoContaFuturaInexistenteInserir calls ConciliacaoContaFuturaInserir first,
 * which may set the inherited in_lancamento_sequencia field that the later document inserts then
 * reuse. ConciliacaoAjusteProcessar handles an adjustment as a payment. It then links a
 * CONTA_PARCELA_AJUSTE row to the installment found by its summary number.
 */
package dalbetor.common;

import java.sql.ResultSet;
import java.sql.SQLException;

import lib.VBIMain;
import lib.database.VeSDatabaseSqlException;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSNumber;

import modulo.conta.CONTA;
import modulo.conta.CONTA_DOCUMENTO;
import modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC;
import modulo.valor.VALOR_LOJA_TRANSACAO_V545;

import dalbetor.console.conciliacao.DalbeTorConciliacao;
import dalbetor.console.graphic.DalbeTor;
import dalbetor.console.graphic.DalbeTorFerramentaConciliacaoProcessar;
import dalbetor.console.structure.DalbeTorConciliacaoAjuste;
import dalbetor.console.structure.DalbeTorConciliacaoPagamento;
import dalbetor.exception.DalbeTorException;
import dalbetor.exception.DalbeTorProcessamentoException;

public final class DalbeTorUtilStone
  extends VSPagueUtilConciliacaoRede
{
  public DalbeTorUtilStone()
  {
  }

  @Override
  public String LojaRedeIdentificacaoConsistir(String as_identificacao)
    throws DalbeTorException
  {
    // Null or empty identifications are not checked and are returned unchanged; only a non-empty
    // value must be exactly 32 characters, so a 31-character value throws and a 32-character one
    // is returned as is.
    if (as_identificacao != null && !as_identificacao.isEmpty())
    {
      if (as_identificacao.length() != 32)
        throw new DalbeTorException("Código de identificação do terminal para a rede Stone deve conter 32 digitos");
    }
    return as_identificacao;
  }

  @Override
  public boolean ConciliacaoNaoEncontradaProcessar(DalbeTorConciliacaoPagamento ao_pagamento, DalbeTorConciliacao ao_conciliacao, String as_identificacao_estabelecimento, String as_file_processed)
    throws VeSDatabaseSqlException, SQLException
  {
    boolean lb_pagamento_encontrado = false;
    String ls_estabelecimento;
    // The raw establishment identification is trimmed before lookup, so padded values from the
    // input resolve like unpadded ones.
    ls_estabelecimento = ao_conciliacao.IdentificacaoEstabelecimentoGet(REDE_CONCILIACAO, as_identificacao_estabelecimento.trim());

    String[] ls_conta_superior = null;

    // Matches on identification plus both NSU values; only the first returned row is used below.
    VALOR_LOJA_TRANSACAO_V545[] lo_valor_loja_transacao = DalbeTor.ValorLojaTransacaoV545.EstabelecimentoLojaSelect(ao_pagamento.is_identificacao, REDE_CONCILIACAO, ao_pagamento.in_nsu, ao_pagamento.in_nsu_rede);
    // Branch order matters: a stored store transaction wins over the parent-account lookup, which
    // wins over the future-status check.
    if (lo_valor_loja_transacao.length > 0)
    {
      // The account path is establishment, fixed label, store's establishment concatenated with
      // its store code, then the network, with one type per path part.
      CONTA[] lo_conta = DalbeTor.Conta.Insert(new String[] { ls_estabelecimento, "VSPague", lo_valor_loja_transacao[0].Estabelecimento + lo_valor_loja_transacao[0].Loja, REDE_CONCILIACAO }, new String[] { CONTA.PRINCIPAL_TIPO.Financeiro.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString() }, true);

      // If Insert returns no account, the payment is still reported as found.
      if (lo_conta.length > 0)
      {
        lo_conta[0].Descricao = "Transação encontrada e não realizada:" + '\n' + lo_valor_loja_transacao[0].Estabelecimento + "\\" + lo_valor_loja_transacao[0].Loja + "\\" + TRANSACAO_REDE_CIELO + '\n' + "Data Venda: " + ao_pagamento.id_data_venda.toString("dd/MM/yyyy") + '\n' + "Valor: " + ao_pagamento.in_valor_bruto + '\n' + "Parcela: " + ao_pagamento.in_parcela_paga + '\n' + "NSU: " + ao_pagamento.in_nsu + '\n' + "NSU Rede: " + ao_pagamento.in_nsu_rede;

        ConciliacaoContaInserir(lo_conta[0], ao_pagamento);
      }

      lb_pagamento_encontrado = true;
    }
    else if ((ls_conta_superior = ConciliacaoIdentificacaoRetornar(ls_estabelecimento, ao_pagamento.is_identificacao)) != null)
    {
      CONTA[] lo_conta = DalbeTor.Conta.Insert(new String[] { ls_estabelecimento, "VSPague", ls_conta_superior[0] + ls_conta_superior[1], REDE_CONCILIACAO }, new String[] { CONTA.PRINCIPAL_TIPO.Financeiro.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString() }, true);

      // Any count other than exactly one, including zero, throws, so the caller's transaction sees
      // a database error.
      if (lo_conta.length == 1)
      {
        // ls_conta_superior holds at least two parts here: index 0 and 1 form both the account
        // path and the description.
        lo_conta[0].Descricao = "Transação não encontrada para a CONTA:" + '\n' + ls_conta_superior[0] + "\\" + ls_conta_superior[1] + "\\" + REDE_CONCILIACAO + '\n' + "Data Venda: " + ao_pagamento.id_data_venda.toString("dd/MM/yyyy") + '\n' + "Valor: " + ao_pagamento.in_valor_bruto + '\n' + "Parcela: " + ao_pagamento.in_parcela_paga + '\n' + "NSU: " + ao_pagamento.in_nsu + '\n' + "NSU Rede: " + ao_pagamento.in_nsu_rede;

        ConciliacaoContaInserir(lo_conta[0], ao_pagamento);
      }
      else
        throw new VeSDatabaseSqlException("Mais de uma conta encontrada");

      lb_pagamento_encontrado = true;
    }
    else if ("90-Futura".equals(ao_pagamento.is_situacao_parcela))
    {
      lb_pagamento_encontrado = true;
      ConciliacaoContaFuturaInexistenteInserir(ao_pagamento, ao_conciliacao, as_identificacao_estabelecimento, as_file_processed);
    }
    else
    {
      // Any failure while recording the nonexistent account, checked or not, is rethrown as
      // VeSDatabaseSqlException with the cause's text appended.
      try
      {
        ConciliacaoContaInexistenteInserir(ao_pagamento, ao_conciliacao, as_identificacao_estabelecimento, as_file_processed);
      }
      catch (Exception e)
      {
        throw new VeSDatabaseSqlException("Problema ao gravar os dados. " + '\n' + e);
      }
    }
    // True for the first three branches, false only when the payment fell through to the
    // nonexistent-account path.
    return lb_pagamento_encontrado;
  }

  @Override
  protected final boolean ConciliacaoRealizadoInserir(CONTA_LANCAMENTO_PARCELA_VDOC ao_conta_lancamento_parcela_vdoc, DalbeTorConciliacaoPagamento ao_pagamento)
    throws VeSDatabaseSqlException
  {
    ao_conta_lancamento_parcela_vdoc.Realizado_Data = ao_pagamento.id_data_previsao_pagamento;
    // Picks the net value first, then the total realized, then the gross; for example net null,
    // total realized null and gross 150.00 stores 150.00.
    ao_conta_lancamento_parcela_vdoc.Realizado_Valor = ao_pagamento.in_valor_liquido != null ? ao_pagamento.in_valor_liquido : ao_pagamento.in_valor_total_realizado == null ? ao_pagamento.in_valor_bruto : ao_pagamento.in_valor_total_realizado;
    // Rebuilds the installment XML from the payment, passing the existing XML so
    // ConciliacaoXmlMontar can merge into it.
    ao_conta_lancamento_parcela_vdoc.Xml_Parcela = ConciliacaoXmlMontar(ao_pagamento, ao_conta_lancamento_parcela_vdoc.Xml_Parcela);

    ConciliacaoContaLancamentoParcelaAtualizar(ao_conta_lancamento_parcela_vdoc, ao_pagamento);

    // The bank document is written only when bank, branch and account number are all present, as
    // "bank_branch_account".
    if (ao_pagamento.is_numero_banco != null && ao_pagamento.is_numero_agencia != null && ao_pagamento.is_conta_corrente != null)
    {
      ConciliacaoContaDocumentoParcelaInserir(ao_conta_lancamento_parcela_vdoc.Conta, ao_conta_lancamento_parcela_vdoc.Conta_Sequencia, ao_conta_lancamento_parcela_vdoc.Lancamento_Sequencia, ao_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Banco_Agencia_Conta", ao_pagamento.is_numero_banco + "_" + ao_pagamento.is_numero_agencia + "_" + ao_pagamento.is_conta_corrente);
    }
    // Always true in this class, so callers treating false as not realized never see that case
    // from here.
    return true;
  }

  public final void ConciliacaoContaFuturaInexistenteInserir(DalbeTorConciliacaoPagamento ao_pagamento, DalbeTorConciliacao ao_conciliacao, String as_identificacao_estabelecimento, String as_file_processed)
    throws VeSDatabaseSqlException, SQLException
  {
    // Unlike ConciliacaoNaoEncontradaProcessar, the establishment identification is passed
    // untrimmed and the payment's identification is the third path part.
    CONTA[] lo_conta = DalbeTor.Conta.Insert(new String[] { ao_conciliacao.IdentificacaoEstabelecimentoGet(REDE_CONCILIACAO, as_identificacao_estabelecimento), "VSPague", ao_pagamento.is_identificacao, REDE_CONCILIACAO }, new String[] { CONTA.PRINCIPAL_TIPO.Financeiro.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString(), CONTA.TIPO.Entrada.toString() }, true);

    if (lo_conta.length > 0)
    {
      lo_conta[0].Descricao = "Transação Inexistente:" + '\n' + ao_pagamento.is_identificacao_terminal + "\\" + REDE_CONCILIACAO + '\n' + ao_pagamento.id_data_venda.toString("dd/MM/yyyy") + '\n' + "Valor: " + ao_pagamento.in_valor_bruto.format() + '\n' + "Parcela: " + ao_pagamento.in_parcela_paga + '\n' + "NSU: " + ao_pagamento.in_nsu + '\n' + "NSU Rede: " + ao_pagamento.in_nsu_rede;

      // Must run before the document inserts below, since it may replace in_lancamento_sequencia
      // with the launch it creates.
      ConciliacaoContaFuturaInserir(lo_conta[0], ao_pagamento);

      // The file document is added only when none exists yet for this account, launch and
      // installment, so reprocessing a file does not duplicate it.
      if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, "VSPague_Conciliacao").equals(VeSInteger.ZERO))
      {
        ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, "VSPague_Conciliacao", as_file_processed);
      }

      // Written here without checking bank, branch or account for null.
      ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Banco_Agencia_Conta", ao_pagamento.is_numero_banco + "_" + ao_pagamento.is_numero_agencia + "_" + ao_pagamento.is_conta_corrente);

      if (ao_pagamento.in_nsu != null)
      {
        ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Nsu", ao_pagamento.in_nsu.toString());
      }

      if (ao_pagamento.in_nsu_rede != null)
      {
        ConciliacaoContaDocumentoParcelaInserir(lo_conta[0].Conta, lo_conta[0].Conta_Sequencia, in_lancamento_sequencia, ao_pagamento.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Nsu_Rede", ao_pagamento.in_nsu_rede.toString());
      }
    }
  }

  public final void ConciliacaoContaFuturaInserir(CONTA ao_conta, DalbeTorConciliacaoPagamento ao_pagamento)
    throws VeSDatabaseSqlException, SQLException
  {
    try
    {
      // The link key is identification, newline, sale date as yyyyMMdd (today when null), newline,
      // NSU padded to ten digits (summary number when NSU is null); NSU 1234 gives "0000001234". A
      // new launch is created only when no document with this key exists.
      if (DalbeTor.ContaDocumento.ContaDocumentoCountSelect(ao_conta.Conta, ao_conta.Conta_Sequencia, in_lancamento_sequencia, VBIMain.UserGet() + "_Ligacao", ao_pagamento.is_identificacao + '\n' + (ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : new VBIDatetime().toString("yyyyMMdd")) + '\n' + VeSNumber.format(ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu, "0000000000")).compareTo(VeSInteger.ZERO) == 0)
      {
        // A zero or null installment count is passed as null.
        ConciliacaoContaLancamentoInserir(ao_conta.Conta, ao_conta.Conta_Sequencia, ao_pagamento.in_quantidade_parcela != null && ao_pagamento.in_quantidade_parcela.intValue() != 0 ? ao_pagamento.in_quantidade_parcela : null, ao_pagamento.id_data_venda, ao_conta.Descricao);

        // Reads the sequence just generated, so it must directly follow the launch insert; when a
        // link already exists the field keeps its previous value.
        in_lancamento_sequencia = DalbeTor.ContaLancamento.LancamentoSequenciaCurrentSelect();
      }

      // A null installment number becomes zero, and a null or zero installment value falls back to
      // the gross value.
      ConciliacaoContaLancamentoParcelaInserir(ao_pagamento.is_opcao_extrato, ao_pagamento.is_identificador_produto, ao_conta.Conta, ao_conta.Conta_Sequencia, ao_pagamento.in_parcela_paga == null ? VeSInteger.ZERO : ao_pagamento.in_parcela_paga, ao_pagamento.in_valor_parcela != null && !ao_pagamento.in_valor_parcela.equals(VeSDecimal.ZERO) ? ao_pagamento.in_valor_parcela : ao_pagamento.in_valor_bruto, ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda : new VBIDatetime(), null, null, ao_pagamento.is_situacao_parcela, ConciliacaoXmlMontar(ao_pagamento, null));

      // Storing the same key under the link type makes the count check above find it on the next
      // call with the same identification, date and NSU.
      ConciliacaoContaDocumentoInserir(ao_conta.Conta, ao_conta.Conta_Sequencia, in_lancamento_sequencia, VBIMain.UserGet() + "_Ligacao", ao_pagamento.is_identificacao + '\n' + (ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : new VBIDatetime().toString("yyyyMMdd")) + '\n' + VeSNumber.format(ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu, "0000000000"));

      ConciliacaoContaDocumentoInserir(ao_conta.Conta, ao_conta.Conta_Sequencia, in_lancamento_sequencia, VBIMain.UserGet() + "_Identificacao", ao_pagamento.is_identificacao + '\n' + (ao_pagamento.id_data_venda != null ? ao_pagamento.id_data_venda.toString("yyyyMMdd") : new VBIDatetime().toString("yyyyMMdd")) + '\n' + VeSNumber.format(ao_pagamento.in_nsu == null ? new VeSInteger(ao_pagamento.is_numero_resumo) : ao_pagamento.in_nsu, "0000000000"));

    }
    catch (VeSDatabaseSqlException ex)
    {
      // Only database errors are wrapped; a NumberFormatException from a non-numeric summary
      // number passes through unchanged.
      throw new VeSDatabaseSqlException("Problema ao gravar os dados. " + '\n' + ex);
    }
  }

  @Override
  public final void ConciliacaoAjusteProcessar(DalbeTorConciliacaoAjuste ao_ajuste, DalbeTorConciliacao ao_conciliacao, String as_identificacao_estabelecimento, String as_file_processed)
    throws DalbeTorProcessamentoException
  {
    try
    {
      // The identification is recomputed from the adjustment and overwrites whatever the record
      // carried.
      ao_ajuste.is_identificacao = ConciliacaoIdentificacaoGet(ao_ajuste);

      CONTA_LANCAMENTO_PARCELA_VDOC[] lo_conta_lancamento_parcela_vdoc = ConciliacaoContaLancamentoParcelarPesquisar(ao_ajuste);
      if (lo_conta_lancamento_parcela_vdoc.length < 1)
      {
        // The boolean result is ignored; the adjustment still proceeds to the summary lookup
        // below.
        ConciliacaoNaoEncontradaProcessar(ao_ajuste, ao_conciliacao, as_identificacao_estabelecimento, as_file_processed);
      }
      else
      {
        // The status test short-circuits, so future installments skip realization and only get
        // their forecast updated.
        if ("90-Futura".equals(ao_ajuste.is_situacao_parcela) || !ConciliacaoRealizadoInserir(lo_conta_lancamento_parcela_vdoc[0], ao_ajuste))
        {
          ConciliacaoPrevistoAtualizar(lo_conta_lancamento_parcela_vdoc[0], ao_ajuste);
          // The found lists are static on the processing tool and shared across calls, so each
          // adjustment is appended to exactly one of them.
          DalbeTorFerramentaConciliacaoProcessar.io_al_pagamento_encontrado_nao_realizado.add(ao_ajuste);
        }
        else
          DalbeTorFerramentaConciliacaoProcessar.io_al_pagamento_encontrado_realizado.add(ao_ajuste);

        if (DalbeTor.ContaDocumento.ContaDocumentoContaCountSelect(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, ao_ajuste.in_parcela_paga, "VSPague_Conciliacao").equals(VeSInteger.ZERO))
        {
          ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, ao_ajuste.in_parcela_paga, "VSPague_Conciliacao", as_file_processed);
        }

        if (ao_ajuste.in_nsu != null)
        {
          ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, ao_ajuste.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Nsu", ao_ajuste.in_nsu.toString());
        }

        if (ao_ajuste.in_nsu_rede != null)
        {
          ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, ao_ajuste.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Nsu_Rede", ao_ajuste.in_nsu_rede.toString());
        }

        // The summary number document is added every time, with no prior count check.
        ConciliacaoContaDocumentoParcelaInserir(lo_conta_lancamento_parcela_vdoc[0].Conta, lo_conta_lancamento_parcela_vdoc[0].Conta_Sequencia, lo_conta_lancamento_parcela_vdoc[0].Lancamento_Sequencia, ao_ajuste.in_parcela_paga, VBIMain.UserGet() + "_Conciliacao_Resumo", ao_ajuste.is_numero_resumo);
      }

      // quotes in the summary number are doubled so it stays inside the SQL literal
      CONTA_DOCUMENTO[] lo_conta_documento = DalbeTor.ContaDocumento.Select("where" + "\t\tTipo_Documento\t\tin\t('DalbeTor_Conciliacao_Resumo', '" + VBIMain.UserGet() + "_Conciliacao_Resumo')" + "\t\tand" + "\t\tDocumento\t\t=\t'" + String.valueOf(ao_ajuste.is_numero_resumo).replace("'", "''") + "'" + "\t\tand" + "\t\tParcela_Conta\t\t\tis not null");

      // The adjustment is linked only when exactly one summary document with an installment
      // exists; zero or several matches skip it.
      if (lo_conta_documento.length == 1 && lo_conta_documento[0].Parcela_Conta != null)
      {
        VeSInteger ln_sequencia = null;
        ResultSet lo_rs_ajuste_sequencia = null;

        try
        {
          // next free sequence in CONTA_PARCELA_AJUSTE
          lo_rs_ajuste_sequencia = DalbeTor.ContaParcelaAjuste.select("select" + "\t\t\t\tnvl(max(Sequencia), 0)\t\tSequencia" + " from" + "\t\tCONTA_PARCELA_AJUSTE");

          if (lo_rs_ajuste_sequencia.next())
          {
            ln_sequencia = new VeSInteger(lo_rs_ajuste_sequencia.getInt("Sequencia") + 1);
          }
          else
            ln_sequencia = new VeSInteger(1L);

          ConciliacaoContaParcelaAjusteInserir(lo_conta_documento[0].Parcela_Conta, lo_conta_documento[0].Parcela_Conta_Sequencia, lo_conta_documento[0].Parcela_Lancamento_Sequencia, ln_sequencia, ao_ajuste);
        }
        finally
        {
          DalbeTor.ContaParcelaAjuste.Close(lo_rs_ajuste_sequencia);
          lo_rs_ajuste_sequencia.close();
        }

      }

    }
    catch (Exception ex)
    {
      // Every failure in the method, including the unchecked ones, reaches the caller as a single
      // processing exception.
      throw new DalbeTorProcessamentoException(ex);
    }
  }
}
