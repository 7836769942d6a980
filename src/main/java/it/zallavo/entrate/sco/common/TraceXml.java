/*
 * Collects diagnostic records in an in-memory list that callers can read or replace.
 */
package it.zallavo.entrate.sco.common;

import it.zallavo.entrate.sco.generale2012.Trace;

import java.util.ArrayList;
import java.util.List;

public class TraceXml extends Trace  {
	List<String> items = new ArrayList<String>();
	List<String> ids = new ArrayList<String>();
	
	public List<String> getIds() {
		return ids;
	}
	
	@Override
	public void scriviDiagnostici(String record) 
	{
		items.add(record + "\n");
	}

	public void setDgnList(List<String> items) 
	{
		// The given list is stored, not copied, so later diagnostics land in it.
		this.items = items;
	}
	
	public List<String> getDgnList() 
	{
		return items;
	}
}
