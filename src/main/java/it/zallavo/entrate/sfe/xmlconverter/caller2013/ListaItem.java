package it.zallavo.entrate.sfe.xmlconverter.caller2013;

import java.util.LinkedList;

/**
 * La classe contiene al suo interno una lista di Item che saranno oggetto di conversione da parte di N nodi dedicati. 
 *
 */
public class ListaItem {

	private LinkedList ll = null;

	public ListaItem() {
		ll = new LinkedList();
	}

	


	public synchronized void putInCoda(Object obj) {
		ll.addLast(obj);
	}

	/**
	 * Returns null instead of blocking when the list is empty.
	 */
	public synchronized Object getInTesta() {
		if (ll.size() == 0) return null;
		return ll.removeFirst();
	}
	
	/**
	 * Not synchronized, so the value may be stale relative to concurrent put or get.
	 */
	public int size() {
		return ll.size();
	}

}
