/*
 * Central names shared by the SAP code: server, destination and repository names, the remote
 * function that receives settlement results, the table and structure parameter names, and the
 * field names read from or written to those rows. The settlement handler finds its destination,
 * function, parameters and columns through these values, so each must match the name defined on
 * the SAP side exactly.
 */
package lib.sap;

/**
 * Holds only compile-time String constants; Java copies such constants into the classes that use
 * them, so changing a value means recompiling every user, not just this class.
 */
public final class VBISapConstants {
  /**
   * Connection-level names. SERVER_AUTHORIZATION equals VSPAGUE_AUTHORIZATION and
   * SERVER_SETTLEMENT equals VSPAGUE_SETTLEMENT, so both members of each pair point at the same
   * entry. The settlement handler uses VSPAGUE_SETTLEMENT both as its worker thread's name and as
   * the destination name given to JCoDestinationManager, and SAP_SETTLEMENT_RESP as the function
   * it fetches from that destination's repository.
   */
  public static final String SERVER_AUTHORIZATION = "VSPAGUE_AUTHORIZATION",
                             SERVER_SETTLEMENT = "VSPAGUE_SETTLEMENT",
                             REPOSITORY_NAME = "VSPAGUE_REPOSITORY",
                             VSPAGUE_AUTHORIZATION = "VSPAGUE_AUTHORIZATION",
                             VSPAGUE_SETTLEMENT = "VSPAGUE_SETTLEMENT",
                             SAP_SETTLEMENT_RESP = "CREDIT_CARD_SETTLEMENT_RSP";

  /**
   * Parameter names. In the settlement code TABLE_CCSET and TABLE_CCSETRP are read through the
   * table parameter list, while TABLE_CCSETRH is read as a structure from the import parameter
   * list, so the kind of list matters as well as the name. The I_ and T_ prefixes are part of the
   * names and are passed unchanged.
   */
  public static final String TABLE_CCAUT = "T_CCAUT_IN",
                             TABLE_CCAUT_H = "T_CCAUT_HEADERS",
                             TABLE_CCAUT_I = "T_CCAUT_ITEMS",
                             TABLE_CCAUT_R = "T_CCAUT_OUT",
                             TABLE_CCSETH = "I_CCSETH",
                             TABLE_CCSET = "T_SETTAB",
                             TABLE_CCSETEXD_H = "T_SETEXD_H",
                             TABLE_CCSETEXD_I = "T_SETEXD_I",
                             TABLE_CCSETRH = "I_CCSETRH",
                             TABLE_CCSETRP = "T_CCSETRP";

