package dalbetor.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import dalbetor.exception.DalbeTorException;

/** Redecard's merchant-id check: digits only, exactly 15 of them */
class VSPagueUtilConciliacaoRedecardTest {

    @Test
    void identificacaoCom15Digitos() throws Exception {
        // The empty string is accepted unchanged. Any other length or a non-digit is refused.
        DalbeTorUtilRedecard lo_redecard = new DalbeTorUtilRedecard();
        assertEquals("123456789012345", lo_redecard.LojaRedeIdentificacaoConsistir("123456789012345"));
        assertEquals("", lo_redecard.LojaRedeIdentificacaoConsistir(""));
        assertThrows(DalbeTorException.class, () -> lo_redecard.LojaRedeIdentificacaoConsistir("12345678901234"));
        assertThrows(DalbeTorException.class, () -> lo_redecard.LojaRedeIdentificacaoConsistir("12345678901234X"));
    }
}
