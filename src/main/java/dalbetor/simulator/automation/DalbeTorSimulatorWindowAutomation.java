/*
 * Builds a Swing child window for simulating a payment automation: two text areas hold the packets
 * sent in each direction, and the other fields collect transaction data such as value, adjustment,
 * MMC code, soft descriptor, network, card type, payment form, financing and installments. The
 * constructor lays out every component and then asks for the host and port. The start button turns
 * these into an XML socket configuration and passes it, together with this window, to
 * V$PagueSimulatorComunication. Only after that are the port-change and card-entry buttons
 * enabled. Components are public fields, and enabling rules spread across several actions and
 * ListasHabilitar.
 */
package dalbetor.simulator.automation;

import image.VBIImage;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import lib.file.VBIFile;
import lib.graphic.VeSButton;
import lib.graphic.VeSCheckBox;
import lib.graphic.VeSComboBox;
import lib.graphic.VeSGui;
import lib.graphic.VeSLabel;
import lib.graphic.VeSPanel;
import lib.graphic.VeSTextArea;
import lib.graphic.VeSTextField;
import lib.graphic.field.VeSFieldMoney;
import lib.graphic.window.VBIWindowMessage;
import lib.graphic.window.VeSWindowChild;

import dalbetor.common.DalbeTorUtil;

public final class DalbeTorSimulatorWindowAutomation extends VeSWindowChild{

	public  VeSTextArea    io_txa_automation;
	public  VeSTextArea    io_txa_client;
	public  VeSTextField   io_txf_ip;
	public  VeSTextField   io_txf_mmc;
	public  VeSTextField   io_txf_soft_desc;
	public  JScrollPane    io_scp_automation;
	public  JScrollPane    io_scp_client;
	public	VeSCheckBox	   io_ckb_habilitar;
	public	VeSCheckBox	   io_ckb_coleta;
	public 	VeSCheckBox    io_ckb_pendente;
	public 	VeSCheckBox 	 io_ckb_lote;
	public 	JLabel 		   io_lbl_automation;
	public 	JLabel 		   io_lbl_mensagens;
	public  JLabel		   io_lbl_client;
	public	JLabel		   io_lbl_ip;
	public	JSeparator 	   io_spt_principal;
	public	JSeparator 	   io_spt_secundario;
	public	VeSButton 	   io_btn_automacao_iniciar;
	public	VeSButton 	   io_btn_gravar;
	public	VeSButton 	   io_btn_port;
	public	VeSButton 	   io_btn_digitar;
	public	VeSButton 	   io_btn_pendente;
	public VeSComboBox      io_cbx_tipo_pagamento;
	public VeSComboBox      io_cbx_forma_financiado;
	public VeSComboBox      io_cbx_numero_parcela;
	public VeSComboBox      io_cbx_tipo_cartao;
	public VeSComboBox 		io_cbx_bandeira;
	public VeSPanel         io_pnl_mensagens;
	/**
	 * Element 0 of each option array is a header that shows as the combo's initial item; the
	 * payment-type action matches this header text to keep the dependent combos disabled.
	 */
	public String[]         is_forma_pagamento  = {"Forma de Pagamento",DalbeTorUtil.TRANSACAO_PAGAMENTO_A_VISTA, DalbeTorUtil.TRANSACAO_PAGAMENTO_PARCELADO,
			DalbeTorUtil.TRANSACAO_PAGAMENTO_PRE_DATADO};
	public String[]          is_forma_financiado = {"Forma de Financiamento", DalbeTorUtil.TRANSACAO_FINANCIADO_ADMINISTRADORA, DalbeTorUtil.TRANSACAO_FINANCIADO_ESTABELECIMENTO};
	public String[]          is_rede ={"Rede",DalbeTorUtil.TRANSACAO_REDE_CIELO, DalbeTorUtil.TRANSACAO_REDE_REDECARD,
			DalbeTorUtil.TRANSACAO_REDE_GETNETLAC, DalbeTorUtil.TRANSACAO_REDE_AMEX};
	public String[] 		 is_tipo_cartao = {"Tipo cartão", DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CREDITO, DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_DEBITO};
	public VeSFieldMoney  io_txf_valor;
	public VeSFieldMoney io_txf_valor_ajuste;
	/**
	 * Filled in WindowGUI: index 0 holds a header and indexes 1 to 99 hold "1" to "99", so the
	 * array size fixes the maximum installment count.
	 */
	public String [] 		 is_numero_parcelas = new String[100];
	/**
	 * Static, so the last XML built by any instance of this window is what this field holds.
	 */
	public static String 		 is_xml_comunicacao;
	public String 			is_port;
	public String 			is_ip;
	/**
	 * Counter used only while filling is_numero_parcelas; it starts at 1 so the first real option
	 * is "1", and it ends at 100.
	 */
	private int 			in_conta_parcelas = 1;
	
