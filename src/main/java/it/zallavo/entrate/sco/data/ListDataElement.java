/*
 * Composite keeping children in a Vector in insertion order, addressed by position; tag-based get
 * and remove are refused with IllegalArgumentException. Explorer paths and CompositeDAO.retrieve
 * rely on these positions.
 */
package it.zallavo.entrate.sco.data;

import java.util.Enumeration;
import java.util.Vector;

public class ListDataElement extends CompositeDataElement {

	private Vector<DataElement> listElements = new Vector<DataElement>();

	public ListDataElement(String id) {
		super(id);
	}

	public ListDataElement(String id, String descrizione) {
		super(id, descrizione);
	}

	public ListDataElement(String id, String descrizione, CompositeDataElement parent) {
		super(id, descrizione, parent);
	}

	public DataElement add(DataElement element) {
		listElements.addElement(element);
		element.setParent(this);
		// Always null, unlike MapDataElement.add, so callers cannot learn anything from the return
		// value.
		return null;
	}

	public Enumeration<DataElement> dataElements() {
		return listElements.elements();
	}

	public DataElement get(int ind) {
		// An index outside 0 to size()-1 throws ArrayIndexOutOfBoundsException.
		return listElements.elementAt(ind);
	}
	
	public DataElement get(String nomeTag) {
		throw new IllegalArgumentException("Impossibile chiedere un Tag in una Lista.");
	}


	public DataElement remove(DataElement de) {
		// Vector.remove(Object) drops the first equal element; de itself is returned when found,
		// otherwise null.
		if(listElements.remove(de)) {
			return de;
		} else {
			return null;
		}

	}

	public DataElement remove(int ind) {
		return listElements.remove(ind);
	}

	public DataElement remove(String identificativo) {
		throw new IllegalArgumentException("Impossibile chiedere un Tag in una Lista.");
	}
	
	public int size() {
		return listElements.size();
	}
}
