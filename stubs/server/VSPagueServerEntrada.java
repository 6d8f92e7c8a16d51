/*
 * STAND-IN, part of the V$PagueServer stand-in (VSPagueServer): the card entries by contactless reader and by
 * barcode. Contactless (in_contactless_limite): the network's chip record and the parameter allow it, up to that
 * amount. Barcode (is_transacao_qrcode, the types that also take the card entry "Código de Barras", chosen by the
 * operator as "Ler QrCode"): the QR-code consult's first exchange gets a QR code (a PNG, made with com.google.zxing)
 * of the transaction's data, which the client shows on the pinpad; its second exchange is answered once the customer
 * has paid it, in_qrcode_pago seconds after it was issued (approved, with its receipt), or at once refused when the
 * settings have no such time or it falls beyond the client's wait.
 */
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import lib.VeSUtil;
import lib.type.VBIDatetime;

import dalbetor.common.DalbeTorComprovante;
import dalbetor.structure.DalbeTorConfiguracaoData;
import dalbetor.structure.DalbeTorConfiguracaoParametro;
import dalbetor.structure.DalbeTorTransacao;
import dalbetor.structure.DalbeTorValorLojaBitsConfiguracao;
import dalbetor.structure.DalbeTorValorLojaParametroConfiguracao;
import dalbetor.structure.DalbeTorValorLojaRedeConfiguracao;

final class VSPagueServerEntrada
{
	static final String ENTRADA_CODIGO_BARRAS = "C\u00f3digo de Barras";
	/** The longest the second exchange of a QR code is held for its payment (the client waits 60 s). */
	private static final long IN_ESPERA_MAXIMA = 50000L;

	private final VSPagueServer io_server;
	/** The QR codes issued and not paid yet (their PNG), with the time each was issued. */
	private final Map<ByteBuffer, Long> io_qrcodes = new HashMap<ByteBuffer, Long>();

	VSPagueServerEntrada(VSPagueServer ao_server)
	{
		io_server = ao_server;
	}

	/**
	 * Contactless: the networks' chip records and the parameters allow it, up to the limit (domestic, international
	 * and mobile). Barcode: the networks take the entry, and each bit map of a QR-code type gets a copy of it with
	 * that entry, which uses no parameter (the client keeps a card without number only then).
	 */
	static void Configurar(DalbeTorConfiguracaoData ao_cfg, VSPagueServer.VSPagueServerConfiguracao ao_ajuste) throws Exception
	{
		for (int ln_parametro = 0; ln_parametro < ao_cfg.io_cfg_parametro.length; ln_parametro++)
		{
			final DalbeTorConfiguracaoParametro     lo_parametro = ao_cfg.io_cfg_parametro[ln_parametro];
			final DalbeTorValorLojaRedeConfiguracao lo_rede = lo_parametro.io_valor_loja_rede;

			for (int ln_chip = 0; (ao_ajuste.in_contactless_limite != null) && (lo_rede.io_chip != null) && (ln_chip < lo_rede.io_chip.length); ln_chip++)
			{
				lo_rede.io_chip[ln_chip].ib_contactless = Boolean.TRUE;
				lo_rede.io_chip[ln_chip].in_contactless_transaction_limit = lo_rede.io_chip[ln_chip].in_contactless_transaction_limit_international
					= lo_rede.io_chip[ln_chip].in_contactless_transaction_limit_mobile = ao_ajuste.in_contactless_limite;
			}
			for (DalbeTorValorLojaParametroConfiguracao lo_valor : lo_parametro.io_valor_loja_parametro)
				lo_valor.ib_contactless = Boolean.valueOf(ao_ajuste.in_contactless_limite != null);
			if (ao_ajuste.is_transacao_qrcode == null)
				continue;
			lo_rede.io_configuracao.ib_entrada_codigo_barras = Boolean.TRUE;
			for (int ln_bits = 0, ln_total = lo_parametro.io_valor_loja_bits.length; ln_bits < ln_total; ln_bits++)
				if (Arrays.asList(ao_ajuste.is_transacao_qrcode).contains(lo_parametro.io_valor_loja_bits[ln_bits].is_tipo_transacao))
				{
					final DalbeTorValorLojaBitsConfiguracao lo_bits = (DalbeTorValorLojaBitsConfiguracao)VeSUtil.ByteToObject(VeSUtil.ObjectToByte(lo_parametro.io_valor_loja_bits[ln_bits], false), false);

					lo_bits.is_cartao_entrada = ENTRADA_CODIGO_BARRAS;
					lo_bits.ib_parametro_obrigatorio_usar = Boolean.FALSE; // no card number for a parameter's BIN range
					lo_parametro.io_valor_loja_bits = Arrays.copyOf(lo_parametro.io_valor_loja_bits, lo_parametro.io_valor_loja_bits.length + 1);
					lo_parametro.io_valor_loja_bits[lo_parametro.io_valor_loja_bits.length - 1] = lo_bits;
					ao_cfg.in_bits_index = Arrays.copyOf(ao_cfg.in_bits_index, ao_cfg.in_bits_index.length + 1);
					ao_cfg.in_bits_index[ao_cfg.in_bits_index.length - 1] = new int[] { ln_parametro, lo_parametro.io_valor_loja_bits.length - 1, 0 };
				}
		}
	}

