package lib.version;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.sql.ResultSet;

import lib.VBIApplication;
import lib.VBIMain;
import lib.database.VeSDatabase;
import lib.graphic.window.VBIWindowMain;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** VBIVersionDatabaseUpdate applying the version step 1.0.0 -> 1.0.1 to a table of the PostgreSQL and
 * MariaDB started by .ci/databases.sh (needs a display: .ci/run runs under xvfb-run) */
class VBIVersionDatabaseUpdateTest {

    /** The version step: an insert, then an update writing the new version through the "&Version" alias */
    public static final class Update101 extends VBIVersionUpdate {
        public Update101() {
            super("1.0.1", new Object[][] {{"insert into Vbi_Test_Version (Codigo, Versao) values (1, '1.0.0')"},
                                           {Boolean.TRUE, "update Vbi_Test_Version set Versao = '&Version' where Codigo = 1"}});
        }
    }

    static final class Update extends VBIVersionDatabaseUpdate {
        @SuppressWarnings("unchecked")
        Update(VeSDatabase ao_database) {
            // Update101 sets the new version to 1.0.1, against the current 1.0.0 given below.
            super("<html>contrato</html>", new String[] {"vspague"}, ao_database, new Class[] {Update101.class});
            DatabaseUpdateSet(ao_database);
        }
        /**
         * The hooks for connections, special steps, SQL logging and writing the version do
         * nothing, so only the SQL commands reach the database.
         */
        @Override protected void DatabaseNewConnectionCreate(String as_version) {}
        @Override protected void SpecialVersionExecute() {}
        @Override protected void SQLExecute(Character ac_type, String as_message) {}
        @Override protected Object[] VersionAndDatabaseCodeApplication() { return new Object[] {"1.0.0", "1"}; }
        @Override protected void VersionUpdate(String as_version_new, String as_version_current) {}
    }

    private static VBIWindowMain MAIN;
    private static Field GRAPHIC;
    private static boolean GRAPHIC_BEFORE;

    @BeforeAll
    static void MainWindow() throws Throwable {
        VBIApplication lo_application = new VBIApplication("vspague", "VBI", "VBITeste", "Teste", "1.0.1") {};
        // VBIMain keeps the mode of its first instance for the whole JVM (another test may have made
        // a non-graphic one): graphic mode is set here and restored after
        GRAPHIC = VBIMain.class.getDeclaredField("GRAPHIC");
        GRAPHIC.setAccessible(true);
        // The earlier mode is kept so the close after all tests can put it back.
        GRAPHIC_BEFORE = GRAPHIC.getBoolean(null);
        GRAPHIC.setBoolean(null, true);
        // Run from class directories (not ".../bin/"), the first VBIMain fails opening its code source
        // as a jar after its static state is set: the next main window then builds normally.
        try {
            MAIN = new VBIWindowMain(lo_application, new String[0], true, false) {};
        } catch (Throwable ex) {
            MAIN = new VBIWindowMain(lo_application, new String[0], true, false) {};
        }
        // No permission query on connect (there is no ENTIDADE_OPERACAO_V1 table here)
        VBIWindowMain.is_permission = new String[0];
    }

    @AfterAll
    static void MainWindowClose() throws Exception {
        MAIN.Close();
        // Restored only after the window closes, so later tests see the mode they had before.
        GRAPHIC.setBoolean(null, GRAPHIC_BEFORE);
    }

    @ParameterizedTest
    @ValueSource(strings = {"jdbc:postgresql://[HOST]:[PG]/vspague?ApplicationName=VBI@Version", "jdbc:mariadb://[HOST]:[MYSQL]/vspague?connectionAttributes=program:VBI@Version"})
    void versionStepApplied(String as_url) throws Exception {
        // VeSDatabase takes an URL with '@' as it is: the driver of the URL serves it
        String ls_url = as_url.replace("[HOST]", Setting("DB_HOST", "127.0.0.1")).replace("[PG]", Setting("PG_PORT", "5432")).replace("[MYSQL]", Setting("MYSQL_PORT", "3306"));
        // The name is built from the URL's hash, so the PostgreSQL and MariaDB runs each get their
        // own database name.
        VeSDatabase lo_database = new VeSDatabase("Version" + ls_url.hashCode(), "Oracle", ls_url, Setting("DB_USER", "vspague"), Setting("DB_PASSWORD", "vspague"), false, false, false, null);
        // The table is dropped and created again on every run; otherwise the insert of Codigo 1
        // would hit the primary key left by an earlier run.
        lo_database.Other("drop table if exists Vbi_Test_Version");
        lo_database.Other("create table Vbi_Test_Version (Codigo integer primary key, Versao varchar(10))");
        lo_database.Commit();

        Update lo_update = new Update(lo_database);
        assertEquals("1.0.1", lo_update.ApplicationNewVersionGet());
        // Each step is run by hand, taking its SQL from the last element, so a leading flag such
        // as Boolean.TRUE is skipped.
        for (Object[] lo_command : new Update101().io_sql_command) {
            lo_update.SqlCommandExecute((String) lo_command[lo_command.length - 1]);
        }
        lo_database.Commit();

        ResultSet lo_rst = lo_database.select("select Versao from Vbi_Test_Version where Codigo = 1");
        assertTrue(lo_rst.next());
        assertEquals("1.0.1", lo_rst.getString(1));
        // Exactly one row is expected: the insert followed by the update, not a second insert.
        assertFalse(lo_rst.next());
        lo_database.Close(lo_rst);
        // A table qualified with the schema alias keeps the dot between user and table
        assertEquals("select Versao from " + VBIMain.UserGet() + ".Vbi_Test_Version", lo_update.AliasReplace("select Versao from &Schema.Vbi_Test_Version"));
        lo_update.dispose();
    }

    /**
     * Reads the system property "vspague." plus the lower-cased name with dots, then the
     * environment variable "VSPAGUE_" plus the name, then the default. For example, DB_HOST looks
     * at vspague.db.host, then VSPAGUE_DB_HOST, then 127.0.0.1.
     */
    static String Setting(String as_name, String as_default) {
        String ls_value = System.getProperty("vspague." + as_name.toLowerCase().replace('_', '.'), System.getenv("VSPAGUE_" + as_name));
        return ls_value == null ? as_default : ls_value;
    }
}
