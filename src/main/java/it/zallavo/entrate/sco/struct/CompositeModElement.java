/*
 * Abstract base for elements that hold children. Each subclass chooses the storage and what add,
 * remove and getElement return. All three take a child element rather than a key or index.
 */
package it.zallavo.entrate.sco.struct;

import it.zallavo.entrate.sco.data.DataElement;

import java.util.Enumeration;

public abstract class CompositeModElement extends ModElement {
	protected CompositeModElement(String id,DataElement dataElement,CompositeModElement compositeModElement) {
		super(id,dataElement,compositeModElement);
	}
	protected CompositeModElement(String id,DataElement dataElement) {
		super(id,dataElement);
	}
	abstract public ModElement add(ModElement modElement);
	abstract public ModElement remove(ModElement modElement);
	abstract public ModElement getElement(ModElement modElement);
	abstract public Enumeration<ModElement> modElements();
}
