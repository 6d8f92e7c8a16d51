/*
 * STAND-IN, part of the V$PagueServer stand-in (VSPagueServer): the card operations of the menus and pad other
 * than the sale, the cancel and the pre-authorization request and capture. Each answer is computed from the
 * request and from the transactions the stand-in approved: the card must pass the Luhn check and lie in the
 * BIN range, an amount must be above zero and within the maximum of the settings.
 */
package server;

import java.util.Arrays;
import java.util.Collection;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.type.VeSString;

import dalbetor.common.DalbeTorComprovante;
import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorConfirmacaoPositiva;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaParametroConfiguracao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

final class VSPagueServerCartao
{
	/** The types answered here. */
	static final Collection<String> TIPOS = Arrays.asList(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR, DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_SALDO, DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO,
		DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO, DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR, DalbeTorUtil.TRANSACAO_TIPO_CARTAO_RECARREGAR, DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR,
		DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_ADICIONAR, DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_PESQUISAR);
	/** Monthly interest of the store's credit plan (crediário), in percent. */
	private static final VeSDecimal JUROS = new VeSDecimal("2.00");

	private final VSPagueServer io_server;
	/** The PINs changed, by card (the sale checks its PIN against them too). */
	final java.util.Map<String, String> io_senhas = new java.util.HashMap<String, String>();

	VSPagueServerCartao(VSPagueServer ao_server)
	{
		io_server = ao_server;
	}

	/**
	 * The network's and parameters' switches the client's configuration search requires for the enabled types: balance
	 * consult and card bill payment (network), top-up and payment by card (parameter).
	 */
	static void Configurar(DalbeTorConfiguracaoData ao_cfg, Collection<String> ao_tipos) throws Exception
	{
		for (DalbeTorConfiguracaoParametro lo_parametro : ao_cfg.io_cfg_parametro)
		{
			final DalbeTorValorLojaRedeConfiguracao lo_rede = lo_parametro.io_valor_loja_rede;

			if (lo_rede.io_configuracao == null)
				lo_rede.io_configuracao = lo_rede.new Configuracao();
			lo_rede.io_configuracao.ib_saldo_consultar     = ao_tipos.contains(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_SALDO);
			lo_rede.io_configuracao.ib_cartao_fatura_pagar = ao_tipos.contains(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR);
			for (DalbeTorValorLojaParametroConfiguracao lo_valor : lo_parametro.io_valor_loja_parametro)
			{
				lo_valor.ib_cartao_recarregar = ao_tipos.contains(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_RECARREGAR);
				lo_valor.ib_pagamento_cartao  = lo_valor.ib_pagamento_cartao_credito = ao_tipos.contains(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR);
			}
		}
	}

