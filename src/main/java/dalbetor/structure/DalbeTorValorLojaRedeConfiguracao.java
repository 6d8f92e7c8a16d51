package dalbetor.structure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lib.VeSUtil;
import lib.type.VBIDatetime;
import lib.type.VBIPeriod;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSNumber;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

import dalbetor.client.device.VSPaguePinpadAbecs;
import dalbetor.client.device.DalbeTorPinpad;
import dalbetor.common.DalbeTorUtil;

/**
 * Estrutura que abriga as informações das configurações gerais.
 */
public final class DalbeTorValorLojaRedeConfiguracao extends VeSXmlConfiguration implements Cloneable {

	/**
	 * Serialization identifier for the configuration class itself; Java serialization rejects a
	 * stream whose recorded value differs, so changing it makes streams already written for this
	 * class unreadable.
	 */
	private static final long serialVersionUID = -8335428725330657152L;
	
	/**
	 * Assinatura XML da estrutura de <code>DalbeTorValorLojaRedeConfiguracao</code>
	 */
	public static final String SS_XML_SEMENTE =  
		"<DalbeTorValorLojaRedeConfiguracao>" +
			"<XMLPrincipalTabbedPane type=\"TABBEDPANE\" size=\"1500;1500\" group=\"\">" + 
				"<is_estabelecimento></is_estabelecimento>" +
				"<is_loja></is_loja>" +
				"<is_rede></is_rede>" + 
				"<is_rede_versao></is_rede_versao>" +
				"<io_configuracao type=\"PANE\" label=\"Configuração\">" +
					"<XMLGeralTabbedPane type=\"TABBEDPANE\" size=\"1500;1500\" group=\"\">" +
						"<XMLGeralPane type=\"PANE\" label=\"Geral\">" +
							"<XMLhabilitaGroup type=\"CHECKBOX_GROUP\" position=\"5;10\" label=\"Habilitar\" options=\"1\">" +
								"<ib_estabelecimento_nome_imprimir type=\"CHECKBOX\" label=\"Estab. nome imprimir\" position=\"20;20\" options=\";true\"></ib_estabelecimento_nome_imprimir>" +
								"<ib_multiponto type=\"CHECKBOX\" label=\"Estab. Multi-Ponto\" options=\";true\"></ib_multiponto>" + 
								"<ib_active type=\"CHECKBOX\" label=\"Loja ativa\" options=\";true\">true</ib_active>" +
								"<ib_air_company type=\"CHECKBOX\" label=\"Companhia Aérea\"></ib_air_company>" + 
								"<ib_telefone_celular type=\"CHECKBOX\" label=\"Número do Celular\" options=\";true\"></ib_telefone_celular>" + 
								"<ib_local_transacao type=\"CHECKBOX\" label=\"Local da Transação\" options=\";true\"></ib_local_transacao>" + 
							"</XMLhabilitaGroup>" +
							
							"<is_estabelecimento_nome type=\"TEXTFIELD\" label=\"Estabelecimento Nome:\" position=\"5;60\" size=\"160\"></is_estabelecimento_nome>" +
							"<is_identificacao_loja type=\"TEXTFIELD\" label=\"Loja:   \" position=\"20;120\"></is_identificacao_loja>" +
							"<is_identificacao_terminal type=\"TEXTFIELD\" label=\"Terminal:\" position=\"225;120\" size=\"90\"></is_identificacao_terminal>" +
							"<is_identificacao_rede type=\"TEXTFIELD\" label=\"Rede :\" position=\"410;120\" size=\"90\"></is_identificacao_rede>" +
							"<in_timeout type=\"TEXTFIELD\" label=\"Tempo transacional:\" position=\"450;60\" size=\"50\"></in_timeout>" +
							"<is_estabelecimento_cnpj type=\"TEXTFIELD\" label=\"Estab CNPJ:\" position=\"600;60\" size=\"160\"></is_estabelecimento_cnpj>" +
							"<is_prefix_length type=\"TEXTFIELD\" label=\"Tamanho do prefixo:\" position=\"450;90\" size=\"50\"></is_prefix_length>" +
	
							"<XMLEnderecoGroup type=\"GROUP\" position=\"5;155\" label=\"Endereço\" options=\"2\">" +
								"<is_endereco type=\"TEXTFIELD\" label=\"Endereço:\" position=\"5;20\" size=\"233\"></is_endereco>" +
								"<is_cep type=\"TEXTFIELD\" label=\"CEP:\" position=\"370;20\" size=\"100\"></is_cep>" + 
								"<is_telefone type=\"TEXTFIELD\" label=\"Telefone:\" position=\"550;20\" size=\"90\"></is_telefone>" +
								"<is_cidade type=\"TEXTFIELD\" label=\"Cidade:    \" position=\"5;50\" size=\"95\"></is_cidade>" +
								"<in_pais_codigo type=\"TEXTFIELD\" label=\"Pais Código:\" position=\"260;50\" size=\"50\"></in_pais_codigo>" +
								"<is_estado type=\"TEXTFIELD\" label=\"Estado:\" position=\"370;50\"></is_estado>" +
								"<is_pais type=\"TEXTFIELD\" label=\"Pais:\" position=\"550;50\" size=\"90\"></is_pais>" +
							"</XMLEnderecoGroup>" +
	
							"<XMLInformacaoGroup type=\"GROUP\" position=\"5;250\" label=\"Informações extras\" options=\"2\">" +
								"<is_moeda type=\"TEXTFIELD\" label=\" Cifrão:\" position=\"60;20\" size=\"95\"></is_moeda>" +
								"<id_data_expiracao_promocao type=\"VBIDATETIME\" label=\"Expiração Promoção:\" position=\"300;20\" options=\";dd/MM/yyyy HH:mm:ss\" size=\"110\"></id_data_expiracao_promocao>" + 
								"<is_tabela_versao></is_tabela_versao>" +
								"<id_tabela_versao type=\"VBIDATETIME\" label=\"Tabela Versão:\" position=\"550;20\" options=\";dd/MM/yyyy HH:mm:ss.SSS\" size=\"168\"></id_tabela_versao>" +
								"<in_moeda_codigo type=\"TEXTFIELD\" label=\"Moeda:\" position=\"60;50\" size=\"95\"></in_moeda_codigo>" +
								"<is_rede_senha type=\"PASSWORD\" label=\"Senha:\" options=\";4;256;false\" position=\"300;50\" size=\"110\"></is_rede_senha>" +
								"<is_tabela_rede_versao type=\"TEXTFIELD\" label=\"Rede Versão:\" position=\"550;50\" size=\"110\"></is_tabela_rede_versao>" + 
								"<in_init_count></in_init_count>" +
								"<is_identificacao></is_identificacao>" +
								"<is_criptografia_smid></is_criptografia_smid>" +
							"</XMLInformacaoGroup>" +
	
							"<XMLHorarioGroup type=\"GROUP\" label=\"Data\" position=\"5;350\" options=\"2\">" +
								"<id_data_hora_corrente type=\"VBIDATETIME\" label=\"Corrente:   \" position=\"5;20\" options=\";dd/MM/yyyy HH:mm:ss\" size=\"93\"></id_data_hora_corrente>" + 
								"<id_data_inicio_horario_verao type=\"VBIDATETIME\" label=\"Inicio Horario Verão:\" position=\"320;20\"></id_data_inicio_horario_verao>" +
								"<id_data_fim_horario_verao type=\"VBIDATETIME\" label=\"Fim Horario Verão:\" position=\"570;20\"></id_data_fim_horario_verao>" +
							"</XMLHorarioGroup>" +
	
							"<XMLGMTGroup type=\"GROUP\" label=\"GMT\" position=\"5;420\">" +
								"<io_gmt_ajuste type=\"VBIPERIOD\" label=\"Ajuste:\" options=\";;;true;true;true\"></io_gmt_ajuste>" +
								"<io_gmt_ajuste_verao type=\"VBIPERIOD\" label=\"Ajuste Verão:\" options=\";;;true;true;true\"></io_gmt_ajuste_verao>" +
							"</XMLGMTGroup>" +
	
							"<XMLEstabGroup type=\"GROUP\" label=\"WTH\" position=\"200;420\">" +
								"<in_estabelecimento_atividade type=\"TEXTFIELD\" label=\"Estabelecimento Atividade:\" size=\"45\"></in_estabelecimento_atividade>" +
								"<in_internet_identificacao_visanet type=\"TEXTFIELD\" label=\"Identificação Internet:\" size=\"45\"></in_internet_identificacao_visanet>" +
							"</XMLEstabGroup>" +
							
							"<XMLMsgGroup type=\"GROUP\" label=\"MSG\" position=\"450;420\">" +
								"<in_mensagem_codigo type=\"SPIN\" label=\"Código\" position=\"20;20\" options=\"8;0;99;1\"></in_mensagem_codigo>" +
							"</XMLMsgGroup>" +
						"</XMLGeralPane>" +
						"<XMLRedePane type=\"PANE\" label=\"Rede\">" +
				
							"<is_codigo_acesso type=\"TEXTFIELD\" label=\" Código de Acesso: \"></is_codigo_acesso>" +
							"<is_senha_acesso type=\"PASSWORD\" label=\" Senha de Acesso: \" options=\";;;false\"></is_senha_acesso>" +
								
							"<ih_seguranca></ih_seguranca>" +
							
							"<XMLPermitirGroup type=\"GROUP\" label=\" Permitir \" position=\"10;80\">" +
								"<ib_desfaz_apos_sonda_habilitar type=\"CHECKBOX\" label=\"Desfaz após sonda\" position=\"20;20\" options=\";true\"></ib_desfaz_apos_sonda_habilitar>" +
							"</XMLPermitirGroup>" +
							
							"<XMLVersaoGroup type=\"GROUP\" label=\" Versão \" position=\"10;140\">" +
								"<is_versao_rede type=\"TEXTFIELD\" label=\"Versão:\" position=\"120;20\" disabled=\"false\" size=\"105\"></is_versao_rede>" +
								"<is_versao type=\"TEXTFIELD\" label=\"Versão Aplicação:\" disabled=\"false\" size=\"105\"></is_versao>" +
							"</XMLVersaoGroup>" +
							
							"<XMLComunicacaoGroup type=\"GROUP\" label=\" Comunicação \" position=\"240;140\">" +
								"<is_bits_codigo type=\"TEXTFIELD\" label=\"Bits Código:\" position=\"90;20\" size=\"80\"></is_bits_codigo>" +
								"<is_comunicacao_formato type=\"TEXTFIELD\" label=\"Formato:\" size=\"80\"></is_comunicacao_formato>" +
							"</XMLComunicacaoGroup>" +
						"</XMLRedePane>" +
						
						"<XMLCartaoPane type=\"PANE\" label=\"Cartão\">" +
							"<XMLhabilitaGroup type=\"CHECKBOX_GROUP\" position=\"300;10\" label=\"Habilitar\" options=\"2\">" +
								"<ib_cartao_numero_criptografar type=\"CHECKBOX\" label=\"Cartão dados criptografar\" position=\"20;20\" options=\";true\"></ib_cartao_numero_criptografar>" +
								"<ib_tipo_emissor_full_grade type=\"CHECKBOX\" label=\"Transação modo Full Grade\" position=\"20;20\" options=\";true\"></ib_tipo_emissor_full_grade>" +
							"</XMLhabilitaGroup>" +
							
							"<in_criptografia_tipo type=\"COMBOBOX\" label=\"   Tipo de Criptografia\" position=\"150;20\" size=\"130\" items=\";MASTERKEY_DES;MASTERKEY_3DES;DUKPT_DES;DUKPT_3DES;NEWDES\" values=\";" + VeSUtil.ArrayToString(DalbeTorUtil.CRYPTOGRAPH_MODE_GRUPO.values().toArray(), ";", "") + "\"></in_criptografia_tipo>" +
							"<in_emv_identificacao type=\"TEXTFIELD\" label=\"Rede EMV Identificação\" size=\"45\"></in_emv_identificacao>" +
						"</XMLCartaoPane>" + 
						
						"<XMLChequePane type=\"PANE\" label=\"Cheque\">" +
							"<is_opcao_consulta type=\"COMBOBOX\" label=\"Opção para Consulta: \" size=\"220\" items=\";Cheque CCF;Cheque Nacional;SPC Plus Júnior/Cheque Nacional;SPC Plus Master;SPC Plus Júnior/Cheque CCF;SPC Senior;Cheque Mais;Cheque Supermercados;Cheque Postos;Serasa Cheqnet;SPC Nacional/Serasa Cheqnet\"></is_opcao_consulta>" +
						"</XMLChequePane>" +						
						
						"<XMLProdutoPane type=\"PANE\" label=\"Produto\">" +
							"<XMLProdutoGroup type=\"CHECKBOX_GROUP\" label=\"Permitir\" options=\"7\" position=\"5;5\">" +
								"<ib_CDC type=\"CHECKBOX\" label=\"CDC\" position=\"20\" options=\";true\"></ib_CDC>" +
								"<ib_avs type=\"CHECKBOX\" label=\"AVS\" position=\"20\" options=\";true\"></ib_avs>" +
								"<ib_voucher type=\"CHECKBOX\" label=\"Voucher\" options=\";true\"></ib_voucher>" +
								"<ib_private_label type=\"CHECKBOX\" label=\"Private Label\" options=\";true\"></ib_private_label>" +
								"<ib_preautorizar type=\"CHECKBOX\" label=\"Pré-Autorização\" options=\";true\"></ib_preautorizar>" +
								"<ib_cheque_consultar type=\"CHECKBOX\" label=\"Consulta Cheque\" position=\"20\" options=\";true\"></ib_cheque_consultar>" +
								"<ib_financeiro_consultar type=\"CHECKBOX\" label=\"Consulta Financeira\" position=\"20\" options=\";true\"></ib_financeiro_consultar>" +
							"</XMLProdutoGroup>" +
							
							"<XMLContaGroup type=\"CHECKBOX_GROUP\" label=\"Conta\" options=\"7\" position=\"-1;5\">" +
								"<ib_conta_boleto_pagar type=\"CHECKBOX\" label=\"Pagar Boleto\" position=\"20\" options=\";true\"></ib_conta_boleto_pagar>" +
								"<ib_conta_carne_pagar type=\"CHECKBOX\" label=\"Pagar Carnê\" options=\";true\"></ib_conta_carne_pagar>" +
								"<ib_cartao_fatura_pagar type=\"CHECKBOX\" label=\"Pagar Fatura Cartão\" options=\";true\"></ib_cartao_fatura_pagar>" +
								"<ib_cartao_fatura_consultar type=\"CHECKBOX\" label=\"Consultar Fatura Cartão\" options=\";true\"></ib_cartao_fatura_consultar>" +
							"</XMLContaGroup>" +
						"</XMLProdutoPane>" +
						
						"<XMLTipoPane type=\"PANE\" label=\"Tipo Cartão\">" +
							"<XMLTipoGroup type=\"GROUP\" label=\"Crédito\" position=\"5;5\" >" +
								"<ib_credito type=\"CHECKBOX\" label=\"Habilitar\" position=\"20;20\" options=\";true\"></ib_credito>" +
								"<ib_credito_parcelar type=\"CHECKBOX\" label=\"Parcelar\" position=\"20\" options=\";true\"></ib_credito_parcelar>" +
								"<ib_credito_parcelar_juros type=\"CHECKBOX\" label=\"Parcelar Juros\" options=\";true\"></ib_credito_parcelar_juros>" +													
							"</XMLTipoGroup>" +
							
							"<XMLTipoDebitoGroup type=\"GROUP\" label=\"Débito\" position=\"-1;5\">" +
								"<ib_debito type=\"CHECKBOX\" label=\"Habilitar\" position=\"20;20\" options=\";true\"></ib_debito>" +
								"<ib_debito_parcelar type=\"CHECKBOX\" label=\"Parcelar\" position=\"20\" options=\";true\"></ib_debito_parcelar>" +
								"<ib_debito_predatado type=\"CHECKBOX\" label=\"Pré-Datado\" position=\"20\" options=\";true\"></ib_debito_predatado>" +								
							"</XMLTipoDebitoGroup>" +
						"</XMLTipoPane>" +
						
						"<XMLTransacaoPane type=\"PANE\" label=\"Transação\">" +
							"<XMLTransacaoGroup type=\"CHECKBOX_GROUP\" label=\"Transações\" options=\"8\" position=\"5;5\">" +
								"<ib_transacao_habilitado type=\"CHECKBOX\" label=\"Transações\" options=\";true\"></ib_transacao_habilitado>" +
								"<ib_inicializacao_habilitado type=\"CHECKBOX\" label=\"Inicialização\" options=\";true\"></ib_inicializacao_habilitado>" +
								"<ib_cancelar type=\"CHECKBOX\" label=\"Cancelamento\" options=\";true\"></ib_cancelar>" + 
								"<ib_transacao_estatistica type=\"CHECKBOX\" label=\"Estatistica\" position=\"20\" options=\";true\"></ib_transacao_estatistica>" +
								"<ib_saldo_consultar type=\"CHECKBOX\" label=\"Consultar Saldo\" options=\";true\"></ib_saldo_consultar>" +
								"<ib_extrato_consultar type=\"CHECKBOX\" label=\"Consultar Extrato\" options=\";true\"></ib_extrato_consultar>" +
								"<ib_conta_pagar type=\"CHECKBOX\" label=\"Pagar Conta\" position=\"20\" options=\";true\"></ib_conta_pagar>" +
								"<ib_boleto_gerar type=\"CHECKBOX\" label=\"Gerar Boleto\" position=\"20\" options=\";true\"></ib_boleto_gerar>" +
								"<ib_plataforma_promocional type=\"CHECKBOX\" label=\"P. Promocional\" position=\"20\" options=\";true\"></ib_plataforma_promocional>" +
								"<ib_telefone_recarregar type=\"CHECKBOX\" label=\"Recarregar Cel.\" position=\"20\" options=\";true\"></ib_telefone_recarregar>" +
								"<ib_crediario type=\"CHECKBOX\" label=\"Crediário\" position=\"20\" options=\";true\"></ib_crediario>" +
							"</XMLTransacaoGroup>" +
							
							"<XMLPermitirGroup type=\"CHECKBOX_GROUP\" label=\"Permitir\" options=\"8\" position=\"-1;5\">" +
								"<ib_modo_treinamento_permitir type=\"CHECKBOX\" label=\"Modo de treinamento\" options=\";true\"></ib_modo_treinamento_permitir>" +
								"<ib_preautorizacao_parcelada type=\"CHECKBOX\" label=\"Parcelar Captura Pré-Aut.\" options=\";true\"></ib_preautorizacao_parcelada>" +
								"<ib_preautorizar_valor_maior type=\"CHECKBOX\" label=\"Capturar Pré-Aut. Valor Maior\" options=\";true\"></ib_preautorizar_valor_maior>" +
								"<ib_preautorizar_valor_menor type=\"CHECKBOX\" label=\"Capturar Pré-Aut. Valor Menor\" options=\";true\"></ib_preautorizar_valor_menor>" +
								"<ib_cvv2_obrigatorio type=\"CHECKBOX\" label=\"Cartão Cód. Segurança\" options=\";true\" ></ib_cvv2_obrigatorio>" + 
								"<ib_compra_saque type=\"CHECKBOX\" label=\"Compre e Saque\" options=\";true\" ></ib_compra_saque>" + 
								"<ib_apenas_valor_compra_aprovar type=\"CHECKBOX\" label=\"C&amp;S sem saque\" options=\";true\">false</ib_apenas_valor_compra_aprovar>" +
								"<ib_boleto_vencido_permitir type=\"CHECKBOX\" label=\"Boleto Vencido\" options=\";true\">false</ib_boleto_vencido_permitir>" +
								"<ib_saldo_voucher type=\"CHECKBOX\" label=\"Saldo Voucher\" options=\";true\" ></ib_saldo_voucher>" + 
								"<ib_cartao_presente type=\"CHECKBOX\" label=\"Cartão Presente\" options=\";true\" ></ib_cartao_presente>" +
								"<ib_senha_capturar type=\"CHECKBOX\" label=\"Soliciar Senha\" options=\";true\" ></ib_senha_capturar>" +
								"<ib_fiscal_documento type=\"CHECKBOX\" label=\"Coletar Documento Fiscal\" options=\";true\" ></ib_fiscal_documento>" +
								"<ib_concessionaria_consistir type=\"CHECKBOX\" label=\"Consistir Concessionária\" options=\";true\">false</ib_concessionaria_consistir>" +
								"<ib_info_tef_pinpad_habilitar type=\"CHECKBOX\" label=\"Enviar Info. TEF e Pinpad\" options=\";true\">false</ib_info_tef_pinpad_habilitar>" +
								"<ib_codigo_barras_digitar type=\"CHECKBOX\" label=\"Digitar Código Barras\" options=\";true\">false</ib_codigo_barras_digitar>" +
								"<ib_dias_1parcela type=\"CHECKBOX\" label=\"Dias 1ª Parcela\" options=\";true\">false</ib_dias_1parcela>" +
								"<ib_transacao_troca_moeda type=\"CHECKBOX\" label=\"Moeda consultar\" options=\";true\"></ib_transacao_troca_moeda>" +
								"<ib_transacao_crediario type=\"CHECKBOX\" label=\"Crediario no crédito\" options=\";true\"></ib_transacao_crediario>" +
							"</XMLPermitirGroup>" +

