package dalbetor.common;

import static dalbetor.common.VSPagueUtilConciliacaoTest.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import lib.type.VeSInteger;

import org.junit.jupiter.api.Test;

import dalbetor.console.structure.DalbeTorConciliacaoPagamento;
import dalbetor.exception.DalbeTorException;

/** Redecard's merchant-id check (digits only, exactly 15 of them) and its reconciliation lookups */
class VSPagueUtilConciliacaoRedecardTest {

    @Test
    void identificacaoCom15Digitos() throws Exception {
        DalbeTorUtilRedecard lo_redecard = new DalbeTorUtilRedecard();
        assertEquals("123456789012345", lo_redecard.LojaRedeIdentificacaoConsistir("123456789012345"));
        assertEquals("", lo_redecard.LojaRedeIdentificacaoConsistir(""));
        assertThrows(DalbeTorException.class, () -> lo_redecard.LojaRedeIdentificacaoConsistir("12345678901234"));
        assertThrows(DalbeTorException.class, () -> lo_redecard.LojaRedeIdentificacaoConsistir("12345678901234X"));
    }

    /** A file's fields with a quote, in the database of VSPagueUtilConciliacaoTest */
    @Test
    void camposDoArquivoComAspas() throws Exception {
        Banco();
        try {
            Sql("insert into VALOR_LOJA_TRANSACAO (Sequencial, Rede, Transacao_Identificacao, Transacao_Nsu_Rede, Transacao_Valor) values (1, 'TESTE', 'D''AVILA', 777, 10.00)");
            DalbeTorUtilRedecard lo_redecard = new DalbeTorUtilRedecard();
            lo_redecard.REDE_CONCILIACAO = "TESTE";
            DalbeTorConciliacaoPagamento lo_pagamento = Pagamento("D'AVILA", "20240115", 777, "10.00");
            lo_pagamento.in_nsu_rede = new VeSInteger(777);

            assertEquals(1, lo_redecard.SelectLancamento(lo_pagamento).length);
        } finally {
            Fechar();
        }
    }
}
