/*
 * Collects diagnostic records in memory instead of writing them: each record passed to
 * scriviDiagnostici is appended with a trailing newline to a list that the DgnRighe accessors read
 * or replace.
 */
package it.zallavo.entrate.sfe.diagnostica.xml.v2;

import it.zallavo.entrate.dic.common.v4.TraceOld;

import java.util.ArrayList;
import java.util.List;

/**
 * Intercetta e memorizza le linee del diagnostico di fornitura trasmesso.
 */
public class TraceXml extends TraceOld {

    public TraceXml() {
        super("");
    }

    List<String> items = new ArrayList<String>();
    List<String> ids = new ArrayList<String>();

    /**
     * @return the ids
     */
    public List<String> getIds() {
        return this.ids;
    }
  
    @Override
    public void scriviDiagnostici(String record) {
        items.add(record + "\n");
    }

    /**
     * Replaces the list outright, so later records are appended to the list the caller passed in.
     */
    public void setDgnRighe(List<String> items) {
        this.items = items;
    }

    public List<String> getDgnRighe() {
        return items;
    }
}
