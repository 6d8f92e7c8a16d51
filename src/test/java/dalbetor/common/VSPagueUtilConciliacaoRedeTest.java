/*
 * Feeds hand-built identifiers and byte messages to the Cielo, Stone and Sorocred utilities and
 * checks the fields they parse or the answers they give.
 */
package dalbetor.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import org.junit.jupiter.api.Test;

import dalbetor.console.structure.DalbeTorConciliacaoPagamento;
import dalbetor.exception.DalbeTorException;

/** The rules of each network utility built on VSPagueUtilConciliacaoRede, where they differ */
class VSPagueUtilConciliacaoRedeTest {

    /**
     * A String goes in as its ISO-8859-1 bytes, one per character, and an Integer keeps only its
     * low eight bits. This lets BCD digits, control bytes such as 0xF3, and text sit side by side
     * in one call.
     */
    static byte[] Bytes(Object... ao_parte) {
        java.io.ByteArrayOutputStream lo_bytes = new java.io.ByteArrayOutputStream();
        for (Object lo_parte : ao_parte)
            lo_bytes.writeBytes(lo_parte instanceof String ? ((String) lo_parte).getBytes(java.nio.charset.StandardCharsets.ISO_8859_1) : new byte[] {((Integer) lo_parte).byteValue()});
        return lo_bytes.toByteArray();
    }

    @Test
    void cieloIdentificacaoComDigitoModulo10() throws Exception {
        DalbeTorUtilCielo lo_cielo = new DalbeTorUtilCielo();
        // Eight digits get the check digit appended, 2 for 12345678. Nine digits must already end
        // with the right one, so 123456789 fails. Seven digits are refused.
        assertEquals("123456782", lo_cielo.LojaRedeIdentificacaoConsistir("12345678"));
        assertEquals("123456782", lo_cielo.LojaRedeIdentificacaoConsistir("123456782"));
        assertThrows(DalbeTorException.class, () -> lo_cielo.LojaRedeIdentificacaoConsistir("123456789"));
        assertThrows(DalbeTorException.class, () -> lo_cielo.LojaRedeIdentificacaoConsistir("1234567"));
    }

    @Test
    void cieloBit54() {
        // Sub-fields 61 (holder balance) and 64 (down payment), each 5 BCD bytes in cents, then 99 (end)
        DalbeTorUtilCielo.Sub_Bit54 lo_bit54 = new DalbeTorUtilCielo().new Sub_Bit54(Bytes(0x61, 0, 0, 0x01, 0x23, 0x45, 0x64, 0, 0, 0, 0x50, 0, 0x99, 0x23));
        assertEquals(0, lo_bit54.io_saldo_portador.compareTo(new VeSDecimal("123.45")));
        assertEquals(0, lo_bit54.io_valor_entrada.compareTo(new VeSDecimal("50.00")));
        // No original purchase value sub-field was sent, so that field stays null.
        assertEquals(null, lo_bit54.io_valor_original_compra);
    }

    @Test
    void cieloBit57ComComprovanteFormatado() {
        // Sub-field 2: response "00", message, expiry date (ddMMyy), display text, receipt (0xF3 aligns
        // right, 0xF0 breaks the line, 0xF1 is dropped) and one e-coupon with its balance
        DalbeTorUtilCielo.Sub_Bit57 lo_bit57 = new DalbeTorUtilCielo().new Sub_Bit57(Bytes(0x00, 0x41, 0x02, 0x00, 0x02, "OK", 0x31, 0x12, 0x25, 0x03, "ABC",
            0x00, 0x14, 0xF3, "TOTAL", 0xF0, "LINHA2", 0xF1, 0x01, 0x07, 0x02, "C1", 0x03, "CAF", 0x00, 0x05));
        assertEquals("00", lo_bit57.is_codigo_resposta);
        assertEquals("OK", lo_bit57.is_mensagem_resposta);
        // Only ddMMyy travels, yet the expected value is 23:59 on that day.
        assertEquals(0, lo_bit57.id_data_expiracao.compareTo(new VBIDatetime("3112252359", "ddMMyyHHmm")));
        assertEquals("ABC", lo_bit57.is_mensagem_display);
        // Right-aligning TOTAL adds 25 spaces, so it ends at column 30. 0xF0 becomes CRLF, and
        // 0xF1 leaves nothing behind.
        assertEquals(" ".repeat(25) + "TOTAL\r\nLINHA2", lo_bit57.is_comprovante);
        assertArrayEquals(new String[] {"CAF"}, lo_bit57.is_ecupons_nome);
        // The final 0x00 0x05 gives the single e-coupon a balance quantity of 5.
        assertEquals(new VeSInteger(5), lo_bit57.in_ecupons_saldo_quantidade[0]);
    }

    @Test
    void cieloRealizaSoCreditoComStatus01() throws Exception {
        DalbeTorConciliacaoPagamento lo_pagamento = new DalbeTorConciliacaoPagamento();
        lo_pagamento.is_opcao_extrato = "D";
        lo_pagamento.is_status = "01-Pago";
        // A debit entry D is refused even with status 01, and a credit C is refused with status
        // 02. The first argument can be null for both refusals.
        assertFalse(new DalbeTorUtilCielo().ConciliacaoRealizadoInserir(null, lo_pagamento));
        lo_pagamento.is_opcao_extrato = "C";
        lo_pagamento.is_status = "02-Rejeitado";
        assertFalse(new DalbeTorUtilCielo().ConciliacaoRealizadoInserir(null, lo_pagamento));
    }

    @Test
    void tamanhoDaIdentificacaoStoneSorocred() throws Exception {
        // Stone accepts 32 characters and Sorocred 15. One character fewer is refused by each.
        assertEquals("1".repeat(32), new DalbeTorUtilStone().LojaRedeIdentificacaoConsistir("1".repeat(32)));
        assertThrows(DalbeTorException.class, () -> new DalbeTorUtilStone().LojaRedeIdentificacaoConsistir("1".repeat(31)));
        assertEquals("1".repeat(15), new DalbeTorUtilSorocred().LojaRedeIdentificacaoConsistir("1".repeat(15)));
        assertThrows(DalbeTorException.class, () -> new DalbeTorUtilSorocred().LojaRedeIdentificacaoConsistir("1".repeat(14)));
    }
}
