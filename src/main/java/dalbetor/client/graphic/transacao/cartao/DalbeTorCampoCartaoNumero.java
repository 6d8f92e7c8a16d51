/*
 * Collects and checks the card number of a transaction from a shared pinpad reader (chip, magnetic
 * stripe, contactless), from text typed into this Swing field, or through the automation
 * request-and-reply channel when the field is hidden. PreConsistenciaFazer decides whether
 * collection happens at all and, when the field is not visible, runs DadoColetar's loop directly;
 * otherwise gaining focus triggers AcaoVerificar and CartaoLer, and DadoConsistir processes what
 * was typed. Results are written to the transaction's card record in both string and byte form, to
 * the pinpad object and to the datastore's network, parameter and bit index filters. For
 * cancellation transactions the code also looks up the original transaction in the log and turns
 * its result codes into messages, retries or closing the window. The flags ib_cartao_ler and
 * ib_opcao_continuar carry state between the key and focus listeners, the operator dialogs and
 * validation.
 */
package dalbetor.client.graphic.transacao.cartao;

import java.awt.event.FocusAdapter;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;

import javax.swing.SwingUtilities;

import lib.VBIMain;
import lib.VeSUtil;
import lib.device.pinpad.VeSPinpadCompartilhado;
import lib.type.VeSDecimal;
import lib.type.VeSException;
import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.graphic.DalbeTorCampoBaseTextoGenerico;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.DalbeTorNoFocusChangeSign;
import dalbetor.client.graphic.transacao.DalbeTorWindowProcessar;
import dalbetor.client.graphic.transacao.DalbeTorWindowTransacaoProcessar;
import dalbetor.client.lib.graphic.window.VBIWindowMessage;
import dalbetor.common.DalbeTorUtil;
import dalbetor.common.type.VeSMessage;
import dalbetor.common.type.DalbeTorMessageOld;
import dalbetor.exception.DalbeTorClientException;
import dalbetor.exception.DalbeTorException;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorTransacao;

/**
 * Card-number text field; every method reaches the current transaction, datastore, client, pinpad
 * and automation link through the inherited io_transaction_manager.
 */
public class DalbeTorCampoCartaoNumero extends DalbeTorCampoBaseTextoGenerico
{
    /**
     * Width handed to the base field by the no-argument constructor.
     */
    protected static final int WIDTH_DEFAULT = 160;
    private static final String NAME_DEFAULT = "Número do cartão";
    /**
     * True when the next CartaoLer call should read from the pinpad; a typing key or the typing
     * choice in OperacaoPerguntar sets it false, which is what makes DadoConsistir treat the field
     * text as a typed number.
     */
    protected boolean ib_cartao_ler = true;
    /**
     * Set when the operator or automation picks the Continue option during a cancellation;
     * DadoConsistir and DadoColetar branch on it, and it is reset whenever that option is
     * rejected.
     */
    protected boolean ib_opcao_continuar = false;
    /**
     * Counts log-lookup retries in TransacaoLogConsultar; it is only ever incremented, so the card
     * re-read for result code 13 happens at most once per field instance.
     */
    private int in_log_consultar = 0;
    /**
     * Card entry types allowed by the datastore, filled by PreConsistenciaFazer; AcaoVerificar,
     * DadoColetar and PP_GetCard call contains on it with no null check, so it must be filled
     * before focus or collection.
     */
    protected java.util.Set io_st_cartao_entrada;
    /**
     * Card number bytes saved from the transaction before collection clears them, so DadoConsistir
     * can compare the newly read card against it during cancellation.
     */
    private String is_numero_cartao_consistir;
    /**
     * OperacaoPerguntar compares dialog answers to these objects with ==, so the answer must be
     * the same instance that was offered.
     */
    protected final static Object OPCAO_DIGITAR = "Digitar";
    protected final static Object OPCAO_CONTINUAR = "Continuar";
    private final static String MENSAGEM_TRANSACAO_CANCELADA = "Transação cancelada";
    /**
     * Built once at class load so the option name in the text always matches OPCAO_CONTINUAR.
     */
    private final static String MENSAGEM_OPCAO_INVALIDA = new StringBuilder("Opção <").append(OPCAO_CONTINUAR).append("> habilitada somenta para cancelamento de conta.").toString();
    /**
     * Text sent to the pinpad display while a typed number is processed, formatted through
     * VeSString.Align to width 32.
     */
    private final static String MENSAGEM_PINPAD_PROCESSAMENTO = VeSString.Align("Processando ...", 32, 2, " ");
    private final static String MENSAGEM_FALHA_COLETA = "Falha na coleta do campo Número do cartão";
    private final static String MENSAGEM_LOG_DADOS_INVALIDOS = "DADOS INVALIDOS";
    private final static String MENSAGEM_LOG_TRANSACAO_JA_CANCELADA = "TRANSACAO JA CANCELADA";
    private final static String MENSAGEM_LOG_FORA_PRAZO_PERMITIDO = "FORA DO PRAZO PERMITIDO";
    private final static String MENSAGEM_LOG_OPERACAO_NAO_PERMITIDA = "OPERAÇÃO NÃO PERMITIDA";
    private final static String MENSAGEM_LOG_ENCONTRADO_VARIAS_TRANSACOES = "Encontrado mais de uma transação para cancelamento,\nTente novamente";
    
    
    
    /**
     * Defaults to a field holding 11 to 19 characters of card number.
     */
    public DalbeTorCampoCartaoNumero() {
        this(WIDTH_DEFAULT, 11, 19);
    }
    
    /**
     * Registers the listeners that drive reading: gaining focus starts a device read, and keys
     * decide between reading and typing.
     */
    public DalbeTorCampoCartaoNumero(int an_width, int an_min_columns, int an_max_columns) {
        super(an_width, an_min_columns, an_max_columns, 0, 0, NAME_DEFAULT);
        addFocusListener(new FocusAdapter()  {
            
            // Each time focus arrives the previous text is wiped and a fresh read is attempted, so
            // a stale number never stays in the field.
            public void focusGained(java.awt.event.FocusEvent ao_evento) {
                setText(null);
                AcaoVerificar();
            }
        }
        );
        addKeyListener(new KeyAdapter() {
            
            // Any key other than Shift, Delete or Backspace means the operator is typing, so
            // pinpad reading is switched off for this entry.
            public void keyPressed(KeyEvent ao_event) {
                switch (ao_event.getKeyCode()) {
                    case KeyEvent.VK_SHIFT:
                    case KeyEvent.VK_DELETE:
                    case KeyEvent.VK_BACK_SPACE:
                        break;
                    default:
                        ib_cartao_ler = false;
                        int ln_position = 0;
                        // Keeps the caret at the end of the trimmed text; for example, text "4111
                        // " with the caret at 2 moves it to 4, so new digits are appended.
                        if ((ln_position = getText().trim().length()) != getCaretPosition()) {
                            setCaretPosition(ln_position);
                        }
                }
            }
            
            // VK_ESCAPE equals the ESC character code, so pressing Escape opens the
            // cancel/read/type dialog instead of editing the text.
            public void keyTyped(KeyEvent ao_event) {
                switch (ao_event.getKeyChar()) {
                    case KeyEvent.VK_ESCAPE:
                        OperacaoPerguntar();
                        // Consuming the event keeps the ESC character out of the field text.
                        ao_event.consume();
                        break;
                    default:
                }
            }
        }
        );
    }
    
    /**
     * Stores the number in both forms the rest of the code reads: the string and its bytes in the
     * platform default charset; null clears both.
     */
    protected void DadoSet(String as_dado) {
        io_transaction_manager.TransactionGet().TransacaoCartaoGet().ih_cartao_numero = as_dado == null ? null : as_dado.getBytes();
        io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero = as_dado;
    }
    
    /**
     * Rewrites the stored string through DadoSet, which refreshes the byte form from the current
     * string value.
     */
    public final void DadoGravar() throws DalbeTorProcessamentoException {
        DadoSet(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero);
    }
    
