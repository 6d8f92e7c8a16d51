package modulo.valor;

import lib.database.VBIRow;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;

/**
 * Linha da visão VALOR_LOJA_TRANSACAO_V210: transação ainda não finalizada (pendente de confirmação).
 */
public final class VALOR_LOJA_TRANSACAO_V210 extends VBIRow
{
	public String		Tipo_Transacao,
						Rede,
						Cartao_Entrada,
						Transacao_Resposta;
	public VeSInteger	Sequencial,
						Transacao_Confirmacao,
						Transacao_Nsu;
	public VBIDatetime	Transacao_Inicio;
	/**
	 * Kept as raw bytes and not decoded to text.
	 */
	public byte[]		B047,
						B062;
}
