/*
 * Holds the child elements of a map-type model element in an ordered table keyed by each child's
 * id, so add, remove and lookup all go through that id rather than object identity.
 */
package it.zallavo.entrate.sco.struct;

import it.zallavo.entrate.sco.data.DataElement;
import it.zallavo.entrate.sco.generale2013.OrderedHashtable;

import java.util.Enumeration;

/**
 * 
 * MapModElement : elemento di ModelDichiarazione di tipo Mappa.
 *   
 *
 */

public class MapModElement extends CompositeModElement 
{
	private OrderedHashtable<String, ModElement> hashtable = new OrderedHashtable<String, ModElement>();
	
	public MapModElement(String name, DataElement dataElement, CompositeModElement parent) {
		super(name, dataElement, parent);
	}

	public MapModElement(String name, DataElement dataElement) {
		super(name, dataElement);
	}

	public ModElement add(ModElement modElement) 
	{
		String key = modElement.id;
		return hashtable.put(key,modElement);
	}

	public ModElement remove(ModElement modElement) 
	{
		String key = modElement.id;
		return hashtable.remove(key);
	}

	/**
	 * Any element with a matching id finds the stored child, so a probe object that carries only
	 * the id is enough.
	 */
	public ModElement getElement(ModElement modElement) 
	{
		String key = modElement.id;
		return hashtable.get(key);
	}

	public Enumeration<ModElement> modElements() {
		return hashtable.elements();
	}

}
