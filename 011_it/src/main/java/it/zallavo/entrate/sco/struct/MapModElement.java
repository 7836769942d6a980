/*
 * Keeps a composite element's children in an ordered table keyed by each child's id. Add, remove
 * and lookup all take the key from the passed element's getId, so two children with the same id
 * share one slot.
 */
package it.zallavo.entrate.sco.struct;

import it.zallavo.entrate.sco.data.DataElement;
import it.zallavo.entrate.sco.generale2012.OrderedHashtable;

import java.util.Enumeration;

public class MapModElement extends CompositeModElement {
	private OrderedHashtable<String,ModElement> hashtable =	new OrderedHashtable<String,ModElement>();
	public MapModElement(String id,DataElement dataElement,CompositeModElement compositeModElement) {
		super(id,dataElement,compositeModElement);
	}
	public MapModElement(String id,DataElement dataElement) {
		super(id,dataElement);
	}
	public ModElement add(ModElement modElement) {
		String key=modElement.getId();
		return hashtable.put(key,modElement);
	}
	public ModElement remove(ModElement modElement) {
		String key=modElement.getId();
		return hashtable.remove(key);
	}
	/**
	 * Matching is by id alone, so any element carrying the same id finds the stored child, even a
	 * different object.
	 */
	public ModElement getElement(ModElement modElement) {
		String key=modElement.getId();
		return hashtable.get(key);
	}
	public Enumeration<ModElement> modElements() {
		return hashtable.elements();
	} 
}
