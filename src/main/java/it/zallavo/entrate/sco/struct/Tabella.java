/*
 * A list element whose children are addressed by a one-based position. It also stores a row count
 * passed at construction.
 */
package it.zallavo.entrate.sco.struct;

import it.zallavo.entrate.sco.data.DataElement;

public class Tabella extends ListModElement {
	int rows=1;
	public Tabella(String id,DataElement dataElement,int rows) {
		super(id,dataElement);
		this.rows=rows;
	}
	public Tabella(String id,DataElement dataElement,CompositeModElement compositeModElement,int rows) {
		super(id,dataElement,compositeModElement);
		this.rows=rows;
	}
	/**
	 * Position is one-based: remove(1) removes index 0. Vector.remove(int) then shifts the later
	 * children down.
	 */
	public ModElement remove(int progressivo) {
		return listElements.remove(--progressivo);
	}
	public ModElement elementAt(int progressivo) {
		return listElements.elementAt(--progressivo);
	}
}
