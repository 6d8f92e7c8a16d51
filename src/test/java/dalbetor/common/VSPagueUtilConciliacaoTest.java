/*
 * Runs the reconciliation of VSPagueUtilConciliacaoRede against a real PostgreSQL database. Setup
 * connects over JDBC, recreates a dedicated schema from the bundled schema.sql, adds account
 * TESTE/1, and opens the library's VBIDatabase on the same schema for the code under test. The
 * tests share that schema, so each one inserts its own launch under its own Lancamento_Sequencia
 * (900, 902 or 903), calls one processing method, and reads the outcome back through Linha on the
 * raw JDBC connection. The XML tests at the end check VSPagueConciliacaoXML and the library's
 * object-to-XML conversion without the database.
 */
package dalbetor.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Map;

import lib.database.VBIDatabase;
import lib.type.VBIDatetime;
import lib.type.VeSDecimal;
import lib.type.VeSInteger;
import lib.xml.VBIXml;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import dalbetor.console.conciliacao.DalbeTorConciliacao;
import dalbetor.console.conciliacao.VSPagueConciliacaoXML;
import dalbetor.console.graphic.DalbeTor;
import dalbetor.console.structure.DalbeTorConciliacaoAjuste;
import dalbetor.console.structure.DalbeTorConciliacaoPagamento;
import dalbetor.structure.DalbeTorConciliacaoAutomaticaConfiguracao;

/** Reconciliation against the PostgreSQL of .ci/databases.sh, in a schema made from database/schema.sql */
class VSPagueUtilConciliacaoTest {

    /**
     * The schema is dropped and recreated at setup, so rows left by an aborted run do not carry
     * over.
     */
    static final String SCHEMA = "vspague_conciliacao_teste";
    /**
     * Raw JDBC connection, used for setup SQL and for reading results.
     */
    static Connection io_jdbc;
    /**
     * Library connection, used by the reconciliation code under test.
     */
    static VBIDatabase io_database;
    /**
     * Shared with VSPagueUtilConciliacaoRedecardTest through its static import.
     */
    static DalbeTorConciliacao io_conciliacao;

    /**
     * A system property takes precedence over an environment variable, which takes precedence over
     * the default. For example, "DB_HOST" reads property "vspague.db.host", then variable
     * "VSPAGUE_DB_HOST", then as_default.
     */
    static String Setting(String as_name, String as_default) {
        String ls_value = System.getProperty("vspague." + as_name.toLowerCase().replace('_', '.'), System.getenv("VSPAGUE_" + as_name));
        return ls_value == null ? as_default : ls_value;
    }

    @BeforeAll
    static void Banco() throws Exception {
        String ls_url = "jdbc:postgresql://" + Setting("DB_HOST", "127.0.0.1") + ":" + Setting("PG_PORT", "5432") + "/vspague";
        String ls_user = Setting("DB_USER", "vspague"), ls_password = Setting("DB_PASSWORD", "vspague");
        io_jdbc = DriverManager.getConnection(ls_url, ls_user, ls_password);
        // The search_path set here lasts for this JDBC session, so schema.sql and every later Sql
        // call create and fill tables in the test schema.
        Sql("drop schema if exists " + SCHEMA + " cascade; create schema " + SCHEMA + "; set search_path = " + SCHEMA);
        // Read from the classpath root as UTF-8 and run as one multi-statement text.
        Sql(new String(VSPagueUtilConciliacaoTest.class.getResourceAsStream("/database/schema.sql").readAllBytes(), StandardCharsets.UTF_8));
        // The account of the network's sales, TESTE/1
        Sql("insert into CONTA (Conta, Conta_Sequencia) values ('TESTE', 1)");
        // currentSchema puts this second connection in the same schema; because it is a separate
        // connection, Linha commits it before reading.
        io_database = new VBIDatabase("VSPagueUtilConciliacaoTest", false, false, false, null).Connect("PostgreSQL", ls_url + "?currentSchema=" + SCHEMA, ls_user, ls_password);
        // Makes the reconciliation code use this connection.
        DalbeTor.DatabaseConnectionSet(io_database);

        // The establishment "E1" reconciles network TESTE under the identification "EST-ID"
        DalbeTorConciliacaoAutomaticaConfiguracao lo_cfg = new DalbeTorConciliacaoAutomaticaConfiguracao();
        lo_cfg.redes = new DalbeTorConciliacaoAutomaticaConfiguracao.Rede[1];
        // Rede is an inner class, so it is built from the configuration instance.
        lo_cfg.redes[0] = lo_cfg.new Rede(0);
        lo_cfg.redes[0].is_rede = "TESTE";
        lo_cfg.redes[0].is_identificacao_estabelecimento = "EST-ID";
        // One establishment, "E1", which pagamentoSemVendaCriaAConta expects at the root of the
        // account tree it creates.
        io_conciliacao = new DalbeTorConciliacao(Map.of("E1", lo_cfg));
    }

