/*
 * Checks DalbeTorUtilRedecard: its merchant identification check accepts exactly 15 digits or an
 * empty string and throws DalbeTorException otherwise. It also checks that its sale lookups and
 * paid-parcel processing work on values that contain a single quote. The second test reuses the
 * database setup, helpers and io_conciliacao of VSPagueUtilConciliacaoTest through the static
 * import.
 */
package dalbetor.common;

import static dalbetor.common.VSPagueUtilConciliacaoTest.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;

import lib.type.VeSDecimal;
import lib.type.VeSInteger;

import org.junit.jupiter.api.Test;

import dalbetor.console.structure.DalbeTorConciliacaoPagamento;
import dalbetor.exception.DalbeTorException;

/** Redecard's merchant-id check (digits only, exactly 15 of them) and its reconciliation lookups */
class VSPagueUtilConciliacaoRedecardTest {

    @Test
    void identificacaoCom15Digitos() throws Exception {
        DalbeTorUtilRedecard lo_redecard = new DalbeTorUtilRedecard();
        // A valid 15-digit value comes back unchanged.
        assertEquals("123456789012345", lo_redecard.LojaRedeIdentificacaoConsistir("123456789012345"));
        // Empty passes without an exception.
        assertEquals("", lo_redecard.LojaRedeIdentificacaoConsistir(""));
        // Fourteen digits are rejected.
        assertThrows(DalbeTorException.class, () -> lo_redecard.LojaRedeIdentificacaoConsistir("12345678901234"));
        // Fifteen characters with a letter are also rejected, so the length alone is not enough.
        assertThrows(DalbeTorException.class, () -> lo_redecard.LojaRedeIdentificacaoConsistir("12345678901234X"));
    }

    /** A file's fields with a quote, in the database of VSPagueUtilConciliacaoTest */
    @Test
    void camposDoArquivoComAspas() throws Exception {
        // Banco and Fechar are lifecycle methods of the other class only, so this test calls them
        // itself. The finally block drops the schema even when an assertion fails.
        Banco();
        try {
            // Quotes are doubled inside the SQL literals. In the E'' string the \n sequences
            // become newlines, so the link document holds three lines: identification, sale date
            // and the NSU padded to ten digits. The batch document is the network name plus the
            // summary number, "TESTE" + "D'AVILA".
            Sql("insert into VALOR_LOJA_TRANSACAO (Sequencial, Rede, Transacao_Identificacao, Transacao_Nsu_Rede, Transacao_Valor) values (1, 'TESTE', 'D''AVILA', 777, 10.00);" +
                "insert into CONTA_LANCAMENTO (Conta, Conta_Sequencia, Lancamento_Sequencia) values ('TESTE', 1, 910);" +
                "insert into CONTA_LANCAMENTO_PARCELA (Conta, Conta_Sequencia, Lancamento_Sequencia, Parcela, Previsto_Valor) values ('TESTE', 1, 910, 1, 10.00);" +
                "insert into CONTA_DOCUMENTO (Conta, Conta_Sequencia, Lancamento_Sequencia, Tipo_Documento, Documento) values ('TESTE', 1, 910, 'VeSPague_Lote', 'TESTED''AVILA')," +
                " ('TESTE', 1, 910, 'DalbeTor_Ligacao', E'D''AVILA\\n20240115\\n0000000777')");
            DalbeTorUtilRedecard lo_redecard = new DalbeTorUtilRedecard();
            // The lookups then use the TESTE account and network inserted above.
            lo_redecard.REDE_CONCILIACAO = "TESTE";
            DalbeTorConciliacaoPagamento lo_pagamento = Pagamento("D'AVILA", "20240115", 777, "10.00");
            // Matches Transacao_Nsu_Rede 777 of the VALOR_LOJA_TRANSACAO row.
            lo_pagamento.in_nsu_rede = new VeSInteger(777);

            // Exactly one launch is found despite the quote in the identification.
            assertEquals(1, lo_redecard.SelectLancamento(lo_pagamento).length);
            assertEquals(1, lo_redecard.ConciliacaoContaLancamentoParcelarPesquisar(lo_pagamento).length);
            // The paid parcel, found by its batch document (the network and the summary number)
            lo_pagamento.is_numero_resumo = "D'AVILA";
            lo_pagamento.in_valor_liquido = new VeSDecimal("9.50");
            ArrayList<Object> lo_realizado = new ArrayList<Object>();
            // "EST-ID" is the establishment identification configured for network TESTE in
            // io_conciliacao.
            lo_redecard.ConciliacaoRealizadoProcessar(lo_pagamento, lo_realizado, new ArrayList<Object>(), new ArrayList<Object>(), null, false, io_conciliacao, "EST-ID", "arquivo.txt");
            assertEquals(1, lo_realizado.size());
        } finally {
            Fechar();
        }
    }
}
