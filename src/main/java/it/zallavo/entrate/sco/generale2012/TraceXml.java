/*
 * Collects diagnostic records in an in-memory list, appending a newline to each; setDgnList
 * replaces that list by reference, so later records go into the caller's list.
 */
package it.zallavo.entrate.sco.generale2012;

import java.util.ArrayList;
import java.util.List;

public class TraceXml extends Trace {
	
	List<String> items = new ArrayList<String>();
	List<String> ids = new ArrayList<String>();

	public List<String> getIds() {
		return ids;
	}

	public void scriviDiagnostici(String rec) {
			items.add(rec + "\n");
	}

	public void setDgnList (List<String> list) {
		items = list;
	}
	
	public List<String> getDgnList () {
		return items;
	}
	
}
