/*
 * Runs a card transaction through a processing button. Before the request goes out, it runs the
 * chip step on the PIN-Pad, gets the cardholder's confirmation (simple, with PIN, or impossible)
 * and sends customer prompts to the PIN-Pad. After the response, it finishes the chip step, may
 * undo the transaction, and picks which result to show. The overridden hooks share state through
 * inherited flags such as ib_transaction_send, ib_transaction_wait, ib_aborted_by_goonchip and
 * ib_transacao_aprovada, and through ib_finish_chip here, which the send step sets and the result
 * step reads. Currency-choice prompts run in helper threads that talk through
 * ih_pinpad_tecla_pressionada, ib_terminou_transacao and ParametersGet().io_problem. When
 * DalbeTorClient.VISIBLE is false, messages go to the automation through DadoColetar and errors
 * open the client error window instead of dialogs.
 */
package dalbetor.client.graphic.transacao.cartao;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import lib.VBI;
import lib.VeSUtil;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.graphic.VeSTextField;
import lib.graphic.window.VBIWindowMessage;
import lib.graphic.window.VeSWindowProgress;
import lib.thread.VBIThread;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSNumber;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorBotaoBaseProcessarGenerico;
import dalbetor.client.graphic.transacao.DalbeTorWindowTransacaoProcessar;
import dalbetor.client.lib.graphic.window.VeSWindowException;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorConfirmacaoPositiva;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

/**
 * Overrides hooks of the generic processing button; every pinpad access goes through
 * io_transaction_manager.io_client.PinpadGet(), so the shared PIN-Pad object is read fresh at each
 * step.
 */
public class DalbeTorBotaoCartaoProcessar extends DalbeTorBotaoBaseProcessarGenerico {

    /**
     * Texts either sent to the automation through DadoColetar or shown on the PIN-Pad; none are
     * dialog titles.
     */
    private static final String MENSAGEM_PORTADOR_CONFIRMAR = "Aguardando confirma\u00e7\u00e3o do portador...";
    private static final String MENSAGEM_CHIP_PROCESSAR = "Processando o cart\u00e3o com CHIP";
    private static final String MENSAGEM_TRANSACAO_CANCELADA_PORTADOR = "Transa\u00e7\u00e3o cancelada pelo portador do cart\u00e3o";
    /**
     * Raised by PreConsistenciaFazer when the total value string is longer than 13 characters.
     */
    private static final String MENSAGEM_VALOR_EXCEDIDO = "Valor total da transa\u00e7\u00e3o excedeu o limite de 12 digitos";
    private static final String MENSAGEM_SENHA_COLETAR = "AGUARDE A SENHA";
    /**
     * Shown on the PIN-Pad and to the operator by SenhaPortadorColetar when the chip step answered
     * 1 and one of the two acquirer constants checked there is the only one; the \n splits the
     * text into two lines.
     */
    private static final String MENSAGEM_LIGUE_EMISSOR = "TRANSA\u00c7\u00c3O NEGADA\nLIGUE EMISSOR";
    /**
     * The general refusal text for the same chip-step answer, used when neither of those acquirers
     * is the only one, and as the error-window text in the hidden mode.
     */
    private static final String MENSAGEM_NAO_AUTORIZADA = "TRANSACAO N\u00c3O\nAUT. PELO CART\u00c3O";
    /**
     * Static, so it is shared by every instance; it holds the thread blocked in
     * TransactionWithPasswordConfirm and is set back to null only after that call returns
     * normally.
     */
    public static Thread io_th_password = null;
    /**
     * Set by TransactionToServerSendAndReceive and read and reset by TransactionResultOnVideoShow,
     * so PP_FinishChip runs at most once for each send.
     */
    private boolean ib_finish_chip;

    public DalbeTorBotaoCartaoProcessar() {
        // In the hidden mode the button cannot be pressed; the flow is driven by the automation
        // instead.
        if (!DalbeTorClient.VISIBLE) {
            this.setEnabled(false);
        }
    }

    /**
     * Asks for the PIN confirmation until it succeeds or the operator confirms a cancel. It
     * returns true only when confirmed and the PIN-Pad holds encrypted transaction information, so
     * a hidden-mode client cancel (marked as confirmed) still returns false when nothing was
     * encrypted.
     */
    private final boolean PinPadConfirmacaoComSenha() throws DalbeTorProcessamentoException {
        boolean lb_cancelar = false;
        boolean lb_confirmado = false;

        do {
            try {
                if (!DalbeTorClient.VISIBLE) {
                    // Tells the automation to wait for the PIN before the blocking PIN-Pad call.
                    DadoColetar(MENSAGEM_SENHA_COLETAR);
                }
                io_th_password = Thread.currentThread();

                io_transaction_manager.io_client.PinpadGet().TransactionWithPasswordConfirm();

                lb_confirmado = true;

                io_th_password = null;

            } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledException ex) {
                ex.printStackTrace();

                // A cancel that did not come from the client ends the method with an exception and
                // skips the ask-cancel step below.
                if (!(ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByClientException)) {
                    throw new DalbeTorProcessamentoException(ex);
                } else if (DalbeTorClient.VISIBLE) {
                    // Visible mode: shows the error and keeps lb_confirmado false, so the operator
                    // is asked whether to cancel and, if not, the PIN is requested again.
                    new VeSWindowException(ex);

                    lb_confirmado = false;

                } else {
                    // Hidden mode: marked confirmed only to leave the loop; the error window is
                    // opened and the processing window is cleared, and the return value then
                    // depends on the encrypted information.
                    lb_confirmado = true;

                    io_transaction_manager.io_client.new V$PagueClientWindowException("Transa\u00e7\u00e3o cancelada", ex);

                    io_transaction_manager.io_wn_processar.TodosComponentesRemover();

                }
            } catch (Exception ex) {
                ex.printStackTrace();

                // Any other failure aborts in visible mode; in hidden mode lb_confirmado stays
                // false, so the ask-cancel action still runs after the error window opens.
                if (DalbeTorClient.VISIBLE) {
                    throw new DalbeTorProcessamentoException(ex);
                } else {

                    /*
                     * Elimina a tela de processamento e abre a tela de erro...
                     */
                    io_transaction_manager.io_client.new V$PagueClientWindowException(null, "Transa\u00e7\u00e3o cancelada", Boolean.FALSE, ex);

                    io_transaction_manager.io_wn_processar.TodosComponentesRemover();
                }
            }

            if (lb_confirmado == false) {
                // Runs the window's ask-cancel action and reads its result; the loop ends on
                // cancel, otherwise ib_transaction_wait stays true and the PIN is asked again.
                DalbeTorWindowTransacaoProcessar.ActionAskCancel lo_action_cancel = (DalbeTorWindowTransacaoProcessar.ActionAskCancel) getActionMap().get(DalbeTorWindowTransacaoProcessar.COMMAND_ASK_CANCEL);

                lo_action_cancel.actionPerformed(null);

                lb_cancelar = lo_action_cancel.StatusCanceladoGet();

                ib_transaction_wait = (lb_cancelar == false);
            }

        } while (lb_confirmado == false && lb_cancelar == false);

