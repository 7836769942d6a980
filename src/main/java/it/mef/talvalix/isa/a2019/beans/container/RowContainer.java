package it.mef.talvalix.isa.a2019.beans.container;

import java.util.ArrayList;
import java.util.List;

/**
 * The cell list starts empty, not null; the setter replaces the list reference.
 */
public class RowContainer extends TagContainer {

	List<CellContainer> listCell = new ArrayList<>();

	/**
	 * @return the listCell
	 */
	public List<CellContainer> getListCell() {
		return listCell;
	}

	/**
	 * @param listCell
	 *            the listCell to set
	 */
	public void setListCell(List<CellContainer> listCell) {
		this.listCell = listCell;
	}

}
