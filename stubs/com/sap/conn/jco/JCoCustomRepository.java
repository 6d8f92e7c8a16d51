// Stand-in for SAP JCo (com.sap.conn.jco, not served by any registry): written from the project's callers.
package com.sap.conn.jco;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A repository filled locally; a function not in its cache is looked up on the attached destination. */
public class JCoCustomRepository implements JCoRepository
{
    private final Map<String, JCoFunctionTemplate> io_cache = new ConcurrentHashMap<String, JCoFunctionTemplate>();
    private JCoDestination io_destination;

    JCoCustomRepository(String as_name) {}

    public void addFunctionTemplateToCache(JCoFunctionTemplate ao_template) { io_cache.put(ao_template.getName(), ao_template); }

    public void setDestination(JCoDestination ao_destination) { io_destination = ao_destination; }

    public JCoFunctionTemplate getFunctionTemplate(String as_name) throws JCoException
    {
        final JCoFunctionTemplate lo_template = io_cache.get(as_name);

        return lo_template != null || io_destination == null ? lo_template : io_destination.getRepository().getFunctionTemplate(as_name);
    }
}
