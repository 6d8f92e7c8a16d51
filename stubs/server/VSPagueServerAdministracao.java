/*
 * STAND-IN, part of the V$PagueServer stand-in (server.VSPagueServer): the pre-authorizations and the
 * administration transactions of the operator's menus. Each is answered from the request and from the
 * transactions the stand-in keeps; the ones it does not know are left to VSPagueServer (refused).
 */
package server;

import dalbetor.common.DalbeTorComprovante;
import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorTransacao;

final class VSPagueServerAdministracao
{
	private final VSPagueServer io_server;

	VSPagueServerAdministracao(VSPagueServer ao_server)
	{
		io_server = ao_server;
	}

	/** Answers a transaction of the types below (true); false for another type. */
	boolean Transacionar(DalbeTorTransacao ao_transacao)
	{
		switch (ao_transacao.is_tipo)
		{
			case DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR:
				PreAutorizar(ao_transacao);
				return (true);
			case DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR:
				Capturar(ao_transacao);
				return (true);
			default:
				return (false);
		}
	}

	/** A pre-authorization: the checks of a sale (card, BIN range, expiry, amount, PIN); its own receipts. */
	private void PreAutorizar(DalbeTorTransacao ao_transacao)
	{
		io_server.Vender(ao_transacao);
		if ("00".equals(ao_transacao.is_resposta))
		{
			ao_transacao.is_comprovante_primeira_via = io_server.Comprovante(DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_PRE_AUTORIZACAO_1VIA, ao_transacao, ao_transacao, false);
			ao_transacao.is_comprovante_segunda_via  = io_server.Comprovante(DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_PRE_AUTORIZACAO_2VIA, ao_transacao, ao_transacao, false);
		}
	}

	/**
	 * A capture: the last pre-authorization of the card (of the original NSU, when given) not yet captured, up
	 * to its amount; then the checks of a sale, and a sale's receipts.
	 */
	private void Capturar(DalbeTorTransacao ao_transacao)
	{
		final String      ls_cartao = VSPagueServer.CartaoNumero(ao_transacao);
		DalbeTorTransacao lo_pre = null;

		for (DalbeTorTransacao lo_transacao : io_server.io_transacoes.values())
			if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(lo_transacao.is_tipo) && (ls_cartao != null) && ls_cartao.equals(VSPagueServer.CartaoNumero(lo_transacao))
				&& ((ao_transacao.in_nsu_original == null) || ao_transacao.in_nsu_original.equals(lo_transacao.in_nsu)) && (Original(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR, lo_transacao) == null))
				lo_pre = lo_transacao;
		if (lo_pre == null)
			VSPagueServer.Responder(ao_transacao, "25", "PRE-AUTORIZACAO NAO ENCONTRADA");
		else if ((ao_transacao.in_valor != null) && (ao_transacao.in_valor.compareTo(lo_pre.in_valor) > 0))
			VSPagueServer.Responder(ao_transacao, "13", "VALOR ACIMA DA PRE-AUTORIZACAO");
		else
		{
			ao_transacao.in_nsu_original         = lo_pre.in_nsu;
			ao_transacao.is_autorizacao_original = lo_pre.is_autorizacao;
			io_server.Vender(ao_transacao);
		}
	}

	/** The kept transaction of the type whose original is the given one, or null. */
	private DalbeTorTransacao Original(String as_tipo, DalbeTorTransacao ao_original)
	{
		for (DalbeTorTransacao lo_transacao : io_server.io_transacoes.values())
			if (as_tipo.equals(lo_transacao.is_tipo) && ao_original.in_nsu.equals(lo_transacao.in_nsu_original))
				return (lo_transacao);
		return (null);
	}
}
