// Stand-in for SAP JCo (com.sap.conn.jco.server, not served by any registry): written from the project's callers.
package com.sap.conn.jco.server;

/**
 * JCo also has ALIVE, DEAD, STOPPING and HALTED.
 */
public enum JCoServerState { STOPPED, STARTED }
