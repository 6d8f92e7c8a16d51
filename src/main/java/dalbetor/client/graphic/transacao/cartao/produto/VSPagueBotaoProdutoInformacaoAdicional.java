/*
 * Builds the list of additional-information prompts for a card transaction and gets their answers,
 * either from the commercial application or from an auxiliary window. HaDadosParaColetar fills the
 * io_perguntas field by trying several sources in turn: chip-card product configuration, then
 * product groups that match the transaction type, then pinpad free data or parameter-driven
 * configuration, and finally a list already stored on the parameters object, which replaces the
 * others. PreConsistenciaFazer hands off to the superclass when the client is visible. Otherwise
 * it calls HaDadosParaColetar and then DadoColetar, which sends each prompt to the commercial
 * application and records the answers. DadosColetar, the override of the superclass collect hook,
 * opens a window on the same prompts instead. Both paths store the result in the transaction's
 * io_transacao_confirmacao_positiva_tela, which FoiColetadoVerificar reads, so io_perguntas must
 * be filled before either collect method runs.
 */
package dalbetor.client.graphic.transacao.cartao.produto;

import java.util.ArrayList;

import lib.type.VeSException;
import lib.type.VeSInteger;

import dalbetor.automation.DalbeTorClientToAutomation;
import dalbetor.client.graphic.DalbeTorClient;
import dalbetor.client.graphic.transacao.DalbeTorWindowInformacaoAdicional;
import dalbetor.client.graphic.transacao.cartao.DalbeTorBotaoJanelaAuxiliarAbrir;
import dalbetor.common.DalbeTorUtil;
import dalbetor.exception.DalbeTorProcessamentoException;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoPesquisar;
import dalbetor.structure.DalbeTorConfirmacaoPositiva;
import dalbetor.structure.DalbeTorProdutoVendaItem;
import dalbetor.structure.DalbeTorValorLojaParametroConfiguracao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

/**
 * <pre>
 * VSPagueProduto => Botao Coleta Produto Serviço Rede
 * </pre>
 */
public final class VSPagueBotaoProdutoInformacaoAdicional extends DalbeTorBotaoJanelaAuxiliarAbrir {
	
	/**
	 * Label handed to the superclass constructor as the button name.
	 */
	public static final String NAME_DEFAULT = "Informações Adicionais :";
	
	/**
	 * Prompt list shared by all methods. HaDadosParaColetar fills it, DadoColetar writes each
	 * answer into an element's ih_resposta, and the chip and transaction-type searches return its
	 * current value when they find nothing, so a list from an earlier call can carry over.
	 */
	private DalbeTorConfirmacaoPositiva[] io_perguntas;
	
	//construtor
	public VSPagueBotaoProdutoInformacaoAdicional() {
		super(VSPagueBotaoProdutoInformacaoAdicional.NAME_DEFAULT);
	}
	
	/**
	 * Coleta das Informacoes Adicionais pela Aplicacao Comercial quando o DalbeTorClient nao esta visivel
	 * @throws DalbeTorProcessamentoException
	 */
	public final void DadoColetar()  throws DalbeTorProcessamentoException {
		// Set to true only at the end of the loop body, so the loop makes one pass unless an
		// exception leaves it first.
		boolean lb_coleta_finalizada = false;
		
		// Exceptions raised during collection, including the cancellation thrown when an answer is
		// empty, are handled by the catch below rather than left to propagate.
		try {
		while(!lb_coleta_finalizada) {
			
			// One send object is reused for every prompt and for the driver-card and password
			// steps, so any field not overwritten carries over from the previous step: the mask
			// set for a prompt is still present in the later steps.
			DalbeTorClientToAutomation lo_automation_send    = new DalbeTorClientToAutomation("");
			DalbeTorClientToAutomation lo_automation_receive = new DalbeTorClientToAutomation("");
			// Prompts are asked in array order, each waiting for its reply before the next is
			// sent.
			for(int ln_1 = 0; ln_1 < this.io_perguntas.length; ln_1++)
			{
				// Prompts with a blank question are skipped and their ih_resposta is left
				// unchanged.
				if (!this.io_perguntas[ln_1].is_pergunta.trim().isEmpty()) {
					lo_automation_send.automacao_coleta_retorno  = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
					lo_automation_send.automacao_coleta_mensagem = this.io_perguntas[ln_1].is_pergunta;
					lo_automation_send.automacao_coleta_tipo = "X";
					// The option list is split on semicolons, so "A;B;C" is sent as three options;
					// a null list sends no options.
					lo_automation_send.automacao_coleta_opcao = (io_perguntas[ln_1].is_pergunta_lista != null ?
								this.io_perguntas[ln_1].is_pergunta_lista.split(";") : null);
					// The computed mask is used only when the prompt has no explicit
					// is_tipo_mascara of its own.
					String ls_mascara = DalbeTorUtil.TipoMascaraGet(this.io_perguntas[ln_1].in_codigo_mascara,
															   	this.io_perguntas[ln_1].is_pergunta, 
																this.io_perguntas[ln_1].in_tamanho_maximo,
																this.io_perguntas[ln_1].ib_char_special);
					
					lo_automation_send.automacao_coleta_mascara  = (this.io_perguntas[ln_1].is_tipo_mascara != null ?
																	this.io_perguntas[ln_1].is_tipo_mascara : ls_mascara);
					
					// RespostaAplicacaoComercialConsistir is called with the sequence number of
					// this send, so the reply it returns belongs to this prompt.
					io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, 120000, true, null);
					lo_automation_receive = io_transaction_manager.io_client_to_server.io_client_automation_interaction.
							RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);
		
					if(lo_automation_receive.automacao_coleta_informacao == null || lo_automation_receive.automacao_coleta_informacao.length() <= 0)
						throw new DalbeTorProcessamentoException("Transação cancelada: Informação não recebida da Aplicação Comercial");
					else
						this.io_perguntas[ln_1].ih_resposta = lo_automation_receive.automacao_coleta_informacao.getBytes();
				}
			}
		
			
			// Only the first ticket-car entry is checked, and a null flag counts as false, so the
			// driver card is requested only when that flag is explicitly true.
			if(this.io_transaction_manager.TransactionGet().io_transacao_ticket_car != null &&
					this.io_transaction_manager.TransactionGet().io_transacao_ticket_car.length > 0 && 
					this.io_transaction_manager.TransactionGet().io_transacao_ticket_car[0].ib_cartao_magnetico != null && 
					this.io_transaction_manager.TransactionGet().io_transacao_ticket_car[0].ib_cartao_magnetico) {
				lo_automation_send.automacao_coleta_retorno  = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
				// The type and options are cleared so this message is not sent with the previous
				// prompt's settings.
				lo_automation_send.automacao_coleta_mensagem = "PASSE O CARTAO DO MOTORISTA";
				lo_automation_send.automacao_coleta_tipo = null;
				lo_automation_send.automacao_coleta_opcao = null;
				
				io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, 120000, true, null);
				// The reply is checked but not kept, because the card itself is read from the
				// pinpad in the next step.
				io_transaction_manager.io_client_to_server.io_client_automation_interaction.
				RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);
				
