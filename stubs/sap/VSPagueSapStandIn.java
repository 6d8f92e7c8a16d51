// Stand-in for the SAP system that talks to the client's RFC servers (VSPagueClientToSap); no SAP
// system is reachable here. Runs over the JCo stand-in (stubs/com/sap/conn/jco).
package sap;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecord;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoStandIn;
import com.sap.conn.jco.JCoTable;

/**
 * Both sides of SAP for the client: FunctionGet and Call invoke a function of an RFC server (as SAP
 * calls VSPAGUE_AUTHORIZATION / VSPAGUE_SETTLEMENT); an instance listens where the client's
 * destinations point (jco.client.ashost, port 3300 + jco.client.sysnr), gives them the metadata of
 * CREDIT_CARD_SETTLEMENT_RSP and keeps each call they make for CallReceive.
 *
 * Command line: GWHOST:GWSERV FUNCTION [PARAM:FIELD=VALUE;FIELD=VALUE ...] [--sap ASHOST:SYSNR]
 * Each PARAM:... fills an import structure or appends a row to a table. With --sap it also listens
 * for the call back and prints it (waits up to ten minutes: the client asks its operator about each row).
 */
public final class VSPagueSapStandIn
{
    private final ServerSocket io_socket;
    private final LinkedBlockingQueue<JCoFunction> io_calls = new LinkedBlockingQueue<JCoFunction>();

    public VSPagueSapStandIn(String as_host, int an_port) throws IOException
    {
        io_socket = new ServerSocket(an_port, 50, InetAddress.getByName(as_host));

        final Thread lo_accept = new Thread(() ->
        {
            try
            {
                while (true)
                {
                    final Object[] lo_reply = new Object[1];

                    // a call is kept only once its answer is written, so main may end as soon as it has one
                    JCoStandIn.Answer(io_socket.accept(), ao_request -> lo_reply[0] = Request(ao_request));
                    if (lo_reply[0] instanceof JCoFunction)
                        io_calls.add((JCoFunction) lo_reply[0]);
                }
            }
            catch (IOException ex)
            {
                if (!io_socket.isClosed())
                    ex.printStackTrace();
            }
        }, "SAP stand-in " + an_port);
        lo_accept.setDaemon(true);
        lo_accept.start();
    }

    public void close() throws IOException { io_socket.close(); }

    private Object Request(Object[] ao_request)
    {
        if ("META".equals(ao_request[0]))
            return "CREDIT_CARD_SETTLEMENT_RSP".equals(ao_request[1]) ? SettlementResponseTemplateCreate() : new JCoException(0, "Função " + ao_request[1] + " não existe no SAP");
        return ao_request[1];
    }

    /** The next call a destination made here, or null if none comes within an_timeout ms. */
    public JCoFunction CallReceive(long an_timeout) throws InterruptedException { return io_calls.poll(an_timeout, TimeUnit.MILLISECONDS); }

    /** A new call of the function, with the metadata of the RFC server at as_host:an_port. */
    public static JCoFunction FunctionGet(String as_host, int an_port, String as_function) throws JCoException
    {
        return ((JCoFunctionTemplate) JCoStandIn.Exchange(as_host, an_port, new Object[] { "META", as_function })).getFunction();
    }

    /** Calls the function on the RFC server and returns it as the handler left it. */
    public static JCoFunction Call(String as_host, int an_port, JCoFunction ao_function) throws JCoException
    {
        return (JCoFunction) JCoStandIn.Exchange(as_host, an_port, new Object[] { "CALL", ao_function });
    }

    private static JCoFunctionTemplate SettlementResponseTemplateCreate()
    {
        final JCoListMetaData lo_imports = JCo.createListMetaData("IMPORTS", 1),
                              lo_tables = JCo.createListMetaData("TABLES", 1);
        final JCoRecordMetaData lo_ccsetrh = RecordCreate("I_CCSETRH", new Object[][] { { "CCBTC", 0, 10 }, { "PDATU", 1, 8 }, { "PZEIT", 3, 6 }, { "HOSTB", 0, 10 } }),
                                lo_ccsetrp = RecordCreate("T_CCSETRP", new Object[][] { { "MANDT", 0, 3 }, { "HKONT", 0, 10 }, { "BUKRS", 0, 4 }, { "BELNR", 0, 10 },
                                                                                        { "GJAHR", 6, 4 }, { "RFZEI", 6, 3 }, { "RCAVR", 0, 4 }, { "RCAVA", 0, 4 },
                                                                                        { "RCAVZ", 0, 4 }, { "RCRSP", 0, 4 }, { "RTEXT", 0, 40 }, { "REACT", 0, 1 },
                                                                                        { "SETRA", 0, 15 } });

        lo_imports.add("I_CCSETRH", JCoMetaData.TYPE_STRUCTURE, lo_ccsetrh.getRecordLength(), lo_ccsetrh.getRecordLength() * 2, 0, null, null, 0, lo_ccsetrh, null);
        lo_imports.lock();
        lo_tables.add("T_CCSETRP", JCoMetaData.TYPE_TABLE, lo_ccsetrp.getRecordLength(), lo_ccsetrp.getRecordLength() * 2, 0, null, null, 0, lo_ccsetrp, null);
        lo_tables.lock();
        return JCo.createFunctionTemplate("CREDIT_CARD_SETTLEMENT_RSP", lo_imports, null, null, lo_tables, null);
    }