							"<ib_submerchant_identificacao_capturar></ib_submerchant_identificacao_capturar>" + 
							"<ib_submerchant_mcc_capturar></ib_submerchant_mcc_capturar>" + 
							"<ib_submerchant_cnpj_capturar></ib_submerchant_cnpj_capturar>" + 
							"<ib_submerchant_endereco_capturar></ib_submerchant_endereco_capturar>" + 
							"<ib_submerchant_cep_capturar></ib_submerchant_cep_capturar>" + 
							"<ib_submerchant_estado_capturar></ib_submerchant_estado_capturar>" + 
							"<ib_facilitador_pagamento_capturar></ib_facilitador_pagamento_capturar>" + 
							
							
							"<XMLEntradaPermitirGroup type=\"CHECKBOX_GROUP\" label=\"Cartão Entrada\" options=\"7\" position=\"-1;5\">" +
								"<ib_entrada_chip type=\"CHECKBOX\" label=\"Chip\" options=\";true\"></ib_entrada_chip>" +
								"<ib_entrada_contactless type=\"CHECKBOX\" label=\"Contactless\" options=\";true\"></ib_entrada_contactless>" +
								"<ib_entrada_magnetico type=\"CHECKBOX\" label=\"Magnético\" options=\";true\"></ib_entrada_magnetico>" + 
								"<ib_entrada_digitado type=\"CHECKBOX\" label=\"Digitado\" options=\";true\"></ib_entrada_digitado>" +
								"<ib_entrada_codigo_barras type=\"CHECKBOX\" label=\"Código de Barras\" options=\";true\"></ib_entrada_codigo_barras>" +
							"</XMLEntradaPermitirGroup>" +
							
							"<XMLViasGroup type=\"GROUP\" label=\"Via do Comprovante: \" position=\"5;-2\">" +
								"<is_comprovante_estabelecimento type=\"COMBOBOX\" label=\"Estabelecimento Via\" size=\"130\" items=\";" + DalbeTorUtil.COMPROVANTE_VIA_1 + ";" + DalbeTorUtil.COMPROVANTE_VIA_2 + "\">" + DalbeTorUtil.COMPROVANTE_VIA_2 + "</is_comprovante_estabelecimento>" +
								"<is_comprovante_cliente type=\"COMBOBOX\" label=\"Cliente Via\" size=\"130\" items=\";" + VeSUtil.ArrayToString(DalbeTorUtil.COMPROVANTE_GRUPO.values().toArray(), ";", "") + "\">" + DalbeTorUtil.COMPROVANTE_VIA_1 + "</is_comprovante_cliente>" +  
							"</XMLViasGroup>" +
							
							"<XMLRelacaoLocalGroup type=\"GROUP\" label=\"Localização: \">" +
								"<is_cliente_tipo type=\"COMBOBOX\" label=\"Cliente/Estab.: \" items=\";Presente;Não Especificado;Ordem Postal/e-mail;Telefone;Cobrança Recorrente;Internet\" values=\";" + DalbeTorUtil.CLIENTE_TIPO_PRESENTE + ";" + DalbeTorUtil.CLIENTE_TIPO_INDEFINIDO + ";" + DalbeTorUtil.CLIENTE_TIPO_CORREIO + ";" + DalbeTorUtil.CLIENTE_TIPO_TELEFONE + ";" + DalbeTorUtil.CLIENTE_TIPO_RECORRENTE + ";" + DalbeTorUtil.CLIENTE_TIPO_INTERNET + "\" size=\"160\"></is_cliente_tipo>" +
								"<is_estabelecimento_tipo type=\"COMBOBOX\" label=\"Estab./Cliente: \" items=\";Sem terminal;Atendimento Interno;Auto-atendimento Interno;Atendimento Externo;Auto-atendimento Externo;Auto-atendimento Domicilio\" values=\";" + DalbeTorUtil.OPERACAO_SEM_TERMINAL + ";" + DalbeTorUtil.OPERACAO_INTERNA_ATENDIMENTO + ";" + DalbeTorUtil.OPERACAO_INTERNA_AUTO_ATENDIMENTO + ";" + DalbeTorUtil.OPERACAO_EXTERNA_ATENDIMENTO + ";" + DalbeTorUtil.OPERACAO_EXTERNA_AUTO_ATENDIMENTO + ";" + DalbeTorUtil.OPERACAO_EXTERNA_DEPENDENCIAS_PORTADOR_AUTO_ATENDIMENTO + "\" size=\"160\"></is_estabelecimento_tipo>" +
							"</XMLRelacaoLocalGroup>" +
							
							"<XMLLimiteGroup type=\"GROUP\" label=\"Limite: \">" +
								"<in_limite_assinatura_valor_min type=\"VESDECIMAL\" label=\"Assinatura: \" options=\";true\"></in_limite_assinatura_valor_min>" +
								"<in_saque_valor_limite type=\"VESDECIMAL\" label=\"Saque: \" options=\";true\"></in_saque_valor_limite>" +
							"</XMLLimiteGroup>" +
							
							"<io_baixa_tecnica_periodo_enviar type=\"VBIPERIOD\" label=\"Baixa Técnica:\" position=\"280;195\" options=\"true;true;true;true;true;true\"></io_baixa_tecnica_periodo_enviar>" +
							"<io_transacao_pendente_periodo_enviar type=\"VBIPERIOD\" label=\"Transação Pendente:\" options=\"true;true;true;true;true;true\" position=\"-1;0\"></io_transacao_pendente_periodo_enviar>" +
						"</XMLTransacaoPane>" +
					"</XMLGeralTabbedPane>" +
						
				"</io_configuracao>" +
				
				"<XMLCriptografiaPane type=\"PANE\" label=\"Criptografia\">" +
					"<XMLCriptografiaTabbedPane type=\"TABBEDPANE\" position=\"10;20\" size=\"500;300\" group=\"\">" +
						"<XMLCriptografiaHardwarePane type=\"PANE\" size=\"480;250\" label=\"Hardware\">" +
							"<io_hardware_cipher type=\"VESCOUNTERSCROLL\" size=\"460;240\" options=\"HardwareCipher\"></io_hardware_cipher>" +
						"</XMLCriptografiaHardwarePane>" +
						
						"<XMLCriptografiaSoftwarePane type=\"PANE\" label=\"Software\">" + 
							"<io_software_cipher type=\"VESCOUNTERSCROLL\" size=\"460;240\" options=\"SoftwareCipher\"></io_software_cipher>" + 
						"</XMLCriptografiaSoftwarePane>" +
					"</XMLCriptografiaTabbedPane>" +	
				"</XMLCriptografiaPane>" +
								
				"<XMLChipPane type=\"PANE\" label=\"Chip\">" +
		
					"<XMLTabbedchip type=\"TABBEDPANE\" size=\"730;520\" group=\"\">" +	
						"<XMLChipPane type=\"PANE\" label=\"Configuração\">" +
							"<io_chip type=\"VESCOUNTERSCROLL\" size=\"720;393\" options=\"Chip\"></io_chip>" +
						"</XMLChipPane>" +
	
						"<XMLChavesPane type=\"PANE\" label=\"Chaves Publicas\">" + 
							"<io_publickey type=\"VESCOUNTERSCROLL\" size=\"720;393\" options=\"PublicKey\"></io_publickey>" +
						"</XMLChavesPane>" +
			
						"<XMLCertificadosPane type=\"PANE\" label=\"Certificados Revogados\">" + 
							"<io_publickey_revoked type=\"VESCOUNTERSCROLL\" size=\"720;376\" options=\"PublicKeyRevoked\"></io_publickey_revoked>" +	
						"</XMLCertificadosPane>" +
					
						"<XMLPinPadPane type=\"PANE\" label=\"PinPad\">" + 
							"<XMLTabbedPaneCert type=\"TABBEDPANE\" size=\"720;379\">" +
								"<XMLRevogadosPane type=\"PANE\" label=\"Certificados Revogados\">" + 
									"<is_certificados_revogados type=\"TEXTAREA\" size=\"720;325\"></is_certificados_revogados>" + 
								"</XMLRevogadosPane>" +
								
								"<XMLChavesPane type=\"PANE\" label=\"Chaves Publicas\">" +
									"<is_chaves_publicas type=\"TEXTAREA\" size=\"720;325\"></is_chaves_publicas>" +
								"</XMLChavesPane>" +
							
								"<XMLParametorsPane type=\"PANE\" label=\"Parametros AID\">" +
									"<is_parametros_AID type=\"TEXTAREA\" size=\"720;325\"></is_parametros_AID>" +
								"</XMLParametorsPane>" +
							"</XMLTabbedPaneCert>" +
						"</XMLPinPadPane>" +
					"</XMLTabbedchip>" +					
				"</XMLChipPane>" +
				
				"<XMLListaNegraPane type=\"PANE\" label=\"Lista Negra\">" + 
					"<io_lista_negra type=\"VESCOUNTERSCROLL\" size=\"730;350\" options=\"ListaNegra\"></io_lista_negra>" +
				"</XMLListaNegraPane>" +	
				
				"<XMLConexaoPane type=\"PANE\" label=\"Conexão\">" + 
					"<io_conexao type=\"VESCOUNTERSCROLL\" size=\"800;350\" options=\"Conexao\"></io_conexao>" +
				"</XMLConexaoPane>" +				
				
				"<XMLMensagemPane type=\"PANE\" label=\"Mensagem\">" + 
					"<io_mensagem type=\"VESCOUNTERSCROLL\" size=\"730;300\" options=\"Mensagem\"></io_mensagem>" +
				"</XMLMensagemPane>" +
			
				"<XMLEstabelecimentoPane type=\"PANE\" label=\"Estabelecimento\">" + 
					"<io_estabelecimento_issuer type=\"VESCOUNTERSCROLL\" size=\"730;300\" options=\"EstabelecimentoIssuer\"></io_estabelecimento_issuer>" + 
				"</XMLEstabelecimentoPane>" + 
				
				"<io_produto type=\"PANE\" label=\"Produtos\">" +
					"<io_produto_servico type=\"VESCOUNTERSCROLL\" size=\"750;580\" label=\"Grupo dos Produtos\" options=\"ProdutoServico\"></io_produto_servico>" + 
					"<io_mensagem_informativa type=\"VESCOUNTERSCROLL\" size=\"750;140\" label=\"Mensagens\" options=\"MensagemInformativa\"></io_mensagem_informativa>" + 
				"</io_produto>" + 
			"</XMLPrincipalTabbedPane>" + 
		"</DalbeTorValorLojaRedeConfiguracao>" + 

		"<Chip>" + 
			"<XMLTabbedPane type=\"TABBEDPANE\" size=\"990;665\" group=\"\">" +
				"<XMLGeralPane type=\"PANE\" label=\"Geral\" size=\"990;709\" group=\"\">" +
					"<XMLChipGroup type=\"CHECKBOX_GROUP\" position=\"5;20\" label=\"Opções\" options=\"5\">" +
						"<ib_bin_verificar label=\"Bin Verificar\" options=\"true\"></ib_bin_verificar>" +
						"<ib_terminal_online_capable label=\"Terminal On-Line\" options=\"true\"></ib_terminal_online_capable>" +
						"<ib_terminal_offline_capable label=\"Terminal Off-Line\" options=\"true\"></ib_terminal_offline_capable>" +
						"<ib_chave_certificacao_ultilizar label=\"Chave Certificação\" options=\"true\"></ib_chave_certificacao_ultilizar>" +
						"<ib_lista_negra_verificar label=\"Lista Negra Verificar\" options=\"true\"></ib_lista_negra_verificar>" +
						"<ib_cartao_sem_usuario_verificar label=\"Cartão sem Usuario\" options=\"true\"></ib_cartao_sem_usuario_verificar>" +
						"<ib_bin_especifico_ultilizar label=\"Bin especifico utilizar\" options=\"true\"></ib_bin_especifico_ultilizar>" +
						"<ib_comprovante_assinar label=\"Comprovante\" options=\"true\"></ib_comprovante_assinar>" +
						"<ib_rejeitada_host_enviar label=\"off enviar\" options=\"true\"></ib_rejeitada_host_enviar>" +
					"</XMLChipGroup>" +
	
					"<XMLResponseGroup type=\"GROUP\" label=\"Response Code\" position=\"5;140\">" +
						"<XMLApprovedGroup type=\"GROUP\" label=\"Approved\">" +
							"<is_approved_response_code_online type=\"TEXTFIELD\" label=\"On-Line\" size=\"40\"></is_approved_response_code_online>" +
							"<is_approved_response_code_offline type=\"TEXTFIELD\" label=\"Off-Line\" size=\"40\"></is_approved_response_code_offline>" +
						"</XMLApprovedGroup>" +
						"<XMLDeclinedGroup type=\"GROUP\" label=\"Declined\">" +
							"<is_declined_response_code_online type=\"TEXTFIELD\" label=\"On-Line\" size=\"40\"></is_declined_response_code_online>" +
							"<is_declined_response_code_offline type=\"TEXTFIELD\" label=\"Off-Line\" size=\"40\"></is_declined_response_code_offline>" +
						"</XMLDeclinedGroup>" +
					"</XMLResponseGroup>" +
			
					"<XMLRandomGroup type=\"GROUP\" label=\"Biased Random Selection\" position=\"325;20\">" +
						"<in_biased_random_selection_target_percent type=\"SPIN\" size=\"50\" label=\"         Target Percent:\" options=\"8;0;99;1\"></in_biased_random_selection_target_percent>" +
						"<in_biased_random_selection_target_percent_max type=\"SPIN\" size=\"50\" label=\"Target Percent max:\" options=\"8;0;99;1\"></in_biased_random_selection_target_percent_max>" +
						"<in_biased_random_selection_threshold_amount type=\"SPIN\" size=\"50\" label=\"  Threshold amount:\" options=\"8;0;99;1\"></in_biased_random_selection_threshold_amount>" +					   					  
						"<in_biased_random_selection_target_percent_international type=\"SPIN\" size=\"50\" position=\"300;20\" label=\"         Target Percent(I):\" options=\"8;0;99;1\"></in_biased_random_selection_target_percent_international>" +
						"<in_biased_random_selection_target_percent_max_international type=\"SPIN\" size=\"50\" label=\"Target Percent max(I):\" options=\"8;0;99;1\"></in_biased_random_selection_target_percent_max_international>" +						   					  
						"<in_biased_random_selection_threshold_amount_international type=\"SPIN\" size=\"50\" label=\"  Threshold amount(I):\" options=\"8;0;99;1\"></in_biased_random_selection_threshold_amount_international>" +
					"</XMLRandomGroup>" +	
										
					"<XMLtagsGoOnGroup type=\"GROUP\" label=\"Tags GoOn\" position=\"325;130\">" +
						"<is_tags_mandatory type=\"TEXTFIELD\" label=\"Mandatória:\" options=\";256;;\"></is_tags_mandatory>" +
						"<is_tags_optional type=\"TEXTFIELD\" label=\"Opcional:\" options=\";256;;\"></is_tags_optional>" +
					"</XMLtagsGoOnGroup>" +

					"<XMLtagsFinishGroup type=\"GROUP\" label=\"Tags Finish\" position=\"505;130\">" +
						"<is_tags_finish_enable_to_go_online type=\"TEXTFIELD\" label=\"Enable Online:\" options=\";256;;\"></is_tags_finish_enable_to_go_online>" +
						"<is_tags_finish_unable_to_go_online type=\"TEXTFIELD\" label=\"Unable Online:\" options=\";256;;\"></is_tags_finish_unable_to_go_online>" +
		            "</XMLtagsFinishGroup>" +
									
					"<is_produto type=\"TEXTFIELD\" label=\"Produto:\" position=\"230;220\"></is_produto>" +
					"<is_process_options type=\"TEXTFIELD\" label=\"Options: \" position=\"400;220\"></is_process_options>" +
					"<is_transaction_category_code type=\"TEXTFIELD\" label=\"Categoria: \" position=\"575;220\"></is_transaction_category_code>" +
					
		            "<io_cartao_validade_exeder type=\"VBIPERIOD\" label=\"Validade Exceder: \" options=\"true;true;true;false;false;false\" position=\"178;140\"></io_cartao_validade_exeder>" +
		            
		            "<in_transacation_type type=\"SPIN\" size=\"70\" label=\"Transação:\" position=\"230;265\" options=\"8;0;99;1\"></in_transacation_type>" +
		            "<is_application_identifier_label type=\"TEXTFIELD\" position=\"400;265\" label=\"App.Identifier:\"></is_application_identifier_label>" +
		            "<in_aid_index type=\"SPIN\" label=\"Indice AID\" position=\"575;265\" options=\"8;0;99;1\"></in_aid_index>" +
		            		          
		            "<is_administradora type=\"TEXTFIELD\" position=\"230;300\" label=\"Administradora:\"></is_administradora>" +
		            "<is_bandeira_nome type=\"TEXTFIELD\" label=\"Bandeira:\"></is_bandeira_nome>" +	
		            
		            "<is_tipo_cartao></is_tipo_cartao>" +
				 "</XMLGeralPane>" +
				
				 "<XMLEMVPane type=\"PANE\" label=\"EMV\">" +
				 	"<is_application_identifier type=\"TEXTFIELD\" label=\"AID: \"  position=\"5;20\" size=\"150\"></is_application_identifier>" +

				 	"<XMLChipGroup type=\"CHECKBOX_GROUP\" position=\"5;50\" label=\"Opções\" options=\"5\">" +
				 		"<ib_dcc_permitir options=\"true\" label=\"DCC Permitir\"></ib_dcc_permitir>" +
				 		"<ib_dispositivo_movel_permitir options=\"true\" label=\"Dispositivo MOVEL\"></ib_dispositivo_movel_permitir>" +
				 		"<ib_comprovante_arqc_imprimir options=\"true\" label=\"ARQC Imprimir\"></ib_comprovante_arqc_imprimir>" +
				 		"<ib_comprovante_9F0B_imprimir options=\"true\" label=\"9F0B Imprimir\"></ib_comprovante_9F0B_imprimir>" +
				 		"<ib_contactless_issuer_script_permitir options=\"true\" label=\"Permite Issuer Script\"></ib_contactless_issuer_script_permitir>" +
					 "</XMLChipGroup>" +
					
					"<XMLAIDGroup type=\"GROUP\" label=\"AID\" position=\"0;170\">" +
					    "<is_application_version_number type=\"TEXTFIELD\" label=\"Versão Num:\" size=\"100\"></is_application_version_number>" +
						"<in_application_format type=\"SPIN\" label=\"Formato:\" options=\"8;0;99;1\"></in_application_format>" +
						"<in_application_type type=\"SPIN\" label=\"Tipo:\" options=\"8;0;99;1\"></in_application_type>" +
					"</XMLAIDGroup>" +
					