  /**
   * Column names inside those tables and structures, looked up by string at runtime. Several
   * members share a value and so address the same column: CARD_TYPE and INSTITUTION are both
   * CCINS, EXPIRATION_DATE and VALID_TO are both DATBI, PREVIOUS_AUTH_DATE, DOCUMENT_DATE and
   * AUTH_DATE are all AUDAT, PREVIOUS_AUTH_REF_NUM and TRANSACTION_NUMBER are AUTRA,
   * PREVIOUS_AUTH_TIME and AUTH_TIME are AUTIM, and SOLD_TO_PARTY and CUSTOMER_NUMBER are KUNNR.
   * Editing one such value does not change its twin.
   */
  public static final String CLIENT_NUMBER = "MANDT",
                             SALES_DOCUMENT = "VBELN",
                             ITEM_BILLING_PLAN = "FPLTR",
                             CARD_TYPE = "CCINS",
                             CARD_NUMBER = "CCNUM",
                             EXPIRATION_DATE = "DATBI",
                             CARD_HOLDER_NAME = "CCNAME",
                             AUTH_AMOUNT = "AUTWV",
                             CURRENCY_KEY = "CCWAE",
                             PRE_AUTHORIZED = "CCPRE",
                             MERCHANT_ID = "MERCH",
                             ADDITIONAL_INFORMATION = "EXDFL",
                             PREVIOUS_AUTH_AMOUNT = "AUTWR",
                             PREVIOUS_AUTH_NUMBER = "AUNUM",
                             PREVIOUS_AUTH_REF_NUM = "AUTRA",
                             PREVIOUS_AUTH_DATE = "AUDAT",
                             PREVIOUS_AUTH_TIME = "AUTIM",
                             TRANSACTION_SET = "CCTNR",
                             CATEGORY_SET = "CCTTYP",
                             PAYMENT_NUMBER = "PAYMENT_NUMBER",
                             PAYMENT_AMOUNT = "PAYMENT_AMOUNT",
                             SPLIT_ALLOWED = "SPLITALLOWED",
                             DEPOSIT = "DEPOSIT",
                             PRIMARY_SUBRC = "PRIMARY_SUBRC",
                             SECOND_SUBRC = "SECOND_SUBRC",
                             SECURITY_CODE = "CVVAL",
                             SECURITY_CODE_CONTROL = "CVVCT",
                             SECURITY_CODE_STATUS = "CVVST",
                             NAME_1 = "NAME1",
                             NAME_2 = "NAME2",
                             CITY = "ORT01",
                             DISTRICT = "ORT02",
                             STREET_HOUSE_NUMBER = "STRAS",
                             POSTAL_CODE = "PSTLZ",
                             REGION = "REGIO",
                             COUNTRY_KEY = "LAND1",
                             ORDER_NUMBER = "BSTNK",
                             SOLD_TO_PARTY = "KUNNR",
                             DOCUMENT_DATE = "AUDAT",
                             SALES_DOCUMENT_ITEM = "POSNR",
                             MATERIAL_NUMBER = "MATNR",
                             ITEM_SHORT_TEXT = "ARKTX",
                             ARTICLE_NUMBER = "EAN11",
                             SYSTEM_REACTION = "REACT",
                             AVS_RESULT = "RCAVR",
                             AVS_ADDRESS_APPROVAL = "RCAVA",
                             AVS_ZIPCODE_RESULT = "RCAVZ",
                             RESPONSE_CODE = "RCRSP",
                             RESPONSE_TEXT_MESSAGE = "RTEXT",
                             CVV_RESULT = "RCCVV",
                             BATCH_NUMBER = "CCBTC",
                             INSTITUTION = "CCINS",
                             FOLLOW_ON_NUMBER = "CCFOL",
                             VALID_FROM = "DATAB",
                             VALID_TO = "DATBI",
                             SOURCE_OF_DATA = "CSOUR",
                             SETTLE_AMOUNT = "SETWR",
                             TRANSACTION_NUMBER = "AUTRA",
                             AUTH_DATE = "AUDAT",
                             AUTH_TIME = "AUTIM",
                             LOCATION_ID = "LOCID",
                             TERMINAL_ID = "TRMID",
                             CUSTOMER_NUMBER = "KUNNR",
                             GL_ACCOUNT = "HKONT",
                             COMPANY_CODE = "BUKRS",
                             ACC_DOCUMENT_NUMBER = "BELNR",
                             FISCAL_YEAR = "GJAHR",
                             REFERENCE_LINE_ITEM = "RFZEI",
                             ISSUE_DETAIL_LOG = "XDETA",
                             DELETE_LOGS_INCO = "XDFAI",
                             LISTE_AM_BILDS = "XLIST",
                             BILLING_DATE = "FKDAT",
                             VAT_REGISTRATION_MERCH = "STCEGM",
                             VAT_REGISTRATION_CUST = "STCEGC",
                             TAX_LEVEL_1 = "TAXJ1",
                             TAX_LEVEL_2 = "TAXJ2",
                             TAX_LEVEL_3 = "TAXJ3",
                             TAX_LEVEL_4 = "TAXJ4",
                             INVOICED_QUANTITY = "FKIMG",
                             SALES_UNIT = "VRKME",
                             NET_VALUE = "NETWR",
                             TAX_DOC_CURRENCY = "MWSBP",
                             DATE_SETTLEMENT = "PDATU",
                             TIME_SETTLEMENT = "PZEIT",
                             HOST_BATCH_NUMBER = "HOSTB",
                             SETTLEMENT_REF_NUMBER = "SETRA",
                             SAP_REASON_ERROR = "SAPRC",
                             SAP_ERROR_MESSAGE = "SAPTX";
}
