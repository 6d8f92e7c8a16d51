/*
 * Runs a JCo RFC server that answers either authorization calls or settlement calls, chosen once
 * per instance by a boolean. The constructor registers two static data providers and stores
 * destination and server properties in them under the mode's name. It then calls ServerStart,
 * which reads those entries back by that same name. ServerStart builds a custom repository from
 * hand-written field layouts for both functions, binds a handler for the chosen mode only,
 * attaches listeners and starts the server. The handler that was bound is exposed through the
 * public io_sap_interaction field.
 */
package dalbetor.automation;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoCustomRepository;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoMetaData;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.ext.Environment;
import com.sap.conn.jco.ext.ServerDataProvider;
import com.sap.conn.jco.server.DefaultServerHandlerFactory;
import com.sap.conn.jco.server.JCoServer;
import com.sap.conn.jco.server.JCoServerFactory;

import java.util.Properties;

import lib.sap.VBISapDestinationDataProvider;
import lib.sap.VBISapExceptionListener;
import lib.sap.VBISapServerDataProvider;
import lib.sap.VBISapStateChangedListener;

import dalbetor.client.interaction.DalbeTorClientTransactionManager;
import dalbetor.structure.DalbeTorParametroComunicacao;

public final class VSPagueClientToSap
{
    /**
     * Holds "VSPAGUE_AUTHORIZATION" or "VSPAGUE_SETTLEMENT". It is the key for both provider
     * entries, the gateway program ID and the repository destination. It is also the function name
     * that the chosen handler is registered under.
     */
    private final String is_server_name;

    /**
     * Static, so every instance in the process shares these two provider objects. Entries are
     * keyed by server name, which lets an authorization instance and a settlement instance each
     * store their own properties.
     */
    private static VBISapDestinationDataProvider io_destination_data_provider = new VBISapDestinationDataProvider();
    private static VBISapServerDataProvider io_server_data_provider = new VBISapServerDataProvider();

    private DalbeTorClientTransactionManager io_transaction_manager;
    /**
     * Set by ServerStart to the handler of the chosen mode before the server starts. If
     * ServerStart throws, the constructor throws too, so any instance a caller receives has this
     * field filled.
     */
    public DalbeTorClientAutomationInteraction io_sap_interaction;
    
    public VSPagueClientToSap(
            final boolean ab_authorization,
            final DalbeTorClientTransactionManager ao_transaction_manager,
            final DalbeTorParametroComunicacao.VSPagueSapConfiguracao ao_sap_configuration) throws Exception
    {
        // Stored before ServerStart runs, because the handler built there receives this manager.
        this.io_transaction_manager = ao_transaction_manager;

        try
        {
            Environment.registerDestinationDataProvider(VSPagueClientToSap.io_destination_data_provider);
            Environment.registerServerDataProvider(VSPagueClientToSap.io_server_data_provider);
        }
        // the shared providers may already be registered by another instance
        catch (IllegalStateException ex) {}

        // Must be set before ServerPropertiesGet runs, because that method copies this name into
        // the program ID and repository destination properties.
        this.is_server_name = ab_authorization ? "VSPAGUE_AUTHORIZATION" : "VSPAGUE_SETTLEMENT";

        // Both entries have to be in the providers before ServerStart. Its getServer and
        // getDestination calls look them up by is_server_name.
        VSPagueClientToSap.io_destination_data_provider.PropertiesChange(this.is_server_name, this.DestinationPropertiesGet(ao_sap_configuration));
        VSPagueClientToSap.io_server_data_provider.PropertiesChange(this.is_server_name, this.ServerPropertiesGet(ao_sap_configuration));

        this.ServerStart(ab_authorization);
    }