					"<XMLTerminalGroup type=\"GROUP\" label=\"Terminal Action Code\" position=\"-1;0\">" +
						"<is_terminal_action_code_denial type=\"TEXTFIELD\" label=\"   Denial:\"  size=\"100\"></is_terminal_action_code_denial>" +
						"<is_terminal_action_code_default type=\"TEXTFIELD\" label=\"  Default:\" size=\"100\"></is_terminal_action_code_default>" +
						"<is_terminal_action_code_online type=\"TEXTFIELD\" label=\"On-Line:\" size=\"100\"></is_terminal_action_code_online>" +
					"</XMLTerminalGroup>" +
					
					"<XMLTerminal type=\"GROUP\" label=\"Terminal\" position=\"-1;0\">" +
						"<is_additional_capabilities type=\"TEXTFIELD\" label=\"Additinal Capabilities:\"></is_additional_capabilities>" +
						"<is_terminal_capabilities type=\"TEXTFIELD\" label=\"Capabilities:\"></is_terminal_capabilities>" +
						
						"<in_terminal_floor_limit type=\"VESDECIMAL\" label=\"  Floor Limit:\" options=\";true\"></in_terminal_floor_limit>" + 
						"<in_terminal_floor_limit_international type=\"VESDECIMAL\" label=\"  Floor Limit(I):\" options=\";true\"></in_terminal_floor_limit_international>" +
						
						"<in_terminal_type type=\"SPIN\" label=\"Tipo:\" options=\"8;0;99;1\"></in_terminal_type>" +
					"</XMLTerminal>" +
					
					"<XMLDOLGroup type=\"GROUP\" label=\"TDol / DDol\" position=\"0;-3\">" +
						"<is_TDOL type=\"TEXTFIELD\" label=\" TDOL: \" size=\"300\"></is_TDOL>" +
						"<is_DDOL type=\"TEXTFIELD\" label=\"DDOL: \" size=\"300\"></is_DDOL>" +
					"</XMLDOLGroup>" +
				"</XMLEMVPane>" +
				
				"<XMLContactlessPane type=\"PANE\" label=\"Contactless\">" +
				
					"<ib_contactless type=\"CHECKBOX\" label=\"ContactLess\" position=\"10;10\" options=\";true\"></ib_contactless>" +
					"<in_contactless_type type=\"COMBOBOX\" label=\"Tipo de cartão: \" items=\";Não suporta;VISA MSD;VISA qVSDC;PayPass MagStrip;PayPass M/Chip;Expresspay MagStrip;Expresspay EMV\" values=\";0;1;2;3;4;5;6\"></in_contactless_type>" +
					
					"<in_codigo_totalizador type=\"TEXTFIELD\" label=\"Totalizador:\"  size=\"100\"></in_codigo_totalizador>" +
					
					"<XMLTerminalGroup type=\"GROUP\" label=\"Terminal Action Code\" position=\"220;10\">" +
						"<is_contactless_terminal_action_code_denial type=\"TEXTFIELD\" label=\"   Denial:\"  size=\"100\"></is_contactless_terminal_action_code_denial>" +
						"<is_contactless_terminal_action_code_default type=\"TEXTFIELD\" label=\"  Default:\" size=\"100\"></is_contactless_terminal_action_code_default>" +
						"<is_contactless_terminal_action_code_online type=\"TEXTFIELD\" label=\"On-Line:\" size=\"100\"></is_contactless_terminal_action_code_online>" +
					"</XMLTerminalGroup>" +

					"<XMLTerminal type=\"GROUP\" label=\"Terminal\" position=\"-1;0\">" +
						"<in_contactless_terminal_floor_limit type=\"VESDECIMAL\" label=\"  Floor Limit:\" options=\";true\"></in_contactless_terminal_floor_limit>" + 
						"<in_contactless_terminal_floor_limit_international type=\"VESDECIMAL\" label=\"  Floor Limit(I):\" options=\";true\"></in_contactless_terminal_floor_limit_international>" +
						
						"<in_contactless_transaction_limit type=\"VESDECIMAL\" label=\"Valor Limit:\" options=\";true\"></in_contactless_transaction_limit>" +
						"<in_contactless_transaction_limit_mobile type=\"VESDECIMAL\" label=\"Valor Limit Mobile:\" options=\";true\"></in_contactless_transaction_limit_mobile>" +
						"<in_contactless_transaction_limit_international type=\"VESDECIMAL\" label=\"Valor Limit(I):\" options=\";true\"></in_contactless_transaction_limit_international>" + 
						"<in_contactless_cvm_requered_limit type=\"VESDECIMAL\" label=\"CVM Limit:\" options=\";true\"></in_contactless_cvm_requered_limit>" +
						"<in_contactless_cvm_requered_limit_international type=\"VESDECIMAL\" label=\"CVM Limit(I):\" options=\";true\"></in_contactless_cvm_requered_limit_international>" + 
						
						"<is_contactless_terminal_capabilities></is_contactless_terminal_capabilities>" +
						"<is_bearer_verification_support></is_bearer_verification_support>" +
						"<is_contactless_additional_capabilities></is_contactless_additional_capabilities>" +
						"<is_contactless_transaction_limit></is_contactless_transaction_limit>" +
						"<is_supports_contactless_card></is_supports_contactless_card>" +
					"</XMLTerminal>" +
				"</XMLContactlessPane>" +
				
				"<XMLMoedeiroPane type=\"PANE\" label=\"Moedeiro\">" +
					"<in_bin_especifico type=\"SPIN\" label=\"Bin Especifico\"  position=\"20;20\" options=\"8;1;99;1\"></in_bin_especifico>" +
				
					"<XMLGroup type=\"GROUP\" label=\"Venda\" position=\"10;\">" +
						"<io_venda_valor_min type=\"VESDECIMAL\" label=\"Valor Min:\" options=\";true\"></io_venda_valor_min>" +
						"<io_venda_valor_max type=\"VESDECIMAL\" label=\"Valor Máx:\" options=\";true\"></io_venda_valor_max>" +
					"</XMLGroup>" +
					
					"<XMLDevolucaoGroup type=\"GROUP\" label=\"Devolução\">" +
						"<io_devolucao_valor_min type=\"VESDECIMAL\" label=\"Valor Min:\" options=\";true\"></io_devolucao_valor_min>" +
						"<io_devolucao_valor_max type=\"VESDECIMAL\" label=\"Valor Máx:\" options=\";true\"></io_devolucao_valor_max>" +
					"</XMLDevolucaoGroup>" +		
					
					"<XMLCargaGroup type=\"GROUP\" label=\"Carga\">" +
						"<io_carga_valor_min type=\"VESDECIMAL\" label=\"Valor Min:\" options=\";true\"></io_carga_valor_min>" +
						"<io_carga_valor_max type=\"VESDECIMAL\" label=\"Valor Máx:\" options=\";true\"></io_carga_valor_max>" +
					"</XMLCargaGroup>" +	
				"</XMLMoedeiroPane>" +	
				
			"</XMLTabbedPane>" +					
		"</Chip>" +

		"<ListaNegra>" +		
			"<in_bin_de type=\"TEXTFIELD\" label=\"Bin de:\"></in_bin_de>" +
			"<in_bin_ate type=\"TEXTFIELD\" label=\"Bin até:\"></in_bin_ate>" +
			"<is_cartao_numero type=\"TEXTFIELD\" label=\"Cartão número:\"></is_cartao_numero>" +
			"<in_mensagem type=\"SPIN\" label=\"Mensagem bin:\"></in_mensagem>" +
		"</ListaNegra>" +	
	
		"<PublicKey>" +
			"<XMLPublicKeyGroup type=\"GROUP\" label=\"Certification Authority\"  position=\"20;20\" options=\"4\">" +
				"<is_certification_authority_public_key_index type=\"TEXTFIELD\" label=\"Public Key index:\" position=\"130;40\"></is_certification_authority_public_key_index>" +
				"<is_certification_authority_public_key type=\"TEXTAREA\" label=\"Public key:\" size=\"200;200\" position=\"-1;0\"></is_certification_authority_public_key>" +
				"<is_certification_authority_public_key_exponent type=\"TEXTFIELD\" label=\"Public Key exponent:\" position=\"0;-3\"></is_certification_authority_public_key_exponent>" +
				"<is_certification_authority_public_key_sam_index type=\"TEXTFIELD\" label=\"Public Key sam index:\"></is_certification_authority_public_key_sam_index>" +
				"<is_certification_authority_public_key_checksum type=\"TEXTFIELD\" label=\"Public Key checksum:\"></is_certification_authority_public_key_checksum>" +
				"<in_certification_authority_public_key_exponent_size type=\"SPIN\" label=\"Public Key exponent size:\" options=\"8;0;99;1\" size=\"45\">0</in_certification_authority_public_key_exponent_size>" +
				"<in_certification_authority_public_key_modulus type=\"SPIN\" label=\"Public Key modulus:\" options=\"8;0;99;1\" size=\"45\">0</in_certification_authority_public_key_modulus>" +
			"</XMLPublicKeyGroup>" +
	
			"<in_checksum_status type=\"SPIN\" label=\"CheckSum\" options=\"8;0;99;1\" size=\"50\">0</in_checksum_status>" +
			"<is_registered_application_provider_identifier type=\"TEXTFIELD\" label=\"Registered application provider identifier\"></is_registered_application_provider_identifier>" +
		"</PublicKey>" +
							
		"<PublicKeyRevoked>" +
			"<is_registered_application_provider_identifier type=\"TEXTFIELD\" label=\"Provider Identifier\" position=\"125;40\"></is_registered_application_provider_identifier>" +
			"<is_certification_authority_public_key_index type=\"TEXTFIELD\" label=\"Public Key index\"></is_certification_authority_public_key_index>" +
			"<is_certificate_serial_number type=\"TEXTFIELD\" label=\"Serial Number\"></is_certificate_serial_number>" +
		"</PublicKeyRevoked>" +
		
		"<Conexao>" +
			"<XMLEnderecoGroup type=\"GROUP\" label=\"Endereço\" position=\"50;20\">" +
				"<is_called_x121 type=\"TEXTFIELD\" label=\"X.121 Called\"></is_called_x121>" +
				"<is_caller_x121 type=\"TEXTFIELD\" label=\"X.121 Caller\"></is_caller_x121>" +
				"<is_endereco_ip type=\"TEXTFIELD\" label=\"IP Adress\"></is_endereco_ip>" +
	 		 "</XMLEnderecoGroup>" +
	 		 
	 		 "<XMLConsultaGroup type=\"CHECKBOX_GROUP\" label=\"Habilitado\" options=\"5\"  position=\"-1;0\">" +
				"<ib_teste_comunicacao_habilitado label=\"Comunicação\" options=\"true\"></ib_teste_comunicacao_habilitado>" +
				"<ib_inicializacao label=\"Inicialização\" options=\"true\"></ib_inicializacao>" +
				"<ib_venda_habilitado label=\"Venda\" options=\"true\"></ib_venda_habilitado>" +
				"<ib_consulta_habilitado label=\"Consulta\" options=\"true\"></ib_consulta_habilitado>" +
				"<ib_baixa_tecnica_habilitado label=\" Baixa Tecnica\" options=\"true\"></ib_baixa_tecnica_habilitado>" +
				"<ib_tele_carga_aplicacao_habilitado label=\"Carga de aplicação\" options=\"true\"></ib_tele_carga_aplicacao_habilitado>" +
				"<ib_preautorizacao_habilitado label=\"Pré-Autorização\" options=\"true\"></ib_preautorizacao_habilitado>" +
				"<ib_desfazimento_habilitado label=\"Desfazimento\" options=\"true\"></ib_desfazimento_habilitado>" +
				"<ib_resumo_venda_habilitado label=\"Resumo de Venda\" options=\"true\"></ib_resumo_venda_habilitado>" +
				"<ib_injecao_chave_habilitado label=\"Injeção de Chave\" options=\"true\"></ib_injecao_chave_habilitado>" +
				"<ib_estatistica_habilitado label=\"Estatistica\" options=\"true\"></ib_estatistica_habilitado>" +
				"<ib_finalizacao_habilitado label=\"Finalização\" options=\"true\"></ib_finalizacao_habilitado>" +
				"<ib_logon_habilitado label=\"Logon\" options=\"true\"></ib_logon_habilitado>" +
				"<ib_cancelamento_habilitado label=\"Cancelamento\" options=\"true\"></ib_cancelamento_habilitado>" +
				"<ib_conf_venda_habilitado label=\"Confirmar Venda\" options=\"true\"></ib_conf_venda_habilitado>" +
				"<ib_conf_cancelamento_habilitado label=\"Confirmar Cancelamento\" options=\"true\"></ib_conf_cancelamento_habilitado>" +
				"<ib_conta_pagar_habilitado label=\"Conta Pagar\" options=\"true\"></ib_conta_pagar_habilitado>" +
			"</XMLConsultaGroup>" +
	 		 
	 		"<XMLBufferGroup type=\"GROUP\" label=\"Tx Buffer Length\" position=\"0;-2\">" +
				"<in_tx_buffer_length_min type=\"SPIN\" label=\"Minimo \" options=\"8;0;99999;1\" size=\"45\"></in_tx_buffer_length_min>" +
				"<in_tx_buffer_length_max type=\"SPIN\" label=\"Máximo\" options=\"8;0;99999;1\" size=\"45\"></in_tx_buffer_length_max>" +
			"</XMLBufferGroup>" +
			
			"<XMLRxGroup type=\"GROUP\" label=\"Rx Buffer Length\">" +
				"<in_rx_buffer_length_min type=\"SPIN\" label=\"Minimo \" options=\"8;0;99999;1\" size=\"45\"></in_rx_buffer_length_min>" +
				"<in_rx_buffer_length_max type=\"SPIN\" label=\"Máximo\" options=\"8;0;99999;1\" size=\"45\"></in_rx_buffer_length_max>" +
			"</XMLRxGroup>" +
			
			"<in_dial_tone_timeout type=\"SPIN\" label=\"Dial Tone Timeout:\" position=\"300;150\" size=\"45\" options=\"8;0;999999;1\"></in_dial_tone_timeout>" +
			"<in_rede_retry_count type=\"SPIN\" label=\"Connection Retry Count\" options=\"8;0;999999;1\" size=\"45\"></in_rede_retry_count>" +
	        "<is_mensagem_trafego_codigo type=\"TEXTFIELD\" label=\"Codigo de trafego:\" size=\"45\"></is_mensagem_trafego_codigo>" +
	        "<in_tempo_inatividade type=\"TEXTFIELD\" label=\"Tempo Inatividade(Min):\" size=\"45\"></in_tempo_inatividade>" +
	        "<io_rede_timeout type=\"VBIPERIOD\" label=\"Rede Timeout:\" position=\"350;150\" options=\"false;false;false;true;true;true\"></io_rede_timeout>" +      
			"<io_connection_delay type=\"VBIPERIOD\" label=\"Connection delay:\" options=\"false;false;false;true;true;true\"></io_connection_delay>" +
	 	"</Conexao>" +

		"<Mensagem>" +
			"<is_mensagem type=\"TEXTAREA\" label=\"Mensagem\" position=\"20;20\" size=\"350;200\" ></is_mensagem>" +
			
			"<XMLMensagemGroup type=\"GROUP\" label=\"Mensagem\" position=\"375;30\">" +
				"<in_mensagem_codigo type=\"SPIN\" label=\"                 Código:\" options=\"8;0;99;1\" size=\"45\"></in_mensagem_codigo>" +
				"<in_mensagem_vias_imprimir type=\"SPIN\" label=\"   Vias Imprimir:\" options=\"8;0;99;1\" size=\"45\"></in_mensagem_vias_imprimir>" +
				"<in_mensagem_local_imprimir type=\"SPIN\" label=\"   Local Imprimir:\" options=\"8;0;99;1\" size=\"45\"></in_mensagem_local_imprimir>" +
			"</XMLMensagemGroup>" +
		"</Mensagem>" +

		"<HardwareCipher>" +
			"<in_master_key_index type=\"TEXTFIELD\" label=\"Terminal MK index:\" position=\";20\" size=\"30\"></in_master_key_index>" +
			"<in_criptografia_tipo type=\"COMBOBOX\" label=\"Tipo:\" position=\"60;50\" size=\"110\" items=\";MASTERKEY_DES;MASTERKEY_3DES;DUKPT_DES;DUKPT_3DES;NEWDES\" values=\";" + VeSUtil.ArrayToString(DalbeTorUtil.CRYPTOGRAPH_MODE_GRUPO.values().toArray(), ";", "") + "\"></in_criptografia_tipo>" +
			"<in_chave_aplicacao type=\"COMBOBOX\" label=\"Aplic.:\" position=\"60;80\" size=\"110\" items=\";PASSWORD;DADOS\" values=\";" + VeSUtil.ArrayToString(DalbeTorUtil.APPLICATION_CRYPTOGRAPH_GRUPO.values().toArray(), ";", "") + "\"></in_chave_aplicacao>" +
			"<in_prioridade type=\"TEXTFIELD\" label=\"Prioridade:\" position=\"260;20\" size=\"30\"></in_prioridade>" +
			"<is_working_key type=\"TEXTFIELD\" label=\"Working Key:\" position=\"260;50\" size=\"190\"></is_working_key>" +
			"<is_check_values type=\"TEXTFIELD\" label=\"Check:\" position=\"260;80\" size=\"100\"></is_check_values>" +
			"<is_pinpad_fabricante_nome type=\"TEXTFIELD\" label=\"Pinpad:\" position=\"60;110\" size=\"110\"></is_pinpad_fabricante_nome>" +
		"</HardwareCipher>" +
		
		"<SoftwareCipher>" + 
			"<in_criptografia_tipo type=\"COMBOBOX\" label=\"Tipo de Criptografia: \" position=\"90;\" size=\"150\" items=\";MASTERKEY_DES;MASTERKEY_3DES;DUKPT_DES;DUKPT_3DES;NEWDES\" values=\";" + VeSUtil.ArrayToString(DalbeTorUtil.CRYPTOGRAPH_MODE_GRUPO.values().toArray(), ";", "") + "\"></in_criptografia_tipo>" +
			"<is_master_key type=\"PASSWORD\" label=\"Master: \" options=\";16;128;false\" size=\"150\"></is_master_key>" + 
			"<is_working_key type=\"PASSWORD\" label=\"Working: \" options=\";76;;\" size=\"150\"></is_working_key>" +
			"<is_id_working_key type=\"TEXTFIELD\" label=\"ID: \" options=\";4;;\" size=\"150\"></is_id_working_key>" + 
			"<is_check_working_key type=\"TEXTFIELD\" label=\"Check Value: \" options=\";12;;\" size=\"150\"></is_check_working_key>" +
			"<is_sentence_key type=\"TEXTFIELD\" label=\"Frase Inicial: \" options=\";76;;\" size=\"150\"></is_sentence_key>" +
		"</SoftwareCipher>" + 
			
		"<EstabelecimentoIssuer>" + 
	        "<is_codigo_estabelecimento type=\"TEXTFIELD\" label=\"Codigo Estabelecimento: \" size=\"150\"></is_codigo_estabelecimento>" +
	        "<is_subcodigo_estabelecimento type=\"TEXTFIELD\" label=\"Sub-Codigo: \" size=\"150\"></is_subcodigo_estabelecimento>" +
	        "<is_nome_empresa type=\"TEXTFIELD\" label=\"Nome Empresa: \" size=\"150\"></is_nome_empresa>" +
	        "<is_ramo_atividade type=\"TEXTFIELD\" label=\"Ramo Atividade: \" size=\"150\"></is_ramo_atividade>" +
	        "<is_codigo_moeda type=\"TEXTFIELD\" label=\"Moeda: \" size=\"150\"></is_codigo_moeda>" +
	        "<is_codigo_mensagem type=\"TEXTFIELD\" label=\"Mensagem: \" size=\"150\"></is_codigo_mensagem>" +
	        "<is_codigo_ecommerce type=\"TEXTFIELD\" label=\"E-Commerce: \" size=\"150\"></is_codigo_ecommerce>" +
			"<XMLPermicaoGroup type=\"CHECKBOX_GROUP\" position=\"350;10\" label=\"Permite\" options=\"2\">" +
				"<ib_compra_saque label=\"Compra e Saque\" options=\"true\"></ib_compra_saque>" +		
				"<ib_taxa_embarque_capturar label=\"Taxa Embarque\" options=\"true\"></ib_taxa_embarque_capturar>" +		
			"</XMLPermicaoGroup>" +	        
	     "</EstabelecimentoIssuer>" +  
	     
