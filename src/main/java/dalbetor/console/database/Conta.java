package dalbetor.console.database;

import lib.database.VBIDatabase;
import lib.database.VBIStatement;
import lib.database.VeSDatabaseSqlException;
import lib.type.VeSInteger;

import modulo.conta.CONTA;

/**
 * Tabela CONTA: árvore de contas.
 */
public final class Conta extends DalbeTorTabela<CONTA>
{
	private final VBIStatement	io_stt_filha,
								io_stt_sequencia;

	public Conta(VBIDatabase ao_database) throws VeSDatabaseSqlException
	{
		super(ao_database, "CONTA", CONTA.class);

		// "is not distinct from" lets a null parameter match a null column, so the top level (no
		// superior) is found. With "=", a null never matches and the top account would be created
		// again on every call.
		io_stt_filha		= StatementSelect("where\t\tConta\t\t\t\t\t\t=\t\t\t\t\t?" +
											  "\t\tand\t\tConta_Superior\t\t\t\tis not distinct from\t?" +
											  "\t\tand\t\tConta_Superior_Sequencia\tis not distinct from\t?");
		// Next Conta_Sequencia for this name: max + 1, or 1 when none exists. For example,
		// sequences 1 and 2 give 3. The same name under different superiors is told apart by this
		// number.
		io_stt_sequencia	= io_database.StatementSelect("select\t\tcoalesce(max(Conta_Sequencia), 0) + 1\tfrom\t\tCONTA\twhere\t\tConta\t=\t?");
	}

	/**
	 * Percorre o caminho de contas dado, do topo (as_conta[0]) para baixo: em cada nível procura a conta
	 * de mesmo nome abaixo da anterior e, com ab_criar, cria a que falta com o tipo de mesma posição em
	 * as_tipo. Retorna as contas do último nível (vazio quando falta uma e ab_criar é falso).
	 */
	public final CONTA[] Insert(String[] as_conta, String[] as_tipo, boolean ab_criar) throws VeSDatabaseSqlException
	{
		// An empty as_conta returns this empty array. With ab_criar, as_tipo must be at least as
		// long as as_conta.
		CONTA[]			lo_conta		= new CONTA[0];
		CONTA			lo_superior		= null;

		for (int ln_1 = 0; ln_1 < as_conta.length; ln_1++)
		{
			lo_conta = Select(io_stt_filha.Select(new Object[]{as_conta[ln_1], (lo_superior == null ? null : lo_superior.Conta), (lo_superior == null ? null : lo_superior.Conta_Sequencia)}));

			if (lo_conta.length == 0)
			{
				if (!ab_criar)
				{
					break;
				}

				CONTA lo_nova = new CONTA();

				lo_nova.Conta						= as_conta[ln_1];
				lo_nova.Conta_Sequencia				= NumeroSelect(io_stt_sequencia, new Object[]{as_conta[ln_1]});
				lo_nova.Conta_Superior				= (lo_superior == null ? null : lo_superior.Conta);
				lo_nova.Conta_Superior_Sequencia	= (lo_superior == null ? null : lo_superior.Conta_Sequencia);
				lo_nova.Tipo						= as_tipo[ln_1];

				Insert(new CONTA[]{lo_nova});

				lo_conta = new CONTA[]{lo_nova};
			}

			// When several accounts match, only the first one, in the order the database returns
			// them, is followed to the next level.
			lo_superior = lo_conta[0];
		}

		return lo_conta;
	}
}
