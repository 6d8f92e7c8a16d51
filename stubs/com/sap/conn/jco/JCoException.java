// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

/** A JCo failure: a group number and a message. */
public class JCoException extends Exception
{
    private static final long serialVersionUID = 1L;

    private final int in_group;

    public JCoException(int an_group, String as_message)
    {
        super(as_message);
        in_group = an_group;
    }

    @Override
    public String toString() { return "JCoException (" + in_group + "): " + getMessage(); }
}