	     "<ProdutoServico>" +
            "<in_codigo_grupo type=\"TEXTFIELD\" label=\"Codigo: \"  editable=\"false\" size=\"100\"></in_codigo_grupo>" +
            "<ib_informacao_adicional type=\"CHECKBOX\" label=\"Informação Adicional\" options=\";true\"></ib_informacao_adicional>" +
            "<is_descricao_grupo type=\"TEXTFIELD\" label=\"Descrição: \" position=\"280;10\" size=\"150\"></is_descricao_grupo>" +
            "<XMLImprimirGroup type=\"CHECKBOX_GROUP\"  label=\"Modo de coleta\" options=\"1\">" +
            	"<ib_mutiplos_produtos_coletar type=\"CHECKBOX\" label=\"Multiplos Produtos\" options=\";true\"></ib_mutiplos_produtos_coletar>" +
            	"<ib_mutiplos_grupos_coletar type=\"CHECKBOX\" label=\"Multiplos Grupos\" options=\";false\"></ib_mutiplos_grupos_coletar>" +
            	"<ib_mensagem_pinpad type=\"CHECKBOX\" label=\"Mensagem Pinpad\" options=\";false\"></ib_mensagem_pinpad>" +
            "</XMLImprimirGroup>" +
            "<is_ramo_atividade type=\"TEXTFIELD\" label=\"Atividade: \" position=\"515;10\" size=\"150\"></is_ramo_atividade>" +
            "<io_sub_produto type=\"VESCOUNTERSCROLL\" size=\"730;170\" position=\"10;75\" label=\"Produtos\" options=\"SubProduto\"></io_sub_produto>" +
            "<io_informacao_adicional type=\"VESCOUNTERSCROLL\" size=\"730;360\" position=\"10\" label=\"Informações Adicionais\" options=\"InformacaoAdicional\"></io_informacao_adicional>" +
         "</ProdutoServico>" +
         
         "<SubProduto>" +
             "<in_codigo_grupo_principal type=\"TEXTFIELD\" editable=\"false\" label=\"Codigo Principal: \" size=\"50\"></in_codigo_grupo_principal>" +    
             "<in_codigo_subproduto type=\"TEXTFIELD\" label=\"Código: \" size=\"100\"></in_codigo_subproduto>" +
        	 "<in_quantidade_maxima_coletar type=\"TEXTFIELD\" label=\"Qts. Max. Produtos\" size=\"70\"></in_quantidade_maxima_coletar>" +
        	 "<is_medida_unidade type=\"TEXTFIELD\" label=\"Uni. de Medida\" size=\"60\"></is_medida_unidade>" +
             "<is_descricao_subproduto type=\"TEXTFIELD\" label=\"Descrição: \" position=\"280;10\" size=\"150\"></is_descricao_subproduto>" +
             "<ib_quantidade_coletar type=\"CHECKBOX\" label=\"Pedir Quantidade\" options=\";true\"></ib_quantidade_coletar>" +
             "<ib_valor_coletar type=\"CHECKBOX\" label=\"Pedir Valor\" options=\";false\"></ib_valor_coletar>" +
             "<XMLImprimirGroup type=\"CHECKBOX_GROUP\" position=\"450;10\" label=\"Imprimir\" options=\"3\">" +
                  "<ib_inicio_primeira_via label=\"Inicio primeira via\" options=\"true\"></ib_inicio_primeira_via>" +
                  "<ib_inicio_segunda_via label=\"Inicio segunda via\" options=\"true\"></ib_inicio_segunda_via>" +
                  "<ib_meio_primeira_via label=\"Meio primeira via\" options=\"true\"></ib_meio_primeira_via>" +
                  "<ib_meio_segunda_via label=\"Meio segunda via\" options=\"true\"></ib_meio_segunda_via>" +
                  "<ib_final_primeira_via label=\"Final primeira via\" options=\"true\"></ib_final_primeira_via>" +
                  "<ib_final_segunda_via label=\"Final segunda via\" options=\"true\"></ib_final_segunda_via>" +
             "</XMLImprimirGroup>" +  
          "</SubProduto>" +
           
          "<InformacaoAdicional>" +
            "<in_codigo_grupo_principal type=\"TEXTFIELD\" editable=\"false\" label=\"Codigo Principal: \" size=\"50\"></in_codigo_grupo_principal>" +
            "<in_codigo_informacao type=\"TEXTFIELD\" label=\"Código: \" size=\"100\"></in_codigo_informacao>" +
            "<is_descricao_informacao type=\"TEXTFIELD\" label=\"Mensagem: \" size=\"150\"></is_descricao_informacao>" +
            "<is_mensagem_lista type=\"TEXTFIELD\" label=\"Lista de Mensagem:\" options=\";999;;\" position=\"0;-1\" size=\"150\"></is_mensagem_lista>" +
            "<XMLOptionsGroup type=\"CHECKBOX_GROUP\" label=\"Opções\"  position=\"5;123\" options=\"3\">" +
                "<ib_obrigatorio label=\" Obrigatório\" options=\";true\"></ib_obrigatorio>" +
                "<ib_mensagem_confirmar label=\" Mensagem confirmar\" options=\";true\"></ib_mensagem_confirmar>" +
                "<ib_char_special label=\" Caracteres Especiais\" options=\";true\"></ib_char_special>" +
                "<ib_mensagem_lista_resposta label=\" Resposta Lista\" options=\";false\"></ib_mensagem_lista_resposta>" +
            	"<ib_mensagem_consistir label=\" Mensagem consistir\" options=\";false\"></ib_mensagem_consistir>" +
                "<ib_mensagem_rede label=\" Mensagem rede\" options=\";true\"></ib_mensagem_rede>" +
            "</XMLOptionsGroup>" +
            "<in_codigo_mascara type=\"COMBOBOX\" label=\"Mascara: \" position=\"365;10\" size=\"96\"  items=\";Alfanumerico;Data;Valor;CPF;Telefone;Mascarado;Numerico;CNPJ;COD.BARRAS\" values=\";0;1;2;3;4;5;6;7;8\"></in_codigo_mascara>" +
            "<in_tamanho_minimo type=\"TEXTFIELD\" label=\"Tam. minimo: \" options=\";4;;\" position=\"405;45\"  size=\"50\"></in_tamanho_minimo>" +
            "<in_tamanho_maximo type=\"TEXTFIELD\" label=\"Tam. maximo: \" options=\";4;;\" position=\"405;75\" size=\"50\"></in_tamanho_maximo>" +
            "<is_tipo_mascara type=\"TEXTFIELD\" position=\"405;105\" label=\"Tipo mascara: \"></is_tipo_mascara>" +
            "<is_campo_legenda type=\"TEXTFIELD\" position=\"405;135\" label=\"Legenda: \" size=\"150\"></is_campo_legenda>" +
            "<XMLEntradaGroup type=\"CHECKBOX_GROUP\" label=\"Entrada\" options=\"2\">" +
                "<ib_digitada_coletar label=\"Digitada\" options=\"true\"></ib_digitada_coletar>" +
                "<ib_magnetica_coletar label=\"Magnetica\" options=\"true\"></ib_magnetica_coletar>" +
                "<ib_chip_coletar label=\"Chip\" options=\"true\"></ib_chip_coletar>" +
                "<ib_sem_cartao_coletar label=\"Sem Cartao\" options=\"true\"></ib_sem_cartao_coletar>" +
                "<ib_pinpad_coletar label=\"Com Pinpad\" options=\"true\"></ib_pinpad_coletar>" +
            "</XMLEntradaGroup>" +
            "<XMLImprimirGroup type=\"CHECKBOX_GROUP\" position=\"460;10\" label=\"Imprimir\" options=\"3\">" +
                "<ib_inicio_primeira_via label=\"Inicio primeira via\" options=\"true\"></ib_inicio_primeira_via>" +
                "<ib_inicio_segunda_via label=\"Inicio segunda via\" options=\"true\"></ib_inicio_segunda_via>" +
                "<ib_meio_primeira_via label=\"Meio primeira via\" options=\"true\"></ib_meio_primeira_via>" +
                "<ib_meio_segunda_via label=\"Meio segunda via\" options=\"true\"></ib_meio_segunda_via>" +
                "<ib_final_primeira_via label=\"Final primeira via\" options=\"true\"></ib_final_primeira_via>" +
                "<ib_final_segunda_via label=\"Final segunda via\" options=\"true\"></ib_final_segunda_via>" +
             "</XMLImprimirGroup>" +
          "</InformacaoAdicional>" +
        
        "<MensagemInformativa>" +
        	"<in_mensagem_codigo type=\"TEXTFIELD\" label=\"Codigo: \" size=\"100\"></in_mensagem_codigo>" +
            "<is_mensagem type=\"TEXTFIELD\" label=\"Mensagem: \" position=\"280;10\" size=\"150\"></is_mensagem>" +
            "<ib_display_terminal type=\"CHECKBOX\" label=\"Mostar Display\" options=\";true\"></ib_display_terminal>" +
        	"<XMLImprimirGroup type=\"CHECKBOX_GROUP\" position=\"460;10\" label=\"Imprimir\" options=\"3\">" +
                "<ib_inicio_primeira_via label=\"Inicio primeira via\" options=\"true\"></ib_inicio_primeira_via>" +
                "<ib_inicio_segunda_via label=\"Inicio segunda via\" options=\"true\"></ib_inicio_segunda_via>" +
                "<ib_meio_primeira_via label=\"Meio primeira via\" options=\"true\"></ib_meio_primeira_via>" +
                "<ib_meio_segunda_via label=\"Meio segunda via\" options=\"true\"></ib_meio_segunda_via>" +
                "<ib_final_primeira_via label=\"Final primeira via\" options=\"true\"></ib_final_primeira_via>" +
                "<ib_final_segunda_via label=\"Final segunda via\" options=\"true\"></ib_final_segunda_via>" +
             "</XMLImprimirGroup>" +
		"</MensagemInformativa>";
	
	/**
	 * Establishment identifier, shown on the 'Estabelecimento :' line of toString; its seed
	 * element sits directly under the main tabbed pane and carries no widget attributes.
	 */
	public String is_estabelecimento;
	/**
	 * Store identifier, printed by toString after 'Loja :'; like is_estabelecimento, its seed
	 * element has no type, so no input widget is described for it.
	 */
	public String is_loja;
	/**
	 * Network identifier; toString opens with it as 'Configurações da Rede ' + is_rede + '.', so a
	 * null value prints as the word null.
	 */
	public String is_rede;
	/**
	 * Network version string printed on the second toString line; it is distinct from
	 * is_versao_rede and from Configuracao.is_tabela_rede_versao, which is what
	 * TabelaAdquirenteVersaoGet reads.
	 */
	public String is_rede_versao;
	/**
	 * Carries the same name as the 'Versão:' text field that the seed places in the Versão group
	 * of the Rede pane inside io_configuracao.
	 */
	public String is_versao_rede;
	/**
	 * Same name as the 'Versão Aplicação:' text field of that Versão group in the Rede pane.
	 */
	public String is_versao;
	/**
	 * General settings of the network. ClienteTipoGet, TabelaAdquirenteVersaoGet,
	 * EstabelecimentoMoedaGet, EstabelecimentoPaisGet and toString dereference it without a null
	 * check, so it has to be set before any of them is called.
	 */
	public Configuracao io_configuracao;
	public VeSInteger[] in_bins_fora_padrao;
	/**
	 * Chip settings, one entry per AID. ChipByAidGet walks it from index 0 and calls
	 * is_application_identifier.equals on each entry, so the array, every entry and every stored
	 * AID must be non-null by then; the Chip constructor uses this array to refuse an index that
	 * is already taken.
	 */
	public Chip[] io_chip;
	/**
	 * Card blacklist rows; each ListaNegra constructor refuses an index whose slot in this array
	 * is already non-null.
	 */
	public ListaNegra[] io_lista_negra;
	/**
	 * Connection rows holding addresses, buffer sizes, timeouts and the enabled transaction kinds,
	 * each created through the Conexao constructor, which checks its slot in this array.
	 */
	public Conexao[] io_conexao;
	/**
	 * Certification-authority public keys for chip processing; the PublicKey constructor requires
	 * this array to exist and to have a null slot at the requested index.
	 */
	public PublicKey[] io_publickey;
	/**
	 * Revoked certificate entries, indexed the same way through the PublicKeyRevoked constructor.
	 */
	public PublicKeyRevoked[] io_publickey_revoked;
	/**
	 * Terminal messages; each Mensagem row inherits its fields from MensagemGenerica and registers
	 * itself against its slot in this array.
	 */
	public Mensagem[] io_mensagem;
	/**
	 * Hardware key configurations. CryptographPasswordDukptGet and CryptographGet read it; both
	 * accept a null array, and CryptographGet also turns an empty one into an exception.
	 */
	public HardwareCipher[] io_hardware_cipher;
	/**
	 * Software key configurations; the SoftwareCipher constructors check this array, and the
	 * deprecated software-cipher fields of Configuracao point to it as their replacement.
	 */
	public SoftwareCipher[] io_software_cipher;
	/**
	 * Text for the 'Certificados Revogados' text area in the PinPad tab of the chip pane.
	 */
	public String[] is_certificados_revogados;
	/**
	 * Text for the 'Chaves Publicas' text area of the same PinPad tab.
	 */
	public String[] is_chaves_publicas;
	/**
	 * Text for the 'Parametros AID' text area. clone gives the copy its own array holding the same
	 * strings, which it does not do for the sibling String arrays.
	 */
	public String[] is_parametros_AID;
	/**
	 * Issuer and establishment codes, one EstabelecimentoIssuer per index, each checked against
	 * this array on construction.
	 */
	public EstabelecimentoIssuer[] io_estabelecimento_issuer;
	/**
	 * Holder of the product groups and informative messages; its nested row constructors check
	 * Produto's own arrays and build XML paths under io_produto.
	 */
	public Produto io_produto;
	public VeSInteger in_prioridade;
	
	/**
	 * Configuração geral da rede.
	 */
	public final  class Configuracao implements Serializable, Cloneable {
		
		/**
		 * Serialization identifier of Configuracao, kept apart from the outer class's value
		 * because Java serialization treats the nested class as a class of its own.
		 */
		private static final long serialVersionUID = -2491415332534005433L;
		/**
		 * <code>VeSInteger IN_INIT_COUNT</code>.
		 */
		public VeSInteger in_init_count;
		/**
		 * <code>VBIDatetime ID_DATA_HORA_CORRENTE</code>.
		 */
		public VBIDatetime id_data_hora_corrente;
		/**
		 * <code>String IS_PAIS</code>.
		 */
		public String is_pais;
		/**
		 * <code>Boolean IB_ACTIVE</code>.
		 */
		public Boolean ib_active;
		/**
		 * <code>String IS_MOEDA</code>.
		 */
		public String is_moeda;
		/**
		 * <code>VeSInteger IN_MOEDA_CODIGO</code>.
		 */
		public VeSInteger in_moeda_codigo;
		/**
		 * <code>VeSInteger IN_TIMEOUT</code>.
		 */
		public VeSInteger in_timeout;
		/**
		 * <code>String IS_PREFIX_LENGTH</code>.
		 */
		public String is_prefix_length;
		/**
		 * <code>String IS_IDENTIFICACAO</code>.
		 */
		public String is_identificacao;
		/**
		 * <code>String IS_IDENTIFICACAO_LOJA</code>.
		 */
		public String is_identificacao_loja;
		/**
		 * <code>String IS_IDENTIFICACAO_TERMINAL</code>.
		 */
		public String is_identificacao_terminal;
		/**
		 * <code>String IS_IDENTIFICACAO_REDE</code>.
		 */
		public String is_identificacao_rede;
		/**
		 * <code>byte[] IH_SEGURANCA</code>.
		 */
		public byte[] ih_seguranca;
		/**
		 * <code>String IS_ENDERECO</code>.
		 */
		public String is_endereco;
		/**
		 * <code>String IS_TELEFONE</code>.
		 */
		public String is_telefone;
		/**
		 * <code>String IS_CEP</code>.
		 */
		public String is_cep;
		/**
		 * <code>String IS_CLIENTE_TIPO</code>.
		 */
		public String is_cliente_tipo;
		/**
		 * <code>String IS_ESTABELECIMENTO_TIPO</code>.
		 */
		public String is_estabelecimento_tipo;
		/**
		 * <code>String IS_COMPROVANTE_ESTABELECIMENTO</code>.
		 */
		public String is_comprovante_estabelecimento;
		/**
		 * <code>String IS_COMPROVANTE_CLIENTE</code>.
		 */
		public String is_comprovante_cliente;
		/**
		 * <code>String IS_REDE_SENHA</code>.
		 */
		public String is_rede_senha;
		/**
		 * <code>VeSInteger IN_MENSAGEM_CODIGO</code>.
		 */
		public VeSInteger in_mensagem_codigo;
		/**
		 * <code>Boolean IB_DESFAZ_APOS_SONDA_HABILITAR</code>.
		 */
		public Boolean ib_desfaz_apos_sonda_habilitar;
		/**
		 * <code>String IS_BITS_CODIGO</code>.
		 */
		public String is_bits_codigo;
		/**
		 * <code>String IS_COMUNICACAO_FORMATO</code>.
		 */
		public String is_comunicacao_formato;
		/**
		 * Criptografia do dispositivo.
		 * @deprecated Nova configuração de criptografia {@link #io_hardware_cipher}.
		 */
		@Deprecated
		public VeSInteger in_criptografia_tipo;
		/**
		 * <code>Boolean IB_CVV2_OBRIGATORIO</code>.
		 */
		public Boolean ib_cvv2_obrigatorio;
		/**
		 * <code>Boolean IB_MODO_TREINAMENTO_PERMITIR</code>.
		 */
		public Boolean ib_modo_treinamento_permitir;
		/**
		 * <code>String IS_ESTABELECIMENTO_NOME</code>.
		 */
		public String is_estabelecimento_nome;
		/**
		 * <code>String IS_ESTABELECIMENTO_CNPJ</code>.
		 */
		public String is_estabelecimento_cnpj;
		/**
		 * <code>Boolean IB_ESTABELECIMENTO_NOME_IMPRIMIR</code>.
		 */
		public Boolean ib_estabelecimento_nome_imprimir;
		/**
		 * <code>Boolean IB_TRANSACAO_ESTATISTICA</code>.
		 */
		public Boolean ib_transacao_estatistica;
		/**
		 * <code>String IS_CRIPTOGRAFIA_SMID</code>.
		 */
		public String is_criptografia_smid;
		/**
		 * Working Key DES do terminal.
		 * @deprecated Nova configuração de criptografia {@link #io_hardware_cipher}.
		 */
		@Deprecated
		public String is_criptografia_working_key_des;
		/**
		 * Working Key 3DES do terminal.
		 * @deprecated Nova configuração de criptografia {@link #io_hardware_cipher}.
		 */
		@Deprecated 
		public String is_criptografia_working_key_3des;
		/**
		 * Working Key DUKPT do terminal.
		 * @deprecated Nova configuração de criptografia {@link #io_hardware_cipher}.
		 */
		@Deprecated
		public String is_criptografia_working_key_dukpt;
		/**
		 * Índice da chave principal DES do terminal.
		 * @deprecated Nova configuração de criptografia {@link #io_hardware_cipher}.
		 */
		@Deprecated
		public VeSInteger in_criptografia_master_key_des_index;
		/**
		 * Índice da chave principal TripleDES do terminal.
		 * @deprecated Nova configuração de criptografia {@link #io_hardware_cipher}.
		 */
		@Deprecated
		public VeSInteger in_criptografia_master_key_3des_index;
		/**
		 * Índice da chave principal Dukpt do terminal.
		 * @deprecated Nova configuração de criptografia {@link #io_hardware_cipher}.
		 */
		@Deprecated
		public VeSInteger in_criptografia_master_key_dukpt_index;