	/** A transaction whose card is read by barcode (the QR-code consult). */
	static boolean CodigoBarras(DalbeTorTransacao ao_transacao)
	{
		return (ao_transacao.TransacaoCartaoGet() != null) && ENTRADA_CODIGO_BARRAS.equals(ao_transacao.TransacaoCartaoGet().is_entrada);
	}

	/**
	 * The QR-code consult: without a QR code, an amount above zero up to the maximum gets one (response 00, the
	 * pinpad's text the amount); with one this stand-in issued, the payment, or its refusal.
	 */
	void Atender(DalbeTorTransacao ao_transacao) throws Exception
	{
		final VSPagueServer.VSPagueServerConfiguracao lo_ajuste = io_server.io_ajuste;

		if (ao_transacao.TransacaoQrCodeGet() == null)
		{
			if ((ao_transacao.in_valor == null) || (ao_transacao.in_valor.compareTo(0L) <= 0) || ((lo_ajuste.in_valor_maximo != null) && (ao_transacao.in_valor.compareTo(lo_ajuste.in_valor_maximo) > 0)))
			{
				VSPagueServer.Responder(ao_transacao, "13", "VALOR INVALIDO");
				return;
			}

			final VBIDatetime lo_emissao = new VBIDatetime();
			final byte[] lh_png = Png(lo_ajuste.is_estabelecimento_nome + "|EC " + lo_ajuste.is_estabelecimento + "|LOJA " + lo_ajuste.is_loja + "|TERMINAL " + lo_ajuste.is_terminal + "|"
				+ ao_transacao.is_tipo + "|R$ " + ao_transacao.in_valor.format() + "|" + lo_emissao.toString("yyyyMMddHHmmss"));

			io_qrcodes.put(ByteBuffer.wrap(lh_png), Long.valueOf(System.currentTimeMillis()));
			VSPagueServer.Responder(ao_transacao, "000", "QR CODE EMITIDO");
			ao_transacao.is_resposta_video_cliente = "PAGUE COM QR CODE\nR$ " + ao_transacao.in_valor.format();
			ao_transacao.TransacaoQrCodeSet(new DalbeTorTransacao.TransacaoQrCode("PNG", lh_png));
			return;
		}

		final Long ln_emissao = io_qrcodes.get(ByteBuffer.wrap(ao_transacao.TransacaoQrCodeGet().QrCodeGet()));
		final long ln_pagamento = (ln_emissao == null) || (lo_ajuste.in_qrcode_pago == null) ? Long.MAX_VALUE : ln_emissao.longValue() + lo_ajuste.in_qrcode_pago.longValue() * 1000L;

		if (ln_emissao == null)
			VSPagueServer.Responder(ao_transacao, "25", "QR CODE NAO EMITIDO");
		else if (ln_pagamento - System.currentTimeMillis() > IN_ESPERA_MAXIMA)
			VSPagueServer.Responder(ao_transacao, "05", "QR CODE NAO PAGO");
		else
		{
			Thread.sleep(Math.max(0L, ln_pagamento - System.currentTimeMillis()));
			io_qrcodes.remove(ByteBuffer.wrap(ao_transacao.TransacaoQrCodeGet().QrCodeGet()));
			io_server.Aprovar(ao_transacao);
			ao_transacao.is_comprovante_primeira_via = io_server.Comprovante(DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_A_VISTA_1VIA, ao_transacao, ao_transacao, false);
			ao_transacao.is_comprovante_segunda_via  = io_server.Comprovante(DalbeTorComprovante.SS_CIELO_CARTAO_CREDITO_A_VISTA_2VIA, ao_transacao, ao_transacao, false);
		}
		ao_transacao.is_resposta_video_cliente = ao_transacao.is_resposta_mensagem; // the pinpad's text no longer asks to pay
	}

	/** The QR code of the text as a PNG, 4 pixels a module, with its quiet zone. */
	private static byte[] Png(String as_texto) throws Exception
	{
		final BitMatrix lo_matriz = new QRCodeWriter().encode(as_texto, BarcodeFormat.QR_CODE, 0, 0);
		final BufferedImage lo_imagem = new BufferedImage(lo_matriz.getWidth() * 4, lo_matriz.getHeight() * 4, BufferedImage.TYPE_BYTE_BINARY);
		final ByteArrayOutputStream lo_png = new ByteArrayOutputStream();

		for (int ln_y = 0; ln_y < lo_imagem.getHeight(); ln_y++)
			for (int ln_x = 0; ln_x < lo_imagem.getWidth(); ln_x++)
				lo_imagem.setRGB(ln_x, ln_y, lo_matriz.get(ln_x / 4, ln_y / 4) ? 0x000000 : 0xFFFFFF);
		ImageIO.write(lo_imagem, "png", lo_png);
		return (lo_png.toByteArray());
	}
}
