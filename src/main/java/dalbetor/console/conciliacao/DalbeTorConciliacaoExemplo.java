/*
 * Runs reconciliation from the command line against a PostgreSQL database. It creates the schema
 * when the CONTA table is absent. It then either seeds card sales into VALOR_LOJA_TRANSACAO or
 * turns each argument into a DalbeTorConciliacaoPagamento for VSPagueUtilConciliacaoRede to match,
 * commits, and prints the outcome with the resulting account installments. main first builds the
 * VBIMain instance and only then opens the connection that Executar uses.
 */
package dalbetor.console.conciliacao;

import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import lib.VBIMain;
import lib.database.VBIDatabase;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import modulo.conta.CONTA_LANCAMENTO_PARCELA_VDOC;

import dalbetor.common.DalbeTorUtil;
import dalbetor.common.DalbeTorVersao;
import dalbetor.common.VSPagueUtilConciliacaoRede;
import dalbetor.console.graphic.DalbeTor;
import dalbetor.console.structure.DalbeTorConciliacaoPagamento;

/**
 * Exemplo da conciliação: faz a parte de quem lê o arquivo de uma rede, com os pagamentos do arquivo
 * na linha de comando, sobre o PostgreSQL das configurações VSPAGUE_DB_HOST, VSPAGUE_PG_PORT,
 * VSPAGUE_DB_USER e VSPAGUE_DB_PASSWORD (banco vspague).
 *
 * REDE ESTABELECIMENTO "identificacao;nsu;venda;valor;situacao;pagamento" ... (datas yyyyMMdd)
 * --seed REDE ESTABELECIMENTO "loja;identificacao;nsu;venda;valor" ... grava as vendas (TEF) dadas.
 */
public final class DalbeTorConciliacaoExemplo extends VBIMain
{
	/** A aplicação de conciliação do V$Pague: VBIMain.UserGet() dá o prefixo dos documentos gravados */
	DalbeTorConciliacaoExemplo(String[] as_arguments) throws Throwable
	{
		super(new DalbeTorVersao("V$PagueConciliacao"), as_arguments);
	}

	static String Setting(String as_name, String as_default)
	{
		// A system property is looked up first, named by lowercasing and turning underscores into
		// dots ("DB_HOST" becomes "vspague.db.host"). The environment variable VSPAGUE_DB_HOST is
		// its fallback, and the given default applies only when both are null.
		String ls_value = System.getProperty("vspague." + as_name.toLowerCase().replace('_', '.'), System.getenv("VSPAGUE_" + as_name));
		return ls_value == null ? as_default : ls_value;
	}

	public static void main(String[] as_arguments) throws Throwable
	{
		// The instance is built for its VBIMain setup and then discarded; Executar parses the raw
		// arguments again.
		new DalbeTorConciliacaoExemplo(as_arguments);

		Executar(new VBIDatabase("V$PagueConciliacao", false, false, false, null).Connect("PostgreSQL", "jdbc:postgresql://" + Setting("DB_HOST", "127.0.0.1") + ":" + Setting("PG_PORT", "5432") + "/vspague", Setting("DB_USER", "vspague"), Setting("DB_PASSWORD", "vspague")), as_arguments);
	}

