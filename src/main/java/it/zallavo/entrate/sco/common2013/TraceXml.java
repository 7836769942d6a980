/*
 * Collects diagnostic records in memory: scriviDiagnostici appends each record with a trailing
 * newline to items, which getDgnList returns and setDgnList replaces. ids is exposed through
 * getIds but not filled here.
 */
package it.zallavo.entrate.sco.common2013;

import it.zallavo.entrate.sco.generale2012.Trace;

import java.util.ArrayList;
import java.util.List;

public class TraceXml extends Trace {

	List<String> items = new ArrayList<String>();
	List<String> ids = new ArrayList<String>();

	public List<String> getIds() {
		return ids;
	}

	/* (non-Javadoc)
	 * @see it.zallavo.entrate.sco.generale2012.Trace#scriviDiagnostici(java.lang.String)
	 */
	@Override
	public void scriviDiagnostici(String record) {
		items.add(record + "\n");

	}

	public void setDgnList(List<String> items) {
		this.items = items;
	}

	public List<String> getDgnList() {
		return items;
	}

}
