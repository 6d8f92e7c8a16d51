/*
 * STAND-IN, part of the V$PagueServer stand-in (VSPagueServer): the cheque consult, bill payment,
 * phone top-up and loyalty operations. It adds to the terminal's configuration the parameters and
 * network flags that enable them (a "Consulta Cheque" product, bills paid with the card's parameter,
 * a "Telefone" product per operator with its top-up range) and answers them from what the client
 * sends: a cheque by its CMC7 and CPF/CNPJ check digits, a bill or a carnê instalment (paid by card) by its bar code's check digit and
 * amount, a top-up by operator, area code, number and amount, loyalty points by CPF and amount (the
 * balance of each CPF kept while the stand-in runs). Its settings are the VSPagueServerContaConfiguracao
 * block of the stand-in's settings file; the transactions and flows of that block join the file's list.
 */
package server;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.xml.VBIXmlException;
import lib.xml.VeSXmlConfiguration;

import dalbetor.common.DalbeTorComprovante;
import dalbetor.common.DalbeTorUtil;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaBitsConfiguracao;
import dalbetor.structure.DalbeTorValorLojaParametroConfiguracao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

final class VSPagueServerConta
{
	/**
	 * Settings: the phone operators (is_operadora) with the top-up range and the number's length, the cheque's
	 * maximum and the loyalty points per real.
	 */
	public static final class VSPagueServerContaConfiguracao extends VeSXmlConfiguration
	{
		private static final long serialVersionUID = 1L;

		public VSPagueServerContaConfiguracao(String as_xml) throws VBIXmlException
		{
			super(as_xml);
		}

		public String     is_operadora[];
		public VeSInteger in_telefone_digitos,
		                  in_fidelidade_pontos_real;
		public VeSDecimal in_recarga_valor_min,
		                  in_recarga_valor_max,
		                  in_cheque_valor_max;
	}

	/** The product of each type's bit maps and parameter (null: the card's, whose parameter also pays bills). */
	private static final Map<String, String> io_produtos = new HashMap<String, String>();
	static
	{
		io_produtos.put(DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR, DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_CHEQUE);
		io_produtos.put(DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR, null);
		io_produtos.put(DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR, null);
		io_produtos.put(DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR, DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_TELEFONE);
		io_produtos.put(DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_CONSULTAR, DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_TELEFONE);
		io_produtos.put(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR, null);
		io_produtos.put(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR, null);
		io_produtos.put(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ESTORNAR, null);
		io_produtos.put(DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_RESGATAR, null);
	}

	private final VSPagueServerContaConfiguracao io_ajuste;
	/** Points of each CPF. */
	private final Map<String, Long> io_pontos = new HashMap<String, Long>();

	VSPagueServerConta(String as_ajuste) throws VBIXmlException
	{
		io_ajuste = new VSPagueServerContaConfiguracao(as_ajuste);
	}

	boolean Atender(String as_tipo)
	{
		return (io_produtos.containsKey(as_tipo));
	}

