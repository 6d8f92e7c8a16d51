// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

/** Function metadata by name. */
public interface JCoRepository
{
    JCoFunctionTemplate getFunctionTemplate(String as_name) throws JCoException;

    /** A new call of the named function; JCoException if the repository does not know it. */
    default JCoFunction getFunction(String as_name) throws JCoException
    {
        final JCoFunctionTemplate lo_template = getFunctionTemplate(as_name);

        // JCo returns null here; this stub throws.
        if (lo_template == null)
            throw new JCoException(0, "Função " + as_name + " não encontrada no repositório");
        return lo_template.getFunction();
    }
}