	static void Executar(VBIDatabase ao_database, String[] as_arguments) throws Exception
	{
		boolean		lb_seed		= as_arguments.length > 0 && "--seed".equals(as_arguments[0]);
		// "--seed" is recognised only as the first argument and is stripped, so in both modes [0]
		// is the network, [1] the establishment, and the records start at [2].
		String[]	ls_argumento	= Arrays.copyOfRange(as_arguments, lb_seed ? 1 : 0, as_arguments.length);

		// With fewer than three arguments no record is given, so the method returns before the
		// schema check.
		if (ls_argumento.length < 3)
		{
			System.err.println("Uso: [--seed] REDE ESTABELECIMENTO \"identificacao;nsu;venda;valor;situacao;pagamento\" ... (--seed: \"loja;identificacao;nsu;venda;valor\" ...)");
			return;
		}

		// to_regclass yields null for an unknown table, so the query returns true only when CONTA
		// does not exist. In that case the whole schema.sql script runs as one statement; if CONTA
		// exists the script is skipped entirely.
		ResultSet lo_rs = ao_database.StatementSelect("select\tto_regclass(?)\tis\tnull").Select(new Object[]{"CONTA"});
		lo_rs.next();
		if (lo_rs.getBoolean(1))
		{
			ao_database.StatementOther(new String(DalbeTorConciliacaoExemplo.class.getResourceAsStream("/database/schema.sql").readAllBytes(), StandardCharsets.UTF_8)).Other();
		}
		ao_database.Close(lo_rs);
		// The connection is handed to DalbeTor only after the schema check and before any seeding
		// or matching.
		DalbeTor.DatabaseConnectionSet(ao_database);

		if (lb_seed)
		{
			for (int ln_1 = 2; ln_1 < ls_argumento.length; ln_1++)
			{
				String[] ls_venda = ls_argumento[ln_1].split(";");
				// Sequencial is computed inside the insert as the current maximum plus one, so the
				// first row in an empty table gets 1. Each record needs five fields
				// (loja;identificacao;nsu;venda;valor), and every row gets the card-sale
				// transaction type.
				ao_database.StatementInsert("insert into\tVALOR_LOJA_TRANSACAO\t(Sequencial, Estabelecimento, Loja, Rede, Tipo_Transacao, Transacao_Identificacao, Transacao_Nsu, Transacao_Inicio, Transacao_Valor)" +
											"\tselect\tcoalesce(max(Sequencial), 0) + 1, ?, ?, ?, ?, ?, ?, ?, ?\tfrom\tVALOR_LOJA_TRANSACAO")
					.Insert(new Object[]{ls_argumento[1], ls_venda[0], ls_argumento[0], DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, ls_venda[1], new VeSInteger(ls_venda[2]), new VBIDatetime(ls_venda[3], "yyyyMMdd"), new VeSDecimal(ls_venda[4])});
				System.out.println("venda " + ls_argumento[ln_1]);
			}
			// A single commit covers all seeded rows.
			ao_database.Commit();
			return;
		}

		VSPagueUtilConciliacaoRede	lo_util			= new VSPagueUtilConciliacaoRede();
		// With an empty configuration, IdentificacaoEstabelecimentoGet finds no match and returns
		// the identification it was given.
		DalbeTorConciliacao			lo_conciliacao	= new DalbeTorConciliacao(Map.of());
		lo_util.REDE_CONCILIACAO					= ls_argumento[0];
		lo_util.EstabelecimentoLojaIdentificacaoCarregar();

		for (int ln_1 = 2; ln_1 < ls_argumento.length; ln_1++)
		{
			String[]						ls_campo		= ls_argumento[ln_1].split(";");
			DalbeTorConciliacaoPagamento	lo_pagamento	= new DalbeTorConciliacaoPagamento();
			ArrayList<Object>				lo_realizado	= new ArrayList<Object>(), lo_nao_realizado = new ArrayList<Object>(), lo_nao_encontrado = new ArrayList<Object>();

			lo_pagamento.in_linha_arquivo			= new VeSInteger(ln_1 - 1);
			lo_pagamento.is_identificacao			= lo_pagamento.is_identificacao_terminal = ls_campo[0];
			lo_pagamento.in_nsu						= new VeSInteger(ls_campo[1]);
			lo_pagamento.id_data_venda				= new VBIDatetime(ls_campo[2], "yyyyMMdd");
			// The gross value is also recorded as the total realized, so the whole amount counts
			// as paid.
			lo_pagamento.in_valor_bruto				= lo_pagamento.in_valor_total_realizado = new VeSDecimal(ls_campo[3]);
			lo_pagamento.is_situacao_parcela		= ls_campo[4];
			lo_pagamento.id_data_previsao_pagamento	= new VBIDatetime(ls_campo[5], "yyyyMMdd");

			// Sem a parcela da venda, a própria conciliação passa o pagamento a ConciliacaoNaoEncontradaProcessar
			lo_util.ConciliacaoRealizadoProcessar(lo_pagamento, lo_realizado, lo_nao_realizado, lo_nao_encontrado, null, false, lo_conciliacao, ls_argumento[1], DalbeTorConciliacaoExemplo.class.getSimpleName());
			// Each record is committed before the next one is read.
			ao_database.Commit();

			// Checks run in order: realized first, then not realized; only when both lists are
			// empty is the record reported as not found.
			System.out.println(ls_argumento[ln_1] + ": " + (!lo_realizado.isEmpty() ? "encontrado e realizado" : !lo_nao_realizado.isEmpty() ? "encontrado e não realizado" : "não encontrado"));
			for (CONTA_LANCAMENTO_PARCELA_VDOC lo_parcela : lo_util.ConciliacaoContaLancamentoParcelarPesquisar(lo_pagamento))
			{
				System.out.println("  CONTA " + lo_parcela.Conta + "/" + lo_parcela.Conta_Sequencia + ", lançamento " + lo_parcela.Lancamento_Sequencia + ", parcela " + lo_pagamento.in_parcela_paga + ": previsto " + lo_parcela.Previsto_Valor + ", realizado " + lo_parcela.Realizado_Valor + " em " + lo_parcela.Realizado_Data.toString("dd/MM/yyyy"));
			}
		}
	}
}
