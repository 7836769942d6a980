package it.zallavo.entrate.sco.xmlconverter.caller;

import java.util.LinkedList;

/**
 * contiene la lista di elementi Item su cui effettuare la trasformazione
 * 
 */
public class ListaItem {

	private LinkedList ll=null;
	
	public ListaItem()
	{
		ll=new LinkedList();
	}
	
	public synchronized void putInCoda(Object obj)
	{
		ll.addLast(obj);
	}
	
	public synchronized Object getInTesta()
	{
		// Empty list yields null instead of an exception.
		if(ll.size()==0) return null;
		
		return ll.removeFirst();
	}
	
	/**
	 * Not synchronized, so the value may lag behind concurrent put and get calls.
	 */
	public int size()
	{
		return ll.size();
		
	}
	
}