				// The pinpad wait starts only after the commercial application has acknowledged
				// the message.
				io_transaction_manager.io_client.PinpadGet().PP_GetChekEvent("PASSE O CARTAO DO MOTORISTA");
			}
			
			// Same check as above, but for the driver-password flag on the first ticket-car entry.
			if(this.io_transaction_manager.TransactionGet().io_transacao_ticket_car != null &&
					this.io_transaction_manager.TransactionGet().io_transacao_ticket_car.length > 0 && 
					this.io_transaction_manager.TransactionGet().io_transacao_ticket_car[0].ib_senha_motorista_digitar != null && 
					this.io_transaction_manager.TransactionGet().io_transacao_ticket_car[0].ib_senha_motorista_digitar) {
				lo_automation_send.automacao_coleta_retorno  = DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION;
				lo_automation_send.automacao_coleta_mensagem = "SENHA MOTORISTA";
				lo_automation_send.automacao_coleta_tipo = null;
				lo_automation_send.automacao_coleta_opcao = null;
				
				// This step passes 0 as the second Send argument, where the other steps pass
				// 120000.
				io_transaction_manager.io_client_to_server.io_client_automation_interaction.Send(lo_automation_send, 0, true, null);
				io_transaction_manager.io_client_to_server.io_client_automation_interaction.
				RespostaAplicacaoComercialConsistir(lo_automation_send.automacao_coleta_sequencial, DalbeTorUtil.RETURN_CODE_SUCESS_CONFIRMATION);
				
				// The password is captured on the pinpad after the application acknowledges the
				// message.
				io_transaction_manager.io_client.PinpadGet().CartaoIdentificacaoUsuarioSenhaCapturar();
			}
			
			
			// Stored only after every prompt and driver step has succeeded; FoiColetadoVerificar
			// treats a non-empty list here as collected.
			this.io_transaction_manager.TransactionGet().io_transacao_confirmacao_positiva_tela = this.io_perguntas;
			lb_coleta_finalizada = true;
		}
		} catch (Exception ex) {
			// Shows the error text in the client's exception window. The inner class is created on
			// io_client as its outer instance.
			this.io_transaction_manager.io_client.new V$PagueClientWindowException(null, VeSException.MessageGet(ex) , DalbeTorClient.VISIBLE, null);
			// Clears the processing window after a failure so that no partial collection screen is
			// left behind.
			this.io_transaction_manager.io_wn_processar.TodosComponentesRemover();
		}		
		
	}
	
	   /**
     * <pre>
     * Verifica se a rotina deve entrar ou não na consistencia de Coleta
     *
     * </pre>
     * @return boolean com a resposta IF
     */
    @Override
    protected final boolean HaDadosParaColetar() {
    	
    	// The sources are searched only when is_tipo_original is null. Otherwise io_perguntas
    	// keeps whatever value it already had, so the result depends on earlier calls.
    	if(io_transaction_manager.TransactionGet().is_tipo_original == null) {
    	 	  //Priorizando a coleta de Dados dos Chips
           this.io_perguntas = InformacoesChipColetar();

               //Sem dados do Chip: coleta pelo Tipo de Transacao
               if (this.io_perguntas == null || this.io_perguntas.length == 0) {
                   // Reached only when the chip search gave nothing. That search returns the
                   // current field value when empty, so a list left from an earlier call stops the
                   // fallbacks here.
                   this.io_perguntas = InformacoesTipoTransacaoColetar();
                   //Sem dados do Tipo de Transacao: coleta pelos Dados Livres da Pinpad ou pelos Parametros
                   if (this.io_perguntas == null || this.io_perguntas.length == 0) {
                       try {
                           // Pinpad free data is used when the pinpad exists and returns a
                           // non-empty array. Otherwise the prompts come from parameter
                           // configuration, which can throw the search exception caught below.
                           this.io_perguntas = ( (io_transaction_manager.io_client.PinpadGet() != null) &&
                                                (io_transaction_manager.io_client.PinpadGet().DadosLivresGet() != null) &&
                                                ( io_transaction_manager.io_client.PinpadGet().DadosLivresGet().length > 0) ? io_transaction_manager.io_client.PinpadGet().DadosLivresGet() : InformacoesParametroColetar());
                       }
                       catch (DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException ex) {
                           ex.printStackTrace();
                           this.io_perguntas = null;
                       }
                   }
              }
    		
           // A list already stored on the parameters object replaces whatever the sources
           // produced, but only inside the is_tipo_original null branch.
           if(this.ParametersGet().io_transacao_confirmacao_positiva_tela != null)
           		this.io_perguntas = this.ParametersGet().io_transacao_confirmacao_positiva_tela;
    	}
          //Validacao para fazer coleta
           if ((this.io_perguntas == null) || (this.io_perguntas.length <= 0)) {
               // Null and empty both mean there is nothing to collect, which lets the caller skip
               // this button.
               return false;
           }
           else
           {
        	   	return true;
           }
    }
    
    /**
     * <pre>
     * Preconsistencia para coleta dos Dados
     *
     * </pre>
     * @throws DalbeTorProcessamentoException
     */
    @Override
    public final void PreConsistenciaFazer() throws DalbeTorProcessamentoException {
    	// With the client visible, the superclass flow handles the button; otherwise the button is
    	// hidden and the data is gathered directly from the commercial application.
    	if(DalbeTorClient.VISIBLE) {
    		super.PreConsistenciaFazer();
    	} else {
    		this.setVisible(false);
    		if (!isVisible())
    	    {
    	      // DadoColetar reads io_perguntas, which HaDadosParaColetar fills, so these two calls
    	      // must stay in this order.
    	      if (HaDadosParaColetar()) {
    	        DadoColetar();
    	      }
    	    }
    	}
    }
    
    /**
     * <pre>
     * Coletar Especializada para DalbeTorInformacaoAdicional
     *
     * </pre>
     */
    @Override
    protected final void DadosColetar() {
        //Objeto para Coletar Informações Adicionais
        DalbeTorWindowInformacaoAdicional lo_wn_informação_adicional = new DalbeTorWindowInformacaoAdicional(this.io_perguntas, this.io_transaction_manager);
        // The window's answer is stored only when a transaction exists, even though the window is
        // built with the current prompts beforehand.
        if (this.io_transaction_manager.TransactionGet() != null) {
        //Resposta do Operador
            this.io_transaction_manager.TransactionGet().io_transacao_confirmacao_positiva_tela = (lo_wn_informação_adicional == null ? null :
                    lo_wn_informação_adicional.RespostaGet());
        }
    }
    
    /**
     * Coleta as informacoes adicionais pelo tipo de cartao
     * @return
     */
    private final DalbeTorConfirmacaoPositiva[] InformacoesChipColetar() {
        //Novo Objeto de informações adicionais
    	ArrayList<DalbeTorConfirmacaoPositiva> lo_vt_prompt = new ArrayList<DalbeTorConfirmacaoPositiva>();

	    // The chip source applies only when the card carries a non-empty chip tag and the
	    // transaction manager has a non-empty map of additional information to collect.
	    if ((io_transaction_manager.TransactionGet().TransacaoCartaoGet() != null) &&
	                (io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_tag_chip != null) &&
	                (!io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_tag_chip.isEmpty()) &&
	                (io_transaction_manager.InformacoesAdicionaisGet() != null &&
	                 io_transaction_manager.InformacoesAdicionaisGet().size() > 0)) {
	    	DalbeTorConfiguracaoData lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
	    	// Each element gives the io_cfg_parameter position of one network that the loop below
	    	// visits.
	    	int[] ln_rede_index = io_transaction_manager.io_datastore.RedeIndexGet();
	        int[][] ln_bits_index = io_transaction_manager.io_datastore.BitIndexGet();
	    	for (int ln_rede = 0; ln_rede < ln_rede_index.length; ln_rede++) {
	            //Se a rede possui produto servico
	            if (lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico != null) {
	            	// The flow check does not depend on the current network. It is repeated for
	            	// each network, and any bit entry whose flow collects additional information
	            	// opens all networks.
	            	if (!InformacaoAdicionalFluxoColetar(ln_bits_index, lo_cfg_data).isEmpty()) {
	                for (int io_grupo = 0; io_grupo < lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico.length; io_grupo++) {
	                    DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico lo_produto_servico = lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico[io_grupo];
	                    if (lo_produto_servico != null) {
	                    	DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional[] lo_informacao_adicional = lo_produto_servico.io_informacao_adicional;

	                        /*
	                         * Verifica pela Pinpad somente após ter verificado o Fluxo
	                         * para evitar Coleta sem necessidade
	                         */
	                        if (this.io_transaction_manager.io_client.PinpadGet() != null && lo_informacao_adicional != null) {
	                            // Product services marked for pinpad messages are skipped, so
	                            // their information is not asked here.
	                            if (!ColetaInformacaoPinPadVerificar(lo_produto_servico)) {
	                                for (int io_produto = 0; io_produto < lo_informacao_adicional.length; io_produto++) {
	                                    // The map is keyed by the information's description. Only
	                                    // entries mapped to TRUE are added; missing keys and FALSE
	                                    // entries are skipped.
	                                    Boolean lb_collect = io_transaction_manager.InformacoesAdicionaisGet().get(lo_informacao_adicional[io_produto].is_descricao_informacao);
	                                    if ((lb_collect != null) && (lb_collect)) {
	                                        lo_vt_prompt.add(InformacaoAdicionalAlimentar(lo_informacao_adicional[io_produto]));
	                                    }
	                                }
	                            }
	                        }
	                     }
	                    }
	                }
	            }
	         }

	    }
	    // When nothing matched, the current field value is returned, so an earlier list survives
	    // and HaDadosParaColetar does not move on to the next source.
	    return (lo_vt_prompt.size() > 0) ? lo_vt_prompt.toArray(new DalbeTorConfirmacaoPositiva[lo_vt_prompt.size()]) : this.io_perguntas;    
    }
    
    /**
     * Alimenta objeto de coleta de informacoes adicionais
     * @param ao_informacao_adicional
     * @return DalbeTorConfirmacaoPositiva
     */
    private final DalbeTorConfirmacaoPositiva InformacaoAdicionalAlimentar(DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional ao_informacao_adicional) {
        // The group array always has one slot, filled with the information's main group code.
        DalbeTorConfirmacaoPositiva lo_confirmacao_positiva = new DalbeTorConfirmacaoPositiva();
        lo_confirmacao_positiva.in_grupo = new VeSInteger[1];
        if (io_transaction_manager.TransactionGet().TransacaoCartaoGet() != null) {
            lo_confirmacao_positiva.in_tabela_indicada = ( (io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_tag_chip != null) &&
                    (!io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_tag_chip.isEmpty()) ?
                    new VeSInteger(212L) : lo_confirmacao_positiva.in_tabela_indicada);
        }
        lo_confirmacao_positiva.in_grupo[0] = ao_informacao_adicional.in_codigo_grupo_principal;
        lo_confirmacao_positiva.in_tabela_indicada = new VeSInteger(212L);
        lo_confirmacao_positiva.in_tamanho_minimo = ao_informacao_adicional.in_tamanho_minimo;
        lo_confirmacao_positiva.in_tamanho_maximo = ao_informacao_adicional.in_tamanho_maximo;
        lo_confirmacao_positiva.in_codigo = ao_informacao_adicional.in_codigo_informacao;
        lo_confirmacao_positiva.is_pergunta = ao_informacao_adicional.is_descricao_informacao;
        lo_confirmacao_positiva.in_codigo_mascara = ao_informacao_adicional.in_codigo_mascara;
        lo_confirmacao_positiva.is_tipo_mascara = ao_informacao_adicional.is_tipo_mascara;
        lo_confirmacao_positiva.is_pergunta_lista = ao_informacao_adicional.is_mensagem_lista;
        lo_confirmacao_positiva.ib_mensagem_lista_resposta = ao_informacao_adicional.ib_mensagem_lista_resposta;
        lo_confirmacao_positiva.is_campo_legenda = ao_informacao_adicional.is_campo_legenda;
        lo_confirmacao_positiva.ib_mensagem_confirmar = (ao_informacao_adicional.ib_mensagem_confirmar != null ? ao_informacao_adicional.ib_mensagem_confirmar : false);
        lo_confirmacao_positiva.ib_mensagem_consistir = (ao_informacao_adicional.ib_mensagem_consistir != null ? ao_informacao_adicional.ib_mensagem_consistir : false);
        lo_confirmacao_positiva.ib_char_special = (ao_informacao_adicional.ib_char_special != null ? ao_informacao_adicional.ib_char_special : false);
        lo_confirmacao_positiva.ib_pinpad_coletar = (ao_informacao_adicional.ib_pinpad_coletar != null ? ao_informacao_adicional.ib_pinpad_coletar : false);
        lo_confirmacao_positiva.ib_campo_obrigatorio = ao_informacao_adicional.ib_obrigatorio;
        return lo_confirmacao_positiva;
    }
    
    /**
     * Coleta de informacoes adicionais de acordo com parametro
     * @return DalbeTorConfirmacaoPositiva
     * @throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException
     */
    private final DalbeTorConfirmacaoPositiva[] InformacoesParametroColetar() throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
		// Each bit index entry is a triple of parameter, bits and flow positions, as read by
		// InformacaoAdicionalFluxoColetar.
		int[][] ln_bits_index = io_transaction_manager.io_datastore.BitIndexGet();
		DalbeTorConfiguracaoData lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
		int[][] ln_parametro_index = io_transaction_manager.io_datastore.ParametrosIndexGet();
		ArrayList<Object> lo_vt_temp = new ArrayList<Object>();
		
		// When no flow collects additional information, every branch below is skipped and an empty
		// array is returned.
		lo_vt_temp = InformacaoAdicionalFluxoColetar(ln_bits_index, lo_cfg_data) ;
		
		// Card entry mode, or null when the transaction has no card; the filters below compare it
		// with "Digitado", "Magnético" and "Circuito Integrado".
		String ls_cartao_entrada = (io_transaction_manager.TransactionGet().TransacaoCartaoGet() != null ? 
				 io_transaction_manager.TransactionGet().TransacaoCartaoGet().is_entrada : null);
		if (!lo_vt_temp.isEmpty()) {
            // The datastore's bit index is narrowed to the flows that collect additional
            // information before parameters are selected.
            io_transaction_manager.io_datastore.BitsIndexSet(lo_vt_temp);
            //Limpa o vetor para reutilizar
            lo_vt_temp.clear();
            //Percorro todos os Parametro
            for (int ln_index = 0; ln_index < ln_parametro_index.length; ln_index++) {
                /*
                * Se a entrada for nula ou Entrada Digitada e Operador
                * quer Coletar Dados Digitados ou Entrada Magnetica e
                * Operador quer Coletar Dados Lidos ou Entrada Chip e Operador quer Coletar Dados Chip
                */
                if (ls_cartao_entrada == null ||
                	    ("Digitado".equals(ls_cartao_entrada) &&
                       (lo_cfg_data.io_cfg_parametro[ln_parametro_index[ln_index][0]].io_valor_loja_parametro[ln_parametro_index[ln_index][1]].ib_cartao_digitado_prompt == null ||
                        lo_cfg_data.io_cfg_parametro[ln_parametro_index[ln_index][0]].io_valor_loja_parametro[ln_parametro_index[ln_index][1]].ib_cartao_digitado_prompt)) ||
                    ("Magnético".equals(ls_cartao_entrada) &&
                       (lo_cfg_data.io_cfg_parametro[ln_parametro_index[ln_index][0]].io_valor_loja_parametro[ln_parametro_index[ln_index][1]].ib_cartao_lido_prompt == null ||
                        lo_cfg_data.io_cfg_parametro[ln_parametro_index[ln_index][0]].io_valor_loja_parametro[ln_parametro_index[ln_index][1]].ib_cartao_lido_prompt)) ||
                    ("Circuito Integrado".equals(ls_cartao_entrada) &&
                	   (lo_cfg_data.io_cfg_parametro[ln_parametro_index[ln_index][0]].io_valor_loja_parametro[ln_parametro_index[ln_index][1]].ib_cartao_chip_prompt == null ||
                        lo_cfg_data.io_cfg_parametro[ln_parametro_index[ln_index][0]].io_valor_loja_parametro[ln_parametro_index[ln_index][1]].ib_cartao_chip_prompt))) {
                    // A parameter is kept when there is no card, or when the entry mode matches
                    // and that mode's prompt flag is null or true. For example, "Magnético" with
                    // ib_cartao_lido_prompt false drops the parameter, while null keeps it; any
                    // other entry mode drops it.
                    lo_vt_temp.add(ln_parametro_index[ln_index]);
                }
            }

            if (!lo_vt_temp.isEmpty()) {
                // The datastore keeps only the parameters selected above, and the list is then
                // reused to gather the prompts.
                io_transaction_manager.io_datastore.ParametroIndexSet(lo_vt_temp);
                //Limpa o vetor para armazenar as perguntas
                lo_vt_temp.clear();
                // When the transaction has product items, only the first item's group code is used
                // to pick the product group.
                DalbeTorProdutoVendaItem[] lo_produto_servico = this.io_transaction_manager.TransactionGet().io_produto_servico;
                
                //Rotina de coleta de dados do Produto
                if(lo_produto_servico != null && lo_produto_servico.length > 0) {
		            int[] ln_rede_index = io_transaction_manager.io_datastore.RedeIndexGet();
		            for (int ln_rede = 0; ln_rede < ln_rede_index.length; ln_rede++) {
		                // Networks without product services are skipped in both the group search
		                // and the fallback below.
		                if (lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico != null) {
		                	//Percorro o Grupo de Produto da Rede e seleciono o(s) Grupo(s) Registrado no Produto
		        			for(int i = 0; i < lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico.length; i++) {
		        				//Achei o Grupo de Produto
		        				if(lo_produto_servico[0].GrupoCodigoGet() != null && lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].
		        						io_valor_loja_rede.io_produto.io_produto_servico[i].in_codigo_grupo != null &&
		        					lo_produto_servico[0].GrupoCodigoGet().compareTo(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico[i].in_codigo_grupo) == 0)
		        				{
		        					// Only the information whose main group code equals the
		        					// product's group is taken from the matched group.
		        					if(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico[i].io_informacao_adicional != null) {
		        						 for (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional lo_informacao_adicional : lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico[i].io_informacao_adicional) {
		 	                                // Se o codigo do grupo principal da informacao Adicional for igual ao do Grupo em Questao
		 	                                if (lo_informacao_adicional != null && lo_informacao_adicional.in_codigo_grupo_principal != null &&
		 	                                        lo_informacao_adicional.in_codigo_grupo_principal.compareTo(lo_produto_servico[0].GrupoCodigoGet()) == 0) {
		 	                                   
		 	                                    //Se nenhum indicador de coleta foi configurado ou a forma de entrada do cartao
		                                        //(sem cartao, digitado, magnetico ou chip) esta marcada para coleta
		 	                                    if ((lo_informacao_adicional.ib_sem_cartao_coletar == null &&
		                                                lo_informacao_adicional.ib_digitada_coletar == null &&
		                                                lo_informacao_adicional.ib_magnetica_coletar == null &&
		                                                lo_informacao_adicional.ib_chip_coletar == null) ||
		                                                ((ls_cartao_entrada == null && Boolean.TRUE.equals(lo_informacao_adicional.ib_sem_cartao_coletar)) ||
		                                                 ("Digitado".equals(ls_cartao_entrada) &&
		                                                  Boolean.TRUE.equals(lo_informacao_adicional.ib_digitada_coletar)) ||
		                                                 ("Magnético".equals(ls_cartao_entrada) &&
		                                                  Boolean.TRUE.equals(lo_informacao_adicional.ib_magnetica_coletar)) ||
		                                                 ("Circuito Integrado".equals(ls_cartao_entrada) &&
		                                                  Boolean.TRUE.equals(lo_informacao_adicional.ib_chip_coletar)))) {
		                                    	// Added when all four entry flags are null, or when
		                                    	// the flag for the current entry mode is TRUE. For
		                                    	// example, a chip entry with ib_chip_coletar TRUE is
		                                    	// added, while ib_chip_coletar FALSE with another
		                                    	// flag set is skipped; with no card,
		                                    	// ib_sem_cartao_coletar decides.
		                                    	lo_vt_temp.add(InformacaoAdicionalAlimentar(lo_informacao_adicional));
		 	                                     }
		 	                                }
		 	                            }
		        					}
		        					
		        					// The search stops at the first group that matches the
		        					// product, even if later groups share the same code.
		        					break;
		        				}
		        			}
		        			
		        			//caso não seja configurado o Grupo de Produto mas tenha a informação adicional amarrada ao Grupo então colete
		                    if(lo_vt_temp.isEmpty()) {
		                    	// The fallback runs only while nothing has been gathered, so once
		                    	// any network adds prompts, later networks skip it. It links
		                    	// product groups to parameters through the parameters' group
		                    	// codes, and a group listed by two parameters has its prompts
		                    	// added twice.
		                    	for(int j = 0; j < lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico.length; j++) {
		                    		for(int i = 0; i < ln_parametro_index.length; i++) {
		                                // Each parameter index entry is a pair of positions: the
		                                // io_cfg_parametro entry and the io_valor_loja_parametro
		                                // element inside it.
		                                DalbeTorValorLojaParametroConfiguracao lo_configuracao_parametro = lo_cfg_data.io_cfg_parametro[ln_parametro_index[i][0]].io_valor_loja_parametro[ln_parametro_index[i][1]];

		                                //Informação do Parametro ou informação da BIT Valida ?
		                                if (lo_configuracao_parametro != null && lo_configuracao_parametro.in_grupo_codigo != null) {
		                                    // Every group code of the parameter is compared with
		                                    // the product-service group, so one parameter can pull
		                                    // in several groups.
		                                    for (int ln_grupo = 0; ln_grupo < lo_configuracao_parametro.in_grupo_codigo.length; ln_grupo++) {		                                    
		                                        //Informacao de Produto Servico == Grupo de Produto Servico do Parametro ?
		                                        if(lo_configuracao_parametro.in_grupo_codigo[ln_grupo] != null &&
		                                           lo_configuracao_parametro.in_grupo_codigo[ln_grupo].compareTo( lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico[j].in_codigo_grupo) == 0) {
		                                        	
		                                            if(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico[j].io_informacao_adicional != null) {
		                                            	for (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional lo_informacao_adicional : lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico[j].io_informacao_adicional) {
		                                                	
		                                                	// Se o codigo do grupo principal da informacao Adicional for igual ao do Grupo em Questao
		         	                                        if (lo_informacao_adicional.in_codigo_grupo_principal != null &&
		         	                                                lo_informacao_adicional.in_codigo_grupo_principal.compareTo(lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico[j].in_codigo_grupo) == 0) {
		         	                                           
		         	                                            //Se nenhum indicador de coleta foi configurado ou a forma de entrada do cartao
		                                                        //(sem cartao, digitado, magnetico ou chip) esta marcada para coleta
		         	                                            if ((lo_informacao_adicional.ib_sem_cartao_coletar == null &&
		                                                        		lo_informacao_adicional.ib_digitada_coletar == null &&
		                                                        		lo_informacao_adicional.ib_magnetica_coletar == null &&
		                                                        		lo_informacao_adicional.ib_chip_coletar == null) ||
		                                                        		((ls_cartao_entrada == null && Boolean.TRUE.equals(lo_informacao_adicional.ib_sem_cartao_coletar)) ||
		                                                        		("Digitado".equals(ls_cartao_entrada) &&
		                                                        				Boolean.TRUE.equals(lo_informacao_adicional.ib_digitada_coletar)) ||
		                                                        				("Magnético".equals(ls_cartao_entrada) &&
		                                                        				Boolean.TRUE.equals(lo_informacao_adicional.ib_magnetica_coletar)) ||
		                                                        				("Circuito Integrado".equals(ls_cartao_entrada) &&
		                                                        				Boolean.TRUE.equals(lo_informacao_adicional.ib_chip_coletar)))) {
		                                                        	lo_vt_temp.add(InformacaoAdicionalAlimentar(lo_informacao_adicional));
		         	                                            }
		         	                                        }
		         	                                    }
		                                            }
		                                        }
		                                    }
		                                }
	                            	}
		                    	}
		                    }
		                }
		            }	        
		        } else {
		        	//Rotina de coleta sem produto na transacao
		        	int[] ln_rede_index = io_transaction_manager.io_datastore.RedeIndexGet();
		            // With no product in the transaction, each network's product groups are linked
		            // to the selected parameters through group codes, and the same entry-mode
		            // filter applies.
		            for (int ln_rede = 0; ln_rede < ln_rede_index.length; ln_rede++) {
		                if (lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico != null) {
		                	for(int indeceProdutos = 0; indeceProdutos < lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico.length; indeceProdutos++) {
		                		for(int i = 0; i < ln_parametro_index.length; i++) {
	                                DalbeTorValorLojaParametroConfiguracao lo_configuracao_parametro = lo_cfg_data.io_cfg_parametro[ln_parametro_index[i][0]].io_valor_loja_parametro[ln_parametro_index[i][1]];
	
	                                //Informação do Parametro ou informação da BIT Valida ?
	                                if (lo_configuracao_parametro != null && lo_configuracao_parametro.in_grupo_codigo != null) {
	                                    for (int ln_grupo = 0; ln_grupo < lo_configuracao_parametro.in_grupo_codigo.length; ln_grupo++) {
	                                    	// The product service depends only on the outer
	                                    	// product loop and is read again for each group code
	                                    	// of the parameter.
	                                    	DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico lo_produto_servico_configuracao =  lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico[indeceProdutos];
	                                        //Informacao de Produto Servico == Grupo de Produto Servico do Parametro ?
	                                        if(lo_produto_servico_configuracao != null && lo_configuracao_parametro.in_grupo_codigo[ln_grupo] != null &&
	                                           lo_configuracao_parametro.in_grupo_codigo[ln_grupo].compareTo(lo_produto_servico_configuracao.in_codigo_grupo) == 0) {
	                                        	
	                                            // Groups with no additional-information list add
	                                            // nothing.
	                                            if(lo_produto_servico_configuracao.io_informacao_adicional != null) {
	                                                for (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional lo_informacao_adicional : lo_produto_servico_configuracao.io_informacao_adicional) {
	                                                	
	                                                	// Se o codigo do grupo principal da informacao Adicional for igual ao do Grupo em Questao
	         	                                        if (lo_produto_servico_configuracao.in_codigo_grupo.compareTo(lo_informacao_adicional.in_codigo_grupo_principal)  == 0) {
	         	                                           
	         	                                            //Se nenhum indicador de coleta foi configurado ou a forma de entrada do cartao
	                                                        //(sem cartao, digitado, magnetico ou chip) esta marcada para coleta
		         	                                        if ((lo_informacao_adicional.ib_sem_cartao_coletar == null &&
		                                                            	lo_informacao_adicional.ib_digitada_coletar == null &&
		                                                            	lo_informacao_adicional.ib_magnetica_coletar == null &&
		                                                                lo_informacao_adicional.ib_chip_coletar == null) ||
		                                                                (	(ls_cartao_entrada == null && Boolean.TRUE.equals(lo_informacao_adicional.ib_sem_cartao_coletar)) ||
		                                                                	("Digitado".equals(ls_cartao_entrada) &&
		                                                                			Boolean.TRUE.equals(lo_informacao_adicional.ib_digitada_coletar)) ||
		                                                                			("Magnético".equals(ls_cartao_entrada) &&
		                                                                			Boolean.TRUE.equals(lo_informacao_adicional.ib_magnetica_coletar)) ||
		                                                                			("Circuito Integrado".equals(ls_cartao_entrada) &&
		                                                                			Boolean.TRUE.equals(lo_informacao_adicional.ib_chip_coletar)))) {
		        	                                // No break here: every matching group, parameter and
		        	                                // information is added, so duplicates are possible
		        	                                // when several parameters share a group.
		        	                                lo_vt_temp.add(InformacaoAdicionalAlimentar(lo_informacao_adicional));
		         	                                }
	         	                                }
	                                                }
	                                            }
	                                        }
	                                    }
	                                }
		                		}
		                	}
		                }
		            }
		        	
		        }
            }
        }
		/*Nova Instancia de configuracao de perguntas para transferência
         * de dados do vetor Para o vetor de Perguntas/Respostas
         */
        DalbeTorConfirmacaoPositiva[] lo_confirmacao_positiva = new DalbeTorConfirmacaoPositiva[lo_vt_temp.size()];
        // An empty list gives an empty array rather than null, which HaDadosParaColetar also
        // treats as nothing to collect.
        return lo_vt_temp.toArray(lo_confirmacao_positiva);
	}
    
    /**
     * Coleta por Tipo de Transacao
     * @return DalbeTorConfirmacaoPositiva
     */
    private final DalbeTorConfirmacaoPositiva[] InformacoesTipoTransacaoColetar() {
		//Novo Objeto para Manter valores
        ArrayList<DalbeTorConfirmacaoPositiva> lo_vt_prompt = new ArrayList<DalbeTorConfirmacaoPositiva>();

        // The transaction-type source reads the network, bit and parameter indices from the same
        // datastore that the parameter source narrows.
        DalbeTorConfiguracaoData lo_cfg_data = io_transaction_manager.io_datastore.ConfiguracaoDataGet();
        int[] ln_rede_index = io_transaction_manager.io_datastore.RedeIndexGet();
        int[][] ln_bits_index = io_transaction_manager.io_datastore.BitIndexGet();
        int[][] ln_parametro_index = io_transaction_manager.io_datastore.ParametrosIndexGet();
        for (int ln_rede = 0; ln_rede < ln_rede_index.length; ln_rede++) {
            
            // The network config is read through the network index at the same position as the
            // network loop.
            DalbeTorValorLojaRedeConfiguracao lo_configuracao_rede = lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede;
           
    		// This loop runs at most once, and only when there is a parameter index, so the
    		// prompts are not repeated per parameter entry.
    		for(int j = 0; j < ln_parametro_index.length && j < 1; j++) {
	            
	            /*
	             * Rede possui Produto Servico e o Fluxo possui
	             * Informacao Adicional para coleta ?
	             */
	            if (lo_configuracao_rede != null && lo_configuracao_rede.io_produto.io_produto_servico != null &&
	                    !InformacaoAdicionalFluxoColetar(ln_bits_index, lo_cfg_data).isEmpty() ) {
	            	// Each product service of the network is matched against the transaction type.
	            	for (int i = 0; i < lo_configuracao_rede.io_produto.io_produto_servico.length; i++) {

	                    DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico lo_produto_servico = lo_configuracao_rede.io_produto.io_produto_servico[i];
	                    // The key joins type and product with a semicolon, so a type "A" and
	                    // product "B" give "A;B". A group matches, ignoring case, either on that
	                    // key or on the type alone.
	                    String ls_tipo_transacao_produto = io_transaction_manager.TransactionGet().is_tipo + ";" + io_transaction_manager.TransactionGet().is_transacao_produto;
	                    // verificar se a descricao do grupo = a descirção do grupo da trasação
	                    if(lo_produto_servico != null && (ls_tipo_transacao_produto.equalsIgnoreCase(lo_produto_servico.is_descricao_grupo) || 
	                    		io_transaction_manager.TransactionGet().is_tipo.equalsIgnoreCase(lo_produto_servico.is_descricao_grupo))){
	                    	// Pinpad-message services are skipped. Every other matching service
	                    	// adds all of its information, with no filter on card entry mode.
	                    	if(!ColetaInformacaoPinPadVerificar(lo_produto_servico)){
		                    	DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional[] lo_informacao_adicional = 
		                        		lo_cfg_data.io_cfg_parametro[ln_rede_index[ln_rede]].io_valor_loja_rede.io_produto.io_produto_servico[i].io_informacao_adicional;
		                        
		                        if (lo_informacao_adicional != null) {
		                            for (DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico.InformacaoAdicional lo_informacao : lo_informacao_adicional) {
		                                lo_vt_prompt.add(InformacaoAdicionalAlimentar(lo_informacao));
		                            }
		                        }
	                    	}
	                    }
	                }
	                
	            }
    		}
        }
        
        // As in the chip search, an empty result returns the current field value instead of an
        // empty array.
        return (lo_vt_prompt.size() > 0) ? lo_vt_prompt.toArray(new DalbeTorConfirmacaoPositiva[lo_vt_prompt.size()]) : this.io_perguntas;
	}
    
    /**
     * <pre>
     * Verifica se o PinPad deve solicitar a informação adicional para coleta
     * </pre>
     * @param ao_produto_servico
     * @return boolean
     */
    private final boolean ColetaInformacaoPinPadVerificar(DalbeTorValorLojaRedeConfiguracao.Produto.ProdutoServico ao_produto_servico) {
    	// A null ib_mensagem_pinpad counts as false, so only an explicit true sends the
    	// information to the pinpad.
    	if (ao_produto_servico.ib_mensagem_pinpad != null &&
    		ao_produto_servico.ib_mensagem_pinpad) {
    		return true;
    	}
    	return false;
    }
    
    
    /**
     * Seleciona os indices de BIT cujo fluxo possui Informacao Adicional para coleta
     * @param ln_bits_index
     * @param lo_cfg_data
     * @return ArrayList com os indices selecionados
     */
    private final ArrayList<Object> InformacaoAdicionalFluxoColetar(int[][] ln_bits_index, DalbeTorConfiguracaoData lo_cfg_data) {
    	// Each entry is a triple: {0,2,1} reads
    	// io_cfg_parametro[0].io_valor_loja_bits[2].io_fluxos[1]. The entry is kept when that
    	// flow's informacao_adicional.ib_collect is true.
    	ArrayList<Object> lo_vt_temp = new ArrayList<Object>();
    	for (int ln_index = 0; ln_index < ln_bits_index.length; ln_index++) {
            //Fluxo da transação possui Informação Adicional para coleta?
            if (lo_cfg_data.io_cfg_parametro[ln_bits_index[ln_index][0]].io_valor_loja_bits[ln_bits_index[ln_index][1]].
            		io_fluxos[ln_bits_index[ln_index][2]].informacao_adicional.ib_collect) {
                // The entry array itself is added, not a copy, and the list is typed as Object so
                // it can be passed straight to BitsIndexSet.
                lo_vt_temp.add(ln_bits_index[ln_index]);
            }
        } 
    	
        // Empty when no flow collects additional information, which callers use to skip prompt
        // building.
        return lo_vt_temp;
    }

    
    /**
     * <pre>
     * Botão Possui Coleta de Dados ?
     *
     * </pre>
     * @return boolean Resposta
     */
    @Override
    public final boolean isCollect() {
        // Always false: this button reports no data collection of its own.
        return false;
    }

    /**
     * <pre>
     * Verifica se a coleta e obrigatoria
     * </pre>
     * @return true se ha dados para coletar e o operador obrigou a coleta.
     * @throws DalbeTorProcessamentoException
     */
    @Override
    protected final boolean ColetaObrigatoriaVerificar() throws DalbeTorProcessamentoException {
        //Há dados para coletar e o operador obrigou a coletar?
        if (HaDadosParaColetar() && this.io_transaction_manager.io_datastore.PromptOperadorObrigatoriedadeVerificar()) {
            // HaDadosParaColetar also refills io_perguntas as a side effect. When it returns
            // false, the && skips the operator-obligation check in the datastore.
            return true;
        }
        return false;
    }

    /**
     * <pre>
     * Verifica se houve coleta
     *
     * </pre>
     * @return boolean que define a situção
     */
    @Override
    protected final boolean FoiColetadoVerificar() {
        // An empty stored array counts as not collected, the same as null.
        return (this.io_transaction_manager.TransactionGet().io_transacao_confirmacao_positiva_tela != null &&
                this.io_transaction_manager.TransactionGet().io_transacao_confirmacao_positiva_tela.length > 0);
    }
}
