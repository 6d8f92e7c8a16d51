package dalbetor.simulator.automation;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.ListIterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import lib.file.VBIFile;
import lib.graphic.VeSButton;
import lib.graphic.VeSComboBox;
import lib.graphic.VeSGui;
import lib.graphic.VeSLabel;
import lib.graphic.VeSPanel;
import lib.graphic.VeSTextArea;
import lib.graphic.VeSTextField;
import lib.graphic.field.VeSFieldMoney;
import lib.graphic.window.VBIWindowMessage;
import lib.graphic.window.VeSWindowChild;
import lib.graphic.window.VeSWindowException;
import lib.type.VeSDate;
import lib.type.VeSDecimal;
import lib.type.VeSString;

import dalbetor.common.DalbeTorUtil;

/**
 * Tela da Aplicação Automação Fiscal. Simula a troca de arquivos
 * com o Gerenciador Padrão.
 */
@SuppressWarnings("serial")
public final class DalbeTorSimulatorWindowAutomationFile extends VeSWindowChild {

  /** A requisição padrão. */
  private String ARCHIVE_REQ = "C:\\TEF_DIAL\\REQ\\IntPos.001";
  private String PATH_TO_RESP_STS = "C:\\TEF_DIAL\\RESP\\IntPos.Sts";
  private String PATH_TO_RESP_001 = "C:\\TEF_DIAL\\RESP\\IntPos.001";

  private Thread io_th_receive = null;
  /** Byte Array do arquivo com a resposta. */
  private byte[] ih_receive_buffer;
  private String is_buffer;
  private String is_comprovante = "";

  /**
   * Lines of the last file read; io_linhas iterates over them and is shared by FileRead, LineGet
   * and ArquivoDesmontar.
   */
  protected String is_linhas[];
  protected ListIterator<String> io_linhas;
  private String is_linha_atual;
  private String is_parcelas = null;
  /** A identificação do sequencial. */
  protected int in_sequencial = new VeSDecimal(

  new VeSDate().toString("mmssSSS")).intValue();
  /** A identificação da transação. */
  protected int in_identificacao = new VeSDecimal(new VeSDate().toString("mms")).intValue();
  /** Guarda levantamentos dos tags na resposta. */
  public Tag io_tag = new Tag();
  public VeSComboBox io_cbx_tipo_transacao;
  public String is_tipo_transacao[] = {DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER,
                                       "Funções Administrativas"};
  /** Separação da Automação e Cliente. Isola os funcionamentos. */
  public JSeparator io_spt_principal, io_spt_secundario;
  /** Painel Principal */
  public VeSLabel io_lbl_tipo_transacao, io_lbl_automacao, io_lbl_client;
  /** Painel principal > [Requisições e Resposta] > [Tipo Requisição e Valor]. */
  public VeSLabel io_lbl_tipo_rede, io_lbl_requisicao;
  /** Painel principal > [Requisições e Resposta] > [Tipo Transação e Valor]. */
  public VeSLabel io_lbl_resposta, io_lbl_valor;
  public VeSTextField io_txf_requisicao, io_txf_resposta;
  private VeSFieldMoney io_txf_valor;
  /** Mensagens a apresentar. */
  public JLabel io_lbl_mensagem_apresentar;
  public VeSPanel io_pnl_mensagens;
  /** Botões. */
  public VeSButton io_btn_limpar, io_btn_gerar_arquivo, io_btn_fechar;
  private VeSTextArea io_txa_automacao, io_txa_client;
  private JScrollPane io_snp_automacao, io_snp_client;

  /** Cria um novo Gerenciador Padrão. */
  public DalbeTorSimulatorWindowAutomationFile() {
    super("Gerenciador Padrão", 5, 5, 570, 540, false, true, false, false, true);
    this.setLayout(null);
    this.WindowGUI();
  }