		/**
		 * Tipo de criptografia por software do terminal.
		 * @deprecated Nova configuração de criptografia {@link #io_software_cipher}.
		 */
		@Deprecated
		public VeSInteger in_criptografia_tipo_software_cipher;
		/**
		 * Master Key do terminal.
		 * @deprecated Nova configuração de criptografia {@link #io_software_cipher}.
		 */
		@Deprecated
		public String is_master_key_software_cipher;
		/**
		 * Frase inicial utilizada para geração da working.
		 * @deprecated Nova configuração de criptografia {@link #io_software_cipher}.
		 */
		@Deprecated
		public String is_sentence_key_software_cipher;
		/**
		 * Working Key do terminal.
		 * @deprecated Nova configuração de criptografia {@link #io_software_cipher}.
		 */
		@Deprecated
		public String is_working_key_software_cipher;
		/**
		 * Identificador da working criada.
		 * @deprecated Nova configuração de criptografia {@link #io_software_cipher}.
		 */
		@Deprecated
		public String is_id_working_key_software_cipher;
		/**
		 * Valor para check da working criada.
		 * @deprecated Nova configuração de criptografia {@link #io_software_cipher}.
		 */
		@Deprecated
		public String is_check_value_working_key_software_cipher;
		
		/**
		 * <code>VeSInteger IN_ESTABELECIMENTO_ATIVIDADE</code>.
		 */
		public VeSInteger in_estabelecimento_atividade;
		/**
		 * <code>Boolean IB_AIR_COMPANY</code>.
		 */
		public Boolean ib_air_company;
		/**
		 * <code>VeSInteger IN_EMV_IDENTIFICACAO</code>.
		 */
		public VeSInteger in_emv_identificacao;
		/**
		 * <code>String IS_CODIGO_ACESSO</code>.
		 */
		public String is_codigo_acesso;
		/**
		 * <code>String IS_SENHA_ACESSO</code>.
		 */
		public String is_senha_acesso;
		/**
		 * <code>String IS_OPCAO_CONSULTA</code>.
		 */
		public String is_opcao_consulta;
		/**
		 * <code>Boolean IB_MULTIPONTO</code>.
		 */
		public Boolean ib_multiponto;
		/**
		 * <code>Boolean IB_TELEFONE_CELULAR</code>.
		 */
		public Boolean ib_telefone_celular;
		/**
		 * <code>Boolean IB_LOCAL_TRANSACAO</code>.
		 */
		public Boolean ib_local_transacao;
		/**
		 * <code>VeSInteger IN_INTERNET_IDENTIFICACAO_VISANET</code>.
		 */
		public VeSInteger in_internet_identificacao_visanet;
		/**
		 * Número do país que a Rede atua.
		 */
		public VeSInteger in_pais_codigo;
		/**
		 * <code>VBIPeriod IO_BAIXA_TECNICA_PERIODO_ENVIAR</code>.
		 */
		public VBIPeriod io_baixa_tecnica_periodo_enviar;
		/**
		 * <code>VBIPeriod IO_TRANSACAO_PENDENTE_PERIODO_ENVIAR</code>.
		 */
		public VBIPeriod io_transacao_pendente_periodo_enviar;
		/**
		 * <code>VBIPeriod IO_GMT_AJUSTE</code>.
		 */
		public VBIPeriod io_gmt_ajuste;
		/**
		 * <code>VBIPeriod IO_GMT_AJUSTE_VERAO</code>.
		 */
		public VBIPeriod io_gmt_ajuste_verao;
		/**
		 * <code>VBIDatetime ID_DATA_INICIO_HORARIO_VERAO</code>.
		 */
		public VBIDatetime id_data_inicio_horario_verao;
		/**
		 * <code>VBIDatetime ID_DATA_FIM_HORARIO_VERAO</code>.
		 */
		public VBIDatetime id_data_fim_horario_verao;
		/**
		 * <code>VBIDatetime ID_DATA_EXPIRACAO_PROMOCAO</code>.
		 */
		public VBIDatetime id_data_expiracao_promocao;
		/**
		 * Identifica se as transações da rede estão habilitadas.
		 */
		public Boolean ib_transacao_habilitado;
		/**
		 * Backed by the 'Inicialização' checkbox of the Transações group in the Transação tab. It
		 * is separate from Conexao.ib_inicializacao, which is set per connection row.
		 */
		public Boolean ib_inicializacao_habilitado;
		/**
		 * Indica se a rede trata transações de débito.
		 */
		public Boolean ib_debito;
		/**
		 * Indica se a rede trata transações de crédito.
		 */
		public Boolean ib_credito;
		/**
		 * Indica se a rede trabalha com Voucher.
		 */
		public Boolean ib_voucher;
		/**
		 * Indica se a rede permite a consulta de saldo de voucher.
		 */
		public Boolean ib_saldo_voucher;
		/**
		 * Indica se rede permite a coleta de documento fiscal.
		 */
		public Boolean ib_fiscal_documento;
		/**
		 * Indica se a rede trabalha com private label.
		 */
		public Boolean ib_private_label;
		/**
		 * Indica se a rede pode consultar o cheque.
		 */
		public Boolean ib_cheque_consultar;
		/**
		 * Indica se a rede pode consultar a situação financeira do portador do cartão.
		 */
		public Boolean ib_financeiro_consultar;
		/**
		 * Indica se rede trabalha com modalidade de crédito parcelado.
		 * @deprecated Não é mais utilizado.
		 */
		@Deprecated
		public Boolean ib_parcele_mais;
		/**
		 * Identifica se a rede permite CDC.
		 */
		public Boolean ib_CDC;
		/**
		 * Identifica se a rede permite débito parcelado.
		 */
		public Boolean ib_debito_parcelar;
		/**
		 * Identifica se a rede permite que transação de débito seja pré-datada.
		 */
		public Boolean ib_debito_predatado;		
		/**
		 * Identifica se a rede permite crédito parcelado.
		 */
		public Boolean ib_credito_parcelar;
		/**
		 * Identifica se a rede permite crédito parcelado com juros.
		 */
		public Boolean ib_credito_parcelar_juros;
		/**
		 * Identifica se a rede permite cancelamentos de transações.
		 */
		public Boolean ib_cancelar;
		/**
		 * Identifica se a rede permite pré-autorização.
		 */
		public Boolean ib_preautorizar;
		/**
		 * Indica que a rede permite o lojista capturar pré-autorizações de valor maior que o original.
		 */
		public Boolean ib_preautorizar_valor_maior;
		/**
		 * Indica que a rede permite o lojista capturar pré-autorizações de valor menor que o original.
		 */
		public Boolean ib_preautorizar_valor_menor;
		/**
		 * Identifica se a rede permite captura pré-autorização parcelada.
		 */
		public Boolean ib_preautorizacao_parcelada;
		/**
		 * Identifica se o número do cartão deverá ser criptografado.
		 */
		public Boolean ib_cartao_numero_criptografar;
		/**
		 * Identifica se o tipo de emissor é enviado no modo Full Grade.
		 */
		public Boolean ib_tipo_emissor_full_grade;
		/**
		 * Indica se a rede pode ou não capturar AVS.
		 */
		public Boolean ib_avs;
		/**
		 * Indica se a rede captura produtos e dados da informação adicional via chip.
		 */
		public Boolean ib_entrada_chip;
		/**
		 * Indica se a rede captura produtos e dados da informação adicional via contactless.
		 */
		public Boolean ib_entrada_contactless;
		/**
		 * Indica se a rede captura produtos e dados da informação adicional via magnetico.
		 */
		public Boolean ib_entrada_magnetico;
		/**
		 * Indica se a rede captura produtos e dados da informação adicional de digitado.
		 */
		public Boolean ib_entrada_digitado;
		/**
		 * Indica se a rede captura produtos e dados da informação adicional de digitado de codigo de barras.
		 */
		public Boolean ib_entrada_codigo_barras;
		/**
		 * Indica se a rede ultilizará a consistência das concessionárias.
		 */
		public Boolean ib_concessionaria_consistir;
		/**
		 * Indica se a rede deve habilitar o envio das informações de TEF e PINPAD.
		 */
		public Boolean ib_info_tef_pinpad_habilitar;
		/**
		 * Indica se a digitação do código de barras está disponível.
		 */
		public Boolean ib_codigo_barras_digitar;
		/**
		 * Indica se permite informar os dias para a 1ª parcela.
		 */
		public Boolean ib_dias_1parcela;
		/**
		 * Identifica a possibilidade de efetuar compra e saque.
		 */
		public Boolean ib_compra_saque;
		/**
		 * Identifica a possibilidade da rede utilizar a transação de débito especial.
		 */
		public Boolean ib_debito_especial;
		/**
		 * Identifica a possibilidade de aprovar apenas a compra quando se tem um compra e saque.
		 */
		public Boolean ib_apenas_valor_compra_aprovar;
		@Deprecated
		public Boolean ib_mensagem_criptografar;
		/**
		 * Identifica a possibilidade da rede utilizar o cartão presente.
		 */
		public Boolean ib_cartao_presente;
		/**
		 * Solicitar senha para todas as transação.
		 */
		public Boolean ib_senha_capturar;
		/**
		 * Identifica se a rede permite boleto vencido.
		 */
		public Boolean ib_boleto_vencido_permitir;
		
		/**
		 * Identifica a possibilidade do terminal realizar captura do ID do SUBMERCHANT.
		 */
		public Boolean ib_submerchant_identificacao_capturar;
		
		/**
		 * Identifica a possibilidade do terminal realizar captura do MCC do SUBMERCHANT.
		 */
		public Boolean ib_submerchant_mcc_capturar;
		
		/**
		 * Identifica a possibilidade do terminal realizar captura do CNPJ do SUBMERCHANT.
		 */
		public Boolean ib_submerchant_cnpj_capturar;
		
		/**
		 * Identifica a possibilidade do terminal realizar captura do Endereço do SUBMERCHANT.
		 */
		public Boolean ib_submerchant_endereco_capturar;
		
		/**
		 * Identifica a possibilidade do terminal realizar captura do CEP do SUBMERCHANT.
		 */
		public Boolean ib_submerchant_cep_capturar;
		
		/**
		 * Identifica a possibilidade do terminal realizar captura do Estado do SUBMERCHANT.
		 */
		public Boolean ib_submerchant_estado_capturar;
		
		/**
		 * Identifica a possibilidade do terminal realizar captura do FACILITADOR DE PAGAMENTO.
		 */
		public Boolean ib_facilitador_pagamento_capturar;
		/**
		 * Indica se a rede efetuará a consulta de saldo. 
		 */
		public Boolean ib_saldo_consultar;
		/**
		 * Indica se a rede efetuará a consulta do extrato.
		 */
		public Boolean ib_extrato_consultar;
		/**
		 * Indicada se a rede efetuará o pagamento de fatura de cartão.
		 */
		public Boolean ib_cartao_fatura_pagar;
		/**
		 * Indicada se a rede efetuará a consulta de fatura de cartão.
		 */
		public Boolean ib_cartao_fatura_consultar;
		/**
		 * Identifica se a rede trabalha com pagamento de contas.
		 */
		public Boolean ib_conta_pagar;		
		/**
		 * Identifica se a rede trabalha com pagamento de boletos bancários.
		 */
		public Boolean ib_conta_boleto_pagar;
		/**
		 * Identifica se a rede trabalha com pagamento de carnês.
		 */
		public Boolean ib_conta_carne_pagar;
		/**
		 * Identifica se a rede permite recarga de celulares pré-pago.
		 */
		public Boolean ib_telefone_recarregar;
		/**
		 * Identifica se a rede permite crediários.
		 */
		public Boolean ib_crediario;
		/**
		 * Cidade do estabelecimento.
		 */
		public String is_cidade;
		/**
		 * Versão da tabela de rede.
		 */
		public String is_tabela_rede_versao;
		/**
		 * Versão da tabela de configuração.
		 * @deprecated Substituída por {@link #id_tabela_versao}.
		 */
		@Deprecated
		public String is_tabela_versao;
		/**
		 * Identifica a versão da tabela.
		 */
		public VBIDatetime id_tabela_versao;
		/**
		 * Estado do estabelecimento.
		 */
		public String is_estado;		
		/**
		 * Indica se a rede efetuará o envio em todas as transações da versão do aplicativo cliente.
		 * @deprecated Não é mais utilizado.
		 */
		@Deprecated
		public Boolean ib_versao_aplicativo_cliente_enviar;
		/**
		 * Valor limite para saque.
		 */
		public VeSDecimal in_saque_valor_limite;
		/**
		 * Valor limite para assinatura.
		 */
		public VeSDecimal in_limite_assinatura_valor_min;
		/**
		 * Descrita o código do cartão de saida conforme tabela da rede.
		 */
		public String is_cartao_saida;
		/**
		 * Matches the 'Gerar Boleto' checkbox in the Transações group of the Transação tab.
		 */
		public Boolean ib_boleto_gerar;
		/**
		 * Matches the 'P. Promocional' checkbox in the same Transações group.
		 */
		public Boolean ib_plataforma_promocional;
		public Boolean ib_pontuacao_premmia_ativar;
		
		
		/**
		 * Permite a consulta de moeda.
		 */
		public Boolean ib_transacao_troca_moeda;
		/**
		 * Permite crediário no crédito.
		 */
		public Boolean ib_transacao_crediario;

		
		/**
		 * Shallow copy through Object.clone, keeping the same enclosing configuration. References
		 * such as ih_seguranca, the VBIPeriod and VBIDatetime values and the VeSInteger fields are
		 * shared, so mutating one of those objects on the copy also changes the original, while
		 * reassigning a field on the copy does not. The covariant return type spares callers a
		 * cast, unlike the row classes, whose clone returns Object.
		 */
		@Override
		public Configuracao clone() {
			try {
				return (Configuracao) super.clone();
			} catch (CloneNotSupportedException ae_excecao) {
				// Configuracao implements Cloneable, so Object.clone does not throw here; the
				// checked exception is turned into the unchecked InternalError so clone needs no
				// throws clause.
				throw new InternalError("Não foi possível clonar o objeto Configuracao.");
			}
		}	
	}
	
	/**
	 * Creates the configuration through the base class's no-argument constructor and keeps the
	 * checked VBIXmlException in its signature.
	 */
	public DalbeTorValorLojaRedeConfiguracao() throws VBIXmlException {
	}
	
	/**
	 * Builds the configuration from an XML string passed unchanged to the VeSXmlConfiguration
	 * constructor, which is where a VBIXmlException can come from.
	 */
	public DalbeTorValorLojaRedeConfiguracao(String as_xml) throws VBIXmlException {
		super(as_xml);
	}

	/**
	 * Estrutura com as configurações de chip.
	 */
	public final class Chip implements Serializable, Cloneable {
		
		/**
		 * Serialization identifier for Chip rows.
		 */
		private static final long serialVersionUID = 4371712576312079910L;
		
		/**
		 * <code>IS_TAGS_MANDATORY</code>.
		 */
		public String is_tags_mandatory;
		
		/**
		 * <code>IS_TAGS_OPTIONAL</code>.
		 */
		public String is_tags_optional;
		
		
		/**
		 * <code>IS_TAGS_FINISH_ENABLE_TO_GO_ONLINE</code>.
		 */
		public String is_tags_finish_enable_to_go_online;
		
		/**
		 * <code>IS_TAGS_FINISH_UNABLE_TO_GO_ONLINE</code>.
		 */
		public String is_tags_finish_unable_to_go_online;

		/**
		 * <code>IB_TERMINAL_ONLINE_CAPABLE</code>.
		 */
		public Boolean ib_terminal_online_capable;

		/**
		 * <code>IB_CONTACTLESS_TERMINAL_ONLINE_CAPABLE</code>.
		 */
		public Boolean ib_contactless_terminal_online_capable;

		/**
		 * <code>IB_TERMINAL_OFFLINE_CAPABLE</code>.
		 */
		public Boolean ib_terminal_offline_capable;
		
		
		/**
		 * <code>IS_TERMINAL_ACTION_CODE_DENIAL</code>.
		 */
		public String is_terminal_action_code_denial;
		/**
		 * <code>IS_CONTACTLESS_TERMINAL_ACTION_CODE_DENIAL</code>.
		 */
		public String is_contactless_terminal_action_code_denial;

		/**
		 * <code>IS_TERMINAL_ACTION_CODE_DEFAULT</code>.
		 */
		public String is_terminal_action_code_default;
		/**
		 * <code>IS_CONTACTLESS_TERMINAL_ACTION_CODE_DEFAULT</code>.
		 */
		public String is_contactless_terminal_action_code_default;

		/**
		 * <code>IS_TERMINAL_ACTION_CODE_ONLINE</code>.
		 */
		public String is_terminal_action_code_online;
		/**
		 * <code>IS_CONTACTLESS_TERMINAL_ACTION_CODE_ONLINE</code>.
		 */
		public String is_contactless_terminal_action_code_online;
		
		/**
		 * <code>IS_TERMINAL_CAPABILITIES</code>.
		 */
		public String is_terminal_capabilities;
		/**
		 * <code>IS_ADDITIONAL_CAPABILITIES</code>.
		 */
		public String is_additional_capabilities;
		/**
		 * <code>IS_CONTACTLESS_TERMINAL_CAPABILITIES</code>.
		 */
		public String is_contactless_terminal_capabilities;
		/**
		 * <code>IS_BEARER_VERIFICATION_SUPPORT</code>.
		 */
		public String is_bearer_verification_support;
		/**
		 * <code>IS_CONTACTLESS_ADDITIONAL_CAPABILITIES</code>.
		 */
		public String is_contactless_additional_capabilities;
		/**
		 * <code>IS_CONTACTLESS_TRANSACTION_LIMIT</code>.
		 */
		public String is_contactless_transaction_limit;
		/**
		 * <code>IS_SUPPORTS_CONTACTLESS_CARD</code>.
		 */
		public String is_supports_contactless_card;
		
		/**
		 * <code>IS_APPLICATION_IDENTIFIER</code>.
		 */
		public String is_application_identifier;

		/**
		 * <code>IS_APPLICATION_VERSION_NUMBER</code>.
		 */
		public String is_application_version_number[];
		
		/**
		 * <code>IS_TDOL</code>.
		 */
		public String is_TDOL;
		/**
		 * <code>IS_DDOL</code>.
		 */	
		public String is_DDOL;

		/**
		 * <code>IN_BIASED_RANDOM_SELECTION_TARGET_PERCENT</code>.
		 */
		public VeSInteger in_biased_random_selection_target_percent;	
		
		/**
		 * Biased Random Selection Target Percent maximum
		 */	
		public VeSInteger in_biased_random_selection_target_percent_max;	
		/**
		 * <code>IN_BIASED_RANDOM_SELECTION_THRESHOLD_AMOUNT</code>.
		 */
		public VeSDecimal in_biased_random_selection_threshold_amount;
		/**
		 * <code>IN_BIASED_RANDOM_SELECTION_TARGET_PERCENT_INTERNATIONAL</code>.
		 */
		public VeSInteger in_biased_random_selection_target_percent_international;	
		/**
		 * Biased Random Selection Target Percent International maximum
		 */	
		public VeSInteger in_biased_random_selection_target_percent_max_international;	
		/**
		 * <code>IN_BIASED_RANDOM_SELECTION_THRESHOLD_AMOUNT_INTERNATIONAL</code>.
		 */
		public VeSDecimal in_biased_random_selection_threshold_amount_international;

		/**
		 * Floor limit do terminal para transações via chip.
		 */
		public VeSDecimal in_terminal_floor_limit;

		/**
		 * Floor limit do terminal para transações via chip internacionais.
		 */
		public VeSDecimal in_terminal_floor_limit_international;

		/**
		 * Floor limit do terminal para transações contactless.
		 */
		public VeSDecimal in_contactless_terminal_floor_limit;

		/**
		 * Floor limit do terminal para transações contactless internacionais.
		 */
		public VeSDecimal in_contactless_terminal_floor_limit_international;

		/**
		 * Identifica o limite de valor para transações contactless.
		 */
		public VeSDecimal in_contactless_transaction_limit;

