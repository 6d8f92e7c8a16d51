/*
 * Round-trips one card sale through DalbeTorTransacaoKeyword: the transaction is encrypted,
 * written to text, checked for field order and hidden card data, parsed back and decrypted. Every
 * field set on the way in is then compared with what comes out.
 */
package dalbetor.structure;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import dalbetor.common.DalbeTorUtil;

class DalbeTorTransacaoKeywordTest
{
	/**
	 * A card sale goes to text and back: the text is sorted, the card number and security code
	 * travel only in the fields TransactionEncript fills, and everything comes back after
	 * TransactionDecript.
	 */
	@Test
	void VendaCartaoIdaEVolta()
	{
		DalbeTorTransacao lo_venda = new DalbeTorTransacao(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, new VeSInteger(123L));
		lo_venda.in_valor             = new VeSDecimal("150.75");
		lo_venda.in_parcelas          = new VeSInteger(3L);
		lo_venda.id_transacao_inicio  = new VBIDatetime("12/12/2026 10:20:30.456", "dd/MM/yyyy HH:mm:ss.SSS");
		// A null element and one holding a semicolon and quotes must both survive the text form
		// unchanged.
		lo_venda.is_rede_cnpj         = new String[] { "11.111.111/0001-11", null, "a;\"b\"" };
		// The line break and quotes must be escaped, because the text is split into lines below
		// and each line is read as one field.
		lo_venda.is_resposta_mensagem = "linha 1\nlinha \"2\"";
		// Only the exception's message is compared after the round trip.
		lo_venda.io_problem           = new IllegalStateException("sem rede");

		DalbeTorTransacao.TransacaoCartao lo_cartao = lo_venda.TransacaoCartaoInstanciar();
		lo_cartao.is_entrada       = "Digitado";
		lo_cartao.is_cartao_numero = "4111111111111111";
		lo_cartao.is_cvv2          = "123";
		// The fallback flag set here is checked through HasFallback at the end.
		lo_cartao.FallbackSet();

		// Encrypting comes before toString: the text must lack the plain number, the CVV and their
		// field names, and must carry ih_cartao_numero instead.
		DalbeTorUtil.TransactionEncript(lo_venda);
		String ls_texto = new DalbeTorTransacaoKeyword(lo_venda).toString();

		assertFalse(ls_texto.contains("4111111111111111") || ls_texto.contains("is_cartao_numero") || ls_texto.contains("is_cvv2"));
		assertTrue(ls_texto.contains("io_transacao_cartao[0].ih_cartao_numero=\""));
		// Keeps lines starting with a lower-case field name and '=', and takes the name part.
		// Comparing it with a sorted copy proves the names were written in sorted order.
		String[] ls_nomes = Arrays.stream(ls_texto.split("\n")).filter(ls -> ls.matches("^[a-z][\\w\\[\\].]*=.*")).map(ls -> ls.substring(0, ls.indexOf('='))).toArray(String[]::new);
		String[] ls_ordenados = ls_nomes.clone();
		Arrays.sort(ls_ordenados);
		assertArrayEquals(ls_ordenados, ls_nomes);

		DalbeTorTransacao lo_volta = new DalbeTorTransacaoKeyword(ls_texto).toTransaction();
		DalbeTorUtil.TransactionDecript(lo_volta, true);

		assertEquals(DalbeTorUtil.TRANSACAO_TIPO_CARTAO_VENDER, lo_volta.is_tipo);
		assertEquals(0, lo_volta.in_sequencial_client.compareTo(new VeSInteger(123L)));
		assertEquals(0, lo_volta.in_valor.compareTo(new VeSDecimal("150.75")));
		assertEquals(0, lo_volta.in_parcelas.compareTo(new VeSInteger(3L)));
		// The start time, milliseconds .456 included, must come back equal.
		assertEquals(lo_venda.id_transacao_inicio, lo_volta.id_transacao_inicio);
		assertArrayEquals(lo_venda.is_rede_cnpj, lo_volta.is_rede_cnpj);
		assertEquals(lo_venda.is_resposta_mensagem, lo_volta.is_resposta_mensagem);
		assertEquals("sem rede", lo_volta.io_problem.getMessage());
		assertEquals("Digitado", lo_volta.TransacaoCartaoGet().is_entrada);
		assertEquals("4111111111111111", lo_volta.TransacaoCartaoGet().is_cartao_numero);
		assertEquals("123", lo_volta.TransacaoCartaoGet().is_cvv2);
		assertTrue(lo_volta.TransacaoCartaoGet().HasFallback());
	}
}