	void Atender(DalbeTorTransacao ao_transacao)
	{
		final String     ls_tipo = ao_transacao.is_tipo,
		                 ls_cartao = VSPagueServer.CartaoNumero(ao_transacao);
		final VeSDecimal ln_valor = DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR.equals(ls_tipo) ? ao_transacao.in_valor_saque : ao_transacao.in_valor;

		if ((ls_cartao == null) || !VSPagueServer.Luhn(ls_cartao))
			VSPagueServer.Responder(ao_transacao, "14", "CARTAO INVALIDO");
		else if ((new VeSInteger(ls_cartao.substring(0, 6)).compareTo(io_server.io_ajuste.in_bin_de) < 0) || (new VeSInteger(ls_cartao.substring(0, 6)).compareTo(io_server.io_ajuste.in_bin_ate) > 0))
			VSPagueServer.Responder(ao_transacao, "57", "CARTAO NAO ACEITO");
		else if (!ls_tipo.contains("Consultar") && !ls_tipo.contains("Senha") && !ls_tipo.endsWith("Pesquisar")
			&& ((ln_valor == null) || (ln_valor.compareTo(0L) <= 0) || ((io_server.io_ajuste.in_valor_maximo != null) && (ln_valor.compareTo(io_server.io_ajuste.in_valor_maximo) > 0))))
			VSPagueServer.Responder(ao_transacao, "13", "VALOR INVALIDO");
		else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR.equals(ls_tipo) && (ln_valor.compareTo(Saldo(ls_cartao)) > 0))
			VSPagueServer.Responder(ao_transacao, "51", "SALDO INSUFICIENTE");
		else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SENHA_TROCAR.equals(ls_tipo))
			SenhaTrocar(ao_transacao, ls_cartao);
		else if (ls_tipo.startsWith("Pré-Autorização"))
			PreAutorizacao(ao_transacao, ls_cartao);
		else
		{
			io_server.Aprovar(ao_transacao);
			if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_SALDO.equals(ls_tipo))
			{
				ao_transacao.is_comprovante_primeira_via = io_server.Comprovante(VeSString.Replace(VeSString.Replace(DalbeTorComprovante.SS_CIELO_4101_CARTAO_CONSULTA_SALDO_1VIA, "<SALDO_DISPONIVEL>", Saldo(ls_cartao).format()),
					"<TRANSACAO_DESCRICAO>", "CONSULTA SALDO\r\n"), ao_transacao, ao_transacao, false);
			}
			else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(ls_tipo))
				Financiar(ao_transacao);
			else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO.equals(ls_tipo))
				ao_transacao.is_resposta_video = "ENDERECO " + ((ao_transacao.is_endereco_cep == null) ? "NAO INFORMADO" : ("CEP " + ao_transacao.is_endereco_cep + ((ao_transacao.is_endereco_numero == null) ? "" : " " + ao_transacao.is_endereco_numero)));
			else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR.equals(ls_tipo))
			{
				ao_transacao.is_comprovante_primeira_via = io_server.Comprovante(DalbeTorComprovante.SS_CIELO_CARTAO_PAGAMENTO_A_VISTA_1VIA, ao_transacao, ao_transacao, false);
				ao_transacao.is_comprovante_segunda_via  = io_server.Comprovante(DalbeTorComprovante.SS_CIELO_CARTAO_PAGAMENTO_A_VISTA_2VIA, ao_transacao, ao_transacao, false);
			}
			if (!DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_FINANCIADO.equals(ls_tipo) && !DalbeTorUtil.TRANSACAO_TIPO_CARTAO_CONSULTAR_ENDERECO.equals(ls_tipo))
				ao_transacao.is_resposta_video = ((ao_transacao.is_resposta_video == null) ? ao_transacao.is_resposta_mensagem : ao_transacao.is_resposta_video) + "\nSALDO DISPONIVEL R$ " + Saldo(ls_cartao).format();
		}
	}

	/**
	 * The card's available amount: the maximum of the settings, less its approved sales and withdrawals, plus its
	 * payments and top-ups (cancelled sales aside).
	 */
	private VeSDecimal Saldo(String as_cartao)
	{
		VeSDecimal ln_saldo = io_server.io_ajuste.in_valor_maximo;

		for (DalbeTorTransacao lo_transacao : io_server.io_transacoes.values())
			if (as_cartao.equals(VSPagueServer.CartaoNumero(lo_transacao)))
			{
				if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER.equals(lo_transacao.is_tipo) && !io_server.Cancelada(lo_transacao.in_nsu))
					ln_saldo = new VeSDecimal(ln_saldo.subtract(lo_transacao.in_valor).toString());
				else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_SACAR.equals(lo_transacao.is_tipo))
					ln_saldo = new VeSDecimal(ln_saldo.subtract(lo_transacao.in_valor_saque).toString());
				else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PAGAR.equals(lo_transacao.is_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CARTAO_RECARREGAR.equals(lo_transacao.is_tipo))
					ln_saldo = new VeSDecimal(ln_saldo.add(lo_transacao.in_valor).toString());
			}
		return (ln_saldo);
	}

	/**
	 * The credit plan of the amount: from 2 up to the store's maximum of instalments (or only the ones asked), each
	 * with its instalment at the monthly interest (Price table) and its total; the options go as the list the sale
	 * in crediário offers (code: instalments; list: instalment;interest;total).
	 */
	private void Financiar(DalbeTorTransacao ao_transacao)
	{
		final int           ln_de = (ao_transacao.in_parcelas == null) ? 2 : ao_transacao.in_parcelas.intValue(),
		                    ln_ate = (ao_transacao.in_parcelas == null) ? io_server.io_ajuste.in_parcelado_loja_max.intValue() : ln_de;
		final StringBuilder lo_video = new StringBuilder("CREDIARIO R$ " + ao_transacao.in_valor.format());
		final double        ld_juros = JUROS.doubleValue() / 100;

		ao_transacao.io_transacao_informacao_confirmacao_positiva = new DalbeTorConfirmacaoPositiva[Math.max(ln_ate - ln_de + 1, 0)];
		for (int ln_1 = ln_de; ln_1 <= ln_ate; ln_1++)
		{
			final DalbeTorConfirmacaoPositiva lo_opcao = ao_transacao.io_transacao_informacao_confirmacao_positiva[ln_1 - ln_de] = new DalbeTorConfirmacaoPositiva();
			final VeSDecimal ln_parcela = new VeSDecimal(String.format(java.util.Locale.ROOT, "%.2f", ao_transacao.in_valor.doubleValue() * ld_juros / (1 - Math.pow(1 + ld_juros, -ln_1)))),
			                 ln_total = new VeSDecimal(String.format(java.util.Locale.ROOT, "%.2f", ln_parcela.doubleValue() * ln_1));

			lo_opcao.in_codigo         = new VeSInteger(ln_1);
			lo_opcao.is_pergunta       = ln_1 + " X R$ " + ln_parcela.format();
			lo_opcao.is_pergunta_lista = ln_parcela.format() + ";" + JUROS.format() + ";" + ln_total.format();
			lo_opcao.ih_resposta       = (ln_1 + " PARCELAS DE R$ " + ln_parcela.format() + "\nJUROS " + JUROS.format() + "% AO MES\nTOTAL R$ " + ln_total.format()).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
			lo_video.append("\n").append(new String(lo_opcao.ih_resposta, java.nio.charset.StandardCharsets.ISO_8859_1).replace('\n', ' '));
		}
		ao_transacao.is_resposta_video = lo_video.toString();
		if (ln_de == ln_ate)
		{
			final String[] ls_plano = ao_transacao.io_transacao_informacao_confirmacao_positiva[0].is_pergunta_lista.split(";"),
			               ls_marcas = { "<PARCELAS_VISA_CDC>", ln_de + "", "<VALOR_PRIMEIRA_PARCELA_CREDIARIO>", ls_plano[0], "<JUROS_CREDIARIO>", ls_plano[1], "<VALOR_FINAL>", ls_plano[2] };
			String         ls_via1 = DalbeTorComprovante.SS_CIELO_CARTAO_CONSULTA_CREDIARIO_1VIA,
			               ls_via2 = DalbeTorComprovante.SS_CIELO_CARTAO_CONSULTA_CREDIARIO_2VIA;

			for (int ln_1 = 0; ln_1 < ls_marcas.length; ln_1 += 2)
			{
				ls_via1 = VeSString.Replace(ls_via1, ls_marcas[ln_1], ls_marcas[ln_1 + 1]);
				ls_via2 = VeSString.Replace(ls_via2, ls_marcas[ln_1], ls_marcas[ln_1 + 1]);
			}
			ao_transacao.is_comprovante_primeira_via = io_server.Comprovante(ls_via1, ao_transacao, ao_transacao, false);
			ao_transacao.is_comprovante_segunda_via  = io_server.Comprovante(ls_via2, ao_transacao, ao_transacao, false);
		}
	}

	/**
	 * A PIN change (current, new and confirmation PINs from the pinpad, in that order): the current PIN must be the
	 * card's (the settings' PIN, or the one it was last changed to), the new one must equal its confirmation and differ
	 * from the current one; then it becomes the card's.
	 */
	private void SenhaTrocar(DalbeTorTransacao ao_transacao, String as_cartao)
	{
		final String ls_senha = (ao_transacao.ih_senha == null) ? null : io_server.Senha(ao_transacao, ao_transacao.ih_senha, 0, as_cartao),
		             ls_nova = (ao_transacao.ih_nova_senha == null) ? null : io_server.Senha(ao_transacao, ao_transacao.ih_nova_senha, 1, as_cartao),
		             ls_confirma = (ao_transacao.ih_confirma_senha == null) ? null : io_server.Senha(ao_transacao, ao_transacao.ih_confirma_senha, 2, as_cartao);

		if ((ls_senha == null) || !ls_senha.equals(io_senhas.getOrDefault(as_cartao, io_server.io_ajuste.is_cartao_senha)))
			VSPagueServer.Responder(ao_transacao, "55", "SENHA INVALIDA");
		else if ((ls_nova == null) || !ls_nova.equals(ls_confirma))
			VSPagueServer.Responder(ao_transacao, "55", "CONFIRMACAO DIFERE DA NOVA SENHA");
		else if (ls_nova.equals(ls_senha))
			VSPagueServer.Responder(ao_transacao, "55", "NOVA SENHA IGUAL A ATUAL");
		else
		{
			io_senhas.put(as_cartao, ls_nova);
			io_server.Aprovar(ao_transacao);
		}
	}

	/**
	 * A pre-authorization of the card, approved and not captured: Pesquisar shows it, Adicionar raises it by the
	 * amount (within the maximum) and prints its receipt.
	 */
	private void PreAutorizacao(DalbeTorTransacao ao_transacao, String as_cartao)
	{
		DalbeTorTransacao lo_pre = null;

		for (DalbeTorTransacao lo_transacao : io_server.io_transacoes.values())
			if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_SOLICITAR.equals(lo_transacao.is_tipo) && as_cartao.equals(VSPagueServer.CartaoNumero(lo_transacao)))
				lo_pre = lo_transacao;
		for (DalbeTorTransacao lo_transacao : io_server.io_transacoes.values())
			if ((lo_pre != null) && DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_CAPTURAR.equals(lo_transacao.is_tipo) && lo_pre.in_nsu.equals(lo_transacao.in_nsu_original))
				lo_pre = null;
		if (lo_pre == null)
			VSPagueServer.Responder(ao_transacao, "25", "PRE-AUTORIZACAO NAO ENCONTRADA");
		else if (DalbeTorUtil.TRANSACAO_TIPO_CARTAO_PREAUTORIZACAO_PESQUISAR.equals(ao_transacao.is_tipo))
		{
			VSPagueServer.Responder(ao_transacao, "000", "PRE-AUTORIZACAO NSU " + String.format("%06d", lo_pre.in_nsu) + " AUT " + lo_pre.is_autorizacao + " R$ " + lo_pre.in_valor.format());
			ao_transacao.in_nsu_original = lo_pre.in_nsu;
		}
		else if (new VeSDecimal(lo_pre.in_valor.add(ao_transacao.in_valor).toString()).compareTo(io_server.io_ajuste.in_valor_maximo) > 0)
			VSPagueServer.Responder(ao_transacao, "13", "VALOR INVALIDO");
		else
		{
			lo_pre.in_valor = new VeSDecimal(lo_pre.in_valor.add(ao_transacao.in_valor).toString());
			ao_transacao.in_nsu_original = lo_pre.in_nsu;
			io_server.Aprovar(ao_transacao);
			ao_transacao.is_resposta_video = ao_transacao.is_resposta_mensagem + "\nPRE-AUTORIZACAO R$ " + lo_pre.in_valor.format();
			ao_transacao.is_comprovante_primeira_via = io_server.Comprovante(DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_PRE_AUTORIZACAO_1VIA, ao_transacao, lo_pre, false);
			ao_transacao.is_comprovante_segunda_via  = io_server.Comprovante(DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_PRE_AUTORIZACAO_2VIA, ao_transacao, lo_pre, false);
		}
	}
}
