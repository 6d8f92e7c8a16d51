package dalbetor.console.database;

import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;
import lib.type.VeSInteger;

import modulo.valor.VALOR_LOJA_TRANSACAO_V545;

/**
 * Visão VALOR_LOJA_TRANSACAO_V545: transações com os dados de venda.
 */
public final class ValorLojaTransacaoV545 extends DalbeTorTabela<VALOR_LOJA_TRANSACAO_V545>
{
	private final VBIStatement	io_stt_identificacao;

	public ValorLojaTransacaoV545(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		super(ao_database, "VALOR_LOJA_TRANSACAO_V545", VALOR_LOJA_TRANSACAO_V545.class);

		// The parentheses keep the "or" on the two NSU columns. Without them, "a and b and c or d"
		// would match any row whose Transacao_Nsu_Rede equals the last parameter. A null NSU never
		// equals anything, so the row can match only by the other NSU.
		io_stt_identificacao = StatementSelect("where\t\tTransacao_Identificacao\t=\t?" +
											   "\t\tand\t\tRede\t\t\t\t\t=\t?" +
											   "\t\tand\t\t(Transacao_Nsu\t=\t?\tor\tTransacao_Nsu_Rede\t=\t?)");
	}

	/**
	 * As transações da identificação na rede com o NSU ou o NSU da rede dados (para saber a que
	 * estabelecimento e loja pertencem).
	 */
	public final VALOR_LOJA_TRANSACAO_V545[] EstabelecimentoLojaSelect(String as_identificacao, String as_rede, VeSInteger an_nsu, VeSInteger an_nsu_rede) throws VeSDatabaseSqlException
	{
		return Select(io_stt_identificacao.Select(new Object[]{as_identificacao, as_rede, an_nsu, an_nsu_rede}));
	}
}