    /**
     * Builds the client connection properties for the destination that the repository uses. Every
     * null setting is written as the literal "none" rather than being left out, so each key is
     * always present. For example, a null is_sap_peak_limit yields peak_limit "none". The pool
     * capacity and peak limit are passed on as strings from the configuration without parsing.
     */
    private final Properties DestinationPropertiesGet(
            final DalbeTorParametroComunicacao.VSPagueSapConfiguracao ao_sap_configuration)
    {
        Properties lo_properties = new Properties();

        lo_properties.setProperty("jco.server.saprouter",
            (ao_sap_configuration.is_sap_router_string != null)
                ? ao_sap_configuration.is_sap_router_string
                : "none");

        lo_properties.setProperty("jco.client.ashost",
            (ao_sap_configuration.is_sap_server_host != null)
                ? ao_sap_configuration.is_sap_server_host
                : "none");

        lo_properties.setProperty("jco.client.sysnr",
            (ao_sap_configuration.is_sap_system_number != null)
                ? ao_sap_configuration.is_sap_system_number
                : "none");

        lo_properties.setProperty("jco.client.client",
            (ao_sap_configuration.is_sap_client != null)
                ? ao_sap_configuration.is_sap_client
                : "none");

        lo_properties.setProperty("jco.client.user",
            (ao_sap_configuration.is_sap_user != null)
                ? ao_sap_configuration.is_sap_user
                : "none");

        lo_properties.setProperty("jco.client.passwd",
            (ao_sap_configuration.is_sap_password != null)
                ? ao_sap_configuration.is_sap_password
                : "none");

        lo_properties.setProperty("jco.client.lang",
            (ao_sap_configuration.is_sap_language != null)
                ? ao_sap_configuration.is_sap_language
                : "none");

        lo_properties.setProperty("jco.destination.pool_capacity",
            (ao_sap_configuration.is_sap_pool_capacity != null)
                ? ao_sap_configuration.is_sap_pool_capacity
                : "none");

        lo_properties.setProperty("jco.destination.peak_limit",
            (ao_sap_configuration.is_sap_peak_limit != null)
                ? ao_sap_configuration.is_sap_peak_limit
                : "none");

        return lo_properties;
    }

    /**
     * Builds the gateway registration properties for the server. Null settings other than the
     * router become "none", as for the destination. A null router leaves the router key unset.
     */
    private final Properties ServerPropertiesGet(
            final DalbeTorParametroComunicacao.VSPagueSapConfiguracao ao_sap_configuration)
    {
        Properties lo_properties = new Properties();
        
        if (ao_sap_configuration.is_sap_router_string != null)
        {
            lo_properties.setProperty(ServerDataProvider.JCO_SAPROUTER,
                ao_sap_configuration.is_sap_router_string);
        }

        lo_properties.setProperty(ServerDataProvider.JCO_GWHOST,
            (ao_sap_configuration.is_sap_gateway_host != null)
                ? ao_sap_configuration.is_sap_gateway_host
                : "none");

        lo_properties.setProperty(ServerDataProvider.JCO_GWSERV,
            (ao_sap_configuration.is_sap_gateway_service != null)
                ? ao_sap_configuration.is_sap_gateway_service
                : "none");

        // The program ID and the repository destination are both the server name. This ties the
        // server to the destination entry stored under the same name in the constructor, and
        // ServerStart resolves that entry through getRepositoryDestination.
        lo_properties.setProperty(ServerDataProvider.JCO_PROGID, this.is_server_name);
        lo_properties.setProperty(ServerDataProvider.JCO_REP_DEST, this.is_server_name);

        lo_properties.setProperty(ServerDataProvider.JCO_CONNECTION_COUNT,
            (ao_sap_configuration.is_sap_gateway_count_connection != null)
                ? ao_sap_configuration.is_sap_gateway_count_connection
                : "none");

        return lo_properties;
    }

