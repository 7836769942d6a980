/*
 * Base node holding an id, a DataElement and an optional parent composite. The two-argument
 * constructor leaves the parent null. Composite subclasses use getId as the map key.
 */
package it.zallavo.entrate.sco.struct;

import it.zallavo.entrate.sco.data.DataElement;

public class ModElement {
	String id;
	DataElement dataElement;
	CompositeModElement compositeModElement;
	public String getId() {
		return id;
	}
	public ModElement(String id,DataElement dataElement,CompositeModElement compositeModElement) {
		this.id=id;
		this.dataElement=dataElement;
		this.compositeModElement=compositeModElement;
	}
	public ModElement(String id,DataElement dataElement) {
		this(id,dataElement,null);
	}
	public CompositeModElement getCompositeModElement() {
		return compositeModElement;
	}
	public DataElement getDataElement() {
		return dataElement;
	}
}
