/*
 * Composite element that keeps its children in insertion order in a Vector. It allows duplicates
 * and finds children by equals.
 */
package it.zallavo.entrate.sco.struct;

import it.zallavo.entrate.sco.data.DataElement;

import java.util.Enumeration;
import java.util.Vector;

public class ListModElement extends CompositeModElement {
	/**
	 * Package-visible so Tabella can reach it by position.
	 */
	Vector<ModElement> listElements=new Vector<ModElement>();
	public ListModElement(String id,DataElement dataElement) {
		super(id,dataElement);
	}
	public ListModElement(String id,DataElement dataElement,CompositeModElement compositeModElement) {
		super(id,dataElement,compositeModElement);
	}
	/**
	 * Appends without checking for duplicates and always returns null.
	 */
	public ModElement add(ModElement modElement) {
		listElements.addElement(modElement);
		return null;
	}
	public ModElement remove(ModElement modElement) {
		// Removes only the first equal entry and returns the argument, not the stored object.
		if (listElements.remove(modElement)) return modElement;
			else return null;
	}
	public ModElement getElement(ModElement modElement) {
		if (listElements.indexOf(modElement)>=0) return modElement;
			else return null;
	}
	/**
	 * Zero-based index. An out-of-range value throws ArrayIndexOutOfBoundsException.
	 */
	public ModElement getElementAt(int i) {
		return listElements.elementAt(i);
	}
	public Enumeration<ModElement> modElements() {
		return listElements.elements();
	}
}