    /**
     * Any failure, such as a missing provider entry, an unreachable gateway or a bad property, is
     * printed and thrown on, so the constructor fails and its caller shows the error instead of
     * the mode set.
     */
    public final void ServerStart(
            final boolean ab_authorization) throws Exception
    {
        try
        {
            // Builds the server from the server-provider entry stored under is_server_name, so the
            // constructor's PropertiesChange calls must come first.
            JCoServer lo_server = JCoServerFactory.getServer(this.is_server_name);

            // Metadata is not fetched from SAP for these functions. It comes from the templates
            // cached just below.
            JCoCustomRepository lo_repository = JCo.createCustomRepository("VSPAGUE_REPOSITORY");

            // Both templates are cached whichever mode is active, while only one handler is
            // registered further down.
            lo_repository.addFunctionTemplateToCache(this.AuthorizationTemplateCreate());
            lo_repository.addFunctionTemplateToCache(this.SettlementTemplateCreate());

            // getRepositoryDestination returns the JCO_REP_DEST value, which is is_server_name.
            // That name resolves to the destination properties built by DestinationPropertiesGet.
            lo_repository.setDestination(
                JCoDestinationManager.getDestination(
                    lo_server.getRepositoryDestination()));

            lo_server.setRepository(lo_repository);

            // The factory dispatches incoming calls by function name. Each key passed to
            // registerHandler must equal the name given in createFunctionTemplate for that
            // function.
            DefaultServerHandlerFactory.FunctionHandlerFactory lo_handler_factory =
                new DefaultServerHandlerFactory.FunctionHandlerFactory();

            if (ab_authorization)
            {
                VSPagueClientSapHandlerAuthorization lo_handler_auth =
                    new VSPagueClientSapHandlerAuthorization(this.io_transaction_manager);
                lo_handler_factory.registerHandler("VSPAGUE_AUTHORIZATION", lo_handler_auth);
                // This assignment compiles, so each handler class is a
                // DalbeTorClientAutomationInteraction, and callers reach the active handler
                // through this field.
                this.io_sap_interaction = lo_handler_auth;
            }
            else
            {
                VSPagueClientSapHandlerSettlement lo_handler_settle =
                    new VSPagueClientSapHandlerSettlement(this.io_transaction_manager);
                lo_handler_factory.registerHandler("VSPAGUE_SETTLEMENT", lo_handler_settle);
                this.io_sap_interaction = lo_handler_settle;
            }

            lo_server.setCallHandlerFactory(lo_handler_factory);

            // A single listener object receives both the server error notifications and the
            // exception notifications.
            VBISapExceptionListener lo_sap_exception_listener = new VBISapExceptionListener();
            lo_server.addServerErrorListener(lo_sap_exception_listener);
            lo_server.addServerExceptionListener(lo_sap_exception_listener);

            lo_server.addServerStateChangedListener(
                new VBISapStateChangedListener());

            // Called last, after the repository, handler factory and listeners are all in place,
            // so the server is fully configured before it begins listening.
            lo_server.start();

            System.err.println("Servidor RFC iniciado com sucesso.");
            System.err.println("Aguardando requisições ...");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Builds the metadata for VSPAGUE_AUTHORIZATION as four table layouts. After the field name,
     * each add call takes a type code, the non-Unicode length and offset, the Unicode length and
     * offset, and the decimal count. Each offset is the previous field's offset plus its length.
     * For example, MANDT at 0 with length 3 puts VBELN at 3, and VBELN with length 10 puts FPLTR
     * at 13. In the Unicode column the same fields give 0+6=6 and 6+20=26.
     */
    private final JCoFunctionTemplate AuthorizationTemplateCreate()
    {
        // Declared for 36 fields, and 36 add calls follow.
        JCoRecordMetaData lo_ccaut_in =
            JCo.createRecordMetaData("T_CCAUT_IN", 36);

            lo_ccaut_in.add("MANDT",        0,  3,    0,    6,     0, 0, null, null, null);
            lo_ccaut_in.add("VBELN",        0, 10,    3,   20,     6, 0, null, null, null);
            lo_ccaut_in.add("FPLTR",        6,  6,   13,   12,    26, 0, null, null, null);
            lo_ccaut_in.add("CCINS",        0,  4,   19,    8,    38, 0, null, null, null);
            lo_ccaut_in.add("CCNUM",        0, 25,   23,   50,    46, 0, null, null, null);
            lo_ccaut_in.add("DATBI",        1,  8,   48,   16,    96, 0, null, null, null);
            lo_ccaut_in.add("CCNAME",       0, 40,   56,   80,   112, 0, null, null, null);
            // Fields of type 2 with 4 decimals keep the same length, 12, in both layouts. Type 0
            // fields, by contrast, double in the Unicode layout, as MANDT does from 3 to 6.
            lo_ccaut_in.add("AUTWV",        2, 12,   96,   12,   192, 4, null, null, null);
            lo_ccaut_in.add("CCWAE",        0,  5,  108,   10,   204, 0, null, null, null);
            lo_ccaut_in.add("CCPRE",        0,  1,  113,    2,   214, 0, null, null, null);
            lo_ccaut_in.add("MERCH",        0, 15,  114,   30,   216, 0, null, null, null);
            lo_ccaut_in.add("EXDFL",        0,  1,  129,    2,   246, 0, null, null, null);
            lo_ccaut_in.add("NAME1",        0, 35,  130,   70,   248, 0, null, null, null);
            lo_ccaut_in.add("NAME2",        0, 35,  165,   70,   318, 0, null, null, null);
            lo_ccaut_in.add("ORT01",        0, 35,  200,   70,   388, 0, null, null, null);
            lo_ccaut_in.add("ORT02",        0, 35,  235,   70,   458, 0, null, null, null);
            lo_ccaut_in.add("STRAS",        0, 35,  270,   70,   528, 0, null, null, null);
            lo_ccaut_in.add("PSTLZ",        0, 10,  305,   20,   598, 0, null, null, null);
            lo_ccaut_in.add("REGIO",        0,  3,  315,    6,   618, 0, null, null, null);
            lo_ccaut_in.add("LAND1",        0,  3,  318,    6,   624, 0, null, null, null);
            lo_ccaut_in.add("AUTWR",        2, 12,  321,   12,   630, 4, null, null, null);
            lo_ccaut_in.add("AUNUM",        0, 10,  333,   20,   642, 0, null, null, null);
            lo_ccaut_in.add("AUTRA",        0, 15,  343,   30,   662, 0, null, null, null);
            lo_ccaut_in.add("AUDAT",        1,  8,  358,   16,   692, 0, null, null, null);
            lo_ccaut_in.add("AUTIM",        3,  6,  366,   12,   708, 0, null, null, null);
            lo_ccaut_in.add("CCTNR",        0, 10,  372,   20,   720, 0, null, null, null);
            lo_ccaut_in.add("CCTTYP",       0,  1,  382,    2,   740, 0, null, null, null);
            lo_ccaut_in.add("PAYMENT_NUMBER", 0, 9, 383,   18,   742, 0, null, null, null);
            lo_ccaut_in.add("PAYMENT_AMOUNT", 2,12, 392,   12,   760, 4, null, null, null);
            lo_ccaut_in.add("SPLITALLOWED", 0,  1,  404,    2,   772, 0, null, null, null);
            lo_ccaut_in.add("DEPOSIT",      0,  1,  405,    2,   774, 0, null, null, null);
            lo_ccaut_in.add("PRIMARY_SUBRC",6, 10,  406,   20,   776, 0, null, null, null);
            lo_ccaut_in.add("SECOND_SUBRC", 6, 10,  416,   20,   796, 0, null, null, null);
            lo_ccaut_in.add("CVVAL",        0,  6,  426,   12,   816, 0, null, null, null);
            lo_ccaut_in.add("CVVCT",        0,  1,  432,    2,   828, 0, null, null, null);
            lo_ccaut_in.add("CVVST",        0,  1,  433,    2,   830, 0, null, null, null);

        // Each record length is the end of the last field. CVVST starts at 433 with length 1,
        // giving 434, and at 830 with length 2 in Unicode, giving 832.
        lo_ccaut_in.setRecordLength(434, 832);
        lo_ccaut_in.lock();

        // Five fields. The last, AUDAT, ends at 43+8=51, or 86+16=102 in Unicode, which matches
        // the lengths set below.
        JCoRecordMetaData lo_ccaut_headers =
            JCo.createRecordMetaData("T_CCAUT_HEADERS", 5);

            lo_ccaut_headers.add("MANDT",       0, 3,   0,    6,    0, 0, null, null, null);
            lo_ccaut_headers.add("VBELN",       0, 10,  3,   20,    6, 0, null, null, null);
            lo_ccaut_headers.add("BSTNK",       0, 20, 13,   40,   26, 0, null, null, null);
            lo_ccaut_headers.add("KUNNR",       0, 10, 33,   20,   66, 0, null, null, null);
            lo_ccaut_headers.add("AUDAT",       1,  8, 43,   16,   86, 0, null, null, null);

        lo_ccaut_headers.setRecordLength(51, 102);
        lo_ccaut_headers.lock();

        // Six fields. EAN11 ends at 77+18=95, or 154+36=190 in Unicode.
        JCoRecordMetaData lo_ccaut_items =
            JCo.createRecordMetaData("T_CCAUT_ITEMS", 6);

            lo_ccaut_items.add("MANDT",     0, 3,  0,  6,   0, 0, null, null, null);
            lo_ccaut_items.add("VBELN",     0, 10, 3, 20,   6, 0, null, null, null);
            lo_ccaut_items.add("POSNR",     6,  6, 13, 12, 26, 0, null, null, null);
            lo_ccaut_items.add("MATNR",     0, 18, 19, 36, 38, 0, null, null, null);
            lo_ccaut_items.add("ARKTX",     0, 40, 37, 80, 74, 0, null, null, null);
            lo_ccaut_items.add("EAN11",     0, 18, 77, 36,154, 0, null, null, null);

        lo_ccaut_items.setRecordLength(95, 190);
        lo_ccaut_items.lock();

        // Twelve fields. RCCVV ends at 110+4=114, or 208+8=216 in Unicode.
        JCoRecordMetaData lo_ccaut_out =
            JCo.createRecordMetaData("T_CCAUT_OUT", 12);

            lo_ccaut_out.add("VBELN",       0, 10,   0,   20,   0, 0, null, null, null);
            lo_ccaut_out.add("FPLTR",       6, 6,   10,   12,  20, 0, null, null, null);
            lo_ccaut_out.add("REACT",       0, 1,   16,    2,  32, 0, null, null, null);
            lo_ccaut_out.add("AUTWR",       2,12,   17,   12,  34, 4, null, null, null);
            lo_ccaut_out.add("AUNUM",       0,10,   29,   20,  46, 0, null, null, null);
            lo_ccaut_out.add("AUTRA",       0,15,   39,   30,  66, 0, null, null, null);
            lo_ccaut_out.add("RCAVR",       0, 4,   54,    8,  96, 0, null, null, null);
            lo_ccaut_out.add("RCAVA",       0, 4,   58,    8, 104, 0, null, null, null);
            lo_ccaut_out.add("RCAVZ",       0, 4,   62,    8, 112, 0, null, null, null);
            lo_ccaut_out.add("RCRSP",       0, 4,   66,    8, 120, 0, null, null, null);
            lo_ccaut_out.add("RTEXT",       0,40,   70,   80, 128, 0, null, null, null);
            lo_ccaut_out.add("RCCVV",       0, 4,  110,    8, 208, 0, null, null, null);

        lo_ccaut_out.setRecordLength(114, 216);
        lo_ccaut_out.lock();

        // Each table parameter repeats the record lengths of its row layout, such as 434 and 832
        // for T_CCAUT_IN. If a layout changes, its setRecordLength call and the matching numbers
        // here must be updated together.
        JCoListMetaData lo_tables = JCo.createListMetaData("TABLES", 3);

            lo_tables.add("T_CCAUT_IN", JCoMetaData.TYPE_TABLE, 434, 832, 0, null, null, 0, lo_ccaut_in, null);
            lo_tables.add("T_CCAUT_OUT", JCoMetaData.TYPE_TABLE, 114, 216, 0, null, null, 0, lo_ccaut_out, null);
            lo_tables.add("T_CCAUT_HEADERS", JCoMetaData.TYPE_TABLE, 51, 102, 0, null, null, 0, lo_ccaut_headers, null);
            lo_tables.add("T_CCAUT_ITEMS", JCoMetaData.TYPE_TABLE, 95, 190, 0, null, null, 0, lo_ccaut_items, null);

        lo_tables.lock();

        // The function takes only table parameters, so the import, export and changing lists and
        // the exception list are all null. The name must stay equal to the handler key used in
        // ServerStart.
        return JCo.createFunctionTemplate("VSPAGUE_AUTHORIZATION", null, null, null,  lo_tables,null);
    }

    /**
     * Builds the metadata for VSPAGUE_SETTLEMENT: one import structure and three tables. The add
     * arguments have the same meaning, and follow the same offset chaining, as in
     * AuthorizationTemplateCreate.
     */
    private final JCoFunctionTemplate SettlementTemplateCreate()
    {
        // Two fields. MERCH starts where CCBTC ends, at 0+10=10, or 0+20=20 in Unicode. It ends at
        // 25 and 50, the record lengths set below.
        JCoRecordMetaData lo_i_ccseth =
            JCo.createRecordMetaData("I_CCSETH", 2);

            lo_i_ccseth.add("CCBTC", 0, 10, 0, 20, 0, 0, null, null, null);
            lo_i_ccseth.add("MERCH", 0, 15, 10, 30, 20, 0, null, null, null);

        lo_i_ccseth.setRecordLength(25, 50);
        lo_i_ccseth.lock();

        JCoRecordMetaData lo_ccsetexd_h =
            JCo.createRecordMetaData("T_SETEXD_H", 16);

            // Sixteen fields. TAXJ4 ends at 151+12=163, or 266+12=278 in Unicode.
            lo_ccsetexd_h.add("MANDT",      0, 3,   0,  6, 0, 0, null, null, null);
            lo_ccsetexd_h.add("HKONT",      0, 10,  3,  20, 6, 0, null, null, null);
            lo_ccsetexd_h.add("BUKRS",      0, 4,   13, 8, 26, 0, null, null, null);
            lo_ccsetexd_h.add("BELNR",      0, 10,  17, 20, 34, 0, null, null, null);
            lo_ccsetexd_h.add("GJAHR",      6, 4,   27, 8, 54, 0, null, null, null);
            lo_ccsetexd_h.add("RFZEI",      6, 3,   31, 6, 62, 0, null, null, null);
            lo_ccsetexd_h.add("VBELN",      0, 10,  34, 20, 68, 0, null, null, null);
            lo_ccsetexd_h.add("BSTNK",      0, 20,  44, 40, 88, 0, null, null, null);
            lo_ccsetexd_h.add("LAND1",      0, 3,   64, 6, 128, 0, null, null, null);
            lo_ccsetexd_h.add("FKDAT",      1, 8,   67, 16, 134, 0, null, null, null);
            lo_ccsetexd_h.add("STCEGM",     0, 20,  75, 40, 150, 0, null, null, null);
            lo_ccsetexd_h.add("STCEGC",     0, 20,  95, 40, 190, 0, null, null, null);
            lo_ccsetexd_h.add("TAXJ1",      2, 12,  115, 12, 230, 4, null, null, null);
            lo_ccsetexd_h.add("TAXJ2",      2, 12,  127, 12, 242, 4, null, null, null);
            lo_ccsetexd_h.add("TAXJ3",      2, 12,  139, 12, 254, 4, null, null, null);
            lo_ccsetexd_h.add("TAXJ4",      2, 12,  151, 12, 266, 4, null, null, null);

        lo_ccsetexd_h.setRecordLength(163, 278);
        lo_ccsetexd_h.lock();

        JCoRecordMetaData lo_ccsetexd_i =
            JCo.createRecordMetaData("T_SETEXD_I", 15);
        
            // Fifteen fields. The last, MWSBP, ends at 148+12=160, or 278+12=290 in Unicode.
            lo_ccsetexd_i.add("MANDT",      0, 3,   0,  6, 0, 0, null, null, null);
            lo_ccsetexd_i.add("HKONT",      0, 10,  3,  20, 6, 0, null, null, null);
            lo_ccsetexd_i.add("BUKRS",      0, 4,   13, 8, 26, 0, null, null, null);
            lo_ccsetexd_i.add("BELNR",      0, 10,  17, 20, 34, 0, null, null, null);
            lo_ccsetexd_i.add("GJAHR",      6, 4,   27, 8, 54, 0, null, null, null);
            lo_ccsetexd_i.add("RFZEI",      6, 3,   31, 6, 62, 0, null, null, null);
            lo_ccsetexd_i.add("VBELN",      0, 10,  34, 20, 68, 0, null, null, null);
            lo_ccsetexd_i.add("POSNR",      6, 6,   44, 12, 88, 0, null, null, null);
            lo_ccsetexd_i.add("MATNR",      0, 18,  50, 36, 100, 0, null, null, null);
            lo_ccsetexd_i.add("ARKTX",      0, 40,  68, 80, 136, 0, null, null, null);
            // FKIMG is 7 bytes long with 3 decimals and runs from 216 to 223 in the Unicode
            // layout. Yet VRKME is placed at 224, not 223, so the Unicode offsets after this field
            // run one byte ahead of a plain sum.
            lo_ccsetexd_i.add("FKIMG",      2, 7,  108, 7, 216, 3, null, null, null);
            lo_ccsetexd_i.add("VRKME",      0, 3,  115, 6, 224, 0, null, null, null);
            lo_ccsetexd_i.add("EAN11",      0, 18, 118, 36, 230, 0, null, null, null);
            lo_ccsetexd_i.add("NETWR",      2, 12, 136, 12, 266, 4, null, null, null);
            lo_ccsetexd_i.add("MWSBP",      2, 12, 148, 12, 278, 4, null, null, null);

        lo_ccsetexd_i.setRecordLength(160, 290);
        lo_ccsetexd_i.lock();

        // Declared for 42 fields: 34 before the blank line and 8 after it.
        JCoRecordMetaData lo_ccset =
            JCo.createRecordMetaData("T_SETTAB", 42);

            lo_ccset.add("MANDT",       0, 3,    0,   6, 0, 0, null, null, null);
            lo_ccset.add("HKONT",       0, 10,   3,  20, 6, 0, null, null, null);
            lo_ccset.add("BUKRS",       0, 4,   13,   8, 26, 0, null, null, null);
            lo_ccset.add("BELNR",       0, 10,  17,  20, 34, 0, null, null, null);
            lo_ccset.add("GJAHR",       6, 4,   27,   8, 54, 0, null, null, null);
            lo_ccset.add("RFZEI",       6, 3,   31,   6, 62, 0, null, null, null);
            lo_ccset.add("CCINS",       0, 4,   34,   8, 68, 0, null, null, null);
            lo_ccset.add("CCNUM",       0, 25,  38,  50, 76, 0, null, null, null);
            lo_ccset.add("CCFOL",       0, 10,  63,  20, 126, 0, null, null, null);
            lo_ccset.add("DATAB",       0, 8,   73,  16, 146, 0, null, null, null);
            lo_ccset.add("DATBI",       0, 8,   81,  16, 162, 0, null, null, null);
            lo_ccset.add("CCNAME",      0, 40,  89,  80, 178, 0, null, null, null);
            lo_ccset.add("CSOUR",       0, 1,  129,   2, 258, 0, null, null, null);
            lo_ccset.add("AUTWR",       2, 12, 130,  12, 260, 4, null, null, null);
            lo_ccset.add("SETWR",       2, 12, 142,  12, 272, 4, null, null, null);
            lo_ccset.add("CCWAE",       0, 5,  154,  10, 284, 0, null, null, null);
            lo_ccset.add("AUNUM",       0, 10, 159,  20, 294, 0, null, null, null);
            lo_ccset.add("AUTRA",       0, 15, 169,  30, 314, 0, null, null, null);
            lo_ccset.add("AUDAT",       1, 8,  184,  16, 344, 0, null, null, null);
            lo_ccset.add("AUTIM",       3, 6,  192,  12, 360, 0, null, null, null);
            lo_ccset.add("MERCH",       0, 15, 198,  30, 372, 0, null, null, null);
            lo_ccset.add("LOCID",       0, 10, 213,  20, 402, 0, null, null, null);
            lo_ccset.add("TRMID",       0, 10, 223,  20, 422, 0, null, null, null);
            lo_ccset.add("CCBTC",       0, 10, 233,  20, 442, 0, null, null, null);
            lo_ccset.add("NAME1",       0, 35, 243,  70, 462, 0, null, null, null);
            lo_ccset.add("NAME2",       0, 35, 278,  70, 532, 0, null, null, null);
            lo_ccset.add("ORT01",       0, 35, 313,  70, 602, 0, null, null, null);
            lo_ccset.add("ORT02",       0, 35, 348,  70, 672, 0, null, null, null);
            lo_ccset.add("STRAS",       0, 35, 383,  70, 742, 0, null, null, null);
            lo_ccset.add("PSTLZ",       0, 10, 418,  20, 812, 0, null, null, null);
            lo_ccset.add("REGIO",       0, 3,  428,   6, 832, 0, null, null, null);
            lo_ccset.add("LAND1",       0, 3,  431,   6, 838, 0, null, null, null);
            lo_ccset.add("EXDFL",       0, 1,  434,   2, 844, 0, null, null, null);
            lo_ccset.add("KUNNR",       0, 10, 435,  20, 846, 0, null, null, null);

            // These fields continue the same chain. KUNNR ends at 435+10=445, or 846+20=866 in
            // Unicode, which is where CCTNR starts.
            lo_ccset.add("CCTNR",       0, 10, 445,  20, 866, 0, null, null, null);
            lo_ccset.add("CCTTYP",      0,  1, 455,   2, 886, 0, null, null, null);
            lo_ccset.add("PAYMENT_NUMBER",  0,  9, 456,   18, 888, 0, null, null, null);
            lo_ccset.add("PAYMENT_AMOUNT",  2,  12, 465,   12,  906, 4, null, null, null);
            lo_ccset.add("SPLITALLOWED",    0,  1, 477,    2,  918, 0, null, null, null);
            lo_ccset.add("DEPOSIT",         0,  1, 478,    2,  920, 0, null, null, null);
            lo_ccset.add("PRIMARY_SUBRC",   6, 10, 479,   20,  922, 0, null, null, null);
            lo_ccset.add("SECOND_SUBRC",    6, 10, 489,   20,  942, 0, null, null, null);

        // SECOND_SUBRC ends at 489+10=499, or 942+20=962 in Unicode.
        lo_ccset.setRecordLength(499, 962);
        lo_ccset.lock();

        // A single import parameter, typed as a structure rather than a table, that uses the
        // I_CCSETH layout and its lengths of 25 and 50.
        JCoListMetaData lo_imports = JCo.createListMetaData("IMPORTS", 1);

            lo_imports.add("I_CCSETH", JCoMetaData.TYPE_STRUCTURE, 25, 50, 0, null, null, 0, lo_i_ccseth, null);

        lo_imports.lock();

        JCoListMetaData lo_tables = JCo.createListMetaData("TABLES", 3);

            // Each entry repeats the record lengths set on its layout, for example 499 and 962 for
            // T_SETTAB.
            lo_tables.add("T_SETTAB", JCoMetaData.TYPE_TABLE, 499, 962, 0, null, null, 0, lo_ccset, null);
            lo_tables.add("T_SETEXD_H", JCoMetaData.TYPE_TABLE, 163, 278, 0, null, null, 0, lo_ccsetexd_h, null);
            lo_tables.add("T_SETEXD_I", JCoMetaData.TYPE_TABLE, 160, 290, 0, null, null, 0, lo_ccsetexd_i, null);

        lo_tables.lock();

        // Unlike the authorization template, this one passes an import list along with its tables.
        // Its name must equal the key under which the settlement handler is registered.
        return JCo.createFunctionTemplate("VSPAGUE_SETTLEMENT", lo_imports, null, null,  lo_tables,null);
    }
}
