/*
 * Runs DalbeTorConciliacaoExemplo three times on one library connection: seeding a sale, then the
 * network's forecast of its payment, then the payment itself. Standard output is captured and
 * compared line by line. Afterwards the stored parcel is read back. A plain JDBC connection
 * creates the test schema before the runs and drops it at the end. Both connections name that
 * schema through currentSchema.
 */
package dalbetor.console.conciliacao;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import lib.database.VBIDatabase;

import org.junit.jupiter.api.Test;

/** The example against the PostgreSQL of .ci/databases.sh, in an empty schema of its own */
class DalbeTorConciliacaoExemploTest {

    @Test
    void vendaPrevistaEDepoisPaga() throws Exception {
        String ls_url = "jdbc:postgresql://" + DalbeTorConciliacaoExemplo.Setting("DB_HOST", "127.0.0.1") + ":" + DalbeTorConciliacaoExemplo.Setting("PG_PORT", "5432") + "/vspague";
        String ls_user = DalbeTorConciliacaoExemplo.Setting("DB_USER", "vspague"), ls_password = DalbeTorConciliacaoExemplo.Setting("DB_PASSWORD", "vspague");
        PrintStream lo_out = System.out;
        ByteArrayOutputStream lo_saida = new ByteArrayOutputStream();
        try (Connection lo_jdbc = DriverManager.getConnection(ls_url + "?currentSchema=vspague_exemplo_teste", ls_user, ls_password); Statement lo_stm = lo_jdbc.createStatement()) {
            // Dropping first gives a clean start even if an earlier failed run left the schema
            // behind.
            lo_stm.execute("drop schema if exists vspague_exemplo_teste cascade; create schema vspague_exemplo_teste");
            // Pointing at the same schema through currentSchema makes the rows the example writes
            // visible to the plain statement used below.
            VBIDatabase lo_database = new VBIDatabase("DalbeTorConciliacaoExemploTest", false, false, false, null).Connect("PostgreSQL", ls_url + "?currentSchema=vspague_exemplo_teste", ls_user, ls_password);
            // Output is captured as UTF-8, so the accented words in the expected text compare
            // correctly.
            System.setOut(new PrintStream(lo_saida, true, "UTF-8"));
            try {
                // The TEF sale, then the network's forecast of its payment, then the payment
                DalbeTorConciliacaoExemplo.Executar(lo_database, new String[] { "--seed", "Cielo", "E1", "L1;T1;123;20240110;100.00" });
                // The forecast shares T1, 123, the date and 100.00 with the seeded sale. Its
                // status 90-Futura leaves the parcel found but not realized.
                DalbeTorConciliacaoExemplo.Executar(lo_database, new String[] { "Cielo", "E1", "T1;123;20240110;100.00;90-Futura;20240210" });
                // The payment carries a lower value, 97.50. Its realization takes that value and
                // this line's date, 12/02/2024.
                DalbeTorConciliacaoExemplo.Executar(lo_database, new String[] { "Cielo", "E1", "T1;123;20240110;97.50;01-Pago;20240212" });
            } finally {
                // Standard output is restored before disconnecting, so a failure in either run is
                // still reported on the real console.
                System.setOut(lo_out);
                lo_database.Disconnect();
            }
            // Carriage returns are removed, so the comparison holds whatever line ending the
            // example prints.
            assertEquals("venda L1;T1;123;20240110;100.00\n" +
                "T1;123;20240110;100.00;90-Futura;20240210: encontrado e não realizado\n" +
                "  CONTA Cielo/1, lançamento 1, parcela 1: previsto 100.00, realizado 100.00 em 10/02/2024\n" +
                "T1;123;20240110;97.50;01-Pago;20240212: encontrado e realizado\n" +
                "  CONTA Cielo/1, lançamento 1, parcela 1: previsto 100.00, realizado 97.50 em 12/02/2024\n", lo_saida.toString("UTF-8").replace("\r", ""));
            // The sale's account E1 / VSPague / E1L1 / Cielo holds the one parcel, paid
            try (ResultSet lo_rs = lo_stm.executeQuery("select string_agg(c.Conta_Superior || '>' || c.Conta || ':' || p.Situacao_Parcela || ':' || p.Realizado_Valor, ',') from CONTA_LANCAMENTO_PARCELA p join CONTA c using (Conta, Conta_Sequencia)")) {
                lo_rs.next();
                // A single row: account E1L1 above Cielo, with state Cielo(Pago) and the paid
                // 97.50, not the forecast 100.00.
                assertEquals("E1L1>Cielo:Cielo(Pago):97.50", lo_rs.getString(1));
            }
            // This is reached only when every assertion passes; otherwise the drop at the start of
            // the next run cleans up.
            lo_stm.execute("drop schema vspague_exemplo_teste cascade");
        }
    }
}
