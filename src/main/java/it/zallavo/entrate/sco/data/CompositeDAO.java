/*
 * Wraps one composite to search and copy subtrees. retrieve finds an element by the id of a probe
 * element, going depth-first through nested composites; insert rebuilds the shape of a given
 * element (maps, lists and fields, with fields emptied) under the wrapped composite. Each
 * recursion step wraps the child in a fresh CompositeDAO, so no state is held beyond the root.
 */
package it.zallavo.entrate.sco.data;

import java.util.Enumeration;

public class CompositeDAO {

	private CompositeDataElement composite = null;

	public CompositeDAO(CompositeDataElement composite) {
		this.composite = composite;
	}

	/**
	 * The same index is applied at every list level met in the search, e.g. index 1 takes element
	 * 1 of the outer list and, if that does not match, element 1 of any list reached inside it.
	 */
	public DataElement retrieve(DataElement data, int index) {
		DataElement retElement = null;
		if (composite instanceof MapDataElement) {
			retElement = composite.get(data.getId());
			if (retElement == null) {
				Enumeration<DataElement> e = composite.dataElements();
				while (e.hasMoreElements()) {
					DataElement currElement = e.nextElement();
					if (currElement instanceof CompositeDataElement) {
						retElement = new CompositeDAO((CompositeDataElement) currElement).retrieve(data, index);
						if (retElement != null) {
							return retElement;
						}
					}
				}
			}
		} else if (composite instanceof ListDataElement) {
			// An out-of-range index ends this branch with null instead of letting the Vector
			// throw.
			if (index >= (((ListDataElement) composite).size())) {
				return null;
			}
			retElement = ((ListDataElement) composite).get(index);
			if (retElement != null && !retElement.getId().equals(data.getId())) {
				// A list item whose id differs is searched as a composite in its own right.
				return new CompositeDAO((CompositeDataElement) retElement).retrieve(data, index);
			}
		}
		// When the direct lookup missed, every composite child is scanned depth-first and the
		// first hit wins.
		if (retElement != null && retElement.getId().equals(data.getId())) {
			return retElement;
		} else {
			Enumeration<DataElement> e = composite.dataElements();
			while (e.hasMoreElements()) {
				DataElement currElement = e.nextElement();
				if (currElement instanceof CompositeDataElement) {
					retElement = new CompositeDAO((CompositeDataElement) currElement).retrieve(data, index);
					if (retElement != null) {
						return retElement;
					}
				}
			}
		}

		return retElement;
	}

	public DataElement insert(DataElement data) {
		DataElement element = null;
		if (data instanceof MapDataElement) {
			// Only kind, id and description are copied: a field becomes a plain CampoDataElement
			// with value "", losing its subclass and value, and a Fornitura becomes a plain
			// MapDataElement.
			element = new MapDataElement(data.getId(), data.getDescrizione(), (CompositeDataElement) data.getParent());
		} else if(data instanceof ListDataElement) {
			element = new ListDataElement(data.getId(), data.getDescrizione(), (CompositeDataElement) data.getParent());
		} else {
			element = new CampoDataElement(data.getId(), data.getDescrizione(), "", (CompositeDataElement) data.getParent());
		}
		// add also sets the new element's parent to the wrapped composite.
		composite.add(element);

		if (data instanceof CompositeDataElement) {
			Enumeration<DataElement> e = ((CompositeDataElement) data).dataElements();
			while (e.hasMoreElements()) {
				// Children go into the new shell, not the wrapped composite, so nesting is kept: a
				// map holding a list of two fields yields map, then list, then two empty fields.
				new CompositeDAO((CompositeDataElement) element).insert(e.nextElement());
			}
			return element;
		}
		return element;
	}

}