    @AfterAll
    static void Fechar() throws Exception {
        io_database.Disconnect();
        Sql("drop schema " + SCHEMA + " cascade");
        io_jdbc.close();
    }

    /**
     * Runs any SQL text, several statements included, on the JDBC connection, which auto-commits
     * by default.
     */
    static void Sql(String as_sql) throws Exception {
        try (Statement lo_stm = io_jdbc.createStatement()) {
            lo_stm.execute(as_sql);
        }
    }

    /** First row of a query, as text joined by "|" */
    static String Linha(String as_sql) throws Exception {
        // Commits the library connection first, so its writes are visible to the JDBC connection
        // that reads here.
        io_database.Commit();
        try (Statement lo_stm = io_jdbc.createStatement(); ResultSet lo_rs = lo_stm.executeQuery(as_sql)) {
            StringBuilder ls_linha = new StringBuilder();
            // No row gives an empty string; a null column is appended as "null".
            if (lo_rs.next())
                for (int ln_1 = 1; ln_1 <= lo_rs.getMetaData().getColumnCount(); ln_1++)
                    ls_linha.append(ln_1 > 1 ? "|" : "").append(lo_rs.getString(ln_1));
            return ls_linha.toString();
        }
    }

    /**
     * A new instance on each call, tied to network TESTE.
     */
    static VSPagueUtilConciliacaoRede Rede() {
        VSPagueUtilConciliacaoRede lo_util = new VSPagueUtilConciliacaoRede();
        lo_util.REDE_CONCILIACAO = "TESTE";
        return lo_util;
    }

    /**
     * Builds a paid parcel 1 with the summary number "R" + NSU, for example 123 gives "R123". Its
     * forecast payment date is what later lands in Realizado_Data.
     */
    static DalbeTorConciliacaoPagamento Pagamento(String as_identificacao, String as_data_venda, long an_nsu, String as_valor) {
        DalbeTorConciliacaoPagamento lo_pagamento = new DalbeTorConciliacaoPagamento();
        lo_pagamento.is_identificacao = as_identificacao;
        lo_pagamento.id_data_venda = new VBIDatetime(as_data_venda, "yyyyMMdd");
        lo_pagamento.in_nsu = new VeSInteger(an_nsu);
        lo_pagamento.in_parcela_paga = VeSInteger.ONE;
        lo_pagamento.in_valor_bruto = new VeSDecimal(as_valor);
        lo_pagamento.is_situacao_parcela = "01-Pago";
        lo_pagamento.is_numero_resumo = "R" + an_nsu;
        lo_pagamento.id_data_previsao_pagamento = new VBIDatetime("20240210", "yyyyMMdd");
        return lo_pagamento;
    }