        // Both conditions are needed: a confirmation without encrypted data counts as failure, and
        // the caller then raises message 18.
        if (lb_confirmado && io_transaction_manager.io_client.PinpadGet().ih_transacao_informacao_criptografada != null) {
            return true;
        }

        return false;
    }

    @Override
    protected final void TransactionReceivedVerify() throws Exception {
        // When the server answers "077" and carries PIN-Pad confirmation questions, the cardholder
        // is asked again. The current NSU becomes the original NSU and ib_transaction_send is set,
        // so the transaction is sent once more. The currency prompts below run in every case.
        DalbeTorTransacao lo_transaction = io_transaction_manager.TransactionGet();

        if ("077".equals(lo_transaction.is_resposta) && lo_transaction.io_transacao_confirmacao_positiva_pinpad != null) {
            if (io_transaction_manager.io_client.PinpadGet() != null) {
                if (!DalbeTorClient.VISIBLE) {
                    DadoColetar(MENSAGEM_PORTADOR_CONFIRMAR);
                }
                io_transaction_manager.io_client.PinpadGet().ConfirmacaoPositivaPerguntar();

                lo_transaction.in_nsu_original = lo_transaction.in_nsu;

                ib_transaction_send = true;
            }
        }

        // Runs after the resend decision, even when no PIN-Pad is present; it does nothing unless
        // the transaction parameters carry confirmation prompts.
        PinPadInformacaoMoedaConsultarColetar();

    }

    @Override
    protected void TransactionToServerSendAndReceive() throws Exception {
        // Reset on every call so that a value left over from an earlier send cannot trigger
        // PP_FinishChip for this one.
        ib_finish_chip = false;

        ib_transaction_wait = true;

        DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction_manager.TransactionGet().TransacaoCartaoGet();
        
        int ln_quantidade_perguntas = 0;

        // The whole cardholder step (chip, confirmation, prompts) is skipped when
        // in_transacao_valor_dinheiro is set; only the server exchange below runs.
        if (io_transaction_manager.TransactionGet().in_transacao_valor_dinheiro == null) {
            /*
             * Simulador não faz o verificar senha do portador
             */
            if (("Circuito Integrado".equals(lo_transacao_cartao.is_entrada) || ("Contactless".equals(lo_transacao_cartao.is_entrada) && io_transaction_manager.io_client.PinpadGet().in_cartao_tipo.compareTo(VeSPinpadCompartilhado.CARTAO_TIPO_CHIP_CONTACTLESS_MAGNETIC_SIMULATOR) != 0))
                        && !((io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD)
                            || io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE)
                            || io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_BIN)                    
                            || io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_FIRSTDATA)
                            || io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_SIPAG))
                        && DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equalsIgnoreCase(io_transaction_manager.TransactionGet().is_tipo))) {
                // Reached for chip entry, or for contactless entry whose card type is not the
                // simulator type. It is skipped when one of the listed acquirers is present and
                // the type is pre-authorization capture.
                SenhaPortadorColetar();
            }
           
            // SenhaPortadorColetar sets this flag on a card-error fallback, and the confirmation
            // is then skipped because ib_transaction_send was already cleared there.
            if(!ib_aborted_by_goonchip) {

                // Three statuses are handled; any other status leaves ib_transaction_send as it
                // is.
                Byte ln_confirmacao_portador = io_transaction_manager.io_datastore.StatusConfirmacaoPortadorGet(io_transaction_manager.io_client.PinpadGet());

                boolean ib_confirmar = true;

                if (ln_confirmacao_portador == DalbeTorConfiguracaoPesquisar.STATUS_CONFIRMACAO_PORTADOR_SIMPLES) {
                    if (!DalbeTorClient.VISIBLE) {
                        DadoColetar(MENSAGEM_PORTADOR_CONFIRMAR);
                    }

                    String[] ls_options = {"Sim", "Não"};
                    // Makes the focused dialog button the default one while the Yes/No dialogs may
                    // appear; it is set back to FALSE after the loop.
                    UIManager.put("Button.defaultButtonFollowsFocus", Boolean.TRUE);

                    // A "Não" answer (any response other than 0) loops and asks the PIN-Pad again.
                    // Confirmation on the PIN-Pad, or "Sim", leaves the loop. Without a visible
                    // window, a client cancel also leaves the loop.
                    while (ib_confirmar) {
                        try {
                            // The operator is asked only when a PIN-Pad exists and
                            // ConfirmMessageDisplay returns false; with no PIN-Pad the loop ends
                            // at once and the send flag is untouched.
                            if ((io_transaction_manager.io_client.PinpadGet() != null) && !io_transaction_manager.io_client.PinpadGet().ConfirmMessageDisplay()) {
                                if (DalbeTorClient.VISIBLE) {
                                    // The dialog preselects "Não" (ls_options[1]); its text is
                                    // message 14 adapted by the network's specific messages.
                                    int ln_resposta = JOptionPane.showOptionDialog(null, io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(14), false), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, ls_options, ls_options[1]);

                                    if (ln_resposta != 0) {
                                        continue;
                                    }

                                    // Answer 0 ("Sim") clears ib_transaction_send, so the request
                                    // is not sent, and the loop ends.
                                    ib_transaction_send = false;

                                } else {

                                    // Hidden mode opens the error window and clears the processing
                                    // window but does not change ib_transaction_send.
                                    io_transaction_manager.io_client.new V$PagueClientWindowException("Transa\u00e7\u00e3o cancelada", null);
                                    io_transaction_manager.io_wn_processar.TodosComponentesRemover();

                                }
                            }

                            ib_confirmar = false;

                        } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByClientException ao_ex_canceled_by_client) {

                            // A client cancel on the PIN-Pad in visible mode asks the same
                            // question: "Sim" stops the send and leaves the loop, and any other
                            // answer asks the PIN-Pad again.
                            if (DalbeTorClient.VISIBLE) {
                                int ln_resposta = JOptionPane.showOptionDialog(null, io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(14), false), "", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, ls_options, ls_options[1]);

                                if (ln_resposta == 0) {
                                    ib_transaction_send = false;
                                    ib_confirmar = false;
                                }

                                continue;

                            } else {

                                // Hidden mode ends the loop after the error window, again without
                                // touching ib_transaction_send.
                                io_transaction_manager.io_client.new V$PagueClientWindowException(MENSAGEM_TRANSACAO_CANCELADA_PORTADOR, ao_ex_canceled_by_client);
                                io_transaction_manager.io_wn_processar.TodosComponentesRemover();

                                ib_confirmar = false;

                            }
                        }
                    }

                    UIManager.put("Button.defaultButtonFollowsFocus", Boolean.FALSE);

                } else if (ln_confirmacao_portador == DalbeTorConfiguracaoPesquisar.STATUS_CONFIRMACAO_PORTADOR_COM_SENHA) {
                    // PIN confirmation cannot run without a PIN-Pad, so message 70 aborts the
                    // transaction.
                    if (io_transaction_manager.io_client.PinpadGet() == null) {
                        ib_transaction_send = false;
                        throw new DalbeTorProcessamentoException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(70), true));
                    } else if ((!"Circuito Integrado".equals(lo_transacao_cartao.is_entrada) && !"Contactless".equals(lo_transacao_cartao.is_entrada)) || (!io_transaction_manager.io_client.PinpadGet().ib_transacao_senha_offline_verificada && !io_transaction_manager.io_client.PinpadGet().ib_transacao_senha_online_verificar)) {
                        // The PIN is asked for entries other than chip or contactless, or when the
                        // chip step verified neither an offline PIN nor an online PIN; for
                        // example, a chip card with an offline PIN already verified skips it.
                        if (PinPadConfirmacaoComSenha() == false) {
                            ib_transaction_send = false;
                            throw new DalbeTorProcessamentoException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(18), false));
                        }
                    }

                } else if (ln_confirmacao_portador == DalbeTorConfiguracaoPesquisar.STATUS_CONFIRMACAO_PORTADOR_IMPOSSIBILITADA) {

                    // Visible mode aborts with message 20; hidden mode shows the same message in
                    // the error window and only clears ib_transaction_send.
                    if (DalbeTorClient.VISIBLE) {
                        throw new DalbeTorProcessamentoException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(20), false));
                    }

                    io_transaction_manager.io_client.new V$PagueClientWindowException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(20), false), null);

                    io_transaction_manager.io_wn_processar.TodosComponentesRemover();

                    ib_transaction_send = false;
                }

            }
        }

        // Runs only when the confirmation step left the send flag set; otherwise ib_finish_chip
        // stays false.
        if (ib_transaction_send) {
            /*
             * Coleta as perguntas do cliente e envia para o PIN-Pad, caso tenha essas informações.
             */

            DalbeTorConfirmacaoPositiva[] lo_perguntas = io_transaction_manager.io_datastore.PromptClienteGet();

            try {
                // The count is zero when the chip step answered 1, and also when the PIN-Pad or
                // the prompt array is null, because the NullPointerException from either is
                // caught.
                ln_quantidade_perguntas = io_transaction_manager.io_client.PinpadGet().in_transacao_resposta_goonchip != 1 ? lo_perguntas.length : 0;
            } catch (NullPointerException ex) {
                ln_quantidade_perguntas = 0;
            }

            // Financed-consultation transactions never send the prompts to the PIN-Pad.
            if (ln_quantidade_perguntas > 0 && DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equalsIgnoreCase(io_transaction_manager.TransactionGet().is_tipo) == false) {                
                if (!DalbeTorClient.VISIBLE) {
                    DadoColetar(MENSAGEM_PORTADOR_CONFIRMAR);
                }
                
                io_transaction_manager.io_client.PinpadGet().ConfirmacaoPositivaPerguntar(lo_perguntas);
            }

            /*
             * Verifica se o PP_FinishChip deve ser executado após o retorno do servidor...
             */
            System.err.println("IS_ENTRADA: " + (lo_transacao_cartao != null && ("Circuito Integrado".equals(lo_transacao_cartao.is_entrada) || "Contactless".equals(lo_transacao_cartao.is_entrada))) + " OFF_LINE: " + (lo_transacao_cartao != null && (lo_transacao_cartao.ib_status_off_line == null || lo_transacao_cartao.ib_status_off_line)));

            // && binds tighter than ||, so chip entry alone satisfies the first group, while
            // contactless entry also needs the contactless EMV card type and a passing
            // issuer-script check for the card's acquirer and record index. Example: chip entry
            // with ib_status_off_line null, type not pre-authorization capture and not currency
            // consultation gives true.
            ib_finish_chip = (lo_transacao_cartao != null && ("Circuito Integrado".equals(lo_transacao_cartao.is_entrada) || "Contactless".equals(lo_transacao_cartao.is_entrada) && io_transaction_manager.io_client.PinpadGet().in_cartao_tipo == VeSPinpadCompartilhado.CARTAO_TIPO_EMV_CONTACTLESS && io_transaction_manager.DatastoreGet().TransactionIssuerScriptVerify(io_transaction_manager.io_client.PinpadGet().in_cartao_rede_adquirente.intValue(), io_transaction_manager.io_client.PinpadGet().in_cartao_registro_indice.intValue())))
                && (lo_transacao_cartao.ib_status_off_line == null || lo_transacao_cartao.ib_status_off_line)
                && !((io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD)
                            || io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE)
                            || io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY)
                            || io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_BIN)
                            || io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_FIRSTDATA)
                            || io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_SIPAG))
                        && DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equalsIgnoreCase(io_transaction_manager.TransactionGet().is_tipo))
                && !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_MOEDA_CONSULTAR.equalsIgnoreCase(io_transaction_manager.TransactionGet().is_tipo);
        }

        try {
            // The base class performs the actual exchange with the server, after the flags above
            // are set.
            super.TransactionToServerSendAndReceive();
        } catch (DalbeTorClientException ex) {
            ex.printStackTrace();

            // Only client exceptions with code 30001 are swallowed after printing; every other
            // client exception reaches the caller.
            if (ex.in_code != 30001) {
                throw ex;
            }
        }
    }

    /*
     * Código para verificar se o PINPAD está com a flag obrigatório ativada através dos parâmetros salvos no datastore...
     */
    private final void PinPadObrigatorioCapturaPINVerificar() {
        // Nothing happens without a PIN-Pad. Each row of ParametrosIndexGet is a pair: [0] picks
        // io_cfg_parametro and [1] picks its io_valor_loja_parametro. Rows with a null flag are
        // skipped and a later row overwrites an earlier one. Example: rows {2,0} true and {5,1}
        // false leave ib_pinpad_obrigatorio false.
        if (io_transaction_manager.io_client.PinpadGet() != null) {
            int[][] in_parametro_index = io_transaction_manager.DatastoreGet().ParametrosIndexGet();
            DalbeTorConfiguracaoData io_cfg_data = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet();
            for (int ln_parametro = 0; ln_parametro < in_parametro_index.length; ln_parametro++) {
                if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].ib_pinpad_obrigatorio != null) {
                    io_transaction_manager.io_client.PinpadGet().ib_pinpad_obrigatorio = io_cfg_data.io_cfg_parametro[in_parametro_index[ln_parametro][0]].io_valor_loja_parametro[in_parametro_index[ln_parametro][1]].ib_pinpad_obrigatorio;
                }
            }
        }
    }

    protected void SenhaPortadorColetar() throws Exception {
        try {
            if (!DalbeTorClient.VISIBLE) {
                // The automation is told either that the PIN is awaited or that the chip is being
                // processed, depending on whether the datastore requires PIN collection for chip.
                DadoColetar(io_transaction_manager.io_datastore.TransacaoChipObrigatorioColetarSenha() ? MENSAGEM_SENHA_COLETAR : MENSAGEM_CHIP_PROCESSAR);
            }

            io_transaction_manager.io_client.PinpadGet().PP_GoOnChip();

        } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ex) {
            // Chip-step answer 1 does not abort. The refusal is displayed, the wait flag is
            // cleared, and sequential and original NSU are removed. The send flag is cleared only
            // for financed consultation, so other types still reach the server, with zero prompts
            // because of the same answer.
            if (io_transaction_manager.io_client.PinpadGet().in_transacao_resposta_goonchip == 1) {
                io_transaction_manager.io_client.PinpadGet().PP_Display(io_transaction_manager.io_client.PinpadGet().DisplayFormatar((io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE)   || io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD)) ? MENSAGEM_LIGUE_EMISSOR : MENSAGEM_NAO_AUTORIZADA));

                if (DalbeTorClient.VISIBLE) {
                    // Visible mode reports the refusal; for other acquirers it uses message 72,
                    // and adds a remove-card line when the PIN-Pad asked for it.
                    new VeSWindowException(new DalbeTorProcessamentoException((io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE)  || io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD)) ? MENSAGEM_LIGUE_EMISSOR : io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(72), true) + (io_transaction_manager.io_client.PinpadGet().ib_remove_card_request ? "\nRETIRE O CART\u00c3O" : "")));
                } else {
                    io_transaction_manager.io_client.new V$PagueClientWindowException(MENSAGEM_NAO_AUTORIZADA, ex);
                    io_transaction_manager.io_wn_processar.TodosComponentesRemover();
                }

                if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(io_transaction_manager.TransactionGet().is_tipo)) {
                    ib_transaction_send = false;
                }

                ib_transaction_wait = false;

                io_transaction_manager.TransactionGet().in_sequencial = null;
                io_transaction_manager.TransactionGet().in_nsu_original = null;
            } else if (!ConfiguracaoChipVerificar() || !(ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardErrorException) && !(ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardDumbException) && !(ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoSamErrorException) && !(ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoErrorFallBackException) && !(ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardApplicationUnavailableException) && !(ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardProblemException)) {
                // Rethrown when chip entry is not configured for the transaction's network, or
                // when the error is none of the six card, SAM or fallback exception types; &&
                // binds tighter than || here.
                throw ex;
            } else if (!DalbeTorClient.VISIBLE) {
                // Hidden mode rethrows even the card errors, so the fallback path below only runs
                // with a visible window.
                throw ex;
            } else {
                new VeSWindowException(ex);

                // Visible mode marks the card transaction for fallback and sets
                // ib_aborted_by_goonchip, which makes TransactionToServerSendAndReceive skip the
                // confirmation; nothing is sent.
                io_transaction_manager.TransactionGet().TransacaoCartaoGet().FallbackSet();

                ib_transaction_send = false;
                ib_transaction_wait = false;
                ib_aborted_by_goonchip = true;
            }
        }
    }

    @Override
    protected void TransactionResultOnVideoShow() {
        DalbeTorTransacao lo_transaction = io_transaction_manager.TransactionGet();

        // The base result is shown first when the transaction is a chip-update maintenance on the
        // network constant checked there, or when a problem was recorded; io_problem is then
        // cleared so later steps do not see it.
        if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO.equals(io_transaction_manager.TransactionGet().is_tipo) && DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(io_transaction_manager.TransactionGet().is_rede) && "Atualiza Chip".equals(io_transaction_manager.TransactionGet().is_transacao_produto) || lo_transaction.io_problem != null) {
            super.TransactionResultOnVideoShow();

            lo_transaction.io_problem = null;
        }

        // Taken from the server response before PP_FinishChip, because the chip step may leave
        // is_resposta different.
        boolean lb_transacao_resposta_rede_ok = DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta);
        
        // Needs a card number on the PIN-Pad as well as the flag; the flag is cleared first, so
        // the chip is finished at most once even if this method runs again.
        if (ib_finish_chip && io_transaction_manager.io_client.PinpadGet().is_cartao_numero != null) {
            ib_finish_chip = false;

            try {
                // Kept so the contactless failure path below can fall back to the server's
                // response.
                lo_transaction.is_resposta_original = lo_transaction.is_resposta;

                io_transaction_manager.io_client.PinpadGet().PP_FinishChip();

                // Approval is read after PP_FinishChip from is_resposta as it then stands.
                ib_transacao_aprovada = DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta);

                // The undo runs only on leg 3, with no offline status, a server response outside
                // the OK group, and a network among the listed constants, taken either from the
                // transaction or from the captured network name.
                if (lo_transaction.in_perna.compareTo(3L) == 0 && lo_transaction.TransacaoCartaoGet().ib_status_off_line == null && !lb_transacao_resposta_rede_ok) {
                    if (((lo_transaction.is_rede != null) && (DalbeTorUtil.TRANSACAO_REDE_CIELO.equalsIgnoreCase(lo_transaction.is_rede) || DalbeTorUtil.TRANSACAO_REDE_REDECARD.equalsIgnoreCase(lo_transaction.is_rede) || DalbeTorUtil.TRANSACAO_REDE_USEREDE.equalsIgnoreCase(lo_transaction.is_rede))) || DalbeTorUtil.TRANSACAO_REDE_CIELO.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar()) || DalbeTorUtil.TRANSACAO_REDE_REDECARD.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar()) || DalbeTorUtil.TRANSACAO_REDE_USEREDE.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar())
                            || DalbeTorUtil.TRANSACAO_REDE_EDENRED.equalsIgnoreCase(io_transaction_manager.io_datastore.RedeNomeCapturar())) {

                        /*
                         * Executa o desfazimento...
                         */
                        io_transaction_manager.TransacaoFinalizar(false);
                    }
                }
            } catch (Throwable ex) {
                if ("Contactless".equals(lo_transaction.TransacaoCartaoGet().is_entrada) && io_transaction_manager.io_client.PinpadGet().in_cartao_tipo == VeSPinpadCompartilhado.CARTAO_TIPO_EMV_CONTACTLESS) {
                    ex.printStackTrace();

                    // A contactless EMV card whose FinishChip fails is treated as approved "000"
                    // when the server approved it, else keeps the server response, with its
                    // offline status cleared.
                    lo_transaction.TransacaoCartaoGet().ib_status_off_line = null;
                    lo_transaction.is_resposta = lb_transacao_resposta_rede_ok ? "000" : lo_transaction.is_resposta_original;
                } else {
                    // For any other failure the operator sees the error. An OK response is then
                    // turned into "078" with the exception text, so a server approval is not kept
                    // after the chip could not be finished.
                    if (DalbeTorClient.VISIBLE) {
                        new VeSWindowException(ex);
                    } else {
                        /*
                         * Exibe a mensagem para o operador e não deixa com que ele faça outra transação 
                         * abrindo a tela de erro de processamento...
                         */

                        io_transaction_manager.io_client.new V$PagueClientWindowException(ex);

                        io_transaction_manager.io_wn_processar.TodosComponentesRemover();
                    }

                    if (DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(lo_transaction.is_resposta)) {
                        lo_transaction.is_resposta = "078";
                        lo_transaction.is_resposta_mensagem = ex.getMessage();
                    }
                }
            }
        }

        // The offline check needs an offline status and a response of "Y3" or "Z3", or an empty
        // response on the network constant checked there; financed consultation never takes this
        // path.
        if (lo_transaction.TransacaoCartaoGet() != null
                && lo_transaction.TransacaoCartaoGet().ib_status_off_line != null
                && ("Y3".equals(lo_transaction.is_resposta)
                        || "Z3".equals(lo_transaction.is_resposta)
                        || (lo_transaction.is_resposta.isEmpty() && DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY.equals(io_transaction_manager.TransactionGet().is_rede)))
                && !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(lo_transaction.is_tipo)) {
            TransacaoOffLineChecar();
        } else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO.equals(io_transaction_manager.TransactionGet().is_tipo) && DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(io_transaction_manager.TransactionGet().is_rede) && "Atualiza Chip".equals(io_transaction_manager.TransactionGet().is_transacao_produto) && "Z3".equalsIgnoreCase(io_transaction_manager.TransactionGet().is_resposta)) {
            /*
             * Na atualização de chip da Cielo com resposta Z3 o resultado não é exibido ao operador...
             */
        } else {
            // Every other case shows the result through the base class, even when it was already
            // shown above for a recorded problem.
            super.TransactionResultOnVideoShow();
        }
    }

    /**
     * Null until TransacaoOriginalAlterar runs; then it holds the datastore state from before the
     * refilter.
     */
    private DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarState io_configuracao_original = null;

    protected final DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarState TransacaoConfiguracaoOriginalGet() {
        return io_configuracao_original;
    }

    /**
     * Guarda a configuração atual e refiltra o datastore para o tipo de transação informado...
     *
     * @param as_tipo_transacao String - Tipo de transação a ser utilizado
     * @throws Exception Caso ocorra algum erro ao filtrar a configuração...
     */
    protected final void TransacaoOriginalAlterar(String as_tipo_transacao) throws Exception {
        // Saved before Reset so the earlier configuration can still be read through
        // TransacaoConfiguracaoOriginalGet after the datastore is refiltered.
        io_configuracao_original = io_transaction_manager.DatastoreGet().StateGet();

        io_transaction_manager.DatastoreGet().Reset(ParametersGet());

        // The new type is set after Reset and before filtering, so TransacaoTipoFiltrar uses the
        // new type; the payment filter is applied only when a payment form exists.
        ParametersGet().is_tipo = as_tipo_transacao;

        io_transaction_manager.DatastoreGet().TransacaoTipoFiltrar(ParametersGet().is_tipo);

        if (ParametersGet().is_pagamento != null) {
            io_transaction_manager.DatastoreGet().TransacaoPagamentoFormaFiltrar(ParametersGet().is_pagamento);
        }

        io_transaction_manager.DatastoreGet().TransacaoFinalizar(io_transaction_manager.io_client, io_transaction_manager.io_client.PinpadGet());
    }

    @Override
    public void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
        // A null total passes; a 14-character total such as "12345678901234" fails, while exactly
        // 13 characters pass.
        if (io_transaction_manager.TransactionGet().ValorTotalGet() != null && io_transaction_manager.TransactionGet().ValorTotalGet().length() > 13) {
            throw new DalbeTorProcessamentoException(MENSAGEM_VALOR_EXCEDIDO);
        }

        // The PIN-Pad mandatory flag is refreshed before the base checks run.
        PinPadObrigatorioCapturaPINVerificar();

        super.PreConsistenciaFazer();
    }

    @Override
    public boolean isCollect() {
        return true;
    }

    /**
     * Returns the first configured network whose EMV identification equals the card's acquirer on
     * the PIN-Pad, or null when there is no PIN-Pad, the card has no acquirer, or nothing matches.
     * Example: index {4,7} where only entry 7 matches returns entry 7's store-network value.
     */
    private final DalbeTorValorLojaRedeConfiguracao ConfiguracaoAdquirenteGet() {
        DalbeTorValorLojaRedeConfiguracao lo_loja_rede = null;

        int[] ln_rede_idex = io_transaction_manager.DatastoreGet().RedeIndexGet();

        for (int ln_rede = 0; ln_rede < ln_rede_idex.length && lo_loja_rede == null; ln_rede++) {
            if (io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_idex[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao != null && io_transaction_manager.io_client.PinpadGet().in_cartao_rede_adquirente != null && io_transaction_manager.io_client.PinpadGet().in_cartao_rede_adquirente.compareTo(io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_idex[ln_rede]].io_valor_loja_rede.io_configuracao.in_emv_identificacao) == 0) {
                lo_loja_rede = io_transaction_manager.DatastoreGet().ConfiguracaoDataGet().io_cfg_parametro[ln_rede_idex[ln_rede]].io_valor_loja_rede;
            }
        }

        return lo_loja_rede;
    }

    /*
     * Verifica se dentro das configurações salvas... existe a função entrada via chip ativa...
     */
    public final boolean ConfiguracaoChipVerificar() {
        // True when some indexed network has the same network name as the transaction and chip
        // entry switched on; the search stops at the first match, and an empty index gives false.
        boolean lb_chip = false;

        DalbeTorConfiguracaoData lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();

        int[] ln_rede_index = io_transaction_manager.io_datastore.RedeIndexGet();

        int ln_rede = 0;

        while (!lb_chip && ln_rede < ln_rede_index.length) {
            // The index used is ln_rede_index[ln_rede].
            lb_chip = lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.is_rede.equals(io_transaction_manager.TransactionGet().is_rede) && (lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.ib_entrada_chip != null && lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_configuracao.ib_entrada_chip);

            ln_rede++;
        }

        return lb_chip;
    }

    public final void DadoColetar(String as_message) {
        // Builds an automation message that carries a success return code and the given text.
        DalbeTorClientToAutomation lo_automation_send = new DalbeTorClientToAutomation("");
        lo_automation_send.automacao_coleta_retorno = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
        lo_automation_send.automacao_coleta_mensagem = as_message;

        try {
            // Sends the message and then checks the commercial application's answer against
            // automacao_coleta_sequencial as read after Send. Any failure opens the error window
            // and clears the processing window; nothing is rethrown.
            io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, 0, true, null);

            io_transaction_manager.io_client_to_server.io_client_automation_interaction.RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);

        } catch (Exception ex) {
            io_transaction_manager.io_client.new V$PagueClientWindowException(ex);

            io_transaction_manager.io_wn_processar.TodosComponentesRemover();
        }
    }

    /**
     * Only prompts whose first group entry equals this code are asked as currency-choice
     * questions.
     */
    private final VeSInteger CODIGO_GRUPO_DCC = new VeSInteger(686767L);

    protected final void PinPadInformacaoMoedaConsultarColetar() {
        // Each prompt with no group, or whose first group is not CODIGO_GRUPO_DCC, is skipped. The
        // loop stops early once io_problem is set by a cancel. Example: groups {CODIGO_GRUPO_DCC},
        // null, {other} collect only the first prompt.
        if (ParametersGet().io_transacao_informacao_confirmacao_positiva != null) {

            DalbeTorConfirmacaoPositiva[] lo_pinpad_pergunta = ParametersGet().io_transacao_informacao_confirmacao_positiva;

            int ln_1 = 0;

            VBI.Trace("Vai fazer " + lo_pinpad_pergunta.length + " perguntas");

            while (ln_1 < lo_pinpad_pergunta.length && ParametersGet().io_problem == null) {
                if (lo_pinpad_pergunta[ln_1].in_grupo == null || lo_pinpad_pergunta[ln_1].in_grupo[0].compareTo(CODIGO_GRUPO_DCC) != 0) {
                    ln_1++;
                    continue;
                }
                try {
                    VBI.Trace("Vai fazer a pergunta..");

                    // Cleared before each question because every waiting loop of the previous
                    // question ended by setting it.
                    ib_terminou_transacao = false;
                    InformacaoMoedaColetar(lo_pinpad_pergunta[ln_1]);

                } catch (Exception ex) {
                    ex.printStackTrace();

                    VBI.Trace("Operador cancelou..");

                } finally {
                    VBI.Trace("Vai para a próxima pergunta..");
                    ln_1++;
                }
            }

            // Cleared so the same prompts are not asked again on a later call; the PIN-Pad then
            // shows a processing text, and a failure there is only traced.
            ParametersGet().io_transacao_informacao_confirmacao_positiva = null;

            try {
                io_transaction_manager.io_client.PinpadGet().PP_DisplayEx("Processando ...");
            } catch (Exception ex) {
                VBI.Trace(ex.getMessage());
            }
        }
    }

    /**
     * A one-element final array, so the anonymous Runnables can write the key seen on the PIN-Pad
     * or chosen by the operator; 0xff marks that no key was recorded.
     */
    final byte[] ih_pinpad_tecla_pressionada = new byte[]{(byte) 0xff};

    /**
     * Set by each waiting thread when it ends; TimerStart and PinPadKeyPressWait stop as soon as
     * it is true.
     */
    boolean ib_terminou_transacao = false;

    /**
     * Runs one currency-choice prompt. Without a usable PIN-Pad the operator answers through a
     * window; otherwise the cardholder answers by key. The key that results picks currency and
     * value from the option list. Any problem recorded meanwhile is rethrown, and the method
     * returns null in every case.
     */
    private final VBIThread InformacaoMoedaColetar(final DalbeTorConfirmacaoPositiva ao_coleta) throws VeSWindowProgress.VeSWindowProgressException, Exception {
        ih_pinpad_tecla_pressionada[0] = (byte) 0xff;

        // Cleared so a problem from the previous prompt does not end this one at once.
        ParametersGet().io_problem = null;

        final VeSWindowProgress lo_window;

        final DalbeTorPinpad lo_compartilhada = io_transaction_manager.io_client.PinpadGet();

        VBIWindowMessage lo_message;

        String[] ls_opcao_selecionada = null;

        lo_window = new VeSWindowProgress(ParametersGet().is_tipo, null, "Coletando informações", false, true);

        lo_message = VBIWindowMessage.CreateWindowMessage(ParametersGet().is_tipo, ParametersGet().is_resposta_mensagem, 1, VBIWindowMessage.OK_OPTIONS, null);

        // The ';' list gives currency and value for the first answer key in slots 0 and 1, and for
        // the second in slots 2 and 3. Example: "1;10.00;2;2.50" fills all four. A list of one or
        // three entries throws ArrayIndexOutOfBoundsException.
        if (ao_coleta.is_pergunta_lista != null) {
            String[] ls_lista = ao_coleta.is_pergunta_lista.split(";");
            ls_opcao_selecionada = new String[4];

            if (ls_lista.length == 2) {
                ls_opcao_selecionada[0] = ls_lista[0];
                ls_opcao_selecionada[1] = ls_lista[1];
            } else {
                ls_opcao_selecionada[0] = ls_lista[0];
                ls_opcao_selecionada[1] = ls_lista[1];
                ls_opcao_selecionada[2] = ls_lista[2];
                ls_opcao_selecionada[3] = ls_lista[3];
            }
        }

        // Janela de mensagem exibida ao operador durante a coleta
        final VBIWindowMessage lo_message_frm = lo_message;

        final VBIThread lo_thd_message
                = new VBIThread(
                        "MessageOperator",
                        false,
                        false,
                        true,
                        false,
                        new Runnable() {
                    @Override
                    public void run() {
                        lo_message_frm.setVisible(true);
                    }
                }
                );

        final VeSWindowProgress lo_window_frm = lo_window;

        // Operator path: no PIN-Pad, a disconnected PIN-Pad, no card part, or typed entry.
        if (lo_compartilhada == null || (!lo_compartilhada.Connected()) || ParametersGet().TransacaoCartaoGet() == null || "Digitado".equals(ParametersGet().TransacaoCartaoGet().is_entrada)) {
            try {
                // Shows the message window, counts 5 ticks, closes it, and then lets the operator
                // answer through OperatorKeyPressWait.
                lo_window.ThreadExecute(
                        new Runnable() {
                    @Override
                    public void run() {
                        try {
                            lo_thd_message.Start();

                            TimerStart(lo_window_frm, 5, null);

                            lo_message_frm.Dispose();

                            OperatorKeyPressWait(lo_window_frm, ao_coleta, ao_coleta.ih_resposta);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });

            } catch (VeSWindowProgress.VeSWindowProgressException ex) {
                ex.printStackTrace();
            }

        } else {
            try {
                // This thread blocks on PIN-Pad keys and cancels the progress window when the wait
                // ends.
                final VBIThread lo_thr_pinpad_keypress
                        = new VBIThread(
                                "PinPadKeyPress",
                                false,
                                false,
                                true,
                                false,
                                new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    PinPadKeyPressWait(lo_compartilhada, ao_coleta.ih_resposta);

                                    lo_window_frm.Cancel();

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                        );

                lo_window.ThreadExecute(
                        new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The question is shown on the PIN-Pad before the 5-tick message
                            // pause.
                            if (ao_coleta.is_pergunta != null) {
                                lo_compartilhada.PP_DisplayEx(ao_coleta.is_pergunta);
                            }

                            lo_thd_message.Start();

                            TimerStart(lo_window_frm, 5, null);

                            // Keys are awaited only when the prompt has answers and asks for
                            // PIN-Pad collection; otherwise only the pause runs.
                            if (ao_coleta.ih_resposta != null
                                    && ao_coleta.ib_pinpad_coletar != null
                                    && ao_coleta.ib_pinpad_coletar) {
                                lo_thr_pinpad_keypress.Start();

                                // The wait length comes from the prompt, with 1 tick when none is
                                // given.
                                int ln_time = (ao_coleta.in_timeout_mensagem != null) ? ao_coleta.in_timeout_mensagem.intValue() : 1;
                                TimerStart(lo_window_frm, ln_time, ao_coleta.ih_resposta);

                                // With no key by the timeout, the key becomes 27 instead of the
                                // 0xff marker; the trace says the transaction goes on in reais.
                                if (ih_pinpad_tecla_pressionada[0] == (byte) 0xff) {
                                    VBI.Trace("Vai prosseguir em reais..");

                                    ih_pinpad_tecla_pressionada[0] = 27;
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        } finally {
                            // Runs even on error: it aborts the pending PIN-Pad read and sets
                            // ib_terminou_transacao, which also stops the key thread's loop.
                            lo_compartilhada.PP_Abort();

                            VBI.Trace("Cancelou a operação com o PIN-Pad..");

                            lo_message_frm.Dispose();

                            VBI.Trace("Fechou a janela de mensagem");

                            ib_terminou_transacao = true;

                        }
                    }
                }
                );

            } catch (VeSWindowProgress.VeSWindowProgressException ex) {
                ex.printStackTrace();
            }
        }

        // A cancel recorded by the key-wait threads reaches the caller here, before any currency
        // change.
        if (ParametersGet().io_problem != null) {
            throw (Exception) ParametersGet().io_problem;

        } else if (ls_opcao_selecionada != null) {
            boolean lb_realizou_conversao = false;

            // Matching the first answer key takes slots 0 and 1, and the second takes slots 2 and
            // 3. In both cases the old value is kept in in_valor_original before in_valor is
            // replaced.
            if (ih_pinpad_tecla_pressionada[0] == ao_coleta.ih_resposta[0]) {
                lb_realizou_conversao = true;
                ParametersGet().in_valor_original = ParametersGet().in_valor;
                ParametersGet().in_moeda = new VeSInteger(ls_opcao_selecionada[0]);
                ParametersGet().in_valor = new VeSDecimal(VeSNumber.parseDecimal(ls_opcao_selecionada[1]));

                VBI.Trace("O portador do cartao alterou a moeda da transacao para: " + ParametersGet().in_moeda + " o novo valor e: " + ParametersGet().in_valor);

            } else if (ao_coleta.ih_resposta.length > 1 && ih_pinpad_tecla_pressionada[0] == ao_coleta.ih_resposta[1]) {
                lb_realizou_conversao = true;
                ParametersGet().in_valor_original = ParametersGet().in_valor;
                ParametersGet().in_moeda = new VeSInteger(ls_opcao_selecionada[2]);
                ParametersGet().in_valor = new VeSDecimal(VeSNumber.parseDecimal(ls_opcao_selecionada[3]));

                VBI.Trace("O portador do cartao alterou a moeda da transacao para: " + ParametersGet().in_moeda + " o novo valor e: " + ParametersGet().in_valor);
            }

            // The prompt legend is stored only when a conversion happened.
            if (lb_realizou_conversao && ao_coleta.is_campo_legenda != null) {
                ParametersGet().is_transacao_informacao = ao_coleta.is_campo_legenda;

                VBI.Trace("Guarda as informações pra enviar do BIT");
            }
        }

        return null;
    }

    /**
     * Polls without sleeping, ticking once each time VBIPeriod(0,0,1,0) has passed since the last
     * tick. It stops at zero, when the recorded key is found in ah_resposta, when a problem is
     * set, or when the finished flag is set. Example: 5 ticks down immediately to 4 and shows [4]
     * to [0], ending four periods later.
     */
    private final void TimerStart(VeSWindowProgress ao_window, int an_timeout_mensagem, byte[] ah_resposta) {
        VBIDatetime ld_counter = null;
        int ln_time = an_timeout_mensagem;

        while (ln_time > 0 && (ah_resposta == null || VeSUtil.ArrayIndexOf(ah_resposta, ih_pinpad_tecla_pressionada) < 0) && ParametersGet().io_problem == null && !ib_terminou_transacao) {
            if (ld_counter == null || ld_counter.Add(new VBIPeriod(0L, 0L, 1L, 0L)).Before(new VBIDatetime())) {
                ld_counter = new VBIDatetime();

                if (ao_window != null) {
                    ao_window.ProgressMessageSet(" [" + (--ln_time) + "]" + "Aguardando.. ");
                }

                VBI.Trace(" [" + ln_time + "]");
            }
        }
    }

    private final VBIThread OperatorKeyPressWait(
            VeSWindowProgress ao_window,
            DalbeTorConfirmacaoPositiva ao_coleta,
            byte[] ah_key)
            throws VeSWindowProgress.VeSWindowProgressException, Exception {
        // Carriage returns become line breaks for the message window.
        String ls_mensagem = ao_coleta.is_pergunta.replace("\r", "\n");

        final VeSTextField lo_input = new VeSTextField("");

        // A text field is attached only when the prompt expects a typed answer from a list.
        final VBIWindowMessage lo_window_message = VBIWindowMessage.CreateWindowMessage("Solicita troca de moeda.", ls_mensagem, 0, VBIWindowMessage.OK_OPTIONS, ao_coleta.ib_mensagem_lista_resposta ? lo_input : null);

        final VeSWindowProgress lo_window = new VeSWindowProgress(ParametersGet().is_tipo, null, "Coletando informações", false, true);

        final VBIThread lo_thr_message = new VBIThread(
                "Solicita troca de moeda.",
                false,
                false,
                true,
                false,
                new Runnable() {
            @Override
            public void run() {
                boolean lb_operacao_cancelada = false;
                do {
                    lo_input.setText("");

                    lo_window_message.setVisible(true);

                    if (lo_window_message.ChoiceGet() == VBIWindowMessage.CANCEL_OPTION) {
                        // TransacaoFluxoFinalizar(true, false) asks the operator without closing
                        // the flow; a confirmed cancel ends the loop.
                        if (lb_operacao_cancelada = TransacaoFluxoFinalizar(true, false)) {

                        }
                    }

                    if (lo_window_message.ChoiceGet() == VBIWindowMessage.CANCEL_OPTION) {

                    } else {
                        // This branch runs only when Cancel was not chosen, so the first operand
                        // is false and the text alone decides: "1" gives 13, "2" gives 27, and
                        // anything else gives 0xff.
                        ih_pinpad_tecla_pressionada[0] = (lo_input != null && (lo_window_message == null || lo_window_message.ChoiceGet() == VBIWindowMessage.CANCEL_OPTION) || "1".equals(lo_input.getText())) ? (byte) 13 : "2".equals(lo_input.getText()) ? (byte) 27 : (byte) 0xff;
                    }

                    VBI.Trace(lo_window_message.ChoiceGet() + "");

                } while (lo_window_message.ChoiceGet() != VBIWindowMessage.NULL_OPTION
                        && !lo_input.getText().equals("1")
                        && !lo_input.getText().equals("2")
                        && !lb_operacao_cancelada);

                VBI.Trace("Running?? " + lo_window.Running());

                lo_window.Cancel();

                VBI.Trace("Running?? " + lo_window.Running());

                // A confirmed cancel sets "078", records the client-cancel problem for the caller
                // to rethrow, and undoes the transaction before the outer window is cancelled.
                if (lo_window_message.ChoiceGet() == VBIWindowMessage.CANCEL_OPTION) {
                    ParametersGet().is_resposta = "078";
                    ParametersGet().io_problem = new VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByClientException("Operação cancelada");
                    TransacaoDesfazer();
                }

                ao_window.Cancel();

                ib_terminou_transacao = true;
            }
        }
        );

        try {
            lo_window.ThreadExecute(
                    new Runnable() {
                @Override
                public void run() {
                    try {
                        lo_thr_message.Start();

                        // The operator gets 30 ticks; TimerStart ends sooner when a valid key is
                        // recorded or the thread sets the finished flag.
                        TimerStart(lo_window, 30, ao_coleta.ih_resposta);

                        lo_window_message.Dispose();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

        } catch (VeSWindowProgress.VeSWindowProgressException ex) {
            ex.printStackTrace();
        }

        return null;
    }


    protected boolean TransacaoFluxoFinalizar() {
        // Asks the operator and closes the flow if the cancel is confirmed.
        return TransacaoFluxoFinalizar(true, true);
    }

    protected final boolean TransacaoFluxoFinalizar(boolean ab_questionar) {
        return TransacaoFluxoFinalizar(ab_questionar, true);
    }

    /**
     * Without the question it returns ab_finalizar and closes the flow when that is true. With the
     * question it returns the operator's cancel status and closes only when both are true, so
     * (true, false) only asks.
     */
    protected final boolean TransacaoFluxoFinalizar(boolean ab_questionar, boolean ab_finalizar) {
        boolean lb_finalizar_transacao = ab_finalizar;

        if (ab_questionar) {
            DalbeTorWindowTransacaoProcessar.ActionAskCancel lo_action_cancel = (DalbeTorWindowTransacaoProcessar.ActionAskCancel) getActionMap().get(DalbeTorWindowTransacaoProcessar.COMMAND_ASK_CANCEL);

            lo_action_cancel.actionPerformed(null);

            lb_finalizar_transacao = lo_action_cancel.StatusCanceladoGet();
        }

        if (lb_finalizar_transacao && ab_finalizar) {
            TransacaoFluxoColetaFinalizar();
        }

        return lb_finalizar_transacao;
    }

    protected final void TransacaoFluxoColetaFinalizar() {
        if (ParametersGet() != null) {
            // Approval is recomputed from the current response before the processing window is
            // emptied and told to abort and close.
            ib_transacao_aprovada = DalbeTorUtil.TRANSACAO_RESPOSTA_OK_GRUPO.contains(ParametersGet().is_resposta);
        }

        if (io_transaction_manager.io_wn_processar != null) {
            io_transaction_manager.io_wn_processar.TodosComponentesRemover();
            DalbeTorWindowTransacaoProcessar.ComponentSendCommandToItsWindow(this, DalbeTorWindowTransacaoProcessar.COMMAND_ABORT_AND_CLOSE_WINDOW);
        }
    }

    private final VBIThread PinPadKeyPressWait(DalbeTorPinpad ao_pinpad, byte[] ah_key) throws VeSWindowProgress.VeSWindowProgressException, Exception {

        // Reads PIN-Pad keys until one is found in ah_key, the PIN-Pad disconnects, a problem is
        // recorded, or the finished flag is set.
        while (ParametersGet() != null && VeSUtil.ArrayIndexOf(ah_key, ih_pinpad_tecla_pressionada) < 0 && ao_pinpad.Connected() && ParametersGet().io_problem == null && !ib_terminou_transacao) {

            try {
                ih_pinpad_tecla_pressionada[0] = ao_pinpad.PP_GetKeyPress();

                VBI.Trace(VeSUtil.ByteToHexa(ih_pinpad_tecla_pressionada));

                // Key 27 outside the expected keys asks the operator; a confirmed cancel sets
                // "078" and the client-cancel problem, which ends this loop and the currency
                // prompts.
                if (ih_pinpad_tecla_pressionada[0] == 27 && VeSUtil.ArrayIndexOf(ah_key, new byte[]{27}) < 0) {
                    if (TransacaoFluxoFinalizar(true, false)) {
                        ib_terminou_transacao = true;

                        ParametersGet().is_resposta = "078";
                        ParametersGet().io_problem = new VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByClientException("Operação cancelada pelo Cliente");
                    }
                }
            } catch (Exception ex) {

                VBI.Trace("PP_GetKeyPress cancelado " + ex.getMessage());

                // Communication errors, client cancels, or an already recorded problem stop the
                // loop; other read errors retry the key read.
                if (ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCommunicationErrorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByClientException || ParametersGet().io_problem != null) {
                    ib_terminou_transacao = true;

                    break;
                }
            }
        }

        return null;
    }

    /**
     * Desfaz a transação em andamento, limpando os comprovantes e marcando a resposta como cancelada...
     */
    protected final void TransacaoDesfazer() {
        VBI.Trace("TransacaoDesfazer 1");

        try {
            DalbeTorTransacao lo_transaction_transacao = ParametersGet();

            // Receipts are cleared so no voucher of the undone transaction stays in the
            // parameters.
            lo_transaction_transacao.is_comprovante_resumido = null;
            lo_transaction_transacao.is_comprovante_primeira_via = null;
            lo_transaction_transacao.is_comprovante_segunda_via = null;

            // On leg 1 the sequence is set to ONE before the response is marked "078" and the
            // transaction is finalized; failures are only printed.
            if (ParametersGet().in_perna != null && VeSInteger.ONE.compareTo(ParametersGet().in_perna) == 0) {
                ParametersGet().in_sequencia = VeSInteger.ONE;
            }

            ParametersGet().is_resposta = "078";

            io_transaction_manager.TransacaoFinalizar(true);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        VBI.Trace("TransacaoDesfazer 2");
    }
}
