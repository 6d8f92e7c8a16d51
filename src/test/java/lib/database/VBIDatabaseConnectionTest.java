/*
 * Runs each database case against live PostgreSQL and MySQL or MariaDB servers, with host, ports,
 * user and password taken from system properties or environment variables and local defaults
 * otherwise. Connect builds the vendor subclass from a "host+port+database" string and connects,
 * and TableCreate drops and recreates a scratch table and commits, so each test starts from an
 * empty table. The cases cover parameter binding, mapping of a duplicate key to its own exception,
 * batch row counts, a statement used after disconnect, binding of boxed arrays, building an Oracle
 * URL without a server, and a connection built from a driver descriptor and a password formatter.
 */
package lib.database;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import lib.type.VeSException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** VBIDatabaseConnection, VBIStatement and VBIColumn against the PostgreSQL and MariaDB started by .ci/databases.sh */
class VBIDatabaseConnectionTest {

    /**
     * The property name is lowercased with underscores turned into dots under "vspague.", so
     * "DB_HOST" is looked up as "vspague.db.host"; the environment variable "VSPAGUE_DB_HOST" is
     * the fallback, and as_default is used only when both are null.
     */
    static String Setting(String as_name, String as_default) {
        String ls_value = System.getProperty("vspague." + as_name.toLowerCase().replace('_', '.'), System.getenv("VSPAGUE_" + as_name));
        return ls_value == null ? as_default : ls_value;
    }

    /** Connected (autocommit off, autoconnect off) to the test database of "PostgreSQL" or "MySQL" */
    static VBIDatabaseConnection Connect(String as_database) throws Exception {
        String ls_host = Setting("DB_HOST", "127.0.0.1"), ls_user = Setting("DB_USER", "vspague"), ls_password = Setting("DB_PASSWORD", "vspague");
        // Any name other than "PostgreSQL" gives the MySQL class.
        VBIDatabaseConnection lo_dbc = "PostgreSQL".equals(as_database)
            ? new VBIDatabaseConnectionPostgreSQL(ls_host + "+" + Setting("PG_PORT", "5432") + "+vspague", ls_user, ls_password, false, false, null)
            : new VBIDatabaseConnectionMySQL(ls_host + "+" + Setting("MYSQL_PORT", "3306") + "+vspague", ls_user, ls_password, false, false, null);
        lo_dbc.Connect();
        return lo_dbc;
    }

    /** A fresh table "Vbi_Test_<as_name>" (Codigo primary key, Nome, Valor), committed */
    static String TableCreate(VBIDatabaseConnection ao_dbc, String as_name) throws Exception {
        String ls_table = "Vbi_Test_" + as_name;
        // Dropping first lets a rerun after a failed test start clean.
        ao_dbc.io_stm_other.Other("drop table if exists " + ls_table);
        ao_dbc.io_stm_other.Other("create table " + ls_table + " (Codigo integer primary key, Nome varchar(20), Valor decimal(10,2))");
        // With autocommit off the new table must be committed here, or a later Rollback in a test
        // would take it away.
        ao_dbc.Commit();
        return ls_table;
    }

    @ParameterizedTest
    @ValueSource(strings = {"PostgreSQL", "MySQL"})
    void statementsWithParametersAndDuplicateKey(String as_database) throws Exception {
        VBIDatabaseConnection lo_dbc = Connect(as_database);
        try {
            String ls_table = TableCreate(lo_dbc, "Statement");
            // Each statement is prepared once and reused with different parameter arrays.
            VBIStatement lo_insert = new VBIStatement(lo_dbc, "insert into " + ls_table + " (Codigo, Nome, Valor) values (?, ?, ?)", VBIStatement.INSERT);
            VBIStatement lo_update = new VBIStatement(lo_dbc, "update " + ls_table + " set Nome = ? where Codigo = ?", VBIStatement.UPDATE);
            VBIStatement lo_select = new VBIStatement(lo_dbc, "select Nome, Valor from " + ls_table + " where Codigo = ?", VBIStatement.SELECT);

            assertEquals(1, lo_insert.Insert(new Object[] {1, "um", new BigDecimal("1.50")}));
            // The quote and SQL text bind as plain data and read back unchanged below; the null
            // binds to the decimal column.
            assertEquals(1, lo_insert.Insert(new Object[] {2, "dois'; drop table x", null}));
            assertEquals(1, lo_update.Update(new Object[] {"UM", 1}));
            lo_dbc.Commit();

            ResultSet lo_rst = lo_select.Select(new Object[] {1});
            assertTrue(lo_rst.next());
            assertEquals("UM", lo_rst.getString(1));
            // compareTo ignores scale, so 1.5 and 1.50 count as equal, where BigDecimal.equals
            // would not.
            assertEquals(0, new BigDecimal("1.50").compareTo(lo_rst.getBigDecimal(2)));
            lo_rst.close();
            lo_rst = lo_select.Select(new Object[] {2});
            assertTrue(lo_rst.next());
            assertEquals("dois'; drop table x", lo_rst.getString(1));
            lo_rst.close();

            // Codigo 1 already exists, so the primary key rejects the row and the driver error is
            // mapped to the duplicate key type with its code.
            VBIDatabaseDuplicateKeyException lo_ex = assertThrows(VBIDatabaseDuplicateKeyException.class, () -> lo_insert.Insert(new Object[] {1, "outro", null}));
            assertEquals(VeSException.CODE_LIB_DATABASE_DUPLICATE_KEY, lo_ex.in_code);
            // PostgreSQL refuses further statements in a transaction that has failed until it is
            // rolled back, so the select below needs this first.
            lo_dbc.Rollback();
            // The connection stays usable after the duplicate key
            lo_rst = lo_select.Select(new Object[] {1});
            assertTrue(lo_rst.next());
            assertEquals("UM", lo_rst.getString(1));
            lo_rst.close();
        } finally {
            lo_dbc.Disconnect();
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"PostgreSQL", "MySQL"})
    void batchUpdateMatchingNoRow(String as_database) throws Exception {
        VBIDatabaseConnection lo_dbc = Connect(as_database);
        try {
            String ls_table = TableCreate(lo_dbc, "Batch");
            // Only Codigo 1 exists, so the second batch entry below finds no row.
            new VBIStatement(lo_dbc, "insert into " + ls_table + " (Codigo, Nome, Valor) values (?, ?, ?)", VBIStatement.INSERT).Insert(new Object[] {1, "um", null});
            VBIStatement lo_update = new VBIStatement(lo_dbc, "update " + ls_table + " set Nome = ? where Codigo = ?", VBIStatement.UPDATE);
            lo_update.BatchAdd(new Object[] {"UM", 1});
            lo_update.BatchAdd(new Object[] {"DOIS", 2});

            // The second row matches none: a count of zero, not a failure
            int[] ln_rows = lo_update.BatchExecute();
            assertEquals(1, ln_rows[0]);
            assertEquals(0, ln_rows[1]);
            lo_dbc.Commit();
        } finally {
            lo_dbc.Disconnect();
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"PostgreSQL", "MySQL"})
    void statementOnClosedConnection(String as_database) throws Exception {
        VBIDatabaseConnection lo_dbc = Connect(as_database);
        // Prepared while connected; the connection is closed before it is used.
        VBIStatement lo_select = new VBIStatement(lo_dbc, "select 1", VBIStatement.SELECT);
        lo_dbc.Disconnect();

        assertFalse(lo_dbc.Connected());
        // The failure is a VeSDatabaseSqlException whose message is exactly "Not connected".
        VeSDatabaseSqlException lo_ex = assertThrows(VeSDatabaseSqlException.class, () -> lo_select.Select());
        assertEquals("Not connected", lo_ex.getMessage());
    }

