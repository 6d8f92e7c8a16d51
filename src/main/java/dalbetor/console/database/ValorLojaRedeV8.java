package dalbetor.console.database;

import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;

import modulo.valor.VALOR_LOJA_REDE_V8;

/**
 * Visão VALOR_LOJA_REDE_V8: identificações das lojas nas redes.
 */
public final class ValorLojaRedeV8 extends DalbeTorTabela<VALOR_LOJA_REDE_V8>
{
	private final VBIStatement	io_stt_rede;

	public ValorLojaRedeV8(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		super(ao_database, "VALOR_LOJA_REDE_V8", VALOR_LOJA_REDE_V8.class);

		// Selects every VALOR_LOJA_REDE_V8 column. A network with no stores gives an empty array,
		// not an error.
		io_stt_rede = StatementSelect("where\t\tRede\t=\t?");
	}

	/**
	 * As identificações de todas as lojas na rede dada.
	 */
	public final VALOR_LOJA_REDE_V8[] EstabelecimentoLojaIdentificacaoSelect(String as_rede) throws VeSDatabaseSqlException
	{
		return Select(io_stt_rede.Select(new Object[]{as_rede}));
	}
}
