/*
 * Stores child data elements keyed by each child's id, so children are reached by name rather than
 * by position. Adding a child makes this map its parent, and index-based get and remove are
 * refused.
 */
package it.zallavo.entrate.sco.data;

import it.zallavo.entrate.sco.generale2012.OrderedHashtable;

import java.util.Enumeration;

/**
 * MapDataElement เป็น DataElement ที่เป็น collection ประเภท Map
 */
public class MapDataElement extends CompositeDataElement {
	/**
	 * Hashtable interna ไว้เก็บ DataElement children
	 */
	private OrderedHashtable<String, DataElement> hashtable = new OrderedHashtable<String, DataElement>();

	public MapDataElement(String id) {
		super(id);
	}

	public MapDataElement(String id, String descrizione) {
		super(id, descrizione);
	}

	public MapDataElement(String id, String descrizione, CompositeDataElement parent) {
		super(id, descrizione, parent);
	}

	@Override
	public DataElement add(DataElement element) {
		// The child's id becomes its key, and the child's parent is set to this map before it is
		// stored.
		String key = element.getId();
		element.setParent(this);
		return hashtable.put(key, element);
	}

	@Override
	public Enumeration<DataElement> dataElements() {
		return hashtable.elements();
	}

	@Override
	public DataElement remove(DataElement element) {
		// Removal goes by id, so whatever child is stored under that id is removed. The removed
		// child's parent link is left unchanged.
		String key = element.getId();
		return hashtable.remove(key);
	}

	@Override
	public DataElement get(int ind) {
		// Position has no meaning in this collection, so both index-based get and remove always
		// throw IllegalArgumentException.
		throw new IllegalArgumentException("Impossibile chiedere un indice in un Map.");
	}

	@Override
	public DataElement get(String nomeTag) {
		return hashtable.get(nomeTag);
	}

	@Override
	public int size() {
		return hashtable.size();
	}

	@Override
	public DataElement remove(int ind) {
		throw new IllegalArgumentException("Impossibile chiedere un indice in un Map");
	}

	@Override
	public DataElement remove(String tag) {
		return hashtable.remove(tag);
	}
}