	/**
	 * The network's bill flags, the card's parameter paying bills, a parameter per product (cheque consult, each
	 * operator's top-up) and the product on the bit maps of these types.
	 */
	void ConfiguracaoCompletar(DalbeTorConfiguracaoData ao_cfg, DalbeTorConfiguracaoParametro ao_parametro) throws VBIXmlException
	{
		final DalbeTorValorLojaRedeConfiguracao lo_rede = ao_parametro.io_valor_loja_rede;

		if (lo_rede.io_configuracao == null)
			lo_rede.io_configuracao = lo_rede.new Configuracao();
		lo_rede.io_configuracao.ib_conta_pagar = lo_rede.io_configuracao.ib_conta_boleto_pagar = lo_rede.io_configuracao.ib_conta_carne_pagar = Boolean.TRUE;
		ao_parametro.io_valor_loja_parametro[0].ib_pagamento_cartao = ao_parametro.io_valor_loja_parametro[0].ib_pagamento_cartao_credito = Boolean.TRUE;
		ParametroAdicionar(ao_cfg, ao_parametro, DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_CONSULTA_CHEQUE, null);
		for (int ln_1 = 0; (io_ajuste.is_operadora != null) && (ln_1 < io_ajuste.is_operadora.length); ln_1++)
		{
			final DalbeTorValorLojaParametroConfiguracao lo_valor = ParametroAdicionar(ao_cfg, ao_parametro, DalbeTorUtil.TRANSACAO_PRODUTO_TIPO_TELEFONE, io_ajuste.is_operadora[ln_1]);

			lo_valor.io_telefone_valores    = new DalbeTorValorLojaParametroConfiguracao.TelefoneValor[] { lo_valor.new TelefoneValor() };
			lo_valor.io_telefone_valores[0].io_telefone_recarga_valor_min      = io_ajuste.in_recarga_valor_min;
			lo_valor.io_telefone_valores[0].io_telefone_recarga_valor_max      = io_ajuste.in_recarga_valor_max;
			lo_valor.io_telefone_valores[0].in_telefone_recarga_tamanho_numero = io_ajuste.in_telefone_digitos;
		}
		for (DalbeTorValorLojaBitsConfiguracao lo_bits : ao_parametro.io_valor_loja_bits)
			if (io_produtos.get(lo_bits.is_tipo_transacao) != null)
				lo_bits.is_produto = io_produtos.get(lo_bits.is_tipo_transacao);
	}

	private static DalbeTorValorLojaParametroConfiguracao ParametroAdicionar(DalbeTorConfiguracaoData ao_cfg, DalbeTorConfiguracaoParametro ao_parametro, String as_produto, String as_operadora) throws VBIXmlException
	{
		final DalbeTorValorLojaParametroConfiguracao lo_valor = new DalbeTorValorLojaParametroConfiguracao("");
		final int ln_valor = ao_parametro.io_valor_loja_parametro.length;

		lo_valor.is_estabelecimento = ao_parametro.io_valor_loja_parametro[0].is_estabelecimento;
		lo_valor.is_loja            = ao_parametro.io_valor_loja_parametro[0].is_loja;
		lo_valor.is_rede            = ao_parametro.io_valor_loja_parametro[0].is_rede;
		lo_valor.is_rede_versao     = ao_parametro.io_valor_loja_parametro[0].is_rede_versao;
		lo_valor.is_parametro_versao = ao_parametro.io_valor_loja_parametro[0].is_parametro_versao;
		lo_valor.is_produto         = as_produto;
		lo_valor.is_concessionaria  = as_operadora;
		lo_valor.in_sequencial      = new VeSInteger(ln_valor + 1);
		lo_valor.ib_reimprimir      = Boolean.FALSE;
		ao_parametro.io_valor_loja_parametro = Arrays.copyOf(ao_parametro.io_valor_loja_parametro, ln_valor + 1);
		ao_parametro.io_valor_loja_parametro[ln_valor] = lo_valor;
		ao_cfg.in_parametros_index = Arrays.copyOf(ao_cfg.in_parametros_index, ao_cfg.in_parametros_index.length + 1);
		ao_cfg.in_parametros_index[ao_cfg.in_parametros_index.length - 1] = new int[] { 0, ln_valor };
		return (lo_valor);
	}

