/*
 * Processes a card password change through the generic processing button flow.
 * TransactionToServerSendAndReceive does the chip preparation when the card was read by chip or by
 * certain contactless types: it adjusts the terminal capabilities, runs GoOnChip, and handles a
 * decline or a fallback. It then collects the current, new and confirmation passwords on the
 * pinpad and hands the exchange to the superclass. TransactionResultOnVideoShow later runs
 * FinishChip if the send step set ib_finish_chip. When the client window is not visible, progress
 * goes to the automation through PinPadConfirmacaoComSenhaColetar instead of windows.
 */
package dalbetor.client.graphic.transacao.cartao;

import lib.VeSUtil;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VeSException;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorBotaoBaseProcessarGenerico;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorTransacao;


public final class V$PagueBotaoCartaoTrocarSenhaProcessar extends DalbeTorBotaoBaseProcessarGenerico {

  /**
   * Pinpad prompts for the three password collections; SENHA_ATUAL is also sent to the automation
   * when the chip requires a password.
   */
  private final static String SENHA_ATUAL = "SENHA ATUAL:";
  private final static String NOVA_SENHA = "NOVA SENHA:";
  private final static String CONFIRMA_SENHA = "CONFIRMA SENHA:";
  
  public static Thread io_th_password = null;
  
  /**
   * When DalbeTorClient.VISIBLE is false the button starts disabled, and processing follows the
   * automation branches below.
   */
  public V$PagueBotaoCartaoTrocarSenhaProcessar() {
    
    if (!DalbeTorClient.VISIBLE) {
      
      this.setEnabled(false);
      
    }
    
  }
  
  
  /**
   * Sends the message to the automation with the success-confirmation code, then checks the
   * automation's reply against that same code using the sequence number carried by the sent
   * object. Any failure is shown as an exception window and clears the processing window; nothing
   * is rethrown to the caller.
   */
  public final void PinPadConfirmacaoComSenhaColetar(String as_message) {

    DalbeTorClientToAutomation lo_automation_send;
    
    lo_automation_send = new DalbeTorClientToAutomation("");
    
    lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
    lo_automation_send.automacao_coleta_mensagem = as_message;
    
    try {
      
      io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, 0, true, null);
      
      io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);
      
    } catch (final Exception ex) {
      
      io_transaction_manager.io_client.new V$PagueClientWindowException(null, VeSException.MessageGet(ex), false, null);
      
      io_transaction_manager.io_wn_processar.TodosComponentesRemover();
      
    }
    
  }
  
  
  
  /**
   * Left empty on purpose: this transaction type does no check on the received transaction.
   */
  @Override
  protected final void TransactionReceivedVerify() throws Exception { }
  
  /**
   * Set in the send step and cleared in the result step, so FinishChip runs at most once for each
   * send.
   */
  private boolean ib_finish_chip;
  
  @Override
  protected final void TransactionToServerSendAndReceive() throws Exception {

    // Reset first so a value left over from an earlier run cannot trigger FinishChip.
    V$PagueBotaoCartaoTrocarSenhaProcessar.this.ib_finish_chip = false;

    this.ib_transaction_wait = true;

    DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = this.io_transaction_manager.TransactionGet().TransacaoCartaoGet();

    if (lo_transacao_cartao.is_entrada == "Circuito Integrado" || (lo_transacao_cartao.is_entrada == "Contactless" && this.io_transaction_manager.io_client.PinpadGet().in_cartao_tipo != VeSPinpadCompartilhado.CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR)) {

      ChangeParameter();
      
      // GoOnChip is skipped only when the datastore has a Redecard or Userede acquirer and the
      // transaction is a pre-authorization capture; every other case runs it.
      if ((!(this.io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD) || this.io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE))) || !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equalsIgnoreCase(this.io_transaction_manager.TransactionGet().is_tipo)) {

        try {

          if (!DalbeTorClient.VISIBLE) {

            // In automation mode, sends the current-password prompt if the chip requires a
            // password, or a processing notice otherwise.
            PinPadConfirmacaoComSenhaColetar(io_transaction_manager.io_datastore.TransacaoChipObrigatorioColetarSenha() ? SENHA_ATUAL : "Processando o cartão com CHIP");

          }

          io_transaction_manager.io_client.PinpadGet().PP_GoOnChip();
          
        } catch (final VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ex) {
          
          // A GoOnChip response of 1 means the card declined; as in the sale, the transaction is
          // still sent, without waiting for the answer, and without fallback.
          if (io_transaction_manager.io_client.PinpadGet().in_transacao_resposta_goonchip == 1) {
            
            io_transaction_manager.io_client.PinpadGet().PP_Display(io_transaction_manager.io_client.PinpadGet().DisplayFormatar("TRANSAÇÃO NEGADA\nLIGUE EMISSOR"));
            
            if (DalbeTorClient.VISIBLE) {
              
              // For a sole Userede or Redecard acquirer the decline text is fixed; otherwise the
              // network-specific form of message 72 is shown.
              io_transaction_manager.io_client.new V$PagueClientWindowException(new DalbeTorProcessamentoException((io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) || io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD)) ? "TRANSAÇÃO NEGADA\n\nLIGUE EMISSOR" : io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(72), true)));
              
            } else {
              
              io_transaction_manager.io_client.new V$PagueClientWindowException(null, "TRANSAÇÃO NÃO AUTORIZADA PELO CARTÃO", false, null);
              
              io_transaction_manager.io_wn_processar.TodosComponentesRemover();
              
            }
            
            this.ib_transaction_wait = false;
            
          } else {
            
            // Exceptions outside the six card, SAM and fallback kinds always propagate, and those
            // six also propagate in automation mode. Only the visible client turns them into a
            // fallback: sending is cancelled, and ib_aborted_by_goonchip stops password
            // collection.
            if (!(ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardErrorException || ex instanceof  VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardDumbException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoSamErrorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoErrorFallBackException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardApplicationUnavailableException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardProblemException)) {
              
              throw ex;
              
            } else if (!DalbeTorClient.VISIBLE) {
              
              throw ex;
              
            } else {
              
              io_transaction_manager.io_client.new V$PagueClientWindowException(ex);
              
              io_transaction_manager.TransactionGet().TransacaoCartaoGet().FallbackSet();
              
              this.ib_transaction_send = false;

              this.ib_transaction_wait = false;
              
              this.ib_aborted_by_goonchip = true;
              
            }
            
          }
          
        }
        
      }
      
    }

    if (!this.ib_aborted_by_goonchip) {
      DalbeTorTransacao lo_transaction = this.io_transaction_manager.TransactionGet();
      
      // Saves the DUKPT slot for the typed password before it may be cleared. The second index is
      // in_password_encript_type - 2, so that type must be at least 2.
      byte[] lh_ksn_senha_digitada = this.io_transaction_manager.TransactionGet().ih_dados_criptografia_DUKPT[lo_transacao_cartao.in_password_encript_index][lo_transacao_cartao.in_password_encript_type - 2];
      
      // The current password is collected only if none is stored yet, and its DUKPT slot is
      // emptied before that collection.
      if (lo_transaction.ih_senha == null) {
        
        this.io_transaction_manager.TransactionGet().ih_dados_criptografia_DUKPT[lo_transacao_cartao.in_password_encript_index][lo_transacao_cartao.in_password_encript_type - 2] = null;
        
        lo_transaction.ih_senha = this.io_transaction_manager.io_client.PinpadGet().AdministracaoNovaSenhaColetar(SENHA_ATUAL);
        
      }

      lo_transaction.ih_nova_senha = this.io_transaction_manager.io_client.PinpadGet().AdministracaoNovaSenhaColetar(NOVA_SENHA);
      lo_transaction.ih_confirma_senha = this.io_transaction_manager.io_client.PinpadGet().AdministracaoNovaSenhaColetar(CONFIRMA_SENHA);

      // When a password was typed, the saved bytes are put in front of what the slot now holds.
      // For example, saved K1 and current K2 give K1 followed by K2.
      if (lo_transacao_cartao.ib_senha_digitada) {
        
        this.io_transaction_manager.TransactionGet().ih_dados_criptografia_DUKPT[lo_transacao_cartao.in_password_encript_index][lo_transacao_cartao.in_password_encript_type - 2] = VeSUtil.ArrayConcatenate(lh_ksn_senha_digitada, this.io_transaction_manager.TransactionGet().ih_dados_criptografia_DUKPT[lo_transacao_cartao.in_password_encript_index][lo_transacao_cartao.in_password_encript_type - 2]);
        
      }
      
    }
    
    // The finish is armed only if sending was not cancelled by the fallback branch.
    if (this.ib_transaction_send) {

      // The chip finish is armed for chip or EMV contactless entry whose off-line status is
      // unknown (null) or approved off line (true), as in the sale.
      V$PagueBotaoCartaoTrocarSenhaProcessar.this.ib_finish_chip = (lo_transacao_cartao != null) && (lo_transacao_cartao.is_entrada == "Circuito Integrado" || (lo_transacao_cartao.is_entrada == "Contactless" && this.io_transaction_manager.io_client.PinpadGet().in_cartao_tipo == VeSPinpadCompartilhado.CARTAO_TIPO_EMV_CONTACTLESS)) && (lo_transacao_cartao.ib_status_off_line == null || lo_transacao_cartao.ib_status_off_line);

    }
    
    try {

      super.TransactionToServerSendAndReceive();
      
    } catch (final DalbeTorClientException ex) {
      
      // A client exception with code 30001 is swallowed, so the flow continues to the result
      // display; every other code propagates.
      if (ex.in_code != 30001) {
        
        throw ex;
        
      }
      
    }
    
  }

  /**
   * Sends the terminal capabilities for the card's AID to the pinpad. "000000" is kept for
   * Edenred, or when no AID in the configuration matches. A pinpad error is shown in a window but
   * not rethrown.
   */
  private final void ChangeParameter () {

    final DalbeTorConfiguracaoData lo_cfg_data = this.io_transaction_manager.io_datastore.ConfiguracaoDataGet();
    
    String ls_capacidade = "000000";
    
    
    if (!DalbeTorUtil.TRANSACAO_REDE_EDENRED.equals(this.io_transaction_manager.TransactionGet().is_rede)) {
    
    // Only the first parameter entry is searched, and the first matching AID wins.
    for (int ln_chip_index = 0; ln_chip_index < lo_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_chip.length; ++ln_chip_index) {
      
      if (lo_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_chip[ln_chip_index].is_application_identifier.equals(this.io_transaction_manager.io_datastore.TransacaoGet().TransacaoCartaoGet().is_aid)) {
        
        ls_capacidade = lo_cfg_data.io_cfg_parametro[0].io_valor_loja_rede.io_chip[ln_chip_index].is_terminal_capabilities;
        
        break;
        
      }
    }
    
    
    }
    // The capability value must have at least six characters, or substring throws. For example,
    // "E0F8C8" is sent as "069F3303E060C8".
    if (io_transaction_manager.io_client.PinpadGet() != null) {
      try {
      
        // Terminal capabilities (tag 9F33) of the card's AID, with the middle byte forced to 60
        io_transaction_manager.io_client.PinpadGet().PP_ChangeParameter(new StringBuilder().append("069F3303").append(ls_capacidade.substring(0,2)).append("60").append(ls_capacidade.substring(4, 6)).toString());
      
      } catch (final VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ao_ex_pinpad) {
        
        io_transaction_manager.io_client.new V$PagueClientWindowException(ao_ex_pinpad);
        
      }
    }
  }

  
  
  @Override
  protected final void TransactionResultOnVideoShow() {
    
    final DalbeTorTransacao lo_transaction = this.io_transaction_manager.TransactionGet();
    
    // Captured before FinishChip, because the code reads is_resposta again afterwards to decide
    // ib_transacao_aprovada.
    final boolean lb_transacao_resposta_rede_ok = DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta);
    
    // Cleared before the call so a repeated display cannot run FinishChip twice.
    if (this.ib_finish_chip && io_transaction_manager.io_client.PinpadGet().is_cartao_numero != null) {
      
      this.ib_finish_chip = false;
      
      try {
        
        // Keeps the network's response, since the chip finish may replace is_resposta.
        lo_transaction.is_resposta_original = lo_transaction.is_resposta;
        
        io_transaction_manager.io_client.PinpadGet().PP_FinishChip();
        
        this.ib_transacao_aprovada = DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta);
        
        // Finalizes with false only under four conditions together: leg 3, unknown off-line
        // status, no network approval, and Cielo as the network. Cielo matches either as the
        // transaction's non-null network or as the captured network name.
        if (lo_transaction.in_perna.compareTo(3L) == 0 && lo_transaction.TransacaoCartaoGet().ib_status_off_line == null && !lb_transacao_resposta_rede_ok && (lo_transaction.is_rede != null && DalbeTorUtil.TRANSACAO_REDE_CIELO.equalsIgnoreCase(lo_transaction.is_rede) || DalbeTorUtil.TRANSACAO_REDE_CIELO.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar()))) {
          
          io_transaction_manager.TransacaoFinalizar(false);
          
        }
        
      } catch (final Throwable ex) {
        
        if (DalbeTorClient.VISIBLE) {
          
          io_transaction_manager.io_client.new V$PagueClientWindowException(ex);
          
        } else {
          
          io_transaction_manager.io_client.new V$PagueClientWindowException(null, ex.getMessage() != null ? ex.getMessage().replaceAll("\n", " ") : "", false, null);
          
          io_transaction_manager.io_wn_processar.TodosComponentesRemover();
        }
        
        // If the chip finish fails after a network approval, the response becomes "078" with the
        // exception text, so the result is not shown as approved.
        if (DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta)) {
          
          lo_transaction.is_resposta = "078";
          lo_transaction.is_resposta_mensagem = ex.getMessage();
          
        }
        
      }
      
    }
    
    // The superclass shows the final result using the response as adjusted above.
    super.TransactionResultOnVideoShow();

  }
  
  @Override
  public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
      
      // Only delegates; it adds no checks of its own.
      super.PreConsistenciaFazer();
      
  }
    
  @Override
  public final boolean isCollect () {
    // Always reports true to the base class.
    return true;
  }
  
}