    /** Character-like fields { name, type, length }, laid out one after the other. */
    private static JCoRecordMetaData RecordCreate(String as_name, Object[][] ao_fields)
    {
        final JCoRecordMetaData lo_record = JCo.createRecordMetaData(as_name, ao_fields.length);
        int ln_offset = 0;

        for (Object[] lo_field : ao_fields)
        {
            lo_record.add((String) lo_field[0], (Integer) lo_field[1], (Integer) lo_field[2], ln_offset, (Integer) lo_field[2] * 2, ln_offset * 2, 0, null, null, null);
            ln_offset += (Integer) lo_field[2];
        }
        lo_record.setRecordLength(ln_offset, ln_offset * 2);
        lo_record.lock();
        return lo_record;
    }

    public static void main(String[] as_args) throws Exception
    {
        if (as_args.length < 2)
        {
            System.err.println("Uso: GWHOST:GWSERV FUNCAO [PARAM:CAMPO=VALOR;CAMPO=VALOR ...] [--sap ASHOST:SYSNR]");
            System.exit(2);
        }

        final String[] ls_server = as_args[0].split(":");
        final int ln_port = JCoStandIn.PortGet(ls_server[1]);
        final JCoFunction lo_function = FunctionGet(ls_server[0], ln_port, as_args[1]);
        VSPagueSapStandIn lo_sap = null;

        for (int ln_1 = 2; ln_1 < as_args.length; ln_1++)
            if ("--sap".equals(as_args[ln_1]))
            {
                final String[] ls_sap = as_args[++ln_1].split(":");

                lo_sap = new VSPagueSapStandIn(ls_sap[0], 3300 + Integer.parseInt(ls_sap[1]));
            }
            else
            {
                final String ls_param = as_args[ln_1].substring(0, as_args[ln_1].indexOf(':'));
                final JCoRecord lo_record = lo_function.getTableParameterList() != null && lo_function.getTableParameterList().getMetaData().indexOf(ls_param) >= 0
                                            ? lo_function.getTableParameterList().getTable(ls_param) : lo_function.getImportParameterList().getStructure(ls_param);

                if (lo_record instanceof JCoTable)
                    ((JCoTable) lo_record).appendRow();
                for (String ls_field : as_args[ln_1].substring(ls_param.length() + 1).split(";"))
                    lo_record.setValue(ls_field.substring(0, ls_field.indexOf('=')), ls_field.substring(ls_field.indexOf('=') + 1));
            }

        Print(Call(ls_server[0], ln_port, lo_function));
        if (lo_sap != null)
        {
            final JCoFunction lo_call = lo_sap.CallReceive(600000);

            if (lo_call == null)
                System.out.println("Nenhuma chamada ao SAP.");
            else
                Print(lo_call);
        }
    }

    private static void Print(JCoFunction ao_function)
    {
        System.out.println(ao_function.getName());
        for (JCoParameterList lo_list : new JCoParameterList[] { ao_function.getImportParameterList(), ao_function.getExportParameterList(), ao_function.getTableParameterList() })
            for (int ln_1 = 0; lo_list != null && ln_1 < lo_list.getMetaData().getFieldCount(); ln_1++)
            {
                final String ls_param = lo_list.getMetaData().getName(ln_1);
                final Object lo_value = lo_list.getValue(ls_param);

                if (lo_value instanceof JCoTable)
                    for (int ln_row = 0; ln_row < ((JCoTable) lo_value).getNumRows(); ln_row++)
                    {
                        ((JCoTable) lo_value).setRow(ln_row);
                        System.out.println("  " + ls_param + "[" + ln_row + "]" + RecordFormat((JCoRecord) lo_value));
                    }
                else
                    System.out.println("  " + ls_param + (lo_value instanceof JCoRecord ? RecordFormat((JCoRecord) lo_value) : "=" + lo_list.getString(ls_param)));
            }
    }

    /** The fields that have a value, as " FIELD=value". */
    private static String RecordFormat(JCoRecord ao_record)
    {
        final StringBuilder lo_text = new StringBuilder();

        for (int ln_1 = 0; ln_1 < ao_record.getMetaData().getFieldCount(); ln_1++)
        {
            final String ls_field = ao_record.getMetaData().getName(ln_1), ls_value = ao_record.getString(ls_field);

            if (ls_value != null && !ls_value.trim().isEmpty())
                lo_text.append(' ').append(ls_field).append('=').append(ls_value);
        }
        return lo_text.toString();
    }
}