		/**
		 * Identifica o limite de valor para transações contactless via mobile.
		 */
		public VeSDecimal in_contactless_transaction_limit_mobile;

		/**
		 * Identifica o limite de valor para transações contactless internacionais.
		 */
		public VeSDecimal in_contactless_transaction_limit_international;

		/**
		 * Identifica o limite de valor para solicitar um CVM de um cartão contactless.
		 */
		public VeSDecimal in_contactless_cvm_requered_limit;

		/**
		 * Identifica o limite de valor para solicitar um CVM de um cartão contactless internacional.
		 */
		public VeSDecimal in_contactless_cvm_requered_limit_international;
		
		/**
		 * Identifica a versão da aplicação PayPass MagStripe.
		 */
		public String is_paypass_magstripe_application_version_number;

		/**
		 * Código de resposta de aprovação online.
		 */
		public String is_approved_response_code_online;
		
		/**
		 * Código de resposta de aprovação offline.
		 */
		public String is_approved_response_code_offline;

		/**
		 * Código de resposta de recusa online.
		 */
		public String is_declined_response_code_online;
		
		/**
		 * Código de resposta de recusa offline.
		 */
		public String is_declined_response_code_offline;
		
		/**
		 * <code>IN_TERMINAL_TYPE</code>.
		 */
		public VeSInteger in_terminal_type;
		
		/**
		 * <code>IS_TRANSACTION_CATEGORY_CODE</code>.
		 */
		public String is_transaction_category_code;
		
		/**
		 * <code>IS_APPLICATION_IDENTIFIER_LABEL</code>.
		 */
		public String is_application_identifier_label;
		
		/**
		 * <code>IS_PRODUTO</code>.
		 */
		public String is_produto;

		/**
		 * <code>IS_ADMINISTRADORA</code>.
		 */
		public String is_administradora;
		
		/**
		 * <code>IS_BANDEIRA_NOME</code>.
		 */
		public String is_bandeira_nome;
	
		/**
		 * Tipo de cartão
		 */
		public String is_tipo_cartao; 

		/**
		 * Indica a habilitação da via do comprovante para chip.
		 */
		public Boolean ib_comprovante_assinar;
		
		/**
		 * <code>IN_TRANSACATION_TYPE</code>.
		 */
		public VeSInteger in_transacation_type;	
		
		/**
		 * <code>IN_AID_INDEX</code>.
		 */
		public VeSInteger in_aid_index;			 
		
		/**
		 * Permite Issuer Script em contactless.
		 */
		public Boolean ib_contactless_issuer_script_permitir;
		
		/**
		 * Valida os produtos baseados por um bin especifico.
		 */
		public VeSInteger in_bin_especifico;
		/**
		 * Indica que se valida o bin para identificar os produtos.
		 */
		public Boolean ib_bin_especifico_ultilizar;
		/**
		 * Minimum amount of the Venda group in the Moedeiro tab, entered through a VESDECIMAL
		 * widget.
		 */
		public VeSDecimal io_venda_valor_min;
		/**
		 * Maximum amount of that Venda group.
		 */
		public VeSDecimal io_venda_valor_max;
		/**
		 * Minimum amount of the Devolução group in the Moedeiro tab.
		 */
		public VeSDecimal io_devolucao_valor_min;
		/**
		 * Maximum amount of the Devolução group.
		 */
		public VeSDecimal io_devolucao_valor_max;
		/**
		 * Minimum amount of the Carga group in the Moedeiro tab.
		 */
		public VeSDecimal io_carga_valor_min;
		/**
		 * Maximum amount of the Carga group.
		 */
		public VeSDecimal io_carga_valor_max;
		/**
		 * Verifica exceder da data validade do cartão.
		 */
		public VBIPeriod io_cartao_validade_exeder;
		
		/**
		 * Indica que suportes transações de modo contactless.
		 */
		public Boolean ib_contactless;
		/**
		 * Contactless card kind chosen from the seed combobox. Its items pair in order with the
		 * values 0 to 6, so 0 stands for 'Não suporta', 1 for 'VISA MSD' and 6 for 'Expresspay
		 * EMV'.
		 */
		public VeSInteger in_contactless_type;
		
		/**
		 * Totalizer code from the 'Totalizador:' text field of the Contactless tab, held as an
		 * integer.
		 */
		public VeSInteger in_codigo_totalizador;
		
		
		/**
		 * Application format from the 'Formato:' spin control of the AID group in the EMV tab.
		 */
		public VeSInteger in_application_format;
		/**
		 * Application type from the 'Tipo:' spin control of the same AID group.
		 */
		public VeSInteger in_application_type;
		
		/**
		 * Chave de certificação chip ultilização.
		 */
		public Boolean ib_chave_certificacao_ultilizar;
		/**
		 * Envio das transações rejeitadas ao host.
		 */
		public Boolean ib_rejeitada_host_enviar;
		
		/**
		 * Lista negra verificar para transação de chip.
		 */
		public Boolean ib_lista_negra_verificar;

		/**
		 * Habilita que verifique o bin do cartão.
		 */
		public Boolean ib_bin_verificar;
		/**
		 * Transação habiltada para cartão sem usuário.
		 */
		public Boolean ib_cartao_sem_usuario_verificar;
		
		/**
		 * Text of the 'Options:' field on the chip's Geral tab.
		 */
		public String is_process_options;
		
		/**
		 * Indicada se o cartão de chip deve permitir DCC.
		 */
		public Boolean ib_dcc_permitir;
		/**
		 * Permite ultilizar modo movel
		 */
		public Boolean ib_dispositivo_movel_permitir;
		/**
		 * Imprimir o ARQC nas vias do cliente e estabelecimento.
		 */
		public Boolean ib_comprovante_arqc_imprimir;
		/**
		 * Imprimir o informação 9F0B nas vias do cliente e estabelecimento.
		 */
		public Boolean ib_comprovante_9F0B_imprimir;
		
		/**
		 * Registers a new chip row at position an_id of the enclosing configuration. If
		 * io_chip[an_id] is null, the seed's 'Chip' template is passed to ChildAdd on the io_chip
		 * element under the name 'Chip' + an_id, so an_id 2 gives 'Chip2'; otherwise a
		 * RuntimeException names the taken position. The constructor never writes into io_chip, so
		 * the slot check only sees rows the caller has already stored. io_chip must be non-null
		 * and long enough for an_id.
		 */
		public Chip(Integer an_id) {
			// A null entry means the index is free. A null an_id fails while unboxing for the
			// array index, before any XML is touched.
			if (DalbeTorValorLojaRedeConfiguracao.this.io_chip[an_id] == null) {
				DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/XMLChipPane/XMLTabbedchip/XMLChipPane/io_chip").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("Chip"), "Chip" + an_id);
			} else {
				// Reusing an index throws an unchecked exception before ChildAdd runs, so the
				// document gains no duplicate 'Chip' + an_id child.
				throw new RuntimeException("Posição " + an_id + " da estrutura de \"Chip\" já ultilizada nesta configuração.");
			}
		}

		/**
		 * Shallow copy that keeps the hidden reference to the same enclosing configuration.
		 * is_application_version_number and the VeSDecimal, VeSInteger and VBIPeriod values are
		 * shared with the original. Object.clone runs no constructor, so no XML child is added for
		 * the copy.
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException ae_excecao) {
				throw new InternalError("Não foi possível clonar o objeto Chip.");
			}
		}
	}
	
	/**
	 * Lista Negra.
	 * <br><br>Está estrutura identifica uma lista de cartões negados, independente da validação
	 * do cartão.
	 */
	public final class ListaNegra implements Serializable, Cloneable {
		
		/**
		 * Serialization identifier for ListaNegra rows.
		 */
		private static final long serialVersionUID = 4600447195731108446L;
		
		/**
		 * <code>VeSInteger IN_BIN_DE</code>.
		 */
		public VeSInteger in_bin_de;
		/**
		 * <code>VeSInteger IN_BIN_ATE</code>.
		 */
		public VeSInteger in_bin_ate;
		/**
		 * <code>String IS_CARTAO_NUMERO</code>.
		 */
		public String is_cartao_numero;
		/**
		 * <code>VeSInteger IN_MENSAGEM</code>.
		 */
		public VeSInteger in_mensagem;
		
		/**
		 * Same slot rule as Chip, applied to io_lista_negra. A free index adds the 'ListaNegra'
		 * template as 'ListaNegra' + an_id under the io_lista_negra element of the Lista Negra
		 * pane; a taken index throws. The row holds the 'Bin de' and 'Bin até' range plus the
		 * fields the template labels 'Cartão número' and 'Mensagem bin'.
		 */
		public ListaNegra(Integer an_id) {
			if (DalbeTorValorLojaRedeConfiguracao.this.io_lista_negra[an_id] == null) {
				DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/XMLListaNegraPane/io_lista_negra").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("ListaNegra"), "ListaNegra" + an_id);
			} else {
				throw new RuntimeException("Posição " + an_id + " da estrutura de \"Lista Negra\" já ultilizada nesta configuração.");
			}
		}
		
		/**
		 * Shallow copy of the four fields; no XML child is created for the copy.
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException ae_excecao) {
				throw new InternalError("Não foi possível clonar o objeto ListaNegra.");
			}	
		}
	}
	
	/**
	 * Estrutura que abriga os dados para certificado.
	 */
	public final class PublicKey implements Serializable, Cloneable {
		
		/**
		 * Serialization identifier for PublicKey rows.
		 */
		private static final long serialVersionUID = -8375694964407454882L;
		
		/**
		 * <code>String IS_CERTIFICATION_AUTHORITY_PUBLIC_KEY_INDEX</code>.
		 */
		public String is_certification_authority_public_key_index;
		/**
		 * <code>String IS_CERTIFICATION_AUTHORITY_PUBLIC_KEY_SAM_INDEX</code>.
		 */
		public String is_certification_authority_public_key_sam_index;
		/**
		 * <code>VeSInteger IN_CERTIFICATION_AUTHORITY_PUBLIC_KEY_EXPONENT_SIZE</code>.
		 */
		public VeSInteger in_certification_authority_public_key_exponent_size;
		/**
		 * <code>String IS_CERTIFICATION_AUTHORITY_PUBLIC_KEY_EXPONENT</code>.
		 */
		public String is_certification_authority_public_key_exponent;
		/**
		 * <code>VeSInteger IN_CERTIFICATION_AUTHORITY_PUBLIC_KEY_MODULUS</code>.
		 */
		public VeSInteger in_certification_authority_public_key_modulus;
		/**
		 * <code>String IS_CERTIFICATION_AUTHORITY_PUBLIC_KEY</code>.
		 */
		public String is_certification_authority_public_key;
		/**
		 * <code>VeSInteger IN_CHECKSUM_STATUS</code>.
		 */
		public VeSInteger in_checksum_status;
		/**
		 * <code>String IS_CERTIFICATION_AUTHORITY_PUBLIC_KEY_CHECKSUM</code>.
		 */
		public String is_certification_authority_public_key_checksum;
		/**
		 * <code>String IS_REGISTERED_APPLICATION_PROVIDER_IDENTIFIER</code>.
		 */
		public String is_registered_application_provider_identifier;
		
		/**
		 * When io_publickey[an_id] is null, adds the 'PublicKey' template as 'PublicKey' + an_id
		 * under the Chaves Publicas tab of the chip pane; when that slot is already filled, throws
		 * a RuntimeException. The caller stores the new row in io_publickey.
		 */
		public PublicKey(Integer an_id) {
			if (DalbeTorValorLojaRedeConfiguracao.this.io_publickey[an_id] == null) {
				DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/XMLChipPane/XMLTabbedchip/XMLChavesPane/io_publickey").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("PublicKey"), "PublicKey" + an_id);
			} else {
				throw new RuntimeException("Posição " + an_id + " da estrutura de \"Public Key\" já ultilizada nesta configuração.");
			}
		}
		
		/**
		 * Field-by-field shallow copy that shares the VeSInteger objects for exponent size,
		 * modulus and checksum status.
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException ae_excecao) {
				throw new InternalError("Não foi possível clonar o objeto PublicKey.");
			}
		}
	}
	
	/**
	 * Estrutura de certificados revogados.
	 */
	public final class PublicKeyRevoked implements Serializable, Cloneable {
		
		/**
		 * Serialization identifier for PublicKeyRevoked rows.
		 */
		private static final long serialVersionUID = 7716361404827408042L;
		
		/**
		 * <code>String IS_REGISTERED_APPLICATION_PROVIDER_IDENTIFIER</code>.
		 */
		public String is_registered_application_provider_identifier;
		
		/**
		 * <code>String IS_CERTIFICATION_AUTHORITY_PUBLIC_KEY_INDEX</code>.
		 */
		public String is_certification_authority_public_key_index;
		/**
		 * <code>String IS_CERTIFICATE_SERIAL_NUMBER</code>.
		 */
		public String is_certificate_serial_number;
		
		/**
		 * Registers a row into io_publickey_revoked after the slot check. The template row carries
		 * provider identifier, key index and certificate serial number, the same three string
		 * fields declared above.
		 */
		public PublicKeyRevoked(Integer an_id) {
			if (DalbeTorValorLojaRedeConfiguracao.this.io_publickey_revoked[an_id] == null) {
				DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/XMLChipPane/XMLTabbedchip/XMLCertificadosPane/io_publickey_revoked").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("PublicKeyRevoked"), "PublicKeyRevoked" + an_id);
			} else {
				throw new RuntimeException("Posição " + an_id + " da estrutura de \"Public Key Revoked\" já ultilizada nesta configuração.");
			}
		}
		
		/**
		 * Shallow copy; all three fields are immutable Strings, so the copy does not change when
		 * the original's values are replaced.
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException ae_excecao) {
				throw new InternalError("Não foi possível clonar o objeto PublicKeyRevoked.");
			}
		}
	}
	
	/**
	 * Estrutura que abriga as informações de conexão.
	 * <ul>
	 * 	<li><code>VeSInteger TX_BUFFER_MINIMO</code>:
	 * 		Identifica o tamanho do buffer mínimo de envio.
	 *  </li>
	 * 	<li><code>VeSInteger TX_BUFFER_MAXIMO</code>:
	 * 		Identifica o tamanho do buffer máximo de envio.
	 *  </li>
	 * 	<li><code>VeSInteger RX_BUFFER_MINIMO</code>:
	 * 		Identifica o tamanho do buffer mínimo de resposta.
	 *  </li>
	 * 	<li><code>VeSInteger RX_BUFFER_MAXIMO</code>:
	 * 		Identifica o tamanho do buffer máximo de resposta.
	 *  </li>
	 *  <li><code>VBIPeriod IO_CONNECTION_DELAY</code>:
	 *  	Identifica atraso na conexão.
	 *  </li>
	 *  <li><code>VeSInteger IN_DIAL_TONE_TIMEOUT</code>:
	 *  	Identifica valor limite para discagem.
	 *  </li>
	 *  <li><code>VeSInteger IN_REDE_RETRY_COUNT</code>:
	 *  	Indica o número de retentativas de conexão com a rede.
	 *  </li>
	 *  <li><code>VBIPeriod IO_REDE_TIMEOUT </code>:
	 *  	Define o tempo limite de espera da rede.
	 *  </li>
	 * </ul>
	 */
	public final class Conexao implements Serializable, Cloneable {
		
		/**
		 * Serialization identifier for Conexao rows.
		 */
		private static final long serialVersionUID = -7086448421480819689L;
		/**
		 * Declared as VeSInteger here, whereas Configuracao.is_prefix_length is a String named
		 * like the 'Tamanho do prefixo:' field; the Conexao template has no element with this
		 * name.
		 */
		public VeSInteger is_prefix_length;
		/**
		 * <code>VeSInteger IN_DIAL_TONE_TIMEOUT</code>.
		 */
		public VeSInteger in_dial_tone_timeout;
		/**
		 * <code>String IS_CALLED_X121</code>.
		 */
		public String is_called_x121;
		/**
		 * <code>String IS_CALLER_X121</code>.
		 */
		public String is_caller_x121;
		/**
		 * <code>String IS_ENDERECO_IP</code>.
		 */
		public String is_endereco_ip;
		/**
		 * <code>VeSInteger TX_BUFFER_MINIMO</code>.
		 */
		public VeSInteger in_tx_buffer_length_min;
		/**
		 * <code>VeSInteger TX_BUFFER_MAXIMO</code>.
		 */
		public VeSInteger in_tx_buffer_length_max;
		/**
		 * <code>VeSInteger RX_BUFFER_MINIMO</code>.
		 */
		public VeSInteger in_rx_buffer_length_min;
		/**
		 * <code>VeSInteger RX_BUFFER_MAXIMO</code>.
		 */
		public VeSInteger in_rx_buffer_length_max;
		/**
		 * <code>VBIPeriod IO_REDE_TIMEOUT</code>.
		 */
		public VBIPeriod io_rede_timeout;
		/**
		 * <code>VeSInteger IN_REDE_RETRY_COUNT</code>.
		 */
		public VeSInteger in_rede_retry_count;	
		/**
		 * <code>VBIPeriod IO_CONNECTION_DELAY</code>.
		 */
		public VBIPeriod io_connection_delay;
		/**
		 * Habilita para que possua a transação de consulta.
		 */
		public Boolean ib_consulta_habilitado;
		/**
		 * Transação de baixa técnica habilitada.
		 */
		public Boolean ib_baixa_tecnica_habilitado;        
		/**
		 * Transação de inicialização habilitada.
		 */
		public Boolean ib_inicializacao;
		/**
		 * Transação de carga de aplicação habilitada.
		 */
		public Boolean ib_tele_carga_aplicacao_habilitado;
		/**
		 * Teste de comunicação habilitado.
		 */
		public Boolean ib_teste_comunicacao_habilitado;
		/**
		 * Transação de venda habilitada.
		 */
		public Boolean ib_venda_habilitado;
	   	/**
		 * Transação de pre-autorização habilitada.
		 */
		public Boolean ib_preautorizacao_habilitado;
		/**
		 * Transação de desfaz habilitada.
		 */
		public Boolean ib_desfazimento_habilitado;
		/**
		 * Transação de resumo de venda habilitada.
		 */
		public Boolean ib_resumo_venda_habilitado;
		/**
		 * Transação de injecao de chave habilitada.
		 */
		public Boolean ib_injecao_chave_habilitado;
		/**
		 * Transação de estatistica habilitada.
		 */
		public Boolean ib_estatistica_habilitado;
		/**
		 * Transação de finalização habilitada.
		 */
		public Boolean ib_finalizacao_habilitado;
		/**
		 * Transação de logon habilitada.
		 */
		public Boolean ib_logon_habilitado;
		/**
		 * Transação de conta pagar habilitada.
		 */
		public Boolean ib_conta_pagar_habilitado;
		/**
		 * Transação de cancelamentos habilitadas.
		 */
		public Boolean ib_cancelamento_habilitado;
		
		/**
		 * Transação de confirmar venda habilitada.
		 */
		public Boolean ib_conf_venda_habilitado;
		
		/**
		 * Transação de confirmar cancelamento habilitada.
		 */
		public Boolean ib_conf_cancelamento_habilitado;
	
		/**
		 * Código de tráfego da mensagem.
		 */
		public String is_mensagem_trafego_codigo;
		
		/**
		 * Tempo de inatividade, em minutos.
		 */
		public VeSInteger in_tempo_inatividade;		
		
		/**
		 * Registers a connection row by adding the 'Conexao' template under
		 * XMLConexaoPane/io_conexao as 'Conexao' + an_id when io_conexao[an_id] is null. For
		 * example, with io_conexao of length 2 and slot 1 empty, new Conexao(1) adds 'Conexao1';
		 * once the caller has stored that row, a second new Conexao(1) throws.
		 */
		public Conexao(Integer an_id) {
			if (DalbeTorValorLojaRedeConfiguracao.this.io_conexao[an_id] == null) {
				DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/XMLConexaoPane/io_conexao").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("Conexao"), "Conexao" + an_id);
			} else {
				throw new RuntimeException("Posição " + an_id + " da estrutura de \"Conexão\" já ultilizada nesta configuração.");
			}
		}
		