  /**
   * Monta os componentes da tela. A tecla F8 ativa a venda em 4 parcelas.
   */
  private void WindowGUI() {
    this.io_lbl_mensagem_apresentar = new JLabel();
    this.io_pnl_mensagens = new VeSPanel(10, 105, 540, 60);
    this.io_pnl_mensagens.setBackground(VeSGui.COR_AZUL_CLARO);
    this.io_pnl_mensagens.setLayout(new BorderLayout());
    this.getContentPane().add(this.io_pnl_mensagens);
    /** ============================================ Painel Principal. */
    this.io_lbl_automacao = new VeSLabel(10, 160, 200, 50, "Automação -> V$PagueClient");
    this.getContentPane().add(this.io_lbl_automacao);
    this.io_txa_automacao = new VeSTextArea();
    this.io_snp_automacao = new JScrollPane(this.io_txa_automacao);
    this.io_snp_automacao.setBounds(10, 205, 255, 250);
    this.io_snp_automacao.setAutoscrolls(true);
    this.io_txa_automacao.setText(this.is_comprovante);
    this.io_txa_automacao.setFont(FONTE_FIXA);
    this.io_txa_automacao.setEditable(false);
    this.getContentPane().add(this.io_snp_automacao);
    /** ============================================ Separador vertical. */
    this.io_spt_principal = new JSeparator(SwingConstants.VERTICAL);
    this.io_spt_principal.setBounds(280, 185, 30, 280);
    this.getContentPane().add(this.io_spt_principal);
    /** ============================================ Separador horizontal. */
    this.io_spt_secundario = new JSeparator(SwingConstants.HORIZONTAL);
    this.io_spt_secundario.setBounds(10, 465, 540, 10);
    this.getContentPane().add(this.io_spt_secundario);
    /** ============================================ Cliente. */
    this.io_lbl_client = new VeSLabel(300, 160, 200, 50, "V$PagueClient -> Automação");
    this.getContentPane().add(this.io_lbl_client);
    this.io_txa_client = new VeSTextArea();
    this.io_snp_client = new JScrollPane(this.io_txa_client);
    this.io_snp_client.setBounds(300, 205, 255, 250);
    this.io_snp_client.setAutoscrolls(true);
    this.io_txa_client.setFont(FONTE_FIXA);
    this.io_txa_client.setEditable(false);
    this.getContentPane().add(this.io_snp_client);
    /** ============================================ Painel secundário. Campos principais. */
    this.io_lbl_tipo_transacao = new VeSLabel(10, 10, 120, 25, "Tipo de transação:");
    this.getContentPane().add(this.io_lbl_tipo_transacao);
    this.io_cbx_tipo_transacao = new VeSComboBox(this.is_tipo_transacao);
    this.io_cbx_tipo_transacao.setBounds(120, 10, 180, 25);
    this.getContentPane().add(this.io_cbx_tipo_transacao);
    /** ============================================ Painel secundário. Requisição e Resposta. */
    this.io_lbl_requisicao = new VeSLabel(45, 40, 135, 25, "Requisição:");
    this.getContentPane().add(this.io_lbl_requisicao);
    this.io_txf_requisicao = new VeSTextField();
    this.io_txf_requisicao.setBounds(120, 40, 180, 25);
    this.io_txf_requisicao.setText(this.ARCHIVE_REQ);
    this.getContentPane().add(this.io_txf_requisicao);
    this.io_lbl_resposta = new VeSLabel(53, 70, 135, 25, "Resposta:");
    this.getContentPane().add(this.io_lbl_resposta);
    this.io_txf_resposta = new VeSTextField();
    this.io_txf_resposta.setBounds(120, 70, 180, 25);
    this.io_txf_resposta.setText(this.PATH_TO_RESP_001);
    this.getContentPane().add(this.io_txf_resposta);
    /** ============================================ Painel secundário. Transação e Valor da Transação. */
    this.io_lbl_valor = new VeSLabel(350, 10, 50, 25, "Valor:");
    this.getContentPane().add(this.io_lbl_valor);
    this.io_txf_valor = new VeSFieldMoney(390, 10, 120, 25);
    this.getContentPane().add(this.io_txf_valor);
    /** ============================================ Botões. */
    this.io_btn_gerar_arquivo = new VeSButton(210, 470, 100, 25, "Iniciar", VBIImage.novo_16x16, this.io_ie_gera_arquivo);
    this.getContentPane().add(this.io_btn_gerar_arquivo);
    this.io_btn_limpar = new VeSButton(330, 470, 100, 25, "Limpar", VBIImage.limpar_campo_16x16, this.io_ie_limpar);
    this.getContentPane().add(this.io_btn_limpar);
    this.io_btn_fechar = new VeSButton(450, 470, 100, 25, "Fechar", VBIImage.sair_16x16, this.io_ie_fechar);
    this.getContentPane().add(this.io_btn_fechar);
    // F8 is bound on the root pane, so it works while any component of this window holds keyboard focus.
    this.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0), "parcelas4");
    this.getRootPane().getActionMap().put("parcelas4", new AbstractAction() {
      public void actionPerformed(ActionEvent evt) {
        DalbeTorSimulatorWindowAutomationFile.this.MensagensApresentar("Ativando 4 parcelas", Color.white, Color.MAGENTA);
        DalbeTorSimulatorWindowAutomationFile.this.is_parcelas = "4";
      }
    });
  }// FIM do MÉTODO WindowGUI

  /**
   * Este método serve para gerar a requisição de ativação (ATV) do
   * Gerenciador Padrão e iniciar a leitura das respostas.
   */
  Action io_ie_gera_arquivo = new AbstractAction() {
    public void actionPerformed(ActionEvent e) {
      /** ============================================ Inicia a thread de recebimento. */
      DalbeTorSimulatorWindowAutomationFile.this.in_time_out = 0;
      if (DalbeTorSimulatorWindowAutomationFile.this.io_th_receive != null) {
        DalbeTorSimulatorWindowAutomationFile.this.io_th_receive.interrupt();
      }
      DalbeTorSimulatorWindowAutomationFile.this.io_th_receive = DalbeTorSimulatorWindowAutomationFile.this.ThreadReceive();
      DalbeTorSimulatorWindowAutomationFile.this.io_th_receive.start();
      /** ============================================ Caminhos informados na tela. */
      DalbeTorSimulatorWindowAutomationFile.this.ARCHIVE_REQ = DalbeTorSimulatorWindowAutomationFile.this.io_txf_requisicao.getText();
      DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_001 = DalbeTorSimulatorWindowAutomationFile.this.io_txf_resposta.getText();
      // The status path is derived from the response path, e.g. C:\TEF_DIAL\RESP\IntPos.001
      // becomes C:\TEF_DIAL\RESP\IntPos.Sts; a response path without ".001" makes both paths
      // equal.
      DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_STS = DalbeTorSimulatorWindowAutomationFile.this.io_txf_resposta.getText().replace(".001", ".Sts");
      /** ============================================ Uma mensagem qualquer. */
      DalbeTorSimulatorWindowAutomationFile.this.MensagensApresentar("Ativando Gerenciador Padrão(V$Pague)", Color.white, Color.darkGray);
      /** ============================================ Enviando a ativação. */
      try {
        // A fresh Tag discards fields parsed from the previous transaction, but is_comprovante is
        // not cleared here.
        DalbeTorSimulatorWindowAutomationFile.this.io_tag = new Tag();
        DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_operacao_tipo = "000-000 = ATV";
        // Post-increment: the request uses the current value and the next activation gets the next
        // number.
        DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_identificacao = "001-000 = " + DalbeTorSimulatorWindowAutomationFile.this.in_identificacao++;
        /** ============================================ Setando na tela. */
        DalbeTorSimulatorWindowAutomationFile.this.io_txa_automacao.setText(DalbeTorSimulatorWindowAutomationFile.this.io_txa_automacao.getText()
        + DalbeTorSimulatorWindowAutomationFile.this.ARCHIVE_REQ +
        "\r\n" + DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_operacao_tipo +
        "\r\n" + DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_identificacao +
             "\r\n" + "999-999 = 0 " + "\r\n" + "\r\n");
        /** ============================================ Escrevendo no arquivo. */
        VBIFile.StringToFile(DalbeTorSimulatorWindowAutomationFile.this.ARCHIVE_REQ,
        DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_operacao_tipo +
        "\r\n" + DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_identificacao +
                             "\r\n" + "999-999 = 0", false); //Cria um modelo.
      } catch (Exception ao_ex) {
        // Any failure while writing the request is reported as a wrong request path.
        DalbeTorSimulatorWindowAutomationFile.this.MensagensApresentar("Modifique o caminho de requisição !!!", Color.white, Color.red);
        new VeSWindowException(ao_ex);
      }
    }// FIM do io_ie_gera_arquivo
  };// FIM do io_ie_gera_arquivo

  /**
   * Serve para re-inicializar os campos de entrada e resultados
   * obtidos após navegação pelo aplicativo.
   */
  Action io_ie_limpar = new AbstractAction() {
    public void actionPerformed(ActionEvent e) {
      DalbeTorSimulatorWindowAutomationFile.this.io_txa_automacao.setText("");
      DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.setText("");
      DalbeTorSimulatorWindowAutomationFile.this.io_tag = new Tag();
      DalbeTorSimulatorWindowAutomationFile.this.is_parcelas = null;
      DalbeTorSimulatorWindowAutomationFile.this.MensagensApresentar("Aplicação Reiniciada ...", Color.white, Color.pink);
    }
  };// FIM do io_ie_limpar

  /**
   * Fecha esta tela e limpa o comprovante.
   */
  Action io_ie_fechar = new AbstractAction() {
    public void actionPerformed(ActionEvent e) {
      DalbeTorSimulatorWindowAutomationFile.this.dispose(); //Fechando a tela.
      DalbeTorSimulatorWindowAutomationFile.this.is_comprovante = "";
    }
  };// FIM do io_ie_fechar

  /**
   * Vai formar cada uma das transações enviadas
   * e monta os respectivos Tags.
   */
  private void Send() {
    this.MensagensApresentar("Gerenciador Padrão Ativo", Color.white, Color.GREEN);
    /** ============================================ Atribuindo Valores da Tela. */
    if (this.io_cbx_tipo_transacao.getSelectedItem().toString().equalsIgnoreCase(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER)) {
      this.io_tag.is_operacao_tipo = "000-000 = CRT";
      // Tags that may be absent carry their own trailing line break, so an empty value adds no
      // blank line to the file.
      this.io_tag.is_valor_ajuste = "003-999 = 002\r\n";
      if (this.is_parcelas != null) {
        // The installment tag is added only after F8 set is_parcelas; Limpar resets it to null.
        this.io_tag.is_quantidade_parcelas = "018-000 = " + this.is_parcelas + "\r\n";
      }
    } else if (this.io_cbx_tipo_transacao.getSelectedItem().toString().equalsIgnoreCase("Funções Administrativas")) {
      this.io_tag.is_operacao_tipo = "000-000 = ADM";
    }
    this.io_tag.is_nome_aplicacao   = "001-998 = V$PagueSimulator";
    this.io_tag.is_versao_aplicacao = "001-999 = 2.0.0";
    this.io_tag.is_documento_fiscal = "002-000 = " + this.in_sequencial;
    // A zero amount omits tag 003-000 entirely instead of sending 0,00.
    this.io_tag.is_valor_total = "0,00".equals(this.io_txf_valor.getText()) ? "" : "003-000 = " + this.io_txf_valor.getText() + "\r\n";
    /** ============================================ Enviando Transação. */
    this.MensagensApresentar("Iniciando Venda", Color.white, Color.cyan);
    try {
      /** ============================================ Setar Valores. */
      this.io_txa_automacao.setText(this.io_txa_automacao.getText() + this.ARCHIVE_REQ +
           "\r\n" + this.io_tag.is_operacao_tipo    + //000-000 = CRT
           "\r\n" + this.io_tag.is_identificacao    + //001-000 = 100001
           "\r\n" + this.io_tag.is_nome_aplicacao   +
           "\r\n" + this.io_tag.is_versao_aplicacao +
           "\r\n" + this.io_tag.is_documento_fiscal +
           "\r\n" + this.io_tag.is_valor_total      + //003-000 = 1,34
           this.io_tag.is_valor_ajuste              + //003-999 = 002
           this.io_tag.is_quantidade_parcelas       +
           "999-999 = 0 " + "\r\n" + "\r\n");
      /** ============================================ Escrevendo no arquivo. */
      VBIFile.StringToFile(this.ARCHIVE_REQ, this.io_tag.is_operacao_tipo +
               "\r\n" + this.io_tag.is_identificacao +
               "\r\n" + this.io_tag.is_nome_aplicacao +
               "\r\n" + this.io_tag.is_versao_aplicacao +
               "\r\n" + this.io_tag.is_documento_fiscal +
               "\r\n" + this.io_tag.is_valor_total +
               this.io_tag.is_valor_ajuste + 
               this.io_tag.is_quantidade_parcelas +
               "999-999 = 0", false); //Cria um modelo.
    } catch (Exception ex) {
      this.MensagensApresentar(ex.getMessage(), Color.white, Color.red);
      new VeSWindowException(ex);
    }
    // The receipt is reset before the response arrives, so the approval check sees only lines from
    // this transaction.
    this.is_comprovante = "";
  }// FIM do MÉTODO Send

  private boolean ib_coletando = false;
  /** Quando não receber um retorno do gerenciador padrão. */
  protected int in_time_out = 0;

  /**
   * É uma Thread de recebimento da resposta do Gerenciador Padrão.
   * Após o retorno só é recebida uma resposta de cada vez. Isso quer dizer:
   * Capturando o Sts e montando o 001 de cada operação conforme deve.
   */
  private final Thread ThreadReceive() {
    return new Thread(new Runnable() {
      public void run() {
        // Loop until interrupted: the thread stops itself on timeout, on a declined response, or
        // when a status arrives outside a collection; pressing Iniciar again interrupts this
        // thread and starts a new one.
        while (!Thread.currentThread().isInterrupted()) {
          // The status file is checked before the 001 response, so when both exist the status is
          // handled first and the response is left for the next pass.
          if (VBIFile.FileExists(DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_STS)) {
            try {
              // Bytes are turned into a String with the platform default charset, so accented text
              // in the response depends on the machine's encoding.
              DalbeTorSimulatorWindowAutomationFile.this.ih_receive_buffer = VBIFile.FileToByte(DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_STS);
              DalbeTorSimulatorWindowAutomationFile.this.is_buffer = new String(DalbeTorSimulatorWindowAutomationFile.this.ih_receive_buffer);
              DalbeTorSimulatorWindowAutomationFile.this.FileRead();
              // Parsing overwrites fields of the shared io_tag, so the operation type checked
              // below is the one read back from the status file.
              DalbeTorSimulatorWindowAutomationFile.this.ArquivoDesmontar();
              /** ============================================ Apresenta na resposta. */
              DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.setText(DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.getText() + DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_STS
                    + "\r\n" + DalbeTorSimulatorWindowAutomationFile.this.is_buffer + "\r\n" + "\r\n");
              /** ============================================ Deletando o arquivo. */
              VBIFile.FileDelete(DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_STS);
              /** ============================================ Após a ativação (ATV), envia a transação. */
              if (DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_operacao_tipo.contains("ATV")) {
                DalbeTorSimulatorWindowAutomationFile.this.Send();
                DalbeTorSimulatorWindowAutomationFile.this.ib_coletando = true;
              } else if (!DalbeTorSimulatorWindowAutomationFile.this.ib_coletando) {
                // A status that is neither an activation answer nor part of a collection ends the
                // receiving thread immediately.
                Thread.currentThread().stop();
              }
            } catch (VBIFile.VBIFileException ex) {
              ex.printStackTrace();
            }
          } else if (VBIFile.FileExists(DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_001)) {
            /** ============================================ Consistir resposta. Retorno do Pinpad. */
            try {
              // If reading fails, nothing is parsed and the file is read again on the next pass.
              DalbeTorSimulatorWindowAutomationFile.this.ih_receive_buffer = VBIFile.FileToByte(DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_001);
            } catch (VBIFile.VBIFileException ex) {
              ex.printStackTrace();
              DalbeTorSimulatorWindowAutomationFile.this.ih_receive_buffer = null;
            }
            if (DalbeTorSimulatorWindowAutomationFile.this.ih_receive_buffer != null) {
            DalbeTorSimulatorWindowAutomationFile.this.is_buffer = new String(DalbeTorSimulatorWindowAutomationFile.this.ih_receive_buffer);
            DalbeTorSimulatorWindowAutomationFile.this.FileRead();
            DalbeTorSimulatorWindowAutomationFile.this.ArquivoDesmontar();
            /** ============================================ Validação se a transação foi aprovada. */
            if (DalbeTorSimulatorWindowAutomationFile.this.is_comprovante.isEmpty() && !"APROVADA".equalsIgnoreCase(DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_resposta)) {
              DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.setText(DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.getText() + DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_001
                    + "\r\n" + DalbeTorSimulatorWindowAutomationFile.this.is_buffer + "\r\n" + "\r\n");
              /** Posicionando o fim da página. */
              DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.setCaretPosition(DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.getText().length());
              // Only an explicit NEGADA is shown as such; any other non-approved reply, including
              // an empty tag 030, is reported as cancelled.
              DalbeTorSimulatorWindowAutomationFile.this.MensagensApresentar(DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_resposta.equalsIgnoreCase("NEGADA") ? "NEGADA" : "Transação Cancelada", Color.white, Color.red);
              try {
                VBIFile.FileDelete(DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_001);
              } catch (VBIFile.VBIFileInputOutputException ex) {
                ex.printStackTrace();
              }
              DalbeTorSimulatorWindowAutomationFile.this.ib_coletando = false;
              Thread.currentThread().stop();
              /** ============================================ Retornou uma confirmação da transação. Número do documento, resposta e retornar o numero de documento. Sequencial. */
            } else {
              DalbeTorSimulatorWindowAutomationFile.this.MensagensApresentar("APROVADA 123", Color.white, Color.green);
              DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.setText(DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.getText() + DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_001
                    + "\r\n" + DalbeTorSimulatorWindowAutomationFile.this.is_buffer + "\r\n" + "\r\n");
              /** Posicionando o fim da página. */
              DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.setCaretPosition(DalbeTorSimulatorWindowAutomationFile.this.io_txa_client.getText().length());
              DalbeTorSimulatorWindowAutomationFile.this.io_txa_automacao.setCaretPosition(DalbeTorSimulatorWindowAutomationFile.this.io_txa_automacao.getText().length());
              //Confirmação com o tag 027
              DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_operacao_tipo = "000-000 = CNF\r\n";
              // The confirmation carries the same sequential used in the sale request, so the
              // manager can match the CNF to that document.
              DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_documento_fiscal = "002-000 = " + DalbeTorSimulatorWindowAutomationFile.this.in_sequencial;
              try {
              /** ============================================ Setar Valores. */
                DalbeTorSimulatorWindowAutomationFile.this.io_txa_automacao.setText(DalbeTorSimulatorWindowAutomationFile.this.io_txa_automacao.getText()
                        + DalbeTorSimulatorWindowAutomationFile.this.ARCHIVE_REQ +
                          "\r\n" + DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_operacao_tipo + //000-000
                          DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_identificacao +
                          "\r\n" + DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_documento_fiscal +
                          "\r\n" + DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_finalizacao +
                          "\r\n" + "999-999 = 0 " + "\r\n" + "\r\n");
                /**************************************************************************************************************
                 * Escrevendo no arquivo - Gravar o arquivo de confirmação.
                 * Operação = CNF
                 * Documento Fiscal = O sequencial gerado a partir da hora atual.
                 * Finalização = Identificação Única da Transação.
                 */
                VBIFile.StringToFile(DalbeTorSimulatorWindowAutomationFile.this.ARCHIVE_REQ, DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_operacao_tipo +
                             DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_identificacao + "\r\n" +
                             DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_documento_fiscal + "\r\n" +
                             DalbeTorSimulatorWindowAutomationFile.this.io_tag.is_finalizacao + "\r\n" + "999-999 = 0", false); //Cria um modelo.
                /**************************************************************************************************************
                 * Eliminando o arquivo de resposta.
                 */
                VBIFile.FileDelete(DalbeTorSimulatorWindowAutomationFile.this.PATH_TO_RESP_001);
              } catch (VBIFile.VBIFileException ex) {
              ex.printStackTrace();
              }
              // Clearing the flag lets the timeout count resume, so the thread ends about eight
              // seconds after the confirmation if nothing else arrives.
              DalbeTorSimulatorWindowAutomationFile.this.ib_coletando = false;
            }
            }
          }
          /** ============================================ Aguardar nova conexão. */
          synchronized (Thread.currentThread()) {
            /** ============================================ Aguarde 1 segundo. */
            try {
              // The wait runs on this thread's own monitor and nothing notifies it, so it simply
              // sleeps up to one second per pass.
              Thread.currentThread().wait(1000);
            } catch (InterruptedException ex) {
              ex.printStackTrace();
              Thread.currentThread().interrupt();
            }
            // About eight idle seconds (counts 0 through 7, then one more pass) without a
            // collection in progress mark the manager as inactive.
            if (DalbeTorSimulatorWindowAutomationFile.this.in_time_out > 7 && !DalbeTorSimulatorWindowAutomationFile.this.ib_coletando) {
              DalbeTorSimulatorWindowAutomationFile.this.MensagensApresentar("GP Inativo", Color.white, Color.RED);
              // Interrupting makes the while condition false, so the loop ends after this pass.
              Thread.currentThread().interrupt();
            } else if (DalbeTorSimulatorWindowAutomationFile.this.in_time_out <= 7 && !DalbeTorSimulatorWindowAutomationFile.this.ib_coletando) {
              DalbeTorSimulatorWindowAutomationFile.this.in_time_out++;
            }
          }
        }
      }
    });
  }// FIM do MÉTODO ThreadReceive

  /**
   * Parsers dos dados contidos no Tag da transação.
   */
  private final class Tag {
    /** Tipo da operação. 000-000 = ATV|CRT|ADM|CNF */
    private String is_operacao_tipo = "";
    private String is_operacao_tipo_confirmacao = null;
    /** Identificação da transação ou sequencial 001-000 = 0001 */
    private String is_identificacao = "";
    private String is_nome_aplicacao = "";
    private String is_versao_aplicacao = "";
    /** Um sequencial. */
    private String is_documento_fiscal = "";
    private String is_valor_total = "";
    private String is_valor_ajuste = "";
    /** Código da rede autorizadora. */
    private String is_codigo_rede_autorizadora = "";
    private String is_numero_nsu = "";
    /** Código de autorização */
    private String is_autorizacao_codigo = "";
    /** Finalização da transação. Tag 027. */
    private String is_finalizacao = "";
    /** Retorno: APROVADA|NEGADA */
    private String is_resposta = "";
    /** Quantidade de parcelas. Tag 018. */
    private String is_quantidade_parcelas = "";
  }// FIM do CLASS Tag

  /**
   * Separa o buffer lido em linhas.
   */
  public void FileRead() {
    // Lines are split on CRLF only; a file using bare LF yields one long line.
    this.is_linhas = VeSString.Split(this.is_buffer, "\r\n");
    this.io_linhas = Arrays.asList(this.is_linhas).listIterator();
  }// FIM do MÉTODO FileRead

  /**
   * Parcer das linhas do arquivo.
   * @return A próxima linha. Caso não exista, retorna vazio e sairá do ciclo de desmontagem.
   */
  public String LineGet() {
    // An empty string ends the parsing loop, so a blank line in the middle of a file also stops
    // parsing there.
    return this.io_linhas.hasNext() ? this.io_linhas.next() : "";
  }// FIM do MÉTODO LineGet

  /**
   * Desmontando o arquivo. Auxilia na identificação os dados contidos
   * no arquivo de retorno do V$Pague.
   */
  private void ArquivoDesmontar() {
    // Each line must start with three digits; a shorter line or a non-numeric prefix throws from
    // substring or parseInt and escapes the receiving loop.
    while ((this.is_linha_atual = this.LineGet()).length() > 0) {
      final int in_line = Integer.parseInt(this.is_linha_atual.substring(0, 3));
      switch (in_line) {
        // The prefix check repeats the switch value; leading-zero forms such as 000 and 0 parse
        // equally, so the text check keeps the exact code.
        case 0: if ("000".equalsIgnoreCase(this.is_linha_atual.substring(0, 3))) {
                  this.io_tag.is_operacao_tipo = this.is_linha_atual.substring(0, this.is_linha_atual.length());
                } break;
        case 1: if ("001".equalsIgnoreCase(this.is_linha_atual.substring(0, 3))) {
                  this.io_tag.is_identificacao = this.is_linha_atual.substring(0, this.is_linha_atual.length());
                } break;
        case 12: if ("012".equalsIgnoreCase(this.is_linha_atual.substring(0, 3))) {
                  this.io_tag.is_numero_nsu = this.is_linha_atual.substring(0, this.is_linha_atual.length());
                } break;
        case 27: if ("027".equalsIgnoreCase(this.is_linha_atual.substring(0, 3))) {
                  this.io_tag.is_finalizacao = this.is_linha_atual.substring(0, this.is_linha_atual.length());
                } break;
        case 30: if ("030".equalsIgnoreCase(this.is_linha_atual.substring(0, 3))) {
                  // Skips the fixed 10-character prefix "030-000 = " to keep only the text, e.g.
                  // APROVADA.
                  this.io_tag.is_resposta = this.is_linha_atual.substring(10, this.is_linha_atual.length());
                } break;
        // Consumes consecutive 029 lines here; the first non-029 line read inside this loop is
        // then stepped back so the outer LineGet parses it.
        case 29: while ("029".equalsIgnoreCase(this.is_linha_atual.substring(0, 3))) {
                  // Receipt lines accumulate across calls, so the text grows until something
                  // resets is_comprovante.
                  this.is_comprovante = this.is_comprovante + this.is_linha_atual.substring(10, this.is_linha_atual.length()) + "\r\n";
                  this.is_linha_atual = this.LineGet();
                 }
                 if (this.is_linha_atual.length() > 0) {
                   this.io_linhas.previous();
                 } break;
      }//Fim do switch
    }//Fim do Ciclo de Desmontagem
  }// FIM do MÉTODO ArquivoDesmontar

  /**
   * Apresenta a mensagem no painel com as cores informadas. Mensagens com
   * quebra de linha também são mostradas numa janela de informação.
   * @param as_mensagem A mensagem que será apresentadas aos operadores.
   * @param ac_foreground Cor de primeiro plano. Fonte da tela.
   * @param ac_backgroud  Cor de fundo da tela. Painel onde será apresentado.
   */
  protected void MensagensApresentar(String as_mensagem, Color ac_foreground, Color ac_backgroud) {
    this.io_lbl_mensagem_apresentar.setHorizontalAlignment(SwingConstants.CENTER);
    this.io_lbl_mensagem_apresentar.setForeground(ac_foreground);
    this.io_lbl_mensagem_apresentar.setFont(new Font("Serif", Font.BOLD, 22));
    this.io_pnl_mensagens.setBackground(ac_backgroud);
    // Single-line messages go only to the panel; multi-line ones show dashes in the panel and the
    // full text in an information window.
    if (!as_mensagem.contains("\r\n")) {
      this.io_lbl_mensagem_apresentar.setText(as_mensagem);
      // Adding the same label again keeps one instance, since Swing removes it from its previous
      // parent first.
      this.io_pnl_mensagens.add(this.io_lbl_mensagem_apresentar);
      this.io_pnl_mensagens.revalidate();
    } else {
      this.io_lbl_mensagem_apresentar.setText(as_mensagem.replaceAll("\r\n", "-"));
      this.io_pnl_mensagens.add(this.io_lbl_mensagem_apresentar);
      this.io_pnl_mensagens.revalidate();
      VBIWindowMessage.InformationShow(as_mensagem);
    }
  }// FIM do MÉTODO MensagensApresentar
}// FIM da TELA do GERENCIADOR PADRÃO