	/** Answers a transaction of these types: approved with its receipt, or refused with the reason. */
	void Transacionar(DalbeTorTransacao ao_transacao, VSPagueServer ao_server)
	{
		final String ls_recusa = Recusa(ao_transacao);

		if (ls_recusa != null)
		{
			VSPagueServer.Responder(ao_transacao, ls_recusa.substring(0, 2), ls_recusa.substring(3));
			return;
		}
		if (ao_transacao.in_valor == null)
			ao_transacao.in_valor = VeSDecimal.ZERO;
		ao_server.Aprovar(ao_transacao);
		if (DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_CONSULTAR.equals(ao_transacao.is_tipo))
		{
			// The consult answers the operator's top-up range, with no receipt
			ao_transacao.is_resposta_mensagem = ao_transacao.is_resposta_video = "RECARGA " + ao_transacao.TransacaoTelefoneGet().is_telefone_operadora + " DE " + io_ajuste.in_recarga_valor_min.format() + " A " + io_ajuste.in_recarga_valor_max.format();
			return;
		}

		final DalbeTorTransacao.TransacaoCheque   lo_cheque = ao_transacao.TransacaoChequeGet();
		final DalbeTorTransacao.TransacaoTelefone lo_telefone = ao_transacao.TransacaoTelefoneGet();
		final DalbeTorTransacao.TransacaoConta    lo_conta = ao_transacao.TransacaoContaUltimoGet();
		final String ls_cpf = (lo_cheque != null) ? lo_cheque.is_cheque_cnpj_cpf : ao_transacao.is_cpf;
		final Long   ln_pontos = (ls_cpf == null) ? null : io_pontos.get(ls_cpf);
		final String[] ls_marcas = {
			"<DATA>",              ao_transacao.id_server_recebido_data_hora.toString("dd/MM/yy"),
			"<HORA>",              ao_transacao.id_server_recebido_data_hora.toString("HH:mm"),
			"<HORA_ATUAL>",        ao_transacao.id_server_recebido_data_hora.toString("HH:mm"),
			"<CPF_CNPJ>",          ls_cpf,
			"<BANCO_CODIGO>",      (lo_cheque == null) ? "" : lo_cheque.is_cheque_cmc7.substring(0, 3),
			"<AGENCIA>",           (lo_cheque == null) ? "" : lo_cheque.is_cheque_cmc7.substring(3, 7),
			"<CHEQUE_NUMERO>",     (lo_cheque == null) ? "" : lo_cheque.is_cheque_cmc7.substring(11, 17),
			"<CONTA>",             (lo_cheque == null) ? "" : lo_cheque.is_cheque_cmc7.substring(19, 29),
			"<CODIGO_BARRA>",      (lo_conta == null) ? "" : lo_conta.is_codigo_barra,
			"<CARTAO_NUMERO>",     (ao_transacao.TransacaoCartaoGet() == null) || (ao_transacao.TransacaoCartaoGet().is_cartao_numero == null) ? "" : DalbeTorUtil.CartaoNumeroEditar(ao_transacao.TransacaoCartaoGet().is_cartao_numero, "ABCDEFWXYZ", "####################", '*'),
			"<DATA_PAGAMENTO>",    ao_transacao.id_server_recebido_data_hora.toString("dd/MM/yy"),
			"<TELEFONE_DDD>",      (lo_telefone == null) ? "" : lo_telefone.is_telefone_ddd + ") " + lo_telefone.is_telefone_numero + " " + lo_telefone.is_telefone_operadora,
			"<NSU_CODIGO_REDE>",   String.format("%06d", ao_transacao.in_nsu),
			"<AUTORIZACAO_CODIGO>", ao_transacao.is_autorizacao,
			"<NRO_TRANSACO_PREMMIA>", String.format("%06d", ao_transacao.in_nsu),
			"<VALOR_PREMMIA>",     ao_transacao.in_valor.format(),
			"<PONTOS_ACUMULADOS>", String.valueOf(Pontos(ao_transacao.in_valor)),
			DalbeTorComprovante.PONTOS_REGATADOS, String.valueOf(Pontos(ao_transacao.in_valor)),
			"<SALDO_DISPONIVEL>",  String.valueOf(ln_pontos) };
		final String[] ls_modelos = Modelos(ao_transacao.is_tipo);

		for (int ln_1 = 0; ln_1 < ls_marcas.length; ln_1 += 2)
			for (int ln_2 = 0; ln_2 < ls_modelos.length; ln_2++)
				ls_modelos[ln_2] = ls_modelos[ln_2].replace(ls_marcas[ln_1], (ls_marcas[ln_1 + 1] == null) ? "" : ls_marcas[ln_1 + 1]);
		for (int ln_2 = 0; ln_2 < ls_modelos.length; ln_2++)
			ls_modelos[ln_2] = ls_modelos[ln_2].replaceAll("<[A-Z_]+\\d>", ""); // numbered marks (bank texts, messages) without data
		ao_transacao.is_comprovante_primeira_via = ao_server.Comprovante(ls_modelos[0], ao_transacao, ao_transacao, false);
		ao_transacao.is_comprovante_segunda_via  = (ls_modelos.length > 1) ? ao_server.Comprovante(ls_modelos[1], ao_transacao, ao_transacao, false) : null;
	}

