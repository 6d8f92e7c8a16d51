/*
 * Checks rules of DalbeTorUtil and of its per-network variants: the store identification length
 * and zero padding, card number masking, the mapping of a track pattern to its constant string,
 * and the message for a network return code.
 */
package dalbetor.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import dalbetor.exception.DalbeTorException;

class DalbeTorUtilTest {

	@Test
	void lojaRedeIdentificacaoConsistirBaseEDuasRedes() throws DalbeTorException {
		// regra basica: ate 15 digitos, sem completar
		assertEquals("12345678", new DalbeTorUtil().LojaRedeIdentificacaoConsistir("12345678"));
		// 16 digits is one past the base limit of 15, so it is refused.
		assertThrows(DalbeTorException.class, () -> new DalbeTorUtil().LojaRedeIdentificacaoConsistir("1234567890123456"));
		// A letter is refused, so the identification must be digits only.
		assertThrows(DalbeTorException.class, () -> new DalbeTorUtil().LojaRedeIdentificacaoConsistir("12A45"));
		// Globalpay: exatamente 15
		assertEquals("123456789012345", new VSPagueUtilGlobalpay().LojaRedeIdentificacaoConsistir("123456789012345"));
		// Globalpay refuses 14 digits where the base rule would accept them.
		assertThrows(DalbeTorException.class, () -> new VSPagueUtilGlobalpay().LojaRedeIdentificacaoConsistir("12345678901234"));
		// Orgcard: completa com zeros a esquerda ate 15; mais que 15 e recusado
		assertEquals("000000000000123", new VSPagueUtilOrgcard().LojaRedeIdentificacaoConsistir("123"));
		assertThrows(DalbeTorException.class, () -> new VSPagueUtilOrgcard().LojaRedeIdentificacaoConsistir("1234567890123456"));
	}

	@Test
	void cartaoNumeroEditarMascaras() {
		// For both 16 and 15 digit cards the first six and last four digits stay and the rest
		// become the fill character. Format positions left over after the digits are dropped, so
		// 20 '#' still give 16 characters.
		assertEquals("411111******1111", DalbeTorUtil.CartaoNumeroEditar("4111111111111111", "ABCDEF?????WXYZ", "####################", '*'));
		// comprovante resumido: so os 4 ultimos, o preenchimento e retirado depois
		assertEquals("1111", DalbeTorUtil.CartaoNumeroEditar("4111111111111111", "??????????WXYZ", "####################", '*').replace("*", ""));
		// 15 digits fill the '#' from the left, so the last group holds only three.
		assertEquals("3782 82** ***0 005", DalbeTorUtil.CartaoNumeroEditar("378282246310005", "ABCDEF?????WXYZ", "#### #### #### ####", '*'));
		// A null mask hides every digit.
		assertEquals("****************", DalbeTorUtil.CartaoNumeroEditar("5555555555554444", null, "####################", '*'));
	}

	@Test
	void cartaoTrilhaPadraoVerificarDevolveAConstanteDoPadrao() {
		// o pinpad compara o padrao com ==, entao deve voltar a instancia literal
		assertSame("TecBan", DalbeTorUtil.CartaoTrilhaPadraoVerificar(new String("TecBan")));
		assertSame("Amex", DalbeTorUtil.CartaoTrilhaPadraoVerificar(new String("Amex")));
		assertSame("19 Digitos", DalbeTorUtil.CartaoTrilhaPadraoVerificar(new String("19 Digitos")));
		// A name with no pattern gives null, while a null name gives the undefined constant, not
		// null.
		assertNull(DalbeTorUtil.CartaoTrilhaPadraoVerificar("Visa"));
		assertSame(DalbeTorUtil.CARTAO_TRILHA_PADRAO_INDEFINIDO, DalbeTorUtil.CartaoTrilhaPadraoVerificar(null));
	}

	@Test
	void codigoRetornoMensagemDaRede() {
		// A known Cielo code gets its own text, an unknown code gets a generic text quoting it,
		// and an unknown network gets an empty string.
		assertEquals("Transação Offline aprovada", V$PagueCodigoRetornoMensagem.CodigoRetornoMensagem(DalbeTorUtil.TRANSACAO_REDE_CIELO, "Y1"));
		assertEquals("Código de retorno (XYZ) sem mensagem", V$PagueCodigoRetornoMensagem.CodigoRetornoMensagem(DalbeTorUtil.TRANSACAO_REDE_CIELO, "XYZ"));
		assertEquals("", V$PagueCodigoRetornoMensagem.CodigoRetornoMensagem("Nenhuma", "000"));
	}
}
