/*
 * Declares read access to an integer maximum error level and a Vector of record strings.
 */
package it.zallavo.entrate.sco.generale2013;

import java.util.Vector;

public interface ColloquioStudi {
    public int getMaxLivelloErrore();
    public Vector<String> getV_recordStudi();
}