    @Test
    void pagamentoComVendaRealizaAParcela() throws Exception {
        // The sale: lancamento 900 of TESTE/1 linked to "T1 / 2024-01-10 / NSU 123", parcel 1 of 100.00
        Sql("insert into CONTA_LANCAMENTO (Conta, Conta_Sequencia, Lancamento_Sequencia) values ('TESTE', 1, 900);" +
            "insert into CONTA_LANCAMENTO_PARCELA (Conta, Conta_Sequencia, Lancamento_Sequencia, Parcela, Previsto_Valor) values ('TESTE', 1, 900, 1, 100.00);" +
            "insert into CONTA_DOCUMENTO (Conta, Conta_Sequencia, Lancamento_Sequencia, Tipo_Documento, Documento) values ('TESTE', 1, 900, 'DalbeTor_Ligacao', E'T1\\n20240110\\n0000000123')");
        // Identification, date and NSU match the link document, whose last line is 123 padded to
        // "0000000123".
        DalbeTorConciliacaoPagamento lo_pagamento = Pagamento("T1", "20240110", 123, "100.00");
        // Realized_Valor is expected to take this total, 97.50, rather than the gross 100.00.
        lo_pagamento.in_valor_total_realizado = new VeSDecimal("97.50");
        ArrayList<Object> lo_realizado = new ArrayList<Object>(), lo_nao_realizado = new ArrayList<Object>(), lo_nao_encontrado = new ArrayList<Object>();

        Rede().ConciliacaoRealizadoProcessar(lo_pagamento, lo_realizado, lo_nao_realizado, lo_nao_encontrado, null, false, io_conciliacao, "EST-ID", "arquivo.txt");

        assertEquals(1, lo_realizado.size());
        // The situation reads "TESTE(Pago)", and the parcel's XML has to carry the identification
        // T1.
        assertEquals("97.50|2024-02-10 00:00:00|TESTE(Pago)|t", Linha("select Realizado_Valor, Realizado_Data, Situacao_Parcela, Xml like '%<is_estabelecimento>T1</is_estabelecimento>%' from CONTA_LANCAMENTO_PARCELA where Lancamento_Sequencia = 900"));
        // The document types are prefixed with the current user's name.
        String ls_usuario = lib.VBIMain.UserGet();
        // Collation "C" keeps the order of the three documents (NSU, summary, file name)
        // independent of the database locale.
        assertEquals(ls_usuario + "_Conciliacao_Nsu=123," + ls_usuario + "_Conciliacao_Resumo=R123,VSPague_Conciliacao=arquivo.txt",
            Linha("select string_agg(Tipo_Documento || '=' || Documento, ',' order by Documento collate \"C\") from CONTA_DOCUMENTO where Parcela_Lancamento_Sequencia = 900 and Parcela = 1"));
    }

    @Test
    void pagamentoSemNsuAchaAVendaPeloResumo() throws Exception {
        // A sale linked without an NSU, by the summary number 4567: lancamento 902, parcel 1 of 80.00
        Sql("insert into CONTA_LANCAMENTO (Conta, Conta_Sequencia, Lancamento_Sequencia) values ('TESTE', 1, 902);" +
            "insert into CONTA_LANCAMENTO_PARCELA (Conta, Conta_Sequencia, Lancamento_Sequencia, Parcela, Previsto_Valor) values ('TESTE', 1, 902, 1, 80.00);" +
            "insert into CONTA_DOCUMENTO (Conta, Conta_Sequencia, Lancamento_Sequencia, Tipo_Documento, Documento) values ('TESTE', 1, 902, 'DalbeTor_Ligacao', E'T2\\n20240112\\n0000004567')");
        DalbeTorConciliacaoPagamento lo_pagamento = Pagamento("T2", "20240112", 0, "80.00");
        // Without an NSU, the sale can only be matched through the summary number.
        lo_pagamento.in_nsu = null;
        // 4567 matches "0000004567", the padded last line of the link document.
        lo_pagamento.is_numero_resumo = "4567";
        lo_pagamento.in_valor_total_realizado = new VeSDecimal("78.00");
        ArrayList<Object> lo_realizado = new ArrayList<Object>(), lo_nao_realizado = new ArrayList<Object>(), lo_nao_encontrado = new ArrayList<Object>();

        Rede().ConciliacaoRealizadoProcessar(lo_pagamento, lo_realizado, lo_nao_realizado, lo_nao_encontrado, null, false, io_conciliacao, "EST-ID", "arquivo.txt");

        assertEquals(1, lo_realizado.size());
        assertEquals("78.00|TESTE(Pago)", Linha("select Realizado_Valor, Situacao_Parcela from CONTA_LANCAMENTO_PARCELA where Lancamento_Sequencia = 902"));
    }

