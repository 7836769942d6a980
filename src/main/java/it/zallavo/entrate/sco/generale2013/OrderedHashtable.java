/*
 * Pairs a Hashtable for lookup with a Vector of keys in first-insertion order, so keys() and
 * elements() enumerate in that order; put and remove keep the two in step.
 */
package it.zallavo.entrate.sco.generale2013;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.Vector;

public class OrderedHashtable<Key, Value> {
	private Hashtable<Key, Value> hashtable = null;
	private Vector<Key> orderedKeys = new Vector<Key>();
	
	public OrderedHashtable() {
		super();
		hashtable = new Hashtable<Key, Value>();
	}
	
	public Value put(Key key, Value element)
	{
		Value retElement = hashtable.get(key);
		// Only keys with no current value are appended, so putting a key again overwrites its
		// value but keeps its original position.
		if (retElement == null)
			orderedKeys.addElement(key);
		hashtable.put(key, element);
		return retElement;
	}
	
	public Value get(Key key)
	{
		return hashtable.get(key);
	}
	
	public Enumeration<Value> elements()
	{
		return new Enumeration<Value>(){
			int count = 0;
			
			public boolean hasMoreElements()
			{
				if (count < orderedKeys.size())
					return true;
				return false;
			}
			public Value nextElement()
			{
				// Reads the key vector live on each call, so changes made during enumeration shift
				// or extend what it returns.
				synchronized(OrderedHashtable.this)
				{
					if (count < orderedKeys.size()) {
						return hashtable.get(orderedKeys.elementAt(count++));
					}
				}
				throw new NoSuchElementException("OrderedHashtable Enumeration");	
			}
		};
	}
	
	public Value remove(Key key)
	{
		Value retElement = hashtable.get(key);
		if (retElement != null)
		{
			orderedKeys.remove(key);
			hashtable.remove(key);
		}
		return retElement;
	}
	
	public int size()
	{
		return hashtable.size();
	}
		
	public Enumeration<Key> keys()
	{
		return orderedKeys.elements();
	}
    
}