	public DalbeTorSimulatorWindowAutomation() {
		// The instance Action fields (io_ie_processar and the rest) are initialized after this
		// super call returns and before WindowGUI runs, so the buttons built there receive
		// non-null actions.
		super("Tela de simulação",0,0,730,510,false,true,false,true);
		
		WindowGUI();
	}
	
	private final void WindowGUI(){
		
		io_lbl_mensagens = new JLabel ();
		// The panel uses BorderLayout so that io_lbl_mensagens or other content can fill it; the
		// panel is added here with no child.
		io_pnl_mensagens = new VeSPanel(20, 105, 680, 50);
		io_pnl_mensagens.setBackground(VeSGui.COR_AZUL_CLARO);
		io_pnl_mensagens.setLayout(new BorderLayout());
		io_ctn.add(io_pnl_mensagens);
		
		io_lbl_automation = new JLabel("Automação -> V$PagueClient");
		io_lbl_automation.setBounds(35,160,300,20);
		io_lbl_automation.setFont(FONTE_LABEL);
		io_lbl_automation.setHorizontalAlignment(SwingConstants.LEFT);
		io_ctn.add(io_lbl_automation);
		
		io_txa_automation = new VeSTextArea();
		io_scp_automation = new JScrollPane(io_txa_automation);
		io_scp_automation.setAutoscrolls(true);
		io_scp_automation.setBounds(35,185,300,250);
		io_scp_automation.setFont(FONTE_FIXA);
		io_ctn.add(io_scp_automation);
		
		io_spt_principal = new JSeparator(SwingConstants.VERTICAL);
		io_spt_principal.setBounds(365,165,30,275);
		io_ctn.add(io_spt_principal);
		
		io_spt_secundario = new JSeparator(SwingConstants.HORIZONTAL);
		io_spt_secundario.setBounds(35,440,660,10);
		io_ctn.add(io_spt_secundario);
		
		io_lbl_client = new JLabel("V$PagueClient -> Automação");
		io_lbl_client.setBounds(400,160,300,20);
		io_lbl_client.setFont(FONTE_LABEL);
		io_lbl_client.setHorizontalAlignment(SwingConstants.LEFT);
		io_ctn.add(io_lbl_client);
		
		//painel para as mensagens dos clients
		io_txa_client = new VeSTextArea();
		io_scp_client = new JScrollPane(io_txa_client);
		io_scp_client.setBounds(400,185,300,250);
		io_scp_client.setFont(FONTE_FIXA);
		io_ctn.add(io_scp_client);
		
		
		io_txf_ip = new VeSTextField(20,10,85,25, "Digite o IP");
		// Clears the placeholder text when the field gains focus; the match ignores case, so
		// "Digite o IP" is removed, but any other text typed by the user is kept.
		io_txf_ip.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent ae_fe) {
				if (io_txf_ip.getText().equalsIgnoreCase("Digite o ip")) {
					io_txf_ip.setText("");
				}
			}
		});
			
		io_txf_ip.setAction(new AbstractAction() {
			public void actionPerformed(ActionEvent ae_Evt) {
				
				// Runs when the IP field fires its action (typically Enter). If either checkbox is
				// unselected, it re-enables the value inputs and the start button and marks
				// habilitar as selected; the coleta checkbox is never set here.
				if (!io_ckb_habilitar.isSelected() || !io_ckb_coleta.isSelected()){
					io_cbx_tipo_pagamento.setEnabled(true);
					io_txf_valor.setEnabled(true);
					io_txf_valor_ajuste.setEnabled(true);
					io_btn_automacao_iniciar.setEnabled(true);
					io_ckb_habilitar.setSelected(true);
					io_ckb_habilitar.requestFocus();
					
				}
			}
		});
		io_ctn.add(io_txf_ip);

		io_btn_port = new VeSButton (20,45,85,25, "Alterar Porta", null, io_ie_port);
		io_btn_port.setEnabled(false);
		io_ctn.add (io_btn_port);
		
		io_btn_digitar = new VeSButton (20,75,85,25, "Digitar cartão", null, io_ie_digitar);
		io_btn_digitar.setEnabled(false);
		io_ctn.add (io_btn_digitar);
		
		// These two checkboxes are created without text or bounds and are not added to the
		// container; their selected state still drives the IP action and ListasHabilitar.
		io_ckb_habilitar = new VeSCheckBox ();
		io_ckb_coleta = new VeSCheckBox ();
		
		io_ckb_pendente = new VeSCheckBox ();
		io_ckb_pendente.setText("Deixar pendente");
		io_ckb_pendente.setBounds(150,450,130,20);
		io_ctn.add (io_ckb_pendente);
		
		io_ckb_lote = new VeSCheckBox ();
		io_ckb_lote.setText("Transações em lote");
		io_ckb_lote.setBounds(280,450,150,20);
		io_ctn.add (io_ckb_lote);
		
		
		io_ctn.add(new VeSLabel (329,10,80,25, "Valor Trans.:"));
		io_txf_valor = new VeSFieldMoney (400,10,100,25);	
		io_txf_valor.setEnabled(true);
		io_ctn.add (io_txf_valor);
		
		io_cbx_bandeira = new VeSComboBox (135,10,170,25,is_rede);
		io_cbx_bandeira.setVisible(true);
		io_ctn.add(io_cbx_bandeira);
		
		io_cbx_tipo_cartao = new VeSComboBox (135,43,170,25,is_tipo_cartao);
		io_cbx_tipo_cartao.setVisible(true);
		io_ctn.add(io_cbx_tipo_cartao);
		
		io_cbx_tipo_pagamento = new VeSComboBox (135,75,170,25,is_forma_pagamento);
		io_cbx_tipo_pagamento.setAction(new AbstractAction() {
			public void actionPerformed (ActionEvent ae_Evt) {
					
			// Any selected text other than "A vista" or the header (ignoring case) enables the
			// financing and installment combos. For example, choosing the header after an
			// installment option disables both again. This refers to io_cbx_forma_financiado and
			// io_cbx_numero_parcela, which are created further down; that works because it only
			// runs on a later event.
			if (!io_cbx_tipo_pagamento.getSelectedItem().toString().equalsIgnoreCase("A vista") &&
					!io_cbx_tipo_pagamento.getSelectedItem().toString().equalsIgnoreCase("Forma de Pagamento")){	
					
					io_cbx_forma_financiado.setEnabled(true);
					io_cbx_numero_parcela.setEnabled(true);
				}else{
					io_cbx_forma_financiado.setEnabled(false);
					io_cbx_numero_parcela.setEnabled(false);
				}
			}
		});
		io_cbx_tipo_pagamento.setEnabled(true);
		io_ctn.add(io_cbx_tipo_pagamento);
		
		io_cbx_forma_financiado = new VeSComboBox (525,10,170,25,is_forma_financiado);
		io_cbx_forma_financiado.setEnabled(false);
		io_ctn.add(io_cbx_forma_financiado);
		
		io_ctn.add(new VeSLabel (330,45,170,25, "Valor Ajuste:"));
		io_txf_valor_ajuste = new VeSFieldMoney (400, 45, 100, 25);
		io_txf_valor_ajuste.setEnabled(true);
		io_ctn.add(io_txf_valor_ajuste);
		
		io_ctn.add(new VeSLabel (325,75,100,25, "Codigo MMC:"));
		io_txf_mmc = new VeSTextField (400, 75, 100, 25);
		io_ctn.add(io_txf_mmc);
		
		io_ctn.add(new VeSLabel (525,75,170,25, "Soft Descriptor:"));
		io_txf_soft_desc = new VeSTextField (615, 75, 80, 25);
		io_ctn.add(io_txf_soft_desc);
		
		//lista com o números de parcelas
		for (int ln=0; ln < is_numero_parcelas.length; ln++){
			if(ln == 0){
				is_numero_parcelas[ln] = "Número de parcelas";
			}else{
			is_numero_parcelas[ln] = in_conta_parcelas++ +"";
			}
		}
		
		io_cbx_numero_parcela = new VeSComboBox (525,45,170,25,is_numero_parcelas);
		io_cbx_numero_parcela.setEnabled(false);
		io_ctn.add(io_cbx_numero_parcela);
		
		io_btn_automacao_iniciar = new VeSButton (600,450,100,25, "Iniciar Simulação", null, io_ie_processar);
		io_btn_automacao_iniciar.setBackground(io_ctn.getBackground());
		io_ctn.add(io_btn_automacao_iniciar);
		
		
		io_btn_pendente = new VeSButton (35,450,100,25, "Pendencia", VBIImage.alterar_16x16, io_ie_pendencia);
		io_btn_pendente.setBackground(io_ctn.getBackground());
		io_ctn.add(io_btn_pendente);
		
		io_btn_gravar = new VeSButton (500,450,85,25,"Gravar",VBIImage.salvar_22x22,io_ie_gravar);
		io_btn_gravar.setEnabled(false);
		io_ctn.add(io_btn_gravar);
		
		// Host and port are asked for during construction; a cancel answer falls back to localhost
		// and 60906, and any other answer is stored as typed.
		is_ip = (String) VBIWindowMessage.QuestionInputShow(null, "Digite o ip de conexão:");
		if(is_ip == VBIWindowMessage.CANCEL_OPTION){
			VBIWindowMessage.InformationShow("IP será o default: localhost");
			is_ip = "localhost";
		}
		
		is_port = (String) VBIWindowMessage.QuestionInputShow(null, "Digite a porta de conexão:");
		if(is_port == VBIWindowMessage.CANCEL_OPTION){
			VBIWindowMessage.InformationShow("A porta será a default: 60906");
			is_port = "60906";
		}
	
		// The IP field becomes the host source: AutomacaoIniciar reads the host back from this
		// field, not from is_ip.
		io_txf_ip.setText(is_ip.trim() == null ? "localhost" : is_ip);
	}
	
