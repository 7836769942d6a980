/*
 * Holds objects in arrival order; adding and taking are synchronized, and taking from an empty
 * queue returns null instead of waiting.
 */
package it.zallavo.entrate.sco.xmlconverter.caller2013;

import java.util.LinkedList;

/**
 * Coda FIFO sincronizzata basata su LinkedList
 */
public class ListaItem{

	private LinkedList<Object> ll=null;
	
	public ListaItem(){
		ll = new LinkedList<Object>();
	}
	
	public synchronized void putInCoda(Object obj){
		ll.addLast(obj);
	}

	public synchronized Object getInTesta(){
		if (ll.size()==0) return null;
		return ll.removeFirst();
	}
	
	public int size(){
		return ll.size();
	}
}
