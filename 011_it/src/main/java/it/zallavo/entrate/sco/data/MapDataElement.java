/*
 * Composite that stores its children in a table keyed by each child's id, so lookup, removal and
 * path navigation go by name; index-based get and remove are refused with
 * IllegalArgumentException.
 */
package it.zallavo.entrate.sco.data;

import it.zallavo.entrate.sco.generale2012.OrderedHashtable;

import java.util.Enumeration;

public class MapDataElement extends CompositeDataElement {

	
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

	public DataElement add(DataElement element) {	
		// The key is the id read at this moment; a later setId on the child does not move its
		// entry, so get or remove by the new id will not find it.
		String key = element.getId();
		// Parent is set before storing so the child can walk back up, as Explorer.getParents does.
		element.setParent(this);
		return hashtable.put(key, element);
	}


	public Enumeration<DataElement> dataElements() {
		return hashtable.elements();
	}

	
	public DataElement remove(DataElement de) {
		// Removal goes by id only, so whichever entry holds that id is removed, not necessarily
		// the same object as de.
		String key = de.getId();
		return (DataElement)hashtable.remove(key);
	}

	public DataElement get(int ind) {
		throw new IllegalArgumentException("Impossibile chiedere un indice in un Map.");
	}

	public DataElement get(String nomeTag) {
		return (DataElement) hashtable.get(nomeTag);
		
	}
	
	public int size() {
		return hashtable.size();
	}

	public DataElement remove(int ind) {
		throw new IllegalArgumentException("Impossibile chiedere un indice in un Map");
	}

	public DataElement remove(String identificativo) {
		return (DataElement) hashtable.remove(identificativo);
	}
}
