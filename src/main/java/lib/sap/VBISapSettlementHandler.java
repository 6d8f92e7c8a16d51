/*
 * Answers the inbound settlement call asynchronously: handleRequest takes the incoming settlement
 * table and returns at once, while a separate thread builds and sends a response through the
 * settlement destination's response function. The response header carries the batch number and the
 * current date and time, and the response table copies the accounting keys of each incoming row.
 */
package lib.sap;

import com.sap.conn.jco.AbapException;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoStructure;
import com.sap.conn.jco.JCoTable;
import com.sap.conn.jco.server.JCoServerContext;
import com.sap.conn.jco.server.JCoServerFunctionHandler;

import lib.type.VBIDatetime;

public final class VBISapSettlementHandler implements JCoServerFunctionHandler {
  public VBISapSettlementHandler() throws Exception {}

  public final void handleRequest(final JCoServerContext ao_server_context, final JCoFunction ao_function) {
    // Only the table reference is captured; the worker thread reads it after handleRequest may
    // already have returned.
    final JCoTable lo_ccset_table = ao_function.getTableParameterList().getTable(VBISapConstants.TABLE_CCSET);
    Thread lo_thread = new Thread(VBISapConstants.VSPAGUE_SETTLEMENT) {
      // Any exception from SettlementSapResponse is printed and dropped; nothing reports it back
      // to the inbound call.
      public void run() {
        try { SettlementSapResponse(lo_ccset_table); }
          catch (Exception ex) { ex.printStackTrace(); }
      }
    };
    lo_thread.start();

    System.err.println("fim do settlement ...");
    System.err.println("... ... ...");
  }

  /**
   * Builds one response row per row of the incoming table; the header uses the current row.
   */
  private final void SettlementSapResponse(final JCoTable ao_ccset_table) throws JCoException {
    // The destination and its repository are looked up by name each time a settlement arrives.
    final JCoDestination lo_destination = JCoDestinationManager.getDestination(VBISapConstants.VSPAGUE_SETTLEMENT);
    final JCoFunction lo_function = lo_destination.getRepository().getFunction(VBISapConstants.SAP_SETTLEMENT_RESP);

    JCoStructure lo_ccsetrh = lo_function.getImportParameterList().getStructure(VBISapConstants.TABLE_CCSETRH);
    lo_ccsetrh.setValue(VBISapConstants.BATCH_NUMBER, ao_ccset_table.getValue(VBISapConstants.BATCH_NUMBER));
    VBIDatetime lo_sett_date = new VBIDatetime();
    lo_ccsetrh.setValue(VBISapConstants.DATE_SETTLEMENT, lo_sett_date.toString("yyyyMMdd"));
    lo_ccsetrh.setValue(VBISapConstants.TIME_SETTLEMENT, lo_sett_date.toString("hhmmss"));
    lo_ccsetrh.setValue(VBISapConstants.HOST_BATCH_NUMBER, ao_ccset_table.getValue(VBISapConstants.BATCH_NUMBER));

    JCoTable lo_ccset_resp = lo_function.getTableParameterList().getTable(VBISapConstants.TABLE_CCSETRP);
    // For example, three incoming rows give three response rows. setRow moves the input cursor and
    // appendRow makes the new response row current, so each setValue in the loop writes to the
    // matching pair.
    for (int ln_row = 0; ln_row < ao_ccset_table.getNumRows(); ln_row++) {
      ao_ccset_table.setRow(ln_row);
      lo_ccset_resp.appendRow();
      lo_ccset_resp.setValue(VBISapConstants.CLIENT_NUMBER, ao_ccset_table.getValue(VBISapConstants.CLIENT_NUMBER));
      lo_ccset_resp.setValue(VBISapConstants.GL_ACCOUNT, ao_ccset_table.getValue(VBISapConstants.GL_ACCOUNT));
      lo_ccset_resp.setValue(VBISapConstants.COMPANY_CODE, ao_ccset_table.getValue(VBISapConstants.COMPANY_CODE));
      lo_ccset_resp.setValue(VBISapConstants.ACC_DOCUMENT_NUMBER, ao_ccset_table.getValue(VBISapConstants.ACC_DOCUMENT_NUMBER));
      lo_ccset_resp.setValue(VBISapConstants.FISCAL_YEAR, ao_ccset_table.getValue(VBISapConstants.FISCAL_YEAR));
      lo_ccset_resp.setValue(VBISapConstants.REFERENCE_LINE_ITEM, ao_ccset_table.getValue(VBISapConstants.REFERENCE_LINE_ITEM));
      // The three AVS columns get the fixed text 0000 in every row rather than values from the
      // input.
      lo_ccset_resp.setValue(VBISapConstants.AVS_RESULT, "0000");
      lo_ccset_resp.setValue(VBISapConstants.AVS_ADDRESS_APPROVAL, "0000");
      lo_ccset_resp.setValue(VBISapConstants.AVS_ZIPCODE_RESULT, "0000");
    }

    // AbapException from the remote function is printed and swallowed; other JCoException types
    // leave the method and reach the thread's catch.
    try { lo_function.execute(lo_destination); }
      catch (AbapException ex) { System.out.println(ex.toString()); }
  }
}
