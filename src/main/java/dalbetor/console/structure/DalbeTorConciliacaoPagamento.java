package dalbetor.console.structure;

import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

/**
 * Um pagamento lido do arquivo de conciliação de uma rede, com os dados da venda que lhe
 * corresponde (campos *_transacao_*) quando ela é achada.
 */
public class DalbeTorConciliacaoPagamento
{
	// Linha do arquivo
	public VeSInteger		in_linha_arquivo;
	// Identificação
	public String			is_identificacao,
							is_identificacao_terminal,
							is_numero_resumo,
							is_codigo_autorizacao,
							is_identificador_produto,
							is_opcao_extrato,
							is_situacao_parcela,
							is_status;
	/**
	 * NSUs read from the file. in_transacao_nsu holds the one from the matching sale.
	 */
	public VeSInteger		in_nsu,
							in_nsu_rede;
	// Datas
	public VBIDatetime		id_data_venda,
							id_data_previsao_pagamento,
							id_data_suspensao;
	// Parcelas e valores
	public VeSInteger		in_parcela_paga,
							in_quantidade_parcela,
							in_quantidade_vendas_aceitas,
							in_quantidade_vendas_rejeitadas;
	public VeSDecimal		in_valor_bruto,
							in_valor_liquido,
							in_valor_parcela,
							in_valor_desconto,
							in_valor_rejeitado,
							in_valor_comissao,
							in_valor_total_realizado;
	// Domicílio bancário
	public String			is_numero_banco,
							is_numero_agencia,
							is_conta_corrente;
	// Venda correspondente
	public VBIDatetime		id_transacao_inicio;
	/**
	 * All fields start as null. Anything the file or the matching sale did not supply stays null,
	 * so readers must check.
	 */
	public String			is_estabelecimento,
							is_loja,
							is_transacao_tipo_cartao,
							is_transacao_administrador,
							is_transacao_pagamento,
							is_transacao_financiado;
	public VeSInteger		in_transacao_nsu,
							in_transacao_quantidade_parcela;
	public VeSDecimal		in_transacao_valor;
}