	/** The receipt layouts of the type: its customer's and, for loyalty, the store's. */
	private static String[] Modelos(String as_tipo)
	{
		if (DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR.equals(as_tipo))
			return (new String[] { DalbeTorComprovante.SS_TECBAN_CONSULTA_CHEQUE });
		if (DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(as_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR.equals(as_tipo))
			return (new String[] { DalbeTorComprovante.SS_TECBAN_PAGAMENTO_CONTA });
		if (DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR.equals(as_tipo))
			return (new String[] { DalbeTorComprovante.SS_GWCEL_CELULAR_RECARREGAR });
		if (DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR.equals(as_tipo))
			return (new String[] { DalbeTorComprovante.SS_FTCCARDS_FIDELIDADE_CADASTRAR_1VIA, DalbeTorComprovante.SS_FTCCARDS_FIDELIDADE_CADASTRAR_2VIA });
		if (DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR.equals(as_tipo))
			return (new String[] { DalbeTorComprovante.SS_FTCCARDS_FIDELIDADE_PONTOS_ACUMULAR_1VIA, DalbeTorComprovante.SS_FTCCARDS_FIDELIDADE_PONTOS_ACUMULAR_2VIA });
		if (DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ESTORNAR.equals(as_tipo))
			return (new String[] { DalbeTorComprovante.SS_FTCCARDS_FIDELIDADE_PONTOS_ESTORNAR_1VIA, DalbeTorComprovante.SS_FTCCARDS_FIDELIDADE_PONTOS_ESTORNAR_2VIA });
		return (new String[] { DalbeTorComprovante.SS_FTCCARDS_FIDELIDADE_PONTOS_RESGATAR_1VIA, DalbeTorComprovante.SS_FTCCARDS_FIDELIDADE_PONTOS_RESGATAR_2VIA });
	}

	/**
	 * The response code and message of a refusal ("CC MENSAGEM"), or null when the transaction passes; the loyalty
	 * balance changes with an approval.
	 */
	private String Recusa(DalbeTorTransacao ao_transacao)
	{
		final String ls_tipo = ao_transacao.is_tipo;

		if (!DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR.equals(ls_tipo) && !DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_CONSULTAR.equals(ls_tipo) && ((ao_transacao.in_valor == null) || (ao_transacao.in_valor.compareTo(0L) <= 0)))
			return ("13 VALOR INVALIDO");
		if (DalbeTorUtil.TRANSACAO_TIPO_CHEQUE_CONSULTAR.equals(ls_tipo))
		{
			final DalbeTorTransacao.TransacaoCheque lo_cheque = ao_transacao.TransacaoChequeGet();

			if ((lo_cheque == null) || (lo_cheque.is_cheque_cmc7 == null) || !lo_cheque.is_cheque_cmc7.matches("\\d{30}")
				|| (Modulo10(lo_cheque.is_cheque_cmc7.substring(0, 7)) != lo_cheque.is_cheque_cmc7.charAt(18) - '0')
				|| (Modulo10(lo_cheque.is_cheque_cmc7.substring(8, 18)) != lo_cheque.is_cheque_cmc7.charAt(7) - '0')
				|| (Modulo10(lo_cheque.is_cheque_cmc7.substring(19, 29)) != lo_cheque.is_cheque_cmc7.charAt(29) - '0'))
				return ("14 CMC7 INVALIDO");
			if (!CpfCnpj(lo_cheque.is_cheque_cnpj_cpf))
				return ("14 CPF/CNPJ INVALIDO");
			if ((io_ajuste.in_cheque_valor_max != null) && (ao_transacao.in_valor.compareTo(io_ajuste.in_cheque_valor_max) > 0))
				return ("51 CHEQUE ACIMA DO LIMITE");
			return (null);
		}
		if (DalbeTorUtil.TRANSACAO_TIPO_CONTA_PAGAR.equals(ls_tipo) || DalbeTorUtil.TRANSACAO_TIPO_CONTA_CARNE_PAGAR.equals(ls_tipo))
			return (ContaRecusa(ao_transacao.TransacaoContaUltimoGet(), ao_transacao.in_valor));
		if (ls_tipo.startsWith("Telefone"))
		{
			final DalbeTorTransacao.TransacaoTelefone lo_telefone = ao_transacao.TransacaoTelefoneGet();

			if ((lo_telefone == null) || (io_ajuste.is_operadora == null) || !Arrays.asList(io_ajuste.is_operadora).contains(lo_telefone.is_telefone_operadora))
				return ("58 OPERADORA INVALIDA");
			if ((lo_telefone.is_telefone_ddd == null) || !lo_telefone.is_telefone_ddd.matches("[1-9][1-9]") || (lo_telefone.is_telefone_numero == null)
				|| !lo_telefone.is_telefone_numero.matches("9\\d{" + (io_ajuste.in_telefone_digitos.intValue() - 1) + "}"))
				return ("14 TELEFONE INVALIDO");
			if (DalbeTorUtil.TRANSACAO_TIPO_TELEFONE_RECARREGAR.equals(ls_tipo) && (((io_ajuste.in_recarga_valor_min != null) && (ao_transacao.in_valor.compareTo(io_ajuste.in_recarga_valor_min) < 0))
				|| ((io_ajuste.in_recarga_valor_max != null) && (ao_transacao.in_valor.compareTo(io_ajuste.in_recarga_valor_max) > 0))))
				return ("13 VALOR DE RECARGA INVALIDO");
			lo_telefone.in_telefone_valor_recarga = ao_transacao.in_valor;
			return (null);
		}
		// Loyalty, by CPF: sign-up once, points accrued for the amount, reversed or redeemed up to the balance
		final String ls_cpf = ao_transacao.is_cpf;
		final long   ln_saldo = io_pontos.getOrDefault(ls_cpf, 0L),
		             ln_pontos = DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR.equals(ls_tipo) ? 0L : Pontos(ao_transacao.in_valor);

		if ((ls_cpf == null) || (ls_cpf.length() != 11) || !CpfCnpj(ls_cpf))
			return ("14 CPF INVALIDO");
		if (DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR.equals(ls_tipo) && io_pontos.containsKey(ls_cpf))
			return ("94 CPF JA CADASTRADO");
		if (!DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_CADASTRAR.equals(ls_tipo) && !DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR.equals(ls_tipo) && (ln_pontos > ln_saldo))
			return ("51 SALDO DE PONTOS INSUFICIENTE");
		io_pontos.put(ls_cpf, DalbeTorUtil.TRANSACAO_TIPO_FIDELIDADE_PONTOS_ACUMULAR.equals(ls_tipo) ? ln_saldo + ln_pontos : ln_saldo - ln_pontos);
		return (null);
	}

	/**
	 * A bill's 44-digit bar code: a bank slip (its 5th digit the modulo 11 of the others, the amount in digits 10-19)
	 * or, starting with 8, a utility bill (its 4th digit the modulo 10 or 11 of the others, as the 3rd says, the
	 * amount in digits 5-15); a bar code with an amount is paid only with it.
	 */
	private static String ContaRecusa(DalbeTorTransacao.TransacaoConta ao_conta, VeSDecimal an_valor)
	{
		final String ls_codigo = (ao_conta == null) ? null : ao_conta.is_codigo_barra;

		if ((ls_codigo == null) || !ls_codigo.matches("\\d{44}"))
			return ("14 CODIGO DE BARRAS INVALIDO");

		final boolean lb_concessionaria = (ls_codigo.charAt(0) == '8');
		final int     ln_dv = lb_concessionaria ? 3 : 4;
		final String  ls_resto = ls_codigo.substring(0, ln_dv) + ls_codigo.substring(ln_dv + 1);
		final int     ln_calculado = lb_concessionaria && (ls_codigo.charAt(2) == '6' || ls_codigo.charAt(2) == '7') ? Modulo10(ls_resto) : Modulo11(ls_resto, lb_concessionaria);
		final String  ls_valor = lb_concessionaria ? ls_codigo.substring(4, 15) : ls_codigo.substring(9, 19);

		if (ln_calculado != ls_codigo.charAt(ln_dv) - '0')
			return ("14 CODIGO DE BARRAS INVALIDO");
		if ((Long.parseLong(ls_valor) != 0L) && (new VeSDecimal(Long.parseLong(ls_valor), false, 2).compareTo(an_valor) != 0))
			return ("13 VALOR DIFERE DO CODIGO DE BARRAS");
		ao_conta.in_valor = an_valor;
		return (null);
	}

	private long Pontos(VeSDecimal an_valor)
	{
		return (an_valor.longValue() * ((io_ajuste.in_fidelidade_pontos_real == null) ? 1L : io_ajuste.in_fidelidade_pontos_real.longValue()));
	}

	/** Modulo 10, weights 2 and 1 from the right, the digits of each product added. */
	private static int Modulo10(String as_numero)
	{
		int ln_soma = 0;

		for (int ln_1 = 0; ln_1 < as_numero.length(); ln_1++)
		{
			final int ln_produto = (as_numero.charAt(as_numero.length() - 1 - ln_1) - '0') * ((ln_1 % 2 == 0) ? 2 : 1);

			ln_soma += ln_produto / 10 + ln_produto % 10;
		}
		return ((10 - ln_soma % 10) % 10);
	}

	/** Modulo 11, weights 2 to 9 from the right; a bank slip's 0, 10 and 11 give 1, a utility bill's 10 and 11 give 0. */
	private static int Modulo11(String as_numero, boolean ab_concessionaria)
	{
		int ln_soma = 0;

		for (int ln_1 = 0; ln_1 < as_numero.length(); ln_1++)
			ln_soma += (as_numero.charAt(as_numero.length() - 1 - ln_1) - '0') * (2 + ln_1 % 8);

		final int ln_dv = 11 - ln_soma % 11;

		return ((ln_dv >= 10) ? (ab_concessionaria ? 0 : 1) : ln_dv);
	}

	/** A CPF (11 digits) or CNPJ (14) with both check digits right and not all digits equal. */
	private static boolean CpfCnpj(String as_numero)
	{
		if ((as_numero == null) || !as_numero.matches("\\d{11}|\\d{14}") || as_numero.matches("(\\d)\\1*"))
			return (false);
		for (int ln_dv = as_numero.length() - 2; ln_dv < as_numero.length(); ln_dv++)
		{
			int ln_soma = 0;

			for (int ln_1 = 0; ln_1 < ln_dv; ln_1++)
				ln_soma += (as_numero.charAt(ln_dv - 1 - ln_1) - '0') * ((as_numero.length() == 11) ? 2 + ln_1 : 2 + ln_1 % 8);
			if ((ln_soma * 10 % 11) % 10 != as_numero.charAt(ln_dv) - '0')
				return (false);
		}
		return (true);
	}
}