		/**
		 * Shallow copy; io_rede_timeout and io_connection_delay refer to the same VBIPeriod
		 * objects as the original.
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException ae_excecao) {
				throw new InternalError("Não foi possível clonar o objeto Conexao.");
			}
		}
	}
	
	/**
	 * Identifica a estrutura com todas as mensagens enviadas aos terminais.
	 */
	public final class Mensagem extends MensagemGenerica implements Serializable, Cloneable {
		
		/**
		 * Serialization identifier for Mensagem, separate from the one of its MensagemGenerica
		 * superclass.
		 */
		private static final long serialVersionUID = -7622420415123520159L;
		
		/**
		 * The implicit super() runs MensagemGenerica's default constructor first. The io_mensagem
		 * slot is then checked, and the 'Mensagem' template is added as 'Mensagem' + an_id.
		 * Mensagem has no clone of its own and uses MensagemGenerica.clone.
		 */
		public Mensagem(Integer an_id) {
			if (DalbeTorValorLojaRedeConfiguracao.this.io_mensagem[an_id] == null) {
				DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/XMLMensagemPane/io_mensagem").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("Mensagem"), "Mensagem" + an_id);
			} else {
				throw new RuntimeException("Posição " + an_id + " da estrutura de \"Mensagem\" já ultilizada nesta configuração.");
			}
		}
		
	}
	
	/**
	 * Estrutura de Criptografia por Hardware.
	 */
	public final class HardwareCipher implements Serializable, Cloneable {

		/**
		 * Serialization identifier for HardwareCipher rows.
		 */
		private static final long serialVersionUID = 6830718825355683944L;
		
		/**
		 * Identificador da pinpad.
		 */
		public String is_pinpad_fabricante_nome;
		/**
		 * Identifica o valor para check da chave de criptografia utilizada.
		 */
		public String is_check_values;
		/**
		 * Chave utilizada na criptografia de cartão, esta chave pode ser um Working key DES, DUKPT ou 3DES.
		 */
		public String is_working_key;
		/**
		 * Indica tipo de criptografia do dispositivo onde:
		 * <ul>
		 * 	<li>0=Master key DES</li>
		 * 	<li>1=Master key 3DES</li>
		 * 	<li>2=DUKPT DES</li>
		 * 	<li>3=DUKPT 3DES</li>
		 * </ul>
		 */
		public VeSInteger in_criptografia_tipo;
		/**
		 * Indica o index para as chaves principais a ser usada.
		 */
		public VeSInteger in_master_key_index;
		/**
		 * Indica a ultilização da Working Key para transação na rede principal.
		 * @deprecated Não é mais ultilizada.
		 */
		@Deprecated
		public Boolean ib_principal;
		/**
		 * Indica a ultilização da Working Key para transação na contingência.
		 * @deprecated Não é mais ultilizada.
		 */
		@Deprecated
		public Boolean ib_contingencia;
		/**
		 * <code>VeSInteger IN_PRIORIDADE</code>.
		 */
		public VeSInteger in_prioridade;
		/**
		 * <code>VeSInteger IN_CHAVE_APLICACAO</code>.
		 */
		public VeSInteger in_chave_aplicacao;
		
		/**
		 * Registers a hardware key row under the Hardware tab of the Criptografia pane.
		 * CryptographGet reads in_chave_aplicacao, in_prioridade, in_master_key_index and
		 * in_criptografia_tipo of these rows without null checks, so those need values before a
		 * lookup. is_pinpad_fabricante_nome may stay null, and then the key matches any pinpad.
		 */
		public HardwareCipher(Integer an_id) {
			if (DalbeTorValorLojaRedeConfiguracao.this.io_hardware_cipher[an_id] == null) {
				DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/XMLCriptografiaPane/XMLCriptografiaTabbedPane/XMLCriptografiaHardwarePane/io_hardware_cipher").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("HardwareCipher"), "HardwareCipher" + an_id);
			} else {
				throw new RuntimeException("Posição " + an_id + " da estrutura de \"Criptografia por Hardware\" já ultilizada nesta configuração.");
			}
		}
		
		/**
		 * Shallow copy; the VeSInteger fields that CryptographGet reads are shared objects.
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException ae_excecao) {
				throw new InternalError("Não foi possível clonar o objeto HardwareCipher.");
			}
		}
	}
	
	/**
	 * Estrutura de Criptografia por Software.
	 */
	public final class SoftwareCipher implements Serializable, Cloneable {

		/**
		 * Serialization identifier for SoftwareCipher rows.
		 */
		private static final long serialVersionUID = -3058921726804281597L;
		
		/**
		 * Tipo de criptografia utilizado para o cartão, conforme {@link DalbeTorUtil#CRYPTOGRAPH_MODE_GRUPO}.
		 */
		public VeSInteger in_criptografia_tipo;
		/**
		 * Chave principal de criptografia.
		 */
		public String is_master_key;
		/**
		 * Frase inicial utilizada para criação da Working Key.
		 */
		public String is_sentence_key;		
		/**
		 * Chave utilizada na criptografia de cartão.
		 */
		public String is_working_key;
		/**
		 * Identificador da Working Key.
		 */
		public String is_id_working_key;
		/**
		 * Check value of the working key, from the 'Check Value:' text field of the SoftwareCipher
		 * template.
		 */
		public String is_check_working_key;

		/**
		 * Lets callers pass the framework integer type. A null id becomes 0; any other value is
		 * reduced with intValue() and boxed for the Integer constructor, so new
		 * SoftwareCipher((VeSInteger) null) tests slot 0 of io_software_cipher.
		 */
		public SoftwareCipher(VeSInteger an_id) {
			this(an_id != null ? an_id.intValue() : 0);
		}

		/**
		 * Registers a row under the Software tab of the Criptografia pane after the slot check,
		 * naming the child 'SoftwareCipher' + an_id; both constructors end here.
		 */
		public SoftwareCipher(Integer an_id) {
			if (DalbeTorValorLojaRedeConfiguracao.this.io_software_cipher[an_id] == null) {
				DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/XMLCriptografiaPane/XMLCriptografiaTabbedPane/XMLCriptografiaSoftwarePane/io_software_cipher").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("SoftwareCipher"), "SoftwareCipher" + an_id);
			} else {
				throw new RuntimeException("Posição " + an_id + " da estrutura de \"Criptografia por Software\" já ultilizada nesta configuração.");
			}
		}
		
		/**
		 * Shallow copy; the key material is held in Strings, and in_criptografia_tipo is a shared
		 * VeSInteger.
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException ae_excecao) {
				throw new InternalError("Não foi possível clonar o objeto SoftwareCipher.");
			}
		}
	}
	
	/**
	 * Message fields shared with Mensagem. As a static nested class it needs no enclosing
	 * configuration and has no slot-checking constructor, so creating one adds nothing to the XML
	 * document; Mensagem supplies that behavior.
	 */
	public static class MensagemGenerica implements Serializable, Cloneable {
		
		/**
		 * Serialization identifier for MensagemGenerica; Mensagem declares its own.
		 */
		private static final long serialVersionUID = -3808022721506474504L;
		/**
		 * <code>VeSInteger IN_MENSAGEM_CODIGO</code>.
		 */
		public VeSInteger in_mensagem_codigo;
		/**
		 * 	<code>VeSInteger IN_MENSAGEM_VIAS_IMPRIMIR</code>.
		 */
		public VeSInteger in_mensagem_vias_imprimir;
		/**
		 * 	<code>VeSInteger IN_MENSAGEM_LOCAL_IMPRIMIR</code>.
		 */
		public VeSInteger in_mensagem_local_imprimir;
		/**
		 * 	<code>String IS_MENSAGEM</code>.
		 */
		public String is_mensagem;
		
		/**
		 * Shallow copy returning Object, also used by Mensagem. Object.clone keeps the runtime
		 * class, so cloning a Mensagem yields a Mensagem.
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException ae_excecao) {
				throw new InternalError("Não foi possível clonar o objeto MensagemGenerica.");
			}	
		}
	}
	
	/**
	 * Estruturas para identificações dos emissores e estabelecimentos.
	 */
	public final class EstabelecimentoIssuer implements Serializable, Cloneable {

		/**
		 * Serialization identifier for EstabelecimentoIssuer rows.
		 */
		private static final long serialVersionUID = 7438777509207686806L;
		
		/**
		 * <code>String IS_CODIGO_ESTABELECIMENTO</code>.
		 */
		public String is_codigo_estabelecimento;
		/**
		 * <code>String IS_SUBCODIGO_ESTABELECIMENTO</code>.
		 */
		public String is_subcodigo_estabelecimento;
		/**
		 * <code>String IS_CODIGO_MOEDA</code>.
		 */
		public String is_codigo_moeda;
		/**
		 * <code>String IS_CODIGO_MENSAGEM</code>.
		 */
		public String is_codigo_mensagem;
		/**
		 * <code>String IS_CODIGO_ECOMMERCE</code>.
		 */
		public String is_codigo_ecommerce;
		
		/**
		 * <code>String IS_NOME_EMPRESA</code>.
		 */
		public String is_nome_empresa;
		
		/**
		 * <code>String IS_RAMO_ATIVIDADE</code>.
		 */
		public String is_ramo_atividade;
		
		/**
		 * Permite ultilização da função de compra e saque.
		 */
		public Boolean ib_compra_saque;
		/**
		 * Captura da taxa de embarque.
		 */
		public Boolean ib_taxa_embarque_capturar;
		
		
		/**
		 * Registers an issuer and establishment row under
		 * XMLEstabelecimentoPane/io_estabelecimento_issuer as 'EstabelecimentoIssuer' + an_id,
		 * after checking that io_estabelecimento_issuer[an_id] is still null.
		 */
		public EstabelecimentoIssuer(Integer an_id) {
			if (DalbeTorValorLojaRedeConfiguracao.this.io_estabelecimento_issuer[an_id] == null) {
				DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/XMLEstabelecimentoPane/io_estabelecimento_issuer").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("EstabelecimentoIssuer"), "EstabelecimentoIssuer" + an_id);
			} else {
				throw new RuntimeException("Posição " + an_id + " da estrutura de \"EstabelecimentoIssuer\" já ultilizada nesta configuração.");
			}
		}
		
		/**
		 * Shallow copy of the codes and the two permission flags.
		 */
		@Override
		public Object clone() {
			try {
				return super.clone();
			} catch (CloneNotSupportedException ae_excecao) {
				throw new InternalError("Não foi possível clonar o objeto EstabelecimentoIssuer.");
			}	
		}
	}
	
	/**
	 * Container for the Produtos tab; unlike the row classes, it has no slot-checking constructor.
	 * The MensagemInformativa and ProdutoServico constructors read its arrays through
	 * Produto.this, so their rows must be created from an existing Produto, as in io_produto.new
	 * ProdutoServico(0), with the array allocated first.
	 */
	public final class Produto implements Serializable, Cloneable {
		
		/**
		 * Serialization identifier for Produto.
		 */
		private static final long serialVersionUID = 1901934712399138380L;
		
		/**
		 * Mensagens informativas dos produtos.
		 */
		public MensagemInformativa[] io_mensagem_informativa;
		/**
		 * Produtos ou grupos de produtos.
		 */
		public ProdutoServico[] io_produto_servico;
		
		/**
		 * Mensagens do Produto.
		 */
		public final class MensagemInformativa implements Serializable, Cloneable {
			
			/**
			 * Serialization identifier for MensagemInformativa rows.
			 */
			private static final long serialVersionUID = 6281229246652209225L;
			/**
			 * <code>VeSInteger IN_MENSAGEM_CODIGO</code>.
			 */
			public VeSInteger in_mensagem_codigo;
			/**
			 * <code>String IS_MENSAGEM</code>.
			 */
			public String is_mensagem = null;
			/**
			 * <code>Boolean IB_INICIO_PRIMEIRA_VIA</code>.
			 */
			public Boolean ib_inicio_primeira_via;
			/**
			 * <code>Boolean IB_INICIO_SEGUNDA_VIA</code>.
			 */			
			public Boolean ib_inicio_segunda_via;
			/**
			 * <code>Boolean IB_MEIO_PRIMEIRA_VIA</code>.
			 */
			public Boolean ib_meio_primeira_via;
			/**
			 * <code>Boolean IB_MEIO_SEGUNDA_VIA</code>.
			 */
			public Boolean ib_meio_segunda_via;
			/**
			 * <code>Boolean IB_FINAL_PRIMEIRA_VIA</code>.
			 */
			public Boolean ib_final_primeira_via;
			/**
			 * <code>Boolean IB_FINAL_SEGUNDA_VIA</code>.
			 */
			public Boolean ib_final_segunda_via;
			/**
			 * <code>Boolean IB_DISPLAY_TERMINAL</code>.
			 */
			public Boolean ib_display_terminal;
			
			/**
			 * Depends on two enclosing objects. The slot test uses
			 * Produto.this.io_mensagem_informativa, while the template goes into the outer
			 * configuration's document under io_produto/io_mensagem_informativa as
			 * 'MensagemInformativa' + an_id.
			 */
			public MensagemInformativa(Integer an_id) {
				if (Produto.this.io_mensagem_informativa[an_id] == null) {
					DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/io_produto/io_mensagem_informativa").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("MensagemInformativa"), "MensagemInformativa" + an_id);
				} else {
					throw new RuntimeException("Posição " + an_id + " da estrutura de \"MensagemInformativa\" já ultilizada nesta configuração.");
				}
			}
			
			/**
			 * Shallow copy that keeps the same enclosing Produto and configuration.
			 */
			@Override
			public Object clone() {
				try {
					return super.clone();
				} catch (CloneNotSupportedException ae_excecao) {
					throw new InternalError("Não foi possível clonar o objeto MensagemInformativa.");
				}
			}
		}
		
		/**
		 * Grupo de produtos.
		 */
		public final class ProdutoServico implements Serializable, Cloneable {

			/**
			 * Serialization identifier for ProdutoServico rows.
			 */
			private static final long serialVersionUID = 6268623339616262178L;
			/**
			 * <code>VeSInteger IN_CODIGO_GRUPO</code>.
			 */
			public VeSInteger in_codigo_grupo;
			/**
			 * <code>String IS_DESCRICAO_GRUPO</code>.
			 */
			public String is_descricao_grupo;
			/**
			 * <code>Boolean IB_INFORMACAO_ADICIONAL</code>.
			 */
			public Boolean ib_informacao_adicional;
			/**
			 * <code>String IS_RAMO_ATIVIDADE</code>.
			 */
			public String is_ramo_atividade;
			/**
			 * <code>Boolean IB_MUTIPLOS_PRODUTOS_COLETAR</code>.
			 */
			public Boolean ib_mutiplos_produtos_coletar;
			/**
			 * <code>Boolean IB_MUTIPLOS_GRUPOS_COLETAR</code>.
			 */
			public Boolean ib_mutiplos_grupos_coletar;
			/**
			 * <code>Boolean IB_MENSAGEM_PINPAD</code>.
			 */
			public Boolean ib_mensagem_pinpad;		
			/**
			 * Produtos do grupo.
			 */
			public SubProduto[] io_sub_produto;
			/**
			 * Informações adicionais do grupo.
			 */
			public InformacaoAdicional[] io_informacao_adicional;
			
			/**
			 * Registers a product group: checks Produto.this.io_produto_servico[an_id], then adds
			 * the 'ProdutoServico' template as 'ProdutoServico' + an_id under
			 * io_produto/io_produto_servico. SubProduto and InformacaoAdicional rebuild this name
			 * from the group's position in io_produto_servico, so the group has to be stored there
			 * at the same an_id before either is created.
			 */
			public ProdutoServico(Integer an_id) {
				if (Produto.this.io_produto_servico[an_id] == null) {
					DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/io_produto/io_produto_servico").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("ProdutoServico"), "ProdutoServico" + an_id);
				} else {
					throw new RuntimeException("Posição " + an_id + " da estrutura de \"ProdutoServico\" já ultilizada nesta configuração.");
				}
			}
			
			/**
			 * Label made of in_codigo_grupo formatted by VeSNumber.format with the pattern '00', a
			 * hyphen, then is_descricao_grupo; a null description appears as null.
			 */
			@Override
			public String toString() {
				return VeSNumber.format(in_codigo_grupo, "00") + "-" + is_descricao_grupo;
			}
			
			/**
			 * Estrutura que abriga os produtos da transação.
			 */
			public final class SubProduto implements Serializable, Cloneable {

				/**
				 * Serialization identifier for SubProduto rows.
				 */
				private static final long serialVersionUID = -6914375531527472318L;
				
				/**
				 * <code>VeSInteger IN_CODIGO_GRUPO_PRINCIPAL</code>.
				 */
				public VeSInteger in_codigo_grupo_principal;
				/**
				 * <code>VeSInteger IN_CODIGO_SUBPRODUTO</code>.
				 */
				public VeSInteger in_codigo_subproduto;
				/**
				 * <code>String IS_DESCRICAO_SUBPRODUTO</code>.
				 */
				public String is_descricao_subproduto;
				/**
				 * <code>Boolean IB_QUANTIDADE_COLETAR</code>.
				 */
				public Boolean ib_quantidade_coletar;
				/**
				 * <code>VeSInteger IN_QUANTIDADE_MAXIMA_COLETAR</code>.
				 */
				public VeSInteger in_quantidade_maxima_coletar;
				/**
				 * <code>Boolean IB_VALOR_COLETAR</code>.
				 */
				public Boolean ib_valor_coletar;
				/**
				 * <code>String IS_MEDIDA_UNIDADE</code>.
				 */
				public String is_medida_unidade;
				/**
				 * <code>Boolean IB_INICIO_PRIMEIRA_VIA</code>.
				 */
				public Boolean ib_inicio_primeira_via;
				/**
				 * <code>Boolean IB_INICIO_SEGUNDA_VIA</code>.
				 */			
				public Boolean ib_inicio_segunda_via;
				/**
				 * <code>Boolean IB_MEIO_PRIMEIRA_VIA</code>.
				 */
				public Boolean ib_meio_primeira_via;
				/**
				 * <code>Boolean IB_MEIO_SEGUNDA_VIA</code>.
				 */
				public Boolean ib_meio_segunda_via;
				/**
				 * <code>Boolean IB_FINAL_PRIMEIRA_VIA</code>.
				 */
				public Boolean ib_final_primeira_via;
				/**
				 * <code>Boolean IB_FINAL_SEGUNDA_VIA</code>.
				 */
				public Boolean ib_final_segunda_via;

				/**
				 * Registers a product inside its group. The parent path appends the value at [0]
				 * of VeSUtil.IndexOf(io_produto_servico, this group) to 'ProdutoServico', which
				 * lines up with the name the ProdutoServico constructor gave. For a group stored
				 * at position 1, the child 'SubProduto' + an_id goes under
				 * .../ProdutoServico1/io_sub_produto. The slot test uses the group's own
				 * io_sub_produto array.
				 */
				public SubProduto(Integer an_id) {
					if (ProdutoServico.this.io_sub_produto[an_id] == null) {
						DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/io_produto/io_produto_servico/ProdutoServico" + VeSUtil.IndexOf(Produto.this.io_produto_servico, ProdutoServico.this)[0] + "/io_sub_produto").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("SubProduto"), "SubProduto" + an_id);
					} else {
						throw new RuntimeException("Posição " + an_id + " da estrutura de \"SubProduto\" já ultilizada nesta configuração.");
					}
				}
				
				/**
				 * Shallow copy tied to the same enclosing ProdutoServico.
				 */
				@Override
				public Object clone() {
					try {
						return super.clone();
					} catch (CloneNotSupportedException ae_excecao) {
						throw new InternalError("Não foi possível clonar o objeto ProdutoSecundario.");
					}
				}
				
				/**
				 * Label made of in_codigo_subproduto formatted with '00', a hyphen and
				 * is_descricao_subproduto, built the same way as ProdutoServico.toString.
				 */
				@Override
				public String toString() {
					return VeSNumber.format(in_codigo_subproduto, "00") + "-" + is_descricao_subproduto;
				}
			}
			
