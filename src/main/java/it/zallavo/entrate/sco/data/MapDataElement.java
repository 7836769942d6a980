/*
 * Composite node that stores children in an OrderedHashtable keyed by each child's id, so lookups
 * and removals go by tag name and positional access throws IllegalArgumentException.
 */
package it.zallavo.entrate.sco.data;

import it.zallavo.entrate.sco.generale2013.OrderedHashtable;

import java.util.Enumeration;

public class MapDataElement extends CompositeDataElement {

	private OrderedHashtable<String, DataElement> hashtable = new OrderedHashtable<String, DataElement>();


	public MapDataElement(String id) {
		super(id);
	}
	
	public MapDataElement(String id, String descrizione) {
		super(id,descrizione);
	}
	
	public MapDataElement(String id,String descrizione,
			CompositeDataElement parent) {
		super(id,descrizione,parent);
	}
    
	/**
	 * Sets this map as the child's parent before storing it and returns what the table's put
	 * returns; a child whose id is already present goes under the same key.
	 */
	public DataElement add(DataElement element) {
		String key = element.getId();
		element.setParent(this);
		return hashtable.put(key, element);
	}

	public Enumeration<DataElement> dataElements() {
		return hashtable.elements();
	}

	/**
	 * Removes by the element's id and leaves its parent link unchanged.
	 */
	public DataElement remove(DataElement element) {
		String key = element.getId();
		return hashtable.remove(key);
	}

	public DataElement get(int ind) {
		throw new IllegalArgumentException("Impossibile chiedere un indice in un Map.");
	}

	public DataElement get (String nomeTag) {
		return hashtable.get(nomeTag);
	}

	public int size() {
		return hashtable.size();
	}

	public DataElement remove(int ind) {
		throw new IllegalArgumentException("Impossibile chiedere un indice in un Map");
	}

	public DataElement remove(String tag){
		return hashtable.remove(tag);
	}


}
