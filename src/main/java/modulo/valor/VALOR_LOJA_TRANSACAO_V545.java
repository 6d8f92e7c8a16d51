package modulo.valor;

import lib.database.VBIRow;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

/**
 * Linha da visão VALOR_LOJA_TRANSACAO_V545: dados de venda de uma transação, lidos pela conciliação.
 */
public final class VALOR_LOJA_TRANSACAO_V545 extends VBIRow
{
	public VBIDatetime	Transacao_Inicio;
	public String		Estabelecimento,
						Loja,
						Tipo_Cartao,
						Administrador,
						Transacao_Pagamento,
						Transacao_Financiado;
	public VeSInteger	Transacao_Nsu,
						Transacao_Parcela;
	public VeSDecimal	Transacao_Valor;
}
