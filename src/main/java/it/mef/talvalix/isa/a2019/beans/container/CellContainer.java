package it.mef.talvalix.isa.a2019.beans.container;

import java.util.ArrayList;
import java.util.List;

/**
 * Cella di una riga della griglia: quante colonne occupa e gli elementi che contiene, in ordine.
 */
public class CellContainer extends TagContainer {
	Integer colSpan;
	/**
	 * Starts empty; the getter returns this same list, so callers add elements to it directly.
	 */
	List<CellElementContainer> listCellElement = new ArrayList<CellElementContainer>();

	public Integer getColSpan() {
		return colSpan;
	}

	public void setColSpan(Integer colSpan) {
		this.colSpan = colSpan;
	}

	public List<CellElementContainer> getListCellElement() {
		return listCellElement;
	}

	public void setListCellElement(List<CellElementContainer> listCellElement) {
		this.listCellElement = listCellElement;
	}
}