    @Test
    void columnSetBindsBoxedArrays() throws Exception {
        // MySQL only, as the table uses the blob and text column types.
        VBIDatabaseConnection lo_dbc = Connect("MySQL");
        try {
            lo_dbc.io_stm_other.Other("drop table if exists Vbi_Test_Column");
            lo_dbc.io_stm_other.Other("create table Vbi_Test_Column (Dados blob, Texto text)");
            // Raw JDBC on io_connection, so only VBIColumn.Set is under test.
            PreparedStatement lo_pst = lo_dbc.io_connection.prepareStatement("insert into Vbi_Test_Column values (?, ?)");
            // A Byte array must reach the blob as bytes 1 and 2, and a Character array the text
            // column as "ok".
            VBIColumn.Set(new Byte[] {1, 2}, lo_pst, 1);
            VBIColumn.Set(new Character[] {'o', 'k'}, lo_pst, 2);
            lo_pst.executeUpdate();
            ResultSet lo_rst = lo_dbc.io_connection.createStatement().executeQuery("select Dados, Texto from Vbi_Test_Column");
            assertTrue(lo_rst.next());
            assertArrayEquals(new byte[] {1, 2}, lo_rst.getBytes(1));
            assertEquals("ok", lo_rst.getString(2));
        } finally {
            lo_dbc.Disconnect();
        }
    }

    @Test
    void oracleUrlBuilt() throws Exception {
        // No Oracle server here: only the URL, from "host+port+SID" with the default host
        assertTrue(new VBIDatabaseConnectionOracle("+1522+ORCL", "u", "p", false, false, null).toString().contains(" URL=jdbc:oracle:thin:@localhost:1522:ORCL "));
    }

    /**
     * [HOST], [PORT] and [INSTANCE] in the URL template are filled from the host, port and
     * "vspague" given after it; the formatter ignores its arguments and returns the configured
     * user and password.
     */
    @Test
    void passwordOnlyConstructorConnects() throws Exception {
        // The driver's defaults give the URL, and the formatter the user and password
        VBIDatabaseConnection lo_dbc = new VBIDatabaseConnection(new VBIDatabaseConnection.VBIDatabaseDriver("PostgreSQL", org.postgresql.Driver.class, "jdbc:postgresql://[HOST]:[PORT]/[INSTANCE]",
                Setting("DB_HOST", "127.0.0.1"), Integer.valueOf(Setting("PG_PORT", "5432")), "vspague"), false, false, new VeSDatabasePassword() {
            public VBIDatabaseUserPassword UserPasswordFormat(String as_user, String as_password) { return new VBIDatabaseUserPassword(Setting("DB_USER", "vspague"), Setting("DB_PASSWORD", "vspague")); }
        }) {
            // Minimal overrides: no error code counts as a lost connection or an expired password
            // and no exception as a duplicate key.
            public void PasswordChange(String as_user, String as_password_new, String as_password_old) {}
            protected String DatetimeSqlGet() { return "select current_timestamp"; }
            protected boolean ConnectionLost(int an_error_code) { return false; }
            protected boolean DuplicateKey(java.sql.SQLException ao_ex) { return false; }
            protected boolean PasswordExpired(int an_error_code) { return false; }
        };
        lo_dbc.Connect();
        assertTrue(lo_dbc.Connected());
        lo_dbc.Disconnect();
    }
}