    /**
     * Decides whether this field collects a number and prepares state for it; when the field is
     * hidden the whole collection runs here through DadoColetar.
     */
    public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
        super.PreConsistenciaFazer();
        // A number already present on the transaction is treated as fixed, so device reading is
        // only enabled when none exists.
        ib_cartao_ler = FixedValueGet() == null;
        boolean lb_colectar = false;
        // For cancellations, collection happens when the transaction has a problem set, already
        // holds number bytes, or its original entry was by barcode; for other types the datastore
        // decides. The assignment inside the condition keeps the answer in lb_colectar.
        if (lb_colectar = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction_manager.TransactionGet().is_tipo) ? io_transaction_manager.TransactionGet().io_problem != null ||  io_transaction_manager.TransactionGet().TransacaoCartaoGet() != null && io_transaction_manager.TransactionGet().TransacaoCartaoGet().ih_cartao_numero != null || io_transaction_manager.TransactionGet().TransacaoCartaoGet() != null && "Código de Barras".equals(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada_original) : io_transaction_manager.io_datastore.CartaoNumeroColetaVerificar()) {
            // Saves the current bytes as a string and then clears them, so a later read starts
            // empty while DadoConsistir can still compare against the old card.
            is_numero_cartao_consistir = io_transaction_manager.TransactionGet().TransacaoCartaoGet().ih_cartao_numero != null ? new String(io_transaction_manager.TransactionGet().TransacaoCartaoGet().ih_cartao_numero) : null;
            io_transaction_manager.TransactionGet().TransacaoCartaoGet().ih_cartao_numero = null;
            // Entry types must be loaded here, before focus or DadoColetar use them.
            io_st_cartao_entrada = io_transaction_manager.DatastoreGet().CartaoEntradaTipoDisponivel();
            // lb_colectar is always true in this branch, so visibility follows
            // DalbeTorClient.VISIBLE alone.
            setVisible(DalbeTorClient.VISIBLE && lb_colectar);
            // Clears a PIN-mandatory status left on the pinpad by an earlier typed card.
            PinpadStatusSenhaLimpar();
            // In lot processing the existing number is shown as is and focus moves on without
            // reading a card.
            if (TransacaoLoteVerificar()) {
                setValue(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero);
                transferFocus();
            } else {
                // Payment-type transactions first narrow the parameter indexes to entries usable
                // for that payment.
                if (TransacaoContaVerificar()) {
                    TransacaoTipoContaParametroFiltrar();
                }
                // A hidden field cannot receive focus, so collection is started here instead of
                // through the focus listener.
                if (!isVisible()) {
                    DadoColetar();
                }
            }
        } else {
            // No collection: hide the field and still apply the product bit filter so later steps
            // see filtered bits.
            setVisible(false);
            io_transaction_manager.io_datastore.TransacaoProdutoBitsFiltrar(false);
            // Cancelling an account payment restricts indexes to the original network and product
            // even without a card.
            if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction_manager.TransactionGet().is_tipo) && DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction_manager.io_datastore.TransacaoGet().is_tipo_original)) {
                CancelamentoContaFiltrar();
            }
        }
    }
    
    /**
     * Validates the number after entry: handles the Continue option, processes typed text, then
     * for cancellations checks the card against the saved one or consults the transaction log.
     */
    public void DadoConsistir() throws DalbeTorNoFocusChangeSign, DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
        try {
            // Continue is accepted only when cancelling an account payment; otherwise, for a
            // non-account original, the flag is cleared and an error is raised, which the catch
            // below shows.
            if (ib_opcao_continuar) {
                if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction_manager.TransactionGet().is_tipo) && DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction_manager.io_datastore.TransacaoGet().is_tipo_original)) {
                    CancelamentoContaFiltrar();
                    setEnabled(false);
                    setEditable(false);
                } else if (!DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction_manager.io_datastore.TransacaoGet().is_tipo_original)) {
                    ib_opcao_continuar = false;
                    throw new DalbeTorProcessamentoException(MENSAGEM_OPCAO_INVALIDA);
                }
            }
            // Typed text is processed only when the operator typed (ib_cartao_ler false) and the
            // field is not blank.
            if (!ib_cartao_ler && !getTextTrim().isEmpty()) {
                CartaoDigitadoDadosColetar(getTextTrim());
                CartaoNumeroColetadoSet(getTextTrim());
                io_transaction_manager.io_datastore.CartaoNumeroFiltrar(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero);
                MensagemPinpadApresentar(MENSAGEM_PINPAD_PROCESSAMENTO);
                // Restores device reading for the next entry.
                ib_cartao_ler = true;
            }
        } catch (Exception ex) {
            ExcecaoApresentar(null, ex);
            if ("Circuito Integrado".equals(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada)) {
                CartaoRemover();
            }
            OperacaoPerguntar();
            throw new DalbeTorNoFocusChangeSign();
        }
        // Cancellation check runs after the number is in place, outside the try, so its exceptions
        // propagate to the caller.
        if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction_manager.TransactionGet().is_tipo)) {
            // With no problem recorded and without the single acquirer tested by UniqueAcquirer,
            // the new card must match the saved one; otherwise the problem is cleared and the log
            // lookup decides.
            if (io_transaction_manager.TransactionGet().io_problem == null && !io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO)) {
                // Builds the first six digits through VeSInteger followed by the last four digits
                // and compares the result with the saved value; the number must have at least six
                // characters or substring throws.
                if (!(new VeSInteger(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero.substring(0, 6)) + io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero.substring(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero.length() - 4)).equals(is_numero_cartao_consistir)) {
                    TransacaoLogExcecaoApresentar(MENSAGEM_LOG_DADOS_INVALIDOS, 16);
                } else {
                    if (DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(io_transaction_manager.TransactionGet().is_rede)) {
                        io_transaction_manager.io_datastore.TransacaoProdutoBitsFiltrar(false);
                    }
                    // On a match the cancellation bit filter is applied to the current
                    // transaction.
                    io_transaction_manager.io_datastore.TransacaoCancelamentoFiltrarBits(io_transaction_manager.TransactionGet());
                }
            } else {
                io_transaction_manager.TransactionGet().io_problem = null;
                TransacaoLogConsultar();
            }
        }
    }
    
    /**
     * Resets the pinpad's PIN-request status; CartaoDigitadoDadosColetar may set it to mandatory
     * for certain typed numbers.
     */
    private final void PinpadStatusSenhaLimpar() {
        if (io_transaction_manager.io_client.PinpadGet() != null) {
            io_transaction_manager.io_client.PinpadGet().in_cartao_status_pedir_senha = null;
        }
    }
    
    /**
     * True for the account, booklet and card payment transaction types.
     */
    private final boolean TransacaoContaVerificar() {
        if (DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction_manager.TransactionGet().is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR.equals(io_transaction_manager.TransactionGet().is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR.equals(io_transaction_manager.TransactionGet().is_tipo)) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * True only in lot processing when the transaction already carries a card number.
     */
    private final boolean TransacaoLoteVerificar() {
        if (DalbeTorUtil.TRANSACAO_TIPO_LOTE_PROCESSAR.equals(ParametersGet().is_tipo_original) && io_transaction_manager.TransactionGet().TransacaoCartaoGet() != null && io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts a device read when focus arrives; with no pinpad, closes the window if neither typing
     * nor barcode entry is allowed.
     */
    protected void AcaoVerificar() {
        UltimaAcaoLimpar();
        try {
            if (io_transaction_manager.io_datastore.PinpadInstaladoVerificar() && io_transaction_manager.io_client.PinpadGet() != null) {
                // Reading is attempted only when chip, magnetic or contactless entry is allowed;
                // the '#' mask and cleared text prepare the field for the incoming number.
                if (io_st_cartao_entrada.contains("Circuito Integrado") || io_st_cartao_entrada.contains("Magnético") || io_st_cartao_entrada.contains("Contactless")) {
                    MascaraSetar("#");
                    CartaoNumeroColetadoSet(null);
                    CartaoLer();
                }
            } else if (!io_st_cartao_entrada.contains("Digitado") && !io_st_cartao_entrada.contains("Código de Barras")) {
                ExcecaoApresentar(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73), true), null);
                ColetaEncerrar();
            }
        } catch (DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
            ExcecaoApresentar(MENSAGEM_FALHA_COLETA, ex);
        }
    }

    private final void UltimaAcaoLimpar() {
    }
    
    /**
     * Handles Continue during a cancellation with log lookup: looks up and filters the original,
     * then moves focus on if it was an account payment.
     */
    protected final void AcaoContinuarVerificar() {
        if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction_manager.TransactionGet().is_tipo) && io_transaction_manager.io_datastore.TransacaoConsultaLogVerificar()) {
            try {
                io_transaction_manager.io_datastore.TransacaoConsultaLogFiltrar(true);
                io_transaction_manager.TransactionLogConsult();
                io_transaction_manager.io_datastore.TransacaoProdutoBitsFiltrar(false);
                io_transaction_manager.io_datastore.TransacaoCancelamentoFiltrarBits(io_transaction_manager.TransactionGet());
                ib_opcao_continuar = true;
                // Non-account originals reject Continue; the catch resets the flag, reports and
                // closes the window.
                if (!DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(io_transaction_manager.TransactionGet().is_tipo_original)) {
                    throw new DalbeTorException(MENSAGEM_OPCAO_INVALIDA);
                }
                transferFocus();
            } catch (DalbeTorException ex) {
                ib_opcao_continuar = false;
                ExcecaoApresentar(null, ex);
                ColetaEncerrar();
            }
        }
    }
    
    /**
     * Narrows the datastore's network, parameter and bit indexes to entries matching the
     * transaction's network and product.
     */
    private final void CancelamentoContaFiltrar() throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
        DalbeTorConfiguracaoData lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
        int[][] ln_parametro_index = io_transaction_manager.io_datastore.ParametrosIndexGet();
        int[][] ln_bit_index = io_transaction_manager.io_datastore.BitIndexGet();
        int[] ln_rede_index = io_transaction_manager.io_datastore.RedeIndexGet();
        java.util.ArrayList lo_vt_temp = new java.util.ArrayList();
        // Keeps network indexes whose configured network equals the transaction's network.
        for (int ln_index = 0; ln_index < ln_rede_index.length; ln_index++) {
            if (lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_index]].io_valor_loja_rede.is_rede.equals(io_transaction_manager.TransactionGet().is_rede)) {
                lo_vt_temp.add(ln_rede_index[ln_index]);
            }
        }
        // Each index is replaced only when something matched, so no match leaves the earlier index
        // in force; for example networks [0,1,2] with only 1 matching become [1].
        if (!lo_vt_temp.isEmpty()) {
            io_transaction_manager.io_datastore.RedeIndexSet(lo_vt_temp);
        }
        lo_vt_temp = new java.util.ArrayList();
        // Parameter entries are [configuration, parameter] pairs; they are kept when the product
        // name matches the transaction product ignoring case, and entries with a null product
        // never match.
        for (int ln_index = 0; ln_index < ln_parametro_index.length; ln_index++) {
            if (lo_cfg_data.io_cfg_parametro[ln_parametro_index[ln_index][0]].io_valor_loja_parametro[ln_parametro_index[ln_index][1]].is_produto != null && io_transaction_manager.TransactionGet().is_transacao_produto != null && io_transaction_manager.TransactionGet().is_transacao_produto.equalsIgnoreCase(lo_cfg_data.io_cfg_parametro[ln_parametro_index[ln_index][0]].io_valor_loja_parametro[ln_parametro_index[ln_index][1]].is_produto)) {
                lo_vt_temp.add(ln_parametro_index[ln_index]);
            }
        }
        if (!lo_vt_temp.isEmpty()) {
            io_transaction_manager.io_datastore.ParametroIndexSet(lo_vt_temp);
        }
        lo_vt_temp = new java.util.ArrayList();
        // Same product match for bit entries, using the bits array of each configuration.
        for (int ln_index = 0; ln_index < ln_bit_index.length; ln_index++) {
            if (lo_cfg_data.io_cfg_parametro[ln_bit_index[ln_index][0]].io_valor_loja_bits[ln_bit_index[ln_index][1]].is_produto != null && io_transaction_manager.TransactionGet().is_transacao_produto != null && io_transaction_manager.TransactionGet().is_transacao_produto.equalsIgnoreCase(lo_cfg_data.io_cfg_parametro[ln_bit_index[ln_index][0]].io_valor_loja_bits[ln_bit_index[ln_index][1]].is_produto)) {
                lo_vt_temp.add(ln_bit_index[ln_index]);
            }
        }
        if (!lo_vt_temp.isEmpty()) {
            io_transaction_manager.io_datastore.BitsIndexSet(lo_vt_temp);
        }
    }
    
    /**
     * Shows a collected number masked with '*'; null clears the text.
     */
    private final void CartaoNumeroColetadoSet(String as_cartao_numero) throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
        if (as_cartao_numero != null) {
            // Lot processing always shows the masked number.
            if (TransacaoLoteVerificar()) {
                MascaraSetar("*");
                setText(DalbeTorUtil.CartaoNumeroEditar(as_cartao_numero, io_transaction_manager.io_datastore.CartaoNumeroMascaraGet(), "####################", '*'));
            } else if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO.equals(io_transaction_manager.TransactionGet().is_tipo) && "Atualiza Chip".equals(io_transaction_manager.TransactionGet().is_transacao_produto)) {
                if (!io_st_cartao_entrada.contains(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada)) {
                    ExcecaoApresentar(MENSAGEM_FALHA_COLETA, new DalbeTorClientException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(111), false)));
                }
                MascaraSetar("*");
                setText(DalbeTorUtil.CartaoNumeroEditar(as_cartao_numero, io_transaction_manager.io_datastore.CartaoNumeroMascaraGet(), "####################", '*'));
            } else if (DalbeTorClient.VISIBLE) {
                MascaraSetar("*");
                setText(DalbeTorUtil.CartaoNumeroEditar(as_cartao_numero, io_transaction_manager.io_datastore.CartaoNumeroMascaraGet(), "####################", '*'));
            }
        } else {
            setText(null);
        }
    }
    
    /**
     * Turns typed text into the transaction card data: marks entry as typed, detects barcode-style
     * numbers, strips leading zeros and then runs the base validation.
     */
    private final void CartaoDigitadoDadosColetar(String as_cartao_numero) throws DalbeTorProcessamentoException {
        DalbeTorTransacao.TransacaoCartao lo_transacao_cartao = io_transaction_manager.TransactionGet().TransacaoCartaoGet();
        lo_transacao_cartao.ih_cartao_numero = as_cartao_numero.getBytes();
        lo_transacao_cartao.is_entrada = "Digitado";
        // Numbers of 13 or more digits starting with '0' or '1' (bytes 0x30, 0x31) are checked as
        // barcodes.
        if (lo_transacao_cartao.ih_cartao_numero.length > 12) {
            if (lo_transacao_cartao.ih_cartao_numero[0] == 0x30 || lo_transacao_cartao.ih_cartao_numero[0] == 0x31) {
                // A 13-digit number whose GTIN check digit over the first 12 digits matches the
                // 13th is kept as track 2 and prefixed with 639321; for example a valid
                // "0123456789012" becomes the 19-digit "6393210123456789012".
                if (lo_transacao_cartao.ih_cartao_numero.length == 13 && VeSUtil.DigitoGtinCalcular(new String(lo_transacao_cartao.ih_cartao_numero, 0, 12)).equals(new String(lo_transacao_cartao.ih_cartao_numero, 12, 1))) {
                    lo_transacao_cartao.ih_cartao_trilha2 = lo_transacao_cartao.ih_cartao_numero;
                    lo_transacao_cartao.ih_cartao_numero = new StringBuilder("639321").append(new String(lo_transacao_cartao.ih_cartao_numero)).toString().getBytes();
                }
            } else if (new String(lo_transacao_cartao.ih_cartao_numero, 0, 6).equals("639321") && lo_transacao_cartao.ih_cartao_numero.length == 19 && lo_transacao_cartao.ih_cartao_numero[6] == 0x31) {
                if (io_transaction_manager.io_client.PinpadGet() != null) {
                    io_transaction_manager.io_client.PinpadGet().in_cartao_status_pedir_senha = VeSPinpadCompartilhado.PIN_COLLECT_MANDATORY;
                }
            }
        }
        // Strips leading '0' characters, for example "00412" becomes "412"; an all-zero entry ends
        // as an empty string.
        while (lo_transacao_cartao.ih_cartao_numero.length > 0 && lo_transacao_cartao.ih_cartao_numero[0] == 0x30) {
            lo_transacao_cartao.ih_cartao_numero = new String(lo_transacao_cartao.ih_cartao_numero).substring(1).getBytes();
        }
        // The string form is derived after stripping so string and bytes stay equal.
        lo_transacao_cartao.is_cartao_numero = new String(lo_transacao_cartao.ih_cartao_numero);
        if (io_transaction_manager.io_client.PinpadGet() != null) {
            io_transaction_manager.io_client.PinpadGet().is_cartao_numero = new String(lo_transacao_cartao.ih_cartao_numero);
        }
        try {
            // For the network compared here the field text must have at least 13 characters,
            // raising code 30101 with message 30 and message 6; other networks use the base field
            // validation.
            if (io_transaction_manager.io_datastore.RedeNomeCapturar().equals(DalbeTorUtil.TRANSACAO_REDE_AMEX)) {
                if (getTextTrim().length() < 13) {
                    throw new DalbeTorProcessamentoException(new StringBuilder(String.valueOf(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(30), true))).append("\n").append("\n").append(((VeSMessage)DalbeTorMessageOld.MessageGet(6)).toString(new Object[]{
                    getName(), Integer.toString(13)
                })).toString(), 30101);
                }
            } else {
                super.DadoConsistir();
            }
        } catch (DalbeTorNoFocusChangeSign ex) {
            ex.printStackTrace();
        } finally {
            // Runs on every exit, so device reading is re-enabled whenever a pinpad is installed.
            ib_cartao_ler = io_transaction_manager.io_datastore.PinpadInstaladoVerificar();
        }
    }
    
    /**
     * Starts a pinpad read, allowing contactless only when it is an allowed entry type, the
     * pinpad's contactless status is 0, and the transaction has both value and card type.
     */
    private final void PP_GetCard() throws Exception {
        boolean lb_permite_contactless = io_st_cartao_entrada.contains("Contactless") && io_transaction_manager.io_client.PinpadGet().in_cartao_contactless_situacao == 0;
        // The exception is only built and printed, not thrown, so the read continues without
        // contactless.
        if (lb_permite_contactless && (io_transaction_manager.TransactionGet().in_valor == null || io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_tipo == null)) {
            lb_permite_contactless = false;
            new VSPagueCampoCartaoNumeroException("Contactless não habilitado porque está faltando VALOR ou TIPO DE CARTÃO").printStackTrace();
        }
        io_transaction_manager.io_client.PinpadGet().PP_GetCard(lb_permite_contactless);
    }
    
    /**
     * Reads the card when device reading is on; a filled field moves focus on, an empty one gets
     * focus back later on the Swing event thread.
     */
    protected final void CartaoLer() {
        if (ib_cartao_ler) {
            setFocusable(false);
            try {
                // Card consultation uses the per-AID read; every other transaction uses the
                // standard read.
                if (io_transaction_manager.TransactionGet() != null && DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CARTAO_CONSULTAR.equals(io_transaction_manager.TransactionGet().is_tipo))	{
                    AdministracaoCartaoConsultarProcessar();
                } else {
                    CartaoProcessar();
                }
                if (getText() != null && !getText().trim().isEmpty()) {
                    transferFocus();
                } else {
                    // Focus is requested through invokeLater so it runs after the current event
                    // finishes.
                    SwingUtilities.invokeLater(new Runnable() {
                        
                        public void run() {
                            setFocusable(true);
                            requestFocus();
                        }
                    }
                    );
                }
            } catch (Exception ex) {
                OperacaoPerguntar();
            }
        }
    }
    
    /**
     * Asks the pinpad to release the card; failures are only reported.
     */
    private final void CartaoRemover() {
        try {
            if (io_transaction_manager.io_client.PinpadGet() != null) {
                io_transaction_manager.io_client.PinpadGet().PP_RemoveCard();
            }
        } catch (Exception ex) {
            ExcecaoApresentar(null, ex);
        }
    }
    
    /**
     * Looks up the original transaction for a cancellation and converts log result codes into
     * actions; when lookup is disabled it only turns the log filter off.
     */
    protected final void TransacaoLogConsultar() throws DalbeTorNoFocusChangeSign, DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
        if (io_transaction_manager.io_datastore.TransacaoConsultaLogVerificar()) {
            io_transaction_manager.io_datastore.TransacaoConsultaLogFiltrar(true);
            try {
                // Three nested tries: the inner one handles coded client errors, the middle one
                // wraps any other exception, and the outer one reports and may close the window.
                try {
                    try {
                        io_transaction_manager.TransactionLogConsult();
                        io_transaction_manager.io_datastore.TransacaoProdutoBitsFiltrar(false);
                        io_transaction_manager.io_datastore.TransacaoCancelamentoFiltrarBits(io_transaction_manager.TransactionGet());
                        // When the original cannot be cancelled and parameters are mandatory, the
                        // error is raised only when the client got at least two command-line
                        // arguments.
                        if (!io_transaction_manager.io_datastore.TransacaoOriginalPodeSerCanceladaVerificar(io_transaction_manager.TransactionGet().is_transacao_produto) && io_transaction_manager.DatastoreGet().ParametroObrigatorioVerificar()) {
                            if (DalbeTorClient.ArgumentsGet().length >= 2) {
                                throw new DalbeTorProcessamentoException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(12), false));
                            }
                        } else {
                            // Otherwise the original date must be allowed unless the network is
                            // null or is the excluded network; non-typed cards on the compared
                            // network also get their expiry checked.
                            if (!io_transaction_manager.io_datastore.AdministradoraPermiteDataCancelamento(io_transaction_manager.TransactionGet(), true) && io_transaction_manager.TransactionGet().is_rede != null && !DalbeTorUtil.TRANSACAO_REDE_EXTRACARD.equals(io_transaction_manager.TransactionGet().is_rede)) {
                                throw new DalbeTorProcessamentoException(((VeSMessage)DalbeTorMessageOld.MessageGet(11)).toString(new Object[]{"Data da Transação Original"}));
                            } else if (!"Digitado".equals(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada) && DalbeTorUtil.TRANSACAO_REDE_AMEX.equals(io_transaction_manager.io_datastore.RedeNomeCapturar()) && io_transaction_manager.io_datastore.CartaoValidadeVerificar()) {
                                io_transaction_manager.io_datastore.CartaoValidadeConsistir(io_transaction_manager.io_client.PinpadGet().id_cartao_validade, true);
                            }
                            
                        }
                    } catch (DalbeTorClientException ex_cliente) {
                        switch (ex_cliente.in_code) {
                            // Code 13: with the single acquirer and no earlier retry, the card is
                            // read again, copied into the transaction and DadoConsistir runs once
                            // more.
                            case 13:
                                io_transaction_manager.io_client.new V$PagueClientWindowException(new DalbeTorClientException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(15), false), 13));
                                if (io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO) && in_log_consultar == 0) {
                                    in_log_consultar++;
                                    io_transaction_manager.TransactionGet().io_problem = null;
                                    CartaoNumeroColetadoSet(null);
                                    io_transaction_manager.io_datastore.TransacaoGet().TransacaoCartaoGet().is_cartao_numero = null;
                                    setText("");
                                    if (io_transaction_manager.io_client.PinpadGet() != null) {
                                        try {
                                            PP_GetCard();
                                            if (in_log_consultar > 0) {
                                                io_transaction_manager.io_datastore.TransacaoGet().TransacaoCartaoGet().is_cartao_numero = io_transaction_manager.io_client.PinpadGet().is_cartao_numero;
                                            }
                                        } catch (Exception ex) {
                                            OperacaoPerguntar();
                                            throw new DalbeTorNoFocusChangeSign();
                                        }
                                        if (io_transaction_manager.io_client.PinpadGet().is_cartao_numero != null) {
                                            CartaoNumeroColetadoSet(io_transaction_manager.io_client.PinpadGet().is_cartao_numero);
                                        }
                                        // This recursive call may come back here, but
                                        // in_log_consultar is now nonzero, so the else branch runs
                                        // instead.
                                        DadoConsistir();
                                    } else {
                                        throw new DalbeTorNoFocusChangeSign();
                                    }
                                } else {
                                    // Without a retry, one network just clears the problem and
                                    // filters product bits; certain other single-acquirer networks
                                    // turn the transaction into a credit pre-authorization for the
                                    // original value; all others close.
                                    if (DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(io_transaction_manager.io_datastore.RedeNomeCapturar())) {
                                        io_transaction_manager.TransactionGet().io_problem = null;
                                        io_transaction_manager.io_datastore.TransacaoProdutoBitsFiltrar(true);
                                    } else if ((io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_REDECARD) || io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_USEREDE) || io_transaction_manager.io_datastore.UniqueAcquirer(DalbeTorUtil.TRANSACAO_REDE_GLOBALPAY)) && io_transaction_manager.io_datastore.RedePreAutorizacaoProcessar()) {
                                        io_transaction_manager.TransactionGet().io_problem = null;
                                        io_transaction_manager.TransactionGet().is_rede = io_transaction_manager.io_datastore.RedeNomeCapturar();
                                        io_transaction_manager.TransactionGet().is_rede_versao = io_transaction_manager.io_datastore.RedeVersaoCapturar();
                                        io_transaction_manager.TransactionGet().TransacaoCartaoGet().ib_on_line_original = true;
                                        io_transaction_manager.TransactionGet().is_tipo_original = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR;
                                        io_transaction_manager.TransactionGet().in_preautorizacao_valor = io_transaction_manager.TransactionGet().in_valor_original;
                                        io_transaction_manager.TransactionGet().is_transacao_produto = DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CREDITO;
                                        io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_tipo = DalbeTorUtil.TRANSACAO_CARTAO_TIPO_CREDITO;
                                    } else {
                                        ColetaEncerrar();
                                    }
                                }
                                break;
                            // Codes 14 to 18 each show a fixed message and close the window; code
                            // 17 is reported with code 15.
                            case 14:
                                TransacaoLogExcecaoApresentar(MENSAGEM_LOG_ENCONTRADO_VARIAS_TRANSACOES, 14);
                                break;
                            case 15:
                                TransacaoLogExcecaoApresentar(MENSAGEM_LOG_FORA_PRAZO_PERMITIDO, 15);
                                break;
                            case 16:
                                TransacaoLogExcecaoApresentar(MENSAGEM_LOG_DADOS_INVALIDOS, 16);
                                break;
                            case 17:
                                TransacaoLogExcecaoApresentar(MENSAGEM_LOG_TRANSACAO_JA_CANCELADA, 15);
                                break;
                            case 18:
                                TransacaoLogExcecaoApresentar(MENSAGEM_LOG_OPERACAO_NAO_PERMITIDA, 18);
                                break;
                            // Unknown codes are rethrown and wrapped by the middle catch, so they
                            // reach the outer handler.
                            default:
                                throw ex_cliente;
                        }
                    }
                } catch (Exception ex) {
                    throw new DalbeTorProcessamentoException(ex);
                }
            } catch (DalbeTorProcessamentoException ex) {
                ExcecaoApresentar(null, ex);
                if (!io_transaction_manager.io_datastore.ContainsAcquirer(DalbeTorUtil.TRANSACAO_REDE_CIELO) || !io_transaction_manager.io_datastore.AdministradoraPermiteDataCancelamento(io_transaction_manager.TransactionGet(), true)) {
                    ColetaEncerrar();
                }
            }
        } else {
            io_transaction_manager.io_datastore.TransacaoConsultaLogFiltrar(false);
        }
    }
    
    /**
     * Hands the message and code to a new client window exception, then aborts the window.
     */
    private final void TransacaoLogExcecaoApresentar(String as_mensagem, int an_codigo) {
        io_transaction_manager.io_client.new V$PagueClientWindowException(new DalbeTorClientException(as_mensagem, an_codigo));
        ColetaEncerrar();
    }
    
    /**
     * Asks the operator how to proceed after a failed or cancelled read, offering typing only when
     * typed entry is allowed.
     */
    protected void OperacaoPerguntar() {
        java.util.Set lo_st_cartao_entrada = null;
        try {
            // Restores the pinpad idle text first; if that fails the entry set stays null and the
            // dialog with the typing option is used.
            MensagemPinpadApresentar(null);
            lo_st_cartao_entrada = io_st_cartao_entrada;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Object lo_resposta;
        // Default answer is No in both dialogs, which leads to another read.
        if (lo_st_cartao_entrada != null && !lo_st_cartao_entrada.contains("Digitado")) {
            lo_resposta = VBIWindowMessage.Show(null, io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(14), false), 0, VBIWindowMessage.YES_NO_OPTIONS, VBIWindowMessage.NO_OPTION);
        } else {
            boolean lb_transacao_cancelamento = io_transaction_manager.TransactionGet() != null && DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction_manager.TransactionGet().is_tipo) || io_transaction_manager.TransactionGet() != null && DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction_manager.TransactionGet().is_tipo);
            lo_resposta = VBIWindowMessage.Show(null, io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(27), false), 0, new Object[]{
                VBIWindowMessage.YES_OPTION, VBIWindowMessage.NO_OPTION, OPCAO_DIGITAR
            }, VBIWindowMessage.NO_OPTION);
        }
        // Yes closes the window; No reads again if a pinpad exists, otherwise message 20 is shown
        // and the window closes.
        if (lo_resposta == VBIWindowMessage.YES_OPTION) {
            ColetaEncerrar();
        } else if (lo_resposta == VBIWindowMessage.NO_OPTION) {
            if (io_transaction_manager.io_client.PinpadGet() != null) {
                CartaoLer();
            } else {
                ExcecaoApresentar(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(20), false), null);
                ColetaEncerrar();
            }
        } else if (lo_resposta == OPCAO_CONTINUAR) {
            ib_opcao_continuar = true;
            AcaoContinuarVerificar();
        } else {
            setFocusable(true);
            ib_cartao_ler = false;
            requestFocus();
        }
    }
    
    /**
     * Sets the field mask from VeSString.Align with width 19 using the given character, matching
     * the default maximum of 19 columns.
     */
    private final void MascaraSetar(String as_filtro) {
        setMaskFormatter(VeSString.Align("", 19, 1, as_filtro));
    }
    
    /**
     * Shows text on the pinpad, or its idle message when null; display errors are only printed.
     */
    protected final void MensagemPinpadApresentar(String as_mensagem) {
        try {
            if (io_transaction_manager.io_client.PinpadGet() != null) {
                io_transaction_manager.io_client.PinpadGet().PP_Display(as_mensagem == null ? io_transaction_manager.io_client.PinpadGet().IdleMessageGet() : as_mensagem);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Headless collection loop: asks the automation side to read, offer options or accept a typed
     * number, and repeats only on an explicit continue, since the loop ends with break.
     */
    protected void DadoColetar() throws DalbeTorProcessamentoException {
        int ln_contador_log = 0;
        int ln_rede_log_contar = io_transaction_manager.io_datastore.RedeIndexGet().length;
        boolean lb_transacao_cancelar = DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR.equals(io_transaction_manager.TransactionGet().is_tipo);
        boolean lb_opcao_digitar = false;
        boolean lb_digitando_cartao = false;
        boolean lb_tem_pinpad = false;
        boolean lb_coleta_finalizada = false;
        String[] ls_opcoes_digitar;
        // The option list has Yes, No and Digitar when typing is allowed, otherwise only Yes and
        // No.
        if ((lb_opcao_digitar = io_st_cartao_entrada.contains("Digitado")) ) {
            ls_opcoes_digitar = (lb_transacao_cancelar ? new String[4] : new String[3]);
            ls_opcoes_digitar[0] = VBIWindowMessage.YES_OPTION.toString();
            ls_opcoes_digitar[1] = VBIWindowMessage.NO_OPTION.toString();
            ls_opcoes_digitar[2] = OPCAO_DIGITAR.toString();
        } else {
            ls_opcoes_digitar = new String[2];
            ls_opcoes_digitar[0] = VBIWindowMessage.YES_OPTION.toString();
            ls_opcoes_digitar[1] = VBIWindowMessage.NO_OPTION.toString();
        }
        try {
            // Opens a disconnected pinpad; failure matters only when typing is not allowed.
            if (io_transaction_manager.io_client.PinpadGet() != null && !io_transaction_manager.io_client.PinpadGet().Connected()) {
                io_transaction_manager.io_client.PinpadGet().PP_Open();
            }
        } catch (Exception ex) {
            if (!lb_opcao_digitar) {
                throw new VSPagueCampoCartaoNumeroException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73), true));
            }
        }
        // No connected pinpad with typing allowed moves straight to typing mode; with neither,
        // message 73 is raised.
        if (!(lb_tem_pinpad = io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().Connected()) && lb_opcao_digitar) {
            lb_digitando_cartao = true;
            lb_opcao_digitar = false;
        } else if (!lb_tem_pinpad && !lb_opcao_digitar) {
            throw new VSPagueCampoCartaoNumeroException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(73), true));
        }
        while (!lb_coleta_finalizada) {
            // New send and receive objects each pass, so sequence numbers and replies never carry
            // over between attempts.
            DalbeTorClientToAutomation io_automation_send = new DalbeTorClientToAutomation("");
            DalbeTorClientToAutomation io_automation_receive = new DalbeTorClientToAutomation("");
            try {
                // A number already on the transaction is processed like a typed one, and
                // collection ends without contacting the automation.
                String ls_fixed_value = FixedValueGet();
                if (ls_fixed_value != null && io_st_cartao_entrada.contains("Digitado")) {
                    io_transaction_manager.ThreadProcessingSet();
                    setText(ls_fixed_value);
                    CartaoDigitadoDadosColetar(ls_fixed_value);
                    CartaoNumeroColetadoSet(ls_fixed_value);
                    io_transaction_manager.io_datastore.CartaoNumeroFiltrar(ls_fixed_value);
                    if (io_transaction_manager.io_client.PinpadGet() != null) {
                        io_transaction_manager.io_client.PinpadGet().PP_Display(MENSAGEM_PINPAD_PROCESSAMENTO);
                    }
                    lb_coleta_finalizada = true;
                    ib_cartao_ler = true;
                } else {
                    // Clears the automation exception flag before each request.
                    io_transaction_manager.io_client_to_server.io_client_automation_interaction.setException(false);
                    io_automation_send.automacao_coleta_retorno = VeSInteger.ZERO;
                    if (lb_tem_pinpad) {
                        // With a pinpad, the prompt is message 108 when contactless is usable,
                        // otherwise a fixed insert-or-swipe text.
                        io_automation_send.automacao_coleta_mensagem = io_st_cartao_entrada.contains("Contactless") && io_transaction_manager.io_client.PinpadGet().in_cartao_contactless_situacao == 0 ?io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(108), true) : "INSIRA OU PASSE O CARTÃO";
                    } else if (lb_opcao_digitar) {
                        new StringBuilder("<").append(VBIWindowMessage.YES_OPTION.toString().toUpperCase()).append("> CANCELAR, ").append("<").append(VBIWindowMessage.NO_OPTION.toString().toUpperCase()).append("> LER, ").append("<").append(OPCAO_DIGITAR.toString().toUpperCase()).append("> ou ").append("<").append(OPCAO_CONTINUAR.toString().toUpperCase()).append(">").toString();
                        new StringBuilder("<").append(VBIWindowMessage.YES_OPTION.toString().toUpperCase()).append("> CANCELAR, ").append("<").append(VBIWindowMessage.NO_OPTION.toString().toUpperCase()).append("> LER ou ").append("<").append(OPCAO_CONTINUAR.toString().toUpperCase()).append(">").toString();
                        String MENSAGEM_SIM_NAO_LER = new StringBuilder("<").append(VBIWindowMessage.YES_OPTION.toString().toUpperCase()).append("> CANCELAR, ").append("<").append(VBIWindowMessage.NO_OPTION.toString().toUpperCase()).append("> LER").toString();
                        io_automation_send.automacao_coleta_mensagem = lb_transacao_cancelar ? MENSAGEM_SIM_NAO_LER : MENSAGEM_SIM_NAO_LER;
                        io_automation_send.automacao_coleta_opcao = ls_opcoes_digitar;
                        io_automation_send.automacao_coleta_tipo = "X";
                    } else {
                        // Typing mode asks for a numeric entry (type N).
                        io_automation_send.automacao_coleta_mensagem = "Digite o número do cartão";
                        io_automation_send.automacao_coleta_tipo = "N";
                    }
                    // Same keyword as VSPagueCampoCartaoNumeroException.KeywordGet, so the
                    // automation can link the request and errors to this field.
                    io_automation_send.automacao_coleta_palavra_chave = "transacao_cartao_numero";
                    // The value 5000 is passed only in pinpad mode; menu and typing modes pass 0.
                    io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(io_automation_send, Integer.valueOf(!lb_opcao_digitar && !lb_digitando_cartao ? 5000 : 0), true, null);
                    io_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RetornoCartaoNumeroConsistir();
                    // A Continue reply runs the Continue check and then the account cancellation
                    // filter before the normal reply checks.
                    if (OPCAO_CONTINUAR.toString().equalsIgnoreCase(io_automation_receive.automacao_coleta_informacao)) {
                        AcaoContinuarVerificar();
                        CancelamentoContaFiltrar();
                    }
                    // The reply must echo the request's sequence number and carry the success
                    // confirmation code; either mismatch ends collection with a message showing
                    // both values.
                    if (io_automation_receive.automacao_coleta_sequencial != null && io_automation_send.automacao_coleta_sequencial.compareTo(io_automation_receive.automacao_coleta_sequencial) == 0) {
                        if (DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION.compareTo(io_automation_receive.automacao_coleta_retorno) == 0) {
                            // Card data is gathered only when Continue was not chosen.
                            if (!ib_opcao_continuar) {
                                if (lb_tem_pinpad) {
                                    setFocusable(false);
                                    CartaoNumeroColetadoSet(null);
                                    // Contactless is tried first when allowed; after two failed
                                    // attempts ContactlessColetar sets its status to 9 and throws,
                                    // and the continue then repeats the pass with contact-only
                                    // reading.
                                    if (io_st_cartao_entrada.contains("Contactless") && io_transaction_manager.io_client.PinpadGet().in_cartao_contactless_situacao == 0) {
                                        try {
                                            ContactlessColetar();
                                        } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardContactlessProblemException ex) {
                                            continue;
                                        } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ex) {
                                            throw ex;
                                        }
                                    } else {
                                        io_transaction_manager.io_client.PinpadGet().PP_GetCard(false);
                                    }
                                    // Once a number arrives it is shown and the field is disabled;
                                    // non-cancellation transactions then mark the processing
                                    // thread.
                                    if (io_transaction_manager.io_client.PinpadGet().is_cartao_numero != null) {
                                        CartaoNumeroColetadoSet(io_transaction_manager.io_client.PinpadGet().is_cartao_numero);
                                        setFocusable(true);
                                        setEnabled(false);
                                    }
                                    if (io_transaction_manager.TransactionGet() != null && !io_transaction_manager.TransactionGet().is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR)) {
                                        io_transaction_manager.ThreadProcessingSet();
                                    }
                                } else if (lb_opcao_digitar) {
                                    if (io_automation_receive.automacao_coleta_informacao != null) {
                                        // An empty reply makes charAt throw, which the catch below
                                        // handles.
                                        switch (io_automation_receive.automacao_coleta_informacao.charAt(0)) {
                                            case 'S':
                                                CartaoNumeroColetaEncerrar(MENSAGEM_TRANSACAO_CANCELADA);
                                                lb_coleta_finalizada = true;
                                                break;
                                            // This choice switches to typing mode and asks again.
                                            case 'D':
                                                lb_tem_pinpad = false;
                                                lb_opcao_digitar = false;
                                                lb_digitando_cartao = true;
                                                continue;
                                            // This choice checks the pinpad again and asks again,
                                            // in pinpad mode if it is connected.
                                            case 'N':
                                                break;
                                            // Any other first character leaves the method without
                                            // finishing.
                                            default:
                                                return;
                                        }
                                        lb_tem_pinpad = io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().Connected();
                                        lb_opcao_digitar = lb_tem_pinpad;
                                        continue;
                                    }
                                } else {
                                    // Typed reply: shown, processed as a typed card, used to
                                    // filter by number, then the pinpad shows the processing text.
                                    io_transaction_manager.ThreadProcessingSet();
                                    setText(io_automation_receive.automacao_coleta_informacao);
                                    CartaoDigitadoDadosColetar(io_automation_receive.automacao_coleta_informacao);
                                    io_transaction_manager.io_datastore.CartaoNumeroFiltrar(io_automation_receive.automacao_coleta_informacao);
                                    if (io_transaction_manager.io_client.PinpadGet() != null) {
                                        io_transaction_manager.io_client.PinpadGet().PP_Display(MENSAGEM_PINPAD_PROCESSAMENTO);
                                    }
                                    setEnabled(false);
                                    ib_cartao_ler = true;
                                }
                            }
                            // Labelled block so result codes that close the window can skip to
                            // finishing collection.
                            verificacao_cancelamento:
                            if (io_transaction_manager.TransactionGet() != null && io_transaction_manager.TransactionGet().is_tipo.equals(DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CANCELAR)) {
                                try {
                                    io_transaction_manager.io_datastore.TransacaoConsultaLogFiltrar(true);
                                    io_transaction_manager.TransactionLogConsult();
                                    io_transaction_manager.io_datastore.TransacaoProdutoBitsFiltrar(false);
                                    // Checks on the original run only when it came from another
                                    // automation than this application; code 4 is raised for a
                                    // non-cancellable original and 15 for a date outside the
                                    // allowed period.
                                    if (!VBIMain.ApplicationNameGet().equals(io_transaction_manager.TransactionGet().is_automacao_nome)) {
                                        io_transaction_manager.io_datastore.TransacaoCancelamentoFiltrarBits(io_transaction_manager.TransactionGet());
                                        if (!io_transaction_manager.io_datastore.TransacaoOriginalPodeSerCanceladaVerificar(io_transaction_manager.TransactionGet().is_transacao_produto)) {
                                            throw new DalbeTorClientException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(12), false), 4);
                                        } else if (!io_transaction_manager.io_datastore.AdministradoraPermiteDataCancelamento(io_transaction_manager.TransactionGet(), true)) {
                                            throw new DalbeTorClientException(((VeSMessage)DalbeTorMessageOld.MessageGet(11)).toString(new Object[]{"Data da Transação Original"}), 15);
                                        } else {
                                            setEnabled(false);
                                        }
                                    }
                                } catch (DalbeTorClientException ex) {
                                    ln_contador_log++;
                                    io_automation_send.Reset();
                                    // Codes 14 to 18 close with a fixed message; 13 goes on to the
                                    // network handling below; code 4 and unknown codes take the
                                    // default case.
                                    switch (ex.in_code) {
                                        case 17:
                                            io_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
                                            io_automation_send.automacao_coleta_mensagem = MENSAGEM_LOG_TRANSACAO_JA_CANCELADA;
                                            CartaoNumeroColetaEncerrar(io_automation_send.automacao_coleta_mensagem);
                                            break verificacao_cancelamento;
                                        case 18:
                                            io_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
                                            io_automation_send.automacao_coleta_mensagem = MENSAGEM_LOG_OPERACAO_NAO_PERMITIDA;
                                            CartaoNumeroColetaEncerrar(io_automation_send.automacao_coleta_mensagem);
                                            break verificacao_cancelamento;
                                        case 14:
                                            io_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
                                            io_automation_send.automacao_coleta_mensagem = MENSAGEM_LOG_ENCONTRADO_VARIAS_TRANSACOES;
                                            CartaoNumeroColetaEncerrar(io_automation_send.automacao_coleta_mensagem);
                                            break verificacao_cancelamento;
                                        case 13:
                                            break;
                                        case 16:
                                            io_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
                                            io_automation_send.automacao_coleta_mensagem = MENSAGEM_LOG_DADOS_INVALIDOS;
                                            CartaoNumeroColetaEncerrar(io_automation_send.automacao_coleta_mensagem);
                                            break verificacao_cancelamento;
                                        case 15:
                                            io_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
                                            io_automation_send.automacao_coleta_mensagem = MENSAGEM_LOG_FORA_PRAZO_PERMITIDO;
                                            CartaoNumeroColetaEncerrar(io_automation_send.automacao_coleta_mensagem);
                                            break verificacao_cancelamento;
                                        // Code 19 restarts the pass as long as the network count
                                        // allows; with 3 networks up to three retries happen, then
                                        // network handling runs.
                                        case 19:
                                            if (ln_rede_log_contar > 0) {
                                                ln_rede_log_contar--;
                                                continue;
                                            }
                                            break;
                                        default:
                                            CartaoNumeroColetaEncerrar(new StringBuilder(MENSAGEM_TRANSACAO_CANCELADA).append("\n").append("\n").append("Retorno recebido (").append(io_automation_receive.automacao_coleta_retorno).append(") diferente do esperado (").append(io_automation_send.automacao_coleta_retorno).append(")").toString());
                                            break verificacao_cancelamento;
                                    }
                                    // On the compared network the automation is sent message 15
                                    // and must confirm; a bad reply closes the window. The first
                                    // failure retries the pass, and the second clears the problem
                                    // and goes on.
                                    if (DalbeTorUtil.TRANSACAO_REDE_CIELO.equals(io_transaction_manager.io_datastore.RedeNomeCapturar())) {
                                        io_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
                                        io_automation_send.automacao_coleta_mensagem = io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(15), false);
                                        io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(io_automation_send, Integer.valueOf(!lb_opcao_digitar && !lb_digitando_cartao ? 5000 : 0), true, null);
                                        io_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RetornoCartaoNumeroConsistir();
                                        if (io_automation_receive.automacao_coleta_sequencial != null && io_automation_send.automacao_coleta_sequencial.compareTo(io_automation_receive.automacao_coleta_sequencial) != 0 || io_automation_receive.automacao_coleta_retorno != null && DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION.compareTo(io_automation_receive.automacao_coleta_retorno) != 0) {
                                            io_transaction_manager.io_client.new V$PagueClientWindowException(null, "Transação cancelada\n\nRetorno recebido ou Sequencial diferete do esperado", false, null);
                                            io_transaction_manager.io_wn_processar.TodosComponentesRemover();
                                        }
                                        if (ln_contador_log < 2) {
                                            continue;
                                        } else {
                                            lb_opcao_digitar = false;
                                            lb_digitando_cartao = false;
                                            io_transaction_manager.ThreadProcessingSet();
                                            io_transaction_manager.io_datastore.TransacaoGet().io_problem = null;
                                        }
                                    } else {
                                        io_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
                                        io_automation_send.automacao_coleta_mensagem = io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(15), false);
                                        CartaoNumeroColetaEncerrar(io_automation_send.automacao_coleta_mensagem);
                                    }
                                }
                            }
                            lb_coleta_finalizada = true;
                        } else {
                            CartaoNumeroColetaEncerrar(new StringBuilder(MENSAGEM_TRANSACAO_CANCELADA).append("\n").append("\n").append("Retorno recebido (").append(io_automation_receive.automacao_coleta_retorno).append(") diferente do esperado (").append(io_automation_send.automacao_coleta_retorno).append(")").toString());
                        }
                    } else {
                        CartaoNumeroColetaEncerrar(new StringBuilder(MENSAGEM_TRANSACAO_CANCELADA).append("\n").append("\n").append("Sequencial recebido (").append(io_automation_receive.automacao_coleta_sequencial).append(") diferente do esperado (").append(io_automation_send.automacao_coleta_sequencial).append(")").toString());
                    }
                }
            } catch (Exception ex) {
                if (io_automation_receive.automacao_coleta_retorno != null && io_automation_receive.automacao_coleta_retorno.compareTo(9L) == 0) {
                    lb_tem_pinpad = false;
                    // If the client is not updating, the loop waits 1 ms on the processing thread,
                    // holding its monitor as wait requires, and tries again; otherwise collection
                    // ends and a status update is sent.
                    if (!io_transaction_manager.io_client_to_server.isUpdating()) {
                        Thread io_th_process = io_transaction_manager.ThreadProcessingGet();
                        synchronized (io_th_process) {
                            try {
                                io_th_process.wait(1L);
                            } catch (InterruptedException ao_ex) {
                                // ignored
                            }
                            continue;
                        }
                    }
                    CartaoNumeroColetaEncerrar(MENSAGEM_TRANSACAO_CANCELADA);
                    try {
                        io_transaction_manager.io_client_to_server.StatusUpdate(true);
                    } catch (Exception ao_ex) {
                        ao_ex.printStackTrace();
                    }
                } else if (ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByOperatorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByClientException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledException) {
                    CartaoNumeroColetaEncerrar("Leitura do cartão cancelada");
                } else if (io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero != null) {
                    throw new DalbeTorProcessamentoException(ex);
                } else {
                    // The number bytes are cleared, and the error text, or a default when blank,
                    // is sent with return code 9; any bad reply ends collection.
                    try {
                        ParametersGet().TransacaoCartaoGet().ih_cartao_numero = null;
                        io_automation_send.Reset();
                        String ls_message = VeSException.MessageGet(ex);
                        io_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
                        io_automation_send.automacao_coleta_mensagem = ls_message != null && !ls_message.trim().isEmpty() ? ls_message : "Problema na leitura do cartão";
                        io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(io_automation_send, Integer.valueOf(0), true, null);
                        io_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RetornoCartaoNumeroConsistir();
                        if (io_automation_receive.automacao_coleta_sequencial != null && io_automation_send.automacao_coleta_sequencial.compareTo(io_automation_receive.automacao_coleta_sequencial) != 0 || io_automation_receive.automacao_coleta_retorno != null && DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION.compareTo(io_automation_receive.automacao_coleta_retorno) != 0) {
                            throw new IOException();
                        }
                        // Client deactivation flags the exception, removes the window components
                        // and loops again.
                        if (DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_CLIENT_DESATIVAR.equals(io_transaction_manager.TransactionGet().is_tipo)) {
                            io_transaction_manager.io_client_to_server.io_client_automation_interaction.setException(true);
                            io_transaction_manager.io_wn_processar.TodosComponentesRemover();
                            continue;
                        } else if (ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardErrorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardDumbException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoSamErrorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoErrorFallBackException) {
                            io_transaction_manager.TransactionGet().TransacaoCartaoGet().FallbackSet(DalbeTorTransacao.TransacaoCartao.FALLBACK_CHIP);
                            io_automation_send.Reset();
                            io_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
                            io_automation_send.automacao_coleta_mensagem = "RETIRE O CARTÃO";
                            io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(io_automation_send, Integer.valueOf(0), true, null);
                            io_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RetornoCartaoNumeroConsistir();
                            try {
                                io_transaction_manager.io_client.PinpadGet().PP_RemoveCard();
                            } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ex_remocao) {
                                throw new IOException();
                            } catch (Exception ex_remocao) {
                                throw new IOException();
                            }
                            if (io_automation_receive.automacao_coleta_sequencial != null && io_automation_send.automacao_coleta_sequencial.compareTo(io_automation_receive.automacao_coleta_sequencial) != 0 || io_automation_receive.automacao_coleta_retorno != null && DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION.compareTo(io_automation_receive.automacao_coleta_retorno) != 0) {
                                throw new IOException();
                            }
                            continue;
                        } else {
                            // Other read errors simply retry.
                            continue;
                        }
                    } catch (IOException ex_io) {
                        CartaoNumeroColetaEncerrar(MENSAGEM_TRANSACAO_CANCELADA);
                    }
                }
            }
            // Ends the loop after any pass that did not continue.
            break;
        }
    }

    /**
     * Current transaction card number; PreConsistenciaFazer and DadoColetar treat non-null as a
     * value supplied in advance.
     */
    protected final String FixedValueGet() {
        return io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_cartao_numero;
    }

    /**
     * Ends collection in error: flags the automation exception, hands the message to a client
     * window exception and removes every component of the processing window.
     */
    private final void CartaoNumeroColetaEncerrar(String as_exception) {
        io_transaction_manager.io_client_to_server.io_client_automation_interaction.setException(true);
        io_transaction_manager.io_client.new V$PagueClientWindowException(null, as_exception, false, null);
        io_transaction_manager.io_wn_processar.TodosComponentesRemover();
    }
    
    /**
     * Whether the datastore wants this field collected; a configuration failure is reported and
     * returns false.
     */
    public final boolean isCollect() {
        boolean lb_collect = false;
        try {
            lb_collect = io_transaction_manager.io_datastore.CartaoNumeroColetaVerificar();
        } catch (DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
            ExcecaoApresentar(MENSAGEM_FALHA_COLETA, ex);
        }
        return lb_collect;
    }
    
    /**
     * Reports a message and/or throwable under this class's simple name, passing the client
     * visibility flag.
     */
    protected final void ExcecaoApresentar(String as_mensagem, Throwable ab_throwable) {
        io_transaction_manager.io_client.new V$PagueClientWindowException(DalbeTorCampoCartaoNumero.class.getSimpleName(), as_mensagem, DalbeTorClient.VISIBLE, ab_throwable);
    }
    
    /**
     * Sends the abort-and-close command to the window that holds this field.
     */
    protected final void ColetaEncerrar() {
        DalbeTorWindowTransacaoProcessar.ComponentSendCommandToItsWindow(this, DalbeTorWindowProcessar.COMMAND_ABORT_AND_CLOSE_WINDOW);
    }
    
    /**
     * Card consultation: tries a read for each entry of row 3 of the pinpad's AID table until one
     * succeeds, and reports the last failure if none does.
     */
    private final void AdministracaoCartaoConsultarProcessar() {
        try {
            Throwable lo_exception = null;
            // An empty row does nothing and reports nothing.
            for (int ln_aid = 0; ln_aid < io_transaction_manager.io_client.PinpadGet().is_rede_parametro_aid[3].length; ln_aid++) {
                try {
                    // The read parameter is "03" plus characters 6 to 8 of the AID entry, so each
                    // entry needs at least eight characters; the prompt is message 108 when
                    // contactless is usable, otherwise 61.
                    io_transaction_manager.io_client.PinpadGet().PP_GetCardProcessar(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(io_st_cartao_entrada.contains("Contactless") && io_transaction_manager.io_client.PinpadGet().in_cartao_contactless_situacao == 0 ? 108 : 61), true), new VeSInteger(3L), new String[]{new StringBuilder("03").append(io_transaction_manager.io_client.PinpadGet().is_rede_parametro_aid[3][ln_aid].substring(6, 8)).toString()});
                    lo_exception = null;
                    if (io_transaction_manager.io_client.PinpadGet().is_cartao_numero != null) {
                        CartaoNumeroColetadoSet(io_transaction_manager.io_client.PinpadGet().is_cartao_numero);
                    }
                    break;
                } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByOperatorException | VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByClientException ex) {
                    throw ex;
                } catch (Exception ex) {
                    lo_exception = ex;
                }
            }
            if (lo_exception != null) {
                ExcecaoApresentar(null, lo_exception);
                ColetaEncerrar();
            }
        } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByOperatorException | VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledByClientException ex) {
            ExcecaoApresentar(null, ex);
            ColetaEncerrar();
        }
    }

    /**
     * Standard pinpad read; on failure it decides by exception type between rethrowing, closing,
     * removing the card with fallback marking, or just reporting.
     */
    protected void CartaoProcessar() throws Exception {
        try {
            PP_GetCard();
            if (io_transaction_manager.io_client.PinpadGet().is_cartao_numero != null) {
                CartaoNumeroColetadoSet(io_transaction_manager.io_client.PinpadGet().is_cartao_numero);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // When the transaction has no original type the flow steps back before the error is
            // handled.
            if (io_transaction_manager.io_datastore.TransacaoGet().is_tipo_original == null) {
                FluxoRetroceder();
            }
            // Contactless device verification and cancellation are rethrown, so CartaoLer asks the
            // operator; cancellation first restores the idle text.
            if (ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardContactlessDeviceVerificationException) {
                throw ex;
            } else if (ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoModelInvalidException) {
                ExcecaoApresentar(null, ex);
                ColetaEncerrar();
            } else if (ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardErrorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardDumbException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoSamErrorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoErrorFallBackException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardApplicationUnauthorizedException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardApplicationUnavailableException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardBlockedException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardDataInvalidException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardExpiredException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardInvalidatedException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardLimitExceededException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardNoBalanceException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardInvalidException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardStructureErrorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardUnauthorizedException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardProblemException) {
                try {
                    ExcecaoApresentar(null, ex);
                    if (ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardErrorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardDumbException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoSamErrorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoErrorFallBackException) {
                        io_transaction_manager.TransactionGet().TransacaoCartaoGet().FallbackSet(DalbeTorTransacao.TransacaoCartao.FALLBACK_CHIP);
                    }
                    io_transaction_manager.io_client.PinpadGet().PP_RemoveCard();
                } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ex_pinpad) {
                    ex_pinpad.printStackTrace();
                } catch (Exception ex_geral) {
                    ExcecaoApresentar(null, ex_geral);
                }
            } else if (ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCanceledException) {
                try {
                    MensagemPinpadApresentar(null);
                } catch (Throwable ex_mensagem) {
                    ExcecaoApresentar(null, ex_mensagem);
                }
                throw ex;
            } else {
                try {
                    if (io_transaction_manager.io_client.PinpadGet() != null && io_transaction_manager.io_client.PinpadGet().is_message_exception != null && io_transaction_manager.io_client.PinpadGet().is_message_exception.equals(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(107), true))) {
                        ;
                    } else if (VeSException.MessageGet(ex).equalsIgnoreCase(new StringBuilder(String.valueOf(DalbeTorMessageOld.MessageGet(109).toString())).append("\n").toString())) {
                        throw ex;
                    } else {
                        ExcecaoApresentar(null, ex);
                    }
                    // After other errors, a chip card is removed, while other entry types get the
                    // general fallback marking.
                    if (io_transaction_manager.TransactionGet() != null && io_transaction_manager.TransactionGet().TransacaoCartaoGet() != null) {
                        if (io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada != null && "Circuito Integrado".equals(io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada)) {
                            io_transaction_manager.io_client.PinpadGet().PP_RemoveCard();
                        } else {
                            io_transaction_manager.TransactionGet().TransacaoCartaoGet().FallbackSet();
                        }
                    }
                } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ex_pinpad) {
                    ex_pinpad.printStackTrace();
                } catch (Exception ex_geral) {
                    ExcecaoApresentar(null, ex_geral);
                }
            }
        }
    }

    /**
     * Keeps parameter entries that have both BIN bounds and at least one payment flag set to true;
     * null flags count as false, which also avoids unboxing a null Boolean.
     */
    private final void TransacaoTipoContaParametroFiltrar() throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
        int[][] in_parametro_index = io_transaction_manager.io_datastore.ParametrosIndexGet();
        DalbeTorTransacao io_transaction = io_transaction_manager.io_datastore.TransacaoGet();
        DalbeTorConfiguracaoData io_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
        java.util.ArrayList<int[]> lo_temp_index = new java.util.ArrayList<>();
        for (int ln = 0; ln < in_parametro_index.length; ln++) {
            if (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_de != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].in_bin_ate != null && (io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cartao|| io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cheque != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_cheque || io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_dinheiro != null && io_cfg_data.io_cfg_parametro[in_parametro_index[ln][0]].io_valor_loja_parametro[in_parametro_index[ln][1]].ib_pagamento_dinheiro)) {
                lo_temp_index.add(in_parametro_index[ln]);
            }
        }
        
        // The filtered list replaces the index even when it is empty.
        io_transaction_manager.io_datastore.ParametroIndexSet(lo_temp_index);
        // The error uses message 19 with the transaction type and is raised only when the
        // datastore returned no entries and parameters are mandatory or the type is reprint.
        if (in_parametro_index.length <= 0 && (io_transaction_manager.io_datastore.ParametroObrigatorioVerificar() || DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_REIMPRIMIR.equals(io_transaction.is_tipo))) {
            throw new DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(19), new Object[]{
                io_transaction.is_tipo
            }, false));
        }
        // The datastore reorganizes its indexes after the change.
        io_transaction_manager.io_datastore.IndexOrganizar();
    }

    /**
     * Reads a card with contactless prompting, retrying at most twice on certain contactless
     * errors; when attempts run out, contactless is switched off and a problem exception is
     * thrown.
     */
    private final void ContactlessColetar() throws Exception {
        int ln_tentativas_contactless = 0;
        boolean lb_leitura_ok = false;
        do {
            try {
                io_transaction_manager.io_client.PinpadGet().PP_GetCardInternal(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(108), true));
                // Chip or magnetic reads succeed at once; contactless reads must pass the
                // permission check and the upper limit check.
                if ("Contactless".equals(ParametersGet().TransacaoCartaoGet().is_entrada)) {
                    if (io_transaction_manager.io_client.PinpadGet().TransacaoSemContatoPermitir(io_transaction_manager.io_client.PinpadGet().in_cartao_rede_adquirente, io_transaction_manager.io_client.PinpadGet().in_cartao_registro_indice, ParametersGet().TransacaoCartaoGet().is_aid)) {
                        io_transaction_manager.io_client.PinpadGet().LimiteSuperiorSemContatoConsistir(ParametersGet().in_valor, io_transaction_manager.io_client.PinpadGet().in_cartao_rede_adquirente, io_transaction_manager.io_client.PinpadGet().in_cartao_registro_indice, ParametersGet().TransacaoCartaoGet().is_aid);
                        // With no value after the limit check, the pinpad shows the over-limit
                        // text, the automation gets message 109 and attempts end.
                        if (io_transaction_manager.TransactionGet().in_valor == null) {
                            io_transaction_manager.io_client.PinpadGet().PP_Display(io_transaction_manager.io_client.PinpadGet().DisplayFormatar("EXCEDE LIMITE\nSEM CONTATO"));
                            ContactlessMensagemColetar(DalbeTorMessageOld.MessageGet(109).toString());
                            ln_tentativas_contactless = 2;
                        } else {
                            lb_leitura_ok = true;
                        }
                    } else {
                        io_transaction_manager.io_client.PinpadGet().PP_Display(io_transaction_manager.io_client.PinpadGet().DisplayFormatar("TRNS SEM CONTATO\nNAO PERMITIDA"));
                        ContactlessMensagemColetar(DalbeTorMessageOld.MessageGet(110).toString());
                        ln_tentativas_contactless = 2;
                    }
                } else {
                    lb_leitura_ok = true;
                }
            } catch (VeSPinpadCompartilhado.VeSPinpadCompartilhadoException ex) {
                // Communication errors and multiple cards show the error and the prompt again and
                // count one attempt; for example two such errors in a row end the loop.
                if (ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardContactlessCommunicationErrorException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardContactlessMultipleException) {
                    ContactlessMensagemColetar(VeSException.MessageGet(ex));
                    ContactlessMensagemColetar(io_transaction_manager.io_datastore.RedeMensagemEspecificaGet(DalbeTorMessageOld.MessageGet(108), true));
                    ln_tentativas_contactless++;
                } else if (ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardContactlessInvalidateException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardContactlessProblemException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardContactlessApplicationUnavailableException || ex instanceof VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardContactlessApplicationUnauthorizedException) {
                    ContactlessMensagemColetar(VeSException.MessageGet(ex));
                    ln_tentativas_contactless = 2;
                } else {
                    throw ex;
                }
            }
        } while (ln_tentativas_contactless < 2 && !lb_leitura_ok);
        // Status 9 makes every later contactless check (status == 0) false, so next reads are
        // contact only.
        if (ln_tentativas_contactless == 2) {
            io_transaction_manager.io_client.PinpadGet().in_cartao_contactless_situacao = 9;
            throw new VeSPinpadCompartilhado.VeSPinpadCompartilhadoCardContactlessProblemException("Falha na leitura do cartão contactless");
        }
    }

    /**
     * Asks the automation for a numeric value with mask ".##" when the transaction has none and
     * stores it as a VeSDecimal; any bad reply or empty answer raises an exception.
     */
    private final void ValorContactlessColetar() throws Exception {
        if (io_transaction_manager.TransactionGet() != null && io_transaction_manager.TransactionGet().in_valor == null) {
            DalbeTorClientToAutomation io_automation_send = new DalbeTorClientToAutomation();
            DalbeTorClientToAutomation io_automation_receive = new DalbeTorClientToAutomation();
            io_automation_send.automacao_coleta_retorno = VeSInteger.ZERO;
            io_automation_send.automacao_coleta_mensagem = "Valor";
            io_automation_send.automacao_coleta_tipo = "N";
            io_automation_send.automacao_coleta_mascara = ".##";
            // The value 120000 is passed here, where the other requests pass 5000 or 0.
            io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(io_automation_send, Integer.valueOf(120000), true, null);
            io_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RetornoCartaoNumeroConsistir();
            if (io_automation_receive.automacao_coleta_sequencial != null && io_automation_send.automacao_coleta_sequencial.compareTo(io_automation_receive.automacao_coleta_sequencial) != 0 || io_automation_receive.automacao_coleta_retorno != null && DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION.compareTo(io_automation_receive.automacao_coleta_retorno) != 0 || io_automation_receive.automacao_coleta_informacao == null || io_automation_receive.automacao_coleta_informacao.length() == 0) {
                throw new Exception("Falha na coleta do valor");
            }
            io_transaction_manager.TransactionGet().in_valor = new VeSDecimal(io_automation_receive.automacao_coleta_informacao);
        }
    }

    /**
     * Sends an informational message with return code 9 and checks the reply; a mismatch reports
     * cancellation and removes the window components.
     */
    private final void ContactlessMensagemColetar(String as_message) {
        DalbeTorClientToAutomation io_automation_send = new DalbeTorClientToAutomation("");
        DalbeTorClientToAutomation io_automation_receive = new DalbeTorClientToAutomation("");
        io_automation_send.automacao_coleta_retorno = new VeSInteger(9L);
        io_automation_send.automacao_coleta_mensagem = as_message;
        io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(io_automation_send, Integer.valueOf(5000), true, null);
        io_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.RetornoCartaoNumeroConsistir();
        if (io_automation_receive.automacao_coleta_sequencial != null && io_automation_send.automacao_coleta_sequencial.compareTo(io_automation_receive.automacao_coleta_sequencial) != 0 || io_automation_receive.automacao_coleta_retorno != null && DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION.compareTo(io_automation_receive.automacao_coleta_retorno) != 0) {
            ExcecaoApresentar(MENSAGEM_TRANSACAO_CANCELADA, null);
            io_transaction_manager.io_wn_processar.TodosComponentesRemover();
        }
    }
    
    /**
     * Field-specific processing error; as a non-static inner class it is built from instance
     * methods of this field.
     */
    public final class VSPagueCampoCartaoNumeroException extends DalbeTorProcessamentoException {
        
        public VSPagueCampoCartaoNumeroException(String as_message) {
            super(as_message);
        }
        
        public VSPagueCampoCartaoNumeroException(Throwable ao_cause) {
            super(ao_cause);
        }
        
        public VSPagueCampoCartaoNumeroException(String as_message, Throwable ao_cause) {
            super(as_message, ao_cause);
        }
        
        public VSPagueCampoCartaoNumeroException(String as_message, int an_code) {
            super(as_message, an_code);
        }
        
        public VSPagueCampoCartaoNumeroException(String as_message, Throwable ao_cause, int an_code) {
            super(as_message, ao_cause, an_code);
        }
        
        /**
         * Returns the same keyword DadoColetar sends with its requests.
         */
        public final String KeywordGet() {
            return "transacao_cartao_numero";
        }
    }
}