			/**
			 * Shallow copy; the io_sub_produto and io_informacao_adicional arrays are shared with
			 * the original, so setting an element through either object is seen by both.
			 */
			@Override
			public Object clone() {
				try {
					return super.clone();
				} catch (CloneNotSupportedException ae_excecao) {
					throw new InternalError("Não foi possível clonar o objeto ProdutoServico.");
				}
			}
			
			/**
			 * Additional data a product group can collect, per the template labels: mask, minimum
			 * and maximum length, caption, accepted entry modes, and where it prints on each
			 * receipt copy. It is inner to ProdutoServico, so it is created through a group
			 * instance.
			 */
			public final class InformacaoAdicional implements Serializable, Cloneable {
				
				/**
				 * Serialization identifier for InformacaoAdicional rows.
				 */
				private static final long serialVersionUID = 6488111426949001068L;
				
				/**
				 * <code>VeSInteger IN_CODIGO_GRUPO_PRINCIPAL</code>.
				 */
				public VeSInteger in_codigo_grupo_principal;
				/**
				 * <code>VeSInteger IN_CODIGO_INFORMACAO</code>.
				 */
				public VeSInteger in_codigo_informacao;
				/**
				 * <code>String IS_DESCRICAO_INFORMACAO</code>.
				 */
				public String is_descricao_informacao;
				/**
				 * <code>String IS_MENSAGEM_LISTA</code>.
				 */
				public String is_mensagem_lista;
				/**
				 * <code>Boolean IB_OBRIGATORIO</code>.
				 */
				public Boolean ib_obrigatorio;
				/**
				 * <code>Boolean IB_MENSAGEM_REDE</code>.
				 */
				@Deprecated
				public Boolean ib_mensagem_rede;
				/**
				 * <code>Boolean IB_MENSAGEM_CONFIRMAR</code>.
				 */
				public Boolean ib_mensagem_confirmar;
				/**
				 * <code>Boolean IB_CHAR_SPECIAL</code>.
				 */
				public Boolean ib_char_special;
				/**
				 * <code>Boolean IB_MENSAGEM_CONSISTIR</code>.
				 */
				public Boolean ib_mensagem_consistir;
				/**
				 * <code>String IS_TIPO_MASCARA</code>.
				 */
				public String is_tipo_mascara;
				/**
				 * <code>Boolean IB_MENSAGEM_LISTA_RESPOSTA</code>.
				 */
				public Boolean ib_mensagem_lista_resposta;
				/**
				 * <code>VeSInteger IN_CODIGO_MASCARA</code>.
				 */
				public VeSInteger in_codigo_mascara;
				/**
				 * <code>VeSInteger IN_TAMANHO_MINIMO</code>.
				 */
				public VeSInteger in_tamanho_minimo;
				/**
				 * <code>VeSInteger IN_TAMANHO_MAXIMO</code>.
				 */
				public VeSInteger in_tamanho_maximo;
				/**
				 * <code>Boolean IB_INICIO_PRIMEIRA_VIA</code>.
				 */
				public Boolean ib_inicio_primeira_via;
				/**
				 * <code>Boolean IB_INICIO_SEGUNDA_VIA</code>.
				 */			
				public Boolean ib_inicio_segunda_via;
				/**
				 * <code>Boolean IB_MEIO_PRIMEIRA_VIA</code>.
				 */
				public Boolean ib_meio_primeira_via;
				/**
				 * <code>Boolean IB_MEIO_SEGUNDA_VIA</code>.
				 */
				public Boolean ib_meio_segunda_via;
				/**
				 * <code>Boolean IB_FINAL_PRIMEIRA_VIA</code>.
				 */
				public Boolean ib_final_primeira_via;
				/**
				 * <code>Boolean IB_FINAL_SEGUNDA_VIA</code>.
				 */
				public Boolean ib_final_segunda_via;
				/**
				 * <code>String IS_CAMPO_LEGENDA</code>.
				 */
				public String is_campo_legenda;
				/**
				 * <code>Boolean IB_DIGITADA_COLETAR</code>.
				 */
				public Boolean ib_digitada_coletar;
				/**
				 * <code>Boolean IB_MAGNETICA_COLETAR</code>.
				 */
				public Boolean ib_magnetica_coletar;
				/**
				 * <code>Boolean IB_CHIP_COLETAR</code>.
				 */
				public Boolean ib_chip_coletar;
				/**
				 * <code>Boolean IB_SEM_CARTAO_COLETAR</code>.
				 */
				public Boolean ib_sem_cartao_coletar;
				/**
				 * <code>Boolean IB_PINPAD_COLETAR</code>.
				 */
				public Boolean ib_pinpad_coletar;		
				
				/**
				 * Same parent lookup as SubProduto. The group's position from
				 * VeSUtil.IndexOf(...)[0] selects .../ProdutoServicoN/io_informacao_adicional, and
				 * the template is added there as 'InformacaoAdicional' + an_id once
				 * ProdutoServico.this.io_informacao_adicional[an_id] is found null.
				 */
				public InformacaoAdicional(Integer an_id) {
					if (ProdutoServico.this.io_informacao_adicional[an_id] == null) {
						DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("DalbeTorValorLojaRedeConfiguracao/XMLPrincipalTabbedPane/io_produto/io_produto_servico/ProdutoServico" + VeSUtil.IndexOf(Produto.this.io_produto_servico, ProdutoServico.this)[0] + "/io_informacao_adicional").ChildAdd(DalbeTorValorLojaRedeConfiguracao.this.XmlDocumentGet().ElementGet("InformacaoAdicional"), "InformacaoAdicional" + an_id);
					} else {
						throw new RuntimeException("Posição " + an_id + " da estrutura de \"InformacaoAdicional\" já ultilizada nesta configuração.");
					}
				}
				
				/**
				 * Shallow copy; in_codigo_mascara and the size limits stay shared VeSInteger
				 * objects.
				 */
				@Override
				public Object clone() {
					try {
						return super.clone();
					} catch (CloneNotSupportedException ae_excecao) {
						throw new InternalError("Não foi possível clonar o objeto InformacaoAdicional.");
					}
				}
				
				/**
				 * Label made of in_codigo_informacao formatted with '00', a hyphen and
				 * is_descricao_informacao.
				 */
				@Override
				public String toString() {
					return VeSNumber.format(in_codigo_informacao, "00") + "-" + is_descricao_informacao;
				}
			}
		}
	}

	/**
	 * Retorna o tipo de cliente.
	 * @return <code>String</code>: <code>DalbeTorUtil.CLIENTE_TIPO_*</code>.
	 */
	public final  String ClienteTipoGet() {
		// A missing client type falls back to DalbeTorUtil.CLIENTE_TIPO_PRESENTE, so callers never
		// get null here.
		return  this.io_configuracao.is_cliente_tipo != null ? this.io_configuracao.is_cliente_tipo : DalbeTorUtil.CLIENTE_TIPO_PRESENTE;
	}
	
	/**
	 * Identifica o chip pelo AID.
	 * @param as_aid identificador da aplicação utilizada.
	 * @return configuração do chip
	 */
	public final  Chip ChipByAidGet(String as_aid) {
		// Linear search for the first io_chip entry whose stored AID equals as_aid. ln_1 is
		// declared outside the loop so that its final value shows whether a match was found.
		int ln_1 = 0;
		for ( ; ln_1 < this.io_chip.length; ln_1++) {
			// equals is called on the stored AID, so a null as_aid never matches and the method
			// returns null rather than throwing.
			if (this.io_chip[ln_1].is_application_identifier.equals(as_aid)) {
				break;
			}
		}
		// ln_1 equal to the length means the loop found nothing. With AIDs {"A1", "B2"}, asking
		// for "B2" stops at 1 and returns io_chip[1], while "C3" leaves ln_1 at 2 and returns
		// null.
		return ln_1 < this.io_chip.length ? this.io_chip[ln_1] : null;
	}
	
	/**
	 * Indentifica a versão da tabela da rede.
	 * @return versão da tabela da rede ou, na ausência, a data de {@link Configuracao#id_tabela_versao} formatada.
	 * @see Configuracao#is_tabela_rede_versao
	 */
	public final  String TabelaAdquirenteVersaoGet() {
		// Prefers is_tabela_rede_versao. When that is null, it falls back to id_tabela_versao
		// rendered by VBIDatetime.toString with the pattern "ddMMyyyySS". When both are null, the
		// result is null.
		return this.io_configuracao.is_tabela_rede_versao != null ? this.io_configuracao.is_tabela_rede_versao : this.io_configuracao.id_tabela_versao != null ? this.io_configuracao.id_tabela_versao.toString("ddMMyyyySS") : null;
	}
	
	/**
	 * Identifica o código da moeda onde deve se utilizado para emitir ou receber transações.
	 * @see Configuracao#in_moeda_codigo
	 * @return código da moeda do estabelecimento
	 */
	public final  VeSInteger EstabelecimentoMoedaGet() {
		// Returns the field unchanged, so a configuration without a currency code gives null.
		return this.io_configuracao.in_moeda_codigo;
	}
	
	/** 
	 * Identifica o código do país do estabelecimento.
	 * @see Configuracao#in_pais_codigo
	 * @return  <code>VeSInteger</code>: código do país.
	 */
	public final  VeSInteger EstabelecimentoPaisGet() {
		// Returns in_pais_codigo unchanged; null when it is not configured.
		return this.io_configuracao.in_pais_codigo;
	}
	
	
	/**
	 * Método para identificar a configuração de criptografia DUKPT.
	 * @return <code>null</code> para não encontrado, ou <code>HardwareCipher</code> para identificado.
	 * @see HardwareCipher
	 */
	public HardwareCipher CryptographPasswordDukptGet() {
		// Stays null when io_hardware_cipher is null or no entry qualifies.
		HardwareCipher lo_wk = null;
		if (this.io_hardware_cipher != null) {
			for (int ln_1 = 0; ln_1 < this.io_hardware_cipher.length; ln_1++) {
				// Types 2 and 3 are the DUKPT kinds in the HardwareCipher.in_criptografia_tipo
				// list. The first such entry in array order wins, without regard to in_prioridade
				// or in_chave_aplicacao, and every entry scanned before it needs a non-null type.
				if (this.io_hardware_cipher[ln_1].in_criptografia_tipo.intValue() == 3 || this.io_hardware_cipher[ln_1].in_criptografia_tipo.intValue() == 2) {
					lo_wk = this.io_hardware_cipher[ln_1];
					break;
				}
			}
		}
		return lo_wk;
	}
	
	/**
	 * Método para identificar a configuração de criptografia para transação.
	 * @param an_rede_index número da rede onde a configuração irá identificar para efetuar a transação.
	 * @param an_aplication tipo de aplicação que irá ser utilizada.
	 * @param ah_mapa_chave_criptografica_pinpad mapa das chaves disponíveis no pinpad, indexado por
	 * <code>[tipo de criptografia][aplicação][índice da master key]</code>.
	 * @param ao_dv_pinpad pinpad utilizado na transação.
	 * @return correspondente a localização da chave de criptografia para a transação.
	 * @throws DalbeTorConfiguracaoPesquisarException caso não encontrado alguma configuração.
	 * @see DalbeTorUtil#CRYPTOGRAPH_MODE_GRUPO
	 * @see DalbeTorUtil#APPLICATION_CRYPTOGRAPH_GRUPO
	 */
	public HardwareCipher CryptographGet(int an_rede_index, int an_aplication, Boolean[][][] ah_mapa_chave_criptografica_pinpad, DalbeTorPinpad ao_dv_pinpad) throws DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException {
		// Chooses which hardware key the transaction will use. An application code missing from
		// DalbeTorUtil.APPLICATION_CRYPTOGRAPH_GRUPO, an absent or empty io_hardware_cipher, or no
		// usable key all end in DalbeTorConfiguracaoPesquisarException, so a non-null result is
		// always returned when the method completes normally.
		HardwareCipher lo_wk = null;
		// Array form of the sorted candidates, walked by the labeled loop below.
		HardwareCipher[] lo_lista_ordenada = null;
		// Candidates are sorted by in_prioridade, so they come out lowest priority value first.
		// Keys with the same priority come out in reverse order of io_hardware_cipher, so the one
		// given last is still tried first.
		List<HardwareCipher> lo_lst_chave_prioridade = new ArrayList<HardwareCipher>();
		
		// The application code must be a key of DalbeTorUtil.APPLICATION_CRYPTOGRAPH_GRUPO, the
		// same map that supplies the values of the 'Aplic.:' combobox in the HardwareCipher
		// template.
		if (DalbeTorUtil.APPLICATION_CRYPTOGRAPH_GRUPO.containsKey(an_aplication)) {
			// An absent or empty key list is reported with its own message, separate from a list
			// that has no usable key.
			if (this.io_hardware_cipher != null && this.io_hardware_cipher.length > 0) {
				//Seleciona as chaves da aplicação, ordenadas por prioridade
				for (HardwareCipher lo_chave : this.io_hardware_cipher) {
					// Keeps keys whose in_chave_aplicacao equals an_aplication and that either
					// name no pinpad maker, which matches any pinpad, or name the maker of the
					// given pinpad. A key tied to a maker is dropped when ao_dv_pinpad is null.
					if (lo_chave.in_chave_aplicacao.compareTo(an_aplication) == 0 && (lo_chave.is_pinpad_fabricante_nome == null || (ao_dv_pinpad != null && ao_dv_pinpad.is_pinpad_fabricante_nome.equals(lo_chave.is_pinpad_fabricante_nome)))) {
						lo_lst_chave_prioridade.add(0, lo_chave);
					}
				}
				// Worked order: keys K0, K1 and K2 in io_hardware_cipher have priorities 2, 1 and
				// 1. Inserting each at the front gives [K2, K1, K0], and the stable sort keeps
				// [K2, K1, K0], so K2 is tried first.
				Collections.sort(lo_lst_chave_prioridade, new Comparator<HardwareCipher>() {
					@Override
					public int compare(HardwareCipher ao_1, HardwareCipher ao_2) {
						// Compares the two in_prioridade values, so every candidate needs a
						// non-null priority.
						return ao_1.in_prioridade.compareTo(ao_2.in_prioridade);
					}
				});
				// toArray fills the pre-sized array in list order, so lo_lista_ordenada mirrors
				// the sorted list.
				lo_lista_ordenada = new HardwareCipher[lo_lst_chave_prioridade.size()];
				lo_lst_chave_prioridade.toArray(lo_lista_ordenada);
				
				// Without a pinpad key map, or with a single candidate, the first sorted key is
				// taken without checking the map. With zero candidates that first key is null, and
				// the exception below fires. Only with two or more candidates and a map does the
				// availability check run.
				if (ah_mapa_chave_criptografica_pinpad == null || lo_lst_chave_prioridade.size() == 1) {
					lo_wk = lo_lista_ordenada.length > 0 ? lo_lista_ordenada[0] : null;
				} else {
// The label lets a match inside the switch leave the for loop at once; a plain break there would
// only leave the switch and keep scanning lower-ranked keys.
l_procura_chave_criptografica:	
					for (HardwareCipher lo_chave : lo_lista_ordenada) {
						// Keys whose master key index is above 20 are passed over in this branch.
						// The index becomes the third subscript of the pinpad map.
						if (lo_chave.in_master_key_index.intValue() <= 20) {
							// The map is indexed by cryptography type, then application code, then
							// master key index. A key of type 1 for application 2 with index 5 is
							// accepted when ah_mapa_chave_criptografica_pinpad[1][2][5] is true.
							switch (lo_chave.in_criptografia_tipo.intValue()) {
								// Type 0 is chosen as soon as the pinpad map reports that key.
								case 0:
									if (ah_mapa_chave_criptografica_pinpad[0][an_aplication][lo_chave.in_master_key_index.intValue()]) {
										lo_wk = lo_chave;
										break l_procura_chave_criptografica;
									}
								// Leaves only the switch, so the loop goes on with the next
								// candidate.
								break;
								// Type 1 follows the same rule as type 0, looked up under map
								// index 1.
								case 1:
									if (ah_mapa_chave_criptografica_pinpad[1][an_aplication][lo_chave.in_master_key_index.intValue()]) {
										lo_wk = lo_chave;
										break l_procura_chave_criptografica;
									}
								break;
								// Type 2 adds a pinpad condition. When a pinpad is given and the
								// application code is 1, only a VSPaguePinpadAbecs pinpad
								// qualifies; with no pinpad, or with any other application code,
								// the map entry alone decides.
								case 2:
									if (ah_mapa_chave_criptografica_pinpad[2][an_aplication][lo_chave.in_master_key_index.intValue()] && 
										(ao_dv_pinpad == null || 1 != an_aplication || ao_dv_pinpad instanceof VSPaguePinpadAbecs)) {
										lo_wk = lo_chave;
										break l_procura_chave_criptografica;
									}
								break;
								// Type 3 applies the same pinpad condition as type 2, looked up
								// under map index 3.
								case 3:
									if (ah_mapa_chave_criptografica_pinpad[3][an_aplication][lo_chave.in_master_key_index.intValue()] && 
										(ao_dv_pinpad == null || 1 != an_aplication || ao_dv_pinpad instanceof VSPaguePinpadAbecs)) {
										lo_wk = lo_chave;
										break l_procura_chave_criptografica;
									}
								break;
								// Any other type never matches in this loop, so such a key can
								// only be chosen through the single-candidate or no-map shortcut
								// above.
								default:
								break;
							}
						}
					}
				}
				// Reached when filtering left no candidate or no candidate passed the map check.
				if (lo_wk == null) {
					throw new DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException("Não encontrado configuração para processamento de criptografia.");
				}
			} else {
				// Thrown when no hardware keys are configured at all.
				throw new DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException("Não existe configuração para processamento de criptografia.");
			}
		} else {
			// Thrown for an application code outside APPLICATION_CRYPTOGRAPH_GRUPO; the message
			// quotes the rejected value.
			throw new DalbeTorConfiguracaoPesquisar.DalbeTorConfiguracaoPesquisarException("Tipo de aplicação da criptografia '" + an_aplication + "' inválido.");
		}
		return lo_wk;
	}
	
	/**
	 * Starts from super.clone, then gives the copy its own is_parametros_AID array. The strings
	 * inside are shared, which has no effect on independence because Strings cannot change. Every
	 * other field is left as super.clone produced it.
	 */
	@Override
	public DalbeTorValorLojaRedeConfiguracao clone() {
		try {
			DalbeTorValorLojaRedeConfiguracao lo_this = (DalbeTorValorLojaRedeConfiguracao)super.clone();
		
			// When is_parametros_AID is null, the field stays as super.clone produced it.
			if (this.is_parametros_AID != null) {
				lo_this.is_parametros_AID = new String[this.is_parametros_AID.length];
				
				// Copies element by element into the fresh array, so replacing
				// lo_this.is_parametros_AID[i] later does not affect this object.
				for (int ln_1 = 0; ln_1 < this.is_parametros_AID.length; ln_1++) {
					lo_this.is_parametros_AID[ln_1] = this.is_parametros_AID[ln_1];
				}
			}
			return  lo_this;
		  } catch (CloneNotSupportedException ae_excecao) {
			// The checked CloneNotSupportedException from super.clone is rethrown as an unchecked
			// InternalError.
			throw new InternalError("Não foi possível clonar o objeto DalbeTorValorLojaRedeConfiguracao.");
		  }	
	}
	
	/**
	 * Seven-line summary built by string concatenation, so null fields print as the word null. It
	 * reads id_tabela_versao, is_identificacao and is_identificacao_terminal through
	 * io_configuracao and therefore needs io_configuracao set. With is_rede "1" and is_loja "7",
	 * the first line reads "Configurações da Rede 1." and the fourth reads "Loja : 7".
	 */
	@Override
	public String toString() {
		return "Configurações da Rede " + this.is_rede + "." + "\n" +
			   "Versão da Rede " + this.is_rede_versao + "." + "\n" +
			   "Estabelecimento : " + this.is_estabelecimento + "\n" +
			   "Loja : " + this.is_loja + "\n" +
			   "Versão : " + this.io_configuracao.id_tabela_versao + "\n" + 
			   "Identificação : " + this.io_configuracao.is_identificacao + "\n" + 
			   "Terminal : " + this.io_configuracao.is_identificacao_terminal;
	}
	
}
