/*
 * STAND-IN, part of the V$PagueServer stand-in (server.VSPagueServer): the pre-authorizations and the
 * administration transactions of the operator's menus. Each is answered from the request and from the
 * transactions the stand-in keeps; the ones it does not know are left to VSPagueServer (refused).
 */
package server;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSString;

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
			case DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_PENDENTE:
				PendenteResolver(ao_transacao);
				return (true);
			case DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_EXTRATO:
				Extratar(ao_transacao);
				return (true);
			case DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE:
				io_server.Aprovar(ao_transacao);
				ao_transacao.is_comprovante_primeira_via = io_server.ComprovanteMarcar(DalbeTorComprovante.SS_CIELO_BAIXA_TECNICA, ao_transacao, "<VERSAO_REDE>", ao_transacao.is_rede_versao, "<DATA>", ao_transacao.id_server_recebido_data_hora.toString("dd/MM/yyyy"),
					"<HORA>", ao_transacao.id_server_recebido_data_hora.toString("HH:mm:ss"), "<NSU_CODIGO>", String.format("%06d", ao_transacao.in_nsu),
					"<IDENTIFICACAO_VERSAO_CLIENTE>", (ao_transacao.io_parametros_info == null) ? "" : ao_transacao.io_parametros_info.is_client_version);
				return (true);
			case DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_REDE_CONSULTAR:
				// The terminal's network, as the stand-in knows it
				if (io_server.io_ajuste.is_rede.equals(ao_transacao.is_rede))
					VSPagueServer.Responder(ao_transacao, "000", "REDE " + ao_transacao.is_rede.toUpperCase() + " VERSAO " + io_server.io_ajuste.is_rede_versao + " ATIVA");
				else
					VSPagueServer.Responder(ao_transacao, "58", "REDE NAO CONFIGURADA");
				return (true);
			case DalbeTorUtil.TRANSACAO_TIPO_ADMINISTRACAO_MANUTENCAO_CARTAO:
				CartaoAtualizar(ao_transacao);
				return (true);
			default:
				return (false);
		}
	}

	/** A pre-authorization: the checks of a sale (card, BIN range, expiry, amount, PIN); its own receipts. */
	private void PreAutorizar(DalbeTorTransacao ao_transacao)
	{
		io_server.Vender(ao_transacao);
		if ("000".equals(ao_transacao.is_resposta))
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

	/**
	 * The pending transaction the client's log names (the last entry it logged; none when the log is empty): with its
	 * NSU, that one; without (leg 1, whose request the log's sort puts after its answer of the same second), the
	 * terminal's last approved one. It is undone when the stand-in keeps it at leg 2, never confirmed (leg 3) nor
	 * undone; else there is none.
	 */
	private void PendenteResolver(DalbeTorTransacao ao_transacao)
	{
		final VeSInteger  ln_nsu = (ao_transacao.in_transacao_pendente_dalbetor_codigo == null) ? null : ao_transacao.in_transacao_pendente_dalbetor_codigo[0];
		final boolean     lb_logada = (ao_transacao.in_transacao_pendente_perna != null) && (ao_transacao.in_transacao_pendente_perna[0] != null);
		DalbeTorTransacao lo_pendente = null;

		for (DalbeTorTransacao lo_transacao : io_server.io_transacoes.values())
			if (lb_logada && ((ln_nsu == null) ? (lo_transacao.in_perna.intValue() == 2) : ln_nsu.equals(lo_transacao.in_nsu)))
				lo_pendente = lo_transacao;
		final boolean lb_pendente = (lo_pendente != null) && (lo_pendente.in_perna.intValue() == 2) && (io_server.io_transacoes.remove(lo_pendente.in_nsu) != null);

		VSPagueServer.Responder(ao_transacao, "000", lb_pendente ? "TRANSACAO " + lo_pendente.in_nsu + " PENDENTE DESFEITA" : "NAO HA TRANSACOES PENDENTES");
	}

	/** The card's table entry: a valid card number in the BIN range. */
	private void CartaoAtualizar(DalbeTorTransacao ao_transacao)
	{
		final String ls_cartao = VSPagueServer.CartaoNumero(ao_transacao);

		if ((ls_cartao == null) || !VSPagueServer.Luhn(ls_cartao))
			VSPagueServer.Responder(ao_transacao, "14", "CARTAO INVALIDO");
		else if ((new VeSInteger(ls_cartao.substring(0, 6)).compareTo(io_server.io_ajuste.in_bin_de) < 0) || (new VeSInteger(ls_cartao.substring(0, 6)).compareTo(io_server.io_ajuste.in_bin_ate) > 0))
			VSPagueServer.Responder(ao_transacao, "57", "CARTAO NAO ACEITO");
		else
		{
			io_server.Aprovar(ao_transacao);
			ao_transacao.is_resposta_video = "CARTAO ATUALIZADO";
		}
	}

	/** The statement of the terminal: its transactions with an amount, kept by the stand-in, and their total. */
	private void Extratar(DalbeTorTransacao ao_transacao)
	{
		final StringBuilder lo_extrato = new StringBuilder("EXTRATO <REDE>\r\n");
		VeSDecimal          ln_total = VeSDecimal.ZERO;

		for (DalbeTorTransacao lo_transacao : io_server.io_transacoes.values())
			if (lo_transacao.in_valor != null)
			{
				lo_extrato.append(String.format("%06d %-24s %10s\r\n", lo_transacao.in_nsu, VeSString.AcentoTirar(lo_transacao.is_tipo).toUpperCase(), lo_transacao.in_valor.format()));
				ln_total = ln_total.add(lo_transacao.in_valor);
			}
		io_server.Aprovar(ao_transacao);
		ao_transacao.is_comprovante_primeira_via = io_server.ComprovanteMarcar(lo_extrato.append("TOTAL ").append(ln_total.format()).append("\r\n").toString(), ao_transacao, "<REDE>", io_server.io_ajuste.is_rede.toUpperCase());
	}
}
