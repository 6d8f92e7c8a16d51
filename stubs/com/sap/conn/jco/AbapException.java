// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

/** An exception raised by the ABAP function on the SAP side, by its key. */
public class AbapException extends JCoException
{
    private static final long serialVersionUID = 1L;

    private final String is_key;

    public AbapException(String as_key, String as_message)
    {
        super(0, as_message);
        is_key = as_key;
    }

    public String getKey() { return is_key; }

    @Override
    public String toString() { return "AbapException " + is_key + ": " + getMessage(); }
}
