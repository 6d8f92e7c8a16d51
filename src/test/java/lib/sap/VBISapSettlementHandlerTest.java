/*
 * Starts a JCo server whose handler for the settlement function is VBISapSettlementHandler, sends
 * it one settlement row, and waits for VSPagueSapStandIn, listening where the settlement
 * destination points, to receive the response call. The order matters: providers are registered,
 * then destination and server properties are set, then metadata and repository are built, and only
 * then is the server fetched and started and the call sent.
 */
package lib.sap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.net.ServerSocket;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoCustomRepository;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sap.conn.jco.ext.Environment;
import com.sap.conn.jco.ext.ServerDataProvider;
import com.sap.conn.jco.server.DefaultServerHandlerFactory;
import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerFactory;

import sap.VSPagueSapStandIn;

/** A settlement call to a server with VBISapSettlementHandler is answered by a CREDIT_CARD_SETTLEMENT_RSP call to SAP. */
class VBISapSettlementHandlerTest
{
    @Test
    void settlementAnsweredWithResponseCall() throws Exception
    {
        VBISapDestinationDataProvider lo_destinations = new VBISapDestinationDataProvider();
        VBISapServerDataProvider lo_servers = new VBISapServerDataProvider();
        // JCo accepts one provider of each kind per JVM; when another test registered first, the
        // existing one is fetched and used instead.
        try { Environment.registerDestinationDataProvider(lo_destinations); }
          catch (IllegalStateException ex) { lo_destinations = (VBISapDestinationDataProvider) Environment.DestinationDataProviderGet(); }
        try { Environment.registerServerDataProvider(lo_servers); }
          catch (IllegalStateException ex) { lo_servers = (VBISapServerDataProvider) Environment.ServerDataProviderGet(); }

        // The SAP side listens where the settlement destination points (port 3300 + sysnr).
        VSPagueSapStandIn lo_sap = null;
        int ln_sysnr = 59;
        while (lo_sap == null)
            try { lo_sap = new VSPagueSapStandIn("127.0.0.1", 3300 + ++ln_sysnr); } catch (java.io.IOException ex) { if (ln_sysnr >= 99) throw ex; }
        final Properties lo_destination = new Properties();
        lo_destination.setProperty("jco.client.ashost", "127.0.0.1");
        // ln_sysnr here is the one whose port the listener took.
        lo_destination.setProperty("jco.client.sysnr", String.valueOf(ln_sysnr));
        lo_destinations.PropertiesChange(VBISapConstants.VSPAGUE_SETTLEMENT, lo_destination);

        final int ln_port;
        // Binding port 0 lets the system pick a free port; the socket closes at once and only the
        // number is kept, for the server's gateway settings and for FunctionGet and Call.
        try (ServerSocket lo_free = new ServerSocket(0)) { ln_port = lo_free.getLocalPort(); }
        final Properties lo_server = new Properties();
        lo_server.setProperty(ServerDataProvider.JCO_GWHOST, "127.0.0.1");
        lo_server.setProperty(ServerDataProvider.JCO_GWSERV, String.valueOf(ln_port));
        lo_server.setProperty(ServerDataProvider.JCO_PROGID, "VBISAP_SETTLEMENT_TEST");
        lo_server.setProperty(ServerDataProvider.JCO_CONNECTION_COUNT, "1");
        // These properties are set before JCoServerFactory.getServer, which looks them up under
        // the same name.
        lo_servers.PropertiesChange("VBISAP_SETTLEMENT_TEST", lo_server);

        final JCoRecordMetaData lo_settab = JCo.createRecordMetaData(VBISapConstants.TABLE_CCSET, 7);
        final String[] ls_fields = { "MANDT", "HKONT", "BUKRS", "BELNR", "GJAHR", "RFZEI", "CCBTC" },
                       ls_values = { "100", "1120000", "1000", "4900000001", "2024", "001", "0000001234" };
        for (int ln_1 = 0; ln_1 < ls_fields.length; ln_1++)
            lo_settab.add(ls_fields[ln_1], JCoMetaData.TYPE_CHAR, 10, ln_1 * 10, 20, ln_1 * 20, 0, null, null, null);
        // Seven fields of 10 and 20 bytes give 70 and 140.
        lo_settab.setRecordLength(70, 140);
        lo_settab.lock();
        final JCoListMetaData lo_tables = JCo.createListMetaData("TABLES", 1);
        lo_tables.add(VBISapConstants.TABLE_CCSET, JCoMetaData.TYPE_TABLE, 70, 140, 0, null, null, 0, lo_settab, null);
        lo_tables.lock();
        final JCoCustomRepository lo_repository = JCo.createCustomRepository("TEST");
        // A custom repository holding only this template lets the server resolve the function
        // without reading metadata from a SAP system.
        lo_repository.addFunctionTemplateToCache(JCo.createFunctionTemplate(VBISapConstants.VSPAGUE_SETTLEMENT, null, null, null, lo_tables, null));

        final JCoServer lo_jco_server = JCoServerFactory.getServer("VBISAP_SETTLEMENT_TEST");
        lo_jco_server.setRepository(lo_repository);
        final DefaultServerHandlerFactory.FunctionHandlerFactory lo_factory = new DefaultServerHandlerFactory.FunctionHandlerFactory();
        lo_factory.registerHandler(VBISapConstants.VSPAGUE_SETTLEMENT, new VBISapSettlementHandler());
        lo_jco_server.setCallHandlerFactory(lo_factory);
        lo_jco_server.start();

        final JCoFunction lo_call = VSPagueSapStandIn.FunctionGet("127.0.0.1", ln_port, VBISapConstants.VSPAGUE_SETTLEMENT);
        final JCoTable lo_rows = lo_call.getTableParameterList().getTable(VBISapConstants.TABLE_CCSET);
        lo_rows.appendRow();
        for (int ln_1 = 0; ln_1 < ls_fields.length; ln_1++)
            lo_rows.setValue(ls_fields[ln_1], ls_values[ln_1]);
        VSPagueSapStandIn.Call("127.0.0.1", ln_port, lo_call);

        // Waits up to 10000 for the response call; the assertion below treats null as none having
        // arrived.
        final JCoFunction lo_response = lo_sap.CallReceive(10000);
        // Closing before the assertions releases the listener even when one of them fails.
        lo_sap.close();
        assertNotNull(lo_response, "no CREDIT_CARD_SETTLEMENT_RSP call reached SAP");
        assertEquals(VBISapConstants.SAP_SETTLEMENT_RESP, lo_response.getName());
        final JCoStructure lo_header = lo_response.getImportParameterList().getStructure(VBISapConstants.TABLE_CCSETRH);
        // The CCBTC value sent, 0000001234, comes back as both the batch number and the host batch
        // number.
        assertEquals("0000001234", lo_header.getString(VBISapConstants.BATCH_NUMBER));
        assertEquals("0000001234", lo_header.getString(VBISapConstants.HOST_BATCH_NUMBER));
        final JCoTable lo_answer = lo_response.getTableParameterList().getTable(VBISapConstants.TABLE_CCSETRP);
        // One input row yields one response row, carrying that row's MANDT and BELNR.
        assertEquals(1, lo_answer.getNumRows());
        lo_answer.setRow(0);
        assertEquals("100", lo_answer.getString(VBISapConstants.CLIENT_NUMBER));
        assertEquals("4900000001", lo_answer.getString(VBISapConstants.ACC_DOCUMENT_NUMBER));
        assertEquals("0000", lo_answer.getString(VBISapConstants.AVS_RESULT));
    }
}