    @Test
    void arquivoProcessadoDeNovoNaoDuplicaOsDocumentos() throws Exception {
        Sql("insert into CONTA_LANCAMENTO (Conta, Conta_Sequencia, Lancamento_Sequencia) values ('TESTE', 1, 903);" +
            "insert into CONTA_LANCAMENTO_PARCELA (Conta, Conta_Sequencia, Lancamento_Sequencia, Parcela, Previsto_Valor) values ('TESTE', 1, 903, 1, 60.00);" +
            "insert into CONTA_DOCUMENTO (Conta, Conta_Sequencia, Lancamento_Sequencia, Tipo_Documento, Documento) values ('TESTE', 1, 903, 'DalbeTor_Ligacao', E'T3\\n20240113\\n0000000321')");
        // The same payment from the same file is processed twice.
        for (int ln_1 = 0; ln_1 < 2; ln_1++) {
            DalbeTorConciliacaoPagamento lo_pagamento = Pagamento("T3", "20240113", 321, "60.00");
            lo_pagamento.in_valor_total_realizado = new VeSDecimal("58.50");
            Rede().ConciliacaoRealizadoProcessar(lo_pagamento, new ArrayList<Object>(), new ArrayList<Object>(), new ArrayList<Object>(), null, false, io_conciliacao, "EST-ID", "arquivo.txt");
        }

        // One summary document, so an adjustment of summary R321 finds this parcel
        String ls_usuario = lib.VBIMain.UserGet();
        // After the second pass there is still one document of each type.
        assertEquals(ls_usuario + "_Conciliacao_Nsu=321," + ls_usuario + "_Conciliacao_Resumo=R321,VSPague_Conciliacao=arquivo.txt",
            Linha("select string_agg(Tipo_Documento || '=' || Documento, ',' order by Documento collate \"C\") from CONTA_DOCUMENTO where Parcela_Lancamento_Sequencia = 903 and Parcela = 1"));
    }

    @Test
    void ajusteVaiParaAParcelaDoResumo() throws Exception {
        // Only the summary document is inserted; the adjustment must reach launch 901, parcel 2
        // through it.
        Sql("insert into CONTA_DOCUMENTO (Parcela_Conta, Parcela_Conta_Sequencia, Parcela_Lancamento_Sequencia, Parcela, Tipo_Documento, Documento) values ('TESTE', 1, 901, 2, 'DalbeTor_Conciliacao_Resumo', 'R200')");
        DalbeTorConciliacaoAjuste lo_ajuste = new DalbeTorConciliacaoAjuste();
        lo_ajuste.is_numero_resumo = "R200";
        lo_ajuste.in_parcela_paga = VeSInteger.TWO;
        lo_ajuste.in_valor_ajuste = new VeSDecimal("-3.25");

        Rede().ConciliacaoAjusteProcessar(lo_ajuste, io_conciliacao, "EST-ID", "arquivo.txt");

        // The adjustment keeps the document's account and launch, gets sequence 1, and stores the
        // negative value unchanged.
        assertEquals("TESTE|1|901|1|2|-3.25", Linha("select Conta, Conta_Sequencia, Lancamento_Sequencia, Sequencia, Parcela, Valor from CONTA_PARCELA_AJUSTE"));
    }

    @Test
    void pagamentoSemVendaCriaAConta() throws Exception {
        DalbeTorConciliacaoPagamento lo_pagamento = Pagamento("T9", "20240111", 555, "50.00");
        ArrayList<Object> lo_realizado = new ArrayList<Object>(), lo_nao_realizado = new ArrayList<Object>(), lo_nao_encontrado = new ArrayList<Object>();
        VSPagueUtilConciliacaoRede lo_util = Rede();
        lo_util.EstabelecimentoLojaIdentificacaoCarregar();

        lo_util.ConciliacaoRealizadoProcessar(lo_pagamento, lo_realizado, lo_nao_realizado, lo_nao_encontrado, null, false, io_conciliacao, "EST-ID", "arquivo.txt");

        // With no sale to match, the payment ends up in the not-found list.
        assertEquals(1, lo_nao_encontrado.size());
        // Account path E1 / VSPague / T9 / TESTE, the leaf being the second account named TESTE
        assertEquals("E1|Financeiro|VSPague|T9|TESTE|2|Entrada", Linha("select c1.Conta, c1.Tipo, c2.Conta, c3.Conta, c4.Conta, c4.Conta_Sequencia, c4.Tipo from CONTA c4" +
            " join CONTA c3 on c3.Conta = c4.Conta_Superior and c3.Conta_Sequencia = c4.Conta_Superior_Sequencia" +
            " join CONTA c2 on c2.Conta = c3.Conta_Superior and c2.Conta_Sequencia = c3.Conta_Superior_Sequencia" +
            " join CONTA c1 on c1.Conta = c2.Conta_Superior and c1.Conta_Sequencia = c2.Conta_Superior_Sequencia where c1.Conta_Superior is null and c4.Conta_Superior = 'T9'"));
        assertTrue(Linha("select Historico from CONTA_LANCAMENTO where Conta = 'TESTE' and Conta_Sequencia = 2").startsWith("Transação Inexistente:"));
        // The created parcel has both its predicted and its realized value equal to the gross
        // 50.00.
        assertEquals("1|50.00|50.00|TESTE(Pago)", Linha("select Parcela, Previsto_Valor, Realizado_Valor, Situacao_Parcela from CONTA_LANCAMENTO_PARCELA where Conta = 'TESTE' and Conta_Sequencia = 2"));
        // In SQL the pattern is '%\_Ligacao', where the backslash makes the underscore literal, so
        // any type ending in "_Ligacao" matches.
        assertEquals("1", Linha("select count(*) from CONTA_LANCAMENTO_PARCELA_VDOC where Conta = 'TESTE' and Conta_Sequencia = 2 and Tipo_Documento like '%\\_Ligacao' and Documento = E'T9\\n20240111\\n0000000555'"));
    }