Action io_ie_processar = new AbstractAction(){
		
		
		public void actionPerformed (ActionEvent ae_Evt){
		
		// Gravar is first enabled on the first simulation start and stays enabled afterwards.
		io_btn_gravar.setEnabled(true);
		
		AutomacaoIniciar();
		}
	};
	
	Action io_ie_port = new AbstractAction(){
		
		
		public void actionPerformed (ActionEvent ae_Evt){
			
			// The new port is only stored; it takes effect when AutomacaoIniciar next builds the
			// XML, and an already created communication object is not touched.
			is_port = (String) VBIWindowMessage.QuestionInputShow(null, "Digite a nova porta para o tráfego de dados");		
		}
	};
	
	Action io_ie_digitar = new AbstractAction(){
		
		
		public void actionPerformed (ActionEvent ae_Evt){
		
		// Static call: it does not use this window's fields directly, and its button is enabled
		// only after a simulation has started.
		V$PagueSimulatorComunication.CartaoDigitar();
		
		}
	};
	
	Action io_ie_pendencia = new AbstractAction(){
			
			
		public void actionPerformed (ActionEvent ae_Evt){
		
		// Each click creates a new pendency window; earlier ones are not reused.
		new DalbeTorSimulatorWindowPendenciaAutomation();
		
		}
	};
	
	Action io_ie_gravar = new AbstractAction(){
		
		public void actionPerformed (ActionEvent ae_Evt){
			
		try
		{
				// Writes one file with the automation-side area first, then the client-side area,
				// each under its own header. The file comes from VBIFile.FileToSave, and any
				// failure, including during the save choice, is only printed to the stack trace.
				VBIFile.StringToFile(VBIFile.FileToSave(), "Pacotes enviados pela Automação .......... \n\n\n"+ io_txa_automation.getText() +"\n"+"\n"+ "Pacotes enviados pelo V$PagueClient......... "+"\n"+"\n"+"\n"+ io_txa_client.getText(), false);
		}
		catch (Exception ao_ex)
		{ao_ex.printStackTrace();}
		}
	};
	
	/**
	 * Turns the current host and port into the XML configuration, enables the port and card-entry
	 * buttons, and hands the XML and this window to a new V$PagueSimulatorComunication. Each call
	 * creates another communication object.
	 */
	public void AutomacaoIniciar(){
		
		// The host comes from the IP field, falling back to localhost when blank; the port comes
		// from is_port, falling back to 60906 when blank. SSL and trace are fixed to false, and
		// the send and receive buffers to 32768. The port spin options declare the range 1024 to
		// 65535, but the text is inserted without a range check.
		is_xml_comunicacao = 	("<?xml version=\"1.0\" encoding=\"ISO-8859-1\" ?>"+
								"<!-- VBI XML File-->"+
								"<XMLRoot>"+
								"<VeSCommSocketConfiguration>"+
									"<CommTabbedPane type=\"TABBEDPANE\" size=\"240;210\">"+
										  "<SocketCfgPane type=\"PANE\" label=\"Socket\">"+													
										    "<is_host type=\"TEXTFIELD\" label=\"Host\" position=\"75\">"
										    +((io_txf_ip.getText().trim() == null || io_txf_ip.getText().trim().isEmpty()) ? "localhost" : io_txf_ip.getText())+
										    "</is_host>"+
										    "<in_port type=\"SPIN\" label=\"Port\" options=\";1024;65535;1\">"+
										    	(is_port.trim() == null || is_port.trim().isEmpty() ? "60906" : is_port)+
										    "</in_port>"+
										    "<ib_secure_socket_layer type=\"CHECKBOX\" label=\"SSL\">false</ib_secure_socket_layer>"+
										    "<ib_trace>false</ib_trace>"+
										  "</SocketCfgPane>"+
										  
										  "<CommCfgPane type=\"PANE\" label=\"Comm\">"+
										    "<in_reconnect_automatic_delay type=\"SPIN\" label=\"Retry Timeout\" options=\";0;999999999;1\"></in_reconnect_automatic_delay>"+
										    "<in_connection_maximum type=\"SPIN\" label=\"Maximum Connections\"></in_connection_maximum>"+
										    "<in_send_buffer_length type=\"SPIN\" label=\"Send Buffer\" options=\";0;99999999;1\">32768</in_send_buffer_length>"+
										    "<in_receive_buffer_length type=\"SPIN\" label=\"Receive Buffer\" options=\";0;99999999;1\">32768</in_receive_buffer_length>"+
										  "</CommCfgPane>"+
										  		 
										"</CommTabbedPane>"+
								"</VeSCommSocketConfiguration>"+
								"</XMLRoot>");
		
		io_btn_port.setEnabled(true);
		io_btn_digitar.setEnabled(true);
		
		new V$PagueSimulatorComunication(is_xml_comunicacao, this);
	}
		
		
	
	/**
	 * Maps the two checkbox states onto the value, adjustment and payment-type inputs. Only the
	 * case "habilitar selected, coleta not selected" enables them; the other three combinations
	 * disable them all. The installment and financing combos are always disabled here and are only
	 * turned on again by the payment-type action.
	 */
	public void ListasHabilitar(){
		
		if (io_ckb_habilitar.isSelected() && !io_ckb_coleta.isSelected()){
			
			io_txf_valor.setEnabled(true);
			io_txf_valor_ajuste.setEnabled(true);
			io_cbx_tipo_pagamento.setEnabled(true);
			io_cbx_numero_parcela.setEnabled(false);
			io_cbx_forma_financiado.setEnabled(false);
			
			
		} else if (!io_ckb_habilitar.isSelected() &&  io_ckb_coleta.isSelected()){
			
			io_txf_valor.setEnabled(false);
			io_txf_valor_ajuste.setEnabled(false);
			io_cbx_tipo_pagamento.setEnabled(false);
			io_cbx_numero_parcela.setEnabled(false);
			io_cbx_forma_financiado.setEnabled(false);
		
		} else if (io_ckb_habilitar.isSelected() && io_ckb_coleta.isSelected()){
			
			io_txf_valor.setEnabled(false);
			io_txf_valor_ajuste.setEnabled(false);
			io_cbx_tipo_pagamento.setEnabled(false);
			io_cbx_numero_parcela.setEnabled(false);
			io_cbx_forma_financiado.setEnabled(false);
			
		} else{
			
			io_txf_valor.setEnabled(false);
			io_txf_valor_ajuste.setEnabled(false);
			io_cbx_tipo_pagamento.setEnabled(false);
			io_cbx_numero_parcela.setEnabled(false);
			io_cbx_forma_financiado.setEnabled(false);
			
		}
	}
}
