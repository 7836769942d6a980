/*
 * Composite model element whose children are looked up by id: add, remove and getElement each read
 * only the given element's id and use it as the key into one ordered table, and modElements
 * enumerates that table's values.
 */
package it.zallavo.entrate.sco.struct;

import it.zallavo.entrate.sco.data.DataElement;
import it.zallavo.entrate.sco.generale2012.OrderedHashtable;

import java.util.Enumeration;

public class MapModElement extends CompositeModElement {
	// child elements keyed by their id, in insertion order
	private OrderedHashtable<String, ModElement> hashtable;
	public MapModElement(String id, DataElement dataElement,
			CompositeModElement parent) {
		super(id, dataElement, parent);
		// Each constructor creates the table, since every other method dereferences it.
		hashtable = new OrderedHashtable<String, ModElement>();
	}

	public MapModElement(String id, DataElement dataElement) {
		super(id, dataElement);
		hashtable = new OrderedHashtable<String, ModElement>();
	}
	@Override
	public ModElement add(ModElement modElement) {
		String key = modElement.id;
		return hashtable.put(key, modElement);
	}
	@Override
	public ModElement remove(ModElement modElement) {
		String key = modElement.id;
		return hashtable.remove(key);
	}

	@Override
	public ModElement getElement(ModElement idElement) {
		// Only the probe's id is used, so any element carrying the wanted id finds the stored
		// child.
		String key = idElement.id;
		return hashtable.get(key);
	}
	@Override
	public Enumeration<ModElement> modElements() {
		return hashtable.elements();
	}

}