    @Test
    void xmlDaParcelaLidoComOTextoInteiro() throws Exception {
        // The parser hands the escaped ampersand's text over in pieces
        assertEquals("Pago & Conferido", new VSPagueConciliacaoXML("<VSPagueConciliacaoXML><VSPagueConciliacao><is_status>Pago &amp; Conferido</is_status></VSPagueConciliacao></VSPagueConciliacaoXML>").VSPagueConciliacao[0].is_status);
    }

    @Test
    void xmlDaParcelaComEComercialGravadoELidoDeVolta() throws Exception {
        VSPagueConciliacaoXML lo_xml = new VSPagueConciliacaoXML();
        lo_xml.VSPagueConciliacao = new VSPagueConciliacaoXML.VSPagueConciliacao[] { lo_xml.new VSPagueConciliacao() };
        lo_xml.VSPagueConciliacao[0].is_status = "Pago & <Conferido>";
        // ToXml's bytes are decoded as ISO-8859-1 before being parsed back, and the & and <
        // characters must survive the round trip.
        assertEquals("Pago & <Conferido>", new VSPagueConciliacaoXML(new String(lo_xml.ToXml(), "ISO-8859-1")).VSPagueConciliacao[0].is_status);
    }

    @Test
    void xmlDaParcelaComCabecalhoUtf8LidoComAcento() throws Exception {
        assertEquals("Conciliação", new VSPagueConciliacaoXML("<?xml version=\"1.0\" encoding=\"UTF-8\"?><VSPagueConciliacaoXML><VSPagueConciliacao><is_status>Conciliação</is_status></VSPagueConciliacao></VSPagueConciliacaoXML>").VSPagueConciliacao[0].is_status);
        // The parcel's XML as the reconciliation builds it keeps its accents
        DalbeTorConciliacaoPagamento lo_pagamento = Pagamento("T1", "20240110", 1, "1.00");
        lo_pagamento.is_identificador_produto = "Crédito";
        // The parcel XML built by ConciliacaoXmlMontar must keep the accented product name.
        assertEquals("Crédito", new VSPagueConciliacaoXML(new String(Rede().ConciliacaoXmlMontar(lo_pagamento, null))).VSPagueConciliacao[0].is_identificador_produto);
    }

    @Test
    void ajusteEmXmlLidoComOsCamposHerdados() throws Exception {
        DalbeTorConciliacaoAjuste lo_ajuste = new DalbeTorConciliacaoAjuste();
        lo_ajuste.is_numero_resumo = "R200";
        assertEquals("R200", ((DalbeTorConciliacaoAjuste) VBIXml.XmlToObject(DalbeTorConciliacaoAjuste.class, new String(VBIXml.ObjectToXml(lo_ajuste), "ISO-8859-1"))).is_numero_resumo);
    }

    @lib.xml.VBIXmlAnnotation(is_document_name = "<Lote>")
    public static class Resumo { public String is_status = "Pago"; }

    @Test
    void xmlComDocumentoSemAtributos() throws Exception {
        assertTrue(new String(VBIXml.ObjectToXml(new Resumo()), "ISO-8859-1").endsWith("<Lote><Resumo><is_status>Pago</is_status></Resumo></Lote>"));
    }
}
