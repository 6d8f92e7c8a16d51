/*
 * Holds one row of an establishment view: name, address and tax-id strings, a system expiration
 * date, and two transaction limits, monthly and simultaneous.
 */
package modulo.valor;

import lib.database.VBIRow;
import lib.type.VBIDatetime;
import lib.type.VeSInteger;

/**
 * Linha da visão VALOR_ESTABELECIMENTO_V8: cadastro do estabelecimento.
 */
public final class VALOR_ESTABELECIMENTO_V8 extends VBIRow
{
	public String		Estabelecimento,
						Nome,
						Bairro,
						Cidade,
						Endereco,
						Estado,
						Pais,
						Cnpj_Cpf;
	public VBIDatetime	Sistema_Expiracao_Data;
	public VeSInteger	Transacao_Maximo_Mes,
						Transacao_Maximo_Simultaneo;
}
