// Stand-in for SAP JCo (com.sap.conn.jco.ext, not served by any registry): written from the project's callers.
package com.sap.conn.jco.ext;

/** Raised by a data provider that cannot give the properties asked for. */
public class DataProviderException extends RuntimeException
{
    private static final long serialVersionUID = 1L;

    public enum Reason { INVALID_CONFIGURATION }

    public DataProviderException(Reason ae_reason, String as_message, Throwable ao_cause)
    {
        super(ae_reason + ": " + as_message, ao_cause);
    }
}
